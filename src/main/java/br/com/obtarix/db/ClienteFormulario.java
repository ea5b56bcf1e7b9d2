package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ClienteFormularioDao) and read from the server JSON through Gson keys.
 */
public class ClienteFormulario {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ClienteFormularioDao myDao = daoSession != null ? daoSession.getClienteFormularioDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdCliente")
    private Integer idCliente;

    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @SerializedName("IdSegmento")
    private Integer idSegmento;

    @Expose
    private Long dataStatusClienteFormularioId;

    public ClienteFormulario() {
    }

    public ClienteFormulario(Long id) {
        this.id = id;
    }

    public ClienteFormulario(Long id, Integer idCliente, Integer idFormulario, Integer idSegmento, Long dataStatusClienteFormularioId) {
        this.id = id;
        this.idCliente = idCliente;
        this.idFormulario = idFormulario;
        this.idSegmento = idSegmento;
        this.dataStatusClienteFormularioId = dataStatusClienteFormularioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteFormularioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdSegmento() {
        return idSegmento;
    }

    public void setIdSegmento(Integer idSegmento) {
        this.idSegmento = idSegmento;
    }

    public Long getDataStatusClienteFormularioId() {
        return dataStatusClienteFormularioId;
    }

    public void setDataStatusClienteFormularioId(Long dataStatusClienteFormularioId) {
        this.dataStatusClienteFormularioId = dataStatusClienteFormularioId;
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

}
