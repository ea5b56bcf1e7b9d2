package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ZONA_DESEMPENHO".
 */
public class ZonaDesempenho {

    private Long id;
    @SerializedName("Cor")
    private String cor;
    @SerializedName("Humor")
    private Integer humor;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("TotalPontos")
    private String totalPontos;
    private Long avaliacaoRetornoId;

    /** Application-wide session the DAO is taken from. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ZonaDesempenhoDao myDao = daoSession.getZonaDesempenhoDao();


    /**
     * Field initializers run in every constructor, including the no-argument one Gson uses and the
     * full one the DAO uses. Every instance therefore takes its DAO from ObtarixApplication's
     * session when it is created.
     */
    public ZonaDesempenho() {
    }

    public ZonaDesempenho(Long id) {
        this.id = id;
    }

    public ZonaDesempenho(Long id, String cor, Integer humor, String mensagem, String totalPontos, Long avaliacaoRetornoId) {
        this.id = id;
        this.cor = cor;
        this.humor = humor;
        this.mensagem = mensagem;
        this.totalPontos = totalPontos;
        this.avaliacaoRetornoId = avaliacaoRetornoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public Integer getHumor() {
        return humor;
    }

    public void setHumor(Integer humor) {
        this.humor = humor;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public String getTotalPontos() {
        return totalPontos;
    }

    public void setTotalPontos(String totalPontos) {
        this.totalPontos = totalPontos;
    }

    public Long getAvaliacaoRetornoId() {
        return avaliacaoRetornoId;
    }

    public void setAvaliacaoRetornoId(Long avaliacaoRetornoId) {
        this.avaliacaoRetornoId = avaliacaoRetornoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. Entity must be attached to an entity context. */
    public void insert() {
        __throwIfDetached();
        // Uses insertOrReplace, so a row with the same id is overwritten rather than failing on
        // the primary key.
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must be attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must be attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must be attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Guards the active-entity methods below; myDao comes from the session at construction,
        // not from an attach step.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
