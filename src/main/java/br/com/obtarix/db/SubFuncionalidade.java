/*
 * Holds one record that is filled from JSON through Gson key names, stored through greenDAO and
 * passed between Android components as a Parcelable. The instance methods mostly run read-only
 * queries against other tables. They share one static DaoSession, and most of them use it without
 * reading any field of this record. A few do filter on this record's type ids to find linked apps,
 * tabs and areas. The largest method builds the product list and the category list offered for an
 * order, choosing the filters by the order's module.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pesquisa.model.EnumTipoProduto;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoProdutoPreco;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public class SubFuncionalidade implements Parcelable {

    /**
     * Set once when the class loads, from the application's session. The session must therefore
     * exist before this class is first touched, because a null session makes the next initializer
     * throw and the class fails to initialize.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Shared by every instance, so the persistence calls below ignore which session loaded a given
     * object. Static fields are skipped by Gson whether or not they are transient.
     */
    private static transient SubFuncionalidadeDao myDao = daoSession.getSubFuncionalidadeDao();


    /**
     * Local primary key used by greenDAO. JSON key "Id" fills idCodigo instead, so parsed records
     * arrive with this left null until insert assigns it.
     */
    @Expose
    private Long id;
    @SerializedName("Nome")
    private String nome;
    /**
     * Read from JSON key "IdTipoSubFuncionalidade". The lookups for embedded apps and tabs match
     * on this value.
     */
    @SerializedName("IdTipoSubFuncionalidade")
    private Integer idTipoSubFuncionalidade;
    /**
     * Read from JSON key "IdTipoFuncionalidade". It is matched against the area's
     * IdTipoAreaFuncionalidade, both here and in getAreaSubFuncionalidade.
     */
    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoFuncionalidade;
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    private Long dataStatusSubFuncionalidadeId;
    /**
     * Set by updateTime and persisted by greenDAO. writeToParcel never writes it, so a copy
     * rebuilt from a Parcel has it null.
     */
    @Expose
    private String lastAcess;

    public SubFuncionalidade() {
    }

    public SubFuncionalidade(Long id) {
        this.id = id;
    }

    /**
     * Takes every column in one call, in the order shown; note that lastAcess comes before
     * dataStatusSubFuncionalidadeId here.
     */
    public SubFuncionalidade(Long id, String nome, Integer idTipoSubFuncionalidade, Integer idTipoFuncionalidade, Integer idCodigo, String lastAcess, Long dataStatusSubFuncionalidadeId) {
        this.id = id;
        this.nome = nome;
        this.idTipoSubFuncionalidade = idTipoSubFuncionalidade;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.idCodigo = idCodigo;
        this.lastAcess = lastAcess;
        this.dataStatusSubFuncionalidadeId = dataStatusSubFuncionalidadeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdTipoSubFuncionalidade() {
        return idTipoSubFuncionalidade;
    }

    public void setIdTipoSubFuncionalidade(Integer idTipoSubFuncionalidade) {
        this.idTipoSubFuncionalidade = idTipoSubFuncionalidade;
    }

    public Integer getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(Integer idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getLastAcess() {
        return lastAcess;
    }

    public void setLastAcess(String lastAcess) {
        this.lastAcess = lastAcess;
    }

    public Long getDataStatusSubFuncionalidadeId() {
        return dataStatusSubFuncionalidadeId;
    }

    public void setDataStatusSubFuncionalidadeId(Long dataStatusSubFuncionalidadeId) {
        this.dataStatusSubFuncionalidadeId = dataStatusSubFuncionalidadeId;
    }

    /**
     * Lists every stored record whose IdTipoFuncionalidade equals the argument. It returns an
     * empty list when none match and needs no instance.
     */
    public static List<SubFuncionalidade> getAreaSubFuncionalidade(Integer idAreaFuncionalidade) {
        return myDao.queryBuilder()
                .where(SubFuncionalidadeDao.Properties.IdTipoFuncionalidade.eq(idAreaFuncionalidade))
                .list();
    }

    /** Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insert(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Checks only the shared static DAO, so it passes for every instance once the class has
     * loaded; it does not track whether this particular object was loaded through a session.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id is written as 0L, so the rebuilt object gets id 0 rather than null; the
        // constructor below cannot tell the two apart.
        dest.writeLong(this.id != null ? this.id : 0L);
        dest.writeString(this.nome);
        // writeInt unboxes these Integer fields, so all three must be non-null when parcelling or
        // the write throws NullPointerException.
        dest.writeInt(this.idTipoSubFuncionalidade);
        dest.writeInt(this.idTipoFuncionalidade);
        dest.writeInt(this.idCodigo);
        dest.writeLong(this.dataStatusSubFuncionalidadeId != null ? this.dataStatusSubFuncionalidadeId : 0L);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them (long, string, int, int,
     * int, long). Any field added to one side must be added to the other at the same position.
     */
    protected SubFuncionalidade(Parcel in) {
        this.id = in.readLong();
        this.nome = in.readString();
        this.idTipoSubFuncionalidade = in.readInt();
        this.idTipoFuncionalidade = in.readInt();
        this.idCodigo = in.readInt();
        this.dataStatusSubFuncionalidadeId = in.readLong();
    }

    public static final Parcelable.Creator<SubFuncionalidade> CREATOR = new Parcelable.Creator<SubFuncionalidade>() {
        @Override
        public SubFuncionalidade createFromParcel(Parcel source) {
            return new SubFuncionalidade(source);
        }

        @Override
        public SubFuncionalidade[] newArray(int size) {
            return new SubFuncionalidade[size];
        }
    };

    /**
     * Sets lastAcess and immediately writes the row with update(). The entity must already be
     * stored, and the instance is returned so calls can be chained.
     */
    public SubFuncionalidade updateTime(String dateString) {
        this.setLastAcess(dateString);
        this.update();
        return this;
    }

    /**
     * Returns the first embedded app whose IdFuncionalidade equals this record's
     * idTipoSubFuncionalidade, wrapped in a TreatmentObtarix with an empty message. The flag is
     * inverted relative to "found": isReturn is true when no app matched and the object is null,
     * and false when an app was found. When several apps match, the query's natural order decides
     * which one is taken first.
     */
    public TreatmentObtarix getSubFuncionalidade() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        AplicativoEmbarcado aplicativoEmbarcado = null;

        QueryBuilder<AplicativoEmbarcado> query = daoSession.getAplicativoEmbarcadoDao().queryBuilder();
        query.where(AplicativoEmbarcadoDao.Properties.IdFuncionalidade.eq(this.getIdTipoSubFuncionalidade()));

        List<AplicativoEmbarcado> list = query.list();
        if (!list.isEmpty()) {
            aplicativoEmbarcado = list.get(0);
        }

        if (aplicativoEmbarcado == null) {
            treatmentObtarix.setIsReturn(true);
        } else {
            treatmentObtarix.setIsReturn(false);
        }
        treatmentObtarix.setObject(aplicativoEmbarcado);
        treatmentObtarix.setMensagem("");
        return treatmentObtarix;
    }

    /**
     * Lists the tabs linked through idTipoSubFuncionalidade. The cast goes through a raw List
     * because List<TabsMidia> cannot be cast directly to List<Object>.
     */
    public List<Object> getTabs() {
        QueryBuilder<TabsMidia> query = daoSession.getTabsMidiaDao().queryBuilder();
        query.where(TabsMidiaDao.Properties.IdSubFuncionalidade.eq(this.getIdTipoSubFuncionalidade()));

        return (List<Object>) (List) query.list();
    }

    /**
     * greenDAO's unique() returns null when no area matches and throws DaoException when more than
     * one does. Callers therefore rely on IdTipoAreaFuncionalidade being unique in that table.
     */
    public AreaFuncionalidade getAreaFuncionalidade() {
        QueryBuilder<AreaFuncionalidade> query = daoSession.getAreaFuncionalidadeDao().queryBuilder()
                .where(AreaFuncionalidadeDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoFuncionalidade()));
        return query.unique();
    }

    public List<PerformanceUsuario> getPerformanceUsuario() {
        QueryBuilder<PerformanceUsuario> queryBuilderP = daoSession.getPerformanceUsuarioDao().queryBuilder();
        return queryBuilderP.list();
    }

    public List<PerformanceUsuarioDetalhe> getPerformanceUsuarioDetalhe() {
        QueryBuilder<PerformanceUsuarioDetalhe> queryBuilderP = daoSession.getPerformanceUsuarioDetalheDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Returns every performance row sorted ascending by the column the caller passes, which should
     * be a PerformanceUsuarioDao property. The result is a List typed as Object.
     */
    public Object getPerfomanceUsuarioOrder(Property property) {
        QueryBuilder<PerformanceUsuario> queryBuilderP = daoSession.getPerformanceUsuarioDao().queryBuilder();
        queryBuilderP.orderAsc(property);
        return queryBuilderP.list();
    }

    /**
     * Same as the method above, but over the meta indicator table; the property must therefore
     * belong to MetaIndicadorSinteticoUsuarioDao.
     */
    public Object getMetaOrder(Property property) {
        QueryBuilder<MetaIndicadorSinteticoUsuario> queryBuilderP = daoSession.getMetaIndicadorSinteticoUsuarioDao().queryBuilder();
        queryBuilderP.orderAsc(property);
        return queryBuilderP.list();
    }

    /**
     * Despite the name, no ordering is applied; it only filters on CompriuMeta equal to the given
     * flag.
     */
    public Object getIsMetaOrder(Boolean isMeta) {
        QueryBuilder<MetaIndicadorSinteticoUsuario> queryBuilderP = daoSession.getMetaIndicadorSinteticoUsuarioDao().queryBuilder();
        queryBuilderP.where(MetaIndicadorSinteticoUsuarioDao.Properties.CompriuMeta.eq(isMeta));
        return queryBuilderP.list();
    }

    /**
     * Filters performance rows whose Performance column equals the flag, without ordering.
     */
    public Object getIsPerformanceCheckInOrder(Boolean isMeta) {
        QueryBuilder<PerformanceUsuario> queryBuilderP = daoSession.getPerformanceUsuarioDao().queryBuilder();
        queryBuilderP.where(PerformanceUsuarioDao.Properties.Performance.eq(isMeta));
        return queryBuilderP.list();
    }

    /**
     * Builds the same query as getIsPerformanceCheckInOrder, filtering on the Performance column.
     */
    public Object getIsPerformancePesquisaOrder(Boolean isMeta) {
        QueryBuilder<PerformanceUsuario> queryBuilderP = daoSession.getPerformanceUsuarioDao().queryBuilder();
        queryBuilderP.where(PerformanceUsuarioDao.Properties.Performance.eq(isMeta));
        return queryBuilderP.list();
    }

    /**
     * Filters performance rows on the CheckInPendente column instead of Performance.
     */
    public Object getIsPerformanceUsuarioCheckInP(Boolean isMeta) {
        QueryBuilder<PerformanceUsuario> queryBuilderP = daoSession.getPerformanceUsuarioDao().queryBuilder();
        queryBuilderP.where(PerformanceUsuarioDao.Properties.CheckInPendente.eq(isMeta));
        return queryBuilderP.list();
    }

    public Object getDataUltimaPesquisa() {
        QueryBuilder<RetornaDataUltimaPesquisa> queryBuilderP = daoSession.getRetornaDataUltimaPesquisaDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getMetaApuracao() {
        QueryBuilder<DataStatusMetaApuracao> queryBuilderP = daoSession.getDataStatusMetaApuracaoDao().queryBuilder();
        return queryBuilderP.list();
    }

    public Object getMetaCliente() {
        QueryBuilder<DataStatusMetaCliente> queryBuilderP = daoSession.getDataStatusMetaClienteDao().queryBuilder();
        return queryBuilderP.list();
    }

    /**
     * Works in two steps. First it collects the client ids from MetaCliente rows where both
     * conditions hold (greenDAO ANDs successive where calls). Then it loads the Cliente rows whose
     * IdCodigo is in that list. For example, meta rows for user 9 with clients 3, 3 and 8 give the
     * id list [3, 3, 8], which returns clients 3 and 8 once each, because SQL IN ignores repeats.
     */
    public Object getMetaClienteFilter(Boolean isMeta, Integer idUsuario) {
        List<Integer> aux = new ArrayList<>();
        QueryBuilder<MetaCliente> queryBuilderP = daoSession.getMetaClienteDao().queryBuilder();
        queryBuilderP.where(MetaClienteDao.Properties.FiltroMeta.eq(isMeta));
        queryBuilderP.where(MetaClienteDao.Properties.IdUsuario.eq(idUsuario));
        List<MetaCliente> metaClientes = queryBuilderP.list();
        for (MetaCliente metaCliente : metaClientes) {
            aux.add(metaCliente.getIdCliente());
        }

        QueryBuilder<Cliente> queryBuilderC = daoSession.getClienteDao().queryBuilder();
        queryBuilderC.where(ClienteDao.Properties.IdCodigo.in(aux));

        return queryBuilderC.list();
    }

    public Object getEfetividade() {
        QueryBuilder<UsuarioAgendaEfetividade> queryBuilder = daoSession.getUsuarioAgendaEfetividadeDao().queryBuilder();
        return queryBuilder.list();
    }

    public List<TipoAgendaJustificativa> getTipoAgendaJustificativas() {
        QueryBuilder<TipoAgendaJustificativa> queryBuilder = daoSession.getTipoAgendaJustificativaDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Returns only the names, in the same order the justification types are listed by the query.
     */
    public List<String> getTipoAgendaJustificativaNome() {
        List<String> strings = new ArrayList<>();
        QueryBuilder<TipoAgendaJustificativa> queryBuilder = daoSession.getTipoAgendaJustificativaDao().queryBuilder();

        List<TipoAgendaJustificativa> tipoAgendaJustificativas = queryBuilder.list();
        for (TipoAgendaJustificativa tipoAgendaJustificativa : tipoAgendaJustificativas) {
            strings.add(tipoAgendaJustificativa.getNome());
        }
        return strings;
    }

    public Object getEfetividadeAprovacao() {
        QueryBuilder<AprovarAgendaJustificativa> queryBuilder = daoSession.getAprovarAgendaJustificativaDao().queryBuilder();
        return queryBuilder.list();
    }

    /**
     * Builds the products that can still be offered for an order, together with the categories
     * those products fall in, according to the order's module. It first collects the product ids
     * already requested under the order's GUID. Only rows with area 0 and client 0 count. Those
     * ids are excluded in every branch except MODULO_3. Each branch keeps only products of type
     * PROPRIO. The category list holds one CategoriaSubCategoria per distinct idCategoria, taken
     * from the first product in that category. Products without a category are skipped.
     */
    public KeyValuePair<List<ObjetoProduto>, List<CategoriaSubCategoria>> getListObjetoProdutoRegraFamilia(Pedido pedido) {
        List<Integer> idProdutos = new ArrayList<>();
        List<ObjetoProduto> objetoProdutos = new ArrayList<>();
        QueryBuilder<PedidoItemRequisicao> queryBuilderP;

        queryBuilderP = daoSession.getPedidoItemRequisicaoDao().queryBuilder();
        queryBuilderP.where(PedidoItemRequisicaoDao.Properties.IdTipoAreaFuncionalidade.eq(0));
        queryBuilderP.where(PedidoItemRequisicaoDao.Properties.IdCliente.eq(0));
        queryBuilderP.where(PedidoItemRequisicaoDao.Properties.GUID.eq(pedido.getGUID()));
        List<PedidoItemRequisicao> pedidoItemRequisicaos = queryBuilderP.list();

        for (PedidoItemRequisicao pedidoItemRequisicao : pedidoItemRequisicaos) {
            idProdutos.add(pedidoItemRequisicao.getIdProduto());
        }

        // getEnumModulo() must not return null; a switch on a null enum throws
        // NullPointerException.
        switch (pedido.getEnumModulo()) {
            case MODULO_1:
                QueryBuilder<ObjetoProduto> queryBuilder = daoSession.getObjetoProdutoDao().queryBuilder();
                queryBuilder.where(ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos));
                queryBuilder.where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType()));
                objetoProdutos = queryBuilder.list();

                List<CategoriaSubCategoria> categoriaSubCategoriasModulo1 = new ArrayList<>();
                List<Integer> contains = new ArrayList<>();
                // Dedup by category id, keeping list order. For example, products A (category 5),
                // B (none), C (category 5) and D (category 7) yield A's and D's category entries,
                // in that order.
                for (ObjetoProduto objetoProduto : objetoProdutos) {
                    CategoriaSubCategoria categoriaSubCategoria = objetoProduto.getCategoriaSubCategoria();
                    if (categoriaSubCategoria != null && !contains.contains(categoriaSubCategoria.getIdCategoria())) {
                        contains.add(categoriaSubCategoria.getIdCategoria());
                        categoriaSubCategoriasModulo1.add(categoriaSubCategoria);
                    }
                }
                return new KeyValuePair<>(objetoProdutos, categoriaSubCategoriasModulo1);
            case MODULO_2:
                // getIsFamilia() is unboxed here, so a null value throws NullPointerException.
                if (pedido.getIsFamilia()) {
                    // Family path: it restricts the products to subcategories belonging to the
                    // order's family.
                    List<CategoriaSubCategoria> categoriaSubCategorias = daoSession.getCategoriaSubCategoriaDao().queryBuilder().where(
                            CategoriaSubCategoriaDao.Properties.IdFamilia.eq(pedido.getIdFamilia())
                    ).list();

                    List<Integer> idSubCategoria = new ArrayList<>();
                    for (CategoriaSubCategoria categoriaSubCategoria : categoriaSubCategorias) {
                        idSubCategoria.add(categoriaSubCategoria.getIdSubCategoria());
                    }

                    // Several conditions passed to a single where call are combined with AND.
                    List<ObjetoProduto> aux = daoSession.getObjetoProdutoDao().queryBuilder().where(
                            ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos),
                            ObjetoProdutoDao.Properties.IdSubCategoria.in(idSubCategoria),
                            ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType())
                    ).list();

                    // A product is kept only when it has an order-type price for this family. The
                    // survivors are appended to the initially empty objetoProdutos list.
                    for (ObjetoProduto objetoProduto : aux) {
                        if (objetoProduto.getObjetoProdutoPreco(EnumTipoProdutoPreco.PEDIDO.getType(), pedido.getIdFamilia()) != null) {
                            objetoProdutos.add(objetoProduto);
                        }
                    }

                    List<CategoriaSubCategoria> categoriaSubCategoriasModulo2 = new ArrayList<>();
                    List<Integer> containsFamily = new ArrayList<>();
                    for (ObjetoProduto objetoProduto : objetoProdutos) {
                        CategoriaSubCategoria categoriaSubCategoria = objetoProduto.getCategoriaSubCategoria();
                        if (categoriaSubCategoria != null && !containsFamily.contains(categoriaSubCategoria.getIdCategoria())) {
                            containsFamily.add(categoriaSubCategoria.getIdCategoria());
                            categoriaSubCategoriasModulo2.add(categoriaSubCategoria);
                        }
                    }
                    return new KeyValuePair<>(objetoProdutos, categoriaSubCategoriasModulo2);
                } else {
                    // Non-family path: it keeps any unrequested PROPRIO product that has an
                    // order-type price under the no-family grouping.
                    List<ObjetoProduto> aux = daoSession.getObjetoProdutoDao().queryBuilder().where(
                            ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos),
                            ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType())
                    ).list();

                    for (ObjetoProduto objetoProduto : aux) {
                        if (objetoProduto.getObjetoProdutoPrecoGroupByNoFamily(EnumTipoProdutoPreco.PEDIDO) != null) {
                            objetoProdutos.add(objetoProduto);
                        }
                    }

                    List<CategoriaSubCategoria> categoriaSubCategoriasNotFamily = new ArrayList<>();
                    List<Integer> containsModulo2 = new ArrayList<>();
                    for (ObjetoProduto objetoProduto : objetoProdutos) {
                        CategoriaSubCategoria categoriaSubCategoria = objetoProduto.getCategoriaSubCategoria();
                        if (categoriaSubCategoria != null && !containsModulo2.contains(categoriaSubCategoria.getIdCategoria())) {
                            containsModulo2.add(categoriaSubCategoria.getIdCategoria());
                            categoriaSubCategoriasNotFamily.add(categoriaSubCategoria);
                        }
                    }
                    return new KeyValuePair<>(objetoProdutos, categoriaSubCategoriasNotFamily);
                }
            case MODULO_3:
                // Passing the single client id to in() gives the same filter as eq(). Zero-valued
                // prices are dropped, so only products with a non-zero client price qualify.
                QueryBuilder<ProdutoPrecoCliente> queryBuilderOPC = daoSession.getProdutoPrecoClienteDao().queryBuilder();
                queryBuilderOPC.where(ProdutoPrecoClienteDao.Properties.IdCliente.in(pedido.getIdCliente()));
                queryBuilderOPC.where(ProdutoPrecoClienteDao.Properties.Valor.notEq(0));
                List<ProdutoPrecoCliente> produtoPrecoClienteList = queryBuilderOPC.list();

                // Collects distinct product ids, in first-seen order, from the client's price
                // rows.
                List<Integer> produtoPrecoClienteId = new ArrayList<>();
                for (ProdutoPrecoCliente produtoPrecoCliente : produtoPrecoClienteList) {
                    if (!produtoPrecoClienteId.contains(produtoPrecoCliente.getIdProduto())) {
                        produtoPrecoClienteId.add(produtoPrecoCliente.getIdProduto());
                    }
                }

                QueryBuilder<ObjetoProduto> queryBuilderModulo3 = daoSession.getObjetoProdutoDao().queryBuilder();
                queryBuilderModulo3.where(ObjetoProdutoDao.Properties.IdProduto.in(produtoPrecoClienteId));
                queryBuilderModulo3.where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType()));
                // Unlike the other branches, the family filter here depends only on idFamilia
                // being non-null, not on getIsFamilia().
                if (pedido.getIdFamilia() != null) {
                    queryBuilderModulo3.where(ObjetoProdutoDao.Properties.IdFamilia.eq(pedido.getIdFamilia()));
                }
                objetoProdutos = queryBuilderModulo3.list();


                List<CategoriaSubCategoria> categoriaSubCategoriasModulo3 = new ArrayList<>();
                List<Integer> containsModulo3 = new ArrayList<>();
                for (ObjetoProduto objetoProduto : objetoProdutos) {
                    CategoriaSubCategoria categoriaSubCategoria = objetoProduto.getCategoriaSubCategoria();
                    if (categoriaSubCategoria != null && !containsModulo3.contains(categoriaSubCategoria.getIdCategoria())) {
                        containsModulo3.add(categoriaSubCategoria.getIdCategoria());
                        categoriaSubCategoriasModulo3.add(categoriaSubCategoria);
                    }
                }
                return new KeyValuePair<>(objetoProdutos, categoriaSubCategoriasModulo3);
            default:
                // The default branch covers any other module with the same filters as MODULO_1: it
                // excludes products already requested and keeps PROPRIO products.
                QueryBuilder<ObjetoProduto> queryBuilderDefault = daoSession.getObjetoProdutoDao().queryBuilder();
                queryBuilderDefault.where(ObjetoProdutoDao.Properties.IdProduto.notIn(idProdutos));
                queryBuilderDefault.where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType()));
                objetoProdutos = queryBuilderDefault.list();

                List<CategoriaSubCategoria> categoriaSubCategoriasDefault = new ArrayList<>();
                List<Integer> containsDefault = new ArrayList<>();
                for (ObjetoProduto objetoProduto : objetoProdutos) {
                    CategoriaSubCategoria categoriaSubCategoria = objetoProduto.getCategoriaSubCategoria();
                    if (categoriaSubCategoria != null && !containsDefault.contains(categoriaSubCategoria.getIdCategoria())) {
                        containsDefault.add(categoriaSubCategoria.getIdCategoria());
                        categoriaSubCategoriasDefault.add(categoriaSubCategoria);
                    }
                }
                return new KeyValuePair<>(objetoProdutos, categoriaSubCategoriasDefault);
        }
    }

    /**
     * When the order is a family order, only the payment conditions for its family are returned;
     * otherwise all conditions are returned. A null getIsFamilia() throws NullPointerException.
     */
    public List<CondicaoPagamento> getCondicaoPagamento(Pedido pedido) {
        QueryBuilder<CondicaoPagamento> queryBuilder = daoSession.getCondicaoPagamentoDao().queryBuilder();
        if (pedido.getIsFamilia()) {
            return queryBuilder.where(CondicaoPagamentoDao.Properties.IdFamilia.eq(pedido.getIdFamilia())).list();
        }
        return queryBuilder.list();
    }

    /**
     * Flattens the product ids from every suggestion for the order's client, then loads the
     * matching PROPRIO products. When the order is a family order, the products are also limited
     * to its family. Repeated ids across suggestions still return each product once.
     */
    public Object getListObjetoProdutoSugestaoModulo1(Pedido pedido) {
        List<Integer> idProdutos = new ArrayList<>();
        QueryBuilder<SugestaoCliente> queryBuilder = daoSession.getSugestaoClienteDao().queryBuilder();
        queryBuilder.where(SugestaoClienteDao.Properties.IdCliente.eq(pedido.getIdCliente()));
        List<SugestaoCliente> sugestaoClientes = queryBuilder.list();

        for (SugestaoCliente sugestaoCliente : sugestaoClientes) {
            for (SugestaoProduto sugestaoProduto : sugestaoCliente.getSugestaoProdutoList()) {
                idProdutos.add(sugestaoProduto.getIdProduto());
            }
        }

        QueryBuilder<ObjetoProduto> queryBuilderP;
        queryBuilderP = daoSession.getObjetoProdutoDao().queryBuilder();
        queryBuilderP.where(ObjetoProdutoDao.Properties.IdProduto.in(idProdutos));
        queryBuilderP.where(ObjetoProdutoDao.Properties.IdTipoProduto.eq(EnumTipoProduto.PROPRIO.getType()));
        if (pedido.getIsFamilia()) {
            queryBuilderP.where(ObjetoProdutoDao.Properties.IdFamilia.eq(pedido.getIdFamilia()));
        }
        return queryBuilderP.list();
    }

    /**
     * Uses the same lookup as getAreaFuncionalidade but takes the type id as an argument, so
     * unique() throws DaoException when several areas share it.
     */
    public AreaFuncionalidade getIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        QueryBuilder<AreaFuncionalidade> queryBuilderP = daoSession.getAreaFuncionalidadeDao().queryBuilder().where(AreaFuncionalidadeDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        return queryBuilderP.unique();
    }

    /**
     * Returns every stored order whose status is pending approval, regardless of this record.
     */
    public List<Pedido> getListAprovacaoPedido() {
        QueryBuilder<Pedido> queryBuilderP = daoSession.getPedidoDao().queryBuilder();
        queryBuilderP.where(PedidoDao.Properties.IdTipoStatusPedido.eq(EnumTipoStatusPedido.PENDENTE_APROVACAO.getType()));
        return queryBuilderP.list();
    }

    public List<CategoriaSubCategoria> getCategoriaSubCategorias() {
        QueryBuilder<CategoriaSubCategoria> queryBuilder = daoSession.getCategoriaSubCategoriaDao().queryBuilder();
        return queryBuilder.list();
    }

    public List<TabsPedido> getTabPedido() {
        return daoSession.getTabsPedidoDao().queryBuilder().list();
    }
}
