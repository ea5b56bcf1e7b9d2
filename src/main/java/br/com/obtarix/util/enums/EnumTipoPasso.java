/*
 * Questionnaire step codes 1 to 7, each code being the constant's ordinal plus one; no reverse
 * lookup from a code exists.
 */
package br.com.obtarix.util.enums;

/**
 * Questionnaire steps (Questionario.idPasso).
 */
public enum EnumTipoPasso {
	PESQUISA_FIXO(1),
	PESQUISA_RESPOSTA_SIM(2),
	PESQUISA_RESPOSTA_NAO(3),
	REPLICAR_RESPOSTA(4),
	EMPILHADEIRA(5),
	REBOCADOR(6),
	CARRINHO_ELETRICO(7);

	private Integer type;

	EnumTipoPasso(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
