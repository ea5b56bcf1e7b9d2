/*
 * Holds a status response whose Data is a DataStatusAplicativoEmbarcado with an
 * AplicativoEmbarcado list, and stores it with greenDAO. The DaoSession and entity DAO are static,
 * so every instance and the static insert share them. insert writes the nested data row first,
 * uses its row id as the foreign key of each AplicativoEmbarcado and of the response, and writes
 * the response last. It reports the outcome in a TreatmentObtarix instead of throwing. The to-one
 * getter reloads by dataStatusAplicativoEmbarcadoId when that differs from the last resolved key.
 * The error list is queried by id on first access.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAplicativoEmbarcado {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusAplicativoEmbarcado dataStatusAplicativoEmbarcado;

    /**
     * Transient, so Gson leaves it null after parsing. The getter reloads whenever it differs from
     * dataStatusAplicativoEmbarcadoId.
     */
    private transient Long dataStatusAplicativoEmbarcado__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    @Expose
    private Long dataStatusAplicativoEmbarcadoId;

    /** Used to resolve relations; shared by all instances. */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations; shared by all instances. */
    private static transient StatusJsonAplicativoEmbarcadoDao myDao = daoSession.getStatusJsonAplicativoEmbarcadoDao();

    /**
     * The static session is read once when the class loads, so ObtarixApplication must already hold
     * it by then.
     */
    public StatusJsonAplicativoEmbarcado(Long id, String mensagem, Boolean sucesso,
            Long dataStatusAplicativoEmbarcadoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusAplicativoEmbarcadoId = dataStatusAplicativoEmbarcadoId;
    }

    public StatusJsonAplicativoEmbarcado() {
    }

    public StatusJsonAplicativoEmbarcado(Long id) {
        this.id = id;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // This writes the static field, so attaching or detaching any one instance changes the
        // session and DAO for all instances and for insert. Passing null makes delete, update and
        // refresh throw DaoException on every instance.
        StatusJsonAplicativoEmbarcado.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonAplicativoEmbarcadoDao() : null;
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

    public Long getDataStatusAplicativoEmbarcadoId() {
        return dataStatusAplicativoEmbarcadoId;
    }

    public void setDataStatusAplicativoEmbarcadoId(Long dataStatusAplicativoEmbarcadoId) {
        this.dataStatusAplicativoEmbarcadoId = dataStatusAplicativoEmbarcadoId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusAplicativoEmbarcado getDataStatusAplicativoEmbarcado() {
        // Example: after resolving key 3, changing the foreign key to 8 forces a load of row 8. A
        // null foreign key keeps the resolved key null, so each call queries again. The first call
        // after Gson parsing replaces the parsed data object with the stored row.
        Long __key = this.dataStatusAplicativoEmbarcadoId;
        if (dataStatusAplicativoEmbarcado__resolvedKey == null
                || !dataStatusAplicativoEmbarcado__resolvedKey.equals(__key)) {
            // Reads the shared static session, so a null set through any instance detaches this
            // one too.
            final DaoSession daoSession = StatusJsonAplicativoEmbarcado.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            DataStatusAplicativoEmbarcadoDao targetDao = daoSession.getDataStatusAplicativoEmbarcadoDao();
            DataStatusAplicativoEmbarcado dataStatusAplicativoEmbarcadoNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusAplicativoEmbarcado = dataStatusAplicativoEmbarcadoNew;
            	dataStatusAplicativoEmbarcado__resolvedKey = __key;
            }
        }
        return dataStatusAplicativoEmbarcado;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusAplicativoEmbarcado(DataStatusAplicativoEmbarcado dataStatusAplicativoEmbarcado) {
        synchronized (this) {
            this.dataStatusAplicativoEmbarcado = dataStatusAplicativoEmbarcado;
            // Sets the foreign key and the resolved key to the given object's id, so the getter
            // returns this object without a query until the key changes.
            dataStatusAplicativoEmbarcadoId = dataStatusAplicativoEmbarcado == null ? null
                    : dataStatusAplicativoEmbarcado.getId();
            dataStatusAplicativoEmbarcado__resolvedKey = dataStatusAplicativoEmbarcadoId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Only a null list is queried; a list Gson parsed from ErrosValidacao is returned
        // unchanged.
        if (statusJsonErrosList == null) {
            final DaoSession daoSession = StatusJsonAplicativoEmbarcado.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAplicativoEmbarcado_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so a list stored by another thread meanwhile is not
                // replaced.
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
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
    * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Static because it runs on the shared session. A null response writes nothing and still
     * returns the success result: empty message, isReturn false. Any exception becomes
     * isEmptyMsg(e) with isReturn true instead of propagating.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner AsyncTaskRunner, StatusJsonAplicativoEmbarcado statusJsonAplicativoEmbarcado){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            AsyncTaskRunner.onProgressUpdate(0);

            if(statusJsonAplicativoEmbarcado != null) {

                if (statusJsonAplicativoEmbarcado.dataStatusAplicativoEmbarcado != null) {

                    // The data row goes first because its returned row id is the foreign key that
                    // the loop and the response row need.
                    long dataStatusAplicativoEmbarcado = daoSession.getDataStatusAplicativoEmbarcadoDao().insertOrReplace(statusJsonAplicativoEmbarcado.dataStatusAplicativoEmbarcado);
                    statusJsonAplicativoEmbarcado.setDataStatusAplicativoEmbarcadoId(dataStatusAplicativoEmbarcado);

                    if(statusJsonAplicativoEmbarcado.dataStatusAplicativoEmbarcado.aplicativoEmbarcadoList != null){
                        int size = statusJsonAplicativoEmbarcado.dataStatusAplicativoEmbarcado.aplicativoEmbarcadoList.size();
                        for (int i = 0; i < size; i++) {
                            br.com.obtarix.db.AplicativoEmbarcado aplicativoEmbarcado= statusJsonAplicativoEmbarcado.dataStatusAplicativoEmbarcado.aplicativoEmbarcadoList.get(i);
                            aplicativoEmbarcado.setDataStatusAplicativoEmbarcadoId(dataStatusAplicativoEmbarcado);

                            // Progress is reported before each insert, computed from i before it
                            // advances: for 3 items it reports 0, 33 and 66.
                            AsyncTaskRunner.onProgressUpdate((int) ((i / (float) size) * 100));

                            daoSession.getAplicativoEmbarcadoDao().insertOrReplace(aplicativoEmbarcado);
                        }
                    }
                }

                // Written after the loop so its foreign key is already set. If the nested data is
                // null, the stored foreign key is whatever the object held.
                daoSession.getStatusJsonAplicativoEmbarcadoDao().insertOrReplace(statusJsonAplicativoEmbarcado);
                // Returns the runner's progress to 0 after the final write.
                AsyncTaskRunner.onProgressUpdate(0);

            }

            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);


        } catch (Exception e) {

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);

        }

        return treatmentObtarix;
    }
}
