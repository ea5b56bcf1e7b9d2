package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (BonusVendasDao) and read from the server JSON through Gson keys.
 */
public class BonusVendas {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient BonusVendasDao myDao = daoSession != null ? daoSession.getBonusVendasDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;

    @SerializedName("Indicador")
    private String indicador;

    @SerializedName("Valor")
    private String valor;

    @Expose
    private Long dataStatusBonusVendasId;

    public BonusVendas() {
    }

    public BonusVendas(Long id) {
        this.id = id;
    }

    public BonusVendas(Long id, Integer idTipoIndicador, String indicador, String valor, Long dataStatusBonusVendasId) {
        this.id = id;
        this.idTipoIndicador = idTipoIndicador;
        this.indicador = indicador;
        this.valor = valor;
        this.dataStatusBonusVendasId = dataStatusBonusVendasId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBonusVendasDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Long getDataStatusBonusVendasId() {
        return dataStatusBonusVendasId;
    }

    public void setDataStatusBonusVendasId(Long dataStatusBonusVendasId) {
        this.dataStatusBonusVendasId = dataStatusBonusVendasId;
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

    /** The tab title: the indicator name. */
    public String getTitulo() {
        return indicador;
    }
}
