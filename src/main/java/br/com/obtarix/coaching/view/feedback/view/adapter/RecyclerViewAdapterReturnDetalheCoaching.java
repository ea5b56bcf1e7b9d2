/*
 * Lists the detailed results of a coaching review step by step, each row showing the step, its
 * adherence value and a nested list of questionnaire results. For every bind, onBindViewHolder
 * builds a fresh inner adapter from that step's question list and wires its selection callback to
 * the presenter. A tap on a text entry therefore ends in presenter.dialogInfoDetalheCoaching with
 * that question and its answer. The presenter also supplies the Context for each nested layout
 * manager.
 */
package br.com.obtarix.coaching.view.feedback.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.view.feedback.presenter.DetalheCoachingPresenter;
import br.com.obtarix.db.AvaliacaoRetornoDetalhado;
import br.com.obtarix.db.AvaliacaoRetornoDetalhadoQuestionario;

import java.util.List;

public class RecyclerViewAdapterReturnDetalheCoaching extends RecyclerView.Adapter<RecyclerViewAdapterReturnDetalheCoaching.ViewHolder> {

    private List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhados;
    /**
     * Source of the Context for the nested layout managers and the receiver of tapped question
     * details.
     */
    private DetalheCoachingPresenter presenter;

    public RecyclerViewAdapterReturnDetalheCoaching(DetalheCoachingPresenter presenter, List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhados) {
        this.avaliacaoRetornoDetalhados = avaliacaoRetornoDetalhados;
        this.presenter = presenter;
    }

    // cria as novas views (invocado pelo gerenciador de layout)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_return_detalhe_coaching, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AvaliacaoRetornoDetalhado avaliacaoRetornoDetalhado = avaliacaoRetornoDetalhados.get(position);
        holder._app_compat_text_view_passo.setText(avaliacaoRetornoDetalhado.getPasso());
        // getAderencia returns a non-text value, so it is converted with toString before being
        // shown.
        holder._app_compat_text_view_aderencia.setText(avaliacaoRetornoDetalhado.getAderencia().toString());
        // A new inner adapter on each bind means a recycled row never keeps the questions of the
        // step it showed before.
        RecyclerViewAdapterReturnAvaliacaoQuestionarioDetalheCoaching adapter = new RecyclerViewAdapterReturnAvaliacaoQuestionarioDetalheCoaching(avaliacaoRetornoDetalhado.getAvaliacaoRetornoDetalhadoQuestionarioList());
        // Lets the nested list skip relayout of itself when its adapter's content changes.
        holder._recyclerView.setHasFixedSize(true);
        holder._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.VERTICAL, false));
        holder._recyclerView.setAdapter(adapter);
        adapter.setOnItemSelection(new RecyclerViewAdapterReturnAvaliacaoQuestionarioDetalheCoaching.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // The cast holds because the inner adapter sets each icon's tag to its
                // AvaliacaoRetornoDetalhadoQuestionario item and forwards exactly that tag.
                AvaliacaoRetornoDetalhadoQuestionario questionario = (AvaliacaoRetornoDetalhadoQuestionario) object;
                presenter.dialogInfoDetalheCoaching(questionario.getQuestionario(), questionario.getResposta());
            }
        });
    }

    @Override
    public int getItemCount() {
        return avaliacaoRetornoDetalhados.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_passo;
        private AppCompatTextView _app_compat_text_view_aderencia;
        private RecyclerView _recyclerView;

        ViewHolder(View view) {
            super(view);
            _app_compat_text_view_passo = view.findViewById(R.id.item_recycler_adapter_return_avaliacao_app_compat_text_view_passo);
            _app_compat_text_view_aderencia = view.findViewById(R.id.item_recycler_adapter_return_avaliacao_app_compat_text_view_aderencia);
            _recyclerView = view.findViewById(R.id.item_recycler_adapter_return_avaliacao_recycler_view);
        }
    }

    /**
     * Swaps the list that getItemCount and onBindViewHolder read; nothing is redrawn here, so a
     * notify call is needed before the new steps appear.
     */
    public void setItemList(List<AvaliacaoRetornoDetalhado> avaliacaoRetornoDetalhados) {
        this.avaliacaoRetornoDetalhados = avaliacaoRetornoDetalhados;
    }
}
