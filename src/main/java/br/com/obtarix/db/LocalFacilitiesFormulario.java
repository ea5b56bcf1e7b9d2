/*
 * Holds one LocalFacilitiesFormulario record. It is filled either by Gson from JSON, where the
 * annotated fields take the listed keys, or by LocalFacilitiesFormularioDao from the database
 * through the full constructor and the setters.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class LocalFacilitiesFormulario {

    /**
     * Local row key, assigned by SQLite on insert; it has no SerializedName, so it is separate
     * from the JSON "Id" value, which is stored in idCodigo.
     */
    private Long id;

    @SerializedName("IdLocalFacilities")
    private Integer idLocalFacilities;

    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Link to the owning record, matched by the DAO's to-many lookup; it carries no
     * SerializedName.
     */
    private Long dataLocalFacilitiesFormularioId;

    public LocalFacilitiesFormulario() {
    }

    public LocalFacilitiesFormulario(Long id) {
        this.id = id;
    }

    /**
     * The argument order matches the column order the DAO reads, from id to
     * dataLocalFacilitiesFormularioId.
     */
    public LocalFacilitiesFormulario(Long id, Integer idLocalFacilities, Integer idFormulario,
            Integer idCodigo, Boolean ativo, Long dataLocalFacilitiesFormularioId) {
        this.id = id;
        this.idLocalFacilities = idLocalFacilities;
        this.idFormulario = idFormulario;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataLocalFacilitiesFormularioId = dataLocalFacilitiesFormularioId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdLocalFacilities() {
        return idLocalFacilities;
    }

    public void setIdLocalFacilities(Integer idLocalFacilities) {
        this.idLocalFacilities = idLocalFacilities;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Long getDataLocalFacilitiesFormularioId() {
        return dataLocalFacilitiesFormularioId;
    }

    public void setDataLocalFacilitiesFormularioId(Long dataLocalFacilitiesFormularioId) {
        this.dataLocalFacilitiesFormularioId = dataLocalFacilitiesFormularioId;
    }

}
