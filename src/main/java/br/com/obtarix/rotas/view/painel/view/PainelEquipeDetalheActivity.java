/*
 * Shows the detail for one team-panel entry with two lists and a map. onCreate binds the views and
 * requests the map asynchronously, builds the presenter, then starts a RotaTask. That task
 * receives the code 170, the area, the user, the presenter's PainelEquipe and the current date as
 * yyyy-MM-dd. When the case 170 result arrives, taskCompleted reports its message, fills the lists
 * or shows the empty text, and moves the camera. The camera moves only if onMapReady has already
 * stored the map.
 */
package br.com.obtarix.rotas.view.painel.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;
import br.com.obtarix.db.PainelEquipeDetalhe;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.rotas.model.RotaTask;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipeDetalhePresenter;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipeDetalhePresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.List;

public class PainelEquipeDetalheActivity extends AppBaseObtarixActivity implements InitMVP,
        IAsyncTaskRunner<Object>, View.OnClickListener, OnMapReadyCallback {

    private PainelEquipeDetalhePresenter presenter;
    private RecyclerView _recycler_detalhe_one;
    private RecyclerView _recycler_detalhe_two;
    private AppCompatTextView _app_compat_text_view_empty;
    /**
     * Taken from the layout's map container. It is looked up in init and asked for its map there.
     */
    private SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_painel_equipe_detalhe);
        init();
        load();
        task();
    }

    @Override
    public void init() {
        this._recycler_detalhe_one = (RecyclerView) findViewById(R.id.recycler_painel_equipe_detalhe_one);
        this._recycler_detalhe_two = (RecyclerView) findViewById(R.id.recycler_painel_equipe_detalhe_two);
        this._app_compat_text_view_empty = (AppCompatTextView) findViewById(R.id.detalhe_app_compat_text_view_no_itens);
        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.layout_check_in_out_point);
        // The map arrives later through onMapReady, possibly after the task has finished, which is
        // why taskCompleted checks it for null.
        this.mapFragment.getMapAsync(this);
    }

    @Override
    public void load() {
        this.presenter = new PainelEquipeDetalhePresenterImpl(getContext(), getActivity());
        this.presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        this.presenter.setGoogleHelper(new GoogleApiHelper(getContext()));
        this.presenter.setClass(PainelEquipeDetalheActivity.this);
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        // The views are handed over before the toolbar reads the area from the presenter.
        this.presenter.view(_recycler_detalhe_one, _recycler_detalhe_two, _app_compat_text_view_empty);
        super.toolbar(this.presenter.getAreaFuncionalidade().getFuncionalidade());
    }

    @Override
    public void task() {
        br.com.obtarix.rotas.model.RotaTask task = getTask();
        // Uses the default executor, unlike the list screen. The date string comes from the
        // current time in milliseconds formatted as yyyy-MM-dd.
        task.execute(Integer.valueOf(170), this.presenter.getAreaFuncionalidade(), this.presenter.getUsuarioLogado(), this.presenter.getPainelEquipe(), this.presenter.getUtilPresenter().dDateFormat(Long.valueOf(new Date().getTime()), "yyyy-MM-dd"));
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
    public void taskCompleted(Object object) {
        List<Object> out = (List<Object>) object;
        int notification = (Integer) out.get(0);
        switch (notification) {
            case 170: {
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) out.get(1);
                // When getIsReturn is false the message appears as a long toast, otherwise as a
                // dialog opened with EnumTrueFalse.FALSE's value.
                if (!treatmentObtarix.getIsReturn()) {
                    this.presenter.toast(treatmentObtarix.getMensagem(), Toast.LENGTH_LONG);
                } else {
                    this.presenter.dialog(treatmentObtarix.getMensagem(), EnumTrueFalse.FALSE.isValue());
                }

                List<PainelEquipeDetalhe> painelEquipeDetalhe = (List<PainelEquipeDetalhe>) out.get(2);
                // A non-empty list fills the adapters and hides the empty text, and an empty list
                // shows that text instead.
                if (!painelEquipeDetalhe.isEmpty()) {
                    this.presenter.adapter(painelEquipeDetalhe);
                    this.presenter.getAppCompatTextViewEmpty().setVisibility(View.GONE);
                } else {
                    this.presenter.getAppCompatTextViewEmpty().setVisibility(View.VISIBLE);
                }

                // The map stays null until onMapReady has run, and in that case the camera is left
                // untouched.
                if (this.presenter.getGoogleMap() != null) {
                    // With a known location the camera zooms to 15 on it, and without one it zooms
                    // to 10 at latitude and longitude 0.
                    if (this.presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {
                        LatLng latLong = new LatLng(this.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(),
                                this.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                        this.presenter.getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(latLong, 15));
                    } else {
                        this.presenter.getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0.00, 0.00), 10));
                    }
                }
                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] integers) {
    }

    @Override
    public void onCancelled() {
    }

    public RotaTask getTask() {
        ProgressBarAsyncNotifier notify = new ProgressBarAsyncNotifier<Object>(this, "Aguarde", "Carregando dados...");
        notify.setCancelable(false);
        return new RotaTask(notify);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_default_search_status_rl_for: {
                this.presenter.legend();
                break;
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map in the presenter so that taskCompleted can move its camera.
        this.presenter.setGoogleMap(googleMap);
    }
}
