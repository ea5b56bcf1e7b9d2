/*
 * Lists synthetic targets for one sub-feature and serves the reports and dialogs opened from that
 * list. onCreate runs init, load and task in that order. init wires three status buttons to
 * onClick, load builds the MetaPresenter and passes it the logged-in user, and task starts a
 * ResultadosTask with id 221. Each finished task comes back through taskCompleted, which
 * dispatches on the id at index 0. Depending on that id, it fills the list, opens a presenter
 * dialog, refreshes an adapter or shows a toast. The presenter also receives this activity through
 * setClass, so other task ids handled below may be started from there.
 */
package br.com.obtarix.resultados.view.meta;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.CalculoMetaSintetico;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuario;
import br.com.obtarix.db.PlanoAcao;
import br.com.obtarix.db.RelatorioCalculoMeta;
import br.com.obtarix.db.RelatorioMetaTipoIndicador;
import br.com.obtarix.db.RetornaDataUltimaPesquisa;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.resultados.model.ResultadosTask;
import br.com.obtarix.resultados.presenter.MetaPresenter;
import br.com.obtarix.resultados.presenter.MetaPresenterImpl;
import br.com.obtarix.resultados.view.adapter.RecyclerViewAdapterClienteMeta;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class MetaActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {
    private MetaPresenter presenter;
    private ResultadosTask task;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // load must come before task, because task reads the sub-feature and user id from the
        // presenter that load creates.
        this.init();
        this.load();
        this.task();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void init() {
        // The returned views are not used here; the visibility of the search and recycler views is
        // set later, in taskCompleted.
        super.getSearchView();
        super.getRecyclerView();
        super.getPullToRefreshView().setEnabled(false);

        super.getFilterMenuLayout().setVisibility(View.GONE);

        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);

        // Slots three, four and two become Action Plan, Info and Order buttons with their counter
        // texts hidden; onClick tells them apart by layout id.
        super.getStatusThree().setImageResource(R.drawable.ic_action_plan_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Plano de Ação");
        super.getStatusRLThree().setOnClickListener(this);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);

        super.getStatusTwo().setImageResource(R.drawable.ic_filter_list_black_24dp);
        super.getStatusTxtTwo().setVisibility(View.GONE);
        super.getStatusLegendTwo().setText(getString(R.string.local_pesquisa_activity_ordem));
        super.getStatusRLTwo().setOnClickListener(this);
    }

    @Override
    public void load() {
        // The activity passes itself as both context and activity through the two overrides below.
        presenter = new MetaPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.setClass(this);

        // The user and login must reach the presenter before the getIdUsuario calls here and in
        // task.
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.getIdUsuario();

        super.toolbar(presenter.getSubFuncionalidade().getNome());
    }

    @Override
    public void task() {
        // Each call stores a fresh ResultadosTask with its own progress notifier in the field.
        // Inside taskCompleted, the local int named task shadows this field.
        task = this.getTask();

        // The id 221 is the one matched by case 221 in taskCompleted, which builds the main list
        // from the result.
        task.execute(221, presenter.getSubFuncionalidade().getAreaFuncionalidade(), presenter.getIdUsuario());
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
     * Does nothing when the task starts.
     */
    @Override
    public void taskCompleted(Object result) {
        // The result must be a List with the id at index 0, or these casts throw. Where the
        // payload sits depends on the id. Most branches put a TreatmentObtarix at 1 and the data at
        // 2. Cases 242, 243 and 293 put the data directly at 1.
        List<Object> resultTask = (List<Object>) result;
        // index 0 holds the id of the finished task, the following indexes its payload
        int task = (int) resultTask.get(0);

        switch (task) {
            // Only index 2 is read here; whatever sits at index 1 is ignored.
            case 201:
                List<RelatorioMetaTipoIndicador> relatorioMetaIndicadors = (List<RelatorioMetaTipoIndicador>) resultTask.get(2);
                if (!relatorioMetaIndicadors.isEmpty()) {
                    presenter.dialog(relatorioMetaIndicadors);
                } else {
                    presenter.toast("Não há Relatório Meta Indicadores!", TastyToast.WARNING);
                }
                break;
            case 221:
                List<Object> resultMetas = (List<Object>) resultTask.get(2);

                // A non-empty result shows the search and recycler views and hides the progress
                // spinner and the empty text. An empty result does the reverse and adds an icon.
                if (!resultMetas.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);

                    presenter.adapter(resultMetas);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);

                    super.getTextViewEmpty().setText("Não há iten(s).");
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    // setImageAlpha takes 0 to 255, so 65 draws the icon at about 65/255 ≈ 25%
                    // opacity.
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 222:
                TreatmentObtarix treatmentPreAç = (TreatmentObtarix) resultTask.get(1);

                // When the flag is true, only the message is shown and index 2 is never read.
                if (treatmentPreAç.getIsReturn()) {
                    presenter.toast(treatmentPreAç.getMensagem(), TastyToast.WARNING);
                } else {
                    List<RelatorioMetaTipoIndicador> relatorioMetaTipoIndicadors = (List<RelatorioMetaTipoIndicador>) resultTask.get(2);
                    if (!relatorioMetaTipoIndicadors.isEmpty()) {
                        presenter.dialog(relatorioMetaTipoIndicadors);
                    } else {
                        presenter.toast("Não há Relatório Meta Indicadores!", TastyToast.WARNING);
                    }
                }
                break;
            case 224:
                TreatmentObtarix treatmentPlan = (TreatmentObtarix) resultTask.get(1);
                // The plan list is cast before the flag is checked, so a non-empty list opens the
                // plan view even when a warning toast follows right after.
                List<PlanoAcao> planoAcaos = (List<PlanoAcao>) resultTask.get(2);

                if (!planoAcaos.isEmpty()) {
                    presenter.actionPlan(planoAcaos);
                }

                if (treatmentPlan.getIsReturn()) {
                    presenter.toast(treatmentPlan.getMensagem(), TastyToast.WARNING);
                }
                break;
            // Here the flag is read the other way round. False gives a SUCCESS toast and closes
            // the action plan dialog if it is open. True gives a WARNING toast and leaves the
            // dialog open.
            case 223:
                TreatmentObtarix treatmentActionPlan = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentActionPlan.getIsReturn()) {
                    presenter.toast(treatmentActionPlan.getMensagem(), TastyToast.SUCCESS);

                    if (presenter.getdActionPlan() != null) {
                        presenter.getdActionPlan().dismiss();
                    }
                } else {
                    presenter.toast(treatmentActionPlan.getMensagem(), TastyToast.WARNING);
                }
                break;
            case 249:
                TreatmentObtarix treatmentDataPesquisa = (TreatmentObtarix) resultTask.get(1);
                List<RetornaDataUltimaPesquisa> retornaDataUltimaPesquisas = (List<RetornaDataUltimaPesquisa>) resultTask.get(2);

                // The flag at index 1 is not checked here. Its message is used only as the warning
                // text when the date list is empty.
                if (!retornaDataUltimaPesquisas.isEmpty()) {
                    presenter.modalUltimaDataPesquisa(retornaDataUltimaPesquisas);
                } else {
                    presenter.toast(treatmentDataPesquisa.getMensagem(), TastyToast.WARNING);
                }
                break;
            // Both ids share one layout: the list is at index 1 with no TreatmentObtarix in front of
            // it. The empty case shows a different text from the 221 branch.
            case 242:
            case 243:
                List<Object> resultObjects = (List<Object>) resultTask.get(1);

                if (!resultObjects.isEmpty()) {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);

                    presenter.adapter(resultObjects);
                } else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);

                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);

                    super.getTextViewEmpty().setText("Não há resultado!");
                    super.getImageViewEmpty().setVisibility(View.VISIBLE);
                    super.getImageViewEmpty().setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));
                    super.getImageViewEmpty().setImageAlpha(65);
                }
                break;
            case 254:
                TreatmentObtarix treatmentObtarixPorData = (TreatmentObtarix) resultTask.get(1);

                if (!treatmentObtarixPorData.getIsReturn()) {
                    List<RelatorioMetaTipoIndicador> relatorioMetaTipoIndicadorsSintetico = (List<RelatorioMetaTipoIndicador>) resultTask.get(2);
                    if (!relatorioMetaTipoIndicadorsSintetico.isEmpty()) {

                        // If no indicator adapter exists yet, the list is dropped, yet the success
                        // toast is still shown.
                        if (presenter.getAdapterMetaTipoIndicador() != null) {
                            presenter.getAdapterMetaTipoIndicador().setItemList(relatorioMetaTipoIndicadorsSintetico);
                            presenter.getAdapterMetaTipoIndicador().notifyDataSetChanged();
                        }
                        presenter.toast("Filtro realizado!", TastyToast.SUCCESS);
                    } else {
                        presenter.toast(treatmentObtarixPorData.getMensagem(), TastyToast.WARNING);
                    }
                } else {
                    presenter.toast(treatmentObtarixPorData.getMensagem(), TastyToast.WARNING);
                }
                break;
            case 256:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // Same pattern as 254: when the flag is set, or the list is empty, the call ends
                // in a warning toast with the returned message.
                if (!treatmentObtarix.getIsReturn()) {
                    List<RelatorioCalculoMeta> relatorioCalculoMetas = (List<RelatorioCalculoMeta>) resultTask.get(2);
                    if (!relatorioCalculoMetas.isEmpty()) {
                        presenter.dialogCalculoMeta(relatorioCalculoMetas);
                    } else {
                        presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                    }
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                }
                break;
            case 292:
                TreatmentObtarix treatmentObtarixMC = (TreatmentObtarix) resultTask.get(1);
                MetaIndicadorSinteticoUsuario metaIndicadorSinteticoUsuario = (MetaIndicadorSinteticoUsuario) resultTask.get(2);

                // The dialog is opened before the flag is looked at, so it appears even when the
                // warning toast follows. The value at index 2 is passed on without a null check.
                presenter.dialogCliente(metaIndicadorSinteticoUsuario);

                if (treatmentObtarixMC.getIsReturn()) {
                    presenter.toast(treatmentObtarixMC.getMensagem(), TastyToast.WARNING);
                }
                break;
            case 293:
                List<Cliente> clientes = (List<Cliente>) resultTask.get(1);

                // When there are clients and an adapter exists, its items are replaced with no
                // toast. When there are clients but no adapter, only the success toast appears and
                // the list is not shown anywhere.
                if (!clientes.isEmpty()) {
                    RecyclerViewAdapterClienteMeta adapterClienteMeta = presenter.getAdapterClienteMeta();
                    if (adapterClienteMeta != null) {
                        presenter.getAdapterClienteMeta().setItemList(clientes);
                        presenter.getAdapterClienteMeta().notifyDataSetChanged();
                    } else {
                        presenter.toast("Filtro realizado!", TastyToast.SUCCESS);
                    }
                } else {
                    presenter.toast("Não há Cliente(s)!", TastyToast.WARNING);
                }
                break;
            case 294:
                TreatmentObtarix treatmentObtarixCal = (TreatmentObtarix) resultTask.get(1);

                // Follows the 256 pattern, but with CalculoMetaSintetico rows and the synthetic
                // calculation dialog.
                if (!treatmentObtarixCal.getIsReturn()) {
                    List<CalculoMetaSintetico> calculoMetaSinteticos = (List<CalculoMetaSintetico>) resultTask.get(2);
                    if (!calculoMetaSinteticos.isEmpty()) {
                        presenter.dialogCalculoMetaSintetico(calculoMetaSinteticos);
                    } else {
                        presenter.toast(treatmentObtarixCal.getMensagem(), TastyToast.WARNING);
                    }
                } else {
                    presenter.toast(treatmentObtarixCal.getMensagem(), TastyToast.WARNING);
                }
                // An id with no case here leaves the screen unchanged.
                break;
        }

    }

    /**
     * Progress values are ignored; the notifier created in getTask is passed to the task.
     */
    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    /**
     * Cancellation needs no handling here.
     */
    @Override
    public void onCancelled() {

    }

    public ResultadosTask getTask() {
        // The notifier is created non-cancelable, so the user cannot dismiss the wait dialog while
        // the task runs.
        ProgressBarAsyncNotifier progressBarNotifier = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        progressBarNotifier.setCancelable(false);

        // A new ResultadosTask is created on every call, and the field is not touched here; only
        // task stores the result.
        return new ResultadosTask(progressBarNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_two:
                presenter.order();
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_default_search_status_rl_three:
                ResultadosTask resultadosTask = this.getTask();
                // A separate task is created here and is not stored in the field. Its result
                // returns through taskCompleted as id 224 and opens the action-plan view when
                // plans exist.
                resultadosTask.execute(224, presenter.getSubFuncionalidade().getAreaFuncionalidade(), presenter.getIdUsuario());
                break;
        }
    }
}
