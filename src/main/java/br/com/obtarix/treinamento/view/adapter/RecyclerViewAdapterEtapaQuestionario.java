/*
 * Lists the answer options of one question as single-choice rows, checked where the option already
 * has a progress record. Each tap passes the option and this adapter to the listener, which can
 * reach the adapter's dialog and item list through it. The adapter itself changes no check state
 * on tap.
 */
package br.com.obtarix.treinamento.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.treinamento.presenter.LearningStagePresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Answers of one question of a stage's evaluation; the answer the user gave is checked. A tap
 * hands the answer and this adapter to OnItemSelection.
 */
public class RecyclerViewAdapterEtapaQuestionario extends RecyclerView.Adapter<RecyclerViewAdapterEtapaQuestionario.ViewHolder> {

    public interface OnItemSelection {
        void onSelection(Object item, Object adapter);
    }

    private LearningStagePresenter presenter;
    private List<QuestionarioCriterio> objects;
    private OnItemSelection onItemSelection;
    /**
     * The dialog is only stored and returned here, for whoever holds the adapter.
     */
    private MaterialDialog dialog;

    public RecyclerViewAdapterEtapaQuestionario(LearningStagePresenter presenter, List<QuestionarioCriterio> objects) {
        this.presenter = presenter;
        this.objects = objects;
    }

    /**
     * Only swaps the reference; the rows change after the adapter is notified.
     */
    public void setItemList(List<QuestionarioCriterio> objects) {
        this.objects = objects;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckedTextView _criterio;

        public ViewHolder(CheckedTextView itemView) {
            super(itemView);
            _criterio = itemView;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's single-choice row layout has a CheckedTextView as its root, which is what
        // lets this cast hold.
        CheckedTextView view = (CheckedTextView) android.view.LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuestionarioCriterio criterio = objects.get(position);
        holder._criterio.setText(criterio.getCriterio());
        // The checked state is set from data on every bind, so a recycled row never keeps another
        // option's check.
        holder._criterio.setChecked(criterio.getProgressoEtapaModuloCursoQuestionario() != null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null)
                    onItemSelection.onSelection(criterio, RecyclerViewAdapterEtapaQuestionario.this);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objects == null ? 0 : objects.size();
    }
}
