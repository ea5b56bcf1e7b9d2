/*
 * Walks the prospect registration from the home screen's Hunter row to the registration screen,
 * working its dialogs as a user would. It then reads what the server replacement stored in its
 * ClienteProspeccao table. Static helpers open a new registration screen, find a dialog field by
 * its hint and pick an item from a list dialog, and HunterRegrasTest reuses them. A second test
 * sets a GPS fix and searches leads on the map, including after the server stops. A third swaps in
 * a geocoder shadow to check the place text the search uses.
 */
package br.com.obtarix.hunter;

import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.hunter.view.HunterCadastroActivity;
import br.com.obtarix.hunter.view.HunterListActivity;
import br.com.obtarix.hunter.view.LeadFragment;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Home HUNTER → new prospect. A mistyped CNPJ is refused; the CNPJ look-up on the server
 * fills the company; the address comes from the CEP look-up; a second contact is added; the
 * prospect is sent (InsertClienteProspeccao) with its two contacts and address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class HunterCadastroTest {

    /**
     * Per-test login driver and the main screen that login lands on; every walk starts from main.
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
     * Polled inside waitFor, so it returns an empty array, not an error, while the table is
     * missing or cannot be read.
     */
    private JsonArray enviados() {
        try {
            JsonArray rows = startPath.getServer().getTables().rows("ClienteProspeccao");
            // A null table is mapped to an empty array so callers can take size() with no null
            // check.
            return rows == null ? new JsonArray() : rows;
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    /**
     * Home row, then the list's first card; each step waits for the next activity and returns the
     * registration screen ready for input.
     */
    static HunterCadastroActivity novoHunter(BottomNavigationActivity main) {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Hunter");
        HunterListActivity lista = StartPath.start(HunterListActivity.class,
                StartPath.waitForStart(main, HunterListActivity.class));
        lista.getCardViewOneAction().performClick();
        return StartPath.start(HunterCadastroActivity.class,
                StartPath.waitForStart(lista, HunterCadastroActivity.class));
    }

    /**
     * Only the direct children of the dialog's custom view are searched, with an exact hint match;
     * the test fails instead of getting null when no field matches.
     */
    static EditText campo(MaterialDialog dialog, String hint) {
        ViewGroup form = (ViewGroup) dialog.getCustomView();
        for (int i = 0; i < form.getChildCount(); i++) {
            View child = form.getChildAt(i);
            if (child instanceof EditText && hint.contentEquals(((EditText) child).getHint())) return (EditText) child;
        }
        throw new AssertionError("no field " + hint);
    }

    /**
     * Opens the field's picker dialog and taps the row whose text is the item.
     */
    static void escolher(View campo, String item) {
        campo.performClick();
        MaterialDialog lista = (MaterialDialog) StartPath.waitForDialog(null);
        VisitPath.tapRow(lista.getRecyclerView(), item);
    }

    @Test
    public void prospectoCadastradoAposConsultaDoCnpj() {
        HunterCadastroActivity cadastro = novoHunter(main);

        // the CNPJ asked at the start is mistyped (wrong check digit): refused, nothing looked up
        MaterialDialog cnpj = (MaterialDialog) StartPath.waitForDialogText("Informe o CNPJ para buscar os dados do cliente.");
        // The same digits as the valid CNPJ used below except for the last one, so the check digit
        // alone makes it invalid.
        cnpj.getInputEditText().setText("11222333000180");
        cnpj.getActionButton(DialogAction.POSITIVE).performClick();
        StartPath.positive(StartPath.waitForDialogText("CNPJ inválido"));

        // typed again on the screen and looked up: the company comes from the server
        ((TextView) cadastro.findViewById(R.id.layout_hunter_cadastro_text_input_edittext_cnpj)).setText("11222333000181");
        // A height above zero shows the look-up button is laid out and visible before it is
        // clicked.
        assertTrue(cadastro.findViewById(R.id.layout_hunter_cadastro_ll_find_cnpj).getHeight() > 0);
        cadastro.findViewById(R.id.layout_hunter_cadastro_ll_find_cnpj).performClick();
        // The company name arrives in a confirmation dialog, which must be dismissed before the
        // form is used again.
        StartPath.positive(StartPath.waitForDialogText("Mercado Boa Vista"));
        assertEquals("Mercado Boa Vista", ((TextView) cadastro.findViewById(
                R.id.layout_hunter_cadastro_text_input_edittext_nome_fantasia)).getText().toString());

        ((TextView) cadastro.findViewById(R.id.layout_hunter_cadastro_text_input_edittext_inc)).setText("110042490114");
        ((TextView) cadastro.findViewById(R.id.layout_hunter_cadastro_text_input_edittext_responsavel_one)).setText("Ana Souza");
        escolher(cadastro.findViewById(R.id.layout_hunter_cadastro_segmentacao), "Varejo alimentar");
        escolher(cadastro.findViewById(R.id.layout_hunter_cadastro_tipologia), "Supermercado");

        // main address: the CEP look-up fills the street, the user adds the number
        VisitPath.tapRow(cadastro.findViewById(R.id.layout_hunter_cadastro_tipo_endereco_recycler_view), "PRINCIPAL");
        MaterialDialog endereco = (MaterialDialog) StartPath.waitForDialog(null);
        campo(endereco, "CEP").setText("01310-100");
        // The CEP dialog's negative action starts the look-up, and the dialog that follows is
        // found by the street it already holds.
        endereco.getActionButton(DialogAction.NEGATIVE).performClick();
        MaterialDialog completo = (MaterialDialog) StartPath.waitForDialogText("Avenida Paulista");
        campo(completo, "Número").setText("1000");
        StartPath.positive(completo);

        // a second contact besides the phone the look-up gave
        cadastro.findViewById(R.id.layout_hunter_cadastro_ll_contatos_ll_add).performClick();
        // Waiting past the address dialog ensures the contact-kind list is a newly opened dialog,
        // not the one just closed.
        MaterialDialog tipo = (MaterialDialog) StartPath.waitForDialog(completo);
        VisitPath.tapRow(tipo.getRecyclerView(), "E-mail");
        MaterialDialog email = (MaterialDialog) StartPath.waitForDialog(tipo);
        email.getInputEditText().setText("compras@boavista.example");
        StartPath.positive(email);

        // The screen finishing does not prove the post arrived, so the server table is polled as
        // well.
        cadastro.findViewById(R.id.activity_hunter_cadastro_layout_card_view_envio).performClick();
        StartPath.waitFor(cadastro::isFinishing, "prospect sent");
        StartPath.waitFor(() -> enviados().size() == 1, "prospect on the server");
        JsonObject enviado = enviados().get(0).getAsJsonObject();
        assertEquals("Mercado Boa Vista", enviado.get("Nome").getAsString());
        assertEquals("Varejo alimentar", enviado.get("Segmento").getAsString());
        // Two contacts: the phone that came with the CNPJ look-up and the e-mail added above.
        assertEquals(2, enviado.getAsJsonArray("ContatoHunterList").size());
        String json = enviado.toString();
        assertTrue(json, json.contains("Avenida Paulista") && json.contains("1000"));
        assertTrue(json, json.contains("compras@boavista.example") && json.contains("(11) 3333-4444"));
        // The refused CNPJ typed in the opening dialog must not reach the posted record.
        assertFalse(json, json.contains("11222333000180"));
    }

    /**
     * The list's "Lead" card: prospects around the user. Searching with no text is refused; a
     * search brings the server's companies near the user (SelectClienteBDObtarix) into the app.
     */
    @Test
    public void leadsProximosDaBusca() {
        // The fix is set before the list opens, so the lead search has a position to search
        // around.
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Hunter");
        HunterListActivity lista = StartPath.start(HunterListActivity.class,
                StartPath.waitForStart(main, HunterListActivity.class));
        lista.getCardViewTwoAction().performClick();
        StartPath.idle();
        // One-element array so the lambda can keep the fragment it finds; a LeadFragment is taken
        // only once its view exists.
        final LeadFragment[] lead = new LeadFragment[1];
        StartPath.waitFor(() -> {
            for (androidx.fragment.app.Fragment f : lista.getSupportFragmentManager().getFragments()) {
                if (f instanceof LeadFragment && f.getView() != null) lead[0] = (LeadFragment) f;
            }
            return lead[0] != null;
        }, "lead map");

        lead[0].getStatusRLThree().performClick();
        StartPath.positive(StartPath.waitForDialogText("Informe a busca."));

        lead[0].getSearchView().setQuery("mercado", true);
        // Two companies near the fix are saved in the local database; the first one loaded is
        // checked by name.
        StartPath.waitFor(() -> ObtarixApplication.getDaoSession().getClienteBDObtarixDao().count() == 2, "companies near the user");
        assertEquals("Mercado Estrela", ObtarixApplication.getDaoSession().getClienteBDObtarixDao().loadAll().get(0).getNome());

        // A search the server can't answer says so.
        Dialog antes = ShadowDialog.getLatestDialog();
        // The server is stopped mid-test, so this search gets no reply and must still show a
        // dialog.
        startPath.getServer().stop();
        lead[0].getSearchView().setQuery("padaria", true);
        StartPath.waitForDialog(antes);
    }

    /** A geocoder that finds the city but no neighbourhood, as it often does. */
    @Implements(Geocoder.class)
    public static class GeocoderSemBairro {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only the locality is set, so the address has no sub-locality and the search must
            // fall back to the city.
            Address address = new Address(Locale.getDefault());
            address.setLocality("São Paulo");
            return Collections.singletonList(address);
        }
    }

    /** With no neighbourhood from the geocoder, the lead search's Bairro is the city alone. */
    @Test
    @Config(shadows = GeocoderSemBairro.class)
    public void bairroDaBuscaSemSubLocalidade() {
        VisitPath.tapRow(StartPath.home(main).getRecyclerViewDefault(), "Hunter");
        HunterListActivity lista = StartPath.start(HunterListActivity.class,
                StartPath.waitForStart(main, HunterListActivity.class));
        // getGeocoder turns the position into the place text the search uses; with this shadow
        // that text is the locality alone.
        assertEquals("São Paulo", lista.getTask().getGeocoder(new LatLng(VisitPath.LATITUDE, VisitPath.LONGITUDE)));
    }
}
