package br.com.obtarix.business.model;

/**
 * Question kinds of Questionario.idTipoQuestionario, QUESTIONARIO domain (500). The value is
 * also the RecyclerView view type of the question.
 */
public enum EnumTipoQuestionario {
	PADRAO(500),
	TEXTO(501),
	NUMERICO(502),
	DECIMAL(503),
	MONETARIO(504),
	MASCARA_MONETARIA_BRASIL(505),
	DATA(506),
	HORA(507),
	TEMPO(508),
	TELEFONE(509),
	EMAIL(510),
	CPF(511),
	CNPJ(512),
	CEP(513),
	ENDERECO_POR_CEP(514),
	CIDADE(515),
	PLACA(516),
	KM(517),
	METRAGEM(518),
	FOTO(519),
	VIDEO(520),
	VOZ(521),
	ASSINATURA(522),
	QRCODE(523),
	GEO_LOCALIZACAO(524),
	SIM_OU_NAO(525),
	SATISFACAO(526),
	SMILE(527),
	MULTIPLA_ESCOLHA(528),
	MULTIPLA_ESCOLHA_USUARIO(529),
	MULTIPLA_ESCOLHA_CONTATO(530),
	MULTIPLA_ESCOLHA_CRITERIO_IMAGEM(531),
	CRITERIO_ACAO(532),
	DATA_ACAO(533),
	DATA_ACAO_SIMPLES(534),
	LOTE_ACAO(535),
	QUESTIONARIO_ITEM_PRODUTO(536),
	QUESTIONARIO_ITEM_PRODUTO_PADRAO(537),
	QUANTIDADE_POR_REGRA(538),
	DIGITO_MINIMO_MAXIMO(539),
	CONTATO(540),
	CHECK_LIST(541),
	PERFORMANCE(542),
	PET(543);

	private int value;

	EnumTipoQuestionario(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	/**
	 * Reverse lookup by code; an unknown code gives null.
	 */
	public static EnumTipoQuestionario types(int id) {
		for (EnumTipoQuestionario tf : EnumTipoQuestionario.values()) {
			if (tf.getValue() == id) {
				return tf;
			}
		}
		return null;
	}
}
