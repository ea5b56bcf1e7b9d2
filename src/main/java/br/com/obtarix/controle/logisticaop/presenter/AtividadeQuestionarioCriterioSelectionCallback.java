/*
 * Reacts to a criterion picked from a single-choice dialog for a questionnaire item. The item is
 * read from the dialog's tag, and the picked position indexes its criteria list, so the dialog
 * must list the criteria in that same order. The hierarchy is updated with the chosen criterion
 * first. The criterion type then decides the next step: either the answer is saved at once, or the
 * listener is asked to collect text, a photo, items or a product. The questionnaire list is
 * refreshed after every choice.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.view.View;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.enums.EnumTipoCriterio;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class AtividadeQuestionarioCriterioSelectionCallback implements MaterialDialog.ListCallback {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeQuestionarioCriterioSelectionCallback(final AtividadeQuestionarioListener questionarioListener) {
        this.questionarioListener = questionarioListener;
    }

    /**
     * Método dispara quando uma descrição é selecionada, como radio button.
     * @param dialog     Janela de exibição
     * @param itemView   Item view
     * @param position   posição seleção
     * @param s    texto selecionado.
     */
    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence s) {
        Questionario questionario = (Questionario) dialog.getTag();

        List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();

        // Example: picking the third entry gives position 2 and so criterios.get(2); a list
        // shorter than the dialog's entries throws IndexOutOfBoundsException.
        QuestionarioCriterio criterio = criterios.get(position);

        // Runs for every type, before any save or follow-up dialog, with the presenter's area,
        // form and controller.
        questionario.updateQHierarquia(
                questionarioListener.presenter.getAreaFuncionalidade(),
                questionarioListener.presenter.getFormulario(),
                questionarioListener.presenter.getControlador(),
                criterio);

        // Standard criteria are saved straight away with the chosen criterion. The
        // TreatmentObtarix returned is not read here, so no error toast follows a failed save.
        if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType()))
            questionario.saveProcessoAtividadeQuestionarioControlador(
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
        else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType()))
            questionarioListener.textoCriterio(questionario, criterio, "");
        else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType()))
            questionarioListener.fotoCriterio(questionario, criterio);
        else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {
            // Item criteria pass both the item and the criterion to the listener, while the
            // product branch below passes only the item.
            questionarioListener.itens(questionario, criterio);
        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType()))
            questionarioListener.itemProduto(questionario);
        else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
            // Other-questionnaire criteria are saved the same way as standard ones, with the
            // presenter's answer values and the chosen criterion.
            questionario.saveProcessoAtividadeQuestionarioControlador(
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
        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
            // Message-returning criteria are also saved at once with the same arguments. A type
            // that matches no branch gets only the hierarchy update and the refresh.
            questionario.saveProcessoAtividadeQuestionarioControlador(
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
        // Refreshes even when a follow-up dialog was opened instead of a save, and expects the
        // presenter to hold an adapter.
        questionarioListener.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
