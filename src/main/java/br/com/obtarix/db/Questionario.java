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
            questionarioCriterio = (QuestionarioCriterio) daoSession.getQuestionarioCriterioDao().queryBuilder().where(QuestionarioCriterioDao.Properties.IdQuestionario.eq(idQuestionario), QuestionarioCriterioDao.Properties.IdCriterio.eq(idCriterio)).unique();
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
}
