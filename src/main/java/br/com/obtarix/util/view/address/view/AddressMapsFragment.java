/*
 * Shows a non-cancelable dialog with a map centred on a given coordinate, and lets the user pick
 * the location under a fixed pin. newInstance stores the listener and the coordinate in the
 * arguments. onCreateView then configures the dialog, inflates the layout and runs init, load and
 * task in that order: init finds the views and asks for the map, and load builds the presenter
 * that onMapReady and onClick both read. Clicking the pin geocodes the camera's centre point and
 * hands the result to the presenter's listener. The toolbar arc view closes the dialog, and
 * onDestroyView removes the map fragment from the parent manager.
 */
package br.com.obtarix.util.view.address.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import br.com.obtarix.R;
import br.com.obtarix.hunter.presenter.OnAddressMap;
import br.com.obtarix.presenter.InitMVP;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.address.presenter.AddressPresenter;
import br.com.obtarix.util.view.address.presenter.AddressPresenterImpl;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public class AddressMapsFragment extends DialogFragment implements InitMVP, OnMapReadyCallback, View.OnClickListener
{
    // VIEW
    private View _view;
    private Dialog _dialog;
    // LAYOUT TOOLBAR
    private ArcView _arcView;
    private AnimatedTextView _animatedTextView;
    // MAP
    private SupportMapFragment _mapFragment;
    private GoogleMap googleMap;
    // LAYOUT
    private AppCompatImageView _address_maps_add_pin;
    // PRESENTER
    private AddressPresenter presenter;
    private UtilPresenterImpl presenterUtil;
    // GOOGLE API CLIENT
    private GoogleApiHelper googleApiHelper;

    /**
     * Método estático para instanciar o fragment com os argumentos
     * */
    public static AddressMapsFragment newInstance( OnAddressMap onAddressMap, LatLng latLong )
    {
        AddressMapsFragment addressMapsFragment = new AddressMapsFragment();
        final Bundle bundle = new Bundle();
            // OnAddressMap must be Parcelable to be stored here; both values travel in the
            // fragment arguments under EnumKeyExtra keys.
            bundle.putParcelable( EnumKeyExtra.LAT_LONG.getValues(), latLong );
            bundle.putParcelable( EnumKeyExtra.ON_ADDRESS_MAP.getValues(), onAddressMap );
            addressMapsFragment.setArguments(bundle);

        return addressMapsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // onDialog must run before inflation because Android only accepts requestWindowFeature
        // before content is added to the window. init needs the inflated _view, and load must
        // follow it.
        onDialog(); _view = inflater.inflate(R.layout.fragment_address_maps, container); init(); load(); task();
        return _view;
    }
    public void onDialog()
    {
        try{
            _dialog = getDialog();
            if( _dialog != null ) {
                // Back and outside touches cannot close the dialog, so the toolbar arc view in
                // onClick is the user's way out.
                _dialog.setCancelable(false);
                _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                _dialog.setCanceledOnTouchOutside(false);
            }
        }catch( NullPointerException nullPointer ){}
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void init()
    {
        // The casts rely on fragment_address_maps holding these ids with these view types.
        _address_maps_add_pin = (AppCompatImageView)_view.findViewById( R.id.activity_address_maps_add_pin );
        // MAPA
        if( getMapFragment()!=null )
            getMapFragment().getMapAsync(this);
        // LAYOUT CUSTOM TOOLBAR
        _arcView = (ArcView)_view.findViewById(R.id.app_bar_default_arc_view);
        _animatedTextView = (AnimatedTextView)_view.findViewById(R.id.app_bar_default_toolbar_title);
        _animatedTextView.setText("Endere\u00e7o");
        // EVENTOS
        _address_maps_add_pin.setOnClickListener( this );
        _arcView.setOnClickListener( this );
    }
    /**
     * Busca o SupportMapFragment no FragmentManager pai e, se não achar, no FragmentManager filho
     * */
    public SupportMapFragment getMapFragment() {
        // FragmentManager pai
        if (_mapFragment == null) {
            // The found fragment is cached in _mapFragment, so each later call and onDestroyView
            // reuse it. If neither manager holds it, this returns null, the map is never
            // requested, googleMap stays null and pin clicks are ignored.
            _mapFragment = (SupportMapFragment)
                    getFragmentManager().findFragmentById(R.id.activity_address_maps_map);
        }
        // FragmentManager filho
        if (_mapFragment == null) {
            _mapFragment = (SupportMapFragment)
                    getChildFragmentManager().findFragmentById(R.id.activity_address_maps_map);
        }
        return _mapFragment;
    }
    @Override
    public void load()
    {
        // onMapReady reads presenter.getLatLong(), so the presenter must exist before the map
        // callback arrives; load runs right after init requests the map.
        presenter = new AddressPresenterImpl( getContext(),getActivity() );
        presenter.setPresenterUtil( new UtilPresenterImpl(getContext(),getActivity()) );
        // GOOGLE API CLIENT
        presenter.setGoogleApiHelper( new GoogleApiHelper(getActivity()) );
        presenter.setClass( this );
        // LISTENER ADDRESS
        presenter.getOnAddressMap();
        // LAT LONG INSTANCE IN PRIVATE PRESENTER
        presenter.getLatLong();
    }

    @Override
    public void task() {}

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // Zoom 17 is a fixed street-level view around the coordinate supplied to newInstance.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                        presenter.getLatLong().latitude,
                        presenter.getLatLong().longitude ),
                17));
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.activity_address_maps_add_pin:
                // Before onMapReady has run there is no camera to read, so the click does nothing.
                if( googleMap == null )
                    break;
                // The camera target is the centre of the visible map, so the picked point follows
                // the user's panning rather than the starting coordinate.
                final LatLng centerPin = googleMap.getCameraPosition().target;
                // getOnAddressMap() and getLatLong() return what the presenter was given through
                // setClass(this) in load(). The geocoder blocks on the network, so it runs off the
                // UI thread and its result is handed to the listener back on it.
                new Thread(() -> {
                    final TreatmentObtarix treatment = presenter.getGeocoder(centerPin);
                    v.post(() -> presenter.getOnAddressMap().addressMap( treatment ));
                }).start();
                break;
            // The arc view in the custom toolbar acts as the close button.
            case R.id.app_bar_default_arc_view:
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroy() {
        if( _dialog != null )
            _dialog.cancel();
        super.onDestroy();
    }
    @Override
    public void onDestroyView()
    {
        try{
            // commit throws IllegalStateException once the host state has been saved; the catch
            // then skips the removal so destruction can go on.
            if (_mapFragment != null && getFragmentManager()!=null)
                getFragmentManager().beginTransaction().remove(_mapFragment).commit();
        }
        catch( java.lang.IllegalStateException ise ){}
        super.onDestroyView();
    }
}
