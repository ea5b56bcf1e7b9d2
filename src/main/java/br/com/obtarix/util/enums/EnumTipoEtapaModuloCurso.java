/*
 * Step kinds VIDEO, DOCUMENTO and AVALIACAO carry codes 8200 to 8202, boxed by getType; compare
 * them with equals.
 */
package br.com.obtarix.util.enums;

/**
 * Course module step kinds, TIPO_ETAPA_MODULO_CURSO domain (8200).
 */
public enum EnumTipoEtapaModuloCurso {
	VIDEO(8200),
	DOCUMENTO(8201),
	AVALIACAO(8202);

	private Integer type;

	EnumTipoEtapaModuloCurso(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
