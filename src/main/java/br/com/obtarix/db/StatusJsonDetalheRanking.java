package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity persisted through greenDAO and filled by Gson. Unlike the sibling classes, session and
 * DAO are held per instance.
 */
public class StatusJsonDetalheRanking {

    @Expose
    @SerializedName("Data")
    public DetalheRankingUsuario detalheRankingUsuario;
    @Expose
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;
    /**
     * Transient, so Gson neither reads nor writes them.
     */
    private transient DaoSession daoSession;
    private transient StatusJsonDetalheRankingDao myDao;
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Used to resolve relations
     */
    private Long detalheRankingId;
    /**
     * Used to resolve relations
     */
    private transient Long detalheRankingUsuario__resolvedKey;

    public StatusJsonDetalheRanking() {
        // Every constructor takes the session from the application. Gson uses the no-argument
        // constructor when one exists, so parsed objects start attached.
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonDetalheRankingDao();
    }

    public StatusJsonDetalheRanking(Long id) {
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonDetalheRankingDao();

        this.id = id;
    }

    public StatusJsonDetalheRanking(Long id, String mensagem, Boolean sucesso, Long detalheRankingId) {
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonDetalheRankingDao();

        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.detalheRankingId = detalheRankingId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Affects only this instance. Null detaches it, and delete, update, refresh and relation
        // reads then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDetalheRankingDao() : null;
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

    public Long getDetalheRankingId() {
        return detalheRankingId;
    }

    public void setDetalheRankingId(Long detalheRankingId) {
        this.detalheRankingId = detalheRankingId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DetalheRankingUsuario getDetalheRankingUsuario() {
        Long __key = this.detalheRankingId;
        // A parsed object has Data in the field but a null resolved key. While detalheRankingId is
        // also null the field is returned as it is; otherwise it is replaced by the DAO load.
        if (detalheRankingUsuario__resolvedKey == null ? __key != null : !detalheRankingUsuario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DetalheRankingUsuarioDao targetDao = daoSession.getDetalheRankingUsuarioDao();
            DetalheRankingUsuario detalheRankingUsuarioNew = targetDao.load(__key);
            synchronized (this) {
                detalheRankingUsuario = detalheRankingUsuarioNew;
                detalheRankingUsuario__resolvedKey = __key;
            }
        }
        return detalheRankingUsuario;
    }

    public void setDetalheRankingUsuario(DetalheRankingUsuario detalheRankingUsuario) {
        synchronized (this) {
            this.detalheRankingUsuario = detalheRankingUsuario;
            detalheRankingId = detalheRankingUsuario == null ? null : detalheRankingUsuario.getId();
            detalheRankingUsuario__resolvedKey = detalheRankingId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Not reached when ErrosValidacao was in the JSON, since the list is then already
        // non-null.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDetalheRanking_StatusJsonErrosList(id);
            synchronized (this) {
                // Keeps the first list stored if two threads queried at once.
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
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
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

}
