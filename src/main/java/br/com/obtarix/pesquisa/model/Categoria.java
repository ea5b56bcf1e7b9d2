/*
 * Plain data holder for one category record: five numeric identifiers, the matching text fields, a
 * base64 string and a publication type code, each read and written through its own getter and
 * setter with no validation or other logic. The six-argument constructor fills only the numeric
 * fields, so the text fields and base64 start null until they are set, and the empty constructor
 * leaves every field null.
 */
package br.com.obtarix.pesquisa.model;

public class Categoria {

    private Integer idCategoria;
    private Integer idDivulgacaoProduto;
    private Integer idMarca;
    private Integer idSubCategoria;
    private Integer idTipoDivulgacaoProduto;
    private String categoria;
    private String divulgacaoProduto;
    private String marca;
    private String subCategoria;
    private String tipoDivulgacaoProduto;
    /**
     * Only stored and returned here; nothing in this class encodes or decodes it.
     */
    private String base64;
    /**
     * Filled by the constructor's last argument, idTipoDivulgacao, and by setTipoDivulgacao; there
     * is no separate field with that id name.
     */
    private Integer tipoDivulgacao;

    /**
     * Arguments map one to one onto the id fields in the order given, except the last, which lands
     * in tipoDivulgacao; for example new Categoria(1, 2, 3, 4, 5, 6) makes getTipoDivulgacao()
     * return 6 while getCategoria() still returns null.
     */
    public Categoria(Integer idCategoria, Integer idDivulgacaoProduto, Integer idMarca, Integer idSubCategoria, Integer idTipoDivulgacaoProduto, Integer idTipoDivulgacao) {
        this.idCategoria = idCategoria;
        this.idDivulgacaoProduto = idDivulgacaoProduto;
        this.idMarca = idMarca;
        this.idSubCategoria = idSubCategoria;
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
        this.tipoDivulgacao = idTipoDivulgacao;
    }

    /**
     * All fields are boxed types, so an id that was never set reads back as null, not 0.
     */
    public Categoria() {
    }

    public Integer getIdCategoria() {
        return idCategoria;
    }

    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }

    public Integer getIdDivulgacaoProduto() {
        return idDivulgacaoProduto;
    }

    public void setIdDivulgacaoProduto(Integer idDivulgacaoProduto) {
        this.idDivulgacaoProduto = idDivulgacaoProduto;
    }

    public Integer getIdMarca() {
        return idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public Integer getIdSubCategoria() {
        return idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public Integer getIdTipoDivulgacaoProduto() {
        return idTipoDivulgacaoProduto;
    }

    public void setIdTipoDivulgacaoProduto(Integer idTipoDivulgacaoProduto) {
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getDivulgacaoProduto() {
        return divulgacaoProduto;
    }

    public void setDivulgacaoProduto(String divulgacaoProduto) {
        this.divulgacaoProduto = divulgacaoProduto;
    }

    public String getMarca() {
        return marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getSubCategoria() {
        return subCategoria;
    }

    public void setSubCategoria(String subCategoria) {
        this.subCategoria = subCategoria;
    }

    public String getTipoDivulgacaoProduto() {
        return tipoDivulgacaoProduto;
    }

    public void setTipoDivulgacaoProduto(String tipoDivulgacaoProduto) {
        this.tipoDivulgacaoProduto = tipoDivulgacaoProduto;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public Integer getTipoDivulgacao() {
        return tipoDivulgacao;
    }

    /**
     * Writes the same field that the constructor's sixth argument fills, despite the parameter
     * name.
     */
    public void setTipoDivulgacao(Integer idTipoDivulgacao) {
        this.tipoDivulgacao = idTipoDivulgacao;
    }
}
