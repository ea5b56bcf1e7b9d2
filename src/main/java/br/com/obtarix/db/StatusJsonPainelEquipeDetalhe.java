/*
 * Maps a JSON status response whose Data payload holds PainelEquipeDetalhe rows onto a greenDAO
 * entity, and stores or clears those rows. Gson fills the public Data field. insertAll writes the
 * Data row, this row and each detail linked by the Data key, and deleteAll empties the detail,
 * Data and status tables. The to-one and to-many getters load lazily through the session set in
 * the no-argument constructor, and fail with DaoException once __setDaoSession(null) detaches the
 * entity.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonPainelEquipeDetalhe {

    /**
     * Transient, so Gson skips the session and DAO; the no-argument constructor sets them, and
     * Gson uses that constructor when one exists.
     */
    private transient DaoSession daoSession;
    private transient StatusJsonPainelEquipeDetalheDao myDao;
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the Data row; insertAll sets it from the key that the Data insert returns.
     */
    private Long dataStatusPainelEquipeDetalheId;

    /**
     * Filled by Gson from the Data member; isNotEmpty and insertAll read this field, not the
     * getter, which could swap it for a loaded row.
     */
    @SerializedName("Data")
    public DataStatusPainelEquipeDetalhe dataStatusPainelEquipeDetalhe;
    /**
     * Key that the cached Data object belongs to; null forces the getter to query.
     */
    private transient Long dataStatusPainelEquipeDetalhe__resolvedKey;

    private List<StatusJsonErros> statusJsonErrosList;

    /**
     * Takes the application's session immediately, so deserialized instances are attached and can
     * insert without further setup.
     */
    public StatusJsonPainelEquipeDetalhe(){
        daoSession = ObtarixApplication.getDaoSession();
        myDao = daoSession.getStatusJsonPainelEquipeDetalheDao();
    }

    public StatusJsonPainelEquipeDetalhe(Long id) {
        this();
        this.id = id;
    }

    public StatusJsonPainelEquipeDetalhe(Long id,String msg,Boolean sucess,Long dataStatusPainelEquipeDetalheId_){
        this();
        this.id = id;
        mensagem=msg;
        sucesso=sucess;
        dataStatusPainelEquipeDetalheId = dataStatusPainelEquipeDetalheId_;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session detaches the entity, and every method that checks for detachment then
        // throws.
        myDao = daoSession != null ? daoSession.getStatusJsonPainelEquipeDetalheDao() : null;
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

    public Long getDataStatusPainelEquipeDetalheId() {
        return dataStatusPainelEquipeDetalheId;
    }

    public void setDataStatusPainelEquipeDetalheId(Long dataStatusPainelEquipeDetalheId) {
        this.dataStatusPainelEquipeDetalheId = dataStatusPainelEquipeDetalheId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusPainelEquipeDetalhe getDataStatusPainelEquipeDetalhe() {
        // Loads again when unresolved or when the foreign key changed: resolved for 3 with the id
        // set to 4 loads row 4. A null id never resolves, so each call queries.
        Long __key = this.dataStatusPainelEquipeDetalheId;
        if (dataStatusPainelEquipeDetalhe__resolvedKey == null || !dataStatusPainelEquipeDetalhe__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusPainelEquipeDetalheDao targetDao = daoSession.getDataStatusPainelEquipeDetalheDao();
            DataStatusPainelEquipeDetalhe dataStatusPainelEquipeDetalheNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusPainelEquipeDetalhe = dataStatusPainelEquipeDetalheNew;
            	dataStatusPainelEquipeDetalhe__resolvedKey = __key;
            }
        }
        return dataStatusPainelEquipeDetalhe;
    }

    public void setDataStatusPainelEquipeDetalhe(DataStatusPainelEquipeDetalhe dataStatusPainelEquipeDetalhe) {
        synchronized (this) {
            this.dataStatusPainelEquipeDetalhe = dataStatusPainelEquipeDetalhe;
            // Keeps the id and resolved key matching the object, so the getter returns it without
            // a query.
            dataStatusPainelEquipeDetalheId = dataStatusPainelEquipeDetalhe == null ? null : dataStatusPainelEquipeDetalhe.getId();
            dataStatusPainelEquipeDetalhe__resolvedKey = dataStatusPainelEquipeDetalheId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // The query runs unlocked; the inner check keeps the first stored list if two threads
            // race.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPainelEquipeDetalhe_StatusJsonErrosList(id);
            synchronized (this) {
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

    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /**
     * Looks only at the deserialized field, without loading; true when Data has at least one
     * PainelEquipeDetalhe.
     */
    public boolean isNotEmpty() {
        return (dataStatusPainelEquipeDetalhe != null && dataStatusPainelEquipeDetalhe.painelEquipeDetalheList != null &&
                !dataStatusPainelEquipeDetalhe.painelEquipeDetalheList.isEmpty());
    }

    /**
     * Inserts the data row first, then the status row linked to it, then each detail with the key
     * returned for the data row. The detail list is read from the field as deserialized, so a null list throws
     * NullPointerException.
     */
    public void insertAll() {
        long dataId = daoSession.getDataStatusPainelEquipeDetalheDao().insert(dataStatusPainelEquipeDetalhe);
        setDataStatusPainelEquipeDetalheId(dataId);
        daoSession.getStatusJsonPainelEquipeDetalheDao().insert(this);

        for (PainelEquipeDetalhe painelEquipeDetalhe : this.dataStatusPainelEquipeDetalhe.painelEquipeDetalheList) {
            painelEquipeDetalhe.setDataStatusPainelEquipeDetalheId(dataId);
            painelEquipeDetalhe.insert();
        }
    }

    /**
     * Clears every row of the three tables, not just the rows of this object: details first, then
     * Data rows, then status rows.
     */
    public void deleteAll() {
        List<PainelEquipeDetalhe> painelEquipeDetalhes = daoSession.getPainelEquipeDetalheDao().queryBuilder().list();
        for (PainelEquipeDetalhe painelEquipeDetalhe : painelEquipeDetalhes) {
            painelEquipeDetalhe.delete();
        }

        // Both lists are read before any deletion, and the status list includes this instance if
        // it was stored.
        List<DataStatusPainelEquipeDetalhe> dataStatusPainelEquipeDetalhes = daoSession.getDataStatusPainelEquipeDetalheDao().queryBuilder().list();
        List<StatusJsonPainelEquipeDetalhe> statusJsonPainelEquipeDetalhes = daoSession.getStatusJsonPainelEquipeDetalheDao().queryBuilder().list();

        for (DataStatusPainelEquipeDetalhe dataStatusPainelEquipeDetalhe : dataStatusPainelEquipeDetalhes) {
            dataStatusPainelEquipeDetalhe.delete();
        }
        for (StatusJsonPainelEquipeDetalhe statusJsonPainelEquipeDetalhe : statusJsonPainelEquipeDetalhes) {
            statusJsonPainelEquipeDetalhe.delete();
        }
    }
}
