/*
 * Legend style passed to the presenter's legend(), each constant carrying a fixed integer code.
 */
package br.com.obtarix.pedido.view.fragment.cliente.model;

public enum EnumTipoLegenda {

    TYPE_CLASS(1),
    TYPE_DIALOG(2);

    int type;

    EnumTipoLegenda(int type) {

        this.type = type;

    }

    public int getType() {

        return type;

    }

}
