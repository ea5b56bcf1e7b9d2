/*
 * Lists check-list types, where each entry is a nested pair whose key is a pair of Integers and
 * whose value is a pair of Strings. The first String fills the small round badge and the second
 * fills the description beside it. Only the second Integer is read: it goes to the host's getColor
 * and colours the outline of an oval drawn behind the badge. Clicking a row returns the whole
 * entry through onSelected by way of the view tag. The listener has to be set before binding,
 * since both bind and click call it without a null check.
 */
package br.com.obtarix.checklist.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterControleCheckListTipo extends RecyclerView.Adapter<RecyclerViewAdapterControleCheckListTipo.ViewHolder> {

    public interface OnStatusCheckListTipo {

        /**
         * Gets back the same entry object stored in the list, not a copy made by this adapter.
         */
        void onSelected(KeyValuePair<KeyValuePair<Integer, Integer>, KeyValuePair<String, String>> selected);

        /**
         * Receives the second Integer of an entry's key and must return a colour int for the
         * outline stroke.
         */
        int getColor(int key);
    }

    private OnStatusCheckListTipo onStatusCheckListTipo;

    public void setOnStatusCheckListTipo(OnStatusCheckListTipo onStatusCheckListTipo) {
        this.onStatusCheckListTipo = onStatusCheckListTipo;
    }

    /**
     * Used as given and not copied, so changes made to it by the caller show up only after the
     * adapter is notified.
     */
    private List<KeyValuePair<KeyValuePair<Integer, Integer>, KeyValuePair<String, String>>> keyValuePairList;

    public RecyclerViewAdapterControleCheckListTipo(List<KeyValuePair<KeyValuePair<Integer, Integer>, KeyValuePair<String, String>>> keyValuePairList) {
        this.keyValuePairList = keyValuePairList;
    }

    @Override
    public RecyclerViewAdapterControleCheckListTipo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_controle_check_list_tipo, parent, false);
        return new RecyclerViewAdapterControleCheckListTipo.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterControleCheckListTipo.ViewHolder holder, int position) {
        KeyValuePair<KeyValuePair<Integer, Integer>, KeyValuePair<String, String>> keyValuePair = keyValuePairList.get(position);
        KeyValuePair<Integer, Integer> statusKey = keyValuePair.getKey();
        holder._app_compat_text_view_tipo.setText(keyValuePair.getValue().getKey());
        holder._app_compat_text_view_descricao.setText(keyValuePair.getValue().getValue());

        // A new drawable on every bind, so recycled rows never share one drawable whose stroke
        // colour another row could change.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        // GradientDrawable stroke widths are in pixels, so the ring stays 3 pixels wide on any
        // screen density. statusKey.getValue() is unboxed here, so a null second Integer throws.
        gradientDrawable.setStroke(3, onStatusCheckListTipo.getColor(statusKey.getValue()));
        holder._app_compat_text_view_tipo.setBackgroundDrawable(gradientDrawable);

        // Storing the entry on the view means the click reports the entry last bound to this
        // holder, not the position at the time the listener was made.
        holder.itemView.setTag(keyValuePair);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onStatusCheckListTipo.onSelected((KeyValuePair<KeyValuePair<Integer, Integer>, KeyValuePair<String, String>>) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the list passed to the constructor, which must not be null.
        return keyValuePairList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        androidx.appcompat.widget.AppCompatTextView _app_compat_text_view_tipo;
        androidx.appcompat.widget.AppCompatTextView _app_compat_text_view_descricao;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_tipo = (androidx.appcompat.widget.AppCompatTextView) itemView.findViewById(R.id.activity_controle_check_list_app_compat_text_view_tipo_app_compat_text_view_tipo);
            _app_compat_text_view_descricao = (androidx.appcompat.widget.AppCompatTextView) itemView.findViewById(R.id.activity_controle_check_list_app_compat_text_view_tipo_app_compat_text_view_descricao);
        }
    }

}
