/*
 * Shows clients as cards with a name, a code, a round avatar and a background colour taken from
 * the client's MetaCliente for the presenter's current user. The list also supports a text filter.
 * objectsList is the source the filter searches, and objectsCopy is what is displayed. The filter
 * and setItemList both replace objectsCopy, and binding and counting read only objectsCopy. A tap
 * passes the card's Cliente to the OnItemSelection listener.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.MetaCliente;
import br.com.obtarix.resultados.presenter.MetaPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterClienteMeta extends RecyclerView.Adapter<RecyclerViewAdapterClienteMeta.ViewHolder> implements Filterable {

    private OnItemSelection onItemSelection;
    private List<Cliente> clientes;
    private MetaPresenter presenter;

    /**
     * Source list for filtering; neither the filter nor setItemList reassigns it, so clearing the
     * filter always returns to the clients given at construction.
     */
    private List<Cliente> objectsList;
    /**
     * Displayed list. It starts as the same list as objectsList and is replaced wholesale by
     * filter results or setItemList.
     */
    private List<Cliente> objectsCopy;
    private ValueFilter valueFilter;

    public RecyclerViewAdapterClienteMeta(MetaPresenter presenter, List<Cliente> clientes) {
        this.clientes = clientes;
        this.presenter = presenter;

        objectsList = clientes;
        objectsCopy = objectsList;

        // Only creates the ValueFilter eagerly; no filtering happens until the filter is run with
        // a constraint.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterClienteMeta.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_resultado_cliente_meta, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Reads from the displayed list, so positions refer to filtered results while a filter is
        // active.
        Cliente cliente = objectsCopy.get(position);

        holder._app_compat_text_view_title.setText(cliente.getNome());
        holder._app_compat_text_view_description.setText(cliente.getCodigo());

        // The MetaCliente lookup uses the user id from the presenter's adapter, so the same client
        // can show different colours for different users.
        MetaCliente metaCliente = cliente.getMetaCliente(presenter.getAdapter().getMetaIndicadorSinteticoUsuario().getIdUsuario());

        // With no MetaCliente for that user the card falls back to gray_light. Otherwise the
        // colour comes from the MetaCliente's hex colour value.
        if (metaCliente != null) {
            holder._card_View.setCardBackgroundColor(presenter.getPresenterUtil().getColorToHex(metaCliente.getCor()));
        }else {
            holder._card_View.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
        }

        // The tag lets the click handler hand over the client currently bound to this row, even
        // after the row is recycled.
        holder.itemView.setTag(cliente);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setOnItemSelection before any row can be
                // tapped.
                onItemSelection.onSelection(v.getTag());
            }
        });

        // Picasso loads the client's image asynchronously and crops it to a circle before placing
        // it in the avatar view.
        Picasso.get()
                .load(cliente.getImagem())
                .transform(new CircleTransform())
                .into(holder._app_compat_image_view_icon);


    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list; objectsList is untouched, so a later filter still searches
     * the constructor's clients.
     */
    public void setItemList(List<Cliente> clientes) {
        objectsCopy = clientes;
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
        private AppCompatTextView _app_compat_text_view_description;
        private AppCompatImageView _app_compat_image_view_icon;
        private CardView _card_View;


        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_resultado_cliente_meta_app_compat_text_view_titulo);
            _app_compat_text_view_description = itemView.findViewById(R.id.item_recycler_adapter_resultado_cliente_meta_app_compat_text_view_descricao);
            _app_compat_image_view_icon = itemView.findViewById(R.id.item_recycler_adapter_resultado_cliente_meta_app_compat_image_view_avatar);

            _card_View = itemView.findViewById(R.id.item_recycler_adapter_clientes_meta_indicador_sintetico_usuario_status_cor);
        }
    }

    /**
     * Receives the tapped row's Cliente as an Object, as stored in the row's tag.
     */
    public interface OnItemSelection {
        void onSelection(Object cliente);
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            android.widget.Filter.FilterResults results = new FilterResults();
            // A null or empty constraint skips matching and returns the whole source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    Cliente cliente = objectsList.get(i);

                    // Case-insensitive substring match on nome, codigo, razao social or endreco.
                    // For example, "ab" becomes "AB" and matches a nome of "Fabio", which becomes
                    // "FABIO".
                    if (cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase())
                            || cliente.getCodigo().toUpperCase().contains(constraint.toString().toUpperCase())
                            || cliente.getRazaoSocial().toUpperCase().contains(constraint.toString().toUpperCase())
                            || cliente.getEndreco().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(cliente);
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
        protected void publishResults(CharSequence constraint, android.widget.Filter.FilterResults results) {
            // Filter runs this on the main thread after performFiltering finishes. Replacing
            // objectsCopy and notifying redraws the list with the matches.
            objectsCopy = (ArrayList<Cliente>) results.values;
            notifyDataSetChanged();
        }
    }
}
