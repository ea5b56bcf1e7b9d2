/*
 * Stores a parsed server status reply carrying calendar agenda entries through greenDAO and offers
 * checks and clean-up keyed by a date string. insert writes the DataStatusAgendaCalendario object
 * first, then gives each AgendaCalendario entry that row id, the given date and a static map image
 * address, and writes this status object last. hasData and size compare the received list with
 * what is stored, while deleteAll and deleteDay remove that date's entries together with every
 * stored status and data row. The session and DAO are static, so every instance shares them.
 */
package br.com.obtarix.db;

import android.content.Context;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonAgendaCalendario {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("Data")
    public DataStatusAgendaCalendario dataStatusAgendaCalendario;

    /**
     * Transient, so it is null after Gson parsing, and the first getter call then loads from the
     * database.
     */
    private transient Long dataStatusAgendaCalendario__resolvedKey;

    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Static fields are set when the class is first loaded, so ObtarixApplication must already hold
     * a session then, or the DAO lookup below fails.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Keeps its value until __setDaoSession replaces it for every instance; if a null session is
     * passed there, all instances count as detached.
     */
    private transient static StatusJsonAgendaCalendarioDao myDao = daoSession.getStatusJsonAgendaCalendarioDao();

    private Long dataStatusAgendaCalendarioId;

    public StatusJsonAgendaCalendario() {
    }

    public StatusJsonAgendaCalendario(Long id) {
        this.id = id;
    }

    public StatusJsonAgendaCalendario(Long id, String mensagem, Boolean sucesso, Long dataStatusAgendaCalendarioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusAgendaCalendarioId = dataStatusAgendaCalendarioId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so one call changes the session used by every instance.
        StatusJsonAgendaCalendario.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonAgendaCalendarioDao() : null;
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

    public Long getDataStatusAgendaCalendarioId() {
        return dataStatusAgendaCalendarioId;
    }

    public void setDataStatusAgendaCalendarioId(Long dataStatusAgendaCalendarioId) {
        this.dataStatusAgendaCalendarioId = dataStatusAgendaCalendarioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusAgendaCalendario getDataStatusAgendaCalendario() {
        Long __key = this.dataStatusAgendaCalendarioId;
        // Reloads only when nothing has been resolved yet or the foreign key has changed since the
        // last load.
        if (dataStatusAgendaCalendario__resolvedKey == null || !dataStatusAgendaCalendario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusAgendaCalendarioDao targetDao = daoSession.getDataStatusAgendaCalendarioDao();
            DataStatusAgendaCalendario dataStatusAgendaCalendarioNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusAgendaCalendario = dataStatusAgendaCalendarioNew;
            	dataStatusAgendaCalendario__resolvedKey = __key;
            }
        }
        return dataStatusAgendaCalendario;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusAgendaCalendario(DataStatusAgendaCalendario dataStatusAgendaCalendario) {
        synchronized (this) {
            this.dataStatusAgendaCalendario = dataStatusAgendaCalendario;
            // Sets the foreign key and the resolved key together, so the next getter call needs no
            // database read.
            dataStatusAgendaCalendarioId = dataStatusAgendaCalendario == null ? null : dataStatusAgendaCalendario.getId();
            dataStatusAgendaCalendario__resolvedKey = dataStatusAgendaCalendarioId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonAgendaCalendario_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list another thread set while the query ran
                // is kept.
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
     * True only when a data object arrived with a list holding at least one entry; a null data
     * object, a null list and an empty list all give false.
     */
    public boolean hasData() {
        return this.dataStatusAgendaCalendario != null
                && this.dataStatusAgendaCalendario.agendaCalendarioList != null
                && !this.dataStatusAgendaCalendario.agendaCalendarioList.isEmpty();
    }

    /**
     * On success, returns isReturn false with the message "Agenda atualizada!". If any step
     * throws, the remaining writes are skipped and the result has isReturn true and the text
     * isEmptyMsg makes from the exception.
     */
    public TreatmentObtarix insert(AsyncTaskRunner asyncTaskRunner, Context context, String date) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            asyncTaskRunner.onProgressUpdate(0);
            long dataStatusAgendaCalendarioId;
            if (this.dataStatusAgendaCalendario != null) {

                // The returned row id becomes the foreign key for each entry and for this status
                // object; a row with the same key is overwritten.
                dataStatusAgendaCalendarioId = daoSession.getDataStatusAgendaCalendarioDao().insertOrReplace(this.dataStatusAgendaCalendario);
                this.setDataStatusAgendaCalendarioId(dataStatusAgendaCalendarioId);

                if (this.dataStatusAgendaCalendario.agendaCalendarioList != null) {
                    AgendaCalendario agendaCalendario;

                    int listSize = this.dataStatusAgendaCalendario.agendaCalendarioList.size();

                    for (int i = 0; i < listSize; i++) {

                        // Reported before each entry is stored; with 5 entries the values are 0,
                        // 20, 40, 60 and 80.
                        asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));

                        agendaCalendario = this.dataStatusAgendaCalendario.agendaCalendarioList.get(i);
                        // The map address uses the entry's latitude and longitude plus the maps
                        // key from the string resources; context is needed only for that lookup.
                        agendaCalendario.setUrl("https://maps.googleapis.com/maps/api/staticmap?"
                                + "&zoom=20&size=900x300&maptype=roadmap&markers=color:green%7Clabel:P%7C"
                                + agendaCalendario.getLatitude() + ", " + agendaCalendario.getLongitude()
                                + "&key=" + context.getString(R.string.google_maps_key));

                        agendaCalendario.setDataStatusAgendaCalendarioId(dataStatusAgendaCalendarioId);
                        // deleteAll, size and deleteDay filter on the date stored here.
                        agendaCalendario.setData( date );
                        agendaCalendario.insert();
                    }
                }
            }
            // Written last so that its foreign key already holds the id of the stored data row.
            daoSession.getStatusJsonAgendaCalendarioDao().insertOrReplace(this);
            asyncTaskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("Agenda atualizada!");

            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Deletes the entries stored for the given date, then every data row and every status row
     * whatever their date, children before parents, one delete call per row.
     */
    public void deleteAll( String data ) {
        List<AgendaCalendario> agendaCalendarioList = daoSession.getAgendaCalendarioDao()
                .queryBuilder()
                .where(AgendaCalendarioDao.Properties.Data.eq(data))
                .list();
        for( AgendaCalendario agendaCalendario : agendaCalendarioList ){
            agendaCalendario.delete();
        }

        List<DataStatusAgendaCalendario> dataStatusAgendaCalendarioList = daoSession.getDataStatusAgendaCalendarioDao()
                .queryBuilder()
                .list();
        for( DataStatusAgendaCalendario dataStatusAgendaCalendario : dataStatusAgendaCalendarioList ){
            dataStatusAgendaCalendario.delete();
        }

        List<StatusJsonAgendaCalendario> statusJsonAgendaCalendarioList = daoSession.getStatusJsonAgendaCalendarioDao().queryBuilder().list();
        for( StatusJsonAgendaCalendario statusJsonAgendaCalendario : statusJsonAgendaCalendarioList ) {
            statusJsonAgendaCalendario.delete();
        }
    }

    /**
     * True when the received list holds more entries than are stored for the date; e.g. 5 received
     * and 3 stored gives true, while 3 and 3 gives false. The received list is read directly, so
     * the data object and its list must be present.
     */
    public boolean size( String data ){
        List<AgendaCalendario> agendaCalendarioList = daoSession.getAgendaCalendarioDao()
                .queryBuilder()
                .where(AgendaCalendarioDao.Properties.Data.eq(data))
                .list();

        return this.dataStatusAgendaCalendario.agendaCalendarioList.size() > agendaCalendarioList.size();
    }

    /**
     * Reads and writes nothing; it builds a TreatmentObtarix with the "no data received" message
     * and isReturn false.
     */
    public TreatmentObtarix insertOrUpdate() {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("Não há dado(s) recebido(s)");
        try {
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Acts only when the reply has a data object whose list is present but empty. It then removes
     * that date's entries and every data and status row, as deleteAll does. A null data object, a
     * null list or a list with entries leaves storage untouched.
     */
    public void deleteDay( String data ){
        if( this.dataStatusAgendaCalendario != null
                && this.dataStatusAgendaCalendario.agendaCalendarioList != null
                && this.dataStatusAgendaCalendario.agendaCalendarioList.isEmpty() ) {

            List<AgendaCalendario> agendaCalendarioList = daoSession.getAgendaCalendarioDao()
                    .queryBuilder()
                    .where(AgendaCalendarioDao.Properties.Data.eq(data))
                    .list();

            for (AgendaCalendario agendaCalendario : agendaCalendarioList) {
                agendaCalendario.delete();
            }

            List<DataStatusAgendaCalendario> dataStatusAgendaCalendarioList = daoSession.getDataStatusAgendaCalendarioDao()
                    .queryBuilder()
                    .list();

            for (DataStatusAgendaCalendario dataStatusAgendaCalendario : dataStatusAgendaCalendarioList) {
                dataStatusAgendaCalendario.delete();
            }

            List<StatusJsonAgendaCalendario> statusJsonAgendaCalendarioList = daoSession.getStatusJsonAgendaCalendarioDao().queryBuilder().list();
            for (StatusJsonAgendaCalendario statusJsonAgendaCalendario : statusJsonAgendaCalendarioList) {
                statusJsonAgendaCalendario.delete();
            }
        }
    }

}
