/*
 * Holds one record that pairs a client id and a form id with an obrigatorio flag and a rule type
 * id. Gson fills idCliente, idFormulario, obrigatorio and idTipoRegra from the keys named in their
 * annotations. id and dataStatusVerificaObrigatoriedadeFormularioId carry no annotation, so Gson
 * matches them only under their own field names.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class VerificaObrigatoriedadeFormulario {

    private Long id;
    @SerializedName("IdCliente")
    private Integer idCliente;
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @SerializedName("Obrigatorio")
    private Boolean obrigatorio;
    @SerializedName("IdTipoRegra")
    private Integer idTipoRegra;
    private Long dataStatusVerificaObrigatoriedadeFormularioId;

    public VerificaObrigatoriedadeFormulario() {
    }

    public VerificaObrigatoriedadeFormulario(Long id) {
        this.id = id;
    }

    /**
     * Takes every field in declaration order; the no-argument constructor above is the one Gson
     * can use when it builds instances from JSON.
     */
    public VerificaObrigatoriedadeFormulario(Long id, Integer idCliente, Integer idFormulario, Boolean obrigatorio, Integer idTipoRegra, Long
            dataStatusVerificaObrigatoriedadeFormularioId) {
        this.id = id;
        this.idCliente = idCliente;
        this.idFormulario = idFormulario;
        this.obrigatorio = obrigatorio;
        this.idTipoRegra = idTipoRegra;
        this.dataStatusVerificaObrigatoriedadeFormularioId = dataStatusVerificaObrigatoriedadeFormularioId;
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

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Boolean getObrigatorio() {
        return obrigatorio;
    }

    public void setObrigatorio(Boolean obrigatorio) {
        this.obrigatorio = obrigatorio;
    }

    public Integer getIdTipoRegra() {
        return idTipoRegra;
    }

    public void setIdTipoRegra(Integer idTipoRegra) {
        this.idTipoRegra = idTipoRegra;
    }

    public Long getDataStatusVerificaObrigatoriedadeFormularioId() {
        return dataStatusVerificaObrigatoriedadeFormularioId;
    }

    public void setDataStatusVerificaObrigatoriedadeFormularioId(Long dataStatusVerificaObrigatoriedadeFormularioId) {
        this.dataStatusVerificaObrigatoriedadeFormularioId = dataStatusVerificaObrigatoriedadeFormularioId;
    }
}
