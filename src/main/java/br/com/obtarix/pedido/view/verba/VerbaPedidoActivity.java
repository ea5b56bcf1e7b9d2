/*
 * Shows the logged-in user's verba totals and verba list, and reacts to the results of sending or
 * updating verba details. onCreate runs init, load and task. init configures the base pattern
 * views, the Info status button and the coloured action card. load builds the presenter and gives
 * it the user, login, list view and search view. task starts a PedidoTask with code 387. Every
 * background result arrives in taskCompleted, which tells it apart by code. Code 387 fills a
 * header card with formatted totals and either fills the list or shows an empty state. Codes 388
 * and 390 show a dialog and, on success, close the open verba dialogs and call task again to
 * reload.
 */
package br.com.obtarix.pedido.view.verba;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Verba;
import br.com.obtarix.pedido.model.PedidoTask;
import br.com.obtarix.pedido.presenter.VerbaPresenter;
import br.com.obtarix.pedido.presenter.VerbaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.adapter.RecyclerViewAdapterTituloDescricao;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class VerbaPedidoActivity extends AppBasePatternObtarixActivity implements InitMVP,IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load and read by every later step, so it is null until load has run.
     */
    private VerbaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // load must precede task, which reads presenter.getUsuarioLogado().
        init();

        load();

        task();
    }

    @Override
    public void init() {
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);

        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);

        // The status area is turned into an Info button whose clicks go to this activity's
        // onClick.
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

        super.getCarviewAction().setVisibility(View.VISIBLE);
        // The card colour comes from the login's primary colour, so getLogin() must be available
        // by the time init runs.
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        super.getCarviewAction().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new VerbaPresenterImpl(getContext(),getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(),getActivity()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.setRecyclerView(super.getRecyclerView());
        presenter.getSearchView(super.getSearchView());
        presenter.setClass(this);
        // The toolbar title is read from the presenter, so this line has to come after the
        // presenter is built.
        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        PedidoTask _task = getTask();
        // Code 387 pairs this request with case 387 in taskCompleted. The only parameter is the
        // logged-in user.
        _task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 387,presenter.getUsuarioLogado());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskCompleted(Object result) {
        // The result list holds the Integer code at index 0 and the TreatmentObtarix at index 1.
        List<Object> _result = (List<Object>) result;
        Integer _code = (Integer) _result.get(0);

        switch (_code){
            case 387:
                TreatmentObtarix _treatmentObtarix = (TreatmentObtarix) _result.get(1);
                if (!_treatmentObtarix.getIsReturn()) {
                    // The key is a pair of totals and the value is the verba list. Going by the
                    // labels below, the first total is bonification and the second is discount in
                    // invoice.
                    KeyValuePair<KeyValuePair<Double,Double>,List<Verba>> _verbaPedido = (KeyValuePair<KeyValuePair<Double,Double>,List<Verba>>) _treatmentObtarix.getObject();
                    KeyValuePair<Double,Double> _verbasTotais = _verbaPedido.getKey();

                    // A null total is shown as "-" instead of being formatted. For example, if the
                    // bonification total is null, the "Total Bonificação" row reads "-".
                    String _totalBonificcacao = "-";
                    if(_verbasTotais.getKey() != null)
                        _totalBonificcacao = presenter.getPresenterUtil().maskMoney(_verbasTotais.getKey());

                    String _totalDescontoNota = "-";
                    if(_verbasTotais.getValue() != null)
                        _totalDescontoNota = presenter.getPresenterUtil().maskMoney(_verbasTotais.getValue());

                    // The two label/value rows become the items of the horizontal info list under
                    // the header card.
                    List<KeyValuePair<Object,Object>> _verbaArray = new ArrayList<>();
                    _verbaArray.add(new KeyValuePair<>("Total Bonificação",_totalBonificcacao));
                    _verbaArray.add(new KeyValuePair<>("Total Desconto em nota ",_totalDescontoNota));

                    RecyclerViewAdapterTituloDescricao _recyclerViewAdapterTituloDescricao = new RecyclerViewAdapterTituloDescricao(_verbaArray);
                    // The titles and descriptions are drawn in white so they stay readable on the
                    // blue_200 card set just below.
                    _recyclerViewAdapterTituloDescricao.setOnItemSelection(new RecyclerViewAdapterTituloDescricao.OnItemSelection() {
                        @Override
                        public int getTextColorTitulo() {
                            return presenter.getPresenterUtil().getColor(R.color.white);
                        }

                        @Override
                        public int getTextColorDescricao() {
                            return presenter.getPresenterUtil().getColor(R.color.white);
                        }
                    });

                    super.getCardViewDefault().setVisibility(View.VISIBLE);
                    super.getCardViewDefault().setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.blue_200));

                    // Picasso loads the user's image asynchronously and crops it to a circle with
                    // CircleTransform before placing it in the avatar view.
                    Picasso.get().load(super.getUsuarioLogado().getImagem()).transform(new CircleTransform()).into(super.getDefaultAppCompatImageViewAvatar());

                    super.getDefaultAppCompatTextViewTitulo().setText(super.getUsuarioLogado().getNome());
                    super.getDefaultAppCompatTextViewTitulo().setTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                    // setPadding takes pixels, so this is 5 px on the left and right and none on
                    // the top and bottom. The description line is hidden, leaving only the user's
                    // name.
                    super.getDefaultAppCompatTextViewTitulo().setPadding(5,0,5,0);
                    super.getDefaultAppCompatTextViewDescricao().setVisibility(View.GONE);

                    super.getRecyclerViewInfo().setVisibility(View.VISIBLE);
                    super.getRecyclerViewInfo().setHasFixedSize(true);
                    // With a horizontal LinearLayoutManager, the two total rows sit side by side
                    // rather than stacked.
                    super.getRecyclerViewInfo().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    super.getRecyclerViewInfo().setAdapter(_recyclerViewAdapterTituloDescricao);

                    List<Verba> _verba = _verbaPedido.getValue();
                    // For a non-empty list, the search view and list are shown and
                    // presenter.adapter fills the RecyclerView the presenter received in load.
                    if (!_verba.isEmpty()) {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.VISIBLE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        presenter.adapter(_verba);
                    } else {
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.GONE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Não há detalhes da Verba.", Color.BLACK,  Typeface.NORMAL,1F)));
                        super.getImageViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                        // setImageAlpha takes 0 to 255, so 65 draws the image at about 25% opacity
                        // (65/255 ≈ 0.25).
                        super.getImageViewEmpty().setImageAlpha(65);
                    }
                }else{
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getCardViewDefault().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle(_treatmentObtarix.getMensagem(), Color.BLACK,  Typeface.NORMAL,1F)));
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 388:
                // This result comes from sending verba details. On success, the info dialog is
                // shown, the verba dialog is closed if open, and task() reloads the 387 data so
                // the totals and list reflect the change.
                TreatmentObtarix _treatmentObtarixPostVerbaDetalhe = (TreatmentObtarix) _result.get(1);
                if (!_treatmentObtarixPostVerbaDetalhe.getIsReturn()) {
                    presenter.dialogInfo("Sucesso","Dados enviados com sucesso!");
                    if(presenter.getMaterialDialogVerba() != null)
                        presenter.getMaterialDialogVerba().dismiss();
                    task();
                }else{
                    // On failure, the message is shown as an alert and no dialog is dismissed.
                    presenter.dialogInfo("Alerta",_treatmentObtarixPostVerbaDetalhe.getMensagem());
                }
                break;
            case 390:
                // Same handling as 388, except that a success closes both the update dialog and
                // the verba dialog before reloading.
                TreatmentObtarix _treatmentObtarixAtualizaVerbaDetalhe = (TreatmentObtarix) _result.get(1);
                if (!_treatmentObtarixAtualizaVerbaDetalhe.getIsReturn()) {
                    presenter.dialogInfo("Sucesso","Dados enviados com sucesso!");
                    if(presenter.getMaterialDialogAtualizarVerba() != null)
                        presenter.getMaterialDialogAtualizarVerba().dismiss();
                    if(presenter.getMaterialDialogVerba() != null)
                        presenter.getMaterialDialogVerba().dismiss();
                    task();
                }else{
                    presenter.dialogInfo("Alerta",_treatmentObtarixAtualizaVerbaDetalhe.getMensagem());
                }
                // There is no default branch, so any other code is ignored.
                break;
        }
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    /**
     * A new task is built on each call because an AsyncTask instance can be executed only once.
     * task() is called again after each successful 388 or 390 result, so the reuse matters here.
     * The notifier's cancelable setting is left at its default.
     */
    public PedidoTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier  = new ProgressBarAsyncNotifier<Object>(this,"Aguarde","Carregando dados...");
        return new PedidoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onClick(View view) {
    }
}
