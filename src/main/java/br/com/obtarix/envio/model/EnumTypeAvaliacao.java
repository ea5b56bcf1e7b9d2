/*
 * Type constants, each tied to a fixed int code from 1 to 3, read back through getValue().
 */
package br.com.obtarix.envio.model;

public enum EnumTypeAvaliacao {

	AVALIACAO(1),
	AVALIACAO_IMAGEM(2),
	ATIVIDADE_IMAGEM(3);

	private int value;
	private EnumTypeAvaliacao(int value) {
		this.value = value;
	}
	public int getValue() {
		return value;
	}

}
