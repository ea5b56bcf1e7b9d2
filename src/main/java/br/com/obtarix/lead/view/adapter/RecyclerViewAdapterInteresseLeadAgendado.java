/*
 * Shows scheduled LeadProdutoInteresse entries as rows of description, price and address, and
 * reports a tap on a whole row to OnItemSelection.onMap. The three list fields start as the
 * caller's list, and setItemList replaces only objectsCopy, which getItemCount and
 * onBindViewHolder read. Unlike the other interest adapter, the address comes whole from
 * getEndereco, and the price is formatted directly by the UtilPresenter passed in. setDialog must
 * precede onRefreshView, and setOnItemSelection must precede any tap.
 */
package br.com.obtarix.lead.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.LeadProdutoInteresse;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterInteresseLeadAgendado extends RecyclerView.Adapter<RecyclerViewAdapterInteresseLeadAgendado.ViewHolder> {

    /**
     * Presenter de ação aos cliques e itens de seleção
     *
     * */
    private UtilPresenter presenter;
    private List<LeadProdutoInteresse> objects;
    private List<LeadProdutoInteresse> objectsList;
    /**
     * The list actually displayed and counted.
     */
    private List<LeadProdutoInteresse> objectsCopy;
    private OnItemSelection onItemSelection;

    /**
     * Instância do dialogo
     */
    private MaterialDialog dialog;

    /**
     * Keeps the caller's list object rather than a copy.
     */
    public RecyclerViewAdapterInteresseLeadAgendado(UtilPresenter presenter, List<LeadProdutoInteresse> leadProdutoInteresses) {
        this.presenter = presenter;
        this.objects =  leadProdutoInteresses;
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
     * Uses the same ids as RecyclerViewAdapterInteresseLead, so the dialog given to setDialog must
     * contain them, or findViewById returns null and the call throws. true shows the list and
     * hides the empty-state views; false reverses that.
     */
    public void onRefreshView (boolean isVisible) {

        if (isVisible) {

            getDialog().findViewById(R.id.item_recycler_view_adapter_interesse_lead_recycler_view).setVisibility(View.VISIBLE);
            getDialog().findViewById(R.id.item_recycler_view_adapter_interesse_lead_app_compat_text_view_empty_ll).setVisibility(View.GONE);
            getDialog().findViewById(R.id.item_recycler_view_adapter_interesse_lead_app_compat_text_view_empty).setVisibility(View.GONE);

        } else {

            getDialog().findViewById(R.id.item_recycler_view_adapter_interesse_lead_recycler_view).setVisibility(View.GONE);
            getDialog().findViewById(R.id.item_recycler_view_adapter_interesse_lead_app_compat_text_view_empty_ll).setVisibility(View.VISIBLE);
            getDialog().findViewById(R.id.item_recycler_view_adapter_interesse_lead_app_compat_text_view_empty).setVisibility(View.VISIBLE);

        }

    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_lead_produto_interesse_agendado, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The index is safe because getItemCount reads this same list.
        LeadProdutoInteresse leadProdutoInteresse = this.objectsCopy.get(position);

        holder._app_compat_text_view_descricao.setText(leadProdutoInteresse.getDescricao());

        holder._app_compat_text_view_preco.setText(this.presenter.currencyInstance(leadProdutoInteresse.getPreco()));

        // The full address string is used as given, with no fallback text.
        holder._app_compat_text_view_endereco.setText(leadProdutoInteresse.getEndereco());

        // The whole row is the click target and carries its item as a tag, so a tap anywhere on it
        // reports that entry.
        holder.itemView.setTag(leadProdutoInteresse);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Throws if setOnItemSelection was never called. The receiver gets the tag as
                // Object and casts it to LeadProdutoInteresse.
                onItemSelection.onMap(v.getTag());

            }
        });

    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Swaps only the displayed list. A notify call is needed afterwards for RecyclerView to rebind
     * rows.
     */
    public void setItemList (List<LeadProdutoInteresse> leadProdutoInteresses) {
        this.objectsCopy = leadProdutoInteresses;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        private AppCompatTextView _app_compat_text_view_descricao;
        private AppCompatTextView _app_compat_text_view_preco;
        private AppCompatTextView _app_compat_text_view_endereco;

        /**
         * Looks up the three text views once per holder, by ids from the scheduled-interest row
         * layout.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_lead_produto_interesse_agendado_app_compat_text_view_descricao);
            _app_compat_text_view_preco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_lead_produto_interesse_agendado_app_compat_text_view_preco);
            _app_compat_text_view_endereco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_lead_produto_interesse_agendado_app_compat_text_view_endereco);


        }
    }

    /**
     * Called with the LeadProdutoInteresse of the tapped row.
     */
    public interface OnItemSelection {
        void onMap(Object object);
    }
}
