/*
 * Implements AddressPresenter. It is built with a context and activity, then wired with setClass,
 * setPresenterUtil and setGoogleApiHelper. The argument getters read Parcelables from the
 * fragment's arguments on first use and keep them in fields. getGeocoder reverse-geocodes a point
 * into an AddreessMap wrapped in a TreatmentObtarix. It fills in the device location from
 * GoogleApiHelper, and on an IOException it marks the result through isReturn and the message.
 */
package br.com.obtarix.util.view.address.presenter;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import androidx.fragment.app.FragmentActivity;

import br.com.obtarix.db.EnderecoHunter;
import br.com.obtarix.hunter.presenter.OnAddressMap;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.address.AddreessMap;
import br.com.obtarix.util.view.address.view.AddressMapsFragment;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddressPresenterImpl implements AddressPresenter {

    private Context _context;
    private FragmentActivity _activity;
    private AddressMapsFragment addressMapsFragment;
    private OnAddressMap onAddressMap;
    private LatLng latLng;
    private EnderecoHunter enderecoHunter;
    private UtilPresenter presenterUtil;

    private GoogleApiHelper googleApiHelper;

    public AddressPresenterImpl(final Context context, FragmentActivity activity) {
         this._context = context;
         this._activity = activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public FragmentActivity getActivity() {
        return this._activity;
    }

    @Override
    public void setClass(final AddressMapsFragment addressMapsFragment) {
         this.addressMapsFragment = addressMapsFragment;
    }

    @Override
    public void setPresenterUtil(final UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setGoogleApiHelper(final GoogleApiHelper googleApiHelper) {
         this.googleApiHelper = googleApiHelper;
    }

    @Override
    public AddressMapsFragment getAddressMapsFragment() {
        return this.addressMapsFragment;
    }

    @Override
    public OnAddressMap getOnAddressMap() {
        // A non-null value is cached after the first read. A null result is not cached, so the
        // arguments are read again on the next call. getAddressMapsFragment must already be set,
        // or this throws.
        if(this.onAddressMap == null && getAddressMapsFragment().getArguments() != null) {
            this.onAddressMap = getAddressMapsFragment().getArguments().getParcelable(EnumKeyExtra.ON_ADDRESS_MAP.getValues());
        }
        return this.onAddressMap;
    }

    @Override
    public LatLng getLatLong() {
        if(latLng == null && getAddressMapsFragment().getArguments() != null) {
            latLng = getAddressMapsFragment().getArguments().getParcelable(EnumKeyExtra.LAT_LONG.getValues());
        }
        return latLng;
    }

    @Override
    public EnderecoHunter getEnderecoHunter() {
        if(enderecoHunter == null && getAddressMapsFragment().getArguments() != null) {
            enderecoHunter = getAddressMapsFragment().getArguments().getParcelable(EnumKeyExtra.ENDERECO_HUNTER.getValues());
        }
        return enderecoHunter;
    }

    @Override
    public TreatmentObtarix getGeocoder(final LatLng latLng) {
        final TreatmentObtarix treatment = new TreatmentObtarix();
        List<Address> addresses;
        Geocoder geocoder;

        try {
            // The default locale makes the returned place names follow the device language.
            geocoder = new Geocoder(getContext(), Locale.getDefault());
            // Asks for at most one result. The lookup runs synchronously and can throw IOException
            // when the service is unreachable.
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);

            if(addresses != null && !addresses.isEmpty()) {
                final Address address = addresses.get(0);

                AddreessMap addreessMap = new AddreessMap();
                addreessMap.setAtivo(true);
                addreessMap.setAddress(address.getAddressLine(0));
                // No local Cidade or Estado is resolved here, so getCidadeTag and getEstadoTag
                // would search for IdCodigo 0.
                addreessMap.setIdCity(0);
                addreessMap.setIdState(0);
                addreessMap.setAdminArea(address.getAdminArea());
                addreessMap.setThoroughfare(address.getThoroughfare());

                // The city is taken from locality, then sub-admin area, then sub-locality. If all
                // three are null the city stays null.
                if(address.getLocality() != null) {
                    addreessMap.setCity(address.getLocality());
                } else if(address.getSubAdminArea() != null) {
                    addreessMap.setCity(address.getSubAdminArea());
                } else if(address.getSubLocality() != null) {
                    addreessMap.setCity(address.getSubLocality());
                }

                addreessMap.setSubLocality(address.getSubLocality());
                addreessMap.setState(address.getAdminArea());
                addreessMap.setCountry(address.getCountryName());
                addreessMap.setPostalCode(address.getPostalCode());
                addreessMap.setKnownName(address.getFeatureName());
                addreessMap.setLatLng(latLng);
                addreessMap.setFragment(getAddressMapsFragment());

                // Requires setGoogleApiHelper to have been called. Without a known location, (0.0,
                // 0.0) stands for an unknown device position.
                if(getGoogleApiHelper().getNLocation().getIsLocation() == true) {
                    double lat = getGoogleApiHelper().getNLocation().getLocation().getLatitude();
                    double lng = getGoogleApiHelper().getNLocation().getLocation().getLongitude();

                    addreessMap.setMyLocation(new LatLng(lat, lng));
                } else {
                    addreessMap.setMyLocation(new LatLng(0.0, 0.0));
                }

                treatment.setObject(addreessMap);
                treatment.setMensagem("");
                // A false isReturn with an empty message means success.
                treatment.setIsReturn(false);
            } else {
                // No address found still counts as a normal result: an inactive map with empty
                // strings that keeps the requested point, with isReturn false.
                final LatLng lng = new LatLng(0.0, 0.0);
                AddressMapsFragment addressMapsFragment = getAddressMapsFragment();
                AddreessMap addreessMap = new AddreessMap(false, lng, 0, 0, "", "", "", "", "", "", "", "", "", latLng, addressMapsFragment);
                treatment.setObject(addreessMap);
                treatment.setIsReturn(false);
                treatment.setMensagem("");
            }
        } catch (IOException exception) {
            final LatLng lng = new LatLng(0.0, 0.0);
            AddressMapsFragment addressMapsFragment = getAddressMapsFragment();
            AddreessMap addreessMap = new AddreessMap(false, lng, 0, 0, "", "", "", "", "", "", "", "", "", latLng, addressMapsFragment);
            treatment.setObject(addreessMap);
            // Only here is isReturn true, with the exception message passed on. Other exception
            // types are not caught and reach the caller.
            treatment.setIsReturn(true);
            treatment.setMensagem(exception.getMessage());
        }

        return treatment;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return this.googleApiHelper;
    }
}
