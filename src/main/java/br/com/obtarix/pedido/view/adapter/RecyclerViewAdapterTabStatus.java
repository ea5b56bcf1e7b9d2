/*
 * Shows status tabs for orders, each a TabsPedido drawn as a card with its name and a status icon,
 * and keeps one tab highlighted through the status id stored in statusAvaliacaoList. On the first
 * bind after construction or after setActive(true), the adapter seeds that selection from
 * idTipoStatusPedido and reports it through onClickActionTabActive. A later tap replaces the
 * selection, redraws every row and reports the tapped tab through onClickActionTab. The Filter
 * narrows the shown list by name or status id and swaps objectsCopy on the UI thread. The
 * presenter supplies colors and drawables, and setOnItemSelection must be called before the first
 * bind because binding calls the listener directly.
 */
package br.com.obtarix.pedido.view.adapter;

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
import br.com.obtarix.db.TabsPedido;
import br.com.obtarix.pedido.presenter.PedidoListPresenter;
import br.com.obtarix.util.enums.EnumTipoStatusPedido;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterTabStatus extends RecyclerView.Adapter<RecyclerViewAdapterTabStatus.ViewHolder> implements Filterable {

    // Essa lista contem todos os itens disponiveis
    private List<TabsPedido> objects;

    // Essa lista e a base usada pelo filtro
    private List<TabsPedido> objectsList;

    // Essa lista contem os itens exibidos, resultado do filtro
    private List<TabsPedido> objectsCopy;

    /**
     * Source of colors and drawables through getPresenterUtil(); every bind reads from it, so it
     * must be set before rows are bound.
     */
    private PedidoListPresenter presenter;

    public PedidoListPresenter getPresenter(){
        return presenter;
    }

    /**
     * Arms the seeding step in onBindViewHolder: with true, the next bound row resets the
     * selection to idTipoStatusPedido and fires onClickActionTabActive once.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Status id that becomes the selected tab at the next seeding; an already bound list only
     * changes if setActive(true) and a rebind follow.
     */
    public void setIdTipoStatusPedido(int idTipoStatusPedido) {
        this.idTipoStatusPedido = idTipoStatusPedido;
    }

    public int getIdTipoStatusPedido() {
        return idTipoStatusPedido;
    }

    /**
     * Selected status ids; every seeding or tap clears it and adds one id, so after either it
     * holds exactly one, and rows whose status id is in it are highlighted.
     */
    List<Integer> statusAvaliacaoList = new ArrayList<>();

    // Para que possamos filtrar os itens da lista
    private ValueFilter valueFilter;

    // Para que possamos fazer as ações interação do item na lisra
    private OnItemSelection onItemSelection;

    /**
     * Starts true so the very first bind seeds the selection without any setter call.
     */
    private boolean isActive = true;
    /**
     * Default selection is the REALIZADO tab's status type.
     */
    private int idTipoStatusPedido = EnumTipoStatusPedido.REALIZADO.getType();
    /**
     * All three list fields point to the caller's list, so the shown rows equal the base list
     * until a filter result is published; getFilter() here only builds the filter up front.
     */
    public RecyclerViewAdapterTabStatus(PedidoListPresenter presenter, List<TabsPedido> tabsPedidoList){
        this.presenter      = presenter;
        this.objects        = tabsPedidoList;
        this.objectsList    = objects;
        this.objectsCopy    = objectsList;
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_tab_status_pedido, parent, false);
        return new ViewHolder( view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows come from objectsCopy, the current filter result, not from the full list.
        final TabsPedido tabsPedido = objectsCopy.get(position);
        holder._app_compat_text_view_status_nome.setText(tabsPedido.getNome());
        // Seeding runs inside whichever row is bound first while the flag is set; clearing the
        // flag keeps later binds from resetting the user's choice or firing the callback again.
        if (isActive()){
            statusAvaliacaoList.clear();
            statusAvaliacaoList.add(getIdTipoStatusPedido());
            onItemSelection.onClickActionTabActive(getIdTipoStatusPedido());
            setActive(false);
        }
        // Highlight rule: the selected tab takes its own color from getCor() through getColorToHex
        // with white text, and the rest get gray_light with black text.
        if (statusAvaliacaoList.contains(tabsPedido.getIdTipoStatusPedido())){
            holder._card_view_tab.setCardBackgroundColor(getPresenter().getPresenterUtil().getColorToHex(tabsPedido.getCor()));
            holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.white));
        } else {
            holder._card_view_tab.setCardBackgroundColor(getPresenter().getPresenterUtil().getColor(R.color.gray_light));
            holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.black));
        }
        // Picks the icon by status; REALIZADO, PENDENTE_APROVACAO and EM_ANALISE force black text
        // even when selected, EM_CARTEIRA, INTEGRADO and ERRO_INTEGRACAO repeat the
        // selection-based text color, and the other cases keep the color set above.
        switch (tabsPedido.getEnumTipoStatusPedido()){

            case REALIZADO:
                holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.black));
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_realizado));
                break;
            case REPROVADO:
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_reprovado));
                break;
            case APROVADO:
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_aprovado));
                break;
            case PENDENTE_APROVACAO:
                holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.black));
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_pendente_aprovacao));
                break;
            case LIBERADO:
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_liberado));
                break;
            case FATURADO:
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_faturado));
                break;
            case CANCELADO:
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_cancelado));
                break;
            case EM_ANALISE:
                holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.black));
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_em_analise));
                break;
            case EM_CARTEIRA:
                if (statusAvaliacaoList.contains(tabsPedido.getIdTipoStatusPedido())){
                    holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.white));
                } else {
                    holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.black));
                }
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_em_carteira));
                break;
            case INTEGRADO:
                if (statusAvaliacaoList.contains(tabsPedido.getIdTipoStatusPedido())){
                    holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.white));
                } else {
                    holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.black));
                }
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_integrado));
                break;
            case ERRO_INTEGRACAO:
                if (statusAvaliacaoList.contains(tabsPedido.getIdTipoStatusPedido())){
                    holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.white));
                } else {
                    holder._app_compat_text_view_status_nome.setTextColor(getPresenter().getPresenterUtil().getColor(R.color.black));
                }
                holder._app_compat_text_view_status_icone.setImageDrawable(getPresenter().getPresenterUtil().getDrawable(R.drawable.ic_status_erro_integracao));
                break;
        }

        // The tag is refreshed on each bind, so the click handler reads the item now shown in this
        // recycled view rather than the one from its first bind.
        holder.itemView.setTag(tabsPedido);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final TabsPedido tabsPedido = (TabsPedido) view.getTag();

                // Example: tapping a tab whose status id is 5 leaves the list as [5];
                // notifyDataSetChanged then rebinds every row so the old tab turns gray and the
                // new one takes its color, and only after that is the listener told.
                statusAvaliacaoList.clear();
                statusAvaliacaoList.add(tabsPedido.getIdTipoStatusPedido());
                notifyDataSetChanged();
                onItemSelection.onClickActionTab(tabsPedido);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, matching the indices onBindViewHolder reads.
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown list; the filter still searches objectsList, and no notify is sent
     * here, so the RecyclerView shows the new list only after a notify call.
     */
    public void setItemList(List<TabsPedido> list) {
        this.objectsCopy = list;
    }

    /**
     * Creates the filter lazily and returns the same instance on every later call.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * onClickActionTab receives the tapped tab; onClickActionTabActive receives the seeded status
     * id during the first bind after activation.
     */
    public interface OnItemSelection {
        public void onClickActionTab(TabsPedido tabsPedido);
        public void onClickActionTabActive(Integer idTipoStatusPedido);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private CardView _card_view_tab;
        private AppCompatImageView _app_compat_text_view_status_icone;
        private AppCompatTextView _app_compat_text_view_status_nome;

        public ViewHolder(View itemView) {
            super(itemView);
            _card_view_tab      = (CardView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_status_pedido_card_view);
            _app_compat_text_view_status_icone   = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_status_pedido_app_compat_image_view_icon);
            _app_compat_text_view_status_nome    = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_tab_status_pedido_app_compat_text_view_nome);
        }
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp     = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    TabsPedido  tabsPedido  = objectsList.get(i);
                    if (tabsPedido.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) || tabsPedido.getIdTipoStatusPedido().toString().contains(constraint.toString().toUpperCase())) {
                        temp.add(tabsPedido);
                    }
                }
                results.count  = temp.size();
                results.values = temp;
            } else {
                results.count  = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        // Invoked in the UI thread to publish the filtering results in the list
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the displayed list for the result and redraws; the highlight in
            // statusAvaliacaoList is kept, since filtering never touches it.
            objectsCopy = (List<TabsPedido>) results.values;
            notifyDataSetChanged();
        }
    }
}
