/*
 * Holds a media-sync response that Gson parses from the Mensagem, Sucesso, Data and ErrosValidacao
 * keys, and stores it through greenDAO. The DaoSession and DAO are static fields taken from
 * ObtarixApplication when the class loads, so every instance shares them. The static insert stores
 * the DataStatusMidia row first, stamps the id it returns on each Midia and on the status before
 * storing them, and reports progress to an AsyncTaskRunner. newInsert instead adds only media not
 * yet in the table, and the lazy getters load the linked data row and the validation errors on
 * first use.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class StatusJsonMidia {

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonMidiaDao myDao = daoSession.getStatusJsonMidiaDao();

    @Expose
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the DataStatusMidia row; insert sets it from the id returned when that row is
     * stored, and setDataStatusMidia keeps it in step with the object.
     */
    private Long dataStatusJsonMidiaId;
    @SerializedName("Data")
    public DataStatusMidia dataStatusMidia;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonMidia() {
    }

    public StatusJsonMidia(Long id) {
        this.id = id;
    }

    public StatusJsonMidia(Long id, String mensagem, Boolean sucesso,
            Long dataStatusJsonMidiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonMidiaId = dataStatusJsonMidiaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so the change applies to every StatusJsonMidia and not just
        // this one; passing null detaches them all, after which delete, update, refresh and the
        // lazy getters throw DaoException.
        StatusJsonMidia.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonMidiaDao() : null;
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

    public Long getDataStatusJsonMidiaId() {
        return dataStatusJsonMidiaId;
    }

    public void setDataStatusJsonMidiaId(Long dataStatusJsonMidiaId) {
        this.dataStatusJsonMidiaId = dataStatusJsonMidiaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusMidia getDataStatusMidia() {
        Long __key = this.dataStatusJsonMidiaId;
        // Reloads whenever the foreign key differs from the key last resolved, so changing it
        // through its setter makes the next call fetch the new row; while the key is null the
        // resolved key stays null and each call goes back to the DAO.
        if (dataStatusMidia__resolvedKey == null
                || !dataStatusMidia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMidiaDao targetDao = daoSession.getDataStatusMidiaDao();
            DataStatusMidia dataStatusMidiaNew = targetDao.load(__key);
            // Only the assignment is locked and the load runs outside it, so two threads may both
            // load, and the later write wins.
            synchronized (this) {
                dataStatusMidia = dataStatusMidiaNew;
            	dataStatusMidia__resolvedKey = __key;
            }
        }
        return dataStatusMidia;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMidia(DataStatusMidia dataStatusMidia) {
        synchronized (this) {
            this.dataStatusMidia = dataStatusMidia;
            dataStatusJsonMidiaId = dataStatusMidia == null ? null : dataStatusMidia.getId();
            dataStatusMidia__resolvedKey = dataStatusJsonMidiaId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list filled by Gson from ErrosValidacao is non-null, so it is returned as is and no
        // query runs; otherwise the errors are looked up by this entity's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonMidia_StatusJsonErrosList(id);
            synchronized (this) {
                // Rechecked under the lock so that a list set by another thread in the meantime is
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

    private transient Long dataStatusMidia__resolvedKey;

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Returns a TreatmentObtarix whose isReturn is false with an empty message on success, or true
     * with the message built from the exception; a null status writes nothing and still counts as
     * success.
     */
    public static TreatmentObtarix insert(AsyncTaskRunner runner, StatusJsonMidia status) {
        TreatmentObtarix tn = new TreatmentObtarix();
        try {
            runner.onProgressUpdate(0);

            if (status!= null) {

                if (status.dataStatusMidia != null) {

                    // The parent row goes first because the id that insertOrReplace returns is
                    // needed as the foreign key of each Midia and of the status.
                    final long idDataStatusMidia = daoSession.getDataStatusMidiaDao().insertOrReplace(status.dataStatusMidia);
                    status.setDataStatusJsonMidiaId(idDataStatusMidia);

                    if (status.dataStatusMidia.midiaList != null) {
                        final int size = status.dataStatusMidia.midiaList.size();
                        for (int i = 0; i < size; i++) {
                            final Midia midia = status.dataStatusMidia.midiaList.get(i);
                            midia.setDataStatusMidiaId(idDataStatusMidia);

                            // Progress comes from the index before the item is stored, so with 4
                            // media it reports 0, 25, 50 and 75 and never 100; the call after the
                            // loop sets it back to 0.
                            final float processo = ((float)i / (float)size) * 100;
                            runner.onProgressUpdate((int)processo);

                            daoSession.getMidiaDao().insertOrReplace(midia);
                        }
                    }
                }

                // Stored last so that the foreign key set above is part of its row;
                // insertOrReplace overwrites a row with the same id.
                daoSession.getStatusJsonMidiaDao().insertOrReplace(status);
                runner.onProgressUpdate(0);

            }

            tn.setMensagem("");
            tn.setIsReturn(false);

        } catch(Exception e) {
            tn.setMensagem(tn.isEmptyMsg(e));
            tn.setIsReturn(true);
        }

        return tn;
    }

    public boolean isNotEmpty() {
        // True when a Data block arrived holding at least one media item.
        return (this.dataStatusMidia != null && !this.dataStatusMidia.midiaList.isEmpty());
    }

    /** Inserts only the media whose GUID is not stored yet. */
    public void newInsert() {
        if (this.dataStatusMidia != null && this.dataStatusMidia.midiaList != null) {
            final int size = this.dataStatusMidia.midiaList.size();
            for (int i = 0; i < size; i++) {
                final Midia midia = this.dataStatusMidia.midiaList.get(i);

                // A fresh query for each item, matched on GUID; a match skips the item, otherwise
                // it is written. Unlike insert, no foreign key is set on the item and no data or
                // status row is stored.
                final QueryBuilder<Midia> qbMidia = daoSession.getMidiaDao().queryBuilder();
                qbMidia.where(MidiaDao.Properties.GUID.eq(midia.getGUID()));
                if(qbMidia.list().isEmpty()){
                    daoSession.getMidiaDao().insertOrReplace(midia);
                }
            }
        }
    }

}
