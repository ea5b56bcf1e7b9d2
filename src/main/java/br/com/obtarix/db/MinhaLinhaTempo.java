/*
 * Holds a timeline entry that Gson fills from JSON and greenDAO stores through MinhaLinhaTempoDao,
 * with a lazily loaded list of MinhaLinhaTempoDetalhe children. The session and DAO are static:
 * they are taken from ObtarixApplication at class load, can be replaced through __setDaoSession,
 * and are shared by all instances. The detail list is filled either by Gson from
 * "ListaMinhaLinhaTempoDetalhe" or, on the first getter call, by querying the detail DAO with this
 * entry's id. resetMinhaLinhaTempoDetalheList clears the list so the next getter call queries
 * again.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class MinhaLinhaTempo {

    /**
     * Must be available at class load, because the myDao initializer further down calls
     * getMinhaLinhaTempoDao on it and depends on this initializer running first.
     */
    private transient static DaoSession daoSession = ObtarixApplication.getDaoSession();

    @Expose
    private Long id;

    @SerializedName("IdTipoFuncionalidade")
    private Integer idTipoFuncionalidade;

    @SerializedName("IdSubFuncionalidade")
    private Integer idSubFuncionalidade;

    @SerializedName("Nome")
    private String nome;

    @SerializedName("Data")
    private String data;

    @Expose
    private Long dataStatusMinhaLinhaTempoId;

    /**
     * Public and mapped by Gson, so a list that arrives in JSON is kept, and the getter then
     * returns it without querying the database.
     */
    @SerializedName("ListaMinhaLinhaTempoDetalhe")
    public List<MinhaLinhaTempoDetalhe> minhaLinhaTempoDetalheList;

    /** Used to resolve relations */
    private transient static MinhaLinhaTempoDao myDao = daoSession.getMinhaLinhaTempoDao();


    public MinhaLinhaTempo() {
    }

    public MinhaLinhaTempo(Long id) {
        this.id = id;
    }

    public MinhaLinhaTempo(Long id, Integer idTipoFuncionalidade, Integer idSubFuncionalidade, String nome, String data, Long dataStatusMinhaLinhaTempoId) {
        this.id = id;
        this.idTipoFuncionalidade = idTipoFuncionalidade;
        this.idSubFuncionalidade = idSubFuncionalidade;
        this.nome = nome;
        this.data = data;
        this.dataStatusMinhaLinhaTempoId = dataStatusMinhaLinhaTempoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields are static, so this call changes the session and DAO for every instance and
        // for the static query. Passing null makes every later delete, update, refresh or lazy
        // list load throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getMinhaLinhaTempoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTipoFuncionalidade() {
        return idTipoFuncionalidade;
    }

    public void setIdTipoFuncionalidade(Integer idTipoFuncionalidade) {
        this.idTipoFuncionalidade = idTipoFuncionalidade;
    }

    public Integer getIdSubFuncionalidade() {
        return idSubFuncionalidade;
    }

    public void setIdSubFuncionalidade(Integer idSubFuncionalidade) {
        this.idSubFuncionalidade = idSubFuncionalidade;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getDataStatusMinhaLinhaTempoId() {
        return dataStatusMinhaLinhaTempoId;
    }

    public void setDataStatusMinhaLinhaTempoId(Long dataStatusMinhaLinhaTempoId) {
        this.dataStatusMinhaLinhaTempoId = dataStatusMinhaLinhaTempoId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<MinhaLinhaTempoDetalhe> getMinhaLinhaTempoDetalheList() {
        // Only a null list triggers loading; an empty list, whether from JSON or from an earlier
        // query, is returned as is.
        if (minhaLinhaTempoDetalheList == null) {
            __throwIfDetached();
            MinhaLinhaTempoDetalheDao targetDao = daoSession.getMinhaLinhaTempoDetalheDao();
            // The query runs outside the lock, so the synchronized reset is not blocked while the
            // database is being read.
            List<MinhaLinhaTempoDetalhe> minhaLinhaTempoDetalheListNew = targetDao._queryMinhaLinhaTempo_MinhaLinhaTempoDetalheList(id);
            synchronized (this) {
                // Rechecked under the lock, so a list stored by another thread in the meantime is
                // kept and the freshly queried one is dropped.
                if(minhaLinhaTempoDetalheList == null) {
                    minhaLinhaTempoDetalheList = minhaLinhaTempoDetalheListNew;
                }
            }
        }
        return minhaLinhaTempoDetalheList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetMinhaLinhaTempoDetalheList() {
        // Synchronized on the same monitor that the getter uses for its assignment, so a reset
        // cannot interleave with that assignment.
        minhaLinhaTempoDetalheList = null;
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
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    public static List<MinhaLinhaTempo> getMinhaLinhaTempo (){

        // Returns every row with no filter or ordering; this query does not fill the detail lists.
        return myDao.queryBuilder().list();


    }
}
