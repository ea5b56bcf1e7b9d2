/*
 * Handles a single tap in a list dialog that shows a questionnaire's criteria. The tapped position
 * picks a criterion, and its hierarchy is updated first. The criterion's type then decides whether
 * it is saved at once or handed to the shared handler for further input. The presenter's form type
 * chooses between the coaching and the other variant of each save, and the list is refreshed at
 * the end whatever the branch.
 */
package br.com.obtarix.coaching.presenter;

import android.view.View;

import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoCriterio;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

class CriterioListCallback implements MaterialDialog.ListCallback {

    private final QuestionarioCriterioHandler handler;

    CriterioListCallback(QuestionarioCriterioHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
        Questionario questionario = (Questionario) dialog.getTag();
        List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        // The position indexes getQuestionarioCriterios directly, so the dialog's items must be
        // listed in the same order; a position past the end of the list throws.
        QuestionarioCriterio criterio = criterios.get(position);
        // The hierarchy update runs before any save or hand-off, for every criterion type.
        if (handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
            questionario.updateQHierarquiaTipoFormularioCoaching(handler.presenter.getAreaFuncionalidade(), handler.presenter.getFormulario(), handler.presenter.getSubordinado(), handler.presenter.getCliente(), criterio);
        } else {
            questionario.updateQHierarquiaTipoFormularioOther(handler.presenter.getAreaFuncionalidade(),handler.presenter.getFormulario(), handler.presenter.getSubordinado(), criterio);
        }
        // Standard criteria need no further input, so they are saved straight away with the
        // presenter's null answer placeholders.
        if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
            // Starts as a non-failing result with an empty message; both branches below replace it
            // with the save's own result.
            TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
            treatmentObtarix.setIsReturn(false);
            treatmentObtarix.setMensagem("");
            if (handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
                treatmentObtarix = questionario.saveAvaliacaoQuestionarioCliente(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(), handler.presenter.getCliente(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getTipoFormulario(), handler.presenter.getFormulario(), questionario, criterio, handler.presenter.getRespostaNULL(), handler.presenter.getRespostaAcaoNULL());
                if (treatmentObtarix.getIsReturn()) {
                    handler.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                }
            } else {
                treatmentObtarix = questionario.saveAvaliacaoQuestionario(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getFormulario(), handler.presenter.getTipoFormulario(), questionario, criterio, handler.presenter.getRespostaNULL(), handler.presenter.getRespostaAcaoNULL());
            }
            if (treatmentObtarix.getIsReturn()) {
                handler.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
            }
        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
            // Observation, photo, item and product criteria are handed to the handler, and this
            // method saves nothing for them.
            handler.isTextoCriterio(questionario, criterio, "");
        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {
            handler.isFotoCriterio(questionario, criterio);
        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {
            handler.isItens(questionario, criterio);
        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {
            handler.isItemProduto(questionario);
        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
            // This type calls the plain saveAvaliacaoQuestionario for every form type, coaching
            // included, and its result is not turned into a toast.
            questionario.saveAvaliacaoQuestionario(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), handler.presenter.getSubordinado(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getFormulario(), handler.presenter.getTipoFormulario(), questionario, criterio, handler.presenter.getRespostaNULL(), handler.presenter.getRespostaAcaoNULL());
        }
        // A criterion type that matches no branch still gets the hierarchy update and this
        // refresh.
        if (handler.presenter.getAdapter() != null) {
            handler.presenter.getAdapter().notifyDataSetChanged();
        }
    }
}
