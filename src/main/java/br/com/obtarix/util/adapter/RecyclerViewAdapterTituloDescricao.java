/*
 * Shows key-value pairs as two-line rows: the key as title and the value as description, each
 * converted with toString. The text colours come from the OnItemSelection instance on every bind.
 * setOnItemSelection must therefore be called before the list is first bound, since
 * onBindViewHolder calls both colour getters.
 */
package br.com.obtarix.util.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterTituloDescricao extends RecyclerView.Adapter<RecyclerViewAdapterTituloDescricao.ViewHolder> {

    private OnItemSelection onItemSelection;
    /**
     * Kept by reference, and the item count follows its size. Every key and value must be
     * non-null, since each is converted with toString.
     */
    private List<KeyValuePair<Object, Object>> objects;

    /**
     * Supplies the colour ints for the title and the description. They are read on every bind, so
     * a changed value shows on the next rebind.
     */
    public interface OnItemSelection {

        int getTextColorTitulo();

        int getTextColorDescricao();

    }

    public RecyclerViewAdapterTituloDescricao(List<KeyValuePair<Object, Object>> keyValuePairList) {
        this.objects = keyValuePairList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_titulo_descricao_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both colours are set on every bind, so a recycled row never keeps colours from an
        // earlier use.
        KeyValuePair<Object, Object> keyValuePair = objects.get(position);
        holder._app_compat_text_view_titulo.setText(keyValuePair.getKey().toString());
        holder._app_compat_text_view_titulo.setTextColor(onItemSelection.getTextColorTitulo());
        holder._app_compat_text_view_descricao.setText(keyValuePair.getValue().toString());
        holder._app_compat_text_view_descricao.setTextColor(onItemSelection.getTextColorDescricao());
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Looks up the title and description views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_view_adapter_titulo_descricao_info_app_compat_text_view_titulo);
            _app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_view_adapter_titulo_descricao_info_app_compat_text_view_descricao);
        }
    }
}
