/*
 * Shows evaluation items, each wrapping a product, as rows in a recycler. Missing product fields
 * are shown as "-", and prices go through the util presenter's currency formatting. Clickable
 * views in a row carry the item as their tag and share one listener, which hands the item to the
 * presenter and then branches on the view id to show the legend, open another screen or show a
 * status toast.
 */
package br.com.obtarix.pesquisa.view.unificada.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.pesquisa.view.unificada.presenter.ListUnicaPresenter;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterUnificado extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener{

    private Context _context;

    private ListUnicaPresenter presenter;

    /**
     * Kept by reference; setItemList swaps it without notifying, so the caller has to trigger the
     * redraw.
     */
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos;

    public RecyclerViewAdapterUnificado(ListUnicaPresenter presenter, List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos){

        _context = presenter.getContext();

        this.presenter = presenter;

        this.avaliacaoItemProdutos = avaliacaoItemProdutos;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context taken from the presenter instead of the parent's.
        View itemView = LayoutInflater.from(_context)
                .inflate(R.layout.layout_item_list_default_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoItemProdutos.get(position);

        // The item's product must be non-null; the checks below guard only its individual fields.
        ObjetoProduto objetoProduto = avaliacaoClienteQuestionarioItem.getObjetoProduto();

        holder._txt_item_one.setText("Nome:");
        holder._item_one.setText(objetoProduto.getProduto() == null ? "-" : objetoProduto.getProduto());

        holder._txt_item_two.setText("Marca:");
        holder._item_two.setText(objetoProduto.getMarca() == null ? "-" : objetoProduto.getMarca());

        holder._txt_item_three.setText("SuBCategoria:");
        holder._item_three.setText(objetoProduto.getSubCategoria() == null ? "-" : objetoProduto.getSubCategoria());

        holder._txt_item_for.setText("V.Min:");
        // A null minimum shows "-", any other value is formatted as currency by the util
        // presenter; the maximum below works the same way.
        holder._item_for.setText(objetoProduto.getValorMinimo() == null ? "-" : presenter.getUtilPresenter().currencyInstance(objetoProduto.getValorMinimo()));

        holder._txt_item_five.setText("V.Max:");
        holder._item_five.setText(objetoProduto.getValorMaximo() == null ? "-" : presenter.getUtilPresenter().currencyInstance(objetoProduto.getValorMaximo()));

        holder._txt_item_six.setText("Cod:");
        holder._item_six.setText(objetoProduto.getCodigoBarra() == null ? "-" : objetoProduto.getCodigoBarra());

        holder._txt_item_seven.setVisibility(View.GONE);

        holder._item_seven.setVisibility(View.GONE);

        // Status text comes from the item's product-type lookup for its own type id.
        holder._txt_status_one.setText(avaliacaoClienteQuestionarioItem.getTipoProduto(avaliacaoClienteQuestionarioItem.getIdTipoProduto()));

        holder._txt_status_two.setVisibility(View.GONE);

        holder._txt_status_three.setVisibility(View.GONE);

        holder._txt_status_for.setVisibility(View.GONE);

        holder._txt_status_five.setVisibility(View.GONE);

        holder._txt_status_six.setVisibility(View.GONE);

        // Own-brand products get the internal icon and all others the competitor icon, both
        // decided by the item's type id.
        if (avaliacaoClienteQuestionarioItem.isTipoProdutoProprio(avaliacaoClienteQuestionarioItem.getIdTipoProduto())) {
            holder._status_imagem_one.setImageResource(R.drawable.ic_icon_interno_black_24dp);
        } else {
            holder._status_imagem_one.setImageResource(R.drawable.ic_icon_concorrente_black_24dp);
        }

        holder._status_imagem_two.setVisibility(View.GONE);

        holder._status_imagem_three.setVisibility(View.GONE);

        holder._status_imagem_for.setVisibility(View.GONE);

        holder._status_imagem_five.setVisibility(View.GONE);

        holder._status_imagem_six.setVisibility(View.GONE);

        // The arrow stays visible here and opens the item when tapped.
        holder._status_card_view.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);

        holder._status_card_view.setVisibility(View.VISIBLE);

        holder._status_info.setVisibility(View.GONE);

        holder._status_txt_info.setVisibility(View.GONE);

        holder._background.setVisibility(View.VISIBLE);

        Picasso.get().load(avaliacaoClienteQuestionarioItem.getImagemItem()).into(holder._image_item);

        // Tags are reset on every bind because holders are recycled, so a click always reads the
        // item bound now.
        holder._status_card_view_ll.setTag(avaliacaoClienteQuestionarioItem);

        holder._status_card_view_ll.setOnClickListener(this);

        holder._image_item.setTag(avaliacaoClienteQuestionarioItem);

        holder._image_item.setOnClickListener(this);

        holder._status_info.setTag(avaliacaoClienteQuestionarioItem);

        holder._status_info.setOnClickListener(this);

        holder._status_imagem_one.setTag(avaliacaoClienteQuestionarioItem);

        holder._status_imagem_one.setOnClickListener(this);

        holder._status_imagem_two.setTag(avaliacaoClienteQuestionarioItem);

        holder._status_imagem_two.setOnClickListener(this);

        holder._status_imagem_three.setTag(avaliacaoClienteQuestionarioItem);

        holder._status_imagem_three.setOnClickListener(this);

        holder._status_imagem_for.setTag(avaliacaoClienteQuestionarioItem);

        holder._status_imagem_for.setOnClickListener(this);

        holder._status_imagem_five.setTag(avaliacaoClienteQuestionarioItem);

        holder._status_imagem_five.setOnClickListener(this);

        holder._status_imagem_six.setTag(avaliacaoClienteQuestionarioItem);

        holder._status_imagem_six.setOnClickListener(this);

    }

    @Override
    public int getItemCount() {
        return avaliacaoItemProdutos.size();
    }
    public void setItemList(List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos) {
        // Replaces the list reference only; no redraw happens here.
        this.avaliacaoItemProdutos = avaliacaoItemProdutos;

    }

    @Override
    public void onClick(View v) {

        // Every view wired in onBindViewHolder carries the item as its tag, so this cast holds for
        // all of them.
        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = (AvaliacaoClienteQuestionarioItem)v.getTag();

        // The item is stored before dispatch so legend, startActivity and the toasts all act on
        // the clicked item.
        presenter.setAvaliacaoClienteQuestionarioItem(avaliacaoClienteQuestionarioItem);

        switch (v.getId()){
            case R.id._status_info:
                presenter.legend();
                break;
            case R.id._image_item:
            // Tapping the image or the arrow row both open the same screen.
            case R.id._status_card_view_ll:
                presenter.startActivity();
                break;
            case R.id._status_imagem_one:
                presenter.toast("Status 1", TastyToast.INFO);
                break;
            case R.id._status_imagem_two:
                presenter.toast("Status 2", TastyToast.INFO);
                break;
            case R.id._status_imagem_three:
                presenter.toast("Status 3", TastyToast.INFO);
                break;
            case R.id._status_imagem_for:
                presenter.toast("Status 4", TastyToast.INFO);
                break;
            case R.id._status_imagem_five:
                presenter.toast("Status 5", TastyToast.INFO);
                break;
            // Any other id, such as the sixth status image, only records the item in the
            // presenter.
            default:
                break;
        }
    }
}
