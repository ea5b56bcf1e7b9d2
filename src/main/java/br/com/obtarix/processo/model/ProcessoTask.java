/*
 * Runs data-loading and photo operations in doInBackground, choosing one by the integer code in
 * the first parameter. Each case casts the remaining parameters to the types it expects and calls
 * a presenter or database entity. It returns a list that always starts with the code, followed by
 * that operation's results. The camera case wraps either the resized image bytes or an error
 * message in a TreatmentObtarix. Callers must pass parameters in exactly the order and types a
 * code expects, or the casts and index reads throw.
 */
package br.com.obtarix.processo.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.Processo;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatusAlerta;
import br.com.obtarix.util.enums.EnumStatusProcesso;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Both type arguments are Object, so every argument is cast per case and the List<Object> result
 * is returned as a plain Object.
 */
public class ProcessoTask extends AsyncTaskRunner<Object, Object> {

    public ProcessoTask(IAsyncTaskRunner<Object> iTaskRunning) {
        super(iTaskRunning);
    }

    /**
     * params[0] is the operation code; the result list starts with that code
     * followed by the operation's results.
     */
    @Override
    protected Object doInBackground(Object... params) {
        // This unboxing cast throws ClassCastException if params[0] is not an Integer, and
        // NullPointerException if it is null.
        int op = (Integer) params[0];
        final List<Object> list = new ArrayList<>();
        // The code goes in first, so an unmatched code returns a one-element list holding only
        // that code.
        list.add(op);
        TreatmentObtarix treatmentObtarix;
        CameraPresenter cameraPresenter;
        Uri uri;
        Intent intent;
        // These fixed values are passed to getResizeByteArray in case 14 and are read by no other
        // case.
        int maxSize = 500;
        boolean preview = true;
        BitmapToByteArray bitmapToByteArray;
        byte[] bytes;
        switch (op) {

            case 14:
                treatmentObtarix = new TreatmentObtarix();
                cameraPresenter = (CameraPresenter) params[1];
                intent = (Intent) params[2];
                // A null URI from the returned Intent takes the else branch below rather than
                // attempting a read.
                uri = cameraPresenter.getPickImageResultUri(intent);
                if (uri != null) {
                    try {
                        bytes = cameraPresenter.readBytes(uri);
                        bitmapToByteArray = cameraPresenter.getResizeByteArray(bytes, uri, maxSize, preview);
                        // isReturn is false only here with an empty message; both failure paths
                        // below set it to true, and the resized bytes become the payload.
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                        list.add(treatmentObtarix);
                    } catch (Exception ex) {
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(ex));
                        treatmentObtarix.setObject(null);
                        list.add(treatmentObtarix);
                    }
                } else {
                    // The no-URI path has the same shape as the catch path but uses a fixed
                    // message and does not touch the object.
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                    list.add(treatmentObtarix);
                }
                break;
            case 149:
                SavePhotoPresenter savePhotoPresenter = (SavePhotoPresenter) params[1];
                list.add(savePhotoPresenter.getAtividadeProcessoImagemControlador());
                break;
            case 150:
                savePhotoPresenter = (SavePhotoPresenter) params[1];
                list.add(savePhotoPresenter.saveAtividadeProcessoImagemQuestionarioControlador());
                break;
            // Cases 159 and 421 both add getAtividadeList(); 421 also appends the Processo from
            // params[2], giving a three-element list.
            case 159:
                AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) params[1];
                list.add(areaFuncionalidade.getAtividadeList());
                break;
            case 298:
                areaFuncionalidade = (AreaFuncionalidade) params[1];
                EnumStatusAlerta[] enumStatusAlertaArray = (EnumStatusAlerta[]) params[2];
                list.add(areaFuncionalidade.getTipoStatusListAlerta(enumStatusAlertaArray));
                break;
            case 419:
                areaFuncionalidade = (AreaFuncionalidade) params[1];
                EnumStatusProcesso enumStatusProcesso = (EnumStatusProcesso) params[2];
                list.add(areaFuncionalidade.getProcessoList(enumStatusProcesso));
                break;
            case 420:
                areaFuncionalidade = (AreaFuncionalidade) params[1];
                Atividade atividade = (Atividade) params[2];
                list.add(areaFuncionalidade.getAtividadeFormularioList(atividade));
                break;
            case 421:
                areaFuncionalidade = (AreaFuncionalidade) params[1];
                list.add(areaFuncionalidade.getAtividadeList());
                Processo processo = (Processo) params[2];
                list.add(processo);
                break;
            // Same lookup as case 420, with the Processo from params[3] appended as the third
            // element.
            case 422:
                areaFuncionalidade = (AreaFuncionalidade) params[1];
                atividade = (Atividade) params[2];
                list.add(areaFuncionalidade.getAtividadeFormularioList(atividade));
                processo = (Processo) params[3];
                list.add(processo);
                break;
            case 423:
                processo = (Processo) params[1];
                // The list receives whatever deleteAll returns, not the Processo itself.
                list.add(processo.deleteAll());
                break;
        }
        return list;
    }

    public Gson gson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

}
