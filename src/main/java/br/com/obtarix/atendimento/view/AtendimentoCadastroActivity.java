/*
 * Runs the atendimento register screen. onCreate calls init, which sets up the inherited base
 * layout; then load, which builds and wires the presenter; then task, which starts request 32 for
 * the forms. Each background request runs on an AtendimentoTask from getTask. Its result comes
 * back to taskCompleted as a list whose first element is the request code, and that code picks the
 * branch. The presenter holds the screen's state (logged user, chosen form, edited record), which
 * both the search listener and the result branches read and change.
 */
package br.com.obtarix.atendimento.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.atendimento.model.AtendimentoTask;
import br.com.obtarix.atendimento.presenter.AtendimentoCadastroPresenter;
import br.com.obtarix.atendimento.presenter.AtendimentoCadastroPresenterImpl;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Register screen of one Atendimento. Task 32 loads the forms of the area for the user's role,
 * the chosen form's questionnaire is answered in the list, the search (task 167) looks up
 * records already registered on the server, and the send button saves and posts the record
 * (EnvioTask 169, through the presenter).
 */
public class AtendimentoCadastroActivity extends AppBasePatternObtarixActivity
        implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Holds only the task started by task(); each search submit builds a new one through getTask
     * instead.
     */
    private AtendimentoTask task;
    private AtendimentoCadastroPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The order matters: task reads the area and user that load set on the presenter, so
        // running it before load would dereference a null presenter.
        this.init();
        this.load();
        this.task();
    }

    @Override
    public void init() {

        // The returned views are discarded here; the same getters are called again wherever a view
        // is needed.
        super.getSearchView();
        super.getRecyclerView();

        // Pull-to-refresh stays off because the forms are loaded once, when the screen starts.
        super.getPullToRefreshView().setEnabled(false);

        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);

        // The floating button and the status area share this activity as click listener, and
        // onClick tells them apart by view id.
        super.getFloatingActionLayout().setOnClickListener(this);

        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");

        super.getStatusRLFor().setOnClickListener(this);
    }

    @Override
    public void load() {

        // Every setter below has to run before task(), which reads getAreaFuncionalidade and
        // getUsuarioLogado from the presenter.
        presenter = new AtendimentoCadastroPresenterImpl(this.getContext(), this.getActivity());

        presenter.setPresenterUtil(new UtilPresenterImpl(this.getContext(), this.getActivity()));
        presenter.setGoogleApiHelper(new GoogleApiHelper(this.getContext()));
        presenter.setPresenterLoadObject(new LoadObjectPresenterImpl());
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());

        presenter.setClass(this);

        presenter.view(super.getRecyclerView(), super.getSearchView());

        // getAreaFuncionalidade must already be non-null at this point, or the toolbar call fails.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());

        super.getFloatingActionLayout().setIconDrawable(presenter
                .getPresenterUtil()
                .getDrawable(R.drawable.ic_send_white_24dp));

        // The search looks up records registered on the server (task 167) once a form is chosen.
        super.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Nothing is sent while no form is chosen or the query is blank or whitespace
                // only; a query of "  123 " is sent as "123".
                if (presenter.getFormulario() != null && s != null && !s.trim().isEmpty()) {
                    getTask().execute(167, presenter.getUsuarioLogado(), presenter.getFormulario(), s.trim());
                }
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });
    }

    @Override
    public void task() {

        // The parameters of request 32 are the area, the user's role id and the standard-execution
        // form type value.
        this.task = this.getTask();

        // Forms of the atendimento area for the user's role.
        this.task.execute(32, presenter.getAreaFuncionalidade(),
                presenter.getUsuarioLogado().getIdCargo(), EnumTipoFormulario.EXECUCAO_PADRAO.getValue());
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

        // These are unchecked casts: every result must be a list with the Integer request code at
        // index 0 and the payload at index 1, or a ClassCastException is thrown. Any other code
        // matches no case and is ignored.
        List<Object> resultTask = (List<Object>) object;

        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {

            case 32:

                List<Formulario> formularios = (List<Formulario>) resultTask.get(1);

                // The progress circle is hidden as soon as the forms arrive, whatever their count.
                super.getLinearVisible();
                super.getCircleProgressView().setVisibility(View.GONE);

                // With no form, the search, list and send buttons are hidden and only the empty
                // text shows; the break skips form selection.
                if (formularios.isEmpty()) {
                    super.getSearchView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                    break;
                }

                super.getSearchView().setVisibility(View.VISIBLE);
                super.getRecyclerView().setVisibility(View.VISIBLE);
                super.getTextViewEmpty().setVisibility(View.GONE);

                // An edited record reopens the form it was registered with.
                Atendimento atendimento = presenter.getAtendimento();
                // The match is by form id, and the loop does not stop at the first hit, so if
                // several forms share the id the last one wins.
                if (atendimento != null && atendimento.getIdFormulario() != null) {
                    for (Formulario formulario : formularios) {
                        if (atendimento.getIdFormulario().equals(formulario.getIdCodigo())) {
                            presenter.setFormulario(formulario);
                        }
                    }
                }

                // The form is chosen in this order: one already set (for example from the edited
                // record), else the only form, else a dialog to pick among two or more.
                if (presenter.getFormulario() != null) {
                    presenter.adapter();
                } else if (formularios.size() == 1) {
                    presenter.setFormulario(formularios.get(0));
                    presenter.adapter();
                } else {
                    presenter.dialogF(formularios);
                }

                break;

            case 167:

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // isReturn false means records were found, and the list is offered to pick from;
                // true carries the message shown as a warning toast.
                if (!treatmentObtarix.getIsReturn()) {
                    presenter.dialog((List<Atendimento>) treatmentObtarix.getObject());
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
                }

                break;

            case 169:

                // The result of the send request goes to the presenter unchanged.
                presenter.dialogR((TreatmentObtarix) resultTask.get(1));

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

        // Each call builds a new non-cancelable progress dialog and a new task, so every execute
        // runs on its own instance.
        ProgressBarAsyncNotifier progressBarAsyncNotifier
                = new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando...");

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

                presenter.envio();

                break;
        }
    }
}
