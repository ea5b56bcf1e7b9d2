/*
 * Models one address record that greenDAO stores locally and Gson reads from server JSON, keyed
 * locally by id and also carrying clienteEdicaoId, which has no JSON key. Besides plain getters
 * and setters, toString formats the address for display, joining street, number, district, city
 * and state and dropping any part that is null or empty. The delete, update and refresh calls need
 * a DAO, taken from the application session when the object is built or set later through
 * __setDaoSession; without one they throw DaoException.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (EnderecoDao) and read from the server JSON through Gson keys.
 */
public class Endereco {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient EnderecoDao myDao = daoSession != null ? daoSession.getEnderecoDao() : null;

    @Expose
    private Long id;

    /**
     * Three separate ids live here: the local id above, this IdEndereco value, and idCodigo below,
     * which is read from the plain Id key; keep them apart when mapping.
     */
    @Expose
    @SerializedName("IdEndereco")
    private Integer idEndereco;

    @Expose
    @SerializedName("IdTipoEndereco")
    private Integer idTipoEndereco;

    @Expose
    @SerializedName("TipoEndereco")
    private String tipoEndereco;

    @Expose
    @SerializedName("IdUf")
    private Integer idUf;

    @Expose
    @SerializedName("IdCidade")
    private Integer idCidade;

    @Expose
    @SerializedName("Logradouro")
    private String logradouro;

    @Expose
    @SerializedName("Numero")
    private String numero;

    @Expose
    @SerializedName("Bairro")
    private String bairro;

    /**
     * The field is named cEP while its accessors are getCEP and setCEP; uF follows the same
     * pattern with getUF and setUF.
     */
    @Expose
    @SerializedName("CEP")
    private String cEP;

    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Unlike the other persisted fields, this one declares no server key name.
     */
    @Expose
    private Long clienteEdicaoId;

    @Expose
    @SerializedName("Cidade")
    private String cidade;

    @Expose
    @SerializedName("UF")
    private String uF;

    public Endereco() {
    }

    public Endereco(Long id) {
        this.id = id;
    }

    /**
     * All-field constructor whose argument order follows the field order; several neighbours share
     * a type, such as the Integer ids and the address strings, so a swap still compiles.
     */
    public Endereco(Long id, Integer idEndereco, Integer idTipoEndereco, String tipoEndereco, Integer idUf, Integer idCidade, String logradouro, String numero, String bairro, String cEP, Integer idCodigo, Long clienteEdicaoId, String cidade, String uF) {
        this.id = id;
        this.idEndereco = idEndereco;
        this.idTipoEndereco = idTipoEndereco;
        this.tipoEndereco = tipoEndereco;
        this.idUf = idUf;
        this.idCidade = idCidade;
        this.logradouro = logradouro;
        this.numero = numero;
        this.bairro = bairro;
        this.cEP = cEP;
        this.idCodigo = idCodigo;
        this.clienteEdicaoId = clienteEdicaoId;
        this.cidade = cidade;
        this.uF = uF;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session here also clears myDao, so later calls to delete, update or refresh throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getEnderecoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdEndereco() {
        return idEndereco;
    }

    public void setIdEndereco(Integer idEndereco) {
        this.idEndereco = idEndereco;
    }

    public Integer getIdTipoEndereco() {
        return idTipoEndereco;
    }

    public void setIdTipoEndereco(Integer idTipoEndereco) {
        this.idTipoEndereco = idTipoEndereco;
    }

    public String getTipoEndereco() {
        return tipoEndereco;
    }

    public void setTipoEndereco(String tipoEndereco) {
        this.tipoEndereco = tipoEndereco;
    }

    public Integer getIdUf() {
        return idUf;
    }

    public void setIdUf(Integer idUf) {
        this.idUf = idUf;
    }

    public Integer getIdCidade() {
        return idCidade;
    }

    public void setIdCidade(Integer idCidade) {
        this.idCidade = idCidade;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getCEP() {
        return cEP;
    }

    public void setCEP(String cEP) {
        this.cEP = cEP;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Long getClienteEdicaoId() {
        return clienteEdicaoId;
    }

    public void setClienteEdicaoId(Long clienteEdicaoId) {
        this.clienteEdicaoId = clienteEdicaoId;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getUF() {
        return uF;
    }

    public void setUF(String uF) {
        this.uF = uF;
    }

    /** The address as the user reads it: logradouro, numero - bairro, cidade/UF, skipping empty parts. */
    @Override
    public String toString() {
        // Parts are appended in a fixed order: street with number, then district, then city/state.
        // For example, logradouro Rua A, numero 10, bairro Centro, cidade Recife and UF PE give
        // Rua A, 10 - Centro, Recife/PE.
        StringBuilder builder = new StringBuilder();
        if (logradouro != null && !logradouro.isEmpty()) {
            builder.append(logradouro);
            // The number check is nested inside the street check, so a number with no street is
            // dropped and never shown alone.
            if (numero != null && !numero.isEmpty()) {
                builder.append(", ").append(numero);
            }
        }
        // City and state are merged first so the slash appears only when both are present; an
        // empty cidade with UF PE gives just PE.
        String local = cidade != null && !cidade.isEmpty() ? cidade : "";
        if (uF != null && !uF.isEmpty()) {
            local = local.isEmpty() ? uF : local + "/" + uF;
        }
        if (bairro != null && !bairro.isEmpty()) {
            // The separator is added only when something already precedes it, so with no street
            // the output starts at the district, e.g. Centro, PE.
            builder.append(builder.length() > 0 ? " - " : "").append(bairro);
        }
        if (!local.isEmpty()) {
            builder.append(builder.length() > 0 ? ", " : "").append(local);
        }
        // When every part is null or empty, the result is an empty string, not null.
        return builder.toString();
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

    /**
     * myDao is null only if no application session existed at construction and none was set later
     * through __setDaoSession.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
