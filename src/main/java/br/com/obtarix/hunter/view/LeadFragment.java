/*
 * Dialog fragment that shows a map and a search box for finding leads around a location.
 * newInstance stores the location, the logged user and the functional area as arguments; load
 * builds the presenter that the map and search handlers later query for location, area, user,
 * query text and progress value. The map is requested asynchronously in init, and onMapReady
 * centers it and hands it to the presenter. A submitted query, or the refresh button once a query
 * exists, starts a background search tagged with the id 78, whose result is plotted on the map
 * through taskCompleted.
 */
package br.com.obtarix.hunter.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;

import br.com.obtarix.AppBaseDialogFragmentMap;
import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.hunter.model.HunterTask;
import br.com.obtarix.hunter.presenter.LeadPresenter;
import br.com.obtarix.hunter.presenter.LeadPresenterImpl;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/**
 * Mapa de busca de leads.
 */
public class LeadFragment extends AppBaseDialogFragmentMap implements InitMVP, OnMapReadyCallback,
        View.OnClickListener, IAsyncTaskRunner<Object>, SearchView.OnQueryTextListener {

    /**
     * Built in load; the click, search, map and result handlers all dereference it, so it must
     * exist before any of them runs.
     */
    private LeadPresenter presenter;
    /**
     * Set only in onMapReady, so it stays null until the map has finished loading.
     */
    private GoogleMap googleMap;
    private HunterTask task;

    /**
     * The three values are put into a Bundle under the EnumKeyExtra keys and attached with
     * setArguments.
     */
    public static LeadFragment newInstance(LatLng latLng, UsuarioLogado usuarioLogado,
                                           AreaFuncionalidade areaFuncionalidade) {
        LeadFragment leadFragment = new LeadFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EnumKeyExtra.LAT_LONG.getValues(), latLng);
        bundle.putParcelable(EnumKeyExtra.USUARIO_LOGADO.getValues(), usuarioLogado);
        bundle.putParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
        leadFragment.setArguments(bundle);
        return leadFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Footer slot one is hidden. Slot two opens the radius control, slot three reruns the search
     * and slot four shows the legend. Search submissions also come back to this fragment.
     */
    @Override
    public void init() {
        super.getSearchView().setVisibility(View.VISIBLE);
        super.getSearchViewLL().setVisibility(View.VISIBLE);
        super.getStatusOne().setVisibility(View.GONE);
        super.getStatusTxtOne().setVisibility(View.GONE);
        super.getStatusLegendOne().setVisibility(View.GONE);
        super.getStatusRLOne().setVisibility(View.GONE);
        super.getStatusTwo().setImageResource(R.drawable.ic_adjust_black_24dp);
        super.getStatusTxtTwo().setVisibility(View.GONE);
        super.getStatusLegendTwo().setText("Raio");
        super.getStatusRLTwo().setOnClickListener(this);
        super.getStatusThree().setImageResource(R.drawable.ic_refresh_black_24dp);
        super.getStatusTxtthree().setVisibility(View.GONE);
        super.getStatusLegendThree().setText("Atualizar");
        super.getStatusRLThree().setOnClickListener(this);
        super.getStatusFor().setImageResource(R.drawable.ic_info_green_24dp);
        super.getStatusTxtFor().setVisibility(View.GONE);
        super.getStatusLegendFor().setText("Info");
        super.getStatusRLFor().setOnClickListener(this);
        super.getSearchView().setOnQueryTextListener(this);

        // The map callback is only requested when the map fragment exists; without it, onMapReady
        // never runs and googleMap stays null.
        if (getMapFragment() != null)
            getMapFragment().getMapAsync(this);

        super.toolbar("Lead");
    }

    @Override
    public void load() {
        presenter = new LeadPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setGoogleApiHelper(new GoogleApiHelper(getActivity()));
        presenter.setClass(getLeadFragment());
        presenter.view(getMapWrapperLayout());
        presenter.getLatLong();
        presenter.getAreaFuncionalidade();
        config();
    }

    /**
     * Gives the search bar a rounded background with a 15 px corner radius, a 48 dp height and 10
     * px margins. The search area and the status area each get a layout weight of 5.
     */
    private void config() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(15);
        drawable.setColor(presenter.getPresenterUtil().getColor(R.color.bg_color));
        super.getSearchViewLL().setBackground(drawable);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // getDimension converts the 48 dp resource into pixels for the device.
        layoutParams.height = (int) presenter.getPresenterUtil().getDimension(R.dimen.dp_48);
        layoutParams.setMargins(10, 10, 10, 10);
        super.getSearchViewLL().setLayoutParams(layoutParams);
        super.getSearchViewChilden().setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        5.0F
                )
        );

        super.getStatusChilden().setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        5.0F
                )
        );

        super.getSearchView().setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
    }

    /**
     * This screen starts no work on its own; a search runs only when a query is submitted or the
     * refresh entry is tapped.
     */
    @Override
    public void task() {

    }

    /**
     * setMyLocationEnabled throws SecurityException when location permission has not been granted;
     * the catch turns that into a toast instead of a crash.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            this.googleMap = googleMap;
            this.googleMap.setMyLocationEnabled(true);
            // Zoom level 15 centers the camera on the presenter's location at roughly street
            // scale.
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(presenter.getLatLong(), 15));
            // The wrapper layout gets the map and a 59 dp offset converted into pixels by the
            // presenter.
            getMapWrapperLayout().init(googleMap, presenter.getPixelsFromDp(59f));
            presenter.googleMap(googleMap);
        } catch (SecurityException se) {
            presenter.toast(new TreatmentObtarix().isEmptyMsg(se.getMessage()), 3);
        }
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    public LeadFragment getLeadFragment() {
        return this;
    }

    /**
     * The arc view closes the dialog. Refresh reruns the last submitted query and, when none
     * exists yet, asks the user to enter one instead of starting a search.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_bar_default_arc_view:
                dismiss();
                break;
            case R.id.activity_default_search_status_rl_three:
                if (presenter.getQueryTextSubmit() != null) {
                    task = getTask();
                    // The arguments are the id 78 first, then the area, the location, the company
                    // id of the logged user, the query text and the progress value, in the same
                    // order that onQueryTextSubmit uses.
                    task.execute(
                            78, presenter.getAreaFuncionalidade(), presenter.getLatLong(),
                            presenter.getUsuarioLogado().getIdEmpresa(),
                            presenter.getQueryTextSubmit(),
                            presenter.getProgress()
                    );
                } else presenter.dialog("Informe a busca.");
                break;
            case R.id.activity_default_search_status_rl_for:
                presenter.legend();
                break;
            case R.id.activity_default_search_status_rl_two:
                presenter.seekBar();
                break;
        }
    }

    @Override
    public void taskStarting() {

    }

    /**
     * The result is expected to hold the id at index 0, a TreatmentObtarix at index 1 and the list
     * to plot at index 2.
     */
    @Override
    public void taskCompleted(Object result) {
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);

        // Only the id 78 is handled; any other id falls through and leaves the map unchanged.
        switch (taskId) {
            case 78:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // A failed status or an empty search only adds a message dialog. The list at
                // index 2 is still drawn on the map.
                if (treatmentObtarix.getIsReturn()) {
                    presenter.dialog(treatmentObtarix.getMensagem());
                }

                presenter.map((List) resultTask.get(2));
                // The keyboard is hidden after the results are plotted, so the map is no longer
                // covered by it.
                presenter.hideKeyBoard();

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
     * The progress dialog can't be cancelled, so it stays up until the search finishes.
     */
    public HunterTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                this, "Dados", "Carregando..."
        );
        progressBarAsyncNotifier.setCancelable(false);
        return new HunterTask(progressBarAsyncNotifier);
    }

    /**
     * The query is saved on the presenter first, so the refresh entry can repeat it later, and the
     * search then starts at once.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        presenter.setQueryTextSubmit(s);
        task = getTask();
        task.execute(
                78, presenter.getAreaFuncionalidade(), presenter.getLatLong(),
                presenter.getUsuarioLogado().getIdEmpresa(),
                presenter.getQueryTextSubmit(),
                presenter.getProgress()
        );
        // Returning false leaves the SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Typing alone starts no search; only a submit triggers one.
        return false;
    }
}
