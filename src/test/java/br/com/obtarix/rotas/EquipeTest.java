/*
 * Checks the team screens of the ROTAS menu against the two members the server returns after
 * login. These are the panel list, its check-in tabs and one member's day, and the location map's
 * team sheet. Each test opens its screen through RotasPath.open and polls the RecyclerView
 * adapters until they reach the expected counts. It then lays the list out so that a member can be
 * found by the text a row shows.
 */
package br.com.obtarix.rotas;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.LocalizacaoUsuario;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.rotas.view.localizacao.view.LocalizacaoMapsActivity;
import br.com.obtarix.rotas.view.painel.view.PainelEquipeActivity;
import br.com.obtarix.rotas.view.painel.view.PainelEquipeDetalheActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The team panel and the team locations, from the ROTAS tab: both list the members the
 * server gives for the logged-in supervisor; a member of the panel opens the day's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class EquipeTest {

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

    @Test
    public void painelListaOsMembrosEODetalheDoDia() {
        PainelEquipeActivity painel = RotasPath.open(main, "Painel da equipe", PainelEquipeActivity.class);
        final RecyclerView membros = painel.getRecyclerView();
        // Two members come from the server, and the list is laid out before the search so its rows
        // exist as views.
        StartPath.waitFor(() -> membros.getAdapter() != null && membros.getAdapter().getItemCount() == 2, "team members");
        VisitPath.layout(membros);
        assertNotNull(StartPath.texts(membros).toString(), StartPath.findText(membros, "Vendedor Norte"));

        VisitPath.tapRow(membros, "Vendedora Sul");
        // The tap only asks for the detail screen; the test takes that request from the panel and
        // starts the activity from it before reading its list.
        PainelEquipeDetalheActivity detalhe = StartPath.start(PainelEquipeDetalheActivity.class,
                StartPath.waitForStart(painel, PainelEquipeDetalheActivity.class));
        final RecyclerView dia = detalhe.findViewById(R.id.recycler_painel_equipe_detalhe_one);
        // The day of Vendedora Sul holds two entries, one of them Padaria Central.
        StartPath.waitFor(() -> dia.getAdapter() != null && dia.getAdapter().getItemCount() == 2, "the member's day");
        VisitPath.layout(dia);
        assertNotNull(StartPath.texts(dia).toString(), StartPath.findText(dia, "Padaria Central"));
    }

    @Test
    public void localizacaoListaOsMembros() {
        LocalizacaoMapsActivity mapa = RotasPath.open(main, "Localização da equipe", LocalizacaoMapsActivity.class);
        // The local location store must hold both members before the team button has anything to
        // show.
        StartPath.waitFor(() -> LocalizacaoUsuario.getLocUser().size() == 2, "locations from the server");
        // the team button shows the members once the screen has them
        StartPath.waitFor(() -> {
            mapa.findViewById(R.id.activity_localizacao_maps_equipe).performClick();
            StartPath.idle();
            return ShadowDialog.getLatestDialog() instanceof BottomSheetDialog && ShadowDialog.getLatestDialog().isShowing();
        }, "team sheet");
        Dialog equipe = ShadowDialog.getLatestDialog();
        // The sheet's count label and its list must both report the two members.
        assertEquals("2", ((TextView) equipe.findViewById(R.id.bottom_sheet_dialog_title_quantidade)).getText().toString());
        RecyclerView lista = equipe.findViewById(R.id.bottom_sheet_dialog_recycler_view);
        VisitPath.layout(lista);
        assertEquals(2, lista.getAdapter().getItemCount());
    }

    /** The check-in tabs: with check-in only the active member, without it only the other. */
    @Test
    public void painelSeparaQuemFezCheckIn() {
        PainelEquipeActivity painel = RotasPath.open(main, "Painel da equipe", PainelEquipeActivity.class);
        final RecyclerView membros = painel.getRecyclerView();
        StartPath.waitFor(() -> membros.getAdapter() != null && membros.getAdapter().getItemCount() == 2, "team members");

        // Tab 1 keeps the members with check-in and tab 2 those without; the same RecyclerView is
        // polled for the filtered count.
        painel.getTab().getTabAt(1).select();
        StartPath.waitFor(() -> membros.getAdapter().getItemCount() == 1, "members with check-in");
        VisitPath.layout(membros);
        assertNotNull(StartPath.texts(membros).toString(), StartPath.findText(membros, "Vendedora Sul"));

        painel.getTab().getTabAt(2).select();
        // The name is checked as well, because a count of one would already hold after the
        // previous tab.
        StartPath.waitFor(() -> membros.getAdapter().getItemCount() == 1
                && StartPath.findText(membros, "Vendedor Norte") != null, "members without check-in");
    }
}
