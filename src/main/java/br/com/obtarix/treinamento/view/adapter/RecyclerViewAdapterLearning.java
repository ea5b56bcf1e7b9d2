/*
 * Shows a name-searchable list of courses, each row being a name, a description and a done/total
 * stage count built in code. Rows come from objectsCopy, the filtered view. The filter always
 * searches objects, the full list, so a query never narrows a previous result. setItemList sets
 * both lists at once, which also drops any filter in effect.
 */
package br.com.obtarix.treinamento.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Curso;
import br.com.obtarix.treinamento.presenter.LearningPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Courses of the user: name, description and stages done of the total. A tap opens the course
 * through OnItemSelection; the filter matches the name.
 */
public class RecyclerViewAdapterLearning extends RecyclerView.Adapter<RecyclerViewAdapterLearning.ViewHolder> implements Filterable {

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private LearningPresenterImpl presenter;
    private List<Curso> objects;
    private List<Curso> objectsCopy;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterLearning(LearningPresenterImpl presenter, List<Curso> cursos) {
        this.presenter = presenter;
        // Goes through setItemList so that both lists start as the given one.
        setItemList(cursos);
    }

    /**
     * Only swaps references; the rows change after the adapter is notified.
     */
    public void setItemList(List<Curso> cursos) {
        this.objects = cursos;
        this.objectsCopy = cursos;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _nome;
        private TextView _descricao;
        private TextView _etapas;

        /**
         * Children are read by position, matching the three TextViews added in onCreateViewHolder.
         */
        public ViewHolder(LinearLayout itemView) {
            super(itemView);
            _nome = (TextView) itemView.getChildAt(0);
            _descricao = (TextView) itemView.getChildAt(1);
            _etapas = (TextView) itemView.getChildAt(2);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        for (int i = 0; i < 3; i++)
            layout.addView(new TextView(parent.getContext()));
        ((TextView) layout.getChildAt(0)).setTextSize(16);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Curso curso = objectsCopy.get(position);
        holder._nome.setText(curso.getNome());
        holder._descricao.setText(curso.getDescricao());
        // Null counts become 0: with no done count recorded and 8 in total, the row reads "0/8".
        holder._etapas.setText((curso.getEtapasRealizadas() == null ? 0 : curso.getEtapasRealizadas()) + "/"
                + (curso.getTotalEtapas() == null ? 0 : curso.getTotalEtapas()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null)
                    onItemSelection.onSelection(curso);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy == null ? 0 : objectsCopy.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                List<Curso> filtered = new ArrayList<>();
                String busca = constraint == null ? "" : constraint.toString().toLowerCase();
                // Always filters the full list, so typing "ma" and then "mat" searches all courses
                // each time.
                for (Curso curso : objects) {
                    // Matches the name only, ignoring case. A course with a null name is kept only
                    // when the query is empty.
                    if (busca.isEmpty() || (curso.getNome() != null && curso.getNome().toLowerCase().contains(busca)))
                        filtered.add(curso);
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list and redraws every row.
                objectsCopy = (List<Curso>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
