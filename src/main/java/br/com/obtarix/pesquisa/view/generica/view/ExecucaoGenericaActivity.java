/*
 * Runs a form screen as a chain of background tasks on the thread pool, each started with a
 * leading integer code that comes back in its result. onCreate sets up the layout, builds the
 * presenter with its helpers, and loads the tabs. When the tabs arrive, the items load, and then
 * the presenter recounts answered items. taskCompleted dispatches on the code at index 0 of the
 * result list and reads index 1 as that task's payload. Camera results come back through
 * onActivityResult as task 14, and a tap on the action card submits the form as task 153, all
 * sharing the one presenter.
 */
package br.com.obtarix.pesquisa.view.generica.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

import br.com.obtarix.AppBaseTabObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.generica.presenter.ExecucaoGenericoPresenter;
import br.com.obtarix.pesquisa.view.generica.presenter.ExecucaoGenericoPresenterImpl;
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
 * Visit form of type EXECUCAO_GENERICA (started for result 299 by the visit menu; extras
 * AREA_FUNCIONALIDADE, CLIENTE, AVALIACAO, AVALIACAO_CLIENTE, FORMULARIO). The form's groups are
 * tabs (task 152), each tab lists its items (task 151), and the status line shows how many items
 * are answered (task 357). The action card saves (task 153): with every item answered the form
 * closes with RESULT_OK, otherwise the items left are shown.
 */
public class ExecucaoGenericaActivity extends AppBaseTabObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load() and null before it, so task(), itens() and every click handler depend on
     * load() having run first.
     */
    private ExecucaoGenericoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: load() must build the presenter before task() reads the form from it,
        // or the first task would dereference null.
        init();
        load();
        task();
    }

    @Override
    public void init() {
        // The screen offers no refresh, floating actions or filter; its contents change only
        // through the tasks below.
        super.getPullToRefreshView().setEnabled(false);
        super.getFloatingActionLayout().setVisibility(View.GONE);
        super.getFloatingActionLayoutLL().setVisibility(View.GONE);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        // The fourth status slot acts as a button, which onClick routes to presenter.legend().
        super.getStatusRLFor().setOnClickListener(this);
        super.getStatusLegendOne().setText("Respondidos");
        // The action card becomes the save button; onClick recognises it by comparing view
        // identity.
        super.getCarviewAction().setVisibility(View.VISIBLE);
        super.getCarviewAction().setOnClickListener(this);
    }

    @Override
    public void load() {
        // Helpers and the logged user are injected before view() hands the recycler, search view
        // and tab layout to the presenter.
        presenter = new ExecucaoGenericoPresenterImpl(getContext(), getActivity());
        presenter.setPresneterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCam(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        presenter.setSpotlightPresenter(new SpotlightPresenterImpl(getActivity()));
        presenter.setLogin(super.getLogin());
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setExecucaoGenericaActivity(this);
        presenter.view(super.getRecyclerView(), super.getSearchView(), super.getTab());
        super.toolbar(presenter.getFormulario().getNome());
        super.getTextViewCardViewNome().setText("Salvar");
        // Without a login the card keeps its layout's default color.
        if (super.getLogin() != null) {
            super.getCarviewAction().setCardBackgroundColor(super.getLogin().primary());
        }
    }

    @Override
    public void task() {
        // The same code is expected back at index 0 of the result list in taskCompleted, which is
        // how this result is told apart from the others.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 152, presenter.getFormulario());
    }

    /** Loads the items of the selected tab (all items when the form has no groups). */
    public void itens() {
        // The presenter's current tab type is passed along with the client and form, so the item
        // query is scoped to that tab.
        getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 151, presenter.getAreaFuncionalidade(),
                presenter.getCliente(), presenter.getFormulario(), presenter.getTabTipo());
    }

    public ExecucaoGenericoPresenter getPresenter() {
        return presenter;
    }

    /**
     * Each call builds a fresh notifier and task because an AsyncTask instance can execute only
     * once. The notifier reports to this activity through IAsyncTaskRunner. Its dialog cannot be
     * cancelled and shows no progress value.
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
        // An unknown code matches no case and leaves the screen unchanged.
        List<Object> resultTask = (List<Object>) results;
        switch ((Integer) resultTask.get(0)) {
            case 152: {
                List<TabTipo> tabs = (List<TabTipo>) resultTask.get(1);
                // A form with no groups hides the tab strip, but itens() still runs so the items
                // load.
                super.getTabLL().setVisibility(tabs.isEmpty() ? View.GONE : View.VISIBLE);
                presenter.tab(tabs);
                // the first tab is selected as it is added; its items (or all, without tabs) load now
                itens();
                break;
            }
            case 151: {
                List<Object> itens = (List<Object>) resultTask.get(1);
                super.getLinearVisible();
                super.getCircleProgressView().setVisibility(View.GONE);
                // With an empty list, the recycler is hidden and the placeholder text is shown.
                // The adapter and the answered count are refreshed in both cases.
                if (!itens.isEmpty()) {
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                } else {
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setText("Não há item(s).");
                }
                presenter.adapter(itens);
                presenter.status();
                break;
            }
            case 357: {
                // The counter message fills the 'Respondidos' slot labelled in init().
                TreatmentObtarix preenchimento = (TreatmentObtarix) resultTask.get(1);
                super.getStatusTxtOne().setText(preenchimento.getMensagem());
                break;
            }
            case 14: {
                TreatmentObtarix treatmentFoto = (TreatmentObtarix) resultTask.get(1);
                // isReturn false means the capture produced bytes in getObject(), which are given
                // to the save-photo presenter before taskPhoto() runs. True means there is nothing
                // to save, and only a warning is shown.
                if (!treatmentFoto.getIsReturn()) {
                    presenter.getPresenterSavePhoto().setbytes((byte[]) treatmentFoto.getObject());
                    presenter.taskPhoto();
                } else {
                    presenter.toast(treatmentFoto.getMensagem(), TastyToast.WARNING);
                }
                break;
            }
            case 234: {
                TreatmentObtarix treatmentImagem = (TreatmentObtarix) resultTask.get(1);
                // The error toast is conditional, but the list and the counter refresh either way,
                // so the rows match what was actually stored.
                if (treatmentImagem.getIsReturn()) {
                    presenter.toast(treatmentImagem.getMensagem(), TastyToast.ERROR);
                }
                // The adapter does not exist before the first item load, so it is notified only
                // when present.
                if (presenter.getAdapterQuestionario() != null) {
                    presenter.getAdapterQuestionario().notifyDataSetChanged();
                }
                presenter.status();
                break;
            }
            case 153: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // isReturn false means the save passed: RESULT_OK tells the caller that started
                // this screen for a result that the form is finished. Otherwise the message
                // listing the unanswered items stays on screen in a dialog, and the activity
                // remains open.
                if (!treatmentObtarix.getIsReturn()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    new MaterialDialog.Builder(this)
                            .title("Item(s) sem resposta")
                            .content(treatmentObtarix.getMensagem())
                            .positiveText("Ok")
                            .show();
                }
                break;
            }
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
        // Only successful results are handled; a cancelled camera or a refused permission step
        // does nothing here.
        if (resultCode == RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()) {
                // The camera's returned intent is processed off the main thread as task 14, whose
                // result arrives in taskCompleted.
                getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 14, presenter.getPresenterCam(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA.getValue()) {
                // After the permission step returns OK, the camera opens for a regular picture
                // rather than a document, and its result comes back with the ABRIR_CAMERA code.
                presenter.getPresenterCam().setImageDocuments(false);
                presenter.getPresenterCam().startResult(EnumRequestCode.ABRIR_CAMERA.getValue());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == super.getCarviewAction()) {
            // The whole presenter goes to task 153, which checks the answers and saves from the
            // state it holds.
            getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 153, presenter);
        } else if (v == super.getStatusRLFor()) {
            presenter.legend();
        }
    }
}
