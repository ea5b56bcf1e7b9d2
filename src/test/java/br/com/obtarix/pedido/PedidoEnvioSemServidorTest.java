/*
 * Drives an order from the cart to the send while the local server is down and checks what stays
 * on the device. Each test gets a fresh PedidoPath (the app's StartPath plus Picasso's provider)
 * and a CarrinhoPath built on it, and tearDown stops them. The test declines the cart's
 * suggestion, reads the order's GUID from the statement, stops the server, taps send and passes
 * the check-out. It then checks that the status dialog lacks the success text and that the local
 * order row is FINALIZADO with its two items.
 */
package br.com.obtarix.pedido;

import android.app.Dialog;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoDao;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.pedido.view.carrinho.PedidoCarrinhoActivity;
import br.com.obtarix.pedido.view.fragment.cliente.view.ClientePedidoFragment;
import br.com.obtarix.pedido.view.fragment.extrato.view.ExtratoPedidoFragment;
import br.com.obtarix.pedido.view.meuspedidos.PedidoListActivity;
import br.com.obtarix.pesquisa.VisitPath;
import br.com.obtarix.start.StartPath;
import br.com.obtarix.subfluxo.view.SubFuncionalidadeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The order's send when the server does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PedidoEnvioSemServidorTest {

    /**
     * Built anew in setUp for every test, so no login or server state carries from one test to the
     * next.
     */
    private PedidoPath path;
    private CarrinhoPath rota;

    @Before
    public void setUp() throws Exception {
        path = new PedidoPath();
        rota = new CarrinhoPath(path);
    }

    @After
    public void tearDown() {
        path.stop();
    }

    /**
     * Without an answer from the server the order is kept closed (FINALIZADO) on the device, for the
     * background send, and the user is told.
     */
    @Test
    public void sendWithoutServerKeepsTheOrder() {
        PedidoCarrinhoActivity carrinho = rota.carrinho();
        // Declines the suggestion dialog with its negative button, as the other cart tests do,
        // then runs the posted work.
        CarrinhoPath.sugestao().getActionButton(com.afollestad.materialdialogs.DialogAction.NEGATIVE).performClick();
        StartPath.idle();
        ExtratoPedidoFragment extrato = CarrinhoPath.extrato(carrinho);
        // The GUID is read before the send, so the order's row can be looked up in the local
        // database afterwards.
        String guid = extrato.getPresenter().getPedido().getGUID();

        // The server is stopped only after the order exists on the device, so just the send itself
        // goes unanswered.
        path.startPath.getServer().stop();
        // Remembered so PedidoPath.dialog waits for a newer MaterialDialog and not for this one.
        Dialog antes = ShadowDialog.getLatestDialog();
        extrato.getView().findViewById(R.id.activity_default_search_status_rl_one).performClick();
        VisitPath.check(extrato.getActivity());
        Dialog status = PedidoPath.dialog(antes);
        // Only the absence of the success text is asserted; the wording of the failure message is
        // not checked.
        assertTrue(StartPath.texts(status.getWindow().getDecorView()).toString(),
                !StartPath.texts(status.getWindow().getDecorView()).contains("Pedido enviado com sucesso"));

        // unique() gives the single row with this GUID, or null, which the next assertion rules
        // out.
        Pedido pedido = ObtarixApplication.getDaoSession().getPedidoDao().queryBuilder()
                .where(PedidoDao.Properties.GUID.eq(guid)).unique();
        assertNotNull(pedido);
        // getStatusEnvio is unboxed to int to compare it with the enum's type code.
        assertEquals(EnumStatusEnvioPedido.FINALIZADO.getType(), (int) pedido.getStatusEnvio());
        assertEquals(2, pedido.getPedidoItemRequisicaoList().size());
    }
}
