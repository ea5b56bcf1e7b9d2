/*
 * Shows a dialog with a client's name and address and a map, and lets the user register a check-in
 * or check-out at that client's position. newInstance packs the coordinates presenter, the return
 * callback, the area, the client and the flow type into the arguments. onCreateView then runs
 * onDialog, inflates the layout once, and calls init, load and task in that order, so views are
 * bound before the DialogFragmentPresenter is built from the arguments, and that presenter exists
 * before task reads from it. The map arrives later in onMapReady, which marks the client's spot,
 * while a tap on the check view runs onDistanceTo and distanceTo, which report through the
 * OnReturnCoordenadas callback or the presenter; camera results come back through
 * onActivityResult, run as a CheckDialogTask and end in taskCompleted.
 */
package br.com.obtarix.check;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import br.com.obtarix.R;
import br.com.obtarix.check.model.CheckDialogTask;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenterImpl;
import br.com.obtarix.check.presenter.DialogFragmentPresenter;
import br.com.obtarix.check.presenter.DialogFragmentPresenterImpl;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.presenter.SavePhotoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.gps.presenter.GPSProviderPresenterImpl;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenterImpl;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class CheckDialogFragment extends DialogFragment implements InitMVP, OnMapReadyCallback, View.OnClickListener, IAsyncTaskRunner<Object>, GoogleMap.OnInfoWindowClickListener {

    /**
     * Every object goes into a Bundle, so each must be Parcelable. typeFlow is unboxed by putInt,
     * so passing null throws NullPointerException. The presenter built in load reads all of these
     * back through getArguments.
     */
    public static CheckDialogFragment newInstance(CoordenadasPresenterImpl presenter, OnReturnCoordenadas onReturn, AreaFuncionalidade areaFuncionalidade, Cliente cliente, Integer typeFlow) {
        CheckDialogFragment fragment = new CheckDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(EnumKeyExtra.COORDENADAS_PRESENTER.getValues(), presenter);
        bundle.putParcelable(EnumKeyExtra.ON_RETURN.getValues(), onReturn);
        bundle.putParcelable(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), areaFuncionalidade);
        bundle.putParcelable(EnumKeyExtra.CLIENTE.getValues(), cliente);
        bundle.putInt(EnumKeyExtra.INTEGER.getValues(), typeFlow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @SuppressWarnings("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // An IllegalArgumentException from inflation or from init, load or task is caught: the map
        // fragment is torn down through onDestroyView and null is returned, leaving the dialog
        // without a content view.
        try {
            onDialog();
            // The layout is inflated only when no root view is held yet; a kept view is reused on
            // a later onCreateView.
            if (getRootView() == null) {
                setRootView(inflater.inflate(R.layout.layout_check_in_out_point, container, false));
            }
            init();
            load();
            task();
            return getRootView();
        } catch (IllegalArgumentException e) {
            onDestroyView();
            return null;
        }
    }

    private View _rootView;

    private void setRootView(View _rootView) {
        this._rootView = _rootView;
    }

    public View getRootView() {
        return _rootView;
    }

    /**
     * Text views bound in init and filled by endereco; _position is also the check button and
     * _animatedTextView the toolbar title.
     */
    private AppCompatTextView _app_compat_text_view_nome_txt;
    private AppCompatTextView _app_compat_text_view_nome;
    private AppCompatTextView _app_compat_text_view_logradouro;
    private AppCompatTextView _app_compat_text_view_numero;
    private AppCompatTextView _app_compat_text_view_bairro;
    private AppCompatTextView _app_compat_text_view_cidade;
    private TextView _position;
    private AnimatedTextView _animatedTextView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void init() {
        // init depends on setRootView having run first, since every lookup goes through
        // getRootView.
        _app_compat_text_view_nome_txt = (AppCompatTextView) getRootView().findViewById(R.id.item_info_end_app_compat_text_view_nome_txt);
        _app_compat_text_view_nome = (AppCompatTextView) getRootView().findViewById(R.id.item_info_end_app_compat_text_view_nome);
        _app_compat_text_view_logradouro = (AppCompatTextView) getRootView().findViewById(R.id.item_info_end_app_compat_text_view_logradouro);
        _app_compat_text_view_numero = (AppCompatTextView) getRootView().findViewById(R.id.item_info_end_app_compat_text_view_numero);
        _app_compat_text_view_bairro = (AppCompatTextView) getRootView().findViewById(R.id.item_info_end_app_compat_text_view_bairro);
        _app_compat_text_view_cidade = (AppCompatTextView) getRootView().findViewById(R.id.item_info_end_app_compat_text_view_cidade);
        _position = (TextView) getRootView().findViewById(R.id.layout_check_in_out_point_check_point);
        _animatedTextView = (AnimatedTextView) getRootView().findViewById(R.id.app_bar_default_toolbar_title);
        // The map fragment is looked up in the parent fragment manager first, then in the child
        // manager. When neither holds it, no map is requested, onMapReady never runs and googleMap
        // stays null for distanceTo.
        SupportMapFragment supportMapFragment = (SupportMapFragment) getFragmentManager().findFragmentById(R.id.layout_check_in_out_point);
        if (supportMapFragment == null) {
            supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.layout_check_in_out_point);
        }
        if (supportMapFragment != null) {
            setMapFragment(supportMapFragment);
        }
        if (getMapFragment() != null) {
            // onMapReady reads presenter, which load creates right after init returns in
            // onCreateView.
            getMapFragment().getMapAsync(this);
        }
        ArcView _arcView = (ArcView) getRootView().findViewById(R.id.app_bar_default_arc_view);
        // Both clicks route through onClick by view id: the arc view closes the dialog and the
        // check view starts onDistanceTo.
        _arcView.setOnClickListener(this);
        _position.setOnClickListener(this);
    }

    private SupportMapFragment mapFragment;

    private void setMapFragment(SupportMapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    public SupportMapFragment getMapFragment() {
        return mapFragment;
    }

    private DialogFragmentPresenter presenter;

    @Override
    public void load() {
        // Built from this fragment's arguments; task and every later handler read the client, flow
        // type, login and coordinates presenter through it.
        presenter = new DialogFragmentPresenterImpl(getActivity(), getArguments());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterCam(new CameraPresenterImpl(getContext(), getActivity()));
        presenter.setPresenterSavePhoto(new SavePhotoPresenterImpl());
        presenter.setClass(this);
        presenter.view(_position);
    }

    @Override
    public void task() {
        // Title, button text and address are filled only when isArguments holds; otherwise the
        // views keep their layout text.
        if (presenter.isArguments()) {
            presenter.getAreaFuncionalidade();
            // Example: a flow type equal to EnumTypeCheck.CHECK_IN's type gives "Check-in" on the
            // button and "CHECK-IN" in the toolbar; any other value gives "Check-out" and
            // "CHECK-OUT".
            String name = presenter.getTypeFlow().equals(EnumTypeCheck.CHECK_IN.getType()) ?
                    "Check-in" : "Check-out";
            _position.setText(name);
            _animatedTextView.setText(name.toUpperCase());
            endereco();
        }
    }

    private void endereco() {
        _app_compat_text_view_nome_txt.setText(R.string.check_dialog_fragment_nome_fantasia);
        _app_compat_text_view_nome.setText(presenter.getCliente().getNome());
        // The label and value start as the nome_fantasia string and getNome, and are replaced by
        // the razao_social string and getRazaoSocial only when that value is non-null and
        // non-empty.
        if (presenter.getCliente().getRazaoSocial() != null && !presenter.getCliente().getRazaoSocial().isEmpty()) {
            _app_compat_text_view_nome_txt.setText(R.string.check_dialog_fragment_razao_social);
            _app_compat_text_view_nome.setText(presenter.getCliente().getRazaoSocial());
        }
        _app_compat_text_view_logradouro.setText(presenter.getCliente().getLogradouro());
        _app_compat_text_view_numero.setText(presenter.getCliente().getNumero());
        // A null or empty bairro or cidade shows the default_hifen string instead, so those rows
        // are never blank.
        _app_compat_text_view_bairro.setText(presenter.getCliente().getBairro() != null &&
                !presenter.getCliente().getBairro().isEmpty() ? presenter.getCliente().getBairro() : getString(R.string.default_hifen));
        _app_compat_text_view_cidade.setText(presenter.getCliente().getCidade() != null &&
                !presenter.getCliente().getCidade().isEmpty() ? presenter.getCliente().getCidade() : getString(R.string.default_hifen));
        // The check view gets a drawable from the util presenter with a transparent color and the
        // login's primary color, with 5.0f as the last argument.
        _position.setBackground(presenter.getPresenterUtil().gradientDrawable(Color.TRANSPARENT,
                presenter.getLogin().primary(), 5.0f));
    }

    /**
     * Captured by onDialog and canceled in onDestroy.
     */
    private Dialog _dialog;

    @Override
    public void onDestroy() {
        if (_dialog != null) {
            _dialog.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        try {
            // The map fragment is removed from the parent manager when one is attached, else from
            // the child manager. An IllegalStateException from the commit, such as one made after
            // state was saved, is swallowed so super.onDestroyView always runs.
            if (getMapFragment() != null) {
                if (getFragmentManager() != null) {
                    getFragmentManager().beginTransaction().remove(getMapFragment()).commit();
                } else {
                    getChildFragmentManager().beginTransaction().remove(getMapFragment()).commit();
                }
            }
        } catch (IllegalStateException e) {
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Runs first in onCreateView, because requestWindowFeature must come before content is added.
     * With cancel off for back and outside touches, the arc view is the way to close the dialog.
     */
    public void onDialog() {
        try {
            _dialog = getDialog();
            if (_dialog != null) {
                _dialog.setCancelable(false);
                _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                _dialog.setCanceledOnTouchOutside(false);
            }
        } catch (NullPointerException e) {
        }
    }

    private GoogleMap googleMap;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept so distanceTo can pass it to getDistanceTo.
        this.googleMap = googleMap;
        // Checks run in order: GPS, then automatic time, then a location flagged by NLocation. The
        // first failing check shows a dialog, and if the first two pass but no location exists,
        // nothing is drawn.
        if (!presenter.getPresenterUtil().isGPS()) {
            presenter.dialog("GPS", getString(R.string.check_dialog_fragment_habilite_o_gps_antes_de_continuar));
        } else if (!presenter.isTimeAutomatic()) {
            presenter.dialog(getString(R.string.check_dialog_fragment_data_hora), getString(R.string.check_dialog_fragment_configure_a_data_e_hora_do_sistema));
        } else if (presenter.getCoordenadasPresenter() != null &&
                presenter.getCoordenadasPresenter().getGoogleApiHelper().getNLocation() != null &&
                presenter.getCoordenadasPresenter().getGoogleApiHelper().getNLocation().getIsLocation()) {
            // The marker sits on the client's stored latitude and longitude and is anchored at its
            // center.
            final LatLng latLng = new LatLng(presenter.getCliente().getLatitude(),
                    presenter.getCliente().getLongitude());
            final MarkerOptions mMarkerOptions = new MarkerOptions();
            mMarkerOptions.position(latLng);
            mMarkerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            mMarkerOptions.anchor(0.5f, 0.5f);
            // Circle radius is in meters, so 100 draws a ring 100 m around the client.
            CircleOptions mOptions = new CircleOptions()
                    .center(latLng)
                    .radius(100)
                    .strokeColor(0x110000FF)
                    .strokeWidth(1)
                    .fillColor(0x110000FF);
            googleMap.addCircle(mOptions);
            // Any earlier marker is removed first, so repeated map callbacks leave a single client
            // marker.
            if (mCurrentPosition != null) {
                mCurrentPosition.remove();
            }
            mCurrentPosition = googleMap.addMarker(mMarkerOptions);
            googleMap.setOnInfoWindowClickListener(this);
            // The camera animates to the client at zoom 12.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(12)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    private Marker mCurrentPosition = null;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_bar_default_arc_view:
                dismiss();
                break;
            case R.id.layout_check_in_out_point_check_point:
                onDistanceTo();
                break;
        }
    }

    /**
     * Counts failed location attempts across onDistanceTo and distanceTo; on reaching 3 it lowers
     * the request priority and returns to 0.
     */
    private int priorityAccuracy;

    /**
     * Runs the same GPS and time checks as onMapReady, then needs a connected API client before
     * measuring or asking for a photo.
     */
    private void onDistanceTo() {
        if (!presenter.getPresenterUtil().isGPS()) {
            presenter.dialog("GPS", getString(R.string.check_dialog_fragment_habilite_o_gps_antes_de_continuar));
        } else if (!presenter.isTimeAutomatic()) {
            presenter.dialog(getString(R.string.check_dialog_fragment_data_e_hora), getString(R.string.check_dialog_fragment_configure_a_data_e_hora_do_sistema));
        } else if (!presenter.getCoordenadasPresenter().getGoogleApiHelper().isConnected()) {
            // The client is disconnected and reconnected, and getConnectionResult is read right
            // after connect returns.
            presenter.getCoordenadasPresenter().getGoogleApiHelper().disconnect();
            presenter.getCoordenadasPresenter().getGoogleApiHelper().connect();
            if (presenter.getCoordenadasPresenter().getGoogleApiHelper().getConnectionResult() != null) {
                // Only error codes 2, 8 and 9 switch to the device GPS provider; any other code
                // ends the tap with no action.
                switch (presenter.getCoordenadasPresenter().getGoogleApiHelper().getConnectionResult().getErrorCode()) {
                    case 2:
                    case 8:
                    case 9:
                        // fall back to the device GPS provider when the API client cannot connect
                        presenter.getCoordenadasPresenter().getGoogleApiHelper().setGPSProvider(new GPSProviderPresenterImpl(getContext()));
                        presenter.getCoordenadasPresenter().getGoogleApiHelper().getGPSProvider().manager();
                        presenter.getCoordenadasPresenter().getGoogleApiHelper().setLocation(presenter.getCoordenadasPresenter().getGoogleApiHelper().getGPSProvider().getLocation());
                        // With both the image rule and the image indicator true, a photo dialog
                        // opens first; otherwise the distance is measured at once. The connected
                        // branch below makes the same choice.
                        if (presenter.getCoordenadasPresenter().getIsRegraImagemCheckInOut()) {
                            if (presenter.getCoordenadasPresenter().getIsImagemFuncionalidadeIndicador()) {
                                presenter.dialogFoto(null);
                            } else {
                                distanceTo();
                            }
                        } else {
                            distanceTo();
                        }
                        break;
                }
            } else {
                // after three failed attempts, lower the location request priority
                priorityAccuracy++;
                if (priorityAccuracy == 3) {
                    if (presenter.getCoordenadasPresenter().getGoogleApiHelper().getLocationRequest() != null) {
                        presenter.getCoordenadasPresenter().getGoogleApiHelper().getLocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                    }
                    priorityAccuracy = 0;
                }
            }
        } else {
            if (presenter.getCoordenadasPresenter().getIsRegraImagemCheckInOut()) {
                if (presenter.getCoordenadasPresenter().getIsImagemFuncionalidadeIndicador()) {
                    presenter.dialogFoto(null);
                } else {
                    distanceTo();
                }
            } else {
                distanceTo();
            }
        }
    }

    private void distanceTo() {
        // Measures the current position against the client using the map kept in onMapReady.
        DistanceTo distanceTo = presenter.getCoordenadasPresenter().getDistanceTo(googleMap);
        if (distanceTo.isLocation()) {
            // An adherent position is saved as a success. A non-adherent one is also saved as a
            // success when the NAO_MOSTRAR_BOTAO_FORA_ROTA rule holds; otherwise it goes to
            // localeOff.
            if (distanceTo.isAdherence()) {
                distanceTo.setMessage(presenter.getDescriptionSucesso(getString(R.string.check_dialog_fragment_realizado_com_sucesso)));
                presenter.getOnReturnCoordenadas().onSave(distanceTo);
            } else {
                if (presenter.isRegra(EnumTipoRegra.NAO_MOSTRAR_BOTAO_FORA_ROTA)) {
                    distanceTo.setMessage(presenter.getDescriptionSucesso(getString(R.string.check_dialog_fragment_realizado_com_sucesso)));
                    presenter.getOnReturnCoordenadas().onSave(distanceTo);
                } else {
                    presenter.localeOff(distanceTo);
                }
            }
            // Any usable location resets the failure counter, so only consecutive misses lower the
            // priority.
            priorityAccuracy = 0;
        } else {
            // With no location the user is asked to retry, and the third such miss in a row lowers
            // the request priority as in onDistanceTo.
            presenter.dialog("GPS", getString(R.string.check_dialog_fragment_ops_prioridade_alta_precisao_esta_em_area_de_sombra_tente_novamente));
            priorityAccuracy++;
            if (priorityAccuracy == 3) {
                if (presenter.getCoordenadasPresenter().getGoogleApiHelper().getLocationRequest() != null) {
                    presenter.getCoordenadasPresenter().getGoogleApiHelper().getLocationRequest().setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                }
                priorityAccuracy = 0;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void taskStarting() {
    }

    /**
     * The result is a list holding the task id at index 0 and a TreatmentObtarix at index 1. Ids
     * other than 14 and 352 are ignored.
     */
    @Override
    public void taskCompleted(Object result) {
        // Task 14 is the one onActivityResult starts. On task 14 a false getIsReturn passes the
        // object as bytes to the photo dialog, and a true one shows the message in a toast with 6
        // as its second argument. On task 352 a false getIsReturn retries onDistanceTo, and a true
        // one shows an alert of the form "[Cod - message]".
        List<Object> resultTask = (List<Object>) result;
        Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            case 14:
                TreatmentObtarix treatmentObtarixF = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixF.getIsReturn()) {
                    presenter.dialogFoto((byte[]) treatmentObtarixF.getObject());
                } else {
                    presenter.toast(treatmentObtarixF.getMensagem(), 6);
                }
                break;
            case 352:
                TreatmentObtarix treatmentObtarixI = (TreatmentObtarix) resultTask.get(1);
                if (!treatmentObtarixI.getIsReturn()) {
                    onDistanceTo();
                } else {
                    presenter.dialog("Alerta!", "[Cod - " + treatmentObtarixI.getMensagem() + "]");
                }
                break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer[] values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Each call builds a new task whose progress notifier has this fragment as runner, so results
     * return to taskCompleted. The notifier cannot be canceled, and the literal titles are used
     * only when the fragment has no activity.
     */
    public CheckDialogTask getTask() {
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                this,
                getActivity() != null ? getActivity().getString(R.string.check_dialog_fragment_aguarde) : "Aguarde",
                getActivity() != null ? getActivity().getString(R.string.check_dialog_fragment_carregando) : "Carregando...");
        progressBarAsyncNotifier.setCancelable(false);
        return new CheckDialogTask(progressBarAsyncNotifier);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled. A camera result runs task 14 with the camera presenter and
        // the returned intent. A permission result starts the camera with the
        // ABRIR_CAMERA_FRAGMENT code, so its result comes back through the first branch.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue()) {
                CheckDialogTask checkDialogTask = getTask();
                checkDialogTask.execute(14, presenter.getCameraPresenter(), data);
            } else if (requestCode == EnumRequestCode.PERMISSION_CAMERA_FRAGMENT.getValue()) {
                presenter.getCameraPresenter().startResult(EnumRequestCode.ABRIR_CAMERA_FRAGMENT.getValue());
            }
        }
    }

}
