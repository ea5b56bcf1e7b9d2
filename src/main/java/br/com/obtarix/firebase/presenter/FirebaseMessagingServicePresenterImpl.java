/*
 * Turns one received push message into app actions, depending on which method the messaging
 * service calls after filling in this presenter's state: remote message, notification type, stored
 * HistoricoNotificacao, UtilPresenter and GoogleApiHelper. push() builds a PushNotificationEvent
 * from the stored record and the message's data keys, then saves an unread Notificacao row, posts
 * the system notification and broadcasts RECEIVER_EVENT, in that order. alerta() and interacao()
 * share one dialog path. sendInfoApp() queues a Sincronismo record with device and app details for
 * a later upload.
 */
package br.com.obtarix.firebase.presenter;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Notificacao;
import br.com.obtarix.db.Sincronismo;
import br.com.obtarix.firebase.ObtarixFirebaseMessagingService;
import br.com.obtarix.firebase.model.NotificationBuilder;
import br.com.obtarix.firebase.model.PushNotificationEvent;
import br.com.obtarix.firebase.view.DialogAlertActivity;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTipoAlerta;
import br.com.obtarix.util.enums.EnumTipoNotificacao;
import br.com.obtarix.util.enums.EnumTipoSincronismo;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Handles one push message of ObtarixFirebaseMessagingService: NOTIFICACAO posts a system
 * notification, counts it on its area's tab and tells the open screens (RECEIVER_EVENT);
 * ALERTA and INTERACAO open DialogAlertActivity with the stored HistoricoNotificacao.
 */
public class FirebaseMessagingServicePresenterImpl implements FirebaseMessagingServicePresenter {

    /**
     * On Android O and later every notification goes to this channel; it is created again on each
     * send, which has no effect beyond updating the name of an existing channel with the same id.
     */
    private static final String CHANNEL_ID = "obtarix_push";

    private final ObtarixFirebaseMessagingService service;

    /**
     * These fields are set by the service before push(), alerta(), interacao() or sendInfoApp()
     * runs and are read back through the getters; nothing in this class resets them between
     * messages.
     */
    private RemoteMessage remoteMessage;

    private EnumTipoNotificacao enumTipoNotificacao;

    private HistoricoNotificacao historicoNotificacao;

    private UtilPresenter presenterUtil;

    private GoogleApiHelper googleApiHelper;

    public FirebaseMessagingServicePresenterImpl(ObtarixFirebaseMessagingService service) {
        this.service = service;
    }

    @Override
    public Context getContext() {
        return service;
    }

    @Override
    public ObtarixFirebaseMessagingService getService() {
        return service;
    }

    @Override
    public RemoteMessage getRemoteMessage() {
        return remoteMessage;
    }

    @Override
    public void setRemoteMessage(RemoteMessage remoteMessage) {
        this.remoteMessage = remoteMessage;
    }

    /**
     * Counts the message on its area's tab: one unread Notificacao row, read by the main screen's
     * badges.
     */
    @Override
    public void insertJson(PushNotificationEvent event) {
        // Each message gets its own row with quantidade 1; no existing row is updated.
        Notificacao notificacao = new Notificacao();
        notificacao.setArea(event.getIdArea());
        notificacao.setIsRead(false);
        notificacao.setTokenGroup(event.getTokenGroup());
        notificacao.setData(event.getDate());
        notificacao.setQuantidade(1);
        Login login = getSessionUser().getLogin();
        // Without a logged-in user the row is saved with no user id.
        if (login != null) notificacao.setIdUsuario(login.getIdUsuario());
        ObtarixApplication.getDaoSession().getNotificacaoDao().insert(notificacao);
    }

    /**
     * True while a screen of the app is in the foreground.
     */
    @Override
    public Boolean isRunningTasks() {
        // Scans the process list: true only when a process has exactly this package's name and
        // foreground importance; a missing service or a null list gives false.
        ActivityManager activityManager = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(getContext().getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void push() {
        // The row is inserted before the broadcast, so screens that reload their counts on
        // RECEIVER_EVENT already find the new message.
        PushNotificationEvent event = getEvent();
        insertJson(event);
        sendNotification(event);
        // The open main screen refreshes its badges and the news/chat lists.
        Intent intent = new Intent(RECEIVER_EVENT);
        // setPackage limits delivery to receivers inside this app.
        intent.setPackage(getContext().getPackageName());
        getContext().sendBroadcast(intent);
    }

    @Override
    public void interacao() {
        openDialog();
    }

    @Override
    public void alerta() {
        openDialog();
    }

    private void openDialog() {
        Intent intent = new Intent(getContext(), DialogAlertActivity.class);
        intent.putExtra(EnumKeyExtra.HISTORICO_NOTIFICACAO.getValues(), getHistoricoNotificacao());
        // When the record has no notification type id, the INTEGER extra is left out and the
        // dialog receives only the record.
        if (getHistoricoNotificacao().getIdTipoNotificacao() != null) {
            intent.putExtra(EnumKeyExtra.INTEGER.getValues(), getHistoricoNotificacao().getIdTipoNotificacao().intValue());
        }
        // Started from a service, so a new task is needed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    @Override
    public EnumTipoAlerta getTipoAlerta() throws JSONException {
        // The stored record's alert type wins; only when it has none is the ID_TIPO_ALERTA data
        // key parsed, e.g. no record and a data value of "3" gives types(3). A missing key raises
        // JSONException, and a non-numeric value raises NumberFormatException.
        Integer id = null;
        if (getHistoricoNotificacao() != null) id = getHistoricoNotificacao().getIdTipoAlerta();
        if (id == null && getRemoteMessage() != null) {
            String value = getRemoteMessage().getData().get(ID_TIPO_ALERTA);
            if (value == null) throw new JSONException("No " + ID_TIPO_ALERTA);
            id = Integer.valueOf(value);
        }
        return EnumTipoAlerta.types(id);
    }

    @Override
    public EnumTipoNotificacao getEnumTipoNotificacao() {
        return enumTipoNotificacao;
    }

    @Override
    public void setEnumTipoNotificacao(EnumTipoNotificacao enumTipoNotificacao) {
        this.enumTipoNotificacao = enumTipoNotificacao;
    }

    @Override
    public HistoricoNotificacao getHistoricoNotificacao() {
        return historicoNotificacao;
    }

    @Override
    public void setHistoricoNotificacao(HistoricoNotificacao notificacao) {
        this.historicoNotificacao = notificacao;
    }

    @Override
    public SessionUser getSessionUser() {
        return SessionUser.getInstance(getContext());
    }

    /**
     * Posts the system notification; a tap opens the main screen (on the chat when the message is a
     * chat one).
     */
    @Override
    public void sendNotification(PushNotificationEvent pushNotificationEvent) {
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // With no notification service nothing is posted and the method returns quietly.
        if (notificationManager == null) return;

        // Channels exist only from Android O; below it the builder's own settings, such as the
        // sound, apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Notificações", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(getContext(), BottomNavigationActivity.class);
        // With no notification type set, equals gives false and the main screen opens normally.
        intent.putExtra(EnumKeyExtra.NOTIFICATION.getValues(), EnumTipoNotificacao.CHAT.equals(getEnumTipoNotificacao()));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so the extras of the
        // latest notification replace earlier ones; FLAG_IMMUTABLE is required for PendingIntents
        // from Android 12.
        PendingIntent pendingIntent = PendingIntent.getActivity(getContext(), 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_alert_nn);
        builder.setContentTitle(pushNotificationEvent.getTitle());
        builder.setContentText(pushNotificationEvent.getMessage());
        builder.setAutoCancel(true);
        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        builder.setContentIntent(pendingIntent);

        // Every message uses the same NOTIFICATION_ID, so a new notification replaces the one
        // still shown instead of stacking.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * The fields of the message, from the stored HistoricoNotificacao and the data keys.
     */
    private PushNotificationEvent getEvent() {
        PushNotificationEvent event = new PushNotificationEvent();
        // Precedence: fields of the stored record come first, then data keys fill title, text and
        // area only where still null; the token group comes only from the data. Example: a record
        // with title "A" and no area, plus data with title "B" and area "7", gives title "A" and
        // area "7".
        Map<String, String> data = getRemoteMessage() != null ? getRemoteMessage().getData() : null;
        HistoricoNotificacao historico = getHistoricoNotificacao();
        if (historico != null) {
            event.setTitulo(historico.getTitulo());
            event.setMessage(historico.getDescricao());
            event.setImagem(historico.getImagem());
            event.setDate(historico.getData());
            // The area id is carried as text in the event.
            if (historico.getIdArea() != null) event.setIdArea(historico.getIdArea().toString());
        }
        if (data != null) {
            if (event.getTitle() == null) event.setTitulo(data.get(NotificationBuilder.KEY_TITLE));
            if (event.getMessage() == null) event.setMessage(data.get(NotificationBuilder.KEY_TEXT));
            if (event.getIdArea() == null) event.setIdArea(data.get(NotificationBuilder.KEY_ID_AREA));
            event.setTokenGroup(data.get(NotificationBuilder.KEY_FCM_TOKEN_GROUP));
        }
        return event;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenterImpl utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    /**
     * Asked by the server through a push: stores the device and app data as a sync record, which
     * the next send posts (InsertSincronismo).
     */
    @Override
    public void sendInfoApp() {
        // setPresenterUtil must have been called before this runs, since getPresenterUtil()
        // supplies the inclusion date and the app version.
        Login login = getSessionUser().getLogin();
        Sincronismo sincronismo = new Sincronismo();
        sincronismo.setAtivo(true);
        // The record is queued even without a login, then with no user id.
        sincronismo.setIdUsuario(login != null ? login.getIdUsuario() : null);
        sincronismo.setIdTipoSincronismo(EnumTipoSincronismo.LOGIN.getType());
        sincronismo.setStatus(EnumStatusAlteracao.NAO_ENVIADO.getType());
        sincronismo.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormatPTBR());
        sincronismo.setModelo(Build.MODEL);
        // The manufacturer is what gets stored as the device name.
        sincronismo.setNomeAparelho(Build.MANUFACTURER);
        sincronismo.setVersaoSOAparelho(Build.VERSION.RELEASE);
        sincronismo.setVersaoApp(getPresenterUtil().versionNameApp());
        sincronismo.insert();
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }
}
