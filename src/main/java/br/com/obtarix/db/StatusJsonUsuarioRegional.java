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
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.annotation.Unique;

@Entity(active = true, nameInDb = "STATUS_JSON_USUARIO_REGIONAL", createInDb = true)
public class StatusJsonUsuarioRegional {

    @Transient
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    @Transient
    private static transient StatusJsonUsuarioRegionalDao myDao = daoSession.getStatusJsonUsuarioRegionalDao();

    @Keep
    @SerializedName("Data")
    public DataStatusJsonUsuarioRegional dataStatusJsonUsuarioRegional;

    @Id
    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Unique
    @Index
    @Expose
    private Long dataStatusJsonUsuarioRegionalId;

    @Transient
    @ToMany(referencedJoinProperty = "statusJsonErrosId")
    private List<StatusJsonErros> statusJsonErrosList;

    @Keep
    public StatusJsonUsuarioRegional(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioRegional(){}

    @Keep
    public StatusJsonUsuarioRegional(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonUsuarioRegionalId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonUsuarioRegionalId = dataStatusJsonUsuarioRegionalId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioRegionalDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return this.sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getDataStatusJsonUsuarioRegionalId() {
        return this.dataStatusJsonUsuarioRegionalId;
    }

    public void setDataStatusJsonUsuarioRegionalId(Long dataStatusJsonUsuarioRegionalId) {
        this.dataStatusJsonUsuarioRegionalId = dataStatusJsonUsuarioRegionalId;
    }

    @Keep
    private transient Long dataStatusJsonUsuarioRegional__resolvedKey;

    /** To-one relationship, resolved on first access. */
    @Generated
    public DataStatusJsonUsuarioRegional getDataStatusJsonUsuarioRegional() {
        Long __key = this.dataStatusJsonUsuarioRegionalId;
        if (dataStatusJsonUsuarioRegional__resolvedKey == null || !dataStatusJsonUsuarioRegional__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonUsuarioRegionalDao targetDao = daoSession.getDataStatusJsonUsuarioRegionalDao();
            DataStatusJsonUsuarioRegional dataStatusJsonUsuarioRegionalNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonUsuarioRegional = dataStatusJsonUsuarioRegionalNew;
            	dataStatusJsonUsuarioRegional__resolvedKey = __key;
            }
        }
        return dataStatusJsonUsuarioRegional;
    }

    @Generated
    public void setDataStatusJsonUsuarioRegional(@NotNull DataStatusJsonUsuarioRegional dataStatusJsonUsuarioRegional) {
        synchronized (this) {
            this.dataStatusJsonUsuarioRegional = dataStatusJsonUsuarioRegional;
            dataStatusJsonUsuarioRegionalId = dataStatusJsonUsuarioRegional == null ? null : dataStatusJsonUsuarioRegional.getId();
            dataStatusJsonUsuarioRegional__resolvedKey = dataStatusJsonUsuarioRegionalId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonUsuarioRegional_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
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

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonUsuarioRegional statusJsonUsuarioRegional){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{
            if(statusJsonUsuarioRegional != null) {

                long idDataStatusJsonUsuarioRegional = 0;

                if(statusJsonUsuarioRegional.dataStatusJsonUsuarioRegional != null) {

                    idDataStatusJsonUsuarioRegional = daoSession.getDataStatusJsonUsuarioRegionalDao().insertOrReplace(statusJsonUsuarioRegional.dataStatusJsonUsuarioRegional);

                    statusJsonUsuarioRegional.setDataStatusJsonUsuarioRegionalId(idDataStatusJsonUsuarioRegional);

                    if (statusJsonUsuarioRegional.dataStatusJsonUsuarioRegional.usuarioRegionalList != null) {
                        //**** INICIO INSERTS DE 'UsuarioRegional'
                        UsuarioRegional usuarioRegional;

                        for (int i = 0; i < statusJsonUsuarioRegional.dataStatusJsonUsuarioRegional.usuarioRegionalList.size(); i++) {
                            usuarioRegional = statusJsonUsuarioRegional.dataStatusJsonUsuarioRegional.usuarioRegionalList.get(i);
                            usuarioRegional.setDataStatusJsonUsuarioRegionalId(idDataStatusJsonUsuarioRegional);
                            usuarioRegional.setIsAtivo(false);
                            daoSession.getUsuarioRegionalDao().insertOrReplace(usuarioRegional);
                        }
                        //**** FIM INSERTS DE 'UsuarioRegional'
                    }
                }

                daoSession.getStatusJsonUsuarioRegionalDao().insertOrReplace(statusJsonUsuarioRegional);
            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        }catch (Exception e){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    public TreatmentObtarix insertOrUpdate(){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        }catch (Exception e){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
