/*
 * Nine app areas, each with a numeric code from 1 to 9.
 */
package br.com.obtarix.util.enums;

public enum EnumArea {

    HOME(1),
    GRAFICOS(2),
    RELATORIOS(3),
    PAINEL(4),
    ADMINISTRATIVO(5),
    NEWS(6),
    CHAT(7),
    ROTA(8),
    SERVICOS(9);

    /**
     * Assigned only in the constructor.
     */
    private int type;
    
    private EnumArea(int type) {

        this.type = type;
    }
    
    public int getType() {
        return type;
    }

}
