/*
 * Maps a status response whose "Data" payload holds NivelGame rows onto a greenDAO entity and
 * stores the whole graph. Each instance takes its own DAO session and DAO from the application
 * when constructed, and __setDaoSession changes only that instance. The lazy getters load Data and
 * the ErrosValidacao list on first use. insert writes Data, then each NivelGame stamped with
 * Data's row id, then this entity, reporting progress through the given AsyncTaskRunner and the
 * outcome through a TreatmentObtarix.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonNivelGame {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonNivelGameDao myDao = daoSession.getStatusJsonNivelGameDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key of the Data row, set by insert from the row id it gets back and used by
     * getDataStatusNivelGame to load.
     */
    private Long dataNivelGameId;

    @Expose
    @SerializedName("Data")
    public DataStatusNivelGame dataStatusNivelGame;
    /**
     * Key the cached Data was loaded for; null forces the next getter call to load, replacing
     * whatever sits in the public field.
     */
    private transient Long dataStatusNivelGame__resolvedKey;

    @Expose
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonNivelGame() {
    }

    public StatusJsonNivelGame(Long id) {
        this.id = id;
    }

    public StatusJsonNivelGame(Long id, String mensagem, Boolean sucesso, Long dataNivelGameId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataNivelGameId = dataNivelGameId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session leaves myDao null, so the active-entity methods and lazy getters then
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonNivelGameDao() : null;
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

    public Long getDataNivelGameId() {
        return dataNivelGameId;
    }

    public void setDataNivelGameId(Long dataNivelGameId) {
        this.dataNivelGameId = dataNivelGameId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusNivelGame getDataStatusNivelGame() {
        Long __key = this.dataNivelGameId;
        if (dataStatusNivelGame__resolvedKey == null || !dataStatusNivelGame__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusNivelGameDao targetDao = daoSession.getDataStatusNivelGameDao();
            DataStatusNivelGame dataStatusNivelGameNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusNivelGame = dataStatusNivelGameNew;
            	dataStatusNivelGame__resolvedKey = __key;
            }
        }
        return dataStatusNivelGame;
    }

    public void setDataStatusNivelGame(DataStatusNivelGame dataStatusNivelGame) {
        synchronized (this) {
            this.dataStatusNivelGame = dataStatusNivelGame;
            // Updating the foreign key and the cached key together stops the getter from reloading
            // over the object just set.
            dataNivelGameId = dataStatusNivelGame == null ? null : dataStatusNivelGame.getId();
            dataStatusNivelGame__resolvedKey = dataNivelGameId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // The list field is public, so a list assigned from outside is returned as is and never
        // queried.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonNivelGame_StatusJsonErrosList(id);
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

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
     * Returns isReturn false whenever no exception is thrown, including when Data is null and only
     * this entity is written; any exception gives isReturn true with the message from isEmptyMsg.
     */
    public TreatmentObtarix insert(AsyncTaskRunner task)
    {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try
        {
            task.onProgressUpdate(0);
            float percentage = 0.0f;
            if(this.dataStatusNivelGame != null){
                // Data's row id is needed first, as the foreign key set on every NivelGame and on
                // this entity.
                long data = daoSession.getDataStatusNivelGameDao().
                        insertOrReplace(this.dataStatusNivelGame);
                this.setDataNivelGameId(data);
                if(this.dataStatusNivelGame.nivelGameList != null)
                {
                    int size = this.dataStatusNivelGame.nivelGameList.size();
                    for(int i = 0; i < size; i++)
                    {
                        NivelGame nivelGame = this.dataStatusNivelGame.nivelGameList.get(i);
                        nivelGame.setNivelGameId(data);
                        daoSession.getNivelGameDao().insertOrReplace(nivelGame);
                        // Progress is the share of rows before the current one, reported after
                        // each row is written, so four rows give 0, 25, 50, 75 and it stays below
                        // 100.
                        percentage =  (((float)i / size) * 100);
                        task.onProgressUpdate((int)percentage);
                    }
                }
            }
            daoSession.getStatusJsonNivelGameDao().insertOrReplace(this);
            // Progress is put back to 0 once this entity is written, before the result is filled
            // in.
            task.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        }
        catch (Exception e){
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
