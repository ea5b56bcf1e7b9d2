package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AvaliacaoIdealRetornoDescricaoDao) and read from the server JSON through Gson keys.
 */
public class AvaliacaoIdealRetornoDescricao {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AvaliacaoIdealRetornoDescricaoDao myDao = daoSession != null ? daoSession.getAvaliacaoIdealRetornoDescricaoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Ordem")
    private Integer ordem;

    @SerializedName("TipoMensagemNota")
    private Boolean tipoMensagemNota;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("Valor")
    private String valor;

    @SerializedName("TipoResultadoNota")
    private Boolean tipoResultadoNota;

    @Expose
    private Long avaliacaoIdealRetornoId;

    public AvaliacaoIdealRetornoDescricao() {
    }

    public AvaliacaoIdealRetornoDescricao(Long id) {
        this.id = id;
    }

    public AvaliacaoIdealRetornoDescricao(Long id, Integer ordem, Boolean tipoMensagemNota, String descricao, String valor, Boolean tipoResultadoNota, Long avaliacaoIdealRetornoId) {
        this.id = id;
        this.ordem = ordem;
        this.tipoMensagemNota = tipoMensagemNota;
        this.descricao = descricao;
        this.valor = valor;
        this.tipoResultadoNota = tipoResultadoNota;
        this.avaliacaoIdealRetornoId = avaliacaoIdealRetornoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoIdealRetornoDescricaoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Boolean getTipoMensagemNota() {
        return tipoMensagemNota;
    }

    public void setTipoMensagemNota(Boolean tipoMensagemNota) {
        this.tipoMensagemNota = tipoMensagemNota;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getValor() {
        return valor;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public Boolean getTipoResultadoNota() {
        return tipoResultadoNota;
    }

    public void setTipoResultadoNota(Boolean tipoResultadoNota) {
        this.tipoResultadoNota = tipoResultadoNota;
    }

    public Long getAvaliacaoIdealRetornoId() {
        return avaliacaoIdealRetornoId;
    }

    public void setAvaliacaoIdealRetornoId(Long avaliacaoIdealRetornoId) {
        this.avaliacaoIdealRetornoId = avaliacaoIdealRetornoId;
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

}
