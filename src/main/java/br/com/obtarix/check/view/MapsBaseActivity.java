/*
 * Opens a full-screen Google MapView built in code, reads two LatLng extras from the starting
 * Intent and, once the map is ready, puts a red marker on the second point and, when the first is
 * present, an azure marker on the first. Each activity lifecycle callback is forwarded to the
 * MapView, which the Maps SDK needs in order to render and release the map. onCreate must run
 * first because it creates the view that every later callback uses.
 */
package br.com.obtarix.check.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import br.com.obtarix.util.enums.EnumKeyExtra;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Shows the device position (LAT_LONG_ONE, may be absent) and a place (LAT_LONG_TWO) on a map.
 */
public class MapsBaseActivity extends AppCompatActivity implements OnMapReadyCallback {

    private MapView mapView;
    private LatLng latLngOne;
    private LatLng latLngTwo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Either extra can be missing; getParcelableExtra then gives null, and onMapReady handles
        // each case.
        latLngOne = getIntent().getParcelableExtra(EnumKeyExtra.LAT_LONG_ONE.getValues());
        latLngTwo = getIntent().getParcelableExtra(EnumKeyExtra.LAT_LONG_TWO.getValues());
        mapView = new MapView(this);
        setContentView(mapView);
        // The saved state is passed on so the map can restore itself; getMapAsync later calls
        // onMapReady on this activity.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    public LatLng getLatLngOne() {
        return latLngOne;
    }

    public LatLng getLatLngTwo() {
        return latLngTwo;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Without the place there is nothing to draw, so no marker is added and the camera stays
        // where the map starts.
        if (latLngTwo == null) {
            return;
        }
        googleMap.addMarker(new MarkerOptions().position(latLngTwo)
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        if (latLngOne != null) {
            googleMap.addMarker(new MarkerOptions().position(latLngOne)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            // The bounds hold both points, and the 100 px padding keeps both markers away from the
            // screen edge.
            LatLngBounds bounds = new LatLngBounds.Builder().include(latLngOne).include(latLngTwo).build();
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } else {
            // Only the place is known, so the camera centers on it at zoom 15.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngTwo, 15));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // The teardown callbacks notify the map before the activity's own, while the start-up
        // callbacks call super first.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }
}
