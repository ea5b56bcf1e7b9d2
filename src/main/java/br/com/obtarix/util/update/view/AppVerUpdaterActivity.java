/*
 * Shows download progress for an app update, then tries to install the downloaded APK. onCreate
 * binds the views, builds an UpdaterPresenterImpl linked to a UtilPresenterImpl, and immediately
 * starts an AsyncDownloadRequest for the URL in the VersaoApp from the launching intent. Progress
 * events update the bar and size labels; a failure shows a toast and closes the screen. On
 * success, the value returned by UtilPresenter.apk() chooses one of three paths: close the screen,
 * ask the user to allow installs from this app, or tell the user to contact support. The settings
 * round trip for the install permission returns through unknownAppLauncher.
 */
package br.com.obtarix.util.update.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.update.model.HttpCallback;
import br.com.obtarix.util.update.model.HttpClient;
import br.com.obtarix.util.update.model.UpdateErrors;
import br.com.obtarix.util.update.presenter.UpdaterPresenter;
import br.com.obtarix.util.update.presenter.UpdaterPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.thin.downloadmanager.DownloadRequest;

import java.io.File;

public class AppVerUpdaterActivity extends AppBaseObtarixActivity implements InitMVP {

    private UpdaterPresenter presenter;
    private UtilPresenter presenterUtil;
    private ProgressBar _progressBar;
    private TextView _progressSize;
    private TextView _progressSizeTotal;
    private TextView _status;
    /**
     * Kept so stop() can cancel the running download.
     */
    public HttpClient.AsyncDownloadRequest downloadRequest;
    /**
     * Stored on download success so onRetornoPermissao() can install it after the user comes back
     * from the unknown-sources settings screen.
     */
    public File apkParaInstalar;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED. The result code is ignored and the permission is checked again
     * in onRetornoPermissao().
     */
    ActivityResultLauncher<Intent> unknownAppLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                onRetornoPermissao();
            });

    /*
     * Network change
     * */
    private BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each connectivity broadcast for which isConnection() returns true cancels the active
            // download through stop().
            if (presenterUtil.isConnection()) {
                stop();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps below must keep their order: task() starts the download, which needs the views
        // bound in init() and the presenters built in load().
        super.onCreate(savedInstanceState);

        /*
         * View
         * */
        setContentView(R.layout.layout_update_apps);

        /*
         * Init elements layout
         * */
        init();

        /*
         * load operations
         * */
        load();

        /*
         * Execute Task
         * */
        task();
    }

    @Override
    public void init() {
        _progressBar = findViewById(R.id.layout_update_apps_progress);
        _progressSize = findViewById(R.id.layout_update_apps_size);
        _progressSizeTotal = findViewById(R.id.layout_update_apps_total_size);
        _status = findViewById(R.id.layout_noti_progress_state);
    }

    @Override
    public void load() {
        /*
         * Carga do presenter
         * */
        presenter = new UpdaterPresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());

        // Links the util presenter into the update presenter; onSuccess and the install dialog
        // reach apk() through presenter.getPresenterUtil().
        presenter.presenter(presenterUtil);

        super.windowStatusBarColor(Color.parseColor("#FF248A80"));
        super.toolbar("Atualização");
    }

    public UpdaterPresenter getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void task() {
        downloadUpdates();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (networkReceiver == null)
            registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering a receiver that was never registered throws IllegalArgumentException,
        // which is ignored. The field is cleared only when unregistering succeeds.
        if (networkReceiver != null) {
            try {
                unregisterReceiver(networkReceiver);
                networkReceiver = null;
            } catch (IllegalArgumentException e) {
            }
        }
    }

    /*
     * Stop Download
     * */
    private void stop() {

        // The outer request exists once downloadUpdates() has run, but its inner DownloadRequest
        // is null until execute() runs. The isCancelled() check keeps cancel() from being called
        // twice.
        if (downloadRequest != null && downloadRequest.get() != null) {
            if (!downloadRequest.get().isCancelled())
                downloadRequest.get().cancel();
        }
    }

    private void onRetornoPermissao() {
        // Below API 26 nothing happens, since the per-app permission to install packages only
        // exists from Android 8.0 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){    //API 26=
            boolean permitido = getActivity().getPackageManager().canRequestPackageInstalls();
            if (permitido){
                getPresenter().getPresenterUtil().apk(apkParaInstalar);
            } else {
                Toast.makeText(getActivity(), "Permissão necessária para atualizar o app", Toast.LENGTH_LONG).show();
            }
        }
    }
    /*
     * Download
     * */

    public void downloadUpdates() {
        // Requires the launching intent to carry a VersaoApp extra: its URL is the download source
        // and its name becomes the request message.
        downloadRequest = new HttpClient.AsyncDownloadRequest(this, presenterUtil, presenter.getVersaoApp().getUrl(), presenter.getVersaoApp().getNome(), "update-" + presenterUtil.getSimpleDateFormat() + ".apk", new HttpCallback<File>() {
            @Override
            public void onSuccess(File response) {
                // A null file leaves the screen open with no message.
                if (response != null) {
                    apkParaInstalar = response;
                    // The value of the pair returned by apk() picks the next step.
                    // ACTION_MANAGE_UNKNOWN_APP_SOURCES opens the permission dialog.
                    // REQUEST_INSTALL_PACKAGES or ACTION_INSTALL_PACKAGE opens the support dialog
                    // with that code. Any other value closes the screen.
                    KeyValuePair<Boolean, String> keyValuePair = presenter.getPresenterUtil().apk(response);
                    if (keyValuePair.getValue().equals("ACTION_MANAGE_UNKNOWN_APP_SOURCES")){
                        mostrarDialogSemPermissao(response);
                    } else if (keyValuePair.getValue().equals("REQUEST_INSTALL_PACKAGES")
                            || keyValuePair.getValue().equals("ACTION_INSTALL_PACKAGE")
                    ){
                        mostrarDialogContatoSuporte(response, keyValuePair.getValue());
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(UpdateErrors error) {
                if (error != null) {
                    switch (error) {
                        case NETWORK_NOT_AVAILABLE:
                            break;
                        case ERROR_DOWNLOADING_UPDATES:
                            break;
                        case ERROR_CHECKING_UPDATES:
                            break;
                        case JSON_FILE_IS_MISSING:
                            break;
                        case FILE_JSON_NO_DATA:
                            break;
                    }
                }
                // Every error, a null one included, ends with the same toast and closes the
                // screen.
                Toast.makeText(getActivity(), "Não foi possível baixar a atualização. Tente novamente.", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
                // Sizes are formatted by presenterUtil.formatFileSize(). The first label ends with
                // " / " so the two labels read as downloaded / total.
                _progressBar.setProgress(progress);
                _progressSize.setText(presenterUtil.formatFileSize(downloadedBytes) + " / ");
                _progressSizeTotal.setText(presenterUtil.formatFileSize(totalBytes));
            }
        });
        // Starts the transfer once the listener is in place; the callbacks above run later as the
        // download library reports status.
        downloadRequest.execute();
    }

    private void mostrarDialogContatoSuporte(File file, String code) {
        // The code shown is the value returned by apk(), so the user can quote it to support.
        String mensagem =
                "Não foi possível atualizar o aplicativo automaticamente.\n\n"
                        + "Para continuar utilizando a versão mais recente com todas as melhorias e correções, "
                        + "entre em contato com nosso suporte técnico.\n\n"
                        + "Informe que você precisa da atualização do aplicativo e você receberá as orientações de instalação de forma segura.\n\n"
                        + "Code:\n" + code;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title("Atualização necessária"); // Cabeçalho (opcional)
        builder.icon(getActivity().getDrawable(R.drawable.ic_warning_24dp));
        builder.content(mensagem); // Corpo da mensagem

        builder.positiveText("Entendi");
        // Confirming dismisses the dialog and closes the update screen.
        builder.onPositive((dialog, which) -> {
            dialog.dismiss();
            finish();
        });
        MaterialDialog dialogPermissao = builder.show();
        dialogPermissao.show();
    }
    private void mostrarDialogSemPermissao(File file) {
        String mensagem =
                "Para instalar a nova versão é necessário permitir a instalação de aplicativos.\n\n"
                        + "Passos:\n"
                        + "1) Toque em OK\n"
                        + "2) Ative: 'Permitir desta fonte'\n"
                        + "3) Volte e tente instalar novamente.";
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Permissão necessária"); // Cabeçalho (opcional)
        builder.content(mensagem); // Corpo da mensagem

        builder.positiveText("Ok");
        // From API 26 on, the APK is installed right away if this app may already request
        // installs. Otherwise the unknown-sources settings page for this package opens through
        // unknownAppLauncher, whose result comes back to onRetornoPermissao(). Below API 26 the
        // APK is installed directly.
        builder.onPositive((dialog, which) -> {
            /*
            * Dialog sem permissão continue (Permitir desta fonte)
            * */
            if (android.os.Build.VERSION.SDK_INT  >= Build.VERSION_CODES.O) {
                if (getActivity().getPackageManager().canRequestPackageInstalls()) {
                    presenter.getPresenterUtil().apk(file);
                } else {
                    // PEDIR PERMISSÃO PARA O USER
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getActivity().getPackageName()));
                    unknownAppLauncher.launch(intent);
                }
            } else {
                presenter.getPresenterUtil().apk(file);
            }
        });

        builder.show();
    }

}
