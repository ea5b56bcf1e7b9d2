/*
 * Shows RelatorioMetaTipoIndicador groups, each row a title plus a nested RecyclerView that lists
 * the group's RelatorioMetaIndicador entries through RecyclerViewAdapterRelatorioMetaIndicador. On
 * every bind the group's inner list is reset, then a fresh layout manager and inner adapter are
 * attached to the row's nested list. setItemList swaps the outer list without notifying
 * RecyclerView.
 */
package br.com.obtarix.resultados.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.RelatorioMetaTipoIndicador;

import java.util.List;

public class RecyclerViewAdapterRelatorioMetaTipoIndicador extends RecyclerView.Adapter<RecyclerViewAdapterRelatorioMetaTipoIndicador.ViewHolder> {

    /**
     * Used for the nested lists' LinearLayoutManager; row inflation uses the parent's context
     * instead.
     */
    private Context context;

    private  List<RelatorioMetaTipoIndicador> relatorioMetaTipoIndicadors;

    public RecyclerViewAdapterRelatorioMetaTipoIndicador(Context context, List<RelatorioMetaTipoIndicador> relatorioMetaTipoIndicadors) {
        this.context = context;
        this.relatorioMetaTipoIndicadors = relatorioMetaTipoIndicadors;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_relatorio_meta_tipo_indicador, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RelatorioMetaTipoIndicador relatorioMetaTipoIndicador = this.relatorioMetaTipoIndicadors.get(position);

        holder._titulo.setText(relatorioMetaTipoIndicador.getTipoIndicador());



        // The reset runs before getRelatorioMetaIndicadorList below, so the inner adapter gets the
        // list as it stands after the reset on every bind, including rebinds of recycled rows.
        relatorioMetaTipoIndicador.resetRelatorioMetaIndicadorList();

        // A recycled holder gets a new layout manager and a new inner adapter here, replacing
        // those from its previous bind; setHasFixedSize tells the nested list that content changes
        // do not alter its own size.
        holder._recyclerView.setHasFixedSize(true);
        holder._recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        holder._recyclerView.setAdapter(new RecyclerViewAdapterRelatorioMetaIndicador(relatorioMetaTipoIndicador.getRelatorioMetaIndicadorList()));
    }

    @Override
    public int getItemCount() {
        return relatorioMetaTipoIndicadors.size();
    }

    /**
     * Only the reference changes; rows already on screen stay as they were until the caller
     * notifies the adapter.
     */
    public void setItemList(List<RelatorioMetaTipoIndicador> relatorioMetaTipoIndicadorsSintetico) {
        this.relatorioMetaTipoIndicadors = relatorioMetaTipoIndicadorsSintetico;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _titulo;
        private RecyclerView _recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);

            this._titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_relatorio_meta_tipo_indicador_app_compat_text_view_titulo);
            this._recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycler_adapter_relatorio_meta_tipo_indicador_recycler_view);
        }
    }
}
