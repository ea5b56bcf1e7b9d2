/*
 * Holds one questionnaire item that Gson reads from and writes to JSON and that greenDAO stores,
 * with persistence methods that act on the row directly. Each instance takes the shared
 * application DaoSession when it is constructed and keeps its own DAO from it, so insert, delete,
 * update and refresh work only once that session exists. Fields marked Expose(serialize = false)
 * are read from JSON but left out of outgoing JSON when Gson honours Expose; plain Expose fields
 * go both ways. getUsuarioMultiplaEscolha reaches another table through idCodigo using the same
 * session.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class ProcessoAtividadeQuestionarioItem {

    /**
     * Read from the application when the object is built, so the session must already exist,
     * because the next initializer calls a method on it. Being transient, Gson neither writes nor
     * reads it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Initializers run in declaration order, so daoSession is set before this line dereferences
     * it. insert, delete, update and refresh all go through this DAO.
     */
    private transient ProcessoAtividadeQuestionarioItemDao myDao = daoSession.getProcessoAtividadeQuestionarioItemDao();

    /**
     * Local primary key. It has no SerializedName, so Gson matches it by the field name id, and
     * serialize = false keeps it out of outgoing JSON.
     */
    @Expose(serialize = false)
    private Long id;

    /**
     * This flag and the two date strings below are read from JSON but not sent back. The dates
     * stay raw strings and are not parsed here.
     */
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * The plain Expose fields from here through ValorMinimo are read from and written to JSON
     * under the names given.
     */
    @Expose
    @SerializedName("IdCodigo")
    private Integer idCodigo;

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
    @SerializedName("IdProcessoAtividadeQuestionario")
    private Integer idProcessoAtividadeQuestionario;

    @Expose
    @SerializedName("IdProduto")
    private Integer idProduto;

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
    @SerializedName("ProdutoPresente")
    private Boolean produtoPresente;

    @Expose
    @SerializedName("Resposta")
    private String resposta;

    @Expose
    @SerializedName("ValorMaximo")
    private Double valorMaximo;

    @Expose
    @SerializedName("ValorMinimo")
    private Double valorMinimo;

    /**
     * Controlador and the parent GUID below are read from JSON only. The parent link kept locally
     * is processoAtividadeQuestionarioId, not this string.
     */
    @Expose(serialize = false)
    @SerializedName("Controlador")
    private String controlador;

    @Expose(serialize = false)
    @SerializedName("ProcessoAtividadeQuestionarioGUID")
    private String processoAtividadeQuestionarioGUID;

    /**
     * Unlike the two fields just above, IdUsuario is written back out to JSON.
     */
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    /**
     * Local foreign key to the parent questionnaire row. It has no JSON name and is never
     * serialized.
     */
    @Expose(serialize = false)
    private Long processoAtividadeQuestionarioId;

    /**
     * Gson uses this no-arg constructor when one exists, so objects built from JSON still run the
     * field initializers and get their session and DAO.
     */
    public ProcessoAtividadeQuestionarioItem() {
    }

    public ProcessoAtividadeQuestionarioItem(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and many share a type, so two swapped Integer or String arguments
     * still compile and land in the wrong fields.
     */
    public ProcessoAtividadeQuestionarioItem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String GUID, Integer idCategoria, Integer idCriterio, Integer idDivulgacaoProduto,
            Integer idFamilia, Integer idItem, Integer idMarca, Integer idPosicaoDivulgacaoProduto, Integer idProcessoAtividadeQuestionario, Integer idProduto, Integer idSubCategoria, Integer idTipoDivulgacaoProduto,
            Integer idTipoNegociacaoDivulgacaoProduto, Integer idTipoProduto, Boolean produtoPresente, String resposta, Double valorMaximo, Double valorMinimo, String controlador,
            String processoAtividadeQuestionarioGUID, Integer idUsuario, Long processoAtividadeQuestionarioId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.GUID = GUID;
        this.idCategoria = idCategoria;
        this.idCriterio = idCriterio;
        this.idDivulgacaoProduto = idDivulgacaoProduto;
        this.idFamilia = idFamilia;
        this.idItem = idItem;
        this.idMarca = idMarca;
        this.idPosicaoDivulgacaoProduto = idPosicaoDivulgacaoProduto;
        this.idProcessoAtividadeQuestionario = idProcessoAtividadeQuestionario;
        this.idProduto = idProduto;
        this.idSubCategoria = idSubCategoria;
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
        this.idTipoNegociacaoDivulgacaoProduto = idTipoNegociacaoDivulgacaoProduto;
        this.idTipoProduto = idTipoProduto;
        this.produtoPresente = produtoPresente;
        this.resposta = resposta;
        this.valorMaximo = valorMaximo;
        this.valorMinimo = valorMinimo;
        this.controlador = controlador;
        this.processoAtividadeQuestionarioGUID = processoAtividadeQuestionarioGUID;
        this.idUsuario = idUsuario;
        this.processoAtividadeQuestionarioId = processoAtividadeQuestionarioId;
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

    public Integer getIdProcessoAtividadeQuestionario() {
        return this.idProcessoAtividadeQuestionario;
    }

    public void setIdProcessoAtividadeQuestionario(Integer idProcessoAtividadeQuestionario) {
        this.idProcessoAtividadeQuestionario = idProcessoAtividadeQuestionario;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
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

    public Boolean getProdutoPresente() {
        return this.produtoPresente;
    }

    public void setProdutoPresente(Boolean produtoPresente) {
        this.produtoPresente = produtoPresente;
    }

    public String getResposta() {
        return this.resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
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

    public String getControlador() {
        return this.controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public String getProcessoAtividadeQuestionarioGUID() {
        return this.processoAtividadeQuestionarioGUID;
    }

    public void setProcessoAtividadeQuestionarioGUID(String processoAtividadeQuestionarioGUID) {
        this.processoAtividadeQuestionarioGUID = processoAtividadeQuestionarioGUID;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getProcessoAtividadeQuestionarioId() {
        return this.processoAtividadeQuestionarioId;
    }

    public void setProcessoAtividadeQuestionarioId(Long processoAtividadeQuestionarioId) {
        this.processoAtividadeQuestionarioId = processoAtividadeQuestionarioId;
    }

    /**
     * To insert a new entity into the database.
     *
     * @return Inserted entity's primary key.
     */
    public long insert() {
        // Each persistence method checks for a DAO first, so a missing DAO shows up as
        // DaoException instead of a NullPointerException.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Delete current entity from database. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Update current entity in database. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Refresh current entity data from database. */
    public void refresh() {
        __throwIfDetached();
        // Overwrites the in-memory fields with the stored row's values, so any unsaved changes on
        // this object are lost.
        myDao.refresh(this);
    }

    /** Thrown if Active Entity object is created incorrectly or context is not attached. */
    private void __throwIfDetached() {
        // Only a null DAO counts as detached. Nothing checks whether this object was ever
        // inserted, so update or delete on a new object go straight to the DAO.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Looks up the multiple-choice answer with this item's code; null if the lookup fails. */
    public UsuarioMultiplaEscolha getUsuarioMultiplaEscolha() {
        try {
            // Queries through the session rather than myDao, so it skips the detached check.
            QueryBuilder<UsuarioMultiplaEscolha> queryBuilder = daoSession.getUsuarioMultiplaEscolhaDao().queryBuilder();
            queryBuilder.where(UsuarioMultiplaEscolhaDao.Properties.IdCodigo.eq(this.getIdCodigo()));
            // unique() returns null when no row matches and throws DaoException when more than one
            // does. The catch turns that exception into null, so a duplicated code and a missing
            // one look the same to the caller.
            return queryBuilder.unique();
        } catch (DaoException e) {
            return null;
        }
    }
}
