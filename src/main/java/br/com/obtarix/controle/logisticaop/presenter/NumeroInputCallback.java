/*
 * Turns text typed in a number dialog into a Double and saves it as the numeric answer of the
 * Questionario held in the dialog tag. It then toasts any error from the save and refreshes the
 * questionnaire list. Empty input does nothing.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class NumeroInputCallback implements MaterialDialog.InputCallback {
    final QuestionarioListener outer;
    NumeroInputCallback(final QuestionarioListener outer) {
        this.outer = outer;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario) dialog.getTag();
        if(!input.toString().isEmpty()){
            TreatmentObtarix treatmentObtarix;
            Double number;
            // MONETARIO questions go through removeMaskMoney; any other type has its mask stripped
            // by maskRemove and is parsed with Double.valueOf.
            if(questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())){
                number = outer.presenter.getPresenterUtil().removeMaskMoney(input.toString());
            }else{
                try {
                    number = Double.valueOf(outer.presenter.getPresenterUtil().maskRemove(input.toString()));
                } catch (NumberFormatException e) {
                    // Text that is still not a number after maskRemove ends the callback with no
                    // save, no toast and no list refresh.
                    return;
                }
            }
            treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), number, outer.presenter.getRespostaNULL(), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), outer.presenter.getQuestionarioCriterio());
            if(treatmentObtarix.getIsReturn()){
                outer.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
            }
            outer.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }
    }
}
