package br.com.obtarix.util.enums;

/**
 * Local status of a questionnaire answer (Status rows): still required, or answered.
 */
public enum EnumStatus {
	OBRIGATORIO(1),
	REALIZADO(2);

	private Integer status;

	EnumStatus(int status) {
		this.status = status;
	}

	public Integer getStatus() {
		return status;
	}
}
