/*
 * Saves text typed into an input dialog as the answer to one fixed criterion of a questionnaire.
 * The criterion comes from the constructor, and the Questionario travels in the dialog's tag, so
 * the dialog must be tagged with a Questionario before input arrives. On each input the
 * presenter's form type picks the client save or the plain save. A failing result becomes an error
 * toast, and the list is refreshed afterwards.
 */
package br.com.obtarix.coaching.presenter;

import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

class CriterioInputCallback implements MaterialDialog.InputCallback {
    /**
     * Shared handler whose presenter supplies every context value the saves need; these values are
     * read fresh on each input.
     */
    private final QuestionarioCriterioHandler handler;
    private final QuestionarioCriterio questionarioCriterio;

    CriterioInputCallback(final QuestionarioCriterioHandler handler,
                          final QuestionarioCriterio questionarioCriterio) {
        this.handler = handler;
        this.questionarioCriterio = questionarioCriterio;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        Questionario questionario = (Questionario) dialog.getTag();
        TreatmentObtarix treatmentObtarix;
        // Coaching forms go through the client-aware save, which also takes the client. The two
        // saves take formulario and tipoFormulario in opposite order, so keep that order when
        // editing either call.
        if (handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
            // The typed text fills the last argument slot, the one CriterioListCallback fills with
            // getRespostaAcaoNULL for standard criteria.
            treatmentObtarix = questionario.saveAvaliacaoQuestionarioCliente(handler.presenter.getPresenterUtil(),
                    handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(),
                    handler.presenter.getCliente(), handler.presenter.getAreaFuncionalidade(),
                    handler.presenter.getTipoFormulario(), handler.presenter.getFormulario(),
                    questionario, questionarioCriterio, handler.presenter.getRespostaNULL(),
                    input.toString());
        } else {
            treatmentObtarix = questionario.saveAvaliacaoQuestionario(handler.presenter.getPresenterUtil(),
                    handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(),
                    handler.presenter.getAreaFuncionalidade(), handler.presenter.getFormulario(),
                    handler.presenter.getTipoFormulario(),
                    questionario, questionarioCriterio, handler.presenter.getRespostaNULL(),
                    input.toString());
        }
        if (treatmentObtarix.getIsReturn()) {
            handler.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        if (handler.presenter.getAdapter() != null) {
            handler.presenter.getAdapter().notifyDataSetChanged();
        }
    }
}
