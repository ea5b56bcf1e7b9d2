/*
 * Plain holder for a contact: name, user id, token, and device details such as IMEI, OS and app
 * versions, device name, battery status, a date string and an image reference. It has no logic,
 * equality or parceling, so two instances with the same data compare unequal, and any field may be
 * null.
 */
package br.com.obtarix.chat.model;

public class Contato {

	private String nome;
	private Integer idUsuario;
	private String token;
	private String imei;
	private String versaoSO;
	private String nomeAparelho;
	private String versaoAPP;
	private String statusBateria;
	private String data;
	private String imageUsuario;

	/**
	 * Leaves every field null, for filling through setters.
	 */
	public Contato() {
	}

	/**
	 * Parameters are assigned in order and nine of them are Strings, so swapping two still
	 * compiles and stores values in the wrong fields.
	 */
	public Contato(String nome, Integer idUsuario, String token, String imei, String versaoSO, String nomeAparelho, String versaoAPP, String statusBateria, String data, String imageUsuario) {
		this.nome = nome;
		this.idUsuario = idUsuario;
		this.token = token;
		this.imei = imei;
		this.versaoSO = versaoSO;
		this.nomeAparelho = nomeAparelho;
		this.versaoAPP = versaoAPP;
		this.statusBateria = statusBateria;
		this.data = data;
		this.imageUsuario = imageUsuario;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	/**
	 * Returns a boxed Integer that is null when unset, so unboxing it to int throws.
	 */
	public Integer getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getVersaoSO() {
		return versaoSO;
	}

	public void setVersaoSO(String versaoSO) {
		this.versaoSO = versaoSO;
	}

	public String getNomeAparelho() {
		return nomeAparelho;
	}

	public void setNomeAparelho(String nomeAparelho) {
		this.nomeAparelho = nomeAparelho;
	}

	public String getVersaoAPP() {
		return versaoAPP;
	}

	public void setVersaoAPP(String versaoAPP) {
		this.versaoAPP = versaoAPP;
	}

	public String getStatusBateria() {
		return statusBateria;
	}

	public void setStatusBateria(String statusBateria) {
		this.statusBateria = statusBateria;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getImageUsuario() {
		return imageUsuario;
	}

	public void setImageUsuario(String imageUsuario) {
		this.imageUsuario = imageUsuario;
	}
}
