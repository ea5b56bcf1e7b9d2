/*
 * Holds one product row as a greenDAO entity whose Gson-mapped fields mirror the platform's
 * product data, and gathers the product lookups used when building forms, orders and stock
 * requests. Two static fields, read once at class load from the application session, serve every
 * instance method and every static query. Static methods usually first collect product IDs from a
 * related table (questionnaire items, suggestions, order requests), then filter products with IN
 * or NOT IN on idProduto plus a product-type condition. Instance methods look up rows tied to this
 * product by its idProduto. Most single-row lookups turn a DaoException into null, 0 or the first
 * of several matches.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pesquisa.model.EnumTipoProduto;
import br.com.obtarix.util.enums.EnumTipoProdutoPreco;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ObjetoProduto {

    /**
     * Resolved during static initialisation, so every instance and static query shares the session
     * that existed when the class was first loaded.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Shared by all instances; __throwIfDetached tests this static reference, not any per-entity
     * attachment state.
     */
    private static transient ObjetoProdutoDao myDao = daoSession.getObjetoProdutoDao();


    /**
     * ## propriedades para utilização no sistema
     */
    private Long id;
    /**
     * ## Atributos mapeados igual ao da plataforma
     */

    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    @SerializedName("Produto")
    private String produto;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("IdTipoProduto")
    private Integer idTipoProduto;
    @SerializedName("ValorMinimo")
    private Double valorMinimo;
    @SerializedName("ValorMaximo")
    private Double valorMaximo;
    @SerializedName("IdMarca")
    private Integer idMarca;
    @SerializedName("Marca")
    private String marca;
    @SerializedName("IdSubCategoria")
    private Integer idSubCategoria;
    @SerializedName("SubCategoria")
    private String subCategoria;
    @SerializedName("IdProduto")
    private Integer idProduto;
    @SerializedName("Imagem")
    private String imagem;
    @SerializedName("CodigoBarra")
    private String codigoBarra;
    @SerializedName("Peso")
    private Double peso;
    @SerializedName("Codigo")
    private String codigo;
    @SerializedName("IdFamilia")
    private Integer idFamilia;
    @SerializedName("Familia")
    private String familia;
    @SerializedName("TipoProduto")
    private String tipoProduto;
    @SerializedName("IdCategoria")
    private Integer idCategoria;
    @SerializedName("Categoria")
    private String categoria;

    @Expose
    private Long dataStatusObjetoProdutoId;

    public ObjetoProduto() {
    }

    public ObjetoProduto(Long id) {
        this.id = id;
    }

    /**
     * The parameter named tipo is stored in idTipoProduto; arguments are positional, so any new
     * field must be inserted at the same place in this list and in every call that builds entities
     * with it.
     */
    public ObjetoProduto(Long id, Integer idEmpresa, String produto, String descricao, Integer tipo, Double valorMinimo, Double valorMaximo, Integer idMarca, String marca, Integer idSubCategoria, String subCategoria, Integer idProduto, String imagem, String codigoBarra, Double peso, String codigo, Integer idFamilia, String familia, String tipoProduto, Integer idCategoria, String categoria, Long dataStatusObjetoProdutoId) {
        this.id = id;
        this.idEmpresa = idEmpresa;
        this.produto = produto;
        this.descricao = descricao;
        this.idTipoProduto = tipo;
        this.valorMinimo = valorMinimo;
        this.valorMaximo = valorMaximo;
        this.idMarca = idMarca;
        this.marca = marca;
        this.idSubCategoria = idSubCategoria;
        this.subCategoria = subCategoria;
        this.idProduto = idProduto;
        this.imagem = imagem;
        this.codigoBarra = codigoBarra;
        this.peso = peso;
        this.codigo = codigo;
        this.idFamilia = idFamilia;
        this.familia = familia;
        this.tipoProduto = tipoProduto;
        this.idCategoria = idCategoria;
        this.categoria = categoria;
        this.dataStatusObjetoProdutoId = dataStatusObjetoProdutoId;
    }

    /**
     * ## propriedades para utilização no sistema
     */

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

     /*
     * ## MAPEADOS IGUAL AO DA PLATAFORMA
     */

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public String getProduto() {
        return produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdTipoProduto() {
        return idTipoProduto;
    }

    public void setIdTipoProduto(Integer tipo) {
        this.idTipoProduto = tipo;
    }

    public Double getValorMinimo() {
        return valorMinimo;
    }

    public void setValorMinimo(Double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    public Double getValorMaximo() {
        return valorMaximo;
    }

    public void setValorMaximo(Double valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    public Integer getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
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

    public Long getDataStatusObjetoProdutoId() {
        return this.dataStatusObjetoProdutoId;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public String getCodigoBarra() {
        return codigoBarra;
    }

    public void setCodigoBarra(String codigoBarra) {
        this.codigoBarra = codigoBarra;
    }

    public Double getPeso() {
        return peso;
    }

    public void setPeso(Double peso) {
        this.peso = peso;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public Integer getIdFamilia() {
        return idFamilia;
    }

    public void setIdFamilia(Integer idFamilia) {
        this.idFamilia = idFamilia;
    }

    public String getFamilia() {
        return familia;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public String getTipoProduto() {
        return tipoProduto;
    }

    public void setTipoProduto(String tipoProduto) {
        this.tipoProduto = tipoProduto;
    }

    public Integer getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public void setDataStatusObjetoProdutoId(Long dataStatusObjetoProdutoId) {
        this.dataStatusObjetoProdutoId = dataStatusObjetoProdutoId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        // Goes through the shared static DAO, so the row affected is whichever one the DAO keys
        // this instance to.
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

    private void insert(ObjetoProduto objetoProduto) {
        __throwIfDetached();
        // insertOrReplace writes the given object, not this one, and overwrites any existing row
        // with the same key instead of failing.
        myDao.insertOrReplace(objetoProduto);
    }

    private void __throwIfDetached() {
        // myDao is static and set at class load, so this throws only if that initialisation
        // produced null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static List<ObjetoProduto> getObjetoProdutos() {
        // Returns every stored product, ordered ascending by Descricao.
        return myDao.queryBuilder().orderAsc(ObjetoProdutoDao.Properties.Descricao).list();
    }

    public static List<ObjetoProduto> getObjetoProdutos(KeyValuePair<Boolean, Regra> keyAgruparPor, int value, Property order) {
        // Picks the filter column from the grouping rule: when keyAgruparPor is non-null, its key
        // is true and its rule type is known, a family rule filters IdFamilia, a category rule
        // IdCategoria, a subcategory rule IdSubCategoria, and any other rule type IdTipoProduto. A
        // null pair, a false key or an unknown type also filters IdTipoProduto. Example: value 7
        // with a family rule keeps products with IdFamilia = 7; the same value with key false
        // keeps products with IdTipoProduto = 7.
        WhereCondition condition = keyAgruparPor != null && keyAgruparPor.getKey() ? (EnumTipoRegra.type(keyAgruparPor.getValue().getIdTipoRegra()) != null ? EnumTipoRegra.type(keyAgruparPor.getValue().getIdTipoRegra()) == EnumTipoRegra.AGRUPAR_POR_FAMILIA ? ObjetoProdutoDao.Properties.IdFamilia.eq(value) : EnumTipoRegra.type(keyAgruparPor.getValue().getIdTipoRegra()) == EnumTipoRegra.AGRUPAR_POR_CATEGORIA ? ObjetoProdutoDao.Properties.IdCategoria.eq(value) : EnumTipoRegra.type(keyAgruparPor.getValue().getIdTipoRegra()) == EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA ? ObjetoProdutoDao.Properties.IdSubCategoria.eq(value) : ObjetoProdutoDao.Properties.IdTipoProduto.eq(value) : ObjetoProdutoDao.Properties.IdTipoProduto.eq(value)) : ObjetoProdutoDao.Properties.IdTipoProduto.eq(value);
        QueryBuilder<ObjetoProduto> builder = myDao.queryBuilder().where(condition);
        // Without an order property the rows come back in whatever order the database returns
        // them.
        if (order != null)
            builder.orderAsc(order);
        return builder.list();
    }

    // BUSCANDO PRODUTOS PARA ADICIONAR EM NOVO FORMULARIO
    public static List<ObjetoProduto> getByIdNoEntered() {
        List<Integer> idProdutos = new ArrayList<>();
        // Reads every questionnaire item, with no client or form filter, so a product used in any
        // form by any client is excluded below.
        List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder().list();
        for (AvaliacaoClienteQuestionarioItem clienteQuestionarioItem : avaliacaoItemProdutos) {
            // Duplicate IDs may be added; they do not change the NOT IN result.
            idProdutos.add(clienteQuestionarioItem.getIdProduto());
        }

        // Returns products whose idProduto appears in no questionnaire item, regardless of product
        // type.
        return myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos)).list();
    }

    // BUSCANDO Concorrentes PARA ADICIONAR EM NOVO FORMULARIO
    public static Object getByIdConcorrenteNoEntered(Integer IdFormulario, Integer idTipoFuncionalidade, Integer idCliente, boolean isDead) {
        WhereCondition whereCondition;
        List<Integer> idProdutos = new ArrayList<>();

        // isDead selects which column holds the form: the parent form type column when true, the
        // form type column otherwise. The area type and client filters apply either way.
        if (isDead)
            whereCondition = AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormularioPai.eq(IdFormulario);
        else
            whereCondition = AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(IdFormulario);

        List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                .where(whereCondition, AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente))
                .list();

        // Collects the products already entered for that form, area type and client.
        for (AvaliacaoClienteQuestionarioItem clienteQuestionarioItem : avaliacaoItemProdutos) {
            idProdutos.add(clienteQuestionarioItem.getIdProduto());
        }

        // Returns a List<ObjetoProduto> typed as Object, so callers must cast; only
        // competitor-type products not yet entered are kept.
        return myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos),
                        ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.CONCORRENTE.getType())).list();
    }

    // BUSCANDO INTERNO PARA ADICIONAR EM NOVO FORMULARIO
    public static Object getByIdInternoNoEntered(Integer IdFormulario, Integer idTipoFuncionalidade, Integer idCliente, boolean isDead) {
        WhereCondition whereCondition;
        List<Integer> idProdutos = new ArrayList<>();

        // Same form column choice as in getByIdConcorrenteNoEntered.
        if (isDead)
            whereCondition = AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormularioPai.eq(IdFormulario);
        else
            whereCondition = AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(IdFormulario);

        List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                .where(whereCondition, AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente))
                .list();

        for (AvaliacaoClienteQuestionarioItem clienteQuestionarioItem : avaliacaoItemProdutos) {
            idProdutos.add(clienteQuestionarioItem.getIdProduto());
        }

        // Same exclusion as getByIdConcorrenteNoEntered but keeps own-type (PROPRIO) products; the
        // result is again a List typed as Object.
        return myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos),
                        ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType())).list();
    }

    public static List<ObjetoProduto> getByIdSubCategoriaIdMarca(Integer idSubCategoria, Integer idMarca) {
        // Both conditions are joined with AND, so a product must match the subcategory and the
        // brand.
        return myDao.queryBuilder().where(ObjetoProdutoDao.Properties.IdSubCategoria.eq(idSubCategoria), ObjetoProdutoDao.Properties.IdMarca.eq(idMarca)).list();
    }

    // BUSCANDO AGRUPADO PARA ADICIONAR EM NOVO FORMULARIO
    public static List<ObjetoProduto> getGroup(Integer IdFormulario, Integer idTipoFuncionalidade, Integer idCliente, boolean isDead) {
        WhereCondition whereCondition;
        List<Integer> idProdutos = new ArrayList<>();

        // Same form column choice as the other form builders; only the product type kept at the
        // end differs.
        if (isDead)
            whereCondition = AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormularioPai.eq(IdFormulario);
        else
            whereCondition = AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(IdFormulario);

        List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                .where(whereCondition, AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoFuncionalidade), AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente))
                .list();

        for (AvaliacaoClienteQuestionarioItem clienteQuestionarioItem : avaliacaoItemProdutos) {
            idProdutos.add(clienteQuestionarioItem.getIdProduto());
        }

        // Keeps grouped-type (AGRUPADO) products that have not been entered for that form, area
        // type and client.
        return myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos),
                        ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.AGRUPADO.getType())).list();
    }

    public static List<ObjetoProduto> getGroupType(Integer idSubCategoria, Integer idMarca, Integer... ts) {
        // Matches subcategory and brand, and keeps only the product types listed in ts.
        return myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdSubCategoria.eq(idSubCategoria),
                        ObjetoProdutoDao.Properties.IdMarca.eq(idMarca),
                        ObjetoProdutoDao.Properties.IdTipoProduto.in(ts)).list();
    }

    public static ObjetoProduto getIdBarcode(String idBarcode) {
        try {
            // unique() returns null when no row matches and throws DaoException when more than one
            // product shares the barcode.
            return myDao.queryBuilder().where(ObjetoProdutoDao.Properties.CodigoBarra.eq(idBarcode)).unique();
        } catch (DaoException e) {
            // On duplicates the query is repeated as a list and the first match is returned; null
            // when the list is empty.
            List<ObjetoProduto> objetoProdutos = myDao.queryBuilder().where(ObjetoProdutoDao.Properties.CodigoBarra.eq(idBarcode)).list();
            return !objetoProdutos.isEmpty() ? objetoProdutos.get(0) : null;
        }

    }

    public static Object getByIdInternoNoEnteredPedidoEstoque() {
        // Returns every own-type product with no exclusion; the list is typed as Object.
        return myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType())).list();
    }

    public static Object getByIdInternoPedidoSugestaoProdutoModulo1(Integer idCliente, Integer idFamilia) {
        List<Integer> idProdutos = new ArrayList<>();
        // Every suggestion record of the client is read; their product lists are merged below.
        List<SugestaoCliente> sugestaoClientes = daoSession.getSugestaoClienteDao().queryBuilder().where(SugestaoClienteDao.Properties.IdCliente.eq(idCliente)).list();

        for (SugestaoCliente sugestaoCliente : sugestaoClientes) {
            // Walks each suggestion's related product list, so a product suggested in two records
            // is added twice, which the IN filter ignores.
            for (SugestaoProduto sugestaoProduto : sugestaoCliente.getSugestaoProdutoList()) {
                idProdutos.add(sugestaoProduto.getIdProduto());
            }
        }

        // IN keeps only suggested products here, the opposite of the NOT IN used by the form
        // builders, and further restricts them to own type and the given family.
        return myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdProduto.in(idProdutos),
                        ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType()),
                        ObjetoProdutoDao.Properties.IdFamilia.eq(idFamilia)).list();
    }

    public static Object getByIdInternoPedidoSugestaoProdutoModulo2(Integer idCliente) {
        List<Integer> idProdutos = new ArrayList<>();
        List<SugestaoCliente> sugestaoClientes = daoSession.getSugestaoClienteDao().queryBuilder().where(SugestaoClienteDao.Properties.IdCliente.eq(idCliente)).list();

        for (SugestaoCliente sugestaoCliente : sugestaoClientes) {
            for (SugestaoProduto sugestaoProduto : sugestaoCliente.getSugestaoProdutoList()) {
                idProdutos.add(sugestaoProduto.getIdProduto());
            }
        }

        // Same suggested-products filter as Modulo1 but without the family restriction.
        return myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdProduto.in(idProdutos),
                        ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType())).list();
    }

    public static Object getIdInternoPedidoCarrinhoM1(Integer idSubFuncinalidade, Integer idCliente, String guid, Integer idFamilia) {
        List<Integer> idProdutos = new ArrayList<>();

        List<ObjetoProduto> objetoProdutos = new ArrayList<>();

        // Finds the items already in the cart identified by area, client and GUID so they are left
        // out of the offer below.
        List<PedidoItemRequisicao> pedidoItemRequisicaos = daoSession.getPedidoItemRequisicaoDao().queryBuilder()
                .where(PedidoItemRequisicaoDao.Properties.IdTipoAreaFuncionalidade.eq(idSubFuncinalidade),
                        PedidoItemRequisicaoDao.Properties.IdCliente.eq(idCliente),
                        PedidoItemRequisicaoDao.Properties.GUID.eq(guid)).list();
        for (PedidoItemRequisicao pedidoItemRequisicao : pedidoItemRequisicaos) {
            idProdutos.add(pedidoItemRequisicao.getIdProduto());
        }

        // Maps the family to its subcategories through the category/subcategory link table;
        // products are matched by subcategory, not by their own idFamilia field.
        List<CategoriaSubCategoria> categoriaSubCategorias =  daoSession.getCategoriaSubCategoriaDao().queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdFamilia.eq(idFamilia)).list();
        List<Integer> idSubCategoria = new ArrayList<>();
        for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias)
            idSubCategoria.add(categoriaSubCategoria.getIdSubCategoria());

        // Candidates are own-type products outside the cart whose subcategory belongs to the
        // family.
        List<ObjetoProduto> aux = myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos),
                        ObjetoProdutoDao.Properties.IdSubCategoria.in(idSubCategoria),
                        ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType())).list();

        for (ObjetoProduto objetoProduto : aux) {
            // Keeps only candidates that have an order-type price for this family, which costs one
            // extra query per candidate.
            if (objetoProduto.getObjetoProdutoPreco(EnumTipoProdutoPreco.PEDIDO.getType(), idFamilia) != null) {
                objetoProdutos.add(objetoProduto);
            }
        }
        return objetoProdutos;
    }

    public static Object getIdInternoPedidoCarrinhoM2() {
        List<ObjetoProduto> objetoProdutos = new ArrayList<>();

        // Starts from every own-type product, without cart or family filters.
        List<ObjetoProduto> aux = myDao.queryBuilder()
                .where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType())).list();

        for (ObjetoProduto objetoProduto : aux) {
            // Keeps products that have any order-type price, whatever its family.
            if (objetoProduto.getObjetoProdutoPrecoM2(EnumTipoProdutoPreco.PEDIDO.getType()) != null) {
                objetoProdutos.add(objetoProduto);
            }
        }
        return objetoProdutos;
    }

    public ItemPedidoObjetoProduto getItemPedidoObjetoProduto(SubFuncionalidade subFuncionalidade, Pedido pedido) {
        // Matches this product's line in a given order by area type, client, order GUID and
        // idProduto; unique() throws DaoException if more than one line matches.
        return daoSession.getItemPedidoObjetoProdutoDao().queryBuilder().where(ItemPedidoObjetoProdutoDao.Properties.IdTipoAreaFuncionalidade.eq(subFuncionalidade.getIdTipoFuncionalidade()),
                ItemPedidoObjetoProdutoDao.Properties.IdCliente.eq(pedido.getIdCliente()),
                ItemPedidoObjetoProdutoDao.Properties.GUID.eq(pedido.getGUID()),
                ItemPedidoObjetoProdutoDao.Properties.IdProduto.eq(getIdProduto())).unique();
    }

    /**
     * Returns the price row of the given price type for this product and family, or null when none
     * exists or the lookup throws.
     */
    public ObjetoProdutoPreco getObjetoProdutoPreco(Integer idTipoProdutoPreco, Integer idFamilia) {
        try {
            __throwIfDetached();
            ObjetoProdutoPrecoDao targetDao = daoSession.getObjetoProdutoPrecoDao();
            // StringCondition inserts raw SQL, so the WHERE clause ends with "AND 1 GROUP BY
            // ID_TIPO_PRODUTO_PRECO". Since the price type is already fixed by an equality, the
            // grouping folds every matching row into one, and unique() returns one of them instead
            // of throwing on duplicates.
            WhereCondition whereConditionG = new WhereCondition.StringCondition("1 GROUP BY ID_TIPO_PRODUTO_PRECO");

            WhereCondition whereConditionTP = ObjetoProdutoPrecoDao.Properties.IdTipoProdutoPreco.eq(idTipoProdutoPreco);
            WhereCondition whereConditionID = ObjetoProdutoPrecoDao.Properties.IdProduto.eq(getIdProduto());
            WhereCondition whereConditionF = ObjetoProdutoPrecoDao.Properties.IdFamilia.eq(idFamilia);

            return targetDao.queryBuilder()
                    .where(whereConditionTP, whereConditionID, whereConditionF, whereConditionG).unique();
        } catch (DaoException e) {
            return null;
        }

    }

    /**
     * Same single-row grouping as getObjetoProdutoPreco but across all families; takes the enum
     * and reads its type code.
     */
    public ObjetoProdutoPreco getObjetoProdutoPrecoGroupByNoFamily(EnumTipoProdutoPreco tipoProdutoPreco) {
        try {
            __throwIfDetached();
            ObjetoProdutoPrecoDao targetDao = daoSession.getObjetoProdutoPrecoDao();
            WhereCondition whereConditionG = new WhereCondition.StringCondition("1 GROUP BY ID_TIPO_PRODUTO_PRECO");

            WhereCondition whereConditionTP = ObjetoProdutoPrecoDao.Properties.IdTipoProdutoPreco.eq(tipoProdutoPreco.getType());
            WhereCondition whereConditionID = ObjetoProdutoPrecoDao.Properties.IdProduto.eq(getIdProduto());

            return targetDao.queryBuilder()
                    .where(whereConditionTP, whereConditionID, whereConditionG).unique();
        } catch (DaoException e) {
            return null;
        }

    }

    /**
     * Identical query to getObjetoProdutoPrecoGroupByNoFamily but takes the raw type code; used by
     * getIdInternoPedidoCarrinhoM2.
     */
    public ObjetoProdutoPreco getObjetoProdutoPrecoM2(Integer idTipoProdutoPreco) {
        try {
            __throwIfDetached();
            ObjetoProdutoPrecoDao targetDao = daoSession.getObjetoProdutoPrecoDao();
            WhereCondition whereConditionG = new WhereCondition.StringCondition("1 GROUP BY ID_TIPO_PRODUTO_PRECO");
            WhereCondition whereConditionTP = ObjetoProdutoPrecoDao.Properties.IdTipoProdutoPreco.eq(idTipoProdutoPreco);
            WhereCondition whereConditionID = ObjetoProdutoPrecoDao.Properties.IdProduto.eq(getIdProduto());

            return targetDao.queryBuilder()
                    .where(whereConditionTP, whereConditionID, whereConditionG).unique();
        } catch (DaoException e) {
            return null;
        }

    }

    public ObjetoProdutoPreco getObjetoProdutoPreco(Integer idTipoProdutoPreco, Pedido pedido,  Integer quantidade) {
        try {
            __throwIfDetached();
            ObjetoProdutoPrecoDao targetDao = daoSession.getObjetoProdutoPrecoDao();
            QueryBuilder<ObjetoProdutoPreco> queryBuilder = targetDao.queryBuilder();

            // Each where() call adds a condition joined with AND to the previous ones.
            queryBuilder.where(ObjetoProdutoPrecoDao.Properties.IdProduto.eq(getIdProduto()));
            queryBuilder.where(ObjetoProdutoPrecoDao.Properties.IdTipoProdutoPreco.eq(idTipoProdutoPreco));
            queryBuilder.where(ObjetoProdutoPrecoDao.Properties.IdCondicaoPagamento.eq(pedido.getIdCondicaoPagamento()));

            // The family filter applies only to orders flagged as family orders; otherwise prices
            // of every family compete.
            if(pedido.getIsFamilia())
                queryBuilder.where(ObjetoProdutoPrecoDao.Properties.IdFamilia.eq(pedido.getIdFamilia()));

            // Both bounds are inclusive and the quantity is written into the SQL as text. Example:
            // quantity 10 matches a row with ValorMinimo 5 and ValorMaximo 20 but not one with 11
            // to 20.
            queryBuilder.where(new WhereCondition.StringCondition(quantidade + " >= " + ObjetoProdutoPrecoDao.Properties.ValorMinimo.columnName));
            queryBuilder.where(new WhereCondition.StringCondition(quantidade + " <= " + ObjetoProdutoPrecoDao.Properties.ValorMaximo.columnName));

            // Without a GROUP BY here, two rows whose ranges both cover the quantity make unique()
            // throw, and the method returns null.
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }

    }


    public CategoriaSubCategoria getCategoriaSubCategoria() {

        CategoriaSubCategoria categoriaSubCategoria = null;

        CategoriaSubCategoriaDao targetDao = daoSession.getCategoriaSubCategoriaDao();

        try {
            // Looks up the category link for this product's subcategory; when the subcategory has
            // several links, unique() throws and the first from a list query is used.
            categoriaSubCategoria = targetDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdSubCategoria.eq(getIdSubCategoria())).unique();
        } catch (DaoException e) {
            List<CategoriaSubCategoria> categorias = targetDao.queryBuilder().where(CategoriaSubCategoriaDao.Properties.IdSubCategoria.eq(getIdSubCategoria())).list();
            if (!categorias.isEmpty())
                categoriaSubCategoria = categorias.get(0);
        }
        return categoriaSubCategoria;
    }

    /**
     * Returns one link per distinct category, in product order, typed as Object. Example: products
     * in subcategories 3 and 4 (both category 1) and 5 (category 2) yield the links for 3 and 5.
     */
    public static Object getCategoriaSubCategorias(List<ObjetoProduto> objetoProdutos) {

        List<CategoriaSubCategoria> categoriaSubCategorias = new ArrayList<>();

        List<Integer> aux = new ArrayList<>();
        for (ObjetoProduto objetoProduto : objetoProdutos) {
            CategoriaSubCategoria categoriaSubCategoria = objetoProduto.getCategoriaSubCategoria();
            // Products whose subcategory has no link are skipped; aux holds the category IDs
            // already taken.
            if (categoriaSubCategoria != null && !aux.contains(categoriaSubCategoria.getIdCategoria())) {
                aux.add(categoriaSubCategoria.getIdCategoria());
                categoriaSubCategorias.add(categoriaSubCategoria);
            }
        }
        return categoriaSubCategorias;
    }

    public SugestaoProduto getSugestao(Integer idCliente) {
        try {
            // Finds the client's suggestion record and then this product's entry in it; null when
            // the client has none or the product is not in it.
            SugestaoCliente sugestaoCliente = daoSession.getSugestaoClienteDao().queryBuilder().where(SugestaoClienteDao.Properties.IdCliente.eq(idCliente))
                    .unique();
            if (sugestaoCliente != null)
                return daoSession.getSugestaoProdutoDao().queryBuilder().where(SugestaoProdutoDao.Properties.SugestaoClienteId.eq(sugestaoCliente.getId()),
                        SugestaoProdutoDao.Properties.IdProduto.eq(getIdProduto())).unique();
        } catch (DaoException e) {

            // When the client has several suggestion records, only the first one is searched.
            List<SugestaoCliente> sugestaoClientes = daoSession.getSugestaoClienteDao().queryBuilder()
                    .where(SugestaoClienteDao.Properties.IdCliente.eq(idCliente)).list();

            if (!sugestaoClientes.isEmpty()) {
                SugestaoCliente sugestaoCliente = sugestaoClientes.get(0);
                if (sugestaoCliente != null)
                    return daoSession.getSugestaoProdutoDao().queryBuilder().where(SugestaoProdutoDao.Properties.SugestaoClienteId.eq(sugestaoCliente.getId()),
                            SugestaoProdutoDao.Properties.IdProduto.eq(getIdProduto())).unique();
            }
        }
        return null;
    }

    public PedidoEstoqueRequisicao getByIdEstoque(Integer idSubFuncionalidade, Integer idUsuario, Integer idCliente, String guid) {
        // Finds this product's stock request for the given sub-feature, user, client and order
        // GUID; unique() throws DaoException if more than one matches.
        return daoSession.getPedidoEstoqueRequisicaoDao().queryBuilder()
                .where(PedidoEstoqueRequisicaoDao.Properties.IdTipoSubFuncionalidade.eq(idSubFuncionalidade),
                        PedidoEstoqueRequisicaoDao.Properties.IdUsuario.eq(idUsuario),
                        PedidoEstoqueRequisicaoDao.Properties.IdCliente.eq(idCliente),
                        PedidoEstoqueRequisicaoDao.Properties.GUIDPedido.eq(guid),
                        PedidoEstoqueRequisicaoDao.Properties.IdProduto.eq(getIdProduto())).unique();
    }

    public Integer getIdAgrupadoPor(AreaFuncionalidade areaFuncionalidade, Formulario formulario) {
        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            // whereOr builds one OR group of the two grouping rule types, which is ANDed with the
            // area, form and active conditions.
            queryBuilderR.whereOr(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA.getType()), RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.AGRUPAR_POR_FAMILIA.getType()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            // With more than one matching active rule unique() throws, and the catch below returns
            // 0.
            Regra regra = queryBuilderR.unique();

            if (regra != null && EnumTipoRegra.type(regra.getIdTipoRegra()) != null) {
                // A family rule returns this product's idFamilia, a subcategory rule its
                // idSubCategoria; with no rule or an unknown type the result is 0.
                if (EnumTipoRegra.type(regra.getIdTipoRegra()) == EnumTipoRegra.AGRUPAR_POR_FAMILIA)
                    return getIdFamilia();
                else if (EnumTipoRegra.type(regra.getIdTipoRegra()) == EnumTipoRegra.AGRUPAR_POR_SUBCATEGORIA)
                    return getIdSubCategoria();
            } else
                return 0;
        } catch (Exception e) {
            // Any exception, including a null area or form argument, yields 0, the same as having
            // no grouping rule.
            return 0;
        }
         return 0;
    }


    public ProdutoPrecoCliente getProdutoPrecoCliente(Integer idCliente) {
        try {
            QueryBuilder<ProdutoPrecoCliente> queryBuilder = daoSession.getProdutoPrecoClienteDao().queryBuilder();
            // Both filters together select the client's price rows for this product.
            queryBuilder.where(ProdutoPrecoClienteDao.Properties.IdCliente.eq(idCliente));
            queryBuilder.where(ProdutoPrecoClienteDao.Properties.IdProduto.eq(getIdProduto()));

            List<ProdutoPrecoCliente> produtoPrecoClienteList = queryBuilder.list();

            ProdutoPrecoCliente produtoPrecoCliente = null;
            List<Integer> contains = new ArrayList<>();
            for (ProdutoPrecoCliente precoCliente : produtoPrecoClienteList) {
                // Every row here has the same idProduto because of the filter, so only the first
                // row is taken and later rows are skipped; null when there are none.
                if (!contains.contains(precoCliente.getIdProduto())){
                    contains.add(precoCliente.getIdProduto());
                    produtoPrecoCliente = precoCliente;
                }
            }

            return produtoPrecoCliente;

        } catch (DaoException e) {
            return null;
        }
    }

    public double getEditarPreco(double valorPadrao) {
        double preco;
        try {
            // Subtracts the allowed discount percentage. Example: 50.0 with a 10 percent discount
            // gives 50 - 500/100 = 45.0; with no discount rule the price stays 50.0.
            preco = valorPadrao - (valorPadrao * getDescontoPermitido()) / 100;
        } catch (Exception e) {
            // Any exception while reading the discount yields 0.0 rather than the default price.
            return 0.0;
        }
        return preco;
    }

    public EstoqueConsultado getEstoqueConsultado() {
        try {
            QueryBuilder<EstoqueConsultado> queryBuilder = daoSession.getEstoqueConsultadoDao().queryBuilder();
            queryBuilder.where(EstoqueConsultadoDao.Properties.IdProduto.eq(getIdProduto()));
            // Returns null when there is no stock snapshot for this product or, through the catch,
            // when there is more than one.
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public EstoqueConsultado setEstoqueConsultado() {


        return null;
    }

    public Regra getRegra(EnumTipoRegra enumTipoRegra) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            // Matches an active rule of the given type across all areas and forms; several such
            // rules make unique() throw, which returns null.
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }

    }

    public Regra getRegraFormulario(EnumTipoRegra enumTipoRegra, Formulario formulario) {

        try {
            QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
            // Narrows the rule to one form by its code and form type, and it must be active.
            queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilderR.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    public double getDescontoPermitido() {
        Regra regra = getRegra(EnumTipoRegra.DESCONTO_PERMITIDO_PEDIDO);
        // The rule's maximum is truncated to an integer before use: a maximum of 12.7 gives a 12
        // percent discount. Without the rule the discount is 0.0.
        return regra != null ? regra.getMaximo().intValue() : 0.0;
    }

    public void deleteCameraStatus() {
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        // CameraStatus rows point at the local id, not at idProduto.
        queryBuilder.where(CameraStatusDao.Properties.ObjetoProdutoId.eq(getId()));
        List<CameraStatus> cameraStatusList = queryBuilder.list();
        for (CameraStatus cameraStatus : cameraStatusList) {
            // Each status row is deleted through its own delete call, one statement per row.
            cameraStatus.delete();
        }
    }
}
