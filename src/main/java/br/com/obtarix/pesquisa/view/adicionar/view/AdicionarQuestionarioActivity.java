/*
 * Shows the screen for adding items to a questionnaire form. onCreate runs init, load and task in
 * that order, since task reads records through the presenter that load creates. init sets which
 * base-layout widgets are visible and routes their clicks to onClick. load wires the presenter
 * with its helpers, widgets and user data, and sets up the title, action card and guided tour.
 * Each background PesquisaTask starts with a numeric code; taskCompleted receives a list whose
 * first element is that code and whose second is the payload, which it routes to the presenter or
 * the adapter.
 */
package br.com.obtarix.pesquisa.view.adicionar.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.R;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.adicionar.presenter.AdicionarQuestionarioPresenter;
import br.com.obtarix.pesquisa.view.adicionar.presenter.AdicionarQuestionarioPresenterImpl;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import java.util.List;

public class AdicionarQuestionarioActivity extends AppBasePesquisaActivity implements
        InitMVP,
        IAsyncTaskRunner<Object>,
        View.OnClickListener {

    /**
     * Created in load and null until then, so init must not use it.
     */
    private AdicionarQuestionarioPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: task dereferences the presenter that load assigns.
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
        super.getSearchViewLL();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        // The activity handles these clicks itself; onClick dispatches on the view id.
        super.getFloatingActionLayout().setOnClickListener(this);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingNome().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLSix().setVisibility(View.GONE);
        super.getCarviewAction().setVisibility(View.VISIBLE);
        super.getCarviewAction().setOnClickListener(this);
    }

    @Override
    public void load() {
        // Must come before every other presenter call below; the helper presenters are injected
        // before view and setClass run.
        presenter = new AdicionarQuestionarioPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setSavePhotoPresenter(new SavePhotoPresenterImpl());
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.getAreaFuncionalidade();
        presenter.getCliente();
        presenter.getFormulario();
        presenter.getAvaliacaoCliente();
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.setClass(this);
        // Ties the action card to the list's scroll state through the util presenter.
        presenter.getPresenterUtil().onScrollStateChanged(super.getCarviewAction(), super.getRecyclerView());
        super.toolbar(presenter.getFormulario().getNome());
        super.getTextViewCardViewNome().setText(presenter.getPresenterUtil().insertImageInText(true, " Adicionar ", R.drawable.ic_add_white_24dp));
        super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());

        super.getFloatingNome().setVisibility(View.GONE);
        // Registers a three-step tour over the info area, the search box and the action card, each
        // step with its own key.
        presenter.getSpotlightPresenter().addSpotlight(
                new Spotlight(super.getStatusRLFor(), "Informação", "Legenda referente aos icones do menu, toque na tela para o próximo apresentação.", QuestionarioPesquisaActivity.class.getSimpleName() + "_id_one"),
                new Spotlight(super.getSearchView(), "Busca", "Realize a busca na lista, toque na tela para o próximo apresentação.", QuestionarioPesquisaActivity.class.getSimpleName() + "_id_two"),
                new Spotlight(super.getCarviewAction(), "Guardar", "Guarde as informações da pesquisa, toque na tela para o próximo finalizar a apresentação.", QuestionarioPesquisaActivity.class.getSimpleName() + "_id_three")
        );
    }

    @Override
    public void task() {
        // A new task is built each time because an AsyncTask instance can be executed only once.
        PesquisaTask task = getTask();
        // Code 354 comes back as the first element of the result handled in taskCompleted; the
        // thread pool executor lets this load run alongside tasks started with execute().
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 354, presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario(), presenter.getAvaliacao());
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public Activity getActivity() {
        return super.getActivity();
    }

    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object object) {
        // The result must be a list with the task code at index 0 and its payload at index 1;
        // codes not listed below fall through and are ignored.
        List<Object> list = (List<Object>) object;
        Integer task = (Integer) list.get(0);
        switch (task) {
            case 152:
                presenter.tab((List<TabTipo>) list.get(1));
                break;
            case 151:
                presenter.dialogItem((List<Object>) list.get(1));
                break;
            case 354:
                // A non-empty list shows the search box and list and hands the items to the
                // presenter; an empty one hides both and shows the empty-state text. In both cases
                // the progress circle is hidden.
                List<Object> list1 = (List<Object>) list.get(1);
                if (!list1.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    /*
                     * Adapter
                     */

                    presenter.adapter(list1);
                } else {
                    super.getLinearVisible();
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                }
                break;
            case 355:
                // The adapter may not exist yet, so the new item list is dropped when it is null.
                if (presenter.getAdapterAdicionarItem() != null) {
                    presenter.getAdapterAdicionarItem().setItemList((List<Object>) list.get(1));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void taskProgressUpdate(Integer... progress) {

    }

    @Override
    public void onCancelled() {

    }

    public PesquisaTask getTask() {
        // Each task gets its own non-cancelable progress notifier showing a loading message.
        ProgressBarAsyncNotifier<Object> asyncNotifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        asyncNotifier.setCancelable(false);
        asyncNotifier.setCircleProgressView(null);
        return new PesquisaTask(asyncNotifier);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_pesquisa_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_layout_card_view:
                // execute() uses AsyncTask's serial executor, so the 152 task (tab types) finishes
                // before the 151 task (dialog items) starts, and their results reach taskCompleted
                // in that order.
                PesquisaTask task = getTask();
                task.execute(152, presenter.getFormulario());

                task = getTask();
                // The last argument is null here, while the 354 load passes the evaluation in that
                // position.
                task.execute(151, presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario(), null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
