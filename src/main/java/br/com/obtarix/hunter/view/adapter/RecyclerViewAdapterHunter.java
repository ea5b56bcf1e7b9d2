/*
 * Binds a list of prospects to rows of the default list layout and sends taps to the list
 * presenter. The list reference is replaced through setItemList and read back with
 * getClienteHunters. Each tap stores the tapped prospect on the presenter and then asks it to load
 * the record.
 */
package br.com.obtarix.hunter.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ClienteHunter;
import br.com.obtarix.hunter.presenter.HunterListPresenterImpl;
import br.com.obtarix.util.view.holder.ViewHolder;

import java.util.List;

/**
 * Lists the registered prospects (name, CNPJ, company name); tapping one opens its record through
 * the presenter. Rows use the default list holder so that the list's swipe helper can delete them.
 */
public class RecyclerViewAdapterHunter extends RecyclerView.Adapter<ViewHolder> {

    private final HunterListPresenterImpl presenter;
    /**
     * Not final, so setItemList can replace it. The adapter keeps the reference it is given.
     */
    private List<ClienteHunter> clienteHunters;

    public RecyclerViewAdapterHunter(HunterListPresenterImpl presenter, List<ClienteHunter> clienteHunters) {
        this.presenter = presenter;
        this.clienteHunters = clienteHunters;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_list_default, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ClienteHunter clienteHunter = clienteHunters.get(position);
        // Each text view is null-checked, so a view missing from the layout leaves that value out
        // instead of failing.
        if (holder._txt_item_one != null) holder._txt_item_one.setText(clienteHunter.getNome());
        if (holder._txt_item_two != null) holder._txt_item_two.setText(clienteHunter.getCNPJ());
        if (holder._txt_item_three != null) holder._txt_item_three.setText(clienteHunter.getRazaoSocial());
        // The listener is set again on every bind, so a recycled row always opens the prospect now
        // at its position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prospect is set on the presenter before startActivityLoad is called.
                presenter.setClienteHunter(clienteHunter);
                presenter.startActivityLoad();
            }
        });
    }

    @Override
    public int getItemCount() {
        return clienteHunters.size();
    }

    public List<ClienteHunter> getClienteHunters() {
        return clienteHunters;
    }

    /**
     * Does not notify; the caller does.
     */
    public void setItemList(List<ClienteHunter> clienteHunters) {
        this.clienteHunters = clienteHunters;
    }
}
