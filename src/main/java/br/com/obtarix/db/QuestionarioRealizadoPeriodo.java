/*
 * Holds one QuestionarioRealizadoPeriodo record as plain fields with getters and setters. The
 * @SerializedName annotations let Gson map capitalised JSON keys such as "IdFormulario" onto these
 * fields. Unlike QuestionarioRealizado, it keeps no DAO or session, so storing it is left to other
 * code.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class QuestionarioRealizadoPeriodo {

    private Long id;
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @SerializedName("IdTipoCriterio")
    private Integer idTipoCriterio;
    @SerializedName("Tipo")
    private Integer tipo;
    /**
     * Also unannotated, so Gson reads it only from a key with this exact field name.
     */
    private Long dataStatusQuestionarioRealizadoPeriodoId;

    /**
     * No-argument constructor, which Gson can use before it fills fields from JSON.
     */
    public QuestionarioRealizadoPeriodo() {
    }

    public QuestionarioRealizadoPeriodo(Long id) {
        this.id = id;
    }

    /**
     * Sets every field at once, in the same order as the field declarations.
     */
    public QuestionarioRealizadoPeriodo(Long id, Integer idFormulario, Integer idQuestionario, Integer idCliente, Integer idCriterio, Integer idTipoCriterio, Integer tipo, Long dataStatusQuestionarioRealizadoPeriodoId) {
        this.id = id;
        this.idFormulario = idFormulario;
        this.idQuestionario = idQuestionario;
        this.idCliente = idCliente;
        this.idCriterio = idCriterio;
        this.idTipoCriterio = idTipoCriterio;
        this.tipo = tipo;
        this.dataStatusQuestionarioRealizadoPeriodoId = dataStatusQuestionarioRealizadoPeriodoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdTipoCriterio() {
        return idTipoCriterio;
    }

    public void setIdTipoCriterio(Integer idTipoCriterio) {
        this.idTipoCriterio = idTipoCriterio;
    }

    public Integer getTipo() {
        return tipo;
    }

    public void setTipo(Integer tipo) {
        this.tipo = tipo;
    }

    public Long getDataStatusQuestionarioRealizadoPeriodoId() {
        return dataStatusQuestionarioRealizadoPeriodoId;
    }

    public void setDataStatusQuestionarioRealizadoPeriodoId(Long dataStatusQuestionarioRealizadoPeriodoId) {
        this.dataStatusQuestionarioRealizadoPeriodoId = dataStatusQuestionarioRealizadoPeriodoId;
    }

}
