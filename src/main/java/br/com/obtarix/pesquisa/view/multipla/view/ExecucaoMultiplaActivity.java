/*
 * Drives a visit screen for a multiple-execution form on top of the shared search layout. onCreate
 * configures the base layout, builds the presenter with its collaborators, and then starts two
 * parallel loads: one for the form's tabs and one for its items. Every background job is a fresh
 * PesquisaTask. Its result returns to taskCompleted as a list holding the task code first and the
 * payload second, and the switch there hands each payload to the presenter or the views. Camera
 * results enter through onActivityResult and chain into further tasks, and the action card ends
 * the screen with RESULT_OK.
 */
package br.com.obtarix.pesquisa.view.multipla.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.multipla.presenter.ExecucaoMultiplaPresenter;
import br.com.obtarix.pesquisa.view.multipla.presenter.ExecucaoMultiplaPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

/**
 * Visit form of type EXECUCAO_MULTIPLA (started for result 299 by the visit menu; extras
 * AREA_FUNCIONALIDADE, CLIENTE, AVALIACAO, AVALIACAO_CLIENTE, FORMULARIO). The form's items are
 * listed (tasks 152, 151) with the evaluations stored for each; a tap on an item opens a new
 * evaluation of it, whose "Gravar" checks the required answers (task 364) and finishes it. The
 * action card closes the form with RESULT_OK.
 */
public class ExecucaoMultiplaActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load and shared by every callback; it is null until load runs, so nothing before
     * load may use it.
     */
    private ExecucaoMultiplaPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: task reads the formulario, area and client from the presenter that
        // load creates, so calling it before load would dereference a null presenter.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        // Reuses the base layout: pull-to-refresh, floating and filter controls are turned off,
        // the getStatusRLFor slot becomes an Info button that opens the legend, and the action
        // card is shown and wired to onClick.
        super.getPullToRefreshView().setEnabled(false);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusRLSix().setVisibility(View.GONE);
        super.getCarviewAction().setVisibility(View.VISIBLE);
        super.getCarviewAction().setOnClickListener(this);
    }

    @Override
    public void load() {
        // Collaborators, user and login are set right after construction, before the list and
        // search views are handed over with view.
        presenter = new ExecucaoMultiplaPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setSavePhotoPresenter(new SavePhotoPresenterImpl());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.setClass(this);
        presenter.view(super.getRecyclerView(), super.getSearchView());
        // getFormulario must already be non-null here because its name becomes the toolbar title.
        super.toolbar(presenter.getFormulario().getNome());
        super.getTextViewCardViewNome().setText("Concluir");
        // Without a login the card keeps its default color.
        if (super.getLogin() != null) {
            super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        }
    }

    @Override
    public void task() {
        // Both loads run on the thread pool at once, so 152 and 151 may complete in either order
        // and taskCompleted handles them independently. Each call builds its own task because one
        // AsyncTask can be executed only once.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 152, presenter.getFormulario());
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 151, presenter.getAreaFuncionalidade(),
                presenter.getCliente(), presenter.getFormulario(), null);
    }

    public ExecucaoMultiplaPresenter getPresenter() {
        return presenter;
    }

    /**
     * The notifier cannot be cancelled and hides its progress bar.
     */
    public PesquisaTask getTask() {
        ProgressBarAsyncNotifier<Object> notifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        notifier.setCancelable(false);
        notifier.setIsVisibleProgress(false);
        return new PesquisaTask(notifier);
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
     * The items adapter exists only after the presenter has built it from the 151 result, so an
     * earlier completion of another task skips the redraw. The notify makes the adapter recount,
     * which rebuilds its rows with any evaluation stored meanwhile.
     */
    private void refresh() {
        if (presenter.getAdapterExecucaoMultipla() != null) {
            presenter.getAdapterExecucaoMultipla().notifyDataSetChanged();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void taskCompleted(Object results) {
        // Element 0 is the Integer task code and element 1 its payload; codes not listed below are
        // ignored.
        List<Object> resultTask = (List<Object>) results;
        switch ((Integer) resultTask.get(0)) {
            case 152:
                presenter.tab((List<TabTipo>) resultTask.get(1));
                break;
            case 151: {
                List<Object> itens = (List<Object>) resultTask.get(1);
                // The item load ends the spinner. An empty list hides the search bar and the list
                // and shows the empty text, yet the adapter is still built so later refreshes have
                // something to notify.
                super.getLinearVisible();
                super.getCircleProgressView().setVisibility(View.GONE);
                if (!itens.isEmpty()) {
                    super.getSearchViewLL().setVisibility(View.VISIBLE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                } else {
                    super.getSearchViewLL().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Não há item(s).");
                }
                presenter.adapter(itens);
                break;
            }
            case 355:
                // A 355 result updates the add-item adapter only when one exists; otherwise the
                // list is dropped.
                if (presenter.getAdapterAdicionarItem() != null) {
                    presenter.getAdapterAdicionarItem().setItemList((List<Object>) resultTask.get(1));
                }
                break;
            case 364:
                // the required answers were checked (onRequired): a complete evaluation is finished
                if (resultTask.get(1) != null) {
                    presenter.onStatus((MaterialDialog) resultTask.get(1));
                }
                refresh();
                break;
            case 362:
            case 368: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // A message is shown only when a treatment comes back with getIsReturn true; the
                // item list is redrawn in every case.
                if (treatmentObtarix != null && treatmentObtarix.getIsReturn()) {
                    presenter.toast(treatmentObtarix.getMensagem(), 3);
                }
                refresh();
                break;
            }
            case 14: {
                TreatmentObtarix treatmentFoto = (TreatmentObtarix) resultTask.get(1);
                // getIsReturn false means the capture produced bytes: they go to the save-photo
                // presenter and task 365 stores them. True carries a message that is shown
                // instead.
                if (!treatmentFoto.getIsReturn()) {
                    presenter.getPresenterSavePhoto().setbytes((byte[]) treatmentFoto.getObject());
                    getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 365, presenter.getPresenterSavePhoto());
                } else {
                    presenter.toast(treatmentFoto.getMensagem(), 6);
                }
                break;
            }
            case 365:
                // After 365 the questionnaire adapter is redrawn, when it exists, so the stored
                // photo appears.
                if (presenter.getAdapterExecucaoMultiplaQuestionario() != null) {
                    presenter.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled camera or permission screen does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, presenter.getCameraPresenter(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // When the permission screen returns, the camera is started with the ABRIR_CAMERA
                // code, so its photo comes back through the branch above and task 14.
                presenter.getCameraPresenter().setImageDocuments(false);
                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == super.getCarviewAction()) {
            setResult(RESULT_OK);
            finish();
        } else if (v == super.getStatusRLFor()) {
            presenter.legend();
        }
    }
}
