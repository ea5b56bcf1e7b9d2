/*
 * Runs a screen for filling in an evaluation report on a shared base layout, handing the real work
 * to a presenter and to background RelatorioAvaliacaoTask jobs. onCreate runs init, load and task
 * in that order. init shows or hides the base views and registers this activity as a click
 * listener, load builds the presenter and injects its helpers, and task starts the first job.
 * Every job, whether started there or from a click, reports back through taskCompleted as a list
 * whose first slot is the integer id it was launched with and whose second slot is its payload.
 * The presenter is assigned only in load, so task, onClick and taskCompleted all rely on load
 * having run first.
 */
package br.com.obtarix.relatorioavaliacao.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseRelatorioAvaliacaoActivity;
import br.com.obtarix.R;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.relatorioavaliacao.model.RelatorioAvaliacaoTask;
import br.com.obtarix.relatorioavaliacao.presenter.RelatorioAvaliacaoCadastroPresenter;
import br.com.obtarix.relatorioavaliacao.presenter.RelatorioAvaliacaoCadastroPresenterImpl;
import br.com.obtarix.servico.view.agenda.view.AgendaActivity;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoFuncionalidade;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

public class RelatorioAvaliacaoCadastroActivity extends AppBaseRelatorioAvaliacaoActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load; it holds the area, client, logged user and started evaluation that the
     * tasks and click handlers read back.
     */
    private RelatorioAvaliacaoCadastroPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: task calls the presenter, which stays null until load assigns it, so
        // load must come before task.
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is disabled here; this screen's data arrives through the tasks this
        // activity starts.
        super.getPullToRefreshView().setEnabled(false);
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.VISIBLE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getSearchViewLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getCarviewAction().setVisibility(View.GONE);
        super.getCardViewDefault().setVisibility(View.GONE);
        // Card one is registered for clicks here, and the status, client list, client add and form
        // layouts below; onClick dispatches on the clicked view's id.
        super.getCardViewOneAction().setOnClickListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getClienteListLL().setOnClickListener(this);
        super.getClienteAddLL().setOnClickListener(this);
        super.getFormularioLL().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new RelatorioAvaliacaoCadastroPresenterImpl(this.getContext(), this.getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(this.getContext(), this.getSupportFragmentManager()));
        presenter.setSavePhotoPresenter(new SavePhotoPresenterImpl());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.setClass(getRelatorioAvaliacaoCadastroActivity());
        presenter.getAreaFuncionalidade();
        // Both action cards get 5 dp of padding on each side, converted to pixels by the
        // presenter's util helper; card one is labelled as the start action and card two as save.
        super.getCardViewOneAction().setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.color_maps_button));
        super.getCardViewOneAction().setContentPadding(presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5));
        super.getCardViewTwoAction().setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
        super.getCardViewTwoAction().setContentPadding(presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5), presenter.getPresenterUtil().dpToPx(5));
        super.getAppCompatImageViewIconOne().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        super.getAppCompatTextViewOneAction().setText("Iniciar");
        super.getAppCompatImageViewTwoIcon().setVisibility(View.VISIBLE);
        super.getAppCompatImageViewTwoIcon().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_save_black_24dp));
        super.getAppCompatTextViewTwoAction().setText("Salvar");
        super.getAppCompatTextViewTwoAction().setTextColor(Color.BLACK);

        // The toolbar title is the functionality name of the area the presenter holds.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }


    @Override
    public void task() {
        RelatorioAvaliacaoTask relatorioAvaliacaoTask = getTask();
        // The thread-pool executor lets this first load run alongside other AsyncTasks instead of
        // queuing on the default serial executor; the arguments are task id 394, echoed back in
        // taskCompleted, and the current area.
        relatorioAvaliacaoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                394,
                presenter.getAreaFuncionalidade());
    }

    public RelatorioAvaliacaoCadastroActivity getRelatorioAvaliacaoCadastroActivity() {
        return this;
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

    @Override
    public void taskCompleted(Object obj) {
        // Each case casts the payload to the type its id implies; the list casts are unchecked, so
        // a wrong element type only fails when an element is used, and an id with no case is
        // ignored.
        List<Object> resultTask = (List<Object>) obj;
        Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            case 392:
                List<Cliente> clienteList = (List<Cliente>) resultTask.get(1);
                // Example: id 392 with an empty client list shows the toast instead of a dialog;
                // with one or more clients the presenter opens a choice dialog.
                if (!clienteList.isEmpty()) {
                    presenter.dialogCliente(clienteList);
                } else {
                    presenter.toast("Não há clientes.", 2);
                }
                break;
            case 394:
                // Id 394 is the job started from onCreate; its payload is stored as the evaluation
                // in progress.
                presenter.setAvaliacaoIniciada((Avaliacao) resultTask.get(1));
                break;
            case 32:
                List<Formulario> formularioList = (List<Formulario>) resultTask.get(1);
                if (!formularioList.isEmpty()) {
                    presenter.dialogFormulario(formularioList);
                } else {
                    presenter.toast("Não há formulário(s).", 2);
                }
                break;
            // Id 393 fills the questionnaire list through the presenter's adapter; an empty list
            // only shows a toast.
            case 393:
                List<Questionario> questionarioList = (List<Questionario>) resultTask.get(1);
                if (!questionarioList.isEmpty()) {
                    presenter.adapter(questionarioList);
                } else {
                    presenter.toast("Não há Questionário(s).", 2);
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

    public RelatorioAvaliacaoTask getTask() {
        // A new task is built for each run because an AsyncTask instance can be executed only
        // once; the progress notifier is created with this activity and marked not cancelable.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new RelatorioAvaliacaoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_add_cliente_cliente_ll:
                RelatorioAvaliacaoTask relatorioAvaliacaoTask = getTask();
                // execute() uses AsyncTask's default serial executor; the client job gets id 392,
                // the area and the logged user.
                relatorioAvaliacaoTask.execute(392, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado());
                break;
            case R.id.layout_add_formulario_ll:
                relatorioAvaliacaoTask = getTask();
                // The form job, id 32, also receives the presenter's current client and the
                // boolean value of EnumTrueFalse.TRUE.
                relatorioAvaliacaoTask.execute(32, presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getUsuarioLogado(), EnumTrueFalse.TRUE.isValue());
                break;
            case R.id.layout_add_cliente_agenda:
                // Looks up the AGENDA-type area from the current area; when that lookup returns
                // null, the current area itself is passed as AREA_FUNCIONALIDADE, while
                // FUNCIONALIDADE always carries the current area.
                AreaFuncionalidade areaFuncionalidade = presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(EnumTipoFuncionalidade.AGENDA.getType());
                Intent intent = new Intent(getContext(), AgendaActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade != null ? areaFuncionalidade : presenter.getAreaFuncionalidade());
                intent.putExtra(EnumKeyExtra.FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                getContext().startActivity(intent);
                break;
        }
    }
}
