/*
 * Refreshes the answer-action list when a questionnaire item is selected. It loads the
 * AvaliacaoClienteQuestionarioItem rows for the selected Questionario through outer.this$0 and
 * hands them to the answer-action adapter. It then notifies both that adapter and the
 * questionnaire adapter.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterRespostaAcao;

import java.util.List;

class ExecucaoMultiplaPresenterImpl$6$10 implements RecyclerViewAdapterRespostaAcao.OnItemSelection {
    final ExecucaoMultiplaPresenterImpl$6 outer;

    ExecucaoMultiplaPresenterImpl$6$10(final ExecucaoMultiplaPresenterImpl$6 outer) {
        this.outer = outer;
    }

    public void onSelection(Object item) {
        // The adapter passes an untyped item; anything other than a Questionario throws
        // ClassCastException here.
        Questionario questionario = (Questionario)item;
        // Nothing is loaded or refreshed while the answer-action adapter is null.
        if(this.outer.this$0.getRecyclerViewAdapterRespostaAcao() != null) {
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = this.outer.this$0.getAvaliacaoClienteQuestionarioItem(questionario);
            avaliacaoClienteQuestionarioItems.isEmpty();
            this.outer.this$0.getRecyclerViewAdapterRespostaAcao().setItemList(avaliacaoClienteQuestionarioItems);
            this.outer.this$0.getRecyclerViewAdapterRespostaAcao().notifyDataSetChanged();
            if(this.outer.this$0.getAdapterExecucaoMultiplaQuestionario() != null) {
                this.outer.this$0.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
            }
        }

    }
}
