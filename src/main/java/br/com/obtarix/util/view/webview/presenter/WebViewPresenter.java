/*
 * Declares what a web-view screen needs: launch data such as the target URL, toolbar title and
 * feature flags, the current login and user, and the placeholder tokens used to put credentials
 * into a configured URL.
 */
package br.com.obtarix.util.view.webview.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AplicativoEmbarcado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;

public interface WebViewPresenter {
    /**
     * Each token is accepted in three casings, and each is replaced by the login key or password
     * when the configured URL is built.
     */
    String LOGIN = "{Login}";
    String LOGIN_UPPER = "{LOGIN}";
    String LOGIN_LOWER = "{login}";
    String SENHA = "{Senha}";
    String SENHA_UPPER = "{SENHA}";
    String SENHA_LOWER = "{senha}";

    AplicativoEmbarcado getAplicativoEmbarcado();

    AreaFuncionalidade getAreaFuncionalidade();

    UsuarioLogado getUsuarioLogado();

    Login getLogin();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setLogin(Login login);

    Context getContext();

    Activity getActivity();

    SubFuncionalidade getSubFuncionalidade();

    String getURLConfigured();

    String getURL();

    String getToolbar();

    boolean getOnTouch();

    boolean getWebSettings();

    boolean getSupportZoom();

    boolean getPreviewDocument();

    boolean getPullToRefreshViewEnabled();
}
