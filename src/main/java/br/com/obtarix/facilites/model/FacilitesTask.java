/*
 * Runs one background job chosen by the integer code in params[0] and returns a list whose first
 * element is that code, so whoever receives the result can tell which job finished. Code 14 turns
 * a camera or picker result into resized image bytes wrapped in a TreatmentObtarix. Code 49 saves
 * the question's photo through SavePhotoPresenter and adds whatever that call returns. Any other
 * code gives a list holding only the code.
 */
package br.com.obtarix.facilites.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Background work of the facilities questionnaire, chosen by the code in params[0]: 14 reads the
 * camera's picture, 49 stores it as the question's image. The result list starts with the code.
 */
public class FacilitesTask extends AsyncTaskRunner<Object, Object> {

    public FacilitesTask(IAsyncTaskRunner<Object> context) {
        super(context);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // params[0] must be a boxed Integer, and the types expected in params[1] and params[2]
        // depend on its value.
        int code = (int) params[0];
        List<Object> object = new ArrayList<>();
        object.add(code);

        switch (code) {
            case 14:
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                CameraPresenter cameraPresenter = (CameraPresenter) params[1];
                // Here params[1] must be the CameraPresenter and params[2] the Intent delivered
                // with the picture; a null Uri means nothing was captured.
                Uri imageResultUri = cameraPresenter.getPickImageResultUri((Intent) params[2]);
                if (imageResultUri != null) {
                    try {
                        byte[] bytes = cameraPresenter.readBytes(imageResultUri);
                        BitmapToByteArray bitmapToByteArray = cameraPresenter.getResizeByteArray(bytes, imageResultUri, 500, true);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                    } catch (Exception e) {
                        // A failure while reading or resizing does not leave the background
                        // thread: it becomes isReturn true with the text from isEmptyMsg(e), and
                        // no bytes are set.
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                    }
                } else {
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                }
                // Both branches add the TreatmentObtarix, so for code 14 the list always has
                // exactly two elements, [14, result].
                object.add(treatmentObtarix);
                break;
            case 49:
                object.add(((SavePhotoPresenter) params[1]).saveAvaliacaoFacilitiesQuestionarioImagem());
                break;
        }
        return object;
    }
}
