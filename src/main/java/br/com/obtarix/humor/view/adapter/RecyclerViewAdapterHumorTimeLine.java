/*
 * Shows mood history entries as a vertical timeline. Each row has a date, mood text, time and
 * note, plus a marker icon chosen from the entry's numeric mood type. Three list fields are
 * involved: objectsList is the source the filter searches, objectsCopy is what is displayed and
 * counted, and humorHistoricos is only stored; all three start as the constructor's list. The
 * filter keeps entries whose mood text contains the search text, ignoring case, then swaps the
 * result into objectsCopy and redraws.
 */
package br.com.obtarix.humor.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HumorHistorico;
import br.com.obtarix.humor.presenter.HumorTimeLinePresenter;
import br.com.obtarix.util.enums.EnumTipoHumor;

import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterHumorTimeLine extends RecyclerView.Adapter<RecyclerViewAdapterHumorTimeLine.ViewHolder> implements Filterable {
    private List<HumorHistorico> humorHistoricos;
    private HumorTimeLinePresenter presenter;
    private ValueFilter valueFilter;
    /**
     * Every search starts from this list, and setItemList leaves it unchanged.
     */
    private List<HumorHistorico> objectsList;
    private List<HumorHistorico> objectsCopy;

    public RecyclerViewAdapterHumorTimeLine(HumorTimeLinePresenter presenter, List<HumorHistorico> humorHistoricos) {
        this.presenter = presenter;
        this.humorHistoricos = humorHistoricos;
        this.objectsList = humorHistoricos;
        this.objectsCopy = objectsList;
        // Creates the filter now so later getFilter calls return this same instance; the return
        // value is not needed here.
        getFilter();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal the row's position in the displayed list, so an entry's id changes whenever a
        // filter shifts it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // TimelineView derives a type from position and count, so the first, middle and last rows
        // can get different line ends. Because the type depends on the count, a filter that
        // changes the count also changes which row is last.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_humor_historico_time_line, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads from objectsCopy, the displayed list, so positions match what getItemCount
        // reports.
        HumorHistorico humorHistorico = this.objectsCopy.get(position);
        holder._timelineView.setLinePadding(5);
        holder._timelineView.setMarkerSize(80);
        holder._status_one.setText(humorHistorico.getData());
        holder._status_two.setText(humorHistorico.getTipoHumor());
        holder._status_three.setText(humorHistorico.getHora());
        holder._status_for.setText(humorHistorico.getObservacao());

        // The marker comes from the numeric mood id rather than the mood text shown above. A
        // constant with no case below leaves the marker the recycled holder had.
        EnumTipoHumor enumTipoHumor = EnumTipoHumor.types(presenter.getPresenterUtil().checkIntegerNumber(humorHistorico.getIdTipoHumor(), 0));

        switch (enumTipoHumor) {
            case FELIZ:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_feliz));
                break;
            case ANIMADO:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_animado));
                break;
            case ANSIOSO:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_ancioso));
                break;
            case INCOMODADO:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_incomodado));
                break;
            case TRISTE:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_triste));
                break;
            case MOTIVADO:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_motivado));
                break;
            case DESMOTIVADO:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_desmotivado));
                break;
            case DOENTE:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_doente));
                break;
            case BEM:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_bem));
                break;
            case SOBRE_CARREGADO:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_sobrecarregado));
                break;
            case ESTRESSADO:
                holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_humor_estressado));
                break;
        }

    }

    @Override
    public int getItemCount() {
        // A null display list counts as zero rows, so after setItemList(null) no row is bound and
        // the timeline is empty.
        return this.objectsCopy != null ? this.objectsCopy.size() : 0;
    }

    public void setItemList(List<HumorHistorico> itemList) {
        // Changes only the displayed list and does not notify. The next filter run starts again
        // from objectsList, so a search after this call discards the list passed here.
        this.objectsCopy = itemList;
    }

    @Override
    public Filter getFilter() {
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }
        return this.valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _status_one;
        private AppCompatTextView _status_two;
        private AppCompatTextView _status_three;
        private AppCompatTextView _status_for;
        private TimelineView _timelineView;

        private ViewHolder(View itemView, int viewType) {
            super(itemView);
            _status_one = itemView.findViewById(R.id.item_recycler_view_adapter_humor_historico_time_line_one);
            _status_two = itemView.findViewById(R.id.item_recycler_view_adapter_humor_historico_time_line_two);
            _status_three = itemView.findViewById(R.id.item_recycler_view_adapter_humor_historico_time_line_three);
            _status_for = itemView.findViewById(R.id.item_recycler_view_adapter_humor_historico_time_line_for);
            _timelineView = itemView.findViewById(R.id.item_recycler_view_adapter_humor_historico_time_line_view);
            // The line ends are shaped from the view type that getItemViewType produced and
            // onCreateViewHolder passed in.
            _timelineView.initLine(viewType);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    HumorHistorico object = objectsList.get(i);
                    if (object.getTipoHumor().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(object);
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

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list and redraws every row, which also recomputes the
            // timeline view types from the new count.
            objectsCopy = (ArrayList<HumorHistorico>) results.values;
            notifyDataSetChanged();
        }
    }
}
