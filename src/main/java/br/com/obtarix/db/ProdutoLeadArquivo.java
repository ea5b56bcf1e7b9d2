/*
 * Holds one file record linked to a product lead; Gson fills its fields from JSON keys named in
 * @SerializedName. Each instance takes the application's DaoSession and its ProdutoLeadArquivoDao
 * when it is created. insert, delete, update and refresh each check that the DAO is present and
 * then pass the call to it. getUrl builds a viewer address from the stored arquivo value.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class ProdutoLeadArquivo {

	/**
	 * transient keeps the session out of Gson output; it is read at construction, so the
	 * application session must already exist, or the next field's initializer fails on a null
	 * session.
	 */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	/**
	 * Used for active entity operations.
	 */
	private transient ProdutoLeadArquivoDao myDao = daoSession.getProdutoLeadArquivoDao();

	/**
	 * The local row key; it has no SerializedName, so Gson matches it by its own field name "id".
	 */
	private Long id;
	@SerializedName("Ativo")
	private Boolean ativo;
	@SerializedName("IdProdutoLead")
	private Integer idProdutoLead;
	@SerializedName("IdUsuario")
	private Integer idUsuario;
	@SerializedName("GUID")
	private String GUID;
	@SerializedName("Nome")
	private String nome;
	@SerializedName("Arquivo")
	private String arquivo;
	@SerializedName("Observacao")
	private String observacao;
	@SerializedName("Usuario")
	private String usuario;
	@SerializedName("Extensao")
	private String extensao;
	/**
	 * The JSON "Id" goes into idCodigo, not into id, which keeps the server's id apart from the
	 * local row key.
	 */
	@SerializedName("Id")
	private Integer idCodigo;
	/**
	 * Like id, this has no SerializedName, so Gson uses the field name itself as the key.
	 */
	private Long dataProdutoLeadArquivoId;

	public ProdutoLeadArquivo() {
	}

	public ProdutoLeadArquivo(Long id) {
		this.id = id;
	}

	public ProdutoLeadArquivo(Long id, Boolean ativo, Integer idProdutoLead,
			Integer idUsuario, String GUID, String nome, String arquivo,
			String observacao, String usuario, String extensao,
			Integer idCodigo, Long dataProdutoLeadArquivoId) {
		this.id = id;
		this.ativo = ativo;
		this.idProdutoLead = idProdutoLead;
		this.idUsuario = idUsuario;
		this.GUID = GUID;
		this.nome = nome;
		this.arquivo = arquivo;
		this.observacao = observacao;
		this.usuario = usuario;
		this.extensao = extensao;
		this.idCodigo = idCodigo;
		this.dataProdutoLeadArquivoId = dataProdutoLeadArquivoId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	public Integer getIdProdutoLead() {
		return idProdutoLead;
	}

	public void setIdProdutoLead(Integer idProdutoLead) {
		this.idProdutoLead = idProdutoLead;
	}

	public Integer getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String gUID) {
		GUID = gUID;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public String getArquivo() {
		return arquivo;
	}

	public void setArquivo(String arquivo) {
		this.arquivo = arquivo;
	}

	public String getObservacao() {
		return observacao;
	}

	public void setObservacao(String observacao) {
		this.observacao = observacao;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getExtensao() {
		return extensao;
	}

	public void setExtensao(String extensao) {
		this.extensao = extensao;
	}

	public Integer getIdCodigo() {
		return idCodigo;
	}

	public void setIdCodigo(Integer idCodigo) {
		this.idCodigo = idCodigo;
	}

	public Long getDataProdutoLeadArquivoId() {
		return dataProdutoLeadArquivoId;
	}

	public void setDataProdutoLeadArquivoId(Long dataProdutoLeadArquivoId) {
		this.dataProdutoLeadArquivoId = dataProdutoLeadArquivoId;
	}

	/**
	 * Returns the row id that the DAO insert produced.
	 */
	public long insert() {
		__throwIfDetached();
		return myDao.insert(this);
	}

	/** Deletes this object from the database. */
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	/** Flushes the latest changes to the database. */
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	/** Refreshes this object with the newest values from the database. */
	public void refresh() {
		__throwIfDetached();
		myDao.refresh(this);
	}

	/** Throws if this entity has no DAO to work with. */
	private void __throwIfDetached() {
		// Throws a DaoException with a clear message here instead of failing with a null reference
		// inside the DAO call.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

	public String getUrl() {
		// Each run of whitespace becomes a single %20, so "a  b.pdf" turns into "a%20b.pdf"; no
		// other characters are encoded, and arquivo must not be null.
		return "https://docs.google.com/gview?embedded=true&url=" + getArquivo().replaceAll("\\s+", "%20");
	}

}
