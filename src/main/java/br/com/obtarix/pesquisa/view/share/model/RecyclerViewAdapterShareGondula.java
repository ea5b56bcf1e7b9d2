/*
 * RecyclerView adapter that shows questionnaire items as cards in a shared list layout. Each bound
 * row labels and fills name, category, subcategory, brand and a "Frente" value, hides the status
 * slots it does not use, picks an icon by product type and loads the item image with Picasso.
 * Clicks on the status views come back to this adapter's onClick, and only the info view is
 * forwarded, to the presenter's legend. The presenter supplies the Context once at construction,
 * and setItemList swaps the backing list.
 */
package br.com.obtarix.pesquisa.view.share.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.pesquisa.view.share.presenter.ShareGondulaPresenter;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterShareGondula extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {
    private Context _context;
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos;
    private ShareGondulaPresenter presenter;

    public RecyclerViewAdapterShareGondula(ShareGondulaPresenter presenter, List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos) {
        this.presenter = presenter;
        // The context is captured once here, so the presenter must already hold a usable Context
        // when the adapter is built; every row inflation uses it.
        this._context = presenter.getContext();
        this.avaliacaoItemProdutos = avaliacaoItemProdutos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(_context)
                .inflate(R.layout.layout_item_list_default_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AvaliacaoClienteQuestionarioItem item = avaliacaoItemProdutos.get(position);

        holder._txt_item_one.setText("Nome:");
        holder._txt_item_two.setText("Categoria:");
        holder._txt_item_three.setText("Sub-Categoria:");
        holder._txt_item_for.setText("Marca:");
        // INVISIBLE keeps the fifth slot's space in the row while GONE collapses the sixth, so the
        // two hidden slots affect the layout differently.
        holder._txt_item_five.setVisibility(View.INVISIBLE);
        holder._txt_item_six.setVisibility(View.GONE);
        holder._txt_item_seven.setText("Frente:");

        holder._item_one.setText(item.getNomeItem());
        holder._item_two.setText(item.getCategoria());
        holder._item_three.setText(item.getSubCategoria());
        holder._item_for.setText(item.getMarca());
        holder._item_five.setVisibility(View.INVISIBLE);
        holder._item_six.setVisibility(View.GONE);
        // The value is dereferenced, so every item must carry a non-null getValorItem or binding
        // throws.
        holder._item_seven.setText(item.getValorItem().toString());

        holder._txt_status_one.setText(item.getTipoProduto(item.getIdTipoProduto()));
        holder._txt_status_two	.setVisibility(View.GONE);
        holder._txt_status_three.setVisibility(View.GONE);
        holder._txt_status_for.setVisibility(View.GONE);
        holder._txt_status_five.setVisibility(View.GONE);
        holder._txt_status_six.setVisibility(View.GONE);

        // When the type is proprio the interno icon is shown; any other type id gets the
        // concorrente icon.
        if(item.isTipoProdutoProprio(item.getIdTipoProduto())){
            holder._status_imagem_one.setImageResource(R.drawable.ic_icon_interno_black_24dp);
        }else{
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
        Picasso.get().load(item.getImagemItem()).into(holder._image_item);

        // The same adapter instance is the listener for every row, so rebinding a recycled holder
        // just sets the same listener again.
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

    /**
     * Only the reference is replaced; the caller has to notify the adapter for the RecyclerView to
     * redraw with the new list and its new size.
     */
    public void setItemList(List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos) {
        this.avaliacaoItemProdutos = avaliacaoItemProdutos;
    }

    @Override
    public void onClick(View v) {
        // Only the info view's id is handled; clicks on the status images reach here and fall
        // through without effect.
        switch (v.getId()){
            case R.id._status_info :
                presenter.legend();
                break;
        }
    }

}
