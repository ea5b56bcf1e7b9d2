package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Input callback like the text-answer one, but the typed text fills the action-answer slot.
 */
class ControleOperacionalAtividadePresenterImpl$11$3 implements MaterialDialog.InputCallback {
    final ControleOperacionalAtividadePresenterImpl$11 parent;

    ControleOperacionalAtividadePresenterImpl$11$3(final ControleOperacionalAtividadePresenterImpl$11 parent) {
        this.parent = parent;
    }

    /**
     * Grava o texto digitado como resposta de ação.
     * @param dialog      janela
     * @param inputString String
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        Questionario questionario = (Questionario) dialog.getTag();
        // The text-answer slot keeps its default here. The numeric default and the presenter's
        // current criterion are passed unchanged.
        TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                parent.this$0.getPresenterUtil(),
                parent.this$0.getPresenterLoadObject(),
                parent.this$0.getGoogleApiHelper(),
                parent.this$0.getAreaFuncionalidade(),
                parent.this$0.getFormulario(),
                parent.this$0.getDoubleResposta(),
                parent.this$0.getRespostaNULL(),
                inputString.toString(),
                parent.this$0.getControlador(),
                parent.this$0.getAtividade(),
                parent.this$0.getProcesso(),
                parent.this$0.getQuestionarioCriterio());

        if (treatmentObtarix.getIsReturn())
            parent.this$0.toast(treatmentObtarix.getMensagem(), 3);

        parent.this$0.getAdapterQuestionario().notifyDataSetChanged();
    }
}
