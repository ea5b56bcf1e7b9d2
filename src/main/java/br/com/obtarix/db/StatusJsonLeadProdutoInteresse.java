package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response envelope read from "Mensagem", "Sucesso", "Data" and "ErrosValidacao". The session and
 * DAO are per instance and taken at construction.
 */
public class StatusJsonLeadProdutoInteresse {

    /**
     * ObtarixApplication.getDaoSession() must already return a session when an instance is created,
     * since the next line calls into it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonLeadProdutoInteresseDao myDao = daoSession.getStatusJsonLeadProdutoInteresseDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("Data")
    public DataStatusLeadProdutoInteresse dataStatusLeadProdutoInteresse;
    private Long statusLeadProdutoInteresseId;
    /**
     * When Gson fills this from "ErrosValidacao", getStatusJsonErrosList returns it without
     * querying.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonLeadProdutoInteresse() {
    }

    public StatusJsonLeadProdutoInteresse(Long id) {
        this.id = id;
    }

    public StatusJsonLeadProdutoInteresse(Long id, String mensagem, Boolean sucesso,
                                          Long statusLeadProdutoInteresseId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusLeadProdutoInteresseId = statusLeadProdutoInteresseId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonLeadProdutoInteresseDao() : null;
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

    public Long getStatusLeadProdutoInteresseId() {
        return this.statusLeadProdutoInteresseId;
    }

    public void setStatusLeadProdutoInteresseId(Long statusLeadProdutoInteresseId) {
        this.statusLeadProdutoInteresseId = statusLeadProdutoInteresseId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusLeadProdutoInteresse getDataStatusLeadProdutoInteresse() {
        Long __key = this.statusLeadProdutoInteresseId;
        // Reloads when nothing is resolved yet or statusLeadProdutoInteresseId has changed since
        // the last load. With a null key the resolved key stays null, so each call loads again.
        if (dataStatusLeadProdutoInteresse__resolvedKey == null
                || !dataStatusLeadProdutoInteresse__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusLeadProdutoInteresseDao targetDao = daoSession.getDataStatusLeadProdutoInteresseDao();
            DataStatusLeadProdutoInteresse dataStatusLeadProdutoInteresseNew = targetDao.load(__key);
            // The load runs outside the lock. Entity and resolved key are then set together, so
            // readers never see them out of step.
            synchronized (this) {
                dataStatusLeadProdutoInteresse = dataStatusLeadProdutoInteresseNew;
                dataStatusLeadProdutoInteresse__resolvedKey = __key;
            }
        }
        return dataStatusLeadProdutoInteresse;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusLeadProdutoInteresse(DataStatusLeadProdutoInteresse dataStatusLeadProdutoInteresse) {
        synchronized (this) {
            this.dataStatusLeadProdutoInteresse = dataStatusLeadProdutoInteresse;
            // Setting the relation also sets the foreign key, and null clears both.
            statusLeadProdutoInteresseId = dataStatusLeadProdutoInteresse == null ? null
                    : dataStatusLeadProdutoInteresse.getId();
            dataStatusLeadProdutoInteresse__resolvedKey = statusLeadProdutoInteresseId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonLeadProdutoInteresse_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list stored by another thread in the meantime
                // is kept.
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

    private transient Long dataStatusLeadProdutoInteresse__resolvedKey;

    /**
     * myDao is null after __setDaoSession(null). Every write and every lazy load passes through
     * this check first.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public boolean hasData() {
        return dataStatusLeadProdutoInteresse != null && dataStatusLeadProdutoInteresse.leadProdutoInteresseList != null && !dataStatusLeadProdutoInteresse.leadProdutoInteresseList.isEmpty();
    }


}
