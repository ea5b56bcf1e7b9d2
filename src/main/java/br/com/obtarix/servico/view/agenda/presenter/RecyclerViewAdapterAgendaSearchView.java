/*
 * Binds CadastroCliente items into the platform's two-line list row, with the name in the first
 * line and getEndereco in the second. A tap on a row is forwarded to the listener registered with
 * setOnItemSelection. setItemList only replaces the list reference and does not call
 * notifyDataSetChanged, so the caller decides when rows refresh.
 */
package br.com.obtarix.servico.view.agenda.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.servico.view.agenda.model.CadastroCliente;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Clients found by the agenda search: name and address. A tap reports the client through
 * OnItemSelection.
 */
public class RecyclerViewAdapterAgendaSearchView extends RecyclerView.Adapter<RecyclerViewAdapterAgendaSearchView.ViewHolder> {

    /**
     * The callback receives the CadastroCliente bound to the tapped row, typed as Object, so
     * receivers cast it.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private final Context context;
    private final Activity activity;
    private final UtilPresenter presenterUtil;
    private List<CadastroCliente> cadastroClientes;
    /**
     * The listener stays null until setOnItemSelection is called; until then taps are ignored by
     * the check in onClick.
     */
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterAgendaSearchView(Context context, Activity activity, UtilPresenter presenterUtil, List<CadastroCliente> cadastroClientes) {
        this.context = context;
        this.activity = activity;
        this.presenterUtil = presenterUtil;
        this.cadastroClientes = cadastroClientes;
    }

    public void setItemList(List<CadastroCliente> cadastroClientes) {
        this.cadastroClientes = cadastroClientes;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params, while leaving the attaching to the RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured as final, so the listener reports this client rather than
        // re-reading a position. Because holders are recycled, a new listener replaces the old one
        // on every bind.
        final CadastroCliente cadastroCliente = cadastroClientes.get(position);
        holder._nome.setText(cadastroCliente.getNome());
        holder._endereco.setText(cadastroCliente.getEndereco());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null) {
                    onItemSelection.onSelection(cadastroCliente);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so an adapter built with null shows nothing instead of
        // throwing.
        return cadastroClientes == null ? 0 : cadastroClientes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView _nome;
        final TextView _endereco;

        ViewHolder(View itemView) {
            super(itemView);
            // text1 and text2 are the two TextView ids of android.R.layout.simple_list_item_2.
            _nome = (TextView) itemView.findViewById(android.R.id.text1);
            _endereco = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }
}
