/*
 * Contract for the presenter behind the news list fragment. It stores the fragment, context,
 * logged-in user, login, selected Noticia and list adapter. It fills a RecyclerView through
 * adapter, opens the selected item with news, and records views and likes of that item through see
 * and like.
 */
package br.com.obtarix.news.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.news.view.NewsFragment;
import br.com.obtarix.news.view.adapter.RecyclerAdapterNews;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface NewsPresenter {

    int PAGER = 10;

    Context getContext();
    Activity getActivity();
    UsuarioLogado getUsuarioLogado();
    Noticia getNoticia();
    RecyclerView getRecyclerView();
    RecyclerAdapterNews getAdapter();
    void setAdapter(RecyclerAdapterNews adapterNews);
    UtilPresenter getPresenterUtil();
    NewsFragment getNewsFragment();
    Login getLogin();
    void setLogin(Login login);
    void view(RecyclerView view);
    /**
     * Requires view to have been called, because the implementation configures that RecyclerView.
     */
    void adapter(List<Noticia> list);
    void dialog(String title, String description);
    void toast(String message, int type);
    void news();
    void see();
    void like();
    /**
     * Selects the item that news, see and like act on, so it must be called before them.
     */
    void setNoticia(Noticia noticia);
    void setClass(NewsFragment newsFragment);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setPresenterUtil(UtilPresenter presenterUtil);

}
