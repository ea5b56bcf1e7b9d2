/*
 * Login screen that checks device conditions, starts the login task and routes the coded results
 * it returns. onCreate runs init, load and task in that order: init binds the views, load builds
 * the presenter and its collaborators, and task fills the form and may open a fingerprint prompt.
 * A login click passes through a chain of checks before the presenter runs a login task. The task
 * reports back through taskCompleted as a list led by an integer code, which picks the next
 * dialog, update flow or screen. A network receiver is registered while the screen is resumed and
 * updates the signal icon of the first menu item.
 */
package br.com.obtarix.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.bottom.view.receiver.NetworkBottomReceiver;
import br.com.obtarix.bottom.view.receiver.NetworkBottomReceiverCallback;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.login.model.enums.EnumSessionUser;
import br.com.obtarix.login.model.task.LoginTask;
import br.com.obtarix.login.presenter.FingerPrintAuthHelper;
import br.com.obtarix.login.presenter.LoginPresenter;
import br.com.obtarix.login.presenter.LoginPresenterIml;
import br.com.obtarix.login.presenter.ValidationLoginPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.turno.presenter.ExpedientePresenterImpl;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.file.presenter.FileAppPresenterImpl;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.install.model.ActivityResult;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class LoginObtarixActivity extends AppBaseObtarixActivity implements View.OnClickListener,
        InitMVP, IAsyncTaskRunner<Object>, NetworkBottomReceiverCallback  {

    private LinearLayout _seguranca_ll;

    private AppCompatTextView _app_compat_text_view_version;

    private AppCompatButton _app_compat_button_btn_login;

    private TextInputEditText _text_input_edit_text_login;

    private TextInputEditText _text_input_edit_text_senha;

    private RecyclerView _recycler_view;

    /**
     * Created in load(), so it exists before task() and every click or callback that reads it;
     * onResume and onPause still test it for null before reaching the receiver.
     */
    private LoginPresenter presenterLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init(), because init() looks up every view by id in it.
        setContentView(R.layout.activity_new_layout_auth_login);

        // The order matters: load() hands the login button to the presenter, so init() must have
        // bound it first, and task() reads collaborators that load() attaches.
        init();

        load();

        task();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(this.presenterLogin != null) {
            // This is paired with the unregister in onPause, so the receiver only gets network
            // broadcasts while the screen is in the foreground.
            this.presenterLogin.getNetworkBottomReceiver().registerReceiver(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if(this.presenterLogin != null) {
            this.presenterLogin.getNetworkBottomReceiver().unregisterReceiver(this);
        }
    }

    @Override
    public void init() {
        this._app_compat_button_btn_login = findViewById(R.id.activity_auth_login_btn_login);
        this._text_input_edit_text_login = findViewById(R.id.activity_auth_login_login);
        this._text_input_edit_text_senha = findViewById(R.id.activity_auth_login_senha);
        this._app_compat_text_view_version = findViewById(R.id.activity_auth_login_version);
        this._app_compat_text_view_version = findViewById(R.id.activity_auth_login_version);
        this._seguranca_ll = findViewById(R.id.activity_new_layout_auth_login_seguranca_ll);
        this._recycler_view = findViewById(R.id.activity_new_lyout_auth_login_recycler_view);

        // The login button and the security row share this activity as listener, and onClick tells
        // them apart by view id.
        this._app_compat_button_btn_login.setOnClickListener(this);

        this._seguranca_ll.setOnClickListener(this);
    }

    @Override
    public void load() {
        // Every collaborator is attached here before task() or onClick reads it through the
        // presenter's getters.
        this.presenterLogin = new LoginPresenterIml(this);
        this.presenterLogin.setPresenterValidation(new ValidationLoginPresenterImpl(getContext(), getActivity()));
        this.presenterLogin.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        this.presenterLogin.setPresenterExpediente(new ExpedientePresenterImpl(getContext(), getActivity()));
        this.presenterLogin.setNetworkBottomReceiver(new NetworkBottomReceiver(this));
        this.presenterLogin.setPresenterFile(new FileAppPresenterImpl(getContext(), getActivity()));
        this.presenterLogin.setPresenterFingerPrint(new FingerPrintAuthHelper(getContext()));
        this.presenterLogin.setEnabled(this._app_compat_button_btn_login);
        // The permission request and file creation run at each creation of the screen, before the
        // user can submit.
        this.presenterLogin.getPresenterValidation().permission();
        this.presenterLogin.getPresenterFile().create();
    }

    @Override
    public void task() {
        // Prefills the login field with the login kept in the session user, so only the password
        // needs typing.
        this._text_input_edit_text_login.setText(this.presenterLogin.getSessionUser().getLoginCheck());
        this._app_compat_text_view_version.setText(this.presenterLogin.getPresenterUtil().versionNameApp());
        this._recycler_view.setHasFixedSize(true);
        this._recycler_view.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this._recycler_view.setAdapter(this.presenterLogin.getAdapter());

        // The stored-credential prompt opens only when biometrics are available and
        // isLoginRegistered() is false. The listener is built with isGetPass true, so a successful
        // read fills both fields and submits them.
        if(this.presenterLogin.getFingerPrintPresenter().checkForBiometrics()) {
            if(!this.presenterLogin.getFingerPrintPresenter().isLoginRegistered()) {
                this.presenterLogin.getFingerPrintPresenter()
                    .getPassword(new CancellationSignal(), getAuthListener(true));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_auth_login_btn_login:
                // The busy state is set at the start of every click. Each branch that stops early
                // sets it back to true. The taskLogin branch leaves it until case 1 of
                // taskCompleted restores it.
                this.presenterLogin.setButtonLoad(false);
                // The checks run in a fixed order: automatic time, then GPS, then the
                // checkBiometria path, then the field check. The first one that fails shows its
                // dialog and ends the click.
                if(!this.presenterLogin.getPresenterValidation().isTimeAutomatic()) {
                    this.presenterLogin.getPresenterValidation().dialog(getString(R.string.login_activity_data_hora), this.presenterLogin.mDataHora());
                    this.presenterLogin.setButtonLoad(true);
                } else if(!this.presenterLogin.getPresenterValidation().isGPSNetWorking()) {
                    this.presenterLogin.getPresenterValidation().dialog(getString(R.string.login_activity_gps), this.presenterLogin.mGPS());
                    this.presenterLogin.setButtonLoad(true);
                } else {
                    // When checkBiometria accepts the typed pair, only the login text goes on to
                    // loginTaskBiometria, and the password field is not used on this path.
                    if(this.presenterLogin.checkBiometria(this._text_input_edit_text_login.getText().toString(), this._text_input_edit_text_senha.getText().toString())) {
                        this.presenterLogin.setBiometria(false);
                        this.presenterLogin.loginTaskBiometria(this._text_input_edit_text_login.getText().toString());
                        this.presenterLogin.setButtonLoad(true);
                    } else {
                        // A false result from isEmpty leads to the missing-fields dialog, so a
                        // true result is what lets the normal login continue.
                        if(!this.presenterLogin.getPresenterValidation().isEmpty(this._text_input_edit_text_login.getText().toString(), this._text_input_edit_text_senha.getText().toString())) {
                            this.presenterLogin.getPresenterValidation().dialog(getString(R.string.login_activity_login), getString(R.string.login_activity_campo_acesso));
                            this.presenterLogin.setButtonLoad(true);
                        } else {
                            // The database is cleared and the flag set to true before taskLogin
                            // starts, so the task begins from that state.
                            this.presenterLogin.getPresenterValidation().deleteDB();
                            this.presenterLogin.setBiometria(true);
                            this.presenterLogin.taskLogin(this._text_input_edit_text_login.getText().toString(), this._text_input_edit_text_senha.getText().toString());
                        }
                    }
                }

                break;
            case R.id.activity_new_layout_auth_login_seguranca_ll:
                this.presenterLogin.dialogSeguranca();
                break;
        }
    }

    public LoginPresenter getPresenterLogin() {
        return presenterLogin;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {
    }

    /**
     * The result must be a List with an Integer code at index 0. Codes 1, 257 and 35 also need a
     * TreatmentObtarix at index 1, or the casts fail. Any other code does nothing.
     */
    @Override
    public void taskCompleted(Object result) {
        // The unchecked cast is a precondition: a result of any other type throws
        // ClassCastException here.
        List<Object> resultTask = (List<Object>) result;

        Integer codigo = (Integer) resultTask.get(0);

        switch (codigo) {
            // Code 1 is the reply to taskLogin. When getIsReturn() is true, the web dialog gets
            // the whole treatment object. Otherwise its object is read as a Login and passed on to
            // the update step.
            case 1:
                TreatmentObtarix treatmentObtarixLogin = (TreatmentObtarix) resultTask.get(1);
                if (treatmentObtarixLogin.getIsReturn()) {
                    this.presenterLogin.getPresenterValidation()
                            .dialogWeb(getString(R.string.login_activity_login), treatmentObtarixLogin);
                } else {
                    Login login = (Login) treatmentObtarixLogin.getObject();
                    if ("prod".equals("playstore")) {
                        this.presenterLogin.getUpdatePlaystore(
                                login,
                                this._text_input_edit_text_login.getText().toString(),
                                this._text_input_edit_text_senha.getText().toString());
                    } else {
                        this.presenterLogin.updateAPK(login);
                    }
                }

                // Restores the busy state set by onClick on both branches of code 1.
                this.presenterLogin.setButtonLoad(true);
                break;
            // Code 257: when getIsReturn() is false, the screen shows the success toast, calls
            // turno() and opens the next screen with the returned Login. When it is true, only a
            // dialog with the message is shown.
            case 257:
                TreatmentObtarix treatmentAlterar = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentAlterar.getIsReturn()) {
                    this.presenterLogin.toast(treatmentAlterar.getMensagem(), TastyToast.SUCCESS);
                    this.presenterLogin.turno();
                    this.presenterLogin.startStructure(getContext(), (Login) treatmentAlterar.getObject());
                    // Finishing after startStructure takes the login screen out of the back stack,
                    // so Back does not return to it.
                    finish();
                } else {
                    this.presenterLogin.dialog(getString(R.string.login_activity_alteracao),
                            treatmentAlterar.getMensagem());
                }
                break;
            // Code 35: here getIsReturn() picks the object's type. When false it carries a
            // VersaoApp for the update dialog; when true it carries a Login that goes on to
            // access.
            case 35:
                TreatmentObtarix treatmentObtarixUpdate = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixUpdate.getIsReturn()) {
                    VersaoApp versaoApp = (VersaoApp) treatmentObtarixUpdate.getObject();
                    this.presenterLogin.dialogUpdate(versaoApp);
                } else {
                    Login login = (Login) treatmentObtarixUpdate.getObject();
                    // When isPermissionAlarm() is true, the alarm-setting dialog comes before
                    // access and receives the typed credentials; otherwise acesso runs at once.
                    if (this.presenterLogin.getPresenterValidation().isPermissionAlarm()) {
                        this.presenterLogin.dialogSettingAlarm(login,
                                this._text_input_edit_text_login.getText().toString(),
                                this._text_input_edit_text_senha.getText().toString());
                    } else {
                        this.presenterLogin.acesso(login,
                                this._text_input_edit_text_login.getText().toString(),
                                this._text_input_edit_text_senha.getText().toString());
                    }
                }
                break;
            // Code 312 replays a click on the login button, so the whole chain of checks in
            // onClick runs again.
            case 312:
                this._app_compat_button_btn_login.performClick();
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Creates the login task with a non-cancelable progress notifier.
     */
    public LoginTask getAsyncTask(String atividade, String mensagem) {
        // The notifier is bound to this activity with the given title and message, and it cannot
        // be dismissed while the task runs.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, atividade, mensagem);
        progressBarAsyncNotifier.setCancelable(false);
        return new LoginTask(progressBarAsyncNotifier);
    }

    /**
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only two request codes are handled here: the store update flow and the permission
        // screen.
        if (requestCode == EnumRequestCode.UPDATE_PLAY_STORE.getValue()) {
            if (resultCode != RESULT_OK && resultCode != RESULT_CANCELED && resultCode != ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Toast.makeText(getActivity(), "Falha no fluxo de atualização! Código de resultado: ", Toast.LENGTH_LONG).show();
                Log.e("MainActivity", "Update flow failed! Result code: " + resultCode);
            }

            if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Toast.makeText(getActivity(), "Falha no fluxo de atualização! Código de resultado: " + resultCode, Toast.LENGTH_LONG).show();
                Log.e("MainActivity", "Update flow failed! Result code: " + resultCode);
            }

            if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                Toast.makeText(getActivity(), "Algum outro erro impediu o usuário de fornecer consentimento ou a atualização prosseguir" + resultCode, Toast.LENGTH_LONG).show();
            }
        } else if(requestCode == EnumRequestCode.PERMISSION.getValue()) {
            // Coming back from the permission request goes straight on to the background-location
            // permission step.
            this.getPresenterLogin().getPresenterValidation().permissionAccessBackgroundLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EnumRequestCode.PERMISSION.getValue();
    }

    /**
     * isGetPass only changes onSuccess. Every other callback acts the same whichever value is
     * passed.
     */
    public FingerPrintAuthHelper.Callback getAuthListener(boolean isGetPass) {
        return new FingerPrintAuthHelper.Callback() {
            @Override
            public void onSuccess(KeyValuePair<String, String> keyValuePair) {
                if(isGetPass) {
                    LoginObtarixActivity.this._text_input_edit_text_login.setText(keyValuePair.getKey());
                    LoginObtarixActivity.this._text_input_edit_text_senha.setText(keyValuePair.getValue());
                    // performClick goes through onClick, so credentials read by fingerprint face
                    // the same time, GPS and field checks as typed ones.
                    LoginObtarixActivity.this._app_compat_button_btn_login.performClick();
                }
            }

            @Override
            public void onCallBackNegative(Login login) {
                // Stores the preference as off before opening the next screen with the given
                // Login, then finishes so the login screen is left behind.
                LoginObtarixActivity.this.getSessionUser()
                    .saveKeyValue(EnumSessionUser.ATIVAR_BIOMETRIA.getEnumSessionUser(), false);

                LoginObtarixActivity.this.presenterLogin.startStructure(LoginObtarixActivity.this.getContext(), login);

                LoginObtarixActivity.this.finish();
            }

            @Override
            public void onEncrypt(Object o) {
                // Stores the preference as on. The object passed in must be a Login, or the cast
                // below fails.
                LoginObtarixActivity.this.getSessionUser()
                    .saveKeyValue(EnumSessionUser.ATIVAR_BIOMETRIA.getEnumSessionUser(), true);
                
                LoginObtarixActivity.this.presenterLogin.startStructure(LoginObtarixActivity.this.getContext(), (Login) o);

                LoginObtarixActivity.this.finish();
            }

            @Override
            public void onInfo(KeyValuePair<String, String> savedPass) {
            }

            @Override
            public void onFailure(String message) {
                // The message is shown as an error toast, and the screen stays open for a new
                // attempt.
                LoginObtarixActivity.this.presenterLogin.toast("Failed - " + message, TastyToast.ERROR);
            }

            @Override
            public void onHelp(int helpCode, String helpString) {
                LoginObtarixActivity.this.presenterLogin.toast("Help needed - " + helpString, TastyToast.WARNING);
            }
        };
    }

    @Override
    public void networkIntentReceiver(Context context, Intent intent) {
        // The network counts as working if either mobile or Wi-Fi is connected or connecting. A
        // null NetworkInfo, as on a device without that network type, counts as not working.
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        boolean isNetworkWorking = false;
        if ((mobNetInfo != null && mobNetInfo.isConnectedOrConnecting()) ||
                (wifiNetInfo != null && wifiNetInfo.isConnectedOrConnecting())) {
            isNetworkWorking = true;
        }

        // The adapter can be null, so the update is skipped then. Position 0 receives the success
        // or error signal icon.
        if(this.presenterLogin.getRecyclerViewAdapterLoginMenu() != null) {
            this.presenterLogin.getRecyclerViewAdapterLoginMenu().notifyItemListChanged(0, isNetworkWorking ?
                    R.drawable.ic_menu_login_signal_sucess :
                    R.drawable.ic_menu_login_signal_error);
        }
    }
}
