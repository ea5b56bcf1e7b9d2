/*
 * Renders a list of Questionario questions in a RecyclerView, choosing one of four row layouts by
 * question type and passing answers and taps to an OnItemSelection callback. Two lists are kept.
 * objectsList is the full source, and objectsCopy is what is shown; every position-based method
 * reads objectsCopy. The nested ValueFilter rebuilds objectsCopy from objectsList by a
 * case-insensitive name match and then refreshes all rows. Current answers come from
 * Questionario.answer, fed with the presenter's area, form, client and material request, so the
 * presenter must be ready before the first bind. setOnItemSelection must be called before rows are
 * bound, edited or tapped, because the handlers call the callback without a null check.
 */
package br.com.obtarix.solicitacao.view.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.solicitacao.presenter.SolicitacaoItemPresenter;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so that a search box can narrow the rows by question name through
 * getFilter.
 */
public class RecyclerViewAdapterQuestionarioSolicitacaoMaterial extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Supplies colors, drawables, the context, the outer RecyclerView, and the area, form and
     * material request that answers are computed from.
     */
    private SolicitacaoItemPresenter presenter;
    /**
     * Full list given to the constructor and the only list ValueFilter scans. setItemList does not
     * replace it.
     */
    private List<Questionario> objectsList;
    /**
     * List actually displayed. It starts as the same reference as objectsList and is later
     * replaced by filter results or by setItemList.
     */
    private List<Questionario> objectsCopy;
    private OnItemSelection onItemSelection;
    /**
     * Created lazily by getFilter and reused, so every search goes through one Filter instance.
     */
    private RecyclerViewAdapterQuestionarioSolicitacaoMaterial.ValueFilter valueFilter;

    public RecyclerViewAdapterQuestionarioSolicitacaoMaterial(SolicitacaoItemPresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;
        this.objectsList = questionarios;
        // With no filter applied, the rows are the caller's list itself, not a copy.
        objectsCopy = objectsList;
        // Called only for its side effect of creating valueFilter up front.
        getFilter();

    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Maps the question type to a row layout. PADRAO and any unknown type get the text-view row,
     * TEXTO and NUMERICO share the edit-text row, SIM_OU_NAO gets the toggle row and SMILE gets
     * the smile row.
     */
    @Override
    public int getItemViewType(int position) {
        Questionario questionario = objectsCopy.get(position);

        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue()))
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();

        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()))
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();

        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue()))
            return EnumViewType.TOGGLE_SWITCH.getType();

        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue()))
            return EnumViewType.SMILLE.getType();

        else
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Turns the int from getItemViewType back into an EnumViewType, which relies on
        // getViewType being the inverse of getType.
        EnumViewType inflatedLayoutIdType = EnumViewType.getViewType(viewType);
        RecyclerView.ViewHolder holder;
        View view;

        switch (inflatedLayoutIdType) {
            case TOGGLE_SWITCH:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_toggle_switch, parent, false);
                holder = new ViewHolderYN(view);
                return holder;
            case APP_COMPAT_EDIT_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_edit_text, parent, false);
                holder = new ViewHolderEdit(view);
                return holder;
            case APP_COMPAT_TEXT_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false);
                holder = new ViewHolderText(view);
                return holder;
            case SMILLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false);
                holder = new ViewHolderSmille(view);
                return holder;
            // Any view type without its own case falls back to the plain text row, which matches
            // the fallback in getItemViewType.
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false);
                holder = new ViewHolderText(view);
                return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Positions index the filtered list, so this matches getItemCount and getItemViewType.
        final Questionario questionario = objectsCopy.get(position);
        // Switches on the holder's own view type, so the cast in each case matches the holder that
        // onCreateViewHolder built for it.
        EnumViewType inflatedLayoutIdType = EnumViewType.getViewType(viewHolder.getItemViewType());

        switch (inflatedLayoutIdType) {
            case TOGGLE_SWITCH:
                final ViewHolderYN holderYN = (ViewHolderYN) viewHolder;

                holderYN._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio())
                    holderYN._obrigatorio.setVisibility(View.VISIBLE);
                else
                    holderYN._obrigatorio.setVisibility(View.GONE);

                // Colors are reset on every bind because a recycled holder may still show the
                // green or red chosen for another question.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));

                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));

                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.activate(-1);

                ProcessoAtividadeQuestionario processoAtividadeQuestionario = null;
                if (processoAtividadeQuestionario != null) {

                    if (processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) ||
                            processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) ||
                            processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {

                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(0);

                    } else if (processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) ||
                            processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) ||
                            processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {

                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(1);
                    }
                }

                // A new listener is set on each bind so that it captures this row's questionario
                // and not that of the holder's previous row.
                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // Position 0 paints the active side green and position 1 paints it red;
                        // the inactive side stays light gray in both cases.
                        if (position == 0) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        } else if (position == 1) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        }
                        // The toggle position is used as the index into getQuestionarioCriterios,
                        // so the criterion at index 0 is sent for the green option and index 1 for
                        // the red one. That list needs at least two entries, or get throws
                        // IndexOutOfBoundsException.
                        onItemSelection.onSimOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });
                break;
            case APP_COMPAT_EDIT_TEXT:
                final ViewHolderEdit viewHolderEdit = (ViewHolderEdit) viewHolder;

                if (questionario.getObrigatorio())
                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);
                else
                    viewHolderEdit._obrigatorio.setVisibility(View.GONE);

                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The tag must be set before setText below. The holder's TextWatcher reads the tag
                // when it fires, so setting it later would report this text against the holder's
                // previous question.
                viewHolderEdit._textInputEditText.setTag(questionario);

                // The input type is set on each bind because TEXTO and NUMERICO rows share the
                // same recycled holders.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()))
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                else
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);

                // setText triggers the holder's TextWatcher. A non-empty stored answer is
                // therefore sent back through onResposta on every bind.
                viewHolderEdit._textInputEditText.setText(questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getSolicitacaoMaterial().getCliente(), presenter.getSolicitacaoMaterial()));

                break;
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText holder = (ViewHolderText) viewHolder;

                holder._title.setText(questionario.getNome());

                // The required icon is both hidden and stripped of its drawable for optional
                // questions, so a recycled row never keeps the previous question's marker.
                if (questionario.getObrigatorio()) {
                    holder._obrigatorio.setVisibility(View.VISIBLE);
                    holder._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holder._obrigatorio.setVisibility(View.GONE);
                    holder._obrigatorio.setBackground(null);
                }

                // Computed once and reused below, so NUMERICO and MONETARIO rows can reformat it
                // before display.
                String resposta = questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getSolicitacaoMaterial().getCliente(),presenter.getSolicitacaoMaterial());

                //limpa para setar o drawable novamente
                holder._description.setCompoundDrawablesWithIntrinsicBounds(
                        presenter.getDrawable(),
                        presenter.getDrawable(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        presenter.getDrawable());

                // Raw answer shown first. The NUMERICO and MONETARIO branches below overwrite it
                // with a formatted value.
                holder._description.setText(resposta);

                // Each branch replaces the dropdown arrow set above with a type-specific icon,
                // while types without a branch keep the arrow.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                            presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // Parses as double and truncates to int, so "12.0" shows as "12" and "3.9" as
                    // "3". A non-numeric answer would throw NumberFormatException.
                    if (!resposta.isEmpty())
                        resposta = String.valueOf(Double.valueOf(resposta).intValue());

                    holder._description.setText(resposta);

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // An empty answer skips maskMoney and leaves the empty text set earlier.
                    if (!resposta.isEmpty())
                        holder._description.setText(presenter.getPresenterUtil().maskMoney(resposta));

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp),
                            presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp),
                            presenter.getDrawable());
                }

                // Holder and question are stored on the row view, and the click listener reads
                // them back from the clicked view, so it always acts on what the row was last
                // bound to.
                holder.itemView.setTag(new TwoObject(holder, questionario));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TwoObject twoObject = ((TwoObject) v.getTag());

                        ViewHolderText holder = ((ViewHolderText) twoObject.getObject1());
                        Questionario questionario = ((Questionario) twoObject.getObject2());
                        String answerLogOPController = null;

                        // Dispatches by question type to the matching callback. A type with no
                        // branch still scrolls and refreshes but sends no callback.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onItemSelection.onPadrao(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onItemSelection.onTexto(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onItemSelection.onMultiplaEscolha(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            if (!answerLogOPController.isEmpty())
                                answerLogOPController = String.valueOf(Double.valueOf(answerLogOPController).intValue());

                            onItemSelection.onNumerico(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onItemSelection.onFoto(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            onItemSelection.onNumerico(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            onItemSelection.onNumerico(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onItemSelection.onData(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            onItemSelection.onMask(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            onItemSelection.onMask(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            onItemSelection.onGeolocalizacao(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            onItemSelection.onPadrao(questionario);
                        }

                        //scroll nas recyclerview de nível 1
                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager llm = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                            // Offset 0 places the tapped row's top edge at the top of the outer
                            // list, using the holder's adapter position at click time.
                            llm.scrollToPositionWithOffset(holder.getAdapterPosition(), 0);
                        }
                        // Rebinds every row, so each one re-reads its answer from the presenter's
                        // data after the callback has run.
                        notifyDataSetChanged();
                    }
                });
                break;

            case SMILLE:
                final ViewHolderSmille viewHolderSmille = (ViewHolderSmille) viewHolder;

                viewHolderSmille._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderSmille._obrigatorio.setVisibility(View.GONE);
                    viewHolderSmille._obrigatorio.setBackground(null);
                }

                // A new nested adapter is built on each bind from this row's question, so a
                // recycled smile row never shows another question's options.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), questionario);
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.PROCESSO_ATIVIDADE_QUESTIONARIO);

                viewHolderSmille._recyclerView.setHasFixedSize(true);
                // The smile options run horizontally inside the vertical question list.
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapterSmille);

                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so a search that matches nothing shows no rows.
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown list and does not call notifyDataSetChanged. The next filter run
     * starts again from objectsList, not from this list.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.objectsCopy = questionarios;
    }

    /**
     * Returns the same ValueFilter on every call; the constructor already created it.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null)
            valueFilter = new ValueFilter();

        return valueFilter;
    }

    /**
     * Holder for the default, read-only row: a title, a description showing the answer with a
     * trailing icon, and the required marker.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {

        private AppCompatImageView _obrigatorio;
        private AppCompatTextView _title, _description;

        ViewHolderText(View itemView) {
            super(itemView);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
        }
    }

    /**
     * Holder for TEXTO and NUMERICO questions, edited inline instead of through a click callback.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {

        AppCompatImageView _obrigatorio;
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);

            // Added once per holder at creation, so it survives recycling and finds the current
            // question only through the edit text's tag.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is not reported, so clearing the field leaves the callback with
                    // the last non-empty answer it received.
                    if (!s.toString().isEmpty())
                        onItemSelection.onResposta(((Questionario) _textInputEditText.getTag()), s.toString());
                }
            });
        }
    }

    /**
     * Holder for SMILE questions, whose options are shown by a nested horizontal RecyclerView.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {

        AppCompatTextView _pergunta;
        RecyclerView _recyclerView;
        AppCompatImageView _obrigatorio;

        ViewHolderSmille(View view) {
            super(view);
            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_title);
            _recyclerView = view.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
            _obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Holder for SIM_OU_NAO questions, answered with a two-position ToggleSwitch.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {

        AppCompatTextView _pergunta;
        AppCompatImageView _obrigatorio;
        ToggleSwitch _toggleSwitch;

        ViewHolderYN(View view) {
            super(view);
            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _toggleSwitch = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);

        }
    }

    /**
     * Callbacks the host implements to handle each question type. Methods with a String take the
     * answer text passed by this adapter, which may be null.
     */
    public interface OnItemSelection {

        void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);

        void onPadrao(Questionario questionario);

        void onNumerico(Questionario questionario, String resposta);

        void onMask(Questionario questionario, String resposta);

        void onSimOuNao(Questionario questionario, Object object);

        void onTexto(Questionario questionario, String resposta);

        void onFoto(Questionario questionario);

        void onGeolocalizacao(Questionario questionario, String resposta);

        void onMultiplaEscolha(Questionario questionario);

        void onData(Questionario questionario, String resposta);

        void onResposta(Questionario questionario, String resposta);
    }


    /**
     * Narrows the shown questions by name. Android's Filter runs performFiltering on a worker
     * thread and publishResults on the UI thread.
     */
    private class ValueFilter extends Filter {

        /**
         * Always scans objectsList, so each search starts from the full list rather than from the
         * previous result.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {

                List<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);

                    // Both sides are upper-cased before a substring test, so "bom" matches a
                    // question named "Bombom".
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(questionario);

                }

                results.count = temp.size();
                results.values = temp;

            } else {

                // A null or empty constraint returns objectsList itself, which restores the full
                // list, even after setItemList has replaced the shown rows.
                results.count = objectsList.size();
                results.values = objectsList;

            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result on the UI thread and then refreshes every row, since the
            // positions may all have changed.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }
}
