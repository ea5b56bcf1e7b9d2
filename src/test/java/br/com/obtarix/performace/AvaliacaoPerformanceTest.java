/*
 * Exercises the class-performance evaluation flow through the app's screens against the test
 * server's tables. setUp gives every Turma row today's date and adds a health note to the first
 * PerformanceAlunoApp profile, then logs in. checkInAndRollCall and openEvaluation chain the
 * screens from the home list to the students' evaluation list, and every step waits for its list
 * to reach an expected item count before going on. openIndicators opens one student's tab screen
 * and the indicator dialog of its first tab, and it keeps that tab screen in the tab field for
 * later taps. The tests answer indicators by their hint, send them, and count the
 * AvaliacaoPerformance rows on the server. They also open a student that has no profile and ask
 * for an indicator's help.
 */
package br.com.obtarix.performace;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.performace.view.AvaliacaoPerformanceActivity;
import br.com.obtarix.performace.view.ChamadaListActivity;
import br.com.obtarix.performace.view.MenuPerformanceActivity;
import br.com.obtarix.performace.view.PerformanceClienteActivity;
import br.com.obtarix.performace.view.TabAvaliacaoPerformanceActivity;
import br.com.obtarix.performace.view.TurmaActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * The class evaluation: after the check-in and the roll call, a tap on the class card opens
 * the class's menu (MenuPerformanceActivity); "Avaliação" lists the students of the roll call, a
 * student's profile (246, SelectPerformanceAlunoApp) gives the tabs, and the tab's indicators are
 * sent with 247 (InsertAvaliacaoPerformance); an indicator's help comes with 282.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class AvaliacaoPerformanceTest {

    /**
     * Created in setUp, before the table edits, because those edits go through its server.
     */
    private StartPath startPath;
    /**
     * The main screen reached by setUp's login; every flow starts from it.
     */
    private BottomNavigationActivity main;
    /**
     * Only set as a side effect of openIndicators, so it stays null until that runs.
     * helpOfAnIndicator reads it to reach the health row.
     */
    private TabAvaliacaoPerformanceActivity tab;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // Formatted as dd/MM/yyyy and written into every Turma row's DataAula before login.
        String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        for (JsonElement turma : startPath.getServer().getTables().rows("Turma")) {
            turma.getAsJsonObject().addProperty("DataAula", hoje);
        }
        // Ana's profile holds a health note
        JsonObject asma = new JsonObject();
        asma.addProperty("Id", 9001);
        asma.addProperty("IdAluno", 8001);
        asma.addProperty("Doenca", "Asma");
        asma.addProperty("Descricao", "Usa bombinha");
        asma.addProperty("Ativo", true);
        // Appended to the first profile's ListaObservacoesMedicas, which is treated as Ana's
        // (IdAluno 8001). helpOfAnIndicator later expects "Asma" in a showing dialog.
        startPath.getServer().getTables().rows("PerformanceAlunoApp").get(0).getAsJsonObject()
                .getAsJsonArray("ListaObservacoesMedicas").add(asma);
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /**
     * Returns an empty array when the table is null or the lookup throws. Waits that poll a table
     * not yet created therefore read size 0 and keep polling instead of failing.
     */
    private JsonArray rows(String table) {
        try {
            JsonArray rows = startPath.getServer().getTables().rows(table);
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /**
     * A RecyclerView only binds the rows near the scroll position, so this scrolls one position at
     * a time, idles, and searches the bound rows until the text appears. It stops at the first
     * match, and on failure the assertion message lists the texts it saw.
     */
    private static View row(RecyclerView list, String text) {
        View row = null;
        for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            StartPath.idle();
            row = StartPath.findText(list, text);
        }
        assertNotNull(StartPath.texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** Check-in at the client, then the roll call of the class: the students the evaluation lists. */
    private TurmaActivity checkInAndRollCall() {
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Performance");
        final PerformanceClienteActivity clientes = StartPath.start(PerformanceClienteActivity.class,
                StartPath.waitForStart(main, PerformanceClienteActivity.class));
        // Three clients are expected before the client row is looked up.
        StartPath.waitFor(() -> clientes.getRecyclerView().getAdapter() != null
                && clientes.getRecyclerView().getAdapter().getItemCount() == 3, "clients");
        row(clientes.getRecyclerView(), VisitPath.CLIENTE).findViewById(R.id.item_recylcer_adapter_performance_cliente_check_in_ll).performClick();
        StartPath.idle();
        VisitPath.check(clientes);
        final TurmaActivity turmas = StartPath.start(TurmaActivity.class, StartPath.waitForStart(clientes, TurmaActivity.class));
        StartPath.waitFor(() -> turmas.getRecyclerView().getAdapter() != null
                && turmas.getRecyclerView().getAdapter().getItemCount() == 2, "classes of the client");

        // The class row holds its own nested list of sub-menu entries, and "Chamada" is tapped
        // inside that list, not in the class list.
        VisitPath.tapRow((RecyclerView) row(turmas.getRecyclerView(), "Sub-11 manhã")
                .findViewById(R.id.item_recycler_adapter_turma_recycler_view_sub_menu), "Chamada");
        final ChamadaListActivity chamada = StartPath.start(ChamadaListActivity.class,
                StartPath.waitForStart(turmas, ChamadaListActivity.class));
        StartPath.waitFor(() -> chamada.getRecyclerView().getAdapter() != null
                && chamada.getRecyclerView().getAdapter().getItemCount() == 3, "students of the class");
        // Each student's row is looked up afresh, because scrolling for one row may rebind the
        // views of another.
        for (String aluno : new String[]{"Ana Souza", "Bruno Alves", "Caio Martins"}) {
            row(chamada.getRecyclerView(), aluno).findViewById(R.id.item_recycler_adapter_chamada_card_view_presente).performClick();
        }
        chamada.findViewById(R.id.activity_layout_card_view).performClick();
        // The wait expects exactly two Chamada rows on the server once the roll call is sent.
        StartPath.waitFor(() -> rows("Chamada").size() == 2, "attendance on the server");
        return turmas;
    }

    /** The student's evaluation screen: its tabs and the indicators' dialog of the first tab. */
    private Dialog openIndicators(AvaliacaoPerformanceActivity avaliacao, String aluno) {
        row(avaliacao.getRecyclerView(), aluno).performClick();
        StartPath.idle();
        // Assigned to both the local and the field, so later taps in helpOfAnIndicator reach this
        // student's tab screen.
        final TabAvaliacaoPerformanceActivity tab = this.tab = StartPath.start(TabAvaliacaoPerformanceActivity.class,
                StartPath.waitForStart(avaliacao, TabAvaliacaoPerformanceActivity.class));
        final ViewPager pager = tab.findViewById(R.id.activity_app_base_tabs_view_pager);
        // Exactly one tab is expected for a student who has a profile.
        StartPath.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1, "tabs of the student");
        StartPath.layout(tab.getWindow().getDecorView(), 2000);
        assertNotNull(StartPath.findText(tab.getWindow().getDecorView(), aluno));
        assertNotNull(StartPath.findText(tab.getWindow().getDecorView(), "Técnica"));
        // Recorded so that waitForDialog returns the indicator dialog opened by the next click
        // rather than an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        tab.findViewById(R.id.fragment_avaliacao_performance_habilidade_editar_ll).performClick();
        Dialog dialog = StartPath.waitForDialog(before);
        StartPath.layout(dialog.getWindow().getDecorView(), 2000);
        return dialog;
    }

    /** Types the value into the field the indicator names (its hint). */
    private static void answer(Dialog dialog, String indicador, String valor) {
        TextInputLayout field = field(dialog.getWindow().getDecorView(), indicador);
        assertNotNull(StartPath.texts(dialog.getWindow().getDecorView()).toString(), field);
        // Writes into the field's EditText. The idle that follows lets work posted by the change
        // run before the next step.
        field.getEditText().setText(valor);
        StartPath.idle();
    }

    /**
     * A depth-first search that returns the first TextInputLayout whose hint text equals the given
     * hint exactly, or null if none matches. Layouts without a hint are skipped.
     */
    private static TextInputLayout field(View view, String hint) {
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getHint() != null
                && hint.equals(((TextInputLayout) view).getHint().toString())) {
            return (TextInputLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextInputLayout found = field(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * evaluations is the running total on the server, not the count per call: Ana's send waits for
     * 1 row, and Bruno's for 2.
     */
    private void send(Dialog dialog, final int evaluations) {
        dialog.findViewById(R.id.dialog_input_performance_card_view).performClick();
        StartPath.waitFor(() -> rows("AvaliacaoPerformance").size() == evaluations, "evaluation on the server");
    }

    /** The class card opens the class's menu; its "Avaliação" lists the students of the roll call. */
    private AvaliacaoPerformanceActivity openEvaluation() {
        // A tap on the class card itself, not on its sub-menu, opens the class's menu, which is
        // expected to list three entries.
        TurmaActivity turmas = checkInAndRollCall();
        row(turmas.getRecyclerView(), "Sub-11 manhã").performClick();
        StartPath.idle();
        final MenuPerformanceActivity menu = StartPath.start(MenuPerformanceActivity.class,
                StartPath.waitForStart(turmas, MenuPerformanceActivity.class));
        StartPath.waitFor(() -> menu.getRecyclerView().getAdapter() != null
                && menu.getRecyclerView().getAdapter().getItemCount() == 3, "menu of the class");
        VisitPath.tapRow(menu.getRecyclerView(), "Avaliação");
        final AvaliacaoPerformanceActivity avaliacao = StartPath.start(AvaliacaoPerformanceActivity.class,
                StartPath.waitForStart(menu, AvaliacaoPerformanceActivity.class));
        StartPath.waitFor(() -> avaliacao.getRecyclerView().getAdapter() != null
                && avaliacao.getRecyclerView().getAdapter().getItemCount() == 3, "students of the roll call");
        return avaliacao;
    }

    @Test
    public void twoStudentsAreEvaluatedAndSent() {
        AvaliacaoPerformanceActivity avaliacao = openEvaluation();

        Dialog ana = openIndicators(avaliacao, "Ana Souza");
        answer(ana, "Passes certos", "7");
        answer(ana, "Chutes a gol", "3");
        send(ana, 1);

        Dialog bruno = openIndicators(avaliacao, "Bruno Alves");
        answer(bruno, "Passes certos", "5");
        send(bruno, 2);

        // Maps IdAluno to a map of IdIndicadorPerformance to the value sent, built from every
        // evaluation row.
        Map<Integer, Map<Integer, String>> enviados = new HashMap<>();
        for (JsonElement element : rows("AvaliacaoPerformance")) {
            JsonObject enviada = element.getAsJsonObject();
            // Every evaluation must carry class 8001, client 1, and the GUID of the first
            // CheckFuncionalidade row, i.e. the check-in.
            assertEquals(8001, enviada.get("IdTurma").getAsInt());
            assertEquals(1, enviada.get("IdCliente").getAsInt());
            assertEquals(rows("CheckFuncionalidade").get(0).getAsJsonObject().get("GUID").getAsString(),
                    enviada.get("GUIDCheckFuncionalidade").getAsString());
            JsonArray alunos = enviada.getAsJsonArray("ListaAvaliacaoPerformanceAluno");
            // Each send carries only the one student whose dialog was sent.
            assertEquals(alunos.toString(), 1, alunos.size());
            Map<Integer, String> valores = new HashMap<>();
            for (JsonElement indicador : alunos.get(0).getAsJsonObject().getAsJsonArray("ListaAvaliacaoPerformanceAlunoIndicador")) {
                valores.put(indicador.getAsJsonObject().get("IdIndicadorPerformance").getAsInt(),
                        indicador.getAsJsonObject().get("Valor").getAsString());
            }
            enviados.put(alunos.get(0).getAsJsonObject().get("IdAluno").getAsInt(), valores);
        }
        // The 7 typed into "Passes certos" must arrive as indicator 9001, and the 3 for "Chutes a
        // gol" as 9002. Bruno (8002) must arrive with 5 on 9001.
        assertEquals("7", enviados.get(8001).get(9001));
        assertEquals("3", enviados.get(8001).get(9002));
        assertEquals("5", enviados.get(8002).get(9001));
        // the indicator left untouched goes with the value of the profile
        assertEquals(enviados.toString(), "0", enviados.get(8002).get(9002));

        // Opening the student without a profile must send nothing, so the count stays at 2.
        openWithoutProfile(avaliacao);
        assertEquals(2, rows("AvaliacaoPerformance").size());
    }

    /** A student the server holds no profile for: the screen says so and offers no tabs. */
    private static TabAvaliacaoPerformanceActivity openWithoutProfile(AvaliacaoPerformanceActivity avaliacao) {
        row(avaliacao.getRecyclerView(), "Caio Martins").performClick();
        StartPath.idle();
        TabAvaliacaoPerformanceActivity caio = StartPath.start(TabAvaliacaoPerformanceActivity.class,
                StartPath.waitForStart(avaliacao, TabAvaliacaoPerformanceActivity.class));
        ViewPager pager = caio.findViewById(R.id.activity_app_base_tabs_view_pager);
        // Waits for the "Registro não encontrado" toast; after it, no adapter means no tabs were
        // offered.
        StartPath.waitFor(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && "Registro não encontrado".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "toast");
        assertEquals(null, pager.getAdapter());
        return caio;
    }

    /** The health row of a student without a profile has nothing to list; the tap must not crash. */
    @Test
    public void healthOfAStudentWithoutProfile() {
        TabAvaliacaoPerformanceActivity caio = openWithoutProfile(openEvaluation());
        // The health row is tapped with no profile loaded; the screen must still be running
        // afterwards.
        caio.findViewById(R.id.layout_perfil_aluno_app_compat_text_view_saude_ll).performClick();
        StartPath.idle();
        assertFalse(caio.isFinishing());
    }

    /** The help of an indicator comes from the server (282); an indicator without help gets the server's message. */
    @Test
    public void helpOfAnIndicator() {
        Dialog indicadores = openIndicators(openEvaluation(), "Ana Souza");

        help(indicadores, "Passes certos");
        // Waits for the help text among the showing dialogs, then checks that the dialog also
        // shows the indicator's name.
        Dialog ajuda = shown("Conte os passes que chegam ao colega.");
        assertNotNull(StartPath.findText(ajuda.getWindow().getDecorView(), "Passes certos"));
        // Closes the help dialog through its app bar, so the second help request opens a fresh
        // dialog.
        ajuda.findViewById(R.id.app_bar_default_arc_view).performClick();
        StartPath.idle();

        help(indicadores, "Chutes a gol");
        // "Chutes a gol" has no help on the server, so the server's message is shown and
        // confirmed.
        StartPath.positive(shown("Nenhum registro encontrado."));
        // Help requests must not create any evaluation row.
        assertEquals(0, rows("AvaliacaoPerformance").size());

        // the health notes of the profile: a grid of the student's notes
        tab.findViewById(R.id.layout_perfil_aluno_app_compat_text_view_saude_ll).performClick();
        StartPath.idle();
        // The health grid must show Ana's note added in setUp.
        shown("Asma");
    }

    /** The showing dialog with the text (a task's progress dialog may be the latest one). */
    private static Dialog shown(String text) {
        // Searches every shown dialog rather than only the latest one, keeping the last match. It
        // waits until one is found.
        final Dialog[] found = new Dialog[1];
        StartPath.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && StartPath.findText(dialog.getWindow().getDecorView(), text) != null) found[0] = dialog;
            }
            return found[0] != null;
        }, "a dialog showing " + text);
        return found[0];
    }

    /** Taps the help icon of the indicator's row. */
    private static void help(Dialog dialog, String indicador) {
        View row = field(dialog.getWindow().getDecorView(), indicador);
        // Climbs from the indicator's field to the first ancestor that contains the help icon,
        // i.e. that indicator's row.
        while (row.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_app_compat_image_view_help) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.item_recycler_adapter_avaliacao_performance_aluno_app_compat_image_view_help).performClick();
        StartPath.idle();
    }
}
