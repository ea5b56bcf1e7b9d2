/*
 * Holds one mood-history record that Gson fills from server JSON keys and greenDAO persists
 * through HumorHistoricoDao. At construction it takes the application-wide DaoSession, so delete,
 * update and refresh work right away, and __setDaoSession can later attach or detach it. Those
 * three operations share the private myDao and each goes through __throwIfDetached first, so they
 * fail with DaoException whenever no session is attached.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (HumorHistoricoDao) and read from the server JSON through Gson keys.
 */
public class HumorHistorico {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient HumorHistoricoDao myDao = daoSession != null ? daoSession.getHumorHistoricoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Data")
    private String data;

    @SerializedName("TipoHumor")
    private String tipoHumor;

    @SerializedName("Hora")
    private String hora;

    @SerializedName("Observacao")
    private String observacao;

    /**
     * Kept as a String, unlike the Long keys, so the server value is carried as text.
     */
    @SerializedName("IdTipoHumor")
    private String idTipoHumor;

    /**
     * Long link to a parent record; it is boxed, so it stays null when the JSON lacks the key.
     */
    @Expose
    private Long dataStatusHumorHistoricoId;

    public HumorHistorico() {
    }

    public HumorHistorico(Long id) {
        this.id = id;
    }

    /**
     * Five String parameters sit next to each other, so passing data, tipoHumor, hora, observacao
     * and idTipoHumor in the wrong order still compiles and silently swaps values.
     */
    public HumorHistorico(Long id, String data, String tipoHumor, String hora, String observacao, String idTipoHumor, Long dataStatusHumorHistoricoId) {
        this.id = id;
        this.data = data;
        this.tipoHumor = tipoHumor;
        this.hora = hora;
        this.observacao = observacao;
        this.idTipoHumor = idTipoHumor;
        this.dataStatusHumorHistoricoId = dataStatusHumorHistoricoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Recomputes myDao from the new session; passing null detaches the entity, after which
        // delete, update and refresh throw.
        myDao = daoSession != null ? daoSession.getHumorHistoricoDao() : null;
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

    public String getTipoHumor() {
        return tipoHumor;
    }

    public void setTipoHumor(String tipoHumor) {
        this.tipoHumor = tipoHumor;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public String getIdTipoHumor() {
        return idTipoHumor;
    }

    public void setIdTipoHumor(String idTipoHumor) {
        this.idTipoHumor = idTipoHumor;
    }

    public Long getDataStatusHumorHistoricoId() {
        return dataStatusHumorHistoricoId;
    }

    public void setDataStatusHumorHistoricoId(Long dataStatusHumorHistoricoId) {
        this.dataStatusHumorHistoricoId = dataStatusHumorHistoricoId;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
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
        // myDao is null when ObtarixApplication had no session at construction and __setDaoSession
        // was never given one.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
