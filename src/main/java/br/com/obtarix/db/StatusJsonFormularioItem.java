package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;
import org.greenrobot.greendao.annotation.Transient;

@Entity(active = true, nameInDb = "STATUSJSON_FORM_ITEM_APP")
public class StatusJsonFormularioItem {

    @Transient
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    @Transient
    private transient StatusJsonFormularioItemDao myDao = daoSession.getStatusJsonFormularioItemDao();
    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "MENSAGEM")
    @SerializedName("Mensagem")
    private String mensagem;

    @Property(nameInDb = "SUCESSO")
    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Property(nameInDb = "DATA_STATUS_FORM_ITEM_ID")
    @Expose
    private Long dataStatusFormularioItemId;

    @ToOne(joinProperty = "dataStatusFormularioItemId")
   @SerializedName("Data")
    public DataStatusFormularioItem dataStatusFormularioItem;

    @Transient
    private transient Long dataStatusFormularioItem__resolvedKey;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the
     * target entity.
     */
    @ToMany(referencedJoinProperty = "statusJsonFormularioItemId")
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    @Generated
    public StatusJsonFormularioItem() {
    }

    @Generated
    public StatusJsonFormularioItem(Long id) {
        this.id = id;
    }

    @Generated
    public StatusJsonFormularioItem(Long id, String mensagem, Boolean sucesso,
                              Long dataStatusFormularioItemId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusFormularioItemId = dataStatusFormularioItemId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession
                .getStatusJsonFormularioItemDao() : null;
    }

    @Generated
    public Long getId() {
        return id;
    }

    @Generated
    public void setId(Long id) {
        this.id = id;
    }

    @Generated
    public String getMensagem() {
        return mensagem;
    }

    @Generated
    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    @Generated
    public Boolean getSucesso() {
        return sucesso;
    }

    @Generated
    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    @Generated
    public Long getDataStatusFormularioItemId() {
        return dataStatusFormularioItemId;
    }

    @Generated
    public void setDataStatusFormularioItemId(
            Long dataStatusFormularioItemId) {
        this.dataStatusFormularioItemId = dataStatusFormularioItemId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public DataStatusFormularioItem getDataStatusFormularioItem() {
        Long __key = this.dataStatusFormularioItemId;
        if (dataStatusFormularioItem__resolvedKey == null
                || !dataStatusFormularioItem__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusFormularioItemDao targetDao = daoSession
                    .getDataStatusFormularioItemDao();
            DataStatusFormularioItem dataStatusFormularioItemNew = targetDao
                    .load(__key);
            synchronized (this) {
                dataStatusFormularioItem = dataStatusFormularioItemNew;
                dataStatusFormularioItem__resolvedKey = __key;
            }
        }
        return dataStatusFormularioItem;
    }

    @Generated
    public void setDataStatusFormularioItem(
            DataStatusFormularioItem dataStatusFormularioItem) {
        synchronized (this) {
            this.dataStatusFormularioItem = dataStatusFormularioItem;
            dataStatusFormularioItemId = dataStatusFormularioItem == null ? null
                    : dataStatusFormularioItem.getId();
            dataStatusFormularioItem__resolvedKey = dataStatusFormularioItemId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the
     * target entity.
     */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonFormularioItem_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a
     * fresh result.
     */
    @Generated
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must
     * attached to an entity context.
     */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must
     * attached to an entity context.
     */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must
     * attached to an entity context.
     */
    @Generated
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public TreatmentObtarix insert(AsyncTaskRunner task){
        FormularioItem formularioItem;
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        long idStatusJsonFormularioItem;

        try {
            task.onProgressUpdate(0);
            if(this.dataStatusFormularioItem != null) {
                idStatusJsonFormularioItem =  this.daoSession.getDataStatusFormularioItemDao().insertOrReplace(this.dataStatusFormularioItem);
                this.setDataStatusFormularioItemId(idStatusJsonFormularioItem);
                if (this.dataStatusFormularioItem.formularioItemList != null) {
                    final int qtFormulario = this.dataStatusFormularioItem.formularioItemList.size();
                    for (int x=0; x < qtFormulario; x++) {
                        formularioItem = this.dataStatusFormularioItem.formularioItemList.get(x);
                        formularioItem.setDataStatusFormularioItemId(idStatusJsonFormularioItem);
                        task.onProgressUpdate((int) (((float)x / (float)qtFormulario) * (float) 100));
                        this.daoSession.getFormularioItemDao().insertOrReplace(formularioItem);
                    }
                }
            }
            this.daoSession.getStatusJsonFormularioItemDao().insertOrReplace(this);
            // Zera o progresso
            task.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
