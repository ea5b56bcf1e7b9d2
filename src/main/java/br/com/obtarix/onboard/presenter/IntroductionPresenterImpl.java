/*
 * Presenter behind the onboarding and splash screen, driving what happens at launch: first-run
 * flag, login versus home navigation, shift-time checks, app updates and the shift-ended flow. It
 * holds two activity references. The constructor's Activity serves the Play update check and the
 * alarm-permission dialog, while the IntroductionActivity given to setActivity serves the other
 * dialogs, the async tasks and finish. Before use, callers must inject the util, validation and
 * expediente presenters through their setters, and load the login through getLogin. A typical
 * end-of-shift path runs getUpdatePlaystore, which on "no update" opens dialogFinishTurn; that
 * dialog wipes every DAO through deleteDB and reruns the login task with the stored key and
 * password.
 */
package br.com.obtarix.onboard.presenter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.VersaoApp;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.model.task.LoginTask;
import br.com.obtarix.login.presenter.ValidationLoginPresenter;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.onboard.IntroductionActivity;
import br.com.obtarix.onboard.model.PreferenceManager;
import br.com.obtarix.tracker.model.receiver.TrackerAlarmReceiver;
import br.com.obtarix.turno.presenter.ExpedientePresenter;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.update.view.AppVerUpdaterActivity;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.Collection;
import java.util.Date;

import org.greenrobot.greendao.AbstractDao;

public class IntroductionPresenterImpl implements IntroductionPresenter {

    /**
     * Activity passed to the constructor; getActivity returns it, and it backs the Play update
     * flow and the alarm settings dialog.
     */
    private Activity _activity;
    private Context _context;
    /**
     * IntroductionActivity injected through setActivity; it stays null until then, and
     * getActivitty returns it for dialogs, intent extras, async tasks and finish.
     */
    private IntroductionActivity _activitty;
    private PreferenceManager manager;
    /**
     * Last task created by dialogFinishTurn or updateAPK; it is overwritten on each run.
     */
    private LoginTask task;
    /**
     * Cached login row, filled only by getLogin, which the turn checks, getDateFormat,
     * dialogFinishTurn and updateAPK read directly.
     */
    private Login login;
    private ValidationLoginPresenter presenterValidation;
    private UtilPresenter presenterUtil;

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public IntroductionActivity getActivitty() {
        return this._activitty;
    }

    @Override
    public void setActivity(IntroductionActivity activity) {
        this._activitty = activity;
    }

    private ExpedientePresenter presenterExpediente;

    public IntroductionPresenterImpl(Context context, Activity activity) {
        this._activity = activity;
        this._context = context;
        manager = new PreferenceManager(this._context);
    }

    @Override
    public boolean isFirst() {
        return this.manager.isFirst();
    }

    /**
     * Clears the first-run flag before opening the login screen, so isFirst reports false on later
     * launches.
     */
    @Override
    public void startLogin() {
        this.manager.setFirst(false);
        this._context.startActivity(new Intent(getContext(),LoginObtarixActivity.class));
    }

    @Override
    public PreferenceManager getPreferences() {
        return this.manager;
    }

    @Override
    public boolean isSincrtonizado() {
        return SessionUser.getInstance(getContext()).isSincrtonizado();
    }

    /**
     * Reads a boolean extra from the IntroductionActivity's intent, defaulting to false when
     * absent; setActivity must have run first.
     */
    @Override
    public boolean getTurnFinalized() {
        return getActivitty().getIntent().getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(),false);
    }

    /**
     * Returns true only when the current time is strictly after the login's shift start; at
     * exactly the start time compareTo is 0, so the result is false.
     */
    @Override
    public boolean isNewTurnAtive(Login login) {
        Date dateInc = getPresenterUtil().formatISO(login.getDataInicioExpediente());
        Date dateSys = getPresenterUtil().getDateTimeFormat();
        if( dateSys.compareTo(dateInc) > 0 )
            return true;
        else
            return false;
    }


    /**
     * Returns true only while the current time is strictly before the login's shift end, e.g. true
     * at 17:59 for an 18:00 end and false at 18:00.
     */
    @Override
    public boolean isNewTurnFinalized(Login login) {
        Date dateFim = getPresenterUtil().formatISO(login.getDataFimExpediente());
        Date dateSys = getPresenterUtil().getDateTimeFormat();
        if( dateSys.compareTo(dateFim) < 0 )
            return true;
        else
            return false;
    }


    /**
     * Same start comparison as isNewTurnAtive but against the cached field, so getLogin must have
     * been called before this.
     */
    @Override
    public boolean isTurnAtive() {
        Date dateInc = getPresenterUtil().formatISO(this.login.getDataInicioExpediente());
        Date dateSys = getPresenterUtil().getDateTimeFormat();
        if( dateSys.compareTo(dateInc) > 0 )
            return true;
        else
            return false;
    }

    /**
     * Same end comparison as isNewTurnFinalized, using the cached login: true while the clock is
     * still before the shift end.
     */
    @Override
    public boolean isTurnFinalized() {
        Date dateFim = getPresenterUtil().formatISO(this.login.getDataFimExpediente());
        Date dateSys = getPresenterUtil().getDateTimeFormat();
        if( dateSys.compareTo(dateFim) < 0 )
            return true;
        else
            return false;
    }

    @Override
    public void startHome() {
        this._context.startActivity(new Intent(getContext(),BottomNavigationActivity.class));
    }

    /**
     * Shows the end-of-shift prompt over the splash layout; the dialog is neither cancelable nor
     * auto-dismissed, so it stays until a handler closes the activity.
     */
    @Override
    public void dialogFinishTurn() {
        // Swaps in the splash layout so the blocking dialog has a plain background.
        getActivitty().setContentView(R.layout.layout_splash);
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(getActivitty());

        builder.title("Turno");
        builder.content("Turno finalizado, deseja atualizar os dados?");
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Sim");
        builder.negativeText("Não");
        builder.onPositive((MaterialDialog dialog, DialogAction which) -> {
            // When the validation presenter's isPermissionAlarm check is true, the alarm-settings
            // dialog is shown instead, and no data is wiped or reloaded.
            if (getPresenterValidation().isPermissionAlarm()) {
                dialogSettingAlarm();
            } else {
                // deleteDB returns true on failure, so a false result means every table was
                // cleared and a fresh login can reload the data.
                boolean isError = deleteDB();
                if (!isError) {
                    this.task = getActivitty().getAsyncTask("Login",
                            "Carregando dados...");
                    // Runs on the thread pool rather than AsyncTask's serial executor, passing 1
                    // as the first parameter followed by the stored key, password and util
                    // presenter.
                    this.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,Integer.valueOf(1),
                            this.login.getKey(),
                            this.login.getPassword(),getPresenterUtil());
                }else {
                    // On a failed wipe, the login screen opens with sync cleared before this
                    // activity closes and the error toast appears.
                    startLogin(false);
                    getActivitty().finish();
                    taost("Erro ao deletar dados, entre em contato com administrador.",TastyToast.ERROR);
                }
            }

        });

        // Declining skips the reload, marks the session unsynced and leaves for login.
        builder.onNegative((MaterialDialog dialog, DialogAction which) -> {
            startLogin(false);
            getActivitty().finish();
        });
        builder.show();
    }

    @Override
    public ValidationLoginPresenter getPresenterValidation() {
        return this.presenterValidation;
    }

    @Override
    public void taost(String message, Integer error) {
        TastyToast.makeText(getContext(),message,TastyToast.LENGTH_LONG,error).show();
    }

    /**
     * Generic closing dialog over the splash layout; its only button finishes the activity.
     */
    @Override
    public void dialog(String title, CharSequence message) {
        getActivitty().setContentView(R.layout.layout_splash);
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(getActivitty());

        builder.title(title);
        builder.content(message);
        builder.positiveText("Fechar");
        builder.onPositive((MaterialDialog dialog, DialogAction which) -> {
            getActivitty().finish();
        });
        builder.show();
    }

    /**
     * Builds the "shift not active" message: the heading, two line breaks, a bold start label with
     * the start hour, a line break, then a bold end label with the end hour, all passed in order
     * to contact. It needs a cached login.
     */
    @Override
    public CharSequence getDateFormat() {
        return getPresenterUtil().contact("Turno não está ativo",
                UtilPresenter.LINE,
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Início: ",Color.BLACK,Typeface.BOLD,null),
                getPresenterUtil().getHora(getPresenterUtil().formatISO(login.getDataInicioExpediente()).getTime()),
                UtilPresenter.LINE,
                getPresenterUtil().messageStyle("Término: ",Color.BLACK,Typeface.BOLD,null),
                getPresenterUtil().getHora(getPresenterUtil().formatISO(login.getDataFimExpediente()).getTime())
        );
    }



    @Override
    public void toast(String e, int type) {
        TastyToast.makeText(getContext(),e,TastyToast.LENGTH_LONG, type).show();
    }

    /**
     * Cancels the tracker alarm by building a PendingIntent equivalent to the one used for
     * scheduling; AlarmManager matches on the intent's target and request code 0, not on extras.
     */
    @Override
    public void cancelAlarmManager() {
        //cancela o alarme do rastreador.
        Intent intentReceiver = new Intent(getContext(), TrackerAlarmReceiver.class);
        intentReceiver.putExtra(EnumKeyExtra.LONG.getValues(),0);
        PendingIntent pendingIntentReceiver;
        //Feature API Level 31 (Android 12)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntentReceiver = PendingIntent.getBroadcast(getContext(), 0,
                    intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntentReceiver = PendingIntent.getBroadcast(getContext(), 0,
                    intentReceiver, 0);
        }
        AlarmManager alarmManager = (AlarmManager) getContext().getSystemService(Context.ALARM_SERVICE);
        // getSystemService may return null, in which case there is nothing to cancel.
        if(alarmManager != null){
            alarmManager.cancel(pendingIntentReceiver);
        }
    }

    /**
     * Starts the update task on AsyncTask's default serial executor, with 35 as the first
     * parameter, then the cached login and the util presenter.
     */
    @Override
    public void updateAPK() {
        this.task = getActivitty().getAsyncTask(_activity.getString(R.string.login_presenter_impl_atualizacao),_activity.getString(R.string.login_presenter_impl_carregando));
        this.task.execute(Integer.valueOf(35),this.login,getPresenterUtil());
    }

    /**
     * Modal prompt for a new version; the VersaoApp object travels as an intent extra to
     * AppVerUpdaterActivity.
     */
    @Override
    public void dialogUpdate(VersaoApp versaoAplicativo) {
        final Drawable icon = getPresenterUtil().getContextCompatDrawable(R.mipmap.ic_launcher);
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(getActivitty());
        builder.title(R.string.login_presenter_impl_new_version);
        builder.content(R.string.login_presenter_impl_content);

        builder.positiveText(R.string.login_presenter_impl_atualizar);
        builder.negativeText(R.string.login_presenter_impl_cancelar);
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.icon(icon);
        builder.maxIconSize(100);
        builder.onPositive((MaterialDialog dialog, DialogAction which) -> {
            Intent intent = new Intent(getActivitty(),AppVerUpdaterActivity.class);
            intent.putExtra(EnumKeyExtra.VERSAO_APP.getValues(),versaoAplicativo);
            getActivitty().startActivity(intent);
            // Marks the session unsynced before closing, so the next launch is seen as not
            // synchronized.
            setSincronizado(false);
            dialog.dismiss();
            finish();
        });

        // Cancelling keeps the current version: the dialog closes, login opens unsynced and the
        // intro activity finishes.
        builder.onNegative((MaterialDialog dialog, DialogAction which) -> {
            dialog.dismiss();
            startLogin(false);
            finish();
        });
        builder.show();
    }

    /**
     * Overload that stores the given sync flag in SessionUser before opening login; unlike
     * startLogin(), it leaves the first-run flag unchanged.
     */
    @Override
    public void startLogin(Boolean sincronizado) {
        setSincronizado(sincronizado);
        getContext().startActivity(new Intent(getContext(),LoginObtarixActivity.class));
    }

    @Override
    public void setSincronizado(Boolean sincronizado) {
        SessionUser.getInstance(getContext()).setSincronizado(sincronizado);
    }

    /**
     * Queries Google Play for an update, and the result arrives asynchronously through the success
     * listener. No failure listener is attached, so on failure neither the update flow nor the
     * shift dialog starts.
     */
    @Override
    public void getUpdatePlaystore() {
        // Creates an instance of the manager.
        AppUpdateManager appUpdateManager =  AppUpdateManagerFactory.create(getActivity());
        // Returns an intent object that you use to check for an update.
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
        // Checks whether the platform allows the specified type of update,
        // and current version staleness.
        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                // Starts an update only when one is available and Play allows the immediate,
                // full-screen type.
                if (appUpdateInfo.updateAvailability()
                        == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // Request the update.
                    try {
                        // Play hands its outcome back to the constructor's Activity through
                        // onActivityResult, under the UPDATE_PLAY_STORE request code.
                        appUpdateManager.startUpdateFlowForResult(
                                // Pass the intent that is returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                // Immediate update type.
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                getActivity(),
                                // Include a request code to later monitor this update request.
                                EnumRequestCode.UPDATE_PLAY_STORE.getValue());
                    } catch (IntentSender.SendIntentException e) {
                        // The checked send exception is rethrown unchecked, which crashes the app
                        // instead of going on silently.
                        throw new RuntimeException(e);
                    }
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE){
                    dialogFinishTurn();
                }
            }
        });
    }

    @Override
    public void setPresenterValidation(ValidationLoginPresenter presenter) {
        this.presenterValidation = presenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter util) {
        this.presenterUtil = util;
    }

    @Override
    public void setPresenterExpediente(ExpedientePresenter expediente) {
        this.presenterExpediente = expediente;
    }

    /**
     * Explains the exact-alarm permission and offers a path to its system settings page; "Sair"
     * merely closes the dialog.
     */
    @Override
    public void dialogSettingAlarm() {
        MaterialDialog.Builder builder =
                new MaterialDialog.Builder(getActivity());

        builder.title("Alarmes e lembretes");
        builder.content("Para garantir o uso eficaz dos recursos do sistema, o Obtarix " +
                "requer a permissão especial de acesso ao aplicativo “Alarmes & lembretes”");
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.negativeText("Sair");
        builder.onNegative((MaterialDialog dialog, DialogAction which) -> {
            dialog.dismiss();
        });
        builder.positiveText("Configurações");
        builder.onPositive((MaterialDialog dialog, DialogAction which) -> {
            // That settings action exists only from Android 12, so on older versions the button
            // just dismisses the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                Intent intent = new Intent();
                intent.setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                // The package URI opens the settings page for this app directly rather than the
                // whole app list.
                intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                getActivity().startActivity(intent);
            }
            dialog.dismiss();
        });
        MaterialDialog mD = builder.build();
        mD.show();
    }

    @Override
    public void finish() {
        getActivitty().finish();
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public ExpedientePresenter getPresenterExpediente() {
        return this.presenterExpediente;
    }


    /**
     * Lazily loads the login on first call and caches it, so a later change to the stored login is
     * not seen until the presenter is recreated.
     */
    @Override
    public Login getLogin() {
        if( this.login == null )
            this.login = Login.getLogin();

        return this.login;
    }

    /**
     * Clears every table in the shared DAO session. It returns true on error and false on success,
     * the reverse of a success flag.
     */
    @Override
    public boolean deleteDB() {
        DaoSession session = ObtarixApplication.getDaoSession();
        try{
            Collection<AbstractDao<?, ?>> allDaos = session.getAllDaos();
            for( AbstractDao < ?, ? > dao : allDaos ){
                // Null DAOs are skipped; the loop covers every DAO the session lists.
                if( dao != null )
                    dao.deleteAll();
            }
        }catch (SQLException e){
            return true;
        }

        return false;
    }

}
