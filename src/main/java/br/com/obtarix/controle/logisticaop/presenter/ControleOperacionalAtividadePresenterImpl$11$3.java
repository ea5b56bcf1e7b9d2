package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Input callback like the text-answer one, but the typed text fills the action-answer slot.
 */
class ControleOperacionalAtividadePresenterImpl$11$3 implements MaterialDialog.InputCallback {
    final ControleOperacionalAtividadePresenterImpl$11 parent;
    final QuestionarioCriterio questionarioCriterio;

    ControleOperacionalAtividadePresenterImpl$11$3(final ControleOperacionalAtividadePresenterImpl$11 parent, final QuestionarioCriterio questionarioCriterio) {
        this.parent = parent;
        this.questionarioCriterio = questionarioCriterio;
    }

    /**
     * Grava o texto digitado como resposta de ação.
     * @param dialog      janela
     * @param inputString String
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        Questionario questionario = (Questionario) dialog.getTag();
        // The text-answer slot keeps its default here. The numeric default is passed unchanged,
        // and the answer is saved against the criterion the user chose.
        TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                parent.presenter.getPresenterUtil(),
                parent.presenter.getPresenterLoadObject(),
                parent.presenter.getGoogleApiHelper(),
                parent.presenter.getAreaFuncionalidade(),
                parent.presenter.getFormulario(),
                parent.presenter.getDoubleResposta(),
                parent.presenter.getRespostaNULL(),
                inputString.toString(),
                parent.presenter.getControlador(),
                parent.presenter.getAtividade(),
                parent.presenter.getProcesso(),
                questionarioCriterio);

        if (treatmentObtarix.getIsReturn())
            parent.presenter.toast(treatmentObtarix.getMensagem(), 3);

        parent.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
