/*
 * Lists the products under one sub-category target, each with its name and a circular image loaded
 * with Picasso. A tap hands the product and the parent detail record to the listener. The items
 * are the sub-category's own product list, read at construction and replaceable through
 * setItemList. Image loads are tied to each holder so that recycled rows do not show stale images.
 */
package br.com.obtarix.pedido.view.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaMatinalDetalhado;
import br.com.obtarix.db.MetaMatinalProduto;
import br.com.obtarix.db.MetaMatinalSubCategoria;
import br.com.obtarix.pedido.presenter.MatinalDetalhadoPresenter;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.view.CircleTransform;
import br.com.obtarix.util.view.animation.TargetAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class RecyclerViewAdapterPedidoMetaMatinalProduto extends RecyclerView.Adapter<RecyclerViewAdapterPedidoMetaMatinalProduto.ViewHolder> {

    public interface OnItemSelection {
        public void onClickActionMetaMatinalProduto(MetaMatinalDetalhado metaMatinalDetalhado,
                                                    MetaMatinalProduto metaMatinalProduto);
    }

    private MatinalDetalhadoPresenter presenter;
    private MetaMatinalDetalhado metaMatinalDetalhado;
    private MetaMatinalSubCategoria metaMatinalSubCategoria;
    private List<MetaMatinalProduto> metaMatinalProdutos;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterPedidoMetaMatinalProduto(MatinalDetalhadoPresenter presenter,
                                                       MetaMatinalDetalhado metaMatinalDetalhado,
                                                       MetaMatinalSubCategoria metaMatinalSubCategoria) {
        this.presenter = presenter;
        this.metaMatinalDetalhado = metaMatinalDetalhado;
        this.metaMatinalSubCategoria = metaMatinalSubCategoria;
        // Reads the sub-category's public product list field directly, so this adapter and the
        // sub-category share one list.
        this.metaMatinalProdutos = metaMatinalSubCategoria.metaMatinalProdutoList;

    }

    public MetaMatinalDetalhado getMetaMatinalDetalhado() {
        return metaMatinalDetalhado;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the presenter's context rather than the parent view's context.
        View itemView = LayoutInflater.from(this.presenter.getContext()).
                inflate(R.layout.item_recycler_view_adapter_pedido_meta_matinal_produto, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MetaMatinalProduto metaMatinalProduto = this.metaMatinalProdutos.get(position);
        holder._app_compat_text_view_titulo.setText(metaMatinalProduto.getProduto());

        // Builds the request with a circle crop. On a failed load, Picasso hands the clipboard
        // drawable to onBitmapFailed.
        RequestCreator requestCreator = Picasso.get().load(metaMatinalProduto.getImagem())
                .transform(new CircleTransform())
                .error(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_clipboards_003));

        // A rebound holder may still have a load pending for its previous product. Cancelling it
        // stops that older image from landing on the row that now shows another product.
        if (holder.target != null) {
            Picasso.get().cancelRequest(holder.target);
        }
        // A fresh target is made on each bind and kept in the holder. The strong reference keeps
        // it alive until Picasso delivers, since Picasso holds targets only weakly.
        holder.target = new TargetAdapter() {

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                holder._app_compat_image_view_imagem.setImageBitmap(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                // Shows the error drawable configured on the request above.
                holder._app_compat_image_view_imagem.setImageDrawable(errorDrawable);
            }
        };
        requestCreator.into(holder.target);


        // The tag carries the detail record and product, so the click handler needs no position
        // lookup.
        holder.itemView.setTag(new KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto>(
                getMetaMatinalDetalhado(), metaMatinalProduto));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto> keyValuePair = (KeyValuePair<MetaMatinalDetalhado, MetaMatinalProduto>) v.getTag();

                MetaMatinalDetalhado metaMatinalDetalhado = keyValuePair.getKey();
                MetaMatinalProduto matinalProduto = keyValuePair.getValue();

                // Called without a null check, so setOnItemSelection must come before any tap.
                onItemSelection.onClickActionMetaMatinalProduto(metaMatinalDetalhado, matinalProduto);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.metaMatinalProdutos.size();
    }

    public void setItemList(List<MetaMatinalProduto> metaMatinalProdutos) {
        // Replaces the displayed list without notifying. The caller must trigger the refresh.
        this.metaMatinalProdutos = metaMatinalProdutos;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_meta, _app_compat_text_view_titulo;

        private AppCompatImageView _app_compat_image_view_imagem;

        /**
         * The pending Picasso target for this row, used to cancel its load on the next bind.
         */
        private TargetAdapter target;


        ViewHolder(View view) {
            super(view);

            this._app_compat_text_view_titulo = view.findViewById(R.id.item_recycler_view_adapter_pedido_meta_matinal_produto_app_compat_text_view_titulo);

            this._app_compat_image_view_imagem = view.findViewById(R.id.item_recycler_view_adapter_pedido_meta_matinal_produto_app_compat_image_view_imagem);

        }
    }
}
