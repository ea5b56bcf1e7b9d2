package br.com.obtarix.util.gps.presenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Location straight from the device GPS provider, used when GoogleApiHelper cannot connect.
 */
public class GPSProviderPresenterImpl {

    private final Context context;
    private Location location;

    public GPSProviderPresenterImpl(Context context) {
        this.context = context;
    }

    /** Reads the last known fix of the GPS provider (then of the network provider). */
    @SuppressLint("MissingPermission")
    public void manager() {
        if (context == null || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return;
        }
        try {
            location = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (RuntimeException ignored) {
            // provider not present on this device
        }
    }

    public Location getLocation() {
        return location;
    }
}
