/*
 * Shows each criterion of one questionnaire as a card, green with a green check icon when the
 * host's OnItemSelection reports an evaluation for that criterion, and grey with a light grey icon
 * otherwise. The constructor takes the row list from the questionnaire it is given, so the list
 * and the questionnaire start out matched. Each bound row carries a KeyValuePair of the
 * questionnaire and its criterion as its view tag, and a click reads that tag back and passes both
 * halves to onCheckListImage. onItemSelection has to be set before the first bind, because
 * onBindViewHolder calls it without a null check.
 */
package br.com.obtarix.checklist.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterControleCheckListQuestionarioCriterio extends RecyclerView.Adapter<RecyclerViewAdapterControleCheckListQuestionarioCriterio.ViewHolder> {

    /**
     * Host callbacks: one decides the evaluated state, one handles clicks, and two resolve colour
     * and drawable resource ids, so the adapter never needs a Context of its own.
     */
    public interface OnItemSelection {
        boolean isAvaliacaoQuestionario(QuestionarioCriterio questionarioCriterio);

        void onCheckListImage(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        int getColor(int id);

        Drawable getDrawable(int id);
    }

    /**
     * Null until setOnItemSelection is called; every bind and every click calls it directly.
     */
    public OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    private List<QuestionarioCriterio> questionarioCriterios;

    public void setQuestionarioCriterios(List<QuestionarioCriterio> questionarioCriterios) {
        this.questionarioCriterios = questionarioCriterios;
    }

    public List<QuestionarioCriterio> getQuestionarioCriterios() {
        return questionarioCriterios;
    }

    private Questionario questionario;

    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    public Questionario getQuestionario() {
        return questionario;
    }

    /**
     * questionario must be non-null, and its criterion list becomes the backing list. The two
     * setters are independent, so replacing the questionnaire later leaves the current list as it
     * is, and the reverse.
     */
    public RecyclerViewAdapterControleCheckListQuestionarioCriterio(Questionario questionario) {
        setQuestionario(questionario);
        setQuestionarioCriterios(questionario.getQuestionarioCriterios());
    }

    @Override
    public RecyclerViewAdapterControleCheckListQuestionarioCriterio.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_questionario_criterio_check_list, parent, false);
        return new RecyclerViewAdapterControleCheckListQuestionarioCriterio.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterControleCheckListQuestionarioCriterio.ViewHolder holder, int position) {
        // Reads through the getter, so position indexes whatever list was set last.
        final QuestionarioCriterio questionarioCriterio = getQuestionarioCriterios().get(position);
        holder._app_compat_text_view_titulo.setText(questionarioCriterio.getCriterio());


        // Both branches set the background and the icon because holders are recycled, and a row
        // left untouched would keep the colours of the criterion it showed before.
        if (onItemSelection.isAvaliacaoQuestionario(questionarioCriterio)) {
            holder._card_view.setCardBackgroundColor(onItemSelection.getColor(R.color.green_200));
            holder._app_compat_image_view_check.setImageDrawable(onItemSelection.getDrawable(R.drawable.ic_check_circle_green_24dp));
        } else {
            holder._card_view.setCardBackgroundColor(onItemSelection.getColor(R.color.grey_200));
            holder._app_compat_image_view_check.setImageDrawable(onItemSelection.getDrawable(R.drawable.ic_check_circle_gray_light_24dp));
        }


        // The pair is taken at bind time and stored on the view rather than kept in the listener,
        // so a click reports the criterion most recently bound to this holder together with the
        // questionnaire current at that bind.
        holder.itemView.setTag(new KeyValuePair<>(getQuestionario(), questionarioCriterio));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unchecked cast holds because the bind above is the only place in this
                // adapter that sets this tag.
                KeyValuePair<Questionario, QuestionarioCriterio> keyValuePair = (KeyValuePair<Questionario, QuestionarioCriterio>) v.getTag();
                onItemSelection.onCheckListImage(keyValuePair.getKey(), keyValuePair.getValue());
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count equals the list size, so a null list throws here.
        return questionarioCriterios.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        androidx.cardview.widget.CardView _card_view;
        androidx.appcompat.widget.AppCompatImageView _app_compat_image_view_check;
        androidx.appcompat.widget.AppCompatImageView _app_compat_image_view_image;
        androidx.appcompat.widget.AppCompatTextView _app_compat_text_view_titulo;

        public ViewHolder(View itemView) {
            super(itemView);
            _card_view = itemView.findViewById(R.id.item_recycler_view_adapter_questionario_criterio_check_list_card_view);
            _app_compat_image_view_check = itemView.findViewById(R.id.item_recycler_view_adapter_questionario_criterio_check_list_app_compat_image_view_check);
            _app_compat_image_view_image = itemView.findViewById(R.id.item_recycler_adapter_smille_app_compat_image_view);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_view_adapter_questionario_criterio_check_list_app_compat_text_view_titulo);
        }
    }

}
