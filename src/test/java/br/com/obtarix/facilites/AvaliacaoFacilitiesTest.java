/*
 * Drives the facilities evaluation screens end to end under Robolectric through StartPath, which
 * logs in, starts activities from the intents they launch and holds a stub server whose tables the
 * tests read back. The tests tap rows through VisitPath, pick answers in the MaterialDialog lists
 * returned by latest, and confirm dialogs found by shown. Activities are started by hand, so each
 * questionnaire's result is passed to the area list with receiveResult before the list is checked
 * again. setUp gives each test a fresh StartPath and empties FileProvider's cache, and tearDown
 * stops StartPath.
 */
package br.com.obtarix.facilites;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Evaluate a facilities area. Home tile "Facilities" → the areas (reception and pantry) →
 * the reception → its form → the questionnaire (criterion and remarks). Sending it with the
 * remarks empty is refused; answered, the evaluation reaches the server (InsertAvaliacaoFacilities)
 * and the area lists the service.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class AvaliacaoFacilitiesTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // The support FileProvider keeps the paths of the first app data folder it saw in a static
        // cache; every test has a new one (the camera's output file is in it).
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so it is opened by reflection and read with get(null);
        // clearing it makes FileProvider rebuild its paths for this test's data folder.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void areaIsEvaluatedAndSent() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Facilities");
        FacilitesAreaListActivity areas = StartPath.start(FacilitesAreaListActivity.class, StartPath.waitForStart(main, FacilitesAreaListActivity.class));
        RecyclerView locais = areas.findViewById(R.id.activity_facilites_area_list_recycler_view);
        // The two areas are the pantry ("Copa") and the reception ("Recepção").
        assertEquals(2, locais.getAdapter().getItemCount());
        VisitPath.tapRow(locais, "Copa");
        // The pantry's forms dialog is opened and closed first, so that passing it to latest below
        // keeps it from being taken for the reception's dialog.
        MaterialDialog formularios = latest(null);
        formularios.dismiss();
        VisitPath.tapRow(locais, "Recepção");
        formularios = latest(formularios);
        VisitPath.tapRow(formularios.getRecyclerView(), "Avaliação de limpeza");
        // waitForStart returns the intent the area list launched, and StartPath.start builds the
        // questionnaire activity from it.
        Intent questionarioIntent = StartPath.waitForStart(areas, FacilitesQuestionarioActivity.class);
        FacilitesQuestionarioActivity questionario = StartPath.start(FacilitesQuestionarioActivity.class, questionarioIntent);
        RecyclerView perguntas = questionario.getRecyclerView();
        // Three questions: the criterion, the remarks and the photo, which match the three answers
        // the server receives below.
        assertEquals(3, perguntas.getAdapter().getItemCount());
        assertEquals(View.GONE, questionario.getCircleProgressView().getVisibility());

        VisitPath.tapRow(perguntas, "Ambiente organizado?");
        // Passing the forms dialog excludes it, so the dialog returned is the criteria list.
        MaterialDialog criterios = latest(formularios);
        VisitPath.tapRow(criterios.getRecyclerView(), "Sim");

        // Mistake: the remarks left empty.
        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.positive(StartPath.waitForDialogText("Existem campo(s) obrigatório(s) não preenchido(s)."));
        // rows gives null for a table the server never received, so nothing was sent for the
        // refused form.
        assertEquals(null, startPath.getServer().getTables().rows("AvaliacaoFacilities"));

        // Laying out the list first creates the row views, so that findViewById can reach the
        // remarks field.
        VisitPath.layout(perguntas);
        TextView observacoes = perguntas.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
        observacoes.setText("Piso limpo, lixeiras vazias");
        VisitPath.tapRow(perguntas, "Foto do local");
        VisitPath.takePhoto(questionario);
        // The send waits until the photo is stored locally, because the image row must exist
        // before the evaluation is sent.
        StartPath.waitFor(() -> br.com.obtarix.application.ObtarixApplication.getDaoSession()
                .getAvaliacaoFacilitiesQuestionarioImagemDao().count() == 1, "photo stored");
        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        Dialog enviado = shown("Serviço enviado com sucesso");
        StartPath.positive(enviado);
        assertTrue(questionario.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(questionario).getResultCode());

        JsonArray avaliacoes = startPath.getServer().getTables().rows("AvaliacaoFacilities");
        assertEquals(1, avaliacoes.size());
        JsonObject avaliacao = avaliacoes.get(0).getAsJsonObject();
        assertEquals(7001, avaliacao.get("IdLocalFacilities").getAsInt());
        JsonArray respostas = avaliacao.getAsJsonArray("ListaAvaliacaoFacilitiesQuestionario");
        assertEquals(3, respostas.size());
        String json = respostas.toString();
        // "Sim" on the reception's question is sent as IdCriterio 7201, and the remarks text
        // travels in the same list.
        assertTrue(json, json.contains("\"IdCriterio\":7201") && json.contains("Piso limpo, lixeiras vazias"));
        JsonArray fotos = startPath.getServer().getTables().rows("AvaliacaoFacilitiesQuestionarioImagem");
        assertEquals(1, fotos.size());
        String respostaDaFoto = null;
        // Finds the GUID of the answer to question 7203, the photo question; the image row must
        // point to that answer through GUIDAvaliacaoFacilitiesQuestionario.
        for (int i = 0; i < respostas.size(); i++) {
            JsonObject resposta = respostas.get(i).getAsJsonObject();
            if (resposta.get("IdQuestionario").getAsInt() == 7203) respostaDaFoto = resposta.get("GUID").getAsString();
        }
        assertEquals(respostaDaFoto, fotos.get(0).getAsJsonObject().get("GUIDAvaliacaoFacilitiesQuestionario").getAsString());
        // More than 100 characters shows that real image content was sent, not an empty field.
        assertTrue(fotos.get(0).getAsJsonObject().get("Imagem").getAsString().length() > 100);

        // Back on the areas, the reception lists its service.
        shadowOf(areas).receiveResult(questionarioIntent, Activity.RESULT_OK, shadowOf(questionario).getResultIntent());
        StartPath.idle();
        VisitPath.layout(locais);
        View recepcao = StartPath.findText(locais, "Recepção");
        while (recepcao.getParent() != locais) recepcao = (View) recepcao.getParent();
        // The first RecyclerView inside the row is the strip that lists the area's services.
        RecyclerView servicos = (RecyclerView) find(recepcao);
        assertNotNull(servicos);
        assertEquals(1, servicos.getAdapter().getItemCount());
    }

    /**
     * A service left before sending stays in progress on its area and reopens with its answers;
     * once sent it is closed ("Serviço realizado!").
     */
    @Test
    public void serviceInProgressResumesAndSentServiceIsClosed() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Facilities");
        FacilitesAreaListActivity areas = StartPath.start(FacilitesAreaListActivity.class, StartPath.waitForStart(main, FacilitesAreaListActivity.class));
        RecyclerView locais = areas.findViewById(R.id.activity_facilites_area_list_recycler_view);
        VisitPath.tapRow(locais, "Copa");
        VisitPath.tapRow(latest(null).getRecyclerView(), "Avaliação de limpeza");
        Intent primeira = StartPath.waitForStart(areas, FacilitesQuestionarioActivity.class);
        FacilitesQuestionarioActivity questionario = StartPath.start(FacilitesQuestionarioActivity.class, primeira);
        VisitPath.tapRow(questionario.getRecyclerView(), "Ambiente organizado?");
        VisitPath.tapRow(latest(null).getRecyclerView(), "Não");
        // Finishing without sending and returning RESULT_CANCELED leaves the service unsent, so it
        // should stay in progress.
        questionario.finish();
        shadowOf(areas).receiveResult(primeira, Activity.RESULT_CANCELED, null);
        StartPath.idle();

        // One service is listed for the pantry: the unsent one.
        RecyclerView servicos = servicos(locais, "Copa");
        assertEquals(1, servicos.getAdapter().getItemCount());
        VisitPath.tapRow(servicos, "Em Andamento");
        Intent segunda = StartPath.waitForStart(areas, FacilitesQuestionarioActivity.class);
        FacilitesQuestionarioActivity retomado = StartPath.start(FacilitesQuestionarioActivity.class, segunda);
        VisitPath.layout(retomado.getRecyclerView());
        // The reopened form shows the "Não" chosen before, so the stored answer was reloaded.
        assertTrue(StartPath.texts(retomado.getRecyclerView()).toString(), StartPath.texts(retomado.getRecyclerView()).contains("Não"));
        TextView observacoes = retomado.getRecyclerView().findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
        observacoes.setText("Pia com louça acumulada");
        retomado.findViewById(R.id.activity_layout_card_view).performClick();
        StartPath.positive(shown("Serviço enviado com sucesso"));
        JsonObject avaliacao = startPath.getServer().getTables().rows("AvaliacaoFacilities").get(0).getAsJsonObject();
        assertEquals(7002, avaliacao.get("IdLocalFacilities").getAsInt());
        // "Não" on the pantry's question is sent as IdCriterio 7202, and the evaluation belongs to
        // area 7002.
        assertTrue(avaliacao.toString(), avaliacao.toString().contains("\"IdCriterio\":7202"));

        shadowOf(areas).receiveResult(segunda, Activity.RESULT_OK, shadowOf(retomado).getResultIntent());
        StartPath.idle();
        // The strip is looked up again after the reload instead of reusing the earlier reference.
        servicos = servicos(locais, "Copa");
        VisitPath.tapRow(servicos, "Enviado");
        // A sent service does not reopen its form; tapping it only shows this dialog.
        StartPath.waitForDialogText("Serviço realizado!");
    }

    /** The services strip of the area's row. */
    private static RecyclerView servicos(RecyclerView locais, String area) {
        // Lays the list out first so the rows exist when the text is searched.
        VisitPath.layout(locais);
        View row = StartPath.findText(locais, area);
        while (row.getParent() != locais) row = (View) row.getParent();
        return (RecyclerView) find(row);
    }

    /**
     * Depth-first search that returns the view itself when it is a RecyclerView, otherwise the
     * first match among its children in order, or null if there is none.
     */
    private static View find(View view) {
        if (view instanceof RecyclerView) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A shown dialog with the text (a task's progress dialog may be on top of it). */
    private static Dialog shown(String text) {
        // The one-slot array lets the lambda store its result. Each poll keeps the last matching
        // dialog in shown order.
        final Dialog[] found = new Dialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && StartPath.findText(dialog.getWindow().getDecorView(), text) != null) found[0] = dialog;
            }
            return found[0] != null;
        }, "a dialog showing " + text);
        return found[0];
    }

    /** The newest shown MaterialDialog other than the given one. */
    private static MaterialDialog latest(Dialog before) {
        // Each poll overwrites the slot, so the last matching dialog in getShownDialogs order is
        // the one returned.
        final MaterialDialog[] found = new MaterialDialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof MaterialDialog && dialog != before && dialog.isShowing()) found[0] = (MaterialDialog) dialog;
            }
            return found[0] != null;
        }, "dialog");
        return found[0];
    }
}
