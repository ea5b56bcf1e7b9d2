/*
 * Shows a non-cancellable dialog for creating or editing a chamado, with a list, an info row and a
 * send button. onCreateView runs init, load and task in that order: load needs the views found by
 * init, and task needs the presenter built by load. Each background step runs through a fresh
 * ServicoTask from getTask, and taskCompleted branches on the numeric id returned as the first
 * result element. Some ids start a follow-up task (14 leads to 130, 132 leads to 133). Camera and
 * file-pick results from onActivityResult start tasks 14 and 132.
 */
package br.com.obtarix.servico.view.chamado.view.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.servico.model.ServicoTask;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.presenter.AddChamdoFragmentPresenter;
import br.com.obtarix.servico.view.chamado.presenter.AddChamdoFragmentPresenterImpl;
import br.com.obtarix.servico.view.chamado.view.ChamadoActivity;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.buttons.FloatingActionLayout;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Implements IAsyncTaskRunner so each notifier created in getTask can report task results back to
 * this fragment.
 */
public class AddChamadoFragment extends DialogFragment implements InitMVP, View.OnClickListener,IAsyncTaskRunner<Object> {

    /**
     * Set in onViewCreated and cancelled in onDestroy, so it stays null if the fragment is
     * destroyed before its view is created.
     */
    private Dialog _dialog;
    /**
     * Kept here because init runs inside onCreateView, before Fragment stores the returned view;
     * the overridden getView returns this field so the lookups in init work.
     */
    private View _view;
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    private FloatingActionLayout _actionLayout;

    private ArcView _arcView;
    private AnimatedTextView _animatedTextView;

    private RelativeLayout _search_status_rl_for;
    private ImageView _search_status_for;
    private TextView   _search_status_legend_for;
    private TextView   _search_status_txt_for;

    private AddChamdoFragmentPresenter presenter;
    private UtilPresenter presenterUtil;
    private CameraPresenter presenterCam;

    /**
     * Replaced on every run, so it only refers to the most recently started task.
     */
    private ServicoTask task;

    /**
     * Passes the values through the arguments Bundle so they survive fragment recreation;
     * isChamado is unboxed by putBoolean, so a null Boolean throws NullPointerException.
     */
    public static AddChamadoFragment newInstance(Login login,
                                                 UsuarioLogado usuarioLogado,
                                                 AreaFuncionalidade areaFuncionalidade,
                                                 Chamado chamado,
                                                 Boolean isChamado){
        AddChamadoFragment addChamadoFragment = new AddChamadoFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EnumKeyExtra.BOOLEAN.getValues(),isChamado);
        bundle.putParcelable(EnumKeyExtra.LOGIN.getValues(),login);
        bundle.putParcelable(EnumKeyExtra.CHAMADO.getValues(),chamado);
        bundle.putParcelable(EnumKeyExtra.USUARIO_LOGADO.getValues(),usuarioLogado);
        bundle.putParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(),areaFuncionalidade);
        addChamadoFragment.setArguments(bundle);
        return addChamadoFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _view = inflater.inflate(R.layout.fragment_add_chamado,container);
        init();
        load();
        task();
        return _view;
    }

    @Override
    public View getView() {
        return _view;
    }

    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _dialog = getDialog();
        // With cancelling turned off, back presses and outside touches do not close the dialog;
        // the arc view click that calls dismiss is the exit.
        _dialog.setCancelable(false);
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        _dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void init() {
        _searchView  =(SearchView) getView().findViewById(R.id.app_base_default_layout_search_view);
        _recyclerView=(RecyclerView) getView().findViewById(R.id.fragment_add_chamado_recycler_view);
        _actionLayout=(FloatingActionLayout) getView().findViewById(R.id.fragment_add_chamado_floating_action_layout);

        _arcView=(ArcView) getView().findViewById(R.id.app_bar_default_arc_view);
        _animatedTextView=(AnimatedTextView) getView().findViewById(R.id.app_bar_default_toolbar_title);

        _search_status_rl_for=(RelativeLayout) getView().findViewById(R.id.activity_default_search_status_rl_for);
        _search_status_for=(ImageView) getView().findViewById(R.id.activity_default_search_status_for);
        _search_status_txt_for=(TextView) getView().findViewById(R.id.activity_default_search_status_txt_for);
        _search_status_legend_for=(TextView) getView().findViewById(R.id.activity_default_search_status_legend_for);

        // Turns the status row into an "Info" button: it gets a green icon and a legend, its text
        // is hidden, and clicks go to presenter.legend.
        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_legend_for.setText("Info");
        _search_status_txt_for.setVisibility(View.GONE);

        _searchView.setVisibility(View.GONE);

        _arcView.setOnClickListener(this);

        _actionLayout.setOnClickListener(this);
        _search_status_rl_for.setOnClickListener(this);

    }

    @Override
    public void load() {

        presenter = new AddChamdoFragmentPresenterImpl(getContext(),getActivity());
        presenterUtil = new UtilPresenterImpl(getContext(),getActivity());
        presenterCam = new CameraPresenterImpl(getContext(),getActivity());

        // The presenter receives the list, this fragment and the helper presenters before getLogin
        // and getPresenterUtil are used on the next lines.
        presenter.view(_recyclerView);
        presenter.thiss(getAddChamadoFragment());
        presenter.presenter(presenterUtil,presenterCam);

        _actionLayout.setColorNormal(presenter.getLogin().primary());
        _actionLayout.setColorPressed(presenter.getLogin().primaryDark());
        _actionLayout.setIconDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        // getIsChamado chooses the title: true gives "Criar Chamado", false gives "Editar
        // Chamado".
        _animatedTextView.setText(presenter.getIsChamado() ? "Criar Chamado" : "Editar Chamado");
    }

    @Override
    public void task() {
        task = getTask();
        // Id 128 is the only argument; when it completes, taskCompleted passes the list in element
        // 1 to presenter.adapter.
        task.execute(Integer.valueOf(128));
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public AddChamadoFragment getAddChamadoFragment() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_add_chamado_floating_action_layout:
                presenter.send();
                break;
            case R.id.app_bar_default_arc_view:
                dismiss();
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();

                break;
        }
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object object) {
        // The first element holds the id of the task that has finished
        List<Object> values = (List<Object>)object;
        // The Object-to-int cast unboxes an Integer; ids with no case are silently ignored.
        switch ((int)values.get(0)){
            // For a camera result, getIsReturn false means the object is a TwoObject that is
            // handed with the presenter to task 130; otherwise the message is shown as a toast of
            // type 6.
            case 14:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix)values.get(1);
                if(!treatmentObtarix.getIsReturn()){
                    TwoObject twoObject = (TwoObject) treatmentObtarix.getObject();
                    task = getTask();
                    task.execute(Integer.valueOf(130),presenter,twoObject);
                }else{
                    presenter.toast(treatmentObtarix.getMensagem(), 6);
                }
                break;
            case 128:
                presenter.adapter((List)values.get(1));
                break;
            case 129:
                presenter.dialogInfo((TreatmentObtarix)values.get(1),(List)values.get(2));
                break;
            // Task 130 puts its list at index 2 and the evidence type at index 3, while 131 below
            // uses indexes 1 and 2, so each id has its own element layout.
            case 130:
                presenter.dialogGridPhoto((List)values.get(2),(EnumTipoEvidenciaChamado)values.get(3));
                break;
            case 131:
                presenter.dialogGridPhoto((List)values.get(1),(EnumTipoEvidenciaChamado)values.get(2));
                break;
            // For a picked file, success chains to task 133 with the TwoObject, and failure shows
            // a warning toast.
            case 132: {
                TreatmentObtarix treatment = (TreatmentObtarix)values.get(1);
                if(!treatment.getIsReturn()){
                    TwoObject twoObject = (TwoObject) treatment.getObject();
                    task = getTask();
                    task.execute(Integer.valueOf(133),presenter,twoObject);
                }else{
                    presenter.toast(treatment.getMensagem(), TastyToast.WARNING);
                }
                break;
            }
            // Element 1 carries the status of the attachment step; the photo grid opens only when
            // getIsReturn is false.
            case 133:
                TreatmentObtarix treatmentAnexo = (TreatmentObtarix)values.get(1);
                if(!treatmentAnexo.getIsReturn()){
                    presenter.dialogGridPhoto((List)values.get(2),(EnumTipoEvidenciaChamado)values.get(3));
                }else{
                    presenter.toast(treatmentAnexo.getMensagem(), TastyToast.WARNING);
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... integers) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Builds a new task and notifier on each call, so no ServicoTask object is started twice;
     * setCancelable(false) is applied to the "Dados"/"Carregando..." notifier before it is handed
     * to the task.
     */
    public ServicoTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,"Dados","Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new ServicoTask(progressBarAsyncNotifier);
    }

    @Override
    public void onDestroy() {
        // The instanceof test also rejects a null activity; when the host is a ChamadoActivity,
        // its own task() is started as this dialog goes away.
        if(getActivity() != null && getActivity() instanceof ChamadoActivity){
            ChamadoActivity chamado = (ChamadoActivity)getActivity();
            chamado.task();
        }
        // Cancels the dialog only if onViewCreated captured it.
        if(_dialog != null)_dialog.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; cancelled or failed camera and picker results do
        // nothing.
        if(resultCode == Activity.RESULT_OK ){
            if(requestCode == EnumRequestCode.ABRIR_CAMERA.getValue()){
                task = getTask();
                task.execute(Integer.valueOf(14),presenterCam,data);

            }else if(requestCode ==  EnumRequestCode.PERMISSION_CAMERA.getValue()){
                // A successful permission request code starts the camera with the ABRIR_CAMERA
                // request code, so the photo later returns through the first branch.
                presenterCam.startResult(EnumRequestCode.ABRIR_CAMERA.getValue());

            }else if(requestCode == EnumRequestCode.PICK_FILE_RESULT_CODE.getValue()){
                task = getTask();
                // The picker Intent is passed as the only extra argument to task 132, whose
                // completion is handled in taskCompleted.
                task.execute(Integer.valueOf(132),data);
            }
        }
    }
}
