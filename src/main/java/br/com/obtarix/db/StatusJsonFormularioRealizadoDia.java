package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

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

@Entity(active = true, nameInDb = "STATUSJSON_FORM_REALIZADO_DIA_APP")
public class StatusJsonFormularioRealizadoDia {

    @Transient
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    @Transient
    private transient StatusJsonFormularioRealizadoDiaDao myDao = daoSession.getStatusJsonFormularioRealizadoDiaDao();
    @Id(autoincrement = true)
    private Long id;

    @Property(nameInDb = "MENSAGEM")
    @SerializedName("Mensagem")
    private String mensagem;

    @Property(nameInDb = "SUCESSO")
    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Property(nameInDb = "BD_STATUS_FORM_REALIZADO_DIA_ID")
    private Long statusFormularioRealizadoDiaId;

    @ToOne(joinProperty = "statusFormularioRealizadoDiaId")
    @SerializedName("Data")
    public DataStatusFormularioRealizadoDia dataStatusFormularioRealizadoDia;

    @Transient
    private transient Long dataStatusFormularioRealizadoDia__resolvedKey;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the
     * target entity.
     */
    @ToMany(referencedJoinProperty = "id")
    private List<StatusJsonErros> statusJsonErrosList;

    @Generated
    public StatusJsonFormularioRealizadoDia() {
    }

    @Generated
    public StatusJsonFormularioRealizadoDia(Long id) {
        this.id = id;
    }

    @Generated
    public StatusJsonFormularioRealizadoDia(Long id, String mensagem, Boolean sucesso,
                                            Long statusFormularioRealizadoDiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusFormularioRealizadoDiaId = statusFormularioRealizadoDiaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession
                .getStatusJsonFormularioRealizadoDiaDao() : null;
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
    public Long getStatusFormularioRealizadoDiaId() {
        return statusFormularioRealizadoDiaId;
    }

    @Generated
    public void setStatusFormularioRealizadoDiaId(
            Long statusFormularioRealizadoDiaId) {
        this.statusFormularioRealizadoDiaId = statusFormularioRealizadoDiaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public DataStatusFormularioRealizadoDia getDataStatusFormularioRealizadoDia() {
        Long __key = this.statusFormularioRealizadoDiaId;
        if (dataStatusFormularioRealizadoDia__resolvedKey == null
                || !dataStatusFormularioRealizadoDia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusFormularioRealizadoDiaDao targetDao = daoSession
                    .getDataStatusFormularioRealizadoDiaDao();
            DataStatusFormularioRealizadoDia dataStatusFormularioRealizadoDiaNew = targetDao
                    .load(__key);
            synchronized (this) {
                dataStatusFormularioRealizadoDia = dataStatusFormularioRealizadoDiaNew;
                dataStatusFormularioRealizadoDia__resolvedKey = __key;
            }
        }
        return dataStatusFormularioRealizadoDia;
    }

    @Generated
    public void setDataStatusFormularioRealizadoDia(
            DataStatusFormularioRealizadoDia dataStatusFormularioRealizadoDia) {
        synchronized (this) {
            this.dataStatusFormularioRealizadoDia = dataStatusFormularioRealizadoDia;
            statusFormularioRealizadoDiaId = dataStatusFormularioRealizadoDia == null ? null
                    : dataStatusFormularioRealizadoDia.getId();
            dataStatusFormularioRealizadoDia__resolvedKey = statusFormularioRealizadoDiaId;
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
                    ._queryStatusJsonFormularioRealizadoDia_StatusJsonErrosList(id);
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
        FormularioRealizadoDia formularioRealizadoDia;
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        long idStatusJsonFormularioRealizadoDia;

        try {
            task.onProgressUpdate(0);
            if(this.dataStatusFormularioRealizadoDia!= null) {
                idStatusJsonFormularioRealizadoDia =  this.daoSession.getDataStatusFormularioRealizadoDiaDao().insertOrReplace(this.dataStatusFormularioRealizadoDia);
                this.setStatusFormularioRealizadoDiaId(idStatusJsonFormularioRealizadoDia);
                if (this.dataStatusFormularioRealizadoDia.formularioRealizadoDiaList != null) {
                    final int qtFormulario = this.dataStatusFormularioRealizadoDia.formularioRealizadoDiaList.size();
                    for (int x=0; x < qtFormulario; x++) {
                        formularioRealizadoDia = this.dataStatusFormularioRealizadoDia.formularioRealizadoDiaList.get(x);
                        formularioRealizadoDia.setDataFormularioRealizadoDiaId(idStatusJsonFormularioRealizadoDia);
                        this.daoSession.getFormularioRealizadoDiaDao().insertOrReplace(formularioRealizadoDia);
                        task.onProgressUpdate((int) (((float)x / (float)qtFormulario) * (float) 100));
                    }
                }
            }
            this.daoSession.getStatusJsonFormularioRealizadoDiaDao().insertOrReplace(this);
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
