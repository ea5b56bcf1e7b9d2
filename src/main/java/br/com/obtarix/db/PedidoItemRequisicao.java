/*
 * Holds one order item both as a local greenDAO row and as a Gson payload: the @Expose flags
 * decide which fields go out in requests and which are only read from responses, and alternate
 * names let one field accept two server spellings. All instances share a static DaoSession and
 * DAO, taken from the application when the class loads or replaced through __setDaoSession. The
 * CRUD helpers go through that DAO and first check that it is set. The remaining methods run ad
 * hoc queries against related tables (product, stored item, edited price, tax, client price),
 * keyed on this item's product, client, area and GUID fields. They turn the results into prices or
 * tax pairs and fall back to null, 0.0 or an empty pair when a lookup fails.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class PedidoItemRequisicao {

    /**
     * Static, so every instance reads and writes the same session; replacing it through
     * __setDaoSession changes what all items query.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Shared DAO used by insert, delete, update and refresh; when it is null, __throwIfDetached
     * makes all four fail, for every instance at once.
     */
    private static transient PedidoItemRequisicaoDao myDao = daoSession.getPedidoItemRequisicaoDao();

    private Long id;
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("IdPedido")
    private Integer idPedido;
    @Expose
    @SerializedName("IdProduto")
    private Integer idProduto;
    @Expose
    @SerializedName("Quantidade")
    private Integer quantidade;
    /**
     * Deserialization accepts either "Total" or "ValorPedidoItemTotal"; the value name is what
     * Gson would write, but this field is never written.
     */
    @Expose(serialize = false)
    @SerializedName(value = "Total", alternate = {"ValorPedidoItemTotal"})
    private Double total;
    @Expose
    @SerializedName("Produto")
    private String produto;
    @Expose
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;
    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose(serialize = false)
    @SerializedName(value ="Nome", alternate = {"NomeProdutoItem"})
    private String nome;
    @Expose(serialize = false)
    @SerializedName("Descricao")
    private String descricao;
    @Expose(serialize = false)
    @SerializedName("Marca")
    private String marca;
    @Expose(serialize = false)@SerializedName("SubCategoria")
    private String subCategoria;
    @Expose(serialize = false)@SerializedName("Imagem")
    private String imagem;
    @Expose(serialize = false)@SerializedName("Peso")
    private Double pesoProduto;
    @Expose@SerializedName(value = "ValorComDesconto", alternate = {"ValorPedidoItemComDesconto"})
    private Double valorItemComDesconto;
    @Expose(serialize = false)@SerializedName(value = "ValorDesconto", alternate = {"DescontoPedidoItem"})
    private Double valorDesconto;
    @Expose@SerializedName(value = "Valor", alternate = {"ValorPedidoItem"})
    private Double valorItem;
    @Expose(serialize = false)@SerializedName(value = "TotalPeso", alternate = {"TotalPesoProdutoItem"})
    private Double totalPeso;
    @Expose(serialize = false)@SerializedName(value = "IsDesconto", alternate = {"FlagDesconto"})
    private Boolean isDesconto;
    @Expose(serialize = false)@SerializedName(value = "TotalComDesconto", alternate = {"ValorPedidoItemTotalComDesconto"})
    private Double totalComDesconto;
    @Expose@SerializedName("IdProdutoPreco")
    private Integer idProdutoPreco;
    @Expose(serialize = false)@SerializedName("ValorBase")
    private Double valorBase;
    @Expose@SerializedName("Preco")
    private Double preco;
    @Expose@SerializedName("QuantidadeBonificacao")
    private Integer bonificacao;
    @Expose@SerializedName(value = "ValorComAcrescimo", alternate = {"ValorPedidoItemComAcrescimo"})
    private Double valorItemComAcrescimo;
    /**
     * Public and Gson-filled; if a response already supplied this list, the lazy getter returns it
     * without querying the local table.
     */
    @Expose@SerializedName(value = "ListaPedidoItemDescontoRequisicao", alternate = {"ListaPedidoItemDesconto",})
    public List<PedidoItemDescontoRequisicao> pedidoItemDescontoRequisicaoList;
    /**
     * Local link to the parent order row, read from JSON but not sent back.
     */
    @Expose(serialize = false)
    private Long pedidoId;

    public PedidoItemRequisicao() {
    }

    public PedidoItemRequisicao(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted column but not the discount list, which stays null so the getter loads
     * it on first access.
     */
    public PedidoItemRequisicao(Long id, Boolean ativo, String dataAtualizacao,
            String dataInclusao, Integer idCodigo, Integer idPedido,
            Integer idProduto, Integer quantidade, Double total, String produto,
            Integer idTipoAreaFuncionalidade, Integer idCliente, String GUID,
            String nome, String descricao, String marca, String subCategoria,
            String imagem, Double pesoProduto, Double valorItemComDesconto,
            Double valorDesconto, Double valorItem, Double totalPeso,
            Boolean isDesconto, Double totalComDesconto, Integer idProdutoPreco,
            Double valorBase, Double preco, Integer bonificacao,
            Double valorItemComAcrescimo, Long pedidoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idPedido = idPedido;
        this.idProduto = idProduto;
        this.quantidade = quantidade;
        this.total = total;
        this.produto = produto;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.GUID = GUID;
        this.nome = nome;
        this.descricao = descricao;
        this.marca = marca;
        this.subCategoria = subCategoria;
        this.imagem = imagem;
        this.pesoProduto = pesoProduto;
        this.valorItemComDesconto = valorItemComDesconto;
        this.valorDesconto = valorDesconto;
        this.valorItem = valorItem;
        this.totalPeso = totalPeso;
        this.isDesconto = isDesconto;
        this.totalComDesconto = totalComDesconto;
        this.idProdutoPreco = idProdutoPreco;
        this.valorBase = valorBase;
        this.preco = preco;
        this.bonificacao = bonificacao;
        this.valorItemComAcrescimo = valorItemComAcrescimo;
        this.pedidoId = pedidoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so the new session applies to all instances, not only this
        // one.
        PedidoItemRequisicao.daoSession = daoSession;
        // A null session also clears the DAO, which makes later CRUD calls throw DaoException.
        myDao = daoSession != null ? daoSession.getPedidoItemRequisicaoDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdPedido() {
        return this.idPedido;
    }

    public void setIdPedido(Integer idPedido) {
        this.idPedido = idPedido;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getQuantidade() {
        return this.quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Double getTotal() {
        return this.total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public String getProduto() {
        return this.produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getNome() {
        return this.nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getMarca() {
        return this.marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getSubCategoria() {
        return this.subCategoria;
    }

    public void setSubCategoria(String subCategoria) {
        this.subCategoria = subCategoria;
    }

    public String getImagem() {
        return this.imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Double getPesoProduto() {
        return this.pesoProduto;
    }

    public void setPesoProduto(Double pesoProduto) {
        this.pesoProduto = pesoProduto;
    }

    public Double getValorItemComDesconto() {
        return this.valorItemComDesconto;
    }

    public void setValorItemComDesconto(Double valorItemComDesconto) {
        this.valorItemComDesconto = valorItemComDesconto;
    }

    public Double getValorDesconto() {
        return this.valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public Double getValorItem() {
        return this.valorItem;
    }

    public void setValorItem(Double valorItem) {
        this.valorItem = valorItem;
    }

    public Double getTotalPeso() {
        return this.totalPeso;
    }

    public void setTotalPeso(Double totalPeso) {
        this.totalPeso = totalPeso;
    }

    public Boolean getIsDesconto() {
        return this.isDesconto;
    }

    public void setIsDesconto(Boolean isDesconto) {
        this.isDesconto = isDesconto;
    }

    public Double getTotalComDesconto() {
        return this.totalComDesconto;
    }

    public void setTotalComDesconto(Double totalComDesconto) {
        this.totalComDesconto = totalComDesconto;
    }

    public Integer getIdProdutoPreco() {
        return this.idProdutoPreco;
    }

    public void setIdProdutoPreco(Integer idProdutoPreco) {
        this.idProdutoPreco = idProdutoPreco;
    }

    public Double getValorBase() {
        return this.valorBase;
    }

    public void setValorBase(Double valorBase) {
        this.valorBase = valorBase;
    }

    public Double getPreco() {
        return this.preco;
    }

    public void setPreco(Double preco) {
        this.preco = preco;
    }

    public Integer getBonificacao() {
        return this.bonificacao;
    }

    public void setBonificacao(Integer bonificacao) {
        this.bonificacao = bonificacao;
    }

    public Double getValorItemComAcrescimo() {
        return this.valorItemComAcrescimo;
    }

    public void setValorItemComAcrescimo(Double valorItemComAcrescimo) {
        this.valorItemComAcrescimo = valorItemComAcrescimo;
    }

    public Long getPedidoId() {
        return this.pedidoId;
    }

    public void setPedidoId(Long pedidoId) {
        this.pedidoId = pedidoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<PedidoItemDescontoRequisicao> getPedidoItemDescontoRequisicaoList() {
        // Only a null field triggers a query; an empty list, once stored, is kept until
        // resetPedidoItemDescontoRequisicaoList.
        if (pedidoItemDescontoRequisicaoList == null) {
            __throwIfDetached();
            PedidoItemDescontoRequisicaoDao targetDao = daoSession.getPedidoItemDescontoRequisicaoDao();
            // The query runs outside the lock, so two threads may both query; only the first to
            // enter the synchronized block stores its result.
            List<PedidoItemDescontoRequisicao> pedidoItemDescontoRequisicaoListNew = targetDao._queryPedidoItemRequisicao_PedidoItemDescontoRequisicaoList(id);
            synchronized (this) {
                // Checked again under the lock so a list stored by another thread, or set by Gson,
                // is not overwritten.
                if (pedidoItemDescontoRequisicaoList == null) {
                    pedidoItemDescontoRequisicaoList = pedidoItemDescontoRequisicaoListNew;
                }
            }
        }
        return pedidoItemDescontoRequisicaoList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetPedidoItemDescontoRequisicaoList() {
        // Also drops a list that came from JSON, so the next get reads the local table by id
        // instead.
        pedidoItemDescontoRequisicaoList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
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

    private void __throwIfDetached() {
        // Tests the shared static DAO rather than anything per instance. The query helpers below
        // use daoSession directly and skip this check.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Looks up the catalog product with this item's idProduto and tolerates duplicate rows.
     */
    public ObjetoProduto getProdutoId() {
        ObjetoProduto objetoProduto = null;
        try {
            // unique() throws DaoException when more than one row matches; that case falls through
            // to the list query below.
            objetoProduto = daoSession.getObjetoProdutoDao().queryBuilder().
                    where(ObjetoProdutoDao.Properties.IdProduto.eq(getIdProduto())).
                    unique();
        } catch (DaoException e) {
            List<ObjetoProduto> objetoProdutos = daoSession.getObjetoProdutoDao().queryBuilder().
                    where(ObjetoProdutoDao.Properties.IdProduto.eq(getIdProduto())).
                    list();

            // On duplicates the first row returned wins; an empty list leaves null.
            if (!objetoProdutos.isEmpty()) {
                objetoProduto = objetoProdutos.get(0);
            }
        }
        return objetoProduto;
    }

    /**
     * Finds the stored item matching all four keys (area, client, product, GUID); several matches
     * make unique() throw DaoException, which is not caught here.
     */
    public ItemPedidoObjetoProduto getItemPedidoObjetoProduto() {
        return daoSession.getItemPedidoObjetoProdutoDao().queryBuilder().
                where(ItemPedidoObjetoProdutoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()),
                        ItemPedidoObjetoProdutoDao.Properties.IdCliente.eq(getIdCliente()),
                        ItemPedidoObjetoProdutoDao.Properties.IdProduto.eq(getIdProduto()),
                        ItemPedidoObjetoProdutoDao.Properties.GUID.eq(getGUID()))
                .unique();
    }

    /**
     * Deletes the stored item that getItemPedidoObjetoProduto would return, using the same four
     * conditions, which successive where calls join with AND.
     */
    public void deleteItemPedidoObjetoProduto() {
        try {
            QueryBuilder<ItemPedidoObjetoProduto> qb = daoSession.getItemPedidoObjetoProdutoDao().queryBuilder();
            qb.where(ItemPedidoObjetoProdutoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            qb.where(ItemPedidoObjetoProdutoDao.Properties.IdCliente.eq(getIdCliente()));
            qb.where(ItemPedidoObjetoProdutoDao.Properties.IdProduto.eq(getIdProduto()));
            qb.where(ItemPedidoObjetoProdutoDao.Properties.GUID.eq(getGUID()));

            ItemPedidoObjetoProduto itemPedidoObjetoProduto = qb.unique();
            if (itemPedidoObjetoProduto != null) {
                itemPedidoObjetoProduto.delete();
            }
        } catch (IllegalArgumentException ignored){}
    }

    /**
     * Uses this item's own idCliente, unlike the overload further down, and lets a DaoException
     * from duplicate rows propagate.
     */
    public PedidoPrecoEditado getPedidoPrecoEditado() {
        QueryBuilder<PedidoPrecoEditado> qb = daoSession.getPedidoPrecoEditadoDao().queryBuilder();
        qb.where(PedidoPrecoEditadoDao.Properties.IdCliente.eq(getIdCliente()));
        qb.where(PedidoPrecoEditadoDao.Properties.IdProduto.eq(getIdProduto()));
        return qb.unique();
    }

    /**
     *
     * @return KeyValuePair<String, KeyValuePair<Double, Double>>
     * KeyValuePair<Descricao, KeyValuePair<Total imposto, Total preço>>
     */
    public KeyValuePair<String, KeyValuePair<Double, Double>> getCalculoImposto() {
        // Returns (description, (tax amount, base plus tax)); a missing tax row or any exception
        // gives ("", (0.0, 0.0)).
        try {
            ProdutoImposto produtoImposto = getProdutoImposto();
            if (produtoImposto != null) {
                // The base is the per-unit ValorDesconto times quantity. For example, 10.0 × 3 =
                // 30.0; a null value in either field throws on unboxing and ends in the catch.
                double descTotal = getValorDesconto() * getQuantidade();

                // With a 12 percent rate and a 30.0 base: 12 × 30 / 100 = 3.6.
                double calculoPorcentagem = (produtoImposto.getPorcentagem() * descTotal) / 100;

                // Same product recomputed and added to the base: 3.6 + 30.0 = 33.6.
                double somaPorcentagem = ((produtoImposto.getPorcentagem() * descTotal) / 100) + descTotal;

                return new KeyValuePair<>(produtoImposto.getDescricao(), new KeyValuePair<>(calculoPorcentagem, somaPorcentagem));
            }
            return new KeyValuePair<>("", new KeyValuePair<>(0.0, 0.0));
        } catch (Exception e) {
            return new KeyValuePair<>("", new KeyValuePair<>(0.0, 0.0));
        }
    }

    private ProdutoImposto getProdutoImposto() {
        try {
            // Several tax rows for one product make unique() throw; that is caught and treated
            // like no tax, so the caller gets the zero pair.
            QueryBuilder<ProdutoImposto> qbImpostoId = daoSession.getProdutoImpostoDao().queryBuilder();
            qbImpostoId.where(ProdutoImpostoDao.Properties.IdProduto.eq(getIdProduto()));
            return qbImpostoId.unique();
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Same arithmetic as getCalculoImposto, but the rate is the client-specific ST value and the
     * label is always "ST".
     */
    public KeyValuePair<String, KeyValuePair<Double, Double>> getCalculoImpostoProdutoPrecoCliente() {
        try {
            QueryBuilder<ProdutoPrecoCliente> qb = daoSession.getProdutoPrecoClienteDao().queryBuilder();
            qb.where(ProdutoPrecoClienteDao.Properties.IdCliente.eq(getIdCliente()));
            qb.where(ProdutoPrecoClienteDao.Properties.IdProduto.eq(getIdProduto()));
            List<ProdutoPrecoCliente> produtoPrecoClienteList = qb.list();
            ProdutoPrecoCliente produtoPrecoCliente = null;

            List<Integer> contains = new ArrayList<>();
            // Every row already matches this item's idProduto, so only the first row gets into
            // contains; produtoPrecoCliente therefore ends as the first row of the list.
            for (ProdutoPrecoCliente precoCliente : produtoPrecoClienteList) {
                if (!contains.contains(precoCliente.getIdProduto())) {
                    contains.add(precoCliente.getIdProduto());
                    produtoPrecoCliente = precoCliente;
                }
            }

            // A rate of exactly 0.0 gives the zero pair. A null rate throws on getSt().equals and
            // is caught with the same result. Example: ST 5 on a 30.0 base gives (1.5, 31.5).
            if (produtoPrecoCliente != null && !produtoPrecoCliente.getSt().equals(0.0)) {
                double descTotal = getValorDesconto() * getQuantidade();

                double calculoPorcentagem = (produtoPrecoCliente.getSt() * descTotal) / 100;

                double somaPorcentagem = ((produtoPrecoCliente.getSt() * descTotal) / 100) + descTotal;

                return new KeyValuePair<>("ST", new KeyValuePair<>(calculoPorcentagem, somaPorcentagem));
            }
            return new KeyValuePair<>("", new KeyValuePair<>(0.0, 0.0));
        } catch (Exception e) {
            return new KeyValuePair<>("", new KeyValuePair<>(0.0, 0.0));
        }
    }

    /**
     * True only when a rule exists for that type code and reports itself active; a missing rule
     * counts as inactive.
     */
    public boolean getRegra(int enumTipoRegraType) {
        Regra regra = Regra.getRegra(enumTipoRegraType);
        if (regra != null) {
            return regra.getAtivo();
        }
        return false;
    }

    /**
     * The client is passed in rather than taken from the field. An edited price counts only when
     * it is active, and 0.0 stands for "no suggestion".
     */
    public Double getPrecoSugerido(Integer idCliente) {
        PedidoPrecoEditado pedidoPrecoEditado = getPedidoPrecoEditado(idCliente);
        if (pedidoPrecoEditado != null && pedidoPrecoEditado.getAtivo()) {
            return pedidoPrecoEditado.getValor();
        }
        return 0.0;
    }

    /**
     * Overload keyed on the given client; duplicate rows make unique() throw DaoException, which
     * is turned into null here.
     */
    public PedidoPrecoEditado getPedidoPrecoEditado(Integer idCliente) {
        try {
            QueryBuilder<PedidoPrecoEditado> qb = daoSession.getPedidoPrecoEditadoDao().queryBuilder();
            qb.where(PedidoPrecoEditadoDao.Properties.IdCliente.eq(idCliente));
            qb.where(PedidoPrecoEditadoDao.Properties.IdProduto.eq(getIdProduto()));
            return qb.unique();
        } catch (DaoException e) {
            return null;
        }
    }

    /**
     * Returns the client's real price for this product. Both no row and several rows
     * (DaoException) yield 0.0, so callers cannot tell these from a real zero price.
     */
    public Double getPrecoProduto(Integer idCliente) {
        try {
            QueryBuilder<ProdutoPrecoCliente> qb = daoSession.getProdutoPrecoClienteDao().queryBuilder();
            qb.where(ProdutoPrecoClienteDao.Properties.IdCliente.eq(idCliente));
            qb.where(ProdutoPrecoClienteDao.Properties.IdProduto.eq(getIdProduto()));

            ProdutoPrecoCliente produtoPrecoCliente = qb.unique();
            if (produtoPrecoCliente == null) {
                return 0.0;
            }
            return produtoPrecoCliente.getRealValor();
        } catch (DaoException e) {
            return 0.0;
        }
    }

    /**
     * Goes through the no-argument lookup, so it uses this item's idCliente, and a DaoException
     * from duplicate rows is not caught.
     */
    public void deletePedidoPrecoEditado() {
        PedidoPrecoEditado pedidoPrecoEditado = getPedidoPrecoEditado();
        if (pedidoPrecoEditado != null) {
            pedidoPrecoEditado.delete();
        }
    }

}
