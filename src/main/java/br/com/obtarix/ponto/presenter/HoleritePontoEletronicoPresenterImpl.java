/*
 * Presenter behind the payslip screen. It keeps the context, activity, util helper and logged user
 * it is handed, and reads the month, year, functional area and signature document lazily from the
 * activity's intent. Each intent value is cached in a field once it is read as non-null, so later
 * changes to that extra are not seen. dialogSign builds the signature dialog and stores its
 * gesture overlay in a field, which the Salvar callback then uses.
 */
package br.com.obtarix.ponto.presenter;

import android.app.Activity;
import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.documento.model.DocumentoAssinatura;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class HoleritePontoEletronicoPresenterImpl implements HoleritePontoEletronicoPresenter{

    private Context context;
    private Activity activity;
    private UtilPresenter utilPresenter;
    private UsuarioLogado usuarioLogado;
    /**
     * Assigned only by dialogSign, and only when the built dialog has a custom view.
     */
    private GestureOverlayView gestureOverlayView;
    private String month;
    private String year;
    private AreaFuncionalidade areaFuncionalidade;
    private DocumentoAssinatura documentoAssinatura;

    public HoleritePontoEletronicoPresenterImpl(Context context,Activity activity){
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext(){
        return context;
    }

    @Override
    public Activity getActivity(){
        return activity;
    }

    @Override
    public UtilPresenter getUtilPresenter(){
        return utilPresenter;
    }

    @Override
    public UsuarioLogado getUsuarioLogado(){
        return usuarioLogado;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter){
        this.utilPresenter = utilPresenter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado){
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void dialogSign(){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Assinatura");
        // The custom layout holds the gesture overlay looked up below; true wraps it in a scroll
        // view.
        builder.customView(R.layout.dialog_signature,true);
        builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
        builder.positiveText("Salvar");
        builder.positiveColor(Color.WHITE);
        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
        builder.negativeText("Limpar");
        builder.negativeColor(Color.WHITE);
        // Buttons no longer close the dialog, and neither callback here dismisses it, so it stays
        // open after Salvar or Limpar.
        builder.autoDismiss(false);
        builder.onNegative(new MaterialDialog.SingleButtonCallback(){
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback(){
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                gestureOverlayView.setDrawingCacheEnabled(true);
                gestureOverlayView.setDrawingCacheEnabled(false);
            }
        });
        MaterialDialog dialog = builder.build();
        if(dialog.getCustomView()!=null){
            // Horizontal padding becomes 2dp converted through the util helper while top and
            // bottom keep their values, so setUtilPresenter must have been called first.
            dialog.getCustomView().setPadding(getUtilPresenter().dpToPx(2),dialog.getCustomView().getPaddingTop(),
                    getUtilPresenter().dpToPx(2),dialog.getCustomView().getPaddingBottom());
            gestureOverlayView = (GestureOverlayView) dialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
            // Returning false leaves each touch event unconsumed by this listener, so the overlay
            // still receives it for drawing.
            gestureOverlayView.setOnTouchListener(new View.OnTouchListener(){
                @Override
                public boolean onTouch(View v,MotionEvent event){
                    return false;
                }
            });
        }
        dialog.show();
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade(){
        // The extra is read again on every call until it is non-null; after that the cached object
        // is returned.
        if(areaFuncionalidade == null){
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public DocumentoAssinatura getDocumentoAssinatura(){
        // A null result is not cached, so the first call after the activity stores
        // DOCUMENTO_ASSINATURA picks it up, and that first non-null value is kept.
        if(documentoAssinatura == null){
            documentoAssinatura = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.DOCUMENTO_ASSINATURA.getValues());
        }
        return documentoAssinatura;
    }

    @Override
    public KeyValuePair<String,String> getMonthYear(){
        // Month and year are cached separately. Each call returns a new pair with month as key and
        // year as value, and either can be null while its extra is missing.
        if(month == null){
            month = getActivity().getIntent().getStringExtra(EnumKeyExtra.MONTH.getValues());
        }
        if(year == null){
            year = getActivity().getIntent().getStringExtra(EnumKeyExtra.YEAR.getValues());
        }
        return new KeyValuePair<String,String>(month,year);
    }

}
