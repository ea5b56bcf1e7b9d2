/*
 * Drives the full-page news screen. The activity first hands over the NewsActivity, the user, the
 * login and a RecyclerView through the setters and view. adapter then lays the list out as a
 * horizontal pager that moves one item per fling and starts at the Noticia that opened the screen.
 * That Noticia is read lazily from the activity's intent and cached. see records a view by running
 * the activity's NewsTask with the VISUALIZACAO action.
 */
package br.com.obtarix.news.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.news.model.EnumAcaoNoticia;
import br.com.obtarix.news.model.NewsTask;
import br.com.obtarix.news.view.NewsActivity;
import br.com.obtarix.news.view.adapter.RecyclerViewAdapterNewsPage;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class NewsPagePresenterImpl implements NewsPagePresenter {

    /**
     * Set through setClass; see takes its task from here, so setClass must be called first.
     */
    private NewsActivity newsActivity;
    private Context context;
    private Activity activity;
    /**
     * Stays null until getNoticia first reads it from the activity intent, and is reused from then
     * on.
     */
    private Noticia noticia;
    private UsuarioLogado usuarioLogado;
    private Login login;
    private UtilPresenter presenterUtil;
    private RecyclerView recyclerView;

    public NewsPagePresenterImpl(Context context, Activity activity) {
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
    public void setClass(NewsActivity newsActivity) {
        this.newsActivity = newsActivity;
    }

    @Override
    public NewsActivity getNewsActivity() {
        return newsActivity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void view(RecyclerView view) {
        this.recyclerView = view;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void adapter(List<Noticia> list) {

        // Puts every item in one horizontal row. getRecyclerView must already be set through view,
        // or these calls have no view to work on.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);

        getRecyclerView().setHasFixedSize(true);
        getRecyclerView().setLayoutManager(linearLayoutManager);

        // Snap helper that moves at most one item per fling. With item 3 centred, a negative
        // velocity targets 2, and any other velocity, zero included, targets 4.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper() {
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                View centerView = findSnapView(layoutManager);
                // No item to centre on, so no snap target is reported.
                if (centerView == null)
                    return RecyclerView.NO_POSITION;

                int position = layoutManager.getPosition(centerView);
                int targetPosition = -1;
                if (layoutManager.canScrollHorizontally()) {
                    if (velocityX < 0) {
                        targetPosition = position - 1;
                    } else {
                        targetPosition = position + 1;
                    }
                }

                // Checked after the horizontal branch, so if both axes could scroll, the vertical
                // velocity decides the target.
                if (layoutManager.canScrollVertically()) {
                    if (velocityY < 0) {
                        targetPosition = position - 1;
                    } else {
                        targetPosition = position + 1;
                    }
                }

                final int firstItem = 0;
                final int lastItem = layoutManager.getItemCount() - 1;
                // Keeps the target inside the list. A backward fling from item 0 gives -1, which
                // is kept at 0; with 5 items, a forward fling from item 4 gives 5, which is kept
                // at 4.
                targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                return targetPosition;
            }
        };

        linearSnapHelper.attachToRecyclerView(getRecyclerView());

        // A new adapter is built on every call and gets this presenter through getPresenter.
        RecyclerViewAdapterNewsPage recyclerViewAdapterNewsPage = new RecyclerViewAdapterNewsPage(getPresenter(), list);
        getRecyclerView().setAdapter(recyclerViewAdapterNewsPage);

        // Passes the opening Noticia's getIdCodigo to setPosition, so the intent must carry a
        // Noticia before adapter runs.
        recyclerViewAdapterNewsPage.setPosition(getNoticia().getIdCodigo());

    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void see(Noticia noticia) {
        // Acts on the Noticia passed in, not the cached one. setClass and setUsuarioLogado must be
        // called beforehand.
        NewsTask newsTask = getNewsActivity().getTask();
        // 191: task code for registering a view
        newsTask.execute(191, EnumAcaoNoticia.VISUALIZACAO, getUsuarioLogado(), noticia);
    }

    @Override
    public void toast(String message, int type) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public NewsPagePresenter getPresenter() {
        // Returns this same instance, which adapter hands to RecyclerViewAdapterNewsPage.
        return this;
    }

    @Override
    public Noticia getNoticia() {

        if (noticia == null) {
            // Reads the extra under EnumKeyExtra.NOTICIA, the key NewsPresenterImpl.news writes
            // when it opens NewsActivity. Once a non-null value is cached, the intent is not read
            // again.
            noticia = (Noticia) getActivity().getIntent().getParcelableExtra(EnumKeyExtra.NOTICIA.getValues());
        }

        return noticia;
    }
}
