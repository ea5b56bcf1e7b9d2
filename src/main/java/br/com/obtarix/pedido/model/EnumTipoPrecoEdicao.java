/*
 * Two price-edit kinds, discount and surcharge, carrying codes 1 and 2.
 */
package br.com.obtarix.pedido.model;

public enum EnumTipoPrecoEdicao {
    DESCONTO(1),ACRESCIMO(2);

    private final int type;

    EnumTipoPrecoEdicao(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
