/*
 * Holds one SugestaoProduto record that serves both as a Gson model and as a row of
 * SUGESTAO_PRODUTO. SugestaoProdutoDao reads and writes it through the full constructor, getters
 * and setters. JSON keys are the capitalised names given in @SerializedName, and sugestaoClienteId
 * links the row to its SugestaoCliente parent.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SugestaoProduto {

    private Long id;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    @SerializedName("IdCodigo")
    private Integer idCodigo;
    @SerializedName("IdProduto")
    private Integer idProduto;
    @SerializedName("Media")
    private Integer media;
    @Expose
    private Long sugestaoClienteId;

    public SugestaoProduto() {
    }

    public SugestaoProduto(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column ordinals, which SugestaoProdutoDao.readEntity relies on
     * when it builds instances from a cursor.
     */
    public SugestaoProduto(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer idProduto, Integer media, Long sugestaoClienteId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idProduto = idProduto;
        this.media = media;
        this.sugestaoClienteId = sugestaoClienteId;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdProduto() {
        return idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getMedia() {
        return media;
    }

    public void setMedia(Integer media) {
        this.media = media;
    }

    public Long getSugestaoClienteId() {
        return sugestaoClienteId;
    }

    public void setSugestaoClienteId(Long sugestaoClienteId) {
        this.sugestaoClienteId = sugestaoClienteId;
    }

}
