/*
 * Shows a searchable list of clients in a RecyclerView and passes taps to the editing presenter.
 * The constructor points three list fields at the same list it is given. objectsList stays the
 * source that the filter searches, while objectsCopy is what gets bound and counted. So each
 * filter result or setItemList call changes what is shown without altering the source. Clicks
 * first store the tapped client on the presenter, then choose a presenter action from the id of
 * the tapped view.
 */
package br.com.obtarix.rotas.view.edicao.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.rotas.view.edicao.presenter.EditorClientePresenter;
import br.com.obtarix.util.view.holder.ViewHolderVertical;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterEditorCliente extends RecyclerView.Adapter<ViewHolderVertical> implements Filterable, View.OnClickListener {

    private ValueFilter valueFilter;
    private EditorClientePresenter presenter;
    private Context _context;
    private List<Cliente> clientes;
    /**
     * Source list searched by the filter; it is only assigned in the constructor.
     */
    private List<Cliente> objectsList;
    /**
     * List currently displayed and counted; setItemList and publishResults replace it.
     */
    private List<Cliente> objectsCopy;

    public RecyclerViewAdapterEditorCliente(EditorClientePresenter presenter, List<Cliente> clientes) {
        this.presenter = presenter;
        this.clientes = clientes;
        this.objectsList = clientes;
        this.objectsCopy = objectsList;
        // Creates the filter up front so it exists before the first search; the returned value is
        // not kept here.
        getFilter();
    }

    @Override
    public ViewHolderVertical onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_list_default_vertical, parent, false);

        return new ViewHolderVertical(view);

    }

    @Override
    public void onBindViewHolder(ViewHolderVertical holder, int position) {
        // Positions index objectsCopy, the filtered list, not the source list.
        Cliente cliente = objectsCopy.get(position);
        holder._txt_item_one.setText("Razão Social:");
        holder._txt_item_two.setText("Código:");
        holder._txt_item_three.setText("CNPJ:");
        holder._item_one.setText(cliente.getRazaoSocial());
        holder._item_one.setSingleLine(true);
        holder._item_one.setEllipsize(TextUtils.TruncateAt.END);
        holder._item_two.setText(cliente.getCodigo());
        holder._item_three.setText(cliente.getCnpj());
        // getRazaoSocial must be non-null since isEmpty is called on it; when it is empty, the
        // first row falls back to the nome fantasia label and value, overriding what was set
        // above.
        if (!cliente.getRazaoSocial().isEmpty()) {
            holder._txt_item_one.setText("Razão Social:");
            holder._item_one.setText(cliente.getRazaoSocial());
        } else {
            holder._txt_item_one.setText("Nome Fantasia:");
            holder._item_one.setText(cliente.getNome());
        }

        holder._txt_status_one.setText("Editar");
        holder._txt_status_two.setVisibility(View.GONE);
        holder._txt_status_three.setVisibility(View.GONE);
        holder._txt_status_for.setVisibility(View.GONE);

        holder._status_imagem_one.setImageResource(R.drawable.ic_edit_black_24dp);
        holder._status_imagem_two.setVisibility(View.GONE);
        holder._status_imagem_three.setVisibility(View.GONE);
        holder._status_imagem_for.setVisibility(View.GONE);

        // Each clickable view carries its client as a tag, so onClick can recover it without a
        // position lookup.
        holder._item_descrition_ll.setTag(cliente);
        holder._item_descrition_ll.setOnClickListener(this);
        holder._status_ll_one.setTag(cliente);
        holder._status_ll_one.setOnClickListener(this);
        holder._status_imagem_one.setTag(cliente);
        holder._status_imagem_one.setOnClickListener(this);

        holder._status_imagem_two.setTag(cliente);
        holder._status_imagem_two.setOnClickListener(this);
        holder._status_imagem_three.setTag(cliente);
        holder._status_imagem_three.setOnClickListener(this);
        holder._status_imagem_for.setTag(cliente);
        holder._status_imagem_for.setOnClickListener(this);
        // Picasso loads the client's image asynchronously into the row's image view.
        Picasso.get().load(cliente.getImagem()).into(holder._image);

    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public void setItemList(List<Cliente> clientes) {
        // Swaps the displayed list without notifying the RecyclerView, so the caller must trigger
        // a refresh before the change appears.
        objectsCopy = clientes;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onClick(View v) {
        Cliente cliente = (Cliente) v.getTag();
        // The client is stored before dispatching so itemView and editor can read it; a view whose
        // id matches no case, such as status images two to four, only updates the stored client.
        presenter.setCliente(cliente);
        switch (v.getId()) {
            case R.id.layout_item_list_defautl_vertical_descrition_ll:
                presenter.itemView();
                break;
            // The status row and its icon both open the editor.
            case R.id._status_ll_one:
                presenter.editor();
                break;
            case R.id._status_imagem_one:
                presenter.editor();
                break;
        }
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // A null or empty query goes to the else branch and restores the full source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList();

                Cliente cliente = null;
                for (int i = 0; i < objectsList.size(); i++) {
                    cliente = objectsList.get(i);
                    // Case-insensitive substring test over razão social, código, CNPJ, endereço
                    // and nome, in that order; the else-if chain adds a client once even when
                    // several fields match, e.g. query "12" with razão "ACME", código "120", CNPJ
                    // "12.345" fails on razão, matches on código, and is added once.
                    if (cliente.getRazaoSocial().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(cliente);
                    } else if (cliente.getCodigo().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(cliente);
                    } else if (cliente.getCnpj().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(cliente);
                    } else if (cliente.getEndreco().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(cliente);
                    } else if (cliente.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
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

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread; replaces the displayed list with the result and redraws every
            // row.
            objectsCopy = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
