/*
 * Lists a lead's activity history as a timeline in a RecyclerView and lets it be narrowed by
 * description text. objectsList is what the filter searches, and objectsCopy is what rows are
 * bound from; both start as the constructor's list, and setItemList replaces only objectsCopy.
 * Each bind loads the activity icon into the timeline marker through Picasso, picks the status
 * icon and shows the done and scheduled dates. A tap on the status icon leads either to a warning
 * toast or to the presenter's update.
 */
package br.com.obtarix.lead.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoLead;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;

import com.github.vipulasri.timelineview.TimelineView;
import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecyclerViewAdapterTimeLead extends RecyclerView.Adapter<RecyclerViewAdapterTimeLead.ViewHolder> implements Filterable {

    private TimeLeadPresenter presenter;
    private List<HistoricoLead> historicoLeads;
    private ValueFilter valueFilter;
    /**
     * objectsList is the filter's source; objectsCopy is the displayed list that positions and the
     * item count refer to.
     */
    private List<HistoricoLead> objectsList, objectsCopy;

    public RecyclerViewAdapterTimeLead(TimeLeadPresenter presenter, List<HistoricoLead> historicoLeads) {
        this.presenter = presenter;
        this.historicoLeads = historicoLeads;
        this.objectsList = historicoLeads;
        this.objectsCopy = objectsList;
        // Creates the filter once so later getFilter calls reuse it; the return value is not
        // needed here.
        this.getFilter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_time_lead, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Declared final so the Picasso target and the click listener below can capture the item
        // and the holder.
        final HistoricoLead historicoLead = objectsCopy.get(position);
        // The tag records which item this recycled timeline view currently shows; the Picasso
        // callbacks compare it or read it.
        holder._timelineView.setTag(historicoLead);
        Picasso.get().load(historicoLead.getIconeTipoAtividadeLead()).into(new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // A load may finish after the holder has been rebound to another item; the
                // identity check drops a bitmap that belongs to the old item.
                if (holder._timelineView.getTag() != historicoLead) {
                    return;
                }
                holder._timelineView.setMarker(presenter.getPresenterUtil().getBitmapDrawable(bitmap));
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Here the tag is read instead of the captured item, so the marker color follows
                // whatever item the view shows now.
                HistoricoLead historicoLead = (HistoricoLead) holder._timelineView.getTag();
                holder._timelineView.setMarkerColor(presenter.getPresenterUtil().getColorToHex(historicoLead.getCor()));
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // Before loading starts, the marker shows the item's color, which stays in place
                // if the load fails.
                HistoricoLead historicoLead = (HistoricoLead) holder._timelineView.getTag();
                holder._timelineView.setMarkerColor(presenter.getPresenterUtil().getColorToHex(historicoLead.getCor()));
            }
        });

        // Done takes precedence over late: a done item shows the finished icon even if it is also
        // marked late. Otherwise a late item shows the late icon, and any other item shows the
        // in-progress icon.
        if (historicoLead.getRealizado()) {
            holder._app_compat_image_view_icon_realizado.setImageResource(R.drawable.ic_finalizado);
        } else {
            if (historicoLead.getAtrasado()) {
                holder._app_compat_image_view_icon_realizado.setImageResource(R.drawable.ic_atrasado);
            } else {
                holder._app_compat_image_view_icon_realizado.setImageResource(R.drawable.ic_in_progress);
            }
        }
        // Each panel is shown or hidden on every bind, so a recycled row drops panels left over
        // from its previous item.
        if (historicoLead.getRealizado()) {
            holder._realizado_ll.setVisibility(View.VISIBLE);
        } else {
            holder._realizado_ll.setVisibility(View.GONE);
        }
        if (historicoLead.getAgendado()) {
            holder._agendado_ll.setVisibility(View.VISIBLE);
        } else {
            holder._agendado_ll.setVisibility(View.GONE);
        }
        // Both calendar icons are reset to their default images first, since the block below may
        // change the scheduled one.
        holder._app_compat_image_view_icon_calendar_realizado.setImageResource(R.drawable.ic_calendar_lead_realizado);
        holder._app_compat_image_view_icon_calendar_agendado.setImageResource(R.drawable.ic_calendar_lead_agendado);
        // Example: with done and scheduled both true, both panels are visible and both icons show
        // the done-calendar image; with only scheduled true, the scheduled image stays.
        if (historicoLead.getRealizado() && historicoLead.getAgendado()) {
            holder._agendado_ll.setVisibility(View.VISIBLE);
            holder._realizado_ll.setVisibility(View.VISIBLE);
            holder._app_compat_image_view_icon_calendar_realizado.setImageResource(R.drawable.ic_calendar_lead_realizado);
            holder._app_compat_image_view_icon_calendar_agendado.setImageResource(R.drawable.ic_calendar_lead_realizado);
        }
        // When formatISO returns null, for example for a missing date, the text is set empty so no
        // date from a previous item stays.
        Date dateRealizacao = this.presenter.getPresenterUtil().formatISO(historicoLead.getDataRealizacao());
        if (dateRealizacao != null) {
            String day_realizado = this.presenter.getPresenterUtil().setFormatDatePT_BR(dateRealizacao);
            holder._app_compat_text_view_realizado.setText(day_realizado);
        } else {
            holder._app_compat_text_view_realizado.setText("");
        }
        Date dateAgendamento = this.presenter.getPresenterUtil().formatISO(historicoLead.getDataAgendamento());
        if (dateAgendamento != null) {
            String day_agendado = this.presenter.getPresenterUtil().setFormatDatePT_BR(dateAgendamento);
            holder._app_compat_text_view_agendado.setText(day_agendado);
        } else {
            holder._app_compat_text_view_agendado.setText("");
        }
        holder._app_compat_text_view_descricao.setText(historicoLead.getDescricao());
        holder._app_compat_text_view_titulo.setText(historicoLead.getTipoAtividadeLead());
        holder._time_led_icon_realizado_ll.setTag(historicoLead);
        // Reads the item back from the tag on click, so it acts on the item bound at that moment.
        // Done items only show a warning toast; all others go to the presenter's update.
        holder._time_led_icon_realizado_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HistoricoLead historicoLead = (HistoricoLead) view.getTag();
                if (historicoLead.getRealizado()) {
                    presenter.toast("Atividade realizada!", TastyToast.WARNING);
                } else {
                    presenter.updateHistoricoLead(historicoLead);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list; objectsList is untouched, so the next filter run still
     * searches the earlier list. No change notification is sent here.
     */
    public void setItemList(List<HistoricoLead> list) {
        objectsCopy = list;
    }

    /**
     * Holds the row's views, found once per inflated layout.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TimelineView _timelineView;
        private AppCompatTextView _app_compat_text_view_titulo, _descricao;
        CardView _cardView;
        LinearLayout _card_ll;

        private AppCompatImageView _app_compat_image_view_icon_realizado;
        private AppCompatTextView _app_compat_text_view_realizado;
        private AppCompatTextView _app_compat_text_view_agendado;
        private AppCompatTextView _app_compat_text_view_descricao;
        private AppCompatImageView _app_compat_image_view_icon_calendar_realizado;
        private AppCompatImageView _app_compat_image_view_icon_calendar_agendado;
        private LinearLayout _realizado_ll;
        private LinearLayout _agendado_ll;
        private LinearLayout _time_led_icon_realizado_ll;

        ViewHolder(View view) {
            super(view);
            this._timelineView = (TimelineView) view.findViewById(R.id.item_timeline_line_padding_time_marker);
            this._app_compat_text_view_titulo = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_time_lead_titulo);
            this._descricao = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_voc_formulario_descricao);

            this._cardView = (CardView) view.findViewById(R.id.item_recycler_adapter_voc_card_view);
            this._card_ll = (LinearLayout) view.findViewById(R.id.item_recycler_adapter_voc_ll);

            this._app_compat_image_view_icon_realizado = (AppCompatImageView) view.findViewById(R.id.item_recycler_view_adapter_time_led_icon_realizado);
            this._app_compat_text_view_realizado = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_time_led_app_compat_text_view_realizado);
            this._app_compat_text_view_agendado = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_time_led_app_compat_text_view_agendado);
            this._app_compat_text_view_descricao = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_time_led_app_compat_text_view_descricao);

            this._app_compat_image_view_icon_calendar_realizado = (AppCompatImageView) view.findViewById(R.id.item_recycler_view_adapter_time_led_app_compat_image_view_icon_realizado);
            this._app_compat_image_view_icon_calendar_agendado = (AppCompatImageView) view.findViewById(R.id.item_recycler_view_adapter_time_led_app_compat_image_view_icon_agendado);
            this._realizado_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_time_led_realizado_ll);
            this._agendado_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_time_led_agendado_ll);
            this._time_led_icon_realizado_ll = (LinearLayout) view.findViewById(R.id.item_recycler_view_adapter_time_led_icon_realizado_ll);
        }
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    HistoricoLead historicoLead = objectsList.get(i);
                    if (historicoLead.getDescricao().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(historicoLead);
                    }
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint returns objectsList itself, which restores the full
                // list.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, Filter.FilterResults results) {
            // Runs on the main thread; it swaps the shown list to the result and redraws every
            // row.
            objectsCopy = (ArrayList<HistoricoLead>) results.values;
            notifyDataSetChanged();
        }
    }

}
