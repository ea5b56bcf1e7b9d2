/*
 * Holds one exercise both as a greenDAO table row and as an object Gson parses from JSON.
 * @SerializedName maps the JSON keys onto fields, and transient fields are left out of
 * serialization. Each instance takes the application's DaoSession and its ExercicioDao when
 * constructed, and __setDaoSession can later replace or clear them. The image and indicator lists
 * load lazily from their own DAOs by this entity's id unless they are already set, for example by
 * Gson. delete, update and refresh forward to ExercicioDao after checking that a DAO is attached,
 * and throw DaoException when none is.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Exercicio {

    private Long id;
    @SerializedName("IdPlanoAula")
    private Integer idPlanoAula;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("IdCategoriaTurma")
    private Integer idCategoriaTurma;
    @SerializedName("CategoriaTurma")
    private String categoriaTurma;
    @SerializedName("IdTipoExercicio")
    private Integer idTipoExercicio;
    @SerializedName("TipoExercicio")
    private String tipoExercicio;
    @SerializedName("IdObjetivoExercicio")
    private Integer idObjetivoExercicio;
    @SerializedName("ObjetivoExercicio")
    private String objetivoExercicio;
    /**
     * The JSON "Id" goes into idCodigo, which is separate from id, the key that the DAO and the
     * lazy list queries use.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @SerializedName("Ativo")
    private Boolean ativo;
    private Long planoAulaId;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ExercicioDao myDao = daoSession.getExercicioDao();

    /**
     * Public and annotated so Gson can fill it straight from "ListaExercicioImagem"; once it is
     * non-null, getExercicioImagemList returns it without querying the database.
     */
    @SerializedName("ListaExercicioImagem")
    public List<ExercicioImagem> exercicioImagemList;

    @SerializedName("ListaExercicioIndicador")
    public List<ExercicioIndicador> exercicioIndicadorList;

    /**
     * Field initializers still run here, so even a bare instance asks the application for its
     * session and DAO.
     */
    public Exercicio() {
    }

    public Exercicio(Long id) {
        this.id = id;
    }

    /**
     * Sets every persisted field; the two lists are not parameters and start as null, so the
     * getters query them on first access.
     */
    public Exercicio(Long id, Integer idPlanoAula, String descricao, Integer idCategoriaTurma, String categoriaTurma, Integer idTipoExercicio, String tipoExercicio, Integer idObjetivoExercicio, String objetivoExercicio, Integer idCodigo, Boolean ativo, Long planoAulaId) {
        this.id = id;
        this.idPlanoAula = idPlanoAula;
        this.descricao = descricao;
        this.idCategoriaTurma = idCategoriaTurma;
        this.categoriaTurma = categoriaTurma;
        this.idTipoExercicio = idTipoExercicio;
        this.tipoExercicio = tipoExercicio;
        this.idObjetivoExercicio = idObjetivoExercicio;
        this.objetivoExercicio = objetivoExercicio;
        this.idCodigo = idCodigo;
        this.ativo = ativo;
        this.planoAulaId = planoAulaId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so later delete, update, refresh
        // or a lazy list load throws DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getExercicioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdPlanoAula() {
        return idPlanoAula;
    }

    public void setIdPlanoAula(Integer idPlanoAula) {
        this.idPlanoAula = idPlanoAula;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public Integer getIdCategoriaTurma() {
        return idCategoriaTurma;
    }

    public void setIdCategoriaTurma(Integer idCategoriaTurma) {
        this.idCategoriaTurma = idCategoriaTurma;
    }

    public String getCategoriaTurma() {
        return categoriaTurma;
    }

    public void setCategoriaTurma(String categoriaTurma) {
        this.categoriaTurma = categoriaTurma;
    }

    public Integer getIdTipoExercicio() {
        return idTipoExercicio;
    }

    public void setIdTipoExercicio(Integer idTipoExercicio) {
        this.idTipoExercicio = idTipoExercicio;
    }

    public String getTipoExercicio() {
        return tipoExercicio;
    }

    public void setTipoExercicio(String tipoExercicio) {
        this.tipoExercicio = tipoExercicio;
    }

    public Integer getIdObjetivoExercicio() {
        return idObjetivoExercicio;
    }

    public void setIdObjetivoExercicio(Integer idObjetivoExercicio) {
        this.idObjetivoExercicio = idObjetivoExercicio;
    }

    public String getObjetivoExercicio() {
        return objetivoExercicio;
    }

    public void setObjetivoExercicio(String objetivoExercicio) {
        this.objetivoExercicio = objetivoExercicio;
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

    public Long getPlanoAulaId() {
        return planoAulaId;
    }

    public void setPlanoAulaId(Long planoAulaId) {
        this.planoAulaId = planoAulaId;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ExercicioImagem> getExercicioImagemList() {
        // The query runs outside the lock, and its result is stored only if no other thread stored
        // a list in the meantime, so concurrent callers end up returning the same list.
        if (exercicioImagemList == null) {
            __throwIfDetached();
            ExercicioImagemDao targetDao = daoSession.getExercicioImagemDao();
            // The foreign key value is this entity's local id, not idCodigo.
            List<ExercicioImagem> exercicioImagemListNew = targetDao._queryExercicio_ExercicioImagemList(id);
            synchronized (this) {
                if(exercicioImagemList == null) {
                    exercicioImagemList = exercicioImagemListNew;
                }
            }
        }
        return exercicioImagemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetExercicioImagemList() {
        // Only drops the cached list; the next get runs the query again.
        exercicioImagemList = null;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ExercicioIndicador> getExercicioIndicadorList() {
        // Same lazy, double-checked loading as the image list, here for indicators keyed by id.
        if (exercicioIndicadorList == null) {
            __throwIfDetached();
            ExercicioIndicadorDao targetDao = daoSession.getExercicioIndicadorDao();
            List<ExercicioIndicador> exercicioIndicadorListNew = targetDao._queryExercicio_ExercicioIndicadorList(id);
            synchronized (this) {
                if(exercicioIndicadorList == null) {
                    exercicioIndicadorList = exercicioIndicadorListNew;
                }
            }
        }
        return exercicioIndicadorList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetExercicioIndicadorList() {
        exercicioIndicadorList = null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        // Removes the row whose key is this entity's id.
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
        // Reloads every field from the row with this id, overwriting unsaved changes made in
        // memory.
        myDao.refresh(this);
    }

    /**
     * Used as the guard before any DAO call; an attached DAO is the precondition for the lazy
     * lists and the active operations.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
