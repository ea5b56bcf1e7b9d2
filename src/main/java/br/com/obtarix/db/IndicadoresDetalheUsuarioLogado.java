/*
 * Plain data holder for an indicator's label, description and value, which Gson fills from the
 * three annotated JSON keys. It also holds its own id and an indicadoresUsuarioLogadoId value, and
 * it makes no DAO or database calls of its own.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IndicadoresDetalheUsuarioLogado {

    @SerializedName("LabelIndicador")
    private String labelIndicador;
    @SerializedName("DescricaoIndicador")
    private String descricaoIndicador;
    @SerializedName("ValorIndicador")
    private String valorIndicador;
    /**
     * Has no annotation, so Gson matches it by the field name "id".
     */
    private Long id;
    @Expose
    private Long indicadoresUsuarioLogadoId;

    public IndicadoresDetalheUsuarioLogado() {
    }

    public IndicadoresDetalheUsuarioLogado(Long id) {
        this.id = id;
    }

    /**
     * The argument order puts id first, ahead of the three text fields, and the link value last.
     */
    public IndicadoresDetalheUsuarioLogado(Long id, String labelIndicador, String descricaoIndicador, String valorIndicador, Long indicadoresUsuarioLogadoId) {
        this.id = id;
        this.labelIndicador = labelIndicador;
        this.descricaoIndicador = descricaoIndicador;
        this.valorIndicador = valorIndicador;
        this.indicadoresUsuarioLogadoId = indicadoresUsuarioLogadoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabelIndicador() {
        return labelIndicador;
    }

    public void setLabelIndicador(String labelIndicador) {
        this.labelIndicador = labelIndicador;
    }

    public String getDescricaoIndicador() {
        return descricaoIndicador;
    }

    public void setDescricaoIndicador(String descricaoIndicador) {
        this.descricaoIndicador = descricaoIndicador;
    }

    public String getValorIndicador() {
        return valorIndicador;
    }

    public void setValorIndicador(String valorIndicador) {
        this.valorIndicador = valorIndicador;
    }

    public Long getIndicadoresUsuarioLogadoId() {
        return indicadoresUsuarioLogadoId;
    }

    public void setIndicadoresUsuarioLogadoId(Long indicadoresUsuarioLogadoId) {
        this.indicadoresUsuarioLogadoId = indicadoresUsuarioLogadoId;
    }

}
