/*
 * Binds one questionnaire's items to rows, each holding the question text and a yes/no toggle
 * switch. Segment 0 stands for yes on a green background and segment 1 for no on red. Binding
 * first puts the switch into a gray, unchecked state. It then checks the segment named by the
 * criterion of the answer stored for the presenter's functional area, client and form. A tap
 * recolors the tapped segment, maps its index to a criterion of the questionnaire and passes
 * questionnaire, item and criterion to the OnItemSelection set by the caller. That callback has to
 * be in place before a user taps a row.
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

public class RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity extends RecyclerView.Adapter<RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity.ViewHolder> {

    /**
     * Source of the colors and of the area, client and form that, together with the questionnaire,
     * identify an item's stored answer.
     */
    private QuestionarioPesquisaPresenter presenter;
    /**
     * The items shown, in row order. They are read from the questionnaire in the constructor, and
     * setItemList can swap them later.
     */
    private List<QuestionarioItem> questionarioItems;
    private Questionario questionario;
    private OnItemSelection onItemSelection;


    public RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity(QuestionarioPesquisaPresenter presenter, Questionario questionario) {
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
     * RecyclerView passes its view type as the parameter named position, and it is not used. Every
     * row comes from the same layout, inflated without being attached.
     */
    @Override
    public RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_pdv_ideal_questionario_item, viewGroup, false);
        return new RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity.ViewHolder holder, int position) {
        // Indexes the same list whose size getItemCount returns.
        final QuestionarioItem questionarioItem = questionarioItems.get(position);

        holder._pergunta.setText(questionarioItem.getItem());

        {
            // Gray backgrounds on both segments. The second pair of text-color calls overrides the
            // first, so active text is white and inactive text black.
            holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
            holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
            holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
            holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));

            holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
            // No segment is checked until a stored answer below checks one, so a recycled holder
            // does not keep the segment it showed for its previous item.
            holder._toggleSwitch.activate(-1);

            // A null result, or one whose criterion id is null, skips the block below and leaves
            // the row gray and unchecked.
            AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = questionarioItem.getAvaliacaoClienteQuestionarioItem(presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario(), getQuestionario());

            if (avaliacaoClienteQuestionarioItem != null && avaliacaoClienteQuestionarioItem.getIdCriterio() != null) {

               QuestionarioCriterio questionarioCriterio =  avaliacaoClienteQuestionarioItem.getCriterio(getQuestionario());

               if (questionarioCriterio != null) {

                   // Any of the three yes forms checks segment 0 on green; only if none matches
                   // are the three no forms tried, which check segment 1 on red. A criterion
                   // matching no form leaves nothing checked.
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

            // Set anew on each bind so the captured holder and questionarioItem belong to the
            // current item. The listener's position is the segment index, not the row index it
            // shadows.
            holder._toggleSwitch.setOnToggleSwitchChangeListener( new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                @Override
                public void onToggleSwitchChangeListener(int position, boolean isChecked) {

                    // Gives the tapped segment the same color a stored answer would get; an index
                    // other than 0 or 1 is not recolored but still falls through to reporting.
                    if (position == 0) {
                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(position);

                    } else if (position == 1 ) {
                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(position);
                    }

                    // The criterion reported is the one at the tapped segment's index. For
                    // example, with criteria [A, B], segment 0 reports A. An empty criteria list
                    // reports null instead.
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
        // Row count comes from the current questionarioItems, matching what bind indexes.
        return questionarioItems.size();
    }

    /**
     * Replaces only the rows; the questionnaire field is left as given to the constructor and
     * still drives lookups and reporting.
     */
    public void setItemList(List<QuestionarioItem> questionarioItems) {
        this.questionarioItems = questionarioItems;
    }

    /**
     * Callback for each tap, given the questionnaire, the tapped row's item and the criterion at
     * the segment index, null when no criteria exist.
     */
    public interface OnItemSelection {
        void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio criterioSelected);
    }

    /**
     * Caches the question text view and the toggle switch found when the row is inflated.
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
