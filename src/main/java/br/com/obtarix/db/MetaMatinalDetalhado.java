/*
 * Holds a record that compares equal by user, month and year, filled either by Gson from JSON
 * under the @SerializedName keys or from the local database through greenDAO. Every instance picks
 * up the application-wide DaoSession when built. Its helper getters use that session to look up
 * Subordinado, UsuarioLogado and MetaMatinal rows by this record's idUsuario and to read
 * ObjetoProduto. The lookup helpers catch DaoException and return null, an empty string or an
 * empty list instead of throwing. delete, update and refresh need an attached DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pedido.model.TabUsuario;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class MetaMatinalDetalhado  {

    /**
     * Local row key; the JSON key Id is mapped to idCodigo instead, so the server and local
     * identifiers stay apart.
     */
    private Long id;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("IdMetaMatinal")
    private Integer idMetaMatinal;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Usuario")
    private String usuario;
    @SerializedName("Valor")
    private Double valor;
    @SerializedName("Sugestao")
    private Double sugestao;
    @SerializedName("Mes")
    private Integer mes;
    @SerializedName("Ano")
    private Integer ano;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * Public and filled by Gson from ListaSubCategoria; while it is non-null,
     * getMetaMatinalSubCategoriaList returns it without querying the database.
     */
    @SerializedName("ListaSubCategoria")
    public List<MetaMatinalSubCategoria> metaMatinalSubCategoriaList;


    private Long dataStatusMetaMatinalDetalhadoId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient MetaMatinalDetalhadoDao myDao = daoSession.getMetaMatinalDetalhadoDao();

    /**
     * The daoSession and myDao field initializers run in every constructor, so instances made with
     * new or by Gson start attached to the application session. If
     * ObtarixApplication.getDaoSession() returned null, the myDao initializer would throw
     * NullPointerException. Both fields are transient, which Gson skips.
     */
    public MetaMatinalDetalhado() {
    }

    public MetaMatinalDetalhado(Long id) {
        this.id = id;
    }

    public MetaMatinalDetalhado(Long id, Integer idCodigo, Integer idMetaMatinal, Integer idUsuario, String usuario,
                                Double valor, Double sugestao, Integer mes, Integer ano, Boolean ativo, String dataAtualizacao,
                                String dataInclusao, Long dataStatusMetaMatinalDetalhadoId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.idMetaMatinal = idMetaMatinal;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.valor = valor;
        this.sugestao = sugestao;
        this.mes = mes;
        this.ano = ano;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.dataStatusMetaMatinalDetalhadoId = dataStatusMetaMatinalDetalhadoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh then
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMetaMatinalDetalhadoDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdMetaMatinal() {
        return this.idMetaMatinal;
    }

    public void setIdMetaMatinal(Integer idMetaMatinal) {
        this.idMetaMatinal = idMetaMatinal;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return this.usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Double getValor() {
        return this.valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Double getSugestao() {
        return this.sugestao;
    }

    public void setSugestao(Double sugestao) {
        this.sugestao = sugestao;
    }

    public Integer getMes() {
        return this.mes;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    public Integer getAno() {
        return this.ano;
    }

    public void setAno(Integer ano) {
        this.ano = ano;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Long getDataStatusMetaMatinalDetalhadoId() {
        return this.dataStatusMetaMatinalDetalhadoId;
    }

    public void setDataStatusMetaMatinalDetalhadoId(Long dataStatusMetaMatinalDetalhadoId) {
        this.dataStatusMetaMatinalDetalhadoId = dataStatusMetaMatinalDetalhadoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<MetaMatinalSubCategoria> getMetaMatinalSubCategoriaList() {
        // Loads the subcategories for this row's id on first call. The query runs outside the
        // lock, so two threads may both query, but the check inside synchronized keeps whichever
        // list was stored first, and both callers get that same list.
        if (metaMatinalSubCategoriaList == null) {
            __throwIfDetached();
            MetaMatinalSubCategoriaDao targetDao = daoSession.getMetaMatinalSubCategoriaDao();
            List<MetaMatinalSubCategoria> metaMatinalSubCategoriaListNew = targetDao
                    ._queryMetaMatinalDetalhado_MetaMatinalSubCategoriaList(id);
            synchronized (this) {
                if (metaMatinalSubCategoriaList == null) {
                    metaMatinalSubCategoriaList = metaMatinalSubCategoriaListNew;
                }
            }
        }
        return metaMatinalSubCategoriaList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMetaMatinalSubCategoriaList() {
        // The next getter call queries again; this also discards a list that Gson filled in.
        metaMatinalSubCategoriaList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Throws DaoException before touching the database when myDao is null; update and refresh
        // below follow the same rule.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public int hashCode() {
        // Uses only idUsuario, one of the three fields equals compares, so equal objects always
        // share a hash. Records of one user for different months land in the same bucket but
        // compare unequal.
        return Objects.hashCode(this.idUsuario);
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a
        // MetaMatinalDetalhado.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        MetaMatinalDetalhado that = (MetaMatinalDetalhado) obj;

        // id, idCodigo, valor and the other fields are ignored. Two records for user 7 with mes 3
        // and the same ano are equal even with different valor, so a HashSet keeps only one of
        // them.
        return Objects.equals(this.idUsuario, that.idUsuario)
                &&
                Objects.equals(this.mes, that.mes)
                &&
                Objects.equals(this.ano, that.ano);
    }


    public Subordinado getSubordinado() {
        Subordinado subordinado = null;
        // greenDAO's unique() returns null on no match and throws DaoException when several rows
        // match; the catch turns that second case into null too.
        try {
            QueryBuilder<Subordinado> subordinadoQueryBuilder = daoSession.getSubordinadoDao().queryBuilder();
            subordinadoQueryBuilder.where(SubordinadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            subordinado = subordinadoQueryBuilder.unique();
        } catch (DaoException e) {
        }
        return subordinado;
    }

    public UsuarioLogado getUsuarioLogado() {
        UsuarioLogado usuarioLogado = null;
        try {
            QueryBuilder<UsuarioLogado> usuarioLogadoQueryBuilder = daoSession.getUsuarioLogadoDao().queryBuilder();
            usuarioLogadoQueryBuilder.where(UsuarioLogadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            usuarioLogado = usuarioLogadoQueryBuilder.unique();
        } catch (DaoException e) {
        }

        return usuarioLogado;
    }

    /**
     * Subordinado is tried first and wins when both tables hold the user. The TabUsuario built
     * from either one always gets 0 as its first argument.
     */
    public TabUsuario getUsuarioLogadoOrSubordinado() {

        Subordinado subordinado = null;
        UsuarioLogado usuarioLogado = null;

        try {
            QueryBuilder<Subordinado> subordinadoQueryBuilder = daoSession.getSubordinadoDao().queryBuilder();
            subordinadoQueryBuilder.where(SubordinadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            subordinado = subordinadoQueryBuilder.unique();
            if(subordinado != null){
                return new TabUsuario(0, subordinado.getIdUsuario(), subordinado.getImagem(), subordinado.getNome());
            }

        } catch (DaoException e) {
            // A DaoException here returns null at once, without trying UsuarioLogado.
            return null;
        }
        try {
            QueryBuilder<UsuarioLogado> usuarioLogadoQueryBuilder = daoSession.getUsuarioLogadoDao().queryBuilder();
            usuarioLogadoQueryBuilder.where(UsuarioLogadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            usuarioLogado = usuarioLogadoQueryBuilder.unique();

            return usuarioLogado != null ? new TabUsuario(0, usuarioLogado.getIdUsuario(), usuarioLogado.getImagem(), usuarioLogado.getNome()) : null;

        } catch (DaoException e) {
            return null;
        }
    }

    public ObjetoProduto getObjetoProduto() {
        ObjetoProduto produto = null;
        try {
            QueryBuilder<ObjetoProduto> produtoQueryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
            // No filter is set, so this reads the whole ObjetoProduto table. It returns the single
            // row when there is exactly one, and null when the table is empty or, through the
            // caught exception, when there are several.
            produto = produtoQueryBuilder.unique();
        } catch (DaoException e) {

        }

        return produto;

    }

    /**
     * Same lookup order as getUsuarioLogadoOrSubordinado. The result is an empty string when the
     * first query throws, but null when the second throws or neither table holds the user.
     */
    public String getImagem() {

        Subordinado subordinado = null;
        UsuarioLogado usuarioLogado = null;

        try {
            QueryBuilder<Subordinado> subordinadoQueryBuilder = daoSession.getSubordinadoDao().queryBuilder();
            subordinadoQueryBuilder.where(SubordinadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            subordinado = subordinadoQueryBuilder.unique();
            if (subordinado != null) {
                return subordinado.getImagem();
            }

        } catch (DaoException e) {
            return "";
        }
        try {
            QueryBuilder<UsuarioLogado> usuarioLogadoQueryBuilder = daoSession.getUsuarioLogadoDao().queryBuilder();
            usuarioLogadoQueryBuilder.where(UsuarioLogadoDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            usuarioLogado = usuarioLogadoQueryBuilder.unique();

            return usuarioLogado != null ? usuarioLogado.getImagem() : null;

        } catch (DaoException e) {
            return null;
        }
    }

    public MetaMatinal getMetaMatinal(MetaMatinalProduto metaMatinalProduto) {

        MetaMatinal metaMatinal = null;
        try {
            QueryBuilder<MetaMatinal> metaMatinalQueryBuilder = daoSession.getMetaMatinalDao().queryBuilder();
            // The two where calls are combined with AND, so a row must match both the user and the
            // product. The matching row must also be unique, or the result is null.
            metaMatinalQueryBuilder.where(MetaMatinalDao.Properties.IdUsuario.eq(this.getIdUsuario()));
            metaMatinalQueryBuilder.where(MetaMatinalDao.Properties.IdProduto.eq(metaMatinalProduto.getIdProduto()));
            metaMatinal = metaMatinalQueryBuilder.unique();
        } catch (DaoException e) {
        }


        return metaMatinal;
    }

    public List<MetaMatinalUsuario> getMetaMatinalUsuarioList(MetaMatinalProduto metaMatinalProduto, String dataReferencia) {
        MetaMatinal metaMatinal = null;
        List<MetaMatinalUsuario> metaMatinalUsuarioList = new ArrayList<>();
        metaMatinal = this.getMetaMatinal(metaMatinalProduto);
        if(metaMatinal != null) {
            // Dropping the cached list forces a fresh query, so rows stored since the last access
            // are included.
            metaMatinal.resetMetaMatinalUsuarioList();
            for (MetaMatinalUsuario metaMatinalUsuario : metaMatinal.getMetaMatinalUsuarioList()) {
                // Exact string comparison, so dataReferencia must use the same text format as the
                // stored rows. A row whose dataReferencia is null throws NullPointerException
                // here.
                if (metaMatinalUsuario.getDataReferencia().equals(dataReferencia))
                    metaMatinalUsuarioList.add(metaMatinalUsuario);
            }
        }

        // Returns an empty list, never null, when no MetaMatinal matches.
        return metaMatinalUsuarioList;
    }

}
