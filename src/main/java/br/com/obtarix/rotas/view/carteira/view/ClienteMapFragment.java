/*
 * Shows the wallet's clients on a map tab. init finds the child map fragment in this layout and
 * requests the map asynchronously. onMapReady hands the map to the presenter, configures its
 * controls and only then starts the RotaTask, so client data is fetched once a map is there to
 * draw on. taskCompleted reads the request code at index 0 and either has the presenter plot the
 * clients, shows a toast when none come back, or for 366 opens the client-user dialog.
 */
package br.com.obtarix.rotas.view.carteira.view;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.carteira.presenter.ClienteMapPresenter;
import br.com.obtarix.rotas.view.carteira.presenter.ClienteMapPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.permission.PermissionRequestActivity;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.List;
import java.util.Objects;

/**
 * Aba que exibe os clientes da carteira no mapa.
 **/



public class ClienteMapFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner<Object>, View.OnClickListener, OnMapReadyCallback {

    private ClienteMapPresenter presenter;
    private UtilPresenter presenterUtil;
    private GoogleMap _map;
    private SupportMapFragment _mapFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    /**
     * Holds the most recently started task.
     */
    private RotaTask task;

    @Override
    public int onView() {
        return R.layout.fragment_carteira_cliente_map;
    }

    @Override
    public void init() {

       // The map lives as a child fragment declared in this tab's layout, so it is looked up
       // through the child fragment manager.
       _mapFragment = (SupportMapFragment) this.getChildFragmentManager().findFragmentById(R.id.fragment_carteira_cliente_map);

       _mapFragment.getMapAsync(this);

    }
    @Override
    public void load() {

        presenter = new ClienteMapPresenterImpl(getContext(),getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(),getActivity()));
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
        presenter.setClass(this);

    }

    @Override
    public void task() {
        task = getTask();
        // Plain execute uses the default serial executor, unlike the list tab which uses the
        // thread pool; 56 returns as index 0 of the result.
        task.execute(56);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void taskStarting() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object o) {

        List<Object> resultTask = (List<Object>)o;
        switch ((Integer)resultTask.get(0)) {

            case 56:

                List<Cliente> clientes = ((List<Cliente>)resultTask.get(1));

                // An empty list draws nothing and instead tells the user through the presenter's
                // toast.
                if (!clientes.isEmpty()) {
                    presenter.map(clientes);
                }else{
                    presenter.toast("Não cliente no Mapa.",4);
                }

                break;

            case 366:
                presenter.dialogClienteUsuario((List)resultTask.get(1),(Cliente)resultTask.get(2));
                break;
        }

    }

    @Override
    public void taskProgressUpdate(Integer[] progress) {

    }

    @Override
    public void onCancelled() {

    }

    public RotaTask getTask() {
        final ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, "Dados", "Carregando...");
        progressBarAsyncNotifier.setCircleProgressView(super.getProgressBarDefault());
        return new RotaTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        // onMapReady depends on load having created the presenter first.
        try {

            // The presenter gets the map before the location call below, so it keeps it even if
            // that call throws.
            presenter.googleMap(googleMap);
            _map = googleMap;
            _map.getUiSettings().setMapToolbarEnabled(false);
            _map.getUiSettings().setMyLocationButtonEnabled(true);
            // Enabling the location layer throws SecurityException without location permission;
            // the throw also skips task(), so no clients load in that case and the user is asked
            // for permission instead.
            _map.setMyLocationEnabled(true);
            _map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            task();

        }catch (SecurityException e) {
                // Sem permissão de localização: solicita ao usuário
                PermissionRequestActivity.start(Objects.requireNonNull(getContext()), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, "Permissão", "Acesso as Coordenadas");
        }

    }
}
