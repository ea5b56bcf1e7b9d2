/*
 * Shows a list of questions in a RecyclerView, one row per question, with the row layout picked
 * from the question's type: a plain text row, an edit field, a two-segment toggle or a nested
 * horizontal list of smile ratings. Binding always reads from objectsCopy, the list currently
 * shown, while the name search scans objectsList, the full list, and publishes its matches back
 * into objectsCopy. Answers reach the presenter through its onAnswerTimeLead() methods, whether
 * they come from a tapped text row, typed text, a toggle choice or a smile pick. The presenter
 * also supplies drawables, colours, the context and the outer RecyclerView that tapped rows scroll
 * within.
 */
package br.com.obtarix.lead.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose row layout depends on each question's type, and which can be narrowed by a name
 * search through getFilter.
 */
public class RecyclerViewAdapterQuestionarioTimeLead extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Created lazily by getFilter and then reused, so every search goes through the same Filter
     * instance.
     */
    private ValueFilter valueFilter;
    /**
     * Source of drawables, colours, the context and the answer callbacks, and holder of the outer
     * RecyclerView used for scrolling.
     */
    private TimeLeadPresenter presenter;
    /**
     * Full question list; the filter always searches this one, whatever is shown at the moment.
     */
    private List<Questionario> objectsList;
    /**
     * List that is shown; getItemCount, getItemViewType and onBindViewHolder all index into it, so
     * adapter positions are positions in this list.
     */
    private List<Questionario> objectsCopy;

    public RecyclerViewAdapterQuestionarioTimeLead(TimeLeadPresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;
        this.objectsList = questionarios;
        // Both fields start as the same list object, so until a search publishes results the shown
        // list is the full list.
        this.objectsCopy = this.objectsList;
        // Called only so that valueFilter exists from the start; the returned filter is not kept
        // here.
        getFilter();
    }

    @Override
    public int getItemViewType(int position) {
        // PADRAO becomes a text row, TEXTO and NUMERICO an edit row, SIM_OU_NAO a toggle and SMILE
        // the nested rating list; every other type, such as FOTO or DATA, falls to the text row,
        // which is why the text-row binding below handles those types too.
        Questionario questionario = this.objectsCopy.get(position);
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        } else {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewtype) {

        // Turns the int from getItemViewType back into the enum; the default case gives any other
        // view type the text-row layout.
        EnumViewType enumViewType = EnumViewType.getViewType(viewtype);

        switch (enumViewType) {

            case TOGGLE_SWITCH:
                // Each layout is inflated with the parent for its layout params but not attached,
                // since RecyclerView attaches item views itself.
                return new ViewHolderYN(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_questionario_toggle_switch, viewGroup, false));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, viewGroup, false));
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_questionario_edit_text, viewGroup, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, viewGroup, false));
            default:
                return new ViewHolderText(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final Questionario questionario = this.objectsCopy.get(position);
        // The cast in each case follows the holder's own view type, so it matches the holder class
        // built in onCreateViewHolder.
        EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());

        switch (enumViewType) {
            case APP_COMPAT_TEXT_VIEW: {
                final ViewHolderText viewHolder = (ViewHolderText) holder;


                viewHolder._title.setText(questionario.getNome());

                // Visibility and background are set in both branches because holders are recycled;
                // a row that once showed the required icon would otherwise keep it for a question
                // that is not required.
                if (questionario.getObrigatorio()) {
                    viewHolder._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolder._obrigatorio.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolder._obrigatorio.setVisibility(View.GONE);
                    viewHolder._obrigatorio.setBackground(null);
                }

                // The drop-down icon is set first as the end drawable, so PADRAO and any type
                // without a branch below keep it; the other three sides take whatever
                // presenter.getDrawable() returns, and each branch below only swaps the end icon.
                viewHolder._description.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), this.presenter.getDrawable());

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    viewHolder._description.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), this.presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    viewHolder._description.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), this.presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    viewHolder._description.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), this.presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                    viewHolder._description.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_qr_bar_code_24dp), this.presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // numeric and monetary questions keep the drop-down icon
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    viewHolder._description.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp), this.presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    viewHolder._description.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp), this.presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    viewHolder._description.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp), this.presenter.getDrawable());
                }

                // The click listener reads holder and question from the view's tag rather than
                // from the enclosing variables; the tag is rewritten on each bind, so it always
                // matches the row's current question.
                viewHolder.itemView.setTag(new TwoObject(viewHolder, questionario));
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        TwoObject tagObject = (TwoObject) view.getTag();
                        ViewHolderText clickedHolder = (ViewHolderText) tagObject.getObject1();
                        Questionario clickedQuestionario = (Questionario) tagObject.getObject2();
                        // The presenter is given the tapped question before the type-specific
                        // answer call below.
                        presenter.setQuestionario(clickedQuestionario);
                        String answerController = "Teste";

                        // Each question type maps to one presenter answer call, and several share
                        // one: TELEFONE, EMAIL, CPF and CNPJ all go to mask, MONETARIO and
                        // SIM_OU_NAO go to numerico, and SATISFACAO is handled like PADRAO. A type
                        // with no branch gets no answer call but is still scrolled and refreshed.
                        if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            presenter.onAnswerTimeLead().padrao(clickedQuestionario);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            presenter.onAnswerTimeLead().texto(clickedQuestionario, answerController);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            presenter.onAnswerTimeLead().multiplaEscolha(clickedQuestionario);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            String numerico = answerController;
                            if (!numerico.isEmpty())
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            presenter.onAnswerTimeLead().numerico(clickedQuestionario, numerico);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            presenter.onAnswerTimeLead().foto(clickedQuestionario);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            presenter.onAnswerTimeLead().numerico(clickedQuestionario, answerController);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            presenter.onAnswerTimeLead().numerico(clickedQuestionario, answerController);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            presenter.onAnswerTimeLead().data(clickedQuestionario, answerController);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            presenter.onAnswerTimeLead().mask(clickedQuestionario, answerController);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            presenter.onAnswerTimeLead().mask(clickedQuestionario, answerController);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            presenter.onAnswerTimeLead().geolocalizacao(clickedQuestionario, answerController);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            presenter.onAnswerTimeLead().padrao(clickedQuestionario);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                            // QRCODE passes no question to openQR; the tapped question is already
                            // stored in the presenter by the earlier setQuestionario call.
                            presenter.onAnswerTimeLead().openQR();
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                            presenter.onAnswerTimeLead().mask(clickedQuestionario, answerController);
                        } else if (clickedQuestionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            presenter.onAnswerTimeLead().mask(clickedQuestionario, answerController);
                        }

                        // Only a LinearLayoutManager offers scrollToPositionWithOffset; with any
                        // other manager the row is not scrolled. Offset 0 puts the tapped row's
                        // top at the top edge of the list.
                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager llm = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                            llm.scrollToPositionWithOffset(clickedHolder.getAdapterPosition(), 0);
                        }

                        // Rebinds every row so that changes the presenter made to the questions
                        // show up; the adapter position was read for the scroll before this
                        // refresh.
                        notifyDataSetChanged();
                    }
                });
            }
            break;
            case APP_COMPAT_EDIT_TEXT: {
                final ViewHolderEdit viewHolder = (ViewHolderEdit) holder;

                // the text watcher reads the question from the tag
                viewHolder._textInputEditText.setTag(questionario);
                // Clearing the text on each bind keeps a recycled field from showing the previous
                // question's answer; the tag is set first, and the watcher ignores empty text, so
                // this reset sends no answer.
                viewHolder._textInputEditText.setText("");
                // The question name is shown as the field's hint rather than in a separate title
                // view.
                viewHolder._textInputLayout.setHint(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    viewHolder._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolder._obrigatorio.setVisibility(View.GONE);
                }

                break;
            }
            case TOGGLE_SWITCH: {
                final ViewHolderYN viewHolder = (ViewHolderYN) holder;

                viewHolder._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    viewHolder._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolder._obrigatorio.setVisibility(View.GONE);
                }

                // Both segments start on the same grey background, so neither looks chosen until a
                // segment is picked and the listener recolours it.
                viewHolder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                viewHolder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));

                viewHolder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                viewHolder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));

                viewHolder._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                viewHolder._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                // A holder reused for another question starts with no segment checked; bound again
                // to the same question, it keeps the segment the user picked.
                if (viewHolder._toggleSwitch.getTag() != questionario) {
                    viewHolder._toggleSwitch.activate(-1);
                    viewHolder._toggleSwitch.setTag(questionario);
                }

                // A new listener replaces the old one on each bind, so it always answers for the
                // question this row shows now.
                viewHolder._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // Segment 0 turns green and segment 1 red when picked, and that segment is
                        // activated; any other position keeps its colours and is not activated,
                        // but still reaches the answer call below.
                        if (position == 0) {
                            viewHolder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            viewHolder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            viewHolder._toggleSwitch.activate(position);
                        } else if (position == 1) {
                            viewHolder._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            viewHolder._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            viewHolder._toggleSwitch.activate(position);
                        }

                        // The segment index is used directly as an index into the question's
                        // criteria, so segment 0 answers with criterion 0 and segment 1 with
                        // criterion 1.
                        presenter.onAnswerTimeLead().simOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });

                break;
            }
            case SMILLE: {
                final ViewHolderSmille viewHolder = (ViewHolderSmille) holder;
                viewHolder._pergunta.setText(questionario.getNome());
                if (questionario.getObrigatorio()) {
                    viewHolder._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolder._obrigatorio.setBackground(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolder._obrigatorio.setVisibility(View.GONE);
                    viewHolder._obrigatorio.setBackground(null);
                }
                // A new inner adapter is built on every bind from the presenter's area, form and
                // this question, so a recycled row never keeps the options of the question it
                // showed before.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), questionario);
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.AVALIACAO_QUESTIONARIO);
                viewHolder._recyclerView.setHasFixedSize(true);
                // The smile options scroll sideways in a single row inside this list item.
                viewHolder._recyclerView.setLayoutManager(new LinearLayoutManager(this.presenter.getContext(), RecyclerView.HORIZONTAL, false));
                viewHolder._recyclerView.setAdapter(adapterSmille);
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        // The question handed back by the inner adapter is the one stored and
                        // answered, not the variable captured from the outer bind.
                        presenter.setQuestionario(questionario);
                        presenter.onAnswerTimeLead().smille(questionario, questionarioCriterio);
                    }
                });
            }
            break;

            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so the count shrinks while a search is active and returns to the
        // full size when the search is cleared.
        return this.objectsCopy.size();
    }

    /**
     * Changes what is shown and what later searches filter, and does not notify the RecyclerView,
     * so the caller must do that.
     */
    public void setItemList(List<Questionario> questionarios) {
        // Both fields point to the same new list again, as after construction, so counts and
        // positions follow it until the next filter publishes.
        this.objectsList = questionarios;
        this.objectsCopy = questionarios;
    }

    /**
     * Views of a text row, looked up once when the holder is created instead of on each bind.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {

        private AppCompatImageView _obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;

        ViewHolderText(View itemView) {
            super(itemView);

            _obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
        }
    }

    /**
     * The text watcher is added once per holder and stays for the holder's whole life; which
     * question it answers comes from the edit text's tag, set again on each bind.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {

        AppCompatImageView _obrigatorio;
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = (TextInputLayout) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = (TextInputEditText) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);

            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is never sent, so clearing the field, on bind or by the user,
                    // records no answer; every other change, keystroke by keystroke, sends the
                    // whole current text.
                    if (!s.toString().isEmpty()) {
                        presenter.onAnswerTimeLead().resposta((Questionario) _textInputEditText.getTag(), s.toString());
                    }
                }
            });
        }
    }

    /**
     * Views of a yes-or-no row; the toggle's tag is used by the bind code to know which question
     * the holder last showed.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {

        AppCompatTextView _pergunta;
        AppCompatImageView _obrigatorio;
        ToggleSwitch _toggleSwitch;

        ViewHolderYN(View view) {
            super(view);
            _pergunta = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _toggleSwitch = (ToggleSwitch) view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Views of a smile row; the nested RecyclerView gets a fresh adapter on each bind.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {

        AppCompatTextView _pergunta;
        RecyclerView _recyclerView;
        AppCompatImageView _obrigatorio;

        ViewHolderSmille(View view) {
            super(view);
            _pergunta = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_title);
            _recyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
            _obrigatorio = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Returns the filter that searches the questions by name.
     */
    @Override
    public Filter getFilter() {
        // Created on first use, whether from the constructor or from a caller, and returned from
        // then on.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android's Filter runs this off the main thread, so it only reads objectsList and
            // builds a new result; the shown list changes only in publishResults.
            FilterResults results = new FilterResults();

            //verify that the filtering text is not null and not empty
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);
                    // Matching is a case-insensitive substring test on the name: searching "tel"
                    // keeps a question named "Telefone fixo", and a question keeps its place
                    // relative to the others because the full list is walked in order.
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(questionario);
                    }
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                // With no search text the result is the full list object itself, not a copy, which
                // brings back the same state as after construction.
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread; objectsCopy is swapped first and the RecyclerView is then
            // told to reread counts and positions from the new list.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }
}
