/*
 * Drives the client editor from the ROTAS menu and checks what reaches the ClienteApp table of the
 * server that StartPath exposes. editar finds a client's row in the portfolio list, taps its edit
 * control and returns the editor fragment once its view exists, and alterados reads the table
 * back. The first test waits for the server's copy to fill the form. It then changes the person in
 * charge, the contacts and the address, and checks the single row sent. The second test checks
 * that leaving without that copy closes the editor and sends nothing.
 */
package br.com.obtarix.rotas;

import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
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
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.rotas.view.edicao.view.EditorClienteActivity;
import br.com.obtarix.rotas.view.edicao.view.EditorClienteFragment;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Edit a client: ROTAS tab → "Edição de cliente" → a client of the portfolio. The edit copy
 * comes from the server (SelectClienteAppEdicao); sending before changing anything is refused; the
 * new person in charge, two new contacts and the address with its new state and city reach the server
 * (AlterarClienteApp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class EditorClienteTest {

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
     * Gives an empty array when the table has no rows or reading it throws, so size checks read
     * zero instead of failing while a send is still under way.
     */
    private JsonArray alterados() {
        try {
            JsonArray rows = startPath.getServer().getTables().rows("ClienteApp");
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    @Test
    public void clienteEditadoChegaAoServidor() {
        EditorClienteActivity editor = RotasPath.open(main, "Edição de cliente", EditorClienteActivity.class);
        final View form = editar(editor, "Padaria Central ME").getView();
        // The responsible field only reads "Gerente da loja" once the server's copy has filled the
        // form, so every later click acts on a loaded form.
        StartPath.waitFor(() -> "Gerente da loja".contentEquals(
                ((android.widget.TextView) form.findViewById(R.id.fragment_editor_cliente_app_compat_text_view_responsavel)).getText()),
                "edit copy from the server");

        // nothing changed yet: nothing is sent
        form.findViewById(R.id.fragment_editor_cliente_envia_edicao).performClick();
        StartPath.idle();
        // The refusal shows as a toast, and the empty table confirms that no row left for the
        // unchanged form.
        assertEquals("Não há alteração", ShadowToast.getTextOfLatestToast());
        assertEquals(0, alterados().size());

        form.findViewById(R.id.fragment_editor_cliente_app_compat_text_view_responsavel_ll).performClick();
        // Each dialog is found by a text it shows and confirmed through StartPath.positive; the
        // new person in charge is typed straight into the dialog's input.
        MaterialDialog responsavel = (MaterialDialog) StartPath.waitForDialogText("Responsável");
        responsavel.getInputEditText().setText("Carlos Lima");
        StartPath.positive(responsavel);

        form.findViewById(R.id.fragment_editor_cliente_app_compat_text_view_contato_ll).performClick();
        MaterialDialog contatos = (MaterialDialog) StartPath.waitForDialogText("Contato");
        // The neutral button of the contacts dialog opens the "Novo Contato" form. Confirming that
        // form and then the list adds the phone and e-mail next to the existing contacts, which is
        // why the final check also expects "(11) 3000-2000".
        contatos.getActionButton(DialogAction.NEUTRAL).performClick();
        MaterialDialog novo = (MaterialDialog) StartPath.waitForDialogText("Novo Contato");
        ((TextInputLayout) novo.findViewById(R.id.layout_add_contato_text_input_layout_telefone)).getEditText().setText("(11) 98888-7777");
        ((TextInputLayout) novo.findViewById(R.id.layout_add_contato_text_input_layout_email)).getEditText().setText("carlos@padaria.example");
        StartPath.positive(novo);
        StartPath.positive(contatos);

        // the address: the list reads it as a user does; the state and city come with the structure
        form.findViewById(R.id.fragment_editor_cliente_app_compat_text_view_endereco_ll).performClick();
        MaterialDialog enderecos = (MaterialDialog) StartPath.waitForDialogText("Rua Augusta, 500 - Consolação, São Paulo/SP");
        VisitPath.tapRow(enderecos.getRecyclerView(), "Rua Augusta, 500 - Consolação, São Paulo/SP");
        MaterialDialog endereco = (MaterialDialog) StartPath.waitForDialogText("Localizar no mapa");
        ((Spinner) endereco.findViewById(R.id.layout_endereco_appcompat_text_view_estado)).setSelection(1);
        StartPath.idle();
        Spinner cidade = (Spinner) endereco.findViewById(R.id.layout_endereco_appcompat_text_view_cidade);
        assertEquals(2, cidade.getCount());
        cidade.setSelection(0);
        StartPath.idle();
        StartPath.positive(endereco);
        // Confirming the address asks "Alterar dados". It then lists the address rewritten as
        // Niterói/RJ, and both dialogs must be confirmed before sending.
        StartPath.positive((MaterialDialog) StartPath.waitForDialogText("Alterar dados"));
        StartPath.positive((MaterialDialog) StartPath.waitForDialogText("Rua Augusta, 500 - Consolação, Niterói/RJ"));

        form.findViewById(R.id.fragment_editor_cliente_envia_edicao).performClick();
        // The send is asynchronous, so the poll waits for exactly one ClienteApp row; IdCliente 2
        // ties it to the client picked in the list.
        StartPath.waitFor(() -> alterados().size() == 1, "edited client on the server");
        JsonObject enviado = alterados().get(0).getAsJsonObject();
        assertEquals(2, enviado.get("IdCliente").getAsInt());
        assertEquals("Carlos Lima", enviado.get("Responsavel").getAsString());
        String json = enviado.toString();
        assertTrue(json, json.contains("(11) 98888-7777") && json.contains("carlos@padaria.example") && json.contains("(11) 3000-2000"));
        // The address change is checked on the raw JSON: the street is kept and the new IdCidade
        // and UF are present.
        assertTrue(json, json.contains("Rua Augusta") && json.contains("\"IdCidade\":3303302") && json.contains("\"UF\":\"RJ\""));
    }

    /** Taps the edit button of the client's row and waits for the editor. */
    private static EditorClienteFragment editar(EditorClienteActivity editor, String razaoSocial) {
        final RecyclerView clientes = editor.getRecyclerView();
        // The portfolio holds three clients, and the list is laid out before the search so its
        // rows exist as views.
        StartPath.waitFor(() -> clientes.getAdapter() != null && clientes.getAdapter().getItemCount() == 3, "portfolio clients");
        VisitPath.layout(clientes);
        View row = StartPath.findText(clientes, razaoSocial);
        assertNotNull(StartPath.texts(clientes).toString(), row);
        while (row.getParent() != clientes) row = (View) row.getParent();
        row.findViewById(R.id._status_ll_one).performClick();
        final EditorClienteFragment[] fragment = new EditorClienteFragment[1];
        // The fragment appears asynchronously, so the poll keeps the last EditorClienteFragment
        // with an inflated view. It is held in a one-element array because a lambda cannot assign
        // a local.
        StartPath.waitFor(() -> {
            for (Fragment f : editor.getSupportFragmentManager().getFragments()) {
                if (f instanceof EditorClienteFragment && f.getView() != null) fragment[0] = (EditorClienteFragment) f;
            }
            return fragment[0] != null;
        }, "client editor");
        return fragment[0];
    }

    /** Without the server's edit copy nothing can be edited: the user may reload or leave. */
    @Test
    public void semCopiaDoServidorOEditorFecha() {
        EditorClienteActivity editor = RotasPath.open(main, "Edição de cliente", EditorClienteActivity.class);
        EditorClienteFragment fragment = editar(editor, "Mercado Bom Preço Ltda");
        // Without the edit copy a dialog offering "Recarregar" appears; its negative button
        // removes the editor, and no ClienteApp row is written.
        MaterialDialog conexao = (MaterialDialog) StartPath.waitForDialogText("Recarregar");
        conexao.getActionButton(DialogAction.NEGATIVE).performClick();
        StartPath.idle();
        StartPath.waitFor(() -> !fragment.isAdded(), "editor closed");
        assertEquals(0, alterados().size());
    }
}
