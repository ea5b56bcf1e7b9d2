/*
 * Holds one questionnaire answer of an evaluation as a greenDAO entity that Gson also reads from
 * and writes to JSON. Every instance shares one static DaoSession and DAO. Both are taken from the
 * application when the class loads and can be replaced through __setDaoSession. Insert, update,
 * delete, refresh and the lazy item list all go through them and throw DaoException while that DAO
 * is null. The static finders filter stored rows by subordinate, form type, functional area and,
 * for the single lookup, questionnaire; related images are queried fresh on each call, while the
 * item list is cached until reset.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class AvaliacaoQuestionario {
    /**
     * Static, so every instance and both static finders share this session. It is read when the
     * class first loads, so if the application has no session yet, the next initializer throws and
     * the class fails to load.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    /**
     * Only this field is checked by __throwIfDetached; the finders and relation queries use
     * daoSession directly instead.
     */
    private static transient AvaliacaoQuestionarioDao myDao = daoSession.getAvaliacaoQuestionarioDao();

    @Expose(serialize = false)
    private Long id;

    @SerializedName("IdAvaliacao")
    @Expose(serialize = false)
    private Integer idAvaliacao;

    @SerializedName("IdQuestionario")
    @Expose
    private Integer idQuestionario;

    @SerializedName("IdCriterio")
    @Expose
    private Integer idCriterio;

    @SerializedName("Observacao")
    @Expose
    private String observacao;

    @SerializedName("Nota")
    @Expose
    private Double nota;

    @SerializedName("GUID")
    @Expose
    private String GUID;

    @SerializedName("IdTipoAreaFuncionalidade")
    @Expose(serialize = false)
    private Integer idTipoAreaFuncionalidade;

    @SerializedName("IdSubordinado")
    @Expose(serialize = false)
    private Integer idSubordinado;

    @SerializedName("IdTipoFormulario")
    @Expose(serialize = false)
    private Integer idTipoFormulario;


    @SerializedName("Criterio")
    @Expose(serialize = false)
    private String criterio;

    @SerializedName("Resposta")
    @Expose
    private String resposta;

    @SerializedName("RespostaAcao")
    @Expose
    private String respostaAcao;

    @SerializedName("Correta")
    @Expose
    private Boolean correta;

    @SerializedName("IdFormulario")
    @Expose(serialize = false)
    private Integer idFormulario;

    @SerializedName("Controlador")
    @Expose(serialize = false)
    private String controlador;

    @SerializedName("Ativo")
    @Expose(serialize = false)
    private Boolean ativo;

    @SerializedName("DataAtualizacao")
    @Expose(serialize = false)
    private String dataAtualizacao;

    @SerializedName("DataInclusao")
    @Expose(serialize = false)
    private String dataInclusao;

    @SerializedName("IdTipoIndicador")
    @Expose(serialize = false)
    private Integer idTipoIndicador;

    @SerializedName("Questionario")
    @Expose(serialize = false)
    private String questionario;

    @SerializedName("IdQuestionarioCriterio")
    @Expose(serialize = false)
    private Integer idQuestionarioCriterio;

    @SerializedName("IdTipoCriterio")
    @Expose(serialize = false)
    private Integer idTipoCriterio;

    @SerializedName("CriterioDescricao")
    @Expose(serialize = false)
    private String criterioDescricao;

    @SerializedName("DataPreenchimento")
    @Expose
    private String dataPreenchimento;

    /**
     * Local link held as a Long, separate from the Integer idAvaliacao read from JSON; like id, it
     * is never written out.
     */
    @Expose(serialize = false)
    private Long avaliacaoId;

    /**
     * Public and exposed both ways, so a list parsed from JSON is kept as is and the getter
     * returns it without querying; only a null value triggers a database load.
     */
    @Expose
    @SerializedName(value = "ListaAvaliacaoQuestionarioItem")
    public List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItemList;

    public AvaliacaoQuestionario() {
    }

    /**
     * Builds an instance carrying only its key; every other field, including the item list, stays
     * null.
     */
    public AvaliacaoQuestionario(Long id) {
        this.id = id;
    }

    /**
     * Copies every persisted column in declaration order; the item list is left null so it loads
     * lazily on first access.
     */
    public AvaliacaoQuestionario(Long id, Integer idAvaliacao, Integer idQuestionario, Integer idCriterio, String observacao, Double nota, String GUID, Integer idTipoAreaFuncionalidade, Integer idSubordinado, Integer idTipoFormulario, String criterio, String resposta, String respostaAcao, Boolean correta, Integer idFormulario, String controlador, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idTipoIndicador, String questionario, Integer idQuestionarioCriterio, Integer idTipoCriterio, String criterioDescricao, String dataPreenchimento, Long avaliacaoId) {
        this.id = id;
        this.idAvaliacao = idAvaliacao;
        this.idQuestionario = idQuestionario;
        this.idCriterio = idCriterio;
        this.observacao = observacao;
        this.nota = nota;
        this.GUID = GUID;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idSubordinado = idSubordinado;
        this.idTipoFormulario = idTipoFormulario;
        this.criterio = criterio;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.correta = correta;
        this.idFormulario = idFormulario;
        this.controlador = controlador;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idTipoIndicador = idTipoIndicador;
        this.questionario = questionario;
        this.idQuestionarioCriterio = idQuestionarioCriterio;
        this.idTipoCriterio = idTipoCriterio;
        this.criterioDescricao = criterioDescricao;
        this.dataPreenchimento = dataPreenchimento;
        this.avaliacaoId = avaliacaoId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Assigns the static field, so attaching or detaching one instance changes the session for
        // every instance and for the static finders.
        AvaliacaoQuestionario.daoSession = daoSession;
        // A null session leaves myDao null, which makes every later insert, update, delete,
        // refresh and first item-list load throw DaoException.
        myDao = daoSession != null ? daoSession.getAvaliacaoQuestionarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getIdAvaliacao() {
        return idAvaliacao;
    }

    public void setIdAvaliacao(Integer idAvaliacao) {
        this.idAvaliacao = idAvaliacao;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Double getNota() {
        return nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public String getRespostaAcao() {
        return respostaAcao;
    }

    public void setRespostaAcao(String respostaAcao) {
        this.respostaAcao = respostaAcao;
    }

    public Boolean getCorreta() {
        return correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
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

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    public Integer getIdQuestionarioCriterio() {
        return idQuestionarioCriterio;
    }

    public void setIdQuestionarioCriterio(Integer idQuestionarioCriterio) {
        this.idQuestionarioCriterio = idQuestionarioCriterio;
    }

    public Integer getIdTipoCriterio() {
        return idTipoCriterio;
    }

    public void setIdTipoCriterio(Integer idTipoCriterio) {
        this.idTipoCriterio = idTipoCriterio;
    }

    public String getCriterioDescricao() {
        return criterioDescricao;
    }

    public void setCriterioDescricao(String criterioDescricao) {
        this.criterioDescricao = criterioDescricao;
    }

    public String getDataPreenchimento() {
        return dataPreenchimento;
    }

    public void setDataPreenchimento(String dataPreenchimento) {
        this.dataPreenchimento = dataPreenchimento;
    }

    public Long getAvaliacaoId() {
        return avaliacaoId;
    }

    public void setAvaliacaoId(Long avaliacaoId) {
        this.avaliacaoId = avaliacaoId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<AvaliacaoQuestionarioItem> getAvaliacaoQuestionarioItemList() {
        // Fast path without a lock: once the list is set, later calls return it without touching
        // the database.
        if (avaliacaoQuestionarioItemList == null) {
            __throwIfDetached();
            AvaliacaoQuestionarioItemDao targetDao = daoSession.getAvaliacaoQuestionarioItemDao();
            // Loads the items linked to this entity's id. This runs outside the lock, so two
            // threads racing here may both query.
            List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItemListNew = targetDao._queryAvaliacaoQuestionario_AvaliacaoQuestionarioItemList(id);
            synchronized (this) {
                // Re-checked under the lock so the first list to arrive wins and a concurrent
                // result is discarded, keeping one list per entity until reset.
                if(avaliacaoQuestionarioItemList == null) {
                    avaliacaoQuestionarioItemList = avaliacaoQuestionarioItemListNew;
                }
            }
        }
        return avaliacaoQuestionarioItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetAvaliacaoQuestionarioItemList() {
        // Clears only the cached list; no rows change. It is synchronized on the same monitor as
        // the getter's re-check, so a reset cannot interleave with that assignment.
        avaliacaoQuestionarioItemList = null;
    }

    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}. Entity must attached to an entity context. */
    public long insert() {
        __throwIfDetached();
        // insertOrReplace lets the same call save a new row or overwrite one with the same key;
        // the returned long is the row id.
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
            // Removes only this row; linked items stay stored unless deleteAll is called with them
            // first.
            myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // Writes the current field values over the stored row with this id.
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Reloads every column from the stored row, overwriting unsaved changes made through
        // setters.
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Checks the shared static DAO, not a per-instance one, so any instance is detached
        // exactly when the class-wide DAO is null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }




    public static List<AvaliacaoQuestionario> getAvaliacaoQuestionarios(Integer idUsuario,Integer tipoFormulario ,Integer idTipoAreaFuncionalidade){
        // The three conditions passed to one where call are joined with AND; each call runs a new
        // query and returns a possibly empty list.
        return daoSession.getAvaliacaoQuestionarioDao().queryBuilder().where
                (AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(idUsuario),
                        AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)).list();
    }

    public static AvaliacaoQuestionario getAvaliacaoQuestionario(Integer idUsuario,Integer idCodigo,Integer tipoFormulario ,Integer idTipoAreaFuncionalidade){
        // Adds the questionnaire id to the three list filters. unique() returns null when nothing
        // matches and throws DaoException if more than one row does, so at most one stored entry
        // may exist per combination.
        return daoSession.getAvaliacaoQuestionarioDao().queryBuilder().where
                (AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(idUsuario),
                        AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idCodigo),
                        AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)).unique();
    }

    /** Queries the images matching this entry's area, subordinate, form type and questionnaire on every call. */
    public List<AvaliacaoImagem> getAvaliacaoImagemList() {
        // Built fresh on each call, unlike the item list, so new images appear at once but each
        // call costs a query.
        QueryBuilder<AvaliacaoImagem> qb = daoSession.getAvaliacaoImagemDao().queryBuilder();
        // Successive where calls add conditions joined with AND. The values come from this
        // entity's getters, so all four fields should be set before calling.
        qb.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        qb.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(getIdSubordinado()));
        qb.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        qb.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        return qb.list();
    }

    public void deleteAll(List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItemList) {
        // Deletes the given items one by one rather than this entity's own cached list; an empty
        // list does nothing and a null list throws NullPointerException before any delete.
        for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItemList) {
            avaliacaoQuestionarioItem.delete();
        }
    }
}
