/*
 * Holds one CONTATO_HUNTER row as a plain object that Gson can fill from JSON and that can save,
 * delete, update or reload itself. All of these use a single ContatoHunterDao shared by the whole
 * class, taken from the application's DaoSession when the class is first loaded, so that session
 * must already exist at that moment. getById returns the single row for a given ClienteHunterId
 * and IdTipoContato pair.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "CONTATO_HUNTER".
 */
public class ContatoHunter {

    private Long id;
    /**
     * serialize = false: the value is read from JSON under the name Ativo but left out when
     * writing JSON.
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
     * The JSON field Id fills idCodigo, not id, so the remote identifier is kept apart from the
     * local row key.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    @SerializedName("Descricao")
    private String descricao;
    @Expose
    @SerializedName("IdTipoContato")
    private Integer idTipoContato;
    @Expose
    @SerializedName("IdTipoContatoEndereco")
    private Integer idTipoContatoEndereco;
    @Expose(serialize = false)
    private Long clienteHunterId;

    /**
     * Used to resolve relations
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private static transient ContatoHunterDao myDao = daoSession.getContatoHunterDao();

    public ContatoHunter() {
    }

    public ContatoHunter(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the columns ContatoHunterDao.readEntity reads, from id at offset 0 to
     * clienteHunterId at offset 8.
     */
    public ContatoHunter(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String descricao, Integer idTipoContato, Integer idTipoContatoEndereco, Long clienteHunterId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.descricao = descricao;
        this.idTipoContato = idTipoContato;
        this.idTipoContatoEndereco = idTipoContatoEndereco;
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdTipoContato() {
        return idTipoContato;
    }

    public void setIdTipoContato(Integer idTipoContato) {
        this.idTipoContato = idTipoContato;
    }

    public Integer getIdTipoContatoEndereco() {
        return idTipoContatoEndereco;
    }

    public void setIdTipoContatoEndereco(Integer idTipoContatoEndereco) {
        this.idTipoContatoEndereco = idTipoContatoEndereco;
    }

    public Long getClienteHunterId() {
        return clienteHunterId;
    }

    public void setClienteHunterId(Long clienteHunterId) {
        this.clienteHunterId = clienteHunterId;
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must Attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // insertOrReplace returns the row id. An existing row with the same _id is replaced
        // instead of raising a constraint error, and a null id makes SQLite pick a new key.
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must Attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        // Removes the row matching this entity's key.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must Attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must Attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Overwrites every field with the stored row's values, located by the key.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is static, so this check passes or fails for all instances at once rather than for
        // each entity.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /* Static methods */

    public static ContatoHunter getById(Long idCliente, int type) {
        // Despite its name, this filters on ClienteHunterId and IdTipoContato, not on id. unique()
        // gives null when nothing matches and throws when more than one row does, for example two
        // contacts of the same type for one client.
        return myDao.queryBuilder().where(ContatoHunterDao.Properties.ClienteHunterId.eq(idCliente),
                ContatoHunterDao.Properties.IdTipoContato.eq(type)).unique();
    }

}
