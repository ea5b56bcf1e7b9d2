/*
 * alarm() builds the broadcast PendingIntent for TrackerAlarmReceiver and registers it as a
 * repeating alarm. The first firing comes one interval after the call. Because a PendingIntent
 * equal to an earlier one replaces that earlier alarm in AlarmManager, calling alarm() again
 * reschedules the alarm rather than adding a second one.
 */
package br.com.obtarix.tracker.presenter;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import br.com.obtarix.tracker.model.receiver.TrackerAlarmReceiver;
import br.com.obtarix.util.enums.EnumKeyExtra;

/**
 * Starts the background tracker: a repeating alarm that fires TrackerAlarmReceiver. The
 * PendingIntent matches the one IntroductionPresenterImpl and TurnoActivity cancel (request code
 * 0, LONG extra 0).
 */
public class TrackerPresenterImpl {

    /** Interval between two stored positions. */
    public static final long INTERVALO = AlarmManager.INTERVAL_FIFTEEN_MINUTES;

    private final Context context;

    private final Activity activity;

    public TrackerPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void alarm() {
        Intent intentReceiver = new Intent(context, TrackerAlarmReceiver.class);
        intentReceiver.putExtra(EnumKeyExtra.LONG.getValues(), 0);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must declare its mutability, so the flag is added only
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intentReceiver,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, 0, intentReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // Elapsed-time based, so wall-clock changes do not shift it. WAKEUP lets it fire while
            // the device sleeps. Inexact lets the system batch firings around the fifteen-minute
            // interval.
            alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + INTERVALO, INTERVALO, pendingIntent);
        }
    }
}
