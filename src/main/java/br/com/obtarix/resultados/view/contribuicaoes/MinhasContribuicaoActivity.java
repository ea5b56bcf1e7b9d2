/*
 * Lists the logged-in user's contributions, loaded in two chained requests. onCreate sets the
 * layout and then runs init, load and task. Request 42 returns a list whose size decides the page
 * size of the follow-up request 43. The arguments to request 43 are the user id, that size, a
 * FALSE flag and the MINHAS_CONTRIBUICOES sub-feature type. The result of request 43 fills the
 * recycler view, shows an empty-state image, or shows a toast. Pull-to-refresh sends request 43
 * again with a TRUE flag and plain PAGER. The task field always holds the most recently started
 * task, which is the one onDestroy cancels.
 */
package br.com.obtarix.resultados.view.contribuicaoes;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.db.MinhasContribuicoes;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.resultados.AppBaseResultadosActivity;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.presenter.ContribuicoesPresenter;
import br.com.obtarix.resultados.presenter.ContribuicoesPresenterImpl;
import br.com.obtarix.resultados.presenter.TimeLinePresenter;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.refresh.PullToRefreshView;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class MinhasContribuicaoActivity extends AppBaseResultadosActivity implements InitMVP, IAsyncTaskRunner<Object>,
        PullToRefreshView.OnRefreshListener, View.OnClickListener {

    //API
    private ContribuicoesPresenter presenter;
    private UtilPresenter presenterUtil;

    //VAR
    private ResultadosTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate runs, and init then reads its views
        // through the base-class getters.
        super.setContentView(R.layout.activity_minhas_contribuicoes);
        super.onCreate(savedInstanceState);

        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getCircleProgressView();
        super.getRecyclerView();
        // A pull gesture now calls onRefresh below.
        super.getPullToRefreshView().setOnRefreshListener(this);

        // The status row is relabelled "Info" with its text hidden, and tapping it reaches
        // onClick, which shows the presenter's legend.
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new ContribuicoesPresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());

        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.setMinhasContribuicaoActivity(getMinhasContribuicaoActivity());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.presenter(presenterUtil);

        // The toolbar title depends on the presenter's sub-feature, so it can only be set after
        // the presenter is built above.
        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    public MinhasContribuicaoActivity getMinhasContribuicaoActivity() {
        return this;
    }

    @Override
    public void task() {
        this.task = getAsyncTask();
        // Request 42 carries only its code. Its handler in taskCompleted starts request 43.
        this.task.execute(42);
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
    public void taskStarting() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object obj) {
        List<Object> resultTask = (List<Object>) obj;
        Integer codigo = (Integer) resultTask.get(0);

        switch (codigo) {
            case 42:
                // Request 42 carries its list at index 1 with no TreatmentObtarix before it; a null
                // list would throw at isEmpty.
                List<MinhasContribuicoes> result = (List<MinhasContribuicoes>) resultTask.get(1);

                // An empty result asks for one page of PAGER items. Otherwise the size is
                // result.size() + PAGER; for example, 7 items from request 42 give 7 + PAGER.
                if (result.isEmpty()) {
                    // Replacing the field keeps onDestroy pointed at the newest task rather than
                    // the finished request 42.
                    this.task = getAsyncTask();
                    this.task.execute(43,
                            super.getUsuarioLogado().getIdUsuario(),
                            TimeLinePresenter.PAGER,
                            EnumTrueFalse.FALSE.isValue(),
                            EnumTipoSubFuncionalidade.MINHAS_CONTRIBUICOES.getType());
                } else {
                    this.task = getAsyncTask();
                    this.task.execute(43,
                            super.getUsuarioLogado().getIdUsuario(),
                            result.size() + TimeLinePresenter.PAGER,
                            EnumTrueFalse.FALSE.isValue(),
                            EnumTipoSubFuncionalidade.MINHAS_CONTRIBUICOES.getType());
                }

                // The refresh spinner stops here even though the request 43 just started is still
                // pending.
                super.getPullToRefreshView().setRefreshing(false);
                break;
            case 43:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // A true getIsReturn means the request failed. Its message is shown as an INFO
                // toast, and the spinner is still stopped below.
                if (!treatmentObtarix.getIsReturn()) {
                    List<MinhasContribuicoes> results = (List<MinhasContribuicoes>) resultTask.get(2);

                    // A null list would throw at isEmpty. An empty list switches to the
                    // empty-state layout and hides the status row.
                    if (!results.isEmpty()) {    //caso a task obtenha resultado
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getViewEmptyLL().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getImageViewEmpty().setVisibility(View.GONE);
                        super.getSearchStatusLL().setVisibility(View.VISIBLE);
                        presenter.adapter(results);
                    } else {    //caso a task não retorne resultado
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getViewEmptyLL().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                        // ImageView alpha runs from 0 to 255, so 65 shows the empty-state drawable
                        // at about a quarter opacity.
                        super.getImageViewEmpty().setImageAlpha(65);
                        super.getSearchStatusLL().setVisibility(View.GONE);
                    }
                } else {    //ação de erro
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.INFO);
                }

                super.getPullToRefreshView().setRefreshing(false);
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
    public void onRefresh() {
        this.task = getAsyncTask();
        // Refresh always asks for PAGER items with the TRUE flag. The request chained after 42
        // sends FALSE and may ask for more items.
        this.task.execute(43,
                super.getUsuarioLogado().getIdUsuario(),
                TimeLinePresenter.PAGER,
                EnumTrueFalse.TRUE.isValue(),
                EnumTipoSubFuncionalidade.MINHAS_CONTRIBUICOES.getType());
    }

    public ResultadosTask getAsyncTask() {
        // Unlike ApuracaoActivity, this notifier is not marked non-cancelable.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(
                this,
                "Dados",
                "Carregando..."
        );

        return new ResultadosTask(progressBarAsyncNotifier);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the activity being destroyed before task() ran. Passing true to
        // cancel also asks for a running task to be interrupted.
        if (this.task != null) {
            this.task.cancel(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the status row's id is handled, and clicks on any other view are ignored.
        switch (view.getId()) {
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
        }
    }
}
