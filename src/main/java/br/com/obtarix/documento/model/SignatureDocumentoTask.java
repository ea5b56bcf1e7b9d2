/*
 * Runs one of two server calls on a background thread through AsyncTaskRunner, chosen by an
 * integer code. Code 65 posts a document's signature, and code 373 fetches the logged-in user's
 * documents grouped by document type. Both wrap their outcome in a TreatmentObtarix with a
 * message, where isReturn is false on success and true on any failure. The task's result is a list
 * holding the code followed by that TreatmentObtarix, so the receiver can tell which action
 * finished.
 */
package br.com.obtarix.documento.model;

import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Background task whose result is a List: element 0 is the action code it received, element 1 is
 * the TreatmentObtarix produced for that action.
 */
public class SignatureDocumentoTask extends AsyncTaskRunner<Object, Object> {
    public SignatureDocumentoTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    /**
     * Arguments are positional and cast without checks. [0] must be the Integer code. Code 65
     * needs [1] UtilPresenter, [2] DocumentoAssinatura and [3] byte[], and code 373 needs [1]
     * UsuarioLogado. A wrong type throws ClassCastException here, outside the helpers' try blocks.
     * Any other code returns a list holding only the code.
     */
    @Override
    protected Object doInBackground(Object... fmtParametros) {
        Integer positionAcao = (Integer) fmtParametros[0];
        List<Object> listObj = new ArrayList<>();
        Object request;
        Object request2;
        listObj.add(positionAcao);
        switch (positionAcao) {
            case 65:
                request = fmtParametros[1];
                request2 = fmtParametros[2];
                Object request3 = fmtParametros[3];
                listObj.add(getHttpPostSignatureDocumento((UtilPresenter) request, (DocumentoAssinatura) request2, (byte[]) request3));
                break;
            case 373:
                listObj.add(getHttpGetSignatureDocumento((UsuarioLogado) fmtParametros[1]));
                break;
        }
        return listObj;
    }

    /**
     * Changes the caller's document by setting its GUID and putting the Base64 form of buffer in
     * assinatura before serializing it. A JSON reply sets the message from "Mensagem" and isReturn
     * to the opposite of "Sucesso". A null or non-JSON reply uses getRegistrationOrDataPackage as
     * the message. Any exception, including a reply that lacks either key, becomes a failure with
     * isEmptyMsg(ex).
     */
    private Object getHttpPostSignatureDocumento(UtilPresenter utilPresenter, DocumentoAssinatura documentoAssinatura, byte[] buffer) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            JSONObject js;
            boolean isSucesso;
            String msg;
            String registrationOrDataPackage;

            documentoAssinatura.setGUID(utilPresenter.getGUID());
            documentoAssinatura.setAssinatura(utilPresenter.base64(buffer));
            // Uses gson(), so only @Expose fields are sent, which here is every field.
            String strJson = gson().toJson(documentoAssinatura);
            HttpObtarix httpObtarix = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_ASSINATURA_DOCUMENTO.getType());
            treatmentObtarix = httpObtarix.postHttpObtarix(strJson);
            if (treatmentObtarix.getMensagem() != null) {
                if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                    js = new JSONObject(treatmentObtarix.getMensagem());
                    isSucesso = js.getBoolean("Sucesso");
                    msg = js.getString("Mensagem");
                    if (isSucesso) {
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(false);
                    } else {
                        treatmentObtarix.setMensagem(msg);
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    registrationOrDataPackage = treatmentObtarix.getRegistrationOrDataPackage();
                    treatmentObtarix.setMensagem(registrationOrDataPackage);
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                registrationOrDataPackage = treatmentObtarix.getRegistrationOrDataPackage();
                treatmentObtarix.setMensagem(registrationOrDataPackage);
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception ex) {
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;

    }

    /**
     * Builds the query from the fixed URL pieces plus the user's company id and user id. Failure
     * cases are: a reply that is not JSON, where its text is kept as the message; Sucesso false,
     * where the server message is used; and no documents, where a fixed message is set. All of
     * them set object to null and isReturn to true.
     */
    private Object getHttpGetSignatureDocumento(UsuarioLogado usuarioLogado) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        try {
            String url = EnumFixedURLMethods.HTTP_GET_SELECT_DOCUMENTO_ASSINATURA_POR_USUARIO.getType() + EnumFixedURLMethods.INTERROGACAO_ID_EMPRESA.getType() + usuarioLogado.getIdEmpresa() + EnumFixedURLMethods.E_COMERCIAL_ID_USUARIO.getType() + usuarioLogado.getIdUsuario();
            HttpObtarix httpObtarix = new HttpObtarix(url);
            treatmentObtarix = httpObtarix.getHttpObtarix();
            if (treatmentObtarix.isJSONValid(treatmentObtarix.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatmentObtarix.getMensagem());
                boolean isSucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                // On Android's org.json, a JSON null under "Data" comes back from getString as the
                // text "null", which the check below treats as having no documents.
                String data = jsonObject.getString("Data");
                if (isSucesso) {
                    if (!data.equals("null")) {
                        JSONObject jsonObjectArray = new JSONObject(data);
                        JSONArray jsonArray = jsonObjectArray.getJSONArray("Lista");
                        if (jsonArray.length() >= 1) {
                            // Uses a plain Gson without the Expose filter; every field's
                            // SerializedName key is still mapped.
                            DocumentoAssinatura[] documentoAssinatura = new Gson().fromJson(jsonArray.toString(), DocumentoAssinatura[].class);
                            if (documentoAssinatura.length > 0) {
                                // LinkedHashMap keeps the groups in order of each type's first
                                // appearance. For example, items typed A, B, A give [A: items 1
                                // and 3, B: item 2]. A null type throws on toString and ends in
                                // the catch as a failure.
                                Map<String, List<DocumentoAssinatura>> mapPediods = new LinkedHashMap<>();
                                for (DocumentoAssinatura item : documentoAssinatura) {
                                    String keyTipoDocumento = item.getTipoDocumentoAssinatura().toString();
                                    if (mapPediods.get(keyTipoDocumento) == null) {
                                        mapPediods.put(keyTipoDocumento, new ArrayList<DocumentoAssinatura>());
                                    }
                                    mapPediods.get(keyTipoDocumento).add(item);
                                }

                                //Envia Lista de Documentos Assinatura
                                List<KeyValuePair<Object, Object>> list = new ArrayList<>();
                                // Converts each group to a KeyValuePair of type name and document
                                // list, which becomes the success object.
                                Iterator iterator = mapPediods.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry pair = (Map.Entry) iterator.next();
                                    list.add(new KeyValuePair(pair.getKey(), pair.getValue()));
                                }
                                treatmentObtarix.setObject(list);
                                treatmentObtarix.setMensagem("Atualização dos documento(s) realizado(s).");
                                treatmentObtarix.setIsReturn(false);
                            } else {
                                treatmentObtarix.setObject(null);
                                treatmentObtarix.setMensagem("Não há atualização dos documentos.");
                                treatmentObtarix.setIsReturn(true);
                            }
                        } else {
                            treatmentObtarix.setObject(null);
                            treatmentObtarix.setMensagem("Não há atualização dos documentos.");
                            treatmentObtarix.setIsReturn(true);
                        }
                    } else {
                        treatmentObtarix.setObject(null);
                        treatmentObtarix.setMensagem("Não há atualização dos documentos.");
                        treatmentObtarix.setIsReturn(true);
                    }
                } else {
                    treatmentObtarix.setObject(null);
                    treatmentObtarix.setMensagem(mensagem);
                    treatmentObtarix.setIsReturn(true);
                }
            } else {
                treatmentObtarix.setObject(null);
                treatmentObtarix.setMensagem(treatmentObtarix.getMensagem());
                treatmentObtarix.setIsReturn(true);
            }
        } catch (Exception ex) {
            treatmentObtarix.setObject(null);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
            treatmentObtarix.setIsReturn(true);
        }
        return treatmentObtarix;
    }

    public Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

}
