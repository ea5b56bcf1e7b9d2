/*
 * Shows one row per questionnaire result, with the question, the answered total and two grade
 * labels. When an item is a text answer, the last grade label is swapped for a tappable icon that
 * opens the presenter's info dialog with the question and its answer. Each outer evaluation row
 * creates one of these adapters, so each instance covers a single step's questionnaire list.
 * Binding sets both visibilities on every call, because a recycled holder can carry either state.
 */
package br.com.obtarix.coaching.view.feedback.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.view.feedback.presenter.FeedBackPresenter;
import br.com.obtarix.db.AvaliacaoRetornoDetalhadoQuestionario;

import java.util.List;

public class RecyclerViewAdapterReturnAvaliacaoQuestionario extends RecyclerView.Adapter<RecyclerViewAdapterReturnAvaliacaoQuestionario.ViewHolder> {

    private List<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhadoQuestionarios;

    /**
     * Receives the dialogInfo call when a text-answer icon is tapped.
     */
    private FeedBackPresenter presenter;

    public RecyclerViewAdapterReturnAvaliacaoQuestionario(FeedBackPresenter presenter, List<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhadoQuestionarios) {
        this.avaliacaoRetornoDetalhadoQuestionarios = avaliacaoRetornoDetalhadoQuestionarios;
        this.presenter = presenter;
    }

    // inflating the row layout from xml when needed
    @Override
    public RecyclerViewAdapterReturnAvaliacaoQuestionario.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_recycler_adapter_return_avaliacao_questionario, parent, false);
        return new ViewHolder(view);
    }

    // Binds each item in the list to a row
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        AvaliacaoRetornoDetalhadoQuestionario avaliacaoRetornoDetalhadoQuestionario = this.avaliacaoRetornoDetalhadoQuestionarios.get(position);
        holder._app_compat_text_view_questionario.setText(avaliacaoRetornoDetalhadoQuestionario.getQuestionario());
        // The answered total is shown with toString, so a null total throws NullPointerException
        // at bind.
        holder._app_compat_text_view_nota_one.setText(avaliacaoRetornoDetalhadoQuestionario.getTotalRespondido().toString());
        holder._app_compat_text_view_nota_two.setText(avaliacaoRetornoDetalhadoQuestionario.getNotaTotal());
        // The individual grade is always set, even when the branch below hides it for text
        // answers.
        holder._app_compat_text_view_nota_three.setText(avaliacaoRetornoDetalhadoQuestionario.getNotaIndividual());
        // The getTexto flag chooses the display. True shows the icon and hides the individual
        // grade, and false does the reverse. Both branches set both views because recycled rows
        // keep the visibility of their last bind.
        if(avaliacaoRetornoDetalhadoQuestionario.getTexto()) {
            holder._app_compat_image_view_nota_for.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_nota_three.setVisibility(View.GONE);
            // The bound item is stored as the icon's tag and read back at click time, so the
            // dialog uses the item most recently bound to this row, even after recycling.
            holder._app_compat_image_view_nota_for.setTag(avaliacaoRetornoDetalhadoQuestionario);
            holder._app_compat_image_view_nota_for.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local reads the tag of the clicked view, not the outer variable, so the
                    // listener never refers to an item captured from an earlier bind.
                    AvaliacaoRetornoDetalhadoQuestionario avaliacaoRetornoDetalhadoQuestionario = (AvaliacaoRetornoDetalhadoQuestionario) v.getTag();
                    // The dialog gets the question text as its first argument and the stored
                    // answer as its second.
                    presenter.dialogInfo(avaliacaoRetornoDetalhadoQuestionario.getQuestionario(), avaliacaoRetornoDetalhadoQuestionario.getResposta());
                }
            });
        } else {
            // Hiding the icon also makes the listener from an earlier text-answer bind unreachable
            // while the grade is shown.
            holder._app_compat_image_view_nota_for.setVisibility(View.GONE);
            holder._app_compat_text_view_nota_three.setVisibility(View.VISIBLE);
        }

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return avaliacaoRetornoDetalhadoQuestionarios.size();
    }

    /**
     * This swaps the list reference without notifying. The caller must trigger a refresh for the
     * rows to change.
     */
    public void setItemList(List<AvaliacaoRetornoDetalhadoQuestionario> avaliacaoRetornoDetalhadoQuestionarios) {
        this.avaliacaoRetornoDetalhadoQuestionarios = avaliacaoRetornoDetalhadoQuestionarios;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_questionario;
        private AppCompatTextView _app_compat_text_view_nota_one;
        private AppCompatTextView _app_compat_text_view_nota_two;
        private AppCompatTextView _app_compat_text_view_nota_three;

        /**
         * This is the icon that stands in for the last grade on text answers and opens the answer
         * dialog when tapped.
         */
        private AppCompatImageView _app_compat_image_view_nota_for;

        ViewHolder(View view) {
            super(view);
            this._app_compat_text_view_questionario = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_app_compat_text_view_questionario);
            this._app_compat_text_view_nota_one = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_app_compat_text_view_nota_one);
            this._app_compat_text_view_nota_two = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_app_compat_text_view_nota_two);
            this._app_compat_text_view_nota_three = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_app_compat_text_view_nota_three);
            this._app_compat_image_view_nota_for = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_return_avaliacao_questionario_app_compat_image_view_nota_for);
        }
    }

}
