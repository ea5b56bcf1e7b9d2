/*
 * Shows each item of one questionnaire as a row with its question text and a two-segment toggle
 * switch: segment 0 is a yes answer drawn on green and segment 1 a no answer drawn on red. On each
 * bind the switch is reset to gray with nothing checked. The answer already stored for the
 * presenter's functional area, client and form is then looked up, and the matching segment is
 * checked. A tap recolors the switch, takes the questionnaire criterion at the tapped segment's
 * index and reports the questionnaire, item and criterion through OnItemSelection. The listener is
 * called directly, so it must be set before the first tap.
 */
package br.com.obtarix.pesquisa.view.questionnaire.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.QuestionarioPesquisaPresenter;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import java.util.List;

public class RecyclerViewAdapterQuestionarioItemPesquisaActivity extends RecyclerView.Adapter<RecyclerViewAdapterQuestionarioItemPesquisaActivity.ViewHolder> {

    /**
     * Supplies the colors and the functional area, client and form that, with the questionnaire,
     * select each item's stored answer.
     */
    private QuestionarioPesquisaPresenter presenter;
    /**
     * Rows in display order, taken from the questionnaire when the adapter is built and
     * replaceable through setItemList.
     */
    private List<QuestionarioItem> questionarioItems;
    private Questionario questionario;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterQuestionarioItemPesquisaActivity(QuestionarioPesquisaPresenter presenter, Questionario questionario) {
        this.questionario = questionario;
        this.questionarioItems = questionario.getQuestionarioItems();
        this.presenter = presenter;
    }

    public Questionario getQuestionario() {
        return questionario;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * The second argument is the RecyclerView view type despite its name. It is ignored, so every
     * row inflates the same layout without attaching it to the parent, and RecyclerView attaches
     * it.
     */
    @Override
    public RecyclerViewAdapterQuestionarioItemPesquisaActivity.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_pdv_ideal_questionario_item, viewGroup, false);
        return new RecyclerViewAdapterQuestionarioItemPesquisaActivity.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterQuestionarioItemPesquisaActivity.ViewHolder holder, int position) {
        // The position indexes questionarioItems, the same list getItemCount measures, so it stays
        // within range.
        final QuestionarioItem questionarioItem = questionarioItems.get(position);

        holder._pergunta.setText(questionarioItem.getItem());

        {
            // Neutral start: both backgrounds are gray, and because the later pair of text-color
            // calls wins, active text ends white and inactive text black.
            holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
            holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
            holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
            holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));

            holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
            // Clears any segment choice before the lookup; -1 is neither of the segment indexes 0
            // and 1 used below.
            holder._toggleSwitch.activate(-1);

            // When no stored answer is returned, or it carries no criterion id, the switch keeps
            // the gray, unchecked state set above.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = questionarioItem.getAvaliacaoClienteQuestionarioItem(presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario(), getQuestionario());

            if (avaliacaoClienteQuestionarioItem != null && avaliacaoClienteQuestionarioItem.getIdCriterio() != null) {

                QuestionarioCriterio questionarioCriterio =  avaliacaoClienteQuestionarioItem.getCriterio(getQuestionario());

                if (questionarioCriterio != null) {

                    // The yes forms are tested first, so criterion text containing both a yes and
                    // a no form shows as yes. Text matching none of the six forms leaves the
                    // switch unchecked.
                    if(questionarioCriterio.getCriterio().contains(EnumCriterio.SIM.getTypeOne())
                            || questionarioCriterio.getCriterio().contains(EnumCriterio.SIM.getTypeTwo())
                            || questionarioCriterio.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {

                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(0);

                    }else if (questionarioCriterio.getCriterio().contains(EnumCriterio.NAO.getTypeOne())
                            || questionarioCriterio.getCriterio().contains(EnumCriterio.NAO.getTypeTwo())
                            || questionarioCriterio.getCriterio().contains(EnumCriterio.NAO.getTypeThree())){

                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(1);
                    }
                }
            }

            // A fresh listener replaces the old one on every bind, so a recycled holder reports
            // the item it now shows. Its position parameter is the tapped segment index, not the
            // adapter position, and it shadows the outer one.
            holder._toggleSwitch.setOnToggleSwitchChangeListener( new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                @Override
                public void onToggleSwitchChangeListener(int position, boolean isChecked) {

                    // Applies the same green or red the bind uses for a stored answer; any other
                    // index skips recoloring but is still reported below.
                    if (position == 0) {
                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(position);

                    } else if (position == 1 ) {
                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(position);
                    }

                    // The segment index doubles as an index into the questionnaire's criteria. For
                    // example, with criteria [A, B], tapping segment 1 reports B. With an empty
                    // list, the item is reported with a null criterion.
                    List<QuestionarioCriterio> questionarioCriterios = getQuestionario().getQuestionarioCriterios();
                    QuestionarioCriterio questionarioCriterio = null;
                    if (!questionarioCriterios.isEmpty()) {

                        questionarioCriterio = questionarioCriterios.get(position);
                    }

                    onItemSelection.onQuestionarioItem(getQuestionario(), questionarioItem, questionarioCriterio);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Counts the list that onBindViewHolder indexes.
        return questionarioItems.size();
    }

    /**
     * Only replaces the list reference. The questionnaire kept by the adapter is unchanged, so
     * stored-answer and criterion lookups still go through it.
     */
    public void setItemList(List<QuestionarioItem> questionarioItems) {
        this.questionarioItems = questionarioItems;
    }

    /**
     * Receives every tap with the adapter's questionnaire, the row's item and the criterion picked
     * by segment index, or null when the questionnaire lists no criteria.
     */
    public interface OnItemSelection {
        void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio criterioSelected);
    }

    /**
     * Finds the question text and the yes/no switch once per inflated row, so binding does no view
     * lookups.
     */
    class  ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView _pergunta;
        ToggleSwitch _toggleSwitch;

        ViewHolder(View view) {
            super(view);

            _pergunta = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_questionario_item_app_compat_text_view_descricao);
            _toggleSwitch = (ToggleSwitch) view.findViewById(R.id.item_recycler_adapter_questionario_item_y_n_icon_toggle_switch);
        }

    }
}
