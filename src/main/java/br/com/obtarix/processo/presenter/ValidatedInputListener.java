/*
 * Checks typed text against the questionnaire's type before saving it as the text answer.
 * Telephone, e-mail and vehicle plate each have a validator in the presenter utility. A passing
 * check saves the raw input and dismisses the dialog, while a failing one shows the validator's
 * message as an error toast. Empty input does nothing.
 */
package br.com.obtarix.processo.presenter;

import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class ValidatedInputListener implements MaterialDialog.InputCallback {
    final ProcessoPresenterImplListeners callbacks;
    ValidatedInputListener(ProcessoPresenterImplListeners callbacks) { this.callbacks = callbacks; }

    @Override public void onInput(MaterialDialog dialog, CharSequence input) {
        TreatmentObtarix isValidation;
        TreatmentObtarix treatmentObtarix;

        Questionario questionario = (Questionario) dialog.getTag();
        if (!input.toString().isEmpty()) {
            // This fresh TreatmentObtarix is the result for any type that matches none of the
            // three validators. Whether such input is saved depends on its default getIsReturn().
            isValidation = new TreatmentObtarix();

            if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                isValidation = callbacks.presenter.getPresenterUtil().isTEL(input.toString());
            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                // The e-mail is trimmed only for the check; the untrimmed input is what gets
                // saved.
                isValidation = callbacks.presenter.getPresenterUtil().isValidateEmail(input.toString().trim());
            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                // For plates, surrounding spaces and every hyphen are removed before the check, so
                // "ABC-1234" is checked as "ABC1234". The saved value still keeps the hyphen.
                isValidation = callbacks.presenter.getPresenterUtil().isPlacaVeiculo(
                        input.toString().trim().replaceAll("[-]", ""));
            }

            // Here a true getIsReturn() means the input passed. This is the opposite of how the
            // save result below is read, where true triggers the error toast.
            if (isValidation.getIsReturn()) {
                treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                        callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                        callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(), callbacks.presenter.getFormulario(),
                        callbacks.presenter.getDoubleResposta(), input.toString(), callbacks.presenter.getRespostaAcaoNULL(),
                        callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(), callbacks.presenter.getProcesso(),
                        callbacks.presenter.getQuestionarioCriterio());
                if (treatmentObtarix.getIsReturn()) { callbacks.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR); }
                // dismiss is called only after a valid entry; on an invalid entry this method
                // leaves the dialog undismissed.
                dialog.dismiss();
            } else {
                callbacks.presenter.toast(isValidation.getMensagem(), TastyToast.ERROR);
            }
            // The list is refreshed after both a passing and a failing check, but not for empty
            // input.
            callbacks.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }
    }
}
