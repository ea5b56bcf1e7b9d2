/*
 * Holds one row of the CHAMADA_ALUNO table and maps it both to SQLite through ChamadaAlunoDao and
 * to JSON through Gson annotations. Each instance fetches the application's DaoSession when it is
 * constructed and keeps that session's ChamadaAlunoDao. Through that DAO, insert, update, delete
 * and refresh act on the database directly from the entity. Several fields are read from JSON but
 * left out when serializing. The plain id and chamadaId carry no Gson annotation and serve as
 * local database keys. getAluno finds the related Aluno by matching a turma and a student code
 * rather than through a stored key.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class ChamadaAluno {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ChamadaAlunoDao myDao = daoSession.getChamadaAlunoDao();

    /**
     * Local primary key mapped to the _id column. It has no Gson annotation, and insert assigns it
     * when it is null.
     */
    private Long id;
    @SerializedName("Ativo")
    @Expose(serialize = false)
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    @Expose(serialize = false)
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    @Expose(serialize = false)
    private String dataInclusao;
    /**
     * Server-side id under the JSON key Id, kept apart from the local id. getAluno does not use
     * it; it matches on idAluno instead.
     */
    @SerializedName("Id")
    @Expose(serialize = false)
    private Integer idCodigo;
    @SerializedName("Ausente")
    @Expose
    private Boolean ausente;
    @SerializedName("GUID")
    @Expose
    private String GUID;
    @SerializedName("IdAluno")
    @Expose
    private Integer idAluno;
    @SerializedName("IdChamada")
    @Expose(serialize = false)
    private Integer idChamada;
    @SerializedName("Presente")
    @Expose
    private Boolean presente;
    @SerializedName("IdTurma")
    @Expose
    private Integer idTurma;
    @SerializedName("IdCliente")
    @Expose
    private Integer idCliente;
    @SerializedName("IdAgendaSports")
    @Expose
    private Integer idAgendaSports;
    /**
     * Local link to the parent row, stored in the CHAMADA_ID column.
     * ChamadaAlunoDao._queryChamada_ChamadaAlunoList uses it to select the rows of one parent.
     * Like id, it has no Gson annotation.
     */
    private Long chamadaId;

    public ChamadaAluno() {}

    public ChamadaAluno(Long id) {
        this.id = id;
    }

    /**
     * Full constructor used by ChamadaAlunoDao.readEntity. Its argument order matches the table's
     * column order, so adding a column means changing both together.
     */
    public ChamadaAluno(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean ausente, String GUID, Integer idAluno, Integer idChamada, Boolean presente, Integer idTurma, Integer idCliente, Integer idAgendaSports, Long chamadaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.ausente = ausente;
        this.GUID = GUID;
        this.idAluno = idAluno;
        this.idChamada = idChamada;
        this.presente = presente;
        this.idTurma = idTurma;
        this.idCliente = idCliente;
        this.idAgendaSports = idAgendaSports;
        this.chamadaId = chamadaId;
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

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAusente() {
        return ausente;
    }

    public void setAusente(Boolean ausente) {
        this.ausente = ausente;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    public Integer getIdChamada() {
        return idChamada;
    }

    public void setIdChamada(Integer idChamada) {
        this.idChamada = idChamada;
    }

    public Boolean getPresente() {
        return presente;
    }

    public void setPresente(Boolean presente) {
        this.presente = presente;
    }

    public Integer getIdTurma() {
        return idTurma;
    }

    public void setIdTurma(Integer idTurma) {
        this.idTurma = idTurma;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdAgendaSports() {
        return idAgendaSports;
    }

    public void setIdAgendaSports(Integer idAgendaSports) {
        this.idAgendaSports = idAgendaSports;
    }

    public Long getChamadaId() {
        return chamadaId;
    }

    public void setChamadaId(Long chamadaId) {
        this.chamadaId = chamadaId;
    }

    /**
     * Uses insertOrReplace, so a record whose id already exists overwrites that row instead of
     * failing. With a null id, a new row is added and its rowid is written back into id.
     */
    public void insert(){
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    public void delete(){
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update(){
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh(){
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Each active-entity method calls this first. When myDao is null, they fail with a
     * DaoException instead of a NullPointerException.
     */
    private void __throwIfDetached(){
        if(myDao == null){
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Runs a fresh query on every call, matching Aluno.idTurma to this idTurma and Aluno.idCodigo
     * to this idAluno. unique returns null when nothing matches and throws a DaoException when
     * more than one Aluno matches both values.
     */
    public Aluno getAluno() {
        QueryBuilder<Aluno> queryBuilder = daoSession.getAlunoDao().queryBuilder();
        queryBuilder.where(AlunoDao.Properties.IdTurma.eq(getIdTurma()));
        queryBuilder.where(AlunoDao.Properties.IdCodigo.eq(getIdAluno()));
        return queryBuilder.unique();
    }
}
