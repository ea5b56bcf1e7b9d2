/*
 * Drives the material request cart screen: it fills the item list, confirms and performs removals,
 * and runs the send flow that ends in a check-out. The screen first passes its widgets through
 * view and itself through setClass. The request and functional area are then read lazily from the
 * activity's intent and cached. Sending goes from envioCarrinho to a confirmation dialog, then
 * checkOut and a coordinates presenter, whose onSave callback posts a tracking packet through
 * httPoint, stamps the first client answer with check-out data and starts the request task.
 * Removals delete records, refresh the total label through the adapter's selection listener and
 * ask the activity to reload.
 */
package br.com.obtarix.solicitacao.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Parcel;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioResposta;
import br.com.obtarix.db.SolicitacaoMaterialClienteResposta;
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.solicitacao.model.SolicitacaoTask;
import br.com.obtarix.solicitacao.view.SolicitacaoCarrinhoActivity;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoCarrinho;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import org.json.JSONObject;

public class SolicitacaoCarrinhoPresenterImpl implements SolicitacaoCarrinhoPresenter{
    //Propriedades
    private Context context;
    /**
     * Host activity: owner of every dialog, source of the intent extras, and the target of
     * setResult and finish when an alert asks to close.
     */
    private Activity activity;
    private UtilPresenter presenterUtil;
    private UsuarioLogado usuarioLogado;
    /**
     * Total label, set only by view.
     */
    private AppCompatTextView _total;

    //Elementos
    private RecyclerViewAdapterSolicitacaoCarrinho adapter;
    private RecyclerView _recyclerView;
    private LinearLayout _empty_ll;
    /**
     * Set by setClass; checkOut and every removal call into it for task, getTask and the fragment
     * manager, so it must be set before those run.
     */
    private SolicitacaoCarrinhoActivity solicitacaoCarrinhoActivity;
    /**
     * Filled lazily by getSolicitacaoMaterial; while the intent lacks the extra it stays null and
     * is read again on each call.
     */
    private SolicitacaoMaterial solicitacaoMaterial;
    private AreaFuncionalidade areaFuncionalidade;

    //Construtor
    public SolicitacaoCarrinhoPresenterImpl(Context context, Activity activity){
        // Only context and activity arrive here; everything else comes later through setters, view
        // and setClass, or lazily from the intent.
        this.context = context;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    public LinearLayout getEmptyLL() {
        return _empty_ll;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterSolicitacaoCarrinho adapter) {
        this.adapter = adapter;
    }

    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void view(RecyclerView rv, LinearLayout ll, AppCompatTextView total) {
        this._recyclerView = rv;
        this._empty_ll = ll;
        this._total = total;
    }

    /**
     * Asks to send only when the cart has items; with no request or an empty item list it shows a
     * non-closing alert instead, and only the Yes button leads on to checkOut.
     */
    public void envioCarrinho(){
        if(getSolicitacaoMaterial() != null) {
            // The item list and each answer list, down to the questionnaire level, are reset
            // before the item list is read for the emptiness check.
            getSolicitacaoMaterial().resetSolicitacaoMaterialItemList();
            getSolicitacaoMaterial().resetSolicitacaoMaterialClienteRespostaList();
            for(SolicitacaoMaterialClienteResposta resp: getSolicitacaoMaterial().getSolicitacaoMaterialClienteRespostaList()){
                resp.resetSolicitacaoMaterialClienteQuestionarioRespostaList();
                for(SolicitacaoMaterialClienteQuestionarioResposta quetResp: resp.getSolicitacaoMaterialClienteQuestionarioRespostaList()){
                    quetResp.resetSolicitacaoMaterialClienteQuestionarioItemRespostaList();
                    quetResp.getSolicitacaoMaterialClienteQuestionarioItemRespostaList();
                }
            }

            if(!getSolicitacaoMaterial().getSolicitacaoMaterialItemList().isEmpty()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Solicitação");
                builder.content("Desejá solicitar os item(s) do Carrinho?");
                builder.positiveText("Sim");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming starts the check-out; the request itself is sent from
                        // checkOut's onSave callback.
                        checkOut();
                    }
                });
                builder.negativeText("Não");
                builder.show();
            } else {
                dialog("Alerta!", "Não há item(s) para enviar!", false);
            }
        }else{
            // A missing request and an empty item list end in the same alert.
            dialog("Alerta!", "Não há item(s) para enviar!", false);
        }
    }

    @Override
    public void setClass(SolicitacaoCarrinhoActivity activity) {
        this.solicitacaoCarrinhoActivity = activity;
    }

    /**
     * Shows an alert that only its Ok button can close, because cancel and auto-dismiss are both
     * off, so the click dismisses it by hand. The finish flag is stored as the dialog tag and read
     * back on click. All calls in this class pass false.
     */
    @Override
    public void dialog(String title, String message, Boolean finish) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(title);
        dialog.content(message);
        dialog.cancelable(false);
        dialog.autoDismiss(false);
        dialog.tag(finish);
        dialog.positiveText("Ok");
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // When the tag is true the screen reports RESULT_OK to its caller and finishes
                // before the dialog is dismissed.
                if((Boolean) dialog.getTag()) {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void excludeAll() {
        if(getSolicitacaoMaterial() != null) {
            getSolicitacaoMaterial().resetSolicitacaoMaterialItemList();
            final List<SolicitacaoMaterialItem> materialItemList = getSolicitacaoMaterial().getSolicitacaoMaterialItemList();
            if(!materialItemList.isEmpty()) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                CharSequence print = getPresenterUtil().contact("Desejá remover ", getPresenterUtil().messageStyle("TODOS", Color.RED, Typeface.BOLD, 1f), " os item(s) do carrinho?");
                builder.title("Remover");
                builder.content(print);
                builder.positiveText("Sim");
                builder.tag(materialItemList);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        List<SolicitacaoMaterialItem> list = (List<SolicitacaoMaterialItem>) dialog.getTag();
                        for(SolicitacaoMaterialItem materialItem: list){
                            materialItem.delete();
                        }

                        //Verifica Selector
                        if(getAdapter().getOnItemSelection() != null) {
                            // This listener's notifyDataSetChanged rewrites the total label; the
                            // listener exists only after adapter has run.
                            getAdapter().getOnItemSelection().notifyDataSetChanged();
                        }
                        //task
                        getSolicitacaoCarrinhoActivity().task();
                        // Dismissed by hand once the deletions are done and the activity has been
                        // asked to reload.
                        dialog.dismiss();
                    }
                });
                builder.negativeText("Não");
                builder.show();
            } else {
                dialog("Alerta!", "Não há item(s) no carrinho para exclusão!", false);
            }
        }else{
            dialog("Alerta!", "Não há item(s) no carrinho para exclusão!", false);
        }
    }

    /**
     * Builds a coordinates presenter in check-out mode whose onSave callback does the real work.
     * If isRegraInOut is true the save runs at once; otherwise the presenter's dialog is shown
     * instead.
     */
    @Override
    public void checkOut() {
        //Atualiza Check-Out
        CoordenadasPresenter checkIn = new CoordenadasPresenterImpl(getSolicitacaoCarrinhoActivity(), getSolicitacaoCarrinhoActivity().getSupportFragmentManager());
        checkIn.setOnReturnCoordenadas(new OnReturnCoordenadas() {
            @Override
            public TreatmentObtarix onSave(DistanceTo distanceTo) {
                // A fresh, unconfigured TreatmentObtarix is what the callback hands back.
                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                //HttPoint
                httPoint(distanceTo);
                //Global
                SolicitacaoMaterialClienteResposta materialClienteResposta = getSolicitacaoMaterial().getSolicitacaoMaterialClienteRespostaList().get(0);
                // Only the first client answer gets the check-out stamp, so the request must carry
                // at least one. Battery, network message and time come from the utility presenter;
                // position and location status come from distanceTo.
                materialClienteResposta.setBateriaOut(getPresenterUtil().getBatteryManager());
                materialClienteResposta.setRedeOut(getPresenterUtil().getCheckNetworkStatus().getMensagem());
                materialClienteResposta.setCheckOut(getPresenterUtil().getSimpleDateTimeFormat());
                materialClienteResposta.setLatitudeOut(distanceTo.getLatitude());
                materialClienteResposta.setLongitudeOut(distanceTo.getLongitude());
                materialClienteResposta.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
                // The stamped answer is updated and refreshed before the request task below
                // starts.
                materialClienteResposta.update();
                materialClienteResposta.refresh();
                //Fecha Dialog
                distanceTo.dismiss();
                //Task
                SolicitacaoTask task = getSolicitacaoCarrinhoActivity().getTask();
                // Order inside onSave: tracking packet, stamp, coordinates dialog closed, then the
                // screen's request task runs with 263 and the request.
                task.execute(263, getSolicitacaoMaterial());
                return treatmentObtarix;
            }

            // The callback carries no state when parcelled: describeContents reports 0 and
            // writeToParcel writes nothing.
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        });
        // Area, no sub-functionality, the request's client and the check-out flow type are all set
        // before isRegraInOut is asked.
        checkIn.setAreaFuncionalidade(getAreaFuncionalidade());
        checkIn.setSubFuncionalidade(null);
        checkIn.setCliente(getSolicitacaoMaterial().getCliente());
        checkIn.setTypeFlow(EnumTypeCheck.CHECK_OUT.getType());
        if(checkIn.isRegraInOut()){
            checkIn.onSave();
        }else{
            checkIn.dialogShow();
        }
    }

    /**
     * Builds one JSON tracking packet keyed by the constants on distanceTo and sends it through a
     * TrackerTask whose progress notifier is hidden. Any exception while building or sending is
     * caught, and the packet is then dropped with nothing shown.
     */
    @Override
    public void httPoint(DistanceTo distanceTo) {
        try {
            final JSONObject jsonPacket = new JSONObject();
            jsonPacket.put(distanceTo.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            jsonPacket.put(distanceTo.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            jsonPacket.put(distanceTo.ID_CLIENTE, getSolicitacaoMaterial().getCliente().getIdCodigo());
            jsonPacket.put(distanceTo.ID_TIPO_LOCALIZACAO, distanceTo.getTipoLocal());
            jsonPacket.put(distanceTo.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            jsonPacket.put(distanceTo.LATITUDE, distanceTo.getLatitude());
            jsonPacket.put(distanceTo.LONGITUDE, distanceTo.getLongitude());
            // Accuracy, speed, altitude and timestamp are added only when a Location is attached;
            // otherwise the position is just latitude and longitude.
            if (distanceTo.getLocation() != null) {
                jsonPacket.put(distanceTo.PRECISAO, distanceTo.getLocation().getAccuracy());
                jsonPacket.put(distanceTo.VELOCIDADE, getPresenterUtil().speed(distanceTo.getLocation().getSpeed()));
                jsonPacket.put(distanceTo.ALTITUDE, distanceTo.getLocation().getAltitude());
                jsonPacket.put(distanceTo.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }
            jsonPacket.put(distanceTo.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            jsonPacket.put(distanceTo.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            jsonPacket.put(distanceTo.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            // The first two entries of the utility presenter's JSON array fill the primary and
            // secondary IMEI. With fewer than two entries the get throws, and the catch below ends
            // the send.
            jsonPacket.put(distanceTo.IMEI_PRIMARIO, getPresenterUtil().getJsonArray().get(0));
            jsonPacket.put(distanceTo.IMEI_SECUNDARIO, getPresenterUtil().getJsonArray().get(1));
            jsonPacket.put(distanceTo.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());

            final ProgressBarAsyncNotifier taskProgress = new ProgressBarAsyncNotifier<>(getSolicitacaoCarrinhoActivity(), "Envio", "enviando...");
            taskProgress.setIsVisibleProgress(false);
            TrackerTask task = new TrackerTask(taskProgress);
            task.execute(58, jsonPacket.toString());
        }catch (Exception e){}
    }

    public RecyclerViewAdapterSolicitacaoCarrinho getAdapter() {
        return adapter;
    }

    public SolicitacaoCarrinhoActivity getSolicitacaoCarrinhoActivity() {
        return solicitacaoCarrinhoActivity;
    }

    /**
     * Reads the request from the intent's SOLICITACAO_MATERIAL extra on first use and caches it;
     * this needs the activity from the constructor.
     */
    public SolicitacaoMaterial getSolicitacaoMaterial() {
        if(this.solicitacaoMaterial == null){
            Intent intent = getActivity().getIntent();
            this.solicitacaoMaterial = intent.getParcelableExtra(EnumKeyExtra.SOLICITACAO_MATERIAL.getValues());
        }
        return solicitacaoMaterial;
    }

    public SolicitacaoCarrinhoPresenter getPresenter() {
        return this;
    }

    /**
     * Same lazy read and cache as getSolicitacaoMaterial, using the AREA_FUNCIONALIDADE extra.
     */
    public AreaFuncionalidade getAreaFuncionalidade() {
        if(this.areaFuncionalidade == null){
            Intent intent = getActivity().getIntent();
            this.areaFuncionalidade = intent.getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    /**
     * The first call creates the adapter and attaches it with a vertical linear layout manager;
     * later calls only swap the item list and redraw. In both cases a fresh selection listener
     * replaces the previous one.
     */
    @Override
    public void adapter(List<SolicitacaoMaterialItem> materialList) {
        //Set adapter
        if(getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterSolicitacaoCarrinho(getPresenter(), (List) materialList));
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        }else{
            // Reuses the adapter attached on the first call, so the layout manager is set only
            // once.
            getAdapter().setItemList(materialList);
            getAdapter().notifyDataSetChanged();
        }

        getAdapter().setOnItemSelection(new RecyclerViewAdapterSolicitacaoCarrinho.OnItemSelection() {
            // Selecting an item does nothing on this screen.
            @Override
            public void onSelection(Object object) {
            }

            // Confirms removal of one item, with its name in bold. The item is stored as the
            // dialog tag, and Yes deletes it, refreshes the total, asks the activity to reload and
            // dismisses.
            @Override
            public void onExcluse(Object object) {
                final SolicitacaoMaterialItem materialItem = (SolicitacaoMaterialItem) object;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                CharSequence print = getPresenterUtil().contact("Desejá remover o ", getPresenterUtil().messageStyle(materialItem.getNome(), Color.BLACK, Typeface.BOLD, 1f), " carrinho?");
                builder.title("Remover");
                builder.content(print);
                builder.positiveText("Sim");
                builder.tag(materialItem);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        SolicitacaoMaterialItem item = (SolicitacaoMaterialItem) dialog.getTag();
                        if(item != null) item.delete();
                        // Resolves to this listener's own notifyDataSetChanged, not the adapter's,
                        // so only the total label is rewritten before the reload.
                        notifyDataSetChanged();
                        getSolicitacaoCarrinhoActivity().task();
                        dialog.dismiss();
                    }
                });
                builder.negativeText("Não");
                builder.show();
            }

            // Rewrites the total label from the request's item total; view must have run first, or
            // there is no label to write.
            @Override
            public void notifyDataSetChanged() {
                _total.setText(getSolicitacaoMaterial().getTotalMaterialItem());
            }
        });
    }
}
