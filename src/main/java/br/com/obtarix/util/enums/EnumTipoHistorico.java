/*
 * History kinds with codes 2300 to 2303, boxed by getType; no lookup from a code exists.
 */
package br.com.obtarix.util.enums;

/**
 * History kinds, TIPO_HISTORICO domain (2300).
 */
public enum EnumTipoHistorico {
	OBSERVACAO_CLIENTE(2300),
	OBSERVACAO_USUARIO(2301),
	PDV_PESQUISA(2302),
	PDV_COACHING(2303);

	private Integer type;

	EnumTipoHistorico(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
