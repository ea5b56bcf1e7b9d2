/*
 * Check-in tests on the visits list, each starting from a fresh login against the fake server. The
 * in-range test puts the fix about 11 m from the client. It checks that the check dialog's touch
 * targets are finger-sized, then that the visit menu opens and that one Avaliacao row and one
 * AvaliacaoCliente row are stored locally. The out-of-range test expects the refusal dialog and no
 * stored visit. The history test adds a method and a history record on the server and logs in
 * again. It then opens the client's PDV history and reads the sub-details shown under each detail.
 */
package br.com.obtarix.pesquisa;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.R;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        // Counts every stored visit of any client, so 0 means no check-in stored anything.
        return ObtarixApplication.getDaoSession().getAvaliacaoDao().queryBuilder().count();
    }

    @Test
    public void checkInWithinRangeOpensTheVisitMenu() {
        // 0.0001 degree of latitude is about 11 m (one degree is about 111 km), well within range.
        VisitPath.gps(VisitPath.LATITUDE + 0.0001, VisitPath.LONGITUDE);
        LocalPesquisaActivity local = VisitPath.openVisits(main);
        VisitPath.tapClient(local, VisitPath.CLIENTE);
        // the client's row shows its address
        assertNotNull(StartPath.findText(local.getRecyclerView(), "Av. Paulista, 1000 - Bela Vista, São Paulo/SP"));
        android.view.View dialog = VisitPath.check(local).getRootView();
        // the check button and the dialog's close arc are finger-sized
        StartPath.layout(dialog, 1920);
        // The 48 dp touch size in pixels, e.g. 144 px at density 3.
        int finger = Math.round(48 * dialog.getResources().getDisplayMetrics().density);
        assertTrue(dialog.findViewById(br.com.obtarix.R.id.layout_check_in_out_point_check_point).getHeight() >= finger
                && dialog.findViewById(br.com.obtarix.R.id.app_bar_default_arc_view).getHeight() >= finger);

        // The visit menu receives the checked-in client as an extra.
        Intent intent = StartPath.waitForStart(local, MenuPesquisaActivity.class);
        Cliente cliente = intent.getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        assertEquals(VisitPath.CLIENTE, cliente.getNome());
        Avaliacao avaliacao = ObtarixApplication.getDaoSession().getAvaliacaoDao().queryBuilder()
                .where(AvaliacaoDao.Properties.IdCliente.eq(cliente.getIdCodigo())).unique();
        assertNotNull(avaliacao);
        // The check-in stores exactly one AvaliacaoCliente row for the client.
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

        // Waits for a dialog other than the check dialog itself, i.e. the refusal.
        Dialog dialog = StartPath.waitForDialog(check);
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().contains("fora do raio"));
        // The refusal leaves no visit stored.
        assertEquals(0, visitas());
    }

    @Test
    public void historyShowsEachDetailWithItsOwnSubDetails() throws Exception {
        // a PDV history of the client with two details, each with its own sub-details
        startPath.getServer().getTables().rows("Metodo").add(JsonParser.parseString(
                "{\"Id\":4100,\"Descricao\":\"Histórico\",\"Endereco\":\"/App/Resposta/ServiceAppResposta.svc/\","
                        + "\"NomeMetodo\":\"SelectHistoricoAvaliacao?IdUsuario={IdUsuario}\",\"IdTipoMetodo\":31,\"URLServico\":\"{BaseUrl}\",\"Ativo\":true}"));
        // rowsOrCreate is used because the HistoricoAvaliacao table may not exist yet.
        startPath.getServer().getTables().rowsOrCreate("HistoricoAvaliacao").add(JsonParser.parseString(
                "{\"Id\":1,\"Nome\":\"Pesquisa de gôndola\",\"IdTipoHistorico\":2302,\"IdCliente\":1,\"ListaHistoricoAvaliacaoDetalhe\":["
                        + "{\"Nome\":\"Preço\",\"Descricao\":\"Conferido\",\"ListaHistoricoAvaliacaoSubDetalhe\":[{\"Nome\":\"Arroz\",\"Descricao\":\"R$ 20\"}]},"
                        + "{\"Nome\":\"Ruptura\",\"Descricao\":\"Faltas\",\"ListaHistoricoAvaliacaoSubDetalhe\":[{\"Nome\":\"Feijão\",\"Descricao\":\"0\"},{\"Nome\":\"Óleo\",\"Descricao\":\"0\"}]}]}"));
        // Logs in again so that the app is logged in after the new method and history rows are on
        // the server.
        main = startPath.relogin(main);

        LocalPesquisaActivity local = VisitPath.openVisits(main);
        VisitPath.layout(local.getRecyclerView());
        View row = StartPath.findText(local.getRecyclerView(), VisitPath.CLIENTE);
        while (row.getParent() != local.getRecyclerView()) row = (View) row.getParent();
        // This element of the client's row opens the list of history types.
        row.findViewById(R.id._status_ll_two).performClick();
        StartPath.idle();
        MaterialDialog tipos = (MaterialDialog) StartPath.waitForDialogText("Históricos");
        VisitPath.layout(tipos.getRecyclerView());
        VisitPath.tapRow(tipos.getRecyclerView(), "Histórico de PDV's");
        // The history dialog is titled with the client's name.
        MaterialDialog historico = (MaterialDialog) StartPath.waitForDialogText(VisitPath.CLIENTE);
        VisitPath.layout(historico.getRecyclerView());

        // The detail list nested inside the history dialog's row.
        RecyclerView detalhes = historico.getRecyclerView().findViewById(R.id.item_recylcer_view_adapter_historico_recycler_view);
        VisitPath.layout(detalhes);
        // Each detail shows only its own sub-details, in server order.
        assertEquals(Arrays.asList("Arroz"), subDetalhes(detalhes, "Preço"));
        assertEquals(Arrays.asList("Feijão", "Óleo"), subDetalhes(detalhes, "Ruptura"));
    }

    /** The sub-detail names shown in the detail row titled nome. */
    private static List<String> subDetalhes(RecyclerView detalhes, String nome) {
        // Climbs from the title to the detail row, so only that row's nested list is read.
        View row = StartPath.findText(detalhes, nome);
        while (row.getParent() != detalhes) row = (View) row.getParent();
        RecyclerView sub = row.findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_detalhe_recycler_view);
        List<String> nomes = new ArrayList<>();
        // Reads only the children that are attached, so every sub-detail must already be laid out
        // and in view.
        for (int i = 0; i < sub.getChildCount(); i++) {
            nomes.add(((TextView) sub.getChildAt(i).findViewById(R.id.item_recycler_view_adapter_historico_avaliacao_detalhe_sub_titulo)).getText().toString());
        }
        return nomes;
    }
}
