/*
 * Input-dialog callback that validates a typed answer according to the question type before saving
 * it. TELEFONE input goes through isTEL and EMAIL through isValidateEmail on trimmed text. A
 * passing answer is saved with the criterion from outer.this$0 and the dialog is dismissed. A
 * failing one shows the validation message and leaves the dialog open.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

class ExecucaoMultiplaPresenterImpl$6$12 implements MaterialDialog.InputCallback {
    final ExecucaoMultiplaPresenterImpl$6 outer;

    ExecucaoMultiplaPresenterImpl$6$12(final ExecucaoMultiplaPresenterImpl$6 outer) {
        this.outer = outer;
    }

    public void onInput(MaterialDialog dialog, CharSequence input) {
        // The dialog's tag must be a Questionario set before it was shown.
        Questionario questionario = (Questionario)dialog.getTag();
        // Empty input returns without saving, toasting or refreshing anything; whitespace-only
        // input is not empty here.
        if(!input.toString().isEmpty()) {
            TreatmentObtarix isValidation = new TreatmentObtarix();
            if(questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                isValidation = this.outer.this$0.getPresenterUtil().isTEL(input.toString());
            } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                // Only the email check sees trimmed text; the telephone check and the saved answer
                // use the input as typed.
                isValidation = this.outer.this$0.getPresenterUtil().isValidateEmail(input.toString().trim());
            } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                // DECIMAL always passes. Any other type keeps the defaults of a new
                // TreatmentObtarix.
                isValidation.setIsReturn(true);
                isValidation.setMensagem("");
            }

            boolean isValid = isValidation.getIsReturn();
            if(isValid) {
                TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(this.outer.this$0.getPresenterUtil(), this.outer.this$0.getAvaliacaoCliente(), this.outer.this$0.getAreaFuncionalidade(), this.outer.this$0.getFormularioCategoria(), this.outer.this$0.getCliente(), this.outer.this$0.getQuestionarioCriterio(), this.outer.this$0.getObjetoProduto(), this.outer.this$0.getCategoriaSubCategoria(), this.outer.this$0.getSubCategoriaMarca(), this.outer.this$0.getControlador(), this.outer.this$0.getEnumTipoItemPesquisa(), input.toString(), this.outer.this$0.getRespostaAcaoNULL(), this.outer.this$0.isPresenteTrue());
                if(treatmentObtarix.getIsReturn()) {
                    this.outer.this$0.toast(treatmentObtarix.getMensagem(), 3);
                }

                // The dialog closes after any valid input, even when the save returned a message.
                dialog.dismiss();
            } else {
                this.outer.this$0.toast(isValidation.getMensagem(), 3);
            }

            // Both adapters are refreshed after valid and invalid input alike.
            if(this.outer.this$0.getAdapterExecucaoMultiplaQuestionario() != null) {
                this.outer.this$0.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
            }

            if(this.outer.this$0.getAdapterExecucaoMultipla() != null) {
                this.outer.this$0.getAdapterExecucaoMultipla().notifyDataSetChanged();
            }
        }

    }
}
