/*
 * Saves free text typed in an input dialog as the text answer of the questionnaire carried in the
 * dialog tag, under the presenter's current criterion, and then refreshes the questionnaire list.
 * No emptiness check is made, so an empty string is passed to the save like any other text.
 */
package br.com.obtarix.processo.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class TextoInputListener implements MaterialDialog.InputCallback {
    final ProcessoPresenterImplListeners callbacks;
    TextoInputListener(ProcessoPresenterImplListeners callbacks) { this.callbacks = callbacks; }

    @Override public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario) dialog.getTag();
        TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(),
                callbacks.presenter.getFormulario(), callbacks.presenter.getDoubleResposta(),
                input.toString(), callbacks.presenter.getRespostaAcaoNULL(),
                callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(),
                callbacks.presenter.getProcesso(), callbacks.presenter.getQuestionarioCriterio());
        // A true getIsReturn() from the save marks a failure and is shown as an error toast. The
        // refresh after it runs in both cases.
        if (treatmentObtarix.getIsReturn()) { callbacks.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR); }
        callbacks.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
