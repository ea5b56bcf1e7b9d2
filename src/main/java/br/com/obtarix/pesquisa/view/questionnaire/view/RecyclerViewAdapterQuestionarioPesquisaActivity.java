/*
 * Shows a survey's questions in a RecyclerView, picking a row layout from each question's type
 * code and filling it from the answers the presenter can look up for the current client, form and
 * functional area. getItemViewType, onCreateViewHolder and onBindViewHolder all index objectsCopy,
 * the list currently shown, while ValueFilter searches objectsList by name and swaps its matches
 * into objectsCopy. Yes/no, smile, item-list and check-list questions bind nested widgets or
 * adapters whose selections go to the host through OnClickAction. Every other type gets a generic
 * row whose click calls a type-specific callback and then rebinds all rows. setOnClickAction must
 * be called before the user touches a row, because the listeners call it with no null check.
 */
package br.com.obtarix.pesquisa.view.questionnaire.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.QuestionarioRealizadoPeriodo;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.QuestionarioPesquisaPresenter;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Filterable so a search field can narrow the rows by question name. getFilter hands
 * out a single shared ValueFilter for that.
 */
public class RecyclerViewAdapterQuestionarioPesquisaActivity extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private List<Questionario> questionarios;
    private QuestionarioPesquisaPresenter presenter;
    private OnClickAction onClickAction;
    /**
     * Unfiltered source list given to the constructor. ValueFilter always searches this list, and
     * setItemList does not replace it.
     */
    private List<Questionario> objectsList;
    /**
     * Created once by getFilter. The constructor calls getFilter, so this is non-null after
     * construction.
     */
    private ValueFilter valueFilter;
    /**
     * List currently on screen. Item count, view type and binding all index it, so adapter
     * positions refer to the filtered order. It starts as the same list object as objectsList and
     * is replaced by setItemList or by a filter result.
     */
    private List<Questionario> objectsCopy;

    /**
     * Must be set before the user interacts with any row, since the switch, nested-adapter and
     * click listeners all call onClickAction directly.
     */
    public void setOnClickAction(OnClickAction onClickAction) {
        this.onClickAction = onClickAction;
    }

    /**
     * The caller's list is not copied. questionarios, objectsList and objectsCopy all refer to
     * that one object until a filter or setItemList replaces objectsCopy, so the caller's later
     * edits to it appear after the next notify.
     */
    public RecyclerViewAdapterQuestionarioPesquisaActivity(QuestionarioPesquisaPresenter presenter, List<Questionario> questionarios) {
        this.questionarios = questionarios;
        this.presenter = presenter;
        this.objectsList = questionarios;
        this.objectsCopy = objectsList;
        // Called only to create valueFilter; the returned Filter is discarded here.
        getFilter();
    }

    /**
     * Maps the question's type code to a row layout by testing five codes in order. Any other
     * code, such as FOTO, DATA or TEXTO, falls to the generic text row. For example, a CHECK_LIST
     * question yields CHECK_LIST_IMAGE, while a TEXTO question yields APP_COMPAT_TEXT_VIEW.
     * getIdTipo is the receiver of equals, so it must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        Questionario questionario = objectsCopy.get(position);
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QUESTIONARIO_ITEM_PRODUTO.getValue())) {
            return EnumViewType.TEXT_RECYCLER_VIEW_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QUESTIONARIO_ITEM_PRODUTO_PADRAO.getValue())) {
            return EnumViewType.TEXT_RECYCLER_VIEW_PADRAO.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CHECK_LIST.getValue())) {
            return EnumViewType.CHECK_LIST_IMAGE.getType();
        }
        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    /**
     * Inflates the layout for the view type that getItemViewType returned. Both item-product types
     * share one layout and ViewHolderTextRecycler, and differ only in how onBindViewHolder fills
     * it. APP_COMPAT_TEXT_VIEW and any other unmatched type get the generic ViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                return new ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_yes_no, parent, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_card_view_smille, parent, false));
            case TEXT_RECYCLER_VIEW_SWITCH:
                return new ViewHolderTextRecycler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_recycler_view, parent, false));
            case TEXT_RECYCLER_VIEW_PADRAO:
                return new ViewHolderTextRecycler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_recycler_view, parent, false));
            case CHECK_LIST_IMAGE:
                return new ViewHolderCheckListImage(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_card_view_check_list_image, parent, false));
            default:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario, parent, false));
        }
    }

    /**
     * Rebinds a holder, possibly recycled, for the question at position in objectsCopy. It
     * branches on the holder's own view type, which matches what getItemViewType gave for that
     * position. Branches set visibility in both the required and not-required cases, because a
     * recycled holder keeps whatever the previous question left on its views.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The position indexes objectsCopy, so it must come from the same list whose size
        // getItemCount reported.
        final Questionario questionario = objectsCopy.get(position);
        EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());
        // These are colour resource ids, not resolved colours, and setImageTintList receives the
        // id. The order badge is tinted corSucesso once a saved answer exists and corPadrao
        // otherwise.
        final Integer corSucesso = R.color.green_600;
        final Integer corPadrao = R.color.black;
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                final ViewHolderYN holderYN = (ViewHolderYN) holder;
                holderYN._pergunta.setText(questionario.getNome());
                holderYN._ordem.setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                // The order badge shows the question's order over the number of rows currently
                // shown. For example, order 3 with 12 rows gives 3/12, and after a filter leaves 4
                // rows the same question reads 3/4.
                holderYN._ordem.setText(questionario.getOrdem() + "/" + getItemCount());
                // Sets a neutral state first: gray backgrounds and black text are set, and
                // positions 0 and 1 are activated in turn. This keeps colours from a previously
                // bound question off screen before the saved answer, if any, is applied below.
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.activate(0);
                holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.activate(1);
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.activate(0);
                holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.activate(1);
                presenter.getPresenterUtil().setImageTintList(holderYN._ordem, corPadrao);
                // Looks up this client's saved answer for the current form type and functional
                // area. A null result means the question is unanswered, which leaves the neutral
                // switch and the black badge.
                final AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioYN = questionario.getAvaliacaoClienteQuestionario(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (avaliacaoClienteQuestionarioYN != null) {
                    // The saved criterion text is matched against the three accepted yes spellings
                    // before the no spellings, so text containing both counts as yes. Yes paints
                    // position 0 green and activates it; no paints position 1 red and activates
                    // it. If neither matches, the switch stays neutral, but the badge still turns
                    // green below, since only the presence of a saved answer is checked there.
                    if (avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) ||
                            avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) ||
                            avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                        holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                        holderYN._toggleSwitch.activate(0);
                    } else if (avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) ||
                            avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) ||
                            avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                        holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                        holderYN._toggleSwitch.activate(1);
                    }
                    presenter.getPresenterUtil().setImageTintList(holderYN._ordem, corSucesso);
                }
                // Each bind installs a new listener over the previous one, so a recycled switch
                // reports for the question bound now. The tapped position doubles as an index into
                // getQuestionarioCriterios. That list must therefore hold the yes criterion at
                // index 0 and the no criterion at index 1.
                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // Repaints the switch at once in the chosen colour, green for position 0
                        // and red for position 1, without waiting for a rebind.
                        if (position == 0) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.green_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                            holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                            holderYN._toggleSwitch.activate(position);
                        } else if (position == 1) {
                            holderYN._toggleSwitch.setActiveBgColor(presenter.getPresenterUtil().getColor(R.color.red_600));
                            holderYN._toggleSwitch.setInactiveBgColor(presenter.getPresenterUtil().getColor(R.color.gray_light));
                            holderYN._toggleSwitch.setActiveTextColor(presenter.getPresenterUtil().getColor(R.color.white));
                            holderYN._toggleSwitch.setInactiveTextColor(presenter.getPresenterUtil().getColor(R.color.black));
                            holderYN._toggleSwitch.activate(position);
                        }
                        // Forwards the question and the criterion at the tapped index. It also
                        // passes the saved answer's action response, or an empty string when there
                        // is no saved answer or it has none. The saved answer was read at bind
                        // time, so a tap before the next rebind sends that earlier value.
                        onClickAction.onSimOuNaoResposta(questionario, questionario.getQuestionarioCriterios().get(position), (avaliacaoClienteQuestionarioYN != null && avaliacaoClienteQuestionarioYN.getRespostaAcao() != null) ? avaliacaoClienteQuestionarioYN.getRespostaAcao() : "");
                    }
                });
                break;
            case SMILLE:
                ViewHolderSmille viewHolderSmille = (ViewHolderSmille) holder;
                viewHolderSmille._pergunta.setText(questionario.getNome());
                // Shows the red required marker only for mandatory questions and clears its
                // background otherwise. The holder may have shown a mandatory question before.
                if (questionario.getObrigatorio()) {
                    viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderSmille._obrigatorio.setVisibility(View.GONE);
                    viewHolderSmille._obrigatorio.setBackground(null);
                }
                // Each bind builds a fresh horizontal smile adapter for this question. It is set
                // to client-questionnaire evaluation mode and given the presenter utilities,
                // functional area, form and current client.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), presenter.getFormulario(), questionario);
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.AVALIACAO_QUESTIONARIO_CLIENTE);
                adapterSmille.setCliente(presenter.getCliente());
                viewHolderSmille._recyclerView.setHasFixedSize(true);
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapterSmille);
                // On selection, the presenter's current question is set before the host is told,
                // so presenter state is already updated when onSmille runs. The questionario
                // parameter is the one the nested adapter reports, and it shadows the outer
                // variable.
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        presenter.setQuestionario(questionario);
                        onClickAction.onSmille(questionario, questionarioCriterio);
                    }
                });
                break;
            case TEXT_RECYCLER_VIEW_SWITCH:
                ViewHolderTextRecycler holderTextRecycler = (ViewHolderTextRecycler) holder;
                holderTextRecycler._app_compat_text_view_title.setText(questionario.getNome());
                // The description reads as the step label, then the UtilPresenter.SPACE separator,
                // then the question's step value.
                holderTextRecycler._app_compat_text_view_description.setText("Passo:" + UtilPresenter.SPACE + questionario.getPasso());
                if (questionario.getObrigatorio()) {
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setBackground(null);
                }
                // Builds a vertical nested list of the question's items. Each item selection goes
                // straight to onQuestionarioItem together with the chosen criterion.
                final RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity recyclerViewAdapterQuestionarioItemSwitchPesquisaActivity = new RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity(presenter, questionario);
                holderTextRecycler._recycler_item.setAdapter(recyclerViewAdapterQuestionarioItemSwitchPesquisaActivity);
                holderTextRecycler._recycler_item.setHasFixedSize(true);
                holderTextRecycler._recycler_item.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerViewAdapterQuestionarioItemSwitchPesquisaActivity.setOnItemSelection(new RecyclerViewAdapterQuestionarioItemSwitchPesquisaActivity.OnItemSelection() {
                    @Override
                    public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                        onClickAction.onQuestionarioItem(questionario, questionarioItem, questionarioCriterio);
                    }
                });
                break;
            case TEXT_RECYCLER_VIEW_PADRAO:
                ViewHolderTextRecycler holderTextPadraoRecycler = (ViewHolderTextRecycler) holder;
                holderTextPadraoRecycler._app_compat_text_view_icon_ordem.setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                // Same order badge as the yes/no row, counted against the rows currently shown.
                holderTextPadraoRecycler._app_compat_text_view_icon_ordem.setText(questionario.getOrdem() + "/" + getItemCount());

                // Card visibility follows a two-step rule. The card is hidden when the question
                // has hierarchy links and shown when it has none. It is then forced visible if
                // getQuestionarioHierarquiaCriterio finds a matching hierarchy criterion for the
                // current area, form and client evaluation. For example, a question with two
                // hierarchy links stays hidden until such a criterion exists.
                final List<QuestionarioHierarquia> questionarioHierarquiaTextRecyclerViewPadraoList = questionario.getListQuestionarioHierarquias();
                if (!questionarioHierarquiaTextRecyclerViewPadraoList.isEmpty()) {
                    holderTextPadraoRecycler.cardView.setVisibility(View.GONE);
                } else {
                    holderTextPadraoRecycler.cardView.setVisibility(View.VISIBLE);
                }
                final QuestionarioHierarquia questionarioHierarquiaTextRecyclerViewPadrao = questionario.getQuestionarioHierarquiaCriterio(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getAvaliacaoCliente());
                if (questionarioHierarquiaTextRecyclerViewPadrao != null)
                    holderTextPadraoRecycler.cardView.setVisibility(View.VISIBLE);
                // Here only the presence of a saved answer decides the badge tint; its content is
                // not inspected.
                final AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioTextRecyclerViewPadrao = questionario.getAvaliacaoClienteQuestionario(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (avaliacaoClienteQuestionarioTextRecyclerViewPadrao != null) {
                    presenter.getPresenterUtil().setImageTintList(holderTextPadraoRecycler._app_compat_text_view_icon_ordem, corSucesso);
                } else {
                    presenter.getPresenterUtil().setImageTintList(holderTextPadraoRecycler._app_compat_text_view_icon_ordem, corPadrao);
                }
                holderTextPadraoRecycler._app_compat_text_view_title.setText(questionario.getNome());
                if (questionario.getObrigatorio()) {
                    holderTextPadraoRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
                    holderTextPadraoRecycler._app_compat_text_view_icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderTextPadraoRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
                    holderTextPadraoRecycler._app_compat_text_view_icon_obrigatorio.setBackground(null);
                }
                // Nested vertical list for default-item questions. Selections go to
                // onPadraoQuestionarioItem with the item but no criterion.
                final RecyclerViewAdapterQuestionarioItemPadraoPesquisaActivity recyclerViewAdapterQuestionarioItemPadraoPesquisaActivity = new RecyclerViewAdapterQuestionarioItemPadraoPesquisaActivity(presenter, questionario);
                holderTextPadraoRecycler._recycler_item.setAdapter(recyclerViewAdapterQuestionarioItemPadraoPesquisaActivity);
                holderTextPadraoRecycler._recycler_item.setHasFixedSize(true);
                holderTextPadraoRecycler._recycler_item.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.VERTICAL, false));
                recyclerViewAdapterQuestionarioItemPadraoPesquisaActivity.setOnItemSelection(new RecyclerViewAdapterQuestionarioItemPadraoPesquisaActivity.OnItemSelection() {
                    @Override
                    public void onQuestionarioPadrao(Questionario questionario, QuestionarioItem questionarioItem) {
                        onClickAction.onPadraoQuestionarioItem(questionario, questionarioItem);
                    }
                });
                break;
            case CHECK_LIST_IMAGE:
                ViewHolderCheckListImage viewHolderCheckListImage = (ViewHolderCheckListImage) holder;
                viewHolderCheckListImage._app_compat_text_view_pergunta.setText(questionario.getNome());
                if (questionario.getObrigatorio()) {
                    viewHolderCheckListImage._app_compat_image_view_obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderCheckListImage._app_compat_image_view_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderCheckListImage._app_compat_image_view_obrigatorio.setVisibility(View.GONE);
                    viewHolderCheckListImage._app_compat_image_view_obrigatorio.setBackground(null);
                }
                // The check-list adapter receives only the question, not the presenter, and its
                // options are laid out in a two-column grid.
                final RecyclerViewAdapterQuestionarioCheckListImage recyclerViewAdapterQuestionarioCheckListImage = new RecyclerViewAdapterQuestionarioCheckListImage(questionario);
                recyclerViewAdapterQuestionarioCheckListImage.setOnItemSelection(new RecyclerViewAdapterQuestionarioCheckListImage.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                    }
                });
                viewHolderCheckListImage._recycler_view_check_list.setHasFixedSize(true);
                viewHolderCheckListImage._recycler_view_check_list.setLayoutManager(new GridLayoutManager(presenter.getContext(), 2));
                viewHolderCheckListImage._recycler_view_check_list.setAdapter(recyclerViewAdapterQuestionarioCheckListImage);
                break;
            default:
                // Generic row for every type without its own layout. It shows the question, the
                // order badge, the required and description icons, an optional success message,
                // and the current answer with a type-specific icon on the right.
                final ViewHolder diverse = (ViewHolder) holder;
                diverse._pergunta.setText(questionario.getNome());
                diverse._ordem.setBackgroundDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                diverse._ordem.setText(questionario.getOrdem() + "/" + getItemCount());

                if (questionario.getObrigatorio()) {
                    diverse._icon_obrigatorio.setVisibility(View.VISIBLE);
                    diverse._icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    diverse._icon_obrigatorio.setVisibility(View.GONE);
                    diverse._icon_obrigatorio.setBackground(null);
                }
                // Card visibility is decided in three steps, each overriding the last. It is
                // hidden when hierarchy links exist and shown again when a matching hierarchy
                // criterion is found. It is hidden once more when the form applies the
                // realized-period rule and a realized-period record exists for this form and
                // client. Traced: links present gives hidden, a matching criterion gives visible,
                // then a period record gives hidden, so the period check wins.
                final List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();
                if (!questionarioHierarquiaList.isEmpty()) {
                    diverse.cardView.setVisibility(View.GONE);
                } else {
                    diverse.cardView.setVisibility(View.VISIBLE);
                }
                final QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquiaCriterio(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getAvaliacaoCliente());
                if (questionarioHierarquia != null)
                    diverse.cardView.setVisibility(View.VISIBLE);
                // The period list is queried only when getRegraQuestionarioRealizadoPeriodo
                // reports that the rule is on for the current form.
                if (questionario.getRegraQuestionarioRealizadoPeriodo(presenter.getFormulario())) {
                    final List<QuestionarioRealizadoPeriodo> questionarioRealizadoPeriodoList = questionario.getQuestionarioRealizadoPeriodoList(presenter.getFormulario(), presenter.getCliente());
                    if (!questionarioRealizadoPeriodoList.isEmpty()) {
                        diverse.cardView.setVisibility(View.GONE);
                    }
                }
                // With a saved answer, the badge turns green. The success row appears only when
                // the answer's criterion type equals RETORNA_MENSAGEM, and then shows the
                // criterion's description. A null criterion type is tested first and hides the
                // row. Without a saved answer, the row is hidden and the badge is black.
                final AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = questionario.getAvaliacaoClienteQuestionario(presenter.getCliente().getIdCodigo(), presenter.getFormulario().getIdTipoFormulario(), presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (avaliacaoClienteQuestionario != null) {
                    if (avaliacaoClienteQuestionario.getIdTipoCriterio() != null && avaliacaoClienteQuestionario.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
                        // The check icon is tinted green through setDrawableColor and placed in
                        // the left slot. presenter.getDrawable() fills the top, right and bottom
                        // slots.
                        diverse._sucess.setCompoundDrawablesWithIntrinsicBounds(presenter.getPresenterUtil().setDrawableColor(presenter.getPresenterUtil().getDrawable(R.drawable.ic_check_circle_black_24dp), R.color.green_600), presenter.getDrawable(), presenter.getDrawable(), presenter.getDrawable());
                        diverse._sucess.setText(avaliacaoClienteQuestionario.getCriterioDescricao());
                        diverse._sucess_ll.setVisibility(View.VISIBLE);
                    } else {
                        diverse._sucess_ll.setVisibility(View.GONE);
                    }
                    presenter.getPresenterUtil().setImageTintList(diverse._ordem, corSucesso);
                } else {
                    presenter.getPresenterUtil().setImageTintList(diverse._ordem, corPadrao);
                    diverse._sucess_ll.setVisibility(View.GONE);
                }

                // The description icon appears only for a non-null, non-empty description. The
                // question is stored in the icon's tag and read back on click, so the dialog uses
                // the question bound most recently rather than one captured when the listener was
                // made.
                if (questionario.getDescricao() != null && !questionario.getDescricao().isEmpty()) {
                    diverse._icon_descricao.setVisibility(View.VISIBLE);
                    diverse._icon_descricao.setTag(questionario);
                    diverse._icon_descricao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Questionario questionario = (Questionario) v.getTag();
                            // The dialog shows the full description of the tagged question.
                            presenter.dialogInfo("Informa\u00e7\u00e3o", questionario.getDescricao());
                        }
                    });
                } else {
                    diverse._icon_descricao.setVisibility(View.GONE);
                }
                // define icons
                diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                        presenter.getDrawable(),
                        presenter.getDrawable(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        presenter.getDrawable());

                // The text from answer() and the drop-down arrow on the right are the defaults.
                // The type checks below replace the right-hand icon and, for some types, the text.
                // Types with no branch here, such as PADRAO, MULTIPLA_ESCOLHA or CNPJ, keep both
                // defaults.
                diverse._resposta.setText(questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                // FOTO replaces the answer text with the presenter's summary of the question's
                // images.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                            presenter.getDrawable());
                    diverse._resposta.setText(presenter.getTextRespostaImage(questionario));
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO_SIMPLES.getValue())) {
                    // DATA_ACAO_SIMPLES, CONTATO and MULTIPLA_ESCOLHA_CONTATO each show text built
                    // by their own Questionario lookup instead of the generic answer.
                    String respostaDataAcaoSimples = questionario.getRespostaDataAcaoSimples(presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario());
                    diverse._resposta.setText(respostaDataAcaoSimples);
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_assignment_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CEP.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_baseline_local_post_office_24),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ENDERECO_POR_CEP.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_on_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_cpf_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // The stored answer is parsed as a Double and shown truncated toward zero. For
                    // example, 12.7 shows as 12, 5.0 as 5 and -3.9 as -3, and values beyond the
                    // int range saturate at Integer.MAX_VALUE or MIN_VALUE. An empty answer stays
                    // empty. Text that Double cannot parse throws NumberFormatException during
                    // binding.
                    String numerico = questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente());
                    if (!numerico.isEmpty())
                        numerico = String.valueOf(Double.valueOf(numerico).intValue());
                    diverse._resposta.setText(numerico);
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // A non-empty amount is formatted by MaskMoney using the logged-in user's
                    // language. An empty amount keeps the empty text already set from answer().
                    String numerico = questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente());
                    if (!numerico.isEmpty())
                        diverse._resposta.setText(new MaskMoney(presenter.getLogin().getIdioma()).maskMoney(numerico));
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CONTATO.getValue())) {
                    String respostaContatoEscola = questionario.getRespostaContatoEscola(presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario());
                    diverse._resposta.setText(respostaContatoEscola);
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_person_black_24dp),
                            presenter.getDrawable());

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CONTATO.getValue())) {
                    String respostaMultiploContatoEscola = questionario.getRespostaMultiplosContatoEscola(presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario());
                    diverse._resposta.setText(respostaMultiploContatoEscola);
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_people_black_24dp),
                            presenter.getDrawable());
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_finger_touching_tablet_screen),
                            presenter.getDrawable());
                    // The signature row shows only whether an image record exists for this area,
                    // client, form and question, not the signature itself.
                    AvaliacaoImagem avaliacaoImagem = questionario.getAvaliacaoImagem(presenter.getAreaFuncionalidade(), presenter.getCliente(), presenter.getFormulario(), questionario);
                    diverse._resposta.setText(avaliacaoImagem != null ? "Assinatura Inserida" : "N\u00e3o h\u00e1 Assinatura");
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                    diverse._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_people_black_24dp),
                            presenter.getDrawable());
                }
                // Stores the question in the row's tag, so the click handler acts on the question
                // bound at tap time and not on a value captured in an earlier bind.
                diverse.itemView.setTag(questionario);
                diverse.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Questionario questionario = (Questionario) v.getTag();
                        // The presenter's current question is set before any callback. Types with
                        // no branch below only set it and then refresh.
                        presenter.setQuestionario(questionario);
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onClickAction.onPadrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onClickAction.onTexto(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onClickAction.onMultiplaEscolha(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            // Applies the same Double-to-int truncation as the display, so the
                            // host receives the text the user saw; for example, 7.0 becomes 7.
                            String numerico = (questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                            if (!numerico.isEmpty())
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            onClickAction.onNumerico(questionario, numerico);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onClickAction.onFoto(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            // The monetary value is passed raw, not masked like the text shown in
                            // the row.
                            String numerico = (questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                            onClickAction.onMonetario(questionario, numerico);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            String numerico = (questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                            // DECIMAL, CEP, CPF, CNPJ and TELEFONE all go through onMask with the
                            // raw stored answer. Inside the callback, only the question itself
                            // tells them apart.
                            onClickAction.onMask(questionario, numerico);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            onClickAction.onNumerico(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onClickAction.onData(questionario, (questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente())));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CRITERIO_IMAGEM.getValue())) {
                            onClickAction.onMultiplaEscolhaCriterioImagem(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CEP.getValue())) {
                            onClickAction.onMask(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {
                            // DATA_ACAO and LOTE_ACAO share onRespostaToAcao, which receives only
                            // the question.
                            onClickAction.onRespostaToAcao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())) {
                            onClickAction.onRespostaToAcao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO_SIMPLES.getValue())) {
                            onClickAction.onDataAcaoSimples(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CRITERIO_ACAO.getValue())) {
                            onClickAction.onCriterioAcao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CONTATO.getValue())) {
                            onClickAction.onContato(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CONTATO.getValue())) {
                            onClickAction.onMultiplaEscolhaContato(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                            onClickAction.onAssinatura(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                            onClickAction.onMask(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            onClickAction.onMask(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            onClickAction.onMask(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CIDADE.getValue())) {
                            onClickAction.onCidade(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QUANTIDADE_POR_REGRA.getValue())) {
                            // QUANTIDADE_POR_REGRA and DIGITO_MINIMO_MAXIMO pass the raw stored
                            // answer alongside the question.
                            onClickAction.onQuantidadePorRegra(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DIGITO_MINIMO_MAXIMO.getValue())) {
                            onClickAction.onDigitoMinimoMaximo(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        }  else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_USUARIO.getValue())) {
                            onClickAction.onMultiplaEscolhaUsuario(questionario);
                        }
                        if (presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) presenter.getRecyclerView().getLayoutManager();
                        }
                        // Rebinds every row after the callback returns, so badges, answers and
                        // success rows reread the stored state. It also reruns the hierarchy and
                        // period visibility rules for all questions.
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * Counts the rows currently shown, which after filtering may be fewer than in the
     * constructor's list. The order badges use this value as their denominator.
     */
    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Holder for the generic row. Views are looked up once per inflated layout and reused whenever
     * the holder is recycled.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _pergunta;
        private AppCompatTextView _resposta;
        private AppCompatTextView _ordem;
        private AppCompatImageView _icon_obrigatorio;
        private AppCompatImageView _icon_descricao;
        private LinearLayout _sucess_ll;
        private CardView cardView;
        private AppCompatTextView _sucess;
        private RelativeLayout _dead_ll;
        private LinearLayout _block_ll;
        private LinearLayout _item_ll;
        private AppCompatTextView _title_block;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = (CardView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view);
            _dead_ll = (RelativeLayout) itemView.findViewById(R.id.item_recycler_adapter_questionario_dead_ll);
            _block_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_questionario_block_ll);
            _item_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_questionario_item_ll);
            _sucess_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_questionarios_sucess_ll);
            _sucess = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionarios_app_compat_text_view_sucess);
            _title_block = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_title_block);
            _pergunta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_title);
            _resposta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_answer);
            _ordem = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_ordem);
            _icon_obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_questionario_icon_obrigatorio);
            _icon_descricao = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_questionario_descricao);
        }
    }

    /**
     * Holder for yes/no questions: question text, order badge, and a two-position switch where
     * onBindViewHolder treats position 0 as yes and 1 as no.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        private AppCompatTextView _pergunta;
        private AppCompatTextView _ordem;
        private ToggleSwitch _toggleSwitch;

        ViewHolderYN(@NonNull View itemView) {
            super(itemView);
            _pergunta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_title);
            _ordem = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_ordem);
            _toggleSwitch = (ToggleSwitch) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Holder for smile questions: question text, required marker and the horizontal list that the
     * smile adapter fills.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {
        private AppCompatTextView _pergunta;
        private RecyclerView _recyclerView;
        private AppCompatImageView _obrigatorio;

        ViewHolderSmille(@NonNull View itemView) {
            super(itemView);
            _pergunta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_smille_app_compat_text_view_title);
            _recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_smille_recycler_view);
            _obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_smille_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Shared by both item-product view types. The switch variant fills the description text, and
     * the default variant fills the order badge and card visibility.
     */
    class ViewHolderTextRecycler extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_title;
        private AppCompatTextView _app_compat_text_view_description;
        private AppCompatImageView _app_compat_text_view_icon_obrigatorio;
        private AppCompatTextView _app_compat_text_view_icon_ordem;
        private RecyclerView _recycler_item;
        private CardView cardView;

        ViewHolderTextRecycler(@NonNull View itemView) {
            super(itemView);
            _app_compat_text_view_title = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_title);
            _app_compat_text_view_description = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_description);
            _app_compat_text_view_icon_obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_icon_obrigatorio);
            _app_compat_text_view_icon_ordem = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_ordem);
            _recycler_item = (RecyclerView) itemView.findViewById(R.id.item_recycler_adapter_text_recycler_item);
            cardView = (CardView) itemView.findViewById(R.id.item_recycler_adapter_ponto_ll);
        }
    }

    /**
     * Holder for check-list questions: question text, required marker and the grid that the
     * check-list adapter fills.
     */
    class ViewHolderCheckListImage extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_pergunta;
        private RecyclerView _recycler_view_check_list;
        private AppCompatImageView _app_compat_image_view_obrigatorio;

        ViewHolderCheckListImage(@NonNull View itemView) {
            super(itemView);
            _app_compat_text_view_pergunta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_check_list_image_app_compat_text_view_title);
            _recycler_view_check_list = (RecyclerView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_check_list_image_recycler_view);
            _app_compat_image_view_obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_check_list_image_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Replaces only the shown list. objectsList, which the filter searches, is untouched, so the
     * next filter pass works on the constructor's list again. No notify is called here, so the
     * caller must trigger a redraw.
     */
    public void setItemList(List<Questionario> questionarios) {
        objectsCopy = questionarios;
    }

    /**
     * Filters by a case-insensitive substring of the question name. As with any Android Filter,
     * performFiltering runs on a worker thread and publishResults on the main thread, so only the
     * swap of objectsCopy touches adapter state.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns objectsList itself, which restores the full list.
            // Otherwise both strings are upper-cased in the default locale and compared with
            // contains. For example, ca matches Cadastro and Local but not Produto.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Questionario questionario = objectsList.get(i);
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
            // Swaps in the result list, either the matches or objectsList itself, and redraws all
            // rows. Positions and order denominators then refer to this list.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the one lazily created filter, so repeated calls share a single ValueFilter.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Implemented by the host screen. The adapter calls it from the yes/no switch, the nested
     * adapters' selection listeners and the generic row's click handler, passing the tapped
     * question and, for several types, its current answer string.
     */
    public interface OnClickAction {
        void onTexto(Questionario questionario, String resposta);

        void onMultiplaEscolha(Questionario questionario);

        void onNumerico(Questionario questionario, String resposta);

        void onItens(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void onItemProduto(Questionario questionario);

        void onPadrao(Questionario questionario);

        void onBuscaCEP(Questionario questionario);

        void onData(Questionario questionario, String resposta);

        void onFoto(Questionario questionario);

        void onFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void onFotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void onMonetario(Questionario questionario, String resposta);

        void onResposta(Questionario questionario, String resposta);

        void onSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        void onMultiplaEscolhaCriterioImagem(Questionario questionario);

        void onMask(Questionario questionario, String resposta);

        void onMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);

        void onRespostaToAcao(Questionario questionario);

        void onSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);

        /**
         * Called from the yes/no switch with the criterion at the tapped index, plus the saved
         * action response or an empty string.
         */
        void onSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);

        void onDataAcaoSimples(Questionario questionario);

        void onCriterioAcao(Questionario questionario);

        void onContato(Questionario questionario);

        void onMultiplaEscolhaContato(Questionario questionario);

        void onAssinatura(Questionario questionario);

        void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);

        void onPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem);

        void onCidade(Questionario questionario);

        void onQuantidadePorRegra(Questionario questionario, String resposta);

        void onDigitoMinimoMaximo(Questionario questionario, String resposta);

        void onPresente(Questionario questionario, Boolean aBoolean);

        void onMultiplaEscolhaUsuario(Questionario questionario);

        void onTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);
    }
}
