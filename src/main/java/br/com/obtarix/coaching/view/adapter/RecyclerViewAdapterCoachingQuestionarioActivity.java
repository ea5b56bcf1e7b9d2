/*
 * Shows the coaching questionnaire's questions in a RecyclerView, binding each row with its name,
 * order text, the answer worked out from the presenter's area, form and subordinate, a
 * required-question icon and a dropdown or camera icon. A tap stores the question in the presenter
 * and then hands it to the OnSelection callback. The name filter always searches objectsList and
 * replaces objectsCopy, which drives both binding and the item count. Both fields start as the
 * same list reference, so they stay one list until the filter or setItemList replaces objectsCopy.
 */
package br.com.obtarix.coaching.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.coaching.presenter.QuestionarioCoachingPresenter;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioHierarquia;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the coaching questionnaire questions and filters them by name. A tap hands the question
 * to the OnSelection set by the presenter. objectsList is what the filter searches;
 * objectsCopy is what is shown and counted. Both start as the list passed in.
 */
public class RecyclerViewAdapterCoachingQuestionarioActivity extends RecyclerView.Adapter<RecyclerViewAdapterCoachingQuestionarioActivity.ViewHolder> implements Filterable {

    /**
     * Only the constructor assigns this, so every search runs over the full list passed in,
     * whatever is currently shown.
     */
    private List<Questionario> objectsList;
    /**
     * Replaced by publishResults and setItemList; onBindViewHolder and getItemCount both read it,
     * so positions always index the shown list.
     */
    private List<Questionario> objectsCopy;
    private ValueFilter valueFilter;

    /**
     * Kept as the constructor's list; its size goes to getOrdem for every row, so the order text
     * does not change with the filter.
     */
    private List<Questionario> questionarios;
    private QuestionarioCoachingPresenter presenter;
    /**
     * Null until setOnSelection is called; until then a tap only updates the presenter and an
     * empty search result reports nothing.
     */
    private OnSelection onSelection;

    /**
     * onSelection gets the tapped question; onEmpty gets the list shown when a search leaves it
     * empty.
     */
    public interface OnSelection {
        void onSelection(Questionario questionario);

        void onEmpty(List<Questionario> listQuestionario);
    }

    public RecyclerViewAdapterCoachingQuestionarioActivity(QuestionarioCoachingPresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;

        this.questionarios = questionarios;

        this.objectsList = questionarios;
        this.objectsCopy = questionarios;

        // getFilter creates the ValueFilter lazily, so this call makes it exist before the first
        // search.
        getFilter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(presenter.getContext()).inflate(R.layout.item_recycler_adapter_questionario, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
        Questionario questionario = objectsCopy.get(i);

        viewHolder._pergunta.setText(questionario.getNome());
        viewHolder._ordem.setText(questionario.getOrdem(questionarios.size()));

        // For a COACHING form the client is passed to answer as well; any other form type uses the
        // overload without it.
        if (presenter.getTipoFormulario().equals(EnumTipoFormulario.COACHING.getValue())) {
            viewHolder._resposta.setText(questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getSubordinado()));
        } else {
            viewHolder._resposta.setText(questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getSubordinado()));
        }

        // Hidden rows also get their background cleared, so a recycled view that once showed a
        // required question does not keep the icon.
        if (questionario.getObrigatorio() == true) {
            viewHolder._obrigatorio.setVisibility(View.VISIBLE);
            viewHolder._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
        } else {
            viewHolder._obrigatorio.setVisibility(View.GONE);
            viewHolder._obrigatorio.setBackground(null);
        }

        // A question that has child hierarchy entries has its card hidden, unless it belongs to a
        // hierarchy itself, in which case the check below shows it again.
        List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();;
        if (!questionarioHierarquiaList.isEmpty()) {
            viewHolder._cardView.setVisibility(View.GONE);
        } else {
            viewHolder._cardView.setVisibility(View.VISIBLE);
        }
        if (questionario.getQuestionarioHierarquia() != null) {
            viewHolder._cardView.setVisibility(View.VISIBLE);
        }

        // The dropdown arrow is set on every bind before the FOTO check, so a recycled row never
        // keeps the camera icon from an earlier photo question.
        viewHolder._resposta.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawableNULL(), presenter.getDrawableNULL(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawableNULL());
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
            viewHolder._resposta.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawableNULL(), presenter.getDrawableNULL(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawableNULL());
        }

        // The listener reads the question from the tag at click time, which is the one bound most
        // recently to this row.
        viewHolder.itemView.setTag(questionario);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Questionario questionario = (Questionario) view.getTag();
                presenter.setQuestionario(questionario);
                if (onSelection != null)
                    onSelection.onSelection(questionario);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public void setOnSelection(OnSelection onSelection) {
        this.onSelection = onSelection;
    }

    /**
     * Replaces only the shown list: it does not notify the adapter and does not touch objectsList,
     * so later searches still run over the constructor's list.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.objectsCopy = questionarios;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CardView _cardView;
        AppCompatTextView _pergunta;
        AppCompatTextView _resposta;
        AppCompatImageView _obrigatorio;
        AppCompatTextView _ordem;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            _cardView = (CardView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view);
            _pergunta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_title);
            _resposta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_answer);
            _obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_questionario_icon_obrigatorio);
            _ordem = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_ordem);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            //Implement filter logic
            // if the constraint is empty return the actual list
            if (constraint != null && constraint.length() > 0) {
                //No null

                //Create an array to put the objects with find
                ArrayList<Object> temp = new ArrayList<Object>();

                for (int i = 0; i < objectsList.size(); i++) {
                    //Pick the current element to evaluate
                    Questionario object = objectsList.get(i);

                    // Case-insensitive substring match on the name. For example, the constraint
                    // "cli" becomes "CLI" and matches "Cliente ativo", which becomes "CLIENTE
                    // ATIVO". A null or empty constraint returns objectsList itself rather than a
                    // copy.
                    if (object.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(object);
                    }
                }

                //Set the number of matches
                results.count = temp.size();
                //Asign the list with the matches
                results.values = temp;
            } else {
                //set the actual complete list
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //refresh the list with filter apply
            objectsCopy = (List<Questionario>) results.values;
            // onEmpty fires only when the result has no entries and a callback is set. This
            // includes an empty constraint over an empty objectsList. The callback receives the
            // same empty list now shown.
            notifyDataSetChanged();
            if (objectsCopy.isEmpty() && onSelection != null)
                onSelection.onEmpty(objectsCopy);
        }

    }
}
