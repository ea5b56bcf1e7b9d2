/*
 * Binds each priced questionnaire item to the shared list-row layout. Each row shows the name, the
 * minimum, maximum and collected price, the product-type label and an own-versus-competitor icon,
 * and the item image is loaded with Picasso. Currency text and colours come from the presenter's
 * UtilPresenter, so the presenter's presentes call must have run before any row binds. The
 * presenter creates this adapter and later replaces its list through setItemList followed by
 * notifyDataSetChanged. Clicks on a row come back through onClick, which asks the presenter for
 * the legend dialog.
 */
package br.com.obtarix.pesquisa.view.preco.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.pesquisa.view.preco.presenter.PricePesquisaPresenter;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterPrice extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
    /**
     * Backing list read by position in onBindViewHolder; setItemList swaps it wholesale but does
     * not notify the RecyclerView by itself.
     */
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos;
    private PricePesquisaPresenter presenter;
    /**
     * Taken from the presenter once at construction and used only to inflate rows.
     */
    private Context _context;

    public RecyclerViewAdapterPrice(PricePesquisaPresenter presenter, List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos) {
        _context = presenter.getContext();
        this.presenter = presenter;
        this.avaliacaoItemProdutos = avaliacaoItemProdutos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(_context)
                .inflate(R.layout.layout_item_list_default_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Every slot of the holder is set on each bind, either to a value or to a visibility, so a
        // recycled row never keeps another item's text, colour or icon.
        AvaliacaoClienteQuestionarioItem item = avaliacaoItemProdutos.get(position);
        holder._txt_item_one.setText("Nome:");
        holder._txt_item_two.setText("Min:");
        holder._txt_item_three.setText("Max:");
        holder._txt_item_for.setVisibility(View.INVISIBLE);
        holder._txt_item_five.setVisibility(View.INVISIBLE);
        holder._txt_item_six.setVisibility(View.GONE);
        holder._txt_item_seven.setText("Preço:");
        holder._item_one.setText(item.getNomeItem());
        holder._item_two.setText(presenter.getUtilPresenter().currencyInstance(item.getValorMinimo()));
        holder._item_three.setText(presenter.getUtilPresenter().currencyInstance(item.getValorMaximo()));
        holder._item_for.setVisibility(View.INVISIBLE);
        holder._item_five.setVisibility(View.INVISIBLE);
        holder._item_six.setVisibility(View.GONE);
        // Out of range means strictly outside the bounds: with min 10 and max 20, a price of 20
        // turns green while 20.01 or 9.99 turn red; both branches make the price bold.
        if (item.getValorItem() > item.getValorMaximo() || item.getValorItem() < item.getValorMinimo() ) {
            holder._item_seven.setTextColor(presenter.getUtilPresenter().getColor(R.color.red_500));
            holder._item_seven.setTypeface(holder._item_seven.getTypeface(), Typeface.BOLD);
        } else {
            holder._item_seven.setTextColor(presenter.getUtilPresenter().getColor(R.color.green_500));
            holder._item_seven.setTypeface(holder._item_seven.getTypeface(), Typeface.BOLD);
        }
        holder._item_seven.setText(presenter.getUtilPresenter().currencyInstance(item.getValorItem()));
        holder._txt_status_one.setText(item.getTipoProduto(item.getIdTipoProduto()));
        holder._txt_status_two.setVisibility(View.GONE);
        holder._txt_status_three.setVisibility(View.GONE);
        holder._txt_status_for.setVisibility(View.GONE);
        holder._txt_status_five.setVisibility(View.GONE);
        holder._txt_status_six.setVisibility(View.GONE);

        // The same type id drives the label above and this icon, with own products getting the
        // internal icon and all others the competitor icon.
        if (item.isTipoProdutoProprio(item.getIdTipoProduto())) {
            holder._status_imagem_one.setImageResource(R.drawable.ic_icon_interno_black_24dp);
        } else {
            holder._status_imagem_one.setImageResource(R.drawable.ic_icon_concorrente_black_24dp);
        }
        holder._status_imagem_two.setVisibility(View.GONE);
        holder._status_imagem_three.setVisibility(View.GONE);
        holder._status_imagem_for.setVisibility(View.GONE);
        holder._status_imagem_five.setVisibility(View.GONE);
        holder._status_imagem_six.setVisibility(View.GONE);

        holder._status_info.setVisibility(View.GONE);
        holder._status_txt_info.setVisibility(View.GONE);
        holder._status_card_view.setVisibility(View.INVISIBLE);
        holder._background.setVisibility(View.VISIBLE);
        // Picasso loads asynchronously into the recycled image view.
        Picasso.get().load(item.getImagemItem()).into(holder._image_item);
        // All seven status views share this adapter as their listener, and onClick tells them
        // apart by view id.
        holder._status_info.setOnClickListener(this);
        holder._status_imagem_one.setOnClickListener(this);
        holder._status_imagem_two.setOnClickListener(this);
        holder._status_imagem_three.setOnClickListener(this);
        holder._status_imagem_for.setOnClickListener(this);
        holder._status_imagem_five.setOnClickListener(this);
        holder._status_imagem_six.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return avaliacaoItemProdutos.size();
    }

    public void setItemList(List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos) {
        this.avaliacaoItemProdutos = avaliacaoItemProdutos;
    }

    @Override
    public void onClick(View v) {
        // Only the _status_info id opens the legend; clicks on the status images fall to the
        // default branch and do nothing.
        switch (v.getId()) {
            case R.id._status_info:
                presenter.legend();
                break;
            default:
                break;
        }
    }
}
