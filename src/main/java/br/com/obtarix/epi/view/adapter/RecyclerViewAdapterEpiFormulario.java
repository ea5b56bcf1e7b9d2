/*
 * Shows the questions of a Questionario list in a RecyclerView. Each question type gets one of
 * four row layouts, and taps and answers go to a listener or to the presenter. getItemViewType
 * maps the question's type id to an EnumViewType, onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills it from the question at that position. Current answers
 * are read through the presenter's stock item, media response record and functional area. Two
 * lists are kept: objectsList is the full set the filter searches, and objectsCopy is what is
 * displayed and indexed by position. Filtering swaps objectsCopy for the name matches and
 * refreshes every row.
 */
package br.com.obtarix.epi.view.adapter;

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
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.epi.presenter.EpiFormularioPresenter;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterSmille;
import br.com.obtarix.util.enums.EnumViewType;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.toggleswitch.ToggleSwitch;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterEpiFormulario extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * objectsList is the source the filter searches, and objectsCopy is the displayed list.
     * getItemViewType, onBindViewHolder and getItemCount all index objectsCopy, so a change to it
     * must be followed by a notify before RecyclerView asks for positions again.
     */
    private List<Questionario> objectsList, objectsCopy;
    private EpiFormularioPresenter presenter;
    /**
     * Receives the taps from text-view rows. It must be set through setOnItemSelection before any
     * such row is tapped, because onClick calls it directly.
     */
    private OnItemSelection onItemSelection;
    /**
     * Created once by getFilter and reused, so every caller of getFilter shares one Filter
     * instance and its queue of pending requests.
     */
    private ValueFilter valueFilter;

    public RecyclerViewAdapterEpiFormulario(EpiFormularioPresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;
        this.objectsList = questionarios;
        // Both fields start as the same list reference, so with no filter applied the adapter
        // displays the caller's list itself.
        this.objectsCopy = objectsList;
        // Called only for its side effect of building valueFilter now; the returned Filter is
        // discarded.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * One callback per kind of answer input; the screen that implements it opens the matching
     * editor for the tapped question.
     */
    public interface OnItemSelection {
        void onMultiplaEscolha(Questionario questionario);
        void onFoto(Questionario questionario);
        void onTexto(Questionario questionario, String resposta);
        void onNumerico(Questionario questionario, String resposta);
        void onMask(Questionario questionario, String resposta);
        void onPadrao(Questionario questionario);
        void onSimOuNao(Questionario questionario, Object id);
        void onData(Questionario questionario, String data);
        void onGeolocalizacao(Questionario questionario, String resposta);
        void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio);
        void onAssinatura(Questionario questionario);
    }

    /**
     * Compares the question's type id against EnumTipoQuestionario values in turn, and the first
     * match decides. Any type not listed, such as FOTO or DATA, falls through to the plain
     * text-view row. Example: a NUMERICO question gives APP_COMPAT_EDIT_TEXT, and a SIM_OU_NAO
     * question gives TOGGLE_SWITCH. Because equals is called on getIdTipo, the type id must be
     * non-null.
     */
    @Override
    public int getItemViewType(int position) {
        Questionario o = objectsCopy.get(position);
        if (o.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
        if (o.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()) || o.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        }
        if (o.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
            return EnumViewType.TOGGLE_SWITCH.getType();
        }
        if (o.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue())) {
            return EnumViewType.SMILLE.getType();
        }
        if (o.getIdTipo().equals(EnumTipoQuestionario.QUESTIONARIO_ITEM_PRODUTO.getValue())) {
            return EnumViewType.TEXT_RECYCLER_VIEW_PADRAO.getType();
        }
        return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
    }

    /**
     * Converts the int back with EnumViewType.getViewType and inflates the layout with
     * attachToRoot false, since RecyclerView attaches the row itself. TOGGLE_SWITCH has no case of
     * its own and reaches default, so yes/no questions get a ViewHolderText. onBindViewHolder
     * relies on this when it casts TOGGLE_SWITCH holders to ViewHolderText.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);
        View view;
        switch (enumViewType) {
            case TEXT_RECYCLER_VIEW_PADRAO:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_recycler_view, parent, false);
                return new ViewHolderTextRecycler(view);
            case APP_COMPAT_TEXT_VIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false);
                return new ViewHolderText(view);
            case APP_COMPAT_EDIT_TEXT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_edit_text, parent, false);
                return new ViewHolderEdit(view);
            case SMILLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_smille, parent, false);
                return new ViewHolderSmille(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_questionario_text_view, parent, false);
                return new ViewHolderText(view);
        }
    }

    /**
     * The branch is chosen from the holder's view type rather than from the question again, so
     * each cast matches the holder that onCreateViewHolder built for that type. The question comes
     * from objectsCopy, so after filtering, position refers to the filtered list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final Questionario o = objectsCopy.get(position);
        EnumViewType enumViewType = EnumViewType.getViewType(holder.getItemViewType());
        switch (enumViewType) {
            case TEXT_RECYCLER_VIEW_PADRAO:
                ViewHolderTextRecycler holderYN = (ViewHolderTextRecycler) holder;
                holderYN._app_compat_text_view_title.setText(o.getNome());
                // The description line shows the question's step after a "Passo:" label joined by
                // UtilPresenter.SPACE.
                holderYN._app_compat_text_view_description.setText("Passo:" + UtilPresenter.SPACE + o.getPasso());
                // Both branches set visibility and background, because a recycled holder would
                // otherwise keep the previous row's required marker.
                if (o.getObrigatorio()) {
                    holderYN._app_compat_text_view_icon_obrigatorio.setVisibility(View.VISIBLE);
                    holderYN._app_compat_text_view_icon_obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    holderYN._app_compat_text_view_icon_obrigatorio.setVisibility(View.GONE);
                    holderYN._app_compat_text_view_icon_obrigatorio.setBackground(null);
                }
                break;
            case TOGGLE_SWITCH:
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText viewHolderText = (ViewHolderText) holder;
                viewHolderText._title.setText(o.getNome());
                if (o.getObrigatorio()) {
                    viewHolderText._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderText._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderText._obrigatorio.setVisibility(View.GONE);
                    viewHolderText._obrigatorio.setBackground(null);
                }
                // Current answer text for this question. It is looked up with the presenter's
                // stock item, its media response record (fetched or inserted by the presenter) and
                // the functional area, and it is shown as the row's description.
                String retorno = o.getRespostaMidiaEPIQuestionarioResposta(
                        presenter.getEstoqueEpi(), presenter.getOrInsertRespostaMidiaEPI(), presenter.getAreaFuncionalidade());
                // Puts the drop-down arrow in the right-hand slot first; the arguments run left,
                // top, right, bottom. The chain below replaces it for types that have their own
                // icon, and NUMERICO, MONETARIO and any unlisted type keep the arrow.
                viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                        presenter.getDrawable(),
                        presenter.getDrawable(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        presenter.getDrawable());
                viewHolderText._description.setText(retorno);
                // The whole chain re-sets all four drawables, so a recycled row never shows the
                // icon of the question it held before.
                if (o.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                            presenter.getDrawable());
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_calendar_blank_24dp),
                            presenter.getDrawable());
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp),
                            presenter.getDrawable());
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()) || o.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    // numeric and monetary answers keep the drop-down icon
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_local_phone_black_24dp),
                            presenter.getDrawable());
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_email_black_24dp),
                            presenter.getDrawable());
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_location_searching_black_24dp),
                            presenter.getDrawable());
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_decimal_0),
                            presenter.getDrawable());
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                    viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                            presenter.getDrawable(),
                            presenter.getDrawable(),
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_finger_touching_tablet_screen),
                            presenter.getDrawable());
                }
                // The question is stored as the view's tag and read back in onClick. This way a
                // recycled view's listener acts on the question most recently bound to it, not the
                // one present when the listener was first made.
                viewHolderText.itemView.setTag(o);
                // Each bind installs a new listener, replacing the one from the view's previous
                // bind.
                viewHolderText.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Questionario o = (Questionario) view.getTag();
                        String answerLogOPController = null;
                        // Dispatches on the type id. SATISFACAO goes to onPadrao, while MONETARIO
                        // and SIM_OU_NAO go to onNumerico. MULTIPLA_ESCOLHA, FOTO and ASSINATURA
                        // pass only the question. A type with no branch fires no callback, but
                        // still reaches the refresh at the end.
                        if (o.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue())) {
                            onItemSelection.onPadrao(o);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())) {
                            onItemSelection.onTexto(o, answerLogOPController);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue())) {
                            onItemSelection.onMultiplaEscolha(o);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                            String valor = answerLogOPController;
                            if (!valor.isEmpty()) {
                                // Turns the answer into a whole number by parsing it as a double
                                // and truncating. Example: "12.0" becomes 12.0, then 12, then
                                // "12"; "7.9" becomes "7".
                                valor = String.valueOf(Double.valueOf(valor).intValue());
                            }
                            onItemSelection.onNumerico(o, valor);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue())) {
                            onItemSelection.onFoto(o);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            onItemSelection.onNumerico(o, answerLogOPController);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue())) {
                            onItemSelection.onNumerico(o, answerLogOPController);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue())) {
                            onItemSelection.onData(o, answerLogOPController);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            onItemSelection.onMask(o, answerLogOPController);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            onItemSelection.onMask(o, answerLogOPController);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue())) {
                            onItemSelection.onGeolocalizacao(o, answerLogOPController);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue())) {
                            onItemSelection.onPadrao(o);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            onItemSelection.onMask(o, answerLogOPController);
                        } else if (o.getIdTipo().equals(EnumTipoQuestionario.ASSINATURA.getValue())) {
                            onItemSelection.onAssinatura(o);
                        }
                        boolean isAttachedToViewParent =  presenter.getRecyclerView().getLayoutManager() instanceof LinearLayoutManager;
                        // Rebinds every row after the callback returns, so each row re-reads its
                        // answer through getRespostaMidiaEPIQuestionarioResposta and redraws its
                        // icon.
                        notifyDataSetChanged();
                    }
                });
                break;
            case APP_COMPAT_EDIT_TEXT:
                ViewHolderEdit viewHolderEdit = (ViewHolderEdit) holder;
                // Edit rows only toggle visibility of the marker; the drawable comes from the row
                // layout.
                if (o.getObrigatorio()) {
                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);
                } else {
                    viewHolderEdit._obrigatorio.setVisibility(View.GONE);
                }
                // The question name is the field's hint, which TextInputLayout shows above the
                // text once the field has content.
                viewHolderEdit._textInputLayout.setHint(o.getNome());
                // Prefills the stored answer and replaces whatever a recycled holder showed
                // before. The TextWatcher added in ViewHolderEdit also runs for this programmatic
                // setText.
                viewHolderEdit._textInputEditText.setText(o.getRespostaMidiaEPIQuestionarioResposta(
                        presenter.getEstoqueEpi(), presenter.getOrInsertRespostaMidiaEPI(), presenter.getAreaFuncionalidade()));
                // Ties the field to its question, so code that holds only the field can find which
                // question it edits.
                viewHolderEdit._textInputEditText.setTag(o);
                // NUMERICO gets a number-only input type. Other types get plain text input.
                if (o.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue())) {
                    // InputType is reset on every bind because a recycled field may have served
                    // the other type last.
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                break;
            case SMILLE:
                ViewHolderSmille viewHolderSmille = (ViewHolderSmille) holder;
                viewHolderSmille._pergunta.setText(o.getNome());
                if (o.getObrigatorio()) {
                    viewHolderSmille._obrigatorio.setVisibility(View.VISIBLE);
                    viewHolderSmille._obrigatorio.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                } else {
                    viewHolderSmille._obrigatorio.setVisibility(View.GONE);
                    viewHolderSmille._obrigatorio.setBackground(null);
                }
                // A fresh nested adapter is built on every bind. This screen has no form, and a
                // tap stores the chosen criterion for the stock item as the PADRAO dialog does.
                RecyclerViewAdapterSmille adapterSmille = new RecyclerViewAdapterSmille(presenter.getPresenterUtil(), presenter.getAreaFuncionalidade(), null, o);
                // Tells the nested RecyclerView that its own size does not depend on the adapter's
                // contents, so content changes skip a full relayout of it.
                viewHolderSmille._recyclerView.setHasFixedSize(true);
                // The choices are laid out as a horizontal strip. The new manager replaces the one
                // set on this holder's previous bind.
                viewHolderSmille._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.HORIZONTAL, false));
                viewHolderSmille._recyclerView.setAdapter(adapterSmille);
                // A selection writes straight to the presenter's stock item through the same media
                // response record that the text rows read answers from.
                adapterSmille.setOnItemSelection(new RecyclerViewAdapterSmille.OnItemSelection() {
                    @Override
                    public void onSelection(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        presenter.getEstoqueEpi().setRespostaMidiaEPIQuestionarioResposta(presenter.getPresenterUtil(), presenter.getOrInsertRespostaMidiaEPI(), questionario, questionarioCriterio);
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count follows objectsCopy, so it always matches the list that get(position) reads in
        // the two methods above.
        return objectsCopy.size();
    }

    /**
     * Binds the title, required marker and ToggleSwitch from the yes/no toggle row layout by their
     * view ids.
     */
    class ViewHolderYN extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        AppCompatImageView _obrigatorio;
        ToggleSwitch _toggleSwitch;

        ViewHolderYN(View view) {
            super(view);
            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_app_compat_text_view_title);
            _obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch_icon_obrigatorio);
            _toggleSwitch = view.findViewById(R.id.item_recycler_adapter_questionario_y_n_icon_toggle_switch);
        }
    }

    /**
     * Holder for satisfaction rows; the inner RecyclerView is given its own adapter and horizontal
     * layout on each bind.
     */
    class ViewHolderSmille extends RecyclerView.ViewHolder {
        AppCompatTextView _pergunta;
        RecyclerView _recyclerView;
        AppCompatImageView _obrigatorio;

        ViewHolderSmille(View view) {
            super(view);
            _pergunta = view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_title);
            _recyclerView = view.findViewById(R.id.item_recycler_adapter_questionario_recycler_view);
            _obrigatorio = view.findViewById(R.id.item_recycler_adapter_questionario_app_compat_text_view_icon_obrigatorio);
        }
    }

    /**
     * Holder built for PADRAO, TOGGLE_SWITCH and all unlisted types, and for any view type without
     * its own case. _description carries both the answer text and the type icon.
     */
    class ViewHolderText extends RecyclerView.ViewHolder {
        private AppCompatImageView _obrigatorio;
        private AppCompatTextView _title, _description;

        ViewHolderText(View itemView) {
            super(itemView);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
        }
    }

    /**
     * Holder for TEXTO and NUMERICO rows; its TextInputEditText sits inside _textInputLayout,
     * which supplies the floating hint.
     */
    class ViewHolderEdit extends RecyclerView.ViewHolder {
        AppCompatImageView _obrigatorio;
        TextInputLayout _textInputLayout;
        TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = itemView.findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            // The watcher is attached once, when the holder is built, so rebinding the holder
            // never stacks extra watchers on the same field.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    boolean b = s.toString().isEmpty();
                }
            });
        }
    }

    /**
     * Holder for QUESTIONARIO_ITEM_PRODUTO rows, looked up from the text-recycler layout; the bind
     * fills the title, step text and required marker.
     */
    class ViewHolderTextRecycler extends RecyclerView.ViewHolder {
        AppCompatTextView _app_compat_text_view_title, _app_compat_text_view_description;
        AppCompatImageView _app_compat_text_view_icon_obrigatorio;
        RecyclerView _recycler_item;

        ViewHolderTextRecycler(View itemView) {
            super(itemView);
            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_title);
            _app_compat_text_view_description = itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_description);
            _app_compat_text_view_icon_obrigatorio = itemView.findViewById(R.id.item_recycler_adapter_text_recycler_app_compat_text_view_icon_obrigatorio);
            _recycler_item = itemView.findViewById(R.id.item_recycler_adapter_text_recycler_item);

        }
    }

    /**
     * Replaces only the displayed list and leaves objectsList as the filter's source. No notify is
     * sent here, so the caller must refresh the adapter before the new list can be relied on.
     */
    public void setItemList(List<Questionario> list) {
        this.objectsCopy = list;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread. That is why only publishResults assigns objectsCopy and calls notifyDataSetChanged.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A non-empty constraint keeps questions whose name contains it, ignoring case.
            // Example: "lu" becomes "LU", and "Luva" becomes "LUVA", which contains it, so that
            // question is kept. A null or empty constraint restores the full list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                // Scans objectsList rather than objectsCopy, so each new query searches the whole
                // set instead of narrowing the previous result.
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
                // Returns the same reference as objectsList, so clearing the search shows the
                // caller's original list again.
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the matches and refreshes every row; from here on, positions index the
            // filtered result until the next filter or setItemList call.
            objectsCopy = (ArrayList<Questionario>) results.values;
            notifyDataSetChanged();
        }

    }

}
