/*
 * Plain data holder whose fields mirror a JSON object read or written by Gson, linked to a
 * MetaMatinalProduto through metaMatinalProdutoId. Fields annotated with @SerializedName use the
 * capitalized keys given there, while id and metaMatinalProdutoId have no annotation, so Gson uses
 * their field names as keys. Every field is a boxed type, so a key missing from the JSON stays
 * null rather than becoming 0 or false.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class MetaMatinalProdutoDias {


    @SerializedName("IdMetaMatinalUsuario")
    private Integer idMetaMatinalUsuario;

    @SerializedName("Sugestao")
    private Double sugestao;

    @SerializedName("Valor")
    private Double valor;

    @SerializedName("DataReferencia")
    private String dataReferencia;

    @SerializedName("Ativo")
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    private String dataInclusao;

    private Long id;

    /**
     * Holds a Long to match the key type of MetaMatinalProduto, whose id is a Long.
     */
    private Long metaMatinalProdutoId;



    /**
     * Gson can create instances through this no-argument constructor; every field stays null until
     * set.
     */
    public MetaMatinalProdutoDias() {

    }

    /**
     * Parameter order differs from field order: id comes first, sugestao precedes valor, and
     * metaMatinalProdutoId comes last, so callers must pass arguments in this exact order.
     */
    public MetaMatinalProdutoDias(Long id, Integer idMetaMatinalUsuario, Double sugestao, Double valor, String dataReferencia, Boolean ativo, String dataAtualizacao, String dataInclusao, Long metaMatinalProdutoId) {
        this.id = id;
        this.idMetaMatinalUsuario = idMetaMatinalUsuario;
        this.sugestao = sugestao;
        this.valor = valor;
        this.dataReferencia = dataReferencia;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.metaMatinalProdutoId = metaMatinalProdutoId;
    }

    /**
     * Sets only id; all other fields stay null.
     */
    public MetaMatinalProdutoDias(Long id) {
        this.id = id;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdMetaMatinalUsuario() {
        return idMetaMatinalUsuario;
    }

    public void setIdMetaMatinalUsuario(Integer idMetaMatinalUsuario) {
        this.idMetaMatinalUsuario = idMetaMatinalUsuario;
    }

    public Double getSugestao() {
        return sugestao;
    }

    public void setSugestao(Double sugestao) {
        this.sugestao = sugestao;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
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


    public Long getMetaMatinalProdutoId() {
        return metaMatinalProdutoId;
    }

    public void setMetaMatinalProdutoId(Long metaMatinalProdutoId) {
        this.metaMatinalProdutoId = metaMatinalProdutoId;
    }


}
