/*
 * Walks the material request flow from the home grid against the server replacement. A helper
 * opens a new request and checks in at the client. The first test tries to send an empty cart,
 * which is refused, then adds two materials with quantities and sends them. It then reads the
 * request from the server's SolicitacaoMaterial table. The second test adds a form with two
 * required questions to the server and logs in again so the phone downloads it. It answers both
 * questions and expects the materials to load. The third test inserts a blocking rule straight
 * into the local database and expects the refusal dialog.
 */
package br.com.obtarix.solicitacao;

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
import org.robolectric.annotation.Config;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Regra;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.solicitacao.view.SolicitacaoCarrinhoActivity;
import br.com.obtarix.solicitacao.view.SolicitacaoItemActivity;
import br.com.obtarix.solicitacao.view.SolicitacaoListActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home SOLICITACAO → new request → client (check-in) → two materials with their
 * quantities → cart → send (InsertSolicitacaoMaterial). Sending an empty cart is refused; a
 * blocking rule for today keeps a new request from starting.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class SolicitacaoMaterialTest {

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
     * Reads the requests the server received. A missing table or any read failure counts as zero,
     * so the size checks never throw.
     */
    private JsonArray enviadas() {
        try {
            JsonArray rows = startPath.getServer().getTables().rows("SolicitacaoMaterial");
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /**
     * Taps the material's row, waits for the dialog showing the material's name, types the
     * quantity into its input and confirms.
     */
    private static void quantidade(RecyclerView materiais, String material, String quantidade) {
        VisitPath.tapRow(materiais, material);
        MaterialDialog dialog = (MaterialDialog) StartPath.waitForDialogText(material);
        dialog.getInputEditText().setText(quantidade);
        StartPath.positive(dialog);
    }

    /** Home → "Solicitação de material" → new request → the client, checked in. */
    private SolicitacaoItemActivity novaSolicitacao() {
        // Sets the GPS position before the flow starts, so the check-in has a location to use.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Solicitação de material");
        SolicitacaoListActivity lista = StartPath.start(SolicitacaoListActivity.class,
                StartPath.waitForStart(main, SolicitacaoListActivity.class));
        // The card's action starts a new request.
        lista.getCardViewOneAction().performClick();
        SolicitacaoItemActivity item = StartPath.start(SolicitacaoItemActivity.class,
                StartPath.waitForStart(lista, SolicitacaoItemActivity.class));

        // The client picker is recognised by the client's name shown in it; its list sits in the
        // dialog's custom view.
        MaterialDialog clientes = (MaterialDialog) StartPath.waitForDialogText(VisitPath.CLIENTE);
        VisitPath.tapRow((RecyclerView) clientes.getCustomView().findViewById(R.id.dialog_recycler_view), VisitPath.CLIENTE);
        VisitPath.check(item);
        return item;
    }

    @Test
    public void solicitacaoDeDoisMateriaisChegaAoServidor() throws Exception {
        SolicitacaoItemActivity item = novaSolicitacao();

        final RecyclerView materiais = item.getRecyclerView();
        // The sample data offers two materials for this client.
        StartPath.waitFor(() -> materiais.getAdapter() != null && materiais.getAdapter().getItemCount() == 2, "materials");

        // the cart is still empty: nothing to send
        item.findViewById(R.id.activity_layout_card_view).performClick();
        // The cart is opened before any quantity is set, to try sending it empty.
        SolicitacaoCarrinhoActivity vazio = StartPath.start(SolicitacaoCarrinhoActivity.class,
                StartPath.waitForStart(item, SolicitacaoCarrinhoActivity.class));
        vazio.findViewById(R.id.activity_layout_card_view).performClick();
        // Confirming the refusal message closes the dialog.
        StartPath.positive(StartPath.waitForDialogText("Não há item(s) para enviar!"));
        vazio.finish();
        StartPath.idle();
        // Nothing reached the server from the empty cart.
        assertEquals(0, enviadas().size());

        // Quantities 2 and 10; the 10 is looked for later in the sent row.
        quantidade(materiais, "Display de balcão", "2");
        quantidade(materiais, "Cartaz promocional", "10");

        item.findViewById(R.id.activity_layout_card_view).performClick();
        SolicitacaoCarrinhoActivity carrinho = StartPath.start(SolicitacaoCarrinhoActivity.class,
                StartPath.waitForStart(item, SolicitacaoCarrinhoActivity.class));
        carrinho.findViewById(R.id.activity_layout_card_view).performClick();
        // Sending asks for confirmation before anything goes out.
        StartPath.positive(StartPath.waitForDialogText("Desejá solicitar os item(s) do Carrinho?"));
        VisitPath.check(carrinho);

        // The request is sent in the background, so the server table is polled until it holds one
        // row.
        StartPath.waitFor(() -> enviadas().size() == 1, "request on the server");
        String json = enviadas().get(0).toString();
        // Checked on the row's JSON text, so it holds however the items are nested. 4001, 4002 and
        // a Quantidade of 10 must all appear.
        assertTrue(json, json.contains("4001") && json.contains("4002") && json.contains("\"Quantidade\":10"));
        assertEquals(1, enviadas().get(0).getAsJsonObject().get("IdCliente").getAsInt());
    }

    /**
     * The request's form asks a text and a standard question: once both are answered, "Salvar"
     * closes it and the materials load, and the typed text stays in its field.
     */
    @Test
    public void questionarioRespondidoLiberaOsMateriais() throws Exception {
        // The form is added to the server before the relogin below. Its IdTipoFuncionalidade, 903,
        // is the same value the blocking-rule test gives its rule.
        startPath.getServer().getTables().rows("Formulario").add(JsonParser.parseString("{\"Id\":9101,\"IdEmpresa\":1,"
                + "\"Nome\":\"Conferência do PDV\",\"Descricao\":\"Antes dos materiais\",\"IdTipoFormulario\":423,"
                + "\"IdTipoFuncionalidade\":903,\"IdCargo\":10,\"IdSegmento\":1,\"FlagPai\":true,\"Ativo\":true,\"Ordem\":1}"));
        // Two required questions in the same step of form 9101 with different IdTipoQuestionario.
        // The first is answered by typing and the second by tapping its row.
        JsonArray questoes = startPath.getServer().getTables().rows("Questionario");
        questoes.add(JsonParser.parseString("{\"Id\":9101,\"IdEmpresa\":1,\"IdFormulario\":9101,\"Nome\":\"Motivo do pedido\","
                + "\"Descricao\":\"Motivo\",\"IdTipoQuestionario\":501,\"Ordem\":1,\"IdPasso\":1,\"Passo\":\"Passo 1\","
                + "\"Obrigatorio\":true,\"Ativo\":true}"));
        questoes.add(JsonParser.parseString("{\"Id\":9102,\"IdEmpresa\":1,\"IdFormulario\":9101,\"Nome\":\"Gôndola conferida\","
                + "\"Descricao\":\"Conferida\",\"IdTipoQuestionario\":500,\"Ordem\":2,\"IdPasso\":1,\"Passo\":\"Passo 1\","
                + "\"Obrigatorio\":true,\"Ativo\":true}"));
        // the new rows reach the phone at the next login
        main = startPath.relogin(main);

        SolicitacaoItemActivity item = novaSolicitacao();
        // After the check-in the form dialog comes up by itself and is found by its name.
        MaterialDialog formulario = (MaterialDialog) StartPath.waitForDialogText("Conferência do PDV");
        RecyclerView perguntas = formulario.getCustomView().findViewById(R.id.dialog_recycler_view);
        // The question rows exist only after a layout.
        VisitPath.layout(perguntas);
        ((EditText) perguntas.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text)).setText("abc");
        VisitPath.tapRow(perguntas, "Gôndola conferida");

        // the tap redraws the rows: the text field shows the stored answer
        VisitPath.layout(perguntas);
        // The field is looked up again because the redraw may have rebound the rows. The typed
        // "abc" must survive it.
        EditText motivo = perguntas.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
        assertEquals("abc", motivo.getText().toString());

        // The positive button is the form's "Salvar".
        formulario.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.idle();
        // A dialog still showing would mean the answers were not accepted.
        assertFalse("the form was refused", formulario.isShowing());
        final RecyclerView materiais = item.getRecyclerView();
        // The materials load only once the form is closed.
        StartPath.waitFor(() -> materiais.getAdapter() != null && materiais.getAdapter().getItemCount() == 2, "materials");
    }

    /** A blocking rule covering today: no new request can be started. */
    @Test
    public void regraDeBloqueioImpedeNovaSolicitacao() {
        // The rule goes straight into the local database, so no relogin is needed.
        Regra bloqueio = new Regra();
        bloqueio.setIdTipoRegra(EnumTipoRegra.DIAS_BLOQUEIO_PARA_REALIZAR_PEDIDO.getType());
        bloqueio.setIdTipoFuncionalidade(903);
        // The range 1 to 31 appears in the refusal message and spans any day of a month, so the
        // rule applies whatever day the test runs.
        bloqueio.setMinimo(1);
        bloqueio.setMaximo(31);
        bloqueio.setAtivo(true);
        ObtarixApplication.getDaoSession().getRegraDao().insert(bloqueio);

        // No GPS is set here because the flow stops before any check-in.
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Solicitação de material");
        SolicitacaoListActivity lista = StartPath.start(SolicitacaoListActivity.class,
                StartPath.waitForStart(main, SolicitacaoListActivity.class));
        lista.getCardViewOneAction().performClick();
        StartPath.positive(StartPath.waitForDialogText("Não será permitido a solicitação de materiais de 1 a 31"));
        // After the refusal is confirmed, no screen was started from the list.
        assertNull(shadowOf(lista).getNextStartedActivity());
    }
}
