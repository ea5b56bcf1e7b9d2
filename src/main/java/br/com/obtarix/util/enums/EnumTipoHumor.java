package br.com.obtarix.util.enums;

/**
 * Mood kinds, TIPO_HUMOR domain (6800).
 */
public enum EnumTipoHumor {
	FELIZ(6800),
	ANIMADO(6801),
	ANSIOSO(6802),
	INCOMODADO(6803),
	TRISTE(6804),
	MOTIVADO(6805),
	DESMOTIVADO(6806),
	DOENTE(6807),
	BEM(6808),
	SOBRE_CARREGADO(6809),
	ESTRESSADO(6810);

	private Integer type;

	EnumTipoHumor(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoHumor types(Integer id) {
		for (EnumTipoHumor tf : EnumTipoHumor.values()) {
			if (tf.getType().equals(id)) {
				return tf;
			}
		}
		return null;
	}
}
