package br.com.obtarix.util.enums;

/**
 * File kinds of the repository, TIPO_ARQUIVO domain (2800). REQUEST_CODE is the activity
 * request code for opening a file and the view type of every other kind.
 */
public enum EnumTipoArquivo {
	VIDEO(2800),
	YOUTUBE(2801),
	ONLINE(2802),
	REQUEST_CODE(2899);

	private int type;

	EnumTipoArquivo(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown code gives null.
	 */
	public static EnumTipoArquivo types(int id) {
		for (EnumTipoArquivo tf : EnumTipoArquivo.values()) {
			if (tf.getType() == id) {
				return tf;
			}
		}
		return null;
	}
}
