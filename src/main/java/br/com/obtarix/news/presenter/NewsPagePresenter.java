/*
 * Contract for the presenter behind the full-page news screen. It holds the hosting NewsActivity,
 * the logged-in user, the login and the util presenter. It binds a RecyclerView through view,
 * fills it through adapter, and reports a view of a given Noticia through see.
 */
package br.com.obtarix.news.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.Noticia;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.news.view.NewsActivity;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface NewsPagePresenter {

    void setClass(NewsActivity newsActivity);
    NewsActivity getNewsActivity();
    Context getContext();
    Activity getActivity();
    Noticia getNoticia();
    UsuarioLogado getUsuarioLogado();
    Login getLogin();
    UtilPresenter getPresenterUtil();
    /**
     * view must be called before adapter, because the implementation configures the RecyclerView
     * stored here.
     */
    void view(RecyclerView view);
    RecyclerView getRecyclerView();
    void toast(String message, int type);
    void adapter(List<Noticia> list);
    NewsPagePresenter getPresenter();
    void setPresenterUtil(UtilPresenter presenterUtil);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setLogin(Login login);
    void see(Noticia noticia);

}
