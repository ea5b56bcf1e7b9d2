/*
 * Holds one REFERENCIA_COMERCIAL_HUNTER row, parsed from JSON through Gson and stored through
 * ReferenciaComercialHunterDao. The DAO handle is static, taken from the application's DaoSession
 * when the class is first loaded, and shared by every instance; insert, delete, update and refresh
 * each check it and then delegate to it, while getById uses it to find the reference of a given
 * type for a given idCliente.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "REFERENCIA_COMERCIAL_HUNTER".
 */
public class ReferenciaComercialHunter {

    /**
     * Static, so the session must already exist when the class is first loaded; both fields are
     * assigned only here, once for the whole class.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient ReferenciaComercialHunterDao myDao = daoSession.getReferenciaComercialHunterDao();
    private Long id;
    /**
     * Under a Gson that honours Expose, fields marked serialize = false are read from incoming
     * JSON but left out of JSON written from this object, while plain Expose fields such as
     * idCodigo, CNPJ, nome and telefone go both ways.
     */
    @Expose(serialize = false, deserialize = true)
    @SerializedName("Ativo")
    private Boolean ativo;
    @Expose(serialize = false, deserialize = true)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @Expose(serialize = false, deserialize = true)
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * idCodigo carries the JSON "Id" value and is separate from id, which is the local database
     * key.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("CNPJ")
    private String CNPJ;
    @Expose
    @SerializedName("Nome")
    private String nome;
    @Expose
    @SerializedName("Telefone")
    private String telefone;
    @Expose(serialize = false, deserialize = true)
    @SerializedName("IdTipoReferencia")
    private Integer idTipoReferencia;
    /**
     * getById matches its idCliente argument against this field.
     */
    @Expose(serialize = false, deserialize = true)
    private Long clienteHunterId;

    public ReferenciaComercialHunter() {
    }

    public ReferenciaComercialHunter(Long id) {
        this.id = id;
    }

    public ReferenciaComercialHunter(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String CNPJ, String nome, String telefone, Integer idTipoReferencia, Long clienteHunterId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.CNPJ = CNPJ;
        this.nome = nome;
        this.telefone = telefone;
        this.idTipoReferencia = idTipoReferencia;
        this.clienteHunterId = clienteHunterId;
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

    public String getCNPJ() {
        return CNPJ;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public Integer getIdTipoReferencia() {
        return idTipoReferencia;
    }

    public void setIdTipoReferencia(Integer idTipoReferencia) {
        this.idTipoReferencia = idTipoReferencia;
    }

    public Long getClienteHunterId() {
        return clienteHunterId;
    }

    public void setClienteHunterId(Long clienteHunterId) {
        this.clienteHunterId = clienteHunterId;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // insertOrReplace means inserting again with the same id overwrites the existing row
        // instead of failing; the returned long is the row id.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Since myDao is static and set at class load, this throws only when the session handed back
     * no DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * A row must match both conditions: getById(10L, 2) returns the row with clienteHunterId 10
     * and idTipoReferencia 2. unique() returns null when no row matches and throws a DaoException
     * when more than one does, so each idCliente is expected to hold at most one reference per
     * type.
     */
    public static ReferenciaComercialHunter getById(Long idCliente, int type) {
        return myDao.queryBuilder()
                .where(ReferenciaComercialHunterDao.Properties.ClienteHunterId.eq(idCliente), ReferenciaComercialHunterDao.Properties.IdTipoReferencia.eq(type))
                .unique();
    }

}
