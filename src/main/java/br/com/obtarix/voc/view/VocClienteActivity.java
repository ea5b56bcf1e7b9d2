/*
 * Loads the logged-in user's clients for the functional area passed in the intent, shows them in a
 * searchable list, and turns a tap into a check-in at that client. onCreate runs init, load and
 * task in that order. load builds the presenters that the check-in and the save callback use
 * later. task starts the background load, whose result comes back in taskCompleted. A tap
 * configures the shared CoordenadasPresenter and then either saves at once or runs VocTask 15. The
 * save result reaches onCoordenadas.onSave, which on success opens the form screen for the area
 * and client.
 */
package br.com.obtarix.voc.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.obtarix.AppBasePatternObtarixActivity;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.voc.model.VocTask;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * VOC entry from the home grid: lists the user's clients (agenda clients first, VocTask 56); a tap
 * runs the check-in at the client (VocTask 15 opens the check-in dialog) and, once saved, opens
 * VocFormularioActivity for that client.
 */
public class VocClienteActivity
        extends AppBasePatternObtarixActivity
        implements InitMVP, IAsyncTaskRunner<Object> {

    private VocTask task;
    private AreaFuncionalidade areaFuncionalidade;
    private UtilPresenter presenterUtil;
    private LoadObjectPresenter presenterObject;
    private CoordenadasPresenter presenterCoordenadas;
    /**
     * Created on the first non-empty result and reused for later loads, so the click listener and
     * RecyclerView setup happen only once.
     */
    private RecyclerViewAdapterClienteVoc adapter;

    /**
     * Check-in result: the evaluation of the client is saved and the VOC forms open.
     */
    private OnReturnCoordenadas onCoordenadas = new OnReturnCoordenadas() {
        // Parcelable methods that OnReturnCoordenadas requires; nothing is written to the parcel.
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {

        }

        @Override
        public TreatmentObtarix onSave(DistanceTo distanceTo) {
            // The returned treatment decides the branch. A false getIsReturn means the evaluation
            // was saved and the flow continues. A true value carries the error message to show.
            TreatmentObtarix treatment = getAreaFuncionalidade()
                    .saveAvaliacaoCliente(presenterUtil, presenterObject, distanceTo);
            if (!treatment.getIsReturn()) {
                Intent intent = new Intent(getActivity(), VocFormularioActivity.class);
                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
                // The client comes from distanceTo, not from the tapped row.
                intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), distanceTo.getCliente());
                startActivity(intent);
                toast(distanceTo.getMessage(), TastyToast.SUCCESS);
                // distanceTo is dismissed only on success. On error it is left as is and the error
                // toast is shown.
                distanceTo.dismiss();
            } else {
                toast(treatment.getMensagem(), TastyToast.ERROR);
            }
            // The treatment is returned to the caller whichever branch ran.
            return treatment;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        super.getSearchView();
        super.getRecyclerView();
        // Pull-to-refresh is disabled, so the list loads once per onCreate.
        super.getPullToRefreshView().setEnabled(false);
    }

    @Override
    public void load() {
        presenterUtil = new UtilPresenterImpl(getContext(), getActivity());
        presenterObject = new LoadObjectPresenterImpl();
        presenterCoordenadas = new CoordenadasPresenterImpl(getContext(), getSupportFragmentManager());
        // Requires the intent to carry the area extra. Without it, getAreaFuncionalidade returns
        // null and this call fails.
        super.toolbar(getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        // getTask builds a new VocTask with its own progress notifier on each call, because an
        // AsyncTask instance can be executed only once.
        task = getTask();
        // 56: the user's clients, agenda clients of this area type first
        task.execute(56, super.getUsuarioLogado().getIdUsuario(),
                getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
    }

    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read from the intent on first use and cached, so later calls return the same object.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    /**
     * Check-in flow passed by the home grid (CHECK_IN when absent).
     */
    private Integer getTypeFlow() {
        return getIntent().getIntExtra(EnumKeyExtra.INTEGER.getValues(), EnumTypeCheck.CHECK_IN.getType());
    }

    private void checkIn(Cliente cliente) {
        // The presenter is shared across taps, so every field is set again on each selection, and
        // the sub-functionality is cleared with null.
        presenterCoordenadas.setOnReturnCoordenadas(onCoordenadas);
        presenterCoordenadas.setAreaFuncionalidade(getAreaFuncionalidade());
        presenterCoordenadas.setSubFuncionalidade(null);
        presenterCoordenadas.setUsuarioLogado(super.getUsuarioLogado());
        presenterCoordenadas.setCliente(cliente);
        presenterCoordenadas.setTypeFlow(getTypeFlow());
        // isRegraInOut chooses the path. When it is true, the save runs at once through onSave.
        // Otherwise VocTask 15 runs on the thread pool executor instead of AsyncTask's default
        // serial executor.
        if (presenterCoordenadas.isRegraInOut()) {
            presenterCoordenadas.onSave();
        } else {
            getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 15, presenterCoordenadas);
        }
    }

    private void adapter(List<Cliente> clientes) {
        if (adapter == null) {
            adapter = new RecyclerViewAdapterClienteVoc(clientes);
            adapter.setOnItemSelection(new RecyclerViewAdapterClienteVoc.OnItemSelection() {
                @Override
                public void onSelection(Cliente cliente) {
                    checkIn(cliente);
                }
            });
            super.getRecyclerView().setHasFixedSize(true);
            super.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            super.getRecyclerView().setAdapter(adapter);
        } else {
            // Later loads swap in the whole new list, which also drops any active search filter.
            adapter.setItemList(clientes);
            adapter.notifyDataSetChanged();
        }
        // The listener is attached again on every call. It filters the current adapter as the
        // query text changes, and returns false so SearchView keeps its default handling.
        super.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return false;
            }
        });
    }

    private void toast(String msg, int type) {
        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_LONG, type).show();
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
        // The first element is the task code and the second is its payload. Only code 56 is
        // handled, so any other code passes through the switch with no effect.
        List<Object> resultTask = (List) taskTarefa;
        Integer integer = (Integer) resultTask.get(0);
        switch (integer) {
            case 56: {
                super.getCircleProgressView().setVisibility(View.GONE);
                List<Cliente> clientes = (List) resultTask.get(1);
                // A null or empty list shows the empty text instead of the list and leaves any
                // existing adapter untouched.
                if (clientes != null && !clientes.isEmpty()) {
                    super.getRecyclerView().setVisibility(View.VISIBLE);
                    super.getTextViewEmpty().setVisibility(View.GONE);
                    adapter(clientes);
                } else {
                    super.getRecyclerView().setVisibility(View.GONE);
                    super.getTextViewEmpty().setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public VocTask getTask() {
        ProgressBarAsyncNotifier progressTaskNotifier =
                new ProgressBarAsyncNotifier(this, "Aguarde", "Carregando dados...");
        return new VocTask(progressTaskNotifier);
    }
}
