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

    /** Every text of the screen, laid out. */
    static java.util.List<String> texts(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        layout(root);
        return StartPath.texts(root);
    }
}
