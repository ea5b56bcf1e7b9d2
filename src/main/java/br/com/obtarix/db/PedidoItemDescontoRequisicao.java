/*
 * An order item's discount record that is carried both as a JSON object through Gson and as a row
 * in a local database table. The @Expose fields map to the capitalized JSON keys given in
 * @SerializedName. The local row key id has no @Expose, so a Gson instance that honors @Expose
 * neither reads nor writes it. pedidoItemRequisicaoId links the record to its parent row.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PedidoItemDescontoRequisicao {

	/**
	 * Local database key. It is kept apart from idCodigo, which holds the JSON "Id". The DAO sets
	 * it after an insert.
	 */
	private Long id;
	@Expose
    @SerializedName("Ativo")
	private Boolean ativo;
	@Expose
    @SerializedName("DataAtualizacao")
	private String dataAtualizacao;
	@Expose
    @SerializedName("DataInclusao")
	private String dataInclusao;
	/**
	 * Holds the JSON "Id" value, not the local row key, so the two must not be mixed when matching
	 * records.
	 */
	@Expose
    @SerializedName("Id")
	private Integer idCodigo;
	@Expose
    @SerializedName("IdDesconto")
	private Integer idDesconto;
	@Expose
    @SerializedName("IdPedidoItem")
	private Integer idPedidoItem;
	@Expose
    @SerializedName("TipoDesconto")
	private String tipoDesconto;
	@Expose
    @SerializedName("TipoProporcao")
	private String tipoProporcao;
	@Expose
    @SerializedName("Valor")
	private Integer valor;
    /**
     * With serialize = false, Gson may fill this parent link when reading JSON but leaves it out
     * when writing JSON.
     */
    @Expose(serialize = false)
    private Long pedidoItemRequisicaoId;

    /**
     * No-argument constructor that Gson can use to create an instance before it sets the fields.
     */
    public PedidoItemDescontoRequisicao() {
    }

    /**
     * Builds an instance that carries only its local key.
     */
    public PedidoItemDescontoRequisicao(Long id) {
        this.id = id;
    }

    /**
     * The parameter order matches the DAO column order 0 to 10, which the DAO's readEntity relies
     * on when it builds an entity from a cursor row.
     */
    public PedidoItemDescontoRequisicao(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer idDesconto, Integer idPedidoItem, String tipoDesconto, String tipoProporcao, Integer valor, Long pedidoItemRequisicaoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idDesconto = idDesconto;
        this.idPedidoItem = idPedidoItem;
        this.tipoDesconto = tipoDesconto;
        this.tipoProporcao = tipoProporcao;
        this.valor = valor;
        this.pedidoItemRequisicaoId = pedidoItemRequisicaoId;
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

    public Integer getIdDesconto() {
        return this.idDesconto;
    }

    public void setIdDesconto(Integer idDesconto) {
        this.idDesconto = idDesconto;
    }

    public Integer getIdPedidoItem() {
        return this.idPedidoItem;
    }

    public void setIdPedidoItem(Integer idPedidoItem) {
        this.idPedidoItem = idPedidoItem;
    }

    public String getTipoDesconto() {
        return this.tipoDesconto;
    }

    public void setTipoDesconto(String tipoDesconto) {
        this.tipoDesconto = tipoDesconto;
    }

    public String getTipoProporcao() {
        return this.tipoProporcao;
    }

    public void setTipoProporcao(String tipoProporcao) {
        this.tipoProporcao = tipoProporcao;
    }

    public Integer getValor() {
        return this.valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
    }

    public Long getPedidoItemRequisicaoId() {
        return this.pedidoItemRequisicaoId;
    }

    public void setPedidoItemRequisicaoId(Long pedidoItemRequisicaoId) {
        this.pedidoItemRequisicaoId = pedidoItemRequisicaoId;
    }

}
