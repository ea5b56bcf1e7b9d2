/*
 * Backs the login validation screen by wrapping one Context/Activity pair and handing device
 * checks (automatic time, SIM, GPS) to a UtilPresenter built in the constructor. It also wipes the
 * local greenDAO database and shows MaterialDialog messages that switch to a WebView when the text
 * is HTML. The background-location flow runs through one shared AskPermissionListener.
 * permissionAccessBackgroundLocation installs it first, then either opens the explanatory dialog
 * or calls onPermissionDisabled directly. The dialog's buttons call back into that same listener,
 * so it must be set before dialogAccessBackgroundLocation runs.
 */
package br.com.obtarix.login.presenter;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.permission.PermissionRequestActivity;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class ValidationLoginPresenterImpl implements ValidationLoginPresenter {

    private UtilPresenter presenterUtil;
    private android.content.Context _context;
    private android.content.SharedPreferences sharedPreferences;
    private android.app.Activity _activity;
    /**
     * Stays null until permissionAccessBackgroundLocation sets it, and is replaced on each call.
     * The buttons of dialogAccessBackgroundLocation read it through getAskPermissionListener when
     * clicked, not when the dialog is built.
     */
    private AskPermissionListener askPermissionListener;
    public void setAskPermissionListener(AskPermissionListener askPermissionListener) {
        this.askPermissionListener = askPermissionListener;
    }
    public AskPermissionListener getAskPermissionListener() { return askPermissionListener; }

    public ValidationLoginPresenterImpl(android.content.Context _context, android.app.Activity _activity) {
        this._context = _context;
        this._activity = _activity;
        // Gets the same context and activity; every device check below (time, SIM, GPS, HTML
        // detection) goes through this one instance.
        presenterUtil = new UtilPresenterImpl(_context, _activity);
        // Loaded once here, so getSharedPreferences always returns the same default preferences
        // object.
        this.sharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(_context);
    }

    @Override
    public android.content.SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    @Override
    public android.content.Context getContext() {
        return _context;
    }

    @Override
    public android.app.Activity getActivity() {
        return _activity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /** Clears every table; returns true when the deletion failed. */
    @Override
    public boolean deleteDB() {

        // The session comes from the application, so all screens share the tables cleared here.
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        boolean exception = false;

        // Any exception, even one partway through the loop, sets the flag, so some tables may
        // already be empty when true is returned.
        try {

            Collection<AbstractDao<?, ?>> collections = daoSession.getAllDaos();

            for (AbstractDao<?, ?> collection : collections) {
                // Null entries in the DAO collection are skipped rather than failing the whole
                // wipe.
                if (collection != null) {
                    collection.deleteAll();
                }
            }
        } catch (Exception e) {
            exception = true;
        }

        return exception;
    }



    /** Returns false as soon as one of the given strings is empty. */
    @Override
    public boolean isEmpty(String... strings) {

        // Starts true, so a call with no arguments returns true. For ("a", "", "b"), the loop
        // stops at the second string and returns false. A null element throws NullPointerException
        // from isEmpty().
        boolean result = true;

        for (String string : strings) {

            if (string.isEmpty()) {
                result = false;
                break;
            }
        }

        return result;
    }

    @Override
    public void dialog(CharSequence title, CharSequence message) {

        com.afollestad.materialdialogs.MaterialDialog.Builder builder = new com.afollestad.materialdialogs.MaterialDialog.Builder(getContext());
        builder.positiveText("Ok");

        // In the HTML case the given title is ignored in favour of a fixed one, and the message is
        // rendered in the custom layout's WebView instead of as plain text.
        if (getPresenterUtil().isTagHtml(message.toString())) {

            builder.title("Registre-se na rede");
            builder.customView(R.layout.dialog_web_view_error, false);

            com.afollestad.materialdialogs.MaterialDialog dialog = builder.build();

            // The WebView is only loaded when the custom view exists. The dialog is shown either
            // way.
            if (dialog.getCustomView() != null) {

                WebView _webView = dialog.getCustomView().findViewById(R.id.dialog_web_view_error_web_view);
                _webView.getSettings().setDefaultTextEncodingName("utf-8");
                // A null encoding means the data is not base64. The charset in the MIME type plus
                // the default encoding keep accented characters intact.
                _webView.loadData(message.toString(), "text/html; charset=utf-8", null);
            }

            dialog.show();

        } else {

            builder.title(title);
            builder.content(message);
            builder.show();
        }
    }

    @Override
    public boolean isTimeAutomatic() {

        boolean isTimeAutomatic = getPresenterUtil().isTimeAutomatic();
        boolean isSimSupport = getPresenterUtil().isSimSupport();

        // Returns true if automatic time is on, or else if the SIM is supported. For example,
        // manual time with SIM support gives true; only both false gives false.
        return isTimeAutomatic ? true : isSimSupport ? true : false;
    }

    @Override
    public boolean isGPS() {
        return getPresenterUtil().isGPS();
    }

    @Override
    public boolean isGPSNetWorking() {
        return getPresenterUtil().isGPSNetwork();
    }

    /** Returns true when exact alarms still need to be allowed by the user. */
    @Override
    public boolean isPermissionAlarm() {

        android.app.AlarmManager alarmManager = (android.app.AlarmManager) getActivity().getSystemService(android.content.Context.ALARM_SERVICE);

        boolean needsPermission = false;

        // canScheduleExactAlarms exists only from API 31 (S). Below that, the short-circuit keeps
        // it from being called, and the result stays false.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S &&
                !alarmManager.canScheduleExactAlarms())
            needsPermission = true;

        return needsPermission;
    }

    @Override
    public void permission() {

        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.WAKE_LOCK);
        permissions.add(Manifest.permission.VIBRATE);
        permissions.add(Manifest.permission.RECEIVE_BOOT_COMPLETED);
        permissions.add(Manifest.permission.READ_PHONE_STATE);
        permissions.add(Manifest.permission.BLUETOOTH);
        permissions.add(Manifest.permission.CALL_PHONE);
        permissions.add(Manifest.permission.READ_CONTACTS);
        permissions.add(Manifest.permission.WRITE_CONTACTS);

        // The array is sized to the list, so toArray fills it in place. The eleven permissions go
        // to PermissionRequestActivity with the PERMISSION request code and a title and message.
        String array[] = new String[permissions.size()];
        PermissionRequestActivity.start(getActivity(), EnumRequestCode.PERMISSION.getValue(),
                permissions.toArray(array), "Permissões", "Libere as permissões");
    }

    @Override
    public void permissionAccessBackgroundLocation()
    {
        // Each listener method answers one path. onPermissionGranted comes from the "Conceder"
        // button, onNeedPermission from "Sair", and onPermissionDisabled is called below when fine
        // location is missing.
        setAskPermissionListener(new AskPermissionListener() {

            @Override
            public void onPermissionGranted() {
                // ACCESS_BACKGROUND_LOCATION exists only from Android Q (API 29). It is requested
                // with its own request code so the result can be told apart.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                            EnumRequestCode.ACCESS_BACKGROUND_LOCATION.getValue());
                }
            }

            @Override
            public void onNeedPermission() {
                dialog("Alerta!",  "Entendemos que você optou por não permitir o acesso à sua localização o tempo todo. No entanto," +
                        " essa permissão é necessária para \"" + "fornecer atualizações em tempo real" +
                        "\", \"" + "melhorar a precisão do serviço" + "\"." +
                        "\n\nSem essa permissão, alguns recursos do aplicativo podem não funcionar corretamente ou" +
                        " oferecer a experiência completa que planejamos para você.\n\nSe mudar de ideia, você pode " +
                        "ativar essa permissão a qualquer momento nas configurações do dispositivo.");
            }

            @Override
            public void onPermissionDisabled() {
                dialog("Alerta", "Para melhorar sua experiência e oferecer recursos personalizados, precisamos da sua permissão para acessar sua localização." +
                        " Isso nos permitirá como \"" + "fornecer direções precisas" +
                        "\", \"" + "mostrar locais próximos" + "\", \"" + "oferecer recomendações relevantes" +
                        "\".");
            }
        });

        // Background location is only asked for after fine location is granted. If fine location
        // is granted and background is already granted, or the device is below Q, nothing happens.
        if(ActivityCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q && ActivityCompat.
                    checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                dialogAccessBackgroundLocation();
            }
        } else {
            getAskPermissionListener().onPermissionDisabled();
        }
    }

    @Override
    public void dialogWeb(String title, TreatmentObtarix treatmentObtarix) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.positiveText("Ok");

        // Unlike dialog, the HTML case does not render the message itself. JavaScript and a wide
        // viewport are enabled for the page that is loaded instead.
        if (getPresenterUtil().isTagHtml(treatmentObtarix.getMensagem())) {

            builder.title("Registre-se na rede");
            builder.customView(R.layout.dialog_web_view_error, false);

            com.afollestad.materialdialogs.MaterialDialog dialog = builder.build();

            if (dialog.getCustomView() != null) {

                WebView webView = dialog.getCustomView().findViewById(R.id.dialog_web_view_error_web_view);

                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setUseWideViewPort(true);

                // Opens the page that answered the request instead of the returned HTML
                webView.loadUrl(treatmentObtarix.response.request().url().url().toString());
                // The client is attached after loadUrl has been called. Each link is reloaded
                // inside this WebView and returns true; if that throws, false leaves the URL to
                // the system.
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        try {
                            view.loadUrl(url);
                            return true;
                        } catch (Exception e) {
                            return false;
                        }
                    }
                });
            }

            dialog.show();

        } else {

            // The non-HTML path shows the caller's title with the message as plain content.
            builder.title(title);
            builder.content(treatmentObtarix.getMensagem());
            builder.show();
        }
    }

    /**
     * The builder from getBuilder neither cancels nor auto-dismisses, so each button callback
     * dismisses the dialog itself before notifying the listener.
     */
    private void dialogAccessBackgroundLocation() {

        MaterialDialog.Builder builder = getBuilder();
        builder.btnSelector(R.drawable.selector_shape_blue_radius, DialogAction.POSITIVE);
        builder.positiveColor(Color.WHITE);
        builder.positiveText("Conceder");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                getAskPermissionListener().onPermissionGranted();
            }
        });

        builder.negativeColor(Color.LTGRAY);
        // Leaving through "Sair" leads to onNeedPermission's explanation; nothing is requested.
        builder.neutralText("Sair");
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                getAskPermissionListener().onNeedPermission();
            }
        });

        MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }

    private MaterialDialog.Builder getBuilder() {

        // Built on the activity rather than the stored context. Back presses and outside taps
        // cannot close it, and buttons don't close it automatically, so a choice is forced.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Permissão de Localização em Tempo Integral");
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.content("Para oferecer a melhor experiência e garantir que nossos recursos funcionem corretamente," +
                " precisamos acessar sua localização mesmo quando você não estiver usando o aplicativo." +
                " Isso nos permite \"" + "fornecer atualizações em tempo real" +
                "\", \"" + "melhorar a precisão de nossos serviços" + "\"." +
                "\n\nSua privacidade é nossa prioridade. Seus dados de localização serão usados exclusivamente" +
                " para \"" + "melhorar os serviços" + "\", \"" + "enviar alertas importantes" +
                "\", e protegidos de acordo com nossas políticas de privacidade." +
                "\n\nPor favor, conceda permissão para acesso à sua localização o tempo todo nas configurações do dispositivo.");

        return builder;
    }

    /**
     * Holds the three outcomes of the background-location flow, as invoked from
     * permissionAccessBackgroundLocation and the dialog buttons.
     */
    public interface AskPermissionListener {
        void onPermissionGranted();
        void onNeedPermission();
        void onPermissionDisabled();
    }
}
