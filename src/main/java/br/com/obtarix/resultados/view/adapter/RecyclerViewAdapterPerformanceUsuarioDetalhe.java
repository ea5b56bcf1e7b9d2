/*
 * Binds PerformanceUsuarioDetalhe entries to rows with name, client, check-in and check-out text,
 * plus a horizontal list of per-client details drawn by
 * RecyclerViewAdapterPerformanceUsuarioDetalhado. When an entry has no details, the nested list is
 * hidden and a placeholder text view is shown instead. The list fields share the constructor's
 * list and are never reassigned, so the row count stays that list's size. No click handling or
 * filtering is done here.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PerformanceUsuarioDetalhe;
import br.com.obtarix.resultados.presenter.PerformanceUsuarioPresenter;

import java.util.List;

public class RecyclerViewAdapterPerformanceUsuarioDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterPerformanceUsuarioDetalhe.ViewHolder> {


    private PerformanceUsuarioPresenter presenter;
    private List<PerformanceUsuarioDetalhe> objects;
    private List<PerformanceUsuarioDetalhe> objectsList;
    /**
     * Alias of the constructor's list, read by binding and counting.
     */
    private List<PerformanceUsuarioDetalhe> objectsCopy;

    public RecyclerViewAdapterPerformanceUsuarioDetalhe(PerformanceUsuarioPresenter presenter, List<PerformanceUsuarioDetalhe> performanceUsuarioDetalhes) {
        this.presenter = presenter;
        this.objects = performanceUsuarioDetalhes;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_performance_usuario_detalhe, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PerformanceUsuarioDetalhe performanceUsuarioDetalhe = objectsCopy.get(position);

        holder._text_view_nome.setText(performanceUsuarioDetalhe.getNome());
        holder._view_loja.setText(performanceUsuarioDetalhe.getCliente());
        holder._check_in_valor.setText(performanceUsuarioDetalhe.getCheckIn());
        holder._check_out_valor.setText(performanceUsuarioDetalhe.getCheckOut());

        // getPerformanceUsuarioDetalheClienteList must not return null, since isEmpty is called on
        // it. Both branches set both visibilities, so a recycled row never keeps the other state.
        if(!performanceUsuarioDetalhe.getPerformanceUsuarioDetalheClienteList().isEmpty()) {
            // A non-empty detail list gets a new adapter and horizontal layout manager on each
            // bind; with an empty list, any adapter left from an earlier binding stays attached
            // but hidden.
            holder._view_performace_detalhado.setAdapter(new RecyclerViewAdapterPerformanceUsuarioDetalhado(presenter, performanceUsuarioDetalhe.getPerformanceUsuarioDetalheClienteList()));
            holder._view_performace_detalhado.setHasFixedSize(true);
            holder._view_performace_detalhado.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.HORIZONTAL, false));
            holder._view_performace_detalhado.setVisibility(View.VISIBLE);
            holder._nao_ha_detalhe.setVisibility(View.GONE);
        } else {
            holder._nao_ha_detalhe.setVisibility(View.VISIBLE);
            holder._view_performace_detalhado.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the constructor's list, since objectsCopy is never reassigned.
        return objectsCopy.size();
    }

    /**
     * Finds each view once by its dialog_custom_view id and keeps it for every later bind of this
     * holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView _view_performace_detalhado;
        private AppCompatTextView _text_view_nome;
        private AppCompatTextView _view_loja;
        private AppCompatTextView _check_in_valor;
        private AppCompatTextView _check_out_valor;
        private AppCompatTextView _nao_ha_detalhe;

        public ViewHolder(final View itemView) {
            super(itemView);

            _view_performace_detalhado = (RecyclerView) itemView.findViewById(R.id.dialog_custom_view_recycler_view_performace_detalhado);
            _text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.dialog_custom_view_nome);
            _view_loja = (AppCompatTextView) itemView.findViewById(R.id.dialog_custom_view_loja);
            _check_in_valor = (AppCompatTextView) itemView.findViewById(R.id.dialog_custom_view_check_in_valor);
            _check_out_valor = (AppCompatTextView) itemView.findViewById(R.id.dialog_custom_view_check_out_valor);
            _nao_ha_detalhe = (AppCompatTextView) itemView.findViewById(R.id.dialog_custom_view_nao_ha_detalhe);
        }
    }
}
