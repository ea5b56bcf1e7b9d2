/*
 * Defines the address-map presenter, which is created with a context and activity. Callers attach
 * the fragment and helpers through setters before the getters that rely on them are used.
 */
package br.com.obtarix.util.view.address.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import br.com.obtarix.db.EnderecoHunter;
import br.com.obtarix.hunter.presenter.OnAddressMap;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.address.view.AddressMapsFragment;

import com.google.android.gms.maps.model.LatLng;

/**
 * Contract for the address-map presenter. It exposes the fragment's arguments and the helpers, and
 * reverse-geocodes a point into a TreatmentObtarix result.
 */
public interface AddressPresenter {
    Context getContext();
    FragmentActivity getActivity();

    AddressMapsFragment getAddressMapsFragment();
    /**
     * Must be called before getOnAddressMap, getLatLong or getEnderecoHunter, since these read the
     * fragment's arguments.
     */
    void setClass(final AddressMapsFragment addressMapsFragment);
    OnAddressMap getOnAddressMap();
    LatLng getLatLong();
    EnderecoHunter getEnderecoHunter();

    GoogleApiHelper getGoogleApiHelper();
    void setPresenterUtil(final UtilPresenter presenterUtil);
    void setGoogleApiHelper(final GoogleApiHelper googleApiHelper);

    /**
     * Any IOException from the lookup is reported inside the returned object, not thrown.
     */
    TreatmentObtarix getGeocoder(final LatLng latLng);
}
