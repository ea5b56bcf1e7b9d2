/*
 * Runs performance-area work off the calling thread, choosing the operation from an integer code
 * in params[0] and returning a list whose first element is that code, followed by that operation's
 * results. Some codes only query local data through AreaFuncionalidade, Cliente or
 * CheckFuncionalidade; others first call a private HTTP helper and then read local data that the
 * helper may just have rewritten. GET helpers build a URL from EnumFixedURLMethods fragments plus
 * ids, read the "Sucesso" and "Mensagem" fields, and on success replace local rows with the parsed
 * server data. POST helpers serialize an entity through gson() and update the local record only
 * when the server reports success.
 */
package br.com.obtarix.performace.model;

import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoPerformance;
import br.com.obtarix.db.AvaliacaoPerformanceAluno;
import br.com.obtarix.db.Chamada;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.StatusJsonCheckFuncionalidade;
import br.com.obtarix.db.StatusJsonGraficoAvaliacaoAluno;
import br.com.obtarix.db.StatusJsonIndicadorPerformanceAjuda;
import br.com.obtarix.db.StatusJsonPerformanceAluno;
import br.com.obtarix.db.Turma;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Task that takes an operation code plus that code's arguments and hands back a List of results;
 * the listener given to the constructor is passed straight to AsyncTaskRunner.
 */
public class PerformanceTask extends AsyncTaskRunner<Object, Object> {

    public PerformanceTask( IAsyncTaskRunner<Object> asyncTaskRunner ) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground( Object[] params ) {

        // params[0] must be an Integer: the cast fails on any other type, and unboxing a null in
        // the switch throws NullPointerException. Each case then casts params[1..4] to the types
        // that code expects, so callers must pass arguments in exactly that order.
        Integer param = (Integer) params[0];
        List<Object> objects = new ArrayList<Object>();
        // The code is always element 0, so the caller can tell which operation a result belongs
        // to. A code with no case below returns a one-element list holding only that code.
        objects.add(param);

        switch (param) {

            case 37: { // Select Sub Funcionalidade by Area Performance
                // Local lookup only, with no network call: the result is [37, subfunctions of the
                // given area].
                objects.add(((AreaFuncionalidade) params[1]).getAreaSubFuncionalidade());
            }
            break;

            case 227: { // Pegar Data do Cliente na Agenda App + Turnos
                // params[1] and params[2] are both Integers. The pair is split into two list
                // elements, so the result reads [227, object1, object2].
                TwoObject twoObject = new Cliente().clienteToAgenda((Integer) params[1], (Integer) params[2]);
                objects.add(twoObject.getObject1());
                objects.add(twoObject.getObject2());
            }
            break;

            case 228: { // Select All Turma Funcionalidade
                // The turma query is filtered by the id of the Cliente passed in params[2].
                objects.add(((AreaFuncionalidade) params[1]).getTurmaByCliente(((Cliente) params[2]).getIdCodigo()));
            }
            break;

            case 229: { // Insert or Update Check Funcionalidade
                // The POST result comes first. params[2] is appended unchanged as the third
                // element, so the caller gets back whatever it passed in with the request.
                objects.add(getHttpPostCheckFuncionalidade((CheckFuncionalidade) params[1]));
                objects.add(params[2]);
            }
            break;

            case 230: { // Select All Check Funcionalidade
                objects.add(getHttpCheckFuncionalidade((UsuarioLogado) params[1]));
            }
            break;

            case 231: { // Select All Aluno by Turma
                objects.add(((AreaFuncionalidade) params[1]).getAlunoList((Turma) params[2]));
            }
            break;

            case 232: { // Insert Chamada
                objects.add(getHttpPostChamada((Chamada) params[1]));
            }
            break;

            case 233: { // Select Chamada by Check Funcionalidade + Agenda Sports
                CheckFuncionalidade checkFuncionalidade = (CheckFuncionalidade) params[1];
                UsuarioLogado usuarioLogado = (UsuarioLogado) params[2];
                Turma objTurma = (Turma) params[3];
                objects.add(getHttpChamada(checkFuncionalidade, usuarioLogado, objTurma));
                // Order matters here: getHttpChamada stores a fetched Chamada locally with
                // insertOrReplace before this local lookup runs. The lookup can therefore see the
                // server's copy, and it still falls back to existing local data when the fetch
                // fails.
                objects.add(checkFuncionalidade.getChamadaIdAgendaSports(objTurma.getIdAgendaSports()));
            }
            break;

            case 246: { // Get/Select All PerformanceAluno
                // params[1] is the AreaFuncionalidade, params[2] the user and params[3] the
                // student. The HTTP refresh runs first, so the local select on the next line reads
                // the rows it has just replaced.
                objects.add(getHttpPerformanceAlunoApp((UsuarioLogado) params[2], (Aluno) params[3])); // Chamada ao http + select bd
                objects.add(((AreaFuncionalidade) params[1]).getPerformanceAluno((Aluno) params[3]));
            }
            break;

            case 247: { // Insert AvaliacaoPerformance
                objects.add(getHttpPostAvaliacaoPerformance((AvaliacaoPerformance) params[1]));
            }
            break;

            case 280: { // Get/Select All AvaliacaoAlunoApp
                // Codes 280 and 281 make the same HTTP refresh and differ only in which local
                // query runs on params[4], which must be an Integer.
                objects.add(getHttpGraficoAvaliacaoAlunoApp((UsuarioLogado) params[2], (Aluno) params[3]));
                objects.add(((AreaFuncionalidade) params[1]).getGraficoAvaliacaoAlunoApp((Integer) params[4]));
            }
            break;

            case 281: { // Get/Select All AvaliacaoAluno
                objects.add(getHttpGraficoAvaliacaoAlunoApp((UsuarioLogado) params[2], (Aluno) params[3]));
                objects.add(((AreaFuncionalidade) params[1]).getGraficoAvaliacao((Integer) params[4]));
            }
            break;

            case 282: { // Get indicador performance Ajuda
                // params[4] is used twice: for its indicator id in the URL, and again for the
                // local lookup after the refresh.
                objects.add(getHttpIndicadorPerformanceAjuda((UsuarioLogado) params[2], (Turma) params[3], (AlunoIndicador) params[4]));
                objects.add(((AreaFuncionalidade) params[1]).getIndicadorPerformanceAjuda((AlunoIndicador) params[4]));
            }
            break;

            case 319: { // Select Sub Funcionalidade by Area Performance from a list
                // Same as code 37, but params[2] is a raw List handed to the list overload of
                // getAreaSubFuncionalidade.
                objects.add(((AreaFuncionalidade) params[1]).getAreaSubFuncionalidade((List) params[2]));
            }
            break;
        }

        return objects;
    }

    /**
     * Fetches help data for one performance indicator and replaces the local copy. The URL is the
     * GET base followed by three fragment-plus-value pairs: user id, turma category id and
     * indicator id. The result is reported through TreatmentObtarix: isReturn is false only on the
     * success path and true on every failure branch, with the message explaining why.
     */
    private TreatmentObtarix getHttpIndicadorPerformanceAjuda( UsuarioLogado usuarioLogado, Turma turma, AlunoIndicador alunoIndicador ) {

        // Pre-created so that an exception thrown before the HTTP call, such as a null argument
        // while the URL is being built, still returns a non-null result.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            String urlFinal = EnumFixedURLMethods.HTTP_GET_INDICADOR_PERFORMANCEA_JUDA.getType()
                            + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario()
                            + EnumFixedURLMethods.E_COMERCIAL_ID_CATEGORIA_TURMA.getType() + turma.getIdCategoriaTurma()
                            + EnumFixedURLMethods.E_COMERCIAL_ID_INDICADOR_PERFORMANCE.getType() + alunoIndicador.getIdIndicador();

            HttpObtarix httpObtarix = new HttpObtarix(urlFinal);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            // If the body is not valid JSON, the message from the HTTP layer is kept unchanged as
            // the error text.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw JSONException when a key is missing or has the
                // wrong type. That exception is caught below and turned into a failure result.
                boolean isStatus = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");

                if (isStatus) {

                    Gson gson = new Gson();
                    // The whole response body is parsed a second time, into the typed wrapper that
                    // knows how to persist itself.
                    StatusJsonIndicadorPerformanceAjuda statusIndicadorAjuda = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonIndicadorPerformanceAjuda.class);

                    if (statusIndicadorAjuda.isNotEmpty()) {

                        // deleteAll runs before insertAll, so the local table ends up holding
                        // exactly the server's rows instead of adding them to stale or duplicate
                        // data.
                        statusIndicadorAjuda.deleteAll();
                        statusIndicadorAjuda.insertAll();

                        // On success the object set by the HTTP layer is left as it is; only the
                        // message and flag change.
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);

                    } else {
                        // A successful response with no content is still reported as a failure,
                        // with no object attached.
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            // The exception overload of isEmptyMsg supplies the text. The object returned is
            // whichever instance was current when the exception happened.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Fetches chart evaluation data for one student and replaces the local copy. The URL is built
     * from the user id and the student's idCodigo, and the same result is reused by codes 280 and
     * 281. Success handling matches getHttpIndicadorPerformanceAjuda: delete then insert, with
     * isReturn false; an empty payload or "Sucesso" false sets isReturn true.
     */
    private TreatmentObtarix getHttpGraficoAvaliacaoAlunoApp(UsuarioLogado usuarioLogado, Aluno aluno) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            String urlFinal = EnumFixedURLMethods.HTTP_GET_GRAFICO_AVALIACAO_ALUNO_APP.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_ALUNO.getType() + aluno.getIdCodigo();

            HttpObtarix httpObtarix = new HttpObtarix(urlFinal);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                Boolean isStatus = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");

                if (isStatus) {

                    Gson gson = new Gson();
                    StatusJsonGraficoAvaliacaoAluno statusGraficoAvaliacaoAluno = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonGraficoAvaliacaoAluno.class);

                    if (statusGraficoAvaliacaoAluno.isNotEmpty()) {

                        // The table is cleared before the insert, so the local data mirrors this
                        // one response.
                        statusGraficoAvaliacaoAluno.deleteAll();
                        statusGraficoAvaliacaoAluno.insertAll();

                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);

                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Posts an evaluation, together with its student entries and their indicators, to the insert
     * endpoint. The local record is updated and refreshed only when the server answers with
     * "Sucesso" true; on any other outcome the local entity is left untouched.
     */
    private TreatmentObtarix getHttpPostAvaliacaoPerformance( AvaliacaoPerformance avaliacaoPerformance ) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AVALIACAO_PERFORMANCE.getType());

            // Reload the child lists so they are included in the serialized payload
            avaliacaoPerformance.resetAvaliacaoPerformanceAlunoList();
            // reset followed by the getter makes the entity reload its student list, so the
            // serialized payload carries current children and not a cached list.
            List<AvaliacaoPerformanceAluno> avaliacaoPerformanceAlunoList = avaliacaoPerformance.getAvaliacaoPerformanceAlunoList();

            for (AvaliacaoPerformanceAluno aluno : avaliacaoPerformanceAlunoList) {
                // The same reset-then-get step one level down: the getter's return value is
                // discarded and the call is made only to load each student's indicator list before
                // serialization.
                aluno.resetAvaliacaoPerformanceAlunoIndicadorList();
                aluno.getAvaliacaoPerformanceAlunoIndicadorList();
            }

            // Only fields marked @Expose are serialized, because of gson(). The result passes
            // through JSONObject before being sent as a string.
            JSONObject json = new JSONObject(gson().toJson(avaliacaoPerformance));
            treatmentObtarix = httpObtarix.postHttpObtarix(json.toString());

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                json = new JSONObject(treatmentObtarix.getMensagem());
                boolean isStatus = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");

                if (isStatus) {

                    // update then refresh saves the entity and reloads it, so the in-memory object
                    // matches the stored row after a successful send.
                    avaliacaoPerformance.update();
                    avaliacaoPerformance.refresh();

                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(msg);
                    treatmentObtarix.setIsReturn(false);

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Fetches the performance list for one student and replaces the local rows using deleteAll
     * then insertAll. It feeds code 246, whose local select runs immediately afterwards. The URL
     * pattern and the failure handling are the same as in getHttpGraficoAvaliacaoAlunoApp.
     */
    private TreatmentObtarix getHttpPerformanceAlunoApp( UsuarioLogado usuarioLogado, Aluno aluno ) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            String urlFinal = EnumFixedURLMethods.HTTP_GET_SELECT_PERFORMANCE_ALUNO_APP.getType()
                            + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario()
                            + EnumFixedURLMethods.E_COMERCIAL_ID_ALUNO.getType() + aluno.getIdCodigo();

            HttpObtarix httpObtarix = new HttpObtarix(urlFinal);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                boolean isStatus = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");

                if (isStatus) {

                    Gson gson = new Gson();
                    StatusJsonPerformanceAluno statusJsonPerformanceAluno = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonPerformanceAluno.class);

                    if (statusJsonPerformanceAluno.isNotEmpty()) {

                        statusJsonPerformanceAluno.deleteAll();
                        statusJsonPerformanceAluno.insertAll();

                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);

                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Fetches the single Chamada that matches a check record's GUID, the user id and the turma's
     * agenda id, and stores it locally. Unlike the list fetches it does not delete anything first:
     * one record is inserted or replaced by its key.
     */
    private TreatmentObtarix getHttpChamada( CheckFuncionalidade checkFuncionalidade, UsuarioLogado usuarioLogado, Turma turma ) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            String urlFinal = EnumFixedURLMethods.HTTP_GET_SELECT_CHAMADA.getType()
                    + EnumFixedURLMethods.INTERROGACAO_GUID_CHECK_FUNCIONALIDADE.getType() + checkFuncionalidade.getGUID()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_AGENDA_SPORTS.getType() + turma.getIdAgendaSports();

            HttpObtarix httpObtarix = new HttpObtarix(urlFinal);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                boolean isStatus = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");
                // getString is read before "Sucesso" is tested, so a response with no "Data" key
                // throws and ends in the catch block even when the request succeeded.
                String data = json.getString("Data");

                if (isStatus) {

                    // A Data value that reads as the text "null" means there is nothing to store.
                    // Any other string is parsed as a Chamada object.
                    if (!data.equals("null")) {
                        Gson gson = new Gson();
                        Chamada chamada = gson.fromJson(data, Chamada.class);

                        // insertOrReplace overwrites an existing local row with the same key, so
                        // running the fetch twice leaves one record and not two.
                        chamada.insertOrReplace(chamada);

                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);

                    } else {
                        // Unlike every other failure branch, this one sets the object to the Data
                        // text ("null") instead of null before reporting isReturn true.
                        treatmentObtarix.setObject(data);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Posts a Chamada with its student entries. Only on server success is it marked as sent and
     * saved; on failure the sent flag keeps its earlier value.
     */
    private TreatmentObtarix getHttpPostChamada( Chamada chamada ) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CHAMADA.getType());

            // Reload the child list so it is included in the serialized payload
            chamada.resetChamadaAlunoList();
            // The getter's return value is unused; the call after reset only loads the student
            // list so that it is serialized with the Chamada.
            chamada.getChamadaAlunoList();

            JSONObject json = new JSONObject(gson().toJson(chamada));
            treatmentObtarix = httpObtarix.postHttpObtarix(json.toString());

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                json = new JSONObject(treatmentObtarix.getMensagem());
                boolean isStatus = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");

                if (isStatus) {

                    // The sent flag is set before update(), so the saved row records that the
                    // server accepted this Chamada.
                    chamada.setIsEnviado(true);
                    chamada.update();
                    chamada.refresh();

                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(msg);
                    treatmentObtarix.setIsReturn(false);

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Fetches every check record for the user's company and user id. Three outcomes are possible:
     * content is replaced locally and returned with the server message; an empty payload returns
     * the empty list with the message "Empty" and isReturn false; any other case is a failure.
     */
    private TreatmentObtarix getHttpCheckFuncionalidade( UsuarioLogado usuarioLogado ) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            String utlFinal = EnumFixedURLMethods.HTTP_GET_SELECT_CHECK_FUNCIONALIDADE.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();

            HttpObtarix httpObtarix = new HttpObtarix(utlFinal);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                boolean isStatus = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");

                if (isStatus) {

                    Gson gson = new Gson();
                    StatusJsonCheckFuncionalidade statusJsonCheckFuncionalidade = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonCheckFuncionalidade.class);

                    if (statusJsonCheckFuncionalidade.isNotEmpty()) {

                        // deleteInsert replaces the local check records in a single call, where
                        // the other fetches call deleteAll and insertAll separately.
                        statusJsonCheckFuncionalidade.deleteInsert();

                        // The caller receives the parsed list itself, read from the wrapper's
                        // public field, not a reloaded local copy.
                        treatmentObtarix.setObject(statusJsonCheckFuncionalidade.dataStatusCheckFuncionalidade.checkFuncionalidadeList);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);

                    } else if (statusJsonCheckFuncionalidade.isEmpty()) {

                        treatmentObtarix.setObject(statusJsonCheckFuncionalidade.dataStatusCheckFuncionalidade.checkFuncionalidadeList);
                        treatmentObtarix.setMensagem("Empty");
                        treatmentObtarix.setIsReturn(false);

                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Sends a check record to the insert-or-update endpoint. On success it marks locally whichever
     * of check-in and check-out carries a value.
     */
    private TreatmentObtarix getHttpPostCheckFuncionalidade( CheckFuncionalidade checkFuncionalidade ) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_UPDATE_CHECK_FUNCIONALIDADE.getType());

            JSONObject json = new JSONObject(gson().toJson(checkFuncionalidade));
            treatmentObtarix = httpObtarix.postHttpObtarix(json.toString());

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                json = new JSONObject(treatmentObtarix.getMensagem());
                Boolean isStatus = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");

                if (isStatus) {

                    // A check-in counts as done only when it is non-null and not the empty string.
                    // Example: checkIn set and checkOut "" sets only isCheckIn and saves once;
                    // with both set, both flags are set and the record is updated and refreshed
                    // twice.
                    if (checkFuncionalidade.getCheckIn() != null && !checkFuncionalidade.getCheckIn().equals("")) {
                        checkFuncionalidade.setIsCheckIn(true);
                        checkFuncionalidade.update();
                        checkFuncionalidade.refresh();
                    }

                    if (checkFuncionalidade.getCheckOut() != null && !checkFuncionalidade.getCheckOut().equals("")) {
                        checkFuncionalidade.setIsCheckOut(true);
                        checkFuncionalidade.update();
                        checkFuncionalidade.refresh();
                    }

                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(msg);
                    treatmentObtarix.setIsReturn(false);

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    public Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

}
