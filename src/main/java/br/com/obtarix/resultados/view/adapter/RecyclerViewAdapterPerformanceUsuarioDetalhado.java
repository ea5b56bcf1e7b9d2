/*
 * Binds PerformanceUsuarioDetalheCliente entries to cells that show a title and either the
 * indicator text or an image. The three list fields all hold the constructor's list, and nothing
 * here reassigns them, so the cells reflect that list.
 * RecyclerViewAdapterPerformanceUsuarioDetalhe creates one per row for its horizontal nested list.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PerformanceUsuarioDetalheCliente;
import br.com.obtarix.resultados.presenter.PerformanceUsuarioPresenter;

import java.util.List;

public class RecyclerViewAdapterPerformanceUsuarioDetalhado extends RecyclerView.Adapter<RecyclerViewAdapterPerformanceUsuarioDetalhado.ViewHolder> {


    private PerformanceUsuarioPresenter presenter;
    private List<PerformanceUsuarioDetalheCliente> objects;
    private List<PerformanceUsuarioDetalheCliente> objectsList;
    /**
     * Alias of the constructor's list; this is the one read by binding and counting.
     */
    private List<PerformanceUsuarioDetalheCliente> objectsCopy;

    public RecyclerViewAdapterPerformanceUsuarioDetalhado(PerformanceUsuarioPresenter presenter, List<PerformanceUsuarioDetalheCliente> performanceUsuarioDetalheClientes) {
        this.presenter = presenter;
        this.objects = performanceUsuarioDetalheClientes;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_performance_usuario_detalhe_cliente, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PerformanceUsuarioDetalheCliente performanceUsuarioDetalheCliente = objectsCopy.get(position);

        holder._performance_status.setText(performanceUsuarioDetalheCliente.getTitulo());

        // The indicator string "-1" shows the image and hides the text; any other string, empty
        // included, is shown as text. Both branches set the text and both visibilities, so a
        // recycled cell never keeps its old state. A null indicator throws here.
        if(performanceUsuarioDetalheCliente.getIndicador().equals("-1")) {
            holder._performance_descricao.setVisibility(View.GONE);
            holder._image_view_d.setVisibility(View.VISIBLE);
            holder._performance_descricao.setText(performanceUsuarioDetalheCliente.getIndicador());
        } else {
            holder._performance_descricao.setVisibility(View.VISIBLE);
            holder._image_view_d.setVisibility(View.GONE);
            holder._performance_descricao.setText(performanceUsuarioDetalheCliente.getIndicador());
        }
    }

    @Override
    public int getItemCount() {
        // Size of the constructor's list, since objectsCopy is never reassigned.
        return objectsCopy.size();
    }

    /**
     * Looks up the cell's views once by id so binding does not search the hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _performance_status;
        private AppCompatTextView _performance_descricao;
        private AppCompatImageView _image_view_d;

        public ViewHolder(final View itemView) {
            super(itemView);
            _performance_status = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_usuario_detalhe_cliente_status);
            _performance_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_usuario_detalhe_cliente_descricao);
            _image_view_d = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_performance_app_compat_image_view_d);
        }
    }
}
