/*
 * Order send-status constants, numbered 1 to 6 in declaration order; only the constant-to-code
 * direction is provided.
 */
package br.com.obtarix.pedido.model;

public enum EnumStatusEnvioPedido {
    ENVIADO(1),
    NAO_ENVIADO(2),
    PENDENTE(3),
    FINALIZADO(4),
    CLOUD_DONE(5),
    CANCELADO(6);

    private int type;

    EnumStatusEnvioPedido(int type){
        this.type = type;
    }

    public int getType() {
        return type;
    }

}
