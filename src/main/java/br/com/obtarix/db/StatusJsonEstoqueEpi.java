/*
 * Holds an EPI stock response from Gson as a greenDAO entity with per-instance session fields and
 * lazy relation getters. isNotEmpty tells whether the response carries any EstoqueEpi rows.
 * deleteAll clears the EstoqueEpi, data and status tables, and insertAll stores the data block,
 * then its EstoqueEpi rows pointing at it, then this status row keyed to the data block. The
 * DAO-backed methods throw DaoException once __setDaoSession(null) has detached the instance.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonEstoqueEpi {

    /**
     * Instance fields, unlike the static ones in StatusJsonEstoque, so __setDaoSession affects
     * only this object.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonEstoqueEpiDao myDao = daoSession.getStatusJsonEstoqueEpiDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusJsonEstoqueEpi dataStatusJsonEstoqueEpi;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Holds the id of the DataStatusJsonEstoqueEpi row: the to-one getter loads by it, and
     * insertAll stores that row's id here.
     */
    private Long statusJsonEstoqueEpiId;

    private transient Long dataStatusJsonEstoqueEpi__resolvedKey;

    public StatusJsonEstoqueEpi() {
    }

    public StatusJsonEstoqueEpi(Long id) {
        this.id = id;
    }

    public StatusJsonEstoqueEpi(Long id, String mensagem, Boolean sucesso, Long statusJsonEstoqueEpiId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonEstoqueEpiId = statusJsonEstoqueEpiId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonEstoqueEpiDao() : null;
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

    public Long getStatusJsonEstoqueEpiId() {
        return statusJsonEstoqueEpiId;
    }

    public void setStatusJsonEstoqueEpiId(Long statusJsonEstoqueEpiId) {
        this.statusJsonEstoqueEpiId = statusJsonEstoqueEpiId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonEstoqueEpi getDataStatusJsonEstoqueEpi() {
        Long __key = this.statusJsonEstoqueEpiId;
        // Reloads when the resolved key is null or differs from statusJsonEstoqueEpiId; for
        // example, a key moved from 3 to 4 fetches row 4.
        if (dataStatusJsonEstoqueEpi__resolvedKey == null || !dataStatusJsonEstoqueEpi__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonEstoqueEpiDao targetDao = daoSession.getDataStatusJsonEstoqueEpiDao();
            DataStatusJsonEstoqueEpi dataStatusJsonEstoqueEpiNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonEstoqueEpi = dataStatusJsonEstoqueEpiNew;
            	dataStatusJsonEstoqueEpi__resolvedKey = __key;
            }
        }
        return dataStatusJsonEstoqueEpi;
    }

    public void setDataStatusJsonEstoqueEpi(DataStatusJsonEstoqueEpi dataStatusJsonEstoqueEpi) {
        synchronized (this) {
            this.dataStatusJsonEstoqueEpi = dataStatusJsonEstoqueEpi;
            // A null object clears both keys, leaving the next get to query again.
            statusJsonEstoqueEpiId = dataStatusJsonEstoqueEpi == null ? null : dataStatusJsonEstoqueEpi.getId();
            dataStatusJsonEstoqueEpi__resolvedKey = statusJsonEstoqueEpiId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Looked up by this row's id; a list Gson already filled is returned without a query.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonEstoqueEpi_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list set concurrently is not overwritten.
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
     * Reads the Gson-filled field rather than the database; it is true only when that list exists
     * and has at least one entry.
     */
    public boolean isNotEmpty() {
        return dataStatusJsonEstoqueEpi != null &&
                dataStatusJsonEstoqueEpi.getEstoqueEpiList() != null &&
                !dataStatusJsonEstoqueEpi.getEstoqueEpiList().isEmpty();
    }

    /**
     * Works on whole tables, not only on rows tied to this response: each EstoqueEpi goes through
     * its own delete(), then the data and status tables are cleared in bulk.
     */
    public void deleteAll() {
        List<EstoqueEpi> estoqueEpis = daoSession.getEstoqueEpiDao().queryBuilder().list();

        for(EstoqueEpi estoqueEpi : estoqueEpis) {
                estoqueEpi.delete();
        }

        daoSession.getDataStatusJsonEstoqueEpiDao().deleteAll();
        daoSession.getStatusJsonEstoqueEpiDao().deleteAll();
    }

    /**
     * Expects dataStatusJsonEstoqueEpi and its estoqueEpiList to be non-null, since both are used
     * without a check. Children are stored after the data row because each one needs its id.
     */
    public void insertAll() {
        long dataStatusJsonEstoqueEpiId = daoSession.getDataStatusJsonEstoqueEpiDao().insertOrReplace(dataStatusJsonEstoqueEpi);
        for (EstoqueEpi estoqueEpi : dataStatusJsonEstoqueEpi.estoqueEpiList) {
            estoqueEpi.setDataStatusJsonEstoqueEpiId(dataStatusJsonEstoqueEpiId);
            estoqueEpi.insert();
        }

        // Written to the field directly, so the resolved key is left as it was and the getter
        // reloads whenever the two differ.
        statusJsonEstoqueEpiId = dataStatusJsonEstoqueEpiId;
        daoSession.getStatusJsonEstoqueEpiDao().insertOrReplace(this);
    }
}
