/*
 * One notification kind, CHAT 6900, read through getValue rather than getType.
 */
package br.com.obtarix.util.enums;

/**
 * Notification kinds, TIPO_NOTIFICACAO domain (6900).
 */
public enum EnumTipoNotificacao {
	CHAT(6900);

	private Integer value;

	EnumTipoNotificacao(int value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}
}
