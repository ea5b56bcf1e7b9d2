/*
 * Four send states for a process activity, each with a fixed int code from 1 to 4.
 */
package br.com.obtarix.controle.logisticaop.model;

public enum EnumStatusEnvioProcessoAtividade {


    INICIADO(1),
    FINALIZADO(2),
    ENVIADO(3),
    NAO_ENVIADO(4);

    private final int type;

    EnumStatusEnvioProcessoAtividade(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
