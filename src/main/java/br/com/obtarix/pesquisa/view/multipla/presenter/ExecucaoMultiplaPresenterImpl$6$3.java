/*
 * Input-dialog callback whose tag is a TwoObject pairing the Questionario with the
 * QuestionarioCriterio being answered. The criterion therefore comes from the tag, not from
 * outer.this$0. The typed text is saved without any check, a message from the save is shown, and
 * the questionnaire adapter is refreshed.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

class ExecucaoMultiplaPresenterImpl$6$3 implements MaterialDialog.InputCallback {
    final ExecucaoMultiplaPresenterImpl$6 outer;

    ExecucaoMultiplaPresenterImpl$6$3(final ExecucaoMultiplaPresenterImpl$6 outer) {
        this.outer = outer;
    }

    public void onInput(MaterialDialog dialog, CharSequence input) {
        // object1 must be the Questionario and object2 the criterion; swapped or other types fail
        // these casts with ClassCastException.
        TwoObject twoObject = (TwoObject)dialog.getTag();
        Questionario questionario = (Questionario)twoObject.getObject1();
        QuestionarioCriterio questionarioCriterio = (QuestionarioCriterio)twoObject.getObject2();
        TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(this.outer.this$0.getPresenterUtil(), this.outer.this$0.getAvaliacaoCliente(), this.outer.this$0.getAreaFuncionalidade(), this.outer.this$0.getFormulario(), this.outer.this$0.getCliente(), questionarioCriterio, this.outer.this$0.getObjetoProduto(), this.outer.this$0.getCategoriaSubCategoria(), this.outer.this$0.getSubCategoriaMarca(), this.outer.this$0.getControlador(), this.outer.this$0.getEnumTipoItemPesquisa(), input.toString(), this.outer.this$0.getRespostaAcaoNULL(), this.outer.this$0.isPresenteTrue());
        if(treatmentObtarix.getIsReturn()) {
            this.outer.this$0.toast(treatmentObtarix.getMensagem(), 3);
        }

        if(this.outer.this$0.getAdapterExecucaoMultiplaQuestionario() != null) {
            this.outer.this$0.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
        }

    }
}
