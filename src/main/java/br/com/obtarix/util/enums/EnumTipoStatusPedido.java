package br.com.obtarix.util.enums;

/**
 * Order statuses, TIPO_STATUSPEDIDO domain (4600).
 */
public enum EnumTipoStatusPedido {
	REALIZADO(4600),
	PENDENTE_APROVACAO(4601),
	APROVADO(4602),
	REPROVADO(4603),
	EM_CARTEIRA(4604),
	CANCELADO(4605),
	LIBERADO(4606),
	FATURADO(4607),
	EM_ANALISE(4608),
	INTEGRADO(4609),
	ERRO_INTEGRACAO(4610);

	private Integer type;

	EnumTipoStatusPedido(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoStatusPedido getEnumTipoStatusPedido(Integer id) {
		for (EnumTipoStatusPedido tf : EnumTipoStatusPedido.values()) {
			if (tf.getType().equals(id)) {
				return tf;
			}
		}
		return null;
	}
}
