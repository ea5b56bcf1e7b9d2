/*
 * Lists the tabs of a performance evaluation with Integer codes 8300 to 8304 and maps a code back
 * to its tab.
 */
package br.com.obtarix.util.enums;

public enum EnumTipoTabAvaliacaoPerformance {
	PERFORMANCE(8300),
	PERFIL(8301),
	ANTROPOMETRICA(8302),
	TECNICA(8303),
	FISICA(8304);

	private Integer value;
	
	EnumTipoTabAvaliacaoPerformance(Integer value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}

	/**
	 * The int argument is boxed before equals against each stored value, so 8302 gives
	 * ANTROPOMETRICA and any unmatched code gives null.
	 */
	public static EnumTipoTabAvaliacaoPerformance types(int type) {
		EnumTipoTabAvaliacaoPerformance[] values = EnumTipoTabAvaliacaoPerformance.values();
		
		for (EnumTipoTabAvaliacaoPerformance enumTipoTabAvaliacaoPerformance : values) {
			if(enumTipoTabAvaliacaoPerformance.getValue().equals(type)) {
				return enumTipoTabAvaliacaoPerformance;
			}
		}
		
		return null;
	}
}
