/*
 * Replaces the saved multiple-choice answers of a questionnaire with the criteria ticked in a
 * dialog. The Questionario comes from the dialog's tag. Its existing selection is deleted with a
 * flag telling whether the form is coaching, then each ticked criterion is saved through the
 * matching save. Errors and list refreshes are handled once per saved criterion.
 */
package br.com.obtarix.coaching.presenter;

import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

class MultiplaEscolhaCallback implements MaterialDialog.ListCallbackMultiChoice {

    private final QuestionarioCriterioHandler handler;

    MultiplaEscolhaCallback(QuestionarioCriterioHandler handler) {
        this.handler = handler;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] index, CharSequence[] text) {
        Questionario questionario = (Questionario) dialog.getTag();
        // Deletion runs before the loop, so unticked criteria lose their answer; with no ticks the
        // questionnaire is left with no selection and no refresh runs.
        questionario.deleteSelection(handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue()), handler.presenter.getSubordinado(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getFormulario(), handler.presenter.getCliente());
        List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        for (Integer i : index) {
            // Indexes into getQuestionarioCriterios, so the dialog's items must follow that order.
            QuestionarioCriterio criterio = criterios.get(i);
            TreatmentObtarix treatmentObtarix;
            if (handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
                treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioMultiplaEscolha(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(), handler.presenter.getCliente(), handler.presenter.getAvaliacaoCliente(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getTipoFormulario(), handler.presenter.getFormulario(), questionario, criterio);
            } else {
                treatmentObtarix = questionario.saveAvaliacaoQuestionarioMultiplaEscolha(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getTipoFormulario(), handler.presenter.getFormulario(), questionario, criterio);
            }
            // This check sits inside the loop: if three ticked criteria all fail, three error
            // toasts appear and the list is refreshed three times.
            if (treatmentObtarix.getIsReturn()) {
                handler.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
            }
            if (handler.presenter.getAdapter() != null) {
                handler.presenter.getAdapter().notifyDataSetChanged();
            }
        }
        return true;
    }
}
