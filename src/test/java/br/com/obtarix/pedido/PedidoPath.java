package br.com.obtarix.pedido;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertNotNull;

/**
 * The way to the order features as a user goes: log in, tap the "Pedidos" tile of the home grid,
 * then a sub-feature of the grid it opens (SubFuncionalidadeActivity, FluxoTask 37).
 */
final class PedidoPath {

    final StartPath startPath;

    PedidoPath() throws Exception {
        startPath = new StartPath();
        // Picasso is started by its ContentProvider, which Robolectric does not create by itself.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class,
                "br.com.obtarix.com.squareup.picasso");
    }

    void stop() {
        startPath.stop();
    }

    /** Logs in and opens the order sub-feature grid from the home tile "Pedidos". */
    SubFuncionalidadeActivity openPedidos() {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        tap(grid, "Pedidos");
        SubFuncionalidadeActivity sub = StartPath.start(SubFuncionalidadeActivity.class,
                StartPath.waitForStart(main, SubFuncionalidadeActivity.class));
        StartPath.waitFor(() -> sub.getGridRecyclerView().getAdapter() != null
                && sub.getGridRecyclerView().getAdapter().getItemCount() > 0, "sub-feature grid");
        return sub;
    }

    /** Taps the sub-feature showing the text and returns the screen it opens. */
    static <T extends Activity> T openSub(SubFuncionalidadeActivity sub, String text, Class<T> type) {
        tap(sub.getGridRecyclerView(), text);
        Intent intent = StartPath.waitForStart(sub, type);
        return StartPath.start(type, intent);
    }

    /** Lays the list out on a phone-sized screen and taps the row showing the text. */
    static void tap(RecyclerView list, String text) {
        layout(list);
        View row = StartPath.findText(list, text);
        assertNotNull(StartPath.texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();
        StartPath.idle();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
        StartPath.idle();
    }

    /** Lays a horizontal strip out wide enough for all its items. */
    static void layoutWide(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 4000, 400);
        StartPath.idle();
    }

    /** The child of the list (laid out) that shows the text, or null. */
    static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartPath.findText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Waits for a dialog of the app (a MaterialDialog, not the progress dialog of a task) other than
     * the given one, and returns it.
     */
    static android.app.Dialog dialog(android.app.Dialog before) {
        final android.app.Dialog[] found = new android.app.Dialog[1];
        try {
            StartPath.waitFor(() -> {
                // A task's progress dialog may open (and close) after the app's dialog, so the
                // app's dialog is looked for among all shown ones, newest first.
                java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
                for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                    android.app.Dialog dialog = shown.get(i);
                    if (dialog instanceof com.afollestad.materialdialogs.MaterialDialog && dialog != before && dialog.isShowing()) {
                        found[0] = dialog;
                    }
                }
                return found[0] != null;
            }, "dialog");
        } catch (AssertionError e) {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            throw new AssertionError(e.getMessage() + " (latest: " + (latest == null ? "none"
                    : latest.getClass().getSimpleName() + (latest.isShowing() ? " showing " : " closed ")
                    + StartPath.texts(latest.getWindow().getDecorView())) + ")");
        }
        return found[0];
    }

    /** Presses the positive button of the dialog shown last. */
    static void positive() {
        StartPath.positive(dialog(null));
    }

    /** Runs posted work and background tasks a while (tasks that end in no visible change). */
    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            StartPath.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Every text of the screen, laid out, with plain spaces (see {@link #plain}). */
    static java.util.List<String> texts(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        layout(root);
        return plain(StartPath.texts(root));
    }

    /**
     * The texts with no-break spaces made plain: the pt-BR currency format puts U+00A0 between
     * "R$" and the amount, as Android's ICU does too.
     */
    static java.util.List<String> plain(java.util.List<String> texts) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String text : texts) out.add(text.replace('\u00a0', ' '));
        return out;
    }
}
