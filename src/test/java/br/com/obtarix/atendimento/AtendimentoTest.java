/*
 * Covers the ATENDIMENTO feature from the home tile: the record list, the register screen with its
 * form and questions, sending to the fixture server, and what stays on the device when sending
 * fails. setUp logs in with StartPath. lista opens the list screen, novo builds a record up to a
 * chosen form and reason, and observacaoEEnvia types the remaining required answer and sends. The
 * tests then compare the server's Atendimento rows, read through enviados, and the local DAO with
 * what the screens showed.
 */
package br.com.obtarix.atendimento;

import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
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
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.atendimento.view.AtendimentoCadastroActivity;
import br.com.obtarix.atendimento.view.AtendimentoListActivity;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The ATENDIMENTO tile lists the records kept on the device; the add button opens the
 * register screen, the form is chosen among the feature's forms, its questions are answered and
 * the record is sent (EnvioTask 169, InsertAtendimento).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class AtendimentoTest {

    /**
     * Holds the fixture server and app session for one test; the offline test stops this server
     * partway through.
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

    private JsonArray enviados() {
        try {
            // A null result means there is no table yet and counts as nothing sent, as does any
            // exception.
            JsonArray rows = startPath.getServer().getTables().rows("Atendimento");
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /** Home tile "Atendimento": the records kept on the device. */
    private AtendimentoListActivity lista() {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Atendimento");
        return StartPath.start(AtendimentoListActivity.class, StartPath.waitForStart(main, AtendimentoListActivity.class));
    }

    /** The add button, the form "Atendimento ao aluno" and its reason answered: the register screen. */
    private AtendimentoCadastroActivity novo(AtendimentoListActivity lista) {
        // On the list screen, the floating button of the base layout is the add action.
        lista.findViewById(R.id.app_base_default_layout_floating_action_layout).performClick();
        final AtendimentoCadastroActivity cadastro = StartPath.start(AtendimentoCadastroActivity.class,
                StartPath.waitForStart(lista, AtendimentoCadastroActivity.class));

        // two forms of the feature: the user picks one
        MaterialDialog formularios = (MaterialDialog) StartPath.waitForDialogText("Atendimento ao responsável");
        VisitPath.layout(formularios.getRecyclerView());
        VisitPath.tapRow(formularios.getRecyclerView(), "Atendimento ao aluno");
        final RecyclerView perguntas = cadastro.findViewById(R.id.app_base_default_layout_recycler_view);
        // The chosen form has two questions: the reason list and the typed observation.
        StartPath.waitFor(() -> perguntas.getAdapter() != null && perguntas.getAdapter().getItemCount() == 2, "questions");

        VisitPath.tapRow(perguntas, "Motivo do atendimento");
        // The reason list is a new dialog opened by the tap. Its chosen row, Reclamação, is the
        // answer later checked in the sent details.
        MaterialDialog motivo = (MaterialDialog) StartPath.waitForDialog(formularios);
        VisitPath.layout(motivo.getRecyclerView());
        VisitPath.tapRow(motivo.getRecyclerView(), "Reclamação");
        return cadastro;
    }

    /** Types the observation and presses send. */
    private static void observacaoEEnvia(AtendimentoCadastroActivity cadastro) {
        RecyclerView perguntas = cadastro.getRecyclerView();
        // The observation row must be laid out before its edit text can be found inside the list.
        VisitPath.layout(perguntas);
        EditText observacao = perguntas.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);
        observacao.setText("Aluno sem acesso à plataforma");
        // On the register screen, the same floating button id is the send action.
        cadastro.findViewById(R.id.app_base_default_layout_floating_action_layout).performClick();
    }

    @Test
    public void atendimentoIsRegisteredAndSent() {
        AtendimentoCadastroActivity cadastro = novo(lista());

        // the required observation is still empty: nothing is sent
        cadastro.findViewById(R.id.app_base_default_layout_floating_action_layout).performClick();
        StartPath.idle();
        assertEquals("Preencha os questionários obrigatórios.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, enviados().size());

        observacaoEEnvia(cadastro);

        StartPath.waitFor(() -> enviados().size() == 1, "record on the server");
        // The success dialog is awaited only once the server row exists; confirming it closes the
        // register screen.
        StartPath.positive(StartPath.waitForDialogText("Atendimento enviado com sucesso!"));
        assertTrue(cadastro.isFinishing());
        JsonObject enviado = enviados().get(0).getAsJsonObject();
        // The record must name form 8001 and area 917, the ids expected for the form picked in
        // novo.
        assertEquals(8001, enviado.get("IdFormulario").getAsInt());
        assertEquals(917, enviado.get("IdTipoAreaFuncionalidade").getAsInt());
        String detalhes = enviado.get("AtendimentoDetalheList").toString();
        assertTrue(detalhes, detalhes.contains("Reclamação"));
        assertTrue(detalhes, detalhes.contains("Aluno sem acesso à plataforma"));
        // The closing quote makes this match only a JSON string ending in Dúvida, the reason not
        // chosen, and not that word inside other text.
        assertFalse(detalhes, detalhes.contains("Dúvida\""));

        // the list shows the record sent, which a swipe cannot delete
        final AtendimentoListActivity lista = lista();
        StartPath.waitFor(() -> lista.getRecyclerView().getAdapter() != null
                && lista.getRecyclerView().getAdapter().getItemCount() == 1, "record listed");
        VisitPath.layout(lista.getRecyclerView());
        // Calls the swipe callback directly with a left swipe instead of simulating the gesture. A
        // record already sent is refused with a toast and kept in the local database.
        lista.onSwiped(lista.getRecyclerView().findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        assertEquals("Atendimento não pode ser deletado", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ObtarixApplication.getDaoSession().getAtendimentoDao().count());
    }

    @Test
    public void recordNotSentStaysOnTheDeviceAndCanBeDeleted() {
        AtendimentoCadastroActivity cadastro = novo(lista());
        // Stopping the server before sending makes the send fail, so the record must stay on the
        // device.
        startPath.getServer().stop();
        observacaoEEnvia(cadastro);

        // The send result is recognised as a MaterialDialog titled Atendimento; its message is not
        // checked.
        StartPath.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && "Atendimento".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString()), "send result");
        StartPath.positive(ShadowDialog.getLatestDialog());
        // After a failed send, the register screen stays open.
        assertFalse(cadastro.isFinishing());
        Atendimento guardado = ObtarixApplication.getDaoSession().getAtendimentoDao().loadAll().get(0);
        assertEquals(EnumStatusAlteracao.NAO_ENVIADO.getType(), guardado.getStatus());
        // Both answers, the reason and the observation, are stored with the unsent record.
        assertEquals(2, guardado.getAtendimentoDetalheList().size());

        final AtendimentoListActivity lista = lista();
        StartPath.waitFor(() -> lista.getRecyclerView().getAdapter() != null
                && lista.getRecyclerView().getAdapter().getItemCount() == 1, "record listed");
        VisitPath.layout(lista.getRecyclerView());
        lista.onSwiped(lista.getRecyclerView().findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT, 0);
        // An unsent record can be deleted, but only after the confirmation is accepted; the local
        // count then drops to zero.
        StartPath.positive(StartPath.waitForDialogText("Deseja deletar o Atendimento cadastrado?"));
        assertEquals(0, ObtarixApplication.getDaoSession().getAtendimentoDao().count());
    }

    @Test
    public void searchLinksTheRecordToARegisteredPerson() {
        AtendimentoCadastroActivity cadastro = novo(lista());
        // Submits a search for Lima. The results dialog lists two people, and picking one shows a
        // toast with that name.
        cadastro.getSearchView().setQuery("Lima", true);
        MaterialDialog encontrados = (MaterialDialog) StartPath.waitForDialogText("Atendimentos");
        VisitPath.layout(encontrados.getRecyclerView());
        assertEquals(2, encontrados.getRecyclerView().getAdapter().getItemCount());
        VisitPath.tapRow(encontrados.getRecyclerView(), "Maria Lima - 5º ano");
        assertEquals("Maria Lima - 5º ano", ShadowToast.getTextOfLatestToast());

        observacaoEEnvia(cadastro);
        StartPath.waitFor(() -> enviados().size() == 1, "record on the server");
        JsonObject enviado = enviados().get(0).getAsJsonObject();
        // The sent record carries the linked person's registration id, name and document, taken
        // from the search result that was picked.
        assertEquals(8001, enviado.get("IdAtendimentoCadastro").getAsInt());
        assertEquals("Maria Lima", enviado.get("Nome").getAsString());
        assertEquals("123.456.789-00", enviado.get("Documento").getAsString());
    }
}
