/*
 * Maps a stock status response from Gson (message, success flag, a data block and validation
 * errors) onto a greenDAO entity, and writes the whole tree to the local database. Both insert and
 * insertOrUpdate save in the same order: the data block first, then each Estoque stamped with the
 * data block's row id, then each EstoqueItem stamped with its Estoque's id, and finally this
 * status row carrying the data block's key. The session and DAO are static, so every instance
 * shares them. Failures in either save path are caught and reported through a TreatmentObtarix
 * rather than thrown.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonEstoque {

    /**
     * Static and read from the application when the class loads; transient keeps Gson from
     * touching either field.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Set to null only by __setDaoSession(null), which makes __throwIfDetached fail for every
     * instance at once.
     */
    private static transient StatusJsonEstoqueDao myDao = StatusJsonEstoque.daoSession.getStatusJsonEstoqueDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Filled by Gson from "Data"; the database link is dataStatusEstoqueId, which only the save
     * methods and the setters fill in.
     */
    @SerializedName("Data")
    public DataStatusEstoque dataStatusEstoque;
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @Expose
    private Long dataStatusEstoqueId;

    /**
     * Key that dataStatusEstoque was last loaded or set for; null means not resolved yet.
     */
    private transient Long dataStatusEstoque__resolvedKey;

    public StatusJsonEstoque() {
    }

    public StatusJsonEstoque(Long id) {
        this.id = id;
    }

    public StatusJsonEstoque(Long id, String mensagem, Boolean sucesso, Long dataStatusEstoqueId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusEstoqueId = dataStatusEstoqueId;
    }

    public void __setDaoSession(DaoSession daoSession) {
        // Writes the static fields, so attaching or detaching one entity changes the session used
        // by all others.
        StatusJsonEstoque.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonEstoqueDao() : null;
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

    public Long getDataStatusEstoqueId() {
        return dataStatusEstoqueId;
    }

    public void setDataStatusEstoqueId(Long dataStatusEstoqueId) {
        this.dataStatusEstoqueId = dataStatusEstoqueId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusEstoque getDataStatusEstoque() {
        Long __key = this.dataStatusEstoqueId;
        // Reloads when nothing was resolved yet or the key changed; after a load for key 5
        // followed by setDataStatusEstoqueId(7), the keys differ and row 7 is fetched. While the
        // resolved key is null, every call runs a lookup and replaces any value Gson put in the
        // field.
        if (dataStatusEstoque__resolvedKey == null || !dataStatusEstoque__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusEstoqueDao targetDao = daoSession.getDataStatusEstoqueDao();
            DataStatusEstoque dataStatusEstoqueNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusEstoque = dataStatusEstoqueNew;
            	dataStatusEstoque__resolvedKey = __key;
            }
        }
        return dataStatusEstoque;
    }

    public void setDataStatusEstoque(DataStatusEstoque dataStatusEstoque) {
        synchronized (this) {
            this.dataStatusEstoque = dataStatusEstoque;
            // Keeps the foreign key and the resolved key equal to the new object's id, so the next
            // get returns this object without a lookup.
            dataStatusEstoqueId = dataStatusEstoque == null ? null : dataStatusEstoque.getId();
            dataStatusEstoque__resolvedKey = dataStatusEstoqueId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are looked up by this entity's own id, not by dataStatusEstoqueId; a list
            // already filled by Gson skips this query entirely.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonEstoque_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list stored by another thread meanwhile is
                // kept and this query result is dropped.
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

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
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
     * Saves a deserialized response and its nested stock lists while reporting progress to
     * taskRunner. A null statusJsonEstoque saves nothing but still returns a success result. On
     * any exception the result gets isReturn true and a message from isEmptyMsg, and rows already
     * written are not undone here.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner taskRunner, StatusJsonEstoque statusJsonEstoque) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            taskRunner.onProgressUpdate(0);

            if (statusJsonEstoque != null) {
                if (statusJsonEstoque.dataStatusEstoque != null) {
                    // The returned row id must be known before the children are stored, so that
                    // each Estoque can point at it.
                    long dataStatusEstoqueId = daoSession.getDataStatusEstoqueDao().insertOrReplace(statusJsonEstoque.dataStatusEstoque);
                    statusJsonEstoque.setDataStatusEstoqueId(dataStatusEstoqueId);

                    if (statusJsonEstoque.dataStatusEstoque.estoqueList != null) {
                        final int estoqueListSize = statusJsonEstoque.dataStatusEstoque.estoqueList.size();

                        for (int i = 0; i < estoqueListSize; i++) {
                            Estoque estoque = statusJsonEstoque.dataStatusEstoque.estoqueList.get(i);
                            estoque.setDataStatusEstoqueId(dataStatusEstoqueId);

                            // Percentage of Estoque rows done before this one; with 4 rows it
                            // reports 0, 25, 50 and 75, so it never reaches 100. The float cast
                            // keeps 1/4 from truncating to 0.
                            taskRunner.onProgressUpdate((int) (((float) i / estoqueListSize) * 100));

                            // The returned id links each EstoqueItem of this Estoque, so items are
                            // stored only after their parent.
                            long estoqueId = daoSession.getEstoqueDao().insertOrReplace(estoque);

                            if (estoque.estoqueItemList != null) {
                                for (EstoqueItem estoqueItem : estoque.estoqueItemList) {
                                    estoqueItem.setEstoqueId(estoqueId);
                                    daoSession.getEstoqueItemDao().insertOrReplace(estoqueItem);
                                }
                            }
                        }
                    }
                }

                // Stored last so the row holds the key set above; when the data block is null, the
                // row is saved with whatever key it already had.
                daoSession.getStatusJsonEstoqueDao().insertOrReplace(statusJsonEstoque);

                // Progress goes back to zero because the loop stops short of 100.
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

    /**
     * Same save order as insert, but on this instance and without progress reporting.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            if (dataStatusEstoque != null) {
                long dataStatusEstoqueId = daoSession.getDataStatusEstoqueDao().insertOrReplace(dataStatusEstoque);
                setDataStatusEstoqueId(dataStatusEstoqueId);

                if (dataStatusEstoque.estoqueList != null) {
                    final int estoqueListSize = dataStatusEstoque.estoqueList.size();

                    for (int i = 0; i < estoqueListSize; i++) {
                        Estoque estoque = dataStatusEstoque.estoqueList.get(i);
                        estoque.setDataStatusEstoqueId(dataStatusEstoqueId);

                        long estoqueId = daoSession.getEstoqueDao().insertOrReplace(estoque);

                        if (estoque.estoqueItemList != null) {
                            for (EstoqueItem estoqueItem : estoque.estoqueItemList) {
                                estoqueItem.setEstoqueId(estoqueId);
                                daoSession.getEstoqueItemDao().insertOrReplace(estoqueItem);
                            }
                        }
                    }
                }

            }

            // Runs even when dataStatusEstoque is null, saving this row with its current
            // dataStatusEstoqueId.
            daoSession.getStatusJsonEstoqueDao().insertOrReplace(this);

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
}
