/*
 * Gives each ticket status a fixed Integer code from 3200 through 3204, read through getTipo
 * rather than getType.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoStatusChamado {
	PENDENTE_OBTARIX(3200),
	PENDENTE_CLIENTE(3201),
	EM_ANDAMENTO(3202),
	ENCERRADO(3203),
	CANCELADO(3204);
	
	private Integer tipo;
	
	EnumTipoStatusChamado(Integer tipo) {
		this.tipo = tipo;
	} 
	
	public Integer getTipo() {
		return tipo;
	}
}
