/*
 * Carries one product's worth of entry data together with the ObjetoProduto, Formulario,
 * Questionario and QuestionarioCriterio it refers to, as plain mutable fields behind getter and
 * setter pairs. It does no validation or computation, so any field may be null. Callers must check
 * the Integer, Double and Boolean values before unboxing them. It can be filled field by field
 * through the setters or in one step through the fifteen-argument constructor.
 */
package br.com.obtarix.pesquisa.view.unificada.model;

import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

/**
 * Keeps no state beyond its fields and shares the stored object references with whoever passed
 * them in. Getters hand back those same references, not copies.
 */
public class Required {

    private ObjetoProduto objetoProduto;
    private Formulario formulario;
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    private Integer quantidade;
    private Integer totalFrente;
    private Double precoVenda;
    /**
     * Stored as an unparsed String; no format is enforced here.
     */
    private String validade;
    private String lote;
    /**
     * Boxed Boolean, so it has three states: null when never set, true and false. Unboxing a null
     * into a boolean throws NullPointerException. Its accessors are getRuptura and setRuptura,
     * without the is prefix.
     */
    private Boolean isRuptura;
    /**
     * Same three-state Boolean as isRuptura, read and written through getProdutoCadastrado and
     * setProdutoCadastrado.
     */
    private Boolean isProdutoCadastrado;
    private Double precoCompra;
    private Double estoqueFisico;
    private Integer frenteItem;
    private String resposta;

    /**
     * Leaves every field null, including the numeric and flag wrappers.
     */
    public Required() { }

    /**
     * Arguments are assigned in the order the fields are declared. Several neighbouring parameters
     * share a type: precoCompra and estoqueFisico are both Double, and quantidade and totalFrente
     * are both Integer. Swapping two of them still compiles but stores the values in the wrong
     * fields.
     */
    public Required(ObjetoProduto objetoProduto, Formulario formulario, Questionario questionario, QuestionarioCriterio questionarioCriterio, Integer quantidade, Integer totalFrente, Double precoVenda, String validade, String lote, Boolean isRuptura, Boolean isProdutoCadastrado, Double precoCompra, Double estoqueFisico, Integer frenteItem, String resposta) {
        this.objetoProduto = objetoProduto;
        this.formulario = formulario;
        this.questionario = questionario;
        this.questionarioCriterio = questionarioCriterio;
        this.quantidade = quantidade;
        this.totalFrente = totalFrente;
        this.precoVenda = precoVenda;
        this.validade = validade;
        this.lote = lote;
        this.isRuptura = isRuptura;
        this.isProdutoCadastrado = isProdutoCadastrado;
        this.precoCompra = precoCompra;
        this.estoqueFisico = estoqueFisico;
        this.frenteItem = frenteItem;
        this.resposta = resposta;
    }

    public ObjetoProduto getObjetoProduto() {
        return objetoProduto;
    }

    public void setObjetoProduto(ObjetoProduto objetoProduto) {
        this.objetoProduto = objetoProduto;
    }

    public Formulario getFormulario() {
        return formulario;
    }

    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    public Questionario getQuestionario() {
        return questionario;
    }

    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Integer getTotalFrente() {
        return totalFrente;
    }

    public void setTotalFrente(Integer totalFrente) {
        this.totalFrente = totalFrente;
    }

    public Double getPrecoVenda() {
        return precoVenda;
    }

    public void setPrecoVenda(Double precoVenda) {
        this.precoVenda = precoVenda;
    }

    public String getValidade() {
        return validade;
    }

    public void setValidade(String validade) {
        this.validade = validade;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public Boolean getRuptura() {
        return isRuptura;
    }

    public void setRuptura(Boolean ruptura) {
        isRuptura = ruptura;
    }

    public Double getPrecoCompra() {
        return precoCompra;
    }

    public void setPrecoCompra(Double precoCompra) {
        this.precoCompra = precoCompra;
    }

    public Double getEstoqueFisico() {
        return estoqueFisico;
    }

    public void setEstoqueFisico(Double estoqueFisico) {
        this.estoqueFisico = estoqueFisico;
    }

    public Integer getFrenteItem() {
        return frenteItem;
    }

    public void setFrenteItem(Integer frenteItem) {
        this.frenteItem = frenteItem;
    }

    public Boolean getProdutoCadastrado() {
        return isProdutoCadastrado;
    }

    public void setProdutoCadastrado(Boolean produtoCadastrado) {
        isProdutoCadastrado = produtoCadastrado;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }
}
