/*
 * Opens a numeric input dialog for a new price when a row's price control is clicked. The clicked
 * view's StatusItem tag is copied onto the dialog so PedidoCarrinhoPrecoInputCallback can read the
 * product and its prices. That callback writes its result into the textViewEditado held here.
 */
package br.com.obtarix.pedido.presenter;

import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;
import br.com.obtarix.util.view.MaskMoney;

import com.afollestad.materialdialogs.MaterialDialog;

    class PedidoCarrinhoPrecoInputClickListener implements View.OnClickListener {
        final PedidoCarrinhoItemSelection itemSelection;
        final AppCompatTextView textViewEditado;

        PedidoCarrinhoPrecoInputClickListener(final PedidoCarrinhoItemSelection itemSelection,
                                         final AppCompatTextView textViewEditado) {
            this.itemSelection = itemSelection;
            this.textViewEditado = textViewEditado;
        }

        @Override
        public void onClick(View v) {
            // The clicked view must carry a StatusItem tag; it becomes the dialog's tag for the
            // input callback.
            RecyclerViewAdapterPedidoItemProduto.StatusItem tag = (RecyclerViewAdapterPedidoItemProduto.StatusItem)v.getTag();

            MaterialDialog.Builder builder = new MaterialDialog.Builder(itemSelection.presenter.getActivity());
            builder.tag(tag);

            builder.title("Edição de Preço");
            builder.content("Digite o novo preço");

            // The keyboard offers digits only, and the MaskMoney text watcher added below is
            // applied to that input.
            builder.inputType(InputType.TYPE_CLASS_NUMBER);
            builder.inputRange(1, 0);
            builder.input("Preço editado", "", new PedidoCarrinhoPrecoInputCallback(this));
            MaterialDialog dialog = builder.build();
            MaskMoney maskMoney = new MaskMoney(dialog.getInputEditText());
            // The watcher is attached only when the built dialog actually has an input field.
            if (dialog.getInputEditText() != null) {
                dialog.getInputEditText().removeTextChangedListener(maskMoney);
                dialog.getInputEditText().addTextChangedListener(maskMoney);
            }
            dialog.show();

        }
    }
