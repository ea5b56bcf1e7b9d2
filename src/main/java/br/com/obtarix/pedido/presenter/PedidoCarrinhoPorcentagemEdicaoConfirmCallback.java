/*
 * Handles the confirm button of a dialog whose result view carries an edit type in its tag and a
 * money-formatted price in its text. onClick unmasks that price and checks it against the product
 * price's minimum and maximum. A client-specific price skips that check. It then shows the price
 * and price-times-quantity on the row, inserts or updates the order item, enables the row's remove
 * card and, for client prices, inserts or updates the edited-price record. Finally it hands the
 * saved item and its price source to itemSelection.onSelection and dismisses the dialog; each
 * rejection shows a toast and leaves the dialog open.
 */
package br.com.obtarix.pedido.presenter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import br.com.obtarix.R;
import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.db.PedidoPrecoEditado;
import br.com.obtarix.db.ProdutoPrecoCliente;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

    class PedidoCarrinhoPorcentagemEdicaoConfirmCallback implements MaterialDialog.SingleButtonCallback {
        /**
         * Gives access to the presenter (toasts, formatting, current order and sub-feature) and
         * receives the finished item through onSelection.
         */
        final PedidoCarrinhoItemSelection itemSelection;
        /**
         * Row whose quantity text is read and whose price and total texts are overwritten when the
         * edit is accepted.
         */
        final RecyclerViewAdapterPedidoItemProduto.ViewHolder viewHolder;
        PedidoCarrinhoPorcentagemEdicaoConfirmCallback(final PedidoCarrinhoItemSelection itemSelection,
                                         final RecyclerViewAdapterPedidoItemProduto.ViewHolder viewHolder) {
            this.itemSelection = itemSelection;
            this.viewHolder = viewHolder;

        }
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            // The dialog's tag carries the row's StatusItem: its view is the remove card, and
            // either price object may be null, which decides the validation path below.
            RecyclerViewAdapterPedidoItemProduto.StatusItem tag                       = (RecyclerViewAdapterPedidoItemProduto.StatusItem) dialog.getTag();
            CardView						                cardViewRemover		            = (CardView) tag.getView();
            ObjetoProduto									objetoProduto					= (ObjetoProduto) tag.getObjetoProduto();
            ObjetoProdutoPreco 		                        objetoProdutoPreco 		        = (ObjetoProdutoPreco) tag.getObjetoProdutoPreco();
            ProdutoPrecoCliente								produtoPrecoCliente				= (ProdutoPrecoCliente) tag.getProdutoPrecoCliente();


            AppCompatTextView textViewResultado = (AppCompatTextView) dialog.findViewById(R.id.dialog_pedido_item_produto_desconto_app_compat_text_view_resultado);

            // The result view's tag must already hold an Integer edit type, because it is unboxed
            // to int here and a null tag would throw before any check runs.
            int							    tipoEdicao				        = (Integer) textViewResultado.getTag();
            // The shown value is money-formatted, so the mask is stripped before any comparison or
            // arithmetic.
            Double 							precoInput 				    = itemSelection.presenter.getPresenterUtil().removeMaskMoney(textViewResultado.getText().toString());

            // Exactly 0 means no percentage result was produced, so only a toast is shown and
            // nothing is saved.
            if(0 == Double.compare(precoInput, 0d))
                itemSelection.presenter.toast("Defina a porcentagem de desconto.", 2);
            else {
                // Quantity comes from the row rather than the dialog, with 0 passed as the
                // fallback to checkIntegerNumber.
                Integer quantidade = itemSelection.presenter.getPresenterUtil().checkIntegerNumber(viewHolder._app_compat_text_view_produto_quantidade.getText().toString(), 0);

                // With a client price the value is accepted as is; otherwise the product price's
                // limits are inclusive, e.g. with minimum 8.00 and maximum 12.00, both 8.00 and
                // 12.00 pass but 7.99 fails. With neither price object, checked stays false.
                boolean checked = false;
                if(null != produtoPrecoCliente) {
                    checked = true;
                } else if(null != objetoProdutoPreco) {
                    boolean isMinimo = precoInput >= objetoProdutoPreco.getValorMinimo();
                    boolean isMaximo = precoInput <= objetoProdutoPreco.getValorMaximo();
                    checked = isMinimo && isMaximo;
                }

                if(checked) {
                    viewHolder._app_compat_text_view_produto_preco.setText(itemSelection.presenter.getPresenterUtil().currencyInstance(precoInput != null ? precoInput : 0d));
                    // A confirmed item never keeps quantity 0: 12.50 with quantity 0 is stored as
                    // quantity 1 and value 12.50.
                    if (quantidade.equals(0))
                        quantidade++;

                    if(!quantidade.equals(0)) {
                        // Total is unit price times quantity, e.g. 12.50 × 3 = 37.50, stored as
                        // the item's valor and shown in the row's total.
                        Double soma = precoInput * quantidade;

                        if (!soma.equals(0d)) {

                            viewHolder._soma_item.setText(itemSelection.presenter.getPresenterUtil().currencyInstance(soma));

                            // Looks up this product's item for the presenter's current sub-feature
                            // and order; a missing one is created with product, client, feature
                            // type and the order's GUID, while an existing one only has price,
                            // quantity, bonus flag and value rewritten.
                            ItemPedidoObjetoProduto itemPedidoObjetoProduto = objetoProduto.getItemPedidoObjetoProduto(itemSelection.presenter.getSubFuncionalidade(), itemSelection.presenter.getPedido());
                            if (itemPedidoObjetoProduto == null) {
                                itemPedidoObjetoProduto = new ItemPedidoObjetoProduto();
                                itemPedidoObjetoProduto.setPreco(precoInput);
                                itemPedidoObjetoProduto.setQuantidade(quantidade);
                                // bonificado is reset to 0 on both the insert and the update path.
                                itemPedidoObjetoProduto.setBonificado(0);
                                itemPedidoObjetoProduto.setValor(soma);
                                itemPedidoObjetoProduto.setIdProduto(objetoProduto.getIdProduto());
                                itemPedidoObjetoProduto.setIdCliente(itemSelection.presenter.getPedido().getIdCliente());
                                itemPedidoObjetoProduto.setIdTipoAreaFuncionalidade(itemSelection.presenter.getSubFuncionalidade().getIdTipoFuncionalidade());
                                itemPedidoObjetoProduto.setGUID(itemSelection.presenter.getPedido().getGUID());
                                itemPedidoObjetoProduto.setEmpty(false);
                                itemPedidoObjetoProduto.insert();
                            } else {
                                itemPedidoObjetoProduto.setPreco(precoInput);
                                itemPedidoObjetoProduto.setQuantidade(quantidade);
                                itemPedidoObjetoProduto.setBonificado(0);
                                itemPedidoObjetoProduto.setValor(soma);
                                itemPedidoObjetoProduto.setEmpty(false);
                                itemPedidoObjetoProduto.update();
                            }
                            // Only after the item is saved is the row's remove card made clickable
                            // and turned red.
                            cardViewRemover.setEnabled(true);
                            cardViewRemover.setClickable(true);
                            cardViewRemover.setCardBackgroundColor(itemSelection.presenter.getPresenterUtil().getColor(R.color.red_900));
                            // Only client prices keep an edit record. Its type comes from the
                            // result view's tag, and a new record gets a fresh GUID from the
                            // presenter util rather than the order's GUID, plus the sub-feature
                            // type rather than the feature type used for the item.
                            if (produtoPrecoCliente != null) {
                                PedidoPrecoEditado pedidoPrecoEditado = produtoPrecoCliente.getPedidoPrecoEditado();
                                if (pedidoPrecoEditado == null) {
                                    pedidoPrecoEditado = new PedidoPrecoEditado();
                                    pedidoPrecoEditado.setValor(precoInput);
                                    pedidoPrecoEditado.setIdProduto(produtoPrecoCliente.getIdProduto());
                                    pedidoPrecoEditado.setIdCliente(produtoPrecoCliente.getIdCliente());
                                    pedidoPrecoEditado.setIdTipoAreaFuncionalidade(itemSelection.presenter.getSubFuncionalidade().getIdTipoSubFuncionalidade());
                                    pedidoPrecoEditado.setGUID(itemSelection.presenter.getPresenterUtil().getGUID());
                                    pedidoPrecoEditado.setIdTipoEdicao(tipoEdicao);
                                    pedidoPrecoEditado.setIdCodigo(produtoPrecoCliente.getIdCodigo());
                                    pedidoPrecoEditado.setAtivo(true);
                                    pedidoPrecoEditado.insert();
                                } else {
                                    pedidoPrecoEditado.setIdTipoEdicao(tipoEdicao);
                                    pedidoPrecoEditado.setValor(precoInput);
                                    pedidoPrecoEditado.update();
                                    pedidoPrecoEditado.refresh();
                                }
                            }
                            // The product price is passed when both objects are set; the client
                            // price only when it is the sole one. The item reaches onSelection
                            // already persisted.
                            if (objetoProdutoPreco != null)
                                itemSelection.onSelection(itemPedidoObjetoProduto, objetoProduto, objetoProdutoPreco);
                            else if (produtoPrecoCliente != null)
                                itemSelection.onSelection(itemPedidoObjetoProduto, objetoProduto, produtoPrecoCliente);
                            // Dismissal happens only on success, so every toast path leaves the
                            // dialog open for another try.
                            dialog.dismiss();
                        } else {
                            // Reached when the computed total equals 0.0.
                            itemSelection.presenter.toast(itemSelection.presenter.getContext().getString(R.string.recycler_view_adapter_pedido_item_produto_preco_invalido), 2);
                        }
                    }

                } else {
                    // Shown when the price falls outside the product price's limits or the tag has
                    // neither price object.
                    itemSelection.presenter.toast("Verifique as regras de edição de preço.", 2);
                }
            }
        }
    }
