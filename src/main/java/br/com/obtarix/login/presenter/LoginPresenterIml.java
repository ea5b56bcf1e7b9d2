/*
 * Runs the login screen's logic: it starts the background login, update and password tasks, then
 * routes a logged-in user to terms acceptance, a first-login password change, a shift-hours
 * warning or the structure-loading screen. Biometric sign-in is decided from three inputs: the
 * session flag, the fingerprint presenter, and the credentials left in the form. The class also
 * builds the security, device-info, terms and update dialogs, plus the clickable link text. The
 * activity is set in the constructor, and every other collaborator arrives through a setter
 * afterwards. Utility calls go through the validation presenter, so setPresenterValidation must
 * run before any method that formats text, dates or dialogs.
 */
package br.com.obtarix.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.receiver.NetworkBottomReceiver;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.model.enums.EnumSessionUser;
import br.com.obtarix.login.model.task.LoginTask;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.login.view.VerificacaoStatusRedeActivity;
import br.com.obtarix.login.view.adapter.RecyclerViewAdapterLoginHardware;
import br.com.obtarix.login.view.adapter.RecyclerViewAdapterLoginMenu;
import br.com.obtarix.login.view.adapter.RecyclerViewAdapterLoginSeguranca;
import br.com.obtarix.pedido.model.AdapterMenu;
import br.com.obtarix.perfil.view.view.HelpActivity;
import br.com.obtarix.structure.CarregamentoEstruturaActivity;
import br.com.obtarix.turno.presenter.ExpedientePresenter;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.file.presenter.FileAppPresenter;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.update.view.AppVerUpdaterActivity;
import br.com.obtarix.util.view.ViewTextActivity;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.webview.view.WebViewActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import static br.com.obtarix.util.presenter.UtilPresenter.LINE;

public class LoginPresenterIml implements LoginPresenter {

    /**
     * The activity serves as the Context for every dialog, intent and task created here, and it
     * also supplies the auth listener and the async task factory.
     */
    private LoginObtarixActivity _activity;

    private ExpedientePresenter presenterExpediente;

    private ValidationLoginPresenter presenterValidation;

    private FileAppPresenter presenterFileApp;

    /**
     * Loaded on the first getSessionUser call. Other code should read it through that getter,
     * because the field stays null until then.
     */
    private SessionUser sessionUser;

    /**
     * Assigned only by setEnabled. setButtonLoad dereferences it without a check, so setEnabled
     * must be called before any login completes.
     */
    private Button btn_login;

    /**
     * Only taskLogin stores its task here. The biometric, update, password and terms tasks are
     * kept local, so getTask returns the last task started by taskLogin, or null if none.
     */
    private LoginTask task;

    /**
     * Boxed so that null can mean "never set". getBiometria turns that null into true.
     */
    private Boolean isBiometria;

    private FingerPrintPresenter presenterFingerPrint;

    /**
     * Built and wired once by getAdapter, then returned unchanged on later calls.
     */
    private RecyclerViewAdapterLoginMenu recyclerViewAdapterLoginMenu;

    private NetworkBottomReceiver networkBottomReceiver;

    private GoogleApiHelper googleApiHelper;

    /**
     * Only the activity is stored here. Expediente, validation, file, fingerprint, receiver and
     * GPS helpers all stay null until their setters run.
     */
    public LoginPresenterIml( final LoginObtarixActivity _activity ) {
      this._activity = _activity;
    }

    @Override
    public LoginObtarixActivity getActivity() {
        return _activity;
    }

    @Override
    public void taskLogin( String login, String senha ) {
        // Both the task title and its loading message come from string resources. The task object
        // is kept so the activity can reach it later through getTask.
        task = getActivity().getAsyncTask( _activity.getString( R.string.login_presenter_impl_login ), _activity.getString( R.string.login_presenter_impl_carregando ) );
        // Uses the thread-pool executor, so this task can run alongside other AsyncTasks. Plain
        // execute(), used in dialogSenha and dialogTermos, queues on the serial executor instead.
        // The parameters are the value 1, the login, the password and the shared UtilPresenter.
        task.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, 1, login, senha, getPresenterUtil() );
    }

    @Override
    public void startStructure( Context _context, Login login ) {
        Intent intent = new Intent( _context, CarregamentoEstruturaActivity.class );
        // The Login object travels as an extra under the EnumKeyExtra.LOGIN key. putExtra accepts
        // an object only when its type is Serializable or Parcelable.
        intent.putExtra( EnumKeyExtra.LOGIN.getValues(), login );
        _context.startActivity( intent );
    }

    @Override
    public ExpedientePresenter getPresenterExpediente() {
        return presenterExpediente;
    }

    @Override
    public FileAppPresenter getPresenterFile() {
        return presenterFileApp;
    }

    @Override
    public FingerPrintPresenter getFingerPrintPresenter() {
        return presenterFingerPrint;
    }

    @Override
    public void setPresenterFingerPrint( final FingerPrintPresenter fingerPrintPresenter ) {
        this.presenterFingerPrint = fingerPrintPresenter;
    }

    @Override
    public void acesso( final Login login, final String _login_text, final String _senha_text ) {
        // Entry needs both checks to be true. Example: with a shift from 08:00 to 17:00, at 12:00
        // both checks pass; at 18:00 isTurnFinalized is false, so the user only sees the
        // shift-hours dialog.
        boolean isTurnAtive = isTurnAtive( login );
        boolean isTurnFinalized = isTurnFinalized( login );

        if ( isTurnAtive && isTurnFinalized ) {
            // The checks run in a fixed order: unaccepted terms first, then the first-login
            // password change, then normal entry. Both dialogs return without starting the
            // structure screen.
            if ( !login.getIsAceiteTermos() ) {
                dialogTermos( login );
            } else if ( login.getPrimeiroLogin() ) {
                dialogSenha( login );
            } else {

                // Schedules the shift alarms before entering, which requires
                // setPresenterExpediente to have run.
                turno();

                getSessionUser().manterLogin( _login_text );

                // The flag defaults to false when it was never saved. The cast assumes that
                // whatever is stored under that key is a Boolean.
                final boolean _isCheckBiometria = ( Boolean ) getSessionUser().getKeyValue( EnumSessionUser.ATIVAR_BIOMETRIA.getEnumSessionUser(), false );

                if ( _isCheckBiometria ) {

                    // These two locals are true when the field is empty. Enrollment is considered
                    // only when both fields were typed and biometric hardware is available;
                    // otherwise the user goes straight to the structure screen.
                    final boolean _login = _login_text.isEmpty();
                    final boolean _senha = _senha_text.isEmpty();
                    final boolean _isRegister = getFingerPrintPresenter().isLoginRegistered();
                    final boolean _isBiometric = getFingerPrintPresenter().checkForBiometrics();

                    if ( ( !_login && !_senha ) && _isBiometric ) {
                        // For a login with no fingerprint registration yet, enable stores the
                        // typed credentials behind biometric confirmation. The activity's listener
                        // then handles the result.
                        if ( !_isRegister ) {
                            getFingerPrintPresenter().enable( _login_text, _senha_text, new CancellationSignal( ), getActivity().getAuthListener( false ), login );
                        } else {

                            // getBiometria is true unless setBiometria(false) was called, so a
                            // registered login normally enters directly. With false, the typed
                            // credentials are saved again through savePassword.
                            if ( getBiometria() ) {
                                startStructure( getActivity(), login );
                                // Finishing the activity removes the login screen from the back
                                // stack after the structure screen opens.
                                getActivity().finish();
                            } else {
                                if ( _isRegister ) {
                                    getFingerPrintPresenter().savePassword( _login_text, _senha_text, new CancellationSignal( ), getActivity().getAuthListener( false ), login );
                                } else {
                                    getFingerPrintPresenter().enable( _login_text, _senha_text, new CancellationSignal( ), getActivity().getAuthListener( false ), login );
                                }
                            }
                        }
                    } else {
                        startStructure( getActivity(), login );
                        getActivity().finish();
                    }
                } else {
                    startStructure( getActivity(), login );
                    getActivity().finish();
                }
            }
        } else {
            // Outside the shift window, the dialog shows the start and end hours that
            // getDateFormat builds from the same Login.
            dialog( getActivity().getString( R.string.login_activity_turno ), getDateFormat( login ) );
        }
        // Runs on every branch, dialogs included, so the login button is clickable again whatever
        // path was taken.
        setButtonLoad( true );
    }

    @Override
    public void dialogSettingAlarm( final Login login, final String _login, final String _senha ) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder( getActivity() );
        builder.title( "Alarmes e lembretes" );
        builder.content( "Para garantir o uso eficaz dos recursos do sistema, o Vertice requer a permissão especial de acesso ao aplicativo “Alarmes & lembretes”" );
        // The dialog cannot be cancelled and does not dismiss itself, so each button callback
        // closes it explicitly.
        builder.cancelable( false );
        builder.autoDismiss( false );
        builder.negativeText( "Sair" );
        builder.onNegative( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                dialog.dismiss();
            }
        } );

        builder.positiveText( "Configurações" );
        builder.onPositive( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {

                // ACTION_REQUEST_SCHEDULE_EXACT_ALARM exists only from Android 12 (S) onward. On
                // older versions this button just closes the dialog.
                if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ) {
                    Intent intent = new Intent();
                    intent.setAction( Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM );
                    // The package: URI points the settings screen at this app's own entry.
                    intent.setData( Uri.parse( "package:" + getActivity().getPackageName() ) );
                    getActivity().startActivity( intent );
                }

                dialog.dismiss();
            }
        } );

        final MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }

    @Override
    public void setNetworkBottomReceiver( final NetworkBottomReceiver networkBottomReceiver ) {
        this.networkBottomReceiver = networkBottomReceiver;
    }

    @Override
    public void setGoogleApiHelper( final GoogleApiHelper googleApiHelper ) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void dialogSeguranca() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder( getActivity() );

        List<AdapterMenu> adapterMenuList = new ArrayList<>( );
        // Items carry ids 1 to 3. The biometric row is added only when the fingerprint presenter
        // reports hardware, so the list holds either two or three rows.
        adapterMenuList.add( new AdapterMenu( R.drawable.ic_protection_change_password, 1, "Mantenha-me conectado" ) );
        if ( getFingerPrintPresenter().checkForBiometrics() ) {
            adapterMenuList.add( new AdapterMenu( R.drawable.ic_fingerprint_black_24dp, 2, "Ativar biometria" ) );
        }
        adapterMenuList.add( new AdapterMenu( R.drawable.ic_phone_android_black_24dp, 3, "Esqueceu a senha?" ));

        RecyclerViewAdapterLoginSeguranca recyclerViewAdapterLoginSeguranca = new RecyclerViewAdapterLoginSeguranca( adapterMenuList );
        recyclerViewAdapterLoginSeguranca.setOnItemSelection( new RecyclerViewAdapterLoginSeguranca.OnItemSelection( ) {
            @Override
            public void onClickActionManterLogin( final AdapterMenu adapterMenu , final Boolean isChecked ) {
                // The toggle is saved at once, not when Ok is pressed.
                getSessionUser().checkManterConectado( isChecked );
            }

            @Override
            public void onClickActionBiometria( final AdapterMenu adapterMenu , final Boolean isChecked ) {
                 // This writes the same key that acesso and checkBiometria read, so the change
                 // affects the next login immediately.
                 getSessionUser().saveKeyValue( EnumSessionUser.ATIVAR_BIOMETRIA.getEnumSessionUser(), isChecked );
            }

            @Override
            public void onClickActionEsqueceuSenha( final AdapterMenu adapterMenu ) {

                try {
                    // Opens the page through a chooser. When no app can handle the intent, nothing
                    // happens. Any exception is shown as an error toast instead of propagating.
                    Intent viewIntent= new Intent(Intent.ACTION_VIEW, Uri.parse("http://plataforma.empresa.example" ));
                    if (viewIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                        final Intent intent = Intent.createChooser(viewIntent, "Abrir com");
                        getActivity().startActivity(intent);
                    }
                } catch (Exception e) {
                    toast(e.getMessage(), TastyToast.ERROR);
                }

            }

            @Override
            public boolean getCheckedConectado() {
                // Supplies each switch's initial state from the session, so reopening the dialog
                // reflects saved choices.
                return getSessionUser().getIsCheckManterConectado();
            }

            @Override
            public boolean getCheckedBiometria() {
                return ( Boolean ) getSessionUser().getKeyValue( EnumSessionUser.ATIVAR_BIOMETRIA.getEnumSessionUser(), false );
            }
        } );

        builder.title( "Segurança" );
        builder.positiveText( "Ok");
        // The positive button keeps the default auto-dismiss, so Ok simply closes the dialog; the
        // toggles have already been saved.
        builder.adapter( recyclerViewAdapterLoginSeguranca, new LinearLayoutManager( getActivity() ) );
        final MaterialDialog materialDialog = builder.build();
        materialDialog.show();
    }

    @Override
    public void loginTaskBiometria( final String _login ) {
        // Uses the stored biometric login rather than the typed text. checkBiometria is the check
        // in this class that includes a null test for this stored login.
        final Login login = getSessionUser().getLoginBiometria();
        final LoginTask loginTask = getActivity().getAsyncTask( _activity.getString( R.string.login_presenter_impl_login ), _activity.getString( R.string.login_presenter_impl_carregando) );
        // Sent with the same leading value 1 and executor as taskLogin, but with the stored key
        // and password in place of the form fields.
        loginTask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, 1, login.getKey(), login.getPassword(), getPresenterUtil() );
    }

    @Override
    public void setBiometria( final boolean isBiometria ) {
        this.isBiometria = isBiometria;
    }

    @Override
    public Boolean getBiometria() {
        // Defaults to true, and the default is written into the field. A later setBiometria(false)
        // is therefore the only way to get false.
        if ( isBiometria == null ) {
            isBiometria = true;
        }
        return isBiometria;
    }

    @Override
    public Boolean checkBiometria( final String _login, final String _senha ) {
        // Despite its name, this local is true when the login field is NOT empty. The result is
        // true only when a login is typed and the password left blank, with hardware present, a
        // registration, the flag on and a stored login. Example: a typed login, an empty password
        // and every biometric setting enabled give true.
        final boolean _loginEmpty = ( !_login.isEmpty( ) );
        final boolean _isHasFingerprints = getFingerPrintPresenter().checkForBiometrics();
        final boolean _isLoginRegistered = getFingerPrintPresenter().isLoginRegistered();
        final boolean _isCheckBiometria = ( Boolean ) getSessionUser().getKeyValue( EnumSessionUser.ATIVAR_BIOMETRIA.getEnumSessionUser(), false );
        final Login login = getSessionUser().getLoginBiometria();

        return ( _loginEmpty && _isHasFingerprints && _isLoginRegistered && _isCheckBiometria && login != null && _senha.isEmpty( ) );
    }

    @Override
    public NetworkBottomReceiver getNetworkBottomReceiver() {
        return networkBottomReceiver;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public RecyclerViewAdapterLoginMenu getAdapter() {
        // Built only on the first call. Later calls return the same adapter with the same
        // listener.
        if ( getRecyclerViewAdapterLoginMenu() == null ) {
            List<AdapterMenu> menuList = new ArrayList<>();
            menuList.add( new AdapterMenu( R.drawable.ic_menu_login_signal_sucess, 1, "Internet" ) );
            menuList.add( new AdapterMenu( R.drawable.ic_menu_login_hardware, 2, "Dispositivo" ) );
            menuList.add( new AdapterMenu( R.drawable.ic_menu_login_help, 3, "Ajuda" ) );

            setRecyclerViewAdapterLoginMenu( new RecyclerViewAdapterLoginMenu( menuList ) );
            getRecyclerViewAdapterLoginMenu().setOnItemSelection( new RecyclerViewAdapterLoginMenu.OnItemSelection() {
                @Override
                public void onClickActionNetworking( AdapterMenu adapterMenu ) {
                    Intent intent = new Intent( getActivity(), VerificacaoStatusRedeActivity.class );
                    getActivity().startActivity( intent );
                }

                //region Hardware
                @Override
                public void onClickActionHardware( AdapterMenu adapterMenu ) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder( getActivity() );

                    List<KeyValuePair<Integer, String>> keyValuePairList = new ArrayList<>( );
                    keyValuePairList.add( new KeyValuePair<Integer, String>( 1, "Status de Armazenamento") );
                    keyValuePairList.add( new KeyValuePair<Integer, String>( 2, "Informações do Dispositivo") );
                    keyValuePairList.add( new KeyValuePair<Integer, String>( 3, "Status da Localização GPS - "));

                    RecyclerViewAdapterLoginHardware recyclerViewAdapterLoginHardware = new RecyclerViewAdapterLoginHardware( keyValuePairList );
                    recyclerViewAdapterLoginHardware.setOnItemSelection( new RecyclerViewAdapterLoginHardware.OnItemSelection() {

                        @Override
                        public CharSequence getStorage() {
                            // The storage pair holds the total in its key and the free space in
                            // its value, matching the labels below.
                            final KeyValuePair<Long, String> keyValuePairPackage = getPresenterUtil().getPackageSizeInfo();
                            final KeyValuePair<Long, Long> keyValuePairStorage = getPresenterUtil().getStorage();
                            // Used space is total minus free. Example: 64 GB total and 20 GB free
                            // give 44 GB used, which is then formatted for display.
                            final long bytesUsed = ( keyValuePairStorage.getKey() - keyValuePairStorage.getValue() );

                            return getPresenterUtil().contact( "Total: " + getPresenterUtil().formatFileSize( keyValuePairStorage.getKey() ) + LINE +
                                            "Disponível: " + getPresenterUtil().formatFileSize( keyValuePairStorage.getValue() ) + LINE +
                                            "Usado: " + getPresenterUtil().formatFileSize( bytesUsed ) + LINE +
                                            "Aplicativo Vertice: " + keyValuePairPackage.getValue()
                                    );
                        }

                        @Override
                        public String getDevice() {
                            // The styled pieces are joined and then converted with toString, which
                            // returns plain text; the colour and size spans do not survive.
                            return getPresenterUtil().contact( getPresenterUtil().messageStyle( getActivity().getString( R.string.menu_activity_info_app_marca_modelo ), Color.BLACK, 0, 1F ), getPresenterUtil().messageStyle( getPresenterUtil().getModelDevice(), null, null, null ),
                                    LINE, getPresenterUtil().messageStyle( getActivity().getString( R.string.menu_activity_info_app_bateria) , Color.BLACK, 0, 1F ), getPresenterUtil().messageStyle( getPresenterUtil().getBatteryManager(), null, null, null ), LINE ).toString();
                        }

                        @Override
                        public LatLng getCoordenadas() {
                            // When there is no location fix, this returns 0,0.
                            return getLatLong();
                        }

                        @Override
                        public String getGeocoder() {
                            // Only the address text is passed on. A geocoder failure yields an
                            // empty string here.
                            return getGeocoderAddress().getValue();
                        }

                    });
                    builder.adapter( recyclerViewAdapterLoginHardware, new LinearLayoutManager( getActivity()) );
                    builder.title( adapterMenu.getNome() );
                    builder.positiveText( "Ok");
                    final MaterialDialog materialDialog = builder.build();
                    materialDialog.show();

                }
                //endregion

                @Override
                public void onClickActionHelp( AdapterMenu adapterMenu ) {
                    Intent intent = new Intent( getActivity(), HelpActivity.class );
                    getActivity().startActivity( intent );
                }
            } );
        }
        return getRecyclerViewAdapterLoginMenu();
    }

    @Override
    public LatLng getLatLong() {
        // Without a location, 0,0 is returned, and that cannot be told apart from a real fix at
        // that point.
        if ( getGoogleApiHelper().getNLocation().getIsLocation() ) {
            return new LatLng( getGoogleApiHelper().getNLocation().getLocation().getLatitude(), getGoogleApiHelper().getNLocation().getLocation().getLongitude() );
        }
        return new LatLng( 0, 0 );
    }

    @Override
    public KeyValuePair<LatLng, String> getGeocoderAddress() {
        String address = "";
        try {
            Geocoder geocoder = new Geocoder( getActivity(), Locale.getDefault() );
            // Asks for at most one result. getLatLong is read on each call, so the coordinates
            // used here and the ones returned below can differ if the location changes in between.
            // Geocoder.getFromLocation performs a blocking lookup.
            List<Address> addresses = geocoder.getFromLocation( getLatLong().latitude, getLatLong().longitude, 1 );
            if ( addresses != null && !addresses.isEmpty() ) {
                // With a maximum of one result, the loop runs once with i equal to 0 and reads the
                // first address line.
                for ( int i = 0; i < addresses.size(); i++ ) {
                    address = addresses.get( i ).getAddressLine( i );
                }
            }

            return new KeyValuePair<LatLng, String>( getLatLong(), address );
        } catch ( IOException e ) {
            // On an IOException from the geocoder service, the coordinates are still returned,
            // with an empty address.
            return new KeyValuePair<LatLng, String>( getLatLong(), "" );
        }
    }

    @Override
    public SessionUser getSessionUser() {
        if ( sessionUser == null ) {
            // Fetched from the shared SessionUser instance on first use, then reused.
            sessionUser = SessionUser.getInstance( getActivity() );
        }
        return sessionUser;
    }

    @Override
    public void updateAPK( final Login login ) {
        final LoginTask loginTask = getActivity().getAsyncTask( _activity.getString( R.string.login_presenter_impl_atualizacao ), _activity.getString( R.string.login_presenter_impl_carregando) );
        // Runs on the thread pool with the leading value 35, followed by the Login and the
        // UtilPresenter. The task's title comes from the update string.
        loginTask.executeOnExecutor( AsyncTask.THREAD_POOL_EXECUTOR, 35, login, getPresenterUtil() );
    }

    @Override
    public void getUpdatePlaystore( final Login login, final String _text_login, final String _text_senha ) {
        // The Play in-app update query is asynchronous. Only a success listener is attached, so a
        // failed query leads to no further action and acesso is never called.
        final AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create( getActivity() );
        final Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener( new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess( final AppUpdateInfo appUpdateInfo ) {
                // The immediate update flow starts only when an update is available and the
                // immediate type is allowed. Its result returns to the activity under the
                // UPDATE_PLAY_STORE request code.
                if( ( appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ) && appUpdateInfo.isUpdateTypeAllowed( AppUpdateType.IMMEDIATE ) ){
                    try {
                        appUpdateManager.startUpdateFlowForResult( appUpdateInfo, AppUpdateType.IMMEDIATE, getActivity(), EnumRequestCode.UPDATE_PLAY_STORE.getValue() );
                    } catch ( IntentSender.SendIntentException e ) {
                        // A failure to send the update intent is rethrown unchecked, which
                        // propagates out of the listener.
                        throw new RuntimeException( e );
                    }
                } else if ( appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE ) {
                    acesso( login, _text_login, _text_senha );
                }
            }
        } );

    }

    @Override
    public void dialogUpdate( final VersaoApp versaoApp ) {
        // The dialog shows the launcher icon, capped in size by maxIconSize below.
        Drawable icon = getPresenterUtil().getContextCompatDrawable( R.mipmap.ic_launcher );

        MaterialDialog.Builder builder = new MaterialDialog.Builder( getActivity() );
        builder.title( R.string.login_presenter_impl_new_version );
        builder.content( R.string.login_presenter_impl_content );
        builder.positiveText( R.string.login_presenter_impl_atualizar );
        builder.negativeText( R.string.login_presenter_impl_cancelar );
        builder.icon( icon );
        builder.maxIconSize( 100 );
        builder.onPositive( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                Intent intent = new Intent( getActivity(), AppVerUpdaterActivity.class );
                // The VersaoApp travels to the updater screen as an extra. The positive button
                // keeps the default auto-dismiss behaviour.
                intent.putExtra( EnumKeyExtra.VERSAO_APP.getValues(), versaoApp );
                getActivity().startActivity( intent );
            }
        } );

        builder.onNegative( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                dialog.dismiss();
            }
        } );

        builder.show();

    }

    @Override
    public void turno() {
        // Delegates to the expediente presenter, which must have been set beforehand.
        presenterExpediente.alarmeTurn();
    }

    @Override
    public void dialog( final String title, final CharSequence description ) {
        presenterValidation.dialog( title, description );
    }

    @Override
    public boolean isTurnAtive( final Login login ) {
        // Compares the current time with the parsed shift start. compareTo greater than zero means
        // strictly after the start, so the exact start instant still counts as not started.
        Date dateExp = getPresenterUtil().formatISO( login.getDataInicioExpediente() );
        Date dateSys = getPresenterUtil().getDateTimeFormat();
        return dateSys.compareTo( dateExp ) > 0;
    }

    @Override
    public boolean isTurnFinalized( final Login login ) {
        Date dateExp = getPresenterUtil().formatISO( login.getDataFimExpediente() );
        Date dateSys = getPresenterUtil().getDateTimeFormat();
        // Strictly before the parsed shift end, so the exact end instant counts as finished.
        return dateSys.compareTo( dateExp ) < 0;
    }

    @Override
    public CharSequence getDateFormat( final Login login ) {
        // The message is built as: the active-shift text, a blank line, a black styled start label
        // with its hour, a line break, then a black styled end label with its hour. Both hours are
        // parsed from the same Login fields that the turn checks use.
        return getPresenterUtil().contact(
                getActivity().getString( R.string.login_activity_turno_ativo ), LINE, LINE,
                getPresenterUtil().messageStyle( getActivity().getString( R.string.login_activity_inicio ), Color.BLACK, 1, null ),
                getPresenterUtil().getHora( getPresenterUtil().formatISO( login.getDataInicioExpediente() ).getTime() ), LINE,
                getPresenterUtil().messageStyle( getActivity().getString( R.string.login_activity_termino ), Color.BLACK, 1, null ),
                getPresenterUtil().getHora( getPresenterUtil().formatISO( login.getDataFimExpediente() ).getTime() )
        );
    }

    @Override
    public void setEnabled( final AppCompatButton btn_login ) {
        this.btn_login = btn_login;
    }

    @Override
    public void setButtonLoad( final Boolean enable ) {
        // Both clickable and enabled are set together, so the button stops both taps and its
        // visual state in one call.
        this.btn_login.setClickable( enable );
        this.btn_login.setEnabled( enable );
    }

    @Override
    public void setPresenterValidation( final ValidationLoginPresenter validationLoginPresenter ) {
        this.presenterValidation = validationLoginPresenter;
    }

    @Override
    public LoginTask getTask() {
        return task;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        // The UtilPresenter is not held directly; it comes from the validation presenter each
        // time. For that reason, every utility call fails until setPresenterValidation has run.
        return presenterValidation.getPresenterUtil();
    }

    @Override
    public ValidationLoginPresenter getPresenterValidation() {
        return presenterValidation;
    }

    @Override
    public void setPresenterExpediente( final ExpedientePresenter expedientePresenter ) {
        this.presenterExpediente = expedientePresenter;
    }

    @Override
    public void setPresenterFile( final FileAppPresenter fileAppPresenter ) {
        this.presenterFileApp = fileAppPresenter;
    }

    //region ALTERAR SENHA
    @Override
    public void dialogSenha( final Login login ) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder( getActivity() );
        builder.title( R.string.login_activity_alterar_senha );
        // Inflates the three-field password layout without wrapping it in a scroll view.
        builder.customView( R.layout.dialog_alterar_senha, false );
        builder.positiveText( R.string.login_activity_alterar );
        builder.negativeText( R.string.login_activity_sair );
        builder.cancelable( false );
        builder.onNegative( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                dialog.dismiss();
            }
        } );
        // With auto-dismiss off, a failed validation keeps the dialog open with its field errors.
        // The dialog closes only after the task has been started.
        builder.autoDismiss( false );
        // The Login is stored as the dialog tag and read back in the positive callback.
        builder.tag( login );
        builder.onPositive( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {

                Login login = ( Login ) dialog.getTag();

                TextInputEditText textInputEditText_atual = ( TextInputEditText ) dialog.findViewById( R.id.dialog_alterar_senha_text_input_edit_text_senha_atual );
                TextInputEditText textInputEditText_nova = ( TextInputEditText ) dialog.findViewById( R.id.dialog_alterar_senha_text_input_edit_text_senha_nova );
                TextInputEditText textInputEditText_repetir = ( TextInputEditText ) dialog.findViewById( R.id.dialog_alterar_senha_text_input_edit_text_senha_repetir );

                // Continues only when emptyError reports that none of the three fields is blank.
                // The required-field message is passed in for blank fields.
                boolean isEmpty = getPresenterUtil().emptyError( getActivity().getString( R.string.login_activity_obrigatorio ), textInputEditText_atual, textInputEditText_nova, textInputEditText_repetir );

                if ( !isEmpty ) {
                    LoginTask loginTask = getActivity().getAsyncTask( getActivity().getString( R.string.login_presenter_impl_atualizacao ), getActivity().getString( R.string.login_presenter_impl_carregando ) );
                    // Runs on the serial executor with the leading value 257. It is followed by
                    // the Login and then the current, new and repeated passwords, in that order.
                    loginTask.execute( 257, login, textInputEditText_atual.getText().toString(), textInputEditText_nova.getText().toString(), textInputEditText_repetir.getText().toString() );
                    dialog.dismiss();
                }
            }
        } );

        final MaterialDialog materialDialog = builder.build();
        materialDialog.show();

    }
    //endregion

    @Override
    public void toast( final String mensagem, final int status ) {
        // Always shown with the long duration. The status parameter selects the TastyToast style,
        // for example TastyToast.ERROR.
        TastyToast.makeText( getActivity(), mensagem, TastyToast.LENGTH_LONG, status ).show();
    }

    @Override
    public void setTermoUso( final AppCompatTextView appCompatTextView ) {
        // The text joins two white plain segments at 0.9 size with two clickable spans, each of
        // which opens its own page in the web view screen.
        CharSequence charSequence = getPresenterUtil().contact(
                getPresenterUtil().messageStyle( "Eu aceito os ", Color.WHITE, 0, 0.9F ),
                getSpannableClick( "Termo e Condições", "Termo e Condições", "http://www.empresa.example" ),
                getPresenterUtil().messageStyle( " e o ", Color.WHITE, 0, 0.9F ),
                getSpannableClick( "Privacidade", "Aviso de Privacidade", "http://www.empresa.example" )
        );
        // The SPANNABLE buffer type keeps the spans, and LinkMovementMethod is what routes taps to
        // the ClickableSpans; without it the links would not respond.
        appCompatTextView.setText( charSequence, TextView.BufferType.SPANNABLE );
        appCompatTextView.setMovementMethod( LinkMovementMethod.getInstance() );
    }

    @Override
    public void setEsqueceuSenha( final AppCompatTextView appCompatTextView ) {
        // The shown text is the second argument, while the first becomes the toolbar title on tap.
        CharSequence charSequence = getPresenterUtil().contact(
                getSpannableClick( "Termo e Condições", "Esqueceu a senha?", "http://www.empresa.example" )
        );
        appCompatTextView.setText( charSequence, TextView.BufferType.SPANNABLE );
        appCompatTextView.setMovementMethod( LinkMovementMethod.getInstance() );
    }

    @Override
    public void dialogTermos( final Login login ) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder( getActivity() );
        // The terms titles become list items and the texts go into the tag. A HashMap's keySet and
        // values iterate in the same order while the map is unchanged, so a tapped item's position
        // finds its own text.
        final Map<String, String> termos = new HashMap<String, String>( );
        termos.put( getActivity().getString( R.string.login_activity_termos ), login.getTermo().getPoliticaPrivacidadeApp() );
        termos.put( getActivity().getString( R.string.termo_condicao ), login.getTermo().getTermosUsoApp() );
        builder.title( "Termos e Condições de Uso" );
        builder.content( "Deseja aceitar os Termos abaixo?\n\n" +
                "Ao aceitar você concorda com todos os Termos e Condições Gerais de Uso (“TERMOS”) abaixo. Por favor, leia os Termos e nossa Política de Privacidade." );
        builder.items( termos.keySet() );
        // The tag holds the map's values view, and onSelection indexes it by position.
        builder.tag( termos.values() );
        builder.cancelable( false );
        builder.autoDismiss( false );
        builder.negativeText( "Não" );
        builder.onNegative( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {
                dialog.dismiss();
            }
        } );

        builder.positiveText( "Sim" );
        builder.onPositive( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick( @NonNull MaterialDialog dialog, @NonNull DialogAction which ) {

                try {

                    JSONObject jsonObject = new JSONObject();
                    // The JSON carries the user id and the first two entries of getJsonArray. If
                    // fewer than two entries exist, get throws, the catch swallows the exception,
                    // no task is sent and the dialog still closes.
                    jsonObject.put( "IdUsuario", login.getIdUsuario() );
                    jsonObject.put( "ImeiPrimario", getPresenterUtil().getJsonArray().get( 0 ).toString() );
                    jsonObject.put( "ImeiSecundario", getPresenterUtil().getJsonArray().get( 1 ).toString() );

                    LoginTask loginTask = getActivity().getAsyncTask( getActivity().getString( R.string.login_activity_aguarde ), getActivity().getString( R.string.login_activity_enviando_dados ) );
                    // Runs on the serial executor with the leading value 312 and the JSON text.
                    loginTask.execute( 312, jsonObject.toString() );
                } catch ( Exception e ) {
                }
                dialog.dismiss();
            }
        } );

        builder.itemsCallback( new MaterialDialog.ListCallback() {
            @Override
            public void onSelection( final MaterialDialog dialog, final View itemView, final int position, final CharSequence text ) {
                Collection collection = ( Collection ) dialog.getTag();

                Intent intent = new Intent( getActivity(), ViewTextActivity.class );
                intent.putExtra( EnumKeyExtra.TITULO.getValues(), "Termos" );
                // The selected term's full text is passed as the message, with a fixed "Termos"
                // title.
                intent.putExtra( EnumKeyExtra.MENSAGEM.getValues(), ( String ) collection.toArray()[ position ] );
                getActivity().startActivity( intent );
            }
        } );

        builder.show();
    }

    @Override
    public CharSequence getSpannableClick( final String titulo, final String mensagem, final Object o ) {
        // Each styling span covers the whole text. RelativeSizeSpan(1F) leaves the size unchanged.
        SpannableString spannableString = new SpannableString( mensagem );
        spannableString.setSpan( new StyleSpan( Typeface.BOLD ), 0, spannableString.length(), 0 );
        spannableString.setSpan( new ForegroundColorSpan( Color.WHITE ), 0, spannableString.length(), 0 );
        spannableString.setSpan( new RelativeSizeSpan( 1F ), 0, spannableString.length(), 0 );
        spannableString.setSpan( new ClickableSpan() {
            @Override
            public void onClick( @NonNull View view ) {
                Intent intent = new Intent( getActivity(), WebViewActivity.class );
                // The target is cast to String. Every caller in this class passes a URL string.
                intent.putExtra( EnumKeyExtra.STRING.getValues(), ( String ) o );
                intent.putExtra( EnumKeyExtra.TOOLBAR.getValues(), titulo );
                // Pull-to-refresh and zoom are both switched on for the opened page.
                intent.putExtra( EnumKeyExtra.PULL_TO_REFRESH_VIEW.getValues(), EnumTrueFalse.TRUE.isValue() );
                intent.putExtra( EnumKeyExtra.ZOOM.getValues(), EnumTrueFalse.TRUE.isValue() );
                getActivity().startActivity( intent );
            }

            @Override
            public void updateDrawState( @NonNull TextPaint ds ) {
                super.updateDrawState( ds );
                // ClickableSpan's default state uses the link colour and an underline. Setting the
                // colour after super keeps the link white while the underline stays.
                ds.setColor( Color.WHITE );
            }
        }, mensagem.indexOf( mensagem ), mensagem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        return spannableString;
    }

    @Override
    public RecyclerViewAdapterLoginMenu getRecyclerViewAdapterLoginMenu() {
        return recyclerViewAdapterLoginMenu;
    }

    @Override
    public void setRecyclerViewAdapterLoginMenu( final RecyclerViewAdapterLoginMenu recyclerViewAdapterLoginMenu ) {
        // getAdapter relies on this field staying null until its first build.
        this.recyclerViewAdapterLoginMenu = recyclerViewAdapterLoginMenu;
    }

    @Override
    public CharSequence mDataHora() {
        // The message is built as: the date adjustment text, a blank line, the styled attention
        // label, then the automatic date and time instruction.
        return getPresenterUtil().contact( getActivity().getString( R.string.login_activity_ajuste_data ), LINE, LINE,
                getPresenterUtil().messageStyle( getActivity().getString( R.string.login_activity_atencao ) ),
                getActivity().getString( R.string.login_activity_data_hora_automatica )
        );
    }

    @Override
    public CharSequence mGPS() {
        // Follows the same layout as mDataHora, with the enable-GPS text, the attention label and
        // the GPS setup instruction.
        return getPresenterUtil().contact( getActivity().getString( R.string.login_activity_ative_gps ), LINE, LINE,
                getPresenterUtil().messageStyle( getActivity().getString( R.string.login_activity_atencao ) ),
                getActivity().getString( R.string.login_activity_configurar_gps )
        );
    }
}
