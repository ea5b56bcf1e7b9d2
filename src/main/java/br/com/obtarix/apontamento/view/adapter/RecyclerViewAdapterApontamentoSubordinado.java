/*
 * Shows ApontamentoSubordinado records in a RecyclerView and lets the list be narrowed by name
 * through the Filterable interface. Each record gets one inflated row with its name, four hour
 * fields, three monthly fields, its branch and a picture. The list given to the constructor stays
 * the search source. A second reference holds whatever is currently displayed, and binding, item
 * count and filtering output all go through it. Tapping a row hands the bound record to the
 * presenter's detalhe method, and ValueFilter's results replace the displayed list and trigger a
 * full rebind.
 */
package br.com.obtarix.apontamento.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.apontamento.presenter.ApontamentoSubordinadoPresenter;
import br.com.obtarix.db.ApontamentoSubordinado;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterApontamentoSubordinado extends RecyclerView.Adapter<RecyclerViewAdapterApontamentoSubordinado.ViewHolder>
        implements Filterable {

    /**
     * Created once by getFilter and returned on every later call.
     */
    private ValueFilter valueFilter;

    private ApontamentoSubordinadoPresenter presenter;

    private List<ApontamentoSubordinado> apontamentoSubordinados;

    /**
     * Unfiltered source that ValueFilter searches; it is assigned only in the constructor.
     */
    private List<ApontamentoSubordinado> objectsList;

    /**
     * List currently shown. The positions used by onBindViewHolder and getItemCount index into it,
     * and both filtering and setItemList swap it out.
     */
    private List<ApontamentoSubordinado> objectsCopy;

    public RecyclerViewAdapterApontamentoSubordinado(ApontamentoSubordinadoPresenter presenter,
                                                     List<ApontamentoSubordinado> apontamentoSubordinados) {
        this.presenter = presenter;
        this.apontamentoSubordinados = apontamentoSubordinados;
        // All three list fields start as the same instance. Until a filter publishes a new list,
        // the rows are exactly the caller's list, and any change to that list is seen through
        // every field.
        objectsList = apontamentoSubordinados;
        objectsCopy = objectsList;
        // Called only to create valueFilter up front; the returned filter is discarded.
        getFilter();
    }

    @Override
    public RecyclerViewAdapterApontamentoSubordinado.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still lets the row's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_apontamento_subordinado, parent, false);

        return new RecyclerViewAdapterApontamentoSubordinado.ViewHolder(view);

    }

    // Binds the item data to the view holder
    @Override
    public void onBindViewHolder(RecyclerViewAdapterApontamentoSubordinado.ViewHolder holder, final int position) {
        // position indexes the displayed list, so after filtering it counts only the matching
        // records, not the original list.
        ApontamentoSubordinado apontamentoSubordinado = objectsCopy.get(position);
        holder._app_compat_text_view_nome.setText(apontamentoSubordinado.getNome());
        holder._app_compat_text_view_one.setText(apontamentoSubordinado.getHoraChegada());
        holder._app_compat_text_view_two.setText(apontamentoSubordinado.getHoraSaidaAlmoco());
        holder._app_compat_text_view_three.setText(apontamentoSubordinado.getHoraVoltaAlmoco());
        holder._app_compat_text_view_for.setText(apontamentoSubordinado.getHoraSaida());
        holder._app_compat_text_view_five.setText(apontamentoSubordinado.getCargaHorariaMes());
        holder._app_compat_text_view_six.setText(apontamentoSubordinado.getHorasTrabalhadasMes());
        holder._app_compat_text_view_seven.setText(apontamentoSubordinado.getSaldoMes());
        holder._app_compat_text_view_filial.setText("Filial:" + UtilPresenter.SPACE + apontamentoSubordinado.getFilial());
        // Picasso loads getImagemUsuario asynchronously, passes it through CircleTransform and
        // puts the result into the row's image view.
        Picasso.get()
                .load(apontamentoSubordinado.getImagemUsuario())
                .transform(new CircleTransform())
                .into(holder._app_compat_image_view_imagem);
        // The record is stored as the row's tag and read back on click. A click therefore reports
        // the record last bound to that row, not a position captured when the listener was
        // created.
        holder.itemView.setTag(apontamentoSubordinado);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApontamentoSubordinado apontamentoSubordinado = (ApontamentoSubordinado) v.getTag();
                presenter.detalhe(apontamentoSubordinado);
            }
        });
    }

    // Returns the size of a list
    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list. objectsList is untouched, so a later filter searches the
     * constructor's list again, and no notify call is made here.
     */
    public void setItemList(List<ApontamentoSubordinado> apontamentoSubordinados) {
        this.objectsCopy = apontamentoSubordinados;
    }

    // Return the filter
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new RecyclerViewAdapterApontamentoSubordinado.ValueFilter();
        }

        return valueFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_nome;

        private AppCompatTextView _app_compat_text_view_one;

        private AppCompatTextView _app_compat_text_view_two;

        private AppCompatTextView _app_compat_text_view_three;

        private AppCompatTextView _app_compat_text_view_for;

        private AppCompatTextView _app_compat_text_view_five;

        private AppCompatTextView _app_compat_text_view_six;

        private AppCompatTextView _app_compat_text_view_seven;

        private AppCompatTextView _app_compat_text_view_filial;

        private AppCompatImageView _app_compat_image_view_imagem;

        /**
         * Views are looked up once per holder, so onBindViewHolder only has to set values.
         */
        public ViewHolder(View itemView) {

            super(itemView);

            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_nome);
            _app_compat_text_view_one = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_one);
            _app_compat_text_view_two = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_two);
            _app_compat_text_view_three = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_three);
            _app_compat_text_view_for = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_for);
            _app_compat_text_view_five = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_five);
            _app_compat_text_view_six = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_six);
            _app_compat_text_view_seven = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_seven);
            _app_compat_text_view_filial = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_text_view_filial);
            _app_compat_image_view_imagem = itemView.findViewById(R.id.item_recycler_view_adapter_apontamento_subordinado_app_compat_image_view_imagem);

        }

    }

    /**
     * Following Android's Filter contract, performFiltering runs on a worker thread and
     * publishResults on the UI thread.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // A null or empty constraint returns the source list itself, which restores every row.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<ApontamentoSubordinado> apontamentoSubordinadosFilter = new ArrayList<ApontamentoSubordinado>();

                for (int i = 0; i < objectsList.size(); i++) {

                    ApontamentoSubordinado apontamentoSubordinado = objectsList.get(i);

                    // Matching is a case-insensitive substring test on the name. For example, the
                    // constraint "ana" becomes "ANA", which is found in "MARIANA", so that record
                    // is kept. Every record's name must be non-null here.
                    if (apontamentoSubordinado.getNome().toUpperCase().contains(constraint.toString()
                                    .toUpperCase())) {

                        apontamentoSubordinadosFilter.add(apontamentoSubordinado);

                    }

                }

                results.count = apontamentoSubordinadosFilter.size();

                // A new list is built, so filtering never modifies the source list.
                results.values = apontamentoSubordinadosFilter;

            } else {

                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;

        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast requires an ArrayList. The empty-constraint branch returns objectsList, so
            // the constructor's list must be an ArrayList for clearing the filter to work.
            // notifyDataSetChanged then rebinds all visible rows from the new list.
            objectsCopy = (ArrayList<ApontamentoSubordinado>) results.values;
            notifyDataSetChanged();
        }

    }

}
