package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import org.greenrobot.greendao.query.QueryBuilder;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ClienteUsuarioLogadoDao) and read from the server JSON through Gson keys.
 */
public class ClienteUsuarioLogado {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ClienteUsuarioLogadoDao myDao = daoSession != null ? daoSession.getClienteUsuarioLogadoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    private Long dataStatusJsonClienteUsuarioLogadoId;

    @Expose
    private Long dataStatusClienteUsuarioLogadoId;

    public ClienteUsuarioLogado() {
    }

    public ClienteUsuarioLogado(Long id) {
        this.id = id;
    }

    public ClienteUsuarioLogado(Long id, Integer idCodigo, Long dataStatusJsonClienteUsuarioLogadoId, Long dataStatusClienteUsuarioLogadoId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.dataStatusJsonClienteUsuarioLogadoId = dataStatusJsonClienteUsuarioLogadoId;
        this.dataStatusClienteUsuarioLogadoId = dataStatusClienteUsuarioLogadoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteUsuarioLogadoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Long getDataStatusJsonClienteUsuarioLogadoId() {
        return dataStatusJsonClienteUsuarioLogadoId;
    }

    public void setDataStatusJsonClienteUsuarioLogadoId(Long dataStatusJsonClienteUsuarioLogadoId) {
        this.dataStatusJsonClienteUsuarioLogadoId = dataStatusJsonClienteUsuarioLogadoId;
    }

    public Long getDataStatusClienteUsuarioLogadoId() {
        return dataStatusClienteUsuarioLogadoId;
    }

    public void setDataStatusClienteUsuarioLogadoId(Long dataStatusClienteUsuarioLogadoId) {
        this.dataStatusClienteUsuarioLogadoId = dataStatusClienteUsuarioLogadoId;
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** The stored Cliente whose idCodigo is this row's idCodigo, or null. */
    public Cliente fromJsonCliente() {
        QueryBuilder<Cliente> queryBuilder = daoSession.getClienteDao().queryBuilder();
        queryBuilder.where(ClienteDao.Properties.IdCodigo.eq(idCodigo));
        queryBuilder.limit(1);
        List<Cliente> list = queryBuilder.list();
        return list.isEmpty() ? null : list.get(0);
    }
}
