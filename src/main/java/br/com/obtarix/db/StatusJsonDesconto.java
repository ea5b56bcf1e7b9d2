/*
 * Maps a JSON reply whose Data, Mensagem, Sucesso and ErrosValidacao keys Gson fills, and saves it
 * with greenDAO. The saved row points by dataStatusDescontoId to a DataStatusDesconto row, and
 * that row's Desconto children point back to the same id. Both save paths insert the
 * DataStatusDesconto first and copy the id it gets to the parent and to each Desconto before
 * writing those, so every foreign key is set before its row is written. All instances share one
 * static session and DAO, taken from the application when the class loads, and the lazy getters
 * and delete, update and refresh go through them. Failures come back inside a TreatmentObtarix
 * instead of being thrown.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonDesconto {

    /**
     * Static and filled at class load, so ObtarixApplication must already hold a session before
     * this class is first used; static and transient fields are also skipped by Gson.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * A null here is what marks every instance as detached, since __throwIfDetached checks only
     * this field.
     */
    private static transient StatusJsonDescontoDao myDao = daoSession.getStatusJsonDescontoDao();

    /**
     * Public so the save methods can read the object Gson parsed from Data directly; calling
     * getDataStatusDesconto on a parsed object would replace it with a DAO load.
     */
    @SerializedName("Data")
    public DataStatusDesconto dataStatusDesconto;
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Used to resolve relations
     */
    private transient Long dataStatusDesconto__resolvedKey;

    /**
     * When Gson fills this from ErrosValidacao, getStatusJsonErrosList returns it as is and never
     * queries.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonDesconto() {
    }

    public StatusJsonDesconto(Long id) {
        this.id = id;
    }

    public StatusJsonDesconto(Long id, String mensagem, Boolean sucesso, Long dataStatusDescontoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusDescontoId = dataStatusDescontoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are static, so this changes the session and DAO seen by every instance, and
        // a null session makes every instance detached.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDescontoDao() : null;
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

    @Expose
    private Long dataStatusDescontoId;
    public Long getDataStatusDescontoId() {
        return dataStatusDescontoId;
    }

    public void setDataStatusDescontoId(Long dataStatusDescontoId) {
        this.dataStatusDescontoId = dataStatusDescontoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusDesconto getDataStatusDesconto() {
        Long __key = this.dataStatusDescontoId;
        // A parsed object has Data set but a null resolved key, so its first call replaces the
        // field with the row loaded by dataStatusDescontoId; after that it loads again only when
        // the id changes.
        if (dataStatusDesconto__resolvedKey == null || !dataStatusDesconto__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusDescontoDao targetDao = daoSession.getDataStatusDescontoDao();
            DataStatusDesconto dataStatusDescontoNew = targetDao.load(__key);
            // The load runs outside the lock; only the two assignments are guarded, so the field
            // and its resolved key change together.
            synchronized (this) {
                dataStatusDesconto = dataStatusDescontoNew;
            	dataStatusDesconto__resolvedKey = __key;
            }
        }
        return dataStatusDesconto;
    }

    public void setDataStatusDesconto(DataStatusDesconto dataStatusDesconto) {
        synchronized (this) {
            this.dataStatusDesconto = dataStatusDesconto;
            // Keeping id and resolved key equal lets the next get return this object without a
            // load; the id is whatever getId returns, null if the target was never saved.
            dataStatusDescontoId = dataStatusDesconto == null ? null : dataStatusDesconto.getId();
            dataStatusDesconto__resolvedKey = dataStatusDescontoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDesconto_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock because two threads may both run the query; the first
                // list stored is kept and the other is dropped.
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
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

    private void __throwIfDetached() {
        // Detached means only that the static myDao is null; it is set at class load and changed
        // afterwards only by __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

// KEEP METHODS - put your custom methods here
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonDesconto descontoRecebido) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Progress starts at zero before anything is written.
            asyncTaskRunner.onProgressUpdate(0);
            if (descontoRecebido != null) {

                if (descontoRecebido.dataStatusDesconto != null) {
                    // Written first because the row id it returns is the key that the parent and
                    // every Desconto refer to.
                    long idDatastatusDesconto = daoSession.getDataStatusDescontoDao().insertOrReplace(descontoRecebido.dataStatusDesconto);
                    descontoRecebido.setDataStatusDescontoId(idDatastatusDesconto);
                    if (descontoRecebido.dataStatusDesconto.descontoList != null) {
                        List<Desconto> descontoList = descontoRecebido.dataStatusDesconto.descontoList;
                        for (int i = 0; i < descontoList.size(); i++) {
                            Desconto descontoRecebidoNovo = descontoList.get(i);
                            descontoRecebidoNovo.setDataStatusDescontoId(idDatastatusDesconto);
                            // Percent of Desconto rows already written, sent before each insert:
                            // with 4 rows it reports 0, 25, 50 and 75, and never 100.
                            asyncTaskRunner.onProgressUpdate(((i == 0) ? 0 : (int) (((float) i / descontoList.size()) * 100)));
                            daoSession.getDescontoDao().insertOrReplace(descontoRecebidoNovo);
                        }
                    }
                }
                // Saved last so the row stores the dataStatusDescontoId set above; with a null
                // Data that id stays as parsed.
                daoSession.getStatusJsonDescontoDao().insertOrReplace(descontoRecebido);
                // Progress goes back to zero once the save finishes.
                asyncTaskRunner.onProgressUpdate(0);
            }

            // An empty message with isReturn false marks success, also when descontoRecebido is
            // null and nothing is saved.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // Any exception from a DAO call or the progress callback stops the save at that step
            // and is reported as isReturn true with the message from isEmptyMsg.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Same save order as insert, but for this instance and with no progress updates, so it needs
     * no AsyncTaskRunner.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            if (this.dataStatusDesconto != null) {
                long idDatastatusDesconto = daoSession.getDataStatusDescontoDao().insertOrReplace(this.dataStatusDesconto);
                this.setDataStatusDescontoId(idDatastatusDesconto);
                if (this.dataStatusDesconto.descontoList != null) {
                    List<Desconto> descontoList = this.dataStatusDesconto.descontoList;
                    for (int i = 0; i < descontoList.size(); i++) {
                        Desconto descontoRecebidoNovo = descontoList.get(i);
                        descontoRecebidoNovo.setDataStatusDescontoId(idDatastatusDesconto);
                        daoSession.getDescontoDao().insertOrReplace(descontoRecebidoNovo);
                    }
                }
            }
            // não excluir essa linha sob qualquer pretexto
            daoSession.getStatusJsonDescontoDao().insertOrReplace(StatusJsonDesconto.this);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
    // KEEP METHODS END

}
