/*
 * Drives the location permission flow, casting its Context to Activity to request permissions and
 * reach fragments. permissionAccessBackgroundLocation is the entry point. Without fine location it
 * falls to onPermissionDisabled, which shows a bottom sheet whose action opens
 * PermissionRequestActivity. With fine location on Android 10 or later but no background access,
 * it shows a blocking dialog. That dialog's 'Conceder' button calls onPermissionGranted to request
 * background location, and its 'Sair' button calls onNeedPermission to show an explanation. One
 * bottom sheet instance kept in a field decides whether another sheet may be shown.
 */
package br.com.obtarix.util.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import br.com.obtarix.R;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class AccessPermissionPresenterImpl implements AccessPermissionPresenter {

    /**
     * Log tag used when the Context is not an Activity.
     */
    String TAG = "AccessPermissionPresenterImpl";
    private Context context;
    /**
     * Set by the first onPermissionDisabled that shows a sheet and never cleared here, so it stops
     * further sheets from this presenter unless reset through the setter.
     */
    private BottomSheetFragmentAcessPermission bottomSheetFragmentAcessPermission;

    public AccessPermissionPresenterImpl(Context context) {
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setBottomSheetFragmentAcessPermission(BottomSheetFragmentAcessPermission bottomSheetFragmentAcessPermission) {
        this.bottomSheetFragmentAcessPermission = bottomSheetFragmentAcessPermission;
    }

    public BottomSheetFragmentAcessPermission getBottomSheetFragmentAcessPermission() {
        return bottomSheetFragmentAcessPermission;
    }

    @Override
    public void permissionAccessBackgroundLocation() {
        // Fine location is checked first; background access is asked for only once foreground
        // access exists.
        if (ActivityCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // ACCESS_BACKGROUND_LOCATION is a separate runtime permission only from API 29 (Q);
            // below that, granted fine location ends the flow with nothing shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(this.getContext(), Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PermissionChecker.PERMISSION_GRANTED) {
                dialogAccessBackgroundLocation();
            }
        } else {
            onPermissionDisabled();
        }
    }

    /**
     * Each button dismisses the dialog itself because autoDismiss is turned off in getBuilder.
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
                onPermissionGranted();
            }
        });
        builder.negativeColor(Color.LTGRAY);
        // The second choice uses the neutral button, so its handler is registered with onNeutral.
        builder.neutralText("Sair");
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                onNeedPermission();
            }
        });
        MaterialDialog build = builder.build();
        build.show();
    }

    /**
     * Not cancelable, so a back press or an outside tap cannot close it and the user must pick a
     * button.
     */
    private MaterialDialog.Builder getBuilder() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title("Permissão de Localização em Tempo Integral");
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.content("Para oferecer a melhor experiência e garantir que nossos recursos funcionem corretamente, precisamos acessar sua localização mesmo quando você não estiver usando o aplicativo. " +
                "Isso nos permite \"fornecer atualizações em tempo real\", " +
                "\"melhorar a precisão de nossos serviços\"." +
                "\n\nSua privacidade é nossa prioridade. Seus dados de localização serão usados exclusivamente para \"melhorar os serviços\", \"enviar alertas importantes\", e protegidos de acordo com nossas políticas de privacidade.\n" +
                "\nPor favor, conceda permissão para acesso à sua localização o tempo todo nas configurações do dispositivo.");
        return builder;
    }

    @Override
    public void onPermissionGranted() {
        // Casts the Context to Activity, so a non-Activity Context throws ClassCastException here;
        // the answer arrives in that Activity's onRequestPermissionsResult under the
        // EnumRequestCode value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION},
                    EnumRequestCode.ACCESS_BACKGROUND_LOCATION.getValue());
        }
    }

    @Override
    public void onNeedPermission() {
        dialog("Alerta!", "Entendemos que você optou por não permitir o acesso à sua localização o tempo todo. No entanto, essa permissão é necessária para \"fornecer atualizações em tempo real\", \"melhorar a precisão do serviço\".\n" +
                "\nSem essa permissão, alguns recursos do aplicativo podem não funcionar corretamente ou oferecer a experiência completa que planejamos para você.\n" +
                "\nSe mudar de ideia, você pode ativar essa permissão a qualquer momento nas configurações do dispositivo.");
    }

    @Override
    public void onPermissionDisabled() {
        try {
            // A ClassCastException from this cast is caught below and only logged.
            Activity activity = (Activity) getContext();
            FragmentManager fragmentManager;
            if (activity instanceof FragmentActivity) {
                fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
                // Shows the sheet only when the activity has no fragments attached and this
                // presenter has not created one yet; otherwise nothing happens.
                if (fragmentManager.getFragments().isEmpty() && getBottomSheetFragmentAcessPermission() == null) {
                    setBottomSheetFragmentAcessPermission(BottomSheetFragmentAcessPermission.newInstance());
                    getBottomSheetFragmentAcessPermission().setOnStatusBottomSheet(new BottomSheetFragmentAcessPermission.OnStatusBottomSheet() {
                        @Override
                        public String onMessage() {
                            return "Para melhorar sua experiência e oferecer recursos personalizados, precisamos da sua permissão para acessar sua localização. Isso nos permitirá como \"fornecer direções precisas\", \"mostrar locais próximos\", \"oferecer recomendações relevantes\".";
                        }

                        @Override
                        public String onMessageAction() {
                            return "Habilitar Permissão de Localização";
                        }

                        @Override
                        public void onAction(BottomSheetFragmentAcessPermission bottomSheetFragmentAcessPermission) {
                            // Coarse and fine are always requested; background is added only on
                            // API 29 and later, where it exists.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                PermissionRequestActivity.start(getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}, "Permissão", "Para continuar, ative a permissão de localização nas Configurações.");
                            } else {
                                PermissionRequestActivity.start(getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, "Permissão", "Para continuar, ative a permissão de localização nas Configurações.");
                            }
                            // The sheet closes right after the request screen is launched.
                            bottomSheetFragmentAcessPermission.dismiss();
                        }
                    });
                    // Uses the fragment's own tag, which is null for a fragment not yet added.
                    getBottomSheetFragmentAcessPermission().show(fragmentManager, getBottomSheetFragmentAcessPermission().getTag());
                }
            }
        } catch (ClassCastException exception) {
            // The context is not an Activity
            Log.d(TAG, "Can't get the fragment manager with this");
        } catch (Exception e) {
            // Any other failure while building or showing the sheet falls back to a plain alert
            // with the same message.
            dialog("Alerta", "Para melhorar sua experiência e oferecer recursos personalizados, precisamos da sua permissão para acessar sua localização. Isso nos permitirá como \"fornecer direções precisas\", \"mostrar locais próximos\", \"oferecer recomendações relevantes\".");
        }
    }

    @Override
    public void dialog(String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.positiveText("Ok");
        builder.title(title);
        builder.content(content);
        builder.show();
    }
}
