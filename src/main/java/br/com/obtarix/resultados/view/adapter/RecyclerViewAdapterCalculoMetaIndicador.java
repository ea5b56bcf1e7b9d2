/*
 * Lists RelatorioCalculoMetaDetalhe rows as the nested detail list of a RelatorioCalculoMeta card.
 * Each row inflates a four-column layout and fills it, in order, with categoria, meta, real and
 * calculo meta.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.RelatorioCalculoMetaDetalhe;

import java.util.List;

public class RecyclerViewAdapterCalculoMetaIndicador extends RecyclerView.Adapter<RecyclerViewAdapterCalculoMetaIndicador.ViewHolder> {

    /**
     * Held by reference and never copied, so changes made to this list by its owner show up after
     * the adapter is notified.
     */
    private List<RelatorioCalculoMetaDetalhe> relatorioCalculoMetaDetalhes;

    public RecyclerViewAdapterCalculoMetaIndicador(List<RelatorioCalculoMetaDetalhe> relatorioCalculoMetaDetalhes) {
        this.relatorioCalculoMetaDetalhes = relatorioCalculoMetaDetalhes;
    }

    @Override
    public RecyclerViewAdapterCalculoMetaIndicador.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_calculo_meta_indicador, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Position comes from the RecyclerView and stays below getItemCount(), which is this
        // list's size.
        RelatorioCalculoMetaDetalhe relatorioCalculoMetaDetalhe = relatorioCalculoMetaDetalhes.get(position);

        // Columns one to four map in order to categoria, meta, real and calculoMeta. Reordering
        // them here changes which value appears under each header in the layout.
        holder._app_compat_text_view_one.setText(relatorioCalculoMetaDetalhe.getCategoria());
        holder._app_compat_text_view_two.setText(relatorioCalculoMetaDetalhe.getMeta());
        holder._app_compat_text_view_three.setText(relatorioCalculoMetaDetalhe.getReal());
        holder._app_compat_text_view_for.setText(relatorioCalculoMetaDetalhe.getCalculoMeta());
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows, and the nested RecyclerView then shows nothing.
        return relatorioCalculoMetaDetalhes.size();
    }


    /**
     * Looks up the four column views once per inflated row so binds only set text.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        private AppCompatTextView _app_compat_text_view_one;
        private AppCompatTextView _app_compat_text_view_two;
        private AppCompatTextView _app_compat_text_view_three;
        private AppCompatTextView _app_compat_text_view_for;

        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_text_view_one = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_indicador_app_compat_text_view_one);
            _app_compat_text_view_two = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_indicador_app_compat_text_view_two);
            _app_compat_text_view_three = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_indicador_app_compat_text_view_three);
            // The fourth id carries a different prefix than the other three and must match the id
            // declared in the row layout.
            _app_compat_text_view_for = itemView.findViewById(R.id.item_recycler_adapter_relatorio_meta_indicador_app_compat_text_view_for);
        }
    }
}
