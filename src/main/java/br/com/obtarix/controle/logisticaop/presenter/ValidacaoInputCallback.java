/*
 * Checks text typed for TELEFONE, EMAIL or PLACA questions and saves it as the text answer only
 * when the check passes. On success it toasts any save error and closes the dialog itself. On a
 * failed check it toasts the validator's message and leaves the dialog open. Empty input does
 * nothing.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class ValidacaoInputCallback implements MaterialDialog.InputCallback {
    final QuestionarioListener outer;
    ValidacaoInputCallback(final QuestionarioListener outer) {
        this.outer = outer;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario) dialog.getTag();
        if(!input.toString().isEmpty()){
            TreatmentObtarix treatmentObtarix;
            // A new TreatmentObtarix is the fallback for any other question type, so whether such
            // input is saved depends on its default getIsReturn value.
            TreatmentObtarix isValidation = new TreatmentObtarix();
            if(questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())){
                isValidation = outer.presenter.getPresenterUtil().isTEL(input.toString());
            }else{
                if(questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())){
                    // Only EMAIL and PLACA input is trimmed before checking, and a plate also
                    // loses its hyphens, so ABC-1234 is checked as ABC1234. The untrimmed original
                    // text is what gets saved.
                    isValidation = outer.presenter.getPresenterUtil().isValidateEmail(input.toString().trim());
                }else{
                    if(questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())){
                        isValidation = outer.presenter.getPresenterUtil().isPlacaVeiculo(input.toString().trim().replaceAll("[-]",""));
                    }

                }
            }
            if(isValidation.getIsReturn()){
                treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), outer.presenter.getDoubleResposta(), input.toString(), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), outer.presenter.getQuestionarioCriterio());
                if(treatmentObtarix.getIsReturn()){
                    outer.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                }
                dialog.dismiss();
            }else{
                outer.presenter.toast(isValidation.getMensagem(), TastyToast.ERROR);
            }
            outer.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }
    }
}
