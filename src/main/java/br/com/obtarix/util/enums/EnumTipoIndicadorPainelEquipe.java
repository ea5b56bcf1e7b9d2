/*
 * Team panel indicator codes 1 to 9 follow declaration order, so each code is the constant's
 * ordinal plus one; getType returns them boxed.
 */
package br.com.obtarix.util.enums;

/**
 * Indicator kinds of the team panel (PainelEquipe idTipo).
 */
public enum EnumTipoIndicadorPainelEquipe {
	BATERIA(1),
	SINCRONISMO(2),
	PONTO(3),
	CHECK_IN(4),
	VISITAS_REALIZADAS(5),
	VISITAS_AGENDADAS(6),
	VISITAS_JUSTIFICADAS(7),
	VISITAS_CANCELADAS(8),
	PORCENTAGEM_REALIZADO(9);

	private Integer type;

	EnumTipoIndicadorPainelEquipe(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
