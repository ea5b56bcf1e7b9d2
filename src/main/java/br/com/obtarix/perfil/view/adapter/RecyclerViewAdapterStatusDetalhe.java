/*
 * Renders StatusDetalhe records as cards with title, description, status text, optional client and
 * questionnaire lines, and an optional Base64 image. The image is drawn with rounded corners and
 * opens in a dialog when tapped. A status marker is chosen from the record's status id: sent
 * records get a green dot and unsent ones a running yellow progress view with a "sending" status
 * text. Any other id gets a grey dot. UtilPresenterImpl, built once in the constructor, decodes
 * the images and shows the dialog.
 */
package br.com.obtarix.perfil.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.perfil.model.StatusDetalhe;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.CircleProgressView;

import java.util.List;

public class RecyclerViewAdapterStatusDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterStatusDetalhe.ViewHolder> {

    private Context context;
    private List<StatusDetalhe> statusDetalhes;
    /**
     * One helper per adapter, used for Base64 decoding and for the image dialog.
     */
    private UtilPresenter presenterUtil;

    public RecyclerViewAdapterStatusDetalhe(Context context, List<StatusDetalhe> statusDetalhes) {
        this.context = context;
        this.statusDetalhes = statusDetalhes;
        // The context is cast to Activity, so the adapter can only be built with an Activity; any
        // other Context throws ClassCastException here.
        this.presenterUtil = new UtilPresenterImpl(getContext(), (Activity) getContext());
    }

    public Context getContext() {
        return context;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_status_detalhe, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        StatusDetalhe statusDetalhe = statusDetalhes.get(position);
        viewHolder._titulo.setText(statusDetalhe.getTitulo());
        viewHolder._descricao_txt.setText(statusDetalhe.getDescricaoTxt());
        // A null or empty description shows the default_hifen string instead of a blank field.
        viewHolder._descricao.setText((statusDetalhe.getDescricao() != null && !statusDetalhe.getDescricao().isEmpty()) ? statusDetalhe.getDescricao() : getContext().getString(R.string.default_hifen));
        // The status text is set from the record here, and the NAO_ENVIADO branch below overwrites
        // it, so this line has to stay before the switch.
        viewHolder._status.setText(statusDetalhe.getStatus());

        // Recycled holders keep the visibility from their last bind, so each optional block sets
        // VISIBLE or GONE in both branches. The label text is set again on every bind alongside
        // the value.
        if(statusDetalhe.getCliente() != null) {
            viewHolder._app_compat_text_view_cliente_ll.setVisibility(View.VISIBLE);
            viewHolder._app_compat_text_view_cliente_txt.setText(R.string.recycler_view_adapter_status_detalhe_cliente);
            viewHolder._app_compat_text_view_cliente.setText(statusDetalhe.getCliente());
        }
        else {
            viewHolder._app_compat_text_view_cliente_ll.setVisibility(View.GONE);
        }

        if(statusDetalhe.getQuestionario() != null) {
            viewHolder._app_compat_text_view_questionario_ll.setVisibility(View.VISIBLE);
            viewHolder._app_compat_text_view_questionario_txt.setText(R.string.recycler_view_adapter_status_detalhe_questionario);
            viewHolder._app_compat_text_view_questionario.setText(statusDetalhe.getQuestionario());
        }
        else {
            viewHolder._app_compat_text_view_questionario_ll.setVisibility(View.GONE);
        }

        // Both the wrapper layout and the image view are toggled together, and the tap listener is
        // attached only when an image string is present and non-empty.
        if(statusDetalhe.getImagem() != null && !statusDetalhe.getImagem().isEmpty()) {
            viewHolder._app_compat_image_view_ll.setVisibility(View.VISIBLE);
            viewHolder._status_detalhe_app_compat_image_view.setVisibility(View.VISIBLE);

            Bitmap bitmap = getPresenterUtil().base64ToBitmap(statusDetalhe.getImagem());

            RoundedBitmapDrawable roundedBitmapDrawable =  RoundedBitmapDrawableFactory.create(getContext().getResources(), bitmap);

            // The radius scales with the bitmap width: a 200 px wide image gets 200 × 0.06 = 12 px
            // corners, and a 500 px one gets 30 px.
            roundedBitmapDrawable.setCornerRadius(bitmap.getWidth() * 0.06f); // 0.06f define o grau do arredondamento

            // The listener reads the title and the Base64 image back from this tag and passes both
            // to dialogShowImage.
            viewHolder._status_detalhe_app_compat_image_view.setTag(statusDetalhe);
            viewHolder._status_detalhe_app_compat_image_view.setImageDrawable(roundedBitmapDrawable);
            viewHolder._status_detalhe_app_compat_image_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatusDetalhe statusDetalhe = (StatusDetalhe) view.getTag();
                    getPresenterUtil().dialogShowImage(statusDetalhe.getTitulo(), statusDetalhe.getImagem());
                }
            });
        }
        else {
            viewHolder._app_compat_image_view_ll.setVisibility(View.GONE);
            viewHolder._status_detalhe_app_compat_image_view.setVisibility(View.GONE);
        }

        // A new oval is built on every bind and filled with the status colour in the switch below.
        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);

        switch (statusDetalhe.getEnumStatusDetalheId()) {
            // Sent: the dot is shown in green, and the progress view is hidden and stopped.
            case ENVIADO:
                shape.setColor(getContext().getResources().getColor(R.color.green_800));

                viewHolder._circleProgressView.setProgressColor(getContext().getResources().getColor(R.color.green_800));
                viewHolder._circleProgressView.setVisibility(View.GONE);
                viewHolder._circleProgressView.stop();

                viewHolder._cor_status.setVisibility(View.VISIBLE);
                viewHolder._cor_status.setImageDrawable(shape);
                break;
            // Unsent: the progress view is stopped, then started again in yellow on each bind, and
            // the dot is hidden. The status text is replaced with the sending string.
            case NAO_ENVIADO:
                shape.setColor(getContext().getResources().getColor(R.color.yellow_600));

                viewHolder._circleProgressView.setProgressColor(getContext().getResources().getColor(R.color.yellow_600));
                viewHolder._circleProgressView.setVisibility(View.VISIBLE);
                viewHolder._circleProgressView.stop();
                viewHolder._circleProgressView.start();
                viewHolder._status.setText(R.string.recycler_view_adapter_status_detalhe_enviando);

                viewHolder._cor_status.setVisibility(View.GONE);
                viewHolder._cor_status.setImageDrawable(shape);
                break;
            // Any other status id gets a grey dot and a hidden, stopped progress view.
            default:
                shape.setColor(getContext().getResources().getColor(R.color.gray_light));

                viewHolder._circleProgressView.setProgressColor(getContext().getResources().getColor(R.color.gray_light));
                viewHolder._circleProgressView.setVisibility(View.GONE);
                viewHolder._circleProgressView.stop();

                viewHolder._cor_status.setVisibility(View.VISIBLE);
                viewHolder._cor_status.setImageDrawable(shape);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return statusDetalhes.size();
    }

    /**
     * Only the list reference is swapped; the caller must notify the adapter for rows to redraw.
     */
    public void setItem(List<StatusDetalhe> statusDetalhes) {
        this.statusDetalhes = statusDetalhes;
    }

    /**
     * Looks up every child view once per inflated row, so each bind only sets values and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _titulo;
        private AppCompatTextView _descricao_txt;
        private AppCompatTextView _descricao;
        private LinearLayout _app_compat_text_view_cliente_ll;
        private AppCompatTextView _app_compat_text_view_cliente_txt;
        private AppCompatTextView _app_compat_text_view_cliente;
        private LinearLayout _app_compat_text_view_questionario_ll;
        private AppCompatTextView _app_compat_text_view_questionario_txt;
        private AppCompatTextView _app_compat_text_view_questionario;
        private AppCompatImageView _status_detalhe_app_compat_image_view;
        private AppCompatTextView _status;
        private AppCompatImageView _cor_status;
        private CircleProgressView _circleProgressView;
        private LinearLayout _app_compat_image_view_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            _titulo                                 = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_titulo);
            _descricao_txt                          = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_descricao_txt);
            _descricao                              = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_descricao);
            _app_compat_text_view_cliente_ll        = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_cliente_ll);
            _app_compat_text_view_cliente_txt       = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_cliente_txt);
            _app_compat_text_view_cliente           = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_cliente);
            _app_compat_text_view_questionario_ll   = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_questionario_ll);
            _app_compat_text_view_questionario_txt  = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_questionario_txt);
            _app_compat_text_view_questionario      = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_questionario);
            _status_detalhe_app_compat_image_view   = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_image_view);
            _status                                 = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_text_view_status);
            _cor_status                             = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_status_cor);
            _circleProgressView                     = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_progress_bar);
            _app_compat_image_view_ll               = itemView.findViewById(R.id.item_recylcer_adapter_status_detalhe_app_compat_image_view_ll);
        }
    }
}
