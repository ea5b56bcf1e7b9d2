/*
 * Drives the PDV ideal flow end to end under Robolectric, against the server that StartPath runs
 * for the test. setUp logs in and keeps the home activity in main, which the
 * checkInAtMembersClient helper uses to reach the team member's client and check in there. Each
 * test then starts the questionnaire from the intent IdealActivity launched. The first test
 * answers both questions and sends the form to reach the result dialog. The other two rewrite the
 * type of question 21 in the server's Questionario table and log in again first, so the phone
 * receives that type before the check-in.
 */
package br.com.obtarix.pdvideal;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.pdvideal.view.IdealActivity;
import br.com.obtarix.pdvideal.view.QuestionarioPDVIdealActivty;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumKeyExtra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * A PDV ideal evaluation. Home tile "PDV ideal" → team member "Vendedora Sul" → her two
 * clients in a dialog → check-in at "Mercado Bom Preço" → the evaluation starts for her
 * (Avaliacao row) and the PDV ideal questionnaire opens with the form of her role. Its questions
 * answered and the form sent at check-out (InsertAvaliacao), the PDV ideal result shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PdvIdealTest {

    /**
     * Shared by setUp, the tests and tearDown; stopped after each test so the next one starts with
     * a new path.
     */
    private StartPath startPath;
    /**
     * The home activity; relogin replaces it, and checkInAtMembersClient reads whatever it holds
     * at the time of the call.
     */
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // Logs in with StartPath's fixed credentials and keeps the main activity that the home
        // grid is read from.
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void evaluationStartsAtTheMembersClient() {
        IdealActivity ideal = checkInAtMembersClient();

        // waitForStart hands back the launched intent without starting it, so its extras can be
        // checked before StartPath.start creates the activity.
        Intent intent = StartPath.waitForStart(ideal, QuestionarioPDVIdealActivty.class);
        Subordinado subordinado = intent.getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
        Cliente cliente = intent.getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        assertEquals("Vendedora Sul", subordinado.getNome());
        assertEquals(VisitPath.CLIENTE, cliente.getNome());
        // Exactly one Avaliacao row in the local database shows the check-in started the
        // evaluation once.
        assertEquals(1, ObtarixApplication.getDaoSession().getAvaliacaoDao().queryBuilder().count());

        QuestionarioPDVIdealActivty questionario = StartPath.start(QuestionarioPDVIdealActivty.class, intent);
        // The form picker opens by itself once the questionnaire starts; nothing is tapped to show
        // it.
        Dialog formularios = StartPath.waitForDialogText("PDV ideal loja");
        assertNotNull(StartPath.findText(formularios.getWindow().getDecorView(), "PDV ideal loja"));

        // Both questions answered with a criterion, the form sent at check-out: the result comes.
        VisitPath.tapRow(formularios.findViewById(R.id.item_recycler_view_formulario_pdv_ideal_recycler), "PDV ideal loja");
        final RecyclerView perguntas = questionario.getRecyclerView();
        // Questions load asynchronously, so this polls until the adapter exists and holds both of
        // them.
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 2, "questions");
        for (String pergunta : new String[]{"Gôndola organizada?", "Material de ponto de venda exposto?"}) {
            VisitPath.tapRow(perguntas, pergunta);
            // Tapping a question opens a MaterialDialog titled with it, and tapping "Sim" in its
            // list gives the answer.
            VisitPath.tapRow(((MaterialDialog) StartPath.waitForDialogText(pergunta)).getRecyclerView(), "Sim");
        }
        // The send card reopens a forms dialog for the check-out, with the same recycler id as the
        // first one.
        questionario.findViewById(R.id.activity_layout_card_view).performClick();
        final Dialog[] enviar = new Dialog[1];
        // Scans every shown dialog and skips formularios, which holds the same recycler id; the
        // last match found is kept.
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog != formularios && dialog.isShowing()
                        && dialog.findViewById(R.id.item_recycler_view_formulario_pdv_ideal_recycler) != null) enviar[0] = dialog;
            }
            return enviar[0] != null;
        }, "the forms again");
        enviar[0].findViewById(R.id.activity_layout_card_view).performClick();
        // The check-out through VisitPath.check sends the form, after which the result dialog
        // shows.
        VisitPath.check(questionario);
        Dialog resultado = StartPath.waitForDialogText("Resultado ideal");
        // Lays the dialog out at 1600 px so its texts are measured and findText can reach them.
        StartPath.layout(resultado.getWindow().getDecorView(), 1600);
        assertNotNull(StartPath.findText(resultado.getWindow().getDecorView(), "PDV dentro do ideal"));
    }

    /** A yes/no question of the form shows its title, and a tap opens its answer as the other rows do. */
    @Test
    public void yesNoQuestionShowsItsTitleAndOpens() throws Exception {
        // Edits the server's row for question 21 before the phone syncs again; the other rows keep
        // their type.
        for (JsonElement pergunta : startPath.getServer().getTables().rows("Questionario")) {
            if (pergunta.getAsJsonObject().get("Id").getAsInt() == 21) {
                pergunta.getAsJsonObject().addProperty("IdTipoQuestionario", 525);
            }
        }
        // the question's new type reaches the phone at the next login
        main = startPath.relogin(main);

        IdealActivity ideal = checkInAtMembersClient();
        QuestionarioPDVIdealActivty questionario = StartPath.start(QuestionarioPDVIdealActivty.class,
                StartPath.waitForStart(ideal, QuestionarioPDVIdealActivty.class));
        Dialog formularios = StartPath.waitForDialogText("PDV ideal loja");
        VisitPath.tapRow(formularios.findViewById(R.id.item_recycler_view_formulario_pdv_ideal_recycler), "PDV ideal loja");
        final RecyclerView perguntas = questionario.getRecyclerView();
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 2, "questions");

        // the yes/no row shows its title; a tap opens its answer dialog, and the answer shows on the row
        VisitPath.tapRow(perguntas, "Material de ponto de venda exposto?");
        MaterialDialog resposta = (MaterialDialog) StartPath.waitForDialogText("Material de ponto de venda exposto?");
        // The answer is typed as "1", and the row later shows it as "1.0".
        resposta.getInputEditText().setText("1");
        StartPath.positive(resposta);
        VisitPath.layout(perguntas);
        // The texts of the list are the failure message, so a missing "1.0" shows what the row did
        // show.
        assertNotNull(StartPath.texts(perguntas).toString(), StartPath.findText(perguntas, "1.0"));
    }

    /** A smile question of the form shows its title and answers side by side; the one tapped is kept and shown. */
    @Test
    public void smileQuestionIsShownAndAnswered() throws Exception {
        for (JsonElement pergunta : startPath.getServer().getTables().rows("Questionario")) {
            if (pergunta.getAsJsonObject().get("Id").getAsInt() == 21) {
                pergunta.getAsJsonObject().addProperty("IdTipoQuestionario", 527);
            }
        }
        main = startPath.relogin(main);

        IdealActivity ideal = checkInAtMembersClient();
        QuestionarioPDVIdealActivty questionario = StartPath.start(QuestionarioPDVIdealActivty.class,
                StartPath.waitForStart(ideal, QuestionarioPDVIdealActivty.class));
        Dialog formularios = StartPath.waitForDialogText("PDV ideal loja");
        VisitPath.tapRow(formularios.findViewById(R.id.item_recycler_view_formulario_pdv_ideal_recycler), "PDV ideal loja");
        final RecyclerView perguntas = questionario.getRecyclerView();
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 2, "questions");

        VisitPath.layout(perguntas);
        assertNotNull(StartPath.texts(perguntas).toString(), StartPath.findText(perguntas, "Material de ponto de venda exposto?"));
        // The answer choices are a RecyclerView nested in the question rows; findViewById returns
        // the first such view in the list.
        RecyclerView carinhas = perguntas.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
        VisitPath.tapRow(carinhas, "Não");
        // unique() expects a single local answer row for question 21; tapping "Não" stores
        // criterion 2 in it.
        AvaliacaoClienteQuestionario resposta = ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(21)).unique();
        assertNotNull(resposta);
        assertEquals(Integer.valueOf(2), resposta.getIdCriterio());
        VisitPath.layout(carinhas);
        // After a new layout, the chosen answer is drawn in bold.
        assertEquals(Typeface.BOLD, ((TextView) StartPath.findText(carinhas, "Não")).getTypeface().getStyle());
    }

    /** Home tile "PDV ideal" → "Vendedora Sul" → her client in the dialog → check-in there. */
    private IdealActivity checkInAtMembersClient() {
        // Sets the device location to VisitPath's coordinates before the check-in reads it.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "PDV ideal");
        final IdealActivity ideal = StartPath.start(IdealActivity.class,
                StartPath.waitForStart(main, IdealActivity.class));
        // The team list loads asynchronously; this waits until it has at least one member.
        StartPath.waitFor(() -> ideal.getRecyclerView().getAdapter() != null
                && ideal.getRecyclerView().getAdapter().getItemCount() > 0, "team");

        VisitPath.tapRow(ideal.getRecyclerView(), "Vendedora Sul");
        // the progress dialog of the client query may show first: wait for the client list
        final Dialog[] shown = new Dialog[1];
        // Polls the latest dialog until it holds the default recycler view; a progress dialog
        // without that view does not match, so the wait goes on.
        StartPath.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()
                    && dialog.findViewById(br.com.obtarix.R.id.app_base_default_layout_recycler_view) != null) {
                shown[0] = dialog;
            }
            return shown[0] != null;
        }, "dialog of the member's clients");
        RecyclerView lista = shown[0].findViewById(br.com.obtarix.R.id.app_base_default_layout_recycler_view);
        // The member has two clients; the test waits for both before tapping one.
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == 2, "clients of the member");
        VisitPath.tapRow(lista, VisitPath.CLIENTE);
        // Confirms the check-in, which launches QuestionarioPDVIdealActivty.
        VisitPath.check(ideal);
        return ideal;
    }
}
