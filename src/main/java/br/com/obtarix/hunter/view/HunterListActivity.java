/*
 * Shows the user's registered hunters in a list, or an empty-state message when there are none,
 * and lets a row be swiped away to delete it. onCreate runs init to set up the inherited header,
 * cards and footer, then load to build the presenter and its helpers and style the two action
 * cards, then task to start a background load. The load's result returns through taskCompleted,
 * tagged with the id 70, and is either handed to the presenter's adapter or turned into the empty
 * state. Every click, swipe and result handler uses the presenter field, so load must have run
 * before any of them fires.
 */
package br.com.obtarix.hunter.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBasePatternActionObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.hunter.model.HunterTask;
import br.com.obtarix.hunter.presenter.HunterListPresenter;
import br.com.obtarix.hunter.presenter.HunterListPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.AsyncTaskRunner;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.enums.EnumStatusHunter;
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

/**
 * Utilize esta class
 * para gerenciar os cadastros de hunters.
 */
public class HunterListActivity extends AppBasePatternActionObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object>, View.OnClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Built once in load and shared by every handler below; it also owns the list adapter that
     * onSwiped reads from.
     */
    private HunterListPresenter presenter;
    /**
     * Holds the most recent background load; task() and getTask() replace it with a new instance
     * on each run.
     */
    private HunterTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
        load();
        task();
    }

    /**
     * Starts the load again each time the activity comes back to the foreground, so the list
     * matches what is stored at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        task();
    }

    /**
     * Only the first two action cards are used; the third is hidden. Both visible cards and the
     * footer info entry send their clicks to onClick.
     */
    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // The list reloads only through task(), so pull-to-refresh is turned off.
        super.getPullToRefreshView().setEnabled(false);
        super.getCardViewOneAction().setVisibility(View.VISIBLE);
        super.getCardViewTwoAction().setVisibility(View.VISIBLE);
        super.getCardViewThreeAction().setVisibility(View.GONE);
        super.getCardViewOneAction().setOnClickListener(this);
        super.getCardViewTwoAction().setOnClickListener(this);

        /*
        este objeto é do rodape.
         */
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
    }

    /**
     * The util, Google API and spotlight helpers are attached before anything else uses the
     * presenter, because addSpotlight and every styling call below read them back through its
     * getters.
     */
    @Override
    public void load() {
        presenter = new HunterListPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setClass(getHunterListActivity());
        presenter.view(super.getRecyclerView());
        presenter.getAreaFuncionalidade();
        // Registers the two tour steps now, while the action cards whose views they point at are
        // already set up by init.
        addSpotlight();

        super.getCardViewOneAction().setCardBackgroundColor(super.getLogin().primary());
        super.getCardViewTwoAction().setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.gray_light));

        // Both cards get the same padding on every side, converted by dpToPx from 5 dp into pixels
        // for the device.
        super.getCardViewTwoAction().setContentPadding(
                presenter.getPresenterUtil().dpToPx(5),
                presenter.getPresenterUtil().dpToPx(5),
                presenter.getPresenterUtil().dpToPx(5),
                presenter.getPresenterUtil().dpToPx(5)
        );

        super.getCardViewOneAction().setContentPadding(
                presenter.getPresenterUtil().dpToPx(5),
                presenter.getPresenterUtil().dpToPx(5),
                presenter.getPresenterUtil().dpToPx(5),
                presenter.getPresenterUtil().dpToPx(5)
        );

        super.getAppCompatImageViewIconOne().setImageDrawable(
                presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp)
        );

        super.getAppCompatTextViewOneAction().setText("Novo Hunter");
        super.getAppCompatImageViewTwoIcon().setImageDrawable(
                presenter.getPresenterUtil().getDrawable(R.drawable.ic_map_black_24dp)
        );
        super.getAppCompatTextViewTwoAction().setText("Lead");
        super.getAppCompatTextViewTwoAction().setTextColor(Color.BLACK);
        // The toolbar title comes from the functional area that the presenter loaded earlier in
        // this method.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    /**
     * Se ouver operação repetitiva na tela novamente e encaminhado para esse metodo.
     */
    @Override
    public void task() {
        // A new task and progress dialog are built for every run rather than reusing the previous
        // instance.
        task = getTask();
        // The single argument 70 is the id that taskCompleted matches to recognise this load's
        // result.
        task.executeOnExecutor(AsyncTaskRunner.THREAD_POOL_EXECUTOR, 70);
    }

    public HunterListActivity getHunterListActivity() {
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

    /**
     * Expects a list whose first element is the task id; for id 70 the second element is the list
     * of ClienteHunter. Any other id falls through the switch and changes nothing.
     */
    @Override
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {
            case 70:
                List<ClienteHunter> clienteHunters = (List<ClienteHunter>) resultTask.get(1);

                // A non-empty result shows the search view and list and hides every empty-state
                // view; an empty one does the reverse.
                if (!clienteHunters.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getViewEmptyLL().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    presenter.adapter(clienteHunters);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    // The message joins styled text that includes the functional area name with an
                    // inline add icon, pointing the user to the first action card.
                    super.getTextViewEmpty().setText(
                            presenter.getPresenterUtil().contact(
                                    presenter.getPresenterUtil().messageStyle(
                                            "Realize o " + presenter.getAreaFuncionalidade().getFuncionalidade() + " no icone ",
                                            Color.BLACK, 0, 1.0F
                                    ),
                                    presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_add_black_24dp)
                            )
                    );
                    super.getViewEmptyLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // Image alpha runs from 0 to 255, so 65 draws the empty-state picture at about
                    // a quarter of full opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }

                break;
        }
    }

    /**
     * Each step's id string joins the activity's simple class name with a suffix, giving
     * HunterListActivity_id_one and HunterListActivity_id_two.
     */
    private void addSpotlight() {
        presenter.getSpotlightPresenter().addSpotlight(
                new Spotlight(
                        getCardViewOneAction(),
                        "Cadastro",
                        "Cadastra novos LEADS, Toque na tela para próxima apresentação.",
                        getHunterListActivity().getClass().getSimpleName() + "_id_one"
                ),
                new Spotlight(
                        getCardViewTwoAction(),
                        "Lead",
                        "Busca novos LEADS, Toque na tela para finalizar apresentação.",
                        getHunterListActivity().getClass().getSimpleName() + "_id_two"
                )
        );
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * The progress dialog is made non-cancelable, so the user can't dismiss it while the load is
     * running.
     */
    public HunterTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                this, "Aguarde", "Carregando..."
        );
        progressBarAsyncNotifier.setCancelable(false);
        return new HunterTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        // Card one asks the presenter to start a new record. Card two opens the lead map dialog at
        // the presenter's current location, with the logged user and the functional area. The
        // footer info entry shows the legend.
        switch (v.getId()) {
            case R.id.activity_layout_card_view_action_one:
                presenter.newRegister();
                break;
            case R.id.activity_layout_card_view_action_two:
                LeadFragment leadFragment = LeadFragment.newInstance(
                        presenter.getLatLong(),
                        super.getUsuarioLogado(),
                        presenter.getAreaFuncionalidade()
                );
                leadFragment.show(
                        getSupportFragmentManager(),
                        leadFragment.getTag()
                );
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The row is looked up by the holder's current adapter position in the adapter's own list,
        // not by the position argument, so it matches the data the adapter holds right now.
        if (viewHolder instanceof ViewHolder) {
            /**
             * Este atributo, sera mandado para a caixa de dialog
             * para manipula-lo.
             */
            final ClienteHunter clienteHunter = presenter.getAdapterHunter()
                    .getClienteHunters().get(viewHolder.getAdapterPosition());

            /*
            verifica se o hunter pode ser deletado.
             */
            if (!clienteHunter.getStatus().equals(EnumStatusHunter.ENVIADO.getType())) {
                // Only hunters whose status differs from ENVIADO reach this dialog; sent ones go
                // to the else branch.
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                CharSequence charSequence = presenter.getPresenterUtil().messageStyle("Deseja deletar o Hunter Cadastrado?",
                        presenter.getINULL(), 0, presenter.getFNULL()
                );
                builder.title("Hunter");
                builder.content(charSequence);
                builder.positiveText("Sim");
                builder.negativeText("Não");
                builder.titleGravity(GravityEnum.CENTER);
                builder.btnSelector(R.drawable.selector_close_disable, DialogAction.NEGATIVE);
                builder.btnSelector(R.drawable.selector_shape_red, DialogAction.POSITIVE);
                builder.positiveColor(Color.WHITE);
                builder.negativeColor(Color.WHITE);
                // The swiped item travels on the dialog's tag so the positive callback can read it
                // back from the dialog.
                builder.tag(clienteHunter);
                // With cancelable off, the user must choose Sim or Não, and each button then
                // either reloads the list or redraws it.
                builder.cancelable(false);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        ClienteHunter clienteHunter = (ClienteHunter) dialog.getTag();
                        clienteHunter.deleteAll();
                        // After the delete, task() reloads the list from storage, so the removed
                        // row disappears through the normal taskCompleted path.
                        task();
                        dialog.dismiss();
                    }
                });

                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Declining redraws the whole list so the swiped row returns to its place;
                        // the null check skips this when no adapter has been created yet.
                        if (presenter.getAdapterHunter() != null)
                            presenter.getAdapterHunter().notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                builder.show();
            } else {
                // Sent hunters cannot be deleted: a toast explains why and the list is redrawn so
                // the swiped row comes back.
                presenter.toast("Hunter não pode ser deletado", 2);
                if (presenter.getAdapterHunter() != null)
                    presenter.getAdapterHunter().notifyDataSetChanged();
            }
        }
    }
}
