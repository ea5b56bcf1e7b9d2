/*
 * Saves the products ticked in a searchable product dialog when its button is pressed. Ticked
 * product ids come from the search adapter and are matched against the objetoProdutos list. Each
 * match is saved through one of three Avaliacao saves picked by form type: coaching, the two PDV
 * ideal types, or any other. An empty tick list only shows an info toast. The Questionario comes
 * from the dialog's tag, and the main list is refreshed in every case.
 */
package br.com.obtarix.coaching.presenter;

import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.adapter.RecyclerViewAdapterSearch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.List;

class SalvarProdutosCallback implements MaterialDialog.SingleButtonCallback {

    private final QuestionarioCriterioHandler handler;
    private final RecyclerViewAdapterSearch adapterSearch;
    /**
     * Raw list whose elements are cast to ObjetoProduto when read, so it must hold only that type.
     */
    private final List objetoProdutos;

    SalvarProdutosCallback(final QuestionarioCriterioHandler handler,
                           final RecyclerViewAdapterSearch adapterSearch,
                           final List objetoProdutos) {
        this.handler = handler;
        this.adapterSearch = adapterSearch;
        this.objetoProdutos = objetoProdutos;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        Questionario questionario = (Questionario) dialog.getTag();
        if (!adapterSearch.getCheckItens().isEmpty()) {
            // The previous selection is cleared only when something is ticked, so pressing the
            // button with no ticks keeps the old answers.
            handler.presenter.deleteSelection();
            // Ticks hold product ids, not positions: ids 5 and 9 are each compared against every
            // product's getIdProduto. A tick with no matching product saves nothing, and a product
            // listed twice is saved twice.
            for (Integer i : adapterSearch.getCheckItens()) {
                for (Object object : objetoProdutos) {
                    ObjetoProduto objetoProduto = (ObjetoProduto) object;
                    if (objetoProduto.getIdProduto().equals(i)) {
                        TreatmentObtarix treatmentObtarix;
                        if (handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
                            treatmentObtarix = Avaliacao.saveAvaliacaoQuestionarioCliente(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), questionario, null, handler.presenter.getSubordinado(), handler.presenter.getCliente(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getTipoFormulario(), null, null, null);
                        } else if (handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.PESQUISA_PDV_IDEAL.getValue()) || handler.presenter.getTipoFormulario().equals(EnumTipoFormulario.POS_PDV_IDEAL.getValue())) {
                            // Only this PDV ideal save receives the matched product and the client
                            // evaluation.
                            treatmentObtarix = Avaliacao.savePDVIdeal(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), questionario, null, handler.presenter.getSubordinado(), handler.presenter.getCliente(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getTipoFormulario(), null, null, null, handler.presenter.getAvaliacaoCliente(), objetoProduto);
                        } else {
                            treatmentObtarix = Avaliacao.saveAvaliacaoQuestionario(handler.presenter.getPresenterUtil(), handler.presenter.getPresenterObject(), questionario, null, handler.presenter.getSubordinado(), handler.presenter.getAreaFuncionalidade(), handler.presenter.getTipoFormulario(), null, null, null);
                        }
                        if (treatmentObtarix.getIsReturn()) {
                            handler.presenter.toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                        }
                    }
                }
            }
        } else {
            handler.presenter.toast("Não há item inserido.", TastyToast.INFO);
        }
        if (handler.presenter.getAdapter() != null) {
            handler.presenter.getAdapter().notifyDataSetChanged();
        }
    }
}
