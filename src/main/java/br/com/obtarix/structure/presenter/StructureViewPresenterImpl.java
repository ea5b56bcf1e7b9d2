/*
 * Presenter for the structure-loading screen: it drives a LoadingView, builds request URLs from an
 * Operation and the logged-in user, and reacts to the list of TreatmentObtarix results of a load.
 * validation decides the path. When any result is flagged by getIsReturn, an error dialog lists
 * the flagged ones and can rerun a StructureTask on them or close the activity. Otherwise the
 * session is marked synchronized and the app moves to BottomNavigationActivity. The
 * StructureActivity from objs and the presenter from presenters must be set before getLogin, url
 * or the reload buttons are used, since those read them without null checks.
 */
package br.com.obtarix.structure.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Operation;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.view.LoadingView;
import br.com.obtarix.structure.StructureActivity;
import br.com.obtarix.structure.model.EnumTipoMetodo;
import br.com.obtarix.structure.model.task.StructureTask;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.StatusItemErrorRecyclerAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class StructureViewPresenterImpl implements StructureViewPresenter
{
    private Context _context;
    private Activity _activity;
    private LoadingView loginView;
    /**
     * Presenter passed as the argument of the StructureTask that the reload button in dialog()
     * runs.
     */
    private StructureViewPresenter presenterView;
    /**
     * Activity whose intent carries the Login and which supplies the reload tasks.
     */
    private StructureActivity structure;

    private boolean isCallBack = true;

    public StructureViewPresenterImpl(Context _context, Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public void presenters(StructureViewPresenter structureViewPresenter) {
        presenterView = structureViewPresenter;
    }

    @Override
    public StructureViewPresenter getStructureViewPresenter() {
        return presenterView;
    }

    @Override
    public void objs(StructureActivity activity) {
        structure = activity;
    }

    @Override
    public StructureActivity getActivitty() {
        return structure;
    }

    @Override
    public void view(LoadingView loginView) {
        this.loginView = loginView;
    }

    @Override
    public LoadingView getLoadingView() {
        return this.loginView;
    }

    @Override
    public void setStatusViewAnimation() {
        // Runs on the calling thread, unlike setStatusTextLoading, which posts its update to the
        // UI thread.
        getLoadingView().setTextLoadingView(getContext().getString(R.string.structure_activity_aguarde_ponto));
        getLoadingView().setStatus(1);

    }

    /**
     * Cached after the first successful read; if the intent has no LOGIN extra, null is kept and
     * the extra is read again on the next call.
     */
    private Login login;
    @Override
    public Login getLogin() {
        if(login == null){
            // Needs objs() to have run first, because structure is used without a null check.
            Intent intent = structure.getIntent();
            login = intent.getParcelableExtra(EnumKeyExtra.LOGIN.getValues());
        }
        return login;
    }

    @Override
    public String url(Operation operation) {
        // On any exception the builder keeps what was appended so far, so the result may hold only
        // the base URL and address; the error is only logged, never rethrown.
        StringBuilder urlBuilder = new StringBuilder();
        try {
            urlBuilder.append(operation.getUrl());
            urlBuilder.append(operation.getEndereco());
            // String.replace replaces every occurrence but only exact spellings, hence the chain.
            // Example: a method name "lista/{IdUsuario}/{idEmpresa}" with user 7 and company 3
            // becomes "lista/7/3". getLogin() is called for each token, but only the first call
            // reads the intent.
            urlBuilder.append(operation.getNomeMetodo()
                    .replace(ID_USUARIO, getLogin().getIdUsuario().toString()) //"{IDUSUARIO}"
                    .replace(ID_EMPRESA, getLogin().getIdEmpresa().toString()) //"{IDEMPRESA}"
                    .replace(ID_SUPERIOR, getLogin().getIdUsuario().toString()) //"{IDSUPERIOR}"
                    .replace(ID_USUARIO_IGONORE_CASE, getLogin().getIdUsuario().toString()) //"{IdUsuario}"
                    .replace(ID_EMPRESA_IGONORE_CASE, getLogin().getIdEmpresa().toString()) //"{IdEmpresa}"
                    .replace(ID_SUPERIOR_IGONORE_CASE, getLogin().getIdUsuario().toString()) //"{IdSuperior}"
                    .replace(ID_USUARIO_INDEX_ID_IGONORE_CASE, getLogin().getIdUsuario().toString()) //"{idUsuario}"
                    .replace(ID_EMPRESA_INDEX_ID_IGONORE_CASE, getLogin().getIdEmpresa().toString()) //"{idEmpresa}"
                    .replace(ID_SUPERIOR_INDEX_ID_IGONORE_CASE, getLogin().getIdUsuario().toString()) //"{idSuperior}"
                    .replace(ID_USUARIO_LOWER_CASE_, getLogin().getIdUsuario().toString()) //"{idUsuario}"
                    .replace(ID_EMPRESA_LOWER_CASE_, getLogin().getIdEmpresa().toString()) //"{idEmpresa}"
                    .replace(ID_SUPERIOR_LOWER_CASE_, getLogin().getIdUsuario().toString()) //"{idsuperior}"
            );
            Log.i(TAG, "Url: "+ urlBuilder.toString());

        }catch (Exception ex){
            Log.e(TAG, ex.getMessage());
        }
        return urlBuilder.toString();
    }

    @Override
    public void dialog(String title, String description) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(title);
        dialog.content(description);
        dialog.cancelable(false);
        dialog.positiveText(R.string.structure_activity_recarregar);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Reload without the error flag: the task runs the STRUCTURE method with the
                // presenter from presenters() as its argument.
                StructureTask structureTask = structure.getAsyncTask(false);
                structureTask.execute(EnumTipoMetodo.STRUCTURE.getType(), getStructureViewPresenter());
            }
        });
        // The dialog is never shown if the activity is finishing, and then no reload button
        // is offered.
        if(!getActivity().isFinishing()){
            dialog.show();
        }
    }

    @Override
    public void dialogErros(List<TreatmentObtarix> list) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(R.string.structure_activity_atencao);
        dialog.neutralText(R.string.structure_activity_sair);
        dialog.positiveText(R.string.structure_activity_recarregar_error);
        dialog.cancelable(false);
        // The list rides on the dialog as its tag, so the positive callback can hand the same list
        // back to the task.
        dialog.tag(list);
        dialog.adapter(
                new StatusItemErrorRecyclerAdapter(list),
                new LinearLayoutManager(getActivity())
        );
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                StructureTask structureTask = structure.getAsyncTask(true);
                // Error reload: the task gets the STRUCTURE_ERROR type and the flagged list read
                // back from the tag.
                structureTask.execute(EnumTipoMetodo.STRUCTURE_ERROR.getType(), dialog.getTag());
            }

        });
        dialog.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Exit closes the activity without retrying or changing the session.
                getActivity().finish();
            }
        });
        // Built before the finishing check, unlike dialog(), but shown only while the activity is
        // not finishing.
        MaterialDialog materialDialog = dialog.build();
        if(!getActivity().isFinishing()){
            materialDialog.show();
        }
    }

    @Override
    public void startActivity() {
        Intent intent = new Intent(getContext(), BottomNavigationActivity.class);
        // The current activity is finished after the launch, so back navigation does not return to
        // the loading screen.
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void validation(List<TreatmentObtarix> treatmentObtarixList) {
        // Example: flags false, true, true give a dialog listing the two flagged items. An empty
        // list counts as no error and goes straight to the next screen.
        if(isError(treatmentObtarixList)){
            dialogErros(treatments(treatmentObtarixList));
        }else{
            // The session is marked synchronized before leaving, only on the success path.
            SessionUser.getInstance(getContext()).setSincronizado(true);
            startActivity();
        }
    }

    @Override
    public List<TreatmentObtarix> treatments(List<TreatmentObtarix> treatmentObtarixList_) {
        // Builds a new list in input order and leaves the argument unchanged.
        List<TreatmentObtarix> treatmentObtarixList = new ArrayList<>();
        for(TreatmentObtarix element: treatmentObtarixList_){
            if(element.getIsReturn()){
                treatmentObtarixList.add(element);
            }
        }

        return treatmentObtarixList;
    }

    @Override
    public boolean isError(List<TreatmentObtarix> treatmentObtarixList_) {
        // Stops at the first flagged element. It uses the same test as treatments, so true here
        // means treatments returns at least one item.
        for(TreatmentObtarix element: treatmentObtarixList_){
            if(element.getIsReturn()){
                return true;
            }
        }
        return false;
    }

    @Override
    public void setStatusTextLoading(final String description) {
        // Posted to the UI thread so the method can be called from a background thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLoadingView().setTextLoadingView(description);
                getLoadingView().setStatus(1);
            }
        });
    }

    @Override
    public List<TreatmentObtarix> erros() {
        // Returns a fresh, empty, mutable list on every call.
        return new ArrayList<>();
    }

    @Override
    public void dialogErro(String title, String message) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.title(title);
        dialog.content(message);
        dialog.cancelable(false);
        dialog.positiveText(R.string.structure_activity_sair);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        // Shown without the isFinishing check that the other two dialogs use.
        dialog.show();
        // The session is marked unsynchronized as soon as the dialog is shown, not when the user
        // presses exit.
        SessionUser.getInstance(getContext()).setSincronizado(false);
    }

    @Override
    public void toast(String title, int status) {
        // status is passed through as the TastyToast type, and the duration is fixed at
        // LENGTH_LONG.
        TastyToast.makeText(getContext(), title, TastyToast.LENGTH_LONG, status).show();
    }


    @Override
    public void setIsCallBack(Boolean isCallBack) {
        // The field is a primitive, so passing null throws a NullPointerException on unboxing; the
        // flag starts as true.
        this.isCallBack = isCallBack;
    }

    @Override
    public Boolean getIsCallBack() {
        return this.isCallBack;
    }
}
