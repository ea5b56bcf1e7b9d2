package br.com.obtarix.util.enums;

/**
 * Time-clock punch kinds, TIPO_BATIDA_PONTO domain (9300).
 */
public enum EnumTipoBatidaPonto {
	ENTRADA(9300, "Entrada"),
	SAIDA(9301, "Saída"),
	INICIO_DO_INTERVALO(9302, "Início do intervalo"),
	VOLTA_DO_INTERVALO(9303, "Volta do intervalo");

	private Integer type;
	private String nome;

	EnumTipoBatidaPonto(int type, String nome) {
		this.type = type;
		this.nome = nome;
	}

	public Integer getType() {
		return type;
	}

	public String getNome() {
		return nome;
	}

	/**
	 * Reverse lookup by code; an unknown or null code gives null.
	 */
	public static EnumTipoBatidaPonto getIdTipoBatidaPonto(Integer id) {
		for (EnumTipoBatidaPonto tf : EnumTipoBatidaPonto.values()) {
			if (tf.getType().equals(id)) {
				return tf;
			}
		}
		return null;
	}
}
