/*
 * Lists the product items of one standard questionnaire for the presenter's client, each row
 * showing the item text and its saved answer. The item list is fetched once in the constructor
 * from the questionnaire and client. Each bind then looks up the saved answer through the
 * presenter's area, client and form. Tapping the answer area hands the item and its questionnaire
 * to the registered OnItemSelection, which must be set before any row is tapped.
 */
package br.com.obtarix.pesquisa.view.questionnaire.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.QuestionarioPesquisaPresenter;

import java.util.List;

public class RecyclerViewAdapterQuestionarioItemPadraoPesquisaActivity extends RecyclerView.Adapter<RecyclerViewAdapterQuestionarioItemPadraoPesquisaActivity.ViewHolder>
{
        private List<QuestionarioItem>  questionarioItems;
        private Questionario            questionario;
        private QuestionarioPesquisaPresenter presenter;
        private OnItemSelection onItemSelection;

        public Questionario getQuestionario() {
                return questionario;
        }

        /**
         * Callback the host implements to open answer selection for one item.
         */
        public interface OnItemSelection
        {
        void    onQuestionarioPadrao(Questionario questionario, QuestionarioItem questionarioItem);
        }

        public RecyclerViewAdapterQuestionarioItemPadraoPesquisaActivity(QuestionarioPesquisaPresenter presenter, Questionario questionario) {
        this.questionario      = questionario;
        // The items depend on the client at construction; a later client change in the presenter
        // does not fetch them again.
        this.questionarioItems = questionario.getProdutoQuestionarioItems(presenter.getCliente());
        this.presenter   	   = presenter;
        }

        public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
        }

        @NonNull
        @Override
        public RecyclerViewAdapterQuestionarioItemPadraoPesquisaActivity.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_questionario_item_padrao_pesquisa_activity, parent, false);
        return new RecyclerViewAdapterQuestionarioItemPadraoPesquisaActivity.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
        QuestionarioItem questionarioItem = questionarioItems.get(i);
        viewHolder._app_compat_text_view_item.setText(questionarioItem.getItem());
        // Compound drawable order is left, top, right, bottom, so the drop-down arrow sits on the
        // right and the other three sides use the presenter's drawable.
        viewHolder._app_compat_text_view_resposta.setCompoundDrawablesWithIntrinsicBounds
        (presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable
        (R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());

        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = questionarioItem.getAvaliacaoClienteQuestionarioItem
        (presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario(), getQuestionario());

        // A criterion is shown only when a saved answer exists with a criterion id and that id
        // resolves within this questionnaire; every other case shows the placeholder "Selecione".
        if (avaliacaoClienteQuestionarioItem != null && avaliacaoClienteQuestionarioItem.getIdCriterio() != null)
        {
                QuestionarioCriterio questionarioCriterio = avaliacaoClienteQuestionarioItem.getCriterio(getQuestionario());
                viewHolder._app_compat_text_view_resposta.setText(questionarioCriterio != null ? questionarioCriterio.getCriterio() : "Selecione");
        }
        else
                viewHolder._app_compat_text_view_resposta.setText("Selecione");

        // Tagging the item lets the listener recover it from the view, which stays correct when
        // rows are recycled.
        viewHolder._ll_resposta.setTag(questionarioItem);
        viewHolder._ll_resposta.setOnClickListener(new View.OnClickListener()
        {
           @Override
           public void onClick(View view) {
                QuestionarioItem questionarioItem = (QuestionarioItem) view.getTag();
                // The questionnaire passed is the item's own, not the adapter's field.
                onItemSelection.onQuestionarioPadrao(questionarioItem.getQuestionario(), questionarioItem);
           }

        });
        }

        @Override
        public int getItemCount() {
        return questionarioItems.size();
        }

        /**
         * Swaps the list without notifying, so the caller must refresh the adapter.
         */
        public void setItemList(List<QuestionarioItem> questionarioItems) {
        this.questionarioItems = questionarioItems;
        }


        class ViewHolder extends RecyclerView.ViewHolder
        {
                LinearLayout      _ll_resposta;
                AppCompatTextView _app_compat_text_view_item, _app_compat_text_view_resposta;

                ViewHolder(View view)
                {
                        super(view);
                        _ll_resposta   				 = view.findViewById(R.id.item_recycler_view_adapter_questionario_item_padrao_pesquisa_activity_app_compat_text_view_ll);
                        _app_compat_text_view_item 	 = view.findViewById(R.id.item_recycler_view_adapter_questionario_item_padrao_pesquisa_activity_app_compat_text_view_item);
                        _app_compat_text_view_resposta = view.findViewById(R.id.item_recycler_view_adapter_questionario_item_padrao_pesquisa_activity_app_compat_text_view_resposta);
                }
        }
}
