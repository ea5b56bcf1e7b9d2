/*
 * Holds one record of text documents. Each text field is filled from the JSON key named in its
 * SerializedName annotation, and the record is persisted as a row of TERMO through TermoDao. Each
 * instance fetches its DAO from the application's DaoSession while it is being constructed.
 * insert, update, delete and refresh forward to that DAO after checking that it is present.
 * Because TermoDao.readEntity calls the eight-argument constructor, every row loaded from the
 * database also pulls the session during construction.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "TERMO".
 */
public class Termo {

    /**
     * Has no SerializedName, so Gson matches it to a JSON key spelled id; the database stores it
     * in _id.
     */
    private Long id;
    @SerializedName("PoliticaPrivacidadeApp")
    private String politicaPrivacidadeApp;
    @SerializedName("TermosUsoApp")
    private String termosUsoApp;
    @SerializedName("TermosGeraisApp")
    private String termosGeraisApp;
    @SerializedName("TermosCookiesPlataforma")
    private String termosCookiesPlataforma;
    @SerializedName("PoliticaPrivacidadePlataforma")
    private String politicaPrivacidadePlataforma;
    @SerializedName("TermosUsoPlataforma")
    private String termosUsoPlataforma;
    @SerializedName("LGPDPlataforma")
    private String LGPDPlataforma;

    /** Session used to obtain the DAO. */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient TermoDao myDao = daoSession.getTermoDao();

    /**
     * Every constructor runs the field initializers, so ObtarixApplication.getDaoSession() must
     * return a session before any Termo is created; otherwise fetching TermoDao from it throws.
     * Gson also runs these initializers when it builds instances through this no-arg constructor.
     * Because both fields are transient, Gson never writes or reads them.
     */
    public Termo() {
    }

    /**
     * Sets only the key and leaves every text field null, so calling update() on such an instance
     * writes NULL to those seven columns.
     */
    public Termo(Long id) {
        this.id = id;
    }

    /**
     * The argument order follows TermoDao's column order; TermoDao.readEntity uses this
     * constructor to build each loaded row.
     */
    public Termo(Long id, String politicaPrivacidadeApp, String termosUsoApp, String termosGeraisApp, String termosCookiesPlataforma, String politicaPrivacidadePlataforma, String termosUsoPlataforma, String LGPDPlataforma) {
        this.id = id;
        this.politicaPrivacidadeApp = politicaPrivacidadeApp;
        this.termosUsoApp = termosUsoApp;
        this.termosGeraisApp = termosGeraisApp;
        this.termosCookiesPlataforma = termosCookiesPlataforma;
        this.politicaPrivacidadePlataforma = politicaPrivacidadePlataforma;
        this.termosUsoPlataforma = termosUsoPlataforma;
        this.LGPDPlataforma = LGPDPlataforma;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPoliticaPrivacidadeApp() {
        return politicaPrivacidadeApp;
    }

    public void setPoliticaPrivacidadeApp(String politicaPrivacidadeApp) {
        this.politicaPrivacidadeApp = politicaPrivacidadeApp;
    }

    public String getTermosUsoApp() {
        return termosUsoApp;
    }

    public void setTermosUsoApp(String termosUsoApp) {
        this.termosUsoApp = termosUsoApp;
    }

    public String getTermosGeraisApp() {
        return termosGeraisApp;
    }

    public void setTermosGeraisApp(String termosGeraisApp) {
        this.termosGeraisApp = termosGeraisApp;
    }

    public String getTermosCookiesPlataforma() {
        return termosCookiesPlataforma;
    }

    public void setTermosCookiesPlataforma(String termosCookiesPlataforma) {
        this.termosCookiesPlataforma = termosCookiesPlataforma;
    }

    public String getPoliticaPrivacidadePlataforma() {
        return politicaPrivacidadePlataforma;
    }

    public void setPoliticaPrivacidadePlataforma(String politicaPrivacidadePlataforma) {
        this.politicaPrivacidadePlataforma = politicaPrivacidadePlataforma;
    }

    public String getTermosUsoPlataforma() {
        return termosUsoPlataforma;
    }

    public void setTermosUsoPlataforma(String termosUsoPlataforma) {
        this.termosUsoPlataforma = termosUsoPlataforma;
    }

    public String getLGPDPlataforma() {
        return LGPDPlataforma;
    }

    public void setLGPDPlataforma(String LGPDPlataforma) {
        this.LGPDPlataforma = LGPDPlataforma;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#insert(Object)}. */
    public long insert() {
        // After the insert, TermoDao.updateKeyAfterInsert has stored the new row id in id, and the
        // same id is returned.
        __throwIfDetached();
        return myDao.insert(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. */
    public void delete() {
        __throwIfDetached();
        // Removes the row matching the current id, so the id must already be set, for example by a
        // prior insert or load.
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. */
    public void update() {
        __throwIfDetached();
        // Writes all eight columns of the row with this id, so any field that is null here becomes
        // NULL in the table.
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. */
    public void refresh() {
        __throwIfDetached();
        // Reloads every field from the stored row through TermoDao's in-place readEntity,
        // replacing values that were changed but not saved.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is assigned only by its field initializer, so this throws only when the session
        // returned no TermoDao.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
