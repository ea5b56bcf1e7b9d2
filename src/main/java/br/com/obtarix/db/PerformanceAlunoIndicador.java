/*
 * Holds one indicator value of a student's performance, read from JSON through Gson's serialized
 * names and stored by greenDAO through PerformanceAlunoIndicadorDao. Construction attaches each
 * instance to the application-wide DaoSession, so insert, delete, update and refresh go straight
 * to that DAO; each first checks myDao and throws DaoException when it is null. id and
 * perfilAlunoId carry no JSON name: the first is the local row key, the second the link to a
 * parent profile.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class PerformanceAlunoIndicador {

    private Long id;
    @SerializedName("IdAluno")
    private Integer idAluno;
    @SerializedName("Indicador")
    private String indicador;
    @SerializedName("Valor")
    private Integer valor;
    /**
     * The JSON "Id" lands here rather than in id, keeping the server identifier apart from the
     * local row key; idIndicador is a separate value under "IdIndicador".
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("IdIndicador")
    private Integer idIndicador;
    @SerializedName("IdTipoQuestionario")
    private Integer idTipoQuestionario;
    /**
     * The JSON key must stay spelled exactly as in the annotation for Gson to fill this field.
     */
    @SerializedName("Sulfixo")
    private String sulfixo;
    @SerializedName("Descricao")
    private String descricao;
    private Long perfilAlunoId;
    /**
     * A session must be found in ObtarixApplication at construction, since the next initializer
     * calls it; transient keeps Gson from serializing either field.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Used for active entity operations.
     */
    private transient PerformanceAlunoIndicadorDao myDao = daoSession.getPerformanceAlunoIndicadorDao();

    public PerformanceAlunoIndicador() {
    }

    public PerformanceAlunoIndicador(Long id) {
        this.id = id;
    }

    public PerformanceAlunoIndicador(Long id, Integer idAluno, String indicador, Integer valor, Integer idCodigo, Boolean ativo, Integer idIndicador, Integer idTipoQuestionario, String sulfixo, String descricao, Long perfilAlunoId) {
        this.id = id;
        this.idAluno = idAluno;
        this.indicador = indicador;
        this.valor = valor;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idIndicador = idIndicador;
        this.idTipoQuestionario = idTipoQuestionario;
        this.sulfixo = sulfixo;
        this.descricao = descricao;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Long getPerfilAlunoId() {
        return perfilAlunoId;
    }

    public void setPerfilAlunoId(Long perfilAlunoId) {
        this.perfilAlunoId = perfilAlunoId;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Returns the row id from the DAO's insert; the detach check runs first so a missing DAO
        // surfaces as DaoException.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // Writes every field back to the row matched by id, so id must already be set, as after an
        // insert.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Replaces the in-memory values with the stored row's, discarding unsaved setter changes.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is assigned only by its initializer, so this throws only when that initializer
        // yielded null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
