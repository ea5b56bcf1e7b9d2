/*
 * Holds one progress record for a course-module stage, stored in PROGRESSO_ETAPA_MODULO_CURSO
 * through ProgressoEtapaModuloCursoDao and exchanged as JSON through Gson annotations. Fields
 * marked @Expose(serialize = false) are read from JSON but left out when it is written, while
 * plain @Expose fields travel both ways. The transient session and DAO fields are skipped by Gson
 * and by Java serialization. Each instance attaches to the application's DaoSession when it is
 * constructed, and __setDaoSession can re-attach or detach it. The active-record methods and the
 * lazily loaded questionnaire list depend on that attachment and throw DaoException once myDao is
 * null.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "PROGRESSO_ETAPA_MODULO_CURSO".
 */
public class ProgressoEtapaModuloCurso {

    private Long id;

    @Expose(serialize = false)
    @SerializedName("Ativo")
    private Boolean ativo;

    @Expose(serialize = false)
    @SerializedName("DataAtualizacao")
    private String dataAtualizacao;

    @Expose(serialize = false)
    @SerializedName("DataInclusao")
    private String dataInclusao;

    /**
     * The JSON "Id" is stored here rather than in id, so deserialising never sets the local
     * database key.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    /**
     * From here on, fields are both read from and written to JSON.
     */
    @Expose
    @SerializedName("Concluido")
    private Boolean concluido;

    @Expose
    @SerializedName("DataEnvio")
    private String dataEnvio;

    @Expose
    @SerializedName("DataRealizacao")
    private String dataRealizacao;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdDiretoria")
    private Integer idDiretoria;

    @Expose
    @SerializedName("IdEmpresa")
    private Integer idEmpresa;

    @Expose
    @SerializedName("IdEtapaModuloCurso")
    private Integer idEtapaModuloCurso;

    @Expose
    @SerializedName("IdFilial")
    private Integer idFilial;

    @Expose
    @SerializedName("IdJsonRetorno")
    private Integer idJsonRetorno;

    @Expose
    @SerializedName("IdRegional")
    private Integer idRegional;

    @Expose
    @SerializedName("IdUsuario")
    private Integer idUsuario;

    @Expose
    @SerializedName("Reprovado")
    private Boolean reprovado;

    /**
     * tempo holds a String and tempoMillis an Integer, and both are sent. Nothing in this class
     * derives one from the other.
     */
    @Expose
    @SerializedName("Tempo")
    private String tempo;

    @Expose
    @SerializedName("VersaoApp")
    private String versaoApp;

    @Expose
    @SerializedName("TempoMillis")
    private Integer tempoMillis;

    /**
     * Public and exposed, so Gson can fill it straight from
     * "ListaProgressoEtapaModuloCursoQuestionario". When it is already non-null, the getter
     * returns it without querying the database.
     */
    @Expose
    @SerializedName("ListaProgressoEtapaModuloCursoQuestionario")
    public List<ProgressoEtapaModuloCursoQuestionario> progressoEtapaModuloCursoQuestionarioList;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Used for active entity operations.
     */
    private transient ProgressoEtapaModuloCursoDao myDao = daoSession.getProgressoEtapaModuloCursoDao();

    /**
     * Every constructor runs the field initialisers. A new instance therefore starts attached to
     * the session from ObtarixApplication.getDaoSession(), with myDao set.
     */
    public ProgressoEtapaModuloCurso() {
    }

    /**
     * Like every constructor, this one also runs the field initialisers, so the new instance
     * starts attached to the application session.
     */
    public ProgressoEtapaModuloCurso(Long id) {
        this.id = id;
    }

    /**
     * The questionnaire list is not among the arguments; it starts null and is loaded on first
     * access.
     */
    public ProgressoEtapaModuloCurso(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean concluido, String dataEnvio, String dataRealizacao, String GUID, Integer idDiretoria, Integer idEmpresa, Integer idEtapaModuloCurso, Integer idFilial, Integer idJsonRetorno, Integer idRegional, Integer idUsuario, Boolean reprovado, String tempo, String versaoApp, Integer tempoMillis) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.concluido = concluido;
        this.dataEnvio = dataEnvio;
        this.dataRealizacao = dataRealizacao;
        this.GUID = GUID;
        this.idDiretoria = idDiretoria;
        this.idEmpresa = idEmpresa;
        this.idEtapaModuloCurso = idEtapaModuloCurso;
        this.idFilial = idFilial;
        this.idJsonRetorno = idJsonRetorno;
        this.idRegional = idRegional;
        this.idUsuario = idUsuario;
        this.reprovado = reprovado;
        this.tempo = tempo;
        this.versaoApp = versaoApp;
        this.tempoMillis = tempoMillis;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, so insert, delete, update, refresh
        // and the list getter's load then throw DaoException.
        myDao = daoSession != null ? daoSession.getProgressoEtapaModuloCursoDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Boolean getConcluido() {
        return concluido;
    }

    public void setConcluido(Boolean concluido) {
        this.concluido = concluido;
    }

    public String getDataEnvio() {
        return dataEnvio;
    }

    public void setDataEnvio(String dataEnvio) {
        this.dataEnvio = dataEnvio;
    }

    public String getDataRealizacao() {
        return dataRealizacao;
    }

    public void setDataRealizacao(String dataRealizacao) {
        this.dataRealizacao = dataRealizacao;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdDiretoria() {
        return idDiretoria;
    }

    public void setIdDiretoria(Integer idDiretoria) {
        this.idDiretoria = idDiretoria;
    }

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public void setIdEmpresa(Integer idEmpresa) {
        this.idEmpresa = idEmpresa;
    }

    public Integer getIdEtapaModuloCurso() {
        return idEtapaModuloCurso;
    }

    public void setIdEtapaModuloCurso(Integer idEtapaModuloCurso) {
        this.idEtapaModuloCurso = idEtapaModuloCurso;
    }

    public Integer getIdFilial() {
        return idFilial;
    }

    public void setIdFilial(Integer idFilial) {
        this.idFilial = idFilial;
    }

    public Integer getIdJsonRetorno() {
        return idJsonRetorno;
    }

    public void setIdJsonRetorno(Integer idJsonRetorno) {
        this.idJsonRetorno = idJsonRetorno;
    }

    public Integer getIdRegional() {
        return idRegional;
    }

    public void setIdRegional(Integer idRegional) {
        this.idRegional = idRegional;
    }

    public Integer getIdUsuario() {
        return idUsuario;
    }

    public void setIdUsuario(Integer idUsuario) {
        this.idUsuario = idUsuario;
    }

    public Boolean getReprovado() {
        return reprovado;
    }

    public void setReprovado(Boolean reprovado) {
        this.reprovado = reprovado;
    }

    public String getTempo() {
        return tempo;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    public Integer getTempoMillis() {
        return tempoMillis;
    }

    public void setTempoMillis(Integer tempoMillis) {
        this.tempoMillis = tempoMillis;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<ProgressoEtapaModuloCursoQuestionario> getProgressoEtapaModuloCursoQuestionarioList() {
        // Loads only while the field is null. The children are matched on this entity's id, and an
        // id of null is passed to the query unchanged.
        if (progressoEtapaModuloCursoQuestionarioList == null) {
            // Checks myDao only; the session itself is read on the next line.
            __throwIfDetached();
            ProgressoEtapaModuloCursoQuestionarioDao targetDao = daoSession.getProgressoEtapaModuloCursoQuestionarioDao();
            // The query runs outside the lock, so two threads may both load the list. The check
            // inside the synchronized block keeps whichever result was stored first and drops the
            // other.
            List<ProgressoEtapaModuloCursoQuestionario> progressoEtapaModuloCursoQuestionarioListNew = targetDao._queryProgressoEtapaModuloCurso_ProgressoEtapaModuloCursoQuestionarioList(id);
            synchronized (this) {
                if(progressoEtapaModuloCursoQuestionarioList == null) {
                    progressoEtapaModuloCursoQuestionarioList = progressoEtapaModuloCursoQuestionarioListNew;
                }
            }
        }
        return progressoEtapaModuloCursoQuestionarioList;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetProgressoEtapaModuloCursoQuestionarioList() {
        // The next getter call then queries the database again, which also discards a list that
        // Gson had filled.
        progressoEtapaModuloCursoQuestionarioList = null;
    }

    /**
     * Convenient call for {@link AbstractDao#insert(Object)}.
     * Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // Returns the row id produced by the DAO's insert, which the DAO also writes back into id.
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
        // Reloads this instance's fields from its stored row, overwriting any values that have not
        // been saved.
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is the only marker of attachment checked here; daoSession is not checked.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
