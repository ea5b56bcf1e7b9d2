/*
 * Renders RelatorioMetaIndicador rows as five text columns filled from getCategoria, getMeta,
 * getReal, getGap and getPrioridade. RecyclerViewAdapterRelatorioMetaTipoIndicador uses it as the
 * inner adapter of each group row and passes in that group's list. onCreateViewHolder inflates a
 * row, the ViewHolder finds the five columns once, and onBindViewHolder copies the item's five
 * getters into them in order.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.RelatorioMetaIndicador;

import java.util.List;

public class RecyclerViewAdapterRelatorioMetaIndicador extends RecyclerView.Adapter<RecyclerViewAdapterRelatorioMetaIndicador.ViewHolder> {

    /**
     * Held by reference, not copied; an empty list gives zero rows.
     */
    private List<RelatorioMetaIndicador> relatorioMetaIndicadors;

    public RecyclerViewAdapterRelatorioMetaIndicador(List<RelatorioMetaIndicador> relatorioMetaIndicadors) {
        this.relatorioMetaIndicadors = relatorioMetaIndicadors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds each row to itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_relatorio_meta_indicador, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RelatorioMetaIndicador relatorioMetaIndicador = this.relatorioMetaIndicadors.get(position);

        // The column order is fixed here: views one to five receive getCategoria, getMeta,
        // getReal, getGap and getPrioridade, so reordering the layout's columns means changing
        // this mapping too.
        holder._app_compat_text_view_one.setText(relatorioMetaIndicador.getCategoria());
        holder._app_compat_text_view_two.setText(relatorioMetaIndicador.getMeta());
        holder._app_compat_text_view_three.setText(relatorioMetaIndicador.getReal());
        holder._app_compat_text_view_for.setText(relatorioMetaIndicador.getGap());
        holder._app_compat_text_view_five.setText(relatorioMetaIndicador.getPrioridade());
    }

    @Override
    public int getItemCount() {
        return relatorioMetaIndicadors.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The field named _for is the fourth column and holds getGap.
         */
        private AppCompatTextView _app_compat_text_view_one;
        private AppCompatTextView _app_compat_text_view_two;
        private AppCompatTextView _app_compat_text_view_three;
        private AppCompatTextView _app_compat_text_view_for;
        private AppCompatTextView _app_compat_text_view_five;

        public ViewHolder(View itemView) {
            super(itemView);

            // Looked up once per holder, so rebinding while scrolling does not search the view
            // tree again.
            this._app_compat_text_view_one = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_relatorio_meta_indicador_app_compat_text_view_one);
            this._app_compat_text_view_two = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_relatorio_meta_indicador_app_compat_text_view_two);
            this._app_compat_text_view_three = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_relatorio_meta_indicador_app_compat_text_view_three);
            this._app_compat_text_view_for = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_relatorio_meta_indicador_app_compat_text_view_for);
            this._app_compat_text_view_five = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_relatorio_meta_indicador_app_compat_text_view_five);
        }
    }
}
