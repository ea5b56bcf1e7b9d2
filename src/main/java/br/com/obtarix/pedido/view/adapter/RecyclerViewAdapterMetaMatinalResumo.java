/*
 * Lists one summary card per user with goal, sales, coverage, visitation and variable-pay figures,
 * three tinted progress bars and a round photo, and supports searching by user name. objectsList
 * is the source the filter scans, and objectsCopy is the list that rows are counted and bound
 * from. Both start as the list passed to the constructor, and setItemList replaces both.
 * ValueFilter builds the matching list off the UI thread, and publishResults swaps it into
 * objectsCopy and redraws. Money values are formatted through the presenter's maskMoney, and the
 * photo is loaded asynchronously by Picasso.
 */
package br.com.obtarix.pedido.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaMatinalResumo;
import br.com.obtarix.pedido.presenter.MatinalResumoPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMetaMatinalResumo extends RecyclerView.Adapter<RecyclerViewAdapterMetaMatinalResumo.ViewHolder> implements Filterable {

    /**
     * Listener type accepted by setOnItemSelection; it receives a single summary item.
     */
    public interface OnItemSelection {

        public void onClickAction(final MetaMatinalResumo metaMatinalResumo);
    }

    private OnItemSelection onItemSelection;
    /**
     * Built by the constructor through getFilter, then returned by each later getFilter call.
     */
    private ValueFilter valueFilter;
    /**
     * Supplies the colours and money formatting used on every bind.
     */
    private MatinalResumoPresenter presenter;
    private List<MetaMatinalResumo> objects;
    /**
     * List that searches scan; setItemList is the only method that replaces it after construction.
     */
    private List<MetaMatinalResumo> objectsList;
    /**
     * List on screen: getItemCount and onBindViewHolder read it, and publishResults replaces it
     * after each search.
     */
    private List<MetaMatinalResumo> objectsCopy;

    public RecyclerViewAdapterMetaMatinalResumo(final MatinalResumoPresenter presenter, final List<MetaMatinalResumo> metaMatinalResumos) {

        this.presenter = presenter;
        this.objects = metaMatinalResumos;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the filter eagerly; the returned value is discarded.
        this.getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterMetaMatinalResumo.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_matinal_resumo_usuario, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterMetaMatinalResumo.ViewHolder viewHolder, int position) {

        // position indexes the filtered list, so it matches objectsList only while no search is
        // active.
        MetaMatinalResumo metaMatinalResumo = objectsCopy.get(position);

        // The card title is the user name, which is also the only text the filter searches.
        viewHolder._app_compat_text_view_titulo.setText(metaMatinalResumo.getUsuario());
        // These three fields show the achieved percentages for the monthly, accumulated and
        // coverage goals, each with a trailing " %".
        viewHolder._app_compat_text_view_porcentagem_atingido_mensal.setText(metaMatinalResumo.getPorcentagemAtingidoMensal().toString() + UtilPresenter.SPACE + "%");
        viewHolder._app_compat_text_view_venda_porcentagem.setText(metaMatinalResumo.getPorcentagemAtingidoAcumulada().toString() + UtilPresenter.SPACE + "%");
        viewHolder._app_compat_text_view_cobertura_porcentagem.setText(metaMatinalResumo.getPorcentagemAtingidoCobertura().toString() + UtilPresenter.SPACE + "%");

        // Monthly and accumulated goals are money amounts, so they go through the presenter's
        // maskMoney rather than toString.
        viewHolder._app_compat_text_view_meta_mensal.setText(presenter.getPresenterUtil().maskMoney(metaMatinalResumo.getMetaMensal()));
        viewHolder._app_compat_text_view_meta_acumulada.setText(presenter.getPresenterUtil().maskMoney(metaMatinalResumo.getMetaAcumulada()));
        // The coverage goal is printed as its plain toString text, with no money mask and no
        // percent sign.
        viewHolder._app_compat_text_view_meta_cobertura.setText(metaMatinalResumo.getMetaCobertura().toString());

        // Monthly and accumulated sales use the same money formatting as the goals above them.
        viewHolder._app_compat_text_view_venda_mensal.setText(presenter.getPresenterUtil().maskMoney(metaMatinalResumo.getVendaMensal()));
        viewHolder._app_compat_text_view_venda_acumulada.setText(presenter.getPresenterUtil().maskMoney(metaMatinalResumo.getVendaAcumulada()));
        // Coverage sales is shown as a percentage, with its toString text followed by a space and
        // "%".
        viewHolder._app_compat_text_view_venda_cobertura.setText(metaMatinalResumo.getVendaCobertura().toString() + UtilPresenter.SPACE + "%");

        // Invoiced and portfolio sales are money amounts passed through maskMoney.
        viewHolder._app_compat_text_view_venda_faturada.setText(presenter.getPresenterUtil().maskMoney(metaMatinalResumo.getVendaFaturada()));
        viewHolder._app_compat_text_view_venda_carteira.setText(presenter.getPresenterUtil().maskMoney(metaMatinalResumo.getVendaCarteira()));
        // Visitation is cut to its intValue before the " %" suffix, so it never shows a decimal
        // part, unlike the other percentages, which print toString.
        viewHolder._app_compat_text_view_venda_visitacao.setText(String.valueOf(metaMatinalResumo.getVendaVisitacao().intValue()) + UtilPresenter.SPACE + "%");

        // Variable pay is a money amount formatted like the other amounts.
        viewHolder._app_compat_text_view_remuneracao_variavel.setText(presenter.getPresenterUtil().maskMoney(metaMatinalResumo.getRemuneracaoVariavel()));

        // The cast requires the bar's progress drawable to be a LayerDrawable with at least three
        // layers. Layers 0, 1 and 2 are taken as background, progress and secondary progress.
        LayerDrawable progressBarDrawablePorcentagemAtingidoMensal = (LayerDrawable) viewHolder._app_progress_bar_porcentagem_atingido_mensal.getProgressDrawable();
        Drawable backgroundDrawablePorcentagemAtingidoMensal = progressBarDrawablePorcentagemAtingidoMensal.getDrawable(0);
        Drawable progressDrawablePorcentagemAtingidoMensal = progressBarDrawablePorcentagemAtingidoMensal.getDrawable(1);
        Drawable secondaryProgressPorcentagemAtingidoMensal = progressBarDrawablePorcentagemAtingidoMensal.getDrawable(2);

        // SRC_IN keeps each layer's shape and replaces its colour. The background and progress
        // layers get the same light teal, and the secondary layer gets green.
        backgroundDrawablePorcentagemAtingidoMensal.setColorFilter(presenter.getPresenterUtil().getColor(R.color.teal_50), PorterDuff.Mode.SRC_IN);
        progressDrawablePorcentagemAtingidoMensal.setColorFilter(presenter.getPresenterUtil().getColor(R.color.teal_50), PorterDuff.Mode.SRC_IN);
        secondaryProgressPorcentagemAtingidoMensal.setColorFilter(presenter.getPresenterUtil().getColor(R.color.green_600), PorterDuff.Mode.SRC_IN);

        // The bar takes the percentage's intValue, and ProgressBar clamps it to its range. A
        // figure above the bar's maximum shows a full bar while the text still shows the real
        // number.
        viewHolder._app_progress_bar_porcentagem_atingido_mensal.setProgress(metaMatinalResumo.getPorcentagemAtingidoMensal().intValue());

        // Same three-layer tinting as the monthly bar, with yellow on the secondary layer.
        LayerDrawable progressBarDrawablePorcentagemAtingidoAcumulada = (LayerDrawable) viewHolder._app_progress_bar_porcentagem_atingido_acumulada.getProgressDrawable();
        Drawable backgroundDrawablePorcentagemAtingidoAcumulada = progressBarDrawablePorcentagemAtingidoAcumulada.getDrawable(0);
        Drawable progressDrawablePorcentagemAtingidoAcumulada = progressBarDrawablePorcentagemAtingidoAcumulada.getDrawable(1);
        Drawable secondaryProgressPorcentagemAtingidoAcumulada = progressBarDrawablePorcentagemAtingidoAcumulada.getDrawable(2);

        backgroundDrawablePorcentagemAtingidoAcumulada.setColorFilter(presenter.getPresenterUtil().getColor(R.color.teal_50), PorterDuff.Mode.SRC_IN);
        progressDrawablePorcentagemAtingidoAcumulada.setColorFilter(presenter.getPresenterUtil().getColor(R.color.teal_50), PorterDuff.Mode.SRC_IN);
        secondaryProgressPorcentagemAtingidoAcumulada.setColorFilter(presenter.getPresenterUtil().getColor(R.color.yellow_600), PorterDuff.Mode.SRC_IN);

        // Accumulated percentage, also passed as intValue and clamped by the bar.
        viewHolder._app_progress_bar_porcentagem_atingido_acumulada.setProgress(metaMatinalResumo.getPorcentagemAtingidoAcumulada().intValue());

        // Same three-layer tinting again, with purple on the secondary layer for coverage.
        LayerDrawable progressBarDrawablePorcentagemAtingidoCobertura = (LayerDrawable) viewHolder._app_progress_bar_porcentagem_atingido_cobertura.getProgressDrawable();
        Drawable backgroundDrawablePorcentagemAtingidoCobertura = progressBarDrawablePorcentagemAtingidoCobertura.getDrawable(0);
        Drawable progressDrawablePorcentagemAtingidoCobertura = progressBarDrawablePorcentagemAtingidoCobertura.getDrawable(1);
        Drawable secondaryProgressPorcentagemAtingidoCobertura = progressBarDrawablePorcentagemAtingidoCobertura.getDrawable(2);

        backgroundDrawablePorcentagemAtingidoCobertura.setColorFilter(presenter.getPresenterUtil().getColor(R.color.teal_50), PorterDuff.Mode.SRC_IN);
        progressDrawablePorcentagemAtingidoCobertura.setColorFilter(presenter.getPresenterUtil().getColor(R.color.teal_50), PorterDuff.Mode.SRC_IN);
        secondaryProgressPorcentagemAtingidoCobertura.setColorFilter(presenter.getPresenterUtil().getColor(R.color.purple_600), PorterDuff.Mode.SRC_IN);

        // Coverage percentage, passed as intValue and clamped by the bar.
        viewHolder._app_progress_bar_porcentagem_atingido_cobertura.setProgress(metaMatinalResumo.getPorcentagemAtingidoCobertura().intValue());

        // Picasso loads getImagem in the background, runs it through CircleTransform and sets it
        // on the row's image view. A new into call on the same view cancels that view's earlier
        // request, so a recycled row does not receive the previous user's photo late.
        Picasso.get().
                load(metaMatinalResumo.getImagem()).
                transform(new CircleTransform()).
                into(viewHolder._app_compat_image_view_imagem);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the number of rows follows the last search result.
        return objectsCopy.size();
    }

    /**
     * Replaces the displayed list and objectsList, where the filter starts. The caller has to
     * notify the adapter.
     */
    public void setItemList(List<MetaMatinalResumo> metaMatinalResumos)  {

        this.objectsList = metaMatinalResumos;
        this.objectsCopy = metaMatinalResumos;
    }

    @Override
    public Filter getFilter() {

        // Created lazily so that the constructor call and every later call share one filter
        // instance.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * Caches every view of the card once per inflated row, so onBindViewHolder only sets text,
     * colours and progress.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatImageView _app_compat_image_view_imagem;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;

        private AppCompatTextView _app_compat_text_view_porcentagem_atingido_mensal;
        private AppCompatTextView _app_compat_text_view_venda_porcentagem;
        private AppCompatTextView _app_compat_text_view_cobertura_porcentagem;

        private AppCompatTextView _app_compat_text_view_meta_mensal;
        private AppCompatTextView _app_compat_text_view_meta_acumulada;
        private AppCompatTextView _app_compat_text_view_meta_cobertura;

        private AppCompatTextView _app_compat_text_view_venda_mensal;
        private AppCompatTextView _app_compat_text_view_venda_acumulada;
        private AppCompatTextView _app_compat_text_view_venda_cobertura;

        private AppCompatTextView _app_compat_text_view_venda_faturada;
        private AppCompatTextView _app_compat_text_view_venda_carteira;

        private AppCompatTextView _app_compat_text_view_venda_visitacao;

        private AppCompatTextView _app_compat_text_view_remuneracao_variavel;

        /**
         * The three bars whose layer drawables are tinted and whose progress is set on each bind.
         */
        private ProgressBar _app_progress_bar_porcentagem_atingido_mensal;
        private ProgressBar _app_progress_bar_porcentagem_atingido_acumulada;
        private ProgressBar _app_progress_bar_porcentagem_atingido_cobertura;

        public ViewHolder(View itemView) {

            super(itemView);

            this._app_compat_image_view_imagem = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_matinal_resumo_app_compat_image_view_imagem);
            this._app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_matinal_resumo_app_compat_text_view_titulo);
            this._app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_matinal_resumo_app_compat_text_view_descricao);

            // Percentage text views that sit beside the three progress bars.
            this._app_compat_text_view_porcentagem_atingido_mensal = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_matinal_resumo_usuario_app_compat_text_view_porcentagem_atingido_mensal);
            this._app_compat_text_view_venda_porcentagem = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_matinal_resumo_usuario_app_compat_text_view_venda_porcentagem_acumulada);
            this._app_compat_text_view_cobertura_porcentagem = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_matinal_resumo_usuario_app_compat_text_view_venda_porcentagem_cobertura);

            this._app_compat_text_view_meta_mensal = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_meta_mensal);
            this._app_compat_text_view_meta_acumulada = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_meta_acumulada);
            this._app_compat_text_view_meta_cobertura = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_meta_cobertura);

            this._app_compat_text_view_venda_mensal = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_venda_mensal);
            this._app_compat_text_view_venda_acumulada = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_venda_acumulada);
            this._app_compat_text_view_venda_cobertura = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_venda_cobertura);

            this._app_compat_text_view_venda_faturada = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_venda_faturada);
            this._app_compat_text_view_venda_carteira = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_venda_carteira);

            this._app_compat_text_view_venda_visitacao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_venda_visitacao);
            this._app_compat_text_view_remuneracao_variavel = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_view_adapter_matinal_resumo_usuario_app_compat_text_view_remuneracao_variavel);

            this._app_progress_bar_porcentagem_atingido_mensal = (ProgressBar) itemView.findViewById(R.id.item_recycler_view_adapter_matinal_resumo_usuario_app_progress_bar_porcentagem_atingido_mensal);
            this._app_progress_bar_porcentagem_atingido_acumulada = (ProgressBar) itemView.findViewById(R.id.item_recycler_view_adapter_matinal_resumo_usuario_app_progress_bar_porcentagem_atingido_acumulada);
            this._app_progress_bar_porcentagem_atingido_cobertura = (ProgressBar) itemView.findViewById(R.id.item_recycler_view_adapter_matinal_resumo_usuario_app_progress_bar_porcentagem_atingido_cobertura);
        }
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Null or empty text returns objectsList itself, so clearing the search shows every
            // row again.
            if (constraint != null && constraint.length() > 0) {

                // A new list is built, so objectsList itself is never modified by a search.
                List<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {

                    MetaMatinalResumo metaMatinalResumo = objectsList.get(i);

                    // All three conditions test the user name, upper-casing both sides so case is
                    // ignored. For example, "vend" matches a user "VENDEDOR 3".
                    if (metaMatinalResumo.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase())
                            || metaMatinalResumo.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase())
                            || metaMatinalResumo.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase()))
                    {
                        temp.add(metaMatinalResumo);
                    }
                }

                // count is set together with values; publishResults uses only values.
                results.count = temp.size();
                results.values = temp;
            } else {

                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {

            // results.values is either the freshly built match list or objectsList itself. Only
            // the displayed list changes, and objectsList stays the source for the next search.
            objectsCopy = (ArrayList<MetaMatinalResumo>) results.values;

            // The whole list is redrawn because filtering can change every position and the row
            // count.
            notifyDataSetChanged();
        }
    }
}
