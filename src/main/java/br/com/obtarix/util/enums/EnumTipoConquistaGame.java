/*
 * Achievement kinds with codes 7200 to 7203; getType returns them boxed, so compare with equals
 * rather than ==.
 */
package br.com.obtarix.util.enums;

/**
 * Game achievement kinds, TIPO_CONQUISTA_GAME domain (7200).
 */
public enum EnumTipoConquistaGame {
	PESQUISADOR(7200),
	HUNTER(7201),
	COACHING(7202),
	VENDEDOR(7203);

	private Integer type;

	EnumTipoConquistaGame(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
