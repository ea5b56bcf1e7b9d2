/*
 * Holds one CLIENTE_REALIZADO_SEMANA row as a plain entity. ClienteRealizadoSemanaDao fills it
 * through the full constructor, and Gson maps it to and from JSON using the keys named in
 * @SerializedName, with transient fields left out of the JSON.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Entity mapped to table "CLIENTE_REALIZADO_SEMANA".
 */
public class ClienteRealizadoSemana {

    private Long id;
    @SerializedName("Qtde")
    private Integer qtde;
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @Expose
    private Long dataStatusClienteRealizadoSemanaId;

    /**
     * transient keeps Gson from serializing the session. As a field initializer it runs in every
     * constructor, so each new instance, including those created by readEntity, fetches the
     * application's session.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Relies on daoSession being assigned first, so the declaration order matters; a null session
     * would make this call throw NullPointerException.
     */
    private transient ClienteRealizadoSemanaDao myDao = daoSession.getClienteRealizadoSemanaDao();

    public ClienteRealizadoSemana() {
    }

    public ClienteRealizadoSemana(Long id) {
        this.id = id;
    }

    /**
     * Full constructor called by ClienteRealizadoSemanaDao.readEntity; its arguments follow the
     * table's column order.
     */
    public ClienteRealizadoSemana(Long id, Integer qtde, Integer idTipoFormulario, Integer idFormulario, Integer idCliente, Long dataStatusClienteRealizadoSemanaId) {
        this.id = id;
        this.qtde = qtde;
        this.idTipoFormulario = idTipoFormulario;
        this.idFormulario = idFormulario;
        this.idCliente = idCliente;
        this.dataStatusClienteRealizadoSemanaId = dataStatusClienteRealizadoSemanaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getQtde() {
        return qtde;
    }

    public void setQtde(Integer qtde) {
        this.qtde = qtde;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Long getDataStatusClienteRealizadoSemanaId() {
        return dataStatusClienteRealizadoSemanaId;
    }

    public void setDataStatusClienteRealizadoSemanaId(Long dataStatusClienteRealizadoSemanaId) {
        this.dataStatusClienteRealizadoSemanaId = dataStatusClienteRealizadoSemanaId;
    }

}
