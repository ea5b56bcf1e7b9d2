/*
 * Implements the interaction dialog contract by keeping the given context and activity, pulling
 * the notification record from the activity's intent once and then returning the cached copy.
 */
package br.com.obtarix.firebase.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

public class DialogInteracaoPresenterImpl implements DialogInteracaoPresenter {

    private Context context;
    private Activity activity;
    private UtilPresenter presenterUtil;
    private HistoricoNotificacao historicoNotificacao;

    public DialogInteracaoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public HistoricoNotificacao getHistoricoNotificacao() {
        // Same lazy rule as the alert presenter: a missing extra keeps the field null, and the
        // intent is read again on the next call.
        if (historicoNotificacao == null) {
            historicoNotificacao = this.getActivity().getIntent()
                    .getParcelableExtra(EnumKeyExtra.HISTORICO_NOTIFICACAO.getValues());
        }
        return historicoNotificacao;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }
    
}
