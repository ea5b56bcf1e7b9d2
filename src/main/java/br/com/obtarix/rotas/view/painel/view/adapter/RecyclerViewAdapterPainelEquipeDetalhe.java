/*
 * Shows a member's location history as a vertical timeline, one row per PainelEquipeDetalhe, with
 * location type, client, coordinates, date, time and battery level. Each row's view type comes
 * from TimelineView based on its position and the item count, and the holder passes that type to
 * initLine when created, so first, middle and last rows can draw the connecting line differently.
 * Card taps go to an OnItemSelection callback that the caller sets. Tapping the address row asks
 * the presenter's utility for an address for the coordinates and writes it over the
 * latitude/longitude text.
 */
package br.com.obtarix.rotas.view.painel.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PainelEquipeDetalhe;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipeDetalhePresenter;
import br.com.obtarix.util.model.KeyValuePair;

import com.github.vipulasri.timelineview.TimelineView;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RecyclerViewAdapterPainelEquipeDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterPainelEquipeDetalhe.ViewHolder> {

    /**
     * Source of colours and of the address lookup.
     */
    private PainelEquipeDetalhePresenter presenter;
    private List<PainelEquipeDetalhe> painelEquipeDetalhes;

    public RecyclerViewAdapterPainelEquipeDetalhe(PainelEquipeDetalhePresenter presenter, List<PainelEquipeDetalhe> painelEquipeDetalhes) {
        this.presenter = presenter;
        this.painelEquipeDetalhes = painelEquipeDetalhes;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TimelineView _time_line_View;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;

        private LinearLayout _painel_equipe_detalhe_endereco_ll;
        private AppCompatTextView _app_compat_text_view_endereco;
        private AppCompatTextView _app_compat_text_view_data;
        private AppCompatTextView _app_compat_text_view_hora;

        private AppCompatTextView _app_compat_text_view_bateria;
        private AppCompatImageView _app_compat_image_view_bateria;

        /**
         * viewType is the timeline type computed by getItemViewType. RecyclerView only reuses a
         * holder for rows of the same type, so the line set up by initLine stays correct for every
         * row the holder is bound to.
         */
        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this._time_line_View = (TimelineView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_time_line_view);
            this._time_line_View.initLine(viewType);

            this._app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_app_compat_text_view_titulo);
            this._app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_app_compat_text_view_descricao);

            this._painel_equipe_detalhe_endereco_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_endereco_ll);
            this._app_compat_text_view_endereco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_app_compat_text_view_endereco);
            this._app_compat_text_view_data = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_app_compat_text_view_data);
            this._app_compat_text_view_hora = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_app_compat_text_view_hora);

            this._app_compat_text_view_bateria = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_app_compat_text_view_bateria);
            this._app_compat_image_view_bateria = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_app_compat_image_view_icon_bateria);
        }
    }

    /**
     * Depends on getItemCount, so changing the list changes which row counts as first or last.
     */
    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterPainelEquipeDetalhe.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_painel_equipe_detalhe, parent, false);
        return new RecyclerViewAdapterPainelEquipeDetalhe.ViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterPainelEquipeDetalhe.ViewHolder holder, int position) {
        PainelEquipeDetalhe painelEquipeDetalhe = painelEquipeDetalhes.get(position);

        holder._app_compat_text_view_titulo.setText(painelEquipeDetalhe.getTipoLocalizacao());
        holder._app_compat_text_view_descricao.setText(painelEquipeDetalhe.getCliente());
        // The address text first shows raw coordinates and is replaced by a resolved address only
        // after the address row is tapped.
        holder._app_compat_text_view_endereco.setText("Latitude: " + painelEquipeDetalhe.getLatitude() + " / Longitude " + painelEquipeDetalhe.getLongitude());
        holder._app_compat_text_view_data.setText(painelEquipeDetalhe.getDataInclusao());
        holder._app_compat_text_view_hora.setText(painelEquipeDetalhe.getHoras());
        holder._app_compat_text_view_bateria.setText(painelEquipeDetalhe.getStatusBateria());

        // Strips the percent sign before parsing. For example, "85%" becomes 85 and tints the icon
        // green, while "15%" becomes 15 and tints it red because the threshold is inclusive.
        String bateria = painelEquipeDetalhe.getStatusBateria().replaceAll("%", "");

        // If the text is not a whole number, parseInt throws, the exception is caught, and no new
        // tint is applied, so a reused holder keeps its previous colour.
        try {
            if (Integer.parseInt(bateria) <= 15) {
                holder._app_compat_image_view_bateria.setColorFilter(new PorterDuffColorFilter(presenter.getUtilPresenter().getColor(R.color.red_600), PorterDuff.Mode.SRC_IN));
            } else {
                holder._app_compat_image_view_bateria.setColorFilter(new PorterDuffColorFilter(presenter.getUtilPresenter().getColor(R.color.green_600), PorterDuff.Mode.SRC_IN));
            }
        }catch(Exception e){}
        // Visibility is set both ways because holders are recycled.
        if (painelEquipeDetalhe.getCliente() == null || painelEquipeDetalhe.getCliente().isEmpty()) {
            holder._app_compat_text_view_descricao.setVisibility(View.GONE);
        } else {
            holder._app_compat_text_view_descricao.setVisibility(View.VISIBLE);
        }
        // The timeline marker takes the item's hex colour through getColorToHex.
        holder._time_line_View.setMarkerColor(presenter.getUtilPresenter().getColorToHex(painelEquipeDetalhe.getCor()));
        // Taps deliver the tagged item as an Object to onItemSelection, which must be set through
        // setOnItemSelection before any row is tapped.
        holder.itemView.setTag(painelEquipeDetalhe);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelection.onSelection(view.getTag());
            }
        });

        // The tag pairs the item with its holder, so the listener can write the resolved address
        // into that holder's text view without the adapter keeping references.
        holder._painel_equipe_detalhe_endereco_ll.setTag(new KeyValuePair(painelEquipeDetalhe, holder));
        holder._painel_equipe_detalhe_endereco_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyValuePair keyValuePair = (KeyValuePair) view.getTag();
                PainelEquipeDetalhe painelEquipeDetalhe = (PainelEquipeDetalhe) keyValuePair.getKey();
                RecyclerViewAdapterPainelEquipeDetalhe.ViewHolder holder = (RecyclerViewAdapterPainelEquipeDetalhe.ViewHolder) keyValuePair.getValue();
                // The lookup runs inside onClick on the main thread, and the getMensagem text of
                // its result replaces the coordinates.
                holder._app_compat_text_view_endereco.setText(presenter.getUtilPresenter().getEndereco(new LatLng(painelEquipeDetalhe.getLatitude(), painelEquipeDetalhe.getLongitude())).getMensagem());
            }
        });
    }

    /**
     * Single receiver for card taps; it stays null until setOnItemSelection is called.
     */
    private OnItemSelection onItemSelection;

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    @Override
    public int getItemCount() {
        return painelEquipeDetalhes.size();
    }

    /**
     * Replaces the list without notifying the view, so the caller must call notifyDataSetChanged.
     * View types are then recomputed per position from the new count.
     */
    public void setItem(List<PainelEquipeDetalhe> painelEquipeDetalhes) {
        this.painelEquipeDetalhes = painelEquipeDetalhes;
    }
}
