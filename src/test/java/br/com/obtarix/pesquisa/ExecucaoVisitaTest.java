/*
 * Robolectric tests that drive the execution forms of a visit through their screens and then check
 * what reached the DAO session. setUp logs in through StartPath, tearDown stops it, and the
 * startPath and main fields are rebuilt for each test. Each test checks in with VisitPath.checkIn,
 * opens a form with open(), answers through rows and dialogs, and then queries the stored answers,
 * items and Controlador rows. Some tests first edit rows of the server's tables and call relogin
 * so the app reloads them. FotoAssinaturaTest reuses the static open() and respostas() helpers.
 */
package br.com.obtarix.pesquisa;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pesquisa.view.adicionar.view.AdicionarQuestionarioActivity;
import br.com.obtarix.pesquisa.view.execucao.PesquisaExecucaoActivity;
import br.com.obtarix.pesquisa.view.promo.view.PromoActivity;
import br.com.obtarix.pesquisa.view.generica.view.ExecucaoGenericaActivity;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.multipla.view.ExecucaoMultiplaActivity;
import br.com.obtarix.pesquisa.view.questionnaire.view.FormularioPesquisaActivity;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Forms answered per product: at a checked-in client the user opens a form of the visit
 * menu that lists the form's products, answers its questions for each product and saves. The
 * answers are stored per product (AvaliacaoClienteQuestionario with the product's id and its
 * AvaliacaoClienteQuestionarioItem). Saving with a product still unanswered is refused with the
 * products left. The multiple execution keeps several evaluations of one product, each under its
 * own Controlador, finished once its required questions are answered. The retail form lists its
 * child forms, each opening its own screen. The "add" form answers its questions for the
 * products the user adds.
 */
@RunWith(RobolectricTestRunner.class)
public class ExecucaoVisitaTest {

    /**
     * Rows are found by their visible text, so these must equal the product names the screens
     * show.
     */
    private static final String CAFE = "Café Torrado 500g";
    private static final String ACUCAR = "Açúcar Refinado 1kg";

    /**
     * Created anew in setUp for each test; it also gives access to the server whose tables some
     * tests edit.
     */
    private StartPath startPath;
    /**
     * The main screen after login; a test that calls relogin replaces it with the screen relogin
     * returns.
     */
    private BottomNavigationActivity main;

    /**
     * Each test starts logged in with StartPath's fixed login and password.
     */
    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
        main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
    }

    /**
     * Stopping startPath after every test means the next setUp builds a fresh one.
     */
    @After
    public void tearDown() {
        startPath.stop();
    }

    /**
     * Opens a form from the visit menu's own list; it is static and package-visible so
     * FotoAssinaturaTest can use it.
     */
    static <T extends Activity> T open(MenuPesquisaActivity menu, String formulario, Class<T> type) {
        return open(menu, menu.getRecyclerView(), formulario, type);
    }

    /** Taps the form in the list of the screen and builds the screen it starts. */
    static <T extends Activity> T open(Activity from, RecyclerView lista, String formulario, Class<T> type) {
        // The tap only fires an intent; nothing is built yet.
        VisitPath.tapRow(lista, formulario);
        // waitForStart watches the tapping screen for an intent of type, and start builds that
        // activity from it, so the caller gets a live screen to drive.
        return StartPath.start(type, StartPath.waitForStart(from, type));
    }

    /**
     * Returns every stored answer of one form type, whichever screen or product it came from; for
     * example, 401 holds the generic execution's answers.
     */
    static List<AvaliacaoClienteQuestionario> respostas(int idTipoFormulario) {
        return ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioDao().queryBuilder()
                .where(br.com.obtarix.db.AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(idTipoFormulario)).list();
    }

    /** Taps the product and returns its questions dialog. */
    private static MaterialDialog produto(RecyclerView lista, String produto, android.app.Dialog antes) {
        // antes is the dialog already shown before the tap (null if none), handed to the wait so
        // it returns the dialog this tap opens.
        VisitPath.tapRow(lista, produto);
        MaterialDialog perguntas = (MaterialDialog) StartPath.waitForDialog(antes);
        // The question rows must be laid out before findText can search them.
        VisitPath.layout(perguntas.getRecyclerView());
        return perguntas;
    }

    @Test
    public void genericExecutionIsAnsweredPerProduct() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final ExecucaoGenericaActivity generica = open(menu, "Execução genérica", ExecucaoGenericaActivity.class);
        // Exactly two rows means the form's two products have loaded; actions taken before that
        // would find no rows.
        StartPath.waitFor(() -> generica.getRecyclerView().getAdapter() != null
                && generica.getRecyclerView().getAdapter().getItemCount() == 2, "products of the form");

        // nothing answered: saving names both products and the form stays open
        generica.getCarviewAction().performClick();
        // With no product answered, saving shows this list of unanswered items instead of saving.
        MaterialDialog faltando = (MaterialDialog) StartPath.waitForDialogText("Item(s) sem resposta");
        // The collected text is also used as the assertion message, so a failure shows what the
        // dialog listed.
        String texto = StartPath.texts(faltando.getView()).toString();
        assertTrue(texto, texto.contains(CAFE) && texto.contains(ACUCAR));
        StartPath.positive(faltando);
        // Dismissing the warning must leave the screen open, which shows the save was refused.
        assertFalse(generica.isFinishing());

        // The warning is passed as antes so the wait skips it and returns Café's questions.
        MaterialDialog cafe = produto(generica.getRecyclerView(), CAFE, faltando);
        StartPath.findText(cafe.getRecyclerView(), "Sim").performClick();
        // The observation field is looked up by id inside the dialog's own list, so it belongs to
        // Café's questions.
        EditText observacao = (EditText) cafe.getRecyclerView().findViewById(
                br.com.obtarix.R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
        observacao.setText("Gôndola cheia");
        // Confirming the dialog records Café's answers.
        StartPath.positive(cafe);

        MaterialDialog acucar = produto(generica.getRecyclerView(), ACUCAR, cafe);
        StartPath.findText(acucar.getRecyclerView(), "Não").performClick();
        StartPath.positive(acucar);
        // The status counts answered products against the total; getText is a CharSequence, hence
        // contentEquals.
        StartPath.waitFor(() -> "2/2".contentEquals(generica.getStatusTxtOne().getText()), "both products answered");

        // Saving again with both products answered must now finish the screen.
        generica.getCarviewAction().performClick();
        StartPath.waitFor(generica::isFinishing, "generic execution saved");
        assertEquals(Activity.RESULT_OK, shadowOf(generica).getResultCode());

        // Three rows for form 401: Café's yes/no and its observation text, plus Açúcar's yes/no.
        List<AvaliacaoClienteQuestionario> respostas = respostas(401);
        assertEquals(3, respostas.size());
        // The flags are OR-ed across all rows, so the checks do not depend on the order the rows
        // are stored in.
        boolean cafeSim = false, cafeTexto = false, acucarNao = false;
        for (AvaliacaoClienteQuestionario resposta : respostas) {
            cafeSim |= resposta.getIdCodigo() == 1 && "Sim".equals(resposta.getCriterio());
            cafeTexto |= resposta.getIdCodigo() == 1 && "Gôndola cheia".equals(resposta.getResposta());
            acucarNao |= resposta.getIdCodigo() == 2 && "Não".equals(resposta.getCriterio());
        }
        assertTrue(cafeSim && cafeTexto && acucarNao);
        // One item per stored answer, each tied to product 1 or 2.
        List<AvaliacaoClienteQuestionarioItem> itens = ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioItemDao().loadAll();
        assertEquals(3, itens.size());
        for (AvaliacaoClienteQuestionarioItem item : itens) {
            assertTrue(item.getIdProduto() == 1 || item.getIdProduto() == 2);
        }
    }

    /**
     * Removes a criterion row on the server before login, so the app loads the form without it.
     */
    @Test
    public void genericYesNoWithoutNoCriterionRefusesNo() throws Exception {
        // the form's yes/no question keeps only its "Sim" criterion
        com.google.gson.JsonArray criterios = startPath.getServer().getTables().rows("QuestionarioCriterio");
        // Walking backwards keeps each index valid after a remove, because a removal only shifts
        // rows that have already been visited.
        for (int i = criterios.size() - 1; i >= 0; i--) {
            if (criterios.get(i).getAsJsonObject().get("Id").getAsInt() == 2) criterios.remove(i);
        }
        // relogin makes the app load the edited table; main must be replaced by the new screen.
        main = startPath.relogin(main);
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final ExecucaoGenericaActivity generica = open(menu, "Execução genérica", ExecucaoGenericaActivity.class);
        StartPath.waitFor(() -> generica.getRecyclerView().getAdapter() != null
                && generica.getRecyclerView().getAdapter().getItemCount() == 2, "products of the form");

        // "Não" has no criterion: a notice, no crash, nothing stored
        MaterialDialog cafe = produto(generica.getRecyclerView(), CAFE, null);
        StartPath.findText(cafe.getRecyclerView(), "Não").performClick();
        // A notice dialog titled "Aviso" must appear instead of a crash.
        StartPath.waitForDialogText("Aviso");
        // Nothing may be stored for form 401 after the refused answer.
        assertTrue(respostas(401).isEmpty());
    }

    /** One evaluation of the product in the multiple execution: answer yes/no and record it. */
    private static void avaliacao(ExecucaoMultiplaActivity multipla, String produto, String resposta, android.app.Dialog antes) {
        VisitPath.tapRow(multipla.getRecyclerView(), produto);
        MaterialDialog avaliacao = (MaterialDialog) StartPath.waitForDialog(antes);
        // This dialog keeps its questions in a list found by id in its custom layout, not in the
        // dialog's own list.
        RecyclerView perguntas = (RecyclerView) avaliacao.findViewById(br.com.obtarix.R.id.dialog_execucao_multipla_recycler_view);
        VisitPath.layout(perguntas);
        StartPath.findText(perguntas, resposta).performClick();
        // Runs the work queued by the answer click before the record button is pressed.
        StartPath.idle();
        // Recording is a card in the dialog's layout, not the dialog's positive action button.
        avaliacao.findViewById(br.com.obtarix.R.id.dialog_execucao_multipla_card_view_on_positive).performClick();
        StartPath.waitForDialogText("Sucesso");
        // A recorded evaluation closes its dialog.
        assertFalse(avaliacao.isShowing());
    }

    @Test
    public void multipleExecutionKeepsEachEvaluation() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final ExecucaoMultiplaActivity multipla = open(menu, "Execução múltipla", ExecucaoMultiplaActivity.class);
        StartPath.waitFor(() -> multipla.getRecyclerView().getAdapter() != null
                && multipla.getRecyclerView().getAdapter().getItemCount() == 2, "products of the form");

        // recording an evaluation with nothing answered is refused and the evaluation stays open
        VisitPath.tapRow(multipla.getRecyclerView(), CAFE);
        // null because no dialog is open before this first tap.
        MaterialDialog vazia = (MaterialDialog) StartPath.waitForDialog(null);
        // Pressing record with no question answered triggers the fill-in alert.
        vazia.findViewById(br.com.obtarix.R.id.dialog_execucao_multipla_card_view_on_positive).performClick();
        MaterialDialog alerta = (MaterialDialog) StartPath.waitForDialogText("Para gravar será necessário preencher o questionário de avaliação.");
        StartPath.positive(alerta);
        // The refused evaluation stays open, so it is dismissed by hand before the next tap opens
        // a fresh one.
        assertTrue(vazia.isShowing());
        vazia.dismiss();

        avaliacao(multipla, CAFE, "Sim", alerta);
        // The latest dialog is the "Sucesso" left by avaliacao; closing it lets the second
        // evaluation's dialog be told apart.
        android.app.Dialog sucesso = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        StartPath.positive(sucesso);
        avaliacao(multipla, CAFE, "Não", sucesso);

        // both evaluations are listed under the product
        VisitPath.layout(multipla.getRecyclerView());
        String lista = StartPath.texts(multipla.getRecyclerView()).toString();
        // Four rows: the two product rows plus Café's two evaluations listed under it. The row
        // texts are the failure message.
        assertEquals(lista, 4, multipla.getRecyclerView().getAdapter().getItemCount());

        // Only active controllers count; each evaluation made its own, so there are two.
        List<Controlador> controladores = ObtarixApplication.getDaoSession().getControladorDao().queryBuilder()
                .where(br.com.obtarix.db.ControladorDao.Properties.Ativo.eq(true)).list();
        assertEquals(2, controladores.size());
        for (Controlador controlador : controladores) {
            // Each controller is finished and carries Café's code "1".
            assertEquals(EnumStatusAvaliacao.FINALIZADO.getValue(), controlador.getStatus().intValue());
            assertEquals("1", controlador.getCodigo());
            assertEquals(1, controlador.getListAvaliacaoClienteQuestionario(1).size());
        }
        // One controller holds "Sim" and the other "Não", so the second evaluation did not
        // overwrite the first.
        assertTrue(!controladores.get(0).getListAvaliacaoClienteQuestionario(1).get(0).getCriterio()
                .equals(controladores.get(1).getListAvaliacaoClienteQuestionario(1).get(0).getCriterio()));

        // The action button finishes the screen at once, so no wait is needed before the check.
        multipla.getCarviewAction().performClick();
        assertTrue(multipla.isFinishing());
    }

    @Test
    public void multipleExecutionKeepsAnEvaluationAfterACancelledOne() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final ExecucaoMultiplaActivity multipla = open(menu, "Execução múltipla", ExecucaoMultiplaActivity.class);
        StartPath.waitFor(() -> multipla.getRecyclerView().getAdapter() != null
                && multipla.getRecyclerView().getAdapter().getItemCount() == 2, "products of the form");

        // an evaluation of Café answered, then cancelled
        VisitPath.tapRow(multipla.getRecyclerView(), CAFE);
        MaterialDialog cancelada = (MaterialDialog) StartPath.waitForDialog(null);
        RecyclerView perguntas = (RecyclerView) cancelada.findViewById(br.com.obtarix.R.id.dialog_execucao_multipla_recycler_view);
        VisitPath.layout(perguntas);
        StartPath.findText(perguntas, "Sim").performClick();
        // The negative card cancels the evaluation even though "Sim" was already ticked.
        cancelada.findViewById(br.com.obtarix.R.id.dialog_execucao_multipla_card_view_on_negative).performClick();
        MaterialDialog alerta = (MaterialDialog) StartPath.waitForDialogText("Alerta!");
        StartPath.positive(alerta);
        // The cancelled evaluation must leave no Controlador at all, not even an inactive one.
        StartPath.waitFor(() -> ObtarixApplication.getDaoSession().getControladorDao().count() == 0, "evaluation cancelled");

        // the next evaluation, of the biscuit, is recorded and listed
        avaliacao(multipla, "Biscoito Recheado 140g", "Sim", alerta);
        VisitPath.layout(multipla.getRecyclerView());
        // Three rows: the two product rows plus the biscuit's single evaluation; the cancelled
        // Café evaluation adds none.
        assertEquals(StartPath.texts(multipla.getRecyclerView()).toString(), 3, multipla.getRecyclerView().getAdapter().getItemCount());
        List<Controlador> controladores = ObtarixApplication.getDaoSession().getControladorDao().loadAll();
        assertEquals(1, controladores.size());
        // The only controller is the biscuit's, with code "3".
        assertEquals("3", controladores.get(0).getCodigo());
        assertEquals(1, controladores.get(0).getListAvaliacaoClienteQuestionario(3).size());
    }

    @Test
    public void retailFormOpensItsChildForms() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final FormularioPesquisaActivity varejo = open(menu, "Varejo", FormularioPesquisaActivity.class);
        // Two rows here are the two child forms of "Varejo".
        StartPath.waitFor(() -> varejo.getRecyclerView().getAdapter() != null
                && varejo.getRecyclerView().getAdapter().getItemCount() == 2, "child forms");

        // Only the start intent is checked for this child; its screen is never built.
        VisitPath.tapRow(varejo.getRecyclerView(), "Execução genérica");
        StartPath.waitForStart(varejo, ExecucaoGenericaActivity.class);

        // The retail screen is passed as from because it, not the menu, starts this child.
        final QuestionarioPesquisaActivity questionario = open(varejo, varejo.getRecyclerView(), "Execução por questionário", QuestionarioPesquisaActivity.class);
        StartPath.waitFor(() -> questionario.getRecyclerView().getAdapter() != null
                && questionario.getRecyclerView().getAdapter().getItemCount() > 0, "questions");
        VisitPath.layout(questionario.getRecyclerView());
        // Tapping an answer stores it straight away; no save is pressed before the check.
        StartPath.findText(questionario.getRecyclerView(), "Sim").performClick();
        StartPath.idle();
        // Exactly one answer of form 408, and it holds "Sim".
        assertEquals(1, respostas(408).size());
        assertEquals("Sim", respostas(408).get(0).getCriterio());
    }

    /**
     * The added FormularioPaiFilho row names a parent and a child form; after relogin the retail
     * list shows three children instead of two.
     */
    @Test
    public void retailChildStandardFormOpensItsOwnProducts() throws Exception {
        // "Execução padrão" is also a child form of "Varejo"
        startPath.getServer().getTables().rows("FormularioPaiFilho").add(com.google.gson.JsonParser.parseString(
                "{\"Id\":9001,\"IdEmpresa\":1,\"IdFormularioPai\":5,\"IdFormularioFilho\":17,\"Ativo\":true}"));
        main = startPath.relogin(main);
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final FormularioPesquisaActivity varejo = open(menu, "Varejo", FormularioPesquisaActivity.class);
        StartPath.waitFor(() -> varejo.getRecyclerView().getAdapter() != null
                && varejo.getRecyclerView().getAdapter().getItemCount() == 3, "child forms");

        // the tapped form's screen lists its own products, not the parent's
        final PesquisaExecucaoActivity padrao = open(varejo, varejo.getRecyclerView(), "Execução padrão", PesquisaExecucaoActivity.class);
        // For this screen, the progress view going GONE is the sign that its products have loaded.
        StartPath.waitFor(() -> padrao.getCircleProgressView().getVisibility() == View.GONE, "products loaded");
        VisitPath.layout(padrao.getRecyclerView());
        String produtos = StartPath.texts(padrao.getRecyclerView()).toString();
        // Finding both products shows the child screen was given its own form, not its parent's.
        assertTrue(produtos, produtos.contains(CAFE) && produtos.contains(ACUCAR));
    }

    @Test
    public void addFormAnswersTheProductsAdded() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final AdicionarQuestionarioActivity adicionar = open(menu, "Adicionar questionário", AdicionarQuestionarioActivity.class);
        // Lets the screen finish its startup work before the action button is pressed.
        StartPath.idle();

        // The action button opens the dialog that lists the products that can be added.
        adicionar.getCarviewAction().performClick();
        MaterialDialog itens = (MaterialDialog) StartPath.waitForDialogText("Adicionar questionário");
        // Layout runs inside each poll because the product rows may arrive after the dialog is
        // shown.
        StartPath.waitFor(() -> {
            VisitPath.layout(itens.getRecyclerView());
            return StartPath.findText(itens.getRecyclerView(), "Suco de Uva 1L") != null;
        }, "the products listed");
        View linha = StartPath.findText(itens.getRecyclerView(), "Suco de Uva 1L");
        while (linha.getParent() != itens.getRecyclerView()) linha = (View) linha.getParent();
        linha.findViewById(br.com.obtarix.R.id.item_recycler_adapter_adiciona_item_generica_formulario_status_ll).performClick();
        // The product list is passed as antes so the wait returns the questions dialog.
        MaterialDialog perguntas = (MaterialDialog) StartPath.waitForDialog(itens);
        VisitPath.layout(perguntas.getRecyclerView());
        StartPath.findText(perguntas.getRecyclerView(), "Sim").performClick();
        StartPath.positive(perguntas);

        List<AvaliacaoClienteQuestionario> respostas = respostas(402);
        assertEquals(1, respostas.size());
        // The single answer of form 402 is stored under code 4, Suco de Uva's, holding "Sim".
        assertEquals(Integer.valueOf(4), respostas.get(0).getIdCodigo());
        assertEquals("Sim", respostas.get(0).getCriterio());
    }

    /** Taps the answer in the row of the product. */
    private static void responde(RecyclerView lista, String produto, String resposta) {
        VisitPath.layout(lista);
        View linha = StartPath.findText(lista, produto);
        while (linha.getParent() != lista) linha = (View) linha.getParent();
        StartPath.findText(linha, resposta).performClick();
        StartPath.idle();
    }

    @Test
    public void standardExecutionAsksEachProduct() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final PesquisaExecucaoActivity padrao = open(menu, "Execução padrão", PesquisaExecucaoActivity.class);
        StartPath.waitFor(() -> padrao.getRecyclerView().getAdapter() != null
                && padrao.getRecyclerView().getAdapter().getItemCount() == 2, "products of the form");

        // nothing answered: saving names the products left and the form stays open
        padrao.getCarviewAction().performClick();
        // The standard form says "Produto(s)" where the generic one says "Item(s)".
        MaterialDialog faltando = (MaterialDialog) StartPath.waitForDialogText("Produto(s) sem resposta");
        assertTrue(StartPath.texts(faltando.getView()).toString().contains(ACUCAR));
        StartPath.positive(faltando);

        responde(padrao.getRecyclerView(), CAFE, "Sim");
        responde(padrao.getRecyclerView(), ACUCAR, "Não");
        padrao.getCarviewAction().performClick();
        StartPath.waitFor(padrao::isFinishing, "standard execution saved");

        // Only items of form 417 are counted: one per product.
        List<AvaliacaoClienteQuestionarioItem> itens = ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioItemDao().queryBuilder()
                .where(br.com.obtarix.db.AvaliacaoClienteQuestionarioItemDao.Properties.IdTipoFormulario.eq(417)).list();
        assertEquals(2, itens.size());
        for (AvaliacaoClienteQuestionarioItem item : itens) {
            // Only product 1, answered "Sim", is marked present; product 2, answered "Não", is
            // not.
            assertEquals(item.getIdProduto() == 1, item.getIsProdutoPresente());
        }
    }

    @Test
    public void promotionalActionIsExecuted() {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        final PromoActivity promo = open(menu, "Ação promocional", PromoActivity.class);
        StartPath.idle();

        // The action button first asks for confirmation in a dialog titled after the form.
        promo.getCarviewAction().performClick();
        MaterialDialog confirma = (MaterialDialog) StartPath.waitForDialogText("Ação promocional");
        StartPath.positive(confirma);
        // Confirming opens the questions dialog, which the wait tells apart from the confirmation.
        MaterialDialog perguntas = (MaterialDialog) StartPath.waitForDialog(confirma);
        VisitPath.layout(perguntas.getRecyclerView());
        StartPath.findText(perguntas.getRecyclerView(), "Não").performClick();
        // Runs the click's queued work before the dialog is confirmed.
        StartPath.idle();
        StartPath.positive(perguntas);
        // A toast confirms the filled-in execution.
        assertEquals("Preenchimento realizado.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        List<AvaliacaoClienteQuestionario> respostas = respostas(404);
        assertEquals(1, respostas.size());
        assertEquals("Não", respostas.get(0).getCriterio());
        // The answer is linked to the Controlador that holds the execution.
        assertTrue(respostas.get(0).getControlador() != null);
        // the saved execution is active and listed on the screen
        StartPath.waitFor(() -> promo.getRecyclerView().getAdapter() != null
                && promo.getRecyclerView().getAdapter().getItemCount() == 1, "execution listed");
        assertEquals(View.GONE, promo.getCircleProgressView().getVisibility());
        // The controller is looked up by the GUID the answer stores and must be active.
        assertEquals(Boolean.TRUE, ObtarixApplication.getDaoSession().getControladorDao().queryBuilder()
                .where(br.com.obtarix.db.ControladorDao.Properties.GUID.eq(respostas.get(0).getControlador())).unique().getAtivo());
    }
}
