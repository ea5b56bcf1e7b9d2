/*
 * Saves text typed in a dialog as the text answer of the Questionario held in the dialog tag. It
 * uses the presenter's current criterion and null action answer, then toasts any error and
 * refreshes the questionnaire list.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class RespostaTextoInputCallback implements MaterialDialog.InputCallback {
    final QuestionarioListener outer;
    RespostaTextoInputCallback(final QuestionarioListener outer) {
        this.outer = outer;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario) dialog.getTag();
        // Unlike the action callback, the input fills the text-answer slot and the criterion comes
        // from the presenter rather than the constructor; empty text is saved as it is.
        TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), outer.presenter.getDoubleResposta(), input.toString(), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), outer.presenter.getQuestionarioCriterio());
        if(treatmentObtarix.getIsReturn()){
            outer.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        outer.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
