/*
 * Turns row events from the order item adapter into presenter calls and two price dialogs.
 * Selection, summary, stock and bonus events go straight to the presenter or its adapter. The
 * price-edit dialog reads a typed value and stores it as the client price's edited price. The
 * discount dialog asks for a percentage in a second dialog, computes a discounted and an increased
 * price, keeps both on the radio buttons' tags, and stores the checked one on OK. Both dialogs
 * pass around the StatusItem they receive, as the dialog tag and as view tags, and refresh the
 * adapter after a successful store.
 */
package br.com.obtarix.pedido.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.BuildConfig;
import br.com.obtarix.R;
import br.com.obtarix.db.ItemPedidoObjetoProduto;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.ObjetoProdutoPreco;
import br.com.obtarix.db.ProdutoPrecoCliente;
import br.com.obtarix.pedido.model.EnumTipoPrecoEdicao;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto.StatusItem;
import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto.ViewHolder;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.view.MaskEditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Callback that the order item adapter invokes for row events; it keeps no state of its own beyond
 * the presenter, so every action reads and writes through it.
 */
class PedidoCarrinhoItemSelection implements RecyclerViewAdapterPedidoItemProduto.OnItemSelection {

    final PedidoCarrinhoPresenterImpl presenter;

    PedidoCarrinhoItemSelection(final PedidoCarrinhoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The two onSelection overloads differ only in the price source, a product price or a
     * client-specific price, and each hands the triple to the matching presenter.setHashMap
     * overload.
     */
    @Override
    public void  onSelection(ItemPedidoObjetoProduto itemPedidoObjetoProduto, ObjetoProduto objetoProduto, ObjetoProdutoPreco objetoProdutoPreco) {
        presenter.setHashMap(itemPedidoObjetoProduto, objetoProduto, objetoProdutoPreco);
    }

    @Override
    public void onSelection(ItemPedidoObjetoProduto itemPedidoObjetoProduto, ObjetoProduto objetoProduto, ProdutoPrecoCliente produtoPrecoCliente) {
        presenter.setHashMap(itemPedidoObjetoProduto, objetoProduto, produtoPrecoCliente);
    }

    @Override
    public void notifyDataSetChangedResumo() {
        // Lets the adapter ask for the bottom summary to be rebuilt after a row's values change.
        presenter.setRecyclerBottomResumo();
    }

    @Override
    public void onConsultaEstoque(ObjetoProduto objetoProduto) {
        // Runs the activity's task on AsyncTask.THREAD_POOL_EXECUTOR, so it can run alongside
        // other AsyncTasks instead of waiting on the default serial executor; the logged user and
        // the product go in as task parameters.
        presenter.getActivitty().getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 378, presenter.getUsuarioLogado(), objetoProduto);
    }

    @Override
    public void onBonificacao(Integer idProduto, Integer quantidade, Integer bonificado) {
        // The adapter may not exist yet, so the null check avoids a crash; when it does exist,
        // every row is redrawn rather than only this product's row.
        if (presenter.getAdapterPedidoItemProduto() != null) {
            presenter.getAdapterPedidoItemProduto().notifyDataSetChanged();
        } // if
    }

    /**
     * Opens a dialog showing the current price and an editable field for a new one; on OK the
     * typed value is saved as the client price's edited price.
     */
    @Override
    public void onDialogPrecoEdicao(StatusItem statusItem) {
        final ViewHolder viewHolder = statusItem.getViewHolder();
        final ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
        final ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();
        final ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) statusItem.getProdutoPrecoCliente();

        // Both prices default to 0.0 when the item has neither price object; only a client price
        // carries an earlier edited value, so with a product price the edited field starts at the
        // currency form of zero.
        double preco = 0.0;
        double precoEditado = 0.0;

        // The product price wins when both are set, so a client's edited price is then neither
        // shown nor used as the base.
        if (objetoProdutoPreco != null) {
            preco = objetoProdutoPreco.getValorBase();
        } else if (produtoPrecoCliente != null) {
            preco = produtoPrecoCliente.getRealValor();
            precoEditado = produtoPrecoCliente.getValorPedidoPrecoEditado();
        }//if
        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.customView(R.layout.dialog_pedido_item_produto_preco_edicao, EnumTrueFalse.FALSE.isValue());
        builder.title(objetoProduto.getProduto());
        builder.positiveText(presenter.getContext().getString(R.string.recycler_view_adapter_pedido_item_produto_ok));
        builder.negativeText("Sair");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.cancel();
            } //onClick
        });
        // With autoDismiss off the buttons never close the dialog on their own: Sair cancels
        // explicitly and OK dismisses only after a successful save, so a rejected value leaves the
        // dialog open for correction.
        builder.autoDismiss(false);
        // The StatusItem rides along as the dialog tag, so the OK callback reads it back from the
        // dialog itself.
        builder.tag(statusItem);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // By the time OK is pressed, appCompatTextViewPrecoEditado points at this dialog's
                // edited field, so nothing happens unless that field has focus.
                if (viewHolder.appCompatTextViewPrecoEditado.isFocused()) {
                    StatusItem statusItemDialog = (StatusItem) dialog.getTag();
                    ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) statusItemDialog.getProdutoPrecoCliente();
                    // Only client prices can hold an edited value, so for items without a client
                    // price OK has no effect.
                    if (produtoPrecoCliente == null) {
                        return;
                    }//if
                    Double precoEditado = 0.00;
                    // A field holding only the bare currency symbol is treated as empty and keeps
                    // 0.00, which the zero check below rejects.
                    if (!viewHolder.appCompatTextViewPrecoEditado.getText().toString().equals("R$")) {
                        try {
                            // The symbol is stripped and the decimal comma turned into a dot, so
                            // "R$ 12,50" parses as 12.5; any other text raises
                            // NumberFormatException and ends here with a warning.
                            precoEditado = Double.valueOf(viewHolder.appCompatTextViewPrecoEditado.getText().toString().replace("R$", "").replace(",", ".").trim());
                        } catch (NumberFormatException e) {
                            if (BuildConfig.DEBUG) {
                                e.printStackTrace();
                            }//if
                            presenter.toast(presenter.getMessage("190", Context.class.getMethods()), TastyToast.WARNING);
                            return;
                        }//try
                    }//if
                    // Zero is refused as a price; the dialog stays open because of
                    // autoDismiss(false).
                    if (precoEditado == null || precoEditado == 0.00) {
                        presenter.toast(presenter.getMessage("191", Context.class.getMethods()), TastyToast.WARNING);
                        return;
                    }//if
                    // setPedidoPrecoEditado reports whether the value was stored; on true the
                    // whole list is redrawn so the row shows its new price, and on false an error
                    // toast appears and the dialog stays open.
                    if (produtoPrecoCliente.setPedidoPrecoEditado(precoEditado)) {
                        presenter.toast(presenter.getMessage("42", Context.class.getMethods()), TastyToast.SUCCESS);
                        dialog.dismiss();
                        presenter.getAdapterPedidoItemProduto().notifyDataSetChanged();
                    } else {
                        presenter.toast(presenter.getMessage("189", Context.class.getMethods()), TastyToast.ERROR);
                    }//if
                }//if
            } //onClick
        });
        MaterialDialog materialDialog = builder.build();
        // Views are looked up after build(), once the custom layout is part of the dialog; they
        // are filled just before show().
        AppCompatTextView _app_compat_text_view_preco =
                (AppCompatTextView) materialDialog.findViewById(R.id.dialog_pedido_item_produto_preco_edicao_app_compat_text_view_preco);
        final AppCompatTextView _app_compat_text_view_editado =
                (AppCompatTextView) materialDialog.findViewById(R.id.dialog_pedido_item_produto_preco_edicao_app_compat_text_view_preco_editado);
        // The row's edited-price field is the one typed in this dialog; onPositive reads it back.
        viewHolder.appCompatTextViewPrecoEditado = _app_compat_text_view_editado;
        AppCompatImageView _app_compat_text_view_porcentagem_icon =
                (AppCompatImageView) materialDialog.findViewById(R.id.dialog_pedido_item_produto_preco_edicao_app_compat_text_view_porcentagem_icon);
        // The icon carries the StatusItem as its tag, so its click handler gets it back from the
        // clicked view.
        _app_compat_text_view_porcentagem_icon.setTag(statusItem);
        _app_compat_text_view_porcentagem_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value that fails to parse leaves valor at 0.00, so unreadable input and zero
                // input both end in the same warning; a valid value goes to the adapter together
                // with the item.
                if (_app_compat_text_view_editado.isFocused()) {
                    final StatusItem statusItem = (StatusItem) v.getTag();
                    Double valor = 0.00;
                    try {
                        String valorEditado = _app_compat_text_view_editado.getText().toString()
                                .replace("R$", "").replace(",", ".").trim();
                        valor = Double.valueOf(valorEditado);
                    } catch (NumberFormatException e) {
                        if (BuildConfig.DEBUG) {
                            e.printStackTrace();
                        }//if
                    }//try

                    if (valor == null || valor == 0.00) {
                        presenter.toast(presenter.getMessage("191", Context.class.getMethods()), TastyToast.WARNING);
                        return;
                    }//if
                    presenter.getAdapterPedidoItemProduto().onDialogPorcentagemEdicao(statusItem, valor);
                }//if
            }//onClick
        });
        // Both fields are filled only now, after the listeners are in place, and are shown through
        // the presenter's currency formatting.
        _app_compat_text_view_editado.setText(presenter.getPresenterUtil().currencyInstance(precoEditado));
        _app_compat_text_view_preco.setText(presenter.getPresenterUtil().currencyInstance(preco));
        materialDialog.show();
    }

    /**
     * Opens a discount or surcharge dialog: a percentage entered in a second dialog yields both
     * candidate prices, the radio buttons choose one, and OK saves it as the client's edited
     * price.
     */
    @Override
    public void onDialogPorcentagemEdicao(StatusItem statusItem) {
        final ViewHolder viewHolder = statusItem.getViewHolder();
        final ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
        final ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();
        final ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) statusItem.getProdutoPrecoCliente();

        // This base price only fills the price text at the end; the input callback works it out
        // again from the StatusItem with the same precedence.
        double preco = 0.0;

        if (objetoProdutoPreco != null) {
            preco = objetoProdutoPreco.getValorBase();
        } else if (produtoPrecoCliente != null) {
            preco = produtoPrecoCliente.getRealValor();
            produtoPrecoCliente.getValorPedidoPrecoEditado();
        }//if

        MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
        builder.customView(R.layout.dialog_pedido_item_produto_desconto, EnumTrueFalse.FALSE.isValue());
        builder.title(objetoProduto.getProduto());
        builder.positiveText(presenter.getContext().getString(R.string.recycler_view_adapter_pedido_item_produto_ok));
        builder.negativeText("Sair");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.cancel();
            } //onClick
        });
        builder.autoDismiss(false);
        builder.tag(statusItem);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The price computed for the checked option is stored on a client price before the
                // row is redrawn.
                RadioGroup radioGroupDialog = (RadioGroup) dialog.findViewById(R.id.dialog_pedido_item_produto_desconto_radio_group_desconto_acrescimo);
                // With nothing checked, getCheckedRadioButtonId() is -1, so findViewById returns
                // null and no price is stored.
                AppCompatRadioButton radioButton = (AppCompatRadioButton) radioGroupDialog.findViewById(radioGroupDialog.getCheckedRadioButtonId());
                // A save is tried only when there is a client price, a checked button and a
                // computed tag; if any is missing, OK still redraws the row and closes, and only a
                // failed save keeps the dialog open with an error.
                if (produtoPrecoCliente != null && radioButton != null && radioButton.getTag() != null
                        && !produtoPrecoCliente.setPedidoPrecoEditado((Double) radioButton.getTag())) {
                    presenter.toast(presenter.getMessage("189", Context.class.getMethods()), TastyToast.ERROR);
                    return;
                }//if
                // Only this row is redrawn, located by the holder's current adapter position.
                presenter.getAdapterPedidoItemProduto().notifyItemChanged(viewHolder.getAdapterPosition());
                dialog.dismiss();
            } //onClick
        });
        final MaterialDialog materialDialog = builder.build();
        AppCompatTextView _app_compat_text_view_preco =
                (AppCompatTextView) materialDialog.findViewById(R.id.dialog_pedido_item_produto_desconto_app_compat_text_view_preco);
        final AppCompatTextView _app_compat_text_view_porcentagem =
                (AppCompatTextView) materialDialog.findViewById(R.id.dialog_pedido_item_produto_desconto_app_compat_text_view_porcentagem);
        final AppCompatTextView _app_compat_text_view_resultado =
                (AppCompatTextView) materialDialog.findViewById(R.id.dialog_pedido_item_produto_desconto_app_compat_text_view_resultado);
        AppCompatImageView _app_compat_text_view_porcentagem_icon =
                (AppCompatImageView) materialDialog.findViewById(R.id.dialog_pedido_item_produto_desconto_app_compat_text_view_porcentagem_icon);
        AppCompatImageView _app_compat_text_view_limpar =
                (AppCompatImageView) materialDialog.findViewById(R.id.dialog_pedido_item_produto_desconto_app_compat_imagem_view_limpar);
        final AppCompatRadioButton _app_compat_radio_button_desconto =
                (AppCompatRadioButton) materialDialog.findViewById(R.id.dialog_pedido_item_produto_desconto_radio_button_desconto);
        final AppCompatRadioButton _app_compat_radio_button_acrescimo =
                (AppCompatRadioButton) materialDialog.findViewById(R.id.dialog_pedido_item_produto_desconto_radio_button_acrescimo);
        RadioGroup radioGroup =
                (RadioGroup) materialDialog.findViewById(R.id.dialog_pedido_item_produto_desconto_radio_group_desconto_acrescimo);
        // Switching buttons after a percentage was entered shows the other stored price at once;
        // before any percentage the tags are null and nothing changes.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // the radio buttons carry the last computed price as their tag
                AppCompatRadioButton radioButton = (AppCompatRadioButton) group.findViewById(checkedId);
                if (radioButton == null || radioButton.getTag() == null) {
                    return;
                }//if
                Double calculo = (Double) radioButton.getTag();
                if (checkedId == R.id.dialog_pedido_item_produto_desconto_radio_button_desconto) {
                    // The result view's tag records which kind of edit the displayed price is,
                    // DESCONTO or ACRESCIMO.
                    _app_compat_text_view_resultado.setTag(Integer.valueOf(EnumTipoPrecoEdicao.DESCONTO.getType()));
                    _app_compat_text_view_resultado.setText(presenter.getPresenterUtil().currencyInstance(calculo));
                } else if (checkedId == R.id.dialog_pedido_item_produto_desconto_radio_button_acrescimo) {
                    _app_compat_text_view_resultado.setTag(Integer.valueOf(EnumTipoPrecoEdicao.ACRESCIMO.getType()));
                    _app_compat_text_view_resultado.setText(presenter.getPresenterUtil().currencyInstance(calculo));
                }//ifs
            }//onCheckedChanged
        });
        // While invisible the clear icon receives no touch events, so its click handler below runs
        // only if it is made visible.
        _app_compat_text_view_limpar.setVisibility(View.INVISIBLE);
        _app_compat_text_view_limpar.setTag(statusItem);
        _app_compat_text_view_limpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StatusItem statusItem = (StatusItem) v.getTag();
                final ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
                final ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();
                final ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) statusItem.getProdutoPrecoCliente();
                // Clearing removes the client's edited price; the dialog closes only when
                // something was actually deleted.
                if (produtoPrecoCliente != null) {
                    if (produtoPrecoCliente.deletePedidoPrecoEditado()) {
                        presenter.toast("Dados apagados com sucesso!", 1);
                        materialDialog.dismiss();
                    } else {
                        presenter.toast("N\u00e3o h\u00e1 dados para remover.", 1);
                    }//if
                }//if
            }//onClick
        });
        _app_compat_text_view_porcentagem_icon.setTag(statusItem);
        _app_compat_text_view_porcentagem_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final StatusItem statusItem = (StatusItem) v.getTag();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(presenter.getActivity());
                builder.tag(statusItem);
                builder.title("Porcentagem");
                builder.content("Digite Porcentagem");
                // Numeric input plus the mask attached below shape what the user can type before
                // it reaches Double.valueOf.
                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                builder.inputRange(1, 0);
                builder.input("Valor da Porcentagem",
                        "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        final StatusItem statusItem = (StatusItem) dialog.getTag();
                        final ObjetoProduto objetoProduto = (ObjetoProduto) statusItem.getObjetoProduto();
                        final ObjetoProdutoPreco objetoProdutoPreco = (ObjetoProdutoPreco) statusItem.getObjetoProdutoPreco();
                        final ProdutoPrecoCliente produtoPrecoCliente = (ProdutoPrecoCliente) statusItem.getProdutoPrecoCliente();
                        double preco = 0.0;
                        if (objetoProdutoPreco != null) {
                            preco = objetoProdutoPreco.getValorBase();
                        } else if (produtoPrecoCliente != null) {
                            preco = produtoPrecoCliente.getRealValor();
                            produtoPrecoCliente.getValorPedidoPrecoEditado();
                        }//if
                        // The percentage amount is rounded to 3 places half-up: price 9.99 at 7
                        // gives 0.6993, kept as 0.699.
                        double calculoPercentual =
                                BigDecimal.valueOf(Double.valueOf(input.toString()).doubleValue() * preco / 100.0).setScale(3, RoundingMode.HALF_UP).doubleValue();
                        _app_compat_text_view_porcentagem.setText(input.toString() + "%");
                        // Only the checked option updates the result text; with neither checked
                        // the result stays as it is, while both tags are still set below.
                        if (_app_compat_radio_button_desconto.isChecked()) {
                            // Results are truncated to 2 places, not rounded: 9.99 - 0.699 = 9.291
                            // shows 9.29, and 9.99 + 0.699 = 10.689 becomes 10.68.
                            double calculo =
                                    BigDecimal.valueOf(preco - calculoPercentual).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                            _app_compat_text_view_resultado.setTag(Integer.valueOf(EnumTipoPrecoEdicao.DESCONTO.getType()));
                            _app_compat_text_view_resultado.setText(presenter.getPresenterUtil().currencyInstance(calculo));
                        }//if
                        if (_app_compat_radio_button_acrescimo.isChecked()) {
                            double calculo =
                                    BigDecimal.valueOf(preco + calculoPercentual).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                            _app_compat_text_view_resultado.setTag(Integer.valueOf(EnumTipoPrecoEdicao.ACRESCIMO.getType()));
                            _app_compat_text_view_resultado.setText(presenter.getPresenterUtil().currencyInstance(calculo));
                        }//if
                        // Both candidate prices are stored on the radio buttons whatever is
                        // checked, so the change listener and the outer dialog's OK can use them
                        // later; a new percentage overwrites them.
                        _app_compat_radio_button_desconto.setTag(BigDecimal.valueOf(preco - calculoPercentual).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
                        _app_compat_radio_button_acrescimo.setTag(BigDecimal.valueOf(preco + calculoPercentual).setScale(2, BigDecimal.ROUND_DOWN).doubleValue());
                    }//onInput
                });
                MaterialDialog materialDialog = builder.build();
                TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "##.##");
                // Removing the watcher before adding it keeps it registered only once, even if
                // mask() already attached it.
                if (materialDialog.getInputEditText() != null) {
                    materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                    materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                }
                materialDialog.show();
            }//onClick
        });
        // Only the base price is filled here; the percentage and result views keep their layout
        // text until a percentage is entered.
        _app_compat_text_view_preco.setText(presenter.getPresenterUtil().currencyInstance(preco));
        materialDialog.show();
    }
}
