/*
 * Numeric input callback that parses the typed text, checks it against the product's limits and
 * saves it. MONETARIO questions are parsed with removeMaskMoney; other types strip the mask and
 * parse with Double.valueOf. A zero value is rejected with a toast, and a nonzero value outside
 * the range shows the limits. Otherwise the number is saved, and the raw input goes to the bound
 * text view when the save yields no message.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

class ExecucaoMultiplaPresenterImpl$6$5 implements MaterialDialog.InputCallback {
    final ExecucaoMultiplaPresenterImpl$6 outer;
    /**
     * Receives the typed input, mask included, after a save that returns no message.
     */
    final AppCompatTextView textView;

    ExecucaoMultiplaPresenterImpl$6$5(final ExecucaoMultiplaPresenterImpl$6 outer, final AppCompatTextView textView) {
        this.outer = outer;
        this.textView = textView;
    }

    public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario)dialog.getTag();
        Double number;
        if(questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
            number = this.outer.this$0.getPresenterUtil().removeMaskMoney(input.toString());
        } else {
            // Double.valueOf throws NumberFormatException when the unmasked text is not a number.
            number = Double.valueOf(this.outer.this$0.getPresenterUtil().maskRemove(input.toString()));
        }

        boolean isMinMax = true;
        // The range applies only when both limits are set and nonzero; with min 5.0 and max 0.0,
        // every value is allowed.
        if(this.outer.this$0.getObjetoProduto().getValorMinimo() != null && !this.outer.this$0.getObjetoProduto().getValorMinimo().equals(Double.valueOf(0.0D)) && this.outer.this$0.getObjetoProduto().getValorMaximo() != null && !this.outer.this$0.getObjetoProduto().getValorMaximo().equals(Double.valueOf(0.0D))) {
            boolean isMinimo = number.doubleValue() >= this.outer.this$0.getObjetoProduto().getValorMinimo().doubleValue();
            boolean isMaximo = number.doubleValue() <= this.outer.this$0.getObjetoProduto().getValorMaximo().doubleValue();
            isMinMax = isMinimo && isMaximo;
        }

        // With min 1.0 and max 10.0, input 12 is nonzero but out of range, so it shows the limits.
        // Input 0 always shows the zero message, whatever the range.
        if(!number.equals(Double.valueOf(0.0D))) {
            if(isMinMax) {
                // number.toString() is saved, so the answer holds the parsed Double, such as 12.0,
                // rather than the masked text.
                TreatmentObtarix treatmentObtarix = questionario.saveMultiplaExecucaoGenerica(this.outer.this$0.getPresenterUtil(), this.outer.this$0.getAvaliacaoCliente(), this.outer.this$0.getAreaFuncionalidade(), this.outer.this$0.getFormularioCategoria(), this.outer.this$0.getCliente(), this.outer.this$0.getQuestionarioCriterio(), this.outer.this$0.getObjetoProduto(), this.outer.this$0.getCategoriaSubCategoria(), this.outer.this$0.getSubCategoriaMarca(), this.outer.this$0.getControlador(), this.outer.this$0.getEnumTipoItemPesquisa(), number.toString(), this.outer.this$0.getRespostaAcaoNULL(), this.outer.this$0.isPresenteTrue());
                if(treatmentObtarix.getIsReturn()) {
                    this.outer.this$0.toast(treatmentObtarix.getMensagem(), 3);
                } else {
                    this.textView.setText(input);
                }
            } else {
                this.outer.this$0.toast("Valor Min.: " + this.outer.this$0.getObjetoProduto().getValorMinimo() + UtilPresenter.LINE + "Valor M\u00e1x.: " + this.outer.this$0.getObjetoProduto().getValorMaximo(), 2);
            }
        } else {
            this.outer.this$0.toast("N\u00e3o \u00e9 poss\u00edvel inserir valor 0", 2);
        }

    }
}
