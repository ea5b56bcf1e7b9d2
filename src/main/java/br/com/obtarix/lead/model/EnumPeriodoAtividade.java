package br.com.obtarix.lead.model;

/**
 * When a lead activity happens: now, or already done.
 */
public enum EnumPeriodoAtividade {
	AGORA(1),
	JA_FIZ(2);

	private Integer type;

	EnumPeriodoAtividade(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
