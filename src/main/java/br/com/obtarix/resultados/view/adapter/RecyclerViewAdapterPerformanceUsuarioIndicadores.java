/*
 * Binds RelatorioDetalhePesquisaIndicador entries to the cells of the horizontal indicator list
 * nested in each RecyclerViewAdapterPerformanceUsuario card. Each cell shows the indicator name
 * and either its value or an image. The list fields share the constructor's list and are not
 * changed afterwards, so the cell count is that list's size.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.RelatorioDetalhePesquisaIndicador;
import br.com.obtarix.resultados.presenter.PerformanceUsuarioPresenter;

import java.util.List;

public class RecyclerViewAdapterPerformanceUsuarioIndicadores extends RecyclerView.Adapter<RecyclerViewAdapterPerformanceUsuarioIndicadores.ViewHolder> {


    private PerformanceUsuarioPresenter presenter;
    private List<RelatorioDetalhePesquisaIndicador> objects;
    private List<RelatorioDetalhePesquisaIndicador> objectsList;
    /**
     * Alias of the constructor's list, read by binding and counting.
     */
    private List<RelatorioDetalhePesquisaIndicador> objectsCopy;

    public RecyclerViewAdapterPerformanceUsuarioIndicadores(PerformanceUsuarioPresenter presenter, List<RelatorioDetalhePesquisaIndicador> relatorioDetalhePesquisaIndicadors) {
        this.presenter = presenter;
        this.objects = relatorioDetalhePesquisaIndicadors;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_detalhemento_painel_equipe_one, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final RelatorioDetalhePesquisaIndicador relatorioDetalhePesquisaIndicador = objectsCopy.get(position);

        // The status view shows the indicator name; the value goes to the description view below.
        holder._performance_status.setText(relatorioDetalhePesquisaIndicador.getIndicador());

        // The value is compared with a boxed Integer -1, so the image branch runs when getValor
        // returns an Integer equal to -1. Otherwise its toString is shown, so 75 appears as "75".
        // Text and both visibilities are set in either branch, so recycled cells reset.
        if(relatorioDetalhePesquisaIndicador.getValor().equals(-1)) {
            holder._performance_descricao.setVisibility(View.GONE);
            holder._image_view.setVisibility(View.VISIBLE);
            holder._performance_descricao.setText(relatorioDetalhePesquisaIndicador.getValor().toString());
        } else {
            holder._performance_descricao.setVisibility(View.VISIBLE);
            holder._image_view.setVisibility(View.GONE);
            holder._performance_descricao.setText(relatorioDetalhePesquisaIndicador.getValor().toString());
        }
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Finds the three views once by id so each bind only sets text and visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _performance_status;
        private AppCompatTextView _performance_descricao;
        private AppCompatImageView _image_view;

        public ViewHolder(final View itemView) {
            super(itemView);
            _performance_status = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_status);
            _performance_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_descricao);
            _image_view = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_app_compat_image_view);
        }
    }
}
