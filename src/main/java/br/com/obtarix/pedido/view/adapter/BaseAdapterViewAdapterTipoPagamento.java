/*
 * List adapter for a payment picker that shows one label per row from a mixed list of objects.
 * Rows are inflated once, and their views are kept in a ViewHolder stored as the view's tag, so a
 * recycled row only has its label reset. The label comes from the payment form of a
 * CondicaoPagamento, the type text of a TipoPagamento, or the text of a Faturamento.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.R;
import br.com.obtarix.db.CondicaoPagamento;
import br.com.obtarix.db.Faturamento;
import br.com.obtarix.db.TipoPagamento;
import br.com.obtarix.pedido.model.EnumModuloPedido;
import br.com.obtarix.pedido.presenter.PedidoCarrinhoPresenter;

import java.util.List;

public class BaseAdapterViewAdapterTipoPagamento extends BaseAdapter {

    private PedidoCarrinhoPresenter presenter;
    private Context _context;

    private List<Object> objects;

    /**
     * The second argument must be a PedidoCarrinhoPresenter, or the cast throws
     * ClassCastException; its context is copied once, at construction.
     */
    public BaseAdapterViewAdapterTipoPagamento(EnumModuloPedido enumModuloPedido, Object object, List<Object> _objects) {
        setPresenter((PedidoCarrinhoPresenter) object);
        setContext(getPresenter().getContext());
        this.objects = _objects;
    }

    private PedidoCarrinhoPresenter getPresenter() {
        return this.presenter;
    }

    private void setPresenter(PedidoCarrinhoPresenter presenter) {
        this.presenter = presenter;
    }

    public void setContext(Context _context) {
        this._context = _context;
    }

    public Context getContext(){
        return this._context;
    }

    @Override
    public int getCount() {
        return this.objects.size();
    }

    @Override
    public Object getItem(int i) {
        return this.objects.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder _viewHolder;

        // A null view means there is no row to reuse, so one is inflated from the parent's context
        // and its holder is attached as the tag; otherwise the holder is read back from the tag.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_list_tipo_pagamento, viewGroup, false);
            _viewHolder = new ViewHolder(view);
            view.setTag(_viewHolder);
        } else {
            _viewHolder = (ViewHolder) view.getTag();
        }

        final Object object = this.objects.get(i);
        // Only these three types set the label; an object of any other type is not written to the
        // row.
        if(object instanceof CondicaoPagamento){
            final CondicaoPagamento condicaoPagamento = (CondicaoPagamento) object;
            _viewHolder._names.setText(condicaoPagamento.getFormaPagamento());
        } else if (object instanceof TipoPagamento){
            final TipoPagamento tipoPagamento = (TipoPagamento) object;
            _viewHolder._names.setText(tipoPagamento.getTipoPagamento());
        } else if (object instanceof Faturamento){
            final Faturamento faturamento = (Faturamento) object;
            _viewHolder._names.setText(faturamento.getFaturamento());
        }

        return view;
    }

    private class ViewHolder{

        AppCompatImageView _icon;
        AppCompatTextView _names;

        public ViewHolder(View view) {
            this._icon = view.findViewById(R.id.layout_item_list_tipo_pagamento_icon);
            this._names = view.findViewById(R.id.layout_item_list_tipo_pagamento_title);
        }
    }

    /**
     * Replaces the backing list without calling notifyDataSetChanged, so the shown rows change
     * only after the caller notifies.
     */
    public void setObjects(List<Object> objects){
        this.objects = objects;
    }
}
