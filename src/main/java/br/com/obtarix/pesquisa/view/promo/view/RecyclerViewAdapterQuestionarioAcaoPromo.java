/*
 * Shows a list of questionnaire questions as RecyclerView rows and reports each answer or tap to a
 * listener. Each question's type code picks one of four row layouts: a yes/no toggle, a tappable
 * text summary, an inline text field or a nested smiley picker. Rows read saved answers through
 * the presenter's current area, form, client and controller. Rows report back through the
 * OnItemSelection listener, which must be set before the user interacts. A Filter narrows the
 * shown list by question name. Every position used by the adapter indexes objectsCopy, the
 * currently shown list.
 */
package br.com.obtarix.pesquisa.view.promo.view;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.model.TwoObject;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.pesquisa.view.promo.presenter.PromoPresenter;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that binds each Questionario to a row chosen by its type code and dispatches user
 * actions to OnItemSelection; it is also Filterable so a search box can narrow the rows.
 */
public class RecyclerViewAdapterQuestionarioAcaoPromo extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Supplies context, colors, drawables, the RecyclerView and the current area, form, client,
     * evaluation and controller used to look up saved answers; it also receives the question the
     * user last acted on.
     */
    private PromoPresenter presenter;
    /**
     * Full source list; the filter always searches this one, so each new search starts from every
     * question rather than from the previous result.
     */
    private List<Questionario> objectsList;
    /**
     * List actually shown; getItemCount, getItemViewType and onBindViewHolder all index into it,
     * so it must be the list the RecyclerView was last notified about.
     */
    private List<Questionario> objectsCopy;
    /**
     * Receives every answer and tap; callbacks are invoked without a null check, so it has to be
     * set before rows are touched.
     */
    private OnItemSelection onItemSelection;
    /**
     * Created on first getFilter call and then reused, so repeated searches share one Filter
     * instance.
     */
    private ValueFilter valueFilter;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Starts with the shown list and the full list being the same object, so until a filter result
     * is published both fields refer to the caller's list.
     */
    public RecyclerViewAdapterQuestionarioAcaoPromo(PromoPresenter presenter, List<Questionario> objectsList) {
        this.presenter = presenter;
        this.objectsList = objectsList;
        this.objectsCopy = this.objectsList;
        // Called only to create the ValueFilter up front; the returned filter is discarded here.
        getFilter();
    }

    /**
     * Converts the question's type code to a row layout: PADRAO goes to the text row, TEXTO and
     * NUMERICO to the edit row, SIM_OU_NAO to the toggle and SMILE to the smiley row. Every other
     * type code, for example FOTO or DATA, falls through to the text row.
     */
    @Override
    public int getItemViewType(int position) {
        Questionario questionario = objectsCopy.get(position);
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        }
        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    /**
     * Inflates the layout matching the view type from getItemViewType; the default branch gives
     * any unrecognized type the text row so a holder is always returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Turns the integer back into the enum so the switch can use named cases.
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);
        RecyclerView.ViewHolder vh = null;
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                vh = new ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_toggle_switch, parent, false));
                break;
            case APP_COMPAT_TEXT_VIEW:
                vh = new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_acao_promo_text_view, parent, false));
                break;
            case APP_COMPAT_EDIT_TEXT:
                vh = new ViewHolderEdit(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_acao_promo_edit_text, parent, false));
                break;
            case SMILLE:
                vh = new ViewHolderSmille(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false));
                break;
            default:
                vh = new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_acao_promo_text_view, parent, false));
                break;
        }
        return vh;
    }

    /**
     * Fills a recycled holder for the question at this position; because holders are reused across
     * questions, every visible property and listener is set again on each bind instead of relying
     * on what the holder showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final Questionario questionario = objectsCopy.get(position);
        // Uses the holder's own view type, which matches getItemViewType for this position, so the
        // cast in each case is to the holder class created for that type.
        EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                final ViewHolderYN holderYN = (ViewHolderYN) holder;
                holderYN._pergunta.setText(questionario.getNome());
                holderYN._ordem.setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                // Shows the question's order over the number of rows currently shown; with order 3
                // and a filter leaving 4 rows the badge reads 3/4, not 3 over the full list size.
                holderYN._ordem.setText(questionario.getOrdem() + "/" + getItemCount());
                // Resets both colors to neutral first so a recycled toggle does not keep the green
                // or red from a previously bound question.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                // Looks up the stored answer for this question under the presenter's area, form,
                // client and controller; a null object means nothing has been answered yet and the
                // toggle stays neutral.
                TreatmentObtarix itemToggleSwitchOnBindQuestionnaire = questionario.answerObjectController(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getControlador());
                Object objectFoundToggleSwitchOnBindAction = itemToggleSwitchOnBindQuestionnaire.getObject();
                if (objectFoundToggleSwitchOnBindAction != null) {
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) objectFoundToggleSwitchOnBindAction;
                    // Accepts any of three spellings for yes and for no; yes turns the active side
                    // green and selects index 0, no turns it red and selects index 1.
                    if (avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) || avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) || avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(0);
                    } else if (avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) || avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) || avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(1);
                    }
                    // Marks an answered question by tinting the order badge green.
                    presenter.getPresenterUtil().setImageTintList(holderYN._ordem, R.color.green_600);
                }
                // A new listener replaces the previous one on each bind, so it always refers to
                // the question bound here through the final local.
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
                        // Passes the criterion at the same index as the toggle side, so the
                        // question's criteria list must hold yes at index 0 and no at index 1.
                        onItemSelection.simOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });
                break;
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText holderText = (ViewHolderText) holder;
                holderText._app_compat_text_view_titulo.setText(questionario.getNome());
                // Required questions show the red marker; others hide it and clear the background
                // so a recycled row does not keep the marker.
                if (questionario.getObrigatorio()) {
                    holderText._app_compat_image_view_obrigatorio.setVisibility(View.VISIBLE);
                    holderText._app_compat_image_view_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderText._app_compat_image_view_obrigatorio.setVisibility(View.GONE);
                    holderText._app_compat_image_view_obrigatorio.setBackground(null);
                }

                //questionarioHierarquias
                List<QuestionarioHierarquia> listQuestionarioHierarquia = questionario.getListQuestionarioHierarquias();
                // Questions with hierarchy entries start hidden and are shown again below only if
                // a matching hierarchy criterion is found for the current evaluation; questions
                // without entries are always shown.
                if (!listQuestionarioHierarquia.isEmpty()) {
                    holderText._linear_layout.setVisibility(View.GONE);
                } else {
                    holderText._linear_layout.setVisibility(View.VISIBLE);
                }
                final QuestionarioHierarquia questionarioHierarquiaCriterioEnum = questionario.getQuestionarioHierarquiaCriterio(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getAvaliacaoCliente());
                if (questionarioHierarquiaCriterioEnum != null) {
                    holderText._linear_layout.setVisibility(View.VISIBLE);
                }

                // Default right-hand icon is the drop-down arrow; the type checks below replace it
                // for photo, date, text, phone and e-mail questions. The other three slots take
                // the presenter's drawable.
                holderText._app_compat_text_view_descricao.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());
                // Shows the saved answer; the numeric and monetary branches below overwrite this
                // text with a formatted version.
                holderText._app_compat_text_view_descricao.setText(questionario.answerController(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getControlador()));
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holderText._app_compat_text_view_descricao.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holderText._app_compat_text_view_descricao.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holderText._app_compat_text_view_descricao.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // Reformats a numeric answer as a whole number by parsing it as a double and
                    // truncating, so "12.7" and "12.0" both show "12". Double.valueOf throws
                    // NumberFormatException for text that does not parse, so a stored numeric
                    // answer must be a number.
                    String numerico = questionario.answerController(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getControlador());
                    if (!numerico.isEmpty()) {
                        numerico = String.valueOf(Double.valueOf(numerico).intValue());
                    }
                    holderText._app_compat_text_view_descricao.setText(numerico);
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // Applies the money mask only to a non-empty answer; an empty one keeps the
                    // empty text already set above.
                    String numerico = questionario.answerController(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getControlador());
                    if (!numerico.isEmpty()) {
                        holderText._app_compat_text_view_descricao.setText(presenter.getPresenterUtil().maskMoney(numerico));
                    }
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    holderText._app_compat_text_view_descricao.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    holderText._app_compat_text_view_descricao.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp), presenter.getDrawable());
                }
                // Stores the holder and question on the row view itself; the click handler reads
                // them back from the tag so it acts on the pair from the most recent bind.
                holderText.itemView.setTag(new TwoObject(holderText, questionario));
                holderText.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TwoObject twoObjectOnItemViewHolderText = (TwoObject) v.getTag();
                        ViewHolderText holderText = (ViewHolderText) twoObjectOnItemViewHolderText.getObject1();
                        Questionario questionario = (Questionario) twoObjectOnItemViewHolderText.getObject2();
                        // Tells the presenter which question is being edited before any callback
                        // runs, so the listener can rely on the presenter's current question.
                        presenter.setQuestionario(questionario);
                        // Answer is read at click time, not bind time, so a change made since the
                        // row was drawn is passed along.
                        String answer = questionario.answerController(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getControlador());
                        // Routes by type code. MONETARIO, SIM_OU_NAO and SATISFACAO also go to
                        // numerico but with the unconverted answer, while NUMERICO is first
                        // truncated to an integer string, for example "3.0" becomes "3". TELEFONE
                        // and EMAIL share mask. A type matching none of these sends no callback
                        // but still scrolls and refreshes.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onItemSelection.padrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onItemSelection.texto(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onItemSelection.multiplaEscolha(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            String numerico = answer;
                            if (!numerico.isEmpty()) {
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            }
                            onItemSelection.numerico(questionario, numerico);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onItemSelection.foto(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            onItemSelection.numerico(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            onItemSelection.numerico(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onItemSelection.data(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            onItemSelection.mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            onItemSelection.mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            onItemSelection.numerico(questionario, answer);
                        }
                        // Scrolls only when the layout manager is a LinearLayoutManager; offset 0
                        // puts the tapped row at the top of the list.
                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager llm = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                            llm.scrollToPositionWithOffset(holderText.getAdapterPosition(), 0);
                        }
                        // Rebinds every row so changed answers, icons and hierarchy visibility are
                        // drawn again.
                        notifyDataSetChanged();
                    }
                });
                break;
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit holderEdit = (ViewHolderEdit) holder;
                // Unlike the other rows, only visibility is toggled here; the marker image comes
                // from the edit-row layout.
                if (questionario.getObrigatorio()) {
                    holderEdit._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    holderEdit._obrigatorio.setVisibility(View.GONE);
                }

                //questionarioHierarquias
                List<QuestionarioHierarquia> questionarioHierarquiaEditList = questionario.getListQuestionarioHierarquias();
                // Same visibility rule as the text row: hidden when hierarchy entries exist unless
                // a matching hierarchy criterion is found.
                if (!questionarioHierarquiaEditList.isEmpty()) {
                    holderEdit._linear_layout.setVisibility(View.GONE);
                } else {
                    holderEdit._linear_layout.setVisibility(View.VISIBLE);
                }
                final QuestionarioHierarquia questionarioHierarquiaCriterioEditEnum = questionario.getQuestionarioHierarquiaCriterio(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getAvaliacaoCliente());
                if (questionarioHierarquiaCriterioEditEnum != null) {
                    holderEdit._linear_layout.setVisibility(View.VISIBLE);
                }

                // Uses the question name as the floating hint instead of a separate title view.
                holderEdit._textInputLayout.setHint(questionario.getNome());

                // Removes the watcher from the previous bind before setText; otherwise putting
                // this question's saved answer into a recycled field would fire the old watcher
                // and report it as an answer to the previously bound question.
                if (holderEdit._textWatcher != null) {
                    holderEdit._textInputEditText.removeTextChangedListener(holderEdit._textWatcher);
                }
                holderEdit._textInputEditText.setText(questionario.answerController(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getControlador()));

                // NUMERICO restricts the keyboard to digits; the only other type reaching this
                // row, TEXTO, gets plain text.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    holderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    holderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Keeps the watcher on the holder so the next bind can detach it; it captures the
                // question bound now through the final local.
                holderEdit._textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every non-empty edit reports the whole current text, so the listener
                        // receives one call per keystroke. Clearing the field reports nothing.
                        if (!s.toString().isEmpty()) {
                            onItemSelection.resposta(questionario, s.toString());
                        }
                    }
                };
                holderEdit._textInputEditText.addTextChangedListener(holderEdit._textWatcher);
                break;
            case SMILLE:
                final ViewHolderSmille holderSmille = (ViewHolderSmille) holder;
                holderSmille._pergunta.setText(questionario.getNome());
                if (questionario.getObrigatorio()) {
                    holderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    holderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderSmille._obrigatorio.setVisibility(View.GONE);
                    holderSmille._obrigatorio.setBackground(null);
                }
                // A fresh nested adapter is built for each bind with this question and the
                // presenter's area, form, client and controller, so the smiley options reflect the
                // current context.
                final RecyclerViewAdapterSmille recyclerViewAdapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), questionario);
                recyclerViewAdapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.AVALIACAO_QUESTIONARIO_CLIENTE);
                recyclerViewAdapterSmille.setCliente(presenter.getCliente());
                recyclerViewAdapterSmille.setControlador(presenter.getControlador());
                // Rows scroll horizontally in a nested list; fixed size is set because the nested
                // list does not resize with its adapter's content.
                holderSmille._recyclerView.setHasFixedSize(true);
                holderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.HORIZONTAL, false));
                holderSmille._recyclerView.setAdapter(recyclerViewAdapterSmille);
                recyclerViewAdapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        presenter.setQuestionario(questionario);
                        onItemSelection.smille(questionario, questionarioCriterio);
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Counts the shown list, so it shrinks while a filter is active.
     */
    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }


    /**
     * Replaces only the shown list; it does not notify the RecyclerView, and the filter keeps
     * searching objectsList, so the next search starts again from the list given to the
     * constructor.
     */
    public void setItemList(List<Questionario> objectsList) {
        this.objectsCopy = objectsList;
    }

    /**
     * Lazily creates the single ValueFilter and returns the same instance on later calls.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Callbacks through which rows report user actions; each receives the question acted on and,
     * where the row has one, the chosen criterion or the answer text.
     */
    public interface OnItemSelection {

        void padrao(Questionario questionario);

        void texto(Questionario questionario, String text);

        void data(Questionario questionario, String date);

        void multiplaEscolha(Questionario questionario);

        /**
         * Receives the criterion at the toggle's selected index, 0 for yes and 1 for no.
         */
        void simOuNao(Questionario questionario, QuestionarioCriterio criterio);

        void simOuNaoResposta(Questionario questionario, QuestionarioCriterio criterio, String resposta);

        /**
         * Receives an integer string for NUMERICO questions and the unconverted stored answer for
         * monetary, yes/no and satisfaction questions tapped in the text row.
         */
        void numerico(Questionario questionario, String numerico);

        void foto(Questionario questionario);

        /**
         * Shared by phone and e-mail questions tapped in the text row, with the current stored
         * answer.
         */
        void mask(Questionario questionario, String text);

        /**
         * Receives the criterion picked in the nested smiley list.
         */
        void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String text);

        void maskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String text);

        void multiplaEscolhaContato(Questionario questionario);

        void contato(Questionario questionario);

        void multiplaEscolhaCriterioImagem(Questionario questionario);

        void fotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void fotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterioAcao);

        void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void buscaCEP(Questionario questionario);

        void padraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem);

        void questionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);

        void respostaToAcao(Questionario questionario);

        /**
         * Called from the inline edit field with the full current text, only when that text is not
         * empty.
         */
        void resposta(Questionario questionario, String text);

        void dataAcaoSimples(Questionario questionario);

        void itemProduto(Questionario questionario);

        void criterioAcao(Questionario questionario);

        void presente(Questionario questionario, Boolean presente);
    }

    /**
     * Holder for yes/no questions: title, order badge and two-position toggle.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        /**
         * Shows "order/count" and is tinted green once the question has an answer.
         */
        AppCompatTextView _ordem;
        ToggleSwitch _toggleSwitch;

        ViewHolderYN(View itemView) {
            super(itemView);
            _pergunta = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_title);
            _ordem = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_ordem);
            _toggleSwitch = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Holder for questions answered through a callback when the row is tapped; the description
     * line shows the current answer and a type-specific icon.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {
        /**
         * Container whose visibility follows the question's hierarchy rule during binding.
         */
        private LinearLayout _linear_layout;
        private AppCompatImageView _app_compat_image_view_obrigatorio;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;

        ViewHolderText(View itemView) {
            super(itemView);
            _linear_layout = itemView.findViewById(R.id.item_recycler_adapter_acao_promo_questionario_text_view_ll);
            _app_compat_image_view_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_acao_promo_questionario_text_view_app_compat_text_view_icon_obrigatorio);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_adapter_acao_promo_questionario_text_view_app_compat_text_view_title);
            _app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_adapter_acao_promo_questionario_text_view_app_compat_text_view_description);
        }
    }

    /**
     * Holder for questions answered inline in a text field.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {
        LinearLayout _linear_layout;
        AppCompatImageView _obrigatorio;
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;
        /**
         * Watcher currently attached to the field, kept so the next bind can remove it before
         * reusing the field.
         */
        TextWatcher _textWatcher;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _linear_layout = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_acao_promo_ll);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_acao_promo_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_acao_promo_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_acao_promo_edit_text_edit_text);
        }
    }

    /**
     * Holder for smiley questions, with a nested horizontal list that gets a new adapter on each
     * bind.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        RecyclerView _recyclerView;
        AppCompatImageView _obrigatorio;

        ViewHolderSmille(@NonNull View itemView) {
            super(itemView);
            _pergunta = itemView.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_title);
            _recyclerView = itemView.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Case-insensitive name search over the full list; Filter runs performFiltering on a worker
     * thread and publishResults on the main thread, so only publishResults touches the shown list.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Empty or null input restores the full list; otherwise each question whose name
            // contains the input, both upper-cased, is kept in original order, so "pre" matches
            // "Preço".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> filterLister = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterLister.add(questionario);
                    }
                }
                results.count = filterLister.size();
                results.values = filterLister;
            } else {
                results.count = objectsList.size();
                // Returns the full list object itself, so after clearing the search both fields
                // again refer to the same list.
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result and redraws every row; order badges then show counts over the
            // filtered size.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }
}
