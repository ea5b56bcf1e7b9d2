/*
 * Holds one EtapaModuloCurso record that Gson fills from JSON, and it saves, deletes, updates and
 * reloads itself through its own EtapaModuloCursoDao. Unlike the static handles in EstoqueItem,
 * the session and DAO are fetched for each instance as its fields are initialized. Every object
 * built through a constructor, including one Gson builds through the no-argument constructor,
 * therefore needs ObtarixApplication's session to exist. It also finds its matching progress entry
 * by GUID and idCodigo.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class EtapaModuloCurso {

	/**
	 * transient keeps Gson from writing or reading these two fields; only the initializers set
	 * them.
	 */
	private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
	private transient EtapaModuloCursoDao myDao = daoSession.getEtapaModuloCursoDao();

	private Long id;

	@SerializedName("IdCurso")
	private Integer idCurso;

	@SerializedName("IdModulo")
	private Integer idModulo;

	@SerializedName("Modulo")
	private String modulo;

	@SerializedName("Nome")
	private String nome;

	@SerializedName("Arquivo")
	private String arquivo;

	@SerializedName("IdTipoEtapaModuloCurso")
	private Integer idTipoEtapaModuloCurso;

	@SerializedName("Ordem")
	private Integer ordem;

	@SerializedName("IdFormulario")
	private Integer idFormulario;

	@SerializedName("Liberado")
	private Boolean liberado;

	/**
	 * The JSON "Id" goes into this field, not into id. Together with GUID, it is what
	 * getProgressoEtapaModuloCurso matches on.
	 */
	@SerializedName("Id")
	private Integer idCodigo;

	@SerializedName("Ativo")
	private Boolean ativo;

	@SerializedName("GUID")
	private String GUID;

	@SerializedName("Tempo")
	private String tempo;

	@SerializedName("Concluido")
	private Boolean concluido;

	/**
	 * Parent key with no JSON name; Gson fills it only if the JSON carries the field name itself.
	 */
	private Long dataStatusEtapaModuloCursoId;

	public EtapaModuloCurso() {
	}

	public EtapaModuloCurso(Long id) {
		this.id = id;
	}

	public EtapaModuloCurso(Long id, Integer idCurso, Integer idModulo, String modulo, String nome, String arquivo, Integer idTipoEtapaModuloCurso, Integer ordem, Integer idFormulario, Boolean liberado, Integer idCodigo, Boolean ativo, String GUID, String tempo, Boolean concluido, Long dataStatusEtapaModuloCursoId) {
		this.id = id;
		this.idCurso = idCurso;
		this.idModulo = idModulo;
		this.modulo = modulo;
		this.nome = nome;
		this.arquivo = arquivo;
		this.idTipoEtapaModuloCurso = idTipoEtapaModuloCurso;
		this.ordem = ordem;
		this.idFormulario = idFormulario;
		this.liberado = liberado;
		this.idCodigo = idCodigo;
		this.ativo = ativo;
		this.GUID = GUID;
		this.tempo = tempo;
		this.concluido = concluido;
		this.dataStatusEtapaModuloCursoId = dataStatusEtapaModuloCursoId;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getIdCurso() {
		return idCurso;
	}

	public void setIdCurso(Integer idCurso) {
		this.idCurso = idCurso;
	}

	public Integer getIdModulo() {
		return idModulo;
	}

	public void setIdModulo(Integer idModulo) {
		this.idModulo = idModulo;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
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

	public Integer getIdTipoEtapaModuloCurso() {
		return idTipoEtapaModuloCurso;
	}

	public void setIdTipoEtapaModuloCurso(Integer idTipoEtapaModuloCurso) {
		this.idTipoEtapaModuloCurso = idTipoEtapaModuloCurso;
	}

	public Integer getOrdem() {
		return ordem;
	}

	public void setOrdem(Integer ordem) {
		this.ordem = ordem;
	}

	public Integer getIdFormulario() {
		return idFormulario;
	}

	public void setIdFormulario(Integer idFormulario) {
		this.idFormulario = idFormulario;
	}

	public Boolean getLiberado() {
		return liberado;
	}

	public void setLiberado(Boolean liberado) {
		this.liberado = liberado;
	}

	public Integer getIdCodigo() {
		return idCodigo;
	}

	public void setIdCodigo(Integer idCodigo) {
		this.idCodigo = idCodigo;
	}

	public Boolean getAtivo() {
		return ativo;
	}

	public void setAtivo(Boolean ativo) {
		this.ativo = ativo;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String GUID) {
		this.GUID = GUID;
	}

	public String getTempo() {
		return tempo;
	}

	public void setTempo(String tempo) {
		this.tempo = tempo;
	}

	public Boolean getConcluido() {
		return concluido;
	}

	public void setConcluido(Boolean concluido) {
		this.concluido = concluido;
	}

	public Long getDataStatusEtapaModuloCursoId() {
		return dataStatusEtapaModuloCursoId;
	}

	public void setDataStatusEtapaModuloCursoId(Long dataStatusEtapaModuloCursoId) {
		this.dataStatusEtapaModuloCursoId = dataStatusEtapaModuloCursoId;
	}

	/**
	 * insertOrReplace overwrites a row that already has this id instead of failing, and returns
	 * the row id.
	 */
	public long insert() {
		__throwIfDetached();
		return myDao.insertOrReplace(this);
	}

	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	public void refresh() {
		__throwIfDetached();
		myDao.refresh(this);
	}

	/**
	 * Throws if this entity has no DAO to work with.
	 */
	private void __throwIfDetached() {
		// Each persistence method checks this first, so an instance whose DAO lookup gave null
		// fails with a DaoException instead of a NullPointerException.
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

	/**
	 * Looks up the progress entry with the same GUID and idCodigo as this stage.
	 */
	public ProgressoEtapaModuloCurso getProgressoEtapaModuloCurso() {

		// This lookup uses the shared daoSession directly and does not pass through
		// __throwIfDetached.
		QueryBuilder<ProgressoEtapaModuloCurso> queryBuilder = daoSession.getProgressoEtapaModuloCursoDao().queryBuilder();

		queryBuilder.where(ProgressoEtapaModuloCursoDao.Properties.GUID.eq(getGUID()));
		// Successive where calls are joined with AND, so a row must match both GUID and IdCodigo.
		queryBuilder.where(ProgressoEtapaModuloCursoDao.Properties.IdCodigo.eq(getIdCodigo()));

		// unique() returns null when no row matches and throws a DaoException when more than one
		// does.
		return queryBuilder.unique();
	}
}
