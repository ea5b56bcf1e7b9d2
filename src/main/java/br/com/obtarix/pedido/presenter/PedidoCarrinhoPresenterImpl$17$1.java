package br.com.obtarix.pedido.presenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

    /**
     * Button callback that only dismisses its dialog. No price is checked, saved or shown.
     */
    class PedidoCarrinhoPresenterImpl$17$1 implements MaterialDialog.SingleButtonCallback {
        final PedidoCarrinhoPresenterImpl$17 outer;

        PedidoCarrinhoPresenterImpl$17$1(final PedidoCarrinhoPresenterImpl$17 outer) {
            this.outer = outer;
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
        }
    }
