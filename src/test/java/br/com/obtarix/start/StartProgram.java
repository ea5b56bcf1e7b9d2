package br.com.obtarix.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import br.com.obtarix.http.HostSetting;
import br.com.obtarix.onboard.IntroductionActivity;
import stubs.server.ServerReplacement;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (README): starts the server replacement with the sample data, points the app
 * at it, launches the launcher activity under Robolectric, follows the screens it opens (at most
 * -Dstart.steps, default 3), and for the last one prints the activity and its visible texts and
 * writes target/start-screen.png. Not a test of its own: run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        ServerReplacement server = new ServerReplacement(new File("stubs/server/data").toPath(),
                Files.createTempDirectory("server"), 0).start();
        System.setProperty(HostSetting.PROPERTY, server.getBaseUrl());
        try {
            Activity activity = Robolectric.buildActivity(IntroductionActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            int steps = Integer.getInteger("start.steps", 3);
            for (int i = 0; i < steps; i++) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next == null || next.getComponent() == null) break;
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
            }
            show(activity, new File("target/start-screen.png"));
        } finally {
            System.clearProperty(HostSetting.PROPERTY);
            server.stop();
        }
    }

    /** Lays the activity out on a 1080 x 1920 screen, prints its visible texts and draws it to the PNG. */
    public static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("Activity: " + activity.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.print(texts);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }

    /** Inside the 1080 x 1920 screen (a pager's other pages lie beside it) and not faded out. */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return at[0] >= 0 && at[0] < 1080 && at[1] >= 0 && at[1] < 1920 && view.getAlpha() > 0f;
    }

    private static void collectTexts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && view.getWidth() > 0 && onScreen(view)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.append("  ").append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }
}
