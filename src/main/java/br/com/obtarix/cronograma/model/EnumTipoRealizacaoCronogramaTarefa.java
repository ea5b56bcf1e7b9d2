/*
 * Pairs the task realization types, start and finished, with their integer codes.
 */
package br.com.obtarix.cronograma.model;

public enum EnumTipoRealizacaoCronogramaTarefa {

    INICIO(9400),
    FINALIZADO(9401);

    private int tipo;

    EnumTipoRealizacaoCronogramaTarefa(int type) {
        this.tipo = type;
    }

    public int getTipo() {
        return tipo;
    }
}
