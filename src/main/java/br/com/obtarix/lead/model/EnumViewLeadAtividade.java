package br.com.obtarix.lead.model;

/**
 * Row kinds of the lead activity list; the code is also the RecyclerView view type.
 */
public enum EnumViewLeadAtividade {
	PERIODO(1),
	TIPO(2),
	OBSERVACAO(3);

	private int type;

	EnumViewLeadAtividade(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}

	/**
	 * Reverse lookup by code; an unknown code gives null.
	 */
	public static EnumViewLeadAtividade getTypes(int id) {
		for (EnumViewLeadAtividade tf : EnumViewLeadAtividade.values()) {
			if (tf.getType() == id) {
				return tf;
			}
		}
		return null;
	}
}
