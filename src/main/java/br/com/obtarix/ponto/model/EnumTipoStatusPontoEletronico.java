/*
 * Two status constants with codes 1 for success and 2 for error.
 */
package br.com.obtarix.ponto.model;

public enum EnumTipoStatusPontoEletronico{

    SUCESSO(1),
    ERRO(2);

    private int type;

    EnumTipoStatusPontoEletronico(int type){
        this.type = type;
    }

    public int getType(){
        return this.type;
    }

    /**
     * Linear search by code; an unknown code gives null, and a null argument throws
     * NullPointerException when unboxed.
     */
    public static EnumTipoStatusPontoEletronico getValue(Integer type){
        for(EnumTipoStatusPontoEletronico tipo : EnumTipoStatusPontoEletronico.values()){
            if(tipo.getType() == type)return tipo;
        }
        return null;
    }

}
