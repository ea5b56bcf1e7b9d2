/*
 * Shows a list of MinhasContribuicoes as a vertical timeline and can narrow it with a name search.
 * Rows switch between left and right layouts, and each row's marker icon is colored by
 * contribution type. The constructor points the source list, the search list and the displayed
 * list at one list object. ValueFilter scans objectsList and publishes its matches into
 * objectsCopy, which every count and bind then reads. getItemViewType picks a type for each
 * position, onCreateViewHolder maps that type to one of three holder classes, and onBindViewHolder
 * casts the holder back by the same type, so these three methods must agree on the type values.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MinhasContribuicoes;
import br.com.obtarix.resultados.presenter.ContribuicoesPresenter;
import br.com.obtarix.util.enums.EnumTipoContribuicao;
import br.com.obtarix.util.enums.EnumTipoTimeLine;

import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterContribuicao extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private ContribuicoesPresenter presenter;
    private List<MinhasContribuicoes> minhasContribuicoes;

    /**
     * Source for searches: the filter scans this list, never the filtered result, so each new
     * query starts from the full set.
     */
    private List<MinhasContribuicoes> objectsList; // Use this to filter
    /**
     * List actually displayed: getItemCount and onBindViewHolder read only this one, and
     * ValueFilter or setItemList replace it.
     */
    private List<MinhasContribuicoes> objectsCopy; // Use this to retrieve

    public RecyclerViewAdapterContribuicao(ContribuicoesPresenter presenter, List<MinhasContribuicoes> minhasContribuicoes) {
        this.presenter = presenter;
        this.minhasContribuicoes = minhasContribuicoes;

        // Both fields start as the same list object as minhasContribuicoes, so until a filter
        // publishes, changes to that list show up through all three.
        this.objectsList = this.minhasContribuicoes;
        this.objectsCopy = this.objectsList;

        // Creates the ValueFilter up front; the returned filter is discarded here and handed out
        // again by later getFilter calls.
        getFilter();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after filtering the same id can refer to a different
        // contribution.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The timeline type depends on both the position and the current count, so a new filter
        // result can change the type at an existing position.
        int viewType = TimelineView.getTimeLineViewType(position, getItemCount());

        // Middle items alternate between left and right layouts
        if (viewType == 0) {

            // (position % 2) * 2 is zero exactly when position is even, so even middle positions
            // get LEFT and odd ones get RIGHT; for example, position 2 gives 0 and LEFT, and
            // position 3 gives 2 and RIGHT.
            viewType = ((position % 2) * 2 == 0) ? EnumTipoTimeLine.LEFT.getType() : EnumTipoTimeLine.RIGHT.getType();
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Type 4 uses the left layout and type 5 the right layout; every other type falls through
        // to the plain ViewHolder over the right layout.
        switch (viewType) {
            case 4:
                return new ViewHolderLeft(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_line, parent, false), viewType);
            case 5:
                return new ViewHolderRightLine(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_line, parent, false), viewType);
            default:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_line, parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes objectsCopy, the filtered list, not minhasContribuicoes.
        final MinhasContribuicoes minhasContribuico = objectsCopy.get(position);

        // The cast in each branch relies on onCreateViewHolder having built the holder class for
        // the same type value.
        switch (holder.getItemViewType()) {
            case 4:
                ViewHolderLeft viewHolderLeft = (ViewHolderLeft) holder;

                viewHolderLeft._date.setText(this.presenter.getPresenterUtil().date(minhasContribuico.getData()));
                viewHolderLeft._title.setText(minhasContribuico.getNome());
                viewHolderLeft._observation.setText(minhasContribuico.getObservacao());

                // Client contributions get the client icon tinted lime_900 and user contributions
                // get the user icon tinted yellow_900; any other type id leaves the marker as it
                // already was on this holder.
                if (minhasContribuico.getIdTipoContribuicao().equals(EnumTipoContribuicao.CLIENTE.getType())) {
                    viewHolderLeft._timelineView.setMarker(this.presenter.getPresenterUtil().setDrawableColor(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_contribution_comment_client), R.color.lime_900));
                } else if (minhasContribuico.getIdTipoContribuicao().equals(EnumTipoContribuicao.USUARIO.getType())) {
                    viewHolderLeft._timelineView.setMarker(this.presenter.getPresenterUtil().setDrawableColor(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_contribution_comment_user), R.color.yellow_900));
                }
                break;

            case 5:
                ViewHolderRightLine viewHolderRight = (ViewHolderRightLine) holder;

                viewHolderRight._date.setText(this.presenter.getPresenterUtil().date(minhasContribuico.getData()));
                viewHolderRight._message.setText(minhasContribuico.getNome());
                viewHolderRight._observation.setText(minhasContribuico.getObservacao());

                if (minhasContribuico.getIdTipoContribuicao().equals(EnumTipoContribuicao.CLIENTE.getType())) {
                    viewHolderRight._timelineView.setMarker(this.presenter.getPresenterUtil().setDrawableColor(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_contribution_comment_client), R.color.lime_900));
                } else if (minhasContribuico.getIdTipoContribuicao().equals(EnumTipoContribuicao.USUARIO.getType())) {
                    viewHolderRight._timelineView.setMarker(this.presenter.getPresenterUtil().setDrawableColor(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_contribution_comment_user), R.color.yellow_900));
                }
                break;

            default:
                ViewHolder viewHolder = (ViewHolder) holder;

                viewHolder._date.setText(this.presenter.getPresenterUtil().date(minhasContribuico.getData()));
                viewHolder._message.setText(minhasContribuico.getNome());
                viewHolder._observation.setText(minhasContribuico.getObservacao());

                if (minhasContribuico.getIdTipoContribuicao().equals(EnumTipoContribuicao.CLIENTE.getType())) {
                    viewHolder._timelineView.setMarker(this.presenter.getPresenterUtil().setDrawableColor(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_contribution_comment_client), R.color.lime_900));
                } else if (minhasContribuico.getIdTipoContribuicao().equals(EnumTipoContribuicao.USUARIO.getType())) {
                    viewHolder._timelineView.setMarker(this.presenter.getPresenterUtil().setDrawableColor(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_contribution_comment_user), R.color.yellow_900));
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The null guard makes a null list from setItemList or a filter show an empty timeline
        // instead of failing.
        return objectsCopy != null ? objectsCopy.size() : 0;
    }

    /**
     * Replaces only the displayed list and does not notify the RecyclerView, so callers must
     * trigger the refresh; the next search still scans objectsList, not this list.
     */
    public void setItemList(List<MinhasContribuicoes> objectsCopy) {
        this.objectsCopy = objectsCopy;
    }

    private ValueFilter valueFilter;

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Holder for every type other than 4 and 5; it reads the same view ids from the right layout
     * as ViewHolderRightLine.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private TextView _message;

        private TextView _observation;

        private TextView _date;

        private TimelineView _timelineView;

        private ViewHolder(View itemView, int viewType) {
            super(itemView);

            _date = (AppCompatTextView) itemView.findViewById(R.id.item_right_line_text_timeline_date);
            _message = (AppCompatTextView) itemView.findViewById(R.id.item_right_line_text_timeline_title);
            _observation = (AppCompatTextView) itemView.findViewById(R.id.item_right_line_text_timeline_observation);
            _timelineView = (TimelineView) itemView.findViewById(R.id.item_timeline_line_padding_time_marker);

            // Passes the row's timeline type to the marker view so it can draw the connecting
            // lines for its place in the list.
            _timelineView.initLine(viewType);
        }
    }

    private class ViewHolderRightLine extends RecyclerView.ViewHolder {

        private TextView _message;

        private TextView _observation;

        private TextView _date;

        private TimelineView _timelineView;

        private ViewHolderRightLine(View itemView, int viewType) {
            super(itemView);

            _date = (AppCompatTextView) itemView.findViewById(R.id.item_right_line_text_timeline_date);
            _message = (AppCompatTextView) itemView.findViewById(R.id.item_right_line_text_timeline_title);
            _observation = (AppCompatTextView) itemView.findViewById(R.id.item_right_line_text_timeline_observation);
            _timelineView = (TimelineView) itemView.findViewById(R.id.item_timeline_line_padding_time_marker);

            _timelineView.initLine(viewType);
        }
    }

    private class ViewHolderLeft extends RecyclerView.ViewHolder {

        private TextView _title;

        private TextView _date;

        private TextView _observation;

        private TimelineView _timelineView;

        private ViewHolderLeft(View itemView, int viewType) {
            super(itemView);

            // Left rows use their own item_left_line ids for the texts but share the marker id
            // with the right layout.
            _date = (AppCompatTextView) itemView.findViewById(R.id.item_left_line_text_timeline_date);
            _title = (AppCompatTextView) itemView.findViewById(R.id.item_left_line_text_timeline_title);
            _observation = (AppCompatTextView) itemView.findViewById(R.id.item_left_line_text_timeline_observation);
            _timelineView = (TimelineView) itemView.findViewById(R.id.item_timeline_line_padding_time_marker);

            _timelineView.initLine(viewType);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // A null or empty constraint skips matching and returns objectsList itself, which
            // restores the full list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    MinhasContribuicoes minhasContribuicoes = objectsList.get(i);
                    // Case-insensitive substring match on the name: for example, the query "ana"
                    // matches "MARIANA" because both sides are upper-cased before contains.
                    if (minhasContribuicoes.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(minhasContribuicoes);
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
            // Makes the result the displayed list and redraws every row, which also asks
            // getItemViewType again under the new count.
            objectsCopy = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
