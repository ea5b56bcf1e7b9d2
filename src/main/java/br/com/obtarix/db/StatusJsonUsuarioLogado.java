/*
 * Maps a login status response (Mensagem, Sucesso, Data, ErrosValidacao) to a greenDAO entity with
 * a to-one UsuarioLogado and a list of StatusJsonErros. The session and DAO are static and shared
 * by every instance; __setDaoSession replaces both, and a null session makes delete, update,
 * refresh and the relation getters throw DaoException. The static insert stores the nested
 * UsuarioLogado first, copies its returned key into usuarioLogadoId, then stores the status. It
 * reports progress to the task runner and returns errors in a TreatmentObtarix.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonUsuarioLogado {

    /**
     * Primary key; used as the foreign key when the error list is queried.
     */
    @Expose
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the UsuarioLogado row, set by insert from insertOrReplace.
     */
    @Expose
    private Long usuarioLogadoId;
    @SerializedName("Data")
    public UsuarioLogado usuarioLogado;
    /**
     * Key of the currently cached UsuarioLogado; null forces a load on the next get.
     */
    private transient Long usuarioLogado__resolvedKey;
    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /** Used for active entity operations. */
    private static transient StatusJsonUsuarioLogadoDao myDao = StatusJsonUsuarioLogado.daoSession.getStatusJsonUsuarioLogadoDao();
    /**
     * Unlike the other fields, it is public and filled from the JSON "ErrosValidacao" array. When
     * it is non-null, the getter returns the parsed list and never queries. Insert does not store
     * these rows.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonUsuarioLogado() {

    }

    public StatusJsonUsuarioLogado(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioLogado(Long id, String mensagem, Boolean sucesso, Long usuarioLogadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.usuarioLogadoId = usuarioLogadoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Static assignment, so the new session applies to every instance.
        StatusJsonUsuarioLogado.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioLogadoDao() : null;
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

    public Long getUsuarioLogadoId() {
        return this.usuarioLogadoId;
    }

    public void setUsuarioLogadoId(Long usuarioLogadoId) {
        this.usuarioLogadoId = usuarioLogadoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public UsuarioLogado getUsuarioLogado() {
        Long __key = this.usuarioLogadoId;
        // Loads only when no key is resolved or the key has changed: resolved 2 and key 2 returns
        // the cache, while resolved 2 and key 4 loads row 4.
        if (usuarioLogado__resolvedKey == null || !usuarioLogado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            UsuarioLogadoDao targetDao = daoSession.getUsuarioLogadoDao();
            UsuarioLogado usuarioLogadoNew = targetDao.load(__key);
            // The load runs unlocked; the object and its key are set together under the lock.
            synchronized (this) {
                usuarioLogado = usuarioLogadoNew;
                usuarioLogado__resolvedKey = __key;
            }
        }
        return usuarioLogado;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        synchronized (this) {
            this.usuarioLogado = usuarioLogado;
            // Keeps the foreign key and the resolved key matching the object; null clears both.
            usuarioLogadoId = usuarioLogado == null ? null : usuarioLogado.getId();
            usuarioLogado__resolvedKey = usuarioLogadoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Skipped when the list was filled from JSON. Otherwise it queries unlocked, and the inner
        // check keeps the first list if two threads race.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonUsuarioLogado_StatusJsonErrosList(id);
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

    /**
     * A null status writes nothing and returns success. A null taskRunner fails inside the try and
     * is returned as an error.
     */
    public static TreatmentObtarix insert(final AsyncTaskRunner taskRunner, StatusJsonUsuarioLogado statusJsonUsuarioLogado) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            taskRunner.onProgressUpdate(0);

            if (statusJsonUsuarioLogado != null) {

                if (statusJsonUsuarioLogado.usuarioLogado != null) {

                    // Progress jumps straight to 100 because only one nested row is stored.
                    taskRunner.onProgressUpdate(100);

                    // The returned row key becomes the status's foreign key before the status
                    // itself is written.
                    statusJsonUsuarioLogado.setUsuarioLogadoId(daoSession.getUsuarioLogadoDao().insertOrReplace(statusJsonUsuarioLogado.usuarioLogado));

                }

                // If Data is null, usuarioLogadoId keeps whatever value it already had.
                daoSession.getStatusJsonUsuarioLogadoDao().insertOrReplace(statusJsonUsuarioLogado);

                taskRunner.onProgressUpdate(0);

            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            // Any exception lands here; a UsuarioLogado row stored before the failure is not
            // undone by this method.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }

        return treatmentObtarix;

    }

    /**
     * Performs no database work and returns a new TreatmentObtarix without setting its message or
     * flag.
     */
    public TreatmentObtarix insertOrUpdate() {

        return new TreatmentObtarix();

    }

}
