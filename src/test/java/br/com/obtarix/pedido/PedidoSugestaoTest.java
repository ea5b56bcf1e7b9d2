package br.com.obtarix.pedido;

import android.app.Dialog;
import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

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
 * The suggestion step of the cart.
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
     * listed; a key with the quantity left empty is refused; what is typed in each row, confirmed with
     * the keyboard's key or not, is in the cart once Continuar, inside the dialog's window, closes it.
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
        // The user sees the dialog at its window's size and types with the keyboard: the first row's
        // quantity confirmed with the key the keyboard shows, the second's with no key at all.
        Dialog dialog = estoque[0].getDialog();
        View janela = dialog.getWindow().getDecorView();
        janela.requestLayout();
        StartPath.idle();
        RecyclerView sugeridos = estoque[0].getRecyclerView();
        assertEquals(StartPath.texts(sugeridos).toString(), 2, sugeridos.getChildCount());
        String primeiro = ((TextView) sugeridos.getChildAt(0).findViewById(R.id.item_recycler_view_adapter_estoque_sugestao_app_compat_text_view_produto)).getText().toString();
        String segundo = ((TextView) sugeridos.getChildAt(1).findViewById(R.id.item_recycler_view_adapter_estoque_sugestao_app_compat_text_view_produto)).getText().toString();
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("Café Torrado 500g", "Suco de Uva 1L")), new java.util.HashSet<>(java.util.Arrays.asList(primeiro, segundo)));

        EditorInfo teclado = new EditorInfo();
        InputConnection campo = type(janela, sugeridos.getChildAt(0), teclado);
        // Mistake: the key with nothing typed.
        campo.performEditorAction(teclado.imeOptions & EditorInfo.IME_MASK_ACTION);
        StartPath.idle();
        assertEquals("Informe a quantidade.", ShadowToast.getTextOfLatestToast());
        campo.commitText("6", 1);
        campo.performEditorAction(teclado.imeOptions & EditorInfo.IME_MASK_ACTION);
        type(janela, sugeridos.getChildAt(1), new EditorInfo()).commitText("3", 1);
        StartPath.idle();

        // Continuar lies inside the dialog's window, and a finger's tap on it closes the dialog.
        View continuar = estoque[0].getLayoutNextButton();
        assertTrue(continuar.getHeight() > 0 && tap(janela, continuar) + continuar.getHeight() / 2 <= janela.getHeight());
        StartPath.idle();
        assertFalse(dialog.isShowing());
        RecyclerView itens = carrinho.getRecyclerView();
        PedidoPath.layout(itens);
        View linha = PedidoPath.row(itens, primeiro);
        assertNotNull(StartPath.texts(itens).toString(), linha);
        assertTrue(StartPath.texts(linha).toString(), StartPath.texts(linha).contains("6"));
        linha = PedidoPath.row(itens, segundo);
        assertNotNull(StartPath.texts(itens).toString(), linha);
        assertTrue(StartPath.texts(linha).toString(), StartPath.texts(linha).contains("3"));
    }

    /** A finger's tap at the view's centre in its window; returns the centre's height. */
    private static int tap(View janela, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        janela.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        janela.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        return (int) y;
    }

    /** Taps the row's quantity field and returns the keyboard's connection to it. */
    private static InputConnection type(View janela, View row, EditorInfo teclado) {
        EditText quantidade = row.findViewById(R.id.item_recycler_view_adapter_estoque_sugestao_app_compat_edit_text_quantidade);
        tap(janela, quantidade);
        StartPath.idle();
        assertTrue(quantidade.hasFocus());
        return quantidade.onCreateInputConnection(teclado);
    }

}
