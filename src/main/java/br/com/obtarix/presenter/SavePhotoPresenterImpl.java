package br.com.obtarix.presenter;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaClienteQuestionarioResposta;
import br.com.obtarix.db.RotaClienteQuestionarioRespostaDao;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.db.RotaImagemRespostaDao;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.util.enums.EnumStatusRoteiro;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Holds the context for saving a signature photo. Every field is filled only through its setter
 * and nothing is validated, so callers must set everything saveRotaClienteRespostaAssinatura reads
 * before calling it.
 */
public class SavePhotoPresenterImpl implements SavePhotoPresenter {

    public OnCallBackPhotoPresenter onCallBackPhotoPresenter;
    private AreaFuncionalidade areaFuncionalidade;
    private Formulario formulario;
    private Questionario questionario;
    private Avaliacao avaliacao;
    private Cliente cliente;
    private LoadObjectPresenter loadObjectPresenter;
    private GoogleApiHelper googleApiHelper;
    private AvaliacaoIdealRetorno avaliacaoIdealRetorno;
    private AvaliacaoCliente avaliacaoCliente;
    private RotaCliente rotaCliente;
    private RotaResposta rotaResposta;
    private ObjetoProduto objetoProduto;
    private Categoria categoria;
    private Atividade atividade;
    private Integer idUsuario;
    private Subordinado subordinado;
    private UsuarioLogado usuarioLogado;
    private Controlador controlador;
    private Processo processo;
    private QuestionarioCriterio questionarioCriterio;
    private Integer idCodigo;
    private UtilPresenter utilPresenter;
    private byte[] bytes;
    private Integer tipoIndicador;
    private String observacao;
    private RotaUsuario rotaUsuario;
    private String respostaAgrupada;
    private RotaClienteResposta rotaClienteResposta;
    private Integer tipoAvaliacaoImagem;
    private String GUID;
    private Atendimento atendimento;
    private LocalFacilities localFacilities;
    private RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa;
    private CategoriaSubCategoria categoriaSubCategoria;
    private SubCategoriaMarca subCategoriaMarca;
    private EnumTipoItemPesquisa enumTipoItemPesquisa;

    @Override
    public void setOnCallBackPhotoPresenter(OnCallBackPhotoPresenter onCallBackPhotoPresenter){
        this.onCallBackPhotoPresenter = onCallBackPhotoPresenter;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }
    @Override
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }
    @Override
    public AreaFuncionalidade getAreaFuncionalidade(){
        return areaFuncionalidade;
    }
    @Override
    public Formulario getFormulario(){
        return formulario;
    }
    @Override
    public Questionario getQuestionario(){
        return questionario;
    }
    @Override
    public Avaliacao getAvaliacao(){
        return avaliacao;
    }
    @Override
    public Cliente getCliente() {return cliente;}
    @Override
    public ObjetoProduto getObjetoProduto(){
        return objetoProduto;
    }
    @Override
    public void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade){
        this.areaFuncionalidade = areaFuncionalidade;
    }
    @Override
    public void setFormulario(Formulario formulario){
        this.formulario = formulario;
    }
    @Override
    public void setQuestionario(Questionario questionario){
        this.questionario = questionario;
    }
    @Override
    public void setAvaliacao(Avaliacao avaliacao){
        this.avaliacao = avaliacao;
    }
    @Override
    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }
    @Override
    public void setTipoAvaliacaoImagem(Integer tipoAvaliacaoImagem) {this.tipoAvaliacaoImagem = tipoAvaliacaoImagem;}
    @Override
    public void setbytes(byte[] bytes){
        this.bytes = bytes;
    }
    @Override
    public void setObjetoProduto(ObjetoProduto objetoProduto){
        this.objetoProduto = objetoProduto;
    }
    @Override
    public void setCategoria(Categoria categoria){
        this.categoria = categoria;
    }
    @Override
    public void setIdUsuario(Integer idUsuario){
        this.idUsuario = idUsuario;
    }
    @Override
    public void setAvaliacaoCliente(AvaliacaoCliente avaliacaoCliente) {this.avaliacaoCliente = avaliacaoCliente;}
    @Override
    public void setSubordinado(Subordinado subordinado) {this.subordinado = subordinado;}
    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {this.usuarioLogado = usuarioLogado;}
    @Override
    public void setControlador(Controlador controlador){this.controlador = controlador;}
    @Override
    public void setAtividade(Atividade atividade){
        this.atividade = atividade;
    }
    @Override
    public void setLoadObjectPresenter(LoadObjectPresenter presenterLoadObject){
        this.loadObjectPresenter = presenterLoadObject;
    }
    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper){
        this.googleApiHelper = googleApiHelper;
    }
    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }
    @Override
    public void setAtendimento(Atendimento atendimento) {this.atendimento = atendimento;}
    @Override
    public void setRotaClienteResposta(RotaClienteResposta rotaClienteResposta){
        this.rotaClienteResposta = rotaClienteResposta;
    }
    @Override
    public Integer getTipoIndicador() {
        return tipoIndicador;
    }
    @Override
    public AvaliacaoIdealRetorno getAvaliacaoIdealRetorno()
    {
        return avaliacaoIdealRetorno;
    }
    @Override
    public void setTipoIndicador(Integer tipoIndicador) {
        this.tipoIndicador = tipoIndicador;
    }
    @Override
    public String getObservacao() {
        return observacao;
    }
    @Override
    public void setObservacao(String observacao) {
        this.observacao = observacao;
    }
    @Override
    public void setRespostaAgrupada(String respostaAgrupada){
        this.respostaAgrupada = respostaAgrupada;
    }
    @Override
    public String getGUID(){
        return GUID;
    }
    @Override
    public String getRespostaAgrupada(){
        return respostaAgrupada;
    }
    @Override
    public void saveRotaClienteRespostaAssinatura(){
        final DaoSession daoSession = ObtarixApplication.getDaoSession();

        // The six filters form the natural key of the answer row. The insert branch below writes
        // the same six values, so a second call finds this row instead of adding another. Change
        // the filters and the setters together.
        QueryBuilder<RotaClienteQuestionarioResposta> queryBuilderC = daoSession.getRotaClienteQuestionarioRespostaDao().queryBuilder();
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdCliente.eq(getRotaCliente().getIdCliente()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdRotaUsuario.eq(getRotaUsuario().getIdUsuario()));
        queryBuilderC.where(RotaClienteQuestionarioRespostaDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        // greenDAO's unique() returns null when nothing matches and throws when more than one row
        // matches, so duplicate rows for this key make the save fail.
        RotaClienteQuestionarioResposta rotaClienteQuestionarioResposta = queryBuilderC.unique();
        // Only a missing row is written. An existing answer row is left exactly as stored,
        // including its criterion and dates.
        if (rotaClienteQuestionarioResposta == null)
        {
            rotaClienteQuestionarioResposta = new RotaClienteQuestionarioResposta();
            rotaClienteQuestionarioResposta.setAtivo(true);
            rotaClienteQuestionarioResposta.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaClienteQuestionarioResposta.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaClienteQuestionarioResposta.setQuestionario(getQuestionario().getNome());
            rotaClienteQuestionarioResposta.setIdQuestionario(getQuestionario().getIdCodigo());
            rotaClienteQuestionarioResposta.setIdRotaClienteResposta(getRotaCliente().getIdCliente());
            rotaClienteQuestionarioResposta.setIdTipoIndicador(getQuestionario().getIdTipoIndicador());
            rotaClienteQuestionarioResposta.setIdRota(getRotaUsuario().getIdCodigo());
            // The new row is created with no specific route answer and no answer text of its own;
            // only the photo carries content.
            rotaClienteQuestionarioResposta.setIdRotaResposta(0);
            rotaClienteQuestionarioResposta.setResposta(null);

            // Without a criterion the four criterion columns are stored as null, not left at
            // entity defaults.
            if (getQuestionarioCriterio() != null) {
                rotaClienteQuestionarioResposta.setCriterio(getQuestionarioCriterio().getCriterio());
                rotaClienteQuestionarioResposta.setIdCriterio(getQuestionarioCriterio().getIdCriterio());
                rotaClienteQuestionarioResposta.setNota(getQuestionarioCriterio().getPontuacao());
                rotaClienteQuestionarioResposta.setCorreta(getQuestionarioCriterio().getCorreta());
            }else{
                rotaClienteQuestionarioResposta.setCriterio(null);
                rotaClienteQuestionarioResposta.setIdCriterio(null);
                rotaClienteQuestionarioResposta.setNota(null);
                rotaClienteQuestionarioResposta.setCorreta(null);
            }

            // These mirror the lookup filters above so the row can be found again by the same
            // query.
            rotaClienteQuestionarioResposta.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            rotaClienteQuestionarioResposta.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            rotaClienteQuestionarioResposta.setIdFormulario(getFormulario().getIdCodigo());
            rotaClienteQuestionarioResposta.setIdCliente(getRotaCliente().getIdCliente());
            rotaClienteQuestionarioResposta.setIdRotaUsuario(getRotaUsuario().getIdUsuario());
            // The GUID and id come from rotaClienteResposta, linking this row to that response.
            rotaClienteQuestionarioResposta.setGUID(getRotaClienteResposta().getGUID());
            rotaClienteQuestionarioResposta.setRotaClienteRespostaId(getRotaClienteResposta().getId());
            rotaClienteQuestionarioResposta.insert();
        }

        // The seven filters form the image row's key. IdCodigo is matched against the route user's
        // code, so the insert branch must write the same values.
        QueryBuilder<RotaImagemResposta> queryBuilderI = daoSession.getRotaImagemRespostaDao().queryBuilder();
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdCodigo.eq(getRotaUsuario().getIdCodigo()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaUsuario.eq(getRotaUsuario().getIdUsuario()));
        queryBuilderI.where(RotaImagemRespostaDao.Properties.IdRotaCliente.eq(getRotaCliente().getIdCliente()));
        // As above, more than one matching image row makes unique() throw.
        RotaImagemResposta rotaImagemResposta = queryBuilderI.unique();
        if (rotaImagemResposta == null)
        {
            rotaImagemResposta = new RotaImagemResposta();
            rotaImagemResposta.setAtivo(true);
            rotaImagemResposta.setDataAtualizacao(getUtilPresenter().getSimpleDateTimeFormat());
            rotaImagemResposta.setDataInclusao(getUtilPresenter().getSimpleDateTimeFormat());
            // A new image row gets its own GUID and is linked to the route answer through that
            // answer's GUID.
            rotaImagemResposta.setGUID(getUtilPresenter().getGUID());
            rotaImagemResposta.setGUIDRotaResposta(getRotaResposta().getGUID());

            // New rows start as not sent. The update branch does not touch status, so a row
            // already marked otherwise keeps that status after the photo is replaced.
            rotaImagemResposta.setStatus(EnumStatusRoteiro.NAO_ENVIADO.getType());
            rotaImagemResposta.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            rotaImagemResposta.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            rotaImagemResposta.setIdFormulario(getFormulario().getIdCodigo());
            rotaImagemResposta.setIdQuestionario(getQuestionario().getIdCodigo());
            rotaImagemResposta.setIdCodigo(getRotaUsuario().getIdCodigo());
            rotaImagemResposta.setIdRotaUsuario(getRotaUsuario().getIdUsuario());
            rotaImagemResposta.setIdRotaCliente(getRotaCliente().getIdCliente());
            // Base64 and Imagem hold the same encoded string; the raw bytes are also stored.
            rotaImagemResposta.setBase64(getUtilPresenter().base64(getBytes()));
            rotaImagemResposta.setImagem(getUtilPresenter().base64(getBytes()));
            rotaImagemResposta.setBytes(getBytes());
            rotaImagemResposta.setObservacao(null);

            rotaImagemResposta.insert();
            // Reloads the entity from the database after the write so the in-memory object matches
            // the stored row.
            rotaImagemResposta.refresh();
        } else {
            rotaImagemResposta.setBase64(getUtilPresenter().base64(getBytes()));
            rotaImagemResposta.setImagem(getUtilPresenter().base64(getBytes()));
            rotaImagemResposta.setBytes(getBytes());
            rotaImagemResposta.update();
            rotaImagemResposta.refresh();
        }
    }
    /**
     * Callback that receives a GUID string.
     */
    public interface OnCallBackPhotoPresenter{
        /**
         * The method name matches the field name GUID; implementers receive the value as a plain
         * String.
         */
        void GUID(String GUID);
    }
    @Override
    public void setRotaUsuario(RotaUsuario rotaUsuario){
        this.rotaUsuario = rotaUsuario;
    }
    @Override
    public void setRotaCliente(RotaCliente rotaCliente){
        this.rotaCliente = rotaCliente;
    }
    @Override
    public void setRotaResposta(RotaResposta rotaResposta){
        this.rotaResposta = rotaResposta;
    }
    @Override
    public void setIdCodigo(Integer idCodigo){
        this.idCodigo = idCodigo;
    }
    @Override
    public void setLocalFacilities(LocalFacilities localFacilities){
        this.localFacilities = localFacilities;
    }
    @Override
    public void setRespostaFacilitiesCronogramaTarefa(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa){
        this.respostaFacilitiesCronogramaTarefa = respostaFacilitiesCronogramaTarefa;
    }

    @Override
    public void setCategoriaSubCategoria(CategoriaSubCategoria categoriaSubCategoria){ this.categoriaSubCategoria = categoriaSubCategoria; }

    @Override
    public void setSubCategoriaMarca(SubCategoriaMarca subCategoriaMarca){ this.subCategoriaMarca = subCategoriaMarca; }

    @Override
    public void setEnumTipoItemPesquisa(EnumTipoItemPesquisa enumTipoItemPesquisa){ this.enumTipoItemPesquisa = enumTipoItemPesquisa; }

    @Override
    public void setGUID(String GUID){
        this.GUID = GUID;
    }
    @Override
    public void setAvaliacaoIdealRetorno(AvaliacaoIdealRetorno avaliacaoIdealRetorno){
        this.avaliacaoIdealRetorno = avaliacaoIdealRetorno;
    }
    @Override
    public LoadObjectPresenter getLoadObjectPresenter(){
        return loadObjectPresenter;
    }
    @Override
    public GoogleApiHelper getGoogleApiHelper(){
        return googleApiHelper;
    }
    @Override
    public Atividade getAtividade(){
        return atividade;
    }
    @Override
    public Processo getProcesso(){return processo;}
    @Override
    public Atendimento getAtendimento(){return atendimento;}
    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }
    @Override
    public RotaClienteResposta getRotaClienteResposta(){return rotaClienteResposta;}
    @Override
    public RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefa(){return respostaFacilitiesCronogramaTarefa;}
    @Override
    public LocalFacilities getLocalFacilities(){return localFacilities;}
    @Override
    public AvaliacaoCliente getAvaliacaoCliente(){return avaliacaoCliente;}
    @Override
    public UsuarioLogado getUsuarioLogado(){return usuarioLogado;}
    @Override
    public Subordinado getSubordinado(){return subordinado;}
    @Override
    public Controlador getControlador(){return controlador;}
    @Override
    public CategoriaSubCategoria getCategoriaSubCategoria(){ return categoriaSubCategoria; }
    @Override
    public SubCategoriaMarca getSubCategoriaMarca(){ return subCategoriaMarca; }
    @Override
    public EnumTipoItemPesquisa getEnumTipoItemPesquisa(){ return enumTipoItemPesquisa; }
    @Override
    public Categoria getCategoria(){
        return categoria;
    }
    @Override
    public Integer getIdUsuario() {
        return idUsuario;
    }
    @Override
    public Integer getIdCodigo(){ return idCodigo;}
    @Override
    public byte[] getBytes(){
        return bytes;
    }
    @Override
    public Integer getTipoAvaliacaoImagem(){return tipoAvaliacaoImagem;}
    @Override
    public void setProcesso(Processo processo){
        this.processo = processo;
    }
}
