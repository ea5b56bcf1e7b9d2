/*
 * Runs PdvIdeal data work off the main thread by switching on an Integer action ID passed in
 * objects[0] and returning a list whose first element is always that ID. The remaining inputs are
 * read by position, so a caller must pack objects in the order its case expects. Most cases
 * delegate to an AreaFuncionalidade or SavePhotoPresenter in objects[1]. The HTTP cases use
 * HttpObtarix and report through a TreatmentObtarix, where isReturn true marks failure and the
 * message explains it. Case 14 turns a camera or picker result into resized image bytes.
 */
package br.com.obtarix.pdvideal.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.AvaliacaoIdealRetornoDescricao;
import br.com.obtarix.db.AvaliacaoIdealRetornoIndicador;
import br.com.obtarix.db.AvaliacaoIdealRetornoValor;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ClienteAdicionado;
import br.com.obtarix.db.StatusJsonHistoricoUltimoPdvIdeal;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("unchecked")
public class PdvIdealTask extends AsyncTaskRunner<Object, Object> {

    public PdvIdealTask(IAsyncTaskRunner<Object> listener) {
        super(listener);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // A non-Integer in objects[0] fails this cast, and a null ID throws when the switch
        // unboxes it, so the list is only built for a real Integer.
        Integer actionID = (Integer)objects[0];
        // Putting the action ID first lets whoever receives the list tell which case produced the
        // elements after it.
        List<Object> result = new ArrayList<Object>();
        result.add(actionID);
        // An ID that matches no case falls through, and the returned list then holds only the ID.
        switch (actionID) {
            case 30:
                // Cases 30, 298, 18, 323, 325, 326, 324 and 32 all expect an AreaFuncionalidade in
                // objects[1] and add whatever it returns.
                result.add(((AreaFuncionalidade) objects[1]).getListSubordinado());
                break;
            case 298:
                result.add(((AreaFuncionalidade) objects[1]).getAlertaStatus());
                break;
            case 18:
                result.add(((AreaFuncionalidade) objects[1]).getQuestionarios((Integer)objects[2]));
                break;
            case 323:
                // Only the subordinate's user ID is passed on, so the rest of the Subordinado in
                // objects[2] does not affect the lookup.
                result.add(((AreaFuncionalidade) objects[1]).getClienteToPDVIdeal(((Subordinado)objects[2]).getIdUsuario()));
                break;
            case 325:
                // The two Integers go through in the order objects[2] then objects[3], so a caller
                // that swaps them changes the query.
                result.add(((AreaFuncionalidade) objects[1]).getAvaliacaoIdeal((Integer)objects[2], (Integer)objects[3]));
                break;
            // This case adds two elements: element 1 is the HTTP TreatmentObtarix and element 2 is
            // the local result. The HTTP step runs first, so any rows it inserts already exist
            // when the local lookup runs.
            case 326:

                //http
                result.add(getHttpAvaliacaoPDVIdeal((Avaliacao)objects[2]));

                //action local
                result.add(((AreaFuncionalidade) objects[1]).getAvaliacaoIdeal((Avaliacao)objects[2]));
                break;
            case 324:
                // This uses the same lookup name as case 325 but builds both arguments from
                // objects, taking the client code and the subordinate's user ID.
                result.add(((AreaFuncionalidade) objects[1]).getAvaliacaoIdeal(((Cliente)objects[2]).getIdCodigo(), ((Subordinado)objects[3]).getIdUsuario()));
                break;
            case 136:
                // This case does not use an AreaFuncionalidade. objects[1] holds the company ID,
                // objects[2] the search text and objects[3] an optional location.
                result.add(getSearchViewSchedule((Integer)objects[1], (String)objects[2], (LatLng)objects[3]));
                break;
            case 49:

                // Cases 49, 96, 131 and 352 expect a SavePhotoPresenter in objects[1] and add its
                // return value unchanged.
                SavePhotoPresenter getImagemPDVIdeal = (SavePhotoPresenter)objects[1];
                result.add(getImagemPDVIdeal.saveImagemFuncionalidadeIndicadorPDVIdeal());

                break;
            case 96:
                SavePhotoPresenter savePhoto = (SavePhotoPresenter)objects[1];
                result.add(savePhoto.getListImagemFuncionalidadeIndicadorPDVIdeal());
                break;
            case 131:
                SavePhotoPresenter saveImagemNotaPDVIdealNull = (SavePhotoPresenter)objects[1];
                result.add(saveImagemNotaPDVIdealNull.getListImagemFuncionalidadeIndicadorNotaPDVIdeal());
                break;
            case 352:

                SavePhotoPresenter savePhotoWithIdCriterio = (SavePhotoPresenter)objects[1];
                result.add(savePhotoWithIdCriterio.saveImagemFuncionalidadeIndicadorNotaPDVIdeal());

                break;
            case 367:
                // Only objects[2] is read here, and the client must be a Cliente.
                result.add(getHttpHistoricoUltimoPdvIdeal((Cliente)objects[2]));
                break;
            case 32:
                result.add(((AreaFuncionalidade) objects[1]).getFormulariosTipo((Integer)objects[2], (Integer)objects[3]));
                break;
            // A TreatmentObtarix with isReturn false carries the image bytes. With isReturn true it
            // carries an error message instead.
            case 14:
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                CameraPresenter cameraPresenter = (CameraPresenter) objects[1];
                Intent resultData = (Intent) objects[2];

                // The URI is taken from the result Intent. A null URI sends control to the failure
                // branch below.
                Uri imageUri = cameraPresenter.getPickImageResultUri(resultData);

                if (imageUri != null){
                    try{
                        byte[] byteArray = cameraPresenter.readBytes(imageUri);
                        // The bytes returned to the caller are the output of getResizeByteArray,
                        // which is called with 500 and true, not the raw bytes from readBytes.
                        BitmapToByteArray bitmapToByteArray =  cameraPresenter.getResizeByteArray(byteArray, imageUri, 500, true);

                        treatmentObtarix.setIsReturn(false);
                        // On success the message is empty and only the object carries data.
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                        result.add(treatmentObtarix);
                    }catch (Exception e){
                        treatmentObtarix.setIsReturn(true);
                        // Any exception from reading or resizing is caught here, so this case
                        // always adds exactly one TreatmentObtarix after the ID.
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        result.add(treatmentObtarix);
                    }
                }else {
                    treatmentObtarix.setIsReturn(true);
                    // With no URI the object is never set, so it keeps whatever default
                    // TreatmentObtarix starts with.
                    treatmentObtarix.setMensagem("Não há captura");
                    result.add(treatmentObtarix);
                }

                break;
        }
        return result;
    }

    /**
     * Fetches the latest PdvIdeal history for one client, keyed by the client's code. Every
     * outcome comes back as a TreatmentObtarix, and isReturn is true on any failure.
     */
    private TreatmentObtarix getHttpHistoricoUltimoPdvIdeal(Cliente cliente){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try{
            // The client code is appended unencoded after the fixed query prefix.
            String urlToTask = EnumFixedURLMethods.HTTP_GET_SELECT_HISTORICO_ULTIMO_PDV_IDEAL.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_CLIENTE.getType()
                    + cliente.getIdCodigo();

            HttpObtarix httpObtarix = new HttpObtarix(urlToTask);
            // The fresh TreatmentObtarix is replaced by the one HttpObtarix returns, whose message
            // is then parsed as the response body.
            treatment = httpObtarix.getHttpObtarix();

            if (treatment.isJSONValid(treatment.getMensagem())){
                JSONObject jsonObject = new JSONObject(treatment.getMensagem());
                // A missing "Sucesso" or "Mensagem" key throws JSONException, which the catch
                // turns into a failure.
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");

                if (sucesso){
                    StatusJsonHistoricoUltimoPdvIdeal statusJson = new Gson().fromJson(treatment.getMensagem(), StatusJsonHistoricoUltimoPdvIdeal.class);

                    // A successful reply with no data object or an empty list is still reported as
                    // a failure, so callers only get a list object when it has at least one entry.
                    if (statusJson.dataStatusHistoricoUltimoPdvIdeal == null || statusJson.dataStatusHistoricoUltimoPdvIdeal.historicoUltimoPdvIdealList.isEmpty()){
                        treatment.setObject(null);
                        treatment.setMensagem(treatment.isEmptyMsg(mensagem));
                        treatment.setIsReturn(true);
                    }else{
                        // The parsed list itself becomes the object, and the server's message is
                        // passed on as is.
                        treatment.setObject(statusJson.dataStatusHistoricoUltimoPdvIdeal.historicoUltimoPdvIdealList);
                        treatment.setMensagem(mensagem);
                        treatment.setIsReturn(false);
                    }

                }else{
                    treatment.setObject(null);
                    treatment.setMensagem(treatment.isEmptyMsg(mensagem));
                    treatment.setIsReturn(true);
                }
            }else{
                // A body that is not JSON keeps whatever message HttpObtarix already set.
                treatment.setObject(null);
                treatment.setMensagem(treatment.getMensagem());
                treatment.setIsReturn(true);
            }

        }catch (Exception e){
            // The catch also covers a null cliente, because building the URL dereferences it
            // inside the try.
            treatment.setObject(null);
            treatment.setMensagem(treatment.isEmptyMsg(e));
            treatment.setIsReturn(true);
        }
        return treatment;
    }

    /**
     * Searches the server by company ID, search text and coordinates and returns the matched
     * ClienteAdicionado entries as the object. Every other outcome sets isReturn true with a null
     * object.
     */
    private TreatmentObtarix getSearchViewSchedule(Integer idEmpresa, String searchBusca, LatLng location){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try{
            List<ClienteAdicionado> clienteAdicionadoList = null;
            // Only the search text is URL-encoded. A null location sends 0.0 for both coordinates,
            // so the query ends with latitude 0.0 and longitude 0.0.
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_GET_SELECT_CADASTRO_CLIENTE_GERAL.getType()
                    +EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType()
                    +idEmpresa
                    +EnumFixedURLMethods.E_COMERCIAL_CAMPO_BUSCA.getType()
                    +Uri.encode(searchBusca)
                    +EnumFixedURLMethods.E_COMERCIAL_LATITUDE.getType()
                    +(location != null ? location.latitude : 0.0)
                    +EnumFixedURLMethods.E_COMERCIAL_LONGITUDE.getType()
                    + (location != null ? location.longitude : 0.0)
            );

                treatment = httpObtarix.getHttpObtarix();
                // A null message from HttpObtarix is passed on unchanged as a failure.
                if (treatment.getMensagem() != null) {
                    if (treatment.isJSONValid(treatment.getMensagem())) {
                        JSONObject body = new JSONObject(treatment.getMensagem());
                        Boolean sucesso = body.getBoolean("Sucesso");
                        String mensagem = body.getString("Mensagem");
                        // A JSON null under "Data" comes back from getString as the text "null",
                        // which the check below treats as no data.
                        String data = body.getString("Data");

                        if (sucesso) {

                            if (treatment.isJSONValid(data)) {
                                if (!data.equals("null")) {

                                    JSONObject jsondata = new JSONObject(data);
                                    // Data must hold a "Lista" array. A missing key throws and
                                    // ends in the catch.
                                    JSONArray lista = jsondata.getJSONArray("Lista");

                                    // An empty Lista is a failure carrying the server's message,
                                    // even though "Sucesso" was true.
                                    if (lista.length() >= 1) {
                                        ClienteAdicionado[] response = new Gson().fromJson(lista.toString(), ClienteAdicionado[].class);
                                        if (response.length >= 1) {
                                            // Arrays.asList gives a fixed-size list backed by the
                                            // Gson array, so callers cannot add to or remove from
                                            // it.
                                            clienteAdicionadoList = Arrays.asList(response);
                                            treatment.setObject(clienteAdicionadoList);
                                            // The success branch and the empty-array branch below
                                            // set the same fixed text. Callers must check
                                            // isReturn, not the message, to tell them apart.
                                            treatment.setMensagem("Não há atualização no agenda.");
                                            treatment.setIsReturn(false);
                                        } else {
                                            treatment.setObject(null);
                                            treatment.setMensagem("Não há atualização no agenda.");
                                            treatment.setIsReturn(true);
                                        }
                                    } else {
                                        treatment.setObject(null);
                                        treatment.setMensagem(mensagem);
                                        treatment.setIsReturn(true);
                                    }


                                } else {
                                    treatment.setObject(null);
                                    treatment.setMensagem(mensagem);
                                    treatment.setIsReturn(true);
                                }
                            } else {
                                treatment.setObject(null);
                                treatment.setMensagem(mensagem);
                                treatment.setIsReturn(true);
                            }
                        } else {
                            treatment.setObject(null);
                            treatment.setMensagem(mensagem);
                            treatment.setIsReturn(true);
                        }
                    } else {
                        treatment.setObject(null);
                        // Unlike the other HTTP helpers, a non-JSON body here is replaced by the
                        // text from getRegistrationOrDataPackage instead of keeping the raw
                        // message.
                        treatment.setMensagem(treatment.getRegistrationOrDataPackage());
                        treatment.setIsReturn(true);
                    }
                } else {
                    treatment.setObject(null);
                    treatment.setMensagem(treatment.getMensagem());
                    treatment.setIsReturn(true);
                }

            } catch(Exception e) {
                // Any failure in URL building, the request or parsing ends here with a null object
                // and a message from isEmptyMsg.
                treatment.setObject(null);
                treatment.setMensagem(treatment.isEmptyMsg(e));
                treatment.setIsReturn(true);
            }
            return treatment;
        }

    /**
     * Fetches the evaluation result for one Avaliacao by GUID. If the Avaliacao has no
     * AvaliacaoIdealRetorno yet, the method parses Data and stores it as a tree of rows. If it
     * already has one, that one is returned and Data is not parsed.
     */
    private TreatmentObtarix getHttpAvaliacaoPDVIdeal(Avaliacao avaliacao){
        TreatmentObtarix treatment = new TreatmentObtarix();
        try{

            // The GUID is appended unencoded after a literal "?Id=".
            String URL_PDV_IDEAL = EnumFixedURLMethods.HTTP_GET_SELECT_AVALIACAO_PDVI_DEAL.getType()+"?"+"Id="+avaliacao.getGUID();
            HttpObtarix httpObtarix = new HttpObtarix(URL_PDV_IDEAL);
            treatment = httpObtarix.getHttpObtarix();


            if (treatment.isJSONValid(treatment.getMensagem())) {
                JSONObject jsonRoot = new JSONObject(treatment.getMensagem());
                Boolean sucesso = jsonRoot.getBoolean("Sucesso");
                String mensagem = jsonRoot.getString("Mensagem");
                String data = jsonRoot.getString("Data");
                if (sucesso) {
                    Gson gson = new Gson();
                    // An existing AvaliacaoIdealRetorno wins, but the reply must still report
                    // success for it to be returned.
                    AvaliacaoIdealRetorno avaliacaoIdealRetorno = avaliacao.getAvaliacaoIdealRetorno();
                    if (avaliacaoIdealRetorno == null){
                        avaliacaoIdealRetorno = gson.fromJson(data, AvaliacaoIdealRetorno.class);
                        // These four values are copied from the Avaliacao onto the parsed object
                        // before it is inserted, so the stored row carries the Avaliacao's type,
                        // subordinate, client and GUID.
                        avaliacaoIdealRetorno.setIdTipoAreaFuncionalidade(avaliacao.getIdTipo());
                        avaliacaoIdealRetorno.setIdSubordinado(avaliacao.getIdSubordinado());
                        avaliacaoIdealRetorno.setIdCliente(avaliacao.getIdCliente());
                        avaliacaoIdealRetorno.setGUID(avaliacao.getGUID());

                        // The parent must be inserted first because its returned ID is the key
                        // each description and indicator row is given.
                        long avaliacaoIdealRetornoId = avaliacaoIdealRetorno.insert();
                        // Null child lists are skipped, so a reply without descriptions or
                        // indicators still stores the parent row.
                        if (avaliacaoIdealRetorno.avaliacaoIdealRetornoDescricaoList != null){
                            for (AvaliacaoIdealRetornoDescricao avaliacaoIdealRetornoDescricao: avaliacaoIdealRetorno.avaliacaoIdealRetornoDescricaoList){
                                avaliacaoIdealRetornoDescricao.setAvaliacaoIdealRetornoId(avaliacaoIdealRetornoId);
                                avaliacaoIdealRetornoDescricao.insert();
                            }
                        }

                        if (avaliacaoIdealRetorno.avaliacaoIdealRetornoIndicadorList != null){
                            for (AvaliacaoIdealRetornoIndicador avaliacaoIdealRetornoIndicador: avaliacaoIdealRetorno.avaliacaoIdealRetornoIndicadorList){
                                avaliacaoIdealRetornoIndicador.setAvaliacaoIdealRetornoId(avaliacaoIdealRetornoId);
                                // Each indicator is inserted before its values so they can take
                                // its ID. For example, one description plus one indicator with two
                                // values makes five inserts: parent, description, indicator, then
                                // both values.
                                Long avaliacaoIdealRetornoIndicadorId = avaliacaoIdealRetornoIndicador.insert();

                                if (avaliacaoIdealRetornoIndicador.avaliacaoIdealRetornoValorList != null){
                                    for (AvaliacaoIdealRetornoValor avaliacaoIdealRetornoValor: avaliacaoIdealRetornoIndicador.avaliacaoIdealRetornoValorList){
                                        avaliacaoIdealRetornoValor.setAvaliacaoIdealRetornoIndicadorId(avaliacaoIdealRetornoIndicadorId);
                                        avaliacaoIdealRetornoValor.insert();
                                    }
                                }

                            }

                        }
                    }

                    // On success the object is either the stored AvaliacaoIdealRetorno or the
                    // newly inserted one, with the server's message.
                    treatment.setObject(avaliacaoIdealRetorno);
                    treatment.setMensagem(mensagem);
                    treatment.setIsReturn(false);
                }else{
                    treatment.setObject(null);
                    treatment.setMensagem(treatment.isEmptyMsg(mensagem));
                    treatment.setIsReturn(true);
                }
            }else{
                // A non-JSON body keeps whatever message HttpObtarix set.
                treatment.setObject(null);
                treatment.setMensagem(treatment.getMensagem());
                treatment.setIsReturn(true);
            }

        }catch (Exception e){
            // An exception after some inserts have run still returns a failure, and the rows
            // already inserted are not removed here.
            treatment.setObject(null);
            treatment.setMensagem(treatment.isEmptyMsg(e));
            treatment.setIsReturn(true);
        }
        return treatment;
    }

}
