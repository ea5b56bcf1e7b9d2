/*
 * Shows a list of Questionario objects in a RecyclerView so a user can answer each one, using one
 * of three row layouts: an editable text field for TEXTO and NUMERICO, a two-position toggle for
 * SIM_OU_NAO, and a tappable text row for every other type. getItemViewType picks the layout from
 * the question's idTipo, onCreateViewHolder inflates it, and onBindViewHolder fills it with the
 * stored answer that the presenter's client, form, functional area and code select. The adapter
 * stores no answers itself. Typing, toggling and tapping are passed to the OnItemSelection
 * listener, which must be set through setOnItemSelection before the user interacts, because the
 * row listeners call it directly. One presenter is shared by every row and supplies the context,
 * lookup keys, drawables and colors, and it also holds the question tapped last.
 */
package br.com.obtarix.pesquisa.view.generica.view;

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
import br.com.obtarix.pesquisa.view.generica.presenter.ExecucaoGenericoPresenter;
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
 * Exibe todos os questionarios para a execução
 * no Mobile, a fim de responder as perguntas
 * criadas.
 */

public class RecyclerViewAdapterQuestionarioExecucaoGenerica extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives every answer event from the rows. It stays null until setOnItemSelection is called,
     * so the text watcher, click listener and toggle listener all depend on that call being made
     * first.
     */
    private OnItemSelection onItemSelection;
    /**
     * Holds the rows in display order: position n in the RecyclerView is element n of this list.
     * The list is kept as given, not copied, and setItemList replaces it.
     */
    private List<Questionario> questionarios;
    /**
     * Read once from the presenter in the constructor, so it stays the same even if the
     * presenter's context changes later.
     */
    private Context _context;
    /**
     * Shared by all rows. It supplies the cliente, formulario, area and idCodigo keys for each
     * answer lookup, the icons and colors, the current question, and the notice shown for a
     * SIM_OU_NAO question that has no criterio.
     */
    private ExecucaoGenericoPresenter presenter;

    /**
     * Callbacks through which the rows report user actions. Each receives the question acted on.
     * The String variants that this adapter calls pass the stored answer text read when the row
     * was tapped, and onSimOuNao passes the criterio chosen on the switch.
     */
    public interface OnItemSelection {
        void onFoto(Questionario questionario);
        void onTexto(Questionario questionario, String message);
        void onSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void onMultiplaEscolha(Questionario questionario);
        void onResposta(Questionario questionario, String message);
        void onPadrao(Questionario questionario);
        void onNumerico(Questionario questionario, String message);
        void onFotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void onFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void onSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String message);
        void onMonetario(Questionario questionario, String message);
        void onItens(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void onAddDataList(Questionario questionario);
        void onAddLoteList(Questionario questionario);
        void onTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String message);
        void onAddCriterioList(Questionario questionario);
        void onData(Questionario questionario, String message);
        void onMask(Questionario questionario, String message);
        void onPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem);
        void onRespostaToAcao(Questionario questionario);
        void onQuantidadePorRegra(Questionario questionario, String message);
        void onMultiplaEscolhaCriterioImagem(Questionario questionario);
        void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);
        void onSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        void onMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String message);
        void onPresente(Questionario questionario, Boolean isPresente);
        void onItemProduto(Questionario questionario);
        void onMetragem(Questionario questionario, String message);
        void onBuscaCEP(Questionario questionario);
    }

    /**
     * Needs a non-null presenter, because its context is read here. The list reference is stored
     * as is, so later changes made to it from outside show up only after a notify call such as the
     * one in setItemList.
     */
    public RecyclerViewAdapterQuestionarioExecucaoGenerica(ExecucaoGenericoPresenter presenter, List<Questionario> questionarios) {
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.questionarios = questionarios;
    }

    /**
     * Must be called before the first bind that the user can interact with. Otherwise the first
     * keystroke, tap or toggle reaches a null listener.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Returns the live list used for binding, not a snapshot, so changing it changes what
     * positions refer to.
     */
    public List<Questionario> getQuestionarios() {
        return questionarios;
    }

    public Context getContext() {
        return _context;
    }

    /**
     * Chooses one of three layouts from idTipo. For example, a SIM_OU_NAO question gets
     * TOGGLE_SWITCH, a NUMERICO question gets APP_COMPAT_EDIT_TEXT, and FOTO, DATA, MONETARIO and
     * every other type fall to the else branch and share the text row with PADRAO.
     */
    @Override
    public int getItemViewType(int position) {
        final Questionario questionario = getQuestionarios().get(position);

        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())
                || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
    }

    /**
     * Turns the int from getItemViewType back into an EnumViewType and inflates the matching
     * layout without attaching it to parent, which RecyclerView requires. Any value without its
     * own case gets the text row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EnumViewType enumViewType =  EnumViewType.getViewType(viewType);
        switch (enumViewType) {
            case APP_COMPAT_EDIT_TEXT:
                return new RecyclerViewAdapterQuestionarioExecucaoGenerica.ViewHolderEdit(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_edit_item, parent, false));
            case APP_COMPAT_TEXT_VIEW:
                return new RecyclerViewAdapterQuestionarioExecucaoGenerica.ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_text_item, parent, false));
            case TOGGLE_SWITCH:
                return new RecyclerViewAdapterQuestionarioExecucaoGenerica.ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_toggle_switch, parent, false));
            default:
                return new RecyclerViewAdapterQuestionarioExecucaoGenerica.ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_text_item, parent, false));
        }
    }

    /**
     * Fills a holder for the question at position. The branch is chosen from
     * holder.getItemViewType(), which RecyclerView sets from getItemViewType, so each cast below
     * matches the holder built in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final Questionario questionario = questionarios.get(position);

        EnumViewType enumViewType =  EnumViewType.getViewType(holder.getItemViewType());
        switch (enumViewType) {
            case APP_COMPAT_EDIT_TEXT:
                // Edit rows serve TEXTO and NUMERICO. They show the stored answer in an input
                // field, and the holder's watcher reports edits.
                final RecyclerViewAdapterQuestionarioExecucaoGenerica.ViewHolderEdit _viewHolderEdit = (RecyclerViewAdapterQuestionarioExecucaoGenerica.ViewHolderEdit) holder;

                /* Questionario obrigatorio */
                if (questionario.getObrigatorio()) {
                    _viewHolderEdit._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    _viewHolderEdit._icon_obrigatorio.setVisibility(View.GONE);
                }


                /* QuestionarioHierarquia  */
                final List<QuestionarioHierarquia> questionarioHierarquiaListEdit = questionario.getListQuestionarioHierarquias();
                // A question with any hierarchy entries is hidden by default. It is shown again
                // below only if an entry matches the presenter's current area, form, client
                // evaluation and code. A question with an empty list is always shown.
                if (!questionarioHierarquiaListEdit.isEmpty()) {
                    _viewHolderEdit._item_ll.setVisibility(View.GONE);
                } else {
                    _viewHolderEdit._item_ll.setVisibility(View.VISIBLE);
                }

                // A non-null match overrides the hiding above. For example, a question with two
                // hierarchy entries, one of which matches the current keys, ends up visible.
                final QuestionarioHierarquia questionarioHierarquiaEdit = questionario.getQuestionarioHierarquiaCodigo(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getAvaliacaoCliente(), presenter.getIdCodigo());
                if (questionarioHierarquiaEdit != null) {
                    _viewHolderEdit._item_ll.setVisibility(View.VISIBLE);
                }

                /* Resposta  */
                final TreatmentObtarix treatmentEdittext = questionario.getResposta(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getIdCodigo());

                // The question name is used as the floating hint, not as a separate title.
                _viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The tag has to be set before setText. The watcher was attached once in the
                // holder's constructor and reads the question from this tag, so setting the text
                // first would report it under the question this holder showed before.
                _viewHolderEdit._textInputEditText.setTag(questionario);
                // Setting the text fires the holder's TextWatcher. A non-empty stored answer
                // therefore goes back to onResposta on every bind, not only when the user types.
                _viewHolderEdit._textInputEditText.setText(treatmentEdittext.getMensagem());

                // NUMERICO gets the numeric keyboard; TEXTO gets plain text, so a recycled holder
                // does not keep the type of an earlier binding.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    _viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    _viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }

                // Each case ends with break because the three layouts share nothing after the
                // cast.
                break;
            case APP_COMPAT_TEXT_VIEW:
                // Text rows show a title and a description. The description holds the answer or
                // its status, plus a type icon on the right, and tapping the row opens the handler
                // for that type.
                final ViewHolderText _viewHolderText = (ViewHolderText) holder;

                /* Questionario obrigatorio */
                if (questionario.getObrigatorio()) {
                    // The text row hides the icon with INVISIBLE, unlike GONE in the other two
                    // layouts, so the icon's space stays reserved here.
                    _viewHolderText._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    _viewHolderText._icon_obrigatorio.setVisibility(View.INVISIBLE);
                }

                /* QuestionarioHierarquia  */
                final List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();
                // Same visibility rule as the edit row: hidden if there are any hierarchy entries,
                // unless one of them matches the current keys.
                if (!questionarioHierarquiaList.isEmpty()) {
                    _viewHolderText._item_ll.setVisibility(View.GONE);
                } else {
                    _viewHolderText._item_ll.setVisibility(View.VISIBLE);
                }

                final QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquiaCodigo(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getAvaliacaoCliente(), presenter.getIdCodigo());
                if (questionarioHierarquia != null) {
                    _viewHolderText._item_ll.setVisibility(View.VISIBLE);
                }

                // The title always shows the question name. The description below is built from
                // the stored answer.
                _viewHolderText._title.setText(questionario.getNome());

                // This is the default description. The type branches below may replace its text,
                // its right-hand icon or both, and types that none of them match keep this text
                // and the drop-down arrow.
                TreatmentObtarix mensagem = questionario.getResposta(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),  presenter.getIdCodigo());
                _viewHolderText._description.setText(mensagem.getMensagem());
                // The four arguments are left, top, right and bottom. The presenter's drawable
                // fills left, top and bottom, and only the right-hand icon changes between
                // branches.
                _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());

                // FOTO rows do not show the answer text. They show only whether an image is stored
                // for the current keys: true gives the inserted message, false gives the select
                // prompt.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    Boolean mFoto =  questionario.getAvaliacaoImagemId(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getIdCodigo());
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                    _viewHolderText._description.setText(mFoto ? "Foto(s) inserida(s)." : "Selecione");
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());
                } else  if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());
                } else  if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                    // PADRAO rows replace the default answer with the one from getRespostaItems,
                    // so the description shows the item-based answer.
                    mensagem = questionario.getRespostaItems(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),  presenter.getIdCodigo());
                    _viewHolderText._description.setText(mensagem.getMensagem());
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue()) || questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {
                    // Action answers are looked up with the area, client and form objects, not
                    // their ids as in getResposta, and replace the description text.
                    TreatmentObtarix mensagemAcao = questionario.getRespostaAcaoIdCodigo(presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario(), presenter.getIdCodigo());
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_assignment_black_24dp), presenter.getDrawable());
                    _viewHolderText._description.setText(mensagemAcao.getMensagem());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_attach_money_black_24dp), presenter.getDrawable());
                    // The stored value is formatted with the login's language before display. The
                    // raw text stays in storage and is what the click handler passes to
                    // onMonetario.
                    _viewHolderText._description.setText(new MaskMoney(presenter.getLogin().getIdioma()).maskMoney(mensagem.getMensagem()));
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MASCARA_MONETARIA_BRASIL.getValue())) {
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_attach_money_black_24dp), presenter.getDrawable());
                    // Uses the same money formatting as MONETARIO, but a tap sends this type to
                    // onMask, not onMonetario.
                    _viewHolderText._description.setText(new MaskMoney(presenter.getLogin().getIdioma()).maskMoney(mensagem.getMensagem()));
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    // DECIMAL changes only the icon, so the description keeps the unformatted text
                    // from getResposta.
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CRITERIO_IMAGEM.getValue())) {
                    // The description shows the string returned for the chosen criterio image, not
                    // the default answer text.
                    String fotoCriterio = questionario.getRespostaImagemPorIdCodigoCriterio(presenter.getCliente(), presenter.getFormulario(), presenter.getAreaFuncionalidade(), presenter.getIdCodigo());
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                    _viewHolderText._description.setText(fotoCriterio);
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QUANTIDADE_POR_REGRA.getValue())) {
                    // Only the icon changes. The number stays as stored, and onQuantidadePorRegra
                    // receives it on tap.
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_keypad_number), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CRITERIO_ACAO.getValue())) {
                    // CRITERIO_ACAO replaces the description with the criterio text recorded for
                    // the current area, client, form and code.
                    _viewHolderText._description.setText(questionario.getAvaliacaoClienteQuestionarioItemCriterio(presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario(), presenter.getIdCodigo()));
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_assignment_black_24dp), presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.METRAGEM.getValue())) {
                    _viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(), presenter.getPresenterUtil().getDrawable(R.drawable.ic_rule_ruler), presenter.getDrawable());
                    // The stored value is shown through the presenter's meter mask. As with money,
                    // a tap passes the raw stored text to onMetragem.
                    _viewHolderText._description.setText(presenter.getPresenterUtil().maskMeter(mensagem.getMensagem()));
                }

                // The click listener reads the question from this tag, not from the bound
                // variable. A new listener is set on every bind and replaces the earlier one, so a
                // recycled row never reports a stale question.
                _viewHolderText.itemView.setTag(questionario);
                _viewHolderText.itemView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        final Questionario questionario = (Questionario) v.getTag();
                        // The tapped question is recorded in the presenter before any callback
                        // runs, so it is already set when the handler starts.
                        presenter.setQuestionario(questionario);

                        // The answer is read again at click time, so handlers get the current
                        // stored value even if it changed after the row was bound.
                        TreatmentObtarix mensagem = questionario.getResposta(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getIdCodigo());

                        // Dispatches by idTipo to one callback per type, passing the stored answer
                        // text for the types that edit a value.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onItemSelection.onPadrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onItemSelection.onTexto(questionario, mensagem.getMensagem());
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onItemSelection.onMultiplaEscolha(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            onItemSelection.onNumerico(questionario, mensagem.getMensagem());
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onItemSelection.onFoto(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            onItemSelection.onMonetario(questionario, mensagem.getMensagem());
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onItemSelection.onData(questionario, mensagem.getMensagem());
                        } else if (!questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue()) &&
                                !questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue()) &&
                                !questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            // This branch is reached only for types other than CNPJ,
                            // GEO_LOCALIZACAO and SATISFACAO. Those three, and any type not
                            // matched anywhere in the chain, call no callback, so tapping them
                            // only sets the presenter's question.
                            if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {
                                onItemSelection.onAddDataList(questionario);
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {
                                onItemSelection.onAddLoteList(questionario);
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                                // DECIMAL and MASCARA_MONETARIA_BRASIL both go to onMask with the
                                // same arguments, so a handler has to check the question's type to
                                // tell them apart.
                                onItemSelection.onMask(questionario, mensagem.getMensagem());
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MASCARA_MONETARIA_BRASIL.getValue())) {
                                onItemSelection.onMask(questionario, mensagem.getMensagem());
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CRITERIO_IMAGEM.getValue())) {
                                onItemSelection.onMultiplaEscolhaCriterioImagem(questionario);
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QUANTIDADE_POR_REGRA.getValue())) {
                                onItemSelection.onQuantidadePorRegra(questionario, mensagem.getMensagem());
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CRITERIO_ACAO.getValue())) {
                                // CRITERIO_ACAO opens the criterio list handler with no answer
                                // text, unlike the value types above.
                                onItemSelection.onAddCriterioList(questionario);
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.METRAGEM.getValue())) {
                                onItemSelection.onMetragem(questionario, mensagem.getMensagem());
                            }
                        }

                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            final LinearLayoutManager recyclerViewLayoutManager = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                        }

                     }
                });

                // Ends the text-row case. The toggle case below sets up its own colors, state and
                // listener.
                break;

            case TOGGLE_SWITCH:
                final ViewHolderYN holderYN = (ViewHolderYN) holder;
                // Toggle rows serve SIM_OU_NAO: the title shows the question name, and the switch
                // shows and changes the chosen criterio.
                holderYN._title.setText(questionario.getNome());

                /* Questionario obrigatorio */
                if (questionario.getObrigatorio()) {
                    // Unlike the text row, the icon is removed with GONE here, so it takes up no
                    // space.
                    holderYN._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    holderYN._icon_obrigatorio.setVisibility(View.GONE);
                }

                /* QuestionarioHierarquia  */
                final List<QuestionarioHierarquia> questionarioHierarquiaListYN = questionario.getListQuestionarioHierarquias();
                // Same hierarchy rule as the other two layouts.
                if (!questionarioHierarquiaListYN.isEmpty()) {
                    holderYN._item_ll.setVisibility(View.GONE);
                } else {
                    holderYN._item_ll.setVisibility(View.VISIBLE);
                }

                final QuestionarioHierarquia questionarioHierarquiaYN = questionario.getQuestionarioHierarquiaCodigo(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getAvaliacaoCliente(), presenter.getIdCodigo());
                if (questionarioHierarquiaYN != null) {
                    holderYN._item_ll.setVisibility(View.VISIBLE);
                }

                /* toggle switch */
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                // All of these values are set on every bind, so a recycled switch does not keep
                // the green or red of the question it showed before.
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                // Index -1 is neither of the positions 0 and 1 used for sim and nao below. Calling
                // it before the stored answer is applied keeps a row with no answer from keeping
                // the previous binding's choice.
                holderYN._toggleSwitch.activate(-1);

                // getIsReturn reports whether an answer exists. Only then is getObject read and
                // cast to AvaliacaoClienteQuestionario, so that cast depends on the lookup
                // returning that type whenever an answer is present.
                final TreatmentObtarix treatmentToggleSwitch = questionario.getResposta(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), presenter.getIdCodigo());

                if (treatmentToggleSwitch.getIsReturn()) {

                    final AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) treatmentToggleSwitch.getObject();

                    // The criterio text is matched by substring against the three SIM forms first
                    // and the three NAO forms second. A text that contains both forms shows as
                    // sim, and a text that contains neither leaves the switch in its reset state.
                    if (avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) || avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) || avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        // Position 0 means sim and is shown green. This matches the index the
                        // change listener uses for the criterio list.
                        holderYN._toggleSwitch.activate(0);
                    } else if (avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) || avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) || avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        // Position 1 means nao and is shown red.
                        holderYN._toggleSwitch.activate(1);
                    }
                }

                // The switch position is used directly as the index into getQuestionarioCriterios:
                // position 0 is "sim" and 1 is "nao". The criterio list must be ordered that way.
                // If it holds only one entry, choosing position 1 only shows the notice below.
                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    // Set again on every bind. The closure captures this bind's questionario and
                    // holderYN, so each change reports the question the row shows now.
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // With no criterio for the chosen position the switch only shows a notice
                        // to the user. onSimOuNao is not called, so no answer is recorded.
                        if (position < questionario.getQuestionarioCriterios().size()) {
                            // Colors match the stored-answer display above. A position inside the
                            // list but above 1 skips the recoloring yet still reaches onSimOuNao
                            // with that criterio.
                            if (position == 0) {
                                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                                holderYN._toggleSwitch.activate(position);
                            } else if (position == 1) {
                                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                                holderYN._toggleSwitch.activate(position);
                            }

                            /* O usuario escolhe S ou N  */
                            onItemSelection.onSimOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                        } else {
                            // The notice is shown through the presenter. The switch's own state is
                            // not reset here, so it keeps whatever the toggle widget did on the
                            // tap.
                            getPresenter().bottomSheetFragmentNotificacao("Atualmente, n\u00e3o h\u00e1 crit\u00e9rios cadastrados para este question\u00e1rio. Por favor, entre em contato com o administrador para mais informa\u00e7\u00f5es ou para configurar os crit\u00e9rios necess\u00e1rios.");
                        }
                    }
                });

        }
    }

    /**
     * One row per question, read from whichever list setItemList installed last.
     */
    @Override
    public int getItemCount() {
        return questionarios.size();
    }

    /**
     * Replaces the whole list and redraws every row. Positions, view types and answers are
     * therefore worked out again from the new list, even for questions that did not change.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.questionarios = questionarios;
        notifyDataSetChanged();
    }

    /**
     * Caches the text-row views found in its layout, so binds do not repeat findViewById. Every
     * field is assigned once in the constructor.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {
        private AppCompatImageView _icon_obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;
        private LinearLayout _item_ll;

        /**
         * The view ids must exist in the text-row layout. A missing id leaves a field null, and
         * the next bind that uses it fails.
         */
        ViewHolderText(View itemView) {
            super(itemView);

            this._icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            this._title = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            this._description = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
            this._item_ll = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_ll);
        }
    }

    /**
     * Holds the edit-row views. Its text watcher lives as long as the holder, and each bind
     * updates the field's tag and text.
     */
    public class ViewHolderEdit extends RecyclerView.ViewHolder {
        private AppCompatImageView _icon_obrigatorio;
        private TextInputLayout _textInputLayout;
        private TextInputEditText _textInputEditText;
        private LinearLayout _item_ll;

        ViewHolderEdit(View itemView) {
            super(itemView);

            // The edit row's container is looked up under its own id. The other fields use ids
            // from the edit-text layout.
            this._item_ll = itemView.findViewById(R.id.item_recycler_adapter_ponto_ll);
            this._icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            this._textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            this._textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);

            // Added once per holder, not per bind, so watchers never build up when the holder is
            // recycled. The question comes from the tag that onBindViewHolder sets.
            this._textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String txt = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String txt = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // At this point the tag holds the question from the latest bind, because
                    // onBindViewHolder sets it before calling setText.
                    final Questionario questionario = (Questionario) _textInputEditText.getTag();

                    // Empty text is not reported. Clearing the field therefore sends nothing, and
                    // the listener keeps the last non-empty value, while each other change sends
                    // the full current text, not a single character.
                    if (!s.toString().isEmpty()) {
                        onItemSelection.onResposta(questionario, s.toString());
                    }
                }
            });
        }
    }

    /**
     * Holds the toggle-row views. The change listener is attached in onBindViewHolder, not here,
     * because it needs the bound question.
     */
    public class ViewHolderYN extends RecyclerView.ViewHolder {
        private AppCompatImageView _icon_obrigatorio;
        private AppCompatTextView _title;
        private ToggleSwitch _toggleSwitch;
        private LinearLayout _item_ll;

        ViewHolderYN(View itemView) {
            super(itemView);

            this._icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            this._title = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            this._toggleSwitch = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
            // These ids must exist in the toggle layout, for the same reason as in the other
            // holders.
            this._item_ll = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_ll);
        }
    }

    /**
     * Gives the toggle listener the shared presenter, which it uses to show the no-criterio
     * notice.
     */
    public ExecucaoGenericoPresenter getPresenter() {
        return presenter;
    }
}
