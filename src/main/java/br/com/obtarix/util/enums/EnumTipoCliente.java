/*
 * Client kind codes 4000 to 4002; compare getType results with equals, since these boxed values
 * lie outside Integer's cache.
 */
package br.com.obtarix.util.enums;

/**
 * Client kinds, TIPO_CLIENTE domain (4000).
 */
public enum EnumTipoCliente {
	CLIENTE(4000),
	PROSPECCAO(4001),
	DISTRIBUIDOR(4002);

	private Integer type;

	EnumTipoCliente(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
