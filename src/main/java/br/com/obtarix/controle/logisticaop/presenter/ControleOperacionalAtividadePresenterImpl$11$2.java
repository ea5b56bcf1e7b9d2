package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Input callback that saves typed text as the answer to the dialog's Questionario.
 */
class ControleOperacionalAtividadePresenterImpl$11$2 implements MaterialDialog.InputCallback {
    final ControleOperacionalAtividadePresenterImpl$11 parent;

    ControleOperacionalAtividadePresenterImpl$11$2(final ControleOperacionalAtividadePresenterImpl$11 parent) {
        this.parent = parent;
    }

    /**
     * Grava o texto digitado como resposta.
     * @param dialog      Janela de exibição
     * @param inputString texto
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        Questionario questionario = (Questionario) dialog.getTag();

        // The typed text fills the text-answer slot. The numeric and action slots get the
        // presenter's defaults. The criterion is the presenter's current one, not one taken from
        // the dialog.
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

        // A toast appears only when the save result sets isReturn. The list refreshes either way.
        if (treatmentObtarix.getIsReturn())
            parent.this$0.toast(treatmentObtarix.getMensagem(), 3);

        parent.this$0.getAdapterQuestionario().notifyDataSetChanged();
    }
}
