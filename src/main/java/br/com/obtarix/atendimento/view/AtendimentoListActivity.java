/*
 * Shows the stored Atendimento records in the base layout's list and lets the user add, open or
 * delete them. onCreate runs init, load and task in that order: init sets up the base widgets,
 * load builds the presenter and binds it to the recycler and search views, and task starts an
 * AtendimentoTask whose result comes back through taskCompleted. taskCompleted either hands the
 * records to the presenter's adapter or shows the empty message. The presenter is shared by the
 * click and swipe handlers, so it must exist before either can fire. A swipe asks to delete a
 * record that has not been sent, then reloads the list by running the task again.
 */
package br.com.obtarix.atendimento.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.atendimento.model.AtendimentoTask;
import br.com.obtarix.atendimento.presenter.AtendimentoListPresenter;
import br.com.obtarix.atendimento.presenter.AtendimentoListPresenterImpl;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class AtendimentoListActivity extends AppBasePatternObtarixActivity
        implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Replaced by a new AtendimentoTask on every task() call, so each load runs on its own
     * instance.
     */
    private AtendimentoTask task;
    /**
     * Created in load() and null until then, which is why init() only touches base-class views and
     * why task() must come after load().
     */
    private AtendimentoListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Order matters: load() uses the recycler and search views that init() requests, and
        // task() passes presenter.getAreaFuncionalidade(), which needs the presenter that load()
        // creates.
        this.init();
        this.load();
        this.task();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the list each time the activity comes back to the foreground, so records changed
        // on another screen show up on return.
        this.task();
    }

    @Override
    public void init() {

        super.getSearchView();
        super.getRecyclerView();

        // Pull-to-refresh is turned off; the list reloads through onResume and after a delete
        // instead.
        super.getPullToRefreshView().setEnabled(false);

        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);

        // The activity is the click listener for both the floating button and the status area;
        // onClick tells them apart by view id.
        super.getFloatingActionLayout().setOnClickListener(this);

        // The status area becomes an "Info" button whose click opens the presenter's legend.
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");

        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {

        presenter = new AtendimentoListPresenterImpl(this.getContext(), this.getActivity());

        presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));

        presenter.setGoogleApiHelper(new GoogleApiHelper(this.getContext()));

        presenter.setClass(this);

        presenter.view(super.getRecyclerView(), super.getSearchView());

        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());

        super.getFloatingActionLayout().setIconDrawable(presenter
                .getPresenterUtil()
                .getDrawable(R.drawable.ic_add_white_24dp));
    }

    @Override
    public void task() {

        this.task = this.getTask();

        // 166 is the task id; taskCompleted reads the id back from element 0 of the result and
        // acts only on 166, so both places must change together.
        this.task.execute(166, presenter.getAreaFuncionalidade());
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
    public void taskCompleted(Object object) {

        // The result is a list: element 0 is the Integer task id and, for 166, element 1 is the
        // loaded List<Atendimento>. Any other id falls through the switch and changes nothing.
        List<Object> resultTask = (List<Object>) object;

        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {

            case 166:

                List<Atendimento> atendimentos = (List<Atendimento>) resultTask.get(1);

                // Both branches hide the progress view and keep the floating add button visible;
                // only the search view, the list and the empty text swap. A non-empty list goes to
                // presenter.adapter for display.
                if (!atendimentos.isEmpty()) {

                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.VISIBLE);

                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);

                    presenter.adapter(atendimentos);

                } else {

                    super.getLinearVisible();

                    super.getSearchView().setVisibility(View.GONE);

                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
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

    public AtendimentoTask getTask() {

        ProgressBarAsyncNotifier progressBarAsyncNotifier
                = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando...");

        // Not cancelable, so the "Carregando..." dialog cannot be dismissed while the records
        // load.
        progressBarAsyncNotifier.setCancelable(false);

        return new AtendimentoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.activity_default_search_status_rl_for:

                presenter.legend();

                break;

            case R.id.app_base_default_layout_floating_action_layout:

                // FALSE opens the form for a new record; the adapter sets TRUE together with the
                // chosen record when editing an existing one.
                presenter.setEditor(EnumTrueFalse.FALSE);
                presenter.cadastro();

                break;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        if (viewHolder instanceof ViewHolder) {

            // Reads the record from the adapter's displayed list at the holder's current adapter
            // position. That list follows the active search filter, so the index matches what the
            // user swiped.
            Atendimento atendimento = presenter.getAdapter().getItemList().get(viewHolder.getAdapterPosition());

            // Records whose status equals ENVIADO cannot be deleted; they only get a warning
            // toast.
            if (!atendimento.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(this.getActivity());
                builder.title("Atendimento");
                builder.content("Deseja deletar o Atendimento cadastrado?");
                builder.positiveText("Sim");
                builder.negativeText("Não");
                builder.titleGravity(GravityEnum.CENTER);
                builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.POSITIVE);
                builder.btnSelector(R.drawable.md_btn_selector_custom, DialogAction.NEGATIVE);
                builder.positiveColor(Color.WHITE);
                builder.negativeColor(Color.WHITE);
                // The record travels as the dialog's tag, so the positive callback reads it back
                // from the dialog. cancelable(false) forces a choice, so one of the two callbacks
                // always settles the swiped row.
                builder.tag(atendimento);
                builder.cancelable(false);

                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        Atendimento atendimento = (Atendimento) dialog.getTag();

                        // After the delete, task() reloads the records so the list no longer shows
                        // the removed one.
                        if (atendimento != null) atendimento.delete();

                        task();

                        dialog.dismiss();
                    }
                });

                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // The swipe has already moved the row off screen; notifying the adapter
                        // rebinds it, so the kept record reappears.
                        if (presenter.getAdapter() != null) presenter.getAdapter().notifyDataSetChanged();

                        dialog.dismiss();
                    }
                });

                builder.show();

            } else {

                presenter.toast("Atendimento não pode ser deletado", TastyToast.WARNING);

                // Same rebind as on "Não", so the protected row slides back into place.
                if (presenter.getAdapter() != null) presenter.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
