/*
 * Reacts to the user picking one criterion from a single-choice list dialog whose tag holds the
 * Questionario. The picked index is mapped into the questionnaire's criterion list, and the
 * hierarchy is updated with that criterion. The criterion's type then decides the next step:
 * PADRAO, DEMAIS_QUESTIONARIOS and RETORNA_MENSAGEM save at once, while OBSERVACAO, FOTO, ITEM and
 * ITEM_PRODUTO hand off to methods on the shared listener holder. The questionnaire adapter is
 * refreshed at the end whatever the type.
 */
package br.com.obtarix.processo.presenter;

import android.view.View;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.enums.EnumTipoCriterio;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class CriterioSelectionListener implements MaterialDialog.ListCallback {
    final ProcessoPresenterImplListeners callbacks;
    CriterioSelectionListener(ProcessoPresenterImplListeners callbacks) { this.callbacks = callbacks; }

    @Override public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        Questionario questionario = (Questionario) dialog.getTag();
        List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
        // The list index 'which' is read against getQuestionarioCriterios(), so the dialog items
        // must be built from that same list in the same order. If they are not, the wrong
        // criterion is picked or an IndexOutOfBoundsException is thrown.
        QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);

        // The hierarchy update runs before the type is examined, so it also happens for a type
        // that matches none of the branches below.
        questionario.updateQHierarquia(
                callbacks.presenter.getAreaFuncionalidade(),
                callbacks.presenter.getFormulario(),
                callbacks.presenter.getControlador(),
                questionarioCriterio
        );

        // Types are compared by calling equals on getIdTipoCriterio(), so a null type id throws a
        // NullPointerException here. A type matching no branch gets only the hierarchy update and
        // the refresh.
        if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
            // Nothing typed is involved in this save: the numeric, text and action slots take the
            // presenter's current getDoubleResposta(), getRespostaNULL() and getRespostaAcaoNULL()
            // values, and the picked criterion is passed explicitly.
            questionario.saveProcessoAtividadeQuestionarioControlador(
                    callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                    callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(),
                    callbacks.presenter.getFormulario(), callbacks.presenter.getDoubleResposta(),
                    callbacks.presenter.getRespostaNULL(), callbacks.presenter.getRespostaAcaoNULL(),
                    callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(),
                    callbacks.presenter.getProcesso(), questionarioCriterio);
        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
            callbacks.textoCriterio(questionario, questionarioCriterio, "");
        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {
            callbacks.fotoCriterio(questionario, questionarioCriterio);
        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {
            callbacks.itens(questionario, questionarioCriterio);
        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {
            // Only the questionnaire is passed here; the picked criterion is not forwarded to
            // itemProduto.
            callbacks.itemProduto(questionario);
        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
            // This branch and the RETORNA_MENSAGEM branch make the same save call as PADRAO, but
            // as separate statements, so editing one of them leaves the other two unchanged.
            questionario.saveProcessoAtividadeQuestionarioControlador(
                    callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                    callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(),
                    callbacks.presenter.getFormulario(), callbacks.presenter.getDoubleResposta(),
                    callbacks.presenter.getRespostaNULL(), callbacks.presenter.getRespostaAcaoNULL(),
                    callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(),
                    callbacks.presenter.getProcesso(), questionarioCriterio);
        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
            questionario.saveProcessoAtividadeQuestionarioControlador(
                    callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                    callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(),
                    callbacks.presenter.getFormulario(), callbacks.presenter.getDoubleResposta(),
                    callbacks.presenter.getRespostaNULL(), callbacks.presenter.getRespostaAcaoNULL(),
                    callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(),
                    callbacks.presenter.getProcesso(), questionarioCriterio);
        }
        callbacks.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
