package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Generated;

public class StatusJsonControleHoraUsuarioAtividade {
    @SerializedName("Data")
    public DataStatusControleHoraUsuarioAtividade dataStatusControleHoraUsuarioAtividade;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonControleHoraUsuarioAtividade() {
    }

    public boolean isNotEmpty(){
        return dataStatusControleHoraUsuarioAtividade!=null && dataStatusControleHoraUsuarioAtividade.controleHoraUsuarioAtividadeList!=null && !dataStatusControleHoraUsuarioAtividade.controleHoraUsuarioAtividadeList.isEmpty();
    }

    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonControleHoraUsuarioAtividadeDao myDao = daoSession.getStatusJsonControleHoraUsuarioAtividadeDao();
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private Long dataStatusControleHoraUsuarioAtividadeId;

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    public StatusJsonControleHoraUsuarioAtividade(Long id) {
        this.id = id;
    }

    public StatusJsonControleHoraUsuarioAtividade(Long id, String mensagem, Boolean sucesso, Long dataStatusControleHoraUsuarioAtividadeId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusControleHoraUsuarioAtividadeId = dataStatusControleHoraUsuarioAtividadeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonControleHoraUsuarioAtividadeDao() : null;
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

    public Long getDataStatusControleHoraUsuarioAtividadeId() {
        return dataStatusControleHoraUsuarioAtividadeId;
    }

    public void setDataStatusControleHoraUsuarioAtividadeId(Long dataStatusControleHoraUsuarioAtividadeId) {
        this.dataStatusControleHoraUsuarioAtividadeId = dataStatusControleHoraUsuarioAtividadeId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated
    public DataStatusControleHoraUsuarioAtividade getDataStatusControleHoraUsuarioAtividade() {
        Long __key = this.dataStatusControleHoraUsuarioAtividadeId;
        if (dataStatusControleHoraUsuarioAtividade__resolvedKey == null || !dataStatusControleHoraUsuarioAtividade__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusControleHoraUsuarioAtividadeDao targetDao = daoSession.getDataStatusControleHoraUsuarioAtividadeDao();
            DataStatusControleHoraUsuarioAtividade dataStatusControleHoraUsuarioAtividadeNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusControleHoraUsuarioAtividade = dataStatusControleHoraUsuarioAtividadeNew;
            	dataStatusControleHoraUsuarioAtividade__resolvedKey = __key;
            }
        }
        return dataStatusControleHoraUsuarioAtividade;
    }

    @Generated
    public void setDataStatusControleHoraUsuarioAtividade(DataStatusControleHoraUsuarioAtividade dataStatusControleHoraUsuarioAtividade) {
        synchronized (this) {
            this.dataStatusControleHoraUsuarioAtividade = dataStatusControleHoraUsuarioAtividade;
            dataStatusControleHoraUsuarioAtividadeId = dataStatusControleHoraUsuarioAtividade == null ? null : dataStatusControleHoraUsuarioAtividade.getId();
            dataStatusControleHoraUsuarioAtividade__resolvedKey = dataStatusControleHoraUsuarioAtividadeId;
        }
    }
    private transient Long dataStatusControleHoraUsuarioAtividade__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonControleHoraUsuarioAtividade_StatusJsonErrosList(id);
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
    // KEEP METHODS END

}
