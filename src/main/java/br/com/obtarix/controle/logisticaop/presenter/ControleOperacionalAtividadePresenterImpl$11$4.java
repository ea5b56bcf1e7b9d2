package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Multi-choice callback that replaces the saved selections of the dialog's Questionario with the
 * boxes now checked.
 */
class ControleOperacionalAtividadePresenterImpl$11$4 implements MaterialDialog.ListCallbackMultiChoice {
    final ControleOperacionalAtividadePresenterImpl$11 parent;

    ControleOperacionalAtividadePresenterImpl$11$4(final ControleOperacionalAtividadePresenterImpl$11 parent) {
        this.parent = parent;
    }

    /**
     * Método dispara quando uma descrição é selecionada, caso seja uma checkbox.
     * Remove as seleções anteriores e grava cada critério selecionado.
     * @param dialog       Janela de exibição
     * @param which        posições selecionadas
     * @param text Text
     * @return caso seja possivel continuar
     */
    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        Questionario questionario = (Questionario) dialog.getTag();

        // Earlier selections are deleted first so the saved set matches exactly the current
        // checks. Confirming with nothing checked leaves no selection saved.
        questionario.deleteProcessoSelection(
                parent.presenter.getAreaFuncionalidade(),
                parent.presenter.getFormulario(),
                parent.presenter.getControlador());

        List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(false);
        QuestionarioCriterio criterio;
        // Each index in which maps into the criterion list in dialog order. Each criterion is
        // saved on its own through the multiple-choice save, and its result is not kept.
        for (int selectedIndex : which) {
            criterio = criterios.get(selectedIndex);


            questionario.saveProcessoAtividadeQuestionarioControladorMultiplaEscolha(
                    parent.presenter.getPresenterUtil(),
                    parent.presenter.getPresenterLoadObject(),
                    parent.presenter.getGoogleApiHelper(),
                    parent.presenter.getAreaFuncionalidade(),
                    parent.presenter.getFormulario(),
                    parent.presenter.getDoubleResposta(),
                    parent.presenter.getRespostaNULL(),
                    parent.presenter.getRespostaAcaoNULL(),
                    parent.presenter.getControlador(),
                    parent.presenter.getAtividade(),
                    parent.presenter.getProcesso(),
                    criterio);
        }
        if (treatmentObtarix.getIsReturn())
            parent.presenter.toast(treatmentObtarix.getMensagem(), 3);

        // Refreshes whether or not any box was checked.
        parent.presenter.getAdapterQuestionario().notifyDataSetChanged();

        return true; // permite seleção
    }
}
