/*
 * Copies a precomputed price from the checked radio button into a result text view. The button's
 * tag holds a Double, which is formatted as currency for the view's text, while the view's tag is
 * set to the DESCONTO or ACRESCIMO type code. That type-and-masked-price pair is what the
 * percentage confirm callback reads back from its result view.
 */
package br.com.obtarix.pedido.presenter;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.R;
import br.com.obtarix.pedido.model.EnumTipoPrecoEdicao;

    class PedidoCarrinhoPorcentagemEdicaoRadioListener implements RadioGroup.OnCheckedChangeListener {
        final PedidoCarrinhoItemSelection itemSelection;
        final AppCompatTextView textViewResultado;
        PedidoCarrinhoPorcentagemEdicaoRadioListener(final PedidoCarrinhoItemSelection itemSelection, final AppCompatTextView textViewResultado) {
            this.itemSelection = itemSelection;
            this.textViewResultado = textViewResultado;
        }
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
            // Ids outside the two cases are ignored, and a button without a tag leaves the view's
            // previous text and tag as they were.
            switch (radioButton.getId()) {
                case R.id.dialog_pedido_item_produto_desconto_radio_button_desconto:
                    if (radioButton.getTag() != null) {
                        textViewResultado.setTag(EnumTipoPrecoEdicao.DESCONTO.getType());
                        textViewResultado.setText(itemSelection.presenter.getPresenterUtil().currencyInstance((Double) radioButton.getTag()));
                    }
                    break;
                case R.id.dialog_pedido_item_produto_desconto_radio_button_acrescimo:
                    if (radioButton.getTag() != null) {
                        textViewResultado.setTag(EnumTipoPrecoEdicao.ACRESCIMO.getType());
                        textViewResultado.setText(itemSelection.presenter.getPresenterUtil().currencyInstance((Double) radioButton.getTag()));
                    }
                    break;
            }
        }
    }
