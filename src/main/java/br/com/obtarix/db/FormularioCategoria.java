/*
 * Holds one form-category record as a plain object that Gson fills from JSON or writes out to it.
 * Fields annotated with @SerializedName map to capitalized JSON keys, while id and
 * dataStatusFormularioCategoriaId carry no annotation, so Gson uses their field names as keys.
 * Both dates stay as the strings received, with no parsing.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

/**
 * Neither the constructors nor the setters check anything, so any field, including id, may be
 * null.
 */
public class FormularioCategoria {

    private Long id;
    /**
     * Gson reads the JSON key Ativo into this field and writes it back under the same key.
     */
    @SerializedName("Ativo")
    private Boolean ativo;
    /**
     * The value is kept exactly as the received text, so comparing or ordering these dates needs
     * parsing first.
     */
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @SerializedName("IdCategoria")
    private Integer idCategoria;
    @SerializedName("IdSubCategoria")
    private Integer idSubCategoria;
    /**
     * With no annotation, the JSON key for this field is its own name,
     * dataStatusFormularioCategoriaId.
     */
    private Long dataStatusFormularioCategoriaId;

    /**
     * The no-argument constructor lets Gson create an instance before it fills in the fields.
     */
    public FormularioCategoria() {
    }

    public FormularioCategoria(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in declaration order. The three Integer ids sit side by side, so
     * swapping them still compiles but stores each value in the wrong field.
     */
    public FormularioCategoria(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idFormulario, Integer idCategoria, Integer idSubCategoria, Long dataStatusFormularioCategoriaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idFormulario = idFormulario;
        this.idCategoria = idCategoria;
        this.idSubCategoria = idSubCategoria;
        this.dataStatusFormularioCategoriaId = dataStatusFormularioCategoriaId;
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

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }

    public Integer getIdSubCategoria() {
        return idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public Long getDataStatusFormularioCategoriaId() {
        return dataStatusFormularioCategoriaId;
    }

    public void setDataStatusFormularioCategoriaId(Long dataStatusFormularioCategoriaId) {
        this.dataStatusFormularioCategoriaId = dataStatusFormularioCategoriaId;
    }
}
