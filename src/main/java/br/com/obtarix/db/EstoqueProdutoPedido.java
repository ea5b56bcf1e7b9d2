/*
 * Plain entity with five nullable fields, three of them filled by Gson from the keys "Produto",
 * "Estoque" and "QuantidadeItemPedido". EstoqueProdutoPedidoDao stores it, and that DAO's column
 * order follows the five-argument constructor.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class EstoqueProdutoPedido {

	/**
	 * Local row key; it stays null until the DAO's insert writes the SQLite row id back into it.
	 */
	private Long id;

	@SerializedName("Produto")
	private String produto;

	@SerializedName("Estoque")
	private Integer estoque;

	@SerializedName("QuantidadeItemPedido")
	private Integer quantidadeItemPedido;

	/**
	 * Parent key with no JSON name. EstoqueProdutoPedidoDao's list query selects rows by this
	 * value, so a row is found that way only if this is set before insert.
	 */
	private Long dataStatusEstoqueProdutoPedidoId;

	public EstoqueProdutoPedido() {
	}

	public EstoqueProdutoPedido(Long id) {
		this.id = id;
	}

	public EstoqueProdutoPedido(Long id, String produto, Integer estoque, Integer quantidadeItemPedido, Long dataStatusEstoqueProdutoPedidoId) {
		this.id = id;
		this.produto = produto;
		this.estoque = estoque;
		this.quantidadeItemPedido = quantidadeItemPedido;
		this.dataStatusEstoqueProdutoPedidoId = dataStatusEstoqueProdutoPedidoId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getProduto() {
		return produto;
	}

	public void setProduto(String produto) {
		this.produto = produto;
	}

	public Integer getEstoque() {
		return estoque;
	}

	public void setEstoque(Integer estoque) {
		this.estoque = estoque;
	}

	public Integer getQuantidadeItemPedido() {
		return quantidadeItemPedido;
	}

	public void setQuantidadeItemPedido(Integer quantidadeItemPedido) {
		this.quantidadeItemPedido = quantidadeItemPedido;
	}

	public Long getDataStatusEstoqueProdutoPedidoId() {
		return dataStatusEstoqueProdutoPedidoId;
	}

	public void setDataStatusEstoqueProdutoPedidoId(Long dataStatusEstoqueProdutoPedidoId) {
		this.dataStatusEstoqueProdutoPedidoId = dataStatusEstoqueProdutoPedidoId;
	}

}
