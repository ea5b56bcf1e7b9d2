/*
 * Holds one item of a client evaluation questionnaire and moves it between three places: a
 * greenDAO table, JSON through Gson field names and @Expose flags, and Android Parcels through a
 * hand-written field-by-field layout. The DAO session and the item DAO are static, fetched once
 * when the class is initialized, and shared by every instance and every static finder. Instance
 * persistence calls (insert, update, refresh, delete) pass a detached check and then go to that
 * shared DAO. The finders filter rows by form type, functional area, client and product. Other
 * helpers report whether a client has anything recorded for a form, merge rows per product, and
 * look up the related form, questionnaire, product, criterion and user-choice records by this
 * item's ids.
 */
package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pesquisa.model.EnumTipoProduto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AvaliacaoClienteQuestionarioItem implements Parcelable {
    /**
     * Assigned once during class initialization, so ObtarixApplication must already hold its
     * session before any code touches this class, including Parcel unmarshalling. If the session
     * is null here, the next initializer throws and class initialization fails.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * The single DAO behind delete, insert, refresh, update and the static finders. Nothing in
     * this class reassigns it, so the detached check can only fail if the session handed back no
     * DAO.
     */
    private static transient AvaliacaoClienteQuestionarioItemDao myDao = daoSession.getAvaliacaoClienteQuestionarioItemDao();

    /**
     * Android rebuilds instances through this object. createFromParcel hands the parcel to the
     * protected constructor, which must read fields in exactly the order writeToParcel wrote them.
     */
    public static final Creator<AvaliacaoClienteQuestionarioItem> CREATOR = new Creator<AvaliacaoClienteQuestionarioItem>() {
        @Override
        public AvaliacaoClienteQuestionarioItem createFromParcel(Parcel in) {
            return new AvaliacaoClienteQuestionarioItem(in);
        }

        @Override
        public AvaliacaoClienteQuestionarioItem[] newArray(int size) {
            // Only allocates the array; every slot starts as null.
            return new AvaliacaoClienteQuestionarioItem[size];
        }
    };

    @Expose(serialize = false)
    private Long id;

    @SerializedName("Ativo")
    @Expose(serialize = false)
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    @Expose(serialize = false)
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    @Expose(serialize = false)
    private String dataInclusao;

    /**
     * Maps to the JSON key "Id" and is kept apart from the local id. The isAtivo parameter named
     * idCodigo is compared with IdCliente, not with this field.
     */
    @SerializedName("Id")
    @Expose(serialize = false)
    private Integer idCodigo;

    @SerializedName("FrenteProduto")
    @Expose()
    private Integer frenteProduto;

    /**
     * Sent in both directions. getByIdUnificado copies it into merged items, taking the value from
     * the last row it visits.
     */
    @SerializedName("GUID")
    @Expose()
    private String GUID;

    @SerializedName("IdAvaliacaoClienteQuestionario")
    @Expose(serialize = false)
    private Integer idAvaliacaoClienteQuestionario;

    @SerializedName("IdProduto")
    @Expose()
    private Integer idProduto;

    @SerializedName("IdTipoAvaliacaoClienteQuestionario")
    @Expose(serialize = false)
    private Integer idTipoAvaliacaoClienteQuestionario;

    @SerializedName("IdTipoProduto")
    @Expose()
    private Integer idTipoProduto;

    @SerializedName("ProdutoPresente")
    @Expose()
    private Boolean isProdutoPresente;

    @SerializedName("Quantidade")
    @Expose()
    private Integer quantidade;

    @SerializedName("TotalFrente")
    @Expose()
    private Integer totalFrente;

    /**
     * valorItem, valorMaximo and valorMinimo are nullable Doubles. The Parcel layout gives each
     * one its own marker byte, so null survives a round trip.
     */
    @SerializedName("ValorItem")
    @Expose()
    private Double valorItem;

    @SerializedName("ValorMaximo")
    @Expose()
    private Double valorMaximo;

    @SerializedName("ValorMinimo")
    @Expose()
    private Double valorMinimo;

    @SerializedName("IdTipoFormulario")
    @Expose(serialize = false)
    private Integer idTipoFormulario;

    /**
     * The JSON key "IdTipoFuncionalidade" differs from the field name. Every finder here treats
     * this field as the functional area and filters on it.
     */
    @SerializedName("IdTipoFuncionalidade")
    @Expose(serialize = false)
    private Integer idTipoAreaFuncionalidade;

    /**
     * Read from JSON but never written. Most finders match on it together with form type and
     * functional area, and deleteItens and getByIdUnificado key on it as well.
     */
    @SerializedName("IdCliente")
    @Expose(serialize = false)
    private Integer idCliente;

    @SerializedName("NomeItem")
    @Expose(serialize = false)
    private String nomeItem;

    @SerializedName("DescricaoItem")
    @Expose(serialize = false)
    private String descricaoItem;


    @SerializedName("IdCategoria")
    @Expose()
    private Integer idCategoria;

    @SerializedName("IdDivulgacaoProduto")
    @Expose()
    private Integer idDivulgacaoProduto;

    @SerializedName("IdMarca")
    @Expose()
    private Integer idMarca;

    @SerializedName("IdSubCategoria")
    @Expose()
    private Integer idSubCategoria;

    @SerializedName("IdTipoDivulgacaoProduto")
    @Expose()
    private Integer idTipoDivulgacaoProduto;

    @SerializedName("Categoria")
    @Expose(serialize = false)
    private String categoria;

    @SerializedName("DivulgacaoProduto")
    @Expose(serialize = false)
    private String divulgacaoProduto;

    @SerializedName("Marca")
    @Expose(serialize = false)
    private String marca;

    @SerializedName("SubCategoria")
    @Expose(serialize = false)
    private String subCategoria;

    @SerializedName("TipoDivulgacaoProduto")
    @Expose(serialize = false)
    private String tipoDivulgacaoProduto;

    /**
     * The JSON key is "Imagem". getByIdUnificado copies it unconditionally, so a null image on a
     * later row replaces an earlier non-null one.
     */
    @SerializedName("Imagem")
    @Expose(serialize = false)
    private String imagemItem;

    @SerializedName("IdCriterio")
    @Expose()
    private Integer idCriterio;

    @SerializedName("IdQuestionario")
    @Expose(serialize = false)
    private Integer idQuestionario;

    @SerializedName("IdSubordinado")
    @Expose(serialize = false)
    private Integer idSubordinado;

    @SerializedName("IdItem")
    @Expose()
    private Integer idItem;

    @Expose(serialize = false)
    private Integer idFormularioPai;

    /**
     * getByIdUnificado selects its first set of rows by this field, matching it against its
     * idTipoFormulario argument.
     */
    @Expose(serialize = false)
    private Integer idTipoFormularioPai;

    /**
     * estoqueFisico, validade and lote are copied into merged items by getByIdUnificado only when
     * non-null.
     */
    @Expose()
    @SerializedName("EstoqueFisico")
    private Double estoqueFisico;

    @Expose()
    @SerializedName("Validade")
    private String validade;

    @Expose()
    @SerializedName("Lote")
    private String lote;

    @SerializedName("IdTipoNegociacaoDivulgacaoProduto")
    @Expose()
    private Integer idTipoNegociacaoDivulgacaoProduto;

    @SerializedName("IdPosicaoDivulgacaoProduto")
    @Expose()
    private Integer idPosicaoDivulgacaoProduto;

    @SerializedName("ValorItemCompra")
    @Expose()
    private Double valorItemCompra;

    /**
     * A Long with no JSON key of its own. It is declared before produtoCadastrado, but it is the
     * last parameter of the full constructor and the last value in the Parcel layout.
     * getByIdUnificado does not copy it.
     */
    @Expose(serialize = false)
    private Long avaliacaoClienteQuestionarioId;

    @Expose()
    @SerializedName("ProdutoCadastrado")
    private Boolean produtoCadastrado;


    @Expose()
    @SerializedName("Ruptura")
    private Boolean ruptura;

    /**
     * Sent in both directions as a free string and parceled with writeString, so null needs no
     * marker.
     */
    @SerializedName("Resposta")
    @Expose()
    private String resposta;

    @SerializedName("IdFamilia")
    @Expose()
    private Integer idFamilia;

    @SerializedName("Familia")
    @Expose(serialize =  false)
    private String familia;

    @Expose(serialize = false)
    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @Expose()
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    /**
     * Every field starts as null. getByIdUnificado builds its unsaved merged items this way.
     */
    public AvaliacaoClienteQuestionarioItem() {
    }

    /**
     * Sets only the local key and leaves every other field null.
     */
    public AvaliacaoClienteQuestionarioItem(Long id) {
        this.id = id;
    }

    /**
     * Positional constructor that takes every instance field, with avaliacaoClienteQuestionarioId
     * last. Many neighbouring parameters share a type (Integer or String), so a swapped argument
     * still compiles and quietly lands in the wrong field.
     */
    public AvaliacaoClienteQuestionarioItem(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer frenteProduto, String GUID, Integer idAvaliacaoClienteQuestionario, Integer idProduto, Integer idTipoAvaliacaoClienteQuestionario, Integer idTipoProduto, Boolean isProdutoPresente, Integer quantidade, Integer totalFrente, Double valorItem, Double valorMaximo, Double valorMinimo, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCliente, String nomeItem, String descricaoItem, Integer idCategoria, Integer idDivulgacaoProduto, Integer idMarca, Integer idSubCategoria, Integer idTipoDivulgacaoProduto, String categoria, String divulgacaoProduto,
            String marca, String subCategoria, String tipoDivulgacaoProduto, String imagemItem, Integer idCriterio, Integer idQuestionario, Integer idSubordinado, Integer idItem, Integer idFormularioPai, Integer idTipoFormularioPai, Double estoqueFisico, String validade, String lote, Integer idTipoNegociacaoDivulgacaoProduto, Integer idPosicaoDivulgacaoProduto, Double valorItemCompra,
            Boolean produtoCadastrado, Boolean ruptura, String resposta, Integer idFamilia, String familia, Integer idFormulario, Integer idUsuario,
            Long avaliacaoClienteQuestionarioId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.frenteProduto = frenteProduto;
        this.GUID = GUID;
        this.idAvaliacaoClienteQuestionario = idAvaliacaoClienteQuestionario;
        this.idProduto = idProduto;
        this.idTipoAvaliacaoClienteQuestionario = idTipoAvaliacaoClienteQuestionario;
        this.idTipoProduto = idTipoProduto;
        this.isProdutoPresente = isProdutoPresente;
        this.quantidade = quantidade;
        this.totalFrente = totalFrente;
        this.valorItem = valorItem;
        this.valorMaximo = valorMaximo;
        this.valorMinimo = valorMinimo;
        this.idTipoFormulario = idTipoFormulario;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idCliente = idCliente;
        this.nomeItem = nomeItem;
        this.descricaoItem = descricaoItem;
        this.idCategoria = idCategoria;
        this.idDivulgacaoProduto = idDivulgacaoProduto;
        this.idMarca = idMarca;
        this.idSubCategoria = idSubCategoria;
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
        this.categoria = categoria;
        this.divulgacaoProduto = divulgacaoProduto;
        this.marca = marca;
        this.subCategoria = subCategoria;
        this.tipoDivulgacaoProduto = tipoDivulgacaoProduto;
        this.imagemItem = imagemItem;
        this.idCriterio = idCriterio;
        this.idQuestionario = idQuestionario;
        this.idSubordinado = idSubordinado;
        this.idItem = idItem;
        this.idFormularioPai = idFormularioPai;
        this.idTipoFormularioPai = idTipoFormularioPai;
        this.estoqueFisico = estoqueFisico;
        this.validade = validade;
        this.lote = lote;
        this.idTipoNegociacaoDivulgacaoProduto = idTipoNegociacaoDivulgacaoProduto;
        this.idPosicaoDivulgacaoProduto = idPosicaoDivulgacaoProduto;
        this.valorItemCompra = valorItemCompra;
        this.produtoCadastrado = produtoCadastrado;
        this.ruptura = ruptura;
        this.resposta = resposta;
        this.idFamilia = idFamilia;
        this.familia = familia;
        this.idFormulario = idFormulario;
        this.idUsuario = idUsuario;
        this.avaliacaoClienteQuestionarioId = avaliacaoClienteQuestionarioId;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns a nullable Boolean. Using it directly in an if or with ! unboxes it and throws
     * NullPointerException when the value is null.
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

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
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

    public Integer getIdAvaliacaoClienteQuestionario() {
        return this.idAvaliacaoClienteQuestionario;
    }

    public void setIdAvaliacaoClienteQuestionario(Integer idAvaliacaoClienteQuestionario) {
        this.idAvaliacaoClienteQuestionario = idAvaliacaoClienteQuestionario;
    }

    public Integer getIdProduto() {
        return this.idProduto;
    }

    public void setIdProduto(Integer idProduto) {
        this.idProduto = idProduto;
    }

    public Integer getIdTipoAvaliacaoClienteQuestionario() {
        return this.idTipoAvaliacaoClienteQuestionario;
    }

    public void setIdTipoAvaliacaoClienteQuestionario(Integer idTipoAvaliacaoClienteQuestionario) {
        this.idTipoAvaliacaoClienteQuestionario = idTipoAvaliacaoClienteQuestionario;
    }

    public Integer getIdTipoProduto() {
        return this.idTipoProduto;
    }

    public void setIdTipoProduto(Integer idTipoProduto) {
        this.idTipoProduto = idTipoProduto;
    }

    /**
     * Nullable like the other Boolean accessors, so unboxing a null value throws.
     */
    public Boolean getIsProdutoPresente() {
        return this.isProdutoPresente;
    }

    public void setIsProdutoPresente(Boolean isProdutoPresente) {
        this.isProdutoPresente = isProdutoPresente;
    }

    public Integer getQuantidade() {
        return this.quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Integer getTotalFrente() {
        return this.totalFrente;
    }

    public void setTotalFrente(Integer totalFrente) {
        this.totalFrente = totalFrente;
    }

    public Double getValorItem() {
        return this.valorItem;
    }

    public void setValorItem(Double valorItem) {
        this.valorItem = valorItem;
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

    public Integer getIdTipoFormulario() {
        return this.idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return this.idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdCliente() {
        return this.idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getNomeItem() {
        return this.nomeItem;
    }

    public void setNomeItem(String nomeItem) {
        this.nomeItem = nomeItem;
    }

    public String getDescricaoItem() {
        return this.descricaoItem;
    }

    public void setDescricaoItem(String descricaoItem) {
        this.descricaoItem = descricaoItem;
    }

    public Integer getIdCategoria() {
        return this.idCategoria;
    }

    public void setIdCategoria(Integer idCategoria) {
        this.idCategoria = idCategoria;
    }

    public Integer getIdDivulgacaoProduto() {
        return this.idDivulgacaoProduto;
    }

    public void setIdDivulgacaoProduto(Integer idDivulgacaoProduto) {
        this.idDivulgacaoProduto = idDivulgacaoProduto;
    }

    public Integer getIdMarca() {
        return this.idMarca;
    }

    public void setIdMarca(Integer idMarca) {
        this.idMarca = idMarca;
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

    public String getCategoria() {
        return this.categoria;
    }

    public void setCategoria(String categoria) {
        this.categoria = categoria;
    }

    public String getDivulgacaoProduto() {
        return this.divulgacaoProduto;
    }

    public void setDivulgacaoProduto(String divulgacaoProduto) {
        this.divulgacaoProduto = divulgacaoProduto;
    }

    public String getMarca() {
        return this.marca;
    }

    public void setMarca(String marca) {
        this.marca = marca;
    }

    public String getSubCategoria() {
        return this.subCategoria;
    }

    public void setSubCategoria(String subCategoria) {
        this.subCategoria = subCategoria;
    }

    public String getTipoDivulgacaoProduto() {
        return this.tipoDivulgacaoProduto;
    }

    public void setTipoDivulgacaoProduto(String tipoDivulgacaoProduto) {
        this.tipoDivulgacaoProduto = tipoDivulgacaoProduto;
    }

    public void setIdTipoDivulgacaoProduto(Integer idTipoDivulgacaoProduto) {
        this.idTipoDivulgacaoProduto = idTipoDivulgacaoProduto;
    }

    public String getImagemItem() {
        return this.imagemItem;
    }

    public void setImagemItem(String imagemItem) {
        this.imagemItem = imagemItem;
    }

    public Integer getIdCriterio() {
        return this.idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdQuestionario() {
        return this.idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdSubordinado() {
        return this.idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdItem() {
        return this.idItem;
    }

    public void setIdItem(Integer idItem) {
        this.idItem = idItem;
    }

    public Integer getIdFormularioPai() {
        return this.idFormularioPai;
    }

    public void setIdFormularioPai(Integer idFormularioPai) {
        this.idFormularioPai = idFormularioPai;
    }

    public Integer getIdTipoFormularioPai() {
        return this.idTipoFormularioPai;
    }

    public void setIdTipoFormularioPai(Integer idTipoFormularioPai) {
        this.idTipoFormularioPai = idTipoFormularioPai;
    }

    public Double getEstoqueFisico() {
        return this.estoqueFisico;
    }

    public void setEstoqueFisico(Double estoqueFisico) {
        this.estoqueFisico = estoqueFisico;
    }

    public String getValidade() {
        return this.validade;
    }

    public void setValidade(String validade) {
        this.validade = validade;
    }

    public String getLote() {
        return this.lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public Integer getIdTipoNegociacaoDivulgacaoProduto() {
        return this.idTipoNegociacaoDivulgacaoProduto;
    }

    public void setIdTipoNegociacaoDivulgacaoProduto(Integer idTipoNegociacaoDivulgacaoProduto) {
        this.idTipoNegociacaoDivulgacaoProduto = idTipoNegociacaoDivulgacaoProduto;
    }

    public Integer getIdPosicaoDivulgacaoProduto() {
        return this.idPosicaoDivulgacaoProduto;
    }

    public void setIdPosicaoDivulgacaoProduto(Integer idPosicaoDivulgacaoProduto) {
        this.idPosicaoDivulgacaoProduto = idPosicaoDivulgacaoProduto;
    }

    public Double getValorItemCompra() {
        return this.valorItemCompra;
    }

    public void setValorItemCompra(Double valorItemCompra) {
        this.valorItemCompra = valorItemCompra;
    }

    /**
     * Nullable Boolean. The Parcel format encodes it as one of three bytes, so null stays null
     * after a round trip.
     */
    public Boolean getProdutoCadastrado() {
        return this.produtoCadastrado;
    }

    public void setProdutoCadastrado(Boolean produtoCadastrado) {
        this.produtoCadastrado = produtoCadastrado;
    }

    public Boolean getRuptura() {
        return this.ruptura;
    }

    public void setRuptura(Boolean ruptura) {
        this.ruptura = ruptura;
    }

    public String getResposta() {
        return this.resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public Integer getIdFamilia() {
        return this.idFamilia;
    }

    public void setIdFamilia(Integer idFamilia) {
        this.idFamilia = idFamilia;
    }

    public String getFamilia() {
        return this.familia;
    }

    public void setFamilia(String familia) {
        this.familia = familia;
    }

    public Integer getIdFormulario() {
        return this.idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Long getAvaliacaoClienteQuestionarioId() {
        return this.avaliacaoClienteQuestionarioId;
    }

    public void setAvaliacaoClienteQuestionarioId(Long avaliacaoClienteQuestionarioId) {
        this.avaliacaoClienteQuestionarioId = avaliacaoClienteQuestionarioId;
    }

    /**
     * Deletes the stored row whose key is this object's id through the shared DAO. The detached
     * check only guards against the DAO being absent.
     */
    public void delete() {
        __throwIfDetached();
        AvaliacaoClienteQuestionarioItem.myDao.delete(this);
    }

    /**
     * Writes the argument, not this instance; this instance only serves for the detached check.
     * With insertOrReplace, a row with the same key is overwritten and otherwise a new row is
     * added.
     */
    public void insert(AvaliacaoClienteQuestionarioItem questionarioItem) {
        __throwIfDetached();
        myDao.insertOrReplace(questionarioItem);
    }

    /**
     * Same insert-or-replace applied to this instance, so calling it twice on one object with a
     * key keeps a single row.
     */
    public void insert() {
        __throwIfDetached();
        AvaliacaoClienteQuestionarioItem.myDao.insertOrReplace(this);
    }

    /**
     * Overwrites this object's fields with the stored row that has the same key, discarding any
     * unsaved changes.
     */
    public void refresh() {
        __throwIfDetached();
        AvaliacaoClienteQuestionarioItem.myDao.refresh(this);
    }

    /**
     * Updates the stored row of the argument, not of this instance.
     */
    public void update(AvaliacaoClienteQuestionarioItem questionarioItem) {
        __throwIfDetached();
        myDao.update(questionarioItem);
    }

    public void update() {
        __throwIfDetached();
        AvaliacaoClienteQuestionarioItem.myDao.update(this);
    }

    /**
     * Tests the shared static DAO rather than any per-instance state, so every instance passes or
     * every instance fails.
     */
    private void __throwIfDetached() {
        if (AvaliacaoClienteQuestionarioItem.myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /**
     * Wire layout: each nullable number is a marker byte, 0 for null or 1 followed by the value.
     * Strings go through writeString, which carries null by itself. Fields must be written in
     * exactly the order the Parcel constructor reads them. Adding, dropping or moving a field on
     * one side only shifts every later read and fills the object with wrong values.
     * produtoCadastrado, ruptura, resposta, idFamilia, familia, idFormulario and idUsuario are
     * written just before avaliacaoClienteQuestionarioId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Long fields write their marker and then the value. A null id writes only marker 0 and
        // the reader skips readLong; an id of 42 writes marker 1 followed by 42.
        if (id == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(id);
        }
        // Nullable Boolean: 0 = null, 1 = true, 2 = false
        dest.writeByte((byte) (ativo == null ? 0x00 : ativo ? 0x01 : 0x02));
        // Strings are written without a marker because writeString carries null on its own.
        dest.writeString(dataAtualizacao);
        dest.writeString(dataInclusao);
        if (idCodigo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idCodigo);
        }
        if (frenteProduto == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(frenteProduto);
        }
        // GUID sits between frenteProduto and idAvaliacaoClienteQuestionario, and the reader
        // expects it at the same spot.
        dest.writeString(GUID);
        if (idAvaliacaoClienteQuestionario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idAvaliacaoClienteQuestionario);
        }
        if (idProduto == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idProduto);
        }
        if (idTipoAvaliacaoClienteQuestionario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idTipoAvaliacaoClienteQuestionario);
        }
        if (idTipoProduto == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idTipoProduto);
        }
        // isProdutoPresente is the second three-state byte in the layout, after ativo.
        dest.writeByte((byte) (isProdutoPresente == null ? 0x00 : isProdutoPresente ? 0x01 : 0x02));
        if (quantidade == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(quantidade);
        }
        if (totalFrente == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(totalFrente);
        }
        // Double fields follow the same marker scheme, using writeDouble after marker 1.
        if (valorItem == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(valorItem);
        }
        if (valorMaximo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(valorMaximo);
        }
        if (valorMinimo == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(valorMinimo);
        }
        if (idTipoFormulario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idTipoFormulario);
        }
        if (idTipoAreaFuncionalidade == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idTipoAreaFuncionalidade);
        }
        if (idCliente == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idCliente);
        }
        dest.writeString(nomeItem);
        dest.writeString(descricaoItem);
        if (idCategoria == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idCategoria);
        }
        if (idDivulgacaoProduto == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idDivulgacaoProduto);
        }
        if (idMarca == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idMarca);
        }
        if (idSubCategoria == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idSubCategoria);
        }
        if (idTipoDivulgacaoProduto == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idTipoDivulgacaoProduto);
        }
        // These six strings go out back to back in this order; the reader's run of readString
        // calls must match it one for one.
        dest.writeString(categoria);
        dest.writeString(divulgacaoProduto);
        dest.writeString(marca);
        dest.writeString(subCategoria);
        dest.writeString(tipoDivulgacaoProduto);
        dest.writeString(imagemItem);
        if (idCriterio == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idCriterio);
        }
        if (idQuestionario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idQuestionario);
        }
        if (idSubordinado == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idSubordinado);
        }
        if (idItem == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idItem);
        }
        if (idFormularioPai == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idFormularioPai);
        }
        if (idTipoFormularioPai == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idTipoFormularioPai);
        }
        if (estoqueFisico == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(estoqueFisico);
        }
        dest.writeString(validade);
        dest.writeString(lote);
        if (idTipoNegociacaoDivulgacaoProduto == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idTipoNegociacaoDivulgacaoProduto);
        }
        if (idPosicaoDivulgacaoProduto == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idPosicaoDivulgacaoProduto);
        }
        if (valorItemCompra == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(valorItemCompra);
        }
        // produtoCadastrado and ruptura are the last two three-state bytes, written right after
        // valorItemCompra.
        dest.writeByte((byte) (produtoCadastrado == null ? 0x00 : produtoCadastrado ? 0x01 : 0x02));
        dest.writeByte((byte) (ruptura == null ? 0x00 : ruptura ? 0x01 : 0x02));
        dest.writeString(resposta);
        if (idFamilia == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idFamilia);
        }
        dest.writeString(familia);
        if (idFormulario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idFormulario);
        }
        if (idUsuario == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeInt(idUsuario);
        }
        // Last value of the layout. A new field must be written and read at the same position on
        // both sides, or everything after it is misread.
        if (avaliacaoClienteQuestionarioId == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeLong(avaliacaoClienteQuestionarioId);
        }
    }

    /**
     * Mirrors writeToParcel read for read. Each marker byte decides whether a value follows, so
     * dropping one marker read would take the next field's bytes as this value. Running this
     * constructor also initializes the class, which fetches the DAO session.
     */
    protected AvaliacaoClienteQuestionarioItem(Parcel in) {
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        byte tmpAtivo = in.readByte();
        // Byte 0 gives null, 1 gives true, and any other byte gives false; writeToParcel only ever
        // sends 2 for false.
        ativo = tmpAtivo == 0 ? null : tmpAtivo == 1;
        dataAtualizacao = in.readString();
        dataInclusao = in.readString();
        if (in.readByte() == 0) {
            idCodigo = null;
        } else {
            idCodigo = in.readInt();
        }
        if (in.readByte() == 0) {
            frenteProduto = null;
        } else {
            frenteProduto = in.readInt();
        }
        GUID = in.readString();
        if (in.readByte() == 0) {
            idAvaliacaoClienteQuestionario = null;
        } else {
            idAvaliacaoClienteQuestionario = in.readInt();
        }
        if (in.readByte() == 0) {
            idProduto = null;
        } else {
            idProduto = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoAvaliacaoClienteQuestionario = null;
        } else {
            idTipoAvaliacaoClienteQuestionario = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoProduto = null;
        } else {
            idTipoProduto = in.readInt();
        }
        byte tmpIsProdutoPresente = in.readByte();
        // Same three-state decoding as ativo, applied to isProdutoPresente.
        isProdutoPresente = tmpIsProdutoPresente == 0 ? null : tmpIsProdutoPresente == 1;
        if (in.readByte() == 0) {
            quantidade = null;
        } else {
            quantidade = in.readInt();
        }
        if (in.readByte() == 0) {
            totalFrente = null;
        } else {
            totalFrente = in.readInt();
        }
        if (in.readByte() == 0) {
            valorItem = null;
        } else {
            valorItem = in.readDouble();
        }
        if (in.readByte() == 0) {
            valorMaximo = null;
        } else {
            valorMaximo = in.readDouble();
        }
        if (in.readByte() == 0) {
            valorMinimo = null;
        } else {
            valorMinimo = in.readDouble();
        }
        if (in.readByte() == 0) {
            idTipoFormulario = null;
        } else {
            idTipoFormulario = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoAreaFuncionalidade = null;
        } else {
            idTipoAreaFuncionalidade = in.readInt();
        }
        if (in.readByte() == 0) {
            idCliente = null;
        } else {
            idCliente = in.readInt();
        }
        nomeItem = in.readString();
        descricaoItem = in.readString();
        if (in.readByte() == 0) {
            idCategoria = null;
        } else {
            idCategoria = in.readInt();
        }
        if (in.readByte() == 0) {
            idDivulgacaoProduto = null;
        } else {
            idDivulgacaoProduto = in.readInt();
        }
        if (in.readByte() == 0) {
            idMarca = null;
        } else {
            idMarca = in.readInt();
        }
        if (in.readByte() == 0) {
            idSubCategoria = null;
        } else {
            idSubCategoria = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoDivulgacaoProduto = null;
        } else {
            idTipoDivulgacaoProduto = in.readInt();
        }
        categoria = in.readString();
        divulgacaoProduto = in.readString();
        marca = in.readString();
        subCategoria = in.readString();
        tipoDivulgacaoProduto = in.readString();
        imagemItem = in.readString();
        if (in.readByte() == 0) {
            idCriterio = null;
        } else {
            idCriterio = in.readInt();
        }
        if (in.readByte() == 0) {
            idQuestionario = null;
        } else {
            idQuestionario = in.readInt();
        }
        if (in.readByte() == 0) {
            idSubordinado = null;
        } else {
            idSubordinado = in.readInt();
        }
        if (in.readByte() == 0) {
            idItem = null;
        } else {
            idItem = in.readInt();
        }
        if (in.readByte() == 0) {
            idFormularioPai = null;
        } else {
            idFormularioPai = in.readInt();
        }
        if (in.readByte() == 0) {
            idTipoFormularioPai = null;
        } else {
            idTipoFormularioPai = in.readInt();
        }
        if (in.readByte() == 0) {
            estoqueFisico = null;
        } else {
            estoqueFisico = in.readDouble();
        }
        validade = in.readString();
        lote = in.readString();
        if (in.readByte() == 0) {
            idTipoNegociacaoDivulgacaoProduto = null;
        } else {
            idTipoNegociacaoDivulgacaoProduto = in.readInt();
        }
        if (in.readByte() == 0) {
            idPosicaoDivulgacaoProduto = null;
        } else {
            idPosicaoDivulgacaoProduto = in.readInt();
        }
        if (in.readByte() == 0) {
            valorItemCompra = null;
        } else {
            valorItemCompra = in.readDouble();
        }
        byte tmpProdutoCadastrado = in.readByte();
        // Same three-state decoding for produtoCadastrado, then for ruptura on the next line.
        produtoCadastrado = tmpProdutoCadastrado == 0 ? null : tmpProdutoCadastrado == 1;
        byte tmpRuptura = in.readByte();
        ruptura = tmpRuptura == 0 ? null : tmpRuptura == 1;
        resposta = in.readString();
        if (in.readByte() == 0) {
            idFamilia = null;
        } else {
            idFamilia = in.readInt();
        }
        familia = in.readString();
        if (in.readByte() == 0) {
            idFormulario = null;
        } else {
            idFormulario = in.readInt();
        }
        if (in.readByte() == 0) {
            idUsuario = null;
        } else {
            idUsuario = in.readInt();
        }
        // Final read. It matches the last write, so nothing is left over in the parcel for this
        // object.
        if (in.readByte() == 0) {
            avaliacaoClienteQuestionarioId = null;
        } else {
            avaliacaoClienteQuestionarioId = in.readLong();
        }
    }

    /**
     * Lists every row matching form type, functional area and client, with all three conditions
     * ANDed. The parameter named idFormulario is compared with IdTipoFormulario, not IdFormulario.
     */
    public static List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItem(Integer idFormulario, Integer idAreaFuncionalidade, Integer idCliente) {
        return myDao
                .queryBuilder()
                .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idFormulario),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente))
                .list();
    }

    /**
     * Looks up a single row by product, form type, area, client, category, subcategory and brand.
     * unique() returns null when nothing matches and throws DaoException when more than one row
     * matches, so callers depend on the data holding at most one row per combination.
     */
    public static AvaliacaoClienteQuestionarioItem getAvaliacaoClienteQuestionarioItem(Integer idFormulario, Integer idAreaFuncionalidade, Integer idCliente, Integer idProduto, Integer idCategoria, Integer idSubCategoria, Integer idMarca) {
        return myDao
                .queryBuilder()
                .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(idProduto),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idFormulario),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(idCategoria),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(idSubCategoria),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(idMarca))
                .unique();
    }

    /**
     * Same single-row rule as the overload above, but keyed by questionnaire instead of category,
     * subcategory and brand. This overload takes the area first and the form type fourth, unlike
     * its siblings.
     */
    public static AvaliacaoClienteQuestionarioItem getAvaliacaoClienteQuestionarioItem(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idProduto, Integer idTipoFormulario, Integer idQuestionario) {
        return myDao
                .queryBuilder()
                .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(idProduto),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(idQuestionario))
                .unique();
    }

    /**
     * Uses only the argument, not this item's own idTipoProduto. PROPRIO maps to "Interno",
     * CONCORRENTE to "Concorrente", and any other value to "". A null argument throws
     * NullPointerException at intValue.
     */
    public String getTipoProduto(Integer idTipoProduto) {
        if (EnumTipoProduto.PROPRIO.getType() == idTipoProduto.intValue())
            return "Interno";
        else if (EnumTipoProduto.CONCORRENTE.getType() == idTipoProduto.intValue())
            return "Concorrente";
        else
            return "";
    }

    /**
     * True when the argument equals the type of PROPRIO or of AGRUPADO, so AGRUPADO counts here
     * even though getTipoProduto does not label it. A null argument throws NullPointerException at
     * equals.
     */
    public boolean isTipoProdutoProprio(Integer idTipoProduto) {
        return idTipoProduto.equals(EnumTipoProduto.PROPRIO.getType()) || idTipoProduto.equals(EnumTipoProduto.AGRUPADO.getType());
    }

    /**
     * Reports whether the client has anything recorded for a form type and area; the idCodigo
     * parameter is matched against IdCliente. Item rows are checked first and questionnaire header
     * rows only as a fallback. Example: zero items and one matching header gives true; zero of
     * both gives false.
     */
    public boolean isAtivo(Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCodigo) {
        try {
            List<AvaliacaoClienteQuestionarioItem> questionarioItems = daoSession.getAvaliacaoClienteQuestionarioItemDao()
                    .queryBuilder()
                    .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCodigo))
                    .list();
            // With no items, the answer depends on whether an AvaliacaoClienteQuestionario row
            // exists under the same three filters.
            if (questionarioItems.isEmpty()) {
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario), AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade), AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCodigo)).list();
                return !avaliacaoClienteQuestionarios.isEmpty();
            } else {
                // This branch is reached only with a non-empty list, so it always returns true.
                return !questionarioItems.isEmpty();
            }
        }catch (DaoException e)
        {
            // A failing query is reported the same way as finding nothing.
            return false;
        }
    }

    /**
     * Builds one unsaved merged item per distinct product among the rows under a parent form type
     * for the given area and client. Each product's rows are then reread without the form filter
     * and folded into a new object. Results follow the order in which products first appear in the
     * first query, which sets no ordering.
     */
    public static List<AvaliacaoClienteQuestionarioItem> getByIdUnificado(Integer idAreaFuncionalidadeUnificado, Integer idClienteUnificado, Integer idTipoFormulario) {
        List<AvaliacaoClienteQuestionarioItem> aux = new ArrayList<>();
        // Records products already merged so that each product yields at most one entry.
        // ArrayList.contains uses equals, so all rows with a null product id are grouped as one
        // product.
        List<Integer> produtoId = new ArrayList<>();
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = myDao
                .queryBuilder().where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idAreaFuncionalidadeUnificado),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idClienteUnificado),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormularioPai.eq(idTipoFormulario))
                .list();
        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
            if (!produtoId.contains(avaliacaoClienteQuestionarioItem.getIdProduto())) {
                produtoId.add(avaliacaoClienteQuestionarioItem.getIdProduto());
                // The second query drops the parent form type filter and matches every row for
                // this client, area and product. Repeated where calls on a greenDAO QueryBuilder
                // are ANDed.
                QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = myDao.queryBuilder();
                queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idAreaFuncionalidadeUnificado));
                queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idClienteUnificado));
                queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(avaliacaoClienteQuestionarioItem.getIdProduto()));
                List<AvaliacaoClienteQuestionarioItem> itemIdProdutos = queryBuilder.list();
                // Fresh object with a null local id; it is returned as is and never stored here.
                AvaliacaoClienteQuestionarioItem questionarioItem = new AvaliacaoClienteQuestionarioItem();
                if (!itemIdProdutos.isEmpty()) {
                    for (AvaliacaoClienteQuestionarioItem item : itemIdProdutos) {
                        // These descriptive fields are overwritten on every pass, so the last row
                        // returned decides them even when its value is null.
                        questionarioItem.setNomeItem(item.getNomeItem());
                        questionarioItem.setIdProduto(item.getIdProduto());
                        questionarioItem.setImagemItem(item.getImagemItem());
                        questionarioItem.setIdTipoProduto(item.getIdTipoProduto());
                        questionarioItem.setIdCliente(item.getIdCliente());
                        questionarioItem.setGUID(item.getGUID());
                        questionarioItem.setIdTipoAreaFuncionalidade(item.getIdTipoAreaFuncionalidade());
                        // The guarded fields are copied only when non-null, so each keeps the last
                        // non-null value seen. For valorItem across rows 5.0, null, 7.0 the result
                        // is 7.0; for 5.0, 7.0, null it is still 7.0; if every row is null it
                        // stays null.
                        if(item.getValorItem() != null){
                            questionarioItem.setValorItem(item.getValorItem());
                        }
                        if(item.getValorItemCompra() != null){
                            questionarioItem.setValorItemCompra(item.getValorItemCompra());
                        }
                        if(item.getFrenteProduto() != null){
                            questionarioItem.setFrenteProduto(item.getFrenteProduto());
                        }
                        if(item.getValidade() != null){
                            questionarioItem.setValidade(item.getValidade());
                        }
                        if(item.getLote() != null){
                            questionarioItem.setLote(item.getLote());
                        }
                        if(item.getEstoqueFisico() != null){
                            questionarioItem.setEstoqueFisico(item.getEstoqueFisico());
                        }
                    }
                    // Added only when the reread returned at least one row.
                    aux.add(questionarioItem);
                }
            }
        }
        return aux;
    }

    /**
     * Deletes every stored row sharing this item's product, area and client across all form types,
     * including this row if it is stored. Rows are fetched first and then removed one by one
     * through delete(), each by its own key.
     */
    public void deleteItens() {
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = myDao.queryBuilder().where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(this.getIdProduto()),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(this.getIdTipoAreaFuncionalidade()),
                AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(this.getIdCliente())).list();
        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
            avaliacaoClienteQuestionarioItem.delete();
        }
    }

    /**
     * Same yes-or-no question as isAtivo, but over the child form types reachable from a parent
     * form type for one cargo. There is no try/catch here, so a DaoException reaches the caller
     * instead of becoming false.
     */
    public boolean internal(Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCliente, Integer cargoId) {
        List<Formulario> aux = new ArrayList<>();
        List<Integer> cod = new ArrayList<>();
        // Link rows whose parent matches the given form type; each one names a child form.
        List<FormularioPaiFilho> formularioPaiFilhos = daoSession.getFormularioPaiFilhoDao().queryBuilder().where(FormularioPaiFilhoDao.Properties.IdFormularioPai.eq(idTipoFormulario)).list();
        for (FormularioPaiFilho formularioPaiFilho : formularioPaiFilhos) {
            // For each child, adds the Formulario rows whose code is that child and whose cargo
            // matches cargoId.
            aux.addAll(daoSession.getFormularioDao()
                    .queryBuilder()
                    .where(FormularioDao.Properties.IdCodigo.eq(formularioPaiFilho.getIdFormularioFilho()),
                            FormularioDao.Properties.IdCargo.eq(cargoId))
                    .list());
        }

        // Collects the form types of the forms found. Duplicates can appear and do no harm inside
        // an IN condition.
        for(Formulario formulario : aux){
            cod.add(formulario.getIdTipoFormulario());
        }

        // Item rows in any of the collected form types for this area and client.
        List<AvaliacaoClienteQuestionarioItem> questionarioItems = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.in(cod),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente))
                .list();

        // Fallback to questionnaire header rows under the same filters, as in isAtivo.
        if (questionarioItems.isEmpty()) {
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder().where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.in(cod), AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade), AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente)).list();
            return !avaliacaoClienteQuestionarios.isEmpty();
        } else {
            return !questionarioItems.isEmpty();
        }
    }

    /**
     * Finds the form whose IdTipoFormulario equals this item's form type. Returns null if there is
     * none and throws DaoException if there are several.
     */
    public Formulario getFormulario()
    {
        return daoSession.getFormularioDao().queryBuilder().where(FormularioDao.Properties.IdTipoFormulario.eq(this.getIdTipoFormulario())).unique();
    }

    /**
     * Matches this item's idQuestionario against the questionnaire's IdCodigo, with the same
     * unique() rules: null for none, DaoException for several.
     */
    public Questionario getQuestionario(){
        return daoSession.getQuestionarioDao().queryBuilder().where(QuestionarioDao.Properties.IdCodigo.eq(this.getIdQuestionario())).unique();
    }

    /**
     * Finds the product record by this item's idProduto under the same unique() rules.
     */
    public ObjetoProduto getObjetoProduto(){
        return daoSession.getObjetoProdutoDao().queryBuilder().where(ObjetoProdutoDao.Properties.IdProduto.eq(this.getIdProduto())).unique();
    }

    /**
     * Filters on both criterion and questionnaire, with the two where calls ANDed. A null
     * questionario throws NullPointerException at getIdCodigo.
     */
    public QuestionarioCriterio getCriterio(Questionario questionario){
        QueryBuilder<QuestionarioCriterio> queryBuilder = daoSession.getQuestionarioCriterioDao().queryBuilder();
        queryBuilder.where(QuestionarioCriterioDao.Properties.IdCriterio.eq(this.getIdCriterio()));
        queryBuilder.where(QuestionarioCriterioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        return queryBuilder.unique();
    }

    /**
     * Filters on criterion only, so several rows may match. It returns the first one the list
     * yields without any ordering, null when none match, and null on a DaoException.
     */
    public QuestionarioCriterio getCriterio(){
        try {
            QueryBuilder<QuestionarioCriterio> queryBuilder = daoSession.getQuestionarioCriterioDao().queryBuilder();
            queryBuilder.where(QuestionarioCriterioDao.Properties.IdCriterio.eq(this.getIdCriterio()));
            List<QuestionarioCriterio> questionarioCriterios = queryBuilder.list();
            if (questionarioCriterios.isEmpty()) {
                return null;
            }
            return questionarioCriterios.get(0);
        }catch (DaoException e)
        {
            return null;
        }
    }

    /**
     * Matches this item's idUsuario against IdCodigo. Returns null when nothing matches, and also
     * when unique() throws DaoException, for example when more than one row matches.
     */
    public UsuarioMultiplaEscolha getUsuarioMultiplaEscolha(){
        try {
            QueryBuilder<UsuarioMultiplaEscolha> queryBuilder = daoSession.getUsuarioMultiplaEscolhaDao().queryBuilder();
            queryBuilder.where(UsuarioMultiplaEscolhaDao.Properties.IdCodigo.eq(this.getIdUsuario()));
            return queryBuilder.unique();
        }catch (DaoException e){
            return null;
        }
    }
}
