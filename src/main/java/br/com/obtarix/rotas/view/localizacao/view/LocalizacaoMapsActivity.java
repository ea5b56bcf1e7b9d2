/*
 * Screen that shows team members' locations on a Google map. onCreate wires the views and the map
 * callback, builds and configures the presenter, then starts LocTask with code 55 for the logged
 * user. The map and the task may finish in either order; each sets its flag and calls mostrar, and
 * only the later of the two draws the points. The task result also feeds the presenter's member
 * list and location details.
 */
package br.com.obtarix.rotas.view.localizacao.view;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.LocalizacaoUsuario;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.rotas.view.localizacao.model.LocTask;
import br.com.obtarix.rotas.view.localizacao.presenter.LocMapsPresenter;
import br.com.obtarix.rotas.view.localizacao.presenter.LocMapsPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenterImpl;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

/**
 * Team locations (ROTAS tab): the members' points on the map; "Equipe" opens the members sheet,
 * where members are picked for the map or, with a long tap, their history is shown.
 */
public class LocalizacaoMapsActivity extends AppBaseObtarixActivity implements InitMVP, IAsyncTaskRunner<Object>,
        OnMapReadyCallback, View.OnClickListener {

    /**
     * Created in load; onMapReady and taskCompleted both use it, and both run on the main thread
     * after onCreate has returned.
     */
    private LocMapsPresenter presenter;
    /**
     * mapPronto and dadosProntos let mostrar wait for both the map and the task result, whichever
     * comes last.
     */
    private boolean mapPronto;
    private boolean dadosProntos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localizacao_maps);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        findViewById(R.id.activity_localizacao_maps_equipe).setOnClickListener(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.activity_localizacao_maps_map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    @Override
    public void load() {
        presenter = new LocMapsPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setGoogleApiHelper(new GoogleApiHelper(getContext()));
        presenter.setSpotlightPresenterImpl(new SpotlightPresenterImpl(getActivity()));
        presenter.setLogin(getLogin());
        presenter.setClass(this);
        presenter.view((RecyclerView) findViewById(R.id.activity_localizacao_maps_recycler_view));
        if (presenter.getAreaFuncionalidade() != null) {
            super.toolbar(presenter.getAreaFuncionalidade().getFuncionalidade());
        }
    }

    @Override
    public void task() {
        // The thread-pool executor lets this run alongside other AsyncTasks instead of queuing
        // behind them; the arguments are code 55, the user id and false.
        new LocTask(new ProgressBarAsyncNotifier<Object>(this, "Localização", "Carregando..."))
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 55, getUsuarioLogado().getIdUsuario(), false);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        presenter.map(googleMap);
        mapPronto = true;
        mostrar();
    }

    /**
     * The points go on the map once both the map and the data are there.
     */
    private void mostrar() {
        // Example: if data arrives first, taskCompleted sets dadosProntos but nothing is drawn;
        // onMapReady then sets mapPronto and this call draws.
        if (mapPronto && dadosProntos) {
            presenter.setMap(detalhes, markers, true);
        }
    }

    /**
     * Filled by taskCompleted and read by mostrar; null until the task returns.
     */
    private List<LocalizacaoUsuarioDetalhe> detalhes;
    private List<MarkerOptions> markers;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activity_localizacao_maps_equipe) {
            presenter.dialog();
        }
    }

    @Override
    public void taskStarting() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object result) {
        // Result layout: 0 request code, 1 treatment, 2 user locations, 3 details, 4 marker
        // options.
        List<Object> out = (List<Object>) result;
        // Results with another code, or with fewer than five entries, are ignored and leave
        // dadosProntos false.
        if ((Integer) out.get(0) == 55 && out.size() > 4) {
            TreatmentObtarix treatmentObtarix = (TreatmentObtarix) out.get(1);
            presenter.setListLocalizacaoUsuario((List<LocalizacaoUsuario>) out.get(2));
            detalhes = (List<LocalizacaoUsuarioDetalhe>) out.get(3);
            markers = (List<MarkerOptions>) out.get(4);
            presenter.locD(detalhes, markers);
            // Warns only when the treatment reports a return with a message other than "DB".
            if (treatmentObtarix != null && treatmentObtarix.getIsReturn() && treatmentObtarix.getMensagem() != null && !"DB".equals(treatmentObtarix.getMensagem())) {
                presenter.toast(treatmentObtarix.getMensagem(), TastyToast.WARNING);
            }
            // Set after the presenter has the lists, so mostrar draws the data just stored.
            dadosProntos = true;
            mostrar();
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public Context getContext() {
        // The activity serves as both context and activity for the presenter and helpers.
        return this;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
