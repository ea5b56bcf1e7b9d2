/*
 * Shows a filterable list of questionnaire questions in a RecyclerView. It picks a row layout from
 * each question's type id and fills the row with the answer found for the presenter's current
 * area, form, client and subordinate. getItemViewType maps the type to a view type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it and connects
 * taps, text edits and nested adapters to the host's OnItemSelection callbacks. objectsList keeps
 * every question while objectsCopy holds the rows on screen, and ValueFilter rebuilds objectsCopy
 * from objectsList by name. setOnItemSelection must be called before the user interacts, because
 * the tap, text-edit and nested-item paths use onItemSelection without a null check.
 */
package br.com.obtarix.pdvideal.view;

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
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.pdvideal.presenter.QuestionarioPDVIdealPresenter;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPDVIdealQuestionario
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Filterable {

    /**
     * Supplies the context, drawables and masks, and the current area, form, client and
     * subordinate that every answer lookup and save uses. It also receives the tapped question
     * through setQuestionario.
     */
    private QuestionarioPDVIdealPresenter presenter;

    /**
     * Full, unfiltered question list. The filter always reads from it, so narrowing the rows never
     * loses questions.
     */
    private List<Questionario> objectsList;
    /**
     * Rows actually shown, and the list that positions in getItemViewType and onBindViewHolder
     * index into. It starts as the same list object as objectsList and is replaced by
     * publishResults or setItemList.
     */
    private List<Questionario> objectsCopy;
    private ValueFilter valueFilter;
    /**
     * Host callbacks; this stays null until setOnItemSelection is called.
     */
    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Callbacks through which the host opens the editor for a tapped question. The String variants
     * receive the answer currently stored for that question, and onQuestionarioItem relays a
     * choice made in a nested item list.
     */
    public interface OnItemSelection {
        void onPadrao(Questionario questionario);

        void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);


        void onTexto(Questionario questionario, String resposta);

        void onMultiplaEscolha(Questionario questionario);

        void onNumerico(Questionario questionario, String resposta);

        void onFoto(Questionario questionario);


        void onData(Questionario questionario, String resposta);

        void onMetragem(Questionario questionario, String resposta);


        void onMask(Questionario questionario, String resposta);

        void onSimOuNao(Questionario questionario, Object resposta);

        void onGeolocalizacao(Questionario questionario, String resposta);
    }

    public RecyclerViewAdapterPDVIdealQuestionario(QuestionarioPDVIdealPresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;
        objectsList = questionarios;
        // Both fields point at the same list until a filter runs, so showing every row needs no
        // copy.
        objectsCopy = objectsList;
        // Creates the ValueFilter up front. The returned filter is discarded here, and getFilter
        // hands back this same instance later.
        getFilter();
    }

    @Override
    public int getItemViewType(int position) {
        // Any idTipo not listed here falls back to the plain text row, which is how FOTO, DATA,
        // MONETARIO and the other tapped types get a clickable row. getIdTipo must not be null,
        // since equals is called on it.
        Questionario object = objectsCopy.get(position);
        if (object.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (object.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())
                || object.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (object.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (object.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        } else if (object.getIdTipo().equals(EnumTipoQuestionario.QUESTIONARIO_ITEM_PRODUTO.getValue())) {
            return EnumViewType.TEXT_RECYCLER_VIEW_PADRAO.getType();
        }
        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TOGGLE_SWITCH has no case here, so SIM_OU_NAO questions get the plain text layout from
        // the fallback. onBindViewHolder relies on this when it casts TOGGLE_SWITCH holders to
        // ViewHolderText.
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);
        switch (enumViewType) {
            case TEXT_RECYCLER_VIEW_PADRAO:
                return new ViewHolderTextRecycler((LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_recycler_view, parent, false)));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText((LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false)));
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit((LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_edit_text, parent, false)));
            case SMILLE:
                return new ViewHolderSmille((LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false)));
        }
        return new ViewHolderText((LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The question comes from objectsCopy, while the layout choice comes from the holder's
        // view type, which RecyclerView set from getItemViewType for this same position.
        Questionario object = objectsCopy.get(position);
        EnumViewType enumViewType = EnumViewType.getViewType(viewHolder.getItemViewType());
        switch (enumViewType) {
            case TEXT_RECYCLER_VIEW_PADRAO:
                ViewHolderTextRecycler holderYN = (ViewHolderTextRecycler) viewHolder;
                holderYN._app_compat_text_view_title.setText(object.getNome());
                // Shows the step number, so step 3 renders as Passo: followed by
                // UtilPresenter.SPACE and 3.
                holderYN._app_compat_text_view_description.setText("Passo:" + UtilPresenter.SPACE + object.getPasso());
                // Visibility and background are set in both branches because holders are recycled.
                // Without the else branch, a row bound after a required one would keep its red
                // icon.
                if (object.getObrigatorio() == true) {
                    holderYN._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
                    holderYN._app_compat_text_view_icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderYN._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
                    holderYN._app_compat_text_view_icon_obrigatorio.setBackground(null);
                }

                // A new nested adapter for this question's items is created and attached on every
                // bind, replacing whatever the recycled holder showed before.
                RecyclerViewAdapterPDVIdealQuestionarioItem adapterPDVIdealQuestionarioItem = new RecyclerViewAdapterPDVIdealQuestionarioItem(presenter, object);
                holderYN._recycler_item.setAdapter(adapterPDVIdealQuestionarioItem);
                holderYN._recycler_item.setHasFixedSize(true);
                holderYN._recycler_item.setLayoutManager(new LinearLayoutManager(presenter.getContext(), RecyclerView.VERTICAL, false));
                adapterPDVIdealQuestionarioItem.setOnItemSelection(new RecyclerViewAdapterPDVIdealQuestionarioItem.OnItemSelection() {
                    @Override
                    public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                        // Selections inside the nested list are passed straight through to the
                        // host.
                        onItemSelection.onQuestionarioItem(questionario, questionarioItem, questionarioCriterio);
                    }
                });
                break;
            case TOGGLE_SWITCH:
            case APP_COMPAT_TEXT_VIEW:
                ViewHolderText holder = (ViewHolderText) viewHolder;
                holder._title.setText(object.getNome());
                if (object.getObrigatorio() == true) {
                    holder._obrigatorio.setVisibility(View.VISIBLE);
                    holder._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holder._obrigatorio.setVisibility(View.GONE);
                    holder._obrigatorio.setBackground(null);
                }
                // Looks up the stored answer once for the presenter's current context and reuses
                // it for every type below. The MONETARIO branch calls isEmpty on it, so it must
                // not be null there.
                String resposta = object.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getSubordinado());
                // The drop-down arrow is set first as the right-hand drawable, so types with no
                // branch below, such as PADRAO and NUMERICO, keep it. Each branch then swaps only
                // the right drawable, while the other three sides always come from
                // presenter.getDrawable().
                holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());
                holder._description.setText(resposta);
                if (object.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // numeric answers keep the default drop-down icon and raw text
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // An empty answer is left blank instead of being formatted as money.
                    if (!resposta.isEmpty()) {
                        holder._description.setText(presenter.getPresenterUtil().maskMoney(resposta));
                    }
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp), presenter.getDrawable());
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp), presenter.getDrawable());
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp), presenter.getDrawable());
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0), presenter.getDrawable());
                } else if (object.getIdTipo().equals(EnumTipoQuestionario.METRAGEM.getValue())) {
                    holder._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_rule_ruler), presenter.getDrawable());
                    // Unlike the money branch, the meter mask is applied even when the answer is
                    // empty.
                    holder._description.setText(presenter.getPresenterUtil().maskMeter(resposta));
                }
                // The tag carries the question bound now. The listener reads it at tap time, so a
                // recycled holder reports its current question rather than the one from an earlier
                // bind.
                holder.itemView.setTag(object);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Questionario questionario = (Questionario) view.getTag();
                        // The presenter's current question is set before any host callback runs.
                        presenter.setQuestionario(questionario);
                        // The answer is read again at tap time instead of reusing the bind-time
                        // value, so it reflects anything saved since the row was drawn.
                        String resposta = questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getSubordinado());
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onItemSelection.onPadrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onItemSelection.onTexto(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onItemSelection.onMultiplaEscolha(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            if (!resposta.isEmpty()) {
                                // Stored numbers are cut to an integer for the editor. For
                                // example, "12.7" parses to 12.7, intValue gives 12, and "12" is
                                // passed on. A non-numeric answer would throw
                                // NumberFormatException here.
                                resposta = String.valueOf(Double.valueOf(resposta).intValue());
                            }
                            onItemSelection.onNumerico(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onItemSelection.onFoto(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            // TELEFONE, EMAIL and DECIMAL all share onMask, so the question passed
                            // along is what tells them apart.
                            onItemSelection.onMask(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            onItemSelection.onGeolocalizacao(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            onItemSelection.onMask(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            onItemSelection.onMask(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            // MONETARIO and SIM_OU_NAO reuse onNumerico, and SATISFACAO reuses
                            // onPadrao. A type with no branch fires no callback but still triggers
                            // the refresh below.
                            onItemSelection.onNumerico(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onItemSelection.onData(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.METRAGEM.getValue())) {
                            onItemSelection.onMetragem(questionario, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            onItemSelection.onPadrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            onItemSelection.onNumerico(questionario, resposta);
                        }
                        boolean scroller = presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager;
                        // Rebinds every row so that answer texts and icons are redrawn from the
                        // stored answers.
                        notifyDataSetChanged();
                    }
                });
                break;
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) viewHolder;
                if (object.getObrigatorio() == true) {
                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._obrigatorio.setVisibility(View.GONE);
                }
                viewHolderEdit._textInputLayout.setHint(object.getNome());
                // The tag must be set before setText. setText fires the holder's TextWatcher,
                // which reads the tag, so setting the tag later would report this text against the
                // question previously bound to the recycled holder. Because of this, a non-empty
                // stored answer is echoed back through onTexto on every bind.
                viewHolderEdit._textInputEditText.setTag(object);
                viewHolderEdit._textInputEditText.setText(object.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente(), presenter.getSubordinado()));
                // NUMERICO limits the keyboard to digits. The only other type getItemViewType
                // sends to this layout is TEXTO, which gets plain text input.
                if (object.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case SMILLE:
                ViewHolderSmille viewHolderSmille = (ViewHolderSmille) viewHolder;
                viewHolderSmille._pergunta.setText(object.getNome());
                if (object.getObrigatorio() == true) {
                    viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderSmille._obrigatorio.setVisibility(View.GONE);
                    viewHolderSmille._obrigatorio.setBackground(null);
                }
                // A fresh nested adapter is built on every bind; it shows the client's stored
                // choice in bold. A tap stores the chosen criterion as the PADRAO dialog does.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), object);
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.AVALIACAO_QUESTIONARIO_CLIENTE);
                adapterSmille.setCliente(presenter.getCliente());
                viewHolderSmille._recyclerView.setHasFixedSize(true);
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapterSmille);
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        presenter.setQuestionario(questionario);
                        // The save passes the presenter's double value and two empty answers along
                        // with the chosen criterion. Unlike the other row types, this path does
                        // not call the host's OnItemSelection.
                        presenter.getAreaFuncionalidade().insertQuestionario(presenter.getPresenterUtil(), presenter.getAvaliacaoCliente(), presenter.getFormulario(), presenter.getCliente(), presenter.getSubordinado(), presenter.getDoubleResposta(), presenter.getEmptyResposta(), presenter.getEmptyResposta(), questionario, questionarioCriterio);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown rows and does not call notifyDataSetChanged, so the caller must
     * refresh the list. objectsList is left unchanged, so the next filter run starts again from
     * the original list.
     */
    public void setItemList(List<Questionario> list) {
        this.objectsCopy = list;
    }

    @Override
    public Filter getFilter() {
        // Created once and then reused, so every caller filters through the same instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Row for plain questions and for SIM_OU_NAO. The description shows the stored answer with a
     * type icon on its right.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {
        private AppCompatTextView _title;
        private AppCompatTextView _description;
        private AppCompatImageView _obrigatorio;

        ViewHolderText(View itemView) {
            super(itemView);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            this._title = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            this._description = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);

        }
    }

    class ViewHolderEdit extends RecyclerView.ViewHolder {
        TextInputLayout _textInputLayout;
        AppCompatImageView _obrigatorio;
        TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            this._textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            this._textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            // The watcher is added once per holder, not once per bind. One listener serves every
            // question the holder later shows, because it reads the tag at the moment the text
            // changes.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text is never reported, so deleting all the text sends no callback.
                    if (!editable.toString().isEmpty()) {
                        onItemSelection.onTexto(((Questionario) _textInputEditText.getTag()), editable.toString());
                    }
                }
            });
        }
    }

    /**
     * Holds the title, toggle switch and required icon of the yes/no toggle layout.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        ToggleSwitch _toggleSwitch;
        AppCompatImageView _obrigatorio;

        ViewHolderYN(View itemView) {
            super(itemView);
            _pergunta = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            this._toggleSwitch = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Row for SMILE questions: question text, required icon and a horizontal nested list of
     * criteria.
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

    /**
     * Row for QUESTIONARIO_ITEM_PRODUTO questions: title, step line, required icon and a nested
     * vertical list of the question's items.
     */
    class ViewHolderTextRecycler extends RecyclerView.ViewHolder {
        AppCompatTextView _app_compat_text_view_title;
        AppCompatTextView _app_compat_text_view_description;
        AppCompatImageView _app_compat_text_view_icon_obrigatorio;
        RecyclerView _recycler_item;

        ViewHolderTextRecycler(View itemView) {
            super(itemView);
            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_title);
            _app_compat_text_view_description = itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_description);
            _app_compat_text_view_icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_icon_obrigatorio);
            this._recycler_item = itemView.findViewById(R.id.item_recycler_adapter_text_recycler_item);
        }
    }

    /**
     * Matches question names against objectsList and publishes the result as the new objectsCopy.
     */
    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                // Matches go into a new list, so filtering never changes objectsList itself.
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario object = objectsList.get(i);
                    // Case-insensitive substring match: the constraint "pre" becomes "PRE" and
                    // matches a name such as "Preço" once both are upper-cased. getNome must not
                    // be null.
                    if (object.getNome().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(object);
                }
                //publishResults uses values as the new objectsCopy list; count is the number of filtered items
                results.count = temp.size();
                results.values = temp;
            } else {
                //no filter text: show the full list
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the new shown list and redraws all rows. A constraint that matches nothing
            // leaves zero rows.
            objectsCopy = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }
}
