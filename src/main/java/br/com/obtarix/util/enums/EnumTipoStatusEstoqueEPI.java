/*
 * Lists the stock states with Integer codes and turns a stored code back into its constant.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoStatusEstoqueEPI {

	DISPONIVEL(9200),
	RECEBIDO(9201);
	
	private Integer type;

	EnumTipoStatusEstoqueEPI(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
	
	/**
	 * Scans values() in order and boxes the int argument for equals, so 9201 yields RECEBIDO and
	 * an unknown code yields null.
	 */
	public static EnumTipoStatusEstoqueEPI types(int type) {
		EnumTipoStatusEstoqueEPI[] tfs = EnumTipoStatusEstoqueEPI.values();
		for (EnumTipoStatusEstoqueEPI tf : tfs) {
			if(tf.getType().equals(type)) {
				return tf;
			}
		}
		return null;
	}
}
