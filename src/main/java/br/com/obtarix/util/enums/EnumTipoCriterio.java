package br.com.obtarix.util.enums;

/**
 * Criterion kinds of a questionnaire option, TIPO_CRITERIO domain (3100).
 */
public enum EnumTipoCriterio {
	PADRAO(3100),
	OBSERVACAO(3101),
	FOTO(3102),
	ITEM(3103),
	ITEM_PRODUTO(3104),
	RETORNA_MENSAGEM(3105),
	DEMAIS_QUESTIONARIOS(3106),
	PRECO(3107),
	PET_CAES(3108),
	PET_GATOS(3109),
	PASSAGEIRO(3110),
	MOTORISTA(3111),
	DIANTEIRO(3112),
	TRASEIRA(3113),
	TETO(3114),
	LADO_ESQUERDO(3115),
	LADO_DIREITO(3116);

	private Integer type;

	EnumTipoCriterio(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoCriterio getEnumTipoCriterio(Integer id) {
		for (EnumTipoCriterio tf : EnumTipoCriterio.values()) {
			if (tf.getType().equals(id)) {
				return tf;
			}
		}
		return null;
	}
}
