/*
 * A single goal kind, METAPDVIDEAL, whose code 1900 getType returns boxed.
 */
package br.com.obtarix.util.enums;

/**
 * Goal kinds, META domain (1900).
 */
public enum EnumTipoMeta {
	METAPDVIDEAL(1900);

	private Integer type;

	EnumTipoMeta(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
