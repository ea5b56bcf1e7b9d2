/*
 * Holds a client record read from server JSON by Gson and kept in the local database through
 * ClienteBDObtarixDao, including coordinates, a distance and a phone. The server identifier
 * arrives under the JSON key Id into the String idCodigo, while the Long id is the local key, so
 * the two are kept apart. Every active method, insert included, first passes __throwIfDetached, so
 * each needs myDao, which comes from ObtarixApplication's session at construction or from
 * __setDaoSession.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (ClienteBDObtarixDao) and read from the server JSON through Gson keys.
 */
public class ClienteBDObtarix {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ClienteBDObtarixDao myDao = daoSession != null ? daoSession.getClienteBDObtarixDao() : null;

    /**
     * Local row key, set by the constructors or setId and not mapped to any JSON key here.
     */
    @Expose
    private Long id;

    /**
     * Receives the server's Id key as a String, separate from the numeric local key above.
     */
    @SerializedName("Id")
    private String idCodigo;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Tipologia")
    private String tipologia;

    @SerializedName("Segmento")
    private String segmento;

    /**
     * Latitude and longitude are boxed, so a record without coordinates keeps them null instead of
     * 0.0.
     */
    @SerializedName("Latitude")
    private Double latitude;

    @SerializedName("Longitude")
    private Double longitude;

    @SerializedName("Distancia")
    private Double distancia;

    @SerializedName("Telefone")
    private String telefone;

    @Expose
    private Long dataStatusClienteBDObtarixId;

    public ClienteBDObtarix() {
    }

    public ClienteBDObtarix(Long id) {
        this.id = id;
    }

    /**
     * Argument order follows the field order, and each value is stored without checks.
     */
    public ClienteBDObtarix(Long id, String idCodigo, String nome, String tipologia, String segmento, Double latitude, Double longitude, Double distancia, String telefone, Long dataStatusClienteBDObtarixId) {
        this.id = id;
        this.idCodigo = idCodigo;
        this.nome = nome;
        this.tipologia = tipologia;
        this.segmento = segmento;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distancia = distancia;
        this.telefone = telefone;
        this.dataStatusClienteBDObtarixId = dataStatusClienteBDObtarixId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Replaces the session and re-derives myDao from it; a null session leaves the entity
        // detached.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClienteBDObtarixDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(String idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipologia() {
        return tipologia;
    }

    public void setTipologia(String tipologia) {
        this.tipologia = tipologia;
    }

    public String getSegmento() {
        return segmento;
    }

    public void setSegmento(String segmento) {
        this.segmento = segmento;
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

    public Double getDistancia() {
        return distancia;
    }

    public void setDistancia(Double distancia) {
        this.distancia = distancia;
    }

    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
    }

    public Long getDataStatusClienteBDObtarixId() {
        return dataStatusClienteBDObtarixId;
    }

    public void setDataStatusClienteBDObtarixId(Long dataStatusClienteBDObtarixId) {
        this.dataStatusClienteBDObtarixId = dataStatusClienteBDObtarixId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // Fails with DaoException before touching myDao when the entity is detached.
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. Entity must attached to an entity context. */
    public long insert() {
        // Unlike calling insert on the DAO directly, this requires the entity to be attached
        // first; it returns the row id greenDAO assigns to the new row.
        __throwIfDetached();
        return myDao.insert(this);
    }

}
