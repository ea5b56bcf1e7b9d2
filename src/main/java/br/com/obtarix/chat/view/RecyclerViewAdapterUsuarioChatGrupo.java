/*
 * Shows chat groups by name. A group with a pending notification is ringed in orange, otherwise in
 * white, and every row uses the same fixed avatar image. OnItemSelection does two jobs: it is the
 * tap callback and it supplies colors. It must therefore be set before the first bind, since
 * onBindViewHolder calls its getColor for groups with a notification and every tap calls
 * onItemSelection.
 */
package br.com.obtarix.chat.view;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.chat.model.ChatGrupo;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterUsuarioChatGrupo extends RecyclerView.Adapter<RecyclerViewAdapterUsuarioChatGrupo.Holder> {

    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    private List<ChatGrupo> chatGrupoList;

    public RecyclerViewAdapterUsuarioChatGrupo(List<ChatGrupo> chatGrupoList) {
        this.chatGrupoList = chatGrupoList;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new Holder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_usuario_chat_grupo, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ChatGrupo chatGrupo = this.chatGrupoList.get(position);

        holder._app_compat_text_view_nome.setText(chatGrupo.getName());

        // Both branches build a new 6-pixel oval outline with a transparent fill. Only the stroke
        // color differs, orange_800 from the listener or white.
        if (chatGrupo.getNotificacao()) {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setStroke(6, this.onItemSelection.getColor(R.color.orange_800));
            gd.setColor(android.graphics.Color.TRANSPARENT);
            holder._relative_layout_circle.setBackground(gd);
        } else {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setStroke(6, android.graphics.Color.WHITE);
            gd.setColor(android.graphics.Color.TRANSPARENT);
            holder._relative_layout_circle.setBackground(gd);
        }

        // The tag carries the bound ChatGrupo, which the click handler passes on as an Object.
        holder.itemView.setTag(chatGrupo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerViewAdapterUsuarioChatGrupo.this
                        .onItemSelection
                        .onItemSelection(v.getTag());
            }
        });

        // The image address is fixed, so every group shows the same placeholder, cropped round by
        // CircleTransform.
        Picasso.get()
                .load("http://img.chat.example/ImagemCliente/SemImagemCliente.png")
                .transform(new CircleTransform())
                .into(holder._app_compat_image_view_avatar);
    }

    @Override
    public int getItemCount() {
        return this.chatGrupoList.size();
    }

    /**
     * Replaces the list without notifying, so the caller must call a notify method afterwards.
     */
    public void setItemList(List<ChatGrupo> usuarioChats) {
        this.chatGrupoList = usuarioChats;
    }

    public interface OnItemSelection {
        void onItemSelection(Object object);
        /**
         * Resolves a color resource id to a color value for the notification ring.
         */
        int getColor(int id);
    }

    static class Holder extends RecyclerView.ViewHolder{



        RelativeLayout _relative_layout_circle;
        AppCompatTextView _app_compat_text_view_nome;
        AppCompatImageView _app_compat_image_view_avatar;

        Holder(@NonNull View itemView) {
            super(itemView);

            this._relative_layout_circle = itemView.findViewById(R.id.item_recycler_adapter_usuario_chat_grupo_relative_layout_circle);
            this._app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_usuario_chat_grupo_app_compat_text_view_title);
            this._app_compat_image_view_avatar = itemView.findViewById(R.id.item_recycler_adapter_usuario_chat_grupo_app_compat_image_view_avatar);
        }
    }
}
