/*
 * Shows a list of PerformanceAluno records, one row each, with the name as the title and the
 * description on a rounded light-gray background. Rows are inflated from one layout and filled in
 * onBindViewHolder. Tapping a row passes that row's record to the OnItemSelection listener. The
 * list reference is read on every bind and count, so the adapter shows whatever that list holds
 * when the RecyclerView next asks.
 */
package br.com.obtarix.performace.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PerformanceAluno;

import java.util.List;

public class RecyclerViewAdapterPerfilInfo extends RecyclerView.Adapter<RecyclerViewAdapterPerfilInfo.ViewHolder> {

    /**
     * Called directly from every row's click handler, so it must be set before the user can tap a
     * row.
     */
    private OnItemSelection onItemSelection;
    /**
     * Held by reference, not copied. Positions from RecyclerView index straight into it.
     */
    private List<PerformanceAluno> performanceAlunos;

    public RecyclerViewAdapterPerfilInfo(List<PerformanceAluno> performanceAlunos) {
        this.performanceAlunos = performanceAlunos;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * The record arrives typed as Object, taken from the row's view tag. Callers cast it back to
     * PerformanceAluno.
     */
    public interface OnItemSelection {
        public void onSelection(Object object);
    }

    @Override
    public RecyclerViewAdapterPerfilInfo.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_recycler_adapter_estatistica, parent, false);
        return new RecyclerViewAdapterPerfilInfo.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterPerfilInfo.ViewHolder holder, int position) {
        PerformanceAluno performanceAluno = performanceAlunos.get(position);

        holder._app_compat_text_view_titulo.setText(performanceAluno.getNome());
        holder._app_compat_text_view_descricao.setText(performanceAluno.getDescricao());

        // A new drawable is built on each bind, so no two rows share one background object. The
        // radius of 15 is in pixels.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(Color.LTGRAY);
        gradientDrawable.setCornerRadius(15f);
        holder._app_compat_text_view_descricao.setBackground(gradientDrawable);

        // The record is stored on the row view so the click handler reads whatever is bound at
        // click time, even after the view has been recycled for another position.
        holder.itemView.setTag(performanceAluno);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return performanceAlunos.size();
    }

    /**
     * Looks up the title and description views once per inflated row, so binds don't search the
     * layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_titulo,
                _app_compat_text_view_descricao;

        public ViewHolder(View view) {
            super(view);

            this._app_compat_text_view_titulo = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_estatistica_app_compat_text_view_titulo);
            this._app_compat_text_view_descricao = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_estatistica_app_compat_text_view_descricao);
        }
    }

    /**
     * Swaps the backing list. The new list supplies both the items and the count from the next
     * bind or count onward.
     */
    public void setItemList(List<PerformanceAluno> performanceAlunos) {
        this.performanceAlunos = performanceAlunos;
    }

}
