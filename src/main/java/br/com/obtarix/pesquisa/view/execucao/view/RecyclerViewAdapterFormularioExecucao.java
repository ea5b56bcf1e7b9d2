/*
 * Shows a list of Questionario items as rows of a RecyclerView form and sends the user's answers
 * back through the presenter. getItemViewType maps each item's type id to one of three
 * EnumViewType codes, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * the row from the stored answer that Questionario.getResposta (or its image or action variants)
 * looks up by the client, form type, functional area and product ids read from the presenter.
 * Edits, toggle changes and taps each call a type-specific method on
 * presenter.getOnSelectionQuestionario(). Every bind and click reads those four presenter objects,
 * so they must be non-null before the list is bound.
 */
package br.com.obtarix.pesquisa.view.execucao.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.pesquisa.view.execucao.presenter.PesquisaExecucaoPresenter;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

/**
 * Holds no per-row state of its own; row state lives in the three ViewHolder types below, which
 * are reused across positions and therefore reset on each bind.
 */
public class RecyclerViewAdapterFormularioExecucao extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Captured once from presenter.getContext() at construction; inflation uses the parent view's
     * context instead.
     */
    private Context _context;
    /**
     * Held by reference, not copied, so positions always index the caller's list; setItemList
     * swaps the reference and refreshes the rows.
     */
    private List<Questionario> questionarios;
    private PesquisaExecucaoPresenter presenter;

    /**
     * The presenter is needed from the start because every bind and click reads the client, form,
     * area, product, login and utility objects from it.
     */
    public RecyclerViewAdapterFormularioExecucao(PesquisaExecucaoPresenter presenter, List<Questionario> questionarios){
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
     * Picks the row layout from the item's type id: SIM_OU_NAO gives the toggle row, TEXTO and
     * NUMERICO give the edit row, and PADRAO and every other id (for example FOTO, DATA or
     * MONETARIO) give the tappable text row. getIdTipo() must be non-null because equals is called
     * on it.
     */
    @Override
    public int getItemViewType(int position) {
        Questionario questionario = getQuestionarios().get(position);
        if(questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())){
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) ||
                questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())){
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())){
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
    }

    /**
     * Turns the int from getItemViewType back into an EnumViewType and inflates the layout for it;
     * any type outside the three cases falls back to the text row. Passing false for attachToRoot
     * leaves adding the view to the RecyclerView itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EnumViewType type = EnumViewType.getViewType(viewType);
        switch (type){
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_edit_item,
                        parent,
                        false));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_text_item,
                        parent,
                        false));
            case TOGGLE_SWITCH:
                return new ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_toggle_switch,
                        parent,
                        false));
            default:
                return new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_text_item,
                        parent,
                        false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final Questionario questionario = questionarios.get(position);
        // Switches on the holder's view type rather than recomputing it from the item, so each
        // cast below matches the holder class made in onCreateViewHolder.
        EnumViewType type = EnumViewType.getViewType(holder.getItemViewType());
        switch (type){
            case APP_COMPAT_EDIT_TEXT:
                final ViewHolderEdit viewHolderEdit = (ViewHolderEdit) holder;

                // GONE here removes the icon's space in the edit row, unlike the text row, which
                // uses INVISIBLE and keeps the space.
                if(questionario.getObrigatorio()){
                    viewHolderEdit._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._icon_obrigatorio.setVisibility(View.GONE);
                }

                // a recycled holder still carries the watcher of the previously bound item
                if(viewHolderEdit._textWatcher != null){
                    viewHolderEdit._textInputEditText.removeTextChangedListener(viewHolderEdit._textWatcher);
                }

                // Reads the stored answer for this item under the current client, form type, area
                // and product; its message is the text put into the field.
                TreatmentObtarix mensagemResposta = questionario.getResposta(presenter.getCliente().getIdCodigo(),
                        presenter.getFormulario().getIdTipoFormulario(),
                        presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                        presenter.getObjetoProduto().getIdProduto());
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The stored answer is written before the new watcher is attached below, so
                // filling the field on bind does not report an answer back to the presenter.
                viewHolderEdit._textInputEditText.setText(mensagemResposta.getMensagem());
                // NUMERICO limits the keyboard to digits; TEXTO and any other id routed here get
                // the plain text keyboard.
                if(questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())){
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                // Kept on the holder so the next bind can remove it; it captures this bind's
                // questionario, so leaving it attached would send later edits to the wrong item.
                viewHolderEdit._textWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each change reports the whole current text, not the single edit; an
                        // empty field is not reported, so clearing it leaves the presenter with
                        // the last non-empty value it received.
                        if(!s.toString().isEmpty()){
                            presenter.getOnSelectionQuestionario().isResposta(questionario, s.toString());
                        }
                    }
                };
                viewHolderEdit._textInputEditText.addTextChangedListener(viewHolderEdit._textWatcher);
                break;
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText viewHolderText = (ViewHolderText) holder;

                if(questionario.getObrigatorio()){
                    viewHolderText._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderText._icon_obrigatorio.setVisibility(View.INVISIBLE);
                }

                // The title is the item's name, and the description shows its stored answer, which
                // some types replace below with another lookup or a formatted value.
                viewHolderText._title.setText(questionario.getNome());
                TreatmentObtarix mensagem = questionario.getResposta(presenter.getCliente().getIdCodigo(),
                        presenter.getFormulario().getIdTipoFormulario(),
                        presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                        presenter.getObjetoProduto().getIdProduto());
                viewHolderText._description.setText(mensagem.getMensagem());
                // Sets the default trailing icon (the third argument is the right-hand drawable);
                // the type branches below overwrite it, and a type matching none of them keeps
                // this arrow.
                viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        null
                );
                // Photo items show the message from getRespostaImagem instead of the plain answer,
                // together with a camera icon.
                if(questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())){
                    TreatmentObtarix mensagemImagem = questionario.getRespostaImagem(presenter.getCliente().getIdCodigo(),
                            presenter.getFormulario().getIdTipoFormulario(),
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                            presenter.getObjetoProduto().getIdProduto());
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                            null
                    );
                    viewHolderText._description.setText(mensagemImagem.getMensagem());
                } else if(questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())){
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
                            null
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            null
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            null
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                            null
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())){
                    // DATA_ACAO and LOTE_ACAO items show the message from getRespostaAcao, so
                    // their description reflects the linked action rather than the plain answer.
                    TreatmentObtarix mensagemAcao = questionario.getRespostaAcao(presenter.getCliente().getIdCodigo(),
                            presenter.getFormulario().getIdTipoFormulario(),
                            presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                            presenter.getObjetoProduto().getIdProduto());
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_assignment_black_24dp),
                            null
                    );
                    viewHolderText._description.setText(mensagemAcao.getMensagem());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())){
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_attach_money_black_24dp),
                            null
                    );
                    // Monetary answers are formatted for the login's language before display; the
                    // raw message from getResposta is the input.
                    MaskMoney maskMoney = new MaskMoney(presenter.getLogin().getIdioma());
                    viewHolderText._description.setText(maskMoney.maskMoney(mensagem.getMensagem()));
                }

                // The item travels on the view's tag, so the click handler reads whatever item was
                // bound last to this reused row rather than the first one captured.
                viewHolderText.itemView.setTag(questionario);
                viewHolderText.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shadows the bound item on purpose and reads the tag, and the answer is
                        // looked up again at click time so the callback gets the current stored
                        // message.
                        Questionario questionario = (Questionario) v.getTag();
                        // Marks the tapped item on the presenter before any type-specific callback
                        // runs; types with no callback below (CNPJ, geolocation, satisfaction)
                        // only get this step.
                        presenter.setQuestionario(questionario);
                        TreatmentObtarix mensagem = questionario.getResposta(presenter.getCliente().getIdCodigo(),
                                presenter.getFormulario().getIdTipoFormulario(),
                                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                presenter.getObjetoProduto().getIdProduto());
                        // Dispatches on type: MONETARIO reuses isNumerico with the stored message,
                        // DATA_ACAO and LOTE_ACAO both go to isRespostaToAcao, and TEXTO, NUMERICO
                        // and DATA also receive the current message.
                        if(questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())){
                            presenter.getOnSelectionQuestionario().isPadrao(questionario, viewHolderText._description);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            presenter.getOnSelectionQuestionario().isTexto(questionario, viewHolderText._description, mensagem.getMensagem());
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            presenter.getOnSelectionQuestionario().isMultiplaEscolha(questionario, viewHolderText._description);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            presenter.getOnSelectionQuestionario().isNumerico(questionario, viewHolderText._description, mensagem.getMensagem());
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            presenter.getOnSelectionQuestionario().isFoto(questionario, viewHolderText._description);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            presenter.getOnSelectionQuestionario().isNumerico(questionario, viewHolderText._description, mensagem.getMensagem());
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            presenter.getOnSelectionQuestionario().isData(questionario, viewHolderText._description, mensagem.getMensagem());
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            // no action for this type
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            // no action for this type
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            // no action for this type
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {
                            presenter.getOnSelectionQuestionario().isRespostaToAcao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {
                            presenter.getOnSelectionQuestionario().isRespostaToAcao(questionario);
                        }
                        if(presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager){
                            LinearLayoutManager layoutManager = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                        }
                    }
                });
                break;
            case TOGGLE_SWITCH:
                // The yes/no row draws its state from the stored answer's criterion and reports
                // taps as the matching entry of the item's criterion list.
                ViewHolderYN holderYN = (ViewHolderYN) holder;
                holderYN._title.setText(questionario.getNome());
                if(questionario.getObrigatorio()){
                    holderYN._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    holderYN._icon_obrigatorio.setVisibility(View.GONE);
                }
                // Resets the colours to neutral gray before applying the stored answer, because a
                // reused holder may still show another item's green or red.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                TreatmentObtarix treatmentObtarix = questionario.getResposta(presenter.getCliente().getIdCodigo(),
                        presenter.getFormulario().getIdTipoFormulario(),
                        presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                        presenter.getObjetoProduto().getIdProduto());
                // getIsReturn() true means an answer exists and getObject() holds it as an
                // AvaliacaoClienteQuestionario; with no answer, no position is activated here.
                if(treatmentObtarix.getIsReturn()){
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) treatmentObtarix.getObject();
                    // Substring checks against three yes markers select position 0 in green; if
                    // none match, the three no markers select position 1 in red; a criterion
                    // matching neither leaves the neutral look.
                    if(avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())){
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(0);
                    } else if(avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())){
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(1);
                    }
                }
                // Setting the listener replaces the one from the previous bind, so taps on a
                // reused row report only the item bound now.
                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // Position 0 is yes (green) and position 1 is no (red), the same mapping
                        // used when restoring the stored answer above.
                        if(position == 0){
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        } else if (position == 1){
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        }
                        // The tapped position indexes getQuestionarioCriterios() directly, so that
                        // list must hold the yes criterion at index 0 and the no criterion at
                        // index 1; for example, tapping no passes get(1).
                        presenter.getOnSelectionQuestionario().isSimOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per item in the current list, so an empty list shows no rows.
        return questionarios.size();
    }

    /**
     * notifyDataSetChanged rebinds every visible row, which also replaces every watcher, tag and
     * toggle listener with ones for the new items.
     */
    public void setItemList(List<Questionario> questionarios){
        this.questionarios = questionarios;
        notifyDataSetChanged();
    }

    /**
     * ViewHolders
     */

    public class ViewHolderEdit extends RecyclerView.ViewHolder {
        /**
         * Views of the edit row layout, looked up once when the holder is created and reused on
         * every bind.
         */
        private AppCompatImageView _icon_obrigatorio;
        private TextInputLayout _textInputLayout;
        private TextInputEditText _textInputEditText;
        /**
         * Null until the first bind; afterwards it always refers to the watcher currently attached
         * to the edit field.
         */
        private TextWatcher _textWatcher;
        ViewHolderEdit(View itemView) {
            super(itemView);
            _icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
        }
    }

    /**
     * Views of the tappable text row; the description holds both the displayed answer and the type
     * icon, and it is passed to the click callbacks.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        private AppCompatImageView _icon_obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;
        ViewHolderText(View itemView) {
            super(itemView);
            _icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
        }
    }

    /**
     * Views of the yes/no row; the toggle's two positions stand for yes and no, in that order.
     */
    public class ViewHolderYN extends RecyclerView.ViewHolder {

        AppCompatTextView _title;
        AppCompatImageView _icon_obrigatorio;
        ToggleSwitch _toggleSwitch;

        ViewHolderYN(View view) {
            super(view);

            _icon_obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _title = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _toggleSwitch = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }
}
