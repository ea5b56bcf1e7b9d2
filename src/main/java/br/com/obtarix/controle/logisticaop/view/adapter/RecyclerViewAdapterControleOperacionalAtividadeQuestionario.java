/*
 * Shows the questions of an operational activity's questionnaire as a list, with one of four row
 * layouts chosen by each question's type id. getItemViewType picks the layout and onBindViewHolder
 * fills it with the stored answer, which it reads through the presenter's area, form, controller,
 * process and activity. Taps, toggles, smile picks and typed text go to the
 * OnSelectionAtividadeQuestionario listener, usually after the presenter has been told the current
 * question. The full list is kept for the name filter, and a second list holds what is shown and
 * is the one every position indexes.
 */
package br.com.obtarix.controle.logisticaop.view.adapter;

import android.text.Editable;
import android.text.InputType;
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
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalAtividadePresenter;
import br.com.obtarix.db.ProcessoAtividadeQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter mixing four holder classes under the one RecyclerView.ViewHolder type. The holder's view
 * type decides which cast is done in onBindViewHolder.
 */
public class RecyclerViewAdapterControleOperacionalAtividadeQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Gives access to colours, drawables, the RecyclerView and the context that scope every stored
     * answer; most binds read it.
     */
    private ControleOperacionalAtividadePresenter presenter;
    /**
     * Full question list; the filter always searches this one, even after the shown list has been
     * narrowed.
     */
    private List<Questionario> objectsList;
    /**
     * Shown list. Positions in getItemViewType, onBindViewHolder and getItemCount index it, and
     * the filter replaces it with its result.
     */
    private List<Questionario> objectsCopy;

    /**
     * Receives every user interaction. It is called with no null check, so it must be set before
     * any row can be bound, tapped or typed into.
     */
    public OnSelectionAtividadeQuestionario onSelectionAtividadeQuestionario;
    public void setOnSelectionAtividadeQuestionario(OnSelectionAtividadeQuestionario onSelectionAtividadeQuestionario) { this.onSelectionAtividadeQuestionario = onSelectionAtividadeQuestionario; }
    /**
     * One callback per kind of answer. Telephone, e-mail and plate questions all share mask, and
     * monetary and yes/no taps share numerico.
     */
    public interface OnSelectionAtividadeQuestionario {
        void numerico(Questionario questionario, String valor);
        void padrao(Questionario questionario);
        void foto(Questionario questionario);
        void fotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void texto(Questionario questionario, String valor);
        void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String valor);
        void multiplaEscolha(Questionario questionario);
        void respostaToAcao(Questionario questionario);
        void itemProduto(Questionario questionario);
        void data(Questionario questionario, String valor);
        void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void mask(Questionario questionario, String valor);
        void geolocalizacao(Questionario questionario, String resposta);
        void presente(Questionario questionario, Boolean presente);
        void resposta(Questionario questionario, String resposta);
    }

    /**
     * Both list fields start as the same list object, so the shown and full lists are identical
     * until a filter or setItemList replaces the shown one.
     */
    public RecyclerViewAdapterControleOperacionalAtividadeQuestionario(ControleOperacionalAtividadePresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;
        this.objectsList = questionarios;
        this.objectsCopy = objectsList;
        // Creates the filter at once; getFilter would otherwise create it lazily on first use.
        getFilter();
    }

    /**
     * Maps the type id to a layout. PADRAO gives a text row, TEXTO and NUMERICO give an edit text,
     * SIM_OU_NAO a toggle switch and SMILE the smile strip. Any other id, such as FOTO or DATA,
     * also falls back to the text row. getIdTipo() must not be null, since equals is called on it.
     */
    @Override
    public int getItemViewType(int position) {

        Questionario questionario = objectsCopy.get(position);

        if(questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();

        } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) ||
                questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {

            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();

        } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {

            return EnumViewType.TOGGLE_SWITCH.getType();

        } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {

            return EnumViewType.SMILLE.getType();
        }

        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, as RecyclerView attaches the
     * row itself. Unknown types get the text row, matching the fallback in getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        EnumViewType type = EnumViewType.getViewType(viewType);

        switch(type) {

            case TOGGLE_SWITCH:
                return new ViewHolderYN(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_toggle_switch, parent, false));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false));
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_edit_text, parent, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false));

            default:
                return new ViewHolderText(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false));
        }
    }

    /**
     * Dispatches on the holder's own view type rather than recomputing it. The cast therefore
     * always matches the holder that onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        Questionario questionario = objectsCopy.get(position);
        EnumViewType type = EnumViewType.getViewType(viewHolder.getItemViewType());

        switch(type) {

            case TOGGLE_SWITCH:

                // Final so the toggle listener below can reach it.
                final ViewHolderYN holderYN = (ViewHolderYN) viewHolder;
                holderYN._pergunta.setText(questionario.getNome());

                // Visibility is set in both branches because a recycled holder may still show the
                // previous question's marker.
                if (questionario.getObrigatorio()) {

                    holderYN._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    holderYN._obrigatorio.setVisibility(View.GONE);
                }

                // Resets the switch to a neutral grey look before the stored answer is applied, so
                // a recycled row does not keep another question's colours.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                // These later calls win: active text ends up white and inactive text black.
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                // Passes -1, which matches neither option 0 nor option 1, so with no matching
                // answer no option is shown as chosen.
                holderYN._toggleSwitch.activate(-1);

                // Looks up this question's stored answer record for the presenter's area, form and
                // controller. When it is non-null it is cast to ProcessoAtividadeQuestionario
                // below.
                Object answer = questionario.answerObjectLogOPController(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getControlador()).getObject();

                if(answer != null){

                    ProcessoAtividadeQuestionario processoAtividadeQuestionario = (ProcessoAtividadeQuestionario) answer;

                    // The stored criterion text is tested against three spellings each for yes and
                    // for no. Yes turns the active colour green and selects option 0, no turns it
                    // red and selects option 1. Text that matches neither leaves the neutral reset
                    // in place. getCriterio() must not be null.
                    if(processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne())
                            || processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo())
                            || processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())){

                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(0);

                    } else if(processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne())
                            || processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo())
                            || processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())){


                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(1);
                    }
                }

                // A fresh listener is set on every bind, replacing the one from the holder's
                // previous question, so the callback always sees the question bound now.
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

                        // The option index picks the criterion, so getQuestionarioCriterios() must
                        // list the yes criterion at 0 and the no criterion at 1, in the same order
                        // as the switch.
                        onSelectionAtividadeQuestionario.simOuNao(questionario, questionario.getQuestionarioCriterios().get(position));

                    }
                });

                break;
            case APP_COMPAT_TEXT_VIEW:

                // Final so that it is visible where the click listener is built.
                final ViewHolderText holder = (ViewHolderText) viewHolder;
                holder._title.setText(questionario.getNome());

                // Both branches set visibility and background so a recycled row drops a required
                // marker it no longer needs.
                if (questionario.getObrigatorio()) {

                    holder._obrigatorio.setVisibility(View.VISIBLE);
                    holder._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));

                } else {

                    holder._obrigatorio.setVisibility(View.GONE);
                    holder._obrigatorio.setBackground(null);
                }

                // Default trailing icon is a drop-down arrow; the type checks below may swap it
                // for a type-specific one. The other three sides use the presenter's drawable.
                holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());

                // Shows the stored answer for the presenter's current process and activity. The
                // NUMERICO and MONETARIO branches below overwrite this text.
                holder._description.setText(questionario.respostaControleOperacionalAtividadeQuestionario(presenter.getAreaFuncionalidade(),
                        presenter.getFormulario(), presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade()));

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {

                    // The answer is read again, parsed as a double and truncated toward zero. For
                    // example, "12.7" becomes "12" and "3.0" becomes "3". An empty answer stays
                    // empty, and any non-empty answer must parse as a number.
                    String numerico = questionario.respostaControleOperacionalAtividadeQuestionario(presenter.getAreaFuncionalidade(),
                            presenter.getFormulario(), presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade());

                    if (!numerico.isEmpty()) {
                        numerico = String.valueOf(Double.valueOf(numerico).intValue());
                    }

                    holder._description.setText(numerico);

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {

                    String numerico = questionario.respostaControleOperacionalAtividadeQuestionario(presenter.getAreaFuncionalidade(),
                            presenter.getFormulario(), presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade());

                    // Only a non-empty value is masked; an empty answer keeps the empty text
                    // already set at the top of this case.
                    if (!numerico.isEmpty()) {
                        holder._description.setText(presenter.getPresenterUtil().maskMoney(numerico));
                    }

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {

                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {

                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {

                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {

                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_placa_24dp), presenter.getDrawable());
                }

                // The click handler reads the holder and the question back from the tag
                holder.itemView.setTag(new TwoObject(holder, questionario));
                // The handler reads the holder and the question from the view's tag at click time,
                // not from the bind-time variables, so it always acts on what the row currently
                // shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        TwoObject twoObject = (TwoObject) v.getTag();
                        ViewHolderText holder = (ViewHolderText) twoObject.getObject1();
                        Questionario questionario = (Questionario) twoObject.getObject2();

                        // The presenter is told the current question before any callback, so the
                        // callback can rely on it.
                        presenter.setQuestionario(questionario);
                        // The answer is reread at click time, so a change stored since the last
                        // bind is passed on.
                        String answerLogOPController = questionario.respostaControleOperacionalAtividadeQuestionario(presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(), presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade());

                        // Each type gets its own callback. TELEFONE, EMAIL and PLACA all use mask,
                        // MONETARIO and SIM_OU_NAO pass the raw answer to numerico, and SATISFACAO
                        // uses padrao. A type with no branch calls nothing but still scrolls and
                        // refreshes.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {

                            onSelectionAtividadeQuestionario.padrao(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {

                            onSelectionAtividadeQuestionario.texto(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {

                            onSelectionAtividadeQuestionario.multiplaEscolha(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {

                            // Truncated to an integer string the same way as in the bind, e.g.
                            // "8.9" becomes "8", so the editor gets the value the row displays.
                            String numerico = answerLogOPController;

                            if (!numerico.isEmpty()) {
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            }

                            onSelectionAtividadeQuestionario.numerico(questionario, numerico);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {

                            onSelectionAtividadeQuestionario.foto(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {

                            onSelectionAtividadeQuestionario.numerico(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {

                            onSelectionAtividadeQuestionario.numerico(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {

                            onSelectionAtividadeQuestionario.data(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {

                            onSelectionAtividadeQuestionario.mask(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {

                            onSelectionAtividadeQuestionario.mask(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {

                            onSelectionAtividadeQuestionario.geolocalizacao(questionario, answerLogOPController);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {

                            onSelectionAtividadeQuestionario.padrao(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {

                            onSelectionAtividadeQuestionario.mask(questionario, answerLogOPController);
                        }

                        // Scrolls only with a LinearLayoutManager; an offset of 0 puts the tapped
                        // row at the top of the list.
                        if(presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager){

                            LinearLayoutManager llm =
                                    (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();

                            llm.scrollToPositionWithOffset(holder.getAdapterPosition(),0);
                        }

                        // Rebinds every row, so any answer that the callback has already stored is
                        // read again and shown.
                        notifyDataSetChanged();
                    }
                });

                break;
            case APP_COMPAT_EDIT_TEXT:

                // Text and numeric questions land here, because getItemViewType routes both to the
                // edit-text layout.
                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) viewHolder;

                if (questionario.getObrigatorio()) {

                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);

                } else {

                    viewHolderEdit._obrigatorio.setVisibility(View.GONE);

                }

                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The tag must be set before setText. The holder's TextWatcher fires on setText
                // and reads the question from this tag, and with the old tag it would report the
                // text against the question previously bound to the recycled row.
                viewHolderEdit._textInputEditText.setTag(questionario);
                // A non-empty stored answer makes the watcher call resposta during the bind
                // itself, so the listener sees the answer again on each rebind.
                viewHolderEdit._textInputEditText.setText(questionario.respostaControleOperacionalAtividadeQuestionario(presenter.getAreaFuncionalidade(),
                        presenter.getFormulario(), presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade()));

                // Numeric questions get a number keyboard. Other questions get back the input type
                // saved when the holder was made, so a recycled row does not keep the number
                // keyboard.
                if(questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(viewHolderEdit._defaultInputType);
                }

                break;
            case SMILLE:
                ViewHolderSmille viewHolderSmille = (ViewHolderSmille) viewHolder;

                viewHolderSmille._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {

                    viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));

                } else {
                    viewHolderSmille._obrigatorio.setVisibility(View.GONE);
                    viewHolderSmille._obrigatorio.setBackground(null);
                }

                // A new nested adapter is built on every bind, so the smile strip always reflects
                // the question bound now. It is set up for process-activity answers and the
                // presenter's controller.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(),
                        presenter.getAreaFuncionalidade(), presenter.getFormulario(), questionario);

                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.PROCESSO_ATIVIDADE_QUESTIONARIO);
                adapterSmille.setControlador(presenter.getControlador());
                viewHolderSmille._recyclerView.setHasFixedSize(true);
                // The smile options scroll horizontally inside the row.
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapterSmille);
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        presenter.setQuestionario(questionario);
                        onSelectionAtividadeQuestionario.smille(questionario, questionarioCriterio);
                    }
                });

                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after filtering only matching questions are laid out.
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown list; the full list stays, so a later filter still searches the
     * original questions. Nothing is notified here, so the caller has to notify the adapter for
     * the change to show.
     */
    public void setItemList(List<Questionario> questionarios) {

        this.objectsCopy = questionarios;
    }

    /**
     * The shown list, the one that positions index.
     */
    public List<Questionario> getItemList() {
        return objectsCopy;
    }

    /**
     * Created once and reused, so every getFilter call returns the same filter.
     */
    private ValueFilter valueFilter;
    @Override
    public Filter getFilter() {
        if(valueFilter==null) {
            valueFilter=new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * As an android.widget.Filter, performFiltering runs off the main thread and publishResults
     * runs on it. The shown list is therefore only swapped on the main thread.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            // A null or empty constraint returns the full list itself, which restores every
            // question.
            if(constraint != null && constraint.length()>0){

                ArrayList<Object> temp = new ArrayList<>();

                for(int i = 0; i < objectsList.size(); i++) {

                    Questionario questionario = objectsList.get(i);

                    // Case-insensitive substring match on the name, in the default locale. For
                    // example, "caixa" matches "Limpeza da Caixa". getNome() must not be null.
                    if(questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(questionario);
                    }
                }

                results.count = temp.size();
                results.values = temp;

            }else {

                results.count=objectsList.size();
                results.values=objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list becomes the result and every row is rebound; positions from before
            // the filter no longer apply.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Row for yes/no questions: the question text, a required marker and a two-option switch.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {

        AppCompatTextView _pergunta;
        ToggleSwitch _toggleSwitch;
        AppCompatImageView _obrigatorio;

        ViewHolderYN(View view) {
            super(view);

            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _toggleSwitch = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Row for smile questions. The inner RecyclerView gets its adapter and layout manager at bind
     * time.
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
     * Row for every type without its own layout. The whole item view is the tap target set up in
     * onBindViewHolder.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {

        private AppCompatTextView _title;
        private AppCompatTextView _description;
        private AppCompatImageView _obrigatorio;

        ViewHolderText(View itemView) {
            super(itemView);

            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
        }
    }

    /**
     * Row for text and numeric questions. It holds its own text watcher, which reports typed text
     * against whichever question is in the edit text's tag.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {

        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;
        AppCompatImageView _obrigatorio;
        int _defaultInputType;

        ViewHolderEdit(View itemView) {
            super(itemView);

            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            // Saves the layout's own input type before any bind changes it, so non-numeric
            // questions can get it back.
            _defaultInputType = _textInputEditText.getInputType();
            // Added once per holder, not per bind, so it is not stacked up on recycled rows. It
            // depends on onBindViewHolder setting the tag before the text.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable s) {

                    // The bound question is kept in the edit text's tag
                    if (!s.toString().isEmpty()) {
                        onSelectionAtividadeQuestionario.resposta((Questionario) _textInputEditText.getTag(),
                                s.toString());
                    }
                }
            });
        }
    }
}
