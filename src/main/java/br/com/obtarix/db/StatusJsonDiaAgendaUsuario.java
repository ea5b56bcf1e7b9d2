/*
 * Maps a server reply holding a message, a success flag, validation errors and a nested data
 * block, and stores it locally through greenDAO. Each instance takes its own session and DAO from
 * the application when it is built. The relationship getters and delete, update and refresh throw
 * a DaoException once that DAO has been set to null. insertAll saves the data block first, then
 * its DiaAgendaUsuario items tagged with the data row's key, then this row pointing at that same
 * key; deleteAll clears those three tables.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonDiaAgendaUsuario {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Foreign key to the data row; insertAll sets it from the key returned when that row is saved,
     * and the to-one getter loads by it.
     */
    private Long dataDiaAgendaUsuarioId;

    /**
     * Filled directly by Gson from "Data". isNotEmpty and insertAll read this field as it is,
     * while getDataStatusDiaAgendaUsuario may replace it with a database load.
     */
    @SerializedName("Data")
    public DataStatusDiaAgendaUsuario dataStatusDiaAgendaUsuario;

    /**
     * Transient, so Gson neither reads nor writes the session fields. Construction calls
     * getStatusJsonDiaAgendaUsuarioDao on this value, so ObtarixApplication.getDaoSession() must be
     * non-null before any instance is created.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient StatusJsonDiaAgendaUsuarioDao myDao = daoSession.getStatusJsonDiaAgendaUsuarioDao();

    /**
     * Key for which the cached data object was last loaded or set; it stays null until then, so
     * the first getter call always queries.
     */
    private transient Long dataStatusDiaAgendaUsuario__resolvedKey;

    public StatusJsonDiaAgendaUsuario() {
    }

    public StatusJsonDiaAgendaUsuario(Long id) {
        this.id = id;
    }

    public StatusJsonDiaAgendaUsuario(Long id, String mensagem, Boolean sucesso, Long dataDiaAgendaUsuarioId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataDiaAgendaUsuarioId = dataDiaAgendaUsuarioId;
    }

    /** Binds this entity to the given session; a null session detaches it. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonDiaAgendaUsuarioDao() : null;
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

    public Long getDataDiaAgendaUsuarioId() {
        return this.dataDiaAgendaUsuarioId;
    }

    public void setDataDiaAgendaUsuarioId(Long dataDiaAgendaUsuarioId) {
        this.dataDiaAgendaUsuarioId = dataDiaAgendaUsuarioId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusDiaAgendaUsuario getDataStatusDiaAgendaUsuario() {
        Long __key = this.dataDiaAgendaUsuarioId;
        // Reloads when nothing has been resolved yet or when the foreign key has changed. With a
        // resolved key of 5 and the foreign key set to 7, the next call loads row 7; with both at
        // 5 the cached object is returned. A Gson-filled object has no resolved key, so the first
        // call replaces it with what the DAO loads for the current foreign key.
        if (dataStatusDiaAgendaUsuario__resolvedKey == null || !dataStatusDiaAgendaUsuario__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusDiaAgendaUsuarioDao targetDao = daoSession.getDataStatusDiaAgendaUsuarioDao();
            DataStatusDiaAgendaUsuario dataStatusDiaAgendaUsuarioNew = targetDao.load(__key);
            // The query runs outside the lock; only publishing the object and its key together is
            // synchronized.
            synchronized (this) {
                dataStatusDiaAgendaUsuario = dataStatusDiaAgendaUsuarioNew;
                dataStatusDiaAgendaUsuario__resolvedKey = __key;
            }
        }
        return dataStatusDiaAgendaUsuario;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusDiaAgendaUsuario(DataStatusDiaAgendaUsuario dataStatusDiaAgendaUsuario) {
        synchronized (this) {
            this.dataStatusDiaAgendaUsuario = dataStatusDiaAgendaUsuario;
            // Keeps the foreign key and the resolved key in step with the object, so a following
            // get returns it without a query; a null object clears both.
            dataDiaAgendaUsuarioId = dataStatusDiaAgendaUsuario == null ? null : dataStatusDiaAgendaUsuario.getId();
            dataStatusDiaAgendaUsuario__resolvedKey = dataDiaAgendaUsuarioId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // A list that Gson filled from "ErrosValidacao" is non-null and is returned without any
        // query.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Errors are looked up by this row's own id, not by the data foreign key.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonDiaAgendaUsuario_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so that if two threads load at once, the first
                // list stored is kept.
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

    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao becomes null only after __setDaoSession(null); the session field itself is not
        // checked.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public boolean isNotEmpty() {
        boolean isNotEmpty = false;

        // True only when the data block exists and holds at least one DiaAgendaUsuario; the field
        // is read directly, so no database load happens.
        if ((this.dataStatusDiaAgendaUsuario != null) && (this.dataStatusDiaAgendaUsuario.diaAgendaUsuarioList != null) && (!this.dataStatusDiaAgendaUsuario.diaAgendaUsuarioList.isEmpty())) {
            isNotEmpty = true;
        }

        return isNotEmpty;
    }

    /**
     * Clears every row of all three tables, not just the rows tied to this instance.
     */
    public void deleteAll() {
        daoSession.getStatusJsonDiaAgendaUsuarioDao().deleteAll();
        daoSession.getDataStatusDiaAgendaUsuarioDao().deleteAll();
        daoSession.getDiaAgendaUsuarioDao().deleteAll();
    }

    public void insertAll() {

        // The data block and its list must both be non-null, or a NullPointerException is thrown
        // partway through. insertOrReplace returns the row key, which then links the children and
        // this row.
        long dataId = daoSession.getDataStatusDiaAgendaUsuarioDao().insertOrReplace(dataStatusDiaAgendaUsuario);

        for (DiaAgendaUsuario diaAgendaUsuario : dataStatusDiaAgendaUsuario.diaAgendaUsuarioList) {
            diaAgendaUsuario.setDataDiaAgendaUsuarioId(dataId);
            daoSession.getDiaAgendaUsuarioDao().insertOrReplace(diaAgendaUsuario);
        }

        // This row is saved last, so its foreign key already names the saved data row;
        // statusJsonErrosList is not saved here.
        this.dataDiaAgendaUsuarioId = dataId;
        daoSession.getStatusJsonDiaAgendaUsuarioDao().insertOrReplace(this);
    }

    /**
     * Same three-table wipe as deleteAll.
     */
    public  void deletetEmpty(){
        daoSession.getStatusJsonDiaAgendaUsuarioDao().deleteAll();
        daoSession.getDataStatusDiaAgendaUsuarioDao().deleteAll();
        daoSession.getDiaAgendaUsuarioDao().deleteAll();
    }
}
