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

@Entity(active = true, nameInDb = "STATUSJSON_FORM_PAI_FILHO_APP")
public class StatusJsonFormularioPaiFilho {

    @Id(autoincrement = true)
    private Long id;
    // Shared by all instances so that the static insert can use them
    @Transient
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    @Transient
    private static transient StatusJsonFormularioPaiFilhoDao myDao = daoSession.getStatusJsonFormularioPaiFilhoDao();

    @Property(nameInDb = "MENSAGEM")
    @SerializedName("Mensagem")
    private String mensagem;

    @Property(nameInDb = "SUCESSO")
    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Property(nameInDb = "DATA_STATUS_FORM_PAI_FILHO_ID")
    private Long dataStatusFormularioPaiFilhoId;

    @ToOne(joinProperty = "dataStatusFormularioPaiFilhoId")
    @SerializedName("Data")
    public DataStatusFormularioPaiFilho dataStatusFormularioPaiFilho;

    @Transient
    private transient Long dataStatusFormularioPaiFilho__resolvedKey;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the
     * target entity.
     */
    @ToMany(referencedJoinProperty = "statusJsonFormularioPaiFilhoId")
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    @Generated
    public StatusJsonFormularioPaiFilho() {
    }

    @Generated
    public StatusJsonFormularioPaiFilho(Long id) {
        this.id = id;
    }

    @Generated
    public StatusJsonFormularioPaiFilho(Long id, String mensagem, Boolean sucesso,
                                        Long dataStatusFormularioPaiFilhoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusFormularioPaiFilhoId = dataStatusFormularioPaiFilhoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonFormularioPaiFilho.daoSession = daoSession;
        myDao = daoSession != null ? daoSession
                .getStatusJsonFormularioPaiFilhoDao() : null;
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
    public Long getDataStatusFormularioPaiFilhoId() {
        return dataStatusFormularioPaiFilhoId;
    }

    @Generated
    public void setDataStatusFormularioPaiFilhoId(
            Long dataStatusFormularioPaiFilhoId) {
        this.dataStatusFormularioPaiFilhoId = dataStatusFormularioPaiFilhoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public DataStatusFormularioPaiFilho getDataStatusFormularioPaiFilho() {
        Long __key = this.dataStatusFormularioPaiFilhoId;
        if (dataStatusFormularioPaiFilho__resolvedKey == null
                || !dataStatusFormularioPaiFilho__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusFormularioPaiFilhoDao targetDao = daoSession
                    .getDataStatusFormularioPaiFilhoDao();
            DataStatusFormularioPaiFilho dataStatusFormularioPaiFilhoNew = targetDao
                    .load(__key);
            synchronized (this) {
                dataStatusFormularioPaiFilho = dataStatusFormularioPaiFilhoNew;
                dataStatusFormularioPaiFilho__resolvedKey = __key;
            }
        }
        return dataStatusFormularioPaiFilho;
    }

    @Generated
    public void setDataStatusFormularioPaiFilho(
            DataStatusFormularioPaiFilho dataStatusFormularioPaiFilho) {
        synchronized (this) {
            this.dataStatusFormularioPaiFilho = dataStatusFormularioPaiFilho;
            dataStatusFormularioPaiFilhoId = dataStatusFormularioPaiFilho == null ? null
                    : dataStatusFormularioPaiFilho.getId();
            dataStatusFormularioPaiFilho__resolvedKey = dataStatusFormularioPaiFilhoId;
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
                    ._queryStatusJsonFormularioPaiFilho_StatusJsonErrosList(id);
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

    public static TreatmentObtarix insert(AsyncTaskRunner task,
                                        StatusJsonFormularioPaiFilho statusJsonFormularioPaiFilho){
        FormularioPaiFilho formularioPaiFilho;
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        long idStatusJsonFormularioPaiFilho;

        try {
            task.onProgressUpdate(0);
            if(statusJsonFormularioPaiFilho != null) {
                if (statusJsonFormularioPaiFilho.dataStatusFormularioPaiFilho != null) {
                    idStatusJsonFormularioPaiFilho = daoSession.getDataStatusFormularioPaiFilhoDao().insertOrReplace(statusJsonFormularioPaiFilho.dataStatusFormularioPaiFilho);
                    statusJsonFormularioPaiFilho.setDataStatusFormularioPaiFilhoId(idStatusJsonFormularioPaiFilho);
                    if (statusJsonFormularioPaiFilho.dataStatusFormularioPaiFilho.formularioPaiFilhoList != null) {
                        final int qtFormulario = statusJsonFormularioPaiFilho.dataStatusFormularioPaiFilho.formularioPaiFilhoList.size();
                        for (int x = 0; x < qtFormulario; x++) {
                            formularioPaiFilho = statusJsonFormularioPaiFilho.dataStatusFormularioPaiFilho.formularioPaiFilhoList.get(x);
                            formularioPaiFilho.setDataStatusFormularioPaiFilhoId(idStatusJsonFormularioPaiFilho);
                            task.onProgressUpdate((int) (((float)x / (float)qtFormulario) * (float) 100));
                            daoSession.getFormularioPaiFilhoDao().insertOrReplace(formularioPaiFilho);
                        }
                    }
                }

                daoSession.getStatusJsonFormularioPaiFilhoDao().insertOrReplace(statusJsonFormularioPaiFilho);
                task.onProgressUpdate(0);
            }
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
