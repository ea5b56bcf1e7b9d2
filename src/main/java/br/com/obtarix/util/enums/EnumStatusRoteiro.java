package br.com.obtarix.util.enums;

/**
 * Local state of a route answer (RotaResposta / RotaImagemResposta), same codes as EnumStatusEnvioPedido.
 */
public enum EnumStatusRoteiro {
	ENVIADO(1),
	NAO_ENVIADO(2),
	PENDENTE(3),
	FINALIZADO(4);

	private Integer type;

	EnumStatusRoteiro(int type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}
}
