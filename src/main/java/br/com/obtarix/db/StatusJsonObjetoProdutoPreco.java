/*
 * Holds a price status response (message, success flag, a Data payload of ObjetoProdutoPreco items
 * and validation errors) that Gson fills from JSON and greenDAO stores as a row. The Data payload
 * is linked through dataStatusJsonObjetoProdutoPrecoId, and the errors list is queried by this
 * row's id. All instances share a static session and DAO, set at class load and replaced by
 * __setDaoSession. Two save paths write Data, then items, then this row: the static insert reports
 * progress to an AsyncTaskRunner, while the instance insertOrUpdate saves the object it is called
 * on. Both return a TreatmentObtarix instead of throwing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonObjetoProdutoPreco {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Filled by Gson straight from the Data key; both save methods read this field, not the lazy
     * getter, so the foreign key is not needed beforehand.
     */
    @SerializedName("Data")
    public DataStatusObjetoProdutoPreco dataStatusObjetoProdutoPreco;

    /**
     * Foreign key to the Data row, set from the row id returned when Data is saved.
     */
    private Long dataStatusJsonObjetoProdutoPrecoId;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Key the cached Data object belongs to; transient, so Gson neither reads nor writes it.
     */
    private transient Long dataStatusObjetoProdutoPreco__resolvedKey;

    public StatusJsonObjetoProdutoPreco() {
    }

    public StatusJsonObjetoProdutoPreco(Long id) {
        this.id = id;
    }

    public StatusJsonObjetoProdutoPreco(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonObjetoProdutoPrecoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonObjetoProdutoPrecoId = dataStatusJsonObjetoProdutoPrecoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Static assignment: the session applies to every instance, and passing null makes all of
        // them detached.
        StatusJsonObjetoProdutoPreco.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonObjetoProdutoPrecoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getDataStatusJsonObjetoProdutoPrecoId() {
        return dataStatusJsonObjetoProdutoPrecoId;
    }

    public void setDataStatusJsonObjetoProdutoPrecoId(Long dataStatusJsonObjetoProdutoPrecoId) {
        this.dataStatusJsonObjetoProdutoPrecoId = dataStatusJsonObjetoProdutoPrecoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusObjetoProdutoPreco getDataStatusObjetoProdutoPreco() {
        Long __key = this.dataStatusJsonObjetoProdutoPrecoId;
        // A reload happens when nothing has been resolved yet or the foreign key changed. For
        // example, if the object was resolved for key 3 and the key is then set to 5, the next
        // call loads row 5. A Data object that Gson placed in the field is replaced on the first
        // call, because the resolved key starts null.
        if (dataStatusObjetoProdutoPreco__resolvedKey == null || !dataStatusObjetoProdutoPreco__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusObjetoProdutoPrecoDao targetDao = daoSession.getDataStatusObjetoProdutoPrecoDao();
            DataStatusObjetoProdutoPreco dataStatusObjetoProdutoPrecoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusObjetoProdutoPreco = dataStatusObjetoProdutoPrecoNew;
            	dataStatusObjetoProdutoPreco__resolvedKey = __key;
            }
        }
        return dataStatusObjetoProdutoPreco;
    }

    public void setDataStatusObjetoProdutoPreco(DataStatusObjetoProdutoPreco dataStatusObjetoProdutoPreco) {
        synchronized (this) {
            this.dataStatusObjetoProdutoPreco = dataStatusObjetoProdutoPreco;
            // Setting null clears both the key and the resolved key, so the next getter call
            // queries with a null key.
            dataStatusJsonObjetoProdutoPrecoId = dataStatusObjetoProdutoPreco == null ? null : dataStatusObjetoProdutoPreco.getId();
            dataStatusObjetoProdutoPreco__resolvedKey = dataStatusJsonObjetoProdutoPrecoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list deserialized from ErrosValidacao is non-null and is returned without a query; the
        // repeated check under the lock keeps whichever list was stored first.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonObjetoProdutoPreco_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Tests the shared static DAO, not anything on this instance.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonObjetoProdutoPrecoDao myDao = daoSession.getStatusJsonObjetoProdutoPrecoDao();


    /**
     * Never throws. A failure sets isReturn true with the text from isEmptyMsg, and success sets
     * isReturn false with an empty message. When the argument is null nothing is written, but the
     * result still reports success.
     */
    public static TreatmentObtarix insert(final AsyncTaskRunner asyncTaskRunner, StatusJsonObjetoProdutoPreco statusJsonObjetoProdutoPreco) {
        TreatmentObtarix obtarix = new TreatmentObtarix();
        try {

            asyncTaskRunner.onProgressUpdate(0);
            long dataStatusJsonObjetoProdutoPrecoId;

            if(statusJsonObjetoProdutoPreco != null) {
                if(statusJsonObjetoProdutoPreco.dataStatusObjetoProdutoPreco != null) {

                    // insertOrReplace returns the row id, which becomes the foreign key on this
                    // object and on every item below; this is why Data is saved before them.
                    dataStatusJsonObjetoProdutoPrecoId = daoSession.getDataStatusObjetoProdutoPrecoDao()
                            .insertOrReplace(statusJsonObjetoProdutoPreco.dataStatusObjetoProdutoPreco);

                    statusJsonObjetoProdutoPreco.setDataStatusJsonObjetoProdutoPrecoId(dataStatusJsonObjetoProdutoPrecoId);

                    if(statusJsonObjetoProdutoPreco.dataStatusObjetoProdutoPreco.objetoProdutoPrecoList != null) {

                        int fullProgress =statusJsonObjetoProdutoPreco.dataStatusObjetoProdutoPreco.objetoProdutoPrecoList.size();

                        // Each item is linked to the Data row before it is saved. With 5 items the
                        // progress values are 0, 20, 40, 60 and 80, each sent before that item is
                        // written.
                        for (int i = 0; i < fullProgress; i++) {
                            ObjetoProdutoPreco objetoProdutoPreco = statusJsonObjetoProdutoPreco.dataStatusObjetoProdutoPreco.objetoProdutoPrecoList.get(i);
                            objetoProdutoPreco.setDataStatusObjetoProdutoPrecoId(dataStatusJsonObjetoProdutoPrecoId);

                            // progress as a percentage of the items processed
                            asyncTaskRunner.onProgressUpdate((int) ((float) i / fullProgress * 100.0F));

                            daoSession.getObjetoProdutoPrecoDao().insertOrReplace(objetoProdutoPreco);
                        }
                    }
                }
                // Written after Data so the stored row holds the new foreign key; progress is then
                // reset to 0.
                daoSession.getStatusJsonObjetoProdutoPrecoDao().insertOrReplace(statusJsonObjetoProdutoPreco);
                asyncTaskRunner.onProgressUpdate(0);

            }
            obtarix.setMensagem("");
            obtarix.setIsReturn(false);
        }
        catch (Exception e){
            obtarix.setMensagem(obtarix.isEmptyMsg(e));
            obtarix.setIsReturn(true);

        }
        return obtarix;
    }

    /**
     * Same save order as insert but on this instance and with no progress reporting. Without a
     * Data payload only this row is written, and its existing foreign key is kept.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix obtarix = new TreatmentObtarix();
        try {

            if(dataStatusObjetoProdutoPreco != null) {
                // The returned row id links both this object and each price item to the saved Data
                // row.
                long resopostaId = daoSession.getDataStatusObjetoProdutoPrecoDao()
                        .insertOrReplace(dataStatusObjetoProdutoPreco);
                this.setDataStatusJsonObjetoProdutoPrecoId(resopostaId);

                if(dataStatusObjetoProdutoPreco.objetoProdutoPrecoList != null) {
                    for (int i = 0, size = dataStatusObjetoProdutoPreco.objetoProdutoPrecoList.size(); i < size; i++) {
                        ObjetoProdutoPreco objetoProdutoPreco = dataStatusObjetoProdutoPreco.objetoProdutoPrecoList.get(i);
                        objetoProdutoPreco.setDataStatusObjetoProdutoPrecoId(resopostaId);
                        daoSession.getObjetoProdutoPrecoDao().insertOrReplace(objetoProdutoPreco);
                    }
                }
            }

            // Saved last so the row includes the foreign key set above; any exception thrown up to
            // here is caught below and reported through the result.
            daoSession.getStatusJsonObjetoProdutoPrecoDao().insertOrReplace(this);

            obtarix.setMensagem("");
            obtarix.setIsReturn(false);
        }
        catch (Exception e){
            obtarix.setMensagem(obtarix.isEmptyMsg(e));
            obtarix.setIsReturn(true);

        }
        return obtarix;
    }

}
