/*
 * Holds one material-request item as a greenDAO entity that Gson also fills from JSON, with
 * active-record methods that pass the object to its DAO. Gson annotations decide which fields go
 * over JSON. The DAO session and DAO are taken once, at construction. insert, delete, update and
 * refresh each check that a DAO is present and then hand this object to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class SolicitacaoMaterialItem {
    /**
     * Marked transient so that neither Gson nor greenDAO treats the session and DAO as data. Both
     * are taken from the application-wide session when the object is built, including when Gson or
     * the DAO builds it.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient SolicitacaoMaterialItemDao myDao = daoSession.getSolicitacaoMaterialItemDao();

    private Long id;

    /**
     * serialize = false lets Gson read this field from JSON but never write it out. The same holds
     * for the two date fields below.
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

    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("IdMaterial")
    private Integer idMaterial;

    @Expose
    @SerializedName("IdMaterialPreco")
    private Integer idMaterialPreco;

    @Expose
    @SerializedName("IdSolicitacaoMaterial")
    private Integer idSolicitacaoMaterial;

    @Expose
    @SerializedName("Quantidade")
    private Integer quantidade;

    @Expose
    @SerializedName("Valor")
    private Double valor;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    /**
     * Gson accepts either "Nome" or "Material" on input. It always writes "Nome".
     */
    @Expose
    @SerializedName(value = "Nome", alternate = "Material")
    private String nome;

    @Expose
    @SerializedName("ImagemMaterial")
    private String imagemMaterial;

    @Expose
    @SerializedName("Observacao")
    private String observacao;

    private Long solicitacaoMaterialId;

    public SolicitacaoMaterialItem() {
    }

    public SolicitacaoMaterialItem(Long id) {
        this.id = id;
    }

    /**
     * Full constructor, with one argument per field in declaration order. A DAO can use it to
     * rebuild a row in one call.
     */
    public SolicitacaoMaterialItem(Long id, Boolean ativo, String dataAtualizacao,
            String dataInclusao, Integer idCodigo, Integer idMaterial,
            Integer idMaterialPreco, Integer idSolicitacaoMaterial,
            Integer quantidade, Double valor, String GUID, String nome,
            String imagemMaterial, String observacao, Long solicitacaoMaterialId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idMaterial = idMaterial;
        this.idMaterialPreco = idMaterialPreco;
        this.idSolicitacaoMaterial = idSolicitacaoMaterial;
        this.quantidade = quantidade;
        this.valor = valor;
        this.GUID = GUID;
        this.nome = nome;
        this.imagemMaterial = imagemMaterial;
        this.observacao = observacao;
        this.solicitacaoMaterialId = solicitacaoMaterialId;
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

    public Integer getIdMaterial() {
        return idMaterial;
    }

    public void setIdMaterial(Integer idMaterial) {
        this.idMaterial = idMaterial;
    }

    public Integer getIdMaterialPreco() {
        return idMaterialPreco;
    }

    public void setIdMaterialPreco(Integer idMaterialPreco) {
        this.idMaterialPreco = idMaterialPreco;
    }

    public Integer getIdSolicitacaoMaterial() {
        return idSolicitacaoMaterial;
    }

    public void setIdSolicitacaoMaterial(Integer idSolicitacaoMaterial) {
        this.idSolicitacaoMaterial = idSolicitacaoMaterial;
    }

    public Integer getQuantidade() {
        return quantidade;
    }

    public void setQuantidade(Integer quantidade) {
        this.quantidade = quantidade;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getImagemMaterial() {
        return imagemMaterial;
    }

    public void setImagemMaterial(String imagemMaterial) {
        this.imagemMaterial = imagemMaterial;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Long getSolicitacaoMaterialId() {
        return solicitacaoMaterialId;
    }

    public void setSolicitacaoMaterialId(Long solicitacaoMaterialId) {
        this.solicitacaoMaterialId = solicitacaoMaterialId;
    }

    /**
     * Like delete, update and refresh below, this fails fast through __throwIfDetached, before the
     * DAO call, when no DAO is attached.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insert(this);
    }

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Throws greenDAO's DaoException instead of letting the delegating methods fail with a
     * NullPointerException on myDao.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
