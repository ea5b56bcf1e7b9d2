/*
 * Handles the confirm button of the free price-edit dialog: it reads the edited-price view, whose
 * tag holds the edit type and whose text holds the masked price. After unmasking, it applies the
 * same rules as the percentage confirm callback. A client price is accepted without limits, and a
 * product price must lie within its inclusive minimum and maximum. It then updates the row's price
 * and total, inserts or updates the order item, enables the remove card, keeps an edited-price
 * record for client prices, reports the saved item through itemSelection.onSelection and dismisses
 * the dialog. Rejections only show a toast.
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

    class PedidoCarrinhoPrecoEdicaoConfirmCallback implements MaterialDialog.SingleButtonCallback {
        /**
         * Source of the presenter and of onSelection, which receives the saved item.
         */
        final PedidoCarrinhoItemSelection itemSelection;
        /**
         * Row whose quantity is read and whose price and total texts are replaced on success.
         */
        final RecyclerViewAdapterPedidoItemProduto.ViewHolder viewHolder;
        PedidoCarrinhoPrecoEdicaoConfirmCallback(final PedidoCarrinhoItemSelection itemSelection,
                                         final RecyclerViewAdapterPedidoItemProduto.ViewHolder viewHolder) {
            this.itemSelection = itemSelection;
            this.viewHolder = viewHolder;
        }
        @Override
        public void onClick(MaterialDialog dialog, DialogAction which) {
            // StatusItem put on the dialog by whoever built it; the two price objects decide which
            // check and which onSelection overload apply.
            RecyclerViewAdapterPedidoItemProduto.StatusItem tag                       = (RecyclerViewAdapterPedidoItemProduto.StatusItem) dialog.getTag();
            CardView						                cardViewRemover		            = (CardView) tag.getView();
            ObjetoProduto									objetoProduto					= (ObjetoProduto) tag.getObjetoProduto();
            ObjetoProdutoPreco 		                        objetoProdutoPreco 		        = (ObjetoProdutoPreco) tag.getObjetoProdutoPreco();
            ProdutoPrecoCliente								produtoPrecoCliente				= (ProdutoPrecoCliente) tag.getProdutoPrecoCliente();

            AppCompatTextView textViewEditado = (AppCompatTextView) dialog.findViewById(R.id.dialog_pedido_item_produto_preco_edicao_app_compat_text_view_preco_editado);
            // Kept as Integer, so a null tag is passed on to setIdTipoEdicao instead of being
            // unboxed.
            Integer							tipoEdicao				        = (Integer) textViewEditado.getTag();
            Double 							precoInput 				    = itemSelection.presenter.getPresenterUtil().removeMaskMoney(textViewEditado.getText().toString());

            // An unmasked price of exactly 0 counts as no price entered, and nothing is saved.
            if(0 == Double.compare(precoInput, 0d))
                itemSelection.presenter.toast("Informe o preço editado.", 2);
            else {
                // Quantity text is taken from the row with 0 as the fallback passed to
                // checkIntegerNumber.
                Integer quantidade = itemSelection.presenter.getPresenterUtil().checkIntegerNumber(viewHolder._app_compat_text_view_produto_quantidade.getText().toString(), 0);

                boolean checked = false;
                // Limits apply only without a client price, e.g. minimum 5.00 and maximum 9.00
                // reject 9.01 and accept 9.00; with no price object at all the rule toast is
                // shown.
                if(null != produtoPrecoCliente) {
                    checked = true;
                } else if(null != objetoProdutoPreco) {
                    boolean isMinimo = precoInput >= objetoProdutoPreco.getValorMinimo();
                    boolean isMaximo = precoInput <= objetoProdutoPreco.getValorMaximo();
                    checked = isMinimo && isMaximo;
                }

                if(checked) {
                    viewHolder._app_compat_text_view_produto_preco.setText(itemSelection.presenter.getPresenterUtil().currencyInstance(precoInput));
                    // Quantity 0 is raised to 1, so 7.00 confirmed on an empty row is saved as one
                    // unit worth 7.00.
                    if (quantidade.equals(0))
                        quantidade++;

                    if(!quantidade.equals(0)) {
                        // Total is price times quantity, e.g. 7.00 × 4 = 28.00, shown on the row
                        // and stored as valor.
                        Double soma = precoInput * quantidade;

                        if (!soma.equals(0d)) {

                            viewHolder._soma_item.setText(itemSelection.presenter.getPresenterUtil().currencyInstance(soma));

                            // The existing item for this order and sub-feature is reused if found;
                            // otherwise a new one is built with the order's client and GUID and
                            // the feature type, then inserted.
                            ItemPedidoObjetoProduto itemPedidoObjetoProduto = objetoProduto.getItemPedidoObjetoProduto(itemSelection.presenter.getSubFuncionalidade(), itemSelection.presenter.getPedido());
                            if (itemPedidoObjetoProduto == null) {
                                itemPedidoObjetoProduto = new ItemPedidoObjetoProduto();
                                itemPedidoObjetoProduto.setPreco(precoInput);
                                itemPedidoObjetoProduto.setQuantidade(quantidade);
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
                                // bonificado is written as 0 whether the item is new or existing.
                                itemPedidoObjetoProduto.setBonificado(0);
                                itemPedidoObjetoProduto.setValor(soma);
                                itemPedidoObjetoProduto.setEmpty(false);
                                itemPedidoObjetoProduto.update();
                            }
                            // The remove card becomes usable only once the item has been written.
                            cardViewRemover.setEnabled(true);
                            cardViewRemover.setClickable(true);
                            cardViewRemover.setCardBackgroundColor(itemSelection.presenter.getPresenterUtil().getColor(R.color.red_900));
                            // Client prices also get an edited-price record. A new one takes a
                            // fresh GUID from the presenter util and the sub-feature type, and an
                            // existing one only has its type and value replaced before update and
                            // refresh.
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
                            // The product price takes precedence when both are present.
                            if (objetoProdutoPreco != null)
                                itemSelection.onSelection(itemPedidoObjetoProduto, objetoProduto, objetoProdutoPreco);
                            else if (produtoPrecoCliente != null)
                                itemSelection.onSelection(itemPedidoObjetoProduto, objetoProduto, produtoPrecoCliente);
                            // Reached only on success; each toast path keeps the dialog open.
                            dialog.dismiss();
                        } else {
                            // Shown when the computed total equals 0.0.
                            itemSelection.presenter.toast(itemSelection.presenter.getContext().getString(R.string.recycler_view_adapter_pedido_item_produto_preco_invalido), 2);
                        }
                    }

                } else {
                    // The price broke the product price's limits or no price object was attached.
                    itemSelection.presenter.toast("Verifique as regras de edição de preço.", 2);
                }
            }
        }
    }
