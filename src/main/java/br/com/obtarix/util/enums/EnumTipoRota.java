/*
 * Pairs each route kind with an int code, 3700 or 3701.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoRota {
	PADRAO(3700),
	COMPARTILHADA(3701);
	
	private int type;
	
	EnumTipoRota(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
