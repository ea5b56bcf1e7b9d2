package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson envelope whose "Data" object is also kept as a to-one relation, keyed by
 * statusJsonAvaliacaoIdealRetornoId. Gson skips the transient fields, and their initializers
 * attach every new instance to the application session.
 */
public class StatusJsonAvaliacaoIdealRetorno {

    @Expose
    @SerializedName("Data")
    public AvaliacaoIdealRetorno avaliacaoIdealRetorno;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonAvaliacaoIdealRetornoDao myDao = daoSession.getStatusJsonAvaliacaoIdealRetornoDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private Long statusJsonAvaliacaoIdealRetornoId;

    /** Used to resolve relations */
    private transient Long avaliacaoIdealRetorno__resolvedKey;

    public StatusJsonAvaliacaoIdealRetorno() {
    }

    public StatusJsonAvaliacaoIdealRetorno(Long id) {
        this.id = id;
    }

    public StatusJsonAvaliacaoIdealRetorno(Long id, String mensagem, Boolean sucesso, Long statusJsonAvaliacaoIdealRetornoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonAvaliacaoIdealRetornoId = statusJsonAvaliacaoIdealRetornoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity. The DAO calls and relation getters then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonAvaliacaoIdealRetornoDao() : null;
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

    public Long getStatusJsonAvaliacaoIdealRetornoId() {
        return statusJsonAvaliacaoIdealRetornoId;
    }

    public void setStatusJsonAvaliacaoIdealRetornoId(Long statusJsonAvaliacaoIdealRetornoId) {
        this.statusJsonAvaliacaoIdealRetornoId = statusJsonAvaliacaoIdealRetornoId;
    }

    /** To-one relationship, resolved on first access. */
    public AvaliacaoIdealRetorno getAvaliacaoIdealRetorno() {
        // Reloads only when the key has changed since the last resolve. A freshly parsed instance
        // has no resolved key, so the first call replaces the parsed Data object with the row
        // loaded by key. A null key repeats the lookup on every call.
        Long __key = this.statusJsonAvaliacaoIdealRetornoId;
        if (avaliacaoIdealRetorno__resolvedKey == null || !avaliacaoIdealRetorno__resolvedKey.equals(__key)) {
            __throwIfDetached();
            AvaliacaoIdealRetornoDao targetDao = daoSession.getAvaliacaoIdealRetornoDao();
            AvaliacaoIdealRetorno avaliacaoIdealRetornoNew = targetDao.load(__key);
            synchronized (this) {
                avaliacaoIdealRetorno = avaliacaoIdealRetornoNew;
                avaliacaoIdealRetorno__resolvedKey = __key;
            }
        }
        return avaliacaoIdealRetorno;
    }

    public void setAvaliacaoIdealRetorno(AvaliacaoIdealRetorno avaliacaoIdealRetorno) {
        synchronized (this) {
            // Setting the object also sets the key and marks it resolved, so the getter keeps this
            // instance instead of loading one.
            this.avaliacaoIdealRetorno = avaliacaoIdealRetorno;
            statusJsonAvaliacaoIdealRetornoId = avaliacaoIdealRetorno == null ? null : avaliacaoIdealRetorno.getId();
            avaliacaoIdealRetorno__resolvedKey = statusJsonAvaliacaoIdealRetornoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // The list parsed from "ErrosValidacao" is returned as is and is queried by this entity's
        // id only when null. The inner check keeps whichever result was stored first.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAvaliacaoIdealRetorno_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
