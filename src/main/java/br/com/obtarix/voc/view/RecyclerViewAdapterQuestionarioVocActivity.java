/*
 * Binds a list of questionnaire questions to a RecyclerView. Yes/no questions get a two-position
 * toggle, and every other type gets a card showing the current answer with a type-specific icon.
 * Position lookups and the item count read objectsCopy, which starts as the same list as
 * objectsList; the filter replaces it with its results, so filtering by question name changes what
 * is shown and leaves the source list alone. The presenter supplies answers, colors, drawables and
 * the current client, form and functional area. Taps and toggle changes go back through the
 * presenter's selection callbacks, after which the whole list is rebound.
 */
package br.com.obtarix.voc.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;
import br.com.obtarix.voc.presenter.VocQuestionarioPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterQuestionarioVocActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * The list given to the constructor; objectsList and objectsCopy start as this very reference.
     */
    private List<Questionario> questionarios;
    private ValueFilter valueFilter;
    /**
     * Source the filter searches; it is only assigned in the constructor.
     */
    private List<Questionario> objectsList;
    /**
     * The list currently displayed: positions in getItemViewType and onBindViewHolder and the
     * count in getItemCount all index into it, so it must match the list the RecyclerView was last
     * notified about.
     */
    private List<Questionario> objectsCopy;
    private VocQuestionarioPresenter presenter;

    /**
     * Both working lists alias the given list, so no copy is made and later changes the caller
     * makes to it show up here. Calling getFilter builds the single ValueFilter up front.
     */
    public RecyclerViewAdapterQuestionarioVocActivity(VocQuestionarioPresenter presenter, List<Questionario> questionarios) {
        this.questionarios = questionarios;
        this.presenter = presenter;
        this.objectsList = this.questionarios;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    /**
     * Only two view types come out of this: the SIM_OU_NAO value for yes/no questions and the
     * PADRAO value for everything else. Photo, date, text, numeric and other types therefore share
     * the standard card and are told apart later in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        Questionario questionario = objectsCopy.get(position);

        if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumTipoQuestionario.SIM_OU_NAO.getValue();
        }
        return EnumTipoQuestionario.PADRAO.getValue();
    }

    /**
     * The viewType is mapped back to the enum; any type other than SIM_OU_NAO falls to the default
     * and inflates the standard card.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        EnumTipoQuestionario types = EnumTipoQuestionario.types(viewType);
        switch (types) {
            case SIM_OU_NAO: {
                return new ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_yes_no, parent, false));
            }
            default: {
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario, parent, false));
            }
        }
    }

    /**
     * The holder's view type, not the question, picks the branch. Because getItemViewType derives
     * it from the same objectsCopy entry, the cast in each branch matches the holder created for
     * it.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final Questionario questionario = objectsCopy.get(position);
        EnumTipoQuestionario types = EnumTipoQuestionario.types(viewHolder.getItemViewType());
        // Holds a color resource id, not a resolved color, because setImageTintList is given the
        // id.
        Integer greenColor = R.color.green_600;

        switch (types) {
            case SIM_OU_NAO: {
                final ViewHolderYN holderYN = (ViewHolderYN) viewHolder;

                holderYN._pergunta.setText(questionario.getNome());
                holderYN._ordem.setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                // Shows the question's own order over the size of the displayed list, e.g. ordem 3
                // with 10 rows gives "3/10"; while a filter is applied the denominator is the
                // filtered count.
                holderYN._ordem.setText(questionario.getOrdem() + "/" + getItemCount());

                // Colors are reset to gray on every bind because holders are recycled. Without
                // this, an unanswered row would keep the green or red of the question bound before
                // it.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));

                // When present, the wrapped object is the stored evaluation for this client, form
                // and area; null means unanswered and leaves the toggle gray.
                Object answerValue = questionario
                        .answerObject(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente())
                        .getObject();

                if (answerValue != null) {
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) answerValue;

                    // The saved criterion text is matched by substring against three spellings of
                    // yes, then three of no. Yes activates position 0 on green and no activates
                    // position 1 on red. A criterion matching neither leaves the toggle gray but
                    // still tints the order badge, since any stored answer counts as answered.
                    if (avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(0);

                    } else if (avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(1);
                    }
                    presenter.getPresenterUtil().setImageTintList(holderYN._ordem, greenColor);
                }
                // Setting a new listener on each bind replaces the one left by the previous
                // question this holder showed, so the toggle always reports the question currently
                // bound.
                holderYN._toggleSwitch.setTag(questionario);
                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        if (position == 0) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        } else if (position == 1) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        }

                        // The chosen criterion is handed to the presenter's selection callback
                        // together with the question.
                        presenter.getOnSelectionQuestionario().isSimOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });
                break;
            }
            default:

                final ViewHolder holder = (ViewHolder) viewHolder;

                holder._pergunta.setText(questionario.getNome());
                holder._ordem.setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                holder._ordem.setText(questionario.getOrdem() + "/" + getItemCount());

                // Visibility and background are both set in each branch so a recycled holder never
                // keeps the required marker from a previous question.
                if (questionario.getObrigatorio()) {
                    holder._icon_obrigatorio.setVisibility(View.VISIBLE);
                    holder._icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holder._icon_obrigatorio.setVisibility(View.GONE);
                    holder._icon_obrigatorio.setBackground(null);
                }

                String answer = questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente());
                List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();

                // A question with child hierarchy entries is hidden unless it also has its own
                // parent hierarchy entry, in which case the check below shows it again. A question
                // with neither is visible.
                if (!questionarioHierarquiaList.isEmpty()) {
                    holder.cardView.setVisibility(View.GONE);
                } else {
                    holder.cardView.setVisibility(View.VISIBLE);
                }

                QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquia();

                if (questionarioHierarquia != null) {
                    holder.cardView.setVisibility(View.VISIBLE);
                }

                // The stored evaluation is looked up by client code, form type and area type. When
                // found, the order badge is tinted green, otherwise black, which also undoes a
                // tint left by a previous binding.
                AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = questionario.getAvaliacaoClienteQuestionario(
                        presenter.getCliente().getIdCodigo(),
                        presenter.getFormulario().getIdTipoFormulario(),
                        presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

                if (avaliacaoClienteQuestionario != null) {
                    // Only a criterion of type RETORNA_MENSAGEM shows the success line, with a
                    // green check and the criterion's description; any other or missing type hides
                    // it.
                    if (avaliacaoClienteQuestionario.getIdTipoCriterio() != null &&
                            avaliacaoClienteQuestionario.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {

                        holder._sucess.setCompoundDrawablesWithIntrinsicBounds(
                                presenter.getPresenterUtil().setDrawableColor(presenter.getPresenterUtil().getDrawable(R.drawable.ic_check_circle_black_24dp), R.color.green_600),
                                null, null, null);
                        holder._sucess.setText(avaliacaoClienteQuestionario.getCriterioDescricao());
                        holder._sucess_ll.setVisibility(View.VISIBLE);

                    } else {
                        holder._sucess_ll.setVisibility(View.GONE);
                    }

                    presenter.getPresenterUtil().setImageTintList(holder._ordem, greenColor);
                } else {
                    presenter.getPresenterUtil().setImageTintList(holder._ordem, R.color.black);
                    holder._sucess_ll.setVisibility(View.GONE);
                }

                // The drop-down arrow is the default icon, and the type checks below may replace
                // it. The arguments run left, top, right, bottom, so the icon always sits on the
                // right.
                holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                        presenter.getDrawableNULL(), presenter.getDrawableNULL(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawableNULL());

                holder._resposta.setText(answer);

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawableNULL(), presenter.getDrawableNULL(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawableNULL());

                    holder._resposta.setText(answer);
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawableNULL(), presenter.getDrawableNULL(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawableNULL());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawableNULL(), presenter.getDrawableNULL(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawableNULL());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // A numeric answer must parse as a double and is shown truncated toward zero,
                    // e.g. "12.0" becomes "12" and "7.9" becomes "7". An empty answer skips
                    // parsing and stays empty.
                    if (!answer.isEmpty()) {
                        answer = String.valueOf(Double.valueOf(answer).intValue());
                    }

                    holder._resposta.setText(answer);
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // Monetary answers go through the presenter's money mask; an empty answer
                    // keeps the empty text already set above.
                    if (!answer.isEmpty()) {
                        holder._resposta.setText(presenter.getPresenterUtil().maskMoney(answer));
                    }
                }

                // The click handler reads the question back from this tag. The tag is set on every
                // bind, so it always matches the row shown.
                holder.itemView.setTag(questionario);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Questionario questionario = (Questionario) v.getTag();
                        // The presenter's current question is set before dispatch, so the
                        // selection callback that follows acts on this question.
                        presenter.setQuestionario(questionario);
                        String answer = questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente());

                        // Each question type is routed to one of the presenter's input callbacks.
                        // The answer text is passed only to those that take it, and numeric
                        // answers are truncated the same way as when binding.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            presenter.getOnSelectionQuestionario().isPadrao(questionario, holder._resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            presenter.getOnSelectionQuestionario().isTexto(questionario, holder._resposta, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            presenter.getOnSelectionQuestionario().isMultiplaEscolha(questionario, holder._resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            if (!answer.isEmpty()) {
                                answer = String.valueOf(Double.valueOf(answer).intValue());
                            }

                            presenter.getOnSelectionQuestionario().isNumerico(questionario, holder._resposta, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            presenter.getOnSelectionQuestionario().isFoto(questionario, holder._resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            presenter.getOnSelectionQuestionario().isNumerico(questionario, holder._resposta, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            presenter.getOnSelectionQuestionario().isNumerico(questionario, holder._resposta, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            presenter.getOnSelectionQuestionario().isData(questionario, holder._resposta, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            presenter.getOnSelectionQuestionario().isPadrao(questionario, holder._resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            presenter.getOnSelectionQuestionario().isPadrao(questionario, holder._resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            presenter.getOnSelectionQuestionario().isPadrao(questionario, holder._resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {
                            presenter.getOnSelectionQuestionario().isData(questionario, holder._resposta, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {
                            presenter.getOnSelectionQuestionario().isData(questionario, holder._resposta, answer);
                        }

                        // Scrolling with offset 0 puts the tapped row at the top of the list. This
                        // only happens with a LinearLayoutManager; other managers skip the scroll.
                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager llm = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                            llm.scrollToPositionWithOffset(holder.getAdapterPosition(), 0);
                        }

                        // Rebinding every row picks up the answers, tints and visibility changes
                        // the callbacks may have made.
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * Counts the displayed list, so the value drops while a filter is applied.
     */
    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and does not notify the RecyclerView, so the caller must
     * call a notify method. The next filter run still searches objectsList, not this list.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.objectsCopy = questionarios;
    }

    /**
     * Created lazily and then reused, so every caller gets the same filter instance.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Filters by question name. Android's Filter runs performFiltering on a worker thread and
     * publishResults on the main thread.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // A non-empty constraint keeps the questions whose name contains it, ignoring case by
            // upper-casing both sides, e.g. "cli" matches "Cliente novo". A null or empty
            // constraint returns the full objectsList.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(questionario);
                    }
                }

                results.count = temp.size();
                results.values = temp;

            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result list and rebinds everything, so positions and getItemCount
            // reflect the filtered set from here on.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the views of the standard card, looked up once per inflated layout so binding does not
     * search the view hierarchy again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        RelativeLayout _dead_ll;
        LinearLayout _block_ll, _item_ll, _sucess_ll;
        AppCompatTextView _sucess, _title_block, _pergunta, _resposta, _ordem;
        AppCompatImageView _icon_obrigatorio;

        ViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.item_recycler_adapter_questionario_card_view);
            _dead_ll = view.findViewById(R.id.item_recycler_adapter_questionario_dead_ll);
            _block_ll = view.findViewById(R.id.item_recycler_adapter_questionario_block_ll);
            _item_ll = view.findViewById(R.id.item_recycler_adapter_questionario_item_ll);
            _sucess_ll = view.findViewById(R.id.item_recycler_adapter_questionarios_sucess_ll);
            _sucess = view.findViewById(R.id.item_recycler_adapter_questionarios_app_compat_text_view_sucess);
            _title_block = view.findViewById(R.id.item_recycler_adapter_questionario_title_block);
            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_title);
            _resposta = view.findViewById(R.id.item_recycler_adapter_questionario_answer);
            _ordem = view.findViewById(R.id.item_recycler_adapter_questionario_ordem);
            _icon_obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_icon_obrigatorio);
        }
    }

    /**
     * Holds the title, order badge and two-position toggle of the yes/no layout, looked up once
     * when the layout is inflated.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta, _ordem;
        ToggleSwitch  _toggleSwitch;

        ViewHolderYN(View view) {
            super(view);

            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_title);
            _ordem = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_ordem);
            _toggleSwitch = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }
}
