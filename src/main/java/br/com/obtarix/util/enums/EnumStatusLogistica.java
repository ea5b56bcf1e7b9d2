package br.com.obtarix.util.enums;

/**
 * Local send state of a Logistica row.
 */
public enum EnumStatusLogistica {
	ENVIADO(1),
	NAO_ENVIADO(2);

	private int type;

	EnumStatusLogistica(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
