/*
 * Lists the clients for a performance area and records a check-in or check-out against one of
 * them. onCreate binds the views in init, builds the presenter and its helpers in load, then runs
 * task 230. When 230 comes back with a false return flag, task 227 loads the clients into the
 * list. Otherwise its message is shown in an alert. onCoordenadas is handed to the presenter. When
 * its onSave receives a DistanceTo, it inserts or updates the client's CheckFuncionalidade and
 * runs task 229 to save it. Every background job uses a fresh PerformanceTask from getTask, and
 * taskCompleted dispatches on the integer id at position 0 of the result list.
 */
package br.com.obtarix.performace.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.check.CheckDialogFragment;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.CheckFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.PerfomanceClientePresenter;
import br.com.obtarix.performace.presenter.PerformanceClientePresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

public class PerformanceClienteActivity extends AppBasePatternObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * Reassigned before every run, because an AsyncTask instance can execute only once.
     */
    private PerformanceTask performanceTask;
    private PerfomanceClientePresenter presenter;

    /**
     * Callback given to the presenter in load. describeContents returns 0 and writeToParcel writes
     * nothing, so a parcelled copy carries no state.
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {

        }

        @Override
        public TreatmentObtarix onSave(final DistanceTo distanceTo) {

            // Hands the DistanceTo to the presenter first, before the local record is built or
            // touched.
            presenter.httPoint(distanceTo);

            // Whether the client already has a record decides between inserting a new row and
            // updating the existing one.
            CheckFuncionalidade checkFuncionalidade = distanceTo.getCliente().getCheckFuncionalidade();

            // No record yet, so a complete one is built. It gets creation and update times, a
            // GUID, client, company and user ids, the app version and the presenter's area.
            if(checkFuncionalidade == null) {

                checkFuncionalidade = new CheckFuncionalidade();
                checkFuncionalidade.setAtivo(true);
                checkFuncionalidade.setDataAtualizacao(presenter.getUtilPresenter().getSimpleDateTimeFormat());
                checkFuncionalidade.setDataInclusao(presenter.getUtilPresenter().getSimpleDateTimeFormat());
                checkFuncionalidade.setIdCodigo(null);
                checkFuncionalidade.setGUID(presenter.getUtilPresenter().getGUID());

                checkFuncionalidade.setIdCliente(distanceTo.getCliente().getIdCodigo());
                checkFuncionalidade.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
                checkFuncionalidade.setIdUsuario(getUsuarioLogado().getIdUsuario());
                checkFuncionalidade.setVersaoApp(presenter.getUtilPresenter().versionNameApp());

                checkFuncionalidade.setIdTipoAreaFuncionalidade(presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                // Only the In or the Out fields are filled, chosen by the location type. A type
                // matching neither leaves both halves empty, yet the row is still inserted.
                if(distanceTo.getTipoLocalizacao() == EnumTypeCheck.CHECK_IN.getType()) {

                    checkFuncionalidade.setBateriaIn(presenter.getUtilPresenter().getBatteryManager());
                    checkFuncionalidade.setCheckIn(presenter.getUtilPresenter().getSimpleDateTimeFormat());
                    checkFuncionalidade.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
                    checkFuncionalidade.setLatitudeIn(distanceTo.getLatitude());
                    checkFuncionalidade.setLongitudeIn(distanceTo.getLongitude());
                    checkFuncionalidade.setRedeIn(presenter.getUtilPresenter().getCheckNetworkStatus().getMensagem());
                    // The flag is set to false only when the row is created. The update branch
                    // below leaves it as it was.
                    checkFuncionalidade.setIsCheckIn(false);
                }
                else
                if(distanceTo.getTipoLocalizacao() == EnumTypeCheck.CHECK_OUT.getType()) {

                    checkFuncionalidade.setBateriaOut(presenter.getUtilPresenter().getBatteryManager());
                    checkFuncionalidade.setCheckOut(presenter.getUtilPresenter().getSimpleDateTimeFormat());
                    checkFuncionalidade.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
                    checkFuncionalidade.setLatitudeOut(distanceTo.getLatitude());
                    checkFuncionalidade.setLongitudeOut(distanceTo.getLongitude());
                    checkFuncionalidade.setRedeOut(presenter.getUtilPresenter().getCheckNetworkStatus().getMensagem());
                    // Same as the check-in case: the flag is cleared only on the newly created
                    // row.
                    checkFuncionalidade.setIsCheckOut(false);
                }

                checkFuncionalidade.insert();
            }
            else {

                // Existing record: only the half matching the location type is overwritten. A
                // check-out on a row that already holds its check-in keeps those In values. The
                // row is then updated and refreshed.
                if(distanceTo.getTipoLocalizacao() == EnumTypeCheck.CHECK_IN.getType()) {

                    checkFuncionalidade.setBateriaIn(presenter.getUtilPresenter().getBatteryManager());
                    checkFuncionalidade.setCheckIn(presenter.getUtilPresenter().getSimpleDateTimeFormat());
                    checkFuncionalidade.setIdTipoStatusLocalizacaoIn(distanceTo.getIdTipoStatusLocalizacaoIn());
                    checkFuncionalidade.setLatitudeIn(distanceTo.getLatitude());
                    checkFuncionalidade.setLongitudeIn(distanceTo.getLongitude());
                    checkFuncionalidade.setRedeIn(presenter.getUtilPresenter().getCheckNetworkStatus().getMensagem());
                }
                else if (distanceTo.getTipoLocalizacao() == EnumTypeCheck.CHECK_OUT.getType()) {

                    checkFuncionalidade.setBateriaOut(presenter.getUtilPresenter().getBatteryManager());
                    checkFuncionalidade.setCheckOut(presenter.getUtilPresenter().getSimpleDateTimeFormat());
                    checkFuncionalidade.setIdTipoStatusLocalizacaoOut(distanceTo.getIdTipoStatusLocalizacaoOut());
                    checkFuncionalidade.setLatitudeOut(distanceTo.getLatitude());
                    checkFuncionalidade.setLongitudeOut(distanceTo.getLongitude());
                    checkFuncionalidade.setRedeOut(presenter.getUtilPresenter().getCheckNetworkStatus().getMensagem());
                }

                checkFuncionalidade.update();
                checkFuncionalidade.refresh();
            }

            // Task 229 gets the record and the DistanceTo. taskCompleted later reads the
            // DistanceTo's type and client from position 2 of the result.
            performanceTask = getTask();
            performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 229, checkFuncionalidade, distanceTo);

            // Reruns task 230, which leads on to 227, so the client list reloads alongside the
            // save.
            task();

            distanceTo.dismiss();

            return new TreatmentObtarix();
        }
    };

    /**
     * init must run before load, because load passes the recycler and search views to the
     * presenter. load must run before task, which reads the logged user from the presenter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();

        load();

        task();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Prepares the inherited list screen. Pull-to-refresh is off, so reloading happens only
     * through task().
     */
    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        super.getFilterMenuLayout();

        super.getPullToRefreshView().setEnabled(false);

        // The status area becomes an Info button. Its count text is hidden and its click opens the
        // legend through onClick.
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");

        super.getStatusRLFor().setOnClickListener(this);
    }

    /**
     * Builds the presenter and attaches the util helper, the coordinates presenter, the save
     * callback, this activity, the views and the logged user. onSave and taskCompleted rely on
     * every one of these.
     */
    @Override
    public void load() {
        presenter = new PerformanceClientePresenterImpl(getContext(), getActivity());
        presenter.setUtilPresenter(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCoord(new CoordenadasPresenterImpl(getContext(),getSupportFragmentManager()));
        presenter.setOnCoordenadas(onCoordenadas);
        presenter.setClass(this);
        presenter.view(super.getRecyclerView(), super.getSearchView());
        presenter.setUsuarioLogado(super.getUsuarioLogado());

        super.toolbar(getString(R.string.performance_cliente_local));
    }

    /**
     * Starts the first step of the load chain. Its result is handled in the 230 case of
     * taskCompleted.
     */
    @Override
    public void task() {
        performanceTask = getTask();
        performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 230, presenter.getUsuarioLogado());
    }

    @Override
    public Activity getActivity() {
        return super.getActivity();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void taskStarting() {

    }

    /**
     * The result list holds the task id at position 0 and the payload at position 1. Task 229 also
     * carries its DistanceTo at position 2. Ids other than 230, 227 and 229 are ignored.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void taskCompleted(Object result) {

        List<Object> resultTask = (List<Object>) result;

        Integer taskId = (Integer) resultTask.get(0);

        Intent intent;

        switch (taskId) {

            case 230:

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                // A false return flag means the load can go on. Task 227 then fetches the clients
                // for the user id and the area type. A true flag shows the treatment's message in
                // an alert dialog instead.
                if(!treatmentObtarix.getIsReturn()) {

                    performanceTask = getTask();
                    performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            227, presenter.getUsuarioLogado().getIdUsuario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                }
                else {

                    presenter.dialog(getString(R.string.performance_cliente_alerta), treatmentObtarix.getMensagem(), true);
                }

            break;

            case 227: // Lista de clientes

                List<Cliente> clientes = (List<Cliente>) resultTask.get(1);

                // With clients, the search view and list are shown and the adapter is bound. With
                // none, both are hidden and the empty text is shown. The progress view and filter
                // menu are hidden either way.
                if(!clientes.isEmpty()) {

                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.VISIBLE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);

                    presenter.adapter(clientes);

                }
                else {
                    super.getLinearVisible();
                    super.getSearchView().setVisibility(View.GONE);
                    super.getCircleProgressView().setVisibility(View.GONE);
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                    super.getFilterMenuLayout().setVisibility(View.GONE);

                }

            break;

            case 229: // Salva.

                treatmentObtarix = (TreatmentObtarix) resultTask.get(1);

                DistanceTo distanceTo = (DistanceTo) resultTask.get(2);

                // A false return flag means the save succeeded. A true flag falls to the warning
                // toast below.
                if(!treatmentObtarix.getIsReturn()) { // Salvo com SUCESSO ...

                    // After a successful check-in, TurmaActivity opens for the same area and
                    // client. A check-out only shows the success toast.
                    if (distanceTo.getTipoLocalizacao() == EnumTypeCheck.CHECK_IN.getType()) {

                        intent = new Intent(getContext(), TurmaActivity.class);
                        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                        intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), distanceTo.getCliente());
                        getContext().startActivity(intent);
                    }
                    else {
                        presenter.toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
                    }

                        presenter.toast(treatmentObtarix.getMensagem(), TastyToast.SUCCESS);
                }
                else {
                    // The save failed, so the treatment's message is shown as a warning.
                    presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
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

    //ASYNC TASK
    public PerformanceTask getTask() {
        // Builds a new progress notifier and task on every call, because each run needs its own
        // instance. Cancel is disabled so the dialog stays up until the task finishes.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                getString(R.string.performance_cliente_aguarde), getString(R.string.performance_cliente_carregando_dados));
        progressBarAsyncNotifier.setCancelable(false);
        return new PerformanceTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Clicks on the status area set up in init show the presenter's legend.
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;

        }
    }

    /**
     * Camera results with RESULT_OK are forwarded to each CheckDialogFragment currently attached,
     * keeping the same request code. Any other result only reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == EnumRequestCode.PERMISSION_CAMERA_FRAGMENT.getValue()
                    || requestCode == EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue()) {

                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                for (Fragment f : fragments) {
                    if (f instanceof CheckDialogFragment) {

                        // Both branches pass the incoming request code on unchanged; they just
                        // name it explicitly.
                        if (requestCode == EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue()) {
                            f.onActivityResult(EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue(), resultCode, data);
                        } else {
                            f.onActivityResult(EnumRequestCode.PERMISSION_CAMERA_FRAGMENT.getValue(), resultCode, data);
                        }
                    }
                }
            }
        }
    }
}
