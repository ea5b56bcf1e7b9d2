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

        // A toast appears only when the save result sets isReturn. The list refreshes either way.
        if (treatmentObtarix.getIsReturn())
            parent.presenter.toast(treatmentObtarix.getMensagem(), 3);

        parent.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
