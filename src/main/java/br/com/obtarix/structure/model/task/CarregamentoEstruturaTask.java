/*
 * Downloads the app's structure data from a server in the background and stores each response
 * locally, in three phases picked by the first task parameter. STRUCTURE fetches the user's
 * structure service and returns the list of operations; STRUCTURE_LOADING runs each operation's
 * request in list order; STRUCTURE_ERROR retries the results of steps that failed. Each request
 * goes through the same flow: an HTTP GET, a check that the body is JSON with Sucesso and
 * Mensagem, then typeGsonInsert, which turns the whole body into a typed object and stores it.
 * Every failure path sets isReturn to true and keeps title, type and URL on the result so the step
 * can be retried.
 */
package br.com.obtarix.structure.model.task;

import br.com.obtarix.db.Operation;
import br.com.obtarix.db.StatusJsonAgendaAlunoSportsApp;
import br.com.obtarix.db.StatusJsonAlerta;
import br.com.obtarix.db.StatusJsonAluno;
import br.com.obtarix.db.StatusJsonAplicativoEmbarcado;
import br.com.obtarix.db.StatusJsonArea;
import br.com.obtarix.db.StatusJsonAtividade;
import br.com.obtarix.db.StatusJsonAvaliacaoStatus;
import br.com.obtarix.db.StatusJsonCanal;
import br.com.obtarix.db.StatusJsonCategoriaSubCategoria;
import br.com.obtarix.db.StatusJsonChamado;
import br.com.obtarix.db.StatusJsonCliente;
import br.com.obtarix.db.StatusJsonClienteFormulario;
import br.com.obtarix.db.StatusJsonClienteRealizadoSemana;
import br.com.obtarix.db.StatusJsonClienteUsuarioLogado;
import br.com.obtarix.db.StatusJsonCondicaoPagamento;
import br.com.obtarix.db.StatusJsonContatoEscola;
import br.com.obtarix.db.StatusJsonDesconto;
import br.com.obtarix.db.StatusJsonDeslocamento;
import br.com.obtarix.db.StatusJsonDiretoria;
import br.com.obtarix.db.StatusJsonDivulgacaoProduto;
import br.com.obtarix.db.StatusJsonDivulgacaoProdutoTipoDivulgacao;
import br.com.obtarix.db.StatusJsonDuvidaFrequente;
import br.com.obtarix.db.StatusJsonEstado;
import br.com.obtarix.db.StatusJsonEstoque;
import br.com.obtarix.db.StatusJsonExtratoFinanceiro;
import br.com.obtarix.db.StatusJsonFacilitiesCronograma;
import br.com.obtarix.db.StatusJsonFacilitiesCronogramaFormulario;
import br.com.obtarix.db.StatusJsonFilial;
import br.com.obtarix.db.StatusJsonFilialSubordinado;
import br.com.obtarix.db.StatusJsonFormulario;
import br.com.obtarix.db.StatusJsonFormularioCategoria;
import br.com.obtarix.db.StatusJsonFormularioFluxo;
import br.com.obtarix.db.StatusJsonFormularioItem;
import br.com.obtarix.db.StatusJsonFormularioPaiFilho;
import br.com.obtarix.db.StatusJsonFormularioRealizadoDia;
import br.com.obtarix.db.StatusJsonGrupoProdutoCompleto;
import br.com.obtarix.db.StatusJsonHistoricoAvaliacao;
import br.com.obtarix.db.StatusJsonHumor;
import br.com.obtarix.db.StatusJsonIndicadoresUsuarioLogado;
import br.com.obtarix.db.StatusJsonLocalFacilities;
import br.com.obtarix.db.StatusJsonLocalFacilitiesFormulario;
import br.com.obtarix.db.StatusJsonLogistica;
import br.com.obtarix.db.StatusJsonMaterial;
import br.com.obtarix.db.StatusJsonMaterialBandeira;
import br.com.obtarix.db.StatusJsonMeta;
import br.com.obtarix.db.StatusJsonMetodologia;
import br.com.obtarix.db.StatusJsonMidia;
import br.com.obtarix.db.StatusJsonNivelGame;
import br.com.obtarix.db.StatusJsonObjetoProduto;
import br.com.obtarix.db.StatusJsonObjetoProdutoPreco;
import br.com.obtarix.db.StatusJsonPedido;
import br.com.obtarix.db.StatusJsonPlanoAula;
import br.com.obtarix.db.StatusJsonProcessoAtividadeRetorno;
import br.com.obtarix.db.StatusJsonProcessoRetorno;
import br.com.obtarix.db.StatusJsonProdutoImposto;
import br.com.obtarix.db.StatusJsonProdutoPrecoCliente;
import br.com.obtarix.db.StatusJsonQuestionario;
import br.com.obtarix.db.StatusJsonQuestionarioCriterio;
import br.com.obtarix.db.StatusJsonQuestionarioHierarquia;
import br.com.obtarix.db.StatusJsonQuestionarioItem;
import br.com.obtarix.db.StatusJsonQuestionarioRealizado;
import br.com.obtarix.db.StatusJsonQuestionarioRealizadoPeriodo;
import br.com.obtarix.db.StatusJsonRegional;
import br.com.obtarix.db.StatusJsonRegra;
import br.com.obtarix.db.StatusJsonRepositorioMidia;
import br.com.obtarix.db.StatusJsonRotasUsuario;
import br.com.obtarix.db.StatusJsonSegmento;
import br.com.obtarix.db.StatusJsonService;
import br.com.obtarix.db.StatusJsonSolicitacaoMaterialRealizadoMes;
import br.com.obtarix.db.StatusJsonSubCategoriaMarca;
import br.com.obtarix.db.StatusJsonSubFuncionalidade;
import br.com.obtarix.db.StatusJsonTabsMidia;
import br.com.obtarix.db.StatusJsonTabsPedido;
import br.com.obtarix.db.StatusJsonTipoAgendaJustificativa;
import br.com.obtarix.db.StatusJsonTipoAtividadeLead;
import br.com.obtarix.db.StatusJsonTipoDeslocamentoAprovacao;
import br.com.obtarix.db.StatusJsonTipoFaseLead;
import br.com.obtarix.db.StatusJsonTipoOrigemLead;
import br.com.obtarix.db.StatusJsonTipoRotaJustificativa;
import br.com.obtarix.db.StatusJsonTipoTabRepositorioMidia;
import br.com.obtarix.db.StatusJsonTipologia;
import br.com.obtarix.db.StatusJsonTurma;
import br.com.obtarix.db.StatusJsonUsuarioCanal;
import br.com.obtarix.db.StatusJsonUsuarioCliente;
import br.com.obtarix.db.StatusJsonUsuarioClienteAgenda;
import br.com.obtarix.db.StatusJsonUsuarioDiretoria;
import br.com.obtarix.db.StatusJsonUsuarioFilial;
import br.com.obtarix.db.StatusJsonUsuarioLogado;
import br.com.obtarix.db.StatusJsonUsuarioMultiplaEscolha;
import br.com.obtarix.db.StatusJsonUsuarioRegional;
import br.com.obtarix.db.StatusJsonUsuarioSubordinado;
import br.com.obtarix.db.StatusJsonValor;
import br.com.obtarix.db.StatusJsonVerificaObrigatoriedadeFormulario;
import br.com.obtarix.db.ValidacaoFacial;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.structure.model.EnumTipoMetodo;
import br.com.obtarix.structure.presenter.CarregamentoEstruturaPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.Gson;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs in the background through AsyncTaskRunner and returns a List whose first element is the
 * phase code it was given. The listener can therefore tell which phase finished and how to read
 * the other elements. The class has no fields, so nothing carries over from one run to the next.
 */
public class CarregamentoEstruturaTask extends AsyncTaskRunner<Object, Object> {

	/**
	 * The listener is only passed on to AsyncTaskRunner. Result delivery is handled there, not in
	 * this class.
	 */
	public CarregamentoEstruturaTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
		super(asyncTaskRunner);

	}

	/**
	 * Builds the result list for one phase. STRUCTURE gives [code, TreatmentObtarix, operations].
	 * STRUCTURE_LOADING and STRUCTURE_ERROR give [code, List<TreatmentObtarix>]. Any other known
	 * code gives just [code].
	 */
	@Override
	protected Object doInBackground(Object... params) {
		// params[0] must be an Integer phase code; any other type makes this cast throw before any
		// work starts.
		Integer param = (Integer) params[0];

		List<Object> result = new ArrayList<>();
		// The code is echoed first so the consumer can dispatch on result.get(0) without tracking
		// which call it made.
		result.add(param);

		EnumTipoMetodo enumTipoMetodo = EnumTipoMetodo.getEnumTipoMetodo(param);
		// The phase code must map to a constant; the switch dereferences the looked-up value
		// directly.
		switch (enumTipoMetodo) {
		case STRUCTURE:
			// In the STRUCTURE phase, params[1] must be the presenter, because its login supplies
			// the user id for the service URL.
			CarregamentoEstruturaPresenter carregamentoEstruturaPresenter = (CarregamentoEstruturaPresenter) params[1];
			result.add(getStructureService(EnumTipoMetodo.STRUCTURE.getType(),carregamentoEstruturaPresenter.getLogin().getIdUsuario()));
			// This runs after getStructureService has finished, so it happens only once the
			// structure response has been handled.
			result.add(Operation.getOperations());
			break;
		case STRUCTURE_LOADING:
			// Unchecked cast: in this phase params[1] must hold the operation list and params[2]
			// the presenter.
			List<Operation> operations = (List<Operation>) params[1];
		    carregamentoEstruturaPresenter = (CarregamentoEstruturaPresenter) params[2];
			List<TreatmentObtarix> treatmentObtarixLoad = new ArrayList<>();
			for(Operation operation : operations) {
				// The status text is updated before each request, so the presenter shows which
				// operation is running. Requests run one at a time in list order. getStructure
				// catches its own exceptions, so one failing operation does not stop the rest.
				carregamentoEstruturaPresenter.setStatusTextLoading(operation.getDescricao());
				treatmentObtarixLoad.add(getStructure(operation.getIdTipoMetodo(),carregamentoEstruturaPresenter.url(operation),operation.getDescricao()));
			}
			
			// The list has one entry per operation, in the same order. For example, three
			// operations where the second fails yield three results, with only the second flagged
			// isReturn true.
			result.add(treatmentObtarixLoad);
			break;
		case STRUCTURE_ERROR:
			// params[1] must be a list of earlier TreatmentObtarix results. Each one carries the
			// type, URL and title that getStructure stores on every path, and those are all a
			// retry needs.
			List<TreatmentObtarix> treatmentNonios = (List<TreatmentObtarix>) params[1];
			
			List<TreatmentObtarix> treatmentObtarixList = new ArrayList<>();
			for(TreatmentObtarix treatmentObtarix : treatmentNonios) {
				// Each retry reuses the stored type, URL and title. The retry list therefore
				// matches the input list in size and order.
				treatmentObtarixList.add(getStructureError(treatmentObtarix.getType(),treatmentObtarix.getUrl(),treatmentObtarix.getTitle()));
			}
			
			result.add(treatmentObtarixList);
			break;
		// Any other phase adds nothing, so the result is just [code].
		default:
			break;
		}
		
		return result;
	}

	/**
	 * Retries one step. The flow is the same as getStructure, with two differences: a timeout is
	 * set before the GET, and a server-reported failure message goes through isEmptyMsg. Title,
	 * type and URL are put back on the result on every path, so a step that fails again can be
	 * retried once more.
	 */
	private TreatmentObtarix getStructureError(Integer type, String url, String title) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		try {
			HttpObtarix httpObtarix = new HttpObtarix(url);
			// Only the retry path sets this timeout of 180 before the request; the first-load and
			// service paths keep the HttpObtarix default.
			httpObtarix.timeOutGET(180);
			treatmentObtarix = httpObtarix.getHttpObtarix();
			// The body must be valid JSON holding a boolean Sucesso and a string Mensagem. If
			// either key is missing, org.json throws and the catch below flags the step.
			if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
				JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
				boolean isSucesso = jsonObject.getBoolean("Sucesso");
				String mensagem = jsonObject.getString("Mensagem");
				if (isSucesso) {
					// The whole body, not only Mensagem, is parsed and stored for this step's
					// type.
					treatmentObtarix = typeGsonInsert(type,treatmentObtarix);
					// Kept in case the insert failed, so this step can be retried again.
					treatmentObtarix.setTitle(title);
					treatmentObtarix.setType(type);
					treatmentObtarix.setUrl(url);
				} else {
					// This is the server's own failure message. Unlike getStructure, it is passed
					// through isEmptyMsg before it is stored.
					treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
					treatmentObtarix.setTitle(title);
					treatmentObtarix.setType(type);
					treatmentObtarix.setUrl(url);
					treatmentObtarix.setIsReturn(true);
				}
			} else {
				// The body is not JSON, so the raw response stays as the message and the step is
				// flagged for retry.
				treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
				treatmentObtarix.setTitle(title);
				treatmentObtarix.setType(type);
				treatmentObtarix.setUrl(url);
				treatmentObtarix.setIsReturn(true);
			}
		} catch (Exception e) {
			// The exception may come from the request, from JSON parsing or from the insert. In
			// every case the message is replaced and title, type and URL are restored, so the
			// retry list stays usable.
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
			treatmentObtarix.setTitle(title);
			treatmentObtarix.setType(type);
			treatmentObtarix.setUrl(url);
			treatmentObtarix.setIsReturn(true);
		}
		return treatmentObtarix;
	}
	
	
	/**
	 * Fetches the structure service for one user and stores it under the STRUCTURE type. It
	 * follows the same Sucesso/Mensagem checks as getStructure, but no title, type or URL is set
	 * on any path.
	 */
	private TreatmentObtarix getStructureService(int structure, int idUsuario) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		try {
			// The URL is the fixed structure prefix followed directly by the user id. For example,
			// user 42 gives the prefix with "42" appended.
			HttpObtarix httpObtarix = new HttpObtarix(
					EnumFixedURLMethods.STRUCTURE_FIXED_METTHODS.getType() + idUsuario);
			treatmentObtarix = httpObtarix.getHttpObtarix();
			if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
				JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
				boolean isSucesso = jsonObject.getBoolean("Sucesso");
				String mensagem = jsonObject.getString("Mensagem");
				if (isSucesso) {
					// On success, the result of the insert replaces the response object, so any
					// failure the insert reports comes back to the caller unchanged.
					treatmentObtarix = typeGsonInsert(structure,treatmentObtarix);
				} else {
					// The server's Mensagem is stored as it is, and isReturn marks the call as
					// failed.
					treatmentObtarix.setMensagem(mensagem);
					treatmentObtarix.setIsReturn(true);
				}
			} else {
				// If the body is not JSON, the raw response text is kept as the error message.
				treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
				treatmentObtarix.setIsReturn(true);
			}
		} catch (Exception e) {
			// Any exception, whether from the request, from parsing or from the insert, turns into
			// a flagged result instead of reaching doInBackground.
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
			treatmentObtarix.setIsReturn(true);
		}
		return treatmentObtarix;
	}

	/**
	 * Runs one operation's request and stores the response under structureType. Every outcome
	 * returns a TreatmentObtarix carrying the title, type and URL, so a failed step can be passed
	 * to the STRUCTURE_ERROR phase unchanged.
	 */
	private TreatmentObtarix getStructure(int structureType, String url, String title) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		try {
			HttpObtarix httpObtarix = new HttpObtarix(url);
			
			treatmentObtarix = httpObtarix.getHttpObtarix();
			// A body that is not JSON, or a JSON body without Sucesso or Mensagem, ends in one of
			// the two failure branches below and is never parsed.
			if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
				JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
				boolean isSucesso = jsonObject.getBoolean("Sucesso");
				String mensagem = jsonObject.getString("Mensagem");
				if (isSucesso) {
					// On success the whole response body, not only Mensagem, is handed on for
					// parsing and storage. The returned result replaces this one, so title, type
					// and URL are set on it afterwards in case the insert failed.
					treatmentObtarix = typeGsonInsert(structureType,treatmentObtarix);
					treatmentObtarix.setTitle(title);
					treatmentObtarix.setType(structureType);
					treatmentObtarix.setUrl(url);
				} else {
					// When Sucesso is false, the server's Mensagem becomes the error text, and
					// isReturn true marks the step for retry.
					treatmentObtarix.setMensagem(mensagem);
					treatmentObtarix.setTitle(title);
					treatmentObtarix.setType(structureType);
					treatmentObtarix.setUrl(url);
					treatmentObtarix.setIsReturn(true);
				}
			} else {
				// The response text is set back onto itself, so the raw non-JSON body is what the
				// user sees as the error.
				treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
				treatmentObtarix.setTitle(title);
				treatmentObtarix.setType(structureType);
				treatmentObtarix.setUrl(url);
				treatmentObtarix.setIsReturn(true);
			}
		} catch (Exception e) {
			// If the request or the insert throws, the message becomes isEmptyMsg(e). The
			// identifying fields are then set so the retry phase can rebuild the request.
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
			treatmentObtarix.setTitle(title);
			treatmentObtarix.setType(structureType);
			treatmentObtarix.setUrl(url);
			treatmentObtarix.setIsReturn(true);
		}
		return treatmentObtarix;
	}

	/*
	 * Retorna o objeto baseado no JSON enviado e baseado no tipo de Método
	 */
	public TreatmentObtarix typeGsonInsert(int structureType, TreatmentObtarix treatmentObtarix) {

		// A new Gson is created on each call. Each case below parses the whole response body, held
		// in getMensagem, into the class for that type.
		Gson gson = new Gson();
		EnumTipoMetodo enumTipoMetodo = EnumTipoMetodo.getEnumTipoMetodo(structureType);
		
		// false is the non-failure value that the LOGISTICO_OP, default and unknown-type paths
		// return with an empty message.
		Boolean isReturn = false;
		
		// An unknown type code skips the switch and falls to the else branch below, which clears
		// the message and reports no failure.
		if(enumTipoMetodo != null)
		
		switch (enumTipoMetodo) {
		// Each case parses the body into its StatusJson class and stores it, passing this task
		// along. The object the insert returns replaces the incoming one, so title, type and URL
		// are lost; getStructure and getStructureError set them again afterwards.
		case STRUCTURE:
			treatmentObtarix = StatusJsonService.insert(this, gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonService.class));
			break;
		case USUARIO_LOGADO:
			treatmentObtarix = StatusJsonUsuarioLogado.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioLogado.class));
			break;
		case SUBORDINADOS:
			treatmentObtarix = StatusJsonUsuarioSubordinado.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioSubordinado.class));
			break;
		case CANAL:
			treatmentObtarix = StatusJsonCanal.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCanal.class));
			break;
		case DIRETORIA:
			treatmentObtarix = StatusJsonDiretoria.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonDiretoria.class));
			break;
		case FILIAL:
			treatmentObtarix = StatusJsonFilial.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFilial.class));
			break;
		case FORMULARIO:
			treatmentObtarix = StatusJsonFormulario.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFormulario.class));
			break;
		case FORMULARIO_FLUXO:
			treatmentObtarix = StatusJsonFormularioFluxo.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFormularioFluxo.class));
			break;
		case QUESTIONARIO:
			treatmentObtarix = StatusJsonQuestionario.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonQuestionario.class));
			break;
		case QUESTIONARIO_CRITERIO:
			treatmentObtarix = StatusJsonQuestionarioCriterio.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonQuestionarioCriterio.class));
			break;
		case REGIONAL:
			treatmentObtarix = StatusJsonRegional.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonRegional.class));
			break;
		case USUARIO_CANAL:
			treatmentObtarix = StatusJsonUsuarioCanal.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioCanal.class));
			break;
		case USUARIO_DIRETORIA:
			treatmentObtarix = StatusJsonUsuarioDiretoria.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioDiretoria.class));
			break;
		case USUARIO_FILIAL:
			treatmentObtarix = StatusJsonUsuarioFilial.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioFilial.class));
			break;
		case USUARIO_REGIONAL:
			treatmentObtarix = StatusJsonUsuarioRegional.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioRegional.class));
			break;
		case OBJETO_PRODUTO:
			treatmentObtarix = StatusJsonObjetoProduto.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonObjetoProduto.class));
			break;
		case CLIENTE:
			treatmentObtarix = StatusJsonCliente.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCliente.class));
			break;
		case AREA_FUNCIONALIDADE:
			treatmentObtarix = StatusJsonArea.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonArea.class));
			break;
		case CATEGORIA_SUB_CATEGORIA:
			treatmentObtarix = StatusJsonCategoriaSubCategoria.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCategoriaSubCategoria.class));
			break;
		case SUB_CATEGORIA_MARCA:
			treatmentObtarix = StatusJsonSubCategoriaMarca.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonSubCategoriaMarca.class));
			break;
		case DIVULGACAO_PRODUTO:
			treatmentObtarix = StatusJsonDivulgacaoProduto.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonDivulgacaoProduto.class));
			break;
		case DIVULGACAO_PRODUTO_TIPO_DIVULGACAO:
			treatmentObtarix = StatusJsonDivulgacaoProdutoTipoDivulgacao.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonDivulgacaoProdutoTipoDivulgacao.class));
			break;
		case USUARIO_CLIENTE:
			// Some types are stored with an instance insert(this) on the parsed object and others
			// with a static insert(this, parsed). Both return the TreatmentObtarix that becomes
			// the result.
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioCliente.class).insert(this);
			break;
		case QUESTIONARIO_ITEM:
			treatmentObtarix = StatusJsonQuestionarioItem.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonQuestionarioItem.class));
			break;
		case USUARIO_CLIENTE_AGENDA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioClienteAgenda.class).insert(this);
			break;
		case REGRA:
			treatmentObtarix = StatusJsonRegra.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonRegra.class));
			break;
		case SUB_FUNCIONALIDADE:
			treatmentObtarix = StatusJsonSubFuncionalidade.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonSubFuncionalidade.class));
			break;
		case HISTORICO_AVALIACAO:
			treatmentObtarix = StatusJsonHistoricoAvaliacao.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonHistoricoAvaliacao.class));
			break;
		case MIDIA:
			treatmentObtarix = StatusJsonMidia.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMidia.class));
			break;
		case TABMIDIA:
			treatmentObtarix = StatusJsonTabsMidia.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTabsMidia.class));
			break;
		case CLIENTE_REALIZADO_SEMANA:
			treatmentObtarix = StatusJsonClienteRealizadoSemana.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonClienteRealizadoSemana.class));
			break;
		case DUVIDAS_FREQUENTES:
			treatmentObtarix = StatusJsonDuvidaFrequente.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonDuvidaFrequente.class));
			break;
		case CHAMADO:
			treatmentObtarix = StatusJsonChamado.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonChamado.class));
			break;
		case INDICADORES_USUARIO:
			treatmentObtarix = StatusJsonIndicadoresUsuarioLogado.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonIndicadoresUsuarioLogado.class));
			break;
		case DESLOCAMENTO:
			treatmentObtarix = StatusJsonDeslocamento.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonDeslocamento.class));
			break;
		case VALOR:
			treatmentObtarix = StatusJsonValor.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonValor.class));
			break;
		case ROTAS_USUARIO:
			treatmentObtarix = StatusJsonRotasUsuario.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonRotasUsuario.class));
			break;
		case APLICATIVO_EMBARCADO:
			treatmentObtarix = StatusJsonAplicativoEmbarcado.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonAplicativoEmbarcado.class));
			break;
		case SEGMENTO:
			treatmentObtarix = StatusJsonSegmento.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonSegmento.class));
			break;
		case ESTADOS:
			treatmentObtarix = StatusJsonEstado.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonEstado.class));
			break;
		case FORMULARIO_PAI_FILHO:
			treatmentObtarix = StatusJsonFormularioPaiFilho.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFormularioPaiFilho.class));
			break;
		case DESCONTO:
			treatmentObtarix = StatusJsonDesconto.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonDesconto.class));
			break;
		case TAB_PEDIDO:
			treatmentObtarix = StatusJsonTabsPedido.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTabsPedido.class));
			break;
		case CONDICAO_PAGAMENTO:
			treatmentObtarix = StatusJsonCondicaoPagamento.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCondicaoPagamento.class));
			break;
		case PEDIDO:
			treatmentObtarix = StatusJsonPedido.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonPedido.class));
			break;
		case PRODUTO_PRECO:
			treatmentObtarix = StatusJsonObjetoProdutoPreco.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonObjetoProdutoPreco.class));
			break;
		case ESTOQUE:
			treatmentObtarix = StatusJsonEstoque.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonEstoque.class));
			break;
		case HISTORICO_LOGISTICA:
			treatmentObtarix = StatusJsonLogistica.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonLogistica.class));
			break;
		case EXTRATO_FINANCEIRO:
			treatmentObtarix = StatusJsonExtratoFinanceiro.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonExtratoFinanceiro.class));
			break;
		case QUESTIONARIO_HIERARQUIA:
			treatmentObtarix = StatusJsonQuestionarioHierarquia.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonQuestionarioHierarquia.class));
			break;
		case TIPOLOGIA:
			treatmentObtarix = StatusJsonTipologia.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTipologia.class));
			break;
		case ALERTA:
			treatmentObtarix = StatusJsonAlerta.insert(this,gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonAlerta.class));
			break;
		case TIPO_JUSTIFICATIVA_AGENDA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTipoAgendaJustificativa.class).insert(this);
			break;
		case FORMULARIO_ITEM:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFormularioItem.class).insert(this);
			break;
		case LOGISTICO_OP:
			// LOGISTICO_OP parses and stores nothing. It returns a new result with an empty
			// message and isReturn false.
			treatmentObtarix =  new TreatmentObtarix(isReturn,"");
			break;
		case CLIENTE_FORMULARIO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonClienteFormulario.class).insert(this);
			break;
		case TIPO_DESLOCAMENTO_APROVACAO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTipoDeslocamentoAprovacao.class).insert(this);
			break;
		case HUMOR:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonHumor.class).insert(this);
			break;
		case TIPO_ROTA_JUSTIFICATIVA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTipoRotaJustificativa.class).insert(this);
			break;
		case NIVEL_GAME:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonNivelGame.class).insert(this);
			break;
		case TIPO_ATIVIDADE_LEAD:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTipoAtividadeLead.class).insert(this);
			break;
		case TIPO_FASE_LEAD:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTipoFaseLead.class).insert(this);
			break;
		case TIPO_ORIGEM_LEAD:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTipoOrigemLead.class).insert(this);
			break;
		case TURMA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTurma.class).insert(this);
			break;
		case ALUNO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonAluno.class).insert(this);
			break;
		case MATERIAL:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMaterial.class).insert(this);
			break;
		case AVALIACAO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonAvaliacaoStatus.class).insert(this);
			break;
		case LOCAL_FACILITIES:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonLocalFacilities.class).insert(this);
			break;
		case LOCAL_FACILITIES_FORMULARIO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonLocalFacilitiesFormulario.class).insert(this);
			break;
		case METODOLOGIA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMetodologia.class).insert(this);
			break;
		case TIPO_TAB_MIDIA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTipoTabRepositorioMidia.class).insert(this);
			break;
		case MIDIA_APP:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonRepositorioMidia.class).insert(this);
			break;
		case PLANO_AULA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonPlanoAula.class).insert(this);
			break;
		case VALIDACAO_FACIAL:
			// Face validation needs more than a parse: the response carries an image URL that must
			// be downloaded before storing, so it has its own method.
			treatmentObtarix = insertFaceId(treatmentObtarix.getMensagem());
			break;
		case FORMULARIO_REALIZADO_DIA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFormularioRealizadoDia.class).insert(this);
			break;
		case META:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMeta.class).insert(this);
			break;
		case MATERIAL_BANDEIRA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMaterialBandeira.class).insert(this);
			break;
		case SOLICITACAO_MATERIAL_REALIZADO_MES:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonSolicitacaoMaterialRealizadoMes.class).insert(this);
			break;
		case GRUPO_PRODUTO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonGrupoProdutoCompleto.class).insert(this);
			break;
		case FORMULARIO_CATEGORIA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFormularioCategoria.class).insert(this);
			break;
		case FILIAL_SUBORDINADO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFilialSubordinado.class).insert(this);
			break;
		case QUESTIONARIO_REALIZADO_PERIODO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonQuestionarioRealizadoPeriodo.class).insert(this);
			break;
		case IMPOSTO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonProdutoImposto.class).insert(this);
			break;
		case PRODUTO_PRECO_CLIENTE:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonProdutoPrecoCliente.class).insert(this);
			break;
		case USUARIO_MULTIPLA_ESCOLHA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioMultiplaEscolha.class).insert(this);
			break;
		case CONTATO_ESCOLA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonContatoEscola.class).insert(this);
			break;
		case QUESTIONARIO_REALIZA_DO_DIA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonQuestionarioRealizado.class).insert(this);
			break;
		case FACILITIES_CRONOGRAMA_AGENDA:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFacilitiesCronograma.class).insert(this);
			break;
		case FACILITIES_CRONOGRAMA_FORMULARIO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFacilitiesCronogramaFormulario.class).insert(this);
			break;
		case CLIENTE_USUARIO_LOGADO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonClienteUsuarioLogado.class).insert(this);
			break;
		case FACILITIES_CRONOGRAMA_AGENDA_OFFLINE:
			// The offline schedule type is parsed and stored with the same class as
			// FACILITIES_CRONOGRAMA_AGENDA.
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFacilitiesCronograma.class).insert(this);
			break;
		case PROCESSO_RETORNO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonProcessoRetorno.class).insert(this);
			break;
		case PROCESSO_ATIVIDADE:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonAtividade.class).insert(this);
			break;
		case PROCESSO_ATIVIDADE_RETORNO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonProcessoAtividadeRetorno.class).insert(this);
			break;
		case ALUNO_SPORTS:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonAgendaAlunoSportsApp.class).insert(this);
			break;
		case VERIFICA_OBRIGATORIEDADE_FORMULARIO:
			treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonVerificaObrigatoriedadeFormulario.class).insert(this);
			break;
		default:
			// A known type with no case keeps the incoming object but clears its message, so the
			// raw body is not shown as an error, and reports no failure.
			treatmentObtarix.setMensagem("");
			treatmentObtarix.setIsReturn(isReturn);
            break;
		}else {
			// This is the same outcome as the default case, for a code that matched no
			// EnumTipoMetodo.
			treatmentObtarix.setMensagem("");
			treatmentObtarix.setIsReturn(isReturn);
		}
		return treatmentObtarix;
	}

	/**
	 * Parses the face-validation response, downloads the image named in its Data, and stores the
	 * record with the image as both Base64 and raw bytes. Unless an exception is thrown, it
	 * reports success, including when Sucesso is false or Data is null and nothing is stored.
	 */
	private TreatmentObtarix insertFaceId(String json) {
		TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
		try {

			// json is checked for null before isJSONValid is called, so a null body skips straight
			// to the success result below.
			if (json != null && treatmentObtarix.isJSONValid(json)) {
				JSONObject jsonObject = new JSONObject(json);
				boolean isSucesso = jsonObject.getBoolean("Sucesso");
				// The value is discarded, but getString still throws if Mensagem is missing, and
				// that sends the call to the catch block as a failure.
				jsonObject.getString("Mensagem");
				if (isSucesso) {
					String data = jsonObject.getString("Data");
					// Both a Java null and the literal text "null" mean there is no record, so
					// nothing is downloaded or stored.
					if(data != null && !data.equals("null")) {
						ValidacaoFacial validacaoFacial = new Gson().fromJson(data, ValidacaoFacial.class);
						// This makes a network request to the image URL in the record. The cast
						// assumes getContent returns a stream; any other result throws and is
						// caught below.
						InputStream inputStream = (InputStream) new URL(validacaoFacial.getImagem()).getContent();
						// The byte conversion and Base64 helpers come from the presenter of a
						// freshly created TreatmentObtarix, not from this task.
						byte[] bytes =  treatmentObtarix.getPresenter().inputStreamToByteArray(inputStream);
						validacaoFacial.setBase64(treatmentObtarix.getPresenter().base64(bytes));
						validacaoFacial.setBytes(bytes);
						// Insert is called only after both the Base64 text and the raw bytes are
						// set, so the stored record holds the image in both forms.
						validacaoFacial.insert();
					}
				}
				
			}
			// This point is reached whether or not a record was stored, so an empty message and
			// isReturn false mean only that nothing threw.
			treatmentObtarix.setMensagem("");
			treatmentObtarix.setIsReturn(false);
			
		} catch (Exception e) {
			// A failed download, a bad Data value or a failed insert all end here with isReturn
			// true and a message built from the exception.
			treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
			treatmentObtarix.setIsReturn(true);
		}

		return treatmentObtarix;
	}

}
