/*
 * Checks three ways the prospect registration refuses to send. Each starts from a registration
 * screen whose opening CNPJ dialog has been dismissed. The tests reuse HunterCadastroTest's
 * helpers, type into the form and tap look-up or send. They then confirm that no row reached the
 * server replacement's ClienteProspeccao table, and where a send was tried, that the screen stayed
 * open.
 */
package br.com.obtarix.hunter;

import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.hunter.view.HunterCadastroActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumStatusHunter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Rules of the prospect registration: a CNPJ the look-up does not know, required fields left
 * empty, and a CNPJ another prospect already has. None of them posts anything.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class HunterRegrasTest {

    /**
     * A new login for each test, stopped afterwards so no server state or open screens carry over.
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
     * Number of posted prospects; a missing table counts as zero.
     */
    private int enviados() throws Exception {
        JsonArray rows = startPath.getServer().getTables().rows("ClienteProspeccao");
        return rows == null ? 0 : rows.size();
    }

    private static TextView campo(HunterCadastroActivity cadastro, int id) {
        return (TextView) cadastro.findViewById(id);
    }

    /**
     * Dismisses the opening CNPJ dialog with its negative action and idles, leaving the form empty
     * and ready for typing.
     */
    private static HunterCadastroActivity semDialogoInicial(BottomNavigationActivity main) {
        HunterCadastroActivity cadastro = HunterCadastroTest.novoHunter(main);
        MaterialDialog cnpj = (MaterialDialog) StartPath.waitForDialogText("Informe o CNPJ para buscar os dados do cliente.");
        cnpj.getActionButton(DialogAction.NEGATIVE).performClick();
        StartPath.idle();
        return cadastro;
    }

    @Test
    public void cnpjQueAConsultaNaoConheceAvisaENaoPreenche() {
        HunterCadastroActivity cadastro = semDialogoInicial(main);
        // valid check digits, but not in the server's register
        campo(cadastro, R.id.layout_hunter_cadastro_text_input_edittext_cnpj).setText("11444777000161");
        cadastro.findViewById(R.id.layout_hunter_cadastro_ll_find_cnpj).performClick();
        StartPath.positive(StartPath.waitForDialogText("Nenhum registro encontrado."));
        // The failed look-up fills nothing, so the name field is still empty.
        assertEquals("", campo(cadastro, R.id.layout_hunter_cadastro_text_input_edittext_nome_fantasia).getText().toString());
    }

    @Test
    public void camposObrigatoriosVaziosNaoEnviam() throws Exception {
        HunterCadastroActivity cadastro = semDialogoInicial(main);
        campo(cadastro, R.id.layout_hunter_cadastro_text_input_edittext_nome_fantasia).setText("Mercado Boa Vista");
        cadastro.findViewById(R.id.activity_hunter_cadastro_layout_card_view_envio).performClick();
        StartPath.idle();
        // The error is set on each required field left empty, while the filled name field gets
        // none, so the check works field by field.
        assertEquals("obrigatório", campo(cadastro, R.id.layout_hunter_cadastro_text_input_edittext_cnpj).getError().toString());
        assertEquals("obrigatório", campo(cadastro, R.id.layout_hunter_cadastro_segmentacao).getError().toString());
        assertNull(campo(cadastro, R.id.layout_hunter_cadastro_text_input_edittext_nome_fantasia).getError());
        // The screen stays open and nothing reaches the server: validation stops the send.
        assertFalse(cadastro.isFinishing());
        assertEquals(0, enviados());
    }

    @Test
    public void cnpjDeOutroProspectoNaoEnvia() throws Exception {
        // A local prospect already sent with the same CNPJ in punctuated form; the form below
        // types the bare digits, so the duplicate check has to match across the two formats.
        ClienteHunter outro = new ClienteHunter();
        outro.setNome("Mercado Boa Vista (filial)");
        outro.setCNPJ("11.222.333/0001-81");
        outro.setStatus(EnumStatusHunter.ENVIADO.getType());
        ObtarixApplication.getDaoSession().getClienteHunterDao().insert(outro);

        HunterCadastroActivity cadastro = semDialogoInicial(main);
        campo(cadastro, R.id.layout_hunter_cadastro_text_input_edittext_cnpj).setText("11222333000181");
        cadastro.findViewById(R.id.layout_hunter_cadastro_ll_find_cnpj).performClick();
        StartPath.positive(StartPath.waitForDialogText("Mercado Boa Vista"));
        campo(cadastro, R.id.layout_hunter_cadastro_text_input_edittext_inc).setText("110042490114");
        campo(cadastro, R.id.layout_hunter_cadastro_text_input_edittext_responsavel_one).setText("Ana Souza");
        HunterCadastroTest.escolher(cadastro.findViewById(R.id.layout_hunter_cadastro_segmentacao), "Varejo alimentar");
        HunterCadastroTest.escolher(cadastro.findViewById(R.id.layout_hunter_cadastro_tipologia), "Supermercado");

        cadastro.findViewById(R.id.activity_hunter_cadastro_layout_card_view_envio).performClick();
        // Refused only at send time, after the look-up and every required field have passed.
        StartPath.positive(StartPath.waitForDialogText("CNPJ já cadastrado."));
        assertFalse(cadastro.isFinishing());
        assertEquals(0, enviados());
    }
}
