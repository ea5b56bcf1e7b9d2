/*
 * Implements that contract by holding the context and activity passed in, and by reading the
 * notification type and record from the activity's launching intent on first request, caching each
 * one in a field.
 */
package br.com.obtarix.firebase.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

public class DialogAlertPresenterImpl implements DialogAlertPresenter {

    private Context _context;
    private Activity _activity;
    private Integer tipoNotificacao;
    private HistoricoNotificacao historicoNotificacao;
    private UtilPresenterImpl presenterUtil;

    public DialogAlertPresenterImpl(Context context,
                                    Activity activity) {
        _context = context;
        _activity = activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Integer getTipoNotificacao() {
        // Read lazily; a missing extra yields 0, which is then cached, so later calls never read
        // the intent again.
        if (tipoNotificacao == null)
            tipoNotificacao = this.getActivity().getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), 0);
        return tipoNotificacao;
    }

    @Override
    public HistoricoNotificacao getHistoricoNotificacao() {
        // A missing extra leaves the field null, so the intent is read again on each call until a
        // record is found.
        if (historicoNotificacao == null)
            historicoNotificacao =
                    (HistoricoNotificacao) this.getActivity().getIntent()
                            .getParcelableExtra(EnumKeyExtra.HISTORICO_NOTIFICACAO.getValues());
        return historicoNotificacao;
    }

    @Override
    public UtilPresenterImpl getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenterImpl presenterUtil) {
        this.presenterUtil = presenterUtil;
    }
}
