/*
 * Stores the choices made in a multi-choice list dialog for the questionnaire kept in the dialog
 * tag. The earlier selections are deleted first. Each chosen index is then saved as its own
 * multiple-choice answer, so a new confirmation replaces the old set instead of adding to it.
 */
package br.com.obtarix.processo.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

class MultiChoiceListener implements MaterialDialog.ListCallbackMultiChoice {
    final ProcessoPresenterImplListeners callbacks;
    MultiChoiceListener(ProcessoPresenterImplListeners callbacks) { this.callbacks = callbacks; }

    @Override public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        Questionario questionario = (Questionario) dialog.getTag();
        // Clears the earlier selections before saving the chosen ones
        questionario.deleteProcessoSelection(
                callbacks.presenter.getAreaFuncionalidade(), callbacks.presenter.getFormulario(), callbacks.presenter.getControlador());

        List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(false);
        // Each index in 'which' is read against getQuestionarioCriterios(), so the dialog items
        // must come from that list in the same order. An empty array leaves the questionnaire with
        // no selection after the delete above.
        for (Integer i : which) {
            QuestionarioCriterio questionarioCriterio = criterios.get(i);
            questionario.saveProcessoAtividadeQuestionarioControladorMultiplaEscolha(
                    callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                    callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(),
                    callbacks.presenter.getFormulario(), callbacks.presenter.getDoubleResposta(),
                    callbacks.presenter.getRespostaNULL(), callbacks.presenter.getRespostaAcaoNULL(),
                    callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(),
                    callbacks.presenter.getProcesso(), questionarioCriterio);
        }

        if (treatmentObtarix.getIsReturn()) callbacks.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        callbacks.presenter.getAdapterQuestionario().notifyDataSetChanged();
        // Returning true tells MaterialDialog to accept the selection change.
        return true;
    }
}
