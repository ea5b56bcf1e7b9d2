package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Same envelope as StatusJsonFormulario, but here the session fields belong to each instance and
 * are set at construction. Because of that, ObtarixApplication.getDaoSession() must return a session
 * every time one is built.
 */
public class StatusJsonFormularioCategoria {

    /**
     * Transient, so Gson neither reads nor writes these fields. They are still set when Gson
     * builds the object through the no-arg constructor.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonFormularioCategoriaDao myDao = daoSession.getStatusJsonFormularioCategoriaDao();

    private Long id;

    @SerializedName("Data")
    public DataStatusFormularioCategoria dataStatusFormularioCategoria;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Filled directly from the "ErrosValidacao" array. After parsing, getStatusJsonErrosList
     * returns this list without querying the database.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Holds the id of the DataStatusFormularioCategoria row, which
     * getDataStatusFormularioCategoria loads by.
     */
    private Long statusJsonFormularioCategoriaId;

    private transient Long dataStatusFormularioCategoria__resolvedKey;

    public StatusJsonFormularioCategoria() {
    }

    public StatusJsonFormularioCategoria(Long id) {
        this.id = id;
    }

    public StatusJsonFormularioCategoria(Long id, String mensagem, Boolean sucesso, Long statusJsonFormularioCategoriaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonFormularioCategoriaId = statusJsonFormularioCategoriaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The fields are per instance, so this rebinds only this object.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonFormularioCategoriaDao() : null;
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

    public Long getStatusJsonFormularioCategoriaId() {
        return this.statusJsonFormularioCategoriaId;
    }

    public void setStatusJsonFormularioCategoriaId(Long statusJsonFormularioCategoriaId) {
        this.statusJsonFormularioCategoriaId = statusJsonFormularioCategoriaId;
    }

    public DataStatusFormularioCategoria getDataStatusFormularioCategoria() {
        Long __key = this.statusJsonFormularioCategoriaId;
        // When the foreign key is null, the resolved key stays null too, so each call reloads
        // through the DAO.
        if (dataStatusFormularioCategoria__resolvedKey == null || !dataStatusFormularioCategoria__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusFormularioCategoriaDao targetDao = daoSession.getDataStatusFormularioCategoriaDao();
            // The load runs outside the lock, so concurrent callers may each load. The last write
            // wins.
            DataStatusFormularioCategoria dataStatusFormularioCategoriaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusFormularioCategoria = dataStatusFormularioCategoriaNew;
                dataStatusFormularioCategoria__resolvedKey = __key;
            }
        }
        return dataStatusFormularioCategoria;
    }

    public void setDataStatusFormularioCategoria(DataStatusFormularioCategoria dataStatusFormularioCategoria) {
        synchronized (this) {
            this.dataStatusFormularioCategoria = dataStatusFormularioCategoria;
            // Keeps the foreign key and the resolved key equal, so the next get returns this
            // object without a load.
            statusJsonFormularioCategoriaId = dataStatusFormularioCategoria == null ? null : dataStatusFormularioCategoria.getId();
            dataStatusFormularioCategoria__resolvedKey = statusJsonFormularioCategoriaId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonFormularioCategoria_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so the first stored list is kept when threads
                // race.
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

    /** Throws an exception if this object is not attached to a DAO (via {@link #__setDaoSession(DaoSession)}). */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Saves the "Data" part, then each FormularioCategoria pointing at its new id, and this object
     * last. A null "Data" part still saves this object with its current foreign key. Exceptions
     * come back in the result: isReturn is true plus the message. On success isReturn is false and
     * the message is empty. A null task fails at the first progress call and is returned as an
     * error.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> task) {
        TreatmentObtarix tmn = new TreatmentObtarix();
        try {
            int linesSize;
            float percentage;
            FormularioCategoria FormularioCategoria;
            Long insert;
            task.onProgressUpdate(0);
            if (this.dataStatusFormularioCategoria != null) {

                insert = daoSession.getDataStatusFormularioCategoriaDao().insertOrReplace(this.dataStatusFormularioCategoria);
                // This must run before the loop and the final save, since both use this id.
                this.setStatusJsonFormularioCategoriaId(insert);

                if (this.dataStatusFormularioCategoria.formularioCategoriaList != null) {
                    linesSize = this.dataStatusFormularioCategoria.formularioCategoriaList.size();

                    for (int i = 0; i < linesSize; i++) {
                        FormularioCategoria = this.dataStatusFormularioCategoria.formularioCategoriaList.get(i);
                        FormularioCategoria.setDataStatusFormularioCategoriaId(insert);
                        daoSession.getFormularioCategoriaDao().insertOrReplace(FormularioCategoria);
                        // Progress is reported after each save, computed from the item's index.
                        // With 5 items it goes 0, 20, 40, 60, 80 and is reset to 0 at the end.
                        percentage = ((float) i / linesSize) * 100;
                        task.onProgressUpdate((int) percentage);
                    }//end for
                }//end if
            }//end if
            daoSession.getStatusJsonFormularioCategoriaDao().insertOrReplace(this);
            task.onProgressUpdate(0);
            tmn.setMensagem("");
            tmn.setIsReturn(false);
        } catch (Exception e) {
            tmn.setMensagem(tmn.isEmptyMsg(e));
            tmn.setIsReturn(true);
        }//end catch
        return tmn;
    }//end insert
}
