/*
 * Holds a course-module-stage response from Gson as a greenDAO entity with per-instance session
 * fields and lazy relation getters. isNotEmpty checks whether the response carries any
 * EtapaModuloCurso rows. deleteAll wipes the EtapaModuloCurso, data and status tables, and
 * insertAll stores the data block, then each EtapaModuloCurso pointing at it, then this status row
 * keyed to the data block. Once __setDaoSession(null) has detached the instance, the DAO-backed
 * methods throw DaoException.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonEtapaModuloCurso {

    /**
     * Per-instance session, so detaching one object leaves the others attached.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonEtapaModuloCursoDao myDao = daoSession.getStatusJsonEtapaModuloCursoDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusEtapaModuloCurso dataStatusEtapaModuloCurso;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Holds the id of the DataStatusEtapaModuloCurso row; the to-one getter loads by it, and
     * insertAll stores that id here.
     */
    private Long statusEtapaModuloCursoId;

    private transient Long dataStatusEtapaModuloCurso__resolvedKey;

    public StatusJsonEtapaModuloCurso() {
    }

    public StatusJsonEtapaModuloCurso(Long id) {
        this.id = id;
    }

    public StatusJsonEtapaModuloCurso(Long id, String mensagem, Boolean sucesso, Long statusEtapaModuloCursoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusEtapaModuloCursoId = statusEtapaModuloCursoId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonEtapaModuloCursoDao() : null;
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

    public Long getStatusEtapaModuloCursoId() {
        return statusEtapaModuloCursoId;
    }

    public void setStatusEtapaModuloCursoId(Long statusEtapaModuloCursoId) {
        this.statusEtapaModuloCursoId = statusEtapaModuloCursoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusEtapaModuloCurso getDataStatusEtapaModuloCurso() {
        Long __key = this.statusEtapaModuloCursoId;
        // Reloads when the resolved key is null or differs from statusEtapaModuloCursoId; a link
        // changed from 1 to 6 fetches row 6 on the next call.
        if (dataStatusEtapaModuloCurso__resolvedKey == null || !dataStatusEtapaModuloCurso__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusEtapaModuloCursoDao targetDao = daoSession.getDataStatusEtapaModuloCursoDao();
            DataStatusEtapaModuloCurso dataStatusEtapaModuloCursoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusEtapaModuloCurso = dataStatusEtapaModuloCursoNew;
            	dataStatusEtapaModuloCurso__resolvedKey = __key;
            }
        }
        return dataStatusEtapaModuloCurso;
    }

    public void setDataStatusEtapaModuloCurso(DataStatusEtapaModuloCurso dataStatusEtapaModuloCurso) {
        synchronized (this) {
            this.dataStatusEtapaModuloCurso = dataStatusEtapaModuloCurso;
            // Keeps the link and the resolved key equal to the new object's id, so the next get
            // skips the database.
            statusEtapaModuloCursoId = dataStatusEtapaModuloCurso == null ? null : dataStatusEtapaModuloCurso.getId();
            dataStatusEtapaModuloCurso__resolvedKey = statusEtapaModuloCursoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are found by this row's id; a list already present is returned without a
            // query.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonEtapaModuloCurso_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a concurrent assignment wins and this result is
                // dropped.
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Reads the etapaModuloCursoList field directly, so it reflects the deserialized response, not
     * the database.
     */
    public boolean isNotEmpty() {
        return dataStatusEtapaModuloCurso != null &&
                dataStatusEtapaModuloCurso.etapaModuloCursoList != null &&
                !dataStatusEtapaModuloCurso.etapaModuloCursoList.isEmpty();
    }

    /**
     * Clears whole tables regardless of this response: each EtapaModuloCurso goes through its own
     * delete(), then the data and status tables are emptied in bulk.
     */
    public void deleteAll() {
        List<EtapaModuloCurso> etapaModuloCursos = daoSession.getEtapaModuloCursoDao().queryBuilder().list();

        for(EtapaModuloCurso etapaModuloCurso : etapaModuloCursos) {
            etapaModuloCurso.delete();
        }

        daoSession.getDataStatusEtapaModuloCursoDao().deleteAll();
        daoSession.getStatusJsonEtapaModuloCursoDao().deleteAll();
    }

    /**
     * Expects dataStatusEtapaModuloCurso and its etapaModuloCursoList to be non-null, since both
     * are used unchecked. Each child gets the data row's id before its own insert.
     */
    public void insertAll() {
        long dataStatusEtapaModuloCursoId = daoSession.getDataStatusEtapaModuloCursoDao().insertOrReplace(dataStatusEtapaModuloCurso);
        for (EtapaModuloCurso etapaModuloCurso : dataStatusEtapaModuloCurso.etapaModuloCursoList) {
            etapaModuloCurso.setDataStatusEtapaModuloCursoId(dataStatusEtapaModuloCursoId);
            etapaModuloCurso.insert();
        }

        // The setter changes only the link, not the resolved key, so the next getter call reloads
        // when the two differ.
        setStatusEtapaModuloCursoId(dataStatusEtapaModuloCursoId);
        daoSession.getStatusJsonEtapaModuloCursoDao().insertOrReplace(this);
    }
}
