/*
 * Holds one row of the META_MATINAL_PRODUTO table, and its SerializedName annotations map the same
 * fields to JSON keys for Gson. Each instance takes the application's DaoSession and its
 * MetaMatinalProdutoDao when constructed. delete, update and refresh forward to that DAO and throw
 * once the entity is detached. The list of MetaMatinalProdutoDias is either filled from JSON
 * "ListaDias" or loaded lazily through the days DAO. Helper methods look up the product's image in
 * ObjetoProduto and find a day entry in the already loaded list by its reference date.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Entity mapped to table "META_MATINAL_PRODUTO".
 */
public class MetaMatinalProduto {

    /**
     * Has no SerializedName, so Gson reads and writes it under the field name "id".
     */
    private Long id;
    @SerializedName("IdMetaMatinalUsuario")
    private Integer idMetaMatinalUsuario;
    @SerializedName("IdMetaMatinal")
    private Integer idMetaMatinal;
    @SerializedName("IdProduto")
    private Integer idProduto;
    @SerializedName("Produto")
    private String produto;
    @SerializedName("Valor")
    private Double valor;
    @SerializedName("Sugestao")
    private Double sugestao;
    @SerializedName("DataReferencia")
    private String dataReferencia;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * Has no SerializedName and is set through its setter or the full constructor.
     */
    private Long metaMatinalSubCategoriaId;


    /**
     * Field initializers run in declaration order, so this must stay above myDao, whose
     * initializer calls a method on this session. If the application session were null,
     * constructing any instance would throw.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * When this list is non-null, whether filled from JSON or already loaded,
     * getMetaMatinalProdutoDiasList returns it without querying.
     */
    @SerializedName("ListaDias")
    public List<MetaMatinalProdutoDias> metaMatinalProdutoDiasList;

    /** Used for active entity operations. */
    private transient MetaMatinalProdutoDao myDao = daoSession.getMetaMatinalProdutoDao();

    public MetaMatinalProduto() {
    }

    public MetaMatinalProduto(Long id) {
        this.id = id;
    }

    /**
     * The arguments are assigned to the fields one for one, in declaration order.
     */
    public MetaMatinalProduto(Long id, Integer idMetaMatinalUsuario, Integer idMetaMatinal, Integer idProduto, String produto, Double valor, Double sugestao, String dataReferencia, Boolean ativo, String dataAtualizacao, String dataInclusao, Long metaMatinalSubCategoriaId) {
        this.id = id;
        this.idMetaMatinalUsuario = idMetaMatinalUsuario;
        this.idMetaMatinal = idMetaMatinal;
        this.idProduto = idProduto;
        this.produto = produto;
        this.valor = valor;
        this.sugestao = sugestao;
        this.dataReferencia = dataReferencia;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.metaMatinalSubCategoriaId = metaMatinalSubCategoriaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session sets myDao to null, after which delete, update, refresh and the lazy list
        // getter throw DaoException.
        myDao = daoSession != null ? daoSession.getMetaMatinalProdutoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdMetaMatinalUsuario() {
        return idMetaMatinalUsuario;
    }

    public void setIdMetaMatinalUsuario(Integer idMetaMatinalUsuario) {
        this.idMetaMatinalUsuario = idMetaMatinalUsuario;
    }

    public Integer getIdMetaMatinal() {
        return idMetaMatinal;
    }

    public void setIdMetaMatinal(Integer idMetaMatinal) {
        this.idMetaMatinal = idMetaMatinal;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public String getProduto() {
        return produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Double getSugestao() {
        return sugestao;
    }

    public void setSugestao(Double sugestao) {
        this.sugestao = sugestao;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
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

    public Long getMetaMatinalSubCategoriaId() {
        return metaMatinalSubCategoriaId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MetaMatinalProdutoDias> getMetaMatinalProdutoDiasList() {
        // The query runs outside the lock, and the result is stored only if the list is still
        // null. Two threads calling at once may both query, but the first stored list wins.
        if (metaMatinalProdutoDiasList == null) {
            __throwIfDetached();
            MetaMatinalProdutoDiasDao targetDao = daoSession.getMetaMatinalProdutoDiasDao();
            // Loads the day rows whose foreign key equals this entity's id.
            List<MetaMatinalProdutoDias> metaMatinalProdutoDiasListNew = targetDao._queryMetaMatinalProduto_MetaMatinalProdutoDiasList(id);
            synchronized (this) {
                if(metaMatinalProdutoDiasList == null) {
                    metaMatinalProdutoDiasList = metaMatinalProdutoDiasListNew;
                }
            }
        }
        return metaMatinalProdutoDiasList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetaMatinalProdutoDiasList() {
        // The next getter call queries again. A list that came from JSON is discarded as well.
        metaMatinalProdutoDiasList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Each active-entity call requires an attached DAO and throws DaoException otherwise.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Checks myDao only, since it is null exactly when the session given to __setDaoSession
        // was null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    // KEEP METHODS - put your custom methods here
    public void setMetaMatinalSubCategoriaId(Long metaMatinalSubCategoriaId) {
        this.metaMatinalSubCategoriaId = metaMatinalSubCategoriaId;
    }

    public String getImagem() {
        // Returned when no ObjetoProduto row has this IdProduto.
        String imagemPadrao = "";

        try {
            ObjetoProduto objetoProduto;

            QueryBuilder<ObjetoProduto> qb = daoSession.getObjetoProdutoDao().queryBuilder();
            qb.where(ObjetoProdutoDao.Properties.IdProduto.eq(this.getIdProduto()));
            // unique() returns null when nothing matches and throws DaoException when the match is
            // not unique, and the catch turns that into an empty string.
            objetoProduto = qb.unique();

            if (objetoProduto != null) {
                return objetoProduto.getImagem();
            } else {
                return imagemPadrao;
            }

        } catch (DaoException d) {
            return "";
        }
    }

    public MetaMatinalProdutoDias getMetaMatinalProdutoDia(String dataReferencia) {
        try {
            // Only the list already held is searched, with no query. If the list has not been
            // loaded or filled from JSON, the result is null even when matching rows exist.
            if (metaMatinalProdutoDiasList == null) {
                return null;
            }
            for (MetaMatinalProdutoDias metaMatinalProdutoDia : metaMatinalProdutoDiasList) {
                // Returns the first entry whose reference date equals the argument. Each entry's
                // dataReferencia must be non-null, because the catch handles only DaoException.
                if (metaMatinalProdutoDia.getDataReferencia().equals(dataReferencia)) {
                    return metaMatinalProdutoDia;
                }
            }

            return null;

        } catch (DaoException d) {
            return null;
        }
    }
    // KEEP METHODS END

}
