/*
 * Declares the contract between the login screen and its presenter. It covers accessors for the
 * validation, ExpedientePresenter, file, fingerprint and utility presenters, the session, adapter,
 * network receiver and location helper. It also covers actions that start login tasks, show
 * dialogs and configure views. Its four string constants are the JSON keys that LoginTask puts in
 * the change-password request body, so renaming them changes what the server receives.
 */
package br.com.obtarix.login.presenter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.bottom.view.receiver.NetworkBottomReceiver;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.model.task.LoginTask;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.login.view.adapter.RecyclerViewAdapterLoginMenu;
import br.com.obtarix.turno.presenter.ExpedientePresenter;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.google.android.gms.maps.model.LatLng;

public interface LoginPresenter {
    /**
     * These values are sent verbatim as field names, together with the user id and the three
     * password strings, in the change-password request.
     */
    String ID_USUARIO = "IdUsuario";
    String SENHA_ANTIGA = "SenhaAntiga";
    String SENHA_NOVA = "SenhaNova";
    String SENHA_CONFIRMACAO = "SenhaConfirmacao";

    RecyclerViewAdapterLoginMenu getAdapter();

    SessionUser getSessionUser();

    RecyclerViewAdapterLoginMenu getRecyclerViewAdapterLoginMenu();

    void setRecyclerViewAdapterLoginMenu(RecyclerViewAdapterLoginMenu recyclerViewAdapterLoginMenu);

    UtilPresenter getPresenterUtil();

    FingerPrintPresenter getFingerPrintPresenter();

    ValidationLoginPresenter getPresenterValidation();

    void setPresenterValidation(ValidationLoginPresenter presenterValidation);

    ExpedientePresenter getPresenterExpediente();

    void setPresenterExpediente(ExpedientePresenter presenterExpediente);

    FileAppPresenter getPresenterFile();

    void setPresenterFile(FileAppPresenter presenterFile);

    LatLng getLatLong();

    void setPresenterFingerPrint(FingerPrintPresenter presenterFingerPrint);

    void startStructure(Context context, Login login);

    void setButtonLoad(Boolean buttonLoad);

    NetworkBottomReceiver getNetworkBottomReceiver();

    void setNetworkBottomReceiver(NetworkBottomReceiver networkBottomReceiver);

    GoogleApiHelper getGoogleApiHelper();

    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    /**
     * Returns the LoginTask that runs the login, terms, update-check, password-change and
     * database-clearing operations by code.
     */
    LoginTask getTask();

    void getUpdatePlaystore(Login login, String titulo, String mensagem);

    void loginTaskBiometria(String url);

    void taskLogin(String strLogin, String strSenha);

    void acesso(Login login, String urlObtarix, String urlPEM);

    CharSequence mDataHora();

    CharSequence mGPS();

    void dialogSeguranca();

    void dialogSettingAlarm(Login login,String btOk, String msgDialog);

    void dialogTermos(Login login);

    void dialogUpdate(VersaoApp versaoApp);

    void dialogSenha(Login login);

    CharSequence getDateFormat(Login login);

    CharSequence getSpannableClick(String strTermos, String termos, Object mActivity);

    Boolean checkBiometria(String keyLogin, String strSenha);

    void turno();

    boolean isTurnAtive(Login login);

    boolean isTurnFinalized(Login login);

    LoginObtarixActivity getActivity();

    void updateAPK(Login login);

    Boolean getBiometria();

    void setBiometria(boolean isBiometria);

    void setEnabled(AppCompatButton buttonEnable);

    KeyValuePair<LatLng, String> getGeocoderAddress();

    void toast(String cancelado, int status);

    void dialog(String titulo, CharSequence message);

    void setTermoUso(AppCompatTextView accessTermos);

    void setEsqueceuSenha(AppCompatTextView esqueceuSenha);

}
