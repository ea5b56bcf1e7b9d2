/*
 * Backs the coaching-detail screen. It lazily reads the evaluation, subordinate, coaching history
 * and functional-area records from the hosting Activity's intent extras, and keeps the logged
 * user, helper and activity passed in through setters. It shows info, performance and signature
 * dialogs. The signature dialog looks up the stored image for a key made of signature type, logged
 * user id, subordinate id and evaluation GUID, and shows either that image or an empty drawing
 * surface. On Ok it renders the drawing to PNG, inserts a record if none exists and hands both to
 * the activity's task. setUsuarioLogado, setPresenterUtil and setClass must run before the
 * signature dialog opens, because its code dereferences all three.
 */
package br.com.obtarix.coaching.view.feedback.presenter;

import android.app.Activity;
import android.content.Context;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.coaching.model.CoachingTask;
import br.com.obtarix.coaching.model.EnumTipoIndicadorAvaliacaoImagem;
import br.com.obtarix.coaching.view.feedback.view.DetalheCoachingActivity;
import br.com.obtarix.coaching.view.feedback.view.adapter.RecyclerViewAdapterDesempenhoDetalheCoaching;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoRetorno;
import br.com.obtarix.db.HistoricoUltimoCoaching;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class DetalheCoachingPresenterImpl implements DetalheCoachingPresenter {

    /**
     * Filled only by setClass; the Ok callback of the signature dialog asks it for the task that
     * sends the image.
     */
    private DetalheCoachingActivity detalheCoachingActivity;
    private Activity _activity;
    private Context _context;
    /**
     * These four records start null and are filled on first access from the Activity's intent
     * extras; setSubordinado can preload the subordinate so the lookup is skipped.
     */
    private AvaliacaoRetorno avaliacaoRetorno;
    private Subordinado subordinado;
    private HistoricoUltimoCoaching historicoUltimoCoaching;
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * usuarioLogado and presenterUtil come only from their setters and stay null until those are
     * called.
     */
    private UsuarioLogado usuarioLogado;
    private UtilPresenter presenterUtil;

    /**
     * The context is used for toasts and string resources, the activity for dialogs and intent
     * extras.
     */
    public DetalheCoachingPresenterImpl(Context context, Activity activity){
        this._context = context;
        this._activity = activity;
    }

    @Override
    public DetalheCoachingActivity getDetalheCoachingActivity() {
        return detalheCoachingActivity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void toast(String texto, int status) {
        // status is passed straight through as the TastyToast style, such as the WARNING and INFO
        // values used by the signature dialog.
        TastyToast.makeText(getContext(), texto, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void dialogInfoDetalheCoaching(String titulo, String objetivo){
        // Plain dialog with the given title and body text and a single Ok button.
        MaterialDialog.Builder alertDialogAvaliacao = new MaterialDialog.Builder(getActivity());
        alertDialogAvaliacao.title(titulo);
        alertDialogAvaliacao.content(objetivo);
        alertDialogAvaliacao.positiveText("Ok");
        alertDialogAvaliacao.show();
    }

    @Override
    public void dialogDesempenhoDC(AvaliacaoRetorno avaliacaoRetorno) {
        MaterialDialog.Builder alertDialogAvaliacao = new MaterialDialog.Builder(getActivity());
        // The performance zones of the given evaluation become the list shown as the dialog body;
        // the adapter also receives this presenter, and avaliacaoRetorno must be non-null.
        RecyclerViewAdapterDesempenhoDetalheCoaching recyclerViewAdapterDesempenhoDetalheCoaching = new RecyclerViewAdapterDesempenhoDetalheCoaching(this, avaliacaoRetorno.getZonaDesempenhoList());
        alertDialogAvaliacao.title("Desempenho");
        alertDialogAvaliacao.positiveText("Ok");
        alertDialogAvaliacao.adapter(recyclerViewAdapterDesempenhoDetalheCoaching, new LinearLayoutManager(getActivity()));
        alertDialogAvaliacao.show();
    }

    @Override
    public void setSubordinado(Subordinado subordinado) {
        this.subordinado = subordinado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // The value is cached once read; if the extra is absent it stays null, and the intent is
        // read again on the next call.
        if(this.areaFuncionalidade == null ){
            this.areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public AvaliacaoRetorno getAvalicaoRetorno() {
        if(this.avaliacaoRetorno == null){
            this.avaliacaoRetorno = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_RETORNO.getValues());
        }
        return avaliacaoRetorno;
    }
    @Override
    public Subordinado getSubordinado() {
         // A subordinate already set through setSubordinado wins over the intent extra.
         if(this.subordinado == null){
            this.subordinado = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
        }
        return subordinado;
    }

    @Override
    public HistoricoUltimoCoaching getHistoricoUltimoCoaching() {
        if( this.historicoUltimoCoaching == null ){
            this.historicoUltimoCoaching = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.HISTORICO_ULTIMO_COACHING.getValues());
        }
        return historicoUltimoCoaching;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setClass(DetalheCoachingActivity detalheCoachingActivity) {
        this.detalheCoachingActivity = detalheCoachingActivity;
    }

    /**
     * Builds a non-cancelable signature dialog with Sair, Limpar and Ok buttons for one signature
     * type. Limpar, Ok and the initial display all look up the stored image with the same
     * four-part key.
     */
    @Override
    public void assinatura(String nomeDialog, final Integer enumTipoIdAssinatura) {
        MaterialDialog.Builder alertDialogAssinatura = new MaterialDialog.Builder(getActivity());
        alertDialogAssinatura.title("Assinatura - " + nomeDialog);
        alertDialogAssinatura.customView(R.layout.dialog_signature, false);
        alertDialogAssinatura.btnSelector(R.drawable.selector_close_disable, DialogAction.NEUTRAL);
        alertDialogAssinatura.neutralText("Sair");
        alertDialogAssinatura.neutralColor(Color.WHITE);

        alertDialogAssinatura.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
        alertDialogAssinatura.positiveText("Ok");
        alertDialogAssinatura.positiveColor(Color.WHITE);

        alertDialogAssinatura.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
        alertDialogAssinatura.negativeText("Limpar");
        alertDialogAssinatura.negativeColor(Color.WHITE);

        // With autoDismiss off, no button closes the dialog on its own, so each callback must call
        // dismiss itself. Limpar does not call it, so the dialog stays open for a new drawing;
        // cancelable false blocks the back key and outside taps.
        alertDialogAssinatura.autoDismiss(false);
        alertDialogAssinatura.cancelable(false);

        alertDialogAssinatura.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });

        alertDialogAssinatura.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                // The drawing overlay is read back as the dialog tag, and the overlay's own tag is
                // the image view; both casts rely on the tag wiring done after build below.
                GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                AppCompatImageView appCompatImageImg = (AppCompatImageView) gestureOverlayView.getTag();

                appCompatImageImg.setVisibility(View.GONE);
                gestureOverlayView.setVisibility(View.VISIBLE);


                // Dropping the fade offset to 1 before the animated clear makes the old stroke
                // fade out at once. Restoring a very large offset then keeps new strokes on screen
                // while the user draws.
                gestureOverlayView.setFadeOffset(1);
                gestureOverlayView.clear(true);
                gestureOverlayView.setFadeOffset(999999);

                // Clearing also deletes the stored image record for this key, so a later open
                // starts from an empty surface.
                AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemGUIDAvaliacao(enumTipoIdAssinatura, getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getHistoricoUltimoCoaching().getGUIDAvaliacao() );
                if( avaliacaoImagem != null){
                    avaliacaoImagem.delete();
                }
            }
        });

        alertDialogAssinatura.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getTag();
                // The drawing cache is enabled so the overlay's rendered strokes can be copied to
                // a bitmap below; it is disabled again after either branch.
                gestureOverlayView.setDrawingCacheEnabled(true);

                // This is checked before anything is saved; true means no image is stored for the
                // key, which chooses the warning toast over the info toast when nothing was drawn.
                boolean storeNovo = getAreaFuncionalidade().getAvaliacaoImagemGUIDAvaliacao(enumTipoIdAssinatura, getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getHistoricoUltimoCoaching().getGUIDAvaliacao() ) == null;

                Gesture gesture = gestureOverlayView.getGesture();
                float length = 0;
                if (gesture != null) {
                    length = gesture.getLength();
                }

                // Only a gesture with positive length counts as a signature. For example, a dialog
                // reopened on a stored image has no gesture, so Ok shows "already registered" and
                // closes.
                if( gesture != null && length > 0.0 ) {
                    try {
                        Bitmap signatureBitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        // The PNG bytes written here are what the task receives; the quality
                        // argument of 100 has no effect for PNG.
                        signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                        AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemGUIDAvaliacao(enumTipoIdAssinatura, getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getHistoricoUltimoCoaching().getGUIDAvaliacao() );
                        // A record is inserted only when none exists for the key; otherwise the
                        // existing record is reused, and the new bytes still go to the task.
                        if( avaliacaoImagem == null ){
                            avaliacaoImagem = new br.com.obtarix.db.AvaliacaoImagem();
                            avaliacaoImagem.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            avaliacaoImagem.setStatus(EnumStatusAvaliacao.INICIADO.getValue());
                            avaliacaoImagem.setGUID(getPresenterUtil().getGUID());
                            avaliacaoImagem.setGUIDAvaliacao(getHistoricoUltimoCoaching().getGUIDAvaliacao());
                            // Both the code and the indicator type take the signature type value.
                            // The description names the logged user for SUPERIOR and the
                            // subordinate for SUBORDINADO, and is left unset for any other value.
                            avaliacaoImagem.setIdTipoAvaliacaoImagem(null);
                            avaliacaoImagem.setIdCodigo(enumTipoIdAssinatura);
                            avaliacaoImagem.setIdTipoIndicadorAvaliacaoImagem(enumTipoIdAssinatura);
                            if( enumTipoIdAssinatura.equals(EnumTipoIndicadorAvaliacaoImagem.SUPERIOR.getType()) ) {
                                avaliacaoImagem.setDescricao(getContext().getString(R.string.assinatura_feedbak_coaching) + UtilPresenter.SPACE + "-" + UtilPresenter.SPACE + getUsuarioLogado().getNome());
                            }else if( enumTipoIdAssinatura.equals(EnumTipoIndicadorAvaliacaoImagem.SUBORDINADO.getType()) ) {
                                avaliacaoImagem.setDescricao(getContext().getString(R.string.assinatura_feedbak_coaching) + UtilPresenter.SPACE + "-" + UtilPresenter.SPACE + getSubordinado().getNome());
                            }
                            avaliacaoImagem.setIdUsuarioLogado(getUsuarioLogado().getIdUsuario());
                            avaliacaoImagem.setIdSubordinado(getSubordinado().getIdUsuario());
                            avaliacaoImagem.insert();
                        }
                        // The task receives toByteArray's copy of the PNG bytes, so recycling the
                        // bitmap afterwards does not touch the data being sent.
                        CoachingTask task = getDetalheCoachingActivity().getTask();
                        // 65 identifies the task that sends the signature image
                        task.execute(Integer.valueOf(65), getPresenterUtil(), avaliacaoImagem, bos.toByteArray());
                        signatureBitmap.recycle();
                        bos.close();
                    } catch (IOException e) {
                    }
                    dialog.dismiss();
                }else{
                    if (storeNovo ){
                        toast("N\u00e3o h\u00e1 assinatura.", TastyToast.WARNING);
                    }else{
                        toast("Assinatura j\u00e1 registrada!", TastyToast.INFO);
                    }
                }
                // This runs on both branches, so a warning or info toast for an empty drawing also
                // closes the dialog.
                gestureOverlayView.setDrawingCacheEnabled(false);
                dialog.dismiss();
            }
        });

        // Building first gives access to the custom view, so its widgets can be wired before show.
        final MaterialDialog dialog = alertDialogAssinatura.build();
        if (dialog.getCustomView() != null) {
            // Narrows the left and right padding to 2 dp each while keeping the existing top and
            // bottom padding.
            dialog.getCustomView().setPadding(
                    getPresenterUtil().dpToPx( 2),
                    dialog.getCustomView().getPaddingTop(),
                    getPresenterUtil().dpToPx( 2),
                    dialog.getCustomView().getPaddingBottom());

            int dialogGestureOverlayViewId = R.id.dialog_signature_gesture_overlay_view;
            final GestureOverlayView gestureOverlayView = (GestureOverlayView) dialog.getCustomView().findViewById(dialogGestureOverlayViewId);

            int dialogImageId = R.id.dialog_signature_app_compat_image_view;
            final AppCompatImageView appCompatImageImg = (AppCompatImageView) dialog.getCustomView().findViewById(dialogImageId);
            // The image view and the overlay hold each other as tags, so any listener or callback
            // can reach the partner view from either one.
            appCompatImageImg.setTag(gestureOverlayView);
            // Tapping a stored signature hides it and exposes the drawing surface, which lets the
            // user sign again.
            appCompatImageImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GestureOverlayView gestureOverlayView = (GestureOverlayView) v.getTag();
                    v.setVisibility(View.GONE);
                    gestureOverlayView.setVisibility(View.VISIBLE);
                }
            });

            gestureOverlayView.setTag(appCompatImageImg);
            // Any touch on the overlay hides the image view. Returning false for down, up, move,
            // cancel and outside leaves those events to the overlay's own gesture handling, while
            // any other action is consumed.
            gestureOverlayView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    GestureOverlayView gestureOverlayView = (GestureOverlayView) v;
                    AppCompatImageView appCompatImageImg = (AppCompatImageView) v.getTag();
                    appCompatImageImg.setVisibility(View.GONE);
                    gestureOverlayView.setVisibility(View.VISIBLE);
                    int action;
                    action = event.getActionMasked();
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_MOVE:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_OUTSIDE:
                            return false;
                        default:
                            break;
                    }
                    return true;
                }
            });
            // Sets the initial state: a stored image for the key is decoded from base64 and shown
            // instead of the overlay; without one, the overlay is shown and the image view is
            // emptied.
            AvaliacaoImagem avaliacaoImagem = getAreaFuncionalidade().getAvaliacaoImagemGUIDAvaliacao(enumTipoIdAssinatura, getUsuarioLogado().getIdUsuario(), getSubordinado().getIdUsuario(), getHistoricoUltimoCoaching().getGUIDAvaliacao() );
            if( avaliacaoImagem != null ){
                gestureOverlayView.setVisibility( View.GONE );
                appCompatImageImg.setVisibility( View.VISIBLE );
                appCompatImageImg.setImageBitmap( getPresenterUtil().base64ToBitmap(avaliacaoImagem.getBase64()) );
            }else{
                gestureOverlayView.setVisibility( View.VISIBLE );
                appCompatImageImg.setVisibility(View.GONE);
                appCompatImageImg.setImageBitmap(null);
            }
            // The overlay becomes the builder tag that the Limpar and Ok callbacks read back
            // through dialog.getTag.
            alertDialogAssinatura.tag(gestureOverlayView);
        }
        dialog.show();
    }
}
