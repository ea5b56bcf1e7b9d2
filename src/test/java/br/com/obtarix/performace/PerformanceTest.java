/*
 * Robolectric tests of the Performance and lesson-plan screens, run against the fake server held
 * by a fresh StartPath for each test. Setup dates every Turma row today and logs in. checkIn walks
 * the Performance tile to the client list. There it first proves the class list is refused, then
 * checks in and waits for the client's two classes. menu opens one item of a class's sub-menu. The
 * tests then follow the attendance, the lesson plans, a missing class record and another client's
 * check-in, reading the server tables through rows.
 */
package br.com.obtarix.performace;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.performace.view.ChamadaListActivity;
import br.com.obtarix.performace.view.PerformanceClienteActivity;
import br.com.obtarix.performace.view.TurmaActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.planoaula.view.PlanoAulaActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumKeyExtra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The PERFORMANCE tile lists the clients; a class is reached only after the check-in
 * (229, InsertUpdateCheckFuncionalidade); the client's classes of the day offer the attendance
 * (233/231, sent with 232 InsertChamada) and the lesson plans (PlanoAulaTask 291); the PLANO_AULA
 * tile lists every class's plans.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class PerformanceTest {

    /**
     * Owns the fake server and the helper state; every test gets a new one, stopped in tearDown.
     */
    private StartPath startPath;
    private BottomNavigationActivity main;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        // the server's classes take place today
        String hoje = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // The rows are edited before loginToMain, so the app is logged in only after every class
        // already carries today's date.
        for (JsonElement turma : startPath.getServer().getTables().rows("Turma")) {
            turma.getAsJsonObject().addProperty("DataAula", hoje);
        }
        // The home activity that each test starts its taps from.
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    /**
     * Returns an empty array when the table is absent or the lookup throws, so size checks read 0
     * instead of failing.
     */
    private JsonArray rows(String table) {
        try {
            JsonArray rows = startPath.getServer().getTables().rows(table);
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /** The row of the list showing the text, scrolled to as the user does. */
    private static View row(RecyclerView list, String text) {
        View row = null;
        // Scrolls one position at a time, because a recycled list only holds views for positions
        // near the scroll point; it stops at the first position whose views show the text.
        for (int position = 0; row == null && position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            StartPath.idle();
            row = StartPath.findText(list, text);
        }
        // On failure, the message lists the texts that are currently visible.
        assertNotNull(StartPath.texts(list).toString(), row);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** Home tile → client list → check-in at the client: the client's classes. */
    private TurmaActivity checkIn() {
        // The fix sits exactly on the client's coordinates, so the later check-in falls inside the
        // radius.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Performance");
        final PerformanceClienteActivity clientes = StartPath.start(PerformanceClienteActivity.class,
                StartPath.waitForStart(main, PerformanceClienteActivity.class));
        // All three clients must be bound before a row is searched.
        StartPath.waitFor(() -> clientes.getRecyclerView().getAdapter() != null
                && clientes.getRecyclerView().getAdapter().getItemCount() == 3, "clients");

        // the classes before the check-in: refused
        row(clientes.getRecyclerView(), VisitPath.CLIENTE).findViewById(R.id.item_recylcer_adapter_performance_cliente_arrow_item).performClick();
        // Idling lets the toast post before its text is read.
        StartPath.idle();
        assertEquals("Cliente realize o check-in", ShadowToast.getTextOfLatestToast());

        // Tapping the check-in area opens the check dialog, which VisitPath.check confirms.
        row(clientes.getRecyclerView(), VisitPath.CLIENTE).findViewById(R.id.item_recylcer_adapter_performance_cliente_check_in_ll).performClick();
        StartPath.idle();
        VisitPath.check(clientes);
        final TurmaActivity turmas = StartPath.start(TurmaActivity.class, StartPath.waitForStart(clientes, TurmaActivity.class));
        // The check-in reached the server as one row for client 1.
        assertEquals(1, rows("CheckFuncionalidade").size());
        assertEquals(1, rows("CheckFuncionalidade").get(0).getAsJsonObject().get("IdCliente").getAsInt());
        // Exactly two classes of this client are expected.
        StartPath.waitFor(() -> turmas.getRecyclerView().getAdapter() != null
                && turmas.getRecyclerView().getAdapter().getItemCount() == 2, "classes of the client");
        return turmas;
    }

    /** Taps the item of the class's menu (Chamada, Plano de aula). */
    private static void menu(TurmaActivity turmas, String turma, String item) {
        View linha = row(turmas.getRecyclerView(), turma);
        // Each class row carries its own nested sub-menu list, so the item is looked up inside
        // that row only.
        RecyclerView menu = linha.findViewById(R.id.item_recycler_adapter_turma_recycler_view_sub_menu);
        VisitPath.tapRow(menu, item);
    }

    @Test
    public void attendanceIsTakenAndSent() {
        TurmaActivity turmas = checkIn();
        menu(turmas, "Sub-11 manhã", "Chamada");
        final ChamadaListActivity chamada = StartPath.start(ChamadaListActivity.class,
                StartPath.waitForStart(turmas, ChamadaListActivity.class));
        StartPath.waitFor(() -> chamada.getRecyclerView().getAdapter() != null
                && chamada.getRecyclerView().getAdapter().getItemCount() == 3, "students of the class");

        // Two of the three students are marked present and one absent, which the server row must
        // reflect.
        row(chamada.getRecyclerView(), "Ana Souza").findViewById(R.id.item_recycler_adapter_chamada_card_view_presente).performClick();
        row(chamada.getRecyclerView(), "Bruno Alves").findViewById(R.id.item_recycler_adapter_chamada_card_view_presente).performClick();
        row(chamada.getRecyclerView(), "Caio Martins").findViewById(R.id.item_recycler_adapter_chamada_card_view_ausente).performClick();
        // The screen's action card sends the roll call.
        chamada.findViewById(R.id.activity_layout_card_view).performClick();

        // The table already holds one row before sending (the test without a record still sees 1),
        // so a size of 2 means the new roll call arrived as index 1.
        StartPath.waitFor(() -> rows("Chamada").size() == 2, "attendance on the server");
        JsonObject enviada = rows("Chamada").get(1).getAsJsonObject();
        assertEquals(8001, enviada.get("IdTurma").getAsInt());
        // The roll call is tied to the check-in through the check-in's GUID.
        assertEquals(rows("CheckFuncionalidade").get(0).getAsJsonObject().get("GUID").getAsString(),
                enviada.get("GUIDCheckFuncionalidade").getAsString());
        JsonArray alunos = enviada.getAsJsonArray("ListaChamadaAluno");
        assertEquals(alunos.toString(), 3, alunos.size());
        // Counts the students sent as present: two of three, Ana and Bruno.
        int presentes = 0;
        for (JsonElement aluno : alunos) {
            if (aluno.getAsJsonObject().get("Presente").getAsBoolean()) presentes++;
        }
        assertEquals(2, presentes);
    }

    @Test
    public void lessonPlansOfTheClassAreShown() {
        TurmaActivity turmas = checkIn();
        menu(turmas, "Sub-11 manhã", "Plano de aula");
        final PlanoAulaActivity planos = StartPath.start(PlanoAulaActivity.class,
                StartPath.waitForStart(turmas, PlanoAulaActivity.class));
        // Only this class's two plans are listed, against three for all classes on the home tile.
        StartPath.waitFor(() -> planos.getRecyclerView().getAdapter() != null
                && planos.getRecyclerView().getAdapter().getItemCount() == 2, "plans of the class");
        // Lays out the list so that every row is bound before findText looks for the texts.
        VisitPath.layout(planos.getRecyclerView());
        assertNotNull(StartPath.findText(planos.getRecyclerView(), "Condução de bola"));
        assertNotNull(StartPath.findText(planos.getRecyclerView(), "Passe curto"));
        assertNotNull(StartPath.findText(planos.getRecyclerView(), "Zigue-zague entre cones"));
    }

    @Test
    public void lessonPlansOfEveryClassFromTheHomeTile() {
        // This path reaches the plans straight from the home tile, with no check-in.
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Plano de aula");
        final PlanoAulaActivity planos = StartPath.start(PlanoAulaActivity.class,
                StartPath.waitForStart(main, PlanoAulaActivity.class));
        StartPath.waitFor(() -> planos.getRecyclerView().getAdapter() != null
                && planos.getRecyclerView().getAdapter().getItemCount() == 3, "plans of every class");
        VisitPath.layout(planos.getRecyclerView());
        assertTrue(StartPath.texts(planos.getWindow().getDecorView()).contains("Plano de aula"));
        assertNotNull(StartPath.findText(planos.getRecyclerView(), "Finalização"));
    }

    @Test
    public void rollCallWithoutTheServersRecordOfTheClassCloses() {
        TurmaActivity turmas = checkIn();
        menu(turmas, "Sub-13 tarde", "Chamada");
        ChamadaListActivity chamada = StartPath.start(ChamadaListActivity.class,
                StartPath.waitForStart(turmas, ChamadaListActivity.class));
        // Sub-13 tarde has no roll-call record on the server; confirming the dialog closes the
        // screen.
        StartPath.positive(StartPath.waitForDialogText("Nenhum registro encontrado."));
        assertTrue(chamada.isFinishing());
        // Nothing new was sent; only the row that was already there remains.
        assertEquals(1, rows("Chamada").size());
    }

    /** A second client's check-in known to the server opens its classes once a check-in was made here. */
    @Test
    public void checkInOfASecondClientFromTheServerOpensItsClasses() {
        // A check-in at the first client must exist before the second client's check-in takes
        // effect.
        checkIn();
        JsonObject outro = new JsonObject();
        outro.addProperty("Id", 900);
        outro.addProperty("IdEmpresa", 1);
        outro.addProperty("IdUsuario", 1);
        outro.addProperty("IdCliente", 2);
        outro.addProperty("GUID", "check-in-padaria");
        outro.addProperty("CheckIn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // The row is added to the server's CheckFuncionalidade table, as if it had been made
        // elsewhere.
        rows("CheckFuncionalidade").add(outro);

        // the client list opened again
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Performance");
        final PerformanceClienteActivity clientes = StartPath.start(PerformanceClienteActivity.class,
                StartPath.waitForStart(main, PerformanceClienteActivity.class));
        StartPath.waitFor(() -> clientes.getRecyclerView().getAdapter() != null
                && clientes.getRecyclerView().getAdapter().getItemCount() == 3, "clients");
        // Same arrow that was refused with a toast for the first client before its check-in.
        row(clientes.getRecyclerView(), "Padaria Central").findViewById(R.id.item_recylcer_adapter_performance_cliente_arrow_item).performClick();
        StartPath.idle();
        // Reads the intent of the next activity started rather than waiting; a null intent means
        // the tap was refused, and the assertion then shows the toast.
        Intent turmas = shadowOf(clientes).getNextStartedActivity();
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast(), turmas);
        assertEquals(TurmaActivity.class.getName(), turmas.getComponent().getClassName());
        // The classes screen receives the tapped client as a parcelable extra.
        assertEquals("Padaria Central", ((Cliente) turmas.getParcelableExtra(EnumKeyExtra.CLIENTE.getValues())).getNome());
    }
}
