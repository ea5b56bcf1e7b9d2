/*
 * Lists chat contacts or conversations and opens a conversation screen when a row is tapped. In
 * contact mode (isContato) the date and unread count are hidden. Otherwise they come from the
 * user's Notificacao, and the count is shown only when it is non-zero. A tap marks that user's
 * notification as read, refreshes the list, and starts MessageChatActivity through the presenter's
 * context with the user as an intent extra.
 */
package br.com.obtarix.chat.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.chat.presenter.ChatFragmentPresenter;
import br.com.obtarix.db.Notificacao;
import br.com.obtarix.db.UsuarioChat;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterUsuarioChat extends RecyclerView.Adapter<RecyclerViewAdapterUsuarioChat.Holder> {

    private OnItemSelection onItemSelection;

    private List<UsuarioChat> usuarioChats;

    private ChatFragmentPresenter presenter;

    /**
     * Boxed Boolean read with an if statement, so it is unboxed on every bind and must not be
     * null.
     */
    private Boolean isContato;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterUsuarioChat(ChatFragmentPresenter presenter, List<UsuarioChat> usuarioChats, Boolean isContato) {
        this.presenter = presenter;
        this.usuarioChats = usuarioChats;
        this.isContato = isContato;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_usuario_chat, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UsuarioChat usuarioChat = this.usuarioChats.get(position);

        // Visibility is set in every branch because recycled rows keep whatever visibility a
        // previous bind left.
        if (this.isContato) {

            holder._date.setVisibility(View.GONE);
            holder._amount.setVisibility(View.GONE);

        } else {

            final Notificacao notificacao = usuarioChat.getNotificacao();

            // Without a notification both date and count are hidden, the same as in contact mode.
            if (notificacao != null) {

                holder._date.setVisibility(View.VISIBLE);
                holder._amount.setVisibility(View.VISIBLE);
                holder._date.setText(notificacao.getData());

                // A quantity of 0 hides the badge while the date stays visible. A quantity of 3
                // shows the text "3".
                if (notificacao.getQuantidade() != 0) {
                    holder._amount.setText(notificacao.getQuantidade().toString());
                } else {
                    holder._amount.setVisibility(View.GONE);
                }

            } else {
                holder._date.setVisibility(View.GONE);
                holder._amount.setVisibility(View.GONE);
            }
        }

        holder._title.setText(usuarioChat.getNomeUsuario());
        holder._description.setText(usuarioChat.getCargoUsuario());


        // The tag carries the bound user to the click handler, so a recycled view opens the right
        // conversation.
        holder.itemView.setTag(usuarioChat);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsuarioChat usuarioChat = (UsuarioChat) v.getTag();

                /* Notificação lida */
                usuarioChat.notificacaoRead();

                /* Atualiza Lista */
                notifyDataSetChanged();

                /* Chama atividade para conversa com usuario */
                Intent intent = new Intent(RecyclerViewAdapterUsuarioChat.this.presenter.getContext(), MessageChatActivity.class);
                // The receiving activity must read the user with the same EnumKeyExtra key.
                intent.putExtra(EnumKeyExtra.USUARIO_CHAT.getValues(), usuarioChat);
                RecyclerViewAdapterUsuarioChat.this.presenter.getContext().startActivity(intent);
            }
        });

        Picasso.get()
                .load(usuarioChat.getImagemUsuario())
                .transform(new CircleTransform())
                .into(holder._avatar);
    }

    @Override
    public int getItemCount() {
        return this.usuarioChats.size();
    }

    /**
     * Replaces the list without notifying, so the caller must call a notify method afterwards.
     */
    public void setItemList(List<UsuarioChat> usuarioChats) {
        this.usuarioChats = usuarioChats;
    }

    public interface OnItemSelection {
        void onItemSelection(Object object);
    }

    /**
     * Caches the title, role, avatar, time and unread-count views of a row.
     */
    class Holder extends RecyclerView.ViewHolder{

        AppCompatTextView _title;
        AppCompatTextView _description;
        AppCompatImageView _avatar;
        AppCompatTextView _date;
        AppCompatTextView _amount;

        Holder(@NonNull View itemView) {
            super(itemView);

            this._title = itemView.findViewById(R.id.item_recycler_adapter_usuario_chat_app_compat_text_view_title);
            this._description = itemView.findViewById(R.id.item_recycler_adapter_usuario_chat_chat_app_compat_text_view_description);
            this._avatar = itemView.findViewById(R.id.item_recycler_adapter_usuario_chat_app_compat_image_view_avatar);
            this._date = itemView.findViewById(R.id.item_recycler_adapter_usuario_chat_app_compat_text_view_time);
            this._amount = itemView.findViewById(R.id.item_recycler_adapter_usuario_chat_chat_app_compat_text_view_notification);
        }
    }
}
