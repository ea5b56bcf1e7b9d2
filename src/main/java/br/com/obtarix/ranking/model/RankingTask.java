/*
 * Runs ranking lookups and HTTP requests off the main thread and hands back a result list.
 * doInBackground reads an operation code from params[0] and its inputs from fixed slots, params[1]
 * to params[3], whose types depend on the code. The three private request methods share one
 * pattern. Each builds a GET URL from EnumFixedURLMethods pieces and ids, fetches it with
 * HttpObtarix, and turns the JSON reply into a TreatmentObtarix holding the parsed object, a
 * message and an isReturn flag that is false only on success. Exceptions are caught and stored in
 * the TreatmentObtarix, so none escape.
 */
package br.com.obtarix.ranking.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Ranking;
import br.com.obtarix.db.StatusJsonDetalheRanking;
import br.com.obtarix.db.StatusJsonPerfilRanking;
import br.com.obtarix.db.StatusJsonRanking;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RankingTask extends AsyncTaskRunner<Object, Object> {

    public RankingTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // params[0] must be an Integer; any other type throws ClassCastException before the list
        // is built.
        Integer param = (Integer) params[0];
        List<Object> result = new ArrayList<>();
        // The code goes first in the result so the callback can tell which request finished. The
        // HTTP branches then add the TreatmentObtarix, followed by the AreaFuncionalidade value.
        result.add(param);
        // The first parameter selects the operation to run
        switch (param) {
            // Here params[1] must be an Integer, unlike the other cases, where it is an
            // AreaFuncionalidade.
            case 38:
                result.add(AreaFuncionalidade.getAreaFuncionalidades((Integer) params[1]));
                break;
            // Expects params[2] to be the logged user and params[3] the ranking type id; the
            // result becomes [code, TreatmentObtarix, ranking value].
            case 183:
                result.add(this.getHttpRanking((UsuarioLogado) params[2], (Integer) params[3]));
                result.add(((AreaFuncionalidade) params[1]).getRanking());
                break;
            // Here params[3] is a Ranking entry, and its user id goes into the URL.
            case 193:
                result.add(this.getHttpRankingDetalhe((UsuarioLogado) params[2], (Ranking) params[3]));
                result.add(((AreaFuncionalidade) params[1]).getRanking());
                break;
            // Runs no request and adds only the map, so the result holds two entries.
            case 196:
                result.add(((AreaFuncionalidade) params[1]).getHashMapNivelGame());
                break;
            // Both codes run the same detail request, with params[3] as the detail type id.
            case 199:
            case 202:
                result.add(this.getHttpDetalheRankingUsuario((UsuarioLogado) params[2], (Integer) params[3]));
                result.add(((AreaFuncionalidade) params[1]).getDetalheRankingUsuario());
                break;
        }
        // A code with no matching case returns a list holding only the code.
        return result;
    }

    /**
     * Result rules shared by all three request methods: on a success reply the object is the
     * parsed field and isReturn is false. When the reply has Sucesso false, when the body is not
     * valid JSON, or when any exception occurs, the object is null and isReturn is true.
     */
    private TreatmentObtarix getHttpDetalheRankingUsuario(final UsuarioLogado usuarioLogado, final Integer idTipoDetalheRanking) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            // Nothing is inserted between the pieces. With enum pieces P, Q, R, S and ids 5, 9, 2,
            // the URL is P+Q+5+R+9+S+2, so every separator must come from the enum strings.
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_DETALHE_RANKING.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_TIPO_DETALHE_RANKING.getType() + idTipoDetalheRanking;

            HttpObtarix httpObtarix = new HttpObtarix(url);
            // The fetched object replaces the one created above, and its message is used as the
            // response body below.
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());

                // getBoolean and getString throw JSONException when a key is missing, and the
                // catch below turns that into a failure result.
                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (isSucesso) {
                    // The body is parsed a second time, with Gson into the typed wrapper, and only
                    // the detail field is kept as the result object.
                    StatusJsonDetalheRanking statusJsonDetalheRanking = new Gson()
                            .fromJson(treatmentObtarix.getMensagem(), StatusJsonDetalheRanking.class);
                    treatmentObtarix.setObject(statusJsonDetalheRanking.detalheRankingUsuario);
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                // When the body is not JSON, the raw text stays as the message.
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            // A null usuarioLogado also ends here, as does a network or parse error, with the
            // message built from the exception.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Fetches the ranking list for one ranking type, using the same request and result pattern as
     * getHttpDetalheRankingUsuario, and takes the ranking field from the reply.
     */
    private TreatmentObtarix getHttpRanking(final UsuarioLogado usuarioLogado, final Integer idTipoRanking) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            String url = EnumFixedURLMethods.HTTP_GET_SELECT_RANKING.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_TIPO_RANKING.getType() + idTipoRanking;

            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());

                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (isSucesso) {
                    StatusJsonRanking statusJsonRanking = new Gson()
                            .fromJson(treatmentObtarix.getMensagem(), StatusJsonRanking.class);
                    treatmentObtarix.setObject(statusJsonRanking.ranking);
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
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
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Unlike the other two methods, the user id in the URL comes from the selected ranking entry
     * rather than the logged user, and no type id is sent; the reply's perfilRanking field becomes
     * the object.
     */
    private TreatmentObtarix getHttpRankingDetalhe(final UsuarioLogado usuarioLogado, final Ranking ranking) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

            String url = EnumFixedURLMethods.HTTP_GET_SELECT_RANKING_DETALHE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + ranking.getIdUsuario();

            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.getHttpObtarix();

            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());

                Boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (isSucesso) {
                    StatusJsonPerfilRanking statusJsonPerfilRanking = new Gson()
                            .fromJson(treatmentObtarix.getMensagem(), StatusJsonPerfilRanking.class);
                    treatmentObtarix.setObject(statusJsonPerfilRanking.perfilRanking);
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(false);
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
        } catch (Exception e) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

}
