/*
 * Wraps a primitive boolean in a constant; isValue returns that flag.
 */
package br.com.obtarix.util.enums;

public enum EnumTrueFalse {
	TRUE(true),
	FALSE(false);
	
	private boolean isValue;

	EnumTrueFalse(boolean isValue) {
		this.isValue = isValue;
	}

	public boolean isValue() {
		return isValue;
	}
}
