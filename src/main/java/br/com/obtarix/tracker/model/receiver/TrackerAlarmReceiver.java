/*
 * Each alarm firing records one position locally without contacting the server. It reads the
 * session login for company and user ids. It takes the newest cached position, preferring GPS over
 * network. It writes a row with equal insert and update times and DEFAULT status.
 */
package br.com.obtarix.tracker.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.envio.model.EnumStatusEnvio;
import br.com.obtarix.login.model.SessionUser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Fired by the tracker alarm that TrackerPresenterImpl sets. Stores one Tracker row with the last
 * known position, left pending so the send tasks post it later. Without a stored login, a
 * location permission or a known position nothing is stored.
 */
public class TrackerAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Login login = SessionUser.getInstance(context).getLogin();
        if (login == null) return;

        Location location = lastLocation(context);
        if (location == null) return;

        // Local device time without a zone offset, e.g. 2000-01-31T14:05:09.
        String agora = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date());

        Tracker tracker = new Tracker();
        tracker.setAtivo(true);
        tracker.setIdEmpresa(login.getIdEmpresa());
        tracker.setIdUsuario(login.getIdUsuario());
        tracker.setLatitude(location.getLatitude());
        tracker.setLongitude(location.getLongitude());
        tracker.setPrecisao(String.valueOf(location.getAccuracy()));
        tracker.setDataInclusao(agora);
        tracker.setDataAtualizacao(agora);
        tracker.setStatus(EnumStatusEnvio.DEFAULT.getBlinkStatus());
        ObtarixApplication.getDaoSession().getTrackerDao().insert(tracker);
    }

    /**
     * Only cached fixes are read; no new fix is requested, so the stored position can be older
     * than the alarm.
     */
    private Location lastLocation(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return null;
        try {
            Location gps = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (gps != null) return gps;
            return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
