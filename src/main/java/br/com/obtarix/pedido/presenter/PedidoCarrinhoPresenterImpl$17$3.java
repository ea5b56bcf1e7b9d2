package br.com.obtarix.pedido.presenter;

import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.pedido.view.adapter.RecyclerViewAdapterPedidoItemProduto;
import br.com.obtarix.util.view.MaskMoney;

import com.afollestad.materialdialogs.MaterialDialog;

    /**
     * Opens the price input dialog for one row. The row's StatusItem is passed on as the dialog
     * tag so the input callback can reach its price objects.
     */
    class PedidoCarrinhoPresenterImpl$17$3 implements View.OnClickListener {
        final PedidoCarrinhoPresenterImpl$17 outer;
        final AppCompatTextView textViewEditado;

        PedidoCarrinhoPresenterImpl$17$3(final PedidoCarrinhoPresenterImpl$17 outer,
                                         final AppCompatTextView textViewEditado) {
            this.outer = outer;
            this.textViewEditado = textViewEditado;
        }

        @Override
        public void onClick(View v) {
            RecyclerViewAdapterPedidoItemProduto.StatusItem tag = (RecyclerViewAdapterPedidoItemProduto.StatusItem)v.getTag();

            MaterialDialog.Builder builder = new MaterialDialog.Builder(outer.this$0.getActivity());
            builder.tag(tag);

            builder.title("Edição de Preço");
            builder.content("Digite o novo preço");

            // Only digits are typed. MaskMoney formats them as money while typing, and the
            // callbacks turn the text back into a number with removeMaskMoney.
            builder.inputType(InputType.TYPE_CLASS_NUMBER);
            builder.inputRange(1, 0);
            builder.input("Preço editado", "", new PedidoCarrinhoPresenterImpl$17$3$1(this));
            MaterialDialog dialog = builder.build();
            MaskMoney maskMoney = new MaskMoney(dialog.getInputEditText());
            if (dialog.getInputEditText() != null) {
                dialog.getInputEditText().removeTextChangedListener(maskMoney);
                dialog.getInputEditText().addTextChangedListener(maskMoney);
            }
            dialog.show();

        }
    }
