/*
 * View layer of the QR scanning activity: it binds the preview surface and the QR overlay,
 * forwards surface lifecycle events to QRActivity and opens the image picker. After a decode it
 * shows the result dialog. A null result gives an error dialog whose Ok restarts capture. A valid
 * result gives a details dialog whose Ok returns the text to the caller and finishes the activity.
 * Both dialogs set the hook flag back to false, after the picker set it to true, and call
 * resultClosed whenever they close.
 */
package br.com.obtarix.util.view.barcode;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import br.com.obtarix.R;
import br.com.obtarix.util.enums.EnumKeyExtra;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.ResultMetadataType;
import com.pacific.mvc.ActivityView;

import java.util.Map;

public class QRView extends ActivityView<QRActivity> implements SurfaceHolder.Callback {

    private QRCodeView qrCodeView;
    private SurfaceView surfaceView;

    public QRView(QRActivity activity){
        super(activity);
    }

    @Override
    protected void findView() {
        // The casts rely on the activity layout holding these ids with these view types.
        surfaceView = (SurfaceView) retrieveView(R.id.sv_preview);
        qrCodeView = (QRCodeView) retrieveView(R.id.qr_view);
    }

    @Override
    protected void setAdapter() {}

    @Override
    protected void setListener() {
        qrCodeView.setPickImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hook is raised before leaving for the picker; the positive button of either
                // result dialog lowers it again.
                activity.setHook(true);
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                Intent wrapperIntent = Intent.createChooser(intent, "Select QR code image");
                // The PICK_IMAGE request code lets QRActivity recognise the picked image when the
                // result comes back.
                activity.startIntentForResult(wrapperIntent, QRActivity.PICK_IMAGE, null);
            }
        });
        // From here the surface's creation and destruction drive the activity's camera handling
        // through surfaceCreated and surfaceDestroyed.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void initialize() {}

    @Override
    public void onClick(View v) {}

    public void setEmptyViewVisible(boolean visible) {
        if(visible) retrieveView(R.id.v_empty).setVisibility(View.VISIBLE);
        else retrieveView(R.id.v_empty).setVisibility(View.GONE);
    }

    public void setSurfaceViewVisible(boolean visible) {
        // INVISIBLE keeps the preview's layout space, whereas the empty view is hidden with GONE.
        if(visible) surfaceView.setVisibility(View.VISIBLE);
        else surfaceView.setVisibility(View.INVISIBLE);
    }
    /**
     * Exibir Criar Dinamicamente Dialogo Customizado
     * */
    public void resultDialog( final QRResult qrResult )
    {
        // A null result means the image could not be decoded, so an error dialog replaces the
        // details dialog and the method returns early.
        if ( qrResult == null ) {
            final MaterialDialog.Builder builder = new MaterialDialog.Builder( getController() );
                                       builder.title( "Código de Barras" );
                                       builder.content( "Não é possível descodificar o código de barras da imagem alvo"+"\n"+
                                                        "por favor, confirme a imagem tem valor de código de barras.");
                                       builder.positiveText( "Ok" );
                                       builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                @Override
                                                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                    // Ok resumes scanning in place: the hook is lowered,
                                                                    // capture restarts and the current intent is flagged
                                                                    // before the dialog closes.
                                                                    getController().setHook(false);
                                                                    getController().restartCapture();
                                                                    if( getController().getIntent()!=null )
                                                                        getController().getIntent().putExtra( EnumKeyExtra.BOOLEAN.getValues() , true );
                                                                    dialog.dismiss();
                                                                }
                                                            });
                                       // The dismiss listener fires on every close, including the
                                       // one after Ok, so resultClosed runs each time.
                                       builder.dismissListener( d -> getController().resultClosed() );
            final MaterialDialog dialog = builder.build();
                  dialog.show();
            return;
        }
        // QR COD VALIDO
        final MaterialDialog.Builder builder = new MaterialDialog.Builder( getController() );
                                   // The true flag wraps dialog_result in a scroll view so long
                                   // results stay reachable.
                                   builder.customView( R.layout.dialog_result , true);
                                   builder.backgroundColor(Color.WHITE);
        // TITULO DIALOGO
        builder.title("Resultado");
        builder.titleColor(Color.BLACK);
        builder.btnSelector( R.drawable.selector_close_disable, DialogAction.NEGATIVE );
        builder.negativeColor(Color.WHITE);
        builder.negativeText("Sair");
        // BOTÃO NEGATIVO
        builder.onNegative( new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {}
        }  );
        // BOTÃO POSITIVO
        builder.btnSelector( R.drawable.md_btn_selector_custom , DialogAction.POSITIVE);
        builder.positiveColor(Color.WHITE);
        builder.positiveText( "Ok" );
        // setResult comes before finish so the calling activity receives the decoded text with
        // RESULT_OK.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Resetar Cancel Barcode Open
                getController().setHook(false);
                // Reset Surface View Reader QRCode
                getController().restartCapture();
                // Intent de resultado
                final Intent intent = new Intent();
                // String Com Valor Código De Barras
                intent.putExtra( Intent.EXTRA_TEXT, qrResult.getResult().getText() );
                // Flag Response QR Valido
                intent.putExtra( EnumKeyExtra.BOOLEAN.getValues() , true );
                // Ativar Result Especificar Para Activity
                getController().setResult( Activity.RESULT_OK, intent );
                // Fechar Conexão Com SurfaceView
                getController().onSurfaceDestroyed();
                // Fechar Activity QRActivity
                getController().finish();
                // Fechar Dialog
                dialog.dismiss();
            }
        });
        builder.dismissListener( d -> getController().resultClosed() );
        final MaterialDialog dialog = builder.build();
        // Each field is filled only when its value exists; otherwise the layout's default content
        // stays.
        if( dialog.getCustomView()!=null )
        {
            final TextView value = (TextView) dialog.getCustomView().findViewById(R.id.dialog_reult_txt_value);
            final TextView type = (TextView) dialog.getCustomView().findViewById(R.id.dialog_reult_txt_type);
            final TextView meta = (TextView) dialog.getCustomView().findViewById(R.id.dialog_reult_txt_meta);
            final ImageView barcode = (ImageView) dialog.getCustomView().findViewById(R.id.img_barcode);

            // The displayed value comes from the Result's toString, while the extra returned on Ok
            // uses getText.
            if (!qrResult.getResult().toString().isEmpty()) value.setText(qrResult.getResult().toString());

            if (qrResult.getBitmap() != null)
                barcode.setImageBitmap(qrResult.getBitmap());

            if (qrResult.getResult().getBarcodeFormat() != null)
                type.setText(qrResult.getResult().getBarcodeFormat().toString());

            if (qrResult.getResult().getResultMetadata() != null) {
                // LOOP PARA RETONAR VALOR DO MAPA
                final Map<ResultMetadataType, Object> map = qrResult.getResult().getResultMetadata();
                // Each setText replaces the last, so the meta field ends up with the value of the
                // final entry visited; with two metadata entries, only the second one shown by the
                // iteration remains.
                for (Map.Entry<ResultMetadataType, Object> entry : map.entrySet())
                    meta.setText(entry.getValue().toString());
            }
        }
        // EXIBIR DIALOGO
        dialog.show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        activity.onSurfaceCreated(holder);
    }

    /**
     * Size and format changes are not passed to the activity.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The empty view covers the screen before the activity is told the surface is gone.
        setEmptyViewVisible(true);
        activity.onSurfaceDestroyed();
    }

}
