/*
 * Declares the presenter behind the messaging service: it holds the incoming RemoteMessage,
 * classifies it by notification and alert type, keeps the notification record and session user,
 * and sends notifications and app info. Utility and location helpers are injected through setters.
 */
package br.com.obtarix.firebase.presenter;

import android.content.Context;

import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.firebase.ObtarixFirebaseMessagingService;
import br.com.obtarix.firebase.model.PushNotificationEvent;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.util.enums.EnumTipoAlerta;
import br.com.obtarix.util.enums.EnumTipoNotificacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;

public interface FirebaseMessagingServicePresenter {

    /**
     * Action shared with FirebaseMessagingReceiver, whose intent filter matches this exact string;
     * changing one side alone stops delivery.
     */
    String RECEIVER_EVENT = "br.com.obtarix.firebase.presenter.RECEIVER_EVENT";
    String ID_TIPO_ALERTA = "IdTipoAlerta";
    int NOTIFICATION_ID = 0;

    Context getContext();
    ObtarixFirebaseMessagingService getService();
    RemoteMessage getRemoteMessage();
    void setRemoteMessage(RemoteMessage remoteMessage);
    void insertJson(PushNotificationEvent event);
    Boolean isRunningTasks();
    void push();
    void interacao();
    void alerta();
    /**
     * Declared to throw JSONException, so callers must handle the case where JSON parsing fails.
     */
    EnumTipoAlerta getTipoAlerta() throws JSONException;
    EnumTipoNotificacao getEnumTipoNotificacao();
    void setEnumTipoNotificacao(EnumTipoNotificacao enumTipoNotificacao);
    HistoricoNotificacao getHistoricoNotificacao();
    void setHistoricoNotificacao(HistoricoNotificacao notificacao);
    SessionUser getSessionUser();
    void sendNotification(PushNotificationEvent pushNotificationEvent);
    UtilPresenter getPresenterUtil();
    /**
     * The setter takes the concrete UtilPresenterImpl, while the getter exposes the UtilPresenter
     * interface.
     */
    void setPresenterUtil(UtilPresenterImpl utilPresenter);
    void sendInfoApp();
    GoogleApiHelper getGoogleApiHelper();
    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

}
