/*
 * Runs one background request per call, chosen by an integer id, against the server or a camera
 * result, and returns a list that starts with that id followed by the outcome. doInBackground
 * switches on the id, casts the remaining params to the types each helper expects and appends what
 * the helper returns. The HTTP helpers share one pipeline: build a URL from EnumFixedURLMethods
 * pieces, call HttpObtarix, check that the body is JSON, read Sucesso and Mensagem, and for the
 * GET helpers map the payload with Gson. The two POST helpers also write the sent status back onto
 * the item they post, and they send only items whose status is set and not yet ENVIADO. The
 * filtered process lookup with status INICIADO reads local data and makes no request.
 */
package br.com.obtarix.controle.logisticaop.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.ControleHoraUsuarioAtividade;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.db.SolicitaUsuarioProcesso;
import br.com.obtarix.db.StatusJsonAtividade;
import br.com.obtarix.db.StatusJsonControleHoraUsuarioAtividade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlerta;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs the logistics screens' server calls and camera decoding off the UI thread. Each branch
 * reports through a TreatmentObtarix, where isReturn true means a failure or notice whose text is in
 * mensagem, and false means object holds the result.
 */
public class ControleOperacionalTask extends AsyncTaskRunner<Object, Object> {

    /**
     * Hands the listener to AsyncTaskRunner; this class declares no fields of its own, so nothing
     * is kept between requests here.
     */
    public ControleOperacionalTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) { super(iAsyncTaskRunner); }

    /**
     * params[0] must be an Integer request id, and the meaning of every later position depends on
     * the case, e.g. T_HTTP_GET_CONTROLE_HORA_USUARIO_ATIVIDADE reads user, process, activity and
     * a status id from params[1] to params[4]. The casts run here, outside the helpers' try
     * blocks, so a wrong type or a missing position throws from doInBackground itself instead of
     * becoming an isReturn true result.
     */
    @Override
    protected Object doInBackground(Object... params) {
        Integer method = (Integer) params[0];
        // Index 0 of the returned list is the request id and, for every case in the switch, index
        // 1 is the outcome. An id that matches no case falls through the switch, and the list then
        // holds only the id.
        List<Object> lObj = new ArrayList<>();
        lObj.add(method);

        // The Integer id is unboxed for the switch, so a null params[0] throws
        // NullPointerException here.
        switch (method){
            case R.id.T_HTTP_GET_PROCESSOS :
                lObj.add(getProcessos((AreaFuncionalidade) params[1], (UsuarioLogado) params[2]));
                break;
            // The status in params[3] selects the filtering overload of getProcessos;
            // T_HTTP_GET_PROCESSOS above uses the other overload, which keeps every server process
            // and adds the local ones.
            case R.id.T_HTTP_GET_PROCESSOS_BY_STATUS_PROCESSO :
                lObj.add(getProcessos((AreaFuncionalidade) params[1], (UsuarioLogado) params[2], (EnumStatusProcesso) params[3]));
                break;
            // params[1] is skipped in this case; the process and activity come from params[2] and
            // params[3].
            case R.id.T_HTTP_GET_PROCESSO_ATIVIDADE:
                lObj.add(getProcessoAtividade((Processo) params[2], (Atividade) params[3]));
                break;
            // This helper returns Object, but the value is always a TreatmentObtarix whose
            // isReturn carries the yes/no answer.
            case R.id.T_HTTP_GET_ENABLE_INICIO_PROCESSO:
                lObj.add(getEnableInicioProcesso((UsuarioLogado) params[1]));
                break;
            // params[4] is the status type Integer placed into the request URL.
            case R.id.T_HTTP_GET_CONTROLE_HORA_USUARIO_ATIVIDADE:
                lObj.add(getControleHoraUsuarioAtividade((UsuarioLogado) params[1], (Processo) params[2], (Atividade) params[3], (Integer) params[4]));
                break;
            // The record in params[1] is changed in place by the helper (its status is set), so
            // the caller's own reference sees the new status afterwards.
            case R.id.T_HTTP_POST_CONTROLE_HORA_USUARIO_ATIVIDADE:
                lObj.add(postControleHoraUsuarioAtividade((ControleHoraUsuarioAtividade) params[1]));
                break;
            // Read from the local AreaFuncionalidade with no request; the collection it returns
            // goes into the list as is, not wrapped in a TreatmentObtarix.
            case R.id.T_HTTP_LOG_OP_PROCESSO:
                lObj.add(((AreaFuncionalidade) params[1]).getLogOPProcesso());
                break;
            // Same in-place status update as the time-control post, applied to the request in
            // params[1].
            case R.id.T_HTTP_POST_SOLICITA_USUARIO_PROCESSO:
                lObj.add(postSolicitaUsuarioProcesso((SolicitaUsuarioProcesso) params[1]));
                break;
            case R.id.T_HTTP_GET_ATIVIDADE:
                lObj.add(getAtividade((UsuarioLogado) params[1], (Processo) params[2]));
                break;
            case R.id.T_HTTP_LOG_OP_ATIVIDADE:
                lObj.add(((AreaFuncionalidade) params[1]).getLogOPAtividade());
                break;
            // This is the only case that puts a third element in the list: params[2] is passed
            // back untouched after the result, so the callback gets it at index 2.
            case R.id.T_HTTP_GET_ATIVIDADE_FORMULARIO_INICIAL:
                lObj.add(getAtividadeFormularioInicial((UsuarioLogado) params[1]));
                lObj.add(params[2]);
                break;
            // Process and activity identify which form ids to pull out of the activity response.
            case R.id.T_HTTP_GET_ATIVIDADE_FORMULARIO_IDS:
                lObj.add(getFormularioIds((UsuarioLogado) params[1], (Processo) params[2], (Atividade) params[3]));
                break;
            // The presenter does the work itself; whatever it returns is stored at index 1 without
            // any wrapping.
            case R.id.T_HTTP_GET_LIST_PROCESSO_ATIVIDADE_IMAGEM_CONTROLADOR:
                SavePhotoPresenter savePhotoPresenter = (SavePhotoPresenter) params[1];
                lObj.add(savePhotoPresenter.getAtividadeProcessoImagemControlador());
                break;
            // As above, the save runs in the presenter and its return value is stored unchanged.
            case R.id.T_HTTP_POST_LIST_PROCESSO_ATIVIDADE_IMAGEM_CONTROLADOR:
                SavePhotoPresenter savePhotoPresenterPost = (SavePhotoPresenter) params[1];
                lObj.add(savePhotoPresenterPost.saveAtividadeProcessoImagemQuestionarioControlador());
                break;
            // The EnumStatusAlerta array in params[2] is handed to the area's own lookup, again
            // with no request made here.
            case R.id.T_HTTP_LOG_OP_TIPO_STATUS_ALERTA :
                lObj.add(((AreaFuncionalidade) params[1]).getTipoStatusListAlerta((EnumStatusAlerta[]) params[2]));
                break;
            // Last case in the switch, so it needs no break. It turns the activity result Intent
            // in params[2] into image bytes and builds its own TreatmentObtarix instead of calling
            // a helper.
            case R.id.CAMERA_REQUEST_CODE:
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                CameraPresenter cameraPresenter = (CameraPresenter) params[1];
                Intent onActivityReult = (Intent) params[2];
                // When no Uri comes back from the Intent, reading is skipped and the "Não há
                // captura" notice is returned.
                Uri imageUri = cameraPresenter.getPickImageResultUri(onActivityReult);
                if(imageUri != null) {
                    try {
                        byte[] inputData = cameraPresenter.readBytes(imageUri);
                        // The bytes are passed through the presenter's resize with the arguments
                        // 500 and true; the resized bytes, not inputData, become the object.
                        BitmapToByteArray bAyteArray = cameraPresenter.getResizeByteArray(inputData, imageUri, 500, true);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bAyteArray.getBytes());
                        lObj.add(treatmentObtarix);
                    } catch (Exception e) {
                        // Any failure while reading or resizing becomes the isEmptyMsg(e) text
                        // with object cleared, so the list still receives a result.
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        lObj.add(treatmentObtarix);
                    }
                }else{
                    // object is never set on this path, so it keeps whatever a new
                    // TreatmentObtarix starts with.
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                    lObj.add(treatmentObtarix);
                }
        }

        // Callers must index the list: element 0 is the Integer id, element 1 the outcome, and
        // element 2 exists only for the form request.
        return lObj;
    }

    /**
     * With INICIADO the processes come only from areaFunc.getControleProcesso and no request is
     * made. Any other status downloads every process for the user and keeps those whose
     * idStatusProcesso equals the status type. Example: the server returns three processes and one
     * carries the requested type, so the object is a one-element list and isReturn is false.
     */
    private TreatmentObtarix getProcessos(AreaFuncionalidade areaFunc, UsuarioLogado usuarioLogado, EnumStatusProcesso enumStatusProcesso) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            // Filled by whichever branch runs; in the server branch it is set as object even when
            // the download produced nothing.
            List<Processo> processoList = new ArrayList<>();

            if(enumStatusProcesso.getType() == EnumStatusProcesso.INICIADO.getType()){
                processoList.addAll(areaFunc.getControleProcesso(enumStatusProcesso));
                treatmentObtarix.setObject(processoList);
                treatmentObtarix.setMensagem("Atualização dos processos realizado.");
                treatmentObtarix.setIsReturn(false);
            }else{
                // The URL carries only the user id, never the status, so the status filter is
                // applied on the device after download.
                String urlServer = EnumFixedURLMethods.HTTP_GET_PROCESSOS.getType() +
                        EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();
                // getHttpObtarix returns the raw response body in mensagem. From here on the same
                // object is reused as the method's result, so each branch below overwrites
                // mensagem, object and isReturn.
                treatmentObtarix = new HttpObtarix(urlServer).getHttpObtarix();
                // A body that fails isJSONValid goes to the last else, which keeps that text as
                // the message with isReturn true.
                if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                    JSONObject jsObj = new JSONObject(treatmentObtarix.getMensagem());
                    // getBoolean and getString throw JSONException when a key is missing, and the
                    // catch turns that into the isEmptyMsg text.
                    boolean isSucesso = jsObj.getBoolean("Sucesso");
                    String mensagem = jsObj.getString("Mensagem");
                    String data = jsObj.getString("Data");
                    if(isSucesso){
                        boolean isData = true;
                        // A Data holding JSON null comes out of getString as the text "null", so
                        // that text, like a Java null, means there is no payload.
                        if(data == null || (data != null && data.equals("null"))){
                            isData = false;
                        }
                        if(isData){
                            JSONObject objData = new JSONObject(data);
                            // If Data has no Lista key, getJSONArray throws and the catch produces
                            // the result.
                            JSONArray arrayLista = objData.getJSONArray("Lista");
                            if(arrayLista.length() >= 1){
                                // Plain Gson maps each array element onto Processo with default
                                // settings, unlike the POST helpers, which use gson().
                                Processo[] pArr = new Gson().fromJson(arrayLista.toString(), Processo[].class);
                                if(pArr.length >= 1){
                                    for(final Processo processo : pArr) {
                                        // Each process gets a fresh random id from a new Random
                                        // rather than a value from the server, so the same process
                                        // gets a different id on every download.
                                        processo.setId(new Random().nextLong());
                                        // Compared with equals, so a process whose
                                        // getIdStatusProcesso is null throws NullPointerException,
                                        // which the catch turns into a failure for the whole
                                        // download.
                                        if(processo.getIdStatusProcesso().equals(enumStatusProcesso.getType())){
                                            processoList.add(processo);
                                        }
                                    }
                                    treatmentObtarix.setMensagem("Atualização dos processos realizado.");
                                    treatmentObtarix.setIsReturn(false);
                                }else{
                                    treatmentObtarix.setObject(null);
                                    treatmentObtarix.setMensagem("Não há itens atualizado de Processo.");
                                    treatmentObtarix.setIsReturn(true);
                                }
                            }else{
                                treatmentObtarix.setObject(null);
                                treatmentObtarix.setMensagem(mensagem);
                                treatmentObtarix.setIsReturn(true);
                            }
                            // Runs after the inner checks, so an empty Lista or empty array still
                            // leaves the empty list as object while isReturn stays true and
                            // mensagem explains why.
                            treatmentObtarix.setObject(processoList);
                        }else{
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(data);
                            treatmentObtarix.setIsReturn(true);
                        }
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    // Reassigns mensagem to itself: the raw body from HttpObtarix stays as the
                    // message.
                    treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                    treatmentObtarix.setIsReturn(true);
                }
            }
        }catch(Exception e){
            // The catch writes into whichever object treatmentObtarix refers to at that moment,
            // which is the HTTP result once the request has been made.
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }
    /**
     * Downloads every process for the user without filtering and appends the locally stored ones
     * from getLogOPProcesso. Example: two server processes and one local process give a
     * three-element list, server items first.
     */
    private TreatmentObtarix getProcessos(AreaFuncionalidade areaFunc, UsuarioLogado usuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {

            // Same URL as the filtered overload; only the handling of the list differs.
            String urlServer = EnumFixedURLMethods.HTTP_GET_PROCESSOS.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();
            treatmentObtarix = new HttpObtarix(urlServer).getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject jsObj = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsObj.getBoolean("Sucesso");
                String mensagem = jsObj.getString("Mensagem");
                String data = jsObj.getString("Data");
                if(isSucesso){
                    boolean isData = true;
                    if(data == null || (data != null && data.equals("null"))){
                        isData = false;
                    }
                    if(isData){
                        JSONObject objData = new JSONObject(data);
                        JSONArray arrayLista = objData.getJSONArray("Lista");
                        // Created before the length check so the local processes can still be
                        // added when the server list is empty.
                        List<Processo> aux = new ArrayList<>();
                        if(arrayLista.length() >= 1){
                            Processo[] pArr = new Gson().fromJson(arrayLista.toString(), Processo[].class);
                            if(pArr.length >= 1){
                                for(final Processo processo : pArr) {
                                    // Only server processes get random ids; the local ones from
                                    // getLogOPProcesso are added unchanged.
                                    processo.setId(new Random().nextLong());
                                    aux.add(processo);
                                }
                                treatmentObtarix.setMensagem("Atualização dos processos realizado.");
                                treatmentObtarix.setIsReturn(false);
                            }else{
                                treatmentObtarix.setObject(null);
                                treatmentObtarix.setMensagem("Não há itens atualizado de Processo.");
                                treatmentObtarix.setIsReturn(true);
                            }
                        }else{
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(true);
                        }
                        // Reached on every path that got past the Data check, including the
                        // empty-Lista paths that set isReturn true, where the object then holds
                        // only the local processes.
                        aux.addAll(areaFunc.getLogOPProcesso());
                        treatmentObtarix.setObject(aux);
                    }else{
                        treatmentObtarix.setObject(null);
                        // data can only be the text "null" here, because getString does not return
                        // a Java null, so that text becomes the message.
                        treatmentObtarix.setMensagem(data);
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Fetches the single ProcessoAtividade linking one process and one activity; Data is parsed as
     * one object, not as a list.
     */
    private TreatmentObtarix getProcessoAtividade(Processo processo, Atividade atividade){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            // The process is identified by getIdProcesso and the activity by getIdCodigo.
            String urlServer = EnumFixedURLMethods.HTTP_GET_PROCESSO_ATIVIDADE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_PROCESSO.getType() + processo.getIdProcesso() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_ATIVIDADE.getType() + atividade.getIdCodigo();
            treatmentObtarix = new HttpObtarix(urlServer).getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject obj = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = obj.getBoolean("Sucesso");
                String mensagem = obj.getString("Mensagem");
                String data = obj.getString("Data");
                if(isSucesso){
                    boolean isData = true;
                    // Only the text "null" is tested here; since getString does not return a Java
                    // null, this gives the same outcome as the two-part test in getProcessos.
                    if(data != null && data.equals("null")){
                        isData = false;
                    }
                    if(isData){
                        // Plain Gson parses the Data text, so all fields are read, not only
                        // @Expose ones.
                        treatmentObtarix.setObject(new Gson().fromJson(data, ProcessoAtividade.class));
                        treatmentObtarix.setMensagem("Atualização dos processos atividades realizado.");
                        treatmentObtarix.setIsReturn(false);
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(data);
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Decides whether the start-process button may be enabled by requesting the activity list with
     * process id "0". The answer sits in isReturn: false when StatusJsonAtividade.isInicial() is
     * true, true otherwise, and object stays null on that path. Example: isInicial() true gives
     * isReturn false with an empty message.
     */
    private Object getEnableInicioProcesso(UsuarioLogado usuarioLogado){

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{
            //getAtividadeList
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_ATIVIDADE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_PROCESSO.getType() + "0";
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject jsObj = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsObj.getBoolean("Sucesso");
                String mensagem = jsObj.getString("Mensagem");
                if(isSucesso){
                    // The full response body, not just Data, is mapped onto StatusJsonAtividade.
                    // Its own hasData() decides which branch runs.
                    StatusJsonAtividade statusJsonAtividade = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonAtividade.class);
                    if(statusJsonAtividade.hasData()){
                        // Negated so that isReturn false, the usual success value in
                        // TreatmentObtarix, means the start is allowed.
                        treatmentObtarix.setIsReturn(!statusJsonAtividade.isInicial());
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(null);
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há itens atualizado de Atividade!");
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    // On a server refusal object carries a fixed notice about the start button
                    // while mensagem carries the server text, so both fields are filled on this
                    // path and the next.
                    treatmentObtarix.setObject("Não foi possível habilitar o botão inicio do processo!");
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setObject("Não foi possível habilitar o botão inicio do processo!");
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Lists the activities of one process for the user's company and user; the object is the
     * atividadeList read straight from dataStatusAtividade.
     */
    private TreatmentObtarix getAtividade(UsuarioLogado usuarioLogado, Processo processo){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{
            //getAtividadeList
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_ATIVIDADE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_PROCESSO.getType() + processo.getIdProcesso();
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject jsObj = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsObj.getBoolean("Sucesso");
                String mensagem = jsObj.getString("Mensagem");
                if(isSucesso){
                    // The body is parsed twice: once by JSONObject for Sucesso and Mensagem, then
                    // in full by Gson into StatusJsonAtividade.
                    StatusJsonAtividade statusJsonAtividade = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonAtividade.class);
                    if(statusJsonAtividade.hasData()){
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        // Reached only after hasData() is true, so dataStatusAtividade is read
                        // only when StatusJsonAtividade reports data.
                        treatmentObtarix.setObject(statusJsonAtividade.dataStatusAtividade.atividadeList);
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há itens atualizado de Atividade!");
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Same request as getAtividade, but the object is what
     * StatusJsonAtividade.getIdAtividadeFormularios returns for the given activity, so picking the
     * form ids happens in that class.
     */
    private TreatmentObtarix getFormularioIds(UsuarioLogado usuarioLogado, Processo processo, Atividade atividade){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{
            //getAtividadeList
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_ATIVIDADE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_PROCESSO.getType() + processo.getIdProcesso();
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject jsObj = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsObj.getBoolean("Sucesso");
                String mensagem = jsObj.getString("Mensagem");
                if(isSucesso){
                    StatusJsonAtividade statusJsonAtividade = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonAtividade.class);
                    if(statusJsonAtividade.hasData()){
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        // The processo argument only shapes the URL; the activity argument drives
                        // the lookup inside the parsed response.
                        treatmentObtarix.setObject(statusJsonAtividade.getIdAtividadeFormularios(atividade));
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há itens atualizado de Atividade!");
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Same request as getEnableInicioProcesso, with process id "0", but it returns
     * getAtividadeFormulariosInicial() as the object; doInBackground then adds params[2] after
     * this result.
     */
    private TreatmentObtarix getAtividadeFormularioInicial(UsuarioLogado usuarioLogado){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{
            //getAtividadeList
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_ATIVIDADE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_PROCESSO.getType() + "0";
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject jsObj = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsObj.getBoolean("Sucesso");
                String mensagem = jsObj.getString("Mensagem");
                if(isSucesso){
                    StatusJsonAtividade statusJsonAtividade = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonAtividade.class);
                    if(statusJsonAtividade.hasData()){
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        // Empty message plus isReturn false marks success, matching the other
                        // activity helpers.
                        treatmentObtarix.setObject(statusJsonAtividade.getAtividadeFormulariosInicial());
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há itens atualizado de Atividade!");
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Same request as getAtividade, with one difference in how a non-JSON body is handled.
     */
    private TreatmentObtarix getHttpAtividadeProcesso(UsuarioLogado usuarioLogado, Processo processo){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try{
            //getAtividadeList
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_ATIVIDADE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_PROCESSO.getType() + processo.getIdProcesso();
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject jsObj = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsObj.getBoolean("Sucesso");
                String mensagem = jsObj.getString("Mensagem");
                if(isSucesso){
                    StatusJsonAtividade statusJsonAtividade = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonAtividade.class);
                    if(statusJsonAtividade.hasData()){
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(statusJsonAtividade.dataStatusAtividade.atividadeList);
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há itens atualizado de Atividade!");
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                // A body that fails isJSONValid is not treated as failure: the activities already
                // held by the Processo become the object, isReturn is false and the raw body stays
                // as mensagem.
                treatmentObtarix.setObject(processo.getAtividadeList());
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(false);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Fetches the user's time-control records for one process and activity, filtered by
     * idTipoStatusHorasUsuario.
     */
    private TreatmentObtarix getControleHoraUsuarioAtividade(UsuarioLogado usuarioLogado, Processo processo, Atividade atividade, Integer idTipoStatusHorasUsuario){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            // Query order is process, activity, company, status type, user; a null
            // idTipoStatusHorasUsuario is appended as the text "null".
            String url = EnumFixedURLMethods.HTTP_GET_CONTROLE_HORA_USUARIO_ATIVIDADE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_PROCESSO.getType() + processo.getIdProcesso() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_ATIVIDADE.getType() + atividade.getIdCodigo() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_TIPO_STATUS_HORAS_USUARIO.getType() + idTipoStatusHorasUsuario +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();
            treatmentObtarix = new HttpObtarix(url).getHttpObtarix();
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                JSONObject jsObj = new JSONObject(treatmentObtarix.getMensagem());
                // Boxed, but getBoolean never returns null, so unboxing in the if behaves like the
                // primitive used in the other helpers.
                Boolean isSucesso = jsObj.getBoolean("Sucesso");
                String mensagem = jsObj.getString("Mensagem");
                if(isSucesso){
                    StatusJsonControleHoraUsuarioAtividade statusJsonControleHoraUsuarioAtividade = new Gson().fromJson(treatmentObtarix.getMensagem(), StatusJsonControleHoraUsuarioAtividade.class);
                    // This response type uses isNotEmpty(), unlike StatusJsonAtividade's
                    // hasData(). Only a true result yields the list.
                    if(statusJsonControleHoraUsuarioAtividade.isNotEmpty()){
                        // The list is read straight from the parsed response's nested field.
                        treatmentObtarix.setObject((statusJsonControleHoraUsuarioAtividade.dataStatusControleHoraUsuarioAtividade.controleHoraUsuarioAtividadeList));
                        treatmentObtarix.setMensagem("Atualização realizado com sucesso!");
                        treatmentObtarix.setIsReturn(false);
                    }else{
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há dado(s) atualizado(s)!.");
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(mensagem));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Sends one time-control record and records the outcome on the object: ENVIADO on success,
     * NAO_ENVIADO on a refusal or a non-JSON reply. Records with a null status or already ENVIADO
     * are not sent, so a record that was sent successfully is skipped if it is passed here again.
     */
    private TreatmentObtarix postControleHoraUsuarioAtividade(ControleHoraUsuarioAtividade controlOperacionalHoraUsuarioAtividade){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            if(controlOperacionalHoraUsuarioAtividade.getStatus() != null && !controlOperacionalHoraUsuarioAtividade.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())){
                // Serialized with gson(), so only @Expose fields go into the body; the text then
                // passes through JSONObject, which throws unless it is a JSON object.
                JSONObject objectJson = new JSONObject(gson().toJson(controlOperacionalHoraUsuarioAtividade));
                treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CONTROLE_HORA_USUARIO_ATIVIDADE.getType()).postHttpObtarix(objectJson.toString());
                // A null body skips the JSON checks and leaves the record's status unchanged,
                // unlike the refusal and non-JSON paths.
                if(treatmentObtarix.getMensagem() != null){
                    if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                        JSONObject j = new JSONObject(treatmentObtarix.getMensagem());
                        boolean isSucesso = j.getBoolean("Sucesso");
                        String mensagem = j.getString("Mensagem");
                        if(isSucesso){
                            controlOperacionalHoraUsuarioAtividade.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                            // update and refresh are only called for records that already have a
                            // local id; without one the status change stays on the object in
                            // memory.
                            if(controlOperacionalHoraUsuarioAtividade.getId() != null) {
                                controlOperacionalHoraUsuarioAtividade.update();
                                controlOperacionalHoraUsuarioAtividade.refresh();
                            }
                            // The object is the same record passed in, now with status ENVIADO.
                            treatmentObtarix.setObject(controlOperacionalHoraUsuarioAtividade);
                            treatmentObtarix.setMensagem("Item enviado com sucesso");
                            treatmentObtarix.setIsReturn(false);
                        }else{
                            // A refusal with Sucesso false marks the record NAO_ENVIADO, so it
                            // stays eligible for another send, and the server message is returned.
                            controlOperacionalHoraUsuarioAtividade.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            if(controlOperacionalHoraUsuarioAtividade.getId() != null) {
                                controlOperacionalHoraUsuarioAtividade.update();
                                controlOperacionalHoraUsuarioAtividade.refresh();
                            }
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(true);
                        }
                    }else{
                        // A non-JSON reply also marks the record NAO_ENVIADO and passes the body
                        // through msgBodyTreatment for the message.
                        controlOperacionalHoraUsuarioAtividade.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        if(controlOperacionalHoraUsuarioAtividade.getId() != null) {
                            controlOperacionalHoraUsuarioAtividade.update();
                            controlOperacionalHoraUsuarioAtividade.refresh();
                        }
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                // Nothing was sent, so this notice is returned with isReturn true and the record
                // is left unchanged.
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    /**
     * Same send-and-mark flow as postControleHoraUsuarioAtividade, applied to a
     * SolicitaUsuarioProcesso and its own insert endpoint.
     */
    private TreatmentObtarix postSolicitaUsuarioProcesso(SolicitaUsuarioProcesso solicitaUsuarioProcesso){
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try{
            // A null status or ENVIADO skips the request entirely and returns "Não há item para
            // envio".
            if(solicitaUsuarioProcesso.getStatus() != null && !solicitaUsuarioProcesso.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())){
                JSONObject objectJson = new JSONObject(gson().toJson(solicitaUsuarioProcesso));
                treatmentObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_SOLICITA_USUARIO_PROCESSO.getType()).postHttpObtarix(objectJson.toString());
                if(treatmentObtarix.getMensagem() != null){
                    if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())){
                        JSONObject j = new JSONObject(treatmentObtarix.getMensagem());
                        boolean isSucesso = j.getBoolean("Sucesso");
                        String mensagem = j.getString("Mensagem");
                        if(isSucesso){
                            // Marked ENVIADO before the optional local write, so the returned
                            // object shows the new status even without a local id.
                            solicitaUsuarioProcesso.setStatus(EnumStatusAlteracao.ENVIADO.getType());
                            if(solicitaUsuarioProcesso.getId() != null) {
                                solicitaUsuarioProcesso.update();
                                solicitaUsuarioProcesso.refresh();
                            }
                            treatmentObtarix.setObject(solicitaUsuarioProcesso);
                            treatmentObtarix.setMensagem("Item enviado com sucesso");
                            treatmentObtarix.setIsReturn(false);
                        }else{
                            solicitaUsuarioProcesso.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                            if(solicitaUsuarioProcesso.getId() != null) {
                                solicitaUsuarioProcesso.update();
                                solicitaUsuarioProcesso.refresh();
                            }
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(mensagem);
                            treatmentObtarix.setIsReturn(true);
                        }
                    }else{
                        // A non-JSON body counts as a failed send and is stored as NAO_ENVIADO,
                        // like a refusal.
                        solicitaUsuarioProcesso.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        if(solicitaUsuarioProcesso.getId() != null) {
                            solicitaUsuarioProcesso.update();
                            solicitaUsuarioProcesso.refresh();
                        }
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                        treatmentObtarix.setIsReturn(true);
                    }
                }else{
                    // With no body at all the request's status is not touched.
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.msgBodyTreatment(treatmentObtarix.getMensagem()));
                    treatmentObtarix.setIsReturn(true);
                }
            }else{
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem("Não há item para envio");
                treatmentObtarix.setIsReturn(true);
            }
        }catch(Exception e){
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    public Gson gson(){
        return new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
    }
}
