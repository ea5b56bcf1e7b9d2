package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response envelope that Gson fills from "Data", "Mensagem" and "Sucesso" and that is also stored
 * as a row. The "Data" part is kept in its own table and linked through
 * dataStatusJsonFormularioId. The static session fields are set when the class loads, so
 * ObtarixApplication.getDaoSession() must already return a session by then.
 */
public class StatusJsonFormulario {

    @Expose
    private Long id;

    @SerializedName("Data")
    public DataStatusJsonFormulario dataStatusJsonFormulario;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusJsonFormularioId;

    private List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonFormularioDao myDao = daoSession.getStatusJsonFormularioDao();

    /**
     * Holds the id that the cached dataStatusJsonFormulario was loaded for. If it differs from
     * dataStatusJsonFormularioId, the next get reloads.
     */
    private transient Long dataStatusJsonFormulario__resolvedKey;

    public StatusJsonFormulario() {}

    public StatusJsonFormulario(Long id) {
        this.id = id;
    }

    public StatusJsonFormulario(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonFormularioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonFormularioId = dataStatusJsonFormularioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The session fields are static, so this rebinds every instance of the class, not only
        // this one. Passing null detaches all of them.
        StatusJsonFormulario.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonFormularioDao() : null;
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

    public Long getDataStatusJsonFormularioId() {
        return this.dataStatusJsonFormularioId;
    }

    public void setDataStatusJsonFormularioId(Long dataStatusJsonFormularioId) {
        this.dataStatusJsonFormularioId = dataStatusJsonFormularioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonFormulario getDataStatusJsonFormulario() {
        Long __key = this.dataStatusJsonFormularioId;
        // When the foreign key is null, the resolved key stays null too, so every call goes back
        // to the DAO instead of using the cached object.
        if (dataStatusJsonFormulario__resolvedKey == null || !dataStatusJsonFormulario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonFormularioDao targetDao = daoSession.getDataStatusJsonFormularioDao();
            // The load runs outside the lock, so two threads may both load. The last assignment
            // below wins.
            DataStatusJsonFormulario dataStatusJsonFormularioNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonFormulario = dataStatusJsonFormularioNew;
                dataStatusJsonFormulario__resolvedKey = __key;
            }
        }
        return dataStatusJsonFormulario;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusJsonFormulario(DataStatusJsonFormulario dataStatusJsonFormulario) {
        synchronized (this) {
            this.dataStatusJsonFormulario = dataStatusJsonFormulario;
            // Keeps the foreign key and the resolved key equal to the given object's id, so the
            // next get returns it without a database load.
            dataStatusJsonFormularioId = dataStatusJsonFormulario == null
                    ? null : dataStatusJsonFormulario.getId();
            dataStatusJsonFormulario__resolvedKey = dataStatusJsonFormularioId;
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
                    ._queryStatusJsonFormulario_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so when threads race, the first stored list is
                // kept and every caller sees that same list.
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
     * Saves the "Data" part first, then each Formulario pointing at its new id, and obj last.
     * Exceptions come back in the result instead of being thrown: isReturn is true and the message
     * is set. On success isReturn is false and the message is empty. A null obj saves nothing and
     * still reports success. A null task fails at the first progress call and comes back as an
     * error.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner task, StatusJsonFormulario obj) {
        TreatmentObtarix tmn = new TreatmentObtarix();
        int linesSize;
        float percentage;
        Formulario Formulario;
        Long insert;

        try {
            task.onProgressUpdate(0);
            if (obj != null) {

                if (obj.dataStatusJsonFormulario != null) {
                    insert = daoSession.getDataStatusJsonFormularioDao().insertOrReplace(obj.dataStatusJsonFormulario);
                    // The returned row id is what the children and obj must point to, so this has
                    // to happen before the loop and before obj is saved.
                    obj.setDataStatusJsonFormularioId(insert);

                    if (obj.dataStatusJsonFormulario.formularioList != null) {
                        linesSize = obj.dataStatusJsonFormulario.formularioList.size();

                        for (int i = 0; i < linesSize; i++) {
                            Formulario = obj.dataStatusJsonFormulario.formularioList.get(i);
                            Formulario.setDataStatusFormularioId(insert);
                            // Progress is reported before each save. With 4 items it goes 0, 25,
                            // 50, 75 and never reaches 100.
                            percentage = ((float) i / linesSize) * 100;
                            task.onProgressUpdate((int) percentage);
                            daoSession.getFormularioDao().insertOrReplace(Formulario);
                        }
                    }
                }
                daoSession.getStatusJsonFormularioDao().insertOrReplace(obj);
                // Progress is reset to 0 once everything is saved.
                task.onProgressUpdate(0);
            }
            tmn.setMensagem("");
            tmn.setIsReturn(false);
        } catch (Exception e) {
            tmn.setMensagem(tmn.isEmptyMsg(e));
            tmn.setIsReturn(true);
        }//end catch
        return tmn;
    }//end insert

    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix tmn = new TreatmentObtarix();
        try {
            tmn.setMensagem("Não há dado(s) recebido(s)");
            tmn.setIsReturn(false);
        } catch (Exception e) {
            tmn.setMensagem(tmn.isEmptyMsg(e));
            tmn.setIsReturn(true);
        }//end catch
        return tmn;
    }//end insertOrUpdate
}
