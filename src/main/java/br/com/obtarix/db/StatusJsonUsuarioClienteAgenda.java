/*
 * Holds one agenda status response parsed from JSON (success flag, message, Data payload and
 * validation errors) and stores it through greenDAO. insert writes the Data row, puts the key it
 * returns on each UsuarioClienteAgenda row and on this object, then writes this object while
 * reporting progress to the task. insertOrUpdate replaces the whole agenda table with the incoming
 * list whenever a Data object arrived, with no rule check. Both return a TreatmentObtarix whose
 * isReturn is true only after a caught exception.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonUsuarioClienteAgenda {

    /**
     * Set from the application session on every construction, so an object built from JSON can
     * reach the database at once. myDao is derived from daoSession, so the two initialisers must
     * stay in this order.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonUsuarioClienteAgendaDao myDao = daoSession.getStatusJsonUsuarioClienteAgendaDao();

    @Expose
    private Long id;

    @SerializedName(value = "Mensagem")
    private String mensagem;

    @SerializedName(value = "Sucesso")
    private Boolean sucesso;

    @SerializedName(value = "Data")
    public DataStatusUsuarioClienteAgenda dataStatusUsuarioClienteAgenda;

    @SerializedName(value = "ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Foreign key to the Data row; insert fills it from the key returned when that row is written.
     */
    @Expose
    private Long dataStatusJsonUsuarioClienteAgendaId;

    public StatusJsonUsuarioClienteAgenda() {
    }

    public StatusJsonUsuarioClienteAgenda(Long id) {
        this.id = id;
    }

    /**
     * Takes the four stored columns; the Data object and the error list stay null until their
     * getters load them.
     */
    public StatusJsonUsuarioClienteAgenda(Long id, String mensagem, Boolean sucesso, Long dataStatusJsonUsuarioClienteAgendaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusJsonUsuarioClienteAgendaId = dataStatusJsonUsuarioClienteAgendaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session also clears myDao, after which delete, update, refresh and any lazy load
        // throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonUsuarioClienteAgendaDao() : null;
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

    public Long getDataStatusJsonUsuarioClienteAgendaId() {
        return this.dataStatusJsonUsuarioClienteAgendaId;
    }

    public void setDataStatusJsonUsuarioClienteAgendaId(Long dataStatusJsonUsuarioClienteAgendaId) {
        this.dataStatusJsonUsuarioClienteAgendaId = dataStatusJsonUsuarioClienteAgendaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusUsuarioClienteAgenda getDataStatusUsuarioClienteAgenda() {
        // The cached Data object is reused only while its resolved key equals the current foreign
        // key. A changed key, or no key resolved yet, causes a load: resolved 3 with the key now 9
        // loads row 9.
        Long __key = this.dataStatusJsonUsuarioClienteAgendaId;
        if (dataStatusUsuarioClienteAgenda__resolvedKey == null
                || !dataStatusUsuarioClienteAgenda__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusUsuarioClienteAgendaDao targetDao = daoSession.getDataStatusUsuarioClienteAgendaDao();
            DataStatusUsuarioClienteAgenda dataStatusUsuarioClienteAgendaNew = targetDao.load(__key);
            // Object and resolved key are assigned together under the lock; the load itself stays
            // outside it.
            synchronized (this) {
                dataStatusUsuarioClienteAgenda = dataStatusUsuarioClienteAgendaNew;
                dataStatusUsuarioClienteAgenda__resolvedKey = __key;
            }
        }
        return dataStatusUsuarioClienteAgenda;
    }

    public void setDataStatusUsuarioClienteAgenda(DataStatusUsuarioClienteAgenda dataStatusUsuarioClienteAgenda) {
        synchronized (this) {
            this.dataStatusUsuarioClienteAgenda = dataStatusUsuarioClienteAgenda;
            // Keeps the foreign key and the resolved key in step with the object, so the getter
            // returns it without a load; null clears both.
            dataStatusJsonUsuarioClienteAgendaId = dataStatusUsuarioClienteAgenda == null ? null : dataStatusUsuarioClienteAgenda.getId();
            dataStatusUsuarioClienteAgenda__resolvedKey = dataStatusJsonUsuarioClienteAgendaId;
        }
    }

    private transient Long dataStatusUsuarioClienteAgenda__resolvedKey;

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted,
     * make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list already present, including one parsed from ErrosValidacao, is returned without a
        // query; otherwise the errors are loaded by this row's id.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonUsuarioClienteAgenda_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list stored by another thread after the first
                // check is kept.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetStatusJsonErrosList() {
        // Only clears the cache; the next getter call queries again, and any list parsed from JSON
        // is lost.
        statusJsonErrosList = null;
    }

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END
    /**
     * Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context.
     */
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

    // KEEP METHODS - put your custom methods here
    public TreatmentObtarix insert(AsyncTaskRunner task) {
        // Writes the parsed Data row, its agenda rows, then this row, each with insertOrReplace,
        // so an existing key is overwritten. No transaction is opened, so a failure part-way
        // leaves earlier writes in place; the exception is caught and reported through the result.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            task.onProgressUpdate(0);

            // Reads the field, not the getter, so the parsed object is written without a database
            // lookup.
            if (dataStatusUsuarioClienteAgenda != null) {
                long ID = daoSession.getDataStatusUsuarioClienteAgendaDao().insertOrReplace(dataStatusUsuarioClienteAgenda);
                // The resolved key is not updated, so a later getDataStatusUsuarioClienteAgenda
                // call reloads the Data row by this key.
                setDataStatusJsonUsuarioClienteAgendaId(ID);

                //INSERINDO Cliente
                if (dataStatusUsuarioClienteAgenda.usuarioClienteAgendaList != null) {
                    int size = dataStatusUsuarioClienteAgenda.usuarioClienteAgendaList.size();

                    for (int i = 0; i < size; i++) {
                        UsuarioClienteAgenda usuarioClienteAgenda = dataStatusUsuarioClienteAgenda.usuarioClienteAgendaList.get(i);
                        usuarioClienteAgenda.setDataStatusUsuarioClienteAgendaId(ID);

                        // Percent done before this row, truncated by the cast: with 3 rows the
                        // task sees 0, 33, 66. 100 is never sent, and the call after the loop
                        // resets it to 0.
                        task.onProgressUpdate((int) ((((float) i) / size) * 100));
                        daoSession.getUsuarioClienteAgendaDao().insertOrReplace(usuarioClienteAgenda);
                    }
                }
            }

            // Written last, so the stored row carries the foreign key set above.
            daoSession.getStatusJsonUsuarioClienteAgendaDao().insertOrReplace(this);

            task.onProgressUpdate(0);

            treatmentObtarix.setMensagem("");
            // An empty message with isReturn false signals success.
            treatmentObtarix.setIsReturn(false);
        } catch (Exception ex) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // Default message, kept when Data is null or its list is null or empty.
        treatmentObtarix.setMensagem("Não há dado(s) recebido(s)");
        try {
            // Without a Data object nothing is deleted, and the stored agenda rows stay as they
            // are.
            if (dataStatusUsuarioClienteAgenda != null) {

                // Clears every stored agenda row in one transaction before any insert, even when
                // the incoming list is null or empty, so an empty Data leaves the table empty.
                daoSession.getUsuarioClienteAgendaDao().deleteInTx(daoSession.getUsuarioClienteAgendaDao().queryBuilder().list());

                if (dataStatusUsuarioClienteAgenda.usuarioClienteAgendaList != null && !dataStatusUsuarioClienteAgenda.usuarioClienteAgendaList.isEmpty()) {

                    int size = dataStatusUsuarioClienteAgenda.usuarioClienteAgendaList.size();

                    for (int i = 0; i < size; i++) {
                        UsuarioClienteAgenda usuarioClienteAgenda = dataStatusUsuarioClienteAgenda.usuarioClienteAgendaList.get(i);
                        // These inserts run outside the deletion's transaction; a failure here
                        // leaves the table cleared and partly refilled, with the exception
                        // reported through the result.
                        usuarioClienteAgenda.insert();
                    }

                    // Reports the incoming count, e.g. 12 entries give "12 dado(s) recebido(s)".
                    treatmentObtarix.setMensagem(dataStatusUsuarioClienteAgenda.usuarioClienteAgendaList.size() + " dado(s) recebido(s)");
                }
            }
            treatmentObtarix.setIsReturn(false);
        } catch (Exception ex) {
            // isReturn true marks the caught exception; the message is built from it by
            // isEmptyMsg.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
    // KEEP METHODS END

}
