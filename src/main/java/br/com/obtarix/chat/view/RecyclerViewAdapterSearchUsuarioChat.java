/*
 * Shows a searchable list of chat users in which tapping a row adds that user to a selection or
 * removes it, and marks each selected user with an orange ring. The constructor points both
 * objectsList, which the filter scans, and objectsCopy, which getItemCount and onBindViewHolder
 * read, at the same list. ValueFilter builds a subset from objectsList and swaps it into
 * objectsCopy. Each tap changes usuarioChatList, passes the whole list to OnItemSelection and
 * redraws every row. setOnItemSelection must be called before the first tap, because the click
 * handler calls the listener directly.
 */
package br.com.obtarix.chat.view;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSearchUsuarioChat extends RecyclerView.Adapter<RecyclerViewAdapterSearchUsuarioChat.ViewHolder> implements Filterable {

    private UtilPresenter presenter;
    private List<UsuarioChat> objectsList;
    /**
     * The list currently on screen. It starts as the same object as objectsList and is replaced by
     * each published filter result.
     */
    private List<UsuarioChat> objectsCopy;
    private ValueFilter valueFilter;
    /**
     * Users currently selected. Membership is tested with contains and remove, so UsuarioChat
     * equality decides what counts as the same user. setUsuarioChatList stores the caller's list
     * itself, so later taps change that list.
     */
    private List<UsuarioChat> usuarioChatList = new ArrayList<>();
    private OnItemSelection onItemSelection;

    public void setUsuarioChatList(List<UsuarioChat> usuarioChatList) {
        this.usuarioChatList = usuarioChatList;
    }

    public List<UsuarioChat> getUsuarioChatList() {
        return usuarioChatList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterSearchUsuarioChat(UtilPresenter presenter, List<UsuarioChat> usuarioChats) {
        this.presenter = presenter;
        this.objectsList = usuarioChats;
        this.objectsCopy = objectsList;
        // Called only so the ValueFilter exists from the start; the returned filter is discarded.
        this.getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_search_subordinado_detalhe, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position indexes the filtered list, not the full one, so it matches getItemCount.
        UsuarioChat usuarioChat = this.objectsCopy.get(position);

        // The holder keeps its row's user so the click handler, which finds the holder through the
        // view tag, toggles the user that is shown now and not one bound earlier to a recycled
        // view.
        viewHolder.setUsuarioChat(usuarioChat);

        viewHolder._app_compat_text_view_nome.setText(usuarioChat.getNomeUsuario());

        // Both branches build a new 6-pixel oval outline with a transparent fill: orange_800 from
        // the presenter when the user is selected, white when not.
        if (this.usuarioChatList.contains(viewHolder.getUsuarioChat())) {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setStroke(6, this.presenter.getColor(R.color.orange_800));
            gd.setColor(android.graphics.Color.TRANSPARENT);
            viewHolder._relative_layout_rl.setBackground(gd);
        } else {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setStroke(6, android.graphics.Color.WHITE);
            gd.setColor(android.graphics.Color.TRANSPARENT);
            viewHolder._relative_layout_rl.setBackground(gd);
        }

        viewHolder.itemView.setTag(viewHolder);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                // This is a toggle. With the selection [A], tapping B gives [A, B], and tapping B
                // again gives [A].
                if (!RecyclerViewAdapterSearchUsuarioChat.this.usuarioChatList.contains(viewHolder.getUsuarioChat())) {
                    RecyclerViewAdapterSearchUsuarioChat.this.usuarioChatList.add(viewHolder.getUsuarioChat());
                } else {
                    RecyclerViewAdapterSearchUsuarioChat.this.usuarioChatList.remove(viewHolder.getUsuarioChat());
                }
                // The listener gets the live selection list itself, typed as Object.
                RecyclerViewAdapterSearchUsuarioChat.this.onItemSelection.onSelection(RecyclerViewAdapterSearchUsuarioChat.this.getUsuarioChatList());
                // A full refresh is needed because rings are drawn only in onBindViewHolder;
                // without it the tapped row would keep its old ring color.
                RecyclerViewAdapterSearchUsuarioChat.this.notifyDataSetChanged();
            }
        });

        // Picasso loads the avatar asynchronously and crops it to a circle with CircleTransform.
        Picasso.get()
                .load(usuarioChat.getImagemUsuario())
                .transform(new CircleTransform())
                .into(viewHolder._app_compat_image_view_avatar);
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
     * Receives the current selection list after every tap.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }

    /**
     * Holds the row's views and the user last bound to it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout _relative_layout_rl;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;
        private UsuarioChat usuarioChat;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this._relative_layout_rl = itemView.findViewById(R.id.item_recycler_view_adapter_search_subordinado_detalhe_relative_layout);
            this._app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_view_adapter_search_subordinado_detalhe_app_compat_image_view_avatar);
            this._app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_view_adapter_search_subordinado_detalhe_app_compat_text_view_nome);

        }

        private void setUsuarioChat(UsuarioChat usuarioChat) {
            this.usuarioChat = usuarioChat;
        }

        private UsuarioChat getUsuarioChat() {
            return this.usuarioChat;
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A non-empty query keeps users whose name contains it, ignoring case. For example,
            // "ana" matches "Mariana" because "ANA" occurs in "MARIANA".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < RecyclerViewAdapterSearchUsuarioChat.this.objectsList.size(); i++) {
                    UsuarioChat usuarioChat = RecyclerViewAdapterSearchUsuarioChat.this.objectsList.get(i);
                    if (usuarioChat.getNomeUsuario().toUpperCase().contains(constraint.toString().toUpperCase())) {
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
            // Filter calls publishResults on the UI thread after performFiltering, so swapping the
            // displayed list and notifying happen together here.
            RecyclerViewAdapterSearchUsuarioChat.this.objectsCopy = (ArrayList) results.values;
            RecyclerViewAdapterSearchUsuarioChat.this.notifyDataSetChanged();
        }
    }
}
