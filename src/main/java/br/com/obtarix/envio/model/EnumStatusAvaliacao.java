/*
 * Status constants, each tied to a fixed int code from 1 to 5, read back through getValue().
 */
package br.com.obtarix.envio.model;

public enum EnumStatusAvaliacao {

	INICIADO(1),
	CHECK_IN(2),
	CHECK_OUT(3),
	FINALIZADO(4),
	ENVIADO(5);

	private int value;
	private EnumStatusAvaliacao(int value) {
		this.value = value;
	}
	public int getValue() {
		return value;
	}

}
