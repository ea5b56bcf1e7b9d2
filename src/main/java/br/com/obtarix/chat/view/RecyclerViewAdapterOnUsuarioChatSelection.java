/*
 * Lists chat users in a RecyclerView, each row showing the user's name and a circular avatar
 * loaded by Picasso. Rows are bound from objectsCopy, which starts as the constructor's list and
 * can be replaced through setItemList, and each row view is tagged with its user.
 */
package br.com.obtarix.chat.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterOnUsuarioChatSelection extends RecyclerView.Adapter<RecyclerViewAdapterOnUsuarioChatSelection.ViewHolder> {

    private OnItemSelection onItemSelection;
    private List<UsuarioChat> objects;
    /**
     * All three list fields start as the same list object, and only objectsCopy is read when
     * binding and counting.
     */
    private List<UsuarioChat> objectsCopy;
    private List<UsuarioChat> objectsList;

    public RecyclerViewAdapterOnUsuarioChatSelection(List<UsuarioChat> usuarioChatList) {
        this.objects = usuarioChatList;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    public interface OnItemSelection {}

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_usuario_chat_selection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // position indexes objectsCopy, the same list getItemCount measures, so every position
        // handed out is in range.
        UsuarioChat usuarioChat = objectsCopy.get(position);

        holder._app_compat_text_view_nome.setText(usuarioChat.getNomeUsuario());
        // CircleTransform is applied before the image goes into the avatar view; the source is the
        // user's image value.
        Picasso.get().load(usuarioChat.getImagemUsuario()).transform(new CircleTransform()).into(holder._app_compat_image_view_avatar);

        holder.itemView.setTag(usuarioChat);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.itemView.setTag(usuarioChat);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _card_view;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatTextView _app_compat_text_view_nome;

        /**
         * The row's views are looked up once here, so onBindViewHolder only sets their contents.
         */
        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            _card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_usuario_chat_selection_card_view);
            _app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_usuario_chat_selection_app_compat_image_view_avatar);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_usuario_chat_selection_app_compat_text_view_nome);

        }
    }

    /**
     * Replaces only objectsCopy, while objects and objectsList keep the constructor's list; this
     * method does not trigger a redraw by itself.
     */
    public void setItemList(List<UsuarioChat> usuarioChats) {

        this.objectsCopy = usuarioChats;

    }


}
