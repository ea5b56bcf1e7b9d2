/*
 * Shows a list of Questionario records as RecyclerView rows and chooses one of five row kinds from
 * each question's idTipo. Each row is filled with data fetched through
 * RelatorioAvaliacaoCadastroPresenter: the client, form, functional area and any stored answer.
 * getItemViewType and onCreateViewHolder pick and inflate the row, and onBindViewHolder fills it
 * and wires taps, toggles and nested smiley selections to the host's OnClickAction callbacks.
 * objectsList is the full source that ValueFilter searches, while objectsCopy is what positions,
 * counts and binding read; objectsCopy is replaced when a filter result is published.
 * setOnClickAction must be called before rows are touched, because the bound listeners call the
 * callback directly.
 */
package br.com.obtarix.relatorioavaliacao.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.QuestionarioRealizadoPeriodo;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.pesquisa.view.questionnaire.model.EnumCriterio;
import br.com.obtarix.relatorioavaliacao.presenter.RelatorioAvaliacaoCadastroPresenter;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.toggleswitch.BaseToggleSwitch;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for question rows; being Filterable lets callers narrow the rows by question name
 * through getFilter().filter(text) without touching the source list.
 */
public class RecyclerViewAdapterRelatorioQuestionario extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Callbacks the host implements to react to a row interaction; each gets the tapped
     * Questionario and, where the row provides one, the chosen criterion or the answer text
     * currently stored, so the receiver can start from it.
     */
    public interface OnClickAction {
        public void onPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem);
        public void onPadrao(Questionario questionario);
        public void onItemProduto(Questionario questionario);
        public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);

        public void onTexto(Questionario questionario, String resposta);

        /**
         * Fired by the yes/no toggle; the criterion is the question's criterion at the toggle
         * index, and the string is the stored respostaAcao read at bind time or an empty string
         * when there is none.
         */
        public void onSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);
        public void onMultiplaEscolha(Questionario questionario);

        /**
         * Generic rows of type NUMERICO pass the answer already cut to a whole number, e.g. a
         * stored 12.0 arrives as 12; generic rows of type SIM_OU_NAO also land here, with the
         * answer unchanged.
         */
        public void onNumerico(Questionario questionario, String resposta);

        public void onFoto(Questionario questionario);

        /**
         * Fired for DECIMAL rows with the raw stored answer.
         */
        public void onMask(Questionario questionario, String resposta);
        public void onMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);

        public void onTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta);
        public void onFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        public void onPresente(Questionario questionario, Boolean presente);
        /**
         * Fired for MONETARIO rows with the raw stored answer, not the money-masked text the row
         * displays.
         */
        public void onMonetario(Questionario questionario, String resposta);
        public void onSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        public void onData(Questionario questionario, String resposta);
        public void onMultiplaEscolhaCriterioImagem(Questionario questionario);
        public void onBuscaCEP(Questionario questionario);
        /**
         * Shared by DATA_ACAO and LOTE_ACAO rows; the receiver gets only the question and must
         * tell the two apart itself.
         */
        public void onRespostaToAcao(Questionario questionario);
        public void onDataAcaoSimples(Questionario questionario);
        public void onCriterioAcao(Questionario questionario);
        public void onItens(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        /**
         * Relayed from the nested smiley adapter's selection callback with the criterion the user
         * picked there.
         */
        public void onSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        public void onContato(Questionario questionario);
        public void onMultiplaEscolhaContato(Questionario questionario);
        public void onFotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio);
        public void onResposta(Questionario questionario, String resposta);
    }

    /**
     * Host callbacks; the row listeners set during binding invoke it when a row is tapped, toggled
     * or a smiley is chosen.
     */
    private OnClickAction onClickAction;

    /**
     * Can be replaced at any time; listeners already attached read the field when they fire, so
     * they use the latest value.
     */
    public void setOnClickAction(OnClickAction onClickAction) {
        this.onClickAction = onClickAction;
    }

    /**
     * Supplies context, drawables, colors, login, client, form, functional area and evaluation;
     * these are read on every bind, so rows reflect the presenter's state at bind time.
     */
    private RelatorioAvaliacaoCadastroPresenter presenter;
    /**
     * Full, unfiltered list; ValueFilter always searches this one and it is not reassigned after
     * construction.
     */
    private List<Questionario> objectsList;

    /**
     * List actually displayed: positions, getItemCount and binding all index into it, and
     * publishResults or setItemList replace it.
     */
    private List<Questionario> objectsCopy;
    /**
     * Reference to the list passed to the constructor.
     */
    private List<Questionario> questionarios;

    /**
     * All three list fields start as the same list reference, so until a filter result is
     * published the rows are the full list in its original order.
     */
    public RecyclerViewAdapterRelatorioQuestionario(final RelatorioAvaliacaoCadastroPresenter presenter, List<Questionario> questionarios) {
        this.questionarios = questionarios;
        this.presenter = presenter;
        this.objectsList = questionarios;
        this.objectsCopy = objectsList;

        // Creates and caches the ValueFilter here, so every later getFilter call returns this same
        // instance; the return value is not needed at this point.
        getFilter();
    }

    /**
     * Maps the question's idTipo to a row kind: SIM_OU_NAO gives the toggle row, SMILE the smiley
     * strip, the two QUESTIONARIO_ITEM_PRODUTO kinds the text-with-list row, and any other idTipo
     * the generic text row. It reads objectsCopy so the kind matches the filtered position.
     */
    public int getItemViewType(int position) {
        Questionario questionario = this.objectsCopy.get(position);
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QUESTIONARIO_ITEM_PRODUTO.getValue())) {
            return EnumViewType.TEXT_RECYCLER_VIEW_SWITCH.getType();
        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.QUESTIONARIO_ITEM_PRODUTO_PADRAO.getValue())) {
            return EnumViewType.TEXT_RECYCLER_VIEW_PADRAO.getType();
        } else {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Turns the int from getItemViewType back into the enum so the switch can pick a layout.
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                return new ViewHolderYN(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_yes_no, parent, false));
            case SMILLE:
                return new ViewHolderSmille(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_card_view_smille, parent, false));
            // Both product kinds inflate the same layout into the same holder class; they differ
            // only in how onBindViewHolder fills them.
            case TEXT_RECYCLER_VIEW_SWITCH:
                return new ViewHolderTextRecycler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_recycler_view, parent, false));
            case TEXT_RECYCLER_VIEW_PADRAO:
                return new ViewHolderTextRecycler(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_recycler_view, parent, false));
            // Generic row used for every idTipo not singled out above, including text, date,
            // photo, numeric, money, CEP and contact questions.
            default:
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolderBrute, final int position) {
        // The question comes from the filtered list, and the row kind is taken from the holder, so
        // the cast below always matches the layout that holder was inflated with.
        final Questionario questionario = this.objectsCopy.get(position);
        EnumViewType enumViewType = EnumViewType.getViewType(viewHolderBrute.getItemViewType());
        // Tint resource ids for the order badge: green once an answer is stored for this client,
        // black otherwise.
        Integer corVerde = R.color.green_600;
        Integer corPreto = R.color.black;
        switch (enumViewType) {
            case TOGGLE_SWITCH:
                final ViewHolderYN holderYN = (ViewHolderYN) viewHolderBrute;
                holderYN._pergunta.setText(questionario.getNome());
                // Badge text is ordem over the row count, e.g. ordem 3 in a 10-row list reads
                // "3/10"; the count is the filtered size, so after filtering to 4 rows the same
                // question reads "3/4".
                holderYN._ordem.setBackgroundDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                holderYN._ordem.setText(questionario.getOrdem() + "/" + getItemCount());
                // Puts the toggle back to a neutral gray background with black text before any
                // stored answer is applied, so a holder recycled from another question does not
                // keep its green or red; the sequence ends with position 1 activated.
                holderYN._toggleSwitch.setActiveBgColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.activate(0);
                holderYN._toggleSwitch.setActiveBgColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.setInactiveBgColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
                holderYN._toggleSwitch.activate(1);
                holderYN._toggleSwitch.setActiveTextColor(this.presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setInactiveTextColor(this.presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.activate(0);
                holderYN._toggleSwitch.setActiveTextColor(this.presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.setInactiveTextColor(this.presenter.getPresenterUtil().getColor(R.color.black));
                holderYN._toggleSwitch.activate(1);
                // Black badge by default; switched to green below only when a stored answer
                // exists.
                this.presenter.getPresenterUtil().setImageTintList(holderYN._ordem, corPreto);
                // Stored answer keyed by the client code, the form's type and the functional
                // area's type; null means this client has not answered yet.
                final AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioYN = questionario.getAvaliacaoClienteQuestionario(this.presenter.getCliente().getIdCodigo(), this.presenter.getFormulario().getIdTipoFormulario(), this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (avaliacaoClienteQuestionarioYN != null) {
                    // The criterion is matched by substring: any of SIM's three values selects
                    // position 0 in green with white text, else any of NAO's three selects
                    // position 1 in red. A criterion matching neither keeps the neutral look, yet
                    // the badge still turns green because an answer exists.
                    if (avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.SIM.getTypeOne()) || avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.SIM.getTypeTwo()) || avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.SIM.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(this.presenter.getPresenterUtil().getColor(R.color.green_600));
                        holderYN._toggleSwitch.setInactiveBgColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.setActiveTextColor(this.presenter.getPresenterUtil().getColor(R.color.white));
                        holderYN._toggleSwitch.setInactiveTextColor(this.presenter.getPresenterUtil().getColor(R.color.black));
                        holderYN._toggleSwitch.activate(0);
                    } else if (avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.NAO.getTypeOne()) || avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.NAO.getTypeTwo()) || avaliacaoClienteQuestionarioYN.getCriterio().contains(EnumCriterio.NAO.getTypeThree())) {
                        holderYN._toggleSwitch.setActiveBgColor(this.presenter.getPresenterUtil().getColor(R.color.red_600));
                        holderYN._toggleSwitch.setInactiveBgColor(this.presenter.getPresenterUtil().getColor(R.color.gray_light));
                        holderYN._toggleSwitch.setActiveTextColor(this.presenter.getPresenterUtil().getColor(R.color.white));
                        holderYN._toggleSwitch.setInactiveTextColor(this.presenter.getPresenterUtil().getColor(R.color.black));
                        holderYN._toggleSwitch.activate(1);
                    }
                    this.presenter.getPresenterUtil().setImageTintList(holderYN._ordem, corVerde);
                }
                // Set on every bind; inside the callback, position is the toggle index (0 is the
                // green SIM side, 1 the red NAO side), shadowing the adapter position.
                holderYN._toggleSwitch.setOnToggleSwitchChangeListener(new BaseToggleSwitch.OnToggleSwitchChangeListener() {
                    @Override
                    public void onToggleSwitchChangeListener(int position, boolean isChecked) {
                        // Repaints the chosen side immediately so the row shows the new choice
                        // before the host has stored anything.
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
                        // Takes the question's criterion at the same index as the toggle, so
                        // choosing position 1 needs at least two criteria in SIM, NAO order. The
                        // answer text comes from the answer captured at bind time, not re-read on
                        // tap, and falls back to an empty string.
                        onClickAction.onSimOuNaoResposta(questionario, questionario.getQuestionarioCriterios().get(position), avaliacaoClienteQuestionarioYN != null && avaliacaoClienteQuestionarioYN.getRespostaAcao() != null ? avaliacaoClienteQuestionarioYN.getRespostaAcao() : "");
                    }
                });
                break;
            // Smiley row: title, required marker and a horizontal strip of smiley options driven
            // by its own adapter.
            case SMILLE:
                ViewHolderSmille viewHolderSmille = (ViewHolderSmille) viewHolderBrute;
                viewHolderSmille._pergunta.setText(questionario.getNome());
                // The else branch clears the icon and hides it, so a recycled holder never keeps
                // the red required marker of a previous question.
                if (questionario.getObrigatorio()) {
                    viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderSmille._obrigatorio.setVisibility(View.GONE);
                    viewHolderSmille._obrigatorio.setBackground(null);
                }
                // A fresh nested adapter is built on every bind from the presenter's area and form
                // plus this question; the selection state shown lives in that adapter, which is
                // given the client and the AVALIACAO_QUESTIONARIO_CLIENTE mode before being
                // attached.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(this.presenter.getPresenterUtil(), this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), questionario);
                adapterSmille.setEnumSmille(RecyclerViewAdapterSmille.EnumSmille.AVALIACAO_QUESTIONARIO_CLIENTE);
                adapterSmille.setCliente(this.presenter.getCliente());
                viewHolderSmille._recyclerView.setHasFixedSize(true);
                // Horizontal layout so the smiley options sit side by side in one line under the
                // question title.
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(this.presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapterSmille);
                // Relays the nested selection straight to the host; the question passed back is
                // the one the nested adapter was built with.
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        onClickAction.onSmille(questionario, questionarioCriterio);
                    }
                });
                break;
            // Product switch row: only title, step text and the required marker are filled; no tap
            // listener is attached to this row kind.
            case TEXT_RECYCLER_VIEW_SWITCH:
                ViewHolderTextRecycler holderTextRecycler = (ViewHolderTextRecycler) viewHolderBrute;
                holderTextRecycler._app_compat_text_view_title.setText(questionario.getNome());
                // Step label is "Passo:" joined to the question's passo by UtilPresenter.SPACE.
                holderTextRecycler._app_compat_text_view_description.setText("Passo:" + UtilPresenter.SPACE + questionario.getPasso());
                if (questionario.getObrigatorio()) {
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
                    holderTextRecycler._app_compat_text_view_icon_obrigatorio.setBackground(null);
                }
                break;
            // Product default row: order badge, title and required marker, with the card's
            // visibility decided by the question's hierarchy.
            case TEXT_RECYCLER_VIEW_PADRAO:
                ViewHolderTextRecycler holderTextPadraoRecycler = (ViewHolderTextRecycler) viewHolderBrute;
                holderTextPadraoRecycler._app_compat_text_view_icon_ordem.setBackgroundDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                // Same "ordem/count" badge as the other rows, with the count taken from the
                // filtered list.
                holderTextPadraoRecycler._app_compat_text_view_icon_ordem.setText(questionario.getOrdem() + "/" + getItemCount());
                final List<QuestionarioHierarquia> questionarioHierarquiaTextRecyclerViewPadraoList = questionario.getListQuestionarioHierarquias();
                // Card starts hidden when the question has hierarchy entries and shown when it has
                // none; the next check can show it again.
                if (!questionarioHierarquiaTextRecyclerViewPadraoList.isEmpty()) {
                    holderTextPadraoRecycler.cardView.setVisibility(View.GONE);
                } else {
                    holderTextPadraoRecycler.cardView.setVisibility(View.VISIBLE);
                }
                // A hierarchy criterion found for this area, form and evaluation overrides the
                // hide above and makes the card visible.
                final QuestionarioHierarquia questionarioHierarquiaTextRecyclerViewPadrao = questionario.getQuestionarioHierarquiaCriterio(this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getAvaliacaoCliente());
                if (questionarioHierarquiaTextRecyclerViewPadrao != null) {
                    holderTextPadraoRecycler.cardView.setVisibility(View.VISIBLE);
                }
                final AvaliacaoClienteQuestionario avaliacaoClienteQuestionarioTextRecyclerViewPadrao = questionario.getAvaliacaoClienteQuestionario(this.presenter.getCliente().getIdCodigo(), this.presenter.getFormulario().getIdTipoFormulario(), this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                // Both branches set the tint so a recycled holder never keeps the color of a
                // previous question.
                if (avaliacaoClienteQuestionarioTextRecyclerViewPadrao != null) {
                    this.presenter.getPresenterUtil().setImageTintList(holderTextPadraoRecycler._app_compat_text_view_icon_ordem, corVerde);
                } else {
                    this.presenter.getPresenterUtil().setImageTintList(holderTextPadraoRecycler._app_compat_text_view_icon_ordem, corPreto);
                }
                holderTextPadraoRecycler._app_compat_text_view_title.setText(questionario.getNome());
                if (questionario.getObrigatorio()) {
                    holderTextPadraoRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
                    holderTextPadraoRecycler._app_compat_text_view_icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderTextPadraoRecycler._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
                    holderTextPadraoRecycler._app_compat_text_view_icon_obrigatorio.setBackground(null);
                }
                break;
            // Generic row: badge, title, required marker, optional success message, optional
            // description icon and an answer line whose icon and text depend on idTipo.
            default:
                ViewHolder holder = (ViewHolder) viewHolderBrute;
                holder._pergunta.setText(questionario.getNome());

                holder._ordem.setBackgroundDrawable(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_content_paste_black_24dp));
                holder._ordem.setText(questionario.getOrdem() + "/" + getItemCount());

                if (questionario.getObrigatorio()) {
                    holder._icon_obrigatorio.setVisibility(View.VISIBLE);
                    holder._icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holder._icon_obrigatorio.setVisibility(View.GONE);
                    holder._icon_obrigatorio.setBackground(null);
                }
                // Card visibility is decided in three steps and the last one that applies wins:
                // hidden when hierarchy entries exist, visible again if a hierarchy criterion
                // matches, then hidden if the period rule below applies.
                final List<QuestionarioHierarquia> questionarioHierarquiaList = questionario.getListQuestionarioHierarquias();
                if (!questionarioHierarquiaList.isEmpty()) {
                    holder.cardView.setVisibility(View.GONE);
                } else {
                    holder.cardView.setVisibility(View.VISIBLE);
                }
                final QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquiaCriterio(this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getAvaliacaoCliente());
                if (questionarioHierarquia != null) {
                    holder.cardView.setVisibility(View.VISIBLE);
                }
                // When the form enables the done-in-period rule and this client already has period
                // records for the question, the card is hidden. Example: hierarchy entries plus a
                // matching criterion make it visible, then one period record hides it again.
                if (questionario.getRegraQuestionarioRealizadoPeriodo(this.presenter.getFormulario())) {
                    final List<QuestionarioRealizadoPeriodo> questionarioRealizadoPeriodoList = questionario.getQuestionarioRealizadoPeriodoList(this.presenter.getFormulario(), this.presenter.getCliente());
                    if (!questionarioRealizadoPeriodoList.isEmpty()) {
                        holder.cardView.setVisibility(View.GONE);
                    }
                }
                // Same answer lookup as the toggle row; its presence decides the badge tint and
                // whether a success message can show.
                final AvaliacaoClienteQuestionario avaliacaoClienteQuestionario = questionario.getAvaliacaoClienteQuestionario(this.presenter.getCliente().getIdCodigo(), this.presenter.getFormulario().getIdTipoFormulario(), this.presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (avaliacaoClienteQuestionario != null) {
                    // The success line appears only for an answer whose criterion type equals
                    // RETORNA_MENSAGEM; the null check runs first so an answer without a criterion
                    // type just hides the line.
                    if (avaliacaoClienteQuestionario.getIdTipoCriterio() != null && avaliacaoClienteQuestionario.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
                        // Green check icon on the left of the message; the other three sides get
                        // presenter.getDrawable().
                        holder._sucess.setCompoundDrawablesWithIntrinsicBounds(this.presenter.getPresenterUtil().setDrawableColor(this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_check_circle_black_24dp), R.color.green_600), this.presenter.getDrawable(), this.presenter.getDrawable(), this.presenter.getDrawable());
                        holder._sucess.setText(avaliacaoClienteQuestionario.getCriterioDescricao());
                        holder._sucess_ll.setVisibility(View.VISIBLE);
                    } else {
                        holder._sucess_ll.setVisibility(View.GONE);
                    }
                    this.presenter.getPresenterUtil().setImageTintList(holder._ordem, corVerde);
                } else {
                    this.presenter.getPresenterUtil().setImageTintList(holder._ordem, corPreto);
                    // Hidden here too, so a recycled holder that showed a message for another
                    // question does not keep it.
                    holder._sucess_ll.setVisibility(View.GONE);
                }
                // The description icon shows only for a non-empty description; the question is
                // kept in the view tag and read back on click, so the dialog always uses the
                // question this holder was last bound to.
                if (questionario.getDescricao() != null && !questionario.getDescricao().isEmpty()) {
                    holder._icon_descricao.setVisibility(View.VISIBLE);
                    holder._icon_descricao.setTag(questionario);
                    holder._icon_descricao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Questionario questionario = (Questionario) v.getTag();
                            presenter.dialogDescricao(questionario.getDescricao());
                        }
                    });
                } else {
                    holder._icon_descricao.setVisibility(View.GONE);
                }

                // Default look for the answer line: a trailing drop-down arrow and the stored
                // answer text. The type branches below may swap the icon or replace the text;
                // types with no branch, such as PADRAO or MULTIPLA_ESCOLHA, keep this default.
                holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                        this.presenter.getDrawable(),
                        this.presenter.getDrawable(),
                        this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        this.presenter.getDrawable()
                );
                // Answer text resolved by the question for the presenter's area, form and client.
                holder._resposta.setText(questionario.answer(this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getCliente()));

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                            this.presenter.getDrawable()
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
                            this.presenter.getDrawable()
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO_SIMPLES.getValue())) {
                    // Action-date questions display a specially built answer instead of answer(),
                    // with an assignment icon.
                    String respostaDataAcaoSimples = questionario.getRespostaDataAcaoSimples(this.presenter.getAreaFuncionalidade(), this.presenter.getCliente(), this.presenter.getFormulario());

                    holder._resposta.setText(respostaDataAcaoSimples);
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_assignment_black_24dp),
                            this.presenter.getDrawable()
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            this.presenter.getDrawable()
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0),
                            this.presenter.getDrawable()
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CEP.getValue())) {
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_on_black_24dp),
                            this.presenter.getDrawable()
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // A stored numeric answer is shown as a whole number: "12.0" becomes 12 and
                    // "3.7" becomes 3, since intValue cuts off the fraction. An empty answer stays
                    // empty, and a non-numeric value makes Double.valueOf throw
                    // NumberFormatException.
                    String numerico = questionario.answer(this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getCliente());
                    if (!numerico.isEmpty()) {
                        numerico = String.valueOf(Double.valueOf(numerico).intValue());
                    }
                    holder._resposta.setText(numerico);
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            this.presenter.getDrawable()
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // Money answers are masked using the logged-in user's language; an empty
                    // answer skips the mask and keeps the text already set from answer().
                    String numerico = questionario.answer(this.presenter.getAreaFuncionalidade(), this.presenter.getFormulario(), this.presenter.getCliente());
                    if (!numerico.isEmpty()) {
                        holder._resposta.setText(new MaskMoney(this.presenter.getLogin().getIdioma()).maskMoney(numerico));
                    }
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            this.presenter.getDrawable()
                    );

                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CONTATO.getValue())) {
                    // Contact questions show the contact answer built by the question, with a
                    // person icon.
                    String respostaContatoEscola = questionario.getRespostaContatoEscola(this.presenter.getAreaFuncionalidade(), this.presenter.getCliente(), this.presenter.getFormulario());
                    holder._resposta.setText(respostaContatoEscola);
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_person_black_24dp),
                            this.presenter.getDrawable()
                    );
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CONTATO.getValue())) {
                    // Multiple-contact questions show the combined contacts answer, with a people
                    // icon.
                    String respostaMultiploContatoEscola = questionario.getRespostaMultiplosContatoEscola(this.presenter.getAreaFuncionalidade(), this.presenter.getCliente(), this.presenter.getFormulario());
                    holder._resposta.setText(respostaMultiploContatoEscola);
                    holder._resposta.setCompoundDrawablesWithIntrinsicBounds(
                            this.presenter.getDrawable(),
                            this.presenter.getDrawable(),
                            this.presenter.getPresenterUtil().getDrawable(R.drawable.ic_people_black_24dp),
                            this.presenter.getDrawable()
                    );
                }
                // The tapped question is read back from the tag, so a recycled holder always
                // dispatches for the question it was last bound to. The callback is chosen by
                // idTipo, and a type with no branch here fires nothing on tap.
                holder.itemView.setTag(questionario);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Questionario questionario = (Questionario) view.getTag();
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onClickAction.onPadrao(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onClickAction.onTexto(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onClickAction.onMultiplaEscolha(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            // Applies the same whole-number cut as the displayed text, so the
                            // editor starts from 12 rather than 12.0.
                            String numerico = questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente());
                            if (!numerico.isEmpty()) {
                                numerico = String.valueOf(Double.valueOf(numerico).intValue());
                            }
                            onClickAction.onNumerico(questionario, numerico);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onClickAction.onFoto(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            onClickAction.onMonetario(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            onClickAction.onMask(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            // Yes/no questions reaching the generic row go to onNumerico with the
                            // answer unchanged.
                            onClickAction.onNumerico(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onClickAction.onData(questionario, questionario.answer(presenter.getAreaFuncionalidade(), presenter.getFormulario(), presenter.getCliente()));
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA_CRITERIO_IMAGEM.getValue())) {
                            onClickAction.onMultiplaEscolhaCriterioImagem(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CEP.getValue())) {
                            onClickAction.onBuscaCEP(questionario);
                        } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {
                            // DATA_ACAO and LOTE_ACAO share the same callback.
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
                        }
                    }
                });
                break;
        }
    }

    /**
     * Size of the displayed, filtered list; the order badges use this value as their denominator.
     */
    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Replaces only the displayed list: objectsList stays as it was, so the next filter pass still
     * searches the original rows. No change notification is issued here.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.objectsCopy = questionarios;
    }

    /**
     * Holder for the generic row; looks up the views of item_recycler_adapter_questionario once
     * per inflation so binding does not repeat findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        RelativeLayout _dead_ll;
        LinearLayout _block_ll;
        LinearLayout _item_ll;
        LinearLayout _sucess_ll;
        AppCompatTextView _sucess;
        AppCompatTextView _title_block;
        AppCompatTextView _pergunta;
        AppCompatTextView _resposta;
        AppCompatTextView _ordem;
        AppCompatImageView _icon_obrigatorio;
        AppCompatImageView _icon_descricao;

        ViewHolder(View itemView) {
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
     * Holder for the yes/no row: question title, order badge and the two-position toggle.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        AppCompatTextView _ordem;

        ToggleSwitch _toggleSwitch;

        ViewHolderYN(View itemView) {
            super(itemView);
            _pergunta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_title);
            _ordem = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_ordem);
            _toggleSwitch = (ToggleSwitch) itemView.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Holder for the smiley row: title, required marker and the RecyclerView that hosts the nested
     * smiley adapter.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        RecyclerView _recyclerView;
        AppCompatImageView _obrigatorio;

        ViewHolderSmille(View itemView) {
            super(itemView);
            _pergunta = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_smille_app_compat_text_view_title);
            _recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_smille_recycler_view);
            _obrigatorio = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_questionario_card_view_smille_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Holder shared by both product row kinds; binding fills title, step text, required marker,
     * order badge and card.
     */
    class ViewHolderTextRecycler extends RecyclerView.ViewHolder {
        AppCompatTextView _app_compat_text_view_title;
        AppCompatTextView _app_compat_text_view_description;
        AppCompatImageView _app_compat_text_view_icon_obrigatorio;
        AppCompatTextView _app_compat_text_view_icon_ordem;
        RecyclerView _recycler_item;
        CardView cardView;

        ViewHolderTextRecycler(View itemView) {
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
     * Creates the filter on first call and returns that same instance afterwards; the constructor
     * already makes this first call.
     */
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Cached filter instance; its performFiltering reads objectsList and its publishResults writes
     * objectsCopy on this adapter.
     */
    private ValueFilter valueFilter;

    //Inner Class
    private class ValueFilter extends Filter {

        //Filters the full list by question name, ignoring case
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android's Filter calls this on a worker thread. It checks each question of the full
            // list and keeps the ones whose name contains the typed text, e.g. "cli" matches
            // "Cliente Novo".
            FilterResults results = new FilterResults();
            //If constraint(CharSequence that is received) is not null do processing
            if (constraint != null && constraint.length() > 0) {
                //Constraint is not null
                //Create an ArrayList to store filtered values
                ArrayList<Object> temp = new ArrayList<Object>();
                Questionario questionario;
                // Searches objectsList, not objectsCopy, so shortening the text from "clie" to
                // "cl" widens the result again instead of narrowing an already filtered list.
                for (int i = 0; i < objectsList.size(); i++) {
                    //Get object at position i
                    questionario = objectsList.get(i);
                    // Both sides are upper-cased before the contains test, which makes the match
                    // ignore case.
                    if (questionario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(questionario);
                    }
                }
                // The count is the number of matches, possibly zero, which leaves the list empty.
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint returns the full source list itself, restoring every
                // row.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        /**
         * Android's Filter calls this on the main thread, so swapping the displayed list and
         * calling notifyDataSetChanged happen on the thread the RecyclerView reads from.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            //CopyList is assigned the value of resulted values.
            objectsCopy = (ArrayList<Questionario>) results.values;

            //Refresh the adapter
            notifyDataSetChanged();
        }
    }
}
