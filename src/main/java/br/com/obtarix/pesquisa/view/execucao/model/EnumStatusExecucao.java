package br.com.obtarix.pesquisa.view.execucao.model;

/**
 * How far a questionnaire has been filled: completely, partly, or not at all.
 */
public enum EnumStatusExecucao {
    PREENCHIMENTO_COMPLETO,
    PREENCHIMENTO_INCOMPLETO,
    NAO_PREENCHIMENTO
}
