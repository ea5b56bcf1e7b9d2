/*
 * Shows material requests in a RecyclerView, one row per request, and turns taps on a row's icons
 * into calls on the OnItemSelection listener. Rows are bound from objectsCopy, the list currently
 * shown. ValueFilter searches objectsList and, in publishResults, swaps objectsCopy for its result
 * and refreshes the list. The request's status decides whether a row shows the delete or the cart
 * action and whether the whole row can be tapped. The status, delete and cart icons send their
 * clicks to this adapter's own onClick, which picks the listener method by view id.
 * setOnItemSelection must be called before the first tap, because every click path calls the
 * listener.
 */
package br.com.obtarix.solicitacao.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.solicitacao.presenter.SolicitacaoPresenter;
import br.com.obtarix.util.enums.EnumStatusAlteracao;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSolicitacao
        extends RecyclerView.Adapter<RecyclerViewAdapterSolicitacao.ViewHolder>
        implements Filterable, View.OnClickListener {

    //
    // Private members
    //

    private SolicitacaoPresenter presenter;
    private List<SolicitacaoMaterial> solicitacaoMaterials;
    private OnItemSelection onItemSelection;
    /**
     * Full set that ValueFilter searches. It starts as the same list object that was passed to the
     * constructor.
     */
    private List<SolicitacaoMaterial> objectsList;
    /**
     * Set currently shown: getItemCount and onBindViewHolder read it, and publishResults replaces
     * it. It is therefore either objectsList itself or a filtered subset of it.
     */
    private List<SolicitacaoMaterial> objectsCopy;
    /**
     * Created once by getFilter and reused for every filter pass after that.
     */
    private ValueFilter valueFilter;

    /**
     * Interface of internal interest, allows implementation of custom listeners.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
        /**
         * Called with the request when the whole row of an in-progress request is tapped.
         */
        void onUpdate(Object object);
        /**
         * Called from onClick when the status icon is tapped, which every row shows.
         */
        void status(Object object);
        /**
         * Called from onClick when the delete icon of an in-progress request is tapped.
         */
        void excluse(Object object);
        /**
         * Called from onClick when the cart icon of a received request is tapped.
         */
        void carrinho(Object object);
        /**
         * Called when the address icon is tapped. It is bound for every row, whatever the status.
         */
        void onEndereco(Object object);
    }

    /**
     * Object constructor with parameters.
     *
     * @param presenter
     * @param solicitacaoMaterials
     */
    public RecyclerViewAdapterSolicitacao(final SolicitacaoPresenter presenter,
                                          final List<SolicitacaoMaterial> solicitacaoMaterials) {
        super();
        this.presenter = presenter;
        this.solicitacaoMaterials = solicitacaoMaterials;
        // Both lists start as the very object passed in, since only references are assigned.
        // Changes the caller makes to that list are therefore seen here.
        this.objectsList = this.solicitacaoMaterials;
        this.objectsCopy = this.objectsList;
        // Creates the filter now, so every later getFilter call returns this same instance.
        getFilter();
    }

    /**
     * Method implemented with a custom method via interface.
     *
     * @param onItemSelection
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Method refers to class that inflates the layout of your xml.
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerViewAdapterSolicitacao.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                        int viewType) {
        // Passing attachToRoot false lets RecyclerView attach the row itself, while the parent
        // still supplies the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recycler_adapter_solicitacao_list, parent, false);

        return new RecyclerViewAdapterSolicitacao.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterSolicitacao.ViewHolder holder,
                                 int position) {
        // The position indexes objectsCopy, the possibly filtered list, not objectsList.
        SolicitacaoMaterial solicitacaoMaterial = objectsCopy.get(position);
        // The stored date is passed through formatISO and then formatBR. If the result is null,
        // the raw stored string is shown instead.
        String data = presenter.getPresenterUtil().formatBR(
                presenter.getPresenterUtil().formatISO(solicitacaoMaterial.getDataInclusao()));
        holder._app_compat_text_view_data.setText(
                data == null ? solicitacaoMaterial.getDataInclusao() : data);
        // A missing request number shows the default_hifen string instead.
        holder._app_compat_text_view_solicitacao.setText(
                solicitacaoMaterial.getNumeroSolicitacao() != null
                        ? solicitacaoMaterial.getNumeroSolicitacao().toString()
                        : presenter.getContext().getString(R.string.default_hifen));
        // Holders are recycled, so the arrow is cleared first. Only the in-progress branch below
        // sets it again.
        holder._app_compat_image_view_arrow.setImageDrawable(null);
        holder._app_compat_text_view_nome_cliente.setText(
                solicitacaoMaterial.getNomeCliente() != null
                        ? solicitacaoMaterial.getNomeCliente()
                        : presenter.getContext().getString(R.string.default_hifen)
        );
        // getStatus must not be null here. For each of the three known statuses, the branch sets
        // the visibility of both the delete and the cart controls and the row click. A recycled
        // holder therefore keeps none of these from the request it showed before.
        if (solicitacaoMaterial.getStatus().equals(
                EnumStatusAlteracao.ALTERADO.getType())) {
            holder._app_compat_image_view_status_icon.
                    setImageDrawable(presenter.getPresenterUtil().getDrawable(
                            R.drawable.ic_in_progress)
                    );
            holder._app_compat_text_view_status_text.setText("Em Andamento");
            holder._app_compat_image_view_arrow.
                    setImageDrawable(presenter.getPresenterUtil().getDrawable(
                            R.drawable.ic_keyboard_arrow_right_black_24dp));
            holder._app_compat_image_view_excluir_icon.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_excluir_text.setVisibility(View.VISIBLE);
            holder._excluir_ll.setVisibility(View.VISIBLE);
            holder._app_compat_image_view_carrinho_icon.setVisibility(View.GONE);
            holder._app_compat_text_view_carrinho_text.setVisibility(View.GONE);
            // The tag carries the request to onClick, which passes it on to excluse.
            holder._app_compat_image_view_excluir_icon.setTag(solicitacaoMaterial);
            holder._app_compat_image_view_excluir_icon.setOnClickListener(this);
            holder._app_compat_image_view_excluir_icon.setImageDrawable(
                    presenter.getPresenterUtil().getDrawable(
                            R.drawable.ic_delete_black_24dp
                    ));
            // SRC_IN tints the icon's shape with red_800 and keeps its transparent areas.
            holder._app_compat_image_view_excluir_icon.setColorFilter(
                    new PorterDuffColorFilter(
                            presenter.getPresenterUtil().getColor(R.color.red_800),
                            PorterDuff.Mode.SRC_IN));
            // Replaces the icon's layout parameters with a square of dp_30 on each side. The
            // dimension is cast to int, which drops any fraction, and margins or weight from the
            // layout file are not kept.
            holder._app_compat_image_view_excluir_icon.setLayoutParams(
                    new LinearLayout.LayoutParams((int)presenter.getPresenterUtil().getDimension(R.dimen.dp_30), (int)presenter.getPresenterUtil().getDimension(R.dimen.dp_30)));
            holder._app_compat_text_view_excluir_text.setText("Excluir");
            // Only in-progress requests make the whole row tappable. The tag lets the click
            // handler pass the bound request to onUpdate.
            holder.itemView.setTag(solicitacaoMaterial);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelection.onUpdate(v.getTag());
                }
            });

        } else if (solicitacaoMaterial.getStatus().equals(
                EnumStatusAlteracao.ENVIADO.getType())) {

            holder._app_compat_image_view_status_icon.
                    setImageDrawable(presenter.getPresenterUtil().getDrawable(
                            R.drawable.ic_send_green_24dp
                    ));
            holder._app_compat_text_view_status_text.setText("Enviado");
            holder._app_compat_image_view_excluir_icon.setVisibility(View.GONE);
            holder._app_compat_text_view_excluir_text.setVisibility(View.GONE);
            holder._excluir_ll.setVisibility(View.GONE);
            holder._app_compat_image_view_carrinho_icon.setVisibility(View.GONE);
            holder._app_compat_text_view_carrinho_text.setVisibility(View.GONE);
            // Clearing both the tag and the listener keeps a recycled holder from still opening
            // the update flow for a sent request.
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);

        } else if (solicitacaoMaterial.getStatus().equals(
                EnumStatusAlteracao.RECEBIDO.getType())) {

            holder._app_compat_image_view_status_icon.
                    setImageDrawable(presenter.getPresenterUtil().getDrawable(
                            R.drawable.ic_cloud_done_blue_24dp
                    ));
            holder._app_compat_text_view_status_text.setText("Recebido");
            holder._app_compat_image_view_excluir_icon.setVisibility(View.GONE);
            holder._app_compat_text_view_excluir_text.setVisibility(View.GONE);
            holder._excluir_ll.setVisibility(View.GONE);
            // Received requests show the cart action in place of delete. Its tag and listener
            // route the click through onClick to carrinho.
            holder._app_compat_image_view_carrinho_icon.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_carrinho_text.setVisibility(View.VISIBLE);
            holder._app_compat_image_view_carrinho_icon.setTag(solicitacaoMaterial);
            holder._app_compat_image_view_carrinho_icon.setOnClickListener(this);
            holder._app_compat_image_view_carrinho_icon.setImageDrawable(
                    presenter.getPresenterUtil().getDrawable(
                            R.drawable.ic_shopping_cart_black_24dp
                    ));
            holder._app_compat_image_view_carrinho_icon.setColorFilter(
                    new PorterDuffColorFilter(
                            presenter.getPresenterUtil().getColor(R.color.orange_800),
                            PorterDuff.Mode.SRC_IN));
            holder._app_compat_image_view_carrinho_icon.setLayoutParams(
                    new LinearLayout.LayoutParams((int)presenter.getPresenterUtil().getDimension(R.dimen.dp_30), (int)presenter.getPresenterUtil().getDimension(R.dimen.dp_30)));
            holder._app_compat_text_view_carrinho_text.setText("Carrinho");
            // As with sent requests, the row itself does not respond to taps.
            holder.itemView.setTag(null);
            holder.itemView.setOnClickListener(null);

        }
        // Bound for every status. The tag carries the request to onEndereco.
        holder._app_compat_text_view_endereco.setTag(solicitacaoMaterial);
        holder._app_compat_text_view_endereco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onEndereco(v.getTag());
            }
        });
        // The status icon gets the same dp_30 square in every branch, so it is set once here,
        // after the branch.
        holder._app_compat_image_view_status_icon.setLayoutParams(
                new LinearLayout.LayoutParams((int)presenter.getPresenterUtil().getDimension(R.dimen.dp_30), (int)presenter.getPresenterUtil().getDimension(R.dimen.dp_30)));

        // Bound for every row. onClick matches this view's id and passes the tagged request to the
        // listener's status method.
        holder._app_compat_image_view_processo_icon.setTag(solicitacaoMaterial);
        holder._app_compat_image_view_processo_icon.setOnClickListener(this);
        holder._app_compat_image_view_processo_icon.setImageDrawable(presenter.getPresenterUtil().getDrawable(
                        R.drawable.ic_assignment_black_24dp
                ));
        holder._app_compat_image_view_processo_icon.setLayoutParams(
                new LinearLayout.LayoutParams((int)presenter.getPresenterUtil().getDimension(R.dimen.dp_30), (int)presenter.getPresenterUtil().getDimension(R.dimen.dp_30)));
        holder._app_compat_text_view_processo_text.setText("Status");
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after filtering only the matching requests are counted.
        return objectsCopy.size();
    }

    @Override
    public void onClick(View v) {
        // Chooses the listener method by the clicked view's id. The request comes from the tag set
        // during binding. Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_processo_icon:
                onItemSelection.status(v.getTag());
                break;
            case R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_excluir_icon:
                onItemSelection.excluse(v.getTag());
                break;
            case R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_carrinho_icon:
                onItemSelection.carrinho(v.getTag());
                break;
        }
    }

    // Holder class.
    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_arrow;
        private AppCompatTextView _app_compat_text_view_solicitacao;
        private AppCompatImageView _app_compat_image_view_status_icon;
        private AppCompatTextView _app_compat_text_view_status_text;
        private AppCompatTextView _app_compat_text_view_nome_cliente;
        private AppCompatImageView _app_compat_image_view_processo_icon;
        private AppCompatTextView _app_compat_text_view_processo_text;
        private AppCompatTextView _app_compat_text_view_data;
        private LinearLayout _excluir_ll;
        private AppCompatImageView _app_compat_image_view_excluir_icon;
        private AppCompatTextView _app_compat_text_view_excluir_text;
        private AppCompatImageView _app_compat_image_view_carrinho_icon;
        private AppCompatTextView _app_compat_text_view_carrinho_text;
        private AppCompatImageView _app_compat_text_view_endereco;

        /**
         * Looks up each child view once, so binding does not have to search the row's view tree
         * again.
         */
        ViewHolder(final @NonNull View itemView) {
            super(itemView);
            _app_compat_image_view_arrow = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_arrow);
            _app_compat_text_view_solicitacao = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_text_view_solicitacao);
            _app_compat_image_view_status_icon = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_status_icon);
            _app_compat_text_view_status_text = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_text_view_status_text);
            _app_compat_text_view_nome_cliente = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_text_view_nome_cliente);
            _app_compat_image_view_processo_icon = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_processo_icon);
            _app_compat_text_view_processo_text = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_text_view_processo_text);
            _app_compat_text_view_data = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_text_view_data);
            _excluir_ll = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_excluir_ll);
            _app_compat_image_view_excluir_icon = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_excluir_icon);
            _app_compat_text_view_excluir_text = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_text_view_excluir_text);
            _app_compat_image_view_carrinho_icon = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_carrinho_icon);
            _app_compat_text_view_carrinho_text = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_text_view_carrinho_text);
            _app_compat_text_view_endereco = itemView.findViewById(
                    R.id.item_recycler_adapter_solicitacao_list_app_compat_image_view_endereco_icon);
        }
    }

    /**
     * Method which allows replacing the set in the adapter.
     *
     * @param objects
     */
    public void setItemList(List<SolicitacaoMaterial> objects) {
        // Both the shown list and objectsList, which the filter searches, are replaced, so the
        // next filter pass searches the new set. No change notice is sent here, so the caller has
        // to trigger the refresh.
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    /**
     * Returns a filter to filter the item list
     *
     * @return
     */
    @Override
    public Filter getFilter() {
        // Lazy creation. The constructor already calls this method, so the instance exists from
        // the start.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Filters the items by request number.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            // A null or empty constraint returns objectsList itself, which shows the full set
            // again.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    SolicitacaoMaterial solicitacaoMaterial = objectsList.get(i);
                    // Case-insensitive substring match on the request number's text. For example,
                    // the constraint "12" keeps 1204 and 512 but not 1320. Requests without a
                    // number never match a non-empty constraint.
                    if (solicitacaoMaterial.getNumeroSolicitacao() != null
                            && solicitacaoMaterial.getNumeroSolicitacao().toString().toUpperCase()
                            .contains(constraint.toString().toUpperCase())) {
                        temp.add(solicitacaoMaterial);
                    }
                }
                // FilterResults carries both the count and the list, and publishResults reads only
                // the list.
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
            // Runs on the UI thread. The cast requires results.values to be a List. In the
            // unfiltered case that is objectsList itself.
            objectsCopy = (List<SolicitacaoMaterial>) results.values;
            notifyDataSetChanged();
        }
    }
}
