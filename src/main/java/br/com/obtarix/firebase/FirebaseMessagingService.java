/*
 * Takes each incoming Firebase data message, turns its key/value data into a HistoricoNotificacao,
 * calls insert() on it, then routes it to the presenter by alert type. A new presenter is built
 * per message and must get its helpers and the message first, because parsing reads the message
 * back from it and may use its util for a default date. Any exception ends handling silently.
 */
package br.com.obtarix.firebase;

import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.firebase.presenter.FirebaseMessagingServicePresenter;
import br.com.obtarix.firebase.presenter.FirebaseMessagingServicePresenterImpl;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.json.JSONObject;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        FirebaseMessagingServicePresenter presenter = new FirebaseMessagingServicePresenterImpl(this);

        presenter.setGoogleApiHelper(new GoogleApiHelper(getApplicationContext()));
        presenter.setPresenterUtil(new UtilPresenterImpl(this));
        presenter.setRemoteMessage(remoteMessage);

        try {

            // Wrapping the data map in a JSONObject yields a JSON string that Gson can map onto
            // the record's fields.
            HistoricoNotificacao historicoNotificacao = new Gson().fromJson(new JSONObject(
                    presenter.getRemoteMessage().getData()).toString(), HistoricoNotificacao.class);

            // A payload without a date gets a formatted date string from the util presenter
            // instead.
            if(historicoNotificacao.getData() == null)
                historicoNotificacao.setData(presenter.getPresenterUtil().getSimpleDateTimeFormatPTBR());

            // Insertion happens before dispatch, so the record stays saved even if the handler
            // below throws.
            historicoNotificacao.insert();

            presenter.setHistoricoNotificacao(historicoNotificacao);
            presenter.setEnumTipoNotificacao(historicoNotificacao.getTipoNotificacao());

            // A null alert type makes this switch throw, which the catch swallows.
            switch (presenter.getTipoAlerta()) {
                case ALERTA: presenter.alerta(); break;
                case INTERACAO: presenter.interacao(); break;
                case NOTIFICACAO: presenter.push(); break;
            }

        } catch (Exception e) {
            // Messages that cannot be parsed or handled are ignored
        }
    }
}
