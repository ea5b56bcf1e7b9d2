package br.com.obtarix.db;

import android.os.Parcel;
import android.os.Parcelable;

import br.com.obtarix.application.ObtarixApplication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.query.QueryBuilder;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.util.enums.EnumTipoRegra;
import org.greenrobot.greendao.query.WhereCondition;
import br.com.obtarix.util.enums.EnumTipoIndicador;

/**
 * Questionnaire entity. The methods below run greenDAO queries on hierarchy rows and client or
 * subordinate answers, all through the shared DaoSession.
 *
 * Questionnaire entity. The methods below walk the QuestionarioHierarquia tree under this
 * questionnaire and delete the stored client evaluations of every descendant, level by level.
 *
 * Persistent questionnaire entity; the methods below walk the QuestionarioHierarquia rows under
 * this questionnaire and clear the answers stored for each child.
 *
 * Read helpers for one questionnaire. Most methods filter by this instance's getIdCodigo() as the
 * questionnaire id, and all of them query through the shared static daoSession.
 *
 * Parcelable entity that also holds the save helpers for questionnaire answers. Each helper
 * returns a TreatmentObtarix instead of throwing.
 *
 * Question entity. Its save methods write evaluation answers through the shared greenDAO session
 * and report failures in a TreatmentObtarix rather than throwing.
 *
 * Builds one-line, human-readable summaries of the answers stored for this questionnaire (matched
 * on getIdCodigo()) in different contexts. Every builder returns an empty string when no row
 * matches.
 *
 * Besides being Parcelable, this class builds a readable summary of the answers stored for this
 * questionnaire. Each method reads a different kind of answer record.
 *
 * Every query in this class is limited to this questionnaire's own answers, by filtering the
 * IdQuestionario column on getIdCodigo().
 *
 * Persistent questionnaire entity whose save methods store one answer, either per client
 * (AvaliacaoClienteQuestionario) or per evaluation (AvaliacaoQuestionario), keyed by a Controlador
 * GUID.
 *
 * Persisted question entity. Both save methods copy this instance's getIdCodigo(), getNome() and
 * getIdTipoIndicador() into the records they write, so the question must be loaded before either
 * is called.
 *
 * Entity for a questionnaire. Each save method records one answer to it and points the given
 * Controlador at that answer.
 *
 * Questionnaire entity that can be passed as a Parcelable; the method below writes its answers
 * through greenDAO.
 *
 * Questionnaire entity that also saves a client's answers to it, keeping one answer row and one
 * item row per client, form, area, questionnaire and searched item.
 *
 * Classe ao qual representa o objeto Questionario armazenado no banco local do dispositivo
 * Contém informações referente a cada questionário cadastrado de forma genérica
 *
 * Questionnaire definition. The save methods below record a client's answer as an
 * AvaliacaoClienteQuestionario row plus an AvaliacaoClienteQuestionarioItem row through the shared
 * session.
 *
 * Besides being Parcelable, this class carries database helpers. Most are scoped to this
 * questionario's getIdCodigo().
 *
 * Query and save helpers for answers, keyed by this questionnaire's getIdCodigo().
 *
 * Questionnaire entity that saves and reads its own facilities answers through the shared greenDAO
 * session.
 *
 * Entity for one questionnaire. The methods below look up stored answers, images and files keyed
 * by this questionnaire's getIdCodigo().
 *
 * Questionnaire entity. Its methods write a client's answers as one AvaliacaoClienteQuestionario
 * row per client/form/questionnaire, with one AvaliacaoClienteQuestionarioItem per product under
 * it.
 *
 * Hierarchy checks between questionnaires. A QuestionarioHierarquia row links a parent
 * (IdQuestionarioPrincipal) to a child (IdQuestionario) through a criterion (IdCriterio). The
 * child is expected to be answered only when the parent's answer carries that criterion.
 *
 * Questionnaire entity whose methods record a user's answers against this questionnaire's
 * idCodigo, nome and idTipoIndicador.
 *
 * Methods here key every record by this questionnaire's getIdCodigo(), combined with the client,
 * form and area.
 */
public class Questionario  implements Parcelable {
    /**
     * These run once, when the class is first loaded, so the application's DAO session must
     * already exist by then. Every lookup below shares this one session.
     */
    private static transient DaoSession daoSession = ObtarixApplication.getDaoSession();
    private static transient QuestionarioDao myDao = daoSession.getQuestionarioDao();

    @Expose
    private Long id;
    @SerializedName("Nome")
    private String nome;
    @SerializedName("Descricao")
    private String descricao;
    @SerializedName("IdFormulario")
    private Integer idFormulario;
    @SerializedName("IdTipoQuestionario")
    private Integer idTipo;
    @SerializedName("Ordem")
    private Integer ordem;
    @SerializedName("IdPasso")
    private Integer idPasso;
    @SerializedName("Passo")
    private String passo;
    /**
     * The JSON "Id" lands here, not in id. All child lookups (criterios, items, hierarquias) match
     * on this value, so an object with a null idCodigo finds nothing.
     */
    @SerializedName("Id")
    private Integer idCodigo;
    @Expose
    private Long dataStatusQuestionarioId;

    @SerializedName("IdTipoInternoConcorrente")
    private Integer idTipoInternoConcorrente;
    @SerializedName("Obrigatorio")
    private Boolean obrigatorio;
    @SerializedName("Ativo")
    private Boolean ativo;
    @SerializedName("IdTipoAvaliacaoQuestionario")
    private Integer idTipoAvaliacaoQuestionario;
    @SerializedName("IdTipoIndicador")
    private Integer idTipoIndicador;
    public Questionario() {}

    public Questionario(Long id) {
        this.id = id;
    }

	/**
	 * dataStatusQuestionarioId is the last argument even though it is declared before the fields
	 * that follow idCodigo, so check positions when calling this.
	 */
	public Questionario(Long id, String nome, String descricao, Integer idFormulario, Integer idTipo, Integer ordem, Integer idPasso, String passo, Integer idCodigo, Integer idTipoInternoConcorrente, Boolean obrigatorio, Boolean ativo, Integer idTipoAvaliacaoQuestionario, Integer idTipoIndicador, Long dataStatusQuestionarioId) {
        this.id = id;
        this.nome = nome;
        this.descricao = descricao;
        this.idFormulario = idFormulario;
        this.idTipo = idTipo;
        this.ordem = ordem;
        this.idPasso = idPasso;
        this.passo = passo;
        this.idCodigo = idCodigo;
        this.idTipoInternoConcorrente = idTipoInternoConcorrente;
        this.obrigatorio = obrigatorio;
        this.ativo = ativo;
        this.idTipoAvaliacaoQuestionario = idTipoAvaliacaoQuestionario;
        this.idTipoIndicador = idTipoIndicador;
        this.dataStatusQuestionarioId = dataStatusQuestionarioId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getNome(){
        return this.nome;
    }

    public void setNome(final String nome){
        this.nome = nome;
    }

    public String getDescricao(){
        return this.descricao;
    }

    public void setDescricao(final String descricao){
        this.descricao = descricao;
    }

    public Integer getIdFormulario() {
        return idFormulario;
    }

    public void setIdFormulario(Integer idFormulario) {
        this.idFormulario = idFormulario;
    }

    public Integer getIdTipo() {
        return idTipo;
    }

    public void setIdTipo(Integer idTipo) {
        this.idTipo = idTipo;
    }

    public Integer getOrdem() {
        return ordem;
    }

    public void setOrdem(Integer ordem){
        this.ordem = ordem;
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

    public Integer getIdCodigo() {
        return idCodigo;
    }

    public void setIdCodigo(Integer idCodigo) {
        this.idCodigo = idCodigo;
    }

    public Integer getIdTipoInternoConcorrente() {
        return idTipoInternoConcorrente;
    }

    public void setIdTipoInternoConcorrente(Integer idTipoInternoConcorrente) {
        this.idTipoInternoConcorrente = idTipoInternoConcorrente;
    }

    public Boolean getObrigatorio() {
        return obrigatorio;
    }

    public void setObrigatorio(Boolean obrigatorio) {
        this.obrigatorio = obrigatorio;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public Integer getIdTipoAvaliacaoQuestionario() {
        return idTipoAvaliacaoQuestionario;
    }

    public void setIdTipoAvaliacaoQuestionario(Integer idTipoAvaliacaoQuestionario) {
        this.idTipoAvaliacaoQuestionario = idTipoAvaliacaoQuestionario;
    }

    public Integer getIdTipoIndicador() {
        return idTipoIndicador;
    }

    public void setIdTipoIndicador(Integer idTipoIndicador) {
        this.idTipoIndicador = idTipoIndicador;
    }

    public Long getDataStatusQuestionarioId() {
        return dataStatusQuestionarioId;
    }

    public void setDataStatusQuestionarioId(Long dataStatusQuestionarioId) {
        this.dataStatusQuestionarioId = dataStatusQuestionarioId;
    }

    /**
     * unique() returns null when no row has this idFormulario and throws DaoException when several
     * do. Use getByQuestionarioIdFormulario when a form can hold more than one questionnaire.
     */
    public static Questionario getByIdFormulario(Integer idFormulario){
        return myDao.queryBuilder().where(QuestionarioDao.Properties.IdFormulario.eq(idFormulario)).unique();
    }

    public static List<Questionario> getByQuestionarioIdFormulario(Integer idFormulario){
        return myDao.queryBuilder().where(QuestionarioDao.Properties.IdFormulario.eq(idFormulario)).list();
    }

    //retorna lista de QuestionarioCriterio atrelado ao Questionario
    public List<QuestionarioCriterio> getQuestionarioCriterios(){
        // Results come back in no guaranteed order; getQuestionarioCriterioList gives the same
        // rows sorted by Ordem.
        return daoSession.getQuestionarioCriterioDao().queryBuilder().where(QuestionarioCriterioDao.Properties.IdQuestionario.eq(idCodigo)).list();
    }

    /**
     * Sorted ascending by Ordem, so this is the list to use when display order matters.
     */
    public List<QuestionarioCriterio> getQuestionarioCriterioList(){
        QueryBuilder<QuestionarioCriterio> queryBuilder = daoSession.getQuestionarioCriterioDao().queryBuilder();
        queryBuilder.where(QuestionarioCriterioDao.Properties.IdQuestionario.eq(this.getIdCodigo())); //compara pelo id de questionario
        return queryBuilder.orderAsc(QuestionarioCriterioDao.Properties.Ordem).list();
    }

    //retorna lista de string dos QuestionarioCriterios deste Questionario
    public List<String> getCriteriosName(){
        // Names follow the query order, which is unsorted, and may contain nulls if a criterio has
        // no text.
        List<String> aux = new ArrayList<String>();
        //retornando todos os QuestionarioCriterio atrelados a este Questionario
        List<QuestionarioCriterio> questionarioCriterios = daoSession.getQuestionarioCriterioDao().queryBuilder().where(QuestionarioCriterioDao.Properties.IdQuestionario.eq(idCodigo)).list();
        for(QuestionarioCriterio questionarioCriterio: questionarioCriterios){
            aux.add(questionarioCriterio.getCriterio());
        }
        return aux;
    }

    /**
     * No ordering is applied.
     */
    public List<QuestionarioItem> getQuestionarioItems(){
        QueryBuilder<QuestionarioItem> queryBuilder = daoSession.getQuestionarioItemDao().queryBuilder();
        queryBuilder.where(QuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo())); //compara pelo id de questionario
        return queryBuilder.list();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0 is the correct flag set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each Integer and Long written here is unboxed, so id, idFormulario, idTipo, ordem,
        // idPasso, idCodigo and dataStatusQuestionarioId must all be non-null or this throws
        // NullPointerException. Obrigatorio, ativo, idTipoInternoConcorrente,
        // idTipoAvaliacaoQuestionario and idTipoIndicador are not written and come back null after
        // unparceling.
        dest.writeLong(this.id);
        dest.writeString(this.nome);
        dest.writeString(this.descricao);
        dest.writeInt(this.idFormulario);
        dest.writeInt(this.idTipo);
        dest.writeInt(this.ordem);
        dest.writeInt(this.idPasso);
        dest.writeString(this.passo);
        dest.writeInt(this.idCodigo);
        dest.writeLong(this.dataStatusQuestionarioId);
    }

    /**
     * Reads must follow exactly the order and types used in writeToParcel; adding or moving a
     * field on one side only shifts every later value.
     */
    protected Questionario(Parcel in) {
        this.id = in.readLong();
        this.nome = in.readString();
        this.descricao = in.readString();
        this.idFormulario = in.readInt();
        this.idTipo = in.readInt();
        this.ordem = in.readInt();
        this.idPasso = in.readInt();
        this.passo = in.readString();
        this.idCodigo = in.readInt();
        this.dataStatusQuestionarioId = in.readLong();
    }

    public static final Parcelable.Creator<Questionario> CREATOR = new Parcelable.Creator<Questionario>() {
        @Override
        public Questionario createFromParcel(Parcel source) {
            return new Questionario(source);
        }

        @Override
        public Questionario[] newArray(int size) {
            return new Questionario[size];
        }
    };


    /**
     * Builds a position label, for example ordem 3 and size 10 give "3/10". A null ordem gives
     * "null/10".
     */
    public String getOrdem(int size) {
        return String.valueOf(ordem) + '/' + String.valueOf(size);
    }

    /**
     * Uses only the two arguments, not this questionnaire's own idCodigo. Returns null when no row
     * matches.
     */
    public QuestionarioCriterio getIdCriterio(Integer idCriterio, Integer idQuestionario){

        QuestionarioCriterio questionarioCriterio = null;

        try {

            // unique() returns null when no row matches and throws DaoException when more than one
            // does; the catch turns the second case into "take the first row".
            questionarioCriterio = daoSession.getQuestionarioCriterioDao().queryBuilder().where(QuestionarioCriterioDao.Properties.IdQuestionario.eq(idQuestionario), QuestionarioCriterioDao.Properties.IdCriterio.eq(idCriterio)).unique();
        }catch (DaoException e){
            //mais de um resultado: usa o primeiro
            List<QuestionarioCriterio> questionarioCriterios = daoSession.getQuestionarioCriterioDao().queryBuilder().where(QuestionarioCriterioDao.Properties.IdQuestionario.eq(idQuestionario), QuestionarioCriterioDao.Properties.IdCriterio.eq(idCriterio)).list();

            if(!questionarioCriterios.isEmpty()){
                questionarioCriterio = questionarioCriterios.get(0);
            }

        }

        return questionarioCriterio;
    }


    /**
     * Names follow the query order, which is unsorted.
     */
    public List<String> getQuestionarioItemsNome(){
        List<String> aux = new ArrayList<String>();
        List<QuestionarioItem> questionarioItems = daoSession.getQuestionarioItemDao().queryBuilder().where(QuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo())).list();
        for(QuestionarioItem questionarioItem: questionarioItems){
            aux.add(questionarioItem.getItem());
        }
        return aux;
    }

    public QuestionarioHierarquia getQuestionarioHierarquia() {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        // unique() throws DaoException if this questionnaire has more than one
        // IsDemaisQuestionarios row; getQuestionarioHierarquias returns all of them.
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        return queryBuilder.unique();
    }

    public List<QuestionarioHierarquia> getQuestionarioHierarquias() {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        return queryBuilder.list();
    }

    public QuestionarioHierarquia getQuestionarioHierarquiaCriterio(AreaFuncionalidade areaFuncionalidade,
                                                                    RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {

        // The same builder is reused: after listing, the IdCriterio IN condition is added on top
        // of the IdQuestionario and IsDemaisQuestionarios conditions, so the final query applies
        // all three.
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        List<Integer> aux = new ArrayList<>();

        // For each hierarchy row, collects the criterio ids answered on its principal
        // questionnaire for this cronograma task.
        for (QuestionarioHierarquia questionarioHierarquia: questionarioHierarquias){

            QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilderRfctq = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
            queryBuilderRfctq.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionarioPrincipal()));
            queryBuilderRfctq.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(respostaFacilitiesCronogramaTarefa.getId()));

            List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarios = queryBuilderRfctq.list();
            for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarios){
                aux.add(respostaFacilitiesCronogramaTarefasQuestionario.getIdCriterio());
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
        // unique() throws DaoException if more than one hierarchy row matches the collected
        // criterio ids.
        return queryBuilder.unique();
    }

    public QuestionarioHierarquia getQuestionarioHierarquiaCriterio(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {

        // Same two-step pattern as the cronograma variant: list candidate rows, gather criterio
        // ids from the principal questionnaire's answers, then narrow the same builder with IN.
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        List<Integer> aux = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia: questionarioHierarquias){
            AtendimentoDetalhe atendimentoDetalhe = getAtendimentoDetalhe(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(),  atendimento);

            // Principal questionnaires with no answer detail add nothing to the id list.
            if (atendimentoDetalhe != null){
                aux.add(atendimentoDetalhe.getIdCriterio());
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));

        return queryBuilder.unique();
    }

    public QuestionarioHierarquia getQuestionarioHierarquiaCriterio(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente) {

        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        List<Integer> aux = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia: questionarioHierarquias){
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = getAvaliacaoClienteQuestionario(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(),  avaliacaoCliente);

            if (avaliacaoClienteQuestionario != null){
                aux.add(avaliacaoClienteQuestionario.getIdCriterio());
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));

        return queryBuilder.unique();
    }

    /**
     * Same pattern, with the answers taken from the subordinate's evaluation.
     */
    public QuestionarioHierarquia getQuestionarioHierarquiaCriterioCoaching(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Subordinado subordinado) {

        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        List<Integer> aux = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia: questionarioHierarquias){
            AvaliacaoQuestionario avaliacaoQuestionario = getAvaliacaoQuestionarioSubordinado(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(),  subordinado);

            if (avaliacaoQuestionario != null){
                aux.add(avaliacaoQuestionario.getIdCriterio());
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));

        return queryBuilder.unique();
    }

    public AvaliacaoQuestionario getAvaliacaoQuestionarioSubordinado(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer questionarioId, Subordinado subordinado) {

        // Any exception becomes null, including several matching rows and null arguments, so
        // callers cannot tell "no answer" from a failed lookup.
        try {
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(questionarioId));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));

            return queryBuilder.unique();
        }catch (Exception e){
            return null;
        }
    }

    public QuestionarioHierarquia getQuestionarioHierarquiaCodigoControlador(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo, String controlador) {

        // Unlike the sibling lookups, this one does not filter on IsDemaisQuestionarios, so every
        // hierarchy row of this questionnaire is a candidate.
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        List<Integer> aux = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia: questionarioHierarquias){
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = getAvaliacaoClienteQuestionarioCodigoControlador(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(),  avaliacaoCliente, idCodigo, controlador);

            if (avaliacaoClienteQuestionario != null){
                aux.add(avaliacaoClienteQuestionario.getIdCriterio());
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));

        // unique() throws DaoException if more than one row survives the IN filter.
        return queryBuilder.unique();
    }

    public QuestionarioHierarquia getQuestionarioHierarquiaControlador(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {

        // Same pattern, keyed on the controller's GUID instead of a client evaluation.
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        List<Integer> aux = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia: questionarioHierarquias){
            AvaliacaoQuestionario avaliacaoQuestionario = getAvaliacaoClienteQuestionarioControlador(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(),  controlador.getGUID());

            if (avaliacaoQuestionario != null){
                aux.add(avaliacaoQuestionario.getIdCriterio());
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));

        return queryBuilder.unique();
    }
    /**
     * Goes the opposite way from the lookups above: returns rows where this questionnaire is the
     * principal, not the dependent one.
     */
    public List<QuestionarioHierarquia> getQuestionarioHierarquiaPrincipalIdQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente) {

        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));

        return queryBuilder.list();
    }
    public List<QuestionarioHierarquia> getQuestionarioHierarquiaNotInIdPrincipal(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, AvaliacaoClienteQuestionario avaliacaoClienteQuestionario ) {

        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        // Keyed on the questionnaire of the given answer, not on this object.
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(avaliacaoClienteQuestionario.getIdQuestionario()));

        // With a null criterion type, no type is excluded and every row under that principal is
        // returned.
        if (avaliacaoClienteQuestionario.getIdTipoCriterio() != null){
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.notEq(avaliacaoClienteQuestionario.getIdTipoCriterio()));
        }

        return queryBuilder.list();
    }

    /**
     * Keeps hierarchy rows under the given answer's questionnaire whose criterion appears in a
     * related answer. At most one answer is taken per hierarchy row.
     */
    public List<QuestionarioHierarquia> getListQuestionarioHierarquiaIdPrincipal(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, AvaliacaoClienteQuestionario avaliacaoClienteQuestionario) {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(avaliacaoClienteQuestionario.getIdQuestionario()));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        List<Integer> aux = new ArrayList<Integer>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioDB = getListAvaliacaoClienteQuestionarioPorIdPrincipal(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(), avaliacaoCliente, avaliacaoClienteQuestionario.getIdCodigo());
            if(avaliacaoClienteQuestionarioDB != null){
                aux.add(avaliacaoClienteQuestionarioDB.getIdCriterio());
            }
        }

        // where() adds to the conditions already on this builder, so this query keeps the
        // IdQuestionarioPrincipal filter from above and returns only rows that match both it and
        // the collected criteria.
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
        return queryBuilder.list();
    }

    /**
     * Same as getListQuestionarioHierarquiaIdPrincipal, but collects the criterion of every
     * related answer rather than one per hierarchy row.
     */
    public List<QuestionarioHierarquia> getQuestionarioHierarquiaIdPrincipal(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, AvaliacaoClienteQuestionario avaliacaoClienteQuestionario) {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(avaliacaoClienteQuestionario.getIdQuestionario()));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        List<Integer> aux = new ArrayList<Integer>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionarioCodigo(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(), avaliacaoCliente, avaliacaoClienteQuestionario.getIdCodigo());

            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioDB : avaliacaoClienteQuestionarioList) {
                // Skips answers with no criterion so the IN list holds no nulls.
                if(avaliacaoClienteQuestionarioDB != null && avaliacaoClienteQuestionarioDB.getIdCriterio() != null){
                    aux.add(avaliacaoClienteQuestionarioDB.getIdCriterio());
                }
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
        return queryBuilder.list();
    }

    /**
     * Returns the single hierarchy row of this questionnaire whose criterion matches an answer for
     * idCodigo, or null.
     */
    public QuestionarioHierarquia getQuestionarioHierarquiaCodigo(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo) {
        try {
            QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
            // Filters on this questionnaire's own id. The idCodigo parameter only narrows the
            // answer lookup below.
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(getIdCodigo()));
            List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
            List<Integer> aux = new ArrayList<Integer>();

            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionarioCodigo(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionarioPrincipal(), avaliacaoCliente, idCodigo);

                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList) {
                    if(avaliacaoClienteQuestionario != null) {
                        aux.add(avaliacaoClienteQuestionario.getIdCriterio());
                    }
                }
            }

            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    public QuestionarioHierarquia getAtendimentoDetalheStatus(AtendimentoDetalhe atendimentoDetalhe, Atendimento atendimento) {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(getIdCodigo()));
        // Excludes the detail's own criterion from the candidate rows.
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.notIn(atendimentoDetalhe.getIdCriterio()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(atendimentoDetalhe.getIdTipoCriterio()));
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        List<Integer> aux = new ArrayList<Integer>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            // Precondition: atendimentoDetalhe must have a non-null questionnaire id and GUID, and
            // atendimento a non-null GUID, or these equals calls throw NullPointerException.
            boolean isIdQPrincipal = (atendimentoDetalhe.getIdQuestionario()).equals(questionarioHierarquia.getIdQuestionario());
            boolean isGUID = (atendimentoDetalhe.getGUID()).equals(atendimento.getGUID());
            boolean isLiberado = (atendimentoDetalhe.getLiberado() == EnumTrueFalse.TRUE.isValue()) ? true : false;

            if (isIdQPrincipal && isGUID && isLiberado) {
                aux.add(atendimentoDetalhe.getIdCriterio());
            }
        }

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.in(aux));
        // Not wrapped like getQuestionarioHierarquiaCodigo, so unique() throws DaoException here
        // if more than one row matches, and returns null if none match.
        return queryBuilder.unique();
    }

    public List<QuestionarioHierarquia> getListQuestionarioHierarquias() {
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        return queryBuilder.list();
    }

    /**
     * Returns this questionnaire's DEMAIS_QUESTIONARIOS hierarchy rows that the client has
     * answered with that criterion type, in this form and area.
     */
    public List<QuestionarioHierarquia> getListQuestionarioHierarquia(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente) {
        QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IsDemaisQuestionarios.eq(true));
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilderH.list();

        if (!questionarioHierarquias.isEmpty()) {
            List<QuestionarioHierarquia> aux = new ArrayList<QuestionarioHierarquia>();

            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderA = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
                // Multiple where() calls on one builder are combined with AND.
                queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                queryBuilderA.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));

                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderA.list();

                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    // Calls equals on the stored type, so an answer with a null IdTipoCriterio
                    // throws NullPointerException.
                    if (avaliacaoClienteQuestionario.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
                        aux.add(questionarioHierarquia);
                    }
                }
            }

            // Once any hierarchy rows exist, the filtered list is returned even if it is empty. A
            // hierarchy row is added once per matching answer, so two DEMAIS_QUESTIONARIOS answers
            // add it twice.
            return aux;
        }

        // Reached only when the first query found nothing, so this is always an empty list.
        return questionarioHierarquias;
    }

    /**
     * AVALIACAO CLIENTE QUESTIONARIO
     **/
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade) {
        try {
            // unique() throws DaoException when duplicate answers exist for this client, form and
            // area; the catch repeats the same four filters as a list and returns the first one.
            // With no ordering, which duplicate is returned is not fixed.
            return daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo())
                    ).unique();
        } catch (DaoException e) {
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = daoSession.getAvaliacaoClienteQuestionarioDao()
                    .queryBuilder().where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo())
                    ).list();

            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                return avaliacaoClienteQuestionarios.get(0);
            }
            return null;
        }
    }

    /**
     * All filters are ANDed. The questionnaire id comes from the hierarchy row, not from this
     * questionnaire.
     */
    public List<AvaliacaoClienteQuestionario> getListAvaliacaoClienteQuestionarioIdCodigo(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, QuestionarioHierarquia questionarioHierarquia, Integer idCodigo) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
        return queryBuilder.list();
    }

    public List<AvaliacaoClienteQuestionario> getListAvaliacaoClienteQuestionarioIdCodigoControlador(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, QuestionarioHierarquia questionarioHierarquia, Controlador controlador, Integer idCodigo) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
        // The Controlador column is matched against the controller's GUID, not a numeric id.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.list();
    }

    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarios(Integer idCliente, Integer idTipoFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade) {
        return daoSession.getAvaliacaoClienteQuestionarioDao()
                .queryBuilder().where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario)

                ).list();
    }

    /**
     * Narrower than the Integer overload: it also filters by form id and subordinate.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarios(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Cliente cliente, Formulario formulario, Integer idQuestionario) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        // The subordinate is matched by its user id.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        return queryBuilder.list();
    }

    /**
     * AVALIACAO QUESTIONARIO
     **/
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionarios(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Formulario formulario, Integer idQuestionario) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        return queryBuilder.list();
    }

    // AVALIACAO POR SUBORDINADO
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionariosOther(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Formulario formulario, Integer idQuestionario) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        return queryBuilder.list();
    }

    // AVALIACAO POR CONTROLADOR
    public List<AvaliacaoQuestionario> getAvaliacaoQuestionarios(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, Controlador controlador) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.list();
    }

    /**
     * Deletes the evaluations, with their items and images, that match the given controller and
     * idCodigo for every descendant of this questionnaire. Child hierarchy rows get their flag
     * cleared. First-level rows keep their flag and are not updated.
     */
    public void updateQHierarquiaIdCodigoControlador(final Cliente cliente,
                                                     final Formulario formulario,
                                                     final AreaFuncionalidade areaFuncionalidade,
                                                     final QuestionarioCriterio questionarioCriterio,
                                                     final Controlador controlador,
                                                     final Integer idCodigo){
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

        // Successive where() calls on a greenDAO QueryBuilder are joined with AND, so the optional
        // type filter narrows this parent match.
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));

        // questionarioCriterio and its tipo must be non-null, or this throws before any query
        // runs.
        boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());

        // Only the first level is narrowed to the criterion type. The deeper levels below are
        // queried by parent id alone.
        if (isDemaisQuestionarios){
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                        getListAvaliacaoClienteQuestionarioIdCodigoControlador(areaFuncionalidade, cliente, formulario, questionarioHierarquia
                                , controlador, idCodigo);

                if (!avaliacaoClienteQuestionarios.isEmpty()) {
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        // The to-many list is cached on the entity. Resetting it makes the next
                        // get reload from the database, so items saved since the last load are
                        // deleted too.
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            // Items and images are removed before their parent evaluation, because
                            // greenDAO does not cascade deletes. Deleting the parent first would
                            // leave orphaned rows.
                            avaliacaoClienteQuestionarioItem.delete();
                        }
                        // Images are taken from the controller-scoped relation, which matches the
                        // filter used to select these evaluations.
                        List<AvaliacaoImagem> avaliacaoImagemList = avaliacaoClienteQuestionario.getAvaliacaoImagemIdCodigoControladorList();
                        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagemList) {
                            avaliacaoImagem.delete();
                        }
                        avaliacaoClienteQuestionario.delete();
                    }
                }
            }
        }

        // Every first-level child, filtered or not, seeds the walk. An empty first level ends the
        // loop on its first pass.
        List<Integer> questionarioIds = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }

        // The walk ends only when a level yields no children. The hierarchy must therefore be
        // acyclic, or this loop never finishes.
        boolean hierarquia = false;

        //Percorre os niveis seguintes da hierarquia ate nao haver mais filhos
        while (!hierarquia) {

            if(questionarioIds.isEmpty()){
                hierarquia = true;
            }else {
                // Collects the next level while the current one is processed. A questionnaire
                // reached through two parents appears once per path and is processed each time.
                List<Integer> proximosIds = new ArrayList<>();

                for (Integer idQuestionario : questionarioIds) {

                    QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

                    queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                    List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();

                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        // Ids are gathered before the deletes below, so clearing a level's
                        // evaluations never hides its children from the next pass.
                        proximosIds.add(questionarioHierarquia.getIdQuestionario());
                    }

                    if (!questionarioH.isEmpty()) {
                        for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {

                            // Every descendant below the first level is forced to false, whatever
                            // the criterion, and saved at once.
                            questionarioHierarquia.setIsDemaisQuestionarios(false);
                            questionarioHierarquia.update();

                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                                    getListAvaliacaoClienteQuestionarioIdCodigoControlador(areaFuncionalidade, cliente, formulario
                                            , questionarioHierarquia, controlador, idCodigo);

                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                                    for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                        avaliacaoClienteQuestionarioItem.delete();
                                    }
                                    List<AvaliacaoImagem> avaliacaoImagemList = avaliacaoClienteQuestionario.getAvaliacaoImagemIdCodigoControladorList();
                                    for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagemList) {
                                        avaliacaoImagem.delete();
                                    }
                                    avaliacaoClienteQuestionario.delete();
                                }
                            }
                        }
                    }
                }

                // Moves one level down. For example, with children [5, 7], where 5 has child 9 and
                // 7 has none, the next pass handles [9] and the pass after it stops.
                questionarioIds = proximosIds;
            }
        }
    }

    /**
     * Same walk as the controller variant. Evaluations are matched by idCodigo only, and images
     * come from the idCodigo relation.
     */
    public void updateQHierarquiaIdCodigo(final Cliente cliente,
                                          final Formulario formulario,
                                          final AreaFuncionalidade areaFuncionalidade,
                                          final Integer idCodigo,
                                          final QuestionarioCriterio questionarioCriterio){
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));

        // A null tipo on the criterion throws here.
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());

        if (isDemaisQuestionarios){
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                        this.getListAvaliacaoClienteQuestionarioIdCodigo(areaFuncionalidade, cliente, formulario, questionarioHierarquia, idCodigo);

                if (!avaliacaoClienteQuestionarios.isEmpty()) {
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            avaliacaoClienteQuestionarioItem.delete();
                        }
                        // Uses the idCodigo-scoped image relation, not the controller one.
                        List<AvaliacaoImagem> avaliacaoImagemList = avaliacaoClienteQuestionario.getAvaliacaoImagemIdCodigoList();
                        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagemList) {
                            avaliacaoImagem.delete();
                        }
                        avaliacaoClienteQuestionario.delete();
                    }
                }
            }
        }

        List<Integer> questionarioIds = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }

        boolean hierarquia = false;

        //Percorre os niveis seguintes da hierarquia ate nao haver mais filhos
        while (!hierarquia) {

            if(questionarioIds.isEmpty()){
                hierarquia = true;
            }else {
                List<Integer> proximosIds = new ArrayList<>();

                for (Integer idQuestionario : questionarioIds) {

                    QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

                    queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                    List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();

                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        proximosIds.add(questionarioHierarquia.getIdQuestionario());
                    }

                    if (!questionarioH.isEmpty()) {
                        for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {

                            // Descendants below the first level always end with the flag false.
                            questionarioHierarquia.setIsDemaisQuestionarios(false);
                            questionarioHierarquia.update();

                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                                    this.getListAvaliacaoClienteQuestionarioIdCodigo(areaFuncionalidade, cliente, formulario, questionarioHierarquia, idCodigo);

                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                                    for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                        avaliacaoClienteQuestionarioItem.delete();
                                    }
                                    List<AvaliacaoImagem> avaliacaoImagemList = avaliacaoClienteQuestionario.getAvaliacaoImagemIdCodigoList();
                                    for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagemList) {
                                        avaliacaoImagem.delete();
                                    }
                                    avaliacaoClienteQuestionario.delete();
                                }
                            }
                        }
                    }
                }

                // Advances to the next level. The loop stops once a level has no children.
                questionarioIds = proximosIds;
            }
        }
    }

    /**
     * Here the caller decides whether the type filter applies. First-level rows are stamped with
     * that same value, and deeper rows with false. Evaluations are looked up by client, form type,
     * questionnaire and area ids. Only their items are deleted, not their images.
     */
    public void updateQHierarquia(final Integer idCliente,
                                  final Integer idTipoFormulario,
                                  final Integer idTipoAreaFuncionalidade,
                                  final QuestionarioCriterio questionarioCriterio,
                                  final Boolean isDemaisQuestionarios){
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));

        // A null Boolean throws on unboxing. The caller must always pass true or false.
        if (isDemaisQuestionarios){
            // questionarioCriterio is only dereferenced when the flag is true, so it may be null
            // when false is passed.
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                // The first level records the caller's flag. The deeper levels below always get
                // false.
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                        this.getAvaliacaoClienteQuestionarios(idCliente, idTipoFormulario, questionarioHierarquia.getIdQuestionario(), idTipoAreaFuncionalidade);

                if (!avaliacaoClienteQuestionarios.isEmpty()) {
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        // Reloads the cached item list so that every stored item is deleted.
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            avaliacaoClienteQuestionarioItem.delete();
                        }
                        // Images are not touched in this variant. Only items and the evaluation
                        // row are removed.
                        avaliacaoClienteQuestionario.delete();
                    }
                }
            }
        }

        List<Integer> questionarioIds = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }

        boolean hierarquia = false;

        //Percorre os niveis seguintes da hierarquia ate nao haver mais filhos
        while (!hierarquia) {

            // Stops when the previous level produced no children.
            if(questionarioIds.isEmpty()){
                hierarquia = true;
            }else {
                List<Integer> proximosIds = new ArrayList<>();

                for (Integer idQuestionario : questionarioIds) {

                    QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

                    queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                    List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();

                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        proximosIds.add(questionarioHierarquia.getIdQuestionario());
                    }

                    if (!questionarioH.isEmpty()) {
                        for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {

                            // Descendants below the first level are always marked false here.
                            questionarioHierarquia.setIsDemaisQuestionarios(false);
                            questionarioHierarquia.update();

                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                                    this.getAvaliacaoClienteQuestionarios(idCliente, idTipoFormulario, questionarioHierarquia.getIdQuestionario(), idTipoAreaFuncionalidade);

                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                                    for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                        avaliacaoClienteQuestionarioItem.delete();
                                    }
                                    avaliacaoClienteQuestionario.delete();
                                }
                            }
                        }
                    }
                }

                // The next level replaces the current one, so each pass only queries one depth.
                questionarioIds = proximosIds;
            }
        }
    }

    /**
     * Coaching form variant. Evaluations are matched by area, subordinate, client and form.
     * First-level rows take the flag derived from the criterion, and deeper rows get false. Items
     * are deleted but images are not.
     */
    public void updateQHierarquiaTipoFormularioCoaching(final AreaFuncionalidade areaFuncionalidade,
                                                        final Formulario formulario,
                                                        final Subordinado subordinado,
                                                        final Cliente cliente,
                                                        final QuestionarioCriterio questionarioCriterio){
        // The flag is derived before the query because it drives both the filter and the value
        // stamped on first-level rows.
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());

        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if(isDemaisQuestionarios){
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();

        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                // Stores whether the criterion is DEMAIS_QUESTIONARIOS on each first-level row,
                // then persists it before its evaluations are deleted.
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                        this.getAvaliacaoClienteQuestionarios(areaFuncionalidade, subordinado, cliente, formulario, questionarioHierarquia.getIdQuestionario());

                if (!avaliacaoClienteQuestionarios.isEmpty()) {
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        // Forces a fresh load of items so no stale cached list is iterated.
                        avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                        for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                            avaliacaoClienteQuestionarioItem.delete();
                        }
                        // Only the evaluation and its items go. Images are kept in this variant.
                        avaliacaoClienteQuestionario.delete();
                    }
                }
            }
        }

        List<Integer> questionarioIds = new ArrayList<>();

        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }

        boolean hierarquia = false;

        //Percorre os niveis seguintes da hierarquia ate nao haver mais filhos
        while (!hierarquia) {

            // No more children means the hierarchy has been fully walked.
            if(questionarioIds.isEmpty()){
                hierarquia = true;
            }else {
                List<Integer> proximosIds = new ArrayList<>();

                for (Integer idQuestionario : questionarioIds) {

                    QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();

                    queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                    List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();

                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        proximosIds.add(questionarioHierarquia.getIdQuestionario());
                    }

                    if (!questionarioH.isEmpty()) {
                        for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {

                            // Deeper levels always end with the flag false, regardless of the
                            // criterion.
                            questionarioHierarquia.setIsDemaisQuestionarios(false);
                            questionarioHierarquia.update();

                            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios =
                                    this.getAvaliacaoClienteQuestionarios(areaFuncionalidade, subordinado, cliente, formulario, questionarioHierarquia.getIdQuestionario());

                            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();
                                    for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionarioItems) {
                                        avaliacaoClienteQuestionarioItem.delete();
                                    }
                                    avaliacaoClienteQuestionario.delete();
                                }
                            }
                        }
                    }
                }

                // Moves the walk one level down.
                questionarioIds = proximosIds;
            }
        }
    }

    /**
     * Re-flags the hierarchy under this questionnaire and deletes the subordinate-scoped answers
     * of every child it reaches. Direct children get the criterion's flag and deeper levels get
     * false.
     */
    public void updateQHierarquiaTipoFormularioOther(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Subordinado subordinado, QuestionarioCriterio questionarioCriterio) {
        // questionarioCriterio and its type id must be non-null, or equals throws here before
        // anything is changed.
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        // Only the "demais questionarios" type narrows the children to rows of the same criterion
        // type. Any other type takes every child of this questionnaire.
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        // greenDAO ANDs separate where calls, so with the extra filter a row must match both the
        // parent id and the type.
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                // The first level takes the criterion's flag. Each update writes the row at once,
                // before its answers are removed.
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas

                List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionariosOther(areaFuncionalidade, subordinado, formulario, questionarioHierarquia.getIdQuestionario());
                if (!avaliacaoQuestionarios.isEmpty()) {
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        // Drops the cached to-many list so the next get reloads the items from the
                        // database instead of returning a list loaded earlier.
                        avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                        List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                        // Items are deleted before their parent evaluation, so no item row is left
                        // pointing at an evaluation that is gone.
                        for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                            avaliacaoQuestionarioItem.delete();
                        }
                        avaliacaoQuestionario.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        // Seeds the descent with the direct children found above. If that list is empty, the while
        // loop ends on its first check without querying.
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        // Each pass goes one level deeper. Example: for this → A → C → D, pass one visits A and
        // resets C, pass two visits C and resets D, and pass three finds nothing under D and
        // leaves the list empty.
        while (hierarquia == false) {
            // Collects the children of every id of this level, so the next pass visits them all.
            List<Integer> proximosIds = new ArrayList<Integer>();
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    proximosIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        // Below the first level the flag is always cleared, whatever the criterion
                        // type.
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionariosOther(areaFuncionalidade, subordinado, formulario, questionarioHierarquia.getIdQuestionario());
                        if (!avaliacaoQuestionarios.isEmpty()) {
                            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                                List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                                for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                                    avaliacaoQuestionarioItem.delete();
                                }
                                avaliacaoQuestionario.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            questionarioIds = proximosIds;
            // The only exit: a pass that ends with no child ids collected.
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }

    /**
     * Same steps as the subordinate variant, but the answers to delete are looked up by
     * controlador instead of subordinado.
     */
    public void updateQHierarquia(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas
                List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionarios(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionario(), controlador);
                if (!avaliacaoQuestionarios.isEmpty()) {
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                        List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                        for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                            avaliacaoQuestionarioItem.delete();
                        }
                        avaliacaoQuestionario.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        while (hierarquia == false) {
            List<Integer> proximosIds = new ArrayList<Integer>();
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    proximosIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionarios(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionario(), controlador);
                        if (!avaliacaoQuestionarios.isEmpty()) {
                            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                                List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                                for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                                    avaliacaoQuestionarioItem.delete();
                                }
                                avaliacaoQuestionario.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            questionarioIds = proximosIds;
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }


    /**
     * Identical steps to updateQHierarquia with the same parameter list: the same
     * controlador-scoped answer lookup and the same flagging.
     */
    public void updateQuestionarioHierarquiaControlador(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas
                List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionarios(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionario(), controlador);
                if (!avaliacaoQuestionarios.isEmpty()) {
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                        List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                        for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                            avaliacaoQuestionarioItem.delete();
                        }
                        avaliacaoQuestionario.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        while (hierarquia == false) {
            List<Integer> proximosIds = new ArrayList<Integer>();
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    proximosIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<AvaliacaoQuestionario> avaliacaoQuestionarios = this.getAvaliacaoQuestionarios(areaFuncionalidade, formulario, questionarioHierarquia.getIdQuestionario(), controlador);
                        if (!avaliacaoQuestionarios.isEmpty()) {
                            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                                List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItems =  avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();
                                for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionarioItems) {
                                    avaliacaoQuestionarioItem.delete();
                                }
                                avaliacaoQuestionario.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            questionarioIds = proximosIds;
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }


    /**
     * Attendance variant. Under "demais questionarios" the children must match both the criterion
     * id and its type, which is narrower than the form variants, where only the type is checked.
     * The deleted answers are the attendance's detail rows.
     */
    public void updateQHierarquia(Atendimento atendimento, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas
                List<AtendimentoDetalhe> atendimentoDetalhes = atendimento.getAtendimentoDetalheControladorList(questionarioHierarquia.getIdQuestionario(), questionarioHierarquia.getIdCriterio());
                // Details are matched on both the child questionnaire id and the hierarchy row's
                // criterion id, so answers under another criterion for the same questionnaire
                // stay.
                if (!atendimentoDetalhes.isEmpty()) {
                    for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                        atendimentoDetalhe.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        while (hierarquia == false) {
            List<Integer> proximosIds = new ArrayList<Integer>();
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    proximosIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<AtendimentoDetalhe> atendimentoDetalhes = atendimento.getAtendimentoDetalheControladorList(questionarioHierarquia.getIdQuestionario(), questionarioHierarquia.getIdCriterio());
                        if (!atendimentoDetalhes.isEmpty()) {
                            for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                                atendimentoDetalhe.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            questionarioIds = proximosIds;
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }


    /**
     * Facilities schedule-task variant. Same filtering as the attendance variant: criterion id and
     * type under "demais questionarios". The deleted answers are the task's questionnaire
     * responses.
     */
    public void updateQHierarquia(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(this.getIdCodigo()));
        if (isDemaisQuestionarios) {
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
                questionarioHierarquia.setIsDemaisQuestionarios(isDemaisQuestionarios);
                questionarioHierarquia.update();
                // Inicio Apagar Respostas
                List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaList(questionarioHierarquia);
                // The whole hierarchy row is handed to the lookup, so the task decides which of
                // its fields select the responses. Each match is then deleted one by one.
                if (!respostaFacilitiesCronogramaTarefasQuestionarioList.isEmpty()) {
                    for (RespostaFacilitiesCronogramaTarefasQuestionario facilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarioList) {
                        facilitiesCronogramaTarefasQuestionario.delete();
                    }
                }
                // Fim Apagar Respostas
            }
        }
        List<Integer> questionarioIds = new ArrayList<Integer>();
        for (QuestionarioHierarquia questionarioHierarquia : questionarioHierarquias) {
            questionarioIds.add(questionarioHierarquia.getIdQuestionario());
        }
        boolean hierarquia = false;
        while (hierarquia == false) {
            List<Integer> proximosIds = new ArrayList<Integer>();
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                    proximosIds.add(questionarioHierarquia.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia questionarioHierarquia : questionarioH) {
                        questionarioHierarquia.setIsDemaisQuestionarios(false);
                        questionarioHierarquia.update();
                        // Inicio Apagar Respostas
                        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaList(questionarioHierarquia);
                        if (!respostaFacilitiesCronogramaTarefasQuestionarioList.isEmpty()) {
                            for (RespostaFacilitiesCronogramaTarefasQuestionario facilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarioList) {
                                facilitiesCronogramaTarefasQuestionario.delete();
                            }
                        }
                        // Fim Apagar Respostas
                    }

                }
            }
            questionarioIds = proximosIds;
            if (questionarioIds.isEmpty()) {
                hierarquia = true;
            }
        }
    }

    /**
     * Looks up a status by client, form, questionnaire and area type. unique() returns null when
     * no row matches and throws if more than one does, so these four keys must identify at most
     * one status.
     */
    public Status getStatus(Integer idCliente, Integer idFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade) {
        return daoSession.getStatusDao()
                .queryBuilder()
                .where(StatusDao.Properties.IdCliente.eq(idCliente), StatusDao.Properties.IdFormulario.eq(idFormulario),
                        StatusDao.Properties.IdQuestionario.eq(idQuestionario), StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade)).unique();

    }

    /**
     * A new active status row of this question for the user's visit of the client (not yet stored),
     * filled as the visit forms fill it; the caller sets its state.
     */
    public Status newStatus(UsuarioLogado usuario, Cliente cliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario) {
        Status status = new Status();
        status.setIdUsuario(usuario.getIdUsuario());
        status.setNomeUsuario(usuario.getNome());
        status.setIdCliente(cliente.getIdCodigo());
        status.setCliente(cliente.getNome());
        status.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
        status.setTipoAreaFuncionalidade(areaFuncionalidade.getFuncionalidade());
        status.setIdFormulario(formulario.getIdCodigo());
        status.setFormulario(formulario.getNome());
        status.setIdTipoFormulario(formulario.getIdTipoFormulario());
        status.setIdQuestionario(getIdCodigo());
        status.setQuestionario(getNome());
        status.setAtivo(true);
        return status;
    }

    /**
     * Controlador-scoped status. It adds the form type and the controlador name to the keys and
     * has the same unique() rule: null on no match, an exception on duplicates.
     */
    public Status getStatusControlador(Integer idTipoAreaFuncionalidade, Integer idCliente, Integer idFormulario, Integer idTipoFormulario, Integer idQuestionario, Integer idCriterio, String controlador) {
        return daoSession.getStatusDao()
                .queryBuilder()
                .where(StatusDao.Properties.IdCliente.eq(idCliente),
                        StatusDao.Properties.IdFormulario.eq(idFormulario),
                        StatusDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                        StatusDao.Properties.IdQuestionario.eq(idQuestionario),
                        StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        StatusDao.Properties.Controlador.eq(controlador)).unique();

    }

    /**
     * Status keyed by the logged-in user and the subordinate instead of the client. All five
     * conditions are ANDed, and a duplicate match makes unique() throw.
     */
    public Status getStatusIdSubordinado(Integer idUsuarioLogado, Integer idSubordinado, Integer idFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade) {
        QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
        queryBuilder.where(StatusDao.Properties.IdUsuario.eq(idUsuarioLogado));
        queryBuilder.where(StatusDao.Properties.IdSubordinado.eq(idSubordinado));
        queryBuilder.where(StatusDao.Properties.IdFormulario.eq(idFormulario));
        queryBuilder.where(StatusDao.Properties.IdQuestionario.eq(idQuestionario));
        queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        return queryBuilder.unique();

    }

	/**
	 * Status row for the logged-in user and a subordinate. All where() calls are ANDed. greenDAO's
	 * unique() returns null when nothing matches and throws when more than one row matches.
	 */
	public Status getStatusIdSubordinado(Integer idUsuarioLogado, Integer idSubordinado, Integer idCliente, Integer idFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade) {
		QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
		queryBuilder.where(StatusDao.Properties.IdUsuario.eq(idUsuarioLogado));
		queryBuilder.where(StatusDao.Properties.IdSubordinado.eq(idSubordinado));
		queryBuilder.where(StatusDao.Properties.IdCliente.eq(idCliente));
		queryBuilder.where(StatusDao.Properties.IdFormulario.eq(idFormulario));
		queryBuilder.where(StatusDao.Properties.IdQuestionario.eq(idQuestionario));
		queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
		return queryBuilder.unique();
	}

	/**
	 * Same unique() rules as getStatusIdSubordinado, but scoped by product instead of by user and
	 * subordinate.
	 */
	public Status getStatusId(Integer idCliente, Integer idFormulario, Integer idQuestionario, Integer idTipoAreaFuncionalidade, Integer idProduto) {
		return daoSession.getStatusDao().queryBuilder().where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
				StatusDao.Properties.IdCliente.eq(idCliente), StatusDao.Properties.IdFormulario.eq(idFormulario),
				StatusDao.Properties.IdQuestionario.eq(idQuestionario), StatusDao.Properties.IdProduto.eq(idProduto)).unique();
	}

	/**
	 * Filters by the questionario argument's id, not by this instance. Every entity argument is
	 * dereferenced, so none may be null.
	 */
	public Status getStatusCodigo(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Questionario questionario, Integer idCodigo) {
		QueryBuilder<Status> queryBuilder = daoSession.getStatusDao().queryBuilder();
		queryBuilder.where(StatusDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(StatusDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(StatusDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(StatusDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(StatusDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
		queryBuilder.where(StatusDao.Properties.IdCodigo.eq(idCodigo));
		return queryBuilder.unique();
	}

	/**
	 * Only the concatenated text is returned. The matched rows themselves are not kept.
	 */
	public String getRespostaControlador(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Controlador controlador, Integer idCodigo) {
		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		// Each row adds the first non-null of RespostaAcao, Resposta and Criterio, and a row with
		// all three null adds nothing. No rows gives "".
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {
				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					// Only a Criterio value is followed by ", ", and only when its row is not the
					// last one. Criterio rows "A" and "B" give "A, B"; Resposta rows "x" and "y"
					// give "xy".
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}
			}
		}

		return texto.toString();
	}

	/**
	 * Like getRespostaControlador, but with no form or controller filter, and the result is
	 * wrapped in a TreatmentObtarix.
	 */
	public TreatmentObtarix getResposta(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCodigo) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				// Overwritten on every pass, so the object left at the end is the last row in list
				// order.
				treatmentObtarix.setObject(avaliacaoClienteQuestionario);
			}

			// True whenever at least one row matched, even if every row added no text and the
			// message is "".
			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Filters by IdFormulario as well as the controller string, so only rows of this exact form
	 * count.
	 */
	public TreatmentObtarix getRespostaPorItemControlador(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Integer idCodigo, String controlador) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				treatmentObtarix.setObject(avaliacaoClienteQuestionario);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Unlike getRespostaPorItemControlador, there is no IdFormulario filter. Rows from any form
	 * with the same IdTipoFormulario match.
	 */
	public TreatmentObtarix getRespostaPorIdControladorItems(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Integer idCodigo, String controlador) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {
				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				// The list is read for every row and isEmpty() is called on it, so it must not be
				// null.
				List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				// The item list is added for each row that has items, even if the row added no
				// answer text. One Criterio row "A" with items "i1" and "i2" gives "A - [ i1, i2 ]
				// ", trailing space included.
				if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
					texto.append(" - [ ");
					for (int j = 0; j < avaliacaoClienteQuestionarioItems.size(); j++) {
						AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(j);
						texto.append(avaliacaoClienteQuestionarioItem.getNomeItem());
						if (j != (avaliacaoClienteQuestionarioItems.size() - 1)) {
							texto.append(", ");
						}
					}

					texto.append(" ] ");
				}

				treatmentObtarix.setObject(avaliacaoClienteQuestionario);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Same text as getRespostaPorIdControladorItems, but selected by plain ids and with no
	 * controller filter.
	 */
	public TreatmentObtarix getRespostaItems(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idCodigo) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(idCliente));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

				AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

				List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();

				if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoClienteQuestionario.getRespostaAcao());
				} else if (avaliacaoClienteQuestionario.getResposta() != null) {
					texto.append(avaliacaoClienteQuestionario.getResposta());
				} else if (avaliacaoClienteQuestionario.getCriterio() != null) {
					texto.append(avaliacaoClienteQuestionario.getCriterio());
					if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
					texto.append(" - [ ");
					for (int j = 0; j < avaliacaoClienteQuestionarioItems.size(); j++) {
						AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(j);
						texto.append(avaliacaoClienteQuestionarioItem.getNomeItem());
						if (j != (avaliacaoClienteQuestionarioItems.size() - 1)) {
							texto.append(", ");
						}
					}

					texto.append(" ] ");
				}

				treatmentObtarix.setObject(avaliacaoClienteQuestionario);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Reads AvaliacaoQuestionario rather than the per-client table. Only area, form, this
	 * questionnaire and the controller GUID scope the rows, with no client filter.
	 */
	public TreatmentObtarix answerFastController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
		List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!avaliacaoQuestionarios.isEmpty()) {
			for (int i = 0; i < avaliacaoQuestionarios.size(); i++) {

				AvaliacaoQuestionario avaliacaoQuestionario = avaliacaoQuestionarios.get(i);

				if (avaliacaoQuestionario.getRespostaAcao() != null) {
					texto.append(avaliacaoQuestionario.getRespostaAcao());
				} else if (avaliacaoQuestionario.getResposta() != null) {
					texto.append(avaliacaoQuestionario.getResposta());
				} else if (avaliacaoQuestionario.getCriterio() != null) {
					texto.append(avaliacaoQuestionario.getCriterio());
					if (i != (avaliacaoQuestionarios.size() - 1)) {
						texto.append(", ");
					}
				}

				// Left holding the last matched AvaliacaoQuestionario.
				treatmentObtarix.setObject(avaliacaoQuestionario);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

	/**
	 * Overload for a service record. It reads AtendimentoDetalhe rows whose GUID equals the
	 * atendimento GUID and builds the message with the same RespostaAcao, Resposta, Criterio
	 * precedence.
	 */
	public TreatmentObtarix answerFastController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

		QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
		queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
		List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilder.list();

		StringBuilder texto = new StringBuilder();
		if (!atendimentoDetalhes.isEmpty()) {
			for (int i = 0; i < atendimentoDetalhes.size(); i++) {

				AtendimentoDetalhe atendimentoDetalhe = atendimentoDetalhes.get(i);

				if (atendimentoDetalhe.getRespostaAcao() != null) {
					texto.append(atendimentoDetalhe.getRespostaAcao());
				} else if (atendimentoDetalhe.getResposta() != null) {
					texto.append(atendimentoDetalhe.getResposta());
				} else if (atendimentoDetalhe.getCriterio() != null) {
					texto.append(atendimentoDetalhe.getCriterio());
					if (i != (atendimentoDetalhes.size() - 1)) {
						texto.append(", ");
					}
				}

				// Left holding the last matched AtendimentoDetalhe. The message still covers every
				// row.
				treatmentObtarix.setObject(atendimentoDetalhe);
			}

			treatmentObtarix.setIsReturn(true);
			treatmentObtarix.setMensagem(texto.toString());
		} else {
			treatmentObtarix.setObject(null);
			treatmentObtarix.setIsReturn(false);
			treatmentObtarix.setMensagem("");
		}

		return treatmentObtarix;
	}

    /**
     * Builds a summary of the detail rows saved for this questionnaire under one area, form and
     * controller GUID. The atendimento argument is not used in the filter.
     */
    public TreatmentObtarix answerFastController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento, Controlador controlador){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilder.list();
        StringBuilder followUp = new StringBuilder();
        if(! atendimentoDetalhes.isEmpty()){
            for (int k = 0; k < atendimentoDetalhes.size(); k++){
                AtendimentoDetalhe atendimentoDetalhe = atendimentoDetalhes.get(k);
                if((atendimentoDetalhe.getRespostaAcao() != null) ){
                            followUp.append((atendimentoDetalhe.getRespostaAcao()));
                }
                else{
                    if((atendimentoDetalhe.getResposta() != null)){
                        followUp.append(atendimentoDetalhe.getResposta());
                    }
                    else{
                        if(atendimentoDetalhe.getCriterio() != null){
                            followUp.append(atendimentoDetalhe.getCriterio());

                                if(k != (atendimentoDetalhes.size() - 1)){
                                    followUp.append(", ");
                                }
                        }
                    }
                }
                // This is overwritten on every pass, so the result object ends up holding the last
                // matching row.
                treatmentObtarix.setObject(atendimentoDetalhe);
            }
            // This is true whenever any row matched, even if none of them had a value and the
            // message is empty.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(followUp.toString());
        }
        else{
            // No matching rows means a null object, a false flag and an empty message.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }
        return treatmentObtarix;
    }
    /**
     * Unlike getAvaliacaoImagemByClienteCodigoControlador, this does not filter by form id or
     * controller. Images from any form of the same type therefore count.
     */
    public TreatmentObtarix getRespostaImagem(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idProduto){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        StringBuilder mensagemRetornoEmpreiteira = new StringBuilder();

        List<AvaliacaoImagem> avaliacaoImagems = daoSession.getAvaliacaoImagemDao().queryBuilder()
                .where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade),
                        AvaliacaoImagemDao.Properties.IdCliente.eq(idCliente),
                        AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(idTipoFormulario),
                        AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()),
                        AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto)).list();

        // Any number of matching images, one or more, gives the same message.
        if(! avaliacaoImagems.isEmpty()){
            mensagemRetornoEmpreiteira.append("Foto(s) inserida(s).");
        }
        else{
            mensagemRetornoEmpreiteira.append("Selecione");
        }
        treatmentObtarix.setMensagem(mensagemRetornoEmpreiteira.toString());
        // The return flag is always false here. Callers can only tell whether photos exist from
        // the message text.
        treatmentObtarix.setIsReturn(false);
        return treatmentObtarix;
    }
    /**
     * True when at least one image matches the five keys. idProduto is compared with the image's
     * IdCodigo. The result is never null.
     */
    public Boolean getAvaliacaoImagemId(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idProduto){
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoImagem> avaliacaoImagems = queryBuilder.list();
        return !avaliacaoImagems.isEmpty();
    }
    /**
     * This is the narrowest image check. It adds the form id and the controller GUID to the keys
     * used by getAvaliacaoImagemId.
     */
    public Boolean getAvaliacaoImagemByClienteCodigoControlador(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Integer idProduto, Controlador controlador){
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoImagem> avaliacaoImagems = queryBuilder.list();
        return !avaliacaoImagems.isEmpty();
    }
    /**
     * Collects the answers linked to each matching image into one comma-separated string. No
     * matching images gives "".
     */
    public String getRespostaImagemPorIdCodigoCriterio(Cliente cliente, Formulario formulario, AreaFuncionalidade areaFuncionalidade, Integer idProduto){
        QueryBuilder<AvaliacaoImagem> queryBuilder = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoImagemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoImagem> avaliacaoImagems = queryBuilder.list();
        StringBuilder contextoRetorno = new StringBuilder();
        List<String> verificacao = new ArrayList<>();
        for (int j = 0; j < avaliacaoImagems.size(); j++) {

            AvaliacaoImagem avaliacaoImagem = avaliacaoImagems.get(j);

            // One extra query runs per image, matching the answer rows with the same keys as the
            // image plus its criterion id.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderAvaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(avaliacaoImagem.getIdTipoAreaFuncionalidade()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(avaliacaoImagem.getIdTipoFormulario()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoImagem.getIdCliente()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(avaliacaoImagem.getIdQuestionario()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(avaliacaoImagem.getIdCodigo()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCriterio.eq(avaliacaoImagem.getIdCriterio()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderAvaliacaoClienteQuestionario.list();

            if (avaliacaoClienteQuestionarios.isEmpty() == false) {

                for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

                    if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                        contextoRetorno.append((avaliacaoClienteQuestionario.getRespostaAcao()));
                    } else {
                        if (avaliacaoClienteQuestionario.getResposta() != null) {
                            contextoRetorno.append(avaliacaoClienteQuestionario.getResposta());
                        } else {

                            if (avaliacaoClienteQuestionario.getCriterio() != null) {

                                // Criteria are deduplicated by equals across every image in this
                                // call, so a criterion repeated on a second image is not appended
                                // again. RespostaAcao and Resposta are never deduplicated.
                                if(verificacao.contains(avaliacaoClienteQuestionario.getCriterio()) == false){
                                    verificacao.add(avaliacaoClienteQuestionario.getCriterio());
                                    contextoRetorno.append(avaliacaoClienteQuestionario.getCriterio());
                                }



                                if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
                                    contextoRetorno.append(", ");
                                }

                            }
                        }
                    }

                }
            }

            // The separator between images is added after every image except the last, whether or
            // not that image produced any text.
            if (j != (avaliacaoImagems.size() - 1)) {
                contextoRetorno.append(", ");
            }
        }
        return contextoRetorno.toString();
    }

    /*
     *  Entrega os itens adicionados referente a um questionário
     */
    public TreatmentObtarix getRespostaAcao(Integer idCliente, Integer idTipoFormulario, Integer idTipoAreaFuncionalidade, Integer idProduto){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(idTipoAreaFuncionalidade));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(idTipoFormulario));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(idCliente));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionariosItem = queryBuilder.list();
        StringBuilder mensagemRetorno = new StringBuilder();
        if(! avaliacaoClienteQuestionariosItem.isEmpty()){

            // The message starts with the row count. For example, 3 matching items give "3 iten(s)
            // inserido(s)". The result object is always null.
            mensagemRetorno.append(avaliacaoClienteQuestionariosItem.size());
            mensagemRetorno.append(" iten(s) inserido(s)");
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(mensagemRetorno.toString());
        }
        else{
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("Não há iten(s) inserido(s)");
        }
        return treatmentObtarix;
    }
    /**
     * Joins the Resposta of every matching item with UtilPresenter.LINE between entries and none
     * after the last. No matching items gives "".
     */
    public String getRespostaDataAcaoSimples(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario){
        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarios = queryBuilder.list();

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < avaliacaoClienteQuestionarios.size(); j++) {
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(j);
            stringBuilder.append(avaliacaoClienteQuestionario.getResposta());
            if(j != (avaliacaoClienteQuestionarios.size() - 1)){
                stringBuilder.append(UtilPresenter.LINE);
            }
        }

        return stringBuilder.toString();
    }

    /*
     *  Junta as respostas de ação do questionário, uma por linha
     */
    public String getRespostaMultiplosContatoEscola(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario){
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < avaliacaoClienteQuestionarios.size(); j++) {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(j);
            stringBuilder.append(avaliacaoClienteQuestionario.getRespostaAcao());

                if(j != (avaliacaoClienteQuestionarios.size() - 1)){
                    stringBuilder.append(UtilPresenter.LINE);
                }
            }

        // No matching rows gives "".
        return stringBuilder.toString();
    }


    /**
     * Values are concatenated with no separator. For example, "A" and "B" give "AB". Use
     * getRespostaMultiplosContatoEscola for one value per line.
     */
    public String getRespostaContatoEscola(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario){

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < avaliacaoClienteQuestionarios.size(); j++) {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(j);
            stringBuilder.append(avaliacaoClienteQuestionario.getRespostaAcao());
        }

        return stringBuilder.toString();
    }

    /*
     *  Entrega os itens adicionados referente a um questionário
     */
    public TreatmentObtarix getRespostaAcaoIdCodigo(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Integer idProduto){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCodigo.eq(idProduto));
        List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionariosItem = queryBuilder.list();

        StringBuilder mensagemRetorno = new StringBuilder();

        if(! avaliacaoClienteQuestionariosItem.isEmpty()){
            mensagemRetorno.append(avaliacaoClienteQuestionariosItem.size());
            mensagemRetorno.append(" iten(s) inserido(s)");
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(mensagemRetorno.toString());
        }
        else{
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("Não há iten(s) inserido(s)");
        }
        return treatmentObtarix;
    }

    /**
     * Upserts one answer for a subordinate. It finds or creates the Avaliacao for the area type
     * and subordinate, then finds or creates the AvaliacaoQuestionario keyed by subordinate,
     * questionnaire, form, form type and area type. Any exception, including a null argument,
     * comes back as isReturn true with a message.
     */
    public TreatmentObtarix saveAvaliacaoQuestionario(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, Subordinado subordinado,
                                                    AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer tipoFormulario, Questionario questionario,
                                                    QuestionarioCriterio questionarioCriterio, String resposta, String respostaAcao) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // This cleanup runs first and only when a criterion is chosen. If it throws, nothing
            // below is written.
            if (questionarioCriterio != null) {
                questionarioCriterio.deleteAvaliacaoImagemNotEqualsCriterio(areaFuncionalidade, formulario, subordinado);
            }

            QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            // greenDAO's unique() returns null for no match and throws when more than one row
            // matches. Duplicate evaluations therefore end in the catch block.
            Avaliacao avaliacao = queryBuilderA.unique();

            if (avaliacao == null) {

                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                // Executor id and role come from the logged-in user. Directorate, regional and
                // branch below come from the evaluated subordinate.
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado.getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado.getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado.getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                // A newly created evaluation always starts in INICIADO.
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(subordinado.getIdUsuario());
                avaliacao.setIdAvaliado(subordinado.getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(subordinado.getIdCargo());

                // Inserting assigns the local row id, which the answer row reads through
                // avaliacao.getId(). The insert must stay before that read.
                avaliacao.insert();

            }

            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                    .where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()))
                    .where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()))
                    .where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()))
                    .where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            AvaliacaoQuestionario avaliacaoQuestionario = queryBuilder.unique();

            if (avaliacaoQuestionario == null) {

                avaliacaoQuestionario = new AvaliacaoQuestionario();
                // The child is tied to its parent through AvaliacaoId, set below, and not through
                // IdAvaliacao.
                avaliacaoQuestionario.setIdAvaliacao(null);
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // The answer row reuses the parent evaluation's GUID instead of drawing a new one.
                avaliacaoQuestionario.setGUID(avaliacao.getGUID());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);

                // With no criterion, a new row is saved with its criterion, score and correctness
                // fields unset.
                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setNota(questionarioCriterio.getPontuacao());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());

                avaliacaoQuestionario.insert();

            } else {

                // Existing row: the answer text is overwritten. Without a criterion, the
                // previously stored criterion fields are kept as they were.
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);

                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setNota(questionarioCriterio.getPontuacao());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                // Any observation on the answer is cleared on every save.
                avaliacaoQuestionario.setObservacao("");

                avaliacaoQuestionario.update();
                avaliacaoQuestionario.refresh();

            }

            // Runs for both a found and a freshly inserted evaluation.
            avaliacao.update();
            avaliacao.refresh();

            // isReturn false with an empty message signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Client variant of the upsert. When subordinado is null, the evaluation is matched by area
     * type alone, and the hierarchy ids and evaluated person come from the logged-in user.
     */
    public TreatmentObtarix saveAvaliacaoQuestionarioCliente(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, Subordinado subordinado, Cliente cliente,
                                                           AreaFuncionalidade areaFuncionalidade, Integer tipoFormulario, Formulario formulario,
                                                           Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta, String respostaAcao) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            Avaliacao avaliacao;
            // The subordinate is part of the key only when one is given. Without it, at most one
            // evaluation per area type may exist or unique() throws.
            if (subordinado != null) {
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                        .unique();
            } else {
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder()
                        .where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()))
                        .unique();
            }

            if (avaliacao == null) {

                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                // Without a subordinate, directorate, regional and branch are resolved for the
                // logged-in user instead.
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setObservacao("");
                // Without a subordinate, the logged-in user is recorded as the one evaluated.
                avaliacao.setIdAvaliado(subordinado != null ? subordinado.getIdUsuario() : presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdCargoAvaliado(subordinado != null ? subordinado.getIdCargo() : presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());

                avaliacao.insert();

            }

            AvaliacaoCliente avaliacaoCliente = null;
            // The client evaluation is looked up with the same subordinate-or-not rule as the
            // evaluation above.
            if (subordinado != null) {
                avaliacaoCliente = daoSession.getAvaliacaoClienteDao().queryBuilder()
                        .where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoClienteDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()),
                                AvaliacaoClienteDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                        .unique();
            } else {
                avaliacaoCliente = daoSession.getAvaliacaoClienteDao().queryBuilder()
                        .where(AvaliacaoClienteDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                                AvaliacaoClienteDao.Properties.IdCliente.eq(cliente.getIdCodigo()))
                        .unique();
            }

            // The answer row is keyed by area type, subordinate, client, the tipoFormulario
            // argument and the questionnaire. The form id itself is not part of the key.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder()
                    .where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                            subordinado != null ? AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()) : AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.isNull(),
                            AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()),
                            AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario),
                            AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()))
                    .unique();

            if (avaliacaoClienteQuestionario == null) {

                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // This path stores 0 here. The link to the client evaluation goes through the
                // local AvaliacaoClienteId.
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(tipoFormulario);
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                // Each client answer row gets its own new GUID, unlike the non-client answer,
                // which shares the evaluation's GUID.
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // Stored as null when there is no subordinate.
                avaliacaoClienteQuestionario.setIdSubordinado(subordinado != null ? subordinado.getIdUsuario() : null);
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setNota(questionarioCriterio.getPontuacao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);

            } else {

                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);


                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setNota(questionarioCriterio.getPontuacao());
                }

                avaliacaoClienteQuestionario.update();

            }

            // isReturn false with an empty message signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;

    }

    /**
     * Always inserts a new row and never looks up an existing one. Each call adds one row per
     * chosen option, and repeating a call with the same criterion adds another row. subordinado,
     * avaliacaoCliente and questionarioCriterio are all dereferenced, so a null one is reported as
     * an error.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionarioMultiplaEscolha(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, Subordinado subordinado, Cliente cliente, AvaliacaoCliente avaliacaoCliente,
                                                                          AreaFuncionalidade areaFuncionalidade, Integer tipoFormulario, Formulario formulario, Questionario questionario,
                                                                          QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            // The server-side code and the local row id of the client evaluation are both stored
            // here.
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(tipoFormulario);
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
            // Only the criterion id and text are recorded. No answer text, score or correctness is
            // set on this path.
            avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
            avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdSubordinado(subordinado.getIdUsuario());
            avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);

            // isReturn false with an empty message signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;

    }

    /**
     * Records one multiple-choice answer: it finds or creates the parent Avaliacao, then adds an
     * AvaliacaoQuestionario for the chosen criterio. It never throws; the outcome is in the
     * returned TreatmentObtarix.
     */
    public TreatmentObtarix saveAvaliacaoQuestionarioMultiplaEscolha(UtilPresenter utilPresenter,
                                                                   LoadObjectPresenter estrutura,
                                                                   Subordinado subordinado,
                                                                   AreaFuncionalidade areaFuncionalidade,
                                                                   Integer idTipoFormulario,
                                                                   Formulario formulario,
                                                                   Questionario perguntaMultiplaEscolha,
                                                                   QuestionarioCriterio criterio)  {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        Avaliacao avaliacao;
        try  {
            if (subordinado != null) {
                // unique() throws when more than one row matches. Like every other exception in
                // this block, that ends in the catch and comes back as a failed TreatmentObtarix
                // instead of propagating.
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder().where(
                        AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()),
                        AvaliacaoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario())
                ).unique();
            } else {
                // Without a subordinate only the type is matched, so an existing Avaliacao of that
                // type is reused whatever its subordinate.
                avaliacao = daoSession.getAvaliacaoDao().queryBuilder().where(
                        AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade())
                ).unique();
            }

            // An Avaliacao is created once per type (and per subordinate when one is given). Later
            // calls reuse it and only add question rows.
            if (avaliacao == null ) {
                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacao.setGUID(utilPresenter.getGUID());
                avaliacao.setIdCargoExecutor(estrutura.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                // Diretoria, regional and filial come from the subordinate when one is given,
                // otherwise from the logged-in user. A lookup that returns null throws here and is
                // reported through the catch.
                avaliacao.setIdDiretoria(estrutura.getEstrutura().getUsuarioDiretoria((subordinado != null ? subordinado.getIdUsuario() : estrutura.getEstrutura().getUsuarioLogado().getIdUsuario())).getIdDiretoria());
                avaliacao.setIdRegional(estrutura.getEstrutura().getUsuarioRegional((subordinado != null ? subordinado.getIdUsuario() : estrutura.getEstrutura().getUsuarioLogado().getIdUsuario())).getIdRegional());
                avaliacao.setIdFilial(estrutura.getEstrutura().getUsuarioFilial((subordinado != null ? subordinado.getIdUsuario() : estrutura.getEstrutura().getUsuarioLogado().getIdUsuario())).getIdFilial());
                avaliacao.setIdExecutor(estrutura.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(estrutura.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(utilPresenter.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(estrutura.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado((subordinado != null ? subordinado.getIdUsuario() : null));
                // Without a subordinate, the logged-in user is the one evaluated.
                avaliacao.setIdAvaliado((subordinado != null ? subordinado.getIdUsuario() : estrutura.getEstrutura().getUsuarioLogado().getIdUsuario()));
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado((subordinado != null ? subordinado.getIdCargo() : estrutura.getEstrutura().getUsuarioLogado().getIdCargo()));
                avaliacao.insert();
            }

            // A new question row is inserted on every call. Earlier rows for the same question are
            // not looked up or replaced.
            AvaliacaoQuestionario avaliacaoPergunta = new AvaliacaoQuestionario();

            // For an Avaliacao created just above, IdCodigo was set to null, so this copies null.
            avaliacaoPergunta.setIdAvaliacao(avaliacao.getIdCodigo());

            avaliacaoPergunta.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoPergunta.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoPergunta.setObservacao("");
            avaliacaoPergunta.setGUID(utilPresenter.getGUID());
            // This reads the local key that insert() above filled in for a new Avaliacao, so that
            // insert has to stay before this line.
            avaliacaoPergunta.setAvaliacaoId(avaliacao.getId());
            avaliacaoPergunta.setIdQuestionario(perguntaMultiplaEscolha.getIdCodigo());
            avaliacaoPergunta.setIdCriterio(criterio.getIdCriterio());
            avaliacaoPergunta.setCriterio(criterio.getCriterio());
            avaliacaoPergunta.setIdSubordinado((subordinado != null ? subordinado.getIdUsuario() : null));
            avaliacaoPergunta.insert();

            // isReturn false with an empty message marks success. True carries the text built by
            // isEmptyMsg from the exception.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception ex) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }

        return treatmentObtarix;
    }

    /**
     * Stores a client-specific multiple-choice selection: one AvaliacaoClienteQuestionario per
     * form type, question, area, subordinate and client, plus one item row per call. Any failure,
     * including a null argument, is reported in the returned TreatmentObtarix.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionarioItemMultiplaEscolha(UtilPresenter utilPresenter,
                                                                         AvaliacaoCliente avaliacaoCliente,
                                                                         AreaFuncionalidade areaFuncionalidade,
                                                                         Subordinado subordinado,
                                                                         Formulario qUery,
                                                                         Cliente cliente,
                                                                         String resposta,
                                                                         String respostaAcao,
                                                                         Questionario questionario,
                                                                         QuestionarioCriterio criterio,
                                                                         QuestionarioItem item)  {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();

            QueryBuilder<AvaliacaoClienteQuestionario> qbavaliacaoClienteQuestionario = avaliacaoClienteQuestionarioDao.queryBuilder();

            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(qUery.getIdTipoFormulario()));
            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            // A null subordinado throws here, so this method has no subordinate-less case, unlike
            // saveAvaliacaoQuestionarioMultiplaEscolha.
            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            qbavaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            AvaliacaoClienteQuestionario avaliacaoQuestionario = qbavaliacaoClienteQuestionario.unique();

            if (avaliacaoQuestionario == null)  {
                avaliacaoQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataPreenchimento(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(qUery.getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(qUery.getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(utilPresenter.getGUID());
                avaliacaoQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setIdCriterio(criterio.getIdCriterio());
                avaliacaoQuestionario.setCriterio(criterio.getCriterio());
                avaliacaoQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoQuestionario.setNota(criterio.getPontuacao());
                avaliacaoQuestionario.setCorreta(criterio.getCorreta());
                avaliacaoQuestionario.insertOrReplace();
            } else {
                // On an existing row only the question, the answers and, when criterio is given,
                // criterio and score change. Dates, Correta and the parent links keep their first
                // values.
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);
                if (criterio != null) {
                    avaliacaoQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoQuestionario.setNota(criterio.getPontuacao());
                }
                avaliacaoQuestionario.update();
            }

            // Each call inserts another item row and removes none, so the answer keeps every item
            // selected across calls.
            AvaliacaoClienteQuestionarioItem avaliacaoItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoItem.setAtivo(true);
            avaliacaoItem.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoItem.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoItem.setIdCodigo(null);
            avaliacaoItem.setIdItem(item.getIdItem());
            avaliacaoItem.setDescricaoItem(item.getItem());
            avaliacaoItem.setNomeItem(item.getItem());
            avaliacaoItem.setIdCriterio(criterio.getIdCriterio());
            avaliacaoItem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoItem.setIdSubordinado(subordinado.getIdUsuario());
            avaliacaoItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoItem.setIdTipoFormulario(qUery.getIdTipoFormulario());
            // The answer row has a local id at this point, either from the lookup or from
            // insertOrReplace above.
            avaliacaoItem.setAvaliacaoClienteQuestionarioId(avaliacaoQuestionario.getId());
            avaliacaoItem.insert();
            avaliacaoItem.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception ex) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }

        return treatmentObtarix;
    }

    /**
     * Same flow as the client variant, but for an AvaliacaoQuestionario under the given Avaliacao,
     * keyed by subordinate, question, form type and area.
     */
    public TreatmentObtarix saveAvaliacaoQuestionarioItemMultiplaEscolha(UtilPresenter utilPresenter,
                                                                         AvaliacaoCliente avaliacaoCliente,
                                                                         AreaFuncionalidade areaFuncionalidade,
                                                                         Subordinado subordinado,
                                                                         Avaliacao avaliacao,
                                                                         Formulario qUery,
                                                                         Integer tipoFormulario,
                                                                         String resposta,
                                                                         String respostaAcao,
                                                                         Questionario questionario,
                                                                         QuestionarioCriterio criterio,
                                                                         QuestionarioItem item)  {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // The Avaliacao is not part of this lookup, so a row for the same subordinate,
            // question, form type and area is reused whichever Avaliacao it was first written
            // under.
            QueryBuilder<AvaliacaoQuestionario> qbavaliacaoQuestionario = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();

            qbavaliacaoQuestionario.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            qbavaliacaoQuestionario.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            qbavaliacaoQuestionario.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(tipoFormulario));
            qbavaliacaoQuestionario.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            AvaliacaoQuestionario avaliacaoQuestionario = qbavaliacaoQuestionario.unique();

            if (avaliacaoQuestionario == null)  {
                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setIdAvaliacao(null);
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // The new row shares the parent's GUID instead of taking a fresh one as in
                // saveAvaliacaoQuestionarioMultiplaEscolha.
                avaliacaoQuestionario.setGUID(avaliacao.getGUID());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setIdSubordinado(subordinado.getIdUsuario());
                avaliacaoQuestionario.setIdTipoFormulario(tipoFormulario);
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);
                if (criterio != null) {
                    avaliacaoQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoQuestionario.setNota(criterio.getPontuacao());
                    avaliacaoQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoQuestionario.setCorreta(criterio.getCorreta());
                }
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
                avaliacaoQuestionario.insert();
            } else {
                avaliacaoQuestionario.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoQuestionario.setResposta(resposta);
                avaliacaoQuestionario.setRespostaAcao(respostaAcao);
                if (criterio != null) {
                    avaliacaoQuestionario.setIdCriterio(criterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(criterio.getCriterio());
                    avaliacaoQuestionario.setNota(criterio.getPontuacao());
                }
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.update();
                // This reloads the row from the database after the update.
                avaliacaoQuestionario.refresh();
            }

            AvaliacaoQuestionarioItem avaliacaoItem = new AvaliacaoQuestionarioItem();
            avaliacaoItem.setAtivo(true);
            avaliacaoItem.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoItem.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoItem.setIdCodigo(null);
            avaliacaoItem.setIdItem(item.getIdItem());
            avaliacaoItem.setIdCriterio(criterio.getIdCriterio());
            avaliacaoItem.setIdQuestionario(questionario.getIdCodigo());
            avaliacaoItem.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            // The item row stores no subordinate; it reaches one through AvaliacaoQuestionarioId.
            avaliacaoItem.setIdSubordinado(null);
            avaliacaoItem.setIdTipoFormulario(qUery.getIdTipoFormulario());
            // The answer row has a local id here, either from the lookup or from insert() above.
            avaliacaoItem.setAvaliacaoQuestionarioId(avaliacaoQuestionario.getId());
            avaliacaoItem.insertOrReplace();
            avaliacaoItem.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception ex) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
        }

        return treatmentObtarix;
    }

    // Builds the display text of the answers given to this question for the client
    public String answer(AreaFuncionalidade areaFuncionalidade, Formulario qUery, Cliente cliente, Subordinado subordinado) {
        StringBuilder ret = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> qbAvaliacaoImagem = daoSession.getAvaliacaoImagemDao().queryBuilder();
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(qUery.getIdTipoFormulario()));
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        qbAvaliacaoImagem.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        // The image list is used only in the last fallback, for a row with no action, answer,
        // items or criterio.
        List<AvaliacaoImagem> listAvaliacaoImagem  = qbAvaliacaoImagem.list();

        QueryBuilder<AvaliacaoClienteQuestionario> qbAvaliacaoCliente = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(qUery.getIdTipoFormulario()));
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        qbAvaliacaoCliente.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> lstAvaliacaoClienteQuestionario = qbAvaliacaoCliente.list();

        // With no matching answer rows the result is an empty string, even when images exist.
        if (!lstAvaliacaoClienteQuestionario.isEmpty()) {

            for (int i = 0; i < lstAvaliacaoClienteQuestionario.size(); i++) {
                AvaliacaoClienteQuestionario q = lstAvaliacaoClienteQuestionario.get(i);
                // greenDAO caches a to-many list on the entity after first access. Resetting it
                // makes the getter below query again, so items inserted by the save methods since
                // the last read are included.
                q.resetAvaliacaoClienteQuestionarioItemList();
                List<AvaliacaoClienteQuestionarioItem> lstItem = q.getAvaliacaoClienteQuestionarioItemList();

                // Each answer row contributes one source, in this order: respostaAcao, then
                // resposta, then its item descriptions, then the criterio text, then a photo
                // notice. A non-null empty string still wins and adds nothing.
                if (q.getRespostaAcao() != null) {
                    ret.append(q.getRespostaAcao());
                } else {

                    if (q.getResposta() != null) {
                        ret.append(q.getResposta());
                    } else {

                        if (!lstItem.isEmpty()) {
                            // Items are joined with ", " and get no trailing separator, so items
                            // "X" and "Y" give "X, Y".
                            for (int s = 0; s < lstItem.size(); s++) {
                                AvaliacaoClienteQuestionarioItem item = lstItem.get(s);
                                ret.append(item.getDescricaoItem());
                                if (s != lstItem.size() - 1) {
                                    ret.append(", ");
                                }
                            }
                        } else {
                            if (q.getCriterio() != null) {

                                ret.append(q.getCriterio());
                                // Here the separator goes between rows rather than between items,
                                // so rows with criterio "A" and "B" give "A, B". The text branches
                                // above add no separator between rows.
                                if (i != lstAvaliacaoClienteQuestionario.size() - 1) {
                                    ret.append(", ");
                                }
                            } else {
                                if (!listAvaliacaoImagem.isEmpty()) {
                                    // This is appended once for each such row when any image
                                    // matches the same form type, area, client, subordinate and
                                    // question.
                                    ret.append("Foto(s) inserida(s).");
                                }
                            }

                        }
                    }
                }

            }
        }
        return ret.toString();
    }

    /**
     * Summary of a client's answers to this questionnaire within one material request. It uses the
     * same precedence as the other builders: action answer, then answer, then items, then
     * criterio.
     */
    public String answer(
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Cliente cliente,
            SolicitacaoMaterial solicitacaoMaterial
    ) {

        StringBuilder result = new StringBuilder();
        List<AvaliacaoImagem> avaliacaoImagems = new ArrayList<>();

        QueryBuilder<SolicitacaoMaterialClienteQuestionarioResposta> queryBuilderQ =
                daoSession.getSolicitacaoMaterialClienteQuestionarioRespostaDao().queryBuilder();

        // Successive where calls in greenDAO are ANDed, so a row must match every filter below.
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.GUIDSolicitacaoMaterial.eq(solicitacaoMaterial.getGUID()));
        queryBuilderQ.where(SolicitacaoMaterialClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));

        List<SolicitacaoMaterialClienteQuestionarioResposta> solicitacaoMaterialClienteQuestionarioRespostas = queryBuilderQ.list();

        if (!solicitacaoMaterialClienteQuestionarioRespostas.isEmpty()) {

            for (int i = 0; i < solicitacaoMaterialClienteQuestionarioRespostas.size(); i++) {

                SolicitacaoMaterialClienteQuestionarioResposta solicitacaoMaterialClienteQuestionarioResposta = solicitacaoMaterialClienteQuestionarioRespostas.get(i);
                // greenDAO caches a to-many list after the first get. The reset forces the next
                // get to re-query, so items saved since the entity was loaded are included.
                solicitacaoMaterialClienteQuestionarioResposta.resetSolicitacaoMaterialClienteQuestionarioItemRespostaList();

                List<SolicitacaoMaterialClienteQuestionarioItemResposta> solicitacaoMaterialClienteQuestionarioItemRespostas = solicitacaoMaterialClienteQuestionarioResposta.getSolicitacaoMaterialClienteQuestionarioItemRespostaList();

                if (solicitacaoMaterialClienteQuestionarioResposta.getRespostaAcao() != null) {
                    result.append(solicitacaoMaterialClienteQuestionarioResposta.getRespostaAcao());
                } else if (solicitacaoMaterialClienteQuestionarioResposta.getResposta() != null) {
                    result.append(solicitacaoMaterialClienteQuestionarioResposta.getResposta());
                } else {
                    if (!solicitacaoMaterialClienteQuestionarioItemRespostas.isEmpty()) {

                        for (int u = 0; u < solicitacaoMaterialClienteQuestionarioItemRespostas.size(); u++) {

                            SolicitacaoMaterialClienteQuestionarioItemResposta solicitacaoMaterialClienteQuestionarioItemResposta = solicitacaoMaterialClienteQuestionarioItemRespostas.get(u);
                            result.append(solicitacaoMaterialClienteQuestionarioItemResposta.getResposta());

                            // Separator goes between items only, so three items give "a, b, c"
                            // with no trailing comma.
                            if (u != (solicitacaoMaterialClienteQuestionarioItemRespostas.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (solicitacaoMaterialClienteQuestionarioResposta.getCriterio() != null) {
                        result.append(solicitacaoMaterialClienteQuestionarioResposta.getCriterio());
                        // The ", " follows only a criterio-only row that is not the last row.
                        // Answer rows add no separator at all. Rows "X"(resposta), "B"(criterio),
                        // "C"(criterio) give "XB, C", and criterio "A" then resposta "Y" gives "A,
                        // Y".
                        if (i != (solicitacaoMaterialClienteQuestionarioRespostas.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!avaliacaoImagems.isEmpty()) {
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Summary of a client's evaluation answers for this questionnaire, across all controllers.
     */
    public String answer(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> queryBuilderI =
                daoSession.getAvaliacaoImagemDao().queryBuilder();

        // Images here are matched by form type, area, client and questionnaire but not by form id,
        // so images from any form of the same type count.
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));

        List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ =
                daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));

        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

        if (!avaliacaoClienteQuestionarios.isEmpty()) {

            for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

                AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);
                // Reset so the item list is re-read from the database instead of reusing
                // greenDAO's cached list.
                avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();

                List<AvaliacaoClienteQuestionarioItem> itens = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                    // Only in this overload, a present criterio is prefixed to the action answer.
                    // Criterio "Alto" and respostaAcao "Corrigir" give "Alto, Corrigir".
                    if (avaliacaoClienteQuestionario.getCriterio() != null) {
                        result.append(avaliacaoClienteQuestionario.getCriterio());
                        result.append(", ");
                    }
                    result.append(avaliacaoClienteQuestionario.getRespostaAcao());
                } else if (avaliacaoClienteQuestionario.getResposta() != null) {
                    result.append(avaliacaoClienteQuestionario.getResposta());
                } else {
                    if (!itens.isEmpty()) {

                        for (int u = 0; u < itens.size(); u++) {

                            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = itens.get(u);
                            // Item text prefers the description and falls back to the item's own
                            // answer. If both are null nothing is written but the separator still
                            // is, so "A", null, "C" gives "A, , C".
                            if (avaliacaoClienteQuestionarioItem.getDescricaoItem() != null) {
                                result.append(avaliacaoClienteQuestionarioItem.getDescricaoItem());
                            } else if (avaliacaoClienteQuestionarioItem.getResposta() != null) {
                                result.append(avaliacaoClienteQuestionarioItem.getResposta());
                            }

                            if (u != (itens.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (avaliacaoClienteQuestionario.getCriterio() != null) {
                        result.append(avaliacaoClienteQuestionario.getCriterio());
                        // Same separator rule as the other answer builders. Criterio "A", "B" give
                        // "A, B", but resposta "X" then criterio "B" gives "XB".
                        if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!avaliacaoImagems.isEmpty()) {
                        // The photo note is written only for a row with no action answer, answer,
                        // items or criterio, and only when at least one matching image exists. It
                        // is written once per such row, with no separator.
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Same as the client evaluation summary, but restricted to rows and images recorded by the
     * given controller.
     */
    public String answerController(
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Cliente cliente,
            Controlador controlador) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> queryBuilderI =
                daoSession.getAvaliacaoImagemDao().queryBuilder();

        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ =
                daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

        if (!avaliacaoClienteQuestionarios.isEmpty()) {

            for (int i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

                AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);
                // Reset so the item list is re-read rather than served from greenDAO's cache.
                avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();

                List<AvaliacaoClienteQuestionarioItem> itens = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                    result.append(avaliacaoClienteQuestionario.getRespostaAcao());
                } else if (avaliacaoClienteQuestionario.getResposta() != null) {
                    result.append(avaliacaoClienteQuestionario.getResposta());
                } else {
                    if (!itens.isEmpty()) {

                        for (int u = 0; u < itens.size(); u++) {

                            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = itens.get(u);
                            // StringBuilder writes a null description as the text "null".
                            result.append(avaliacaoClienteQuestionarioItem.getDescricaoItem());

                            if (u != (itens.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (avaliacaoClienteQuestionario.getCriterio() != null) {
                        result.append(avaliacaoClienteQuestionario.getCriterio());
                        if (i != (avaliacaoClienteQuestionarios.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!avaliacaoImagems.isEmpty()) {
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Summary of a controller's own evaluation answers for this questionnaire, independent of any
     * client.
     */
    public String answerController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> queryBuilderI =
                daoSession.getAvaliacaoImagemDao().queryBuilder();

        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        // This overload also matches images by form id and does not filter by client.
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoImagem> avaliacaoImagems = queryBuilderI.list();

        QueryBuilder<AvaliacaoQuestionario> queryBuilderQ =
                daoSession.getAvaliacaoQuestionarioDao().queryBuilder();

        // Questionnaire rows here are not narrowed by form id or client, only by area, form type,
        // questionnaire and controller.
        queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilderQ.list();

        if (!avaliacaoQuestionarios.isEmpty()) {

            for (int i = 0; i < avaliacaoQuestionarios.size(); i++) {

                AvaliacaoQuestionario avaliacaoQuestionario = avaliacaoQuestionarios.get(i);
                // Reset so the item list is re-read rather than served from greenDAO's cache.
                avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();

                List<AvaliacaoQuestionarioItem> itens = avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();

                if (avaliacaoQuestionario.getRespostaAcao() != null) {
                    result.append(avaliacaoQuestionario.getRespostaAcao());
                } else if (avaliacaoQuestionario.getResposta() != null) {
                    result.append(avaliacaoQuestionario.getResposta());
                } else {
                    if (!itens.isEmpty()) {

                        for (int u = 0; u < itens.size(); u++) {

                            AvaliacaoQuestionarioItem avaliacaoQuestionarioItem = itens.get(u);
                            // With no item answer, the item's id is written in its place, so every
                            // item still yields one token.
                            if (avaliacaoQuestionarioItem.getResposta() != null) {
                                result.append(avaliacaoQuestionarioItem.getResposta().toString());
                            } else {
                                result.append(avaliacaoQuestionarioItem.getId().toString());
                            }

                            if (u != (itens.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (avaliacaoQuestionario.getCriterio() != null) {
                        result.append(avaliacaoQuestionario.getCriterio());
                        if (i != (avaliacaoQuestionarios.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!avaliacaoImagems.isEmpty()) {
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Summary of the released detail rows of one attendance for this questionnaire. These rows
     * have no items and no photo fallback.
     */
    public String answerController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AtendimentoDetalhe> queryBuilderQ =
                daoSession.getAtendimentoDetalheDao().queryBuilder();

        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));

        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // Details are tied to the attendance through their own GUID field.
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
        // Only released details (Liberado true) are shown.
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.Liberado.eq(EnumTrueFalse.TRUE.isValue()));

        List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilderQ.list();

        if (!atendimentoDetalhes.isEmpty()) {

            for (int i = 0; i < atendimentoDetalhes.size(); i++) {

                AtendimentoDetalhe atendimentoDetalhe = atendimentoDetalhes.get(i);

                if (atendimentoDetalhe.getRespostaAcao() != null) {
                    // Unlike the overloads above, criterio here replaces the action answer instead
                    // of prefixing it, and the action text is shown only when criterio is null.
                    if (atendimentoDetalhe.getCriterio() != null) {
                        result.append(atendimentoDetalhe.getCriterio());
                    } else {
                        result.append(atendimentoDetalhe.getRespostaAcao());
                    }
                } else if (atendimentoDetalhe.getResposta() != null) {
                    result.append(atendimentoDetalhe.getResposta());
                } else if (atendimentoDetalhe.getCriterio() != null) {
                    result.append(atendimentoDetalhe.getCriterio());
                    if (i != (atendimentoDetalhes.size() - 1)) {
                        result.append(", ");
                    }
                }


            }
        }
        return result.toString();
    }

    /**
     * Summary of activity-questionnaire answers. Rows are scoped by process when one is given,
     * otherwise by controller.
     */
    public String respostaControleOperacionalAtividadeQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador, Processo processo, Atividade atividade) {

        StringBuilder result = new StringBuilder();

        QueryBuilder<AtividadeImagem> queryBuilderI =
                daoSession.getAtividadeImagemDao().queryBuilder();

        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AtividadeImagemDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AtividadeImagem> atividadeImagems = queryBuilderI.list();

        QueryBuilder<ProcessoAtividade> queryBuilderPA =
                daoSession.getProcessoAtividadeDao().queryBuilder();

        // The process filter applies only when both the process and its id are non-null. Otherwise
        // ProcessoAtividade is filtered by activity alone.
        if (processo != null && processo.getIdProcesso() != null) {
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdProcesso.eq(processo.getIdProcesso()));
        }
        queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdAtividade.eq(atividade.getIdCodigo()));

        queryBuilderPA.list();

        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderQ =
                daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();

        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // With a process id the rows are scoped by process. Without one, they are scoped by
        // controller instead, so the two cases can match different sets of rows.
        if (processo != null && processo.getIdProcesso() != null) {
            queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcesso.eq(processo.getIdProcesso()));
        } else {
            queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        }

        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilderQ.list();

        if (!processoAtividadeQuestionarios.isEmpty()) {

            for (int i = 0; i < processoAtividadeQuestionarios.size(); i++) {

                ProcessoAtividadeQuestionario processoAtividadeQuestionario = processoAtividadeQuestionarios.get(i);
                // Reset before the getter below so the items reflect the current database rows.
                processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();

                List<ProcessoAtividadeQuestionarioItem> itens = processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemProcessoAtividadeQuestionarioGUID();

                if (processoAtividadeQuestionario.getRespostaAcao() != null) {

                    result.append(processoAtividadeQuestionario.getRespostaAcao());
                } else if (processoAtividadeQuestionario.getResposta() != null) {

                    result.append(processoAtividadeQuestionario.getResposta());
                } else {

                    if (!itens.isEmpty()) {

                        for (int u = 0; u < itens.size(); u++) {

                            ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem = itens.get(u);
                            result.append(processoAtividadeQuestionarioItem.getResposta());

                            if (u != (itens.size() - 1)) {
                                result.append(", ");
                            }
                        }
                    } else if (processoAtividadeQuestionario.getCriterio() != null) {
                        result.append(processoAtividadeQuestionario.getCriterio());
                        if (i != (processoAtividadeQuestionarios.size() - 1)) {
                            result.append(", ");
                        }
                    } else if (!atividadeImagems.isEmpty()) {
                        result.append("Foto(s) inserida(s).");
                    }
                }
            }
        }

        return result.toString();
    }

    /**
     * Summarizes a client's answers to this questionnaire for one area and form. None of the three
     * arguments may be null, because each is dereferenced to build the filters. With no matching
     * answer, isReturn is false, the message is empty and the object is null.
     */
    public TreatmentObtarix answerObject(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // Images are fetched up front but are read only as the last fallback, for a record that
        // has no other content.
        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        // Successive where calls in greenDAO are joined with AND, so a row must match all four
        // ids, including getIdCodigo() of this instance.
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq((cliente.getIdCodigo())));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoImagem> avaliacaoImagemList = queryBuilderI.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = queryBuilder.list();

        if(!avaliacaoClienteQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < avaliacaoClienteQuestionarioList.size(); j++){
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarioList.get(j);
                    // greenDAO caches a to-many list after the first get. Resetting it makes the
                    // next get read the items again from the database, so items saved since then
                    // are included.
                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItemList = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                    // Each record contributes only its first available source, in this order:
                    // action answer, answer, items, criterion, then the photo note. A record with
                    // none of them adds nothing.
                    if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoClienteQuestionario.getRespostaAcao());
                    } else if (avaliacaoClienteQuestionario.getResposta() != null) {
                        sb.append(avaliacaoClienteQuestionario.getResposta());
                    } else if (!avaliacaoClienteQuestionarioItemList.isEmpty()) {
                        // Items are joined with a comma and a space, with none after the last one.
                        // For example, three items give "a, b, c".
                        for(int i = 0; i < avaliacaoClienteQuestionarioItemList.size(); i++) {
                            AvaliacaoClienteQuestionarioItem item = avaliacaoClienteQuestionarioItemList.get(i);
                            sb.append(item.getDescricaoItem());
                            if(i != avaliacaoClienteQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(avaliacaoClienteQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoClienteQuestionario.getCriterio());

                        // This separator is added only when the record is not the last one in the
                        // outer list. For example, two records whose criteria are "A" and "B" give
                        // "A, B".
                        if (j != avaliacaoClienteQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemList.isEmpty()){
                        // The note is appended once for each record that reaches this branch,
                        // however many images matched.
                        sb.append("Foto(s) inserida(s).");
                    }
                    // Overwritten on every pass, so the result carries the last record in the
                    // list.
                    treatmentObtarix.setObject(avaliacaoClienteQuestionario);
                }
            // True whenever at least one record matched, even if none of them added text to the
            // message.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }

    /**
     * Same rules as answerObject, except that both the image query and the answer query are also
     * limited to the controller's GUID.
     */
    public TreatmentObtarix answerObjectController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, Controlador controlador){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdCliente.eq((cliente.getIdCodigo())));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoImagem> avaliacaoImagemList = queryBuilderI.list();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = queryBuilder.list();

        if(!avaliacaoClienteQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < avaliacaoClienteQuestionarioList.size(); j++){
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarioList.get(j);
                    // Reset so that the item list is read fresh from the database rather than
                    // taken from greenDAO's cached copy.
                    avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
                    List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItemList = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList();

                    if (avaliacaoClienteQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoClienteQuestionario.getRespostaAcao());
                    } else if (avaliacaoClienteQuestionario.getResposta() != null) {
                        sb.append(avaliacaoClienteQuestionario.getResposta());
                    } else if (!avaliacaoClienteQuestionarioItemList.isEmpty()) {
                        for(int i = 0; i < avaliacaoClienteQuestionarioItemList.size(); i++) {
                            AvaliacaoClienteQuestionarioItem item = avaliacaoClienteQuestionarioItemList.get(i);
                            sb.append(item.getDescricaoItem());
                            if(i != avaliacaoClienteQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(avaliacaoClienteQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoClienteQuestionario.getCriterio());

                        if (j != avaliacaoClienteQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemList.isEmpty()){
                        sb.append("Foto(s) inserida(s).");
                    }
                    treatmentObtarix.setObject(avaliacaoClienteQuestionario);
                }
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }

    /**
     * Variant with no client. It reads AvaliacaoQuestionario records and also filters them by the
     * form's own id, while the image query here does not filter by form id.
     */
    public TreatmentObtarix answerObjectController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoImagem> avaliacaoImagemList = queryBuilderI.list();

        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoQuestionario> avaliacaoQuestionarioList = queryBuilder.list();

        if(!avaliacaoQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < avaliacaoQuestionarioList.size(); j++){
                    AvaliacaoQuestionario avaliacaoQuestionario = avaliacaoQuestionarioList.get(j);
                    // Reset so that the item list is read fresh from the database rather than
                    // taken from greenDAO's cached copy.
                    avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                    List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItemList = avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();

                    if (avaliacaoQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoQuestionario.getRespostaAcao());
                    } else if (avaliacaoQuestionario.getResposta() != null) {
                        sb.append(avaliacaoQuestionario.getResposta());
                    } else if (!avaliacaoQuestionarioItemList.isEmpty()) {
                        for(int i = 0; i < avaliacaoQuestionarioItemList.size(); i++) {
                            AvaliacaoQuestionarioItem item = avaliacaoQuestionarioItemList.get(i);
                            // Items are shown by their id here, while the client variants show the
                            // item description.
                            sb.append(item.getIdItem());
                            if(i != avaliacaoQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(avaliacaoQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoQuestionario.getCriterio());

                        if (j != avaliacaoQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemList.isEmpty()){
                        sb.append("Foto(s) inserida(s).");
                    }
                    treatmentObtarix.setObject(avaliacaoQuestionario);
                }
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }

    /**
     * Reads AtendimentoDetalhe rows for a single atendimento. These rows have no item list and
     * there is no image fallback, so a row with no action answer, answer or criterion adds nothing
     * to the message.
     */
    public TreatmentObtarix answerObjectController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // Rows are matched by comparing their own GUID field with the atendimento's GUID.
        queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
        List<AtendimentoDetalhe> avaliacaoQuestionarioList = queryBuilder.list();

        if(!avaliacaoQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < avaliacaoQuestionarioList.size(); j++){
                    AtendimentoDetalhe avaliacaoQuestionario = avaliacaoQuestionarioList.get(j);

                    if (avaliacaoQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoQuestionario.getRespostaAcao());
                    } else if (avaliacaoQuestionario.getResposta() != null) {
                        sb.append(avaliacaoQuestionario.getResposta());
                    } else if(avaliacaoQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoQuestionario.getCriterio());

                        if (j != avaliacaoQuestionarioList.size() - 1)
                            sb.append(", ");

                    }
                    // As in the other variants, the result object ends up being the last row in
                    // the list.
                    treatmentObtarix.setObject(avaliacaoQuestionario);
                }
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }

    /**
     * Same rules as the controller variant without a client, applied to
     * ProcessoAtividadeQuestionario records. Items are shown by their id.
     */
    public TreatmentObtarix answerObjectLogOPController(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoImagem> avaliacaoImagemList = queryBuilderI.list();

        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilder = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarioList = queryBuilder.list();

        if(!processoAtividadeQuestionarioList.isEmpty()){
                StringBuilder sb = new StringBuilder();

                for(int j =0; j < processoAtividadeQuestionarioList.size(); j++){
                    ProcessoAtividadeQuestionario processoAtividadeQuestionario = processoAtividadeQuestionarioList.get(j);
                    // Reset so that the item list is read fresh from the database rather than
                    // taken from greenDAO's cached copy.
                    processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();
                    List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItemList = processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemList();

                    if (processoAtividadeQuestionario.getRespostaAcao() != null) {
                        sb.append(processoAtividadeQuestionario.getRespostaAcao());
                    } else if (processoAtividadeQuestionario.getResposta() != null) {
                        sb.append(processoAtividadeQuestionario.getResposta());
                    } else if (!processoAtividadeQuestionarioItemList.isEmpty()) {
                        for(int i = 0; i < processoAtividadeQuestionarioItemList.size(); i++) {
                            ProcessoAtividadeQuestionarioItem item = processoAtividadeQuestionarioItemList.get(i);
                            sb.append(item.getIdItem());
                            if(i != processoAtividadeQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(processoAtividadeQuestionario.getCriterio() != null) {
                        sb.append(processoAtividadeQuestionario.getCriterio());

                        if (j != processoAtividadeQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemList.isEmpty()){
                        sb.append("Foto(s) inserida(s).");
                    }
                    treatmentObtarix.setObject(processoAtividadeQuestionario);
                }
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(sb.toString());
        }else {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }

        return treatmentObtarix;

    }
    
    /**
     * Returns only the summary text for one subordinate, matched by the subordinate's user id.
     * Returns an empty string when no record matches. Items are shown by their id.
     */
    public String answer(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Subordinado subordinado){

        StringBuilder sb = new StringBuilder();

        QueryBuilder<AvaliacaoImagem> queryBuilderI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        // Unlike the other image queries, this one also filters by the form's own id.
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilderI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoImagem> avaliacaoImagemLists = queryBuilderI.list();

        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoQuestionario> avaliacaoQuestionarioList = queryBuilder.list();

        if(!avaliacaoQuestionarioList.isEmpty()){

                for(int j =0; j < avaliacaoQuestionarioList.size(); j++){
                    AvaliacaoQuestionario avaliacaoQuestionario = avaliacaoQuestionarioList.get(j);
                    // Reset so that the item list is read fresh from the database rather than
                    // taken from greenDAO's cached copy.
                    avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
                    List<AvaliacaoQuestionarioItem> avaliacaoQuestionarioItemList = avaliacaoQuestionario.getAvaliacaoQuestionarioItemList();

                    // Uses the same precedence as the other methods: only the first available
                    // source of each record is appended.
                    if (avaliacaoQuestionario.getRespostaAcao() != null) {
                        sb.append(avaliacaoQuestionario.getRespostaAcao());
                    } else if (avaliacaoQuestionario.getResposta() != null) {
                        sb.append(avaliacaoQuestionario.getResposta());
                    } else if (!avaliacaoQuestionarioItemList.isEmpty()) {
                        for(int i = 0; i < avaliacaoQuestionarioItemList.size(); i++) {
                            AvaliacaoQuestionarioItem item = avaliacaoQuestionarioItemList.get(i);
                            sb.append(item.getIdItem());
                            if(i != avaliacaoQuestionarioItemList.size() -1 )
                                sb.append(", ");
                        }
                    }else if(avaliacaoQuestionario.getCriterio() != null) {
                        sb.append(avaliacaoQuestionario.getCriterio());

                        if (j != avaliacaoQuestionarioList.size() - 1)
                            sb.append(", ");

                    }else if(!avaliacaoImagemLists.isEmpty()){
                        sb.append("Foto(s) inserida(s).");
                    }
                }
        }

        return sb.toString();
    }

    /**
     * Returns positions in getQuestionarioCriterios() whose criterion has a stored answer; these
     * are not criterion ids. isFlag picks the table: true reads client answers for cliente, false
     * reads answers for subordinado. Only the argument of the chosen branch is dereferenced, so
     * the other may be null. Unlike the other overloads, this one does not filter on IdFormulario,
     * so answers from any form of the same form type count.
     */
    public Integer[] indicesSelected(boolean isFlag, Subordinado subordinado, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        if (isFlag) {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            // Successive where() calls are combined with AND, so a row must satisfy every
            // condition.
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                if (!questionarioCriterios.isEmpty()) {
                    // The outer loop walks the criteria, so indices come out in ascending
                    // criterion order whatever order the query returns rows in. Example: criteria
                    // with ids [10, 20, 30] and answers for 30 and 10 give [0, 2].
                    for (int i = 0; i < questionarioCriterios.size(); i++) {
                        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                            if (avaliacaoClienteQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                                // One index is added per matching answer row, so two rows for
                                // criterion 20 would give [1, 1]. A caller that needs each
                                // position once must drop the repeats itself.
                                indices.add(i);
                            }
                        }
                    }
                }
            }

        } else {
            // Same matching as above, but on AvaliacaoQuestionario rows keyed by the subordinate's
            // getIdUsuario() instead of a client.
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));

            List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();
            if (!avaliacaoQuestionarios.isEmpty()) {
                if (!questionarioCriterios.isEmpty()) {
                    for (int i = 0; i < questionarioCriterios.size(); i++) {
                        for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                            if (avaliacaoQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                                indices.add(i);
                            }
                        }
                    }
                }
            }
        }
        // The result is never null; it is an empty array when there are no criteria or no stored
        // answers.
        return indices.toArray(new Integer[0]);
    }

    /**
     * In this variant answers belong to the controlador through its GUID and, unlike the flag
     * overload, are restricted to this exact form through IdFormulario. Indices have the same
     * meaning and may repeat.
     */
    public Integer[] indicesSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();
        if (!avaliacaoQuestionarios.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        if (avaliacaoQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Facilities answers are kept in their own table and are narrowed further to one
     * LocalFacilities. This lets the same questionnaire hold a separate selection per location
     * under one controlador and form.
     */
    public Integer[] indicesSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, LocalFacilities localFacilities, Controlador controlador) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));

        List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarios = queryBuilder.list();
        if (!avaliacaoFacilitiesQuestionarios.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario : avaliacaoFacilitiesQuestionarios) {
                        if (avaliacaoFacilitiesQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }

            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Here answers are AtendimentoDetalhe rows, tied to the Atendimento by its GUID rather than by
     * a numeric id.
     */
    public Integer[] indicesSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));

        List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilder.list();
        if (!atendimentoDetalhes.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                        if (atendimentoDetalhe.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Route answers are keyed by the route user's getIdUsuario() and the route client's
     * getIdCliente(), together with the form type, the form and this questionnaire.
     */
    public Integer[] indicesSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderQ = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

        List<RotaClienteQuestionarioResposta> rotaClienteQuestionarioRespostas = queryBuilderQ.list();
        if (!rotaClienteQuestionarioRespostas.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta : rotaClienteQuestionarioRespostas) {
                        if (rotaClienteQuestionarioResposta.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }

            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * This has the same shape as the controlador overload of indicesSelected but reads
     * ProcessoAtividadeQuestionario rows. Process answers and ordinary answers for one controlador
     * therefore never mix.
     */
    public Integer[] indicesProcessoSelected(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();

        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilder = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilder.list();
        if (!processoAtividadeQuestionarios.isEmpty()) {
            if (!questionarioCriterios.isEmpty()) {
                for (int i = 0; i < questionarioCriterios.size(); i++) {
                    for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {
                        if (processoAtividadeQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Removes exactly the rows that indicesSelected with the same arguments would match, so a
     * following call to it returns an empty array. The null rule is the same: only the argument
     * for the chosen branch is read. Because IdFormulario is not filtered, answers to every form
     * of this form type are removed.
     */
    public void deleteSelection(boolean isFlag, Subordinado subordinado, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente) {

        if (isFlag) {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    avaliacaoClienteQuestionario.delete();
                }
            }
        } else {
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
            List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();
            if (!avaliacaoQuestionarios.isEmpty()) {
                for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                    avaliacaoQuestionario.delete();
                }
            }
        }
    }

    /**
     * This is the counterpart of the controlador overload of indicesSelected. Its filters must
     * stay identical to that query, or a cleared selection would still report indices.
     */
    public void deleteSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoQuestionario> avaliacaoQuestionarios = queryBuilder.list();
        if (!avaliacaoQuestionarios.isEmpty()) {
            for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                avaliacaoQuestionario.delete();
            }
        }
    }

    /**
     * Clears only the given location's answers; other locations under the same controlador and
     * form keep theirs. Its filters mirror the facilities overload of indicesSelected.
     */
    public void deleteSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, LocalFacilities localFacilities, Controlador controlador) {
        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarios = queryBuilder.list();
        if (!avaliacaoFacilitiesQuestionarios.isEmpty()) {
            for (AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario : avaliacaoFacilitiesQuestionarios) {
                avaliacaoFacilitiesQuestionario.delete();
            }
        }
    }

    /**
     * Clears the AtendimentoDetalhe rows of one Atendimento, matched by GUID, for this
     * questionnaire and form.
     */
    public void deleteSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {
        QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));

        List<AtendimentoDetalhe> atendimentoDetalhes = queryBuilder.list();
        if (!atendimentoDetalhes.isEmpty()) {
            for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                atendimentoDetalhe.delete();
            }
        }
    }

    /**
     * This is the counterpart of the route overload of indicesSelected and uses the same six keys,
     * so both must change together.
     */
    public void deleteSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderQ = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

        List<RotaClienteQuestionarioResposta> rotaClienteQuestionarioRespostas = queryBuilderQ.list();
        if (!rotaClienteQuestionarioRespostas.isEmpty()) {
            for (RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta : rotaClienteQuestionarioRespostas) {
                rotaClienteQuestionarioResposta.delete();
            }
        }
    }

    /**
     * This is the counterpart of indicesProcessoSelected. Ordinary AvaliacaoQuestionario rows for
     * the same controlador are left untouched.
     */
    public void deleteProcessoSelection(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {
        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilder = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilder.list();
        if (!processoAtividadeQuestionarios.isEmpty()) {
            for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {
                processoAtividadeQuestionario.delete();
            }
        }
    }

    /**
     * Inserts or updates this questionnaire's answer for one client under the given controller.
     * The result has IsReturn false on success, or true with a message on any exception.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionarioControlador(UtilPresenter presenterUtil,
                                                                      AvaliacaoCliente avaliacaoCliente,
                                                                      AreaFuncionalidade areaFuncionalidade,
                                                                      Formulario formulario,
                                                                      Cliente cliente,
                                                                      ObjetoProduto objetoProduto,
                                                                      Double aDouble,
                                                                      String valor,
                                                                      String informacao,
                                                                      Controlador controlador,
                                                                      QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The six conditions below form the lookup key: area type, client, form, form type,
            // questionnaire and controller GUID. The insert branch stores all six, so the same
            // arguments find that row again on the next call.
            QueryBuilder queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            // greenDAO's unique() throws when more than one row matches, so the key must identify
            // at most one row. If duplicates exist, the catch below turns that exception into an
            // error result.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                //Salvar
                AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioMefataforas = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionarioMefataforas.setAtivo(true);
                avaliacaoClienteQuestionarioMefataforas.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioMefataforas.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioMefataforas.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioMefataforas.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionarioMefataforas.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioMefataforas.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioMefataforas.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioMefataforas.setObservacao("");
                avaliacaoClienteQuestionarioMefataforas.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionarioMefataforas.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionarioMefataforas.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionarioMefataforas.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionarioMefataforas.setQuestionario(this.getNome());
                avaliacaoClienteQuestionarioMefataforas.setControlador(controlador.getGUID());
                // RespostaAgrupada gets the same controller GUID as Controlador.
                avaliacaoClienteQuestionarioMefataforas.setRespostaAgrupada(controlador.getGUID());
                // A null criterion clears all six criterion fields instead of leaving them unset.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioMefataforas.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionarioMefataforas.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionarioMefataforas.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionarioMefataforas.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionarioMefataforas.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionarioMefataforas.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionarioMefataforas.setIdCriterio(null);
                    avaliacaoClienteQuestionarioMefataforas.setCriterio(null);
                    avaliacaoClienteQuestionarioMefataforas.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionarioMefataforas.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionarioMefataforas.setCriterioDescricao(null);
                    avaliacaoClienteQuestionarioMefataforas.setCorreta(null);
                }
                avaliacaoClienteQuestionarioMefataforas.setIdCliente(cliente.getIdCodigo());
                // A numeric answer takes precedence over valor, and valor is ignored then. For
                // example, 7.5 is stored as "7.5", and 3.0 is stored as "3.0", not "3".
                if (aDouble != null) {
                    avaliacaoClienteQuestionarioMefataforas.setResposta(aDouble.toString());
                } else {
                    avaliacaoClienteQuestionarioMefataforas.setResposta(valor);
                }
                avaliacaoClienteQuestionarioMefataforas.setRespostaAcao(informacao);
                // insertOrReplace returns the row id. That id is written into the controller
                // below, so this insert must come before the controller update.
                Long aLong = avaliacaoClienteQuestionarioMefataforas.insertOrReplace();

                //Salvar o Controlador
                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdCliente(cliente.getIdCodigo());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(this.getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setIdAvaliacaoClienteQuestionario(aLong);
                controlador.setIdTipoIndicador(this.getIdTipoIndicador());
                controlador.setAtivo(true);
                // update() writes an existing row, so the controller passed in must already be
                // stored. refresh() then reloads it from the database.
                controlador.update();
                controlador.refresh();
            } else {
                //Atualizar
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                if (aDouble != null) {
                    avaliacaoClienteQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(valor);
                }
                avaliacaoClienteQuestionario.setRespostaAcao(informacao);
                avaliacaoClienteQuestionario.update();
            }

            // An empty message with IsReturn false is the success signal callers receive.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Stores one answer for an evaluation that is not tied to a client. It first finds or creates
     * the Avaliacao for the area type and controller GUID, then inserts or updates the answer row.
     * The result follows the same IsReturn convention as the client variant.
     */
    public TreatmentObtarix saveAvaliacaoQuestionarioControlador(UtilPresenter presenterUtil,
                                                               LoadObjectPresenter presenterObject,
                                                               GoogleApiHelper googleApiHelper,
                                                               AreaFuncionalidade areaFuncionalidade,
                                                               Formulario formulario,
                                                               Double aDouble,
                                                               String valor,
                                                               String informacao,
                                                               Controlador controlador,
                                                               QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            QueryBuilder builderAvaliacao = daoSession.getAvaliacaoDao().queryBuilder();
            builderAvaliacao.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            builderAvaliacao.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
            // unique() throws if two evaluations share this area type and controller GUID.
            Avaliacao mAvaliacaoDiagnostico = (Avaliacao) builderAvaliacao.unique();
            // A check-in location is recorded only when the evaluation is created here. Later
            // calls with the same controller reuse the evaluation and add no location.
            if (mAvaliacaoDiagnostico == null) {
                mAvaliacaoDiagnostico = new Avaliacao();
                mAvaliacaoDiagnostico.setAtivo(true);
                mAvaliacaoDiagnostico.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                mAvaliacaoDiagnostico.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                mAvaliacaoDiagnostico.setIdCodigo(null);
                mAvaliacaoDiagnostico.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                mAvaliacaoDiagnostico.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                mAvaliacaoDiagnostico.setGUID(presenterUtil.getGUID());
                mAvaliacaoDiagnostico.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                mAvaliacaoDiagnostico.setIdDiretor(null);
                // Each of these structure lookups is dereferenced directly. A missing diretoria,
                // regional or filial for the logged user throws, and the catch reports it as an
                // error.
                mAvaliacaoDiagnostico.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                mAvaliacaoDiagnostico.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                mAvaliacaoDiagnostico.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                mAvaliacaoDiagnostico.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                mAvaliacaoDiagnostico.setIdFormulario(null);
                mAvaliacaoDiagnostico.setIdGerenteFilial(null);
                mAvaliacaoDiagnostico.setIdGerenteRegional(null);
                mAvaliacaoDiagnostico.setIdJsonRetorno(null);
                mAvaliacaoDiagnostico.setIdSupervisor(presenterObject.getIdSupervisor());
                mAvaliacaoDiagnostico.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                mAvaliacaoDiagnostico.setIdVendedor(null);
                mAvaliacaoDiagnostico.setIdVersaoApp(presenterUtil.versionApp().toString());
                // New evaluations always start in the INICIADO status.
                mAvaliacaoDiagnostico.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                mAvaliacaoDiagnostico.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                mAvaliacaoDiagnostico.setIdSubordinado(null);
                mAvaliacaoDiagnostico.setIdAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                mAvaliacaoDiagnostico.setObservacao("");
                mAvaliacaoDiagnostico.setIdCargoAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                mAvaliacaoDiagnostico.setIdCliente(null);
                mAvaliacaoDiagnostico.setControlador(controlador.getGUID());
                mAvaliacaoDiagnostico.setIdFormulario(formulario.getIdCodigo());
                mAvaliacaoDiagnostico.setIdAluno(controlador.getIdAluno());
                // insert() assigns the row id to the entity, so the location insert below relies
                // on running after this line.
                mAvaliacaoDiagnostico.insert();

                AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();
                avaliacaoLocalizacao.setAtivo(true);
                avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setIdCodigo(null);
                avaliacaoLocalizacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacaoLocalizacao.setIdJsonRetorno(null);
                avaliacaoLocalizacao.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                // Without a location fix, all five position fields are stored as null rather than
                // zero.
                if (googleApiHelper.getNLocation().getIsLocation()) {
                    avaliacaoLocalizacao.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    avaliacaoLocalizacao.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    avaliacaoLocalizacao.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    avaliacaoLocalizacao.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    avaliacaoLocalizacao.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                } else {
                    avaliacaoLocalizacao.setLatitude(null);
                    avaliacaoLocalizacao.setLongitude(null);
                    avaliacaoLocalizacao.setPrecisao(null);
                    avaliacaoLocalizacao.setVelocidade(null);
                    avaliacaoLocalizacao.setAltitude(null);
                }
                avaliacaoLocalizacao.setStatusBateria(presenterUtil.getBatteryManager());
                avaliacaoLocalizacao.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                // Indexes 0 and 1 require at least two entries in the array. With fewer, this
                // throws after the evaluation row is already inserted, and a later call reuses
                // that evaluation without retrying the location.
                avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
                avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
                avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
                avaliacaoLocalizacao.setIdCliente(null);
                // The location is always typed as CHECK_IN.
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));
                // toString() here throws if the area has no type id.
                avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
                avaliacaoLocalizacao.setStatus(null);
                avaliacaoLocalizacao.setAvaliacaoId(mAvaliacaoDiagnostico.getId());
                avaliacaoLocalizacao.insert();
            }
            // Same key as the client variant, minus the client: area type, form, form type,
            // questionnaire and controller GUID. Two rows with this key make unique() throw.
            QueryBuilder queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            AvaliacaoQuestionario avaliacaoQuestionario = (AvaliacaoQuestionario) queryBuilder.unique();

            if (avaliacaoQuestionario == null) {
                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdAvaliacao(mAvaliacaoDiagnostico.getIdAvaliado());
                // Links the answer to the evaluation found or created above through its local row
                // id.
                avaliacaoQuestionario.setAvaliacaoId(mAvaliacaoDiagnostico.getId());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoQuestionario.setQuestionario(this.getNome());
                avaliacaoQuestionario.setControlador(controlador.getGUID());
                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                if (aDouble != null) {
                    avaliacaoQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoQuestionario.setResposta(valor);
                }
                avaliacaoQuestionario.setRespostaAcao(informacao);

                // The new row id goes into the controller's IdAvaliacaoClienteQuestionario field,
                // the same field the client variant fills. So that field holds an id from
                // whichever answer table was written last.
                Long aLong = avaliacaoQuestionario.insert();

                //Salvar o Controlador
                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(this.getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setIdAvaliacaoClienteQuestionario(aLong);
                controlador.setIdTipoIndicador(this.getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                controlador.refresh();
            } else {
                //Atualizar
                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                if (aDouble != null) {
                    avaliacaoQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoQuestionario.setResposta(valor);
                }
                avaliacaoQuestionario.setRespostaAcao(informacao);
                avaliacaoQuestionario.update();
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
   * Saves one answer for this questionnaire and criterion under the given controlador, creating
   * the parent Avaliacao and its check-in location on first use. Returns isReturn false with an
   * empty message on success. On any exception it returns isReturn true with the message, and rows
   * written before the failure stay stored because no transaction wraps these steps.
   */
  public TreatmentObtarix saveAvaliacaoQuestionarioCriterioControlador(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, GoogleApiHelper googleApiHelper, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Double aDouble, String resposta, String respostaAcao, Controlador controlador, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
          /** CRIA O AVALIACAO **/
          QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();
          queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
          queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
          // unique() throws when more than one row matches, which sends the call to the catch
          // block.
          Avaliacao avaliacao = queryBuilderA.unique();
          // The Avaliacao and its AvaliacaoLocalizacao are created once per tipo and controlador
          // GUID; later calls reuse the stored Avaliacao unchanged.
          if (avaliacao == null) {
            avaliacao = new Avaliacao();
            avaliacao.setAtivo(true);
            avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat()); //Data atualização
            avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat()); //Data Inclusao
            avaliacao.setIdCodigo(null);
            avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
            avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacao.setGUID(presenterUtil.getGUID());
            avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
            avaliacao.setIdDiretor(null);
            avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
            avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
            avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
            avaliacao.setIdFormulario(null);
            avaliacao.setIdGerenteFilial(null);
            avaliacao.setIdGerenteRegional(null);
            avaliacao.setIdJsonRetorno(null);
            avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
            avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacao.setIdVendedor(null);
            avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
            // A new evaluation always starts as INICIADO.
            avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
            avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
            avaliacao.setIdSubordinado(null);
            avaliacao.setIdAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
            avaliacao.setObservacao("");
            avaliacao.setIdCargoAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
            avaliacao.setIdCliente(null);
            avaliacao.setControlador(controlador.getGUID());
            avaliacao.setIdFormulario(formulario.getIdCodigo());
            // Inserted before the location row, so getId() at the end of this block already holds
            // the generated key.
            avaliacao.insert();
            /** CRIA O AVALIACAOLOCALIZACAO **/
            AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();
            avaliacaoLocalizacao.setAtivo(true);
            avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat()); //Data atualização
            avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat()); //Data Inclusao
            avaliacaoLocalizacao.setIdCodigo(null);
            avaliacaoLocalizacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
            avaliacaoLocalizacao.setIdJsonRetorno(null);
            avaliacaoLocalizacao.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
            // Coordinates are stored only when a fix is available; otherwise all five location
            // fields are null.
            if (googleApiHelper.getNLocation().getIsLocation()) {
              avaliacaoLocalizacao.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
              avaliacaoLocalizacao.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
              avaliacaoLocalizacao.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
              avaliacaoLocalizacao.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
              avaliacaoLocalizacao.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
            } else {
              avaliacaoLocalizacao.setLatitude(null);
              avaliacaoLocalizacao.setLongitude(null);
              avaliacaoLocalizacao.setPrecisao(null);
              avaliacaoLocalizacao.setVelocidade(null);
              avaliacaoLocalizacao.setAltitude(null);
            }
            avaliacaoLocalizacao.setStatusBateria(presenterUtil.getBatteryManager());
            avaliacaoLocalizacao.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
            // The array must hold at least two entries, or get(1) throws and the call reports
            // failure after the Avaliacao above was already inserted.
            avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
            avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
            avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
            avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
            avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
            avaliacaoLocalizacao.setIdCliente(null);
            // Every location created here is recorded as a check-in.
            avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType())); // ENVIAR CODIGO DO TIPO DA LOCALIZACAO
            avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
            avaliacaoLocalizacao.setStatus(null);
            // Links the location to the local row id of the Avaliacao, not its GUID.
            avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());
            avaliacaoLocalizacao.insert();
          }

          /**UPDATE DA AVALIACAO IMAGEM **/
            QueryBuilder<AvaliacaoImagem> queryBuilderAvi = daoSession.getAvaliacaoImagemDao().queryBuilder();
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
            // questionarioCriterio must be non-null, since it is dereferenced here.
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
            queryBuilderAvi.where(AvaliacaoImagemDao.Properties.Controlador.eq(controlador.getGUID()));
            AvaliacaoImagem avaliacaoImagem = queryBuilderAvi.unique();
            // The image row is only retagged if it already exists; none is created here.
            if (avaliacaoImagem != null) {
              avaliacaoImagem.setGUIDAvaliacao(controlador.getAvaliacao().getGUID());
              avaliacaoImagem.update();
              // Reloads the entity from the database after the write.
              avaliacaoImagem.refresh();
            }

          /**AVALIACAO QUESTIONARIO **/
          QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
          // These eight filters match the fields set on insert below. A second call with the same
          // inputs therefore updates the existing answer instead of adding another.
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionarioCriterio.eq(questionarioCriterio.getIdCodigo()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
          queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
          AvaliacaoQuestionario avaliacaoQuestionario = queryBuilder.unique();

          if (avaliacaoQuestionario == null) {
            avaliacaoQuestionario = new AvaliacaoQuestionario();
            avaliacaoQuestionario.setAtivo(true);
            avaliacaoQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            // Two different links are written: IdAvaliacao takes getIdAvaliado(), and AvaliacaoId
            // takes the local row id.
            avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());
            avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
            avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoQuestionario.setObservacao("");
            avaliacaoQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoQuestionario.setIdTipoIndicador(getIdTipoIndicador());
            avaliacaoQuestionario.setIdQuestionario(getIdCodigo());
            avaliacaoQuestionario.setQuestionario(getNome());
            avaliacaoQuestionario.setControlador(controlador.getGUID());

            if (questionarioCriterio != null) {
              avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
              avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
              avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
              avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
              avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
              avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
            } else {
              avaliacaoQuestionario.setIdCriterio(null);
              avaliacaoQuestionario.setCriterio(null);
              avaliacaoQuestionario.setIdQuestionarioCriterio(null);
              avaliacaoQuestionario.setIdTipoCriterio(null);
              avaliacaoQuestionario.setCriterioDescricao(null);
              avaliacaoQuestionario.setCorreta(null);
            }

            // A numeric answer wins over the text one. For example, aDouble 7.5 stores "7.5" and
            // resposta is ignored.
            if (aDouble != null) {
              avaliacaoQuestionario.setResposta(aDouble.toString());
            } else {
              avaliacaoQuestionario.setResposta(resposta);
            }
            avaliacaoQuestionario.setRespostaAcao(respostaAcao);
            // insert() returns the new row id, which is handed to the controlador below.
            Long id = avaliacaoQuestionario.insert();

            /**ATUALIZA O CONTROLADOR **/
            controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            controlador.setIdFormulario(formulario.getIdCodigo());
            controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
            controlador.setIdQuestionario(getIdCodigo());
            controlador.setGUID(controlador.getGUID());
            controlador.setIdAvaliacaoClienteQuestionario(id);
            controlador.setIdTipoIndicador(getIdTipoIndicador());
            controlador.setAtivo(true);
            controlador.update();
            controlador.refresh();
          } else {
            // On update only the criterion fields, the answer and the action answer are rewritten.
            // Dates, GUID and Observacao keep their values from creation.
            if (questionarioCriterio != null) {
              avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
              avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
              avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
              avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
              avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
              avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
            } else {
              avaliacaoQuestionario.setIdCriterio(null);
              avaliacaoQuestionario.setCriterio(null);
              avaliacaoQuestionario.setIdQuestionarioCriterio(null);
              avaliacaoQuestionario.setIdTipoCriterio(null);
              avaliacaoQuestionario.setCriterioDescricao(null);
              avaliacaoQuestionario.setCorreta(null);
            }
            if (aDouble != null) {
              avaliacaoQuestionario.setResposta(aDouble.toString());
            } else {
              avaliacaoQuestionario.setResposta(resposta);
            }
            avaliacaoQuestionario.setRespostaAcao(respostaAcao);
            avaliacaoQuestionario.update();
          }
          treatmentObtarix.setIsReturn(false);
          treatmentObtarix.setMensagem("");
        } catch (Exception e) {
          treatmentObtarix.setIsReturn(true);
          treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
  }

    // Saves the attendance and creates or updates the single answer detail of this question.
    public TreatmentObtarix saveAtendimentoDetalheControlador(
            UtilPresenter utilPresenter,
            LoadObjectPresenter loadObjectPresenter,
            GoogleApiHelper googleApiHelper,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double aDouble,
            String resposta,
            String respostaAcao,
            Atendimento atendimento,
            QuestionarioCriterio questionarioCriterio) {
        // The result is filled in only at the end of the try or in the catch. The caller reads
        // isReturn true as failure, with the message taken from the exception.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            atendimento.setAtivo(true);
            atendimento.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setIdFormulario(formulario.getIdCodigo());
            atendimento.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimento.setDataEnvio(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
            // An existing GUID is kept so that repeated saves of the same attendance find the same
            // detail row in the lookup below. A new GUID is only drawn when none is set yet.
            atendimento.setGUID((atendimento.getGUID() != null) ? atendimento.getGUID() : utilPresenter.getGUID());
            atendimento.setIdAtendimentoCadastro(null);
            atendimento.setIdCargo(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdCargo());
            // A null anywhere along these user-structure chains also lands in the catch, after the
            // earlier setters have already changed the attendance in memory.
            atendimento.setIdDiretoria(loadObjectPresenter.getEstrutura().getUsuarioDiretoria(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            atendimento.setIdEmpresa(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdEmpresa());
            atendimento.setIdFilial(loadObjectPresenter.getEstrutura().getUsuarioFilial(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
            atendimento.setIdJsonRetorno(null);
            atendimento.setIdRegional(loadObjectPresenter.getEstrutura().getUsuarioRegional(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
            atendimento.setIdUsuario(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
            atendimento.setStatusBateria(utilPresenter.getBatteryManager());
            atendimento.setStatusRede(utilPresenter.getCheckNetworkStatus().getMensagem());
            // The device array must hold at least two entries. With fewer, get throws, and the
            // call ends in the catch with an error result.
            atendimento.setImeiPrimario(utilPresenter.getJsonArray().get(0).toString());
            atendimento.setImeiSecundario(utilPresenter.getJsonArray().get(1).toString());
            atendimento.setTempo(utilPresenter.getSimpleDateFormatISO());
            atendimento.setNomeEquipamento(utilPresenter.getNomeEquipamento());
            atendimento.setNumeroTelefone(utilPresenter.getNumberPhone());
            atendimento.setTempo(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setVersaoApp(utilPresenter.versionApp().toString());
            atendimento.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimento.setControlador(atendimento.getGUID());
            atendimento.setIdAtendimentoCadastro(atendimento.getIdAtendimentoCadastro());
            // Without a location fix, all five position fields are cleared so that coordinates
            // from an earlier save are not kept with this one.
            if (googleApiHelper.getNLocation().getIsLocation()) {
                atendimento.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                atendimento.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                atendimento.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                atendimento.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                atendimento.setVelocidade(utilPresenter.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
            } else {
                atendimento.setLatitude(null);
                atendimento.setLongitude(null);
                atendimento.setPrecisao(null);
                atendimento.setVelocidade(null);
                atendimento.setAltitude(null);
            }
            // This runs before the detail is built because the detail copies getId() and
            // getIdAtendimento() from this record.
            atendimento.checkInsert();
            atendimento.update();
            QueryBuilder<AtendimentoDetalhe> queryBuilder = daoSession.getAtendimentoDetalheDao().queryBuilder();
            queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
            // unique() returns null when no row matches and throws when more than one does. Rows
            // inserted by the multiple-choice save under the same GUID and question therefore make
            // this call fail into the error result instead of updating.
            AtendimentoDetalhe atendimentoDetalhe = queryBuilder.unique();
            if (atendimentoDetalhe == null) {
                atendimentoDetalhe = new AtendimentoDetalhe();
                atendimentoDetalhe.setAtivo(true);
                atendimentoDetalhe.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                atendimentoDetalhe.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                atendimentoDetalhe.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                atendimentoDetalhe.setIdTipoFormulario(formulario.getIdTipoFormulario());
                atendimentoDetalhe.setIdFormulario(formulario.getIdCodigo());
                atendimentoDetalhe.setGUID(atendimento.getGUID());
                atendimentoDetalhe.setIdTipoIndicador(this.getIdTipoIndicador());
                atendimentoDetalhe.setIdQuestionario(this.getIdCodigo());
                atendimentoDetalhe.setQuestionario(this.getNome());
                atendimentoDetalhe.setControlador(atendimento.getGUID());
                // This value is overwritten below, where aDouble, when present, takes precedence
                // over the text answer.
                atendimentoDetalhe.setResposta(resposta);
                atendimentoDetalhe.setIdCodigo(null);
                atendimentoDetalhe.setIdAtendimento(atendimento.getIdAtendimento());
                atendimentoDetalhe.setRespostaAcao(respostaAcao);
                atendimentoDetalhe.setAtendimentoId(atendimento.getId());
                // A new detail starts at 0 here, while the attendance itself was set to null
                // above.
                atendimentoDetalhe.setIdAtendimentoCadastro(0);
                atendimentoDetalhe.setLiberado(true);
                // With no criterion, all six criterion fields are stored as null.
                if (questionarioCriterio != null) {
                    atendimentoDetalhe.setIdCriterio(questionarioCriterio.getIdCriterio());
                    atendimentoDetalhe.setCriterio(questionarioCriterio.getCriterio());
                    atendimentoDetalhe.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    atendimentoDetalhe.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    atendimentoDetalhe.setCriterioDescricao(questionarioCriterio.getDescricao());
                    atendimentoDetalhe.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    atendimentoDetalhe.setIdCriterio(null);
                    atendimentoDetalhe.setCriterio(null);
                    atendimentoDetalhe.setIdQuestionarioCriterio(null);
                    atendimentoDetalhe.setIdTipoCriterio(null);
                    atendimentoDetalhe.setCriterioDescricao(null);
                    atendimentoDetalhe.setCorreta(null);
                }
                // A numeric answer is stored as its Double text. For example, 7.5 becomes "7.5"
                // and 7 becomes "7.0".
                if (aDouble != null) {
                    atendimentoDetalhe.setResposta(String.valueOf(aDouble));
                } else {
                    atendimentoDetalhe.setResposta(resposta);
                }
                atendimentoDetalhe.setRespostaAcao(respostaAcao);
                atendimentoDetalhe.insert();
            } else {
                // Passing a null criterion on a later save erases the criterion recorded earlier.
                if (questionarioCriterio != null) {
                    atendimentoDetalhe.setIdCriterio(questionarioCriterio.getIdCriterio());
                    atendimentoDetalhe.setCriterio(questionarioCriterio.getCriterio());
                    atendimentoDetalhe.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    atendimentoDetalhe.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    atendimentoDetalhe.setCriterioDescricao(questionarioCriterio.getDescricao());
                    atendimentoDetalhe.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    atendimentoDetalhe.setIdCriterio(null);
                    atendimentoDetalhe.setCriterio(null);
                    atendimentoDetalhe.setIdQuestionarioCriterio(null);
                    atendimentoDetalhe.setIdTipoCriterio(null);
                    atendimentoDetalhe.setCriterioDescricao(null);
                    atendimentoDetalhe.setCorreta(null);
                }
                if (aDouble != null) {
                    atendimentoDetalhe.setResposta(String.valueOf(aDouble));
                } else {
                    atendimentoDetalhe.setResposta(resposta);
                }
                atendimentoDetalhe.setRespostaAcao(respostaAcao);
                atendimentoDetalhe.update();
            }
            // isReturn false signals success and comes with an empty message.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    // Saves the attendance and always inserts a new answer detail (one per chosen option).
    public TreatmentObtarix saveAtendimentoDetalheMultiplaEscolhaControlador(
            UtilPresenter utilPresenter,
            LoadObjectPresenter loadObjectPresenter,
            GoogleApiHelper googleApiHelper,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double aDouble,
            String resposta,
            String respostaAcao,
            Atendimento atendimento,
            QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            atendimento.setAtivo(true);
            atendimento.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setIdFormulario(formulario.getIdCodigo());
            atendimento.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimento.setDataEnvio(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setDataRealizacao(utilPresenter.getSimpleDateTimeFormat());
            // The GUID is reused or created the same way as in the single-answer save. Every
            // option saved for one attendance shares it.
            atendimento.setGUID((atendimento.getGUID() != null) ? atendimento.getGUID() : utilPresenter.getGUID());
            atendimento.setIdAtendimentoCadastro(null);
            atendimento.setIdCargo(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdCargo());
            atendimento.setIdDiretoria(loadObjectPresenter.getEstrutura().getUsuarioDiretoria(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            atendimento.setIdEmpresa(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdEmpresa());
            atendimento.setIdFilial(loadObjectPresenter.getEstrutura().getUsuarioFilial(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
            atendimento.setIdJsonRetorno(null);
            atendimento.setIdRegional(loadObjectPresenter.getEstrutura().getUsuarioRegional(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
            atendimento.setIdUsuario(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
            atendimento.setStatusBateria(utilPresenter.getBatteryManager());
            atendimento.setStatusRede(utilPresenter.getCheckNetworkStatus().getMensagem());
            // At least two entries are required here too, or the call ends with an error result.
            atendimento.setImeiPrimario(utilPresenter.getJsonArray().get(0).toString());
            atendimento.setImeiSecundario(utilPresenter.getJsonArray().get(1).toString());
            atendimento.setTempo(utilPresenter.getSimpleDateFormatISO());
            atendimento.setNomeEquipamento(utilPresenter.getNomeEquipamento());
            atendimento.setNumeroTelefone(utilPresenter.getNumberPhone());
            atendimento.setTempo(utilPresenter.getSimpleDateTimeFormat());
            atendimento.setVersaoApp(utilPresenter.versionApp().toString());
            atendimento.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimento.setControlador(atendimento.getGUID());
            atendimento.setIdAtendimentoCadastro(atendimento.getIdAtendimentoCadastro());
            if (googleApiHelper.getNLocation().getIsLocation()) {
                atendimento.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                atendimento.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                atendimento.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                atendimento.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                atendimento.setVelocidade(utilPresenter.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
            } else {
                atendimento.setLatitude(null);
                atendimento.setLongitude(null);
                atendimento.setPrecisao(null);
                atendimento.setVelocidade(null);
                atendimento.setAltitude(null);
            }
            // The attendance is persisted before the detail is built, since the detail copies its
            // ids.
            atendimento.checkInsert();
            atendimento.update();
            // No lookup happens before this insert, so saving the same option twice yields two
            // rows with the same GUID and question. Those rows also make the single-answer save
            // fail on its unique lookup.
            AtendimentoDetalhe atendimentoDetalhe = new AtendimentoDetalhe();
            atendimentoDetalhe.setAtivo(true);
            atendimentoDetalhe.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            atendimentoDetalhe.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            atendimentoDetalhe.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimentoDetalhe.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimentoDetalhe.setIdFormulario(formulario.getIdCodigo());
            atendimentoDetalhe.setGUID(atendimento.getGUID());
            atendimentoDetalhe.setIdTipoIndicador(this.getIdTipoIndicador());
            atendimentoDetalhe.setIdQuestionario(this.getIdCodigo());
            atendimentoDetalhe.setQuestionario(this.getNome());
            atendimentoDetalhe.setControlador(atendimento.getGUID());
            atendimentoDetalhe.setResposta(resposta);
            atendimentoDetalhe.setIdCodigo(null);
            atendimentoDetalhe.setIdAtendimento(atendimento.getIdAtendimento());
            atendimentoDetalhe.setRespostaAcao(respostaAcao);
            atendimentoDetalhe.setAtendimentoId(atendimento.getId());
            atendimentoDetalhe.setIdAtendimentoCadastro(0);
            atendimentoDetalhe.setLiberado(true);
            // With no criterion, all six criterion fields are stored as null.
            if (questionarioCriterio != null) {
                atendimentoDetalhe.setIdCriterio(questionarioCriterio.getIdCriterio());
                atendimentoDetalhe.setCriterio(questionarioCriterio.getCriterio());
                atendimentoDetalhe.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                atendimentoDetalhe.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                atendimentoDetalhe.setCriterioDescricao(questionarioCriterio.getDescricao());
                atendimentoDetalhe.setCorreta(questionarioCriterio.getCorreta());
            } else {
                atendimentoDetalhe.setIdCriterio(null);
                atendimentoDetalhe.setCriterio(null);
                atendimentoDetalhe.setIdQuestionarioCriterio(null);
                atendimentoDetalhe.setIdTipoCriterio(null);
                atendimentoDetalhe.setCriterioDescricao(null);
                atendimentoDetalhe.setCorreta(null);
            }
            // A numeric answer replaces the text one. For example, 3.0 is stored as "3.0".
            if (aDouble != null) {
                atendimentoDetalhe.setResposta(String.valueOf(aDouble));
            } else {
                atendimentoDetalhe.setResposta(resposta);
            }
            atendimentoDetalhe.setRespostaAcao(respostaAcao);
            atendimentoDetalhe.insert();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Stamps atendimento with user, device and location data and writes it, then inserts one
     * AtendimentoDetalhe holding this answer. Any exception is caught: the result has isReturn
     * true and a message. Success is isReturn false with an empty message, so callers must check
     * the flag. There is no transaction, so a failure after atendimento is written leaves
     * atendimento saved without its detail.
     */
    public TreatmentObtarix saveAtendimentoDetalheAcaoControlador(
            UtilPresenter presenterUtil,
            LoadObjectPresenter presenterObject,
            GoogleApiHelper googleApiHelper,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double respostaNumerica,
            String resposta,
            String respostaAcao,
            Atendimento atendimento,
            QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            atendimento.setAtivo(true);
            atendimento.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setIdFormulario(formulario.getIdCodigo());
            atendimento.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimento.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setGUID(atendimento.getGUID() != null ? atendimento.getGUID() : presenterUtil.getGUID());
            atendimento.setIdAtendimentoCadastro(null);
            atendimento.setIdCargo(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
            // The structure lookups for diretoria, filial and regional are dereferenced directly.
            // A user without one throws here, and the error is reported through the result.
            atendimento.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
            atendimento.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
            atendimento.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
            atendimento.setIdJsonRetorno(null);
            atendimento.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
            atendimento.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
            atendimento.setStatusBateria(presenterUtil.getBatteryManager());
            atendimento.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
            // getJsonArray() must hold at least two entries. A shorter array throws on get(1), and
            // the whole save returns isReturn true.
            atendimento.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
            atendimento.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
            atendimento.setTempo(presenterUtil.getSimpleDateFormatISO());
            atendimento.setNomeEquipamento(presenterUtil.getNomeEquipamento());
            atendimento.setNumeroTelefone(presenterUtil.getNumberPhone());
            atendimento.setTempo(presenterUtil.getSimpleDateTimeFormat());
            atendimento.setVersaoApp(presenterUtil.versionApp().toString());
            atendimento.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimento.setControlador(atendimento.getGUID());
            atendimento.setIdAtendimentoCadastro(atendimento.getIdAtendimentoCadastro());


            // Coordinates are written only when a fix is available. Otherwise they are set to
            // null, so values left on a reused object are not kept.
            if (googleApiHelper.getNLocation().getIsLocation()) {
                atendimento.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                atendimento.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                atendimento.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                atendimento.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                atendimento.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
            } else {

                atendimento.setLatitude(null);
                atendimento.setLongitude(null);
                atendimento.setPrecisao(null);
                atendimento.setVelocidade(null);
                atendimento.setAltitude(null);
            }

            atendimento.checkInsert();
            atendimento.update();

            AtendimentoDetalhe atendimentoDetalhe = new AtendimentoDetalhe();
            atendimentoDetalhe.setAtivo(true);
            atendimentoDetalhe.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            atendimentoDetalhe.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            atendimentoDetalhe.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            atendimentoDetalhe.setIdTipoFormulario(formulario.getIdTipoFormulario());
            atendimentoDetalhe.setIdFormulario(formulario.getIdCodigo());
            atendimentoDetalhe.setGUID(atendimento.getGUID());
            atendimentoDetalhe.setIdTipoIndicador(getIdTipoIndicador());
            atendimentoDetalhe.setIdQuestionario(getIdCodigo());
            atendimentoDetalhe.setQuestionario(getNome());
            atendimentoDetalhe.setControlador(atendimento.getGUID());
            atendimentoDetalhe.setResposta(resposta);
            atendimentoDetalhe.setIdCodigo(null);
            atendimentoDetalhe.setIdAtendimento(atendimento.getIdAtendimento());
            atendimentoDetalhe.setRespostaAcao(respostaAcao);
            // Read after the calls above, so the detail links to the stored atendimento row
            // through its local id.
            atendimentoDetalhe.setAtendimentoId(atendimento.getId());
            atendimentoDetalhe.setIdAtendimentoCadastro(0);
            atendimentoDetalhe.setLiberado(true);

            // Without a criterion, for example a free answer, every criterion column is stored as
            // null.
            if (questionarioCriterio != null) {

                atendimentoDetalhe.setIdCriterio(questionarioCriterio.getIdCriterio());
                atendimentoDetalhe.setCriterio(questionarioCriterio.getCriterio());
                atendimentoDetalhe.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                atendimentoDetalhe.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                atendimentoDetalhe.setCriterioDescricao(questionarioCriterio.getDescricao());
                atendimentoDetalhe.setCorreta(questionarioCriterio.getCorreta());

            } else {

                atendimentoDetalhe.setIdCriterio(null);
                atendimentoDetalhe.setCriterio(null);
                atendimentoDetalhe.setIdQuestionarioCriterio(null);
                atendimentoDetalhe.setIdTipoCriterio(null);
                atendimentoDetalhe.setCriterioDescricao(null);
                atendimentoDetalhe.setCorreta(null);

            }

            // The numeric answer takes precedence over the text. A respostaNumerica of 7.0 stores
            // "7.0" and resposta is ignored. With a null number the text is stored as given.
            if (respostaNumerica != null) {
                atendimentoDetalhe.setResposta(respostaNumerica.toString());
            } else {
                atendimentoDetalhe.setResposta(resposta);
            }

            atendimentoDetalhe.setRespostaAcao(respostaAcao);
            atendimentoDetalhe.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));


        }

        return treatmentObtarix;


    }

    //salva processo, processo atividade e resposta do questionario para o controlador
    public TreatmentObtarix saveProcessoAtividadeQuestionarioControlador(
            UtilPresenter presenterUtil,
            LoadObjectPresenter presenterObject,
            GoogleApiHelper googleApiHelper,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double respostaNumerica,
            String resposta,
            String respostaAcao,
            Controlador controlador,
            Atividade atividade, Processo processo, QuestionarioCriterio questionarioCriterio) {

        // Finds or creates the Processo, ProcessoAtividade and ProcessoAtividadeQuestionario chain
        // keyed by the controlador GUID. It then stores the answer by inserting it or updating it
        // in place. Errors are reported as in saveAtendimentoDetalheAcaoControlador: isReturn true
        // plus a message, with nothing thrown.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            if (processo == null) {

                //pesquisa se já existe um processo para o controlador
                QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
                queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderP.where(ProcessoDao.Properties.Controlador.eq(controlador.getGUID()));
                // unique() returns null when nothing matches and throws when more than one row
                // matches. At most one Processo may exist per area and controlador GUID, or every
                // save here falls into the catch.
                processo = queryBuilderP.unique();

                // The controlador is linked, with codigo set to the processo GUID, only when the
                // processo is created here. When the query finds an existing processo, the
                // controlador is left as stored.
                if (processo == null) {
                    processo = new Processo();
                    processo.setAtivo(true);
                    processo.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                    processo.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                    processo.setGUID(presenterUtil.getGUID());
                    processo.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                    processo.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                    processo.setVersaoApp(presenterUtil.versionNameApp());
                    processo.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                    processo.setControlador(controlador.getGUID());
                    processo.setStatus(EnumStatusEnvioProcessoAtividade.INICIADO.getType());
                    processo.setIdStatusProcesso(EnumStatusProcesso.EM_ANDAMENTO.getType());
                    processo.setDetalheProcesso(resposta);
                    // Processes created from a controlador carry "N/A" as number and name, with
                    // status INICIADO and EM_ANDAMENTO.
                    processo.setNumeroProcesso("N/A");
                    processo.setNome("N/A");
                    processo.setDataInicio(presenterUtil.getSimpleDateFormat());
                    processo.setHoraInicio(presenterUtil.timeSystem());
                    processo.insert();


                    controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                    controlador.setIdFormulario(formulario.getIdCodigo());
                    controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                    controlador.setIdQuestionario(getIdCodigo());
                    controlador.setGUID(controlador.getGUID());
                    controlador.setCodigo(processo.getGUID());
                    controlador.setIdTipoIndicador(getIdTipoIndicador());
                    controlador.setAtivo(true);
                    controlador.update();
                    // Reloads the controlador from the database after the update, so its in-memory
                    // fields match the stored row.
                    controlador.refresh();

                }

            } else {

                processo.setAtivo(true);
                processo.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processo.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processo.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                processo.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                processo.setVersaoApp(presenterUtil.versionNameApp());
                processo.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                processo.setControlador(controlador.getGUID());
                processo.setDetalheProcesso(resposta);

                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setCodigo(processo.getGUID());
                controlador.setIdTipoIndicador(getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                controlador.refresh();

            }

            //verifica se existe uma processo atividade para o controlador e atividade
            QueryBuilder<ProcessoAtividade> queryBuilderPA = daoSession.getProcessoAtividadeDao().queryBuilder();
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdAtividade.eq(atividade.getIdCodigo()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.Controlador.eq(controlador.getGUID()));
            // At most one ProcessoAtividade per area, atividade and controlador GUID. More than
            // one makes unique() throw, and the call fails.
            ProcessoAtividade processoAtividade = queryBuilderPA.unique();

            if (processoAtividade == null) {

                processoAtividade = new ProcessoAtividade();
                processoAtividade.setAtivo(true);
                processoAtividade.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividade.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividade.setIdCodigo(null);
                processoAtividade.setIdAtividade(atividade.getIdCodigo());
                processoAtividade.setIdCliente(null);
                processoAtividade.setIdProcesso(null);
                // New records are always tagged with the CHECK_IN location type.
                processoAtividade.setIdTipoLocalizacao(EnumTipoLocalizacao.CHECK_IN.getType());
                processoAtividade.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                processoAtividade.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                processoAtividade.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());

                if (googleApiHelper.getNLocation().getIsLocation()) {
                    processoAtividade.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    processoAtividade.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    processoAtividade.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    processoAtividade.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    processoAtividade.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                } else {

                    processoAtividade.setLatitude(null);
                    processoAtividade.setLongitude(null);
                    processoAtividade.setPrecisao(null);
                    processoAtividade.setVelocidade(null);
                    processoAtividade.setAltitude(null);
                }

                processoAtividade.setStatusBateria(presenterUtil.getBatteryManager());
                processoAtividade.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                processoAtividade.setTempo(presenterUtil.getSimpleDateFormatISO());
                processoAtividade.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                processoAtividade.setNumeroTelefone(presenterUtil.getNumberPhone());
                processoAtividade.setGUID(presenterUtil.getGUID());
                processoAtividade.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                processoAtividade.setProcessoId(processo.getId());
                processoAtividade.setControlador(controlador.getGUID());
                processoAtividade.setOrdem(atividade.getOrdem());
                processoAtividade.insert();

            } else {

                processoAtividade.setProcessoId(processo.getId());
            }

            // One answer row per area, formulario, tipo de formulario, question, atividade and
            // controlador. More than one makes unique() throw.
            QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderPAQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));// TRAZ OS FORMULARIOS
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));//TRAZ O TIPO DE FORMULARIOS
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));//TRAZ O CODIGO DO QUESTIONARIOS
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcessoAtividade.eq(processoAtividade.getIdAtividade()));
            queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            ProcessoAtividadeQuestionario processoAtividadeQuestionario = queryBuilderPAQ.unique();

            if (processoAtividadeQuestionario == null) {

                processoAtividadeQuestionario = new ProcessoAtividadeQuestionario();
                processoAtividadeQuestionario.setAtivo(true);
                processoAtividadeQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setIdCodigo(null);
                processoAtividadeQuestionario.setGUID(presenterUtil.getGUID());
                processoAtividadeQuestionario.setIdProcessoAtividade(processoAtividade.getIdAtividade());
                processoAtividadeQuestionario.setIdTipoIndicador(null);
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());
                processoAtividadeQuestionario.setControlador(controlador.getGUID());
                processoAtividadeQuestionario.setIdQuestionario(getIdCodigo());
                processoAtividadeQuestionario.setQuestionario(getNome());
                processoAtividadeQuestionario.setIdFormulario(formulario.getIdCodigo());
                processoAtividadeQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                processoAtividadeQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                processoAtividadeQuestionario.setIdProcesso(processo.getIdProcesso());

                // Without a criterion, the criterion columns and the score are stored as null.
                if (questionarioCriterio != null) {

                    processoAtividadeQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    processoAtividadeQuestionario.setCorreta(questionarioCriterio.getCorreta());
                    processoAtividadeQuestionario.setNota(questionarioCriterio.getPontuacao());

                } else {

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);
                    processoAtividadeQuestionario.setNota(null);

                }

                // Same precedence as in saveAtendimentoDetalheAcaoControlador: a non-null number
                // replaces the text answer.
                if (respostaNumerica != null) {
                    processoAtividadeQuestionario.setResposta(respostaNumerica.toString());
                } else {
                    processoAtividadeQuestionario.setResposta(resposta);
                }

                processoAtividadeQuestionario.setRespostaAcao(respostaAcao);
                processoAtividadeQuestionario.insert();
            } else {

                // Answering the same question again overwrites the stored row instead of adding
                // one.
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());

                if (questionarioCriterio != null) {

                    processoAtividadeQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    processoAtividadeQuestionario.setCorreta(questionarioCriterio.getCorreta());

                } else {

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);

                }

                if (respostaNumerica != null) {
                    processoAtividadeQuestionario.setResposta(respostaNumerica.toString());
                } else {
                    processoAtividadeQuestionario.setResposta(resposta);
                }

                processoAtividadeQuestionario.setRespostaAcao(respostaAcao);
                processoAtividadeQuestionario.update();
            }

            // isReturn false marks success.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            // isReturn true marks failure. The caller reads the message built from the exception.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));


        }

        return treatmentObtarix;

    }

    /**
     * Saves an answer into a client evaluation. avaliacaoCliente, areaFuncionalidade, formulario,
     * cliente and controlador must be non-null. A null one ends up as an error result, not a
     * thrown exception. questionarioCriterio may be null.
     */
    public TreatmentObtarix saveQuestionarioMultiplaEscolhaControlador(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade
            , Formulario formulario, Cliente cliente, ObjetoProduto objetoProduto
            , Double aDouble, String resposta, String respostaAcao, Controlador controlador, QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
            avaliacaoClienteQuestionario.setQuestionario(this.getNome());
            avaliacaoClienteQuestionario.setControlador(controlador.getGUID());
            // The controlador GUID groups all answers given under the same controlador.
            avaliacaoClienteQuestionario.setRespostaAgrupada(controlador.getGUID());
            // Without a criterion, all criterion fields are stored as null rather than left unset.
            if(questionarioCriterio != null){
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
            }else{
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                avaliacaoClienteQuestionario.setCriterioDescricao(null);
                avaliacaoClienteQuestionario.setCorreta(null);
            }
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            // A numeric answer wins over the text answer, which is then ignored. For example, 3.0
            // is stored as "3.0" via Double.toString.
            if(aDouble != null){
                avaliacaoClienteQuestionario.setResposta(aDouble.toString());
            }else{
                avaliacaoClienteQuestionario.setResposta(resposta);
            }

            avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
            // insertOrReplace returns the row id, which is linked to the controlador below. The
            // answer row is committed on its own here. If the controlador update then throws, the
            // row stays even though an error is returned.
            Long id = avaliacaoClienteQuestionario.insertOrReplace();

            controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            controlador.setIdCliente(cliente.getIdCodigo());
            controlador.setIdFormulario(formulario.getIdCodigo());
            controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
            controlador.setIdQuestionario(this.getIdCodigo());
            controlador.setGUID(controlador.getGUID());
            controlador.setIdAvaliacaoClienteQuestionario(id);
            controlador.setIdTipoIndicador(this.getIdTipoIndicador());
            controlador.setAtivo(true);

            // update() writes the changed controlador back, so controlador must already be a
            // stored entity. refresh() then reloads it from the database.
            controlador.update();
            controlador.refresh();

            // isReturn false means success. true means failure, with the exception message in
            // mensagem.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;

    }

    /**
     * Saves an answer into an internal evaluation (Avaliacao) tied to the logged user instead of a
     * client. It creates the evaluation and a check-in location on first use.
     */
    public TreatmentObtarix saveQuestionarioMultiplaEscolhaControlador(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, GoogleApiHelper googleApiHelper
            , AreaFuncionalidade areaFuncionalidade, Formulario formulario
            , Double aDouble, String resposta, String respostaAcao, Controlador controlador, UsuarioLogado usuarioLogado, QuestionarioCriterio questionarioCriterio) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            /* Reaproveita a avaliacao ja aberta para este controlador, se existir */
            QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
            // unique() throws if more than one Avaliacao matches, and the catch turns that into an
            // error result. So at most one row may exist per (IdTipo, Controlador) pair.
            Avaliacao avaliacao = queryBuilderA.unique();
            // Only the first answer for this controlador creates the Avaliacao and its check-in
            // location. Later answers reuse the row found above, so no second check-in is
            // recorded.
            if(avaliacao == null){
                avaliacao = new Avaliacao();

                /* INICIO -> SALVAR ATRIBUTOS DA ENTIDADE AVALIACAO */
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(presenterObject.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(null);
                avaliacao.setControlador(controlador.getGUID());
                avaliacao.setIdAluno(controlador.getIdAluno());
                // The insert must come before the location and answer rows, because
                // avaliacao.getId() is only set after it and both link to it.
                avaliacao.insert();
                /* FINAL -> SALVAR ATRIBUTOS DA ENTIDADE AVALIACAO */

                /* INICIO -> SALVAR A LOCALIZACAO COMO CHECK-IN */
                AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();
                avaliacaoLocalizacao.setAtivo(true);
                avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setIdCodigo(null);
                avaliacaoLocalizacao.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacaoLocalizacao.setIdJsonRetorno(null);
                avaliacaoLocalizacao.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                // Coordinates, accuracy, altitude and speed are stored only when a location fix
                // exists. Otherwise all five are null.
                if (googleApiHelper.getNLocation().getIsLocation()) {
                    avaliacaoLocalizacao.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    avaliacaoLocalizacao.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    avaliacaoLocalizacao.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    avaliacaoLocalizacao.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    avaliacaoLocalizacao.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                } else {
                    avaliacaoLocalizacao.setLatitude(null);
                    avaliacaoLocalizacao.setLongitude(null);
                    avaliacaoLocalizacao.setPrecisao(null);
                    avaliacaoLocalizacao.setVelocidade(null);
                    avaliacaoLocalizacao.setAltitude(null);
                }
                avaliacaoLocalizacao.setStatusBateria(presenterUtil.getBatteryManager());
                avaliacaoLocalizacao.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                // getJsonArray() must have at least two entries. Fewer entries throw and the call
                // reports an error, but by then the Avaliacao above has already been inserted and
                // is not rolled back.
                avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
                avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
                avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
                avaliacaoLocalizacao.setIdCliente(null);
                // The type is stored as text, the String form of the CHECK_IN type value.
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));
                avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
                avaliacaoLocalizacao.setStatus(null);
                avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());
                avaliacaoLocalizacao.insert();
                /* FINAL -> SALVAR A LOCALIZACAO COMO CHECK-IN */
            }

            AvaliacaoQuestionario avaliacaoQuestionario = new AvaliacaoQuestionario();
            avaliacaoQuestionario.setAtivo(true);
            avaliacaoQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoQuestionario.setObservacao("");
            avaliacaoQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
            avaliacaoQuestionario.setIdQuestionario(this.getIdCodigo());
            avaliacaoQuestionario.setQuestionario(this.getNome());
            avaliacaoQuestionario.setControlador(controlador.getGUID());
            avaliacaoQuestionario.setIdSubordinado(usuarioLogado.getIdUsuario());
            avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
            // This takes the Avaliacao's IdAvaliado, the logged user's id for new rows (see 133),
            // not the local row id. The row id goes into AvaliacaoId on the line above.
            avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());
            if(questionarioCriterio != null){
                avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                // The criterion's score is stored as the grade only in this overload. Without a
                // criterion, the grade is null.
                avaliacaoQuestionario.setNota(questionarioCriterio.getPontuacao());
            }else{
                avaliacaoQuestionario.setIdCriterio(null);
                avaliacaoQuestionario.setCriterio(null);
                avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoQuestionario.setIdTipoCriterio(null);
                avaliacaoQuestionario.setCriterioDescricao(null);
                avaliacaoQuestionario.setCorreta(null);
                avaliacaoQuestionario.setNota(null);
            }
            if(aDouble != null){
                avaliacaoQuestionario.setResposta(aDouble.toString());
            }else{
                avaliacaoQuestionario.setResposta(resposta);
            }

            avaliacaoQuestionario.setRespostaAcao(respostaAcao);
            // A plain insert adds a new row on every call, so answering the same question again
            // does not replace the earlier answer.
            Long id = avaliacaoQuestionario.insert();
            /* FINAL -> SALVE A RESPOSTA/OPÇÃO DE CADA QUESTÃO RESPONDIDA */

            controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            controlador.setIdFormulario(formulario.getIdCodigo());
            controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
            controlador.setIdQuestionario(this.getIdCodigo());
            controlador.setGUID(controlador.getGUID());
            // The same controlador field holds an AvaliacaoClienteQuestionario id in the other
            // overload and an AvaliacaoQuestionario id here. Readers must know which overload
            // wrote it.
            controlador.setIdAvaliacaoClienteQuestionario(id);
            controlador.setIdTipoIndicador(this.getIdTipoIndicador());
            controlador.setAtivo(true);

            controlador.update();
            controlador.refresh();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            // Any failure above, including a missing location object or a null argument, is
            // reported here rather than thrown to the caller.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;

    }

    /**
     * Saves one answer as an upsert of a header row and then of its item row, both matched on area
     * type, client, form, form type and this questionnaire. Any exception, including a null
     * argument used by the chosen branch, comes back as isReturn true with a message instead of
     * being thrown.
     */
    public TreatmentObtarix saveMultiplaExecucaoGenerica(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, Controlador controlador, EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta, String respostaAcao, Boolean isPresente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionarioDao avaliacaoClienteQuestionarioDao = daoSession.getAvaliacaoClienteQuestionarioDao();
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = avaliacaoClienteQuestionarioDao.queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            // IdCodigo holds the id of whichever kind of item is searched. The same five branches
            // are repeated when the row is created and when the item is looked up, so they must
            // stay in step. A value outside the five adds no IdCodigo filter.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCategoriaMarca.getIdMarca()));
            }

            // unique() throws if more than one row matches. It returns null when none match, which
            // leads to an insert.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();

            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // The local link to the evaluation is AvaliacaoClienteId, set from
                // avaliacaoCliente.getId() below.
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
                // Overwritten by the criterion block below when a criterion is given. When there
                // is none it stays null.
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio == null ? null : questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(getNome());
                avaliacaoClienteQuestionario.setIdPasso(getIdPasso());
                avaliacaoClienteQuestionario.setPasso(getPasso());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoClienteQuestionario.setControlador(controlador.getGUID());
                if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                    avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());
                }

                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                // The header must be stored before the item is built, because the item takes its
                // id and GUID below.
                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();
            } else {
                //CASO ENCONTRE
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();
            }

            AvaliacaoClienteQuestionarioItemDao avaliacaoClienteQuestionarioItemDao = daoSession.getAvaliacaoClienteQuestionarioItemDao();
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = avaliacaoClienteQuestionarioItemDao.queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getIdCodigo()));
            // The item is matched through the header's GUID. Both a new and an existing header
            // give the GUID that the item was stored with.
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.GUID.eq(avaliacaoClienteQuestionario.getGUID()));
            // The item table keeps each kind in its own column, unlike the single IdCodigo column
            // on the header.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));
            }
            // Same rule as the header: more than one match throws and ends in the error return.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderI.unique();

            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio == null ? null : questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionarioItem.setResposta(resposta);
                // A null respostaAcao gives a null quantity. Text that is not an integer,
                // including an empty string, throws NumberFormatException. That is caught below,
                // but the header written above stays saved.
                avaliacaoClienteQuestionarioItem.setQuantidade(respostaAcao == null ? null : Integer.valueOf(respostaAcao));
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
                avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
                // Lote carries the controlador GUID, which the header stores in its Controlador
                // column.
                avaliacaoClienteQuestionarioItem.setLote(controlador.getGUID());

                // These blocks copy from every object that is not null, whatever the search type.
                // A SUBCATEGORIA call that also passes a product fills the product columns too.
                if (objetoProduto != null) {
                    avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                    avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());
                    avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                    avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                    avaliacaoClienteQuestionarioItem.setNomeItem(objetoProduto.getProduto());
                    avaliacaoClienteQuestionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                    avaliacaoClienteQuestionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                    avaliacaoClienteQuestionarioItem.setImagemItem(objetoProduto.getImagem());
                }

                if (categoriaSubCategoria != null) {
                    avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                    avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                    avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                    avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                    avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                    avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());
                }

                if (subCategoriaMarca != null) {
                    avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                    avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());
                }

                avaliacaoClienteQuestionarioItem.insert();
                avaliacaoClienteQuestionarioItem.refresh();
            } else {
                // Quantidade and the descriptive columns keep the values from the first insert.
                // Only these three fields change.
                avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
                avaliacaoClienteQuestionarioItem.setResposta(resposta);
                avaliacaoClienteQuestionarioItem.update();
                avaliacaoClienteQuestionarioItem.refresh();
            }

            // isReturn false signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // isReturn true signals failure. The message is built from the caught exception.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /*
     * Saves a generic execution answer, creating or updating the client's questionnaire record
     * and its item record.
     */
    public TreatmentObtarix saveAdicaoExecucaoGenerica(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, Controlador controlador, EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta, String respostaAcao, Boolean isPresente) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // Any exception from here on, including a NullPointerException from a missing argument, is
        // returned as an error result instead of being thrown.
        try {

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = null;

            // The questionnaire record is keyed by area, client, form, form type, this
            // questionnaire and controller, plus the item id added below.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderAvaliacaoClienteQuestionario = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));

            // Only the object for the chosen item type is read here, so the other item objects may
            // be null. A type matching none of these branches adds no IdCodigo filter.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderAvaliacaoClienteQuestionario.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCategoriaMarca.getIdMarca()));
            }

            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does; that exception lands in the catch below.
            avaliacaoClienteQuestionario = queryBuilderAvaliacaoClienteQuestionario.unique();

            // A new record gets the full set of fields. An existing one changes only its criterion
            // fields and its answers, so dates, GUID and step stay as first saved.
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
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());
                avaliacaoClienteQuestionario.setIdPasso(this.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(this.getPasso());

                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                avaliacaoClienteQuestionario.setControlador(controlador.getGUID());

                if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                    avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());
                }

                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                // The item record below links to this record's getId(), so this row has to be
                // written first.
                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();

            } else {

                // When the criterion is null the existing record keeps the criterion it already
                // had.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();

            }


            // The item lookup filters on a separate column per item type (IdProduto, IdCategoria
            // and so on) rather than IdCodigo, and it does not filter on the controller.
            AvaliacaoClienteQuestionarioItem questionarioItem = null;

            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderAvaliacaoClienteQuestionario2 = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();

            queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade())).where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo())).where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo())).where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario())).where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderAvaliacaoClienteQuestionario2.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));
            }

            // As above, more than one matching item row throws and is reported as an error.
            questionarioItem = queryBuilderAvaliacaoClienteQuestionario2.unique();


            if (questionarioItem == null) {

                questionarioItem = new AvaliacaoClienteQuestionarioItem();
                questionarioItem.setAtivo(true);
                questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());

                // The item shares its parent record's GUID, which ties the two rows together.
                questionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                questionarioItem.setIdAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdFormulario(formulario.getIdCodigo());
                questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                questionarioItem.setIdCliente(cliente.getIdCodigo());
                questionarioItem.setIdFormularioPai(null);
                questionarioItem.setIdTipoFormularioPai(null);

                questionarioItem.setIdQuestionario(this.getIdCodigo());
                questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());

                questionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                questionarioItem.setResposta(resposta);
                questionarioItem.setIsProdutoPresente(isPresente);

                questionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                questionarioItem.setIdPosicaoDivulgacaoProduto(null);

                // Every non-null item object is copied, not only the one for the chosen type. For
                // example, a MARCA answer that also gets a categoriaSubCategoria stores the
                // category, subcategory and family names too.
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

                if (categoriaSubCategoria != null) {
                    questionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                    questionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                    questionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                    questionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                    questionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                    questionarioItem.setFamilia(categoriaSubCategoria.getFamilia());
                }

                if (subCategoriaMarca != null) {
                    questionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                    questionarioItem.setMarca(subCategoriaMarca.getMarca());
                }

                // A plain insert; the lookup above has just shown that no matching row exists.
                questionarioItem.insert();
                questionarioItem.refresh();

            } else {

                // On update only the questionnaire id, the presence flag and the answer change.
                // The criterion and the item data stay as first saved.
                questionarioItem.setIdQuestionario(this.getIdCodigo());
                questionarioItem.setIsProdutoPresente(isPresente);
                questionarioItem.setResposta(resposta);

                questionarioItem.update();
                questionarioItem.refresh();

            }

            // isReturn false with an empty message signals success to the caller.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            // isReturn true signals failure. The writes are not wrapped in a transaction, so a
            // failure in the item step leaves the questionnaire record already saved.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;

    }

    /*
     * Saves a generic questionnaire execution: finds or creates the answer record
     * and its item record for a client, then stores the response.
     */
    public TreatmentObtarix saveExecucaoGenerica(
            UtilPresenter presenterUtil,
            AvaliacaoCliente avaliacaoCliente,
            AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Cliente cliente,
            QuestionarioCriterio questionarioCriterio,
            ObjetoProduto objetoProduto,
            CategoriaSubCategoria categoriaSubCategoria,
            SubCategoriaMarca subCategoriaMarca,
            EnumTipoItemPesquisa enumTipoItemPesquisa,
            String resposta,
            String respostaAcao,
            Boolean isPresente
    ) {
        // Errors are never thrown to the caller. isReturn false with an empty message means both
        // rows were saved; isReturn true carries the exception's message.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // Lookup key for the answer row. Any change here must also change the fields set on a
            // new row below, or later calls will not find it again.
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            // Only the object that matches the enum is read and must be non-null; the others may
            // be null. A null enum or a type outside these five adds no item filter, so several
            // rows can match.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCategoriaMarca.getIdMarca()));
            }

            // Returns null when nothing matches. If more than one row matches, greenDAO's unique()
            // throws, and the catch below turns that into an error result.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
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
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());

                //dados do questionário
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio((questionarioCriterio != null) ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());
                avaliacaoClienteQuestionario.setIdPasso(this.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(this.getPasso());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);//resposta acao.

                // Must use the same source for IdCodigo as the lookup filter above, so that the
                // next call finds this row instead of creating a duplicate.
                if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                    avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());
                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());
                }

                // When there is no criterion, the criterion fields on a new row stay unset, apart
                // from IdCriterio, which is set to null above.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                // refresh() reloads the row from the database, so the id read below for the item
                // link comes from the stored record.
                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();
            } else {

                // An existing row only gets its criterion and responses changed; its dates, GUID
                // and other fields keep their stored values.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }

                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();
            }

            // Same base key as the answer row. The item filter here uses the dedicated column for
            // each type (IdProduto, IdCategoria, ...), not IdCodigo.
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));
            }

            // The answer row has already been written at this point and is not rolled back if this
            // step fails.
            AvaliacaoClienteQuestionarioItem questionarioItem = queryBuilderI.unique();
            if (questionarioItem == null) {

                questionarioItem = new AvaliacaoClienteQuestionarioItem();
                questionarioItem.setAtivo(true);
                questionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                questionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                // The item takes the answer row's GUID, so both records can be matched by it.
                questionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());

                questionarioItem.setIdAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                questionarioItem.setIdFormulario(formulario.getIdCodigo());
                questionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                questionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                questionarioItem.setIdCliente(cliente.getIdCodigo());
                questionarioItem.setIdFormularioPai(null);
                questionarioItem.setIdTipoFormularioPai(null);
                questionarioItem.setIdQuestionario(this.getIdCodigo());
                // Links the item to the local id of the answer row found or created above.
                questionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                questionarioItem.setIdCriterio((questionarioCriterio != null) ? questionarioCriterio.getIdCriterio() : null);
                questionarioItem.setResposta(resposta);
                questionarioItem.setIsProdutoPresente(isPresente);


                questionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                questionarioItem.setIdPosicaoDivulgacaoProduto(null);


                // Unlike the lookup filter, every non-null source object is copied whatever the
                // enum type. For example, a MARCA search that also receives a category object
                // stores both the brand and the category fields. IdCodigo comes only from the
                // product.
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

                if (categoriaSubCategoria != null) {
                    questionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                    questionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                    questionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                    questionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                    questionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                    questionarioItem.setFamilia(categoriaSubCategoria.getFamilia());
                }

                if (subCategoriaMarca != null) {
                    questionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                    questionarioItem.setMarca(subCategoriaMarca.getMarca());
                }


                questionarioItem.insert();

                questionarioItem.refresh();
            } else {

                // An existing item only gets its questionnaire id, presence flag and response
                // changed; the criterion and item details stay as first stored.
                questionarioItem.setIdQuestionario(this.getIdCodigo());
                questionarioItem.setIsProdutoPresente(isPresente);
                questionarioItem.setResposta(resposta);

                questionarioItem.update();
                questionarioItem.refresh();
            }

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            // Any failure ends up here, including null required arguments and non-unique lookups.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }
        return treatmentObtarix;
    }

    /**
     * Saves one answer as two rows: an AvaliacaoClienteQuestionario and its
     * AvaliacaoClienteQuestionarioItem. Each row is looked up by area type, client, form, form
     * type, this questionnaire and the item chosen by enumTipoItemPesquisa, then inserted if
     * absent or updated if found. The result has isReturn false on success and true on failure.
     */
    public TreatmentObtarix saveExecucaoGenericaQuestionarioCriterio(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta, String respostaAcao, Boolean isPresente) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;

            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));

            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            // Only the object for the chosen type is read here, so only that one needs to be
            // non-null for the lookup. If the type matches no branch, IdCodigo is not filtered and
            // several rows may match.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdCategoria()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdSubCategoria()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdFamilia()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {

                queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCategoriaMarca.getIdMarca()));

            }

            // Returns null when no row matches and throws when more than one matches. The throw is
            // caught below and reported as a failure.
            avaliacaoClienteQuestionario = queryBuilder.unique();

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

                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());

                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());

                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());

                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());

                avaliacaoClienteQuestionario.setIsPreenchido(true);

                avaliacaoClienteQuestionario.setQuestionario(this.getNome());

                avaliacaoClienteQuestionario.setIdPasso(this.getIdPasso());

                avaliacaoClienteQuestionario.setPasso(this.getPasso());

                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());

                avaliacaoClienteQuestionario.setResposta(resposta);

                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                // IdCodigo must follow the same rule as the lookup filter above, so that a later
                // call with the same arguments finds this row instead of inserting a second one.
                if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {

                    avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());

                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {

                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());

                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {

                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());

                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {

                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());

                } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {

                    avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());

                }

                if (questionarioCriterio != null) {

                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());

                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());

                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());

                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());

                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());

                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());

                }

                // refresh re-reads the stored row, so the GUID and id used by the item below match
                // the database.
                avaliacaoClienteQuestionario.insertOrReplace();

                avaliacaoClienteQuestionario.refresh();

            } else {

                // An existing row keeps its dates, GUID, flags and item id. Only the criterion
                // fields and both answers are overwritten.
                if (questionarioCriterio != null) {

                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());

                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());

                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());

                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());

                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());

                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());

                }

                avaliacaoClienteQuestionario.setResposta(resposta);

                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);

                avaliacaoClienteQuestionario.update();

                avaliacaoClienteQuestionario.refresh();

            }

            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem;

            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();

            // Uses the same five keys as the parent lookup. The item is then matched on the column
            // for its own type (IdProduto, IdCategoria and so on), not on IdCodigo.
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));

            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {

                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));

            }

            // Same rule as the parent lookup: null when nothing matches, and an exception when
            // more than one row matches.
            avaliacaoClienteQuestionarioItem = queryBuilderI.unique();

            if (avaliacaoClienteQuestionarioItem == null) {

                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();

                avaliacaoClienteQuestionarioItem.setAtivo(true);

                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());

                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());

                // The item carries the parent's GUID, so both rows share one identifier.
                avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());

                avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);

                avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);

                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());

                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());

                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());

                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());

                avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);

                avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);

                avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());

                // Links to the parent's local id, which exists because the parent was either
                // loaded or inserted and refreshed above.
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());

                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

                avaliacaoClienteQuestionarioItem.setResposta(resposta);

                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);

                avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);

                avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);

                // Every object that is non-null is copied, not only the one chosen by
                // enumTipoItemPesquisa. IdCodigo is set only when a product is given.
                if (objetoProduto != null) {

                    avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());

                    avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());

                    avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());

                    avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());

                    avaliacaoClienteQuestionarioItem.setNomeItem(objetoProduto.getProduto());

                    avaliacaoClienteQuestionarioItem.setDescricaoItem(objetoProduto.getDescricao());

                    avaliacaoClienteQuestionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());

                    avaliacaoClienteQuestionarioItem.setImagemItem(objetoProduto.getImagem());

                }

                if (categoriaSubCategoria != null) {

                    avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());

                    avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());

                    avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());

                    avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());

                    avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());

                    avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());

                }

                if (subCategoriaMarca != null) {

                    avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());

                    avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());

                }

                // A plain insert, so a key clash throws and is reported through the catch. The
                // parent row written above stays stored in that case, since no transaction wraps
                // the two writes.
                avaliacaoClienteQuestionarioItem.insert();

                avaliacaoClienteQuestionarioItem.refresh();

            } else {

                // On an existing item only the criterion, questionnaire, presence flag and answer
                // change. respostaAcao is kept on the parent only.
                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

                avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());

                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);

                avaliacaoClienteQuestionarioItem.setResposta(resposta);

                avaliacaoClienteQuestionarioItem.update();

                avaliacaoClienteQuestionarioItem.refresh();

            }

            // false here means success, with no message.
            treatmentObtarix.setIsReturn(false);

            treatmentObtarix.setMensagem("");

        } catch (Exception e) {

            // Any exception ends up here, including one from a null argument the chosen type needs
            // and one from a non-unique match. Writes done before the exception are not undone.
            treatmentObtarix.setIsReturn(true);

            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));

        }

        return treatmentObtarix;

    }

	
	
	/*------------------------- BLCO1: SAVEEXECUCAOGENERICAACAO --------------------------------*/

	/**
	 * Seta o questionario generico para a questao relacionada ao item escolhido na aplicacao do questionario relacionado a avaliacao de acao
	 * 
	 * @param presenterUtil Entidade a qual fornece data/hora formatada e GUID
	 * @param avCliente Avaliacao do cliente (pai)
	 * @param areaFunc Area de funcionalidade (origem)
	 * @param formulario Formulario (origem)
	 * @param cliente Cliente (origem)
	 * @param questCriterio Criterio do questionario, pode ser null
	 * @param objProd Produto (origem)
	 * @param catSubCat Categoria/subcategoria/familia, pode ser null
	 * @param subCatMarca Marca, pode ser null
	 * @param tipoItemPesquisa Objeto Enum conforme item a ser escolhido
	 * @param Resposta Opção de resposta da questão
	 * @param RespostaAcao Opção de resposta da questão acao (quantidade numerica)
	 * @param isPresente Indica se o produto esta presente
	 * @return Treatment Entidade ao qual será retornado referente ao resultado logico da funcao
	 */
	public TreatmentObtarix saveExecucaoGenericaAcao(UtilPresenter presenterUtil, AvaliacaoCliente avCliente, AreaFuncionalidade areaFunc, Formulario formulario, Cliente cliente, QuestionarioCriterio questCriterio, ObjetoProduto objProd, CategoriaSubCategoria catSubCat
			, SubCategoriaMarca subCatMarca, EnumTipoItemPesquisa tipoItemPesquisa, String Resposta, String RespostaAcao, Boolean isPresente){
		// isReturn is false on success with an empty message and true when any exception is
		// caught, so callers test it as an error flag.
		TreatmentObtarix treat = new TreatmentObtarix();
		try{
			QueryBuilder<AvaliacaoClienteQuestionario> qb = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFunc.getIdTipoAreaFuncionalidade()));
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
			// These filters plus the item filter below should match at most one row. greenDAO's
			// unique() throws when more than one matches, and that ends in the catch.
			qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
			
			//Item (Produto, Categoria, etc...)
			if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){	qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objProd.getIdProduto()));}
			else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(catSubCat.getIdCategoria()));}
			else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)){qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(catSubCat.getIdSubCategoria()));}
			else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)){qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(catSubCat.getIdFamilia()));}
			else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)){qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCatMarca.getIdMarca()));}
			
			//Cria o registro se ainda nao existir
			AvaliacaoClienteQuestionario questAval = qb.unique();
			// On first save a full row is built. Later saves only change the criterion fields and
			// the two answers, so dates, GUID and parent ids stay as first written.
			if (questAval == null){
				//Instancia objeto destino
				questAval = new AvaliacaoClienteQuestionario();
				
				questAval.setAtivo(true);
				questAval.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
				questAval.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
				questAval.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
				//Id do pai
				questAval.setIdAvaliacaoCliente(0);
				//Area Funcionalidade
				questAval.setIdTipoAreaFuncionalidade(areaFunc.getIdTipoAreaFuncionalidade());
				//Formulario
				questAval.setIdTipoFormulario(formulario.getIdTipoFormulario());
				questAval.setIdFormulario(formulario.getIdCodigo());
				questAval.setObservacao("");
				//GUID do detalhe
				questAval.setGUID(presenterUtil.getGUID());
				//Pai 
				questAval.setAvaliacaoClienteId(avCliente.getId());
				//Atributos necessarios
				questAval.setIdTipoIndicador(this.getIdTipoIndicador());
				questAval.setIdQuestionario(this.getIdCodigo());
				// catSubCat or subCatMarca is dereferenced only when tipoItemPesquisa selects it.
				// It must not be null in that case, while objProd is read here regardless of the
				// type.
				questAval.setIdCriterio(questCriterio != null ? questCriterio.getIdCriterio() : null);
				questAval.setIdCliente(cliente.getIdCodigo()); 
				questAval.setIsPreenchido(true);
				questAval.setQuestionario(this.getNome());
				questAval.setProduto(objProd.getProduto());
				questAval.setIdPasso(this.getIdPasso());
				questAval.setPasso(this.getPasso());
				questAval.setIdCliente(cliente.getIdCodigo());
				questAval.setResposta(Resposta);
				questAval.setRespostaAcao(RespostaAcao);
				
				//Tipo pesquisa ID COdigo
				if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){	questAval.setIdCodigo(objProd.getIdProduto());}
				else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){questAval.setIdCodigo(catSubCat.getIdCategoria());}
				else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)){questAval.setIdCodigo(catSubCat.getIdSubCategoria());}
				else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)){questAval.setIdCodigo(catSubCat.getIdFamilia());}
				else if (tipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)){questAval.setIdCodigo(subCatMarca.getIdMarca());}
				
				//Se tiver criterio do questionario
				if (questCriterio != null){
					questAval.setIdCriterio(questCriterio.getIdCriterio());
					questAval.setCriterio(questCriterio.getCriterio());
					questAval.setIdQuestionarioCriterio(questCriterio.getIdCodigo());
					questAval.setIdTipoCriterio(questCriterio.getIdTipoCriterio());
					questAval.setCriterioDescricao(questCriterio.getDescricao());
					questAval.setCorreta(questCriterio.getCorreta());
				}else{
					questAval.setIdCriterio(null);
					questAval.setCriterio(null);
					questAval.setIdQuestionarioCriterio(null);
					questAval.setIdTipoCriterio(null);
					questAval.setCriterioDescricao(null);
					questAval.setCorreta(null);
				}
				
				//Grava a resposta
				questAval.insertOrReplace();
				// Reloads the stored row, so the questionnaire id read for the item below matches
				// the database.
				questAval.refresh();	
			}else{
				//Se tiver criterio do questionario
				if (questCriterio != null){
					questAval.setIdCriterio(questCriterio.getIdCriterio());
					questAval.setCriterio(questCriterio.getCriterio());
					questAval.setIdQuestionarioCriterio(questCriterio.getIdCodigo());
					questAval.setIdTipoCriterio(questCriterio.getIdTipoCriterio());
					questAval.setCriterioDescricao(questCriterio.getDescricao());
					questAval.setCorreta(questCriterio.getCorreta());
				}else{
					questAval.setIdCriterio(null);
					questAval.setCriterio(null);
					questAval.setIdQuestionarioCriterio(null);
					questAval.setIdTipoCriterio(null);
					questAval.setCriterioDescricao(null);
					questAval.setCorreta(null);
				}
				questAval.setResposta(Resposta);
				questAval.setRespostaAcao(RespostaAcao);
				// update() writes over the existing row matched by its key. Nothing new is
				// inserted for this questionnaire.
				questAval.update();
				questAval.refresh();
			}
			
			//Item da resposta
			AvaliacaoClienteQuestionarioItem questItem = new AvaliacaoClienteQuestionarioItem();
			questItem.setAtivo(true);
			questItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
			questItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
			// The item reuses the questionnaire row's GUID, which ties both rows together.
			questItem.setGUID(questAval.getGUID());
			//Id do pai
			questItem.setIdAvaliacaoClienteQuestionario(null);
			questItem.setIdTipoAvaliacaoClienteQuestionario(null);
			//Formulario
			questItem.setIdFormulario(formulario.getIdCodigo());
			questItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
			//Area Funcionalidade
			questItem.setIdTipoAreaFuncionalidade(areaFunc.getIdTipoAreaFuncionalidade());
			//Cliente
			questItem.setIdCliente(cliente.getIdCodigo());
			//Sem formulario pai
			questItem.setIdFormularioPai(null);
			questItem.setIdTipoFormularioPai(null);
			//Atributos
			questItem.setIdQuestionario(this.getIdCodigo());
			// Valid only after the insert or update above, because the local id comes from the
			// stored row.
			questItem.setAvaliacaoClienteQuestionarioId(questAval.getId());
			questItem.setIdCriterio(questCriterio != null ? questCriterio.getIdCriterio() : null);
			questItem.setResposta(Resposta);
			// RespostaAcao must hold an integer such as "3". Null or non-numeric text throws here
			// after the questionnaire row is already saved, so the call reports an error with no
			// item written.
			questItem.setQuantidade(Integer.valueOf(RespostaAcao));
			questItem.setIsProdutoPresente(isPresente);
			questItem.setIdTipoNegociacaoDivulgacaoProduto(null);
			questItem.setIdPosicaoDivulgacaoProduto(null);
			
			
			//Produto
			if (objProd != null){
				questItem.setIdCodigo(objProd.getIdProduto());
				questItem.setIdProduto(objProd.getIdProduto());
				questItem.setValorMaximo(objProd.getValorMaximo());
				questItem.setValorMinimo(objProd.getValorMinimo());
				questItem.setNomeItem(objProd.getProduto());
				questItem.setDescricaoItem(objProd.getDescricao());
				questItem.setIdTipoProduto(objProd.getIdTipoProduto());
				questItem.setImagemItem(objProd.getImagem());
			}
			
			//Categoria
			if (catSubCat != null){
				questItem.setIdCategoria(catSubCat.getIdCategoria());
				questItem.setIdSubCategoria(catSubCat.getIdSubCategoria());
				questItem.setIdFamilia(catSubCat.getIdFamilia());
				questItem.setCategoria(catSubCat.getCategoria());
				questItem.setSubCategoria(catSubCat.getSubCategoria());
				questItem.setFamilia(catSubCat.getFamilia());
			}
			
			//Marca
			if (subCatMarca != null){
				questItem.setIdMarca(subCatMarca.getIdMarca());
				questItem.setMarca(subCatMarca.getMarca());
			}
			
			questItem.insert();
			questItem.refresh();
			
			treat.setIsReturn(false);
			treat.setMensagem("");
		}catch(Exception e){
			// The message is built from the caught exception by isEmptyMsg.
			treat.setIsReturn(true);
			treat.setMensagem(treat.isEmptyMsg(e));
		}
		return treat;
	}

    /**
     * Saves one answer to this questionnaire for a client. The answer row is keyed on area,
     * client, form, form type, this questionnaire and the item id chosen by enumTipoItemPesquisa.
     * It is created if missing and updated if present, and a new item row is always inserted after
     * it. utilPresenter, avaliacaoCliente, areaFuncionalidade, formulario, cliente and
     * enumTipoItemPesquisa must be non-null. The object the enum points to must also be non-null,
     * or the resulting NullPointerException is returned as an error. Returns isReturn false on
     * success and true with a message on any exception.
     */
    public TreatmentObtarix saveExecucaoGenericaCriterioAcao(UtilPresenter utilPresenter ,AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria , SubCategoriaMarca subCategoriaMarca,EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta , String respostaAcao, Boolean isPresente){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            //Caso nao exista, sera criado. CASO EXISTA SERA ATUALIZADO
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQuest = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));

            // IdCodigo narrows the lookup to a single product, category, subcategory, family or
            // brand. For any other enum value no IdCodigo filter is added. unique() then throws
            // DaoException if more than one row matches, and that is reported as a failure through
            // the catch.
            if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(objetoProduto.getIdProduto()));
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdCategoria()));
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(categoriaSubCategoria.getIdFamilia()));
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderQuest.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(subCategoriaMarca.getIdMarca()));
            }


            // unique() returns null when nothing matches, and that null selects the create branch.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilderQuest.unique();

            if (avaliacaoClienteQuestionario == null) {
                //Formulario Questionario
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(utilPresenter.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIsPreenchido(true);
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());
                avaliacaoClienteQuestionario.setProduto(objetoProduto != null ? objetoProduto.getProduto() : null);
                avaliacaoClienteQuestionario.setIdPasso(this.getIdPasso());
                avaliacaoClienteQuestionario.setPasso(this.getPasso());
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){
                    avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
                } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());
                } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());
                } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());
                } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                    avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());
                }
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);

                }

                avaliacaoClienteQuestionario.insertOrReplace();
                avaliacaoClienteQuestionario.refresh();

                //Caso Ja Exista , ira apenas atualizar.
            } else {
                // Only the criterion fields, resposta and respostaAcao change on update. Dates,
                // GUID, IdCodigo and the rest keep the values from the first save.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);

                }
                avaliacaoClienteQuestionario.setResposta(resposta);
                avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoClienteQuestionario.update();
                avaliacaoClienteQuestionario.refresh();
            }
            //Insere como um item para o cliente

            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            // The item reuses the questionnaire row's GUID, so every item saved for the same row
            // carries the same GUID.
            avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

            avaliacaoClienteQuestionarioItem.setResposta(resposta);
            avaliacaoClienteQuestionarioItem.setQuantidade(respostaAcao != null ? Integer.valueOf(respostaAcao) : null);
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            // Unlike the questionnaire row, the item's IdCodigo comes only from the product. It
            // stays unset when objetoProduto is null, whatever enumTipoItemPesquisa says.
            if (objetoProduto != null) {
                //campo pai
                avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                avaliacaoClienteQuestionarioItem.setNomeItem(objetoProduto.getProduto());
                avaliacaoClienteQuestionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                avaliacaoClienteQuestionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                avaliacaoClienteQuestionarioItem.setImagemItem(objetoProduto.getImagem());

            }
            if (categoriaSubCategoria != null) {
                //Categoria
                avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());

            }
            if (subCategoriaMarca != null) {
                //Marca
                avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());

            }

            avaliacaoClienteQuestionarioItem.insert();
            avaliacaoClienteQuestionarioItem.refresh();

            // isReturn false signals success to the caller. The catch sets it to true along with a
            // message.
            treatment.setIsReturn(false);
            treatment.setMensagem("");

        } catch (Exception e) {
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));


        }
        return treatment;
    }
    /**
     * Unlike saveExecucaoGenericaCriterioAcao, this never looks up an existing row. Each call
     * inserts a new questionnaire row and a new item, so repeated calls add rows rather than
     * overwrite them. The same null preconditions and the same success and error reporting apply.
     */
    public TreatmentObtarix saveExecucaoGenericaMultiplaEscolha(UtilPresenter utilPresenter ,AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, QuestionarioCriterio questionarioCriterio, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria , SubCategoriaMarca subCategoriaMarca,EnumTipoItemPesquisa enumTipoItemPesquisa, String resposta , String respostaAcao, Boolean isPresente){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            //Formulario Questionario
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(0);
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(utilPresenter.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
            avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIsPreenchido(true);
            avaliacaoClienteQuestionario.setQuestionario(this.getNome());
            avaliacaoClienteQuestionario.setIdPasso(this.getIdPasso());
            avaliacaoClienteQuestionario.setPasso(this.getPasso());
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionario.setResposta(resposta);
            avaliacaoClienteQuestionario.setRespostaAcao(respostaAcao);
            // If the enum is none of these five values, IdCodigo is left unset on the new row.
            if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)){
                avaliacaoClienteQuestionario.setIdCodigo(objetoProduto.getIdProduto());
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)){
                avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdCategoria());
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdSubCategoria());
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                avaliacaoClienteQuestionario.setIdCodigo(categoriaSubCategoria.getIdFamilia());
            } else if(enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                avaliacaoClienteQuestionario.setIdCodigo(subCategoriaMarca.getIdMarca());
            }
            if (questionarioCriterio != null) {
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
            }else{
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                avaliacaoClienteQuestionario.setCriterioDescricao(null);
                avaliacaoClienteQuestionario.setCorreta(null);

            }

            avaliacaoClienteQuestionario.insertOrReplace();
            //Insere como um item para o cliente

            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            // Here the item's form type comes from this questionnaire's
            // IdTipoAvaliacaoQuestionario, not from formulario. IdFormulario is not set on the
            // item at all.
            avaliacaoClienteQuestionarioItem.setIdTipoFormulario(this.getIdTipoAvaliacaoQuestionario());
            avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
            // No quantity is set on this item. respostaAcao is kept only on the questionnaire row.
            avaliacaoClienteQuestionarioItem.setResposta(resposta);
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(isPresente);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            if (objetoProduto != null) {
                //campo pai
                avaliacaoClienteQuestionarioItem.setIdCodigo(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setIdProduto(objetoProduto.getIdProduto());
                avaliacaoClienteQuestionarioItem.setValorMaximo(objetoProduto.getValorMaximo());
                avaliacaoClienteQuestionarioItem.setValorMinimo(objetoProduto.getValorMinimo());
                avaliacaoClienteQuestionarioItem.setNomeItem(objetoProduto.getProduto());
                avaliacaoClienteQuestionarioItem.setDescricaoItem(objetoProduto.getDescricao());
                avaliacaoClienteQuestionarioItem.setIdTipoProduto(objetoProduto.getIdTipoProduto());
                avaliacaoClienteQuestionarioItem.setImagemItem(objetoProduto.getImagem());

            }
            if (categoriaSubCategoria != null) {
                //Categoria
                avaliacaoClienteQuestionarioItem.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                avaliacaoClienteQuestionarioItem.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                avaliacaoClienteQuestionarioItem.setIdFamilia(categoriaSubCategoria.getIdFamilia());
                avaliacaoClienteQuestionarioItem.setCategoria(categoriaSubCategoria.getCategoria());
                avaliacaoClienteQuestionarioItem.setSubCategoria(categoriaSubCategoria.getSubCategoria());
                avaliacaoClienteQuestionarioItem.setFamilia(categoriaSubCategoria.getFamilia());

            }
            if (subCategoriaMarca != null) {
                //Marca
                avaliacaoClienteQuestionarioItem.setIdMarca(subCategoriaMarca.getIdMarca());
                avaliacaoClienteQuestionarioItem.setMarca(subCategoriaMarca.getMarca());

            }

            avaliacaoClienteQuestionarioItem.insert();



            treatment.setIsReturn(false);
            treatment.setMensagem("");

        } catch (Exception e) {
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));

        }
        return treatment;
    }

    /**
     * Records one multiple-choice answer. It finds or creates the Processo and the
     * ProcessoAtividade for this controlador, then inserts one answer row. It never throws.
     * isReturn false means success, and true means failure, with the exception's message. The
     * steps do not run in one transaction, so rows inserted before a failure stay in the database.
     */
    public TreatmentObtarix saveProcessoAtividadeQuestionarioControladorMultiplaEscolha(UtilPresenter presenterUtil, LoadObjectPresenter presenterObject, GoogleApiHelper googleApiHelper
            , AreaFuncionalidade areaFuncionalidade, Formulario formulario, Double sequenciaAtual, String guidCriterio, String guidPerguntaCondicional, Controlador controlador, Atividade atividade, Processo processo, QuestionarioCriterio questionarioCriterio) {
        // salva processo/atividade/questionario
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            if (processo == null) {

                QueryBuilder<Processo> queryBuilderP = daoSession.getProcessoDao().queryBuilder();
                queryBuilderP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderP.where(ProcessoDao.Properties.Controlador.eq(controlador.getGUID()));
                // unique() returns null when no row matches and throws when more than one matches.
                // Here that exception ends the whole save as a failure result.
                processo = queryBuilderP.unique();

                // The controlador is only linked to a Processo here, when none existed yet. If the
                // query finds an existing Processo, neither that Processo nor the controlador is
                // changed. Its Codigo takes the new Processo's GUID.
                if (processo == null) {
                    processo = new Processo();

                    processo.setAtivo(true);
                    processo.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                    processo.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                    processo.setGUID(presenterUtil.getGUID());
                    processo.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                    processo.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                    processo.setVersaoApp(presenterUtil.versionNameApp());
                    processo.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                    processo.setControlador(controlador.getGUID());
                    processo.setStatus(EnumStatusEnvioProcessoAtividade.INICIADO.getType());
                    processo.insert();

                    controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                    controlador.setIdFormulario(formulario.getIdCodigo());
                    controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                    controlador.setIdQuestionario(getIdCodigo());
                    controlador.setGUID(controlador.getGUID());
                    controlador.setCodigo(processo.getGUID());
                    controlador.setIdTipoIndicador(getIdTipoIndicador());
                    controlador.setAtivo(true);
                    controlador.update();
                    // Reloads the controlador from the database so the caller's object matches
                    // what update() wrote.
                    controlador.refresh();
                }

            } else {

                // A Processo passed in by the caller is changed only on the object. This method
                // issues no update for it. Its DataInclusao is also reset to the current time.
                processo.setAtivo(true);
                processo.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processo.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processo.setIdEmpresa(presenterObject.getEstrutura().getUsuarioLogado().getIdEmpresa());
                processo.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                processo.setVersaoApp(presenterUtil.versionNameApp());
                processo.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                processo.setControlador(controlador.getGUID());

                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setCodigo(processo.getGUID());
                controlador.setIdTipoIndicador(getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                controlador.refresh();
            }
            // The ProcessoAtividade is keyed by area type and controlador GUID. The first answer
            // creates it, and later answers reuse it, so its location and device data describe the
            // first save only.
            QueryBuilder<ProcessoAtividade> queryBuilderPA = daoSession.getProcessoAtividadeDao().queryBuilder();
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderPA.where(ProcessoAtividadeDao.Properties.Controlador.eq(controlador.getGUID()));
            ProcessoAtividade processoAtividade = queryBuilderPA.unique();

            if (processoAtividade == null) {

                processoAtividade = new ProcessoAtividade();
                processoAtividade.setAtivo(true);
                processoAtividade.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividade.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                processoAtividade.setIdCodigo(null);
                processoAtividade.setIdAtividade(atividade.getIdCodigo());
                processoAtividade.setIdCliente(null);
                processoAtividade.setIdProcesso(null);
                processoAtividade.setIdTipoLocalizacao(EnumTipoLocalizacao.CHECK_IN.getType());
                processoAtividade.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                // get(0) and get(1) need the JSON array to hold at least two entries. Otherwise
                // the exception turns this call into a failure after the Processo may already have
                // been inserted.
                processoAtividade.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                processoAtividade.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
                // Location fields are filled only when the helper reports a fix. Otherwise all
                // five are stored as null instead of stale or zero values.
                if (googleApiHelper.getNLocation().getIsLocation()) {
                    processoAtividade.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    processoAtividade.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    processoAtividade.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    processoAtividade.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    processoAtividade.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                } else {
                    processoAtividade.setLatitude(null);
                    processoAtividade.setLongitude(null);
                    processoAtividade.setPrecisao(null);
                    processoAtividade.setVelocidade(null);
                    processoAtividade.setAltitude(null);
                }

                processoAtividade.setStatusBateria(presenterUtil.getBatteryManager());
                processoAtividade.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                processoAtividade.setTempo(presenterUtil.getSimpleDateFormatISO());

                processoAtividade.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                processoAtividade.setNumeroTelefone(presenterUtil.getNumberPhone());
                processoAtividade.setGUID(presenterUtil.getGUID());

                processoAtividade.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                // processo.getId() is set either by the insert above or by the earlier load. The
                // link is by local row id, and IdProcesso stays null.
                processoAtividade.setProcessoId(processo.getId());

                processoAtividade.setControlador(controlador.getGUID());
                processoAtividade.setOrdem(atividade.getOrdem());

                processoAtividade.insert();
            }

            // A new answer row is inserted on every call and never looked up first. Saving the
            // same choice twice leaves two rows under the same ProcessoAtividade.
            ProcessoAtividadeQuestionario processoAtividadeQuestionario = new ProcessoAtividadeQuestionario();
            processoAtividadeQuestionario.setAtivo(true);
            processoAtividadeQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            processoAtividadeQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            processoAtividadeQuestionario.setIdCodigo(null);
            processoAtividadeQuestionario.setGUID(presenterUtil.getGUID());
            processoAtividadeQuestionario.setIdProcessoAtividade(processoAtividade.getIdAtividade());
            processoAtividadeQuestionario.setIdTipoIndicador(null);
            // processoAtividade.getId() comes from the insert or from the query above. It links
            // the answer to its parent by local row id.
            processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());

            processoAtividadeQuestionario.setControlador(controlador.getGUID());
            processoAtividadeQuestionario.setIdQuestionario(getIdCodigo());
            processoAtividadeQuestionario.setQuestionario(getNome());
            processoAtividadeQuestionario.setIdFormulario(formulario.getIdCodigo());
            processoAtividadeQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            processoAtividadeQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            // The answer text is the numeric sequence when one is given, otherwise the criterion
            // GUID. For example, sequenciaAtual 3.0 is stored as "3.0" and guidCriterio is
            // ignored. When both are null, the answer is null.
            processoAtividadeQuestionario.setResposta( sequenciaAtual != null ? sequenciaAtual.toString() : guidCriterio);
            processoAtividadeQuestionario.setRespostaAcao(guidPerguntaCondicional);
            // Without a criterion, every criterion and score field is explicitly null, so no value
            // is carried over.
            if (questionarioCriterio != null) {
                processoAtividadeQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                processoAtividadeQuestionario.setCriterio(questionarioCriterio.getCriterio());
                processoAtividadeQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                processoAtividadeQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                processoAtividadeQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                processoAtividadeQuestionario.setCorreta(questionarioCriterio.getCorreta());
                processoAtividadeQuestionario.setNota(questionarioCriterio.getPontuacao());

            } else {
                processoAtividadeQuestionario.setIdCriterio(null);
                processoAtividadeQuestionario.setCriterio(null);
                processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                processoAtividadeQuestionario.setIdTipoCriterio(null);
                processoAtividadeQuestionario.setCriterioDescricao(null);
                processoAtividadeQuestionario.setCorreta(null);
                processoAtividadeQuestionario.setNota(null);
            }

            processoAtividadeQuestionario.insert();

            treatment.setIsReturn(false);
            treatment.setMensagem("");

        } catch (Exception e) {
            treatment.setIsReturn(true);
            treatment.setMensagem(treatment.isEmptyMsg(e));
        }
        return treatment;
    }

    /**
     * Returns only released (Liberado) details. The result is null when none match, when more than
     * one matches, or on any error.
     */
    public AtendimentoDetalhe getAtendimentoDetalhe(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {
        try {
            QueryBuilder<AtendimentoDetalhe> queryBuilderQ = daoSession.getAtendimentoDetalheDao().queryBuilder();
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.Liberado.eq(EnumTrueFalse.TRUE.isValue()));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Unlike the single-result lookup, this also filters on IdFormulario and ignores Liberado. It
     * has no try, so query errors reach the caller. No match gives an empty list.
     */
    public List<AtendimentoDetalhe> getAtendimentoDetalhes(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Atendimento atendimento) {

        QueryBuilder<AtendimentoDetalhe> queryBuilderQ = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));

        return queryBuilderQ.list();
    }
    /**
     * The same filters as the list above, narrowed further to the criterion's IdCriterio.
     */
    public List<AtendimentoDetalhe> getAtendimentoDetalhes(AreaFuncionalidade areaFuncionalidade, Formulario formulario, QuestionarioCriterio questionarioCriterio, Atendimento atendimento) {

        QueryBuilder<AtendimentoDetalhe> queryBuilderQ = daoSession.getAtendimentoDetalheDao().queryBuilder();
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdCriterio.eq(questionarioCriterio.getIdCriterio()));
        queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));

        return queryBuilderQ.list();
    }

    /**
     * Same as the other single lookup, but the questionario id comes from the caller instead of
     * this object.
     */
    public AtendimentoDetalhe getAtendimentoDetalhe(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, Atendimento atendimento) {
        try {
            QueryBuilder<AtendimentoDetalhe> queryBuilderQ = daoSession.getAtendimentoDetalheDao().queryBuilder();
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.GUID.eq(atendimento.getGUID()));
            queryBuilderQ.where(AtendimentoDetalheDao.Properties.Liberado.eq(EnumTrueFalse.TRUE.isValue()));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * True only when at least one row matches the hierarchy's questionario for this client. No
     * match and any error both give false.
     */
    public boolean getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, AvaliacaoCliente avaliacaoCliente, QuestionarioHierarquia questionarioHierarquia) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

            return avaliacaoClienteQuestionarios != null && !avaliacaoClienteQuestionarios.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null when no row matches, when several match, or on any error.
     */
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, AvaliacaoCliente avaliacaoCliente) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Narrows the client lookup to one IdCodigo and controlador GUID. Null when not found, when
     * not unique, or on any error.
     */
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionarioCodigoControlador(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo, String controlador) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(controlador));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads AvaliacaoQuestionario, not the client table, and has no client filter. It also matches
     * on IdFormulario. Null when not found, when not unique, or on any error.
     */
    public AvaliacaoQuestionario getAvaliacaoClienteQuestionarioControlador(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, String controlador) {
        try {
            QueryBuilder<AvaliacaoQuestionario> queryBuilderQ = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador));
            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns at most one row despite the name. More than one match is caught and returns null.
     */
    public AvaliacaoClienteQuestionario getListAvaliacaoClienteQuestionarioPorIdPrincipal(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer idQuestionario, AvaliacaoCliente avaliacaoCliente, Integer idCodigo) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));

            return queryBuilderQ.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Successive where() calls are combined with AND. Returns an empty list when nothing matches,
     * but null when any exception occurs, including a null argument, so callers must handle both.
     * The client filter here uses avaliacaoCliente.getIdCliente(), not a Cliente's idCodigo.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioCodigo(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Integer idQuestionario, AvaliacaoCliente avaliacaoCliente,
            Integer idCodigo) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(idQuestionario));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idCodigo));
            return queryBuilderQ.list();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Walks the QuestionarioHierarquia tree under this questionnaire (getIdCodigo()). For each
     * dependent row it updates the isDemaisQuestionarios flag and deletes the AtendimentoDetalhe
     * entries that the atendimento holds for that questionnaire and criterion. Rows are updated
     * and deleted one at a time as the walk goes.
     */
    public void notQHierariaCriterio(Atendimento atendimento, QuestionarioCriterio questionarioCriterio) {
        Boolean isDemaisQuestionarios = questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());
        QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
        queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(getIdCodigo()));
        if (isDemaisQuestionarios) {
            // With DEMAIS_QUESTIONARIOS, hierarchy rows for the chosen criterion are excluded and
            // only rows of the same criterion type are kept. Otherwise every row under this
            // questionnaire is taken, whatever its criterion.
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdCriterio.notIn(questionarioCriterio.getIdCriterio()));
            queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdTipoCriterio.eq(questionarioCriterio.getIdTipoCriterio()));
        }
        List<QuestionarioHierarquia> questionarioHierarquias = queryBuilder.list();
        if (!questionarioHierarquias.isEmpty()) {
            for (QuestionarioHierarquia qH : questionarioHierarquias) {
                // Only first-level rows take the flag from the chosen criterion. Deeper levels are
                // set to false below.
                qH.setIsDemaisQuestionarios(isDemaisQuestionarios);
                qH.update();
                List<AtendimentoDetalhe> atendimentoDetalhes = atendimento.getAtendimentoDetalheControladorList(qH.getIdQuestionario(), qH.getIdCriterio());
                if (!atendimentoDetalhes.isEmpty()) {
                    for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                        atendimentoDetalhe.delete();
                    }
                }
            }
        }
        List<Integer> questionarioIds = new ArrayList<>();
        for (QuestionarioHierarquia qH : questionarioHierarquias) {
            questionarioIds.add(qH.getIdQuestionario());
        }
        // Descend through child questionnaires until a level has none
        boolean hierarquia = false;
        // Each pass collects the children of every id of the level, and the loop stops once a
        // full pass over a level collects none.
        while (!hierarquia) {
            List<Integer> proximosIds = new ArrayList<>();
            for (Integer idQuestionario : questionarioIds) {
                QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
                queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(idQuestionario));
                List<QuestionarioHierarquia> questionarioH = queryBuilderH.list();
                for (QuestionarioHierarquia qH : questionarioH) {
                    proximosIds.add(qH.getIdQuestionario());
                }
                if (!questionarioH.isEmpty()) {
                    for (QuestionarioHierarquia qH : questionarioH) {
                        // Below the first level the flag is always cleared, whatever the criterion
                        // type. Each row's answered details for its questionnaire and criterion
                        // are deleted.
                        qH.setIsDemaisQuestionarios(false);
                        qH.update();
                        List<AtendimentoDetalhe> atendimentoDetalhes = atendimento.getAtendimentoDetalheControladorList(qH.getIdQuestionario(), qH.getIdCriterio());
                        if (!atendimentoDetalhes.isEmpty()) {
                            for (AtendimentoDetalhe atendimentoDetalhe : atendimentoDetalhes) {
                                atendimentoDetalhe.delete();
                            }
                        }
                    }
                }
            }
            questionarioIds = proximosIds;
            hierarquia = questionarioIds.isEmpty();
        }
    }

    /**
     * When clienteHunter or its prospect is null, the filter uses 0L, which makes the lookup
     * return whatever row is stored under prospect id 0, if any. unique() returns null when no row
     * matches and throws when more than one does.
     */
    public ClienteProspeccaoQuestionarioHunter getClienteProspeccaoQuestionarioHunter(ClienteHunter clienteHunter) {
        QueryBuilder<ClienteProspeccaoQuestionarioHunter> queryBuilder = daoSession.getClienteProspeccaoQuestionarioHunterDao().queryBuilder();
        queryBuilder.where(ClienteProspeccaoQuestionarioHunterDao.Properties.IdClienteProspeccao.eq(
                clienteHunter != null && clienteHunter.getClienteProspeccaoHunter() != null ?
                        clienteHunter.getClienteProspeccaoHunter().getId().longValue() : 0L));
        queryBuilder.where(ClienteProspeccaoQuestionarioHunterDao.Properties.IdQuestionario.eq(getIdCodigo()));
        return queryBuilder.unique();
    }

    /**
     * Saves a single answer for this questionnaire as an upsert. The lookup key is area type,
     * client, form id, form type and questionnaire. Because unique() throws when more than one row
     * matches, duplicates end in the catch block and are reported, not saved. Returns isReturn
     * false on success and true with a message on any exception.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionario(UtilPresenter presenterUtil,
                                                           AvaliacaoCliente avaliacaoCliente,
                                                           AreaFuncionalidade areaFuncionalidade,
                                                           Formulario formulario, Cliente cliente, Double valorResposta,
                                                           String valorRespostaTxt, String observacao, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                // Observacao is always stored empty. The observacao argument goes to RespostaAcao
                // instead.
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(getNome());
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // A numeric answer wins over the text one and is stored through Double.toString.
                // For example, 3 is stored as "3.0". The text is used only when valorResposta is
                // null.
                if (valorResposta != null) {
                    avaliacaoClienteQuestionario.setResposta(valorResposta.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(valorRespostaTxt);
                }
                avaliacaoClienteQuestionario.setRespostaAcao(observacao);
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
                // Without a criterion, all criterion fields are nulled, so a stored answer does
                // not keep the criterion of an earlier save.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                if (valorResposta != null) {
                    avaliacaoClienteQuestionario.setResposta(valorResposta.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(valorRespostaTxt);
                }
                avaliacaoClienteQuestionario.setRespostaAcao(observacao);
                avaliacaoClienteQuestionario.update();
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
     * Returns positions in getQuestionarioCriterios() whose idCriterio matches a saved answer, in
     * criterion-list order. A position appears once per matching row, so duplicates are possible.
     * This query does not filter on the form id, unlike the PorContatoEscola variant.
     */
    public Integer[] indicesSelectedAvaliacaoClienteQuestionario(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Cliente cliente) {
        // This local session shadows the static field for the rest of the method.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionarioCriterios();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty() && !questionarioCriterios.isEmpty()) {
            for (int i = 0; i < questionarioCriterios.size(); i++) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    if (avaliacaoClienteQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                        indices.add(i);
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Same as indicesSelectedAvaliacaoClienteQuestionario, but positions refer to the contact list
     * of getKeyValuePairContatoEscolaList(cliente), and the match is on the stored answer text
     * rather than the criterion. This query also filters on the form id.
     */
    public Integer[] indicesSelectedAvaliacaoClienteQuestionarioPorContatoEscola(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Cliente cliente) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<Integer> indices = new ArrayList<>();
        KeyValuePair<List<String>, List<ContatoEscola>> contatoEscolaList = getKeyValuePairContatoEscolaList(cliente);
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty() && !contatoEscolaList.getValue().isEmpty()) {
            for (int i = 0; i < contatoEscolaList.getValue().size(); i++) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    // The stored answer text must equal the contact's idCodigo as text. For
                    // example, id 42 matches Resposta "42". It does not match "42.0", which is
                    // what saveAvaliacaoClienteQuestionario would store for a Double answer of 42.
                    if (avaliacaoClienteQuestionario.getResposta().equals(contatoEscolaList.getValue().get(i).getIdCodigo().toString())) {
                        indices.add(i);
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Removes every stored answer of this questionnaire for the client in the given area and form
     * type. Since the form id is not filtered, rows of other forms of the same type are removed as
     * well.
     */
    public void deleteSelectionAvaliacaoClienteQuestionario(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Cliente cliente) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty()) {
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                daoSession.delete(avaliacaoClienteQuestionario);
            }
        }
    }

    /**
     * Narrower than deleteSelectionAvaliacaoClienteQuestionario: the form id is also matched, so
     * only this form's rows are removed.
     */
    public void deleteSelectionAvaliacaoClienteQuestionarioPorContatoEscola(
            AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Cliente cliente) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        if (!avaliacaoClienteQuestionarios.isEmpty()) {
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                daoSession.delete(avaliacaoClienteQuestionario);
            }
        }
    }

    /**
     * Unlike saveAvaliacaoClienteQuestionario, there is no lookup, so every call inserts a new
     * row. Repeated calls for the same questionnaire accumulate rows until one of the
     * deleteSelection methods removes them. Only IdCriterio and Criterio are copied from the
     * criterion. Error reporting follows the same isReturn convention as the single-answer save.
     */
    public TreatmentObtarix saveQuestionarioMultiplaEscolha(UtilPresenter presenterUtil,
                                                          AvaliacaoCliente avaliacaoCliente,
                                                          AreaFuncionalidade areaFuncionalidade,
                                                          Formulario formulario,
                                                          Cliente cliente,
                                                          String valorRespostaMultiplaEscolha,
                                                          String observacao, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
            avaliacaoClienteQuestionario.setQuestionario(getNome());
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionario.setResposta(valorRespostaMultiplaEscolha);
            avaliacaoClienteQuestionario.setRespostaAcao(observacao);
            if (questionarioCriterio != null) {
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            } else {
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
            }
            avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Inserts a new multiple-choice answer row on every call, with no lookup of an existing one.
     * Any exception is caught and the method returns normally, so the caller cannot tell whether
     * the row was written.
     */
    public void saveRelatorioQuestionarioMultiplaEscolha(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade areaFuncionalidade, Formulario formulario, Cliente cliente, KeyValuePair<String, String> keyValuePair, QuestionarioCriterio questionarioCriterio) {
        AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;

        try {
            avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
            avaliacaoClienteQuestionario.setAtivo(true);
            // Each timestamp comes from its own call, so the three values can differ if the clock
            // ticks between calls.
            avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
            avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionario.setObservacao("");
            avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
            avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
            avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
            avaliacaoClienteQuestionario.setQuestionario(getNome());
            avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
            // The pair's key is stored as the answer and its value as the answer action.
            avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
            avaliacaoClienteQuestionario.setRespostaAcao(keyValuePair.getValue());

            // Without a criterion, the id and text are written as null explicitly rather than left
            // at their defaults.
            if (questionarioCriterio != null) {
                avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
            } else {
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
            }

            avaliacaoClienteQuestionario.insert(avaliacaoClienteQuestionario);

        } catch (Exception e) {

        }
    }

    /**
     * Builds display text from every stored answer of this questionnaire for the given route user
     * and client. It returns an empty string when no row matches.
     */
    public String getRotaClienteQuestionarioResposta(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        StringBuilder sbResposta = new StringBuilder();
        RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta;
        QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderQ;
        List<RotaClienteQuestionarioResposta> rotaClienteQuestionarioRespostas;

        queryBuilderQ = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
        queryBuilderQ.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        rotaClienteQuestionarioRespostas = queryBuilderQ.list();


        if (!rotaClienteQuestionarioRespostas.isEmpty()) {
            for (int i = 0; i < rotaClienteQuestionarioRespostas.size(); i++) {
                rotaClienteQuestionarioResposta = rotaClienteQuestionarioRespostas.get(i);

                // Per row, the answer text takes precedence, and the criterion text is used only
                // when the answer is null. A row with both null adds nothing. The ", " separator
                // follows criterion text only, and never follows the last row.
                if (rotaClienteQuestionarioResposta.getResposta() != null) {
                    sbResposta.append(rotaClienteQuestionarioResposta.getResposta());
                } else if (rotaClienteQuestionarioResposta.getCriterio() != null) {
                    sbResposta.append(rotaClienteQuestionarioResposta.getCriterio());

                    if (i != rotaClienteQuestionarioRespostas.size() - 1) {
                        sbResposta.append(", ");
                    }
                }
            }
        }

        return sbResposta.toString();
    }

    /**
     * Upsert of the single answer row for this questionnaire, keyed by area type, form type, form,
     * client, route user and questionnaire id. On success it returns isReturn false with an empty
     * message. On any exception it returns isReturn true with the message from isEmptyMsg, and
     * nothing is rethrown.
     */
    public TreatmentObtarix saveRotaClienteQuestionarioResposta(
            UtilPresenter presenterUtil,
            LoadObjectPresenter loadObjectPresenter,
            GoogleApiHelper googleApiHelper, AreaFuncionalidade areaFuncionalidade,
            Formulario formulario,
            Double valorAreaResposta, String respostaDinamica,
            RotaUsuario rotaUsuario,
            RotaCliente rotaCliente,
            RotaClienteResposta rotaClienteResposta, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta;

        try {
            QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderC = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(rotaCliente.getIdCliente()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
            queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
            // greenDAO's unique() throws when more than one row matches. The multiple-choice save
            // below inserts rows with these same six keys, so once a questionnaire holds two or
            // more of them this lookup fails and the method reports an error. It does not update
            // any of them.
            rotaClienteQuestionarioResposta = queryBuilderC.unique();

            if (rotaClienteQuestionarioResposta == null) {
                rotaClienteQuestionarioResposta = new RotaClienteQuestionarioResposta();
                rotaClienteQuestionarioResposta.setAtivo(true);
                rotaClienteQuestionarioResposta.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                rotaClienteQuestionarioResposta.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                rotaClienteQuestionarioResposta.setQuestionario(getNome());

                rotaClienteQuestionarioResposta.setIdQuestionario(getIdCodigo());
                rotaClienteQuestionarioResposta.setIdRotaClienteResposta(rotaCliente.getIdCliente());
                rotaClienteQuestionarioResposta.setIdTipoIndicador(getIdTipoIndicador());
                rotaClienteQuestionarioResposta.setIdRota(rotaUsuario.getIdCodigo());
                rotaClienteQuestionarioResposta.setIdRotaResposta(0);
                // A numeric answer wins over the free-text one and is stored through
                // Double.toString. For example, 12.5 becomes "12.5" and 3.0 becomes "3.0". When
                // both are null, the answer is stored as null.
                rotaClienteQuestionarioResposta.setResposta(valorAreaResposta != null ? valorAreaResposta.toString() : respostaDinamica);

                // With no criterion, the score and correctness flag are cleared to null along with
                // the criterion id and text.
                if (questionarioCriterio != null) {
                    rotaClienteQuestionarioResposta.setCriterio(questionarioCriterio.getCriterio());
                    rotaClienteQuestionarioResposta.setIdCriterio(questionarioCriterio.getIdCriterio());
                    rotaClienteQuestionarioResposta.setNota(questionarioCriterio.getPontuacao());
                    rotaClienteQuestionarioResposta.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    rotaClienteQuestionarioResposta.setCriterio(null);
                    rotaClienteQuestionarioResposta.setIdCriterio(null);
                    rotaClienteQuestionarioResposta.setNota(null);
                    rotaClienteQuestionarioResposta.setCorreta(null);
                }

                rotaClienteQuestionarioResposta.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                rotaClienteQuestionarioResposta.setIdTipoFormulario(formulario.getIdTipoFormulario());
                rotaClienteQuestionarioResposta.setIdFormulario(formulario.getIdCodigo());
                rotaClienteQuestionarioResposta.setIdCliente(rotaCliente.getIdCliente());
                rotaClienteQuestionarioResposta.setIdRotaUsuario(rotaUsuario.getIdUsuario());
                rotaClienteQuestionarioResposta.setGUID(rotaClienteResposta.getGUID());
                rotaClienteQuestionarioResposta.setRotaClienteRespostaId(rotaClienteResposta.getId());
                rotaClienteQuestionarioResposta.insert();
            } else {
                if (questionarioCriterio != null) {
                    rotaClienteQuestionarioResposta.setCriterio(questionarioCriterio.getCriterio());
                    rotaClienteQuestionarioResposta.setIdCriterio(questionarioCriterio.getIdCriterio());
                    rotaClienteQuestionarioResposta.setNota(questionarioCriterio.getPontuacao());
                    rotaClienteQuestionarioResposta.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    rotaClienteQuestionarioResposta.setCriterio(null);
                    rotaClienteQuestionarioResposta.setIdCriterio(null);
                    rotaClienteQuestionarioResposta.setNota(null);
                    rotaClienteQuestionarioResposta.setCorreta(null);
                }

                rotaClienteQuestionarioResposta.setIdTipoIndicador(getIdTipoIndicador());
                rotaClienteQuestionarioResposta.setResposta(valorAreaResposta != null ? valorAreaResposta.toString() : respostaDinamica);
                rotaClienteQuestionarioResposta.update();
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
     * Returns "-" when no image row matches and a fixed message otherwise, whatever the number of
     * rows. The image's IdCodigo is matched against the route user's code, not the user id.
     */
    public String getRotaImagemResposta(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
        QueryBuilder<RotaImagemResposta> queryBuilderI = daoSession.getRotaImagemRespostaDao().queryBuilder();
        List<RotaImagemResposta> rotaImagemRespostas;

        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdCodigo.eq(rotaUsuario.getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaCliente.eq(rotaCliente.getIdCliente()));
        rotaImagemRespostas = queryBuilderI.list();

        return rotaImagemRespostas.isEmpty() ? "-" : "Imagen(s) Inserida(s).";
    }

    public String getRotaImagemRespostaAssinatura(AreaFuncionalidade areaFuncionalidade, Formulario formulario, RotaUsuario rotaUsuario, RotaCliente rotaCliente) {

        try {
            QueryBuilder<RotaImagemResposta> queryBuilderI = daoSession.getRotaImagemRespostaDao().queryBuilder();
            RotaImagemResposta rotaImagemResposta;

            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdCodigo.eq(rotaUsuario.getIdCodigo()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaUsuario.eq(rotaUsuario.getIdUsuario()));
            queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaCliente.eq(rotaCliente.getIdCliente()));
            // Returns null when no row matches. It also returns null when more than one matches,
            // because unique() then throws and the catch below falls through to the final return.
            rotaImagemResposta = queryBuilderI.unique();

            return rotaImagemResposta != null ? rotaImagemResposta.getBase64() : null;
        } catch (Exception e) {

        }

        return null;
    }

    /**
     * Always inserts a new row, one per call, with the same keys the upsert above looks up. Saving
     * the same criterion twice stores it twice, because no existing row is checked or removed
     * here.
     */
    public TreatmentObtarix saveRotaClienteQuestionarioRespostaMultiplaEscolha(
            UtilPresenter presenterUtil, AreaFuncionalidade areaFuncionalidade, Formulario formulario,
            Double valorAreaResposta, String respostaDinamica,
            RotaUsuario rotaUsuario,
            RotaCliente rotaCliente,
            RotaClienteResposta rotaClienteResposta, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta;

        try {
            rotaClienteQuestionarioResposta = new RotaClienteQuestionarioResposta();
            rotaClienteQuestionarioResposta.setAtivo(true);
            rotaClienteQuestionarioResposta.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            rotaClienteQuestionarioResposta.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            rotaClienteQuestionarioResposta.setQuestionario(getNome());

            rotaClienteQuestionarioResposta.setIdQuestionario(getIdCodigo());
            rotaClienteQuestionarioResposta.setIdRotaClienteResposta(rotaCliente.getIdCliente());
            rotaClienteQuestionarioResposta.setIdTipoIndicador(getIdTipoIndicador());
            rotaClienteQuestionarioResposta.setIdRota(rotaUsuario.getIdCodigo());
            rotaClienteQuestionarioResposta.setIdRotaResposta(0);
            // Same precedence as the upsert: a non-null numeric answer is stored as its
            // Double.toString text, otherwise the free-text answer is stored.
            rotaClienteQuestionarioResposta.setResposta(valorAreaResposta != null ? valorAreaResposta.toString() : respostaDinamica);

            if (questionarioCriterio != null) {
                rotaClienteQuestionarioResposta.setCriterio(questionarioCriterio.getCriterio());
                rotaClienteQuestionarioResposta.setIdCriterio(questionarioCriterio.getIdCriterio());
                rotaClienteQuestionarioResposta.setNota(questionarioCriterio.getPontuacao());
                rotaClienteQuestionarioResposta.setCorreta(questionarioCriterio.getCorreta());
            } else {
                rotaClienteQuestionarioResposta.setCriterio(null);
                rotaClienteQuestionarioResposta.setIdCriterio(null);
                rotaClienteQuestionarioResposta.setNota(null);
                rotaClienteQuestionarioResposta.setCorreta(null);
            }

            rotaClienteQuestionarioResposta.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            rotaClienteQuestionarioResposta.setIdTipoFormulario(formulario.getIdTipoFormulario());
            rotaClienteQuestionarioResposta.setIdFormulario(formulario.getIdCodigo());
            rotaClienteQuestionarioResposta.setIdCliente(rotaCliente.getIdCliente());
            rotaClienteQuestionarioResposta.setIdRotaUsuario(rotaUsuario.getIdUsuario());
            rotaClienteQuestionarioResposta.setGUID(rotaClienteResposta.getGUID());
            rotaClienteQuestionarioResposta.setRotaClienteRespostaId(rotaClienteResposta.getId());
            rotaClienteQuestionarioResposta.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Saves or updates this questionnaire's single answer. An answer is keyed by area type, form
     * id, form type, questionnaire id, local and controller GUID. On success the result has
     * isReturn false and an empty message. Any exception, including one from a null argument,
     * gives isReturn true with a message built from the exception.
     */
    public TreatmentObtarix saveAvaliacaoFacilitiesQuestionario(UtilPresenter presenterUtil
            ,LoadObjectPresenter presenterObject
            ,AreaFuncionalidade areaFuncionalidade
            ,Formulario formulario
            ,LocalFacilities localFacilities
            ,Double valor
            ,String resposta
            ,String respostaAcao
            ,Controlador controlador
            ,QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new  TreatmentObtarix();
        // Everything below runs in one try, so a failure partway can leave the evaluation inserted
        // without its answer.
        try {
            // verifica se tem avaliação iniciada e se não cria um novo cadastro.
            QueryBuilder<AvaliacaoFacilities> queryBuilderA = daoSession.getAvaliacaoFacilitiesDao().queryBuilder();
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.Controlador.eq(controlador.getGUID()));
            // greenDAO unique() returns null when no row matches and throws when more than one
            // matches. One evaluation is expected per area type, local and controller GUID.
            AvaliacaoFacilities avaliacaoFacilities = queryBuilderA.unique();
            // se for nullo cria
            if (avaliacaoFacilities == null) {
                // A new evaluation starts as INICIADO. Each date is read by its own call, so the
                // four timestamps can differ slightly.
                avaliacaoFacilities = new AvaliacaoFacilities();
                avaliacaoFacilities.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setBateria(presenterUtil.getBatteryManager());
                avaliacaoFacilities.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setGUID(presenterUtil.getGUID());
                avaliacaoFacilities.setIdCargo(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacaoFacilities.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacaoFacilities.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacaoFacilities.setIdLocalFacilities(localFacilities.getIdCodigo());
                avaliacaoFacilities.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacaoFacilities.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoFacilities.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacaoFacilities.setRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                avaliacaoFacilities.setVersaoApp(presenterUtil.versionApp().toString());
                avaliacaoFacilities.setControlador(controlador.getGUID());
                avaliacaoFacilities.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacaoFacilities.insert();
            }
            // verifica se tem resposta para essa pergunta
            QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
            queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
			// If the multiple-choice save has already stored several rows for these same keys,
			// unique() throws and this method returns the error result.
			AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario = queryBuilder.unique();
            // se for nullo cria
            if (avaliacaoFacilitiesQuestionario == null) {
                avaliacaoFacilitiesQuestionario =  new AvaliacaoFacilitiesQuestionario();
                avaliacaoFacilitiesQuestionario.setAtivo(true);
                avaliacaoFacilitiesQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilitiesQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                // This field takes the local's code. The link to the evaluation row is
                // AvaliacaoFacilitiesId on the next line.
                avaliacaoFacilitiesQuestionario.setIdAvaliacaoFacilities(localFacilities.getIdCodigo());
                avaliacaoFacilitiesQuestionario.setAvaliacaoFacilitiesId(avaliacaoFacilities.getId());
                avaliacaoFacilitiesQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoFacilitiesQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoFacilitiesQuestionario.setIdFormulario(formulario.getIdCodigo());
				avaliacaoFacilitiesQuestionario.setObservacao("");
                avaliacaoFacilitiesQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoFacilitiesQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
				avaliacaoFacilitiesQuestionario.setIdQuestionario(this.getIdCodigo());
				avaliacaoFacilitiesQuestionario.setQuestionario(this.getNome());
                avaliacaoFacilitiesQuestionario.setControlador(controlador.getGUID());
                avaliacaoFacilitiesQuestionario.setIdLocalFacilities(localFacilities.getIdCodigo());

                // Without a criterion, every criterion field, including the score, is stored as
                // null.
                if (questionarioCriterio != null) {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoFacilitiesQuestionario.setCorreta(questionarioCriterio.getCorreta());
                    avaliacaoFacilitiesQuestionario.setNota(questionarioCriterio.getPontuacao());
                } else {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                    avaliacaoFacilitiesQuestionario.setCorreta(null);
                    avaliacaoFacilitiesQuestionario.setNota(null);
                }
                // A numeric value takes precedence over the text answer and is stored with
                // Double.toString, so 7.5 gives "7.5" and 10 gives "10.0".
                if (valor != null) {
                    avaliacaoFacilitiesQuestionario.setResposta(valor.toString());
                } else {
                    avaliacaoFacilitiesQuestionario.setResposta(resposta);
                }
                avaliacaoFacilitiesQuestionario.setRespostaAcao(respostaAcao);

                // insert returns the new row id, which is kept on the controller below.
                Long id =avaliacaoFacilitiesQuestionario.insert();
                // salva o controlador
                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(this.getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setIdAvaliacaoClienteQuestionario(id);
                controlador.setIdTipoIndicador(this.getIdTipoIndicador());
                controlador.setAtivo(true);
                // refresh reloads the controller from the database after the update, so the
                // caller's instance matches the stored row.
                controlador.update();
                controlador.refresh();
            } else {
                // On update the score (Nota) follows the criterion, as on insert.
                if (questionarioCriterio != null) {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoFacilitiesQuestionario.setCorreta(questionarioCriterio.getCorreta());
                    avaliacaoFacilitiesQuestionario.setNota(questionarioCriterio.getPontuacao());
                } else {
                    avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                    avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                    avaliacaoFacilitiesQuestionario.setCorreta(null);
                    avaliacaoFacilitiesQuestionario.setNota(null);
                }
                // The same precedence as on insert applies: a non-null valor replaces resposta.
                if (valor != null) {
                    avaliacaoFacilitiesQuestionario.setResposta(valor.toString());
                } else {
                    avaliacaoFacilitiesQuestionario.setResposta(resposta);
                }


                avaliacaoFacilitiesQuestionario.setRespostaAcao(respostaAcao);
                avaliacaoFacilitiesQuestionario.update();
            }
            // isReturn false means no error occurred.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Returns every answer row for the same six keys as a List typed as Object. The list is empty
     * when there are none. Several rows are possible after multiple-choice saves.
     */
    public Object getAvaliacaoFacilities(AreaFuncionalidade areaFuncionalidade,Formulario formulario,LocalFacilities localFacilities,Controlador controlador) {
        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilderQ = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilderQ.list();
    }

    /**
     * Builds display text from the stored answers. For each row, only the first non-null of
     * respostaAcao, resposta and criterio is used. The result is empty when there are no rows or
     * all three fields are null.
     */
    public String getRespostaFacilities(AreaFuncionalidade areaFuncionalidade,Formulario formulario,LocalFacilities localFacilities,Controlador controlador){
        QueryBuilder<AvaliacaoFacilitiesQuestionario> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilitiesQuestionarios = queryBuilder.list();
        StringBuilder builder = new StringBuilder();
        if  (!avaliacaoFacilitiesQuestionarios.isEmpty()) {
            for ( int i = 0 ; i < avaliacaoFacilitiesQuestionarios.size(); i++) {
                AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario = avaliacaoFacilitiesQuestionarios.get(i);

                    if (avaliacaoFacilitiesQuestionario.getRespostaAcao() != null) {
                        builder.append(avaliacaoFacilitiesQuestionario.getRespostaAcao());
                    } else {
                        if (avaliacaoFacilitiesQuestionario.getResposta() != null) {
                            builder.append(avaliacaoFacilitiesQuestionario.getResposta());
                        } else {
                            if (avaliacaoFacilitiesQuestionario.getCriterio()!= null) {
                                builder.append(avaliacaoFacilitiesQuestionario.getCriterio());
                                // The separator is only added after a criterion, and never after
                                // the last row. Criteria "A" then "B" give "A, B". Criterion "A"
                                // followed by resposta "x" gives "A, x". Two resposta rows "12.0"
                                // and "ok" give "12.0ok".
                                if (i != avaliacaoFacilitiesQuestionarios.size() - 1) builder.append(", ");
                            }
                        }
                    }
            }
        }
        return builder.toString();
    }

    /**
     * Multiple-choice save: every call inserts a new answer row without looking for an existing
     * one, so each chosen option becomes its own row under the same keys. The result follows the
     * same isReturn convention as the single-answer save.
     */
    public	TreatmentObtarix saveQuestionarioMultiplaEscolhaFacilities(UtilPresenter presenterUtil
            ,LoadObjectPresenter presenterObject
            ,AreaFuncionalidade areaFuncionalidade
            ,Formulario formulario
            ,LocalFacilities localFacilities
            ,Double valor
            ,String resposta
            ,String respostaAcao
            ,Controlador controlador
            ,UsuarioLogado usuarioLogado
            ,QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new	TreatmentObtarix();
        try {
            // verifica se tem avaliação iniciada e se não cria um novo cadastro.
            QueryBuilder<AvaliacaoFacilities> queryBuilderA = daoSession.getAvaliacaoFacilitiesDao().queryBuilder();
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
            queryBuilderA.where(AvaliacaoFacilitiesDao.Properties.Controlador.eq(controlador.getGUID()));
            // As in the single-answer save, more than one evaluation for these keys makes unique()
            // throw, and the error result is returned.
            AvaliacaoFacilities avaliacaoFacilities = queryBuilderA.unique();
            // se for nullo cria
            if (avaliacaoFacilities == null) {
                // This builds the same evaluation header as the single-answer save. Changes to one
                // should be mirrored in the other, so both paths create matching rows.
                avaliacaoFacilities = new AvaliacaoFacilities();
                avaliacaoFacilities.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setBateria(presenterUtil.getBatteryManager());
                avaliacaoFacilities.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoFacilities.setGUID(presenterUtil.getGUID());
                avaliacaoFacilities.setIdCargo(presenterObject.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacaoFacilities.setIdDiretoria(presenterObject.getEstrutura().getUsuarioDiretoria(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacaoFacilities.setIdFilial(presenterObject.getEstrutura().getUsuarioFilial(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacaoFacilities.setIdLocalFacilities(localFacilities.getIdCodigo());
                avaliacaoFacilities.setIdRegional(presenterObject.getEstrutura().getUsuarioRegional(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacaoFacilities.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoFacilities.setIdUsuario(presenterObject.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacaoFacilities.setRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                avaliacaoFacilities.setVersaoApp(presenterUtil.versionApp().toString());
                avaliacaoFacilities.setControlador(controlador.getGUID());
                avaliacaoFacilities.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacaoFacilities.insert();
            }

            // No lookup is done here, so calling this twice with the same criterion stores two
            // rows.
            AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario =  new AvaliacaoFacilitiesQuestionario();
            avaliacaoFacilitiesQuestionario.setAtivo(true);
            avaliacaoFacilitiesQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoFacilitiesQuestionario.setIdAvaliacaoFacilities(localFacilities.getIdCodigo());
            avaliacaoFacilitiesQuestionario.setAvaliacaoFacilitiesId(avaliacaoFacilities.getId());
            avaliacaoFacilitiesQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoFacilitiesQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoFacilitiesQuestionario.setIdFormulario(formulario.getIdCodigo());
            avaliacaoFacilitiesQuestionario.setObservacao("");
            avaliacaoFacilitiesQuestionario.setGUID(presenterUtil.getGUID());
            avaliacaoFacilitiesQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
            avaliacaoFacilitiesQuestionario.setIdQuestionario(this.getIdCodigo());
            avaliacaoFacilitiesQuestionario.setQuestionario(this.getNome());
            avaliacaoFacilitiesQuestionario.setControlador(controlador.getGUID());
            avaliacaoFacilitiesQuestionario.setIdLocalFacilities(localFacilities.getIdCodigo());
            if (questionarioCriterio != null) {
                avaliacaoFacilitiesQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                avaliacaoFacilitiesQuestionario.setCriterio(questionarioCriterio.getCriterio());
                avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                avaliacaoFacilitiesQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                avaliacaoFacilitiesQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                avaliacaoFacilitiesQuestionario.setCorreta(questionarioCriterio.getCorreta());
                avaliacaoFacilitiesQuestionario.setNota(questionarioCriterio.getPontuacao());
            } else {
                avaliacaoFacilitiesQuestionario.setIdCriterio(null);
                avaliacaoFacilitiesQuestionario.setCriterio(null);
                avaliacaoFacilitiesQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoFacilitiesQuestionario.setIdTipoCriterio(null);
                avaliacaoFacilitiesQuestionario.setCriterioDescricao(null);
                avaliacaoFacilitiesQuestionario.setCorreta(null);
                avaliacaoFacilitiesQuestionario.setNota(null);
            }
            // Only the text answer is stored. There is no numeric precedence here.
            avaliacaoFacilitiesQuestionario.setResposta(resposta);
            avaliacaoFacilitiesQuestionario.setRespostaAcao(respostaAcao);
            // The inserted id is not kept. Unlike the single-answer save, the controller's
            // IdAvaliacaoClienteQuestionario is left as it was.
            avaliacaoFacilitiesQuestionario.insert();
            // salva o controlador
            controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            controlador.setIdFormulario(formulario.getIdCodigo());
            controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
            controlador.setIdQuestionario(this.getIdCodigo());
            controlador.setGUID(controlador.getGUID());
            controlador.setIdTipoIndicador(this.getIdTipoIndicador());
            controlador.setAtivo(true);
            controlador.update();
            // The stored controller row is reloaded into the caller's instance after the update.
            controlador.refresh();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
        	// Any failure above, including in the controller update, only shows up in the returned
        	// result. Rows already inserted stay in the database.
        	treatmentObtarix.setIsReturn(true);
        	treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * All conditions are ANDed. Every argument must be non-null, since its id is read while the
     * query is built.
     */
    public List<AvaliacaoFacilitiesQuestionarioImagem> getRespostaFacilitiesImagem(AreaFuncionalidade areaFuncionalidade, Formulario formulario, LocalFacilities localFacilities, Controlador controlador) {
        QueryBuilder<AvaliacaoFacilitiesQuestionarioImagem> queryBuilder = daoSession.getAvaliacaoFacilitiesQuestionarioImagemDao().queryBuilder();
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.IdLocalFacilities.eq(localFacilities.getIdCodigo()));
        queryBuilder.where(AvaliacaoFacilitiesQuestionarioImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        return queryBuilder.list();
    }

    /**
     * Returns the positions in getQuestionarioItems() of the items that already have a stored
     * client answer, in ascending order. Runs one query per item.
     */
    public Integer[] indicesSelectedItens(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa) {
        // This local session shadows the static field and is fetched anew on each call.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<AvaliacaoClienteQuestionarioItem> aux = new ArrayList<>();
        List<Integer> indices = new ArrayList<>();

        List<QuestionarioItem> questionarioItems = getQuestionarioItems();
        for (QuestionarioItem questionarioItem : questionarioItems) {
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdItem.eq(questionarioItem.getIdItem()));
            // Only the object for the chosen type is read: PRODUTO needs objetoProduto; CATEGORIA,
            // SUBCATEGORIA and FAMILIA need categoriaSubCategoria; MARCA needs subCategoriaMarca.
            // The others may be null. Any other type adds no extra filter, so answers for every
            // product, category and brand match.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));
            }
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = queryBuilderI.list();
            aux.addAll(avaliacaoClienteQuestionarioItems);
        }
        // Positions of the questionnaire items that already have a stored answer
        if (!aux.isEmpty() && !questionarioItems.isEmpty()) {
            for (int i = 0; i < questionarioItems.size(); i++) {
                for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : aux) {
                    // Each query already filtered on this IdItem, so a match here only maps a
                    // stored row back to its position. An item with two stored rows adds its index
                    // twice: for items with IdItem 7, 9, 12 and stored rows for 9 once and for 12
                    // twice, the result is [1, 2, 2].
                    if (avaliacaoClienteQuestionarioItem.getIdItem().equals(questionarioItems.get(i).getIdItem())) {
                        indices.add(i);
                    }
                }
            }
        }
        // Never null: the array is empty when there are no items or no answers.
        return indices.toArray(new Integer[indices.size()]);

    }

    /**
     * Deletes every stored client answer that indicesSelectedItens would report for the same
     * arguments.
     */
    public void deleteSelectionItens(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, ObjetoProduto objetoProduto, CategoriaSubCategoria categoriaSubCategoria, SubCategoriaMarca subCategoriaMarca, EnumTipoItemPesquisa enumTipoItemPesquisa) {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<AvaliacaoClienteQuestionarioItem> aux = new ArrayList<>();

        List<QuestionarioItem> questionarioItems = getQuestionarioItems();
        for (QuestionarioItem questionarioItem : questionarioItems) {

            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));

            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(getIdCodigo()));
            queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdItem.eq(questionarioItem.getIdItem()));
            // This branch must match the one in indicesSelectedItens, so that what is deleted is
            // exactly the set whose positions that method reports as selected.
            if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.PRODUTO)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(objetoProduto.getIdProduto()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.CATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCategoria.eq(categoriaSubCategoria.getIdCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdSubCategoria.eq(categoriaSubCategoria.getIdSubCategoria()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.FAMILIA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFamilia.eq(categoriaSubCategoria.getIdFamilia()));
            } else if (enumTipoItemPesquisa.equals(EnumTipoItemPesquisa.MARCA)) {
                queryBuilderI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdMarca.eq(subCategoriaMarca.getIdMarca()));
            }
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = queryBuilderI.list();
            aux.addAll(avaliacaoClienteQuestionarioItems);

        }
        if (!aux.isEmpty()) {
            // Rows are deleted one at a time, with no transaction started here, so a failure
            // partway leaves the rows already removed deleted.
            for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : aux) {
                avaliacaoClienteQuestionarioItem.delete();
            }
        }

    }

    /**
     * Builds the display summary of this questionnaire's answers for one EPI material. Returns an
     * empty string when there are none.
     */
    public String getRespostaMidiaEPIQuestionarioResposta(EstoqueEpi estoqueEpi, RespostaMidiaEPI respostaMidiaEPI, AreaFuncionalidade areaFuncionalidade) {
        StringBuilder builder = new StringBuilder();
        QueryBuilder<RespostaMidiaEPIQuestionarioResposta> queryBuilder = daoSession.getRespostaMidiaEPIQuestionarioRespostaDao().queryBuilder();
        queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdMaterial.eq(estoqueEpi.getIdMaterial()));
        queryBuilder.where(RespostaMidiaEPIQuestionarioRespostaDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<RespostaMidiaEPIQuestionarioResposta> respostaMidiaEPIQuestionarioRespostas = queryBuilder.list();
        if (respostaMidiaEPIQuestionarioRespostas != null && !respostaMidiaEPIQuestionarioRespostas.isEmpty()) {
            for (int i = 0; i < respostaMidiaEPIQuestionarioRespostas.size(); i++) {
                RespostaMidiaEPIQuestionarioResposta respostaMidiaEPIQuestionarioResposta = respostaMidiaEPIQuestionarioRespostas.get(i);
                // This lookup runs for every row, although its result is used only when all three
                // text fields are null.
                QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderI = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
                queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
                queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
                // Here a null IdTipoIndicador only drops that filter, so images of any indicator
                // type count. The cronograma methods instead skip the image lookup and never show
                // the placeholder.
                if (getIdTipoIndicador() != null) {
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getIdTipoIndicador()));
                }
                queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(respostaMidiaEPI.getGUID()));
                queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaMidiaEPIQuestionarioResposta.getGUID()));
                List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = queryBuilderI.list();
                // One text per row: the first non-null of RespostaAcao, Resposta and Criterio,
                // then the image placeholder. Only Criterio values get ", ", and only when the row
                // is not the last; the others are appended with no separator. Three rows with
                // criteria A, B and C give "A, B, C".
                if (respostaMidiaEPIQuestionarioResposta.getRespostaAcao() != null) {
                    builder.append(respostaMidiaEPIQuestionarioResposta.getRespostaAcao());
                } else if (respostaMidiaEPIQuestionarioResposta.getResposta() != null) {
                    builder.append(respostaMidiaEPIQuestionarioResposta.getResposta());
                } else if (respostaMidiaEPIQuestionarioResposta.getCriterio() != null) {
                    builder.append(respostaMidiaEPIQuestionarioResposta.getCriterio());
                    if (i != (respostaMidiaEPIQuestionarioRespostas.size() - 1)) {
                        builder.append(", ");
                    }
                } else if (!imagemFuncionalidadeIndicadors.isEmpty()) {
                    // getIdTipo() must be non-null once this branch is reached, or equals throws.
                    if (getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                        builder.append("Assinatura(s) inserida(s).");
                    } else {
                        builder.append("Imagem(s) inserida(s).");
                    }
                }
            }
        }

        return builder.toString();
    }

    /**
     * Summary of this questionnaire's answers for one scheduled task. The task's id links the
     * answer rows and its GUID links the images.
     */
    public String getRespostaFacilitiesCronogramaTarefa(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(respostaFacilitiesCronogramaTarefa.getId()));
        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarios = queryBuilder.list();
        StringBuilder builder = new StringBuilder();
        if (respostaFacilitiesCronogramaTarefasQuestionarios != null && !respostaFacilitiesCronogramaTarefasQuestionarios.isEmpty()) {
            for (int i = 0; i < respostaFacilitiesCronogramaTarefasQuestionarios.size(); i++) {
                RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = respostaFacilitiesCronogramaTarefasQuestionarios.get(i);
                // The reset drops the item list cached on this row, so the get below reloads it
                // from the database and sees items saved since the list was last read.
                respostaFacilitiesCronogramaTarefasQuestionario.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();

                List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> respostaFacilitiesCronogramaTarefasQuestionarioItemList = respostaFacilitiesCronogramaTarefasQuestionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList();


                List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadors = new ArrayList<>();

                // With no IdTipoIndicador the image list stays empty, so the placeholder text is
                // never produced for this questionnaire.
                if (getIdTipoIndicador() != null) {
                    QueryBuilder<ImagemFuncionalidadeIndicador> queryBuilderI = daoSession.getImagemFuncionalidadeIndicadorDao().queryBuilder();
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.IdTipoIndicador.eq(getIdTipoIndicador()));
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.ObjetoGUID.eq(respostaFacilitiesCronogramaTarefa.getGUID()));
                    queryBuilderI.where(ImagemFuncionalidadeIndicadorDao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));
                    imagemFuncionalidadeIndicadors = queryBuilderI.list();
                }

                if (respostaFacilitiesCronogramaTarefasQuestionario.getRespostaAcao() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getRespostaAcao());
                } else if (respostaFacilitiesCronogramaTarefasQuestionario.getResposta() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getResposta());
                } else if (respostaFacilitiesCronogramaTarefasQuestionario.getCriterio() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getCriterio());
                    if (i != (respostaFacilitiesCronogramaTarefasQuestionarios.size() - 1)) {
                        builder.append(", ");
                    }
                } else if (!respostaFacilitiesCronogramaTarefasQuestionarioItemList.isEmpty()) {
                    // Item answers are joined with ", " inside one row. A null item answer appends
                    // the text "null".
                    for (int j = 0; j < respostaFacilitiesCronogramaTarefasQuestionarioItemList.size(); j++) {
                        RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem = respostaFacilitiesCronogramaTarefasQuestionarioItemList.get(j);
                        builder.append(respostaFacilitiesCronogramaTarefasQuestionarioItem.getResposta());
                        if (j != (respostaFacilitiesCronogramaTarefasQuestionarioItemList.size() - 1)) {
                            builder.append(", ");
                        }
                    }
                } else if (!imagemFuncionalidadeIndicadors.isEmpty()) {
                    if (getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                        builder.append("Assinatura(s) inserida(s).");
                    } else {
                        builder.append("Imagem(s) inserida(s).");
                    }
                }
            }
        }

        return builder.toString();

    }

    /**
     * Same as getRespostaFacilitiesCronogramaTarefa, but the placeholder counts stored base64
     * files instead of images.
     */
    public String getRespostaFacilitiesCronogramaTarefaArquivoBase64(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {
        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(respostaFacilitiesCronogramaTarefa.getId()));
        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarios = queryBuilder.list();
        StringBuilder builder = new StringBuilder();

        if (respostaFacilitiesCronogramaTarefasQuestionarios != null && !respostaFacilitiesCronogramaTarefasQuestionarios.isEmpty()) {
            for (int i = 0; i < respostaFacilitiesCronogramaTarefasQuestionarios.size(); i++) {
                RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario = respostaFacilitiesCronogramaTarefasQuestionarios.get(i);
                // Same reset as in getRespostaFacilitiesCronogramaTarefa; without it a cached item
                // list would be joined below.
                respostaFacilitiesCronogramaTarefasQuestionario.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();

                List<RespostaFacilitiesCronogramaTarefasQuestionarioItem> respostaFacilitiesCronogramaTarefasQuestionarioItemList = respostaFacilitiesCronogramaTarefasQuestionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList();

                List<ArquivoBase64> arquivoBase64List = new ArrayList<>();

                if (getIdTipoIndicador() != null) {
                    QueryBuilder<ArquivoBase64> queryBuilderI = daoSession.getArquivoBase64Dao().queryBuilder();
                    queryBuilderI.where(ArquivoBase64Dao.Properties.IdArea.eq(areaFuncionalidade.getIdArea()));
                    queryBuilderI.where(ArquivoBase64Dao.Properties.IdFuncionalidade.eq(areaFuncionalidade.getIdFuncionalidade()));
                    queryBuilderI.where(ArquivoBase64Dao.Properties.IdTipoIndicador.eq(getIdTipoIndicador()));
                    queryBuilderI.where(ArquivoBase64Dao.Properties.ObjetoGUID.eq(respostaFacilitiesCronogramaTarefa.getGUID()));
                    queryBuilderI.where(ArquivoBase64Dao.Properties.TabelaPrimeiroNivelGUID.eq(respostaFacilitiesCronogramaTarefasQuestionario.getGUID()));
                    arquivoBase64List = queryBuilderI.list();
                }

                if (respostaFacilitiesCronogramaTarefasQuestionario.getRespostaAcao() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getRespostaAcao());
                } else if (respostaFacilitiesCronogramaTarefasQuestionario.getResposta() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getResposta());
                } else if (respostaFacilitiesCronogramaTarefasQuestionario.getCriterio() != null) {
                    builder.append(respostaFacilitiesCronogramaTarefasQuestionario.getCriterio());
                    if (i != (respostaFacilitiesCronogramaTarefasQuestionarios.size() - 1)) {
                        builder.append(", ");
                    }
                } else if (!respostaFacilitiesCronogramaTarefasQuestionarioItemList.isEmpty()) {
                    for (int j = 0; j < respostaFacilitiesCronogramaTarefasQuestionarioItemList.size(); j++) {
                        RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem = respostaFacilitiesCronogramaTarefasQuestionarioItemList.get(j);
                        builder.append(respostaFacilitiesCronogramaTarefasQuestionarioItem.getResposta());
                        if (j != (respostaFacilitiesCronogramaTarefasQuestionarioItemList.size() - 1)) {
                            builder.append(", ");
                        }
                    }
                } else if (!arquivoBase64List.isEmpty()) {
                    // The placeholder depends on questionnaire type: VOZ gives the audio text,
                    // VIDEO the video text, and any other type the image text.
                    if (getIdTipo().equals(EnumTipoQuestionario.VOZ.getValue())) {
                        builder.append("Arquivo(s) de Audio(s) inserido(s).");
                    } else if (getIdTipo().equals(EnumTipoQuestionario.VIDEO.getValue())) {
                        builder.append("Videos(s) inserido(s).");
                    } else {
                        builder.append("Imagem(s) inserida(s).");
                    }
                }
            }
        }

        return builder.toString();


    }

    public TreatmentObtarix saveQuestionarioItem(AreaFuncionalidade areaFuncionalidade, UtilPresenter presenterUtil,
                                  AvaliacaoCliente avaliacaoCliente, Formulario formulario,
                                  Cliente cliente, Double input, String resposta, String respostaAcao,
                                  Questionario questionario, QuestionarioCriterio questionarioCriterio,
                                  QuestionarioItem questionarioItem) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            // unique() returns null when no row matches and throws when several do. Here the throw
            // lands in the catch below and is reported as an error. The key is area type, client,
            // form type, form and questionnaire. The evaluation is not part of the key, so a row
            // created under another AvaliacaoCliente is reused and updated.
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                // A new row starts with an empty observation rather than null.
                avaliacaoClienteQuestionario.setObservacao("");
                // The GUID is generated only when the row is first inserted and is kept on later
                // updates.
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                // A null criterion stores every criterion column as null, including Correta.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }

                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());

                // Empty strings are stored as null, so "no answer" is always null in the database,
                // never "".
                avaliacaoClienteQuestionario.setResposta((resposta.isEmpty()) ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao((respostaAcao.isEmpty()) ? null : respostaAcao);

                // On insert an empty resposta falls back to the numeric input, stored through
                // String.valueOf. For example, 2.5 becomes "2.5" and 3.0 becomes "3.0". A null
                // resposta or respostaAcao makes isEmpty() throw, which also ends in the catch.
                if (resposta.isEmpty()) {
                    avaliacaoClienteQuestionario.setResposta((input != null) ? String.valueOf(input) : null);
                }

                avaliacaoClienteQuestionario.insert();
            } else {
                // On update the criterion fields are rewritten or cleared, and the response is
                // rewritten. The creation, fill and update dates and the GUID keep the values they
                // got on insert.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta((resposta.isEmpty()) ? null : resposta);
                avaliacaoClienteQuestionario.setRespostaAcao((respostaAcao.isEmpty()) ? null : respostaAcao);
                // Final answer rule on update: a non-empty resposta wins, otherwise input becomes
                // the text, otherwise null. For example, resposta "" with input 4.0 stores "4.0",
                // and resposta "" with a null input stores null.
                avaliacaoClienteQuestionario.setResposta((resposta.isEmpty()) ? ((input != null) ? String.valueOf(input) : null) : resposta);

                avaliacaoClienteQuestionario.update();
            }

            // The item key is the parent key plus the product. Answering the same product again
            // updates the existing item instead of adding one.
            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderQI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(questionarioItem.getIdProduto()));
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderQI.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                // A new item has no server code yet. IdCodigo stays null until one is assigned
                // elsewhere.
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem.getIdItem());
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                // The item points at the parent row's local id, so the parent must be inserted or
                // updated before this point. After insert() greenDAO has filled that id.
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdProduto(questionarioItem.getIdProduto());
                // The item's criterion is only written when one is given. A null criterion leaves
                // the item's previous IdCriterio in place, unlike the parent row, whose criterion
                // fields are cleared.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                }
                avaliacaoClienteQuestionarioItem.insert();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                }
                avaliacaoClienteQuestionarioItem.update();
            }
            // Reloads the item's fields from its database row after the write.
            avaliacaoClienteQuestionarioItem.refresh();
            // isReturn false means success. On failure it is true and mensagem carries the text
            // built from the exception.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        }catch (Exception e){
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }

    /**
     * Same upsert as saveQuestionarioItem, but the answer comes from the pair. Key goes to
     * Resposta and value goes to RespostaAcao, stored as given, nulls and empty strings included.
     * Any exception is swallowed, so the caller cannot tell whether anything was written.
     */
    public void saveRelatorioQuestionarioItem(AreaFuncionalidade areaFuncionalidade, UtilPresenter presenterUtil,
                                  AvaliacaoCliente avaliacaoCliente, Formulario formulario,
                                  Cliente cliente, KeyValuePair<String,String> keyValuePair,
                                  Questionario questionario, QuestionarioCriterio questionarioCriterio,
                                  QuestionarioItem questionarioItem) {
        try {
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(questionario.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(questionario.getIdCodigo());
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // Unlike saveQuestionarioItem, there is no empty-to-null conversion and no numeric
                // fallback here.
                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.setRespostaAcao(keyValuePair.getValue());
                avaliacaoClienteQuestionario.insert();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                }else{
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.setRespostaAcao(keyValuePair.getValue());
                avaliacaoClienteQuestionario.update();
            }

            QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderQI = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
            queryBuilderQI.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdProduto.eq(questionarioItem.getIdProduto()));
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = queryBuilderQI.unique();
            if (avaliacaoClienteQuestionarioItem == null) {
                avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setIdCodigo(null);
                avaliacaoClienteQuestionarioItem.setIdItem(questionarioItem.getIdItem());
                avaliacaoClienteQuestionarioItem.setIdQuestionario(questionario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                avaliacaoClienteQuestionarioItem.setIdProduto(questionarioItem.getIdProduto());
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                }
                avaliacaoClienteQuestionarioItem.insert();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio.getIdCriterio());
                }
                avaliacaoClienteQuestionarioItem.update();
            }
            avaliacaoClienteQuestionarioItem.refresh();
        }catch (Exception e){
        }
    }

    /**
     * Each call inserts a new ObjetoTransferencia, so repeated calls create repeated rows. Codigo
     * receives the local row id (getId), not IdCodigo.
     */
    public void setObjetoTransferencia(){
        ObjetoTransferencia objetoTransferencia = new ObjetoTransferencia();
        objetoTransferencia.setNome(this.getNome());
        objetoTransferencia.setCodigo(this.getId());
        objetoTransferencia.insert();
    }

    /**
     * Returns the questionnaire's items, filtered by the client's product groups only when an
     * active product-group rule exists. The returned list is a new list on every call.
     */
    public List<QuestionarioItem> getProdutoQuestionarioItems(Cliente cliente){
        List<QuestionarioItem> questionarioItemList = new ArrayList<>();

        QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
        queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.GRUPO_PRODUTO.getType()));
        queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
        // Exactly zero or one active product-group rule is expected. With more than one, unique()
        // throws, and nothing here catches it.
        Regra regra = queryBuilderR.unique();

        QueryBuilder<QuestionarioItem> queryBuilderQ = daoSession.getQuestionarioItemDao().queryBuilder();
        queryBuilderQ.where(QuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        List<QuestionarioItem> questionarioItems = queryBuilderQ.list();

        // With an active product-group rule, keep only the items whose product belongs to the client's groups
        if (regra != null){
            // An active rule with no group rows for the client returns an empty list, even when
            // the questionnaire has items.
            QueryBuilder<GrupoProdutoCompleto> queryBuilderG = daoSession.getGrupoProdutoCompletoDao().queryBuilder();
            queryBuilderG.where(GrupoProdutoCompletoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            List<GrupoProdutoCompleto> grupoProdutoCompletos = queryBuilderG.list();

            List<QuestionarioItem> questionarioItemArrayList = new ArrayList<>();
            // Groups are the outer loop, so the result follows the order of the group rows, not
            // the questionnaire order. An item is added once per matching group row. A product
            // listed in two group rows yields that item twice.
            for (GrupoProdutoCompleto grupoProdutoCompleto : grupoProdutoCompletos) {
                for (QuestionarioItem questionarioItem : questionarioItems) {
                    // Every group row for the client must carry a non-null IdProduto, since equals
                    // is called on it.
                    if (grupoProdutoCompleto.getIdProduto().equals(questionarioItem.getIdProduto())){
                        questionarioItemArrayList.add(questionarioItem);
                    }
                }
            }
            questionarioItemList.addAll(questionarioItemArrayList);
        }else{
            // With no active product-group rule, every item of the questionnaire is returned in
            // query order.
            questionarioItemList.addAll(questionarioItems);
        }

        return questionarioItemList;
    }

	
    /**
     * All six conditions are ANDed. The key is true exactly when at least one row matched. The
     * list is returned either way and is empty when the key is false.
     */
    public KeyValuePair<Boolean,List<AvaliacaoClienteQuestionario>> getKeyValueCheckIdQuestionario(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Integer idAvCliQue){
		//Criando um objeto querybuilder com os critérios
		QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
		// The client id comes from cliente.getIdCodigo().
		// getAvaliacaoClienteQuestionarioByIdCodigo takes it from avaliacaoCliente.getIdCliente()
		// instead.
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
		// Filters on this instance's id, not on a questionnaire passed in.
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
		queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idAvCliQue));
		List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
		if (!avaliacaoClienteQuestionarios.isEmpty()) {
			return new KeyValuePair<Boolean, List<AvaliacaoClienteQuestionario>>(true, avaliacaoClienteQuestionarios);
		}
		return new KeyValuePair<Boolean, List<AvaliacaoClienteQuestionario>>(false, avaliacaoClienteQuestionarios);
	}
	
    /**
     * Walks the rows where the given questionnaire is the child and collects the ids that count as
     * filled. The key is true on every path. Example: with the row child 7, parent 3, criterion
     * 12, a parent answered with 12 and a child answered gives [3, 7]. A parent answered with 9
     * also gives [3, 7]. A parent answered with 12 and no child answer gives [3].
     */
    public KeyValuePair<Boolean,List<Integer>> getKeyValuePairHerarquiaChildren(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario,Integer codigo){
		List<Integer> preenchidos = new ArrayList<>();
		//assumir que está preenchido
		KeyValuePair<Boolean, List<Integer>> keyValuePair = new KeyValuePair<Boolean,List<Integer>>(true,preenchidos);
		
		QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
		List<QuestionarioHierarquia> questionarioHierarquiaList = queryBuilder.list();
		
		if (!questionarioHierarquiaList.isEmpty()) {
			for(QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList){
				List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioPrincipalList = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,questionarioHierarquia.getIdQuestionarioPrincipal(),avaliacaoCliente, codigo);
				if (!avaliacaoClienteQuestionarioPrincipalList.isEmpty()){ //se acho
					// Parent ids are only added when absent, but child ids are not guarded, so the
					// list can hold the same child id more than once.
					if (!preenchidos.contains(questionarioHierarquia.getIdQuestionarioPrincipal())) {
						preenchidos.add(questionarioHierarquia.getIdQuestionarioPrincipal());
					}
					for(AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioPrincipal : avaliacaoClienteQuestionarioPrincipalList){
						// Answers without a criterion add nothing, so neither branch below treats
						// them as choosing or skipping the child.
						if (avaliacaoClienteQuestionarioPrincipal != null && avaliacaoClienteQuestionarioPrincipal.getIdCriterio() != null){
							if (avaliacaoClienteQuestionarioPrincipal.getIdCriterio().equals(questionarioHierarquia.getIdCriterio())) {
								List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioListChildren = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,questionarioHierarquia.getIdQuestionario(),avaliacaoCliente, codigo);
								for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioChildren : avaliacaoClienteQuestionarioListChildren){
									if (avaliacaoClienteQuestionarioChildren.getIdQuestionario().equals(questionarioHierarquia.getIdQuestionario())) {
										preenchidos.add(questionarioHierarquia.getIdQuestionario());
									}
								}
							}else{
								// The parent chose another criterion, so the child is not required
								// and counts as filled.
								preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
							}
						}
					}
				}else{
					// The parent has no answer here, so look one level up. Take the rows where
					// that parent is itself a child and apply the same criterion check to the
					// grandparent. Only this one extra level is examined.
					QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
					queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionarioPrincipal()));
					List<QuestionarioHierarquia> questionarioHierarquiaL = queryBuilderH.list();
					for (QuestionarioHierarquia hierarquiaQuestionario : questionarioHierarquiaL){
						List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioPrincipals = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,hierarquiaQuestionario.getIdQuestionarioPrincipal(),avaliacaoCliente, codigo);
						if (!avaliacaoClienteQuestionarioPrincipals.isEmpty()){ //se acho
							for(AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioPrincipal : avaliacaoClienteQuestionarioPrincipals){
								if (avaliacaoClienteQuestionarioPrincipal != null && avaliacaoClienteQuestionarioPrincipal.getIdCriterio() != null){
									if (avaliacaoClienteQuestionarioPrincipal.getIdCriterio().equals(hierarquiaQuestionario.getIdCriterio())) {
										List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioListChildren = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,hierarquiaQuestionario.getIdQuestionario(),avaliacaoCliente, codigo);
										for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioChildren : avaliacaoClienteQuestionarioListChildren){
											if (avaliacaoClienteQuestionarioChildren.getIdQuestionario().equals(hierarquiaQuestionario.getIdQuestionario())) {
												preenchidos.add(hierarquiaQuestionario.getIdQuestionario());
											}
										}
									}else{
										preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
									}
								}
							}
						}
					}
				}
				// Key and value are reset on every iteration. The result reflects the shared list
				// after the last row.
				keyValuePair.setKey(true);
				keyValuePair.setValue(preenchidos);
			}
		}
		return keyValuePair;
	}
	//fucnão para verificar a hierarquia dos facilities
    public KeyValuePair<Boolean,List<Integer>> getKeyValuePairHerarquiaCronogramaChildren(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa, Questionario questionario){
		List<Integer> preenchidos = new ArrayList<>();
		//assumir que está preenchido
		KeyValuePair<Boolean, List<Integer>> keyValuePair = new KeyValuePair<Boolean,List<Integer>>(true,preenchidos);

		QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
		List<QuestionarioHierarquia> questionarioHierarquiaList = queryBuilder.list();

		if (!questionarioHierarquiaList.isEmpty()) {
			for(QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList){
				// The task object decides which answers match this hierarchy row.
				List<RespostaFacilitiesCronogramaTarefasQuestionario> facilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaMainList(questionarioHierarquia);
				if (!facilitiesCronogramaTarefasQuestionarioList.isEmpty()){ //se acho
					if (!preenchidos.contains(questionarioHierarquia.getIdQuestionarioPrincipal())) {
						preenchidos.add(questionarioHierarquia.getIdQuestionarioPrincipal());
					}
					for(RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioPrincipal : facilitiesCronogramaTarefasQuestionarioList){
						if (respostaFacilitiesCronogramaTarefasQuestionarioPrincipal != null && respostaFacilitiesCronogramaTarefasQuestionarioPrincipal.getIdCriterio() != null){
							if (respostaFacilitiesCronogramaTarefasQuestionarioPrincipal.getIdCriterio().equals(questionarioHierarquia.getIdCriterio())) {
								List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioListChildren = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaChildrenList(questionarioHierarquia);
								for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioChildren : respostaFacilitiesCronogramaTarefasQuestionarioListChildren){
									if (respostaFacilitiesCronogramaTarefasQuestionarioChildren.getIdQuestionario().equals(questionarioHierarquia.getIdQuestionario())) {
										preenchidos.add(questionarioHierarquia.getIdQuestionario());
									}
								}
							}else{
								preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
							}
						}
					}
				}else{
					QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
					queryBuilderH.where(QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionarioHierarquia.getIdQuestionarioPrincipal()));
					List<QuestionarioHierarquia> questionarioHierarquiaL = queryBuilderH.list();
					for (QuestionarioHierarquia hierarquiaQuestionario : questionarioHierarquiaL){
						List<RespostaFacilitiesCronogramaTarefasQuestionario> facilitiesCronogramaTarefasQuestionarioPrincipals = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaMainList(hierarquiaQuestionario);
						if (!facilitiesCronogramaTarefasQuestionarioPrincipals.isEmpty()){ //se acho
							for(RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioPrincipal : facilitiesCronogramaTarefasQuestionarioPrincipals){
								if (respostaFacilitiesCronogramaTarefasQuestionarioPrincipal != null && respostaFacilitiesCronogramaTarefasQuestionarioPrincipal.getIdCriterio() != null){
									if (respostaFacilitiesCronogramaTarefasQuestionarioPrincipal.getIdCriterio().equals(hierarquiaQuestionario.getIdCriterio())) {
										List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioListChildren = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaChildrenList(questionarioHierarquia);
										for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioChildren : respostaFacilitiesCronogramaTarefasQuestionarioListChildren){
											if (respostaFacilitiesCronogramaTarefasQuestionarioChildren.getIdQuestionario().equals(hierarquiaQuestionario.getIdQuestionario())) {
												preenchidos.add(hierarquiaQuestionario.getIdQuestionario());
											}
										}
									}else{
										preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
									}
								}
							}
						}
					}
				}
				keyValuePair.setKey(true);
				keyValuePair.setValue(preenchidos);
			}

		}
		return keyValuePair;
	}
	
    /**
     * Key and value are always equal. Both are true when the questionnaire appears on either side
     * of any hierarchy row, and false when it appears on neither. Only the questionario argument
     * is read.
     */
    public KeyValuePair<Boolean, Boolean> getKeyValuePairContaisHerarquiaCronograma(Questionario questionario){
		KeyValuePair<Boolean, Boolean> keyValuePair = new KeyValuePair<Boolean,Boolean>(true,true);

		QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		WhereCondition condition = QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo());
		WhereCondition condition1 = QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo());
		// whereOr joins the two conditions into one OR clause, so either the parent or the child
		// id may match.
		queryBuilderH.whereOr(condition,condition1);
		List<QuestionarioHierarquia> questionarioHierarquiaL = queryBuilderH.list();
		if(!questionarioHierarquiaL.isEmpty()){
			keyValuePair.setKey(true);
			keyValuePair.setValue(true);
		}else{
			keyValuePair.setKey(false);
			keyValuePair.setValue(false);
		}
		return keyValuePair;
	}
	
    /**
     * Same query as getKeyValuePairContaisHerarquiaCronograma. The area, evaluation, form and code
     * arguments are not read.
     */
    public KeyValuePair<Boolean, Boolean> getKeyValuePairContaisHerarquia(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario,Integer codigo){
		KeyValuePair<Boolean, Boolean> keyValuePair = new KeyValuePair<Boolean,Boolean>(true,true);

		QueryBuilder<QuestionarioHierarquia> queryBuilderH = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		WhereCondition condition = QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo());
		WhereCondition condition1 = QuestionarioHierarquiaDao.Properties.IdQuestionario.eq(questionario.getIdCodigo());
		queryBuilderH.whereOr(condition,condition1);
		List<QuestionarioHierarquia> questionarioHierarquiaL = queryBuilderH.list();
		if(!questionarioHierarquiaL.isEmpty()){
			keyValuePair.setKey(true);
			keyValuePair.setValue(true);
		}else{
			keyValuePair.setKey(false);
			keyValuePair.setValue(false);
		}
		return keyValuePair;
	}
	//funcão para verificar a hierarquia dos facilities
    public KeyValuePair<Boolean,List<Integer>> getKeyValuePairHerarquiaCronogramaMain(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa, Questionario questionario){
		List<Integer> preenchidos = new ArrayList<>();
		// This placeholder list is replaced by preenchidos on every path, so callers never receive
		// it.
		KeyValuePair<Boolean, List<Integer>> keyValuePair = new KeyValuePair<Boolean,List<Integer>>(true,new ArrayList<Integer>());

		QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo()));
		List<QuestionarioHierarquia> questionarioHierarquiaList = queryBuilder.list();
		if (!questionarioHierarquiaList.isEmpty()) {
			keyValuePair.setKey(true);
			for(QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList){
				List<RespostaFacilitiesCronogramaTarefasQuestionario> facilitiesCronogramaTarefasQuestionarioList = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaMainList(questionarioHierarquia);
				// When the parent has no answer, nothing is added and the key stays true.
				if (!facilitiesCronogramaTarefasQuestionarioList.isEmpty()){ //se acho o principal só percorro os filhos
					if (!preenchidos.contains(questionarioHierarquia.getIdQuestionarioPrincipal())) {
						preenchidos.add(questionarioHierarquia.getIdQuestionarioPrincipal());
					}
					for(RespostaFacilitiesCronogramaTarefasQuestionario facilitiesCronogramaTarefasQuestionario : facilitiesCronogramaTarefasQuestionarioList){
						if (facilitiesCronogramaTarefasQuestionario != null && facilitiesCronogramaTarefasQuestionario.getIdCriterio() != null){
							if (facilitiesCronogramaTarefasQuestionario.getIdCriterio().equals(questionarioHierarquia.getIdCriterio())) {
								List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioListChildren = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefaChildrenList(questionarioHierarquia);
								for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionarioChildren : respostaFacilitiesCronogramaTarefasQuestionarioListChildren){
									if (respostaFacilitiesCronogramaTarefasQuestionarioChildren.getIdQuestionario().equals(questionarioHierarquia.getIdQuestionario())) {
										preenchidos.add(questionarioHierarquia.getIdQuestionario());
									}
								}
							}else{
								preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
							}
						}
					}
					// Set after each row, so the value is the shared list after all rows.
					keyValuePair.setValue(preenchidos);
				}else{
					keyValuePair.setKey(true);
					keyValuePair.setValue(preenchidos);
				}
			}
		}else{
			//não possui hierarquia
			keyValuePair.setKey(false);
			keyValuePair.setValue(preenchidos);
		}
		return keyValuePair;
	}
	//função para verificar a hierarquia dos outros tipos
    public KeyValuePair<Boolean,List<Integer>> getKeyValuePairHerarquiaMain(AreaFuncionalidade areaFuncionalidade, AvaliacaoCliente avaliacaoCliente, Formulario formulario, Questionario questionario,Integer codigo){
		List<Integer> preenchidos = new ArrayList<>();
		KeyValuePair<Boolean, List<Integer>> keyValuePair = new KeyValuePair<Boolean,List<Integer>>(true,new ArrayList<Integer>());

		QueryBuilder<QuestionarioHierarquia> queryBuilder = daoSession.getQuestionarioHierarquiaDao().queryBuilder();
		queryBuilder.where(QuestionarioHierarquiaDao.Properties.IdQuestionarioPrincipal.eq(questionario.getIdCodigo()));
		List<QuestionarioHierarquia> questionarioHierarquiaList = queryBuilder.list();
		if (!questionarioHierarquiaList.isEmpty()) {
			keyValuePair.setKey(true);
			for(QuestionarioHierarquia questionarioHierarquia : questionarioHierarquiaList){
				List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioList = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,questionarioHierarquia.getIdQuestionarioPrincipal(),avaliacaoCliente, codigo);
				// When the parent has no answer, nothing is added and the key stays true.
				if (!avaliacaoClienteQuestionarioList.isEmpty()){ //se acho o principal só percorro os filhos
					if (!preenchidos.contains(questionarioHierarquia.getIdQuestionarioPrincipal())) {
						preenchidos.add(questionarioHierarquia.getIdQuestionarioPrincipal());
					}
					for(AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarioList){
						if (avaliacaoClienteQuestionario != null && avaliacaoClienteQuestionario.getIdCriterio() != null){
							if (avaliacaoClienteQuestionario.getIdCriterio().equals(questionarioHierarquia.getIdCriterio())) {
								List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarioListChildren = getAvaliacaoClienteQuestionarioByIdCodigo(areaFuncionalidade,formulario,questionarioHierarquia.getIdQuestionario(),avaliacaoCliente, codigo);
								for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioChildren : avaliacaoClienteQuestionarioListChildren){
									if (avaliacaoClienteQuestionarioChildren.getIdQuestionario().equals(questionarioHierarquia.getIdQuestionario())) {
										preenchidos.add(questionarioHierarquia.getIdQuestionario());
									}
								}
							}else{
								// The parent chose another criterion, so the child is not required
								// and counts as filled.
								preenchidos.add(questionarioHierarquia.getIdQuestionario()); //se não tem a resposta com critério ele não foi respondido
							}
						}
					}
					keyValuePair.setValue(preenchidos);
				}else{
					keyValuePair.setKey(true);
					keyValuePair.setValue(preenchidos);
				}
			}
		}else{
			//não possui hierarquia
			keyValuePair.setKey(false);
			keyValuePair.setValue(preenchidos);
		}
		return keyValuePair;
	}
	
    /**
     * Returns the answers for one questionnaire inside one evaluation record. The list is empty
     * when none match. Any exception while building or running the query yields null instead of a
     * list.
     */
    public List<AvaliacaoClienteQuestionario> getAvaliacaoClienteQuestionarioByIdCodigo(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Integer questionarioId, AvaliacaoCliente avaliacaoCliente, Integer idAvCliQue){
		try {
			QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
			queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
			queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(avaliacaoCliente.getIdCliente()));
			queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
			queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(questionarioId));
            // idAvCliQue narrows the result to a single answer record code, so each answered
            // questionnaire is matched per record.
            queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(idAvCliQue));
			return queryBuilderQ.list();
		} catch(Exception e){
            return null;
		}
	}

    /**
     * Returns every item stored for this questionnaire under the given area type, client, form and
     * form type, in no guaranteed order. An empty list means nothing was saved for that
     * combination.
     */
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItemList(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario) {
        QueryBuilder<AvaliacaoClienteQuestionarioItem> queryBuilderAvaliacaoClienteQuestionarioItem = daoSession.getAvaliacaoClienteQuestionarioItemDao().queryBuilder();
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderAvaliacaoClienteQuestionarioItem.where(AvaliacaoClienteQuestionarioItemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        return queryBuilderAvaliacaoClienteQuestionarioItem.list();
    }

    /**
     * Finds the questionnaire header for this area type, client, form, form type and
     * questionnaire, creating it when absent and otherwise updating it. It then always inserts a
     * new item under it. Any exception, including one from a null argument, is caught and reported
     * through the returned TreatmentObtarix rather than thrown.
     */
    public TreatmentObtarix saveAvaliacaoClienteQuestionarioItemDataAcaoSimples(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente,
                                                                              AreaFuncionalidade areaFuncionalidade, Formulario formulario,
                                                                              Cliente cliente, Double aDouble, String resposta, String respostaAcao,
                                                                              QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does. So these five keys must identify at most one questionnaire row, or the save
            // fails through the catch below.
            avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());

                // A null criterion clears every criterion field, so an answer saved without a
                // criterion never inherits values from a previous one.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // A non-null number wins over the text answer and is stored as Double.toString.
                // For example, 3 becomes "3.0" and 2.5 becomes "2.5", so readers must not expect
                // "3".
                if (aDouble != null) {
                    avaliacaoClienteQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(resposta);
                }
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }

                if (aDouble != null) {
                    avaliacaoClienteQuestionario.setResposta(aDouble.toString());
                } else {
                    avaliacaoClienteQuestionario.setResposta(resposta);
                }
                avaliacaoClienteQuestionario.update();
            }
            // Each call adds a new item rather than replacing one, so repeated saves for the same
            // header pile up. getAvaliacaoClienteQuestionarioItemList returns all of them.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            // Items take the header's GUID rather than a new one, so every item of a header shares
            // it.
            avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());
            // This relies on the header's insertOrReplace() having put the generated row id on the
            // entity. Reading getId() before the header is saved would link the item to null.
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.setDescricaoItem(questionarioCriterio != null ? questionarioCriterio.getCriterio() : null);
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

            // The item stores the action answer, while the header above stores the numeric or text
            // answer, so the two rows can hold different values.
            avaliacaoClienteQuestionarioItem.setResposta(respostaAcao);
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.insert();
            // isReturn false marks success; the catch sets it true to mark failure.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Same flow as saveAvaliacaoClienteQuestionarioItemDataAcaoSimples, but the answer comes from
     * a key/value pair. A null keyValuePair fails inside the try and is reported, not thrown.
     */
    public TreatmentObtarix saveRelatorioQuestionarioItemDataAcaoSimples(UtilPresenter presenterUtil, AvaliacaoCliente avaliacaoCliente,
                                                                       AreaFuncionalidade areaFuncionalidade, Formulario formulario,
                                                                       Cliente cliente, KeyValuePair<String, String> keyValuePair,
                                                                       QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
            QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            // greenDAO's unique() returns null when no row matches and throws when more than one
            // does. A duplicate header for these five keys makes the save report an error instead
            // of picking one.
            avaliacaoClienteQuestionario = queryBuilder.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(this.getNome());

                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }

                avaliacaoClienteQuestionario.setResposta(keyValuePair.getKey());
                avaliacaoClienteQuestionario.update();
            }
            // Each call adds a new item rather than replacing one, so repeated saves for the same
            // header pile up alongside any left by the numeric variant.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
            avaliacaoClienteQuestionarioItem.setAtivo(true);
            avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
            avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
            avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
            avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
            avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
            avaliacaoClienteQuestionarioItem.setIdQuestionario(this.getIdCodigo());
            avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
            avaliacaoClienteQuestionarioItem.setDescricaoItem(questionarioCriterio != null ? questionarioCriterio.getCriterio() : null);
            avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);

            // The questionnaire keeps the pair's key, the item keeps its value
            avaliacaoClienteQuestionarioItem.setResposta(keyValuePair.getValue());
            avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
            avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
            avaliacaoClienteQuestionarioItem.insert();

            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }

        return treatmentObtarix;
    }

    /**
     * Unlike the header and item lookups, this filter ignores the form type and the area type, so
     * matches from any form type with the same form code are included.
     */
    public List<QuestionarioRealizadoPeriodo> getQuestionarioRealizadoPeriodoList(Formulario formulario, Cliente cliente) {

        QueryBuilder<QuestionarioRealizadoPeriodo> queryBuilder = daoSession.getQuestionarioRealizadoPeriodoDao().queryBuilder();
        queryBuilder.where(QuestionarioRealizadoPeriodoDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(QuestionarioRealizadoPeriodoDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(QuestionarioRealizadoPeriodoDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        return queryBuilder.list();
    }

    /**
     * Tells whether an active rule of type INIBIR_QUESTIONARIO_REALIZADO_PERIODO exists for the
     * form and form type. Lookup failures are reported as false, never thrown.
     */
    public boolean getRegraQuestionarioRealizadoPeriodo(Formulario formulario) {
        boolean isRuleValid = false;
        try {

        QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
        queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.INIBIR_QUESTIONARIO_REALIZADO_PERIODO.getType()));
        queryBuilderR.where(RegraDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderR.where(RegraDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            // Only exactly one active rule gives true. When several active rules of this type
            // match the form, unique() throws and the catch turns that into false, as it does for
            // a null formulario.
            isRuleValid = queryBuilderR.unique() != null ? true : false;

        } catch (Exception e) {
            isRuleValid = false;
        }
        return isRuleValid;

    }

    /**
     * Checks cMetro against the stored total for this client and form. isReturn true means the
     * value is refused and mensagem says why. An empty message with isReturn false means no rule
     * applied or the value fits.
     */
    public TreatmentObtarix getShareTotal(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Double cMetro) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setIsReturn(false);
        try {
            // The check applies only to FRENTE indicators, and only while an active
            // SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL rule exists for the area type. Otherwise the
            // value passes.
            if (getIdTipoIndicador() != null && getIdTipoIndicador().equals(EnumTipoIndicador.FRENTE.getValue())) {
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
                // unique() throws DaoException if more than one active rule matches. The catch
                // below then turns that into a refusal carrying the exception's message.
                if (queryBuilderR.unique() != null) {
                    QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderACQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                    // The total is the answer saved under the FRENTE_TOTAL indicator, so it has to
                    // be entered before any FRENTE value.
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoIndicador.eq(EnumTipoIndicador.FRENTE_TOTAL.getValue()));
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilderACQ.unique();
                    if (avaliacaoClienteQuestionario == null) {
                        treatmentObtarix.setMensagem("Necessário adicionar o valor total.");
                        treatmentObtarix.setIsReturn(true);
                    } else if (cMetro > avaliacaoClienteQuestionario.getParseDoubleResposta()) {
                        treatmentObtarix.setMensagem("Não é possivel adicionar valor maior que total.");
                        treatmentObtarix.setIsReturn(true);
                    }
                    // Once the rule exists, the result is final here, whether it is a refusal or a
                    // pass.
                    return treatmentObtarix;
                }
            }
        } catch (Exception e) {
            // getMessage() can be null, for example on a NullPointerException, so callers may get
            // isReturn true with a null message.
            treatmentObtarix.setMensagem(e.getMessage());
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Same check as getShareTotal, but the total is also matched to the subordinate's user id.
     */
    public TreatmentObtarix getShareTotalXFrente(AreaFuncionalidade areaFuncionalidade, Subordinado subordinado, Cliente cliente, Formulario formulario, Double cMetro) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setMensagem("");
        treatmentObtarix.setIsReturn(false);
        try {
            // With no null guard, a null indicator throws inside the try. The result then comes
            // back with isReturn true.
            if (getIdTipoIndicador().equals(EnumTipoIndicador.FRENTE.getValue())) {
                QueryBuilder<Regra> queryBuilderR = daoSession.getRegraDao().queryBuilder();
                queryBuilderR.where(RegraDao.Properties.IdTipoRegra.eq(EnumTipoRegra.SHARE_CLIENTE_MENOR_OU_IGUAL_AO_TOTAL.getType()));
                queryBuilderR.where(RegraDao.Properties.IdTipoFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                queryBuilderR.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
                if (queryBuilderR.unique() != null) {
                    QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderACQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
                    queryBuilderACQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoIndicador.eq(EnumTipoIndicador.FRENTE_TOTAL.getValue()));
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = queryBuilderACQ.unique();
                    if (avaliacaoClienteQuestionario == null) {
                        treatmentObtarix.setMensagem("Necessário adicionar o valor total.");
                        treatmentObtarix.setIsReturn(true);
                    } else if (cMetro > avaliacaoClienteQuestionario.getParseDoubleResposta()) {
                        treatmentObtarix.setMensagem("Não é possivel adicionar valor maior que total.");
                        treatmentObtarix.setIsReturn(true);
                    }
                    return treatmentObtarix;
                }
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(e.getMessage());
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Removes this questionnaire's images for the subordinate and form whose criterion differs
     * from the given one, leaving only images of that criterion.
     */
    private void deleteAvaliacaoImagemNotEqualsCriterio(AreaFuncionalidade areaFuncionalidade, Formulario formulario, QuestionarioCriterio questionarioCriterio, Subordinado subordinado) {

        QueryBuilder<AvaliacaoImagem> queryBuilderAI = daoSession.getAvaliacaoImagemDao().queryBuilder();
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()));
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // notEq is an SQL "<>" test, so rows whose IdCriterio is NULL do not match and are kept.
        queryBuilderAI.where(AvaliacaoImagemDao.Properties.IdCriterio.notEq(questionarioCriterio.getIdCriterio()));

        List<AvaliacaoImagem> avaliacaoImagems = queryBuilderAI.list();

        for (AvaliacaoImagem avaliacaoImagem : avaliacaoImagems) {
            avaliacaoImagem.delete();
        }
    }

    public List<Subordinado> getSubordinadoList(){
        return null;
    }

    /**
     * Collects the multiple-choice users picked in this questionnaire's answers for one task.
     * Items without a user are skipped, and repeats are kept.
     */
    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhas(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {
        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();
        List<RespostaFacilitiesCronogramaTarefasQuestionario> respostaFacilitiesCronogramaTarefasQuestionarioList = getRespostaFacilitiesCronogramaTarefasQuestionarioList(respostaFacilitiesCronogramaTarefa);
        for (RespostaFacilitiesCronogramaTarefasQuestionario respostaFacilitiesCronogramaTarefasQuestionario : respostaFacilitiesCronogramaTarefasQuestionarioList) {
            // Clears greenDAO's cached to-many list so the getter below reloads the items from the
            // database rather than returning a stale list.
            respostaFacilitiesCronogramaTarefasQuestionario.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();
            for (RespostaFacilitiesCronogramaTarefasQuestionarioItem respostaFacilitiesCronogramaTarefasQuestionarioItem : respostaFacilitiesCronogramaTarefasQuestionario.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList()) {
                UsuarioMultiplaEscolha usuarioMultiplaEscolha = respostaFacilitiesCronogramaTarefasQuestionarioItem.getUsuarioMultiplaEscolha();
                if (usuarioMultiplaEscolha != null) {
                    usuarioMultiplaEscolhaList.add(usuarioMultiplaEscolha);
                }
            }
        }
        return usuarioMultiplaEscolhaList;
    }

    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhas(List<AvaliacaoQuestionario> avaliacaoQuestionarioList) {
        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();
        for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarioList) {
            // Reset for the same reason, so items saved since the last read are included.
            avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
            for (AvaliacaoQuestionarioItem avaliacaoQuestionarioItem : avaliacaoQuestionario.getAvaliacaoQuestionarioItemList()) {
                UsuarioMultiplaEscolha usuarioMultiplaEscolha = avaliacaoQuestionarioItem.getUsuarioMultiplaEscolha();
                if (usuarioMultiplaEscolha != null) {
                    usuarioMultiplaEscolhaList.add(usuarioMultiplaEscolha);
                }
            }
        }
        return usuarioMultiplaEscolhaList;
    }

    /**
     * Filters by form type but not by form id, so answers from every form of that type for this
     * client are gathered.
     */
    public List<UsuarioMultiplaEscolha> getAvaliacaoClienteQuestionarioUsuarioMultiplaEscolha(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario) {

        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();

        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilderQ = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilderQ.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilderQ.list();

        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
            avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();

            for (AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem : avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList()) {
                UsuarioMultiplaEscolha usuarioMultiplaEscolha = avaliacaoClienteQuestionarioItem.getUsuarioMultiplaEscolha();
                if (usuarioMultiplaEscolha != null) {
                    usuarioMultiplaEscolhaList.add(usuarioMultiplaEscolha);
                }
            }

        }

        return usuarioMultiplaEscolhaList;

    }

    private List<RespostaFacilitiesCronogramaTarefasQuestionario> getRespostaFacilitiesCronogramaTarefasQuestionarioList(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa) {

        QueryBuilder<RespostaFacilitiesCronogramaTarefasQuestionario> queryBuilder = daoSession.getRespostaFacilitiesCronogramaTarefasQuestionarioDao().queryBuilder();
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        queryBuilder.where(RespostaFacilitiesCronogramaTarefasQuestionarioDao.Properties.RespostaFacilitiesCronogramaTarefaId.eq(respostaFacilitiesCronogramaTarefa.getId()));
        return queryBuilder.list();

    }

    /**
     * Builds one string of "[ criterion - answer ]" pairs for a single saved answer, with
     * UtilPresenter.SPACE after the criterion. An empty string means nothing matched.
     */
    public String getAvaliacaoClienteQuestionarioItemCriterio(AreaFuncionalidade areaFuncionalidade, Cliente cliente, Formulario formulario, Integer codidoId) {
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
        // Filtering by IdCodigo narrows the list to the one record with that code. The loop still
        // handles any number.
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(codidoId));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();

        int i, size2 = 0;
        StringBuilder builder6 = new StringBuilder();
        if (!avaliacaoClienteQuestionarios.isEmpty()) {
            for (i = 0; i < avaliacaoClienteQuestionarios.size(); i++) {

                AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = avaliacaoClienteQuestionarios.get(i);

                List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemListNew();

                if (!avaliacaoClienteQuestionarioItems.isEmpty()) {

                    for (size2 = 0; size2 < avaliacaoClienteQuestionarioItems.size(); size2++) {
                        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(size2);

                        // A missing criterion prints as empty. A null answer is written by
                        // StringBuilder as "null".
                        builder6.append(" [ ")
                                .append(avaliacaoClienteQuestionarioItem.getCriterio() != null ? avaliacaoClienteQuestionarioItem.getCriterio().getCriterio() : "").append(UtilPresenter.SPACE)
                                .append(" - ")
                                .append(avaliacaoClienteQuestionarioItem.getResposta())
                                .append(" ] ");
                    }
                }
            }
        }

        return builder6.toString();
    }

    /**
     * Returns contact names and contacts as parallel lists. Index i of the names belongs to index
     * i of the contacts, and null names are kept so the positions stay aligned.
     */
    public KeyValuePair< List<String>,List<ContatoEscola> > getKeyValuePairContatoEscolaList(Cliente cliente){
        QueryBuilder<ContatoEscola> queryBuilder = daoSession.getContatoEscolaDao().queryBuilder();
        queryBuilder.where(ContatoEscolaDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        List<ContatoEscola> contatoEscolaList = queryBuilder.list();

        List<String> nomes = new ArrayList<>();

        for (ContatoEscola  contatoEscola: contatoEscolaList){
            nomes.add(contatoEscola.getNome());
        }

        return new KeyValuePair<>(nomes,contatoEscolaList);
    }

    /**
     * Keeps one CameraStatus row per questionnaire id, inserting it the first time and updating it
     * afterwards.
     */
    public void cameraStatus() {
        CameraStatus cameraStatus = getCameraStatus();
        if (cameraStatus == null) {
            cameraStatus = new CameraStatus();
            cameraStatus.setQuestionarioId(getId());
            cameraStatus.insert();
        } else {
            cameraStatus.update();
        }
    }

    private CameraStatus getCameraStatus() {
        try {
            QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
            // unique() throws when more than one row has this id. The catch below then returns
            // null, and cameraStatus() inserts another row.
            queryBuilder.where(CameraStatusDao.Properties.QuestionarioId.eq(getId()));
            return queryBuilder.unique();
        } catch (DaoException daoException) {
            return null;
        }
    }

    /**
     * Uses list() rather than unique() so that every row for this id is removed, even when there
     * are several.
     */
    public void deleteCameraStatus() {
        QueryBuilder<CameraStatus> queryBuilder = daoSession.getCameraStatusDao().queryBuilder();
        queryBuilder.where(CameraStatusDao.Properties.QuestionarioId.eq(getId()));
        List<CameraStatus> cameraStatusList = queryBuilder.list();
        for (CameraStatus cameraStatus : cameraStatusList) {
            cameraStatus.delete();
        }
    }

    /**
     * Inserts or updates one AvaliacaoClienteQuestionario row for this questionnaire. Any
     * exception is swallowed, so the caller cannot tell whether the answer was stored. That
     * includes a null argument, or more than one row matching, which makes greenDAO's unique()
     * throw.
     */
    public void saveRelatorioQuestionario(UtilPresenter upPresenter, AvaliacaoCliente avaliacaoCliente, AreaFuncionalidade af,
                                          Formulario formulario, Cliente cliente, KeyValuePair<String, String> kv,
                                          QuestionarioCriterio qc) {
        try{

            AvaliacaoClienteQuestionario acq = null;

            QueryBuilder<AvaliacaoClienteQuestionario> qb = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            // These where calls are ANDed. The five columns together identify one answer row.
            // avaliacaoCliente is not part of the key, so an existing row keeps the evaluation it
            // was first saved under.
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            acq = qb.unique();

            if(acq == null){
                AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioNovo = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionarioNovo.setAtivo(true);
                avaliacaoClienteQuestionarioNovo.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioNovo.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioNovo.setDataPreenchimento(upPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioNovo.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionarioNovo.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioNovo.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioNovo.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioNovo.setObservacao("");
                avaliacaoClienteQuestionarioNovo.setGUID(upPresenter.getGUID());
                avaliacaoClienteQuestionarioNovo.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionarioNovo.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionarioNovo.setQuestionario(getNome());
                avaliacaoClienteQuestionarioNovo.setIdQuestionario(getIdCodigo());
                // A null criterion is written as explicit nulls, so the insert and update paths
                // leave the row in the same state.
                if(qc != null){

                    avaliacaoClienteQuestionarioNovo.setIdCriterio(qc.getIdCriterio());
                    avaliacaoClienteQuestionarioNovo.setCriterio(qc.getCriterio());
                    avaliacaoClienteQuestionarioNovo.setIdQuestionarioCriterio(qc.getIdCodigo());
                    avaliacaoClienteQuestionarioNovo.setIdTipoCriterio(qc.getIdTipoCriterio());
                    avaliacaoClienteQuestionarioNovo.setCriterioDescricao(qc.getDescricao());
                    avaliacaoClienteQuestionarioNovo.setCorreta(qc.getCorreta());

                }else{

                    avaliacaoClienteQuestionarioNovo.setIdCriterio(null);
                    avaliacaoClienteQuestionarioNovo.setCriterio(null);
                    avaliacaoClienteQuestionarioNovo.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionarioNovo.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionarioNovo.setCriterioDescricao(null);
                    avaliacaoClienteQuestionarioNovo.setCorreta(null);

                }
                avaliacaoClienteQuestionarioNovo.setIdCliente(cliente.getIdCodigo());
                // The pair's key is the answer and its value is the action taken on it.
                avaliacaoClienteQuestionarioNovo.setResposta(kv.getKey());
                avaliacaoClienteQuestionarioNovo.setRespostaAcao(kv.getValue());
                avaliacaoClienteQuestionarioNovo.insert(avaliacaoClienteQuestionarioNovo);
            }else{

                if(qc != null){

                    acq.setIdCriterio(qc.getIdCriterio());
                    acq.setCriterio(qc.getCriterio());
                    acq.setIdQuestionarioCriterio(qc.getIdCodigo());
                    acq.setIdTipoCriterio(qc.getIdTipoCriterio());
                    acq.setCriterioDescricao(qc.getDescricao());
                    acq.setCorreta(qc.getCorreta());

                }else{

                    acq.setIdCriterio(null);
                    acq.setCriterio(null);
                    acq.setIdQuestionarioCriterio(null);
                    acq.setIdTipoCriterio(null);
                    acq.setCriterioDescricao(null);
                    acq.setCorreta(null);

                }
                // The update path rewrites only the criterion fields and the answer. Dates, GUID,
                // Observacao and the evaluation ids keep the values from the first insert.
                acq.setResposta(kv.getKey());
                acq.setRespostaAcao(kv.getValue());
                acq.update();
            }
        }catch(Exception e){}
    }

    /**
     * Looks up by the questionario argument, not by this instance. Returns null when nothing
     * matches. Exceptions from unique() are not caught here.
     */
    public AvaliacaoImagem getAvaliacaoImagem(AreaFuncionalidade af, Cliente cliente, Formulario formulario, Questionario questionario) {

        QueryBuilder<AvaliacaoImagem> qb = daoSession.getAvaliacaoImagemDao().queryBuilder();
        qb.where(AvaliacaoImagemDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        qb.where(AvaliacaoImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        qb.where(AvaliacaoImagemDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
        qb.where(AvaliacaoImagemDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
        qb.where(AvaliacaoImagemDao.Properties.IdQuestionario.eq(questionario.getIdCodigo()));
        return  qb.unique();
    }

    /**
     * Makes sure a Processo, ProcessoAtividade and ProcessoAtividadeQuestionario exist for this
     * controlador, stores the answer, then replaces the item rows with umeList. It returns
     * isReturn false on success and true with a message on any exception. Rows written before the
     * failure stay written, because nothing here runs in a transaction.
     */
    public TreatmentObtarix setUsuarioMultiplaEscolhaProcessoAtividadeQuestionarioItem(UtilPresenter upPresenter, LoadObjectPresenter lo,
                                                                                     GoogleApiHelper googleApiHelper, AreaFuncionalidade af, Formulario formulario, Double valor, String resposta,
                                                                                     String respostaAcao, Controlador controlador, Atividade atividade, Processo processo, QuestionarioCriterio qc,
                                                                                     List<UsuarioMultiplaEscolha> umeList) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{

            // Without a processo, one is looked up by area and controlador GUID, and created with
            // status INICIADO if none exists. An existing Processo found by the query leaves
            // controlador unchanged.
            if(processo == null){
                QueryBuilder<Processo> qbP = daoSession.getProcessoDao().queryBuilder();
                qbP.where(ProcessoDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
                qbP.where(ProcessoDao.Properties.Controlador.eq(controlador.getGUID()));
                processo = qbP.unique();
                if(processo == null){
                    processo = new Processo();
                    processo.setAtivo(true);
                    processo.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                    processo.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                    processo.setGUID(upPresenter.getGUID());
                    processo.setIdEmpresa((lo.getEstrutura().getUsuarioLogado().getIdEmpresa()));
                    processo.setIdUsuario((lo.getEstrutura().getUsuarioLogado().getIdUsuario()));
                    processo.setVersaoApp(upPresenter.versionNameApp());
                    processo.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                    processo.setControlador(controlador.getGUID());
                    processo.setStatus(EnumStatusEnvioProcessoAtividade.INICIADO.getType());
                    processo.insert();
                    controlador.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                    controlador.setIdFormulario(formulario.getIdCodigo());
                    controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                    controlador.setIdQuestionario((getIdCodigo()));
                    controlador.setGUID(controlador.getGUID());
                    // The controlador is tied to its processo through the processo GUID, not its
                    // database id.
                    controlador.setCodigo(processo.getGUID());
                    controlador.setIdTipoIndicador(getIdTipoIndicador());
                    controlador.setAtivo(true);
                    controlador.update();
                    // Reloads the controlador from the database after the update.
                    controlador.refresh();
                }
            }else{
                processo.setAtivo(true);
                processo.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                processo.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                processo.setIdEmpresa((lo.getEstrutura().getUsuarioLogado().getIdEmpresa()));
                processo.setIdUsuario((lo.getEstrutura().getUsuarioLogado().getIdUsuario()));
                processo.setVersaoApp(upPresenter.versionNameApp());
                processo.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                processo.setControlador(controlador.getGUID());

                controlador.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario((getIdCodigo()));
                controlador.setGUID(controlador.getGUID());
                controlador.setCodigo(processo.getGUID());
                controlador.setIdTipoIndicador(getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                controlador.refresh();
            }

            ProcessoAtividade processoAtividade = null;
            // Keyed only by area and controlador GUID, so each controlador has at most one
            // ProcessoAtividade per area, whichever atividade is passed.
            QueryBuilder<ProcessoAtividade> qbPA = daoSession.getProcessoAtividadeDao().queryBuilder();
            qbPA.where(ProcessoAtividadeDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
            qbPA.where(ProcessoAtividadeDao.Properties.Controlador.eq(controlador.getGUID()));
            processoAtividade = qbPA.unique();
            if(processoAtividade == null){
                processoAtividade = new ProcessoAtividade();
                processoAtividade.setAtivo(true);
                processoAtividade.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                processoAtividade.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                processoAtividade.setIdCodigo(null);
                processoAtividade.setIdAtividade(atividade.getIdCodigo());
                processoAtividade.setIdCliente(null);
                processoAtividade.setIdProcesso(null);
                processoAtividade.setIdTipoLocalizacao(EnumTipoLocalizacao.CHECK_IN.getType());
                processoAtividade.setIdUsuario((lo.getEstrutura().getUsuarioLogado().getIdUsuario()));
                // Both IMEI slots are read unconditionally. A JSON array with fewer than two
                // entries throws, and this method then returns isReturn true.
                processoAtividade.setImeiPrimario(upPresenter.getJsonArray().get(0).toString());
                processoAtividade.setImeiSecundario(upPresenter.getJsonArray().get(1).toString());
                // Without a location fix, every position field is stored as null rather than as
                // zeros.
                if(googleApiHelper.getNLocation().getIsLocation()){
                    processoAtividade.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    processoAtividade.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    processoAtividade.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    processoAtividade.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    processoAtividade.setVelocidade(upPresenter.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                }else{
                    processoAtividade.setLatitude(null);
                    processoAtividade.setLongitude(null);
                    processoAtividade.setPrecisao(null);
                    processoAtividade.setVelocidade(null);
                    processoAtividade.setAltitude(null);
                }
                processoAtividade.setStatusBateria(upPresenter.getBatteryManager());
                processoAtividade.setStatusRede(upPresenter.getCheckNetworkStatus().getMensagem());
                processoAtividade.setTempo(upPresenter.getSimpleDateFormatISO());
                processoAtividade.setNomeEquipamento(upPresenter.getNomeEquipamento());
                processoAtividade.setNumeroTelefone(upPresenter.getNumberPhone());
                processoAtividade.setGUID(upPresenter.getGUID());
                processoAtividade.setIdTipoAreaFuncionalidade(af.getIdTipoAreaFuncionalidade());
                processoAtividade.setProcessoId(processo.getId());
                processoAtividade.setControlador(controlador.getGUID());
                processoAtividade.setOrdem(atividade.getOrdem());
                processoAtividade.insert();

            }else{
                processoAtividade.setProcessoId(processo.getId());
            }

            ProcessoAtividadeQuestionario processoAtividadeQuestionario = null;
            QueryBuilder<ProcessoAtividadeQuestionario> qbPAQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(af.getIdTipoAreaFuncionalidade()));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq((getIdCodigo())));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdProcessoAtividade.eq(processoAtividade.getIdAtividade()));
            qbPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            processoAtividadeQuestionario = qbPAQ.unique();

            if(processoAtividadeQuestionario == null){

                processoAtividadeQuestionario = new ProcessoAtividadeQuestionario();
                processoAtividadeQuestionario.setAtivo(true);
                processoAtividadeQuestionario.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                processoAtividadeQuestionario.setIdCodigo(null);
                processoAtividadeQuestionario.setGUID(upPresenter.getGUID());
                processoAtividadeQuestionario.setIdProcessoAtividade(processoAtividade.getIdAtividade());
                processoAtividadeQuestionario.setIdTipoIndicador(null);
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());
                processoAtividadeQuestionario.setControlador(controlador.getGUID());
                processoAtividadeQuestionario.setIdQuestionario(getIdCodigo());
                processoAtividadeQuestionario.setQuestionario(getNome());
                processoAtividadeQuestionario.setIdFormulario(formulario.getIdCodigo());
                processoAtividadeQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                processoAtividadeQuestionario.setIdTipoAreaFuncionalidade((af.getIdTipoAreaFuncionalidade()));
                if(qc != null){

                    processoAtividadeQuestionario.setIdCriterio(qc.getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(qc.getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(qc.getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(qc.getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(qc.getDescricao());
                    processoAtividadeQuestionario.setCorreta(qc.getCorreta());
                    // Nota is set only when the row is created. The update path does not change
                    // it.
                    processoAtividadeQuestionario.setNota(qc.getPontuacao());

                }else{

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);
                    processoAtividadeQuestionario.setNota(null);

                }

                // A numeric value takes precedence over the text answer and is stored via
                // Double.toString. For example, 7 becomes "7.0" and 10000000 becomes "1.0E7".
                if(valor != null){
                    processoAtividadeQuestionario.setResposta(valor.toString());
                }else{
                    processoAtividadeQuestionario.setResposta(resposta);
                }
                processoAtividadeQuestionario.setRespostaAcao(respostaAcao);
                processoAtividadeQuestionario.insert();
            }else{
                processoAtividadeQuestionario.setProcessoAtividadeId(processoAtividade.getId());
                if(qc != null){

                    processoAtividadeQuestionario.setIdCriterio(qc.getIdCriterio());
                    processoAtividadeQuestionario.setCriterio(qc.getCriterio());
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(qc.getIdCodigo());
                    processoAtividadeQuestionario.setIdTipoCriterio(qc.getIdTipoCriterio());
                    processoAtividadeQuestionario.setCriterioDescricao(qc.getDescricao());
                    processoAtividadeQuestionario.setCorreta(qc.getCorreta());

                }else{

                    processoAtividadeQuestionario.setIdCriterio(null);
                    processoAtividadeQuestionario.setCriterio(null);
                    processoAtividadeQuestionario.setIdQuestionarioCriterio(null);
                    processoAtividadeQuestionario.setIdTipoCriterio(null);
                    processoAtividadeQuestionario.setCriterioDescricao(null);
                    processoAtividadeQuestionario.setCorreta(null);

                }

                if(valor != null){
                    processoAtividadeQuestionario.setResposta(valor.toString());
                }else{
                    processoAtividadeQuestionario.setResposta(resposta);
                }
                processoAtividadeQuestionario.setRespostaAcao(respostaAcao);
                processoAtividadeQuestionario.update();
            }
            // The reset drops greenDAO's cached to-many list, so the getter reloads it from the
            // database. Every existing item is then deleted, so umeList replaces the items rather
            // than adding to them. An empty list leaves none, and a null list throws after the
            // parent rows are saved.
            processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();
            processoAtividadeQuestionario.deleteAll(processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemList());
            for(UsuarioMultiplaEscolha ume :umeList){
                ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem = new ProcessoAtividadeQuestionarioItem();
                processoAtividadeQuestionarioItem.setAtivo(true);
                processoAtividadeQuestionarioItem.setDataAtualizacao(upPresenter.getSimpleDateTimeFormat());
                processoAtividadeQuestionarioItem.setDataInclusao(upPresenter.getSimpleDateTimeFormat());
                // IdCodigo and IdUsuario both take the chosen user's idCodigo.
                processoAtividadeQuestionarioItem.setIdCodigo(ume.getIdCodigo());
                processoAtividadeQuestionarioItem.setGUID(upPresenter.getGUID());
                processoAtividadeQuestionarioItem.setIdCriterio(null);
                processoAtividadeQuestionarioItem.setIdItem(null);
                processoAtividadeQuestionarioItem.setControlador(processoAtividadeQuestionario.getControlador());
                processoAtividadeQuestionarioItem.setResposta(ume.getNome());
                processoAtividadeQuestionarioItem.setIdUsuario(ume.getIdCodigo());
                // Each item points to its parent both by GUID and by local id. The parent was
                // inserted or updated above, so getId() is set.
                processoAtividadeQuestionarioItem.setProcessoAtividadeQuestionarioGUID(processoAtividadeQuestionario.getGUID());
                processoAtividadeQuestionarioItem.setProcessoAtividadeQuestionarioId(processoAtividadeQuestionario.getId());
                processoAtividadeQuestionarioItem.insert();
                processoAtividadeQuestionarioItem.refresh();
            }

            // isReturn false signals success, with an empty message.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");

        }catch(Exception ex){

            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));

        }
        return treatmentObtarix;
    }

    ////////////////////////////////////////////// USUARIO MULTIPLA ESCOLHA ////////////////////////////////////////////////////////////////
    public List<UsuarioMultiplaEscolha> getUsuarioMultiplaEscolhaProcessoAtividadeQuestionarioItem(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador) {

        List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhaList = new ArrayList<>();

        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderPAQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilderPAQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilderPAQ.list();

        for (ProcessoAtividadeQuestionario processoAtividadeQuestionario : processoAtividadeQuestionarios) {
            // Forces the cached item list to be reloaded from the database, so items saved since
            // the last read are included.
            processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();

            for (ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem : processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemProcessoAtividadeQuestionarioGUID()) {
                UsuarioMultiplaEscolha usuarioMultiplaEscolha = processoAtividadeQuestionarioItem.getUsuarioMultiplaEscolha();
                if (usuarioMultiplaEscolha != null) {
                    usuarioMultiplaEscolhaList.add(usuarioMultiplaEscolha);
                }
            }
        }
        return usuarioMultiplaEscolhaList;
    }

    /**
     * Saves the chosen users as this questionnaire's answer. It finds or creates the avaliacao and
     * the avaliacaoQuestionario for this area, form and controlador, then replaces all of its
     * items. Any exception, including one from unique() finding more than one row, is caught at
     * the end and returned in the treatmentObtarix. Rows inserted before the failure are
     * kept.
     */
    public TreatmentObtarix setUsuarioMultiplaEscolhaAvaliacaoQuestionarioItem(LoadObjectPresenter loadObjectPresenter, AreaFuncionalidade areaFuncionalidade, Formulario formulario, QuestionarioCriterio questionarioCriterio, Controlador controlador, UtilPresenter presenterUtil, GoogleApiHelper googleApiHelper, List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            //Recuperar a avaliacao com idTipoAreaFuncionalida e o controlador
            QueryBuilder<Avaliacao> queryBuilderA = daoSession.getAvaliacaoDao().queryBuilder();
            queryBuilderA.where(AvaliacaoDao.Properties.IdTipo.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilderA.where(AvaliacaoDao.Properties.Controlador.eq(controlador.getGUID()));
            // Only one avaliacao per area type and controlador is expected. A duplicate makes
            // unique() throw, and nothing is saved.
            Avaliacao avaliacao = queryBuilderA.unique();

            if (avaliacao == null) {

                avaliacao = new Avaliacao();
                avaliacao.setAtivo(true);
                avaliacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setIdCodigo(null);
                avaliacao.setDataEnvio(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setDataRealizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacao.setGUID(presenterUtil.getGUID());
                avaliacao.setIdCargoExecutor(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdDiretor(null);
                avaliacao.setIdDiretoria(loadObjectPresenter.getEstrutura().getUsuarioDiretoria(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdDiretoria());
                avaliacao.setIdRegional(loadObjectPresenter.getEstrutura().getUsuarioRegional(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdRegional());
                avaliacao.setIdFilial(loadObjectPresenter.getEstrutura().getUsuarioFilial(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario()).getIdFilial());
                avaliacao.setIdExecutor(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setIdFormulario(null);
                avaliacao.setIdGerenteFilial(null);
                avaliacao.setIdGerenteRegional(null);
                avaliacao.setIdJsonRetorno(null);
                avaliacao.setIdSupervisor(loadObjectPresenter.getIdSupervisor());
                avaliacao.setIdTipo(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacao.setIdVendedor(null);
                avaliacao.setIdVersaoApp(presenterUtil.versionApp().toString());
                avaliacao.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacao.setIdEmpresa(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacao.setIdSubordinado(null);
                avaliacao.setIdAvaliado(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
                avaliacao.setObservacao("");
                avaliacao.setIdCargoAvaliado(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdCargo());
                avaliacao.setIdCliente(null);
                avaliacao.setControlador(controlador.getGUID());
                avaliacao.setIdFormulario(formulario.getIdCodigo());

                // Insert before building the location: greenDAO assigns the key on insert, and
                // avaliacao.getId() is read below to link the location row.
                avaliacao.insert();

                //Criar a localizacao do checkIn da avaliacao
                AvaliacaoLocalizacao avaliacaoLocalizacao = new AvaliacaoLocalizacao();
                avaliacaoLocalizacao.setAtivo(true);
                avaliacaoLocalizacao.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoLocalizacao.setIdCodigo(null);
                avaliacaoLocalizacao.setIdEmpresa(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdEmpresa());
                avaliacaoLocalizacao.setIdJsonRetorno(null);
                avaliacaoLocalizacao.setIdUsuario(loadObjectPresenter.getEstrutura().getUsuarioLogado().getIdUsuario());
                // Without a location fix, every coordinate, accuracy, altitude and speed field is
                // stored as null, not as zero.
                if (googleApiHelper.getNLocation().getIsLocation()) {
                    avaliacaoLocalizacao.setLatitude(googleApiHelper.getNLocation().getLocation().getLatitude());
                    avaliacaoLocalizacao.setLongitude(googleApiHelper.getNLocation().getLocation().getLongitude());
                    avaliacaoLocalizacao.setPrecisao(String.valueOf(googleApiHelper.getNLocation().getLocation().getAccuracy()));
                    avaliacaoLocalizacao.setAltitude(String.valueOf(googleApiHelper.getNLocation().getLocation().getAltitude()));
                    avaliacaoLocalizacao.setVelocidade(presenterUtil.speed(googleApiHelper.getNLocation().getLocation().getSpeed()));
                } else {
                    avaliacaoLocalizacao.setLatitude(null);
                    avaliacaoLocalizacao.setLongitude(null);
                    avaliacaoLocalizacao.setPrecisao(null);
                    avaliacaoLocalizacao.setVelocidade(null);
                    avaliacaoLocalizacao.setAltitude(null);
                }
                avaliacaoLocalizacao.setStatusBateria(presenterUtil.getBatteryManager());
                avaliacaoLocalizacao.setStatusRede(presenterUtil.getCheckNetworkStatus().getMensagem());
                // Indexes 0 and 1 must both exist in the array. Otherwise the exception jumps to
                // the catch at the end, and the avaliacao inserted above stays without its
                // check-in location.
                avaliacaoLocalizacao.setImeiPrimario(presenterUtil.getJsonArray().get(0).toString());
                avaliacaoLocalizacao.setImeiSecundario(presenterUtil.getJsonArray().get(1).toString());
                avaliacaoLocalizacao.setTempo(presenterUtil.getSimpleDateFormatISO());
                avaliacaoLocalizacao.setNomeEquipamento(presenterUtil.getNomeEquipamento());
                avaliacaoLocalizacao.setNumeroTelefone(presenterUtil.getNumberPhone());
                avaliacaoLocalizacao.setIdCliente(null);
                avaliacaoLocalizacao.setIdTipoLocalizacao(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()));
                avaliacaoLocalizacao.setIdTipoFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade().toString());
                avaliacaoLocalizacao.setStatus(null);
                avaliacaoLocalizacao.setAvaliacaoId(avaliacao.getId());

                avaliacaoLocalizacao.insert();
            }

            //Recuperar Avalicao Questionario para poder salvar os questionario
            QueryBuilder<AvaliacaoQuestionario> queryBuilder = daoSession.getAvaliacaoQuestionarioDao().queryBuilder();
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
            queryBuilder.where(AvaliacaoQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
            // greenDAO unique() returns null when nothing matches and throws when more than one
            // row matches. The catch below handles the throw.
            AvaliacaoQuestionario avaliacaoQuestionario = queryBuilder.unique();

            if (avaliacaoQuestionario == null) {

                avaliacaoQuestionario = new AvaliacaoQuestionario();
                avaliacaoQuestionario.setAtivo(true);
                avaliacaoQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionario.setIdAvaliacao(avaliacao.getIdAvaliado());
                avaliacaoQuestionario.setAvaliacaoId(avaliacao.getId());
                avaliacaoQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoQuestionario.setObservacao("");
                avaliacaoQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoQuestionario.setIdTipoIndicador(this.getIdTipoIndicador());
                avaliacaoQuestionario.setIdQuestionario(this.getIdCodigo());
                avaliacaoQuestionario.setQuestionario(this.getNome());
                avaliacaoQuestionario.setControlador(controlador.getGUID());

                // A null criterion clears every criterion field. The stored answers are cleared in
                // both the new and the existing case.
                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                avaliacaoQuestionario.setResposta(null);
                avaliacaoQuestionario.setRespostaAcao(null);

                // insert() returns the new row key, which the controlador keeps to point at this
                // avaliacaoQuestionario.
                Long id = avaliacaoQuestionario.insert();
                // The controlador is updated only when the avaliacaoQuestionario is first created.
                // Later calls take the else branch and leave it unchanged.
                controlador.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                controlador.setIdFormulario(formulario.getIdCodigo());
                controlador.setIdTipoFormulario(formulario.getIdTipoFormulario());
                controlador.setIdQuestionario(this.getIdCodigo());
                controlador.setGUID(controlador.getGUID());
                controlador.setIdAvaliacaoClienteQuestionario(id);
                controlador.setIdTipoIndicador(this.getIdTipoIndicador());
                controlador.setAtivo(true);
                controlador.update();
                // Reload the entity from the database so its in-memory state matches the row just
                // written.
                controlador.refresh();
            } else {
                if (questionarioCriterio != null) {
                    avaliacaoQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoQuestionario.setIdCriterio(null);
                    avaliacaoQuestionario.setCriterio(null);
                    avaliacaoQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoQuestionario.setIdTipoCriterio(null);
                    avaliacaoQuestionario.setCriterioDescricao(null);
                    avaliacaoQuestionario.setCorreta(null);
                }
                avaliacaoQuestionario.setResposta(null);
                avaliacaoQuestionario.setRespostaAcao(null);
                avaliacaoQuestionario.update();
            }

            //deletar Avaliacao Questionario Item
            avaliacaoQuestionario.resetAvaliacaoQuestionarioItemList();
            avaliacaoQuestionario.deleteAll(avaliacaoQuestionario.getAvaliacaoQuestionarioItemList());

            //Depois de deletado pode salvar os dados recebidos
            for (UsuarioMultiplaEscolha usuarioMultiplaEscolha : usuarioMultiplaEscolhas) {
                AvaliacaoQuestionarioItem avaliacaoQuestionarioItem = new AvaliacaoQuestionarioItem();
                avaliacaoQuestionarioItem.setAtivo(true);
                avaliacaoQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoQuestionarioItem.setIdCodigo(null);
                avaliacaoQuestionarioItem.setGUID(presenterUtil.getGUID());
                avaliacaoQuestionarioItem.setIdCriterio(null);
                avaliacaoQuestionarioItem.setIdItem(null);
                avaliacaoQuestionarioItem.setIdUsuario(usuarioMultiplaEscolha.getIdCodigo());
                avaliacaoQuestionarioItem.setResposta(usuarioMultiplaEscolha.getNome());
                avaliacaoQuestionarioItem.setAvaliacaoQuestionarioId(avaliacaoQuestionario.getId());

                avaliacaoQuestionarioItem.insert();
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
     * Returns the single active rule of the given type. It returns null both when there is none
     * and when more than one matches, because unique() throws in the second case and the catch
     * swallows it.
     */
    public Regra getRegra(EnumTipoRegra enumTipoRegra) {
        try {
            QueryBuilder<Regra> queryBuilder = daoSession.getRegraDao().queryBuilder();
            queryBuilder.where(RegraDao.Properties.IdTipoRegra.eq(enumTipoRegra.getType()));
            queryBuilder.where(RegraDao.Properties.Ativo.eq(EnumTrueFalse.TRUE.isValue()));
            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a text answer for each matching record, using the first present value in this order:
     * respostaAcao, resposta, the item answers, criterio, then a photo notice. Answers from
     * consecutive records are concatenated. Returns "" when no record matches.
     */
    public String getRespostaAtividadeQuestionario(AreaFuncionalidade areaFuncionalidade, Formulario formulario, Controlador controlador, Processo processo, Atividade atividade) {
        StringBuilder builder = new StringBuilder();
        //FOTO
        QueryBuilder<AtividadeImagem> queryBuilderI = daoSession.getAtividadeImagemDao().queryBuilder();
        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(AtividadeImagemDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilderI.where(AtividadeImagemDao.Properties.Controlador.eq(controlador.getGUID()));
        List<AtividadeImagem> atividadeImagems = queryBuilderI.list();

        //PROCESSO ATIVIDADE QUESTIONARIO - COM AREA FUNCIONALIDADE E QUESTIONARIO
        QueryBuilder<ProcessoAtividadeQuestionario> queryBuilderQ = daoSession.getProcessoAtividadeQuestionarioDao().queryBuilder();
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.IdQuestionario.eq(this.getIdCodigo()));
        queryBuilderQ.where(ProcessoAtividadeQuestionarioDao.Properties.Controlador.eq(controlador.getGUID()));
        List<ProcessoAtividadeQuestionario> processoAtividadeQuestionarios = queryBuilderQ.list();

        if (!processoAtividadeQuestionarios.isEmpty()) {
            for (int i = 0; i < processoAtividadeQuestionarios.size(); i++) {
                ProcessoAtividadeQuestionario processoAtividadeQuestionario = processoAtividadeQuestionarios.get(i);
                processoAtividadeQuestionario.resetProcessoAtividadeQuestionarioItemList();
                List<ProcessoAtividadeQuestionarioItem> processoAtividadeQuestionarioItems = processoAtividadeQuestionario.getProcessoAtividadeQuestionarioItemProcessoAtividadeQuestionarioGUID();

                if (processoAtividadeQuestionario.getRespostaAcao() != null) {
                    builder.append(processoAtividadeQuestionario.getRespostaAcao());
                } else if (processoAtividadeQuestionario.getResposta() != null) {
                    builder.append(processoAtividadeQuestionario.getResposta());
                } else if (!processoAtividadeQuestionarioItems.isEmpty()) {
                    // Items are joined with ", " and nothing follows the last one. For example,
                    // items "A", "B" and "C" give "A, B, C".
                    for (int size = 0; size < processoAtividadeQuestionarioItems.size(); size++) {
                        ProcessoAtividadeQuestionarioItem processoAtividadeQuestionarioItem = processoAtividadeQuestionarioItems.get(size);
                        builder.append(processoAtividadeQuestionarioItem.getResposta());
                        if (size != processoAtividadeQuestionarioItems.size() - 1) {
                            builder.append(", ");
                        }
                    }
                } else if (processoAtividadeQuestionario.getCriterio() != null) {
                    builder.append(processoAtividadeQuestionario.getCriterio());
                    // Only the criterio branch adds a separator between records, and only when
                    // this record is not the last. Two criteria "X" and "Y" give "X, Y".
                    if (i != processoAtividadeQuestionarios.size() - 1) {
                        builder.append(", ");
                    }
                } else if (!atividadeImagems.isEmpty()) {
                    // This notice is appended once for each record that has no other answer. With
                    // two such records it appears twice.
                    builder.append("Foto(s) inserida(s).");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Saves the chosen users as this questionnaire's answer for one client, form and area. It
     * finds or creates the questionnaire row, sets or clears its criterion, then replaces the
     * row's items with one item per user. Errors come back in the returned TreatmentObtarix instead
     * of being thrown.
     */
    public TreatmentObtarix setUsuarioMultiplaEscolhaAvaliacaoClienteQuestionarioItem(
            AreaFuncionalidade areaFuncionalidade,
            Cliente cliente, Formulario formulario,
            UtilPresenter presenterUtil,
            AvaliacaoCliente avaliacaoCliente,
            QuestionarioCriterio questionarioCriterio,
            List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // None of this runs in a transaction, so an exception partway through leaves in place
        // whatever rows were already written or deleted.
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = null;
            org.greenrobot.greendao.query.QueryBuilder qb = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            // The five conditions above act as the key for a single questionnaire row; unique()
            // throws if two rows match, and the catch below turns that into an error result.
            avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) qb.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(presenterUtil.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionario.setQuestionario(getNome());
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                // The answer is not kept on the questionnaire row; each chosen user becomes one
                // item below.
                avaliacaoClienteQuestionario.setResposta(null);
                avaliacaoClienteQuestionario.setRespostaAcao(null);
                avaliacaoClienteQuestionario.insertOrReplace();
            } else {
                // An existing row keeps its dates, GUID, observation and parent link; only the
                // criterion fields and the answers are overwritten.
                if (questionarioCriterio != null) {
                    avaliacaoClienteQuestionario.setIdCriterio(questionarioCriterio.getIdCriterio());
                    avaliacaoClienteQuestionario.setCriterio(questionarioCriterio.getCriterio());
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(questionarioCriterio.getIdCodigo());
                    avaliacaoClienteQuestionario.setIdTipoCriterio(questionarioCriterio.getIdTipoCriterio());
                    avaliacaoClienteQuestionario.setCriterioDescricao(questionarioCriterio.getDescricao());
                    avaliacaoClienteQuestionario.setCorreta(questionarioCriterio.getCorreta());
                } else {
                    avaliacaoClienteQuestionario.setIdCriterio(null);
                    avaliacaoClienteQuestionario.setCriterio(null);
                    avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                    avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                    avaliacaoClienteQuestionario.setCriterioDescricao(null);
                    avaliacaoClienteQuestionario.setCorreta(null);
                }
                avaliacaoClienteQuestionario.setResposta(null);
                avaliacaoClienteQuestionario.setRespostaAcao(null);
                avaliacaoClienteQuestionario.update();
            }
            // The cached item list is reset first so the getter below reloads the items from the
            // database; otherwise a list cached earlier on this entity would be deleted instead of
            // the current rows.
            avaliacaoClienteQuestionario.resetAvaliacaoClienteQuestionarioItemList();
            // All existing items are removed before the loop, so the stored set always matches
            // usuarioMultiplaEscolhas; an empty list leaves the questionnaire with no items.
            avaliacaoClienteQuestionario.deleteAll(avaliacaoClienteQuestionario.getAvaliacaoClienteQuestionarioItemList());
            for (UsuarioMultiplaEscolha usuarioMultiplaEscolha : usuarioMultiplaEscolhas) {
                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = new AvaliacaoClienteQuestionarioItem();
                avaliacaoClienteQuestionarioItem.setAtivo(true);
                avaliacaoClienteQuestionarioItem.setDataAtualizacao(presenterUtil.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionarioItem.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
                // Items carry the parent's GUID rather than one of their own.
                avaliacaoClienteQuestionarioItem.setGUID(avaliacaoClienteQuestionario.getGUID());
                avaliacaoClienteQuestionarioItem.setIdAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdTipoAvaliacaoClienteQuestionario(null);
                avaliacaoClienteQuestionarioItem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionarioItem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionarioItem.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setIdFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdTipoFormularioPai(null);
                avaliacaoClienteQuestionarioItem.setIdQuestionario(getIdCodigo());
                // The parent id is assigned only by the insertOrReplace() or update() above, so
                // those writes must stay ahead of this loop.
                avaliacaoClienteQuestionarioItem.setAvaliacaoClienteQuestionarioId(avaliacaoClienteQuestionario.getId());
                // Without a criterion the item has no description and no criterion id.
                avaliacaoClienteQuestionarioItem.setDescricaoItem(questionarioCriterio != null ? questionarioCriterio.getCriterio() : null);
                avaliacaoClienteQuestionarioItem.setIdCriterio(questionarioCriterio != null ? questionarioCriterio.getIdCriterio() : null);
                avaliacaoClienteQuestionarioItem.setIdUsuario(usuarioMultiplaEscolha.getIdCodigo());
                avaliacaoClienteQuestionarioItem.setResposta(usuarioMultiplaEscolha.getNome());
                avaliacaoClienteQuestionarioItem.setIsProdutoPresente(true);
                avaliacaoClienteQuestionarioItem.setIdTipoNegociacaoDivulgacaoProduto(null);
                avaliacaoClienteQuestionarioItem.setIdPosicaoDivulgacaoProduto(null);
                avaliacaoClienteQuestionarioItem.insert();
            }
            // isReturn false marks success; true marks failure and carries a message built from
            // the exception.
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        return treatmentObtarix;
    }


    /**
     * Finds or creates the questionnaire row for the signature and never changes an existing row.
     * It then creates and inserts an AvaliacaoImagem only when none is passed in.
     */
    public AvaliacaoImagem saveAvaliacaoClienteQuestionarioAssinatura(UsuarioLogado usuarioLogado, AreaFuncionalidade areaFuncionalidade,
                                                                      Cliente cliente,
                                                                      Formulario formulario, UtilPresenter utilPresenter, Avaliacao avaliacao,
                                                                      AvaliacaoCliente avaliacaoCliente, AvaliacaoImagem avaliacaoImagem) {
        try {
            AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = null;
            DaoSession daoSession = ObtarixApplication.getDaoSession();
            org.greenrobot.greendao.query.QueryBuilder qb = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(areaFuncionalidade.getIdTipoAreaFuncionalidade()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(cliente.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(formulario.getIdTipoFormulario()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(formulario.getIdCodigo()));
            qb.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getIdCodigo()));
            avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) qb.unique();
            if (avaliacaoClienteQuestionario == null) {
                avaliacaoClienteQuestionario = new AvaliacaoClienteQuestionario();
                avaliacaoClienteQuestionario.setAtivo(true);
                avaliacaoClienteQuestionario.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setDataPreenchimento(utilPresenter.getSimpleDateTimeFormat());
                avaliacaoClienteQuestionario.setIdAvaliacaoCliente(avaliacaoCliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoClienteQuestionario.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoClienteQuestionario.setIdFormulario(formulario.getIdCodigo());
                avaliacaoClienteQuestionario.setObservacao("");
                avaliacaoClienteQuestionario.setGUID(utilPresenter.getGUID());
                avaliacaoClienteQuestionario.setAvaliacaoClienteId(avaliacaoCliente.getId());
                avaliacaoClienteQuestionario.setIdTipoIndicador(getIdTipoIndicador());
                avaliacaoClienteQuestionario.setIdQuestionario(getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setIdCliente(cliente.getIdCodigo());
                avaliacaoClienteQuestionario.setIdCriterio(null);
                avaliacaoClienteQuestionario.setCriterio(null);
                avaliacaoClienteQuestionario.setIdQuestionarioCriterio(null);
                avaliacaoClienteQuestionario.setIdTipoCriterio(null);
                avaliacaoClienteQuestionario.setCriterioDescricao(null);
                avaliacaoClienteQuestionario.setCorreta(null);
                avaliacaoClienteQuestionario.setNota(null);
                avaliacaoClienteQuestionario.insertOrReplace();
            }
            if (avaliacaoImagem == null) {
                avaliacaoImagem = new AvaliacaoImagem();
                avaliacaoImagem.setIdTipoAreaFuncionalidade(areaFuncionalidade.getIdTipoAreaFuncionalidade());
                avaliacaoImagem.setIdCliente(cliente.getIdCodigo());
                avaliacaoImagem.setIdFormulario(formulario.getIdCodigo());
                avaliacaoImagem.setIdTipoFormulario(formulario.getIdTipoFormulario());
                avaliacaoImagem.setIdQuestionario(getIdCodigo());
                // A new image starts as INICIADO. It gets a fresh GUID of its own and is tied to
                // the avaliacao through that avaliacao's GUID.
                avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                avaliacaoImagem.setGUID(utilPresenter.getGUID());
                avaliacaoImagem.setGUIDAvaliacao(avaliacao.getGUID());
                avaliacaoImagem.setIdTipoAvaliacaoImagem(null);
                avaliacaoImagem.setIdUsuarioLogado(usuarioLogado.getIdUsuario());
                avaliacaoImagem.insert();
            }
            // An image passed in is returned unchanged.
            return avaliacaoImagem;
        } catch (Exception exception) {
            // Failures are not reported. The current value is returned: either the argument as
            // passed, which may be null, or the new image even if its insert() did not complete.
            return avaliacaoImagem;
        }
    }
}
