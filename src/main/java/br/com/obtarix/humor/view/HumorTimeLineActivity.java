/*
 * Shows the logged-in user's mood history as a timeline list, with a floating add button and an
 * Info button in the layout's status slot. onCreate configures the inherited layout widgets,
 * builds and wires the presenter, then starts background fetches. onResume starts the fetches
 * again, so the list reloads each time the screen comes back to the foreground. Each request is a
 * new HumorTask given a numeric id, and taskCompleted reads that id from element 0 of the result
 * list to update the presenter, show a toast or rebuild the visible widgets. Clicks on the two
 * buttons go to the presenter.
 */
package br.com.obtarix.humor.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.HumorHistorico;
import br.com.obtarix.db.StatusHumor;
import br.com.obtarix.humor.model.HumorTask;
import br.com.obtarix.humor.presenter.HumorTimeLinePresenter;
import br.com.obtarix.humor.presenter.HumorTimeLinePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class HumorTimeLineActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {
    private HumorTimeLinePresenter presenter;
    /**
     * Holds only the most recently started task; task() overwrites it twice in a row, so earlier
     * tasks are not reachable through this field.
     */
    private HumorTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // task must run after load, because taskCompleted hands its results to the presenter that
        // load creates.
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the same fetches as onCreate; on first launch Android calls onResume right after
        // onCreate, so both requests start twice then.
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh and the filter menu are turned off; the list is fetched again through
        // onResume and after a 189 result instead.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        // The floating button and the status row share this activity as listener; onClick tells
        // them apart by view id.
        super.getFloatingActionLayout().setOnClickListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        // The util and spotlight helpers must be set before they are read further down:
        // getSpotlightPresenter supplies the tour and getPresenterUtil supplies the add icon.
        presenter = new HumorTimeLinePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setClass(this);
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.view(super.getRecyclerView(), super.getSearchView());
        // Registers three spotlight steps in this order: add button, Info row, search view. Each
        // step's key is the class's simple name plus a suffix, e.g. HumorTimeLineActivity_id_one.
        presenter.getSpotlightPresenter().addSpotlight(new Spotlight(super.getFloatingActionLayout(), getString(R.string.humor_time_line_activity_cadastro), getString(R.string.humor_time_line_activity_cadastra_e_humor_toque_na_tela_para_proxima_apresentacao), HumorTimeLineActivity.class.getSimpleName() + "_id_one"), new Spotlight(super.getStatusRLFor(), getString(R.string.humor_time_line_activity_info), getString(R.string.humor_time_line_activity_informacao_de_ajuda_toque_na_tela_para_proxima_apresentacao), HumorTimeLineActivity.class.getSimpleName() + "_id_two"), new Spotlight(super.getSearchView(), getString(R.string.humor_time_line_activity_busca), getString(R.string.humor_time_line_activity_busca_o_registro_na_lista_toque_na_tela_para_finalizar_apresentacao), HumorTimeLineActivity.class.getSimpleName() + "_id_three"));
        super.toolbar(getString(R.string.humor_time_line_activity_linha_do_humor_toolbar));
        super.getFloatingActionLayout().setIconDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
    }

    @Override
    public void task() {
        // Starts task 190, whose result fills the timeline, then task 188, whose result is the
        // StatusHumor handed to the presenter; taskCompleted handles each result on its own.
        getStatusHumor();

        this.task = getTask();
        this.task.execute(188);
    }

    /**
     * Requests task 190 for the logged-in user; it is also called after a 189 result so the
     * timeline is fetched again.
     */
    private void getStatusHumor() {
        this.task = getTask();
        this.task.execute(190, super.getUsuarioLogado());
    }

    /**
     * The activity serves as both the context and the activity for the presenter and helpers built
     * in load.
     */
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The result is a list whose element 0 is the Integer task id. The payload is element 1
        // for ids 188 and 189 and element 2 for id 190; any other id is ignored.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 188:
                this.presenter.setStatusHumor((StatusHumor) resultTask.get(1));
                break;
            case 189:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // getIsReturn false gives a SUCCESS toast, and true a WARNING one.
                if (!treatmentObtarix.getIsReturn())
                    this.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
                else
                    this.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                // Runs after the toast so the timeline is fetched again once the 189 operation has
                // reported back.
                getStatusHumor();
                break;
            case 190:
                // Element 1 of a 190 result is not read here. Both branches hide the progress
                // circle and keep the add button visible, so an entry can be added even with an
                // empty history.
                List<HumorHistorico> list = (List<HumorHistorico>) resultTask.get(2);
                if (!list.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    this.presenter.adapter(list);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // Alpha runs from 0 to 255, so 65 draws the empty-state picture at roughly a
                    // quarter opacity (65/255 ≈ 0.25).
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Builds a fresh task on each call, with a progress notifier the user cannot dismiss, so every
     * request gets its own task and dialog.
     */
    public HumorTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, getString(R.string.humor_time_line_activity_aguarde), getString(R.string.humor_time_line_activity_carregando));
        progressBarAsyncNotifier.setCancelable(false);
        return new HumorTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // Only the status row and the floating button get this listener in init; any other id
        // falls through without action.
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.app_base_default_layout_floating_action_layout:
                presenter.humor();
                break;
        }
    }
}
