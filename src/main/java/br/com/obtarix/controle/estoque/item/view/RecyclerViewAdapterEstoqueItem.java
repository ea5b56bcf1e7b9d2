/*
 * Binds LogisticaItem rows into the shared ViewHolder layout and filters them by name. Two list
 * references drive it: objectsList is the source the filter searches, and objectsCopy is what
 * binding and the item count read. Both start as the list passed in, and each filter pass replaces
 * only objectsCopy. A tap on any tagged view hands that row's item to the presenter before any
 * per-view action runs.
 */
package br.com.obtarix.controle.estoque.item.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.controle.estoque.item.presenter.EstoqueItemPresenter;
import br.com.obtarix.db.LogisticaItem;
import br.com.obtarix.model.StatusItem;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterEstoqueItem extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener, Filterable {
    private Context _context;
    /**
     * Source for filtering; only the constructor and setItemList change it.
     */
    private List<LogisticaItem> objectsList;
    /**
     * Rows actually shown; publishResults swaps it for the filtered list.
     */
    private List<LogisticaItem> objectsCopy;
    private ValueFilter valueFilter;
    private EstoqueItemPresenter presenter;
    /**
     * Constructor argument, used only to seed the two lists above.
     */
    private List<LogisticaItem> logisticaItems;
    public RecyclerViewAdapterEstoqueItem(EstoqueItemPresenter presenter, List<LogisticaItem> mList) {
        _context = presenter.getContext();
        this.logisticaItems = mList;
        this.presenter = presenter;
        this.objectsList = logisticaItems;
        this.objectsCopy = logisticaItems;
        // Creates the filter up front, so getFilter() returns this same instance on every call.
        this.getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_list_default_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The position indexes the filtered list, so after a search it no longer matches the
        // item's position in objectsList.
        final LogisticaItem logisticaItem = objectsCopy.get(position);
        holder._txt_item_one.setText("Nome:");
        holder._txt_item_two.setText("Codigo:");
        holder._txt_item_three.setText("Quantidade:");
        // INVISIBLE keeps a view's space in the layout while GONE removes it, so each row keeps
        // the space of the fourth and fifth slots and drops the sixth and seventh.
        holder._txt_item_for.setVisibility(View.INVISIBLE);
        holder._txt_item_five.setVisibility(View.INVISIBLE);
        holder._txt_item_six.setVisibility(View.GONE);
        holder._txt_item_seven.setVisibility(View.GONE);
        holder._item_one.setText(logisticaItem.getNome());
        holder._item_two.setText(logisticaItem.getCodigo());
        holder._item_three.setText(logisticaItem.getQuantidade().toString());
        holder._item_for.setVisibility(View.INVISIBLE);
        holder._item_five.setVisibility(View.INVISIBLE);
        holder._item_six.setVisibility(View.GONE);
        holder._item_seven.setVisibility(View.GONE);
        holder._txt_status_one.setVisibility(View.INVISIBLE);
        holder._txt_status_two.setVisibility(View.GONE);
        holder._txt_status_three.setVisibility(View.GONE);
        holder._txt_status_for.setVisibility(View.GONE);
        holder._txt_status_five.setVisibility(View.GONE);
        holder._txt_status_six.setVisibility(View.GONE);
        holder._status_imagem_one.setVisibility(View.INVISIBLE);
        holder._status_imagem_two.setVisibility(View.GONE);
        holder._status_imagem_three.setVisibility(View.GONE);
        holder._status_imagem_for.setVisibility(View.GONE);
        holder._status_imagem_five.setVisibility(View.GONE);
        holder._status_imagem_six.setVisibility(View.GONE);
        holder._status_info.setVisibility(View.GONE);
        holder._status_txt_info.setVisibility(View.GONE);
        holder._status_card_view.setVisibility(View.INVISIBLE);
        holder._background.setVisibility(View.VISIBLE);
        holder._txt_image_item.setVisibility(View.GONE);
        holder._image_item.setVisibility(View.VISIBLE);
        // Picasso loads the item image asynchronously and crops it to a circle before placing it
        // in the recycled image view.
        Picasso.get().load(logisticaItem.getImagem()).transform(new CircleTransform()).into(holder._image_item);
        // Each clickable view carries a StatusItem that wraps this row's item, so onClick can
        // recover the item from the view alone. The image and text of the same status share one
        // instance.
        holder._status_card_view_ll.setTag(new StatusItem("",logisticaItem));
        holder._status_card_view_ll.setOnClickListener(this);
        holder._image_item.setTag(new StatusItem("",logisticaItem));
        holder._image_item.setOnClickListener(this);
        holder._status_info.setTag(new StatusItem("",logisticaItem));
        holder._status_info.setOnClickListener(this);
        StatusItem statusItemOne = new StatusItem("",logisticaItem);
        holder._status_imagem_one.setTag(statusItemOne);
        holder._status_imagem_one.setOnClickListener(this);
        holder._txt_status_one.setTag(statusItemOne);
        holder._txt_status_one.setOnClickListener(this);
        StatusItem statusItemTwo = new StatusItem("",logisticaItem);
        holder._status_imagem_two.setTag(statusItemTwo);
        holder._status_imagem_two.setOnClickListener(this);
        holder._txt_status_two.setTag(statusItemTwo);
        holder._txt_status_two.setOnClickListener(this);
        StatusItem statusIteThree = new StatusItem("",logisticaItem);
        holder._status_imagem_three.setTag(statusIteThree);
        holder._status_imagem_three.setOnClickListener(this);
        holder._txt_status_three.setTag(statusIteThree);
        holder._txt_status_three.setOnClickListener(this);
        StatusItem statusItemFor = new StatusItem("",logisticaItem);
        holder._status_imagem_for.setTag(statusItemFor);
        holder._status_imagem_for.setOnClickListener(this);
        holder._txt_status_for.setTag(statusItemFor);
        holder._txt_status_for.setOnClickListener(this);
        StatusItem statusItemFive = new StatusItem("",logisticaItem);
        holder._status_imagem_five.setTag(statusItemFive);
        holder._status_imagem_five.setOnClickListener(this);
        holder._txt_status_five.setTag(statusItemFive);
        holder._txt_status_five.setOnClickListener(this);
        StatusItem statusItemSix = new StatusItem("",logisticaItem);
        holder._status_imagem_six.setTag(statusItemSix);
        holder._status_imagem_six.setOnClickListener(this);
        holder._txt_status_six.setTag(statusItemSix);
        holder._txt_status_six.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the count drops while a search is active.
        return objectsCopy.size();
    }

    /**
     * Replaces both the displayed list and the filter source. The caller must notify the adapter
     * afterwards.
     */
    public void setItemList(List<LogisticaItem> logisticaItems) {
        this.objectsList = logisticaItems;
        this.objectsCopy = logisticaItems;
    }

    @Override
    public void onClick(View v) {
        // Every view wired here got a StatusItem tag in onBindViewHolder, so the cast and
        // getObject() yield that row's item.
        StatusItem statusItem = (StatusItem) v.getTag();
        LogisticaItem logisticaItem = (LogisticaItem) statusItem.getObject();
        // The presenter's current item is updated for any tapped view. Only the first status slot
        // then shows a message; other ids stop here.
        this.presenter.setLogisticaItem(logisticaItem);
        switch (v.getId()) {
            case R.id._status_imagem_one:
            case R.id._txt_status_one:
                presenter.toast("Não há dados",4);
                break;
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
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query matches everything and returns the source list itself.
            // Otherwise names are compared upper-cased, e.g. the query "cai" becomes "CAI" and
            // matches "Caixa Azul".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<LogisticaItem> temp = new ArrayList<LogisticaItem>();
                for (int i = 0; i < objectsList.size(); i++) {
                    LogisticaItem logisticaItem = objectsList.get(i);
                    if (logisticaItem.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(logisticaItem);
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
        protected void publishResults(CharSequence constraint, FilterResults results) {
            objectsCopy = (ArrayList<LogisticaItem>) results.values;
            // Redraws every row, since the filtered list can differ at any position.
            notifyDataSetChanged();
        }
    }

}
