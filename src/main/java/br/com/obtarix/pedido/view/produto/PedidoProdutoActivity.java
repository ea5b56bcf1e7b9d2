/*
 * Inflates the activity_pedido_produto layout on the shared base activity and adds no behaviour of
 * its own.
 */
package br.com.obtarix.pedido.view.produto;

import android.os.Bundle;

import br.com.obtarix.AppBaseObtarixActivity;
import br.com.obtarix.R;

public class PedidoProdutoActivity extends AppBaseObtarixActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pedido_produto);
    }
}
