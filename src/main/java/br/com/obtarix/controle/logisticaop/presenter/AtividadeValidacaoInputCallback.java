/*
 * Validates text typed into an input dialog for a telephone, e-mail or plate question and, when it
 * passes, saves it as the item's answer and closes the dialog. The question type comes from the
 * Questionario stored as the dialog's tag. The matching PresenterUtil check returns a
 * TreatmentObtarix whose getIsReturn decides between saving and showing its message as an error
 * toast. The questionnaire adapter is refreshed after either outcome.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class AtividadeValidacaoInputCallback implements MaterialDialog.InputCallback {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeValidacaoInputCallback(final AtividadeQuestionarioListener questionarioListener) {
        this.questionarioListener = questionarioListener;
    }

    /**
     * Telefone / Email / Placa (Automovel).
     * @param dialog      Janela de exibição
     * @param inputString texto
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        Questionario questionario = (Questionario) dialog.getTag();

        // Empty input is ignored entirely: no save, no toast, no refresh and no dismiss;
        // whitespace-only input is not empty and goes on to validation.
        if (!inputString.toString().isEmpty()) {
            // Kept as is when the type matches none of the three branches, so saving then depends
            // on this object's initial isReturn.
            TreatmentObtarix isValidation = new TreatmentObtarix();
            // E-mail and plate are trimmed before checking and hyphens are removed from the plate,
            // so " ABC-1234 " is checked as "ABC1234"; the telephone is checked untrimmed.
            if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()))
                isValidation = questionarioListener.presenter.getPresenterUtil().isTEL(inputString.toString());
            else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue()))
                isValidation = questionarioListener.presenter.getPresenterUtil().isValidateEmail(inputString.toString().trim());
            else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue()))
                isValidation = questionarioListener.presenter.getPresenterUtil().isPlacaVeiculo(inputString.toString().trim().replaceAll("[-]", ""));

            if (isValidation.getIsReturn()) {
                // The raw typed text is stored, not the trimmed or hyphen-free form used for
                // validation.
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

                // When the save's TreatmentObtarix reports isReturn, its message is shown as an
                // error toast; the dialog is dismissed in either case.
                if (treatmentObtarix.getIsReturn())
                    questionarioListener.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);

                // dismiss is called only after a valid entry; the invalid branch shows its error
                // without calling it.
                dialog.dismiss();
            } else {
                questionarioListener.presenter.toast(isValidation.getMensagem(), TastyToast.ERROR);
            }
            questionarioListener.presenter.getAdapterQuestionario().notifyDataSetChanged();

        }
    }
}
