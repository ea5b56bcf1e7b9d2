package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.Transient;

@Entity(active = true)
public class StatusJsonRetornaDataUltimaPesquisa {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Data")
    public DataStatusRetornaDataUltimaPesquisa dataStatusRetornaDataUltimaPesquisa;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("ErrosValidacao")
    @ToMany(referencedJoinProperty = "statusJsonErrorRetornaDataUltimaPesquisaId")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Used to resolve relations
     */
    @Transient
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    @Transient
    private transient StatusJsonRetornaDataUltimaPesquisaDao myDao = daoSession.getStatusJsonRetornaDataUltimaPesquisaDao();

    private Long statusRetornaDataUltimaPesquisaId;

    @Generated
    public StatusJsonRetornaDataUltimaPesquisa() {
    }

    @Generated
    public StatusJsonRetornaDataUltimaPesquisa(Long id) {
        this.id = id;
    }

    @Generated
    public StatusJsonRetornaDataUltimaPesquisa(Long id, String mensagem, Boolean sucesso, Long statusRetornaDataUltimaPesquisaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusRetornaDataUltimaPesquisaId = statusRetornaDataUltimaPesquisaId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonRetornaDataUltimaPesquisaDao() : null;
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

    public Long getStatusRetornaDataUltimaPesquisaId() {
        return statusRetornaDataUltimaPesquisaId;
    }

    public void setStatusRetornaDataUltimaPesquisaId(Long statusRetornaDataUltimaPesquisaId) {
        this.statusRetornaDataUltimaPesquisaId = statusRetornaDataUltimaPesquisaId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated
    public DataStatusRetornaDataUltimaPesquisa getDataStatusRetornaDataUltimaPesquisa() {
        Long __key = this.statusRetornaDataUltimaPesquisaId;
        if (dataStatusRetornaDataUltimaPesquisa__resolvedKey == null || !dataStatusRetornaDataUltimaPesquisa__resolvedKey.equals(__key)) {
        __throwIfDetached();
        DataStatusRetornaDataUltimaPesquisaDao targetDao = daoSession.getDataStatusRetornaDataUltimaPesquisaDao();
        DataStatusRetornaDataUltimaPesquisa dataStatusRetornaDataUltimaPesquisaNew = targetDao.load(__key);
        synchronized (this) {
            dataStatusRetornaDataUltimaPesquisa = dataStatusRetornaDataUltimaPesquisaNew;
        	dataStatusRetornaDataUltimaPesquisa__resolvedKey = __key;
        }
        }
        return dataStatusRetornaDataUltimaPesquisa;
    }

    @Transient
    private transient Long dataStatusRetornaDataUltimaPesquisa__resolvedKey;

    /**
     * Sets the to-one relationship together with its foreign key.
     */
    @Generated
    public void setDataStatusRetornaDataUltimaPesquisa(DataStatusRetornaDataUltimaPesquisa dataStatusRetornaDataUltimaPesquisa) {
        synchronized (this) {
            this.dataStatusRetornaDataUltimaPesquisa = dataStatusRetornaDataUltimaPesquisa;
            statusRetornaDataUltimaPesquisaId = dataStatusRetornaDataUltimaPesquisa == null ? null : dataStatusRetornaDataUltimaPesquisa.getId();
            dataStatusRetornaDataUltimaPesquisa__resolvedKey = statusRetornaDataUltimaPesquisaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonRetornaDataUltimaPesquisa_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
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

    public boolean hasData() {
        return (dataStatusRetornaDataUltimaPesquisa != null && dataStatusRetornaDataUltimaPesquisa.retornaDataUltimaPesquisaList != null && !dataStatusRetornaDataUltimaPesquisa.retornaDataUltimaPesquisaList.isEmpty());
    }

    public void deleteAll() {

        daoSession.getStatusJsonRetornaDataUltimaPesquisaDao().deleteAll();
        daoSession.getDataStatusRetornaDataUltimaPesquisaDao().deleteAll();
        daoSession.getRetornaDataUltimaPesquisaDao().deleteAll();
    }

    public void insertAll() {

        long statusRotaUsuarioId = daoSession.getDataStatusRetornaDataUltimaPesquisaDao().insertOrReplace(dataStatusRetornaDataUltimaPesquisa);

        for (RetornaDataUltimaPesquisa retorna : dataStatusRetornaDataUltimaPesquisa.retornaDataUltimaPesquisaList) {

            retorna.setStatusRetornaDataUltimaPesquisaId(statusRotaUsuarioId);
            retorna.insert();
        }

        setStatusRetornaDataUltimaPesquisaId(statusRotaUsuarioId);
        daoSession.getStatusJsonRetornaDataUltimaPesquisaDao().insertOrReplace(this);
    }
}
