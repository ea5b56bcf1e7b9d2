/*
 * Checks two refusals on the route screen. Each test inserts a local record, then opens the route
 * and taps a client's status area. Both reuse RoteiroServicoTest's rota and cliente helpers, so
 * they rely on route "Rota Centro" and its two clients. A refusal is recognised by its toast and
 * by no activity being started.
 */
package br.com.obtarix.controle.roteiro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.controle.roteiro.vew.RoteiroServicoActivity;
import br.com.obtarix.db.RotaJustificativa;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.util.enums.EnumStatusRoteiro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Which route clients can still be executed: one whose answer was already sent, and one the
 * user justified, open nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = StartPath.DEVICE)
public class RoteiroRegrasTest {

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
    public void clienteJaEnviadoNaoAbreDeNovo() {
        // A local answer for route 4001 and client 1 with status ENVIADO is what marks "Mercado
        // Bom Preço" as already sent.
        RotaResposta enviada = new RotaResposta();
        enviada.setIdRota(4001);
        enviada.setIdCliente(1);
        enviada.setStatus(EnumStatusRoteiro.ENVIADO.getType());
        enviada.setGUID("guid-rota-enviada");
        ObtarixApplication.getDaoSession().getRotaRespostaDao().insert(enviada);

        RoteiroServicoActivity roteiro = RoteiroServicoTest.rota(main);
        RoteiroServicoTest.cliente(roteiro, "Mercado Bom Preço");
        assertEquals("Rota já enviada.", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the tap only showed the toast and opened no form.
        assertNull(shadowOf(roteiro).getNextStartedActivity());
    }

    @Test
    public void clienteJustificadoNaoAbre() {
        // A justification needs only route 4001 and client 2 to block "Padaria Central". No other
        // field is set.
        RotaJustificativa justificativa = new RotaJustificativa();
        justificativa.setIdRota(4001);
        justificativa.setIdCliente(2);
        ObtarixApplication.getDaoSession().getRotaJustificativaDao().insert(justificativa);

        RoteiroServicoActivity roteiro = RoteiroServicoTest.rota(main);
        RoteiroServicoTest.cliente(roteiro, "Padaria Central");
        assertEquals("Rota Justificada.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(roteiro).getNextStartedActivity());
    }
}
