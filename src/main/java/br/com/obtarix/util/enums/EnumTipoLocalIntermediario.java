package br.com.obtarix.util.enums;

/**
 * Intermediate stop kinds, TIPO_LOCAL_INTERMEDIARIO domain (3500).
 */
public enum EnumTipoLocalIntermediario {
	INICIO(3500),
	TERMINO(3501);

	private Integer type;

	EnumTipoLocalIntermediario(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoLocalIntermediario type(Integer id) {
		for (EnumTipoLocalIntermediario tf : EnumTipoLocalIntermediario.values()) {
			if (tf.getType().equals(id)) {
				return tf;
			}
		}
		return null;
	}
}
