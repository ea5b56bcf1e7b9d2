package br.com.obtarix.turno.presenter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import br.com.obtarix.db.Login;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.turno.model.NotificationTurnoReceiver;
import br.com.obtarix.turno.model.TurnoReceiver;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.Date;

/**
 * Sets two alarms for the stored login's shift: NotificationTurnoReceiver a while before the
 * end, and TurnoReceiver (which opens TurnoActivity) at the end. Both use request code 0, so
 * TurnoActivity.cancelAlarmManager finds them.
 */
public class ExpedientePresenterImpl implements ExpedientePresenter {

    /** How long before the shift end the reminder notification fires. */
    private static final long AVISO_MILLIS = 15 * 60 * 1000L;

    private final Context context;

    private final Activity activity;

    private UtilPresenter presenterUtil;

    public ExpedientePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.presenterUtil = new UtilPresenterImpl(context, activity);
    }

    @Override
    public void alarmeTurn() {
        Login login = SessionUser.getInstance(context).getLogin();
        // Without a stored login or shift end there is nothing to schedule.
        if (login == null || login.getDataFimExpediente() == null) return;

        Date fim = presenterUtil.formatISO(login.getDataFimExpediente());
        if (fim == null) return;

        long timeInMillis = fim.getTime();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) return;

        Intent turno = new Intent(context, TurnoReceiver.class);
        turno.putExtra(EnumKeyExtra.DATA_INICIO_EXPEDIENTE.getValues(), login.getDataInicioExpediente());
        turno.putExtra(EnumKeyExtra.DATA_FIM_EXPEDIENTE.getValues(), login.getDataFimExpediente());
        turno.putExtra(EnumKeyExtra.TIME_IN_MILLIS.getValues(), timeInMillis);
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent(turno));

        Intent aviso = new Intent(context, NotificationTurnoReceiver.class);
        aviso.putExtra(EnumKeyExtra.TIME_IN_MILLIS.getValues(), timeInMillis);
        alarmManager.set(AlarmManager.RTC_WAKEUP, Math.max(System.currentTimeMillis(), timeInMillis - AVISO_MILLIS), pendingIntent(aviso));
    }

    private PendingIntent pendingIntent(Intent intent) {
        // From API 31 a PendingIntent must declare mutability; UPDATE_CURRENT replaces the extras
        // of an alarm set before.
        if (android.os.Build.VERSION.SDK_INT >= 31)
            return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
