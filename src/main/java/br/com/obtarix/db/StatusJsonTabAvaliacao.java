package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity for the evaluation-table response, with a to-one Data record and to-many validation
 * errors. Data, ErrosValidacao, Mensagem and Sucesso carry Gson names.
 */
public class StatusJsonTabAvaliacao {
    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    private transient StatusJsonTabAvaliacaoDao myDao = daoSession.getStatusJsonTabAvaliacaoDao();
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    @SerializedName("Mensagem")
    private String mensagem;
    private Long id;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Foreign key that getDataStatusTabAvaliacao loads the Data record by.
     * setDataStatusTabAvaliacao overwrites it.
     */
    private Long statusJsonTabAvaliacaoId;

    @SerializedName("Data")
    public DataStatusTabAvaliacao dataStatusTabAvaliacao;
    /**
     * Key of the cached Data record. A null value or a mismatch with statusJsonTabAvaliacaoId
     * triggers a reload.
     */
    private transient Long dataStatusTabAvaliacao__resolvedKey;

    public StatusJsonTabAvaliacao() {
    }

    public StatusJsonTabAvaliacao(Long id) {
        this.id = id;
    }

    public StatusJsonTabAvaliacao(Long id, String mensagem, Boolean sucesso, Long statusJsonTabAvaliacaoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonTabAvaliacaoId = statusJsonTabAvaliacaoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session sets myDao to null. Delete, update, refresh and lazy loads then throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonTabAvaliacaoDao() : null;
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

    public Long getStatusJsonTabAvaliacaoId() {
        return this.statusJsonTabAvaliacaoId;
    }

    public void setStatusJsonTabAvaliacaoId(Long statusJsonTabAvaliacaoId) {
        this.statusJsonTabAvaliacaoId = statusJsonTabAvaliacaoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusTabAvaliacao getDataStatusTabAvaliacao() {
        Long __key = this.statusJsonTabAvaliacaoId;
        // Changing statusJsonTabAvaliacaoId directly invalidates the cached record on the next
        // call.
        if (dataStatusTabAvaliacao__resolvedKey == null || !dataStatusTabAvaliacao__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTabAvaliacaoDao targetDao = daoSession.getDataStatusTabAvaliacaoDao();
            DataStatusTabAvaliacao dataStatusTabAvaliacaoNew = targetDao.load(__key);
            // The load happens outside the lock. The record and its key are published together so
            // they stay consistent.
            synchronized (this) {
                dataStatusTabAvaliacao = dataStatusTabAvaliacaoNew;
                dataStatusTabAvaliacao__resolvedKey = __key;
            }
        }
        return dataStatusTabAvaliacao;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusTabAvaliacao(DataStatusTabAvaliacao dataStatusTabAvaliacao) {
        synchronized (this) {
            this.dataStatusTabAvaliacao = dataStatusTabAvaliacao;
            // A null record clears the foreign key. Otherwise the key takes the record's id and is
            // marked resolved.
            statusJsonTabAvaliacaoId = dataStatusTabAvaliacao == null ? null : dataStatusTabAvaliacao.getId();
            dataStatusTabAvaliacao__resolvedKey = statusJsonTabAvaliacaoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are queried by this entity's id, which must be set for the result to match
            // stored rows.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTabAvaliacao_StatusJsonErrosList(id);
            synchronized (this) {
                // A list set concurrently by another thread wins over this query's result.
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
