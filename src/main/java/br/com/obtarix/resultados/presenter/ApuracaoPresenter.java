/*
 * Contract for the presenter behind ApuracaoActivity. It exposes the hosting context and activity,
 * the SubFuncionalidade and AreaFuncionalidade, the logged user, the UtilPresenter, and the list's
 * RecyclerView and adapter. view() supplies the list, adapter() fills it with
 * DataStatusMetaApuracao items, and toast() and dialog() report messages.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.DataStatusMetaApuracao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterApuracao;
import br.com.obtarix.resultados.view.apuracao.ApuracaoActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface ApuracaoPresenter {

    Context getContext();

    Activity getActivity();

    SubFuncionalidade getSubFuncionalidade();

    AreaFuncionalidade getAreaFuncionalidade();

    UtilPresenter getPresenterUtil();

    UsuarioLogado getUsuarioLogado();

    RecyclerView getRecyclerView();

    ApuracaoActivity getApuracaoActivity();

    RecyclerViewAdapterApuracao getAdapter();

    void setAdapter(RecyclerViewAdapterApuracao adapter);

    void setPresenterUtil(UtilPresenter presenterUtil);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setClass(ApuracaoActivity apuracaoActivity);

    void toast(String text, Integer type);

    /**
     * clossActivity chooses whether confirming the dialog also finishes the activity.
     */
    void dialog(String msg, boolean clossActivity);

    void adapter(List<DataStatusMetaApuracao> lista);

    void view(RecyclerView rvApuracao);
}
