/*
 * The constructor calls connect(), which registers this object as listener on each enabled GPS or
 * network provider, on the main looper, and seeds the stored location from each provider's last
 * known one. Every later location, from the providers or from setLocation(), passes through
 * better(), so getNLocation(), getLatLong() and the listener callbacks all read the same single
 * Location field. disconnect() removes the updates, and connect() may be called again to restart
 * them.
 */
package br.com.obtarix.util.gps.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import br.com.obtarix.util.gps.model.NLocation;
import br.com.obtarix.util.permission.AccessPermissionPresenter;
import br.com.obtarix.util.permission.AccessPermissionPresenterImpl;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

/**
 * Device location for the screens: connect() starts location updates from the GPS and network
 * providers, getNLocation() gives the best fix so far. A ConnectionListener hears the updates.
 */
public class GoogleApiHelper implements LocationListener {

    private static final long MIN_TIME_MS = 5000L;
    /**
     * Zero distance means updates are gated by the interval alone, not by movement.
     */
    private static final float MIN_DISTANCE_M = 0f;

    private final Context context;
    private final AccessPermissionPresenter accessPermissionPresenter;
    private ConnectionListener listener;
    private Location location;
    private boolean connected;
    private ConnectionResult connectionResult;
    private GPSProviderPresenterImpl gpsProvider;
    /** Interval and priority of the updates; callers may change the priority before connect(). */
    private final LocationRequest locationRequest = LocationRequest.create()
            .setInterval(MIN_TIME_MS).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

    public GoogleApiHelper(Context context) {
        this.context = context;
        this.accessPermissionPresenter = context == null ? null : new AccessPermissionPresenterImpl(context);
        // This runs before any listener can be set. A successful connect therefore reaches a
        // listener only through the replay in setListener(), and a failed one is not replayed.
        connect();
    }

    public void setListener(ConnectionListener listener) {
        this.listener = listener;
        // A late listener gets the same two calls connect() would have made, with a null bundle.
        if (listener != null && connected) {
            listener.onConnected(null);
            listener.onResultCallback(location != null);
        }
    }

    public AccessPermissionPresenter getAccessPermissionPresenter() {
        return accessPermissionPresenter;
    }

    /**
     * Either fine or coarse permission is enough here, while UtilPresenterImpl.isPermission()
     * requires fine.
     */
    private boolean isPermission() {
        return context != null
                && (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    private LocationManager locationManager() {
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void connect() {
        LocationManager lm = locationManager();
        if (lm == null || !isPermission()) {
            connected = false;
            // The same API_UNAVAILABLE result stands for a missing LocationManager and for missing
            // permission.
            connectionResult = new ConnectionResult(ConnectionResult.API_UNAVAILABLE);
            if (listener != null) {
                listener.onConnectionFailed(connectionResult);
            }
            return;
        }
        connectionResult = null;
        // GPS is asked first, then network. A provider disabled now is skipped and not registered
        // later, since onProviderEnabled does nothing; only another connect() picks it up.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (lm.isProviderEnabled(provider)) {
                    // Only the interval of locationRequest is read here; callbacks arrive on the
                    // main thread.
                    lm.requestLocationUpdates(provider, locationRequest.getInterval(), MIN_DISTANCE_M, this, Looper.getMainLooper());
                    better(lm.getLastKnownLocation(provider));
                }
            } catch (RuntimeException ignored) {
                // provider not present on this device
            }
        }
        // connected turns true even when no provider was enabled. location may then still be null,
        // which onResultCallback(false) reports.
        connected = true;
        if (listener != null) {
            listener.onConnected(null);
            listener.onResultCallback(location != null);
        }
    }

    public void disconnect() {
        LocationManager lm = locationManager();
        if (lm != null) {
            lm.removeUpdates(this);
        }
        if (connected && listener != null) {
            // Listeners hear a suspension only when updates were running.
            listener.onConnectionSuspended(0);
        }
        connected = false;
    }

    private void better(Location candidate) {
        if (candidate == null) {
            return;
        }
        // A candidate wins if it is at least as recent or has a smaller accuracy radius. Take a
        // stored location at time 1000 and 10 m: one at 1200 and 50 m replaces it, one at 900 and
        // 5 m replaces it too, and one at 900 and 20 m is dropped.
        if (location == null || candidate.getTime() >= location.getTime()
                || candidate.getAccuracy() < location.getAccuracy()) {
            location = candidate;
        }
    }

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Why the last connect() failed; null after a successful one. */
    public ConnectionResult getConnectionResult() {
        return connectionResult;
    }

    public GPSProviderPresenterImpl getGPSProvider() {
        return gpsProvider;
    }

    public void setGPSProvider(GPSProviderPresenterImpl gpsProvider) {
        this.gpsProvider = gpsProvider;
    }

    public void setLocation(Location location) {
        // Goes through better(), so a location both older and less accurate than the stored one is
        // ignored.
        better(location);
    }

    /** The last fix, or isLocation false with a message when there is none. */
    public NLocation getNLocation() {
        if (location == null) {
            // The text tells missing permission apart from a missing location, using the same
            // permission test as connect().
            String mensagem = isPermission()
                    ? "Localização não encontrada. Verifique se o GPS está ligado."
                    : "Permissão de localização não concedida.";
            return new NLocation(false, null, mensagem);
        }
        return new NLocation(true, location, "");
    }

    /**
     * The latest fix as LatLng: the last update or, with none yet, the providers' last known fix
     * (connect() again asks the providers enabled now); null only when the device has none.
     */
    public LatLng getLatLong() {
        if (location == null) {
            // This connect() may call the listener again, with onConnected and onResultCallback or
            // with onConnectionFailed.
            connect();
        }
        return location == null ? null : new LatLng(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onLocationChanged(Location location) {
        better(location);
        // The listener gets the raw update even when better() kept the stored location.
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * As called by this class, onConnected always gets a null bundle and onConnectionSuspended
     * always gets 0.
     */
    public interface ConnectionListener {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int i);

        void onConnectionFailed(ConnectionResult connectionResult);

        void onResultCallback(boolean isLocation);

        void onLocationChanged(Location location);
    }
}
