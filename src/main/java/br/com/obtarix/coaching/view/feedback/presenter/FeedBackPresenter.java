/*
 * Contract for the feedback screen's presenter. It offers accessors for the evaluation,
 * subordinate, logged user, functional area, drawable and Android context, plus list plumbing for
 * a RecyclerView and its return adapter. It also declares dialog, info, performance, chart,
 * signature and toast actions.
 */
package br.com.obtarix.coaching.view.feedback.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.coaching.view.feedback.view.FeedBackActivity;
import br.com.obtarix.coaching.view.feedback.view.adapter.RecyclerViewAdapterReturnAvaliacao;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.AvaliacaoRetornoDetalhado;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface FeedBackPresenter {
    FeedBackActivity getFeedBackActivity();
    Avaliacao getAvaliacao();
    Subordinado getSubordinado();
    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    Activity getActivity();
    Context getContext();
    Drawable getDrawable();
    AreaFuncionalidade getAreaFuncionalidade();
    RecyclerView getRecyclerView();
    RecyclerViewAdapterReturnAvaliacao getAdapter();
    UtilPresenter getPresenterUtil();

    void setPresenterUtil(UtilPresenter presenterUtil);
    /**
     * setAdapter, adapter and view together tie the detailed return rows, the adapter and the
     * RecyclerView that shows them.
     */
    void setAdapter(RecyclerViewAdapterReturnAvaliacao adapter);
    void setClass(FeedBackActivity feedBackActivity);

    /**
     * Receives the detailed evaluation return rows intended for the list.
     */
    void adapter( List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhadoList );
    void view( RecyclerView recyclerView );

    void dialog(AvaliacaoRetorno avaliacaoRetorno);

    void dialogInfo(String titulo, String objetivo);

    void dialogDesempenho(final AvaliacaoRetorno avaliacaoRetorno);

    /**
     * The chart target is passed as a plain Object, next to the evaluation return whose data it
     * shows.
     */
    void chart(Object object, AvaliacaoRetorno avaliacaoRetorno);

    /**
     * Same signature-dialog contract as the coaching-detail presenter: a dialog name and an
     * integer signature type.
     */
    void assinatura(String nomeDialog, Integer enumTipoIdAssinatura);

    void toast(String texto, int status);
}
