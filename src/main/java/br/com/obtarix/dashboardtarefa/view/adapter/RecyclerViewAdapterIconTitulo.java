/*
 * Shows a simple list of icon-and-title rows built from generic key/value pairs. Each pair's key
 * is cast to a Drawable and used as the icon, and its value is turned into the title with
 * toString. A key of any other type therefore throws ClassCastException during binding, and a null
 * value throws NullPointerException.
 */
package br.com.obtarix.dashboardtarefa.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterIconTitulo extends RecyclerView.Adapter<RecyclerViewAdapterIconTitulo.ViewHolder> {

    /**
     * Backing list, read by position in onBindViewHolder and sized in getItemCount.
     */
    private List<KeyValuePair<Object, Object>> objects;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterIconTitulo(List<KeyValuePair<Object, Object>> objects) {
        this.objects = objects;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_icon_titulo_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        KeyValuePair<Object, Object> keyValuePair = objects.get(position);
        viewHolder._app_compat_text_view_icon.setImageDrawable((Drawable) keyValuePair.getKey());
        viewHolder._app_compat_text_view_titulo.setText(keyValuePair.getValue().toString());
    }

    /**
     * Replaces the backing list without notifying, so the caller must call notifyDataSetChanged to
     * show the change.
     */
    public void setObjects(List<KeyValuePair<Object, Object>> objects) {
        this.objects = objects;
    }

    @Override
    public int getItemCount() {
        return this.objects.size();
    }

    public interface OnItemSelection {

    }

    /**
     * Holds the icon and title views, looked up once when the row is created and reused on every
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_text_view_icon;
        private AppCompatTextView _app_compat_text_view_titulo;

        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_text_view_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_icon_titulo_info_app_compat_image_view_avatar);
            _app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_icon_titulo_info_app_compat_text_view_nome);
        }
    }

}
