/*
 * Holds one person's performance entry deserialized by Gson: each annotated field is read from the
 * capitalized JSON key named in its @SerializedName, and the other fields from keys spelled like
 * the field names. Performance and CheckInPendente are kept as raw strings. The indicator list is
 * filled only by Gson or a caller; none of the constructors set it.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PerformanceHierarquia {

    private Long id;

    @SerializedName("Imagem")
    private String imagem;

    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Data")
    private String data;

    @SerializedName("Cor")
    private String cor;

    @SerializedName("Performance")
    private String performance;

    @SerializedName("CheckInPendente")
    private String checkInPendente;

    @SerializedName("IdTipoCargo")
    private Integer idTipoCargo;

    /**
     * Not annotated, so Gson fills it only from a key spelled exactly
     * "dataPerformanceHierarquiaId"; otherwise it is set through the constructor or setter.
     */
    private Long dataPerformanceHierarquiaId;

    @SerializedName("ListaRelatorioDetalhePesquisaIndicadorDTO")
    public List<RelatorioDetalhePesquisaIndicador> relatorioDetalhePesquisaIndicadors;

    /**
     * Gson can build instances through this no-argument constructor before it sets the fields.
     */
    public PerformanceHierarquia() {
    }

    public PerformanceHierarquia(Long id) {
        this.id = id;
    }

    /**
     * Sets every field except the indicator list, which stays null.
     */
    public PerformanceHierarquia(Long id, String imagem, Integer idUsuario, String nome, String data, String cor, String performance, String checkInPendente, Integer idTipoCargo, Long dataPerformanceHierarquiaId) {
        this.id = id;
        this.imagem = imagem;
        this.idUsuario = idUsuario;
        this.nome = nome;
        this.data = data;
        this.cor = cor;
        this.performance = performance;
        this.checkInPendente = checkInPendente;
        this.idTipoCargo = idTipoCargo;
        this.dataPerformanceHierarquiaId = dataPerformanceHierarquiaId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagem() {
        return imagem;
    }

    public void setImagem(String imagem) {
        this.imagem = imagem;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

    public String getCheckInPendente() {
        return checkInPendente;
    }

    public void setCheckInPendente(String checkInPendente) {
        this.checkInPendente = checkInPendente;
    }

    public Integer getIdTipoCargo() {
        return idTipoCargo;
    }

    public void setIdTipoCargo(Integer idTipoCargo) {
        this.idTipoCargo = idTipoCargo;
    }

    public Long getDataPerformanceHierarquiaId() {
        return dataPerformanceHierarquiaId;
    }

    public void setDataPerformanceHierarquiaId(Long dataPerformanceHierarquiaId) {
        this.dataPerformanceHierarquiaId = dataPerformanceHierarquiaId;
    }

    /**
     * Returns the field itself, so it may be null and changes to the list show through on this
     * object.
     */
    public List<RelatorioDetalhePesquisaIndicador> getRelatorioDetalhePesquisaIndicadors() {
        return relatorioDetalhePesquisaIndicadors;
    }

}
