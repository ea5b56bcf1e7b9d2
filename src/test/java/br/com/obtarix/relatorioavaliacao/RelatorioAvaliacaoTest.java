/*
 * Checks the online evaluation report under Robolectric. After login, the test picks the client
 * and checks in, picks the form, and answers a choice question and a text question. The text
 * dialog's confirm button stays disabled for an empty answer. The answers are then checked in the
 * local database: one evaluation for form 2003 with two answers. Finally the screen is closed and
 * opened again, and it must show the same client, form and text answer, with the form picker
 * disabled.
 */
package br.com.obtarix.relatorioavaliacao;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.relatorioavaliacao.view.RelatorioAvaliacaoCadastroActivity;
import br.com.obtarix.relatorioavaliacao.view.RelatorioAvaliacaoListActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * An online evaluation report. Home tile "Pesquisa online" → the status tabs from the
 * server → "Relátorio" → client picker → check-in at "Mercado Bom Preço" → form "Relatório da
 * loja" → a choice and a text answer stored against the client's evaluation; opening it again
 * takes the started report up. The text dialog does not take an empty answer.
 */
@RunWith(RobolectricTestRunner.class)
public class RelatorioAvaliacaoTest {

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
     * The client and form dialogs both place their list under this layout id.
     */
    private static RecyclerView lista(Dialog dialog) {
        return (RecyclerView) dialog.findViewById(R.id.app_base_default_layout_recycler_view);
    }

    @Test
    public void reportIsStartedAndAnswered() {
        // The GPS position is fixed before the check-in step needs it.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        RecyclerView grid = StartPath.home(main).getRecyclerViewDefault();
        VisitPath.tapRow(grid, "Pesquisa online");
        final RelatorioAvaliacaoListActivity relatorios = StartPath.start(RelatorioAvaliacaoListActivity.class,
                StartPath.waitForStart(main, RelatorioAvaliacaoListActivity.class));
        StartPath.waitFor(() -> relatorios.getTabRecyclerView().getAdapter() != null
                && relatorios.getTabRecyclerView().getAdapter().getItemCount() == 2, "status tabs");
        VisitPath.layout(relatorios.getTabRecyclerView());
        assertNotNull(StartPath.texts(relatorios.getTabRecyclerView()).toString(), StartPath.findText(relatorios.getTabRecyclerView(), "Iniciados"));

        // The action card opens the report form, RelatorioAvaliacaoCadastroActivity.
        relatorios.getCardViewOneAction().performClick();
        final RelatorioAvaliacaoCadastroActivity cadastro = StartPath.start(RelatorioAvaliacaoCadastroActivity.class,
                StartPath.waitForStart(relatorios, RelatorioAvaliacaoCadastroActivity.class));
        // "Iniciar" is readable on the colour the screen gives its card
        assertNotEquals(cadastro.getCardViewOneAction().getCardBackgroundColor().getDefaultColor(),
                cadastro.getAppCompatTextViewOneAction().getCurrentTextColor());

        cadastro.getClienteListLL().performClick();
        Dialog clientes = StartPath.waitForDialogText("Cliente");
        // The client dialog fills its list after it opens, so the test waits for three clients.
        StartPath.waitFor(() -> lista(clientes).getAdapter() != null && lista(clientes).getAdapter().getItemCount() == 3, "clients");
        VisitPath.layout(lista(clientes));
        View row = StartPath.findText(lista(clientes), VisitPath.CLIENTE);
        while (row.getParent() != lista(clientes)) row = (View) row.getParent();
        row.findViewById(R.id.item_recycler_view_adapter_cliente_relatorio_adicionar_ll).performClick();
        // Completes the check-in on the screen. The wait below ends once the client's name shows
        // there.
        VisitPath.check(cadastro);
        StartPath.waitFor(() -> VisitPath.CLIENTE.contentEquals(cadastro.getClienteNome().getText()), "client checked in");

        cadastro.getFormularioLL().performClick();
        Dialog formularios = StartPath.waitForDialogText("Formulários");
        // Exactly one form is listed, "Relatório da loja", and choosing it loads its two
        // questions.
        StartPath.waitFor(() -> lista(formularios).getAdapter() != null && lista(formularios).getAdapter().getItemCount() == 1, "forms");
        VisitPath.tapRow(lista(formularios), "Relatório da loja");
        StartPath.waitFor(() -> cadastro.getRecyclerView().getAdapter() != null
                && cadastro.getRecyclerView().getAdapter().getItemCount() == 2, "questions");

        VisitPath.tapRow(cadastro.getRecyclerView(), "Loja limpa?");
        // The choice question opens a list dialog in which "Sim" is tapped.
        MaterialDialog escolha = (MaterialDialog) StartPath.waitForDialog(formularios);
        VisitPath.layout(escolha.getRecyclerView());
        VisitPath.tapRow(escolha.getRecyclerView(), "Sim");

        VisitPath.tapRow(cadastro.getRecyclerView(), "Resumo da visita");
        MaterialDialog texto = (MaterialDialog) StartPath.waitForDialog(escolha);
        // an empty answer cannot be confirmed
        texto.getInputEditText().setText("");
        StartPath.idle();
        assertFalse(texto.getActionButton(DialogAction.POSITIVE).isEnabled());
        texto.getInputEditText().setText("Loja bem abastecida");
        StartPath.idle();
        // The non-empty answer is confirmed.
        texto.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.idle();

        // The evaluation is stored locally against the form with id 2003. Both answers, the choice
        // and the text, are stored as separate rows.
        List<Avaliacao> avaliacoes = ObtarixApplication.getDaoSession().getAvaliacaoDao().loadAll();
        assertEquals(1, avaliacoes.size());
        assertEquals(Integer.valueOf(2003), avaliacoes.get(0).getIdFormulario());
        List<AvaliacaoClienteQuestionario> respostas =
                ObtarixApplication.getDaoSession().getAvaliacaoClienteQuestionarioDao().loadAll();
        assertEquals(2, respostas.size());
        // The question list is laid out again to show that the text answer appears in its row.
        StartPath.layout(cadastro.getRecyclerView(), 4000);
        assertNotNull(StartPath.texts(cadastro.getRecyclerView()).toString(),
                StartPath.findText(cadastro.getRecyclerView(), "Loja bem abastecida"));

        // the report started is taken up again: client, form and answers as they were
        cadastro.finish();
        relatorios.getCardViewOneAction().performClick();
        final RelatorioAvaliacaoCadastroActivity retomado = StartPath.start(RelatorioAvaliacaoCadastroActivity.class,
                StartPath.waitForStart(relatorios, RelatorioAvaliacaoCadastroActivity.class));
        StartPath.waitFor(() -> retomado.getRecyclerView().getAdapter() != null
                && retomado.getRecyclerView().getAdapter().getItemCount() == 2, "questions of the started report");
        assertEquals(VisitPath.CLIENTE, retomado.getClienteNome().getText().toString());
        assertEquals("Relatório da loja", retomado.getFormularioNome().getText().toString());
        // The form picker is disabled on a report taken up again, so its form cannot be swapped.
        assertFalse(retomado.getFormularioLL().isEnabled());
        StartPath.layout(retomado.getRecyclerView(), 4000);
        assertNotNull(StartPath.findText(retomado.getRecyclerView(), "Loja bem abastecida"));
    }
}
