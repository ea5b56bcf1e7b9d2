/*
 * Lists Processo records as cards showing their progress state and, for finished processes,
 * whether they have been sent, and lets the user narrow the list by text. The constructor and
 * setItemList make the full list (objectsList) and the displayed list (objectsCopy) the same
 * reference. ValueFilter searches objectsList and publishes its matches into objectsCopy, which
 * getItemCount and onBindViewHolder read. Binding takes colours from the onSelectionProcesso
 * callback, which must be set before the first bind, and routes taps to onSelection and long
 * presses to onDelete. A ViewHolder may still carry a running pulse animator from an earlier bind,
 * so each bind stops it before deciding whether to start a new one.
 */
package br.com.obtarix.processo.view.adapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.controle.logisticaop.model.EnumStatusEnvioProcessoAtividade;
import br.com.obtarix.db.Processo;
import br.com.obtarix.util.enums.EnumStatusProcesso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterProcesso extends RecyclerView.Adapter<RecyclerViewAdapterProcesso.ViewHolder> implements Filterable {

    public onSelectionProcesso onSelectionProcesso;

    /**
     * Host callback with two user events plus getColor, which turns a colour resource id into the
     * colour int used for card backgrounds.
     */
    public interface onSelectionProcesso {
        void onSelection(Processo processo);
        void onDelete(Processo processo);
        int getColor(int color);
    }

    public void setOnSelectionProcesso(RecyclerViewAdapterProcesso.onSelectionProcesso onSelectionProcesso) {
        this.onSelectionProcesso = onSelectionProcesso;
    }

    private List<Processo> processos;
    private List<Processo> objectsList;
    private List<Processo> objectsCopy;

    private ValueFilter valueFilter;

    /**
     * All list fields start as the same reference, so nothing is filtered until the filter
     * publishes a result; getFilter() here only creates the ValueFilter early.
     */
    public RecyclerViewAdapterProcesso(List<Processo> processos) {
        this.processos = processos;
        this.objectsList = processos;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerViewAdapterProcesso.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_controle_operacional_processo, parent, false);

        return new RecyclerViewAdapterProcesso.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterProcesso.ViewHolder holder, int position) {
        // Reads from objectsCopy, so position indexes the filtered rows.
        final Processo processo = objectsCopy.get(position);

        holder._app_compat_text_view_data.setText(processo.getDataHoraInicio());
        // A missing name, number or detail shows "-", so a recycled row never keeps the previous
        // row's text; the start date is set exactly as returned.
        holder._app_compat_text_view_nome.setText(processo.getNome() == null ? "-" : processo.getNome());
        holder._app_compat_text_view_id.setText(processo.getNumeroProcesso() == null ? "-" : processo.getNumeroProcesso());
        holder._app_compat_text_view_detalhe.setText(processo.getDetalheProcesso() == null ? "-" : processo.getDetalheProcesso());
        // The arrow icon is the default, and the status branches below override it.
        holder._app_compat_image_view_status.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);

        // The progress state picks the card colour, icon and label: null means just started (blue,
        // "Iniciado"), EM_ANDAMENTO is yellow, FINALIZADO green and NAO_ENVIADO red. A non-null id
        // matching none of these keeps the arrow icon and leaves the colour and label from the
        // holder's previous binding.
        if (processo.getIdStatusProcesso() != null) {

            if (processo.getIdStatusProcesso().equals(EnumStatusProcesso.EM_ANDAMENTO.getType())) {

                holder._card_view_processo_cor.setCardBackgroundColor(onSelectionProcesso.getColor(R.color.yellow_200));
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_in_progress);
                holder._app_compat_text_view_status_nome.setText("Em Andamento");
            } else if (processo.getIdStatusProcesso().equals(EnumStatusProcesso.FINALIZADO.getType())) {
                holder._card_view_processo_cor.setCardBackgroundColor(onSelectionProcesso.getColor(R.color.green_200));
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_finalizado);
                holder._app_compat_text_view_status_nome.setText("Finalizado");
            } else if (processo.getIdStatusProcesso().equals(EnumStatusProcesso.NAO_ENVIADO.getType())) {
                holder._card_view_processo_cor.setCardBackgroundColor(onSelectionProcesso.getColor(R.color.red_200));
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_warnig_send_black);
                holder._app_compat_text_view_status_nome.setText("Não Enviado");
            }

        } else {
            holder._card_view_processo_cor.setCardBackgroundColor(onSelectionProcesso.getColor(R.color.blue_200));
            holder._app_compat_image_view_status.setImageResource(R.drawable.ic_mode_edit_pen);
            holder._app_compat_text_view_status_nome.setText("Iniciado");


        }

        // Stops any view animation and any pulse animator a recycled holder may still carry, then
        // restores full opacity; otherwise an icon could keep blinking or stay faded on a row that
        // should be static.
        if (holder._view_controle_operacional_processo_status_icon.getAnimation() != null) {
            holder._view_controle_operacional_processo_status_icon.getAnimation().cancel();
            holder._view_controle_operacional_processo_status_icon.clearAnimation();
        }
        if (holder._status_icon_animator != null) {
            holder._status_icon_animator.cancel();
            holder._status_icon_animator = null;
        }
        holder._view_controle_operacional_processo_status_icon.setAlpha(1.0f);

        // The send banner appears only for finished processes whose send status is non-null; every
        // other row hides it. NAO_ENVIADO shows a red banner, ENVIADO a green one, and FINALIZADO
        // a yellow one with a pulsing icon; any other value leaves the banner as it was previously
        // bound.
        if (processo.getStatus() != null && processo.getIdStatusProcesso() != null && processo.getIdStatusProcesso().equals(EnumStatusProcesso.FINALIZADO.getType())) {

            if (processo.getStatus().equals(EnumStatusEnvioProcessoAtividade.NAO_ENVIADO.getType())) {
                holder._view_controle_operacional_processo_ll.setBackgroundResource(R.drawable.rounded_corner_top_left_top_right_red);
                holder._view_controle_operacional_processo_ll.setVisibility(View.VISIBLE);
                holder._app_compat_text_view_status_envio.setText("O processo será enviado automaticamente\n assim que a conexão com a internet for restabelecida.");
                holder._app_compat_text_view_status_envio.setTextColor(Color.BLACK);
                holder._view_controle_operacional_processo_status_icon.setImageResource(R.drawable.ic_warnig_send_black);
                holder._view_controle_operacional_processo_status_icon.clearAnimation();
            } else if (processo.getStatus().equals(EnumStatusEnvioProcessoAtividade.ENVIADO.getType())) {
                holder._view_controle_operacional_processo_ll.setVisibility(View.VISIBLE);
                holder._view_controle_operacional_processo_ll.setBackgroundResource(R.drawable.rounded_corner_top_left_top_right_green);
                holder._app_compat_text_view_status_envio.setText("O processo já foi enviado.");
                holder._app_compat_text_view_status_envio.setTextColor(Color.WHITE);
                holder._view_controle_operacional_processo_status_icon.setImageResource(R.drawable.ic_send_green_message);
                holder._view_controle_operacional_processo_status_icon.clearAnimation();
            } else if (processo.getStatus().equals(EnumStatusEnvioProcessoAtividade.FINALIZADO.getType())) {
                holder._view_controle_operacional_processo_ll.setVisibility(View.VISIBLE);
                holder._view_controle_operacional_processo_ll.setBackgroundResource(R.drawable.rounded_corner_top_left_top_right_yellow);
                holder._app_compat_text_view_status_envio.setText("Aguardando envio do processo.");
                holder._app_compat_text_view_status_envio.setTextColor(Color.DKGRAY);
                holder._view_controle_operacional_processo_status_icon.setImageResource(R.drawable.ic_send_black_message);
                holder._view_controle_operacional_processo_status_icon.clearAnimation();
                // The pulse fades the icon from transparent to opaque over 500 ms and then back,
                // repeating forever, so one full blink takes 1000 ms; it stops only when a later
                // bind cancels it.
                ObjectAnimator animator = ObjectAnimator.ofFloat(holder._view_controle_operacional_processo_status_icon, "alpha", 0.0f, 1.0f);
                animator.setDuration(500);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.start();
                // Kept on the holder so that the reset above can cancel it when this view is
                // rebound.
                holder._status_icon_animator = animator;
            }
        } else {
            holder._view_controle_operacional_processo_ll.setVisibility(View.GONE);

        }

        // The Processo is stored as the tag so both listeners act on the item currently bound, not
        // on a value captured at an earlier bind.
        holder.itemView.setTag(processo);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Processo processo = (Processo) v.getTag();
                // Returning true marks the long press as handled, so the ordinary click listener
                // does not also fire.
                onSelectionProcesso.onDelete(processo);
                return true;
            }
        });


        holder.itemView.setTag(processo);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Processo processo = (Processo) v.getTag();
                onSelectionProcesso.onSelection(processo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null displayed list counts as empty.
        return objectsCopy != null ? objectsCopy.size() : 0;
    }


    /**
     * Both lists point to the new items, so later filtering searches this list; no change is
     * notified here, so the caller must notify the RecyclerView for the new items to appear.
     */
    public void setItemList(List<Processo> processos) {
        this.objectsCopy = processos;
        this.objectsList = objectsCopy;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new RecyclerViewAdapterProcesso.ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Static, so it holds no reference to the adapter; it caches the child views once per inflated
     * row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout _status_ll;
        private CardView _card_view_visible;
        private CardView _card_view_excluir;
        private AppCompatImageView _app_compat_image_view_status;
        private AppCompatTextView _app_compat_text_view_detalhe;
        private AppCompatTextView _app_compat_text_view_data;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_id;
        private AppCompatTextView _app_compat_text_view_status_nome;
        private LinearLayout _view_controle_operacional_processo_ll;
        private AppCompatImageView _view_controle_operacional_processo_status_icon;
        private AppCompatTextView _app_compat_text_view_status_envio;
        private CardView _card_view_processo_cor;
        /**
         * Not looked up from the layout; onBindViewHolder sets it when a pulse starts so a later
         * bind can cancel it.
         */
        private ObjectAnimator _status_icon_animator;

        ViewHolder(View itemView) {
            super(itemView);
            _status_ll = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_status_ll);
            _card_view_visible = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_card_view_visible);
            _card_view_excluir = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_card_view_excluir);
            _app_compat_image_view_status = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_image_view_status);
            _app_compat_text_view_detalhe = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_detalhe);
            _app_compat_text_view_data = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_data);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_nome);
            _app_compat_text_view_id = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_id);
            _app_compat_text_view_status_nome = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_status_nome);
            _view_controle_operacional_processo_ll = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_ll);
            _view_controle_operacional_processo_status_icon = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_status_icon);
            _app_compat_text_view_status_envio = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_app_compat_text_view_status_envio);
            _card_view_processo_cor = itemView.findViewById(R.id.item_recycler_view_controle_operacional_processo_card_view_processo_cor);
        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint yields the full objectsList.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {

                    final Processo processo = objectsList.get(i);

                    // A row matches when its name, detail, start hour or process number contains
                    // the constraint, ignoring case by upper-casing both sides, and null fields
                    // are skipped; for example, "12" matches a process numbered "A-123" even when
                    // its name is null.
                    if ((processo.getNome() != null && processo.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                            (processo.getDetalheProcesso() != null && processo.getDetalheProcesso().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                                    (processo.getHoraInicio() != null && processo.getHoraInicio().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                                    (processo.getNumeroProcesso() != null && processo.getNumeroProcesso().toUpperCase().contains(constraint.toString().toUpperCase())))) {
                        temp.add(processo);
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
        /**
         * Invoked in the UI thread to publish the filtering results in the user interface.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the displayed list with the result and redraws all rows, while objectsList
            // stays unchanged for the next search.
            objectsCopy = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }

}
