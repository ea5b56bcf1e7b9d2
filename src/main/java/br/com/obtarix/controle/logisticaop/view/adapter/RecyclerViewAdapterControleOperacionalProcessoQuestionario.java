/*
 * Shows a questionnaire for an operational process activity as a list whose rows change by
 * question type: a tappable text row, an editable field, a yes/no toggle or a horizontal smiley
 * picker. Each row is filled with the stored answer, looked up through the presenter's current
 * area, form, controller, process and activity. User actions are sent to the
 * OnSelectionProcessoQuestionario listener, usually after the presenter's current question is set.
 * Two lists are kept: objectsList holds every question and objectsCopy holds the ones on screen.
 * ValueFilter matches names in objectsList and replaces objectsCopy. The listener is called
 * without null checks, so it must be set before rows are bound or tapped.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalProcessoPresenter;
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

import static br.com.obtarix.util.enums.EnumViewType.APP_COMPAT_EDIT_TEXT;
import static br.com.obtarix.util.enums.EnumViewType.APP_COMPAT_TEXT_VIEW;
import static br.com.obtarix.util.enums.EnumViewType.SMILLE;
import static br.com.obtarix.util.enums.EnumViewType.TOGGLE_SWITCH;
import static br.com.obtarix.util.enums.EnumViewType.getViewType;

/**
 * Works with mixed holder types, so every bind casts the generic holder to the class that
 * onCreateViewHolder built for that view type.
 */
public class RecyclerViewAdapterControleOperacionalProcessoQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Supplies the five answer lookup keys, drawables, colours, the context and the host
     * RecyclerView. It also holds the current question that click handlers set.
     */
    private ControleOperacionalProcessoPresenter presenter;
    /**
     * Full question list. The filter always reads from this list, so filter results never narrow
     * each other.
     */
    private List<Questionario> objectsList;
    /**
     * Questions on screen. Every position lookup and the item count use this list. It starts as
     * the same list object as objectsList and is replaced by filter results or setItemList.
     */
    private List<Questionario> objectsCopy;
    /**
     * Created on first use in getFilter and reused after that.
     */
    private ValueFilter valueFilter;
    /**
     * Receives every tap, edit, toggle and smiley choice. Handlers call it directly, so it must be
     * non-null by then.
     */
    public OnSelectionProcessoQuestionario onSelectionProcessoQuestionario;

    public void setOnSelectionProcessoQuestionario(OnSelectionProcessoQuestionario onSelectionProcessoQuestionario) {
        this.onSelectionProcessoQuestionario = onSelectionProcessoQuestionario;
    }

    /**
     * objectsCopy starts out pointing at objectsList itself, not a copy, so until a filter or
     * setItemList runs, changes to one list show in both.
     */
    public RecyclerViewAdapterControleOperacionalProcessoQuestionario(ControleOperacionalProcessoPresenter presenter, List<Questionario> objectsList) {
        this.presenter = presenter;
        this.objectsList = objectsList;
        this.objectsCopy = this.objectsList;
        // Builds the filter now, so later getFilter calls return this same instance.
        getFilter();
    }

    //region :: View Types

    @Override
    public int getItemViewType(int position) {
        // Maps the type id to a row layout: PADRAO gives the text row, TEXTO and NUMERICO give the
        // edit field, SIM_OU_NAO gives the toggle and SMILE gives the smiley picker. getIdTipo
        // must be non-null, since equals is called on it.
        Questionario questionario = objectsCopy.get(position);

        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
            return APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return SMILLE.getType();
        }

        // Any other type, such as FOTO, DATA, MONETARIO, TELEFONE or PLACA, falls back to the text
        // row. That is why the text-row bind handles those types.
        return APP_COMPAT_TEXT_VIEW.getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Turns the int back into the enum. The default label sits on the text-view case, so an
        // unmatched enum value also inflates the text row. Each layout is inflated with
        // attachToRoot false, since RecyclerView attaches the row itself.
        EnumViewType type = getViewType(viewType);

        switch (type) {
            default:
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false));
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_edit_text, parent, false));
            case TOGGLE_SWITCH:
                return new ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_toggle_switch, parent, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Uses the displayed list and the holder's own view type, so the cast below always matches
        // the holder built for this type.
        Questionario questionario = objectsCopy.get(position);
        EnumViewType type = getViewType(viewHolder.getItemViewType());

        switch (type) {
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText holderText = (ViewHolderText) viewHolder;
                holderText._title.setText(questionario.getNome());

                // Holders are recycled, so the required icon is hidden and its background cleared
                // when not needed. Otherwise a row could keep the icon from an earlier question.
                if (questionario.getObrigatorio()) {
                    holderText._obrigatorio.setVisibility(View.VISIBLE);
                    holderText._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderText._obrigatorio.setVisibility(View.GONE);
                    holderText._obrigatorio.setBackground(null);
                }

                // Sets the drop-down arrow as the default end drawable. The type branches below
                // replace it for types with their own icon, and MONETARIO keeps the arrow.
                holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());

                // Shows the stored answer as is. The NUMERICO and MONETARIO branches below
                // overwrite it with a formatted form.
                holderText._description.setText(questionario.respostaControleOperacionalAtividadeQuestionario(
                        presenter.getAreaFuncionalidade(),
                        presenter.getFormulario(),
                        presenter.getControlador(),
                        presenter.getProcesso(),
                        presenter.getAtividade()));

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    String numerico = questionario.respostaControleOperacionalAtividadeQuestionario(
                            presenter.getAreaFuncionalidade(),
                            presenter.getFormulario(),
                            presenter.getControlador(),
                            presenter.getProcesso(),
                            presenter.getAtividade());
                    // Skips empty answers because Double.valueOf("") throws. A non-empty answer is
                    // cut to an int: "12.7" becomes 12 and "-3.9" becomes -3, so it shows without
                    // decimals.
                    if (!numerico.isEmpty()) {
                        numerico = String.valueOf((int) Double.valueOf(numerico).doubleValue());
                    }
                    holderText._description.setText(numerico);

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    String resposta = questionario.respostaControleOperacionalAtividadeQuestionario(
                            presenter.getAreaFuncionalidade(),
                            presenter.getFormulario(),
                            presenter.getControlador(),
                            presenter.getProcesso(),
                            presenter.getAtividade());
                    // Only a non-empty amount goes through maskMoney. An empty answer leaves the
                    // empty text set above.
                    if (!resposta.isEmpty()) {
                        holderText._description.setText(presenter.getPresenterUtil().maskMoney(resposta));
                    }

                }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                    holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_placa_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                    holderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_people_black_24dp), presenter.getDrawable());

                }

                // The row stores its holder and question in the tag. The click handler reads them
                // from the tapped view, so it always uses the question from this row's latest
                // bind.
                holderText.itemView.setTag(new TwoObject(holderText, questionario));

                holderText.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TwoObject twoObject = (TwoObject) view.getTag();
                        ViewHolderText holder = (ViewHolderText) twoObject.getObject1();
                        Questionario questionario = (Questionario) twoObject.getObject2();
                        // The presenter's current question is set before the listener runs, so the
                        // listener can rely on it.
                        presenter.setQuestionario(questionario);

                        // Reads the answer again at tap time, so the listener gets the latest
                        // stored value rather than the one from when the row was bound.
                        String resposta = questionario.respostaControleOperacionalAtividadeQuestionario(
                                presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(),
                                presenter.getControlador(),
                                presenter.getProcesso(),
                                presenter.getAtividade());

                        // Dispatch by type: MONETARIO and SIM_OU_NAO also go to numerico with the
                        // raw answer, TELEFONE, EMAIL and PLACA share mask, and SATISFACAO goes to
                        // padrao. Any type not listed calls no listener but still scrolls and
                        // refreshes.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onSelectionProcessoQuestionario.padrao(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onSelectionProcessoQuestionario.texto(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onSelectionProcessoQuestionario.multiplaEscolha(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            // Same cut to an int as when displayed, so "8.0" is passed to numerico
                            // as "8". Only NUMERICO gets this; MONETARIO passes its raw value.
                            if (!resposta.isEmpty()) {
                                resposta = String.valueOf((int) Double.valueOf(resposta).doubleValue());
                            }
                            onSelectionProcessoQuestionario.numerico(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onSelectionProcessoQuestionario.foto(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            onSelectionProcessoQuestionario.numerico(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            onSelectionProcessoQuestionario.numerico(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onSelectionProcessoQuestionario.data(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            onSelectionProcessoQuestionario.mask(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            onSelectionProcessoQuestionario.mask(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            onSelectionProcessoQuestionario.geolocalizacao(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            onSelectionProcessoQuestionario.padrao(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                            onSelectionProcessoQuestionario.mask(questionario, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                            onSelectionProcessoQuestionario.onMultiplaEscolhaUsuario(questionario);

                        }

                        // Scroll the tapped question to the top of the list
                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            // Offset 0 puts the top of the tapped row at the top of the list. This
                            // only happens when the layout manager is a LinearLayoutManager.
                            LinearLayoutManager llm = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                            llm.scrollToPositionWithOffset(holder.getAdapterPosition(), 0);
                        }

                        // Rebinds every row, so any answer the listener stored shows at once.
                        notifyDataSetChanged();
                    }
                });

                break;
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit holderEdit = (ViewHolderEdit) viewHolder;

                // Only visibility is toggled here; this layout's required icon gets no background
                // from the adapter.
                if (questionario.getObrigatorio()) {
                    holderEdit._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    holderEdit._obrigatorio.setVisibility(View.GONE);
                }

                holderEdit._textInputLayout.setHint(questionario.getNome());
                // The tag must be set before setText. Setting the text fires the holder's
                // TextWatcher, which reads this tag, so a recycled field would otherwise report
                // the stored text against the question it showed before. Because of this, binding
                // a row with a non-empty stored answer sends that same answer back through
                // resposta.
                holderEdit._textInputEditText.setTag(questionario);
                holderEdit._textInputEditText.setText(questionario.respostaControleOperacionalAtividadeQuestionario(
                        presenter.getAreaFuncionalidade(),
                        presenter.getFormulario(),
                        presenter.getControlador(),
                        presenter.getProcesso(),
                        presenter.getAtividade()));

                // Only TEXTO and NUMERICO reach this row. NUMERICO gets the number keyboard, and
                // everything else gets plain text.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    holderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    holderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                break;
            case SMILLE:
                ViewHolderSmille holderSmille = (ViewHolderSmille) viewHolder;

                holderSmille._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    holderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    holderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));

                } else {
                    holderSmille._obrigatorio.setVisibility(View.GONE);
                    holderSmille._obrigatorio.setBackground(null);
                }

                // A new nested adapter is built on every bind, set to the process-activity mode
                // and given the current controller. This keeps a recycled row from keeping the
                // previous question's choices.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(
                        presenter.getPresenterUtil(),
                        presenter.getAreaFuncionalidade(),
                        presenter.getFormulario(),
                        questionario);
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.PROCESSO_ATIVIDADE_QUESTIONARIO);
                adapterSmille.setControlador(presenter.getControlador());

                holderSmille._recyclerView.setHasFixedSize(true);
                // Horizontal list, so the smiley options sit side by side under the question.
                holderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                holderSmille._recyclerView.setAdapter(adapterSmille);

                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario q, QuestionarioCriterio questionarioCriterio) {
                        // Records the chosen question on the presenter, then forwards the question
                        // and the picked criterion to the listener.
                        presenter.setQuestionario(q);
                        onSelectionProcessoQuestionario.smille(q, questionarioCriterio);
                    }
                });

                break;
            case TOGGLE_SWITCH:
                final ViewHolderYN holderYN = (ViewHolderYN) viewHolder;

                holderYN._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    holderYN._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    holderYN._obrigatorio.setVisibility(View.GONE);
                }

                // Resets the switch to the neutral gray for both states before any answer is
                // applied, since a recycled switch may still carry green or red. The later text
                // colour calls win: active text ends up white and inactive text black.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                // Index -1 is neither of the two option positions used below (0 for yes, 1 for
                // no). The switch starts unselected unless a stored answer matches.
                holderYN._toggleSwitch.activate(-1);

                // Looks up the stored answer object with only area, form and controller. A null
                // object means no answer, and the switch stays reset.
                Object o = questionario.answerObjectLogOPController(
                        presenter.getAreaFuncionalidade(),
                        presenter.getFormulario(),
                        presenter.getControlador()).getObject();

                if (o != null) {
                    ProcessoAtividadeQuestionario atividadeQuestionario = (ProcessoAtividadeQuestionario) o;
                    // The criterion text is checked against three yes spellings, then three no
                    // spellings. Yes turns green at position 0, and no turns red at position 1.
                    // Yes is checked first, so text that holds both counts as yes. Text that holds
                    // neither leaves the switch reset.
                    if (atividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne())
                            || atividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo())
                            || atividadeQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(0);

                    } else if (atividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne())
                            || atividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo())
                            || atividadeQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(1);
                    }
                }

                // Each bind sets a new listener, replacing the one from the row's earlier
                // question, so a tap always reports the question bound last.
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

                        // The switch position picks the criterion by index, so
                        // getQuestionarioCriterios must list yes at 0 and no at 1. For example,
                        // tapping the red side passes the criterion at index 1.
                        onSelectionProcessoQuestionario.simOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count drops while a filter is active.
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and sends no notify, so the caller must refresh the
     * adapter. The next filter run rebuilds from objectsList and discards this list.
     */
    public void setItemList(List<Questionario> objectsList) {
        this.objectsCopy = objectsList;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every getFilter call returns the same filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    //endregion

    //region :: ViewHolders

    static class ViewHolderText extends RecyclerView.ViewHolder {
        /**
         * Only ViewHolderText is static. It needs nothing from the adapter, and its click handling
         * lives in onBindViewHolder.
         */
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
     * Not static, so its TextWatcher can reach the adapter's listener field.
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

            // Added once per holder, not per bind. It always reports to whichever question the
            // field's tag holds at that moment.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is never sent. Clearing "ab" one character at a time sends "a"
                    // and then nothing, so the last reported answer stays "a".
                    if (!s.toString().isEmpty()) {
                        onSelectionProcessoQuestionario.resposta((Questionario) _textInputEditText.getTag(), s.toString());
                    }
                }
            });
        }
    }

    /**
     * Holds the question text, required icon and two-position toggle used for SIM_OU_NAO
     * questions.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        AppCompatImageView _obrigatorio;
        ToggleSwitch _toggleSwitch;


        ViewHolderYN(View itemView) {
            super(itemView);

            _pergunta = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _toggleSwitch = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Holds the question text, required icon and an inner horizontal list filled by a
     * RecyclerViewAdapterSmille on each bind.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        RecyclerView _recyclerView;
        AppCompatImageView _obrigatorio;

        ViewHolderSmille(View itemView) {
            super(itemView);

            _pergunta = itemView.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_title);
            _recyclerView = itemView.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio);
        }
    }


    //endregion

    //region :: ValueFilter

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case and finds the text anywhere in the name. For example, "placa"
            // matches "Número da Placa" because both become "PLACA". A null or empty constraint
            // returns the full list, so the display goes back to every question.
            FilterResults results = new FilterResults();

            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> tempList = new ArrayList<>();

                // Always scans the full list. Typing "a" and then "ab" gives the same result as
                // typing "ab" alone.
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);

                    // Each question's name must be non-null, since toUpperCase is called on it.
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(questionario);
                    }
                }

                results.count = tempList.size();
                results.values = tempList;

            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs after performFiltering and swaps in the matched list as the displayed list. It
            // then redraws every row, so positions follow the filtered order.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }

    }

    //endregion

    //region :: Interface

    public interface OnSelectionProcessoQuestionario {

        /**
         * Called for PADRAO and SATISFACAO text-row taps, after the presenter's current question
         * is set.
         */
        void padrao(Questionario questionario);

        void texto(Questionario questionario, String resposta);

        void multiplaEscolha(Questionario questionario);

        /**
         * Receives NUMERICO taps with the answer cut to an int. It also receives MONETARIO and
         * SIM_OU_NAO text-row taps with the raw answer.
         */
        void numerico(Questionario questionario, String resposta);

        void foto(Questionario questionario);

        void fotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void presente(Questionario questionario, Boolean bool);

        /**
         * Called when a smiley option is picked, with the criterion the nested adapter reports.
         */
        void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        /**
         * Called on each toggle change, with the criterion at the switch position's index.
         */
        void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);

        /**
         * Receives DATA taps with the raw stored answer text.
         */
        void data(Questionario questionario, String resposta);

        void itemProduto(Questionario questionario);

        /**
         * Called by the edit field's TextWatcher for each non-empty text change, including the one
         * that happens when a row is bound.
         */
        void resposta(Questionario questionario, String resposta);

        /**
         * Shared by TELEFONE, EMAIL and PLACA taps, with the raw stored answer.
         */
        void mask(Questionario questionario, String resposta);

        /**
         * Receives GEO_LOCALIZACAO taps with the raw stored answer.
         */
        void geolocalizacao(Questionario questionario, String resposta);

        void respostaToAcao(Questionario questionario);

        /**
         * Called for MULTIPLA_ESCOLHA_USUARIO taps with only the question, since that type needs
         * no answer text here.
         */
        void onMultiplaEscolhaUsuario(Questionario questionario);

    }

    //endregion

}
