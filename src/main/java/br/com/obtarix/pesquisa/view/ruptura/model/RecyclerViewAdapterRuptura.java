/*
 * Binds a list of questionnaire items to rows of a shared generic list layout, showing only each
 * item's name, its product-type label, a status icon and a picture, and hiding the layout's other
 * slots. The presenter supplies the context when the adapter is built and also receives the row
 * clicks. The adapter registers itself as the click listener of each row's status views and tags
 * every such view with its item. In onClick it maps the view id to a presenter call such as
 * legend() or toast(). setItemList only replaces the list reference, so the caller must request a
 * redraw afterwards.
 */
package br.com.obtarix.pesquisa.view.ruptura.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.pesquisa.view.ruptura.presenter.RupturaPesquisaPresenter;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.sdsmdg.tastytoast.TastyToast;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Acts as its own View.OnClickListener, so one instance serves every bound row; the clicked row is
 * told apart by view id and tag.
 */
public class RecyclerViewAdapterRuptura extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener{

    private Context _context;
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos;
    private RupturaPesquisaPresenter presenter;

    public RecyclerViewAdapterRuptura(RupturaPesquisaPresenter presenter, List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos){
        // The context is taken once from the presenter, so the presenter must already hold one
        // when the adapter is built; it is used later to inflate each row.
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.avaliacaoItemProdutos = avaliacaoItemProdutos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i){
        // Passing false for attachToRoot lets RecyclerView attach the row itself; the parent is
        // still given so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(_context).inflate(R.layout.layout_item_list_default_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i){
        // Every slot is set again on each bind because holders are recycled: a view hidden or
        // changed for one item would otherwise keep that state when the holder shows another item.
        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoItemProdutos.get(i);

        holder._txt_item_one.setText("Nome:");
        // INVISIBLE keeps a slot's space in the row while GONE removes it, so the first five
        // label/value rows keep their positions and the sixth and seventh collapse.
        holder._txt_item_two.setVisibility(View.INVISIBLE);
        holder._txt_item_three.setVisibility(View.INVISIBLE);
        holder._txt_item_for.setVisibility(View.INVISIBLE);
        holder._txt_item_five.setVisibility(View.INVISIBLE);
        holder._txt_item_six.setVisibility(View.GONE);
        holder._txt_item_seven.setVisibility(View.GONE);

        holder._item_one.setText(avaliacaoClienteQuestionarioItem.getNomeItem());
        holder._item_two.setVisibility(View.INVISIBLE);
        holder._item_three.setVisibility(View.INVISIBLE);
        holder._item_for.setVisibility(View.INVISIBLE);
        holder._item_five.setVisibility(View.INVISIBLE);
        holder._item_six.setVisibility(View.GONE);
        holder._item_seven.setVisibility(View.GONE);

        holder._txt_status_one.setText(avaliacaoClienteQuestionarioItem.getTipoProduto(avaliacaoClienteQuestionarioItem.getIdTipoProduto()));
        holder._txt_status_two.setVisibility(View.GONE);
        holder._txt_status_three.setVisibility(View.GONE);
        holder._txt_status_for.setVisibility(View.GONE);
        holder._txt_status_five.setVisibility(View.GONE);
        holder._txt_status_six.setVisibility(View.GONE);

        // The item's own type id is passed back into its helpers; own-product items get the
        // internal icon and all others get the competitor icon.
        if(avaliacaoClienteQuestionarioItem.isTipoProdutoProprio(avaliacaoClienteQuestionarioItem.getIdTipoProduto())){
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

        // Picasso loads the image asynchronously into _image_item, so this call returns before the
        // picture is shown.
        Picasso.get().load(avaliacaoClienteQuestionarioItem.getImagemItem()).into(holder._image_item);

        // The item is stored as the view's tag so a click handler can recover it from the view
        // alone, without a position lookup.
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
    public int getItemCount(){
        return avaliacaoItemProdutos.size();
    }

    /**
     * Only swaps the reference and makes no notify call; the presenter's adapter() follows it with
     * notifyDataSetChanged.
     */
    public void setItemList(List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos){
        this.avaliacaoItemProdutos = avaliacaoItemProdutos;
    }

    @Override
    public void onClick(View view){
        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = (AvaliacaoClienteQuestionarioItem) view.getTag();
        // Branches on the clicked view's R.id: the info view opens the legend through the
        // presenter, and each status icon shows an INFO toast with its number, e.g. a tap on
        // _status_imagem_two shows "Status 2".
        switch (view.getId()) {
            case R.id._status_info:
                presenter.legend();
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
            default:
                break;
        }
    }
}
