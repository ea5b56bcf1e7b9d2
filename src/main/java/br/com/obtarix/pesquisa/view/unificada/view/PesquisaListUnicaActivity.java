/*
 * Lists the items saved for one client under one form, and lets the user delete an item or open
 * the entry screen to add one. onCreate runs init, then load, then task; load has to come before
 * task because task reads the form, area and client back from the presenter. Two background
 * queries report back through taskCompleted, keyed by the first value given to execute: query 18
 * stores the questionnaire in the presenter and query 79 fills the item list. That list is kept in
 * a field so a swipe can find its item by adapter position, and each deletion re-runs query 79 to
 * redraw.
 */
package br.com.obtarix.pesquisa.view.unificada.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.unificada.presenter.ListUnicaPresenter;
import br.com.obtarix.pesquisa.view.unificada.presenter.ListUnicaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.holder.ViewHolder;
import br.com.obtarix.util.view.menu.FilterMenu;
import br.com.obtarix.util.view.menu.FilterMenuLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Serves as its own listener for async results, swipes, the filter menu and taps on the info row.
 */
public class PesquisaListUnicaActivity extends AppBasePesquisaActivity
        implements InitMVP, IAsyncTaskRunner<Object>,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener,
        FilterMenu.OnMenuChangeListener, View.OnClickListener {

    private ListUnicaPresenter presenter;
    private UtilPresenter presenterUtil;
    private PesquisaTask task;
    /**
     * Null until query 79 completes. After that it holds the list passed to presenter.adapter, and
     * onSwiped indexes it by adapter position.
     */
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so both queries run again whenever the screen returns to
        // the foreground, including on return from the entry screen opened by the add item.
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();
        // Pull-to-refresh is turned off, so reloads happen only through task() and taskU().
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout();
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // A tap on the info row goes to onClick, which shows the presenter's legend.
        super.getStatusRLFor().setOnClickListener(this);
        // The menu holds a single add item and is expanded as soon as it is built.
        menu(super.getFilterMenuLayout()).expand(true);
    }

    private FilterMenu menu(FilterMenuLayout menuLayout) {
        FilterMenu.Builder builder = new FilterMenu.Builder(this);
        builder.addItem(super.view(EnumTypeIcon.ICON_ADD_MORE));
        builder.attach(menuLayout);
        builder.withListener(this);
        return builder.build();
    }

    @Override
    public void load() {
        presenter = new ListUnicaPresenterImpl(getContext(), getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        presenter.getAreaFuncionalidade();
        presenter.getAvaliacao();
        presenter.getFormulario();
        presenter.getCliente();
        presenter.getAvaliacaoCliente();
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.ctx(getActivitty());
        presenter.objs();
        presenter.view();
        presenter.presenters(presenterUtil);
        // The toolbar title comes from the form's name, so getFormulario() must already return a
        // form at this point.
        super.toolbar(presenter.getFormulario().getNome());
    }

    public PesquisaListUnicaActivity getActivitty() {
        return this;
    }

    @Override
    public void task() {
        // getTask builds a new task for each query, and the field keeps only the latest one. Query
        // 18 is keyed on the form's id.
        task = getTask();
        task.execute(18, presenter.getFormulario().getIdCodigo());
        taskU();
    }

    protected void taskU() {
        // Query 79 is filtered by form type, functional area type and client id, in that order.
        // After a deletion only this query runs again, and the questionnaire from query 18 is left
        // as it was.
        task = getTask();
        task.execute(79,
                presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                presenter.getCliente().getIdCodigo());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void taskStarting() {
        // start task
    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object result) {
        // Index 0 holds the query id echoed from execute and index 1 holds the payload. A missing
        // or non-Integer first element fails at this cast.
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            case 18:
                Questionario questionario = (Questionario) resultTask.get(1);
                presenter.setQuestionario(questionario);
                break;
            case 79:
                avaliacaoClienteQuestionarioItems = (List<AvaliacaoClienteQuestionarioItem>) resultTask.get(1);
                // A non-empty list shows the search bar and the list, hides the empty text and
                // rebinds the adapter. An empty list does the reverse and calls
                // presenter.deleteItens(). Both branches hide the progress circle. For example,
                // deleting the last item makes the reload return an empty list, and the empty text
                // appears.
                if (!avaliacaoClienteQuestionarioItems.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(avaliacaoClienteQuestionarioItems);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    presenter.deleteItens();
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
        // progress update
    }

    @Override
    public void onCancelled() {
        // on cancelled
    }

    public PesquisaTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Aguarde", "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new PesquisaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        if (viewHolder instanceof ViewHolder) {
            // The item is looked up by getAdapterPosition, not by the position argument, so the
            // field list must already be set by query 79, which is where the adapter is filled.
            // The dialog cannot be dismissed without choosing one of its buttons.
            final AvaliacaoClienteQuestionarioItem questionarioItem = avaliacaoClienteQuestionarioItems.get(viewHolder.getAdapterPosition());
            new MaterialDialog.Builder(this)
                    .title("Item")
                    .content("Deseja deletar o item " + questionarioItem.getNomeItem())
                    .positiveText("Deletar")
                    .negativeText("Cancelar")
                    .titleGravity(GravityEnum.CENTER)
                    .btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE)
                    .btnSelector(R.drawable.selector_shape_red, DialogAction.POSITIVE)
                    .positiveColor(Color.WHITE)
                    .negativeColor(Color.WHITE)
                    .cancelable(false)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The item is deleted first, and then query 79 is reloaded so that the
                            // list, or the empty state, reflects the removal.
                            questionarioItem.deleteItens();
                            taskU();
                            dialog.dismiss();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Cancelling redraws the list, which brings the swiped row back into
                            // view.
                            presenter.getAdapter().notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_pesquisa_search_status_rl_for:
                presenter.legend();
                break;
        }
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // Menu items are recognised by mapping their view id back to EnumTypeIcon, and a null
        // lookup is ignored.
        EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());
        if (enumTypeIcon != null) {
            switch (enumTypeIcon) {
                case ICON_ADD_MORE:
                    Intent intent = new Intent(getContext(), PesquisaUnicaActivity.class);
                    // Passes the current area, client, evaluation, client evaluation and form to
                    // the entry screen, with false under the BOOLEAN key.
                    intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                    intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                    intent.putExtra(EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao());
                    intent.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente());
                    intent.putExtra(EnumKeyExtra.FORMULARIO.getValues(), presenter.getFormulario());
                    intent.putExtra(EnumKeyExtra.BOOLEAN.getValues(), false);
                    startActivity(intent);
                    break;
            }
        }
    }

    @Override
    public void onMenuCollapse() {

    }

    @Override
    public void onMenuExpand() {

    }
}
