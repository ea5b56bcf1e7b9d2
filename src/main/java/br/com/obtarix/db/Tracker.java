/*
 * Maps a tracking record between Gson JSON names and a greenDAO table, and adds database helpers
 * that use one DaoSession and TrackerDao held in static fields. Both statics are set once when the
 * class loads, so the application's session must exist before any Tracker is first touched.
 * checkInsert stores a record only when no stored row matches it on ten chosen columns.
 * getTrackerStatusNoRepeat reads rows by status, compares them on every field except the local id,
 * and deletes the later copies. getCliente looks up a related Cliente through the same session and
 * turns any query failure into null.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class Tracker {

    /**
     * Used to resolve relations
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private static transient TrackerDao myDao = daoSession.getTrackerDao();

    /**
     * Local database key. It has no SerializedName, so it is separate from the server's "Id"
     * value, which Gson puts into idCodigo.
     */
    private Long id;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;
    @SerializedName("DataInclusao")
    private String dataInclusao;
    /**
     * The JSON "Id" lands here, not in id, so a record parsed from JSON keeps a null local key
     * until it is stored.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;
    @SerializedName("IdUsuario")
    private Integer idUsuario;
    @SerializedName("Latitude")
    private Double latitude;
    @SerializedName("Longitude")
    private Double longitude;
    @SerializedName("StatusBateria")
    private String statusBateria;
    @SerializedName("StatusRede")
    private String statusRede;
    @SerializedName("ImeiPrimario")
    private String imeiPrimario;
    @SerializedName("ImeiSecundario")
    private String imeiSecundario;
    @SerializedName("IdCliente")
    private String idCliente;
    @SerializedName("IdTipoLocalizacao")
    private String idTipoLocalizacao;
    @SerializedName("IdTipoFuncionalidade")
    private String idTipoFuncionalidade;
    @SerializedName("Precisao")
    private String precisao;
    @SerializedName("Velocidade")
    private String velocidade;
    @SerializedName("Altitude")
    private String altitude;
    @SerializedName("Tempo")
    private String tempo;
    @SerializedName("NomeEquipamento")
    private String nomeEquipamento;
    @SerializedName("NumeroTelefone")
    private String numeroTelefone;
    @SerializedName("Status")
    private String status;
    @SerializedName("GPS")
    private Boolean GPS;
    @SerializedName("Idioma")
    private String idioma;
    @SerializedName("GUID")
    private String GUID;

    /**
     * The no-argument constructor lets Gson and greenDAO build an instance before they fill its
     * fields.
     */
    public Tracker() {
    }

    public Tracker(Long id) {
        this.id = id;
    }

    /**
     * Arguments are in field order and each is assigned as given, with no checks or defaults.
     */
    public Tracker(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer idEmpresa, Integer idJsonRetorno, Integer idUsuario, Double latitude, Double longitude, String statusBateria, String statusRede, String imeiPrimario, String imeiSecundario, String idCliente, String idTipoLocalizacao, String idTipoFuncionalidade,String precisao, String velocidade, String altitude, String tempo, String nomeEquipamento, String numeroTelefone, String status, Boolean GPS, String idioma, String GUID) {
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
        this.GPS = GPS;
        this.idioma = idioma;
        this.GUID = GUID;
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

    public Boolean getGPS() {
        return GPS;
    }

    public void setGPS(Boolean GPS) {
        this.GPS = GPS;
    }

    public String getIdioma() {
        return idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // The guard tests the shared static DAO, not anything held by this instance.
        __throwIfDetached();
        // Because myDao is static, this works on any instance, including one built by Gson.
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        // The row is chosen by this entity's key, so id should already be set, for example by an
        // earlier insert or a query.
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        // Reloads this object's fields from the stored row with the same key, overwriting any
        // unsaved changes.
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        __throwIfDetached();
        // insertOrReplace overwrites a row that has the same key instead of failing, so calling
        // insert twice on one object leaves a single row.
        myDao.insertOrReplace(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    private void __throwIfDetached() {
        // This fails only when the static DAO is null; it does not check whether this particular
        // object came from the database.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns the one static session shared by every Tracker; it is not tied to this instance.
     */
    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void checkInsert() {
        // Each where call adds a further condition, and greenDAO joins them with AND, so a row
        // must match all ten columns to count as a duplicate.
        QueryBuilder<Tracker> queryBuilder = myDao.queryBuilder();
        // eqOrNull is needed because SQL "= NULL" never matches; a null tempo here matches stored
        // rows whose tempo is also null.
        queryBuilder.where(eqOrNull(TrackerDao.Properties.Tempo, getTempo()));
        queryBuilder.where(eqOrNull(TrackerDao.Properties.Altitude, getAltitude()));
        queryBuilder.where(eqOrNull(TrackerDao.Properties.Precisao, getPrecisao()));
        queryBuilder.where(eqOrNull(TrackerDao.Properties.NomeEquipamento, getNomeEquipamento()));
        queryBuilder.where(eqOrNull(TrackerDao.Properties.ImeiPrimario, getImeiPrimario()));
        // Columns not listed here, such as status, GUID or dataInclusao, are ignored, so a record
        // that differs only in those is still treated as already stored.
        queryBuilder.where(eqOrNull(TrackerDao.Properties.IdUsuario, getIdUsuario()));
        queryBuilder.where(eqOrNull(TrackerDao.Properties.Latitude, getLatitude()));
        queryBuilder.where(eqOrNull(TrackerDao.Properties.Longitude, getLongitude()));
        queryBuilder.where(eqOrNull(TrackerDao.Properties.StatusBateria, getStatusBateria()));
        queryBuilder.where(eqOrNull(TrackerDao.Properties.StatusRede, getStatusRede()));

        // The whole list is loaded only to test whether it is empty; every matching row is read.
        List<Tracker> trackers = queryBuilder.list();

        // For example, a fix with the same time, position, device and battery as a stored row is
        // skipped, while a change in latitude alone leads to an insert.
        if (trackers.isEmpty()) {
            insert();
        }
    }

    /**
     * Picks IS NULL for a null value and = for any other value, so an absent field matches only
     * absent stored values.
     */
    private static WhereCondition eqOrNull(Property property, Object value) {
        return value == null ? property.isNull() : property.eq(value);
    }

    /**
     * Lists all 26 fields except id, so two rows that differ only in their local key give equal
     * lists. List.equals compares element by element with equals, and a null equals only a null,
     * so a null in one list matches only a null in the same place.
     */
    private static List<Object> valores(Tracker t) {
        return Arrays.asList(t.ativo, t.dataAtualizacao, t.dataInclusao, t.idCodigo, t.idEmpresa,
                t.idJsonRetorno, t.idUsuario, t.latitude, t.longitude, t.statusBateria, t.statusRede,
                t.imeiPrimario, t.imeiSecundario, t.idCliente, t.idTipoLocalizacao,
                t.idTipoFuncionalidade, t.precisao, t.velocidade, t.altitude, t.tempo,
                t.nomeEquipamento, t.numeroTelefone, t.status, t.GPS, t.idioma, t.GUID);
    }

    /**
     * Linear scan that rebuilds both value lists for each comparison, so deduplicating n rows
     * costs about n squared over two list comparisons.
     */
    private static boolean containsSame(List<Tracker> lista, Tracker tracker) {
        for (Tracker t : lista) {
            if (valores(t).equals(valores(tracker))) {
                return true;
            }
        }
        return false;
    }

    public static List<Tracker> getTrackers() {
        // Returns every stored row, with no filter or ordering.
        return myDao.queryBuilder().list();
    }

    /**
     * Returns the trackers whose status is any of the given values. It keeps the first of each
     * repeat and deletes later repeats from the database, so calling it changes stored data.
     * A tracker is a repeat when all its values other than the local id equal those of one kept.
     */
    public static List<Tracker> getTrackerStatusNoRepeat(String... status) {
        // Holds the first copy of each distinct record, in the order the query returned them.
        List<Tracker> trackersAux = new ArrayList<>();
        // Repeats are collected here and deleted only after the scan, so the list being filtered
        // is never changed while it is read.
        List<Tracker> trackersDel = new ArrayList<>();

        QueryBuilder<Tracker> queryBuilder = myDao.queryBuilder();

        // The query has no ordering, so which copy counts as "first" depends on the order the
        // database returns rows.
        queryBuilder.where(TrackerDao.Properties.Status.in(status));

        List<Tracker> trackers = queryBuilder.list();
        for (Tracker tracker : trackers) {
            // Each row is compared only against rows already kept, so three equal rows keep the
            // first and delete the other two.
            if (!containsSame(trackersAux, tracker)) {
                trackersAux.add(tracker);
            } else {
                trackersDel.add(tracker);
            }

        }

        for (Tracker tracker : trackersDel) {
            // Each delete runs separately, with no enclosing transaction in this method, so a
            // failure partway leaves the earlier deletions in place.
            tracker.delete();
        }

        return trackersAux;
    }

    /**
     * A row is returned only when its status equals the given value and its idTipoLocalizacao is
     * one of the given values.
     */
    public static List<Tracker> getStatusTrackerTipo(String status, Integer... checkInOut) {
        QueryBuilder<Tracker> queryBuilder = myDao.queryBuilder();

        queryBuilder.where(TrackerDao.Properties.Status.eq(status));
        queryBuilder.where(TrackerDao.Properties.IdTipoLocalizacao.in(checkInOut));

        return queryBuilder.list();
    }

    public Cliente getCliente() {
        try {
            // Uses the shared static session, so this works on any Tracker instance, including one
            // built from JSON.
            QueryBuilder<Cliente> queryBuilder = daoSession.getClienteDao().queryBuilder();

            // Matches the Cliente's IdCodigo column against this record's idCliente value.
            queryBuilder.where(ClienteDao.Properties.IdCodigo.eq(getIdCliente()));

            // unique returns null when no row matches.
            return queryBuilder.unique();
        } catch (Exception ignored) {}
        return null;
    }
}
