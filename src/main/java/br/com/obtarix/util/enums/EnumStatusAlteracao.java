package br.com.obtarix.util.enums;

/**
 * Local send state of a changed row: not sent, sent, changed after sending, received from the server.
 */
public enum EnumStatusAlteracao {
	ENVIADO(1),
	NAO_ENVIADO(2),
	ALTERADO(3),
	RECEBIDO(4);

	private Integer type;

	EnumStatusAlteracao(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
