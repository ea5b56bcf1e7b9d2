/*
 * Takes one position report off the main thread and returns its outcome to the listener.
 * doInBackground routes both codes to envioPoint. envioPoint inserts the report locally, posts it,
 * and rewrites its status only when the server confirms. The TreatmentObtarix signals errors
 * through isReturn true and carries the server message or exception text. Its object is the
 * Tracker, which may be null when the JSON could not be read.
 */
package br.com.obtarix.tracker.model;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.http.HttpObtarix;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumFixedURLMethods;

/**
 * Sends the position report of a check-in/check-out. 58 and 328 take the report as a JSON string
 * (keys of db.Tracker, see DistanceTo), store it as a Tracker row and post it; a row whose post
 * fails stays FALHA_NO_ENVIO and EnvioTask 308 sends it again. The list holds the request code at
 * index 0 and a TreatmentObtarix at index 1.
 */
public class TrackerTask extends AsyncTaskRunner<Object, Object> {

    public TrackerTask(IAsyncTaskRunner<?> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Integer requestCode = (Integer) params[0];
        List<Object> objects = new ArrayList<>();
        objects.add(requestCode);
        // Any other code returns a list holding only the code.
        switch (requestCode) {
            case 58:
            case 328:
                objects.add(envioPoint((String) params[1]));
                break;
        }
        return objects;
    }

    private TreatmentObtarix envioPoint(String json) {
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        Tracker tracker = null;
        try {
            tracker = new Gson().fromJson(json, Tracker.class);
            // The id from the incoming JSON is dropped so insert creates a new row with a
            // DAO-assigned key instead of reusing one.
            tracker.setId(null);
            tracker.setAtivo(true);
            // Both timestamps come from the report's own tempo field; with none they are set to an
            // empty string.
            String agora = tracker.getTempo() != null ? tracker.getTempo() : "";
            tracker.setDataInclusao(agora);
            tracker.setDataAtualizacao(agora);
            // Stored as failed before posting, so a post that throws or is rejected leaves the row
            // marked for resend without a further write.
            tracker.setStatus(EnumStatusEnvio.FALHA_NO_ENVIO.getBlinkStatus());
            ObtarixApplication.getDaoSession().getTrackerDao().insert(tracker);

            TreatmentObtarix post = new HttpObtarix(EnumFixedURLMethods.HTTP_POST_INSERT_LOCALIZACAO_USUARIO.getType())
                    .postHttpObtarix(new Gson().toJson(tracker));
            // Counts as sent only when the reply is present, valid JSON and has Sucesso true; a
            // missing Sucesso key reads as false.
            if (post.getMensagem() != null && post.isJSONValid(post.getMensagem())
                    && new JSONObject(post.getMensagem()).optBoolean("Sucesso", false)) {
                tracker.setStatus(EnumStatusEnvio.DADOS_ENVIADO.getBlinkStatus());
                ObtarixApplication.getDaoSession().getTrackerDao().update(tracker);
                treatmentObtarix.setIsReturn(false);
                treatmentObtarix.setMensagem(new JSONObject(post.getMensagem()).optString("Mensagem", ""));
            } else {
                // The raw reply text, possibly null, becomes the message shown to the caller.
                treatmentObtarix.setIsReturn(true);
                treatmentObtarix.setMensagem(post.getMensagem());
            }
        } catch (Exception e) {
            // Reached when parsing, inserting or posting throws; the row may then be missing or
            // left as failed.
            treatmentObtarix.setIsReturn(true);
            treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
        }
        // Set on every path, so the caller gets the Tracker, or null when Gson could not build it.
        treatmentObtarix.setObject(tracker);
        return treatmentObtarix;
    }
}
