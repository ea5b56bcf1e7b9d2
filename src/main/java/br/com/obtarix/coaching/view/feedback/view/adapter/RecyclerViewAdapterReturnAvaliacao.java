/*
 * Lists evaluation results grouped by step, each row showing the step, its adherence value and a
 * nested vertical list of questionnaire results. Binding a row builds a new
 * RecyclerViewAdapterReturnAvaliacaoQuestionario over that item's questionnaire list and installs
 * it in the row's inner RecyclerView. The same FeedBackPresenter supplies the context for the
 * inner layout manager and is handed to every inner adapter, so inner row clicks reach it.
 */
package br.com.obtarix.coaching.view.feedback.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.view.feedback.presenter.FeedBackPresenter;
import br.com.obtarix.db.AvaliacaoRetornoDetalhado;

import java.util.List;

public class RecyclerViewAdapterReturnAvaliacao extends RecyclerView.Adapter<RecyclerViewAdapterReturnAvaliacao.ViewHolder> {

    /**
     * Outer rows map one-to-one to this list's entries by index. It is held by reference and must
     * be non-null.
     */
    private List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhados;

    /**
     * It supplies the Context for each inner LinearLayoutManager and is passed down to the nested
     * adapters.
     */
    private FeedBackPresenter presenter;

    public RecyclerViewAdapterReturnAvaliacao(FeedBackPresenter presenter, List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhados) {
        this.avaliacaoRetornoDetalhados = avaliacaoRetornoDetalhados;
        this.presenter = presenter;
    }

    // inflating the row layout from xml when needed
    @Override
    public RecyclerViewAdapterReturnAvaliacao.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_recycler_adapter_return_avaliacao, parent, false);
        return new ViewHolder(view);
    }

    // Binds each item in the list to a row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AvaliacaoRetornoDetalhado avaliacaoRetornoDetalhado = this.avaliacaoRetornoDetalhados.get(position);
        holder._app_compat_text_view_passo.setText(avaliacaoRetornoDetalhado.getPasso());
        // Adherence is converted with toString, so a null adherence value throws
        // NullPointerException here.
        holder._app_compat_text_view_aderencia.setText(avaliacaoRetornoDetalhado.getAderencia().toString());
        // A fresh inner adapter is built on every bind, so a recycled row shows its current item's
        // questionnaires and never the previous item's.
        RecyclerViewAdapterReturnAvaliacaoQuestionario adapter = new RecyclerViewAdapterReturnAvaliacaoQuestionario(this.presenter, avaliacaoRetornoDetalhado.getAvaliacaoRetornoDetalhadoQuestionarioList());
        // This tells the inner RecyclerView that changes to its adapter's contents do not change
        // its own size, so it can skip re-measuring itself for such changes.
        holder._recyclerView.setHasFixedSize(true);
        // A new vertical, non-reversed layout manager is set on each bind, using the presenter's
        // context.
        holder._recyclerView.setLayoutManager(new LinearLayoutManager(this.presenter.getContext(), LinearLayoutManager.VERTICAL, false));
        holder._recyclerView.setAdapter(adapter);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return avaliacaoRetornoDetalhados.size();
    }

    /**
     * This replaces the outer list only. No notify call is made, so the caller must refresh the
     * adapter.
     */
    public void setItemList(List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhados) {
        this.avaliacaoRetornoDetalhados = avaliacaoRetornoDetalhados;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_passo;
        private AppCompatTextView _app_compat_text_view_aderencia;

        /**
         * This is the nested list that receives a new questionnaire adapter on each bind.
         */
        private RecyclerView _recyclerView;

        ViewHolder(View view) {
            super(view);
            this._app_compat_text_view_passo = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_return_avaliacao_app_compat_text_view_passo);
            this._app_compat_text_view_aderencia = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_return_avaliacao_app_compat_text_view_aderencia);
            this._recyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_adapter_return_avaliacao_recycler_view);
        }
    }

}
