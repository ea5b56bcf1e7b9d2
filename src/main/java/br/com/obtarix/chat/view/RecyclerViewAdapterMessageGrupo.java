/*
 * Adapter for a list of ChatMessage rows, each inflated from one item layout. The list starts
 * empty or with one message. Callers grow it through getMessages, which returns the live list, so
 * they must notify the adapter after changing it. The OnItemSelection callback has two roles: it
 * supplies the logged user that decides which messages are the user's own, and it receives taps on
 * a row.
 */
package br.com.obtarix.chat.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.chat.model.ChatMessage;
import br.com.obtarix.db.UsuarioLogado;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the messages of a conversation; the logged user's own messages are aligned to the end,
 * the others' to the start with the sender's name.
 */
public class RecyclerViewAdapterMessageGrupo extends RecyclerView.Adapter<RecyclerViewAdapterMessageGrupo.ViewHolder> {

    private final List<ChatMessage> messages = new ArrayList<>();
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterMessageGrupo(ChatMessage chatMessage) {
        messages.add(chatMessage);
    }

    public RecyclerViewAdapterMessageGrupo() {
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public List<ChatMessage> getMessages() {
        return messages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ChatMessage chatMessage = messages.get(position);
        // With no callback, no logged user, or a message without a sender id, enviada is false,
        // and the row shows as someone else's message with the name visible.
        UsuarioLogado usuarioLogado = onItemSelection != null ? onItemSelection.getUsuarioLogado() : null;
        boolean enviada = usuarioLogado != null && chatMessage.getIdLogado() != null && chatMessage.getIdLogado().equals(usuarioLogado.getIdUsuario());
        // Gravity and visibility are set on both branches because recycled holders keep the
        // previous row's state.
        holder.linearLayout.setGravity(enviada ? Gravity.END : Gravity.START);
        holder.nome.setVisibility(enviada ? View.GONE : View.VISIBLE);
        holder.nome.setText(chatMessage.getUsuarioLogado());
        holder.message.setText(chatMessage.getMessage());
        holder.data.setText(chatMessage.getData());
        // A new listener is set on every bind, so a click reports the message now bound to this
        // recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at click time, so one set after binding still receives the
                // tap.
                if (onItemSelection != null) {
                    onItemSelection.onItemSelection(chatMessage);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final LinearLayout linearLayout;
        final AppCompatTextView nome;
        final AppCompatTextView message;
        final AppCompatTextView data;

        ViewHolder(View view) {
            super(view);
            linearLayout = view.findViewById(R.id.item_recycler_adapter_message_ll);
            nome = view.findViewById(R.id.item_recycler_adapter_message_app_compat_text_view_nome);
            message = view.findViewById(R.id.item_recycler_adapter_message_app_compat_text_view_message);
            data = view.findViewById(R.id.item_recycler_adapter_message_app_compat_text_view_data);
        }
    }

    public interface OnItemSelection {
        void onItemSelection(Object object);

        UsuarioLogado getUsuarioLogado();
    }
}
