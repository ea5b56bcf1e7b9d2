/*
 * Lists task statuses with small int codes 0 to 5, where TOTAL takes 0, and looks a status up by
 * its code.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoStatusTarefa {
	TOTAL(0),
	PENDENTE(1),
	REALIZADO(2),
	REALIZADO_COM_ATRASO(3),
	NAO_REALIZADO(4), 
	REALIZADO_COM_DESVIO(5);
	
	private int type;
	
	EnumTipoStatusTarefa(int type) {
		this.type = type;
	}
	
	/**
	 * The Integer argument is unboxed for ==, so 2 returns REALIZADO, an unknown code returns
	 * null, and a null argument throws NullPointerException.
	 */
	public static EnumTipoStatusTarefa getEnumTipoStatusTarefa(Integer idTipoStatusPedido) {
		
		EnumTipoStatusTarefa[] values = EnumTipoStatusTarefa.values();
		
		for (EnumTipoStatusTarefa enumTipoStatusTarefa : values) {
			if(enumTipoStatusTarefa.getType() == idTipoStatusPedido)
				return enumTipoStatusTarefa;
		}
		
		return null;
	}

	public int getType() {
		return type;
	}

	/**
	 * Gives the code as text, for example "3" for REALIZADO_COM_ATRASO.
	 */
	public String getTypeString() {
		return String.valueOf(this.type);
	}
}
