/*
 * Lists RelatorioDetalhePesquisaIndicador entries in a RecyclerView, each row showing the
 * indicator in one text view and its value as text in another. The constructor stores the list and
 * the presenter. onCreateViewHolder inflates a row whose ViewHolder caches the two views, and
 * onBindViewHolder and getItemCount both read objectsCopy.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.RelatorioDetalhePesquisaIndicador;
import br.com.obtarix.resultados.presenter.PerformanceHierarquiaPresenter;

import java.util.List;

public class RecyclerViewAdapterRelatorioDetalhePesquisaIndicadorPerformance extends RecyclerView.Adapter<RecyclerViewAdapterRelatorioDetalhePesquisaIndicadorPerformance.ViewHolder> {

    private PerformanceHierarquiaPresenter presenter;


    private List<RelatorioDetalhePesquisaIndicador> objects;
    private List<RelatorioDetalhePesquisaIndicador> objectsList;
    private List<RelatorioDetalhePesquisaIndicador> objectsCopy;


    public RecyclerViewAdapterRelatorioDetalhePesquisaIndicadorPerformance(PerformanceHierarquiaPresenter presenter, List<RelatorioDetalhePesquisaIndicador> relatorioDetalhePesquisaIndicadors) {
        this.presenter = presenter;
        this.objects = relatorioDetalhePesquisaIndicadors;

        // objectsList and objectsCopy point to the same list object as objects, not to copies, so
        // all three names see the same entries and size.
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_view_adapter_relatorio_detalhe_pesquisa_indicador_performance, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Reads through objectsCopy, which because of the aliasing above is the constructor's
        // list; i runs from 0 to getItemCount()-1.
        RelatorioDetalhePesquisaIndicador relatorioDetalhePesquisaIndicador= this.objectsCopy.get(i);

        viewHolder._performance_status.setText(relatorioDetalhePesquisaIndicador.getIndicador());

        // toString() is called on getValor() directly, so an entry with a null value throws
        // NullPointerException during binding.
        viewHolder._performance_descricao.setText(relatorioDetalhePesquisaIndicador.getValor().toString());
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        private AppCompatTextView _performance_status;
        private AppCompatTextView _performance_descricao;

        public ViewHolder(View view) {
            super(view);

            // Despite the field names, _performance_status receives the indicator and
            // _performance_descricao receives the value.
            this._performance_status = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_relatorio_status);
            this._performance_descricao = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_relatorio_descricao);

        }
    }
}
