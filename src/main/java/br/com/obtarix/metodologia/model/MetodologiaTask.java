/*
 * Runs methodology work off the main thread through AsyncTaskRunner, taking a request code and a
 * payload and returning both in a list for the callback. For the reading-record code it serializes
 * the MetodologiaLeitura with Gson, posts it, and reads the server's JSON reply. On success it
 * marks the record as sent and updates it locally. The outcome travels back in a TreatmentObtarix
 * whose isReturn flag is false only when the server reported success.
 */
package br.com.obtarix.metodologia.model;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.MetodologiaLeitura;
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

import org.json.JSONObject;

public class MetodologiaTask extends AsyncTaskRunner<Object,Object> {

    public MetodologiaTask(IAsyncTaskRunner<Object> taskRunner) {
        super(taskRunner);
    }

    @Override
    protected Object doInBackground(Object... objects) {
        // objects[0] must be an Integer request code, and objects[1] the payload that code
        // expects. The code is added first so the caller can tell which request finished. An
        // unknown code returns a list holding only that code.
        Integer param = (Integer) objects[0];
        List<Object> result  = new ArrayList<>();
        result.add(param);
        switch (param){
            // send the reading record
            case 295:{
                result.add(postHttpMetodologiaLeitura ( (MetodologiaLeitura)objects[1]));
            }break;

            // methodologies of the functional area
            case 284:{
                result.add(((AreaFuncionalidade)objects[1]).getMetodologias());
            }break;

        }
        return result;
    }

    private TreatmentObtarix postHttpMetodologiaLeitura(MetodologiaLeitura metodologiaLeitura) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String jsonEnvioPedido = gson().toJson(metodologiaLeitura);
            treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_METODOLOGIA_LEITURA.getType()).postHttpObtarix(jsonEnvioPedido);
            // isReturn ends false only on the Sucesso-true branch. A null reply, a reply that is
            // not valid JSON, a false Sucesso or any exception (including a missing Sucesso or
            // Mensagem key) all set it true.
            if (treatmentObtarix.getMensagem() != null) {

                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                    JSONObject jsonObject = new JSONObject (treatmentObtarix.getMensagem());
                    boolean isSucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");
                    if (isSucesso){
                        // The status is set before update() so the stored row carries the sent
                        // status.
                        metodologiaLeitura.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                        metodologiaLeitura.update();
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);
                    }else{
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }
                }else {
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                    treatmentObtarix.setIsReturn(true);
                }

            }else{
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                treatmentObtarix.setIsReturn(true);
            }
        }catch (Exception ex) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }
    public Gson gson(){
        // A new Gson is built on each call, and only fields carrying the @Expose annotation are
        // written to the JSON.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }


}
