/*
 * Shows a lead's timeline in the base activity's list screen, and drives its buttons and results
 * through numbered LeadTask requests. onCreate runs init, which sets up the four status buttons
 * and the floating button, then load, which builds the presenter, then task, which requests the
 * history. Each request goes through a new LeadTask from getTask. Its result comes back in
 * taskCompleted as a list whose first element repeats the request code, and that code picks the
 * branch. Several branches start further requests: a picked file goes 132, then 259, then 260, and
 * 208 or 209 lead to 210.
 */
package br.com.obtarix.lead.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.HistoricoLead;
import br.com.obtarix.db.LeadArquivo;
import br.com.obtarix.db.LeadProdutoInteresse;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.db.ProdutoLeadArquivo;
import br.com.obtarix.lead.model.LeadTask;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;
import br.com.obtarix.lead.presenter.TimeLeadPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 *
 * TimeLeadActivity
 * <br/><br/>
 * DESC: Linha do tempo de um Lead (historico, interesses, arquivos e formularios)
 *
 */
public class TimeLeadActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /** Intent extra carrying the Lead (Parcelable). */
    public static final String LEAD = "Lead";
    /** Request code of the file picker opened by the presenter. */
    public static final int REQUEST_FILE = 132;

    /**
     * Created in load. Every other method dereferences it, so nothing that uses it may run before
     * load.
     */
    private TimeLeadPresenter presenter;
    /**
     * Replaced on each code 204 result. It is null until the first result arrives and stays null
     * if that result carries no list.
     */
    private List<HistoricoLead> historicoLeads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This order is required: task reads the presenter that load creates, and load hands the
        // presenter the views that init has configured.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is off, so the history reloads only through task(), which the successful
        // 207 and 212 branches call.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);

        // Each of the four status buttons gets an icon, a hidden counter and a legend, and routes
        // clicks to onClick. Positions one to four match the ids checked there.
        super.getStatusOne().setImageResource(R.drawable.ic_funnel_green_24dp);
        super.getStatusTxtOne().setVisibility(View.GONE);
        super.getStatusLegendOne().setText("Interesse");
        super.getStatusRLOne().setOnClickListener(this);
        super.getStatusRLOne().setVisibility(View.VISIBLE);

        super.getStatusTwo().setImageResource(R.drawable.ic_calendar_blank_24dp);
        super.getStatusTxtTwo().setVisibility(View.GONE);
        super.getStatusLegendTwo().setText("Arquivos");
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

        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        // The floating button lands in onClick's last case, which requests the forms.
        super.getFloatingActionLayout().setOnClickListener(this);
    }

    @Override
    public void load() {
        // The activity passes itself as both context and activity, as getContext and getActivity
        // return this.
        presenter = new TimeLeadPresenterImpl(getContext(), getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        this.presenter.setClass(this);
        this.presenter.view(super.getRecyclerView(), super.getSearchView());
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setLogin(super.getLogin());
        // The title is the lead's name when the presenter holds a lead with a name, otherwise the
        // area's functionality name. With a lead whose getNome is null, the functionality name is
        // shown.
        super.toolbar(this.presenter.getLead() != null && this.presenter.getLead().getNome() != null
                ? this.presenter.getLead().getNome()
                : this.presenter.getAreaFuncionalidade().getFuncionalidade());
        super.getFloatingActionLayout().setIconDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_white_24dp));
    }

    @Override
    public void task() {
        // The result is handled in taskCompleted case 204.
        getTask().execute(204, this.presenter.getAreaFuncionalidade(), this.presenter.getLead(), this.presenter.getUsuarioLogado());
    }

    public List<HistoricoLead> getHistoricoLeads() {
        return historicoLeads;
    }

    @Override
    public Context getContext() {
        // The activity answers both InitMVP accessors with itself.
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        // First button requests interests (205). Second, third and fourth call presenter dialogs
        // directly without a task. The floating button requests forms (32). Any other id is
        // ignored.
        switch (view.getId()) {
            case R.id.activity_default_search_status_rl_one:
                getTask().execute(205, this.presenter.getAreaFuncionalidade(), this.presenter.getLead(), this.presenter.getUsuarioLogado());
                break;
            case R.id.activity_default_search_status_rl_two:
                this.presenter.dialogLA();
                break;
            case R.id.activity_default_search_status_rl_three:
                this.presenter.orderAtividade();
                break;
            case R.id.activity_default_search_status_rl_for:
                this.presenter.legend();
                break;
            case R.id.app_base_default_layout_floating_action_layout:
                // Forms of the lead area for the user's role.
                getTask().execute(32, this.presenter.getAreaFuncionalidade(),
                        this.presenter.getUsuarioLogado().getIdCargo(), EnumTipoFormulario.EXECUCAO_PADRAO.getValue());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for REQUEST_FILE that carries a URI goes on. A cancelled pick or
        // missing data changes nothing. For a URI whose path ends in /relatorio.pdf, the file name
        // becomes relatorio.pdf.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            this.presenter.setFileName(data.getData().getLastPathSegment());
            // Starts the upload chain. Its case 132 result starts 259, and a successful 259 starts
            // 260.
            getTask().execute(132, this.presenter, data);
        }
    }

    /**
     * Start, progress and cancel need no handling here; only taskCompleted reacts to the tasks.
     */
    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object response) {
        // Index 0 is the Integer request code. Index 1 is a TreatmentObtarix, except for 32, where
        // it is the form list. Index 2 holds a list for 204, 258/260 and 261. A code with no case
        // is ignored. A response that is not a List throws ClassCastException.
        List<Object> result = (List<Object>) response;
        switch ((Integer) result.get(0)) {
            case 204:
                TreatmentObtarix treatmentObtarixHistorico = (TreatmentObtarix) result.get(1);
                // getIsReturn true marks a reply with a problem message. Here it only warns, and
                // the list at index 2 is still shown.
                if (treatmentObtarixHistorico.getIsReturn()) {
                    this.presenter.toast(treatmentObtarixHistorico.getMensagem(), TastyToast.WARNING);
                }
                historicoLeads = (List<HistoricoLead>) result.get(2);
                // A non-empty list shows the search view and recycler and hands the list to the
                // presenter's adapter. A null or empty list shows the empty text and image
                // instead.
                if (historicoLeads != null && !historicoLeads.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getImageViewEmpty().setVisibility(View.GONE);
                    this.presenter.adapter(historicoLeads);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText(
                            this.presenter.getPresenterUtil().messageStyle("N\u00e3o h\u00e1 hist\u00f3rico para o Lead." + UtilPresenter.LINE, Color.BLACK, 0, 1.0f));
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // setImageAlpha takes 0 to 255, so 65 draws the image at about a quarter of
                    // full opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            // On success, the open presenter dialog is closed, the history is reloaded through
            // task() and a success toast shows. On failure, only an error toast shows and the
            // dialog stays open.
            case 207:
            case 212:
                TreatmentObtarix treatmentObtarixUpdate = (TreatmentObtarix) result.get(1);
                if (!treatmentObtarixUpdate.getIsReturn()) {
                    if (this.presenter.getDialog() != null) this.presenter.getDialog().dismiss();
                    task();
                    this.presenter.toast(treatmentObtarixUpdate.getMensagem(), TastyToast.SUCCESS);
                } else {
                    this.presenter.toast(treatmentObtarixUpdate.getMensagem(), TastyToast.ERROR);
                }
                break;
            case 205:
                TreatmentObtarix treatmentObtarixInteresse = (TreatmentObtarix) result.get(1);
                // A failure still opens the interest dialog, passing null instead of a list, after
                // the warning.
                if (!treatmentObtarixInteresse.getIsReturn()) {
                    this.presenter.dialogIL((List<LeadProdutoInteresse>) treatmentObtarixInteresse.getObject());
                } else {
                    this.presenter.toast(treatmentObtarixInteresse.getMensagem(), TastyToast.WARNING);
                    this.presenter.dialogIL(null);
                }
                break;
            case 210:
                TreatmentObtarix treatmentObtarixInteresseAtualizar = (TreatmentObtarix) result.get(1);
                // The refreshed interests reach the screen only if the interest adapter already
                // exists. Otherwise the result is dropped.
                if (this.presenter.getAdapterInteresseLead() != null) {
                    List<LeadProdutoInteresse> interesses = (List<LeadProdutoInteresse>) treatmentObtarixInteresseAtualizar.getObject();
                    this.presenter.getAdapterInteresseLead().setItemList(interesses);
                    this.presenter.getAdapterInteresseLead().notifyDataSetChanged();
                }
                break;
            case 206:
                TreatmentObtarix treatmentObtarixBP = (TreatmentObtarix) result.get(1);
                // Success opens dialogBP with the ProdutoLead list. Failure shows a warning and
                // opens nothing.
                if (!treatmentObtarixBP.getIsReturn()) {
                    this.presenter.dialogBP((List<ProdutoLead>) treatmentObtarixBP.getObject());
                } else {
                    this.presenter.toast(treatmentObtarixBP.getMensagem(), TastyToast.WARNING);
                }
                break;
            case 208:
            case 209:
                TreatmentObtarix treatmentObtarixIL = (TreatmentObtarix) result.get(1);
                // The toast type follows getIsReturn. On success, a 210 request refreshes the
                // interest list, handled in case 210.
                this.presenter.toast(treatmentObtarixIL.getMensagem(),
                        treatmentObtarixIL.getIsReturn() ? TastyToast.ERROR : TastyToast.SUCCESS);
                if (!treatmentObtarixIL.getIsReturn()) {
                    getTask().execute(210, this.presenter.getAreaFuncionalidade(), this.presenter.getLead(), this.presenter.getUsuarioLogado());
                }
                break;
            case 32:
                // This result is the Formulario list itself, not wrapped in a TreatmentObtarix.
                this.presenter.dialogF((List<Formulario>) result.get(1));
                break;
            case 258:
            case 260:
                TreatmentObtarix treatmentObtarixArquivo = (TreatmentObtarix) result.get(1);
                // The message shows only when flagged and not null. The file dialog is closed and
                // arquivar receives the list at index 2 either way.
                if (treatmentObtarixArquivo.getIsReturn() && treatmentObtarixArquivo.getMensagem() != null) {
                    this.presenter.toast(treatmentObtarixArquivo.getMensagem(), TastyToast.INFO);
                }
                if (this.presenter.getDialogFile() != null) this.presenter.getDialogFile().dismiss();
                this.presenter.arquivar((List<LeadArquivo>) result.get(2));
                break;
            case 132:
                // The picked file is now base64 in the presenter's LeadArquivo: send it.
                getTask().execute(259, this.presenter.getLeadArquivo());
                break;
            case 259:
                TreatmentObtarix treatmentObtarixPostArquivo = (TreatmentObtarix) result.get(1);
                // After a successful upload, 260 reloads the file list; its reply is handled with
                // 258. Its arguments go in the order area, user, lead, unlike 204, 205 and 210.
                if (!treatmentObtarixPostArquivo.getIsReturn()) {
                    this.presenter.toast(treatmentObtarixPostArquivo.getMensagem(), TastyToast.SUCCESS);
                    getTask().execute(260, this.presenter.getAreaFuncionalidade(), this.presenter.getUsuarioLogado(), this.presenter.getLead());
                } else {
                    this.presenter.toast(treatmentObtarixPostArquivo.getMensagem(), TastyToast.ERROR);
                }
                break;
            case 261:
                // The list at index 2 is handed to the presenter's document preview.
                this.presenter.previewDoc((List<ProdutoLeadArquivo>) result.get(2));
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
     * Builds a fresh task with a non-cancellable progress dialog for each request.
     */
    public LeadTask getTask() {
        // Each call builds its own notifier and task, so chained steps such as 259 and then 260
        // each show a separate progress dialog.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        progressBarAsyncNotifier.setCancelable(false);
        return new LeadTask(progressBarAsyncNotifier);
    }
}
