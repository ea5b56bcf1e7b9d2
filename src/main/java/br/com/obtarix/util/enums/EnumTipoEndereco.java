/*
 * Address kind codes 4100 to 4103; there is no reverse lookup, so mapping a code back needs a scan
 * of values().
 */
package br.com.obtarix.util.enums;

/**
 * Address kinds, TIPO_ENDERECO domain (4100).
 */
public enum EnumTipoEndereco {
	PRINCIPAL(4100),
	COBRANCA(4101),
	ENTREGA(4102),
	FATURAMENTO(4103);

	private Integer type;

	EnumTipoEndereco(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
