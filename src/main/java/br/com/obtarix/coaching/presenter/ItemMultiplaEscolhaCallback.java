/*
 * Saves the items ticked in a multi-choice dialog of questionnaire items. The dialog's tag must be
 * a TwoObject holding the Questionario first and the QuestionarioCriterio second. The presenter's
 * previous selection is deleted, then each ticked index is saved as one multiple-choice item
 * answer. The form type chooses between the coaching save and the other save.
 */
package br.com.obtarix.coaching.presenter;

import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

class ItemMultiplaEscolhaCallback implements MaterialDialog.ListCallbackMultiChoice {

    private final QuestionarioCriterioHandler handler;

    ItemMultiplaEscolhaCallback(QuestionarioCriterioHandler handler){
        this.handler = handler;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] index, CharSequence[] text) {
        // Clearing first means unticked items do not keep earlier answers; this runs even when
        // nothing is ticked.
        handler.presenter.deleteSelection();
        // Seeded as non-failing, so an empty selection ends with no error toast.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(false);
        TwoObject to = (TwoObject)dialog.getTag();
        Questionario questionario = (Questionario)to.getObject1();
        QuestionarioCriterio criterio = (QuestionarioCriterio)to.getObject2();
        List<QuestionarioItem> itens = questionario.getQuestionarioItems();
        for (Integer i : index) {
            // Each index points into getQuestionarioItems, so the dialog must list items in that
            // order; for index [0, 2] the first and third items are saved.
            QuestionarioItem item = itens.get(i);
            if (handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
                treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioItemMultiplaEscolha(handler.presenter.getPresenterUtil(), handler.presenter.getAvaliacaoCliente(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getSubordinado(), handler.presenter.getFormulario(), handler.presenter.getCliente(), handler.presenter.getRespostaNULL(), handler.presenter.getRespostaAcaoNULL(), questionario, criterio, item);
            } else {
                treatmentObtarix = questionario.saveAvaliacaoQuestionarioItemMultiplaEscolha(handler.presenter.getPresenterUtil(), handler.presenter.getAvaliacaoCliente(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getSubordinado(), handler.presenter.getAvaliacao(), handler.presenter.getFormulario(), handler.presenter.getTipoFormulario(), handler.presenter.getRespostaNULL(), handler.presenter.getRespostaAcaoNULL(), questionario, criterio, item);
            }
        }
        // Each pass overwrites treatmentObtarix, so only the result of the last saved item is
        // checked here.
        if (treatmentObtarix.getIsReturn()) {
            handler.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        if (handler.presenter.getAdapter() != null) {
            handler.presenter.getAdapter().notifyDataSetChanged();
        }
        // Returning true lets the dialog accept the selection.
        return true;
    }
}
