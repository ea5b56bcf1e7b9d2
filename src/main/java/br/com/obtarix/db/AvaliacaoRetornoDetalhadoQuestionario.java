/*
 * Holds one questionnaire entry of a detailed evaluation result, filled from JSON by Gson through
 * its field annotations and stored in SQLite through AvaliacaoRetornoDetalhadoQuestionarioDao.
 * Each instance takes the application's DaoSession and its DAO when constructed, so insert,
 * delete, update and refresh work on it directly, each first checking that the DAO is present. The
 * id field is the local row key, idCodigo carries the JSON "Id", and avaliacaoRetornoDetalhadoId
 * is the value the DAO's to-many query uses to group entries under one AvaliacaoRetornoDetalhado.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class AvaliacaoRetornoDetalhadoQuestionario {

    /**
     * Transient keeps the session and DAO out of Gson and Java serialization; both are resolved at
     * construction, so the application's session must exist before any instance is built,
     * including by Gson or by the DAO's readEntity.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient AvaliacaoRetornoDetalhadoQuestionarioDao myDao = daoSession.getAvaliacaoRetornoDetalhadoQuestionarioDao();

    /**
     * Local SQLite key stored in _id, with no Gson annotation; it stays null until an insert
     * writes the new row id back.
     */
    private Long id;

    @Expose
    @SerializedName("Questionario")
    private String questionario;
    @Expose
    @SerializedName("TotalRespondido")
    private Integer totalRespondido;
    @Expose
    @SerializedName("Aderencia")
    private Double aderencia;
    @Expose
    @SerializedName("NotaTotal")
    private String notaTotal;

    @Expose
    @SerializedName("NotaIndividual")
    private String notaIndividual;
    @Expose
    @SerializedName("Cor")
    private String cor;
    /**
     * Server-side id from the JSON "Id", stored in ID_CODIGO and separate from the local key id.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose
    @SerializedName("Texto")
    private Boolean texto;
    @Expose
    @SerializedName("Resposta")
    private String resposta;

    @Expose
    private Long avaliacaoRetornoDetalhadoId;

    public AvaliacaoRetornoDetalhadoQuestionario() {
    }

    public AvaliacaoRetornoDetalhadoQuestionario(Long id) {
        this.id = id;
    }

    /**
     * Argument order must match the column order readEntity uses, index 0 to 11; swapping two
     * same-typed parameters such as notaTotal and notaIndividual would still compile but load data
     * into the wrong fields.
     */
    public AvaliacaoRetornoDetalhadoQuestionario(Long id, String questionario, Integer totalRespondido, Double aderencia, String notaTotal, String notaIndividual, String cor, Integer idCodigo, Boolean ativo, Boolean texto, String resposta, Long avaliacaoRetornoDetalhadoId) {
        this.id = id;
        this.questionario = questionario;
        this.totalRespondido = totalRespondido;
        this.aderencia = aderencia;
        this.notaTotal = notaTotal;
        this.notaIndividual = notaIndividual;
        this.cor = cor;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.texto = texto;
        this.resposta = resposta;
        this.avaliacaoRetornoDetalhadoId = avaliacaoRetornoDetalhadoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    public Integer getTotalRespondido() {
        return totalRespondido;
    }

    public void setTotalRespondido(Integer totalRespondido) {
        this.totalRespondido = totalRespondido;
    }

    public Double getAderencia() {
        return aderencia;
    }

    public void setAderencia(Double aderencia) {
        this.aderencia = aderencia;
    }

    public String getNotaTotal() {
        return notaTotal;
    }

    public void setNotaTotal(String notaTotal) {
        this.notaTotal = notaTotal;
    }

    public String getNotaIndividual() {
        return notaIndividual;
    }

    public void setNotaIndividual(String notaIndividual) {
        this.notaIndividual = notaIndividual;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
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

    public Boolean getTexto() {
        return texto;
    }

    public void setTexto(Boolean texto) {
        this.texto = texto;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public Long getAvaliacaoRetornoDetalhadoId() {
        return avaliacaoRetornoDetalhadoId;
    }

    public void setAvaliacaoRetornoDetalhadoId(Long avaliacaoRetornoDetalhadoId) {
        this.avaliacaoRetornoDetalhadoId = avaliacaoRetornoDetalhadoId;
    }

    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public void insert() {
        // An entity whose id already exists overwrites that row rather than raising a constraint
        // error; with a null id a new row is added.
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // The row is matched by id, so the entity needs a non-null id from an earlier insert or
        // load.
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        // Overwrites every in-memory field, including unsaved changes, with the stored row having
        // this id.
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Raises DaoException when no DAO is held, so the four operations fail with a named error.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
