/*
 * Shows a list of questionnaire items (Questionario) in a RecyclerView and sends every user action
 * on them to a host-supplied OnSelection callback. getItemViewType maps each item's type id to an
 * EnumViewType, onCreateViewHolder inflates one of five row layouts for it, and onBindViewHolder
 * fills the row from stored answers. Those answers are looked up through the AreaFuncionalidade,
 * Formulario and Controlador that the host returns. The adapter keeps a full source list and a
 * displayed list; positions always index the displayed list, and the Filterable filter swaps it
 * for a subset matched on name. setOnSelection must be called before the first bind, because
 * binding reads colors, drawables and answers from the callback.
 */
package br.com.obtarix.checklist.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so a search box can narrow the rows by question name; the filter is
 * created once and reused.
 */
public class RecyclerViewAdapterControleCheckListQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Host-side contract with two groups of methods: one receives the user action for each
     * question type, the other supplies resources and the context objects that answer lookups are
     * keyed on. Every bind and click path calls into it, so it must be non-null before the list is
     * shown.
     */
    public interface OnSelection {
        void onControleCheckList(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void onMultiplaEscolhaUsuario(Questionario questionario);

        void itemProduto(Questionario questionario);

        void multiplaEscolha(Questionario questionario);

        void dialogInfo(Questionario questionario);

        void padrao(Questionario questionario);

        /**
         * Receives the criterion at the toggled position, index 0 for the left option and index 1
         * for the right, taken from the question's criteria list.
         */
        void simOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void texto(Questionario questionario, String resposta);

        void textoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);

        /**
         * Receives the stored answer; for NUMERICO the click handler first truncates it to an
         * integer string, while MONETARIO and SIM_OU_NAO rows pass it unchanged.
         */
        void numerico(Questionario questionario, String resposta);

        void itens(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void foto(Questionario questionario);

        void data(Questionario questionario, String resposta);

        void mask(Questionario questionario, String resposta);

        void smille(Questionario questionario, QuestionarioCriterio smille);

        void respostaToAcao(Questionario questionario);

        void geolocalizacao(Questionario questionario, String resposta);

        /**
         * Called by the edit-text rows on each non-empty text change, with the full current text
         * of the field.
         */
        void resposta(Questionario questionario, String resposta);

        void fotoQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void qrCode(String code);

        void hora(Questionario questionario);

        /**
         * Called for QRCODE rows with no arguments, unlike the other per-question actions.
         */
        void openQR();

        void assinatura(Questionario questionario);

        void presente(Questionario questionario, Boolean presente);

        void onPet(Questionario questionario);

        /**
         * Resolves a color resource id to a color value; the toggle rows and the nested check-list
         * adapter take their colors from it.
         */
        int getColor(int resIdColor);

        Drawable onDrawable(int i);

        Context onContext();

        /**
         * This and the next two supply the Controlador, Formulario and AreaFuncionalidade that
         * every answer lookup in this adapter passes together, so their values decide which stored
         * answers the rows show.
         */
        Controlador onControlador();

        Formulario onFormulario();

        AreaFuncionalidade onAreaFuncionalidade();

        /**
         * Supplies the helper that masks monetary answers and that is handed to the nested smile
         * adapter.
         */
        UtilPresenter onPresenterUtil();
    }

    /**
     * Full source list; the filter always searches this one, so narrowing never loses items from
     * later searches.
     */
    private List<Questionario> objectsList;
    /**
     * List currently displayed; every RecyclerView position indexes this list, and the filter or
     * setItemList replaces it.
     */
    private List<Questionario> objectsCopy;

    private OnSelection onSelection;
    /**
     * Created lazily by getFilter and reused for every search.
     */
    private ValueFilter valueFilter;


    /**
     * Must be set before the adapter is attached, because binding calls the callback without a
     * null check.
     */
    public void setOnSelection(OnSelection onSelection) {
        this.onSelection = onSelection;
    }

    /**
     * Both fields start as the same reference, so until a filter runs the displayed rows are
     * exactly the given list. The getFilter call only creates the filter instance; it filters
     * nothing.
     */
    public RecyclerViewAdapterControleCheckListQuestionario(List<Questionario> questionarioList) {
        objectsList = questionarioList;
        objectsCopy = objectsList;

        getFilter();
    }

    /**
     * Picks the row layout from the question's type id. Most types share the tappable text row;
     * TEXTO and NUMERICO get an inline edit field, SIM_OU_NAO a two-option toggle, SMILE a
     * horizontal rating list and CHECK_LIST a grid of criteria. For example, a SIM_OU_NAO question
     * yields TOGGLE_SWITCH, which onCreateViewHolder turns into a ViewHolderYN.
     */
    @Override
    public int getItemViewType(int position) {
        // Reads the displayed list, the same one onBindViewHolder and getItemCount use, so types
        // and bindings stay aligned.
        final Questionario questionario = objectsCopy.get(position);

        // getIdTipo is compared with equals, so it must not be null for any question.
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.HORA.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PET.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CHECK_LIST.getValue())) {
            return EnumViewType.CHECK_LIST_IMAGE.getType();
        }

        // Any type id not matched above falls back to the text row.
        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    /**
     * Converts the int view type back to EnumViewType and inflates the matching layout without
     * attaching it to the parent, as RecyclerView expects; each case builds the holder class that
     * onBindViewHolder later casts to.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final EnumViewType enumViewType = EnumViewType.getViewType(viewType);

        switch (enumViewType) {
            case TOGGLE_SWITCH:
                return new ViewHolderYN(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_toggle_switch, parent, false));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_check_list_text_view, parent, false));
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_diz_ai_edit_text, parent, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false));
            case CHECK_LIST_IMAGE:
                return new ViewHolderCheckListImage(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_check_list_image, parent, false));
            // Any other EnumViewType constant also gets the text row.
            default:
                return new ViewHolderText(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_check_list_text_view, parent, false));
        }
    }

    /**
     * Fills a recycled holder from the question at this position. Holders are reused across
     * questions, so each branch resets visibility, icons and listeners on every bind instead of
     * only when a value is present.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final Questionario questionario = objectsCopy.get(position);
        // The holder's own view type is used, so the cast in each case matches the holder that
        // onCreateViewHolder built.
        final EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());

        switch (enumViewType) {
            case TOGGLE_SWITCH:
                final ViewHolderYN toggleSwitch = (ViewHolderYN) holder;

                toggleSwitch._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    toggleSwitch._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    toggleSwitch._obrigatorio.setVisibility(View.GONE);
                }

                // Both states start gray, so an unanswered question shows no green or red.
                toggleSwitch._toggleSwitch.setActiveBgColor(onSelection.getColor(R.color.gray_light));
                toggleSwitch._toggleSwitch.setInactiveBgColor(onSelection.getColor(R.color.gray_light));
                toggleSwitch._toggleSwitch.setActiveTextColor(onSelection.getColor(R.color.white));
                toggleSwitch._toggleSwitch.setInactiveTextColor(onSelection.getColor(R.color.white));

                toggleSwitch._toggleSwitch.setInactiveTextColor(onSelection.getColor(R.color.black));
                toggleSwitch._toggleSwitch.setActiveTextColor(onSelection.getColor(R.color.white));
                // activate(-1) leaves neither option selected, so a recycled toggle drops the
                // previous question's choice before the stored answer is applied.
                toggleSwitch._toggleSwitch.activate(-1);

                // Looks up the stored evaluation for this question under the host's area, form and
                // controller; getObject yields null when nothing is stored, and otherwise an
                // AvaliacaoQuestionario.
                final Object avaliacaoQuestionario = questionario.answerObjectController(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador()).getObject();
                if (avaliacaoQuestionario != null) {
                    // The stored criterion text is matched by substring against three spellings of
                    // yes, then three of no. A yes match selects position 0 in green, a no match
                    // selects position 1 in red, and text matching neither leaves the toggle
                    // cleared.
                    if (((AvaliacaoQuestionario) avaliacaoQuestionario).getCriterio().contains(EnumCriterio.SIM.getTypeOne()) || ((AvaliacaoQuestionario) avaliacaoQuestionario).getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) || ((AvaliacaoQuestionario) avaliacaoQuestionario).getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        toggleSwitch._toggleSwitch.setActiveBgColor(onSelection.getColor(R.color.green_600));
                        toggleSwitch._toggleSwitch.setInactiveBgColor(onSelection.getColor(R.color.gray_light));

                        toggleSwitch._toggleSwitch.activate(0);
                    } else if (((AvaliacaoQuestionario) avaliacaoQuestionario).getCriterio().contains(EnumCriterio.NAO.getTypeOne()) || ((AvaliacaoQuestionario) avaliacaoQuestionario).getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) || ((AvaliacaoQuestionario) avaliacaoQuestionario).getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        toggleSwitch._toggleSwitch.setActiveBgColor(onSelection.getColor(R.color.red_600));
                        toggleSwitch._toggleSwitch.setInactiveBgColor(onSelection.getColor(R.color.gray_light));

                        toggleSwitch._toggleSwitch.activate(1);
                    }
                }

                // The listener is set on every bind so its closure refers to the question now
                // shown in this holder.
                toggleSwitch._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // Recolors and reselects the tapped option: position 0 shows green,
                        // position 1 red.
                        if (position == 0) {
                            toggleSwitch._toggleSwitch.setActiveBgColor(onSelection.getColor(R.color.green_600));
                            toggleSwitch._toggleSwitch.setInactiveBgColor(onSelection.getColor(R.color.gray_light));

                            toggleSwitch._toggleSwitch.activate(position);
                        } else if (position == 1) {
                            toggleSwitch._toggleSwitch.setActiveBgColor(onSelection.getColor(R.color.red_600));
                            toggleSwitch._toggleSwitch.setInactiveBgColor(onSelection.getColor(R.color.gray_light));

                            toggleSwitch._toggleSwitch.activate(position);
                        }

                        // position indexes the question's criteria list directly, so that list
                        // needs at least two entries, with the criterion for the left option first
                        // and the right option second.
                        onSelection.simOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });
                break;
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText viewHolderText = (ViewHolderText) holder;

                viewHolderText._app_compat_text_view_title.setText(questionario.getNome());

                // Both visibility and background are reset so a recycled row does not keep the
                // required icon of an earlier question.
                if (questionario.getObrigatorio()) {
                    viewHolderText._app_compat_image_view_obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderText._app_compat_image_view_obrigatorio.setBackground(onSelection.onDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderText._app_compat_image_view_obrigatorio.setVisibility(View.GONE);
                    viewHolderText._app_compat_image_view_obrigatorio.setBackground(null);
                }

                // The answer area is hidden for questions that have hierarchy entries and shown
                // otherwise; the check below can reopen it.
                final List<QuestionarioHierarquia> listQuestionarioHierarquias = questionario.getListQuestionarioHierarquias();

                if (!listQuestionarioHierarquias.isEmpty()) {
                    viewHolderText._view_holder_text_diz_ai_ll.setVisibility(View.GONE);
                } else {
                    viewHolderText._view_holder_text_diz_ai_ll.setVisibility(View.VISIBLE);
                }

                // A hierarchy entry found for the current controller context overrides the hiding
                // above, so this check must stay after it. Example: a question with hierarchies
                // and a matching controller entry ends up visible.
                final QuestionarioHierarquia questionarioHierarquiaControlador = questionario.getQuestionarioHierarquiaControlador(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador());
                if (questionarioHierarquiaControlador != null) {
                    viewHolderText._view_holder_text_diz_ai_ll.setVisibility(View.VISIBLE);
                }

                // The info icon appears only for a non-empty description. The question is stored
                // in the icon's tag, so a click reports the question bound at click time, not the
                // one bound when the listener was created.
                if (questionario.getDescricao() != null && !questionario.getDescricao().isEmpty()) {
                    viewHolderText._app_compat_text_view_information.setVisibility(View.VISIBLE);
                    viewHolderText._app_compat_text_view_information.setTag(questionario);
                    viewHolderText._app_compat_text_view_information.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onSelection.dialogInfo((Questionario) v.getTag());
                        }
                    });
                } else {
                    viewHolderText._app_compat_text_view_information.setVisibility(View.GONE);
                }

                // The default trailing icon is a drop-down arrow; getDrawable() returns null for
                // the other three sides, which Android leaves empty. The type-specific branches
                // below replace this icon.
                viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_arrow_drop_down_black_24dp), getDrawable());

                // Shows the stored answer text; the NUMERICO and MONETARIO branches below
                // overwrite it with a formatted version.
                viewHolderText._app_compat_text_view_description.setText(questionario.answerController(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador()));

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_add_a_photo_black_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_calendar_blank_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_mode_edit_black_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_qr_bar_code_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // Numeric answers are parsed as Double and cut to int, which drops the
                    // fraction: "12.7" shows as "12" and "3.0" as "3". Empty text is skipped;
                    // non-numeric text would throw NumberFormatException.
                    String nso = questionario.answerController(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador());

                    if (!nso.isEmpty()) {
                        nso = String.valueOf(Double.valueOf(nso).intValue());
                    }

                    viewHolderText._app_compat_text_view_description.setText(nso);
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    String mask = questionario.answerController(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador());

                    // An empty amount keeps the empty text set above; otherwise the host's
                    // maskMoney formats it.
                    if (!mask.isEmpty()) {
                        viewHolderText._app_compat_text_view_description.setText(onSelection.onPresenterUtil().maskMoney(mask));
                    }
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_local_phone_black_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_email_black_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_location_searching_black_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_placa_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_km_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.HORA.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_access_time_black_24dp), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_finger_touching_tablet_screen), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.baseline_supervised_user_circle_24), getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PET.getValue())) {
                    viewHolderText._app_compat_text_view_description.setCompoundDrawablesWithIntrinsicBounds(getDrawable(), getDrawable(), onSelection.onDrawable(R.drawable.ic_baseline_pets_24), getDrawable());
                }

                // The row's tag carries the question, so the click handler reads the one bound
                // now.
                holder.itemView.setTag(questionario);
                // Sends the tap to the host method for the question's type. A type with no branch
                // here does nothing except the refresh at the end.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Questionario questionario = (Questionario) v.getTag();
                        // The stored answer is read at click time, so answers saved since binding
                        // are included.
                        final String answer = questionario.answerController(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador());

                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onSelection.padrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onSelection.texto(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onSelection.multiplaEscolha(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            // Same truncation as in binding: "8.0" reaches the host as "8", and an
                            // empty answer passes through unchanged.
                            String numerico = answer;

                            if (!numerico.isEmpty()) {
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            }

                            onSelection.numerico(questionario, numerico);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onSelection.foto(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            // MONETARIO and SIM_OU_NAO also go to numerico, but with the
                            // untruncated answer.
                            onSelection.numerico(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            onSelection.numerico(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onSelection.data(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            // TELEFONE, EMAIL, CPF, CNPJ, PLACA and KM all go to the host's mask
                            // method with the current answer.
                            onSelection.mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            onSelection.mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            onSelection.geolocalizacao(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            onSelection.padrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                            // QR questions only ask the host to open the scanner; neither question
                            // nor answer is passed.
                            onSelection.openQR();
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                            onSelection.mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            onSelection.mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                            onSelection.mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                            onSelection.mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.HORA.getValue())) {
                            onSelection.hora(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                            onSelection.assinatura(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                            onSelection.onMultiplaEscolhaUsuario(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.PET.getValue())) {
                            onSelection.onPet(questionario);
                        }

                        // Rebinds every row after the host call so answers it stored synchronously
                        // appear; answers stored later need another refresh.
                        notifyDataSetChanged();
                    }
                });
                break;
            case APP_COMPAT_EDIT_TEXT:
                final ViewHolderEdit viewHolderEdit = (ViewHolderEdit) holder;

                if (questionario.getObrigatorio()) {
                    viewHolderEdit._app_compat_image_view_obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._app_compat_image_view_obrigatorio.setVisibility(View.GONE);
                }

                // answerFastController returns a wrapper whose message is the stored answer text
                // shown in the field.
                final TreatmentObtarix answer = questionario.answerFastController(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador());

                // The question name is used as the field's floating hint; this row has no separate
                // title view.
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The tag is set before setText because the TextWatcher in ViewHolderEdit reads
                // the question from it. setText fires that watcher, so a non-empty stored answer
                // is reported back through resposta during binding.
                viewHolderEdit._textInputEditText.setTag(questionario);
                viewHolderEdit._textInputEditText.setText(answer.getMensagem());

                // Same visibility rule as the text row: hierarchy entries hide the answer area
                // unless a controller entry is found below.
                final List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();
                if (!questionarioHierarquiaList.isEmpty()) {
                    viewHolderEdit._diz_ai_ll.setVisibility(View.GONE);
                } else {
                    viewHolderEdit._diz_ai_ll.setVisibility(View.VISIBLE);
                }

                final QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquiaControlador(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador());
                if (questionarioHierarquia != null) {
                    viewHolderEdit._diz_ai_ll.setVisibility(View.VISIBLE);
                }

                // Only NUMERICO restricts the keyboard to digits; every other edit row, such as
                // TEXTO, accepts free text.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case SMILLE:
                final ViewHolderSmille smille = (ViewHolderSmille) holder;

                smille._pergunta.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    smille._obrigatorio.setVisibility(View.VISIBLE);
                    smille._obrigatorio.setBackground(onSelection.onDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    smille._obrigatorio.setVisibility(View.GONE);
                    smille._obrigatorio.setBackground(null);
                }

                // A fresh nested adapter is built on every bind for this question and set to the
                // questionnaire-evaluation mode with the current controller.
                final RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(onSelection.onPresenterUtil(), onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), questionario);
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.AVALIACAO_QUESTIONARIO);
                adapterSmille.setControlador(onSelection.onControlador());

                // Smile options sit in one horizontal row, and a selection is passed straight to
                // the host's smille callback.
                smille._recyclerView.setHasFixedSize(true);
                smille._recyclerView.setLayoutManager(new LinearLayoutManager(onSelection.onContext(), RecyclerView.HORIZONTAL, false));
                smille._recyclerView.setAdapter(adapterSmille);
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        onSelection.smille(questionario, questionarioCriterio);
                    }
                });
                break;
            case CHECK_LIST_IMAGE:
                final ViewHolderCheckListImage checkListImage = (ViewHolderCheckListImage) holder;

                checkListImage._app_compat_text_view_title.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    checkListImage._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
                    checkListImage._app_compat_text_view_icon_obrigatorio.setBackground(onSelection.onDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    checkListImage._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
                    checkListImage._app_compat_text_view_icon_obrigatorio.setBackground(null);
                }

                // The criteria of a CHECK_LIST question are shown by a nested adapter, created on
                // each bind and laid out in a two-column grid.
                final RecyclerViewAdapterControleCheckListQuestionarioCriterio recyclerViewAdapterControleCheckListQuestionarioCriterio = new RecyclerViewAdapterControleCheckListQuestionarioCriterio(questionario);

                checkListImage._check_list_image_recycler_view.setHasFixedSize(true);
                checkListImage._check_list_image_recycler_view.setLayoutManager(new GridLayoutManager(onSelection.onContext(), 2));
                checkListImage._check_list_image_recycler_view.setAdapter(recyclerViewAdapterControleCheckListQuestionarioCriterio);
                // Bridges the nested adapter to the host. Taps go to onControleCheckList, and a
                // criterion counts as answered when a stored evaluation exists for it under the
                // current area, form and controller.
                recyclerViewAdapterControleCheckListQuestionarioCriterio.setOnItemSelection(new RecyclerViewAdapterControleCheckListQuestionarioCriterio.OnItemSelection() {
                    @Override
                    public void onCheckListImage(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        onSelection.onControleCheckList(questionario, questionarioCriterio);
                    }

                    @Override
                    public boolean isAvaliacaoQuestionario(QuestionarioCriterio questionarioCriterio) {
                        return questionarioCriterio.getAvaliacaoQuestionario(onSelection.onAreaFuncionalidade(), onSelection.onFormulario(), onSelection.onControlador()) != null;
                    }

                    // Colors and drawables are resolved by the host, so both adapters draw from
                    // one source.
                    @Override
                    public int getColor(int resId) {
                        return onSelection.getColor(resId);
                    }

                    @Override
                    public Drawable getDrawable(int resId) {
                        return onSelection.onDrawable(resId);
                    }
                });
                break;
        }
    }

    /**
     * Counts the displayed list, so the count shrinks while a filter is active.
     */
    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list, not the source the filter searches, and does not notify.
     * The caller must trigger a refresh, and the next filter run replaces this list again.
     */
    public void setItemList(List<Questionario> list) {
        this.objectsCopy = list;
    }

    /**
     * Always returns null; the text row passes it as the empty left, top and bottom compound
     * drawables.
     */
    public Drawable getDrawable() {
        return null;
    }

    /**
     * Holder for the tappable text row: title, stored-answer line with trailing icon, required
     * marker, info icon and the answer area that the hierarchy rules show or hide.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {
        private LinearLayout _view_holder_text_diz_ai_ll;
        private AppCompatImageView _app_compat_text_view_information;
        private AppCompatImageView _app_compat_image_view_obrigatorio;
        private AppCompatTextView _app_compat_text_view_title;
        private AppCompatTextView _app_compat_text_view_description;

        ViewHolderText(View itemView) {
            super(itemView);

            _view_holder_text_diz_ai_ll = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_ll);
            _app_compat_image_view_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_app_compat_text_view_icon_obrigatorio);
            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_app_compat_text_view_title);
            _app_compat_text_view_description = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_app_compat_text_view_description);
            _app_compat_text_view_information = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_check_list_app_compat_text_view_information);
        }
    }

    /**
     * Holder for inline text or number entry. It is an inner class rather than a static one
     * because its TextWatcher calls the adapter's onSelection.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {
        LinearLayout _diz_ai_ll;
        AppCompatImageView _app_compat_image_view_obrigatorio;
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);

            _diz_ai_ll = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_ll);
            _app_compat_image_view_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_view_questionario_diz_ai_edit_text_edit_text);
            // Added once per holder, so it stays attached across rebinds; it finds the current
            // question through the field's tag instead of capturing one.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is not reported, so after the field is cleared the last non-empty
                    // text is still the last answer the host received.
                    if (!s.toString().isEmpty()) {
                        onSelection.resposta((Questionario) _textInputEditText.getTag(), s.toString());
                    }
                }
            });
        }
    }

    /**
     * Holder for SIM_OU_NAO questions: title, required marker and the two-option toggle.
     */
    static class ViewHolderYN extends RecyclerView.ViewHolder {
        ToggleSwitch _toggleSwitch;
        AppCompatTextView _pergunta;
        AppCompatImageView _obrigatorio;

        ViewHolderYN(View itemView) {
            super(itemView);

            _pergunta = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _toggleSwitch = itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Holder for SMILE questions; the inner RecyclerView gets its adapter and layout manager in
     * onBindViewHolder.
     */
    static class ViewHolderSmille extends RecyclerView.ViewHolder {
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
     * Holder for CHECK_LIST questions; the inner RecyclerView gets its grid adapter in
     * onBindViewHolder.
     */
    static class ViewHolderCheckListImage extends RecyclerView.ViewHolder {
        AppCompatTextView _app_compat_text_view_title;
        RecyclerView _check_list_image_recycler_view;
        AppCompatImageView _app_compat_text_view_icon_obrigatorio;

        ViewHolderCheckListImage(View itemView) {
            super(itemView);

            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_questionario_check_list_image_app_compat_text_view_title);
            _check_list_image_recycler_view = itemView.findViewById(R.id.item_recycler_adapter_questionario_check_list_image_recycler_view);
            _app_compat_text_view_icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_questionario_check_list_image_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Returns the single filter instance, creating it on the first call.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    /**
     * Case-insensitive name search over the full list. Android's Filter runs performFiltering on a
     * worker thread and publishResults on the main thread.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query restores the full list. Otherwise each question whose
            // upper-cased name contains the upper-cased query is kept in source order; for
            // example, the query "ext" keeps "Texto livre" because "TEXTO LIVRE" contains "EXT".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> filterList = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {

                    final Questionario questionario = objectsList.get(i);

                    // getNome must be non-null for every question, or toUpperCase throws.
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        filterList.add(questionario);
                    }
                }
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
            // Swaps the displayed list and redraws every row; positions from before the swap no
            // longer refer to the same questions.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }
}
