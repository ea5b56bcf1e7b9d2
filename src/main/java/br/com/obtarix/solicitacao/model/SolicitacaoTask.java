/*
 * Runs material-request work chosen by the Integer code in args[0], with each case casting its own
 * further arguments. Most cases query the AreaFuncionalidade in args[1]; others read the clients
 * of the user in args[2], pass args[2] back unchanged, compute a request's fill status, or post a
 * request to the server. The result list holds the code first and, for known codes, one payload;
 * unknown codes yield the code alone. Arguments of the wrong type throw ClassCastException from
 * doInBackground.
 */
package br.com.obtarix.solicitacao.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialClienteResposta;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Material request work off the main thread. args[0] is the Integer request code; the returned
 * list starts with that code and then holds its payload.
 */
public class SolicitacaoTask extends AsyncTaskRunner<Object, Object> {

    public SolicitacaoTask(IAsyncTaskRunner<Object> asyncTaskRunner) {
        super(asyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object... args) {
        Integer code = (Integer) args[0];
        List<Object> list = new ArrayList<>();
        list.add(code);
        switch (code) {
            // QUESTIONARIOS DO FORMULARIO
            case 18:
                list.add(((AreaFuncionalidade) args[1]).getQuestionarios((Integer) args[2]));
                break;
            // FORMULARIOS DO CARGO
            case 32:
                list.add(((AreaFuncionalidade) args[1]).getFormulariosTipo((Integer) args[2], (Integer) args[3]));
                break;
            // CLIENTES
            case 56:
                // This case skips args[1] and reads the user from args[2].
                list.add(Cliente.getByIdUsuario(((UsuarioLogado) args[2]).getIdUsuario()));
                break;
            // SOLICITACOES
            case 262:
                list.add(((AreaFuncionalidade) args[1]).getSolicitacaoMaterial());
                break;
            // ENVIO
            case 263:
                list.add(envio((SolicitacaoMaterial) args[1]));
                break;
            // MATERIAIS (a request without client gets every material)
            case 264:
                // args[2] is optional; when it is absent or null, an empty Cliente stands for "no
                // client".
                list.add(((AreaFuncionalidade) args[1]).getMaterialBandeira(args.length > 2 && args[2] != null ? (Cliente) args[2] : new Cliente()));
                break;
            // STATUS DA SOLICITACAO
            case 269:
                list.add(((AreaFuncionalidade) args[1]).getStatusSolicitacaoMaterial((Integer) args[2]));
                break;
            // CARRINHO
            case 270:
                // No work is done here; the cart in args[2] is routed back through the callback
                // tagged with its code.
                list.add(args[2]);
                break;
            // STATUS EXECUCAO
            case 327:
                list.add(status((SolicitacaoMaterial) args[1]));
                break;
            default:
                break;
        }
        return list;
    }

    /**
     * Complete once any client answer of the request holds questionnaire answers.
     */
    private EnumStatusExecucao status(SolicitacaoMaterial solicitacaoMaterial) {
        // A null request or a null answer list gives NAO_PREENCHIMENTO.
        if (solicitacaoMaterial != null && solicitacaoMaterial.getSolicitacaoMaterialClienteRespostaList() != null) {
            for (SolicitacaoMaterialClienteResposta resposta : solicitacaoMaterial.getSolicitacaoMaterialClienteRespostaList()) {
                if (!resposta.getSolicitacaoMaterialClienteQuestionarioRespostaList().isEmpty()) {
                    return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
                }
            }
        }
        return EnumStatusExecucao.NAO_PREENCHIMENTO;
    }

    /**
     * Posts the request (InsertSolicitacaoMaterial); on success it is marked as sent, otherwise it
     * stays changed for the background send.
     */
    private TreatmentObtarix envio(SolicitacaoMaterial solicitacaoMaterial) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            // The request is saved as ALTERADO before posting, so if the send fails or is
            // interrupted, the record remains flagged as changed.
            solicitacaoMaterial.setStatus(EnumStatusAlteracao.ALTERADO.getType());
            solicitacaoMaterial.update();
            String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(solicitacaoMaterial);
            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_SOLICITACAO_MATERIAL.getType()).postHttpObtarix(json);
            // A null or non-JSON reply replaces the message with getRegistrationOrDataPackage.
            // isReturn is true on every path except a reply whose Sucesso is true.
            if (treatmentObtarix.getMensagem() == null || !treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                treatmentObtarix.setIsReturn(true);
            } else {
                // The reply must carry "Mensagem" and "Sucesso"; a missing key throws
                // JSONException, which the catch below handles. Example:
                // {"Sucesso":true,"Mensagem":"ok"} sets ENVIADO, message "ok" and isReturn false.
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                treatmentObtarix.setMensagem(jsonObject.getString("Mensagem"));
                if (jsonObject.getBoolean("Sucesso")) {
                    solicitacaoMaterial.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                    solicitacaoMaterial.update();
                    treatmentObtarix.setIsReturn(false);
                } else {
                    treatmentObtarix.setIsReturn(true);
                }
            }
        } catch (Exception e) {
            // Any exception, including one from update or JSON parsing, yields the message from
            // isEmptyMsg(e) with isReturn true. The stored status stays whatever was saved last.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
}
