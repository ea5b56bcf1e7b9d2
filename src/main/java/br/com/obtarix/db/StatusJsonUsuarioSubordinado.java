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

@Entity(active = true, nameInDb = "STATUS_JSON_USUARIO_SUBORDINADO", createInDb = true)
public class StatusJsonUsuarioSubordinado {

    @Transient
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    @Transient
    private static transient StatusJsonUsuarioSubordinadoDao myDao = daoSession.getStatusJsonUsuarioSubordinadoDao();

    @Keep
    @SerializedName("Data")
    public DataStatusJsonSubordinado dataStatusJsonSubordinado;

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
    private Long dataStatusJsonLoginId;

    @SerializedName("ErrosValidacao")
    @Transient
    @ToMany(referencedJoinProperty = "statusJsonErrosId")
    private List<StatusJsonErros> statusJsonErrosList;

    @Keep
    public StatusJsonUsuarioSubordinado(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioSubordinado(){}

    @Keep
    public StatusJsonUsuarioSubordinado(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonLoginId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonLoginId = dataStatusJsonLoginId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioSubordinadoDao() : null;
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

    public Long getDataStatusJsonLoginId() {
        return this.dataStatusJsonLoginId;
    }

    public void setDataStatusJsonLoginId(Long dataStatusJsonLoginId) {
        this.dataStatusJsonLoginId = dataStatusJsonLoginId;
    }

    @Keep
    private transient Long dataStatusJsonSubordinado__resolvedKey;

    /** To-one relationship, resolved on first access. */
    @Generated
    public DataStatusJsonSubordinado getDataStatusJsonSubordinado() {
        Long __key = this.dataStatusJsonLoginId;
        if (dataStatusJsonSubordinado__resolvedKey == null || !dataStatusJsonSubordinado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonSubordinadoDao targetDao = daoSession.getDataStatusJsonSubordinadoDao();
            DataStatusJsonSubordinado dataStatusJsonSubordinadoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonSubordinado = dataStatusJsonSubordinadoNew;
                dataStatusJsonSubordinado__resolvedKey = __key;
            }
        }
        return dataStatusJsonSubordinado;
    }

    @Generated
    public void setDataStatusJsonSubordinado(@NotNull DataStatusJsonSubordinado dataStatusJsonSubordinado) {
        synchronized (this) {
            this.dataStatusJsonSubordinado = dataStatusJsonSubordinado;
            dataStatusJsonLoginId = dataStatusJsonSubordinado == null ? null : dataStatusJsonSubordinado.getId();
            dataStatusJsonSubordinado__resolvedKey = dataStatusJsonLoginId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonUsuarioSubordinado_StatusJsonErrosList(id);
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

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonUsuarioSubordinado statusJsonUsuarioSubordinado){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{

            asyncTaskRunner.onProgressUpdate(0);

            if(statusJsonUsuarioSubordinado != null) {

                //***** INICIO INSERTS DE 'DataStatusJsonSubordinado', 'Subordinado'
                long idStatusJsonUsuarioSubordinado;

                if(statusJsonUsuarioSubordinado.dataStatusJsonSubordinado != null){
                    idStatusJsonUsuarioSubordinado = daoSession.getDataStatusJsonSubordinadoDao()
                            .insertOrReplace(statusJsonUsuarioSubordinado.dataStatusJsonSubordinado);

                    statusJsonUsuarioSubordinado.setDataStatusJsonLoginId(idStatusJsonUsuarioSubordinado);

                    Subordinado subordinado;

                    if(statusJsonUsuarioSubordinado.dataStatusJsonSubordinado.subordinadoList != null) {
                        final int size = statusJsonUsuarioSubordinado.dataStatusJsonSubordinado.subordinadoList.size();
                        for (int i = 0; i < size; i++) {
                            subordinado = statusJsonUsuarioSubordinado.dataStatusJsonSubordinado.subordinadoList.get(i);
                            subordinado.setDataStatusSubordinadoId(idStatusJsonUsuarioSubordinado);

                            asyncTaskRunner.onProgressUpdate((int) (((float) i / size) * 100));

                            daoSession.getSubordinadoDao().insertOrReplace(subordinado);
                        }
                    }
                }
                //***** FIM INSERTS DE 'DataStatusJsonSubordinado', 'Subordinado'

                daoSession.getStatusJsonUsuarioSubordinadoDao().insertOrReplace(statusJsonUsuarioSubordinado);

                asyncTaskRunner.onProgressUpdate(0);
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

        return new TreatmentObtarix();
    }
}
