package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonUsuarioClienteAgendaEfetividade {

    /**
     * The myDao initializer reads daoSession, so this declaration must stay first.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonUsuarioClienteAgendaEfetividadeDao myDao = daoSession.getStatusJsonUsuarioClienteAgendaEfetividadeDao();

    private Long id;

    @SerializedName(value = "Mensagem")
    private String mensagem;

    @SerializedName(value = "Sucesso")
    private Boolean sucesso;

    @SerializedName(value = "Data")
    public DataStatusUsuarioClienteAgendaEfetividade dataStatusUsuarioClienteAgendaEfetividade;

    @SerializedName(value = "ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    private Long statusUsuarioClienteAgendaEfetividadeId;

    public StatusJsonUsuarioClienteAgendaEfetividade() {
    }

    public StatusJsonUsuarioClienteAgendaEfetividade(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioClienteAgendaEfetividade(Long id, String mensagem, Boolean sucesso, Long statusUsuarioClienteAgendaEfetividadeId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusUsuarioClienteAgendaEfetividadeId = statusUsuarioClienteAgendaEfetividadeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioClienteAgendaEfetividadeDao() : null;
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

    public Long getStatusUsuarioClienteAgendaEfetividadeId() {
        return this.statusUsuarioClienteAgendaEfetividadeId;
    }

    public void setStatusUsuarioClienteAgendaEfetividadeId(Long statusUsuarioClienteAgendaEfetividadeId) {
        this.statusUsuarioClienteAgendaEfetividadeId = statusUsuarioClienteAgendaEfetividadeId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusUsuarioClienteAgendaEfetividade getDataStatusUsuarioClienteAgendaEfetividade() {
        // The foreign key is statusUsuarioClienteAgendaEfetividadeId. A null key is not loaded while
        // nothing has been resolved, so a parsed object is kept.
        Long __key = this.statusUsuarioClienteAgendaEfetividadeId;
        if (dataStatusUsuarioClienteAgendaEfetividade__resolvedKey == null ? __key != null
                : !dataStatusUsuarioClienteAgendaEfetividade__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusUsuarioClienteAgendaEfetividadeDao targetDao = daoSession.getDataStatusUsuarioClienteAgendaEfetividadeDao();
            DataStatusUsuarioClienteAgendaEfetividade dataStatusUsuarioClienteAgendaEfetividadeNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusUsuarioClienteAgendaEfetividade = dataStatusUsuarioClienteAgendaEfetividadeNew;
                dataStatusUsuarioClienteAgendaEfetividade__resolvedKey = __key;
            }
        }
        return dataStatusUsuarioClienteAgendaEfetividade;
    }

    public void setDataStatusUsuarioClienteAgendaEfetividade(
            DataStatusUsuarioClienteAgendaEfetividade dataStatusUsuarioClienteAgendaEfetividade) {
        synchronized (this) {
            this.dataStatusUsuarioClienteAgendaEfetividade = dataStatusUsuarioClienteAgendaEfetividade;
            statusUsuarioClienteAgendaEfetividadeId = dataStatusUsuarioClienteAgendaEfetividade == null ? null
                    : dataStatusUsuarioClienteAgendaEfetividade.getId();
            this.dataStatusUsuarioClienteAgendaEfetividade__resolvedKey = statusUsuarioClienteAgendaEfetividadeId;
        }
    }
    private transient Long dataStatusUsuarioClienteAgendaEfetividade__resolvedKey;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     * make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A Gson-filled list is non-null and is returned as parsed; the query runs only when it is
        // null.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonUsuarioClienteAgendaEfetividade_StatusJsonErrosList(id);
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

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context.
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

    // KEEP METHODS - put your custom methods here
    public boolean hasData() {
        // True only when Data is present and its effectiveness list holds at least one element. It
        // is false for null Data, a null list or an empty list.
        return dataStatusUsuarioClienteAgendaEfetividade != null && dataStatusUsuarioClienteAgendaEfetividade.usuarioAgendaEfetividadeList != null && !dataStatusUsuarioClienteAgendaEfetividade.usuarioAgendaEfetividadeList.isEmpty();
    }

    public void deleteAll() {
        // Clears only the UsuarioAgendaEfetividade table. This entity, the Data rows and the
        // detail rows stay.
        daoSession.getUsuarioAgendaEfetividadeDao().deleteAll();
    }

    public void insertAll() {
        // Writes this row, then the Data row, then updates this row with the Data id, then each
        // effectiveness entry stamped with the Data id, then its details stamped with the entry's
        // id. Data, its list and every detail list
        // must be non-null. Nothing is caught and no transaction is opened here, so an exception
        // reaches the caller and earlier writes are not undone. Plain insert, not insertOrReplace:
        // a row whose key already exists fails instead of being overwritten.
        daoSession.getStatusJsonUsuarioClienteAgendaEfetividadeDao().insert(this);

        long dataStatusUsuarioClienteAgendaEfetividadeId = daoSession.getDataStatusUsuarioClienteAgendaEfetividadeDao().insert(dataStatusUsuarioClienteAgendaEfetividade);
        statusUsuarioClienteAgendaEfetividadeId = dataStatusUsuarioClienteAgendaEfetividadeId;
        daoSession.getStatusJsonUsuarioClienteAgendaEfetividadeDao().update(this);

        for (UsuarioAgendaEfetividade usuarioAgendaEfetividade : dataStatusUsuarioClienteAgendaEfetividade.usuarioAgendaEfetividadeList) {
            usuarioAgendaEfetividade.setDataStatusUsuarioClienteAgendaEfetividadeId(dataStatusUsuarioClienteAgendaEfetividadeId);
            // The id returned by this insert is the key the detail rows point to.
            long ID = usuarioAgendaEfetividade.insert();

            for (UsuarioClienteAgendaEfetividadeDetalhe usuarioClienteAgendaEfetividadeDetalhe : usuarioAgendaEfetividade.usuarioClienteAgendaEfetividadeDetalheList) {
                usuarioClienteAgendaEfetividadeDetalhe.setUsuarioAgendaEfetividadeId(ID);
                usuarioClienteAgendaEfetividadeDetalhe.insert();
            }
        }
    }
    // KEEP METHODS END
}
