/*
 * Displays the per-questionnaire results of one step as RecyclerView rows: each row shows the
 * question text, the answered total and the overall score, and then either the individual score
 * or, for text-type entries, a tappable icon. onCreateViewHolder inflates a row and ViewHolder
 * looks up its five views once. onBindViewHolder then fills them from the list item at that
 * position. Taps on the icon hand the row's item, stored as the view's tag, to the OnItemSelection
 * given through setOnItemSelection, so that listener has to be set before the user can tap.
 */
package br.com.obtarix.coaching.view.feedback.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoRetornoDetalhadoQuestionario;

import java.util.List;

public class RecyclerViewAdapterReturnAvaliacaoQuestionarioDetalheCoaching extends RecyclerView.Adapter<RecyclerViewAdapterReturnAvaliacaoQuestionarioDetalheCoaching.ViewHolder> {

    /**
     * Stored by reference without copying, and read directly by getItemCount and onBindViewHolder.
     */
    private List<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhadoQuestionarios;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterReturnAvaliacaoQuestionarioDetalheCoaching(List<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhadoQuestionarios) {
        this.avaliacaoRetornoDetalhadoQuestionarios = avaliacaoRetornoDetalhadoQuestionarios;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    // cria as novas views (invocado pelo gerenciador de layout)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_return_avaliacao_questionario_detalhe_coaching, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AvaliacaoRetornoDetalhadoQuestionario avaliacaoRetornoDetalhadoQuestionario = avaliacaoRetornoDetalhadoQuestionarios.get(position);
        holder._app_compat_text_view_questionario.setText(avaliacaoRetornoDetalhadoQuestionario.getQuestionario());
        // getTotalRespondido returns a non-text value, so it is turned into a String with toString
        // before display.
        holder._app_compat_text_view_nota_one.setText(avaliacaoRetornoDetalhadoQuestionario.getTotalRespondido().toString());
        holder._app_compat_text_view_nota_two.setText(avaliacaoRetornoDetalhadoQuestionario.getNotaTotal());
        holder._app_compat_text_view_nota_three.setText(avaliacaoRetornoDetalhadoQuestionario.getNotaIndividual());
        // Both branches set the visibility of both views because a recycled holder may still carry
        // the state of the row it showed before; for example, a text row bound after a score row
        // must hide the score and show the icon.
        if(avaliacaoRetornoDetalhadoQuestionario.getTexto()) {
            holder._app_compat_image_view_nota_for.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_nota_three.setVisibility(View.GONE);
            // The item travels on the view itself, so the listener forwards the object of the row
            // currently bound to this holder, not one captured from an older position.
            holder._app_compat_image_view_nota_for.setTag(avaliacaoRetornoDetalhadoQuestionario);
            holder._app_compat_image_view_nota_for.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelection.onSelection(v.getTag());
                }
            });
        } else {
            holder._app_compat_image_view_nota_for.setVisibility(View.GONE);
            holder._app_compat_text_view_nota_three.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return avaliacaoRetornoDetalhadoQuestionarios.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_questionario;
        private AppCompatTextView _app_compat_text_view_nota_one;
        private AppCompatTextView _app_compat_text_view_nota_two;
        private AppCompatTextView _app_compat_text_view_nota_three;
        private AppCompatImageView _app_compat_image_view_nota_for;

        ViewHolder(View view) {
            super(view);
            _app_compat_text_view_questionario = view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_detalhe_coaching_app_compat_text_view_questionario);
            _app_compat_text_view_nota_one = view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_detalhe_coaching_app_compat_text_view_nota_one);
            _app_compat_text_view_nota_two = view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_detalhe_coaching_app_compat_text_view_nota_two);
            _app_compat_text_view_nota_three = view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_detalhe_coaching_app_compat_text_view_nota_three);
            _app_compat_image_view_nota_for = view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_app_compat_image_view_nota_for);
        }
    }

    /**
     * Receives the tapped row's item as a plain Object; the receiver casts it back to its real
     * type.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }

    /**
     * Replaces the list that getItemCount and onBindViewHolder read; no redraw is started here, so
     * the RecyclerView shows the new rows only after a notify call.
     */
    public void setItemList(List<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhadoQuestionarios) {
        this.avaliacaoRetornoDetalhadoQuestionarios = avaliacaoRetornoDetalhadoQuestionarios;
    }
}
