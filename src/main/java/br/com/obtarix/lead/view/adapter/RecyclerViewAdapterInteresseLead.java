/*
 * Lists a lead's LeadProdutoInteresse entries inside a MaterialDialog and forwards three row
 * actions to an OnItemSelection listener: tapping the description, the delete icon or the
 * support-material icon. The three list fields start as the caller's list, and setItemList
 * replaces only objectsCopy, the one that count and binding read. TimeLeadPresenter supplies
 * colour lookup and currency formatting through getPresenterUtil, plus the context for the default
 * description text. setDialog must be called before onRefreshView, and setOnItemSelection before
 * any tap.
 */
package br.com.obtarix.lead.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.LeadProdutoInteresse;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterInteresseLead extends RecyclerView.Adapter<RecyclerViewAdapterInteresseLead.ViewHolder> {

    /**
     * Presenter de ação aos cliques e itens de seleção
     *
     * */
    private TimeLeadPresenter presenter;
    private List<LeadProdutoInteresse> objects;
    private List<LeadProdutoInteresse> objectsList;
    /**
     * The list actually displayed; getItemCount and onBindViewHolder both read it.
     */
    private List<LeadProdutoInteresse> objectsCopy;
    private OnItemSelection onItemSelection;

    /**
     * Instância do dialogo
     */
    private MaterialDialog dialog;

    /**
     * Stores the caller's list object without copying it.
     */
    public RecyclerViewAdapterInteresseLead(TimeLeadPresenter presenter, List<LeadProdutoInteresse> leadProdutoInteresses) {
        this.presenter = presenter;
        this.objects =  leadProdutoInteresses;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    /**
     * When isVisible is true, shows the recycler view and hides the empty-state container and its
     * text; when false, does the reverse. These ids are specific to the interest dialog, whose
     * layout must contain them, or findViewById returns null and the call throws.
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

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public MaterialDialog getDialog () {
        return dialog;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_lead_produto_interesse, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The position is within range because getItemCount counts this same list.
        LeadProdutoInteresse leadProdutoInteresse = this.objectsCopy.get(position);

        // The address is built only when getMostraEndereco is non-null, and then getNumero must be
        // non-null since toString is called on it. The order is logradouro, bairro, cidade,
        // numero, CEP, with commas after the first two parts and hyphens before the last two.
        if (leadProdutoInteresse.getMostraEndereco() != null) {

            holder._lead_endereco.setText(leadProdutoInteresse.getLogradouro()
                    + ","
                    + UtilPresenter.SPACE
                    + leadProdutoInteresse.getBairro()
                    + ","
                    + UtilPresenter.SPACE
                    + leadProdutoInteresse.getCidade()
                    + UtilPresenter.SPACE
                    + "-"
                    + UtilPresenter.SPACE
                    + leadProdutoInteresse.getNumero().toString()
                    + UtilPresenter.SPACE
                    + "-"
                    + UtilPresenter.SPACE
                    + leadProdutoInteresse.getCEP()
            );

        } else {
            holder._lead_endereco.setText("Não há endereço");
        }

        // The radii pairs run top-left, top-right, bottom-right, bottom-left. {8,8,0,0,0,0,8,8}
        // therefore rounds only the two left corners by 8 px and leaves the right side square. A
        // new drawable is built for each bind.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(this.presenter.getPresenterUtil().getColor(R.color.blue_grey_100));
        drawable.setCornerRadii(new float[] { 8, 8, 0, 0, 0, 0, 8, 8 });
        holder._lead_preco_ll.setBackground(drawable);

        double preco = leadProdutoInteresse.getPreco();

        holder._lead_busca_preco.setText(this.presenter.getPresenterUtil().currencyInstance(preco));

        // A null or zero-length description falls back to the default_hifen string. isEmpty checks
        // length only, so a description of three spaces is shown as blank text rather than
        // replaced.
        String descricao = (leadProdutoInteresse.getDescricao() != null && !leadProdutoInteresse.getDescricao().isEmpty() ? leadProdutoInteresse.getDescricao() : this.presenter.getContext().getString(R.string.default_hifen));
        holder._lead_descricao.setText(descricao);

        // Turning off single-line mode lets the description wrap. With ellipsize END, text cut
        // short by a line limit ends in an ellipsis.
        holder._lead_descricao.setSingleLine(false);
        holder._lead_descricao.setEllipsize(TextUtils.TruncateAt.END);

        // The description, the delete icon and the material icon all carry the same item as their
        // tag. Each listener casts it back from the tapped view, and the cast holds because only
        // LeadProdutoInteresse is set here.
        holder._lead_descricao.setTag(leadProdutoInteresse);

        holder._lead_descricao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Throws if setOnItemSelection was never called, as do the other two listeners
                // below.
                onItemSelection.onDescricao((LeadProdutoInteresse) v.getTag());

            }
        });

        holder._delete_produto_lead.setTag(leadProdutoInteresse);

        holder._delete_produto_lead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemSelection.onDeleteLeadInteresse((LeadProdutoInteresse) v.getTag());

            }
        });

        holder._material_apoio.setTag(leadProdutoInteresse);

        holder._material_apoio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemSelection.onMaterialApoio((LeadProdutoInteresse) v.getTag());

            }
        });

    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Replaces only the displayed list. The caller must notify the adapter afterwards for the rows
     * and count to update.
     */
    public void setItemList (List<LeadProdutoInteresse> leadProdutoInteresses) {
        this.objectsCopy = leadProdutoInteresses;
    }


    /**
     * Caches the six row views once per holder so that binds do not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _lead_endereco;
        private AppCompatTextView _lead_descricao;

        private AppCompatTextView _lead_busca_preco;


        private AppCompatImageView _delete_produto_lead;
        private AppCompatImageView _material_apoio;

        private LinearLayout _lead_preco_ll;


        public ViewHolder(View itemView) {
            super(itemView);

            _lead_endereco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_interesse_lead_endereco);
            _lead_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_interesse_lead_descricao);

            _delete_produto_lead = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_delete_produto_lead);

            _lead_busca_preco = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_lead_busca_preco);
            _material_apoio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_lead_material_apoio);

            _lead_preco_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_lead_preco_ll);

        }

    }

    /**
     * Row actions for an interest entry. Each method receives the LeadProdutoInteresse tagged on
     * the tapped view, typed as Object.
     */
    public interface OnItemSelection {
        void onDescricao(Object object);
        void onDeleteLeadInteresse(Object object);
        void onMaterialApoio(Object object);
    }
}
