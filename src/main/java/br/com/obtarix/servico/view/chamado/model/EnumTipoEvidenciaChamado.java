/*
 * Lists the three attachment sources for a ticket (photo, gallery and file), each with an integer
 * code.
 */
package br.com.obtarix.servico.view.chamado.model;

public enum EnumTipoEvidenciaChamado {

    FOTO(1),
    GALERIA(2),
    ARQUIVO(3);

    private int tipo;

    EnumTipoEvidenciaChamado(int tipo){
        this.tipo = tipo;
    }

    public int getTipo() {
        return tipo;
    }

}
