package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Generated;

public class StatusJsonContatoEscola {
    @SerializedName("Data")
    private DataStatusContatoEscola dataStatusContatoEscola;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private transient StatusJsonContatoEscolaDao myDao = daoSession.getStatusJsonContatoEscolaDao();
    private Long id;
    @SerializedName("Mensagem")
    private String mensagem;
    @SerializedName("Sucesso")
    private Boolean sucesso;
    private Long statusJsonContatoEscolaId;

    // KEEP FIELDS - put your custom fields here
    // KEEP FIELDS END

    public StatusJsonContatoEscola() {
    }

    public StatusJsonContatoEscola(Long id) {
        this.id = id;
    }

    public StatusJsonContatoEscola(Long id, String mensagem, Boolean sucesso, Long statusJsonContatoEscolaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusJsonContatoEscolaId = statusJsonContatoEscolaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonContatoEscolaDao() : null;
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

    public Long getStatusJsonContatoEscolaId() {
        return statusJsonContatoEscolaId;
    }

    public void setStatusJsonContatoEscolaId(Long statusJsonContatoEscolaId) {
        this.statusJsonContatoEscolaId = statusJsonContatoEscolaId;
    }

    /** To-one relationship, resolved on first access. */
    @Generated
    public DataStatusContatoEscola getDataStatusContatoEscola() {
        Long __key = this.statusJsonContatoEscolaId;
        if (dataStatusContatoEscola__resolvedKey == null || !dataStatusContatoEscola__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusContatoEscolaDao targetDao = daoSession.getDataStatusContatoEscolaDao();
            DataStatusContatoEscola dataStatusContatoEscolaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusContatoEscola = dataStatusContatoEscolaNew;
            	dataStatusContatoEscola__resolvedKey = __key;
            }
        }
        return dataStatusContatoEscola;
    }

    @Generated
    public void setDataStatusContatoEscola(DataStatusContatoEscola dataStatusContatoEscola) {
        synchronized (this) {
            this.dataStatusContatoEscola = dataStatusContatoEscola;
            statusJsonContatoEscolaId = dataStatusContatoEscola == null ? null : dataStatusContatoEscola.getId();
            dataStatusContatoEscola__resolvedKey = statusJsonContatoEscolaId;
        }
    }
    private transient Long dataStatusContatoEscola__resolvedKey;

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    @Generated
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonContatoEscola_StatusJsonErrosList(id);
            synchronized (this) {
                if(statusJsonErrosList == null) {
                    statusJsonErrosList = statusJsonErrosListNew;
                }
            }
        }
        return statusJsonErrosList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated
    public synchronized void resetStatusJsonErrosList() {
        statusJsonErrosList = null;
    }

    /**
    * Convenient call for {@link AbstractDao#delete(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
    * Convenient call for {@link AbstractDao#update(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
    * Convenient call for {@link AbstractDao#refresh(Object)}.
    * Entity must attached to an entity context.
    */
    @Generated
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    @Generated
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    // KEEP METHODS - put your custom methods here
    public TreatmentObtarix insert(AsyncTaskRunner<?,?> asyncTaskApp){
        TreatmentObtarix tr = new TreatmentObtarix();
        try{

            asyncTaskApp.onProgressUpdate(0);

            if(dataStatusContatoEscola!=null){

                long idContatoEscola = daoSession.getDataStatusContatoEscolaDao().insertOrReplace(dataStatusContatoEscola);

                setStatusJsonContatoEscolaId(idContatoEscola);

                if(dataStatusContatoEscola.contatoEscolaList!=null){


                    int totalSteps = dataStatusContatoEscola.contatoEscolaList.size();

                    for (int i = 0; i<totalSteps; i++) {
                        ContatoEscola contatoEscola = dataStatusContatoEscola.contatoEscolaList.get(i);
                        contatoEscola.setDataStatusContatoEscolaId(idContatoEscola);
                        daoSession.getContatoEscolaDao().insertOrReplace(contatoEscola);

                        asyncTaskApp.onProgressUpdate((int)(((float)i/(float)totalSteps)*100f));

                    }

                }
            }

            daoSession.getStatusJsonContatoEscolaDao().insertOrReplace(this);

            asyncTaskApp.onProgressUpdate(0);
            tr.setMensagem("");
            tr.setIsReturn(false);

        }catch (Exception de){
            tr.setMensagem(tr.isEmptyMsg(de));
            tr.setIsReturn(true);
        }
        return tr;
    }
    // KEEP METHODS END

}
