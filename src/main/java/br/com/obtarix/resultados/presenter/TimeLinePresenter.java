/*
 * Declares the contract a timeline screen uses to hand its widgets, activity and logged-in user to
 * a presenter. The presenter then builds the list adapter, wires search filtering and
 * scroll-triggered paging, and shows toasts and a detail dialog. Implementations keep these screen
 * objects as state, so each getter returns null until its matching setter or view() has run.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.MinhaLinhaTempo;
import br.com.obtarix.db.MinhaLinhaTempoDetalhe;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.view.adapter.TimeLineAdapter;
import br.com.obtarix.resultados.view.timeline.TimeLineActivity;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.EndScroll;

import java.util.List;

/**
 * Contract between the timeline screen and its presenter. The view() and setTimeLineActivity()
 * methods attach screen objects after construction, so they must run before adapter() or any
 * load-more.
 */
public interface TimeLinePresenter {

    /**
     * Interface fields are implicitly public static final, so this is one shared constant for
     * every implementation.
     */
    Integer PAGER = 1;

    SubFuncionalidade getSubFuncionalidade();

    Context getContext();

    Activity getActivity();

    SearchView getSearchView();

    RecyclerView getRecyclerView();

    CircleProgressView getCircleProgressView();

    TimeLineAdapter getAdapter();

    void setAdapter(TimeLineAdapter anAdapter);

    void view(RecyclerView recyclerView, CircleProgressView circleProgressView, SearchView searchView);

    /**
     * In the shown implementation, the first call builds the adapter and later calls only swap its
     * item list.
     */
    void adapter(List<MinhaLinhaTempo> linhaTempos);

    void toast(String message, int messageStatus);

    void setTimeLineActivity(TimeLineActivity activity);

    void endScrollHttp();

    UtilPresenter getPresenterUtil();

    TimeLineActivity getTimeLineActivity();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    EndScroll getEndScroll();

    void setPresenterUtil(UtilPresenterImpl presenterUtil);

    void detail(List<MinhaLinhaTempoDetalhe> minhaLinhaTempoDetalheList);

}
