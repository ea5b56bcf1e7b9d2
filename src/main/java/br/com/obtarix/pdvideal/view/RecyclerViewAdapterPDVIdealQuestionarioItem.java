/*
 * Binds each item of one questionnaire to a row that shows the item text and a two-position
 * toggle. On each bind, the row looks up the saved evaluation for that item, using the presenter's
 * area, subordinate, client and form. If the saved criterion text matches a yes or no marker, the
 * toggle is pre-set to position 0 in green or position 1 in red. When the user changes the toggle,
 * the colours are updated and the questionnaire's criterion at that position is picked, or null
 * when the questionnaire has none. The questionnaire, the item and that criterion are then passed
 * to the listener given through setOnItemSelection.
 */
package br.com.obtarix.pdvideal.view;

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
import br.com.obtarix.pdvideal.presenter.QuestionarioPDVIdealPresenter;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import java.util.List;

public class RecyclerViewAdapterPDVIdealQuestionarioItem extends RecyclerView.Adapter<RecyclerViewAdapterPDVIdealQuestionarioItem.ViewHolder> {
    /**
     * Rows to display; getItemCount and onBindViewHolder both read this list by position.
     */
    private List<QuestionarioItem> questionarioItems;
    private Questionario questionario;
    private QuestionarioPDVIdealPresenter presenter;
    /**
     * Called on every toggle change without a null check, so it must be set before the user can
     * touch a toggle.
     */
    private OnItemSelection onItemSelection;
    public interface OnItemSelection {
        /**
         * The criterion argument is null when the questionnaire has an empty criterion list.
         */
        void onQuestionarioItem(Questionario questionario,QuestionarioItem questionarioItem, QuestionarioCriterio cricitero);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        ToggleSwitch _toggleSwitch;

        ViewHolder(View view) {
            super(view);
            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_item_app_compat_text_view_descricao);
            _toggleSwitch = view.findViewById(R.id.item_recycler_adapter_questionario_item_y_n_icon_toggle_switch);
        }
    }

    public RecyclerViewAdapterPDVIdealQuestionarioItem(QuestionarioPDVIdealPresenter presenter, Questionario questionario) {
        super();
        this.questionario = questionario;
        // The item list is read only once here, so later item changes must come in through
        // setItemList.
        this.questionarioItems = this.questionario.getQuestionarioItems();
        this.presenter = presenter;

    }

    public Questionario getQuestionario() {
        return questionario;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_pdv_ideal_questionario_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final QuestionarioItem questionarioItem = this.questionarioItems.get(position);
        holder._pergunta.setText(questionarioItem.getItem());
        // Every bind resets the colours and the selection, because a recycled holder still carries
        // the previous row's state; -1 is neither of the positions 0 and 1 used below.
        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
        holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
        holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
        holder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
        holder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
        holder._toggleSwitch.activate(-1);
        // Null here means the item has no saved answer for this context, which leaves the toggle
        // in its reset state.
        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = questionarioItem.getAvaliacaoClienteQuestionarioItem(presenter.getAreaFuncionalidade(), presenter.getSubordinado(), presenter.getCliente(), presenter.getFormulario(), questionario);
        if (avaliacaoClienteQuestionarioItem != null) {
            if (avaliacaoClienteQuestionarioItem.getIdCriterio() != null) {
                QuestionarioCriterio questionarioCriterio = avaliacaoClienteQuestionarioItem.getCriterio(getQuestionario());
                if (questionarioCriterio != null) {
                    // Toggle position 0 is "yes", position 1 is "no"
                    if (questionarioCriterio.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) || questionarioCriterio.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) || questionarioCriterio.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(0);
                    } else if (questionarioCriterio.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) || questionarioCriterio.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) || questionarioCriterio.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holder._toggleSwitch.activate(1);
                    }
                }
            }
        }
        // The listener is replaced on every bind so that it captures this row's item and not the
        // item of a recycled row.
        holder._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
            @Override
            public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                // Positions other than 0 and 1 leave the colours as they are but are still
                // reported below.
                if (position == 0) {
                    holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                    holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                    holder._toggleSwitch.activate(position);
                } else if (position == 1) {
                    holder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                    holder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                    holder._toggleSwitch.activate(position);
                }
                // The criterion list is indexed by the toggle position
                List<QuestionarioCriterio> questionarioCriterios = getQuestionario().getQuestionarioCriterios();
                QuestionarioCriterio questionarioCriterio = null;
                // For example, position 1 picks the second criterion of the questionnaire.
                if (!questionarioCriterios.isEmpty()) {
                    questionarioCriterio = questionarioCriterios.get(position);
                }
                onItemSelection.onQuestionarioItem(getQuestionario(),questionarioItem,questionarioCriterio);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.questionarioItems.size();
    }

    public void setItemList(List<QuestionarioItem> questionarioItems) {
        // Only replaces the reference and does not notify the RecyclerView.
        this.questionarioItems = questionarioItems;
    }
}
