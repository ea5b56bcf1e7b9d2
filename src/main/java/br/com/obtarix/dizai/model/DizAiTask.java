/*
 * Runs, in doInBackground, one data operation chosen by an integer sequence code passed as the
 * first parameter. It returns a List whose first element is that code, so whoever receives the
 * result can tell which case produced it. Each case casts the following parameters by position to
 * the objects it needs and appends one result. An unknown code yields a list holding only the
 * code.
 */
package br.com.obtarix.dizai.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.ArrayList;
import java.util.List;

public class DizAiTask extends AsyncTaskRunner<Object, Object> {

    public DizAiTask (IAsyncTaskRunner<Object> asyncTaskRunnerInterface) {
        super(asyncTaskRunnerInterface);
    }

    @Override
    protected Object doInBackground(Object... params) {
        // i walks params in order: after the code is read it is 1, so each case reads its own
        // arguments starting at params[1].
        int i = 0;
        Object object = params[i++];
        List<Object> taskList = new ArrayList<>();
        // Unboxing needs an Integer; a null or non-Integer first parameter throws here and nothing
        // is returned.
        int sequence = (int)object;
        taskList.add(sequence);
        switch (sequence) {
            case 155:
                object = params[i++];
                taskList.add(((AreaFuncionalidade)object).getControlador());
                break;
            case 298:
                object = params[i++];
                taskList.add(((AreaFuncionalidade)object).getAlertaStatus());
                break;
            case 32:
                object = params[i++];
                // Expects execute(32, area, a, b), where a and b are Integers passed to
                // getFormulariosTipo in that order.
                taskList.add(((AreaFuncionalidade)object).getFormulariosTipo((Integer)params[i++], (Integer)params[i]));
                break;
            case 14:
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                // Expects a CameraPresenter at params[1] and an Intent at params[2].
                CameraPresenter cameraPresenter = (CameraPresenter) params[i++];
                Intent data = (Intent) params[i];
                Uri uriImage = cameraPresenter.getPickImageResultUri(data);
                if(uriImage != null) {
                    try {
                        byte[] byteArray = cameraPresenter.readBytes(uriImage);
                        BitmapToByteArray bitmapToByteArray = cameraPresenter.getResizeByteArray(byteArray, uriImage, 500, true);
                        // Success is signalled by isReturn false, an empty message and the resized
                        // bytes as the payload.
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                    }
                    catch (Exception e) {
                        // Any failure while reading or resizing becomes isReturn true, a message
                        // from isEmptyMsg and a null payload, so the exception never leaves the
                        // task.
                        treatmentObtarix.setIsReturn(true);
                        String mensage = treatmentObtarix.isEmptyMsg(e);
                        treatmentObtarix.setMensagem(mensage);
                        treatmentObtarix.setObject(null);
                    }
                }
                else {
                    // When the Intent yields no URI, the result is isReturn true with a fixed
                    // message.
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                }
                taskList.add(treatmentObtarix);
                break;
            case 148:
                Controlador controlador = (Controlador) params[i++];
                taskList.add(controlador.deleteRelatedAvaliacaoQuestionario());
                break;
            case 149:
                SavePhotoPresenter savePhotoPresenter = (SavePhotoPresenter) params[i++];
                taskList.add(savePhotoPresenter.getAvaliacaoImagemControlador());
                break;
            case 150:
                // i is still 1 here, so params[i] is the same slot that case 149 reads.
                savePhotoPresenter = (SavePhotoPresenter) params[i];
                taskList.add(savePhotoPresenter.saveAvaliacaoImagemQuestionarioControlador());
                break;
            default:
                break;
        }
        return taskList;
    }

}
