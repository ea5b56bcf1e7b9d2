/*
 * Two contribution kinds, CLIENTE 2500 and USUARIO 2501, with no reverse lookup from a code.
 */
package br.com.obtarix.util.enums;

/**
 * Contribution kinds, TIPO_CONTRIBUICAO domain (2500).
 */
public enum EnumTipoContribuicao {
	CLIENTE(2500),
	USUARIO(2501);

	private Integer type;

	EnumTipoContribuicao(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
