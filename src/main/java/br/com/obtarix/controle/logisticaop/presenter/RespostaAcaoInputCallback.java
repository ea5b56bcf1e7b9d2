/*
 * Saves text typed in a dialog as the action answer for the criterion given to the constructor.
 * The Questionario comes from the dialog tag, and the input fills the action-answer slot while the
 * text answer stays the presenter's null value. An error result is shown as a toast, then the
 * questionnaire list is refreshed.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class RespostaAcaoInputCallback implements MaterialDialog.InputCallback {
    final QuestionarioListener outer;
    final QuestionarioCriterio questionarioCriterio;
    RespostaAcaoInputCallback(final QuestionarioListener outer, final QuestionarioCriterio questionarioCriterio) {
        this.outer = outer;
        this.questionarioCriterio = questionarioCriterio;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario) dialog.getTag();
        // No emptiness check is made, so empty input is passed on as an empty string.
        TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), outer.presenter.getDoubleResposta(), outer.presenter.getRespostaNULL(), input.toString(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), questionarioCriterio);
        if(treatmentObtarix.getIsReturn()){
            outer.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        outer.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
