package br.com.obtarix.db;

import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (StatusJsonTipoDeslocamentoAprovacaoDao) and read from the server JSON through Gson keys.
 */
public class StatusJsonTipoDeslocamentoAprovacao {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonTipoDeslocamentoAprovacaoDao myDao = daoSession != null ? daoSession.getStatusJsonTipoDeslocamentoAprovacaoDao() : null;

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusTipoDeslocamentoAprovacaoId;

    @SerializedName("Data")
    public DataStatusTipoDeslocamentoAprovacao dataStatusTipoDeslocamentoAprovacao;
    private transient Long dataStatusTipoDeslocamentoAprovacao__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonTipoDeslocamentoAprovacao() {
    }

    public StatusJsonTipoDeslocamentoAprovacao(Long id) {
        this.id = id;
    }

    public StatusJsonTipoDeslocamentoAprovacao(Long id, String mensagem, Boolean sucesso, Long dataStatusTipoDeslocamentoAprovacaoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusTipoDeslocamentoAprovacaoId = dataStatusTipoDeslocamentoAprovacaoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonTipoDeslocamentoAprovacaoDao() : null;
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

    public Long getDataStatusTipoDeslocamentoAprovacaoId() {
        return dataStatusTipoDeslocamentoAprovacaoId;
    }

    public void setDataStatusTipoDeslocamentoAprovacaoId(Long dataStatusTipoDeslocamentoAprovacaoId) {
        this.dataStatusTipoDeslocamentoAprovacaoId = dataStatusTipoDeslocamentoAprovacaoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusTipoDeslocamentoAprovacao getDataStatusTipoDeslocamentoAprovacao() {
        Long __key = this.dataStatusTipoDeslocamentoAprovacaoId;
        if (dataStatusTipoDeslocamentoAprovacao__resolvedKey == null || !dataStatusTipoDeslocamentoAprovacao__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusTipoDeslocamentoAprovacaoDao targetDao = daoSession.getDataStatusTipoDeslocamentoAprovacaoDao();
            DataStatusTipoDeslocamentoAprovacao dataStatusTipoDeslocamentoAprovacaoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusTipoDeslocamentoAprovacao = dataStatusTipoDeslocamentoAprovacaoNew;
                dataStatusTipoDeslocamentoAprovacao__resolvedKey = __key;
            }
        }
        return dataStatusTipoDeslocamentoAprovacao;
    }

    public void setDataStatusTipoDeslocamentoAprovacao(DataStatusTipoDeslocamentoAprovacao dataStatusTipoDeslocamentoAprovacao) {
        synchronized (this) {
            this.dataStatusTipoDeslocamentoAprovacao = dataStatusTipoDeslocamentoAprovacao;
            dataStatusTipoDeslocamentoAprovacaoId = dataStatusTipoDeslocamentoAprovacao == null ? null : dataStatusTipoDeslocamentoAprovacao.getId();
            dataStatusTipoDeslocamentoAprovacao__resolvedKey = dataStatusTipoDeslocamentoAprovacaoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonTipoDeslocamentoAprovacao_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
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

    /**
     * Stores the reply: the Data row first (its id is this status row's link to it), then each
     * entry of Data.Lista, which holds no link back to the Data row, then this status row. Progress goes 0, then i*100/size before each entry,
     * then 0. An empty message and isReturn false mean success; an exception gives isReturn true.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            StatusJsonTipoDeslocamentoAprovacao statusJson = this;
            if (statusJson != null) {
                if (statusJson.dataStatusTipoDeslocamentoAprovacao != null) {
                    long dataStatusId = daoSession.getDataStatusTipoDeslocamentoAprovacaoDao().insertOrReplace(statusJson.dataStatusTipoDeslocamentoAprovacao);
                    statusJson.setDataStatusTipoDeslocamentoAprovacaoId(dataStatusId);
                    if (statusJson.dataStatusTipoDeslocamentoAprovacao.tipoDeslocamentoAprovacaoList != null) {
                        int listSize = statusJson.dataStatusTipoDeslocamentoAprovacao.tipoDeslocamentoAprovacaoList.size();
                        for (int i = 0; i < listSize; i++) {
                            TipoDeslocamentoAprovacao tipoDeslocamentoAprovacao = statusJson.dataStatusTipoDeslocamentoAprovacao.tipoDeslocamentoAprovacaoList.get(i);
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));
                            daoSession.getTipoDeslocamentoAprovacaoDao().insertOrReplace(tipoDeslocamentoAprovacao);
                        }
                    }
                }
                daoSession.getStatusJsonTipoDeslocamentoAprovacaoDao().insertOrReplace(statusJson);
            }
            asyncTaskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
