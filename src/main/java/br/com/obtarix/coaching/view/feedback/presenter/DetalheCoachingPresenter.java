/*
 * Contract for the coaching-detail screen's presenter. Getters expose the evaluation, subordinate,
 * coaching history, functional area and logged-user records, along with the Android context,
 * activity and helper. Setters inject those collaborators, and the remaining methods show dialogs
 * and toasts.
 */
package br.com.obtarix.coaching.view.feedback.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.coaching.view.feedback.view.DetalheCoachingActivity;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.HistoricoUltimoCoaching;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface DetalheCoachingPresenter {
    DetalheCoachingActivity getDetalheCoachingActivity();
    AvaliacaoRetorno getAvalicaoRetorno();
    Subordinado getSubordinado();
    HistoricoUltimoCoaching getHistoricoUltimoCoaching();
    AreaFuncionalidade getAreaFuncionalidade();
    UsuarioLogado getUsuarioLogado();
    Activity getActivity();
    Context getContext();
    UtilPresenter getPresenterUtil();

    void setSubordinado(Subordinado subordinado);
    void setPresenterUtil(UtilPresenter presenterUtil);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    /**
     * Registers the activity instance that the presenter later calls back into, for example to get
     * its task.
     */
    void setClass(DetalheCoachingActivity detalheCoachingActivity);

    void dialogInfoDetalheCoaching(String questionario, String resposta);
    void dialogDesempenhoDC(AvaliacaoRetorno avaliacaoRetorno);

    /**
     * enumTipoIdAssinatura is the indicator type value that selects which signature the dialog
     * reads, clears and stores.
     */
    void assinatura(String nomeDialog, Integer enumTipoIdAssinatura);

    void  toast(String texto, int status);
}
