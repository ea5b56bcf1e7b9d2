/*
 * Two timeline kinds, each holding a fixed integer code returned by getType.
 */
package br.com.obtarix.resultados.model;

public enum EnumTipoLinhaTempo {

    COACHING(2600),
    PESQUISA(2601);

    private Integer type;

    EnumTipoLinhaTempo(Integer type){
        this.type = type;
    }

    public Integer getType() {
        return type;
    }
}
