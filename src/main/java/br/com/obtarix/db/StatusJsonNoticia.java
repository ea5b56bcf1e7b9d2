/*
 * Maps a status response whose "Data" payload holds a list of Noticia, each with Midia, onto a
 * greenDAO entity and stores or clears that data. Each instance takes its DAO session and DAO from
 * the application on construction. hasData tells whether the payload carries any Noticia;
 * deleteAll removes every Noticia with its Midia, then all DataStatusNoticia and StatusJsonNoticia
 * rows; insertAll writes Data, then each Noticia and its Midia with parent ids filled in, then
 * this entity. Neither method calls the other, so the order of clearing and inserting is left to
 * the caller.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonNoticia {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonNoticiaDao myDao = daoSession.getStatusJsonNoticiaDao();

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key of the Data row; insertAll assigns it directly from the returned row id.
     */
    @Expose
    private Long dataStatusNoticiaId;

    @SerializedName("Data")
    public DataStatusNoticia dataStatusNoticia;
    /**
     * Cached key for Data; null makes the getter load and replace the public field.
     */
    private transient Long dataStatusNoticia__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonNoticia() {
    }

    public StatusJsonNoticia(Long id) {
        this.id = id;
    }

    public StatusJsonNoticia(Long id, String mensagem, Boolean sucesso, Long dataStatusNoticiaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusNoticiaId = dataStatusNoticiaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Affects only this instance; null leaves myDao null, so active-entity calls and lazy
        // getters throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonNoticiaDao() : null;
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

    public Long getDataStatusNoticiaId() {
        return dataStatusNoticiaId;
    }

    public void setDataStatusNoticiaId(Long dataStatusNoticiaId) {
        this.dataStatusNoticiaId = dataStatusNoticiaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusNoticia getDataStatusNoticia() {
        Long __key = this.dataStatusNoticiaId;
        if (dataStatusNoticia__resolvedKey == null || !dataStatusNoticia__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusNoticiaDao targetDao = daoSession.getDataStatusNoticiaDao();
            DataStatusNoticia dataStatusNoticiaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusNoticia = dataStatusNoticiaNew;
            	dataStatusNoticia__resolvedKey = __key;
            }
        }
        return dataStatusNoticia;
    }

    public void setDataStatusNoticia(DataStatusNoticia dataStatusNoticia) {
        synchronized (this) {
            this.dataStatusNoticia = dataStatusNoticia;
            // Foreign key and cached key move together so the getter does not reload over the
            // object just set.
            dataStatusNoticiaId = dataStatusNoticia == null ? null : dataStatusNoticia.getId();
            dataStatusNoticia__resolvedKey = dataStatusNoticiaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Because the field is public, a list assigned from outside bypasses this query.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonNoticia_StatusJsonErrosList(id);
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


    /**
     * Reads none of this instance's fields and clears whole tables; each Midia returned by
     * getMidiaList is deleted before its Noticia, and Noticia before the DataStatusNoticia and
     * StatusJsonNoticia rows, so children go before parents.
     */
    public void deleteAll()
    {
        List<Noticia> list
                = daoSession.getNoticiaDao().queryBuilder().list();
        for (Noticia noticia :
                list) {
            for (Midia midia :
                    noticia.getMidiaList()) {
                midia.delete();
            }
            noticia.delete();
        }
        daoSession.getDataStatusNoticiaDao().deleteAll();
        daoSession.getStatusJsonNoticiaDao().deleteAll();
    }
    /**
     * True only when Data is present and its Noticia list is non-null and non-empty; an empty list
     * counts as no data.
     */
    public boolean hasData()
    {
        return  this.dataStatusNoticia != null &&
                this.dataStatusNoticia.noticiaList != null
                && !this.dataStatusNoticia.noticiaList.isEmpty();
    }

    /**
     * Exceptions from any write propagate to the caller, as no result object is returned; Data is
     * written first so its row id can become the foreign key of every Noticia and of this entity.
     */
    public void insertAll()
    {
        if(this.dataStatusNoticia != null){
            long data = daoSession.getDataStatusNoticiaDao()
                    .insertOrReplace(this.dataStatusNoticia);
            this.dataStatusNoticiaId = data;
            if(this.dataStatusNoticia.noticiaList != null)
            {
                for (Noticia noticia: this.dataStatusNoticia.noticiaList) {
                    noticia.setDataStatusNoticiaId(data);
                    // The Noticia's returned row id becomes the foreign key of each of its Midia,
                    // so a Noticia must be written before its Midia; a Noticia stored as row 3
                    // passes 3 to setNoticiaId on each Midia.
                    long idNoticia = daoSession.getNoticiaDao().insertOrReplace(noticia);
                    // Iterates the midiaList field itself rather than getMidiaList, so no query
                    // runs and only the Midia held in memory are written.
                    for (Midia midia :
                            noticia.midiaList) {
                       midia.setNoticiaId(idNoticia);
                        daoSession.getMidiaDao().insertOrReplace(midia);
                    }
                }
            }
        }
        // Written even when Data is null, keeping whatever foreign key this entity already holds.
        daoSession.getStatusJsonNoticiaDao().insertOrReplace(this);
    }
}
