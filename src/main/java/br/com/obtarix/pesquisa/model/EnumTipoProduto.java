/*
 * Maps the numeric product type codes 700 to 703 onto four constants and back.
 */
package br.com.obtarix.pesquisa.model;

public enum EnumTipoProduto {

    PROPRIO(700),
    CONCORRENTE(701),
    AGRUPADO(702),
    GERAL(703);

    private int type;

    EnumTipoProduto(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /**
     * Linear scan over values(): 701 gives CONCORRENTE and an unlisted code gives null, while a
     * null argument is unboxed for the == comparison and throws NullPointerException.
     */
    public static EnumTipoProduto type(Integer idTipoProduto) {
        EnumTipoProduto[] enumTipoProdutos = EnumTipoProduto.values();
        for (EnumTipoProduto enumTipoProduto : enumTipoProdutos) {
            if (enumTipoProduto.getType() == idTipoProduto){
                return enumTipoProduto;
            }
        }
        return null;
    }
}
