/*
 * Shows a list of Questionario entries as a form of extra questions about the client held by the
 * presenter, with one of four row layouts per question type. getItemViewType turns each question's
 * id type into an EnumViewType code. onCreateViewHolder inflates the layout for that code, and
 * onBindViewHolder casts the holder back by the same code and fills it. Stored answers are looked
 * up for each question through the presenter's current client. New answers go back through
 * presenter.onInfoAdicional(), either from a tap on a text row or from the watcher that each edit
 * row installs once.
 */
package br.com.obtarix.hunter.view.adapter;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.ClienteProspeccaoQuestionarioHunter;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.hunter.presenter.HunterCadastroPresenter;
import br.com.obtarix.util.enums.EnumViewType;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class RecyclerViewAdapterInformacaoAdicional extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private RecyclerViewAdapterRegimeTributario.OnItemSelection onItemSelection;
    private HunterCadastroPresenter presenter;
    private List<Questionario> questionarios;

    /**
     * Keeps the given list by reference, so the caller and getQuestionarios see the same list the
     * adapter draws.
     */
    public RecyclerViewAdapterInformacaoAdicional(HunterCadastroPresenter presenter, List<Questionario> questionarios) {
        this.presenter = presenter;
        this.questionarios = questionarios;
    }

    public void setOnItemSelection(RecyclerViewAdapterRegimeTributario.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public int getItemViewType(int position) {
        Questionario questionario = questionarios.get(position);
        // Expects a non-null id type, since equals is called on it. PADRAO maps to a read-only
        // text row, TEXTO and NUMERICO share the editable row, and SIM_OU_NAO and SMILE get their
        // own layouts.
        if(questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue()))
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue())
                || questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()))
            return EnumViewType.APP_COMPAT_EDIT_TEXT.getType();
        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue()))
            return EnumViewType.TOGGLE_SWITCH.getType();
        else if (questionario.getIdTipo().equals(EnumTipoQuestionario.SMILE.getValue()))
            return EnumViewType.SMILLE.getType();
        else {
            // Every other type, such as MULTIPLA_ESCOLHA or DATA, falls back to the tappable text
            // row, whose click handler below sends it to the presenter's input.
            return EnumViewType.APP_COMPAT_TEXT_VIEW.getType();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Turns the int produced by getItemViewType back into the enum, so the two methods must
        // agree on EnumViewType's codes.
        EnumViewType enumViewType = EnumViewType.getViewType(viewType);
        switch (enumViewType) {
            case APP_COMPAT_TEXT_VIEW:
                View itemTextView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_questionario_text_view
                        , parent, false);
                return new ViewHolderText(itemTextView);
            case APP_COMPAT_EDIT_TEXT:
                View itemEditText = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_questionario_edit_text
                        , parent, false);
                return new ViewHolderEdit(itemEditText);
            case TOGGLE_SWITCH:
                View itemToggleSwitch = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_questionario_toggle_switch
                        , parent, false);
                return new ViewHolderYN(itemToggleSwitch);
            case SMILLE:
                View itemSmille = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_recycler_adapter_questionario_smille
                        , parent, false);
                return new ViewHolderSmille(itemSmille);
        }

        // Reached for any enum value outside the four cases above, so an unknown code still gets a
        // text row instead of no holder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_recycler_adapter_questionario_text_view
                , parent, false);
        return new ViewHolderText(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        Questionario questionario = questionarios.get(position);
        // Uses the holder's own view type rather than recomputing it from the question, so each
        // cast below matches the class built in onCreateViewHolder.
        EnumViewType enumViewType = EnumViewType.getViewType(viewHolder.getItemViewType());
        switch (enumViewType) {
            case APP_COMPAT_TEXT_VIEW:
                final ViewHolderText viewHolderText = (ViewHolderText) viewHolder;
                viewHolderText._title.setText(questionario.getNome());

                if (questionario.getObrigatorio()) {
                    viewHolderText._obrigatorio.setVisibility(View.VISIBLE);
                    // Both branches set visibility and background, because a recycled holder may
                    // still show the icon from a required question bound earlier.
                    viewHolderText._obrigatorio.setBackground(
                            presenter.getPresenterUtil().getDrawable(R.drawable.ic_required_red_24dp));
                }
                else {
                    viewHolderText._obrigatorio.setVisibility(View.GONE);
                    viewHolderText._obrigatorio.setBackground(null);
                }

                // The answer belongs to the pair of question and presenter's current client; null
                // means this client has not answered yet.
                ClienteProspeccaoQuestionarioHunter hunterText =
                        questionario.getClienteProspeccaoQuestionarioHunter(presenter.getClienteHunter());

                // The empty string in the else branch clears text left over from the question this
                // recycled holder showed before.
                if (hunterText != null)
                    viewHolderText._description.setText(hunterText.getResposta());
                else
                    viewHolderText._description.setText("");

                // Arguments go left, top, right, bottom, so only the right side gets the drop-down
                // arrow, and the other three take whatever presenter.getDrawable() returns.
                viewHolderText._description.setCompoundDrawablesWithIntrinsicBounds(
                        presenter.getDrawable(),
                        presenter.getDrawable(),
                        presenter.getPresenterUtil().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),
                        presenter.getDrawable());

                // The listener reads the question from the tag at click time, so one anonymous
                // listener per bind always acts on the row's current item.
                viewHolder.itemView.setTag(questionario);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Questionario questionario = (Questionario) view.getTag();
                        // PADRAO opens a dialog to choose the answer; every other listed type goes
                        // to input with an empty string as the starting value.
                        if(questionario.getIdTipo().equals(EnumTipoQuestionario.PADRAO.getValue()))
                            presenter.onInfoAdicional().dialog(questionario);
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.TEXTO.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.MULTIPLA_ESCOLHA.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.FOTO.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.SIM_OU_NAO.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.DATA.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.GEO_LOCALIZACAO.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        else if(questionario.getIdTipo().equals(EnumTipoQuestionario.SATISFACAO.getValue()))
                            presenter.onInfoAdicional().input(questionario, "");
                        // Redraws every row, not just this one, so that an answer stored by the
                        // call above shows up in the list.
                        RecyclerViewAdapterInformacaoAdicional.this.notifyDataSetChanged();
                    }
                });
                break;
            case APP_COMPAT_EDIT_TEXT:
                final ViewHolderEdit viewHolderEdit = (ViewHolderEdit) viewHolder;
                if (questionario.getObrigatorio()) {
                    viewHolderEdit._obrigatorio.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolderEdit._obrigatorio.setVisibility(View.GONE);
                }
                // The question's name goes in as the floating hint of the input layout, not as a
                // separate title.
                viewHolderEdit._textInputLayout.setHint(questionario.getNome());
                // The tag is set before setText, because setText fires the watcher in
                // ViewHolderEdit, which reads the tag to know which question the text belongs to.
                viewHolderEdit._textInputEditText.setTag(questionario);
                ClienteProspeccaoQuestionarioHunter hunterInput = questionario.getClienteProspeccaoQuestionarioHunter(presenter.getClienteHunter());
                // A non-empty stored answer set here also reaches the watcher and goes back to
                // presenter input; an empty one is dropped there.
                if (hunterInput != null)
                    viewHolderEdit._textInputEditText.setText(hunterInput.getResposta());
                else
                    viewHolderEdit._textInputEditText.setText("");
                // Set on every bind, since a recycled edit row may have held a numeric question
                // before.
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.NUMERICO.getValue()))
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                else
                    viewHolderEdit._textInputEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            // These rows show only the question's name; the bind sets no answer or listener for
            // them.
            case TOGGLE_SWITCH:
                ((ViewHolderYN) viewHolder)._title.setText(questionario.getNome());
                break;
            case SMILLE:
                ((ViewHolderSmille) viewHolder)._title.setText(questionario.getNome());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return questionarios.size();
    }

    /**
     * Returns the live list, so changes made through it show in the adapter after a notify.
     */
    public List<Questionario> getQuestionarios() {
        return questionarios;
    }

    /**
     * Only swaps the reference; the caller must call a notify method for the RecyclerView to
     * redraw.
     */
    public void setItemList(List<Questionario> questionarios) {
        this.questionarios = questionarios;
    }

    public interface OnItemSelection {
        void onSelection(Object type);
    }

    /**
     * Holds the views of the read-only row: the required icon, the question's name and its current
     * answer.
     */
    public class ViewHolderText extends RecyclerView.ViewHolder {

        private AppCompatImageView _obrigatorio;
        private AppCompatTextView _title;
        private AppCompatTextView _description;

        ViewHolderText(View itemView) {
            super(itemView);
            _obrigatorio = (AppCompatImageView) itemView
                    .findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_icon_obrigatorio);
            _title = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_title);
            _description = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_adapter_formulario_execucao_app_compat_text_view_description);
        }
    }

    public class ViewHolderEdit extends RecyclerView.ViewHolder {

        private AppCompatImageView _obrigatorio;
        private TextInputLayout _textInputLayout;
        private TextInputEditText _textInputEditText;

        ViewHolderEdit(View itemView) {
            super(itemView);
            _obrigatorio = (AppCompatImageView) itemView
                    .findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_icon_obrigatorio);
            _textInputLayout = (TextInputLayout) itemView
                    .findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_input_layout);
            _textInputEditText = (TextInputEditText) itemView
                    .findViewById(R.id.item_recycler_adapter_formulario_execucao_edit_text_edit_text);
            // Added once per holder, not per bind, so one watcher serves every question the holder
            // is recycled through and relies on the tag for the current one.
            _textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) { }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty text is not forwarded. Typing "12" and then deleting it all leaves the
                    // presenter holding "1", the last non-empty value.
                    if(!editable.toString().isEmpty())
                        presenter.onInfoAdicional().input(
                                (Questionario) _textInputEditText.getTag(),
                                editable.toString());
                }
            });
        }
    }

    /**
     * Holds only the title view of the yes-or-no row; its id is looked up in that row's inflated
     * layout.
     */
    public class ViewHolderYN extends RecyclerView.ViewHolder {
        private AppCompatTextView _title;

        ViewHolderYN(View itemView){
            super(itemView);
            _title = (AppCompatTextView) itemView
                    .findViewById(R.id.item_tipo_regime_tributario_app_compat_text_view_title);
        }
    }

    /**
     * Holds only the title view of the smile rating row, looked up in the same way as the
     * yes-or-no row.
     */
    public class ViewHolderSmille extends RecyclerView.ViewHolder {
        private AppCompatTextView _title;

        ViewHolderSmille(View itemView){
            super(itemView);
            _title = (AppCompatTextView) itemView
                    .findViewById(R.id.item_tipo_regime_tributario_app_compat_text_view_title);
        }
    }
}
