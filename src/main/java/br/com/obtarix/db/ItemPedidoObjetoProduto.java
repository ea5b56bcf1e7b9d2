/*
 * Persists one order-item row that links a product (idProduto), a functional-area type, a client
 * and a GUID with quantity, bonus, value and price. It also resolves related rows through queries.
 * Both static fields are read once at class load from the application's DaoSession, so every
 * instance shares the same session and DAO. daoSession is declared first because myDao is taken
 * from it. Mutations go through insert, update, delete and refresh, each of which checks the
 * shared DAO before delegating. The two getters for related entities run a fresh query on each
 * call and cache nothing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table ITEM_PEDIDO_OBJETO_PRODUTO.
 */
public class ItemPedidoObjetoProduto{

    /** Used to resolve relations */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient static ItemPedidoObjetoProdutoDao myDao = daoSession.getItemPedidoObjetoProdutoDao();

    /**
     * Primary key stored in the _id column; it stays null until insert, when the DAO writes the
     * generated row id back into it.
     */
    private Long id;
    private Integer quantidade;
    private Integer bonificado;
    private Double valor;
    private Integer idProduto;
    private Integer idTipoAreaFuncionalidade;
    private Integer idCliente;
    private String GUID;
    /**
     * Stored as an INTEGER column, 1 for true and 0 for false; null is kept as SQL NULL and read
     * back as null.
     */
    private Boolean empty;
    private Double preco;

    public ItemPedidoObjetoProduto() {
    }

    public ItemPedidoObjetoProduto(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the table's column order, which is the order the DAO's readEntity
     * passes cursor values, so adding or moving a field means changing both together.
     */
    public ItemPedidoObjetoProduto(Long id, Integer quantidade, Integer bonificado, Double valor, Integer idProduto, Integer idTipoAreaFuncionalidade, Integer idCliente, String GUID, Boolean empty, Double preco) {
        this.id = id;
        this.quantidade = quantidade;
        this.bonificado = bonificado;
        this.valor = valor;
        this.idProduto = idProduto;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.GUID = GUID;
        this.empty = empty;
        this.preco = preco;

    }



    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Integer getBonificado() {
        return bonificado;
    }

    public void setBonificado(Integer bonificado) {
        this.bonificado = bonificado;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Boolean getEmpty() {
        return empty;
    }

    public void setEmpty(Boolean empty) {
        this.empty = empty;
    }

    public Double getPreco() {
        return preco;
    }

    public void setPreco(Double preco) {
        this.preco = preco;
    }

    /** Looks up the product by idProduto on every call; null when there is no unique match. */
    public ObjetoProduto getObjetoProduto() {
        try {
            // greenDAO's unique() throws DaoException when the query matches more than one row;
            // the catch below turns that case, and a detached-DAO failure, into a null result as
            // well.
            __throwIfDetached();
            ObjetoProdutoDao targetDao = daoSession.getObjetoProdutoDao();
            ObjetoProduto objetoProdutoNew = targetDao.queryBuilder().
                    where(ObjetoProdutoDao.Properties.IdProduto.eq(getIdProduto())).unique();

            synchronized (this) {
                return objetoProdutoNew;
            }
        }catch (org.greenrobot.greendao.DaoException e){
            //Se não há correspondente não pode lançar nenhum tipo de exception pois vai derrubar o programa!
            return null;
        }
    }

    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}. */
    public long insert() {
        __throwIfDetached();
        // insertOrReplace overwrites any existing row with the same _id; with a null id the
        // database assigns a new one, which is returned and also stored into id.
        return myDao.insertOrReplace(this);
    }
    /** Convenient call for {@link AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        // Overwrites every field of this instance with the values currently stored for its id.
        myDao.refresh(this);
    }


    /** called by internal mechanisms, do not call yourself. */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Finds the request item that shares all four of this item's idTipoAreaFuncionalidade,
     * idCliente, idProduto and GUID; unlike getObjetoProduto, a DaoException from more than one
     * match is not caught here and reaches the caller.
     */
    public PedidoItemRequisicao getPedidoItemRequisicao() {

        PedidoItemRequisicaoDao targetDao = daoSession.getPedidoItemRequisicaoDao();
        return targetDao.queryBuilder().
                where(PedidoItemRequisicaoDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()),
                        PedidoItemRequisicaoDao.Properties.IdCliente.eq(getIdCliente()),
                        PedidoItemRequisicaoDao.Properties.IdProduto.eq(getIdProduto()),
                        PedidoItemRequisicaoDao.Properties.GUID.eq(getGUID())).unique();
    }
}
