/*
 * Saves free text typed into an input dialog as a questionnaire answer that is not tied to a
 * criterion. The Questionario comes from the dialog's tag. The presenter's form type picks the
 * coaching save or the plain one. A failing result becomes an error toast, and the list is
 * refreshed afterwards.
 */
package br.com.obtarix.coaching.presenter;

import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class TextoAcaoInputCallback implements MaterialDialog.InputCallback {

    private final QuestionarioCriterioHandler handler;
    
    TextoAcaoInputCallback(QuestionarioCriterioHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario) dialog.getTag();
        TreatmentObtarix treatmentObtarix;
        if (handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
            // The criterion slot gets getQuestionarioCriterioNULL, and the typed text takes the
            // slot other callbacks fill with getRespostaNULL, followed by getRespostaAcaoNULL.
            treatmentObtarix = questionario.saveAvaliacaoQuestionarioCliente(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(), handler.presenter.getCliente(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getTipoFormulario(), handler.presenter.getFormulario(), questionario, handler.presenter.getQuestionarioCriterioNULL(), input.toString(), handler.presenter.getRespostaAcaoNULL());
        } else {
            treatmentObtarix = questionario.saveAvaliacaoQuestionario(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getFormulario(), handler.presenter.getTipoFormulario(), questionario, handler.presenter.getQuestionarioCriterioNULL(), input.toString(), handler.presenter.getRespostaAcaoNULL());
        }
        if (treatmentObtarix.getIsReturn()) {
            handler.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        // The null check lets the save complete even when no list adapter is set.
        if (handler.presenter.getAdapter() != null) {
            handler.presenter.getAdapter().notifyDataSetChanged();
        }
    }
}
