package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class StatusJsonExtratoFinanceiro {

    @Id
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    private Long dataStatusExtratoFinanceiroId;

    @SerializedName("ErrosValidacao")
    @ToMany(joinProperties = {
            @JoinProperty(name = "id", referencedName = "statusJsonExtratoFinanceiroId")
    })
    private List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Generated(hash = 1202679021)
    private static transient StatusJsonExtratoFinanceiroDao myDao = daoSession.getStatusJsonExtratoFinanceiroDao();

    @Generated(hash = 210622691)
    private transient Long dataStatusExtratoFinanceiro__resolvedKey;

    public StatusJsonExtratoFinanceiro() {
    }

    public StatusJsonExtratoFinanceiro(Long id) {
        this.id = id;
    }

    @Generated(hash = 1019422826)
    public StatusJsonExtratoFinanceiro(Long id, String mensagem, Boolean sucesso, Long dataStatusExtratoFinanceiroId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusExtratoFinanceiroId = dataStatusExtratoFinanceiroId;
    }

    @SerializedName("Data")
    @ToOne(joinProperty = "dataStatusExtratoFinanceiroId")
    public DataStatusExtratoFinanceiro dataStatusExtratoFinanceiro;

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 300698471)
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonExtratoFinanceiro.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonExtratoFinanceiroDao() : null;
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

    public Long getDataStatusExtratoFinanceiroId() {
        return dataStatusExtratoFinanceiroId;
    }

    public void setDataStatusExtratoFinanceiroId(Long dataStatusExtratoFinanceiroId) {
        this.dataStatusExtratoFinanceiroId = dataStatusExtratoFinanceiroId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 2135053617)
    public DataStatusExtratoFinanceiro getDataStatusExtratoFinanceiro() {
        Long __key = this.dataStatusExtratoFinanceiroId;
        if (dataStatusExtratoFinanceiro__resolvedKey == null || !dataStatusExtratoFinanceiro__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusExtratoFinanceiroDao targetDao = daoSession.getDataStatusExtratoFinanceiroDao();
            DataStatusExtratoFinanceiro dataStatusExtratoFinanceiroNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusExtratoFinanceiro = dataStatusExtratoFinanceiroNew;
                dataStatusExtratoFinanceiro__resolvedKey = __key;
            }
        }
        return dataStatusExtratoFinanceiro;
    }

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1291480804)
    public void setDataStatusExtratoFinanceiro(DataStatusExtratoFinanceiro dataStatusExtratoFinanceiro) {
        synchronized (this) {
            this.dataStatusExtratoFinanceiro = dataStatusExtratoFinanceiro;
            dataStatusExtratoFinanceiroId = dataStatusExtratoFinanceiro == null ? null : dataStatusExtratoFinanceiro.getId();
            dataStatusExtratoFinanceiro__resolvedKey = dataStatusExtratoFinanceiroId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 1050798915)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonExtratoFinanceiro_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 1556903225)
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 128553479)
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942392019)
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    @Generated(hash = 1942527779)
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /** Throws an exception if this entity is detached from a greenDAO context. */
    @Generated(hash = 198330096)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonExtratoFinanceiro statusJsonExtratoFinanceiro) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate(0);

            if (statusJsonExtratoFinanceiro != null) {

                if (statusJsonExtratoFinanceiro.dataStatusExtratoFinanceiro != null) {

                    long lastIdInsertDataStatusExtratoFinanceiro = daoSession.getDataStatusExtratoFinanceiroDao().insertOrReplace(statusJsonExtratoFinanceiro.dataStatusExtratoFinanceiro);
                    statusJsonExtratoFinanceiro.setDataStatusExtratoFinanceiroId(lastIdInsertDataStatusExtratoFinanceiro);

                    if (statusJsonExtratoFinanceiro.dataStatusExtratoFinanceiro.extratoFinanceiroList != null) {

                        int maxExtratoFinanceiro = statusJsonExtratoFinanceiro.dataStatusExtratoFinanceiro.extratoFinanceiroList.size();

                        for (int idxExtratoFinanceiro = 0; idxExtratoFinanceiro < maxExtratoFinanceiro; idxExtratoFinanceiro++) {

                            ExtratoFinanceiro extratoFinanceiro = statusJsonExtratoFinanceiro.dataStatusExtratoFinanceiro.extratoFinanceiroList.get(idxExtratoFinanceiro);

                            extratoFinanceiro.setDataStatusExtratoFinanceiroId(lastIdInsertDataStatusExtratoFinanceiro);

                            float porcProgress = ((float) idxExtratoFinanceiro / maxExtratoFinanceiro) * 100;
                            asyncTaskRunner.onProgressUpdate((int) porcProgress);

                            long lastIdInsertExtratoFinanceiro = daoSession.getExtratoFinanceiroDao().insertOrReplace(extratoFinanceiro);

                            if (extratoFinanceiro.extratoFinanceiroDetalheList != null) {
                                for (ExtratoFinanceiroDetalhe extratoFinanceiroDetalhe : extratoFinanceiro.extratoFinanceiroDetalheList) {

                                    extratoFinanceiroDetalhe.setExtratoFinanceiroId(lastIdInsertExtratoFinanceiro);
                                    daoSession.getExtratoFinanceiroDetalheDao().insertOrReplace(extratoFinanceiroDetalhe);

                                }
                            }
                        }
                    }
                }

                daoSession.getStatusJsonExtratoFinanceiroDao().insertOrReplace(statusJsonExtratoFinanceiro);

                asyncTaskRunner.onProgressUpdate(0);
            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception ex) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
