/*
 * Holds one media repository record as a plain data object. Gson fills the annotated fields from
 * JSON keys, and the constructors and setters let callers build or change it by hand. Unlike
 * TipoTabPerformance it keeps no DAO session, so creating one does not touch the database.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class TipoTabRepositorioMidia {

    private Long id;
    @SerializedName("IdTipoMidiaOrigem")
    private Integer idTipoMidiaOrigem;
    @SerializedName("IdTipoMidia")
    private Integer idTipoMidia;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("IdSubFuncionalidade")
    private Integer idSubFuncionalidade;
    /**
     * The JSON key "Id" fills idCodigo, not id, so the remote identifier and the local id stay
     * apart.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    /**
     * Has no SerializedName; it and id are set through the constructor or setters rather than from
     * the annotated keys.
     */
    private Long dataTipoTabRepositorioMidiaId;

    /**
     * Leaves every field null; Gson can build instances through this constructor before filling
     * the fields.
     */
    public TipoTabRepositorioMidia() {
    }

    public TipoTabRepositorioMidia(Long id) {
        this.id = id;
    }

    /**
     * Arguments run in the order the fields are declared; passing null for any of them leaves that
     * field unset.
     */
    public TipoTabRepositorioMidia(Long id, Integer idTipoMidiaOrigem, Integer idTipoMidia, String nome, Integer idSubFuncionalidade, Integer idCodigo, Boolean ativo, Long dataTipoTabRepositorioMidiaId) {
        this.id = id;
        this.idTipoMidiaOrigem = idTipoMidiaOrigem;
        this.idTipoMidia = idTipoMidia;
        this.nome = nome;
        this.idSubFuncionalidade = idSubFuncionalidade;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataTipoTabRepositorioMidiaId = dataTipoTabRepositorioMidiaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoMidiaOrigem() {
        return idTipoMidiaOrigem;
    }

    public void setIdTipoMidiaOrigem(Integer idTipoMidiaOrigem) {
        this.idTipoMidiaOrigem = idTipoMidiaOrigem;
    }

    public Integer getIdTipoMidia() {
        return idTipoMidia;
    }

    public void setIdTipoMidia(Integer idTipoMidia) {
        this.idTipoMidia = idTipoMidia;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public Integer getIdSubFuncionalidade() {
        return idSubFuncionalidade;
    }

    public void setIdSubFuncionalidade(Integer idSubFuncionalidade) {
        this.idSubFuncionalidade = idSubFuncionalidade;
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

    public Long getDataTipoTabRepositorioMidiaId() {
        return dataTipoTabRepositorioMidiaId;
    }

    public void setDataTipoTabRepositorioMidiaId(Long dataTipoTabRepositorioMidiaId) {
        this.dataTipoTabRepositorioMidiaId = dataTipoTabRepositorioMidiaId;
    }

}
