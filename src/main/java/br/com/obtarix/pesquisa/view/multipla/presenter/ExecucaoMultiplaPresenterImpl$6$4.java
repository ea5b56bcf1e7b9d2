/*
 * Multi-choice dialog callback that saves one answer per chosen criterion of the tagged
 * Questionario. It first calls deleteSelectionAvaliacaoClienteQuestionario on outer.this$0, then
 * saves each chosen criterion through saveExecucaoGenericaMultiplaEscolha. Finally it shows a
 * message if one resulted, refreshes the questionnaire adapter and returns true.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class ExecucaoMultiplaPresenterImpl$6$4 implements MaterialDialog.ListCallbackMultiChoice {
    final ExecucaoMultiplaPresenterImpl$6 outer;

    ExecucaoMultiplaPresenterImpl$6$4(final ExecucaoMultiplaPresenterImpl$6 outer) {
        this.outer = outer;
    }

    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        Questionario questionario = (Questionario)dialog.getTag();
        List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
        // The delete call runs before the loop and whatever is chosen, even when which is empty.
        this.outer.this$0.deleteSelectionAvaliacaoClienteQuestionario();
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        // With no selection the loop never runs, and this false result keeps the toast from
        // showing.
        treatmentObtarix.setIsReturn(false);
        Integer[] selected = which;
        int count = which.length;

        for(int i = 0; i < count; ++i) {
            Integer index = selected[i];
            // Each entry of which is a list position into getQuestionarioCriterios; for example,
            // which = {0, 2} saves the first and third criteria.
            QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(index);
            // Each call overwrites treatmentObtarix, so only the last save's message can be shown.
            treatmentObtarix = questionario.saveExecucaoGenericaMultiplaEscolha(this.outer.this$0.getPresenterUtil(), this.outer.this$0.getAvaliacaoCliente(), this.outer.this$0.getAreaFuncionalidade(), this.outer.this$0.getFormularioCategoria(), this.outer.this$0.getCliente(), questionarioCriterio, this.outer.this$0.getObjetoProduto(), this.outer.this$0.getCategoriaSubCategoria(), this.outer.this$0.getSubCategoriaMarca(), this.outer.this$0.getEnumTipoItemPesquisa(), this.outer.this$0.getRespostaNULL(), this.outer.this$0.getRespostaAcaoNULL(), this.outer.this$0.isPresenteTrue());
        }

        if(treatmentObtarix.getIsReturn()) {
            this.outer.this$0.toast(treatmentObtarix.getMensagem(), 3);
        }

        if(this.outer.this$0.getAdapterExecucaoMultiplaQuestionario() != null) {
            this.outer.this$0.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
        }

        // Returning true tells MaterialDialog to accept the selection.
        return true;
    }
}
