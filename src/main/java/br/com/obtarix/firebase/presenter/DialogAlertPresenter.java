/*
 * Declares the contract a notification alert dialog uses to reach its context, its activity, the
 * notification type and record carried by the launching intent, and a utility helper.
 */
package br.com.obtarix.firebase.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

public interface DialogAlertPresenter {

    Context getContext();
    Activity getActivity();
    Integer getTipoNotificacao();
    HistoricoNotificacao getHistoricoNotificacao();
    UtilPresenterImpl getPresenterUtil();
    void setPresenterUtil(UtilPresenterImpl utilPresenter);

}
