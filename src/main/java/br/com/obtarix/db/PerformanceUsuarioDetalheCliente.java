package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (PerformanceUsuarioDetalheClienteDao) and read from the server JSON through Gson keys.
 */
public class PerformanceUsuarioDetalheCliente {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PerformanceUsuarioDetalheClienteDao myDao = daoSession != null ? daoSession.getPerformanceUsuarioDetalheClienteDao() : null;

    @Expose
    private Long id;

    @SerializedName("Titulo")
    private String titulo;

    @SerializedName("Indicador")
    private String indicador;

    @Expose
    private Long performanceUsuarioDetalheId;

    public PerformanceUsuarioDetalheCliente() {
    }

    public PerformanceUsuarioDetalheCliente(Long id) {
        this.id = id;
    }

    public PerformanceUsuarioDetalheCliente(Long id, String titulo, String indicador, Long performanceUsuarioDetalheId) {
        this.id = id;
        this.titulo = titulo;
        this.indicador = indicador;
        this.performanceUsuarioDetalheId = performanceUsuarioDetalheId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPerformanceUsuarioDetalheClienteDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public Long getPerformanceUsuarioDetalheId() {
        return performanceUsuarioDetalheId;
    }

    public void setPerformanceUsuarioDetalheId(Long performanceUsuarioDetalheId) {
        this.performanceUsuarioDetalheId = performanceUsuarioDetalheId;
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
