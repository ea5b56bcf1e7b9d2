/*
 * A schedule calendar entry holding a date string, coordinates, client, feature, code, address,
 * client type and a URL, with Gson mapping the capitalised server keys onto the fields. Each
 * instance takes the application's DaoSession when it is created. delete, update, refresh and
 * insert go through the matching DAO and throw DaoException if no session was available.
 * getAgendaCalendarioIdDate lists the stored entries whose date starts with a given text.
 */
package br.com.obtarix.db;

import org.greenrobot.greendao.query.QueryBuilder;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AgendaCalendarioDao) and read from the server JSON through Gson keys.
 */
public class AgendaCalendario {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AgendaCalendarioDao myDao = daoSession != null ? daoSession.getAgendaCalendarioDao() : null;

    @Expose
    private Long id;

    /**
     * Kept as the server's text, not parsed. The day lookup below relies on the day being the
     * leading part of this string.
     */
    @SerializedName("Data")
    private String data;

    /**
     * Boxed, so a missing coordinate stays null instead of becoming 0.
     */
    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    @SerializedName("Cliente")
    private String cliente;

    @SerializedName("Funcionalidade")
    private String funcionalidade;

    @SerializedName("Codigo")
    private String codigo;

    @SerializedName("Endereco")
    private String endereco;

    @SerializedName("IdTipoCliente")
    private Integer idTipoCliente;

    @SerializedName("TipoCliente")
    private String tipoCliente;

    @SerializedName("Url")
    private String url;

    /**
     * Like id, this has no server key and is mapped under its own field name.
     */
    @Expose
    private Long dataStatusAgendaCalendarioId;

    /**
     * Gson uses a no-argument constructor when one exists, so the field initializers above still
     * run and attach the entity to the application session.
     */
    public AgendaCalendario() {
    }

    public AgendaCalendario(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted field. The session fields are still filled by their initializers, not
     * by parameters.
     */
    public AgendaCalendario(Long id, String data, Double latitude, Double longitude, String cliente, String funcionalidade, String codigo, String endereco, Integer idTipoCliente, String tipoCliente, String url, Long dataStatusAgendaCalendarioId) {
        this.id = id;
        this.data = data;
        this.latitude = latitude;
        this.longitude = longitude;
        this.cliente = cliente;
        this.funcionalidade = funcionalidade;
        this.codigo = codigo;
        this.endereco = endereco;
        this.idTipoCliente = idTipoCliente;
        this.tipoCliente = tipoCliente;
        this.url = url;
        this.dataStatusAgendaCalendarioId = dataStatusAgendaCalendarioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields change together, so myDao always follows the current session. Passing null
        // detaches the entity, and the later persistence calls then throw.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAgendaCalendarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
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

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getFuncionalidade() {
        return funcionalidade;
    }

    public void setFuncionalidade(String funcionalidade) {
        this.funcionalidade = funcionalidade;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public Integer getIdTipoCliente() {
        return idTipoCliente;
    }

    public void setIdTipoCliente(Integer idTipoCliente) {
        this.idTipoCliente = idTipoCliente;
    }

    public String getTipoCliente() {
        return tipoCliente;
    }

    public void setTipoCliente(String tipoCliente) {
        this.tipoCliente = tipoCliente;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getDataStatusAgendaCalendarioId() {
        return dataStatusAgendaCalendarioId;
    }

    public void setDataStatusAgendaCalendarioId(Long dataStatusAgendaCalendarioId) {
        this.dataStatusAgendaCalendarioId = dataStatusAgendaCalendarioId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails with a DaoException before touching a null DAO.
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Turns a missing DAO into a DaoException with a clear message instead of a
     * NullPointerException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        // Returns the row id that greenDAO assigns to the inserted entity.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** The calendar entries of one day; `data` is the day as the server writes it, matched as a prefix. */
    public static List<AgendaCalendario> getAgendaCalendarioIdDate(String data) {
        // Uses the application session, not an entity's, so the query needs no instance.
        QueryBuilder<AgendaCalendario> queryBuilder = ObtarixApplication.getDaoSession().getAgendaCalendarioDao().queryBuilder();
        // SQL LIKE with a trailing %, so "X" matches every Data beginning with "X". Any % or _
        // inside data also acts as a wildcard.
        queryBuilder.where(AgendaCalendarioDao.Properties.Data.like(data + "%"));
        return queryBuilder.list();
    }
}
