/*
 * Plain holder for one chat message: sender and contact names, ids and image URLs, a company id,
 * the text, a date string, numeric status, type, notification, alert-type, notification-type and
 * area codes, and a group token. It has no logic beyond getters and setters. Any value, including
 * each boxed Integer, may be null, so callers that unbox one must check first.
 */
package br.com.obtarix.chat.model;

public class ChatMessage {

	private String usuarioLogado;
	private String urlImagemLogado;
	private Integer idLogado;
	private String usuarioContato;
	private Integer idContato;
	private String urlImageContato;
	private Integer idEmpresa;
	private String message;
	private String data;
	private Integer status;
	private Integer tipo;
	private Integer notificacao;
	private Integer idTipoAlerta;
	private Integer idTipoNotificacao;
	/**
	 * The only field the full constructor does not take, so it stays null unless setIdArea is
	 * called.
	 */
	private Integer idArea;
	private String tokenGroup;

	/**
	 * Arguments are assigned in parameter order, and neighbouring ones share types: the
	 * logged-user and contact String and Integer groups, and the five trailing Integer codes. A
	 * swap still compiles and silently stores values in the wrong fields.
	 */
	public ChatMessage(String usuarioLogado, String urlImagemLogado, Integer idLogado, String usuarioContato, Integer idContato, String urlImageContato, Integer idEmpresa, String message, String data, Integer status, Integer tipo, Integer notificacao, Integer idTipoAlerta, Integer idTipoNotificacao, String tokenGroup) {
		this.usuarioLogado = usuarioLogado;
		this.urlImagemLogado = urlImagemLogado;
		this.idLogado = idLogado;
		this.usuarioContato = usuarioContato;
		this.idContato = idContato;
		this.urlImageContato = urlImageContato;
		this.idEmpresa = idEmpresa;
		this.message = message;
		this.data = data;
		this.status = status;
		this.tipo = tipo;
		this.notificacao = notificacao;
		this.idTipoAlerta = idTipoAlerta;
		this.idTipoNotificacao = idTipoNotificacao;
		this.tokenGroup = tokenGroup;
	}

	/**
	 * Leaves every field null, for code that fills the message through setters.
	 */
	public ChatMessage() {

	}

	public String getUsuarioLogado() {
		return usuarioLogado;
	}

	public void setUsuarioLogado(String usuarioLogado) {
		this.usuarioLogado = usuarioLogado;
	}

	public Integer getIdLogado() {
		return idLogado;
	}

	public void setIdLogado(Integer idLogado) {
		this.idLogado = idLogado;
	}

	public String getUsuarioContato() {
		return usuarioContato;
	}

	public void setUsuarioContato(String usuarioContato) {
		this.usuarioContato = usuarioContato;
	}

	public Integer getIdContato() {
		return idContato;
	}

	public void setIdContato(Integer idContato) {
		this.idContato = idContato;
	}

	public String getUrlImageContato() {
		return urlImageContato;
	}

	public void setUrlImageContato(String urlImageContato) {
		this.urlImageContato = urlImageContato;
	}

	public Integer getIdEmpresa() {
		return idEmpresa;
	}

	public void setIdEmpresa(Integer idEmpresa) {
		this.idEmpresa = idEmpresa;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUrlImagemLogado() {
		return urlImagemLogado;
	}

	public void setUrlImagemLogado(String urlImagemLogado) {
		this.urlImagemLogado = urlImagemLogado;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	/**
	 * Returns a boxed Integer, unlike the Boolean that ChatGrupo.getNotificacao computes from the
	 * database. Comparing two of these with == checks identity, not value.
	 */
	public Integer getNotificacao() {
		return notificacao;
	}

	public void setNotificacao(Integer notificacao) {
		this.notificacao = notificacao;
	}

	public Integer getIdTipoAlerta() {
		return idTipoAlerta;
	}

	public void setIdTipoAlerta(Integer idTipoAlerta) {
		this.idTipoAlerta = idTipoAlerta;
	}

	public Integer getIdTipoNotificacao() {
		return idTipoNotificacao;
	}

	public void setIdTipoNotificacao(Integer idTipoNotificacao) {
		this.idTipoNotificacao = idTipoNotificacao;
	}

	public Integer getIdArea() {
		return idArea;
	}

	public void setIdArea(Integer idArea) {
		this.idArea = idArea;
	}

	public String getTokenGroup() {
		return tokenGroup;
	}

	public void setTokenGroup(String tokenGroup) {
		this.tokenGroup = tokenGroup;
	}
}
