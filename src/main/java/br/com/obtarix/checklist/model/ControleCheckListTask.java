/*
 * Runs checklist data work on a background thread, dispatching on an integer operation code passed
 * as the first argument and casting the other arguments to the types that code expects. Each
 * branch calls one method on an AreaFuncionalidade, Controlador, SavePhotoPresenter, UtilPresenter
 * or CameraPresenter. It appends that method's result to a list that always starts with the code
 * itself, so the receiver can tell which operation produced it. Callers must put the arguments in
 * the exact positions each case reads, or a cast or index exception is thrown.
 */
package br.com.obtarix.checklist.model;

import android.content.Intent;
import android.net.Uri;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.model.BitmapToByteArray;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.ArrayList;
import java.util.List;

public class ControleCheckListTask extends AsyncTaskRunner<Object, Object> {

    public ControleCheckListTask(IAsyncTaskRunner<Object> listener) {
        super(listener);
    }

    @Override
    protected Object doInBackground(Object... param) {
        // Element 0 must be a non-null Integer, because switching on it unboxes it and null throws
        // NullPointerException. A code that matches no case returns a list holding only the code.
        Integer i = (Integer) param[0];
        List<Object> list = new ArrayList<>();
        list.add(i);

        switch (i) {
            case 298:
                // Cases 298, 155 and 424 only read from the AreaFuncionalidade in param[1]. Case
                // 32 also passes the form id from param[2] and the form-type id from param[3].
                AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) param[1];
                list.add(areaFuncionalidade.getAlertaStatus());
                break;

            case 155:
                areaFuncionalidade = (AreaFuncionalidade) param[1];
                list.add(areaFuncionalidade.getControlador());
                break;

            case 32:
                AreaFuncionalidade afControleCheckList = (AreaFuncionalidade) param[1];
                Integer idFormulario = (Integer) param[2];
                Integer idTipoFormulario = (Integer) param[3];
                list.add(afControleCheckList.getFormulariosTipo(idFormulario, idTipoFormulario));
                break;

            case 65:
                // Cases 65, 149 and 150 forward to the SavePhotoPresenter in param[1] and append
                // whatever it returns.
                SavePhotoPresenter savePhotoPresenterDeleteAvaliacaoImagem = (SavePhotoPresenter) param[1];
                list.add(savePhotoPresenterDeleteAvaliacaoImagem.saveAvaliacaoImagemSignature());
                break;

            case 149:
                SavePhotoPresenter savePhotoPresenterAvaliacaoImagemControlador = (SavePhotoPresenter) param[1];
                list.add(savePhotoPresenterAvaliacaoImagemControlador.getAvaliacaoImagemControlador());
                break;
            case 150:
                SavePhotoPresenter savePhotoPresenterAvaliacaoQuestionario = (SavePhotoPresenter) param[1];
                list.add(savePhotoPresenterAvaliacaoQuestionario.saveAvaliacaoImagemQuestionarioControlador());
                break;

            case 424:
                AreaFuncionalidade areaFuncionalidade1 = (AreaFuncionalidade) param[1];
                list.add(areaFuncionalidade1.getAlunoFormularioList());
                break;

            case 408:
                // Case 408 needs a Controlador at param[1] and a UsuarioLogado at param[2]. Cases
                // 148 and 409 take only the Controlador.
                Controlador controlador = (Controlador) param[1];
                UsuarioLogado usuarioLogado = (UsuarioLogado) param[2];
                list.add(controlador.getFormularioList(usuarioLogado));
                break;

            case 148:
                Controlador controlador1 = (Controlador) param[1];
                list.add(controlador1.deleteControlador());
                break;

            case 409:
                Controlador controladorRelated = (Controlador) param[1];
                list.add(controladorRelated.deleteRelatedAvaliacaoQuestionario());
                break;

            case 407:
                // UtilPresenter comes from param[1] and the image from param[2]. This case appends
                // nothing, so its list holds just the code.
                AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) param[2];
                UtilPresenter utilPresenter = (UtilPresenter) param[1];
                byte[] blobBytes = (byte[]) param[3];

                // The bytes from param[3] are encoded and set on the image before update() is
                // called, so the update carries the new value.
                avaliacaoImagem.setBase64(utilPresenter.base64(blobBytes));
                avaliacaoImagem.update();
                avaliacaoImagem.refresh();
                break;

            // This case always adds a TreatmentObtarix. isReturn true means failure and carries a
            // message; false means getObject() holds the resized image bytes.
            case 14:
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                CameraPresenter cameraPresenter = (CameraPresenter) param[1];
                Intent intent = (Intent) param[2];
                Uri uri = cameraPresenter.getPickImageResultUri(intent);
                if (uri != null) {
                    try {
                        byte[] arrBytes = cameraPresenter.readBytes(uri);
                        // Only the bytes of the returned BitmapToByteArray are kept as the result.
                        BitmapToByteArray bitmapToByteArray = cameraPresenter.getResizeByteArray(arrBytes, uri, 500, true);
                        treatmentObtarix.setIsReturn(false);
                        treatmentObtarix.setMensagem("");
                        treatmentObtarix.setObject(bitmapToByteArray.getBytes());
                        list.add(treatmentObtarix);
                    } catch (Exception e) {
                        treatmentObtarix.setIsReturn(true);
                        treatmentObtarix.setMensagem(treatmentObtarix.isEmptyMsg(e));
                        treatmentObtarix.setObject(null);
                        list.add(treatmentObtarix);
                    }

                } else {
                    // With no URI there is nothing to read, so the failure carries a fixed message
                    // and setObject is not called.
                    treatmentObtarix.setIsReturn(true);
                    treatmentObtarix.setMensagem("Não há captura");
                    list.add(treatmentObtarix);
                }
                break;
        }
        return list;
    }
}
