/*
 * Renders a list of Questionario items as questionnaire rows in a RecyclerView and turns user
 * input on those rows into calls on an OnSelectionProcessoQuestionario listener. getItemViewType
 * maps each item's type id to one of four row kinds: tappable text, inline edit text, yes/no
 * toggle switch, or a nested smiley picker. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the stored answer, which it reads through the presenter's area,
 * form, controller, process and activity. Each interaction first calls presenter.setQuestionario
 * and then the listener, so the listener must be set before any row can be touched. A name filter
 * swaps the displayed list.
 */
package br.com.obtarix.processo.view.adapter;

import android.annotation.SuppressLint;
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
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.processo.presenter.ProcessoPresenter;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a mutable displayed list (objectsCopy) and a fixed source list (objectsList);
 * Filterable lets a search box narrow the rows by question name.
 */
public class RecyclerViewAdapterProcessoAtividadeQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Supplies the answer context ids, colours, drawables, the context for nested layout managers
     * and the RecyclerView scrolled on click.
     */
    private ProcessoPresenter presenter;
    /**
     * List actually displayed; every adapter position in getItemViewType, onBindViewHolder and
     * getItemCount indexes this list, not objectsList.
     */
    private List<Questionario> objectsCopy;
    /**
     * Source list the filter searches; it is assigned only in the constructor, so filtering always
     * starts from the original items.
     */
    private List<Questionario> objectsList;
    /**
     * Created lazily by getFilter and then reused, so every call returns the same Filter instance.
     */
    private ValueFilter valueFilter;
    /**
     * Receives every answer event; each handler dereferences it without a null check, so it must
     * be set before rows are bound and touched.
     */
    public OnSelectionProcessoQuestionario onSelectionProcessoQuestionario;

    public void setOnSelectionProcessoQuestionario(OnSelectionProcessoQuestionario onSelectionProcessoQuestionario) {
        this.onSelectionProcessoQuestionario = onSelectionProcessoQuestionario;
    }

    /**
     * Both lists start as the same reference, so the full list is shown until a filter result is
     * published; getFilter here only creates the filter instance.
     */
    public RecyclerViewAdapterProcessoAtividadeQuestionario(ProcessoPresenter presenter, List<Questionario> objects){
        this.presenter = presenter;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
        getFilter();
    }

    /**
     * Chooses the row kind from the item's type id: PADRAO gives a text row, TEXTO and NUMERICO
     * give an edit row, SIM_OU_NAO gives a toggle, SMILE gives the smiley picker, and any other id
     * (for example FOTO or DATA) falls back to the text row.
     */
    @Override
    public int getItemViewType(int position) {
        Questionario questionario = objectsCopy.get(position);
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())){//padrao
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) ||
                questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())){//texto
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())){
            return EnumViewType.TOGGLE_SWITCH.getType();
        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())){
            return EnumViewType.SMILLE.getType();
        }else return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Converts the int produced by getItemViewType back into the enum so the switch can pick
        // the layout.
        EnumViewType type = EnumViewType.getViewType(viewType);
        switch (type){
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_edit_text, parent, false));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false));
            case TOGGLE_SWITCH:
                return new ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_toggle_switch, parent, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false));
            // Unmatched view types get the plain text row, the same as the fallback in
            // getItemViewType.
            default:
                return new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false));
        }

    }

    /**
     * Binds by the holder's view type rather than recomputing it from the item, so the cast in
     * each case matches the holder created in onCreateViewHolder.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Positions refer to the filtered list, so after filtering position 0 is the first match,
        // not the first source item.
        Questionario questionario = objectsCopy.get(position);
        EnumViewType type = EnumViewType.getViewType(viewHolder.getItemViewType());
        switch (type){
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) viewHolder;
                // Visibility is set in both branches so a recycled holder never keeps the required
                // marker of its previous item.
                if (questionario.getObrigatorio()){
                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);
                }else viewHolderEdit._obrigatorio.setVisibility(View.GONE);
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The tag must be set before setText, because setText fires the holder's
                // TextWatcher, which reads the question from this tag; a non-empty stored answer
                // is therefore reported back through resposta during binding.
                viewHolderEdit._textInputEditText.setTag(questionario);
                viewHolderEdit._textInputEditText.setText(questionario.getRespostaAtividadeQuestionario(presenter.getAreaFuncionalidade(), presenter.getFormulario(),presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade()));

                // NUMERICO rows accept digits only; TEXTO rows get free text, and the type is
                // reset on every bind because holders are shared between both types.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()))
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                else
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            case APP_COMPAT_TEXT_VIEW:
                ViewHolderText holder = (ViewHolderText) viewHolder;
                // The required icon and its background are both reset in the else branch so
                // recycled rows do not show a stale marker.
                if (questionario.getObrigatorio()) {
                    holder._obrigatorio.setVisibility(View.VISIBLE);
                    holder._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holder._obrigatorio.setVisibility(View.GONE);
                    holder._obrigatorio.setBackground(null);
                }

                holder._title.setText(questionario.getNome());
                // Sets the dropdown arrow as the default end icon, with presenter.getDrawable() on
                // the other three sides; the type branches below replace only the end icon, and
                // types without a branch keep the arrow.
                holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());
                // Shows the raw stored answer first; the NUMERICO and MONETARIO branches overwrite
                // it with a formatted value.
                holder._description.setText(questionario.getRespostaAtividadeQuestionario(presenter.getAreaFuncionalidade(), presenter.getFormulario(),presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade()));
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());
                }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // The stored numeric answer is shown as a whole number by parsing it as a
                    // double and truncating, for example "12.0" becomes "12" and "7.9" becomes
                    // "7"; an empty answer is shown unchanged.
                    String numerico = questionario.getRespostaAtividadeQuestionario(presenter.getAreaFuncionalidade(), presenter.getFormulario(),presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade());
                    if (!numerico.isEmpty()) {
                        numerico = String.valueOf(Double.valueOf(numerico).intValue());
                    }
                    holder._description.setText(numerico);
                }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // Non-empty amounts are formatted by the presenter's maskMoney; an empty
                    // answer leaves the raw empty text set above.
                    String numerico = questionario.getRespostaAtividadeQuestionario(presenter.getAreaFuncionalidade(), presenter.getFormulario(),presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade());
                    if (!numerico.isEmpty()) {
                        holder._description.setText(presenter.getPresenterUtil().maskMoney(numerico));
                    }
                }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp), presenter.getDrawable());
                }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp), presenter.getDrawable());
                }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp), presenter.getDrawable());
                }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_placa_24dp), presenter.getDrawable());
                }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_people_black_24dp), presenter.getDrawable());
                }

                // Stores the holder and the item on the row view so the shared click logic reads
                // whatever is bound now instead of values from an earlier bind.
                holder.itemView.setTag(new TwoObject(holder, questionario));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the holder and question from the clicked view's tag, set on each
                        // bind.
                        TwoObject twoObject = (TwoObject) v.getTag();
                        ViewHolderText holder = (ViewHolderText) twoObject.getObject1();
                        Questionario questionario = (Questionario) twoObject.getObject2();

                        // The presenter must know the current question before the listener runs,
                        // since the listener's handlers are given only the question and answer.
                        presenter.setQuestionario(questionario);
                        // Fetches the current stored answer so the editors opened below can start
                        // from it.
                        String answerLogOPController = questionario.getRespostaAtividadeQuestionario( presenter.getAreaFuncionalidade(), presenter.getFormulario(),presenter.getControlador(), presenter.getProcesso(), presenter.getAtividade());


                        // Routes the click to the listener method for the question type: MONETARIO
                        // reuses numerico with the raw answer, TELEFONE, EMAIL and PLACA share
                        // mask, SATISFACAO shares padrao, and a type with no branch only scrolls
                        // and refreshes.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onSelectionProcessoQuestionario.padrao(questionario);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onSelectionProcessoQuestionario.texto(questionario, answerLogOPController);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onSelectionProcessoQuestionario.multiplaEscolha(questionario);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            // Same truncation as in binding, so the editor receives "12" for a
                            // stored "12.0".
                            String numerico=answerLogOPController;
                            if (!numerico.isEmpty()) {
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            }
                            onSelectionProcessoQuestionario.numerico(questionario, numerico);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onSelectionProcessoQuestionario.foto(questionario);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            onSelectionProcessoQuestionario.numerico(questionario, answerLogOPController);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            onSelectionProcessoQuestionario.numerico(questionario, answerLogOPController);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onSelectionProcessoQuestionario.data(questionario, answerLogOPController);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            onSelectionProcessoQuestionario.mask(questionario, answerLogOPController);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            onSelectionProcessoQuestionario.mask(questionario, answerLogOPController);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            onSelectionProcessoQuestionario.geolocalizacao(questionario, answerLogOPController);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            onSelectionProcessoQuestionario.padrao(questionario);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                            onSelectionProcessoQuestionario.mask(questionario, answerLogOPController);
                        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                            onSelectionProcessoQuestionario.onMultiplaEscolhaUsuario(questionario);
                        }

                        // Scrolls the tapped row to the top of the list with zero offset; other
                        // layout managers are left untouched.
                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager llm = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                            llm.scrollToPositionWithOffset(holder.getAdapterPosition(), 0);
                        }

                        // Rebinds all rows so any answer changed by the listener is redrawn.
                        notifyDataSetChanged();
                    }
                });

                break;
            case TOGGLE_SWITCH:
                ViewHolderYN holderYN = (ViewHolderYN) viewHolder;
                holderYN._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio()){
                    holderYN._obrigatorio.setVisibility(View.VISIBLE);
                }else holderYN._obrigatorio.setVisibility(View.GONE);
                // Resets both backgrounds to the neutral grey and the text colours before the
                // stored answer is applied, because the holder may still carry the colours of a
                // previous item; the last calls leave inactive text black and active text white.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                // Clears the selection, so a question with no stored answer or an unmatched
                // criterion shows neither option selected.
                holderYN._toggleSwitch.activate(-1);
                // The answer object, when present, is cast to ProcessoAtividadeQuestionario, and
                // its criterion text decides the selection.
                Object o = questionario.answerObjectLogOPController(presenter.getAreaFuncionalidade(), presenter.getFormulario(),presenter.getControlador()).getObject();
                if (o != null){
                    ProcessoAtividadeQuestionario processoAtividadeQuestionario = (ProcessoAtividadeQuestionario) o;
                    // Any of the three SIM spellings selects position 0 in green; any of the three
                    // NAO spellings selects position 1 in red; SIM is checked first, so text
                    // matching both shows yes.
                    if (processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) ||
                            processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) ||
                            processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())){
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(0);
                    }else if (processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) ||
                            processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) ||
                            processoAtividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())){
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(1);
                    }

                }

                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {

                        // A toggle recolours and activates the switch, then passes the criterion at
                        // that position to the selection listener. The listener is replaced on each
                        // bind.
                        if (position == 0){
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        }else if (position == 1){
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        }
                        presenter.setQuestionario(questionario);
                        // The toggle position is used as an index into the question's criteria, so
                        // those criteria must be ordered with yes at 0 and no at 1 and have at
                        // least as many entries as the switch has positions.
                        onSelectionProcessoQuestionario.simOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });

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

                // A new nested adapter is built on each bind for the current question, so the
                // smiley row always reflects that item and its process context.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), questionario);
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.PROCESSO_ATIVIDADE_QUESTIONARIO);
                adapterSmille.setControlador(presenter.getControlador());
                // The nested list scrolls horizontally and keeps a fixed size, as its size does
                // not depend on its adapter's contents.
                viewHolderSmille._recyclerView.setHasFixedSize(true);
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapterSmille);
                // A smiley choice updates the presenter's current question and then forwards the
                // chosen criterion to the listener.
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        presenter.setQuestionario(questionario);
                        onSelectionProcessoQuestionario.smille(questionario, questionarioCriterio);
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    public int getItemCount() {
        // Counts the displayed (possibly filtered) list.
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and does not notify; the caller must call a notify method,
     * and a later filter still searches the original objectsList.
     */
    public void setItemList(List<Questionario> objects) {
        this.objectsCopy = objects;
    }


    /**
     * Reuses one ValueFilter so repeated calls share the same filtering state.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null)
            valueFilter = new ValueFilter();

        return valueFilter;
    }


    /**
     * Text row holding title, answer description and required marker; its fields are private but
     * reachable from the enclosing adapter.
     */
    static class ViewHolderText extends RecyclerView.ViewHolder {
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
     * Non-static so its TextWatcher can reach the adapter's listener field.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;
        AppCompatImageView _obrigatorio;

        ViewHolderEdit(View itemView) {
            super(itemView);

            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            // The watcher is attached once per holder; because it reads the question from the edit
            // text's tag, a recycled holder reports answers for the item bound to it now.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is never reported, so clearing the field sends no resposta call.
                    if (!s.toString().isEmpty()) {
                        onSelectionProcessoQuestionario.resposta((Questionario) _textInputEditText.getTag(),s.toString());
                    }
                }
            });
        }
    }

    /**
     * Yes/no row with question text, required marker and a two-position toggle switch.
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
     * Smiley row whose nested RecyclerView receives a new adapter on every bind.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        AppCompatImageView _obrigatorio;
        RecyclerView _recyclerView;

        ViewHolderSmille(View view) {
            super(view);
            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_title);
            _recyclerView = view.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
            _obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Filters by case-insensitive substring of the question name against objectsList, then swaps
     * the displayed list on the UI thread.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new FilterResults();
            // A null or empty constraint returns the full source list, restoring every row.
            if(constraint != null && constraint.length()>0){
                List<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);
                    // Both name and constraint are upper-cased, so "cliente" matches "Nome do
                    // Cliente".
                    if(questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(questionario);
                }
                results.count = temp.size();
                results.values = temp;
            }else{
                // The full list itself is returned, so the displayed list becomes the same
                // reference as objectsList again.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replaces the displayed list with the filter result and redraws all rows.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Callbacks for each answer kind; the adapter calls padrao, texto, multiplaEscolha, numerico,
     * smille, data, geolocalizacao, foto, simOuNao, resposta, mask and onMultiplaEscolhaUsuario,
     * and implementers must provide all members.
     */
    public interface OnSelectionProcessoQuestionario {
        void padrao(Questionario questionario);
        void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String string);
        void texto(Questionario questionario, String string);
        void multiplaEscolha(Questionario questionario);
        void numerico(Questionario questionario, String string);
        void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void data(Questionario questionario, String string);
        void geolocalizacao(Questionario questionario, String string);
        void fotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void foto(Questionario questionario);
        void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void itemProduto(Questionario questionario);
        void resposta(Questionario questionario, String string);
        void respostaToAcao(Questionario questionario);
        void mask(Questionario questionario, String string);
        void presente(Questionario questionario, Boolean bo);
        void onMultiplaEscolhaUsuario(Questionario questionario);
    }

}
