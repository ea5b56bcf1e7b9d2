package br.com.obtarix.pesquisa;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.check.CheckDialogFragment;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.visit.view.LocalPesquisaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Field-visit steps as the user takes them, on top of the start path: the home tile of the visits,
 * the day's clients, the check dialog. The sample client "Mercado Bom Preço" is at -23.5631,
 * -46.6544.
 */
public final class VisitPath {

    public static final String CLIENTE = "Mercado Bom Preço";
    public static final double LATITUDE = -23.5631;
    public static final double LONGITUDE = -46.6544;

    private VisitPath() {
    }

    /** The device's GPS reports a fix at the point (fed through Android's LocationManager). */
    public static void gps(double latitude, double longitude) {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
    }

    /** Main screen → home tile "Pesquisa no PDV" → the list of the day's clients. */
    public static LocalPesquisaActivity openVisits(BottomNavigationActivity main) {
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        layout(grid);
        View tile = StartPath.findText(grid, "Pesquisa no PDV");
        assertNotNull(StartPath.texts(grid).toString(), tile);
        while (tile.getParent() != grid) tile = (View) tile.getParent();
        tile.performClick();
        Intent intent = StartPath.waitForStart(main, LocalPesquisaActivity.class);
        final LocalPesquisaActivity local = StartPath.start(LocalPesquisaActivity.class, intent);
        StartPath.waitFor(() -> local.getRecyclerView().getAdapter() != null
                && local.getRecyclerView().getAdapter().getItemCount() > 0, "clients of the day");
        return local;
    }

    /** Taps the client's card in the list of the day: check-in starts. */
    public static void tapClient(LocalPesquisaActivity local, String nome) {
        RecyclerView list = local.getRecyclerView();
        StartPath.waitFor(() -> {
            layout(list);
            return StartPath.findText(list, nome) != null;
        }, "client " + nome + " in the list of the day");
        View row = StartPath.findText(list, nome);
        while (row.getParent() != list) row = (View) row.getParent();
        View card = row.findViewById(br.com.obtarix.R.id._status_card_view_ll);
        (card != null ? card : row).performClick();
        StartPath.idle();
    }

    /** Waits for the check dialog and taps its check-in/out button. */
    public static CheckDialogFragment check(androidx.fragment.app.FragmentActivity activity) {
        final CheckDialogFragment[] dialog = new CheckDialogFragment[1];
        StartPath.waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CheckDialogFragment && fragment.getView() != null) {
                    dialog[0] = (CheckDialogFragment) fragment;
                }
            }
            return dialog[0] != null;
        }, "check dialog");
        dialog[0].getRootView().findViewById(br.com.obtarix.R.id.layout_check_in_out_point_check_point).performClick();
        StartPath.idle();
        return dialog[0];
    }

    /** GPS at the client, check-in from the list of the day: the visit menu, loaded. */
    public static MenuPesquisaActivity checkIn(BottomNavigationActivity main) {
        gps(LATITUDE, LONGITUDE);
        LocalPesquisaActivity local = openVisits(main);
        tapClient(local, CLIENTE);
        check(local);
        final MenuPesquisaActivity menu = StartPath.start(MenuPesquisaActivity.class,
                StartPath.waitForStart(local, MenuPesquisaActivity.class));
        StartPath.waitFor(() -> menu.getRecyclerView().getAdapter() != null
                && menu.getRecyclerView().getAdapter().getItemCount() > 0, "forms of the visit");
        return menu;
    }

    /** Taps the row of the list showing the text. */
    public static void tapRow(RecyclerView list, String text) {
        layout(list);
        View row = StartPath.findText(list, text);
        assertNotNull(StartPath.texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        StartPath.idle();
    }

    /**
     * The camera app the screen opened for a result takes a picture (640 x 480) where it was asked
     * to and returns: the screen gets the result as on a device.
     */
    public static void takePhoto(android.app.Activity activity) throws Exception {
        final org.robolectric.shadows.ShadowActivity.IntentForResult[] started =
                new org.robolectric.shadows.ShadowActivity.IntentForResult[1];
        StartPath.waitFor(() -> {
            org.robolectric.shadows.ShadowActivity.IntentForResult next;
            while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        }, "camera opened");
        android.net.Uri output = started[0].intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.BLUE);
        java.io.OutputStream out = activity.getContentResolver().openOutputStream(output);
        picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(activity).receiveResult(started[0].intent, android.app.Activity.RESULT_OK, null);
        StartPath.idle();
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        StartPath.idle();
    }
}
