package br.com.obtarix.check.presenter;

import android.widget.TextView;

import br.com.obtarix.check.CheckDialogFragment;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Login;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

/**
 * Presenter of CheckDialogFragment: reads the dialog's arguments and shows its messages.
 */
public interface DialogFragmentPresenter {

    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();

    void setPresenterCam(CameraPresenter presenterCam);

    CameraPresenter getCameraPresenter();

    void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter);

    void setClass(CheckDialogFragment checkDialogFragment);

    void view(TextView position);

    boolean isArguments();

    AreaFuncionalidade getAreaFuncionalidade();

    Integer getTypeFlow();

    Cliente getCliente();

    Login getLogin();

    CoordenadasPresenter getCoordenadasPresenter();

    OnReturnCoordenadas getOnReturnCoordenadas();

    boolean isTimeAutomatic();

    boolean isRegra(EnumTipoRegra enumTipoRegra);

    String getDescriptionSucesso(String sucesso);

    void dialog(String title, String message);

    /** Without bytes the camera opens; with bytes the photo is stored (task 352). */
    void dialogFoto(byte[] bytes);

    /** Stores the check photo; isReturn false on success. */
    TreatmentObtarix saveImagemCheck(byte[] bytes);

    /** The reading is outside the adherence radius. */
    void localeOff(DistanceTo distanceTo);

    void toast(String mensagem, int time);
}
