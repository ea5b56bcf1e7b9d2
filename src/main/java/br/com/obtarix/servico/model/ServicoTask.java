/*
 * Runs one numbered request on a background thread and returns its outcome to the caller as a
 * list. The list starts with the request id, followed by one TreatmentObtarix. A few cases add a
 * second value read from local data, and case 38 returns only an area list. Most helpers issue an
 * HTTP GET or POST through HttpObtarix and read a JSON envelope with Sucesso, Mensagem and Data.
 * From that envelope they either refresh local tables or wrap parsed objects, while the camera and
 * file cases build byte arrays or ChamadoAnexo records without any network call. The two posting
 * helpers for chamado and chamado history send attachments through postHttpAnexo only after the
 * main post reports Sucesso true. The instance keeps no state between requests other than the five
 * constant key strings used for the agenda body.
 */
package br.com.obtarix.servico.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AgendaCalendario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.ChamadoAnexo;
import br.com.obtarix.db.ChamadoHistorico;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.db.MetodoEstrutura;
import br.com.obtarix.db.StatusJsonAgendaCalendario;
import br.com.obtarix.db.StatusJsonChamado;
import br.com.obtarix.db.StatusJsonDiaAgendaUsuario;
import br.com.obtarix.db.StatusJsonMetodoEstrutura;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Valor;
import br.com.obtarix.envio.model.GetIService;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.servico.view.agenda.model.CadastroCliente;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serviço Task
 */
public class ServicoTask extends AsyncTaskRunner <Object , Object> {

    /**
     * These five strings are the key names of the JSON body built in postHttpAgenda. The class
     * never reassigns them, so every agenda post uses the same keys.
     */
    private String DATA_REFERENCIA = "DataReferencia";
    private String ID_CLIENTE = "IdCliente";
    private String ID_USUARIO = "IdUsuario";
    private String ID_TIPO_AREA_FUNCIONALIDADE = "IdTipoAreaFuncionalidade";
    private String ID_TIPO_LOCALIZACAO_AGENDA = "IdTipoLocalizacaoAgenda";

    /**
     * Only hands the callback to the AsyncTaskRunner base. A task instance therefore carries
     * nothing request-specific, and all inputs arrive through the varargs of doInBackground.
     */
    public ServicoTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    /**
     * Runs on the background thread. object[0] must be the Integer request id, and the meaning of
     * the other slots depends on that id. The returned list always starts with the id. Most cases
     * then add one TreatmentObtarix. Cases 146, 197 and 127 also add the local data read from the
     * AreaFuncionalidade. Case 38 adds only the area list. An id with no case returns a list
     * holding just the id. Across all results, isReturn true goes with failure or nothing to show,
     * and false with success.
     */
    @Override
    protected Object doInBackground(Object... object) {
        // The switch and the casts in each case's argument list run outside any try. A wrong type
        // or a missing slot raises ClassCastException or ArrayIndexOutOfBoundsException out of
        // doInBackground instead of producing a failed TreatmentObtarix.
        Integer id = (Integer)object[0];
        // The caller tells requests apart by element 0, so the id must be added before anything
        // else. A case that returns early would still leave it in place.
        List<Object> listReturnService = new ArrayList<>();
        listReturnService.add(id);
        // Shared by the HTTP cases. Each case assigns it from its helper before adding it, so no
        // value leaks from one case to another inside a single call.
        TreatmentObtarix treatmentObtarix = null;
        switch (id){
            // The notification request runs before the area's local list is read. The second
            // element is therefore taken after getHttpHistorico has had its chance to replace the
            // stored notification rows.
            case 146:
                // Slot 1 must hold the AreaFuncionalidade and slot 2 the UsuarioLogado. The same
                // layout applies to case 197.
                treatmentObtarix = getHttpHistorico((UsuarioLogado) object[2]);
                listReturnService.add(treatmentObtarix);
                listReturnService.add(((AreaFuncionalidade)object[1]).getHNotificacaos());
                break;
            case 197:
                // Same pattern as case 146, with the request made first and the area's day
                // schedule read afterwards. When the request succeeds, getHttpDiaAgenda has
                // already rewritten the day schedule rows.
                treatmentObtarix = getHttpDiaAgenda((UsuarioLogado) object[2]);
                listReturnService.add(treatmentObtarix);
                listReturnService.add(((AreaFuncionalidade)object[1]).getDiaAgendaUsuario());
                break;
            case 38:
                // No network call and no TreatmentObtarix here. The result has exactly two
                // elements: the id and whatever the static lookup returns for the Integer in slot
                // 1.
                listReturnService.add(AreaFuncionalidade.getAreaFuncionalidades((Integer) object[1]));
                break;
            case 317:
                // Slot 1 holds the attachments to send after the history post, and slot 2 holds
                // the already serialized history JSON, which is posted unchanged.
                treatmentObtarix = postHttpChamadaHistorico((List<ChamadoAnexo>)object[1], (String)object[2]);
                listReturnService.add(treatmentObtarix);
                break;
            case 314:
                // Slot 1 is the Chamado whose idCodigo selects the history entries to fetch.
                treatmentObtarix = getHttpChamadoHistorico((Chamado) object[1]);
                listReturnService.add(treatmentObtarix);
                break;
            case 14:
                // Case 14 only turns the picked image into resized bytes and does not create a
                // ChamadoAnexo. Case 315 runs the same steps and then wraps the bytes in an
                // attachment record.
                CameraPresenter cPresenter = (CameraPresenter)object[1];
                Intent pickImageData  =  (Intent) object[2];
                // A null Uri means the pick produced no image. The else branch then reports
                // failure with the message Não há captura and leaves the object unset.
                Uri imageUri = cPresenter.getPickImageResultUri(pickImageData);
                TreatmentObtarix treatmentObtarixAnexo = new TreatmentObtarix();
                if(imageUri != null){
                    try {
                        byte[] byteArray = cPresenter.readBytes(imageUri);
                        // Uses the same resize arguments as case 315, so both cases produce bytes
                        // the same way. readBytes or the resize can throw, and the catch below
                        // turns that into a failure result.
                        BitmapToByteArray bbArray = cPresenter.getResizeByteArray(byteArray,imageUri,500, true);
                        // On success the caller gets the resized bytes in the object. The message
                        // carries the MIME type of the image, not a user-facing text.
                        treatmentObtarixAnexo.setObject(bbArray.getBytes()) ;
                        treatmentObtarixAnexo.setIsReturn(false);
                        treatmentObtarixAnexo.setMensagem(cPresenter.getPresenterUtil().getMimeType(imageUri));
                        listReturnService.add(treatmentObtarixAnexo);
                    } catch (Exception e) {
                        treatmentObtarixAnexo.setIsReturn(true);
                        // isEmptyMsg converts the exception into the message text. The object is
                        // cleared so the caller cannot mistake a partial byte array for a result.
                        treatmentObtarixAnexo.setMensagem(treatmentObtarixAnexo.isEmptyMsg(e));
                        treatmentObtarixAnexo.setObject(null);
                        listReturnService.add(treatmentObtarixAnexo);
                    }
                }else{
                    treatmentObtarixAnexo.setIsReturn(true);
                    treatmentObtarixAnexo.setMensagem("Não há captura");
                    listReturnService.add(treatmentObtarixAnexo);
                }
                break;
            case 316:
                // Slot 1 is the file pick Intent, slot 2 the UtilPresenter and slot 3 the parent
                // Chamado. Unlike the camera cases, this needs no CameraPresenter.
                treatmentObtarix = folder((Intent)object[1],(UtilPresenter)object[2], (Chamado)object[3]);
                listReturnService.add(treatmentObtarix);
                break;
            case 318:
                // Slot 1 is the Chamado whose idCodigo selects the attachments to fetch from the
                // server.
                treatmentObtarix = getHttpChamadoAnexo((Chamado)object[1]);
                listReturnService.add(treatmentObtarix);
                break;
            case 315:
                // Slots 1 to 3 hold the CameraPresenter, the pick result Intent and the Chamado
                // that will own the new attachment.
                CameraPresenter cameraPresenter = (CameraPresenter)object[1];
                Intent data  =  (Intent) object[2];
                Chamado chamado = (Chamado)object[3];
                Uri imgURI = cameraPresenter.getPickImageResultUri(data);
                TreatmentObtarix treatmentObtarixAnexos = new TreatmentObtarix();
                if(imgURI != null){
                    try {
                        byte[] byteArray = cameraPresenter.readBytes(imgURI);
                        BitmapToByteArray bbArray = cameraPresenter.getResizeByteArray(byteArray,imgURI,500, true);
                        // The record is built only in memory and nothing here persists it. The
                        // caller receives it as the result object.
                        ChamadoAnexo anexos = new ChamadoAnexo();
                        anexos.setAtivo(true);
                        // The file name and server id code stay null because the record has not
                        // yet been sent. The server-side id is filled only elsewhere.
                        anexos.setNomeArquivo(null);
                        anexos.setIdCodigo(null);
                        // getImageDocuments picks the evidence type: true yields GALERIA and false
                        // yields FOTO.
                        anexos.setTipoArquivo(cameraPresenter.getImageDocuments() ? EnumTipoEvidenciaChamado.GALERIA.getTipo() : EnumTipoEvidenciaChamado.FOTO.getTipo());
                        // The same resized bytes are stored twice, once as Base64 text and once
                        // raw. Which form goes into a request body depends on which ChamadoAnexo
                        // fields carry @Expose for the gson() serializer.
                        anexos.setBase64(cameraPresenter.getPresenterUtil().base64(bbArray.getBytes()));
                        anexos.setByteArray(bbArray.getBytes());
                        // A fresh GUID identifies the attachment itself. GUIDChamado and ChamadoId
                        // further down tie it to its parent by both the parent's GUID and its
                        // local id.
                        anexos.setGUID(cameraPresenter.getPresenterUtil().getGUID());
                        anexos.setObservacao(null);
                        // Both timestamps come from separate formatter calls, one for update time
                        // and one for inclusion time.
                        anexos.setDataAtualizacao(cameraPresenter.getPresenterUtil().getSimpleDateTimeFormat());
                        anexos.setDataInclusao(cameraPresenter.getPresenterUtil().getSimpleDateTimeFormat());
                        // Marking it NAO_ENVIADO makes postHttpAgenda-independent uploads
                        // possible: postHttpAnexo skips only entries whose status equals ENVIADO,
                        // so this record will be posted.
                        anexos.setStatusEnvio(EnumStatusAlteracao.NAO_ENVIADO.getType());
                        // The extension field receives the MIME type string from getMimeType, not
                        // a file suffix.
                        anexos.setExtensao(cameraPresenter.getPresenterUtil().getMimeType(imgURI));
                        anexos.setGUIDChamado(chamado.getGUID());
                        anexos.setChamadoId(chamado.getId());
                        treatmentObtarixAnexos.setObject(anexos);
                        treatmentObtarixAnexos.setIsReturn(false);
                        treatmentObtarixAnexos.setMensagem("");
                        listReturnService.add(treatmentObtarixAnexos);
                    } catch (Exception e) {
                        treatmentObtarixAnexos.setIsReturn(true);
                        treatmentObtarixAnexos.setMensagem(treatmentObtarixAnexos.isEmptyMsg(e));
                        treatmentObtarixAnexos.setObject(null);
                        listReturnService.add(treatmentObtarixAnexos);
                    }
                }else{
                    treatmentObtarixAnexos.setIsReturn(true);
                    treatmentObtarixAnexos.setMensagem("Não há captura");
                    listReturnService.add(treatmentObtarixAnexos);
                }
                break;
            case 134:
                // Slot 1 must be the Integer user id. Only the TreatmentObtarix is added, so the
                // result has two elements.
                treatmentObtarix = getHttpChamado((Integer)(object[1]));
                listReturnService.add(treatmentObtarix);
                break;
            case 127:
                // Here the user id sits in slot 2 and the AreaFuncionalidade in slot 1. The area's
                // chamados are read only after getHttpChamado has run, so they reflect any
                // reinsert it made.
                treatmentObtarix = getHttpChamado((Integer) object[2]);
                listReturnService.add(treatmentObtarix);
                listReturnService.add(((AreaFuncionalidade) object[1]).getChamados());
                break;
            case 129:
                // Slot 1 is the Chamado to create and slot 2 its attachments. The attachments are
                // sent only after the chamado post succeeds.
                treatmentObtarix = postChamadoHttp((Chamado) object[1],(List<ChamadoAnexo>)object[2]);
                listReturnService.add(treatmentObtarix);
                break;
            case 126:
                // The date string in slot 2 is used twice: first as the Data query parameter and
                // then as the key for the local lookup. The lookup runs after the request, so it
                // sees any rows the request deleted or inserted for that date.
                treatmentObtarix = getHttpAgendaCalendario((Integer)object[1], (String)object[2]);
                listReturnService.add(treatmentObtarix);
                listReturnService.add(AgendaCalendario.getAgendaCalendarioIdDate((String) object[2]));
                break;
            case 137:
                // Slots 1 to 5 must be, in order, the user, the chosen client, the selected day
                // string, the area and the location Valor.
                treatmentObtarix = postHttpAgenda((UsuarioLogado) object[1], (CadastroCliente) object[2], (String) object[3], (AreaFuncionalidade) object[4], (Valor) object[5]);
                listReturnService.add(treatmentObtarix);
                break;
            case 136:
                // Slot 2 is the typed search text and slot 3 the position whose latitude and
                // longitude go into the query.
                treatmentObtarix = getSearchViewSchedule((UsuarioLogado) object[1], (String) object[2], ((LatLng)object[3]));
                listReturnService.add(treatmentObtarix);
                break;
            case 140:
                // Slot 1 is the logged user whose id selects the method structure.
                treatmentObtarix = getHttpEstrutura((UsuarioLogado) object[1]);
                listReturnService.add(treatmentObtarix);
                break;
        }
        // For an id with no matching case, the list returned holds only the id.
        return listReturnService;
    }

    /**
     *  Capturar estrutura
     * **/
    private TreatmentObtarix getHttpEstrutura(UsuarioLogado userLogAux){
        // Builds the URL from the fixed structure path plus the user id, performs a GET, and turns
        // each MetodoEstrutura in the response into a GetIService. Each one carries the URL from
        // getUrlConfig, the method type id and the entry's runtime class name.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_METODO_ESTRUTURA.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() +  userLogAux.getIdUsuario());
            // The result returned by HttpObtarix replaces the fresh instance. From here on, its
            // message holds the raw response body that the JSON checks read.
            treatmentObtarix = httpObtarix.getHttpObtarix();
            
            if(treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                // getBoolean and getString throw JSONException when a key is missing. The catch at
                // the end then reports the failure with the exception's message.
                boolean isSucesso = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");
                // The value is not kept, but the call still requires a Data key in the envelope. A
                // response without one throws and ends in the catch.
                json.getString("Data");
                if (isSucesso) {
                    Gson gson = new Gson();
                    // The whole body is parsed a second time with Gson into the typed status
                    // object. org.json above is used only to read the two envelope fields.
                    StatusJsonMetodoEstrutura statusJson = gson.fromJson(treatmentObtarix.getMensagem(), StatusJsonMetodoEstrutura.class);
                    // Method entries are converted only when hasData() returns true; otherwise msg
                    // is returned as a failure.
                    if (statusJson.hasData()) {
                        List<GetIService> iServices = new ArrayList<>();
                        List<MetodoEstrutura> methodsAux = statusJson.dataStatusMetodoEstrutura.metodoEstruturaList;
                        // Each entry gets its own GetIService appended to one list. The result
                        // object always points at that same list, which keeps growing as entries
                        // are added.
                        for (int i = 0; i< methodsAux.size(); i++){
                            MetodoEstrutura aux = methodsAux.get(i);
                            GetIService iSAux = new GetIService();
                            iSAux.setUrl(aux.getUrlConfig(userLogAux));
                            // getIdTipoMetodo is unboxed through longValue, so a null type id
                            // throws NullPointerException. The catch then turns the whole call
                            // into a failure.
                            iSAux.setId(aux.getIdTipoMetodo().longValue());
                            iSAux.setClassName(aux.getClass().getName());
                            iServices.add(iSAux);
                            treatmentObtarix.setIsReturn(false);
                            treatmentObtarix.setObject(iServices);
                            treatmentObtarix.setMensagem("Processo de inclusão em Segundo Plano!");
                        }
                    } else {
                        treatmentObtarix.setObject(null);
                        // The server's Mensagem goes through isEmptyMsg before it is shown, both
                        // when hasData is false and when Sucesso is false.
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                // A body that is not valid JSON is replaced by the fixed text from
                // getRegistrationOrDataPackage rather than shown raw.
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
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
     *  Capturar anexos de chamado
     * **/
    private TreatmentObtarix getHttpChamadoAnexo(Chamado chamado){
        // GETs the attachments of one chamado by its idCodigo and returns them as a list of
        // ChamadoAnexo. An empty list from the server is reported as a failure.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_CHAMADO_ANEXO.getType() +
                    EnumFixedURLMethods.ID_CHAMADO.getType() +  chamado.getIdCodigo());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            // A null message means there is no body to parse. The else branch keeps it null and
            // marks failure.
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = json.getBoolean("Sucesso");
                    String msg = json.getString("Mensagem");
                    // getString on a nested object returns its JSON text. For example, Data
                    // {"Lista":[...]} becomes that same text, which is parsed again into a
                    // JSONObject on the next step.
                    String data = json.getString("Data");
                    if (isSucesso) {
                        JSONObject dadosJSON = new JSONObject(data);
                        // getJSONArray throws when Lista is missing or is not an array. The catch
                        // then reports the failure.
                        JSONArray contactsJSONArray = dadosJSON.getJSONArray("Lista");
                        // Gson maps the array straight into ChamadoAnexo objects using every
                        // field, because this parser has no @Expose filter.
                        ChamadoAnexo[] chamadoAnexo = new Gson().fromJson(contactsJSONArray.toString(), ChamadoAnexo[].class);
                        // An empty Lista yields a zero-length array and takes the failure branch
                        // with the message Não há chamado histórico.
                        if(chamadoAnexo.length >= 1) {
                            // Arrays.asList returns a fixed-size view of the array. A caller that
                            // tries to add or remove entries gets UnsupportedOperationException.
                            treatmentObtarix.setObject(Arrays.asList(chamadoAnexo));
                            treatmentObtarix.setMensagem(msg);
                            treatmentObtarix.setIsReturn(false);
                        }else{
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem("Não há chamado histórico.");
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                // The message is set to its own value, so it stays null and the caller receives a
                // failure with no text.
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
     * Inserir o chamado histórico http automaticamente.
     * */
    private TreatmentObtarix postHttpChamadaHistorico(List<ChamadoAnexo> anexos, String json) {
        // Posts the caller's JSON text to the history insert endpoint. Only when the envelope's
        // Sucesso is true does it upload the attachments, and the result object then becomes the
        // list of per-attachment outcomes.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CHAMADO_HISTORICO.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(json);
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    // Named json_s because the parameter json already holds the request body. This
                    // object holds the parsed response.
                    JSONObject json_s = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = json_s.getBoolean("Sucesso");
                    String msg = json_s.getString("Mensagem");
                    if (isSucesso) {
                        // Attachments are sent only after the history insert succeeds. The outer
                        // result stays a success even when some attachment results carry isReturn
                        // true, so the caller must inspect the list to see per-attachment
                        // failures.
                        List<TreatmentObtarix> listAux = postHttpAnexo(anexos);
                        treatmentObtarix.setObject(listAux);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    // As in the other helpers, a body that is not JSON is shown as the
                    // getRegistrationOrDataPackage text.
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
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
     * Buscar o chamado histórico http automaticamente.
     * */
    private TreatmentObtarix getHttpChamadoHistorico(Chamado chamado) {
        // GETs the history entries of one chamado and returns them as a list of ChamadoHistorico
        // when the server sends at least one.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            HttpObtarix httpObtarix = new HttpObtarix(
                    EnumFixedURLMethods.HTTP_GET_SELECT_CHAMADO_HISTORICO.getType() +
                            EnumFixedURLMethods.ID_CHAMADO.getType() +
                            (chamado.getIdCodigo() != null ? chamado.getIdCodigo() : 0)
            );
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = json.getBoolean("Sucesso");
                    String msg = json.getString("Mensagem");
                    String data = json.getString("Data");
                    if (isSucesso) {
                        JSONObject dadosJSON = new JSONObject(data);
                        JSONArray contactsJSONArray = dadosJSON.getJSONArray("Lista");
                        // Same mapping as in getHttpChamadoAnexo: the array text is reparsed by a
                        // plain Gson, and an empty array takes the no-history branch.
                        ChamadoHistorico[] chamadoHistorico = new Gson().fromJson(contactsJSONArray.toString(), ChamadoHistorico[].class);
                        if(chamadoHistorico.length >= 1) {
                            treatmentObtarix.setObject(Arrays.asList(chamadoHistorico));
                            treatmentObtarix.setMensagem(msg);
                            treatmentObtarix.setIsReturn(false);
                        }else{
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem("Não há chamado histórico.");
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    // In this branch alone the given chamado stays as the object while isReturn is
                    // true. A caller reading the object on failure gets the chamado back rather
                    // than null.
                    treatmentObtarix.setObject(chamado);
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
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
     *  Capturar histórico de notificações
     * **/
    private TreatmentObtarix getHttpHistorico(UsuarioLogado userLogAux){
        // GETs the user's notification history and, when at least one entry arrives, replaces the
        // local HistoricoNotificacao table with it. The list itself is not put in the result
        // object.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // The value after E_PROXIMO_REGISTRO is the constant string 1. No paging position is
            // kept between calls.
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_NOTIFICACAO_HISTORICO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() +  userLogAux.getIdUsuario() +
                    EnumFixedURLMethods.E_PROXIMO_REGISTRO.getType() + "1");
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                    // Boxed Boolean that is unboxed in the if below. getBoolean never returns
                    // null, so the unboxing cannot throw here.
                    Boolean isSucesso = json.getBoolean("Sucesso");
                    String msg = json.getString("Mensagem");
                    String data = json.getString("Data");

                    if (isSucesso) {
                        JSONObject dadosJSON = new JSONObject(data);
                        JSONArray contactsJSONArray = dadosJSON.getJSONArray("Lista");
                        HistoricoNotificacao[] hNotificacao = new Gson().fromJson(contactsJSONArray.toString(), HistoricoNotificacao[].class);
                        if(hNotificacao.length >= 1) {
                            // Delete and insert run as two separate DAO calls. If insertInTx
                            // throws after deleteAll, the table is left empty and the catch
                            // reports the failure.
                            DaoSession session = ObtarixApplication.getDaoSession();
                            session.getHistoricoNotificacaoDao().deleteAll();
                            // insertInTx writes the whole array in one transaction, so the new
                            // rows appear together or, if it fails, none of them do.
                            session.getHistoricoNotificacaoDao().insertInTx(hNotificacao);
                            treatmentObtarix.setMensagem(msg);
                            treatmentObtarix.setIsReturn(false);
                        }else{
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem("Não há notificações.");
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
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
     *  Capturar os dias da agenda.
     * **/
    private TreatmentObtarix getHttpDiaAgenda(UsuarioLogado userLogAux){
        // GETs the days of the user's schedule and syncs them locally through
        // StatusJsonDiaAgendaUsuario. The result carries only a message and the isReturn flag,
        // never the data.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_DIAS_AGENDA_USUARIO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() +  userLogAux.getIdUsuario());
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                    Boolean isSucesso = json.getBoolean("Sucesso");
                    String msg = json.getString("Mensagem");

                    if (isSucesso) {
                        Gson gson = new Gson();
                        // The full body is mapped with a plain Gson, and the typed object then
                        // performs the local writes itself.
                        StatusJsonDiaAgendaUsuario aAStatusJson = gson.fromJson(treatmentObtarix.getMensagem(),StatusJsonDiaAgendaUsuario.class);
                        if(aAStatusJson.isNotEmpty()){
                            // Existing day rows are removed before the new ones are inserted, so
                            // the local set mirrors the response rather than merging with it.
                            aAStatusJson.deleteAll();
                            aAStatusJson.insertAll();
                            treatmentObtarix.setMensagem(msg);
                            treatmentObtarix.setIsReturn(false);
                        }else{
                            // Even with nothing to insert, deletetEmpty runs before the no-update
                            // failure is returned, so an empty answer can still change local data.
                            aAStatusJson.deletetEmpty();
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem("Não há atualização no dia agenda.");
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    // Here a non-JSON body is passed through as the message unchanged, whereas
                    // most other helpers swap it for the getRegistrationOrDataPackage text.
                    treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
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
     * Inserir agenda do usuário
     * */
    private TreatmentObtarix postHttpAgenda(UsuarioLogado userLogAux, CadastroCliente cadastro, String diaSelect, AreaFuncionalidade areaAux, Valor vAux){

        // Builds a small JSON body from the selected day, client, user, area type and location
        // code, then posts it. On success the day string is returned so the caller knows which day
        // was booked.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {

        // Produces a body such as {"DataReferencia":"<day>","IdCliente":12,"IdUsuario":7,...}. A
        // null argument object throws NullPointerException on its getter and ends in the catch.
        JSONObject aJSON = new JSONObject();
        // org.json's put with a null value removes the key instead of writing null. A null id or
        // day is therefore left out of the body rather than sent as null.
        aJSON.put(DATA_REFERENCIA, diaSelect);
        aJSON.put(ID_CLIENTE, cadastro.getIdCliente());
        aJSON.put(ID_USUARIO, userLogAux.getIdUsuario());
        aJSON.put(ID_TIPO_AREA_FUNCIONALIDADE, areaAux.getIdTipoAreaFuncionalidade());
        aJSON.put(ID_TIPO_LOCALIZACAO_AGENDA, vAux.getIdCodigo());

        HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_AGENDA_USUARIO.getType());
        // The body is sent as its JSON text. Key order follows JSONObject's own ordering, not
        // necessarily the order of the put calls.
        treatmentObtarix = httpObtarix.postHttpObtarix(aJSON.toString());
        if (treatmentObtarix.getMensagem() != null) {
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                Boolean isSucesso = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");
                // A JSON null in Data comes back from getString as the four-letter text null,
                // which is why the check below compares against "null".
                String data = json.getString("Data");

                if (isSucesso) {
                    treatmentObtarix.setObject(diaSelect);
                    // The server's Data text wins when it holds a real value. For example, Data
                    // null becomes "null" and msg is shown, while Data "Agendado" is shown as is.
                    treatmentObtarix.setMensagem(data != null && !data.equals("null") ? data : msg);
                    treatmentObtarix.setIsReturn(false);

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(msg);
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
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
     *  Autocomplete
     * **/
    private TreatmentObtarix getSearchViewSchedule(UsuarioLogado userLogAux, String string, LatLng pAux){

        // Sends the search text and position to the client lookup and returns the matching
        // CadastroCliente entries. An empty or missing Lista is reported as a failure carrying the
        // server's message.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        // Uri.encode escapes reserved characters in the search text, for example Rua A becomes
        // Rua%20A. The ids and coordinates are appended in their plain string form.
        try {
            // The query carries, in order: company id, user id, search text, latitude and
            // longitude, each appended as its string form, with the search text URL-encoded.
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_CADASTRO_CLIENTE.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() +  userLogAux.getIdEmpresa() +
                    EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + userLogAux.getIdUsuario() +
                    EnumFixedURLMethods.E_COMERCIAL_CAMPO_BUSCA.getType() + Uri.encode(string) +
                    EnumFixedURLMethods.E_COMERCIAL_LATITUDE.getType() + pAux.latitude +
                    EnumFixedURLMethods.E_COMERCIAL_LONGITUDE.getType() + pAux.longitude);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                    JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                    Boolean isSucesso = json.getBoolean("Sucesso");
                    String msg = json.getString("Mensagem");
                    String data = json.getString("Data");


                    if (isSucesso) {
                        // Data must itself be valid JSON before it is parsed. When it is not, the
                        // failure carries the envelope's Mensagem.
                        if(treatmentObtarix.isJSONValid(data)) {
                            if (data != null && !data.equals("null")) {
                                JSONObject dadosJSON = new JSONObject(data);
                                JSONArray contactsJSONArray = dadosJSON.getJSONArray("Lista");
                                // The array's length is checked before mapping, and the mapped
                                // array is checked again. An empty Lista never reaches Gson and
                                // reports msg.
                                if (contactsJSONArray.length() >= 1) {
                                    CadastroCliente[] contas = new Gson().fromJson(contactsJSONArray.toString(), CadastroCliente[].class);
                                    if(contas.length >= 1) {
                                        // Returns a fixed-size list backed by the mapped array.
                                        // Callers must copy it before they can add or remove
                                        // entries.
                                        treatmentObtarix.setObject(Arrays.asList(contas));
                                        treatmentObtarix.setMensagem("Não há atualização no agenda.");
                                        treatmentObtarix.setIsReturn(false);
                                    }else{
                                        treatmentObtarix.setObject(null);
                                        treatmentObtarix.setMensagem("Não há atualização no agenda.");
                                        treatmentObtarix.setIsReturn(true);
                                    }
                                } else {
                                    treatmentObtarix.setObject(null);
                                    treatmentObtarix.setMensagem(msg);
                                    treatmentObtarix.setIsReturn(true);
                                }
                            } else {
                                treatmentObtarix.setObject(null);
                                treatmentObtarix.setMensagem(msg);
                                treatmentObtarix.setIsReturn(true);
                            }
                            //Resultado inválido.
                        }else {
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(msg);
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    // A non-JSON body is replaced by the getRegistrationOrDataPackage text, as in
                    // the other GET helpers.
                    treatmentObtarix.setMensagem(treatmentObtarix.getRegistrationOrDataPackage());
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
     *  Capturar chamados
     * **/
    private TreatmentObtarix getHttpChamado(Integer idUsuario){
        // GETs the user's chamados by the given id and lets StatusJsonChamado rewrite the local
        // rows. The data never travels in the result object.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // idUsuario is concatenated as is, so a null Integer appears in the URL as the text
            // null.
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_CHAMADO.getType() +
                    EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType() +  idUsuario);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = json.getBoolean("Sucesso");
                    String msg = json.getString("Mensagem");
                    if (isSucesso) {

                        Gson gson = new Gson();
                        // When hasData() is true, the local chamados are deleted and then
                        // reinserted from this response.
                        StatusJsonChamado cAUX = gson.fromJson(treatmentObtarix.getMensagem(),StatusJsonChamado.class);
                        if(cAUX.hasData()){
                            cAUX.deleteAll();
                            cAUX.insertAll();
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem(msg);
                            treatmentObtarix.setIsReturn(false);
                        }else{
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem("Não há atualização no Chamado.");
                            treatmentObtarix.setIsReturn(true);
                        }
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    // A body that is not valid JSON is passed through unchanged as the message,
                    // with isReturn true.
                    treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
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
     *  Criar anexo a partir do arquivo selecionado
     * **/
    private TreatmentObtarix folder(Intent data, UtilPresenter utilPresenter, Chamado chamado){
        // Reads the picked file's bytes without resizing and wraps them in a new unsent
        // ChamadoAnexo of type ARQUIVO linked to the given chamado. It returns the record in
        // memory, exactly as case 315 does for images.
        TreatmentObtarix treatmentObtarixAnexo = new TreatmentObtarix();
        try {
                // The Intent's data Uri is read twice, here for the bytes and again for the MIME
                // type, so it must stay readable until the record is built.
                byte[] aByte = utilPresenter.uriFileToByteArray(data.getData());
                ChamadoAnexo anexos = new ChamadoAnexo();
                anexos.setAtivo(true);
                anexos.setNomeArquivo(null);
                anexos.setIdCodigo(null);
                anexos.setTipoArquivo(EnumTipoEvidenciaChamado.ARQUIVO.getTipo());
                // Stores both the Base64 text and the raw bytes of the unmodified file. A large
                // file therefore lives twice in memory inside one record.
                anexos.setBase64(utilPresenter.base64(aByte));
                anexos.setByteArray(aByte);
                anexos.setGUID(utilPresenter.getGUID());
                anexos.setObservacao(null);
                anexos.setDataAtualizacao(utilPresenter.getSimpleDateTimeFormat());
                anexos.setDataInclusao(utilPresenter.getSimpleDateTimeFormat());
                // NAO_ENVIADO ensures postHttpAnexo will post this record later, since it skips
                // only entries already marked ENVIADO.
                anexos.setStatusEnvio(EnumStatusAlteracao.NAO_ENVIADO.getType());
                anexos.setExtensao(utilPresenter.getMimeType(data.getData()));
                anexos.setGUIDChamado(chamado.getGUID());
                anexos.setChamadoId(chamado.getId());
                treatmentObtarixAnexo.setObject(anexos);
                treatmentObtarixAnexo.setIsReturn(false);
                treatmentObtarixAnexo.setMensagem("");

        } catch (Exception e) {
            treatmentObtarixAnexo.setObject(null);
            treatmentObtarixAnexo.setIsReturn(true);
            // Unlike the other helpers, the raw exception message is used directly without
            // isEmptyMsg, so the message can be null on failure.
            treatmentObtarixAnexo.setMensagem(e.getMessage());
        }
        return treatmentObtarixAnexo;
    }

    /**
     * Inserir anexos on line
     * */
    private List<TreatmentObtarix> postHttpAnexo(List<ChamadoAnexo> anexos) {

        // Posts each pending attachment one by one and collects one result per request. The list's
        // size equals the number of attachments actually sent, not the size of anexos.
        TreatmentObtarix treatmentObtarixAnexos = new TreatmentObtarix();
        List<TreatmentObtarix> aux = new ArrayList<>();
        try {
            // Example: with statuses ENVIADO, NAO_ENVIADO and null, only the second entry is
            // posted, and the returned list holds one result.
            for (ChamadoAnexo chamadoAnexoAux : anexos) {
                if (chamadoAnexoAux.getStatusEnvio() != null) {
                    if ((!chamadoAnexoAux.getStatusEnvio().equals(EnumStatusAlteracao.ENVIADO.getType()))) {
                        HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CHAMADO_ANEXO.getType());
                        // Only fields marked @Expose on ChamadoAnexo reach the request body,
                        // because gson() excludes every other field.
                        treatmentObtarixAnexos = httpObtarix.postHttpObtarix(gson().toJson(chamadoAnexoAux));
                        if (treatmentObtarixAnexos.getMensagem() != null) {
                            if (treatmentObtarixAnexos.isJSONValid(treatmentObtarixAnexos.getMensagem())) {
                                JSONObject json = new JSONObject(treatmentObtarixAnexos.getMensagem());
                                boolean isSucesso = json.getBoolean("Sucesso");
                                String msg = json.getString("Mensagem");
                                if (isSucesso) {
                                    // The status changes only on the caller's object in memory,
                                    // with nothing persisted here. Passing the same list again
                                    // still skips this entry because it now equals ENVIADO.
                                    chamadoAnexoAux.setStatusEnvio(EnumStatusAlteracao.ENVIADO.getType());
                                    treatmentObtarixAnexos.setObject(null);
                                    treatmentObtarixAnexos.setMensagem(msg);
                                    treatmentObtarixAnexos.setIsReturn(false);
                                } else {
                                    treatmentObtarixAnexos.setObject(null);
                                    treatmentObtarixAnexos.setMensagem(msg);
                                    treatmentObtarixAnexos.setIsReturn(true);
                                }
                            } else {
                                treatmentObtarixAnexos.setObject(null);
                                treatmentObtarixAnexos.setMensagem(treatmentObtarixAnexos.getMensagem());
                                treatmentObtarixAnexos.setIsReturn(true);
                            }
                        } else {
                            treatmentObtarixAnexos.setObject(null);
                            treatmentObtarixAnexos.setMensagem(treatmentObtarixAnexos.getMensagem());
                            treatmentObtarixAnexos.setIsReturn(true);
                        }
                        // Each posted attachment adds exactly one result, whether it succeeded or
                        // failed, so failures stay visible to the caller.
                        aux.add(treatmentObtarixAnexos);
                    }
                }
            }
        } catch (Exception e) {
            treatmentObtarixAnexos.setObject(null);
            treatmentObtarixAnexos.setMensagem(treatmentObtarixAnexos.isEmptyMsg(e));
            treatmentObtarixAnexos.setIsReturn(true);
        }

        return aux;
    }


    /**
     * Criar chamado on line
     * */
    private TreatmentObtarix postChamadoHttp(Chamado chamado, List<ChamadoAnexo> listAnexos) {
        // Posts the chamado's exposed fields. On success it stores the number returned in Data on
        // the chamado, marks it ENVIADO and then uploads the attachments.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_CHAMADO.getType());
            // gson() limits the body to @Expose fields, so fields added to Chamado without that
            // annotation are not sent.
            treatmentObtarix = httpObtarix.postHttpObtarix(gson().toJson(chamado));
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {

                    JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                    boolean isSucesso = json.getBoolean("Sucesso");
                    String msg = json.getString("Mensagem");
                    String data = json.getString("Data");

                    if (isSucesso) {
                        // The chamado object passed in is changed in place, so the caller's
                        // instance gets the server's number and the ENVIADO status without being
                        // saved here.
                        chamado.setNumeroChamado(data);
                        chamado.setStatusEnvio(EnumStatusAlteracao.ENVIADO.getType());
                        // Attachments are posted only after the chamado itself succeeds, and their
                        // individual outcomes become the result object.
                        List<TreatmentObtarix> listAux = postHttpAnexo(listAnexos);
                        treatmentObtarix.setObject(listAux);
                        // The server number is shown to the user. For example, Data 1234 gives
                        // Chamado registrado com sucesso - Nº 1234.
                        treatmentObtarix.setMensagem("Chamado registrado com sucesso - Nº " + data);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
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
     * Buscar a agenda calendário
     * */
    private TreatmentObtarix getHttpAgendaCalendario(Integer IdUsuario, String Data){
        // GETs the calendar entries of one user for one date and, when the response has data for
        // that date, rewrites the local rows through StatusJsonAgendaCalendario.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

        try {
            // The query is built with literal keys, for example ?IdUsuario=7&Data=<date>. Data is
            // appended without encoding, so it must already be URL-safe.
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_AGENDA_CALENDARIO.getType() +
                    "?IdUsuario=" + IdUsuario +
                    "&Data=" + Data
            );
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject json = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = json.getBoolean("Sucesso");
                String msg = json.getString("Mensagem");
                if (isSucesso) {

                    Gson gson = new Gson();
                    // The full body is mapped once into the typed status object. Its hasData and
                    // size checks then choose between replacing the day's rows and reporting no
                    // update.
                    StatusJsonAgendaCalendario aAStatusJson = gson.fromJson(treatmentObtarix.getMensagem(),StatusJsonAgendaCalendario.class);
                    if(aAStatusJson.hasData()){
                        // When size(Data) is true, the local rows for that date are removed. The
                        // TreatmentObtarix from insert then replaces the current one entirely,
                        // including its message and isReturn.
                        if(aAStatusJson.size(Data)){
                            aAStatusJson.deleteAll(Data);
                            // getContext comes from the AsyncTaskRunner base, and this task itself
                            // is handed to insert along with the date.
                            treatmentObtarix = aAStatusJson.insert(this, getContext(), Data);
                        }else{
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem("Não há atualização na Agenda.");
                            treatmentObtarix.setIsReturn(true);
                        }
                    }else{
                        // When hasData() is false, the local rows for that day are removed and the
                        // result is reported as no update.
                        aAStatusJson.deleteDay(Data);
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há atualização na Agenda.");
                        treatmentObtarix.setIsReturn(true);
                    }

                } else {
                    treatmentObtarix.setObject(null);
                    // On Sucesso false, the server message passes through isEmptyMsg before it is
                    // shown.
                    treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(msg));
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

    /** Gson que serializa apenas os campos com @Expose **/
    public Gson gson() {
        // Builds a new Gson on each call. It is used only to serialize request bodies in
        // postHttpAnexo and postChamadoHttp, while every response is read with a plain Gson that
        // fills all fields.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

}
