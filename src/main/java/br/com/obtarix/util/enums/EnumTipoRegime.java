/*
 * Tax regime codes 4300 to 4302, boxed by getType; compare them with equals, not ==.
 */
package br.com.obtarix.util.enums;

/**
 * Tax regimes, TIPO_REGIME domain (4300).
 */
public enum EnumTipoRegime {
	LUCRO_REAL(4300),
	LUCRO_PRESUMIDO(4301),
	SIMPLES_NACIONAL(4302);

	private Integer type;

	EnumTipoRegime(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
