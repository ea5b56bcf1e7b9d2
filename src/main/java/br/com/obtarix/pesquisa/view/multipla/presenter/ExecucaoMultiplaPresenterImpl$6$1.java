/*
 * Handles a pick from a single-choice list dialog whose tag holds a Questionario. The picked index
 * selects one of its QuestionarioCriterio entries, and the criterion's text goes into the bound
 * text view. The questionnaire hierarchy is then updated from values read through outer.this$0,
 * and the criterion's type decides what follows. PADRAO saves the chosen label at once.
 * OBSERVACAO, FOTO, ITEM and ITEM_PRODUTO hand off to helper methods on outer.
 * DEMAIS_QUESTIONARIOS saves with getRespostaNULL. The questionnaire adapter is refreshed at the
 * end.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoCriterio;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

class ExecucaoMultiplaPresenterImpl$6$1 implements MaterialDialog.ListCallback {
    /**
     * Enclosing $6 instance; every state value and helper used here is reached through it or its
     * this$0 field.
     */
    final ExecucaoMultiplaPresenterImpl$6 outer;
    /**
     * Shows the chosen criterion text and is also handed to the OBSERVACAO and ITEM_PRODUTO
     * handlers.
     */
    final AppCompatTextView textView;

    ExecucaoMultiplaPresenterImpl$6$1(final ExecucaoMultiplaPresenterImpl$6 outer, final AppCompatTextView textView) {
        this.outer = outer;
        this.textView = textView;
    }

    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
        // The dialog must be tagged with a Questionario before it is shown; any other tag fails
        // this cast with ClassCastException.
        Questionario questionario = (Questionario)dialog.getTag();
        List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
        // which is the list position and is used directly as an index into
        // getQuestionarioCriterios. The dialog items must therefore follow that list's order, or
        // get picks the wrong criterion or throws IndexOutOfBoundsException.
        QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);
        this.textView.setText(questionarioCriterio.getCriterio());
        // The hierarchy update runs before the type dispatch, so it happens for every criterion
        // type, including one that matches no branch.
        questionario.updateQHierarquiaIdCodigoControlador(this.outer.this$0.getCliente(), this.outer.this$0.getFormularioCategoria(), this.outer.this$0.getAreaFuncionalidade(), questionarioCriterio, this.outer.this$0.getControlador(), this.outer.this$0.getIdCodigo());
        TreatmentObtarix treatmentObtarix;
        // Type ids are compared with equals. A criterion whose type matches none of the six enum
        // values only gets the text and the hierarchy update.
        if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
            // The chosen list label, text, is saved as the answer, and a result with getIsReturn
            // true is shown as a toast.
            treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(this.outer.this$0.getPresenterUtil(), this.outer.this$0.getAvaliacaoCliente(), this.outer.this$0.getAreaFuncionalidade(), this.outer.this$0.getFormularioCategoria(), this.outer.this$0.getCliente(), questionarioCriterio, this.outer.this$0.getObjetoProduto(), this.outer.this$0.getCategoriaSubCategoria(), this.outer.this$0.getSubCategoriaMarca(), this.outer.this$0.getControlador(), this.outer.this$0.getEnumTipoItemPesquisa(), text.toString(), this.outer.this$0.getRespostaAcaoNULL(), this.outer.this$0.isPresenteTrue());
            if(treatmentObtarix.getIsReturn()) {
                this.outer.this$0.toast(treatmentObtarix.getMensagem(), 3);
            }

            if(this.outer.this$0.getAdapterExecucaoMultiplaQuestionario() != null) {
                this.outer.this$0.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
            }
        } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
            this.outer.isTextoCriterio(questionario, questionarioCriterio, this.textView, "");
        } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {
            this.outer.isFotoCriterio(questionario, questionarioCriterio);
        } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {
            this.outer.isItens(questionario, questionarioCriterio);
        } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {
            this.outer.isItemProduto(questionario, this.textView);
        } else if(questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
            // Unlike PADRAO, the result of this save is ignored, and the answer is getRespostaNULL
            // rather than the list label.
            questionario.saveMultiplaExecucaoGenerica(this.outer.this$0.getPresenterUtil(), this.outer.this$0.getAvaliacaoCliente(), this.outer.this$0.getAreaFuncionalidade(), this.outer.this$0.getFormularioCategoria(), this.outer.this$0.getCliente(), questionarioCriterio, this.outer.this$0.getObjetoProduto(), this.outer.this$0.getCategoriaSubCategoria(), this.outer.this$0.getSubCategoriaMarca(), this.outer.this$0.getControlador(), this.outer.this$0.getEnumTipoItemPesquisa(), this.outer.this$0.getRespostaNULL(), this.outer.this$0.getRespostaAcaoNULL(), this.outer.this$0.isPresenteTrue());
        }

        // Runs after every branch, so after a PADRAO save the adapter is notified a second time.
        if(this.outer.this$0.getAdapterExecucaoMultiplaQuestionario() != null) {
            this.outer.this$0.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
        }

    }
}
