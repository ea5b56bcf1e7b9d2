/*
 * Drives the news list fragment. The fragment supplies its RecyclerView, the user and itself
 * through the setters. adapter then builds a single-column list on its first call and swaps the
 * data on later calls, with sharing wired to the fragment's NewsTask. For the item chosen through
 * setNoticia, news opens NewsActivity, and see and like run the task with the VISUALIZACAO or LIKE
 * action. dialog and toast are the feedback helpers.
 */
package br.com.obtarix.news.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.news.model.EnumAcaoNoticia;
import br.com.obtarix.news.model.NewsTask;
import br.com.obtarix.news.view.NewsActivity;
import br.com.obtarix.news.view.NewsFragment;
import br.com.obtarix.news.view.adapter.RecyclerAdapterNews;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

//classe responsável pelo presenter do news.

public class NewsPresenterImpl implements NewsPresenter {

    private Context _context;
    private Activity _activity;
    private RecyclerView _recyclerView;
    /**
     * Null until the first adapter call creates it; later calls reuse the same adapter.
     */
    private RecyclerAdapterNews adapter;
    /**
     * The selected item that news, see and like act on; it is set only through setNoticia.
     */
    private Noticia noticia;
    private UtilPresenter presenterUtil;
    private Login login;
    private UsuarioLogado usuarioLogado;
    private NewsFragment newsFragment;

    public NewsPresenterImpl(Context _context, Activity _activity){
        this._context = _context;
        this._activity = _activity;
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
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }



    @Override
    public void view(RecyclerView view) {
        this._recyclerView = view;
    }

    @Override
    public void adapter(final List<Noticia> list) {

        // The first call builds the adapter and wires the RecyclerView, which must already be set
        // through view. Later calls only replace the list and redraw every row.
        if (getAdapter() == null){

            setAdapter(new RecyclerAdapterNews(this, list));
            getRecyclerView().setHasFixedSize(true);
            // A span count of 1 gives a single-column list.
            getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 1));
            getRecyclerView().setAdapter(getAdapter());

        }else {

            getAdapter().setItemList(list);
            getAdapter().notifyDataSetChanged();


        }

        // Registered on every call, replacing any earlier listener. Selecting an item does
        // nothing, while sharing starts the fragment's task.
        getAdapter().setOnItemSelection(new RecyclerAdapterNews.OnItemSelection() {
            @Override
            public void onSelection(Object item) {

            }

            @Override
            public void onShare(Object item) {

                Noticia noticia = (Noticia) item;
                // The task runs on the shared thread pool, so a share need not wait behind other
                // tasks the way the plain execute calls in see and like do on the serial executor.
                NewsTask newsTask = getNewsFragment().getTask();
                // 375: task code for sharing
                newsTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 375, noticia);


            }
        });
    }

    @Override
    public void setAdapter(RecyclerAdapterNews adapterNews) {
        this.adapter = adapterNews;
    }

    @Override
    public RecyclerAdapterNews getAdapter() {
        return this.adapter;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Noticia getNoticia() {
        return noticia;
    }

    @Override
    public NewsFragment getNewsFragment() {
        return newsFragment;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void dialog(String title, String message) {

        // Built on the activity rather than the stored context, and shows the title, the message
        // and a single Ok button.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void toast(String message, int type) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void news() {

        // Passes the selected Noticia under EnumKeyExtra.NOTICIA, the key that
        // NewsPagePresenterImpl.getNoticia reads back on the new screen.
        Intent intent = new Intent(getContext(), NewsActivity.class);

        intent.putExtra(EnumKeyExtra.NOTICIA.getValues(), getNoticia());

        getContext().startActivity(intent);

    }

    @Override
    public void see() {

        // Requires setClass, setUsuarioLogado and setNoticia to have been called first. like
        // follows the same order but sends the LIKE action.
        NewsTask newsTask = getNewsFragment().getTask();
        // 191: task code for registering a view
        newsTask.execute(191, EnumAcaoNoticia.VISUALIZACAO, getUsuarioLogado(), getNoticia());
    }

    @Override
    public void like() {

        NewsTask newsTask = getNewsFragment().getTask();
        // 192: task code for registering a like
        newsTask.execute(192, EnumAcaoNoticia.LIKE, getUsuarioLogado(), getNoticia());
    }

    @Override
    public void setNoticia(Noticia noticia) {
        this.noticia = noticia;
    }

    @Override
    public void setClass(NewsFragment newsFragment) {
        this.newsFragment = newsFragment;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }
}
