/*
 * Holds one indicator value for a student, parsed from JSON by Gson and stored through
 * FisicaAlunoIndicadorDao. The SerializedName annotations map capitalized JSON keys onto fields.
 * perfilAlunoId is a stored Long with no JSON key. Like Filtro, each instance gets its DAO from
 * the application session when created and offers insert, delete, update and refresh on itself.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class FisicaAlunoIndicador {

    /**
     * Local database key; no annotation maps a JSON key onto it, so parsing does not set it.
     */
    private Long id;
    @SerializedName("IdAluno")
    private Integer idAluno;
    @SerializedName("Indicador")
    private String indicador;
    @SerializedName("Valor")
    private Integer valor;
    /**
     * The server's "Id" lands here rather than in id, so the remote identifier is kept apart from
     * the local row key.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("IdIndicador")
    private Integer idIndicador;
    @SerializedName("IdTipoQuestionario")
    private Integer idTipoQuestionario;
    @SerializedName("Sulfixo")
    private String sulfixo;
    private Long perfilAlunoId;

    /** Used for active entity operations. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient FisicaAlunoIndicadorDao myDao = daoSession.getFisicaAlunoIndicadorDao();

    /**
     * Gson uses this no-arg constructor when it exists, so the field initializers run and parsed
     * objects are attached to the DAO too; the transient session fields are skipped by Gson by
     * default, so JSON cannot overwrite them.
     */
    public FisicaAlunoIndicador() {
    }

    public FisicaAlunoIndicador(Long id) {
        this.id = id;
    }

    public FisicaAlunoIndicador(Long id, Integer idAluno, String indicador, Integer valor, Integer idCodigo, Boolean ativo, Integer idIndicador, Integer idTipoQuestionario, String sulfixo, Long perfilAlunoId) {
        this.id = id;
        this.idAluno = idAluno;
        this.indicador = indicador;
        this.valor = valor;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idIndicador = idIndicador;
        this.idTipoQuestionario = idTipoQuestionario;
        this.sulfixo = sulfixo;
        this.perfilAlunoId = perfilAlunoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public Integer getValor() {
        return valor;
    }

    public void setValor(Integer valor) {
        this.valor = valor;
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

    public Integer getIdIndicador() {
        return idIndicador;
    }

    public void setIdIndicador(Integer idIndicador) {
        this.idIndicador = idIndicador;
    }

    public Integer getIdTipoQuestionario() {
        return idTipoQuestionario;
    }

    public void setIdTipoQuestionario(Integer idTipoQuestionario) {
        this.idTipoQuestionario = idTipoQuestionario;
    }

    public String getSulfixo() {
        return sulfixo;
    }

    public void setSulfixo(String sulfixo) {
        this.sulfixo = sulfixo;
    }

    public Long getPerfilAlunoId() {
        return perfilAlunoId;
    }

    public void setPerfilAlunoId(Long perfilAlunoId) {
        this.perfilAlunoId = perfilAlunoId;
    }

    public long insert() {
        __throwIfDetached();
        // Plain insert, unlike Filtro's insertOrReplace, does not replace an existing row: if a
        // row with the same id is already present, SQLite rejects it. On success it returns the
        // new row id.
        return myDao.insert(this);
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Refreshes this entity from the database using the current identity scope.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is set only by its field initializer, so this fires only if
        // getFisicaAlunoIndicadorDao returned null when the object was created.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
