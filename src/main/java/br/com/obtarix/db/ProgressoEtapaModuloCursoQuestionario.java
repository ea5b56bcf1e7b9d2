/*
 * Holds one questionnaire answer within a course-module step's progress. It is read from the
 * server's JSON through Gson and stored in SQLite through the paired DAO. Every instance picks up
 * the application's DaoSession and DAO from its field initializers. The DAO's attachEntity can
 * later replace them through __setDaoSession. Through that session the entity loads its item list
 * lazily from the item DAO and passes insert, delete, update and refresh to its own DAO, and each
 * of those calls first checks that the DAO reference is not null.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class ProgressoEtapaModuloCursoQuestionario {

    @SerializedName("Ativo")
    @Expose(serialize = false)
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    @Expose(serialize = false)
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    @Expose(serialize = false)
    private String dataInclusao;

    /**
     * idCodigo receives the JSON "Id" and is stored in its own column; this class never copies it
     * into the local primary key id or the other way round.
     */
    @SerializedName("Id")
    @Expose
    private Integer idCodigo;

    @SerializedName("Correta")
    @Expose
    private Boolean correta;

    @SerializedName("DataPreenchimento")
    @Expose
    private String dataPreenchimento;

    @SerializedName("IdCriterio")
    @Expose
    private Integer idCriterio;

    @SerializedName("IdProgressoEtapaModuloCurso")
    @Expose
    private Integer idProgressoEtapaModuloCurso;

    @SerializedName("IdQuestionario")
    @Expose
    private Integer idQuestionario;

    @SerializedName("Nota")
    @Expose
    private Double nota;

    /**
     * Public and exposed, so Gson can fill this list straight from the JSON; once it is non-null
     * the getter returns it as is and runs no database query.
     */
    @SerializedName("ListaProgressoEtapaModuloCursoQuestionarioItem")
    @Expose
    public List<ProgressoEtapaModuloCursoQuestionarioItem> progressoEtapaModuloCursoQuestionarioItemList;

    /** Used to resolve relations */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /** Used for active entity operations. */
    private transient ProgressoEtapaModuloCursoQuestionarioDao myDao = daoSession.getProgressoEtapaModuloCursoQuestionarioDao();

    private Long id;

    /**
     * Local link to the parent progress row, stored in PROGRESSO_ETAPA_MODULO_CURSO_ID; the DAO's
     * relation query selects this table's rows by this value.
     */
    private Long progressoEtapaModuloCursoId;

    /**
     * Each constructor also runs the field initializers above, so a new instance already holds a
     * session and DAO; myDao's initializer calls a method on the result of
     * ObtarixApplication.getDaoSession().
     */
    public ProgressoEtapaModuloCursoQuestionario() {
    }

    public ProgressoEtapaModuloCursoQuestionario(Long id) {
        this.id = id;
    }

    /**
     * Used by the DAO's readEntity; parameters follow column order 0 to 11, and the item list is
     * left null so it loads on first access.
     */
    public ProgressoEtapaModuloCursoQuestionario(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, String dataPreenchimento, Integer idCriterio, Integer idProgressoEtapaModuloCurso, Integer idQuestionario, Double nota, Long progressoEtapaModuloCursoId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.dataPreenchimento = dataPreenchimento;
        this.idCriterio = idCriterio;
        this.idProgressoEtapaModuloCurso = idProgressoEtapaModuloCurso;
        this.idQuestionario = idQuestionario;
        this.nota = nota;
        this.progressoEtapaModuloCursoId = progressoEtapaModuloCursoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, and then insert, delete, update, refresh and the lazy
        // list getter all throw DaoException through __throwIfDetached.
        myDao = daoSession != null ? daoSession.getProgressoEtapaModuloCursoQuestionarioDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return this.ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return this.dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return this.dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return this.idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getCorreta() {
        return this.correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public String getDataPreenchimento() {
        return this.dataPreenchimento;
    }

    public void setDataPreenchimento(String dataPreenchimento) {
        this.dataPreenchimento = dataPreenchimento;
    }

    public Integer getIdCriterio() {
        return this.idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdProgressoEtapaModuloCurso() {
        return this.idProgressoEtapaModuloCurso;
    }

    public void setIdProgressoEtapaModuloCurso(Integer idProgressoEtapaModuloCurso) {
        this.idProgressoEtapaModuloCurso = idProgressoEtapaModuloCurso;
    }

    public Integer getIdQuestionario() {
        return this.idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Double getNota() {
        return this.nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public Long getProgressoEtapaModuloCursoId() {
        return this.progressoEtapaModuloCursoId;
    }

    public void setProgressoEtapaModuloCursoId(Long progressoEtapaModuloCursoId) {
        this.progressoEtapaModuloCursoId = progressoEtapaModuloCursoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ProgressoEtapaModuloCursoQuestionarioItem> getProgressoEtapaModuloCursoQuestionarioItemList() {
        if (progressoEtapaModuloCursoQuestionarioItemList == null) {
            __throwIfDetached();
            ProgressoEtapaModuloCursoQuestionarioItemDao targetDao = daoSession.getProgressoEtapaModuloCursoQuestionarioItemDao();
            // The parent's own local id is the value passed to the item DAO's relation query.
            List<ProgressoEtapaModuloCursoQuestionarioItem> progressoEtapaModuloCursoQuestionarioItemListNew = targetDao._queryProgressoEtapaModuloCursoQuestionario_ProgressoEtapaModuloCursoQuestionarioItemList(id);
            synchronized (this) {
                if (progressoEtapaModuloCursoQuestionarioItemList == null) {
                    progressoEtapaModuloCursoQuestionarioItemList = progressoEtapaModuloCursoQuestionarioItemListNew;
                }
            }
        }
        return progressoEtapaModuloCursoQuestionarioItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetProgressoEtapaModuloCursoQuestionarioItemList() {
        // Clearing also throws away a list Gson filled in, so the next getter call replaces it
        // with what the database holds.
        progressoEtapaModuloCursoQuestionarioItemList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the row id from the DAO; for an entity with a null id, SQLite assigns a new key
        // and the DAO writes it back into id.
        return myDao.insert(this);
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

    /**
     * Throws DaoException if the entity is not attached to a DaoSession.
     */
    private void __throwIfDetached() {
        // Only myDao is checked; __setDaoSession always sets it together with daoSession.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }
}
