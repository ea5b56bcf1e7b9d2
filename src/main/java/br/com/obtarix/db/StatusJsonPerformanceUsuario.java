/*
 * Holds the user-performance JSON envelope, which is also a greenDAO entity attached to the
 * application DaoSession when it is built. After Gson parsing, insertAll writes the parsed tree
 * top-down: the Data object, each PerformanceUsuario under it, and each
 * RelatorioDetalhePesquisaIndicador under those. Each row id it gets back becomes the foreign key
 * of the next level, and the envelope itself is written last. deleteAll clears those same tables
 * bottom-up, children before parents. hasData inspects only the parsed fields, never the database.
 * The lazy relation getters work the same way as in the other envelope types.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonPerformanceUsuario {

    /**
     * Gson fills this from "Data"; hasData and insertAll read the field directly, while
     * getDataStatusPerformanceUsuario replaces it with the row stored under
     * dataPerformanceUsuarioId whenever the cached key is null or differs.
     */
    @SerializedName("Data")
    public DataStatusPerformanceUsuario dataStatusPerformanceUsuario;

    /**
     * Public and filled by Gson from "ErrosValidacao"; while it is non-null,
     * getStatusJsonErrosList returns it without querying. insertAll does not store it.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long id;
    private Long dataPerformanceUsuarioId;

    /**
     * Gson skips transient fields; initializing them here attaches every instance, including
     * parsed ones, to the DaoSession.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonPerformanceUsuarioDao myDao = daoSession.getStatusJsonPerformanceUsuarioDao();
    private transient Long dataStatusPerformanceUsuario__resolvedKey;


    public StatusJsonPerformanceUsuario() {

    }

    public StatusJsonPerformanceUsuario(Long id) {
        this.id = id;
    }

    public StatusJsonPerformanceUsuario(Long id, String mensagem, Boolean sucesso, Long dataPerformanceUsuarioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataPerformanceUsuarioId = dataPerformanceUsuarioId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, so any method guarded by __throwIfDetached then throws
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonPerformanceUsuarioDao() : null;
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

    public Long getDataPerformanceUsuarioId() {
        return dataPerformanceUsuarioId;
    }

    public void setDataPerformanceUsuarioId(Long dataPerformanceUsuarioId) {
        this.dataPerformanceUsuarioId = dataPerformanceUsuarioId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusPerformanceUsuario getDataStatusPerformanceUsuario() {
        Long __key = this.dataPerformanceUsuarioId;
        // Example: with the id at 4 and the cached key null, load(4) runs and the key becomes 4;
        // any later change to the id forces a reload.
        if (dataStatusPerformanceUsuario__resolvedKey == null || !dataStatusPerformanceUsuario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusPerformanceUsuarioDao targetDao = daoSession.getDataStatusPerformanceUsuarioDao();
            DataStatusPerformanceUsuario dataStatusPerformanceUsuarioNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusPerformanceUsuario = dataStatusPerformanceUsuarioNew;
                dataStatusPerformanceUsuario__resolvedKey = __key;
            }
        }
        return dataStatusPerformanceUsuario;
    }

    public void setDataStatusPerformanceUsuario(DataStatusPerformanceUsuario dataStatusPerformanceUsuario) {
        synchronized (this) {
            this.dataStatusPerformanceUsuario = dataStatusPerformanceUsuario;
            // Keeps the foreign key and the cache key equal to the new target's id, so the next
            // get skips the query.
            dataPerformanceUsuarioId = dataStatusPerformanceUsuario == null ? null : dataStatusPerformanceUsuario.getId();
            dataStatusPerformanceUsuario__resolvedKey = dataPerformanceUsuarioId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPerformanceUsuario_StatusJsonErrosList(id);
            // The query ran unlocked; the second null check keeps the first stored list if two
            // threads raced.
            synchronized (this) {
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
        // Works on whole tables rather than on this instance: every PerformanceUsuario row is
        // listed, not just those linked to this envelope.
        List<PerformanceUsuario> performanceUsuarios = daoSession.getPerformanceUsuarioDao().queryBuilder().list();
        for (PerformanceUsuario performanceUsuario : performanceUsuarios) {
            for (RelatorioDetalhePesquisaIndicador relatorioDetalhePesquisaIndicador :
                    performanceUsuario.getRelatorioDetalhePesquisaIndicadorList()) {
                // Children are deleted one by one through their DAO before the parent goes.
                daoSession.getRelatorioDetalhePesquisaIndicadorDao().delete(relatorioDetalhePesquisaIndicador);
            }

            // Uses the entity's own delete, which requires that entity to be attached to a
            // session.
            performanceUsuario.delete();
        }

        // Bulk-clears both Data and envelope tables once their dependent rows are gone.
        daoSession.getDataStatusPerformanceUsuarioDao().deleteAll();
        daoSession.getStatusJsonPerformanceUsuarioDao().deleteAll();
    }

    public boolean hasData() {
        // True only when Data was parsed and holds at least one PerformanceUsuario; a stored but
        // unloaded Data counts as false.
        return dataStatusPerformanceUsuario != null && dataStatusPerformanceUsuario.performanceUsuarioList != null &&
                !dataStatusPerformanceUsuario.performanceUsuarioList.isEmpty();
    }

    public void insertAll() {
        // With no parsed Data nothing is written, not even this envelope.
        if (dataStatusPerformanceUsuario != null) {
            // The parent is stored first, because its returned row id is the foreign key the
            // children need; insertOrReplace overwrites a row whose id already exists.
            long id = daoSession.insertOrReplace(dataStatusPerformanceUsuario);

            if (dataStatusPerformanceUsuario.performanceUsuarioList != null &&
                    !dataStatusPerformanceUsuario.performanceUsuarioList.isEmpty()) {
                for (PerformanceUsuario performanceUsuario : dataStatusPerformanceUsuario.performanceUsuarioList) {
                    // Example: if Data was stored as row 3, every PerformanceUsuario gets
                    // dataPerformanceUsuarioId 3 before its own insert.
                    performanceUsuario.setDataPerformanceUsuarioId(id);
                    long performanceUsuarioId = daoSession.getPerformanceUsuarioDao().insertOrReplace(performanceUsuario);

                    if (performanceUsuario.relatorioDetalhePesquisaIndicadorList != null) {
                        for (RelatorioDetalhePesquisaIndicador relatorioDetalhePesquisaIndicador : performanceUsuario.relatorioDetalhePesquisaIndicadorList) {
                            // Example: a PerformanceUsuario stored as row 10 gives each of its
                            // detail rows performanceUsuarioId 10.
                            relatorioDetalhePesquisaIndicador.setPerformanceUsuarioId(performanceUsuarioId);
                            daoSession.getRelatorioDetalhePesquisaIndicadorDao().insertOrReplace(relatorioDetalhePesquisaIndicador);
                        }
                    }

                }
            }

            // Links the envelope to the stored Data row, then stores the envelope last so that its
            // foreign key is set.
            setDataPerformanceUsuarioId(id);
            daoSession.insertOrReplace(this);
        }
    }
}
