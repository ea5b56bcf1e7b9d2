/*
 * Runs one results request per call in the background and returns a list that the listener reads
 * by position. doInBackground switches on the request code and either reads local data through
 * AreaFuncionalidade or SubFuncionalidade, or first calls a private helper. Each helper builds a
 * URL from EnumFixedURLMethods fragments, fetches or posts with HttpObtarix, and checks the JSON
 * envelope for Sucesso and Mensagem. On success most helpers replace the matching greenDAO tables
 * in the application's DaoSession before the case calls its getter. Each helper reports its
 * outcome in a TreatmentObtarix, where getIsReturn() false means success and true means any
 * failure. The scrolling feeds use getHtttpScroll, http, type, isSucesso and deleteDB to pick the
 * endpoint and parser by subfeature type.
 */
package br.com.obtarix.resultados.model;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AgendaJustificativa;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.CalculoMetaSintetico;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.db.MinhaLinhaTempo;
import br.com.obtarix.db.MinhasContribuicoes;
import br.com.obtarix.db.PerformanceHierarquia;
import br.com.obtarix.db.PerformanceUsuario;
import br.com.obtarix.db.PlanoAcao;
import br.com.obtarix.db.StatusJsonAprovarAgendaJustificativa;
import br.com.obtarix.db.StatusJsonCalculoMeta;
import br.com.obtarix.db.StatusJsonMetaApuracao;
import br.com.obtarix.db.StatusJsonMetaCliente;
import br.com.obtarix.db.StatusJsonMetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.StatusJsonMetaIndicadorSinteticoUsuarioHierarquia;
import br.com.obtarix.db.StatusJsonMinhaLinhaTempo;
import br.com.obtarix.db.StatusJsonMinhasContribuicoes;
import br.com.obtarix.db.StatusJsonPerformanceHierarquia;
import br.com.obtarix.db.StatusJsonPerformanceUsuario;
import br.com.obtarix.db.StatusJsonPerformanceUsuarioDetalhe;
import br.com.obtarix.db.StatusJsonPlanoAcao;
import br.com.obtarix.db.StatusJsonRelatorioMetaIndicador;
import br.com.obtarix.db.StatusJsonRetornaDataUltimaPesquisa;
import br.com.obtarix.db.StatusJsonUsuarioClienteAgendaEfetividade;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one results request, chosen by the integer in params[0], inside doInBackground. Each case
 * documents its own params layout. The returned list always starts with that integer so the listener
 * can tell which request finished, followed by the case's entries in a fixed order.
 */
public class ResultadosTask extends AsyncTaskRunner<Object,Object> {

    /**
     * The listener goes to AsyncTaskRunner unchanged. The class declares no fields, so everything
     * a run needs comes through params and the shared DaoSession.
     */
    public ResultadosTask(IAsyncTaskRunner<Object> listener) {
        super(listener);
    }

    /**
     * Runs on the worker thread and does all network and database work in sequence. A request code
     * not listed in the switch adds nothing after the type, so the result is a one-element list.
     */
    @Override
    protected Object doInBackground(Object... params) {

        // params[0] always carries the request type.
        final  int key=0;

        // A non-Integer params[0] throws ClassCastException here. A null one passes the cast but
        // throws NullPointerException when the switch unboxes it.
        final Integer type = (Integer) params[key];
        final List<Object> data =new ArrayList<>();
        // The type is added before any work so that index 0 of the result is filled on every path,
        // including a code with no case.
        data.add(type);

        // Codes 40 to 43 serve the scrolling feeds; the rest are results screens. Within a case,
        // params indexes beyond [0] mean different things, so each case casts them itself.
        switch (type){

            /* Resultado da meta */
            case 200: {
                // No network call: the result is [200, value returned by area.getResultadoMeta for
                // the logged user].
                final AreaFuncionalidade area= (AreaFuncionalidade)params[1];
                data.add(area.getResultadoMeta((UsuarioLogado)params[2]));
            }
            break;

            /* Desempenho do usuário */
            case 219: {
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // The fetch runs before the getter, so the getter sees the rows the fetch just
                // replaced. Layout: params[1] sub, params[2] logged user, params[3] idUsuario, params[4]
                // reference date.
                final TreatmentObtarix t =getHttpPerformanceUsuario((UsuarioLogado)params[2], (Integer)params[3], (String)params[4]);
                // The status goes in before the rows, so the listener finds t at index 1 and the
                // subfeature's list at index 2. It must check t before trusting the list.
                data.add(t);
                data.add(sub.getPerformanceUsuario());
            }
            break;

            /* Verifica se o check-in está concluído conforme a data */
            case 241: {
                // Like cases 268, 245 and 242, this only filters locally and makes no request, so
                // the result is [type, filtered value].
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // params[2] is the Boolean passed to the subfeature's check-in filter.
                data.add(sub.getIsPerformanceCheckInOrder((Boolean)params[2]));
            }
            break;

            /* Verifica se o check-in está concluído conforme a data */
            case 268: {
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // Same shape as 241, but the Boolean goes to the check-in filter for the
                // performance-user view.
                data.add(sub.getIsPerformanceUsuarioCheckInP((Boolean)params[2]));
            }
            break;

            /* Verifica se a pesquisa está concluido conforme a data */
            case 245: {
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // Same shape as 241, with the Boolean passed to the survey filter.
                data.add(sub.getIsPerformancePesquisaOrder((Boolean)params[2]));
            }
            break;

            /* Verifica se a meta está concluído conforme a data */
            case 242: {
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // Same shape as 241, with the Boolean passed to the goal filter.
                data.add(sub.getIsMetaOrder((Boolean)params[2]));
            }
            break;

            /* Ordenação */
            case 243: {
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // params[2] is the greenDAO Property the list is ordered by.
                data.add(sub.getMetaOrder((Property)params[2]));
            }
            break;

            /* Ordenação */
            case 244: {
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // Same as 243: params[2] must be a greenDAO Property, here used to order the
                // performance-user list.
                data.add(sub.getPerfomanceUsuarioOrder((Property)params[2]));
            }
            break;

            /* Performance Usuário - Detalhe */
            case 220: {
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // params[3] is the PerformanceUsuario whose id is queried, and params[4] the reference
                // date.
                final TreatmentObtarix t =getHttpPerformanceUsuarioDetalhe((UsuarioLogado)params[2], (PerformanceUsuario)params[3], (String)params[4]);
                // Layout [220, t, detail rows]. The getter runs even when t reports failure, so
                // the listener must check t.getIsReturn() first.
                data.add(t);
                data.add(sub.getPerformanceUsuarioDetalhe());
            }
            break;

            /* Data da última pesquisa*/
            case 249: {
                final SubFuncionalidade sub= (SubFuncionalidade)params[1];
                // params[2] is the idUsuario for the last-survey-date request.
                // getHttpDataUltimaPesquisa replaces the local rows only when the response has
                // data.
                final TreatmentObtarix t =getHttpDataUltimaPesquisa((Integer)params[2]);
                data.add(t);
                // The getter is called whatever t says, so on failure index 2 holds whatever the
                // subfeature returns without a new fetch.
                data.add(sub.getDataUltimaPesquisa());
            }
            break;

            /* Meta */
            case 201: {
                final AreaFuncionalidade area= (AreaFuncionalidade)params[1];
                // params[2] is idUsuario, params[3] idCliente.
                final TreatmentObtarix t = getHttpMeta((Integer)params[2], (Integer)params[3]);
                data.add(t);
                // Cases 201, 254 and 222 all call getRelatorioMetaIndicador, because all three
                // fetch helpers store through StatusJsonRelatorioMetaIndicador.
                data.add(area.getRelatorioMetaIndicador());
            }
            break;

            /* Meta Cliente */
            case 292: {
                // Only params[2] is read; params[1] is ignored here. The MetaIndicadorSinteticoUsuario
                // is passed back as the last entry so the listener knows which user the clients
                // belong to.
                final MetaIndicadorSinteticoUsuario metaUser = (MetaIndicadorSinteticoUsuario) params[2];
                // The helper returns Object, so t is added without a cast. On success its object
                // is the client list itself, not a local read.
                final Object t = getHttpMetaCliente(metaUser.getIdUsuario());
                data.add(t);
                data.add(metaUser);
            }
            break;

            /* Meta Cliente (Busca da pesquisa) */
            case 293: {
                final SubFuncionalidade subFuncionalidade = (SubFuncionalidade)params[1];
                // No network call: params[2] (Boolean) and params[3] (Integer) go straight to the
                // client filter.
                data.add(subFuncionalidade.getMetaClienteFilter((Boolean) params[2], (Integer) params[3]));
            }
            break;

            /*Meta Indicador sintético por data*/
            case 254: {
                final AreaFuncionalidade area= (AreaFuncionalidade)params[1];
                // params[3] is sent to the server as IdAvaliacao.
                final TreatmentObtarix t = getHttpRelatorioMetaIndicadorSinteticoPorData((Integer)params[2], (Integer)params[3]);
                data.add(t);
                // Reads the same local table as 222, so the dated and undated requests overwrite
                // each other's stored rows.
                data.add(area.getRelatorioMetaIndicador());
            }
            break;

            /* Meta Apuração Sintético*/
            case 294: {
              final AreaFuncionalidade area= (AreaFuncionalidade)params[1];
              // The cast holds because getHttpMetaApuracaoSintetico always returns a
              // TreatmentObtarix despite its Object return type.
              TreatmentObtarix t = (TreatmentObtarix) getHttpMetaApuracaoSintetico((Integer)params[2]);
                data.add(t);
                // On success t also carries the fetched rows as its object, so the listener can
                // use either entry.
                data.add(area.getCalculoMetaSintetico());
             }
            break;

            /* Meta Apuração */
            case 283: {
                final SubFuncionalidade subFuncionalidade = (SubFuncionalidade)params[1];
                // params[3] fills the reference-date parameter of the request.
                final TreatmentObtarix t = getHttpMetaApuracao((UsuarioLogado) params[2], (String)params[3]);
                data.add(t);
                // params[2] supplies the idUsuario placed in the URL; the subfeature getter runs
                // after the tables are replaced.
                data.add(subFuncionalidade.getMetaApuracao());
            }
            break;

            /* Meta Indicador sintético */
            case 222: {
                final AreaFuncionalidade area= (AreaFuncionalidade)params[1];
                // params[2] is idUsuario. On success the helper has already replaced the local
                // rows that the getter then reads.
                final TreatmentObtarix t = getHttpRelatorioMetaIndicadorSintetico((Integer)params[2]);
                data.add(t);
                data.add(area.getRelatorioMetaIndicador());
            }
            break;

            /* Efetividade Justificativa*/
            case 319: {
                final SubFuncionalidade subFuncionalidade = (SubFuncionalidade)params[1];
                final TreatmentObtarix t = getHttpEfetividadeJustificativa((UsuarioLogado) params[2], (String) params[3], (String) params[4]);
                // The result always holds four entries: type, t, a list and params[5]. On failure
                // the list is empty, so the listener never receives null there. params[5] is passed
                // back unchanged.
                if(!t.getIsReturn()){
                data.add(t);
                // Read only after a successful fetch, which has just replaced the justification
                // rows.
                data.add(subFuncionalidade.getEfetividade());
                }else{
                    data.add(t);
                    data.add(new ArrayList<>());
                }
                data.add(params[5]);
            }
            break;

            /* Efetividade Aprovação*/
            case 321: {
                final SubFuncionalidade subFuncionalidade = (SubFuncionalidade)params[1];
                final TreatmentObtarix t = getHttpEfetividadeAprovacao((UsuarioLogado) params[2], (String) params[3], (String) params[4]);
                // Same four-entry layout as 319: type, t, the approval list or an empty list on
                // failure, and params[5] unchanged.
                if(!t.getIsReturn()){
                    data.add(t);
                    // Read only after getHttpEfetividadeAprovacao has replaced the approval rows.
                    data.add(subFuncionalidade.getEfetividadeAprovacao());
                }else{
                    data.add(t);
                    data.add(new ArrayList<>());
                }
                data.add(params[5]);
            }
            break;

            /* Envio da justificativa da efetividade*/
            case 320: {
                // params[1] is a list of AgendaJustificativa. As in 322, the single entry added is
                // a List of TreatmentObtarix, here holding only the failed posts (empty = all sent).
                final Object t = envioEfetividadeJustificativa((List) params[1]);
                // The helper is typed Object, so the listener must cast index 1 to a List of
                // TreatmentObtarix.
                data.add(t);
            }
            break;

            /* Envio da efetividade da aprovação*/
           case 322: {
               // params[1] is a list of JSON strings. The single entry added is a List of
               // TreatmentObtarix, one per post, not one TreatmentObtarix.
               final Object t = envioEfetividadeAprovacao((List) params[1]);
               // Result is [322, list]. An empty list means the input list was empty.
               data.add(t);
           }
            break;

            /* Metas: Meta Indicador sintético por usuario */
            case 221: {
                final AreaFuncionalidade area= (AreaFuncionalidade)params[1];
                // params[2] is idUsuario and is used twice: for the fetch and, on failure, for the
                // fallback read.
                final TreatmentObtarix t = getHttpMetaIndicadorSinteticoUsuario((Integer) params[2]);

                // The kind of data at index 2 depends on t. Success gives the synthetic per-user
                // rows; failure gives area.getCliente for the same id. Example: with params[2]=7,
                // a failed fetch yields [221, t, getCliente(7)].
                if(!t.getIsReturn()){
                    data.add(t);
                    data.add(area.getMetaIndicadorSinteticoUsuario());
                }else{
                    data.add(t);
                    data.add(area.getCliente((Integer) params[2]));
                }
            }
            break;

            /* Plano de ação */
            case 223: {
                // Posts the plan with @Expose-only serialization. The result is just [223, t],
                // with no local read.
                final TreatmentObtarix t = postHttpActionPlan((PlanoAcao) params[1]);
                data.add(t);
            }
            break;

            /* Aba Plano de Ação  */
            case 224: {
                final AreaFuncionalidade area= (AreaFuncionalidade)params[1];
                // params[2] is idUsuario. Local plan rows are replaced only when the response is
                // not empty.
                final TreatmentObtarix t = getHttpPlanoAcao((Integer)params[2]);
                data.add(t);
                data.add(area.getPlanoAcao());
            }
            break;

            /* Consultar hierarquia de usuário */
            case 277: {
                // Here params[1] is idUsuario and params[2] idEmpresa, the reverse of case 275.
                // t's object may be an Integer, a List or an empty String, depending on the
                // hierarchy returned.
                final TreatmentObtarix t =getHttpMetaIndicadorSinteticoUsuarioHierarquia((Integer)params[1], (Integer)params[2]);
                data.add(t);
            }
            break;

            /* Consultar hierarquia de desempenho */
            case 275: {
                // Reads params[1] as idEmpresa, params[2] as idUsuario and params[4] as the reference
                // date. params[3] is not read, so callers must still fill index 4.
                final TreatmentObtarix t =getHttpPerformanceHierarquiaEmpresa((Integer)params[1], (Integer) params[2], (String) params[4]);
                // On success t's object is either the idUsuario or the hierarchy list, as
                // described in the helper.
                data.add(t);
            }
            break;

            /* Cálculo das metas */
            case 256: {
                // Despite its name, sub is an AreaFuncionalidade. Its getCalculoMeta is read after
                // the fetch, whatever the outcome.
                final AreaFuncionalidade sub= (AreaFuncionalidade)params[1];
                final TreatmentObtarix t =getHttpCalculoMeta((Integer)params[2]);
                data.add(t);
                data.add(sub.getCalculoMeta());
            }
            break;


            //Tipo de funcionalidade que veem uma lista e a mesma ser modificada no scroll
            case 40: {
                // No network call: returns [40, stored timeline rows], for showing cached data
                // without a fetch.
                final List<MinhaLinhaTempo> list = getMinhaLinhaTempo();
                data.add(list);
            }
            break;

            case 41: {
                // params holds idUsuario, page offset, isRefresh and the subfeature type at indexes
                // 1 to 4. The local list is read after the fetch, so a stored page shows up, and
                // it is read even when the fetch failed, so cached rows still appear.
                final TreatmentObtarix t =getHtttpScroll((Integer)params[1], (Integer)params[2],(Boolean)params[3],(Integer)params[4]);
                // The status at index 1 tells whether this page was stored, and index 2 is the
                // full local list.
                data.add(t);
                final List<MinhaLinhaTempo> list = getMinhaLinhaTempo();
                data.add(list);
            }
            break;

            case 42: {
                // No network call: returns [42, stored contribution rows].
                final List<MinhasContribuicoes> contri = getContribuicoes();
                data.add(contri);
            }
            break;

            case 43: {
                // Same flow as 41. params[4] must select MINHAS_CONTRIBUICOES, or the request goes
                // to another endpoint and the rows read below are not the ones just fetched.
                final TreatmentObtarix t =getHtttpScroll((Integer)params[1], (Integer)params[2],(Boolean)params[3],(Integer)params[4]);
                data.add(t);
                final List<MinhasContribuicoes> contri = getContribuicoes();
                data.add(contri);
            }
            break;
        }

        // The list is returned as Object, and the listener takes it through AsyncTaskRunner.
        return data;
    }

    //Inicio - Envio da justificativa da efetividade
    private Object envioEfetividadeJustificativa(List<AgendaJustificativa> agendaJustificativas) {
        // Posts each justification to InsertAgendaJustificativa. Successful posts are not added,
        // so the returned list holds the failures; an exception ends the loop and adds one entry.
        // Plain Gson (not gson()): only the local id of AgendaJustificativa carries @Expose.
        TreatmentObtarix t = new TreatmentObtarix();
        // Holds only failures, and in case of an exception one extra entry, so a caller can take
        // an empty list to mean every item was accepted.
        List<TreatmentObtarix> tList = new ArrayList<>();

        try {
            // Items are posted one at a time in list order. A null list throws here and lands in
            // the catch as a single error entry.
            for (AgendaJustificativa agendaJustificativa : agendaJustificativas) {
                // A new HttpObtarix per item, all built from the same fixed insert URL.
                final HttpObtarix ht = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AGENDA_JUSTIFICATIVA.getType());
                t = ht.postHttpObtarix(new Gson().toJson(agendaJustificativa));
                // A null body means nothing was read from the server. It is still recorded as a
                // failure for this item.
                if(t.getMensagem()!=null){
                    if(t.isJSONValid(t.getMensagem())){
                        final JSONObject jsonObject = new JSONObject(t.getMensagem());
                        // getBoolean and getString throw JSONException when the key is missing.
                        // That exits the loop through the catch, so later items are not posted.
                        boolean isSucesso = jsonObject.getBoolean("Sucesso");
                        String mensagem=jsonObject.getString("Mensagem");

                        // On success t is updated but not added, so the success message never
                        // reaches the caller.
                        if(isSucesso){
                            t.setMensagem("Justificativa enviada com sucesso.");
                            t.setIsReturn(false);
                        }else{
                            // The title carries the item's client, so the listener can tell which
                            // justification the server rejected.
                            t.setTitle(agendaJustificativa.getCliente());
                            t.setMensagem(mensagem);
                            t.setIsReturn(true);
                            tList.add(t);
                        }
                    }else{
                        t.setTitle(agendaJustificativa.getCliente());
                        // The body is not JSON, so msgBodyTreatment turns the raw text into the
                        // message shown for this item.
                        t.setMensagem(t.msgBodyTreatment(t.getMensagem()));
                        t.setIsReturn(true);
                        tList.add(t);
                    }
                }else{
                    t.setTitle(agendaJustificativa.getCliente());
                    t.setMensagem(t.msgBodyTreatment(t.getMensagem()));
                    t.setIsReturn(true);
                    tList.add(t);
                }
            }
        } catch (Exception e) {
            // Replaces t's message with the exception text, and the entry is added so the caller
            // sees the run stopped early.
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
            tList.add(t);
        }

        return tList;
    }
    //Fim - Envio da justificativa da efetividade

    //Inicio - Aprovar efetividade da aprovação
    private Object envioEfetividadeAprovacao(List<String> json) {
        // Posts each JSON string in order to the approval endpoint and returns one TreatmentObtarix
        // per post, typed as Object. An empty list posts nothing and returns an empty list. Any
        // exception ends the loop, so strings after the failing one are not posted; the catch adds
        // one more entry carrying the exception message.
        TreatmentObtarix t = new TreatmentObtarix();
        List<TreatmentObtarix> tList = new ArrayList<>();

        try {
            for (String j : json){
                // A new HttpObtarix per string, so each post is independent of the previous one.
                final HttpObtarix ht = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_APROVAR_JUSTIFICATIVA.getType());
                t = ht.postHttpObtarix(j);
                if(t.getMensagem()!=null){
                    if(t.isJSONValid(t.getMensagem())){
                        final JSONObject jsonObject = new JSONObject(t.getMensagem());
                        boolean isSucesso = jsonObject.getBoolean("Sucesso");
                        String mensagem=jsonObject.getString("Mensagem");

                        if(isSucesso){
                            // Unlike the justification post, successes are kept here too, so the
                            // list has one entry per string that got a response.
                            t.setTitle("Aprovação");
                            t.setMensagem("Aprovação enviado com sucesso.");
                            t.setIsReturn(false);
                            tList.add(t);

                        }else{
                            t.setTitle("Aprovação");
                            t.setMensagem(mensagem);
                            t.setIsReturn(true);
                            tList.add(t);
                        }
                    }else{
                        // The body was not JSON, so msgBodyTreatment builds the message, and the
                        // post counts as failed.
                        t.setTitle("Aprovação");
                        t.setMensagem(t.msgBodyTreatment(t.getMensagem()));
                        t.setIsReturn(true);
                        tList.add(t);
                    }
                }else{
                    // No body was returned; it is marked as failed, with the fixed approval title.
                    t.setTitle("Aprovação");
                    t.setMensagem(t.msgBodyTreatment(t.getMensagem()));
                    t.setIsReturn(true);
                    tList.add(t);
                }
            }
        } catch (Exception e) {
            // Overwrites the message of the last-assigned t with the exception text before adding
            // it.
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
            tList.add(t);
        }

        return tList;
    }
    //Fim - Aprovar efetividade da aprovação

    //Inicio - Busca http aprovação
    private TreatmentObtarix getHttpEfetividadeAprovacao(UsuarioLogado user, String start, String end) {
        // Fetches approvals for the user's company and the start/end range. On success the local
        // approval rows are replaced, and the object is always null, so the caller reads the rows
        // from the local store. Rows are replaced only when status.hasData() returns true;
        // otherwise the call is reported with isReturn true.
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // Query values are concatenated without encoding, so start and end must already be in
            // the form the server accepts in a URL.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_EFETIVIDADE_APROVACAO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType()
                    + user.getIdEmpresa() + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + user.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_DATA_INICIO.getType() + start + EnumFixedURLMethods.E_COMERCIAL_DATA_TERMINO.getType() + end;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            // Checked before building JSONObject; a non-JSON body goes to the else branch instead
            // of throwing.
            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    // The whole body is parsed again with Gson into the status entity, whose
                    // deleteAll and insertAll manage the approval tables.
                    final StatusJsonAprovarAgendaJustificativa status = gson.fromJson(t.getMensagem(), StatusJsonAprovarAgendaJustificativa.class);

                    if(status.hasData()){
                        // Deleting first means the table ends up with only this response's rows,
                        // not a merge with older ones.
                        status.deleteAll();
                        status.insertAll();
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        // isEmptyMsg is given the server message, so an empty Mensagem is turned
                        // into something the listener can show.
                        t.setMensagem(t.isEmptyMsg(mensagem));
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(t.isEmptyMsg(mensagem));
                    t.setIsReturn(true);
                }
            }else{
                t.setObject(null);
                // Keeps the raw non-JSON body as the message, for the listener to show.
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setObject(null);
            // Covers network, parse and database errors alike; the stored rows may have been
            // deleted if insertAll threw.
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }

    //Fim - Busca http aprovação

    private TreatmentObtarix getHttpEfetividadeJustificativa(UsuarioLogado user, String start, String end) {
        // Same flow as getHttpEfetividadeAprovacao, for justifications: local rows are replaced
        // when status.hasData() returns true and the object stays null.
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // Same query layout as the approval fetch: idEmpresa, idUsuario, start date and end
            // date, each after its enum fragment.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_EFETIVIDADE_JUSTIFICATIVA.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType()
                    + user.getIdEmpresa() + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + user.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_DATA_INICIO.getType() + start + EnumFixedURLMethods.E_COMERCIAL_DATA_TERMINO.getType() + end;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonUsuarioClienteAgendaEfetividade status = gson.fromJson(t.getMensagem(), StatusJsonUsuarioClienteAgendaEfetividade.class);

                    if(status.hasData()){
                        // Replaces the justification tables only on a successful, non-empty
                        // response; otherwise earlier rows stay in place.
                        status.deleteAll();
                        status.insertAll();
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(t.isEmptyMsg(mensagem));
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(t.isEmptyMsg(mensagem));
                    t.setIsReturn(true);
                }
            }else{
                t.setObject(null);
                // The body was not JSON, so it is passed on unchanged as the failure message.
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setObject(null);
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }

    //Inicio Meta Apuração Sintético

    private Object getHttpMetaApuracaoSintetico(Integer idUsuario) {
        // Unlike most helpers, this one parses the nested Lista itself and writes through the DAO
        // directly, not through a StatusJson entity.
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The only query value is idUsuario, placed after the INTERROGACAO_ID_USUARIO
            // fragment.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_CALCULO_META_SINTETICO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");
                // Data is read before Sucesso is checked, so a response without Data goes to the
                // catch even when Sucesso is false.
                String data = jsonObject.getString("Data");

                if(isSucesso){
                    // Data is re-parsed as a JSONObject to reach its Lista array, which holds the
                    // rows.
                    final JSONObject jsonObjectSec = new JSONObject(data);
                    final JSONArray jsonArray = jsonObjectSec.getJSONArray("Lista");
                    final Gson gson = new Gson();
                    // Gson maps the array straight to entity instances, which are then inserted
                    // as-is.
                    final CalculoMetaSintetico[] m = gson.fromJson(jsonArray.toString(), CalculoMetaSintetico[].class);

                    // An empty Lista leaves the stored rows untouched and reports isReturn true,
                    // so case 294's getter then reads the previous data.
                    if(m.length>0){
                        final DaoSession daoSession = ObtarixApplication.getDaoSession();
                        // deleteAll runs before insertInTx, so the table ends with exactly the
                        // m.length new rows.
                        daoSession.getCalculoMetaSinteticoDao().deleteAll();
                        daoSession.getCalculoMetaSinteticoDao().insertInTx(m);

                        // The same rows just stored are also handed back, wrapped as a fixed-size
                        // List.
                        t.setObject(Arrays.asList(m));
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                // In this branch and the catch, the object is left as getHttpObtarix set it, not
                // reset to null.
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;

    }
    //Fim Meta Apuração Sintético


    //Inicio Meta Cliente Apuração
    private Object getHttpMetaCliente(Integer idUsuario) {
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // Client goals are requested for one user only; case 292 passes the id taken from the
            // selected MetaIndicadorSinteticoUsuario.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_META_CLIENTE.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonMetaCliente status = gson.fromJson(t.getMensagem(), StatusJsonMetaCliente.class);

                    // Rows are replaced only when hasData() is true; otherwise the stored clients
                    // stay as they were.
                    if(status.hasData()){
                        status.deleteAll();
                        status.insertAll();
                        // The fetched list is put on t, so case 292's listener gets the clients
                        // without a database read.
                        t.setObject(status.dataStatusMetaCliente.metaClienteList);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;

    }
    //Fim Meta Cliente Apuração

    // Inicio Meta Apuração
    private TreatmentObtarix getHttpMetaApuracao(UsuarioLogado user, String idUsuario) {
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The second parameter, despite its name, goes after E_COMERCIAL_DATA_REFERENCIA, so
            // it must be the reference date string that case 283 takes from params[3].
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_META_APURACAO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + user.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_DATA_REFERENCIA.getType() + idUsuario;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonMetaApuracao status = gson.fromJson(t.getMensagem(), StatusJsonMetaApuracao.class);

                    if(status.hasData()){
                        status.deleteAll();
                        status.insertAll();
                        // The whole data block is returned as the object, not just a list, so the
                        // listener must cast to its data type.
                        t.setObject(status.dataStatusMetaApuracao);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    // Fim Meta Apuração

    //Inicio: Meta Indicador sintético por usuario hierarquia
    private TreatmentObtarix getHttpMetaIndicadorSinteticoUsuarioHierarquia(Integer idUsuario, Integer idEmpresa) {
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // idUsuario and idEmpresa are both query values; this helper stores nothing locally
            // and only reports what it received.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_META_INDICADOR_SINTETICO_HIERARQUIA_USUARIO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario
                    + EnumFixedURLMethods.E_COMERCIAL_ID_EMPRESA.getType() + idEmpresa;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonMetaIndicadorSinteticoUsuarioHierarquia status = gson.fromJson(t.getMensagem(), StatusJsonMetaIndicadorSinteticoUsuarioHierarquia.class);

                    // Explicit null and empty checks take the place of hasData(), which this
                    // status type is not asked for.
                    if(status.dataStatusMetaIndicadorSinteticoUsuarioHierarquia != null && status.dataStatusMetaIndicadorSinteticoUsuarioHierarquia.metaIndicadorSinteticoUsuarioHierarquiaList!=null &&
                            !status.dataStatusMetaIndicadorSinteticoUsuarioHierarquia.metaIndicadorSinteticoUsuarioHierarquiaList.isEmpty()){

                        // Matching ids are collected only to test whether any exist; the list's
                        // contents are never read.
                        List<Integer> tipoCargos = new ArrayList<>();

                        for(MetaIndicadorSinteticoUsuarioHierarquia hierarquia : status.dataStatusMetaIndicadorSinteticoUsuarioHierarquia.metaIndicadorSinteticoUsuarioHierarquiaList) {
                            // A null getIdTipoCargo() throws NullPointerException here, which ends
                            // in the catch with isReturn true.
                            if(hierarquia.getIdTipoCargo().equals(EnumDominio.CARGO.getType()))
                                tipoCargos.add(hierarquia.getIdTipoCargo());
                        }

                        // If any entry has the CARGO type, the object is the Integer idUsuario;
                        // otherwise it is the hierarchy list. Example: three entries, one of them
                        // CARGO, gives t.getObject() == idUsuario.
                        if(!tipoCargos.isEmpty()) {
                            t.setObject(idUsuario);
                            t.setMensagem(mensagem);
                            t.setIsReturn(false);

                        } else{
                            t.setObject(status.dataStatusMetaIndicadorSinteticoUsuarioHierarquia.metaIndicadorSinteticoUsuarioHierarquiaList);
                            t.setMensagem(mensagem);
                            t.setIsReturn(false);
                        }
                    }else{
                        // Unlike the failure branch below, an empty hierarchy sets the object to
                        // an empty String, not null.
                        t.setObject("");
                        t.setMensagem(mensagem);
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    //Fim: Meta Indicador sintético por usuario hierarquia


    //Inicio: Performance hierarquia por empresa
    private TreatmentObtarix getHttpPerformanceHierarquiaEmpresa(Integer idEmpresa, Integer idUsuario,  String data) {
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The query carries idEmpresa, idUsuario and the reference date, in that order.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_PERFORMANCE_HIERARQUIA_EMPRESA.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + idEmpresa
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + idUsuario + EnumFixedURLMethods.E_COMERCIAL_DATA_REFERENCIA.getType() + data;
            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonPerformanceHierarquia status = gson.fromJson(t.getMensagem(), StatusJsonPerformanceHierarquia.class);

                    // Same rule as the synthetic hierarchy: a missing or empty list counts as
                    // failure, but here the object stays null.
                    if(status.dataStatusPerformanceHierarquia != null && status.dataStatusPerformanceHierarquia.performanceHierarquiaList!=null &&
                            !status.dataStatusPerformanceHierarquia.performanceHierarquiaList.isEmpty()) {

                        List<Integer> tipoCargos = new ArrayList<>();

                        for(PerformanceHierarquia hierarquia : status.dataStatusPerformanceHierarquia.performanceHierarquiaList) {
                            if(hierarquia.getIdTipoCargo().equals(EnumDominio.CARGO.getType()))
                                tipoCargos.add(hierarquia.getIdTipoCargo());
                        }

                        // Any CARGO entry makes the object the Integer idUsuario; with none, the
                        // listener gets the performance hierarchy list itself.
                        if(!tipoCargos.isEmpty()) {
                            t.setObject(idUsuario);
                            t.setMensagem(mensagem);
                            t.setIsReturn(false);

                        } else{
                            t.setObject(status.dataStatusPerformanceHierarquia.performanceHierarquiaList);
                            t.setMensagem(mensagem);
                            t.setIsReturn(false);
                        }
                    }else{
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    //Fim: Performance hierarquia por empresa

    //Inicio Calculo Meta
    private TreatmentObtarix getHttpCalculoMeta(Integer idUsuario){
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The only query value is idUsuario; stored calculation rows change only when the
            // response has data.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_CALCULO_META.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonCalculoMeta status = gson.fromJson(t.getMensagem(), StatusJsonCalculoMeta.class);

                    // An empty result keeps the previous rows, and case 256's getter still returns
                    // them.
                    if(status.hasData()){
                        status.deleteAll();
                        status.insertAll();
                        // The fetched list also goes on t, so the listener can use either t or the
                        // local read.
                        t.setObject(status.dataStatusCalculoMeta.relatorioCalculoMetaList);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    //Fim Calculo Meta

    //Inicio Data da última Pesquisa
    private TreatmentObtarix getHttpDataUltimaPesquisa(Integer idUsuario){
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // Requests the last-survey dates for one user; the response goes through
            // StatusJsonRetornaDataUltimaPesquisa.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_RETORNAR_DATA_ULTIMAS_PESQUISAS.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonRetornaDataUltimaPesquisa status = gson.fromJson(t.getMensagem(), StatusJsonRetornaDataUltimaPesquisa.class);

                    if(status.hasData()){
                        status.deleteAll();
                        status.insertAll();
                        // Hands the fetched date list back on t, alongside the rows just stored.
                        t.setObject(status.dataStatusRetornaDataUltimaPesquisa.retornaDataUltimaPesquisaList);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    //Fim Data da última Pesquisa

    // Inicio Plano de ação
    private TreatmentObtarix getHttpPlanoAcao(Integer idUsuario) {
        // The gate here is isNotEmpty(), not hasData(). On success the object is left as
        // getHttpObtarix set it, and nothing is written when there is nothing new.
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The only query value is idUsuario.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_PLANO_ACAO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonPlanoAcao status = gson.fromJson(t.getMensagem(), StatusJsonPlanoAcao.class);

                    // deleteAll then insertAll replaces the stored plans, so case 224's getter
                    // reads only this response's rows.
                    if(status.isNotEmpty()){
                        status.deleteAll();
                        status.insertAll();
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        // Shows this fixed text instead of the server message when the response
                        // has no plan rows.
                        t.setMensagem("Não há atualização nas metas.");
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    // Fim Plano de ação

    private TreatmentObtarix postHttpActionPlan(PlanoAcao objetoPlanoAtivo) {

        TreatmentObtarix t = new TreatmentObtarix();

        try {
            final HttpObtarix ht = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_PLANO_ACAO.getType());
            // Serialized with gson(), so only fields annotated with @Expose go into the request
            // body.
            t = ht.postHttpObtarix(gson().toJson(objetoPlanoAtivo));

            // A null body skips JSON parsing and is reported as a failure with a null message.
            if(t.getMensagem()!=null){
                if(t.isJSONValid(t.getMensagem())){
                    final JSONObject jsonObject = new JSONObject(t.getMensagem());
                    Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem=jsonObject.getString("Mensagem");

                    if(isSucesso){
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    // A non-JSON reply is replaced by getRegistrationOrDataPackage(), so the raw
                    // body is not shown.
                    t.setMensagem(t.getRegistrationOrDataPackage());
                    t.setIsReturn(true);
                }
            }else{
                t.setObject(null);
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setObject(null);
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }

    // Inicio Meta Indicador Sintetico
    private TreatmentObtarix getHttpRelatorioMetaIndicadorSintetico(Integer idUsuario) {
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // Same endpoint as getHttpRelatorioMetaIndicadorSinteticoPorData, but without
            // IdAvaliacao.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_RELATORIO_META_INDICADOR_SINTETICO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonRelatorioMetaIndicador status = gson.fromJson(t.getMensagem(), StatusJsonRelatorioMetaIndicador.class);

                    // An empty response keeps the stored rows and returns the fixed no-update
                    // message, with isReturn true.
                    if(status.isNotEmpty()){
                        status.deleteAll();
                        status.insertAll();
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem("Não há atualização nas metas.");
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    // Fim Meta Indicador Sintetico

    private TreatmentObtarix getHttpRelatorioMetaIndicadorSinteticoPorData(Integer idUsuario, Integer type) {
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // IdAvaliacao is appended as a literal key, not as an enum fragment, so the server
            // sees IdUsuario and IdAvaliacao together.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_RELATORIO_META_INDICADOR_SINTETICO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario + "&IdAvaliacao=" + type;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonRelatorioMetaIndicador status = gson.fromJson(t.getMensagem(), StatusJsonRelatorioMetaIndicador.class);

                    // Success writes to the same table as the undated request, so whichever ran
                    // last decides what getRelatorioMetaIndicador returns.
                    if(status.isNotEmpty()){
                        status.deleteAll();
                        status.insertAll();
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem("Não há atualização nas metas.");
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    // Fim Meta Indicador Sintetico

    // Inicio Meta Indicador Sintetico Usuário
    private TreatmentObtarix getHttpMetaIndicadorSinteticoUsuario(Integer idUsuario) {
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The only query value is idUsuario; on failure case 221 falls back to
            // area.getCliente.
            final String url = EnumFixedURLMethods.HTTP_GET_SELECT_META_INDICADOR_SINTETICO_USUARIO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario;
            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonMetaIndicadorSinteticoUsuario status = gson.fromJson(t.getMensagem(), StatusJsonMetaIndicadorSinteticoUsuario.class);

                    // The object stays null on success; case 221 reads the stored rows instead of
                    // using t.
                    if(status.hasData()){
                        status.deleteAll();
                        status.insertAll();
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(t.isEmptyMsg(mensagem));
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(t.isEmptyMsg(mensagem));
                    t.setIsReturn(true);
                }
            }else{
                t.setObject(null);
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setObject(null);
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    // Fim Meta Indicador Sintetico Usuário

    // Inicio Performance usuário: Detalhe

    private TreatmentObtarix getHttpPerformanceUsuarioDetalhe(UsuarioLogado usuario, PerformanceUsuario performance, String dataReferencia) {

        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The company comes from the logged user, but idUsuario comes from the selected
            // PerformanceUsuario, so the detail can be fetched for another person.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_PERFORMANCE_USUARIO_DETALHE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuario.getIdEmpresa() + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() +
                    performance.getIdUsuario() + EnumFixedURLMethods.E_COMERCIAL_DATA_REFERENCIA.getType() + dataReferencia;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonPerformanceUsuarioDetalhe status = gson.fromJson(t.getMensagem(), StatusJsonPerformanceUsuarioDetalhe.class);

                    // Gated only on a non-null status, so any successful response runs deleteAll
                    // and insertAll, even when it carries no detail rows.
                    if(status!=null){
                        status.deleteAll();
                        status.insertAll();
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(t.isEmptyMsg(mensagem));
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(t.isEmptyMsg(mensagem));
                    t.setIsReturn(true);
                }
            }else{
                t.setObject(null);
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setObject(null);
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    // Fim Performance usuário: Detalhe

    // Inicio Performance usuário
    private TreatmentObtarix getHttpPerformanceUsuario(UsuarioLogado usuario, Integer idUsuario, String dataReferencia) {

        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The query carries the logged user's company, the idUsuario given, and the reference
            // date.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_PERFORMANCE_USUARIO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
                    usuario.getIdEmpresa() + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + idUsuario + EnumFixedURLMethods.E_COMERCIAL_DATA_REFERENCIA.getType() + dataReferencia;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonPerformanceUsuario status = gson.fromJson(t.getMensagem(), StatusJsonPerformanceUsuario.class);

                    // Stored performance rows change only when hasData() is true, which case 219's
                    // getter then reads.
                    if(status.hasData()){
                        status.deleteAll();
                        status.insertAll();
                        t.setObject(null);
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem(t.isEmptyMsg(mensagem));
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(t.isEmptyMsg(mensagem));
                    t.setIsReturn(true);
                }
            }else{
                t.setObject(null);
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setObject(null);
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    // Fim Performance usuário

    //Inicio Meta
    private TreatmentObtarix getHttpMeta(Integer idUsuario, Integer idCliente) {
        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // The query carries idUsuario and idCliente after their enum fragments; the response
            // is stored through StatusJsonRelatorioMetaIndicador.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_RELATORIO_META_INDICADOR.getType() + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + idUsuario + EnumFixedURLMethods.E_COMERCIAL_ID_CLIENTE.getType() + idCliente;

            final HttpObtarix ht = new HttpObtarix(url);
            t = ht.getHttpObtarix();

            if(t.isJSONValid(t.getMensagem())){
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem=jsonObject.getString("Mensagem");

                if(isSucesso){
                    final Gson gson = new Gson();
                    final StatusJsonRelatorioMetaIndicador status = gson.fromJson(t.getMensagem(), StatusJsonRelatorioMetaIndicador.class);

                    // Like the other indicator fetches, an empty response keeps the stored rows
                    // and returns the fixed no-update message.
                    if(status.isNotEmpty()){
                        status.deleteAll();
                        status.insertAll();
                        t.setMensagem(mensagem);
                        t.setIsReturn(false);
                    }else{
                        t.setObject(null);
                        t.setMensagem("Não há atualização nas metas.");
                        t.setIsReturn(true);
                    }
                }else{
                    t.setObject(null);
                    t.setMensagem(mensagem);
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }

        } catch (Exception e) {
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }
    //Fim Meta

    private List<MinhasContribuicoes> getContribuicoes() {
        // Reads only the local contribution table; the network is touched by getHtttpScroll.
        return MinhasContribuicoes.getContribuicoes();
    }

    private List<MinhaLinhaTempo> getMinhaLinhaTempo() {
        // Reads only the local timeline table, so its result reflects the last page stored.
        return MinhaLinhaTempo.getMinhaLinhaTempo();
    }

    private TreatmentObtarix getHtttpScroll(Integer idUsuario,Integer page, Boolean isRefresh,Integer type){

        TreatmentObtarix t = new TreatmentObtarix();

        try {
            // page is sent as ProximoRegistro, the offset of the next record to load. A type that
            // http does not map produces a URL that begins with the query string.
            final HttpObtarix ht = new HttpObtarix(http(type)+"?IdUsuario="+idUsuario+"&ProximoRegistro=" + page);
            t = ht.getHttpObtarix();

            if (t.isJSONValid(t.getMensagem())) {
                final JSONObject jsonObject = new JSONObject(t.getMensagem());
                boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem =jsonObject.getString("Mensagem");

                if(isSucesso){
                    // Parsing and storing are handed to type(), which may return a new
                    // TreatmentObtarix built by the entity's insert.
                    t = type(t,type,isRefresh);
                }else{
                    // Sucesso false reports failure; the local feed is left as it was.
                    t.setMensagem(t.isEmptyMsg(mensagem));
                    t.setIsReturn(true);
                }
            }else{
                t.setMensagem(t.getMensagem());
                t.setIsReturn(true);
            }
        } catch (Exception e) {
            // Any network, parse or storage error is reported here, and the feed rows are then
            // read from the local store unchanged.
            t.setMensagem(t.isEmptyMsg(e));
            t.setIsReturn(true);
        }

        return t;
    }

    private String http(Integer type){
        // Maps the subfeature type to its feed endpoint; only LINHA_DO_TEMPO and
        // MINHAS_CONTRIBUICOES are known.
        if(type.equals(EnumTipoSubFuncionalidade.LINHA_DO_TEMPO.getType())){
            return EnumFixedURLMethods.HTTP_GET_SERVICE_APP_SELECT_MINHA_LINHA_TEMPO.getType();
        }else if(type.equals(EnumTipoSubFuncionalidade.MINHAS_CONTRIBUICOES.getType())){
            return EnumFixedURLMethods.HTTP_GET_SERVICE_APP_SELECT_MINHA_CONTRIBUICAO.getType();
        }

        // Any other type yields an empty base, so the request has no endpoint path.
        return "";
    }

    private TreatmentObtarix type(TreatmentObtarix t, Integer type,Boolean isRefresh){
        final Gson gson = new Gson();
        // The raw Integer is turned into the enum so the switch can choose the parser; a type
        // outside both cases leaves t unchanged.
        final EnumTipoSubFuncionalidade sub = EnumTipoSubFuncionalidade.types(type);

        switch (sub){
            case MINHAS_CONTRIBUICOES: {
               final StatusJsonMinhasContribuicoes config = gson.fromJson(t.getMensagem(), StatusJsonMinhasContribuicoes.class);
                final boolean isLoadContri = isSucesso(config);

                // On refresh, only a non-empty page clears the stored feed, so the page replaces
                // the old rows. An empty refresh keeps them. Example: refresh with 10 rows leaves
                // 10 stored, while a non-refresh page adds to those already stored.
                if (isRefresh && isLoadContri) {
                    deleteDB(config);
                }

                // When the page has no rows, t stays the raw response from getHttpObtarix and
                // nothing is stored.
                if (isLoadContri) {
                    t = StatusJsonMinhasContribuicoes.insert(config);
                }
            }
            break;
            case LINHA_DO_TEMPO: {
               // The timeline body is parsed into its own status entity, and the rest mirrors the
               // contributions branch.
               final StatusJsonMinhaLinhaTempo config = gson.fromJson(t.getMensagem(), StatusJsonMinhaLinhaTempo.class);
                final boolean isLoadTemp = isSucesso(config);

                if (isRefresh && isLoadTemp) {
                    // Clears the four timeline tables before the new page is inserted, so detail
                    // rows from old entries are gone too.
                    deleteDB(config);
                }

                if (isLoadTemp) {
                    // t becomes the status returned by insert, so the raw response is replaced
                    // only when rows were stored.
                    t = StatusJsonMinhaLinhaTempo.insert(config);
                }
            }
            break;
        }

        return t;
    }

    /**
     * Returns true only when the parsed page has a non-null, non-empty item list. Any other
     * object, including null, returns false.
     */
    private boolean isSucesso(Object o){

        final boolean isLinhaTempo = o instanceof StatusJsonMinhaLinhaTempo;

        if(isLinhaTempo){
            final StatusJsonMinhaLinhaTempo config = (StatusJsonMinhaLinhaTempo)o;
            // The null check on config cannot be reached with null, since instanceof is already
            // false for null, but it keeps the chain readable.
            return !(config == null || config.dataStatusMinhaLinhaTempo == null ||
                    config.dataStatusMinhaLinhaTempo.minhaLinhaTempoList == null || config.dataStatusMinhaLinhaTempo.minhaLinhaTempoList.isEmpty());
        }else if(o instanceof StatusJsonMinhasContribuicoes){
            final StatusJsonMinhasContribuicoes config = (StatusJsonMinhasContribuicoes)o;
            return !(config == null || config.dataStatusMinhasContribuicoes == null ||
                    config.dataStatusMinhasContribuicoes.minhasContribuicoesList == null || config.dataStatusMinhasContribuicoes.minhasContribuicoesList.isEmpty());
        }

        // Reached for null and for any unrelated type, so type() never deletes or inserts for
        // them.
        return false;
    }

    private void deleteDB(Object o){
        // Uses the application-wide session, the same one the StatusJson entities and the local
        // getters read from.
        final DaoSession daoSession = ObtarixApplication.getDaoSession();

        if(o instanceof StatusJsonMinhaLinhaTempo){
            // Clears the envelope, data, item and detail tables together, so a refresh leaves no
            // rows from the earlier feed in any of them.
            daoSession.getStatusJsonMinhaLinhaTempoDao().deleteAll();
            daoSession.getDataStatusMinhaLinhaTempoDao().deleteAll();
            daoSession.getMinhaLinhaTempoDao().deleteAll();
            daoSession.getMinhaLinhaTempoDetalheDao().deleteAll();
        }else if(o instanceof StatusJsonMinhasContribuicoes){
            // The contributions feed has no detail table, so three tables are cleared.
            daoSession.getStatusJsonMinhasContribuicoesDao().deleteAll();
            daoSession.getDataStatusMinhasContribuicoesDao().deleteAll();
            daoSession.getMinhasContribuicoesDao().deleteAll();
        }
    }

    public Gson gson(){
        // A new Gson is built on each call; it serializes only fields marked @Expose, as used by
        // postHttpActionPlan.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
