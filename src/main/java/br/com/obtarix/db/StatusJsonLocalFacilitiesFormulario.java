/*
 * Holds one JSON status reply (message, success flag, validation errors and a data block) as a
 * greenDAO entity and stores it in the local database. Gson fills the annotated fields. insert
 * writes the data block first and uses its returned row id as the foreign key for this reply and
 * for every form entry in the block, then writes this reply. The lazy getters read related rows
 * through the session and cache them per instance. delete, update and refresh need an attached
 * DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonLocalFacilitiesFormulario {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Filled by Gson from ErrosValidacao, or left null and loaded on the first call to
     * getStatusJsonErrosList; once it is non-null it is never queried again until
     * resetStatusJsonErrosList clears it.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;



    /**
     * Set directly by Gson and saved by insert; getDataStatusLocalFacilitiesFormulario may replace
     * it with the row loaded for statusLocalFacilitiesFormularioId.
     */
    @SerializedName("Data")
    public DataStatusLocalFacilitiesFormulario dataStatusLocalFacilitiesFormulario;

    /**
     * Foreign key to the data row; insert sets it from the id returned when the data block is
     * saved.
     */
    private Long statusLocalFacilitiesFormularioId;

    /**
     * Read from the application once per instance at construction, so a new object can reach the
     * database without __setDaoSession; transient keeps Gson from reading or writing it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonLocalFacilitiesFormularioDao myDao = daoSession.getStatusJsonLocalFacilitiesFormularioDao();


    public StatusJsonLocalFacilitiesFormulario() {
    }

    public StatusJsonLocalFacilitiesFormulario(Long id) {
        this.id = id;
    }

    public StatusJsonLocalFacilitiesFormulario(Long id, String mensagem, Boolean sucesso, Long statusLocalFacilitiesFormularioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusLocalFacilitiesFormularioId = statusLocalFacilitiesFormularioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, after which every lazy load, delete, update and
        // refresh throws DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonLocalFacilitiesFormularioDao() : null;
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

    public Long getStatusLocalFacilitiesFormularioId() {
        return statusLocalFacilitiesFormularioId;
    }

    public void setStatusLocalFacilitiesFormularioId(Long statusLocalFacilitiesFormularioId) {
        this.statusLocalFacilitiesFormularioId = statusLocalFacilitiesFormularioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusLocalFacilitiesFormulario getDataStatusLocalFacilitiesFormulario() {
        // The cached object counts only while the resolved key equals the current foreign key; for
        // example, after insert sets the key to 7 while the resolved key is still null, the next
        // call loads row 7 and remembers 7.
        Long __key = this.statusLocalFacilitiesFormularioId;
        if (dataStatusLocalFacilitiesFormulario__resolvedKey == null || !dataStatusLocalFacilitiesFormulario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusLocalFacilitiesFormularioDao targetDao = daoSession.getDataStatusLocalFacilitiesFormularioDao();
            // The load runs outside the lock; only the paired assignment is synchronized, so the
            // object and its resolved key always change together.
            DataStatusLocalFacilitiesFormulario dataStatusLocalFacilitiesFormularioNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusLocalFacilitiesFormulario = dataStatusLocalFacilitiesFormularioNew;
            	dataStatusLocalFacilitiesFormulario__resolvedKey = __key;
            }
        }
        return dataStatusLocalFacilitiesFormulario;
    }
    /**
     * Key that the cached data object was last loaded or set for; null means nothing has been
     * resolved yet.
     */
    private transient Long dataStatusLocalFacilitiesFormulario__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusLocalFacilitiesFormulario(DataStatusLocalFacilitiesFormulario dataStatusLocalFacilitiesFormulario) {
        synchronized (this) {
            this.dataStatusLocalFacilitiesFormulario = dataStatusLocalFacilitiesFormulario;
            // Keeps the foreign key and the resolved key in step with the given object, so the
            // getter returns it without a database read; a null object clears both keys.
            statusLocalFacilitiesFormularioId = dataStatusLocalFacilitiesFormulario == null ? null : dataStatusLocalFacilitiesFormulario.getId();
            dataStatusLocalFacilitiesFormulario__resolvedKey = statusLocalFacilitiesFormularioId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // The query runs outside the lock; the second null check under the lock keeps a list
            // that another thread stored in the meantime.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonLocalFacilitiesFormulario_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    // KEEP METHODS - put your custom methods here
    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            // Progress starts at 0 and each entry reports its share before it is saved: with 4
            // entries the values are 0, 25, 50 and 75, so 100 is never sent, and the call after
            // the save resets it to 0.
            asyncTaskRunner.onProgressUpdate(0);
            if(this.dataStatusLocalFacilitiesFormulario != null){
                // insertOrReplace returns the row id of the saved data block, which becomes the
                // foreign key of this reply and of every form entry.
                long id = daoSession.getDataStatusLocalFacilitiesFormularioDao().insertOrReplace(this.dataStatusLocalFacilitiesFormulario);
                this.setStatusLocalFacilitiesFormularioId(id);
                if(this.dataStatusLocalFacilitiesFormulario.localFacilitiesFormularioList != null){
                    LocalFacilitiesFormulario localFacilitiesFormulario;
                    int total = this.dataStatusLocalFacilitiesFormulario.localFacilitiesFormularioList.size();
                    for (int i = 0; i < total; i++) {
                        localFacilitiesFormulario = this.dataStatusLocalFacilitiesFormulario.localFacilitiesFormularioList.get(i);
                        localFacilitiesFormulario.setDataLocalFacilitiesFormularioId(id);
                        daoSession.getLocalFacilitiesFormularioDao().insertOrReplace(localFacilitiesFormulario);
                        asyncTaskRunner.onProgressUpdate((int) (((float) i/total)*100));
                    }
                }
            }
            // Saved last so that the foreign key set above is stored with this row.
            daoSession.getStatusJsonLocalFacilitiesFormularioDao().insertOrReplace(this);
            asyncTaskRunner.onProgressUpdate(0);
            // Success is reported as an empty message with isReturn false.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        }catch (Exception exception){
            // Any exception ends the work at once; rows already written stay, since no transaction
            // is opened here, and isReturn true marks the failure.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(exception));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
    // KEEP METHODS END

}
