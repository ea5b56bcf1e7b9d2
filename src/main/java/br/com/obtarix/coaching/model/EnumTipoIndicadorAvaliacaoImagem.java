package br.com.obtarix.coaching.model;

/**
 * Who signs a coaching feedback image: the superior or the subordinate.
 */
public enum EnumTipoIndicadorAvaliacaoImagem {
	SUPERIOR(1),
	SUBORDINADO(2);

	private Integer type;

	EnumTipoIndicadorAvaliacaoImagem(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
