/*
 * Shows ProdutoLead search results inside a MaterialDialog and hands the product the user picks to
 * TimeLeadPresenter. The constructor points all three list fields at the caller's list.
 * setItemList later replaces only objectsCopy, and that is the list both getItemCount and
 * onBindViewHolder read. onRefreshView switches the dialog between the list and its empty-state
 * views, so setDialog must be called first. Each row's add icon carries its ProdutoLead as a tag
 * and passes it to presenter.postLeadInteresse when tapped.
 */
package br.com.obtarix.lead.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterBuscaProduto extends RecyclerView.Adapter<RecyclerViewAdapterBuscaProduto.ViewHolder> {

    /**
     * Presenter de ação aos cliques e itens de seleção
     *
     * */
    private TimeLeadPresenter presenter;
    private List<ProdutoLead> objects;
    private List<ProdutoLead> objectsList;
    /**
     * The list actually displayed. Row count and every bind position refer to this list.
     */
    private List<ProdutoLead> objectsCopy;
    private MaterialDialog dialog;

    /**
     * No copy is made, so the caller's list object is what the adapter shows until setItemList is
     * called.
     */
    public RecyclerViewAdapterBuscaProduto(TimeLeadPresenter presenter, List<ProdutoLead> produtoLeads) {
        this.presenter = presenter;
        this.objects =  produtoLeads;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public MaterialDialog getDialog () {
        return dialog;
    }

    /**
     * When isVisible is true, shows the recycler view and hides both empty-state views; when
     * false, does the reverse. The dialog's layout must hold all three ids, or findViewById
     * returns null and the call throws.
     */
    public void onRefreshView (boolean isVisible) {

        if (isVisible) {

            getDialog().findViewById(R.id.item_recycler_view_adapter_busca_produto_recycler_view).setVisibility(View.VISIBLE);
            getDialog().findViewById(R.id.item_recycler_view_adapter_busca_produto_empty_ll).setVisibility(View.GONE);
            getDialog().findViewById(R.id.item_recycler_view_adapter_busca_produto_app_compat_text_view_empty).setVisibility(View.GONE);

        } else {

            getDialog().findViewById(R.id.item_recycler_view_adapter_busca_produto_recycler_view).setVisibility(View.GONE);
            getDialog().findViewById(R.id.item_recycler_view_adapter_busca_produto_empty_ll).setVisibility(View.VISIBLE);
            getDialog().findViewById(R.id.item_recycler_view_adapter_busca_produto_app_compat_text_view_empty).setVisibility(View.VISIBLE);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_lead_busca_produto, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // position is below getItemCount, which reads this same objectsCopy. The index stays in
        // range as long as a changed list is followed by a notify call.
        ProdutoLead produtoLead = this.objectsCopy.get(position);

        // The address is built only when getMostraEndereco is non-null, and in that branch
        // getNumero must be non-null because toString is called on it. Parts are joined in this
        // order: logradouro, bairro, cidade, numero, CEP. There are commas after the first two
        // parts and hyphens before the last two, padded with UtilPresenter.SPACE.
        if (produtoLead.getMostraEndereco() != null) {

            holder._lead_endereco.setText(produtoLead.getLogradouro()
                + ","
                + UtilPresenter.SPACE
                + produtoLead.getBairro()
                + ","
                + UtilPresenter.SPACE
                + produtoLead.getCidade()
                + UtilPresenter.SPACE
                + "-"
                + UtilPresenter.SPACE
                + produtoLead.getNumero().toString()
                + UtilPresenter.SPACE
                + "-"
                + UtilPresenter.SPACE
                + produtoLead.getCEP()
            );

        } else {
            holder._lead_endereco.setText("Não há endereço");
        }

        double preco = produtoLead.getPreco();
        holder._lead_preco.setText(this.presenter.getPresenterUtil().currencyInstance(preco));

        holder._lead_descricao.setText(produtoLead.getDescricao());

        // The tag lets the click handler read the product from the tapped view itself.
        holder._insert_produto_lead.setTag(produtoLead);

        holder._insert_produto_lead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final ProdutoLead produtoLead = (ProdutoLead) v.getTag();

                presenter.postLeadInteresse(produtoLead);

            }
        });

    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Only swaps the displayed list. The caller must still call a notify method for RecyclerView
     * to re-read the count and rebind the rows.
     */
    public void setItemList (List<ProdutoLead> produtoLeads) {
        this.objectsCopy = produtoLeads;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _lead_endereco;
        private AppCompatTextView _lead_preco;
        private AppCompatTextView _lead_descricao;
        private AppCompatImageView _insert_produto_lead;


        /**
         * Looks up the row's views once per holder so that each bind reuses them. The inflated
         * layout must contain these ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            _lead_endereco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_interesse_lead_endereco);
            _lead_preco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_lead_produto_valor);
            _lead_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_interesse_lead_descricao);

            _insert_produto_lead = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_insert_produto_lead);

        }
    }

}
