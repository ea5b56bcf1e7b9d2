/*
 * Exercises the team-targets screens end to end. Each test gets its own ResultadosPath, reaches
 * the chosen member's MetaActivity through openMemberTargets, and waits on the list adapter before
 * reading any text. The first test checks the figures, the sideways indicator list and the action
 * plan dialog, and uses the PlanoAcao row count on the server to show that the empty submit sent
 * nothing. The second test watches the adapter for a change after a search query. The third
 * empties the member's targets and seeds three report tables before opening the screen, so the
 * list shows clients and the indicator dialog can swap its content by date.
 */
package br.com.obtarix.resultados;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.resultados.view.meta.MetaActivity;
import br.com.obtarix.resultados.view.meta.MetaHierarquiaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * "Meus resultados" → "Metas" lists the team (ResultadosTask 277); a member opens that member's
 * targets with their figures (221), and an action plan written there reaches the server (223
 * InsertPlanoAcao). A plan without text or deadline is not sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class MetaTest {

    private ResultadosPath path;

    @Before
    public void setUp() throws Exception {
        path = new ResultadosPath();
    }

    @After
    public void tearDown() {
        path.stop();
    }

    /** Meus resultados → Metas → the team member "Carlos Lima": that member's targets screen. */
    private MetaActivity openMemberTargets() {
        // Logs in on the way, so every test that calls this starts from the home grid.
        MetaHierarquiaActivity equipe = path.openSub("Meus resultados", "Metas", MetaHierarquiaActivity.class);
        RecyclerView membros = equipe.getRecyclerView();
        StartPath.waitFor(() -> membros.getAdapter() != null && membros.getAdapter().getItemCount() == 2, "two team members");
        // The progress view being gone shows loading has finished, so the tap lands on a bound
        // row.
        assertEquals(View.GONE, equipe.getCircleProgressView().getVisibility());
        ResultadosPath.tap(membros, "Carlos Lima");
        // waitForStart yields the intent fired by the team screen, and the member's screen is
        // started from it.
        return StartPath.start(MetaActivity.class, StartPath.waitForStart(equipe, MetaActivity.class));
    }

    @Test
    public void targetsShowFiguresAndActionPlanReachesTheServer() throws Exception {
        MetaActivity metas = openMemberTargets();
        RecyclerView lista = metas.getRecyclerView();
        // Exactly one row is expected, the chosen member's.
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1, "the member's targets");
        StartPath.layout(lista, 2400);
        List<String> texts = StartPath.texts(lista);
        assertTrue(texts.toString(), texts.contains("Carlos Lima"));
        // Volume and 80% belong to the first indicator, which is bound before any scrolling.
        assertTrue(texts.toString(), texts.contains("Volume") && texts.contains("80%"));
        // The indicators scroll sideways: the second one is shown after a swipe.
        RecyclerView indicadores = lista.getChildAt(0).findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_recycler_view);
        // The adapter holds two indicators and both are already attached as child views, so the
        // scroll below only moves the second into view.
        assertEquals(2, indicadores.getAdapter().getItemCount());
        assertEquals(2, indicadores.getChildCount());
        indicadores.scrollToPosition(1);
        // Laying out the outer list also lays out the nested indicator list after the scroll.
        StartPath.layout(lista, 2400);
        texts = StartPath.texts(indicadores);
        assertTrue(texts.toString(), texts.contains("Cobertura") && texts.contains("65%"));

        // A height above zero shows the action plan button is laid out before it is clicked.
        assertTrue(lista.getChildAt(0).findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_action_plan).getHeight() > 0);
        lista.getChildAt(0).findViewById(R.id.item_recycler_adapter_resultado_meta_indicador_sintetico_usuario_action_plan).performClick();
        // The title joins the fixed text and the member name with no space after the dash, exactly
        // as matched here.
        Dialog plano = StartPath.waitForDialogText("Plano de Ação -Carlos Lima");
        View enviar = plano.findViewById(R.id.dialog_action_plan_floating_action_layout);
        // Empty text and deadline: nothing is sent.
        enviar.performClick();
        StartPath.idle();
        // rows returns 0 for a missing table too, so this holds whether or not the table exists
        // yet.
        assertEquals(0, path.rows("PlanoAcao"));

        ((TextView) plano.findViewById(R.id.dialog_action_plan_text_input_edit_text_mensagem)).setText("Reforçar visitas na regional sul");
        plano.findViewById(R.id.dialog_action_plan_app_compat_text_view_data).performClick();
        StartPath.idle();
        // The date field opens a DatePickerDialog, taken here as the latest dialog shown.
        DatePickerDialog data = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 11 is the twelfth month; that is why the server row
        // below expects month 12 with the same year and day.
        data.updateDate(2026, 11, 30);
        data.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartPath.idle();
        enviar.performClick();

        // Polls until the insert lands rather than asserting right after the click.
        StartPath.waitFor(() -> path.rows("PlanoAcao") == 1, "the action plan on the server");
        JsonObject row = path.table("PlanoAcao").get(0).getAsJsonObject();
        assertEquals("Reforçar visitas na regional sul", row.get("Descricao").getAsString());
        assertEquals("2026-12-30", row.get("DataLimite").getAsString());
        assertEquals(2, row.get("IdUsuarioSubordinado").getAsInt());
    }

    @Test
    public void searchingAMemberByNameKeepsTheRow() {
        MetaActivity metas = openMemberTargets();
        RecyclerView lista = metas.getRecyclerView();
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 1, "the member's targets");
        // A one-element array lets the anonymous observer set a flag that the lambda below can
        // read, since captured locals must be effectively final.
        boolean[] filtered = new boolean[1];
        // Registered before the query so the change the filter triggers is not missed; only
        // onChanged sets the flag, and range notifications do not.
        lista.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                filtered[0] = true;
            }
        });
        // The false argument submits nothing; only the text change drives the filter.
        metas.getSearchView().setQuery("Carlos", false);
        StartPath.waitFor(() -> filtered[0], "the search's result");
        // Searching by part of the name keeps the single row.
        assertEquals(1, lista.getAdapter().getItemCount());
        StartPath.layout(lista, 2400);
        assertTrue(StartPath.texts(lista).toString(), StartPath.texts(lista).contains("Carlos Lima"));
    }

    @Test
    public void clientIndicatorsFilterByDateWithoutAStoredMember() throws Exception {
        // No targets for the member: the screen lists the member's clients instead (221).
        JsonArray metas = path.table("MetaIndicadorSinteticoUsuario");
        while (metas.size() > 0) metas.remove(0);
        // rowsOrCreate adds the table when it is absent; this row gives the client's indicator
        // list its first content.
        path.startPath.getServer().getTables().rowsOrCreate("RelatorioMetaIndicador").add(JsonParser.parseString(
                "{\"Id\":1,\"TipoIndicador\":\"Volume\",\"IdTipoIndicador\":1,\"Ativo\":true,\"ListaRelatorioMetaIndicadorValores\":"
                        + "[{\"Id\":1,\"Categoria\":\"Volume\",\"Meta\":\"100\",\"Real\":\"80\",\"Gap\":\"20\",\"Prioridade\":\"Alta\"}]}"));
        // The single search entry tapped later; its Data and Hora, joined by a dash, form that
        // row's text.
        path.startPath.getServer().getTables().rowsOrCreate("RetornaDataUltimasPesquisas").add(JsonParser.parseString(
                "{\"IdAvaliacao\":7,\"Data\":\"10/12/2026\",\"Hora\":\"09:30\"}"));
        // Holds the Cobertura indicator that must replace the list once the date is chosen.
        path.startPath.getServer().getTables().rowsOrCreate("RelatorioMetaIndicadorSintetico").add(JsonParser.parseString(
                "{\"Id\":2,\"TipoIndicador\":\"Cobertura\",\"IdTipoIndicador\":2,\"Ativo\":true,\"ListaRelatorioMetaIndicadorValores\":"
                        + "[{\"Id\":2,\"Categoria\":\"Cobertura\",\"Meta\":\"70\",\"Real\":\"65\",\"Gap\":\"5\",\"Prioridade\":\"Alta\"}]}"));

        MetaActivity tela = openMemberTargets();
        RecyclerView lista = tela.getRecyclerView();
        // Two rows are expected now, one for each of the member's clients.
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2, "the member's clients");
        ResultadosPath.tap(lista, "Mercado Bom Preço");

        // The client's indicators (201); no member was stored on the way here.
        Dialog indicadores = StartPath.waitForDialogText("Indicadores");
        RecyclerView tipos = indicadores.findViewById(R.id.dialog_default_toolbar_recycler_view_recycler_view);
        // Opens the chooser listing the searches by date.
        indicadores.findViewById(R.id.activity_default_search_status_for).performClick();
        MaterialDialog datas = (MaterialDialog) StartPath.waitForDialogText("Ordenar por Data");
        ResultadosPath.tap(datas.getRecyclerView(), "10/12/2026 - 09:30");

        // The chosen search's indicators (254) replace the list in the dialog.
        StartPath.waitFor(() -> {
            // Layout runs inside the poll because the dialog list gets its new items only after
            // the tap, and texts reads laid-out views.
            StartPath.layout(tipos, 2400);
            return StartPath.texts(tipos).contains("Cobertura");
        }, "the indicators of the chosen date");
    }
}
