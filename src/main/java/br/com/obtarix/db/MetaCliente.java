/*
 * Carries a client id and name, a user id, a colour string and a filter flag between JSON and the
 * META_CLIENTE table that MetaClienteDao maps. The DAO reads and writes it through the getters,
 * the setters and the seven-argument constructor, in the column order id, idCliente, cliente,
 * idUsuario, cor, filtroMeta, dataMetaClienteId.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Table row that Gson also fills from JSON, with the same session-at-construction rule as the
 * other entities: field initializers call ObtarixApplication.getDaoSession() for every new instance.
 */
public class MetaCliente {

    /**
     * Transient, so Gson skips it when reading or writing JSON.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Must stay below daoSession, because initializers run in order and this line dereferences it.
     */
    private transient MetaClienteDao myDao = daoSession.getMetaClienteDao();

    private Long id;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("Cliente")
    private String cliente;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Cor")
    private String cor;
    /**
     * MetaClienteDao stores this as INTEGER 1 or 0 and reads any non-zero value back as true. Null
     * stays null in both directions.
     */
    @SerializedName("FiltroMeta")
    private Boolean filtroMeta;
    /**
     * Written to DATA_META_CLIENTE_ID. MetaClienteDao._queryDataStatusMetaCliente_MetaClienteList
     * selects rows by this value. No JSON key sets it.
     */
    private Long dataMetaClienteId;

    public MetaCliente() {
    }

    public MetaCliente(Long id) {
        this.id = id;
    }

    /**
     * MetaClienteDao.readEntity passes one cursor column per argument, so this parameter order
     * must match the DAO's Properties ordinals 0 to 6.
     */
    public MetaCliente(Long id, Integer idCliente, String cliente, Integer idUsuario, String cor, Boolean filtroMeta, Long dataMetaClienteId) {
        this.id = id;
        this.idCliente = idCliente;
        this.cliente = cliente;
        this.idUsuario = idUsuario;
        this.cor = cor;
        this.filtroMeta = filtroMeta;
        this.dataMetaClienteId = dataMetaClienteId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getCliente() {
        return this.cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getCor() {
        return this.cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Boolean getFiltroMeta() {
        return this.filtroMeta;
    }

    public void setFiltroMeta(Boolean filtroMeta) {
        this.filtroMeta = filtroMeta;
    }

    public Long getDataMetaClienteId() {
        return dataMetaClienteId;
    }

    public void setDataMetaClienteId(Long dataMetaClienteId) {
        this.dataMetaClienteId = dataMetaClienteId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * myDao is set only by the field initializer, so this throws only if the session returned no
     * DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * A plain insert, so an id already present fails rather than replacing the row.
     * MetaClienteDao.updateKeyAfterInsert then copies the new row id into id.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }
}
