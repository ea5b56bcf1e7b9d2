/*
 * Holds a Gson-parsed reply carrying a list of CheckFuncionalidade records and is also a greenDAO
 * entity, with lazy to-one and to-many getters and attached delete, update and refresh. Unlike the
 * sibling status classes, its session and DAO are per-instance fields set when each object is
 * built. isNotEmpty and isEmpty inspect the parsed list without touching the database, and
 * deleteInsert merges that list into the stored CheckFuncionalidade rows by idCliente.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonCheckFuncionalidade {
    /**
     * Each instance takes the application session when constructed; __setDaoSession can later
     * replace it for this instance only.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * ObtarixApplication.getDaoSession() must return a session when any instance is built, including
     * during parsing.
     */
    private transient StatusJsonCheckFuncionalidadeDao myDao = daoSession.getStatusJsonCheckFuncionalidadeDao();

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Filled by Gson from the Data key; isNotEmpty, isEmpty and deleteInsert read it directly,
     * while the getter replaces it with a database load on first call because its cache key starts
     * null.
     */
    @SerializedName("Data")
    public DataStatusCheckFuncionalidade dataStatusCheckFuncionalidade;
    private transient Long dataStatusCheckFuncionalidade__resolvedKey;
    /**
     * Foreign key the to-one getter loads by; the setter copies it from the related object's id.
     */
    private Long statusCheckFuncionalidadeId;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonCheckFuncionalidade() {
    }

    public StatusJsonCheckFuncionalidade(Long id) {
        this.id = id;
    }

    public StatusJsonCheckFuncionalidade(Long id, String mensagem, Boolean sucesso,
                                         Long statusCheckFuncionalidadeId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusCheckFuncionalidadeId = statusCheckFuncionalidadeId;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonCheckFuncionalidadeDao() : null;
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

    public Long getStatusCheckFuncionalidadeId() {
        return this.statusCheckFuncionalidadeId;
    }

    public void setStatusCheckFuncionalidadeId(Long statusCheckFuncionalidadeId) {
        this.statusCheckFuncionalidadeId = statusCheckFuncionalidadeId;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public DataStatusCheckFuncionalidade getDataStatusCheckFuncionalidade() {
        Long __key = this.statusCheckFuncionalidadeId;
        // Loads again whenever the id has changed since the last resolve, or when nothing has been
        // resolved yet.
        if (dataStatusCheckFuncionalidade__resolvedKey == null
                || !dataStatusCheckFuncionalidade__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusCheckFuncionalidadeDao targetDao = daoSession.getDataStatusCheckFuncionalidadeDao();
            DataStatusCheckFuncionalidade dataStatusCheckFuncionalidadeNew = targetDao
                    .load(__key);
            synchronized (this) {
                dataStatusCheckFuncionalidade = dataStatusCheckFuncionalidadeNew;
                dataStatusCheckFuncionalidade__resolvedKey = __key;
            }
        }
        return dataStatusCheckFuncionalidade;
    }

    public void setDataStatusCheckFuncionalidade(
            DataStatusCheckFuncionalidade dataStatusCheckFuncionalidade) {
        synchronized (this) {
            this.dataStatusCheckFuncionalidade = dataStatusCheckFuncionalidade;
            // Passing an object whose id is null clears both the key and the cache key, so the
            // next getter call goes back to the database.
            statusCheckFuncionalidadeId = dataStatusCheckFuncionalidade == null
                    ? null
                    : dataStatusCheckFuncionalidade.getId();
            dataStatusCheckFuncionalidade__resolvedKey = statusCheckFuncionalidadeId;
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
            List<StatusJsonErros> statusJsonErrosListNew = targetDao
                    ._queryStatusJsonCheckFuncionalidade_StatusJsonErrosList(id);
            synchronized (this) {
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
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
     * True only for a present, non-empty list; a missing Data block or list gives false here and
     * in isEmpty too.
     */
    public boolean isNotEmpty() {
        if (this.dataStatusCheckFuncionalidade != null && this.dataStatusCheckFuncionalidade.checkFuncionalidadeList != null && !this.dataStatusCheckFuncionalidade.checkFuncionalidadeList.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the list is present and empty, so a missing Data block counts as neither
     * empty nor not empty.
     */
    public boolean isEmpty() {
        if (this.dataStatusCheckFuncionalidade != null && this.dataStatusCheckFuncionalidade.checkFuncionalidadeList != null && this.dataStatusCheckFuncionalidade.checkFuncionalidadeList.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Merges the parsed list into the CheckFuncionalidade table: each server item whose idCliente
     * matches a stored row replaces it, and items with no match are inserted. Stored rows are read
     * once before the loop, so items inserted during it are not compared against. Example: with
     * stored ids 3 and 8 and server ids 3 and 5, row 3 is deleted and re-inserted from the server,
     * 5 is inserted and 8 is kept. The Data block and its list must be non-null, and nothing here
     * catches exceptions.
     */
    public void deleteInsert() {
        List<CheckFuncionalidade> checkFuncionalidadeListDB = daoSession.getCheckFuncionalidadeDao().queryBuilder().list();

        for(CheckFuncionalidade checkFuncionalidadeServ : this.dataStatusCheckFuncionalidade.checkFuncionalidadeList){
            if(!checkFuncionalidadeListDB.isEmpty()) {
                boolean encontrado = false;
                for(CheckFuncionalidade checkFuncionalidadeDB : checkFuncionalidadeListDB){
                    // Compared with equals on the server value, so a server item with a null
                    // idCliente throws here.
                    if(checkFuncionalidadeServ.getIdCliente().equals(checkFuncionalidadeDB.getIdCliente())){
                        encontrado = true;
                        checkFuncionalidadeDB.delete();
                        checkFuncionalidadeServ.insert();
                        // A non-empty check-in value sets the flag and saves it with update, then
                        // refresh reloads the row.
                        if(checkFuncionalidadeServ.getCheckIn() != null && !checkFuncionalidadeServ.getCheckIn().equals("")){
                            checkFuncionalidadeServ.setIsCheckIn(true);
                            checkFuncionalidadeServ.update();
                            checkFuncionalidadeServ.refresh();
                        }
                        // Same for check-out; when both values are set the item is updated twice.
                        if(checkFuncionalidadeServ.getCheckOut() != null && !checkFuncionalidadeServ.getCheckOut().equals("")){
                            checkFuncionalidadeServ.setIsCheckOut(true);
                            checkFuncionalidadeServ.update();
                            checkFuncionalidadeServ.refresh();
                        }
                    }
                }
                if(!encontrado){
                    checkFuncionalidadeServ.insert();
                }
            } else {
                // With an empty table every server item is inserted without comparison.
                checkFuncionalidadeServ.insert();
            }
        }
    }

}
