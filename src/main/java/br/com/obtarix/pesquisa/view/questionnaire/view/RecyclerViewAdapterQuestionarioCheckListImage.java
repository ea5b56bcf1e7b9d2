/*
 * Adapter for check-list image rows, one per criterion of a questionnaire. The criteria list is
 * taken from the questionnaire at construction and can be swapped through its setter, and the row
 * count follows that list's size. Selection is reported through OnItemSelection, which carries
 * both the questionnaire and the chosen criterion.
 */
package br.com.obtarix.pesquisa.view.questionnaire.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;

import java.util.List;

public class RecyclerViewAdapterQuestionarioCheckListImage extends RecyclerView.Adapter<RecyclerViewAdapterQuestionarioCheckListImage.ViewHolder> {

    private List<QuestionarioCriterio> questionarioCriterios;
    public  OnItemSelection onItemSelection;

    /**
     * Host callback that receives the questionnaire together with the criterion picked.
     */
    public  interface OnItemSelection{
        void onSelection(Questionario questionario,QuestionarioCriterio QuestionarioCriterio);
    }
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterQuestionarioCheckListImage(Questionario questionario) {
        setQuestionarioCriterios(questionario.getQuestionarioCriterios());
    }

    public void setQuestionarioCriterios(List<QuestionarioCriterio> questionarioCriterios) {
        this.questionarioCriterios = questionarioCriterios;
    }

    public List<QuestionarioCriterio> getQuestionarioCriterios() {
        return questionarioCriterios;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_check_list_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        QuestionarioCriterio questionarioCriterio = getQuestionarioCriterios().get(i);
    }

    @Override
    public int getItemCount() {
        // Counts whatever list was last set; replacing it through setQuestionarioCriterios does
        // not notify the view.
        return questionarioCriterios.size();
    }

    /**
     * Static holder that caches the image and title views of the inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView  _app_compat_image_view_image;
        AppCompatTextView   _app_compat_text_view_titulo;

        public ViewHolder(View view) {
            super(view);
            _app_compat_image_view_image  = view.findViewById(R.id.item_recycler_adapter_smille_app_compat_image_view);
            _app_compat_text_view_titulo  = view.findViewById(R.id.item_recycler_adapter_smille_app_compat_text_view);
        }
    }
}
