/*
 * Keeps the timeline screen's widgets, activity, adapter and logged-in user in mutable fields and
 * coordinates them. adapter() fills the RecyclerView with MinhaLinhaTempo items, hooks the
 * SearchView to the adapter's filter and calls setLoaded() on the EndScroll after each list
 * update. endScrollHttp() installs the EndScroll listener, whose load-more callback waits two
 * seconds and then starts the activity's ResultadosTask for the requested page. detail() opens a
 * dialog that lists MinhaLinhaTempoDetalhe rows.
 */
package br.com.obtarix.resultados.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.MinhaLinhaTempo;
import br.com.obtarix.db.MinhaLinhaTempoDetalhe;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterDetalhe;
import br.com.obtarix.resultados.view.adapter.TimeLineAdapter;
import br.com.obtarix.resultados.view.timeline.TimeLineActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.EndScroll;
import br.com.obtarix.util.view.OnLoadMoreListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Holds views handed over after construction. The expected order is view(),
 * setTimeLineActivity() and setUsuarioLogado(), then adapter().
 */
public class TimeLinePresenterImpl implements TimeLinePresenter {

    private Context _context;

    private Activity _activity;

    private SearchView _searchView;

    private RecyclerView _recyclerView;

    private CircleProgressView _circleProgressView;

    private SubFuncionalidade subFuncionalidade;

    /**
     * Holds the task most recently taken from the activity for a page request; it is overwritten
     * on each load-more.
     */
    private ResultadosTask task;

    /**
     * Created by endScrollHttp(), so it stays null until the first adapter() call builds the
     * adapter.
     */
    private EndScroll endScroll;

    private UtilPresenter presenterUtil;

    private TimeLineActivity timeLineActivity;

    private TimeLineAdapter timeLineAdapter;

    /**
     * Supplies the user id sent with each page request, so it must be set before the user can
     * scroll to the end.
     */
    private UsuarioLogado usuarioLogado;

    public TimeLinePresenterImpl(final Context _context, final Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public void view(final RecyclerView recyclerView, final CircleProgressView circleProgressView, final SearchView searchView) {
        this._recyclerView = recyclerView;
        this._circleProgressView = circleProgressView;
        this._searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public CircleProgressView getCircleProgressView() {
        return _circleProgressView;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {

        // Read from the activity's launch intent on the first call and cached, so later changes to
        // the intent are not picked up.
        if (subFuncionalidade == null) {
            subFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return subFuncionalidade;
    }

    @Override
    public void adapter(final List<MinhaLinhaTempo> linhaTempos) {
        // On the first call the RecyclerView is configured once and the load-more listener is
        // installed. A GridLayoutManager with span count 1 lays the items out as a single column.
        if (getAdapter() == null) {
            setAdapter(new TimeLineAdapter(this, linhaTempos));
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setAdapter(getAdapter());
            endScrollHttp();
        } else {
            // Later calls keep the same adapter and scroll listener, swap the list and redraw
            // every row.
            getAdapter().setItemList(linhaTempos);
            getAdapter().notifyDataSetChanged();
        }

        // The query listener is replaced on each call. Every text change runs the adapter's
        // filter, and returning false leaves the SearchView's default handling in place.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapter().getFilter().filter(s);
                return false;
            }
        });

        // Skipped only when endScrollHttp() has not yet created the EndScroll; otherwise
        // setLoaded() follows every list update, including the first.
        if (getEndScroll() != null) {
            getEndScroll().setLoaded();
        }
    }

    @Override
    public EndScroll getEndScroll() {
        return endScroll;
    }

    @Override
    public void setAdapter(TimeLineAdapter anAdapter) {
        this.timeLineAdapter = anAdapter;
    }

    @Override
    public void toast(String message, int messageStatus) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, messageStatus).show();
    }

    @Override
    public void endScrollHttp() {
        // Each call creates a new EndScroll and registers it on the RecyclerView; adapter() calls
        // this only when the adapter is first created.
        endScroll = new EndScroll();
        endScroll.onScrollListener(getRecyclerView());
        endScroll.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(final int pager) {
                // new Handler() binds to the calling thread's Looper, so the delayed request runs
                // on that thread. The page number from EndScroll is passed through unchanged.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {

                        // The task is taken from the activity on every page request rather than
                        // reusing the stored field.
                        task = getTimeLineActivity().getAsyncTask();
                        // usuarioLogado must be non-null by the time this runs, two seconds after
                        // the scroll event.
                        task.execute(41, usuarioLogado.getIdUsuario(), pager,
                                EnumTrueFalse.FALSE.isValue(), EnumTipoSubFuncionalidade.LINHA_DO_TEMPO.getType());
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void setTimeLineActivity(TimeLineActivity timeLineActivity) {
        this.timeLineActivity = timeLineActivity;
    }

    @Override
    public void detail(List<MinhaLinhaTempoDetalhe> minhaLinhaTempoDetalheList) {

        // Builds a titled dialog whose body is a vertical list of the given detail rows.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title("Detalhes");
        builder.adapter(new RecyclerViewAdapterDetalhe(minhaLinhaTempoDetalheList), new LinearLayoutManager(getContext()));
        builder.show();
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setPresenterUtil(final UtilPresenterImpl presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public TimeLineActivity getTimeLineActivity() {
        return timeLineActivity;
    }

    @Override
    public TimeLineAdapter getAdapter() {
        return timeLineAdapter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }
}
