/*
 * Handles each incoming push by building a fresh presenter and mapping the message's data payload
 * into a HistoricoNotificacao. It stores that record, then calls one of three presenter actions by
 * alert type. The other overrides only delegate to the base service.
 */
package br.com.obtarix.firebase;

import android.content.Intent;
import android.content.pm.ApplicationInfo;

import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.firebase.presenter.FirebaseMessagingServicePresenter;
import br.com.obtarix.firebase.presenter.FirebaseMessagingServicePresenterImpl;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONObject;

public class ObtarixFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public ApplicationInfo getApplicationInfo () {
        return super.getApplicationInfo();
    }

    @Override
    protected Intent getStartCommandIntent(Intent intent) {
        return super.getStartCommandIntent(intent);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Each message gets its own presenter, and its helpers and message are set before anything
        // reads them.
        FirebaseMessagingServicePresenter presenter = new FirebaseMessagingServicePresenterImpl(this);
        presenter.setGoogleApiHelper(new GoogleApiHelper(getApplicationContext()));
        presenter.setPresenterUtil(new UtilPresenterImpl(this));
        presenter.setRemoteMessage(remoteMessage);

        try {
            Gson gson = new Gson();
            // The data map is turned into JSON text so Gson can map its keys onto
            // HistoricoNotificacao fields.
            JSONObject jsonObject = new JSONObject(presenter.getRemoteMessage().getData());

            HistoricoNotificacao historicoNotificacao = gson.fromJson(
                    jsonObject.toString(), HistoricoNotificacao.class
            );

            // When the payload has no data value, it is filled from the util presenter's
            // formatter.
            if(historicoNotificacao.getData() == null) {
                historicoNotificacao.setData(presenter.getPresenterUtil().getSimpleDateTimeFormatPTBR());
            }

            // The record is stored before dispatch, so it is saved whichever branch runs.
            historicoNotificacao.insert();
            presenter.setHistoricoNotificacao(historicoNotificacao);
            presenter.setEnumTipoNotificacao(historicoNotificacao.getTipoNotificacao());

            // Alert types other than these three cases cause no action, and any exception thrown
            // in the try block ends handling for this message without any further step.
            switch (presenter.getTipoAlerta()) {
                case INTERACAO : presenter.interacao(); break;
                case NOTIFICACAO : presenter.push(); break;
                case ALERTA : presenter.alerta(); break;
            }
        } catch (Exception e) {
        }
    }
}
