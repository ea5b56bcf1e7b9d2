/*
 * Shows a list of DataStatusMetaApuracao records for the logged-in user in a single screen with no
 * search, filter or refresh controls. onCreate runs init, load and task in that order: init hides
 * the unused controls, load builds the presenter and sets the toolbar title, and task starts one
 * ResultadosTask under request code 283. The result reaches taskCompleted, which either hands the
 * list to the presenter's adapter, shows the empty-state text, or opens a dialog with the error
 * message.
 */
package br.com.obtarix.resultados.view.apuracao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.db.DataStatusMetaApuracao;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.presenter.ApuracaoPresenter;
import br.com.obtarix.resultados.presenter.ApuracaoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.Date;
import java.util.List;

public class ApuracaoActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    //API
    private ApuracaoPresenter presenter;

    //VAR
    private ResultadosTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters because task reads the sub-feature and user from the presenter, which
        // load creates, so calling task before load would dereference a null presenter.
        init();
        load();
        task();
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
    public void init() {
        super.getSearchView();
        super.getSearchViewLL().setVisibility(View.GONE);
        super.getRecyclerView();
        // Pull-to-refresh is disabled because this activity registers no refresh listener, so the
        // list is loaded only once, from onCreate.
        super.getPullToRefreshView().setEnabled(false);

        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
    }

    @Override
    public void load() {
        presenter = new ApuracaoPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.view(super.getRecyclerView());
        presenter.setClass(this);
        // The logged-in user must be set here, because task passes presenter.getUsuarioLogado() to
        // the request.
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        task = getTask();
        // The leading 283 must match the case in taskCompleted, which ignores any other code. The
        // last argument is the current time formatted as a yyyy-MM-dd string.
        task.execute(283,
                presenter.getSubFuncionalidade(),
                presenter.getUsuarioLogado(),
                presenter.getPresenterUtil().dDateFormat(new Date().getTime(), "yyyy-MM-dd"));
    }

    @Override
    public void taskStarting() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object obj) {
        // Result layout: [0] request code, [1] TreatmentObtarix, [2] the list. Codes other than 283
        // are ignored.
        List<Object> resultTask = (List<Object>) obj;
        Integer codigo = (Integer) resultTask.get(0);

        switch (codigo) {
            case 283:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // A true getIsReturn marks a failed request, so its message goes to a dialog.
                // False means the list sits at index 2.
                if (!treatmentObtarix.getIsReturn()) {
                    List<DataStatusMetaApuracao> result = (List<DataStatusMetaApuracao>) resultTask.get(2);

                    // Only null selects the empty-state text. An empty but non-null list takes
                    // this branch and shows an empty recycler view.
                    if (result != null) {    //caso a task obtenha resultado
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.GONE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);

                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        super.getFloatingActionLayout().setVisibility(View.GONE);
                        super.getFloatingActionLayoutLL().setVisibility(View.GONE);

                        // The adapter is bound to the recycler view that load passed through
                        // presenter.view.
                        presenter.adapter(result);
                    } else {    //caso a task não retorne resultado
                        super.getLinearVisible();
                        super.getSearchView().setVisibility(View.GONE);
                        super.getCircleProgressView().setVisibility(View.GONE);
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);

                        super.getFilterMenuLayout().setVisibility(View.GONE);
                        super.getFloatingActionLayout().setVisibility(View.GONE);
                        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    }
                } else {    //ação de erro
                    presenter.dialog(treatmentObtarix.getMensagem(), true);
                }
                break;

        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public ResultadosTask getTask() {
        // Each call builds a new notifier and task bound to this activity, so every request gets
        // its own progress display titled with these two strings.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(
                this,
                "Aguarde",
                "Carregando dados..."
        );

        // The notifier is marked non-cancelable here. The contributions screen's notifier skips
        // this call.
        progressBarAsyncNotifier.setCancelable(false);

        return new ResultadosTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View view) {
    }
}
