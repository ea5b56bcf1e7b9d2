/*
 * Maps a status response (message, success flag, a to-one Data record and to-many validation
 * errors) that Gson fills and greenDAO stores. The session and DAO are static fields taken from
 * the application when the class loads, so all instances share them, and __setDaoSession on any
 * instance replaces them for all. Relations load lazily: the to-one follows
 * dataStatusJsonSubFuncionalidadeId and the to-many queries by this entity's id. The static insert
 * writes the Data record first, stamps its row id on each sub-item and on this entity, then saves
 * those sub-items and the entity, reporting progress and turning any exception into a
 * TreatmentObtarix result.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonSubFuncionalidade {

    /**
     * Initialized at class load, so the application's session must exist before this class is
     * first touched; myDao on the next line is derived from it in declaration order.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient StatusJsonSubFuncionalidadeDao myDao = daoSession.getStatusJsonSubFuncionalidadeDao();
    @SerializedName("Mensagem")
    private String mensagem;
    @Expose
    private Long id;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("Data")
    private DataStatusSubFuncionalidade dataStatusSubFuncionalidade;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    /**
     * Key for which dataStatusSubFuncionalidade was last loaded or set; the getter reloads
     * whenever it differs from dataStatusJsonSubFuncionalidadeId.
     */
    private transient Long dataStatusSubFuncionalidade__resolvedKey;
    @Expose
    private Long dataStatusJsonSubFuncionalidadeId;

    public StatusJsonSubFuncionalidade() {
    }

    public StatusJsonSubFuncionalidade(Long id) {
        this.id = id;
    }

    public StatusJsonSubFuncionalidade(Long id, String mensagem, Boolean sucesso,
            Long dataStatusJsonSubFuncionalidadeId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonSubFuncionalidadeId = dataStatusJsonSubFuncionalidadeId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches every instance: myDao becomes null, so delete, update, refresh
        // and lazy loads throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonSubFuncionalidadeDao() : null;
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

    public Long getDataStatusJsonSubFuncionalidadeId() {
        return this.dataStatusJsonSubFuncionalidadeId;
    }

    public void setDataStatusJsonSubFuncionalidadeId(Long dataStatusJsonSubFuncionalidadeId) {
        this.dataStatusJsonSubFuncionalidadeId = dataStatusJsonSubFuncionalidadeId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusSubFuncionalidade getDataStatusSubFuncionalidade() {
        Long __key = this.dataStatusJsonSubFuncionalidadeId;
        // Reloads when nothing was resolved yet or the key changed, e.g. resolved 5 but key now 7,
        // so 7 is loaded.
        if (dataStatusSubFuncionalidade__resolvedKey == null || !dataStatusSubFuncionalidade__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusSubFuncionalidadeDao targetDao = daoSession.getDataStatusSubFuncionalidadeDao();
            DataStatusSubFuncionalidade dataStatusSubFuncionalidadeNew = targetDao.load(__key);
            // The load runs outside the lock; only the object and its key are written together
            // under it, so readers never see one without the other.
            synchronized (this) {
                dataStatusSubFuncionalidade = dataStatusSubFuncionalidadeNew;
                dataStatusSubFuncionalidade__resolvedKey = __key;
            }
        }
        return dataStatusSubFuncionalidade;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setDataStatusSubFuncionalidade(DataStatusSubFuncionalidade dataStatusSubFuncionalidade) {
        synchronized (this) {
            this.dataStatusSubFuncionalidade = dataStatusSubFuncionalidade;
            // Setting the object keeps the foreign key and resolved key equal, so the next get
            // returns it without a query.
            dataStatusJsonSubFuncionalidadeId = dataStatusSubFuncionalidade == null ? null : dataStatusSubFuncionalidade.getId();
            dataStatusSubFuncionalidade__resolvedKey = dataStatusJsonSubFuncionalidadeId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // The query is keyed by this entity's own id, which insert or a load assigns.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonSubFuncionalidade_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock: if another thread stored a list meanwhile, that
                // list is kept and this query result is dropped.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetStatusJsonErrosList() {
        // Only clears the cached list; the next get runs the query again.
        statusJsonErrosList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns isReturn false with an empty message on success and isReturn true on any exception;
     * a null entity writes nothing and still succeeds.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, StatusJsonSubFuncionalidade statusJsonSubFuncionalidade) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            if (statusJsonSubFuncionalidade != null) {
                if (statusJsonSubFuncionalidade.dataStatusSubFuncionalidade != null) {
                    DataStatusSubFuncionalidade dataStatusSubFuncionalidade = statusJsonSubFuncionalidade.dataStatusSubFuncionalidade;
                    // The returned row id becomes the foreign key for this entity and for each
                    // sub-item.
                    long id_status_sub_funcionalidade = daoSession.getDataStatusSubFuncionalidadeDao().insertOrReplace(dataStatusSubFuncionalidade);
                    statusJsonSubFuncionalidade.setDataStatusJsonSubFuncionalidadeId(id_status_sub_funcionalidade);
                    if (statusJsonSubFuncionalidade.dataStatusSubFuncionalidade.subFuncionalidadeList != null) {
                        int total = statusJsonSubFuncionalidade.dataStatusSubFuncionalidade.subFuncionalidadeList.size();
                        for (int i = 0; i < total; i++) {

                            SubFuncionalidade subFuncionalidade = statusJsonSubFuncionalidade.dataStatusSubFuncionalidade.subFuncionalidadeList.get(i);
                            subFuncionalidade.setDataStatusSubFuncionalidadeId(id_status_sub_funcionalidade);
                            // Progress is the share done before item i: with total 4, i = 0..3
                            // gives 0, 25, 50, 75, so 100 is never sent. The float cast keeps i /
                            // total from becoming integer 0.
                            float value = ((float) (i) / total) * 100;
                            asyncTaskRunner.onProgressUpdate((int) value);
                            daoSession.getSubFuncionalidadeDao().insertOrReplace(subFuncionalidade);
                        }
                    }
                }
                // Saved last so the foreign key set above is stored; when Data is null the key
                // keeps whatever value it had.
                daoSession.getStatusJsonSubFuncionalidadeDao().insertOrReplace(statusJsonSubFuncionalidade);
                asyncTaskRunner.onProgressUpdate(0);
            }
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception e) {
            // The message comes from isEmptyMsg for the caught exception, and isReturn true tells
            // the caller the insert failed.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
