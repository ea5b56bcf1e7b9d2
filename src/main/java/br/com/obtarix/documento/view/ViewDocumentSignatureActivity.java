/*
 * Shows a signature document inside a WebView and offers one action card: sign when the document's
 * status equals the pending value, download otherwise. onCreate runs init, load and task in that
 * order. init binds the views, and load builds the presenter that holds the document and the
 * logged-in user. task reads that document from the presenter to style the card, pick the URL and
 * install the WebView client. Documents flagged for Google are wrapped in the Google Docs viewer
 * URL by getDoc, and a failed main page shows a snackbar and leaves the screen through
 * onBackPressed.
 */
package br.com.obtarix.documento.view;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.documento.model.SignatureDocumentoTask;
import br.com.obtarix.documento.presenter.ViewDocumentSignaturePresenter;
import br.com.obtarix.documento.presenter.ViewDocumentSignaturePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumStatusDocumentoAssinatura;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.material.snackbar.Snackbar;

/**
 * Acts as its own Context and Activity for the presenter, and as the runner for the task built by
 * getTask.
 */
public class ViewDocumentSignatureActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {

    private ViewDocumentSignaturePresenter presenter;

    private WebView _webView;
    private ProgressBar _progress_bar;
    private CardView _cardView;
    private AppCompatTextView _app_compat_text_view_titulo;
    private AppCompatImageView _app_compat_text_view_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_document_signature);
        // init must come first because task dereferences the views it binds, and load must come
        // before task because every step in task goes through presenter.
        this.init();
        this.load();
        this.task();
    }

    @Override
    public void init() {
        _webView = findViewById(R.id.activity_view_sign_web_view);
        _cardView = findViewById(R.id.activity_view_sign_layout_card_view);
        _cardView.setVisibility(View.VISIBLE);
        _app_compat_text_view_titulo = findViewById(R.id.activity_view_sign_layout_app_compat_text_view_titulo);
        _app_compat_text_view_icon = findViewById(R.id.activity_view_sign_layout_app_compat_image_view_icon);
        _progress_bar = findViewById(R.id.activity_view_sign_indeterminate_linear_indicator);
        _webView.setVerticalScrollBarEnabled(false);
        _webView.setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void load() {
        // The presenter gets this activity twice, as Context and as Activity, through the
        // overrides below; setClass also hands it this instance.
        presenter = new ViewDocumentSignaturePresenterImpl(this.getContext(), this.getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.getAreaFuncionalidade();
        presenter.getMonthYear();
        presenter.setClass(this);
        // The toolbar title comes from the document the presenter holds, so the presenter must
        // already have it at this point.
        super.toolbar(presenter.getDocumentoAssinatura().getNome());
    }

    @Override
    public void task() {
        // This pending check sets the card's colour, label and icon only once; the click handler
        // below makes its own check.
        boolean pendente = presenter.getDocumentoAssinatura().getIdStatusDocumentoAssinatura().equals(EnumStatusDocumentoAssinatura.PENDENTE.getValue());
        if (pendente) {
            _cardView.setCardBackgroundColor(presenter.getUtilPresenter().getColor(R.color.color_maps_button));
            _app_compat_text_view_titulo.setText("Assinar Documento");
            _app_compat_text_view_icon.setImageResource(R.drawable.ic_edit_black_24dp);
        } else {
            _cardView.setCardBackgroundColor(presenter.getUtilPresenter().getColor(R.color.green_600));
            _app_compat_text_view_titulo.setText("Download");
            _app_compat_text_view_icon.setImageResource(R.drawable.ic_file_download_black_24dp);
        }
        _cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status is read again at click time, so the action follows the document's current
                // status rather than the style chosen when the screen opened.
                boolean p = presenter.getDocumentoAssinatura().getIdStatusDocumentoAssinatura().equals(EnumStatusDocumentoAssinatura.PENDENTE.getValue());
                if (p) {
                    presenter.dialogSign();
                } else {
                    presenter.download();
                }
            }
        });

        // Google-flagged documents open through the viewer URL with zoom turned on; other
        // documents load their own URL directly.
        if (presenter.getDocumentoAssinatura().getDocGoogle()) {
            _webView.loadUrl(getDoc(presenter.getDocumentoAssinatura().getURLDocumento()));
            _webView.getSettings().setSupportZoom(true);
            _webView.getSettings().setBuiltInZoomControls(true);
        } else {
            _webView.loadUrl(presenter.getDocumentoAssinatura().getURLDocumento());
        }
        _webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // While a Google-flagged document is shown, every navigation is sent back to the
                // viewer URL of the same document, so links inside the viewer never leave it; for
                // other documents the requested URL loads in this WebView. Returning true marks
                // the navigation as handled, while a throw shows a snackbar and returning false
                // lets the WebView carry on by itself.
                try {
                    String _url = url;
                    if (presenter.getDocumentoAssinatura().getDocGoogle()) {
                        _url = getDoc(presenter.getDocumentoAssinatura().getURLDocumento());
                    }
                    view.loadUrl(_url);
                    return true; // then it is not handled by default action
                } catch (Exception ex) {
                    showErro("Opening Browser");
                }
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // getProgress reaches 100 only once the load is complete, so onPageFinished
                // reveals the WebView only in that case; onPageCommitVisible below reveals it as
                // soon as content is drawn.
                if (_webView.getProgress() == 100) {
                    _webView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                _webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // The switch has only a default branch, so every error code takes the same path:
                // stop loading, report the description joined to the failing URL, then leave the
                // screen.
                switch (errorCode) {
                    default:
                        try {
                            webView.stopLoading();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        showErro(description + failingUrl);
                        onBackPressed();
                }
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest req, WebResourceError rerr) {
                // Errors in subresources such as images or scripts are ignored; only a failed main
                // page closes the screen.
                if (!req.isForMainFrame()) {
                    return;
                }
                try {
                    switch (rerr.getErrorCode()) {

                        default:
                            webView.stopLoading();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The error is reported even if stopLoading threw, because the catch above only
                // prints the trace.
                showErro(rerr.getDescription().toString());
                onBackPressed();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                errorResponse.getStatusCode();

            }
        });

        WebSettings webSettings = _webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

    }

    private void showErro(CharSequence titulo){
        // The snackbar is anchored to the WebView, which it uses to find the parent layout it is
        // shown in.
        Snackbar snackbar = Snackbar.make(_webView, titulo, Snackbar.LENGTH_LONG );
        snackbar.show();
    }

    @Override
    public Context getContext() {
        // Both getters return this, so the presenter's context and activity are the same object.
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {

    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Transforma documentos não suportados em links para o google doc
     */
    public String getDoc(String doc) {
        return "https://docs.google.com/gview?embedded=true&url=" + doc.replaceAll("\\s+", "%20");
    }

    public SignatureDocumentoTask getTask() {
        // The notifier is given the wait title and loading message and made non-cancellable before
        // it goes to the task; each call builds a fresh notifier and task.
        final ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new SignatureDocumentoTask(progressBarAsyncNotifier);
    }
}
