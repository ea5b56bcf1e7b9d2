/*
 * Holds one flow entry of a form as a plain data object. Gson fills it from JSON, and
 * FormularioFluxoDao fills it from the FORMULARIO_FLUXO table. Gson maps the capitalized JSON keys
 * to fields through @SerializedName. The DAO reads and writes the same fields by column position,
 * through the full constructor and the setters.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormularioFluxo {

    /**
     * Local row key, stored in the _id column; it is separate from the JSON "Id" value, which
     * lands in idCodigo.
     */
    @Expose
    private Long id;

    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @SerializedName("IdTipo")
    private Integer idTipo;

    @SerializedName("Tipo")
    private String tipo;

    @SerializedName("Permite")
    private Boolean permite;

    @SerializedName("Ordem")
    private Integer ordem;

    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Local key of the owning parent row; FormularioFluxoDao filters on this column to load one
     * parent's list of entries.
     */
    @Expose
    private Long dataStatusJsonFormularioFluxoId;

    public FormularioFluxo() {
    }

    public FormularioFluxo(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that FormularioFluxoDao.readEntity reads, so adding
     * or moving a field means changing both together.
     */
    public FormularioFluxo(Long id, Integer idFormulario, Integer idTipo, String tipo, Boolean permite, Integer ordem, Integer idCodigo, Long dataStatusJsonFormularioFluxoId) {
        this.id = id;
        this.idFormulario = idFormulario;
        this.idTipo = idTipo;
        this.tipo = tipo;
        this.permite = permite;
        this.ordem = ordem;
        this.idCodigo = idCodigo;
        this.dataStatusJsonFormularioFluxoId = dataStatusJsonFormularioFluxoId;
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

    public Integer getIdTipo() {
        return idTipo;
    }

    public void setIdTipo(Integer idTipo) {
        this.idTipo = idTipo;
    }

    public String getTipo() {
        return tipo;
    }

    public void setTipo(String tipo) {
        this.tipo = tipo;
    }

    public Boolean getPermite() {
        return permite;
    }

    public void setPermite(Boolean permite) {
        this.permite = permite;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem) {
        this.ordem = ordem;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Long getDataStatusJsonFormularioFluxoId() {
        return this.dataStatusJsonFormularioFluxoId;
    }

    public void setDataStatusJsonFormularioFluxoId(Long dataStatusJsonFormularioFluxoId) {
        this.dataStatusJsonFormularioFluxoId = dataStatusJsonFormularioFluxoId;
    }

}
