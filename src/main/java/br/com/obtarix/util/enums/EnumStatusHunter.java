package br.com.obtarix.util.enums;

/**
 * Local send state of a hunter client.
 */
public enum EnumStatusHunter {
	ENVIADO(1),
	NAO_ENVIADO(2),
	FINALIZADO(3);

	private Integer type;

	EnumStatusHunter(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
