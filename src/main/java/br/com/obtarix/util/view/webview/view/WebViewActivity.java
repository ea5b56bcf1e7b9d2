/*
 * Shows a web page in a WebView behind a progress circle, choosing the address and options from
 * launch-intent extras through the presenter. onCreate runs init, load and task in that order:
 * init wires the views and hides the page, and load builds the presenter and gives it the login
 * and user. task then picks the URL, applies the zoom, refresh and settings flags, installs a
 * WebViewClient and sets the toolbar title. The client's page callbacks swap the progress circle
 * for the page, and its error callbacks stop loading, show a toast or go back.
 */
package br.com.obtarix.util.view.webview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.util.view.CircleProgressView;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.webview.presenter.WebViewPresenter;
import br.com.obtarix.util.view.webview.presenter.WebViewPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

public class WebViewActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner, PullToRefreshView.OnRefreshListener {

    private WebView _webView;
    private PullToRefreshView _pullToRefreshView;
    private CircleProgressView _circleProgressView;
    private WebViewPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // The order matters: task needs the views found by init and the presenter created in load,
        // and would fail on null without them.
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        this._webView = (WebView) findViewById(R.id.activity_web_view);
        this._webView.setVerticalScrollBarEnabled(false);
        this._webView.setHorizontalScrollBarEnabled(false);
        this._pullToRefreshView = (PullToRefreshView) findViewById(R.id.activity_web_view_pullto_refresh_view);
        this._circleProgressView = (CircleProgressView) findViewById(R.id.progress_bar);
        // The page and refresh view stay hidden, and the circle keeps spinning, until
        // onPageCommitVisible or a fully progressed onPageFinished reveals them.
        this._webView.setVisibility(View.GONE);
        this._pullToRefreshView.setVisibility(View.GONE);
        this._circleProgressView.setVisibility(View.VISIBLE);
        // Uses the login's primary colour when a login exists, and a fixed fallback colour
        // otherwise.
        this._circleProgressView.setBackgroundCircleColor(
                (super.getLogin() != null ?
                        super.getLogin().primary() : Color.parseColor("#FF248A80")));
        this._circleProgressView.start();
        this._pullToRefreshView.setOnRefreshListener(this);
    }

    @Override
    public void load() {
        this.presenter = new WebViewPresenterImpl(this.getContext(), this.getActivity());
        // These calls only fill the presenter's caches from the intent; their results are ignored
        // here.
        this.presenter.getAreaFuncionalidade();
        this.presenter.getSubFuncionalidade();
        this.presenter.getAplicativoEmbarcado();
        this.presenter.getPullToRefreshViewEnabled();
        // Must be set before task, because getURLConfigured reads the login's key and password.
        this.presenter.setLogin(super.getLogin());
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
    }

    @Override
    public void task() {
        // URL precedence is the embedded app's URL first, then the area's URL with credentials
        // filled in, then the plain string extra. If none is present, nothing is loaded and the
        // progress circle keeps spinning.
        if (this.presenter.getAplicativoEmbarcado() != null)
            this._webView.loadUrl(this.presenter.getAplicativoEmbarcado().getUrl());
        else if (this.presenter.getAreaFuncionalidade() != null)
            this._webView.loadUrl(this.presenter.getURLConfigured());
        else if (this.presenter.getURL() != null)
            this._webView.loadUrl(this.presenter.getURL());

        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        if (this.presenter.getSupportZoom()) {
            this._webView.getSettings().setSupportZoom(true);
            this._webView.getSettings().setBuiltInZoomControls(true);
            this._webView.getSettings().setDisplayZoomControls(false);
        }

        if (this.presenter.getPullToRefreshViewEnabled()) {
            this._pullToRefreshView.setVisibility(View.GONE);
            this._pullToRefreshView.setRefreshing(false);
            this._pullToRefreshView.setEnabled(false);
        }

        // Document preview fits wide pages to the screen and, unlike the zoom flag, shows the zoom
        // buttons.
        if (this.presenter.getPreviewDocument()) {
            this._webView.getSettings().setBuiltInZoomControls(true);
            this._webView.getSettings().setDisplayZoomControls(true);
            this._webView.getSettings().setSupportZoom(true);
            this._webView.getSettings().setLoadWithOverviewMode(true);
            this._webView.getSettings().setUseWideViewPort(true);
            this._pullToRefreshView.setRefreshing(false);
            this._pullToRefreshView.setEnabled(false);
        }

        this._webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
                try {
                    // With the on-touch flag, only a navigation to exactly the launch URL from
                    // getURL() is loaded; any other link is swallowed because the method still
                    // returns true. Without the flag, every link opens inside this WebView.
                    if (WebViewActivity.this.presenter.getOnTouch()) {
                        if (webResourceRequest.getUrl().toString().equals(WebViewActivity.this.presenter.getURL()))
                            view.loadUrl(webResourceRequest.getUrl().toString());
                    } else
                        view.loadUrl(webResourceRequest.getUrl().toString());
                } catch (Exception ex) {
                    // On failure the toast is shown, and returning false hands the load back to
                    // the WebView itself.
                    WebViewActivity.this.showErro("Opening Browser", "");
                    return false;
                }
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                // Returning true tells the WebView not to handle any key event itself.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished can fire before the page is complete, so the page is revealed
                // only at 100 percent progress.
                if (WebViewActivity.this._webView.getProgress() == 100) {
                    WebViewActivity.this._circleProgressView.setVisibility(View.GONE);
                    WebViewActivity.this._circleProgressView.stop();
                    WebViewActivity.this._webView.setVisibility(View.VISIBLE);
                    WebViewActivity.this._pullToRefreshView.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                WebViewActivity.this._circleProgressView.setVisibility(View.GONE);
                WebViewActivity.this._circleProgressView.stop();
                WebViewActivity.this._webView.setVisibility(View.VISIBLE);
                WebViewActivity.this._pullToRefreshView.setVisibility(View.VISIBLE);
                // Also ends the pull-to-refresh spinner started by onRefresh.
                WebViewActivity.this._pullToRefreshView.setRefreshing(false);
            }

            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
                // Every error code takes the default branch: loading stops, a toast shows the
                // description and URL, and onBackPressed either steps back in history or closes
                // the screen.
                switch (errorCode) {
                    default:
                        //PARAR DE CARREGAR A URL COM ERRO
                        try {
                            webview.stopLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        WebViewActivity.this.showErro(description, failingUrl);
                        WebViewActivity.this.onBackPressed();
                        break;
                }

            }

            @Override
            public void onReceivedError(WebView webview, WebResourceRequest req, WebResourceError rerr) {
                try {
                    // Only a failed main-frame request stops the page; failed sub-resources such
                    // as images are ignored, and this overload shows no toast.
                    switch (rerr.getErrorCode()) {
                        default:
                            //PARAR DE CARREGAR A URL COM ERRO
                            if (req.isForMainFrame())
                                webview.stopLoading();
                            break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to the default handling, which cancels the load on a certificate error.
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, final WebResourceRequest request, WebResourceResponse errorResponse) {
                int statusCode = errorResponse.getStatusCode();
            }
        });

        WebSettings webSettings = this._webView.getSettings();
        // JavaScript is on for every page; the settings below apply only when the web-settings
        // extra is true.
        webSettings.setJavaScriptEnabled(true);
        if (this.presenter.getWebSettings()) {
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setDomStorageEnabled(true);
        }

        // The toolbar title falls back in order: sub-feature name, area feature name, toolbar
        // extra, then this activity's class name.
        SubFuncionalidade subFuncionalidade = this.presenter.getSubFuncionalidade();
        if (subFuncionalidade != null)
            super.toolbar(this.presenter.getSubFuncionalidade().getNome());
        else {
            AreaFuncionalidade areaFuncionalidade = this.presenter.getAreaFuncionalidade();
            if (areaFuncionalidade != null)
                super.toolbar(this.presenter.getAreaFuncionalidade().getFuncionalidade());
            else {
                if (
                        this.presenter.getToolbar() != null)
                    super.toolbar(this.presenter.getToolbar());
                else
                    super.toolbar(WebViewActivity.class.getName());
            }
        }
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object value) {

    }

    @Override
    public void taskProgressUpdate(Integer... value) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and leaves the screen only when there is no
        // history left.
        if (_webView.canGoBack())
            _webView.goBack();
        else
            super.onBackPressed();

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onRefresh() {
        // Reloads the current page; onPageCommitVisible then clears the refreshing state.
        _webView.reload();
    }


    private void showErro(String description, String failingUrl) {
        // Joins both parts with a slash, so showErro("Opening Browser", "") shows "Opening
        // Browser/".
        TastyToast.makeText(this.getContext(), String.format("%s/%s", description, failingUrl), TastyToast.LENGTH_LONG, TastyToast.WARNING).show();
    }


}
