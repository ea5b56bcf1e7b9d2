/*
 * Shows UsuarioAgendaEfetividade records as rows with a user name, a quantity on a rounded gray
 * badge and a circular avatar loaded by Picasso, and lets the list be narrowed by name. The source
 * list (objectsList) and the displayed list (objectsCopy) start as the same data. ValueFilter
 * searches objectsList, and publishResults swaps objectsCopy, after which binding and counting use
 * the new list. A row click hands the bound record to the OnItemSelection set through
 * setOnItemSelection.
 */
package br.com.obtarix.resultados.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.UsuarioAgendaEfetividade;
import br.com.obtarix.resultados.presenter.EfetividadePresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterJustificativa extends RecyclerView.Adapter<RecyclerViewAdapterJustificativa.ViewHolder> implements Filterable {

    /**
     * Receives the clicked record. It must be set before any row is clicked, because the click
     * handler calls it without a null check.
     */
    private OnItemSelection onItemSelection;
    private EfetividadePresenter presenter;
    private ValueFilter valueFilter;
    /**
     * All three lists begin as one shared reference. objectsList is what the filter searches and
     * objectsCopy is what rows are bound from and counted, so a filter result only ever replaces
     * objectsCopy.
     */
    private List<UsuarioAgendaEfetividade> objects;
    private List<UsuarioAgendaEfetividade> objectsList;
    private List<UsuarioAgendaEfetividade> objectsCopy;

    public RecyclerViewAdapterJustificativa(EfetividadePresenter presenter, List<UsuarioAgendaEfetividade> usuarioAgendaEfetividades) {
        this.presenter = presenter;
        this.objects = usuarioAgendaEfetividades;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the single ValueFilter up front, so later getFilter calls return the same
        // instance.
        this.getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_justificativa, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final UsuarioAgendaEfetividade usuarioAgendaEfetividade = this.objectsCopy.get(i);
        final GradientDrawable drawableTwo = new GradientDrawable();
        drawableTwo.setColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
        // Eight values give an x and a y radius of 8 pixels for each of the four corners.
        drawableTwo.setCornerRadii(new float[] { 8, 8, 8, 8, 8, 8, 8, 8 });

        viewHolder._quantidade_ll.setBackground(drawableTwo);
        viewHolder._text_view_nome.setText(usuarioAgendaEfetividade.getUsuario());
        // getQtdeAgenda must return a non-null object here, since toString is called on it
        // directly.
        viewHolder._text_view_quantidade.setText(usuarioAgendaEfetividade.getQtdeAgenda().toString());
        Picasso.get().load(usuarioAgendaEfetividade.getImagem()).transform(new CircleTransform()).into(viewHolder._view_image);

        // The click handler passes the view's tag, so the listener receives the record bound to
        // this row.
        viewHolder.itemView.setTag(usuarioAgendaEfetividade);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemSelection.onSelection(view.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public void setItemList(List<UsuarioAgendaEfetividade> usuarioAgendaEfetividades) {
        // Points all three lists at the new data, so later filtering searches it too. Nothing is
        // notified here, so the caller must refresh the RecyclerView.
        this.objectsCopy = usuarioAgendaEfetividades;
        this.objects = this.objectsCopy;
        this.objectsList = this.objects;
    }

    @Override
    public Filter getFilter() {
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }
        return this.valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            FilterResults results = new FilterResults();
            // A null or empty query publishes the whole source list, which clears any earlier
            // filter.
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    final UsuarioAgendaEfetividade usuarioAgendaEfetividade = objectsList.get(i);
                    // Both sides are upper-cased, so this is a case-insensitive substring test:
                    // query "ana" keeps a user "MARIANA" and drops "JOAO".
                    if (usuarioAgendaEfetividade.getUsuario().toUpperCase().contains((charSequence.toString().toUpperCase()))) {
                        temp.add(usuarioAgendaEfetividade);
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
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the main thread after performFiltering. Replacing objectsCopy and notifying
            // redraws every row from the filtered list.
            objectsCopy = (ArrayList<UsuarioAgendaEfetividade>) filterResults.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView _view_image;
        private AppCompatTextView _text_view_nome;
        private AppCompatTextView _text_view_quantidade;
        private LinearLayout _quantidade_ll;

        public ViewHolder(View itemView) {
            super(itemView);

            this._view_image = itemView.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_img_view_image);
            this._text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_text_view_nome);
            this._text_view_quantidade = itemView.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_text_view_quantidade);
            this._quantidade_ll = itemView.findViewById(R.id.item_recycler_view_adapter_efetividade_quantidade_ll);
        }

    }

    public static interface OnItemSelection {
        public void onSelection(Object object);
    }

}
