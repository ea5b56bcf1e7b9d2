/*
 * Drives the approval tab of the efetividade screen through the UI and checks the results against
 * the server's AprovarAgendaJustificativa rows. Each test gets its own ResultadosPath in setUp,
 * and tearDown stops it. The test opens the screen with openSub, selects the second tab, and waits
 * until the adapter holds two rows. It then lays the list out so the rows exist as views, and
 * clicks the icons in each row and the send card. Three helpers support it: one finds a view by
 * type in the hierarchy, one climbs from a matching text to its list row, and one looks up a
 * server row by Id.
 */
package br.com.obtarix.resultados;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.R;
import br.com.obtarix.resultados.view.efetividade.EfetividadeActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * "Meus resultados" → "Efetividade", tab "Aprovação": the team's justifications are listed,
 * one is approved and one rejected, and the choices reach the server (ResultadosTask 321, 322
 * AprovarJustificativa). Sending with nothing chosen posts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class EfetividadeTest {

    /**
     * Owns the StartPath whose server tables the assertions read.
     */
    private ResultadosPath path;

    @Before
    public void setUp() throws Exception {
        path = new ResultadosPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    /**
     * Depth-first search: returns the view itself if it has the type, otherwise the first match
     * among its descendants in child order, or null when none matches; this reaches the TabLayout
     * without needing its id.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The approve and reject icons are looked up inside the whole row, so the text's view is
     * climbed until its parent is the list itself; with no match the assertion fails with every
     * text of the list as its message.
     */
    private static View row(RecyclerView list, String text) {
        View row = StartPath.findText(list, text);
        assertNotNull(StartPath.texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /**
     * Linear scan by Id that returns null when no row matches; inside the waitFor below, the
     * resulting exception is caught and counts as not yet.
     */
    private JsonObject serverRow(int id) throws Exception {
        for (com.google.gson.JsonElement element : path.table("AprovarAgendaJustificativa")) {
            if (element.getAsJsonObject().get("Id").getAsInt() == id) return element.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void approvalsReachTheServer() throws Exception {
        EfetividadeActivity screen = path.openSub("Meus resultados", "Efetividade", EfetividadeActivity.class);
        TabLayout tabs = find(screen.findViewById(android.R.id.content), TabLayout.class);
        // Index 1 is the second tab, where the justifications to approve are listed.
        tabs.getTabAt(1).select();
        RecyclerView lista = screen.getRecyclerView();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2, "two justifications to approve");
        // Laid out only after the adapter count is reached, so both rows exist as child views
        // before row() searches them.
        StartPath.layout(lista, 3000);

        // Nothing chosen yet: the send card posts nothing.
        screen.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.idle();
        // With no choice made, row 5001 still has no status field, showing the send posted
        // nothing.
        assertFalse(serverRow(5001).has("IdTipoStatusAprovacao"));

        row(lista, "Carlos Lima").findViewById(R.id.item_recycler_adapter_chamada_app_compat_image_view_icon_aprovado).performClick();
        // Laid out again after the first click so the second lookup sees the rows as they are now
        // bound.
        StartPath.layout(lista, 3000);
        row(lista, "Bruna Alves").findViewById(R.id.item_recycler_adapter_chamada_app_compat_image_view_icon_reprovado).performClick();
        StartPath.idle();
        screen.findViewById(R.id.activity_layout_card_view).performClick();
        // The count in the confirmation text equals the number of choices made, here one approval
        // and one rejection.
        StartPath.positive(StartPath.waitForDialogText("Deseja enviar 2 item(s)?"));

        // Polls until both rows carry a status; a missing table throws here and counts as not yet.
        StartPath.waitFor(() -> {
            try {
                return serverRow(5001).has("IdTipoStatusAprovacao") && serverRow(5002).has("IdTipoStatusAprovacao");
            } catch (Exception e) {
                return false;
            }
        }, "both choices on the server");
        // Each row must hold its own status value, so the two choices reach the server as
        // different values.
        assertEquals(6402, serverRow(5001).get("IdTipoStatusAprovacao").getAsInt());
        assertEquals(6401, serverRow(5002).get("IdTipoStatusAprovacao").getAsInt());
        assertEquals(1, serverRow(5001).get("IdUsuario").getAsInt());
    }
}
