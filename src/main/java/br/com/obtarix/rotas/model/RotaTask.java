/*
 * Runs background work picked by an integer operation code in params[0] and returns a list that
 * starts with that code, followed by one or two results. Network cases build a GET or POST address
 * from EnumFixedURLMethods pieces and send it through HttpObtarix. They read the JSON "Sucesso"
 * and "Mensagem" fields, persist the payload through a StatusJson* or ClienteEdicao object, and
 * report the outcome in a TreatmentObtarix whose isReturn flag is false on success and true on the
 * failure and empty branches written here. Several cases pair a fetch with a local
 * AreaFuncionalidade query in the same call. The query runs second, so it reads rows the fetch has
 * just stored.
 */
package br.com.obtarix.rotas.model;

import android.net.Uri;
import android.util.Log;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteEdicao;
import br.com.obtarix.db.ClienteEdicaoDao;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.PainelEquipe;
import br.com.obtarix.db.PainelEquipeResultado;
import br.com.obtarix.db.StatusJsonClienteEdicao;
import br.com.obtarix.db.StatusJsonPainelEquipe;
import br.com.obtarix.db.StatusJsonPainelEquipeDetalhe;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.Property;
import org.json.JSONObject;

/**
 * The two type arguments are both Object because each operation code passes and returns different
 * types. The caller must keep the parameter layout that doInBackground expects for each code.
 */
public class RotaTask extends AsyncTaskRunner<Object, Object> {

    public RotaTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }
    /**
     * Hands the running task to StatusJsonPainelEquipe.insertOrReplaceAll and insertIsEmpty, which
     * take it as an argument.
     */
    public AsyncTaskRunner<?, ?> getAsyncTaskRunner() {
        return this;
    }

    @Override
    protected Object doInBackground(Object... params) {
        Object object;
        object = params[0];
        List<Object> returnList = new ArrayList<Object>();
        // The code goes first so the listener can tell which request the remaining elements
        // answer. An unknown code returns a list holding only the code.
        returnList.add(object);
        switch ((Integer) object){
            case 116: {
                // Sends an edited client record; params[1] must be a ClienteEdicao.
                returnList.add(postHttp((ClienteEdicao) params[1]));
                break;
            }
            case 115: {
                // Looks up the client edit for the id in params[1], downloading it only when no
                // local row exists.
                returnList.add(getHttp((Integer) params[1]));
                break;
            }
            case 56: {
                returnList.add(Cliente.getClientes());
                break;
            }
            case 38: {
                returnList.add(AreaFuncionalidade.getAreaFuncionalidades((Integer) params[1]));
                break;
            }
            case 170: {
                // The detail fetch runs before the local read, so getPainelEquipeDetalhes sees
                // rows just replaced by the fetch. If the fetch fails, the read still runs and
                // returns whatever is already stored. Layout: [1] area, [2] logged user, [3] panel
                // entry, [4] date.
                returnList.add(getHttpPainelDetalhe((UsuarioLogado) params[2], (PainelEquipe) params[3], (String) params[4]));
                returnList.add(((AreaFuncionalidade) params[1]).getPainelEquipeDetalhes(((PainelEquipe) params[3]).getIdUsuario()));
                break;
            }
            case 168: {
                // Both 168 and 356 send the same paged request. 168 stores the page through
                // insertIsEmpty, while 356 clears and reinserts. params[4] drives both the
                // check-in filter in the URL and the local query, and params[7] is the branch id
                // for both.
                returnList.add(getHttpPainel((UsuarioLogado) params[2], (String) params[3], (Boolean) params[4], (Integer) params[5], (Integer) params[6], (Integer) params[7]));
                returnList.add(((AreaFuncionalidade) params[1]).getPainelEquipes((Boolean) params[4], (Integer) params[7]));
                break;
            }
            case 356: {
                returnList.add(getHttpPainelRefresh((UsuarioLogado) params[2], (String) params[3], (Boolean) params[4], (Integer) params[5], (Integer) params[6], (Integer) params[7]));
                returnList.add(((AreaFuncionalidade) params[1]).getPainelEquipes((Boolean) params[4], (Integer) params[7]));
                break;
            }
            case 359: {
                // Local-only lookup of the logged user's branch; no request is sent.
                returnList.add(((AreaFuncionalidade) params[1]).getFilialUsuarioLogado((UsuarioLogado) params[2]));
                break;
            }
            case 178: {
                // Local-only ordered read: params[2] is the greenDAO property to sort by, followed
                // by the check-in flag and branch id.
                returnList.add(((AreaFuncionalidade) params[1]).getPainelEquipesOrder((Property) params[2], ((Boolean) params[3]), ((Integer) params[4])));
                break;
            }
            case 366: {
                // The source Cliente is appended after its list so the callback gets both without
                // keeping its own reference.
                returnList.add(((Cliente) params[1]).getClienteListUsuario((UsuarioLogado) params[2]));
                returnList.add((Cliente) params[1]);
                break;
            }
            case 296: {
                // Same pattern as 366: the result list, then the object it came from.
                returnList.add(((PainelEquipeResultado) params[1]).getClienteList());
                returnList.add((PainelEquipeResultado) params[1]);
                break;
            }
            case 360: {
                // Unlike the other panel cases, the logged user here sits at params[1] and no
                // AreaFuncionalidade is passed, so the layout is shifted by one.
                returnList.add(getHttpPainelEquipePrincipalAppDemandaBusca((UsuarioLogado) params[1], (String) params[2], (String) params[3], (Integer) params[4]));
                break;
            }
            case 361: {
                // Reads the stored panel without fetching. The flag and branch id sit at indexes 2
                // and 3 here, not 4 and 7.
                returnList.add(((AreaFuncionalidade) params[1]).getPainelEquipes((Boolean) params[2], (Integer) params[3]));
                break;
            }
            case 73: {
                returnList.add(Estado.getEstado());
                break;
            }
            default:
                break;
        }
        return returnList;
    }

    /**
     * Searches the panel by a free-text term for one date and branch. Only busca goes through
     * Uri.encode; data is appended raw, so it must already be URL-safe. A null idFilial throws on
     * toString and ends in the catch. This is the only panel fetch that returns the parsed list in
     * setObject on success; the paged fetches leave the object null.
     */
    private TreatmentObtarix getHttpPainelEquipePrincipalAppDemandaBusca(UsuarioLogado usuarioLogado, String data, String busca, Integer idFilial) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String route = EnumFixedURLMethods.HTTP_GET_SELECT_PAINEL_EQUIPE_PRINCIPAL_APP_DEMANDA_BUSCA.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
                        usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() +
                        usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_DATA.getType() + data +
                    EnumFixedURLMethods.E_COMERCIAL_CAMPO_BUSCA.getType() + Uri.encode(busca) +
                    EnumFixedURLMethods.E_COMERCIAL_ID_FILIAL.getType() +
                        idFilial.toString();

            HttpObtarix httpObtarix = new HttpObtarix(route);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            JSONObject jsonObject;
            // A body that is not valid JSON is passed through unchanged as the error message.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw JSONException when a key is missing, which lands
                // in the catch below rather than in the sucesso=false branch.
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (sucesso) {
                    StatusJsonPainelEquipe painelEquipes = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonPainelEquipe.class);
                    if (painelEquipes.isNotEmpty()) {
                        // Stores the result with insertOrReplaceAll, passing this task, before the
                        // list is read out of the parsed response.
                        painelEquipes.insertOrReplaceAll(getAsyncTaskRunner());
                        treatmentObtarix.setObject(painelEquipes.dataStatusPainelEquipe.painelEquipeList);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch ( Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Fetches one page of the team panel and replaces the stored panel with it. registroInicio and
     * registroFim bound the page, and the check-in flag is sent as a number from getValueTab. For
     * example, (0, 50, branch 3, flag true) appends 0, 50, 3 and 2 after their URL parameter
     * names.
     */
    private TreatmentObtarix getHttpPainelRefresh(UsuarioLogado usuarioLogado, String dia, Boolean flagCheckIn, Integer registroInicio, Integer registroFim, Integer idFilial) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            String route =
                    EnumFixedURLMethods.HTTP_GET_SELECT_PAINEL_EQUIPE_PAGINACAO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
                        usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() +
                        usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_DATA.getType() +
                        dia +
                    EnumFixedURLMethods.REGISTRO_INICIO.getType() +
                        registroInicio.toString() +
                    EnumFixedURLMethods.REGISTRO_FIM.getType() +
                        registroFim.toString() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_FILIAL.getType() +
                        idFilial.toString() +
                    EnumFixedURLMethods.E_FLAG_CHECK_IN.getType() +
                        getValueTab(flagCheckIn);

            // Logs the full address, including the company and user ids, at info level.
            Log.i(RotaTask.class.getSimpleName(), "url = " + route);
            HttpObtarix httpObtarix = new HttpObtarix(route); //cria a classe que recebe a URL
            // The paginated panel fetches set their own GET timeout of 180. The search and detail
            // calls keep whatever HttpObtarix uses by default.
            httpObtarix.timeOutGET(180);
            // getHttpObtarix must come after timeOutGET, or the request would run without the 180
            // setting.
            treatmentObtarix = httpObtarix.getHttpObtarix(); //recebe do serviço o dados que vem de resposta e depois atualiza os dados localmente
            JSONObject jsonObject;
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (sucesso) {
                    StatusJsonPainelEquipe statusJsonPainelEquipe = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonPainelEquipe.class);
                    if (statusJsonPainelEquipe.isNotEmpty()) {
                        // deleteAll precedes insertAll, and this clearing step is what sets the
                        // refresh case (356) apart from getHttpPainel, which calls insertIsEmpty
                        // instead.
                        statusJsonPainelEquipe.deleteAll();
                        statusJsonPainelEquipe.insertAll();
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        String mensagemVazia = "Ops! Parece que não recebemos nenhum dado do sistema no momento. Por favor, verifique sua conexão com a internet e tente novamente. Se o problema persistir, entre em contato com nossa equipe de suporte para assistência. Agradecemos sua compreensão.";
                        // The long fallback text is used only when the server's message is empty;
                        // a non-empty message goes through isEmptyMsg.
                        treatmentObtarix.setMensagem((mensagem.isEmpty() ? mensagemVazia : treatmentObtarix.isEmptyMsg(mensagem)));
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch ( Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Same request as getHttpPainelRefresh, but the payload is stored through insertIsEmpty with
     * this task instead of being cleared and reinserted. Any change to the URL layout has to be
     * made in both methods.
     */
    private TreatmentObtarix getHttpPainel(UsuarioLogado usuarioLogado, String dia, Boolean flagCheckIn, Integer registroInicio, Integer registroFim, Integer idFilial) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String route =
                    EnumFixedURLMethods.HTTP_GET_SELECT_PAINEL_EQUIPE_PAGINACAO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
                        usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() +
                        usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_DATA.getType() +
                        dia +
                    EnumFixedURLMethods.REGISTRO_INICIO.getType() +
                        registroInicio.toString() +
                    EnumFixedURLMethods.REGISTRO_FIM.getType() +
                        registroFim.toString() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_FILIAL.getType() +
                        idFilial.toString() +
                    EnumFixedURLMethods.E_FLAG_CHECK_IN.getType() +
                        getValueTab(flagCheckIn);

            Log.i(RotaTask.class.getSimpleName(), "url = " + route);
            HttpObtarix httpObtarix = new HttpObtarix(route); //cria a classe que recebe a URL
            httpObtarix.timeOutGET(180);
            treatmentObtarix = httpObtarix.getHttpObtarix(); //recebe do serviço o dados que vem de resposta e depois atualiza os dados localmente
            JSONObject jsonObject;
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if(sucesso) {
                    StatusJsonPainelEquipe statusJsonPainelEquipe = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonPainelEquipe.class);
                    if(statusJsonPainelEquipe.isNotEmpty()) {
                        // On this success path the object stays null; callers get the stored rows
                        // from the local query that case 168 runs next.
                        statusJsonPainelEquipe.insertIsEmpty(getAsyncTaskRunner());
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        String mensagemVazia = "Ops! Parece que não recebemos nenhum dado do sistema no momento. Por favor, verifique sua conexão com a internet e tente novamente. Se o problema persistir, entre em contato com nossa equipe de suporte para assistência. Agradecemos sua compreensão.";
                        treatmentObtarix.setMensagem((mensagem.isEmpty() ? mensagemVazia : treatmentObtarix.isEmptyMsg(mensagem)));
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch ( Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * The user id in the address comes from the selected panel entry, not from the logged user;
     * only the company id is taken from usuarioLogado. The date key is written literally rather
     * than taken from EnumFixedURLMethods, and no custom timeout is set.
     */
    private TreatmentObtarix getHttpPainelDetalhe(UsuarioLogado usuarioLogado, PainelEquipe painelEquipe, String data) {
        TreatmentObtarix treatmentObtarix= new TreatmentObtarix();
        try{
            String route =
                    EnumFixedURLMethods.HTTP_GET_SELECT_PAINEL_EQUIPE_DETALHE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
                        usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() +
                        painelEquipe.getIdUsuario() +
                    "&Data=" +
                        data;

            HttpObtarix httpObtarix = new HttpObtarix(route); //cria a classe que recebe a URL
            treatmentObtarix = httpObtarix.getHttpObtarix(); //recebe do serviço o dados que vem de resposta e depois atualiza os dados localmente
            JSONObject jsonObject;
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if(sucesso) {
                    StatusJsonPainelEquipeDetalhe statusJsonPainelEquipeDetalhe = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonPainelEquipeDetalhe.class);
                    if(statusJsonPainelEquipeDetalhe.isNotEmpty()) {
                        // The stored details are cleared, then filled from this response, so case
                        // 170's following read returns only this user's fresh detail rows.
                        statusJsonPainelEquipeDetalhe.deleteAll();
                        statusJsonPainelEquipeDetalhe.insertAll();
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        // A successful but empty answer is reported as an error with a fixed
                        // message instead of the server's text.
                        treatmentObtarix.setMensagem("Não há atualizações");
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch ( Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Posts a client edit unless it is already marked ENVIADO. On success the local row is updated
     * to ENVIADO, so calling it again returns "Item já enviado." without a request.
     */
    private TreatmentObtarix postHttp(ClienteEdicao clienteEdicao) {
        TreatmentObtarix treatmentObtarix= new TreatmentObtarix();
        try{
            if(!clienteEdicao.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())) {
                HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_ALTERAR_CLIENTE_APP.getType());
                //recarrega contatos e endereços para irem no envio
                clienteEdicao.resetContatoList();
                clienteEdicao.resetEnderecoList();
                clienteEdicao.getContatoList();
                clienteEdicao.getEnderecoList();

                // Serialized with gson(), so only fields annotated with @Expose go into the body.
                treatmentObtarix = httpObtarix.postHttpObtarix(gson().toJson(clienteEdicao));
                // A null message takes the else branch and is returned as null. A non-null message
                // that is not valid JSON matches neither inner branch, so the result from
                // postHttpObtarix is returned as it came back.
                if(treatmentObtarix.getMensagem() !=null) {
                    JSONObject jsonObject;
                    if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                        jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                        Boolean sucesso = jsonObject.getBoolean("Sucesso");
                        String mensagem = jsonObject.getString("Mensagem");
                        if(sucesso) {
                            // update writes the new status to the database, and refresh then
                            // reloads the entity from it.
                            clienteEdicao.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                            clienteEdicao.update();
                            clienteEdicao.refresh();
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(false);
                        } else {
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(true);
                        }
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem("Item já enviado.");
                treatmentObtarix.setIsReturn(true);
            }

        } catch ( Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Encodes the tri-state check-in flag for the URL: null gives 0, false gives 1, true gives 2.
     */
    private int getValueTab(Boolean tab) {
        if(tab == null) {
            return 0;
        } else if (tab) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Downloads the edit record for a client only when no local row exists for that id. Otherwise
     * it returns the stored row with isReturn false. On a successful download the whole result is
     * whatever StatusJsonClienteEdicao.insert returns, replacing the HTTP response object.
     */
    private TreatmentObtarix getHttp(Integer idCliente) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        JSONObject jsonObject;
        try{
            if(isEmpty(idCliente)) { //se a tabela local estiver vazia, faz o HTTP GET
                HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_CLIENTE_APP_EDICAO.getType() +
                        "?IdCliente=" +
                        idCliente); //cria a classe para receber a URL do serviço
                treatmentObtarix = httpObtarix.getHttpObtarix(); //recebe do serviço o dados que vem de resposta e depois atualiza os dados localmente
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    Boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (sucesso) {
                        StatusJsonClienteEdicao statusJsonClienteEdicao = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonClienteEdicao.class);
                        treatmentObtarix = statusJsonClienteEdicao.insert();
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                // Finding a local row counts as success, so the caller treats an existing record
                // like a fresh download.
                treatmentObtarix.setObject(getClienteEdicao(idCliente));
                treatmentObtarix.setMensagem("Item já cadastrado.");
                treatmentObtarix.setIsReturn(false);
            }
        } catch ( Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * True when no ClienteEdicao row has this IdCliente; a null id builds an eq(null) condition.
     */
    private boolean isEmpty(Integer idCliente) {
        //verifica se a tabela ClienteEdicao do App não tem registro para o cliente
        DaoSession daoSession;
        daoSession = ObtarixApplication.getDaoSession();
        List<ClienteEdicao> clienteEdicaoList = daoSession.getClienteEdicaoDao().queryBuilder()
                .where(ClienteEdicaoDao.Properties.IdCliente.eq(idCliente)).list();
        return clienteEdicaoList.isEmpty();
    }

    /**
     * unique() returns null when nothing matches and throws DaoException when several rows match.
     * That exception is what sends control to the fallback list query.
     */
    private ClienteEdicao getClienteEdicao(Integer idCliente) {
        //busca o ClienteEdicao do cliente; havendo mais de um, devolve o primeiro
        DaoSession daoSession;
        daoSession = ObtarixApplication.getDaoSession();
        try {
            return daoSession.getClienteEdicaoDao().queryBuilder()
                    .where(ClienteEdicaoDao.Properties.IdCliente.eq(idCliente)).unique();
        } catch (DaoException e) {
            List<ClienteEdicao> clienteEdicaos = daoSession.getClienteEdicaoDao().queryBuilder()
                    .where(ClienteEdicaoDao.Properties.IdCliente.eq(idCliente)).list();
            return (!clienteEdicaos.isEmpty() ? clienteEdicaos.get(0) : null);
        }
    }

    public Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
