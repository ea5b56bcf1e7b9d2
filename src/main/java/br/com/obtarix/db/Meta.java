/*
 * Holds one meta record as plain fields, filled from JSON by Gson or by the constructors and
 * setters. Each @SerializedName ties a capitalized JSON key to a field, while id and dataMetaId
 * carry no annotation, so Gson uses their field names as keys. The server's "Id" lands in
 * idCodigo, kept apart from the local Long id, and every field is a boxed type, so a missing value
 * is held as null.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class Meta {
    /**
     * Local key, separate from the server's "Id"; a JSON document fills it only through a key
     * literally named id.
     */
    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("ValorMeta")
    private Integer valorMeta;
    @SerializedName("IdTipoMeta")
    private Integer idTipoMeta;
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    @SerializedName("IdSubCategoria")
    private Integer idSubCategoria;
    @SerializedName("IdFilial")
    private Integer idFilial;
    @SerializedName("IdRegional")
    private Integer idRegional;
    /**
     * The goal value comes in two forms, integer ValorMeta and decimal ValorMetaDecimal; each is
     * read from its own key, and the class does not derive one from the other.
     */
    @SerializedName("ValorMetaDecimal")
    private Double valorMetaDecimal;
    /**
     * The JSON "Id" is stored here rather than in id.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    private Long dataMetaId;

    /**
     * Gson can create instances through this no-argument constructor, leaving every field absent
     * from the JSON as null.
     */
    public Meta() {
    }

    public Meta(Long id) {
        this.id = id;
    }

    /**
     * Most arguments share the Integer type, so swapping two of them still compiles but stores the
     * values in the wrong fields; the order must match the field declarations.
     */
    public Meta(Long id, Integer idUsuario, Integer valorMeta, Integer idTipoMeta, Integer idFormulario,
                Integer idEmpresa, Integer idSubCategoria, Integer idFilial, Integer idRegional, Double valorMetaDecimal,
                Integer idCodigo, Boolean ativo, Long dataMetaId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.valorMeta = valorMeta;
        this.idTipoMeta = idTipoMeta;
        this.idFormulario = idFormulario;
        this.idEmpresa = idEmpresa;
        this.idSubCategoria = idSubCategoria;
        this.idFilial = idFilial;
        this.idRegional = idRegional;
        this.valorMetaDecimal = valorMetaDecimal;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataMetaId = dataMetaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getValorMeta() {
        return valorMeta;
    }

    public void setValorMeta(Integer valorMeta) {
        this.valorMeta = valorMeta;
    }

    public Integer getIdTipoMeta() {
        return idTipoMeta;
    }

    public void setIdTipoMeta(Integer idTipoMeta) {
        this.idTipoMeta = idTipoMeta;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdSubCategoria() {
        return idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public Integer getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
    }

    public Integer getIdRegional() {
        return idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
    }

    public Double getValorMetaDecimal() {
        return valorMetaDecimal;
    }

    public void setValorMetaDecimal(Double valorMetaDecimal) {
        this.valorMetaDecimal = valorMetaDecimal;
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

    public Long getDataMetaId() {
        return this.dataMetaId;
    }

    public void setDataMetaId(Long dataMetaId) {
        this.dataMetaId = dataMetaId;
    }
}
