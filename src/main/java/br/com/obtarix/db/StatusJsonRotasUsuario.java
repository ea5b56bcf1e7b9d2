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
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity(active = true)
public class StatusJsonRotasUsuario {

    @Id
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Data")
    public DataStatusRotasUsuario dataStatusRotasUsuario;
    @SerializedName("ErrosValidacao")
    @ToMany(referencedJoinProperty = "statusJsonErrorRotaUsuarioId")
    public List<StatusJsonErros> statusJsonErrosList;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Used to resolve relations
     */
    @Transient
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    @Transient
    private static transient StatusJsonRotasUsuarioDao myDao = daoSession.getStatusJsonRotasUsuarioDao();

    @Expose
    private Long dataStatusRotaUsuarioId;

    @Generated
    public StatusJsonRotasUsuario() {
    }

    @Generated
    public StatusJsonRotasUsuario(Long id) {
        this.id = id;
    }

    @Generated
    public StatusJsonRotasUsuario(Long id, String mensagem, Boolean sucesso, Long dataStatusRotaUsuarioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusRotaUsuarioId = dataStatusRotaUsuarioId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonRotasUsuarioDao() : null;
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

    public Long getDataStatusRotaUsuarioId() {
        return dataStatusRotaUsuarioId;
    }

    public void setDataStatusRotaUsuarioId(Long dataStatusRotaUsuarioId) {
        this.dataStatusRotaUsuarioId = dataStatusRotaUsuarioId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public DataStatusRotasUsuario getDataStatusRotasUsuario() {
        Long __key = this.dataStatusRotaUsuarioId;
        if (dataStatusRotasUsuario__resolvedKey == null || !dataStatusRotasUsuario__resolvedKey.equals(__key)) {
        __throwIfDetached();
        DataStatusRotasUsuarioDao targetDao = daoSession.getDataStatusRotasUsuarioDao();
        DataStatusRotasUsuario dataStatusRotasUsuarioNew = targetDao.load(__key);
        synchronized (this) {
            dataStatusRotasUsuario = dataStatusRotasUsuarioNew;
        	dataStatusRotasUsuario__resolvedKey = __key;
        }
        }
        return dataStatusRotasUsuario;
    }

    @Transient
    private transient Long dataStatusRotasUsuario__resolvedKey;

    /**
     * Sets the to-one relationship together with its foreign key.
     */
    @Generated
    public void setDataStatusRotasUsuario(DataStatusRotasUsuario dataStatusRotasUsuario) {
        synchronized (this) {
            this.dataStatusRotasUsuario = dataStatusRotasUsuario;
            dataStatusRotaUsuarioId = dataStatusRotasUsuario == null ? null : dataStatusRotasUsuario.getId();
            dataStatusRotasUsuario__resolvedKey = dataStatusRotaUsuarioId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonRotasUsuario_StatusJsonErrosList(id);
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

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonRotasUsuario statusJsonRotasUsuario) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate(0);

            if (statusJsonRotasUsuario != null) {

                if (statusJsonRotasUsuario.dataStatusRotasUsuario != null) {

                    long dataStatusRotasUsuarioId = daoSession.getDataStatusRotasUsuarioDao().insertOrReplace(statusJsonRotasUsuario.dataStatusRotasUsuario);

                    statusJsonRotasUsuario.setDataStatusRotaUsuarioId(dataStatusRotasUsuarioId);

                    if (statusJsonRotasUsuario.dataStatusRotasUsuario.rotasUsuarioList != null) {

                        int size = statusJsonRotasUsuario.dataStatusRotasUsuario.rotasUsuarioList.size();

                        for (int i = 0; i < size; i++) {

                            RotaUsuario rotaUsuario = statusJsonRotasUsuario.dataStatusRotasUsuario.rotasUsuarioList.get(i);

                            rotaUsuario.setDataStatusRotaUsuarioId(dataStatusRotasUsuarioId);

                            asyncTaskRunner.onProgressUpdate((int) (((float) i / size) * 100));

                            long rotaUsuarioId = daoSession.getRotaUsuarioDao().insertOrReplace(rotaUsuario);

                            if (rotaUsuario.rotaClienteList != null) {

                                for (RotaCliente cliente : rotaUsuario.rotaClienteList) {

                                    cliente.setIsMaps(false);
                                    cliente.setRotaUsuarioId(rotaUsuarioId);
                                    daoSession.getRotaClienteDao().insertOrReplace(cliente);
                                }
                            }
                        }
                    }
                }

                daoSession.getStatusJsonRotasUsuarioDao().insertOrReplace(statusJsonRotasUsuario);

                asyncTaskRunner.onProgressUpdate(0);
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
