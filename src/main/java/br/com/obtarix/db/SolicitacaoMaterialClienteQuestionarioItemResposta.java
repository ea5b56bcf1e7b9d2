/*
 * Holds one item-level answer of a questionnaire response, filled from JSON by Gson and stored
 * locally through a greenDAO DAO. Each instance takes the application's shared DaoSession while it
 * is being built and gets its own DAO from it. insert, delete, update and refresh all check that
 * the DAO is present, then pass the call to it. Two kinds of identity exist side by side: the
 * local key id and parent link solicitacaoMaterialClienteQuestionarioRespostaId, which are never
 * taken from JSON, and the exposed server ids such as idCodigo and
 * idSolicitacaoMaterialClienteQuestionarioResposta.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class SolicitacaoMaterialClienteQuestionarioItemResposta {
    /**
     * Field initializers run in textual order before any constructor body, so this session is
     * fetched for every instance, including ones Gson creates through the no-arg constructor.
     * Being transient, Gson skips it by default.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();


    /**
     * Depends on daoSession being set on the line above, so these two initializers must keep their
     * order. If getDaoSession() returned null, this dereference would throw NullPointerException
     * during construction.
     */
    private transient SolicitacaoMaterialClienteQuestionarioItemRespostaDao myDao = daoSession.getSolicitacaoMaterialClienteQuestionarioItemRespostaDao();

    private Long id;

    /**
     * Boolean é responsável por armazenar a informação de ativo / inativo
     */
    @Expose
    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * With serialize = false, this date string is accepted when parsing JSON but left out when
     * this object is written back to JSON; the same holds for dataInclusao below.
     */
    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * Receives the JSON "Id", which is separate from the local key id.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("EstoqueFisico")
    private Double estoqueFisico;
    @Expose
    @SerializedName("FrenteProduto")
    private Integer frenteProduto;
    /**
     * Kept as a plain string; nothing in this class checks its format or uniqueness.
     */
    @Expose
    @SerializedName("GUID")
    private String GUID;
    @Expose
    @SerializedName("IdCategoria")
    private Integer idCategoria;
    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;
    @Expose
    @SerializedName("IdDivulgacaoProduto")
    private Integer idDivulgacaoProduto;
    @Expose
    @SerializedName("IdFamilia")
    private Integer idFamilia;
    @Expose
    @SerializedName("IdItem")
    private Integer idItem;
    @Expose
    @SerializedName("IdMarca")
    private Integer idMarca;
    @Expose
    @SerializedName("IdPosicaoDivulgacaoProduto")
    private Integer idPosicaoDivulgacaoProduto;
    @Expose
    @SerializedName("IdProduto")
    private Integer idProduto;
    /**
     * Parent response id as sent in JSON, an Integer. The local parent link is the Long field
     * further down, and the two are not synchronised by this class.
     */
    @Expose
    @SerializedName("IdSolicitacaoMaterialClienteQuestionarioResposta")
    private Integer idSolicitacaoMaterialClienteQuestionarioResposta;
    @Expose
    @SerializedName("IdSubCategoria")
    private Integer idSubCategoria;
    @Expose
    @SerializedName("IdTipoDivulgacaoProduto")
    private Integer idTipoDivulgacaoProduto;
    @Expose
    @SerializedName("IdTipoNegociacaoDivulgacaoProduto")
    private Integer idTipoNegociacaoDivulgacaoProduto;
    @Expose
    @SerializedName("IdTipoProduto")
    private Integer idTipoProduto;
    @Expose
    @SerializedName("Lote")
    private String lote;
    @Expose
    @SerializedName("ProdutoPresente")
    private Boolean produtoPresente;
    @Expose
    @SerializedName("Quantidade")
    private Integer quantidade;
    @Expose
    @SerializedName("Resposta")
    private String resposta;
    @Expose
    @SerializedName("TotalFrente")
    private Integer totalFrente;
    @Expose
    @SerializedName("Validade")
    private String validade;
    @Expose
    @SerializedName("ValorItem")
    private Double valorItem;
    @Expose
    @SerializedName("ValorItemCompra")
    private Double valorItemCompra;
    @Expose
    @SerializedName("ValorMaximo")
    private Double valorMaximo;
    @Expose
    @SerializedName("ValorMinimo")
    private Double valorMinimo;

    private Long solicitacaoMaterialClienteQuestionarioRespostaId;

    /**
     * Used by Gson and by code that fills fields through setters. The field initializers still
     * fetch the DAO, so the instance can persist itself right away.
     */
    public SolicitacaoMaterialClienteQuestionarioItemResposta() {
    }

    /**
     * Sets only the local key and leaves every other field null, for example before refresh()
     * loads the rest from the database.
     */
    public SolicitacaoMaterialClienteQuestionarioItemResposta(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and follow the field declaration order. Many are Integer or Double,
     * so swapping two neighbours still compiles; check the order against the field list when
     * adding a column.
     */
    public SolicitacaoMaterialClienteQuestionarioItemResposta(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Double estoqueFisico, Integer frenteProduto, String GUID, Integer idCategoria, Integer idCriterio, Integer idDivulgacaoProduto, Integer idFamilia, Integer idItem, Integer idMarca, Integer idPosicaoDivulgacaoProduto, Integer idProduto, Integer idSolicitacaoMaterialClienteQuestionarioResposta, Integer idSubCategoria, Integer idTipoDivulgacaoProduto, Integer idTipoNegociacaoDivulgacaoProduto, Integer idTipoProduto, String lote, Boolean produtoPresente, Integer quantidade, String resposta, Integer totalFrente, String validade, Double valorItem, Double valorItemCompra, Double valorMaximo, Double valorMinimo, Long solicitacaoMaterialClienteQuestionarioRespostaId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.estoqueFisico = estoqueFisico;
        this.frenteProduto = frenteProduto;
        this.GUID = GUID;
        this.idCategoria = idCategoria;
        this.idCriterio = idCriterio;
        this.idDivulgacaoProduto = idDivulgacaoProduto;
        this.idFamilia = idFamilia;
        this.idItem = idItem;
        this.idMarca = idMarca;
        this.idPosicaoDivulgacaoProduto = idPosicaoDivulgacaoProduto;
        this.idProduto = idProduto;
        this.idSolicitacaoMaterialClienteQuestionarioResposta = idSolicitacaoMaterialClienteQuestionarioResposta;
        this.idSubCategoria = idSubCategoria;
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
        this.idTipoNegociacaoDivulgacaoProduto = idTipoNegociacaoDivulgacaoProduto;
        this.idTipoProduto = idTipoProduto;
        this.lote = lote;
        this.produtoPresente = produtoPresente;
        this.quantidade = quantidade;
        this.resposta = resposta;
        this.totalFrente = totalFrente;
        this.validade = validade;
        this.valorItem = valorItem;
        this.valorItemCompra = valorItemCompra;
        this.valorMaximo = valorMaximo;
        this.valorMinimo = valorMinimo;
        this.solicitacaoMaterialClienteQuestionarioRespostaId = solicitacaoMaterialClienteQuestionarioRespostaId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the boxed value, which is null when the JSON lacked "Ativo"; unboxing it into a
     * boolean would throw NullPointerException.
     */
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

    /**
     * This is the server-side id from JSON "Id", not the key used by insert, update or delete.
     */
    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Double getEstoqueFisico() {
        return this.estoqueFisico;
    }

    public void setEstoqueFisico(Double estoqueFisico) {
        this.estoqueFisico = estoqueFisico;
    }

    public Integer getFrenteProduto() {
        return this.frenteProduto;
    }

    public void setFrenteProduto(Integer frenteProduto) {
        this.frenteProduto = frenteProduto;
    }

    public String getGUID() {
        return this.GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCategoria() {
        return this.idCategoria;
    }

    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }

    public Integer getIdCriterio() {
        return this.idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdDivulgacaoProduto() {
        return this.idDivulgacaoProduto;
    }

    public void setIdDivulgacaoProduto(Integer idDivulgacaoProduto) {
        this.idDivulgacaoProduto = idDivulgacaoProduto;
    }

    public Integer getIdFamilia() {
        return this.idFamilia;
    }

    public void setIdFamilia(Integer idFamilia) {
        this.idFamilia = idFamilia;
    }

    public Integer getIdItem() {
        return this.idItem;
    }

    public void setIdItem(Integer idItem) {
        this.idItem = idItem;
    }

    public Integer getIdMarca() {
        return this.idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
    }

    public Integer getIdPosicaoDivulgacaoProduto() {
        return this.idPosicaoDivulgacaoProduto;
    }

    public void setIdPosicaoDivulgacaoProduto(Integer idPosicaoDivulgacaoProduto) {
        this.idPosicaoDivulgacaoProduto = idPosicaoDivulgacaoProduto;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    /**
     * Integer id from JSON, not the Long local link returned by
     * getSolicitacaoMaterialClienteQuestionarioRespostaId().
     */
    public Integer getIdSolicitacaoMaterialClienteQuestionarioResposta() {
        return this.idSolicitacaoMaterialClienteQuestionarioResposta;
    }

    public void setIdSolicitacaoMaterialClienteQuestionarioResposta(Integer idSolicitacaoMaterialClienteQuestionarioResposta) {
        this.idSolicitacaoMaterialClienteQuestionarioResposta = idSolicitacaoMaterialClienteQuestionarioResposta;
    }

    public Integer getIdSubCategoria() {
        return this.idSubCategoria;
    }

    public void setIdSubCategoria(Integer idSubCategoria) {
        this.idSubCategoria = idSubCategoria;
    }

    public Integer getIdTipoDivulgacaoProduto() {
        return this.idTipoDivulgacaoProduto;
    }

    public void setIdTipoDivulgacaoProduto(Integer idTipoDivulgacaoProduto) {
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
    }

    public Integer getIdTipoNegociacaoDivulgacaoProduto() {
        return this.idTipoNegociacaoDivulgacaoProduto;
    }

    public void setIdTipoNegociacaoDivulgacaoProduto(Integer idTipoNegociacaoDivulgacaoProduto) {
        this.idTipoNegociacaoDivulgacaoProduto = idTipoNegociacaoDivulgacaoProduto;
    }

    public Integer getIdTipoProduto() {
        return this.idTipoProduto;
    }

    public void setIdTipoProduto(Integer idTipoProduto) {
        this.idTipoProduto = idTipoProduto;
    }

    public String getLote() {
        return this.lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public Boolean getProdutoPresente() {
        return this.produtoPresente;
    }

    public void setProdutoPresente(Boolean produtoPresente) {
        this.produtoPresente = produtoPresente;
    }

    public Integer getQuantidade() {
        return this.quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public String getResposta() {
        return this.resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public Integer getTotalFrente() {
        return this.totalFrente;
    }

    public void setTotalFrente(Integer totalFrente) {
        this.totalFrente = totalFrente;
    }

    public String getValidade() {
        return this.validade;
    }

    public void setValidade(String validade) {
        this.validade = validade;
    }

    public Double getValorItem() {
        return this.valorItem;
    }

    public void setValorItem(Double valorItem) {
        this.valorItem = valorItem;
    }

    public Double getValorItemCompra() {
        return this.valorItemCompra;
    }

    public void setValorItemCompra(Double valorItemCompra) {
        this.valorItemCompra = valorItemCompra;
    }

    public Double getValorMaximo() {
        return this.valorMaximo;
    }

    public void setValorMaximo(Double valorMaximo) {
        this.valorMaximo = valorMaximo;
    }

    public Double getValorMinimo() {
        return this.valorMinimo;
    }

    public void setValorMinimo(Double valorMinimo) {
        this.valorMinimo = valorMinimo;
    }

    /**
     * Stays null for objects built from JSON until a caller sets it.
     */
    public Long getSolicitacaoMaterialClienteQuestionarioRespostaId() {
        return this.solicitacaoMaterialClienteQuestionarioRespostaId;
    }

    public void setSolicitacaoMaterialClienteQuestionarioRespostaId(Long solicitacaoMaterialClienteQuestionarioRespostaId) {
        this.solicitacaoMaterialClienteQuestionarioRespostaId = solicitacaoMaterialClienteQuestionarioRespostaId;
    }

    /**
     * Returns the row id the DAO reports for the new row. Calling this twice on the same object
     * asks the DAO for a second insert, so call update() for objects already stored.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
    }


    /**
     * The DAO deletes the row matching this object's key, so id must be set for the delete to
     * target a row.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Writes the current field values to the row with this object's key. Fields set only in memory
     * are lost unless this, or insert(), runs.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Reloads every column from the database into this object, overwriting unsaved changes made
     * through the setters.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Guard called first by each persistence method so that a missing DAO fails with a
     * DaoException carrying a clear message instead of a NullPointerException inside the call.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
