package br.com.obtarix.pedido;

/**
 * Base of the order client list: the same layout and views as the cart screen (tab, search,
 * list, pull to refresh, empty state).
 */
public class AppBaseObtarixPedidoActivity extends AppBaseObtarixPedidoCarrinhoActivity {
}
