/*
 * Reacts to a single choice in a criteria list dialog. The chosen QuestionarioCriterio is looked
 * up by position in the Questionario taken from the dialog tag, passed to updateQHierarquia, and
 * then dispatched by its criterion type. PADRAO, DEMAIS_QUESTIONARIOS and RETORNA_MENSAGEM
 * criteria are saved at once. OBSERVACAO, FOTO, ITEM and ITEM_PRODUTO criteria are handed to
 * QuestionarioListener methods. The questionnaire list is refreshed in every case.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.view.View;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.enums.EnumTipoCriterio;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class QuestionarioCriterioSelectionCallback implements MaterialDialog.ListCallback {
    final QuestionarioListener outer;
    QuestionarioCriterioSelectionCallback(final QuestionarioListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        Questionario questionario = (Questionario) dialog.getTag();
        List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
        // position indexes the dialog items, so the criteria list must be in the same order the
        // dialog showed.
        QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(position);
        // Runs before the type check, so every choice goes through updateQHierarquia, including
        // the ones handed on to another method.
        questionario.updateQHierarquia(outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), outer.presenter.getControlador(), questionarioCriterio);

        if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())){
            questionario.saveProcessoAtividadeQuestionarioControlador(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(),  outer.presenter.getDoubleResposta(), outer.presenter.getRespostaNULL(), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), questionarioCriterio);
        }else{
            if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())){
                // The OBSERVACAO, FOTO, ITEM and ITEM_PRODUTO branches save nothing here;
                // itemProduto receives only the questionario, not the chosen criterion.
                outer.textoCriterio(questionario, questionarioCriterio, "");
            }else{
                if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())){
                    outer.fotoCriterio(questionario, questionarioCriterio);
                }else{
                    if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())){
                        outer.itens(questionario, questionarioCriterio);
                    }else{
                        if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())){
                            outer.itemProduto(questionario);
                        }else{
                            if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())){
                                // DEMAIS_QUESTIONARIOS and RETORNA_MENSAGEM make the same save
                                // call as PADRAO, with the presenter's current double, text and
                                // action values.
                                questionario.saveProcessoAtividadeQuestionarioControlador(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(),  outer.presenter.getDoubleResposta(), outer.presenter.getRespostaNULL(), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), questionarioCriterio);
                            }else{
                                // A type that matches none of these checks saves nothing; only the
                                // list refresh below runs.
                                if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())){
                                    questionario.saveProcessoAtividadeQuestionarioControlador(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(),  outer.presenter.getDoubleResposta(), outer.presenter.getRespostaNULL(), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), questionarioCriterio);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs after every branch, including those that only delegate.
        outer.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }
}
