/*
 * Background work of the check dialog, run as an AsyncTaskRunner that returns a list. The first
 * entry echoes the request code, so the receiver can tell the two jobs apart. Code 14 expects a
 * CameraPresenter in params 1 and the camera Intent in params 2. Code 352 expects a
 * DialogFragmentPresenter in params 1 and the photo bytes in params 2.
 */
package br.com.obtarix.check.model;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.check.presenter.DialogFragmentPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

/**
 * Tasks of the check dialog. The list holds the request code at index 0 and a TreatmentObtarix at
 * index 1. 14: reads the camera result (the resized bytes as object); 352: stores the check photo.
 */
public class CheckDialogTask extends AsyncTaskRunner<Object, Object> {

    public CheckDialogTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        Integer requestCode = (Integer) params[0];
        List<Object> objects = new ArrayList<>();
        objects.add(requestCode);
        // Any other code adds nothing, so the list then holds only the request code.
        switch (requestCode) {
            case 14: {
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                CameraPresenter cameraPresenter = (CameraPresenter) params[1];
                Intent data = (Intent) params[2];
                Uri imageUri = cameraPresenter.getPickImageResultUri(data);
                if (imageUri != null) {
                    try {
                        byte[] imageBytes = cameraPresenter.readBytes(imageUri);
                        // Only the resized bytes reach the receiver; the raw bytes read above are
                        // dropped.
                        BitmapToByteArray bitmapToByteArray = cameraPresenter.getResizeByteArray(imageBytes, imageUri, 500, true);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                    } catch (Exception e) {
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                    }
                } else {
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Imagem não encontrada.");
                }
                objects.add(treatmentObtarix);
                break;
            }
            case 352: {
                DialogFragmentPresenter presenter = (DialogFragmentPresenter) params[1];
                // saveImagemCheck catches its own failures and returns a TreatmentObtarix, so
                // index 1 has the same type for both codes.
                objects.add(presenter.saveImagemCheck((byte[]) params[2]));
                break;
            }
        }
        return objects;
    }
}
