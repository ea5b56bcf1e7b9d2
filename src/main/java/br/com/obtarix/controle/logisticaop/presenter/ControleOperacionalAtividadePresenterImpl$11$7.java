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
                isValidation = parent.this$0.getPresenterUtil().isTEL(inputString.toString());
            else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue()))
                isValidation = parent.this$0.getPresenterUtil().isValidateEmail(inputString.toString().trim());
            else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue()))
                isValidation = parent.this$0.getPresenterUtil().isPlacaVeiculo(inputString.toString().trim().replaceAll("[-]", ""));

            if (isValidation.getIsReturn()) {
                // The raw typed text is saved, not the trimmed or hyphen-free form used for the
                // check.
                TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                        parent.this$0.getPresenterUtil(),
                        parent.this$0.getPresenterLoadObject(),
                        parent.this$0.getGoogleApiHelper(),
                        parent.this$0.getAreaFuncionalidade(),
                        parent.this$0.getFormulario(),
                        parent.this$0.getDoubleResposta(),
                        inputString.toString(),
                        parent.this$0.getRespostaAcaoNULL(),
                        parent.this$0.getControlador(),
                        parent.this$0.getAtividade(),
                        parent.this$0.getProcesso(),
                        parent.this$0.getQuestionarioCriterio());

                if (treatmentObtarix.getIsReturn())
                    parent.this$0.toast(treatmentObtarix.getMensagem(), 3);

                // Dismissed here only after a valid entry. A failed check only shows the
                // validation message.
                dialog.dismiss();
            } else {
                parent.this$0.toast(isValidation.getMensagem(), 3);
            }
            // Refreshes after both a save and a rejected entry.
            parent.this$0.getAdapterQuestionario().notifyDataSetChanged();

        }
    }
}
