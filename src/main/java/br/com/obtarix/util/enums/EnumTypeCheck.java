/*
 * Gives the two check kinds int codes, 1 and 2.
 */
package br.com.obtarix.util.enums;

public enum EnumTypeCheck {
	CHECK_IN(1),
	CHECK_OUT(2); 
	
	private int type;
	
	EnumTypeCheck(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
