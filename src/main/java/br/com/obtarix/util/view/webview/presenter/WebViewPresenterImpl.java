/*
 * Supplies a web-view screen's settings by reading them lazily from the hosting activity's launch
 * intent and caching each result in a field, so later calls skip the intent. Login and user are
 * not read from the intent; the caller sets them. getURLConfigured combines the area's URL with
 * that login to build the final address. The context and activity passed to the constructor are
 * the only state needed up front.
 */
package br.com.obtarix.util.view.webview.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AplicativoEmbarcado;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.enums.EnumKeyExtra;

public class WebViewPresenterImpl implements WebViewPresenter {

    /**
     * Both are kept as given, and every intent-based getter reads through the activity.
     */
    private Context _context;
    private Activity _activity;
    private SubFuncionalidade subFuncionalidade;
    private AplicativoEmbarcado aplicativoEmbarcado;
    private Login login;
    private UsuarioLogado usuarioLogado;
    private AreaFuncionalidade areaFuncionalidade;
    private String url, toolbar;
    /**
     * Boxed so that null can mean not yet read; once a flag is read, its cached value is returned
     * even if the intent later changes.
     */
    private Boolean isZoom, isWebSettings, isOnTouch, isPullToRefreshView, isPreviewDocument;

    public WebViewPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // getParcelableExtra gives null when the extra is absent, so a missing object is looked up
        // again on every call instead of being cached.
        if (this.subFuncionalidade == null)
            this.subFuncionalidade = (SubFuncionalidade) this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        return this.subFuncionalidade;
    }

    @Override
    public String getURLConfigured() {
        // getLogin() must already be set, because every replacement reads its key or password.
        // Each of the six replace calls swaps every occurrence of one token. For example, a URL
        // ending "?u={Login}&p={senha}" with key "user1" becomes "?u=user1&p=" followed by the
        // password.
        return this.getAreaFuncionalidade().getUrlFuncionalidade().
                replace(LOGIN, this.getLogin().getKey()).replace(SENHA, this.getLogin().getPassword())
                .replace(LOGIN_UPPER, this.getLogin().getKey()).replace(SENHA_UPPER, this.getLogin().getPassword())
                .replace(LOGIN_LOWER, this.getLogin().getKey()).replace(SENHA_LOWER, this.getLogin().getPassword());
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return this.login;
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
    public boolean getPreviewDocument() {
        // A missing extra defaults to false, and that false is cached like any value that was
        // read.
        if (this.isPreviewDocument == null)
            this.isPreviewDocument = this.getActivity().getIntent().getBooleanExtra(EnumKeyExtra.PREVIEW_DOCUMENT.getValues(), false);
        return this.isPreviewDocument;
    }

    @Override
    public boolean getPullToRefreshViewEnabled() {
        if (this.isPullToRefreshView == null)
            this.isPullToRefreshView = this.getActivity().getIntent().getBooleanExtra(EnumKeyExtra.PULL_TO_REFRESH_VIEW.getValues(), false);
        return this.isPullToRefreshView;
    }

    @Override
    public boolean getSupportZoom() {
        if (this.isZoom == null)
            this.isZoom = this.getActivity().getIntent().getBooleanExtra(EnumKeyExtra.ZOOM.getValues(), false);
        return this.isZoom;
    }

    @Override
    public boolean getWebSettings() {
        if (this.isWebSettings == null)
            this.isWebSettings = this.getActivity().getIntent().getBooleanExtra(EnumKeyExtra.WEB_SETTINGS.getValues(), false);
        return this.isWebSettings;
    }

    @Override
    public boolean getOnTouch() {
        if (this.isOnTouch == null)
            this.isOnTouch = this.getActivity().getIntent().getBooleanExtra(EnumKeyExtra.ON_TOUCH.getValues(), false);
        return this.isOnTouch;
    }

    @Override
    public String getURL() {
        // Unlike the flags, a missing string extra stays null and is read again on each call. The
        // activity treats null here as no plain URL to load.
        if (this.url == null)
            this.url = this.getActivity().getIntent().getStringExtra(EnumKeyExtra.STRING.getValues());
        return this.url;
    }

    @Override
    public String getToolbar() {
        if (this.toolbar == null)
            this.toolbar = this.getActivity().getIntent().getStringExtra(EnumKeyExtra.TOOLBAR.getValues());
        return this.toolbar;
    }

    @Override
    public AplicativoEmbarcado getAplicativoEmbarcado() {
        if (this.aplicativoEmbarcado == null)
            this.aplicativoEmbarcado = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.APLICATIVO_EMBARCADO.getValues());
        return this.aplicativoEmbarcado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (this.areaFuncionalidade == null)
            this.areaFuncionalidade = this.getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        return this.areaFuncionalidade;
    }

}
