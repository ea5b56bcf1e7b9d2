/*
 * Builds and posts a high-importance notification saying when the shift ends, using the time in
 * the broadcast's TIME_IN_MILLIS extra. Tapping the notification opens IntroductionActivity and
 * removes it.
 */
package br.com.obtarix.turno.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import br.com.obtarix.R;
import br.com.obtarix.onboard.IntroductionActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reminds the user that the shift is about to end. The notification uses channel "10001", which
 * TurnoActivity.cancelAlarmManager deletes.
 */
public class NotificationTurnoReceiver extends BroadcastReceiver {

    public static final String CHANNEL_ID = "10001";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra gives 0, the epoch, which is then shown as that instant in local time.
        long timeInMillis = intent.getLongExtra(EnumKeyExtra.TIME_IN_MILLIS.getValues(), 0L);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;

        // Notification channels exist only from Android O. Creating one whose ID already exists
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Turno", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(context, IntroductionActivity.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // Formats the time as 24-hour local time, such as 18:30.
        String hora = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(timeInMillis));

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_alert_nn);
        builder.setContentTitle("Turno");
        builder.setContentText("Seu turno encerra às " + hora + ". Conclua suas atividades a tempo.");
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);

        // The ID 10001 is fixed, so a later reminder replaces an earlier one that is still
        // showing.
        notificationManager.notify(Integer.parseInt(CHANNEL_ID), builder.build());
    }
}
