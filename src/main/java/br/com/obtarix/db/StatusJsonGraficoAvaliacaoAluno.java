package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class StatusJsonGraficoAvaliacaoAluno {

    @Id
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    @ToMany(referencedJoinProperty = "statusJsonGraficoAvaliacaoAlunoId")
    private List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Data")
    @ToOne(joinProperty = "statusGraficoAvaliacaoAlunoId")
    public DataStatusGraficoAvaliacaoAluno dataStatusGraficoAvaliacaoAluno;

    private Long statusGraficoAvaliacaoAlunoId;

    /** Used to resolve relations */
    @Keep
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Keep
    private transient StatusJsonGraficoAvaliacaoAlunoDao myDao = daoSession.getStatusJsonGraficoAvaliacaoAlunoDao();

    @Generated(hash = 1428423357)
    public StatusJsonGraficoAvaliacaoAluno() {
    }

    @Generated(hash = 2117787031)
    public StatusJsonGraficoAvaliacaoAluno(Long id) {
        this.id = id;
    }

    @Generated(hash = 2128799125)
    public StatusJsonGraficoAvaliacaoAluno(Long id, String mensagem, Boolean sucesso,
            Long statusGraficoAvaliacaoAlunoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusGraficoAvaliacaoAlunoId = statusGraficoAvaliacaoAlunoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonGraficoAvaliacaoAlunoDao() : null;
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

    public Long getStatusGraficoAvaliacaoAlunoId() {
        return this.statusGraficoAvaliacaoAlunoId;
    }

    public void setStatusGraficoAvaliacaoAlunoId(Long statusGraficoAvaliacaoAlunoId) {
        this.statusGraficoAvaliacaoAlunoId = statusGraficoAvaliacaoAlunoId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 742920637)
    public DataStatusGraficoAvaliacaoAluno getDataStatusGraficoAvaliacaoAluno() {
        Long __key = this.statusGraficoAvaliacaoAlunoId;
        if (dataStatusGraficoAvaliacaoAluno__resolvedKey == null
                || !dataStatusGraficoAvaliacaoAluno__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusGraficoAvaliacaoAlunoDao targetDao = daoSession.getDataStatusGraficoAvaliacaoAlunoDao();
            DataStatusGraficoAvaliacaoAluno dataStatusGraficoAvaliacaoAlunoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusGraficoAvaliacaoAluno = dataStatusGraficoAvaliacaoAlunoNew;
                dataStatusGraficoAvaliacaoAluno__resolvedKey = __key;
            }
        }
        return dataStatusGraficoAvaliacaoAluno;
    }

    public void setDataStatusGraficoAvaliacaoAluno(DataStatusGraficoAvaliacaoAluno dataStatusGraficoAvaliacaoAluno) {
        synchronized (this) {
            this.dataStatusGraficoAvaliacaoAluno = dataStatusGraficoAvaliacaoAluno;
            statusGraficoAvaliacaoAlunoId = dataStatusGraficoAvaliacaoAluno == null ? null
                    : dataStatusGraficoAvaliacaoAluno.getId();
            dataStatusGraficoAvaliacaoAluno__resolvedKey = statusGraficoAvaliacaoAlunoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to
     * to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 938869152)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonGraficoAvaliacaoAluno_StatusJsonErrosList(id);
            synchronized (this) {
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
    @Generated(hash = 1689826117)
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942866354)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Used for {@link #dataStatusGraficoAvaliacaoAluno} resolved relations */
    @Generated(hash = 1478532835)
    private transient Long dataStatusGraficoAvaliacaoAluno__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1143575212)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public boolean isNotEmpty() {
        return dataStatusGraficoAvaliacaoAluno != null &&
                dataStatusGraficoAvaliacaoAluno.graficoAvaliacaoAlunoList != null &&
                !dataStatusGraficoAvaliacaoAluno.graficoAvaliacaoAlunoList.isEmpty();
    }

    public void deleteAll() {
        daoSession.getStatusJsonGraficoAvaliacaoAlunoDao().deleteAll();
        daoSession.getDataStatusGraficoAvaliacaoAlunoDao().deleteAll();
        daoSession.getGraficoAvaliacaoAlunoDao().deleteAll();
    }

    public void insertAll() {
        long dataId = daoSession.getDataStatusGraficoAvaliacaoAlunoDao().insert(dataStatusGraficoAvaliacaoAluno);
        for (GraficoAvaliacaoAluno graficoAvaliacaoAluno : dataStatusGraficoAvaliacaoAluno.graficoAvaliacaoAlunoList) {
            graficoAvaliacaoAluno.setDataGraficoAvaliacaoAlunoId(dataId);
            graficoAvaliacaoAluno.insert();
        }
        statusGraficoAvaliacaoAlunoId = dataId;
        daoSession.getStatusJsonGraficoAvaliacaoAlunoDao().insert(this);
    }
}
