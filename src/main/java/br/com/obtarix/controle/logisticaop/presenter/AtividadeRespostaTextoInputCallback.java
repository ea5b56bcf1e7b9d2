/*
 * Saves the text typed into an input dialog as the plain text answer of the questionnaire item
 * held in the dialog's tag. It passes the presenter's current state and criterion, shows an error
 * toast if the save fails, and then redraws the list.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class AtividadeRespostaTextoInputCallback implements MaterialDialog.InputCallback {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeRespostaTextoInputCallback(final AtividadeQuestionarioListener questionarioListener) {
        this.questionarioListener = questionarioListener;
    }

    /**
     * Grava o texto digitado como resposta.
     * @param dialog      Janela de exibição
     * @param inputString texto
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        // The tag must already hold the Questionario when input arrives; a tag of any other type
        // fails this cast.
        Questionario questionario = (Questionario) dialog.getTag();

        // The typed text fills the text-answer slot and the action-answer slot gets the
        // presenter's default, the reverse of the action callback; the criterion is read from the
        // presenter on each input.
        TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                questionarioListener.presenter.getPresenterUtil(),
                questionarioListener.presenter.getPresenterLoadObject(),
                questionarioListener.presenter.getGoogleApiHelper(),
                questionarioListener.presenter.getAreaFuncionalidade(),
                questionarioListener.presenter.getFormulario(),
                questionarioListener.presenter.getDoubleResposta(),
                inputString.toString(),
                questionarioListener.presenter.getRespostaAcaoNULL(),
                questionarioListener.presenter.getControlador(),
                questionarioListener.presenter.getAtividade(),
                questionarioListener.presenter.getProcesso(),
                questionarioListener.presenter.getQuestionarioCriterio());

        if (treatmentObtarix.getIsReturn())
            questionarioListener.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);

        // Redraws even when the save failed.
        questionarioListener.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
