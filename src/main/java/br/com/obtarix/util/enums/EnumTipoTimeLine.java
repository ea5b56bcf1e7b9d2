/*
 * Pairs the timeline sides with int codes, 4 for LEFT and 5 for RIGHT.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoTimeLine {
	LEFT(4),
	RIGHT(5);

	private int type;

	EnumTipoTimeLine(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
