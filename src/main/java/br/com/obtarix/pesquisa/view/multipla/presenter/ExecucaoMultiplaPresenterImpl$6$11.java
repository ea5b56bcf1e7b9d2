/*
 * Click handler that adds one type/value answer pair to a Questionario and redraws its list. It
 * checks both inputs through emptyError, then saves the two texts with the current criterion of
 * outer.this$0. Next it reloads the saved items, switches between the empty label and the list,
 * and pushes the items into the answer-action adapter. Last, it clears the inputs for the next
 * entry.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Questionario;

import java.util.List;

class ExecucaoMultiplaPresenterImpl$6$11 implements View.OnClickListener {
    final Questionario questionario;
    final ExecucaoMultiplaPresenterImpl$6 outer;
    /**
     * Type text; it is saved as the answer and receives focus after a save.
     */
    final AppCompatTextView _app_compat_text_view_tipo;
    /**
     * Value text, passed in the slot where other callers pass getRespostaAcaoNULL.
     */
    final AppCompatTextView _app_compat_text_view_valor;
    /**
     * Label shown in place of the list when no items exist.
     */
    final AppCompatTextView _empty;
    final RecyclerView _recyclerView;

    ExecucaoMultiplaPresenterImpl$6$11(final ExecucaoMultiplaPresenterImpl$6 outer, final AppCompatTextView textViewTipo, final AppCompatTextView textViewValor, final Questionario questionario, final AppCompatTextView empty, final RecyclerView recyclerView) {
        this.outer = outer;
        this._app_compat_text_view_tipo = textViewTipo;
        this._app_compat_text_view_valor = textViewValor;
        this.questionario = questionario;
        this._empty = empty;
        this._recyclerView = recyclerView;
    }

    public void onClick(View view) {
        // emptyError receives the required-field message and both inputs. A true result ends the
        // handler with nothing saved, refreshed or cleared.
        boolean isEmpty = this.outer.this$0.getPresenterUtil().emptyError("obrigat\u00f3rio", this._app_compat_text_view_tipo, this._app_compat_text_view_valor);
        if(!isEmpty) {
            this.questionario.saveMultiplaExecucaoGenerica(this.outer.this$0.getPresenterUtil(), this.outer.this$0.getAvaliacaoCliente(), this.outer.this$0.getAreaFuncionalidade(), this.outer.this$0.getFormularioCategoria(), this.outer.this$0.getCliente(), this.outer.this$0.getQuestionarioCriterio(), this.outer.this$0.getObjetoProduto(), this.outer.this$0.getCategoriaSubCategoria(), this.outer.this$0.getSubCategoriaMarca(), this.outer.this$0.getControlador(), this.outer.this$0.getEnumTipoItemPesquisa(), this._app_compat_text_view_tipo.getText().toString(), this._app_compat_text_view_valor.getText().toString(), this.outer.this$0.isPresenteTrue());
            // Items are reloaded after the save, so the list includes the row just written.
            List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems = this.outer.this$0.getAvaliacaoClienteQuestionarioItem(this.questionario);
            if(!avaliacaoClienteQuestionarioItems.isEmpty()) {
                // 8 is View.GONE and 0 is View.VISIBLE. With items the list shows and the empty
                // label hides; with none it is the reverse.
                this._empty.setVisibility(8);
                this._recyclerView.setVisibility(0);
            } else {
                this._empty.setVisibility(0);
                this._recyclerView.setVisibility(8);
            }

            if(this.outer.this$0.getRecyclerViewAdapterRespostaAcao() != null) {
                this.outer.this$0.getRecyclerViewAdapterRespostaAcao().setItemList(avaliacaoClienteQuestionarioItems);
                this.outer.this$0.getRecyclerViewAdapterRespostaAcao().notifyDataSetChanged();
            }

            if(this.outer.this$0.getAdapterExecucaoMultiplaQuestionario() != null) {
                this.outer.this$0.getAdapterExecucaoMultiplaQuestionario().notifyDataSetChanged();
            }

            // Runs only when the empty check passes, whatever the save returned. Text typed before
            // a failed check stays in the fields.
            this._app_compat_text_view_tipo.requestFocus();
            this._app_compat_text_view_tipo.setText("");
            this._app_compat_text_view_valor.setText("");
        }

    }
}
