/*
 * Holds one server reply that Gson parses from the Data, ErrosValidacao, Mensagem and Sucesso JSON
 * keys, and stores it as a greenDAO entity. insertAll writes the nested Data row first and takes
 * its row id as the foreign key. It then writes this row and each MetaApuracao under that same id.
 * deleteAll empties the child, Data and reply tables. The to-one and to-many getters load lazily
 * through the session taken at construction, while hasData and insertAll read the Gson-filled
 * fields directly.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMetaApuracao {
    /**
     * Every instance takes the application-wide session at construction, including those Gson
     * builds through the no-arg constructor. myDao below reads daoSession, so these two
     * declarations must stay in this order.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonMetaApuracaoDao myDao = daoSession.getStatusJsonMetaApuracaoDao();
    private Long id;
    /**
     * Gson fills this from the reply, and the to-one getter also uses it as its cache. Because the
     * resolved key starts null, the getter's first call replaces this parsed object with a
     * database load.
     */
    @SerializedName("Data")
    public DataStatusMetaApuracao dataStatusMetaApuracao;
    /**
     * When Gson fills this from ErrosValidacao, the to-many getter returns it unchanged; it
     * queries by id only while the list is null.
     */
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key to the Data row; insertAll sets it to the row id returned by inserting Data.
     */
    private Long statusMetaApuracaoId;
    public StatusJsonMetaApuracao() {

    }
    public StatusJsonMetaApuracao(Long id) {
        this.id = id;
    }
    public StatusJsonMetaApuracao(Long id, String mensagem, Boolean sucesso,
            Long statusMetaApuracaoId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusMetaApuracaoId = statusMetaApuracaoId;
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
    public Long getStatusMetaApuracaoId() {
        return this.statusMetaApuracaoId;
    }
    public void setStatusMetaApuracaoId(Long statusMetaApuracaoId) {
        this.statusMetaApuracaoId = statusMetaApuracaoId;
    }
    /**
     * Key the cached to-one object was loaded for; null means nothing has been resolved yet.
     */
    private transient Long dataStatusMetaApuracao__resolvedKey;
    /** To-one relationship, resolved on first access. */
    public DataStatusMetaApuracao getDataStatusMetaApuracao() {
        Long __key = this.statusMetaApuracaoId;
        // Reloads when nothing is resolved or the foreign key changed, e.g. the cache holds key 3
        // and insertAll has set statusMetaApuracaoId to 7. With a null foreign key the resolved
        // key stays null, so every call loads again.
        if (dataStatusMetaApuracao__resolvedKey == null
                || !dataStatusMetaApuracao__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMetaApuracaoDao targetDao = daoSession
                    .getDataStatusMetaApuracaoDao();
            DataStatusMetaApuracao dataStatusMetaApuracaoNew = targetDao
                    .load(__key);
            // The load runs outside the lock; only the two writes are synchronized, so the object
            // and its key change together.
            synchronized (this) {
                dataStatusMetaApuracao = dataStatusMetaApuracaoNew;
                dataStatusMetaApuracao__resolvedKey = __key;
            }
        }
        return dataStatusMetaApuracao;
    }
    /** called by internal mechanisms, do not call yourself. */
    public void setDataStatusMetaApuracao(
            DataStatusMetaApuracao dataStatusMetaApuracao) {
        synchronized (this) {
            this.dataStatusMetaApuracao = dataStatusMetaApuracao;
            // Keeps the foreign key and the resolved key equal to the new object's id, so the
            // getter will not reload it.
            statusMetaApuracaoId = dataStatusMetaApuracao == null ? null
                    : dataStatusMetaApuracao.getId();
            dataStatusMetaApuracao__resolvedKey = statusMetaApuracaoId;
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
                    ._queryStatusJsonMetaApuracao_StatusJsonErrosList(id);
            synchronized (this) {
                // Checked again under the lock so that a list set by another thread in the
                // meantime is kept.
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

    /**
     * After __setDaoSession(null) clears myDao, the data-access methods and the lazy getters throw
     * DaoException.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonMetaApuracaoDao() : null;
    }

    /**
     * True when the parsed Data exists and carries at least one MetaApuracao. It reads the field,
     * not the lazy getter, so it touches no database.
     */
    public boolean hasData(){
        return dataStatusMetaApuracao != null &&
                dataStatusMetaApuracao.metaApuracaoList != null &&
                !dataStatusMetaApuracao.metaApuracaoList.isEmpty();
    }

    /**
     * Clears every stored reply, whatever this instance holds: each MetaApuracao goes through its
     * own entity delete, then the Data and reply tables are emptied in bulk.
     */
    public void deleteAll() {
        List<MetaApuracao> metaApuracaos = daoSession.getMetaApuracaoDao().queryBuilder().list();
        for(MetaApuracao metaApuracao : metaApuracaos) {
            metaApuracao.delete();
        }
        daoSession.getDataStatusMetaApuracaoDao().deleteAll();
        daoSession.getStatusJsonMetaApuracaoDao().deleteAll();
    }
    /**
     * Needs dataStatusMetaApuracao and its metaApuracaoList to be non-null, or a
     * NullPointerException follows; hasData checks both and also rules out an empty list.
     */
    public void insertAll(){
        // Data goes in first because its returned row id is the foreign key for this row and for
        // each MetaApuracao.
        long dataId = daoSession.getDataStatusMetaApuracaoDao().insert(dataStatusMetaApuracao);
        // Set directly rather than through setDataStatusMetaApuracao, so the resolved key no
        // longer matches (on a fresh object it is null) and the to-one getter reloads the Data row
        // by this id.
        statusMetaApuracaoId = dataId;
        // Written after the key is set so the stored foreign key points at the new Data row.
        daoSession.getStatusJsonMetaApuracaoDao().insert(this);
        for (MetaApuracao metaApuracao: dataStatusMetaApuracao.metaApuracaoList){
            // Each child gets the same data id before its own insert.
            metaApuracao.setDataMetaApuracaoId(dataId);
            metaApuracao.insert();
        }
    }
}
