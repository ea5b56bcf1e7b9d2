/*
 * Holds one item of a questionnaire answer, such as its criterion, correctness and grade. It is
 * filled from JSON by Gson and appears in the parent answer's item list. The class is a plain
 * value holder with getters and setters. It keeps no session or DAO of its own.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProgressoEtapaModuloCursoQuestionarioItem {

    @SerializedName("Ativo")
    @Expose
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    @Expose
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    @Expose
    private String dataInclusao;

    /**
     * The JSON "Id" lands in idCodigo, separate from the local key id below.
     */
    @SerializedName("Id")
    @Expose
    private Integer idCodigo;

    @SerializedName("Correta")
    @Expose
    private Boolean correta;

    @SerializedName("IdCriterio")
    @Expose
    private Integer idCriterio;

    /**
     * The parent's id as sent in the JSON, kept apart from the local link field
     * progressoEtapaModuloCursoQuestionarioId.
     */
    @SerializedName("IdProgressoEtapaModuloCursoQuestionario")
    @Expose
    private Integer idProgressoEtapaModuloCursoQuestionario;

    @SerializedName("Nota")
    @Expose
    private Double nota;

    private Long id;

    /**
     * Local link field with no Gson annotation; the parent's lazy getter asks the item DAO for
     * items using the parent's local id.
     */
    private Long progressoEtapaModuloCursoQuestionarioId;

    public ProgressoEtapaModuloCursoQuestionarioItem() {
    }

    public ProgressoEtapaModuloCursoQuestionarioItem(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored field from its arguments in the order shown, from the local key to the
     * local parent link.
     */
    public ProgressoEtapaModuloCursoQuestionarioItem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, Integer idCriterio, Integer idProgressoEtapaModuloCursoQuestionario, Double nota, Long progressoEtapaModuloCursoQuestionarioId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.idCriterio = idCriterio;
        this.idProgressoEtapaModuloCursoQuestionario = idProgressoEtapaModuloCursoQuestionario;
        this.nota = nota;
        this.progressoEtapaModuloCursoQuestionarioId = progressoEtapaModuloCursoQuestionarioId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getCorreta() {
        return this.correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public Integer getIdCriterio() {
        return this.idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdProgressoEtapaModuloCursoQuestionario() {
        return this.idProgressoEtapaModuloCursoQuestionario;
    }

    public void setIdProgressoEtapaModuloCursoQuestionario(Integer idProgressoEtapaModuloCursoQuestionario) {
        this.idProgressoEtapaModuloCursoQuestionario = idProgressoEtapaModuloCursoQuestionario;
    }

    public Double getNota() {
        return this.nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public Long getProgressoEtapaModuloCursoQuestionarioId() {
        return this.progressoEtapaModuloCursoQuestionarioId;
    }

    public void setProgressoEtapaModuloCursoQuestionarioId(Long progressoEtapaModuloCursoQuestionarioId) {
        this.progressoEtapaModuloCursoQuestionarioId = progressoEtapaModuloCursoQuestionarioId;
    }

}
