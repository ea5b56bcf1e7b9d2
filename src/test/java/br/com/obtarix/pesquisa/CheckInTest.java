package br.com.obtarix.pesquisa;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoClienteDao;
import br.com.obtarix.db.AvaliacaoDao;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.visit.view.LocalPesquisaActivity;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumKeyExtra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Check-in at a client of the day with a GPS fix. Within the adherence radius the visit
 * starts (Avaliacao + AvaliacaoCliente rows) and the visit menu opens; a kilometre away the dialog
 * says the user is out of route and nothing is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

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

    private long visitas() {
        return ObtarixApplication.getDaoSession().getAvaliacaoDao().queryBuilder().count();
    }

    @Test
    public void checkInWithinRangeOpensTheVisitMenu() {
        VisitPath.gps(VisitPath.LATITUDE + 0.0001, VisitPath.LONGITUDE);
        LocalPesquisaActivity local = VisitPath.openVisits(main);
        VisitPath.tapClient(local, VisitPath.CLIENTE);
        // the client's row shows its address
        assertNotNull(StartPath.findText(local.getRecyclerView(), "Av. Paulista, 1000 - Bela Vista, São Paulo/SP"));
        android.view.View dialog = VisitPath.check(local).getRootView();
        // the check button and the dialog's close arc are finger-sized
        StartPath.layout(dialog, 1920);
        int finger = Math.round(48 * dialog.getResources().getDisplayMetrics().density);
        assertTrue(dialog.findViewById(br.com.obtarix.R.id.layout_check_in_out_point_check_point).getHeight() >= finger
                && dialog.findViewById(br.com.obtarix.R.id.app_bar_default_arc_view).getHeight() >= finger);

        Intent intent = StartPath.waitForStart(local, MenuPesquisaActivity.class);
        Cliente cliente = intent.getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        assertEquals(VisitPath.CLIENTE, cliente.getNome());
        Avaliacao avaliacao = ObtarixApplication.getDaoSession().getAvaliacaoDao().queryBuilder()
                .where(AvaliacaoDao.Properties.IdCliente.eq(cliente.getIdCodigo())).unique();
        assertNotNull(avaliacao);
        assertEquals(1, ObtarixApplication.getDaoSession().getAvaliacaoClienteDao().queryBuilder()
                .where(AvaliacaoClienteDao.Properties.IdCliente.eq(cliente.getIdCodigo())).count());
    }

    @Test
    public void checkInOutOfRangeIsRefused() {
        // about 1.1 km north of the client, far outside the 100 m radius
        VisitPath.gps(VisitPath.LATITUDE + 0.01, VisitPath.LONGITUDE);
        LocalPesquisaActivity local = VisitPath.openVisits(main);
        VisitPath.tapClient(local, VisitPath.CLIENTE);
        Dialog check = VisitPath.check(local).getDialog();

        Dialog dialog = StartPath.waitForDialog(check);
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("fora do raio"));
        assertEquals(0, visitas());
    }
}
