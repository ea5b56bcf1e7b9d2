/*
 * Lists ProdutoLead items for filtering inside a MaterialDialog and reports the tapped product to
 * a registered OnItemSelection. As in the search adapter, the three list fields start as the same
 * list, and setItemList swaps only objectsCopy, which getItemCount and onBindViewHolder read. Each
 * price label gets a new rounded gray rectangle with a black border as its background. setDialog
 * must come before onRefreshView, and setOnItemSelection must come before the user can tap a row
 * icon.
 */
package br.com.obtarix.lead.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ProdutoLead;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterFiltroProdutoInteresse extends RecyclerView.Adapter<RecyclerViewAdapterFiltroProdutoInteresse.ViewHolder> {

    /**
     * Presenter de ação aos cliques e itens de seleção
     *
     * */

    private UtilPresenter presenterUtil;
    private List<ProdutoLead> objects;
    private List<ProdutoLead> objectsList;
    /**
     * The list actually displayed; the count and bind positions index it.
     */
    private List<ProdutoLead> objectsCopy;
    private MaterialDialog dialog;
    private OnItemSelection onItemSelection;


    /**
     * Keeps the caller's list object itself rather than a copy.
     */
    public RecyclerViewAdapterFiltroProdutoInteresse(UtilPresenter presenterUtil, List<ProdutoLead> produtoLeads) {
        this.presenterUtil = presenterUtil;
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
     * Switches between the list and the empty-state views using the same ids as the product-search
     * dialog, so the dialog passed to setDialog must use that layout's ids. A dialog without them
     * makes findViewById return null and the call throw.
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

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Gives onBindViewHolder access to colour lookup and currency formatting.
     */
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_lead_busca_produto_filtro, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ProdutoLead produtoLead = this.objectsCopy.get(position);

        // The address is shown only when getMostraEndereco is non-null, and then getNumero must be
        // non-null. The order is logradouro, bairro, cidade, numero, CEP, with commas after the
        // first two parts and hyphens before the last two.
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

        // setCornerRadii takes four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so eight 8s round every corner with radius 8 px. setStroke then draws a 3
        // px black border around the gray fill.
        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadii(new float[] { 8, 8, 8, 8, 8, 8, 8, 8 });
        shape.setColor(getPresenterUtil().getColor(R.color.gray));
        shape.setStroke(3, Color.BLACK);

        holder._lead_preco.setText(this.getPresenterUtil().currencyInstance(preco));
        holder._lead_preco.setBackground(shape);

        holder._lead_descricao.setText(produtoLead.getDescricao());

        // The product travels with the icon as its tag, so the handler reads it from the tapped
        // view.
        holder._insert_produto_lead.setTag(produtoLead);

        holder._insert_produto_lead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Throws if setOnItemSelection was never called. The tag is passed as Object, so
                // the receiver casts it back to ProdutoLead.
                onItemSelection.onSelection(v.getTag());

            }
        });

    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Swaps only the displayed list. The caller must notify the adapter afterwards for the rows to
     * refresh.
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
         * Finds the four row views once so that binds reuse them. The ids belong to the filter row
         * layout inflated above.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            _lead_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_interesse_lead_filtro_descricao);
            _lead_endereco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_interesse_lead_filtro_endereco);

            _lead_preco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_lead_produto_filtro_valor);
            _insert_produto_lead = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_insert_produto_filtro_lead);

        }
    }

    /**
     * Callback for a tapped row icon. The argument is always the ProdutoLead set as that icon's
     * tag.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }
}
