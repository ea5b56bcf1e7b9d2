/*
 * Gets the order package's tests to a new order's cart and fills it. carrinho() comes first: it
 * opens Meus pedidos, picks the client, checks in and starts the cart, and keeps the list activity
 * in meus and the cart's intent in cartIntent. extrato then adds the products, takes the first
 * payment term and opens the statement fragment of that cart. sugestao returns the suggested-order
 * question the cart shows when it opens. The held PedidoPath supplies the screens and server these
 * calls use.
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
 * The way to a new order's cart: Pedidos → Meus pedidos → Novo → client → check-in; then products,
 * payment and the statement.
 */
final class CarrinhoPath {

    final PedidoPath path;
    /**
     * Set by carrinho(); null until it has run.
     */
    PedidoListActivity meus;
    /**
     * The intent that started the cart, kept for callers that restart or inspect it after
     * carrinho().
     */
    Intent cartIntent;

    CarrinhoPath(PedidoPath path) {
        this.path = path;
    }

    /** The cart of a new order for "Mercado Bom Preço", after the check-in. */
    PedidoCarrinhoActivity carrinho() {
        SubFuncionalidadeActivity sub = path.openPedidos();
        meus = PedidoPath.openSub(sub, "Meus pedidos", PedidoListActivity.class);

        // Novo: the client dialog lists the user's clients.
        meus.findViewById(R.id.activity_default_search_status_rl_one).performClick();
        final ClientePedidoFragment[] clientes = new ClientePedidoFragment[1];
        // The fragment is added asynchronously, so this polls the fragment manager until it
        // appears and its list is not empty.
        StartPath.waitFor(() -> {
            for (Fragment fragment : meus.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ClientePedidoFragment) clientes[0] = (ClientePedidoFragment) fragment;
            }
            return clientes[0] != null && clientes[0].getRecyclerView().getAdapter() != null
                    && clientes[0].getRecyclerView().getAdapter().getItemCount() > 0;
        }, "clients of the order");
        RecyclerView lista = clientes[0].getRecyclerView();
        PedidoPath.layout(lista);
        View cliente = PedidoPath.row(lista, "Mercado Bom Preço");
        assertNotNull(StartPath.texts(lista).toString(), cliente);

        // Check-in at the client opens the cart.
        VisitPath.gps(-23.5631, -46.6544);
        cliente.findViewById(R.id.item_recycler_view_adapter_cliente_pedido_adicionar_ll).performClick();
        // Confirms the check-in, which launches PedidoCarrinhoActivity from meus.
        VisitPath.check(meus);
        cartIntent = StartPath.waitForStart(meus, PedidoCarrinhoActivity.class);
        PedidoCarrinhoActivity carrinho = StartPath.start(PedidoCarrinhoActivity.class, cartIntent);
        // Lets the cart's startup work finish, so a caller can next find the suggested-order
        // dialog through sugestao.
        PedidoPath.settle();
        return carrinho;
    }

    /** Two of each of the two products, the first payment term, then the statement. */
    static ExtratoPedidoFragment extrato(PedidoCarrinhoActivity carrinho) {
        // The first action card opens the product dialog.
        carrinho.findViewById(R.id.activity_layout_card_view_action_one).performClick();
        Dialog produtosDialog = PedidoPath.dialog(null);
        View produtosView = produtosDialog.getWindow().getDecorView();
        PedidoPath.layout(produtosView);
        RecyclerView produtos = produtosView.findViewById(R.id.dialog_produto_custom_recycler_view);
        PedidoPath.layout(produtos);
        for (String nome : new String[]{"Café Torrado 500g", "Açúcar Refinado 1kg"}) {
            View produto = PedidoPath.row(produtos, nome);
            assertNotNull(StartPath.texts(produtos).toString(), produto);
            // the "+" the user taps holds its label, not an empty 0-px card
            assertTrue(produto.findViewById(R.id.layout_pedido_item_for_produto_mais).getHeight() > 0);
            // Two taps of "+" set a quantity of two for this product.
            produto.findViewById(R.id.layout_pedido_item_for_produto_mais).performClick();
            produto.findViewById(R.id.layout_pedido_item_for_produto_mais).performClick();
            StartPath.idle();
        }
        // The positive button accepts the chosen quantities.
        StartPath.positive(produtosDialog);

        carrinho.findViewById(R.id.activity_layout_card_view_action_two).performClick();
        Dialog pagamento = PedidoPath.dialog(produtosDialog);
        PedidoPath.layout(pagamento.getWindow().getDecorView());
        // The payment dialog is accepted as it opens, which keeps its first term.
        StartPath.positive(pagamento);

        carrinho.findViewById(R.id.activity_layout_card_view_action_three).performClick();
        final ExtratoPedidoFragment[] extrato = new ExtratoPedidoFragment[1];
        // Waits until the statement fragment exists and has a view, because the third action adds
        // it asynchronously.
        StartPath.waitFor(() -> {
            for (Fragment fragment : carrinho.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ExtratoPedidoFragment && fragment.getView() != null) extrato[0] = (ExtratoPedidoFragment) fragment;
            }
            return extrato[0] != null;
        }, "order statement");
        // Two statement rows, one for each product added.
        assertEquals(2, extrato[0].getRecyclerView().getAdapter().getItemCount());
        return extrato[0];
    }

    /** The question the cart asks when it opens: collect the client's suggested order? */
    static com.afollestad.materialdialogs.MaterialDialog sugestao() {
        // Fails with the dialog's texts when the opening question is not "Sugestão de Pedido".
        Dialog dialog = PedidoPath.dialog(null);
        assertTrue(StartPath.texts(dialog.getWindow().getDecorView()).toString(),
                StartPath.texts(dialog.getWindow().getDecorView()).contains("Sugestão de Pedido"));
        return (com.afollestad.materialdialogs.MaterialDialog) dialog;
    }

}
