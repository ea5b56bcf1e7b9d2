/*
 * Saves the text typed into an input dialog as the action answer of the questionnaire item held in
 * the dialog's tag. It passes the presenter's current state and the criterion fixed at
 * construction, shows an error toast if the save fails, and then redraws the list.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class AtividadeRespostaAcaoInputCallback implements MaterialDialog.InputCallback {
    final AtividadeQuestionarioListener questionarioListener;
    /**
     * Used unchanged for every input this callback receives, unlike the text-answer callback,
     * which reads the criterion from the presenter at save time.
     */
    final QuestionarioCriterio questionarioCriterio;

    AtividadeRespostaAcaoInputCallback(final AtividadeQuestionarioListener questionarioListener, final QuestionarioCriterio questionarioCriterio) {
        this.questionarioListener = questionarioListener;
        this.questionarioCriterio = questionarioCriterio;
    }

    /**
     * Grava o texto digitado como resposta de ação.
     * @param dialog      janela
     * @param inputString String
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        // The dialog's tag must be set to the Questionario before the dialog is shown; a tag of
        // any other type fails this cast.
        Questionario questionario = (Questionario) dialog.getTag();
        // The text-answer slot keeps its default here. The numeric default is passed unchanged,
        // and the answer is saved against the criterion the user chose.
        TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                questionarioListener.presenter.getPresenterUtil(),
                questionarioListener.presenter.getPresenterLoadObject(),
                questionarioListener.presenter.getGoogleApiHelper(),
                questionarioListener.presenter.getAreaFuncionalidade(),
                questionarioListener.presenter.getFormulario(),
                questionarioListener.presenter.getDoubleResposta(),
                questionarioListener.presenter.getRespostaNULL(),
                inputString.toString(),
                questionarioListener.presenter.getControlador(),
                questionarioListener.presenter.getAtividade(),
                questionarioListener.presenter.getProcesso(),
                questionarioCriterio);

        // A true getIsReturn marks a failed save, and only then is its message shown.
        if (treatmentObtarix.getIsReturn())
            questionarioListener.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);

        // Runs after every input, failed or not, so the list is redrawn either way.
        questionarioListener.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
