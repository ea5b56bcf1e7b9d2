/*
 * Turns a broadcast carrying the custom alert action into a high-priority notification with sound,
 * lights and vibration, then starts an extra vibration through the presenter. onReceive creates a
 * UtilPresenterImpl and stores it in the presenter field before any getPresenter call. The
 * presenter then unpacks three byte-array extras into an alert, a login and a logged-in user. The
 * user's id becomes the channel id. On Android O and later a channel is created before posting; on
 * older versions sound and priority go on the builder. Any exception inside is logged and
 * swallowed.
 */
package br.com.obtarix.alert;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.legacy.content.WakefulBroadcastReceiver;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Alerta;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

public class AlertReceiver extends WakefulBroadcastReceiver {

    /**
     * Null until the first matching broadcast arrives; each matching broadcast replaces it, so
     * getPresenter returns null before then.
     */
    private UtilPresenter presenter;
    /**
     * Used as the notification id only in the pre-O branch, while the O branch posts with id 1;
     * posting again with the same id replaces the shown notification instead of adding another.
     */
    int NOTIFICATION_ID = 0;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent, a missing action or any other action falls through without logging or
        // posting anything.
        final String MY_ACTION = "br.com.obtarix.db.alerta";

        PendingIntent pendingIntent;
        NotificationManager notificationManager;

        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(MY_ACTION)) {

                try {

                    setUtilPresenter(new UtilPresenterImpl(context));

                    // If any of these three unpacks throws, the handler stops before a
                    // notification is built. The exception is logged by the catch below.
                    Alerta alerta = getPresenter().unpack(intent.getByteArrayExtra(EnumKeyExtra.ALERTA.getValues()), Alerta.CREATOR);
                    Login login = getPresenter().unpack(intent.getByteArrayExtra(EnumKeyExtra.LOGIN.getValues()), Login.CREATOR);
                    UsuarioLogado usuarioLogado = getPresenter().unpack(intent.getByteArrayExtra(EnumKeyExtra.USUARIO_LOGADO.getValues()), UsuarioLogado.CREATOR);

                    // The user id as text names the channel, so each user gets their own channel;
                    // id 42 gives channel "42". A null id throws here and ends in the catch.
                    String sourceString = usuarioLogado.getIdUsuario().toString();

                    // The default notification sound goes on the channel on O and later, and on
                    // the builder below O.
                    Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The id, name and description are all the user id string; IMPORTANCE_HIGH
                        // lets the notification appear as a heads-up alert.
                        NotificationChannel notificationChannel = new NotificationChannel(sourceString, sourceString, NotificationManager.IMPORTANCE_HIGH);
                        notificationChannel.setDescription(sourceString);
                        notificationChannel.setSound(soundUri, null);

                        // Request code 0 with FLAG_UPDATE_CURRENT means every alert shares one
                        // PendingIntent; tapping opens BottomNavigationActivity with no extras
                        // attached.
                        pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, BottomNavigationActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                            new Notification.Builder(context, sourceString).build();

                            // The channel id is read back from the manager after creation, which
                            // yields sourceString again.
                            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, notificationManager.getNotificationChannel(sourceString).getId());
                            notificationBuilder.setSmallIcon(R.mipmap.ic_alert_nn);
                            notificationBuilder.setContentTitle(alerta.getTitulo());
                            notificationBuilder.setContentText(alerta.getDescricao());
                            notificationBuilder.setSubText(alerta.getHora());
                            // The LED colour comes from login.primary(), blinking 500 ms on and
                            // 500 ms off.
                            notificationBuilder.setLights(login.primary(), 500, 500);
                            // The pattern alternates wait and vibrate: a 500 ms wait, then four
                            // 500 ms pulses separated by 500 ms pauses, ending on a pause.
                            notificationBuilder.setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500});
                            notificationBuilder.setStyle(new NotificationCompat.InboxStyle());
                            notificationBuilder.setContentIntent(pendingIntent);

                            notificationManager.notify(1, notificationBuilder.build());
                        }

                        // This runs even when no NotificationManager was obtained, passing 5000 to
                        // the presenter.
                        getPresenter().startVibrator(5000);

                    } else {

                        pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, BottomNavigationActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

                        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, sourceString);

                        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                        notificationBuilder.setSmallIcon(R.mipmap.ic_alert_nn);
                        notificationBuilder.setContentTitle(alerta.getTitulo());
                        notificationBuilder.setContentText(alerta.getDescricao());
                        notificationBuilder.setSubText(alerta.getHora());
                        // Auto-cancel is set only in this branch, so here the notification is
                        // dismissed when tapped.
                        notificationBuilder.setAutoCancel(true);
                        notificationBuilder.setSound(soundUri);
                        notificationBuilder.setLights(login.primary(), 500, 500);
                        notificationBuilder.setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500});
                        notificationBuilder.setStyle(new NotificationCompat.InboxStyle());
                        notificationBuilder.setContentIntent(pendingIntent);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
                        }

                        if (notificationManager != null) {
                            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
                        }

                        getPresenter().startVibrator(5000);

                    }

                } catch (Exception e) {
                    // The receiver returns normally after logging, so a malformed alert yields no
                    // notification and no crash.
                    Log.e("AlertReceiver", "Failed to handle alert broadcast", e);
                }
            }
        }
    }

    private void setUtilPresenter(UtilPresenterImpl utilPresenter) {
        this.presenter = utilPresenter;
    }

    /**
     * Returns whatever the last matching onReceive stored.
     */
    public UtilPresenter getPresenter() {
        return presenter;
    }
}
