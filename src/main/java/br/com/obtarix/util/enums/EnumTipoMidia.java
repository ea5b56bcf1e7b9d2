/*
 * A single media kind, VIDEOS, whose code 2700 getType returns boxed.
 */
package br.com.obtarix.util.enums;

/**
 * Media kinds, TIPO_MIDIA domain (2700).
 */
public enum EnumTipoMidia {
	VIDEOS(2700);

	private Integer type;

	EnumTipoMidia(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
