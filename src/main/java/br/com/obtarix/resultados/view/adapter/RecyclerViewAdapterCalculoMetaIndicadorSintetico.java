/*
 * Lists CalculoMetaSintetico rows as the nested synthetic list of a RelatorioCalculoMeta card.
 * Each row inflates a four-column layout and fills it with real, peso, total and tipo indicador.
 * The card's tab listener swaps this adapter in place of the detail one.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CalculoMetaSintetico;

import java.util.List;

public class RecyclerViewAdapterCalculoMetaIndicadorSintetico extends RecyclerView.Adapter<RecyclerViewAdapterCalculoMetaIndicadorSintetico.ViewHolder> {

    /**
     * The list from getCalculoMetaSinteticoList(), kept by reference and read by position.
     */
    private List<CalculoMetaSintetico> calculoMetaSinteticos;

    public RecyclerViewAdapterCalculoMetaIndicadorSintetico(List<CalculoMetaSintetico> calculoMetaSinteticos) {
        this.calculoMetaSinteticos = calculoMetaSinteticos;
    }

    @Override
    public RecyclerViewAdapterCalculoMetaIndicadorSintetico.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_calculo_meta_indicador_sintetico, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Position stays within 0 to getItemCount() - 1, as supplied by the RecyclerView.
        CalculoMetaSintetico calculoMetaSintetico = calculoMetaSinteticos.get(position);

        // Column order is real, peso, total, tipo indicador. This differs from the detail adapter,
        // whose first column is categoria.
        holder._app_compat_text_view_one.setText(calculoMetaSintetico.getReal());
        holder._app_compat_text_view_two.setText(calculoMetaSintetico.getPeso());
        // total is turned into text with toString(), unlike the other three values, which are
        // passed to setText directly. This call requires getTotal() to return non-null.
        holder._app_compat_text_view_three.setText(calculoMetaSintetico.getTotal().toString());
        holder._app_compat_text_view_for.setText(calculoMetaSintetico.getTipoIndicador());
    }

    @Override
    public int getItemCount() {
        // Zero synthetic rows gives an empty nested list when the synthetic tab is active.
        return calculoMetaSinteticos.size();
    }


    /**
     * Resolves the four column views from the row layout once, when the row is inflated.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        private AppCompatTextView _app_compat_text_view_one;
        private AppCompatTextView _app_compat_text_view_two;
        private AppCompatTextView _app_compat_text_view_three;
        private AppCompatTextView _app_compat_text_view_for;

        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_text_view_one = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_indicador_sintetico_app_compat_text_view_one);
            _app_compat_text_view_two = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_indicador_sintetico_app_compat_text_view_two);
            _app_compat_text_view_three = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_indicador_sintetico_app_compat_text_view_three);
            _app_compat_text_view_for = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_indicador_sintetico_app_compat_text_view_for);
        }
    }
}
