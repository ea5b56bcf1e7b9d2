/*
 * Holds a server status reply whose Data payload lists MetaMatinalDetalhado items; Gson fills it
 * through the @SerializedName keys and greenDAO stores it as an entity. Its field initializers
 * take the application's DaoSession and derive this entity's DAO, so the session must exist at
 * construction. The payload is cached per foreign key and the error list per entity id, and both
 * load lazily through the DAO. getMetaMatinalDetalhadoList uses only the payload already in
 * memory. It merges the sub-category lists of equal detail items in first-seen order, then keeps
 * those whose month matches the requested one.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMetaMatinalDetalhado {

    @SerializedName("Mensagem")
    private String mensagem;

    /**
     * A list Gson fills here is returned by getStatusJsonErrosList without a query, since that
     * getter only queries while the field is null.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * getMetaMatinalDetalhadoList reads this field directly. So it sees what Gson or the setter
     * stored, or what the to-one getter loaded if it ran earlier, and never triggers a load
     * itself.
     */
    @SerializedName("Data")
    private DataStatusMetaMatinalDetalhado dataStatusMetaMatinalDetalhado;

    /**
     * used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonMetaMatinalDetalhadoDao myDao = daoSession.getStatusJsonMetaMatinalDetalhadoDao();

    private Long id;

    /**
     * The to-one getter compares this foreign key with its cached key to decide whether to reload.
     */
    private Long statusJsonMetaMatinalDetalhadoId;

    public StatusJsonMetaMatinalDetalhado() {
    }

    public StatusJsonMetaMatinalDetalhado(Long id) {
        this.id = id;
    }

    public StatusJsonMetaMatinalDetalhado(Long id, String mensagem, Boolean sucesso, Long statusJsonMetaMatinalDetalhadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonMetaMatinalDetalhadoId = statusJsonMetaMatinalDetalhadoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, so every later active-entity call and every uncached
        // relation read throws DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonMetaMatinalDetalhadoDao() : null;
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

    public Long getStatusJsonMetaMatinalDetalhadoId() {
        return statusJsonMetaMatinalDetalhadoId;
    }

    public void setStatusJsonMetaMatinalDetalhadoId(Long statusJsonMetaMatinalDetalhadoId) {
        this.statusJsonMetaMatinalDetalhadoId = statusJsonMetaMatinalDetalhadoId;
    }

    /**
     * Transient, so Gson skips it; it starts as null, which forces the first getter call to load.
     */
    private transient Long dataStatusMetaMatinalDetalhado__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public DataStatusMetaMatinalDetalhado getDataStatusMetaMatinalDetalhado() {
        Long __key = this.statusJsonMetaMatinalDetalhadoId;
        // A null cached key never matches, so a null foreign key reloads on every call. Example:
        // cached key 5, then foreign key set to 7, so the next call loads id 7.
        if (dataStatusMetaMatinalDetalhado__resolvedKey == null || !dataStatusMetaMatinalDetalhado__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetaMatinalDetalhadoDao targetDao = daoSession.getDataStatusMetaMatinalDetalhadoDao();
            DataStatusMetaMatinalDetalhado dataStatusMetaMatinalDetalhadoNew = targetDao.load(__key);
            // The object and its key change together under the lock, after the load has run
            // outside it.
            synchronized (this) {
                dataStatusMetaMatinalDetalhado = dataStatusMetaMatinalDetalhadoNew;
                dataStatusMetaMatinalDetalhado__resolvedKey = __key;
            }
        }
        return dataStatusMetaMatinalDetalhado;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMetaMatinalDetalhado(DataStatusMetaMatinalDetalhado dataStatusMetaMatinalDetalhado) {
        synchronized (this) {
            this.dataStatusMetaMatinalDetalhado = dataStatusMetaMatinalDetalhado;
            // Keeping the foreign key and the cached key in step lets the next get return this
            // object without a query.
            statusJsonMetaMatinalDetalhadoId = dataStatusMetaMatinalDetalhado == null ? null : dataStatusMetaMatinalDetalhado.getId();
            dataStatusMetaMatinalDetalhado__resolvedKey = statusJsonMetaMatinalDetalhadoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to
     * to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonMetaMatinalDetalhado_StatusJsonErrosList(id);
            // If another thread filled the list during the query, its list is kept and this result
            // is dropped.
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh
     * result. */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached
     * to an entity context.
     */
    public void delete() {
        // Fails with DaoException before touching the null myDao when the entity is detached.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached
     * to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached
     * to an entity context.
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
     * Groups the sub categories of each MetaMatinalDetalhado.
     *
     * @param keyValuePairMonthYear The month and year to get the data.
     * @return The MetaMatinalDetalhado and the MetaMatinalSubCategoriaList to get
     *         the categories.
     */
    public List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> getMetaMatinalDetalhadoList(
            KeyValuePair<Integer, Integer> keyValuePairMonthYear) {
        // The method always returns a new list, which is empty when there is no payload or no
        // items.
        List<KeyValuePair<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>>> metaMatinalDetalhadoList = new ArrayList<>();

        if (dataStatusMetaMatinalDetalhado != null && dataStatusMetaMatinalDetalhado.metaMatinalDetalhadoList != null
                && !dataStatusMetaMatinalDetalhado.metaMatinalDetalhadoList.isEmpty()) {
            // The LinkedHashMap groups items that are equal under MetaMatinalDetalhado's equals
            // and hashCode, keeps first-seen order, and uses the first such instance as the key.
            Map<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>> metaMatinalDetalhadoMap = new LinkedHashMap<>();
            for (MetaMatinalDetalhado metaMatinalDetalhado : dataStatusMetaMatinalDetalhado.metaMatinalDetalhadoList) {
                if (metaMatinalDetalhadoMap.get(metaMatinalDetalhado) == null) {
                    metaMatinalDetalhadoMap.put(metaMatinalDetalhado, new ArrayList<>());
                }
                // Each equal item's sub-categories are appended to the shared list. Example: A
                // with [s1] and an equal A2 with [s2] give one entry, A → [s1, s2].
                metaMatinalDetalhadoMap.get(metaMatinalDetalhado).addAll(metaMatinalDetalhado.metaMatinalSubCategoriaList);
            }

            for (Map.Entry<MetaMatinalDetalhado, List<MetaMatinalSubCategoria>> entry : metaMatinalDetalhadoMap.entrySet()) {
                // The pair's key must be non-null, since equals is called on it, and a null month
                // never matches. Example: key 3 with three distinct items of months 3, 4 and 3
                // gives two pairs.
                if (keyValuePairMonthYear.getKey().equals(entry.getKey().getMes())) {
                    metaMatinalDetalhadoList.add(new KeyValuePair<>(entry.getKey(), entry.getValue()));
                }
            }
        }

        return metaMatinalDetalhadoList;
    }
}
