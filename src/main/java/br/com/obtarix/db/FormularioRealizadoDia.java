/*
 * Plain data holder for one row of FORMULARIO_REALIZADO_DIA. FormularioRealizadoDiaDao reads and
 * writes it in SQLite through its getters, setters and full constructor, and Gson fills it from
 * JSON using the annotated keys.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class FormularioRealizadoDia {
    /**
     * Row key, null until the DAO stores the SQLite row id after an insert. It has no annotation,
     * so Gson matches it by the field name id.
     */
    private Long id;
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;
    @SerializedName("RealizadoDia")
    private Boolean realizadoDia;
    /**
     * Links this row to a parent list; the DAO's list query selects the rows whose value equals
     * the parent key.
     */
    private Long dataFormularioRealizadoDiaId;

    public FormularioRealizadoDia() {
    }

    public FormularioRealizadoDia(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the DAO's column order, which readEntity relies on.
     */
    public FormularioRealizadoDia(Long id, Integer idFormulario, Integer idTipoFormulario, Boolean realizadoDia, Long dataFormularioRealizadoDiaId) {
        this.id = id;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.realizadoDia = realizadoDia;
        this.dataFormularioRealizadoDiaId = dataFormularioRealizadoDiaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public Boolean getRealizadoDia() {
        return realizadoDia;
    }

    public void setRealizadoDia(Boolean realizadoDia) {
        this.realizadoDia = realizadoDia;
    }

    public Long getDataFormularioRealizadoDiaId() {
        return dataFormularioRealizadoDiaId;
    }

    public void setDataFormularioRealizadoDiaId(Long dataFormularioRealizadoDiaId) {
        this.dataFormularioRealizadoDiaId = dataFormularioRealizadoDiaId;
    }

}
