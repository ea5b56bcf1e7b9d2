/*
 * Shows a group's members with name and round avatar, lets the list be narrowed by a name or role
 * query, and reports a long-pressed member through OnItemSelection. The displayed list objectsCopy
 * starts as the same object as objectsList, which is the list the filter scans. ValueFilter
 * replaces objectsCopy when it publishes. setItemList repoints both of those fields.
 * setOnItemSelection must be called before any long press, because the handler calls the listener
 * directly.
 */
package br.com.obtarix.chat.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterTabMembers extends RecyclerView.Adapter<RecyclerViewAdapterTabMembers.ViewHolder> implements Filterable {

    private List<UsuarioChat> objects;
    private List<UsuarioChat> objectsList;
    private List<UsuarioChat> objectsCopy;
    private ValueFilter valueFilter;

    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterTabMembers(List<UsuarioChat> subordinadoList) {
        this.objects = subordinadoList;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
        this.getFilter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_tab_members_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position indexes the filtered list, consistent with getItemCount.
        UsuarioChat usuarioChat = this.objectsCopy.get(position);

        holder._app_compat_text_view_nome.setText(usuarioChat.getNomeUsuario());

        Picasso.get()
                .load(usuarioChat.getImagemUsuario())
                .transform(new CircleTransform())
                .into(holder._app_compat_image_view_avatar);

        // The tag holds the bound user, so the long-press handler reports the row's current user
        // even after the view has been recycled.
        holder.itemView.setTag(usuarioChat);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RecyclerViewAdapterTabMembers.this.onItemSelection.onClickActionCardUsuarioChat((UsuarioChat) v.getTag());
                // Returning false reports the long press as not consumed, so any other long-press
                // handling on the view still runs.
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * This replaces both the list on screen and the one the filter scans. It does not notify, so
     * the caller must.
     */
    public void setItemList(List<UsuarioChat> usuarioChatList) {
        this.objectsList = usuarioChatList;
        this.objectsCopy = usuarioChatList;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Callback for a long press on a member card.
     */
    public interface OnItemSelection {
        void onClickActionCardUsuarioChat(UsuarioChat usuarioChat);
    }

    /**
     * Caches the avatar and name views of a member row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _card_view;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this._card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_members_message_card_view);
            this._app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_members_message_app_compat_image_view_avatar);
            this._app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_members_message_app_compat_text_view_nome);
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A non-empty query matches, ignoring case, on either the user's name or cargo. For
            // example, "GER" keeps a user whose cargo is "Gerente" even if the name does not
            // contain it.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < RecyclerViewAdapterTabMembers.this.objectsList.size(); i++) {
                    UsuarioChat usuarioChat = RecyclerViewAdapterTabMembers.this.objectsList.get(i);
                    if (usuarioChat.getNomeUsuario().toUpperCase().contains(constraint.toString().toUpperCase())
                            || usuarioChat.getCargoUsuario().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(usuarioChat);
                    }
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after filtering, replacing what getItemCount and
            // onBindViewHolder read, then redraws.
            RecyclerViewAdapterTabMembers.this.objectsCopy = (List<UsuarioChat>) results.values;
            RecyclerViewAdapterTabMembers.this.notifyDataSetChanged();
        }
    }
}
