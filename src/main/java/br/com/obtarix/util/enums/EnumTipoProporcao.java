package br.com.obtarix.util.enums;

/**
 * Proportion kinds of a rule, TIPO_PROPORCAO domain (2100).
 */
public enum EnumTipoProporcao {
	PORCENTAGEM(2100);

	private Integer type;

	EnumTipoProporcao(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
