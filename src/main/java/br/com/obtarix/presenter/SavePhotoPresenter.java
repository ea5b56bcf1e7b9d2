/*
 * Declares a stateful contract: getter and setter pairs hold client, questionnaire, evaluation,
 * route, process and related records, plus a byte array, a GUID and helper objects. Alongside them
 * sits a family of save and list methods that take no arguments. Any input those methods use must
 * therefore come from state set earlier through the setters or held by the implementation. Which
 * fields each save reads is left to the implementation.
 */
package br.com.obtarix.presenter;

import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.LocalFacilities;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface SavePhotoPresenter {

    /**
     * Getters and setters come in pairs but are not always adjacent. setControlador and
     * setAvaliacao sit among the save methods, with their getters further down.
     */
    Cliente getCliente();

    void setCliente(Cliente cliente);

    Categoria getCategoria();

    void setCategoria(Categoria categoria);

    EnumTipoItemPesquisa getEnumTipoItemPesquisa();

    void setEnumTipoItemPesquisa(EnumTipoItemPesquisa enumTipoItemPesquisa);

    UsuarioLogado getUsuarioLogado();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    /**
     * Ids and type codes here are Integer rather than int, so they may be null. Unboxing a null
     * into an int throws NullPointerException.
     */
    Integer getIdCodigo();

    void setIdCodigo(Integer idCodigo);

    byte[] getBytes();

    /**
     * The lowercase b in setbytes must be matched exactly by implementations and callers; it pairs
     * with getBytes.
     */
    void setbytes(byte[] bytes);

    UtilPresenter getUtilPresenter();

    void setUtilPresenter(UtilPresenter utilPresenter);

    Integer getIdUsuario();

    void setIdUsuario(Integer idUsuario);

    Subordinado getSubordinado();

    void setSubordinado(Subordinado subordinado);

    Object getAvaliacaoImagemControlador();


    TreatmentObtarix saveAvaliacaoImagemClienteQuestionario();

    TreatmentObtarix saveAvaliacaoImagemClienteQuestionarioControlador();

    TreatmentObtarix saveAvaliacaoImagemClienteQuestionarioCodigoControlador();

    /**
     * Some save methods return TreatmentObtarix and others Object. The Object ones give no
     * compile-time type, so a cast depends on the implementation.
     */
    Object saveAvaliacaoImagemClienteQuestionarioCriterio();

    void setControlador(Controlador controlador);

    void setAvaliacao(Avaliacao avaliacao);

    TreatmentObtarix saveAvaliacaoImagemQuestionarioControlador();

    TreatmentObtarix saveAvaliacaoImagemSignature();

    String getObservacao();

    void setObservacao(String observacao);

    Questionario getQuestionario();

    void setQuestionario(Questionario questionario);

    QuestionarioCriterio getQuestionarioCriterio();

    void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio);

    String getRespostaAgrupada();

    void setRespostaAgrupada(String respostaAgrupada);

    Integer getTipoAvaliacaoImagem();

    void setTipoAvaliacaoImagem(Integer tipoAvaliacaoImagem);

    /**
     * List<Object> gives its elements no compile-time type. By contrast,
     * getAvaliacaoQuestionarioImagem and getAvaliacaoImagemClienteControlador return
     * List<AvaliacaoImagem>.
     */
    List<Object> getAvaliacaoClienteQuestionarioImagem();

    Object getAvaliacaoClienteQuestionarioImagemId();

    AvaliacaoCliente getAvaliacaoCliente();

    void setAvaliacaoCliente(AvaliacaoCliente avaliacaoCliente);

    Avaliacao getAvaliacao();

    TreatmentObtarix saveCoachingImagemCliente();

    RotaCliente getRotaCliente();

    void setRotaCliente(RotaCliente rotaCliente);

    RotaUsuario getRotaUsuario();

    void setRotaUsuario(RotaUsuario rotaUsuario);

    Formulario getFormulario();

    void setFormulario(Formulario formulario);

    AreaFuncionalidade getAreaFuncionalidade();

    void setAreaFuncionalidade(AreaFuncionalidade areaFuncionalidade);

    Atendimento getAtendimento();

    void setAtendimento(Atendimento atendimento);

    TreatmentObtarix saveCoachingImagem();

    Object saveRotaImagemResposta();

    RotaResposta getRotaResposta();

    void setRotaResposta(RotaResposta rotaResposta);

    /**
     * Returns void, so callers cannot tell from the call itself whether the save succeeded.
     */
    void saveRotaClienteRespostaAssinatura();

    Integer getTipoIndicador();

    void setTipoIndicador(Integer tipoIndicador);

    ObjetoProduto getObjetoProduto();

    void setObjetoProduto(ObjetoProduto objetoProduto);

    Object saveImagemFuncionalidadeIndicador();

    /**
     * LoadObjectPresenter comes from the business package, so this interface depends on it as well
     * as on db and util types.
     */
    void setLoadObjectPresenter(LoadObjectPresenter load);

    LoadObjectPresenter getLoadObjectPresenter();


    LocalFacilities getLocalFacilities();

    void setLocalFacilities(LocalFacilities localFacilities);

    Processo getProcesso();

    void setProcesso(Processo processo);

    Atividade getAtividade();

    void setAtividade(Atividade atividade);

    Controlador getControlador();

    Object saveAtividadeProcessoImagemQuestionarioControlador();

    CategoriaSubCategoria getCategoriaSubCategoria();

    void setCategoriaSubCategoria(CategoriaSubCategoria categoriaSubCategoria);

    SubCategoriaMarca getSubCategoriaMarca();

    void setSubCategoriaMarca(SubCategoriaMarca subCategoriaMarca);

    List<AvaliacaoImagem> getAvaliacaoQuestionarioImagem();

    List<AvaliacaoImagem> getAvaliacaoImagemClienteControlador();

    /**
     * Helper objects such as UtilPresenter, GoogleApiHelper and LoadObjectPresenter are supplied
     * through setters, like the data records.
     */
    GoogleApiHelper getGoogleApiHelper();

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    /**
     * The GUID is a plain String; this contract enforces no format on it.
     */
    String getGUID();

    void setGUID(String GUID);

    /**
     * The callback type is nested in SavePhotoPresenterImpl, so this interface cannot compile
     * without that implementation class.
     */
    void setOnCallBackPhotoPresenter(SavePhotoPresenterImpl.OnCallBackPhotoPresenter onCallBackPhotoPresenter);

    /**
     * Takes Object varargs: callers may pass zero or more values of any type. A call with no
     * arguments receives an empty array, not null.
     */
    void cameraStatus(Object... statuses);

    RotaClienteResposta getRotaClienteResposta();

    void setRotaClienteResposta(RotaClienteResposta rotaClienteResposta);

    Object getListImagemFuncionalidadeIndicador();

    Object getListArquivoBase64();

    AvaliacaoIdealRetorno getAvaliacaoIdealRetorno();

    void setAvaliacaoIdealRetorno(AvaliacaoIdealRetorno avaliacaoIdealRetorno);

    Object getListImagemFuncionalidadeIndicadorPDVIdeal();

    Object getListImagemFuncionalidadeIndicadorNotaPDVIdeal();

    Object saveImagemFuncionalidadeIndicadorPDVIdeal();

    TreatmentObtarix saveImagemFuncionalidadeIndicadorNotaPDVIdeal();

    List<Object> getAvaliacaoFacilitiesQuestionarioImagem();

    Object saveAvaliacaoFacilitiesQuestionarioImagem();

    Object getAtividadeProcessoImagemControlador();

    Object getRotaImagemResposta();

    RespostaFacilitiesCronogramaTarefa getRespostaFacilitiesCronogramaTarefa();

    void setRespostaFacilitiesCronogramaTarefa(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa);

    Object saveImagemRespostaCronograma();

    /**
     * The video save has the same shape as saveImagemRespostaCronograma: no arguments and an
     * Object result.
     */
    Object saveVideoRespostaCronograma();
}
