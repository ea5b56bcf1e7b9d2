/*
 * Turns the text typed into the price-input dialog into a formatted edited price and an edit type.
 * It unmasks the input and compares it with a reference price taken from the client price or the
 * product price. It then writes the type code into the edited-price view's tag and the currency
 * text into its text. That view and the presenter are reached through the click listener that
 * opened the dialog.
 */
package br.com.obtarix.pedido.presenter;

import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.db.ProdutoPrecoCliente;
import br.com.obtarix.pedido.model.EnumTipoPrecoEdicao;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;

import com.afollestad.materialdialogs.MaterialDialog;

    class PedidoCarrinhoPrecoInputCallback implements MaterialDialog.InputCallback {
        /**
         * Listener that built the dialog; its itemSelection gives the presenter and its
         * textViewEditado is the view written here.
         */
        final PedidoCarrinhoPrecoInputClickListener precoInputClickListener;

        PedidoCarrinhoPrecoInputCallback(final PedidoCarrinhoPrecoInputClickListener precoInputClickListener) {
            this.precoInputClickListener = precoInputClickListener;
        }

        @Override
        public void onInput(MaterialDialog dialog, CharSequence input) {
            // The StatusItem the click listener put on the builder; either price object may be
            // null.
            RecyclerViewAdapterPedidoItemProduto.StatusItem statusItem = (RecyclerViewAdapterPedidoItemProduto.StatusItem) dialog.getTag();

            ObjetoProduto				objetoProduto					= (ObjetoProduto) statusItem.getObjetoProduto();
            ObjetoProdutoPreco 		    objetoProdutoPreco 		        = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();
            ProdutoPrecoCliente			produtoPrecoCliente				= (ProdutoPrecoCliente) statusItem.getProdutoPrecoCliente();


            // With no client price the product price's base is the reference; with neither it
            // stays 0. Example with a base of 10.00: 9.50 gives DESCONTO, 10.50 gives ACRESCIMO,
            // and 10.00 gives a null tag.
            double precoValida       = 0d;
            double preco             = precoInputClickListener.itemSelection.presenter.getPresenterUtil().removeMaskMoney(input.toString());
            if(produtoPrecoCliente != null) {
                precoValida          = produtoPrecoCliente.getRealValor();
            } else if(objetoProdutoPreco != null) {
                precoValida          = objetoProdutoPreco.getValorBase();
            }
            // The tag records whether the edited price is above or below the reference price
            if(preco > precoValida) {
                precoInputClickListener.textViewEditado.setTag(EnumTipoPrecoEdicao.ACRESCIMO.getType());
            } else if(preco < precoValida) {
                precoInputClickListener.textViewEditado.setTag(EnumTipoPrecoEdicao.DESCONTO.getType());
            } else
                precoInputClickListener.textViewEditado.setTag(null);

            // The formatted text is written on all three branches, including when the tag is
            // cleared.
            precoInputClickListener.textViewEditado.setText(precoInputClickListener.itemSelection.presenter.getPresenterUtil().currencyInstance(preco));
        }
    }
