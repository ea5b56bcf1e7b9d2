/*
 * Holds one row with an address, a price and a description that Gson fills from capitalized server
 * JSON keys and greenDAO stores through ProdutoLeadDao. The server's "Id" is read into idCodigo,
 * which leaves id free as the local key, and dataStatusProdutoLeadId is a further Long with no
 * capitalized key. The DAO comes from the application session at construction or from
 * __setDaoSession, and delete, update and refresh reach the database only through it, after the
 * detach check.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ProdutoLeadDao) and read from the server JSON through Gson keys.
 */
public class ProdutoLead {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ProdutoLeadDao myDao = daoSession != null ? daoSession.getProdutoLeadDao() : null;

    @Expose
    private Long id;

    /**
     * The JSON key "Id" lands here rather than in id, keeping the server identifier apart from the
     * local row key; for example {"Id": 42} sets idCodigo to 42 and leaves id untouched.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Held as a String, not a Boolean, so callers must compare its text; this class gives the
     * value no meaning.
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
     * The Java field is named cEP, so the key "CEP" has to be mapped explicitly; the accessors are
     * getCEP and setCEP.
     */
    @SerializedName("CEP")
    private String cEP;

    /**
     * Boxed Double: null when the JSON has no "Preco", so callers must check before unboxing, and
     * fractional values are binary approximations.
     */
    @SerializedName("Preco")
    private Double preco;

    @SerializedName("Descricao")
    private String descricao;

    /**
     * Not mapped to any capitalized server key; filled by the full constructor or its setter.
     */
    @Expose
    private Long dataStatusProdutoLeadId;

    public ProdutoLead() {
    }

    public ProdutoLead(Long id) {
        this.id = id;
    }

    /**
     * Arguments must follow the field order above; several address parameters are adjacent
     * Strings, so swapping two of them compiles and silently stores values in the wrong columns.
     */
    public ProdutoLead(Long id, Integer idCodigo, String mostraEndereco, String logradouro, String bairro, String cidade, String numero, String cEP, Double preco, String descricao, Long dataStatusProdutoLeadId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.mostraEndereco = mostraEndereco;
        this.logradouro = logradouro;
        this.bairro = bairro;
        this.cidade = cidade;
        this.numero = numero;
        this.cEP = cEP;
        this.preco = preco;
        this.descricao = descricao;
        this.dataStatusProdutoLeadId = dataStatusProdutoLeadId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Re-derives the DAO from the given session; null detaches the entity so the three DAO
        // calls throw DaoException.
        myDao = daoSession != null ? daoSession.getProdutoLeadDao() : null;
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

    public Long getDataStatusProdutoLeadId() {
        return dataStatusProdutoLeadId;
    }

    public void setDataStatusProdutoLeadId(Long dataStatusProdutoLeadId) {
        this.dataStatusProdutoLeadId = dataStatusProdutoLeadId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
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
        // Reached both when no application session existed at construction and after an explicit
        // __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
