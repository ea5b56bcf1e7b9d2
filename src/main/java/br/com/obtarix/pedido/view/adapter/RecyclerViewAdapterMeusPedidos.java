/*
 * Binds a list of Pedido records to card rows in a RecyclerView and routes every tap on a row to
 * one OnItemSelection listener. Each row shows the order number, client name and company name,
 * discounted total, payment text, date, days count, a send-status icon with label, a status color
 * and a client image. Taps come from the row body, the client image, the info area, and a nested
 * horizontal menu adapter whose six callbacks are forwarded. Two list references drive the
 * display: objectsList is the source the filter searches, and objectsCopy is what rows are drawn
 * from and counted. ValueFilter rebuilds objectsCopy from objectsList and then redraws.
 */
package br.com.obtarix.pedido.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Pedido;
import br.com.obtarix.pedido.model.EnumStatusEnvioPedido;
import br.com.obtarix.pedido.presenter.PedidoListPresenter;
import br.com.obtarix.util.RoundedTransformation;
import br.com.obtarix.util.view.animation.TargetAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMeusPedidos extends RecyclerView.Adapter<RecyclerViewAdapterMeusPedidos.ViewHolder> implements Filterable {

    private Context _context;
    private PedidoListPresenter presenter;
    private List<Pedido> pedidos;
    /**
     * Unfiltered source list that ValueFilter searches; only the constructor and setItemList
     * assign it.
     */
    private List<Pedido> objectsList;
    /**
     * List the rows are bound from and counted by getItemCount. It starts as the same reference as
     * objectsList, and after a filter run it holds either a new list of matches or objectsList
     * itself.
     */
    private List<Pedido> objectsCopy;
    private OnItemSelection onItemSelection;
    /**
     * Created lazily by getFilter and then reused, so every call returns the same Filter instance.
     */
    private ValueFilter valueFilter;

    /**
     * The row's own views raise onClickActionEditar, onClickActionImagem and onClickActionInfo,
     * and the nested menu adapter raises the other six. The listener must be set before the first
     * tap, because the click handlers call it directly.
     */
    public interface OnItemSelection {
        void onClickActionExtrato(final Pedido pedido);
        void onClickActionObservacao(final Pedido pedido);
        void onClickActionAprovacao(final Pedido pedido);
        void onClickActionExcluir(final Pedido pedido);
        void onClickActionCancelar(final Pedido pedido);
        void onClickActionConsultaEstoquePedido(final Pedido pedido);
        void onClickActionEditar(final Pedido pedido);
        void onClickActionImagem(final Pedido pedido);
        void onClickActionInfo(final Pedido pedido);
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Both lists alias the caller's list, so changes the caller makes to it appear in both until a
     * filter run replaces objectsCopy. Calling getFilter here creates the filter up front.
     */
    public RecyclerViewAdapterMeusPedidos(PedidoListPresenter presenter, List<Pedido> pedidos) {
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.pedidos = pedidos;
        objectsList = pedidos;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    public PedidoListPresenter getPresenter() {
        return presenter;
    }

    @Override
    public RecyclerViewAdapterMeusPedidos.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_meus_pedidos, parent, false);
        return new RecyclerViewAdapterMeusPedidos.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        Cliente cliente;
        // The position indexes the filtered objectsCopy, not the source list, so row positions
        // follow the current search.
        final Pedido pedido = this.objectsCopy.get(position);

        if(pedido.getNumeroPedido() != null){
            holder._app_compat_text_view_pedido_numero.setText(pedido.getNumeroPedido());
        } else {
            holder._app_compat_text_view_pedido_numero.setText(this.presenter.getContext().getString(R.string.default_hifen));
        }

        cliente = pedido.getClientePedido();

        // getCliente() is trimmed and shown with no fallback, so every Pedido must carry a
        // non-null client name; the filter relies on this too.
        holder._app_compat_text_view_cliente_nome.setText(pedido.getCliente().trim());
        holder._app_compat_text_view_cliente_nome.setSingleLine(true);
        holder._app_compat_text_view_cliente_nome.setEllipsize(TextUtils.TruncateAt.END);

        // Fallback chain: the order's own company name, then the linked Cliente's, then the hyphen
        // resource. For example, an order with no company name whose Cliente has "Acme Ltda" shows
        // "Acme Ltda".
        holder._app_compat_text_view_cliente_razao_social.setText(pedido.getRazaoSocial() != null ? pedido.getRazaoSocial() :
                cliente != null && cliente.getRazaoSocial() != null ? cliente.getRazaoSocial() :
                        this.presenter.getContext().getString(R.string.default_hifen));
        holder._app_compat_text_view_cliente_razao_social.setSingleLine(true);
        holder._app_compat_text_view_cliente_razao_social.setEllipsize(TextUtils.TruncateAt.END);

        // The total is formatted through the presenter utility's currency formatter, and a null
        // total shows the hyphen resource.
        holder._app_compat_text_view_pedido_valor.setText(pedido.getTotalValorComDesconto() != null ? presenter.getPresenterUtil().currencyInstance(pedido.getTotalValorComDesconto()) :
                this.presenter.getContext().getString(R.string.default_hifen));

        // Joins forma, tipo and faturamento. The first two are each followed by the separator
        // space, double quote, space. With forma "Boleto", tipo null and faturamento "30" the text
        // is Boleto " 30. With only forma set, the text ends with the separator. With all three
        // null the builder stays empty and "-" is shown.
        StringBuilder pagamentoTipo = new StringBuilder();

        if(pedido.getFormaPagamento() != null){
            pagamentoTipo.append(pedido.getFormaPagamento());
            pagamentoTipo.append(" \" ");
        }

        if(pedido.getTipoPagamento() != null){
            pagamentoTipo.append(pedido.getTipoPagamento());
            pagamentoTipo.append(" \" ");
        }

        if(pedido.getFaturamento() != null){
            pagamentoTipo.append(pedido.getFaturamento());
        }

        holder._app_compat_text_view_pedido_pagamento.setText(!pagamentoTipo.toString().equals("") ? pagamentoTipo.toString() : "-");
        holder._app_compat_text_view_pedido_pagamento.setSingleLine(true);
        holder._app_compat_text_view_pedido_pagamento.setEllipsize(TextUtils.TruncateAt.END);

        // Single-line and end ellipsis are set in both branches, so a recycled row keeps the same
        // text behaviour either way.
        if (pedido.getDataPedido() != null) {
            holder._app_compat_text_view_pedido_data_inclusao.setText(presenter.getPresenterUtil().dateLocaleTime(pedido.getDataPedido()));
            holder._app_compat_text_view_pedido_data_inclusao.setSingleLine(true);
            holder._app_compat_text_view_pedido_data_inclusao.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder._app_compat_text_view_pedido_data_inclusao.setText(this.presenter.getContext().getString(R.string.default_hifen));
            holder._app_compat_text_view_pedido_data_inclusao.setSingleLine(true);
            holder._app_compat_text_view_pedido_data_inclusao.setEllipsize(TextUtils.TruncateAt.END);
        }

        // The days count is shown through toString, and null shows "-".
        if(pedido.getDiasGerado() != null){
            holder._app_compat_text_view_pedido_dias_gerado.setText(pedido.getDiasGerado().toString());
        } else {
            holder._app_compat_text_view_pedido_dias_gerado.setText("-");
        }

        // The defaults are reset on every bind because holders are recycled. They are also the
        // final result when the send status matches none of the six constants below.
        holder._app_compat_image_view_pedido_status.setVisibility(View.VISIBLE);
        holder._app_compat_image_view_pedido_status.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        holder._app_compat_text_view_pedido_status_nome.setText("Iniciar");

        // getStatusEnvio() must be non-null, since equals is called on it. Its value is compared
        // against each constant's getType() in turn, and the first match wins.
        if(pedido.getStatusEnvio().equals(EnumStatusEnvioPedido.ENVIADO.getType())){
            holder._app_compat_image_view_pedido_status.setImageResource(R.drawable.ic_send_green_24dp);
            holder._app_compat_text_view_pedido_status_nome.setText("Enviado");
        } else if(pedido.getStatusEnvio().equals(EnumStatusEnvioPedido.FINALIZADO.getType())){
            holder._app_compat_image_view_pedido_status.setImageResource(R.drawable.ic_finalizado);
            holder._app_compat_text_view_pedido_status_nome.setText("Aguardando");
            if (holder._excluir_ll != null) {
                holder._excluir_ll.setVisibility(View.GONE);
            }
        } else if(pedido.getStatusEnvio().equals(EnumStatusEnvioPedido.NAO_ENVIADO.getType())){
            holder._app_compat_image_view_pedido_status.setImageResource(R.drawable.ic_warnig_send_black);
            holder._app_compat_text_view_pedido_status_nome.setText("Não Enviado");
        } else if(pedido.getStatusEnvio().equals(EnumStatusEnvioPedido.PENDENTE.getType())){
            holder._app_compat_image_view_pedido_status.setImageResource(R.drawable.ic_in_progress);
            holder._app_compat_text_view_pedido_status_nome.setText("Pendente");
        } else if(pedido.getStatusEnvio().equals(EnumStatusEnvioPedido.CANCELADO.getType())){
            holder._app_compat_image_view_pedido_status.setImageResource(R.drawable.ic_cloud_off_black_24dp);
            holder._app_compat_text_view_pedido_status_nome.setText("Cancelado");
        } else if(pedido.getStatusEnvio().equals(EnumStatusEnvioPedido.CLOUD_DONE.getType())){
            // The cast requires the status image's parent to be a LinearLayout. The margins passed
            // to setMargins are in pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder._app_compat_image_view_pedido_status.getLayoutParams();
            layoutParams.setMargins(14, 0, 14, 0);
            holder._app_compat_image_view_pedido_status.setLayoutParams(layoutParams);
            holder._app_compat_image_view_pedido_status.setImageResource(R.drawable.ic_cloud_done_blue_24dp);
            holder._app_compat_text_view_pedido_status_nome.setText("Nuvem");
        }

        // The card color comes from converting the order's status color through the presenter
        // utility.
        holder._card_view_cor_status_pedido.setCardBackgroundColor(this.presenter.getPresenterUtil().getColorToHex(pedido.getCorStatusPedido()));

        // When the order has no linked Cliente, a fixed placeholder image address is loaded
        // instead. If a load fails, the error drawable is passed to onBitmapFailed.
        final String urlImagem = cliente != null ? cliente.getImagem() : "http://img.example/ImagemCliente/SemImagemCliente.png";

        RequestCreator requestCreator = Picasso.get()
                .load(urlImagem)
                .error(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_pin_drop_black_24dp));

        requestCreator.transform(new RoundedTransformation(15, 0));
        // Cancels the load still pending for this recycled holder, so a slow image for an earlier
        // row cannot overwrite this row's image.
        if (holder._cliente_imagem_target != null) {
            Picasso.get().cancelRequest(holder._cliente_imagem_target);
        }
        // The target is stored on the holder because Picasso holds Targets only weakly. Without a
        // strong reference the target could be collected before the bitmap arrives, and it also
        // serves as the handle for the cancel above.
        holder._cliente_imagem_target = new TargetAdapter() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                holder._app_compat_image_view_cliente_imagem.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                holder._app_compat_image_view_cliente_imagem.setImageDrawable(errorDrawable);
            }
        };
        requestCreator.into(holder._cliente_imagem_target);

        // The listener reads the order from the view's tag, so a tap always reports the order
        // bound at that moment.
        holder._pedido_ll.setTag(pedido);
        holder._pedido_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onClickActionEditar((Pedido) v.getTag());
            }
        });

        holder._app_compat_image_view_cliente_imagem.setTag(pedido);
        holder._app_compat_image_view_cliente_imagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onClickActionImagem((Pedido) v.getTag());
            }
        });

        holder._info_ll.setTag(pedido);
        holder._info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onClickActionInfo((Pedido) v.getTag());
            }
        });

        // A new menu adapter and a new horizontal layout manager are created on every bind, built
        // for this row's order.
        RecyclerViewAdapterMeusPedidosMenu recyclerViewAdapterMeusPedidosMenu = new RecyclerViewAdapterMeusPedidosMenu(getPresenter(), pedido);

        holder._recycler_view_menu.setLayoutManager(new LinearLayoutManager(this.presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
        holder._recycler_view_menu.setAdapter(recyclerViewAdapterMeusPedidosMenu);

        // Each menu callback forwards the order the menu adapter passes to the same method on this
        // adapter's listener. Inside these methods the parameter hides the outer pedido.
        recyclerViewAdapterMeusPedidosMenu.setOnItemSelection(new RecyclerViewAdapterMeusPedidosMenu.OnItemSelection() {
            @Override
            public void onClickActionExtrato(final Pedido pedido) {
                onItemSelection.onClickActionExtrato(pedido);
            }

            @Override
            public void onClickActionObservacao(final Pedido pedido) {
                onItemSelection.onClickActionObservacao(pedido);
            }

            @Override
            public void onClickActionAprovacao(final Pedido pedido) {
                onItemSelection.onClickActionAprovacao(pedido);
            }

            @Override
            public void onClickActionExcluir(final Pedido pedido) {
                onItemSelection.onClickActionExcluir(pedido);
            }

            @Override
            public void onClickActionCancelar(final Pedido pedido) {
                onItemSelection.onClickActionCancelar(pedido);
            }

            @Override
            public void onClickActionConsultaEstoquePedido(final Pedido pedido) {
                onItemSelection.onClickActionConsultaEstoquePedido(pedido);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counting objectsCopy keeps the row count equal to the current filter result.
        return objectsCopy.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binds reuse them. _cliente_imagem_target
     * holds the row's current Picasso target between binds.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView _app_compat_image_view_cliente_imagem, _app_compat_image_view_pedido_status;
        AppCompatTextView _app_compat_text_view_pedido_status_nome, _app_compat_text_view_pedido_numero, _app_compat_text_view_cliente_nome, _app_compat_text_view_cliente_razao_social;
        AppCompatTextView _app_compat_text_view_pedido_valor, _app_compat_text_view_pedido_pagamento, _app_compat_text_view_pedido_data_inclusao;
        AppCompatTextView _app_compat_text_view_pedido_dias_gerado, _app_compat_image_view_pedido_excluir;
        LinearLayout _pedido_ll, _info_ll, _extrato_ll, _observacao_ll, _aprovacao_ll, _excluir_ll, _em_carteira_ll;
        RecyclerView _recycler_view_menu;
        CardView _card_view_cor_status_pedido;
        TargetAdapter _cliente_imagem_target;

        ViewHolder(View itemView) {
            super(itemView);
            _app_compat_image_view_cliente_imagem = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_image_view_cliente_imagem);
            _app_compat_image_view_pedido_status = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_image_view_pedido_status);
            _app_compat_text_view_pedido_status_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_text_view_pedido_status_nome);
            _app_compat_text_view_pedido_numero = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_text_view_pedido_numero);
            _app_compat_text_view_cliente_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_text_view_cliente_nome);
            _app_compat_text_view_cliente_razao_social = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_text_view_cliente_razao_social);
            _app_compat_text_view_pedido_valor = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_text_view_pedido_valor);
            _app_compat_text_view_pedido_pagamento = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_text_view_pedido_pagamento);
            _app_compat_text_view_pedido_data_inclusao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_text_view_pedido_data_inclusao);
            _app_compat_text_view_pedido_dias_gerado = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_app_compat_text_view_pedido_dias_gerado);
            _info_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_info_ll);
            _pedido_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_ll);
            _recycler_view_menu = (RecyclerView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_recycler_view_menu);
            _card_view_cor_status_pedido = (CardView) itemView.findViewById(R.id.item_recycler_view_adapter_meus_pedidos_card_view_cor_status_pedido);
        }
    }

    /**
     * Replaces the displayed list and the list later filtering searches. It does not notify the
     * RecyclerView, so the caller must trigger the refresh.
     */
    public void setItemList(List<Pedido> pedidos) {
        // Any active filter result is discarded as well, so the new list shows unfiltered until
        // the filter runs again.
        this.objectsList = pedidos;
        this.objectsCopy = pedidos;
    }

    @Override
    public Filter getFilter() {
        // Reusing one instance lets later filter calls go through the same Filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    Pedido object = objectsList.get(i);
                    if (object.getCliente().toUpperCase().contains(constraint.toString().toUpperCase())
                            || object.getCodigoCliente() != null && object.getCodigoCliente().toUpperCase().contains(constraint.toString().toUpperCase())
                            || object.getCondicaoPagamento() != null && object.getCondicaoPagamento().toUpperCase().contains(constraint.toString().toUpperCase())
                            || object.getNumeroPedido() != null && object.getNumeroPedido().toUpperCase().contains(constraint.toString().toUpperCase())
                            || object.getTipoStatusPedido() != null && object.getTipoStatusPedido().toUpperCase().contains(constraint.toString().toUpperCase())
                            || object.getDataPedido() != null && object.getDataPedido().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(object);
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
            // Runs on the UI thread. It swaps in the result list and redraws every row, because
            // positions can change wholesale.
            objectsCopy = (ArrayList<Pedido>) results.values;
            notifyDataSetChanged();
        }

    }
}
