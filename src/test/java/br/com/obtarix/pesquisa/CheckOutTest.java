package br.com.obtarix.pesquisa;

import android.app.Dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pesquisa.view.menu.MenuPesquisaActivity;
import br.com.obtarix.pesquisa.view.preco.view.PricePesquisaActivty;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The visit ends with a check-out at the client: the visit is marked finished and sent to
 * the server replacement (InsertAvaliacao) with the answers of the form filled in it (Tipologia:
 * a text and a multiple-choice question) and the price survey. A check-out taken a kilometre away is refused as out
 * of route and the visit stays open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CheckOutTest {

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

    private Avaliacao visita() {
        return ObtarixApplication.getDaoSession().getAvaliacaoDao().loadAll().get(0);
    }

    private int enviadas() {
        try {
            JsonArray rows = startPath.getServer().getTables().rows("Avaliacao");
            return rows.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Test
    public void checkOutFinishesAndSendsTheVisit() throws Exception {
        MenuPesquisaActivity menu = VisitPath.checkIn(main);
        // the check-out card lies on the 1080 x 1920 screen, finger-sized
        StartPath.layout(menu.getWindow().getDecorView(), 1920);
        int[] card = new int[2];
        menu.getCarviewAction().getLocationOnScreen(card);
        int height = menu.getCarviewAction().getHeight();
        assertTrue(card[1] + " + " + height, menu.getCarviewAction().isShown() && height >= 144 && card[1] + height <= 1920);
        VisitPath.tapRow(menu.getRecyclerView(), "Tipologia");
        final QuestionarioPesquisaActivity tipologia = StartPath.start(QuestionarioPesquisaActivity.class,
                StartPath.waitForStart(menu, QuestionarioPesquisaActivity.class));
        StartPath.waitFor(() -> tipologia.getRecyclerView().getAdapter() != null, "questions of Tipologia");
        VisitPath.tapRow(tipologia.getRecyclerView(), "Tipologia - pergunta 1");
        MaterialDialog texto = (MaterialDialog) StartPath.waitForDialog(null);
        texto.getInputEditText().setText("Supermercado de bairro");
        StartPath.positive(texto);
        VisitPath.tapRow(tipologia.getRecyclerView(), "Perfil da loja");
        MaterialDialog perfis = (MaterialDialog) StartPath.waitForDialog(texto);
        VisitPath.tapRow(perfis.getRecyclerView(), "Autosserviço");
        VisitPath.tapRow(perfis.getRecyclerView(), "Atacarejo");
        StartPath.positive(perfis);
        tipologia.getCarviewAction().performClick();
        StartPath.waitFor(tipologia::isFinishing, "Tipologia saved");
        // a price survey
        PricePesquisaActivty preco = ExecucaoVisitaTest.open(menu, "Preço", PricePesquisaActivty.class);
        MaterialDialog produtos = PesquisaProdutoTest.produtos(preco, perfis);
        PesquisaProdutoTest.escolhe(produtos, "Café Torrado 500g");
        MaterialDialog valor = (MaterialDialog) StartPath.waitForDialog(produtos);
        valor.getInputEditText().setText("1290");
        StartPath.positive(valor);
        produtos.dismiss();

        // far from the client: refused, the visit stays open and nothing is sent
        VisitPath.gps(VisitPath.LATITUDE + 0.01, VisitPath.LONGITUDE);
        menu.getCarviewAction().performClick();
        Dialog check = VisitPath.check(menu).getDialog();
        Dialog foraDeRota = StartPath.waitForDialog(check);
        foraDeRota.dismiss();
        check.dismiss();
        StartPath.idle();
        assertNotEquals((Object) Integer.valueOf(EnumStatusAvaliacao.FINALIZADO.getValue()), visita().getStatus());
        assertEquals(0, enviadas());

        // back at the client: the walk takes longer than the app's location update interval
        // (5 s), so the next fix is delivered to its listener
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        VisitPath.gps(VisitPath.LATITUDE, VisitPath.LONGITUDE);
        menu.getCarviewAction().performClick();
        VisitPath.check(menu);
        StartPath.waitFor(() -> enviadas() == 1, "visit on the server");
        String enviada = startPath.getServer().getTables().rows("Avaliacao").toString();
        assertTrue(enviada, enviada.contains("Supermercado de bairro") && enviada.contains("Autosserviço")
                && enviada.contains("Atacarejo") && !enviada.contains("Conveniência"));
        // finished, then marked as sent once the server took it
        StartPath.waitFor(() -> Integer.valueOf(EnumStatusAvaliacao.ENVIADO.getValue()).equals(visita().getStatus()), "visit marked as sent");
    }
}
