/*
 * Carries one verba record as exchanged in JSON through Gson. Each field is bound to an exact key
 * by @SerializedName, and @Expose marks which fields travel in each direction when the Gson
 * instance is built to honor @Expose. The active flag and the two dates are read in but not
 * written out, while the rest go both ways. The class holds no logic, and values are stored
 * exactly as received, with dates kept as raw strings.
 */
package br.com.obtarix.pedido.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PedidoVerba {

    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose
    @SerializedName("Id")
    private Integer id;

    @Expose
    @SerializedName("DataReferencia")
    private String dataReferencia;

    @Expose
    @SerializedName("IdTipoVerba")
    private Integer idTipoVerba;

    /**
     * The key starts in lowercase, unlike its neighbours; Gson matches keys case-sensitively, so
     * the payload must use exactly idTipoCargo.
     */
    @Expose
    @SerializedName("idTipoCargo")
    private Integer idTipoCargo;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @Expose
    @SerializedName("IdUsuarioLogado")
    private Integer idUsuarioLogado;

    @Expose
    @SerializedName("Valor")
    private Double valor;

    /**
     * Month and year sit beside dataReferencia, and nothing here keeps the three consistent.
     */
    @Expose
    @SerializedName("Mes")
    private Integer mes;

    @Expose
    @SerializedName("Ano")
    private Integer ano;

    /**
     * No-argument constructor that Gson can use when building instances from JSON.
     */
    public PedidoVerba() {
    }

    /**
     * Arguments follow field order; with many adjacent Integer parameters a swapped pair still
     * compiles, so keep call sites aligned.
     */
    public PedidoVerba(Boolean ativo, String dataAtualizacao, String dataInclusao, Integer id, String dataReferencia, Integer idTipoVerba, Integer idTipoCargo, Integer idUsuario, Integer idEmpresa, Integer idUsuarioLogado, Double valor, Integer mes, Integer ano) {
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.id = id;
        this.dataReferencia = dataReferencia;
        this.idTipoVerba = idTipoVerba;
        this.idTipoCargo = idTipoCargo;
        this.idUsuario = idUsuario;
        this.idEmpresa = idEmpresa;
        this.idUsuarioLogado = idUsuarioLogado;
        this.valor = valor;
        this.mes = mes;
        this.ano = ano;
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public Integer getIdTipoVerba() {
        return idTipoVerba;
    }

    public void setIdTipoVerba(Integer idTipoVerba) {
        this.idTipoVerba = idTipoVerba;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public void setIdUsuarioLogado(Integer idUsuarioLogado) {
        this.idUsuarioLogado = idUsuarioLogado;
    }

    public Integer getIdUsuarioLogado() {
        return idUsuarioLogado;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Double getValor() {
        return valor;
    }

    public void setValor(Double valor) {
        this.valor = valor;
    }

    public Integer getIdTipoCargo() {
        return idTipoCargo;
    }

    public void setIdTipoCargo(Integer idTipoCargo) {
        this.idTipoCargo = idTipoCargo;
    }

    public void setAno(Integer ano) {
        this.ano = ano;
    }

    public Integer getAno() {
        return ano;
    }

    public void setMes(Integer mes) {
        this.mes = mes;
    }

    public Integer getMes() {
        return mes;
    }
}
