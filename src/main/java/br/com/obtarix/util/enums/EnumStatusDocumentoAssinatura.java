package br.com.obtarix.util.enums;

/**
 * Status of a document to sign, codes in the STATUS_DOCUMENTO_ASSINATURA domain (9700).
 */
public enum EnumStatusDocumentoAssinatura {
	PENDENTE(9700),
	ASSINADO(9701);

	private Integer value;

	EnumStatusDocumentoAssinatura(int value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}
}
