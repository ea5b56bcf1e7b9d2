/*
 * Shows the menu entries of one Cliente as rows with an icon and a name, and sends a tap to one of
 * three callbacks with that Cliente. The entry's numeric code picks the callback. The entries come
 * from the Cliente when the adapter is built, and setItemList can replace them later. The listener
 * must be set before the first tap.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.pedido.model.AdapterMenu;
import br.com.obtarix.pedido.view.fragment.cliente.presenter.ClientePedidoPresenter;

import java.util.List;

public class RecyclerViewAdapterMeusPedidosClienteMenu extends RecyclerView.Adapter<RecyclerViewAdapterMeusPedidosClienteMenu.ViewHolder> {

    private ClientePedidoPresenter presenter;
    private List<AdapterMenu> adapterMenuList;
    private OnItemSelection onItemSelection;
    private Cliente cliente;

    public interface OnItemSelection {
        void onClickActionLocalizacao(final Cliente cliente);
        void onClickActionSituacaoFinanceira(final Cliente cliente);
        void onClickActionCondicaoPagamento(final Cliente cliente);
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * cliente must be non-null, since its menu list is read here. The adapter keeps that list
     * reference as its item source.
     */
    public RecyclerViewAdapterMeusPedidosClienteMenu(ClientePedidoPresenter presenter, Cliente cliente) {
        setPresenter(presenter);
        setCliente(cliente);
        this.adapterMenuList = cliente.getMenuList();
    }

    public void setPresenter(ClientePedidoPresenter presenter) {
        this.presenter = presenter;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

    @Override
    public RecyclerViewAdapterMeusPedidosClienteMenu.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_meus_pedidos_menu, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AdapterMenu adapterMenu = adapterMenuList.get(position);
        holder._app_compat_image_view_icone.setImageResource(adapterMenu.getDrawable());
        holder._app_compat_text_view_nome.setText(adapterMenu.getNome());
        // The click handler reads the entry back from the clicked view's tag rather than from the
        // bind-time variable.
        holder.itemView.setTag(adapterMenu);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdapterMenu adapterMenu = (AdapterMenu) v.getTag();
                // Code 1 calls location, 2 calls financial situation and 3 calls payment
                // condition; any other code does nothing. For example, an entry with code 2 calls
                // onClickActionSituacaoFinanceira with the adapter's Cliente.
                switch (adapterMenu.getCodigo()){
                    case 1:
                        // getCliente() is read at tap time, so a later setCliente changes which
                        // client is reported without rebinding.
                        onItemSelection.onClickActionLocalizacao(getCliente());
                        break;
                    case 2:
                        onItemSelection.onClickActionSituacaoFinanceira(getCliente());
                        break;
                    case 3:
                        onItemSelection.onClickActionCondicaoPagamento(getCliente());
                        break;
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows whichever list was last set by the constructor or setItemList.
        return adapterMenuList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        AppCompatImageView _app_compat_image_view_icone;
        AppCompatTextView _app_compat_text_view_nome;

        ViewHolder(View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_rl);
            _app_compat_image_view_icone = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_app_compat_image_view_icon);
            _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_app_compat_text_view_nome);
        }
    }

    /**
     * Does not notify the RecyclerView, so the caller must trigger the refresh after swapping
     * entries.
     */
    public void setItemList(List<AdapterMenu> adapterMenuList) {
        this.adapterMenuList = adapterMenuList;
    }
}
