/*
 * Runs one of four loads off the UI thread, chosen by the integer code in params[0], and returns a
 * list whose first element is that code. Codes 32, 73 and 166 delegate to AreaFuncionalidade and
 * add its result as the second element. Code 167 builds a search URL from the logged user, the
 * form and the search text, and fetches it with HttpObtarix. It then turns the JSON reply into a
 * TreatmentObtarix. The receiver reads element 0 to tell which request has finished.
 */
package br.com.obtarix.atendimento.model;

import android.net.Uri;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.StatusJsonAtendimento;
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

public class AtendimentoTask extends AsyncTaskRunner<Object, Object> {

    public AtendimentoTask(IAsyncTaskRunner<Object> runner) {
        super(runner);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params[0] must be an Integer. A null code fails when the switch unboxes it, and any
        // other type fails this cast.
        Integer param = ((Integer) params[0]);

        List<Object> result = new ArrayList<>();
        // The code is stored first so that the runner's callback can route the result. An unknown
        // code gives a list holding only that code.
        result.add(param);

        switch (param) {
            case 32: // Load Tipos de Atendimento
                // params[1] is the AreaFuncionalidade, and params[2] and params[3] are passed
                // through unchanged as the two Integer arguments.
                result.add(((AreaFuncionalidade) params[1]).getFormulariosTipo((Integer)params[2],(Integer)params[3]));
                break;
            case 73: // Load Estados
                result.add(((AreaFuncionalidade) params[1]).getEstados());
                break;
            case 166: // Load All Atendimentos
                result.add(((AreaFuncionalidade) params[1]).getAtendimentos());
                break;
            case 167: // Load Search
                // Here params[1], [2] and [3] are the logged user, the form and the search text.
                // getResult never returns null, so element 1 is always a TreatmentObtarix for this
                // code.
                result.add(getResult(((UsuarioLogado) params[1]),((Formulario)params[2]),((String) params[3])));
                break;
        }

        return result;
    }

    /**
     * Any exception is caught and turned into a TreatmentObtarix. isReturn is false only when a
     * result list is returned.
     */
    private TreatmentObtarix getResult(final UsuarioLogado usuarioLogado, final Formulario formulario, final String submmit ) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{
            // The company id, user id and form id are appended as they are. Only the search text
            // goes through Uri.encode, so characters such as spaces or '&' in it cannot split the
            // query string.
            String url = EnumFixedURLMethods.HTTP_GET_BUSCA_ATENDIMENTO_APP.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa()
                       + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario()
                       + EnumFixedURLMethods.E_COMERCIAL_ID_FORMULARIO.getType() + formulario.getIdCodigo()
                       + EnumFixedURLMethods.E_COMERCIAL_BUSCA.getType() + Uri.encode(submmit);

            treatmentObtarix = new HttpObtarix(url)
                    .getHttpObtarix();

            // A body that is not valid JSON falls to the else branch, which keeps the raw text as
            // the message and marks it as a return.
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw if "Sucesso" or "Mensagem" is missing. The catch
                // block below then handles it as an error.
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if(sucesso){
                    // The same body is parsed a second time, this time by Gson into
                    // StatusJsonAtendimento, to reach the typed atendimento list.
                    StatusJsonAtendimento statusJsonAtendimento = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonAtendimento.class);
                    // When hasData() is true, the list is returned. When it is false, the search
                    // text is returned with the no-result message.
                    if(statusJsonAtendimento.hasData()){
                        treatmentObtarix.setObject(statusJsonAtendimento.dataStatusAtendimento.atendimentoList);
                        // The message is cleared so that a successful list carries no leftover
                        // text from the HTTP layer.
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setIsReturn(false);
                    }else{
                        treatmentObtarix.setObject(submmit);
                        treatmentObtarix.setMensagem("Não há resultado para busca.");
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    // On Sucesso=false the server's Mensagem is passed through isEmptyMsg before
                    // being shown.
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch(Exception e){
            treatmentObtarix.setObject(null);
            // The exception goes through isEmptyMsg to build the message, and the object is nulled
            // so no partial data leaks out.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
