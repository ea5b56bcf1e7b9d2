/*
 * Maps a JSON status response (Mensagem, Sucesso and a Data payload) onto a greenDAO entity, and
 * writes or clears the team panel tables built from it. Gson fills the public Data field and its
 * nested lists. The insert methods insert the Data row first, store its returned key on this row
 * and on each PainelEquipe, and pass each panel's returned key to its PainelEquipeStatus,
 * PainelEquipeResultado and PainelEquipeAfastamento rows. deleteAll empties those same tables,
 * children first, and every method works through the session taken from the application at
 * construction.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StatusJsonPainelEquipe {

    /**
     * Transient, so Gson neither reads nor writes the session and DAO; the no-argument constructor
     * sets them, and Gson calls that constructor when one exists.
     */
    private transient DaoSession daoSession;
    private transient StatusJsonPainelEquipeDao myDao;
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the Data row; the insert methods set it from the key returned when that row
     * is inserted, and the to-one getter loads by it.
     */
    private Long dataStatusPainelEquipeId;

    /**
     * Filled by Gson from the Data member. The insert methods and isNotEmpty read this field
     * directly, not through the getter, which could replace it with a row loaded by
     * dataStatusPainelEquipeId.
     */
    @SerializedName("Data")
    public DataStatusPainelEquipe dataStatusPainelEquipe;
    /**
     * Key that the cached Data object was loaded or set for; while it is null, the getter queries
     * again on every call.
     */
    private transient Long dataStatusPainelEquipe__resolvedKey;

    /**
     * Cached StatusJsonErros rows for this id; null until the first read or after a reset.
     */
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Attaches to the application's session at once, so a freshly deserialized object can insert
     * and delete without __setDaoSession.
     */
    public StatusJsonPainelEquipe(){
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonPainelEquipeDao();
    }

    public StatusJsonPainelEquipe(Long id) {
        this();
        this.id = id;
    }

    public StatusJsonPainelEquipe(Long id,String msg,Boolean sucess,Long dataStatusPainelEquipeId) {
        this();
        this.id = id;
        mensagem=msg;
        sucesso=sucess;
        this.dataStatusPainelEquipeId = dataStatusPainelEquipeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity; after that, delete, update, refresh and both relation
        // getters throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonPainelEquipeDao() : null;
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

    public Long getDataStatusPainelEquipeId() {
        return dataStatusPainelEquipeId;
    }

    public void setDataStatusPainelEquipeId(Long dataStatusPainelEquipeId) {
        this.dataStatusPainelEquipeId = dataStatusPainelEquipeId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusPainelEquipe getDataStatusPainelEquipe() {
        // Reloads when nothing is resolved yet or the foreign key has changed since: resolved for
        // 5 with the id now 7 loads row 7. A null key keeps resolvedKey null, so every call loads
        // again.
        Long __key = this.dataStatusPainelEquipeId;
        if (dataStatusPainelEquipe__resolvedKey == null || !dataStatusPainelEquipe__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusPainelEquipeDao targetDao = daoSession.getDataStatusPainelEquipeDao();
            // The load runs outside the lock; only the two assignments are synchronized, so the
            // object and its key are stored together.
            DataStatusPainelEquipe dataStatusPainelEquipeNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusPainelEquipe = dataStatusPainelEquipeNew;
            	dataStatusPainelEquipe__resolvedKey = __key;
            }
        }
        return dataStatusPainelEquipe;
    }

    public void setDataStatusPainelEquipe(DataStatusPainelEquipe dataStatusPainelEquipe) {
        synchronized (this) {
            this.dataStatusPainelEquipe = dataStatusPainelEquipe;
            // Keeps the id and the resolved key in step with the object, so the next getter call
            // returns it without a query; an object with a null id leaves both null.
            dataStatusPainelEquipeId = dataStatusPainelEquipe == null ? null : dataStatusPainelEquipe.getId();
            dataStatusPainelEquipe__resolvedKey = dataStatusPainelEquipeId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Queried outside the lock; the check inside keeps whichever list was stored first if
            // two threads race, so all callers share one list.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPainelEquipe_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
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
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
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
     * Checks only the deserialized field, with no database access; true when Data holds at least
     * one PainelEquipe.
     */
    public boolean isNotEmpty() {
        return (dataStatusPainelEquipe != null && dataStatusPainelEquipe.painelEquipeList != null &&
                !dataStatusPainelEquipe.painelEquipeList.isEmpty());
    }

    /**
     * Removes every row of these tables, not only the rows linked to this object, and does not
     * need this instance to have been stored.
     */
    public void deleteAll() {
        List<PainelEquipe> painelEquipes = daoSession.getPainelEquipeDao().queryBuilder().list();
        for (PainelEquipe painelEquipe : painelEquipes) {
            // Children are deleted before their panel, and all panels before the Data and status
            // rows.
            for (PainelEquipeStatus painelEquipeStatus : painelEquipe.getPainelEquipeStatusList()) {
                painelEquipeStatus.delete();
            }
            for (PainelEquipeResultado painelEquipeResultado : painelEquipe.getPainelEquipeResultadoList()) {
                painelEquipeResultado.delete();
            }
            for (PainelEquipeAfastamento painelEquipeAfastamento : painelEquipe.getPainelEquipeAfastamentoList()) {
                painelEquipeAfastamento.delete();
            }
            painelEquipe.delete();
        }

        List<DataStatusPainelEquipe> dataStatusPainelEquipes = daoSession.getDataStatusPainelEquipeDao().queryBuilder().list();
        List<StatusJsonPainelEquipe> statusJsonPainelEquipes = daoSession.getStatusJsonPainelEquipeDao().queryBuilder().list();

        for (DataStatusPainelEquipe dataStatusPainelEquipe : dataStatusPainelEquipes) {
            dataStatusPainelEquipe.delete();
        }
        for (StatusJsonPainelEquipe statusJsonPainelEquipe : statusJsonPainelEquipes) {
            statusJsonPainelEquipe.delete();
        }
    }

    public void insertAll() {
        // The Data row goes in first so that its returned key can be stored here before this row
        // is inserted carrying the link.
        long dataId = daoSession.getDataStatusPainelEquipeDao().insert(dataStatusPainelEquipe);
        setDataStatusPainelEquipeId(dataId);
        daoSession.getStatusJsonPainelEquipeDao().insert(this);

        // Reads the Gson-filled lists directly, so a null panel or child list throws
        // NullPointerException; each panel's returned key becomes the foreign key of its children.
        for (PainelEquipe painelEquipe : this.dataStatusPainelEquipe.painelEquipeList) {
            painelEquipe.setDataStatusPainelEquipeId(dataId);
            long painelEquipeId = painelEquipe.insert();

            for (PainelEquipeStatus painelEquipeStatus : painelEquipe.painelEquipeStatusList) {
                painelEquipeStatus.setPainelEquipeId(painelEquipeId);
                painelEquipeStatus.insert();
            }
            for (PainelEquipeResultado painelEquipeResultado : painelEquipe.painelEquipeResultadoList) {
                painelEquipeResultado.setPainelEquipeId(painelEquipeId);
                painelEquipeResultado.insert();
            }
            for (PainelEquipeAfastamento painelEquipeAfastamento : painelEquipe.painelEquipeAfastamentoList) {
                painelEquipeAfastamento.setPainelEquipeId(painelEquipeId);
                painelEquipeAfastamento.insert();
            }
        }
    }

    /**
     * Adds only panels whose IdUsuario has no stored row yet; existing panels and their children
     * stay untouched. The Data and status rows are inserted even when every panel is skipped.
     */
    public void insertIsEmpty(AsyncTaskRunner asyncTaskRunner) {
        long dataId = daoSession.getDataStatusPainelEquipeDao().insert(dataStatusPainelEquipe);
        setDataStatusPainelEquipeId(dataId);
        daoSession.getStatusJsonPainelEquipeDao().insert(this);

        // progress is never changed, so both the first and the last report send 0.
        int size = this.dataStatusPainelEquipe.painelEquipeList.size();
        Integer progress = 0;
        asyncTaskRunner.onProgressUpdate(progress);

        for (int i = 0; i < size; i++) {
            PainelEquipe painelEquipe = this.dataStatusPainelEquipe.painelEquipeList.get(i);
            // Percentage before item i is handled: 4 panels report 0, 25, 50, 75. An empty list
            // skips the loop and its division.
            asyncTaskRunner.onProgressUpdate((int)(((float)i/(float)size)*100));

            QueryBuilder<PainelEquipe> queryBuilder = daoSession.getPainelEquipeDao().queryBuilder();
            // One query per panel; a match on IdUsuario counts wherever it is in the table,
            // whichever Data row it belongs to.
            queryBuilder.where(PainelEquipeDao.Properties.IdUsuario.eq(painelEquipe.getIdUsuario()));
            List<PainelEquipe> painelEquipes = queryBuilder.list();

            if (painelEquipes.isEmpty()) {
                painelEquipe.setDataStatusPainelEquipeId(dataId);
                long painelEquipeId = painelEquipe.insert();

                for(PainelEquipeStatus painelEquipeStatus : painelEquipe.painelEquipeStatusList) {
                    painelEquipeStatus.setPainelEquipeId(painelEquipeId);
                    painelEquipeStatus.insert();
                }
                for(PainelEquipeResultado painelEquipeResultado : painelEquipe.painelEquipeResultadoList) {
                    painelEquipeResultado.setPainelEquipeId(painelEquipeId);
                    painelEquipeResultado.insert();
                }
                for(PainelEquipeAfastamento painelEquipeAfastamento : painelEquipe.painelEquipeAfastamentoList) {
                    painelEquipeAfastamento.setPainelEquipeId(painelEquipeId);
                    painelEquipeAfastamento.insert();
                }
            }
        }
        asyncTaskRunner.onProgressUpdate(progress);
    }

    /**
     * Same steps as insertIsEmpty: panels already stored for their IdUsuario are skipped, new ones
     * are inserted with their children, and progress is reported the same way.
     */
    public void insertTask(AsyncTaskRunner asyncTaskRunner) {
        long dataId = daoSession.getDataStatusPainelEquipeDao().insert(dataStatusPainelEquipe);
        setDataStatusPainelEquipeId(dataId);
        daoSession.getStatusJsonPainelEquipeDao().insert(this);

        int size = this.dataStatusPainelEquipe.painelEquipeList.size();
        Integer progress = 0;
        asyncTaskRunner.onProgressUpdate(progress);

        for (int i = 0; i < size; i++) {
            PainelEquipe painelEquipe = this.dataStatusPainelEquipe.painelEquipeList.get(i);
            asyncTaskRunner.onProgressUpdate((int)(((float)i/(float)size)*100));

            QueryBuilder<PainelEquipe> queryBuilder = daoSession.getPainelEquipeDao().queryBuilder();
            queryBuilder.where(PainelEquipeDao.Properties.IdUsuario.eq(painelEquipe.getIdUsuario()));
            List<PainelEquipe> painelEquipes = queryBuilder.list();

            if (painelEquipes.isEmpty()) {
                painelEquipe.setDataStatusPainelEquipeId(dataId);
                long painelEquipeId = painelEquipe.insert();

                for(PainelEquipeStatus painelEquipeStatus : painelEquipe.painelEquipeStatusList) {
                    painelEquipeStatus.setPainelEquipeId(painelEquipeId);
                    painelEquipeStatus.insert();
                }
                for(PainelEquipeResultado painelEquipeResultado : painelEquipe.painelEquipeResultadoList) {
                    painelEquipeResultado.setPainelEquipeId(painelEquipeId);
                    painelEquipeResultado.insert();
                }
                for(PainelEquipeAfastamento painelEquipeAfastamento : painelEquipe.painelEquipeAfastamentoList) {
                    painelEquipeAfastamento.setPainelEquipeId(painelEquipeId);
                    painelEquipeAfastamento.insert();
                }
            }
        }
        asyncTaskRunner.onProgressUpdate(progress);
    }


    /**
     * Replaces stored panels that share an IdUsuario with an incoming one, deleting them and their
     * children before inserting the new panel under this Data row. Earlier Data and status rows
     * are kept; only panel rows and their children are removed.
     */
    public void insertOrReplaceAll(AsyncTaskRunner asyncTaskRunner) {
        long dataId = daoSession.getDataStatusPainelEquipeDao().insert(dataStatusPainelEquipe);
        setDataStatusPainelEquipeId(dataId);
        daoSession.getStatusJsonPainelEquipeDao().insert(this);

        int size = this.dataStatusPainelEquipe.painelEquipeList.size();
        Integer progress = 0;
        asyncTaskRunner.onProgressUpdate(progress);


        for (int i = 0; i < size; i++) {

            PainelEquipe painelEquipe = this.dataStatusPainelEquipe.painelEquipeList.get(i);
            // Truncated to int: 3 panels give 0, 33 and 66.
            asyncTaskRunner.onProgressUpdate((int)(((float)i/(float)size)*100.0f));

            QueryBuilder<PainelEquipe> queryBuilder = daoSession.getPainelEquipeDao().queryBuilder();
            queryBuilder.where(PainelEquipeDao.Properties.IdUsuario.eq(painelEquipe.getIdUsuario()));
            List<PainelEquipe> painelEquipes = queryBuilder.list();

            if (painelEquipes.isEmpty()) {
                painelEquipe.setDataStatusPainelEquipeId(dataId);
                long painelEquipeId = painelEquipe.insert();

                for(PainelEquipeStatus painelEquipeStatus : painelEquipe.painelEquipeStatusList) {
                    painelEquipeStatus.setPainelEquipeId(painelEquipeId);
                    painelEquipeStatus.insert();
                }
                for(PainelEquipeResultado painelEquipeResultado : painelEquipe.painelEquipeResultadoList) {
                    painelEquipeResultado.setPainelEquipeId(painelEquipeId);
                    painelEquipeResultado.insert();
                }
                for(PainelEquipeAfastamento painelEquipeAfastamento : painelEquipe.painelEquipeAfastamentoList) {
                    painelEquipeAfastamento.setPainelEquipeId(painelEquipeId);
                    painelEquipeAfastamento.insert();
                }
            } else {
                // Every stored match is removed before the incoming panel is inserted, so a later
                // panel in the same list with the same IdUsuario replaces an earlier one.
                for (PainelEquipe painelEquipeDB : painelEquipes) {
                    // Stored children come from the entity getters, while the incoming children
                    // below come from the Gson-filled fields.
                    for (PainelEquipeStatus painelEquipeStatus : painelEquipeDB.getPainelEquipeStatusList()) {
                        painelEquipeStatus.delete();
                    }
                    for (PainelEquipeResultado painelEquipeResultado : painelEquipeDB.getPainelEquipeResultadoList()) {
                        painelEquipeResultado.delete();
                    }
                    for (PainelEquipeAfastamento painelEquipeAfastamento : painelEquipeDB.getPainelEquipeAfastamentoList()) {
                        painelEquipeAfastamento.delete();
                    }
                    painelEquipeDB.delete();
                }
                painelEquipe.setDataStatusPainelEquipeId(dataId);
                long painelEquipeId = painelEquipe.insert();

                for (PainelEquipeStatus painelEquipeStatus : painelEquipe.painelEquipeStatusList) {
                    painelEquipeStatus.setPainelEquipeId(painelEquipeId);
                    painelEquipeStatus.insert();
                }
                for (PainelEquipeResultado painelEquipeResultado : painelEquipe.painelEquipeResultadoList) {
                    painelEquipeResultado.setPainelEquipeId(painelEquipeId);
                    painelEquipeResultado.insert();
                }
                for (PainelEquipeAfastamento painelEquipeAfastamento : painelEquipe.painelEquipeAfastamentoList) {
                    painelEquipeAfastamento.setPainelEquipeId(painelEquipeId);
                    painelEquipeAfastamento.insert();
                }
            }
        }
        // Sends the unchanged progress value, 0, once more after the loop.
        asyncTaskRunner.onProgressUpdate(progress);
    }
}
