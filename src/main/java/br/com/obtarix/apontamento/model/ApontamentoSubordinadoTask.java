/*
 * Runs background requests about subordinates' time records, selected by an integer code in
 * params[0]. doInBackground returns a list whose first element is the code and whose second, for a
 * known code, is the result. This lets the caller tell which request answered; an unknown code
 * yields a list holding only the code. Codes 171 and 172 call the server through HttpObtarix and
 * wrap the outcome in a TreatmentObtarix; codes 173, 369 and 370 delegate to an
 * AreaFuncionalidade. Both HTTP methods build a query URL from fixed fragments, check that the
 * body is JSON, read Sucesso and Mensagem, then map the body with Gson.
 */
package br.com.obtarix.apontamento.model;

import android.util.Log;

import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.StatusJsonApontamentoSubordinado;
import br.com.obtarix.db.StatusJsonApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

public class ApontamentoSubordinadoTask extends AsyncTaskRunner<Object, Object> {

    public ApontamentoSubordinadoTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params must match the code. A wrong type throws ClassCastException, a short array throws
        // ArrayIndexOutOfBoundsException, and a null code throws NullPointerException at the
        // switch; none of these is caught here.
        Integer code = (Integer) params[0];
        List<Object> list = new ArrayList<>();
        list.add(code);
        switch (code) {
            case 171:
                // Code 171 expects a logged-in user, a calendar and the start and end record
                // numbers, in that order.
                list.add(getHTTPSubordinado((UsuarioLogado) params[1], (Calendar) params[2], (Integer) params[3], (Integer) params[4]));
                break;
            case 172:
                // Code 172 expects one subordinate item and a calendar.
                list.add(getHttpSubordinadoDetalhe((ApontamentoSubordinado) params[1], (Calendar) params[2]));
                break;
            case 173:
                list.add(((AreaFuncionalidade) params[1]).getTipoDeslocamentoAprovacao());
                break;
            case 369:
                list.add(((AreaFuncionalidade) params[1]).getFilialSubordinadoList());
                break;
            case 370:
                // Code 370 passes a raw List and an Integer straight to the area's filter.
                list.add(((AreaFuncionalidade) params[1]).getFiltroFilialSubordinado((List) params[2], (Integer) params[3]));
                break;
        }
        return list;
    }

    /**
     * Fetches the detail of one subordinate for the month in calendar. It always returns a
     * TreatmentObtarix, where isReturn true signals failure and the object is null.
     */
    private TreatmentObtarix getHttpSubordinadoDetalhe(ApontamentoSubordinado item, Calendar calendar) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            // Calendar months are zero-based, so 1 is added and the result padded to two digits;
            // MONTH 2 becomes "03". The year is appended as is.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_APONTAMENTO_SUBORDINADO_DETALHE.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + item.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_MES.getType() + String.format("%02d", calendar.get(Calendar.MONTH) + 1)
                    + EnumFixedURLMethods.E_COMERCIAL_ANO.getType() + calendar.get(Calendar.YEAR);

            HttpObtarix httpObtarix = new HttpObtarix(url);
            // The fresh TreatmentObtarix is replaced by the one from the HTTP call. Its message
            // holds the response body, which the branches below overwrite.
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());

                // getBoolean and getString throw JSONException when a key is missing, which lands
                // in the catch.
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso) {

                    StatusJsonApontamentoSubordinadosDetalhe statusJsonApontamentoSubordinadosDetalhe = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonApontamentoSubordinadosDetalhe.class);

                    // Both branches set the same list and report success with isReturn false; only
                    // the message differs, unlike the page fetch below.
                    if (statusJsonApontamentoSubordinadosDetalhe.hasData()) {
                        treatmentObtarix.setObject(statusJsonApontamentoSubordinadosDetalhe.dataStatusApontamentoSubordinadosDetalhe.apontamentoSubordinadosDetalheList);
                        treatmentObtarix.setMensagem("Atualiza\u00e7\u00e3o de apontamento detalhe realizado.");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(statusJsonApontamentoSubordinadosDetalhe.dataStatusApontamentoSubordinadosDetalhe.apontamentoSubordinadosDetalheList);
                        treatmentObtarix.setMensagem("N\u00e3o h\u00e1 atualiza\u00e7\u00e3o!");
                        treatmentObtarix.setIsReturn(false);
                    }

                } else {
                    //TRATAR O ERRO -- CUIDAR OBJECT
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                // For a body that is not JSON, the message is kept as received so the caller can
                // show it, and failure is flagged.
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            // The exception is passed to isEmptyMsg to produce the message text.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Fetches one page of subordinates for the user's month, bounded by registroInicio and
     * registroFim, and returns a TreatmentObtarix shaped like the detail fetch. Here an empty
     * result counts as failure, with a null object and isReturn true.
     */
    private TreatmentObtarix getHTTPSubordinado(UsuarioLogado usuarioLogado, Calendar myCalendar, Integer registroInicio, Integer registroFim) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The bounds are appended with toString, so a null bound throws NullPointerException
            // and ends in the catch. For MONTH 0 with bounds 0 and 20, the query carries month 01
            // and the two bounds.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_APONTAMENTO_SUBORDINADO_DEMANDA.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario()
                    + EnumFixedURLMethods.E_COMERCIAL_MES.getType() + String.format("%02d", myCalendar.get(Calendar.MONTH) + 1)
                    + EnumFixedURLMethods.E_COMERCIAL_ANO.getType() + myCalendar.get(Calendar.YEAR)
                    + EnumFixedURLMethods.REGISTRO_INICIO.getType() + registroInicio.toString()
                    + EnumFixedURLMethods.REGISTRO_FIM.getType() + registroFim.toString();
            // The full request URL is logged at info level.
            Log.i(ApontamentoSubordinadoTask.class.getSimpleName(), url);
            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());

                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso) {

                    StatusJsonApontamentoSubordinado statusJsonApontamentoSubordinado = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonApontamentoSubordinado.class);

                    // When hasData is false, this is reported as a failure, whereas the detail
                    // fetch flags success either way.
                    if (statusJsonApontamentoSubordinado.hasData()) {
                        treatmentObtarix.setObject(statusJsonApontamentoSubordinado.dataStatusApontamentoSubordinado.apontamentoSubordinadoList);
                        treatmentObtarix.setMensagem("Atualiza\u00e7\u00e3o dos apontamento realizado.");
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("N\u00e3o h\u00e1 atualiza\u00e7\u00e3o dos apontamento realizado.");
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(true);
                }

            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }

        } catch (Exception e) {
            // Any exception, whether from the network, JSON parsing or Gson, leaves a null object
            // and a failure flag.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

}
