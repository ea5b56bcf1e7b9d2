/*
 * Walks from the visits screen into the agenda and schedules a visit. The result is checked both
 * on the server's AgendaCalendario table and on the agenda's list. GPS and network providers are
 * off when the agenda opens, and GPS is turned on afterwards with a fix from VisitPath.gps, so the
 * agenda must use a location that arrives late. agendados counts the table's rows and reads zero
 * whenever the table cannot be read.
 */
package br.com.obtarix.servico;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.pesquisa.view.visit.view.LocalPesquisaActivity;
import br.com.obtarix.servico.view.agenda.view.AgendaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the visits of the day the user opens the agenda, searches a client by the typed
 * text (away from the client) and schedules a visit on the selected day. The visit is posted to the
 * server replacement and comes back, with the client's name and address, on the calendar list of
 * that day, which was empty before.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest {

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
     * Any failure to read the table counts as zero, so the poll keeps waiting instead of failing.
     */
    private int agendados() {
        try {
            return startPath.getServer().getTables().rows("AgendaCalendario").size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void scheduledVisitComesBackOnTheCalendar() throws Exception {
        LocalPesquisaActivity local = VisitPath.openVisits(main);
        // the GPS is off when the agenda opens
        ShadowLocationManager gps = shadowOf((LocationManager) local.getSystemService(Context.LOCATION_SERVICE));
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        gps.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        local.getStatusRLFor().performClick();
        final AgendaActivity agenda = StartPath.start(AgendaActivity.class, StartPath.waitForStart(local, AgendaActivity.class));
        final RecyclerView calendario = agenda.findViewById(R.id.activity_agenda_recycler_view);
        StartPath.idle();
        // A missing adapter counts as an empty calendar; the selected day must start with no
        // visits while the add card is visible.
        assertEquals(0, calendario.getAdapter() == null ? 0 : calendario.getAdapter().getItemCount());
        View adicionar = agenda.findViewById(R.id.activity_layout_card_view);
        assertTrue(adicionar.isShown());

        // turned on, its first fix arrives after the agenda opened
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        VisitPath.gps(-23.5505, -46.6333);
        adicionar.performClick();
        // The search dialog is the first dialog shown. The query is set without submitting, so the
        // search only runs from the magnifier tap.
        MaterialDialog busca = (MaterialDialog) StartPath.waitForDialog(null);
        ((SearchView) busca.findViewById(R.id.dialog_add_agenda_search_view)).setQuery("bom", false);
        View lupa = busca.findViewById(R.id.dialog_add_agenda_search_view_icon_ll);
        // Laying out the decor view gives the icon its size, and the size check makes sure the
        // tapped icon is one a user could actually reach.
        VisitPath.layout(busca.getWindow().getDecorView());
        assertTrue("search icon the user taps", lupa.getWidth() > 0 && lupa.getHeight() > 0);
        lupa.performClick();
        final RecyclerView encontrados = (RecyclerView) busca.findViewById(R.id.dialog_add_agenda_recycler_view);
        // The query "bom" must find exactly one client, which is then tapped by its name.
        StartPath.waitFor(() -> encontrados.getAdapter() != null && encontrados.getAdapter().getItemCount() == 1, "the client found");
        VisitPath.tapRow(encontrados, VisitPath.CLIENTE);

        // The confirmation dialog is the next one after the search dialog, and it must carry the
        // attendance-type field.
        MaterialDialog cliente = (MaterialDialog) StartPath.waitForDialog(busca);
        View info = cliente.getCustomView().findViewById(R.id.dialog_add_cliente_agenda_app_compat_text_view_tipo_atendimento);
        assertNotNull(info);
        String confirma = StartPath.texts(cliente.getView()).toString();
        // The regex rejects any run of ten digits, so the date must appear formatted after "Data:
        // " rather than as a long raw number.
        assertTrue(confirma, confirma.contains("Data: ") && !confirma.matches("(?s).*\\d{10}.*"));
        cliente.getActionButton(DialogAction.POSITIVE).performClick();

        // The server row is awaited first and then the refreshed list, which must show the
        // client's name and the address Av. Paulista.
        StartPath.waitFor(() -> agendados() == 1, "visit scheduled on the server");
        StartPath.waitFor(() -> calendario.getAdapter() != null && calendario.getAdapter().getItemCount() == 1, "visit on the calendar");
        VisitPath.layout(calendario);
        assertNotNull(StartPath.texts(calendario).toString(), StartPath.findText(calendario, VisitPath.CLIENTE));
        assertNotNull(StartPath.findText(calendario, "Av. Paulista, 1000 - Bela Vista, São Paulo/SP"));
    }
}
