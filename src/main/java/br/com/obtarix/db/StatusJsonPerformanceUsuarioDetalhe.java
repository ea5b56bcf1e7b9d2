/*
 * Holds the user-performance-detail JSON envelope, which is also a greenDAO entity attached to the
 * application DaoSession when it is constructed. After Gson parsing, insertAll stores the tree
 * top-down: the Data object, then each PerformanceUsuarioDetalhe, then each
 * PerformanceUsuarioDetalheCliente. Each row id it gets back becomes the foreign key of the level
 * below, and the envelope itself is written last. deleteAll clears the same tables bottom-up,
 * children before parents. hasData checks the parsed Data for a non-empty detail list. The
 * relation getters lazily load the Data target and the error list through the session.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonPerformanceUsuarioDetalhe {

    /**
     * Gson fills this from "Data"; deleteAll aside, the bulk methods read this field directly,
     * while the lazy getter replaces it with the stored row whenever the cached key is null or
     * differs from dataPerformanceUsuarioDetalheId.
     */
    @SerializedName("Data")
    public DataStatusPerformanceUsuarioDetalhe dataStatusPerformanceUsuarioDetalhe;

    /**
     * Public and filled from "ErrosValidacao"; while it is non-null the getter returns it without
     * a query, and insertAll does not persist it.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long id;
    private Long dataPerformanceUsuarioDetalheId;

    /**
     * Gson skips transient fields; these initializers attach every instance, including parsed
     * ones, to the application's DaoSession.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonPerformanceUsuarioDetalheDao myDao = daoSession.getStatusJsonPerformanceUsuarioDetalheDao();
    /**
     * Id the cached Data target was loaded for; null means not yet resolved.
     */
    private transient Long dataStatusPerformanceUsuarioDetalhe__resolvedKey;


    public StatusJsonPerformanceUsuarioDetalhe() {

    }

    public StatusJsonPerformanceUsuarioDetalhe(Long id) {
        this.id = id;
    }

    public StatusJsonPerformanceUsuarioDetalhe(Long id, String mensagem, Boolean sucesso, Long dataPerformanceUsuarioDetalheId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataPerformanceUsuarioDetalheId = dataPerformanceUsuarioDetalheId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity: myDao becomes null, so delete, update, refresh and
        // the lazy getters throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonPerformanceUsuarioDetalheDao() : null;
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

    public Long getDataPerformanceUsuarioDetalheId() {
        return dataPerformanceUsuarioDetalheId;
    }

    public void setDataPerformanceUsuarioDetalheId(Long dataPerformanceUsuarioDetalheId) {
        this.dataPerformanceUsuarioDetalheId = dataPerformanceUsuarioDetalheId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusPerformanceUsuarioDetalhe getDataStatusPerformanceUsuarioDetalhe() {
        Long __key = this.dataPerformanceUsuarioDetalheId;
        // Example: with the id at 8 and the cached key null, load(8) runs and the key becomes 8;
        // changing the id to 9 makes the keys differ and triggers a reload.
        if (dataStatusPerformanceUsuarioDetalhe__resolvedKey == null || !dataStatusPerformanceUsuarioDetalhe__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusPerformanceUsuarioDetalheDao targetDao = daoSession.getDataStatusPerformanceUsuarioDetalheDao();
            DataStatusPerformanceUsuarioDetalhe dataStatusPerformanceUsuarioDetalheNew = targetDao.load(__key);
            synchronized (this) {
                // The target and its key are written together under the lock so the setter cannot
                // interleave between them.
                dataStatusPerformanceUsuarioDetalhe = dataStatusPerformanceUsuarioDetalheNew;
                dataStatusPerformanceUsuarioDetalhe__resolvedKey = __key;
            }
        }
        return dataStatusPerformanceUsuarioDetalhe;
    }

    public void setDataStatusPerformanceUsuarioDetalhe(DataStatusPerformanceUsuarioDetalhe dataStatusPerformanceUsuarioDetalhe) {
        synchronized (this) {
            this.dataStatusPerformanceUsuarioDetalhe = dataStatusPerformanceUsuarioDetalhe;
            // Copies the target's id into both the foreign key and the cache key, so the next get
            // returns this object without a query.
            dataPerformanceUsuarioDetalheId = dataStatusPerformanceUsuarioDetalhe == null ? null : dataStatusPerformanceUsuarioDetalhe.getId();
            dataStatusPerformanceUsuarioDetalhe__resolvedKey = dataPerformanceUsuarioDetalheId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPerformanceUsuarioDetalhe_StatusJsonErrosList(id);
            synchronized (this) {
                // The query ran outside the lock; this second check keeps the first list stored if
                // two threads raced.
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

    public void deleteAll() {
        // Works on the whole table: every PerformanceUsuarioDetalhe row is listed, whether or not
        // it belongs to this envelope.
        List<PerformanceUsuarioDetalhe> performanceUsuarioDetalhe =
                daoSession.getPerformanceUsuarioDetalheDao().queryBuilder().list();
        for (PerformanceUsuarioDetalhe performanceUsuarioDetalhes : performanceUsuarioDetalhe) {
            for (PerformanceUsuarioDetalheCliente performanceUsuarioDetalheCliente :
                    performanceUsuarioDetalhes.getPerformanceUsuarioDetalheClienteList()) {
                // Each client row is deleted through its DAO before its parent, so no child keeps
                // pointing at a removed detail row.
                daoSession.getPerformanceUsuarioDetalheClienteDao().delete(performanceUsuarioDetalheCliente);
            }

            // The entity's own delete needs that entity to be attached to a session.
            performanceUsuarioDetalhes.delete();
        }

        // Bulk-clears the Data and envelope tables once their dependent rows are gone.
        daoSession.getDataStatusPerformanceUsuarioDetalheDao().deleteAll();
        daoSession.getStatusJsonPerformanceUsuarioDetalheDao().deleteAll();
    }

    public boolean hasData() {
        // Goes through the Data object's getPerformanceUsuarioDetalheList(); true only when Data
        // was parsed and that list holds at least one entry.
        return dataStatusPerformanceUsuarioDetalhe != null &&
                dataStatusPerformanceUsuarioDetalhe.getPerformanceUsuarioDetalheList() != null &&
                !dataStatusPerformanceUsuarioDetalhe.getPerformanceUsuarioDetalheList().isEmpty();
    }

    public void insertAll() {
        // Without parsed Data nothing at all is written, including this envelope.
        if (dataStatusPerformanceUsuarioDetalhe != null) {
            // The parent is stored first because its returned row id is the foreign key for the
            // children; insertOrReplace overwrites a row whose id already exists.
            long id = daoSession.insertOrReplace(dataStatusPerformanceUsuarioDetalhe);

            if (dataStatusPerformanceUsuarioDetalhe.getPerformanceUsuarioDetalheList() != null &&
                    !dataStatusPerformanceUsuarioDetalhe.getPerformanceUsuarioDetalheList().isEmpty()) {
                // The emptiness check above uses the getter, while this loop reads the
                // performanceUsuarioDetalheList field directly.
                for (PerformanceUsuarioDetalhe performanceUsuarioDetalhe :
                        dataStatusPerformanceUsuarioDetalhe.performanceUsuarioDetalheList) {
                    // Example: if Data was stored as row 2, each detail gets
                    // dataPerformanceUsuarioDetalheId 2 before its insert.
                    performanceUsuarioDetalhe.setDataPerformanceUsuarioDetalheId(id);
                    long performanceUsuarioDetalheId = daoSession.getPerformanceUsuarioDetalheDao().insertOrReplace(performanceUsuarioDetalhe);

                    if (performanceUsuarioDetalhe.performanceUsuarioDetalheClienteList != null) {
                        for (PerformanceUsuarioDetalheCliente performanceUsuarioDetalheCliente :
                                performanceUsuarioDetalhe.performanceUsuarioDetalheClienteList) {
                            // Example: a detail stored as row 15 gives each of its client rows
                            // performanceUsuarioDetalheId 15.
                            performanceUsuarioDetalheCliente.setPerformanceUsuarioDetalheId(performanceUsuarioDetalheId);
                            daoSession.getPerformanceUsuarioDetalheClienteDao().insertOrReplace(performanceUsuarioDetalheCliente);
                        }
                    }
                }
            }

            // Points the envelope at the stored Data row, then stores the envelope last so that
            // its foreign key is already set.
            setDataPerformanceUsuarioDetalheId(id);
            daoSession.insertOrReplace(this);
        }
    }
}
