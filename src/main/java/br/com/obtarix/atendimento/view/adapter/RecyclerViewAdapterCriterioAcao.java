/*
 * Shows a list of questionnaire criteria, one row per criterion text, with a text filter that
 * narrows the rows and a callback that hands the tapped criterion to the owner. The adapter keeps
 * a source list (objectsList) and a displayed list (objectsCopy). The filter scans the source with
 * a case-insensitive substring match, swaps in the result as the displayed list, and redraws.
 * Binding and item count both read the displayed list, so after a filter pass, positions index
 * only the matching rows.
 */
package br.com.obtarix.atendimento.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.QuestionarioCriterio;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterCriterioAcao extends RecyclerView.Adapter<RecyclerViewAdapterCriterioAcao.ViewHolder> implements Filterable {

    private Context context;
    private Activity activity;
    private OnItemSelection onItemSelection;
    private List<QuestionarioCriterio> questionarioCriterios;
    /**
     * Source list that every filter pass scans; it keeps the list passed to the constructor.
     */
    private List<QuestionarioCriterio> objectsList;
    /**
     * List currently on screen; it starts as the same list object as objectsList and is replaced
     * by each published filter result.
     */
    private List<QuestionarioCriterio> objectsCopy;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterCriterioAcao(List<QuestionarioCriterio> questionarioCriterios) {
        this.questionarioCriterios = questionarioCriterios;
        this.objectsList = questionarioCriterios;
        this.objectsCopy = objectsList;
        // Creates the filter up front, so every later getFilter call returns this same instance.
        getFilter();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Must be set before any row is tapped, because the click listener calls it without a null
     * check.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHoldder, int i) {
        // The position indexes the displayed, possibly filtered list, not the source list.
        QuestionarioCriterio cid = objectsCopy.get(i);
        viewHoldder._app_compat_text_view_title.setText(cid.getCriterio());
        // The row carries its item as a tag, so a click reads the item now bound to this recycled
        // view rather than one from an earlier bind.
        viewHoldder.itemView.setTag(cid);
        viewHoldder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio) v.getTag();
                onItemSelection.onSelection(questionarioCriterio);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public interface OnItemSelection {
        void onSelection(QuestionarioCriterio questionarioCriterio);
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_title;
        private AppCompatCheckBox _app_compat_check_box;

        ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_search_title);
            _app_compat_check_box = itemView.findViewById(R.id.item_recycler_adapter_search_control);
            // The shared search row layout includes a checkbox; this list only reacts to taps, so
            // the checkbox is hidden.
            _app_compat_check_box.setVisibility(View.GONE);
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint yields the whole source list, which restores every row.
            if (null != constraint && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    QuestionarioCriterio questionarioCriterio = objectsList.get(i);
                    // Both sides are upper-cased, so matching ignores case: constraint "dor"
                    // matches a criterion "Dor lombar" because "DOR LOMBAR" contains "DOR".
                    if (questionarioCriterio.getCriterio().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(questionarioCriterio);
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
            // Filter runs this on the UI thread after performFiltering finishes on a worker
            // thread. On an empty constraint the source list is returned unchanged, so this cast
            // needs the constructor's list to be an ArrayList.
            objectsCopy = (ArrayList<QuestionarioCriterio>) results.values;
            notifyDataSetChanged();
        }
    }
}
