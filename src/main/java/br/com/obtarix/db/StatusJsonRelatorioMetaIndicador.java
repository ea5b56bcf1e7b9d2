/*
 * Holds a parsed JSON status response for the meta indicator report and saves it as a tree with
 * greenDAO. insertAll writes the data object first, then each RelatorioMetaTipoIndicador with the
 * data id, then each RelatorioMetaIndicador with its tipo id, and this status row last, so every
 * child has its parent's key before it is stored. deleteAll empties the four tables involved. The
 * lazy getters load the data object by key and the validation errors by this id. They use a
 * per-instance session taken from the application when the object is created.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonRelatorioMetaIndicador {

    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    /**
     * Foreign key of the data object. insertAll sets it from the data row id before this row is
     * inserted.
     */
    private Long dataRelatorioMetaIndicadorId;

    @SerializedName("Data")
    public DataStatusRelatorioMetaIndicador dataStatusRelatorioMetaIndicador;

    /**
     * The parser fills this from ErrosValidacao. When it is left null, getStatusJsonErrosList
     * queries the errors by this id.
     */
    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonRelatorioMetaIndicadorDao myDao = daoSession.getStatusJsonRelatorioMetaIndicadorDao();

    // KEEP FIELDS - put your custom fields here
    private transient Long dataStatusRelatorioMetaIndicador__resolvedKey;
    // KEEP FIELDS END

    public StatusJsonRelatorioMetaIndicador() {
    }

    public StatusJsonRelatorioMetaIndicador(Long id) {
        this.id = id;
    }

    public StatusJsonRelatorioMetaIndicador(Long id, String mensagem, Boolean sucesso, Long dataRelatorioMetaIndicadorId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataRelatorioMetaIndicadorId = dataRelatorioMetaIndicadorId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonRelatorioMetaIndicadorDao() : null;
    }

    // KEEP METHODS - put your custom methods here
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

    public Long getDataRelatorioMetaIndicadorId() {
        return dataRelatorioMetaIndicadorId;
    }

    public void setDataRelatorioMetaIndicadorId(Long dataRelatorioMetaIndicadorId) {
        this.dataRelatorioMetaIndicadorId = dataRelatorioMetaIndicadorId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusRelatorioMetaIndicador getDataStatusRelatorioMetaIndicador() {
        Long __key = this.dataRelatorioMetaIndicadorId;
        // Loads when nothing has been resolved yet or dataRelatorioMetaIndicadorId has changed. A
        // parsed instance starts with a null resolved key, so the first call swaps the parsed data
        // object for the DAO's copy, and a null id makes every call load again.
        if (dataStatusRelatorioMetaIndicador__resolvedKey == null
                || !dataStatusRelatorioMetaIndicador__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusRelatorioMetaIndicadorDao targetDao = daoSession
                    .getDataStatusRelatorioMetaIndicadorDao();
            DataStatusRelatorioMetaIndicador dataStatusRelatorioMetaIndicadorNew = targetDao
                    .load(__key);
            synchronized (this) {
                dataStatusRelatorioMetaIndicador = dataStatusRelatorioMetaIndicadorNew;
                dataStatusRelatorioMetaIndicador__resolvedKey = __key;
            }
        }
        return dataStatusRelatorioMetaIndicador;
    }

    public void setDataStatusRelatorioMetaIndicador(
            DataStatusRelatorioMetaIndicador dataStatusRelatorioMetaIndicador) {
        synchronized (this) {
            this.dataStatusRelatorioMetaIndicador = dataStatusRelatorioMetaIndicador;
            // The id and resolved key follow the given object, so the next get returns it without
            // a load unless its id is null.
            dataRelatorioMetaIndicadorId = dataStatusRelatorioMetaIndicador == null ? null
                    : dataStatusRelatorioMetaIndicador.getId();
            dataStatusRelatorioMetaIndicador__resolvedKey = dataRelatorioMetaIndicadorId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to
     * to-many relations are not persisted, make changes to the target entity.
     */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonRelatorioMetaIndicador_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock, so a list set meanwhile by another thread wins. A
                // non-null list, even an empty one, skips the query.
                if (statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh
     * result.
     */
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
     * Plain insert through myDao that returns the new row id. Like delete, update and refresh, it
     * needs an attached entity.
     */
    public long insert() {
        __throwIfDetached();
        return myDao.insert(this);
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** Checks only the first tipo indicador for a non-empty indicador list. */
    public boolean isNotEmpty(){
        // Example: with tipos [A with an empty list, B with three indicators] the result is false,
        // because the loop returns on A.
        if(dataStatusRelatorioMetaIndicador != null
                && dataStatusRelatorioMetaIndicador.relatorioMetaTipoIndicadorList != null
                && !dataStatusRelatorioMetaIndicador.relatorioMetaTipoIndicadorList.isEmpty()){

            for (RelatorioMetaTipoIndicador relatorioMetaTipoIndicador: dataStatusRelatorioMetaIndicador.relatorioMetaTipoIndicadorList
                 ) {

                return relatorioMetaTipoIndicador.relatorioMetaIndicadorList != null
                    && !relatorioMetaTipoIndicador.relatorioMetaIndicadorList.isEmpty();
            }
        }

        // Also the result when the data object is missing or its tipo list is null or empty.
        return false;
    }

    /**
     * Empties each of the four tables entirely, not just the rows tied to this instance, and does
     * no attachment check.
     */
    public void deleteAll() {
        daoSession.getStatusJsonRelatorioMetaIndicadorDao().deleteAll();
        daoSession.getDataStatusRelatorioMetaIndicadorDao().deleteAll();
        daoSession.getRelatorioMetaIndicadorDao().deleteAll();
        daoSession.getRelatorioMetaTipoIndicadorDao().deleteAll();
    }

    public void insertAll() {

        // The data object, its tipo list and each tipo's indicator list must be non-null, since
        // the loops use them without checks.
        long dataRelatorioMetaIndicadorId = dataStatusRelatorioMetaIndicador.insert();
        this.dataRelatorioMetaIndicadorId = dataRelatorioMetaIndicadorId;

        for (RelatorioMetaTipoIndicador relatorioMetaTipoIndicador: dataStatusRelatorioMetaIndicador.relatorioMetaTipoIndicadorList) {

            relatorioMetaTipoIndicador.setDataRelatorioMetaIndicadorId(dataRelatorioMetaIndicadorId);

            // The tipo is inserted before its indicators so that its returned id can be set on
            // each of them.
            long relatorioMetaTipoIndicadorId = relatorioMetaTipoIndicador.insert();

            for (RelatorioMetaIndicador relatorioMetaIndicador: relatorioMetaTipoIndicador.relatorioMetaIndicadorList) {
                relatorioMetaIndicador.setRelatorioMetaTipoIndicadorId(relatorioMetaTipoIndicadorId);

                relatorioMetaIndicador.insert();
            }
        }

        // This row goes in last so that it is written with the data id set above.
        insert();
    }

    // KEEP METHODS END
}
