/*
 * Maps one JSON ranking-profile response onto a greenDAO entity. Gson fills the response fields,
 * the to-one getter lazily loads the PerfilRanking row named by statusJsonPerfilRankingId, and the
 * to-many getter loads the error rows linked to this id. Unlike StatusJsonPedido, the session and
 * DAO are per instance, so __setDaoSession affects only this object.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonPerfilRanking {
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @Expose
    @SerializedName("Data")
    public PerfilRanking perfilRanking;
    @Expose
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    @SerializedName("Mensagem")
    private String mensagem;

    /**
     * Field initializers run in every constructor, including the no-argument one Gson uses when it
     * is present. ObtarixApplication must therefore have a session whenever an instance is
     * created, or the next line throws NullPointerException.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient StatusJsonPerfilRankingDao myDao = daoSession.getStatusJsonPerfilRankingDao();

    private Long id;
    /**
     * Despite its name, this is the key that getPerfilRanking loads from the PerfilRanking table.
     */
    private Long statusJsonPerfilRankingId;
    private transient Long perfilRanking__resolvedKey;

    public StatusJsonPerfilRanking() {
    }

    public StatusJsonPerfilRanking(Long id) {
        this.id = id;
    }

    public StatusJsonPerfilRanking(Long id, String mensagem, Boolean sucesso, Long statusJsonPerfilRankingId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonPerfilRankingId = statusJsonPerfilRankingId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonPerfilRankingDao() : null;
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

    public Long getStatusJsonPerfilRankingId() {
        return statusJsonPerfilRankingId;
    }

    public void setStatusJsonPerfilRankingId(Long statusJsonPerfilRankingId) {
        this.statusJsonPerfilRankingId = statusJsonPerfilRankingId;
    }

    /** To-one relationship, resolved on first access. */
    public PerfilRanking getPerfilRanking() {
        Long __key = this.statusJsonPerfilRankingId;
        // Reloads only when the key differs from the last resolved key. For example, a key that
        // changes from 3 to 8 loads row 8, while an unchanged 8 returns the cached object.
        if (perfilRanking__resolvedKey == null || !perfilRanking__resolvedKey.equals(__key)) {
            __throwIfDetached();
            PerfilRankingDao targetDao = daoSession.getPerfilRankingDao();
            PerfilRanking perfilRankingNew = targetDao.load(__key);
            synchronized (this) {
                perfilRanking = perfilRankingNew;
                perfilRanking__resolvedKey = __key;
            }
        }
        return perfilRanking;
    }

    public void setPerfilRanking(PerfilRanking perfilRanking) {
        synchronized (this) {
            this.perfilRanking = perfilRanking;
            // Keeps the foreign key and the resolved key in step, so the getter does not reload
            // the object that was just set.
            statusJsonPerfilRankingId = perfilRanking == null ? null : perfilRanking.getId();
            perfilRanking__resolvedKey = statusJsonPerfilRankingId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // A list that Gson filled from ErrosValidacao is non-null and skips this query.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPerfilRanking_StatusJsonErrosList(id);
            synchronized (this) {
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
        // myDao is null only after __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
