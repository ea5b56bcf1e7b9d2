/*
 * Runs database and presenter operations in the background, choosing the work by an integer code
 * in the first parameter. Each branch casts the remaining parameters to the exact types it expects
 * and appends its results to a list headed by the code, and that list is the task result. Callers
 * must pass the arguments in the order and types each code reads, or a cast throws
 * ClassCastException.
 */
package br.com.obtarix.voc.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.voc.presenter.VocQuestionarioPresenter;

import java.util.ArrayList;
import java.util.List;

public class VocTask extends AsyncTaskRunner<Object, Object> {

    /**
     * Hands the callback straight to AsyncTaskRunner, which owns its use.
     */
    public VocTask(IAsyncTaskRunner<Object> iAsyncTaskRunner) {
        super(iAsyncTaskRunner);
    }

    // paranms[0] is the operation code; the result list starts with it
    @Override
    protected Object doInBackground(Object... paranms) {
        // If the code is null, unboxing it for the switch throws NullPointerException. A code with
        // no case falls through, so the result is just the one-element list holding the code.
        Integer mopcao = (Integer)paranms[0];
        List<Object> objectList = new ArrayList<>();
        objectList.add(mopcao);
        switch (mopcao) {
            // process picked photo
            case 14: {
                CameraPresenter cameraPresenter = (CameraPresenter)paranms[1];
                Intent data = (Intent)paranms[2];
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                // A null Uri goes to the else branch, which reports a missing capture instead of
                // reading bytes.
                Uri imageUri = cameraPresenter.getPickImageResultUri(data);
                if (imageUri != null) {
                    try {
                        byte[] bytesArray = cameraPresenter.readBytes(imageUri);
                        // Reads the raw image bytes and passes them with 500 and true to
                        // getResizeByteArray. Only the resized bytes are stored, never the raw
                        // ones.
                        BitmapToByteArray bitmapToByteArray = cameraPresenter.getResizeByteArray(bytesArray, imageUri, 500, true);
                        // isReturn false with an empty message marks success. Every path of code
                        // 14 appends exactly one TreatmentObtarix, giving a list like [14,
                        // treatment].
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                        objectList.add(treatmentObtarix);
                    } catch (Exception e) {
                        treatmentObtarix.setIsReturn(true);
                        // The message comes from isEmptyMsg on the caught exception, and the
                        // object is nulled so no partial bytes reach the caller.
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        objectList.add(treatmentObtarix);
                    }
                } else {
                    treatmentObtarix.setIsReturn(true);
                    // Marks the failure the same way as the catch branch but sets no image bytes.
                    treatmentObtarix.setMensagem("Não há captura");
                    objectList.add(treatmentObtarix);
                }
                break;
            }
            // show coordinates dialog
            case 15: {
                CoordenadasPresenter checkPresenter = (CoordenadasPresenter)paranms[1];
                // Appends nothing, so the result for code 15 is only [15].
                checkPresenter.dialogShow();
                break;
            }
            // form by office, form id and functionality
            case 32:{
                // Reads three integers in order at indexes 1 to 3. The single lookup result
                // follows the code, as in [32, formulario].
                Integer idCargo = (Integer)paranms[1];
                Integer idProva = (Integer)paranms[2];
                Integer idTipoFormulario = (Integer)paranms[3];
                objectList.add(Formulario.getByIdOfficeTypeAndFunctionality(idCargo,idProva,idTipoFormulario));
                break;
            }
            // questionnaire by form id
            case 48: {
                Integer idTipoCanal = (Integer)paranms[1];
                objectList.add(Questionario.getByQuestionarioIdFormulario(idTipoCanal));
                break;
            }
            // save questionnaire image
            case 49: {
                SavePhotoPresenter savePhotoPresenter = (SavePhotoPresenter)paranms[1];
                objectList.add(savePhotoPresenter.saveAvaliacaoImagemClienteQuestionario());
                break;
            }
            // load questionnaire images
            case 96: {
                SavePhotoPresenter savePhotoPresenter = (SavePhotoPresenter)paranms[1];
                objectList.add(savePhotoPresenter.getAvaliacaoClienteQuestionarioImagem());
                break;
            }
            // client to schedule
            case 56:{
                // Reads two integers at indexes 1 and 2, then appends both halves of the pair in
                // order, giving [56, object1, object2]. Callers read indexes 1 and 2.
                TwoObject twoObject = new Cliente().clienteToAgenda((Integer)paranms[1],(Integer)paranms[2]);
                objectList.add(twoObject.getObject1());
                objectList.add(twoObject.getObject2());
                break;
            }

            // save questionnaire
            case 145: {
                VocQuestionarioPresenter vocQuestionarioPreseter = (VocQuestionarioPresenter)paranms[1];
                // Appends whatever save returns as the second element, as in [145, result].
                objectList.add(vocQuestionarioPreseter.save());
                break;
            }
        }
        return objectList;
    }
}
