/*
 * Tests the lead screens end to end: the phase list, a lead's history, interaction forms, the
 * agenda and products of interest. Each test logs in fresh and opens the lead list from the home
 * screen. It reads results from the views and from the server replacement's tables, or from the
 * local DAO for data kept on the device. Helpers find a row by its text and climb to the list's
 * direct child to reach its buttons. Others page the calendar toward a target day and read a
 * server table by name.
 */
package br.com.obtarix.lead;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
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

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.lead.view.AgendaLeadActivity;
import br.com.obtarix.lead.view.LeadActivity;
import br.com.obtarix.lead.view.TimeLeadActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Home LEAD → the leads of the first phase (tabs from the structure, leads from
 * SelectLead). A lead moves to the next phase (UpdateFaseLead) and leaves the list; a new lead
 * without a name is refused, with a name it is posted (InsertLead) and listed. A lead opens its
 * history (SelectHistoricoLead); an interaction form sent there (InsertHistoricoLead) joins it.
 * The agenda (SelectHistoricoLeadAgenda) lists the activities of the day picked on the calendar;
 * a product found by search (SelectProdutoLead) becomes an interest of the lead
 * (InsertLeadProdutoInteresse).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class LeadFaseTest {

    /**
     * Per-test login driver and the main screen that login lands on.
     */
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

    /**
     * Finds a lead on the server by exact name and returns null when it is absent, so callers can
     * poll until it arrives.
     */
    private JsonObject lead(String nome) {
        JsonArray rows;
        try {
            rows = startPath.getServer().getTables().rows("Lead");
        } catch (java.io.IOException e) {
            // An IO failure while reading the server tables fails the test instead of passing for
            // a missing lead.
            throw new AssertionError(e);
        }
        for (JsonElement row : rows) {
            if (nome.equals(row.getAsJsonObject().get("Nome").getAsString())) return row.getAsJsonObject();
        }
        return null;
    }

    /**
     * Shared entry point: from the home screen's row to the started lead list.
     */
    static LeadActivity leads(BottomNavigationActivity main) {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Leads");
        return StartPath.start(LeadActivity.class, StartPath.waitForStart(main, LeadActivity.class));
    }

    /**
     * Polls until the adapter exists and holds exactly total items; what is passed to waitFor to
     * name the wait.
     */
    private static void count(RecyclerView lista, int total, String what) {
        StartPath.waitFor(() -> lista.getAdapter() != null && lista.getAdapter().getItemCount() == total, what);
    }

    @Test
    public void leadVaiParaAProximaFase() throws Exception {
        LeadActivity tela = leads(main);
        final RecyclerView lista = tela.getRecyclerView();
        count(lista, 2, "leads of the first phase");
        // The phase tabs come from the stored structure, and three are expected.
        assertEquals(3, tela.getTabStyle().getTabCount());

        VisitPath.layout(lista);
        View row = StartPath.findText(lista, "Ana Pereira");
        assertNotNull(StartPath.texts(lista).toString(), row);
        while (row.getParent() != lista) row = (View) row.getParent();
        row.findViewById(R.id.item_recycler_adapter_receiver_lead_app_compat_image_view_troca_fase_icon).performClick();
        MaterialDialog fases = (MaterialDialog) StartPath.waitForDialogText("Trocar fase");
        // Picking a phase sends the change, then the server row is polled until it carries the new
        // phase id.
        VisitPath.tapRow(fases.getRecyclerView(), "Em negociação");

        StartPath.waitFor(() -> lead("Ana Pereira").get("IdTipoFaseLead").getAsInt() == 4002, "phase changed on the server");
        // Once moved, the lead leaves the first phase's list, which drops from two rows to one.
        count(lista, 1, "the lead left the first phase");

        // a new lead without a name is refused
        tela.getFloatingActionLayout().performClick();
        MaterialDialog novo = (MaterialDialog) StartPath.waitForDialogText("Novo Lead");
        android.view.ViewGroup form = (android.view.ViewGroup) novo.getCustomView();
        // Confirming with the name empty must set an error on the first field and post nothing.
        StartPath.positive(novo);
        assertEquals("Informe o nome", ((EditText) form.getChildAt(0)).getError().toString());
        assertEquals(3, startPath.getServer().getTables().rows("Lead").size());

        ((EditText) form.getChildAt(0)).setText("Diego Rocha");
        ((EditText) form.getChildAt(1)).setText("11955554444");
        StartPath.positive(novo);
        StartPath.waitFor(() -> lead("Diego Rocha") != null, "new lead on the server");
        // The new lead gets the phase id of the list on screen, so it shows there and the count
        // goes back to two.
        assertEquals(4001, lead("Diego Rocha").get("IdTipoFaseLead").getAsInt());
        count(lista, 2, "the new lead in the first phase");
        VisitPath.layout(lista);
        assertNotNull(StartPath.texts(lista).toString(), StartPath.findText(lista, "Diego Rocha"));
    }

    @Test
    public void interacaoEntraNoHistoricoDoLead() throws Exception {
        LeadActivity tela = leads(main);
        final RecyclerView lista = tela.getRecyclerView();
        count(lista, 2, "leads of the first phase");
        // Tapping the lead's info area opens its history screen.
        TimeLeadActivity time = abrir(tela, "Ana Pereira");
        final RecyclerView historico = time.getRecyclerView();
        count(historico, 2, "history of the lead");

        time.getFloatingActionLayout().performClick();
        MaterialDialog formularios = (MaterialDialog) StartPath.waitForDialogText("Formulários");
        VisitPath.tapRow(formularios.getRecyclerView(), "Interação com o lead");
        MaterialDialog perguntas = (MaterialDialog) StartPath.waitForDialog(formularios);

        // the required answer is missing: nothing is sent
        StartPath.positive(perguntas);
        // The refusal names the missing question in a toast.
        assertEquals("Responda: Resumo do contato", ShadowToast.getTextOfLatestToast());

        RecyclerView campos = (RecyclerView) perguntas.getCustomView();
        // RecyclerView rows exist only after layout, so this comes before any getChildAt.
        VisitPath.layout(campos);
        // each field is labelled with its question
        assertEquals("Resumo do contato", ((com.google.android.material.textfield.TextInputLayout) campos.getChildAt(0)
                .findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout)).getHint().toString());
        ((EditText) campos.getChildAt(0).findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text)).setText("Pediu visita na loja");
        ((EditText) campos.getChildAt(1).findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text)).setText("Levar amostras");
        StartPath.positive(perguntas);

        // The posted interaction joins the history, taking it from two entries to three.
        count(historico, 3, "the interaction in the history");
        VisitPath.layout(historico);
        assertTrue(StartPath.texts(historico).toString(), StartPath.texts(historico).toString().contains("Pediu visita na loja"));
        JsonArray rows = startPath.getServer().getTables().rows("HistoricoLead");
        // Index 2 is the row added after the two history rows the server started with.
        String json = rows.get(2).toString();
        assertEquals(4001, rows.get(2).getAsJsonObject().get("IdLead").getAsInt());
        assertTrue(json, json.contains("Pediu visita na loja") && json.contains("Levar amostras"));
    }

    /** A yes/no row scrolled away and reused for another question does not show its answer there. */
    @Test
    public void simOuNaoNaoPassaParaOutraPergunta() throws Exception {
        // Twenty-four optional questions are appended to the same form from order 3 on, enough
        // rows that a long scroll reuses the first row views.
        for (int i = 0; i < 24; i++) {
            br.com.obtarix.db.Questionario q = new br.com.obtarix.db.Questionario();
            q.setIdCodigo(4100 + i);
            q.setIdFormulario(4002);
            q.setNome("Pergunta " + i);
            q.setIdTipo(525);
            q.setOrdem(3 + i);
            q.setObrigatorio(false);
            q.setAtivo(true);
            ObtarixApplication.getDaoSession().getQuestionarioDao().insert(q);
        }
        // Yes and no choices are attached only to the first added question.
        for (String criterio : new String[]{"Sim", "Não"}) {
            br.com.obtarix.db.QuestionarioCriterio c = new br.com.obtarix.db.QuestionarioCriterio();
            c.setIdQuestionario(4100);
            c.setCriterio(criterio);
            ObtarixApplication.getDaoSession().getQuestionarioCriterioDao().insert(c);
        }
        LeadActivity tela = leads(main);
        count(tela.getRecyclerView(), 2, "leads of the first phase");
        TimeLeadActivity time = abrir(tela, "Ana Pereira");
        count(time.getRecyclerView(), 2, "history of the lead");
        time.getFloatingActionLayout().performClick();
        MaterialDialog formularios = (MaterialDialog) StartPath.waitForDialogText("Formulários");
        VisitPath.tapRow(formularios.getRecyclerView(), "Interação com o lead");
        RecyclerView campos = (RecyclerView) ((MaterialDialog) StartPath.waitForDialog(formularios)).getCustomView();
        VisitPath.layout(campos);

        // Child 2 is the first added question, after the form's two fields, and its yes choice is
        // switched on.
        StartPath.findText(campos.getChildAt(2), "Sim").performClick();
        // A 3000-pixel scroll pushes that row off screen so its view is reused for a later
        // question.
        campos.scrollBy(0, 3000);
        StartPath.idle();
        for (int i = 0; i < campos.getChildCount(); i++) {
            br.com.obtarix.util.view.toggleswitch.ToggleSwitch sw = campos.getChildAt(i).findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
            // A position of -1 means nothing is checked; any yes/no row now on screen showing a
            // choice would carry the earlier answer.
            if (sw != null) assertEquals(StartPath.texts(campos.getChildAt(i)).toString(), -1, sw.getCheckedTogglePosition());
        }
    }

    /** Taps the day on the calendar, moving month by month to it as the user does. */
    private static void dia(br.com.obtarix.util.view.calendar.RobotoCalendarView calendario, String dia) throws Exception {
        // Days are compared as yyyy-MM-dd text, so the time of day on the cell tags does not
        // matter.
        java.text.SimpleDateFormat formato = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        java.util.Date alvo = formato.parse(dia);
        // Gives up after 36 pages in either direction.
        for (int passo = 0; passo < 36; passo++) {
            java.util.List<View> dias = new java.util.ArrayList<>();
            colete(calendario, dias);
            // The first day cell decides the direction: page back when it is already after the
            // target, forward otherwise.
            java.util.Date primeiro = (java.util.Date) dias.get(0).getTag();
            for (View d : dias) {
                if (formato.format((java.util.Date) d.getTag()).equals(dia)) {
                    d.performClick();
                    StartPath.idle();
                    return;
                }
            }
            StartPath.findText(calendario, primeiro.after(alvo) ? "<" : ">").performClick();
            StartPath.idle();
        }
        throw new AssertionError("no day " + dia);
    }

    /**
     * Depth-first walk in child order, collecting each view whose tag is a Date; these are the
     * calendar's day cells, so the first one collected is the earliest shown.
     */
    private static void colete(View view, java.util.List<View> dias) {
        if (view.getTag() instanceof java.util.Date) dias.add(view);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) colete(group.getChildAt(i), dias);
        }
    }

    @Test
    public void agendaMostraOsLeadsAgendadosDoDia() throws Exception {
        LeadActivity tela = leads(main);
        count(tela.getRecyclerView(), 2, "leads of the first phase");
        tela.getStatusRLOne().performClick();
        AgendaLeadActivity agenda = StartPath.start(AgendaLeadActivity.class, StartPath.waitForStart(tela, AgendaLeadActivity.class));
        // The server's three scheduled activities must be cached on the device before the calendar
        // is used.
        StartPath.waitFor(() -> ObtarixApplication.getDaoSession().getHistoricoLeadAgendadoDao().count() == 3, "scheduled activities from the server");

        // The first chosen day holds two of the three cached activities.
        dia(agenda.getRobotoCalendarView(), "2026-12-18");
        final RecyclerView doDia = agenda.getRecyclerView();
        count(doDia, 2, "activities of the day");
        VisitPath.layout(doDia);
        assertNotNull(StartPath.texts(doDia).toString(), StartPath.findText(doDia, "Visita para degustação"));

        dia(agenda.getRobotoCalendarView(), "2026-12-19");
        // The next day has none: the empty text shows and a toast says so.
        StartPath.waitFor(() -> agenda.getAppCompatTextViewEmpty().getVisibility() == View.VISIBLE, "no activity that day");
        assertEquals("Não há Agendamento!", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the lead's card: its history screen. */
    private static TimeLeadActivity abrir(LeadActivity tela, String nome) {
        RecyclerView lista = tela.getRecyclerView();
        VisitPath.layout(lista);
        View row = StartPath.findText(lista, nome);
        assertNotNull(StartPath.texts(lista).toString(), row);
        while (row.getParent() != lista) row = (View) row.getParent();
        // The info area opens the history; the row's phase icon would open the phase dialog
        // instead.
        row.findViewById(R.id.item_recyler_adapter_receiver_lead_info_ll).performClick();
        return StartPath.start(TimeLeadActivity.class, StartPath.waitForStart(tela, TimeLeadActivity.class));
    }

    @Test
    public void produtoDeInteresseEntraNoLead() throws Exception {
        LeadActivity tela = leads(main);
        count(tela.getRecyclerView(), 2, "leads of the first phase");
        TimeLeadActivity time = abrir(tela, "Ana Pereira");
        count(time.getRecyclerView(), 2, "history of the lead");

        // The first status action opens the lead's products of interest, which start at one.
        time.getStatusRLOne().performClick();
        MaterialDialog interesses = (MaterialDialog) StartPath.waitForDialogText("Produtos de interesse");
        final RecyclerView doLead = (RecyclerView) interesses.getCustomView();
        count(doLead, 1, "the lead's product");

        // Its positive action leads on to the product search.
        interesses.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        MaterialDialog busca = (MaterialDialog) StartPath.waitForDialogText("Buscar produto");
        busca.getInputEditText().setText("suco");
        StartPath.positive(busca);
        MaterialDialog produtos = (MaterialDialog) StartPath.waitForDialogText("Produtos");
        RecyclerView encontrados = (RecyclerView) produtos.getCustomView();
        count(encontrados, 2, "products found");
        VisitPath.layout(encontrados);
        View row = StartPath.findText(encontrados, "Suco de laranja 1L");
        assertNotNull(StartPath.texts(encontrados).toString(), row);
        while (row.getParent() != encontrados) row = (View) row.getParent();
        // The add button on the found row posts the interest.
        row.findViewById(R.id.item_recycler_view_adapter_insert_produto_lead).performClick();

        // The server table goes from one row to two, and the new interest is the second.
        StartPath.waitFor(() -> rows("LeadProdutoInteresse").size() == 2, "interest on the server");
        JsonObject novo = rows("LeadProdutoInteresse").get(1).getAsJsonObject();
        assertEquals(4001, novo.get("IdLead").getAsInt());
        assertEquals(4002, novo.get("IdProdutoLead").getAsInt());
        count(doLead, 2, "the new product among the lead's");
    }

    /**
     * As in lead(), IO errors fail the test, but here a missing table reads as empty.
     */
    private JsonArray rows(String tabela) {
        try {
            JsonArray rows = startPath.getServer().getTables().rows(tabela);
            return rows == null ? new JsonArray() : rows;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Without the server the phase change is not made: the user is told and the list stays. */
    @Test
    public void semServidorAFaseNaoMuda() {
        LeadActivity tela = leads(main);
        final RecyclerView lista = tela.getRecyclerView();
        count(lista, 2, "leads of the first phase");
        // The server stops after the list has loaded, so the rows are on screen but the change
        // request gets no reply.
        startPath.getServer().stop();

        VisitPath.layout(lista);
        View row = StartPath.findText(lista, "Bruno Costa");
        while (row.getParent() != lista) row = (View) row.getParent();
        row.findViewById(R.id.item_recycler_adapter_receiver_lead_app_compat_image_view_troca_fase_icon).performClick();
        MaterialDialog fases = (MaterialDialog) StartPath.waitForDialogText("Trocar fase");
        // Toasts are cleared so the wait below can match only a toast raised by this change.
        ShadowToast.reset();
        VisitPath.tapRow(fases.getRecyclerView(), "Ganho");
        // The generic failure text is awaited as the sign that the request failed.
        StartPath.waitFor(() -> "Falha no cadastro ou no pacote de dados. Tente novamente.".equals(ShadowToast.getTextOfLatestToast()), "the failure told");
        StartPath.idle();
        assertEquals(2, lista.getAdapter().getItemCount());
        // The device's copy of the lead keeps its first-phase id, so the failed request changed
        // nothing locally.
        assertEquals(4001, ObtarixApplication.getDaoSession().getLeadDao().queryBuilder()
                .where(br.com.obtarix.db.LeadDao.Properties.Nome.eq("Bruno Costa")).unique().getIdTipoFaseLead().intValue());
    }
}
