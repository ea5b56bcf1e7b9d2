/*
 * Maps a status response with the keys Mensagem, Sucesso, Data and ErrosValidacao onto a greenDAO
 * entity, and stores it together with its DataStatusMinhasContribuicoes child and that child's
 * MinhasContribuicoes rows. The DAO session and this entity's DAO are static, so every instance
 * shares them and __setDaoSession on any instance rebinds all of them. The getters for Data and
 * ErrosValidacao load from the database on first use and cache the result. The static insert
 * writes the Data row first, puts its row id on the children and on this entity, then writes this
 * entity, and reports the outcome in a TreatmentObtarix.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonMinhasContribuicoes {

    /** Used to resolve relations */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private static transient StatusJsonMinhasContribuicoesDao myDao = daoSession.getStatusJsonMinhasContribuicoesDao();

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;
    /**
     * Foreign key of the Data row; insert sets it from the row id returned when that row is
     * written, and getDataStatusMinhasContribuicoes loads by it.
     */
    private Long dataStatusMinhasContribuicoesId;

    /**
     * Public because insert reads this object and its list directly instead of going through the
     * lazy getter.
     */
    @SerializedName("Data")
    public DataStatusMinhasContribuicoes dataStatusMinhasContribuicoes;
    /**
     * Id the cached Data object was loaded for; null means nothing has been resolved yet, so the
     * next getter call loads.
     */
    private transient Long dataStatusMinhasContribuicoes__resolvedKey;

    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonMinhasContribuicoes() {
    }

    public StatusJsonMinhasContribuicoes(Long id) {
        this.id = id;
    }

    public StatusJsonMinhasContribuicoes(Long id, String mensagem, Boolean sucesso, Long dataStatusMinhasContribuicoesId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusMinhasContribuicoesId = dataStatusMinhasContribuicoesId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so the new session applies to every instance of this class,
        // not just this one; a null session leaves myDao null, and then the active-entity methods
        // and lazy getters throw DaoException.
        StatusJsonMinhasContribuicoes.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonMinhasContribuicoesDao() : null;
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

    public Long getDataStatusMinhasContribuicoesId() {
        return dataStatusMinhasContribuicoesId;
    }

    public void setDataStatusMinhasContribuicoesId(Long dataStatusMinhasContribuicoesId) {
        this.dataStatusMinhasContribuicoesId = dataStatusMinhasContribuicoesId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusMinhasContribuicoes getDataStatusMinhasContribuicoes() {
        Long __key = this.dataStatusMinhasContribuicoesId;
        // Reloads only when the cached key is unset or differs from the current foreign key; a
        // value placed straight into the public field, as Gson does for "Data", leaves the key
        // null, so the first call here replaces it with what load returns for
        // dataStatusMinhasContribuicoesId.
        if (dataStatusMinhasContribuicoes__resolvedKey == null || !dataStatusMinhasContribuicoes__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusMinhasContribuicoesDao targetDao = daoSession.getDataStatusMinhasContribuicoesDao();
            DataStatusMinhasContribuicoes dataStatusMinhasContribuicoesNew = targetDao.load(__key);
            // The load runs outside the lock; only the paired assignment of object and key is
            // synchronized.
            synchronized (this) {
                dataStatusMinhasContribuicoes = dataStatusMinhasContribuicoesNew;
            	dataStatusMinhasContribuicoes__resolvedKey = __key;
            }
        }
        return dataStatusMinhasContribuicoes;
    }

    public void setDataStatusMinhasContribuicoes(DataStatusMinhasContribuicoes dataStatusMinhasContribuicoes) {
        synchronized (this) {
            this.dataStatusMinhasContribuicoes = dataStatusMinhasContribuicoes;
            // Keeps the foreign key and cached key equal to the new object's id, so the getter
            // won't reload over it; passing null clears both.
            dataStatusMinhasContribuicoesId = dataStatusMinhasContribuicoes == null ? null : dataStatusMinhasContribuicoes.getId();
            dataStatusMinhasContribuicoes__resolvedKey = dataStatusMinhasContribuicoesId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        // Queries by this entity's id only while the list is null; the query itself runs unlocked,
        // so concurrent callers may both query, but the re-check under the lock keeps the first
        // result.
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonMinhasContribuicoes_StatusJsonErrosList(id);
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
     * Returns isReturn false only when Data is present and its list is non-empty; a null argument,
     * a missing Data, or a null or empty list gives "Não há atualização" with isReturn true, and
     * any exception gives isReturn true with the message from isEmptyMsg.
     */
    public static TreatmentObtarix insert(StatusJsonMinhasContribuicoes statusJsonMinhasContribuicoes){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try
        {
            if(statusJsonMinhasContribuicoes != null)
            {
                if(statusJsonMinhasContribuicoes.dataStatusMinhasContribuicoes != null)
                {
                    // Data is written first because its returned row id is the foreign key for
                    // this entity and every MinhasContribuicoes row; for example, if it is stored
                    // as row 7, each child and this entity get 7.
                    long data = daoSession.getDataStatusMinhasContribuicoesDao()
                            .insertOrReplace(statusJsonMinhasContribuicoes.dataStatusMinhasContribuicoes);
                    statusJsonMinhasContribuicoes.setDataStatusMinhasContribuicoesId(data);

                    if(statusJsonMinhasContribuicoes.dataStatusMinhasContribuicoes.minhasContribuicoesList != null &&
                            !statusJsonMinhasContribuicoes.dataStatusMinhasContribuicoes.minhasContribuicoesList.isEmpty())
                    {
                        for (MinhasContribuicoes minhasContribuicoes : statusJsonMinhasContribuicoes.dataStatusMinhasContribuicoes.minhasContribuicoesList) {
                            minhasContribuicoes.setDataStatusMinhasContribuicoesId(data);
                            daoSession.getMinhasContribuicoesDao().insertOrReplace(minhasContribuicoes);
                        }
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setIsReturn(false);
                    }
                    else
                    {
                        treatmentObtarix.setMensagem("Não há atualização");
                        treatmentObtarix.setIsReturn(true);
                    }
                }
                else
                {
                    treatmentObtarix.setMensagem("Não há atualização");
                    treatmentObtarix.setIsReturn(true);
                }
                // Written whenever the argument is non-null, even if nothing else was stored,
                // keeping whatever foreign key it already carries when Data was missing.
                daoSession.getStatusJsonMinhasContribuicoesDao()
                        .insertOrReplace(statusJsonMinhasContribuicoes);
            }
            else
            {
                treatmentObtarix.setMensagem("Não há atualização");
                treatmentObtarix.setIsReturn(true);
            }
        }
        catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
