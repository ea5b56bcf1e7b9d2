/*
 * Holds one submitted record for a scheduled facilities task. It pairs ids for the schedule, task,
 * client, company and user with data about the device that sent it, and a list of per-question
 * answer objects. Gson reads and writes the annotated fields by reflection, and the no-arg
 * constructor lets it build instances. The full constructor sets every scalar field but leaves the
 * question list null.
 */
package br.com.obtarix.cronograma.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RespostaFacilitiesCronogramaTarefa {

    @Expose @SerializedName("")
    Boolean ativo;
    /**
     * Both timestamps stay raw strings and nothing here parses or checks their format, so any date
     * comparison must parse them first.
     */
    @Expose @SerializedName("")
    String dataAtualizacao;
    @Expose @SerializedName("")
    String dataInclusao;
    @Expose @SerializedName("")
    Integer idCodigo;
    @Expose @SerializedName("")
    String bateria;
    /**
     * The all-caps field name carries into the accessor names getGUID and setGUID, and the same
     * holds for QRCode further down.
     */
    @Expose @SerializedName("")
    String GUID;
    @Expose @SerializedName("")
    Integer idCliente;
    @Expose @SerializedName("")
    Integer idEmpresa;
    @Expose @SerializedName("")
    Integer idFacilitiesCronograma;
    @Expose @SerializedName("")
    Integer idFacilitiesCronogramaTarefas;
    @Expose @SerializedName("")
    Integer idTipoRealizacao;
    @Expose @SerializedName("")
    Integer idUsuario;
    @Expose @SerializedName("")
    String imeiPrimario;
    @Expose @SerializedName("")
    String imeiSecundario;
    /**
     * Coordinates use boxed Double, so a missing position stays null rather than 0.0. Unboxing the
     * getter result into a primitive double throws NullPointerException when it is unset.
     */
    @Expose @SerializedName("")
    Double latitude;
    @Expose @SerializedName("")
    Double longitude;
    @Expose @SerializedName("")
    String nomeEquipamento;
    @Expose @SerializedName("")
    String numeroTelefone;
    @Expose @SerializedName("")
    String QRCode;
    @Expose @SerializedName("")
    String rede;
    @Expose @SerializedName("")
    String versaoApp;
    @Expose @SerializedName("")
    String versaoSOAparelho;

    public List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarios;

    /**
     * Needed for reflective creation, for example by Gson. Every field, the list included, starts
     * null.
     */
    public RespostaFacilitiesCronogramaTarefa() {

    }

    /**
     * Arguments map one-to-one, in declaration order, onto the scalar fields. Several neighbours
     * share a type, such as the run of Integer ids and the pairs of Strings, so two swapped
     * arguments still compile without error, and callers must match this order exactly.
     */
    public RespostaFacilitiesCronogramaTarefa(Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, String bateria, String GUID, Integer idCliente, Integer idEmpresa, Integer idFacilitiesCronograma, Integer idFacilitiesCronogramaTarefas, Integer idTipoRealizacao, Integer idUsuario, String imeiPrimario, String imeiSecundario, Double latitude, Double longitude, String nomeEquipamento, String numeroTelefone, String QRCode, String rede, String versaoApp, String versaoSOAparelho) {
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.bateria = bateria;
        this.GUID = GUID;
        this.idCliente = idCliente;
        this.idEmpresa = idEmpresa;
        this.idFacilitiesCronograma = idFacilitiesCronograma;
        this.idFacilitiesCronogramaTarefas = idFacilitiesCronogramaTarefas;
        this.idTipoRealizacao = idTipoRealizacao;
        this.idUsuario = idUsuario;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nomeEquipamento = nomeEquipamento;
        this.numeroTelefone = numeroTelefone;
        this.QRCode = QRCode;
        this.rede = rede;
        this.versaoApp = versaoApp;
        this.versaoSOAparelho = versaoSOAparelho;

    }

    /**
     * The accessors below are plain reads and writes with no validation, defaulting or copying, so
     * a null passes through unchanged.
     */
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getBateria() {
        return bateria;
    }

    public void setBateria(String bateria) {
        this.bateria = bateria;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdFacilitiesCronograma() {
        return idFacilitiesCronograma;
    }

    public void setIdFacilitiesCronograma(Integer idFacilitiesCronograma) {
        this.idFacilitiesCronograma = idFacilitiesCronograma;
    }

    public Integer getIdFacilitiesCronogramaTarefas() {
        return idFacilitiesCronogramaTarefas;
    }

    public void setIdFacilitiesCronogramaTarefas(Integer idFacilitiesCronogramaTarefas) {
        this.idFacilitiesCronogramaTarefas = idFacilitiesCronogramaTarefas;
    }

    public Integer getIdTipoRealizacao() {
        return idTipoRealizacao;
    }

    public void setIdTipoRealizacao(Integer idTipoRealizacao) {
        this.idTipoRealizacao = idTipoRealizacao;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getImeiPrimario() {
        return imeiPrimario;
    }

    public void setImeiPrimario(String imeiPrimario) {
        this.imeiPrimario = imeiPrimario;
    }

    public String getImeiSecundario() {
        return imeiSecundario;
    }

    public void setImeiSecundario(String imeiSecundario) {
        this.imeiSecundario = imeiSecundario;
    }

    /**
     * Returns the boxed value, null when the position was never set.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getNomeEquipamento() {
        return nomeEquipamento;
    }

    public void setNomeEquipamento(String nomeEquipamento) {
        this.nomeEquipamento = nomeEquipamento;
    }

    public String getNumeroTelefone() {
        return numeroTelefone;
    }

    public void setNumeroTelefone(String numeroTelefone) {
        this.numeroTelefone = numeroTelefone;
    }

    public String getQRCode() {
        return QRCode;
    }

    public void setQRCode(String QRCode) {
        this.QRCode = QRCode;
    }

    public String getRede() {
        return rede;
    }

    public void setRede(String rede) {
        this.rede = rede;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public String getVersaoSOAparelho() {
        return versaoSOAparelho;
    }

    public void setVersaoSOAparelho(String versaoSOAparelho) {
        this.versaoSOAparelho = versaoSOAparelho;
    }
}
