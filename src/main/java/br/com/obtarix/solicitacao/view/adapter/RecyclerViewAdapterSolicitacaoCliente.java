/*
 * Shows a list of Cliente records in a RecyclerView and narrows it with a text filter. The
 * constructor makes objectsList (the full list the filter searches) and objectsCopy (the rows on
 * screen) the same list. The ValueFilter reads objectsList, and publishResults replaces
 * objectsCopy with its result before redrawing. Binding, item count and clicks all read
 * objectsCopy, so a row position always indexes the subset currently shown. A click passes the
 * row's Cliente, kept as the view tag, to the OnItemSelection listener.
 */
package br.com.obtarix.solicitacao.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.solicitacao.presenter.SolicitacaoItemPresenter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSolicitacaoCliente extends RecyclerView.Adapter<RecyclerViewAdapterSolicitacaoCliente.ViewHolder> implements Filterable {
    private List<Cliente> clientes;
    private SolicitacaoItemPresenter presenter;
    private OnItemSelection onItemSelection;

    /**
     * Full list that every filter pass searches; setItemList leaves it unchanged.
     */
    private List<Cliente>  objectsList;
    /**
     * Rows currently shown; every adapter position from the RecyclerView indexes into this list.
     */
    private List<Cliente>  objectsCopy;
    private  ValueFilter valueFilter;

    public RecyclerViewAdapterSolicitacaoCliente(SolicitacaoItemPresenter presenter, List<Cliente> clientes) {
        this.clientes  = clientes;
        this.presenter = presenter;
        this.objectsList = clientes;
        this.objectsCopy = objectsList;
        // Builds the filter now so later getFilter calls return this same instance; the return
        // value is not needed here.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        /**
         * Android's Filter runs performFiltering on a worker thread and then publishResults on the
         * main thread, so only publishResults touches the shown list.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            // A null or empty constraint returns the whole list. Otherwise a client is kept when
            // its name or address contains the text, ignoring case, so "ana" keeps a client named
            // "Mariana".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Cliente cliente = objectsList.get(i);
                    if (cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) || cliente.getEndreco().toUpperCase().contains(constraint.toString().toUpperCase())  ) {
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
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Swaps in the filtered rows and redraws all of them, because the new row count can
            // differ from the old one.
            objectsCopy = (ArrayList<Cliente>) results.values;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerViewAdapterSolicitacaoCliente.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_cliente_pdv_ideal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterSolicitacaoCliente.ViewHolder holder, int position) {
        final Cliente cliente = objectsCopy.get(position);
        holder._app_compat_text_view_titulo.setText(cliente.getNome());
        // Builds the description as a light-grey "Endereço" label, a line break and then the
        // client's address, joined through the presenter's utility.
        CharSequence c = presenter.getPresenterUtil().contact(presenter.getPresenterUtil().messageStyle("Endereço", Color.LTGRAY, 0,1F),
                presenter.getPresenterUtil().contact("\n"),
                presenter.getPresenterUtil().contact(cliente.getEndereco())
        );
        holder._app_compat_text_view_descricao.setText(c);
        Picasso.get().load(cliente.getImagem()).into(holder._app_compat_image_view_icon);
        // The tag carries this row's Cliente to the click listener, so the callback gets the
        // object of the row as it was last bound, even after the holder is reused.
        holder.itemView.setTag(cliente);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemSelection has to be called before any row is clicked, because the
                // listener is used here without a check.
                onItemSelection.onSelection(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;
        private AppCompatImageView _app_compat_img_view_return;
        public ViewHolder(@NonNull View view) {
            super(view);
            _app_compat_image_view_icon = view.findViewById(R.id.item_recycler_adapter_default_app_compat_image_view_avatar);
            _app_compat_text_view_titulo = view.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_titulo);
            _app_compat_text_view_descricao  = view.findViewById(R.id.item_recycler_adapter_default_app_compat_text_view_descricao);
            _app_compat_img_view_return  = view.findViewById(R.id.item_recycler_adapter_default_app_compat_img_view_return);
       }
    }

    /**
     * Replaces only the shown rows. The caller must notify the adapter before the RecyclerView
     * redraws, and a later filter pass still searches the original list.
     */
    public void setItemList(List<Cliente> clientes) {
        this.objectsCopy = clientes;
    }

    /**
     * Receives the Cliente of the clicked row, typed as a plain Object.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }
}
