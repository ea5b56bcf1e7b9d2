/*
 * Lists the sub-features with contiguous Integer codes 2400 to 2427 and resolves a code back to
 * its constant.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoSubFuncionalidade {
	LINHA_DO_TEMPO(2400),
	ADERENCIA_COACHING(2401),
	MINHAS_CONTRIBUICOES(2402),
	METAS(2403),
	QUIZ(2404),
	MATERIAL_TREINAMENTO(2405),
	REPOSITORIO(2406),
	BIBLIOTECA(2407),
	MEUS_PEDIDOS(2408),
	PRODUTOS(2409),
	CLIENTES(2410),
	PERFORMANCE(2411),
	CHAMADA(2412),
	AVALIACAO(2413),
	APURACAO(2414),
	BIBLIOTECA_REPOSITORIO(2415),
	PLANO_AULA(2416),
	ORDEM_ICON(2417),
	ATUALIZAR_ICON(2418),
	MOTIVO_ICON(2419),
	AGENDA_ICON(2420),
	INFO_ICON(2421),
	EFETIVIDADE(2422),
	APROVACAO_PEDIDO(2423),
	MATINAL(2424),
	GEREANCIAL(2425),
	VERBA(2426),
	REMUNERACAO_VARIAVEL(2427);
	
	/**
	 * Stored boxed although the constructor takes an int, so getType never returns null and
	 * lookups can compare with equals.
	 */
	private Integer type;
	EnumTipoSubFuncionalidade(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
		
	/**
	 * Scans all 28 constants; equals with a null argument is false, so null or any code outside
	 * 2400 to 2427 returns null.
	 */
	public static EnumTipoSubFuncionalidade types(Integer idTipoSubFuncionalidade) {
		EnumTipoSubFuncionalidade[] tfs = EnumTipoSubFuncionalidade.values();
		for (EnumTipoSubFuncionalidade tf : tfs) {
			if(tf.getType().equals(idTipoSubFuncionalidade)) {
				return tf;
			}
		}
		return null;
	}
}
