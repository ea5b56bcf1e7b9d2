package br.com.obtarix.util.enums;

/**
 * Approval status of an intermediate stop, STATUS_LOCAL_INTERMEDIARIO_DESLOCAMENTO domain (3600).
 */
public enum EnumStatusLocalIntermediarioDeslocamento {
	APROVADO(3600);

	private Integer type;

	EnumStatusLocalIntermediarioDeslocamento(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
