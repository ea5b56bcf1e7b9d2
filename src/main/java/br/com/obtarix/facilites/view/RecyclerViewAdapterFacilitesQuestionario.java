/*
 * Renders a list of Questionario items in a RecyclerView and sends the user's answers to a
 * FacilitesQuestionariosPresenter. Each row's layout depends on the question's type.
 * getItemViewType maps the question's type id to one of four row kinds, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. The bind step reads stored answers
 * from each question, using the presenter's area, form, location and controller values as lookup
 * keys. Taps, toggles, smile choices and typed text all call into presenter.onAnswerFacilities(),
 * while objectsList holds every question from the constructor and objectsCopy holds the rows on
 * screen, which ValueFilter and setItemList replace.
 */
package br.com.obtarix.facilites.view;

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
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionario;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagem;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.facilites.presenter.FacilitesQuestionariosPresenter;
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

/**
 * Adapter that is also Filterable, so a search text can narrow the rows by question name; every
 * position-based method reads objectsCopy, never objectsList.
 */
public class RecyclerViewAdapterFacilitesQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Supplies the lookup keys for stored answers and the colours and drawables through
     * getPresenterUtil(), and receives every answer through onAnswerFacilities().
     */
    private FacilitesQuestionariosPresenter presenter;
    /**
     * Full list given to the constructor; filtering always starts from this list, so rows hidden
     * by a search come back when the search text is cleared.
     */
    private List<Questionario> objectsList;
    /**
     * Rows currently displayed. At construction this is the same list object as objectsList, and
     * later it is replaced, not edited, by the filter and by setItemList.
     */
    private List<Questionario> objectsCopy;
    /**
     * Created lazily by getFilter() and reused afterwards, so every getFilter() call returns the
     * same filter.
     */
    private ValueFilter valueFilter;

    /**
     * Both list fields start pointing at the given list, so all questions show until a filter
     * runs; getFilter() here only creates the filter instance, and its return value is not kept.
     */
    public RecyclerViewAdapterFacilitesQuestionario(FacilitesQuestionariosPresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;
        this.objectsList = questionarios;
        this.objectsCopy = objectsList;
        getFilter();
    }

    /**
     * Picks the row layout from the question's type id: PADRAO gives a plain text row, TEXTO and
     * NUMERICO an editable field, SIM_OU_NAO a toggle and SMILE a row of smiles. Every other type,
     * such as photo, date or QR code, falls back to the plain text row, which hands the tap to the
     * presenter.
     */
    @Override
    public int getItemViewType(int position) {
        // getIdTipo() must not be null, since equals is called on it in each test below.
        Questionario questionario = objectsCopy.get(position);
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())
                || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        }
        // Reached by any type id none of the tests above matched; it gives the same row as PADRAO.
        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    /**
     * Reverse of getItemViewType: turns the int back into an EnumViewType and inflates the layout
     * for it. Each case here must stay paired with the holder class that the bind switch casts to
     * for the same view type. Inflating with attachToRoot false leaves attaching to the
     * RecyclerView.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                return new ViewHolderYN(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_toggle_switch, parent, false));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false));
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_edit_text, parent, false));
            case SMILLE:
                return new ViewHolderSmille(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false));
            // Any view type not listed above gets the plain text row, the same as
            // APP_COMPAT_TEXT_VIEW.
            default:
                return new ViewHolderText(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false));
        }
    }

    /**
     * Binds the question at this position in objectsCopy. The switch reads the holder's own view
     * type, which getItemViewType gave for this same position, so each cast below matches the
     * holder built in onCreateViewHolder. Holders are recycled, so the branches set the required
     * marker in both the shown and the hidden case, and do not rely on what a previous question
     * left.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        /**
         * Obtendo os objeto
         */
        final Questionario questionario = objectsCopy.get(position);
        /**
         * Obtendo do tipo do questionario para renderizar
         */
        EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());
        switch (enumViewType) {
            // Yes/no row: sets the question text, the required marker, the toggle colours, the
            // toggle position from any stored answer, and a listener that stores a new answer.
            case TOGGLE_SWITCH:
                final ViewHolderYN holderYN = (ViewHolderYN) holder;
                /**
                 * Descricao
                 */
                holderYN._pergunta.setText(questionario.getNome());
                /**
                 * Obrigatorio
                 */
                if (questionario.getObrigatorio()) {
                    holderYN._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    holderYN._obrigatorio.setVisibility(View.GONE);
                }
                /**
                 * Color
                 */
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                // Neutral colours used when there is no stored answer. The later setters in this
                // block win, leaving white text when active, black text when inactive and a light
                // gray background for both states.
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                // -1 is neither of the positions activated below (0 for yes, 1 for no). It is set
                // before the stored answer is read, so only a matching stored answer picks a side.
                holderYN._toggleSwitch.activate(-1);
                /**
                 * Verificacao de cor
                 */
                List<AvaliacaoFacilitiesQuestionario> avaliacaoFacilities = (List<AvaliacaoFacilitiesQuestionario>) questionario.getAvaliacaoFacilities(presenter.getAreaFuncionalidade(), presenter.getFormulario(),
                        presenter.getLocalFacilities(), presenter.getControlador());
                // Only the first stored evaluation is looked at. Its criterion text is tested
                // against the three values held by EnumCriterio.SIM first, then the three of
                // EnumCriterio.NAO. Yes paints the active side green at position 0, no paints it
                // red at position 1, and text matching neither keeps the neutral state.
                if (avaliacaoFacilities != null && !avaliacaoFacilities.isEmpty()) {
                    AvaliacaoFacilitiesQuestionario avaliacaoFacilitiesQuestionario = avaliacaoFacilities.get(0);
                    // contains is a substring test, so a criterion that holds a SIM value anywhere
                    // in its text counts as yes, even if it would also match a NAO value.
                    if (avaliacaoFacilitiesQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) ||
                            avaliacaoFacilitiesQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) ||
                            avaliacaoFacilitiesQuestionario.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(0);
                    } else if (avaliacaoFacilitiesQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) ||
                            avaliacaoFacilitiesQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) ||
                            avaliacaoFacilitiesQuestionario.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.activate(1);
                    }
                }
                /**
                 * Listerner do toogle
                 */
                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // Repaints and activates the tapped side with the same colours a stored
                        // answer gets on the next bind: green for 0, red for 1.
                        if (position == 0) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        } else if (position == 1) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.activate(position);
                        }
                        // The tapped index picks the criterion from getQuestionarioCriterios(), so
                        // the order of that list decides what each side stores: index 0 for the
                        // green side and index 1 for the red side.
                        presenter.onAnswerFacilities().simOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });
                break;
            // Plain text row, used for PADRAO and every type without its own layout. It shows the
            // title, the stored answer as text and an icon in the right-hand slot chosen by type,
            // and hands the tap to the presenter.
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText holder1 = (ViewHolderText) holder;
                /**
                 * Titulo
                 */
                holder1._title.setText(questionario.getNome());
                /**
                 * Icone de obrigatorio
                 */
                if (questionario.getObrigatorio()) {
                    holder1._obrigatorio.setVisibility(View.VISIBLE);
                    holder1._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holder1._obrigatorio.setVisibility(View.GONE);
                    holder1._obrigatorio.setBackground(null);
                }
                /**
                 * Unselect padrao
                 */
                holder1._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), presenter.getDrawable());
                /**
                 * Resposta
                 */
                holder1._description.setText(questionario.getRespostaFacilities(presenter.getAreaFuncionalidade(), presenter.getFormulario(),
                        presenter.getLocalFacilities(), presenter.getControlador()));
                /**
                 * Foto
                 */
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    // Type icons below replace the drop-down arrow set above for every row, always
                    // in the third (right-hand) slot of setCompoundDrawablesWithIntrinsicBounds;
                    // types with no branch keep the arrow.
                    holder1._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), presenter.getDrawable());
                    List<AvaliacaoFacilitiesQuestionarioImagem> avaliacaoFacilitiesQuestionarioImagems = questionario.getRespostaFacilitiesImagem(presenter.getAreaFuncionalidade(), presenter.getFormulario(),
                            presenter.getLocalFacilities(), presenter.getControlador());
                    // Photo rows show a summary instead of the stored answer: one or more stored
                    // images show "Foto(s) inserida(s).", and none shows "Selecione".
                    if (!avaliacaoFacilitiesQuestionarioImagems.isEmpty()) {
                        holder1._description.setText("Foto(s) inserida(s).");
                    } else {
                        holder1._description.setText("Selecione");
                    }
                }
                /**
                 * Data
                 */
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holder1._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp), presenter.getDrawable());
                }
                /**
                 * Texto
                 */
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holder1._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp), presenter.getDrawable());
                }
                /**
                 * QRCode
                 */
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                    holder1._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_qr_bar_code_24dp), presenter.getDrawable());
                }
                /**
                 * Numerico
                 */
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    String numerico = questionario.getRespostaFacilities(presenter.getAreaFuncionalidade(), presenter.getFormulario(),
                            presenter.getLocalFacilities(), presenter.getControlador());
                    // Stored numbers are shown without decimals. For example, "12.0" becomes 12.0
                    // through Double.valueOf and then 12 through intValue, and "3.9" becomes 3,
                    // because intValue truncates toward zero. The empty check matters because
                    // Double.valueOf throws NumberFormatException on an empty string.
                    if (!numerico.isEmpty()) {
                        numerico = String.valueOf(Double.valueOf(numerico).intValue());
                    }
                    holder1._description.setText(numerico);
                }
                /**
                 * Monetario
                 */
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    String numerico = questionario.getRespostaFacilities(presenter.getAreaFuncionalidade(), presenter.getFormulario(),
                            presenter.getLocalFacilities(), presenter.getControlador());
                    // A non-empty money answer is formatted by maskMoney; an empty one leaves the
                    // text already set from the stored answer above.
                    if (!numerico.isEmpty()) {
                        holder1._description.setText(presenter.getPresenterUtil().maskMoney(numerico));
                    }
                }
                /**
                 * Telefone
                 */
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    holder1._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp), presenter.getDrawable());
                }
                /**
                 * Email
                 */
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    holder1._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp), presenter.getDrawable());
                }
                /**
                 * Geo localizacao
                 */
                else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    holder1._description.setCompoundDrawablesWithIntrinsicBounds(presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp), presenter.getDrawable());
                }
                /**
                 * Click
                 */
                holder1.itemView.setTag(new TwoObject(holder1, questionario));
                // The tag set just above pairs this holder with the question bound now. The click
                // reads the question back from the tag, so a tap acts on the question the row
                // shows at that moment.
                holder1.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TwoObject twoObject = (TwoObject) v.getTag();
                        ViewHolderText object1 = (ViewHolderText) twoObject.getObject1();
                        Questionario questionario = (Questionario) twoObject.getObject2();
                        // The presenter's current question is set before any answer handler below
                        // is called.
                        presenter.setQuestionario(questionario);
                        // The stored answer is read once here and passed to the handlers that take
                        // a current value. Several types share one handler: PADRAO and SATISFACAO
                        // use padrao; NUMERICO, MONETARIO and SIM_OU_NAO use numerico; and
                        // TELEFONE, EMAIL, CPF and CNPJ use mask. A type that matches no branch
                        // calls no handler but still reaches the refresh at the end.
                        String respostaFacilities = questionario.getRespostaFacilities(presenter.getAreaFuncionalidade(), presenter.getFormulario(),
                                presenter.getLocalFacilities(), presenter.getControlador());
                        /**
                         * Padrao
                         */
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            presenter.onAnswerFacilities().padrao(questionario);
                        }
                        /**
                         * Texto
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            presenter.onAnswerFacilities().texto(questionario, respostaFacilities);
                        }
                        /**
                         * Multipla escolha
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            presenter.onAnswerFacilities().multiplaEscolha(questionario);
                        }
                        /**
                         * Numerico
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            String numerico = respostaFacilities;
                            if (!numerico.isEmpty()) {
                                // Same truncation as on screen: the handler gets "12" for a stored
                                // "12.0", and an empty answer is passed on unchanged.
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            }
                            presenter.onAnswerFacilities().numerico(questionario, numerico);
                        }
                        /**
                         * Foto
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            presenter.onAnswerFacilities().foto(questionario);
                        }
                        /**
                         * Monetario
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            presenter.onAnswerFacilities().numerico(questionario, respostaFacilities);
                        }
                        /**
                         * Mudo do Y/N
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            presenter.onAnswerFacilities().numerico(questionario, respostaFacilities);
                        }
                        /**
                         * Data
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            presenter.onAnswerFacilities().data(questionario, respostaFacilities);
                        }
                        /**
                         * Telefone
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            presenter.onAnswerFacilities().mask(questionario, respostaFacilities);
                        }
                        /**
                         * Email
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            presenter.onAnswerFacilities().mask(questionario, respostaFacilities);
                        }
                        /**
                         * Geo localizacao
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            presenter.onAnswerFacilities().geolocalizacao(questionario, respostaFacilities);
                        }
                        /**
                         * Anuncio/Satisfacao
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            presenter.onAnswerFacilities().padrao(questionario);
                        }
                        /**
                         * QRCode
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                            // openQR takes no arguments; the question was already handed over
                            // through setQuestionario above.
                            presenter.onAnswerFacilities().openQR();
                        }
                        /**
                         * CPF
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                            presenter.onAnswerFacilities().mask(questionario, respostaFacilities);
                        }
                        /**
                         * CNPJ
                         */
                        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            presenter.onAnswerFacilities().mask(questionario, respostaFacilities);
                        }
                        // Rebinds every row after any tap, so all rows read their stored answers
                        // again and this row gets a fresh tag and listener.
                        notifyDataSetChanged();
                    }
                });
                break;
            // Editable row, used for TEXTO and NUMERICO: the question name becomes the field's
            // hint, and the stored answer is written into the field.
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) holder;
                /**
                 * Label obrigatorio
                 */
                if (questionario.getObrigatorio()) {
                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._obrigatorio.setVisibility(View.GONE);
                }
                /**
                 * Recuperando a resposta
                 */
                String resposta = questionario.getRespostaFacilities(presenter.getAreaFuncionalidade(), presenter.getFormulario(),
                        presenter.getLocalFacilities(), presenter.getControlador());
                /**
                 * Title
                 */
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                /**
                 * Resposta
                 */
                viewHolderEdit._textInputEditText.setTag(questionario);
                // The tag is set before setText because setText fires the TextWatcher added in
                // ViewHolderEdit, and its afterTextChanged reads the question from this tag. In
                // the other order, a recycled holder would send this row's stored answer against
                // the question it showed before. As it stands, a non-empty stored answer is sent
                // to resposta again on every bind.
                viewHolderEdit._textInputEditText.setText(resposta);
                /**
                 * Se for numerico
                 */
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // NUMERICO limits input to digits with TYPE_CLASS_NUMBER, and every other type
                    // reaching this row gets plain text. The type is set on each bind so a
                    // recycled field does not keep an earlier input type.
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            // Smile row: a horizontal nested RecyclerView whose adapter is built for this question
            // with the presenter's area and form, plus its controller and location.
            case SMILLE:
                final ViewHolderSmille viewHolderSmille = (ViewHolderSmille) holder;
                /**
                 * Titulo
                 */
                viewHolderSmille._pergunta.setText(questionario.getNome());
                /**
                 * Icone de obrigatorio
                 */
                if (questionario.getObrigatorio()) {
                    viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderSmille._obrigatorio.setVisibility(View.GONE);
                    viewHolderSmille._obrigatorio.setBackground(null);
                }
                /**
                 * Recyler view smille
                 */
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), questionario);
                // A new RecyclerViewAdapterSmille is built on every bind; the controller and
                // location go in through setters because its constructor does not take them.
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.AVALIACAO_QUESTIONARIO_FACILITIES);
                adapterSmille.setControlador(presenter.getControlador());
                adapterSmille.setLocalFacilities(presenter.getLocalFacilities());
                // Tells the nested RecyclerView that changes to its adapter do not change its own
                // size, so it can skip resizing itself when those changes happen.
                viewHolderSmille._recyclerView.setHasFixedSize(true);
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapterSmille);
                // The callback gets the question from the smile adapter, sets it as the
                // presenter's current question and then sends the chosen criterion to smille. This
                // is the same order the text row's click uses.
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        presenter.setQuestionario(questionario);
                        presenter.onAnswerFacilities().smille(questionario, questionarioCriterio);
                    }
                });
                break;
        }
    }

    /**
     * Counts the displayed rows, so after a search it is the number of matches, not the size of
     * objectsList.
     */
    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed rows. objectsList stays the constructor list, so the next filter
     * pass starts from that list and discards this one. The screen changes only after the adapter
     * is notified.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.objectsCopy = questionarios;
    }

    /**
     * The constructor calls this once, so valueFilter is already set before any outside caller
     * asks for it.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Regra de negocio para a view holder
     */

    class ViewHolderText extends RecyclerView.ViewHolder {
        /**
         * Holder for the plain text row: the required marker, the title, and the answer line,
         * which also carries the type icon.
         */
        private AppCompatImageView _obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;

        /**
         * Looks up the three views once per holder so each bind reuses them; the ids belong to the
         * text view layout inflated in onCreateViewHolder.
         */
        ViewHolderText(View itemView) {
            super(itemView);
            /**
             * Mapeando
             */
            _obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
        }
    }

    /**
     * Inner class, not static, so the watcher below can reach the adapter's presenter.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {
        private AppCompatImageView _obrigatorio;
        private TextInputLayout _textInputLayout;
        private TextInputEditText _textInputEditText;

        /**
         * The watcher is added once per holder, here, not on each bind, so rebinding does not
         * stack watchers. The question it reports for comes from the edit text's tag, which
         * onBindViewHolder updates on each bind.
         */
        ViewHolderEdit(View itemView) {
            super(itemView);
            /**
             * Mapeando
             */
            _obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = (TextInputLayout) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = (TextInputEditText) itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            /**
             * Listener do edit text
             */
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                // Only afterTextChanged is used; TextWatcher requires the other two callbacks,
                // which are left empty.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Only non-empty text is reported, so clearing the field sends no answer and
                    // this watcher does not overwrite the stored value with nothing.
                    if (!s.toString().isEmpty()) {
                        presenter.onAnswerFacilities().resposta((Questionario) _textInputEditText.getTag(), s.toString());
                    }
                }
            });
        }
    }

    /**
     * Holder for the smile row; its nested RecyclerView gets a fresh adapter and layout manager on
     * each bind.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {
        private AppCompatImageView _obrigatorio;
        private AppCompatTextView _pergunta;
        private RecyclerView _recyclerView;

        ViewHolderSmille(View view) {
            super(view);
            /**
             * Mapeando
             */
            _pergunta = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_title);
            _recyclerView = (RecyclerView) view.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
            _obrigatorio = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Holder for the yes/no row; the ToggleSwitch gets new colours, a position and a new listener
     * on every bind.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        private AppCompatTextView _pergunta;
        private AppCompatImageView _obrigatorio;
        private ToggleSwitch _toggleSwitch;

        ViewHolderYN(View view) {
            super(view);
            /**
             * Mapeando
             */
            _pergunta = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _toggleSwitch = (ToggleSwitch) view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Classe de filtragem
     */

    private class ValueFilter extends Filter {
        /**
         * Builds the matching rows from objectsList, not from the rows on screen, so each new
         * search text starts from every question. Android's Filter runs this method on a worker
         * thread; it only reads the list and leaves objectsCopy to publishResults.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            /**
             * Existe um filtro
             */
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);
                    // Case-insensitive substring test on the name: both sides are upper-cased, so
                    // "lim" matches "Limpeza" because "LIMPEZA" contains "LIM". Matches keep the
                    // order they have in objectsList.
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(questionario);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            }
            /**
             * Nao existe filtro
             */
            else {
                // A null or empty search text returns the full list object itself, not a copy, so
                // every question shows again.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android's Filter calls this on the main thread after performFiltering. The result
            // list becomes the displayed rows, followed by a full rebind. For a non-empty search
            // that is the new list built above; otherwise it is objectsList itself.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }

}
