package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Response wrapper read from JSON and stored with greenDAO. The session and DAO are static, so
 * every instance shares the same ones.
 */
public class StatusJsonQuestionarioItem {

    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private static transient StatusJsonQuestionarioItemDao myDao = daoSession.getStatusJsonQuestionarioItemDao();

    /**
     * Writes the data row first, then each item, then the wrapper, because the data row id must
     * exist before it can be set as the key on the items and on the wrapper. Returns a
     * TreatmentObtarix. isReturn is true with the isEmptyMsg text if any exception occurs, and false
     * with an empty message otherwise. A null wrapper writes nothing and still counts as success.
     * Validation errors are not written here.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner taskRunner, StatusJsonQuestionarioItem statusJsonQuestionarioItem) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

        // This call sits inside the try, so a failing progress callback ends as an error result
        // instead of an exception.
        taskRunner.onProgressUpdate( 0 );

        if(statusJsonQuestionarioItem != null){

            if (statusJsonQuestionarioItem.dataStatusQuestionarioItem != null) {

                // insertOrReplace returns the row id, which becomes the link key below.
                long data = daoSession.getDataStatusQuestionarioItemDao().insertOrReplace(statusJsonQuestionarioItem.dataStatusQuestionarioItem);

                statusJsonQuestionarioItem.setDataStatusJsonQuestionarioItemId(data);

                if (statusJsonQuestionarioItem.dataStatusQuestionarioItem.questionarioItemList != null) {

                    int size = statusJsonQuestionarioItem.dataStatusQuestionarioItem.questionarioItemList.size();
                    int i=0;

                    for (QuestionarioItem o : statusJsonQuestionarioItem.dataStatusQuestionarioItem.questionarioItemList) {

                        o.setDataStatusQuestionarioItemId(data);

                        // Progress is reported before each insert. With four items this gives 0,
                        // 25, 50 and 75, so 100 is never sent.
                        taskRunner.onProgressUpdate( (int) (( (float) i / size) * 100) );
                        i++;

                        daoSession.getQuestionarioItemDao().insertOrReplace(o);
                    }
                }
            }

            daoSession.getStatusJsonQuestionarioItemDao().insertOrReplace(statusJsonQuestionarioItem);

            // Progress goes back to 0 once every row is stored.
            taskRunner.onProgressUpdate( 0 );
        }

        treatmentObtarix.setMensagem(  ""  );

        treatmentObtarix.setIsReturn( false );

        }catch (Exception se) {

            treatmentObtarix.setMensagem( treatmentObtarix.isEmptyMsg(se)  );

            treatmentObtarix.setIsReturn( true );
        }

        return treatmentObtarix;
    }
    
    /**
     * Key the cached data object was last loaded for. Null means nothing has been resolved yet.
     */
    private transient Long dataStatusQuestionarioItem__resolvedKey;

    @Expose
    private Long id;
    @Expose
    @SerializedName("Mensagem")
    private String mensagem;
    @Expose
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @Expose
    private Long dataStatusJsonQuestionarioItemId;

    @SerializedName("Data")
    public DataStatusQuestionarioItem dataStatusQuestionarioItem;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;


    public StatusJsonQuestionarioItem() {
    }

    public StatusJsonQuestionarioItem(Long id) {
        this.id = id;
    }

    public StatusJsonQuestionarioItem(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonQuestionarioItemId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonQuestionarioItemId = dataStatusJsonQuestionarioItemId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        StatusJsonQuestionarioItem.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonQuestionarioItemDao() : null;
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

    public Long getDataStatusJsonQuestionarioItemId() {
        return dataStatusJsonQuestionarioItemId;
    }

    public void setDataStatusJsonQuestionarioItemId(Long dataStatusJsonQuestionarioItemId) {
        this.dataStatusJsonQuestionarioItemId = dataStatusJsonQuestionarioItemId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusQuestionarioItem getDataStatusQuestionarioItem() {
        Long __key = this.dataStatusJsonQuestionarioItemId;
        // Reloads whenever the stored key differs from the resolved one. Because insert sets only
        // the id, the first call afterwards replaces the object read from JSON with the one loaded
        // from the database.
        if (dataStatusQuestionarioItem__resolvedKey == null || !dataStatusQuestionarioItem__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusQuestionarioItemDao targetDao = daoSession.getDataStatusQuestionarioItemDao();
            DataStatusQuestionarioItem dataStatusQuestionarioItemNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusQuestionarioItem = dataStatusQuestionarioItemNew;
            	dataStatusQuestionarioItem__resolvedKey = __key;
            }
        }
        return dataStatusQuestionarioItem;
    }

    public void setDataStatusQuestionarioItem(DataStatusQuestionarioItem dataStatusQuestionarioItem) {
        synchronized (this) {
            this.dataStatusQuestionarioItem = dataStatusQuestionarioItem;
            // Keeps the key and the resolved key in step, so the next get does not reload. A null
            // argument clears the link.
            dataStatusJsonQuestionarioItemId = dataStatusQuestionarioItem == null ? null : dataStatusQuestionarioItem.getId();
            dataStatusQuestionarioItem__resolvedKey = dataStatusJsonQuestionarioItemId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list filled from JSON is returned as it is. Only a null list is queried by this
        // wrapper's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonQuestionarioItem_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list set by another thread while the query
                // ran is kept.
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
        // myDao is null only after __setDaoSession has received null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
