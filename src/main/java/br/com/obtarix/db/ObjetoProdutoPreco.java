/*
 * Holds one product price record mapped by Gson from JSON keys such as "ValorMinimo" and
 * "IdCondicaoPagamento". A local Long id is kept apart from the server's "Id", which lands in
 * idCodigo. It is a plain holder with only constructors and accessors, and nothing ties the
 * minimum, maximum, ideal, discount and base values together.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjetoProdutoPreco {

    private Long id;

    @SuppressWarnings("unused")
    @SerializedName("IdProduto")
    private Integer idProduto;

    /**
     * Boxed Double, so a price missing from the JSON stays null, and callers that unbox it must
     * check first. The same holds for the other Double values.
     */
    @SuppressWarnings("unused")
    @SerializedName("ValorMinimo")
    private Double valorMinimo;

    @SuppressWarnings("unused")
    @SerializedName("ValorMaximo")
    private Double valorMaximo;

    @SuppressWarnings("unused")
    @SerializedName("ValorIdeal")
    private Double valorIdeal;

    @SuppressWarnings("unused")
    @SerializedName("ValorDesconto")
    private Double valorDesconto;

    @SuppressWarnings("unused")
    @SerializedName("IdTipoProdutoPreco")
    private Integer idTipoProdutoPreco;

    @SuppressWarnings("unused")
    @SerializedName("IdCondicaoPagamento")
    private Integer idCondicaoPagamento;

    @SuppressWarnings("unused")
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Boxed Boolean with three states: true, false, or null when the JSON lacks "Ativo".
     */
    @SuppressWarnings("unused")
    @SerializedName("Ativo")
    private Boolean ativo;

    @SuppressWarnings("unused")
    @SerializedName("ValorBase")
    private Double valorBase;

    @SuppressWarnings("unused")
    @SerializedName("IdFamilia")
    private Integer idFamilia;

    @Expose
    private Long dataStatusObjetoProdutoPrecoId;

    /**
     * The no-argument form leaves every field null until setters or Gson fill them.
     */
    public ObjetoProdutoPreco() {
    }

    public ObjetoProdutoPreco(Long id) {
        this.id = id;
    }

    /**
     * Arguments map one to one onto the fields in declaration order. No value is checked, so, for
     * example, a valorMinimo of 50.0 with a valorMaximo of 10.0 is stored as given.
     */
    public ObjetoProdutoPreco(Long id, Integer idProduto, Double valorMinimo,
            Double valorMaximo, Double valorIdeal, Double valorDesconto,
            Integer idTipoProdutoPreco, Integer idCondicaoPagamento,
            Integer idCodigo, Boolean ativo, Double valorBase, Integer idFamilia,
            Long dataStatusObjetoProdutoPrecoId) {
        this.id = id;
        this.idProduto = idProduto;
        this.valorMinimo = valorMinimo;
        this.valorMaximo = valorMaximo;
        this.valorIdeal = valorIdeal;
        this.valorDesconto = valorDesconto;
        this.idTipoProdutoPreco = idTipoProdutoPreco;
        this.idCondicaoPagamento = idCondicaoPagamento;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.valorBase = valorBase;
        this.idFamilia = idFamilia;
        this.dataStatusObjetoProdutoPrecoId = dataStatusObjetoProdutoPrecoId;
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

    public Double getValorMinimo() {
        return this.valorMinimo;
    }

    public void setValorMinimo(Double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    public Double getValorMaximo() {
        return this.valorMaximo;
    }

    public void setValorMaximo(Double valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    public Double getValorIdeal() {
        return this.valorIdeal;
    }

    public void setValorIdeal(Double valorIdeal) {
        this.valorIdeal = valorIdeal;
    }

    public Double getValorDesconto() {
        return this.valorDesconto;
    }

    public void setValorDesconto(Double valorDesconto) {
        this.valorDesconto = valorDesconto;
    }

    public Integer getIdTipoProdutoPreco() {
        return this.idTipoProdutoPreco;
    }

    public void setIdTipoProdutoPreco(Integer idTipoProdutoPreco) {
        this.idTipoProdutoPreco = idTipoProdutoPreco;
    }

    public Integer getIdCondicaoPagamento() {
        return this.idCondicaoPagamento;
    }

    public void setIdCondicaoPagamento(Integer idCondicaoPagamento) {
        this.idCondicaoPagamento = idCondicaoPagamento;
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

    public Double getValorBase() {
        return this.valorBase;
    }

    public void setValorBase(Double valorBase) {
        this.valorBase = valorBase;
    }

    public Integer getIdFamilia() {
        return this.idFamilia;
    }

    public void setIdFamilia(Integer idFamilia) {
        this.idFamilia = idFamilia;
    }

    public Long getDataStatusObjetoProdutoPrecoId() {
        return this.dataStatusObjetoProdutoPrecoId;
    }

    public void setDataStatusObjetoProdutoPrecoId(Long dataStatusObjetoProdutoPrecoId) {
        this.dataStatusObjetoProdutoPrecoId = dataStatusObjetoProdutoPrecoId;
    }

}
