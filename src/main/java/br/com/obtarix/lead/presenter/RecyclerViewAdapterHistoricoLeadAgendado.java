/*
 * Shows HistoricoLeadAgendado entries as RecyclerView rows and narrows them by name through
 * Android's Filterable contract. The constructor points the list fields at one list supplied by
 * the caller. Binding and counting read objectsCopy, the filter scans objectsList, and publishing
 * a result swaps objectsCopy for the matches and redraws. Each row's date text and colors come
 * from the AgendaLeadPresenter's utility presenter, its two icons load through Picasso, and a tap
 * hands the row's entry to the OnItemSelection listener.
 */
package br.com.obtarix.lead.presenter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoLeadAgendado;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecyclerViewAdapterHistoricoLeadAgendado extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoLeadAgendado.ViewHolder> implements Filterable {

    private List<HistoricoLeadAgendado> objects;

    /**
     * Full set that the filter searches; setItemList replaces it.
     */
    private List<HistoricoLeadAgendado> objectsList;

    /**
     * Rows currently shown: either the full list or the matches of the last published filter.
     * onBindViewHolder and getItemCount both read it, so row positions index into this list.
     */
    private List<HistoricoLeadAgendado> objectsCopy;

    /**
     * Created on the first getFilter call and reused after that.
     */
    private ValueFilter valueFilter;

    private AgendaLeadPresenter presenter;

    public interface OnItemSelection {
        void onSelection(Object item);
    }

    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterHistoricoLeadAgendado(AgendaLeadPresenter presenter,
                                                    List<HistoricoLeadAgendado> historicoLeadAgendados){
        this.presenter = presenter;
        // All three list fields refer to the same list that was passed in, and nothing copies it.
        // Later changes the caller makes to that list show up in the rows once the adapter is
        // notified.
        objects = historicoLeadAgendados;
        this.objectsList =  objects;
        this.objectsCopy = objectsList;
        // Only creates the filter early; the returned value is discarded.
        getFilter();
    }

    @Override
    public RecyclerViewAdapterHistoricoLeadAgendado.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_historico_lead_agendado, parent, false);

        return new RecyclerViewAdapterHistoricoLeadAgendado.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerViewAdapterHistoricoLeadAgendado.ViewHolder holder, int position) {
        // Read from objectsCopy, so after a filter the position refers to the matches, not to the
        // full list.
        final HistoricoLeadAgendado historicoLeadAgendado = this.objectsCopy.get(position);
        holder._app_compat_text_view_nome.setText(historicoLeadAgendado.getNome());
        holder._app_compat_text_view_descricao.setText(historicoLeadAgendado.getDescricao());

        // A new rounded rectangle is built on every bind: orange fill, 10-pixel corners and a
        // 1-pixel black border, behind white date text.
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(10.f);
        gradientDrawable.setColor(presenter.getPresenterUtil().getColor(R.color.orange_800));
        gradientDrawable.setStroke(1, Color.BLACK);
        holder._app_compat_text_view_tipo_data.setTextColor(presenter.getPresenterUtil().getColor(R.color.white));
        holder._app_compat_text_view_tipo_data.setBackground(gradientDrawable);

        Date dateAgendamento = presenter.getPresenterUtil().formatISO(historicoLeadAgendado.getDataAgendamento());
        // When formatISO gives null, the text is set to empty rather than left alone, because a
        // recycled row would otherwise keep the previous entry's date.
        if(dateAgendamento != null){
            holder._app_compat_text_view_tipo_data.setText(presenter.getPresenterUtil().setFormatDatePT_BR(dateAgendamento));
        }else{
            holder._app_compat_text_view_tipo_data.setText("");
        }

        holder._app_compat_text_view_tipo_atividade.setText(historicoLeadAgendado.getTipoAtividadeLead());

        holder._app_compat_text_view_tipo_origem.setText(historicoLeadAgendado.getTipoOrigemLead());

        // The entry is stored as the view's tag so the click handler passes on exactly the entry
        // bound to this view.
        holder.itemView.setTag(historicoLeadAgendado);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSelection(v.getTag());
            }
        });

        // Both icons are requested again on every bind, so a recycled row's images are replaced by
        // this entry's.
        Picasso.get().load(historicoLeadAgendado.getIconeTipoAtividadeLead()).into(holder._app_compat_image_view_icon_tipo_atividade_icon);
        Picasso.get().load(historicoLeadAgendado.getIconeTipoOrigemLead()).into(holder._app_compat_image_view_icon_tipo_tipo_origem_icon);

    }

    @Override
    public int getItemCount() {
        // Counts objectsCopy: with 10 entries and a filter matching 3, the list shows 3 rows.
        return this.objectsCopy.size();
    }

    /**
     * Replaces the displayed list and the list the filter searches, so the next filter call works
     * on the new entries.
     */
    public void setItemList(List<HistoricoLeadAgendado> historicoLeadAgendados){
        // Does not notify the RecyclerView; rows change only after the caller notifies or a filter
        // publishes.
        this.objectsList = historicoLeadAgendados;
        this.objectsCopy =historicoLeadAgendados;
    }

    private class ValueFilter extends Filter
    {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint)
        {
            Filter.FilterResults results = new Filter.FilterResults();

            // A null or empty query yields the whole of objectsList instead of an empty result,
            // which clears the search.
            if(constraint!=null && constraint.length()>0)
            {


                ArrayList<Object> temp = new ArrayList();
                HistoricoLeadAgendado historicoLeadAgendado;

                // Under Android's Filter contract this runs on a worker thread, while
                // publishResults runs on the main thread.
                for(int i = 0; i < objectsList.size(); i++){

                    historicoLeadAgendado = objectsList.get(i);

                    // Case-insensitive substring test on the name: both sides are upper-cased, so
                    // the query "ana" matches "Mariana" because "MARIANA" contains "ANA".
                    if(historicoLeadAgendado.getNome().toUpperCase().contains(constraint.toString().toUpperCase())){

                        temp.add((Object)historicoLeadAgendado);

                    }
                }

                results.count = temp.size();
                results.values = temp;
            }
            else
            {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results)
        {
            // Replaces the shown rows with the result and redraws them all. objectsList stays
            // intact, so the next query searches every entry again.
            objectsCopy = (ArrayList<HistoricoLeadAgendado>)results.values;
            notifyDataSetChanged();
        }

    }

    @Override
    public Filter getFilter()
    {
        if(valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }


    /**
     * Looks up each row's views once when the row is inflated, so binding only has to set their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_descricao;
        private AppCompatImageView _app_compat_image_view_icon_data_agendamento_icon;
        private AppCompatImageView _app_compat_image_view_icon_tipo_atividade_icon;
        private AppCompatImageView _app_compat_image_view_icon_tipo_tipo_origem_icon;
        private AppCompatTextView _app_compat_text_view_tipo_data;
        private AppCompatTextView _app_compat_text_view_tipo_atividade;
        private AppCompatTextView _app_compat_text_view_tipo_origem;


        public ViewHolder(View itemView) {
            super(itemView);

            this._app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_historico_lead_agendado_app_compat_text_view_nome);
            this._app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_adapter_historico_lead_agendado_app_compat_text_view_descricao);
            this._app_compat_image_view_icon_data_agendamento_icon =
                    itemView.findViewById(R.id.item_recycler_adapter_historico_lead_agendado_app_compat_image_view_data_agendamento_icon);
            this._app_compat_image_view_icon_tipo_atividade_icon =
                    itemView.findViewById(R.id.item_recycler_adapter_historico_lead_agendado_app_compat_image_view_tipo_atividade_lead_icon);
            this._app_compat_image_view_icon_tipo_tipo_origem_icon =
                    itemView.findViewById(R.id.item_recycler_adapter_historico_lead_agendado_app_compat_image_view_tipo_origem_lead_icon);
            this._app_compat_text_view_tipo_data =
                    itemView.findViewById(R.id.item_recycler_adapter_historico_lead_agendado_app_compat_text_view_data_agendamento_lead);
            this._app_compat_text_view_tipo_atividade =
                    itemView.findViewById(R.id.item_recycler_adapter_historico_lead_agendado_app_compat_text_view_tipo_atividade_lead);
            this._app_compat_text_view_tipo_origem =
                    itemView.findViewById(R.id.item_recycler_adapter_historico_lead_agendado_app_compat_text_view_tipo_origem_lead);


        }
    }


}
