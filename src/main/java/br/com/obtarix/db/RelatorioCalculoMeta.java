package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "RELATORIO_CALCULO_META".
 */
public class RelatorioCalculoMeta {

    /**
     * Field initializers attach each new instance to the application session, including instances
     * Gson builds through the no-arg constructor. __setDaoSession(null) detaches it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient RelatorioCalculoMetaDao myDao = daoSession.getRelatorioCalculoMetaDao();

    private Long id;

    @SerializedName("TipoIndicador")
    private String tipoIndicador;

    @SerializedName("IdTipoIndicador")
    private String idTipoIndicador;

    private Long dataCalculoMetaId;

    /**
     * Gson fills these public lists from JSON. While they are non-null, the getters return them
     * without querying the database.
     */
    @SerializedName("ListaRelatorioCalculoMetaDetalhe")
    public List<RelatorioCalculoMetaDetalhe> relatorioCalculoMetaDetalheList;

    @SerializedName("ListaCalculoMetaSintetico")
    public List<CalculoMetaSintetico> calculoMetaSinteticoList;

    public RelatorioCalculoMeta() {
    }

    public RelatorioCalculoMeta(Long id) {
        this.id = id;
    }

    public RelatorioCalculoMeta(Long id, String tipoIndicador, String idTipoIndicador, Long dataCalculoMetaId) {
        this.id = id;
        this.tipoIndicador = tipoIndicador;
        this.idTipoIndicador = idTipoIndicador;
        this.dataCalculoMetaId = dataCalculoMetaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRelatorioCalculoMetaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTipoIndicador() {
        return tipoIndicador;
    }

    public void setTipoIndicador(String idTipoIndicador) {
        this.tipoIndicador = idTipoIndicador;
    }

    public String getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(String idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Long getDataCalculoMetaId() {
        return dataCalculoMetaId;
    }

    public void setDataCalculoMetaId(Long dataCalculoMetaId) {
        this.dataCalculoMetaId = dataCalculoMetaId;
    }

    /**
     * To-many relationship, resolved on first
     * access (and after reset).
     * Changes to to-many relations are not
     * persisted, make changes to the target
     * entity.
     */
    public List<RelatorioCalculoMetaDetalhe> getRelatorioCalculoMetaDetalheList() {
        // Queries outside the lock and assigns inside it only if still null. Concurrent first
        // calls may both query, but only the first result is kept and returned to both.
        if (relatorioCalculoMetaDetalheList == null) {
            __throwIfDetached();
            RelatorioCalculoMetaDetalheDao targetDao = daoSession.getRelatorioCalculoMetaDetalheDao();
            // Children are looked up by this entity's id, so an entity that has never been
            // inserted gets no rows from the store.
            List<RelatorioCalculoMetaDetalhe> relatorioCalculoMetaDetalheListNew = targetDao._queryRelatorioCalculoMeta_RelatorioCalculoMetaDetalheList(id);
            synchronized (this) {
                if (relatorioCalculoMetaDetalheList == null) {
                    relatorioCalculoMetaDetalheList = relatorioCalculoMetaDetalheListNew;
                }
            }
        }
        return relatorioCalculoMetaDetalheList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetRelatorioCalculoMetaDetalheList() {
        // Only clears the cache; the next getter call queries again and replaces any list that
        // Gson set.
        relatorioCalculoMetaDetalheList = null;
    }

    /**
     * To-many relationship, resolved on first
     * access (and after reset).
     * Changes to to-many relations are not
     * persisted, make changes to the target
     * entity.
     */
    public List<CalculoMetaSintetico> getCalculoMetaSinteticoList() {
        // Same lazy, double-checked loading as the detail list above.
        if (calculoMetaSinteticoList == null) {
            __throwIfDetached();
            CalculoMetaSinteticoDao targetDao = daoSession.getCalculoMetaSinteticoDao();
            List<CalculoMetaSintetico> calculoMetaSinteticoListNew = targetDao._queryRelatorioCalculoMeta_CalculoMetaSinteticoList(id);
            synchronized (this) {
                if (calculoMetaSinteticoList == null) {
                    calculoMetaSinteticoList = calculoMetaSinteticoListNew;
                }
            }
        }
        return calculoMetaSinteticoList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCalculoMetaSinteticoList() {
        calculoMetaSinteticoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Every write helper requires myDao. It is null only after __setDaoSession(null), in which
        // case __throwIfDetached throws DaoException.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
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
}
