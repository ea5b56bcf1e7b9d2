/*
 * Holds one detail row for a verba, filled from JSON by Gson and stored in the VERBA_DETALHE table
 * by VerbaDetalheDao. JSON keys such as "Id" and "Verba" go into the annotated fields. id and
 * verbaId are set only through the DAO or the setters. idTipoCargo, resultadoVerba and
 * removerVerba have no table column, so a reload from the database leaves them at their defaults.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerbaDetalhe {

    /**
     * Read from and written to JSON under "IdTipoCargo", but VerbaDetalheDao binds no column for
     * it, so a row read back from the database has it null.
     */
    @SerializedName("IdTipoCargo")
    @Expose
    private Integer idTipoCargo;
    public Double resultadoVerba;
    /**
     * Starts at 0.0 rather than null, so unboxing it before anything sets it gives zero instead of
     * a NullPointerException.
     */
    public Double removerVerba = 0.0;
    /**
     * Local primary key, mapped to the _id column; null until an insert, after which the DAO
     * writes the new row id here.
     */
    private Long id;
    /**
     * The JSON "Id" goes here, not into id, so the server identifier and the local key are
     * separate values.
     */
    @SerializedName("Id")
    @Expose
    private Integer idCodigo;
    @SerializedName("IdVerbaDiaria")
    @Expose
    private Integer idVerbaDiaria;
    @SerializedName("IdVerba")
    @Expose
    private Integer idVerba;
    @SerializedName("IdTipoVerba")
    @Expose
    private Integer idTipoVerba;
    @SerializedName("TipoVerba")
    @Expose
    private String tipoVerba;
    @SerializedName("Verba")
    @Expose
    private Double verba;
    @SerializedName("Ativo")
    @Expose(serialize = false)
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    @Expose(serialize = false)
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    @Expose(serialize = false)
    private String dataInclusao;
    /**
     * Stored in VERBA_ID and matched by the DAO's list query to select the details that share one
     * value; no JSON key fills it.
     */
    private Long verbaId;

    public VerbaDetalhe() {
    }

    public VerbaDetalhe(Long id) {
        this.id = id;
    }

    /**
     * Full constructor in the column order of VERBA_DETALHE, used by the DAO's readEntity; it
     * leaves idTipoCargo and resultadoVerba null and removerVerba at 0.0.
     */
    public VerbaDetalhe(Long id, Integer idCodigo, Integer idVerbaDiaria, Integer idVerba, Integer idTipoVerba, String
            tipoVerba, Double verba, Boolean ativo, String dataAtualizacao, String dataInclusao, Long verbaId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.idVerbaDiaria = idVerbaDiaria;
        this.idVerba = idVerba;
        this.idTipoVerba = idTipoVerba;
        this.tipoVerba = tipoVerba;
        this.verba = verba;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.verbaId = verbaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdVerbaDiaria() {
        return idVerbaDiaria;
    }

    public void setIdVerbaDiaria(Integer idVerbaDiaria) {
        this.idVerbaDiaria = idVerbaDiaria;
    }

    public Integer getIdVerba() {
        return idVerba;
    }

    public void setIdVerba(Integer idVerba) {
        this.idVerba = idVerba;
    }

    public Integer getIdTipoVerba() {
        return idTipoVerba;
    }

    public void setIdTipoVerba(Integer idTipoVerba) {
        this.idTipoVerba = idTipoVerba;
    }

    public String getTipoVerba() {
        return tipoVerba;
    }

    public void setTipoVerba(String tipoVerba) {
        this.tipoVerba = tipoVerba;
    }

    public Double getVerba() {
        return verba;
    }

    public void setVerba(Double verba) {
        this.verba = verba;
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

    public Integer getIdTipoCargo() {
        return idTipoCargo;
    }

    public void setIdTipoCargo(Integer idTipoCargo) {
        this.idTipoCargo = idTipoCargo;
    }

    public Long getVerbaId() {
        return verbaId;
    }

    public void setVerbaId(Long verbaId) {
        this.verbaId = verbaId;
    }
}
