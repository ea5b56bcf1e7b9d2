/*
 * Binds a list of Questionario items to RecyclerView rows whose layout depends on each item's type
 * id, and sends the user's answers to the roteiro service reached through
 * ExecucaoServicoPresenter. getItemViewType maps the type id to an EnumViewType.
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills the row with the stored
 * answer, read through the presenter's area, form, route user and route client, then attaches the
 * listener that reports changes. Two list fields are kept: objectsList is the full list that the
 * name filter searches, and objectsCopy is the list rows are drawn from, replaced by setItemList
 * or by filter results.
 */
package br.com.obtarix.controle.roteiro.vew.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.controle.roteiro.presenter.ExecucaoServicoPresenter;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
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
 * Adapter with five row kinds, one per EnumViewType case handled below; it is Filterable so a name
 * query narrows the visible rows.
 */
public class RecyclerAdapterQuestionarioExecucaoServico extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Source of stored answers, colors and drawables, and of the service that receives answers;
     * every bind and every listener goes through it.
     */
    private ExecucaoServicoPresenter presenter;
    /**
     * Full list that the filter searches; it is assigned only in the constructor.
     */
    private List<Questionario> objectsList;
    /**
     * List currently shown; getItemViewType, onBindViewHolder and getItemCount all index into it,
     * so positions follow whichever list was assigned last.
     */
    private List<Questionario> objectsCopy;
    /**
     * Created on first getFilter call and reused, so repeated calls return the same filter.
     */
    private ValueFilter valueFilter;

    /**
     * Both fields start as the same list reference, so until a filter result or setItemList
     * replaces objectsCopy, the rows are the full list; the getFilter call creates the filter up
     * front.
     */
    public RecyclerAdapterQuestionarioExecucaoServico(ExecucaoServicoPresenter presenter, List<Questionario> objectsCopy) {
        this.presenter = presenter;
        this.objectsList = objectsCopy;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads from the shown list, so after a filter has run a position refers to the filtered
        // results.
        Questionario questionario = objectsCopy.get(position);
        // Type ids are compared with equals against enum values; for example, a TEXTO or NUMERICO
        // question gets an editable row, while FOTO, DATA or QRCODE fall to the last else and get
        // the clickable text row.
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) ||
                questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
            return EnumViewType.SATISFACAO.getType();
        } else {
            // PADRAO and any type not listed above share the clickable text row.
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps the int back to the enum; the switch covers the five view types that
        // getItemViewType returns.
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                return new ViewHolderYN(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_toggle_switch,
                                parent, false));
            case APP_COMPAT_TEXT_VIEW:
                return new ViewHolderText(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_text_view, parent
                                , false));
            case APP_COMPAT_EDIT_TEXT:
                return new ViewHolderEdit(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_edit_text, parent, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false));
            case SATISFACAO:
                return new ViewHolderRatingBar(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_questionario_rating_bar, parent, false));
        }
        // Reached when the enum matches none of the cases, so an unexpected view type still yields
        // a text row instead of no holder.
        return new ViewHolderText(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type picks the branch; it agrees with the item because
        // RecyclerView creates holders from getItemViewType for the same position.
        Questionario questionario = objectsCopy.get(position);
        EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                ViewHolderYN viewHolderYN = (ViewHolderYN) holder;
                viewHolderYN._pergunta.setText(questionario.getNome());
                // Visibility is set in both directions because holders are recycled; a row reused
                // from a required question would otherwise keep showing the marker.
                if (questionario.getObrigatorio()) {
                    viewHolderYN._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderYN._obrigatorio.setVisibility(View.GONE);
                }
                // Resets the switch to neutral gray before the saved answer is applied, so a
                // recycled switch does not keep the green or red of a previous question.
                viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                viewHolderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                viewHolderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                viewHolderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                viewHolderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                // activate(-1) clears the selection first; only a saved yes or no answer below
                // selects position 0 or 1, so an unanswered question shows neither side selected.
                viewHolderYN._toggleSwitch.activate(-1);
                String simOuNao = questionario.getRotaClienteQuestionarioResposta(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getRotaUsuario(), presenter.getRotaCliente());
                if (simOuNao != null) {
                    // Matching uses contains against three accepted spellings from EnumCriterio
                    // for each side, and yes is tested first; a stored answer holding a SIM form
                    // gives a green background and position 0, a NAO form gives red and position
                    // 1.
                    if (simOuNao.contains(EnumCriterio.SIM.getTypeOne()) ||
                            simOuNao.contains(EnumCriterio.SIM.getTypeTwo()) ||
                            simOuNao.contains(EnumCriterio.SIM.getTypeThree())) {
                        viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        viewHolderYN._toggleSwitch.activate(0);
                    } else if (simOuNao.contains(EnumCriterio.NAO.getTypeOne()) ||
                            simOuNao.contains(EnumCriterio.NAO.getTypeTwo()) ||
                            simOuNao.contains(EnumCriterio.NAO.getTypeThree())) {
                        viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        viewHolderYN._toggleSwitch.activate(1);
                    }
                }

                // A new listener is set on each bind, replacing the one left by the row's previous
                // question, so callbacks use the questionario captured in this bind.
                viewHolderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // Recolors and reselects the tapped side: position 0 is yes with green,
                        // position 1 is no with red.
                        if (position == 0) {
                            viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            viewHolderYN._toggleSwitch.activate(position);
                        } else if (position == 1) {
                            viewHolderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            viewHolderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            viewHolderYN._toggleSwitch.activate(position);
                        }
                        // The criterion is taken from the question's criterion list at the toggled
                        // index, so that list's order lines up with the switch, index 0 for yes
                        // and 1 for no; this call runs for every position reported.
                        presenter.onRoteiroServico().simOuNao(questionario, questionario.getQuestionarioCriterios().get(position));
                    }
                });
                break;
            case APP_COMPAT_TEXT_VIEW:
                ViewHolderText viewHolderText = (ViewHolderText) holder;
                viewHolderText._title.setText(questionario.getNome());
                // The marker's drawable is set when shown and cleared when hidden, keeping
                // recycled rows consistent with the bound question.
                if (questionario.getObrigatorio()) {
                    viewHolderText._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderText._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderText._obrigatorio.setVisibility(View.GONE);
                    viewHolderText._obrigatorio.setBackground(null);
                }
                // A default drop-down arrow icon and the raw stored answer are set first; the type
                // branches below then replace the icon, the text or both, and types with no branch
                // keep the arrow and raw answer.
                viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                        presenter.getDrawable(), presenter.getDrawable(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        presenter.getDrawable());
                viewHolderText._description.setText(
                        questionario.getRotaClienteQuestionarioResposta(
                                presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(),
                                presenter.getRotaUsuario(),
                                presenter.getRotaCliente()));
                // FOTO shows the stored image answer in place of the text answer.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                            presenter.getDrawable());
                    viewHolderText._description.setText(questionario
                            .getRotaImagemResposta(
                                    presenter.getAreaFuncionalidade(),
                                    presenter.getFormulario(),
                                    presenter.getRotaUsuario(),
                                    presenter.getRotaCliente()));
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_qr_bar_code_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // Example: a stored "12.0" parses to 12.0 and intValue gives 12, shown as
                    // "12"; "3.7" shows "3" because intValue truncates. An empty answer is shown
                    // as is, and text Double.valueOf cannot parse throws NumberFormatException.
                    String numerico = questionario.getRotaClienteQuestionarioResposta(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getRotaUsuario(), presenter.getRotaCliente());
                    if (!numerico.isEmpty()) {
                        numerico = String.valueOf(Double.valueOf(numerico).intValue());
                    }
                    viewHolderText._description.setText(numerico);
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // The masked money text replaces the raw answer only when it is non-empty; an
                    // empty answer keeps the empty text set above.
                    String numerico = questionario.getRotaClienteQuestionarioResposta(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getRotaUsuario(), presenter.getRotaCliente());
                    if (!numerico.isEmpty()) {
                        viewHolderText._description.setText(presenter.getPresenterUtil().maskMoney(numerico));
                    }
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_finger_touching_tablet_screen),
                            presenter.getDrawable());
                    // Only whether the signature image value is null decides the label; the value
                    // itself is not displayed.
                    String hasImage = questionario
                            .getRotaImagemRespostaAssinatura(
                                    presenter.getAreaFuncionalidade(),
                                    presenter.getFormulario(),
                                    presenter.getRotaUsuario(),
                                    presenter.getRotaCliente());
                    viewHolderText._description.setText(hasImage != null ? "Assinatura Inserida" : "Não há Assinatura");
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(), presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0),
                            presenter.getDrawable());
                }
                // The question is stored on the row's view so the click listener reads the
                // question bound at click time from the clicked view.
                viewHolderText.itemView.setTag(questionario);
                viewHolderText.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Questionario questionario = (Questionario) v.getTag();
                        presenter.setQuestionario(questionario);
                        // The answer is read again at click time, so each handler receives the
                        // latest stored value rather than the one seen at bind.
                        String answer = questionario
                                .getRotaClienteQuestionarioResposta(
                                        presenter.getAreaFuncionalidade(),
                                        presenter.getFormulario(),
                                        presenter.getRotaUsuario(),
                                        presenter.getRotaCliente());
                        // Each type goes to its own handler: TELEFONE, EMAIL, CPF, CNPJ, DECIMAL
                        // and CEP go to mask with the current answer; MONETARIO and SIM_OU_NAO go
                        // to numerico with the raw answer; PADRAO, MULTIPLA_ESCOLHA, FOTO,
                        // ASSINATURA and CIDADE pass only the question; QRCODE calls openQR, with
                        // the question already handed over by setQuestionario.
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            presenter.onRoteiroServico().padrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            presenter.onRoteiroServico().texto(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            presenter.onRoteiroServico().multiplaEscolha(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            // Same truncation as the displayed value, so a stored "12.0" is passed
                            // as "12".
                            String numerico = answer;
                            if (!numerico.isEmpty()) {
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            }
                            presenter.onRoteiroServico().numerico(questionario, numerico);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            presenter.onRoteiroServico().foto(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            presenter.onRoteiroServico().numerico(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            presenter.onRoteiroServico().numerico(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            presenter.onRoteiroServico().data(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            presenter.onRoteiroServico().mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            presenter.onRoteiroServico().mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            presenter.onRoteiroServico().geolocalizacao(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QRCODE.getValue())) {
                            presenter.onRoteiroServico().openQR();
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                            presenter.onRoteiroServico().mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            presenter.onRoteiroServico().mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                            presenter.onRoteiroServico().signature(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            presenter.onRoteiroServico().mask(questionario, answer);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CIDADE.getValue())) {
                            presenter.onRoteiroServico().cidade(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CEP.getValue())) {
                            presenter.onRoteiroServico().mask(questionario, answer);
                        }
                        // Rebinds every row so icons and answer text are read again from the
                        // presenter after the handler runs.
                        notifyDataSetChanged();
                    }
                });
                break;
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) holder;
                // Here only visibility changes; the marker's drawable comes from the layout.
                if (questionario.getObrigatorio()) {
                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._obrigatorio.setVisibility(View.GONE);
                }
                // The tag is set before setText so the holder's TextWatcher, which reads the tag,
                // attributes the restored text to this question; setText fires afterTextChanged,
                // so a non-empty stored answer is sent to resposta again on each bind.
                String resposta = questionario
                        .getRotaClienteQuestionarioResposta(presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(), presenter.getRotaUsuario(), presenter.getRotaCliente());
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                viewHolderEdit._textInputEditText.setTag(questionario);
                viewHolderEdit._textInputEditText.setText(resposta);
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // NUMERICO uses number input. Other types use plain text input, so a recycled
                    // row does not keep a previous question's input type.
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case SMILLE:
                ViewHolderSmille viewHolderSmille = (ViewHolderSmille) holder;
                viewHolderSmille._pergunta.setText(questionario.getNome());
                if (questionario.getObrigatorio()) {
                    viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderSmille._obrigatorio.setVisibility(View.GONE);
                    viewHolderSmille._obrigatorio.setBackground(null);
                }
                // A new nested adapter is built on every bind, tied to the current question and
                // the presenter's area, form, route user and route client.
                RecyclerViewAdapterSmille adapter =
                        new RecyclerViewAdapterSmille(
                                presenter.getPresenterUtil(),
                                presenter.getAreaFuncionalidade(),
                                presenter.getFormulario(),
                                questionario);
                adapter.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.ROTA_CLIENTE_QUESTIONARIO_RESPOSTA);
                adapter.setRotaUsuario(presenter.getRotaUsuario());
                adapter.setRotaCliente(presenter.getRotaCliente());
                // The nested list scrolls horizontally and has a fixed size.
                viewHolderSmille._recyclerView.setHasFixedSize(true);
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapter);
                // The selection stores the question in the presenter first and then reports the
                // chosen criterion to smille, the same order used by text-row clicks.
                adapter.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        presenter.setQuestionario(questionario);
                        presenter.onRoteiroServico().smille(questionario, questionarioCriterio);
                    }
                });
                break;
            case SATISFACAO:
                ViewHolderRatingBar viewHolderRatingBar = (ViewHolderRatingBar) holder;
                viewHolderRatingBar._pergunta.setText(questionario.getNome());
                if (questionario.getObrigatorio()) {
                    viewHolderRatingBar._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderRatingBar._obrigatorio.setBackground(presenter.getPresenterUtil()
                            .getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderRatingBar._obrigatorio.setVisibility(View.GONE);
                    viewHolderRatingBar._obrigatorio.setBackground(null);
                }
                // In a RatingBar progress drawable, layer 1 is secondary progress and layer 2 is
                // the filled stars; SRC_ATOP tints them black and yellow while keeping the star
                // shapes.
                LayerDrawable stars = (LayerDrawable) viewHolderRatingBar._rating_bar.getProgressDrawable();
                stars.getDrawable(1).setColorFilter(presenter.getPresenterUtil().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                stars.getDrawable(2).setColorFilter(presenter.getPresenterUtil().getColor(R.color.yellow_800), PorterDuff.Mode.SRC_ATOP);
                String answerRating = questionario.getRotaClienteQuestionarioResposta(
                        presenter.getAreaFuncionalidade(),
                        presenter.getFormulario(),
                        presenter.getRotaUsuario(),
                        presenter.getRotaCliente());
                // The listener is removed before setRating so restoring the saved value on a
                // recycled row does not fire the old listener and save a rating for the previous
                // question.
                viewHolderRatingBar._rating_bar.setOnRatingBarChangeListener(null);
                // The stored answer is converted to a float with 0f passed alongside it; for
                // example, a stored "4.0" shows four stars.
                viewHolderRatingBar._rating_bar.setRating(presenter.getPresenterUtil().checkFloatNumber(answerRating, 0f));
                // The listener reads the question from this tag, so it always reports against the
                // question bound last.
                viewHolderRatingBar._rating_bar.setTag(questionario);
                viewHolderRatingBar._rating_bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        Questionario questionario = (Questionario) ratingBar.getTag();
                        // fromUser is not checked, so every rating change after the listener is
                        // attached is reported, with the float widened to double.
                        presenter.onRoteiroServico().satisfaction(questionario, (double) rating);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shown list, so after filtering only matching rows are laid out.
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown list; objectsList, which the filter searches, keeps its value, and
     * this method itself calls no notify method.
     */
    public void setItemList(List<Questionario> objectList) {
        this.objectsCopy = objectList;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Row for yes-or-no questions: title, required marker and a two-position switch whose position
     * 0 is yes and 1 is no.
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
     * Row for tap-to-answer questions: title, required marker, and a description whose right
     * compound drawable shows the type icon.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {
        private AppCompatImageView _obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;

        ViewHolderText(View itemView) {
            super(itemView);
            this._obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            this._title = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            this._description = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
        }
    }

    /**
     * Row for typed answers, holding a TextInputLayout whose hint is the question name and the
     * edit text inside it.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {
        AppCompatImageView _obrigatorio;
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);
            this._obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            this._textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            this._textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            // The watcher is registered once when the holder is created and outlives any single
            // bind, so it finds the question through the edit text's tag each time the text
            // changes.
            this._textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text is not forwarded, so clearing the field sends nothing to
                    // resposta; every other change, including each keystroke, is sent.
                    if (!s.toString().isEmpty()) {
                        presenter.onRoteiroServico()
                                .resposta((Questionario) _textInputEditText.getTag(), s.toString());
                    }
                }
            });
        }
    }

    /**
     * Row for smile questions: title, required marker and a nested horizontal list of options.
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
     * Row for satisfaction questions: title, required marker and a rating bar whose value is the
     * answer.
     */
    class ViewHolderRatingBar extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        AppCompatImageView _obrigatorio;
        RatingBar _rating_bar;

        ViewHolderRatingBar(View itemView) {
            super(itemView);
            this._pergunta = itemView.findViewById(R.id.item_recycler_adapter_formulario_app_compat_text_view_title);
            this._obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_app_compat_text_view_icon_obrigatorio);
            this._rating_bar = itemView.findViewById(R.id.item_recycler_adapter_formulario_rating_bar);
        }
    }

    /**
     * Name filter over the full list; Android's Filter runs performFiltering on a worker thread
     * and publishResults on the main thread.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole objectsList, restoring all rows;
            // otherwise matching is a case-insensitive substring test, so "cli" matches a question
            // named "Cliente".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);
                    // Both sides are uppercased before contains, and the constraint is converted
                    // again for each item.
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(questionario);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list becomes the result and all rows are redrawn; for an empty constraint
            // the result is objectsList itself, so both fields again refer to one list.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }
}
