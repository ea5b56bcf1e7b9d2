package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Gson-mapped status envelope whose Data payload is a Ranking, stored as a greenDAO entity with
 * its validation errors as a to-many relation.
 */
public class StatusJsonRanking {

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long statusJsonRankingId;

    /**
     * Gson fills this directly from Data; getRanking may replace it with a database load, as
     * explained there.
     */
    @Expose
    @SerializedName("Data")
    public Ranking ranking;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonRankingDao myDao = daoSession.getStatusJsonRankingDao();

    // KEEP FIELDS - put your custom fields here
    private transient Long ranking__resolvedKey;

    @Expose
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    // KEEP FIELDS END

    public StatusJsonRanking() {
    }

    public StatusJsonRanking(Long id) {
        this.id = id;
    }

    public StatusJsonRanking(Long id, String mensagem, Boolean sucesso, Long statusJsonRankingId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonRankingId = statusJsonRankingId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonRankingDao() : null;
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

    public Long getStatusJsonRankingId() {
        return statusJsonRankingId;
    }

    public void setStatusJsonRankingId(Long statusJsonRankingId) {
        this.statusJsonRankingId = statusJsonRankingId;
    }

    /** To-one relationship, resolved on first access. */
    public Ranking getRanking() {
        Long __key = this.statusJsonRankingId;
        // Right after parsing, ranking__resolvedKey is null, so the first call replaces the parsed
        // ranking with whatever the DAO loads for a non-null statusJsonRankingId; with a null key
        // the parsed ranking is kept. Later calls load again only when that key changes.
        if (__key == null ? ranking__resolvedKey != null : !__key.equals(ranking__resolvedKey)) {
            __throwIfDetached();
            RankingDao targetDao = daoSession.getRankingDao();
            Ranking rankingNew = targetDao.load(__key);
            // The load runs outside the lock; the lock only keeps the value and its key paired.
            synchronized (this) {
                ranking = rankingNew;
                ranking__resolvedKey = __key;
            }
        }
        return ranking;
    }

    public void setRanking(Ranking ranking) {
        // Keeps the foreign key and the resolved key in step, so the next getRanking returns this
        // object without a load; a null ranking clears the key.
        synchronized (this) {
            this.ranking = ranking;
            statusJsonRankingId = ranking == null ? null : ranking.getId();
            ranking__resolvedKey = statusJsonRankingId;
        }
    }

    // KEEP METHODS - put your custom methods here
    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list parsed from ErrosValidacao is non-null, so it is returned as is and the table is
        // not queried until reset.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonRanking_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so that a list set by another thread in the
                // meantime is kept.
                if(statusJsonErrosList == null) {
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
    // KEEP METHODS END

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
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
