/*
 * Maps the numeric form-type codes stored on forms to named constants and back; each constant
 * keeps its code, and type() scans the constants in declaration order for an equal code.
 */
package br.com.obtarix.business.model;

/**
 * Form kinds of Formulario.idTipoFormulario, FORMULARIO domain (400).
 */
public enum EnumTipoFormulario {
	EXECUCAO_GENERICA(401),
	ADICIONAR(402),
	EXECUCAO_MULTIPLA(403),
	ACAO_PROMO(404),
	VAREJO(405),
	CANCELAR_VISITA(406),
	TIPOLOGIA(407),
	EXECUCAO_POR_QUESTIONARIO(408),
	FOTO_ANTES(409),
	FOTO_DEPOIS(410),
	ACAO_NO_PDV(411),
	PDV_IDEAL(412),
	SHARE_DE_GONDULA(413),
	PESQUISA_UNIFICADA(414),
	RUPTURA(415),
	PRECO(416),
	EXECUCAO_PADRAO(417),
	COACHING(418),
	POS_COACHING(419),
	PRE_COACHING(420),
	PESQUISA_PDV_IDEAL(421),
	POS_PDV_IDEAL(422),
	SOLICITACAO_MATERIAL(423),
	CHECK_LIST(424),
	DIZ_AI(425),
	CADASTRO_HUNTER(426),
	PRODUTO_CADASTRADO(427),
	INTERNO_VAREJO(428),
	VOC(429);

	/**
	 * Boxed so that type() can compare it with equals against a boxed id that may be null.
	 */
	private Integer value;

	EnumTipoFormulario(int value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoFormulario type(Integer id) {
		for (EnumTipoFormulario tf : EnumTipoFormulario.values()) {
			// equals is called on the constant's value, never on id, so a null id matches no
			// constant and the method returns null; for example type(405) returns VAREJO.
			if (tf.getValue().equals(id)) {
				return tf;
			}
		}
		return null;
	}
}
