/*
 * Drives the report screen through its UI under Robolectric, starting each test from a fresh
 * StartPath whose server replacement holds the tables the app reads and writes. The first test
 * checks that the form refuses to send while a required answer is empty, then fills every answer
 * and reads the posted row back from the server's Avaliacao table. The second test seeds a
 * required check-list question with two criteria on the server and logs in again so the app loads
 * it. It then checks how that question's row is drawn and that a criterion opens its image dialog.
 */
package br.com.obtarix.dizai;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.dizai.view.DialogFragmentCheckListImagem;
import br.com.obtarix.dizai.view.DizAiActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.view.barcode.QRActivity;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A "Diz Aí" report. Home tile "Diz Aí" → "Realizar #DizAi" → the form's dialog with two
 * required questions, a barcode and a photo → a kind, a text, the code from the barcode reader
 * and a photo of the place → "Enviar" sends the evaluation (InsertAvaliacao) and the report shows
 * in the list. Sending with the required text still empty keeps the dialog open.
 */
@RunWith(RobolectricTestRunner.class)
public class DizAiTest {

    /**
     * Created in setUp and stopped in tearDown; enviadas also reads the server tables through it.
     */
    private StartPath startPath;
    /**
     * The home screen reached by logging in; the second test replaces it with the screen returned
     * by relogin.
     */
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // Logging in before each test puts both tests on the home screen with the tiles loaded.
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        // Stops what setUp started, so the next test begins with a fresh server and app state.
        startPath.stop();
    }

    /**
     * Returns the rows sent to the server, or an empty array when the table is still null (nothing
     * sent) or reading fails, so the polling below can call size() without a null check; before
     * the send it answers 0 and the wait keeps going.
     */
    private JsonArray enviadas() {
        try {
            JsonArray rows = startPath.getServer().getTables().rows("Avaliacao");
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    @Test
    public void reportIsAnsweredAndSent() throws Exception {
        // The location is set before the tile is tapped so it is already in place when the screen
        // opens.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "Diz Aí");
        // Robolectric only records the intent the tile starts, so the activity is built from that
        // recorded intent.
        final DizAiActivity dizAi = StartPath.start(DizAiActivity.class,
                StartPath.waitForStart(main, DizAiActivity.class));
        dizAi.findViewById(R.id.activity_layout_card_view).performClick();

        final MaterialDialog relato = (MaterialDialog) StartPath.waitForDialogText("Diz Aí loja");
        final RecyclerView perguntas = (RecyclerView) relato.findViewById(R.id.dialog_diz_ai_recycler_view);
        // The form has four rows: the kind, the text, the product code and the photo.
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 4, "questions");

        VisitPath.tapRow(perguntas, "Tipo do relato");
        // Tapping the kind row opens a choice dialog over the form.
        MaterialDialog tipo = (MaterialDialog) StartPath.waitForDialog(relato);
        // The list is laid out first so its rows exist when tapRow looks for the text.
        VisitPath.layout(tipo.getRecyclerView());
        VisitPath.tapRow(tipo.getRecyclerView(), "Sugestão");

        // the required text is still empty: nothing is sent
        relato.findViewById(R.id.dialog_diz_ai_card_view).performClick();
        // Runs the posted work so the toast exists before it is read.
        StartPath.idle();
        assertEquals("Preencha os questionários obrigatórios.", ShadowToast.getTextOfLatestToast());
        // The form dialog stays open because the required text answer is still empty.
        assertTrue(relato.isShowing());

        // Laid out again so the text row's view exists after the kind was chosen.
        VisitPath.layout(perguntas);
        EditText texto = perguntas.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);
        texto.setText("Faltam cestas na entrada");
        StartPath.idle();

        // the product's code comes from the barcode reader
        VisitPath.tapRow(perguntas, "Código do produto");
        // The row starts QRActivity for a result; Robolectric does not run it, so the test hands
        // back the reader's answer itself, with the code in EXTRA_TEXT.
        Intent leitor = StartPath.waitForStart(dizAi, QRActivity.class);
        Shadows.shadowOf(dizAi).receiveResult(leitor, Activity.RESULT_OK,
                new Intent().putExtra(Intent.EXTRA_TEXT, "7891000100103"));
        StartPath.idle();

        // a photo of the place: the photo grid, its camera button, the camera
        VisitPath.tapRow(perguntas, "Foto do local");
        // The photo grid dialog is found by its "Sair" text; its neutral button is the camera
        // button.
        MaterialDialog fotos = (MaterialDialog) StartPath.waitForDialogText("Sair");
        fotos.getActionButton(DialogAction.NEUTRAL).performClick();
        VisitPath.takePhoto(dizAi);
        // The photo is stored locally as one AvaliacaoImagem row before the report is sent.
        StartPath.waitFor(() -> ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().count() == 1, "photo stored");

        // The same send card as before, now with every required answer filled.
        relato.findViewById(R.id.dialog_diz_ai_card_view).performClick();
        StartPath.waitFor(() -> enviadas().size() == 1, "report on the server");
        String json = enviadas().get(0).toString();
        // Gson's toString prints without spaces, so the question and criterion ids must appear
        // exactly as that adjacent pair.
        assertTrue(json, json.contains("Faltam cestas na entrada") && json.contains("7891000100103") && json.contains("\"IdQuestionario\":2003,\"IdCriterio\":1"));
        StartPath.waitFor(() -> dizAi.getRecyclerView().getAdapter() != null
                && dizAi.getRecyclerView().getAdapter().getItemCount() == 1, "report in the list");
    }

    /**
     * The seeded question sits on form 2002 with order 5 and is marked required.
     */
    @Test
    public void checkListQuestionShowsItsCriteria() throws Exception {
        // a required check-list question with two criteria on the report's form
        startPath.getServer().getTables().rows("Questionario").add(JsonParser.parseString(
                "{\"Id\":2020,\"IdEmpresa\":1,\"IdFormulario\":2002,\"Nome\":\"Itens da vitrine\",\"Descricao\":\"Confira a vitrine\","
                        + "\"IdTipoQuestionario\":541,\"Ordem\":5,\"IdPasso\":1,\"Passo\":\"Passo 1\",\"Obrigatorio\":true,\"Ativo\":true}"));
        // Each criterion gets Id 2020 + i, IdCriterio i + 1 and Ordem i + 1; "Vitrine limpa" is
        // 2020, 1, 1 and "Preços visíveis" is 2021, 2, 2.
        String[] criterios = {"Vitrine limpa", "Preços visíveis"};
        for (int i = 0; i < criterios.length; i++) {
            startPath.getServer().getTables().rows("QuestionarioCriterio").add(JsonParser.parseString(
                    "{\"Id\":" + (2020 + i) + ",\"IdEmpresa\":1,\"IdQuestionario\":2020,\"IdCriterio\":" + (i + 1) + ",\"Criterio\":\"" + criterios[i]
                            + "\",\"Descricao\":\"" + criterios[i] + "\",\"Pontuacao\":0,\"Correta\":true,\"IdTipoCriterio\":3100,\"Ativo\":true,\"Ordem\":" + (i + 1) + "}"));
        }
        // Logging in again makes the app load the rows just added; the fresh home screen replaces
        // the one from setUp.
        main = startPath.relogin(main);

        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "Diz Aí");
        final DizAiActivity dizAi = StartPath.start(DizAiActivity.class,
                StartPath.waitForStart(main, DizAiActivity.class));
        dizAi.findViewById(R.id.activity_layout_card_view).performClick();
        final MaterialDialog relato = (MaterialDialog) StartPath.waitForDialogText("Diz Aí loja");
        final RecyclerView perguntas = (RecyclerView) relato.findViewById(R.id.dialog_diz_ai_recycler_view);
        // Five rows now: the usual four plus the seeded question.
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 5, "questions");
        VisitPath.layout(perguntas);

        View titulo = StartPath.findText(perguntas, "Itens da vitrine");
        // On failure the message lists every text the list shows.
        assertNotNull(StartPath.texts(perguntas).toString(), titulo);
        // Climbs from the title to the list's direct child, so the lookups below find only this
        // question's icon and grid.
        View row = titulo;
        while (row.getParent() != perguntas) row = (View) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_recycler_adapter_questionario_check_list_image_app_compat_text_view_icon_obrigatorio).getVisibility());
        RecyclerView grade = row.findViewById(R.id.item_recycler_adapter_questionario_check_list_image_recycler_view);
        // Compared as an exact list, so the criteria must appear in their Ordem order.
        assertEquals(Arrays.asList(criterios), StartPath.texts(grade));

        // tapping a criterion opens the check-list image screen
        VisitPath.tapRow(grade, "Vitrine limpa");
        // The dialog is a fragment of the activity, so it is found among the fragment manager's
        // fragments.
        StartPath.waitFor(() -> dizAi.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DialogFragmentCheckListImagem), "check-list image dialog");
    }
}
