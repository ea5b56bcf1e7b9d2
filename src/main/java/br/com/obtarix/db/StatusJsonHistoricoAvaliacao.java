package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class StatusJsonHistoricoAvaliacao {

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonHistoricoAvaliacaoDao myDao = daoSession.getStatusJsonHistoricoAvaliacaoDao();

    @Id
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    @ToMany(referencedJoinProperty = "statusJsonHistoricoAvaliacaoId")
    private List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Data")
    @ToOne(joinProperty = "dataStatusHistoricoAvaliacaoId")
    public DataStatusHistoricoAvaliacao dataStatusHistoricoAvaliacao;

    @Expose
    private Long dataStatusHistoricoAvaliacaoId;

    @Generated(hash = 137790877)
    public StatusJsonHistoricoAvaliacao() {
    }

    @Generated(hash = 2103355909)
    public StatusJsonHistoricoAvaliacao(Long id) {
        this.id = id;
    }

    @Generated(hash = 1135869470)
    public StatusJsonHistoricoAvaliacao(Long id, String mensagem, Boolean sucesso, Long dataStatusHistoricoAvaliacaoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusHistoricoAvaliacaoId = dataStatusHistoricoAvaliacaoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonHistoricoAvaliacaoDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMensagem() {
        return this.mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }

    public Boolean getSucesso() {
        return this.sucesso;
    }

    public void setSucesso(Boolean sucesso) {
        this.sucesso = sucesso;
    }

    public Long getDataStatusHistoricoAvaliacaoId() {
        return this.dataStatusHistoricoAvaliacaoId;
    }

    public void setDataStatusHistoricoAvaliacaoId(Long dataStatusHistoricoAvaliacaoId) {
        this.dataStatusHistoricoAvaliacaoId = dataStatusHistoricoAvaliacaoId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    @Generated(hash = 1899655031)
    public DataStatusHistoricoAvaliacao getDataStatusHistoricoAvaliacao() {
        Long __key = this.dataStatusHistoricoAvaliacaoId;
        if (dataStatusHistoricoAvaliacao__resolvedKey == null
                || !dataStatusHistoricoAvaliacao__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusHistoricoAvaliacaoDao targetDao = daoSession.getDataStatusHistoricoAvaliacaoDao();
            DataStatusHistoricoAvaliacao dataStatusHistoricoAvaliacaoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusHistoricoAvaliacao = dataStatusHistoricoAvaliacaoNew;
                dataStatusHistoricoAvaliacao__resolvedKey = __key;
            }
        }
        return dataStatusHistoricoAvaliacao;
    }

    public void setDataStatusHistoricoAvaliacao(DataStatusHistoricoAvaliacao dataStatusHistoricoAvaliacao) {
        synchronized (this) {
            this.dataStatusHistoricoAvaliacao = dataStatusHistoricoAvaliacao;
            dataStatusHistoricoAvaliacaoId = dataStatusHistoricoAvaliacao == null ? null
                    : dataStatusHistoricoAvaliacao.getId();
            dataStatusHistoricoAvaliacao__resolvedKey = dataStatusHistoricoAvaliacaoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to
     * to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 572797063)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonHistoricoAvaliacao_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh
     * result.
     */
    @Generated(hash = 746912414)
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached
     * to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached
     * to an entity context.
     */
    @Generated(hash = 1942392019)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached
     * to an entity context.
     */
    @Generated(hash = 1942866354)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Used for {@link #dataStatusHistoricoAvaliacao} resolved relations
     */
    @Generated(hash = 592044219)
    private transient Long dataStatusHistoricoAvaliacao__resolvedKey;

    /**
     * called by internal mechanisms, do not call yourself.
     */
    @Generated(hash = 1143575212)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static TreatmentObtarix insert(AsyncTaskRunner taskRunner,
                                        StatusJsonHistoricoAvaliacao statusJsonHistoricoAvaliacao) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            taskRunner.onProgressUpdate(0);

            if (statusJsonHistoricoAvaliacao != null) {

                if (statusJsonHistoricoAvaliacao.dataStatusHistoricoAvaliacao != null) {

                    long dataId = daoSession.getDataStatusHistoricoAvaliacaoDao()
                            .insertOrReplace(statusJsonHistoricoAvaliacao.dataStatusHistoricoAvaliacao);
                    statusJsonHistoricoAvaliacao.setDataStatusHistoricoAvaliacaoId(dataId);

                    if (statusJsonHistoricoAvaliacao.dataStatusHistoricoAvaliacao.historicoAvaliacaoList != null) {

                        int size = statusJsonHistoricoAvaliacao.dataStatusHistoricoAvaliacao.historicoAvaliacaoList.size();
                        for (int i = 0; i < size; i++) {

                            HistoricoAvaliacao historicoAvaliacao = statusJsonHistoricoAvaliacao.dataStatusHistoricoAvaliacao.historicoAvaliacaoList.get(i);

                            taskRunner.onProgressUpdate((int) (((float) i / (float) size) * 100));

                            historicoAvaliacao.setDataStatusHistoricoAvaliacaoId(dataId);
                            long idHistoricoAvaliacao = daoSession.getHistoricoAvaliacaoDao()
                                    .insertOrReplace(historicoAvaliacao);

                            if (historicoAvaliacao.historicoAvaliacaoDetalheList != null) {

                                for (HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe : historicoAvaliacao.historicoAvaliacaoDetalheList) {

                                    historicoAvaliacaoDetalhe.setHistoricoAvaliacaoId(idHistoricoAvaliacao);
                                    long idHistoricoAvaliacaoDetalhe = daoSession.getHistoricoAvaliacaoDetalheDao()
                                            .insertOrReplace(historicoAvaliacaoDetalhe);

                                    if (historicoAvaliacaoDetalhe.historicoAvaliacaoSubDetalheList != null) {

                                        for (HistoricoAvaliacaoSubDetalhe historicoAvaliacaoSubDetalhe : historicoAvaliacaoDetalhe.historicoAvaliacaoSubDetalheList) {

                                            historicoAvaliacaoSubDetalhe.setHistoricoAvaliacaoDetalheId(idHistoricoAvaliacaoDetalhe);
                                            daoSession.getHistoricoAvaliacaoSubDetalheDao()
                                                    .insertOrReplace(historicoAvaliacaoSubDetalhe);

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

                daoSession.getStatusJsonHistoricoAvaliacaoDao().insertOrReplace(statusJsonHistoricoAvaliacao);
                taskRunner.onProgressUpdate(0);

            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception e) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;

    }

    public void deleteAll() {

        List<HistoricoAvaliacao> historicoAvaliacaos = daoSession.getHistoricoAvaliacaoDao().queryBuilder().list();
        for (HistoricoAvaliacao historicoAvaliacao : historicoAvaliacaos) {

            for (HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe : historicoAvaliacao.getHistoricoAvaliacaoDetalheList()) {

                for (HistoricoAvaliacaoSubDetalhe historicoAvaliacaoSubDetalhe : historicoAvaliacaoDetalhe.getHistoricoAvaliacaoSubDetalheList()) {

                    historicoAvaliacaoSubDetalhe.delete();

                }

                historicoAvaliacaoDetalhe.delete();

            }

            historicoAvaliacao.delete();

        }

        daoSession.getDataStatusHistoricoAvaliacaoDao().deleteAll();
        daoSession.getStatusJsonHistoricoAvaliacaoDao().deleteAll();

    }

    public void insertAll() {

        daoSession.getDatabase().beginTransaction();
        try {

            long DataStatusHistoricoAvaliacaoId = daoSession.getDataStatusHistoricoAvaliacaoDao().insertOrReplace(this.dataStatusHistoricoAvaliacao);
            this.setDataStatusHistoricoAvaliacao(dataStatusHistoricoAvaliacao);

            if (this.dataStatusHistoricoAvaliacao.historicoAvaliacaoList != null) {

                for (HistoricoAvaliacao historicoAvaliacao : this.dataStatusHistoricoAvaliacao.historicoAvaliacaoList) {

                    historicoAvaliacao.setDataStatusHistoricoAvaliacaoId(DataStatusHistoricoAvaliacaoId);

                    long historicoAvaliacaoDetalheId = historicoAvaliacao.insert();

                    if (historicoAvaliacao.historicoAvaliacaoDetalheList != null) {

                        for (HistoricoAvaliacaoDetalhe historicoAvaliacaoDetalhe : historicoAvaliacao.historicoAvaliacaoDetalheList) {

                            historicoAvaliacaoDetalhe.setHistoricoAvaliacaoId(historicoAvaliacaoDetalheId);
                            long historicoAvaliacaoSubDetalheId = historicoAvaliacaoDetalhe.insert();

                            if (historicoAvaliacaoDetalhe.historicoAvaliacaoSubDetalheList != null) {

                                for (HistoricoAvaliacaoSubDetalhe historicoAvaliacaoSubDetalhe : historicoAvaliacaoDetalhe.historicoAvaliacaoSubDetalheList) {

                                    historicoAvaliacaoSubDetalhe.setHistoricoAvaliacaoDetalheId(historicoAvaliacaoSubDetalheId);
                                    historicoAvaliacaoSubDetalhe.insert();

                                }

                            }

                        }

                    }

                }

            }

            daoSession.getStatusJsonHistoricoAvaliacaoDao().insertOrReplace(this);
            daoSession.getDatabase().setTransactionSuccessful();

        } catch (Exception e) {

            throw new DaoException(e);

        } finally {
            daoSession.getDatabase().endTransaction();
        }

    }

    public boolean isNotEmpty() {

        return
            this.dataStatusHistoricoAvaliacao != null
            &&
            this.dataStatusHistoricoAvaliacao.historicoAvaliacaoList != null
            &&
            !this.dataStatusHistoricoAvaliacao.historicoAvaliacaoList.isEmpty();

    }

}
