package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AlertaDao) and read from the server JSON through Gson keys.
 */
public class Alerta {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AlertaDao myDao = daoSession != null ? daoSession.getAlertaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Titulo")
    private String titulo;

    @SerializedName("Descricao")
    private String descricao;

    @SerializedName("Hora")
    private String hora;

    @Expose
    private Long dataStatusAlertaId;

    public Alerta() {
    }

    public Alerta(Long id) {
        this.id = id;
    }

    public Alerta(Long id, String titulo, String descricao, String hora, Long dataStatusAlertaId) {
        this.id = id;
        this.titulo = titulo;
        this.descricao = descricao;
        this.hora = hora;
        this.dataStatusAlertaId = dataStatusAlertaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAlertaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public Long getDataStatusAlertaId() {
        return dataStatusAlertaId;
    }

    public void setDataStatusAlertaId(Long dataStatusAlertaId) {
        this.dataStatusAlertaId = dataStatusAlertaId;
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
