/*
 * Gives each feature kind a code from 900 to 945, one step per constant in declaration order;
 * type(Integer) maps a code back by scanning values().
 */
package br.com.obtarix.util.enums;

/**
 * Feature kinds of AreaFuncionalidade.idTipoAreaFuncionalidade, FUNCIONALIDADE domain (900).
 * The home grid maps each kind to its screen.
 */
public enum EnumTipoFuncionalidade {
	PADRAO(900),
	AGENDA(901),
	PEDIDO(902),
	SOLICITACAO(903),
	ROTEIRO(904),
	PESQUISA(905),
	REPOSITORIO(906),
	TREINAMENTO(907),
	MEUS_RESULTADOS(908),
	HUNTER(909),
	CHECK_LIST(910),
	DASHBOARD(911),
	MARKET_PLACE(912),
	INCENTIVO(913),
	PONTO_ELETRONICO(914),
	COACHING(915),
	SCORE(916),
	ATENDIMENTO(917),
	PONTO_EQUIPE(918),
	LOGISTICA_OP(919),
	PROCESSO(920),
	LOGISTICA(921),
	VOC(922),
	DIZ_AI(923),
	LEAD(924),
	PERFORMANCE(925),
	FACILITIES(926),
	METODOLOGIA(927),
	PLANO_AULA(928),
	RELOGIO_PONTO(929),
	PDV_IDEAL(930),
	EPI(931),
	SERVICOS(932),
	DOCUMENTOS(933),
	PESQUISA_ONLINE(934),
	ACOMPANHAMENTO_TAREFAS(935),
	APLICATIVO_EXTERNO(936),
	PET(937),
	AGENDA_HIERARQUIA(938),
	CARTEIRA_CLIENTE(939),
	COORDENADAS_LOCALIZACAO(940),
	EDICAO_CLIENTE(941),
	PAINEL_EQUIPE(942),
	CHAMADOS(943),
	DUVIDAS_FREQUENTES(944),
	NOTIFICACOES(945);

	private Integer type;

	EnumTipoFuncionalidade(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoFuncionalidade type(Integer id) {
		// A linear scan over the 46 constants; the codes are distinct, so at most one constant can
		// match.
		for (EnumTipoFuncionalidade tf : EnumTipoFuncionalidade.values()) {
			// equals is called on the stored code, so a null id just fails the test instead of
			// throwing.
			if (tf.getType().equals(id)) {
				return tf;
			}
		}
		// Reached when nothing matched, for example type(946) or type(null); callers must handle
		// null.
		return null;
	}
}
