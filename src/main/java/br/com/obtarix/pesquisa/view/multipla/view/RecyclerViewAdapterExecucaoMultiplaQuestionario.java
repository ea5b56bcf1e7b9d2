/*
 * Shows a list of Questionario entries in a RecyclerView and picks one of three row layouts per
 * question type: a tappable text row, an inline text field or a yes/no toggle. Each row is filled
 * from answers looked up through the presenter's current client, form category, functional area,
 * code and controller. getItemViewType maps the type id to a view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it and wires its input. Taps, typed
 * text and toggle changes are forwarded to the OnItemSelection listener, which must be set before
 * the first bind. The list is shared by reference with the caller, and setItemList swaps it and
 * redraws every row.
 */
package br.com.obtarix.pesquisa.view.multipla.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import br.com.obtarix.pesquisa.view.multipla.presenter.ExecucaoMultiplaPresenter;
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
 * Holds no per-row state of its own; every row's content comes from the Questionario at that
 * position plus presenter lookups, so a recycled holder is fully repainted on each bind.
 */
public class RecyclerViewAdapterExecucaoMultiplaQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Context
    private Context _context;
    //Presenter
    private ExecucaoMultiplaPresenter presenter;
    //Adapter
    private List<Questionario> questionarios;
    //Listener
    private OnItemSelection onItemSelection;

    /**
     * Callback contract the adapter uses to hand user actions back to the screen. Text-row taps go
     * to the method matching the question type, inline text changes go to isResposta, and toggle
     * changes go to isSimOuNao. onPassoPorRegra is called on every text-row bind and again on
     * every text-row tap.
     */
    public interface OnItemSelection {
        public TreatmentObtarix isResposta(Questionario questionario, String valueResposta);
        public TreatmentObtarix isPadrao(Questionario questionario, AppCompatTextView appCompatTextView);
        public TreatmentObtarix isPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem);
        public TreatmentObtarix isTexto(Questionario questionario, AppCompatTextView appCompatTextView, String valueResposta);
        public TreatmentObtarix isTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, AppCompatTextView appCompatTextView, String valueResposta);
        public TreatmentObtarix isNumerico(Questionario questionario, AppCompatTextView appCompatTextView, String valueResposta);
        public TreatmentObtarix isMultiplaEscolha(Questionario questionario, AppCompatTextView appCompatTextView);
        public TreatmentObtarix isMultiplaEscolhaCriterioImagem(Questionario questionario);
        public TreatmentObtarix isFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        public TreatmentObtarix isPresente(Questionario questionario, Boolean isPresente);
        public TreatmentObtarix isFoto(Questionario questionario, AppCompatTextView appCompatTextViewPhoto);
        public TreatmentObtarix isSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        public TreatmentObtarix isItens(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        public TreatmentObtarix isSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String valueMonetario);
        public TreatmentObtarix isSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        public TreatmentObtarix isBuscaCEP(Questionario questionario);
        public TreatmentObtarix isMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);
        public TreatmentObtarix isItemProduto(Questionario questionario, AppCompatTextView appCompatTextViewProduto);
        public TreatmentObtarix isData(Questionario questionario, AppCompatTextView appCompatTextViewData, String resposta);
        public TreatmentObtarix isMask(Questionario questionario, String valueResposta);
        public TreatmentObtarix isQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);

        //Regra
        public void onPassoPorRegra(Questionario questionario);

        public TreatmentObtarix isRespostaToAcao(Questionario questionario);
    }

    /**
     * Must be called before the RecyclerView binds any row: text rows call onPassoPorRegra during
     * bind and the edit rows' watcher calls isResposta, both without a null check, so an unset
     * listener ends in a NullPointerException.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection){
        this.onItemSelection = onItemSelection;
    }

    /**
     * The context is taken from the presenter once here, so the presenter must already have one.
     * The list is kept as the same instance the caller passed, so later changes to it show up only
     * after a notify call.
     */
    public RecyclerViewAdapterExecucaoMultiplaQuestionario(ExecucaoMultiplaPresenter presenter,
                                                           List<Questionario> questionarios) {
        this._context = presenter.getContext();
        this.presenter = presenter;
        this.questionarios = questionarios;
    }

    /**
     * Returns the live list the adapter reads from, not a copy; editing it without notifying the
     * adapter leaves the rows stale.
     */
    public List<Questionario> getQuestionarios() {
        return questionarios;
    }

    public Context getContext(){
        return this._context;
    }

    /**
     * Only three view types come out of this mapping. PADRAO gives the text row, TEXTO and
     * NUMERICO give the inline edit row, SIM_OU_NAO gives the toggle row, and every other type,
     * such as FOTO or DATA, falls back to the text row. A question whose type id equals NUMERICO's
     * value is therefore typed directly into the list, while a MONETARIO one opens through a tap
     * on a text row.
     */
    @Override
    public int getItemViewType(int position) {
        Questionario questionario = questionarios.get(position);

        //Questão
        if(questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())){
            //Padrao
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())
                || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())){
            //Texto ou Numerico
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        }else if(questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())){
            //Sim ou Nao
            return EnumViewType.TOGGLE_SWITCH.getType();
        }else {
            //Tipo sem item definido, no momento
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
    }

    /**
     * Row for tap-to-answer questions: a title, a description that shows the current answer with a
     * trailing type icon, a required-field icon, and a container whose visibility follows the
     * question's hierarchy.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {

        private AppCompatImageView _icon_obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;
        private LinearLayout _item_ll;

        ViewHolderText(View itemView) {
            super(itemView);
            _icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
            _item_ll = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_ll);
        }
    }

    /**
     * Row for questions answered inline. Its TextWatcher is attached once, when the holder is
     * created, and outlives every rebind, so it must find the current question through the edit
     * text's tag rather than through a captured variable.
     */
    public class ViewHolderEdit extends RecyclerView.ViewHolder {

        private AppCompatImageView _icon_obrigatorio;
        private TextInputLayout _textInputLayout;
        private TextInputEditText _textInputEditText;
        private LinearLayout _item_ll;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            _item_ll = itemView.findViewById(R.id.item_recycler_adapter_ponto_ll);

            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // The tag is whatever question was last bound to this holder, so the answer
                    // goes to the row now on screen even after recycling.
                    Questionario questionario = (Questionario) _textInputEditText.getTag();

                    // Empty text is not reported. Clearing a field therefore sends nothing to
                    // isResposta, and the last non-empty value reported stays with the listener.
                    if (!s.toString().isEmpty()){

                        TreatmentObtarix treatmentObtarix = onItemSelection
                                .isResposta(questionario, s.toString());
                    }
                }
            });
        }
    }

    /**
     * Row for yes/no questions: a title, a required-field icon and a two-position ToggleSwitch.
     * Position 0 is treated as yes and position 1 as no by the bind and listener code.
     */
    public class ViewHolderYN extends RecyclerView.ViewHolder {

        private AppCompatImageView _icon_obrigatorio;
        private AppCompatTextView _title;
        private ToggleSwitch _toggleSwitch;
        private LinearLayout _item_ll;

        ViewHolderYN(View itemView) {
            super(itemView);
            _icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _title = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _toggleSwitch = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
            _item_ll = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_ll);
        }
    }

    /**
     * Each layout is inflated with attachToRoot false, since RecyclerView attaches item views
     * itself. Any view type without its own case falls back to the text-row layout, matching the
     * fallback in getItemViewType.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        //Tipo de View
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);

        //View
        View v;
        switch (enumViewType){
            case APP_COMPAT_TEXT_VIEW:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_text_item, parent, false);
                return new ViewHolderText(v);
            case APP_COMPAT_EDIT_TEXT:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_edit_item, parent, false);
                return new ViewHolderEdit(v);
            case TOGGLE_SWITCH:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_toggle_switch, parent, false);
                return new ViewHolderYN(v);
            default:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_formulario_execucao_text_item, parent, false);
                return new ViewHolderText(v);
        }
    }

    /**
     * Fills the holder for the question at this position. Every branch reads answers through the
     * presenter's current client, form category, functional area, code and controller, so changing
     * any of those needs a rebind before the rows reflect it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        //Questionario
        final Questionario questionario = questionarios.get(position);

        //Tipo
        EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());

        // Switches on the holder's own view type instead of recomputing it from the question, so
        // the cast in each case always matches the holder class that onCreateViewHolder built.
        switch (enumViewType){
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText viewHolderText = (ViewHolderText) holder;
                //Obrigatorio
                if (questionario.getObrigatorio()) {
                    viewHolderText._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the icon's space in the layout, unlike the GONE used by the
                    // edit and toggle rows.
                    viewHolderText._icon_obrigatorio.setVisibility(View.INVISIBLE);
                }
                //Item
                List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();
                // The container starts hidden when the question has any hierarchy entries and
                // shown when it has none. The lookup below can only turn it back on. For example,
                // a question with two hierarchy entries, neither matching the current controller
                // GUID, stays GONE. The same question with one matching entry ends VISIBLE.
                if (!questionarioHierarquiaList.isEmpty()){
                    viewHolderText._item_ll.setVisibility(View.GONE);
                }else{
                    viewHolderText._item_ll.setVisibility(View.VISIBLE);
                }

                // Must run after the isEmpty check above, because its only effect is to override
                // the GONE set there when a hierarchy entry matches the current area, category,
                // evaluation, code and controller GUID.
                QuestionarioHierarquia questionarioHierarquia = questionario
                        .getQuestionarioHierarquiaCodigoControlador(presenter.getAreaFuncionalidade(),
                                presenter.getFormularioCategoria(), presenter.getAvaliacaoCliente(), presenter.getIdCodigo(), presenter.getControlador().getGUID());
                if (questionarioHierarquia !=null) {
                    viewHolderText._item_ll.setVisibility(View.VISIBLE);
                }
                //Titulo
                viewHolderText._title.setText(questionario.getNome());
                //Descricao
                TreatmentObtarix treatmentDescription = questionario
                        .getRespostaPorItemControlador(presenter.getCliente(),
                                presenter.getFormularioCategoria(), presenter.getAreaFuncionalidade(), presenter.getIdCodigo(), presenter.getControlador().getGUID());
                //
                viewHolderText._description.setText(treatmentDescription.getMensagem());
                //
                viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        presenter.getDrawable());

                // By this point the description already holds the stored answer text and the
                // dropdown arrow as its right-hand drawable. Each branch below replaces that
                // drawable, and some also replace the text. The drawables are passed as left, top,
                // right, bottom, and presenter.getDrawable() fills the three sides that carry no
                // icon.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())){
                    //Foto
                    Boolean mFoto = questionario
                            .getAvaliacaoImagemByClienteCodigoControlador(presenter.getCliente(),
                                    presenter.getFormularioCategoria(), presenter.getAreaFuncionalidade(), presenter.getIdCodigo(), presenter.getControlador());

                    // For photo questions the stored answer text is dropped. The description shows
                    // only whether images exist for this client, category, area, code and
                    // controller.
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                            presenter.getDrawable());

                    //
                    viewHolderText._description.setText(
                            mFoto ? "Foto(s) inserida(s)." : "Selecione");
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())){
                    //Data

                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
                            presenter.getDrawable());

                }
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())){
                    //Texto
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            presenter.getDrawable());

                }
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())){
                    //Numerico
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            presenter.getDrawable());

                }
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())){
                    //Padrao
                    TreatmentObtarix treatmentResposta = questionario
                            .getRespostaPorIdControladorItems(presenter.getCliente(),
                                    presenter.getFormularioCategoria(), presenter.getAreaFuncionalidade(), presenter.getIdCodigo(), presenter.getControlador().getGUID());
                    //
                    String mResposta = treatmentResposta.getMensagem();
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                            presenter.getDrawable());

                }
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue()) ||
                        questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())){
                    //Acao
                    TreatmentObtarix treatmentObtarix = questionario
                            .getRespostaAcao(presenter.getCliente().getIdCodigo(),
                                    presenter.getFormularioCategoria().getIdTipoFormulario(),
                                    presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                    presenter.getObjetoProduto().getIdProduto());
                    //Drawable
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_assignment_black_24dp),
                            presenter.getDrawable());
                    //Mensagem
                    viewHolderText._description.setText(treatmentObtarix.getMensagem());
                }
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                //Monetario
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_attach_money_black_24dp),
                            presenter.getDrawable());

                    // Reformats the answer text fetched above as money, using the logged-in user's
                    // language for MaskMoney's formatting.
                    viewHolderText._description.setText(new MaskMoney(presenter.getLogin().getIdioma())
                            .maskMoney(treatmentDescription.getMensagem()));

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue()))
                    //Decimal
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0),
                            presenter.getDrawable());

                // The DECIMAL branch above has no braces, so only its drawable call is
                // conditional. This rule callback runs on every text-row bind, whatever the
                // question type, and so runs again whenever the row is rebound, for example on
                // scrolling or after setItemList.
                onItemSelection.onPassoPorRegra(questionario);
                //Click
                viewHolderText.itemView.setTag(questionario);
                // The listener is replaced on each bind. It reads the question back from the row's
                // tag, set just above, so a tap always acts on the question currently shown in
                // this holder.
                viewHolderText.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Questionario questionario = (Questionario) v.getTag();

                        // The presenter's current question is updated before the rule callback and
                        // the type-specific handler run.
                        presenter.setQuestionario(questionario);

                        onItemSelection.onPassoPorRegra(questionario);

                        //Resposta
                        String resposta = questionario
                                .getRespostaControlador(presenter.getCliente(),
                                        presenter.getFormularioCategoria(), presenter.getAreaFuncionalidade(),
                                        presenter.getControlador(), presenter.getIdCodigo());

                        // Dispatch by type, with the stored answer passed where the handler takes
                        // one. MONETARIO reuses isNumerico, DATA_ACAO and LOTE_ACAO both go to
                        // isRespostaToAcao, and DECIMAL goes to isMask. CNPJ, GEO_LOCALIZACAO and
                        // SATISFACAO call no handler, so for them a tap only updates the presenter
                        // and re-runs the rule callback.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())){
                            //Padrao
                            onItemSelection.isPadrao(questionario, viewHolderText._description);
                        }
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())){
                            //Texto
                            onItemSelection.isTexto(questionario, viewHolderText._description, resposta);
                        }
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())){
                            //Multipla Escolha
                            onItemSelection.isMultiplaEscolha(questionario, viewHolderText._description);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())){
                            //Numerico
                            onItemSelection.isNumerico(questionario, viewHolderText._description, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())){
                            //Foto
                            onItemSelection.isFoto(questionario, viewHolderText._description);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())){
                            //Monetario
                            onItemSelection.isNumerico(questionario, viewHolderText._description, resposta);

                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())){
                            //Data
                            onItemSelection.isData(questionario, viewHolderText._description, resposta);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())){
                            //CNPJ
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            //Geo Local
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())){
                            //Satisfacao
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())){
                            //Acao
                            onItemSelection.isRespostaToAcao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())){
                            //Acao
                            onItemSelection.isRespostaToAcao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            //Decimal
                            onItemSelection.isMask(questionario, resposta);
                        }

                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                        }

                    }
                });
                break;
            // Used for TEXTO and NUMERICO questions, per getItemViewType. The required icon is set
            // to GONE rather than INVISIBLE here, so the field takes the full width when the icon
            // is hidden.
            case APP_COMPAT_EDIT_TEXT:
                final ViewHolderEdit viewHolderEdit = (ViewHolderEdit) holder;
                //Obrigatorio
                if (questionario.getObrigatorio()) {
                    viewHolderEdit._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._icon_obrigatorio.setVisibility(View.GONE);
                }

                List<QuestionarioHierarquia> questionarioListQuestionarioHierarquias = questionario.getListQuestionarioHierarquias();
                // Same visibility rule as the text row: hidden when any hierarchy entries exist,
                // shown again below when one matches the current context.
                if (!questionarioListQuestionarioHierarquias.isEmpty()){
                    viewHolderEdit._item_ll.setVisibility(View.GONE);
                }else{
                    viewHolderEdit._item_ll.setVisibility(View.VISIBLE);
                }

                QuestionarioHierarquia questionarioHierarquiaCodigoControlador = questionario.
                        getQuestionarioHierarquiaCodigoControlador(presenter.getAreaFuncionalidade(),
                                presenter.getFormularioCategoria(), presenter.getAvaliacaoCliente(), presenter.getIdCodigo(), presenter.getControlador().getGUID());
                if (questionarioHierarquiaCodigoControlador !=null){
                    viewHolderEdit._item_ll.setVisibility(View.VISIBLE);
                }

                TreatmentObtarix treatmentEdittext = questionario
                        .getRespostaPorItemControlador(presenter.getCliente(),
                                presenter.getFormularioCategoria(), presenter.getAreaFuncionalidade(), presenter.getIdCodigo(), presenter.getControlador().getGUID());
                // The question name is used as the floating hint instead of a separate title view.
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                //Tag antes do texto, para o TextWatcher associar a resposta ao questionario certo
                viewHolderEdit._textInputEditText.setTag(questionario);
                // setText fires the watcher's afterTextChanged. Because the tag is already set,
                // binding a row whose stored answer is non-empty reports that answer back through
                // isResposta; an empty stored answer reports nothing.
                viewHolderEdit._textInputEditText.setText(treatmentEdittext.getMensagem());

                // Numeric questions get the number keyboard and the others get the text keyboard.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()))
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                else
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);

                break;
            // Used only for SIM_OU_NAO questions. The switch is first reset to neutral colours and
            // then painted from the stored answer, if any.
            case TOGGLE_SWITCH:
                final ViewHolderYN viewHolderYN = (ViewHolderYN) holder;
                //Questionario
                viewHolderYN._title.setText(questionario.getNome());
                //Obrigatorio
                if (questionario.getObrigatorio()) {
                    viewHolderYN._icon_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderYN._icon_obrigatorio.setVisibility(View.GONE);
                }
                //Fundo
                viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                // Both backgrounds start gray, and activate(-1) is applied before the stored
                // answer is read. A row with no stored answer, or with a criterion matching
                // neither list below, keeps this reset state instead of the one left over from a
                // recycled row.
                viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                //Letra
                viewHolderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                viewHolderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                viewHolderYN._toggleSwitch.activate(-1);

                //Resposta
                TreatmentObtarix treatmentObtarix = questionario
                        .getResposta(presenter.getCliente().getIdCodigo(),
                                presenter.getFormularioCategoria().getIdTipoFormulario(),
                                presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                presenter.getIdCodigo());

                // A stored answer is applied only when the lookup reports a return. Its criterion
                // text is then tested for any of three yes forms first and three no forms second,
                // so a criterion containing both a yes form and a no form shows as yes.
                if (treatmentObtarix.getIsReturn()) {
                    // getObject() is cast to AvaliacaoClienteQuestionario, so for this call a
                    // successful TreatmentObtarix must carry that type.
                    AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = (AvaliacaoClienteQuestionario) treatmentObtarix.getObject();
                    if (avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())){
                        //Sim
                        viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().
                                getColor(R.color.green_600));
                        // Yes paints the active side green and the other side gray, then selects
                        // position 0.
                        viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        //Ativado em SIM
                        viewHolderYN._toggleSwitch.activate(0);
                    } else if (avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) ||
                            avaliacaoClienteQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        //Nao
                        viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().
                                getColor(R.color.red_600));
                        // No paints the active side red and the other side gray, then selects
                        // position 1.
                        viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        //Ativado em NAO
                        viewHolderYN._toggleSwitch.activate(1);
                    }
                }

                //Click
                viewHolderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    // Set anew on each bind and capturing this bind's question, so it reports for
                    // the row currently shown. The colour and activate steps mirror the
                    // stored-answer painting above, so a user choice and a restored answer look
                    // the same.
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {

                        if (position == 0){
                            //SIM
                            viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().
                                    getColor(R.color.green_600));
                            viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            //Ativado
                            viewHolderYN._toggleSwitch.activate(position);
                        }
                        else if (position == 1){
                            //NAO
                            viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().
                                    getColor(R.color.red_600));
                            // For any position other than 0 or 1 the colours are left unchanged,
                            // but the criterion at that index is still requested and passed on.
                            viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            //Ativado
                            viewHolderYN._toggleSwitch.activate(position);
                        }

                        //Listener

                        onItemSelection.isSimOuNao(questionario,  questionario.getQuestionarioCriterios().get(position));

                    }
                });
                // isSimOuNao receives the criterion at the switch position, so the question's
                // criterion list must hold the yes criterion at index 0 and the no criterion at
                // index 1. A list shorter than the chosen position throws
                // IndexOutOfBoundsException.
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the current list, so it changes with setItemList or with direct edits to the
        // shared list.
        return questionarios.size();
    }

    /**
     * Swaps in the new list by reference and redraws all rows. The full rebind calls
     * onPassoPorRegra again for every visible text row and can report stored answers again through
     * isResposta for edit rows.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.questionarios = questionarios;
        notifyDataSetChanged();
    }
}
