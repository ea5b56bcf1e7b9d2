/*
 * Lists the executions stored for one client and promotional form, and lets the user add, delete
 * and photograph them. onCreate configures the base layout, builds the presenter and loads the
 * list. Every background job is a fresh PesquisaTask whose result returns to taskCompleted as a
 * list with the task code first and the payload second. A delete reloads the whole list, and a
 * photo moves through capture, save and display tasks that the switch links in sequence.
 */
package br.com.obtarix.pesquisa.view.promo.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.pesquisa.AppBasePesquisaActivity;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.promo.presenter.PromoPresenter;
import br.com.obtarix.pesquisa.view.promo.presenter.PromoPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

/**
 * Promotional action at a client (visit form ACAO_PROMO; extras AREA_FUNCIONALIDADE, CLIENTE,
 * AVALIACAO, AVALIACAO_CLIENTE, FORMULARIO). Lists the executions of the form (task 147), the
 * action card starts a new one, a swipe deletes one (148), and photos taken for a question are
 * stored for the execution (14 → 150 → 149).
 */
public class PromoActivity extends AppBasePesquisaActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener,
        RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    /**
     * Created in load; every later callback goes through it.
     */
    private PromoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // task uses the presenter that load creates, so the order cannot change.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getPullToRefreshView().setEnabled(false);
        // Only the click is wired here; the card is made visible when the 147 list arrives.
        super.getCarviewAction().setOnClickListener(this);
    }

    @Override
    public void load() {
        // Collaborators and the user are set before view and classe hand over the views and the
        // activity. getFormulario must be non-null right after, as its name titles the toolbar,
        // and a missing login keeps the card's default color.
        presenter = new PromoPresenterImpl(getContext(), getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setCameraPresenter(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setSavePhotoPresenter(new SavePhotoPresenterImpl());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.classe(this);
        super.toolbar(presenter.getFormulario().getNome());
        super.getTextViewCardViewNome().setText("Nova execução");
        if (super.getLogin() != null) {
            super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        }
    }

    public PromoPresenter getPresenter() {
        return presenter;
    }

    /**
     * Also run again after each delete. getAreaFuncionalidade and getCliente must be non-null,
     * since their ids are read here.
     */
    @Override
    public void task() {
        // Formulario.getControlador(idTipoAreaFuncionalidade, idCliente): this client's executions
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 147, presenter.getFormulario(),
                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getCliente().getIdCodigo());
    }

    /**
     * A new task per job, as one AsyncTask can be executed only once; the notifier cannot be
     * cancelled and hides its progress bar.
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

    @Override
    @SuppressWarnings("unchecked")
    public void taskCompleted(Object results) {
        // Element 0 is the Integer task code and element 1 the payload; other codes are ignored.
        List<Object> resultTask = (List<Object>) results;
        switch ((Integer) resultTask.get(0)) {
            case 147: {
                List<Controlador> controladors = (List<Controlador>) resultTask.get(1);
                super.getLinearVisible();
                super.getCircleProgressView().setVisibility(View.GONE);
                super.getCarviewAction().setVisibility(View.VISIBLE);
                // An empty result hides the list and shows the empty text, but the adapter still
                // gets the empty list, so deleting the last execution clears the rows.
                if (!controladors.isEmpty()) {
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                } else {
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Não há execução(ões).");
                }
                presenter.adapter(controladors);
                break;
            }
            case 148:
                // After a delete the list is reloaded from storage through task 147 instead of
                // removing the row locally.
                task();
                break;
            case 149:
                presenter.dialogGridPhoto((List<AvaliacaoImagem>) resultTask.get(1));
                break;
            case 14: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // getIsReturn false means the capture produced bytes; true carries a message that
                // is shown instead.
                if (!treatmentObtarix.getIsReturn()) {
                    // The save-photo presenter receives the form context as it is at this moment,
                    // so the photo is filed under the question and execution currently held by the
                    // presenter; then task 150 stores the bytes.
                    presenter.getSavePhotoPresenter().setUtilPresenter(presenter.getPresenterUtil());
                    presenter.getSavePhotoPresenter().setAreaFuncionalidade(presenter.getAreaFuncionalidade());
                    presenter.getSavePhotoPresenter().setFormulario(presenter.getFormulario());
                    presenter.getSavePhotoPresenter().setCliente(presenter.getCliente());
                    presenter.getSavePhotoPresenter().setQuestionario(presenter.getQuestionario());
                    presenter.getSavePhotoPresenter().setControlador(presenter.getControlador());
                    presenter.getSavePhotoPresenter().setAvaliacao(presenter.getAvaliacao());
                    presenter.getSavePhotoPresenter().setbytes((byte[]) treatmentObtarix.getObject());
                    getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 150, presenter.getSavePhotoPresenter());
                } else {
                    presenter.toast(treatmentObtarix.getMensagem(), 6);
                }
                break;
            }
            case 150:
                // The bytes are stored; taskPhoto continues the photo flow.
                presenter.taskPhoto();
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
    public void onClick(View v) {
        if (v == super.getCarviewAction()) {
            presenter.dialog();
        }
    }

    /** A swipe to the left deletes the execution and its answers. */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        // The swipe's adapter position picks the execution. The row is not removed here: the list
        // is redrawn when 148 completes and task reloads it.
        Controlador controlador = presenter.getAdapterList().getItem(position);
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 148, controlador);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or permission screen does nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
            getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, presenter.getCameraPresenter(), data);
        } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
            // After the permission screen the camera is started with ABRIR_CAMERA, so its photo
            // returns through the branch above and task 14.
            presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
        }
    }
}
