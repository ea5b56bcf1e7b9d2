/*
 * Stores a status response parsed from JSON, together with its data record and that record's
 * CategoriaSubCategoria list, through the greenDAO session held by the application. Gson fills the
 * annotated fields, including validation errors under ErrosValidacao. The static insert writes the
 * data record first, puts its row id onto the status and onto each list item, writes each item and
 * saves the status last, sending progress to the task runner and returning the outcome in a
 * TreatmentObtarix. The instance methods lazily load the linked record and the error list, and
 * pass delete, update and refresh to a DAO shared by all instances.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonCategoriaSubCategoria {

    /**
     * One static session for every instance, read when the class loads; it has to be declared
     * before myDao, whose static initializer uses it.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    private Long id;

    /**
     * Gson reads the JSON keys Mensagem, Sucesso, Data and ErrosValidacao into these fields;
     * transient fields are left out of parsing.
     */
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @Expose
    private Long dataStatusCategoriaSubCategoriaId;

    /**
     * Public because insert reads the Gson-filled record straight from the field; the getter would
     * overwrite it with a database load, since the resolved key is still null after parsing.
     */
    @SerializedName("Data")
    @Expose
    public DataStatusCategoriaSubCategoria dataStatusCategoriaSubCategoria;
    /**
     * Id that dataStatusCategoriaSubCategoria was last loaded or set for; any mismatch with the
     * foreign key makes the getter load again.
     */
    private transient Long dataStatusCategoriaSubCategoria__resolvedKey;

    /**
     * Filled from ErrosValidacao when the JSON has it; a list filled that way is returned as is,
     * because the getter queries only while this field is null.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used for active entity operations. */
    private transient static StatusJsonCategoriaSubCategoriaDao myDao = daoSession.getStatusJsonCategoriaSubCategoriaDao();

    public StatusJsonCategoriaSubCategoria() {
    }

    public StatusJsonCategoriaSubCategoria(Long id) {
        this.id = id;
    }

    public StatusJsonCategoriaSubCategoria(Long id, String mensagem, Boolean sucesso, Long dataStatusCategoriaSubCategoriaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusCategoriaSubCategoriaId = dataStatusCategoriaSubCategoriaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The fields written are static, so this attaches or detaches every instance at once;
        // passing null makes each later DAO call throw.
        StatusJsonCategoriaSubCategoria.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonCategoriaSubCategoriaDao() : null;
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

    public Long getDataStatusCategoriaSubCategoriaId() {
        return dataStatusCategoriaSubCategoriaId;
    }

    public void setDataStatusCategoriaSubCategoriaId(Long dataStatusCategoriaSubCategoriaId) {
        this.dataStatusCategoriaSubCategoriaId = dataStatusCategoriaSubCategoriaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusCategoriaSubCategoria getDataStatusCategoriaSubCategoria() {
        Long __key = this.dataStatusCategoriaSubCategoriaId;
        // A load happens when nothing has been resolved yet or the foreign key changed; with a
        // null foreign key the resolved key stays null, so every call queries again.
        if (dataStatusCategoriaSubCategoria__resolvedKey == null || !dataStatusCategoriaSubCategoria__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusCategoriaSubCategoriaDao targetDao = daoSession.getDataStatusCategoriaSubCategoriaDao();
            DataStatusCategoriaSubCategoria dataStatusCategoriaSubCategoriaNew = targetDao.load(__key);
            // Only the two assignments are locked, keeping the cached record and its key in step
            // while the query itself runs unlocked.
            synchronized (this) {
                dataStatusCategoriaSubCategoria = dataStatusCategoriaSubCategoriaNew;
            	dataStatusCategoriaSubCategoria__resolvedKey = __key;
            }
        }
        return dataStatusCategoriaSubCategoria;
    }

    public void setDataStatusCategoriaSubCategoria(DataStatusCategoriaSubCategoria dataStatusCategoriaSubCategoria) {
        synchronized (this) {
            this.dataStatusCategoriaSubCategoria = dataStatusCategoriaSubCategoria;
            // Both keys take the new record's id, so the getter returns this object without a
            // load; a record with no id leaves them null and the next get queries again.
            dataStatusCategoriaSubCategoriaId = dataStatusCategoriaSubCategoria == null ? null : dataStatusCategoriaSubCategoria.getId();
            dataStatusCategoriaSubCategoria__resolvedKey = dataStatusCategoriaSubCategoriaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are looked up by this status's own id.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonCategoriaSubCategoria_StatusJsonErrosList(id);
            synchronized (this) {
                // Second null check under the lock: if two threads queried at once, the list
                // stored first is kept and returned to both.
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Because myDao is static, this throws only once a null session was set, or if none was
        // available at class load.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }



    /**
     * Gives back a TreatmentObtarix with isReturn false on success and true on failure; every
     * exception, such as one from a null runner or a null list item, ends in the catch below. Rows
     * already written when an exception occurs are not undone here.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonCategoriaSubCategoria statusJsonCategoriaSubCategoria) {

        DataStatusCategoriaSubCategoriaDao dataStatusCategoriaSubCategoriaDao;
        CategoriaSubCategoriaDao categoriaSubCategoriaDao;
        StatusJsonCategoriaSubCategoriaDao statusJsonCategoriaSubCategoriaDao;

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // Called inside the try, so a null runner becomes a reported failure rather than an
            // exception reaching the caller.
            asyncTaskRunner.onProgressUpdate(0);

            // A null status writes nothing and still returns success.
            if (statusJsonCategoriaSubCategoria != null) {

                if ( (statusJsonCategoriaSubCategoria.dataStatusCategoriaSubCategoria != null)) {
                    dataStatusCategoriaSubCategoriaDao = daoSession.getDataStatusCategoriaSubCategoriaDao();
                    // The returned row id is the foreign key given to the status and to each list
                    // item, so the data record must be written first.
                    long identifyDataStatusCategoriaSubCategoria = dataStatusCategoriaSubCategoriaDao.insertOrReplace(statusJsonCategoriaSubCategoria.dataStatusCategoriaSubCategoria);
                    statusJsonCategoriaSubCategoria.setDataStatusCategoriaSubCategoriaId(identifyDataStatusCategoriaSubCategoria);

                    if (statusJsonCategoriaSubCategoria.dataStatusCategoriaSubCategoria.categoriaSubCategoriaList != null) {
                        int total = statusJsonCategoriaSubCategoria.dataStatusCategoriaSubCategoria.categoriaSubCategoriaList.size();
                        CategoriaSubCategoria categoriaSubCategoria;

                        for (int i = 0; i < total; i++) {
                            categoriaSubCategoria = statusJsonCategoriaSubCategoria.dataStatusCategoriaSubCategoria.categoriaSubCategoriaList.get(i);
                            // Apart from this foreign key, each item is stored with the values
                            // parsed from the JSON.
                            categoriaSubCategoria.setDataStatusCategoriaSubCategoriaId(identifyDataStatusCategoriaSubCategoria);

                            // Share done before this item: with 3 items, 0/3, 1/3 and 2/3 of 100
                            // truncate to 0, 33 and 66, so 100 is never reached.
                            asyncTaskRunner.onProgressUpdate((int)(((float)(i) / total) * 100));


                            categoriaSubCategoriaDao = daoSession.getCategoriaSubCategoriaDao();
                            categoriaSubCategoriaDao.insertOrReplace(categoriaSubCategoria);

                        }
                    }
                }

                statusJsonCategoriaSubCategoriaDao = daoSession.getStatusJsonCategoriaSubCategoriaDao();
                // The status row is saved after its foreign key was set above; with no data record
                // the key keeps its earlier value.
                statusJsonCategoriaSubCategoriaDao.insertOrReplace(statusJsonCategoriaSubCategoria);

                // Progress is set back to 0 once the status row is stored.
                asyncTaskRunner.onProgressUpdate(0);

            }

            treatmentObtarix.setMensagem("");

            // Success is an empty message with isReturn false.
            treatmentObtarix.setIsReturn(false);


        }catch (Exception e){
            // isEmptyMsg builds the message from the exception, and isReturn true flags the
            // failure to the caller.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

}
