/*
 * Shows a full-screen dialog where the user draws a signature on a gesture overlay, turns the
 * drawing into PNG bytes and hands them, with the document taken from the fragment arguments, to a
 * SignatureDocumentoTask run under task code 65. onCreateView inflates the layout, then runs init,
 * load and task in that order, because the click listeners use the views found by init and the
 * presenter built by load. The task reports back through taskCompleted: when getIsReturn is false,
 * the dialog closes and the host activity finishes with RESULT_OK and title and message extras;
 * otherwise a warning toast is shown. The screen is held in landscape from onStart until onStop.
 */
package br.com.obtarix.documento.view;

import android.app.Activity;
import android.app.Dialog;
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
import java.util.Objects;

public class DialogFragmentSignature extends DialogFragment implements InitMVP, IAsyncTaskRunner<Object>
{
    private CardView _limpar;
    private CardView _enviar;
    private CardView _sair;
    private View _rootView;
    private Dialog _dialog;
    private DocumentoAssinatura documentoAssinatura;
    private GestureOverlayView _gestureOverlayView;
    private UtilPresenter utilPresenter;

    /**
     * The document is stored as a Parcelable under the DOCUMENTO_ASSINATURA key, which is the same
     * key getDocumentoAssinatura reads it back from.
     */
    public static DialogFragmentSignature newInstance(DocumentoAssinatura documentoAssinatura)
    {
        DialogFragmentSignature dialogFragmentSignature = new DialogFragmentSignature();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues(), documentoAssinatura);
        dialogFragmentSignature.setArguments(bundle);
        return dialogFragmentSignature;
    }

    private void setPresenterUtil(UtilPresenter utilPresenter)
    {
        this.utilPresenter = utilPresenter;
    }

    public UtilPresenter getUtilPresenter()
    {
        return utilPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        try
        {
            // The layout is inflated only while no root view is held, so a repeated onCreateView
            // reuses the same view, and init and task bind to it again.
            if(getRootView() == null)
                setRootView(inflater.inflate(R.layout.dialog_document_signature, container, false));
            init();
            load();
            task();
            return getRootView();
        }
        catch (IllegalArgumentException ex)
        {
            // An IllegalArgumentException from inflation or setup makes this return null, so the
            // dialog gets no content view.
            onDestroyView();
            return null;
        }
    }

    private void setRootView(View _rootView)
    {
        this._rootView = _rootView;
    }

    public View getRootView()
    {
        return _rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if(getActivity() != null)
        {
            // Sensor landscape lets the device turn either way while staying landscape; onStop
            // resets this to unspecified so the host activity is not left locked.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        Dialog dialog = getDialog();
        if ((dialog != null) && (dialog.getWindow() != null))
        {
            // Both dimensions match the parent so the dialog fills the window, and the transparent
            // background leaves only the layout's own cards visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        if(getActivity() != null)
        {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void init()
    {
        _gestureOverlayView = getRootView().findViewById(R.id.dialog_document_signature_gesture_overlay_view);
        _limpar = getRootView().findViewById(R.id.dialog_document_signature_material_button_limpar);
        _enviar = getRootView().findViewById(R.id.dialog_document_signature_material_button_enviar);
        _sair = getRootView().findViewById(R.id.dialog_document_signature_material_button_sair);
    }

    @Override
    public void load()
    {
        setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
    }

    @Override
    public void task()
    {
        _sair.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        _limpar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                _gestureOverlayView.setVisibility(View.VISIBLE);
                // The fade offset is dropped to 1 ms so that clear(true) fades the strokes at
                // once. It is then raised to 999999 ms so that new strokes stay on screen instead
                // of fading after the overlay's default delay.
                _gestureOverlayView.setFadeOffset(1);
                _gestureOverlayView.clear(true);
                _gestureOverlayView.setFadeOffset(999999);
            }
        });
        _enviar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The drawing cache must be on for getDrawingCache to return a bitmap of the
                // overlay; it is switched off again once both branches have finished.
                _gestureOverlayView.setDrawingCacheEnabled(true);
                // A null gesture or a gesture of length 0 means nothing was drawn, so no task
                // starts and only the info toast is shown.
                if(_gestureOverlayView.getGesture() != null && (_gestureOverlayView.getGesture().getLength() > 0))
                {
                    try
                    {
                        // createBitmap copies the cache, so the copy does not depend on the cache
                        // that is released when the drawing cache is disabled below.
                        Bitmap bitmap = Bitmap.createBitmap(_gestureOverlayView.getDrawingCache());
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 100 is ignored by the encoder.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        byte[] imageBytes = byteArrayOutputStream.toByteArray();
                        SignatureDocumentoTask signatureDocumentoTask = getTask();
                        // Code 65 is echoed back at index 0 of the result and selects the matching
                        // case in taskCompleted; the remaining arguments are the util presenter,
                        // the document and the PNG bytes, in that order.
                        signatureDocumentoTask.execute(65, getUtilPresenter(), getDocumentoAssinatura(), imageBytes);
                        bitmap.recycle();
                        byteArrayOutputStream.close();
                    }
                    catch (IOException iOException)
                    {
                    }
                }
                else
                {
                    TastyToast.makeText(getContext(), "N\u00e3o h\u00e1 assinatura.", TastyToast.LENGTH_LONG, TastyToast.INFO).show();
                }
                _gestureOverlayView.setDrawingCacheEnabled(false);
            }
        });
    }

    /**
     * Each call builds a new task with a progress notifier that cannot be cancelled and reports
     * back to this fragment as its IAsyncTaskRunner.
     */
    public SignatureDocumentoTask getTask()
    {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new SignatureDocumentoTask(progressBarAsyncNotifier);
    }

    public DocumentoAssinatura getDocumentoAssinatura()
    {
        // The document is read from the arguments on first use only and cached in the field after
        // that.
        if(documentoAssinatura == null && getArguments() != null)
        {
            documentoAssinatura = getArguments().getParcelable(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues());
        }
        return documentoAssinatura;
    }

    @Override
    public void taskStarting()
    {
    }

    @Override
    public void taskCompleted(Object result)
    {
        // The result list holds the task code at index 0 and a TreatmentObtarix at index 1.
        List<Object> resultTask = (List<Object>) result;
        int taskCode = (int) resultTask.get(0);
        // Only code 65 is handled, and any other code is ignored.
        switch(taskCode)
        {
            case 65:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if(!treatmentObtarix.getIsReturn())
                {
                    // The dialog is dismissed before the host finishes. The BOOLEAN, TITULO and
                    // MENSAGEM extras set below are the keys that
                    // SignetureDocumentActivity.onActivityResult reads.
                    dismiss();
                    if(getActivity() != null)
                    {
                        Intent intent = new Intent();
                        intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
                        intent.putExtra(EnumKeyExtra.TITULO.getValues(), "Assinatura");
                        intent.putExtra(EnumKeyExtra.MENSAGEM.getValues(), treatmentObtarix.getMensagem());
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
                else
                {
                    toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values)
    {
    }

    @Override
    public void onCancelled()
    {
    }

    /**
     * Uses the host activity as the context, so the toast needs the fragment to still be attached.
     */
    public void toast(String menssage, int status)
    {
        TastyToast.makeText(getActivity(), menssage, TastyToast.LENGTH_LONG, status).show();
    }

    public void dialogInfo(String titulo, String menssage)
    {
        // requireNonNull throws a NullPointerException when the fragment is detached, instead of
        // building the dialog without a context.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(Objects.requireNonNull(getActivity()));
        builder.title(titulo);
        builder.content(menssage);
        builder.positiveText("Ok");
        builder.show();
    }
}
