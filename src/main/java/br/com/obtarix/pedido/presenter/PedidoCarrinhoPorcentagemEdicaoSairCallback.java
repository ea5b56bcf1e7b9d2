/*
 * Closes the dialog it is attached to without reading any input or writing to the row or the
 * database, as the cancel counterpart to the confirm callback.
 */
package br.com.obtarix.pedido.presenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

    class PedidoCarrinhoPorcentagemEdicaoSairCallback implements MaterialDialog.SingleButtonCallback {
        final PedidoCarrinhoItemSelection itemSelection;

        PedidoCarrinhoPorcentagemEdicaoSairCallback(final PedidoCarrinhoItemSelection itemSelection) {
            this.itemSelection = itemSelection;
        }

        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            dialog.dismiss();
        }
    }
