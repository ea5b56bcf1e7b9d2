/*
 * Shows a searchable list where each row is a folder or a media file, built in code as a title
 * above a hidden horizontal progress bar. Rows are bound from objectsCopy, the list currently
 * shown. The filter always searches objects, the full list, and replaces objectsCopy with the
 * matches. A tap goes to the OnItemSelection listener, which first gets onSelection and then
 * exactly one of onFolder, onVideo or onOpenFile.
 */
package br.com.obtarix.treinamento.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.Midia;
import br.com.obtarix.db.TabsMidia;
import br.com.obtarix.treinamento.presenter.ApoioPresenterImpl;
import br.com.obtarix.util.enums.EnumTipoMidia;

import java.util.ArrayList;
import java.util.List;

/**
 * Training material: folders (TabsMidia) and files (Midia). A folder opens its media, a video
 * plays, any other file is downloaded (progress on the row) and opened.
 */
public class RecyclerViewAdapterApoio extends RecyclerView.Adapter<RecyclerViewAdapterApoio.ViewHolder> implements Filterable {

    public interface OnItemSelection {
        void onSelection(Object object);

        void onFolder(Object object);

        void onOpenFile(Object object, Object obj);

        void onVideo(Object object);

        void youTubeFailure(Object obj);
    }

    private ApoioPresenterImpl presenter;
    /**
     * Full list given to the constructor. The filter reads from it, so each new query starts again
     * from all items rather than from the last result.
     */
    private List<Object> objects;
    /**
     * Items currently shown. It starts as the same list as objects and becomes a new list after
     * each filter run.
     */
    private List<Object> objectsCopy;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterApoio(ApoioPresenterImpl presenter, List<Object> objects) {
        this.presenter = presenter;
        this.objects = objects;
        this.objectsCopy = objects;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Gives a row's title, which is also the text the filter matches: a folder's name, else the
     * media's description, or its file name when the description is null or empty. Anything that
     * is not a TabsMidia is cast to Midia.
     */
    private static String titulo(Object object) {
        if (object instanceof TabsMidia)
            return ((TabsMidia) object).getNome();
        Midia midia = (Midia) object;
        return midia.getDescricao() != null && !midia.getDescricao().isEmpty() ? midia.getDescricao() : midia.getNomeArquivo();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _titulo;
        private ProgressBar _progress;

        /**
         * The children are read by position, so onCreateViewHolder must add the TextView first and
         * the ProgressBar second.
         */
        public ViewHolder(LinearLayout itemView) {
            super(itemView);
            _titulo = (TextView) itemView.getChildAt(0);
            _progress = (ProgressBar) itemView.getChildAt(1);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 12 dp in pixels; at density 2.0 that is 24 px on each side.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new TextView(parent.getContext()));
        // Stays hidden until the listener shows it; with a max of 100 its progress runs from 0 to
        // 100.
        ProgressBar progressBar = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        layout.addView(progressBar);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position indexes objectsCopy, the filtered list, not objects.
        final Object object = objectsCopy.get(position);
        holder._titulo.setText(titulo(object));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap until a listener is set.
                if (onItemSelection == null) return;
                onItemSelection.onSelection(object);
                if (object instanceof TabsMidia) {
                    onItemSelection.onFolder(object);
                } else if (EnumTipoMidia.VIDEOS.getType().equals(((Midia) object).getIdTipoMidiaOrigem())) {
                    onItemSelection.onVideo(object);
                } else {
                    // The row's own ProgressBar is handed over so the listener can show the
                    // download on this row.
                    onItemSelection.onOpenFile(object, holder._progress);
                }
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
                List<Object> filtered = new ArrayList<>();
                // The query is lower-cased so the match ignores case: "MAN" matches the title
                // "Manual". A null or empty query keeps every item.
                String busca = constraint == null ? "" : constraint.toString().toLowerCase();
                for (Object object : objects) {
                    String titulo = titulo(object);
                    if (busca.isEmpty() || (titulo != null && titulo.toLowerCase().contains(busca)))
                        filtered.add(object);
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                results.count = filtered.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list with the new filtered one and redraws all rows.
                objectsCopy = (List<Object>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
