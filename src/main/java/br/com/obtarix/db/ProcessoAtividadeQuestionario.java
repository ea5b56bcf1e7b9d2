/*
 * Questionnaire answer record that Gson fills from JSON and greenDAO stores as a row. Its scalar
 * fields are plain get/set pairs. The DAO handles come from the application-wide session when an
 * instance is created, and __setDaoSession can swap or clear them. The item lists are loaded
 * lazily: a getter queries, then stores the result under a lock only if nothing was cached
 * meanwhile. Two of those getters share one cache, and resetProcessoAtividadeQuestionarioItemList
 * clears both caches. insert, delete, update and refresh check that the entity is attached and
 * then hand off to the DAO.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;

public class ProcessoAtividadeQuestionario {

    /**
     * Public and exposed so Gson can fill it from the JSON payload. Once filled, the lazy getters
     * below, except the controlador one, return it as is and never query.
     */
    @Expose
    @SerializedName("ListaProcessoAtividadeQuestionarioItem")
    public  List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItemList;

    /**
     * Separate cache for the controlador-filtered items. Being transient, Gson neither reads nor
     * writes it.
     */
    private transient List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItemControladorList;

    /**
     * Gson creates objects through the no-argument constructor when one exists, so this
     * initializer also runs for parsed instances and they start attached to the shared session.
     */
    private transient DaoSession daoSession = ObtarixApplication.getDaoSession();

    /**
     * Depends on daoSession above being initialized first, since field initializers run in
     * declaration order; __throwIfDetached treats a null value here as detached.
     */
    private transient ProcessoAtividadeQuestionarioDao myDao = daoSession.getProcessoAtividadeQuestionarioDao();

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

    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose
    @SerializedName("Correta")
    private Boolean correta;

    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;

    @Expose
    @SerializedName("IdProcesso")
    private Integer idProcesso;

    @Expose
    @SerializedName("IdProcessoAtividade")
    private Integer idProcessoAtividade;

    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    @Expose
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;

    @Expose
    @SerializedName("Nota")
    private Double nota;

    @Expose
    @SerializedName("Resposta")
    private String resposta;

    @Expose
    @SerializedName("RespostaAcao")
    private String respostaAcao;

    @Expose
    @SerializedName("Criterio")
    private String criterio;

    @Expose
    @SerializedName("IdQuestionarioCriterio")
    private Integer idQuestionarioCriterio;

    @Expose
    @SerializedName("IdTipoCriterio")
    private Integer idTipoCriterio;

    @Expose
    @SerializedName("CriterioDescricao")
    private String criterioDescricao;

    @Expose
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose
    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @Expose
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;

    @Expose
    @SerializedName("Controlador")
    private String controlador;


    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }


    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }





    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }




    public Integer getIdTipoCriterio() {
        return idTipoCriterio;
    }

    public void setIdTipoCriterio(Integer idTipoCriterio) {
        this.idTipoCriterio = idTipoCriterio;
    }

    public Integer getIdQuestionarioCriterio() {
        return idQuestionarioCriterio;
    }

    public void setIdQuestionarioCriterio(Integer idQuestionarioCriterio) {
        this.idQuestionarioCriterio = idQuestionarioCriterio;
    }

    public String getCriterio() {
        return criterio;
    }

    public void setCriterio(String criterio) {
        this.criterio = criterio;
    }

    public String getRespostaAcao() {
        return respostaAcao;
    }

    public void setRespostaAcao(String respostaAcao) {
        this.respostaAcao = respostaAcao;
    }

    public String getResposta() {
        return resposta;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }

    public Double getNota() {
        return nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Integer getIdProcessoAtividade() {
        return idProcessoAtividade;
    }

    public void setIdProcessoAtividade(Integer idProcessoAtividade) {
        this.idProcessoAtividade = idProcessoAtividade;
    }

    public Integer getIdProcesso() {


        return idProcesso;
    }

    public void setIdProcesso(Integer idProcesso) {
        this.idProcesso = idProcesso;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Boolean getCorreta() {
        return correta;
    }

    public void setCorreta(Boolean correta) {
        this.correta = correta;
    }

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public String getDataInclusao() {
        return dataInclusao;
    }

    public void setDataInclusao(String dataInclusao) {
        this.dataInclusao = dataInclusao;
    }

    public String getDataAtualizacao() {
        return dataAtualizacao;
    }

    public void setDataAtualizacao(String dataAtualizacao) {
        this.dataAtualizacao = dataAtualizacao;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public String getCriterioDescricao() {
        return criterioDescricao;
    }

    public void setCriterioDescricao(String criterioDescricao) {
        this.criterioDescricao = criterioDescricao;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }



    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    /**
     * Declared after its accessors, but Gson and the full constructor treat it like any other
     * field; the JSON key is NomeQuestionario.
     */
    @Expose
    @SerializedName("NomeQuestionario")
    private String questionario;



    @Expose(serialize = false)
    private Long processoAtividadeId;

    public Long getProcessoAtividadeId() {
        return processoAtividadeId;
    }

    public void setProcessoAtividadeId(Long processoAtividadeId) {
        this.processoAtividadeId = processoAtividadeId;
    }

    public ProcessoAtividadeQuestionario() {
    }

    public ProcessoAtividadeQuestionario(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional and must follow exactly this order of 25 values; neither item-list
     * cache is set here, so both start empty and load on first access.
     */
    public ProcessoAtividadeQuestionario(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Boolean correta, String GUID, Integer idCriterio, Integer idProcesso, Integer idProcessoAtividade, Integer idQuestionario, Integer idTipoIndicador, Double nota, String resposta, String respostaAcao, String criterio, Integer idQuestionarioCriterio, Integer idTipoCriterio, String criterioDescricao, Integer idTipoAreaFuncionalidade, Integer idFormulario, Integer idTipoFormulario, String controlador, String questionario, Long processoAtividadeId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.correta = correta;
        this.GUID = GUID;
        this.idCriterio = idCriterio;
        this.idProcesso = idProcesso;
        this.idProcessoAtividade = idProcessoAtividade;
        this.idQuestionario = idQuestionario;
        this.idTipoIndicador = idTipoIndicador;
        this.nota = nota;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.criterio = criterio;
        this.idQuestionarioCriterio = idQuestionarioCriterio;
        this.idTipoCriterio = idTipoCriterio;
        this.criterioDescricao = criterioDescricao;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idFormulario = idFormulario;
        this.idTipoFormulario = idTipoFormulario;
        this.controlador = controlador;
        this.questionario = questionario;
        this.processoAtividadeId = processoAtividadeId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, and every later insert, delete, update or refresh then
        // throws DaoException; a non-null session also replaces the DAO that field initialization
        // set up.
        myDao = daoSession != null ? daoSession.getProcessoAtividadeQuestionarioDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }



    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<ProcessoAtividadeQuestionarioItem> getProcessoAtividadeQuestionarioItemList() {
        // A list that is non-null, whether set by Gson, by a previous call or by the GUID getter,
        // is returned without querying, even if it is empty.
        if (processoAtividadeQuestionarioItemList == null) {
            __throwIfDetached();
            ProcessoAtividadeQuestionarioItemDao targetDao = daoSession.getProcessoAtividadeQuestionarioItemDao();
            // The query runs outside the lock, so two threads on the first call may both query;
            // the one that takes the lock first stores its list, and the other's result is thrown
            // away.
            List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItemListNew = targetDao.

                    _queryProcessoAtividadeQuestionario_ProcessoAtividadeQuestionarioItemList(id);
            // The second null check inside the lock makes sure a cached list is never replaced, so
            // every caller after the first store gets the same list object.
            synchronized (this) {
                if (processoAtividadeQuestionarioItemList == null) {
                    processoAtividadeQuestionarioItemList = processoAtividadeQuestionarioItemListNew;
                }
            }
        }
        return processoAtividadeQuestionarioItemList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    synchronized public void resetProcessoAtividadeQuestionarioItemList() {
        // Both caches are cleared together, so after a reset the id-based, GUID-based and
        // controlador-based getters all query again on their next call.
        processoAtividadeQuestionarioItemList = null;
        processoAtividadeQuestionarioItemControladorList = null;
    }

    /** Convenient call for {@link AbstractDao#insertOrReplace(Object)}.
     Entity must attached to an entity context.
     */
    public long insert() {
        __throwIfDetached();
        // insertOrReplace returns the row id; an existing row with the same key is overwritten
        // rather than raising a conflict.
        return myDao.insertOrReplace(this);
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}.
     Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}.
     Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}.
     Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // Only myDao is checked; daoSession is used directly by the lazy getters after this
        // passes.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }




    /** Items matching this entity's controlador; kept in its own cache, apart from the other getters. */
    public List<ProcessoAtividadeQuestionarioItem> getProcessoAtividadeQuestionarioItemGUIDList() {
        // Filled on the first call. Later calls return that same list until
        // resetProcessoAtividadeQuestionarioItemList() clears it.
        if (processoAtividadeQuestionarioItemControladorList == null) {
            __throwIfDetached();
            ProcessoAtividadeQuestionarioItemDao targetDao = daoSession.getProcessoAtividadeQuestionarioItemDao();

            // Filters only by controlador, not by id or GUID, so two entities with the same
            // controlador get lists of the same rows; if the field is changed later, the cached
            // list keeps the old result until a reset.
            List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItemListNew = targetDao.queryBuilder()
                          .where(ProcessoAtividadeQuestionarioItemDao.Properties.Controlador.eq(getControlador()))
                          .list();

            synchronized (this) {
                // Same check-then-store pattern as the id-based getter: a list cached by another
                // thread during the query wins.
                if (processoAtividadeQuestionarioItemControladorList == null) {
                    processoAtividadeQuestionarioItemControladorList = processoAtividadeQuestionarioItemListNew;
                }
            }
        }

        return processoAtividadeQuestionarioItemControladorList;
    }

    /** Items linked to this entity through its GUID; shares the cached item list with the other getters. */
    public List<ProcessoAtividadeQuestionarioItem> getProcessoAtividadeQuestionarioItemProcessoAtividadeQuestionarioGUID() {
        // Filters by this entity's GUID, but the result is kept in the same cache as
        // getProcessoAtividadeQuestionarioItemList().
        if (processoAtividadeQuestionarioItemList == null) {
            // Because this checks the shared cache, the filter applied depends on call order. For
            // example, if getProcessoAtividadeQuestionarioItemList ran first, this returns the
            // id-based rows and the GUID filter never runs; in the reverse order, the id-based
            // getter returns the GUID rows.
            __throwIfDetached();
            ProcessoAtividadeQuestionarioItemDao targetDao = daoSession.getProcessoAtividadeQuestionarioItemDao();

            // Matches items whose ProcessoAtividadeQuestionarioGUID equals this entity's GUID
            // field, which is the value Gson reads from the GUID key.
            List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItemListNew = targetDao.queryBuilder()
                    .where(ProcessoAtividadeQuestionarioItemDao.Properties.ProcessoAtividadeQuestionarioGUID.eq(getGUID()))
                    .list();

            synchronized (this) {
                if (processoAtividadeQuestionarioItemList == null) {
                    processoAtividadeQuestionarioItemList = processoAtividadeQuestionarioItemListNew;
                }
            }
        }

        return processoAtividadeQuestionarioItemList;
    }

    public void deleteAll(List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItemList) {
        // Deletes each element of the given list one at a time, in list order; an empty list does
        // nothing. This method does not reset this entity's caches, so call
        // resetProcessoAtividadeQuestionarioItemList to see the change.
        for(ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem : processoAtividadeQuestionarioItemList) {
            processoAtividadeQuestionarioItem.delete();
        }
    }



    public List<AtividadeImagem> getProcessoAtividadeImagemList() {

        // Unlike the item getters, nothing is cached here: every call builds and runs a new query,
        // and no detached check comes first.
        QueryBuilder<AtividadeImagem> queryBuilderI = daoSession.getAtividadeImagemDao().queryBuilder();
        // greenDAO combines successive where calls with AND, so a row must match all four values:
        // tipo formulário, tipo área funcionalidade, questionário and controlador.
        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        queryBuilderI.where(AtividadeImagemDao.Properties.Controlador.eq(getControlador()));

        // Runs the query and returns a new list of matching rows each time; when nothing matches,
        // the list is empty.
        return queryBuilderI.list();
    }
}
