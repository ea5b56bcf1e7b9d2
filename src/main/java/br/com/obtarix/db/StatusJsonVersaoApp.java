/*
 * Holds a server response envelope whose Data block is a VersaoApp. Gson fills it from keys such
 * as "Mensagem" and "Data", and greenDAO stores it through a session read once into static fields.
 * insert writes the VersaoApp row first, uses its row id as this envelope's foreign key and then
 * writes the envelope. The lazy getters cache related rows and throw DaoException when myDao is
 * null.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonVersaoApp {

    /**
     * Static, so the session is read once at class load and must already exist in
     * ObtarixApplication. Otherwise the myDao initialiser fails class initialisation.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient static StatusJsonVersaoAppDao myDao = daoSession.getStatusJsonVersaoAppDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @Expose
    private Long versaoAppId;
    @SerializedName("Data")
    public VersaoApp versaoApp;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonVersaoApp() {
    }

    public StatusJsonVersaoApp(Long id) {
        this.id = id;
    }

    public StatusJsonVersaoApp(Long id, String mensagem, Boolean sucesso, Long versaoAppId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.versaoAppId = versaoAppId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Writes the static fields, so the new session, or a null one that detaches, applies to
        // every instance.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonVersaoAppDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getVersaoAppId() {
        return versaoAppId;
    }

    public void setVersaoAppId(Long versaoAppId) {
        this.versaoAppId = versaoAppId;
    }

    /** To-one relationship, resolved on first access. */
    public VersaoApp getVersaoApp() {
        Long __key = this.versaoAppId;
        // Reloads when the cached key is missing or differs from versaoAppId. After Gson parsing
        // the cached key is null, so the first call replaces the parsed Data object with the
        // stored row.
        if (versaoApp__resolvedKey == null || !versaoApp__resolvedKey.equals(__key)) {
            __throwIfDetached();
            VersaoAppDao targetDao = daoSession.getVersaoAppDao();
            VersaoApp versaoAppNew = targetDao.load(__key);
            synchronized (this) {
                versaoApp = versaoAppNew;
            	versaoApp__resolvedKey = __key;
            }
        }
        return versaoApp;
    }

    public void setVersaoApp(VersaoApp versaoApp) {
        synchronized (this) {
            this.versaoApp = versaoApp;
            // Sets the foreign key and the cached key together, so the next getVersaoApp skips the
            // query; null clears both.
            versaoAppId = versaoApp == null ? null : versaoApp.getId();
            versaoApp__resolvedKey = versaoAppId;
        }
    }

    private transient Long versaoApp__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A Gson-filled list is returned unchanged; only null triggers the query by this row's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonVersaoApp_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so a list stored by another thread meanwhile is
                // kept.
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /** Delete this object from the database. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Update this object in the database. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Refresh this object from the database. */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * When versaoApp is null nothing is written and success is still reported. Unlike the other
     * inserts, no progress is reported.
     */
    public TreatmentObtarix insert(){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            if(versaoApp!=null) {
                // insertOrReplace returns the row id, so the VersaoApp row must be written before
                // the envelope to give it its foreign key.
                this.setVersaoAppId(daoSession.getVersaoAppDao().insertOrReplace(versaoApp));
                daoSession.getStatusJsonVersaoAppDao().insertOrReplace(this);
            }
            treatment.setMensagem("");
            treatment.setIsReturn(false);
        } catch (Exception e) {
            // isReturn true signals a caught exception, with the message built by isEmptyMsg from
            // it.
            treatment.setMensagem(treatment.isEmptyMsg(e));
            treatment.setIsReturn(true);
        }
        return treatment;
    }

}
