/*
 * Presenter for the structure loading screen. It keeps the context, activity, loading view and
 * CarregamentoEstruturaActivity, and builds request URLs from an Operation by substituting login
 * IDs into its method name. validation inspects the task's TreatmentObtarix results. If any entry
 * is flagged by getIsReturn, an error dialog lets the user exit or rerun the task in error mode
 * with the flagged entries. Otherwise the session is marked synchronized and
 * BottomNavigationActivity replaces this screen. objs must be called before getLogin, url or any
 * reload button, because they read the stored activity. view must be called before the
 * loading-status methods.
 */
package br.com.obtarix.structure.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Operation;
import br.com.obtarix.login.model.SessionUser;
import br.com.obtarix.login.view.LoadingView;
import br.com.obtarix.structure.CarregamentoEstruturaActivity;
import br.com.obtarix.structure.model.EnumTipoMetodo;
import br.com.obtarix.structure.model.task.CarregamentoEstruturaTask;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.StatusItemErrorRecyclerAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class CarregamentoEstruturaPresenterImpl implements CarregamentoEstruturaPresenter {
    /**
     * View view loading view.
     */
    private LoadingView loginView;
    /**
     * Context view.
     */
    private Context _context;
    /**
     * Activity view.
     */
    private Activity _activity;

    /**
     * Objects use in structure activity.
     */
    private CarregamentoEstruturaActivity structure;

    /**
     * View login.
     */
    private Login login;

    /**
     * Starts true and is only read or written through getIsCallBack and setIsCallBack here.
     */
    private boolean isCallBack = true;

    /**
     * Constructor with context and activity parameters.
     *
     * @param context  Context parameter to View mvp.
     * @param activity Activity parameter to View mvp.
     */
    public CarregamentoEstruturaPresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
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
    public void objs(CarregamentoEstruturaActivity structure) {
        this.structure = structure;
    }

    @Override
    public CarregamentoEstruturaActivity getActivitty() {
        return structure;
    }

    @Override
    public void view(LoadingView loadingView) {
        loginView = loadingView;
    }

    @Override
    public LoadingView getLoadingView() {
        return loginView;
    }

    @Override
    public void setStatusViewAnimation() {
        // Unlike setStatusTextLoading, this touches the view directly, so it has to run on the UI
        // thread.
        getLoadingView().setTextLoadingView(getContext().getString(R.string.structure_activity_aguarde_ponto));
        getLoadingView().setStatus(1);
    }

    @Override
    public Login getLogin() {
        // Read once from the activity intent's LOGIN extra and cached. If the extra is absent,
        // login stays null and the lookup repeats on the next call.
        if (login == null) {
            login = getActivitty().getIntent().getParcelableExtra(EnumKeyExtra.LOGIN.getValues());
        }

        return login;
    }

    @Override
    public String url(Operation operation) {
        StringBuilder str = new StringBuilder();
        try {
            str.append(operation.getUrl());
            str.append(operation.getEndereco());
            // Every superior placeholder also receives getIdUsuario. Once a spelling is replaced,
            // a later replace with the same text finds nothing left to change.
            str.append(operation.getNomeMetodo()
                    .replace(ID_USUARIO, getLogin().getIdUsuario().toString())
                    .replace(ID_EMPRESA, getLogin().getIdEmpresa().toString())
                    .replace(ID_SUPERIOR, getLogin().getIdUsuario().toString())

                    .replace(ID_USUARIO_IGONORE_CASE, getLogin().getIdUsuario().toString())
                    .replace(ID_EMPRESA_IGONORE_CASE, getLogin().getIdEmpresa().toString())
                    .replace(ID_SUPERIOR_IGONORE_CASE, getLogin().getIdUsuario().toString())

                    .replace(ID_USUARIO_INDEX_ID_IGONORE_CASE, getLogin().getIdUsuario().toString())
                    .replace(ID_EMPRESA_INDEX_ID_IGONORE_CASE, getLogin().getIdEmpresa().toString())
                    .replace(ID_SUPERIOR_INDEX_ID_IGONORE_CASE, getLogin().getIdUsuario().toString())

                    .replace(ID_USUARIO_LOWER_CASE_, getLogin().getIdUsuario().toString())
                    .replace(ID_EMPRESA_LOWER_CASE_, getLogin().getIdEmpresa().toString())
                    .replace(ID_SUPERIOR_LOWER_CASE_, getLogin().getIdUsuario().toString())
            );

            Log.i(TAG, "Url: " + str);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        return str.toString();
    }

    @Override
    public void dialog(String title, String descrition) {
        // Non-cancelable, so the only way out of this dialog is the reload button.
        MaterialDialog.Builder  builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(descrition);
        builder.cancelable(false);
        builder.positiveText(R.string.structure_activity_recarregar);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Reload starts a fresh task from getAsyncTask(false), passing the STRUCTURE code
                // and this presenter as parameters on the thread pool.
                CarregamentoEstruturaTask carregamentoEstruturaTask = structure.getAsyncTask(false);
                carregamentoEstruturaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, EnumTipoMetodo.STRUCTURE.getType(), getCarregamentoEstruturaPresenter());
            }
        });

        // Shown unless the activity is finishing, so a retry is always offered.
        if (!getActivity().isFinishing())
            builder.show();
    }


    @Override
    public CarregamentoEstruturaPresenter getCarregamentoEstruturaPresenter() {
        return this;
    }

    @Override
    public void dialogErros(final List<TreatmentObtarix> treatmentNonios) {
        MaterialDialog.Builder  builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.structure_activity_atencao);
        builder.neutralText(R.string.structure_activity_sair);
        builder.positiveText(R.string.structure_activity_recarregar_error);
        builder.cancelable(false);
        // The list rides on the dialog tag so the reload callback can hand the same flagged
        // entries to the task.
        builder.tag(treatmentNonios);
        builder.adapter(new StatusItemErrorRecyclerAdapter(treatmentNonios), new LinearLayoutManager(getActivity()));

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(final MaterialDialog dialog, DialogAction which) {
                // Error-mode task: STRUCTURE_ERROR plus the tagged list replaces the presenter
                // argument used in dialog.
                CarregamentoEstruturaTask carregamentoEstruturaTask = structure.getAsyncTask(true);
                carregamentoEstruturaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        EnumTipoMetodo.STRUCTURE_ERROR.getType(), dialog.getTag());
            }
        });

        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Exit only finishes the activity; it does not change the session's synchronized
                // flag.
                getActivity().finish();
            }
        });


        MaterialDialog materialDialog = builder.build();

        // Building always happens, but showing is skipped when the activity is finishing.
        if (!getActivity().isFinishing())
            materialDialog.show();
    }

    @Override
    public void startActivity() {
        // Finishing afterwards removes the loading screen, so back navigation does not return to
        // it.
        Intent intent = new Intent(getContext(), BottomNavigationActivity.class);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void validation(List<TreatmentObtarix> treatmentNonios) {

        // isError and treatments both test getIsReturn, so the dialog receives only flagged
        // entries. Example: three results with one flagged give a one-row dialog. An empty list
        // counts as success.
        if (isError(treatmentNonios))
            dialogErros(treatments(treatmentNonios));
        else {
            SessionUser sessionUser = SessionUser.getInstance(getContext());
            sessionUser.setSincronizado(true);
            startActivity();
        }
    }


    @Override
    public List<TreatmentObtarix> treatments(List<TreatmentObtarix> treatmentNonios) {
        // Keeps the flagged entries in their original order; the input list is left unchanged.
        List<TreatmentObtarix> treatmentNoniosReturns = new ArrayList<>();
        for (TreatmentObtarix treatmentObtarix : treatmentNonios){
            if (treatmentObtarix.getIsReturn())
                treatmentNoniosReturns.add(treatmentObtarix);
        }
        return treatmentNoniosReturns;
    }

    @Override
    public boolean isError(List<TreatmentObtarix> treatmentNonios) {
        // Stops at the first flagged entry; an empty list yields false.
        for (TreatmentObtarix treatmentObtarix : treatmentNonios){
            if (treatmentObtarix.getIsReturn())
                return true;
        }
        return false;
    }

    @Override
    public void setStatusTextLoading(final String description) {
        // Posted to the UI thread so the loading task can call this from its background thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getLoadingView().setTextLoadingView(description);
                getLoadingView().setStatus(1);
            }
        });
    }

    /**
     * Retorna uma nova lista de erros, vazia.
     *
     * @return Lista vazia.
     */
    @Override
    public List<TreatmentObtarix> erros() {
        // Each call returns a separate mutable list, so callers never share error state.
        return new ArrayList<>();
    }

    @Override
    public void dialogErro(String title, String message) {
        MaterialDialog.Builder  builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(message);
        builder.cancelable(false);
        builder.positiveText(R.string.structure_activity_sair);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        builder.show();
        // The session is marked unsynchronized as soon as the dialog is requested, without waiting
        // for the exit button.
        SessionUser sessionUser = SessionUser.getInstance(getContext());
        sessionUser.setSincronizado(false);
    }

    @Override
    public void toast(String message, int type) {
        // type is passed as TastyToast's type argument. The duration is always long.
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void setIsCallBack(Boolean isCallBack) {
        this.isCallBack = isCallBack;
    }

    @Override
    public Boolean getIsCallBack() {
        return isCallBack;
    }
}
