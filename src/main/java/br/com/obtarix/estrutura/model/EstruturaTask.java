/*
 * Runs a background request that refreshes local data for the logged-in user, returning the
 * service id alongside the results so the receiver can tell which request finished. For service
 * 140, it first fetches the list of structure method descriptors for the user. For each
 * descriptor, in server order, it stores the descriptor on the presenter, calls getRegra(), builds
 * that method's URL from its template and fetches it. The JSON reply is then handed to the status
 * class chosen by the descriptor's method type, whose insertOrUpdate() produces that step's
 * TreatmentObtarix. Each failure is turned into a TreatmentObtarix with isReturn set to true
 * instead of being thrown.
 */
package br.com.obtarix.estrutura.model;

import br.com.obtarix.db.MetodoEstrutura;
import br.com.obtarix.db.StatusJsonAgendaCalendario;
import br.com.obtarix.db.StatusJsonArea;
import br.com.obtarix.db.StatusJsonAvaliacaoStatus;
import br.com.obtarix.db.StatusJsonCanal;
import br.com.obtarix.db.StatusJsonCliente;
import br.com.obtarix.db.StatusJsonClienteFormulario;
import br.com.obtarix.db.StatusJsonCondicaoPagamento;
import br.com.obtarix.db.StatusJsonDesconto;
import br.com.obtarix.db.StatusJsonDiretoria;
import br.com.obtarix.db.StatusJsonEstoque;
import br.com.obtarix.db.StatusJsonFilial;
import br.com.obtarix.db.StatusJsonFormulario;
import br.com.obtarix.db.StatusJsonFormularioFluxo;
import br.com.obtarix.db.StatusJsonMetodoEstrutura;
import br.com.obtarix.db.StatusJsonObjetoProduto;
import br.com.obtarix.db.StatusJsonObjetoProdutoPreco;
import br.com.obtarix.db.StatusJsonPedido;
import br.com.obtarix.db.StatusJsonProdutoImposto;
import br.com.obtarix.db.StatusJsonProdutoPrecoCliente;
import br.com.obtarix.db.StatusJsonQuestionario;
import br.com.obtarix.db.StatusJsonQuestionarioCriterio;
import br.com.obtarix.db.StatusJsonRegional;
import br.com.obtarix.db.StatusJsonService;
import br.com.obtarix.db.StatusJsonTabsPedido;
import br.com.obtarix.db.StatusJsonUsuarioCanal;
import br.com.obtarix.db.StatusJsonUsuarioCliente;
import br.com.obtarix.db.StatusJsonUsuarioClienteAgenda;
import br.com.obtarix.db.StatusJsonUsuarioDiretoria;
import br.com.obtarix.db.StatusJsonUsuarioFilial;
import br.com.obtarix.db.StatusJsonUsuarioLogado;
import br.com.obtarix.db.StatusJsonUsuarioRegional;
import br.com.obtarix.db.StatusJsonUsuarioSubordinado;
import br.com.obtarix.db.StatusJsonValor;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.estrutura.presenter.EstruturaPresenter;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.structure.model.EnumTipoMetodo;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumTipoSincronismo;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The presenter given to the constructor goes to AsyncTaskRunner, and doInBackground() reads the
 * presenter again from params[1] for its data and per-step state.
 */
public class EstruturaTask extends AsyncTaskRunner<Object, Object> {

    public EstruturaTask(IAsyncTaskRunner<Object> presenter) {
        super(presenter);
    }

    @Override
    protected Object doInBackground(Object... params) {

        Integer IdService = (Integer) params[0];
        List<Object> listReturn = new ArrayList<>();
        listReturn.add(IdService);

        // Switching on the Integer unboxes it, so a null id throws NullPointerException here.
        switch (IdService) {

            case 140:
                listReturn.add(getHttpEstrutura((EstruturaPresenter)params[1]));
                break;

        }
        return listReturn;
    }

    /**
     * Returns one TreatmentObtarix per descriptor processed when the descriptor list is fetched
     * and parsed. If anything fails before the loop, it returns a single entry with a null object,
     * an error message and isReturn true.
     */
    private List<TreatmentObtarix> getHttpEstrutura(EstruturaPresenter presenter) {
        List<TreatmentObtarix> listTreatmentObtarix = new ArrayList<>();
        HttpObtarix httpSack;
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The request URL is the fixed select-method path, then the user-id query fragment,
            // then the logged-in user's id appended as text.
            httpSack = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_METODO_ESTRUTURA.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType()
                    + presenter.getUsuarioLogado().getIdUsuario());
            treatmentObtarix = httpSack.getHttpObtarix();
            // A body that is not valid JSON skips all parsing and is reported with
            // getRegistrationOrDataPackage() as the message.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jObj = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw JSONException when a key is missing or has the
                // wrong type; the catch below turns that into an error entry.
                boolean mSucesso = jObj.getBoolean("Sucesso");
                String mMensagem = jObj.getString("Mensagem");
                // Throws when the response has no "Data" field
                jObj.getString("Data");
                if (mSucesso) {
                    Gson gson = new Gson();
                    // The same body is parsed a second time with Gson into the typed status class,
                    // because the JSONObject above was only used to read the flags.
                    StatusJsonMetodoEstrutura status = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMetodoEstrutura.class);
                    // The list is walked only when hasData() returns true. Otherwise the server's
                    // Mensagem is returned as a single error entry.
                    if (status.hasData()) {
                        List<MetodoEstrutura> metodoEstruturaList = status.dataStatusMetodoEstrutura.metodoEstruturaList;
                        // isCancelled() is checked before every descriptor, so a cancel stops the
                        // loop early and the entries already added are returned as a partial list.
                        for (int i = 0; i < metodoEstruturaList.size() && !isCancelled(); i++) {
                            MetodoEstrutura metodoEstrutura = metodoEstruturaList.get(i);
                            // The presenter must hold the current descriptor before getRegra()
                            // runs, so this assignment has to stay ahead of that call and of the
                            // fetch.
                            presenter.setMetodoEstrutura(metodoEstrutura);
                            presenter.getRegra();
                            // getMetodoEstrutura() catches its own exceptions, so one failing
                            // method adds an error entry and the loop continues with the next
                            // descriptor.
                            listTreatmentObtarix.add(getMetodoEstrutura(metodoEstrutura, presenter));
                        }
                        // This object now carries the whole descriptor list with an empty message
                        // and isReturn false, but it is not added to the returned list on this
                        // path.
                        treatmentObtarix.setObject(metodoEstruturaList);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mMensagem));
                        treatmentObtarix.setIsReturn(true);
                        listTreatmentObtarix.add(treatmentObtarix);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mMensagem));
                    treatmentObtarix.setIsReturn(true);
                    listTreatmentObtarix.add(treatmentObtarix);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                treatmentObtarix.setIsReturn(true);
                listTreatmentObtarix.add(treatmentObtarix);
            }
        } catch (Exception e) {
            // treatmentObtarix is either the fresh instance from the start or the HTTP response
            // object, depending on where the exception was thrown; either way it is reused as the
            // error entry.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
            listTreatmentObtarix.add(treatmentObtarix);
        }
        return listTreatmentObtarix;

    }

    /**
     * Handles one descriptor: it fetches the descriptor's own URL, then on Sucesso true hands the
     * body to metodoUpdate(). On Sucesso false, a non-JSON body or an exception, it returns the
     * response object with isReturn true instead of throwing.
     */
    private TreatmentObtarix getMetodoEstrutura(MetodoEstrutura metodoEstrutura, EstruturaPresenter presenter) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            HttpObtarix httpSack = new HttpObtarix(configURL(metodoEstrutura,presenter.getUsuarioLogado()));
            treatmentObtarix = httpSack.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jObj = new JSONObject(treatmentObtarix.getMensagem());
                boolean mSucesso = jObj.getBoolean("Sucesso");
                String mMensagem = jObj.getString("Mensagem");
                if (mSucesso) {
                    // The response object is replaced by whatever metodoUpdate() returns, so the
                    // message and flags of the HTTP result are no longer carried forward.
                    treatmentObtarix = metodoUpdate(metodoEstrutura, treatmentObtarix);
                } else {
                    // The server's Mensagem replaces the raw body as the message shown for this
                    // method.
                    treatmentObtarix.setMensagem(mMensagem);
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                // For a non-JSON body the raw response text stays as the message.
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            // configURL() swallows its own exceptions, so what reaches here comes from the HTTP
            // call, JSON parsing or the insertOrUpdate() work inside metodoUpdate().
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Maps the descriptor's idTipoMetodo to an EnumTipoMetodo and deserializes the same response
     * body into the matching status class. It returns that object's insertOrUpdate() result in
     * place of the passed-in TreatmentObtarix.
     */
    private TreatmentObtarix metodoUpdate(MetodoEstrutura metodoEstrutura, TreatmentObtarix treatmentObtarix) {
        EnumTipoMetodo enumTipoMetodo = EnumTipoMetodo.getEnumTipoMetodo(metodoEstrutura.getIdTipoMetodo());
        Gson gson;
        // treatment is never changed, so both fallback paths set isReturn to false.
        Boolean treatment = false;
        if (enumTipoMetodo != null) {
            switch (enumTipoMetodo) {
                // Every case follows the same pattern, for example an AGENDA method's body becomes
                // a StatusJsonAgendaCalendario, and the object returned by its insertOrUpdate()
                // becomes this method's result.
                case AGENDA:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonAgendaCalendario.class).insertOrUpdate();
                    break;
                case STRUCTURE:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonService.class).insertOrUpdate();
                    break;
                case USUARIO_LOGADO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioLogado.class).insertOrUpdate();
                    break;
                case SUBORDINADOS:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioSubordinado.class).insertOrUpdate();
                    break;
                case CANAL:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCanal.class).insertOrUpdate();
                    break;
                case DIRETORIA:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonDiretoria.class).insertOrUpdate();
                    break;
                case FILIAL:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFilial.class).insertOrUpdate();
                    break;
                case FORMULARIO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFormulario.class).insertOrUpdate();
                    break;
                case FORMULARIO_FLUXO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonFormularioFluxo.class).insertOrUpdate();
                    break;
                case QUESTIONARIO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonQuestionario.class).insertOrUpdate();
                    break;
                case QUESTIONARIO_CRITERIO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonQuestionarioCriterio.class).insertOrUpdate();
                    break;
                case REGIONAL:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonRegional.class).insertOrUpdate();
                    break;
                case USUARIO_CANAL:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioCanal.class).insertOrUpdate();
                    break;
                case USUARIO_DIRETORIA:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioDiretoria.class).insertOrUpdate();
                    break;
                case USUARIO_FILIAL:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioFilial.class).insertOrUpdate();
                    break;
                case USUARIO_REGIONAL:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioRegional.class).insertOrUpdate();
                    break;
                case OBJETO_PRODUTO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonObjetoProduto.class).insertOrUpdate();
                    break;
                case CLIENTE:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCliente.class).insertOrUpdate();
                    break;
                case AREA_FUNCIONALIDADE:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonArea.class).insertOrUpdate();
                    break;
                case AVALIACAO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonAvaliacaoStatus.class).insertOrUpdate();
                    break;
                case USUARIO_CLIENTE:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioCliente.class).insertOrUpdate();
                    break;
                case USUARIO_CLIENTE_AGENDA:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonUsuarioClienteAgenda.class).insertOrUpdate();
                    break;
                case VALOR:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonValor.class).insertOrUpdate();
                    break;
                case CLIENTE_FORMULARIO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonClienteFormulario.class).insertOrUpdate();
                    break;
                case DESCONTO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonDesconto.class).insertOrUpdate();
                    break;
                case TAB_PEDIDO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonTabsPedido.class).insertOrUpdate();
                    break;
                case CONDICAO_PAGAMENTO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCondicaoPagamento.class).insertOrUpdate();
                    break;
                case PEDIDO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonPedido.class).insertOrUpdate();
                    break;
                case PRODUTO_PRECO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonObjetoProdutoPreco.class).insertOrUpdate();
                    break;
                case ESTOQUE:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonEstoque.class).insertOrUpdate();
                    break;
                case IMPOSTO:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonProdutoImposto.class).insertOrUpdate();
                    break;
                case PRODUTO_PRECO_CLIENTE:
                    gson = new Gson();
                    treatmentObtarix = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonProdutoPrecoCliente.class).insertOrUpdate();
                    break;
                // An enum value with no case here keeps the passed-in response, clears its message
                // and marks it as not an error, so the body is fetched but not stored.
                default:
                    treatmentObtarix.setMensagem("");
                    treatmentObtarix.setIsReturn(treatment);
                    break;
            }

        } else {
            // An idTipoMetodo that getEnumTipoMetodo() does not map to a value is handled the same
            // way as the default case above.
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(treatment);
        }

        // The title is set on whichever object ends up as the result, so every entry from this
        // path carries its descriptor's description.
        treatmentObtarix.setTitle(metodoEstrutura.getDescricao());

        return treatmentObtarix;

    }

    /**
     * Builds the request URL as the fixed service base, then the descriptor's endereco, then its
     * nomeMetodo with placeholders replaced. For example, with user id 7 and company id 3,
     * "Get?u={IdUsuario}&e={IdEmpresa}" becomes "Get?u=7&e=3".
     */
    private String configURL(MetodoEstrutura metodoEstrutura, UsuarioLogado usuarioLogado) {
        StringBuilder sb = new StringBuilder();
        // The descriptor's own service URL is overwritten with the fixed base before use, which
        // changes the shared descriptor object and not just this call.
        metodoEstrutura.setURLServico(EnumFixedURLMethods.HTTP_URL_SERVICE.getType());
        try {
            sb.append(metodoEstrutura.getURLServico());
            sb.append(metodoEstrutura.getEndereco());
            // String.replace is case-sensitive, so each accepted spelling of a placeholder is
            // listed separately; any other spelling stays in the URL as written. The superior
            // placeholders in all spellings receive the logged-in user's id, and the date
            // placeholders receive getDataInclusao() for the ATUALIZAR_ESTRUTURA sync type.
            sb.append(metodoEstrutura.getNomeMetodo().replace("{IDUSUARIO}", usuarioLogado.getIdUsuario().toString())
                    .replace("{IDEMPRESA}", usuarioLogado.getIdEmpresa().toString())
                    .replace("{IDSUPERIOR}", usuarioLogado.getIdUsuario().toString())
                    .replace("{IdUsuario}", usuarioLogado.getIdUsuario().toString())
                    .replace("{IdEmpresa}", usuarioLogado.getIdEmpresa().toString())
                    .replace("{IdSuperior}", usuarioLogado.getIdUsuario().toString())
                    .replace("{idUsuario}", usuarioLogado.getIdUsuario().toString())
                    .replace("{idEmpresa}", usuarioLogado.getIdEmpresa().toString())
                    .replace("{idSuperior}", usuarioLogado.getIdUsuario().toString())
                    .replace("{idUsuario}", usuarioLogado.getIdUsuario().toString())
                    .replace("{idEmpresa}", usuarioLogado.getIdEmpresa().toString())
                    .replace("{idsuperior}", usuarioLogado.getIdUsuario().toString())
                    .replace("{Data}", metodoEstrutura.getDataInclusao(EnumTipoSincronismo.ATUALIZAR_ESTRUTURA.getType()))
                    .replace("{DATA}", metodoEstrutura.getDataInclusao(EnumTipoSincronismo.ATUALIZAR_ESTRUTURA.getType()))
                    .replace("{data}", metodoEstrutura.getDataInclusao(EnumTipoSincronismo.ATUALIZAR_ESTRUTURA.getType())));

        } catch (Exception e) {
        }
        // If anything in the chain threw, for example a null id or method name, the exception is
        // swallowed while the nomeMetodo argument is still being built. The URL then holds only
        // the base and endereco.
        return sb.toString();
    }
}
