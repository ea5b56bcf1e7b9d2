/*
 * Holds a timeline-sync response parsed by Gson and writes it through greenDAO as a three-level
 * tree: the DataStatusMinhaLinhaTempo row, each MinhaLinhaTempo under it, and each
 * MinhaLinhaTempoDetalhe under those. The DaoSession and DAO are static, taken from
 * ObtarixApplication at class load, so all instances share them and __setDaoSession on any one
 * replaces them for all. The static insert stores each parent before its children, because every
 * child needs the id returned for its parent, and stores the status row last. Lazy getters resolve
 * the linked data row and the validation errors on demand.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMinhaLinhaTempo {

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonMinhaLinhaTempoDao myDao = daoSession.getStatusJsonMinhaLinhaTempoDao();

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Foreign key to the DataStatusMinhaLinhaTempo row, filled in by insert from the id returned
     * when that row is stored.
     */
    @Expose
    private Long dataStatusMinhaLinhaTempoId;
    @SerializedName("Data")
	public DataStatusMinhaLinhaTempo dataStatusMinhaLinhaTempo;

    /**
     * Public and filled by Gson from ErrosValidacao; while it is non-null, getStatusJsonErrosList
     * returns it without querying.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonMinhaLinhaTempo() {
    }

    public StatusJsonMinhaLinhaTempo(Long id) {
        this.id = id;
    }

    public StatusJsonMinhaLinhaTempo(Long id, String mensagem, Boolean sucesso,
            Long dataStatusMinhaLinhaTempoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusMinhaLinhaTempoId = dataStatusMinhaLinhaTempoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Static assignment: a null session detaches every instance at once, and the operations
        // guarded by __throwIfDetached then throw DaoException.
        StatusJsonMinhaLinhaTempo.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonMinhaLinhaTempoDao() : null;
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

    public Long getDataStatusMinhaLinhaTempoId() {
        return dataStatusMinhaLinhaTempoId;
    }

    public void setDataStatusMinhaLinhaTempoId(Long dataStatusMinhaLinhaTempoId) {
        this.dataStatusMinhaLinhaTempoId = dataStatusMinhaLinhaTempoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusMinhaLinhaTempo getDataStatusMinhaLinhaTempo() {
        Long __key = this.dataStatusMinhaLinhaTempoId;
        // Loads only when the foreign key differs from the one last resolved;
        // setDataStatusMinhaLinhaTempo records the key it sets, so an object assigned there is
        // returned without a query.
        if (dataStatusMinhaLinhaTempo__resolvedKey == null
                || !dataStatusMinhaLinhaTempo__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMinhaLinhaTempoDao targetDao = daoSession.getDataStatusMinhaLinhaTempoDao();
            DataStatusMinhaLinhaTempo dataStatusMinhaLinhaTempoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusMinhaLinhaTempo = dataStatusMinhaLinhaTempoNew;
            	dataStatusMinhaLinhaTempo__resolvedKey = __key;
            }
        }
        return dataStatusMinhaLinhaTempo;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMinhaLinhaTempo(
            DataStatusMinhaLinhaTempo dataStatusMinhaLinhaTempo) {
        // The object, its id as the foreign key and the resolved key are set together under the
        // lock, so the getter finds them matching and does not reload; a null argument clears the
        // key.
        synchronized (this) {
            this.dataStatusMinhaLinhaTempo = dataStatusMinhaLinhaTempo;
            dataStatusMinhaLinhaTempoId = dataStatusMinhaLinhaTempo == null ? null : dataStatusMinhaLinhaTempo.getId();
            dataStatusMinhaLinhaTempo__resolvedKey = dataStatusMinhaLinhaTempoId;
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
                    ._queryStatusJsonMinhaLinhaTempo_StatusJsonErrosList(id);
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
        // The next get runs the query again, which also drops a list that Gson filled from the
        // response.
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

    /**
     * Key for which dataStatusMinhaLinhaTempo was last loaded or set; being transient, Gson leaves
     * it out.
     */
    private transient Long dataStatusMinhaLinhaTempo__resolvedKey;

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Takes no progress runner. isReturn is false with an empty message only when the timeline
     * list holds at least one entry; a null status, a missing Data block or an empty list each
     * give isReturn true with the no-update message, and an exception gives true with the text
     * from isEmptyMsg.
     */
    public static TreatmentObtarix insert(StatusJsonMinhaLinhaTempo status) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            if (status != null) {
                if (status.dataStatusMinhaLinhaTempo != null) {
                    // Stored first because its returned id is the foreign key of every timeline
                    // entry and of the status row.
                    final long idDataStatusTimeLine = daoSession.getDataStatusMinhaLinhaTempoDao().insertOrReplace(status.dataStatusMinhaLinhaTempo);
                    status.setDataStatusMinhaLinhaTempoId(idDataStatusTimeLine);

                    // An empty list is reported as no update, yet the data row above is already
                    // stored and the status row below is stored as well.
                    if (status.dataStatusMinhaLinhaTempo.minhaLinhaTempoList != null &&
                            !status.dataStatusMinhaLinhaTempo.minhaLinhaTempoList.isEmpty()) {

                        for (MinhaLinhaTempo timeLine : status.dataStatusMinhaLinhaTempo.minhaLinhaTempoList) {

                            timeLine.setDataStatusMinhaLinhaTempoId(idDataStatusTimeLine);

                            // Its returned id becomes the foreign key of every detail entry, so
                            // the details must be written after their timeline entry.
                            final long idTimeLine = daoSession.getMinhaLinhaTempoDao().insertOrReplace(timeLine);

                            // A null detail list only skips the details; the timeline entry itself
                            // stays stored.
                            if (timeLine.minhaLinhaTempoDetalheList != null) {
                                for (MinhaLinhaTempoDetalhe timeLineDetalhe : timeLine.minhaLinhaTempoDetalheList) {
                                    timeLineDetalhe.setMinhaLinhaTempoId(idTimeLine);
                                    daoSession.getMinhaLinhaTempoDetalheDao().insertOrReplace(timeLineDetalhe);
                                }
                            }
                        }

                        tn.setMensagem("");
                        tn.setIsReturn(false);
                    } else {
                        tn.setMensagem("Não há atualização");
                        tn.setIsReturn(true);
                    }
                } else {
                    tn.setMensagem("Não há atualização");
                    tn.setIsReturn(true);
                }

                // Runs after either branch, so a status whose Data block has no entries is still
                // stored with the foreign key set above, and one without a Data block is stored
                // with whatever key it already carried.
                daoSession.getStatusJsonMinhaLinhaTempoDao().insertOrReplace(status);
            } else {
                tn.setMensagem("Não há atualização");
                tn.setIsReturn(true);
            }
        } catch(Exception e) {
            // An exception partway through leaves the rows already written in place, since these
            // writes are not undone here.
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }
        return tn;
    }

}
