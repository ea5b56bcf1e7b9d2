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
import org.greenrobot.greendao.annotation.Keep;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class StatusJsonGrupoProdutoCompleto {

    @Id
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    @ToMany(referencedJoinProperty = "statusJsonGrupoProdutoCompletoId")
    private List<StatusJsonErros> statusJsonErrosList;

    @SerializedName("Data")
    @ToOne(joinProperty = "statusJsonGrupoProdutoCompletoId")
    private DataStatusGrupoProdutoCompleto dataStatusGrupoProdutoCompleto;

    private Long statusJsonGrupoProdutoCompletoId;

    /** Used to resolve relations */
    @Keep
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    @Keep
    private transient StatusJsonGrupoProdutoCompletoDao myDao = daoSession.getStatusJsonGrupoProdutoCompletoDao();

    @Generated(hash = 1339808887)
    public StatusJsonGrupoProdutoCompleto() {
    }

    @Generated(hash = 1082586204)
    public StatusJsonGrupoProdutoCompleto(Long id) {
        this.id = id;
    }

    @Generated(hash = 867719231)
    public StatusJsonGrupoProdutoCompleto(Long id, String mensagem, Boolean sucesso,
                                          Long statusJsonGrupoProdutoCompletoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonGrupoProdutoCompletoId = statusJsonGrupoProdutoCompletoId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonGrupoProdutoCompletoDao() : null;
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

    public Long getStatusJsonGrupoProdutoCompletoId() {
        return this.statusJsonGrupoProdutoCompletoId;
    }

    public void setStatusJsonGrupoProdutoCompletoId(Long statusJsonGrupoProdutoCompletoId) {
        this.statusJsonGrupoProdutoCompletoId = statusJsonGrupoProdutoCompletoId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 672714692)
    public DataStatusGrupoProdutoCompleto getDataStatusGrupoProdutoCompleto() {
        Long __key = this.statusJsonGrupoProdutoCompletoId;
        if (dataStatusGrupoProdutoCompleto__resolvedKey == null
                || !dataStatusGrupoProdutoCompleto__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusGrupoProdutoCompletoDao targetDao = daoSession.getDataStatusGrupoProdutoCompletoDao();
            DataStatusGrupoProdutoCompleto dataStatusGrupoProdutoCompletoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusGrupoProdutoCompleto = dataStatusGrupoProdutoCompletoNew;
                dataStatusGrupoProdutoCompleto__resolvedKey = __key;
            }
        }
        return dataStatusGrupoProdutoCompleto;
    }

    public void setDataStatusGrupoProdutoCompleto(DataStatusGrupoProdutoCompleto dataStatusGrupoProdutoCompleto) {
        synchronized (this) {
            this.dataStatusGrupoProdutoCompleto = dataStatusGrupoProdutoCompleto;
            statusJsonGrupoProdutoCompletoId = dataStatusGrupoProdutoCompleto == null ? null
                    : dataStatusGrupoProdutoCompleto.getId();
            dataStatusGrupoProdutoCompleto__resolvedKey = statusJsonGrupoProdutoCompletoId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to
     * to-many relations are not persisted, make changes to the target entity.
     */
    @Generated(hash = 822233030)
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonGrupoProdutoCompleto_StatusJsonErrosList(id);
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
    @Generated(hash = 1689826117)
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

    /** Used for {@link #dataStatusGrupoProdutoCompleto} resolved relations */
    @Generated(hash = 1440010004)
    private transient Long dataStatusGrupoProdutoCompleto__resolvedKey;

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 1143575212)
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public TreatmentObtarix insert(AsyncTaskRunner taskRunner) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            taskRunner.onProgressUpdate(0);

            if (dataStatusGrupoProdutoCompleto != null) {
                long data = daoSession.getDataStatusGrupoProdutoCompletoDao()
                        .insertOrReplace(dataStatusGrupoProdutoCompleto);
                this.setStatusJsonGrupoProdutoCompletoId(data);

                if (dataStatusGrupoProdutoCompleto.grupoProdutoCompletoList != null) {

                    int size = dataStatusGrupoProdutoCompleto.grupoProdutoCompletoList.size();
                    for (int i = 0; i < size; i++) {
                        GrupoProdutoCompleto grupoProdutoCompleto = dataStatusGrupoProdutoCompleto.grupoProdutoCompletoList
                                .get(i);

                        grupoProdutoCompleto.setDataStatusGrupoProdutoCompletoId(data);
                        daoSession.getGrupoProdutoCompletoDao().insertOrReplace(grupoProdutoCompleto);

                        taskRunner.onProgressUpdate((int) (((float) i / (float) size) * 100));

                    }
                }
            }

            daoSession.getStatusJsonGrupoProdutoCompletoDao().insertOrReplace(this);
            taskRunner.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception e) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;

    }
}
