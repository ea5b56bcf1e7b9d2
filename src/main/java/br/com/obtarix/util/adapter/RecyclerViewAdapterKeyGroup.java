/*
 * Binds each KeyGroup's key and value into a two-line row built in code, with no click handling.
 * The list is kept as given, so a null list yields zero rows.
 */
package br.com.obtarix.util.adapter;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;

import java.util.List;

/**
 * Read-only list of questions (bold) with their answers beneath.
 */
public class RecyclerViewAdapterKeyGroup extends RecyclerView.Adapter<RecyclerViewAdapterKeyGroup.ViewHolder> {

    private final List<KeyGroup> keyGroups;

    public RecyclerViewAdapterKeyGroup(List<KeyGroup> keyGroups) {
        this.keyGroups = keyGroups;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _key;
        final TextView _value;

        /**
         * The TextViews are handed in directly rather than looked up by child position.
         */
        ViewHolder(LinearLayout itemView, TextView key, TextView value) {
            super(itemView);
            this._key = key;
            this._value = value;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        // 8 dp in pixels, for example 16 px at density 2.0.
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView key = new TextView(parent.getContext());
        // Only the key line is bold; the value keeps the default typeface.
        key.setTypeface(Typeface.DEFAULT_BOLD);
        TextView value = new TextView(parent.getContext());
        layout.addView(key);
        layout.addView(value);
        return new ViewHolder(layout, key, value);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyGroup keyGroup = keyGroups.get(position);
        holder._key.setText(keyGroup.getKey());
        holder._value.setText(keyGroup.getValue());
    }

    @Override
    public int getItemCount() {
        return keyGroups == null ? 0 : keyGroups.size();
    }
}
