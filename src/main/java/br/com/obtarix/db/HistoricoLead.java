/*
 * Holds one lead history entry as a plain Java object that Gson converts to and from JSON, with no
 * logic beyond constructors and accessors. Each @SerializedName fixes the JSON key, capitalised
 * while the Java field is not, so renaming a field does not change the wire format. When Gson is
 * built with excludeFieldsWithoutExposeAnnotation, fields with plain @Expose are both read and
 * written, those with serialize = false are only read, and fields with no @Expose are skipped in
 * both directions. Without that option the @Expose marks have no effect and every non-transient
 * field is mapped.
 */
package br.com.obtarix.db;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistoricoLead {

    @Expose(serialize = false)
    private Long id;

    /**
     * A boxed Integer, so a missing or null key leaves the field null rather than 0.
     */
    @Expose
    @SerializedName("IdLead")
    private Integer idLead;

    @Expose
    @SerializedName("Descricao")
    private String descricao;

    @Expose
    @SerializedName("IdTipoAtividadeLead")
    private Integer idTipoAtividadeLead;

    @Expose
    @SerializedName("TipoAtividadeLead")
    private String tipoAtividadeLead;

    @Expose
    @SerializedName("IconeTipoAtividadeLead")
    private String iconeTipoAtividadeLead;

    /**
     * This and the Boolean wrappers below keep three states: true, false, and null when the key
     * was absent.
     */
    @Expose
    @SerializedName("Realizado")
    private Boolean realizado;

    @Expose
    @SerializedName("Atrasado")
    private Boolean atrasado;

    @Expose
    @SerializedName("Agendado")
    private Boolean agendado;

    /**
     * Dates stay as the strings the JSON carries; nothing in this class parses or checks their
     * format.
     */
    @Expose
    @SerializedName("DataAgendamento")
    private String dataAgendamento;

    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;

    /**
     * Receives the JSON key Id, so that value lands here and does not overwrite the local id
     * field.
     */
    @Expose
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * Read from incoming JSON but, like every serialize = false field, left out of outgoing JSON
     * under the Expose-only Gson setup.
     */
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("Cor")
    private String cor;

    @Expose
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose
    @SerializedName("Bateria")
    private String bateria;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("ImeiPrimario")
    private String imeiPrimario;

    @Expose
    @SerializedName("ImeiSecundario")
    private String imeiSecundario;

    @Expose
    @SerializedName("NomeEquipamento")
    private String nomeEquipamento;

    @Expose
    @SerializedName("NumeroTelefone")
    private String numeroTelefone;

    @Expose
    @SerializedName("Rede")
    private String rede;

    @Expose
    @SerializedName("VersaoApp")
    private String versaoApp;

    @Expose
    @SerializedName("VersaoSOAparelho")
    private String versaoSOAparelho;

    /**
     * These flags keep their is prefix in the accessors, which are named getIsPeriodo, getIsTipo
     * and getIsObservacao.
     */
    @Expose(serialize = false)
    @SerializedName("IsPeriodo")
    private Boolean isPeriodo;

    @Expose(serialize = false)
    @SerializedName("IsTipo")
    private Boolean isTipo;

    @Expose(serialize = false)
    @SerializedName("IsObservacao")
    private Boolean isObservacao;

    @SerializedName("GPS")
    private Boolean GPS;

    /**
     * Boxed Double, so a missing coordinate stays null instead of becoming 0.0, which would read
     * as a real position.
     */
    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    private Long statusHistoricoLeadId;

    /**
     * No-argument constructor, which Gson uses to create an instance before assigning the fields
     * found in the JSON.
     */
    public HistoricoLead() {
    }

    /**
     * Sets only the local id; every other field stays null.
     */
    public HistoricoLead(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and many share a type, so swapping two of them, for example
     * dataAgendamento and dataRealizacao, still compiles; the order follows the field
     * declarations.
     */
    public HistoricoLead(Long id, Integer idLead, String descricao, Integer idTipoAtividadeLead, String tipoAtividadeLead, String iconeTipoAtividadeLead, Boolean realizado, Boolean atrasado, Boolean agendado, String dataAgendamento, String dataRealizacao, Integer idCodigo, Boolean ativo, String cor, String dataAtualizacao, String dataInclusao, String bateria, String GUID, Integer idUsuario, String imeiPrimario, String imeiSecundario, String nomeEquipamento, String numeroTelefone, String rede, String versaoApp, String versaoSOAparelho, Boolean isPeriodo, Boolean isTipo, Boolean isObservacao, Boolean GPS, Double latitude, Double longitude, Long statusHistoricoLeadId) {
        this.id = id;
        this.idLead = idLead;
        this.descricao = descricao;
        this.idTipoAtividadeLead = idTipoAtividadeLead;
        this.tipoAtividadeLead = tipoAtividadeLead;
        this.iconeTipoAtividadeLead = iconeTipoAtividadeLead;
        this.realizado = realizado;
        this.atrasado = atrasado;
        this.agendado = agendado;
        this.dataAgendamento = dataAgendamento;
        this.dataRealizacao = dataRealizacao;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.cor = cor;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.bateria = bateria;
        this.GUID = GUID;
        this.idUsuario = idUsuario;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.nomeEquipamento = nomeEquipamento;
        this.numeroTelefone = numeroTelefone;
        this.rede = rede;
        this.versaoApp = versaoApp;
        this.versaoSOAparelho = versaoSOAparelho;
        this.isPeriodo = isPeriodo;
        this.isTipo = isTipo;
        this.isObservacao = isObservacao;
        this.GPS = GPS;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statusHistoricoLeadId = statusHistoricoLeadId;
    }

    /**
     * This and the accessors below only read or assign their field; none validates, copies or
     * defaults, so any key absent from the JSON reads back as null.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdLead() {
        return idLead;
    }

    public void setIdLead(Integer idLead) {
        this.idLead = idLead;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdTipoAtividadeLead() {
        return idTipoAtividadeLead;
    }

    public void setIdTipoAtividadeLead(Integer idTipoAtividadeLead) {
        this.idTipoAtividadeLead = idTipoAtividadeLead;
    }

    public String getTipoAtividadeLead() {
        return tipoAtividadeLead;
    }

    public void setTipoAtividadeLead(String tipoAtividadeLead) {
        this.tipoAtividadeLead = tipoAtividadeLead;
    }

    public String getIconeTipoAtividadeLead() {
        return iconeTipoAtividadeLead;
    }

    public void setIconeTipoAtividadeLead(String iconeTipoAtividadeLead) {
        this.iconeTipoAtividadeLead = iconeTipoAtividadeLead;
    }

    public Boolean getRealizado() {
        return realizado;
    }

    public void setRealizado(Boolean realizado) {
        this.realizado = realizado;
    }

    public Boolean getAtrasado() {
        return atrasado;
    }

    public void setAtrasado(Boolean atrasado) {
        this.atrasado = atrasado;
    }

    public Boolean getAgendado() {
        return agendado;
    }

    public void setAgendado(Boolean agendado) {
        this.agendado = agendado;
    }

    public String getDataAgendamento() {
        return dataAgendamento;
    }

    public void setDataAgendamento(String dataAgendamento) {
        this.dataAgendamento = dataAgendamento;
    }

    public String getDataRealizacao() {
        return dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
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

    public String getCor() {
        return cor;
    }

    public void setCor(String cor) {
        this.cor = cor;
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

    public Boolean getIsPeriodo() {
        return isPeriodo;
    }

    public void setIsPeriodo(Boolean isPeriodo) {
        this.isPeriodo = isPeriodo;
    }

    public Boolean getIsTipo() {
        return isTipo;
    }

    public void setIsTipo(Boolean isTipo) {
        this.isTipo = isTipo;
    }

    public Boolean getIsObservacao() {
        return isObservacao;
    }

    public void setIsObservacao(Boolean isObservacao) {
        this.isObservacao = isObservacao;
    }

    public Boolean getGPS() {
        return GPS;
    }

    public void setGPS(Boolean GPS) {
        this.GPS = GPS;
    }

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

    public Long getStatusHistoricoLeadId() {
        return statusHistoricoLeadId;
    }

    public void setStatusHistoricoLeadId(Long statusHistoricoLeadId) {
        this.statusHistoricoLeadId = statusHistoricoLeadId;
    }
}
