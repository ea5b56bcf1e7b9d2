/*
 * Holds the approval states with Integer codes 6400 to 6402, read through getType.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoStatusAprovacao {
	PENDENTE(6400),
	REPROVADO(6401),
	APROVADO(6402);

	private Integer type;
	
	EnumTipoStatusAprovacao(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
