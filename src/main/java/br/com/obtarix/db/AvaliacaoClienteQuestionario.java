/*
 * Persists one client questionnaire answer as a greenDAO entity and holds the static helpers that
 * save answers, product items and photos around it. Each save helper first finds the answer row by
 * form type, functional area and client, and in some helpers also by questionnaire or subordinate,
 * and inserts it when absent. It then finds or creates item or image rows that point back to the
 * answer row by its row key or by its GUID. Save helpers report through TreatmentObtarix: isReturn
 * false on success, true with a message when an exception is caught. Queries and writes go through
 * the static daoSession and myDao, shared by every instance and set when the class loads.
 */
package br.com.obtarix.db;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class AvaliacaoClienteQuestionario {

    @Expose(serialize = false)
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
     * Integer id received as "Id" in JSON, kept apart from the local Long key.
     * getAvaliacaoClienteQuestionarioByIdCodigo and several image queries filter on it.
     */
    @Expose(serialize = false)
    @SerializedName("Id")
    private Integer idCodigo;

    @Expose(serialize = false)
    @SerializedName("IdAvaliacao")
    private Integer idAvaliacao;

    @Expose(serialize = false)
    @SerializedName("IdAvaliacaoCliente")
    private Integer idAvaliacaoCliente;

    @Expose
    @SerializedName("IdCriterio")
    private Integer idCriterio;

    @Expose
    @SerializedName("IdQuestionario")
    private Integer idQuestionario;

    @Expose
    @SerializedName("Nota")
    private Double nota;

    @Expose
    @SerializedName("Observacao")
    private String observacao;

    @Expose(serialize = false)
    @SerializedName("IdTipoAreaFuncionalidade")
    private Integer idTipoAreaFuncionalidade;

    @Expose(serialize = false)
    @SerializedName("IdTipoFormulario")
    private Integer idTipoFormulario;

    /**
     * A save helper generates it when it creates the row. Items made by
     * saveAvaliacaoQuestionarioItem, saveAvQuestItemShare and saveUnificado copy it. Images from
     * saveAvaliacaoImagem and saveAvaliacaoImagemQuestionario store it in GUIDAvaliacao.
     */
    @Expose
    @SerializedName("GUID")
    private String GUID;

    @Expose(serialize = false)
    @SerializedName("IdCliente")
    private Integer idCliente;

    /**
     * Only saveAvaliacaoImagemQuestionario sets it, from idUsuario; rows created by the other save
     * helpers keep it null. The getters that filter on IdSubordinado therefore find only rows made
     * by that helper or received with the value.
     */
    @Expose
    @SerializedName("IdSubordinado")
    private Integer idSubordinado;

    @Expose(serialize = false)
    @SerializedName("Criterio")
    private String criterio;

    @Expose
    @SerializedName("Resposta")
    private String resposta;

    @Expose
    @SerializedName("RespostaAcao")
    private String respostaAcao;

    @Expose
    @SerializedName("Correta")
    private Boolean correta;

    @Expose(serialize = false)
    @SerializedName("IdQuestionarioCriterio")
    private Integer idQuestionarioCriterio;

    @Expose(serialize = false)
    @SerializedName("IdTipoCriterio")
    private Integer idTipoCriterio;

    @Expose(serialize = false)
    @SerializedName("CriterioDescricao")
    private String criterioDescricao;

    @Expose(serialize = false)
    @SerializedName("IsPreenchido")
    private Boolean isPreenchido;

    @Expose(serialize = false)
    @SerializedName("Questionario")
    private String questionario;

    @Expose(serialize = false)
    @SerializedName("Produto")
    private String produto;

    @Expose(serialize = false)
    @SerializedName("IdPasso")
    private Integer idPasso;

    @Expose(serialize = false)
    @SerializedName("Passo")
    private String passo;

    @Expose
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;

    @Expose
    @SerializedName("IdFormulario")
    private Integer idFormulario;

    @Expose(serialize = false)
    @SerializedName("Controlador")
    private String controlador;

    @Expose
    @SerializedName("DataPreenchimento")
    private String dataPreenchimento;

    @Expose
    @SerializedName("RespostaAgrupada")
    private String respostaAgrupada;

    /**
     * The save helpers fill it from avaliacaoCliente.getId(). The exceptions are saveFotoAcaoPDV,
     * saveAvaliacaoImagem and saveAvaliacaoImagemQuestionario, which use avaliacao.getId().
     */
    @Expose(serialize = false)
    private Long avaliacaoClienteId;


    /**
     * Item rows that point to this row through its key. It is null until
     * getAvaliacaoClienteQuestionarioItemList loads it or JSON fills it. Gson writes it out, so an
     * unloaded list is sent as absent.
     */
    @Expose
    @SerializedName("ListaAvaliacaoClienteQuestionarioItem")
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItemList;

    public AvaliacaoClienteQuestionario() {
    }


    public AvaliacaoClienteQuestionario(Long id) {
        this.id = id;
    }

    /**
     * Sets every stored column field but leaves the item list null, so the list is loaded lazily
     * on first access.
     */
    public AvaliacaoClienteQuestionario(Long id, Boolean ativo, String dataAtualizacao, String dataInclusao, Integer idCodigo, Integer idAvaliacao,
                                        Integer idAvaliacaoCliente, Integer idCriterio, Integer idQuestionario, Double nota, String observacao, Integer idTipoAreaFuncionalidade,
                                        Integer idTipoFormulario, String GUID, Integer idCliente, Integer idSubordinado, String criterio, String resposta, String respostaAcao, Boolean correta,
                                        Integer idQuestionarioCriterio, Integer idTipoCriterio, String criterioDescricao, Boolean isPreenchido, String questionario, String produto, Integer idPasso,
                                        String passo, Integer idTipoIndicador, Integer idFormulario, String controlador, String dataPreenchimento, String respostaAgrupada,
                                        Long avaliacaoClienteId) {
        this.id = id;
        this.ativo = ativo;
        this.dataAtualizacao = dataAtualizacao;
        this.dataInclusao = dataInclusao;
        this.idCodigo = idCodigo;
        this.idAvaliacao = idAvaliacao;
        this.idAvaliacaoCliente = idAvaliacaoCliente;
        this.idCriterio = idCriterio;
        this.idQuestionario = idQuestionario;
        this.nota = nota;
        this.observacao = observacao;
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
        this.idTipoFormulario = idTipoFormulario;
        this.GUID = GUID;
        this.idCliente = idCliente;
        this.idSubordinado = idSubordinado;
        this.criterio = criterio;
        this.resposta = resposta;
        this.respostaAcao = respostaAcao;
        this.correta = correta;
        this.idQuestionarioCriterio = idQuestionarioCriterio;
        this.idTipoCriterio = idTipoCriterio;
        this.criterioDescricao = criterioDescricao;
        this.isPreenchido = isPreenchido;
        this.questionario = questionario;
        this.produto = produto;
        this.idPasso = idPasso;
        this.passo = passo;
        this.idTipoIndicador = idTipoIndicador;
        this.idFormulario = idFormulario;
        this.controlador = controlador;
        this.dataPreenchimento = dataPreenchimento;
        this.respostaAgrupada = respostaAgrupada;
        this.avaliacaoClienteId = avaliacaoClienteId;
    }

    /**
     * Both fields are static, so one session and one DAO serve every instance. They are filled
     * when the class loads, so ObtarixApplication.getDaoSession() must already return a session by
     * then. If it returns null, the second initializer throws and class initialization fails.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient AvaliacaoClienteQuestionarioDao myDao = daoSession.getAvaliacaoClienteQuestionarioDao();

    /**
     * Swaps the session and DAO for the whole class, not just this object, because both fields are
     * static. Passing null makes myDao null, so every method calling __throwIfDetached throws
     * DaoException. Methods that use daoSession directly fail with NullPointerException instead;
     * the save helpers report that as an error result.
     */
    public void __setDaoSession(DaoSession daoSession) {
        AvaliacaoClienteQuestionario.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getAvaliacaoClienteQuestionarioDao() : null;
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

    public void setIdCodigo(Integer IdCodigo) {
        this.idCodigo = IdCodigo;
    }

    public Integer getIdAvaliacao() {
        return idAvaliacao;
    }

    public void setIdAvaliacao(Integer idAvaliacao) {
        this.idAvaliacao = idAvaliacao;
    }

    public Integer getIdAvaliacaoCliente() {
        return idAvaliacaoCliente;
    }

    public void setIdAvaliacaoCliente(Integer idAvaliacaoCliente) {
        this.idAvaliacaoCliente = idAvaliacaoCliente;
    }

    public Integer getIdCriterio() {
        return idCriterio;
    }

    public void setIdCriterio(Integer idCriterio) {
        this.idCriterio = idCriterio;
    }

    public Integer getIdQuestionario() {
        return idQuestionario;
    }

    public void setIdQuestionario(Integer idQuestionario) {
        this.idQuestionario = idQuestionario;
    }

    public Double getNota() {
        return nota;
    }

    public void setNota(Double nota) {
        this.nota = nota;
    }

    public String getObservacao() {
        return observacao;
    }

    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }

    public Integer getIdTipoAreaFuncionalidade() {
        return idTipoAreaFuncionalidade;
    }

    public void setIdTipoAreaFuncionalidade(Integer idTipoAreaFuncionalidade) {
        this.idTipoAreaFuncionalidade = idTipoAreaFuncionalidade;
    }

    public Integer getIdTipoFormulario() {
        return idTipoFormulario;
    }

    public void setIdTipoFormulario(Integer idTipoFormulario) {
        this.idTipoFormulario = idTipoFormulario;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public Integer getIdCliente() {
        return idCliente;
    }

    public void setIdCliente(Integer idCliente) {
        this.idCliente = idCliente;
    }

    public Integer getIdSubordinado() {
        return idSubordinado;
    }

    public void setIdSubordinado(Integer idSubordinado) {
        this.idSubordinado = idSubordinado;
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

    public Boolean getIsPreenchido() {
        return isPreenchido;
    }

    public void setIsPreenchido(Boolean isPreenchido) {
        this.isPreenchido = isPreenchido;
    }

    public String getQuestionario() {
        return questionario;
    }

    public void setQuestionario(String questionario) {
        this.questionario = questionario;
    }

    public String getProduto() {
        return produto;
    }

    public void setProduto(String produto) {
        this.produto = produto;
    }

    public Integer getIdPasso() {
        return idPasso;
    }

    public void setIdPasso(Integer idPasso) {
        this.idPasso = idPasso;
    }

    public String getPasso() {
        return passo;
    }

    public void setPasso(String passo) {
        this.passo = passo;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Long getAvaliacaoClienteId() {
        return avaliacaoClienteId;
    }

    public String getControlador() {
        return controlador;
    }

    public void setControlador(String controlador) {
        this.controlador = controlador;
    }

    public String getDataPreenchimento() {
        return dataPreenchimento;
    }

    public void setDataPreenchimento(String dataPreenchimento) {
        this.dataPreenchimento = dataPreenchimento;
    }

    public String getRespostaAgrupada() {
        return respostaAgrupada;
    }

    public void setRespostaAgrupada(String respostaAgrupada) {
        this.respostaAgrupada = respostaAgrupada;
    }

    public void setAvaliacaoClienteId(Long avaliacaoClienteId) {
        this.avaliacaoClienteId = avaliacaoClienteId;
    }

    /**
     * On the first call it loads the items linked to this row's id and caches the list, an empty
     * list included. Later calls return the same list without querying.
     * resetAvaliacaoClienteQuestionarioItemList clears the cache and
     * getAvaliacaoClienteQuestionarioItemListNew reloads it. Items inserted later by the save
     * helpers are not added to a list already cached.
     */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItemList() {
        if (avaliacaoClienteQuestionarioItemList == null) {
            // Throws DaoException when the class has no DAO, before the session is touched.
            __throwIfDetached();
            AvaliacaoClienteQuestionarioItemDao targetDao = daoSession.getAvaliacaoClienteQuestionarioItemDao();
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItemListNew = targetDao._queryAvaliacaoClienteQuestionario_AvaliacaoClienteQuestionarioItemList(id);
            // The query runs outside the lock. If two threads load at once, both query, but only
            // the first result is stored and both return that stored list.
            synchronized (this) {
                if (avaliacaoClienteQuestionarioItemList == null) {
                    avaliacaoClienteQuestionarioItemList = avaliacaoClienteQuestionarioItemListNew;
                }
            }
        }
        return avaliacaoClienteQuestionarioItemList;
    }

    /**
     * Always reloads the item list from the database, replacing the cached one.
     */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItemListNew() {
        // Queries every time, unlike the lazy getter. The detach check only looks at the
        // class-wide myDao.
        __throwIfDetached();
        AvaliacaoClienteQuestionarioItemDao targetDao = daoSession.getAvaliacaoClienteQuestionarioItemDao();
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItemListNew = targetDao._queryAvaliacaoClienteQuestionario_AvaliacaoClienteQuestionarioItemList(id);
        // The new list replaces any cached one under the same lock the lazy getter uses, so from
        // then on the lazy getter returns it.
        synchronized (this) {
            avaliacaoClienteQuestionarioItemList = avaliacaoClienteQuestionarioItemListNew;
        }
        return avaliacaoClienteQuestionarioItemList;
    }


    /**
     * Only drops the cached reference; the next getAvaliacaoClienteQuestionarioItemList call
     * queries again.
     */
    public synchronized void resetAvaliacaoClienteQuestionarioItemList() {
        avaliacaoClienteQuestionarioItemList = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public Long insertOrReplace() {
        // Returns the row key from insertOrReplace. With a null id a new row is added and its key
        // is written into id; otherwise the row with that key is replaced.
        __throwIfDetached();
        return myDao.insertOrReplace(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    /**
     * Saves the argument rather than this object; the helpers call it as row.insert(row). The
     * detach check tests only the static DAO, so any instance can save any other. Because
     * insertOrReplace is used, a row whose id already exists is overwritten.
     */
    public void insert(AvaliacaoClienteQuestionario avaliacaoClienteQuestionario) {
        __throwIfDetached();
        myDao.insertOrReplace(avaliacaoClienteQuestionario);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#insertOrReplace(Object)}.
     * Entity must attached to an entity context.
     */
    public void insert() {
        __throwIfDetached();
        myDao.insertOrReplace(this);
    }


    /**
     * Detached means the class-wide myDao is null, as after __setDaoSession(null). It says nothing
     * about this particular object, so a new, never-saved object passes the check.
     */
    private void __throwIfDetached() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }


    /**
     * Finds or creates the answer row for this form type, area and client, then finds or creates
     * the item for the product under it. Only missing rows are written. When the item already
     * exists nothing about it changes, so value is stored only on the first call for a product,
     * and note only when the answer row itself is new.
     */
    public static TreatmentObtarix saveAvaliacaoQuestionarioItem(
            UtilPresenter presenterUtil,
            ObjetoProduto objetoProduto,
            Avaliacao avaliacao,
            AvaliacaoCliente avaliacaoCliente,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Questionario questionario,
            Cliente cliente, Categoria categoria, double value, String note) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // unique() returns null when no row matches and throws DaoException when more than one
            // does; the catch below turns that into an error result. The lookup ignores
            // questionnaire and subordinate, so it can match a row written by saveUnificado or
            // saveAvaliacaoImagemQuestionario for the same form type, area and client.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                    .unique();

            if (avaliacaoClienteQuestionario == null) {
                //AvaliacaoClienteQuestionario
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // IdAvaliacaoCliente is 0 on rows made here. The link to the parent record is
                // carried by avaliacaoClienteId, set a few lines below.
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao(note);
                // New GUID for the answer row. The item created below reuses it instead of
                // generating its own.
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // insertOrReplace lets greenDAO write the new key into id, which the item needs
                // when it calls setAvaliacaoClienteQuestionarioId. So this insert must come before
                // the item is built.
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            }

            // Items are keyed by product id plus form type, area and client, not by the answer
            // row's key. The same product under the same form type, area and client therefore maps
            // to one item, whichever answer row it was created under.
            AvaliacaoClienteQuestionarioItem questionarioItem = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                    .unique();

            if (questionarioItem == null) {

                questionarioItem = new AvaliacaoClienteQuestionarioItem();
                questionarioItem.setAtivo(true);
                questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setFrenteProduto(0);
                // Copies the answer row's GUID, so the item and its answer row carry the same
                // GUID.
                questionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                questionarioItem.setIdAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                questionarioItem.setIsProdutoPresente(true);
                questionarioItem.setQuantidade(0);
                questionarioItem.setTotalFrente(0);
                questionarioItem.setValorItem(value);
                questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                questionarioItem.setIdCliente(cliente.getIdCodigo());
                // Links the item to its answer row by local key. id was set either by the lookup
                // above or by the insert.
                questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());

                // Copies product identity, price limits, name, description, type and image.
                // idCodigo takes the product id as well.
                if (objetoProduto != null) {
                    questionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                    questionarioItem.setIdProduto(objetoProduto.getIdProduto());
                    questionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                    questionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                    questionarioItem.setNomeItem(objetoProduto.getProduto());
                    questionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                    questionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                    questionarioItem.setImagemItem(objetoProduto.getImagem());
                }

                // Copies category, sub-category, brand and product-publicity ids and names from
                // the category when one is given.
                if(categoria != null){
                    questionarioItem.setIdCategoria(categoria.getIdCategoria());
                    questionarioItem.setIdSubCategoria(categoria.getIdSubCategoria() != null ? categoria.getIdSubCategoria() : null);
                    questionarioItem.setIdMarca(categoria.getIdMarca());
                    questionarioItem.setIdTipoDivulgacaoProduto(categoria.getIdTipoDivulgacaoProduto() != null ? categoria.getIdTipoDivulgacaoProduto() : null);
                    questionarioItem.setIdDivulgacaoProduto(categoria.getIdDivulgacaoProduto());
                    questionarioItem.setCategoria(categoria.getCategoria());
                    questionarioItem.setSubCategoria(categoria.getSubCategoria() != null ? categoria.getSubCategoria() : null);
                    questionarioItem.setMarca(categoria.getMarca());
                    questionarioItem.setDivulgacaoProduto(categoria.getDivulgacaoProduto());
                    questionarioItem.setTipoDivulgacaoProduto(categoria.getTipoDivulgacaoProduto() != null ? categoria.getTipoDivulgacaoProduto() : null);
                }

                questionarioItem.insert(questionarioItem);
            }

            // isReturn false with an empty message marks success. Callers test isReturn for an
            // error, not for a result value.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * For the answer row and for a new item it works like saveAvaliacaoQuestionarioItem. When the
     * item already exists it is rewritten: value, then product fields, then category fields are
     * applied, and the row is saved with update(). note still reaches only a newly created answer
     * row.
     */
    public static TreatmentObtarix saveAvQuestItemShare(
            UtilPresenter presenterUtil,
            ObjetoProduto objetoProduto,
            Avaliacao avaliacao,
            AvaliacaoCliente avaliacaoCliente,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Questionario questionario,
            Cliente cliente, Categoria categoria, double value, String note) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                    .unique();

            if (avaliacaoClienteQuestionario == null) {
                //AvaliacaoClienteQuestionario
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao(note);
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            }

            AvaliacaoClienteQuestionarioItem questionarioItem = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                    .unique();

            if (questionarioItem == null) {

                questionarioItem = new AvaliacaoClienteQuestionarioItem();
                questionarioItem.setAtivo(true);
                questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setFrenteProduto(0);
                questionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                questionarioItem.setIdAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                questionarioItem.setIsProdutoPresente(true);
                questionarioItem.setQuantidade(0);
                questionarioItem.setTotalFrente(0);
                questionarioItem.setValorItem(value);
                questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                questionarioItem.setIdCliente(cliente.getIdCodigo());
                questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());

                if (objetoProduto != null) {
                    questionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                    questionarioItem.setIdProduto(objetoProduto.getIdProduto());
                    questionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                    questionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                    questionarioItem.setNomeItem(objetoProduto.getProduto());
                    questionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                    questionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                    questionarioItem.setImagemItem(objetoProduto.getImagem());
                }

                if(categoria != null){
                    questionarioItem.setIdCategoria(categoria.getIdCategoria());
                    questionarioItem.setIdSubCategoria(categoria.getIdSubCategoria() != null ? categoria.getIdSubCategoria() : null);
                    questionarioItem.setIdMarca(categoria.getIdMarca());
                    questionarioItem.setIdTipoDivulgacaoProduto(categoria.getIdTipoDivulgacaoProduto() != null ? categoria.getIdTipoDivulgacaoProduto() : null);
                    questionarioItem.setIdDivulgacaoProduto(categoria.getIdDivulgacaoProduto());
                    questionarioItem.setCategoria(categoria.getCategoria());
                    questionarioItem.setSubCategoria(categoria.getSubCategoria() != null ? categoria.getSubCategoria() : null);
                    questionarioItem.setMarca(categoria.getMarca());
                    questionarioItem.setDivulgacaoProduto(categoria.getDivulgacaoProduto());
                    questionarioItem.setTipoDivulgacaoProduto(categoria.getTipoDivulgacaoProduto() != null ? categoria.getTipoDivulgacaoProduto() : null);
                }

                questionarioItem.insert(questionarioItem);
            } else {

                // Existing item: value always replaces the stored one, even when product and
                // category are both null.
                questionarioItem.setValorItem(value);

                if (objetoProduto != null) {
                    questionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                    questionarioItem.setIdProduto(objetoProduto.getIdProduto());
                    questionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                    questionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                    questionarioItem.setNomeItem(objetoProduto.getProduto());
                    questionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                    questionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                    questionarioItem.setImagemItem(objetoProduto.getImagem());
                }

                // Runs after the product block, so when both are given the category name set
                // through setNomeItem overrides the product name. For example, a product named "P"
                // and a category named "C" leave nomeItem as "C". A new item in the branch above
                // keeps the product name instead.
                if(categoria != null){
                    questionarioItem.setIdCategoria(categoria.getIdCategoria());
                    questionarioItem.setIdSubCategoria(categoria.getIdSubCategoria() != null ? categoria.getIdSubCategoria() : null);
                    questionarioItem.setIdMarca(categoria.getIdMarca());
                    questionarioItem.setIdTipoDivulgacaoProduto(categoria.getIdTipoDivulgacaoProduto() != null ? categoria.getIdTipoDivulgacaoProduto() : null);
                    questionarioItem.setIdDivulgacaoProduto(categoria.getIdDivulgacaoProduto());
                    questionarioItem.setCategoria(categoria.getCategoria());
                    questionarioItem.setSubCategoria(categoria.getSubCategoria() != null ? categoria.getSubCategoria() : null);
                    questionarioItem.setMarca(categoria.getMarca());
                    questionarioItem.setDivulgacaoProduto(categoria.getDivulgacaoProduto());
                    questionarioItem.setTipoDivulgacaoProduto(categoria.getTipoDivulgacaoProduto() != null ? categoria.getTipoDivulgacaoProduto() : null);
                    questionarioItem.setNomeItem(categoria.getCategoria());
                }

                questionarioItem.update();
                questionarioItem.refresh();
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;


    }

    /**
     * Stores one photo per category item. It finds or creates the answer row for form type, area,
     * client and questionnaire, then finds or creates the item matching the category's non-null
     * ids. Finally it finds or replaces the image tied to that item's GUID. Unlike the other
     * helpers, the item gets its own GUID, and the answer row's parent key comes from
     * avaliacao.getId().
     */
    public static TreatmentObtarix saveFotoAcaoPDV(
            UtilPresenter presenterUtil,
            ObjetoProduto objetoProduto,
            Avaliacao avaliacao,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Questionario questionario,
            Cliente cliente,
            Categoria categoria,
            double value,
            String note,
            Integer tipoAvaliacaoImagem,
            byte[] bytes) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            // Adds IdQuestionario to the key, so one answer row exists per questionnaire for a
            // given form type, area and client.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()))
                    .unique();

            if (avaliacaoClienteQuestionario == null) {
                //AvaliacaoClienteQuestionario
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao(note);
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacao.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            }

            // AvaliacaoClienteQuestionarioItem
            QueryBuilder q = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();

            // Only non-null category ids become filters. With IdCategoria 5 and every other id
            // null, the query matches items of category 5 under this form type, area and client,
            // whatever their sub-category, brand or publicity ids.
            if (categoria.getIdCategoria() != null)
                q.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoria.getIdCategoria()));
            if (categoria.getIdSubCategoria() != null)
                q.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoria.getIdSubCategoria()));
            if (categoria.getIdMarca() != null)
                q.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(categoria.getIdMarca()));
            // The publicity-type filter reads getTipoDivulgacao(), the same getter stored into
            // IdTipoDivulgacaoProduto on new items and images. The lookup and the stored value
            // therefore come from the same source.
            if (categoria.getTipoDivulgacao() != null)
                q.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoDivulgacaoProduto.eq(categoria.getTipoDivulgacao()));
            if (categoria.getIdDivulgacaoProduto() != null)
                q.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdDivulgacaoProduto.eq(categoria.getIdDivulgacaoProduto()));

            q.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            q.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            q.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));


            // As with the answer row, no match gives null and several matches throw DaoException,
            // which the catch reports as an error result.
            AvaliacaoClienteQuestionarioItem questionarioItem = (AvaliacaoClienteQuestionarioItem) q.unique();

            if (questionarioItem == null) {
                questionarioItem = new AvaliacaoClienteQuestionarioItem();
                questionarioItem.setAtivo(true);
                questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setFrenteProduto(0);
                // The item gets a fresh GUID of its own. The image lookup and any new image use it
                // as GUIDAvaliacao.
                questionarioItem.setGUID(presenterUtil.getGUID());
                // These two ids are 0 here, where the other helpers leave them null.
                questionarioItem.setIdAvaliacaoClienteQuestionario(0);
                questionarioItem.setIdTipoAvaliacaoClienteQuestionario(0);
                questionarioItem.setIsProdutoPresente(true);
                questionarioItem.setQuantidade(0);
                questionarioItem.setTotalFrente(0);
                questionarioItem.setValorItem(value);
                questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                questionarioItem.setIdCliente(cliente.getIdCodigo());

                // Category fields are copied unconditionally, null ones included. The stored item
                // therefore has the ids the lookup filtered on, plus nulls for the rest. The item
                // name is the category name.
                questionarioItem.setIdCategoria(categoria.getIdCategoria());
                questionarioItem.setIdSubCategoria(categoria.getIdSubCategoria());
                questionarioItem.setIdMarca(categoria.getIdMarca());
                questionarioItem.setIdDivulgacaoProduto(categoria.getIdDivulgacaoProduto());
                questionarioItem.setIdTipoDivulgacaoProduto(categoria.getTipoDivulgacao());
                questionarioItem.setCategoria(categoria.getCategoria());
                questionarioItem.setSubCategoria(categoria.getSubCategoria());
                questionarioItem.setMarca(categoria.getMarca());
                questionarioItem.setDivulgacaoProduto(categoria.getDivulgacaoProduto());
                questionarioItem.setTipoDivulgacaoProduto(categoria.getTipoDivulgacaoProduto());
                questionarioItem.setNomeItem(categoria.getCategoria());

                questionarioItem.insert();
            }

            // AvaliacaoImagem
            AvaliacaoImagem avaliacaoImagem = daoSession.getAvaliacaoImagemDao().queryBuilder()
                    .where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()),
                            AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()),
                            AvaliacaoImagemDao.Properties.GUIDAvaliacao.eq(questionarioItem.getGUID()))
                    .unique();

            if (avaliacaoImagem == null) {
                avaliacaoImagem = new AvaliacaoImagem();
                avaliacaoImagem.setAtivo(true);
                avaliacaoImagem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoImagem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoImagem.setGUID(presenterUtil.getGUID());
                avaliacaoImagem.setGUIDAvaliacao(questionarioItem.getGUID());
                avaliacaoImagem.setIdTipoAvaliacaoImagem(tipoAvaliacaoImagem);
                avaliacaoImagem.setBase64(presenterUtil.base64(bytes));
                avaliacaoImagem.setBytes(bytes);
                // New images start with status INICIADO; the update branch below leaves status as
                // it was.
                avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacaoImagem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoImagem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoImagem.setIdCliente(cliente.getIdCodigo());
                avaliacaoImagem.setIdQuestionario(questionario.getIdCodigo());

                avaliacaoImagem.setIdCategoria(categoria.getIdCategoria());
                avaliacaoImagem.setIdSubCategoria(categoria.getIdSubCategoria());
                avaliacaoImagem.setIdMarca(categoria.getIdMarca());
                avaliacaoImagem.setIdDivulgacaoProduto(categoria.getIdDivulgacaoProduto());
                avaliacaoImagem.setIdTipoDivulgacaoProduto(categoria.getTipoDivulgacao());

                avaliacaoImagem.insert();
                avaliacaoImagem.refresh();
            } else {
                // Existing image: only the update date, base64 text and bytes change. GUID, type
                // and category ids keep their first values, and tipoAvaliacaoImagem from this call
                // is not applied.
                avaliacaoImagem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoImagem.setBase64(presenterUtil.base64(bytes));
                avaliacaoImagem.setBytes(bytes);
                avaliacaoImagem.update();
                avaliacaoImagem.refresh();
            }
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;

    }

    /**
     * Attaches a new image to the answer row found or created for form type, area and client. No
     * image lookup is done, so each call inserts another image row. Returns true when every step
     * ran and false on any exception, with no message, unlike the TreatmentObtarix helpers.
     */
    public static boolean saveAvaliacaoImagem(UtilPresenter presenterUtil,
                                              AreaFuncionalidade areaFuncionalidade,
                                              Formulario formulario,
                                              Questionario questionario,
                                              Avaliacao avaliacao,
                                              Cliente cliente,
                                              Integer tipoAvaliacaoImagem,
                                              byte[] bytes) {
        try {

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                    .unique();

            if (avaliacaoClienteQuestionario == null) {
                //AvaliacaoClienteQuestionario
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                // A row created here gets an empty note; its other fields follow
                // saveAvaliacaoQuestionarioItem.
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacao.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            }

            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(presenterUtil.getGUID());
            // The image points at the answer row by the row's GUID, not by its key.
            // getAvaliacaoImagem finds it by form type, area, client and questionnaire, which are
            // all set below.
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(tipoAvaliacaoImagem);
            avaliacaoImagem.setBase64(presenterUtil.base64(bytes));
            avaliacaoImagem.setBytes(bytes);
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoImagem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoImagem.setIdCliente(cliente.getIdCodigo());
            avaliacaoImagem.insert(avaliacaoImagem);
            avaliacaoImagem.refresh(avaliacaoImagem);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Like saveAvaliacaoImagem but scoped to a user. The answer row is keyed by area, subordinate,
     * client, form type and questionnaire, and the result comes back as a TreatmentObtarix. Each
     * call still inserts a new image row.
     */
    public static TreatmentObtarix saveAvaliacaoImagemQuestionario(UtilPresenter presenterUtil,
                                                                 AreaFuncionalidade areaFuncionalidade,
                                                                 Formulario formulario,
                                                                 Questionario questionario,
                                                                 Avaliacao avaliacao,
                                                                 Cliente cliente,
                                                                 Integer tipoAvaliacaoImagem,
                                                                 byte[] bytes,
                                                                 int idUsuario) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            // The five filters match exactly the fields set on a row created below, including
            // IdSubordinado from idUsuario. A second call with the same arguments reuses the first
            // call's answer row.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(idUsuario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()))
                    .unique();

            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacao.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdSubordinado(idUsuario);
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            }

            AvaliacaoImagem avaliacaoImagem = new AvaliacaoImagem();
            avaliacaoImagem.setAtivo(true);
            avaliacaoImagem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoImagem.setGUID(presenterUtil.getGUID());
            avaliacaoImagem.setGUIDAvaliacao(avaliacaoClienteQuestionario.getGUID());
            avaliacaoImagem.setIdTipoAvaliacaoImagem(tipoAvaliacaoImagem);
            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacaoImagem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoImagem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoImagem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoImagem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoImagem.setIdCliente(cliente.getIdCodigo());
            avaliacaoImagem.setBase64(presenterUtil.base64(bytes));
            avaliacaoImagem.setBytes(bytes);
            avaliacaoImagem.insert(avaliacaoImagem);
            avaliacaoImagem.refresh(avaliacaoImagem);

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Saves one product's answer under a questionnaire. It finds or creates the answer row for
     * form type, questionnaire, area and client, then finds or creates the item for the product
     * under that questionnaire. A new item takes every argument. An existing item gets only the
     * counted and priced values plus resposta, so product data, criterion and parent form stay as
     * first written.
     */
    public static TreatmentObtarix saveUnificado(
            UtilPresenter presenterUtil,
            ObjetoProduto objetoProduto,
            AvaliacaoCliente avaliacaoCliente,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Questionario questionario,
            Cliente cliente,
            QuestionarioCriterio questionarioCriterio,
            Formulario formularioPai,
            Integer quantidade,
            Integer totalFrente,
            Double precoVenda,
            String validade,
            String lote,
            Boolean isRuptura,
            Boolean isProdutoCadastro,
            Double precoCompra,
            Double estoqueFisico,
            Integer frenteItem,
            String resposta) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The key includes IdQuestionario, matching the four-argument
            // getAvaliacaoClienteQuestionario, so each questionnaire has its own answer row here.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                    .unique();

            if (avaliacaoClienteQuestionario == null) {
                //AvaliacaoClienteQuestionario
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // The criterion id comes from questionarioCriterio when one is given, else null; a
                // null questionarioCriterio is accepted throughout this method.
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            } else {
                // An existing answer row is written back with update(); none of its other fields
                // are changed here.
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.update();
            }

            // The item key adds product id and questionnaire id: one item per product per
            // questionnaire under the same form type, area and client. objetoProduto must be
            // non-null, since its product id is read here; a null one ends in the error result.
            AvaliacaoClienteQuestionarioItem questionarioItem = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                    .where(
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                    .unique();


            if (questionarioItem == null) {
                questionarioItem = new AvaliacaoClienteQuestionarioItem();
                questionarioItem.setAtivo(true);
                questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                questionarioItem.setIdAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                questionarioItem.setIdCliente(cliente.getIdCodigo());
                // Parent form id and type are recorded on the item only at creation, so
                // formularioPai is read only on this branch.
                questionarioItem.setIdFormularioPai(formularioPai.getIdCodigo());
                questionarioItem.setIdTipoFormularioPai(formularioPai.getIdTipoFormulario());
                questionarioItem.setIdQuestionario(questionario.getIdCodigo());
                questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());

                // Presence is left null here, where the other item-creating helpers set it to
                // true.
                questionarioItem.setIsProdutoPresente(null);
                questionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                questionarioItem.setResposta(resposta);

                questionarioItem.setFrenteProduto(frenteItem);
                questionarioItem.setQuantidade(quantidade);
                questionarioItem.setTotalFrente(totalFrente);
                questionarioItem.setValorItem(precoVenda);
                questionarioItem.setValorItemCompra(precoCompra);
                questionarioItem.setEstoqueFisico(estoqueFisico);
                questionarioItem.setValidade(validade);
                questionarioItem.setLote(lote);
                questionarioItem.setRuptura(isRuptura);
                questionarioItem.setProdutoCadastrado(isProdutoCadastro);
                questionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                questionarioItem.setIdPosicaoDivulgacaoProduto(null);

                questionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                questionarioItem.setIdProduto(objetoProduto.getIdProduto());
                questionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                questionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                questionarioItem.setNomeItem(objetoProduto.getProduto());
                questionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                questionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                questionarioItem.setImagemItem(objetoProduto.getImagem());
                questionarioItem.insert();
            } else {
                // Update path: frenteItem, quantidade, totalFrente, both prices, stock, validade,
                // lote, the rupture flag, the registered flag and resposta replace the stored
                // values. Identity, product and category data are left as they were.
                questionarioItem.setFrenteProduto(frenteItem);
                questionarioItem.setQuantidade(quantidade);
                questionarioItem.setTotalFrente(totalFrente);
                questionarioItem.setValorItem(precoVenda);
                questionarioItem.setValorItemCompra(precoCompra);
                questionarioItem.setEstoqueFisico(estoqueFisico);
                questionarioItem.setValidade(validade);
                questionarioItem.setLote(lote);
                questionarioItem.setRuptura(isRuptura);
                questionarioItem.setProdutoCadastrado(isProdutoCadastro);
                questionarioItem.setResposta(resposta);
                questionarioItem.update();
            }
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Returns all answer rows of one user in one functional area. Rows whose IdSubordinado is
     * null, as every helper except saveAvaliacaoImagemQuestionario leaves it, are not among them.
     */
    public static List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarios(Integer idUsuario, Integer idTipoAreaFuncionalidade) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(idUsuario))
                .list();
    }

    /**
     * Same as the two-argument lookup, narrowed to one form type and client; returns an empty list
     * when nothing matches.
     */
    public static List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarios(Integer idUsuario, Integer tipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCliente) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(idUsuario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente))
                .list();
    }

    /**
     * Single row for user, client, questionnaire, form type and area. Returns null when none
     * matches; because unique() is used, more than one match throws DaoException.
     */
    public static AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(Integer idUsuario, Integer idCliente, Integer idQuestionario, Integer tipoFormulario, Integer idTipoAreaFuncionalidade) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(idUsuario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario))
                .unique();
    }

    /**
     * Same key as the answer-row lookup in saveUnificado and saveFotoAcaoPDV, with no user filter.
     * Returns null when none matches and throws DaoException when several rows match.
     */
    public static AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(Integer idCliente, Integer idQuestionario, Integer tipoFormulario, Integer idTipoAreaFuncionalidade) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario))
                .unique();
    }

    /**
     * Same filters as the four-argument getAvaliacaoClienteQuestionario, but it returns every
     * match, so several rows give a list instead of an exception.
     */
    public static List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionariosMulti(Integer idCliente, Integer idQuestionario, Integer tipoFormulario, Integer idTipoAreaFuncionalidade) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario))
                .list();
    }

    /**
     * Uses the answer-row key of saveAvaliacaoQuestionarioItem, saveAvQuestItemShare and
     * saveAvaliacaoImagem and returns all rows for that form type, area and client.
     */
    public static List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(Integer idCliente, Integer tipoFormulario, Integer idTipoAreaFuncionalidade) {
        return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente))
                .list();
    }

    /**
     * Deletes every answer row of the given client and area whose form type is among
     * idTipoFormulario. Item and image rows are not touched here.
     */
    public static boolean deleteEmpty(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer... idTipoFormulario) {

        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.in(idTipoFormulario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente))
                .list();

        // Each row goes through delete(), so a null myDao makes the first call throw DaoException
        // and stops the loop with the earlier rows already gone.
        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
            avaliacaoClienteQuestionario.delete();
        }
        // The result is false whether or not any row was deleted.
        return false;
    }

    /**
     * Deletes the answer rows for a parent's child forms. Link rows whose IdFormularioPai equals
     * idTipoFormulario give child form ids, and only child forms for cargoId are kept. Their form
     * types select the rows to delete for the area and client. For example, links to children 10
     * and 11, where form 10 has type 3 and form 11 type 4 for the cargo, delete rows of form types
     * 3 and 4.
     */
    public static void deleteInternal(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idTipoFormulario, Integer cargoId) {
        List<Formulario> aux = new ArrayList<>();
        List<Integer> cod = new ArrayList<>();

        List<FormularioPaiFilho> formularioPaiFilhos = daoSession.getFormularioPaiFilhoDao().queryBuilder()
                .where(FormularioPaiFilhoDao.Properties.IdFormularioPai.eq(idTipoFormulario))
                .list();

        for (FormularioPaiFilho formularioPaiFilho : formularioPaiFilhos) {
            // One query per link. A child id with no form for cargoId adds nothing, and a form
            // type repeated in cod does not change the IN filter.
            aux.addAll(daoSession.getFormularioDao().queryBuilder()
                    .where(FormularioDao.Properties.IdCodigo.eq(formularioPaiFilho.getIdFormularioFilho()),
                            FormularioDao.Properties.IdCargo.eq(cargoId))
                    .list());
        }

        for (Formulario formulario : aux) {
            cod.add(formulario.getIdTipoFormulario());
        }

        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.in(cod),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente))
                .list();

        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
            avaliacaoClienteQuestionario.delete();
        }
    }

    /**
     * Looks up clients whose IdCodigo equals this row's idCliente. It returns a list, so no match
     * gives an empty list and duplicates are all returned.
     */
    public List<Cliente> getCliente() {
        return daoSession.getClienteDao().queryBuilder()
                .where(ClienteDao.Properties.IdCodigo.eq(getIdCliente()))
                .list();
    }

    /**
     * True when at least one active rule of type REMOVE_OBRIGATORIEDADE_FORMULARIO exists for this
     * row's form type; the three where() conditions are ANDed.
     */
    public boolean getRemoveObrigatorioIdTipoFormulario() {
        QueryBuilder qRegra = daoSession.getRegraDao().queryBuilder();

        qRegra.where(RegraDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        qRegra.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.REMOVE_OBRIGATORIEDADE_FORMULARIO.getType()));
        qRegra.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));

        return !qRegra.list().isEmpty();
    }

    /**
     * Same rule check as getRemoveObrigatorioIdTipoFormulario, but matched on this row's form id
     * instead of its form type.
     */
    public boolean getRemoveObrigatorioIdFormulario() {
        QueryBuilder qRegra = daoSession.getRegraDao().queryBuilder();

        qRegra.where(RegraDao.Properties.IdFormulario.eq(getIdFormulario()));
        qRegra.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.REMOVE_OBRIGATORIEDADE_FORMULARIO.getType()));
        qRegra.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));

        return !qRegra.list().isEmpty();
    }

    /**
     * Finds the form for this row's form id and form type, comparing this row's area with the
     * form's IdTipoFuncionalidade.
     */
    public Formulario getFormulario() {
        QueryBuilder qFormulario = daoSession.getFormularioDao().queryBuilder();

        try {
            qFormulario.where(FormularioDao.Properties.IdCodigo.eq(getIdFormulario()));
            qFormulario.where(FormularioDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
            qFormulario.where(FormularioDao.Properties.IdTipoFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
            // unique() gives null when nothing matches. When several rows match it throws
            // DaoException, and the catch returns the first row of the same query's list.
            return (Formulario) qFormulario.unique();
        } catch (DaoException e) {
            return (Formulario) qFormulario.list().get(0);
        }
    }

    /**
     * Returns every image for this row's area, form type, client and questionnaire, whatever GUID
     * they point to. Images made by saveAvaliacaoImagem, saveAvaliacaoImagemQuestionario and
     * saveFotoAcaoPDV for the same keys are all included.
     */
    public List<AvaliacaoImagem> getAvaliacaoImagem() {
        QueryBuilder qAvaliacaoImagem = daoSession.getAvaliacaoImagemDao().queryBuilder();

        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));

        return qAvaliacaoImagem.list();
    }

    /**
     * Narrows getAvaliacaoImagem's filters to images whose IdCodigo and IdCriterio equal this
     * row's idCodigo and idCriterio. The save helpers in this class never set those two fields on
     * the images they create.
     */
    public List<AvaliacaoImagem> getListAvaliacaoImagemIdCodigoCriterio() {

        QueryBuilder qAvaliacaoImagem = daoSession.getAvaliacaoImagemDao().queryBuilder();

        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(getIdCodigo()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(getIdCriterio()));

        return qAvaliacaoImagem.list();
    }

    /**
     * Like getListAvaliacaoImagemIdCodigoCriterio, but without the IdCodigo filter.
     */
    public List<AvaliacaoImagem> getListAvaliacaoImagemIdCriterio() {

        QueryBuilder qAvaliacaoImagem = daoSession.getAvaliacaoImagemDao().queryBuilder();

        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(getIdCriterio()));

        return qAvaliacaoImagem.list();
    }

    /**
     * Uses getAvaliacaoImagem's filters plus IdCodigo equal to this row's idCodigo.
     */
    public List<AvaliacaoImagem> getAvaliacaoImagemIdCodigoList() {
        QueryBuilder qAvaliacaoImagem = daoSession.getAvaliacaoImagemDao().queryBuilder();

        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(getIdCodigo()));


        return qAvaliacaoImagem.list();
    }

    /**
     * Adds Controlador equal to this row's controlador to the filters of
     * getAvaliacaoImagemIdCodigoList.
     */
    public List<AvaliacaoImagem> getAvaliacaoImagemIdCodigoControladorList() {
        QueryBuilder qAvaliacaoImagem = daoSession.getAvaliacaoImagemDao().queryBuilder();

        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(getIdTipoAreaFuncionalidade()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCliente.eq(getIdCliente()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(getIdTipoFormulario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdQuestionario()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(getIdCodigo()));
        qAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.Controlador.eq(getControlador()));


        return qAvaliacaoImagem.list();
    }

    /**
     * True when some hierarchy row names this row's questionnaire as principal. When
     * idTipoCriterio is set, rows with that same criterion type are excluded; when it is null,
     * every row for the principal counts.
     */
    public boolean getIsCheckEmptyQuestionarioHierarquiaIdQuestionarioPrincipal() {
        QueryBuilder q = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        q.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(getIdQuestionario()));

        if (getIdTipoCriterio() != null) {
            q.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.notEq(getIdTipoCriterio()));
        }

        List<QuestionarioHierarquia> questionarioHierarquiaList = q.list();
        return !questionarioHierarquiaList.isEmpty();
    }

    /**
     * Runs the same query as getIsCheckEmptyQuestionarioHierarquiaIdQuestionarioPrincipal and puts
     * the answer in both halves of the pair: (true, true) when a hierarchy row matches, (false,
     * false) otherwise.
     */
    public KeyValuePair<Boolean, Boolean> getKeyValuePairPrincipal() {
        KeyValuePair<Boolean, Boolean> keyValuePair = new KeyValuePair<>(false, false);
        QueryBuilder q = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        q.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(getIdQuestionario()));

        if (getIdTipoCriterio() != null) {
            q.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.notEq(getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> aux = q.list();

        if (!aux.isEmpty()) {
            keyValuePair.setKey(true);
            keyValuePair.setValue(true);
        }

        return keyValuePair;
    }

    /**
     * Treats the given questionnaire as a child in the hierarchy. For each hierarchy row naming it
     * as IdQuestionario, it looks up answer rows for that row's principal questionnaire, using the
     * area, form type and avaliacaoCliente's client. The key turns true once any such answer row
     * exists. The value is false when a hierarchy row for this questionnaire carries one of the
     * answered criteria, true otherwise. With no hierarchy rows the pair stays (false, false).
     */
    public KeyValuePair<Boolean, Boolean> getKeyValuePairHerarquiaReverseSimple(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario) {
        KeyValuePair<Boolean, Boolean> keyValuePair = new KeyValuePair<>(false, false);

        QueryBuilder q = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        q.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        List<QuestionarioHierarquia> aux = q.list();

        List<Integer> acQ = new ArrayList<>();


        if (!aux.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : aux) {
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList =
                        getAvaliacaoClienteQuestionario(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(), avaliacaoCliente);

                if (!avaliacaoClienteQuestionarioList.isEmpty()) {
                    keyValuePair.setKey(true);
                    for (AvaliacaoClienteQuestionario questionario2 : avaliacaoClienteQuestionarioList) {
                        if (questionario2 != null) {
                            acQ.add(questionario2.getIdCriterio());
                        }
                    }
                }
            }
            // Reuses q, which still holds the IdQuestionario filter, and adds IdCriterio IN the
            // collected criteria. unique() throws DaoException if more than one hierarchy row
            // matches; that exception is not caught here.
            q.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(acQ));
            QuestionarioHierarquia questionarioHierarquia = (QuestionarioHierarquia) q.unique();

            // Example: questionnaire 7 has one hierarchy row with principal 3 and criterion 21. If
            // the answer row for questionnaire 3 has criterion 21, acQ is [21], the narrowed query
            // finds that row, and the pair is (true, false). Had the answer row held criterion 20,
            // nothing would match and the pair would be (true, true).
            if (questionarioHierarquia != null) {
                keyValuePair.setValue(false);
            } else {
                keyValuePair.setValue(true);
            }
        }

        return keyValuePair;
    }

    /**
     * Same steps as getKeyValuePairHerarquiaReverseSimple, except that principal answer rows are
     * looked up with getAvaliacaoClienteQuestionarioByIdCodigo. Only rows sharing this row's
     * idCodigo count, and a missing last lookup can also set the key.
     */
    public KeyValuePair<Boolean, Boolean> getKeyValuePairHerarquiaReverse(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario) {
        KeyValuePair<Boolean, Boolean> keyValuePair = new KeyValuePair<>(false, false);

        QueryBuilder qQuestionarioHierarquia = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        qQuestionarioHierarquia.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        List<QuestionarioHierarquia> questionarioHierarquiaList = qQuestionarioHierarquia.list();

        List<Integer> acQ = new ArrayList<>();
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = new ArrayList<>();

        if (!questionarioHierarquiaList.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList) {
                // Overwritten on each pass, so after the loop it holds only the rows found for the
                // last hierarchy row.
                avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(), avaliacaoCliente);
                if (!avaliacaoClienteQuestionarioList.isEmpty()) {
                    keyValuePair.setKey(true);
                    for (AvaliacaoClienteQuestionario questionario2 : avaliacaoClienteQuestionarioList) {
                        if (questionario2 != null) {
                            acQ.add(questionario2.getIdCriterio());
                        }
                    }
                }
            }
            qQuestionarioHierarquia.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(acQ));
            QuestionarioHierarquia questionarioHierarquia = (QuestionarioHierarquia) qQuestionarioHierarquia.unique();

            if (questionarioHierarquia != null) {
                keyValuePair.setValue(false);
            } else {
                // The list holds only the last lookup. The key therefore becomes true here when
                // the last principal questionnaire had no answer row, even if no earlier principal
                // had one either.
                if (avaliacaoClienteQuestionarioList.isEmpty()) {
                    keyValuePair.setKey(true);
                }
                keyValuePair.setValue(true);
            }
        }

        return keyValuePair;
    }

    /**
     * True when the given questionnaire is principal in any hierarchy row; this row's own fields
     * play no part.
     */
    public boolean getIsNotEmptyQuestionarioHierarquia(Questionario questionario) {
        QueryBuilder qQuestionarioHierarquia = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        qQuestionarioHierarquia.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo()));
        List<QuestionarioHierarquia> questionarioHierarquiaList = qQuestionarioHierarquia.list();
        return !questionarioHierarquiaList.isEmpty();
    }

    /**
     * True when at least one answer row exists for the area, the form type, avaliacaoCliente's
     * client and the given questionnaire.
     */
    public boolean getIsNotEmptyAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario) {
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionario(areaFuncionalidade, formulario, questionario.getIdCodigo(), avaliacaoCliente);
        return !avaliacaoClienteQuestionarioList.isEmpty();
    }

    /**
     * Same check as getIsNotEmptyAvaliacaoClienteQuestionario, restricted to rows sharing this
     * row's idCodigo.
     */
    public boolean getIsNotEmptyAvaliacaoClienteQuestionarioByIdCodigo(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario) {
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade, formulario, questionario.getIdCodigo(), avaliacaoCliente);
        return !avaliacaoClienteQuestionarioList.isEmpty();
    }

    /**
     * Returns answer rows for area, form type, questionnaire and client, limited to this row's
     * idCodigo. The client comes from avaliacaoCliente.getIdCliente() rather than from a Cliente.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioByIdCodigo(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer questionarioId, AvaliacaoCliente avaliacaoCliente) {
        try {
            QueryBuilder qAc = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioId));
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(getIdCodigo()));
            return qAc.list();
        } catch (Exception e) {
            // Any exception, such as one from a null argument, makes the method return null rather
            // than an empty list.
            return null;
        }
    }

    /**
     * Same as getAvaliacaoClienteQuestionarioByIdCodigo without the idCodigo filter; it also
     * returns null when anything throws.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer questionarioId, AvaliacaoCliente avaliacaoCliente) {
        try {
            QueryBuilder qAc = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioId));
            qAc.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            return qAc.list();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads resposta as a number. "3.5" gives 3.5, and " 2 " gives 2.0 because surrounding spaces
     * are trimmed. "3,5", other text or null give 0.0 through the catch, so a stored 0 and an
     * unparsable answer look the same.
     */
    public Double getParseDoubleResposta() {
        try {
            return Double.parseDouble(this.resposta);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * Deletes each given item through its own delete(). It works on the list argument, not on this
     * row's cached list, which keeps any deleted items until
     * resetAvaliacaoClienteQuestionarioItemList is called.
     */
    public void deleteAll(List<AvaliacaoClienteQuestionarioItem> itemList) {
        for (AvaliacaoClienteQuestionarioItem aux : itemList) {
            aux.delete();
        }
    }
}
