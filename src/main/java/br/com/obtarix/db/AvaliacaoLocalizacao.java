/*
 * Holds one location reading: coordinates, battery and network status, device identifiers, timing
 * and an avaliacaoId reference, with Gson names for the JSON keys. The @Expose flags divide the
 * fields into those both read and written (serialize defaults to true) and those only read from
 * JSON (serialize = false). The split takes effect when Gson is built to honour @Expose. A single
 * DaoSession and AvaliacaoLocalizacaoDao are kept in static fields that are set when the class is
 * initialised and shared by all instances. insert, delete, update and refresh check that DAO and
 * pass this object to it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

public class AvaliacaoLocalizacao {

    private Long id;
    /**
     * serialize = false means the field is filled when JSON is parsed but left out when this
     * object is written to JSON.
     */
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
    @SerializedName("IdCodigo")
    private Integer idCodigo;
    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    /**
     * Received from JSON but never sent back.
     */
    @Expose(serialize = false)
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;
    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    /**
     * Only latitude and longitude are numeric; the other readings below, such as precisao,
     * velocidade and altitude, are kept as strings exactly as they were set or received.
     */
    @Expose
    @SerializedName("Latitude")
    private Double latitude;
    @Expose
    @SerializedName("Longitude")
    private Double longitude;

    /**
     * From here to status, every field is exposed in both directions.
     */
    @Expose
    @SerializedName("StatusBateria")
    private String statusBateria;
    @Expose
    @SerializedName("StatusRede")
    private String statusRede;
    @Expose
    @SerializedName("ImeiPrimario")
    private String imeiPrimario;
    @Expose
    @SerializedName("ImeiSecundario")
    private String imeiSecundario;
    @Expose
    @SerializedName("IdCliente")
    private String idCliente;
    @Expose
    @SerializedName("IdTipoLocalizacao")
    private String idTipoLocalizacao;
    @Expose
    @SerializedName("IdTipoFuncionalidade")
    private String idTipoFuncionalidade;
    @Expose
    @SerializedName("Precisao")
    private String precisao;
    @Expose
    @SerializedName("Velocidade")
    private String velocidade;
    @Expose
    @SerializedName("Altitude")
    private String altitude;
    @Expose
    @SerializedName("Tempo")
    private String tempo;
    @Expose
    @SerializedName("NomeEquipamento")
    private String nomeEquipamento;
    @Expose
    @SerializedName("NumeroTelefone")
    private String numeroTelefone;
    @Expose
    @SerializedName("Status")
    private String status;

    /**
     * Has no SerializedName, so it is read from JSON under its field name avaliacaoId, and it is
     * never written out.
     */
    @Expose(serialize = false)
    private Long avaliacaoId;

    /** Session the DAO is obtained from. */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient AvaliacaoLocalizacaoDao myDao = daoSession.getAvaliacaoLocalizacaoDao();

    /**
     * Because the DAO fields are static, creating an instance does not touch the session;
     * ObtarixApplication.getDaoSession() runs once, when the class is first initialised, and must
     * return a session by then.
     */
    public AvaliacaoLocalizacao() {
    }

    /**
     * The other fields stay null; a null id lets SQLite assign one on insert.
     */
    public AvaliacaoLocalizacao(Long id) {
        this.id = id;
    }

    /**
     * Takes all 25 fields positionally, in declaration order. Many adjacent parameters share a
     * type (for example the run of Strings from statusBateria to status), so a swapped pair
     * compiles without error.
     */
    public AvaliacaoLocalizacao(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer idEmpresa, Integer idJsonRetorno, Integer idUsuario, Double latitude, Double longitude, String statusBateria, String statusRede, String imeiPrimario, String imeiSecundario, String idCliente, String idTipoLocalizacao, String idTipoFuncionalidade, String precisao, String velocidade, String altitude, String tempo, String nomeEquipamento, String numeroTelefone, String status, Long avaliacaoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idEmpresa = idEmpresa;
        this.idJsonRetorno = idJsonRetorno;
        this.idUsuario = idUsuario;
        this.latitude = latitude;
        this.longitude = longitude;
        this.statusBateria = statusBateria;
        this.statusRede = statusRede;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.idCliente = idCliente;
        this.idTipoLocalizacao = idTipoLocalizacao;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.precisao = precisao;
        this.velocidade = velocidade;
        this.altitude = altitude;
        this.tempo = tempo;
        this.nomeEquipamento = nomeEquipamento;
        this.numeroTelefone = numeroTelefone;
        this.status = status;
        this.avaliacaoId = avaliacaoId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdJsonRetorno() {
        return idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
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

    public String getStatusBateria() {
        return statusBateria;
    }

    public void setStatusBateria(String statusBateria) {
        this.statusBateria = statusBateria;
    }

    public String getStatusRede() {
        return statusRede;
    }

    public void setStatusRede(String statusRede) {
        this.statusRede = statusRede;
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

    public String getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(String idCliente) {
        this.idCliente = idCliente;
    }

    public String getIdTipoLocalizacao() {
        return idTipoLocalizacao;
    }

    public void setIdTipoLocalizacao(String idTipoLocalizacao) {
        this.idTipoLocalizacao = idTipoLocalizacao;
    }

    public String getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(String idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public String getPrecisao() {
        return precisao;
    }

    public void setPrecisao(String precisao) {
        this.precisao = precisao;
    }

    public String getVelocidade() {
        return velocidade;
    }

    public void setVelocidade(String velocidade) {
        this.velocidade = velocidade;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getAvaliacaoId() {
        return avaliacaoId;
    }

    public void setAvaliacaoId(Long avaliacaoId) {
        this.avaliacaoId = avaliacaoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        // Goes through the shared static DAO, so every instance uses the same DAO and session.
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}. */
    public Long insert() {
        // Uses insertOrReplace, so an object whose id already exists overwrites that row instead
        // of failing on the key; the returned value is the row id.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * The static DAO is set at class initialisation, so this throws only if the session supplied
     * no DAO.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
