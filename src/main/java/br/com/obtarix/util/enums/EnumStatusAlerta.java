package br.com.obtarix.util.enums;

/**
 * Groups of pending items listed by AreaFuncionalidade.getTipoStatusListAlerta.
 */
public enum EnumStatusAlerta {
	PROCESSO,
	PROCESSO_IMAGEM,
	RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA,
	IMAGEM_FUNCIONALIDADE_INDICADOR
}
