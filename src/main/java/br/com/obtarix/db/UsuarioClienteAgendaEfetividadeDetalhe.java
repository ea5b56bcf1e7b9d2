/*
 * Holds one per-client detail entry, with a reference date kept as text, an agenda, a user, a
 * client id and a client name. Gson fills it from JSON, and greenDAO persists it. Each object
 * fetches the application's DAO session when it is built, and insert, update, delete and refresh
 * pass the call to that DAO after the detach check.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class UsuarioClienteAgendaEfetividadeDetalhe {

    /**
     * Unlike the static fields in UsuarioClienteAgenda, these are set on every construction,
     * including when Gson uses the no-argument constructor, and transient keeps them out of JSON.
     * If the application has no session yet, construction throws a NullPointerException at the
     * next line.
     */
    transient private DaoSession daoSession = ObtarixApplication.getDaoSession();
    transient private UsuarioClienteAgendaEfetividadeDetalheDao myDao = daoSession.getUsuarioClienteAgendaEfetividadeDetalheDao();

    private Long id;
    @SerializedName("DataReferencia")
    private String dataReferencia;
    @SerializedName("IdAgenda")
    private Integer idAgenda;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("Cliente")
    private String cliente;
    private Long usuarioAgendaEfetividadeId;

    public UsuarioClienteAgendaEfetividadeDetalhe() {
    }

    public UsuarioClienteAgendaEfetividadeDetalhe(Long id) {
        this.id = id;
    }

    public UsuarioClienteAgendaEfetividadeDetalhe(Long id, String dataReferencia, Integer idAgenda, Integer idUsuario, Integer idCliente, String cliente, Long usuarioAgendaEfetividadeId) {
        this.id = id;
        this.dataReferencia = dataReferencia;
        this.idAgenda = idAgenda;
        this.idUsuario = idUsuario;
        this.idCliente = idCliente;
        this.cliente = cliente;
        this.usuarioAgendaEfetividadeId = usuarioAgendaEfetividadeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public Integer getIdAgenda() {
        return idAgenda;
    }

    public void setIdAgenda(Integer idAgenda) {
        this.idAgenda = idAgenda;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public Long getUsuarioAgendaEfetividadeId() {
        return usuarioAgendaEfetividadeId;
    }

    public void setUsuarioAgendaEfetividadeId(Long usuarioAgendaEfetividadeId) {
        this.usuarioAgendaEfetividadeId = usuarioAgendaEfetividadeId;
    }

    /**
     * Returns the row id that the database assigned to the inserted row.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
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
     * myDao is set by its field initializer, so it is null only if the session returned no DAO for
     * this type.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
