/*
 * Holds one contact record that is both a greenDAO row of the CONTATO table and a Gson-mapped
 * object. The annotations choose which fields are read from or written to JSON and under which
 * keys. The delete, update, insert and refresh methods forward to a ContatoDao taken from the
 * application-wide session.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class Contato {
    /**
     * serialize = false makes Gson read this field from JSON but never write it. With no
     * SerializedName, the JSON key is the field name itself.
     */
    @Expose(serialize = false)
    private Long id;
    @Expose(serialize = false)
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    @SerializedName("IdContato")
    private Integer idContato;
    @Expose
    @SerializedName("Descricao")
    private String descricao;
    @Expose
    @SerializedName("IdTipoContato")
    private Integer idTipoContato;
    @Expose
    @SerializedName("TipoContato")
    private String tipoContato;
    /**
     * The JSON key "Id" fills idCodigo, not the local row key id, so the two hold separate values.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose(serialize = false)
    private Long clienteEdicaoId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient ContatoDao myDao = daoSession.getContatoDao();

    /**
     * Field initializers run before every constructor body, so each instance fetches the session
     * and its ContatoDao when it is created, including instances the DAO builds from a cursor.
     * Being transient, neither field is read or written by Gson.
     */
    public Contato() {
    }

    /**
     * Argument order follows the CONTATO column order that ContatoDao.readEntity reads, ending
     * with clienteEdicaoId.
     */
    public Contato(Long id, Integer idCliente, Integer idContato, String descricao, Integer idTipoContato, String tipoContato, Integer idCodigo, Long clienteEdicaoId) {
        this.id = id;
        this.idCliente = idCliente;
        this.idContato = idContato;
        this.descricao = descricao;
        this.idTipoContato = idTipoContato;
        this.tipoContato = tipoContato;
        this.idCodigo = idCodigo;
        this.clienteEdicaoId = clienteEdicaoId;
    }

    public Contato(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdContato() {
        return idContato;
    }

    public void setIdContato(Integer idContato) {
        this.idContato = idContato;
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

    public String getTipoContato() {
        return tipoContato;
    }

    public void setTipoContato(String tipoContato) {
        this.tipoContato = tipoContato;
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

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The row is found by id, so id must already be set for a row to be removed.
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
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        // Returns the new row id, which the DAO also writes into id through updateKeyAfterInsert.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Throws only when the session supplied no ContatoDao, since myDao is assigned during
        // construction.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
