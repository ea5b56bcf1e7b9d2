/*
 * Implements the document detail presenter. Values from the launching intent (area, document,
 * month and year) are read lazily and cached in fields, so the first access after construction
 * fixes them. dialogSign and download both depend on the document from the intent. dialogSign also
 * needs setClass to have been called with the activity whose fragment manager shows the dialog.
 */
package br.com.obtarix.documento.presenter;

import android.app.Activity;
import android.content.Context;
import android.gesture.GestureOverlayView;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.documento.model.DocumentoAssinatura;
import br.com.obtarix.documento.view.DialogFragmentSignature;
import br.com.obtarix.documento.view.ViewDocumentSignatureActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;

import java.io.File;

public class ViewDocumentSignaturePresenterImpl implements ViewDocumentSignaturePresenter {

    private Context context;
    private Activity activity;
    private AreaFuncionalidade areaFuncionalidade;
    private DocumentoAssinatura documentoAssinatura;
    private ViewDocumentSignatureActivity viewDocumentSignatureActivity;
    private String month, year;
    private GestureOverlayView gestureOverlayView;
    private UtilPresenter utilPresenter;

    private UsuarioLogado usuarioLogado;

    public ViewDocumentSignaturePresenterImpl(Context context, Activity activity) {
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
    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter) {
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {

        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void dialogSign() {
        DialogFragmentSignature dialogFragmentSignature =
                DialogFragmentSignature.newInstance(getDocumentoAssinatura());
        // The dialog is shown on the activity's fragment manager and tagged with the document
        // name.
        dialogFragmentSignature.show(getViewDocumentSignatureActivity().getSupportFragmentManager(),
                getDocumentoAssinatura().getNome());
    }

    @Override
    public void setClass(ViewDocumentSignatureActivity viewDocumentSignatureActivity) {
        this.viewDocumentSignatureActivity = viewDocumentSignatureActivity;
    }

    @Override
    public void dialogInfo(String title, String message) {
        final MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(getActivity());
        materialDialog.title(title);
        materialDialog.content(message);
        materialDialog.positiveText("Ok");
        materialDialog.show();
    }

    @Override
    public void download() {
        // The progress bar is found in the activity layout and shown now. It is hidden when the
        // download completes, whether or not it succeeded.
        final ProgressBar progressBar = (ProgressBar) getActivity().findViewById(R.id.activity_view_sign_indeterminate_linear_indicator);
        progressBar.setVisibility(View.VISIBLE);
        // The document folder is appended to the public Downloads path with no separator added, so
        // a folder of /docs gives a docs directory inside Downloads. mkdirs creates any missing
        // parents.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()+ getDocumentoAssinatura().getPastaDocumento());

        if (!file.isDirectory())
            file.mkdirs();

        Ion.with(getActivity())
                .load(getDocumentoAssinatura().getURLDocumento().replaceAll("\\s+","%20"))
                .progressHandler(new ProgressCallback() {
                    @Override
                    public void onProgress(long downloaded, long total) {
                        // Multiplying before dividing keeps the long arithmetic from truncating to
                        // zero: 512 of 2048 bytes gives 51200 / 2048 = 25 percent.
                        progressBar.setProgress((int)(100*downloaded / total));
                    }
                })
                .write(new File(file.getAbsolutePath(), getDocumentoAssinatura().getGUID()+ getDocumentoAssinatura().getExtensao()))
                .setCallback(new FutureCallback<File>() {
                    @Override
                    public void onCompleted(Exception e, File file) {
                        // A null file means the download failed; then no dialog appears and only
                        // the progress bar is hidden.
                        if (file != null)
                            dialogInfo("Download", "Arquivo baixado na pasta " + file.getPath());
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Cached after the first read; a missing extra leaves it null, and the intent is read
        // again next time.
        if (areaFuncionalidade == null)
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        return areaFuncionalidade;
    }

    @Override
    public DocumentoAssinatura getDocumentoAssinatura() {
        // Read from the intent on first use and reused afterwards, so dialogSign and download see
        // the same document.
        if (documentoAssinatura == null)
            documentoAssinatura = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues());

        return documentoAssinatura;
    }

    @Override
    public KeyValuePair<String, String> getMonthYear() {
        // Month and year are cached separately, but each call returns a new pair with month as key
        // and year as value.
        if (month == null)
            month = getActivity().getIntent().getStringExtra(EnumKeyExtra.MONTH.getValues());

        if (year == null)
            year = getActivity().getIntent().getStringExtra(EnumKeyExtra.YEAR.getValues());

        return new KeyValuePair<>(month, year);
    }

    @Override
    public ViewDocumentSignatureActivity getViewDocumentSignatureActivity() {
        return viewDocumentSignatureActivity;
    }
}
