/*
 * Hosts the service-call list screen on top of the shared base activity layout, and acts as the
 * callback for the background ServicoTask. onCreate configures the base views, builds and wires a
 * ChamadoPresenterImpl, then starts a list request; onResume requests the list on every resume.
 * Results come back through taskCompleted keyed by a task code: 127 fills or empties the list, and
 * 134 answers a pull-to-refresh. Clicks on the floating button and the two status slots are
 * forwarded to the presenter.
 */
package br.com.obtarix.servico.view.chamado.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.view.chamado.presenter.ChamadoPresenter;
import br.com.obtarix.servico.view.chamado.presenter.ChamadoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class ChamadoActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner, View.OnClickListener, PullToRefreshView.OnRefreshListener {

    private ChamadoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: load creates the presenter that task reads, so task cannot run before it.
        init();
        load();
        task();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list each time the activity resumes, including after returning from the
        // message screen.
        task();
    }

    @Override
    public void init() {
        super.getLinearVisible();
        super.getSearchView();
        super.getRecyclerView();
        // Status slot three becomes the order button and slot four the info button; this activity
        // handles their clicks and the floating button's in onClick.
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayout().setOnClickListener(this);
        super.getPullToRefreshView().setOnRefreshListener(this);
        super.getStatusThree().setImageResource(R.drawable.ic_filter_list_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Ordem");
        super.getStatusRLThree().setOnClickListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        // The presenter must receive the views, helpers and login data before anything calls
        // adapter, legend or order.
        presenter = new ChamadoPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.setClass(getChamadoActivity());
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setLogin(super.getLogin());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        super.getFloatingActionLayout().setIconDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
        // The functional area comes from the launching Intent; the toolbar shows its name.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
        // Four tour steps in the order shown; each key is the activity's simple class name plus a
        // suffix, e.g. ChamadoActivity_id_one, so steps are told apart per screen.
        presenter.getSpotlightPresenter().addSpotlight(new Spotlight(super.getStatusRLFor(), "Informações", "Aqui você encontra as informações sobre os ícones,  toque na tela para o próximo slide.", getActivity().getClass().getSimpleName() + "_id_one"),
                new Spotlight(super.getStatusRLThree(), "Ordenar", "Ordene de acordo com o desejado, toque na tela para o próximo slide.", getActivity().getClass().getSimpleName() + "_id_two"),
                new Spotlight(super.getSearchView(), "Buscar", "Faça a busca utilizando a lupa, toque na tela para o próximo slide.", getActivity().getClass().getSimpleName() + "_id_three"),
                new Spotlight(super.getFloatingActionLayout(), "Chamado", "Para abrir um chamado clique no botão.", getActivity().getClass().getSimpleName() + "_id_for"));
    }

    @Override
    public void task() {
        ServicoTask servicoTask = getTask();
        // Request code 127, whose result taskCompleted uses to fill or empty the list; the user id
        // comes from the presenter's stored UsuarioLogado.
        servicoTask.execute(127, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado().getIdUsuario());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public ChamadoActivity getChamadoActivity() {
        return this;
    }

    public ServicoTask getTask() {
        // A fresh non-cancelable progress notifier and task are built for every request, so list
        // loads and refreshes never share one task object.
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        notifier.setCancelable(false);
        return new ServicoTask(notifier);
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Result layout as read here: index 0 is the task code, index 2 is the Chamado list for
        // 127, and index 1 is the TreatmentObtarix for 134.
        List<Object> resultTask = (List<Object>) result;
        // The code in slot 0 selects the branch below; unknown codes do nothing.
        Integer obtarixTask = (Integer) resultTask.get(0);

        switch (obtarixTask) {
            case 127:
                // The list is stored in the presenter before adapter runs so later ordering works
                // on this same list.
                List<Chamado> list = (List<Chamado>) resultTask.get(2);
                if (!list.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getViewEmptyLL().setVisibility(View.GONE);

                    presenter.setListChamados(list);
                    presenter.adapter(list);
                } else {
                    // Empty result: search and list are hidden and an explanatory text is shown
                    // instead, built from a styled sentence naming the functional area followed by
                    // the add icon as an image span, with a faded illustration.
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(
                            presenter.getPresenterUtil().messageStyle("Realize o " + presenter.getAreaFuncionalidade().getFuncionalidade() + " no icone ", Color.BLACK, Typeface.NORMAL, 1.0f),
                            presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_add_black_24dp)));
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 134:
                // Refresh outcome: the message is shown either way; when getIsReturn is false the
                // list is requested again and the toast uses the success style, otherwise the
                // warning style.
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    task();
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                }
                // Stops the pull-to-refresh spinner that onRefresh left running, in both outcomes.
                super.getPullToRefreshView().setRefreshing(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id to the three listeners set in init; other ids are ignored.
        switch (v.getId()) {
            case R.id.app_base_default_layout_floating_action_layout:
                presenter.newCalled();
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_default_search_status_rl_three:
                presenter.order();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment currently attached, so each of them sees it too.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRefresh() {
        // Request code 134 with only the user id; its completion, handled in the 134 branch,
        // clears the refreshing state.
        ServicoTask servicoTask = getTask();
        servicoTask.execute(134, super.getUsuarioLogado().getIdUsuario());
    }
}
