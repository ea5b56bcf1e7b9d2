package br.com.obtarix.util.enums;

/**
 * Location kinds, TIPO_LOCALIZACAO domain (3300).
 */
public enum EnumTipoLocalizacao {
	CHECK_IN(3300),
	CHECK_OUT(3301),
	PING(3302),
	SINCRONISMO(3303),
	PDV(3304),
	RESIDENCIA(3305);

	private Integer type;

	EnumTipoLocalizacao(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoLocalizacao types(Integer id) {
		for (EnumTipoLocalizacao tf : EnumTipoLocalizacao.values()) {
			if (tf.getType().equals(id)) {
				return tf;
			}
		}
		return null;
	}
}
