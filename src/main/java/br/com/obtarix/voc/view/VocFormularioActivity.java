/*
 * Shows the VOC forms that apply to the logged-in user's role and functional area, and sends a
 * finished evaluation once a coordinates check is saved. onCreate runs init, load and task in that
 * order: init sets up the inherited layout, load builds and wires the shared presenter, and task
 * starts a VocTask tagged 32. Each background result returns to taskCompleted as a list whose
 * first element is the tag: 32 fills the list or shows the empty state, and 34 handles the outcome
 * of the send. The floating action button starts the check-out through the presenter, and its
 * coordinates callback onSave starts the EnvioTask tagged 34.
 */
package br.com.obtarix.voc.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.voc.model.VocTask;
import br.com.obtarix.voc.presenter.VocFormularioPresenter;
import br.com.obtarix.voc.presenter.VocFormularioPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class VocFormularioActivity
        extends AppBasePatternObtarixActivity
        implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Created in load and used by almost every other method, so load must run before task,
     * onResume or any click.
     */
    private VocFormularioPresenter presenter;
    private VocTask task;
    private CoordenadasPresenter presenterCoordenadas;
    private UtilPresenter presenterUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: task reads the functional area from the presenter that load creates.
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter exists only after a non-empty 32 result, so this check avoids refreshing a
        // list that was never built.
        if(presenter.getAdapter()!=null){
            presenter.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is turned off, so the form list loads only once, in onCreate.
        super.getPullToRefreshView().setEnabled(false);
        super.getFilterMenuLayout().setVisibility(View.GONE);
        super.getFilterMenuLayout().setPrimaryColor(super.getLogin().primary());
        super.getFilterMenuLayout().setPrimaryDarkColor(super.getLogin().primaryDark());
        super.getFloatingActionLayout().setVisibility(View.VISIBLE);
        super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
        // Clicks on the floating button go to onClick, which calls the presenter's check-out.
        super.getFloatingActionLayout().setOnClickListener(this);
    }

    @Override
    public void load() {
        presenter = new VocFormularioPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setCoordenadasPresenter(new CoordenadasPresenterImpl(getContext(), getSupportFragmentManager()));
        // The anonymous callback below is passed in here, so the coordinates flow started by
        // checkOutToSend ends in onSave in this activity.
        presenter.setOnReturnCoordenadas(onCoordenadas);
        presenter.view(super.getRecyclerView(), getSearchView());
        presenter.thiss(getVocFormularioActivity());
        presenter.getCliente();
        presenter.getAvaliacaoCliente();
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        // The toolbar title comes from the functional area that the presenter resolves.
        super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // A new VocTask is built for each run, with its own progress dialog.
        task = getTask();
        // 32: load the forms for this role and functional area
        task.execute(
                32,
                super.getUsuarioLogado().getIdCargo(),
                EnumTipoFormulario.VOC.getValue(),
                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
    }

    private VocFormularioActivity getVocFormularioActivity(){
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

    @Override
    public void taskCompleted(Object taskTarefa) {
        // Each result is a list whose element 0 is the Integer tag given to execute and element 1
        // is that tag's payload.
        List<Object> resultTask = (List) taskTarefa;
        Integer integer =(Integer) resultTask.get(0);
        switch (integer){
            case 32:{
                List<Formulario> result =(List) resultTask.get(1);
                // A non-empty list shows the search view and recycler and sets the floating
                // button's send icon. An empty list hides them and the button and shows the
                // empty-state text instead.
                if(!result.isEmpty()){
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayoutLL().setVisibility(View.VISIBLE);
                    super.getFloatingActionLayout().setIconDrawable(
                            presenter.getPresenterUtil().getDrawable(
                                    R.drawable.ic_send_white_message));
                    // Builds the adapter that onResume later refreshes.
                    presenter.adapter(result);
                }else{
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayout().setVisibility(View.GONE);
                    super.getFloatingActionLayoutLL().setVisibility(View.GONE);
                }
                break;
            }
            case 34:
                // 34: result of sending the evaluation
                TreatmentObtarix result =(TreatmentObtarix) resultTask.get(1);
                // getIsReturn false means the send succeeded, so the evaluation is marked finished
                // before the screen closes.
                boolean isReturn = result.getIsReturn();
                if(!isReturn){
                    presenter.getAvaliacao().setUpdate(EnumStatusAvaliacao.FINALIZADO);
                    presenter.toast("Sucesso", TastyToast.SUCCESS);
                    finish();
                }else{
                    // On failure the server message is shown with a prefix. The activity still
                    // closes, just as it does on success.
                    presenter.toast("Avalia\u00e7\u00e3o: "+result.getMensagem(), TastyToast.ERROR);
                    finish();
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
     * Gives the anonymous callback a reference to the activity as the task runner, since this
     * there would mean the callback itself.
     */
    private IAsyncTaskRunner getIAsyncTaskRunner() {
        return this;
    }

    public VocTask getTask(){
        // The notifier wraps this activity, so VocTask results come back to taskCompleted.
        ProgressBarAsyncNotifier progressTaskNotifier =
                new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        return new VocTask(progressTaskNotifier);
    }

    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {
        // The Parcelable methods are implemented empty, so the callback writes no state when
        // parcelled.
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public TreatmentObtarix onSave(DistanceTo result) {
            // Passes the coordinates result and this activity as runner to the presenter before
            // the evaluation is updated.
            presenter.httPoint(result, getIAsyncTaskRunner());
            // The update's response decides the branch: false from getIsReturn means success.
            TreatmentObtarix response = presenter.getAvaliacaoCliente().setUpdate(presenter.getPresenterUtil(), result);
            boolean isReturn = response.getIsReturn();
            if(!isReturn) {
                presenter.toast(result.getMessage(), TastyToast.SUCCESS);
                // The status is set to finished before the evaluation is handed to EnvioTask.
                presenter.getAvaliacao().setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
                ProgressBarAsyncNotifier progressTaskNotifier =
                        new ProgressBarAsyncNotifier(getIAsyncTaskRunner(), "Aguarde", "Enviando...");
                // The send dialog cannot be cancelled, so the user cannot back out while the
                // evaluation is being sent.
                progressTaskNotifier.setCancelable(false);
                EnvioTask task = new EnvioTask(progressTaskNotifier);
                // 34: send the finished evaluation
                task.execute(
                        34,
                        presenter.getAvaliacao());
                // Closes the coordinates result, here called after the send has started. On the
                // error branch it is not called.
                result.dismiss();
            }else{
                // On failure only the message is shown. The response is still returned to the
                // caller.
                presenter.toast(response.getMensagem(), TastyToast.ERROR);
            }
            return response;
        }
    };

    @Override
    public void onClick(View view) {
        // Only the floating action layout is handled. Other ids fall through and do nothing.
        switch (view.getId()){
            case R.id.app_base_default_layout_floating_action_layout:{
                presenter.checkOutToSend();
                break;
            }
        }
    }

}
