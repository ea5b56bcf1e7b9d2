/*
 * Holds one MetaMatinalSubCategoria record, used both as the Gson target for JSON and as a
 * greenDAO entity stored by MetaMatinalSubCategoriaDao. JSON fills the business fields and the
 * product list directly. id and metaMatinalDetalhadoId are the local key and the parent link that
 * the DAO's relation query uses. Each instance starts attached to the application session, and the
 * DAO re-attaches it through __setDaoSession when it loads rows. delete, update, refresh and the
 * first read of the lazy product list all need that attachment, and throw DaoException without it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class MetaMatinalSubCategoria {

    /**
     * Field initializers run on every construction, including readEntity and Gson's use of the
     * no-arg constructor. So a fresh instance is attached to the application session. If
     * ObtarixApplication.getDaoSession() returns null, construction throws NullPointerException on
     * the next line.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient MetaMatinalSubCategoriaDao myDao = daoSession.getMetaMatinalSubCategoriaDao();

    private Long id;
    @SerializedName("IdSubCategoria")
    private Integer idSubCategoria;
    @SerializedName("SubCategoria")
    private String subCategoria;
    @SerializedName("PorcentagemAtingidoMensal")
    private Double porcentagemAtingidoMensal;
    @SerializedName("PorcentagemAtingidoDiario")
    private Double porcentagemAtingidoDiario;
    @SerializedName("MetaMensal")
    private Integer metaMensal;
    @SerializedName("MetaDiaria")
    private Integer metaDiaria;
    @SerializedName("VendaMensal")
    private Double vendaMensal;
    @SerializedName("VendaDiaria")
    private Double vendaDiaria;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * Public, and filled straight from the JSON "ListaProduto" array. Once it is non-null,
     * getMetaMatinalProdutoList returns it as is and never queries the database, so products
     * loaded from JSON win over stored ones until resetMetaMatinalProdutoList clears the field.
     */
    @SerializedName("ListaProduto")
    public List<MetaMatinalProduto> metaMatinalProdutoList;

    private Long metaMatinalDetalhadoId;

    public MetaMatinalSubCategoria() {
    }

    public MetaMatinalSubCategoria(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the DAO's column order 0 to 12, which readEntity relies on. The
     * product list is not a column, so it stays null here and is loaded on the first get.
     */
    public MetaMatinalSubCategoria(Long id, Integer idSubCategoria, String subCategoria, Double porcentagemAtingidoMensal, Double porcentagemAtingidoDiario, Integer metaMensal, Integer metaDiaria, Double vendaMensal, Double vendaDiaria, Boolean ativo, String dataAtualizacao, String dataInclusao, Long metaMatinalDetalhadoId) {
        this.id = id;
        this.idSubCategoria = idSubCategoria;
        this.subCategoria = subCategoria;
        this.porcentagemAtingidoMensal = porcentagemAtingidoMensal;
        this.porcentagemAtingidoDiario = porcentagemAtingidoDiario;
        this.metaMensal = metaMensal;
        this.metaDiaria = metaDiaria;
        this.vendaMensal = vendaMensal;
        this.vendaDiaria = vendaDiaria;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.metaMatinalDetalhadoId = metaMatinalDetalhadoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so later delete, update, refresh
        // and a first product-list read throw DaoException.
        myDao = daoSession != null ? daoSession.getMetaMatinalSubCategoriaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdSubCategoria() {
        return idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public String getSubCategoria() {
        return subCategoria;
    }

    public void setSubCategoria(String subCategoria) {
        this.subCategoria = subCategoria;
    }

    public Double getPorcentagemAtingidoMensal() {
        return porcentagemAtingidoMensal;
    }

    public void setPorcentagemAtingidoMensal(Double porcentagemAtingidoMensal) {
        this.porcentagemAtingidoMensal = porcentagemAtingidoMensal;
    }

    public Double getPorcentagemAtingidoDiario() {
        return porcentagemAtingidoDiario;
    }

    public void setPorcentagemAtingidoDiario(Double porcentagemAtingidoDiario) {
        this.porcentagemAtingidoDiario = porcentagemAtingidoDiario;
    }

    public Integer getMetaMensal() {
        return metaMensal;
    }

    public void setMetaMensal(Integer metaMensal) {
        this.metaMensal = metaMensal;
    }

    public Integer getMetaDiaria() {
        return metaDiaria;
    }

    public void setMetaDiaria(Integer metaDiaria) {
        this.metaDiaria = metaDiaria;
    }

    public Double getVendaMensal() {
        return vendaMensal;
    }

    public void setVendaMensal(Double vendaMensal) {
        this.vendaMensal = vendaMensal;
    }

    public Double getVendaDiaria() {
        return vendaDiaria;
    }

    public void setVendaDiaria(Double vendaDiaria) {
        this.vendaDiaria = vendaDiaria;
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

    public Long getMetaMatinalDetalhadoId() {
        return metaMatinalDetalhadoId;
    }

    public void setMetaMatinalDetalhadoId(Long metaMatinalDetalhadoId) {
        this.metaMatinalDetalhadoId = metaMatinalDetalhadoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MetaMatinalProduto> getMetaMatinalProdutoList() {
        // The query runs outside the lock, so two threads may both query. The inner check keeps
        // the first result and discards the second, and both callers return the same list.
        if (metaMatinalProdutoList == null) {
            __throwIfDetached();
            // Uses daoSession rather than myDao because the products live in another table's DAO.
            // __setDaoSession keeps myDao null together with daoSession, so the check above covers
            // this call.
            MetaMatinalProdutoDao targetDao = daoSession.getMetaMatinalProdutoDao();
            List<MetaMatinalProduto> metaMatinalProdutoListNew = targetDao._queryMetaMatinalSubCategoria_MetaMatinalProdutoList(id);
            synchronized (this) {
                if (metaMatinalProdutoList == null) {
                    metaMatinalProdutoList = metaMatinalProdutoListNew;
                }
            }
        }
        return metaMatinalProdutoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetaMatinalProdutoList() {
        // Only clears the cache; nothing is written. The next get re-queries by id, which drops
        // any products that came from JSON but were never stored.
        metaMatinalProdutoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Checks myDao only. delete, update, refresh and the lazy list call it first, so a detached
     * entity fails with DaoException instead of a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
