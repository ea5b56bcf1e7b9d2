package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Input callback for numeric questions.
 */
class ControleOperacionalAtividadePresenterImpl$11$5 implements MaterialDialog.InputCallback {
    final ControleOperacionalAtividadePresenterImpl$11 parent;

    ControleOperacionalAtividadePresenterImpl$11$5(final ControleOperacionalAtividadePresenterImpl$11 parent) {
        this.parent = parent;
    }

    /**
     * Grava o valor numérico digitado, removendo a máscara monetária quando for o caso.
     * @param dialog      Janela de exibição.
     * @param inputString String
     */
    @Override
    public void onInput(MaterialDialog dialog, CharSequence inputString) {
        Questionario questionario = (Questionario) dialog.getTag();
        // Empty input saves nothing and does not refresh the list.
        if (!inputString.toString().isEmpty()) {
            Double valor;
            // MONETARIO answers go through removeMaskMoney. Other types strip the mask and then
            // use Double.valueOf, which throws NumberFormatException if the rest is not a number.
            if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()))
                valor = parent.presenter.getPresenterUtil().removeMaskMoney(inputString.toString());
            else
                valor = Double.valueOf(parent.presenter.getPresenterUtil().maskRemove(inputString.toString()));

            // The parsed value replaces the default numeric answer, while the text and action
            // slots keep their defaults.
            TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                    parent.presenter.getPresenterUtil(),
                    parent.presenter.getPresenterLoadObject(),
                    parent.presenter.getGoogleApiHelper(),
                    parent.presenter.getAreaFuncionalidade(),
                    parent.presenter.getFormulario(),
                    valor,
                    parent.presenter.getRespostaNULL(),
                    parent.presenter.getRespostaAcaoNULL(),
                    parent.presenter.getControlador(),
                    parent.presenter.getAtividade(),
                    parent.presenter.getProcesso(),
                    parent.presenter.getQuestionarioCriterio());

            if (treatmentObtarix.getIsReturn())
                parent.presenter.toast(treatmentObtarix.getMensagem(), 3);

            parent.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }
    }
}
