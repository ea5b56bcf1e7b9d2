/*
 * Lists leads in tabs, one per lead phase. Status buttons open scheduled leads, filter, order and
 * legend, and a floating button adds a lead. onCreate runs init, load and task in order. init
 * configures the tab strip, the four status buttons and the floating button, load builds the
 * presenter and queues a six-step spotlight tour, and task requests the phase list with code 248.
 * taskCompleted switches on the integer in the reply's first slot: 248 builds tabs through the
 * presenter, lead-list codes fill or empty the list, and a successful 211 or 257 calls task again
 * to rebuild the tabs.
 */
package br.com.obtarix.lead.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBaseTabObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.Lead;
import br.com.obtarix.db.TipoFaseLead;
import br.com.obtarix.lead.model.LeadTask;
import br.com.obtarix.lead.presenter.LeadReceivedPresenter;
import br.com.obtarix.lead.presenter.LeadReceivedPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.model.Spotlight;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 *
 * LeadActivity
 * <br/><br/>
 * DESC: Implementa MVP nas funcionalidades gestor de Lead
 *
*/
public class LeadActivity extends AppBaseTabObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Assigned in load(). onClick and taskCompleted both dereference it, so they depend on load()
     * having run.
     */
    private LeadReceivedPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: load() reads the views that init() prepares, and task() needs the
        // presenter that load() creates.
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
        // The plain tab strip is hidden and the styled one is shown. load() passes the styled
        // strip to presenter.view.
        super.getTab().setVisibility(View.GONE);
        super.getTabStyle().setVisibility(View.VISIBLE);

        super.getViewPager();
        super.getSearchView();
        super.getRecyclerView();

        // Pull-to-refresh is disabled. The tabs are rebuilt by calling task() after a successful
        // update reply instead.
        super.getPullToRefreshView().setEnabled(false);


        // The filter menu starts hidden but takes the login's primary and primary-dark colors.
        // Every taskCompleted branch that touches it keeps it GONE.
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFilterMenuLayout().setPrimaryColor(super.getLogin().primary());
        super.getFilterMenuLayout().setPrimaryDarkColor(super.getLogin().primaryDark());

        // All four status buttons follow the same pattern: icon, count text hidden, legend set,
        // click routed to this activity, area made visible. onClick matches their container ids.
        super.getStatusOne().setImageResource(R.drawable.ic_calendar_blank_24dp);
        super.getStatusTxtOne().setVisibility(View.GONE);
        super.getStatusLegendOne().setText("Agendado");
        super.getStatusRLOne().setOnClickListener(this);
        super.getStatusRLOne().setVisibility(View.VISIBLE);

        super.getStatusTwo().setImageResource(R.drawable.ic_funnel_green_24dp);
        super.getStatusTxtTwo().setVisibility(View.GONE);
        super.getStatusLegendTwo().setText("Filtro");
        super.getStatusRLTwo().setOnClickListener(this);
        super.getStatusRLTwo().setVisibility(View.VISIBLE);

        super.getStatusThree().setImageResource(R.drawable.ic_filter_list_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Ordem");
        super.getStatusRLThree().setOnClickListener(this);
        super.getStatusRLThree().setVisibility(View.VISIBLE);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLFor().setVisibility(View.VISIBLE);

        // The floating button is shown and routed to onClick, where its id leads to
        // presenter.addLead().
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        super.getFloatingActionLayout().setOnClickListener(this);
    }

    @Override
    public void load() {
        // The presenter receives util and spotlight helpers, this activity, the recycler, search
        // view and styled tab strip, the logged-in user and the login.
        presenter = new LeadReceivedPresenterImpl(getContext(), getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        this.presenter.setClass(this);
        this.presenter.view(super.getRecyclerView(), getSearchView(), super.getTabStyle());
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setLogin(super.getLogin());
        // The toolbar title comes from the presenter's functional area, so the presenter must be
        // built before this line.
        super.toolbar(this.presenter.getAreaFuncionalidade().getFuncionalidade());
        super.getFloatingActionLayout().setIconDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
        // Six spotlight steps are queued in the order search, info, order, filter, agenda, new
        // lead. Each id is the simple class name plus a suffix, for example LeadActivity_id_one,
        // so all six ids differ.
        this.presenter.getSpotlightPresenter().addSpotlight(
                new Spotlight(super.getSearchView(), "Busca", "Busca os Leads da lista, Toque na tela para pr\u00f3xima apresenta\u00e7\u00e3o.", LeadActivity.class.getSimpleName() + "_id_one"),
                new Spotlight(super.getStatusRLFor(), "Info", "Informa\u00e7\u00e3o dos icones do menu, Toque na tela para pr\u00f3xima apresenta\u00e7\u00e3o.", LeadActivity.class.getSimpleName() + "_id_two"),
                new Spotlight(super.getStatusRLThree(), "Ordem", "Ordena os Lead(s), Toque na tela para pr\u00f3xima apresenta\u00e7\u00e3o.", LeadActivity.class.getSimpleName() + "_id_three"),
                new Spotlight(super.getStatusRLTwo(), "Filtro", "Filtra o(s) Lead(s) por Produto(s), Toque na tela para pr\u00f3xima apresenta\u00e7\u00e3o.", LeadActivity.class.getSimpleName() + "_id_for"),
                new Spotlight(super.getStatusRLOne(), "Agenda", "Exibe o(s) Lead(s) com Atividade(s) Agendada(s), Toque na tela para pr\u00f3xima apresenta\u00e7\u00e3o.", LeadActivity.class.getSimpleName() + "_id_five"),
                new Spotlight(super.getFloatingActionLayout(), "Novo", "Cadastra novo Lead, Toque na tela para finalizar apresenta\u00e7\u00e3o.", LeadActivity.class.getSimpleName() + "_id_six")
        );
    }

    @Override
    public void task() {
        // Sends code 248 with the functional area. This runs at start-up and again after a
        // successful 211 or 257 reply, and each run creates a new task.
        LeadTask leadTask = getTask();
        leadTask.execute(248, this.presenter.getAreaFuncionalidade());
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
    public void onClick(View view) {
        // Maps each status container id and the floating button id to one presenter action. Other
        // ids are ignored.
        switch (view.getId()){
            case R.id.activity_default_search_status_rl_one:
                this.presenter.agenda();
                break;
            case R.id.activity_default_search_status_rl_two:
                this.presenter.filter();
                break;
            case R.id.activity_default_search_status_rl_three:
                this.presenter.order();
                break;
            case R.id.activity_default_search_status_rl_for:
                this.presenter.legend();
                break;
            case R.id.app_base_default_layout_floating_action_layout:
                this.presenter.addLead();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; results are not handled in this class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object response) {
        // The reply is a list with the integer request code in slot 0. Codes that are not matched
        // fall through without effect.
        List<Object> result = (List<Object>) response;
        switch ((Integer) result.get(0)) {
            // These three codes share one reply shape: result.get(1) is a TreatmentObtarix and
            // result.get(2) is the lead list. The list is still shown after a true getIsReturn()
            // has toasted its message. The list must not be null, because isEmpty is called on it.
            case 203:
            case 251:
            case 252:
                TreatmentObtarix treatmentObtarixLeads = (TreatmentObtarix) result.get(1);
                if (treatmentObtarixLeads.getIsReturn()) {
                    this.presenter.toast(treatmentObtarixLeads.getMensagem(), TastyToast.WARNING);
                }
                List<Lead> leads = (List<Lead>) result.get(2);
                // With leads, the search view and list are shown and the empty text and image are
                // hidden before the adapter gets the leads.
                if (!leads.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    this.presenter.adapter(leads);
                } else {
                    // With no leads, search and list are hidden. The empty text joins styled parts
                    // with an inline add icon span that points the user to the floating button,
                    // which stays visible.
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(
                            this.presenter.getPresenterUtil().contact(
                                    this.presenter.getPresenterUtil().messageStyle("N\u00e3o h\u00e1 Lead(s)." + UtilPresenter.LINE, Color.BLACK, Typeface.NORMAL, 1.0f),
                                    this.presenter.getPresenterUtil().messageStyle("Para realizar um novo lead," + UtilPresenter.LINE + " Toque no icone ", Color.BLACK, Typeface.NORMAL, 1.0f),
                                    this.presenter.getPresenterUtil().imageSpan("Icone", R.drawable.ic_add_black_24dp),
                                    this.presenter.getPresenterUtil().messageStyle(" do menu abaixo!", Color.BLACK, Typeface.NORMAL, 1.0f)
                            )
                    );
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // setImageAlpha takes 0 to 255, so 65 draws the empty-state image at about
                    // 65/255, roughly 25% opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 211:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) result.get(1);
                // A false getIsReturn() is the success path. The open dialog, if there is one, is
                // closed, and task() reloads the tabs through 248 before the message is toasted.
                // Both branches toast as SUCCESS.
                if (!treatmentObtarix.getIsReturn()) {
                    if (this.presenter.getDialog() != null) this.presenter.getDialog().dismiss();
                    task();
                    this.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
                } else {
                    this.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
                }
                break;
            case 248:
                List<TipoFaseLead> tipoFaseLeads = (List<TipoFaseLead>) result.get(1);
                // A non-empty phase list shows the content area and lets presenter.tabs build one
                // tab per phase. An empty list calls getLinearGone and shows a fixed message with
                // the faded image.
                if (!tipoFaseLeads.isEmpty()) {
                    super.getLinearVisible();
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    this.presenter.tabs(tipoFaseLeads);
                } else {
                    super.getLinearGone();
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("N\u00e3o h\u00e1 Tipo Fase!");
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 257:
                TreatmentObtarix treatmentObtarixUpdate = (TreatmentObtarix) result.get(1);
                // Same success path as 211, but no dialog is dismissed, and the failure message is
                // toasted as WARNING instead of SUCCESS.
                if (!treatmentObtarixUpdate.getIsReturn()) {
                    task();
                    this.presenter.toast(treatmentObtarixUpdate.getMensagem(), TastyToast.SUCCESS);
                } else {
                    this.presenter.toast(treatmentObtarixUpdate.getMensagem(), TastyToast.WARNING);
                }
                break;
            case 206:
                TreatmentObtarix treatmentObtarixBP = (TreatmentObtarix) result.get(1);
                // A false getIsReturn() opens the product dialog with getObject() cast to a raw
                // List. A true one only toasts a warning.
                if (!treatmentObtarixBP.getIsReturn()) {
                    this.presenter.dialogProdutoLead((List) treatmentObtarixBP.getObject());
                } else {
                    this.presenter.toast(treatmentObtarixBP.getMensagem(), TastyToast.WARNING);
                }
                break;
            case 253:
                // Unlike 203, 251 and 252, the lead list sits directly in slot 1 with no
                // TreatmentObtarix, and no empty-list layout is applied.
                this.presenter.adapter((List<Lead>)result.get(1));
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public LeadTask getTask() {
        // Each call builds a LeadTask with its own progress notifier that the user cannot cancel,
        // so requests do not share a task.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new LeadTask(progressBarAsyncNotifier);
    }
}
