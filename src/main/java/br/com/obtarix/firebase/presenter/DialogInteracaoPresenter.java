/*
 * Declares what the interaction dialog needs: its context and activity, the notification record
 * carried by the launching intent, and a utility helper.
 */
package br.com.obtarix.firebase.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface DialogInteracaoPresenter {

    Context getContext();
    Activity getActivity();
    HistoricoNotificacao getHistoricoNotificacao();
    UtilPresenter getUtilPresenter();
    void setPresenterUtil(UtilPresenter utilPresenter);

}
