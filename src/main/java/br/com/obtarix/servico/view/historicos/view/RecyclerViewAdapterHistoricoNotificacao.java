/*
 * Binds HistoricoNotificacao records to RecyclerView rows and filters them by title, ignoring
 * case. Two list references drive it: objectsList is the base the filter always searches, and
 * objectsCopy is what is currently displayed. Both start as the constructor's list. ValueFilter
 * builds the matching subset in performFiltering and swaps it into objectsCopy in publishResults,
 * which then redraws. onBindViewHolder and getItemCount read only objectsCopy, so the rows shown
 * are whatever the last filter or setItemList produced.
 */
package br.com.obtarix.servico.view.historicos.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoNotificacao;
import br.com.obtarix.util.RoundedTransformation;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterHistoricoNotificacao extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoNotificacao.ViewHolder> implements Filterable {
    /**
     * Stored and returned through its setter and getter.
     */
    private OnItemSelection onItemSelection;

    // Our Items ArrayList
    private List<HistoricoNotificacao> historicoNotificacaos;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public OnItemSelection getOnItemSelection() {
        return onItemSelection;
    }

    public void setHistoricoNotificacaos(List<HistoricoNotificacao> _historicoNotificacaos) {
        this.historicoNotificacaos = _historicoNotificacaos;
    }

    public List<HistoricoNotificacao> getHistoricoNotificacaos() {
        return this.historicoNotificacaos;
    }

    /**
     * Assigned only in the constructor, so an empty search always brings back the full original
     * list.
     */
    private List<HistoricoNotificacao> objectsList;
    /**
     * Replaced by publishResults and setItemList; it sets both the row count and which record each
     * position binds.
     */
    private List<HistoricoNotificacao> objectsCopy;

    // Constructor to initialize our ArrayList
    public RecyclerViewAdapterHistoricoNotificacao(List<HistoricoNotificacao> _historicoNotificacaos) {
        this.setHistoricoNotificacaos(_historicoNotificacaos);

        // lista original, usada como base do filtro
        this.objectsList = _historicoNotificacaos;
        // Both fields point to the same list object, so the full list is shown until the first
        // filter runs.
        this.objectsCopy = this.objectsList;

        // Creates the ValueFilter instance ahead of time; the returned filter is not used here.
        this.getFilter();
    }

    /**
     * cada celula dessa teremos que converter para uma view
     */
    @Override
    public ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's XML layout params apply.
        View mView = layoutInflater.inflate(
                R.layout.item_recycler_view_adapter_historico_notificacao,
                parent,
                Boolean.FALSE);

        // return a view
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // metodo responsavel por desenhar o item no layout
        final HistoricoNotificacao historicoNotificacao = this.objectsCopy.get(position);

        // guarda a referencia do objeto dentro da view
        holder.itemView.setTag(historicoNotificacao);

        // Null or empty values clear the text, so a reused view does not keep another row's text.
        if (historicoNotificacao.getData() != null && !historicoNotificacao.getData().isEmpty()) {
            holder._app_compat_text_view_data.setText(historicoNotificacao.getData());
        } else {
            holder._app_compat_text_view_data.setText("");
        }

        if (historicoNotificacao.getTitulo() != null && !historicoNotificacao.getTitulo().isEmpty()) {
            holder._app_compat_text_view_titulo.setText(historicoNotificacao.getTitulo());
        } else {
            holder._app_compat_text_view_titulo.setText("");
        }

        if (historicoNotificacao.getDescricao() != null && !historicoNotificacao.getDescricao().isEmpty()) {
            holder._app_compat_text_view_descricao.setText(historicoNotificacao.getDescricao());
        } else {
            holder._app_compat_text_view_descricao.setText("");
        }

        if (historicoNotificacao.getImagem() != null && !historicoNotificacao.getImagem().isEmpty()) {
            holder._app_compat_image_view_imagem.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously into the row's view and applies the rounding
            // transform before display.
            Picasso.get()
                    .load(historicoNotificacao.getImagem())
                    .transform(new RoundedTransformation(15, 0))
                    .into(holder._app_compat_image_view_imagem);
        } else {
            // Hiding the view when there is no image collapses its space and keeps a recycled row
            // from showing another record's picture.
            holder._app_compat_image_view_imagem.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // quantidade de itens da lista filtrada
        return this.objectsCopy.size();
    }

    /* Filtrando lista de resultados */
    public void setItemList(List<HistoricoNotificacao> _dataRemote) {
        // Replaces only the displayed list and does not notify, so the RecyclerView refreshes only
        // when the caller notifies it; objectsList stays as it was for later searches.
        this.objectsCopy = _dataRemote;
    }

    @Override
    public Filter getFilter() {
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }

        return this.valueFilter;
    }

    private ValueFilter valueFilter;

    private class ValueFilter extends Filter {

        @SuppressWarnings("unchecked")
        @Override
        protected FilterResults performFiltering(CharSequence _constraint) {
            FilterResults _filterResults = new FilterResults();

            // A null or empty query returns objectsList itself, which restores every record.
            if (_constraint != null && _constraint.length() > 0) {
                // filtra a lista objectsList pelo titulo contendo o constraint
                ArrayList<Object> temp = new ArrayList<Object>();

                for (int i = 0; i < objectsList.size(); i++) {
                    HistoricoNotificacao historicoNotificacao = objectsList.get(i);

                    // Both sides are upper-cased, so "pag" matches the title "Pagamento" because
                    // "PAGAMENTO" contains "PAG"; a record with a null title never matches.
                    if (historicoNotificacao.getTitulo() != null && historicoNotificacao.getTitulo().toUpperCase().contains(_constraint.toString().toUpperCase())) {
                        temp.add(historicoNotificacao);
                    }
                }

                _filterResults.count = temp.size();
                _filterResults.values = temp;
            } else {
                _filterResults.count = objectsList.size();
                _filterResults.values = objectsList;
            }

            return _filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter delivers results on the UI thread, so the list swap and the full redraw
            // happen there.
            objectsCopy = (ArrayList<HistoricoNotificacao>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * provide a direct reference to each of the Views within a data item
     * used to cache the Views within the item layout for fast access
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        // Our Views
        AppCompatTextView _app_compat_text_view_data;
        AppCompatTextView _app_compat_text_view_titulo;
        AppCompatTextView _app_compat_text_view_descricao;
        AppCompatImageView _app_compat_image_view_imagem;

        /**
         * Looks up the four views once for each inflated row, so binding can reuse them without
         * calling findViewById again.
         */
        public ViewHolder(View mView) {
            // refer to each item view
            super(mView);

            _app_compat_text_view_data = (AppCompatTextView) mView
                    .findViewById(R.id.item_recycler_view_adapter_historico_notificacao_app_compat_text_view_data);

            _app_compat_text_view_titulo = (AppCompatTextView) mView
                    .findViewById(R.id.item_recycler_view_adapter_historico_notificacao_app_compat_text_view_titulo);

            _app_compat_text_view_descricao = (AppCompatTextView) mView
                    .findViewById(R.id.item_recycler_view_adapter_historico_notificacao_app_compat_text_view_descricao);

            _app_compat_image_view_imagem = (AppCompatImageView) mView
                    .findViewById(R.id.item_recycler_view_adapter_historico_notificacao_app_compat_image_view_imagem);
        }

    }// ends class ViewHolder

    // interface de acao para responder ao clique em um item
    public interface OnItemSelection {
        /**
         * Receives the record of the row the user selected.
         */
        void onClickActionHistoricoNotificacao(HistoricoNotificacao historicoNotificacao);
    }
}
