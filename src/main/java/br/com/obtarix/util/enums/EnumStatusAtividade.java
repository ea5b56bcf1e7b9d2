/*
 * Maps each activity status to a code from 1 to 4, which getType returns boxed as an Integer.
 */
package br.com.obtarix.util.enums;

/**
 * Status of an operational-control activity (Atividade.statusAtividade).
 */
public enum EnumStatusAtividade {
	LIBERADA(1),
	NAO_LIBERADA(2),
	AGUARDANDO(3),
	FINALIZADO(4);

	private Integer type;

	EnumStatusAtividade(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
