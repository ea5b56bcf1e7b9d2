/*
 * Shows a list of Questionario questions in a RecyclerView and lets the user filter the rows by
 * name. Each row's layout is chosen from the question's type id. getItemViewType maps the type id
 * to an EnumViewType, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills
 * it from the question and from the answer the presenter supplies for the current area and task.
 * Taps on text rows and typing in edit rows are reported through OnItemSelection, which must be
 * set with setOnItemSelection before the user interacts. objectsList is the full set the filter
 * searches, while objectsCopy is what is shown and counted; both start as the same list.
 */
package br.com.obtarix.cronograma.view.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.cronograma.presenter.CronogramaQuestionarioPresenter;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterCronogramaQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Supplies the current area and task answer used to look up each question's response, plus
     * drawables and the RecyclerView, and receives the tapped question.
     */
    private CronogramaQuestionarioPresenter presenter;
    /**
     * Full, unfiltered list; ValueFilter always searches this one, so filtering never narrows an
     * already filtered result.
     */
    private List<Questionario> objectsList;
    /**
     * List currently displayed; getItemViewType, onBindViewHolder and getItemCount all index this
     * one, so positions refer to the filtered order.
     */
    private List<Questionario> objectsCopy;

    /**
     * Null until setOnItemSelection is called; the click handler and the text watcher call it
     * without a null check.
     */
    private OnItemSelection onItemSelection;
    /**
     * Built once by getFilter and then reused for every query.
     */
    private ValueFilter valueFilter;

    public RecyclerViewAdapterCronogramaQuestionario(CronogramaQuestionarioPresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;
        this.objectsList = questionarios;
        // Same reference, not a copy, so until a filter result is published the displayed list is
        // the full list.
        this.objectsCopy = objectsList;
        // Creates the filter up front; the returned instance is not needed here because getFilter
        // stores it in valueFilter.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public int getItemViewType(int position) {
        // getIdTipo is compared with equals on its own value, so every question needs a non-null
        // type id or this throws.
        Questionario questionario = objectsCopy.get(position);
        // Types map to row layouts as follows: TEXTO and NUMERICO share the edit-text row,
        // SIM_OU_NAO gets the toggle type, and QUESTIONARIO_ITEM_PRODUTO gets the text-plus-list
        // row. PADRAO and any unmatched type (for example FOTO or DATA) fall back to the plain
        // text row.
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QUESTIONARIO_ITEM_PRODUTO.getValue())) {
            return EnumViewType.TEXT_RECYCLER_VIEW_PADRAO.getType();
        } else {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TOGGLE_SWITCH has no case here, so it falls through to the final return and gets a
        // ViewHolderText. This is what makes the TOGGLE_SWITCH cast in onBindViewHolder valid.
        EnumViewType type = EnumViewType.getViewType(viewType);
        switch (type) {
            case TEXT_RECYCLER_VIEW_PADRAO:
                return new ViewHolderTextRecycler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_recycler_view, parent, false));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_cronograma_questionario_text_view, parent, false));
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_cronograma_edit_text, parent, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false));
        }
        return new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_cronograma_questionario_text_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final Questionario questionario = objectsCopy.get(position);
        // Reads the holder's own view type rather than recomputing it from the question, so the
        // cast below always matches the layout that was actually inflated.
        EnumViewType type = EnumViewType.getViewType(viewHolder.getItemViewType());
        switch (type) {
            case TEXT_RECYCLER_VIEW_PADRAO:
                ViewHolderTextRecycler holderTextRecycler = (ViewHolderTextRecycler) viewHolder;
                holderTextRecycler._app_compat_text_view_title.setText(questionario.getNome());
                // The description is the label "Passo:", then UtilPresenter.SPACE, then the
                // question's step value.
                holderTextRecycler._app_compat_text_view_description.setText("Passo:" + UtilPresenter.SPACE + questionario.getPasso());
                // Both branches set visibility and background because holders are reused. Without
                // the else, a recycled row would keep the required marker of the question it
                // showed before.
                if (questionario.getObrigatorio()) {
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setBackground(null);
                }
                break;
            // Toggle rows share the text-row binding because onCreateViewHolder inflated them as
            // ViewHolderText.
            case TOGGLE_SWITCH:
            case APP_COMPAT_TEXT_VIEW:
                ViewHolderText holder = (ViewHolderText) viewHolder;
                holder._app_compat_text_view_title.setText(questionario.getNome());
                if (questionario.getObrigatorio()) {
                    holder._app_compat_image_view_obrigatorio.setVisibility(View.VISIBLE);
                    holder._app_compat_image_view_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holder._app_compat_image_view_obrigatorio.setVisibility(View.GONE);
                    holder._app_compat_image_view_obrigatorio.setBackground(null);
                }
                List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();
                // Questions with no hierarchy entries always show their row content. Questions
                // that have entries start hidden and are shown only if the criterion lookup below
                // finds a match.
                if (!questionarioHierarquiaList.isEmpty()) {
                    holder._text_view_linearLayout.setVisibility(View.GONE);
                } else {
                    holder._text_view_linearLayout.setVisibility(View.VISIBLE);
                }
                // The lookup runs after the emptiness check so that a match overrides the hide.
                // Reversing the two steps would hide matched rows.
                QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquiaCriterio(presenter.getAreaFuncionalidade(), presenter.getRespostaFacilitiesCronogramaTarefa());
                if (questionarioHierarquia != null) {
                    holder._text_view_linearLayout.setVisibility(View.VISIBLE);
                }
                String resposta = questionario.getRespostaFacilitiesCronogramaTarefa(presenter.getAreaFuncionalidade(), presenter.getRespostaFacilitiesCronogramaTarefa());
                // The drop-down icon is set on every bind, and the per-type branches below replace
                // it. Resetting here stops a recycled row from keeping the previous question's
                // type icon; NUMERICO and MONETARIO rely on this default.
                holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());
                holder._app_compat_text_description.setText(resposta);

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // numeric and monetary keep the default drop-down icon
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_finger_touching_tablet_screen), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.baseline_supervised_user_circle_24), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_baseline_checklist_rtl_24), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.VIDEO.getValue())) {
                    // Video and voice rows replace the text set above with the base64 file answer
                    // for the same area and task.
                    resposta = questionario.getRespostaFacilitiesCronogramaTarefaArquivoBase64(presenter.getAreaFuncionalidade(), presenter.getRespostaFacilitiesCronogramaTarefa());
                    holder._app_compat_text_description.setText(resposta);
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_baseline_videocam_24), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.VOZ.getValue())) {
                    resposta = questionario.getRespostaFacilitiesCronogramaTarefaArquivoBase64(presenter.getAreaFuncionalidade(), presenter.getRespostaFacilitiesCronogramaTarefa());
                    holder._app_compat_text_description.setText(resposta);
                    holder._app_compat_text_description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_baseline_keyboard_voice_24), presenter.getDrawable());
                }
                // The tag is refreshed on each bind, and the listener reads the question from the
                // clicked view. A click therefore dispatches whatever question was most recently
                // bound to that row.
                holder.itemView.setTag(questionario);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Questionario questionario = (Questionario) v.getTag();
                        // The presenter records the tapped question before the listener callback
                        // runs.
                        presenter.setQuestionario(questionario);
                        String answerLogOPController = null;
                        // Several types share a callback. SATISFACAO goes to onPadrao; MONETARIO
                        // and SIM_OU_NAO go to onNumerico; TELEFONE, EMAIL and DECIMAL go to
                        // onMask. A type with no branch, such as ASSINATURA, dispatches nothing
                        // but still triggers the refresh below.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onItemSelection.onPadrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onItemSelection.onTexto(questionario, answerLogOPController);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onItemSelection.onMultiplaEscolha(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            answerLogOPController = (answerLogOPController.isEmpty()) ? (answerLogOPController) : (String.valueOf(Double.valueOf(answerLogOPController).intValue()));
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
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            onItemSelection.onMask(questionario, answerLogOPController);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                            onItemSelection.onMultiplaEscolhaUsuario(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.VIDEO.getValue())) {
                            onItemSelection.onVideoRecord(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.VOZ.getValue())) {
                            onItemSelection.onVoiceRecord(questionario);
                        }
                        boolean isLinearLayout = presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager;
                        // Rebinds every row after the callback returns, so answers and hierarchy
                        // visibility are redrawn from the presenter's current state.
                        notifyDataSetChanged();
                    }
                });
                break;
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) viewHolder;
                // Only visibility is toggled here; the required icon image comes from the
                // edit-text layout itself.
                if (questionario.getObrigatorio()) {
                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._obrigatorio.setVisibility(View.GONE);
                }
                // This applies the same hierarchy rule as text rows: hidden when entries exist,
                // unless the criterion lookup for the current area and answer returns a match.
                List<QuestionarioHierarquia> questionarioHierarquiaEditList = questionario.getListQuestionarioHierarquias();
                if (!questionarioHierarquiaEditList.isEmpty()) {
                    viewHolderEdit._cronograma_edit_ll.setVisibility(View.GONE);
                } else {
                    viewHolderEdit._cronograma_edit_ll.setVisibility(View.VISIBLE);
                }
                QuestionarioHierarquia questionarioHierarquiaEdit = questionario.getQuestionarioHierarquiaCriterio(presenter.getAreaFuncionalidade(), presenter.getRespostaFacilitiesCronogramaTarefa());
                if (questionarioHierarquiaEdit != null) {
                    viewHolderEdit._cronograma_edit_ll.setVisibility(View.VISIBLE);
                }
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The tag must be set before setText, because setText fires the holder's
                // TextWatcher, which reads the tag. In the reverse order, a recycled holder would
                // report the stored answer against its previous question.
                viewHolderEdit._textInputEditText.setTag(questionario);
                // A non-empty stored answer triggers afterTextChanged here, so resposta is called
                // on every bind of an answered question, not only when the user types.
                viewHolderEdit._textInputEditText.setText(questionario.getRespostaFacilitiesCronogramaTarefa(presenter.getAreaFuncionalidade(), presenter.getRespostaFacilitiesCronogramaTarefa()));
                // NUMERICO gets a numeric keyboard; TEXTO, the only other type routed to this row,
                // gets plain text input.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case SMILLE:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the count shrinks while a filter is active.
        return objectsCopy.size();
    }


    /**
     * This replaces both the displayed list and the list the filter searches. It does not notify
     * the adapter, so callers must do that themselves.
     */
    public void setItemList(List<Questionario> questionarios) {
        objectsList = questionarios;
        objectsCopy = questionarios;
    }

    @Override
    public Filter getFilter() {
        // Lazily created once; every caller receives the same Filter instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Callbacks the host implements to handle answers. The click handler picks one from the
     * question's type id, and the edit rows' text watcher calls resposta with the typed text.
     */
    public interface OnItemSelection {

        void onPadrao(Questionario questionario);

        void onTexto(Questionario questionario, String answer);

        void onFoto(Questionario questionario);

        void onTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void onMultiplaEscolha(Questionario questionario);

        void onNumerico(Questionario questionario, String answer);

        void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);

        void onSimOuNao(Questionario questionario, Object answer);

        void onData(Questionario questionario, String answer);

        void onMask(Questionario questionario, String answer);

        void onGeolocalizacao(Questionario questionario, String answer);

        void onMultiplaEscolhaUsuario(Questionario questionario);

        void onVoiceRecord(Questionario questionario);

        void onVideoRecord(Questionario questionario);

        void resposta(Questionario questionario, String resposta);
    }

    /**
     * Holds a toggle-switch row's title, required icon and ToggleSwitch, looked up once when the
     * holder is created.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        AppCompatImageView _obrigatorio;
        AppCompatTextView _pergunta;
        ToggleSwitch _toggleSwitch;

        ViewHolderYN(View view) {
            super(view);
            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _toggleSwitch = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Holds the views of a QUESTIONARIO_ITEM_PRODUTO row: title, step description, required icon
     * and an inner RecyclerView.
     */
    class ViewHolderTextRecycler extends RecyclerView.ViewHolder {

        AppCompatTextView _app_compat_text_view_title;
        AppCompatTextView _app_compat_text_view_description;
        AppCompatImageView _app_compat_text_view_icon_obrigatorio;
        RecyclerView _recycler_item;

        ViewHolderTextRecycler(View view) {
            super(view);
            _app_compat_text_view_title = view.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_title);
            _app_compat_text_view_description = view.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_description);
            _app_compat_text_view_icon_obrigatorio = view.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_icon_obrigatorio);
            _recycler_item = view.findViewById(R.id.item_recycler_adapter_text_recycler_item);
        }
    }

    /**
     * The fields are private, but onBindViewHolder can still reach them because this is an inner
     * class of the adapter.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_title, _app_compat_text_description;
        private AppCompatImageView _app_compat_image_view_obrigatorio;
        private LinearLayout _text_view_linearLayout;

        ViewHolderText(View itemView) {
            super(itemView);
            _text_view_linearLayout = itemView.findViewById(R.id.item_recycler_adapter_cronograma_questionario_text_view_ll);
            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_cronograma_questionario_text_view_app_compat_text_view_title);
            _app_compat_text_description = itemView.findViewById(R.id.item_recycler_adapter_cronograma_questionario_text_view_app_compat_text_view_description);
            _app_compat_image_view_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_cronograma_questionario_text_view_app_compat_text_view_icon_obrigatorio);

        }
    }

    /**
     * Edit-text row for TEXTO and NUMERICO questions; the hint carries the question name, and the
     * text carries its answer.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {

        LinearLayout _cronograma_edit_ll;
        AppCompatImageView _obrigatorio;
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _cronograma_edit_ll = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_cronograma_ll);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_cronograma_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_cronograma_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_cronograma_edit_text_edit_text);
            // The watcher is attached once per holder at creation rather than on each bind, so
            // reused holders never stack listeners. It finds its current question through the edit
            // text's tag.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text is not reported, so clearing a field sends no resposta and the
                    // previously reported answer stays with the host.
                    if (!editable.toString().isEmpty()) {
                        onItemSelection.resposta((Questionario) _textInputEditText.getTag(), editable.toString());
                    }
                }
            });

        }
    }

    /**
     * Holds a smile row's title, its inner RecyclerView and its required icon.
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
     * Narrows the display to questions whose name contains the query. Under the Filter contract,
     * performFiltering runs on a worker thread and publishResults runs on the main thread.
     */
    private class ValueFilter extends Filter {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query restores the full list instead of matching everything one item
            // at a time.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> filterList = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);
                    // Both sides are upper-cased, so matching is case-insensitive. For example,
                    // the query "abc" matches a question named "xAbCy" but not "ab c". Each
                    // question needs a non-null name.
                    if ((questionario.getNome().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(questionario);
                    }
                }
                // Results are collected in a new list, so objectsList itself is never modified by
                // filtering.
                results.count = filterList.size();
                results.values = filterList;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // On an empty query this receives objectsList itself. The cast to ArrayList therefore
            // requires the list passed to the constructor or to setItemList to be an ArrayList.
            objectsCopy = (ArrayList<Questionario>) results.values;
            // After the displayed list is swapped, every row must be rebound, since positions and
            // the item count may all have changed.
            notifyDataSetChanged();
        }
    }

}
