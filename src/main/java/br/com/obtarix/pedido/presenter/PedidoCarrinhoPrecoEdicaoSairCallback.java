/*
 * Closes the dialog it is attached to, with no input read and nothing written to the row or the
 * database, unlike the confirm callback.
 */
package br.com.obtarix.pedido.presenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

    class PedidoCarrinhoPrecoEdicaoSairCallback implements MaterialDialog.SingleButtonCallback {
        final PedidoCarrinhoItemSelection itemSelection;

        PedidoCarrinhoPrecoEdicaoSairCallback(final PedidoCarrinhoItemSelection itemSelection) {
            this.itemSelection = itemSelection;
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
        }
    }
