/*
 * Gives each sync action a fixed Integer code from 5600 to 5603, read through getType.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoSincronismo {
	LOGIN(5600),
	LOGOUT(5601),
	ATUALIZAR_BASE(5602),
	ATUALIZAR_ESTRUTURA(5603);
	
	private Integer type;
	
	EnumTipoSincronismo(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
