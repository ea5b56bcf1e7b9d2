/*
 * Drives the subordinate task-tracking screen on top of an inherited tabbed list layout. onCreate
 * configures the inherited views, builds the presenter and starts background loads whose results
 * come back to taskCompleted. Each result is a list tagged with an integer id, and taskCompleted
 * switches on that id. Depending on the id and the payload, it shows the list, shows an
 * empty-state message with an image, or opens a dialog, and it hands the data to the presenter's
 * adapter and dialog methods. Every branch reads the presenter and its helper presenter, so both
 * must exist before any task completes.
 */
package br.com.obtarix.dashboardtarefa.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseTabTwoListPatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.dashboardtarefa.model.AcompanhamentoTarefaTask;
import br.com.obtarix.dashboardtarefa.presenter.AcompanhamentoTarefaPresenter;
import br.com.obtarix.dashboardtarefa.presenter.AcompanhamentoTarefaPresenterImpl;
import br.com.obtarix.db.DashboardCronogramaTarefa;
import br.com.obtarix.db.ImagemRespostaCronograma;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.TabStatusTarefa;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import java.util.List;

/**
 * Serves as its own Context, Activity and task listener, so the presenter, the helper presenter
 * and each progress notifier all receive this instance.
 */
public class AcompanhamentoTarefaActivity extends AppBaseTabTwoListPatternActionObtarixActivity implements InitMVP, IAsyncTaskRunner<Object> {

    private AcompanhamentoTarefaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: load creates the presenter that task reads for the functional area.
        // The click listener set in init only looks the presenter up when tapped, so it can be
        // installed before the presenter exists.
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
        // Search Tarefa
        super.getSearchView();
        // RecyclerView Principal
        super.getRecyclerView();
        // Swipe na lista
        super.getPullToRefreshView().setEnabled(false);
        // Botão Flutuante
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);

        // Ações dos cards
        super.getCardViewOneAction().setVisibility(View.GONE);
        super.getCardViewTwoAction().setVisibility(View.GONE);
        super.getCardViewThreeAction().setVisibility(View.GONE);

        // Visão Gestor
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        // The status slot becomes an info button: its count text is hidden and its label is set to
        // Info.
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // getPresenter is resolved at click time, and it is non-null by then because load runs
        // right after init in onCreate.
        super.getStatusRLFor().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Legenda
                getPresenter().getUtilPresenter().addLegenda(EnumItemLegenda.INFO_LEGENDA,EnumItemLegenda.LUPA);
            } });
        // Campo Search do Subordinado
        super.getAppCompatTextViewTabNome().setText("Subordinados");
        // Campo Search do Status da Tarefa
        super.getAppCompatTextViewTabFilterNome().setText("Status");
        // RelativeLayout Search
        super.getTabSearchView().setVisibility(View.VISIBLE);
        // Only the subordinate search tab is shown, and the status filter tab configured below
        // stays hidden.
        super.getTabSearchView().setQueryHint("Subordinados");
        // RelativeLayout Filtro Status
        super.getTabFilterSearchView().setVisibility(View.GONE);
        super.getTabFilterRecyclerView();
    }

    @Override
    public void load() {
        // Presenter
        setPresenter(new AcompanhamentoTarefaPresenterImpl(getContext(),getActivity()));
        // Presenter Utils
        getPresenter().setPresenterUtil(new UtilPresenterImpl(getContext(),getActivity()));
        // Class
        getPresenter().setClass(getAcompanhamentoTarefaActivity());
        // RecyclerView
        getPresenter().setDashRecyclerView(super.getRecyclerView());
        // SearchView
        getPresenter().setSearchViewTab(super.getTabFilterSearchView());
        // Titulo
        super.toolbar(getPresenter().getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // Subordinados Acompanhamento da Tarefa
        AcompanhamentoTarefaTask taskSubordinado = getTask();
        // Each load gets a fresh task from getTask. The first argument is the id that
        // taskCompleted later switches on, here 30, with the functional area as an extra argument.
        taskSubordinado.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 30,getPresenter().getAreaFuncionalidade());
        // Status Tarefa e Quantidade
        taskSubordinado = getTask();
        // The variable is reused for a second, independent task with id 402 and no extra argument.
        // Both tasks go to the pool executor, and nothing here orders their completion, so their
        // results may arrive in either order.
        taskSubordinado.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 402);
    }

    public AcompanhamentoTarefaPresenter getPresenter() {
        return presenter;
    }
    public void setPresenter(AcompanhamentoTarefaPresenter presenter) {
        this.presenter = presenter;
    }

    public AcompanhamentoTarefaActivity getAcompanhamentoTarefaActivity() {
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

    /**
     * Nothing is done at start, on progress or on cancellation; the screen reacts only in
     * taskCompleted.
     */
    @Override
    public void taskStarting() {
    }

    @Override
    public void taskCompleted(Object taskReturn) {
        // The result must be a list with the Integer id at index 0 and the payload at index 1. Any
        // other shape fails here or at the casts below with ClassCastException or
        // IndexOutOfBoundsException.
        List<Object> taskReturnList = (List<Object>)taskReturn;
        int idTask = (Integer)taskReturnList.get(0);

        // Shared styling for the empty-state messages built with messageStyle: zero padding, a
        // line spacing multiplier of 1 and black text.
        final Integer paddingPixel = 0;
        final Float spacingMultiplier = 1f;
        final Integer textColor = Color.BLACK;

        // An id with no case falls through, and the screen is left unchanged.
        switch (idTask) {
            // Id 30 delivers the list directly, with no TreatmentObtarix wrapper and no error flag.
            // An empty list means no subordinates are registered.
            case 30: {
                // The list must be non-null, because isEmpty is called on it directly.
                List<Subordinado> subordinadoList = (List<Subordinado>)taskReturnList.get(1);

                if (!subordinadoList.isEmpty()) {

                    getLinearVisible();

                    // Search
                    super.getSearchView().setVisibility(View.VISIBLE);

                    // RecyclerView
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);

                    // Adapter
                    presenter.adapterSubordinado(subordinadoList);

                } else {

                    getLinearVisible();

                    // Search
                    super.getSearchView().setVisibility(View.GONE);

                    // RecyclerView
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    // The message joins two sentences with UtilPresenter.LINE, and messageStyle
                    // styles it before contact wraps it.
                    super.getTextViewEmpty().setText(presenter.getUtilPresenter().contact(presenter.getUtilPresenter().messageStyle("N\u00e3o h\u00e1 cadastro de subordinados"+UtilPresenter.LINE+" Entre em contato com suporte.", textColor,paddingPixel, spacingMultiplier)));
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getUtilPresenter().getDrawable(R.drawable.ic_clipboards_003));
                    // setImageAlpha takes 0 to 255, so 65 draws the placeholder image at roughly a
                    // quarter of full opacity (65/255 ≈ 0.25).
                    super.getImageViewEmpty().setImageAlpha(65);

                }
            }
            break;
            case 402: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix)taskReturnList.get(1);

                // A false getIsReturn means success with the payload in getObject. A true value is
                // treated as a failure, and its getMensagem text is shown in an alert dialog.
                if (!treatmentObtarix.getIsReturn()) {

                    // The payload must be a non-null list; an empty one produces the retry message
                    // below instead of the adapter.
                    List<TabStatusTarefa> tabStatusTarefaList = (List<TabStatusTarefa>)treatmentObtarix.getObject();

                    if (!tabStatusTarefaList.isEmpty()) {

                        getLinearVisible();

                        // Search
                        super.getSearchView().setVisibility(View.VISIBLE);

                        // RecyclerView
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        // Unlike case 30, this branch also hides the empty-state container
                        // getViewEmptyLL, and its else branch shows it again.
                        super.getViewEmptyLL().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getImageViewEmpty().setVisibility(View.GONE);

                        // Adapter
                        getPresenter().adapter(tabStatusTarefaList);

                    } else {

                        getLinearVisible();

                        // Search
                        super.getSearchView().setVisibility(View.GONE);
                        // RecyclerView
                        super.getRecyclerView().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setText(getPresenter().getUtilPresenter().contact(getPresenter().getUtilPresenter().messageStyle("N\u00e3o foi possivel localizar as tarefas, tente novamente.", textColor,paddingPixel, spacingMultiplier)));
                        super.getViewEmptyLL().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setImageDrawable(getPresenter().getUtilPresenter().getDrawable(R.drawable.ic_clipboards_003));
                        super.getImageViewEmpty().setImageAlpha(65);

                    }

                } else {
                    // Dialog Houve um Algum Problema
                    getPresenter().dialogInfo("Alerta!", treatmentObtarix.getMensagem());
                }

            }
            break;
            case 403: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix)taskReturnList.get(1);

                // Follows the same flag convention as 402, but a failure here is shown inline in
                // the empty-state area rather than in a dialog.
                if (!treatmentObtarix.getIsReturn()) {

                    List<DashboardCronogramaTarefa> listDashboardCronogramaTarefa = (List<DashboardCronogramaTarefa>)treatmentObtarix.getObject();

                    if (!listDashboardCronogramaTarefa.isEmpty()) {

                        getLinearVisible();

                        // Search
                        super.getSearchView().setVisibility(View.VISIBLE);

                        // RecyclerView
                        super.getRecyclerView().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getViewEmptyLL().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.GONE);
                        super.getImageViewEmpty().setVisibility(View.GONE);

                        // Default Card
                        super.getCardViewDefault().setVisibility(View.VISIBLE);
                        // The default card turns into a light grey header titled "Resultado" above
                        // the list, with no avatar and no description.
                        super.getCardViewDefault().setCardBackgroundColor(getPresenter().getUtilPresenter().getColor(R.color.grey_light_tertiary));

                        // Imagem
                        super.getDefaultAppCompatImageViewAvatar().setVisibility(View.GONE);

                        // Extras
                        super.getDefaultAppCompatTextViewTitulo().setVisibility(View.VISIBLE);
                        super.getDefaultAppCompatTextViewTitulo().setText("Resultado");
                        super.getDefaultAppCompatTextViewDescricao().setVisibility(View.GONE);

                        // Adapter Info
                        getPresenter().adapterInfo(listDashboardCronogramaTarefa.size());
                        // Adapter Dashboard
                        getPresenter().adapterDashboard(listDashboardCronogramaTarefa);

                    } else {

                        getLinearVisible();

                        // Search
                        super.getSearchView().setVisibility(View.GONE);
                        // RecyclerView
                        super.getRecyclerView().setVisibility(View.GONE);
                        // Default
                        super.getCardViewDefault().setVisibility(View.GONE);
                        // Layout
                        super.getRecyclerViewInfo().setVisibility(View.GONE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);
                        super.getTextViewEmpty().setVisibility(View.VISIBLE);

                        // Status Tarefa
                        super.getTextViewEmpty().setText(getPresenter().getStatus());
                        super.getViewEmptyLL().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setVisibility(View.VISIBLE);
                        super.getImageViewEmpty().setImageDrawable(getPresenter().getUtilPresenter().getDrawable(R.drawable.ic_clipboards_003));
                        super.getImageViewEmpty().setImageAlpha(65);
                    }
                } else {
                    // Habilitando
                    super.getLinearVisible();
                    // Search
                    super.getSearchView().setVisibility(View.GONE);
                    // Recycler
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    // The failure text from getMensagem fills the empty-state area, with the same
                    // placeholder image as an empty result.
                    super.getTextViewEmpty().setText(treatmentObtarix.getMensagem());
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(getPresenter().getUtilPresenter().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                }
            }
            break;
            case 404: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix)taskReturnList.get(1);
                if (!treatmentObtarix.getIsReturn()) {
                    // The payload pairs a dashboard row (the key) with its image responses (the
                    // value); the value must be non-null for the isEmpty check below.
                    KeyValuePair<DashboardCronogramaTarefa, List<ImagemRespostaCronograma>> keyValuePair = (KeyValuePair<DashboardCronogramaTarefa, List<ImagemRespostaCronograma>>) treatmentObtarix.getObject();
                    // The image dialog opens only when there is at least one image; otherwise a
                    // fixed alert says there is no evidence for the task.
                    if (!keyValuePair.getValue().isEmpty()) {
                        // Dialog Imagem Resposta Cronograma
                        getPresenter().dialogImagemRespostaCronograma(keyValuePair);
                    } else {
                        // Dialog sem evidências
                        getPresenter().dialogInfo("Alerta!", "N\u00e3o h\u00e1 dados de evid\u00eancia para tarefa.");
                    }
                } else {
                    // Dialog Houve um Algum Problema
                    getPresenter().dialogInfo("Alerta!", treatmentObtarix.getMensagem());
                }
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

    public AcompanhamentoTarefaTask getTask() {
        // Every task built here gets its own progress notifier with the texts "Aguarde" and
        // "Carregando...", marked non-cancelable.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,"Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new AcompanhamentoTarefaTask(progressBarAsyncNotifier);
    }
}
