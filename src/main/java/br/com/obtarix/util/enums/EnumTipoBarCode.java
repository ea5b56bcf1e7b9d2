package br.com.obtarix.util.enums;

/**
 * Code kinds the scanner screen reads. getBarcode is the Intent extra key, getType its value.
 */
public enum EnumTipoBarCode {
	BAR_CODE("br.com.obtarix.extra.BAR_CODE", 1);

	private String barcode;
	private int type;

	EnumTipoBarCode(String barcode, int type) {
		this.barcode = barcode;
		this.type = type;
	}

	public String getBarcode() {
		return barcode;
	}

	public int getType() {
		return type;
	}
}
