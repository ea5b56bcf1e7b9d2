/*
 * Keeps one indicator record for a student both as a row in the local greenDAO database and as an
 * object Gson fills from server JSON. Field initializers fetch the application's DaoSession and
 * its matching DAO on every construction. An instance built with new, or through the no-argument
 * constructor that Gson uses, is therefore attached whenever that session already exists.
 * __setDaoSession can later swap or clear the session. The four persistence shortcuts all go
 * through myDao and throw DaoException when it is missing.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AntopometricaAlunoIndicadorDao) and read from the server JSON through Gson keys.
 */
public class AntopometricaAlunoIndicador {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AntopometricaAlunoIndicadorDao myDao = daoSession != null ? daoSession.getAntopometricaAlunoIndicadorDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdAluno")
    private Integer idAluno;

    @SerializedName("Indicador")
    private String indicador;

    @SerializedName("Valor")
    private Integer valor;

    /**
     * Server-side number read from the JSON key Id, kept apart from the local key id.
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

    @Expose
    private Long perfilAlunoId;

    public AntopometricaAlunoIndicador() {
    }

    public AntopometricaAlunoIndicador(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored column at once. All parameters are boxed types, so any of them may be
     * passed as null.
     */
    public AntopometricaAlunoIndicador(Long id, Integer idAluno, String indicador, Integer valor, Integer idCodigo, Boolean ativo, Integer idIndicador, Integer idTipoQuestionario, String sulfixo, Long perfilAlunoId) {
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

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Replaces the session taken at construction, so later shortcuts act on this session's
        // DAO. Passing null leaves myDao null, which detaches the entity and makes insert, update,
        // refresh and delete throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAntopometricaAlunoIndicadorDao() : null;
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // The attachment check runs first, so a missing session surfaces as a DaoException with a
        // clear message instead of a NullPointerException on myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is null when no session existed at construction and none was set later, or when
        // __setDaoSession was last given null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // Returns the row id that greenDAO reports for the newly inserted row.
        return myDao.insert(this);
    }

}
