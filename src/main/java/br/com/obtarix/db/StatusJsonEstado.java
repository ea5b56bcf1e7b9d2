/*
 * Stores a JSON status reply whose Data payload lists states, each with its cities, as greenDAO
 * rows. Gson fills the annotated fields, and greenDAO access goes through a static session and DAO
 * that all instances share. The payload and the validation errors are loaded lazily from the
 * database when their fields are empty or out of date. The static insert saves the payload, each
 * state and its cities, then the status row, reporting progress per state and returning a
 * TreatmentObtarix that flags failure instead of throwing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonEstado {

    private Long id;

    @SerializedName("mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Data")
    public DataStatusEstado dataStatusEstado;

    /**
     * Payload foreign key; insert fills it from the saved payload's row id, and
     * getDataStatusEstado compares it with the resolved key.
     */
    @Expose
    private Long dataStatusEstadoId;

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonEstadoDao myDao = daoSession.getStatusJsonEstadoDao();

    /**
     * Transient, so Gson skips it by default; null means the payload has not been resolved and the
     * next get must query.
     */
    private transient Long dataStatusEstado__resolvedKey;

    public StatusJsonEstado(Long id, String mensagem, Boolean sucesso, Long dataStatusEstadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusEstadoId = dataStatusEstadoId;
    }

    public StatusJsonEstado(Long id) {
        this.id = id;
    }

    public StatusJsonEstado() {
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Replaces the class-wide session and DAO, so the change reaches every instance, not only
        // this one.
        StatusJsonEstado.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonEstadoDao() : null;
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

    public Long getDataStatusEstadoId() {
        return this.dataStatusEstadoId;
    }

    public void setDataStatusEstadoId(Long dataStatusEstadoId) {
        this.dataStatusEstadoId = dataStatusEstadoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusEstado getDataStatusEstado() {
        Long __key = this.dataStatusEstadoId;
        // A changed foreign key, e.g. resolved 2 but now 6, or a never-resolved key, causes a
        // load; otherwise the cached payload is returned.
        if (dataStatusEstado__resolvedKey == null || !dataStatusEstado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusEstadoDao targetDao = daoSession.getDataStatusEstadoDao();
            DataStatusEstado dataStatusEstadoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusEstado = dataStatusEstadoNew;
                dataStatusEstado__resolvedKey = __key;
            }
        }
        return dataStatusEstado;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusEstado(DataStatusEstado dataStatusEstado) {
        synchronized (this) {
            this.dataStatusEstado = dataStatusEstado;
            // The foreign key and resolved key both follow the given object's id, or become null
            // with it, so later gets stay consistent with this set.
            dataStatusEstadoId = dataStatusEstado == null ? null : dataStatusEstado.getId();
            dataStatusEstado__resolvedKey = dataStatusEstadoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Queries error rows by this entity's own id, not by the payload key.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonEstado_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list stored concurrently by another thread wins
                // over this query's result.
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

    /** Throws an exception if this entity is not attach to a (result) session. */
    private void __throwIfDetached() {
        // A null static DAO, set through __setDaoSession(null), detaches every instance at once.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Saves payload, states and cities in that order so each child can be stamped with the row id
     * its parent just received, then saves the status row. A null value writes nothing and reports
     * success; any exception is caught and returned as a failure result.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonEstado value) {

        TreatmentObtarix result = new TreatmentObtarix();
        try {
            int progress = 0;

            asyncTaskRunner.onProgressUpdate(progress);

            if (value != null) {

                if (value.dataStatusEstado != null) {

                    // Written first because its row id links the status row and every state to it.
                    long idData = daoSession.getDataStatusEstadoDao().insertOrReplace(value.dataStatusEstado);
                    value.setDataStatusEstadoId(idData);

                    if (value.dataStatusEstado.estadoList != null) {

                        int countListEstado = value.dataStatusEstado.estadoList.size();
                        for (int i = 0; i < countListEstado; i++) {

                            Estado estado = value.dataStatusEstado.estadoList.get(i);
                            estado.setDataStatusEstadoId(idData);

                            // Progress counts states only; with 3 states it reports 0, 33 and 66,
                            // never 100 inside the loop.
                            progress = (int) ((i / (float) countListEstado) * 100);
                            asyncTaskRunner.onProgressUpdate(progress);

                            // The state's row id is kept for its cities' foreign key.
                            long idEstado = daoSession.getEstadoDao().insertOrReplace(estado);

                            if (estado.cidadeList != null) {

                                // Cities are saved without progress updates, so a state with many
                                // cities shows no movement until the next state starts.
                                for (Cidade cidade : estado.cidadeList) {

                                    cidade.setEstadoId(idEstado);
                                    daoSession.getCidadeDao().insertOrReplace(cidade);
                                }
                            }
                        }
                    }
                }

                // Stored after the payload so its foreign key column already holds idData.
                daoSession.getStatusJsonEstadoDao().insertOrReplace(value);

                progress = 0;
                asyncTaskRunner.onProgressUpdate(progress);
            }

            result.setMensagem("");
            result.setIsReturn(false);

        } catch (Exception e) {
            // On any exception the result carries isReturn true and a message built from the
            // exception; the success path sets false and an empty message.
            result.setMensagem(result.isEmptyMsg(e));
            result.setIsReturn(true);
        }

        return result;
    }

}
