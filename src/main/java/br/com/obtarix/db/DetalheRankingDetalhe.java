/*
 * Holds one detail entry of a ranking as parsed by Gson. SerializedName annotations map the
 * capitalized JSON keys, such as Pontos and Indicador, onto these fields. id and
 * detalheRankingUsuarioId have no annotation, so Gson matches them only by their own field names.
 * The JSON key Id goes to idCodigo, which keeps the server's identifier apart from the local id.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.SerializedName;

public class DetalheRankingDetalhe {

    /**
     * Local key, separate from idCodigo; because matching is by exact name, the JSON key Id never
     * reaches this field.
     */
    private Long id;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Usuario")
    private String usuario;
    @SerializedName("Pontos")
    private Integer pontos;
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;
    @SerializedName("Indicador")
    private String indicador;
    @SerializedName("IdTipoNivel")
    private Integer idTipoNivel;
    /**
     * The date stays a String exactly as received; nothing in this class parses or checks its
     * format.
     */
    @SerializedName("Data")
    private String data;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    /**
     * Holds the id of the owning DetalheRankingUsuario; with no SerializedName it is not filled
     * from any of the renamed JSON keys.
     */
    private Long detalheRankingUsuarioId;

    /**
     * Gson can create instances through this no-argument constructor and then set the fields by
     * reflection.
     */
    public DetalheRankingDetalhe() {
    }

    public DetalheRankingDetalhe(Long id) {
        this.id = id;
    }

    /**
     * Takes every field in declaration order; since all fields are boxed types, any argument may
     * be null.
     */
    public DetalheRankingDetalhe(Long id, Integer idUsuario, String usuario, Integer pontos, Integer idTipoIndicador, String indicador, Integer idTipoNivel, String data, Integer idCodigo, Boolean ativo, Long detalheRankingUsuarioId) {
        this.id = id;
        this.idUsuario = idUsuario;
        this.usuario = usuario;
        this.pontos = pontos;
        this.idTipoIndicador = idTipoIndicador;
        this.indicador = indicador;
        this.idTipoNivel = idTipoNivel;
        this.data = data;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.detalheRankingUsuarioId = detalheRankingUsuarioId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getUsuario() {
        return usuario;
    }

    public void setUsuario(String usuario) {
        this.usuario = usuario;
    }

    public Integer getPontos() {
        return pontos;
    }

    public void setPontos(Integer pontos) {
        this.pontos = pontos;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public String getIndicador() {
        return indicador;
    }

    public void setIndicador(String indicador) {
        this.indicador = indicador;
    }

    public Integer getIdTipoNivel() {
        return idTipoNivel;
    }

    public void setIdTipoNivel(Integer idTipoNivel) {
        this.idTipoNivel = idTipoNivel;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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

    public Long getDetalheRankingUsuarioId() {
        return detalheRankingUsuarioId;
    }

    public void setDetalheRankingUsuarioId(Long detalheRankingUsuarioId) {
        this.detalheRankingUsuarioId = detalheRankingUsuarioId;
    }

}
