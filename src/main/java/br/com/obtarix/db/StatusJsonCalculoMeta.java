/*
 * Holds a meta-calculation response in the same Gson-and-greenDAO form, with a data row that owns
 * reports and each report owning detail rows. insertAll writes top-down: this row, then the data
 * row, whose id is linked back by an update, then each report under the data id and each detail
 * under its report's id. deleteAll clears the same tables bottom-up, and it removes every row in
 * them, not only this response's. hasData tells whether the parsed data has reports to store.
 * Unlike StatusJsonAvaliacaoStatus, nothing here catches exceptions, so failures reach the caller.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonCalculoMeta {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Public and filled by Gson; when non-null, getStatusJsonErrosList returns it as is.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    /**
     * Parsed Data object; insertAll walks it and its lists directly, not through the lazy getter.
     */
    @SerializedName("Data")
    public DataStatusCalculoMeta dataStatusCalculoMeta;

    /**
     * Key of the DataStatusCalculoMeta row loaded by getDataStatusCalculoMeta. insertAll sets it
     * after writing the data row.
     */
    private Long statusCalculoMetaId;

    /**
     * Field initializers run before any constructor body, so every constructor needs
     * ObtarixApplication.getDaoSession() to be non-null.
     */
    public StatusJsonCalculoMeta() {
    }

    public StatusJsonCalculoMeta(Long id) {
        this.id = id;
    }

    public StatusJsonCalculoMeta(Long id, String mensagem, Boolean sucesso, Long statusCalculoMetaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusCalculoMetaId = statusCalculoMetaId;
    }

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonCalculoMetaDao myDao = daoSession.getStatusJsonCalculoMetaDao();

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

    public Long getStatusCalculoMetaId() {
        return this.statusCalculoMetaId;
    }

    public void setStatusCalculoMetaId(Long statusCalculoMetaId) {
        this.statusCalculoMetaId = statusCalculoMetaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusCalculoMeta getDataStatusCalculoMeta() {
        Long __key = this.statusCalculoMetaId;
        // The key is compared with the one last loaded; a null resolved key always forces a load.
        if (dataStatusCalculoMeta__resolvedKey == null
                || !dataStatusCalculoMeta__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusCalculoMetaDao targetDao = daoSession.getDataStatusCalculoMetaDao();
            DataStatusCalculoMeta dataStatusCalculoMetaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusCalculoMeta = dataStatusCalculoMetaNew;
                dataStatusCalculoMeta__resolvedKey = __key;
            }
        }
        return dataStatusCalculoMeta;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusCalculoMeta(
            DataStatusCalculoMeta dataStatusCalculoMeta) {
        synchronized (this) {
            this.dataStatusCalculoMeta = dataStatusCalculoMeta;
            statusCalculoMetaId = dataStatusCalculoMeta == null ? null
                    : dataStatusCalculoMeta.getId();
            dataStatusCalculoMeta__resolvedKey = statusCalculoMetaId;
        }
    }

    private transient Long dataStatusCalculoMeta__resolvedKey;

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonCalculoMeta_StatusJsonErrosList(id);
            // The second null check under the lock keeps a list already set by another thread.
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
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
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

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so delete, refresh and update then throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonCalculoMetaDao() : null;
    }

    /**
     * False for a null data object, a null report list or an empty one; insertAll reads that list
     * without a null check.
     */
    public boolean hasData(){
        return (dataStatusCalculoMeta!=null
                && dataStatusCalculoMeta.relatorioCalculoMetaList!=null
                && !dataStatusCalculoMeta.relatorioCalculoMetaList.isEmpty());
    }

    public void deleteAll() {
        // Each report's details are deleted one by one before the report itself, and each detail
        // list comes from the report's getter.
        List<RelatorioCalculoMeta> relatorioCalculoMetas = daoSession.getRelatorioCalculoMetaDao().queryBuilder().list();
        for (RelatorioCalculoMeta relatorioCalculoMeta : relatorioCalculoMetas) {
            for (RelatorioCalculoMetaDetalhe relatorioCalculoMetaDetalhe : relatorioCalculoMeta.getRelatorioCalculoMetaDetalheList()) {
                relatorioCalculoMetaDetalhe.delete();
            }
            relatorioCalculoMeta.delete();
        }
        // The data and envelope tables are cleared last, once no reports remain.
        daoSession.getDataStatusCalculoMetaDao().deleteAll();
        daoSession.getStatusJsonCalculoMetaDao().deleteAll();
    }

    public void insertAll() {

        // This row is inserted first to get its id; after the data row is written, the update
        // stores the link.
        daoSession.getStatusJsonCalculoMetaDao().insert(this);
        long dataId = daoSession.getDataStatusCalculoMetaDao().insert(dataStatusCalculoMeta);
        // For example, if the data row gets id 9, this row's statusCalculoMetaId becomes 9 and
        // every report gets data id 9.
        setStatusCalculoMetaId(dataId);
        daoSession.getStatusJsonCalculoMetaDao().update(this);

        for (RelatorioCalculoMeta relatorioCalculoMeta : dataStatusCalculoMeta.relatorioCalculoMetaList) {
            relatorioCalculoMeta.setDataCalculoMetaId(dataId);
            // The id returned by the report's insert becomes the parent of its details, e.g.
            // report row 12 gives each detail relatorioCalculoMetaId 12.
            long relatorioCalculoMetaId = relatorioCalculoMeta.insert();

            // This reads the parsed detail list field, not the getter that deleteAll uses, so the
            // received details are the ones written.
            for (RelatorioCalculoMetaDetalhe relatorioCalculoMetaDetalhe : relatorioCalculoMeta.relatorioCalculoMetaDetalheList) {
                relatorioCalculoMetaDetalhe.setRelatorioCalculoMetaId(relatorioCalculoMetaId);
                relatorioCalculoMetaDetalhe.insert();
            }
        }
    }
}
