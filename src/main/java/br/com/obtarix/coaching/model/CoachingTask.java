/*
 * Runs coaching work on a worker thread: local greenDAO queries, camera image reading, HTTP calls
 * to the coaching endpoints and a few presenter calls, each picked by the Integer action id in
 * objects[0]. Every request returns a list whose first element is that id, followed by the outputs
 * of its case. Several cases also echo some of their inputs after the result, so the listener gets
 * them back with the answer. The HTTP helpers report their outcome in a TreatmentObtarix, where
 * isReturn true marks a failure and the message explains it, and they never throw to the caller.
 */
package br.com.obtarix.coaching.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.coaching.presenter.QuestionarioCoachingPresenter;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.AvaliacaoRetornoDao;
import br.com.obtarix.db.HistoricoAvaliacao;
import br.com.obtarix.db.HistoricoAvaliacaoDao;
import br.com.obtarix.db.HistoricoUltimoCoaching;
import br.com.obtarix.db.StatusJsonAvaliacaoRetorno;
import br.com.obtarix.db.StatusJsonHistoricoUltimoCoaching;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.google.gson.Gson;

import org.greenrobot.greendao.Property;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs coaching work off the main thread. objects[0] is always an Integer action id and the other
 * slots depend on that id. The returned list starts with that id so the listener can tell which
 * request finished.
 */
@SuppressWarnings("unchecked")
public class CoachingTask extends AsyncTaskRunner<Object, Object> {

    public CoachingTask(IAsyncTaskRunner<Object> listener) {
        super(listener);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        // objects[0] must be an Integer, or the cast throws before any work starts.
        Integer actionID = (Integer) objects[0];
        List<Object> result = new ArrayList<Object>();
        // The id goes in first, so an id with no matching case gives back a list holding only that
        // id.
        result.add(actionID);
        switch (actionID) {
            case 30:
                // Subordinados of the logged user (objects[2] is his id).
                result.add(((AreaFuncionalidade) objects[1]).getSubordinados((Integer) objects[2]));
                break;
            // A TreatmentObtarix with isReturn false carries the image bytes. With isReturn true it
            // carries an error message instead.
            case 14:
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                CameraPresenter cameraPresenter = (CameraPresenter) objects[1];
                Intent resultData = (Intent) objects[2];

                // A null URI here means the camera or picker gave back no image.
                Uri imageUri = cameraPresenter.getPickImageResultUri(resultData);

                if (imageUri != null){
                    try{
                        byte[] byteArray = cameraPresenter.readBytes(imageUri);
                        // The resized bytes are returned, not the raw bytes read from the URI.
                        BitmapToByteArray bitmapToByteArray =  cameraPresenter.getResizeByteArray(byteArray, imageUri, 500, true);

                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                        result.add(treatmentObtarix);
                    }catch (Exception e){
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        result.add(treatmentObtarix);
                    }
                }else {
                    // With no image URI, no object is set on the result, only the message.
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                    result.add(treatmentObtarix);
                }

                break;
            case 18:
                // objects[1] is the area and objects[2] is an Integer passed to getQuestionarios.
                result.add(((AreaFuncionalidade) objects[1]).getQuestionarios((Integer) objects[2]));
                break;
            case 31:
                // The Subordinado in objects[2] selects the coaching place.
                result.add(((AreaFuncionalidade) objects[1]).getLocalCoaching((Subordinado) objects[2]));
                break;
            case 32:
                // objects: area, cargo id, form type.
                result.add(((AreaFuncionalidade) objects[1]).getFormulariosTipo((Integer) objects[2], (Integer) objects[3]));
                break;
            case 33:
                // The value added can be null when nothing is stored for the subordinado.
                result.add(getAvaliacaoRetorno((Subordinado) objects[1]));
                break;
            case 39:
                // objects: type, idSubordinado, title; the title is echoed after the list.
                result.add(getHistoricoAvaliacao((Integer) objects[1], HistoricoAvaliacaoDao.Properties.IdUsuario, (Integer) objects[2]));
                result.add(objects[3]);
                break;
            case 47:
                // objects: type, idCliente, title; the title is echoed after the list.
                result.add(getHistoricoAvaliacao((Integer) objects[1], HistoricoAvaliacaoDao.Properties.IdCliente, (Integer) objects[2]));
                result.add(objects[3]);
                break;
            case 58:
                result.add(envioPoint((String) objects[1]));
                break;
            // The image in objects[2] gets the base64 text of the bytes in objects[3]; update
            // writes it to the database and refresh reloads the entity. Nothing is added after the
            // id.
            case 65: {
                AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) objects[2];
                avaliacaoImagem.setBase64(((UtilPresenter) objects[1]).base64((byte[]) objects[3]));
                avaliacaoImagem.update();
                avaliacaoImagem.refresh();
                break;
            }
            case 105: {
                CoordenadasPresenter coordenadas = (CoordenadasPresenter) objects[1];
                // Adds no result; the list holds only the event id.
                coordenadas.dialogShow();
                break;
            }
            case 216:
                // Both status checks run on this worker thread, so the presenter's statusPP and
                // statusCoach must not touch views directly.
                result.add(((QuestionarioCoachingPresenter) objects[1]).statusPP());
                break;
            case 218:
                result.add(((QuestionarioCoachingPresenter) objects[1]).statusCoach());
                break;
            case 239:
                // objects: HistoricoUltimoCoaching, idEmpresa, Subordinado.
                result.add(getHttpAvaliacaoRetorno((HistoricoUltimoCoaching) objects[1], (Integer) objects[2]));
                result.add(objects[3]);
                result.add(objects[1]);
                break;
            case 298:
                result.add(((AreaFuncionalidade) objects[1]).getAlertaStatus());
                break;
            case 313: {
                Subordinado subordinado = (Subordinado) objects[2];
                // This lists the subordinados of the given subordinado's user, and that
                // subordinado is echoed next so the listener knows whose team it got.
                result.add(((AreaFuncionalidade) objects[1]).getSubordinados(subordinado.getIdUsuario()));
                result.add(subordinado);
                break;
            }
            case 331: {
                Subordinado subordinado = (Subordinado) objects[1];
                // The subordinado is echoed after the fetch result whether or not the fetch
                // worked.
                result.add(getHttpHistoricoUltimoCoaching(subordinado));
                result.add(subordinado);
                break;
            }
            case 377:
                result.add(((SavePhotoPresenter) objects[1]).saveCoachingImagem());
                break;
        }
        return result;
    }

    /**
     * The history saved locally for one type, of one subordinado (IdUsuario) or one client
     * (IdCliente).
     */
    private List<HistoricoAvaliacao> getHistoricoAvaliacao(Integer idTipo, Property property, Integer id) {
        // The two where conditions are combined with AND, so both the type and the id must match.
        // With no match the list is empty, not null.
        return ObtarixApplication.getDaoSession().getHistoricoAvaliacaoDao().queryBuilder()
                .where(HistoricoAvaliacaoDao.Properties.IdTipoHistorico.eq(idTipo))
                .where(property.eq(id))
                .list();
    }

    /**
     * The latest evaluation return stored for the subordinado, or null when there is none.
     */
    private AvaliacaoRetorno getAvaliacaoRetorno(Subordinado subordinado) {
        // Ordering by Id descending and limiting to 1 keeps only the row with the highest id for
        // that user.
        List<AvaliacaoRetorno> list = ObtarixApplication.getDaoSession().getAvaliacaoRetornoDao().queryBuilder()
                .where(AvaliacaoRetornoDao.Properties.IdSubordinado.eq(subordinado.getIdUsuario()))
                .orderDesc(AvaliacaoRetornoDao.Properties.Id)
                .limit(1)
                .list();
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Stores the point locally, then posts it; isReturn is false once the server took it.
     */
    private TreatmentObtarix envioPoint(String json) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // Declared outside the try so the parsed tracker is still attached to the result when the
        // insert or the post fails.
        Tracker tracker = null;
        try {
            tracker = new Gson().fromJson(json, Tracker.class);
            // Clearing the id makes insert add a new row instead of reusing a key that came in the
            // JSON.
            tracker.setId(null);
            tracker.setAtivo(true);
            // Both dates take the tracker's own tempo, or an empty string when it has none.
            String agora = tracker.getTempo() != null ? tracker.getTempo() : "";
            tracker.setDataInclusao(agora);
            tracker.setDataAtualizacao(agora);
            // The row is first stored as a failed send, so it stays marked that way if the post
            // never succeeds.
            tracker.setStatus(EnumStatusEnvio.FALHA_NO_ENVIO.getBlinkStatus());
            ObtarixApplication.getDaoSession().getTrackerDao().insert(tracker);

            TreatmentObtarix post = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_LOCALIZACAO_USUARIO.getType())
                    .postHttpObtarix(new Gson().toJson(tracker));
            // Success needs a non-null reply that is valid JSON with Sucesso true; a missing key
            // counts as false.
            if (post.getMensagem() != null && post.isJSONValid(post.getMensagem())
                    && new JSONObject(post.getMensagem()).optBoolean("Sucesso", false)) {
                // Only after a confirmed post is the stored row switched to sent.
                tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                ObtarixApplication.getDaoSession().getTrackerDao().update(tracker);
                treatmentObtarix.setIsReturn(false);
                treatmentObtarix.setMensagem(new JSONObject(post.getMensagem()).optString("Mensagem", ""));
            } else {
                treatmentObtarix.setIsReturn(true);
                // On a refused or unreadable reply the raw reply text becomes the message.
                treatmentObtarix.setMensagem(post.getMensagem());
            }
        } catch (Exception e) {
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        // Set on every path, so the object is null only when the JSON gave no tracker.
        treatmentObtarix.setObject(tracker);
        return treatmentObtarix;
    }

    /**
     * Fetches the last coachings of a subordinado. isReturn is true on any failure or empty list.
     */
    private TreatmentObtarix getHttpHistoricoUltimoCoaching(Subordinado subordinado) {
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            // The URL is the history endpoint, then the user id query prefix, then the
            // subordinado's user id.
            String urlToTask = EnumFixedURLMethods.HTTP_GET_SELECT_HISTORICO_ULTIMOS_COACHING.getType()
                    + EnumFixedURLMethods.INTERROGACAO_ID_USUARIO.getType()
                    + subordinado.getIdUsuario();
            // The HTTP result replaces the local object, so every branch below works on the server
            // reply.
            treatment = new HttpObtarix(urlToTask).getHttpObtarix();
            if (treatment.isJSONValid(treatment.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatment.getMensagem());
                // getBoolean and getString throw when the key is missing, and that lands in the
                // catch as a failure.
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (sucesso) {
                    StatusJsonHistoricoUltimoCoaching statusJson = new Gson().fromJson(treatment.getMensagem(), StatusJsonHistoricoUltimoCoaching.class);
                    // A successful reply still counts as a failure when the data block or its list
                    // is null or empty, so the caller never gets an empty list as its object.
                    if (statusJson.dataStatusJsonHistoricoUltimoCoaching == null
                            || statusJson.dataStatusJsonHistoricoUltimoCoaching.historicoUltimoCoachingList == null
                            || statusJson.dataStatusJsonHistoricoUltimoCoaching.historicoUltimoCoachingList.isEmpty()) {
                        treatment.setObject(null);
                        treatment.setMensagem(treatment.isEmptyMsg(mensagem));
                        treatment.setIsReturn(true);
                    } else {
                        treatment.setObject(statusJson.dataStatusJsonHistoricoUltimoCoaching.historicoUltimoCoachingList);
                        treatment.setMensagem(mensagem);
                        treatment.setIsReturn(false);
                    }
                } else {
                    treatment.setObject(null);
                    treatment.setMensagem(treatment.isEmptyMsg(mensagem));
                    treatment.setIsReturn(true);
                }
            } else {
                treatment.setObject(null);
                // A body that isn't JSON is kept as the message as it came.
                treatment.setMensagem(treatment.getMensagem());
                treatment.setIsReturn(true);
            }
        } catch (Exception e) {
            treatment.setObject(null);
            treatment.setMensagem(treatment.isEmptyMsg(e));
            treatment.setIsReturn(true);
        }
        return treatment;
    }

    /**
     * Fetches the return (AvaliacaoRetorno) of one past coaching, by its evaluation GUID.
     */
    private TreatmentObtarix getHttpAvaliacaoRetorno(HistoricoUltimoCoaching historicoUltimoCoaching, Integer idEmpresa) {
        TreatmentObtarix treatment = new TreatmentObtarix();
        try {
            // The URL is the coaching history endpoint with the evaluation GUID as Id, followed by
            // the company id parameter.
            String urlToTask = EnumFixedURLMethods.HTTP_GET_SELECT_HISTORICO_COACHING.getType()
                    + "?Id=" + historicoUltimoCoaching.getGUIDAvaliacao()
                    + EnumFixedURLMethods.E_COMERCIAL_ID_EMPRESA.getType() + idEmpresa;
            treatment = new HttpObtarix(urlToTask).getHttpObtarix();
            if (treatment.isJSONValid(treatment.getMensagem())) {
                JSONObject jsonObject = new JSONObject(treatment.getMensagem());
                Boolean sucesso = jsonObject.getBoolean("Sucesso");
                String mensagem = jsonObject.getString("Mensagem");
                if (sucesso) {
                    StatusJsonAvaliacaoRetorno statusJson = new Gson().fromJson(treatment.getMensagem(), StatusJsonAvaliacaoRetorno.class);
                    // The object is whatever avaliacaoRetorno parsed to, which can be null: unlike
                    // the history fetch, there is no empty check here.
                    treatment.setObject(statusJson.avaliacaoRetorno);
                    treatment.setMensagem(mensagem);
                    treatment.setIsReturn(false);
                } else {
                    treatment.setObject(null);
                    treatment.setMensagem(treatment.isEmptyMsg(mensagem));
                    treatment.setIsReturn(true);
                }
            } else {
                // A body that isn't JSON is kept as the message, with isReturn true.
                treatment.setObject(null);
                treatment.setMensagem(treatment.getMensagem());
                treatment.setIsReturn(true);
            }
        } catch (Exception e) {
            treatment.setObject(null);
            treatment.setMensagem(treatment.isEmptyMsg(e));
            treatment.setIsReturn(true);
        }
        return treatment;
    }
}
