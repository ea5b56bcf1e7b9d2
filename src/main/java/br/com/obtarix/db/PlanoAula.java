/*
 * PlanoAula holds one lesson-plan record that is filled from JSON by Gson and stored as a greenDAO
 * row. It also has a to-many list of Exercicio that is loaded lazily. A DaoSession is taken from
 * the application when the object is created and can later be replaced through __setDaoSession.
 * That session serves both delete, update and refresh and the lazy lookup in getExercicioList. If
 * the JSON supplies "ListaExercicio", that list is kept and no database query runs until
 * resetExercicioList clears it.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class PlanoAula {

    /**
     * Local row key; the JSON "Id" is stored in idCodigo instead.
     */
    private Long id;
    @SerializedName("IdTurma")
    private Integer idTurma;
    @SerializedName("Turma")
    private String turma;
    @SerializedName("IdObjetivoAula")
    private Integer idObjetivoAula;
    @SerializedName("ObjetivoAula")
    private String objetivoAula;
    @SerializedName("DataReferencia")
    private String dataReferencia;
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("IdAgendaSports")
    private Integer idAgendaSports;
    /**
     * With no SerializedName, Gson matches the JSON key "dataPlanoAulaId" for this field.
     */
    private Long dataPlanoAulaId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient PlanoAulaDao myDao = daoSession.getPlanoAulaDao();

    /**
     * Public and filled by Gson from "ListaExercicio". Any non-null value, even an empty list,
     * stops getExercicioList from querying the database.
     */
    @SerializedName("ListaExercicio")
    public List<Exercicio> exercicioList;

    public PlanoAula() {
    }

    public PlanoAula(Long id) {
        this.id = id;
    }

    public PlanoAula(Long id, Integer idTurma, String turma, Integer idObjetivoAula, String objetivoAula, String dataReferencia, Integer idCodigo, Boolean ativo, Integer idAgendaSports, Long dataPlanoAulaId) {
        this.id = id;
        this.idTurma = idTurma;
        this.turma = turma;
        this.idObjetivoAula = idObjetivoAula;
        this.objetivoAula = objetivoAula;
        this.dataReferencia = dataReferencia;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.idAgendaSports = idAgendaSports;
        this.dataPlanoAulaId = dataPlanoAulaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Replaces the session taken at construction. Passing null detaches the entity, so delete,
        // update and refresh then throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getPlanoAulaDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdTurma() {
        return idTurma;
    }

    public void setIdTurma(Integer idTurma) {
        this.idTurma = idTurma;
    }

    public String getTurma() {
        return turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    public Integer getIdObjetivoAula() {
        return idObjetivoAula;
    }

    public void setIdObjetivoAula(Integer idObjetivoAula) {
        this.idObjetivoAula = idObjetivoAula;
    }

    public String getObjetivoAula() {
        return objetivoAula;
    }

    public void setObjetivoAula(String objetivoAula) {
        this.objetivoAula = objetivoAula;
    }

    public String getDataReferencia() {
        return dataReferencia;
    }

    public void setDataReferencia(String dataReferencia) {
        this.dataReferencia = dataReferencia;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdAgendaSports() {
        return idAgendaSports;
    }

    public void setIdAgendaSports(Integer idAgendaSports) {
        this.idAgendaSports = idAgendaSports;
    }

    public Long getDataPlanoAulaId() {
        return dataPlanoAulaId;
    }

    public void setDataPlanoAulaId(Long dataPlanoAulaId) {
        this.dataPlanoAulaId = dataPlanoAulaId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Exercicio> getExercicioList() {
        // Queries only while the list is null, and the query runs outside the lock to keep the
        // lock short.
        if (exercicioList == null) {
            __throwIfDetached();
            ExercicioDao targetDao = daoSession.getExercicioDao();
            // Loads the exercises linked to this entity's local id, not to idCodigo.
            List<Exercicio> exercicioListNew = targetDao._queryPlanoAula_ExercicioList(id);
            synchronized (this) {
                // Re-checks under the lock: if two threads both queried, the first result stored
                // wins and the other is discarded, so every caller gets the same list.
                if(exercicioList == null) {
                    exercicioList = exercicioListNew;
                }
            }
        }
        return exercicioList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetExercicioList() {
        // Uses the same lock as the lazy load, so a reset cannot interleave with storing a result;
        // the next get runs a fresh query.
        exercicioList = null;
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
        // Only myDao is checked. getExercicioList also calls this before using daoSession, and the
        // two are always set together by __setDaoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
