/*
 * Holds one parent–child link between two forms, filled from JSON by Gson and from the
 * FORMULARIO_PAI_FILHO table by FormularioPaiFilhoDao. Two static fields fetch the application's
 * DAO session and this entity's DAO when the class is first initialized. That session must
 * therefore be obtainable before the class is first used.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormularioPaiFilho {

    /**
     * Static and transient, so Gson neither writes nor reads it. It must be declared before myDao,
     * which is read from it during the same initialization.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private static transient FormularioPaiFilhoDao myDao = FormularioPaiFilho.daoSession.getFormularioPaiFilhoDao();

    private Long id;

    @SerializedName("IdFormularioPai")
    private Integer idFormularioPai;

    @SerializedName("IdFormularioFilho")
    private Integer idFormularioFilho;

    /**
     * The JSON "Id" value goes here, not into id, which stays the local row key.
     */
    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose
    private Long dataStatusFormularioPaiFilhoId;

    public FormularioPaiFilho() {
    }

    public FormularioPaiFilho(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that FormularioPaiFilhoDao.readEntity reads.
     */
    public FormularioPaiFilho(Long id, Integer idFormularioPai, Integer idFormularioFilho,
            Integer idCodigo, Boolean ativo, Long dataStatusFormularioPaiFilhoId) {
        this.id = id;
        this.idFormularioPai = idFormularioPai;
        this.idFormularioFilho = idFormularioFilho;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataStatusFormularioPaiFilhoId = dataStatusFormularioPaiFilhoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdFormularioPai() {
        return idFormularioPai;
    }

    public void setIdFormularioPai(Integer idFormularioPai) {
        this.idFormularioPai = idFormularioPai;
    }

    public Integer getIdFormularioFilho() {
        return idFormularioFilho;
    }

    public void setIdFormularioFilho(Integer idFormularioFilho) {
        this.idFormularioFilho = idFormularioFilho;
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

    public Long getDataStatusFormularioPaiFilhoId() {
        return this.dataStatusFormularioPaiFilhoId;
    }

    public void setDataStatusFormularioPaiFilhoId(Long dataStatusFormularioPaiFilhoId) {
        this.dataStatusFormularioPaiFilhoId = dataStatusFormularioPaiFilhoId;
    }

}
