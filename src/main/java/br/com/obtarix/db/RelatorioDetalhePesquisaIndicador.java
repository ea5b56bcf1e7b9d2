package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (RelatorioDetalhePesquisaIndicadorDao) and read from the server JSON through Gson keys.
 */
public class RelatorioDetalhePesquisaIndicador {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient RelatorioDetalhePesquisaIndicadorDao myDao = daoSession != null ? daoSession.getRelatorioDetalhePesquisaIndicadorDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Valor")
    private Integer valor;

    @SerializedName("Indicador")
    private String indicador;

    @Expose
    private Long performanceUsuarioId;

    public RelatorioDetalhePesquisaIndicador() {
    }

    public RelatorioDetalhePesquisaIndicador(Long id) {
        this.id = id;
    }

    public RelatorioDetalhePesquisaIndicador(Long id, Integer idUsuario, Integer valor, String indicador, Long performanceUsuarioId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.valor = valor;
        this.indicador = indicador;
        this.performanceUsuarioId = performanceUsuarioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRelatorioDetalhePesquisaIndicadorDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public Long getPerformanceUsuarioId() {
        return performanceUsuarioId;
    }

    public void setPerformanceUsuarioId(Long performanceUsuarioId) {
        this.performanceUsuarioId = performanceUsuarioId;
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
