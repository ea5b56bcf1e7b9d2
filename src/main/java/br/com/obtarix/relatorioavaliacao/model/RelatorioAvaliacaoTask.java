/*
 * Runs the lookups for the evaluation report screens. doInBackground reads an action code from
 * params[0], casts the remaining params to whatever that code needs, and returns a list holding
 * the code followed by the lookup result. Action 391 calls the HTTP endpoint through
 * getHttpTabsAvaliacao. The other actions call methods on the AreaFuncionalidade passed in
 * params[1].
 */
package br.com.obtarix.relatorioavaliacao.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.StatusJsonTabAvaliacao;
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

public class RelatorioAvaliacaoTask extends AsyncTaskRunner<Object, Object> {
    public RelatorioAvaliacaoTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params[0] must be an Integer. A null value throws NullPointerException when the switch
        // unboxes it, and each later param must match the type its case casts to.
        Integer action = (Integer) params[0];
        List<Object> result = new ArrayList<>();
        // The code is added first so the receiver can tell which request a result belongs to. For
        // example, action 393 returns [393, questionnaires].
        result.add(action);
        // An action code that matches no case leaves the list holding only the code.
        switch (action) {
            case 391:
                result.add(getHttpTabsAvaliacao((UsuarioLogado) params[1]));
                break;
            case 392:
                result.add(((br.com.obtarix.db.AreaFuncionalidade) params[1]).getClienteToRelatorio(((br.com.obtarix.db.UsuarioLogado) params[2]).getIdUsuario()));
                break;
            case 32:
                result.add(((br.com.obtarix.db.AreaFuncionalidade) params[1]).getFormularios((Cliente) params[2], (br.com.obtarix.db.UsuarioLogado) params[3], (Boolean) params[4]) );
                break;
            case 394:
                result.add(((br.com.obtarix.db.AreaFuncionalidade) params[1]).getAvaliacao());
                break;
            case 393:
                result.add(((AreaFuncionalidade) params[1]).getQuestionarios((Integer) params[2]));
                break;
        }
        return result;
    }

    /**
     * Builds the URL from the fixed tabs endpoint, the company-id query fragment and the user's
     * company id, then performs the request. The returned TreatmentObtarix has isReturn false and
     * the tab list as its object on success, and isReturn true with a message on any failure.
     */
    private TreatmentObtarix getHttpTabsAvaliacao(UsuarioLogado usuarioLogado) {
        TreatmentObtarix object = new TreatmentObtarix();
        try {
            String urlString = EnumFixedURLMethods.HTTP_GET_SELECT_TABS_AVALIACAO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa();
            HttpObtarix httpObtarix = new HttpObtarix(urlString);

            object = httpObtarix.getHttpObtarix();
            // Only a body that passes the JSON check is parsed. Otherwise the raw response message
            // is kept and the result is flagged with isReturn true.
            if (object.isJSONValid(object.getMensagem())) {
                JSONObject jsonObject = new JSONObject(object.getMensagem());
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (sucesso) {
                    Gson gson = new Gson();
                    // The body is parsed twice: JSONObject reads the success flag and message, and
                    // Gson maps the whole body into StatusJsonTabAvaliacao to reach the tab list.
                    StatusJsonTabAvaliacao statusJsonTabAvaliacao = gson.fromJson(object.getMensagem(), StatusJsonTabAvaliacao.class);
                    object.setObject(statusJsonTabAvaliacao.dataStatusTabAvaliacao.tabAvaliacaoList);
                    object.setMensagem(mensagem);
                    object.setIsReturn(false);
                } else {
                    object.setMensagem(object.isEmptyMsg(mensagem));
                    object.setIsReturn(true);
                }
            } else {
                object.setMensagem(object.getMensagem());
                object.setIsReturn(true);
            }
        } catch (Exception e) {
            // A missing "Sucesso" or "Mensagem" key, a Gson mapping error or a request failure all
            // end here with isReturn true.
            object.setMensagem(object.isEmptyMsg(e));
            object.setIsReturn(true);
        }
        return object;
    }
}
