/*
 * Handles confirmation of a multiple-choice list dialog by replacing the stored selections for a
 * questionnaire. The questionnaire travels as the dialog's tag. The callback first deletes earlier
 * selected items for the presenter's current area, client, form, product, category, brand and item
 * type. It then saves one answer per checked position, and finally refreshes whichever of the
 * presenter's two adapters exist.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

    class ExecucaoMultiplaPresenterImpl$6$7
            implements MaterialDialog.ListCallbackMultiChoice {
        final ExecucaoMultiplaPresenterImpl$6 outer;
        private final QuestionarioCriterio questionarioCriterio;

        ExecucaoMultiplaPresenterImpl$6$7(final ExecucaoMultiplaPresenterImpl$6 $outer, final QuestionarioCriterio questionarioCriterio) {
            super();
            this.outer = $outer;
            this.questionarioCriterio = questionarioCriterio;
        }

        @Override
        public boolean onSelection(final MaterialDialog dialog, final Integer[] which, final CharSequence[] text) {
            // The dialog must have been built with a Questionario tag, or this cast fails.
            Questionario questionario = (Questionario) dialog.getTag();
            questionario.deleteSelectionItens(this.outer.presenter.getAreaFuncionalidade()
                    , this.outer.presenter.getCliente()
                    , this.outer.presenter.getFormulario()
                    , this.outer.presenter.getObjetoProduto()
                    , this.outer.presenter.getCategoriaSubCategoria()
                    , this.outer.presenter.getSubCategoriaMarca()
                    , this.outer.presenter.getEnumTipoItemPesquisa());
            // Positions in which index straight into this list, so its order must match the order
            // of the dialog's items; a position past its end throws.
            List<QuestionarioItem> questionarioItens = questionario.getQuestionarioItems();
            TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
            // Starting at false means an empty selection, where the loop never runs, shows no
            // message.
            treatmentObtarix.setIsReturn(false);
            for (Integer selecionado : which) {
                QuestionarioItem questionarioItem = questionarioItens.get(selecionado);
                // Each call replaces treatmentObtarix, so only the outcome of the last saved item
                // decides whether the message below is shown.
                treatmentObtarix = questionarioItem.saveQuestionarioItemMultiplaEscolha(this.outer.presenter.getPresenterUtil()
                        , this.outer.presenter.getAvaliacaoCliente()
                        , this.outer.presenter.getAreaFuncionalidade()
                        , this.outer.presenter.getFormularioCategoria()
                        , this.outer.presenter.getCliente()
                        , this.questionarioCriterio
                        , questionario
                        , this.outer.presenter.getObjetoProduto()
                        , this.outer.presenter.getCategoriaSubCategoria()
                        , this.outer.presenter.getSubCategoriaMarca()
                        , this.outer.presenter.getEnumTipoItemPesquisa()
                        , this.outer.presenter.getRespostaNULL()
                        , this.outer.presenter.getRespostaAcaoNULL()
                        , this.outer.presenter.isPresenteTrue()
                        , this.outer.presenter.getIdCodigo());
            }
            if (treatmentObtarix.getIsReturn()) {
                this.outer.presenter.toast(treatmentObtarix.getMensagem(), 3);
            }
            if (this.outer.presenter.getAdapterExecucaoMultiplaQuestionario() != null) {
                this.outer.presenter.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
            }
            if (this.outer.presenter.getAdapterExecucaoMultipla() != null) {
                this.outer.presenter.getAdapterExecucaoMultipla().notifyDataSetChanged();
            }
            // Returning true lets the dialog accept the new checked state.
            return true;
        }
    }
