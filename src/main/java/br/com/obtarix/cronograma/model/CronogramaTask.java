/*
 * Runs one background job chosen by the integer code in params[0], and returns a list that starts
 * with that code followed by the job's results. The jobs read captured image, video or audio
 * bytes, compress a cached video, and fetch photo or video lists from a SavePhotoPresenter. They
 * also refresh clients, the cronograma agenda, formulários and questionários realizados from HTTP
 * into local storage, and post task answers and their images. The refresh jobs all work the same
 * way: build a URL from EnumFixedURLMethods fragments, fetch with fixed timeouts, and require a
 * JSON body whose "Sucesso" is true. They then replace local rows with deleteAll then insertAll,
 * and report through a TreatmentObtarix whose isReturn flag is set true on the failure paths.
 * Callers must pass the params in the order and types each case casts, or the cast throws.
 */
package br.com.obtarix.cronograma.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.FacilitiesCronogramaTarefas;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefa;
import br.com.obtarix.db.RespostaFacilitiesCronogramaTarefasQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.StatusJsonClienteUsuarioLogado;
import br.com.obtarix.db.StatusJsonFacilitiesCronograma;
import br.com.obtarix.db.StatusJsonFacilitiesCronogramaFormulario;
import br.com.obtarix.db.StatusJsonQuestionarioRealizado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlerta;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.VideoPresenter;
import br.com.obtarix.util.view.voice.presenter.VozPresenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.iceteck.silicompressorr.SiliCompressor;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * One task class serves many screen requests; the code in params[0] picks the job, and the
 * returned list tells the receiver which job produced it.
 */
public class CronogramaTask extends AsyncTaskRunner<Object, Object> {
    public CronogramaTask(IAsyncTaskRunner<Object> context) {
        super(context);
    }

    @Override
    protected Object doInBackground(Object[] params) {

        // params[0] must be a boxed Integer: the cast unboxes it, so a null first element throws
        // NullPointerException and any other type throws ClassCastException.
        int code = (int) params[0];
        // The code goes first so the receiver can branch on element 0 before casting the rest;
        // every case adds its results after it.
        List<Object> object = new ArrayList<>();
        object.add(code);

        TreatmentObtarix treatmentObtarix;

        // An unmatched code adds nothing, so the returned list then holds only the code itself.
        switch (code){
            case 14:
                treatmentObtarix = new TreatmentObtarix();
                CameraPresenter cameraPresenter = (CameraPresenter) params[1];
                Intent dataImagem = (Intent) params[2];

                // When the intent yields no image URI, the else branch reports "Não há captura"
                // with isReturn true and never calls setObject, so the object keeps whatever a new
                // TreatmentObtarix starts with.
                Uri imageResultUri = cameraPresenter.getPickImageResultUri(dataImagem);
                if (imageResultUri != null){
                    try {
                        byte[] bytes = cameraPresenter.readBytes(imageResultUri);
                        // The raw bytes are resized before they are returned, so the object passed
                        // back is the resized array, not the file as captured.
                        BitmapToByteArray bitmapToByteArray = cameraPresenter.getResizeByteArray(bytes, imageResultUri, 500, true);

                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                        object.add(treatmentObtarix);
                    } catch (Exception e) {
                        treatmentObtarix.setIsReturn(true);
                        // Any failure reading or resizing becomes an error result rather than an
                        // exception, so the list still gets its second element and the receiver's
                        // layout stays the same.
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        object.add(treatmentObtarix);
                    }
                }else{
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                    object.add(treatmentObtarix);
                }

                break;
            // Result list is [code, HTTP result, local client list]; the local list is read after
            // the refresh, so on success it holds the rows just inserted, and on failure it still
            // yields whatever was stored before.
            case 335:
                AreaFuncionalidade areaFuncionalidade335 = (AreaFuncionalidade) params[1];
                UsuarioLogado usuarioLogado335 = (UsuarioLogado) params[2];

                //http
                treatmentObtarix = getHttpClienteUsuarioLogado(usuarioLogado335);
                object.add(treatmentObtarix);

                //sqlite
                object.add(areaFuncionalidade335.getClienteUsuarioLogadoList());

                break;
            // Same layout as 335: [code, agenda refresh result, local cronograma list]; the agenda
            // request is filtered by the chosen client as well as the user.
            case 343://http.select.facilities.cronograma
                UsuarioLogado usuarioLogado343 = (UsuarioLogado) params[1];
                Cliente cliente343 = (Cliente) params[2];
                AreaFuncionalidade areaFuncionalidade343 = (AreaFuncionalidade) params[3];

                //http
                treatmentObtarix = getHttpCronograma(usuarioLogado343,cliente343);
                object.add(treatmentObtarix);

                //sqlite
                object.add(areaFuncionalidade343.getFacilitiesCronogramaList());

                break;
            case 344://http.select.facilities.cronograma.formulario
                AreaFuncionalidade areaFuncionalidade344 = (AreaFuncionalidade) params[1];
                UsuarioLogado usuarioLogado344 = (UsuarioLogado) params[2];
                // The task is not sent to the server; it only filters the local formulário query
                // after the refresh, which fetches by empresa and user.
                FacilitiesCronogramaTarefas facilitiesCronogramaTarefas344 = (FacilitiesCronogramaTarefas) params[3];

                //http
                treatmentObtarix = getHttpCronogramaQuestionario(areaFuncionalidade344,usuarioLogado344);
                object.add(treatmentObtarix);

                //sqlite
                object.add(areaFuncionalidade344.getFacilitiesCronogramaFormularioQuestionarioList(facilitiesCronogramaTarefas344));

                break;
            // Result list is [code, post result]; nothing local is read back here.
            case 345:
                RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa345 = (RespostaFacilitiesCronogramaTarefa) params[1];
                treatmentObtarix = postHttpCronograma(respostaFacilitiesCronogramaTarefa345);
                object.add(treatmentObtarix);

                break;
            // Uploads the images tied to this answer; the list holds [code, result of the last
            // upload attempt].
            case 346:
                AreaFuncionalidade areaFuncionalidade346 = (AreaFuncionalidade) params[1];
                RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa346 = (RespostaFacilitiesCronogramaTarefa) params[2];
                treatmentObtarix = postImagemRespostaCronograma(areaFuncionalidade346, respostaFacilitiesCronogramaTarefa346);
                object.add(treatmentObtarix);

                break;
            case 372:
                UsuarioLogado usuarioLogado372 = (UsuarioLogado) params[1];
                AreaFuncionalidade areaFuncionalidade372 = (AreaFuncionalidade) params[2];
                // The raw List and the Questionario list are passed unchanged to the local query
                // that builds the realizados list, after the server rows have been refreshed.
                List facilitiesCronogramaList372 = (List) params[3];
                List<Questionario> facilitiesCronogramaTarefasList372 = (List<Questionario>) params[4];

                treatmentObtarix = getHttpQuestionarioRealizado(usuarioLogado372);
                object.add(treatmentObtarix);

                object.add(areaFuncionalidade372.getQuestionarioRealizadoList(facilitiesCronogramaList372,facilitiesCronogramaTarefasList372));

                break;
            // Codes 410 and 411 take the same path and both return the presenter's base64 file
            // list.
            case 410:
            case 411:
                SavePhotoPresenter savePhotoPresenter411 = (SavePhotoPresenter) params[1];
                object.add(savePhotoPresenter411.getListArquivoBase64());
                break;
            case 412:
                treatmentObtarix = new TreatmentObtarix();
                VideoPresenter videoPresenter = (VideoPresenter) params[1];
                Intent dataVideo = (Intent) params[2];

                // Mirrors the image case, but the video bytes are returned as read, with no
                // resizing.
                Uri videoResultUri = videoPresenter.getVideoRecordResultUri(dataVideo);
                if (videoResultUri != null){
                    try {
                        byte[] bytes = videoPresenter.readBytes(videoResultUri);

                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bytes);
                        object.add(treatmentObtarix);
                    } catch (Exception e) {
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        object.add(treatmentObtarix);
                    }
                }else{
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                    object.add(treatmentObtarix);
                }

                break;
            case 413:
                treatmentObtarix = new TreatmentObtarix();
                VozPresenter vozPresenter = (VozPresenter) params[1];
                Intent dataVoz = (Intent) params[2];

                // The voice presenter returns a pair, and only its key, the URI, is used here.
                Uri audioResultUri = vozPresenter.getVideoRecordResultUri(dataVoz).getKey();
                if (audioResultUri != null){
                    try {
                        byte[] bytes = vozPresenter.readBytes(audioResultUri);

                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bytes);
                        object.add(treatmentObtarix);
                    } catch (Exception e) {
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        object.add(treatmentObtarix);
                    }
                }else{
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                    object.add(treatmentObtarix);
                }

                break;
            // Codes 414 and 415 take the same path and return whatever saveVideoRespostaCronograma
            // produces.
            case 414:
            case 415:
                SavePhotoPresenter savePhotoPresenter414 = (SavePhotoPresenter) params[1];
                object.add(savePhotoPresenter414.saveVideoRespostaCronograma());
                break;
            case 416:
                treatmentObtarix = new TreatmentObtarix();
                VozPresenter vozPresenter416 = (VozPresenter) params[1];
                // The audio arrives as a File rather than an intent, so there is no null-URI
                // branch; a read failure is caught like the other capture cases.
                File audioFile = (File) params[2];
                try {
                    byte[] bytes = vozPresenter416.readBytes(audioFile);

                    treatmentObtarix.setIsReturn(false);
                    treatmentObtarix.setMensagem("");
                    treatmentObtarix.setObject(bytes);
                    object.add(treatmentObtarix);
                } catch (Exception e) {
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                    treatmentObtarix.setObject(null);
                    object.add(treatmentObtarix);
                }
                break;
            case 417:
                // The result starts marked as an error with an empty message; both branches below
                // then overwrite all three fields.
                treatmentObtarix = new TreatmentObtarix();
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setMensagem("");

                    //compress video
                    try {
                        // Compresses cache_video.mp4 from the activity's external cache directory
                        // into that same directory; on success the returned path is stored both as
                        // the message and as the object.
                        String filePath = SiliCompressor.with(getContext()).compressVideo(
                                new File(getActivity().getExternalCacheDir().getPath(),"cache_video.mp4").getPath(),
                                new File(getActivity().getExternalCacheDir().getPath()).getPath());
                        treatmentObtarix.setMensagem(filePath);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setObject(filePath);
                    } catch (URISyntaxException e) {
                        treatmentObtarix.setMensagem(e.getMessage());
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setObject(null);
                    }

                // A single add after the try/catch, so the list always ends as [code, result]
                // whichever branch ran.
                object.add(treatmentObtarix);
                break;
            // Returns the presenter's result of saving the answer image, without any HTTP call
            // here.
            case 49:
                SavePhotoPresenter savePhotoPresenter4949 = (SavePhotoPresenter) params[1];
                object.add(savePhotoPresenter4949.saveImagemRespostaCronograma());
                break;
            case 96:
                SavePhotoPresenter savePhotoPresenter9696 = (SavePhotoPresenter) params[1];
                // The presenter's return value is cast to a typed list before it is added; the
                // list holds [code, image list].
                List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorList = (List<ImagemFuncionalidadeIndicador>) savePhotoPresenter9696.getListImagemFuncionalidadeIndicador();
                object.add(imagemFuncionalidadeIndicadorList);
                break;
            case 298:
                // Local-only query: the alert statuses are passed in as an array and used as the
                // filter, with no network step.
                AreaFuncionalidade areaFuncionalidade298 = (AreaFuncionalidade) params[1];
                EnumStatusAlerta[] enumStatusAlertas = (EnumStatusAlerta[]) params[2];
                object.add(areaFuncionalidade298.getTipoStatusListAlerta(enumStatusAlertas));
                break;
        }

        // The list's length depends on the case: two for single-result jobs, three for the
        // refresh-then-read jobs, and one for an unknown code.
        return object;
    }

    //http.select.questionario.realizado
    private TreatmentObtarix getHttpQuestionarioRealizado(UsuarioLogado usuarioLogado){
        // Starts a fresh result that is replaced by the HTTP response below, so a failure before
        // the fetch still returns a usable object.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{

            // The URL is the select-realizados-by-day endpoint plus the user-id query fragment,
            // followed by the logged user's id.
            String urlHttpShowcase = "";
            urlHttpShowcase += EnumFixedURLMethods.HTTP_GET_SELECT_QUESTIONARIO_REALIZADO_DIA.getType();
            urlHttpShowcase += EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType()+ usuarioLogado.getIdUsuario() ;

            HttpObtarix httpQuestionarioRealizado = new HttpObtarix(urlHttpShowcase);
            // Same timeout settings as the other GET helpers in this class; all three setters are
            // called before getHttpObtarix.
            httpQuestionarioRealizado.setNetworkTimeOut(1000);
            httpQuestionarioRealizado.setNetworkTryTimeOut(1500);
            httpQuestionarioRealizado.setTypeNetworkTimeout(3);
            // From here on the response body lives in the result's message field, which is why the
            // checks below read getMensagem.
            treatmentObtarix = httpQuestionarioRealizado.getHttpObtarix();


            // A body that is not valid JSON is treated as no connection, and the offline-mode
            // message below is returned with isReturn true.
            boolean restServicesPackage = treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem());
            if (restServicesPackage){
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw JSONException when a key is missing, so a body
                // without "Sucesso", "Mensagem" or "Data" goes to the catch and returns as an
                // error.
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                String data = jsonObject.getString("Data");

                if (sucesso){
                    Gson gson = new Gson();
                    // The full body is parsed a second time, into the typed wrapper that owns the
                    // rows and the delete and insert operations.
                    StatusJsonQuestionarioRealizado statusJsonQuestionarioRealizado = gson.fromJson(treatmentObtarix.getMensagem(),StatusJsonQuestionarioRealizado.class);

                    if (!statusJsonQuestionarioRealizado.isEmpty()) {

                        // Stored rows are replaced only when the server sent data, so an empty
                        // reply never wipes the local realizados.
                        statusJsonQuestionarioRealizado.deleteAll();

                        statusJsonQuestionarioRealizado.insertAll();

                        // Success leaves an empty object and message; the caller gets the fresh
                        // rows from the local list added after this result, not from here.
                        treatmentObtarix.setObject("");
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setIsReturn(false);

                    }else{// vazio
                        // An empty reply counts as success (isReturn false) with an informational
                        // message, and the local data is left untouched.
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há atualização de questionários realizados.");
                        treatmentObtarix.setIsReturn(false);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    // Sucesso false: the server's message is passed through isEmptyMsg and the
                    // result is marked as an error.
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem("Não há atualização de questionários realizados. Modo offiline ativo");
                treatmentObtarix.setIsReturn(true);
            }
        }catch (Exception e){
            // Any exception in building the URL, fetching, parsing or writing to the database ends
            // up here as an error carrying the exception's message.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Fetches formulários for the logged user's empresa and user; the URL uses the interrogation
     * fragment for the first parameter and the ampersand fragment for the second.
     */
    private TreatmentObtarix getHttpCronogramaQuestionario(AreaFuncionalidade areaFuncionalidade, UsuarioLogado usuarioLogado){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{

            String urlHttpShowcase = "";
            urlHttpShowcase += EnumFixedURLMethods.HTTP_GET_SELECT_FACILITIES_CRONOGRAMA_FORMULARIO.getType();
            urlHttpShowcase += EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa();
            urlHttpShowcase += EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();

            HttpObtarix areaFuncionalidadeHttpObtarix = new HttpObtarix(urlHttpShowcase);
            areaFuncionalidadeHttpObtarix.setNetworkTimeOut(1000);
            areaFuncionalidadeHttpObtarix.setNetworkTryTimeOut(1500);
            areaFuncionalidadeHttpObtarix.setTypeNetworkTimeout(3);
            treatmentObtarix = areaFuncionalidadeHttpObtarix.getHttpObtarix();


            // When the body is not JSON, the else branch below keeps the raw body as the message
            // and marks it an error.
            boolean restServicesPackage = treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem());
            if (restServicesPackage){//true REST SERVICE
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                String data = jsonObject.getString("Data");

                if (sucesso){

                    // Parsed with a plain Gson, so every field of the wrapper is filled, not just
                    // the @Expose ones that gson() would keep.
                    StatusJsonFacilitiesCronogramaFormulario statusJsonFacilitiesCronogramaFormulario = new Gson().fromJson(treatmentObtarix.getMensagem(),StatusJsonFacilitiesCronogramaFormulario.class);

                    // Both the data block and its formulário list must be present and non-empty
                    // before the stored rows are replaced.
                    if (statusJsonFacilitiesCronogramaFormulario.dataStatusFacilitiesCronogramaFormulario != null &&
                        !statusJsonFacilitiesCronogramaFormulario.dataStatusFacilitiesCronogramaFormulario.facilitiesCronogramaFormularioList.isEmpty()) {

                        statusJsonFacilitiesCronogramaFormulario.deleteAll();

                        statusJsonFacilitiesCronogramaFormulario.insertAll();

                        treatmentObtarix.setObject("");
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setIsReturn(false);

                    }else{// vazio
                        // Unlike the realizados refresh, an empty formulário list is reported with
                        // isReturn true, so the caller treats "no form registered" as a failure.
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há formulário cadastrado.");
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                // Sets the message to its own current value, so the raw non-JSON body is what
                // reaches the caller.
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch (Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Fetches the clients linked to the logged user; this is the only GET here whose success
     * result carries the fetched list as its object.
     */
    private TreatmentObtarix getHttpClienteUsuarioLogado(UsuarioLogado usuarioLogado){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{

            String urlHttpShowcase = "";
            urlHttpShowcase += EnumFixedURLMethods.HTTP_GET_SELECT_CLIENTE_USUARIO_LOGADO.getType();
            urlHttpShowcase += EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();

            HttpObtarix clienteUsuarioLogadoHttpObtarix = new HttpObtarix(urlHttpShowcase);
            clienteUsuarioLogadoHttpObtarix.setNetworkTimeOut(1000);
            clienteUsuarioLogadoHttpObtarix.setNetworkTryTimeOut(1500);
            clienteUsuarioLogadoHttpObtarix.setTypeNetworkTimeout(3);
            treatmentObtarix = clienteUsuarioLogadoHttpObtarix.getHttpObtarix();

            // The same JSON gate as the other fetches; only "Sucesso" and "Mensagem" are read, so
            // this response does not need a "Data" key.
            boolean restServicesPackage = treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem());
            if (restServicesPackage){//true REST SERVICE
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso){
                    Gson gson = new Gson();
                    StatusJsonClienteUsuarioLogado statusJsonClienteUsuarioLogado = gson.fromJson(treatmentObtarix.getMensagem(),StatusJsonClienteUsuarioLogado.class);

                    // The data block is checked for null before its list, because the list is
                    // reached through that block.
                    if (statusJsonClienteUsuarioLogado.dataStatusClienteUsuarioLogado != null &&
                        !statusJsonClienteUsuarioLogado.dataStatusClienteUsuarioLogado.clienteUsuarioLogadoList.isEmpty()) {

                        statusJsonClienteUsuarioLogado.deleteAll();
                        statusJsonClienteUsuarioLogado.insertAll();
                        // On success the fresh client list is returned as the object, with the
                        // server's message and isReturn false.
                        treatmentObtarix.setObject(statusJsonClienteUsuarioLogado.dataStatusClienteUsuarioLogado.clienteUsuarioLogadoList);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);

                    }else{// vazio
                        treatmentObtarix.setObject(null);
                        String msgFull = "📢 Atenção!\n\nA consulta foi realizada com sucesso no servidor, porém no momento não há clientes cadastrados na sua carteira de clientes ou na agenda para exibição.\n\n📂 Verifique se os clientes foram vinculados corretamente ou tente novamente mais tarde.";
                        // An empty client list is an error. If the server message is blank, the
                        // long notice is used; if it is, for example, "Sem clientes", that text
                        // goes through isEmptyMsg instead.
                        treatmentObtarix.setMensagem(mensagem.isEmpty() ? msgFull : treatmentObtarix.isEmptyMsg(mensagem));
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                // A non-JSON body is returned as-is in the message, with isReturn true.
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch (Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Uploads each pending image of this answer one request at a time. treatmentObtarix is
     * overwritten on every pass, so the returned result reflects only the last image. An earlier
     * failure is not visible to the caller, but that image keeps its old status.
     */
    private TreatmentObtarix postImagemRespostaCronograma(AreaFuncionalidade areaFuncionalidade, RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // The images to send come from the answer, looked up through the given area; when none are
        // found the else branch reports success with an empty message.
        List<ImagemFuncionalidadeIndicador> imagemFuncionalidadeIndicadorList = respostaFacilitiesCronogramaTarefa.getImagemFuncionalidadeIndicadorList(areaFuncionalidade);

        if (!imagemFuncionalidadeIndicadorList.isEmpty()){

            for(ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador : imagemFuncionalidadeIndicadorList){

                try{


                    // gson() serializes only fields marked @Expose, so each image's JSON body
                    // contains just those fields.
                    Gson gson = gson();
                    String json =  gson.toJson(imagemFuncionalidadeIndicador);
                    HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_IMAGEM_FUNCIONALIDADE_INDICADOR.getType());
                    // One POST per image; each response replaces treatmentObtarix, so the next
                    // pass starts from that response's result object.
                    treatmentObtarix = httpObtarix.postHttpObtarix(json);


                    // A null body gets the text from getRegistrationOrDataPackage, the same text
                    // used for a non-JSON body.
                    if (treatmentObtarix.getMensagem() != null) {

                        boolean restServicesPackage = treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem());//valida o retorno
                        if (restServicesPackage) {//true REST SERVICE

                            JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                            boolean sucesso = jsonObject.getBoolean("Sucesso");
                            String mensagem = jsonObject.getString("Mensagem");


                            if (sucesso) {

                                // The image's local row is marked ENVIADO and written with update,
                                // then refresh is called on it; this happens only when the server
                                // reports success.
                                imagemFuncionalidadeIndicador.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                                imagemFuncionalidadeIndicador.update();
                                imagemFuncionalidadeIndicador.refresh();

                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(false);

                            } else {
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }

                        } else {
                            treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                            treatmentObtarix.setIsReturn(true);
                        }

                    }else{// null
                        treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                        treatmentObtarix.setIsReturn(true);
                    }

                }catch (Exception e){
                    // An exception for one image is recorded and the loop moves on to the next
                    // image, so one bad upload does not stop the rest.
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                    treatmentObtarix.setIsReturn(true);
                }

            }

        }else{// vazio
            treatmentObtarix.setMensagem("");
            treatmentObtarix.setIsReturn(false);
        }


        return treatmentObtarix;
    }

    /**
     * Posts a whole task answer, including its questionário answers and their items, as a single
     * JSON body; the result's message is the server's reply or an error text.
     */
    private TreatmentObtarix postHttpCronograma(RespostaFacilitiesCronogramaTarefa respostaFacilitiesCronogramaTarefa){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{


            List<RespostaFacilitiesCronogramaTarefasQuestionario> rtq = respostaFacilitiesCronogramaTarefa.getRespostaFacilitiesCronogramaTarefasQuestionarioList();


            // For each questionário answer the item list is reset and then fetched again. The
            // getter's return value is discarded and it is called only for its effect, so whatever
            // it loads is in place before Gson walks the object below.
            for (RespostaFacilitiesCronogramaTarefasQuestionario r : rtq){

                r.resetRespostaFacilitiesCronogramaTarefasQuestionarioItemList();
                r.getRespostaFacilitiesCronogramaTarefasQuestionarioItemList();

            }


            Gson gson = gson();
            // The whole answer tree is serialized with the @Expose-only Gson, so fields without
            // the annotation, at any depth, are left out of the body.
            String json =  gson.toJson(respostaFacilitiesCronogramaTarefa);
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_RESPOSTA_FACILITIES_CRONOGRAMA_TAREFAS.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(json);


            // A null body and a non-JSON body both report getRegistrationOrDataPackage with
            // isReturn true.
            if (treatmentObtarix.getMensagem() != null) {

                boolean restServicesPackage = treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem());//valida o retorno
                if (restServicesPackage) {//true REST SERVICE

                    JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                    boolean sucesso = jsonObject.getBoolean("Sucesso");
                    String mensagem = jsonObject.getString("Mensagem");


                    // The server's "Mensagem" is passed back unchanged in both outcomes; only
                    // isReturn tells success from failure.
                    if (sucesso) {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);

                    } else {
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                    treatmentObtarix.setIsReturn(true);
                }

            }else{// null
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                treatmentObtarix.setIsReturn(true);
            }

        }catch (Exception e){
            // Any exception while preparing the item lists, serializing or posting is returned as
            // an error, never thrown to doInBackground.
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    /**
     * Fetches the agenda for one client: the URL carries the empresa id, the client's idCodigo and
     * the user id, in that order.
     */
    private TreatmentObtarix getHttpCronograma(UsuarioLogado usuarioLogado, Cliente cliente){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{

            String urlHttpShowcase = "";
            urlHttpShowcase += EnumFixedURLMethods.HTTP_GET_SELECT_FACILITIES_CRONOGRAMA_AGENDA.getType();
            urlHttpShowcase += EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() + EnumFixedURLMethods.E_COMERCIAL_ID_CLIENTE.getType() + cliente.getIdCodigo();
            urlHttpShowcase += EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();

            HttpObtarix areaFuncionalidadeHttpObtarix = new HttpObtarix(urlHttpShowcase);
            areaFuncionalidadeHttpObtarix.setNetworkTimeOut(1000);
            areaFuncionalidadeHttpObtarix.setNetworkTryTimeOut(1500);
            areaFuncionalidadeHttpObtarix.setTypeNetworkTimeout(3);
            treatmentObtarix = areaFuncionalidadeHttpObtarix.getHttpObtarix();


            // The same JSON and Sucesso gate as the other fetches; a missing "Mensagem" throws and
            // is reported by the catch.
            boolean restServicesPackage = treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem());
            if (restServicesPackage){//true REST SERVICE
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso){
                    Gson gson = new Gson();
                    StatusJsonFacilitiesCronograma statusJsonFacilitiesCronograma = gson.fromJson(treatmentObtarix.getMensagem(),StatusJsonFacilitiesCronograma.class);

                    // The wrapper's own isNotEmpty decides whether stored agenda rows are
                    // replaced; an empty reply leaves local rows untouched.
                    if (statusJsonFacilitiesCronograma.isNotEmpty()) {

                        statusJsonFacilitiesCronograma.deleteAll();
                        statusJsonFacilitiesCronograma.insertAll();
                        // Success returns the fetched cronograma list as the object, alongside the
                        // server's message.
                        treatmentObtarix.setObject(statusJsonFacilitiesCronograma.dataStatusJsonFacilitiesCronograma.facilitiesCronogramaList);
                        treatmentObtarix.setMensagem(mensagem);
                        treatmentObtarix.setIsReturn(false);

                    }else{// vazio
                        treatmentObtarix.setObject(null);
                        // An empty agenda is not an error (isReturn false). A non-blank server
                        // message goes through isEmptyMsg; a blank one is replaced by the default
                        // "no activities" notice.
                        treatmentObtarix.setMensagem(!mensagem.isEmpty() ? treatmentObtarix.isEmptyMsg(mensagem) : "Você não possui atividade(s) cadastrada(s) na agenda. Informe ao seu gestor.\n");
                        treatmentObtarix.setIsReturn(false);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                // A non-JSON body is returned as the message with isReturn true, like the other
                // GET helpers.
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch (Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }

        return treatmentObtarix;
    }

    public Gson gson(){
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
