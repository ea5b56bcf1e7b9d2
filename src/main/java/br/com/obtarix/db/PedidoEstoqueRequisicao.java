/*
 * Holds one stock request attached to an order, serving both as a Gson payload and as a greenDAO
 * row. It keeps a static DAO taken from the application's DaoSession, so instances save, delete,
 * update and refresh themselves, and a static method lists all stored requests. When Gson is set
 * to honour Expose, the Expose flags decide which fields are written out.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class PedidoEstoqueRequisicao {

    /**
     * Both statics are resolved when the class is first loaded, so ObtarixApplication must already
     * hold its DaoSession. If getDaoSession returns null, loading this class fails.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient PedidoEstoqueRequisicaoDao myDao = daoSession.getPedidoEstoqueRequisicaoDao();

    /**
     * This local row key, like the other serialize = false fields, is read from JSON but not
     * written out when Gson honours Expose. Gson ignores these flags unless it is built with
     * excludeFieldsWithoutExposeAnnotation.
     */
    @Expose(serialize = false)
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

    /**
     * Expose with no arguments both reads and writes, so this field and the ones below it through
     * GUIDPedido make up the outgoing JSON.
     */
    @Expose
    @SerializedName("IdCodigo")
    private Integer idCodigo;

    @Expose
    @SerializedName("Estoque")
    private String estoque;

    @Expose
    @SerializedName("IdPedido")
    private Integer idPedido;

    @Expose
    @SerializedName("IdProduto")
    private Integer idProduto;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("IdCliente")
    private Integer idCliente;

    @Expose
    @SerializedName("IdTipoSubFuncionalidade")
    private Integer idTipoSubFuncionalidade;

    /**
     * Sent under the key GUIDPedido. As a String it is passed on without any format check.
     */
    @Expose
    @SerializedName("GUIDPedido")
    private String GUIDPedido;

    /**
     * Links to the parent order's local row. It is never serialized, so outgoing JSON identifies
     * the order only by idPedido and GUIDPedido.
     */
    @Expose(serialize = false)
    private Long pedidoId;

    public PedidoEstoqueRequisicao() {
    }

    public PedidoEstoqueRequisicao(Long id) {
        this.id = id;
    }

    /**
     * Every argument is positional, so swapping two of the same type, such as idProduto and
     * idUsuario, compiles but puts values in the wrong fields.
     */
    public PedidoEstoqueRequisicao(Long id, Boolean ativo, String dataAtualizacao,
            String dataInclusao, Integer idCodigo, String estoque,
            Integer idPedido, Integer idProduto, Integer idUsuario,
            Integer idCliente, Integer idTipoSubFuncionalidade,
            String GUIDPedido, Long pedidoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.estoque = estoque;
        this.idPedido = idPedido;
        this.idProduto = idProduto;
        this.idUsuario = idUsuario;
        this.idCliente = idCliente;
        this.idTipoSubFuncionalidade = idTipoSubFuncionalidade;
        this.GUIDPedido = GUIDPedido;
        this.pedidoId = pedidoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getEstoque() {
        return estoque;
    }

    public void setEstoque(String estoque) {
        this.estoque = estoque;
    }

    public Integer getIdPedido() {
        return idPedido;
    }

    public void setIdPedido(Integer idPedido) {
        this.idPedido = idPedido;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdTipoSubFuncionalidade() {
        return idTipoSubFuncionalidade;
    }

    public void setIdTipoSubFuncionalidade(Integer idTipoSubFuncionalidade) {
        this.idTipoSubFuncionalidade = idTipoSubFuncionalidade;
    }

    public String getGUIDPedido() {
        return GUIDPedido;
    }

    public void setGUIDPedido(String GUIDPedido) {
        this.GUIDPedido = GUIDPedido;
    }

    public Long getPedidoId() {
        return pedidoId;
    }

    public void setPedidoId(Long pedidoId) {
        this.pedidoId = pedidoId;
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
    * Entity must attached to an entity context.
    */
    public void insert() {
        __throwIfDetached();
        // insertOrReplace means a second insert with the same id overwrites that row instead of
        // failing on the key. With a null id, a new row is added.
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        // Removes the stored row that matches this object's key.
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // Writes the current field values over the row with the same id.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the stored row, discarding unsaved changes made to this object.
        myDao.refresh(this);
    }

    /**
     * myDao is static, so this check applies to the whole class rather than to one instance.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
    public static List<PedidoEstoqueRequisicao> getByPedidoEstoqueRequisicao() {
        // There is no where clause, so this returns every stored request across all orders. An
        // empty table gives an empty list.
        return myDao.queryBuilder().list();
    }
}
