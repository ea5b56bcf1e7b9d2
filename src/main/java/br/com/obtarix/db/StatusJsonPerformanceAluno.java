/*
 * Maps one JSON student-performance response onto a greenDAO entity and stores or clears the
 * PerfilAluno tree it carries. insertAll writes the PerfilAluno first, stamps its returned row id
 * on the rows of each of its seven child lists, and finally writes this row pointing at that
 * profile. deleteAll empties every table involved, so the usual sequence is isNotEmpty, then
 * deleteAll, then insertAll. The lazy getters and the per-instance session work as in the other
 * status entities.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class StatusJsonPerformanceAluno {
    @SerializedName("Sucesso")
    private Boolean sucesso;
    @SerializedName("Data")
    public PerfilAluno perfilAluno;
    @SerializedName("ErrosValidacao")
    private List<StatusJsonErros> statusJsonErrosList;
    @SerializedName("Mensagem")
    private String mensagem;

    /**
     * Per instance and evaluated at construction, so a session must already exist when Gson or any
     * caller creates an instance.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    private transient StatusJsonPerformanceAlunoDao myDao = daoSession.getStatusJsonPerformanceAlunoDao();

    private Long id;
    /**
     * Foreign key to the PerfilAluno row. insertAll assigns it, and getPerfilAluno loads that row
     * by it.
     */
    private Long statusPerfilAlunoIdId;
    private transient Long perfilAluno__resolvedKey;

    public StatusJsonPerformanceAluno() {
    }

    public StatusJsonPerformanceAluno(Long id) {
        this.id = id;
    }

    public StatusJsonPerformanceAluno(Long id, String mensagem, Boolean sucesso, Long statusPerfilAlunoIdId) {
        this.id = id;
        this.mensagem = mensagem;
        this.sucesso = sucesso;
        this.statusPerfilAlunoIdId = statusPerfilAlunoIdId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getStatusJsonPerformanceAlunoDao() : null;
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

    public Long getStatusPerfilAlunoIdId() {
        return statusPerfilAlunoIdId;
    }

    public void setStatusPerfilAlunoIdId(Long statusPerfilAlunoIdId) {
        this.statusPerfilAlunoIdId = statusPerfilAlunoIdId;
    }

    /** To-one relationship, resolved on first access. */
    public PerfilAluno getPerfilAluno() {
        Long __key = this.statusPerfilAlunoIdId;
        // Loads again whenever the key changed since the last resolve. Otherwise the cached
        // perfilAluno, including one that Gson filled, is returned.
        if (perfilAluno__resolvedKey == null || !perfilAluno__resolvedKey.equals(__key)) {
            __throwIfDetached();
            PerfilAlunoDao targetDao = daoSession.getPerfilAlunoDao();
            PerfilAluno perfilAlunoNew = targetDao.load(__key);
            synchronized (this) {
                perfilAluno = perfilAlunoNew;
                perfilAluno__resolvedKey = __key;
            }
        }
        return perfilAluno;
    }

    public void setPerfilAluno(PerfilAluno perfilAluno) {
        synchronized (this) {
            this.perfilAluno = perfilAluno;
            statusPerfilAlunoIdId = perfilAluno == null ? null : perfilAluno.getId();
            perfilAluno__resolvedKey = statusPerfilAlunoIdId;
        }
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<StatusJsonErros> getStatusJsonErrosList() {
        if (statusJsonErrosList == null) {
            __throwIfDetached();
            StatusJsonErrosDao targetDao = daoSession.getStatusJsonErrosDao();
            // Queried by this row's id only when the list is still null.
            List<StatusJsonErros> statusJsonErrosListNew = targetDao._queryStatusJsonPerformanceAluno_StatusJsonErrosList(id);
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
     * True when the response carried a Data object. insertAll dereferences perfilAluno, so a
     * caller checks this first.
     */
    public boolean isNotEmpty() {
        return (perfilAluno != null);
    }

    /**
     * Each deleteAll() clears an entire table, so the rows of every profile are removed, not only
     * those linked to this object. The child tables are cleared before this table and PerfilAluno.
     */
    public void deleteAll() {
        this.daoSession.getPerformanceAlunoDao().deleteAll();
        this.daoSession.getPerformanceAlunoIndicadorDao().deleteAll();
        this.daoSession.getAntopometricaAlunoIndicadorDao().deleteAll();
        this.daoSession.getTecnicaAlunoIndicadoDao().deleteAll();
        this.daoSession.getFisicaAlunoIndicadorDao().deleteAll();
        this.daoSession.getObservacaoMedicaDao().deleteAll();
        this.daoSession.getTipoTabPerformanceDao().deleteAll();
        this.daoSession.getStatusJsonPerformanceAlunoDao().deleteAll();
        this.daoSession.getPerfilAlunoDao().deleteAll();
    }

    public void insertAll() {
        // perfilAluno must be non-null. The row id returned here, for example 12, becomes the
        // perfilAlunoId of every child and this row's statusPerfilAlunoIdId.
        long perfilAlunoId = this.daoSession.getPerfilAlunoDao().insertOrReplace(this.perfilAluno);

        if (perfilAluno.performanceAlunoList != null) {
            for (PerformanceAluno performanceAlunoTemp : perfilAluno.performanceAlunoList) {
                performanceAlunoTemp.setPerfilAlunoId(perfilAlunoId);
                // Each child is written through its own insert() after its foreign key has been
                // set.
                performanceAlunoTemp.insert();
            }
        }

        if (perfilAluno.performanceAlunoIndicadorList != null) {
            for (PerformanceAlunoIndicador performanceAlunoIndicadorTemp : perfilAluno.performanceAlunoIndicadorList) {
                performanceAlunoIndicadorTemp.setPerfilAlunoId(perfilAlunoId);
                performanceAlunoIndicadorTemp.insert();
            }
        }

        if (perfilAluno.antopometricaAlunoIndicadorList != null) {
            for (AntopometricaAlunoIndicador antopometricaAlunoIndicadorTemp : perfilAluno.antopometricaAlunoIndicadorList) {
                antopometricaAlunoIndicadorTemp.setPerfilAlunoId(perfilAlunoId);
                antopometricaAlunoIndicadorTemp.insert();
            }
        }

        if (perfilAluno.tecnicaAlunoIndicadoList != null) {
            for (TecnicaAlunoIndicado tecnicaAlunoIndicadoTemp : perfilAluno.tecnicaAlunoIndicadoList) {
                tecnicaAlunoIndicadoTemp.setPerfilAlunoId(perfilAlunoId);
                tecnicaAlunoIndicadoTemp.insert();
            }
        }

        if (perfilAluno.fisicaAlunoIndicadorList != null) {
            for (FisicaAlunoIndicador fisicaAlunoIndicadorTemp : perfilAluno.fisicaAlunoIndicadorList) {
                fisicaAlunoIndicadorTemp.setPerfilAlunoId(perfilAlunoId);
                fisicaAlunoIndicadorTemp.insert();
            }
        }

        if (perfilAluno.observacaoMedicaList != null) {
            for (ObservacaoMedica observacaoMedicaTemp : perfilAluno.observacaoMedicaList) {
                observacaoMedicaTemp.setPerfilAlunoId(perfilAlunoId);
                observacaoMedicaTemp.insert();
            }
        }

        if (perfilAluno.tipoTabPerformanceList != null) {
            for (TipoTabPerformance tipoTabPerformanceTemp : perfilAluno.tipoTabPerformanceList) {
                tipoTabPerformanceTemp.setPerfilAlunoId(perfilAlunoId);
                tipoTabPerformanceTemp.insert();
            }
        }

        // Set before the write, so the stored row references the profile that was just inserted.
        this.statusPerfilAlunoIdId = perfilAlunoId;
        this.daoSession.getStatusJsonPerformanceAlunoDao().insertOrReplace(this);
    }
}
