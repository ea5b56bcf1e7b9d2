package br.com.obtarix.util.enums;

/**
 * Kind of push message, TIPO_ALERTA domain (5500).
 */
public enum EnumTipoAlerta {
	NOTIFICACAO(5500),
	ALERTA(5501),
	INTERACAO(5502);

	private Integer type;

	EnumTipoAlerta(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoAlerta types(Integer id) {
		for (EnumTipoAlerta tf : EnumTipoAlerta.values()) {
			if (tf.getType().equals(id)) {
				return tf;
			}
		}
		return null;
	}
}
