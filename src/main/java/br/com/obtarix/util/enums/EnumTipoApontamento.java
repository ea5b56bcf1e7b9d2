package br.com.obtarix.util.enums;

/**
 * Kind of time entry, TIPO_APONTAMENTO domain (3400).
 */
public enum EnumTipoApontamento {
	TURNO(3400);

	private Integer type;

	EnumTipoApontamento(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
