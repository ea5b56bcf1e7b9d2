/*
 * Saves the text typed in an input dialog as the answer for one criterion, with the criterion
 * fixed when the listener is built. The questionnaire comes from the dialog tag. Every other
 * argument of the save is read from the shared presenter at the moment of input. The questionnaire
 * list is then refreshed.
 */
package br.com.obtarix.processo.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class AcaoInputListener implements MaterialDialog.InputCallback {
    final ProcessoPresenterImplListeners callbacks;
    final QuestionarioCriterio criterio;
    AcaoInputListener(ProcessoPresenterImplListeners callbacks, QuestionarioCriterio criterio) { this.callbacks = callbacks; this.criterio = criterio; }

    @Override public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario) dialog.getTag();
        // The typed text goes in the eighth argument, the slot the other listeners fill with
        // getRespostaAcaoNULL(), while the seventh keeps getRespostaNULL(). The criterion captured
        // in the constructor is used in place of the presenter's current one.
        TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(), callbacks.presenter.getFormulario(),
                callbacks.presenter.getDoubleResposta(), callbacks.presenter.getRespostaNULL(), input.toString(),
                callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(), callbacks.presenter.getProcesso(),
                criterio);
        // A true getIsReturn() from the save is treated as a failure, and its message is shown as
        // an error toast. The refresh on the next line runs in both cases.
        if (treatmentObtarix.getIsReturn()) { callbacks.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR); }
        callbacks.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
