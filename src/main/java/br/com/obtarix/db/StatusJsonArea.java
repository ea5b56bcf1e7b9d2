/*
 * Holds a server reply whose Data carries AreaFuncionalidade items, filled by Gson from the
 * Mensagem, Sucesso and Data keys, and stores it with greenDAO. The session and DAO are static, so
 * every instance and the static insert share them, and __setDaoSession on any one instance rebinds
 * or detaches all of them. insert writes the Data row, then each AreaFuncionalidade carrying that
 * Data id, then the reply itself. It reports progress to the AsyncTaskRunner and returns the
 * outcome in a TreatmentObtarix instead of throwing. Lazy getters resolve Data by
 * dataStatusJsonAreaId and validation errors by this row's id.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonArea {

    /**
     * Read once when the class loads, so ObtarixApplication must already have a session by then.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonAreaDao myDao = daoSession.getStatusJsonAreaDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusJsonArea dataStatusJsonArea;

    @Expose
    private Long dataStatusJsonAreaId;

    /**
     * Has no SerializedName, so Gson maps it only from a key matching the field name. While it is
     * null, the getter queries errors by this row's id.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Key the cached Data was resolved for. It is transient, so Gson skips it.
     */
    private transient Long dataStatusJsonArea__resolvedKey;

    public StatusJsonArea() {
    }

    public StatusJsonArea(Long id) {
        this.id = id;
    }

    public StatusJsonArea(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonAreaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonAreaId = dataStatusJsonAreaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Writes the static field, so the change applies to the whole class, not just this
        // instance.
        StatusJsonArea.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonAreaDao() : null;
    }

    public Long getId() {
        return this.id;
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

    public Long getDataStatusJsonAreaId() {
        return this.dataStatusJsonAreaId;
    }

    public void setDataStatusJsonAreaId(Long dataStatusJsonAreaId) {
        this.dataStatusJsonAreaId = dataStatusJsonAreaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusJsonArea getDataStatusJsonArea() {
        Long __key = this.dataStatusJsonAreaId;
        // The cache is used only when the resolved key equals the current foreign key. Any change
        // to dataStatusJsonAreaId forces one reload.
        if (dataStatusJsonArea__resolvedKey == null || !dataStatusJsonArea__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonAreaDao targetDao = daoSession.getDataStatusJsonAreaDao();
            DataStatusJsonArea dataStatusJsonAreaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonArea = dataStatusJsonAreaNew;
                dataStatusJsonArea__resolvedKey = __key;
            }
        }
        return dataStatusJsonArea;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusJsonArea(DataStatusJsonArea dataStatusJsonArea) {
        synchronized (this) {
            this.dataStatusJsonArea = dataStatusJsonArea;
            // The foreign key and the resolved key follow the object given, so the next get
            // returns it without loading.
            dataStatusJsonAreaId = dataStatusJsonArea == null ? null : dataStatusJsonArea.getId();
            dataStatusJsonArea__resolvedKey = dataStatusJsonAreaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonArea_StatusJsonErrosList(id);
            synchronized (this) {
                // A second null check under the lock keeps a list that another thread stored
                // first.
                if (statusJsonErrosList == null) {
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
     * On success, returns isReturn false with an empty message. When an exception is caught,
     * returns isReturn true with the message isEmptyMsg derives from it. A null reply stores
     * nothing and still reports success.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonArea statusJsonArea) {
        TreatmentObtarix result = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if (statusJsonArea != null) {
                if (statusJsonArea.dataStatusJsonArea != null) {
                    // insertOrReplace returns the row id, which becomes the link stored on the
                    // reply and on each item. Running this again with the same ids replaces the
                    // rows instead of failing.
                    long dataId = daoSession.getDataStatusJsonAreaDao().insertOrReplace(statusJsonArea.dataStatusJsonArea);
                    statusJsonArea.setDataStatusJsonAreaId(dataId);
                    if (statusJsonArea.dataStatusJsonArea.areaFuncianalidadeList != null) {
                        int size = statusJsonArea.dataStatusJsonArea.areaFuncianalidadeList.size();
                        for (int i = 0; i < size; i++) {
                            AreaFuncionalidade item = statusJsonArea.dataStatusJsonArea.areaFuncianalidadeList.get(i);
                            item.setDataStatusJsonAreaId(dataId);
                            // Percent of items handled before this one, truncated by the int cast.
                            // With 3 items the updates are 0, 33 and 66, so the loop never sends
                            // 100.
                            asyncTaskRunner.onProgressUpdate((int) ((((float) i / (float) size)) * 100));
                            daoSession.getAreaFuncionalidadeDao().insertOrReplace(item);
                        }
                    }
                }
                // Stored last, so the row carries the dataStatusJsonAreaId set above. When Data is
                // null, the reply is stored with whatever id it already held.
                daoSession.getStatusJsonAreaDao().insertOrReplace(statusJsonArea);
                // Progress returns to 0 once the whole reply is stored.
                asyncTaskRunner.onProgressUpdate(0);
            }
            result.setMensagem("");
            result.setIsReturn(false);
        } catch (Exception e) {
            result.setMensagem(result.isEmptyMsg(e));
            result.setIsReturn(true);
        }
        return result;
    }

    /**
     * Returns isReturn false with an empty message, without reading or writing the database.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix result = new TreatmentObtarix();
        try {
            result.setMensagem("");
            result.setIsReturn(false);
        } catch (Exception e) {
            result.setMensagem(result.isEmptyMsg(e));
            result.setIsReturn(true);
        }
        return result;
    }

}
