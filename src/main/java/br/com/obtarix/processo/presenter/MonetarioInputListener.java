/*
 * Turns the text typed in a numeric input dialog into a Double and saves it as the numeric answer
 * of the questionnaire held in the dialog tag. Monetary questionnaires are unmasked with
 * removeMaskMoney. Any other type has its mask stripped by maskRemove and is then parsed with
 * Double.valueOf.
 */
package br.com.obtarix.processo.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class MonetarioInputListener implements MaterialDialog.InputCallback {
    final ProcessoPresenterImplListeners callbacks;
    MonetarioInputListener(ProcessoPresenterImplListeners callbacks) { this.callbacks = callbacks; }

    @Override public void onInput(MaterialDialog dialog, CharSequence input) {
        TreatmentObtarix treatmentObtarix;
        Double number;
        Questionario questionario = (Questionario) dialog.getTag();
        // Empty input saves nothing and skips the list refresh.
        if (!input.toString().isEmpty()) {
            // Double.valueOf throws a NumberFormatException when the unmasked text is not a
            // number, and this method does not catch it.
            if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()))
                number = callbacks.presenter.getPresenterUtil().removeMaskMoney(input.toString());
            else
                number = Double.valueOf(callbacks.presenter.getPresenterUtil().maskRemove(input.toString()));

            // The parsed number replaces getDoubleResposta() in the sixth argument. The text and
            // action slots stay at getRespostaNULL() and getRespostaAcaoNULL().
            treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                    callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                    callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(), callbacks.presenter.getFormulario(),
                    number, callbacks.presenter.getRespostaNULL(), callbacks.presenter.getRespostaAcaoNULL(),
                    callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(), callbacks.presenter.getProcesso(),
                    callbacks.presenter.getQuestionarioCriterio());
            if (treatmentObtarix.getIsReturn()) { callbacks.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR); }
            callbacks.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }
    }
}
