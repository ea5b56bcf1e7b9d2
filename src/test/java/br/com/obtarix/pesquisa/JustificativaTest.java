package br.com.obtarix.pesquisa;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.view.visit.view.LocalPesquisaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A client of the day was not visited. The user checks the client, picks a reason, takes a
 * photo, writes the justification and sends it: the justification and its photo are stored and
 * reach the server replacement.
 * Sending before a reason is chosen is refused (the send button does nothing and nothing is stored).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JustificativaTest {

    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    private long justificativas() {
        return ObtarixApplication.getDaoSession().getAgendaJustificativaDao().queryBuilder().count();
    }

    @Test
    public void missedVisitIsJustifiedAndSent() throws Exception {
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        LocalPesquisaActivity local = VisitPath.openVisits(main);

        // the reason control is on screen (the visit feature offers it)
        StartPath.waitFor(() -> local.getStatusRLThree().isShown(), "reason control shown");
        local.getStatusRLThree().performClick();
        MaterialDialog clientes = (MaterialDialog) StartPath.waitForDialog(null);
        RecyclerView lista = (RecyclerView) clientes.findViewById(R.id.dialog_motivo_recycler_view);
        VisitPath.layout(lista);
        View cliente = StartPath.findText(lista, VisitPath.CLIENTE);
        assertNotNull(StartPath.texts(lista).toString(), cliente);
        cliente.performClick();
        StartPath.positive(clientes);

        MaterialDialog motivo = (MaterialDialog) StartPath.waitForDialog(clientes);
        View enviar = motivo.findViewById(R.id.dialog_motivo_item_justificativa_envio);
        // the send button shows its word: white letters drawn on its colour (the icon is grey)
        android.graphics.Bitmap botao = android.graphics.Bitmap.createBitmap(enviar.getWidth(), enviar.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        enviar.draw(new android.graphics.Canvas(botao));
        int[] px = new int[botao.getWidth() * botao.getHeight()];
        botao.getPixels(px, 0, botao.getWidth(), 0, 0, botao.getWidth(), botao.getHeight());
        assertTrue(java.util.Arrays.stream(px).anyMatch(c -> c == android.graphics.Color.WHITE));

        // no reason yet: the send button asks for nothing and stores nothing
        enviar.performClick();
        StartPath.idle();
        assertEquals(0, justificativas());

        ListView motivos = (ListView) motivo.findViewById(R.id.dialog_motivo_item_justificativa_list_view_motivo);
        VisitPath.layout(motivos);
        StartPath.findText(motivos, "Loja fechada").performClick();

        // photos: the grid of the justification's photos, its add button opens the camera
        motivo.findViewById(R.id.dialog_motivo_item_justificativa_foto_ll).performClick();
        MaterialDialog fotos = (MaterialDialog) StartPath.waitForDialog(motivo);
        fotos.getActionButton(DialogAction.NEUTRAL).performClick();
        StartPath.idle();
        VisitPath.takePhoto(local);
        StartPath.waitFor(() -> ObtarixApplication.getDaoSession().getAgendaJustificativaImagemDao().count() == 1, "photo stored");
        MaterialDialog grade = (MaterialDialog) StartPath.waitForDialog(fotos);
        assertEquals(1, grade.getRecyclerView().getAdapter().getItemCount());
        grade.getActionButton(DialogAction.NEGATIVE).performClick();
        StartPath.idle();

        motivo.findViewById(R.id.dialog_motivo_item_justificativa_ll).performClick();
        MaterialDialog texto = (MaterialDialog) StartPath.waitForDialog(grade);
        texto.getInputEditText().setText("Loja fechada para reforma");
        StartPath.positive(texto);

        enviar.performClick();
        Dialog confirma = StartPath.waitForDialog(texto);
        StartPath.positive(confirma);

        StartPath.waitFor(() -> justificativas() == 1, "justification stored");
        StartPath.waitFor(() -> {
            try {
                JsonArray rows = startPath.getServer().getTables().rows("AgendaJustificativa");
                return rows.size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, "justification on the server");
        br.com.obtarix.db.AgendaJustificativa justificativa = ObtarixApplication.getDaoSession().getAgendaJustificativaDao().loadAll().get(0);
        assertEquals("Loja fechada para reforma", justificativa.getJustificativa());
        assertNotNull(justificativa.getIdTipoAgendaJustificativa());
        // the post carries the justification's fields, not only its id
        com.google.gson.JsonObject enviada = startPath.getServer().getTables().rows("AgendaJustificativa").get(0).getAsJsonObject();
        assertEquals("Loja fechada para reforma", enviada.get("Justificativa").getAsString());
        // the photo went with it (InsertAgendaJustificativaImagem)
        StartPath.waitFor(() -> {
            try {
                return startPath.getServer().getTables().rows("AgendaJustificativaImagem").size() == 1;
            } catch (Exception e) {
                return false;
            }
        }, "photo on the server");
        com.google.gson.JsonObject foto = startPath.getServer().getTables().rows("AgendaJustificativaImagem").get(0).getAsJsonObject();
        assertEquals(justificativa.getIdAgenda().intValue(), foto.get("IdAgenda").getAsInt());
        assertTrue(foto.get("Imagem").getAsString().length() > 100);
    }
}
