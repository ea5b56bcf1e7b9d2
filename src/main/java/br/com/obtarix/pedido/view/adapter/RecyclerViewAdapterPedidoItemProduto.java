/*
 * Shows the products of an order as RecyclerView rows with unit price, stock, quantity, line total
 * and bonus, and writes every quantity or bonus change straight to the order's item record by
 * insert or update. At bind time the unit price comes from a price object, from a client price or
 * from the product's maximum value, depending on the order module. Each clickable view gets a
 * StatusItem tag that bundles the row's product, its price objects and its remove card. The click
 * listeners read that tag and the captured holder, update the row's views and report the result
 * through OnItemSelection. The full list is kept in objectsList and the displayed list in
 * objectsCopy; ValueFilter replaces objectsCopy with the matches of a query, and the presenter
 * supplies the order, the subfunctionality, currency formatting and the activity that hosts the
 * dialogs.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.EstoqueConsultado;
import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.db.PedidoPrecoEditado;
import br.com.obtarix.db.ProdutoPrecoCliente;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoPresenter;
import br.com.obtarix.util.enums.EnumTipoProdutoPreco;
import br.com.obtarix.util.enums.EnumTipoRegra;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Filterable lets a search field narrow the rows through getFilter; the adapter itself only reads
 * objectsCopy when binding.
 */
public class RecyclerViewAdapterPedidoItemProduto extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Set together with objectsList, but binding and filtering read only objectsList and
     * objectsCopy.
     */
    private List<ObjetoProduto> objects;
    /**
     * The row listeners call this without a null check, so it must be set before the user taps any
     * row control.
     */
    OnItemSelection onItemSelection;
    private Context context;
    private EnumModuloPedido moduloPedido;
    private PedidoCarrinhoPresenter presenter;
    /**
     * Captured in onAttachedToRecyclerView and needed by setPositionIdProduto; it stays null until
     * the adapter is attached.
     */
    private RecyclerView aRecyclerView;
    /**
     * The list the rows are bound from and counted by; ValueFilter.publishResults replaces it with
     * a filtered list.
     */
    private List<ObjetoProduto> objectsCopy;
    /**
     * The unfiltered source that every query is matched against, so each new query starts from the
     * full list and not from the previous result.
     */
    private List<ObjetoProduto> objectsList;
    private ValueFilter valueFilter;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * The presenter argument must be a PedidoCarrinhoPresenter, because it is cast without a
     * check. All three list fields start as the same reference as the given list, so the full list
     * is displayed until a filter runs.
     */
    public RecyclerViewAdapterPedidoItemProduto(EnumModuloPedido moduloPedido, Object presenter, List<ObjetoProduto> objects) {
        setPresenter((PedidoCarrinhoPresenter) presenter);
        // The presenter has to be stored first, because the context is read from it.
        setContext(getPresente().getContext());
        setModuloPedido(moduloPedido);
        this.objects = objects;
        this.objectsList = objects;
        this.objectsCopy = this.objectsList;
        // Creates the single ValueFilter instance now, so later getFilter calls return the same
        // object.
        getFilter();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Package-visible accessor that every listener in this adapter uses to reach the order, the
     * formatting helpers and the host activity.
     */
    final PedidoCarrinhoPresenter getPresente() {
        return presenter;
    }

    private void setPresenter(PedidoCarrinhoPresenter presenter) {
        this.presenter = presenter;
    }

    private EnumModuloPedido getModuloPedido() {
        return moduloPedido;
    }

    private void setModuloPedido(EnumModuloPedido moduloPedido) {
        this.moduloPedido = moduloPedido;
    }

    /**
     * Only one row layout exists, so the default view type is kept for every position.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        aRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_pedido_item_produto, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ObjetoProduto objetoProduto = objectsCopy.get(position);
        final CategoriaSubCategoria categoria = objetoProduto.getCategoriaSubCategoria();
        ObjetoProdutoPreco objetoProdutoPrecoGroupByNoFamily = null;
        ProdutoPrecoCliente produtoPrecoCliente = null;
        // Picks the price source for this row. MODULO_2 uses an ObjetoProdutoPreco, MODULO_3 uses
        // the client's own price, and any other module leaves both null, so the maximum value is
        // used.
        switch (getModuloPedido()) {
            case MODULO_2:
                // A family order looks up the order-type price for the order's family id; any
                // other order takes the order-type price grouped without a family.
                if (getPresente().getPedido().getIsFamilia()) {
                    objetoProdutoPrecoGroupByNoFamily = objetoProduto.getObjetoProdutoPreco(EnumTipoProdutoPreco.PEDIDO.getType(), getPresente().getPedido().getIdFamilia());
                } else {
                    objetoProdutoPrecoGroupByNoFamily = objetoProduto.getObjetoProdutoPrecoGroupByNoFamily(EnumTipoProdutoPreco.PEDIDO);
                }
                break;
            case MODULO_3:
                produtoPrecoCliente = objetoProduto.getProdutoPrecoCliente(getPresente().getPedido().getIdCliente());
                break;
            // Both price objects stay null here, and later code uses that to fall back to
            // getValorMaximo.
            default:
                break;
        }

        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder._produto.setText(objetoProduto.getProduto());
        viewHolder._nome.setText(objetoProduto.getMarca());
        viewHolder._codigo.setText(objetoProduto.getCodigo());
        // Shows "-" when the product has no category.
        viewHolder._ref.setText(categoria != null ? categoria.getCategoria() : "-");

        viewHolder._app_compat_text_view_produto_quantidade.setEnabled(true);
        viewHolder._app_compat_text_view_produto_quantidade.setClickable(true);
        // TYPE_NULL keeps the soft keyboard closed when the field is tapped, so the tap reaches
        // the click listener, which opens the quantity dialog.
        viewHolder._app_compat_text_view_produto_quantidade.setInputType(InputType.TYPE_NULL);

        // The displayed unit price follows a fixed order: the ObjetoProdutoPreco base value, then
        // the client price, then the maximum value. For example, in MODULO_3 with a client price
        // of 8.00, the row shows 8.00 formatted as currency.
        if (objetoProdutoPrecoGroupByNoFamily != null) {
            viewHolder._app_compat_text_view_produto_preco.setText(getPresente().getPresenterUtil().currencyInstance(objetoProdutoPrecoGroupByNoFamily.getValorBase()));
        } else if (produtoPrecoCliente != null) {
            viewHolder._app_compat_text_view_produto_preco.setText(getPresente().getPresenterUtil().currencyInstance(produtoPrecoCliente.getValor()));
        } else {
            viewHolder._app_compat_text_view_produto_preco.setText(getPresente().getPresenterUtil().currencyInstance(objetoProduto.getValorMaximo()));
        }

        // The price field can be tapped for editing only when the product has the order-discount
        // rule. Otherwise it is disabled and not clickable, so its listener never fires.
        if (objetoProduto.getRegra(EnumTipoRegra.DESCONTO_PERMITIDO_PEDIDO) != null) {
            viewHolder._app_compat_text_view_produto_preco.setEnabled(true);
            viewHolder._app_compat_text_view_produto_preco.setClickable(true);
            viewHolder._app_compat_text_view_produto_preco.setInputType(InputType.TYPE_NULL);
        } else {
            viewHolder._app_compat_text_view_produto_preco.setEnabled(false);
            viewHolder._app_compat_text_view_produto_preco.setClickable(false);
        }

        EstoqueConsultado estoqueConsulta = objetoProduto.getEstoqueConsultado();
        // With a stock query result the row shows the stock value and its update time. Without one
        // it shows the placeholder label "Quantidade" and hides the time line.
        if (estoqueConsulta != null) {
            viewHolder._app_compat_text_view_estoque_quantidade_estoque.setVisibility(View.VISIBLE);
            viewHolder._app_compat_text_view_estoque_data_atualizacao.setVisibility(View.VISIBLE);
            viewHolder._app_compat_text_view_estoque_quantidade_estoque.setText(estoqueConsulta.getValor());
            viewHolder._app_compat_text_view_estoque_data_atualizacao.setText("Atualizado às " + estoqueConsulta.getDataAtualizacao());
        } else {
            viewHolder._app_compat_text_view_estoque_quantidade_estoque.setVisibility(View.VISIBLE);
            viewHolder._app_compat_text_view_estoque_data_atualizacao.setVisibility(View.GONE);
            viewHolder._app_compat_text_view_estoque_quantidade_estoque.setText("Quantidade");
            viewHolder._app_compat_text_view_estoque_data_atualizacao.setText("");
        }

        // Every tagged view gets its own StatusItem. Each one carries the remove card, so any
        // listener can switch that card on or off.
        viewHolder._produto_estoque_ll.setTag(new StatusItem(viewHolder._card_view_remover, objetoProduto, objetoProdutoPrecoGroupByNoFamily, produtoPrecoCliente));
        // Tapping the stock area passes the product to the presenter side to query stock.
        viewHolder._produto_estoque_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusItem statusItem = (StatusItem) v.getTag();
                final ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
                onItemSelection.onConsultaEstoque(objetoProduto);
            }
        });

        // The price listener adds the holder to the StatusItem so that the price dialog opened
        // through onDialogPrecoEdicao can write back into this row.
        viewHolder._app_compat_text_view_produto_preco.setTag(new StatusItem(viewHolder._card_view_remover, objetoProduto, objetoProdutoPrecoGroupByNoFamily, produtoPrecoCliente));
        viewHolder._app_compat_text_view_produto_preco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusItem statusItem = (StatusItem) v.getTag();
                statusItem.setViewHolder(viewHolder);
                onItemSelection.onDialogPrecoEdicao(statusItem);
            }
        });

        viewHolder._app_compat_text_view_produto_quantidade.setTag(new StatusItem(viewHolder._card_view_remover, objetoProduto, objetoProdutoPrecoGroupByNoFamily, produtoPrecoCliente));
        // Tapping the quantity opens a numeric input dialog prefilled with the current quantity
        // text; confirming it replaces the quantity and does not add to it.
        viewHolder._app_compat_text_view_produto_quantidade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StatusItem statusItem = (StatusItem) v.getTag();
                final ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
                final ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) statusItem.getProdutoPrecoCliente();

                MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(getPresente().getActivity());
                materialDialog.title(objetoProduto.getProduto());
                materialDialog.content("Quantidade");
                materialDialog.positiveText("Ok");
                materialDialog.inputRange(1, 0);
                materialDialog.tag(statusItem);
                // TYPE_CLASS_NUMBER allows digits only, so the text can be parsed as a
                // non-negative Integer below.
                materialDialog.inputType(InputType.TYPE_CLASS_NUMBER);
                // The current quantity text prefills the dialog, which is empty when no item
                // exists yet.
                materialDialog.input("Quantidade", viewHolder._app_compat_text_view_produto_quantidade.getText(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // The StatusItem is read back from the dialog tag, not from the enclosing
                        // scope, so the values are the ones attached when the dialog was built.
                        StatusItem statusItem = (StatusItem) dialog.getTag();
                        CardView cardViewRemover = (CardView) statusItem.getView();
                        ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
                        ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();
                        ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) statusItem.getProdutoPrecoCliente();
                        // With an ObjetoProdutoPreco, the line total is its base value times the
                        // typed quantity.
                        if (objetoProdutoPreco != null) {
                            Integer quant = Integer.valueOf(input.toString());
                            // For example, a base value of 12.50 with input "3" gives a total of
                            // 37.50, which is shown formatted and stored as the item's value.
                            Double ttlValorBase = objetoProdutoPreco.getValorBase() * quant;
                            // A zero total means the typed quantity is zero
                            if (!ttlValorBase.equals(Double.valueOf("0.00"))) {
                                String newValorBaseTxt = getPresente().getPresenterUtil().currencyInstance(ttlValorBase);
                                viewHolder._soma_item.setText(newValorBaseTxt);
                                viewHolder._app_compat_text_view_produto_quantidade.setText(quant.toString());
                                // Looks up this product's item for the current subfunctionality
                                // and order, so it can reuse an existing record instead of
                                // inserting a second one.
                                ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                                if (itemPedidoObjetoProdutoFound == null) {
                                    // A new item is filled with the product, the order's client,
                                    // the subfunctionality type and the order GUID, and is then
                                    // inserted.
                                    itemPedidoObjetoProdutoFound = new ItemPedidoObjetoProduto();
                                    itemPedidoObjetoProdutoFound.setQuantidade(quant);
                                    itemPedidoObjetoProdutoFound.setBonificado(0);
                                    itemPedidoObjetoProdutoFound.setValor(ttlValorBase);
                                    itemPedidoObjetoProdutoFound.setIdProduto(objetoProduto.getIdProduto());
                                    itemPedidoObjetoProdutoFound.setIdCliente(getPresente().getPedido().getIdCliente());
                                    itemPedidoObjetoProdutoFound.setIdTipoAreaFuncionalidade(getPresente().getSubFuncionalidade().getIdTipoFuncionalidade());
                                    itemPedidoObjetoProdutoFound.setGUID(getPresente().getPedido().getGUID());
                                    itemPedidoObjetoProdutoFound.setEmpty(false);
                                    itemPedidoObjetoProdutoFound.insert();
                                } else {
                                    // Setting a new quantity here also resets any bonus to 0.
                                    itemPedidoObjetoProdutoFound.setQuantidade(quant);
                                    itemPedidoObjetoProdutoFound.setBonificado(0);
                                    itemPedidoObjetoProdutoFound.setValor(ttlValorBase);
                                    itemPedidoObjetoProdutoFound.setEmpty(false);
                                    itemPedidoObjetoProdutoFound.update();
                                }
                                // Once a quantity is set, the remove card turns active and dark
                                // red.
                                cardViewRemover.setEnabled(true);
                                cardViewRemover.setClickable(true);
                                cardViewRemover.setCardBackgroundColor(getPresente().getPresenterUtil().getColor(R.color.red_900));
                                // Reports the item with the ObjetoProdutoPreco overload so the
                                // listener knows which price the total came from.
                                onItemSelection.onSelection(itemPedidoObjetoProdutoFound, objetoProduto, objetoProdutoPreco);
                            } else {
                                getPresente().toast("Quantidade inválida.", 2);
                            }
                        } else if (produtoPrecoCliente != null) {
                            Integer quant = Integer.valueOf(input.toString());
                            Double ttlValorBase = produtoPrecoCliente.getValor() * quant;
                            if (!ttlValorBase.equals(Double.valueOf("0.00"))) {
                                String newValorBaseTxt = getPresente().getPresenterUtil().currencyInstance(ttlValorBase);
                                viewHolder._soma_item.setText(newValorBaseTxt);
                                viewHolder._app_compat_text_view_produto_quantidade.setText(quant.toString());
                                ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                                if (itemPedidoObjetoProdutoFound == null) {
                                    itemPedidoObjetoProdutoFound = new ItemPedidoObjetoProduto();
                                    itemPedidoObjetoProdutoFound.setQuantidade(quant);
                                    itemPedidoObjetoProdutoFound.setBonificado(0);
                                    itemPedidoObjetoProdutoFound.setValor(ttlValorBase);
                                    itemPedidoObjetoProdutoFound.setIdProduto(objetoProduto.getIdProduto());
                                    itemPedidoObjetoProdutoFound.setIdCliente(getPresente().getPedido().getIdCliente());
                                    itemPedidoObjetoProdutoFound.setIdTipoAreaFuncionalidade(getPresente().getSubFuncionalidade().getIdTipoFuncionalidade());
                                    itemPedidoObjetoProdutoFound.setGUID(getPresente().getPedido().getGUID());
                                    itemPedidoObjetoProdutoFound.setEmpty(false);
                                    itemPedidoObjetoProdutoFound.insert();
                                } else {
                                    itemPedidoObjetoProdutoFound.setQuantidade(quant);
                                    itemPedidoObjetoProdutoFound.setBonificado(0);
                                    itemPedidoObjetoProdutoFound.setValor(ttlValorBase);
                                    itemPedidoObjetoProdutoFound.setEmpty(false);
                                    itemPedidoObjetoProdutoFound.update();
                                }
                                cardViewRemover.setEnabled(true);
                                cardViewRemover.setClickable(true);
                                cardViewRemover.setCardBackgroundColor(getPresente().getPresenterUtil().getColor(R.color.red_900));
                                onItemSelection.onSelection(itemPedidoObjetoProdutoFound, objetoProduto, produtoPrecoCliente);
                            } else {
                                getPresente().toast("Quantidade inválida.", 2);
                            }
                        }
                    }
                });
                materialDialog.show();
            }
        });

        // Restores the stored quantity, total and bonus into the recycled views. With no stored
        // item the quantity and total are cleared and the bonus shows "0".
        ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
        if (itemPedidoObjetoProdutoFound != null) {
            viewHolder._app_compat_text_view_produto_quantidade.setText(itemPedidoObjetoProdutoFound.getQuantidade().toString());
            String newValorBaseTxt = getPresente().getPresenterUtil().currencyInstance(itemPedidoObjetoProdutoFound.getValor());
            viewHolder._soma_item.setText(newValorBaseTxt);

            // A null bonus is shown as "0".
            if (itemPedidoObjetoProdutoFound.getBonificado() != null) {
                viewHolder._app_compat_text_view_bonificacao.setText(itemPedidoObjetoProdutoFound.getBonificado().toString());
            } else {
                viewHolder._app_compat_text_view_bonificacao.setText("0");
            }
        } else {
            viewHolder._app_compat_text_view_produto_quantidade.setText("");
            viewHolder._soma_item.setText("");
            viewHolder._app_compat_text_view_bonificacao.setText("0");
        }

        // The remove card is active only when the quantity text is non-empty; the dark red card
        // means active and the light red card means inactive.
        if (viewHolder._app_compat_text_view_produto_quantidade.getText().toString().isEmpty()) {
            viewHolder._card_view_remover.setEnabled(false);
            viewHolder._card_view_remover.setClickable(false);
            viewHolder._card_view_remover.setCardBackgroundColor(getPresente().getPresenterUtil().getColor(R.color.red_100));
        } else {
            viewHolder._card_view_remover.setEnabled(true);
            viewHolder._card_view_remover.setClickable(true);
            viewHolder._card_view_remover.setCardBackgroundColor(getPresente().getPresenterUtil().getColor(R.color.red_900));
        }

        // The add card raises the quantity by one and recomputes and saves the line total.
        viewHolder._card_view_adicionar.setTag(new StatusItem(viewHolder._card_view_remover, objetoProduto, objetoProdutoPrecoGroupByNoFamily, produtoPrecoCliente));
        viewHolder._card_view_adicionar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusItem statusItem = (StatusItem) v.getTag();
                CardView cardViewRemover = (CardView) statusItem.getView();
                ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
                ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();

                // With an ObjetoProdutoPreco, an empty quantity becomes 1; otherwise the shown
                // number goes up by one.
                if (objetoProdutoPreco != null) {
                    if (viewHolder._app_compat_text_view_produto_quantidade.getText().toString().isEmpty()) {
                        viewHolder._app_compat_text_view_produto_quantidade.setText(String.valueOf(1));
                    } else {
                        Integer somaQuant = Integer.valueOf(viewHolder._app_compat_text_view_produto_quantidade.getText().toString()) + 1;
                        viewHolder._app_compat_text_view_produto_quantidade.setText(somaQuant.toString());
                    }
                    Integer quant = Integer.valueOf(viewHolder._app_compat_text_view_produto_quantidade.getText().toString());
                    // For example, a shown quantity of "2" becomes 3, and 3 × 10.00 gives 30.00.
                    Double total = objetoProdutoPreco.getValorBase() * quant;
                    String valueTxt = getPresente().getPresenterUtil().currencyInstance(total);
                    viewHolder._soma_item.setText(valueTxt);
                    ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                    if (itemPedidoObjetoProdutoFound == null) {
                        itemPedidoObjetoProdutoFound = new ItemPedidoObjetoProduto();
                        itemPedidoObjetoProdutoFound.setQuantidade(quant);
                        itemPedidoObjetoProdutoFound.setBonificado(0);
                        itemPedidoObjetoProdutoFound.setValor(total);
                        itemPedidoObjetoProdutoFound.setIdProduto(objetoProduto.getIdProduto());
                        itemPedidoObjetoProdutoFound.setIdCliente(getPresente().getPedido().getIdCliente());
                        itemPedidoObjetoProdutoFound.setIdTipoAreaFuncionalidade(getPresente().getSubFuncionalidade().getIdTipoFuncionalidade());
                        itemPedidoObjetoProdutoFound.setGUID(getPresente().getPedido().getGUID());
                        itemPedidoObjetoProdutoFound.setEmpty(false);
                        itemPedidoObjetoProdutoFound.insert();
                    } else {
                        itemPedidoObjetoProdutoFound.setQuantidade(quant);
                        // In this branch an existing bonus is reset to 0 on every add.
                        itemPedidoObjetoProdutoFound.setBonificado(0);
                        itemPedidoObjetoProdutoFound.setValor(total);
                        itemPedidoObjetoProdutoFound.setEmpty(false);
                        itemPedidoObjetoProdutoFound.update();
                    }
                    cardViewRemover.setEnabled(true);
                    cardViewRemover.setClickable(true);
                    cardViewRemover.setCardBackgroundColor(getPresente().getPresenterUtil().getColor(R.color.red_900));
                    onItemSelection.onSelection(itemPedidoObjetoProdutoFound, objetoProduto, objetoProdutoPreco);
                } else {
                    if (viewHolder._app_compat_text_view_produto_quantidade.getText().toString().isEmpty()) {
                        viewHolder._app_compat_text_view_produto_quantidade.setText(String.valueOf(1));
                    } else {
                        Integer somaQuant = Integer.valueOf(viewHolder._app_compat_text_view_produto_quantidade.getText().toString()) + 1;
                        viewHolder._app_compat_text_view_produto_quantidade.setText(somaQuant.toString());
                    }
                    Integer quant = Integer.valueOf(viewHolder._app_compat_text_view_produto_quantidade.getText().toString());
                    ProdutoPrecoCliente produtoPrecoCliente = objetoProduto.getProdutoPrecoCliente(getPresente().getPedido().getIdCliente());
                    Double total = 0.0;
                    if (produtoPrecoCliente != null) {
                        total = produtoPrecoCliente.getValor() * quant;
                    } else {
                        total = objetoProduto.getValorMaximo() * quant;
                    }
                    String valueTxt = getPresente().getPresenterUtil().currencyInstance(total);
                    viewHolder._soma_item.setText(valueTxt);
                    ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                    if (itemPedidoObjetoProdutoFound == null) {
                        itemPedidoObjetoProdutoFound = new ItemPedidoObjetoProduto();
                        itemPedidoObjetoProdutoFound.setQuantidade(quant);
                        itemPedidoObjetoProdutoFound.setBonificado(0);
                        itemPedidoObjetoProdutoFound.setValor(total);
                        itemPedidoObjetoProdutoFound.setIdProduto(objetoProduto.getIdProduto());
                        itemPedidoObjetoProdutoFound.setIdCliente(getPresente().getPedido().getIdCliente());
                        itemPedidoObjetoProdutoFound.setIdTipoAreaFuncionalidade(getPresente().getSubFuncionalidade().getIdTipoFuncionalidade());
                        itemPedidoObjetoProdutoFound.setGUID(getPresente().getPedido().getGUID());
                        itemPedidoObjetoProdutoFound.setEmpty(false);
                        itemPedidoObjetoProdutoFound.insert();
                    } else {
                        itemPedidoObjetoProdutoFound.setQuantidade(quant);
                        // Unlike the branch above, this update keeps the bonus the item already
                        // has.
                        itemPedidoObjetoProdutoFound.setBonificado(itemPedidoObjetoProdutoFound.getBonificado());
                        itemPedidoObjetoProdutoFound.setValor(total);
                        itemPedidoObjetoProdutoFound.setEmpty(false);
                        itemPedidoObjetoProdutoFound.update();
                    }
                    cardViewRemover.setEnabled(true);
                    cardViewRemover.setClickable(true);
                    cardViewRemover.setCardBackgroundColor(getPresente().getPresenterUtil().getColor(R.color.red_900));
                    onItemSelection.onSelection(itemPedidoObjetoProdutoFound, objetoProduto, produtoPrecoCliente);
                }

            }
        });

        // The remove card lowers the quantity by one. The new total is the shown total minus one
        // unit price, so the shown total text is the running value and must parse back through
        // removeMaskMoney.
        viewHolder._card_view_remover.setTag(new StatusItem(viewHolder._card_view_remover, objetoProduto, objetoProdutoPrecoGroupByNoFamily, produtoPrecoCliente));
        viewHolder._card_view_remover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatusItem statusItem = (StatusItem) v.getTag();
                CardView cardViewRemover = (CardView) statusItem.getView();
                ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
                ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();

                if (objetoProdutoPreco != null) {
                    Integer quant = Integer.valueOf(viewHolder._app_compat_text_view_produto_quantidade.getText().toString());
                    // The total is parsed back from the formatted text on screen, not recomputed
                    // from quantity × price.
                    Double total = getPresente().getPresenterUtil().removeMaskMoney(viewHolder._soma_item.getText().toString());

                    // For example, quantity 3 with a shown total of 30.00 and a base value of
                    // 10.00 becomes quantity 2 and 20.00.
                    total = total - objetoProdutoPreco.getValorBase();
                    Integer subtracaoQuant = quant - 1;
                    String subtracaoQuantTxt = String.valueOf(subtracaoQuant);
                    // Dropping below one clears the item and marks it empty
                    if (subtracaoQuant < 1) {
                        // When the quantity would drop below 1, the stored item keeps its record
                        // but is zeroed and flagged empty instead of being deleted.
                        ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                        if (itemPedidoObjetoProdutoFound != null) {
                            itemPedidoObjetoProdutoFound.setQuantidade(0);
                            itemPedidoObjetoProdutoFound.setBonificado(0);
                            itemPedidoObjetoProdutoFound.setValor(Double.valueOf("0.00"));
                            itemPedidoObjetoProdutoFound.setEmpty(true);
                            itemPedidoObjetoProdutoFound.update();
                        }
                        // This is reported even when no stored item was found, so the listener can
                        // receive a null item.
                        onItemSelection.onSelection(itemPedidoObjetoProdutoFound, objetoProduto, objetoProdutoPreco);
                        viewHolder._app_compat_text_view_produto_quantidade.setText(String.valueOf(0));
                        Double zeroTotal = 0.0;
                        viewHolder._soma_item.setText(getPresente().getPresenterUtil().currencyInstance(zeroTotal));
                        cardViewRemover.setEnabled(false);
                        cardViewRemover.setClickable(false);
                        cardViewRemover.setCardBackgroundColor(getPresente().getPresenterUtil().getColor(R.color.red_100));
                    } else {
                        viewHolder._app_compat_text_view_produto_quantidade.setText(subtracaoQuantTxt);
                        viewHolder._soma_item.setText(getPresente().getPresenterUtil().currencyInstance(total));
                        ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                        if (itemPedidoObjetoProdutoFound != null) {
                            itemPedidoObjetoProdutoFound.setQuantidade(subtracaoQuant);
                            itemPedidoObjetoProdutoFound.setBonificado(0);
                            itemPedidoObjetoProdutoFound.setValor(total);
                            itemPedidoObjetoProdutoFound.setEmpty(false);
                            itemPedidoObjetoProdutoFound.update();
                        }
                        onItemSelection.onSelection(itemPedidoObjetoProdutoFound, objetoProduto, objetoProdutoPreco);
                    }
                } else {
                    // Same decrement, priced by the client price looked up from the order's client
                    // id, or by the maximum value when there is none.
                    Integer quant = Integer.valueOf(viewHolder._app_compat_text_view_produto_quantidade.getText().toString());
                    Double total = getPresente().getPresenterUtil().removeMaskMoney(viewHolder._soma_item.getText().toString());
                    ProdutoPrecoCliente produtoPrecoCliente = objetoProduto.getProdutoPrecoCliente(getPresente().getPedido().getIdCliente());
                    if (produtoPrecoCliente != null) {
                        total = total - produtoPrecoCliente.getValor();
                    } else {
                        total = total - objetoProduto.getValorMaximo();
                    }
                    Integer subtracaoQuant = quant - 1;
                    String subtracaoQuantTxt = String.valueOf(subtracaoQuant);
                    // For example, quantity 1 gives 0 here, which clears the row the same way as
                    // the branch above.
                    if (subtracaoQuant < 1) {
                        ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                        if (itemPedidoObjetoProdutoFound != null) {
                            itemPedidoObjetoProdutoFound.setQuantidade(0);
                            itemPedidoObjetoProdutoFound.setBonificado(0);
                            itemPedidoObjetoProdutoFound.setValor(Double.valueOf("0.00"));
                            itemPedidoObjetoProdutoFound.setEmpty(true);
                            itemPedidoObjetoProdutoFound.update();
                            // Emptying the item also deletes the edited price attached to the
                            // client price, so a later add starts again from the client price.
                            if (produtoPrecoCliente != null) {
                                PedidoPrecoEditado pedidoPrecoEditado = produtoPrecoCliente.getPedidoPrecoEditado();
                                if (pedidoPrecoEditado != null) {
                                    pedidoPrecoEditado.delete();
                                }
                            }
                        }
                        // Reported with the client-price overload even when produtoPrecoCliente is
                        // null.
                        onItemSelection.onSelection(itemPedidoObjetoProdutoFound, objetoProduto, produtoPrecoCliente);
                        viewHolder._app_compat_text_view_produto_quantidade.setText(String.valueOf(0));
                        Double zeroTotal = 0.0;
                        viewHolder._soma_item.setText(getPresente().getPresenterUtil().currencyInstance(zeroTotal));
                        cardViewRemover.setEnabled(false);
                        cardViewRemover.setClickable(false);
                        cardViewRemover.setCardBackgroundColor(getPresente().getPresenterUtil().getColor(R.color.red_100));
                    } else {
                        viewHolder._app_compat_text_view_produto_quantidade.setText(subtracaoQuantTxt);
                        viewHolder._soma_item.setText(getPresente().getPresenterUtil().currencyInstance(total));
                        ItemPedidoObjetoProduto itemPedidoObjetoProdutoFound = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                        if (itemPedidoObjetoProdutoFound != null) {
                            itemPedidoObjetoProdutoFound.setQuantidade(subtracaoQuant);
                            itemPedidoObjetoProdutoFound.setBonificado(0);
                            itemPedidoObjetoProdutoFound.setValor(total);
                            itemPedidoObjetoProdutoFound.setEmpty(false);
                            itemPedidoObjetoProdutoFound.update();
                        }
                        onItemSelection.onSelection(itemPedidoObjetoProdutoFound, objetoProduto, produtoPrecoCliente);
                    }

                }
            }
        });


        // The icon's tag is the product itself, and tapping the icon opens a dialog with the
        // product name and image.
        viewHolder._icon.setTag(objetoProduto);
        viewHolder._icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjetoProduto objetoProduto = (ObjetoProduto) v.getTag();
                getPresente().getPresenterUtil().dialogShowImage(objetoProduto.getProduto(), objetoProduto.getImagem());
            }
        });

        // The bonus area is shown only when the product has the bonus-allowed rule.
        if (objetoProduto.getRegra(EnumTipoRegra.BONIFICACAO_PERMITIDA_PEDIDO) != null) {
            viewHolder._bonificacao_ll.setVisibility(View.VISIBLE);
        } else {
            viewHolder._bonificacao_ll.setVisibility(View.GONE);
        }

        // Tapping the bonus area opens a numeric dialog that sets the item's bonus quantity and
        // leaves its charged quantity as it is.
        viewHolder._bonificacao_action_ll.setTag(new StatusItem(viewHolder._card_view_remover, objetoProduto, objetoProdutoPrecoGroupByNoFamily, produtoPrecoCliente));
        viewHolder._bonificacao_action_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StatusItem statusItem = (StatusItem) v.getTag();
                final CardView cardViewRemover = (CardView) statusItem.getView();
                final ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
                final ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();
                final ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) statusItem.getProdutoPrecoCliente();
                // Prefills the dialog with the stored bonus; the field is empty when there is no
                // item or no bonus yet.
                ItemPedidoObjetoProduto itemPedidoObjetoProdutoSelecionado = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                String qunatBonificado = "";
                if (itemPedidoObjetoProdutoSelecionado != null && itemPedidoObjetoProdutoSelecionado.getBonificado() != null) {
                    qunatBonificado = itemPedidoObjetoProdutoSelecionado.getBonificado().toString();
                }

                MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(getPresente().getActivity());
                materialDialog.title(objetoProduto.getProduto());
                materialDialog.content("Bonificação");
                materialDialog.positiveText("Ok");
                materialDialog.inputRange(1, 0);
                materialDialog.tag(statusItem);
                materialDialog.inputType(InputType.TYPE_CLASS_NUMBER);
                materialDialog.input("Digite a quantidade que deseja bonificar", qunatBonificado, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // Bonus units are not charged: the total is unit price × stored quantity
                        // only. For example, quantity 4 at 10.00 with bonus 2 gives 40.00. With
                        // neither price object, the maximum value is the unit price.
                        Double itemValorBase = 0.0;
                        if (objetoProdutoPreco != null) {
                            itemValorBase = objetoProdutoPreco.getValorBase();
                        } else if (produtoPrecoCliente != null) {
                            itemValorBase = produtoPrecoCliente.getValor();
                        } else {
                            itemValorBase = objetoProduto.getValorMaximo();
                        }
                        // With no stored item the quantity is 0, so the total is 0 and only the
                        // bonus is recorded.
                        Integer itemQuant = 0;
                        ItemPedidoObjetoProduto itemPedidoObjetoProdutoSelecionado = objetoProduto.getItemPedidoObjetoProduto(getPresente().getSubFuncionalidade(), getPresente().getPedido());
                        if (itemPedidoObjetoProdutoSelecionado != null) {
                            itemQuant = itemPedidoObjetoProdutoSelecionado.getQuantidade();
                        }
                        Double total = itemValorBase * itemQuant;
                        String totalTxt = getPresente().getPresenterUtil().currencyInstance(total);
                        viewHolder._soma_item.setText(totalTxt);
                        viewHolder._app_compat_text_view_produto_quantidade.setText(String.valueOf(itemQuant));

                        // A missing item is created here with quantity 0 and the typed bonus, so a
                        // bonus can exist before any quantity is added.
                        if (itemPedidoObjetoProdutoSelecionado == null) {
                            itemPedidoObjetoProdutoSelecionado = new ItemPedidoObjetoProduto();
                            itemPedidoObjetoProdutoSelecionado.setQuantidade(itemQuant);
                            // The bonus input is digits only because of TYPE_CLASS_NUMBER, so
                            // Integer.valueOf parses it as a non-negative number.
                            itemPedidoObjetoProdutoSelecionado.setBonificado(Integer.valueOf(input.toString()));
                            itemPedidoObjetoProdutoSelecionado.setValor(total);
                            itemPedidoObjetoProdutoSelecionado.setIdProduto(objetoProduto.getIdProduto());
                            itemPedidoObjetoProdutoSelecionado.setIdCliente(getPresente().getPedido().getIdCliente());
                            itemPedidoObjetoProdutoSelecionado.setIdTipoAreaFuncionalidade(getPresente().getSubFuncionalidade().getIdTipoFuncionalidade());
                            itemPedidoObjetoProdutoSelecionado.setGUID(getPresente().getPedido().getGUID());
                            itemPedidoObjetoProdutoSelecionado.setEmpty(false);
                            itemPedidoObjetoProdutoSelecionado.insert();
                        } else {
                            itemPedidoObjetoProdutoSelecionado.setBonificado(Integer.valueOf(input.toString()));
                            itemPedidoObjetoProdutoSelecionado.setQuantidade(itemQuant);
                            itemPedidoObjetoProdutoSelecionado.setValor(total);
                            itemPedidoObjetoProdutoSelecionado.setEmpty(false);
                            itemPedidoObjetoProdutoSelecionado.update();
                        }

                        // The change is reported only when the row has a price object; with
                        // neither price object the record is saved but no callback runs.
                        if (objetoProdutoPreco != null) {
                            onItemSelection.onSelection(itemPedidoObjetoProdutoSelecionado, objetoProduto, objetoProdutoPreco);
                        } else if (produtoPrecoCliente != null) {
                            onItemSelection.onSelection(itemPedidoObjetoProdutoSelecionado, objetoProduto, produtoPrecoCliente);
                        }
                        // Rebinds every row, so this row's bonus text is read again from the
                        // stored item in onBindViewHolder.
                        notifyDataSetChanged();
                    }
                });
                // The dialog is built first and then shown; the quantity dialog above is shown
                // straight from its builder.
                MaterialDialog materialializedDialog = materialDialog.build();
                materialializedDialog.show();
            }
        });

        // The image loads last, after all text and listeners are set, into the icon that the icon
        // listener also uses.
        Picasso.get().load(objetoProduto.getImagem()).into(viewHolder._icon);
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as no rows.
        return objectsCopy != null ? objectsCopy.size() : 0;
    }

    /**
     * Points all three lists at the new data, which drops any active filter result, and then
     * rebinds every row.
     */
    public void setItemList(List<ObjetoProduto> _objects) {
        this.objects = _objects;
        this.objectsList = _objects;
        this.objectsCopy = this.objectsList;
        notifyDataSetChanged();
    }

    /**
     * Scrolls to the first displayed row whose product id matches. It does nothing for a null id
     * or an id that is not in the current, possibly filtered, list, and it needs the adapter to be
     * attached first.
     */
    public void setPositionIdProduto(Integer idProduto) {
        if (idProduto != null) {
            for (int i = 0; i < objectsCopy.size(); i++) {
                ObjetoProduto objetoProduto = objectsCopy.get(i);
                if (objetoProduto.getIdProduto().equals(idProduto)) {
                    aRecyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Returns the single ValueFilter, creating it on first use.
     */
    @NonNull
    @Override
    public Filter getFilter() {
        if(valueFilter==null){
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Holds the row's views, looked up once per inflated row so that binding does not search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public AppCompatTextView _produto;
        public AppCompatImageView _icon;
        public AppCompatTextView _nome;
        public AppCompatTextView _codigo;
        public AppCompatTextView _ref;
        public AppCompatTextView _txt_soma_item;
        public AppCompatTextView _soma_item;
        public AppCompatTextView _app_compat_text_view_produto_preco;
        public AppCompatTextView _app_compat_text_view_produto_quantidade;
        public LinearLayout _produto_quantidade_ll;
        public LinearLayout _produto_estoque_ll;
        public AppCompatTextView _app_compat_text_view_estoque_quantidade_estoque;
        public AppCompatTextView _app_compat_text_view_estoque_data_atualizacao;

        public CardView _card_view_adicionar;
        public CardView _card_view_remover;
        public LinearLayout _bonificacao_ll;
        public LinearLayout _bonificacao_action_ll;
        public AppCompatTextView _app_compat_text_view_bonificacao;
        // Edited-price field of the open price dialog (set by the dialog when it is built).
        public AppCompatTextView appCompatTextViewPrecoEditado;

        /**
         * Each field maps to a view id in the inflated row layout.
         */
        ViewHolder(View itemView) {
            super(itemView);
            _produto = itemView.findViewById(R.id.item_recycler_adapter_pedido_item_produto);
            _icon = itemView.findViewById(R.id.layout_pedido_item_one_produto_icon);
            _nome = itemView.findViewById(R.id.layout_pedido_item_one_produto_nome);
            _codigo = itemView.findViewById(R.id.layout_pedido_item_one_produto_codigo);
            _ref = itemView.findViewById(R.id.layout_pedido_item_one_produto_categoria);
            _txt_soma_item = itemView.findViewById(R.id.layout_pedido_item_two_soma_txt_soma_item);
            _soma_item = itemView.findViewById(R.id.layout_pedido_item_two_soma_item);
            _app_compat_text_view_produto_preco = itemView.findViewById(R.id.layout_pedido_item_three_produto_preco);
            _app_compat_text_view_produto_quantidade = itemView.findViewById(R.id.layout_pedido_item_three_produto_quantidade);
            _produto_quantidade_ll = itemView.findViewById(R.id.layout_pedido_item_three_produto_qunatidade_ll);
            _produto_estoque_ll = itemView.findViewById(R.id.layout_pedido_item_one_produto_estoque_ll);
            _app_compat_text_view_estoque_quantidade_estoque = itemView.findViewById(R.id.layout_pedido_item_one_produto_estoque_quantidade_estoque);
            _app_compat_text_view_estoque_data_atualizacao = itemView.findViewById(R.id.layout_pedido_item_one_produto_estoque_data_atualizacao);

            _card_view_adicionar = itemView.findViewById(R.id.layout_pedido_item_for_produto_mais);
            _card_view_remover = itemView.findViewById(R.id.layout_pedido_item_for_produto_menos);
            _bonificacao_ll = itemView.findViewById(R.id.layout_pedido_item_one_bonificacao_ll);
            _bonificacao_action_ll = itemView.findViewById(R.id.layout_pedido_item_one_bonificacao_action_ll);
            _app_compat_text_view_bonificacao = itemView.findViewById(R.id.layout_pedido_item_one_app_compat_text_view_bonificacao);
        }
    }

    /**
     * Tag object carried by the row's clickable views. Its fields are typed Object, so the
     * listeners cast them back to their real types.
     */
    public class StatusItem {
        /**
         * Always the row's remove card in this adapter, whichever view the tag sits on, so any
         * action can switch removal on or off.
         */
        private View view;
        private Object objetoProduto;
        /**
         * Null unless the row was bound in MODULO_2; the listeners test it first to pick the
         * pricing branch.
         */
        private Object objetoProdutoPreco;
        private Object produtoPrecoCliente;
        /**
         * Set only by the price listener before it calls onDialogPrecoEdicao; it stays null in the
         * tags of the other views.
         */
        private ViewHolder viewHolder;

        public StatusItem(View view, Object objetoProduto, Object objetoProdutoPreco, Object produtoPrecoCliente) {
            this.view = view;
            this.objetoProduto = objetoProduto;
            this.objetoProdutoPreco = objetoProdutoPreco;
            this.produtoPrecoCliente = produtoPrecoCliente;
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public Object getObjetoProduto() {
            return objetoProduto;
        }

        public void setObjetoProduto(Object objetoProduto) {
            this.objetoProduto = objetoProduto;
        }

        public Object getObjetoProdutoPreco() {
            return objetoProdutoPreco;
        }

        public void setObjetoProdutoPreco(Object objetoProdutoPreco) {
            this.objetoProdutoPreco = objetoProdutoPreco;
        }

        public void setProdutoPrecoCliente(Object produtoPrecoCliente) {
            this.produtoPrecoCliente = produtoPrecoCliente;
        }

        public Object getProdutoPrecoCliente() {
            return produtoPrecoCliente;
        }

        public void setViewHolder(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        public ViewHolder getViewHolder() {
            return this.viewHolder;
        }
    }

    /**
     * Opens the discount/surcharge dialog of a row from the price dialog, once an edited price
     * was typed there.
     */
    public void onDialogPorcentagemEdicao(StatusItem statusItem, Double valorEditado) {
        // Forwards only when a listener is set and the edited value is positive, so null, 0.0 or a
        // negative value opens nothing.
        if (onItemSelection != null && valorEditado != null && valorEditado > 0) {
            onItemSelection.onDialogPorcentagemEdicao(statusItem);
        }
    }

    /**
     * Callbacks through which the rows report changes and open dialogs hosted elsewhere.
     */
    public interface OnItemSelection {
        /**
         * Two onSelection overloads are selected by the static type of the third argument: an
         * ObjetoProdutoPreco for module prices and a ProdutoPrecoCliente for client prices.
         */
        void onSelection(ItemPedidoObjetoProduto itemPedidoObjetoProduto, ObjetoProduto objetoProduto, ObjetoProdutoPreco objetoProdutoPreco);

        void onSelection(ItemPedidoObjetoProduto objetoProdutoSelecionado, ObjetoProduto objetoProduto, ProdutoPrecoCliente produtoPrecoCliente);

        void onConsultaEstoque(ObjetoProduto objetoProduto);

        void onDialogPrecoEdicao(StatusItem statusItem);

        void onBonificacao(Integer quant, Integer bonificado, Integer position);

        void onDialogPorcentagemEdicao(StatusItem statusItem);

        void notifyDataSetChangedResumo();
    }

    // Matches the query against name, category, id and code, case-insensitively
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns the whole source list, which restores every row.
            if (constraint != null && constraint.length()>0) {
                ArrayList<ObjetoProduto> temp= new ArrayList<>();
                for (int i=0; i<RecyclerViewAdapterPedidoItemProduto.this.objectsList.size();i++){
                    ObjetoProduto objetoProduto = RecyclerViewAdapterPedidoItemProduto.this.objectsList.get(i);
                    // Each field is matched as an uppercase substring, so the query "ab" matches
                    // the code "XAB1".
                    Boolean isProduto = objetoProduto.getProduto().toUpperCase().contains(constraint.toString().toUpperCase());
                    // Products without a category skip the category test instead of failing on it.
                    Boolean isCategoria = objetoProduto.getCategoriaSubCategoria()!=null && objetoProduto.getCategoriaSubCategoria().getCategoria().toUpperCase().contains(constraint.toString().toUpperCase());
                    // The id is matched as text, so the query "12" also matches ids 112 and 1205.
                    Boolean isIdProduto = objetoProduto.getIdProduto().toString().toUpperCase().contains(constraint.toString().toUpperCase());
                    Boolean isCodigo = objetoProduto.getCodigo().toUpperCase().contains(constraint.toString().toUpperCase());
                    if(isProduto || isCategoria || isIdProduto || isCodigo){
                        temp.add(objetoProduto);
                    }
                }
                results.count=temp.size();
                results.values=temp;
            }else {
                results.count=RecyclerViewAdapterPedidoItemProduto.this.objectsList.size();
                results.values=RecyclerViewAdapterPedidoItemProduto.this.objectsList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            RecyclerViewAdapterPedidoItemProduto.this.objectsCopy= (ArrayList <ObjetoProduto>) results.values;
            notifyDataSetChanged();
        }
    }
}
