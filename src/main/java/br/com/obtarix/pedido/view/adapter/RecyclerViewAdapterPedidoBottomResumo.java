/*
 * Turns a list of string key/value pairs into chips that show an icon picked by the key and the
 * pair's value as text. onCreateViewHolder inflates the chip layout, and ViewHolder looks up the
 * image and text views once for each inflated row. onBindViewHolder then fills those views for a
 * position. The list is stored as given and is never replaced, so the owner's list sets both the
 * count and the order.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterPedidoBottomResumo extends RecyclerView.Adapter<RecyclerViewAdapterPedidoBottomResumo.ViewHolder> {

    /**
     * Stored by reference, not copied, so getItemCount and binding read whatever the caller's list
     * holds at that moment.
     */
    private final List<KeyValuePair<String, String>> keyValuePairs;

    public RecyclerViewAdapterPedidoBottomResumo(List<KeyValuePair<String, String>> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_pedido_bottom_resumo_chip, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        KeyValuePair<String, String> keyValuePair = keyValuePairs.get(position);

        // Only the four listed keys set an icon. Any other key leaves the image as it was, either
        // the layout default or the icon of a recycled row. A null key throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (keyValuePair.getKey()){
            case "TotalPeso":
                holder._app_compat_image_view_image.setImageResource(R.drawable.ic_balance_black24dp);
                break;
            case "Itens":
                holder._app_compat_image_view_image.setImageResource(R.drawable.ic_shopping_cart_black_24dp);
                break;
            case "TotalDesconto":
                holder._app_compat_image_view_image.setImageResource(R.drawable.ic_icon_acao_pdv_white_24dp);
                break;
            case "TotalValorComDesconto":
                holder._app_compat_image_view_image.setImageResource(R.drawable.ic_attach_money_green_24dp);
                break;
        }

        // The value text is set for every key, matched or not, so a recycled chip never keeps the
        // previous row's text.
        holder._app_compat_text_view_text.setText(keyValuePair.getValue());
    }

    @Override
    public int getItemCount() {
        return keyValuePairs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView _app_compat_image_view_image;
        private final AppCompatTextView _app_compat_text_view_text;

        /**
         * Views are resolved once here so that each bind only assigns content and never searches
         * the hierarchy.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_image_view_image = itemView.findViewById(R.id.item_recycler_adapter_pedido_bottom_resume_chip_app_compat_image_view_image);
            _app_compat_text_view_text = itemView.findViewById(R.id.item_recycler_adapter_pedido_bottom_resume_chip_app_compat_text_view_text);
        }
    }
}
