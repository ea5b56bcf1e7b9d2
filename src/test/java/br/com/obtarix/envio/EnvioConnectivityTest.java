package br.com.obtarix.envio;

import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.bottom.view.BottomNavigationActivity;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.start.StartPath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * On a connectivity change the main screen sends what is pending. The finished visits go
 * through PostIntentService one by one, their images with the body stored in JsonId, and the order
 * is posted directly; the server replacement stores them and they come back on its Select.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvioConnectivityTest {

    private StartPath startPath;

    @Before
    public void setUp() throws Exception {
        startPath = new StartPath();
    }

    @After
    public void tearDown() {
        startPath.stop();
    }

    @Test
    public void pendingVisitsAndOrderAreSentOnConnectivityChange() throws Exception {
        BottomNavigationActivity main = startPath.loginToMain(startPath.openLogin(), StartPath.LOGIN, StartPath.SENHA);
        Pending pending = Pending.visitsAndOrder();

        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Pending.sendWhileStarted(() -> pending.visitsSent() && pending.orderSent(), "visits and order sent");

        // The unfinished visit (a form the user left open) is not sent.
        Avaliacao aberta = ObtarixApplication.getDaoSession().getAvaliacaoDao().load(pending.aberta);
        assertEquals(EnumStatusAvaliacao.INICIADO.getValue(), (int) aberta.getStatus());

        String avaliacoes = Pending.select(startPath.getServer(), "SelectAvaliacao");
        assertTrue(avaliacoes, avaliacoes.contains(Pending.GUID_1) && avaliacoes.contains(Pending.GUID_2));
        assertTrue(avaliacoes, !avaliacoes.contains(Pending.GUID_ABERTA));
        String imagens = Pending.select(startPath.getServer(), "SelectAvaliacaoImagem");
        assertTrue(imagens, imagens.contains(Pending.IMAGEM_1) && imagens.contains(Pending.IMAGEM_2));
        String pedidos = Pending.select(startPath.getServer(), "SelectPedido");
        assertTrue(pedidos, pedidos.contains(Pending.GUID_PEDIDO) && pedidos.contains("\"IdProduto\":1"));

        for (AvaliacaoImagem imagem : ObtarixApplication.getDaoSession().getAvaliacaoImagemDao().loadAll())
            assertEquals(EnumStatusAvaliacao.ENVIADO.getValue(), (int) imagem.getStatus());
    }
}
