/*
 * Holds one row of product, quantity, bonus and price values that Gson fills from capitalized
 * server JSON keys and greenDAO stores through ProdutoBonificacaoDao. At construction the entity
 * takes the application's DaoSession and derives its DAO from it, and __setDaoSession can replace
 * both later. delete, update and refresh each pass this object to that DAO after the detach check,
 * so they work only while a non-null session is set. Getters and setters store and return values
 * as given, with no validation or conversion.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ProdutoBonificacaoDao) and read from the server JSON through Gson keys.
 */
public class ProdutoBonificacao {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ProdutoBonificacaoDao myDao = daoSession != null ? daoSession.getProdutoBonificacaoDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdProduto")
    private Integer idProduto;

    @SerializedName("Quantidade")
    private Integer quantidade;

    @SerializedName("Bonificacao")
    private Integer bonificacao;

    /**
     * Prices are boxed Doubles, so a value such as 0.1 is a binary approximation and any sums or
     * comparisons callers make inherit that rounding; a missing JSON key leaves null.
     */
    @SerializedName("PrecoProduto")
    private Double precoProduto;

    @SerializedName("PrecoSugerido")
    private Double precoSugerido;

    /**
     * Boxed Boolean: when the JSON lacks "Ativo" the field stays null, and unboxing getAtivo()
     * into a boolean then throws NullPointerException.
     */
    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Both dates stay as the raw strings received; nothing in this class parses them or checks
     * their format.
     */
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    public ProdutoBonificacao() {
    }

    public ProdutoBonificacao(Long id) {
        this.id = id;
    }

    /**
     * Takes every stored column in field order and keeps each argument as given, nulls included;
     * the two Double prices are adjacent, so swapping them still compiles.
     */
    public ProdutoBonificacao(Long id, Integer idProduto, Integer quantidade, Integer bonificacao, Double precoProduto, Double precoSugerido, Boolean ativo, String dataAtualizacao, String dataInclusao) {
        this.id = id;
        this.idProduto = idProduto;
        this.quantidade = quantidade;
        this.bonificacao = bonificacao;
        this.precoProduto = precoProduto;
        this.precoSugerido = precoSugerido;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Re-derives the DAO from the new session; passing null detaches the entity, after which
        // delete, update and refresh throw DaoException.
        myDao = daoSession != null ? daoSession.getProdutoBonificacaoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Integer getBonificacao() {
        return bonificacao;
    }

    public void setBonificacao(Integer bonificacao) {
        this.bonificacao = bonificacao;
    }

    public Double getPrecoProduto() {
        return precoProduto;
    }

    public void setPrecoProduto(Double precoProduto) {
        this.precoProduto = precoProduto;
    }

    public Double getPrecoSugerido() {
        return precoSugerido;
    }

    public void setPrecoSugerido(Double precoSugerido) {
        this.precoSugerido = precoSugerido;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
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
     * Guards the three DAO calls: myDao is null when neither the application session at
     * construction nor __setDaoSession supplied one.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
