/*
 * Runs background work for the service-execution screen, chosen by the Integer code in params[0].
 * The work covers loading forms, states and user routes through AreaFuncionalidade, saving photos
 * and signatures through SavePhotoPresenter, resizing a captured image, and posting route answers
 * to the server. Each branch that completes returns a list whose first element is the code,
 * followed by zero, one or two results. The posting helpers serialize with gson(), send through
 * HttpObtarix and read a JSON reply with Sucesso and Mensagem keys. On success they mark the
 * entity ENVIADO and persist it with update().
 */
package br.com.obtarix.controle.roteiro.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusRoteiro;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExecucaoServicoTask extends AsyncTaskRunner<Object,Object> {

    /**
     * The delegate is handed unchanged to AsyncTaskRunner.
     */
    public ExecucaoServicoTask(IAsyncTaskRunner<Object> delegate) {
        super(delegate);
    }

    @Override
    protected Object doInBackground(Object[] params) {

        // params[0] must be an Integer: any other type throws ClassCastException, and a null value
        // throws NullPointerException when the switch unboxes it.
        Integer task = (Integer) params[0];
        List<Object> objectList = new ArrayList<>();
        // The code goes first so the receiver can tell which request finished; case 71, for
        // example, yields [71, answerResult, imageResult].
        objectList.add(task);

        // There is no default branch, so an unmatched code returns a list holding only the code.
        switch (task){
            case 32: // formulários por status e tipo
                AreaFuncionalidade fromAdapter = (AreaFuncionalidade) params[1];
                // params[2] and params[3] are unboxed to int, so they must be non-null Integers.
                int codStatusFormulario = (int) params[2];
                int codTipoFormulario = (int) params[3];
                List<Formulario> formularioList = fromAdapter.getFormulariosTipo(codStatusFormulario, codTipoFormulario);
                objectList.add(formularioList);
                break;

            case 15: // coordenadas
                CoordenadasPresenter presenterCoord = (CoordenadasPresenter) params[1];
                // This branch adds nothing after the code; its effect is the dialogShow call
                // itself.
                presenterCoord.dialogShow();
                break;

            case 16: // salvar imagem
                SavePhotoPresenter presenterPhoto = (SavePhotoPresenter) params[1];
                // Saving runs before the getter, so the list added is read from the presenter
                // after the save.
                presenterPhoto.saveRotaImagemResposta();
                List<RotaImagemResposta> rotaImagemRespostaList = (List<RotaImagemResposta>) presenterPhoto.getRotaImagemResposta();
                objectList.add(rotaImagemRespostaList);
                break;

            case 65: // salvar assinatura
                SavePhotoPresenter presenterPhotoAssinatura = (SavePhotoPresenter) params[1];
                // Only the code is returned; the signature save is the whole effect.
                presenterPhotoAssinatura.saveRotaClienteRespostaAssinatura();
                break;

            case 194: // imagens da rota
                SavePhotoPresenter savePhotoPresenter = (SavePhotoPresenter) params[1];
                TreatmentObtarix object = (TreatmentObtarix) savePhotoPresenter.getRotaImagemResposta();
                objectList.add(object);
                break;

            case 14: // tratamento da foto capturada
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                CameraPresenter presenter = (CameraPresenter) params[1];
                Intent data = (Intent) params[2];
                BitmapToByteArray bitmapToByteArray = null;

                // A null URI means nothing was captured and is handled by the else branch below.
                Uri imageUri = presenter.getPickImageResultUri(data);
                if (imageUri != null) {
                    try {

                        byte[] byteArray = presenter.readBytes(imageUri);
                        bitmapToByteArray = presenter.getResizeByteArray(byteArray,imageUri,500,true);

                        // Throughout this class, isReturn false marks success and true marks an
                        // error, with Mensagem carrying the text to show; every path in case 14
                        // adds exactly one TreatmentObtarix.
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                        objectList.add(treatmentObtarix);
                    }catch (Exception e){
                        // A failure in either readBytes or the resize lands here, with the object
                        // cleared so no partial bytes are passed on.
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        objectList.add(treatmentObtarix);
                    }
                } else {
                    // Unlike the catch branch, the object is not set here and keeps whatever
                    // TreatmentObtarix starts with.
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                    objectList.add(treatmentObtarix);
                }

                break;

            case 73: // estados
                AreaFuncionalidade fromEstado = (AreaFuncionalidade) params[1];
                List<Estado> estadoList = (List<Estado>) fromEstado.getEstados();
                objectList.add(estadoList);
                break;

            case 64: // rotas do usuário
                AreaFuncionalidade fromGetRotaUsuario = (AreaFuncionalidade) params[1];
                List<RotaUsuario> rotaUsuarioList = (List<RotaUsuario>) fromGetRotaUsuario.getRotasUsuario();
                objectList.add(rotaUsuarioList);
                break;

            case 71: // envio da resposta e das imagens
                RotaResposta rotaRespostaTo = (RotaResposta) params[1];
                // The image post runs even when the answer post fails, and both results are
                // appended in this order.
                TreatmentObtarix treatmentObtarixHttpPost = httpPost(rotaRespostaTo);
                objectList.add(treatmentObtarixHttpPost);

                TreatmentObtarix treatmentObtarixHttpPostImage = httpPostImage(rotaRespostaTo);
                objectList.add(treatmentObtarixHttpPostImage);
                break;

            case 67: // envio das respostas pendentes
                TreatmentObtarix treatmentObtarixHttp = http();
                objectList.add(treatmentObtarixHttp);
                break;

        }

        return objectList;
    }

    /**
     * Posts every image whose status is NAO_ENVIADO, one request each. Only the last attempted
     * image's result is returned. An empty list, or one with nothing pending, returns a fresh
     * TreatmentObtarix with no flag or message set.
     */
    private TreatmentObtarix httpPostImage(RotaResposta rotaRespostaTo) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        List<RotaImagemResposta> rotaImagemRespostaList = rotaRespostaTo.getRotaImagemResposta();

        if (!rotaImagemRespostaList.isEmpty()){

            for (RotaImagemResposta rotaImagemResposta : rotaImagemRespostaList){

                // Entries not marked NAO_ENVIADO are skipped, so images already sent are not
                // posted again on a later call.
                if (rotaImagemResposta.getStatus().equals(EnumStatusRoteiro.NAO_ENVIADO.getType())){

                    try {

                        Gson gson = gson();
                        String json = gson.toJson(rotaImagemResposta);

                        HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_ROTA_IMAGEM_RESPOSTA.getType());
                        // The result object is replaced for each image posted, which is why only
                        // the last attempt survives.
                        treatmentObtarix = httpObtarix.postHttpObtarix(json);

                        // The message of the post result is treated as the server reply; when it
                        // is not valid JSON, msgBodyTreatment turns it into the message shown.
                        if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){

                            JSONObject jsonRetun = new JSONObject(treatmentObtarix.getMensagem());
                            // A missing Sucesso or Mensagem key makes getBoolean or getString
                            // throw, which the catch below reports as an error.
                            boolean sucess = jsonRetun.getBoolean("Sucesso");
                            String msg = jsonRetun.getString("Mensagem");

                            if (sucess) {
                                rotaImagemResposta.setStatus(EnumStatusRoteiro.ENVIADO.getType());
                                // The status is persisted only on success, so a failed image stays
                                // NAO_ENVIADO and is retried on the next call.
                                rotaImagemResposta.update();

                                treatmentObtarix.setIsReturn(false);
                                treatmentObtarix.setMensagem(msg);
                            }else {
                                treatmentObtarix.setIsReturn(true);
                                treatmentObtarix.setMensagem(msg);
                            }

                        }else {
                            treatmentObtarix.setIsReturn(true);
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        }

                    }catch (Exception e){
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                    }
                }

            }

        }

        return treatmentObtarix;
    }

    /**
     * Posts the whole RotaResposta only when its status is NAO_ENVIADO or FINALIZADO. Any other
     * status returns the initial result (isReturn false, empty message) without a request. The
     * reply is handled the same way as in httpPostImage.
     */
    private TreatmentObtarix httpPost(RotaResposta rotaResposta) {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(false);
        treatmentObtarix.setMensagem("");

                if (rotaResposta.getStatus().equals(EnumStatusRoteiro.NAO_ENVIADO.getType()) || rotaResposta.getStatus().equals(EnumStatusRoteiro.FINALIZADO.getType())) {

                    try {

                        List<RotaClienteResposta> rotaClienteRespostaList = rotaResposta.getRotaClienteRespostaList();

                        // cada rotaCliente recebe o status de ordem de serviço 3901 antes do envio
                        for (RotaClienteResposta rotaClienteResposta :rotaClienteRespostaList){
                            rotaClienteResposta.setIdStatusOrdemServico(3901);

                            rotaClienteResposta.getRotaClienteQuestionarioRespostaList();

                        }

                        Gson gson = gson();
                        // Serialization happens after the loop, so the status set on each
                        // RotaClienteResposta is the one serialized.
                        String json = gson.toJson(rotaResposta);

                        HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_ROTA_RESPOSTA.getType());
                        treatmentObtarix = httpObtarix.postHttpObtarix(json);

                        if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){

                            JSONObject jsonRetun = new JSONObject(treatmentObtarix.getMensagem());
                            boolean sucess = jsonRetun.getBoolean("Sucesso");
                            String msg = jsonRetun.getString("Mensagem");

                            if (sucess) {

                                rotaResposta.setStatus(EnumStatusRoteiro.ENVIADO.getType());
                                // After it is marked ENVIADO, the status matches neither accepted
                                // value, so a later call returns without posting again.
                                rotaResposta.update();

                                treatmentObtarix.setIsReturn(false);
                                treatmentObtarix.setMensagem(msg);
                            }else {
                                treatmentObtarix.setIsReturn(true);
                                treatmentObtarix.setMensagem(msg);
                            }

                        }else {
                            treatmentObtarix.setIsReturn(true);
                            treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        }

                    }catch (Exception e){
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                    }
                }

        return treatmentObtarix;
    }

    /**
     * With the list below starting empty, every call returns the initial result: isReturn false
     * and an empty message.
     */
    private TreatmentObtarix http() {

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(false);
        treatmentObtarix.setMensagem("");

        // a lista começa vazia, então nada é enviado aqui
        List<RotaResposta> rotaRespostaTo = new ArrayList<>();

        if (!rotaRespostaTo.isEmpty()){

            for (RotaResposta rotaResposta : rotaRespostaTo){

                if (rotaResposta.getStatus().equals(EnumStatusRoteiro.NAO_ENVIADO.getType())){

                    try {

                        List<RotaClienteResposta> rotaClienteRespostaList = rotaResposta.getRotaClienteRespostaList();

                        for (RotaClienteResposta rotaClienteResposta : rotaClienteRespostaList){
                            rotaClienteResposta.getRotaClienteQuestionarioRespostaList();
                        }

                        Gson gson = gson();
                        String json = gson.toJson(rotaResposta);
                        HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_ROTA_RESPOSTA.getType());
                        treatmentObtarix = httpObtarix.postHttpObtarix(json);

                        if (treatmentObtarix.getMensagem() != null && treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                            JSONObject jsonRetun = new JSONObject(treatmentObtarix.getMensagem());
                            boolean sucess = jsonRetun.getBoolean("Sucesso");
                            String msg = jsonRetun.getString("Mensagem");

                            if (sucess) {

                                rotaResposta.setStatus(EnumStatusRoteiro.ENVIADO.getType());
                                rotaResposta.update();

                                treatmentObtarix.setIsReturn(!sucess);
                                treatmentObtarix.setMensagem(msg);
                            }
                        }
                    }catch (Exception e){
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                    }
                }
            }
        }

        return treatmentObtarix;
    }


    public Gson gson() {
        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithoutExposeAnnotation();
        return builder.create();
    }

}
