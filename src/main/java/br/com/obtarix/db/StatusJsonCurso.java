package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Generated;

public class StatusJsonCurso {
    @SerializedName("Data")
    public DataStatusCurso dataStatusCurso;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonCurso() {
    }

    public boolean isNotEmpty(){
        return dataStatusCurso!=null && dataStatusCurso.cursoList!=null && !dataStatusCurso.cursoList.isEmpty();
    }

    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonCursoDao myDao = daoSession.getStatusJsonCursoDao();
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private Long statusCursoId;

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    public StatusJsonCurso(Long id) {
        this.id = id;
    }

    public StatusJsonCurso(Long id, String mensagem, Boolean sucesso, Long statusCursoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusCursoId = statusCursoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonCursoDao() : null;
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

    public Long getStatusCursoId() {
        return statusCursoId;
    }

    public void setStatusCursoId(Long statusCursoId) {
        this.statusCursoId = statusCursoId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated
    public DataStatusCurso getDataStatusCurso() {
        Long __key = this.statusCursoId;
        if (dataStatusCurso__resolvedKey == null || !dataStatusCurso__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusCursoDao targetDao = daoSession.getDataStatusCursoDao();
            DataStatusCurso dataStatusCursoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusCurso = dataStatusCursoNew;
            	dataStatusCurso__resolvedKey = __key;
            }
        }
        return dataStatusCurso;
    }

    @Generated
    public void setDataStatusCurso(DataStatusCurso dataStatusCurso) {
        synchronized (this) {
            this.dataStatusCurso = dataStatusCurso;
            statusCursoId = dataStatusCurso == null ? null : dataStatusCurso.getId();
            dataStatusCurso__resolvedKey = statusCursoId;
        }
    }
    private transient Long dataStatusCurso__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonCurso_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
    * Convenient call for {@link AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
    * Convenient call for {@link AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    // KEEP METHODS - put your custom methods here
    public void deleteAll(){
        List<Curso> cursoList = daoSession.getCursoDao().queryBuilder().list();
        for(Curso curso: cursoList){
            curso.delete();
        }
        daoSession.getDataStatusCursoDao().deleteAll();
        daoSession.getStatusJsonCursoDao().deleteAll();
    }

    public void insertAll(){
        long idDataStatusCurso = daoSession.getDataStatusCursoDao().insertOrReplace(dataStatusCurso);

        for(Curso curso: dataStatusCurso.cursoList){
            curso.setStatusCursoId(idDataStatusCurso);
            curso.insert();
        }

        setStatusCursoId(idDataStatusCurso);
        daoSession.getStatusJsonCursoDao().insertOrReplace(this);
    }
    // KEEP METHODS END

}
