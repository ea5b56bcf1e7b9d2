/*
 * Handles confirmation of a multiple-choice dialog. It clears the earlier selection of the
 * Questionario stored as the dialog tag, then saves one answer per checked criterion. Errors from
 * the per-criterion results produce one toast at most, and the questionnaire list is then
 * refreshed.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

class MultiplaEscolhaCallback implements MaterialDialog.ListCallbackMultiChoice {
    final QuestionarioListener outer;
    MultiplaEscolhaCallback(final QuestionarioListener outer) {
        this.outer = outer;
    }

    @Override
    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
        Questionario questionario = (Questionario) dialog.getTag();
        // Apaga as seleções anteriores e grava somente os critérios marcados
        questionario.deleteProcessoSelection(outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), outer.presenter.getControlador());
        List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
        // Starts as a non-error result, so no toast appears when nothing is checked or when every
        // save succeeds.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        treatmentObtarix.setIsReturn(false);
        for(Integer number : which){
            // which holds indexes into the dialog items and is used directly on
            // getQuestionarioCriterios, so both lists must share order and length.
            QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(number);
            TreatmentObtarix resultado = questionario.saveProcessoAtividadeQuestionarioControladorMultiplaEscolha(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), outer.presenter.getDoubleResposta(), outer.presenter.getRespostaNULL(), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), questionarioCriterio);
            // Only a failing result replaces the kept one, so the last failure's message is shown;
            // failures on items 1 and 3 show item 3's message.
            if(resultado.getIsReturn()){
                treatmentObtarix = resultado;
            }
        }
        if(treatmentObtarix.getIsReturn()){
            outer.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        outer.presenter.getAdapterQuestionario().notifyDataSetChanged();
        return true;
    }
}
