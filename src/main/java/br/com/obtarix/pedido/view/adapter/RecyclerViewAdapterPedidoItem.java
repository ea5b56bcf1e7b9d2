/*
 * Binds a list of PedidoItemRequisicao rows into a shared ViewHolder layout. Each row shows the
 * name, product id, base value, weight, quantity, a computed line total and the bonus, plus a
 * status strip with two actions. The constructor takes the context, util presenter and Pedido from
 * a PedidoCarrinhoPresenter, so that presenter must be ready first. Row views carry a StatusItem
 * tag, and the single onClick reads it to open the presenter's item dialog or show the product
 * image. A lazily created Filter narrows the list by product name and swaps the list that binding
 * and counting read.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.db.PedidoItemRequisicao;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPedidoItem extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener, Filterable {

    // region variable
    private PedidoCarrinhoPresenter presenter;
    private Context _context;
    private Pedido pedido;
    private EnumModuloPedido moduloPedido;
    private UtilPresenter presenterUtil;

    /**
     * Constructor list, kept as given; binding and filtering read the two fields below, not this
     * one.
     */
    private List<PedidoItemRequisicao> pedidoItemRequisicaos;
    /**
     * Source list the filter searches; an empty constraint publishes this list unchanged.
     */
    private List<PedidoItemRequisicao> objectsList;
    /**
     * List that onBindViewHolder and getItemCount read; it starts as the same reference as
     * objectsList and is replaced each time filter results are published.
     */
    private List<PedidoItemRequisicao> objectsCopy;
    private ValueFilter valueFilter;
    // endregion variable

    // region constructor
    public RecyclerViewAdapterPedidoItem(EnumModuloPedido moduloPedido, Object _presenter, List<PedidoItemRequisicao> _pedidoItemRequisicaos) {
        // The Object argument is cast here, so anything other than a PedidoCarrinhoPresenter
        // throws ClassCastException; it must be stored first because the next three calls read
        // from it.
        setPresenter((PedidoCarrinhoPresenter) _presenter);
        setContext(getPresenter().getContext());
        setPresenterUtil(getPresenter().getPresenterUtil());
        setPedido(getPresenter().getPedido());

        setModuloPedido(moduloPedido);

        pedidoItemRequisicaos = _pedidoItemRequisicaos;

        // Both fields point at the same list object until a filter result replaces objectsCopy, so
        // changes to the caller's list show up in both.
        objectsList = pedidoItemRequisicaos;
        objectsCopy = objectsList;

        // Creates the single ValueFilter up front; later getFilter calls return this same
        // instance.
        getFilter();
    }
    //endregion constructor

    //region set Variable Class
    private void setPresenter(PedidoCarrinhoPresenter _presenter) {
        presenter = _presenter;
    }

    private PedidoCarrinhoPresenter getPresenter() {
        return presenter;
    }

    public void setPresenterUtil(UtilPresenter _presenterUtil) {
        presenterUtil = _presenterUtil;
    }

    private UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public void setContext(Context _context){
        this._context = _context;
    }

    public Context getContext() {
        return _context;
    }

    private void setModuloPedido(EnumModuloPedido _moduloPedido) {
        moduloPedido = _moduloPedido;
    }

    public EnumModuloPedido getModuloPedido() {
        return moduloPedido;
    }

    public void setPedido(Pedido _pedido) {
        pedido = _pedido;
    }

    public Pedido getPedido() {
        return pedido;
    }
    //endregion get & set varivable class

    //region method ViewHolder
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_list_default_item, parent, false);
        return new ViewHolder(view);
    } // fim onCreateViewHolder()

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Position indexes the filtered list, so it must be below objectsCopy.size(), which is
        // what getItemCount reports.
        PedidoItemRequisicao pedidoItemRequisicao = objectsCopy.get(position);
        pedidoItemRequisicao.getProdutoId();

        // Labels are fixed text; the size is passed with COMPLEX_UNIT_PX, so the dimension from
        // the util presenter is applied as a pixel value without further scaling.
        holder._txt_item_one.setText("Nome:");
        holder._txt_item_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._txt_item_one.setTextColor(getPresenterUtil().getColor(R.color.black));

        holder._txt_item_two.setText("Cod:");
        holder._txt_item_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._txt_item_two.setTextColor(getPresenterUtil().getColor(R.color.black));

        holder._txt_item_three.setText("Valor:");
        holder._txt_item_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._txt_item_three.setTextColor(getPresenterUtil().getColor(R.color.black));

        holder._txt_item_for.setText("Peso:");
        holder._txt_item_for.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._txt_item_for.setTextColor(getPresenterUtil().getColor(R.color.black));

        holder._txt_item_five.setText("Quantidade:");
        holder._txt_item_five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._txt_item_five.setTextColor(getPresenterUtil().getColor(R.color.black));

        holder._txt_item_six.setText("Total Item:");
        holder._txt_item_six.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._txt_item_six.setTextColor(getPresenterUtil().getColor(R.color.black));

        holder._txt_item_seven.setText("Bonificação:");
        holder._txt_item_seven.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._txt_item_seven.setTextColor(getPresenterUtil().getColor(R.color.black));

        // Value views share the label size but use a separate color resource, and they are
        // restyled on every bind because holders are recycled.
        holder._item_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._item_one.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
        holder._item_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._item_two.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
        holder._item_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._item_three.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
        holder._item_for.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._item_for.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
        holder._item_five.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._item_five.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
        holder._item_six.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._item_six.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));
        holder._item_seven.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPresenterUtil().getDimension(R.dimen.sp_12));
        holder._item_seven.setTextColor(getPresenterUtil().getColor(R.color.black_alpha73));

        holder._item_one.setText(pedidoItemRequisicao.getNome());
        holder._item_two.setText(pedidoItemRequisicao.getIdProduto().toString());
        holder._item_three.setText(getPresenterUtil().currencyInstance(pedidoItemRequisicao.getValorBase()));
        // A null weight shows as a dash rather than the text null; the bonus below follows the
        // same rule.
        holder._item_for.setText(pedidoItemRequisicao.getPesoProduto() != null ? pedidoItemRequisicao.getPesoProduto().toString() : "-" );
        holder._item_five.setText(pedidoItemRequisicao.getQuantidade().toString());
        // Line total is base value times the quantity reduced by intValue; for example base 2.5
        // and quantity 3 give 7.5, while a fractional quantity such as 3.6 would also count as 3.
        Double _total_item = (pedidoItemRequisicao.getValorBase()*pedidoItemRequisicao.getQuantidade().intValue());
        holder._item_six.setText(getPresenterUtil().currencyInstance(_total_item));
        holder._item_seven.setText(pedidoItemRequisicao.getBonificacao() != null ? pedidoItemRequisicao.getBonificacao().toString() : "-" );

        // Only the first two status slots are shown, labelled for internal and edit; slots three
        // to six are hidden on every bind.
        holder._txt_status_one.setText("Interno");
        holder._txt_status_two.setText("Editar");
        holder._txt_status_three.setVisibility(View.GONE);
        holder._txt_status_for.setVisibility(View.GONE);
        holder._txt_status_five.setVisibility(View.GONE);
        holder._txt_status_six.setVisibility(View.GONE);

        holder._status_imagem_one.setImageResource(R.drawable.ic_icon_interno_black_24dp);
        holder._status_imagem_two.setImageResource(R.drawable.ic_edit_value_money);
        holder._status_imagem_three.setVisibility(View.GONE);
        holder._status_imagem_for.setVisibility(View.GONE);
        holder._status_imagem_five.setVisibility(View.GONE);
        holder._status_imagem_six.setVisibility(View.GONE);

        holder._status_info.setVisibility(View.GONE);
        holder._status_txt_info.setVisibility(View.GONE);
        // INVISIBLE hides the card but keeps its layout space, unlike the GONE views above.
        holder._status_card_view.setVisibility(View.INVISIBLE);
        holder._background.setVisibility(View.VISIBLE);

        // Picasso loads the image asynchronously into the recycled image view, so the bitmap may
        // appear after the row is drawn.
        Picasso.get()
                .load(pedidoItemRequisicao.getImagem())
                .into(holder._image_item);

        // Each clickable view gets a fresh StatusItem carrying this row's item, because onClick
        // recovers the item from the tag rather than from a position; only the edit slot is given
        // a name.
        holder._status_card_view_ll.setTag(new StatusItem("",pedidoItemRequisicao));
        holder._status_card_view_ll.setOnClickListener(this);

        holder._image_item.setTag(new StatusItem("",pedidoItemRequisicao));
        holder._image_item.setOnClickListener(this);

        holder._status_info.setTag(new StatusItem("",pedidoItemRequisicao));
        holder._status_info.setOnClickListener(this);

        holder._status_ll_one.setTag(new StatusItem("",pedidoItemRequisicao));
        holder._status_ll_one.setOnClickListener(this);

        holder._status_ll_two.setTag(new StatusItem("Editar",pedidoItemRequisicao));
        holder._status_ll_two.setOnClickListener(this);

        holder._status_ll_three.setTag(new StatusItem("",pedidoItemRequisicao));
        holder._status_ll_three.setOnClickListener(this);

        holder._status_ll_for.setTag(new StatusItem("",pedidoItemRequisicao));
        holder._status_ll_for.setOnClickListener(this);

        holder._status_ll_five.setTag(new StatusItem("",pedidoItemRequisicao));
        holder._status_ll_five.setOnClickListener(this);

        holder._status_ll_six.setTag(new StatusItem("",pedidoItemRequisicao));
        holder._status_ll_six.setOnClickListener(this);
    } // fim onBind

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the visible row count drops as the filter narrows it.
        return objectsCopy.size();
    }

    /**
     * Replaces the displayed list and the list the filter searches, without notifying the
     * RecyclerView.
     */
    public void setItemList(List<PedidoItemRequisicao> _list_pedido_item_requisicao){
        objectsList = _list_pedido_item_requisicao;
        objectsCopy = _list_pedido_item_requisicao;
    }
    //endregion method ViewHolder

    //region onClick
    @Override
    public void onClick(View v) {
        // Every view registered with this listener carries a StatusItem tag; the cast fails for
        // any view without one.
        StatusItem _status = (StatusItem) v.getTag();
        PedidoItemRequisicao pedidoItemRequisicao = (PedidoItemRequisicao) _status.getObject();

        switch (v.getId()){
            // Edit slot: the presenter stores the item first, is then told which product id
            // changed, and then opens its dialog, which can rely on the stored item.
            case R.id._status_ll_two:
                getPresenter().setPedidoItemRequisicao(pedidoItemRequisicao);
                getPresenter().notifyItemChanged(pedidoItemRequisicao.getIdProduto());
                getPresenter().dialogItem();
                break;
            // An image tap shows the name and image of the linked ObjetoProduto in a dialog
            // through the util presenter.
            case R.id._image_item:
                ObjetoProduto _op = pedidoItemRequisicao.getProdutoId();
                getPresenterUtil().dialogShowImage(_op.getProduto(), _op.getImagem());
                break;
            // The other tagged views, including the info, card and remaining status slots, take no
            // action.
            default:
                break;

        } // fim switch (v.getId())

    } // fim onClick(View v)
    //endregion onClick

    // region method Filter
    @Override
    public Filter getFilter() {

        // One lazily built instance is reused, so a newer constraint replaces any filter request
        // still waiting in that Filter's queue.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    } // fim getFilter()

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // performFiltering runs on a Filter worker thread, so it only reads objectsList and
            // touches no views.
            FilterResults results = new FilterResults();

            // A non-empty constraint keeps items whose product name contains it, ignoring case
            // through toUpperCase on both sides; for example "arroz" keeps "Arroz Integral" and
            // drops "Feijão". Kept items stay in their objectsList order.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    PedidoItemRequisicao pedidoItemRequisicaos = objectsList.get(i);
                    if (pedidoItemRequisicaos.getProduto().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(pedidoItemRequisicaos);
                    }
                }
                results.count = temp.size();
                results.values = temp;

            } else {
                // A null or empty constraint returns the whole source list itself, not a copy.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the main thread; swapping objectsCopy and calling
            // notifyDataSetChanged rebinds every visible row against the new list.
            objectsCopy = (ArrayList<PedidoItemRequisicao>) results.values;
            notifyDataSetChanged();
        }
    } // ValueFilter extends Filter
    // endregion method Filter


    // region classe
    private class StatusItem{
        /**
         * name is a label ("Editar" for the edit slot, empty otherwise), and object is the row
         * item that onClick casts back to PedidoItemRequisicao.
         */
        Object name;
        Object object;

        StatusItem(Object _name, Object _object) {
            this.name = _name;
            this.object = _object;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public void setObject(Object object) {
            this.object = object;
        }

        public Object getName() {
            return name;
        }

        public Object getObject() {
            return object;
        }
    }
    // endregion classe
} // fim RecyclerViewAdapterPedidoItem
