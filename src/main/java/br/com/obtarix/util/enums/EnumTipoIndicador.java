package br.com.obtarix.util.enums;

/**
 * Indicator kinds of questionnaires and images (IdTipoIndicador / IdIndicador).
 */
public enum EnumTipoIndicador {
	FRENTE(1),
	FRENTE_TOTAL(2),
	TIRAR_FOTO_RESULTADO_PDV_IDEAL(3),
	VIDEO(4),
	VOZ(5),
	FOTO_CHECK_IN(6),
	FOTO_CHECK_OUT(7);

	private Integer value;

	EnumTipoIndicador(int value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}
}
