/*
 * Shows the photos attached to one scheduled task as grid cards. It is built from a key/value pair
 * whose key is the task and whose value is that task's photo list. Each card loads the photo and
 * the task's user avatar through Picasso, fills in the user name, QR code and a host-formatted
 * date, and on tap asks the host to open a full-screen preview. The host supplies context, date
 * formatting and activity launching through OnItemSelection. It must be set before the first bind,
 * because binding and clicks call it without a null check.
 */
package br.com.obtarix.dashboardtarefa.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.DashboardCronogramaTarefa;
import br.com.obtarix.db.ImagemRespostaCronograma;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.imageview.PreviewImageViewActivity;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterAcompanhamentoFoto extends RecyclerView.Adapter<RecyclerViewAdapterAcompanhamentoFoto.ViewHolder> {

    /**
     * Backing list, read by position during binding and sized in getItemCount; setItemList
     * replaces it as a whole.
     */
    private List<ImagemRespostaCronograma> imagemRespostaCronogramas;
    /**
     * A single task shared by every card, so each row shows the same user name and avatar.
     */
    private DashboardCronogramaTarefa dashboardCronogramaTarefa;
    private OnItemSelection onItemSelection;

    /**
     * The pair's key becomes the shared task and its value the photo list; a null value list would
     * make getItemCount throw.
     */
    public RecyclerViewAdapterAcompanhamentoFoto(KeyValuePair<DashboardCronogramaTarefa, List<ImagemRespostaCronograma>> keyValuePair) {
        setDashboardCronogramaTarefa(keyValuePair.getKey());
        this.imagemRespostaCronogramas = keyValuePair.getValue();
    }

    public DashboardCronogramaTarefa getDashboardCronogramaTarefa() {
        return dashboardCronogramaTarefa;
    }

    public void setDashboardCronogramaTarefa(DashboardCronogramaTarefa dashboardCronogramaTarefa) {
        this.dashboardCronogramaTarefa = dashboardCronogramaTarefa;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_grid_view_imagem_resposta_cronograma, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        ImagemRespostaCronograma imagemRespostaCronograma = imagemRespostaCronogramas.get(position);

        Picasso.get()
                .load(imagemRespostaCronograma.getImagem())
                .into(viewHolder._app_compat_image_view_image_tarefa);

        // The avatar URL comes from the task, not from the photo, so every card shows the same
        // image cropped to a circle.
        Picasso.get()
                .load(getDashboardCronogramaTarefa().url())
                .transform(new CircleTransform())
                .into(viewHolder._app_compat_image_view_usuario_icon);

        viewHolder._app_compat_image_view_usuario_nome.setText(getDashboardCronogramaTarefa().getUsuario());

        viewHolder._app_compat_image_view_tarefa_qrcode.setText(imagemRespostaCronograma.getQRCode());

        // The raw inclusion date is handed to the host, which returns the text to display.
        viewHolder._app_compat_image_view_tarefa_data.setText(onItemSelection.getData(imagemRespostaCronograma.getDataInclusao()));

        // The bound photo is stored as the view's tag, so the click handler reads the item of the
        // current binding from the clicked view itself.
        viewHolder._app_compat_image_view_image_tarefa.setTag(imagemRespostaCronograma);
        viewHolder._app_compat_image_view_image_tarefa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ImagemRespostaCronograma imagemRespostaCronograma = (ImagemRespostaCronograma) v.getTag();
                // The preview screen receives a one-element list holding this photo's image source
                // plus start index 0, so it opens directly on this photo.
                ArrayList<String> strings = new ArrayList<>();
                strings.add(imagemRespostaCronograma.getImagem());
                Intent intent = new Intent(onItemSelection.getContext(), PreviewImageViewActivity.class);
                intent.putStringArrayListExtra(EnumKeyExtra.ARRAY_LIST.getValues(), strings);
                intent.putExtra(EnumKeyExtra.INTEGER.getValues(), 0);
                // The adapter never starts the activity itself; the host gets the prepared intent
                // together with request code 348 and decides how to launch it.
                onItemSelection.previewImageView(intent,348);
            }
        });
    }


    @Override
    public int getItemCount() {
        return imagemRespostaCronogramas.size();
    }

    /**
     * Only swaps the list reference and sends no change notification, so the caller must call
     * notifyDataSetChanged for the grid to redraw.
     */
    public void setItemList(List<ImagemRespostaCronograma> imagemRespostaCronogramas) {
        this.imagemRespostaCronogramas = imagemRespostaCronogramas;
    }

    /**
     * Callbacks the host implements: binding uses getData, and clicks use getContext and
     * previewImageView.
     */
    public interface OnItemSelection {
        Context getContext();
        String getData(String data);
        void previewImageView(Intent intent, int requestCode);
    }

    /**
     * Looks up every card view once, when the holder is created, so binding does no repeated
     * findViewById calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView _app_compat_image_view_usuario_icon;
        AppCompatTextView _app_compat_image_view_usuario_nome;

        AppCompatTextView _app_compat_image_view_tarefa_qrcode;
        AppCompatTextView _app_compat_image_view_tarefa_data;


        AppCompatImageView _photo_info;
        AppCompatImageView _photo_description;
        AppCompatImageView _photo_delete;

        ImageView _app_compat_image_view_image_tarefa;
        CardView _imagem_square_card_view;

        ViewHolder(View itemView) {
            super(itemView);

            _app_compat_image_view_usuario_icon = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_imagem_resposta_cronograma_app_compat_image_view_usuario_icon);
            _app_compat_image_view_usuario_nome = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_imagem_resposta_cronograma_app_compat_text_view_usuario_nome);

            _app_compat_image_view_tarefa_qrcode = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_imagem_resposta_cronograma_app_compat_text_view_tarefa_qrcode);
            _app_compat_image_view_tarefa_data = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_imagem_resposta_cronograma_app_compat_text_view_tarefa_data);

            _photo_info = itemView.findViewById(R.id.item_action_grid_view_photo_info);
            _photo_description = itemView.findViewById(R.id.item_action_grid_view_photo_description);
            _photo_delete = itemView.findViewById(R.id.item_action_grid_view_photo_delete);

            _app_compat_image_view_image_tarefa = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_imagem_resposta_cronograma_app_compat_image_view_image_tarefa);
            _imagem_square_card_view = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_imagem_resposta_cronograma_square_card_view);
        }
    }
}
