/*
 * Shows a full-screen dialog where a signature is drawn on a GestureOverlayView, turns the drawing
 * into PNG bytes and passes them to a SignatureDocumentoTask under sequence code 65, along with a
 * DocumentoAssinatura read from the arguments. onCreateView inflates the layout, then calls init,
 * load and task in that order, so views and the UtilPresenter exist before the click handlers that
 * use them are attached. The result arrives in taskCompleted. On success it returns a result
 * Intent to the host activity and finishes it; otherwise it shows a warning toast.
 */
package br.com.obtarix.dizai.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import br.com.obtarix.R;
import br.com.obtarix.documento.model.DocumentoAssinatura;
import br.com.obtarix.documento.model.SignatureDocumentoTask;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * InitMVP supplies the init, load and task steps run from onCreateView; IAsyncTaskRunner lets this
 * fragment receive the signature task's callbacks.
 */
public class DialogFragmentCheckListImagem extends DialogFragment implements InitMVP, IAsyncTaskRunner<Object> {

    private GestureOverlayView _gestureOverlayView;
    private CardView _limpar, _enviar, _sair;
    private Dialog _dialog;
    private UtilPresenter utilPresenter;
    private DocumentoAssinatura documentoAssinatura;

    /**
     * This listener is optional; every use is null-checked, so the dialog works without one.
     */
    private OnStatusCheckListImagem onStatusCheckListImagem;

    /**
     * The root view is cached, so the layout is inflated only once per instance; a later
     * onCreateView reuses it and runs init, load and task on it again.
     */
    private View _rootView;

    public interface OnStatusCheckListImagem {
        void onRestoreInstanceState();
        void onDismiss(DialogInterface dialog);
    }

    public void setOnStatusCheckListImagem(OnStatusCheckListImagem onStatusCheckListImagem) {
        this.onStatusCheckListImagem = onStatusCheckListImagem;
    }

    public static DialogFragmentCheckListImagem newInstance() {
        return new DialogFragmentCheckListImagem();
    }

    private void setPresenterUtil(UtilPresenter presenterUtil) {
        this.utilPresenter = presenterUtil;
    }

    public UtilPresenter getUtilPresenter() {
        return utilPresenter;
    }

    public DialogFragmentCheckListImagem() {}

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(onStatusCheckListImagem!=null) {
            onStatusCheckListImagem.onDismiss(dialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if(getRootView()==null) setRootView(inflater.inflate(R.layout.dialog_fragment_check_list_image, container, false));

            init();
            load();
            task();

            return getRootView();
        }
        catch (IllegalArgumentException iae){
            this.onDestroyView();
            return null;
        }
    }

    private void setRootView(View rootView) {
        this._rootView = rootView;
    }

    public View getRootView() {
        return this._rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Locks the host activity to sensor landscape while the dialog is started; onStop sets it
        // back to unspecified, not to the earlier setting.
        if(getActivity()!=null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        Dialog dialog = getDialog();
        if(dialog!=null && dialog.getWindow()!=null){
            // Uses a full-screen window with a transparent background, so only the layout's own
            // content shows.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(getActivity()!=null) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void init() {
        // All four views must exist in the inflated layout; a missing one leaves a null field that
        // task() dereferences.
        this._gestureOverlayView = (GestureOverlayView) getRootView().findViewById(R.id.dialog_document_signature_gesture_overlay_view);
        this._limpar = (CardView) getRootView().findViewById(R.id.dialog_document_signature_material_button_limpar);
        this._enviar = (CardView) getRootView().findViewById(R.id.dialog_document_signature_material_button_enviar);
        this._sair = (CardView) getRootView().findViewById(R.id.dialog_document_signature_material_button_sair);
    }

    @Override
    public void load() {
        // This must run before the send button is used, since its click passes getUtilPresenter()
        // to the task.
        setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
    }

    @Override
    public void task() {
        this._sair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onStatusCheckListImagem!=null){
                    onStatusCheckListImagem.onRestoreInstanceState();
                }
                dismiss();
            }
        });

        this._limpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _gestureOverlayView.setVisibility(View.VISIBLE);
                // A 1 ms fade offset lets clear(true) fade the strokes out almost at once. The
                // large offset set afterwards keeps later strokes on screen, so a multi-stroke
                // signature builds up instead of fading between strokes.
                _gestureOverlayView.setFadeOffset(1);
                _gestureOverlayView.clear(true);
                _gestureOverlayView.setFadeOffset(999999);
            }
        });

        this._enviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawing cache is on only around the capture and is switched off again below,
                // whether or not anything was drawn.
                _gestureOverlayView.setDrawingCacheEnabled(true);
                // A missing or zero-length gesture means nothing was drawn, so nothing is sent.
                if (_gestureOverlayView.getGesture() != null && _gestureOverlayView.getGesture().getLength() > 0) {
                    try {
                        Bitmap bitmap = Bitmap.createBitmap(_gestureOverlayView.getDrawingCache());
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value of 100 has no effect.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                        byte[] bytes = outputStream.toByteArray();
                        SignatureDocumentoTask task = getTask();
                        // The arguments after sequence 65 are positional: UtilPresenter,
                        // DocumentoAssinatura, then the PNG bytes; taskCompleted matches the same
                        // code 65.
                        task.execute(65, getUtilPresenter(), getDocumentoAssinatura(), bytes);
                        bitmap.recycle();
                        outputStream.close();
                    } catch (IOException io) {
                        // no code
                    }
                }
                else TastyToast.makeText(getContext(), "Não há assinatura.", TastyToast.LENGTH_LONG, TastyToast.INFO);
                _gestureOverlayView.setDrawingCacheEnabled(false);
            }
        });
    }

    public SignatureDocumentoTask getTask() {
        // Each call builds a new notifier and task; the progress dialog cannot be cancelled and
        // reports back to this fragment.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new SignatureDocumentoTask(progressBarAsyncNotifier);
    }

    public DocumentoAssinatura getDocumentoAssinatura() {
        // The DocumentoAssinatura is read lazily from the arguments and cached once non-null; it
        // stays null when there are no arguments or the key is absent.
        if(this.documentoAssinatura==null && getArguments()!=null) {
            this.documentoAssinatura = getArguments().getParcelable(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues());
        }
        return this.documentoAssinatura;
    }

    @Override
    public void taskStarting() {}

    @Override
    public void taskCompleted(Object obj) {
        TreatmentObtarix treatmentObtarix;
        // Unchecked cast: the list must hold the Integer sequence at index 0 and, for 65, a
        // TreatmentObtarix at index 1.
        List<Object> taskList = (List<Object>) obj;
        int i = 0;
        Integer sequence = (Integer) taskList.get(i++);

        switch (sequence) {
            case 65:
                treatmentObtarix = (TreatmentObtarix) taskList.get(i);
                // isReturn false is the success case. A completed send dismisses the dialog, sets
                // RESULT_OK with BOOLEAN true, the title and the returned message, and finishes
                // the host activity.
                if(!treatmentObtarix.getIsReturn()) {
                    dismiss();
                    if(getActivity()!=null){
                        Intent intent = new Intent();
                        intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
                        intent.putExtra(EnumKeyExtra.TITULO.getValues(), "Assinatura");
                        intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), treatmentObtarix.getMensagem());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
                else {
                    // On failure only a warning toast is shown and the dialog stays open, so the
                    // signature can be redrawn or sent again.
                    toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                }
                break;
            default:
                break;
        }
    }

    public void toast(String notify, int typeChange) {
        TastyToast.makeText(getActivity(), notify, TastyToast.LENGTH_LONG, typeChange).show();
    }

    public void dialogInfo(String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(content);
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public void taskProgressUpdate(Integer... integers) {}

    @Override
    public void onCancelled() {}

}
