/*
 * Shows each client as a row with its name, its code or a hyphen, its address and its avatar. Each
 * of the row's three gestures first sets the selected client on the presenter and then calls one
 * presenter action. Two list references are kept: the filter only ever searches objectsList and
 * publishes its result into objectsCopy, which onBindViewHolder and getItemCount read. Both
 * references start out as the same list, and setItemList resets them to one list again, so the
 * full list shows until a query is applied. All filtering goes through the one lazily built
 * ValueFilter.
 */
package br.com.obtarix.controle.estoque.cliente.model;

import android.graphics.drawable.Drawable;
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
import br.com.obtarix.controle.estoque.cliente.presenter.EstoqueClientePresenter;
import br.com.obtarix.db.Cliente;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Clients of a subordinate for the stock count. The check-in button starts the check-in at the
 * client, the arrow opens its stock history and a long press shows the client's data. The filter
 * searches the name in objectsList; bind and count read objectsCopy.
 */
public class RecyclerViewAdapterEstoqueCliente extends RecyclerView.Adapter<RecyclerViewAdapterEstoqueCliente.ViewHolder> implements Filterable {

    private EstoqueClientePresenter presenter;
    private ValueFilter valueFilter;
    /**
     * objectsList is the source the filter searches; objectsCopy is what the rows show, which is
     * either that same list or a filtered copy of it.
     */
    private List<Cliente> objectsList,
            objectsCopy;

    public RecyclerViewAdapterEstoqueCliente(EstoqueClientePresenter presenter, List<Cliente> objects) {
        this.presenter = presenter;
        this.objectsList = objects;
        this.objectsCopy = objects;
        // Builds the single filter instance up front; later getFilter calls return this same
        // instance.
        getFilter();
    }

    @Override
    public RecyclerViewAdapterEstoqueCliente.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_perfomance_cliente, parent, false);
        return new RecyclerViewAdapterEstoqueCliente.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the displayed list, so the client must come from objectsCopy. After a
        // query of "sil", position 0 is the first client whose name contains SIL, not the first
        // client overall.
        Cliente cliente = objectsCopy.get(position);
        holder._app_compat_text_view_one.setText(cliente.getNome());
        // A null or empty code shows the app's hyphen string instead.
        holder._app_compat_text_view_two.setText(cliente.getCodigo() != null && !cliente.getCodigo().isEmpty() ? cliente.getCodigo() : presenter.getContext().getString(R.string.default_hifen));
        holder._app_compat_text_view_three.setText(cliente.getEndreco());
        // Stock counts have no check-out here.
        holder._check_out_ll.setVisibility(View.GONE);

        // Each listener reads the client back from its view's tag, and the tag is set again on
        // every bind, so a recycled row acts on the client it currently shows.
        holder._check_in_ll.setTag(cliente);
        holder._check_in_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setCliente((Cliente) v.getTag());
                presenter.fragment();
            }
        });

        holder._arrow_item.setTag(cliente);
        holder._arrow_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setCliente((Cliente) v.getTag());
                presenter.startActivity();
            }
        });

        holder.itemView.setTag(cliente);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                presenter.setCliente((Cliente) v.getTag());
                presenter.itemView();
                // Returning true consumes the long press, so no ordinary click follows after the
                // client dialog opens.
                return true;
            }
        });

        if (cliente.getImagem() != null && !cliente.getImagem().isEmpty()) {
            Picasso.get().load(cliente.getImagem()).into(holder._app_compat_image_view_avatar);
        } else {
            // A recycled row may still have a pending image load from its previous client;
            // cancelling that load stops its image from landing over the default avatar.
            Picasso.get().cancelRequest(holder._app_compat_image_view_avatar);
            holder._app_compat_image_view_avatar.setImageDrawable(holder._avatar_default);
        }
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces the displayed list and the list the filter searches; the caller notifies.
     */
    public void setItemList(List<Cliente> objects) {
        // An active query is not reapplied here, so all the new clients show until the filter runs
        // again.
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _check_in_ll,
                _check_out_ll,
                _arrow_item;

        private AppCompatImageView _app_compat_image_view_avatar;

        private Drawable _avatar_default;

        private AppCompatTextView _app_compat_text_view_one,
                _app_compat_text_view_two,
                _app_compat_text_view_three;

        public ViewHolder(View view) {
            super(view);
            this._check_in_ll = (LinearLayout) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_check_in_ll);
            this._check_out_ll = (LinearLayout) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_check_out_ll);
            this._arrow_item = (LinearLayout) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_arrow_item);
            this._app_compat_image_view_avatar = (AppCompatImageView) view.findViewById(R.id.item_recylcer_adapter_performance_cliente_app_compat_image_view_avatar);
            // The layout's initial image is captured before any bind can load a picture into this
            // view, and it is restored for clients that have no image.
            this._avatar_default = this._app_compat_image_view_avatar.getDrawable();
            this._app_compat_text_view_one = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_performance_cliente_app_compat_text_view_one);
            this._app_compat_text_view_two = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_performance_cliente_app_compat_text_view_two);
            this._app_compat_text_view_three = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_performance_cliente_app_compat_text_view_three);
        }
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence searchText) {
            FilterResults results = new FilterResults();
            // Null or empty text restores the full list. Otherwise a client matches when its name
            // contains the text, ignoring case: "sil" matches "Silva" because SIL is in SILVA. A
            // client with no name never matches a non-empty query.
            if (searchText != null && searchText.length() > 0) {
                List<Cliente> findList = new ArrayList<>();
                for (Cliente cliente : objectsList) {
                    if (cliente.getNome() != null && cliente.getNome().toUpperCase().contains(searchText.toString().toUpperCase())) {
                        findList.add(cliente);
                    }
                }
                results.count = findList.size();
                results.values = findList;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls this on the UI thread with the list that performFiltering built in the
            // background, so the displayed list is only swapped on the thread that binds the rows.
            objectsCopy = (List<Cliente>) results.values;
            notifyDataSetChanged();
        }
    }
}
