/*
 * A single product price kind, PEDIDO, whose code 4900 getType returns boxed.
 */
package br.com.obtarix.util.enums;

/**
 * Product price kinds, TIPO_PRODUTOPRECO domain (4900).
 */
public enum EnumTipoProdutoPreco {
	PEDIDO(4900);

	private Integer type;

	EnumTipoProdutoPreco(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
