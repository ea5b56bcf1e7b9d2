/*
 * Lists the view modes with int codes 1 and 2 and resolves a code to its mode.
 */
package br.com.obtarix.util.enums;

public enum EnumTypeView {
	DEFAULT(1),
	LOCALIZACAO_USUARIO(2);

	private int type;
	
	EnumTypeView(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
	
	/**
	 * Returns null for any code other than 1 or 2.
	 */
	public static EnumTypeView types(int type) {
		EnumTypeView[] tfs = EnumTypeView.values();
		for (EnumTypeView tf : tfs) {
			if(tf.getType() == type) {
				return tf;
			}
		}
		return null;
	}
}
