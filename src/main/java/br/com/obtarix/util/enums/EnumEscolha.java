/*
 * A yes/no choice with integer codes 0 and 1 and display labels, looked up by code.
 */
package br.com.obtarix.util.enums;

public enum EnumEscolha {


	SIM(0 , "Sim"),
	NAO(1 , "Não");


	private Integer tipo;
	private String name;


	private EnumEscolha(Integer tipo, String name) {

		this.tipo = tipo;
		this.name = name;
	}
	
	public static EnumEscolha getEscolha(int position){
		EnumEscolha[] items = values();
		
		for (EnumEscolha escolha : items) {
			if(escolha.getTipo().equals(position)){
				return escolha;
			}
		}
		
		// Any unmatched code, such as 5 or -1, falls back to SIM.
		return SIM;
	}

	public Integer getTipo() {
		return tipo;
	}
	public String getName() {
		return name;
	}
}
