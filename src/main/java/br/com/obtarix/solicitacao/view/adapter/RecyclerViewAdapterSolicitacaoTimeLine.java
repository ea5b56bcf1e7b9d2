/*
 * Shows the status history of a material request as a vertical timeline, with a title, a
 * description and a coloured marker on each row. It can also filter the rows by description. The
 * row position and the current item count decide each row's view type, and that type tells the
 * holder how to draw its line segment. The presenter supplied at construction converts each
 * status's stored colour into the marker colour. objectsList is what the filter searches,
 * objectsCopy is what is shown, and publishResults swaps objectsCopy and redraws. Tapping a marker
 * passes its status to OnItemSelection.onLegend.
 */
package br.com.obtarix.solicitacao.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.StatusSolicitacaoMaterial;
import br.com.obtarix.solicitacao.presenter.SolicitacaoTimeLinePresenter;

import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Recycler View response end: <b>item_recycler_adapter_solicitacao_time_status</b>.</p>
 **/
public class RecyclerViewAdapterSolicitacaoTimeLine extends RecyclerView.Adapter<RecyclerViewAdapterSolicitacaoTimeLine.ViewHolder> implements Filterable {
    private List<StatusSolicitacaoMaterial> objects;
    private List<StatusSolicitacaoMaterial> objectsList;
    private List<StatusSolicitacaoMaterial> objectsCopy;
    private ValueFilter valueFilter;
    private OnItemSelection onItemSelection;
    private SolicitacaoTimeLinePresenter presenter;

    /**
     * The presenter is kept only for its colour utility during binding. The three list fields
     * share one list until a filter or setItemList replaces objectsCopy.
     */
    public RecyclerViewAdapterSolicitacaoTimeLine(SolicitacaoTimeLinePresenter presenter, List<StatusSolicitacaoMaterial> statusSolicitacaoMaterials) {
        this.presenter = presenter;
        objects = statusSolicitacaoMaterials;
        objectsList = objects;
        objectsCopy = objectsList;
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the row position and the item count, so the first and last rows
        // get a different line shape from the middle ones. Because the count is taken from
        // objectsCopy, filtering changes which row counts as last.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_solicitacao_time_status, parent, false);
        // The view type is passed to the holder so its line is set up once at creation.
        // RecyclerView reuses a holder only for rows of the same type, so that setup stays
        // correct.
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final StatusSolicitacaoMaterial statusSolicitacaoMaterial = objectsCopy.get(position);
        holder._app_compat_text_view_titulo.setText(statusSolicitacaoMaterial.getTipoStatusSolicitacao());
        holder._app_compat_text_view_descricao.setText(statusSolicitacaoMaterial.getDescricao());
        holder._timelineView.setTag(statusSolicitacaoMaterial);
        // The status's stored colour goes through the presenter's utility to become the marker
        // colour, and this is set again on every bind because holders are reused.
        holder._timelineView.setMarkerColor(presenter.getPresenterUtil().getColorToHex(statusSolicitacaoMaterial.getCor()));
        holder._timelineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status read from the marker's tag is what onLegend receives, so
                // setOnItemSelection has to be called before any marker is tapped.
                onItemSelection.onLegend(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TimelineView _timelineView;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;

        ViewHolder(View itemView, int viewType) {
            super(itemView);
            _timelineView = itemView.findViewById(R.id.item_recycler_adapter_solicitacao_time_line_view);
            // initLine has to run with the view type computed for this position so the line ends
            // match where the row sits in the timeline.
            _timelineView.initLine(viewType);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_adapter_solicitacao_time_status_app_compat_text_view_titulo);
            _app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_adapter_solicitacao_time_status_app_compat_text_view_descricao);
        }
    }

    /**
     * Replaces only the displayed list without notifying. The filter still searches objectsList.
     */
    public void setItemList(List<StatusSolicitacaoMaterial> objects) {
        this.objectsCopy = objects;
    }

    /**
     * Interface item onSelection.
     **/
    public interface OnItemSelection {
        void onSelection(Object object);

        void onLegend(Object object);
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
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<Object> temp = new ArrayList<Object>();
                // A non-empty constraint is matched against the description, not the title, as a
                // case-insensitive substring, so "apro" matches "Aprovado".
                for (int i = 0; i < objectsList.size(); i++) {
                    StatusSolicitacaoMaterial statusSolicitacaoMaterial = objectsList.get(i);
                    if (statusSolicitacaoMaterial.getDescricao().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(statusSolicitacaoMaterial);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                // A null or empty constraint restores the full objectsList.
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list becomes the filter result, and all rows are rebound, which also
            // recomputes their view types from the new count.
            objectsCopy = (ArrayList<StatusSolicitacaoMaterial>) results.values;
            notifyDataSetChanged();
        }
    }
}
