/*
 * Shows a list of Questionario records as three kinds of RecyclerView rows: a read-only text row
 * that sends a type-specific callback when tapped, an inline edit field for text and numeric
 * questions, and a two-position yes/no switch. getItemViewType picks the row kind from each
 * question's type id, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the row with the stored answer. That answer is looked up through the presenter's current client,
 * form, functional area, code id and, for some lookups, controller GUID. User input goes to an
 * OnItemSelection listener, which must be set before any row is used. setItemList swaps the
 * backing list and redraws every row.
 */
package br.com.obtarix.pesquisa.view.adicionar.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import br.com.obtarix.pesquisa.view.adicionar.presenter.AdicionarQuestionarioPresenter;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class RecyclerViewAdapterItemQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Taken from the presenter once, in the constructor; the view holders inflate with the
     * parent's context instead.
     */
    private Context _context;
    /**
     * Supplies every key used to look up stored answers (client, form, functional area, code id,
     * controller, product), plus drawables, colors and the login language used for money
     * formatting.
     */
    private AdicionarQuestionarioPresenter presenter;

    /**
     * Backs every row: position n shows questionarios.get(n). The constructor and setItemList
     * store the given list itself, so outside edits change the rows but need a notify call to
     * appear.
     */
    private List<Questionario> questionarios;
    /**
     * No null check guards this field: the edit watcher, the row click handler and the switch
     * listener call it directly, so it must be set before the user edits text, taps a handled row
     * or moves a switch.
     */
    private OnItemSelection onItemSelection;

    /**
     * Callbacks for user actions on a row. The adapter ignores every returned TreatmentObtarix.
     */
    public interface OnItemSelection {

        /**
         * Called when a PADRAO text row is tapped, with that row's description view.
         */
        TreatmentObtarix isPadrao(Questionario questionario, AppCompatTextView appCompatTextView);

        TreatmentObtarix isPresente(Questionario questionario, Boolean presente);

        /**
         * Called from the edit row's watcher after every change, with the field's full current
         * text, which may be empty.
         */
        TreatmentObtarix isResposta(Questionario questionario, String nome);

        /**
         * Called when a TEXTO row is tapped in the text-row handler, with the description view and
         * the stored answer text looked up at click time.
         */
        TreatmentObtarix isTexto(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem);

        /**
         * Shared by NUMERICO and MONETARIO taps; both pass the description view and the stored
         * answer text.
         */
        TreatmentObtarix isNumerico(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem);

        TreatmentObtarix isSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        /**
         * Called when a MULTIPLA_ESCOLHA row is tapped, with its description view.
         */
        TreatmentObtarix isMultiplaEscolha(Questionario questionario, AppCompatTextView appCompatTextView);

        /**
         * Called when a FOTO row is tapped; the bound description already reads "Foto(s)
         * inserida(s)." or "Selecione" depending on the stored image flag.
         */
        TreatmentObtarix isFoto(Questionario questionario, AppCompatTextView appCompatTextView);

        TreatmentObtarix isItens(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        /**
         * Called when a DATA row is tapped, with the description view and the stored answer text.
         */
        TreatmentObtarix isData(Questionario questionario, AppCompatTextView appCompatTextView, String mensagem);

        TreatmentObtarix isBuscaCEP(Questionario questionario);

        TreatmentObtarix isQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem1, QuestionarioCriterio questionarioCriterio);

        /**
         * Called after the yes/no switch moves, with the criterion at the same index as the switch
         * position: 0 for yes, 1 for no.
         */
        TreatmentObtarix isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        TreatmentObtarix isSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String mensagem);

        TreatmentObtarix isMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String mensagem);

        /**
         * Shared by DATA_ACAO and LOTE_ACAO taps and receives only the question.
         */
        TreatmentObtarix isRespostaToAcao(Questionario questionario);

        /**
         * Called when a DECIMAL row is tapped, with the stored answer text but no view.
         */
        TreatmentObtarix isMask(Questionario questionario, String mensagem);

        TreatmentObtarix isFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        TreatmentObtarix isTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, AppCompatTextView appCompatTextView, String mensagem);

        TreatmentObtarix isMultiplaEscolhaCriterioImagem(Questionario questionario);

        TreatmentObtarix isItemProduto(Questionario questionario, AppCompatTextView appCompatTextView);

        TreatmentObtarix isPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem);

    }

    /**
     * Replaces any earlier listener; rows already bound call the new one, because their handlers
     * read the field at event time.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * The presenter must already have a context, because it is read here and kept for getContext.
     */
    public RecyclerViewAdapterItemQuestionario(AdicionarQuestionarioPresenter presenter, List<Questionario> questionarios) {
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.questionarios = questionarios;
    }

    public List<Questionario> getQuestionarios() {
        return questionarios;
    }

    public Context getContext() {
        return _context;
    }

    /**
     * Holds the tap-to-open row: a title, a description that shows the answer plus a type icon at
     * its end, a required-field icon, and a container that bind shows or hides.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        private AppCompatImageView _icon_obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;
        private LinearLayout _item_ll;

        ViewHolderText(View itemView) {
            super(itemView);

            _icon_obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
            _item_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_ll);

        }
    }

    /**
     * Holds the yes/no row; the switch has two positions, and index 0 means yes and index 1 means
     * no in both bind and its listener.
     */
    public class ViewHolderYN extends RecyclerView.ViewHolder {
        private AppCompatImageView _icon_obrigatorio;
        private AppCompatTextView _title;
        private ToggleSwitch _toggleSwitch;
        private LinearLayout _item_ll;

        ViewHolderYN(View itemView) {
            super(itemView);

            _icon_obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _title = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _toggleSwitch = (ToggleSwitch) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
            _item_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_ll);
        }
    }

    /**
     * Holds the inline edit row; _textWatcher keeps the watcher added at the last bind so the next
     * bind can remove it.
     */
    public class ViewHolderEdit extends RecyclerView.ViewHolder {
        private AppCompatImageView _icon_obrigatorio;
        private TextInputLayout _textInputLayout;
        private TextInputEditText _textInputEditText;
        private LinearLayout _item_ll;
        private TextWatcher _textWatcher;

        ViewHolderEdit(View itemView) {
            super(itemView);

            _icon_obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = (TextInputLayout) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = (TextInputEditText) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            _item_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_ponto_ll);
        }
    }

    /**
     * Maps the question's type id to one of three row kinds. PADRAO gives a text row, TEXTO or
     * NUMERICO gives an edit row, and SIM_OU_NAO gives a switch. Any other type, such as FOTO or
     * DATA, also falls back to the text row.
     */
    @Override
    public int getItemViewType(int position) {

        Questionario questionario = getQuestionarios().get(position);

        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {

            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();

        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {

            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();

        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {

            return EnumViewType.TOGGLE_SWITCH.getType();

        }

        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself; an unknown view
     * type falls back to the text layout, as in getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Converts the int from getItemViewType back to the enum so the switch can dispatch on it.
        EnumViewType ViewType = EnumViewType.getViewType(viewType);

        switch (ViewType) {

            case APP_COMPAT_EDIT_TEXT:
                viewHolder = new ViewHolderEdit(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_edit_item, parent, false));
                break;
            case APP_COMPAT_TEXT_VIEW:
                viewHolder = new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_text_item, parent, false));
                break;
            case TOGGLE_SWITCH:
                viewHolder = new ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_toggle_switch, parent, false));
                break;
            default:
                viewHolder = new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_text_item, parent, false));
                break;
        }

        return viewHolder;

    }

    /**
     * Dispatches on the holder's own view type, not the question's type, so each cast below
     * matches the holder that onCreateViewHolder built for that type.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final Questionario questionario = questionarios.get(position);
        EnumViewType viewType = EnumViewType.getViewType(holder.getItemViewType());

        switch (viewType) {

            case APP_COMPAT_EDIT_TEXT:

                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) holder;

                // Edit and switch rows use GONE for optional questions, but the text row uses
                // INVISIBLE, which keeps the icon's space so text rows stay aligned.
                if (questionario.getObrigatorio()) {
                    viewHolderEdit._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._icon_obrigatorio.setVisibility(View.GONE);
                }

                // Prefill lookup keyed by client, form, functional area, code id and controller
                // GUID; its message becomes the field's starting text.
                TreatmentObtarix treatmentEdittext = questionario.getRespostaPorItemControlador(presenter.getCliente(), presenter.getFormulario(), presenter.getAreaFuncionalidade(), presenter.getIdCodigo(), presenter.getControlador().getGUID());
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The old watcher must come off before setText, or setText would fire it and
                // report the new row's text against the previously bound question, and watchers
                // would pile up on a reused field.
                if (viewHolderEdit._textWatcher != null) {
                    viewHolderEdit._textInputEditText.removeTextChangedListener(viewHolderEdit._textWatcher);
                }
                viewHolderEdit._textInputEditText.setText(treatmentEdittext.getMensagem());

                // Numeric questions get a number input type, other edit rows plain text, so a
                // recycled holder does not keep the type of an earlier binding.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // Numeric questions get a number keyboard and all others plain text, so a
                    // reused holder never keeps the input type from an earlier row.
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                // Each bind builds a new watcher that captures this bind's question, so edits are
                // always reported against the row now on screen.
                viewHolderEdit._textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // Empty text is reported too, so clearing the field clears the answer.
                        onItemSelection.isResposta(questionario, s.toString());

                    }
                };
                // Added only after setText, so filling in the stored answer is not echoed back as
                // a user edit.
                viewHolderEdit._textInputEditText.addTextChangedListener(viewHolderEdit._textWatcher);

                break;
            case APP_COMPAT_TEXT_VIEW:

                final ViewHolderText viewHolderText = (ViewHolderText) holder;

                if (questionario.getObrigatorio()) {
                    viewHolderText._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE, so the title keeps the same indent whether or
                    // not the question is required.
                    viewHolderText._icon_obrigatorio.setVisibility(View.INVISIBLE);
                }

                // A question with hierarchy entries starts hidden; one without entries is always
                // shown.
                List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();

                if (!questionarioHierarquiaList.isEmpty()) {
                    viewHolderText._item_ll.setVisibility(View.GONE);
                } else {
                    viewHolderText._item_ll.setVisibility(View.VISIBLE);
                }

                // A matching hierarchy record for this client, form, functional area, code id and
                // controller overrides the hide above. For example, a question with two hierarchy
                // entries stays GONE unless this lookup returns a record.
                QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquiaCodigoControlador(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getAvaliacaoCliente(), presenter.getIdCodigo(), presenter.getControlador().getGUID());
                if (questionarioHierarquia != null) {
                    viewHolderText._item_ll.setVisibility(View.VISIBLE);
                }

                viewHolderText._title.setText(questionario.getNome());

                // Same keyed lookup as the edit row. Its message is the default description, which
                // the FOTO, DATA_ACAO, LOTE_ACAO and MONETARIO branches below replace.
                TreatmentObtarix treatmentObtarix = questionario.getRespostaPorItemControlador(presenter.getCliente(), presenter.getFormulario(), presenter.getAreaFuncionalidade(), presenter.getIdCodigo(), presenter.getControlador().getGUID());



                viewHolderText._description.setText(treatmentObtarix.getMensagem());
                // Sets the drop-down arrow at the end by default; the type branches below swap in
                // their own end icon. The other three sides always take presenter.getDrawable().
                viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());

                // Only the first matching type applies; a type with no branch keeps the default
                // arrow and the stored message.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {

                    // Image flag keyed by client id, form type, functional area type and code id;
                    // true shows "Foto(s) inserida(s).", otherwise "Selecione".
                    Boolean mFoto = questionario.getAvaliacaoImagemId(presenter.getCliente().getIdCodigo(),
                            presenter.getFormulario().getIdTipoFormulario(),
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                            presenter.getIdCodigo());

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                    viewHolderText._description.setText(mFoto ? "Foto(s) inserida(s)." : "Selecione");

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {

                    TreatmentObtarix treatmentObtarix1 = questionario.getRespostaPorIdControladorItems(presenter.getCliente(), presenter.getFormulario(), presenter.getAreaFuncionalidade(), presenter.getIdCodigo(), presenter.getControlador().getGUID());
                    treatmentObtarix1.getMensagem();

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {

                    // Action answers are keyed by the presenter's current product id instead of
                    // the code id, and their message replaces the default description.
                    TreatmentObtarix mFoto = questionario.getRespostaAcao(presenter.getCliente().getIdCodigo(),
                            presenter.getFormulario().getIdTipoFormulario(),
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                            presenter.getObjetoProduto().getIdProduto());

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_assignment_black_24dp), presenter.getDrawable());
                    viewHolderText._description.setText(mFoto.getMensagem());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_attach_money_black_24dp), presenter.getDrawable());
                    // Reformats the stored answer as money in the login user's language before
                    // display.
                    viewHolderText._description.setText(new MaskMoney(presenter.getLogin().getIdioma()).maskMoney(treatmentObtarix.getMensagem()));

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0), presenter.getDrawable());

                }

                // The tag holds the question bound to this row; the click handler reads it back
                // from the clicked view.
                viewHolderText.itemView.setTag(questionario);
                viewHolderText.itemView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        Questionario questionario = (Questionario) v.getTag();

                        // Stored on the presenter before the callback runs, so the presenter
                        // already holds the clicked question when the listener is called.
                        presenter.setQuestionario(questionario);

                        // Fresh lookup at click time keyed by client id, form type, functional
                        // area type and code id, with no controller GUID, unlike the bind-time
                        // lookup.
                        TreatmentObtarix treatmentObtarix = questionario.getResposta(presenter.getCliente().getIdCodigo(),
                                presenter.getFormulario().getIdTipoFormulario(),
                                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                presenter.getIdCodigo());

                        // Only one branch runs for each type. CNPJ, GEO_LOCALIZACAO and SATISFACAO
                        // taps only update the presenter's question, and types with no branch do
                        // the same.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {

                            onItemSelection.isPadrao(questionario, viewHolderText._description);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {

                            onItemSelection.isTexto(questionario, viewHolderText._description, treatmentObtarix.getMensagem());

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {

                            onItemSelection.isMultiplaEscolha(questionario, viewHolderText._description);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {

                            onItemSelection.isNumerico(questionario, viewHolderText._description, treatmentObtarix.getMensagem());

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {

                            onItemSelection.isFoto(questionario, viewHolderText._description);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {

                            onItemSelection.isNumerico(questionario, viewHolderText._description, treatmentObtarix.getMensagem());

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {

                            onItemSelection.isData(questionario, viewHolderText._description, treatmentObtarix.getMensagem());

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {

                            // no action for this type

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {

                            // no action for this type

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {

                            // no action for this type

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {

                            onItemSelection.isRespostaToAcao(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {

                            onItemSelection.isRespostaToAcao(questionario);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {

                            onItemSelection.isMask(questionario, treatmentObtarix.getMensagem());

                        }

                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager layoutManager = ((LinearLayoutManager) presenter.getRecyclerView().getLayoutManager());
                        }

                    }
                });

                break;
            case TOGGLE_SWITCH:

                final ViewHolderYN holderYN = (ViewHolderYN) holder;

                holderYN._title.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    holderYN._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    holderYN._icon_obrigatorio.setVisibility(View.GONE);
                }

                // Each bind resets the switch to gray with no selected position, so a reused
                // holder does not keep the color or choice of an earlier row.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                // -1 matches neither position 0 nor 1, so no side is chosen before the stored
                // answer is applied.
                holderYN._toggleSwitch.activate(-1);

                // Same four-key lookup as the click handler; getIsReturn tells whether a stored
                // answer object exists.
                TreatmentObtarix treatmentToggleSwitch = questionario.getResposta(presenter.getCliente().getIdCodigo(),
                        presenter.getFormulario().getIdTipoFormulario(),
                        presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                        presenter.getIdCodigo());

                if(treatmentToggleSwitch.getIsReturn()) {

                    // When an answer exists, its object is read as an AvaliacaoClienteQuestionario
                    // and only its criterio text is checked.
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) treatmentToggleSwitch.getObject();

                    // A criterio containing any of the three SIM forms selects position 0 in
                    // green. SIM is tested first, so text that contains both a SIM form and a NAO
                    // form shows as yes.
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

                }

                // Each bind replaces the listener, so a reused switch reports to the question
                // bound most recently.
                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {

                        // Repaints before reporting: position 0 turns the active side green and
                        // position 1 turns it red, the same colors bind uses for a stored answer.
                        if (position == 0) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);

                        } else if (position == 1) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);

                        }

                        // Uses the switch position as an index into the question's criteria, so
                        // that list must hold the yes criterion at 0 and the no criterion at 1. A
                        // list with fewer entries than position + 1 throws.
                        onItemSelection.isSimOuNao(questionario, questionario.getQuestionarioCriterios().get(position));

                    }
                });

                break;
        }

    }

    @Override
    public int getItemCount() {
        // One row per question, and an empty list gives no rows.
        return questionarios.size();
    }

    /**
     * Stores the given list itself and calls notifyDataSetChanged, which rebinds every visible row
     * against the new list.
     */
    public void setItemList(List<Questionario> questionario) {
        this.questionarios = questionario;
        notifyDataSetChanged();
    }

}
