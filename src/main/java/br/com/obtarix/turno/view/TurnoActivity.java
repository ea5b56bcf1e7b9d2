/*
 * Shows a blocking dialog asking the user to confirm that their shift ended, filled with the
 * start, end and scheduled finish times read from the launching intent's extras. "Sim" cancels the
 * tracking and shift-notification alarms, deletes files under the app's external files directory,
 * marks the session as not synced and restarts at IntroductionActivity in a fresh task. "Não"
 * first requires automatic time or SIM support, otherwise it kills the process. It then checks
 * whether the current time lies strictly between the start and end extras: if so it just finishes,
 * if not it shows a closing dialog that kills the process. init must run first because it creates
 * the presenter every other method relies on.
 */
package br.com.obtarix.turno.view;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.Process;

import br.com.obtarix.R;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.onboard.IntroductionActivity;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.tracker.model.receiver.TrackerAlarmReceiver;
import br.com.obtarix.turno.model.NotificationTurnoReceiver;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.Date;
import java.util.Objects;

public class TurnoActivity extends Activity implements InitMVP {


    /**
     * Assigned in init; the time checks and message formatting all dereference it, so calling them
     * before init throws a NullPointerException.
     */
    private UtilPresenter utilPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API level 26 alone gets an unspecified orientation; every other level is locked to
        // portrait.
        if (android.os.Build.VERSION.SDK_INT == 26)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // init builds the presenter and shows the dialog; load and task have empty bodies, so all
        // behaviour starts here.
        init();

        load();

        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Returns the outer activity so anonymous dialog callbacks can pass a Context, where a bare
     * this would be the callback object.
     */
    private TurnoActivity getActivity() {
        return TurnoActivity.this;
    }

    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    public UtilPresenter getUtilPresenter() {
        return this.utilPresenter;
    }

    @Override
    public void init() {

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(this);

        // Created before the message is built because every formatting and parsing step below goes
        // through it.
        setUtilPresenter(new UtilPresenterImpl(getActivity()));

        /*
         * MENSAGEM ALERT
         * */
        final long timeInMillis =
                getIntent().getLongExtra(EnumKeyExtra.TIME_IN_MILLIS.getValues(), 0);
        // The start and end extras are parsed from ISO and reduced to an hour string for display,
        // and the original ISO extras feed turno() when "Não" is pressed.
        final String dataInicioExpediente = this.getUtilPresenter().getHora(
                (this.getUtilPresenter().formatISO(getIntent().getStringExtra(EnumKeyExtra.DATA_INICIO_EXPEDIENTE.getValues())).getTime())
        );
        final String dataFimExpediente = this.getUtilPresenter().getHora(
                (this.getUtilPresenter().formatISO(getIntent().getStringExtra(EnumKeyExtra.DATA_FIM_EXPEDIENTE.getValues())).getTime())
        );

        // The message is concatenated from styled pieces with LINE separators; timeInMillis falls
        // back to 0 when its extra is absent, and that value is what gets formatted as the
        // scheduled end.
        final CharSequence mensagem = this.getUtilPresenter().contact(
                this.getUtilPresenter().contact("Tem certeza de que seu turno foi finalizado corretamente? "),
                UtilPresenter.LINE,
                UtilPresenter.LINE,

                this.getUtilPresenter().contact("Começou em: "),
                this.getUtilPresenter().messageStyle(dataInicioExpediente, Color.BLACK, 0, 1.0f),
                UtilPresenter.LINE,
                this.getUtilPresenter().contact("Encerrar em: "),
                this.getUtilPresenter().messageStyle(dataFimExpediente, Color.BLACK, 0, 1.0f),
                UtilPresenter.LINE,
                UtilPresenter.LINE,
                this.getUtilPresenter().contact("✅ Sim: Tudo certo!"),
                UtilPresenter.LINE,
                this.getUtilPresenter().contact("❌ Não: Entre em contato com o suporte para verificar."),
                UtilPresenter.LINE,
                UtilPresenter.LINE,

                this.getUtilPresenter().contact("Seu turno está programado para encerrar às "),
                this.getUtilPresenter().messageStyle(this.getUtilPresenter().getDateMillis(timeInMillis, "dd/MM/yyyy HH:mm:ss"), Color.BLACK, 0, 1.0f),
                this.getUtilPresenter().contact(" horas. \n⏳ Certifique-se de concluir todas as suas atividades a tempo."),
                UtilPresenter.LINE,
                UtilPresenter.LINE,
                this.getUtilPresenter().messageStyle("Obs. O horário do seu turno é referente ao horário do aplicativo. Certifique-se de acompanhar o tempo de acordo com a gestão. ", 0xFFcccccc, 0, 0.8f)
        );

        builder.title("Turno");
        builder.content(mensagem);
        // Not cancelable, so the user can only leave through Sim or Não.
        builder.cancelable(false);
        builder.positiveText("Sim");
        builder.btnSelector(R.drawable.selector_shape_green, DialogAction.POSITIVE);
        builder.positiveColor(Color.WHITE);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

                // Alarms are cancelled before files are deleted and the new task started, so no
                // alarm receiver fires against the cleared state.
                cancelAlarmManager();

                deleteDataBase();

                final Intent intent =
                        new Intent(TurnoActivity.this.getApplicationContext(), IntroductionActivity.class);

                intent.putExtra(
                        EnumKeyExtra.BOOLEAN.getValues(), true
                );

                /*FLAG_ACTIVITY_CLEAR_TOP: As atividades acima da atividade iniciada na pilha são encerradas.
                * FLAG_ACTIVITY_CLEAR_TASK: A atividade que está sendo iniciada se torna a nova raiz da tarefa e
                * todas as atividades que estavam anteriormente na tarefa serão concluídas.*/
                intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NEW_TASK
                );

                // Cleared before startActivity so the new task starts with the session flagged as
                // unsynced.
                SessionUser.getInstance(getActivity()).setSincronizado(false);

                startActivity(intent);
            }
        });
        builder.negativeColor(Color.BLACK);
        builder.btnSelector(R.drawable.selector_shape_white, DialogAction.NEGATIVE);
        builder.negativeText("Não");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {

                // isTimeAutomatic is true when either automatic time or SIM support holds; only
                // when both are false does this alert appear.
                if (!isTimeAutomatic()) {

                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

                    builder.cancelable(false);
                    // autoDismiss false keeps the dialog open until the handler dismisses it
                    // explicitly.
                    builder.autoDismiss(false);
                    builder.title("Alerta!");
                    builder.content(getString(R.string.bottom_navigation_activity_date_time));
                    builder.positiveText("Ok");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            dialog.dismiss();

                            // Ends the whole app process after the alert rather than returning to
                            // the confirmation dialog.
                            Process.killProcess(Process.myPid());
                        }
                    });

                    builder.show();

                } else if (!turno(getIntent().getStringExtra(EnumKeyExtra.DATA_INICIO_EXPEDIENTE.getValues()),
                        getIntent().getStringExtra(EnumKeyExtra.DATA_FIM_EXPEDIENTE.getValues()))) {

                    // Reached when turno returns false: the current time is outside the start/end
                    // window, or parsing the extras threw.
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

                    builder.title("Turno");
                    builder.content("Este turno não está ativo no momento. Verifique os horários.");
                    builder.cancelable(false);
                    builder.autoDismiss(false);
                    builder.positiveText("Fechar");
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();

                            finish();

                            Process.killProcess(Process.myPid());
                        }
                    });

                    builder.show();

                } else {

                    // Inside the window: only the dialog and activity close, and the alarms and
                    // files are left untouched.
                    dialog.dismiss();

                    finish();

                }
            }
        });

        builder.show();

    }

    @Override
    public void load() {
    }

    @Override
    public void task() {
    }

    /**
     * Rebuilds PendingIntents that match the scheduled ones (same receiver component, request code
     * 0) so AlarmManager.cancel can find them; Intent matching ignores extras. API 31 and above
     * requires a mutability flag, hence FLAG_IMMUTABLE.
     */
    public void cancelAlarmManager() {

        /* Cancel Alarme manager start on activity */
        PendingIntent trackingPI;

        final Intent intentAlarm = new Intent(this, TrackerAlarmReceiver.class);
        // This extra does not affect PendingIntent matching; with FLAG_UPDATE_CURRENT it replaces
        // the stored extras.
        intentAlarm.putExtra(EnumKeyExtra.LONG.getValues(), 0);

        if (android.os.Build.VERSION.SDK_INT >= 31) {
            trackingPI = PendingIntent.getBroadcast(
                    getActivity(),
                    0,
                    intentAlarm,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            trackingPI = PendingIntent.getBroadcast(
                    getActivity(),
                    0,
                    intentAlarm,
                    0
            );
        }

        final AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {

            /* Cancel Alarm */
            alarmManager.cancel(trackingPI);
        }

        // Cancelling the PendingIntent itself makes it unusable afterwards, not just unscheduled.
        trackingPI.cancel();

        PendingIntent notificationTime = null;

        if (android.os.Build.VERSION.SDK_INT >= 31) {
            notificationTime = PendingIntent.getBroadcast(
                    this,
                    0,
                    new Intent(this, NotificationTurnoReceiver.class),
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            notificationTime = PendingIntent.getBroadcast(
                    this,
                    0,
                    new Intent(this, NotificationTurnoReceiver.class),
                    0
            );
        }

        // Same system service as alarmManager, looked up again for the notification alarm.
        AlarmManager notificacaoTempoAtividade =
                (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (notificacaoTempoAtividade != null) {
            notificacaoTempoAtividade.cancel(notificationTime);
        }

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, so the channel with this id is deleted
        // only there.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            if (mNotificationManager != null) {
                mNotificationManager.deleteNotificationChannel("10001");
            }
        }

        cancelAllPreviousAlarm();
    }

    /**
     * FLAG_NO_CREATE makes getBroadcast return null when no matching PendingIntent exists, in
     * which case nothing is sent. Otherwise the tracker broadcast is sent once, and its completion
     * callback cancels every PendingIntent listed in the result intent's "previous" array.
     */
    void cancelAllPreviousAlarm() {
        PendingIntent previousAlarm =
                PendingIntent.getBroadcast(
                        this,
                        0,
                        new Intent(this, TrackerAlarmReceiver.class),

                        PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                );
        if (previousAlarm != null) {
            try {
                previousAlarm.send(
                        this,
                        0,
                        null,
                        new PendingIntent.OnFinished() {
                            @Override
                            public void onSendFinished(
                                    PendingIntent pendingIntent,
                                    Intent intent,
                                    int resultCode,
                                    String resultData,
                                    Bundle resultExtras
                            ) {
                                final Parcelable[] previous =
                                        intent.getParcelableArrayExtra("previous");
                                // requireNonNull throws if the result intent carries no "previous"
                                // array, so every broadcast result must include it.
                                for (Parcelable parcelable : Objects.requireNonNull(previous)) {
                                    ((PendingIntent) parcelable).cancel();
                                }
                            }
                        }, null
                );
                // Cancelled right after sending so the same PendingIntent cannot be fired again.
                previousAlarm.cancel();
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes each top-level entry of the external files directory; File.delete fails on non-empty
     * directories, so only files and empty directories go. Every exception is swallowed, including
     * the NullPointerException thrown when listFiles returns null.
     */
    private void deleteDataBase() {

        try {

            File dFile = getExternalFilesDir(null);

            if (dFile != null && dFile.listFiles().length > 0) {
                File[] files = dFile.listFiles();
                for (File file : files) {
                    file.delete();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * True only when system time is strictly after the start; a start of 08:00 checked at exactly
     * 08:00 compares as 0 and gives false.
     */
    public boolean isTurnAtive(String dataInicioExpediente) {

        final Date dateInc = this.getUtilPresenter().formatISO(dataInicioExpediente);

        final Date dateSys = this.getUtilPresenter().getDateTimeFormat();

        return dateSys.compareTo(dateInc) > 0;

    }

    /**
     * True only when system time is strictly before the end; checked at exactly the end time it
     * returns false.
     */
    public boolean isTurnFinalized(String dataFimExpediente) {

        final Date dateFim = this.getUtilPresenter().formatISO(dataFimExpediente);

        final Date dateSys = this.getUtilPresenter().getDateTimeFormat();

        return dateSys.compareTo(dateFim) < 0;

    }

    /**
     * Equivalent to isTimeAutomatic || isSimSupport, but both presenter calls always run.
     */
    public boolean isTimeAutomatic() {

        final boolean isTimeAutomatic = this.getUtilPresenter().isTimeAutomatic();

        final boolean isSimSupport = this.getUtilPresenter().isSimSupport();

        return isTimeAutomatic ? true : isSimSupport;

    }

    /**
     * Open-interval check combining the two comparisons above. With start 08:00 and end 17:00,
     * 12:00 gives true, while 08:00, 17:00 and 18:00 give false. Any exception, such as an
     * unparsable string, yields false.
     */
    public boolean turno(String dataInicioExpediente, String dataFimExpediente) {

        try {

            final Date dateTime = this.getUtilPresenter().getDateTimeFormat();

            final Date dateExpTurnAtive = this.getUtilPresenter().formatISO(dataInicioExpediente);

            final Date dateExpTurnFinalized = this.getUtilPresenter().formatISO(dataFimExpediente);

            boolean isTurnAtive = dateTime.compareTo(dateExpTurnAtive) > 0;

            boolean isTurnFinalized = dateTime.compareTo(dateExpTurnFinalized) < 0;

            return isTurnAtive && isTurnFinalized;

        } catch (Exception ignored) {

            return false;

        }

    }

}
