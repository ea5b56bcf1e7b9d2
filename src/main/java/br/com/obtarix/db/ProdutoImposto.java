/*
 * Plain holder for one product tax record, read from JSON by Gson through the SerializedName
 * fields. It has no persistence logic of its own. Two fields have no JSON name and exist only
 * locally: the Long key and the link to a parent record.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class ProdutoImposto {

    /**
     * Local key with no SerializedName, so Gson matches it only by the field name id.
     */
    private Long id;

    @SerializedName("IdProduto")
    private Integer idProduto;

    @SerializedName("IdImposto")
    private Integer idImposto;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("Porcentagem")
    private Double porcentagem;

    /**
     * The JSON key Id fills this field, not id. Gson matches names case-sensitively, so Id and id
     * reach different fields.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Local link to a parent record, with no JSON name.
     */
    private Long dataStatusProdutoImpostoId;

    public ProdutoImposto() {
    }

    public ProdutoImposto(Long id) {
        this.id = id;
    }

    /**
     * Positional arguments. idProduto, idImposto and idCodigo are all Integer, so swapping two of
     * them still compiles.
     */
    public ProdutoImposto(Long id, Integer idProduto, Integer idImposto, String descricao, Double porcentagem, Integer idCodigo,
            Boolean ativo, Long dataStatusProdutoImpostoId) {
        this.id = id;
        this.idProduto = idProduto;
        this.idImposto = idImposto;
        this.descricao = descricao;
        this.porcentagem = porcentagem;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusProdutoImpostoId = dataStatusProdutoImpostoId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdImposto() {
        return this.idImposto;
    }

    public void setIdImposto(Integer idImposto) {
        this.idImposto = idImposto;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Double getPorcentagem() {
        return this.porcentagem;
    }

    public void setPorcentagem(Double porcentagem) {
        this.porcentagem = porcentagem;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getDataStatusProdutoImpostoId() {
        return this.dataStatusProdutoImpostoId;
    }

    public void setDataStatusProdutoImpostoId(Long dataStatusProdutoImpostoId) {
        this.dataStatusProdutoImpostoId = dataStatusProdutoImpostoId;
    }
}
