/*
 * Saves the text typed into an input dialog as the answer to the Questionario in the dialog's tag.
 * The criterion and other context come from outer.this$0. Any message from the save is then shown
 * and the questionnaire adapter is refreshed. The input is not checked, so empty text is saved as
 * is.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

class ExecucaoMultiplaPresenterImpl$6$2 implements MaterialDialog.InputCallback {
    final ExecucaoMultiplaPresenterImpl$6 outer;

    ExecucaoMultiplaPresenterImpl$6$2(final ExecucaoMultiplaPresenterImpl$6 outer) {
        this.outer = outer;
    }

    public void onInput(MaterialDialog dialog, CharSequence input) {
        // The tag must be a Questionario; any other tag fails this cast.
        Questionario questionario = (Questionario)dialog.getTag();
        TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(this.outer.this$0.getPresenterUtil(), this.outer.this$0.getAvaliacaoCliente(), this.outer.this$0.getAreaFuncionalidade(), this.outer.this$0.getFormulario(), this.outer.this$0.getCliente(), this.outer.this$0.getQuestionarioCriterio(), this.outer.this$0.getObjetoProduto(), this.outer.this$0.getCategoriaSubCategoria(), this.outer.this$0.getSubCategoriaMarca(), this.outer.this$0.getControlador(), this.outer.this$0.getEnumTipoItemPesquisa(), input.toString(), this.outer.this$0.getRespostaAcaoNULL(), this.outer.this$0.isPresenteTrue());
        if(treatmentObtarix.getIsReturn()) {
            this.outer.this$0.toast(treatmentObtarix.getMensagem(), 3);
        }

        if(this.outer.this$0.getAdapterExecucaoMultiplaQuestionario() != null) {
            this.outer.this$0.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
        }

    }
}
