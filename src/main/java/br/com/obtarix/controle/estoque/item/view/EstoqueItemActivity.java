/*
 * Shows the item list of one stock entry, with a bottom menu of four actions (send, signature,
 * notes, legend) and a floating add button. onCreate runs init, load and task in that order. init
 * lays out the shared base views and wires the clicks, load builds the presenter and its helpers,
 * and task starts background EstoqueTask jobs keyed by integer codes. Each job reports back
 * through taskCompleted, where the code in element 0 decides how element 1 is cast and applied.
 * Swiping a row asks for confirmation, then runs a delete job and reload jobs.
 */
package br.com.obtarix.controle.estoque.item.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.controle.estoque.AppBaseObtarixEstoqueActivity;
import br.com.obtarix.controle.estoque.item.presenter.EstoqueItemPresenter;
import br.com.obtarix.controle.estoque.item.presenter.EstoqueItemPresenterImpl;
import br.com.obtarix.controle.estoque.model.EstoqueTask;
import br.com.obtarix.db.EstoqueItem;
import br.com.obtarix.db.LogisticaItem;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.holder.ViewHolder;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class EstoqueItemActivity extends AppBaseObtarixEstoqueActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Created in load(); every later method relies on it, so load() must run before task() or any
     * click.
     */
    private EstoqueItemPresenter presenter;
    private EstoqueTask task;
    /**
     * Set only by a 97 result; onSwiped indexes it by adapter position to find the swiped item.
     */
    private List<LogisticaItem> logisticaItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: load() uses the views init() configured, and task() reads the
        // presenter that load() creates.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is off here; the list is reloaded by the jobs started from task results
        // and the swipe dialog instead.
        super.getPullToRefreshView().setEnabled(false);
        super.getLinearVisible();
        super.getSearchView().setVisibility(View.VISIBLE);
        super.getCircleProgressView().setVisibility(View.GONE);
        super.getRecyclerView().setVisibility(View.VISIBLE);
        super.getTextViewEmpty().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        // The floating button and the four status rows all route to onClick, which picks the
        // presenter action by view id.
        super.getFloatingActionLayout().setOnClickListener(this);
        super.getStatusOne().setImageResource(R.drawable.ic_send_message_blue);
        super.getStatusTxtOne().setVisibility(View.GONE);
        super.getStatusLegendOne().setText("Enviar");
        super.getStatusRLOne().setOnClickListener(this);
        super.getStatusTwo().setImageResource(R.drawable.ic_mode_edit_black_24dp);
        super.getStatusTxtTwo().setVisibility(View.GONE);
        super.getStatusLegendTwo().setText("Assinatura");
        super.getStatusRLTwo().setOnClickListener(this);
        super.getStatusThree().setImageResource(R.drawable.ic_feedback_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Observação");
        super.getStatusRLThree().setOnClickListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new EstoqueItemPresenterImpl(getContext(),getActivity());
        // getPresenterUtil() and getSpotlightPresenter() are read back further down, so these
        // setters must come first.
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterObject(new LoadObjectPresenterImpl());
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setClass(getActivity());
        presenter.view(getRecyclerView(),getSearchView());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.getPresenterUtil().onScrollStateChanged(getFloatingActionLayoutLL(),getRecyclerView());
        // Registers five guided highlights, one per menu row plus the add button, each keyed by
        // the class simple name and a suffix, e.g. "EstoqueItemActivity_id_one".
        presenter.getSpotlightPresenter().addSpotlight(
                new Spotlight(super.getStatusRLOne(), "Enviar", "Envia os item(s) cadastrado(s), Toque na tela para próxima apresentação.", EstoqueItemActivity.class.getSimpleName() + "_id_one"),
                new Spotlight(super.getStatusRLTwo(), "Assinatura", "Assinatura do Subordinado, Toque na tela para próxima apresentação.",EstoqueItemActivity.class.getSimpleName() + "_id_two"),
                new Spotlight(super.getStatusRLThree(), "Observação", "Observação do cadastro, Toque na tela para próxima apresentação.",EstoqueItemActivity.class.getSimpleName() + "_id_three"),
                new Spotlight(super.getStatusRLFor(), "Informação", "Legenda referente ao(s) icone(s) do menu, Toque na tela para próxima apresentação.",EstoqueItemActivity.class.getSimpleName() + "_id_for"),
                new Spotlight(super.getFloatingActionLayout(), "Adicionar", "Adiciona , Toque na tela para finalizar apresentação.",EstoqueItemActivity.class.getSimpleName() + "_id_five"));
        // The toolbar title is the presenter's string, the same text that the empty-state message
        // embeds.
        super.toolbar(presenter.getString());
        super.getFloatingActionLayout().setIconDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
    }

    @Override
    public void task() {
        // In edit mode two jobs run for the presenter's Logistica: 95 delivers the EstoqueItem
        // list and 97 the LogisticaItem rows. Each execute gets a fresh task and its own progress
        // dialog from getTask.
        if (presenter.getBooleanEdit()) {
            task = getTask();
            task.execute(95, presenter.getLogistica());
            task = getTask();
            task.execute(97, presenter.getLogistica());
        }else{
            task = getTask();
            // Otherwise only job 102 runs, with no argument, and because no 97 load is started the
            // screen opens in the empty state.
            task.execute(102);
            // The message is styled text joined with an inline image of the add icon, pointing the
            // user to the floating button.
            super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(
                    presenter.getPresenterUtil().messageStyle("Adicione a " + presenter.getString() + " do(s) Iten(s) no icone ", Color.BLACK, Typeface.NORMAL,1f),presenter.getPresenterUtil().imageSpan("Icone",R.drawable.ic_add_black_24dp)));
            super.getTextViewEmpty().setVisibility(View.VISIBLE);
            super.getViewEmptyLL().setVisibility(View.VISIBLE);
            super.getImageViewEmpty().setVisibility(View.VISIBLE);
            super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
            // An alpha of 65 out of 255 draws the placeholder at about 25% opacity.
            super.getImageViewEmpty().setImageAlpha(65);
            presenter.dialogM();
        }
    }

    @Override
    public EstoqueItemActivity getActivity() {
        return this;
    }


    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object results) {
        List<Object> resultTask = (List<Object>) results;
        Integer taskCode = (Integer) resultTask.get(0);
        switch (taskCode){
            case 95:
                // Jobs 95 and 102 both replace the presenter's EstoqueItem list and then refresh
                // it.
                presenter.setListEstoqueItem((List<EstoqueItem>) resultTask.get(1));
                presenter.notifyDataSetChanged();
                break;
            case 97:
                // Kept in the field so onSwiped can map a row position back to its item.
                logisticaItems = (List<LogisticaItem>) resultTask.get(1);
                // A non-empty list shows the search and the list and hides the empty views before
                // building the adapter. An empty list does the reverse and rebuilds the same empty
                // message as task().
                if (!logisticaItems.isEmpty()){
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getViewEmptyLL().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(logisticaItems);
                }else{
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(presenter.getPresenterUtil().contact(
                            presenter.getPresenterUtil().messageStyle("Adicione a " + presenter.getString() + " do(s) Iten(s) no icone ", Color.BLACK, Typeface.NORMAL,1f),presenter.getPresenterUtil().imageSpan("Icone",R.drawable.ic_add_black_24dp)));
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 101:
                TreatmentObtarix treatmentObtarixD = (TreatmentObtarix) resultTask.get(1);
                // After the delete job, getIsReturn() false starts a 97 reload of the rows. True
                // shows the returned message as toast type 3 and leaves the list as it is.
                if (!treatmentObtarixD.getIsReturn()){
                    task = getTask();
                    task.execute(97, presenter.getLogistica());
                }else{
                    presenter.toast(treatmentObtarixD.getMensagem(),3);
                }
                break;
            case 102:
                presenter.setListEstoqueItem((List<EstoqueItem>) resultTask.get(1));
                presenter.notifyDataSetChanged();
                break;
            case 100:
            // 103: EnvioTask result of EstoqueItemPresenterImpl.envio(), handled the same way.
            case 103:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix)resultTask.get(1);
                // False shows the message as toast type 1 and closes the screen; true shows it as
                // type 3 and keeps the screen open.
                boolean bool = treatmentObtarix.getIsReturn();
                if (!bool){
                    presenter.toast(treatmentObtarix.getMensagem(),1);
                    getActivity().finish();
                }else{
                    presenter.toast(treatmentObtarix.getMensagem(),3);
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
    /**
     * Builds a new task with a non-cancelable progress dialog on each call, so no task instance is
     * reused across execute calls.
     */
    public EstoqueTask getTask(){
        ProgressBarAsyncNotifier pb = new ProgressBarAsyncNotifier(getActivity(), "Aguarde", "Carregando...");
        pb.setCancelable(false);
        return new EstoqueTask(pb);
    }

    @Override
    public void onClick(View view) {
        // The floating button and its container share the add action; ids not listed here do
        // nothing.
        switch (view.getId()){
            case R.id.activity_default_search_status_rl_one:
                presenter.envio();
                break;
            case R.id.activity_default_search_status_rl_two:
                presenter.assinatura();
                break;
            case R.id.activity_default_search_status_rl_three:
                presenter.observacao();
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.app_base_default_layout_floating_action_layout:
            case R.id.app_base_default_layout_floating_action_layout_ll:
                presenter.add();
                break;
        }
    }
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // Only rows bound with the shared ViewHolder react. The item is looked up in the last 97
        // list by the row's current adapter position.
        if (viewHolder instanceof ViewHolder) {
            LogisticaItem logisticaItem = logisticaItems.get(viewHolder.getAdapterPosition());
            MaterialDialog.Builder b = new MaterialDialog.Builder(getActivity());
            b.title("Excluir");
            b.content("Deseja deletar o item " + logisticaItem.getNome());
            b.positiveText("Deletar");
            b.negativeText("Cancelar");
            b.titleGravity(GravityEnum.CENTER);
            b.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
            b.btnSelector(R.drawable.selector_shape_red, DialogAction.POSITIVE);
            b.positiveColor(Color.WHITE);
            b.negativeColor(Color.WHITE);
            // The item rides on the dialog tag so the positive callback can pass it to job 101.
            b.tag(logisticaItem);
            // Not cancelable, so the dialog ends only through one of its two buttons.
            b.cancelable(false);
            b.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Job 101 gets the tagged item and job 95 reloads the EstoqueItem list. The
                    // LogisticaItem rows reload only when the 101 result arrives and starts job
                    // 97.
                    task = getTask();
                    task.execute(101, dialog.getTag());
                    task = getTask();
                    task.execute(95, presenter.getLogistica());
                    dialog.dismiss();
                }
            });

            b.onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Rebinding all rows draws the swiped row back, since nothing was deleted;
                    // this is skipped while the presenter has no adapter.
                    if (presenter.getAdapter() != null)
                        presenter.getAdapter().notifyDataSetChanged();
                    dialog.dismiss();
                }
            });
            b.show();
        }
    }


}
