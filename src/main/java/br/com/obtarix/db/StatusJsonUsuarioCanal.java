/*
 * Stores a server reply envelope for usuario-canal data, parsed by Gson from Mensagem, Sucesso and
 * Data, as a greenDAO entity. The static insert writes the Data row and copies its generated id
 * onto the envelope and onto each UsuarioCanal. Each UsuarioCanal is marked inactive before it is
 * written, and the envelope is written last. Progress goes to an AsyncTaskRunner, and a
 * TreatmentObtarix is returned instead of throwing. The to-one and to-many getters load lazily
 * through a DaoSession held in static fields, so all instances share one session and DAO, and a
 * session must exist when the class is first loaded.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonUsuarioCanal {

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusJsonUsuarioCanal dataStatusJsonUsuarioCanal;

    @Expose
    private Long dataStatusJsonUsuarioCanalId;
    /**
     * Key the held Data object was last loaded or set for; transient, so Gson skips it and it is
     * null after parsing.
     */
    private transient Long dataStatusJsonUsuarioCanal__resolvedKey;

    /**
     * While non-null the getter returns this list without a query; insert never writes it.
     */
    private List<StatusJsonErros> statusJsonErrosList;
    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonUsuarioCanalDao myDao = daoSession.getStatusJsonUsuarioCanalDao();

    public StatusJsonUsuarioCanal() {

    }

    public StatusJsonUsuarioCanal(Long id) {
        this.id = id;
    }

    public StatusJsonUsuarioCanal(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonUsuarioCanalId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonUsuarioCanalId = dataStatusJsonUsuarioCanalId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so the change reaches every instance; passing null leaves
        // myDao null and the DAO-backed methods then throw DaoException.
        StatusJsonUsuarioCanal.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioCanalDao() : null;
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

    public Long getDataStatusJsonUsuarioCanalId() {
        return dataStatusJsonUsuarioCanalId;
    }

    public void setDataStatusJsonUsuarioCanalId(Long dataStatusJsonUsuarioCanalId) {
        this.dataStatusJsonUsuarioCanalId = dataStatusJsonUsuarioCanalId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusJsonUsuarioCanal getDataStatusJsonUsuarioCanal() {
        Long __key = this.dataStatusJsonUsuarioCanalId;
        // The resolved key starts null, so the first call always loads by
        // dataStatusJsonUsuarioCanalId and replaces any parsed Data object; later calls reload
        // only when the id changes, e.g. resolved 3 then id set to 8 loads row 8.
        if (dataStatusJsonUsuarioCanal__resolvedKey == null || !dataStatusJsonUsuarioCanal__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusJsonUsuarioCanalDao targetDao = daoSession.getDataStatusJsonUsuarioCanalDao();
            DataStatusJsonUsuarioCanal dataStatusJsonUsuarioCanalNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusJsonUsuarioCanal = dataStatusJsonUsuarioCanalNew;
            	dataStatusJsonUsuarioCanal__resolvedKey = __key;
            }
        }
        return dataStatusJsonUsuarioCanal;
    }

    public void setDataStatusJsonUsuarioCanal(DataStatusJsonUsuarioCanal dataStatusJsonUsuarioCanal) {
        synchronized (this) {
            this.dataStatusJsonUsuarioCanal = dataStatusJsonUsuarioCanal;
            // Keeps both keys equal to the object's id, so the next get returns this object
            // without a query unless that id is null.
            dataStatusJsonUsuarioCanalId = dataStatusJsonUsuarioCanal == null ? null : dataStatusJsonUsuarioCanal.getId();
            dataStatusJsonUsuarioCanal__resolvedKey = dataStatusJsonUsuarioCanalId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonUsuarioCanal_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so a list stored by another thread during the query
                // is kept.
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        // The next get call queries the error rows by this entity's id.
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
        // myDao only becomes null through __setDaoSession(null), since the static initializer
        // reads it from a session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunnerContent, StatusJsonUsuarioCanal statusJsonUsuarioCanal) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // Progress starts and ends at 0; per item it is i/numberList*100 truncated, so 3 items
            // report 0, 33 and 66 and 100 is never sent.
            asyncTaskRunnerContent.onProgressUpdate(0);
            if (statusJsonUsuarioCanal != null) {
                if (statusJsonUsuarioCanal.dataStatusJsonUsuarioCanal != null) {
                    // The Data row goes first because its generated row id is the foreign key set
                    // on the envelope and on every UsuarioCanal.
                    long dataStatusJsonUsuarioCanalId = daoSession.getDataStatusJsonUsuarioCanalDao().insertOrReplace(statusJsonUsuarioCanal.dataStatusJsonUsuarioCanal);
                    statusJsonUsuarioCanal.setDataStatusJsonUsuarioCanalId(dataStatusJsonUsuarioCanalId);
                    if (statusJsonUsuarioCanal.dataStatusJsonUsuarioCanal.usuarioCanalList != null) {
                        int numberList = statusJsonUsuarioCanal.dataStatusJsonUsuarioCanal.usuarioCanalList.size();
                        for (int i = 0; i < numberList; i++) {
                            UsuarioCanal usuarioCanal = statusJsonUsuarioCanal.dataStatusJsonUsuarioCanal.usuarioCanalList.get(i);
                            usuarioCanal.setDataStatusJsonUsuarioCanalId(dataStatusJsonUsuarioCanalId);
                            // Every stored UsuarioCanal is saved with isAtivo false, whatever
                            // value was parsed.
                            usuarioCanal.setIsAtivo(false);
                            asyncTaskRunnerContent.onProgressUpdate((int)(((float)i / (float)numberList) * 100));
                            daoSession.getUsuarioCanalDao().insertOrReplace(usuarioCanal);
                        }
                    }
                }
                // The envelope is written even when Data is null, with its foreign key left as it
                // was.
                daoSession.getStatusJsonUsuarioCanalDao().insertOrReplace(statusJsonUsuarioCanal);
                asyncTaskRunnerContent.onProgressUpdate(0);
            }
            // A null entity still yields a success result, with only the opening progress call
            // made.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            // Any exception, including one from a null runner, gives isReturn true with the
            // message from isEmptyMsg; rows already written are not removed here.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;

    }

    /**
     * Returns a TreatmentObtarix with an empty message and isReturn false without reading or
     * writing any row.
     */
    public TreatmentObtarix insertOrUpdate() {
        final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

}
