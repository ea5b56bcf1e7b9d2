package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (AgendaAlunoSportsAppDao) and read from the server JSON through Gson keys.
 */
public class AgendaAlunoSportsApp {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient AgendaAlunoSportsAppDao myDao = daoSession != null ? daoSession.getAgendaAlunoSportsAppDao() : null;

    @Expose
    private Long id;

    @SerializedName("IdAluno")
    private Integer idAluno;

    @SerializedName("IdAgendaSports")
    private Integer idAgendaSports;

    @Expose
    private Long dataStatusAgendaAlunoSportsAppId;

    public AgendaAlunoSportsApp() {
    }

    public AgendaAlunoSportsApp(Long id) {
        this.id = id;
    }

    public AgendaAlunoSportsApp(Long id, Integer idAluno, Integer idAgendaSports, Long dataStatusAgendaAlunoSportsAppId) {
        this.id = id;
        this.idAluno = idAluno;
        this.idAgendaSports = idAgendaSports;
        this.dataStatusAgendaAlunoSportsAppId = dataStatusAgendaAlunoSportsAppId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAgendaAlunoSportsAppDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAluno() {
        return idAluno;
    }

    public void setIdAluno(Integer idAluno) {
        this.idAluno = idAluno;
    }

    public Integer getIdAgendaSports() {
        return idAgendaSports;
    }

    public void setIdAgendaSports(Integer idAgendaSports) {
        this.idAgendaSports = idAgendaSports;
    }

    public Long getDataStatusAgendaAlunoSportsAppId() {
        return dataStatusAgendaAlunoSportsAppId;
    }

    public void setDataStatusAgendaAlunoSportsAppId(Long dataStatusAgendaAlunoSportsAppId) {
        this.dataStatusAgendaAlunoSportsAppId = dataStatusAgendaAlunoSportsAppId;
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
