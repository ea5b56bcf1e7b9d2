package br.com.obtarix.servico;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.pesquisa.view.visit.view.LocalPesquisaActivity;
import br.com.obtarix.servico.view.agenda.view.AgendaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Job 18: from the visits of the day the user opens the agenda, searches a client and schedules
 * a visit on the selected day. The visit is posted to the server replacement and comes back on
 * the calendar list of that day, which was empty before.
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

    private int agendados() {
        try {
            return startPath.getServer().getTables().rows("AgendaCalendario").size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void scheduledVisitComesBackOnTheCalendar() {
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        LocalPesquisaActivity local = VisitPath.openVisits(main);
        local.getStatusRLFor().performClick();
        final AgendaActivity agenda = StartPath.start(AgendaActivity.class, StartPath.waitForStart(local, AgendaActivity.class));
        final RecyclerView calendario = agenda.findViewById(R.id.activity_agenda_recycler_view);
        StartPath.idle();
        assertEquals(0, calendario.getAdapter() == null ? 0 : calendario.getAdapter().getItemCount());

        agenda.findViewById(R.id.activity_layout_card_view).performClick();
        MaterialDialog busca = (MaterialDialog) StartPath.waitForDialog(null);
        busca.findViewById(R.id.dialog_add_agenda_search_view_icon_ll).performClick();
        final RecyclerView encontrados = (RecyclerView) busca.findViewById(R.id.dialog_add_agenda_recycler_view);
        StartPath.waitFor(() -> encontrados.getAdapter() != null && encontrados.getAdapter().getItemCount() > 0, "clients found");
        VisitPath.tapRow(encontrados, VisitPath.CLIENTE);

        MaterialDialog cliente = (MaterialDialog) StartPath.waitForDialog(busca);
        View info = cliente.getCustomView().findViewById(R.id.dialog_add_cliente_agenda_app_compat_text_view_tipo_atendimento);
        assertNotNull(info);
        cliente.getActionButton(DialogAction.POSITIVE).performClick();

        StartPath.waitFor(() -> agendados() == 1, "visit scheduled on the server");
        StartPath.waitFor(() -> calendario.getAdapter() != null && calendario.getAdapter().getItemCount() == 1, "visit on the calendar");
    }
}
