/*
 * Presents one Pedido's extrato inside a dialog fragment, which builds this object and passes in
 * itself, its activity and a context. The caller must inject the util presenter, the coordinates
 * presenter and its callback through setters, and the RecyclerView through view, before any action
 * that uses them. The Pedido and SubFuncionalidade are read lazily from the fragment's arguments
 * and kept once found, and the logged user is fetched from the fragment the same way. The
 * signature dialog stores the GestureOverlayView in a field that clearSignature and isGesture then
 * use. A saved signature goes out as PNG bytes through the fragment's PedidoTask, and a GPS point
 * goes out as a JSON string through a TrackerTask.
 */
package br.com.obtarix.pedido.view.fragment.extrato.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoExtratoDetalhado;
import br.com.obtarix.pedido.view.fragment.extrato.view.ExtratoPedidoFragment;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class ExtratoPedidoPresenterImpl implements ExtratoPedidoPresenter {

    private Context _context;
    private Activity _activity;
    /**
     * Holds the same object as epFragment, typed as DialogFragment for getFragment.
     */
    private DialogFragment fragment;
    private SubFuncionalidade subFuncionalidade;
    private Pedido pedido;
    private Cliente cliente;
    private CoordenadasPresenter presenterCoord;
    private UsuarioLogado usuarioLogado;
    private OnReturnCoordenadas onCoordenadas;
    private DistanceTo distanceTo;
    private ExtratoPedidoFragment epFragment;
    private RecyclerView _recyclerView;
    private RecyclerViewAdapterPedidoExtratoDetalhado adapter;
    private UtilPresenter presenterUtil;
    /**
     * Assigned only inside assinatura, so clearSignature and isGesture rely on a signature dialog
     * having been built first.
     */
    private GestureOverlayView gestureOverlayView;
    private AppCompatImageView imageViewSignature;

    // Basic touch actions pass through to the overlay; any other action is consumed
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Switches on the masked action. A second finger's ACTION_POINTER_DOWN, for example,
            // is not listed, so it reaches the final return true.
            switch (event.getActionMasked()){
                case MotionEvent.ACTION_DOWN:
                return false;
                case MotionEvent.ACTION_UP:
                return false;
                case MotionEvent.ACTION_MOVE:
                return false;
                case MotionEvent.ACTION_CANCEL:
                return false;
                case MotionEvent.ACTION_OUTSIDE:
                return false;
            }
            return true;
        }
    };

    /**
     * The single fragment argument fills both the fragment and epFragment fields.
     */
    public ExtratoPedidoPresenterImpl(Activity _activity, Context context, ExtratoPedidoFragment fragment){
        this._context = context;
        this._activity =_activity;
        this.fragment = fragment;
        this.epFragment = fragment;
    }

    @Override
    public ExtratoPedidoFragment getEPFragment() {
        return this.epFragment;
    }

    @Override
    public DialogFragment getFragment() {
        return this.fragment;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }

    @Override
    public void view(RecyclerView _recyclerView) {
        this._recyclerView = _recyclerView;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // Caches the parcelable once it is non-null. With no arguments, or with the key missing,
        // this returns null and tries again on the next call.
        if(isArguments() && this.subFuncionalidade == null){
            this.subFuncionalidade = getEPFragment().getArguments().getParcelable(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues());
        }
        return this.subFuncionalidade;
    }

    @Override
    public Pedido getPedido() {
        // Follows the same lazy, cached read as getSubFuncionalidade. A null result here makes
        // checkOut, httPoint and observacao fail when they call methods on the Pedido.
        if(isArguments() && this.pedido == null){
            this.pedido = getEPFragment().getArguments().getParcelable(EnumKeyExtra.PEDIDO.getValues());
        }
        return this.pedido;
    }

    @Override
    public Boolean getExtrato() {
        // Not cached: the flag is read from the arguments on every call. It defaults to false when
        // the arguments or the key are missing.
        if(isArguments()) {
            return getEPFragment().getArguments().getBoolean(EnumKeyExtra.BOOLEAN.getValues(), false);
        }else{
            return false;
        }
    }

    @Override
    public Integer getTipoStatusPedido() {
        // -1 stands for "no status", both when there are no arguments and when the key is absent.
        if(isArguments()) {
            return getEPFragment().getArguments().getInt(EnumKeyExtra.TIPO_STATUS_PEDIDO.getValues(), -1);
        }else{
            return -1;
        }
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return this.presenterCoord;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return this.onCoordenadas;
    }

    @Override
    public void toast(String message, int status) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void setDistanceTo(DistanceTo distanceTo) {
        this.distanceTo = distanceTo;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        // Fetched from the fragment only while the cached value is null.
        if(this.usuarioLogado == null){
            this.usuarioLogado = getEPFragment().getUsuarioLogado();
        }
        return this.usuarioLogado;
    }

    @Override
    public DistanceTo getDistanceTo() {
        return this.distanceTo;
    }

    @Override
    public boolean isArguments() {
        // Every argument-backed getter goes through this, and it needs a non-null epFragment.
        return getEPFragment().getArguments() != null;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Always null, so checkOut hands null to the coordinates presenter's
        // setAreaFuncionalidade.
        return null;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public void checkOut() {

        // Every setter runs before the branch below, so whichever method ends up on the
        // coordinates presenter sees this Pedido's client, the callback and the CHECK_OUT flow
        // type.
        getPresenterCoord().setOnReturnCoordenadas(getOnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(getSubFuncionalidade());
        getPresenterCoord().setCliente(getPedido().getClientePedido());
        getPresenterCoord().setTypeFlow(EnumTypeCheck.CHECK_OUT.getType());
        // A REPROVADO Pedido goes straight to onLocation. Otherwise isRegraInOut chooses between
        // onSave with no dialog and dialogShow, which asks the user first.
        if(getPedido().getIdTipoStatusPedido().equals(EnumTipoStatusPedido.REPROVADO.getType())){
            getPresenterCoord().onLocation();
        }else if(getPresenterCoord().isRegraInOut()){
            getPresenterCoord().onSave();
        }else {
            getPresenterCoord().dialogShow();
        }
    }

    @Override
    public void assinatura() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Assinatura");
        builder.customView(R.layout.dialog_signature, true);
        builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
        builder.positiveText("Salvar");
        builder.positiveColor(Color.WHITE);

        builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
        builder.negativeText("Limpar");
        builder.negativeColor(Color.WHITE);

        // With auto-dismiss off, Limpar and a Salvar pressed with no gesture both leave the dialog
        // open. Only a Salvar with a gesture reaches dismiss.
        builder.autoDismiss(false);
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                clearSignature();
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // The overlay's drawing cache must be on before getDrawingCache is read. It is
                // switched off again at the end of both branches.
                gestureOverlayView.setDrawingCacheEnabled(true);
                if(isGesture()){
                    try {
                        Bitmap bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality value 100 is ignored by the Android
                        // encoder.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        byte [] byteArray = byteArrayOutputStream.toByteArray();
                        PedidoTask pedidoTask = getEPFragment().getTask();
                        // Service flag that saves the signature image locally
                        pedidoTask.execute(Integer.valueOf(65), byteArray);
                        // The PNG bytes are already in byteArray, so the bitmap can be recycled
                        // after the task is started.
                        bitmap.recycle();
                        byteArrayOutputStream.close();
                    } catch (IOException e) {}
                    dialog.dismiss();
                }else{
                    toast("Não há assinatura.", TastyToast.INFO);
                }
                gestureOverlayView.setDrawingCacheEnabled(false);
            }
        });

        MaterialDialog materialDialog = builder.build();
        // When the custom view exists, its left and right padding become 2dp while top and bottom
        // stay as they were. The overlay is then looked up, so each new dialog replaces the stored
        // gestureOverlayView.
        if(materialDialog.getCustomView()!=null) {
            materialDialog.getCustomView().setPadding(
                    getPresenterUtil().dpToPx(2),
                    materialDialog.getCustomView().getPaddingTop(),
                    getPresenterUtil().dpToPx(2),
                    materialDialog.getCustomView().getPaddingBottom()
            );
            this.gestureOverlayView = materialDialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
            // The listener lets the basic touch actions through to the overlay's own drawing.
            gestureOverlayView.setOnTouchListener(this.onTouchListener);
        }
        materialDialog.show();
    }

    @Override
    public void clearSignature() {
        // The image view is hidden only if it was ever set, and the overlay is shown again for a
        // fresh signature.
        if(this.imageViewSignature != null) {
            this.imageViewSignature.setVisibility(View.GONE);
        }
        this.gestureOverlayView.setVisibility(View.VISIBLE);
        // The fade offset is the wait in milliseconds before a finished gesture fades. It drops to
        // 1 around clear(true) and is then raised to 999999, so later strokes stay visible.
        this.gestureOverlayView.setFadeOffset(1);
        this.gestureOverlayView.clear(true);
        this.gestureOverlayView.setFadeOffset(999999);
    }

    @Override
    public boolean isGesture() {
        // Counts as a signature only when a gesture exists and its length is above zero.
        return this.gestureOverlayView.getGesture()!=null && this.gestureOverlayView.getGesture().getLength()>0;
    }

    @Override
    public void httPoint(DistanceTo distanceTo, IAsyncTaskRunner task) {

        try {
            JSONObject jsonObject = new JSONObject();
            // Each key is a constant read through the distanceTo instance.
            jsonObject.put(distanceTo.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            jsonObject.put(distanceTo.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            jsonObject.put(distanceTo.ID_CLIENTE, getPedido().getIdCliente());
            jsonObject.put(distanceTo.ID_TIPO_LOCALIZACAO, distanceTo.getTipoLocal());
            jsonObject.put(distanceTo.ID_TIPO_FUNCIONALIDADE, getSubFuncionalidade().getIdTipoFuncionalidade());
            jsonObject.put(distanceTo.LATITUDE, distanceTo.getLatitude());
            jsonObject.put(distanceTo.LONGITUDE, distanceTo.getLongitude());
            // Accuracy, speed, altitude and time are added only when a Location is attached.
            // Without one, the point still goes out with latitude and longitude.
            if(distanceTo.getLocation()!=null) {
                jsonObject.put(distanceTo.PRECISAO, distanceTo.getLocation().getAccuracy());
                jsonObject.put(distanceTo.VELOCIDADE, getPresenterUtil().speed(distanceTo.getLocation().getSpeed()));
                jsonObject.put(distanceTo.ALTITUDE, distanceTo.getLocation().getAltitude());
                jsonObject.put(distanceTo.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }
            jsonObject.put(distanceTo.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            jsonObject.put(distanceTo.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            jsonObject.put(distanceTo.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // The primary and secondary IMEI fields take entries 0 and 1 of the util presenter's
            // JSON array.
            jsonObject.put(distanceTo.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            jsonObject.put(distanceTo.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            jsonObject.put(distanceTo.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());

            // Wraps the caller's task with the "Envio" title and message, and hides the progress
            // bar.
            ProgressBarAsyncNotifier<Object> pbAsyncNotifier = new ProgressBarAsyncNotifier<>(task, "Envio", "enviando...");
            pbAsyncNotifier.setIsVisibleProgress(false);
            TrackerTask trackerTask = new TrackerTask(pbAsyncNotifier);
            // Service flag that sends the client GPS point
            trackerTask.execute(Integer.valueOf(58), jsonObject.toString());
        } catch (Exception e) {
            toast("Não foi possível enviar o ponto GPS.", TastyToast.ERROR);
        }
    }

    @Override
    public void observacao() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Observação");
        builder.positiveText("Ok");
        // The input is pre-filled with the current observation. On confirm, the Pedido is changed,
        // persisted with update, and reloaded with refresh.
        builder.input("Observação", getPedido().getObservacao(), new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                getPedido().setObservacao(input.toString());
                getPedido().update();
                getPedido().refresh();
            }
        });
        MaterialDialog materialDialog = builder.build();
        // Turns the single-line input into an eight-line box that starts typing at the top left
        // and shows the GO action on the keyboard.
        if(materialDialog.getInputEditText()!=null){
            materialDialog.getInputEditText().setGravity(Gravity.TOP|Gravity.START);
            materialDialog.getInputEditText().setSingleLine(false);
            materialDialog.getInputEditText().setLines(8);
            materialDialog.getInputEditText().setImeOptions(EditorInfo.IME_ACTION_GO);
        }
        materialDialog.show();
    }

    @Override
    public void legend() {
        // Shows the info entry plus the icons for sending, check-out and observation.
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.ICON_ENVIO_PEDIDO, EnumItemLegenda.ICON_CHECK_OUT_PEDIDO, EnumItemLegenda.ICON_OBSERVACAO_PEDIDO);
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter coordenadasPresenter) {
        this.presenterCoord = coordenadasPresenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        this.onCoordenadas = onCoordenadas;
    }

    @Override
    public void adapter(List<PedidoItemRequisicao> pedidoItemRequisicaoList) {

        // The null adapter marks the first call. Only that call sets fixed size, the linear layout
        // and the 80 bottom padding decoration, so a second call does not stack another
        // decoration.
        if(getAdapter()==null) {
            setAdapter(new RecyclerViewAdapterPedidoExtratoDetalhado(this, pedidoItemRequisicaoList));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());
        }else{
            // Later calls reuse the adapter: the list is replaced and a full refresh is requested.
            getAdapter().setItemList(pedidoItemRequisicaoList);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void dialogEnvioStatus(TreatmentObtarix treatmentObtarix) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Status");
        // Not cancelable and not auto-dismissed, so Ok is the only way to close the dialog.
        builder.autoDismiss(false);
        builder.cancelable(false);
        // The treatment travels on the dialog's tag and is read back in the click handler.
        builder.tag(treatmentObtarix);
        builder.content(treatmentObtarix.getMensagem());
        builder.positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                TreatmentObtarix treatment = (TreatmentObtarix) dialog.getTag();
                // When getIsReturn is false, the activity finishes with the FINISHED result and
                // returns the status id of the Pedido held in the treatment's object. When it is
                // true, Ok only closes the dialog.
                if(!treatment.getIsReturn()) {
                    Intent intent = new Intent();
                    intent.putExtra(EnumKeyExtra.ID_TIPO_STATUS_PEDIDO.getValues(), ((Pedido) treatment.getObject()).getIdTipoStatusPedido());
                    getActivity().setResult(EnumRequestCode.FINISHED.getValue(), intent);
                    getActivity().finish();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void setAdapter(RecyclerViewAdapterPedidoExtratoDetalhado adapterPedidoExtratoDetalhado){
        this.adapter = adapterPedidoExtratoDetalhado;
    }

    @Override
    public RecyclerViewAdapterPedidoExtratoDetalhado getAdapter(){
        return this.adapter;
    }
}
