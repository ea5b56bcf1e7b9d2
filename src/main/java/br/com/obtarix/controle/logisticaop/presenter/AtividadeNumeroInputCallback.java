/*
 * Saves the number typed into a questionnaire dialog as the answer of the item stored in the
 * dialog's tag, then refreshes the questionnaire list.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class AtividadeNumeroInputCallback implements MaterialDialog.InputCallback {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeNumeroInputCallback(final AtividadeQuestionarioListener questionarioListener) {
        this.questionarioListener = questionarioListener;
    }

    /**
     * Grava o valor numérico digitado, removendo a máscara monetária quando for o caso.
     * @param dialog      Janela de exibição.
     * @param inputString String
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        Questionario questionario = (Questionario) dialog.getTag();
        // Empty input saves nothing and leaves the list as it was.
        if (!inputString.toString().isEmpty()) {
            Double valor;
            // Monetary items drop their money mask through removeMaskMoney. Every other type has
            // its mask removed and the rest parsed with Double.valueOf, which throws
            // NumberFormatException if the remaining text is not a number.
            if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()))
                valor = questionarioListener.presenter.getPresenterUtil().removeMaskMoney(inputString.toString());
            else
                valor = Double.valueOf(questionarioListener.presenter.getPresenterUtil().maskRemove(inputString.toString()));

            // The parsed value is the numeric answer; the text answer and the action come from the
            // presenter's null-answer getters.
            TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                    questionarioListener.presenter.getPresenterUtil(),
                    questionarioListener.presenter.getPresenterLoadObject(),
                    questionarioListener.presenter.getGoogleApiHelper(),
                    questionarioListener.presenter.getAreaFuncionalidade(),
                    questionarioListener.presenter.getFormulario(),
                    valor,
                    questionarioListener.presenter.getRespostaNULL(),
                    questionarioListener.presenter.getRespostaAcaoNULL(),
                    questionarioListener.presenter.getControlador(),
                    questionarioListener.presenter.getAtividade(),
                    questionarioListener.presenter.getProcesso(),
                    questionarioListener.presenter.getQuestionarioCriterio());

            if (treatmentObtarix.getIsReturn())
                questionarioListener.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);

            // No missing-adapter check here, so the presenter must already hold an adapter.
            questionarioListener.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }
    }
}
