package br.com.obtarix.util.enums;

/**
 * Child positions inside the dynamic LinearLayout of a screen.
 */
public enum EnumLayout {
	ZERO(0),
	ONE(1),
	TWO(2);

	private int value;

	EnumLayout(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
