package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Status envelope whose DAO session belongs to each instance. It is set by field initializers,
 * which run for every constructor, including the one Gson uses.
 */
public class StatusJsonUsuarioChat {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusUsuarioChat dataStatusUsuarioChat;
    private Long dataStatusUsuarioChatId;
    private transient Long dataStatusUsuarioChat__resolvedKey;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonUsuarioChatDao myDao = daoSession.getStatusJsonUsuarioChatDao();

    public StatusJsonUsuarioChat() {
    }

    public StatusJsonUsuarioChat(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioChat(Long id, String mensagem, Boolean sucesso, Long dataStatusUsuarioChatId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusUsuarioChatId = dataStatusUsuarioChatId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Affects this instance only. Passing null makes relation getters, delete, update and
        // refresh throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioChatDao() : null;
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

    public Long getDataStatusUsuarioChatId() {
        return dataStatusUsuarioChatId;
    }

    public void setDataStatusUsuarioChatId(Long dataStatusUsuarioChatId) {
        this.dataStatusUsuarioChatId = dataStatusUsuarioChatId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusUsuarioChat getDataStatusUsuarioChat() {
        Long __key = this.dataStatusUsuarioChatId;
        // A null resolved key always forces a load, so while the id is null every call queries
        // again.
        if (dataStatusUsuarioChat__resolvedKey == null || !dataStatusUsuarioChat__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusUsuarioChatDao targetDao = daoSession.getDataStatusUsuarioChatDao();
            DataStatusUsuarioChat dataStatusUsuarioChatNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusUsuarioChat = dataStatusUsuarioChatNew;
            	dataStatusUsuarioChat__resolvedKey = __key;
            }
        }
        return dataStatusUsuarioChat;
    }

    public void setDataStatusUsuarioChat(DataStatusUsuarioChat dataStatusUsuarioChat) {
        synchronized (this) {
            this.dataStatusUsuarioChat = dataStatusUsuarioChat;
            // An object with no id leaves the key null, so the next get call reloads and replaces
            // it.
            dataStatusUsuarioChatId = dataStatusUsuarioChat == null ? null : dataStatusUsuarioChat.getId();
            dataStatusUsuarioChat__resolvedKey = dataStatusUsuarioChatId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list that Gson filled from "ErrosValidacao" is kept, and the query runs only when the
        // list is null.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonUsuarioChat_StatusJsonErrosList(id);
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

    /**
     * Each UsuarioChat inserts itself, and the Data row and this envelope are not written here. A
     * null Data, a null list or a failing item ends the loop and is rethrown as a DaoException,
     * so later items are skipped and the caller is told.
     */
    public void insert() {
        try {
            List<UsuarioChat> usuarioChatList = this.dataStatusUsuarioChat.usuarioChatList;
            for (UsuarioChat usuarioChat : usuarioChatList) {
                usuarioChat.insert();
            }
        } catch (Exception e) {
            throw new DaoException("Could not insert chats", e);
        }
    }

    /**
     * Clears all rows in three tables, not only the rows linked to this instance. Chats are
     * removed before the DataStatusUsuarioChat and StatusJsonUsuarioChat rows.
     */
    public void deleteAll() {
        // Loads every stored chat into memory and then deletes them one entity at a time.
        List<UsuarioChat> usuarioChatList = daoSession.getUsuarioChatDao().queryBuilder().list();
        for (UsuarioChat usuarioChat : usuarioChatList) {
            daoSession.getUsuarioChatDao().delete(usuarioChat);
        }

        daoSession.getDataStatusUsuarioChatDao().deleteAll();
        daoSession.getStatusJsonUsuarioChatDao().deleteAll();

    }

}
