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
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;
import org.greenrobot.greendao.annotation.Unique;

@Entity(active = true, nameInDb = "STATUS_JSON_USUARIO_MULTIPLA_ESCOLHA", createInDb = true)
public class StatusJsonUsuarioMultiplaEscolha {

    @Transient
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    @Transient
    private transient StatusJsonUsuarioMultiplaEscolhaDao myDao = daoSession.getStatusJsonUsuarioMultiplaEscolhaDao();

    @Transient
    @SerializedName("Data")
    private DataStatusUsuarioMultiplaEscolha dataStatusUsuarioMultiplaEscolha;

    @Keep
    private transient Long dataStatusUsuarioMultiplaEscolha__resolvedKey;

    @Id
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Unique
    @Index
    private Long statusJsonUsuarioMultiplaEscolhaId;

    @SerializedName("ErrosValidacao")
    @Transient
    @ToMany(referencedJoinProperty = "statusJsonErrosId")
    private List<StatusJsonErros> statusJsonErrosList;

    @Keep
    public StatusJsonUsuarioMultiplaEscolha(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioMultiplaEscolha(){}

    @Keep
    public StatusJsonUsuarioMultiplaEscolha(Long id, String mensagem, Boolean sucesso, Long statusJsonUsuarioMultiplaEscolhaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonUsuarioMultiplaEscolhaId = statusJsonUsuarioMultiplaEscolhaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioMultiplaEscolhaDao() : null;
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

    public Long getStatusJsonUsuarioMultiplaEscolhaId() {
        return this.statusJsonUsuarioMultiplaEscolhaId;
    }

    public void setStatusJsonUsuarioMultiplaEscolhaId(Long statusJsonUsuarioMultiplaEscolhaId) {
        this.statusJsonUsuarioMultiplaEscolhaId = statusJsonUsuarioMultiplaEscolhaId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated
    public DataStatusUsuarioMultiplaEscolha getDataStatusUsuarioMultiplaEscolha() {
        Long __key = this.statusJsonUsuarioMultiplaEscolhaId;
        if (dataStatusUsuarioMultiplaEscolha__resolvedKey == null || !dataStatusUsuarioMultiplaEscolha__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusUsuarioMultiplaEscolhaDao targetDao = daoSession.getDataStatusUsuarioMultiplaEscolhaDao();
            DataStatusUsuarioMultiplaEscolha dataStatusUsuarioMultiplaEscolhaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusUsuarioMultiplaEscolha = dataStatusUsuarioMultiplaEscolhaNew;
                dataStatusUsuarioMultiplaEscolha__resolvedKey = __key;
            }
        }
        return dataStatusUsuarioMultiplaEscolha;
    }

    @Generated
    public void setDataStatusUsuarioMultiplaEscolha(@NotNull DataStatusUsuarioMultiplaEscolha dataStatusUsuarioMultiplaEscolha) {
        synchronized (this) {
            this.dataStatusUsuarioMultiplaEscolha = dataStatusUsuarioMultiplaEscolha;
            statusJsonUsuarioMultiplaEscolhaId = dataStatusUsuarioMultiplaEscolha == null ? null : dataStatusUsuarioMultiplaEscolha.getId();
            dataStatusUsuarioMultiplaEscolha__resolvedKey = statusJsonUsuarioMultiplaEscolhaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonUsuarioMultiplaEscolha_StatusJsonErrosList(id);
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

    @SuppressWarnings({ "all", "unchecked", "rawtypes" })
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{

            asyncTaskRunner.onProgressUpdate(0);

            //***** INICIO INSERTS DE 'DataStatusUsuarioMultiplaEscolha', 'UsuarioMultiplaEscolha'
            long idStatusJsonUsuarioMultiplaEscolha;

            if(this.dataStatusUsuarioMultiplaEscolha != null){
                idStatusJsonUsuarioMultiplaEscolha = daoSession.
                        getDataStatusUsuarioMultiplaEscolhaDao().insertOrReplace(this.dataStatusUsuarioMultiplaEscolha);

                this.setStatusJsonUsuarioMultiplaEscolhaId(idStatusJsonUsuarioMultiplaEscolha);

                UsuarioMultiplaEscolha usuarioMultiplaEscolha;

                if(this.dataStatusUsuarioMultiplaEscolha.usuarioMultiplaEscolhaList != null) {
                    final int size = this.dataStatusUsuarioMultiplaEscolha.usuarioMultiplaEscolhaList.size();
                    for (int i = 0; i < size; i++) {
                        usuarioMultiplaEscolha = this.dataStatusUsuarioMultiplaEscolha.usuarioMultiplaEscolhaList.get(i);
                        usuarioMultiplaEscolha.setDataStatusUsuarioMultiplaEscolhaId(idStatusJsonUsuarioMultiplaEscolha);
                        daoSession.getUsuarioMultiplaEscolhaDao().insertOrReplace(usuarioMultiplaEscolha);
                        asyncTaskRunner.onProgressUpdate((int) (((float) i / size) * 100));
                    }
                }
            }
            //***** FIM INSERTS DE 'DataStatusUsuarioMultiplaEscolha', 'UsuarioMultiplaEscolha'

            //***** INICIO INSERTS DE 'StatusJsonUsuarioMultiplaEscolha'
            daoSession.getStatusJsonUsuarioMultiplaEscolhaDao().insertOrReplace(this);
            //***** FIM INSERTS DE 'StatusJsonUsuarioMultiplaEscolha'


            asyncTaskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        }catch (Exception e){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
