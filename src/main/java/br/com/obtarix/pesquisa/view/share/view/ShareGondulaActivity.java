/*
 * Drives a screen that lists the evaluation items recorded for one customer's form. On creation it
 * looks up the views, builds the presenters and starts background loads. Each PesquisaTask is
 * started with a numeric id as its first argument, and taskCompleted branches on the id found at
 * index 0 of the returned list to store the questionnaire, the category list or the item list. The
 * item list goes to the presenter's adapter and switches the screen between list and empty views.
 * Swiping a row asks for confirmation before a delete task runs, and that task's completion (id
 * 24) reloads categories and items.
 */
package br.com.obtarix.pesquisa.view.share.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.share.presenter.ShareGondulaPresenter;
import br.com.obtarix.pesquisa.view.share.presenter.ShareGondulaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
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
 * One instance receives task results, filter-menu clicks, row swipes and the status-area click, so
 * all screen logic is dispatched from here.
 */
public class ShareGondulaActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener, View.OnClickListener,FilterMenu.OnMenuChangeListener{

    private UtilPresenter presenterUtil;

    private ShareGondulaPresenter presenter;

    /**
     * Overwritten by every getTask call, so it refers only to the task started most recently.
     */
    private PesquisaTask task;

    /**
     * Set only by an id-26 result and null before that; onSwiped indexes into it, so it must be
     * the same list, in the same order, that the adapter shows.
     */
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems;

    /**
     * Filled by an id-27 result and null until then; onMenuItemClick passes whatever this holds at
     * click time to the presenter.
     */
    private List<CategoriaSubCategoria> categoriaSubCategorias;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: load creates the presenter that task() reads form, area and customer ids
        // from, so task() cannot run first.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getSearchViewLL();
        super.getRecyclerView();
        // Pull-to-refresh stays off; lists are reloaded only by task() and by the id-24 completion
        // branch.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout();
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // Clicks on the status area reach onClick, which asks the presenter to show its legend.
        super.getStatusRLFor().setOnClickListener(this);
        menu(super.getFilterMenuLayout());
    }

    @Override
    public void load() {
        // Both presenters are created here rather than in init, and every later call depends on
        // them being set.
        presenter =  new ShareGondulaPresenterImpl(getContext(),getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(),getActivity());

        // The presenter's own getters are read first and their results are passed back into objs
        // together with this activity.
        presenter.objs(getShareGondulaActivity(),presenter.getAreaFuncionalidade(), presenter.getAvaliacao(),presenter.getFormulario(), presenter.getCliente(), presenter.getAvaliacaoCliente());
        presenter.presenters(presenterUtil);
        // The util presenter ties recycler scrolling to the filter menu layout.
        presenterUtil.onScrollStateChanged(super.getFilterMenuLayout(), super.getRecyclerView());
        // Toolbar title is the form name, so getFormulario must already return a form at this
        // point.
        super.toolbar(presenter.getFormulario().getNome());
    }

    private ShareGondulaActivity getShareGondulaActivity() {
        return this;
    }

    @Override
    public void task() {
        // 18: questionario, 27: categorias/subcategorias, 26: itens da avaliacao
        task = getTask(true);
        // Three tasks start back to back, each with its own notifier; nothing here orders their
        // completions, so taskCompleted handles each id on its own. The id-18 call also passes the
        // form code.
        task.execute(Integer.valueOf(18),presenter.getFormulario().getIdCodigo());
        task = getTask(true);
        task.execute(Integer.valueOf(27));
        task = getTask(true);
        // The item load is keyed by form type, functional-area type and customer code.
        task.execute(Integer.valueOf(26),presenter.getFormulario().getIdTipoFormulario(),presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),presenter.getCliente().getIdCodigo());
    }

    private FilterMenu menu(FilterMenuLayout menuLayout) {
        // The menu has a single add item, and this activity is its listener, so a tap arrives in
        // onMenuItemClick.
        return new FilterMenu.Builder(this)
                .addItem(super.view(EnumTypeIcon.ICON_ADD_SHARE_GONDOLA))
                .attach(menuLayout)
                .withListener(this)
                .build();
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
    public void taskCompleted(Object result) {

        // Every result must be a List with an Integer id at index 0; ids 18, 26 and 27 also carry
        // their payload at index 1. Anything else fails this cast.
        List<Object> resultTask = (List<Object>) result;

        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId){
            case 18:
                Questionario questionario =  (Questionario) resultTask.get(1);
                presenter.setQuestionario(questionario);
                break;
            // Id 24 reads no payload and only repeats the category and item loads, so a deleted
            // row disappears when the id-26 result rebinds the list.
            case 24:
                // item deleted: reload the lists
                task = getTask(true);
                task.execute(Integer.valueOf(27));
                task = getTask(true);
                task.execute(Integer.valueOf(26),presenter.getFormulario().getIdTipoFormulario(),presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),presenter.getCliente().getIdCodigo());
                break;
            case 26:

                avaliacaoClienteQuestionarioItems =  (List<AvaliacaoClienteQuestionarioItem>) resultTask.get(1);

                // Both branches hide the progress circle. A non-empty list shows search and list
                // and is handed to the adapter; an empty one hides them and shows the empty text.
                // A null payload would fail at isEmpty.
                if(!avaliacaoClienteQuestionarioItems.isEmpty()) {

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    // The adapter gets the same list object stored in the field, which keeps swipe
                    // positions and list indexes in step.
                    presenter.adapter(this,avaliacaoClienteQuestionarioItems);

                }else{
                    //Search View
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getSearchViewLL().setVisibility(View.GONE);
                    //RecyclerView
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                }
                break;
            case 27:
                // Only stored here; it is used when the add menu item is tapped.
                categoriaSubCategorias =  (List<CategoriaSubCategoria>) resultTask.get(1);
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

    /**
     * Each call builds a fresh notifier titled "Share Gondola" that cannot be cancelled; passing
     * false clears its circle progress view. Every call in this class passes true.
     */
    public PesquisaTask getTask(boolean isProgressCircle) {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this,"Share Gondola","Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        if(!isProgressCircle){
            progressBarAsyncNotifier.setCircleProgressView(null);
        }
        return new PesquisaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.activity_pesquisa_search_status_rl_for:
                presenter.legend();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMenuItemClick(View view, int position) {
        // Maps the tapped view's id back to an icon; ids with no match give null and are ignored.
        EnumTypeIcon enumTypeIcon = EnumTypeIcon.type(view.getId());
        if(enumTypeIcon != null){
            switch (enumTypeIcon){
                case ICON_ADD_SHARE_GONDOLA:
                    // The categories must be loaded before dialogFlow runs; they come only from an
                    // id-27 result.
                    presenter.itemList(categoriaSubCategorias);
                    presenter.dialogFlow();
                    break;
                default:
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

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        // Only rows bound with the app's ViewHolder type get the delete prompt.
        if (viewHolder instanceof ViewHolder) {

            // Uses the holder's adapter position, not the position argument, as the index into the
            // list from the last id-26 load.
            final AvaliacaoClienteQuestionarioItem questionarioItem = avaliacaoClienteQuestionarioItems.get(viewHolder.getAdapterPosition());

            new MaterialDialog.Builder(this)
                    .title("Item")
                    .content("Deseja deletar o item "  + questionarioItem.getNomeItem())
                    .positiveText("Deletar")
                    .negativeText("Cancelar")
                    .titleGravity(GravityEnum.CENTER)
                    .btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE)
                    .btnSelector(R.drawable.md_btn_selector_custom, DialogAction.NEGATIVE)
                    .positiveColor(Color.WHITE)
                    .negativeColor(Color.WHITE)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            task = getTask(true);
                            // Runs the delete as task 24 with the chosen item; the list is
                            // refreshed by the completion branch, not edited here.
                            task.execute(Integer.valueOf(24),questionarioItem);
                            dialog.dismiss();

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Cancelling redraws the adapter so the swiped row returns to its
                            // place.
                            presenter.getAdapterShareGondula().notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }
}
