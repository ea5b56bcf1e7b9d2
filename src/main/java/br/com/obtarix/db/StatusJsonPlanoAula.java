package br.com.obtarix.db;

import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity stored locally through greenDAO (StatusJsonPlanoAulaDao) and read from the server JSON through Gson keys.
 */
public class StatusJsonPlanoAula {

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient StatusJsonPlanoAulaDao myDao = daoSession != null ? daoSession.getStatusJsonPlanoAulaDao() : null;

    @Expose
    private Long id;

    @SerializedName("Mensagem")
    private String mensagem;

    @SerializedName("Sucesso")
    private Boolean sucesso;

    @Expose
    private Long dataStatusPlanoAulaId;

    @SerializedName("Data")
    public DataStatusPlanoAula dataStatusPlanoAula;
    private transient Long dataStatusPlanoAula__resolvedKey;

    @SerializedName("ErrosValidacao")
    public List<StatusJsonErros> statusJsonErrosList;

    public StatusJsonPlanoAula() {
    }

    public StatusJsonPlanoAula(Long id) {
        this.id = id;
    }

    public StatusJsonPlanoAula(Long id, String mensagem, Boolean sucesso, Long dataStatusPlanoAulaId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.dataStatusPlanoAulaId = dataStatusPlanoAulaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonPlanoAulaDao() : null;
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

    public Long getDataStatusPlanoAulaId() {
        return dataStatusPlanoAulaId;
    }

    public void setDataStatusPlanoAulaId(Long dataStatusPlanoAulaId) {
        this.dataStatusPlanoAulaId = dataStatusPlanoAulaId;
    }

    /** To-one relationship, resolved on first access. */
    public DataStatusPlanoAula getDataStatusPlanoAula() {
        Long __key = this.dataStatusPlanoAulaId;
        if (dataStatusPlanoAula__resolvedKey == null || !dataStatusPlanoAula__resolvedKey.equals(__key)) {
            __throwIfDetached();
            DataStatusPlanoAulaDao targetDao = daoSession.getDataStatusPlanoAulaDao();
            DataStatusPlanoAula dataStatusPlanoAulaNew = targetDao.load(__key);
            synchronized (this) {
                dataStatusPlanoAula = dataStatusPlanoAulaNew;
                dataStatusPlanoAula__resolvedKey = __key;
            }
        }
        return dataStatusPlanoAula;
    }

    public void setDataStatusPlanoAula(DataStatusPlanoAula dataStatusPlanoAula) {
        synchronized (this) {
            this.dataStatusPlanoAula = dataStatusPlanoAula;
            dataStatusPlanoAulaId = dataStatusPlanoAula == null ? null : dataStatusPlanoAula.getId();
            dataStatusPlanoAula__resolvedKey = dataStatusPlanoAulaId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPlanoAula_StatusJsonErrosList(id);
            synchronized (this) {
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

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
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
     * Stores the reply: the Data row first (its id is the foreign key of each entry), then each
     * entry of Data.Lista, then this status row. Progress goes 0, then i*100/size before each entry,
     * then 0. An empty message and isReturn false mean success; an exception gives isReturn true.
     */
    public TreatmentObtarix insert(AsyncTaskRunner<?, ?> asyncTaskRunner) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            asyncTaskRunner.onProgressUpdate(0);
            StatusJsonPlanoAula statusJson = this;
            if (statusJson != null) {
                if (statusJson.dataStatusPlanoAula != null) {
                    long dataStatusId = daoSession.getDataStatusPlanoAulaDao().insertOrReplace(statusJson.dataStatusPlanoAula);
                    statusJson.setDataStatusPlanoAulaId(dataStatusId);
                    if (statusJson.dataStatusPlanoAula.planoAulaList != null) {
                        int listSize = statusJson.dataStatusPlanoAula.planoAulaList.size();
                        for (int i = 0; i < listSize; i++) {
                            PlanoAula planoAula = statusJson.dataStatusPlanoAula.planoAulaList.get(i);
                        planoAula.setDataPlanoAulaId(dataStatusId);
                            asyncTaskRunner.onProgressUpdate((int) (((float) i / (float) listSize) * 100));
                            long planoAulaId = daoSession.getPlanoAulaDao().insertOrReplace(planoAula);
                            if (planoAula.exercicioList != null) {
                                for (Exercicio exercicio : planoAula.exercicioList) {
                                    exercicio.setPlanoAulaId(planoAulaId);
                                    long exercicioId = daoSession.getExercicioDao().insertOrReplace(exercicio);
                                    if (exercicio.exercicioImagemList != null) {
                                        for (ExercicioImagem imagem : exercicio.exercicioImagemList) {
                                            imagem.setExercicioId(exercicioId);
                                            daoSession.getExercicioImagemDao().insertOrReplace(imagem);
                                        }
                                    }
                                    if (exercicio.exercicioIndicadorList != null) {
                                        for (ExercicioIndicador indicador : exercicio.exercicioIndicadorList) {
                                            indicador.setExercicioId(exercicioId);
                                            daoSession.getExercicioIndicadorDao().insertOrReplace(indicador);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                daoSession.getStatusJsonPlanoAulaDao().insertOrReplace(statusJson);
            }
            asyncTaskRunner.onProgressUpdate(0);
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
