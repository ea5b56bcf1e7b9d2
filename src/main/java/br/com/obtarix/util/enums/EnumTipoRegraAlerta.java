/*
 * Maps each alert rule kind to its fixed numeric code, 5400 or 5401.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoRegraAlerta {
	CHECK_IN_CHECK_OUT(5400),
	PONTO_ELETRONICO(5401);
	
	private Integer type;
	
	EnumTipoRegraAlerta(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
