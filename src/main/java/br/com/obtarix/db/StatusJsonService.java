/*
 * Holds a status response whose Gson-mapped Data carries a DataStatusMetodo with a list of
 * Operation rows, and stores the whole tree with greenDAO. The static insert stores
 * DataStatusMetodo and takes its row id as structureServiceId. It links and stamps each Operation
 * with that id and then writes this record, reporting progress to the task runner. The DAO session
 * and myDao are static and shared by every instance, and the relationship getters load lazily
 * through them and throw once myDao is null.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonService {

    public StatusJsonService() {
    }

    public StatusJsonService(Long id) {
        this.id = id;
    }

    public StatusJsonService(Long id, String mensagem, Boolean sucesso, Long structureServiceId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.structureServiceId = structureServiceId;
    }

    public static TreatmentObtarix insert(AsyncTaskRunner taskRunner, StatusJsonService statusJsonService) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            taskRunner.onProgressUpdate(0);
            if (statusJsonService != null) {
                if (statusJsonService.dataStatusMetodo != null) {
                    // The parent row is written first because its returned id is the foreign key
                    // for every Operation and for this record.
                    long structureServiceId = daoSession.getDataStatusMetodoDao().insertOrReplace(statusJsonService.dataStatusMetodo);
                    statusJsonService.setStructureServiceId(structureServiceId);
                    if (statusJsonService.dataStatusMetodo.operationList != null) {
                        int progress;
                        int size = statusJsonService.dataStatusMetodo.operationList.size();
                        for (int i = 0; i < size; i++) {
                            Operation serviceStatus = statusJsonService.dataStatusMetodo.operationList.get(i);
                            serviceStatus.setDataStatusMetodoId(structureServiceId);
                            // Each stored Operation gets its url replaced by the HTTP_URL_SERVICE
                            // value, whatever the JSON carried.
                            serviceStatus.setUrl(EnumFixedURLMethods.HTTP_URL_SERVICE.getType());
                            // The percentage truncates after float division. For example, 3
                            // operations report 0, 33 and 66, so the loop never reaches 100.
                            progress = (int) (((float) i / size) * 100);
                            taskRunner.onProgressUpdate(progress);
                            daoSession.getOperationDao().insertOrReplace(serviceStatus);
                        }
                    }
                }

                // Written after structureServiceId is set. With no Data, structureServiceId keeps
                // any earlier value.
                daoSession.getStatusJsonServiceDao().insertOrReplace(statusJsonService);
                taskRunner.onProgressUpdate(0);
            }


            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonServiceDao myDao = daoSession.getStatusJsonServiceDao();
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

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

    public Long getStructureServiceId() {
        return structureServiceId;
    }

    public void setStructureServiceId(Long structureServiceId) {
        this.structureServiceId = structureServiceId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusMetodo getDataStatusMetodo() {
        // The resolved key is null until the first call, so that call loads by structureServiceId
        // and replaces any DataStatusMetodo that Gson filled. After that, the getter reloads only
        // when the id differs from the resolved key.
        Long __key = this.structureServiceId;
        if (dataStatusMetodo__resolvedKey == null || !dataStatusMetodo__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetodoDao targetDao = daoSession.getDataStatusMetodoDao();
            DataStatusMetodo dataStatusMetodoNew = targetDao.load(__key);
            // Only the field writes are locked, so the object and its key always change as a pair
            // while the load stays outside the lock.
            synchronized (this) {
                dataStatusMetodo = dataStatusMetodoNew;
                dataStatusMetodo__resolvedKey = __key;
            }
        }
        return dataStatusMetodo;
    }

    public void setDataStatusMetodo(DataStatusMetodo dataStatusMetodo) {
        synchronized (this) {
            this.dataStatusMetodo = dataStatusMetodo;
            // The resolved key matches the new id, so the next getter call returns this object
            // without a query.
            structureServiceId = dataStatusMetodo == null ? null : dataStatusMetodo.getId();
            dataStatusMetodo__resolvedKey = structureServiceId;
        }
    }

    @SerializedName("Data")
    public DataStatusMetodo dataStatusMetodo;

    /**
     * This field is public, so Gson or outside code can fill it, and the getter then skips its
     * query.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    /**
     * To-many relationship, resolved on first access.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A non-null list is returned untouched. Otherwise the getter queries the errors whose
        // owner is this record's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonService_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Setting it to null makes the next getStatusJsonErrosList call query again.
     */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    @Expose
    private Long structureServiceId;


    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static session, so every instance switches with it, and null detaches all of
        // them at once.
        StatusJsonService.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonServiceDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Key of the last resolved DataStatusMetodo. It is null before the first lookup.
     */
    private transient Long dataStatusMetodo__resolvedKey;


    public TreatmentObtarix insertOrUpdate() {
        return new TreatmentObtarix();
    }
}
