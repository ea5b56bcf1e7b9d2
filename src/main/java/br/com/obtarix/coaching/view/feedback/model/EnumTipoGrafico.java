/*
 * Enumerates three chart kinds, each tied to a fixed integer code from 1 to 3 that getType
 * returns.
 */
package br.com.obtarix.coaching.view.feedback.model;

public enum  EnumTipoGrafico {

    LINHA(1),
    COLUNA(2),
    PIZZA(3);

    private int type;

    EnumTipoGrafico(int type){
        this.type = type;
    }

    public int getType(){
        return type;
    }
}
