/*
 * Holds one agenda-day record that Gson fills from JSON and DiaAgendaUsuarioDao stores. The
 * constructors and accessors only copy fields and perform no checks.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class DiaAgendaUsuario {
    /**
     * Local row key. It has no SerializedName, so it is kept apart from the JSON "Id" value, which
     * goes into idCodigo.
     */
    private Long id;

    @SerializedName("DataReferencia")
    private String dataReferencia;

    @SerializedName("Id")
    private Integer idCodigo;

    @SerializedName("Ativo")
    private Boolean ativo;

    /**
     * Links this row to its parent. DiaAgendaUsuarioDao lists child rows by matching this value.
     */
    private Long dataDiaAgendaUsuarioId;

    public DiaAgendaUsuario() {
    }

    public DiaAgendaUsuario(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order that DiaAgendaUsuarioDao.readEntity reads.
     */
    public DiaAgendaUsuario(Long id, String dataReferencia, Integer idCodigo, Boolean ativo, Long dataDiaAgendaUsuarioId) {
        this.id = id;
        this.dataReferencia = dataReferencia;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.dataDiaAgendaUsuarioId = dataDiaAgendaUsuarioId;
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

    public Long getDataDiaAgendaUsuarioId() {
        return dataDiaAgendaUsuarioId;
    }

    public void setDataDiaAgendaUsuarioId(Long dataDiaAgendaUsuarioId) {
        this.dataDiaAgendaUsuarioId = dataDiaAgendaUsuarioId;
    }
}
