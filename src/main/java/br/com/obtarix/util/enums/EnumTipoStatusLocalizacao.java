/*
 * Pairs each location status with a primitive int code, 2000 to 2003, set through a private
 * constructor.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoStatusLocalizacao {
	ADERENTE(2000),
	PROTOCOLO_APROVADO(2001),
	PROTOCOLO_PENDENTE(2002), 
	PROTOCOLO_REPROVADO(2003);
	
	private int type;
	
	private EnumTipoStatusLocalizacao(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
