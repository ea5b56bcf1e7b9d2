/*
 * Two contact kinds, TELEFONE 4200 and EMAIL 4201, read through getType as boxed Integers.
 */
package br.com.obtarix.util.enums;

/**
 * Contact kinds, TIPO_CONTATO_ENDERECO domain (4200).
 */
public enum EnumTipoContato {
	TELEFONE(4200),
	EMAIL(4201);

	private Integer type;

	EnumTipoContato(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
