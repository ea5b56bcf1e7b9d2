/*
 * Binds a list of questionnaire items to a shared generic item layout. Each row fills label and
 * value lines for category, optional sub-category, brand, action and optional action type, hides
 * every status widget and loads one picture. The picture is fetched as a base64 string through a
 * static lookup on the image table and decoded by the presenter's util helper. The presenter
 * supplies the context, the util helper and the legend, and taps on the info widget route back to
 * it.
 */
package br.com.obtarix.pesquisa.view.acao.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.pesquisa.view.acao.presenter.AcaoPDVActivityPresenter;
import br.com.obtarix.util.view.holder.ViewHolder;

import java.util.List;

public class RecyclerViewAdapterAcao extends RecyclerView.Adapter<ViewHolder> implements View.OnClickListener {

    private List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos;

    private Context _context;
    private AcaoPDVActivityPresenter presenter;

    /**
     * Reads the context from the presenter, so the presenter must already have one when the
     * adapter is built.
     */
    public RecyclerViewAdapterAcao(AcaoPDVActivityPresenter presenter, List<AvaliacaoClienteQuestionarioItem> avaliacaoItemProdutos) {
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.avaliacaoItemProdutos = avaliacaoItemProdutos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView adds the row itself, and a view
        // that already has a parent cannot be added again.
        View v = (LayoutInflater.from(parent.getContext())).inflate(R.layout.layout_item_list_default_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        AvaliacaoClienteQuestionarioItem comboSku = avaliacaoItemProdutos.get(position);

        holder._txt_item_one.setText("Categoria:");

        // Every optional line is set in both branches because holders are recycled: a line hidden
        // for one item must be made visible again for the next.
        if (comboSku.getSubCategoria() != null) {
            holder._txt_item_two.setText("Sub-Categoria:");
            holder._txt_item_two.setVisibility(View.VISIBLE);
        } else {
            holder._txt_item_two.setVisibility(View.GONE);
        }

        holder._txt_item_three.setText("Marca:");
        holder._txt_item_for.setText("Ação:");
        if (comboSku.getIdTipoDivulgacaoProduto() != null) {
            holder._txt_item_five.setText("Tipo da Ação:");
            holder._txt_item_five.setVisibility(View.VISIBLE);
        } else {
            holder._txt_item_five.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the sixth line's space in the layout, while GONE drops the seventh line
        // entirely.
        holder._txt_item_six.setVisibility(View.INVISIBLE);
        holder._txt_item_seven.setVisibility(View.GONE);

        /**
         *      ITENS      *
         */
        holder._item_one.setText(comboSku.getCategoria());
        if (comboSku.getSubCategoria() != null) {
            holder._item_two.setText(comboSku.getSubCategoria());
            holder._item_two.setVisibility(View.VISIBLE);
        } else {
            holder._item_two.setVisibility(View.GONE);
        }

        holder._item_three.setText(comboSku.getMarca());
        holder._item_for.setText(comboSku.getDivulgacaoProduto());
        if (comboSku.getIdTipoDivulgacaoProduto() != null) {
            holder._item_five.setText(comboSku.getTipoDivulgacaoProduto());
            holder._item_five.setVisibility(View.VISIBLE);
        } else {
            holder._item_five.setVisibility(View.GONE);
        }
        holder._item_six.setVisibility(View.INVISIBLE);
        holder._item_seven.setVisibility(View.GONE);
        holder._item_seven_ll.setVisibility(View.GONE);

        /**
         *      STATUS      *
         */

        /** Texto **/
        holder._txt_status_one.setVisibility(View.GONE);
        holder._txt_status_two.setVisibility(View.GONE);

        holder._txt_status_three.setVisibility(View.GONE);

        holder._txt_status_for.setVisibility(View.GONE);
        holder._txt_status_five.setVisibility(View.GONE);
        holder._txt_status_six.setVisibility(View.GONE);

        /** Imagens **/
        holder._status_imagem_one.setVisibility(View.GONE);
        holder._status_imagem_two.setVisibility(View.GONE);
        holder._status_imagem_three.setVisibility(View.GONE);
        holder._status_imagem_for.setVisibility(View.GONE);
        holder._status_imagem_five.setVisibility(View.GONE);
        holder._status_imagem_six.setVisibility(View.GONE);

        /** Item Inferior **/
        holder._status_info.setVisibility(View.GONE);

        holder._status_txt_info.setVisibility(View.GONE);
        holder._status_card_view.setVisibility(View.INVISIBLE);

        holder._background.setVisibility(View.VISIBLE);

        // All seven views get this adapter as their listener, but onClick acts only on the info
        // view.
        holder._status_info.setOnClickListener(this);
        holder._status_imagem_one.setOnClickListener(this);
        holder._status_imagem_two.setOnClickListener(this);
        holder._status_imagem_three.setOnClickListener(this);
        holder._status_imagem_for.setOnClickListener(this);
        holder._status_imagem_five.setOnClickListener(this);
        holder._status_imagem_six.setOnClickListener(this);
        // IMAGENS DAS FOTOS

        if (comboSku.getIdTipoDivulgacaoProduto() != null) {
            Bitmap bitmap;
            if (comboSku.getIdSubCategoria() != null) {
                bitmap = presenter.getPresenterUtil().base64ToBitmap(AvaliacaoImagem.getByIdTipoDivulgacaoProdutoSubCategoria(comboSku.getIdCategoria(), comboSku.getIdSubCategoria(), comboSku.getIdMarca(), comboSku.getIdDivulgacaoProduto(), comboSku.getIdTipoDivulgacaoProduto()));
            } else {
                bitmap = presenter.getPresenterUtil().base64ToBitmap(AvaliacaoImagem.getByIdTipoDivulgacaoProduto(comboSku.getIdCategoria(), comboSku.getIdMarca(), comboSku.getIdDivulgacaoProduto(), comboSku.getIdTipoDivulgacaoProduto()));
            }
            holder._image_item.setImageBitmap(bitmap);
        } else if (comboSku.getIdDivulgacaoProduto() != null) {
            Bitmap bitmap;
            if (comboSku.getIdSubCategoria() != null) {
                bitmap = presenter.getPresenterUtil().base64ToBitmap(AvaliacaoImagem.getByIdDivulgacaoProdutoSubCategoria(comboSku.getIdCategoria(), comboSku.getIdSubCategoria(), comboSku.getIdMarca(), comboSku.getIdDivulgacaoProduto()));
            } else {
                bitmap = presenter.getPresenterUtil().base64ToBitmap(AvaliacaoImagem.getByIdDivulgacaoProduto(comboSku.getIdCategoria(), comboSku.getIdMarca(), comboSku.getIdDivulgacaoProduto()));
            }
            holder._image_item.setImageBitmap(bitmap);
        }

    }

    @Override
    public int getItemCount() {
        return avaliacaoItemProdutos.size();
    }

    /**
     * Only swaps the list reference, so callers must notify the adapter for the new rows to show.
     */
    public void setItemList(List<AvaliacaoClienteQuestionarioItem> itemList) {
        this.avaliacaoItemProdutos = itemList;
    }

    @Override
    public void onClick(android.view.View v) {
        // Dispatches on the view id so that the one shared listener can tell which widget was
        // tapped.
        switch (v.getId()) {

            case R.id._status_info:
                presenter.legend();
                break;

        }
    }
}
