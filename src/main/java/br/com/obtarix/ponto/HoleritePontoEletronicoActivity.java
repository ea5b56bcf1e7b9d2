/*
 * Shows the logged user's payslip for one month in a WebView and opens a signature dialog when the
 * card is tapped. onCreate first wires the views and then builds the presenter, which reads the
 * month, year and functional area from the launching intent. It then starts a document task with
 * code 373. taskCompleted searches the returned document groups for the payslip of that month and
 * year and stores the match on the activity's own intent. It reads the match back through the
 * presenter and loads its URL, or shows a toast and closes when there is none. Load errors and
 * back presses step back through WebView history before leaving.
 */
package br.com.obtarix.ponto;

import android.app.Activity;
import android.content.Context;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.documento.model.DocumentoAssinatura;
import br.com.obtarix.documento.model.SignatureDocumentoTask;
import br.com.obtarix.ponto.presenter.HoleritePontoEletronicoPresenter;
import br.com.obtarix.ponto.presenter.HoleritePontoEletronicoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class HoleritePontoEletronicoActivity extends AppBaseObtarixActivity implements InitMVP,IAsyncTaskRunner<Object>{

    private WebView _webView;
    private CardView _cardView;
    private AppCompatTextView _app_compat_text_view_titulo;
    /**
     * Created in load; the card's click listener and taskCompleted both read it, so it must be set
     * before either runs.
     */
    private HoleritePontoEletronicoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_sign);
        // init runs before load, but the card listener reads the presenter field only when
        // clicked, and load assigns it first. task runs last because taskCompleted reads the
        // presenter.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        _webView = (WebView) findViewById(R.id.activity_tab_sign_web_view);
        _cardView = (CardView) findViewById(R.id.activity_tab_sign_layout_card_view);
        _app_compat_text_view_titulo = (AppCompatTextView)findViewById(R.id.activity_tab_sign_layout_app_compat_text_view_titulo);
        _app_compat_text_view_titulo.setText("Assinar Documento");
        _webView.setVerticalScrollBarEnabled(false);
        _webView.setHorizontalScrollBarEnabled(false);
        _cardView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                presenter.dialogSign();
            }
        });
    }

    @Override
    public void load() {
        presenter = new HoleritePontoEletronicoPresenterImpl(getContext(),getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(),getActivity()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        // Both calls discard their results; they only make the presenter read and cache the
        // AREA_FUNCIONALIDADE, MONTH and YEAR extras.
        presenter.getAreaFuncionalidade();
        presenter.getMonthYear();
        super.toolbar("Holerite");
    }

    @Override
    public void task() {
        // The payslip is the user's "Holerite" document of the picked month, found among the
        // user's documents (373); taskCompleted hands it on as the DOCUMENTO_ASSINATURA extra.
        getTask().execute(373, super.getUsuarioLogado());
        _webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url){
                // Loads every requested URL in this same WebView and returns true to mark it
                // handled; if loadUrl throws, false returns the URL to the WebView's default
                // handling.
                try {
                    view.loadUrl(url);
                }catch(Exception ex){
                    return false;
                }
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view,url);
                // Shows the view only once the reported progress is 100; onPageCommitVisible below
                // can show it earlier, when the new page is about to be drawn.
                if(_webView.getProgress() == 100){
                    _webView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view,url);
                _webView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl){
                switch(errorCode){
                    case ERROR_CONNECT:
                    case ERROR_HOST_LOOKUP:
                    case ERROR_FAILED_SSL_HANDSHAKE:
                    case ERROR_TIMEOUT:
                    case ERROR_PROXY_AUTHENTICATION:
                    case ERROR_BAD_URL:
                    case ERROR_AUTHENTICATION:
                    case ERROR_REDIRECT_LOOP:
                    case ERROR_UNSUPPORTED_SCHEME:
                    case ERROR_FILE:
                    case ERROR_FILE_NOT_FOUND:
                    case ERROR_UNSAFE_RESOURCE:
                    case ERROR_TOO_MANY_REQUESTS:
                    default:break;
                }
                // Whatever the error code, loading stops and onBackPressed runs, which goes back
                // in WebView history if it can and otherwise leaves the activity.
                try {
                    webview.stopLoading();
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                onBackPressed();
            }
            @Override
            public void onReceivedError(WebView webview, WebResourceRequest req, WebResourceError rerr){
                // Failures of subresources are ignored; only a main-frame failure stops loading
                // and backs out.
                if (!req.isForMainFrame()) return;
                try {
                    switch (rerr.getErrorCode()) {
                        case ERROR_CONNECT:
                        case ERROR_HOST_LOOKUP:
                        case ERROR_FAILED_SSL_HANDSHAKE:
                        case ERROR_TIMEOUT:
                        case ERROR_PROXY_AUTHENTICATION:
                        case ERROR_BAD_URL:
                        case ERROR_AUTHENTICATION:
                        case ERROR_REDIRECT_LOOP:
                        case ERROR_UNSUPPORTED_SCHEME:
                        case ERROR_FILE:
                        case ERROR_FILE_NOT_FOUND:
                        case ERROR_UNSAFE_RESOURCE:
                        case ERROR_TOO_MANY_REQUESTS:
                        default:
                            break;
                    }
                    webview.stopLoading();
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                onBackPressed();
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to WebViewClient's default handling, which cancels the load on a
                // certificate error.
                super.onReceivedSslError(view,handler,error);
            }
            @Override
            public void onReceivedHttpError(WebView view,
                                            WebResourceRequest request,
                                            WebResourceResponse errorResponse){
                errorResponse.getStatusCode();
            }
        });
        _webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public Context getContext() {
        return (Context) this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and leaves the activity only when none is
        // left; load errors exit the same way.
        if(_webView.canGoBack()){
            _webView.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void taskCompleted(Object taskCompleted) {
        // The task result is a List with the Integer request code at index 0 and, for code 373, a
        // TreatmentObtarix at index 1; other codes do nothing.
        Integer code = (Integer)((List)taskCompleted).get(0);
        switch(code){
            case 373:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) ((List) taskCompleted).get(1);
                // A false getIsReturn marks a usable result whose object is a list of pairs: each
                // key names a document type and each value lists that type's documents. A document
                // matches when the type is "Holerite" and its reference month and year equal the
                // intent's MONTH and YEAR strings. If several match, each putExtra overwrites the
                // previous one, so the last match wins.
                if (!treatmentObtarix.getIsReturn()) {
                    for (KeyValuePair<Object, Object> tipo : (List<KeyValuePair<Object, Object>>) treatmentObtarix.getObject())
                        for (DocumentoAssinatura documento : (List<DocumentoAssinatura>) tipo.getValue())
                            if ("Holerite".equals(tipo.getKey()) && presenter.getMonthYear().getKey().equals(documento.getMesReferencia())
                                    && presenter.getMonthYear().getValue().equals(documento.getAnoReferencia()))
                                getIntent().putExtra(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues(), documento);
                }
                // getDocumentoAssinatura reads the DOCUMENTO_ASSINATURA extra stored just above.
                // With no match, the toast shows month and year joined by a slash with status 3,
                // and the activity finishes.
                if (presenter.getDocumentoAssinatura() != null) {
                    _webView.loadUrl(presenter.getDocumentoAssinatura().getURLDocumento());
                } else {
                    presenter.getUtilPresenter().toast("Não há holerite do mês " + presenter.getMonthYear().getKey() + "/" + presenter.getMonthYear().getValue() + ".", 3);
                    finish();
                }
                break;
            default:break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    public SignatureDocumentoTask getTask() {
        // Each call builds a fresh non-cancelable progress notifier and a new task around it.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new SignatureDocumentoTask(progressBarAsyncNotifier);
    }

}
