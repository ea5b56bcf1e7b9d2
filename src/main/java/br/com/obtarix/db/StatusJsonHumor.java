/*
 * Holds a server reply (message, success flag, a StatusHumor payload under "Data" and validation
 * errors under "ErrosValidacao") that Gson fills and greenDAO stores. The transient session and
 * DAO fields are set by field initializers, so an instance made through the no-arg constructor can
 * already reach the database; __setDaoSession swaps or clears them. The relation getters query
 * only when their cached field is unresolved. insert saves the payload first, copies its row id
 * into this entity and into each Humor, then saves this entity, reporting progress and returning a
 * TreatmentObtarix with success or the error text.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonHumor {
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Relies on daoSession above being set first, since Java runs field initializers in
     * declaration order.
     */
    private transient StatusJsonHumorDao myDao = daoSession.getStatusJsonHumorDao();

    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private Long statusHumorId;
 @SerializedName("Data")
 private StatusHumor statusHumor;
 /**
  * Key that the cached statusHumor was loaded or set for; it starts null, so a payload put in
  * statusHumor by Gson is replaced by a database load on the first getStatusHumor call.
  */
 private transient Long statusHumor__resolvedKey;
 @SerializedName("ErrosValidacao")
 public List<StatusJsonErros> statusJsonErrosList;
            public StatusJsonHumor() {
}

    public StatusJsonHumor(Long id) {
        this.id = id;
    }

    public StatusJsonHumor(Long id, String mensagem, Boolean sucesso, Long statusHumorId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusHumorId = statusHumorId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, so delete, update, refresh and any getter that needs a
        // query then throw DaoException.
        myDao = daoSession != null ? daoSession.getStatusJsonHumorDao() : null;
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

    public Long getStatusHumorId() {
        return statusHumorId;
    }

    public void setStatusHumorId(Long statusHumorId) {
        this.statusHumorId = statusHumorId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public StatusHumor getStatusHumor() {
        Long __key = this.statusHumorId;
        // Reloads whenever the foreign key moved since the last resolve: resolved for 5 with
        // statusHumorId now 7 gives a fresh load of row 7.
        if (statusHumor__resolvedKey == null || !statusHumor__resolvedKey.equals(__key)) {
            __throwIfDetached();
            StatusHumorDao targetDao = daoSession.getStatusHumorDao();
            StatusHumor statusHumorNew = targetDao.load(__key);
            synchronized (this) {
                statusHumor = statusHumorNew;
            	statusHumor__resolvedKey = __key;
            }
        }
        return statusHumor;
    }

    public void setStatusHumor(StatusHumor statusHumor) {
        synchronized (this) {
            this.statusHumor = statusHumor;
            statusHumorId = statusHumor == null ? null : statusHumor.getId();
            // Marks the relation resolved, so getStatusHumor returns this object without a query
            // while the key stays the same; passing null leaves both keys null, so the next get
            // queries again.
            statusHumor__resolvedKey = statusHumorId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list already filled by Gson from the JSON is returned as is, with no query.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonHumor_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so that a list set by another thread in the meantime is
                // kept and this query result is dropped.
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

    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate(0);

            // Without a payload only this entity is written, and statusHumorId keeps its current
            // value.
            if (statusHumor != null) {
                // This local statusHumorId shadows the field; the setter below copies the returned
                // row id into the field so the row written at the end carries the link.
                long statusHumorId = daoSession.getStatusHumorDao().insertOrReplace(statusHumor);
                setStatusHumorId(statusHumorId);

                if (statusHumor.humorList != null) {
                    int sizeHumores = statusHumor.humorList.size();
                    for (int idpost = 0; idpost < sizeHumores ; idpost++) {
                        Humor humor = statusHumor.humorList.get(idpost);
                        humor.setStatusHumorId(statusHumorId);
                        humor.setStatus(EnumStatusAlteracao.RECEBIDO.getType());
                        daoSession.getHumorDao().insertOrReplace(humor);
                        // Progress is the share of items written before this one: with 4 items it
                        // reports 0, 25, 50 and 75, never 100 inside the loop.
                        float p = ((float) idpost / (float) sizeHumores);
                        asyncTaskRunner.onProgressUpdate((int) (p * 100));
                    }
                }
            }

            // Written last so the stored row already holds the payload id set above.
            daoSession.getStatusJsonHumorDao().insertOrReplace(this);
            asyncTaskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);

        } catch (Exception e) {
            // Any exception from the writes or the progress callbacks ends here; isReturn true
            // marks failure and the message comes from isEmptyMsg applied to the exception.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;

    }


}
