/*
 * Runs the task dashboard's background requests, chosen by an integer code passed as the first
 * argument of doInBackground. Codes 402, 403 and 404 each call one private fetch method. That
 * method builds a URL from EnumFixedURLMethods fragments and runs it through HttpObtarix. On a
 * JSON reply whose Sucesso is true, it parses the body with Gson into the matching StatusJson
 * wrapper. Code 30 only passes on the subordinate list an AreaFuncionalidade already holds. Each
 * fetch method returns a TreatmentObtarix whose isReturn is false only on success, with the parsed
 * data as its object.
 */
package br.com.obtarix.dashboardtarefa.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DashboardCronogramaTarefa;
import br.com.obtarix.db.StatusJsonDashboardCronogramaTarefa;
import br.com.obtarix.db.StatusJsonImagemRespostaCronograma;
import br.com.obtarix.db.StatusJsonTabStatusTarefa;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class AcompanhamentoTarefaTask extends AsyncTaskRunner<Object, Object> {

    public AcompanhamentoTarefaTask(final IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object[] objects) {

        // objects[0] must be an Integer code; the later slots depend on it and are cast without
        // checks, so a wrong type or short array throws here instead of producing an error result.
        Integer type = (Integer) objects[0];

        // The returned list always starts with the code, so the receiver can tell which request
        // produced the second element; for an unknown code the list holds only the code.
        List<Object> params = new ArrayList<>();

        params.add(type);

        switch (type) {

            case 402: {

                params.add(getHttpTabStatusTafera());

                break;
            }

            case 30: {

                // No network call: the AreaFuncionalidade in objects[1] supplies its subordinate
                // list as is.
                AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) objects[1];

                params.add(areaFuncionalidade.getListSubordinado());

                break;
            }

            case 403: {

                // Code 403 expects objects[1] to objects[5] as UsuarioLogado, Subordinado (may be
                // null), start date string, end date string and Integer status.
                UsuarioLogado usuarioLogado = (UsuarioLogado) objects[1];

                Subordinado subordinado = (Subordinado) objects[2];

                String dataInicio = (String) objects[3];

                String dataTermino = (String) objects[4];

                Integer status = (Integer) objects[5];

                params.add(getHttpDashBoardRespostaFacilitiesCronogramaTarefa(usuarioLogado, subordinado, dataInicio, dataTermino, status));

                break;
            }

            case 404: {

                // Code 404 expects the dashboard entry whose response photos are wanted in
                // objects[1].
                DashboardCronogramaTarefa dashboardCronogramaTarefa = (DashboardCronogramaTarefa) objects[1];
                
                params.add(getHttpDashBoardFotosRespostaCronograma(dashboardCronogramaTarefa));

                break;
            }

            default:
                break;
        }
        return params;
    }

    /**
     * Metodo responsavel por buscar a lista das fotos da resposta do cronograma
     */
    private TreatmentObtarix getHttpDashBoardFotosRespostaCronograma(DashboardCronogramaTarefa dashboardCronogramaTarefa) {

        // This object is returned only if an exception is thrown before getHttpObtarix returns;
        // otherwise the returned object replaces it and the catch updates that one.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_FOTOS_RESPOSTA_CRONOGRAMA.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_ID_RESPOSTA_TAREFA.getType() +
                    dashboardCronogramaTarefa.getIdRespostaFacilitiesCronogramaTarefa().toString();
            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            // A reply that is not JSON counts as failure and its raw text stays as the message.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw when Sucesso or Mensagem is missing, which ends
                // in the catch below as a failure.
                boolean isSucesso = json.getBoolean("Sucesso");
                String mensagem = json.getString("Mensagem");
                if (isSucesso) {
                    StatusJsonImagemRespostaCronograma statusImagemCronograma = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonImagemRespostaCronograma.class);
                    // The photo list is paired with the dashboard entry it was requested for, so
                    // the receiver knows which entry it belongs to.
                    treatmentObtarix.setObject(new KeyValuePair(dashboardCronogramaTarefa, statusImagemCronograma.dataStatusImagemRespostaCronograma.imagemRespostaCronogramaList));
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            // Any exception here, such as a null response id or a Gson parse error, becomes a
            // failure result with a message from isEmptyMsg instead of propagating.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Metodo responsavel por buscar a lista do dashboard de respostas dos cronogramas de tarefas
     */
    private TreatmentObtarix getHttpDashBoardRespostaFacilitiesCronogramaTarefa(UsuarioLogado usuarioLogado, Subordinado subordinado, String dataInicio, String dataTermino, Integer status) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // With subordinado null, the user id slot is written as 0. Example: idEmpresa 5,
            // idUsuario 12, no subordinate and status 2 append 5, 12, 0, dataInicio, dataTermino
            // and 2 in that order, each after its own fragment; the dates go in exactly as passed.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_RESPOSTA_FACILITIES_CRONOGRAMA_TAREFA.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +
                    usuarioLogado.getIdEmpresa().toString() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO_LOGADO.getType() +
                    usuarioLogado.getIdUsuario().toString() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() +
                    (subordinado != null ? subordinado.getIdUsuario().toString() : 0) +
                    EnumFixedURLMethods.E_COMERCIAL_DATA_INICIO.getType() +
                    dataInicio +
                    EnumFixedURLMethods.E_COMERCIAL_DATA_TERMINO.getType() +
                    dataTermino +
                    EnumFixedURLMethods.E_COMERCIAL_STATUS.getType() +
                    status;
            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = json.getBoolean("Sucesso");
                String mensagem = json.getString("Mensagem");
                if (isSucesso) {
                    StatusJsonDashboardCronogramaTarefa statusJsonDashboardCronogramaTarefa = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonDashboardCronogramaTarefa.class);
                    // On success only the inner list is stored as the object, not the whole
                    // wrapper, and the server's Mensagem becomes the message.
                    treatmentObtarix.setObject(statusJsonDashboardCronogramaTarefa.dataStatusDashboardCronogramaTarefa.dashboardCronogramaTarefaList);
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            // Covers network errors as well as a missing field or a null id from usuarioLogado, so
            // callers only need to check isReturn.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Metodo responsavel por buscar a lista das abas de status das tarefas
     */
    private TreatmentObtarix getHttpTabStatusTafera() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // No parameters: the tab list URL is the fixed fragment alone.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_TABS_STATUS_TAREFAS.getType();
            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = json.getBoolean("Sucesso");
                String mensagem = json.getString("Mensagem");
                if (isSucesso) {
                    StatusJsonTabStatusTarefa statusJsonTabStatusTarefa = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonTabStatusTarefa.class);
                    // The receiver gets the list of tab statuses directly as the object, with
                    // isReturn false below.
                    treatmentObtarix.setObject(statusJsonTabStatusTarefa.dataStatusTabStatusTarefa.tabStatusTarefaList);
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
