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
 * dataStatusJsonFormularioFluxoId. The static session fields are set when the class loads, so
 * ObtarixApplication.getDaoSession() must already return a session by then.
 */
public class StatusJsonFormularioFluxo {

    @Expose
    private Long id;

    @SerializedName("Data")
    public DataStatusJsonFormularioFluxo dataStatusJsonFormularioFluxo;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusJsonFormularioFluxoId;

    private List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonFormularioFluxoDao myDao = daoSession.getStatusJsonFormularioFluxoDao();

    /**
     * Holds the id that the cached dataStatusJsonFormularioFluxo was loaded for. A mismatch with
     * dataStatusJsonFormularioFluxoId makes the next get reload.
     */
    private transient Long dataStatusJsonFormularioFluxo__resolvedKey;

    public StatusJsonFormularioFluxo() {
    }

    public StatusJsonFormularioFluxo(Long id) {
        this.id = id;
    }

    public StatusJsonFormularioFluxo(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonFormularioFluxoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonFormularioFluxoId = dataStatusJsonFormularioFluxoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // The session fields are static, so this rebinds every instance of this class at once.
        // Passing null detaches them all.
        StatusJsonFormularioFluxo.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonFormularioFluxoDao() : null;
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

    public Long getDataStatusJsonFormularioFluxoId() {
        return this.dataStatusJsonFormularioFluxoId;
    }

    public void setDataStatusJsonFormularioFluxoId(Long dataStatusJsonFormularioFluxoId) {
        this.dataStatusJsonFormularioFluxoId = dataStatusJsonFormularioFluxoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonFormularioFluxo getDataStatusJsonFormularioFluxo() {
        Long __key = this.dataStatusJsonFormularioFluxoId;
        // When the foreign key is null, the resolved key stays null too, so every call goes back
        // to the DAO.
        if (dataStatusJsonFormularioFluxo__resolvedKey == null || !dataStatusJsonFormularioFluxo__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonFormularioFluxoDao targetDao = daoSession.getDataStatusJsonFormularioFluxoDao();
            // The load runs outside the lock, so two threads may both load. The last assignment
            // below wins.
            DataStatusJsonFormularioFluxo dataStatusJsonFormularioFluxoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonFormularioFluxo = dataStatusJsonFormularioFluxoNew;
                dataStatusJsonFormularioFluxo__resolvedKey = __key;
            }
        }
        return dataStatusJsonFormularioFluxo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusJsonFormularioFluxo(DataStatusJsonFormularioFluxo dataStatusJsonFormularioFluxo) {
        synchronized (this) {
            this.dataStatusJsonFormularioFluxo = dataStatusJsonFormularioFluxo;
            // Keeps the foreign key and the resolved key equal to the given object's id, so the
            // next get skips the load.
            dataStatusJsonFormularioFluxoId = dataStatusJsonFormularioFluxo == null ? null : dataStatusJsonFormularioFluxo.getId();
            dataStatusJsonFormularioFluxo__resolvedKey = dataStatusJsonFormularioFluxoId;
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
                    ._queryStatusJsonFormularioFluxo_StatusJsonErrosList(id);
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
     * Saves the "Data" part first, then each FormularioFluxo pointing at its new id, and obj last
     * so it is stored with that id. Exceptions come back in the result instead of being thrown:
     * isReturn is true and the message is set. On success isReturn is false and the message is
     * empty. A null obj saves nothing and still reports success. A null task fails at the first
     * progress call and comes back as an error.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner task, StatusJsonFormularioFluxo obj) {
        TreatmentObtarix tmn = new TreatmentObtarix();
        int linesSize;
        float percentage;
        FormularioFluxo FormularioFluxo;
        Long insert;

        try {
            task.onProgressUpdate(0);
            if (obj != null) {

                if (obj.dataStatusJsonFormularioFluxo != null) {
                    insert = daoSession.getDataStatusJsonFormularioFluxoDao().insertOrReplace(obj.dataStatusJsonFormularioFluxo);
                    // The returned row id is what the children and obj point to, so this has to
                    // come before the loop and before obj is saved.
                    obj.setDataStatusJsonFormularioFluxoId(insert);

                    if (obj.dataStatusJsonFormularioFluxo.formularioFluxoList != null) {
                        linesSize = obj.dataStatusJsonFormularioFluxo.formularioFluxoList.size();

                        for (int i = 0; i < linesSize; i++) {
                            FormularioFluxo = obj.dataStatusJsonFormularioFluxo.formularioFluxoList.get(i);
                            FormularioFluxo.setDataStatusJsonFormularioFluxoId(insert);
                            // Progress is reported before each save. With 3 items it goes 0, 33,
                            // 66, because the cast drops the fraction, and never reaches 100.
                            percentage = ((float) i / linesSize) * 100;
                            task.onProgressUpdate((int) percentage);
                            daoSession.getFormularioFluxoDao().insertOrReplace(FormularioFluxo);
                        }
                    }
                }
                daoSession.getStatusJsonFormularioFluxoDao().insertOrReplace(obj);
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
            tmn.setMensagem("");
            tmn.setIsReturn(false);
        } catch (Exception e) {
            tmn.setMensagem(tmn.isEmptyMsg(e));
            tmn.setIsReturn(true);
        }//end catch
        return tmn;
    }//end insertOrUpdate
}
