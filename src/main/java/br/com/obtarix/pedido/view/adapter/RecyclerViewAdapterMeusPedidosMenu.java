/*
 * Shows the action menu for one order as a list of cards, each built from an AdapterMenu entry's
 * icon, name and numeric code. The code is used twice: during binding, codes 3 to 6 hide, show or
 * tint a card based on the order's status, send status or approval list. On a click, codes 1 to 6
 * each call one method of OnItemSelection with the order held by the adapter. The order and its
 * menu list are given at construction, and the click listener must be set before any card is
 * tapped.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.pedido.model.AdapterMenu;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.pedido.presenter.PedidoListPresenter;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;

import java.util.List;

public class RecyclerViewAdapterMeusPedidosMenu extends RecyclerView.Adapter<RecyclerViewAdapterMeusPedidosMenu.ViewHolder> {

    /**
     * Rows come from the order's menu list at construction, and setItemList can replace them.
     * Neither that method nor setPedido notifies the adapter, so changes appear only after the
     * caller refreshes the list.
     */
    private List<AdapterMenu> adapterMenuList;
    private PedidoListPresenter presenter;
    /**
     * All rows share this one order, and every visibility rule and click callback refers to it.
     */
    private Pedido pedido;

    /**
     * Every click listener uses this receiver without a check, so it must be set before the list
     * is tapped.
     */
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Has one method for each clickable menu code, 1 through 6, and each is handed the adapter's
     * current order.
     */
    public interface OnItemSelection {
        void onClickActionExtrato(Pedido pedido);

        void onClickActionObservacao(Pedido pedido);

        void onClickActionAprovacao(Pedido pedido);

        void onClickActionExcluir(Pedido pedido);

        void onClickActionCancelar(Pedido pedido);

        void onClickActionConsultaEstoquePedido(Pedido pedido);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView _card_view;
        AppCompatImageView _app_compat_image_view_icone;
        AppCompatTextView _app_compat_text_view_nome;
        ColorStateList _card_view_default_color;

        ViewHolder(View itemView) {
            super(itemView);
            _card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_menu_card_view);
            _app_compat_image_view_icone = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_app_compat_image_view_icon);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_meus_pedidos_app_compat_text_view_nome);
            // Captured once from the inflated layout, so binding can restore the card's original
            // color after a recycled view was tinted by code 5 or 6.
            _card_view_default_color = _card_view.getCardBackgroundColor();

        }
    }

    public RecyclerViewAdapterMeusPedidosMenu(PedidoListPresenter presenter, Pedido pedido) {
        setPresenter(presenter);
        setPedido(pedido);
        // Only the menu list is taken here. A later setPedido changes the order that the rules and
        // clicks use, but leaves these rows as they are.
        this.adapterMenuList = pedido.getMenuList();
    }

    public void setPresenter(PedidoListPresenter presenter) {
        this.presenter = presenter;
    }

    public Pedido getPedido() {
        return pedido;
    }

    public void setPedido(Pedido pedido) {
        this.pedido = pedido;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_meus_pedidos_menu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AdapterMenu adapterMenu = adapterMenuList.get(position);
        holder._app_compat_image_view_icone.setImageResource(adapterMenu.getDrawable());
        holder._app_compat_text_view_nome.setText(adapterMenu.getNome());

        // A recycled holder may carry another row's color or visibility, so the card starts shown
        // with its original color. Only codes 3 to 6 then decide whether it is shown, and 5 and 6
        // color it.
        holder._card_view.setCardBackgroundColor(holder._card_view_default_color);
        holder._card_view.setVisibility(View.VISIBLE);
        // getCodigo is narrowed to int before matching. Codes 1 and 2, and any code outside 3 to
        // 6, keep the card visible with its default color.
        switch ((int) adapterMenu.getCodigo()) {
            case 3:
                // Approval is offered only while the order is EM_CARTEIRA or REPROVADO, and even
                // then only if it has approval entries.
                if (!getPedido().getIdTipoStatusPedido().equals(EnumTipoStatusPedido.EM_CARTEIRA.getType()) && !getPedido().getIdTipoStatusPedido().equals(EnumTipoStatusPedido.REPROVADO.getType())) {
                    holder._card_view.setVisibility(View.GONE);
                } else {
                    // The approval list is reset before it is read, so the emptiness check below
                    // sees the state that call leaves rather than a list from an earlier bind.
                    getPedido().resetPedidoAprovacaoList();
                    if (getPedido().getPedidoAprovacaoList().isEmpty()) {
                        holder._card_view.setVisibility(View.GONE);
                    } else {
                        holder._card_view.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 4:
                // Both conditions are needed. An order in REALIZADO whose send status is PENDENTE
                // shows the card, while a REALIZADO order with another send status, or a PENDENTE
                // order in any other status, hides it.
                if (getPedido().getStatusEnvio().equals(EnumStatusEnvioPedido.PENDENTE.getType()) && getPedido().getIdTipoStatusPedido().equals(EnumTipoStatusPedido.REALIZADO.getType())) {
                    holder._card_view.setVisibility(View.VISIBLE);
                } else {
                    holder._card_view.setVisibility(View.GONE);
                }
                break;
            case 5:
                // Example for code 5: an order in EM_CARTEIRA gets a visible red_100 card. Any
                // other status gets gray_light, which is set but not seen because the card is
                // hidden.
                if (!getPedido().getIdTipoStatusPedido().equals(EnumTipoStatusPedido.EM_CARTEIRA.getType())) {
                    holder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                    holder._card_view.setVisibility(View.GONE);
                } else {
                    holder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.red_100));
                    holder._card_view.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                // Uses the same status test as code 5, with green_200 for the visible card.
                if (!getPedido().getIdTipoStatusPedido().equals(EnumTipoStatusPedido.EM_CARTEIRA.getType())) {
                    holder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                    holder._card_view.setVisibility(View.GONE);
                } else {
                    holder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.green_200));
                    holder._card_view.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }


        // The tag is rewritten on every bind, so the listener reads the menu item currently bound
        // to this view rather than one from an earlier position.
        holder.itemView.setTag(adapterMenu);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdapterMenu adapterMenu = (AdapterMenu) v.getTag();
                // Codes with no case here do nothing when tapped.
                switch ((int) adapterMenu.getCodigo()) {
                    case 1:
                        onItemSelection.onClickActionExtrato(getPedido());
                        break;
                    case 2:
                        onItemSelection.onClickActionObservacao(getPedido());
                        break;
                    case 3:
                        onItemSelection.onClickActionAprovacao(getPedido());
                        break;
                    case 4:
                        onItemSelection.onClickActionExcluir(getPedido());
                        break;
                    case 5:
                        onItemSelection.onClickActionCancelar(getPedido());
                        break;

                    case 6:
                        onItemSelection.onClickActionConsultaEstoquePedido(getPedido());
                        break;

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return adapterMenuList.size();
    }

    public void setItemList(List<AdapterMenu> adapterMenuList) {
        this.adapterMenuList = adapterMenuList;
    }
}
