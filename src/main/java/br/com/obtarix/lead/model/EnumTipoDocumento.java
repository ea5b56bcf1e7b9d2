package br.com.obtarix.lead.model;

/**
 * File groups of a lead product: images (jpg, jpeg, png), other documents, videos (mp4, avi).
 */
public enum EnumTipoDocumento {
	IMAGEM(1),
	DOCUMENTO(2),
	VIDEO(3);

	private Integer type;

	EnumTipoDocumento(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
