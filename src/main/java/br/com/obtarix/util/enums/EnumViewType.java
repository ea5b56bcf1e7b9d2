/*
 * Lists the view kinds with int codes 1 to 11 and resolves a code to its kind.
 */
package br.com.obtarix.util.enums;

public enum EnumViewType {
	APP_COMPAT_EDIT_TEXT(1),
	APP_COMPAT_TEXT_VIEW(2),
	TOGGLE_SWITCH(3),
	SMILLE(4),
	SATISFACAO(5),
	PERFORMANCE(6),
	TEXT_RECYCLER_VIEW_SWITCH(7),
	TEXT_RECYCLER_VIEW_PADRAO(8),
	CHECK_LIST_IMAGE(9),
	VIDEO(10),
	VOZ(11);

	/**
	 * Package-private, so classes in this package can read it without getType.
	 */
	int type;

	EnumViewType(int type) {
		this.type = type;
	}

	/**
	 * Falls back to APP_COMPAT_TEXT_VIEW instead of null, so 0 or 12 gives a text view.
	 */
	public static EnumViewType getViewType(int viewType) {
		EnumViewType[] values = EnumViewType.values();

		for (EnumViewType type : values) {
			if(type.getType() == viewType) {
				return type;
			}
		}

		return APP_COMPAT_TEXT_VIEW;
	}

	public int getType() {
		return type;
	}
}
