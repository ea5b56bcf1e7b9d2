/*
 * Data holder linking a material id to an IdBandeira value, along with an activity flag and
 * inclusion and update dates kept as strings. Unlike Material and LogisticaItem, it has no DAO
 * calls or session of its own.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class MaterialBandeira {

    /**
     * Local key with no JSON mapping. The server's Id is held separately in idCodigo.
     */
    private Long id;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Stored as the raw string from JSON. Nothing here parses it or checks its format.
     */
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("IdMaterial")
    private Integer idMaterial;

    @SerializedName("IdBandeira")
    private Integer idBandeira;

    private Long dataStatusMaterialBandeiraId;

    public MaterialBandeira() {
    }

    public MaterialBandeira(Long id) {
        this.id = id;
    }

    /**
     * Assigns every field in declaration order. idCodigo, idMaterial and idBandeira are adjacent
     * Integers, so a reordered call still compiles but swaps their values.
     */
    public MaterialBandeira(Long id, Boolean ativo, String dataAtualizacao,
                            String dataInclusao, Integer idCodigo, Integer idMaterial, Integer idBandeira,
                            Long dataStatusMaterialBandeiraId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idMaterial = idMaterial;
        this.idBandeira = idBandeira;
        this.dataStatusMaterialBandeiraId = dataStatusMaterialBandeiraId;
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

    public Integer getIdMaterial() {
        return this.idMaterial;
    }

    public void setIdMaterial(Integer idMaterial) {
        this.idMaterial = idMaterial;
    }

    public Integer getIdBandeira() {
        return this.idBandeira;
    }

    public void setIdBandeira(Integer idBandeira) {
        this.idBandeira = idBandeira;
    }

    public Long getDataStatusMaterialBandeiraId() {
        return this.dataStatusMaterialBandeiraId;
    }

    public void setDataStatusMaterialBandeiraId(Long dataStatusMaterialBandeiraId) {
        this.dataStatusMaterialBandeiraId = dataStatusMaterialBandeiraId;
    }
}
