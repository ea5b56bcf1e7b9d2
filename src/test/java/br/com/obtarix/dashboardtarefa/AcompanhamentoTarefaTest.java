/*
 * Drives the task follow-up screen under Robolectric from login onward, with a new StartPath per
 * test that supplies the test server and the login and tap helpers. The first test taps a
 * subordinate and switches the status strip to the done tab. It then checks both evidence
 * outcomes: an alert for a task without photos, and a photo grid whose cell opens the image
 * preview with the server's file URL. The second test points the host property at an unreachable
 * address before the screen starts, so the status request fails, and restores it in a finally
 * block. It then checks that only the subordinate list is filled.
 */
package br.com.obtarix.dashboardtarefa;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.dashboardtarefa.view.AcompanhamentoTarefaActivity;
import br.com.obtarix.http.HostSetting;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Follow up the team's tasks. Home tile "Acompanhamento de tarefas" → the subordinates and
 * the status tabs of the server → a subordinate: its pending task → tab "Realizado": its two done
 * tasks → a task without evidence gets an alert; a task with two photos shows them, and a photo
 * opens the image preview.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class AcompanhamentoTarefaTest {

    /**
     * Created fresh in setUp and stopped in tearDown; getServer() on it is the server whose base
     * URL the preview assertion compares against.
     */
    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void teamTasksAndTheirEvidence() {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Acompanhamento de tarefas");
        // Robolectric records the launch instead of running it, so the activity is started by hand
        // from the intent the home screen fired.
        AcompanhamentoTarefaActivity acompanhamento = StartPath.start(AcompanhamentoTarefaActivity.class,
                StartPath.waitForStart(main, AcompanhamentoTarefaActivity.class));
        RecyclerView subordinados = acompanhamento.getTabRecyclerView();
        RecyclerView status = acompanhamento.getTabFilterRecyclerView();
        // Both adapters are set after the screen loads, so the test polls until they exist and the
        // strip holds its three server tabs before reading any row.
        StartPath.waitFor(() -> subordinados.getAdapter() != null && status.getAdapter() != null
                && status.getAdapter().getItemCount() == 3, "subordinates and status tabs");
        // Lays the window out at 2400 so the lists create row views that the text lookups and taps
        // below can reach.
        StartPath.layout(acompanhamento.getWindow().getDecorView(), 2400);

        // A subordinate: the tasks of today with the default status, pending.
        RecyclerView tarefas = acompanhamento.getRecyclerView();
        VisitPath.tapRow(subordinados, "Vendedora Sul");
        // With the default status tab this subordinate has exactly one task; the wait ends only at
        // a count of 1.
        StartPath.waitFor(() -> tarefas.getAdapter() != null && tarefas.getAdapter().getItemCount() == 1, "pending task");
        StartPath.layout(tarefas, 2000);
        assertNotNull(StartPath.texts(tarefas).toString(), StartPath.findText(tarefas, "Limpeza dos banheiros"));

        // The status tabs are a horizontal strip: scrolled to the tab, as the user does.
        View realizado = null;
        // A horizontal RecyclerView only has views for positions near the visible part, so each
        // position is scrolled to and laid out until a "Realizado" view appears; the loop stops at
        // the adapter count, leaving realizado null for the assertion.
        for (int i = 0; realizado == null && i < status.getAdapter().getItemCount(); i++) {
            status.scrollToPosition(i);
            StartPath.layout(status, 400);
            realizado = StartPath.findText(status, "Realizado");
        }
        assertNotNull(StartPath.texts(status).toString(), realizado);
        while (realizado.getParent() != status) realizado = (View) realizado.getParent();
        // The loop above climbs from the matched text view to the strip's direct child, so the
        // click goes to the whole tab row.
        realizado.performClick();
        // The filter reloads the same list; the wait ends once it holds the two done tasks.
        StartPath.waitFor(() -> tarefas.getAdapter().getItemCount() == 2, "done tasks");
        StartPath.layout(tarefas, 2000);
        List<String> texts = StartPath.texts(tarefas);
        assertTrue(texts.toString(), texts.contains("Limpeza do hall") && texts.contains("Reposição de papel"));

        // A task the subordinate closed without photos.
        VisitPath.tapRow(tarefas, "Reposição de papel");
        // A done task with no stored photos is expected to show this message instead of the photo
        // dialog.
        StartPath.waitForDialogText("Não há dados de evidência para tarefa.");

        // A task with two photos: the photo dialog, and a photo opens the preview.
        VisitPath.tapRow(tarefas, "Limpeza do hall");
        final MaterialDialog[] fotos = new MaterialDialog[1];
        // Several MaterialDialogs can be open at once, so the photo dialog is taken as a showing
        // one that has a list and contains the task's name; the last such dialog in the shown list
        // wins.
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MaterialDialog && dialog.isShowing() && ((MaterialDialog) dialog).getRecyclerView() != null
                        && StartPath.findText(dialog.getWindow().getDecorView(), "Limpeza do hall") != null) fotos[0] = (MaterialDialog) dialog;
            }
            return fotos[0] != null;
        }, "photo dialog");
        RecyclerView grade = fotos[0].getRecyclerView();
        StartPath.layout(fotos[0].getWindow().getDecorView(), 2000);
        // Two photos for the task, and the grid's texts include the task's code HALL-01.
        assertEquals(2, grade.getAdapter().getItemCount());
        assertTrue(StartPath.texts(grade).toString(), StartPath.texts(grade).contains("HALL-01"));
        // getChildAt(1) is the second cell; it exists as a view only because the dialog was laid
        // out just above.
        View foto = grade.getChildAt(1).findViewById(R.id.item_recycler_view_adapter_grid_view_imagem_resposta_cronograma_app_compat_image_view_image_tarefa);
        foto.performClick();
        Intent preview = StartPath.waitForStart(acompanhamento, PreviewImageViewActivity.class);
        // The preview gets the photo's full URL, the test server's base URL plus the file path, as
        // the first entry of the array-list extra.
        assertEquals(startPath.getServer().getBaseUrl() + "/files/img/cliente.png",
                preview.getStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues()).get(0));
        // Starting the preview shows that it opens with that extra.
        StartPath.start(PreviewImageViewActivity.class, preview);
    }

    /**
     * Without the server the status tabs cannot be read: the screen tells it, with the
     * subordinates (kept on the device) still listed.
     */
    @Test
    public void withoutServerTheStatusTabsAreNotRead() {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Acompanhamento de tarefas");
        Intent intent = StartPath.waitForStart(main, AcompanhamentoTarefaActivity.class);
        // The old host is saved and put back in finally, so the fixture and later steps reach the
        // test server again even if the wait fails.
        String servidor = System.getProperty(HostSetting.PROPERTY);
        // A local port the test expects no answer from, so the status request fails while the
        // activity starts.
        System.setProperty(HostSetting.PROPERTY, "http://127.0.0.1:9");
        AcompanhamentoTarefaActivity acompanhamento;
        try {
            // Started inside the redirected window so its first server call uses the unreachable
            // host.
            acompanhamento = StartPath.start(AcompanhamentoTarefaActivity.class, intent);
            // Any showing dialog containing "Alerta!" ends the wait.
            StartPath.waitFor(() -> {
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && StartPath.findText(dialog.getWindow().getDecorView(), "Alerta!") != null) return true;
                }
                return false;
            }, "the alert");
        } finally {
            System.setProperty(HostSetting.PROPERTY, servidor);
        }
        // The status strip never got an adapter, while the subordinates still fill their list from
        // the device.
        assertEquals(null, acompanhamento.getTabFilterRecyclerView().getAdapter());
        assertTrue(acompanhamento.getTabRecyclerView().getAdapter().getItemCount() > 0);
    }
}
