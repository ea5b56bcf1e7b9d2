package br.com.obtarix.start;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.gesture.GestureOverlayView;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.RuntimeEnvironment;

import org.greenrobot.greendao.AbstractDao;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.login.view.LoginObtarixActivity;
import br.com.obtarix.menu.view.HomeFragment;
import br.com.obtarix.onboard.IntroductionActivity;
import br.com.obtarix.perfil.view.view.MenuActivity;
import br.com.obtarix.onboard.model.PreferenceManager;
import br.com.obtarix.structure.CarregamentoEstruturaActivity;
import stubs.server.ServerReplacement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the start path as a user does, against the server replacement with the sample data:
 * the device is set as a real one would be (automatic time, location on, permissions granted),
 * activities are built from the intents the app starts, and posted work and background tasks are
 * waited for.
 */
public final class StartPath {

    public static final String LOGIN = "vendedor";
    public static final String SENHA = "obtarix123";

    /** A tall phone screen, so every part of the main screen's layout gets room. */
    public static final String DEVICE = "w411dp-h1400dp-xhdpi";

    private static final long TIMEOUT = 30_000;

    private final ServerReplacement server;

    public StartPath() throws Exception {
        server = new ServerReplacement(java.nio.file.Paths.get("stubs/server/data"),
                Files.createTempDirectory("server"), 0).start();
        System.setProperty(HostSetting.PROPERTY, server.getBaseUrl());
        device();
        database();
    }

    /**
     * The entities keep their DAO in static fields, read once from the Application's session. On a
     * device the Application lives as long as the process; under Robolectric every test gets a new
     * Application (and database) but the same loaded classes, so the static DAOs would still point
     * at the database of an earlier test. They are pointed at this test's session here.
     */
    public static void database() throws Exception {
        // The same holds for the session singleton and its preferences.
        java.lang.reflect.Field sessionUser = br.com.obtarix.login.model.SessionUser.class.getDeclaredField("instance");
        sessionUser.setAccessible(true);
        sessionUser.set(null, null);

        DaoSession session = ObtarixApplication.getDaoSession();
        for (java.lang.reflect.Method getter : DaoSession.class.getMethods()) {
            String name = getter.getName();
            if (!name.startsWith("get") || !name.endsWith("Dao") || getter.getParameterCount() != 0
                    || !AbstractDao.class.isAssignableFrom(getter.getReturnType())) continue;
            Class<?> entity;
            try {
                entity = Class.forName("br.com.obtarix.db." + name.substring(3, name.length() - 3));
            } catch (ClassNotFoundException e) {
                continue;
            }
            for (java.lang.reflect.Field field : entity.getDeclaredFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())
                        || java.lang.reflect.Modifier.isFinal(field.getModifiers())) continue;
                field.setAccessible(true);
                if (field.getType() == DaoSession.class) {
                    field.set(null, session);
                } else if (AbstractDao.class.isAssignableFrom(field.getType())) {
                    for (java.lang.reflect.Method other : DaoSession.class.getMethods()) {
                        if (other.getParameterCount() == 0 && other.getReturnType() == field.getType()) {
                            field.set(null, other.invoke(session));
                            break;
                        }
                    }
                }
            }
        }
    }

    public ServerReplacement getServer() {
        return server;
    }

    public void stop() {
        System.clearProperty(HostSetting.PROPERTY);
        server.stop();
    }

    /** A device with automatic time, location on, exact alarms allowed and permissions granted. */
    private void device() {
        Application application = RuntimeEnvironment.getApplication();
        // The manifest's PicassoProvider is not created under Robolectric; Picasso.get() needs it.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "br.com.obtarix.com.squareup.picasso");
        Settings.Global.putInt(application.getContentResolver(), Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(application.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
        Settings.Secure.putInt(application.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(application).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
    }

    /** The onboarding was seen before: the launcher goes straight to its routing. */
    public void onboardingSeen() {
        new PreferenceManager(RuntimeEnvironment.getApplication()).setFirst(false);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = intent == null
                ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs posted work and background tasks until the activity starts one of the given type, and
     * returns that intent (other screens it opened on the way, like the permission request, are
     * skipped).
     */
    public static Intent waitForStart(Activity activity, Class<? extends Activity> type) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent intent;
            while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    return intent;
                }
            }
            pause();
        }
        fail("No " + type.getSimpleName() + " started by " + activity.getClass().getSimpleName());
        return null;
    }

    /** Runs posted work and background tasks until a dialog other than the given one shows. */
    public static Dialog waitForDialog(Dialog before) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) return dialog;
            pause();
        }
        fail("No dialog shown");
        return null;
    }

    /** Runs posted work and background tasks until a dialog showing the text is up, and returns it. */
    public static Dialog waitForDialogText(String text) {
        final Dialog[] found = new Dialog[1];
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                found[0] = dialog;
            }
            return found[0] != null;
        }, "a dialog showing \"" + text + "\" (latest: "
                + (ShadowDialog.getLatestDialog() == null ? "none" : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) + ")");
        return found[0];
    }

    /** Signs with the finger: two strokes (down, moves, up) a second apart; the pad keeps both. */
    public static void sign(GestureOverlayView pad) {
        for (int s = 0; s < 2; s++) {
            int antes = pad.getGesture() == null ? 0 : pad.getGesture().getStrokesCount();
            long t = SystemClock.uptimeMillis();
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
                pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 20 + i * 30, 60 + s * 40 + (i % 2) * 20, 0));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(antes + 1, pad.getGesture().getStrokesCount());
        }
    }

    /** Lays the view out on a 1080 x height screen, as a device does before the user sees it. */
    public static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        idle();
    }

    /** Runs posted work and background tasks until the condition holds. */
    public static void waitFor(java.util.function.BooleanSupplier condition, String what) {
        long end = System.currentTimeMillis() + TIMEOUT;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return;
            pause();
        }
        fail("Timed out waiting for " + what);
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Launcher with the onboarding seen and no stored login: the login screen. */
    public LoginObtarixActivity openLogin() {
        onboardingSeen();
        IntroductionActivity introduction = start(IntroductionActivity.class, null);
        return start(LoginObtarixActivity.class, waitForStart(introduction, LoginObtarixActivity.class));
    }

    /** Types the credentials and presses the login button. */
    public static void typeAndLogin(LoginObtarixActivity login, String user, String password) {
        ((TextView) login.findViewById(R.id.activity_auth_login_login)).setText(user);
        ((TextView) login.findViewById(R.id.activity_auth_login_senha)).setText(password);
        login.findViewById(R.id.activity_auth_login_btn_login).performClick();
    }

    /**
     * From the login screen: logs in, follows the structure download and opens the main screen.
     */
    public BottomNavigationActivity loginToMain(LoginObtarixActivity login, String user, String password) {
        typeAndLogin(login, user, password);
        Intent structure = waitForStart(login, CarregamentoEstruturaActivity.class);
        CarregamentoEstruturaActivity carregamento = start(CarregamentoEstruturaActivity.class, structure);
        Intent main = waitForStart(carregamento, BottomNavigationActivity.class);
        BottomNavigationActivity activity = start(BottomNavigationActivity.class, main);
        assertNotNull(activity);
        return activity;
    }

    /** Every visible text under the view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The view showing exactly the text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the main screen shows the home grid with its features, and returns it. */
    public static HomeFragment home(BottomNavigationActivity main) {
        final HomeFragment[] home = new HomeFragment[1];
        waitFor(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof HomeFragment) home[0] = (HomeFragment) fragment;
            }
            return home[0] != null && home[0].getRecyclerViewDefault().getAdapter() != null
                    && home[0].getRecyclerViewDefault().getAdapter().getItemCount() > 0;
        }, "home grid");
        return home[0];
    }

    /** Taps the avatar of the main screen: the profile menu. */
    public static MenuActivity openMenu(BottomNavigationActivity main) {
        main.findViewById(R.id.bottom_navigation_image_view_avatar_ll).performClick();
        return start(MenuActivity.class, waitForStart(main, MenuActivity.class));
    }

    /** Logs off through the profile menu's "Sair" and logs in again, which downloads the server's rows anew. */
    public BottomNavigationActivity relogin(BottomNavigationActivity main) {
        MenuActivity menu = openMenu(main);
        Dialog before = ShadowDialog.getLatestDialog();
        tapMenuItem(menu, menu.getString(R.string.enum_item_menu_sair));
        positive(waitForDialog(before));
        waitForStart(menu, LoginObtarixActivity.class);
        return loginToMain(openLogin(), LOGIN, SENHA);
    }

    /** Scrolls the profile menu to the row showing the text, as the user does, and taps it. */
    public static void tapMenuItem(MenuActivity menu, String text) {
        RecyclerView list = menu.findViewById(R.id.acitvity_profile_recycler_view);
        View row = null;
        for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            row = findText(list, text);
        }
        assertNotNull(texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        idle();
    }

    /** Presses the positive button of a dialog of the app. */
    public static void positive(Dialog dialog) {
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }
}
