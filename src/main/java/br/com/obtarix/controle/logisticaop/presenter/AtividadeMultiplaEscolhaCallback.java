/*
 * Handles confirmation of a multiple-choice (checkbox) question dialog. The Questionario is read
 * from the dialog's tag, and its earlier stored selections for the presenter's area, form and
 * controller are deleted. Then one answer is saved for each checked position, each with its own
 * QuestionarioCriterio. Finally the presenter's questionnaire adapter is refreshed, so the dialog
 * must carry the Questionario as its tag before it is shown.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

class AtividadeMultiplaEscolhaCallback implements MaterialDialog.ListCallbackMultiChoice {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeMultiplaEscolhaCallback(final AtividadeQuestionarioListener questionarioListener) {
        this.questionarioListener = questionarioListener;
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
        // The cast relies on the dialog having been built with the Questionario as its tag; a tag
        // of another type throws ClassCastException.
        Questionario questionario = (Questionario) dialog.getTag();

        // Deleting before saving makes each confirmation a full replacement: an unchecked option
        // loses its stored row, and with nothing checked (which empty) the question ends with no
        // selection at all.
        questionario.deleteProcessoSelection(
                questionarioListener.presenter.getAreaFuncionalidade(),
                questionarioListener.presenter.getFormulario(),
                questionarioListener.presenter.getControlador());

        List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();

        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(false);
        QuestionarioCriterio criterio;
        // which holds indices into the shown list, taken in the same order as
        // getQuestionarioCriterios; checking the first and third options gives which = {0, 2},
        // saving criterios.get(0) and criterios.get(2).
        for (int selectedIndex : which) {
            criterio = criterios.get(selectedIndex);


            questionario.saveProcessoAtividadeQuestionarioControladorMultiplaEscolha(
                    questionarioListener.presenter.getPresenterUtil(),
                    questionarioListener.presenter.getPresenterLoadObject(),
                    questionarioListener.presenter.getGoogleApiHelper(),
                    questionarioListener.presenter.getAreaFuncionalidade(),
                    questionarioListener.presenter.getFormulario(),
                    questionarioListener.presenter.getDoubleResposta(),
                    questionarioListener.presenter.getRespostaNULL(),
                    questionarioListener.presenter.getRespostaAcaoNULL(),
                    questionarioListener.presenter.getControlador(),
                    questionarioListener.presenter.getAtividade(),
                    questionarioListener.presenter.getProcesso(),
                    criterio);
        }
        if (treatmentObtarix.getIsReturn())
            questionarioListener.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);

        // Runs whether or not anything was saved, so the list also reflects a deletion that left
        // no selection.
        questionarioListener.presenter.getAdapterQuestionario().notifyDataSetChanged();

        return true; // permite seleção
    }
}
