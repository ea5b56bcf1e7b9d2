/*
 * Pairs each constant with an int code, 10400 for BONIFICACAO and 10401 for DESCONTO_EM_NOTA.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoVerba {
	BONIFICACAO(10400),
	DESCONTO_EM_NOTA(10401);
	
	private int type;
	
	EnumTipoVerba(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
