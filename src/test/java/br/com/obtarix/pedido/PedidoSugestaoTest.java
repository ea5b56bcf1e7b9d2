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
import org.robolectric.annotation.Config;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 25, the suggestion step of the cart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PedidoSugestaoTest {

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
     * "Sim" to the suggestion: the client's suggested products (SelectSugestaoPedido, 108 → 109) are
     * listed; a quantity left empty is refused, a typed one puts the product in the order; Continuar,
     * inside the dialog's window, closes it onto the cart.
     */
    @Test
    public void suggestedProductGoesIntoTheOrder() {
        PedidoCarrinhoActivity carrinho = rota.carrinho();
        StartPath.positive(CarrinhoPath.sugestao());
        final br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment[] estoque =
                new br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment[1];
        StartPath.waitFor(() -> {
            for (Fragment fragment : carrinho.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment && fragment.getView() != null) {
                    estoque[0] = (br.com.obtarix.pedido.view.fragment.estoque.view.PedidoEstoqueFragment) fragment;
                }
            }
            return estoque[0] != null && estoque[0].getRecyclerView().getAdapter() != null;
        }, "suggested products");
        // The suggestion opens as wide as dialogs are (95 % of the screen), not as a strip.
        assertTrue(estoque[0].getDialog().getWindow().getDecorView().getWidth() >= 0.95 * carrinho.getResources().getDisplayMetrics().widthPixels);
        RecyclerView sugeridos = estoque[0].getRecyclerView();
        PedidoPath.layout(sugeridos);
        assertNotNull(StartPath.texts(sugeridos).toString(), PedidoPath.row(sugeridos, "Suco de Uva 1L"));
        View cafe = PedidoPath.row(sugeridos, "Café Torrado 500g");
        assertNotNull(StartPath.texts(sugeridos).toString(), cafe);

        android.widget.EditText quantidade = cafe.findViewById(R.id.item_recycler_view_adapter_estoque_sugestao_app_compat_edit_text_quantidade);
        quantidade.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertEquals("Informe a quantidade.", ShadowToast.getTextOfLatestToast());
        quantidade.setText("6");
        quantidade.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        StartPath.idle();

        Pedido pedido = carrinho.getPresenter().getPedido();
        pedido.resetPedidoItemRequisicaoList();
        assertEquals(1, pedido.getPedidoItemRequisicaoList().size());
        assertEquals(1, (int) pedido.getPedidoItemRequisicaoList().get(0).getIdProduto());
        assertEquals(6, (int) pedido.getPedidoItemRequisicaoList().get(0).getQuantidade());

        // Continuar lies inside the dialog's window, and a finger's tap on it closes the dialog.
        Dialog dialog = estoque[0].getDialog();
        View janela = dialog.getWindow().getDecorView();
        janela.requestLayout();
        StartPath.idle();
        View continuar = estoque[0].getLayoutNextButton();
        int[] at = new int[2];
        continuar.getLocationInWindow(at);
        assertTrue(continuar.getHeight() > 0 && at[1] + continuar.getHeight() <= janela.getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        float x = at[0] + continuar.getWidth() / 2f, y = at[1] + continuar.getHeight() / 2f;
        janela.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        janela.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StartPath.idle();
        assertFalse(dialog.isShowing());
        RecyclerView itens = carrinho.getRecyclerView();
        PedidoPath.layout(itens);
        View linha = PedidoPath.row(itens, "Café Torrado 500g");
        assertNotNull(StartPath.texts(itens).toString(), linha);
        assertTrue(StartPath.texts(linha).toString(), StartPath.texts(linha).contains("6"));
    }

}
