/*
 * Holds one product-of-interest record for a lead, with its address parts and price, which Gson
 * fills from server JSON keys and LeadProdutoInteresseDao saves. The entity takes the
 * application-wide DaoSession when it is constructed. The delete, update and refresh helpers each
 * call __throwIfDetached before using the shared myDao. If no session existed at construction, the
 * entity stays detached until __setDaoSession hands it one.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (LeadProdutoInteresseDao) and read from the server JSON through Gson keys.
 */
public class LeadProdutoInteresse {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient LeadProdutoInteresseDao myDao = daoSession != null ? daoSession.getLeadProdutoInteresseDao() : null;

    @Expose
    private Long id;

    /**
     * The server's "Id" lands here rather than in id, so the server identifier and the local key
     * never overwrite each other.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("IdProdutoLead")
    private Integer idProdutoLead;

    /**
     * A String rather than a Boolean, so whatever text the server sends is kept as is.
     */
    @SerializedName("MostraEndereco")
    private String mostraEndereco;

    @SerializedName("Logradouro")
    private String logradouro;

    @SerializedName("Bairro")
    private String bairro;

    @SerializedName("Cidade")
    private String cidade;

    @SerializedName("Numero")
    private String numero;

    /**
     * Kept as a String, so leading zeros or punctuation in a postal code survive.
     */
    @SerializedName("CEP")
    private String cEP;

    /**
     * Boxed Double: a missing "Preco" leaves it null, and unboxing getPreco() into a double would
     * then throw NullPointerException.
     */
    @SerializedName("Preco")
    private Double preco;

    @SerializedName("Descricao")
    private String descricao;

    /**
     * Stored separately from logradouro, numero, bairro and cidade; nothing here builds one from
     * the others.
     */
    @SerializedName("Endereco")
    private String endereco;

    /**
     * Long link to a parent data-status record; it stays null until it is set or read from a JSON
     * key that matches the field name.
     */
    @Expose
    private Long dataStatusLeadProdutoInteresseId;

    public LeadProdutoInteresse() {
    }

    public LeadProdutoInteresse(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and many share a type (eight Strings, two Integers), so a
     * misordered call compiles and silently misassigns fields.
     */
    public LeadProdutoInteresse(Long id, Integer idCodigo, Integer idProdutoLead, String mostraEndereco, String logradouro, String bairro, String cidade, String numero, String cEP, Double preco, String descricao, String endereco, Long dataStatusLeadProdutoInteresseId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.idProdutoLead = idProdutoLead;
        this.mostraEndereco = mostraEndereco;
        this.logradouro = logradouro;
        this.bairro = bairro;
        this.cidade = cidade;
        this.numero = numero;
        this.cEP = cEP;
        this.preco = preco;
        this.descricao = descricao;
        this.endereco = endereco;
        this.dataStatusLeadProdutoInteresseId = dataStatusLeadProdutoInteresseId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session yields a null myDao, which makes every later delete, update or refresh
        // throw DaoException.
        myDao = daoSession != null ? daoSession.getLeadProdutoInteresseDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdProdutoLead() {
        return idProdutoLead;
    }

    public void setIdProdutoLead(Integer idProdutoLead) {
        this.idProdutoLead = idProdutoLead;
    }

    public String getMostraEndereco() {
        return mostraEndereco;
    }

    public void setMostraEndereco(String mostraEndereco) {
        this.mostraEndereco = mostraEndereco;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getCEP() {
        return cEP;
    }

    public void setCEP(String cEP) {
        this.cEP = cEP;
    }

    public Double getPreco() {
        return preco;
    }

    public void setPreco(Double preco) {
        this.preco = preco;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public Long getDataStatusLeadProdutoInteresseId() {
        return dataStatusLeadProdutoInteresseId;
    }

    public void setDataStatusLeadProdutoInteresseId(Long dataStatusLeadProdutoInteresseId) {
        this.dataStatusLeadProdutoInteresseId = dataStatusLeadProdutoInteresseId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        // Runs only after the attachment check, so a detached entity fails with DaoException
        // instead of a NullPointerException on myDao.
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
