/*
 * Holds one device sync record as a greenDAO entity that also maps to JSON through Gson
 * annotations. Fields marked @Expose without options travel both ways. Fields marked serialize =
 * false are read from incoming JSON but left out of outgoing JSON, provided the Gson instance
 * honours only exposed fields. Every instance persists through one DAO, taken from the
 * application's DaoSession when the class is first loaded, so that session must exist before any
 * use of this class. Instance methods write or reload a single record, and static methods query
 * the whole table.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Sincronismo {

    /**
     * Server-side fields such as this one are accepted from a JSON reply but never sent back,
     * because serialize = false drops them from output while deserialization stays on.
     */
    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    /**
     * Carries the JSON "Id" value and is kept apart from the Long id field further down.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose(serialize = false)
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    /**
     * Device details from here on are exposed both ways, so they are written to the request body
     * and also filled when a reply carries the same keys.
     */
    @Expose()
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose()
    @SerializedName("ImeiPrimario")
    private String imeiPrimario;

    @Expose()
    @SerializedName("ImeiSecundario")
    private String imeiSecundario;

    @Expose()
    @SerializedName("Latitude")
    private Double latitude;

    @Expose()
    @SerializedName("Longitude")
    private Double longitude;

    @Expose()
    @SerializedName("NomeAparelho")
    private String nomeAparelho;

    @Expose()
    @SerializedName("NumeroAparelho")
    private String numeroAparelho;

    @Expose()
    @SerializedName("StatusBateria")
    private String statusBateria;

    @Expose()
    @SerializedName("StatusRede")
    private String statusRede;

    @Expose()
    @SerializedName("VersaoApp")
    private String versaoApp;

    @Expose()
    @SerializedName("VersaoSOAparelho")
    private String versaoSOAparelho;

    @Expose()
    @SerializedName("AppsInstalados")
    private String appsList;

    @Expose()
    @SerializedName("MemoriaDisponivel")
    private String freeMemory;

    @Expose()
    @SerializedName("MemoriaTotal")
    private String totalMemory;

    @Expose()
    @SerializedName("DataEnvio")
    private String dataEnvio;

    @Expose()
    @SerializedName("IdTipoSincronismo")
    private Integer idTipoSincronismo;

    @Expose()
    @SerializedName("GPS")
    private Boolean isGPS;

    /**
     * Read from replies only, never sent; getStaus filters stored rows on the Status property.
     */
    @Expose(serialize = false)
    @SerializedName("Status")
    private Integer status;

    @Expose()
    @SerializedName("Modelo")
    private String modelo;

    @Expose()
    @SerializedName("TempoAtivo")
    private String tempoAtivo;

    @Expose()
    @SerializedName("Pemissoes")
    private String permissoes;

    /**
     * Static and transient, so Gson skips both DAO fields and all instances share one session. The
     * initializer runs once at class load, and getSincronismoDao is called on its result right
     * away.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient SincronismoDao myDao = daoSession.getSincronismoDao();

    /**
     * Exposed with serialize = false and no SerializedName, so it is only read from a JSON key
     * literally named "id" and never written out.
     */
    @Expose(serialize = false)
    private Long id;


    public Sincronismo() {
    }

    public Sincronismo(Long id) {
        this.id = id;
    }

    /**
     * Parameters follow a different order from the field declarations: id comes first, and
     * dataAtualizacao comes before dataInclusao. Callers must follow this signature rather than
     * the field list. Every value is stored as given, nulls included.
     */
    public Sincronismo(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao,
            Integer idCodigo, Integer idJsonRetorno, Integer idUsuario, String imeiPrimario, String imeiSecundario, Double latitude,
            Double longitude, String nomeAparelho, String numeroAparelho, String statusBateria,
            String statusRede, String versaoApp, String versaoSOAparelho, String appsList,
            String freeMemory, String totalMemory, String dataEnvio, Integer idTipoSincronismo,
            Boolean isGPS, Integer status, String modelo, String tempoAtivo, String permissoes) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idJsonRetorno = idJsonRetorno;
        this.idUsuario = idUsuario;
        this.imeiPrimario = imeiPrimario;
        this.imeiSecundario = imeiSecundario;
        this.latitude = latitude;
        this.longitude = longitude;
        this.nomeAparelho = nomeAparelho;
        this.numeroAparelho = numeroAparelho;
        this.statusBateria = statusBateria;
        this.statusRede = statusRede;
        this.versaoApp = versaoApp;
        this.versaoSOAparelho = versaoSOAparelho;
        this.appsList = appsList;
        this.freeMemory = freeMemory;
        this.totalMemory = totalMemory;
        this.dataEnvio = dataEnvio;
        this.idTipoSincronismo = idTipoSincronismo;
        this.isGPS = isGPS;
        this.status = status;
        this.modelo = modelo;
        this.tempoAtivo = tempoAtivo;
        this.permissoes = permissoes;
    }


    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdJsonRetorno() {
        return this.idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdUsuario() {
        return this.idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public String getImeiPrimario() {
        return this.imeiPrimario;
    }

    public void setImeiPrimario(String imeiPrimario) {
        this.imeiPrimario = imeiPrimario;
    }

    public String getImeiSecundario() {
        return this.imeiSecundario;
    }

    public void setImeiSecundario(String imeiSecundario) {
        this.imeiSecundario = imeiSecundario;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getNomeAparelho() {
        return this.nomeAparelho;
    }

    public void setNomeAparelho(String nomeAparelho) {
        this.nomeAparelho = nomeAparelho;
    }

    public String getNumeroAparelho() {
        return this.numeroAparelho;
    }

    public void setNumeroAparelho(String numeroAparelho) {
        this.numeroAparelho = numeroAparelho;
    }

    public String getStatusBateria() {
        return this.statusBateria;
    }

    public void setStatusBateria(String statusBateria) {
        this.statusBateria =  statusBateria;
    }

    public String getStatusRede() {
        return this.statusRede;
    }

    public void setStatusRede(String statusRede) {
        this.statusRede = statusRede;
    }

    public String getVersaoApp() {
        return this.versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public String getVersaoSOAparelho() {
        return this.versaoSOAparelho;
    }

    public void setVersaoSOAparelho(String versaoSOAparelho) {
        this.versaoSOAparelho = versaoSOAparelho;
    }

    public String getAppsList() {
        return this.appsList;
    }

    public void setAppsList(String appsList) {
        this.appsList = appsList;
    }

    public String getFreeMemory() {
        return this.freeMemory;
    }

    public void setFreeMemory(String freeMemory) {
        this.freeMemory = freeMemory;
    }

    public String getTotalMemory() {
        return this.totalMemory;
    }

    public void setTotalMemory(String totalMemory) {
        this.totalMemory = totalMemory;
    }

    public String getDataEnvio() {
        return this.dataEnvio;
    }

    public void setDataEnvio(String dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public Integer getIdTipoSincronismo() {
        return idTipoSincronismo;
    }

    public void setIdTipoSincronismo(Integer idTipoSincronismo) {
        this.idTipoSincronismo = idTipoSincronismo;
    }

    public Boolean getIsGPS() {
        return isGPS;
    }

    public void setIsGPS(Boolean isGPS) {
        this.isGPS = isGPS;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getModelo() {
        return modelo;
    }

    public void setModelo(String modelo) {
        this.modelo = modelo;
    }

    public String getTempoAtivo() {
        return tempoAtivo;
    }

    public void setTempoAtivo(String tempoAtivo) {
        this.tempoAtivo = tempoAtivo;
    }

    public String getPermissoes() {
        return permissoes;
    }

    public void setPermissoes(String permissoes) {
        this.permissoes = permissoes;
    }

    /**
     * Uses insertOrReplace, so inserting a record whose key already exists overwrites that row
     * instead of failing. The detached check runs first, so a missing DAO fails before any
     * database access.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }

    /**
     * Removes this record's row through the shared DAO after the detached check.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Overwrites the stored row with the current field values; use insert to create a row.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Reloads every column from the database into this object, discarding unsaved changes.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Because myDao is static and set at class load, this check fails only when the session hands
     * back a null DAO. In that case it raises a DaoException instead of a NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Expects at most one row in the whole table. unique() returns null when the table is empty
     * and throws a DaoException when two or more rows exist, so a second insert with a new key
     * makes this call fail.
     */
    public static Sincronismo ativo() {
        return myDao.queryBuilder().unique();
    }

    /**
     * Returns every stored record with no filter or ordering, or an empty list when there are
     * none.
     */
    public static List<Sincronismo> getSincronismo() {
        return myDao.queryBuilder().list();
    }

    /**
     * Returns all rows whose Status equals the argument, possibly an empty list.
     */
    public static List<Sincronismo> getStaus(Integer status) {
        return myDao.queryBuilder()
                .where(SincronismoDao.Properties.Status.eq(status))
                .list();
    }

    /**
     * Looks up the record for one sync type. Returns null when none matches and throws a
     * DaoException when more than one row shares that type.
     */
    public static Sincronismo getByIdTipoSincronismo(Integer idTipoSincronismo) {
        return myDao.queryBuilder()
                .where(SincronismoDao.Properties.IdTipoSincronismo.eq(idTipoSincronismo))
                .unique();
    }

}
