/*
 * Renders the history of a chamado as a chat-style list, picking a "send" or "receive" row for
 * each entry by comparing the entry's user id with the logged-in user's id. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching layout into one of two holder classes, and
 * onBindViewHolder fills it. Through UtilPresenter, each entry's description is sorted three ways:
 * plain text goes into the message bubble, an image link is loaded with Picasso into the
 * attachment card, and any other link becomes a tappable file row that reports the link's key to
 * the OnItemSelection listener.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ChamadoHistorico;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.util.adapter.SquareCardView;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.util.List;

public class RecyclerViewAdapterChamadoHistorico extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies URL detection, link parsing, drawables, bitmap wrapping and date formatting for
     * every bound row.
     */
    private UtilPresenter presenterUtil;
    private UsuarioLogado usuarioLogado;
    private List<ChamadoHistorico> chamadoHistoricos;
    private OnItemSelection onItemSelection;
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct or every row would take the send branch.
     */
    private int ITEM_MESSAGE_SEND = 1;
    private int ITEM_MESSAGE_RECEIVE = 2;

    /**
     * The list reference is stored as given, so getItemCount and binding always read the caller's
     * current list contents.
     */
    public RecyclerViewAdapterChamadoHistorico(UtilPresenter presenter, UsuarioLogado usuarioLogado, List<ChamadoHistorico> chamadoHistoricos) {
        this.presenterUtil = presenter;
        this.usuarioLogado = usuarioLogado;
        this.chamadoHistoricos = chamadoHistoricos;

    }

    // ---------------------------------------------------------------------------------------------

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        // Must be set before any file row is tapped, because both click handlers call it without a
        // null check.
        this.onItemSelection = onItemSelection;
    }

    // ---------------------------------------------------------------------------------------------

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * Its user id is the reference that decides whether an entry is drawn as sent or received.
     */
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    // ---------------------------------------------------------------------------------------------

    @Override
    public int getItemViewType(int position)
    {
        // getIdUsuario of the entry must be non-null, since equals is called on it. Example: an
        // entry whose user id equals the logged-in id yields ITEM_MESSAGE_SEND (1), and any other
        // id yields ITEM_MESSAGE_RECEIVE (2).
        ChamadoHistorico chamadoHistorico = this.chamadoHistoricos.get(position);

        if(chamadoHistorico.getIdUsuario().equals(getUsuarioLogado().getIdUsuario()))
            return ITEM_MESSAGE_SEND;
        else
            return ITEM_MESSAGE_RECEIVE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // The third branch is a fallback for any other view type; getItemViewType here returns
        // only the two values above.
        if(viewType == ITEM_MESSAGE_SEND)
        {
            return new RecyclerViewAdapterChamadoHistorico.ViewHolderMessageSend(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_recycler_adapter_chamado_historico_item_message_send, viewGroup, false));
        }
        else
            if(viewType == ITEM_MESSAGE_RECEIVE)
            {
                return new RecyclerViewAdapterChamadoHistorico.ViewHolderMessageReceive(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_recycler_adapter_chamado_historico_item_message_receive, viewGroup, false));

            }
            else
            {
                return new RecyclerViewAdapterChamadoHistorico.ViewHolderMessageReceive(LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_recycler_adapter_chamado_historico_item_message_send, viewGroup, false));

            }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {

        // The same position drives both the view type and the data, so the holder cast below
        // matches the entry being bound.
        ChamadoHistorico chamadoHistorico = chamadoHistoricos.get(i);

        // Branching on the holder's own view type keeps the cast consistent with the holder
        // RecyclerView actually handed over for reuse.
        if (holder.getItemViewType() == ITEM_MESSAGE_SEND)
        {

            final RecyclerViewAdapterChamadoHistorico.ViewHolderMessageSend viewHolderMessageSend = (RecyclerViewAdapterChamadoHistorico.ViewHolderMessageSend) holder;

            // Three cases: no URL shows the description as plain text, an image URL loads into the
            // square card, and any other URL shows the file row.
            if (getPresenterUtil().isContainsURL(chamadoHistorico.getDescricao()))
            {

                if (getPresenterUtil().isImage(chamadoHistorico.getDescricao()))
                {

                    // Every toggled view gets an explicit visibility on each bind, because holders
                    // are recycled and would otherwise keep the previous entry's layout state.
                    viewHolderMessageSend._ll_file.setVisibility(View.GONE);
                    viewHolderMessageSend._square_card_view.setVisibility(View.VISIBLE);
                    viewHolderMessageSend._app_compat_text_view_file.setVisibility(View.GONE);
                    viewHolderMessageSend._app_compat_image_view_anexo.setVisibility(View.VISIBLE);

                    // getPullLinks splits the description: the key is the link to load or open,
                    // and the value is the text shown in the bubble. A null or empty value hides
                    // the bubble instead of showing a blank one.
                    KeyValuePair keyValuePair = getPresenterUtil().getPullLinks(chamadoHistorico.getDescricao());

                    if (keyValuePair.getValue() != null && !keyValuePair.getValue().toString().isEmpty()) {
                        viewHolderMessageSend._app_compat_text_view_send.setVisibility(View.VISIBLE);
                        viewHolderMessageSend._app_compat_text_view_send.setText(keyValuePair.getValue().toString());
                    } else
                        viewHolderMessageSend._app_compat_text_view_send.setVisibility(View.GONE);

                    // The error and placeholder drawables set here are what Picasso passes to
                    // onBitmapFailed and onPrepareLoad in the Target below.
                    RequestCreator requestCreator = Picasso
                            .get()
                            .load(keyValuePair.getKey().toString())
                            .error(getPresenterUtil().getDrawable(R.drawable.ic_warning_24dp))
                            .placeholder(getPresenterUtil().getDrawable(R.drawable.ic_settings_24dp));

                    // Cancels the load started when this recycled holder last showed an image
                    // entry, so a late bitmap cannot land on a row that now shows a different
                    // message.
                    if (viewHolderMessageSend._target != null)
                        Picasso.get().cancelRequest(viewHolderMessageSend._target);

                    // Kept in a holder field because Picasso holds only a weak reference to a
                    // Target; a Target referenced nowhere else could be collected before the load
                    // finishes.
                    viewHolderMessageSend._target = new Target() {

                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // The bitmap is wrapped into a drawable through UtilPresenter before
                            // it is shown.
                            viewHolderMessageSend._app_compat_image_view_anexo.setImageDrawable(getPresenterUtil().getBitmapDrawable(bitmap));
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            // Shows the error drawable configured on the request when the load
                            // fails.
                            viewHolderMessageSend._app_compat_image_view_anexo.setImageDrawable(errorDrawable);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            // Shows the placeholder while the load is pending, so a recycled row
                            // does not keep the previous entry's image.
                            viewHolderMessageSend._app_compat_image_view_anexo.setImageDrawable(placeHolderDrawable);
                        }

                    };

                    // Starting the load only after the previous Target is cancelled and the new
                    // one stored keeps exactly one load per holder.
                    requestCreator.into(viewHolderMessageSend._target);

                } else {

                    // The entry travels in the view tag, so the click handler reads whichever
                    // entry the row holds when it is tapped.
                    viewHolderMessageSend._ll_file.setTag(chamadoHistorico);
                    viewHolderMessageSend._ll_file.setVisibility(View.VISIBLE);

                    viewHolderMessageSend._ll_file.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The description is re-parsed on click, and only the link key is
                            // handed to the listener, as a String.
                            ChamadoHistorico chamadoHistorico = (ChamadoHistorico) v.getTag();
                            KeyValuePair keyValuePair = getPresenterUtil().getPullLinks(chamadoHistorico.getDescricao());
                            onItemSelection.onSelection(keyValuePair.getKey().toString());
                        }
                    });

                    viewHolderMessageSend._app_compat_text_view_file.setVisibility(View.VISIBLE);
                    // The file label shows the whole raw description, link included.
                    viewHolderMessageSend._app_compat_text_view_file.setText(chamadoHistorico.getDescricao());

                    viewHolderMessageSend._square_card_view.setVisibility(View.GONE);
                    // The image view is kept INVISIBLE rather than GONE on this side; the receive
                    // branch uses GONE.
                    viewHolderMessageSend._app_compat_image_view_anexo.setVisibility(View.INVISIBLE);

                    viewHolderMessageSend._app_compat_text_view_send.setVisibility(View.VISIBLE);

                    KeyValuePair keyValuePair = getPresenterUtil().getPullLinks(chamadoHistorico.getDescricao());

                    if (keyValuePair.getValue() != null && !keyValuePair.getValue().toString().isEmpty()) {
                        viewHolderMessageSend._app_compat_text_view_send.setVisibility(View.VISIBLE);
                        viewHolderMessageSend._app_compat_text_view_send.setText(keyValuePair.getValue().toString());
                    } else
                        viewHolderMessageSend._app_compat_text_view_send.setVisibility(View.GONE);

                }

                // The attachment card wraps both the image and file cases, so it is shown for any
                // URL and hidden for plain text.
                viewHolderMessageSend._card_view_anexo.setVisibility(View.VISIBLE);

            } else {

                // Plain text needs no attachment card; the full description goes straight into the
                // bubble.
                viewHolderMessageSend._card_view_anexo.setVisibility(View.GONE);

                viewHolderMessageSend._app_compat_text_view_send.setVisibility(View.VISIBLE);
                viewHolderMessageSend._app_compat_text_view_send.setText(chamadoHistorico.getDescricao());

            }

            // formatISO converts the stored reference date first, then setFormatDatePT_BR formats
            // the result for display; both branches end with this date line.
            viewHolderMessageSend._app_compat_text_view_data.setText(getPresenterUtil().setFormatDatePT_BR(getPresenterUtil().formatISO(chamadoHistorico.getDataReferencia())));

        } else
            if (holder.getItemViewType() == ITEM_MESSAGE_RECEIVE)
            {

                // Follows the same three-way layout as the send branch, writing the text into the
                // receiver bubble instead.
                final RecyclerViewAdapterChamadoHistorico.ViewHolderMessageReceive viewHolderMessageReceive =  (RecyclerViewAdapterChamadoHistorico.ViewHolderMessageReceive) holder;

                if (getPresenterUtil().isContainsURL(chamadoHistorico.getDescricao()))
                {

                    if (getPresenterUtil().isImage(chamadoHistorico.getDescricao()))
                    {

                        viewHolderMessageReceive._ll_file.setVisibility(View.GONE);
                        viewHolderMessageReceive._square_card_view.setVisibility(View.VISIBLE);
                        viewHolderMessageReceive._app_compat_text_view_file.setVisibility(View.GONE);
                        viewHolderMessageReceive._app_compat_image_view_anexo.setVisibility(View.VISIBLE);

                        KeyValuePair keyValuePair = getPresenterUtil().getPullLinks(chamadoHistorico.getDescricao());

                        if (keyValuePair.getValue() != null && !keyValuePair.getValue().toString().isEmpty()) {
                            viewHolderMessageReceive._app_compat_text_view_receiver.setVisibility(View.VISIBLE);
                            viewHolderMessageReceive._app_compat_text_view_receiver.setText(keyValuePair.getValue().toString());
                        } else
                            viewHolderMessageReceive._app_compat_text_view_receiver.setVisibility(View.GONE);

                        // For received images only a placeholder is configured on the request,
                        // with no error drawable.
                        RequestCreator requestCreator = Picasso
                            .get()
                            .load(keyValuePair.getKey().toString())
                            .placeholder(getPresenterUtil().getDrawable(R.drawable.ic_settings_24dp));

                        // As in the send branch, cancels this recycled holder's earlier load
                        // before a new Target replaces it.
                        if (viewHolderMessageReceive._target != null)
                            Picasso.get().cancelRequest(viewHolderMessageReceive._target);

                        viewHolderMessageReceive._target = new Target() {

                            @Override
                            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                                viewHolderMessageReceive._app_compat_image_view_anexo.setImageDrawable(getPresenterUtil().getBitmapDrawable(bitmap));
                            }

                            @Override
                            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                                viewHolderMessageReceive._app_compat_image_view_anexo.setImageDrawable(errorDrawable);
                            }

                            @Override
                            public void onPrepareLoad(Drawable placeHolderDrawable) {
                                viewHolderMessageReceive._app_compat_image_view_anexo.setImageDrawable(placeHolderDrawable);
                            }

                        };

                        requestCreator.into(viewHolderMessageReceive._target);

                    } else {

                        // The tag and click listener mirror the send branch; a tap reports the
                        // link key through onItemSelection.
                        viewHolderMessageReceive._ll_file.setTag(chamadoHistorico);
                        viewHolderMessageReceive._ll_file.setVisibility(View.VISIBLE);

                        viewHolderMessageReceive._ll_file.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChamadoHistorico chamadoHistorico = (ChamadoHistorico) v.getTag();
                                KeyValuePair keyValuePair = getPresenterUtil().getPullLinks(chamadoHistorico.getDescricao());
                                onItemSelection.onSelection(keyValuePair.getKey().toString());
                            }
                        });

                        viewHolderMessageReceive._app_compat_text_view_file.setVisibility(View.VISIBLE);
                        viewHolderMessageReceive._app_compat_text_view_file.setText(chamadoHistorico.getDescricao());

                        viewHolderMessageReceive._square_card_view.setVisibility(View.GONE);
                        viewHolderMessageReceive._app_compat_image_view_anexo.setVisibility(View.GONE);

                        viewHolderMessageReceive._app_compat_text_view_receiver.setVisibility(View.VISIBLE);

                        KeyValuePair keyValuePair = getPresenterUtil().getPullLinks(chamadoHistorico.getDescricao());

                        if (keyValuePair.getValue() != null && !keyValuePair.getValue().toString().isEmpty()) {
                            viewHolderMessageReceive._app_compat_text_view_receiver.setVisibility(View.VISIBLE);
                            viewHolderMessageReceive._app_compat_text_view_receiver.setText(keyValuePair.getValue().toString());
                        } else
                            viewHolderMessageReceive._app_compat_text_view_receiver.setVisibility(View.GONE);

                    }

                    viewHolderMessageReceive._card_view_anexo.setVisibility(View.VISIBLE);

                } else {

                    // Without a URL the card is hidden and the description is shown as plain
                    // received text.
                    viewHolderMessageReceive._card_view_anexo.setVisibility(View.GONE);
                    viewHolderMessageReceive._app_compat_text_view_receiver.setVisibility(View.VISIBLE);
                    viewHolderMessageReceive._app_compat_text_view_receiver.setText(chamadoHistorico.getDescricao());

                }

                // Same date conversion and formatting as the send branch.
                viewHolderMessageReceive._app_compat_text_view_data.setText(getPresenterUtil().setFormatDatePT_BR(getPresenterUtil().formatISO(chamadoHistorico.getDataReferencia())));

            }
    }

    @Override
    public int getItemCount() {
        // Counts the whole list, because this adapter does no filtering.
        return chamadoHistoricos.size();
    }

    // --- <interfaces> ---

    public interface OnItemSelection {
        /**
         * Receives the link key string of a tapped file row.
         */
        void onSelection(Object object);
    }

    // --- <viewholder> ---

    static class ViewHolderMessageSend extends RecyclerView.ViewHolder {

        /**
         * Card that groups the image and file views; it is visible only when the description
         * contains a URL.
         */
        private CardView _card_view_anexo;
        private LinearLayout _ll_file;
        private AppCompatTextView _app_compat_text_view_file;
        private SquareCardView _square_card_view;
        private AppCompatImageView _app_compat_image_view_anexo;
        private AppCompatTextView _app_compat_text_view_send;
        private AppCompatTextView _app_compat_text_view_data;
        /**
         * Picasso Target for the image load currently tied to this holder; null until an image
         * entry is first bound here.
         */
        private Target _target;

        ViewHolderMessageSend(View itemView) {
            super(itemView);

            _card_view_anexo = itemView.findViewById(R.id.item_message_send_chamado_historico_card_view_anexo);
            _ll_file = itemView.findViewById(R.id.item_message_send_chamado_historico_anexo_ll);
            _app_compat_text_view_file = itemView.findViewById(R.id.item_message_send_chamado_historico_app_compat_text_view_name_file);
            _square_card_view = itemView.findViewById(R.id.item_message_send_chamado_historico_square_card_view);
            _app_compat_image_view_anexo = itemView.findViewById(R.id.item_message_send_chamado_historico_app_compat_image_view_anexo);
            _app_compat_text_view_send = itemView.findViewById(R.id.bg_item_message_send_chamado_historico_app_compat_text_view_send);
            _app_compat_text_view_data = itemView.findViewById(R.id.bg_item_message_send_chamado_historico_app_compat_text_view_data);
        }

    }

    static class ViewHolderMessageReceive extends RecyclerView.ViewHolder {

        private CardView _card_view_anexo;
        private LinearLayout _ll_file;
        private AppCompatTextView _app_compat_text_view_file;
        private SquareCardView _square_card_view;
        private AppCompatImageView _app_compat_image_view_anexo;
        private AppCompatTextView _app_compat_text_view_receiver;
        private AppCompatTextView _app_compat_text_view_data;
        private Target _target;

        ViewHolderMessageReceive(View itemView) {
            super(itemView);

            // The attachment views use the same ids as in ViewHolderMessageSend, so the receive
            // layout must declare those ids too; only the bubble and date ids differ.
            _card_view_anexo = itemView.findViewById(R.id.item_message_send_chamado_historico_card_view_anexo);
            _ll_file = itemView.findViewById(R.id.item_message_send_chamado_historico_anexo_ll);
            _app_compat_text_view_file = itemView.findViewById(R.id.item_message_send_chamado_historico_app_compat_text_view_name_file);
            _square_card_view = itemView.findViewById(R.id.item_message_send_chamado_historico_square_card_view);
            _app_compat_image_view_anexo = itemView.findViewById(R.id.item_message_send_chamado_historico_app_compat_image_view_anexo);
            _app_compat_text_view_receiver = itemView.findViewById(R.id.bg_item_message_receiver_chamado_historico_app_compat_text_view_receiver);
            _app_compat_text_view_data = itemView.findViewById(R.id.bg_item_message_receiver_chamado_historico_app_compat_text_view_data);

        }

    }
}
