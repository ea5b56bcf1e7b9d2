package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Input callback for TELEFONE, EMAIL and PLACA questions. The answer is saved only if it passes
 * the check for its type.
 */
class ControleOperacionalAtividadePresenterImpl$11$7 implements MaterialDialog.InputCallback {
    final ControleOperacionalAtividadePresenterImpl$11 parent;

    ControleOperacionalAtividadePresenterImpl$11$7(final ControleOperacionalAtividadePresenterImpl$11 parent) {
        this.parent = parent;
    }

    /**
     * Telefone / Email / Placa (Automovel).
     * @param dialog      Janela de exibição
     * @param inputString texto
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        Questionario questionario = (Questionario) dialog.getTag();

        // Empty input does nothing, not even a toast.
        if (!inputString.toString().isEmpty()) {
            // For an idTipo other than the three below, this default object alone decides whether
            // the save goes ahead.
            TreatmentObtarix isValidation = new TreatmentObtarix();
            // Email and plate are trimmed, and the plate also loses hyphens before the check;
            // "ABC-1234" is checked as "ABC1234". The phone is checked as typed.
            if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()))
                isValidation = parent.presenter.getPresenterUtil().isTEL(inputString.toString());
            else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue()))
                isValidation = parent.presenter.getPresenterUtil().isValidateEmail(inputString.toString().trim());
            else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue()))
                isValidation = parent.presenter.getPresenterUtil().isPlacaVeiculo(inputString.toString().trim().replaceAll("[-]", ""));

            if (isValidation.getIsReturn()) {
                // The raw typed text is saved, not the trimmed or hyphen-free form used for the
                // check.
                TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                        parent.presenter.getPresenterUtil(),
                        parent.presenter.getPresenterLoadObject(),
                        parent.presenter.getGoogleApiHelper(),
                        parent.presenter.getAreaFuncionalidade(),
                        parent.presenter.getFormulario(),
                        parent.presenter.getDoubleResposta(),
                        inputString.toString(),
                        parent.presenter.getRespostaAcaoNULL(),
                        parent.presenter.getControlador(),
                        parent.presenter.getAtividade(),
                        parent.presenter.getProcesso(),
                        parent.presenter.getQuestionarioCriterio());

                if (treatmentObtarix.getIsReturn())
                    parent.presenter.toast(treatmentObtarix.getMensagem(), 3);

                // Dismissed here only after a valid entry. A failed check only shows the
                // validation message.
                dialog.dismiss();
            } else {
                parent.presenter.toast(isValidation.getMensagem(), 3);
            }
            // Refreshes after both a save and a rejected entry.
            parent.presenter.getAdapterQuestionario().notifyDataSetChanged();

        }
    }
}
